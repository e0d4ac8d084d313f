/*
 * Wraps one dom4j element and lets callers read, edit and re-serialize it through XPath strings,
 * attributes and whole-content replacement. Each setter returns this object so calls can be
 * chained. Every query puts the caller's path into a template, passes it through
 * XPathBuilder.buildLocalPath and evaluates it relative to the wrapped node. Most methods
 * dereference that node, so setDomNode must come first. Matched elements are turned back into
 * wrapper objects by reflection on their element name. Two datatype helpers share the node, each
 * bound lazily on first use, and type validation goes through the meta-type helper.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringMetaType;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringMetaTypeImpl;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.TimesOfAuthorizedUsage;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class TimesOfAuthorizedUsageImpl implements TimesOfAuthorizedUsage, IDom4jNodeObject {


	/**
	 * Most methods dereference this node, and several cast it to Element, so it must be set, and
	 * be an element, before they run.
	 */
	private Node domNode;
	@Override
	public Node getDomNode() {
		return domNode;
	}

	@Override
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	
	/**
	 * Each helper receives this object's node only while its own node is still null, so a later
	 * setDomNode here leaves both helpers on the node they first got.
	 */
	LocalStringMetaTypeImpl localStringMetaType = new LocalStringMetaTypeImpl();
	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();
	
	@Override
	public LocalStringMetaType getLocalStringMetaType() {
		if (localStringMetaType.getDomNode() == null)
			localStringMetaType.setDomNode(getDomNode());
		return localStringMetaType;
		
	}
	
	@Override
	public LocalStringType getLocalStringType() {
		if (localStringType.getDomNode() == null)
			localStringType.setDomNode(getDomNode());
		return localStringType;
		
	}

	@Override
	public Object getNodeByXPath(String nodeXPath) {
		// The path goes into a one-placeholder template, and String.valueOf turns a null argument
		// into the literal text "null" rather than failing here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject object = null;
		try {
			// The implementation class name is the matched element name plus "Impl" in this
			// package, so a Title element yields TitleImpl. An unknown name, a class that is not a
			// wrapper, or any construction failure ends in null.
			object = (IDom4jNodeObject) (Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		List resultList = new ArrayList();
		for (int i = 0;i < nodeList.size();i++){
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				// Any node that has no name or cannot be wrapped makes the whole call return null,
				// not a partial list.
				if (name == null)
					return null;
				object = (IDom4jNodeObject) (Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	@Override
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		// Only the first match is read. For an attribute match, getText gives the attribute value.
		String value = node.getText();
		return value;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		List resultList = new ArrayList();
		for (int i = 0;i < nodeList.size();i++){
			Node node = (Node) nodeList.get(i);
			try {
				// The texts are returned in the order selectNodes gave the matches.
				resultList.add(node.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	@Override
	public String getXPath() {
		// dom4j's unique path runs from the document root, and unlike the queries it is not built
		// through XPathBuilder.
		return domNode.getUniquePath();
	}
	
	@Override
	public void setValueByXPath(String nodeXPath,String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		// Unlike the getters, a missing match is reported by exception rather than by null.
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if (name == null)
			throw new NodeNotFoundException();
		name = name.trim();
		// Elements with these four names have their whole content replaced by a single CDATA
		// section holding the text, so markup characters in it are stored unescaped. Every other
		// node gets plain setText.
		if((name.equals("Abstract"))||(name.equals("Comment"))||(name.equals("DataContent"))||(name.equals("LogContent"))){
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA((text==null)?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}
	@Override
	public String asXML() {
		// The path "." goes through the same builder as caller paths, and null comes back when it
		// selects nothing.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		return node.asXML();
	}
	@Override
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}
	@Override
	public TimesOfAuthorizedUsage setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		// A missing node is skipped silently, and the object is still returned for chaining.
		if (node != null){
			node.setText((text==null)?null:String.valueOf(text));
		}
		return this;
	}
	@Override
	public boolean hasCDATA() throws XMLException {
		// Only direct children are scanned, so CDATA nested inside child elements is not found.
		Element element = (Element) domNode;
		List contents = element.content();
		for (int i = 0 ; i < contents.size(); i++){
			Node child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE){
				return true;
			}
		}
		return false;
	}
	@Override
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		// The serialized node is handed to StringUtil.removeOutsideTag. The null check matches
		// asXML.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	@Override
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		// Same lookup as getXML, but the serialized node goes to StringUtil.filterAllTag instead.
		return StringUtil.filterAllTag(node.asXML());
	}
	@SuppressWarnings("unchecked")
	@Override
	public TimesOfAuthorizedUsage setContentCDATA(String content) {
		List contents = new ArrayList();
		// The new list holds exactly one CDATA node, so setContent drops every earlier child, text
		// and elements alike.
		CDATA contentNode = DocumentHelper.createCDATA((content==null)?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	@SuppressWarnings("unchecked")
	@Override
	public TimesOfAuthorizedUsage setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		Document doc = null;
		if (domXML == null) {
			// Null is rejected first. Concatenated, it would give "<fragment>null</fragment>",
			// which parses as valid content holding the word null.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		try{
			String fragment = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(fragment);
		} catch (Exception ex) {
			// Any parse failure, such as an unclosed "<a>", is rethrown as XMLException with the
			// same message, and the cause is not attached.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		// All child nodes are copied. Text, comments and CDATA between them are kept.
		List elements = ((Element)contentNode).content();
		for (int i = 0; i < elements.size(); i++){
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	
	@Override
	public String getLangAttr() {
		String xPath = "@xml:lang";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	@Override
	public TimesOfAuthorizedUsage setLangAttr(String lang) {
		// This lookup uses the raw path rather than buildLocalPath. An existing attribute gets its
		// text changed in place; otherwise a new xml:lang attribute is added.
		Node node = domNode.selectSingleNode("@xml:lang");
		if (node == null) {
			((Element)domNode).addAttribute("xml:lang",(lang==null)?null:String.valueOf(lang));
		} else {
			node.setText((lang==null)?null:String.valueOf(lang));
		}
		return this;
	}

	@Override
	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	@Override
	public TimesOfAuthorizedUsage setIdAttr(String id) {
		((Element)domNode).addAttribute("id",(id==null)?null:String.valueOf(id));
		return this;
	}

	@Override
	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	@Override
	public TimesOfAuthorizedUsage setEidAttr(String eid) {
		((Element)domNode).addAttribute("eid",(eid==null)?null:String.valueOf(eid));
		return this;
	}
	
	@Override
	public boolean validateType() {
		// Validation uses only the meta-type helper, bound lazily as in getLocalStringMetaType.
		// The plain string helper is not consulted.
		if (localStringMetaType.getDomNode() == null)
			localStringMetaType.setDomNode(getDomNode());
		return localStringMetaType.validateType();
	}

	@Override
	public int getType() {
		// The name() test compares the prefixed name as written in the document, so the xsi prefix
		// must appear literally. The same namespace under another prefix is not matched.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return -1;
		String value = node.getText();
		// The comparison ignores case, so "localstringmetatype" gives 0 and "LocalStringType"
		// gives 1. Any other value, or no attribute at all, gives -1.
		if (value.equalsIgnoreCase("LocalStringMetaType")) return 0;
		if (value.equalsIgnoreCase("LocalStringType")) return 1;
		return -1;
	}
}
