/*
 * Wraps one dom4j element as a typed element object, reading and writing XML relative to it
 * through XPath. Nodes found by XPath are wrapped reflectively in the class named after each node,
 * giving IDom4jNodeObjects that share the same document. Setters replace the element's text, CDATA
 * or child content, and a presentationType attribute is read and written. The node must be
 * supplied through setDomNode before any other call, since these methods dereference it.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Presentation;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class PresentationImpl implements Presentation , IDom4jNodeObject {
	
    /**
     * Backing node for all reads and writes; unset until setDomNode is called.
     */
    private Node domNode; 
    
	/**
	 * 取当前DOM结点
	 */
	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	
		
			
			
	
	/**
	 * 按XPath查找结点	
	 */
	public Object getNodeByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		// Since the template is just the placeholder, replacement yields the caller's expression;
		// a null argument becomes the text "null" through String.valueOf.
		xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		
		String name = node.getName();
		if (name == null){
			return null;
		}
		IDom4jNodeObject object = null;
		try {
			// The wrapper class is found from the node's name plus "Impl" in this package, so an
			// element named Presentation yields a PresentationImpl. Any reflective or cast failure
			// is caught and returns null.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			object.setDomNode(node);
			return object;
		}catch(Exception ex){
			return null;
		}
	}
	
	/**
	 * 按XPath查找所有结点
	 */
	public List getNodesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(localPath);
		if (nodes == null){
			return null;
		}
		List	resultList = new  ArrayList();

		// Nodes are wrapped in document order; one unnamed or unwrappable node makes the method
		// return null for the whole selection.
		for (int i = 0; i < nodes.size(); i++){
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				if (name == null){
					return null;
				}
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * 按XPath取值
	 */
	public String getValueByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}
	
	
	/**
	 * 按XPath取所有结点的值
	 */
	public List getValuesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(localPath);
		if (nodes == null){
			return null;
		}

		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++){
			Node node = (Node) nodes.get(i);
			try {
				// node.getText gives the node's text; for attributes that is the attribute value.
				resultList.add(node.getText());
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * 取当前结点的路径
	 */
	public String getXPath(){
	    // The path carries indexes where same-named siblings exist, so it resolves back to exactly
	    // this node.
	    return domNode.getUniquePath();
	}
	

	
	/**
	 * 按XPath赋值，内容类元素以CDATA写入
	 */
	
	public void setValueByXPath(String nodeXPath,String text) throws XMLException{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null){
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();
		
		// After trimming, these four names take their value as a single CDATA section that
		// replaces all content; other nodes get plain text through setText.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
			List	contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		} else {
			node.setText(text);
		}
	}
	
	/**
	 * 输出当前结点的原始XML，未找到结点时返回null
	 */
	public String asXML(){
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		return node.asXML();
	}

	/**
	 * 取当前结点的文本内容，未找到结点时返回null
	 */
	public String getText(){
		//缺省为当前结点
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * 设置当前结点的文本内容
	 */
	
	public Presentation setText(String text) {
		String xPath= ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node != null){
			// A null text is passed through unchanged; when "." finds no node, nothing changes and
			// this object is still returned for chaining.
			node.setText(text==null?null:String.valueOf(text));
		}
		return this;
	}
	
//	判断是否含有CDATA结点
	public boolean hasCDATA() throws XMLException {
		// Requires an Element; only direct children are scanned, and the first CDATA section found
		// ends the loop.
		Element	element = (Element)this.domNode;
		List		contents = element.content();
		Node	child;
		for (int i = 0; i < contents.size() ; i++) {
			child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 输出去掉外层标记的XML，未找到结点时返回null
	 */
	public String getXML(){
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		return StringUtil.removeOutsideTag(node.asXML());
	}
	
	/**
	 * 去掉所有元素标记后输出，未找到结点时返回null
	 */
	public String getXMLText(){
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		// StringUtil removes all tags from the serialized node, leaving its text and markup-free
		// content.
		return StringUtil.filterAllTag(node.asXML());
	}
	
	/**
	 * 按字符串赋CDATA
	 */
	
	public Presentation setContentCDATA(String content) {
		List	contents = new ArrayList();
		// Any existing children, text or CDATA are dropped in favour of this single section.
		CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)this.domNode).setContent(contents);
		return this;
	}
	
	
	/**
	 * 从字符串赋XML
	 */
	
	public Presentation setContentXML(String domXML) throws XMLException {
		List	contents = new ArrayList();

		if (domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try {
			// The single wrapping root lets a string with several top-level elements parse, such
			// as "<a/><b/>" giving two children. All nodes are copied across, so text between
			// them is kept.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// Every child of the wrapper root, elements and text alike, becomes the new content of
		// this element in its original order.
		Node contentNode = doc.getRootElement();
		List elements = ((Element)contentNode).content();
		for (int i = 0; i < elements.size(); i++){
			contents.add(elements.get(i));
		}
		((Element)this.domNode).setContent(contents);
		return this;
	}
	
	/**
	 * 属性输出(string)
	 */
	public String getPresentationTypeAttr(){
		// A missing attribute yields null rather than an empty string.
		String xPath="@presentationType";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}
	
	/**
	 * 属性写入Attr
	 */
	public Presentation setPresentationTypeAttr(String presentationType){
		((Element)this.domNode).addAttribute("presentationType",presentationType==null?null:String.valueOf(presentationType));
		// The attribute is written by name without a lookup first, so an existing presentationType
		// is given the new value.
		return this;
	}

	
	


}
