/*
 * Wraps one dom4j node as a TransmissionID and reads or writes it through XPath lookups made
 * relative to that node. The node is the only state: setDomNode stores it, and every later call
 * works on it, so setDomNode must run first. The XPath getters return text, or wrapper objects
 * built by reflection from the matched element's name. The setters write text, CDATA, parsed XML
 * fragments or the id and repeat attributes straight into the dom4j tree the node belongs to, and
 * all of them except setValueByXPath return this so calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.TransmissionID;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class TransmissionIDImpl implements TransmissionID, IDom4jNodeObject {
	/**
	 * Starting point for every lookup; while it is null, any method that dereferences it throws a
	 * NullPointerException.
	 */
	private org.dom4j.Node domNode;
//  methods for IDom4jNodeObject
	public org.dom4j.Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(org.dom4j.Node pTransmissionID) {
		this.domNode = pTransmissionID;
	}

//  methods for XPath getXXXXByXPath()/getXPath()
	public Object getNodeByXPath(String nodeXPath) {
		// The template holds only the placeholder, so the path is the caller's string;
		// String.valueOf turns a null argument into the text null rather than failing here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is wrapped, and no match gives null.
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		String name = node.getName();
		if (name == null) return null;
		IDom4jNodeObject nodeObject = null;
		
		// An element named DataContent, for example, becomes a DataContentImpl from this package;
		// a missing class, a class that is not an IDom4jNodeObject, or a failing constructor all
		// reach the catch and give null.
		try {
			// wrapper class is looked up by element name
			nodeObject = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." +name+"Impl")).newInstance();
			
			nodeObject.setDomNode(node);
			return nodeObject;
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * All or nothing: an unnamed node, or one name with no matching Impl class, discards the
	 * wrappers built so far and returns null, while no matches at all give an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) return null;
		
		List resultList = new ArrayList();
		
		for ( int i=0; i<nodeList.size(); ++i) {
			org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			
			try {
				String name = node.getName();
				if (name == null) return null;
				nodeObject = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." +name+"Impl")).newInstance();
				
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}
			catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		String value = node.getText();
		
		return value;
	}

	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) return null;
		
		List resultList = new ArrayList();
		
		for ( int i=0; i<nodeList.size(); ++i) {
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			
			try {
				resultList.add(oneNode.getText());
			}
			catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	public String getXPath() {
		return this.domNode.getUniquePath();
	}

	/**
	 * Unlike the getters, a missing or unnamed target is an error, raised as
	 * NodeNotFoundException.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null) throw new NodeNotFoundException();
		name = name.trim();
		// these elements keep their text as CDATA
		if (name.equals("Abstract") || 
			name.equals("Comment") ||
			name.equals("DataContent") || 
			name.equals("LogContent")) {
			// For a Comment element, say, all existing children are replaced by one CDATA section
			// holding text; other names go through plain setText.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((org.dom4j.Element)node).setContent(contents);
		}
		else {
			node.setText(text);
		}
	}

//  methods for local-XPath getXXXX()
	public String asXML() {
		String xPath = ".";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		return node.asXML();
	}

	public String getText() {
		String xPath = ".";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		String value = node.getText();
		
		return value;
	}

	/**
	 * dom4j's setText replaces all children, so child elements and CDATA are lost; if the lookup
	 * finds nothing, the node is left unchanged and this is still returned.
	 */
	public TransmissionID setText(String text) {
		String xPath = ".";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return this;
		
		node.setText(text == null ? null : String.valueOf(text));
		
		return this;
	}

	/**
	 * Only direct children are scanned, so CDATA inside a child element does not count; the cast
	 * requires the wrapped node to be an element.
	 */
	public boolean hasCDATA() throws XMLException {
        Element element = (Element) this.domNode;
        List contents = element.content();
        
        for (int i=0; i<contents.size(); ++i) {
            org.dom4j.Node child = (org.dom4j.Node) contents.get(i);
            if (child.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE) return true;
        }
        return false;
	}

	public String getXML() {
		String xPath = ".";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		return StringUtil.removeOutsideTag(node.asXML());
	}

	public String getXMLText() {
		String xPath = ".";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * Drops every current child, leaving a single CDATA section.
	 */
	public TransmissionID setContentCDATA(String content) {
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	
	/**
	 * The temporary root lets input with several top-level nodes, such as <a/><b/>, parse as one
	 * document; null or unparsable input raises XMLException before the current content is
	 * touched.
	 */
	public TransmissionID setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		
		try {
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		
		org.dom4j.Node contentNode = doc.getRootElement();
		java.util.List eles = ((org.dom4j.Element)contentNode).content();
		// All child nodes are kept. Text, comments or CDATA between them are kept too.
		for ( int i=0; i<eles.size(); ++i ) {
			contents.add(eles.get(i));
		}
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	
	/**
	 * A missing attribute gives null.
	 */
	public String getIdAttr() {
		String xPath = "@id";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		String value = node.getText();
		
		return value;
	}

	public TransmissionID setIdAttr(String id) {
		((org.dom4j.Element)this.domNode).addAttribute("id", id == null ? null : String.valueOf(id));
		return this;
	}

	public String getRepeatAttr() {
		String xPath = "@repeat";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		String value = node.getText();
		
		return value;
	}

	public TransmissionID setRepeatAttr(String repeat) {
		((org.dom4j.Element)this.domNode).addAttribute("repeat", repeat == null ? null : String.valueOf(repeat));
		return this;
	}

	
}
