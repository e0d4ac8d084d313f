/*
 * Wraps a dom4j node holding a localized name part, and reads and writes its text and its
 * xml:lang, initial and abbrev attributes directly on that node, so every change lands in the
 * shared document. setDomNode must be called before any other method, because each one queries the
 * stored node and a null node fails with a NullPointerException. The XPath helpers resolve a path
 * relative to the node and wrap matched elements in element classes chosen by naming convention,
 * while validateType checks the node's text. Setters return this so calls can be chained.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.NameComponentType;
import org.dom4j.Element;
import org.dom4j.Node;

public class NameComponentTypeImpl extends LocalStringTypeImpl implements NameComponentType, IDom4jNodeObject{
	/**
	 * The element this object views; it is held by reference, so several wrappers over the same
	 * node see each other's edits.
	 */
	private Node domNode;
	public Node getDomNode(){
		return this.domNode;
	}
	public void setDomNode(Node iDomNode){
		this.domNode = iDomNode;
	}
	public String getLangAttr(){
		String xPath = "@xml:lang";
		XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(xPath);
		if(valueNode == null) return null;
		String tempStr = valueNode.getText();	
		return tempStr;		
	}
	public NameComponentType setLangAttr(String iLang){	
		// An existing xml:lang attribute has its value overwritten in place; otherwise a new
		// attribute is added, which requires the node to be an Element or the cast throws
		// ClassCastException.
		Node valueNode = this.domNode.selectSingleNode("@xml:lang");
		if(valueNode ==null){
			((Element)this.domNode).addAttribute("xml:lang", iLang==null?null:String.valueOf(iLang));
		}else{
			valueNode.setText(iLang==null?null:String.valueOf(iLang));
		}
		return this;
	}
	public String getInitialAttr(){
		String xPath = "@initial";
		XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(xPath);
		if(valueNode == null) return null;
		String tempStr = valueNode.getText();	
		return tempStr;		
	}
	/**
	 * dom4j's addAttribute replaces any attribute already named initial, so no lookup is needed
	 * before writing.
	 */
	public NameComponentType setInitialAttr(String iInitial){	
		((Element)this.domNode).addAttribute("initial", iInitial==null?null:String.valueOf(iInitial));
		return this;
	}
	public String getAbbrevAttr(){
		String xPath = "@abbrev";
		XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(xPath);
		if(valueNode == null) return null;
		String tempStr = valueNode.getText();	
		return tempStr;		
	}
	public NameComponentType setAbbrevAttr(String iAbbrev){	
		((Element)this.domNode).addAttribute("abbrev", iAbbrev==null?null:String.valueOf(iAbbrev));
		return this;
	}
	
	
	/**
	 * The wrapper class is chosen from the matched node's name: an element named Note becomes
	 * org.fenlabex.elements.impl.NoteImpl. If no such class exists, it cannot be instantiated, or it
	 * is not an IDom4jNodeObject, the result is null, the same as when nothing matches. A null
	 * argument becomes the literal XPath "null".
	 */
	public Object getNodeByXPath(String iNodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(iNodeXPath));
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node resultNode = this.domNode.selectSingleNode(newXPath);
		if(resultNode == null) return null;
		
		String nodeName = resultNode.getName();
		if(nodeName == null) return null;
		IDom4jNodeObject tempObj = null;
		try{	
			tempObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
			tempObj.setDomNode(resultNode);
			return (Object)tempObj;
		}catch(Exception ex){
			return null;
		}
	}
	/**
	 * Every match must map to a loadable wrapper class: one unnamed node or failed class lookup
	 * makes the whole call return null and discards the wrappers already built. No match at all
	 * gives an empty list.
	 */
	public List getNodesByXPath(String iNodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(iNodeXPath));
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		List resultNodeList = this.domNode.selectNodes(newXPath);
		if(resultNodeList == null) return null;
		List resultList = new ArrayList();
		for(int i=0;i<resultNodeList.size();i++){
			Node tempNode = (Node)resultNodeList.get(i);
			IDom4jNodeObject tempObj = null;
			try{
				String nodeName = tempNode.getName();
				if(nodeName == null) return null;
				tempObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
				tempObj.setDomNode(tempNode);
				resultList.add(tempObj);
			}catch(Exception ex){
				return null;
			}	
		}	
		return resultList;
	}
	/**
	 * Reads the text of the first match, so unlike getNodeByXPath no wrapper class is needed, and
	 * attributes and text nodes work as well as elements.
	 */
	public String getValueByXPath(String iNodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(iNodeXPath));
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(newXPath);
		if(valueNode == null) return null;
		String tempStr = valueNode.getText();	
		return tempStr;	
	}
	public String asXML(){
		String xPath = ".";
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(newXPath);
		if(valueNode == null) return null;
		return valueNode.asXML();	
	}
	public String getText(){
		String xPath = ".";
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(newXPath);
		if(valueNode == null) return null;
		String tempStr = valueNode.getText();	
		return tempStr;		
	}
	public LocalStringType setText(String iText){	
		String xPath = ".";
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(newXPath);
		// When the path selects nothing the text is left unchanged, and the call still returns
		// this.
		if(valueNode !=null){
			valueNode.setText(iText == null?null:String.valueOf(iText));
		}
		return this;		
	}	
	
	public boolean validateType(){
		String tempStr = this.getText();
		if(tempStr == null){
			return false;
		}
		String patternString = "";	
		boolean result = true;
		
		// Null text has already failed; with the empty pattern set above, the first branch runs,
		// so any non-null text, for example "Smith" or "", returns true.
		if(patternString.equals("")|| tempStr.equals("")){
			result = true;
		}else{
			result = Pattern.matches(patternString, tempStr);
		}		
		return result;
	}
}
