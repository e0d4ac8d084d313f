/*
 * Wraps a dom4j node for a SubjectCodes element, a container whose id and eid attributes and
 * SubjectCode children are read and edited through XPath queries run relative to that node.
 * setDomNode must be called before any query or edit method. The generic XPath accessors behave as
 * in SubjectCodeImpl: matches become wrappers found by class name or their text, and
 * setValueByXPath stores text for four element names as CDATA. Each SubjectCode child found or
 * added is handed out as a SubjectCodeImpl over that same child node, so edits made through it
 * change this document.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SubjectCodesImpl  implements org.fenlabex.elements.SubjectCodes,IDom4jNodeObject {
	
	/**
	 * The wrapped container element that every query below is evaluated against.
	 */
	private Node domNode;
	
	public Node getDomNode() {
		return domNode;
	}
	public void setDomNode(Node domNode) {
		this.domNode=domNode;	
	}
	
	
	/**
	 * A node named X is wrapped as org.fenlabex.elements.impl.XImpl. No match, a node without a name,
	 * or any class loading, creation or cast failure returns null.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		// A null path becomes the text "null" through String.valueOf before the query runs.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
	
		String name= node.getName();
		if(name==null) return null;
		
		IDom4jNodeObject object = null;
		
		try {
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			object.setDomNode(node);
		}catch(Exception ex) {
			return null;
		}
		
		return object;
	}
	
	/**
	 * Returns an empty list when nothing matches, but null as a whole if any match lacks a name or
	 * a loadable wrapper class.
	 */
	public List getNodesByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		  List nodeList = domNode.selectNodes( localPath );
		  if(nodeList==null) return null;
		  
		  List resultList = new ArrayList();
		  for( int i = 0; i< nodeList.size(); i++ ) {
		     Node node = (Node) nodeList.get( i );
		     
		     IDom4jNodeObject object = null;
		     try {
			     String name= node.getName();
			     if(name==null) return null;
		     
					object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
					object.setDomNode(node);
				}catch(Exception ex) {
					return null;
				}
				
				resultList.add(object);
		   }		    
		  
		
		return resultList;
		
	}

	public String getValueByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
		
		String text = node.getText();
		return text;
	}

	/**
	 * Gathers the text of each match; any exception while reading one of them makes the result
	 * null.
	 */
	public List getValuesByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		  List nodeList = domNode.selectNodes( localPath );
		  if(nodeList==null) return null;
		  
		  List resultList = new ArrayList();
		  for( int i = 0; i< nodeList.size(); i++ ) {
		     Node oneNode = (Node) nodeList.get( i );
		     
		     try {
		     	resultList.add(oneNode.getText());
		     }catch(Exception ex) {
		     	return null;
		     }
		     
		   }		    
		  
		
		return resultList;
	}
	
	public String getXPath() {
		
		return domNode.getUniquePath();
	}

	
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		// Reports a missing match, or a match without a name, by throwing NodeNotFoundException
		// rather than returning null.
		if(node==null) throw new NodeNotFoundException();
		
		String name = node.getName();
		if(name==null) throw new NodeNotFoundException();
		name = name.trim();
		
		
		// Names are trimmed before comparing; for these four names the element's entire content is
		// swapped for one CDATA section, while any other name gets plain setText.
		if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(contentNode);
				
			((Element)node).setContent(contents);
		}else {
			node.setText(text);
		}
	}
	
	public String asXML() {
		
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
		
		return node.asXML();
	}
	
	public String getIdAttr() {
		
		String xPath = "@id";
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		// Returns the id attribute's text, or null if the element has no such attribute.
		if(node==null) return null;
		
		String text = node.getText();
		return text;
	}
	
	/**
	 * Writes id on the wrapped element and returns this for chaining; setEidAttr follows the same
	 * pattern.
	 */
	public org.fenlabex.elements.SubjectCodes setIdAttr(String id) {
		
		((Element)domNode).addAttribute("id", id==null?null:String.valueOf(id));
		return this;
	}
	
	public String getEidAttr() {
		
		String xPath = "@eid";
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns the eid attribute's text, or null when it is absent.
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
		
		String text = node.getText();
		return text;
	}
	
	public org.fenlabex.elements.SubjectCodes setEidAttr(String eid) {
		
		((Element)domNode).addAttribute("eid", eid==null?null:String.valueOf(eid));
		return this;
	}
	
	
	
	/**
	 * Detaches only the first SubjectCode child; removeAllSubjectCode clears them all.
	 */
	public void removeSubjectCode() {					
		String xPath = "*[name()='SubjectCode']";					
		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null) return;
		
		node.detach();
	}
	
	public org.fenlabex.elements.SubjectCode getSubjectCode(int index) {
		
		// Zero-based: index 0 becomes [0+1], the first SubjectCode, and an index at or past the
		// count or below zero returns null.
		String xPath = "*[name()='SubjectCode'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null) return null;
		
		IDom4jNodeObject object = new SubjectCodeImpl();
		object.setDomNode(node);
		
		return (org.fenlabex.elements.SubjectCode) object;
	}
	
	/**
	 * Wraps each SubjectCode child in its own SubjectCodeImpl; no children give an empty list.
	 */
	public List getSubjectCodeList() {
		
		String xPath = "*[name()='SubjectCode']";
		
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes( xPath );
		
		List resultList = new ArrayList();
		
		for( int i = 0; i< nodeList.size(); i++ ) {			
		    Node oneNode = (Node) nodeList.get( i );
			IDom4jNodeObject object = new SubjectCodeImpl();
			object.setDomNode(oneNode);			
			resultList.add(object);			  
		 }
		return resultList;
	}
	
	
	public org.fenlabex.elements.SubjectCode addSubjectCode() {
		
				
		// Appends after existing children, so the new SubjectCode's index equals the number of
		// SubjectCodes before the call.
		Element newElement =((Element)domNode).addElement("SubjectCode");
		
		IDom4jNodeObject object = new SubjectCodeImpl();
		object.setDomNode(newElement);		
		return (org.fenlabex.elements.SubjectCode) object;
	}
	
	
	
	/**
	 * Uses the same zero-based position as getSubjectCode; an out-of-range index changes nothing.
	 */
	public void removeSubjectCode(int index) {					
		String xPath = "*[name()='SubjectCode'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		
		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null) return;
		
		node.detach();
	}
	
	/**
	 * Detaches every SubjectCode child; with none present nothing happens.
	 */
	public void removeAllSubjectCode() {					
		String xPath = "*[name()='SubjectCode']";					
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes( xPath );
		
		for( int i = 0; i< nodeList.size(); i++ ) {			
		    Node oneNode = (Node) nodeList.get( i );
			oneNode.detach();			  
		 }
	}
	
}
