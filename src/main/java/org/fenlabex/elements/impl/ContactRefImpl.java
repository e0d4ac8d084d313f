/*
 * Wraps one dom4j element as a contact reference, reading and writing its text, child content and
 * its idref, xpath and href attributes. Every accessor works on domNode, so setDomNode must be
 * called before anything else. Path arguments are turned into local paths by XPathBuilder and
 * evaluated against that node. Node lookups wrap each match in a class chosen by element name
 * through reflection, while value lookups return plain text. The content and attribute setters
 * return this so calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ReferenceType;
import org.fenlabex.datatypes.impl.ReferenceTypeImpl;
import org.fenlabex.elements.ContactRef;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ContactRefImpl implements  ContactRef, IDom4jNodeObject {

   

	/**
	 * The wrapped element; a null here makes every accessor below fail with a
	 * NullPointerException.
	 */
	private Node domNode; 
	
	public Node getDomNode() {
		return domNode; 
	}
	
	public void setDomNode(Node domNode) {
		this.domNode = domNode; 
	}
	
	/**
	 * Shared view of the same node, bound lazily by getReferenceType.
	 */
	ReferenceTypeImpl referenceType = new ReferenceTypeImpl(); 
	public  ReferenceType getReferenceType() {
		
		// Binding happens only on the first call, so a later setDomNode on this object does not
		// move the reference view to the new node.
		if (referenceType.getDomNode() == null) 
			referenceType.setDomNode(getDomNode()); 
		
		return referenceType; 	
		
	}

	
	public  Object getNodeByXPath(String nodeXPath) {
		// String.valueOf turns a null argument into the text "null" before it is substituted into
		// the template.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", 
				String.valueOf(nodeXPath)); 
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = getDomNode().selectSingleNode(localPath); 
		if (node == null) 
			return null; 
		String name = node.getName(); 
		// Nodes without a name yield null rather than a wrapper.
		if (name == null) 
			return null; 
		IDom4jNodeObject nodeObject = null; 
		try {
			// The element name picks the wrapper class "org.fenlabex.elements.impl." + name + "Impl".
			// A missing class, a class that is not an IDom4jNodeObject, or one without a no-arg
			// constructor all return null instead of throwing.
			nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance(); 
			nodeObject.setDomNode(node); 
		} catch(Exception ex) {
			return null; 
		}
		
		return nodeObject; 
	}

	public  List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", 
				String.valueOf(nodeXPath)); 
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = getDomNode().selectNodes(localPath); 
		if (nodeList == null) 
			return null; 
		List resultList = new ArrayList(); 
		// One failure anywhere, such as a nameless node or a missing wrapper class, discards the
		// whole list and returns null, never a partial list.
		for (int i=0;i<nodeList.size();i++) {
			Node node = (Node) nodeList.get(i); 
			
			IDom4jNodeObject nodeObject = null; 
			try {
				String name = node.getName(); 
				if (name == null) 
					return null; 
				nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance(); 			
				nodeObject.setDomNode(node); 
				resultList.add(nodeObject); 
			} catch(Exception ex) {
				return null; 
			}
		}//end for 
		
		return resultList; 	
		
	}

			
	public  String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", 
				String.valueOf(nodeXPath)); 
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = getDomNode().selectSingleNode(localPath); 
		if (node == null) 
			return null; 
		String value = node.getText(); 
		return value; 
	}
	
	public  List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", 
				String.valueOf(nodeXPath)); 
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = getDomNode().selectNodes(localPath); 
		if (nodeList == null) 
			return null; 
		List resultList = new ArrayList(); 
		// Text is collected in the order selectNodes returns the matches.
		for (int i=0;i<nodeList.size();i++) {
			Node oneNode = (Node) nodeList.get(i); 
			
			try {
				String value = oneNode.getText(); 
				resultList.add(value); 
			} catch(Exception ex) {
				return null; 
			}
		}//end for 
		
		return resultList; 
				
	}
	
	
	public  String getXPath() {
		// Gives the absolute path of the wrapped node, not a path relative to it.
		return this.getDomNode().getUniquePath();
	}


	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", 
				String.valueOf(nodeXPath)); 
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = getDomNode().selectSingleNode(localPath); 
		// Unlike the getters, a missing target is an error here, not a null result.
		if (node == null) 
			throw new NodeNotFoundException(); 
		
		String name = node.getName(); 
		// The name is trimmed before the comparisons below, so surrounding whitespace does not
		// keep an element out of the CDATA branch.
		if (name != null) 
			name = name.trim(); 
		
		if (name == null) 
			throw new NodeNotFoundException(); 
		
		// these content elements store their text as CDATA
		if (name.equals("Abstract") ||
		    name.equals("Comment") ||
		    name.equals("DataContent") ||
		    name.equals("LogContent")) {	
			
			List contents = new ArrayList(); 
			CDATA contentNode = DocumentHelper.createCDATA(
					text == null ? null : 
					String.valueOf(text)); 
			contents.add(contentNode); 
			((Element)node).setContent(contents); 
		} else {	
			node.setText(text); 
		}


	}
	
	
	public  String asXML() {
		// "." selects the wrapped node itself, so a null here comes only from the path builder's
		// result not matching it.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = getDomNode().selectSingleNode(localPath); 
		if (node == null) 
			return null; 
		return node.asXML(); 
	}
	
	
	public  String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = getDomNode().selectSingleNode(localPath); 
		if (node == null) 
			return null; 
		
		String value = node.getText(); 
		return value; 
	}
	
	
	public  ContactRef setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = getDomNode().selectSingleNode(localPath); 
		// When the node is not found the call silently does nothing and still returns this.
		if (node != null) 
		node.setText(
				text == null ? null : 
				String.valueOf(text)); 
		return this; 
	}
	

	public boolean hasCDATA() throws XMLException {
		Element element = (Element)getDomNode(); 
		// Only direct children are inspected, so a CDATA section nested deeper gives false.
		List contents = element.content(); 
		for (int i=0;i<contents.size();i++) {
			Node child = (Node) contents.get(i); 
			if (child.getNodeType() == Node.CDATA_SECTION_NODE) 
				return true; 
		}
		return false; 
	}

	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = getDomNode().selectSingleNode(localPath); 
		if (node == null) 
			return null; 
		
		String xml = node.asXML(); 
		// Serializes the whole node including its own tag, then hands the string to StringUtil to
		// strip it down.
		return StringUtil.removeOutsideTag(xml); 
	}
	
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = getDomNode().selectSingleNode(localPath); 
		if (node == null) 
			return null; 
		
		String xml = node.asXML(); 
		// Uses the full serialized markup, not getText, as the input to the tag filter.
		return StringUtil.filterAllTag(xml); 
		
	}
	
	public  ContactRef setContentCDATA(String content) {
		List contents = new ArrayList(); 
		CDATA contentNode = DocumentHelper.createCDATA(
				content == null ? null : 
				String.valueOf(content)); 
		contents.add(contentNode); 
		((Element)getDomNode()).setContent(contents); 
		return this; 	
		
	}
	
	
	public  ContactRef setContentXML(String domXML) throws XMLException {
		
		List contents = new ArrayList(); 
		
		// A null fragment gets the same exception and message as unparsable input.
		if (domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段"); 

		Document doc = null; 
	    try {
	    	// Wrapping in a dummy root lets a fragment with several top-level elements parse. All
	    	// children are copied, so text and comments between them are kept.
	    	String frag = "<fragment>" + domXML + "</fragment>"; 
	    	doc = DocumentHelper.parseText(frag); 
		} catch(Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段"); 
		}
		
		Node contentNode = doc.getRootElement(); 
		List elements = ((Element)contentNode).content(); 
		for (int i=0;i<elements.size();i++) {
			contents.add(elements.get(i)); 
		}
		((Element)getDomNode()).setContent(contents); 
		return this; 	
	}
	

	public  String getIdrefAttr() {
		String xPath = "@idref";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// An absent attribute gives null, while a present but empty one gives an empty string.
		Node node = getDomNode().selectSingleNode(localPath); 
		if (node == null) 
			return null; 
		String value = node.getText(); 
		return value; 
	}
	
	public  ContactRef setIdrefAttr(String idref) {
		((Element)getDomNode()).addAttribute(
				"idref", 
				idref == null ? null : 
				String.valueOf(idref)); 
		return this; 	
		
	}
	
	public  String getXpathAttr() {
		String xPath = "@xpath";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = getDomNode().selectSingleNode(localPath); 
		if (node == null) 
			return null; 
		String value = node.getText(); 
		return value; 
	}
	
	public  ContactRef setXpathAttr(String xpath) {
		((Element)getDomNode()).addAttribute(
				"xpath", 
				xpath == null ? null : 
				String.valueOf(xpath)); 
		return this; 	
		
	}
	
	public  String getHrefAttr() {
		String xPath = "@href";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = getDomNode().selectSingleNode(localPath); 
		if (node == null) 
			return null; 
		String value = node.getText(); 
		return value; 
	}
	
	public  ContactRef setHrefAttr(String href) {
		((Element)getDomNode()).addAttribute(
				"href", 
				href == null ? null : 
				String.valueOf(href)); 
		return this; 	
		
	}
	

}
