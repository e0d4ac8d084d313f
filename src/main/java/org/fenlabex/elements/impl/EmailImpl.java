/*
 * Wraps a dom4j node as an Email element and reads or writes data through XPath expressions
 * evaluated relative to that node. Each XPath method puts the caller's path into a "${nodeXPath}"
 * template, converts it with XPathBuilder.buildLocalPath and runs it against the stored node, so
 * setDomNode must be called before any other method. Node lookups build a wrapper for each matched
 * node reflectively: the node name plus "Impl" names a class in this package, and the wrapper
 * holds the same dom4j node reference. Writers replace element content with plain text, a single
 * CDATA section, or parsed XML children.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Email;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public  class EmailImpl implements Email, IDom4jNodeObject {
	private Node domNode = null;
	public Node getDomNode() {
		return domNode;
	}
    public void setDomNode(Node node) {
    	domNode = node;
	}
    /**
     * Returns null when nothing matches, when the match has no name, or when no class named after
     * it can be loaded, instantiated and cast; every exception is swallowed into that null.
     */
    public Object getNodeByXPath(String nodeXPath) { 
    	// String.valueOf turns a null path into the literal "null", which is then evaluated as an
    	// XPath.
    	String xPath = "${nodeXPath}";
    	xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
        if (node == null) return null;
        String name = node.getName();
        if(name == null) return null;
    	IDom4jNodeObject nodeObject = null;
		try{
			// the wrapper class is looked up by the element name, e.g. "Email" -> EmailImpl
        	nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
        	nodeObject.setDomNode(node);
        	return nodeObject;
		}catch(Exception ex){
			return null;
		}
    } 
    /**
     * All or nothing: one matched node without a name or without a loadable wrapper makes the
     * whole result null rather than a partial list, while zero matches yields an empty list.
     */
    public List getNodesByXPath(String nodeXPath) { 
    	String xPath = "${nodeXPath}";
    	xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	List nodeList = domNode.selectNodes(localPath);
    	if (nodeList == null) return null;
    	List resultList = new ArrayList();
    	for(int i = 0; i < nodeList.size(); i++){
    		Node node = (Node)nodeList.get(i);
    		IDom4jNodeObject nodeObject = null;
    		try{
    	        String name = node.getName();
    	        if(name == null) return null;
    			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
    			nodeObject.setDomNode(node);
    			resultList.add(nodeObject);
    		}catch(Exception ex){
    			return null;
    		}
        }
    	return resultList;
    } 
    /**
     * Only the first match is read; a missing node gives null rather than an empty string.
     */
    public String getValueByXPath(String nodeXPath) { 
    	String xPath = "${nodeXPath}";
    	xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
        if (node == null) return null;
		String text = (String)node.getText();
		return text;
    } 
    /**
     * Texts are collected in the order selectNodes returns the matches; any exception while
     * reading one discards the entire list.
     */
    public List getValuesByXPath(String nodeXPath) { 
    	String xPath = "${nodeXPath}";
    	xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	List nodeList = domNode.selectNodes(localPath);
    	if (nodeList == null) return null;
    	List resultList = new ArrayList();
    	for(int i = 0; i < nodeList.size(); i++){
    		Node oneNode = (Node)nodeList.get(i);
    		try{
    			resultList.add((String)oneNode.getText());
    		}catch(Exception ex){
    			return null;
    		}
        }
    	return resultList;
    } 
    /**
     * Absolute path from the document root to the wrapped node, as computed by dom4j, not the path
     * the caller used to reach it.
     */
    public String getXPath() { 
    	return domNode.getUniquePath();
    } 
    /**
     * Unlike the getters, a missing or unnamed target throws NodeNotFoundException instead of
     * returning null.
     */
    public void setValueByXPath(String nodeXPath, String value) 
    throws XMLException{ 
    	String xPath = "${nodeXPath}";
    	xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
		if (node == null) throw new NodeNotFoundException();
		String name = node.getName();
    	if(name == null) throw new NodeNotFoundException();
    	// Trimming makes the name match below tolerate surrounding whitespace.
    	name = name.trim();
    	// these elements keep their value wrapped in a CDATA section
    	if((name.equals("Abstract")) || (name.equals("Comment"))||(name.equals("DataContent"))||(name.equals("LogContent"))){
			List contents = new ArrayList();
			// A null value is handed to createCDATA as null instead of becoming the string "null".
			CDATA contentNode = DocumentHelper.createCDATA(value == null ? null : String.valueOf(value));
			contents.add(contentNode);
			((Element)node).setContent(contents);
    	}else node.setText(value);
    } 
	/**
	 * The path "." selects the wrapped node itself, so the result includes the element's own start
	 * and end tags.
	 */
	public String asXML() {
    	String xPath = ".";
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
        if (node == null) return null;
		return (String)node.asXML();
	}
    public String getText() { 
    	String xPath = ".";
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
        if (node == null) return null;
		String text = (String)node.getText();
		return text;
	}
    /**
     * When the node is not found, the call does nothing; it returns this either way so calls can
     * be chained.
     */
    public Email setText(String text) { 
		String xPath = ".";
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
		if(node != null){
			node.setText(text == null ? null : String.valueOf(text));
		}
		return this;
	}
    /**
     * Only direct children are examined, so CDATA nested inside a child element does not count;
     * domNode must be an Element or the cast fails.
     */
    public boolean hasCDATA() 
    throws XMLException{ 
    	Element element = (Element)domNode;
   		List contents = element.content();
   		for(int i = 0; i < contents.size(); i++){
   			Node child = (Node)contents.get(i);
   			if(child.getNodeType() == Node.CDATA_SECTION_NODE){
   				return true;
   			}
   		}
   		return false;
	}
	
	/**
	 * Same serialization as asXML, then passed through StringUtil.removeOutsideTag.
	 */
	public String getXML() {
    	String xPath = ".";
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
        if (node == null) return null;
		String text = (String)node.asXML();
		return StringUtil.removeOutsideTag(text);
	}
	
	/**
	 * Serializes the element and passes it through StringUtil.filterAllTag.
	 */
	public String getXMLText() { 
    	String xPath = ".";
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
        if (node == null) return null;
		String text = (String)node.asXML();
		return StringUtil.filterAllTag(text);
	}
	
	/**
	 * Replaces every existing child of the wrapped element with one CDATA section, regardless of
	 * the element's name.
	 */
	public Email setContentCDATA(String content)
    { 
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
        contents.add(contentNode);
        ((Element)domNode).setContent(contents);
        return this;
    }
    public Email setContentXML(String domXML)
		throws XMLException{ 
        List contents = new ArrayList();
        Document doc = null;
        // Null and unparsable input both throw before the element is modified, so a failed call
        // leaves the current content intact.
        if(domXML == null) throw new XMLException("输入的字符串不是合法的XML片段");
        try{
            // wrap in a root element so fragments with several top-level elements parse
            String frag = "<fragment>" + domXML + "</fragment>";
            doc = DocumentHelper.parseText(frag);
        }catch(Exception ex){
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node contentNode = doc.getRootElement();
        // All children of the wrapper are copied, including top-level text, comments and processing
        // instructions between elements.
        List elements  = ((Element)contentNode).content();
        for(int i=0;i<elements.size(); i++){
            contents.add(elements.get(i));
        }
        ((Element)domNode).setContent(contents);
        return this;
    }
    
}
