/*
 * Wraps a dom4j element and gives read and write access to its text and to its id and eid
 * attributes on the shared document tree. setDomNode has to be called first, since each method
 * reads the stored node. Attribute setters write through dom4j's addAttribute and return this for
 * chaining, while the XPath helpers resolve paths relative to the node and turn matched elements
 * into wrapper objects by class name. validateType reports whether the current text passes the
 * pattern check.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NonNegativeIntegerMetaType;
import org.dom4j.Element;
import org.dom4j.Node;

public class NonNegativeIntegerMetaTypeImpl implements NonNegativeIntegerMetaType, IDom4jNodeObject{
	private Node domNode;
	public Node getDomNode(){
		return this.domNode;
	}
	public void setDomNode(Node iDomNode){
		this.domNode = iDomNode;
	}
	public String getIdAttr(){
		String xPath = "@id";
		XPathBuilder.buildLocalPath(xPath);
		// A missing id attribute yields null rather than an empty string, so an absent attribute
		// can be told apart from a blank one.
		Node valueNode = this.domNode.selectSingleNode(xPath);
		if(valueNode == null) return null;
		String tempStr = valueNode.getText();	
		return tempStr;		
	}
	/**
	 * addAttribute overwrites an existing id, and the node must be an Element or the cast throws
	 * ClassCastException.
	 */
	public NonNegativeIntegerMetaType setIdAttr(String iId){	
		((Element)this.domNode).addAttribute("id", iId==null?null:String.valueOf(iId));
		return this;
	}
	public String getEidAttr(){
		String xPath = "@eid";
		XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(xPath);
		if(valueNode == null) return null;
		String tempStr = valueNode.getText();	
		return tempStr;		
	}
	public NonNegativeIntegerMetaType setEidAttr(String iEid){	
		((Element)this.domNode).addAttribute("eid", iEid==null?null:String.valueOf(iEid));
		return this;
	}
	
	
	/**
	 * Each match is wrapped as org.fenlabex.elements.impl.<name>Impl. A missing or unusable class
	 * yields null, as does no match at all.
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
	public List getNodesByXPath(String iNodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(iNodeXPath));
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		// Each matched node is wrapped in turn; a single nameless node or unusable class aborts
		// with null instead of a partial list, while zero matches gives an empty list.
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
		// Serializes the selected node with its tags and attributes, whereas getText returns only
		// its character content.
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
	public NonNegativeIntegerMetaType setText(String iText){	
		String xPath = ".";
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(newXPath);
		// If the path selects nothing, no text is written and this is still returned for chaining.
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
		
		// Null text has already returned false; with the empty pattern here, any non-null text
		// such as "0" or "" is reported valid.
		if(patternString.equals("")|| tempStr.equals("")){
			result = true;
		}else{
			result = Pattern.matches(patternString, tempStr);
		}		
		return result;
	}
}
