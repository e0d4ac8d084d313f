/*
 * Wraps one dom4j node as a typed element object and reads and writes the XML around it through
 * XPath expressions relative to that node. Found nodes are wrapped by loading a class named after
 * the node, so each result is again an IDom4jNodeObject bound to its own node. Text, CDATA and
 * XML-fragment setters replace the element's content, and the xml:lang attribute is read and
 * written directly. Type checking goes to a LocalStringTypeImpl that shares this node. setDomNode
 * must be called before the other methods, which dereference the node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.PostingIdentifier;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class PostingIdentifierImpl implements PostingIdentifier , IDom4jNodeObject {
	
    /**
     * The node every accessor reads and writes; most methods throw NullPointerException until it
     * is set.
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
	 * Delegate for the LocalStringType view. It is bound to domNode lazily by getLocalStringType
	 * or validateType, and only while its own node is null, so a later setDomNode does not rebind
	 * it.
	 */
	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();
		
	
	
	
	
	public LocalStringType getLocalStringType(){
		if (localStringType.getDomNode() == null){
			localStringType.setDomNode(this.getDomNode());
		}	
		return localStringType;
	}
	
			
			
	
	/**
	 * 按XPath查找结点	
	 */
	public Object getNodeByXPath(String nodeXPath){
		// The template holds only the placeholder, so after replacement xPath is the caller's
		// expression; String.valueOf turns a null argument into the text "null".
		String xPath="${nodeXPath}";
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
			// The node's name chooses the wrapper class; a node named PostingIdentifier loads
			// PostingIdentifierImpl. A missing class, a failed instantiation or a class that is
			// not an IDom4jNodeObject all land in the catch and give null.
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

		// An empty selection gives an empty list, but if any single node has no name or cannot be
		// wrapped, the whole call returns null instead of a partial list.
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
	    // dom4j's unique path adds positional indexes where siblings share a name, so it
	    // identifies this one node in its document.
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
		// Trimming first means a name with stray whitespace still matches the four content
		// elements below.
		name = name.trim();
		
		// For these four names all existing content, including child elements, is replaced by one
		// CDATA section; any other node has its text set directly.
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
	
	public PostingIdentifier setText(String text) {
		String xPath= ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node != null){
			node.setText(text==null?null:String.valueOf(text));
		}
		return this;
	}
	
//	判断是否含有CDATA结点
	public boolean hasCDATA() throws XMLException {
		// The cast assumes the wrapped node is an Element. Only direct children are checked, so a
		// CDATA section inside a nested element is not found.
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
		// Same serialization as asXML, then StringUtil strips the outer tag.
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
		return StringUtil.filterAllTag(node.asXML());
	}
	
	/**
	 * 按字符串赋CDATA
	 */
	
	public PostingIdentifier setContentCDATA(String content) {
		// All existing children and text are replaced by this one CDATA section.
		List	contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)this.domNode).setContent(contents);
		return this;
	}
	
	
	/**
	 * 从字符串赋XML
	 */
	
	public PostingIdentifier setContentXML(String domXML) throws XMLException {
		List	contents = new ArrayList();

		if (domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try {
			// Wrapping the input in one root lets a string with several top-level elements parse;
			// for example "<a/><b/>" becomes two children. All child nodes are kept, so loose
			// text between them is kept too.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// The wrapper root's children become the element's entire content, replacing what was
		// there; the wrapper element itself is not added.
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
	public String getLangAttr(){
		String xPath="@xml:lang";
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
	public PostingIdentifier setLangAttr(String lang){
		String xPath="@xml:lang";
		// Unlike getLangAttr, this expression is used as written, without
		// XPathBuilder.buildLocalPath. An existing attribute has its value overwritten; otherwise
		// a new xml:lang attribute is added.
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null){
			((Element)this.domNode).addAttribute("xml:lang",lang==null?null:String.valueOf(lang));
		}else
		{
			node.setText(lang==null?null:String.valueOf(lang));
		}
		return this;
	}

	
	

	/**
	 * LocalStringType类型检查
	 */
	public boolean validateType() {
		// Binds the delegate to this node if unbound, then lets it decide whether the content fits
		// LocalStringType.
		if (localStringType.getDomNode() == null){
			localStringType.setDomNode(this.getDomNode());
		}
		return localStringType.validateType();

	}


}
