/*
 * Wraps one dom4j node for the AudioStartingPoint element and reads or edits it through XPath
 * strings, plain text, CDATA and XML content, and its id and eid attributes. Most methods
 * dereference domNode, so setDomNode must run first; with a null node they throw
 * NullPointerException. Path lookups pass the caller's path through StringUtil.replace and
 * XPathBuilder.buildLocalPath before dom4j selects from domNode. Matched elements are wrapped
 * reflectively in sibling Impl classes chosen by element name. Setters return this so calls can be
 * chained, and type checks go to a StringMetaTypeImpl that shares the same node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.AudioStartingPoint;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AudioStartingPointImpl implements AudioStartingPoint , IDom4jNodeObject {
	private Node domNode;
	public Node getDomNode() {
		return domNode;
	}
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

/**
 * Helper for the string type. It gets this object's node lazily, the first time getStringMetaType
 * or validateType runs, and keeps that node once bound, so setDomNode should be called before
 * either of them.
 */
StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();	
	public StringMetaType getStringMetaType() {if( stringMetaType.getDomNode() == null) stringMetaType.setDomNode(this.getDomNode());return stringMetaType;}	
	/**
	 * The argument fills the template whole, so a null argument becomes the path "null". A match
	 * is wrapped in org.fenlabex.elements.impl.<element name>Impl. A node with no name or no such
	 * class gives null rather than an exception.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String name  = node.getName();
		if(name == null) return null;
		IDom4jNodeObject object =  null;
		try{
			// The element name picks the wrapper class: a node named AudioStartingPoint becomes a
			// new AudioStartingPointImpl bound to that node. The class needs a public no-argument
			// constructor and must implement IDom4jNodeObject, or the catch returns null.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
		}catch(Exception ex){return null;}
		return object;
	}
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null) return null;
		List resultList = new ArrayList();
		for(int i = 0 ; i < nodes.size() ; i ++){
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject object =  null;
		try{
			String name = node.getName();
			// One unnamed match, such as a text node, or one failed class lookup ends the whole
			// call with null and drops the wrappers already built. With matches Foo and Bar and no
			// BarImpl class, the result is null, not a one-item list.
			if(name == null) return null;
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
		}catch(Exception ex){return null;}
			resultList.add(object);
		}
		return resultList;
	}
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String value = node.getText();
		return value;
	}
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null) return null;
		List resultList = new ArrayList();
		for(int i = 0 ; i < nodes.size() ; i ++){
			Node oneNode = (Node)nodes.get(i);
			String node = null;
		try{
			// A failure reading any single match's text turns the whole result into null rather
			// than skipping that match.
			node  = oneNode.getText();
		}catch(Exception ex){return null;}
			resultList.add(node);
		}
		return resultList;
	}
	public String getXPath(){
		// dom4j's unique path is absolute from the document root and adds positional indexes where
		// siblings share a name.
		return domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		// Unlike the getters, a path that matches nothing throws instead of returning null.
		if(node == null) throw new NodeNotFoundException();
		String name  = node.getName();
		if(name == null)  throw new NodeNotFoundException();
		name = name.trim();
		// Nodes with these four names get their whole content replaced by one CDATA section, so
		// markup characters in the text are written raw. Any other node, element or attribute,
		// just gets setText. A match with one of these names must be an element, since it is cast
		// to Element.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA((text == null ? null : String.valueOf(text)));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		return node.asXML();
	}
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String value = node.getText();
		return value;
	}
	public AudioStartingPoint setText( String _text ) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node != null) node.setText((_text == null ? null : String.valueOf(_text)));
		return this;
	}
    public boolean hasCDATA() throws XMLException{
		// Only direct children are checked, so a CDATA section inside a child element gives false.
		// domNode must be an Element or the cast throws ClassCastException.
		Element element = (Element) domNode;
		List contents = element.content();
		for(int i = 0 ; i < contents.size() ; i++){
			Node child = (Node)contents.get(i);
			if(child.getNodeType() == Node.CDATA_SECTION_NODE) return true;
		}
		return false;
	}
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		return StringUtil.filterAllTag(node.asXML());
	}
	public AudioStartingPoint setContentCDATA( String content ){
		List contents = new ArrayList();
		// Replaces text and child elements alike with a single CDATA section; attributes live
		// outside the content list and stay.
		CDATA contentNode = DocumentHelper.createCDATA((content == null ? null : String.valueOf(content)));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	/**
	 * Wrapping in a temporary root lets input with several top-level elements parse. All the
	 * parsed nodes replace the current content, so text between them is kept. Null or
	 * malformed input throws before anything changes.
	 */
	public AudioStartingPoint setContentXML(String domXML) throws XMLException{
		List contents = new ArrayList();
		if(domXML == null) throw new XMLException("输入的字符串不是合法的XML片段");
		org.dom4j.Document doc = null;
		try{
			String fragment = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(fragment);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node root = doc.getRootElement();
		List elements = ((Element)root).content();
		for(int i = 0 ; i < elements.size() ; i++) contents.add(elements.get(i));
		((Element)domNode).setContent(contents);
		return this;
	}	public String getIdAttr() {
		// A missing id gives null. setIdAttr(null) removes the attribute, because dom4j's
		// addAttribute drops an attribute given a null value, so this getter then returns null
		// again.
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String value = node.getText();
		return value;
	}	public AudioStartingPoint setIdAttr( String _id ) {
		((Element)domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
		return this;
	}
	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String value = node.getText();
		return value;
	}	public AudioStartingPoint setEidAttr( String _eid ) {
		((Element)domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
		return this;
	}
	public boolean validateType(){
		// Binds the helper on first use like getStringMetaType, then lets it judge the value.
		if( stringMetaType.getDomNode() == null) stringMetaType.setDomNode(this.getDomNode());return stringMetaType.validateType();
	}
}
