/*
 * Wraps one dom4j node representing a Facet element, offering generic XPath reads and writes plus
 * get and set access to its rel, topicRef and scheme attributes. The generic methods rebuild a
 * path from the caller's string, select from the wrapped node, and return text, wrapper objects
 * found by element name, or the node's XML. The attribute getters return null when the attribute
 * is absent. The setters write directly on the wrapped element and return this so calls can be
 * chained. Every method depends on setDomNode having been called first.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Facet;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class FacetImpl implements Facet, IDom4jNodeObject {
	
	/**
	 * The wrapped node, expected to be an Element because the attribute setters cast it; all
	 * methods read it and none replaces it except setDomNode.
	 */
	private Node domNode;
	
	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node _domNode) {
		this.domNode = _domNode;
	}

	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null) return null;
		
		String name = aNode.getName();
		if (name == null) return null;

		IDom4jNodeObject nodeObject = null;
		try {
			// For a matched element named Facet the class loaded is
			// org.fenlabex.elements.impl.FacetImpl; a missing class or one not implementing
			// IDom4jNodeObject makes the method return null.
			nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		} catch (Exception ex) {return null;}
		nodeObject.setDomNode(aNode);
	
		return nodeObject;
	}

	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(localPath);
		if (aNodeList == null) return null;
		List resultList = new ArrayList();
		
		for (int i = 0; i < aNodeList.size(); i++) {
			Node aNode = (Node)aNodeList.get(i);

			IDom4jNodeObject nodeObject = null;
			try {
		            String name = aNode.getName();
		            // Stopping here on one bad node discards the wrappers already built for
		            // earlier matches.
		            if (name == null) return null;
			    nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			} catch (Exception ex) {return null;}
			nodeObject.setDomNode(aNode);
			
			resultList.add(nodeObject);
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null) return null;
		
		String value = aNode.getText();
		return value;
	}

	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(localPath);
		if (aNodeList == null) return null;
		List resultList = new ArrayList();
		
		for (int i = 0; i < aNodeList.size(); i++) {
			Node oneNode = (Node)aNodeList.get(i);
			try {
				// Texts are collected in the order selectNodes returns them, one entry per matched
				// node.
				resultList.add(oneNode.getText());
			} catch (Exception ex) {return null;}
		}
		return resultList;
	}
	public String getXPath() {
		return domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null) throw new NodeNotFoundException();
		
		String name = aNode.getName();
		if (name == null) throw new NodeNotFoundException();
		name = name.trim();
		// The name is trimmed first; these four element names get their content replaced by one
		// CDATA section, while other nodes have their text set directly.
		if (name.equals("Abstract") ||
		    name.equals("Comment") ||
		    name.equals("DataContent") ||
		    name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null? null: String.valueOf(text));
			contents.add(contentNode);
			((Element)aNode).setContent(contents);
		} else {
			aNode.setText(text);
		}
	}

	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null) return null;
		return aNode.asXML();
	}


    /**
     * Selecting the attribute node and reading its text returns the attribute value, or null when
     * the element has no rel attribute.
     */
    public String getRelAttr() {
        String xPath = "@rel";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) return null;
        
        String value = aNode.getText();
        return value;
    }


    /**
     * Setting replaces any existing rel value, and dom4j removes the attribute when the value is
     * null; returning this allows chaining such as setRelAttr("a").setSchemeAttr("b").
     */
    public Facet setRelAttr(String _rel) {
        ((Element)domNode).addAttribute("rel", _rel == null? null: String.valueOf(_rel));
        
        return this;
    }

    /**
     * Same pattern as getRelAttr: null means the topicRef attribute is absent, while an empty
     * string means it is present but empty.
     */
    public String getTopicRefAttr() {
        String xPath = "@topicRef";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) return null;
        
        String value = aNode.getText();
        return value;
    }


    /**
     * Replaces any existing topicRef value, and a null argument removes the attribute.
     */
    public Facet setTopicRefAttr(String _topicRef) {
        ((Element)domNode).addAttribute("topicRef", _topicRef == null? null: String.valueOf(_topicRef));
        
        return this;
    }
    public String getSchemeAttr() {
        String xPath = "@scheme";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) return null;
        
        String value = aNode.getText();
        return value;
    }


    /**
     * Writes scheme on the wrapped element and returns the same object for chaining.
     */
    public Facet setSchemeAttr(String _scheme) {
        ((Element)domNode).addAttribute("scheme", _scheme == null? null: String.valueOf(_scheme));
        
        return this;
    }



}
