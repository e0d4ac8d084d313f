/*
 * Wraps one dom4j node that represents a given name and reads or edits it through XPath queries,
 * text, CDATA and attribute accessors. Every accessor works on domNode, so setDomNode must be
 * called before any other method. Most queries pass through XPathBuilder.buildLocalPath before
 * dom4j evaluates them, but setLangAttr and getType query the node directly. Two typed views,
 * NameComponentType and LocalStringType, share the same node and are bound to it the first time
 * they are requested. getType reads xsi:type to tell which of the two views applies.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.NameComponentType;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.datatypes.impl.NameComponentTypeImpl;
import org.fenlabex.elements.GivenName;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class GivenNameImpl implements GivenName,IDom4jNodeObject{

	private Node domNode;
	public Node getDomNode(){
		return domNode;
	}
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}

	/**
	 * View of this element as a NameComponentType; it starts unbound, and getNameComponentType or
	 * validateType binds it to this element's node.
	 */
	NameComponentTypeImpl nameComponentType = new NameComponentTypeImpl();

	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();

	
	/**
	 * Binds only while the view has no node, so a later setDomNode on this object does not rebind
	 * a view that was already handed out.
	 */
	public NameComponentType getNameComponentType(){
		if(nameComponentType.getDomNode()==null){
			nameComponentType.setDomNode(getDomNode());
		}
		return nameComponentType;
	}
	
	/**
	 * Same one-time binding as getNameComponentType, here for the LocalStringType view.
	 */
	public LocalStringType getLocalStringType(){
		if(localStringType.getDomNode()==null){
			localStringType.setDomNode(getDomNode());
		}
		return localStringType;
	}
	
	public Object getNodeByXPath(String nodeXPath){
		// The template is the whole placeholder, so after replacement xPath equals the argument; a
		// null argument becomes the string "null" through String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		 Node node = (Node) domNode.selectSingleNode(localPath);

		if (node == null) {
			return null;
		}
		
		// Text and other unnamed nodes have a null name and yield null here.
		String name = node.getName();

		if (name == null ) {
			return null;
		}
		
		IDom4jNodeObject object = null;

		// the wrapper class is looked up by the element's name
		try {
			// An element named GivenName maps to org.fenlabex.elements.impl.GivenNameImpl. A
			// missing class, a failed instantiation or a class that is not an IDom4jNodeObject all
			// end in the catch and give null.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
		
	}
	
	public java.util.List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		 java.util.List nodeList = (java.util.List) domNode.selectNodes(localPath);

		if (nodeList == null) {
			return null;
		}
		
		// Wrappers follow the order in which dom4j returns the nodes; an empty selection returns
		// an empty list.
		java.util.List resultList = new java.util.ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			
			String name = null;

			IDom4jNodeObject object = null;

			try {
				name = node.getName();
				
				if (name == null ) {
					// One unnamed node or one unresolvable class makes the whole call return null,
					// not a shorter list.
					return null;
				}
				
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}

		return resultList;

	}
	
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);

		if (node == null) {
			return null;
		}

		String value = node.getText();

		return value;
	}
	
	public java.util.List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		java.util.List nodeList = (java.util.List) domNode.selectNodes(localPath);

		if (nodeList == null) {
			return null;
		}
		
		java.util.List resultList = new java.util.ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			
			try {
				// Each entry is the text of one selected node, whatever its kind, in selection
				// order.
				resultList.add(node.getText());
			} catch (Exception ex) {
				return null;
			}
		}

		return resultList;

	}

	
	public String getXPath(){
		// dom4j builds this absolute path from the document root, adding positions where siblings
		// share a name.
		return domNode.getUniquePath();
	}
	
	public void setValueByXPath(String nodeXPath,String text) throws org.fenlabex.XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);

		if (node == null) {
			throw new org.fenlabex.NodeNotFoundException();
		}

		String name = node.getName();

		if (name == null) {
			throw new org.fenlabex.NodeNotFoundException();
		}
		// Trimmed so that the CDATA check below also matches a name with surrounding whitespace.
		name = name.trim();
		
		// these elements keep their text as CDATA
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			// For path "Comment" all of the element's children are replaced by one CDATA section
			// holding text; the cast assumes the match is an element.
			java.util.List contents = new java.util.ArrayList();
		
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
		
			((Element) node).setContent(contents);
		} else {
			// Attributes and every other named node take the value as plain text instead.
			node.setText(text);
		}

	}

	public String asXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}
	public String getText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * Returns this for chaining; when the self query finds nothing, the node is left as it is.
	 */
	public GivenName setText(String _text){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return this;
		}
		node.setText(_text == null ? null : String.valueOf(_text));
		return this;
	}
	public boolean hasCDATA() throws org.fenlabex.XMLException{
		// Only direct children are scanned; a CDATA section nested inside a child element does not
		// count.
		Element element = (Element) domNode;

		java.util.List contents = element.content();
		Node child = null;

		for (int i = 0; i < contents.size(); i++) {
			child = (Node) contents.get(i);

			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}

		}

		return false;
	}
	public String getXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// The serialized element, its own tags included, is passed to StringUtil.removeOutsideTag.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// Uses the same serialization as asXML, passed through StringUtil.filterAllTag.
		return StringUtil.filterAllTag(node.asXML());
	}
	/**
	 * Every existing child, text and elements alike, is replaced by one CDATA node; attributes are
	 * not part of the content and stay.
	 */
	public GivenName setContentCDATA(String content){
		java.util.List contents = new java.util.ArrayList();
		
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		
		((Element) domNode).setContent(contents);
		return this;
	}
	public GivenName setContentXML(String domXML) throws org.fenlabex.XMLException{
		java.util.List contents = new java.util.ArrayList();

		// Null is refused before parsing, so it never becomes the text "null" inside the wrapper.
		if (domXML == null) {
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}
		
		org.dom4j.Document doc = null;
		
		try{
			// Wrapping lets the input hold several top-level nodes or plain text, which parseText
			// alone would reject as a document.
			String fragment = "<fragment>" + domXML + "</fragment>";
			
			doc = DocumentHelper.parseText(fragment);
		}catch(Exception ex){
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}

		Node contentNode = doc.getRootElement();

		// All child nodes are kept. For "a<b/>c<d/>" the content becomes a, b, c and d, the text
		// "a" and "c" included. Parsing happens before setContent, so a rejected fragment leaves
		// the node unchanged.
		java.util.List elements = ((Element)contentNode).content();
		
		for (int i = 0 ; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}

		((Element) domNode).setContent(contents);
		return this;
	}
	public String getLangAttr(){
		String xPath = "@xml:lang";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}
	public GivenName setLangAttr(String _lang){
		// Queried without buildLocalPath. An existing attribute gets its value replaced; otherwise
		// a new xml:lang attribute is added to the element.
		Node node = (Node) domNode.selectSingleNode("@xml:lang");
		if(node == null){
			((Element)domNode).addAttribute("xml:lang",_lang == null ? null : String.valueOf(_lang));
		}else{
			node.setText(_lang == null ? null : String.valueOf(_lang));
		}
		return this;
	}
	public String getInitialAttr(){
		String xPath = "@initial";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}
	public GivenName setInitialAttr(String _initial){
		((Element)domNode).addAttribute("initial",_initial == null ? null : String.valueOf(_initial));
		return this;
	}
	public String getAbbrevAttr(){
		String xPath = "@abbrev";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}
	public GivenName setAbbrevAttr(String _abbrev){
		((Element)domNode).addAttribute("abbrev",_abbrev == null ? null : String.valueOf(_abbrev));
		return this;
	}
	/**
	 * Validation is delegated to the NameComponentType view after the same one-time binding,
	 * whatever xsi:type says.
	 */
	public boolean validateType(){
		if(nameComponentType.getDomNode()==null){
			nameComponentType.setDomNode(getDomNode());
		}
		return nameComponentType.validateType();
	}
	public int getType(){
		// The predicate matches the attribute's qualified name, so the prefix must be literally
		// xsi.
		String xPath = "@*[name()='xsi:type']";

		Node node = (Node)domNode.selectSingleNode(xPath);

		if (node == null) {
			return -1;
		}

		String type = node.getText();

		// The comparison ignores case: xsi:type="localstringtype" gives 1, while a missing
		// attribute or any other value gives -1.
		if (type.equalsIgnoreCase("NameComponentType")) {
			return 0;
		}

		if (type.equalsIgnoreCase("LocalStringType")) {
			return 1;
		}

		return -1;

	}
}
