/*
 * Wraps one dom4j node, bound through setDomNode, as an extended-title element, and reads or edits
 * it through XPath lookups made relative to that node. Matched nodes come back either as reflected
 * wrapper objects or as text. Setters replace text, CDATA or parsed XML content and maintain the
 * xml:lang and kind attributes. Validation goes through a LocalStringType view that shares the
 * same node. setDomNode must be called first, since every method dereferences domNode.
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
import org.fenlabex.elements.ExtendedTitle;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ExtendedTitleImpl implements org.fenlabex.elements.ExtendedTitle, IDom4jNodeObject {
	//绑定的dom4j节点
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}


	/**
	 * The view is bound to this object's node only on first use, by getLocalStringType or
	 * validateType. After that it keeps that node, even if setDomNode is called here again.
	 */
	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();

	public LocalStringType getLocalStringType() {
		if(localStringType.getDomNode() == null) {
			localStringType.setDomNode(this.getDomNode());
		}
		return localStringType;
	}

	/**
	 * Returns null, not an exception, when the path matches nothing, the match has no name, or no
	 * wrapper class can be built for it.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		
		String name = aNode.getName(); //get node name,to get class name
		if(name == null) {
			return null;
		}
		IDom4jNodeObject object = null;
		try {
			// A matched node named ExtendedTitle is instantiated as this same class,
			// ExtendedTitleImpl, through its no-argument constructor and then bound to the match.
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(aNode);
			return object;
		}
		catch(Exception ex) {
			return null;
		}
	}
	
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = this.domNode.selectNodes(localPath);
		if(aNodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for(int i = 0; i < aNodeList.size(); i++) {
			Node aNode = (Node)aNodeList.get(i);
			java.lang.Object object = null;
			try {
				String name = aNode.getName();
				// Any single failure aborts the loop and the caller receives null instead of the
				// wrappers built so far.
				if(name == null) {
					return null;
				}
				object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				((IDom4jNodeObject)object).setDomNode(aNode);
				resultList.add(object);
			}
			catch(Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
	}
	
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = this.domNode.selectNodes(localPath);
		if(aNodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for(int i = 0; i < aNodeList.size(); i++) {
			Node oneNode = (Node)aNodeList.get(i);
			try {
				// Each entry is the match's dom4j getText value, which for an element covers only
				// its direct text children.
				resultList.add(oneNode.getText());
			}
			catch(Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	public String getXPath() {
		return this.domNode.getUniquePath();
	}
	
	/**
	 * Throws NodeNotFoundException when the path finds nothing or the match has no name, whereas
	 * the read methods return null.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			throw new NodeNotFoundException();
		}
		String name = aNode.getName();
		if(name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();
		//CDATA所在的节点以CDATA形式写入内容
		if(name.equals("Abstract") ||  name.equals("Comment") ||  name.equals("DataContent") ||  name.equals("LogContent")) {
			// Content of the four listed element names is rewritten as one CDATA section replacing
			// all existing children; the match must be an Element for the cast to succeed.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element)aNode).setContent(contents);//DocumentHelper对象获得节点方式转成文本时会加上CDATA
		}
		else {
			// Attributes and other elements receive plain text through setText.
			aNode.setText(text);
		}
	}

	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		return aNode.asXML();
	}
	
	public String getText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
	}
	/**
	 * A path "." that resolves to nothing leaves the node untouched; this is still returned for
	 * chaining.
	 */
	public ExtendedTitle setText(String _text){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode != null) {
			aNode.setText(_text == null ? null : String.valueOf(_text));
		}
		return this;
	}
	
	/**
	 * Scans only immediate children of the bound node, which must be an Element; nested CDATA does
	 * not count.
	 */
	public boolean hasCDATA() throws XMLException{
		Element element = (Element)this.domNode;
		List contents = element.content();
		for(int i = 0; i < contents.size(); i++) {
			Node child = (Node)contents.get(i);
			if(child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false; //默认输出结果
	}
	
	public String getXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		return StringUtil.removeOutsideTag(aNode.asXML());
	}
	
	public String getXMLText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		return StringUtil.filterAllTag(aNode.asXML());
	}

	/**
	 * All existing children are dropped and replaced by a single CDATA node built from content.
	 */
	public ExtendedTitle setContentCDATA(String content){
		//content有可能为空，赋空值
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));	
		contents.add(contentNode);
		((Element)this.domNode).setContent(contents);//DocumentHelper对象获得节点方式转成文本时会加上CDATA
		return this;
	}
	
	public ExtendedTitle setContentXML(String domXML) throws XMLException{
		//domXML为空时抛出异常
		List contents = new ArrayList();
		if(domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");//正常要及时抛出异常。
		}
		Document doc = null;
		try {
			// Wrapping in a single root lets several sibling elements parse as one document.
			// Afterwards all nodes are copied into contents, so surrounding text and
			// comments are kept.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch(Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");//正常要及时抛出异常。
		}
		// The temporary root only carries the parsed children. For "<b/>tail" they are the element
		// b and the text tail, and these replace everything currently under the bound node.
		Node contentNode = doc.getRootElement();//一样，只是为了获得子节点集。
		List elements = ((Element)contentNode).content();
		for(int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}
		//放入节点到主节点中
		((Element)this.domNode).setContent(contents);
		return this;
	}

	public String getLangAttr(){
		String xPath = "@xml:lang";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
	}
	/**
	 * Looks the attribute up with the raw path, not through XPathBuilder. If the attribute exists,
	 * its text is overwritten; otherwise it is added with the qualified name xml:lang.
	 */
	public ExtendedTitle setLangAttr(String _lang){
		Node aNode = (Node)this.domNode.selectSingleNode("@xml:lang");
		if(aNode == null) {
			((Element)this.domNode).addAttribute("xml:lang",_lang == null ? null : String.valueOf(_lang));
		}
		else {
			aNode.setText(_lang == null ? null : String.valueOf(_lang));
		}
		return this;		
	}
	public String getKindAttr(){
		String xPath = "@kind";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
	}
	/**
	 * dom4j addAttribute with a null value removes kind; any other value adds the attribute or
	 * overwrites it.
	 */
	public ExtendedTitle setKindAttr(String _kind){
		((Element)this.domNode).addAttribute("kind",_kind == null ? null : String.valueOf(_kind));
		return this;
	}
	/**
	 * Delegates to the LocalStringType view, binding it to this node first if it has no node yet.
	 */
	public boolean validateType(){
		if(localStringType.getDomNode() == null) {
			localStringType.setDomNode(this.getDomNode());
		}
		return localStringType.validateType();
		
	}
}
