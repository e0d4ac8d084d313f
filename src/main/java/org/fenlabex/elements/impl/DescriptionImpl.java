/*
 * Wraps one dom4j element as a Description object, reading and writing its text, CDATA content,
 * child XML and its lang, kind, id and eid attributes. Most methods dereference the node stored by
 * setDomNode, so it must be set before they are called. Most lookups pass their expression through
 * XPathBuilder.buildLocalPath and select relative to that node. Named matches become wrapper
 * objects by loading a class named after the element, so the results depend on which Impl classes
 * exist in this package. Two datatype views share the same node and are bound to it lazily, and
 * getType reads the xsi:type attribute to say which one applies.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.dom4j.DocumentHelper;

public class DescriptionImpl implements org.fenlabex.elements.Description   , IDom4jNodeObject {
	/**
	 * The wrapped element. It is null until setDomNode is called, and calling a method that
	 * dereferences it before then throws NullPointerException.
	 */
	private org.dom4j.Node domNode;

	public org.dom4j.Node getDomNode() {
		return domNode;
	}

	public void setDomNode(org.dom4j.Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Views of the same element under the two derived string types. Each view takes this wrapper's
	 * node only on first use, while its own node is still null, so a later setDomNode on this
	 * object does not move an already bound view to the new node.
	 */
	org.fenlabex.datatypes.impl.LocalStringTypeImpl localStringType  = new org.fenlabex.datatypes.impl.LocalStringTypeImpl();; 
	org.fenlabex.datatypes.impl.LocalStringMetaTypeImpl localStringMetaType  = new org.fenlabex.datatypes.impl.LocalStringMetaTypeImpl();;

	public org.fenlabex.datatypes.LocalStringType getLocalStringType() {
		if (localStringType.getDomNode() == null) localStringType.setDomNode(this.getDomNode());
		return localStringType;
	}

	public org.fenlabex.datatypes.LocalStringMetaType getLocalStringMetaType() {
		if (localStringMetaType.getDomNode() == null) localStringMetaType.setDomNode(this.getDomNode());
		return localStringMetaType;
	}

	/**
	 * Returns null when nothing matches or when the match has no name, as dom4j gives for text
	 * nodes. Otherwise the reflective lookup below decides the result.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath;

		// A null argument becomes the text "null" through String.valueOf before it is substituted
		// into the one-placeholder template.
		xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		org.fenlabex.IDom4jNodeObject object = null;
		try {
			// The wrapper class is found by name, so an element named Description maps to
			// org.fenlabex.elements.impl.DescriptionImpl. A missing class, a class that is not an
			// IDom4jNodeObject, or any other failure gives null.
			object = (org.fenlabex.IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl")
					.newInstance();
			// The wrapper is bound to the matched node itself, so changes made through it alter
			// this same document tree.
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Wraps each match in document order, and the result is all or nothing. A single unnamed
	 * match, or one whose class cannot be loaded or instantiated, makes the whole call return null
	 * rather than a partial list. No match gives an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath;

		xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			org.dom4j.Node node = (org.dom4j.Node) nodes.get(i);
			org.fenlabex.IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				if (name != null) {
					object = (org.fenlabex.IDom4jNodeObject) Class
							.forName(
									"org.fenlabex.elements.impl." + name
											+ "Impl").newInstance();
					object.setDomNode(node);
					resultList.add(object);
				} else
					return null;
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Returns the text of the first match, or null when nothing matches. For an attribute this is
	 * its value; for an element it is the text directly inside it.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath;

		xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Collects the text of each match in document order, and no match gives an empty list. Any
	 * exception while reading a node's text discards the values already collected and returns
	 * null.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath;

		xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			org.dom4j.Node oneNode = (org.dom4j.Node) nodes.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * dom4j builds this path from the document root and adds position indices where siblings share
	 * a name, so it points at exactly this element.
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * 通过XPATH表达式为基本数据元素赋值 ，要注意参数的类型
	 * 
	 * @param nodeXPath
	 * @param text
	 * @throws XMLException
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws org.fenlabex.XMLException {
		String xPath;

		xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		// Unlike the getters, a path that selects nothing is an error here rather than a null
		// result.
		if (node == null)
			throw new org.fenlabex.NodeNotFoundException();
		String name = node.getName();
		if (name == null)
			throw new org.fenlabex.NodeNotFoundException();
		name = name.trim();
		// These four element names have their whole content replaced by a single CDATA section
		// holding the text. This branch casts the match to an element.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			org.dom4j.CDATA contentNode = DocumentHelper
					.createCDATA((text == null ? null : String
							.valueOf(text)));
			contents.add(contentNode);
			((org.dom4j.Element) node).setContent(contents);
		} else {
			// Any other match, element or attribute, takes the text directly.
			node.setText(text);
		}
	}

	/**
	 * 获得节点的XML片段
	 * 
	 * @return
	 */
	public String asXML() {
		// asXML, getText, setText, getXML and getXMLText each select the expression built from "."
		// relative to the wrapped node. When that selects nothing, the getters return null and
		// setText returns this without changes.
		String xPath;
		xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String value = node.asXML();
		return value;
	}

	/**
	 * 返回当前节点包含的文本．注意，这里的文本内容也可以出自CDATA
	 * 
	 * @return
	 */
	public String getText() {
		String xPath;
		xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * 修改当前节点包含的文本
	 * 
	 * @param text
	 */
	public org.fenlabex.elements.Description setText(String text) {
		String xPath;
		xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return this;
		node.setText((text == null ? null : String.valueOf(text)));
		// Returning this lets calls be chained, for example setText(...).setLangAttr(...).
		return this;
	}

	/**
	 * 当前节点是否包含一个CDATA的子节点
	 * 
	 * @return
	 */
	public boolean hasCDATA() throws org.fenlabex.XMLException {
		// The cast requires the wrapped node to be an element. Node type 4 is the DOM code for a
		// CDATA section, and only direct children are checked, so a CDATA section nested deeper
		// does not count.
		org.dom4j.Element node = (org.dom4j.Element) domNode;
		List contents = node.content();
		for (int i = 0; i < contents.size(); i++) {
			org.dom4j.Node child = (org.dom4j.Node) contents.get(i);
			if (child.getNodeType() == 4)
				return true;
		}
		return false;
	}

	/**
	 * 获得节点的内容， 不包含其CDATA外的标签，比如<Xxx>AAA</Xxx>只反回AAA
	 * 
	 * @return
	 */
	public String getXML() {
		String xPath;
		xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String value = node.asXML();
		value = org.fenlabex.StringUtil.removeOutsideTag(value);
		return value;
	}

	/**
	 * 获得不包含标签的文本内容
	 * 
	 * @return
	 */
	public String getXMLText() {
		String xPath;
		xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String value = node.asXML();
		value = org.fenlabex.StringUtil.filterAllTag(value);
		return value;
	}

	/**
	 * 设置节点内容为一个CDATA子节点
	 * 
	 * @param content
	 */
	public org.fenlabex.elements.Description setContentCDATA(String content) {
		// Every existing child of the element, including text and nested elements, is dropped and
		// replaced by this one CDATA section. Attributes are not part of the content list, so they
		// stay.
		List contents = new ArrayList();
		org.dom4j.CDATA contentNode = DocumentHelper
				.createCDATA((content == null ? null : String.valueOf(content)));
		contents.add(contentNode);
		((org.dom4j.Element) domNode).setContent(contents);
		return this;
	}

	/**
	 * 设置节点内容为XML片段中的元素和文本
	 * 
	 * @param domXML
	 * @throws XMLException
	 */
	public org.fenlabex.elements.Description setContentXML(String domXML)
			throws org.fenlabex.XMLException {
		List contents = new ArrayList();
		if (domXML == null)
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		org.dom4j.Document doc = null;
		try {
			// Wrapping lets a fragment with several top-level elements parse, so "<a/><b/>"
			// becomes two children. All nodes are copied, so loose text between them is
			// kept.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = org.dom4j.DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}
		// The children of the wrapper root, not the root itself, become the new content, so the
		// fragment element never appears in the result.
		org.dom4j.Node contentNode = doc.getRootElement();
		List elements = ((org.dom4j.Element) contentNode).content();
		for (int i = 0; i < elements.size(); i++)
			contents.add(elements.get(i));
		((org.dom4j.Element) domNode).setContent(contents);
		return this;
	}

	public String getLangAttr() {
		String xPath;
		// Reads xml:lang through buildLocalPath, while setLangAttr selects the raw "@xml:lang"
		// without it.
		xPath = "@xml:lang";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public org.fenlabex.elements.Description setLangAttr(String lang) {
		// Updates the value in place when the attribute exists and adds it otherwise.
		org.dom4j.Node node = domNode.selectSingleNode("@xml:lang");
		if (node == null)
			((org.dom4j.Element) domNode).addAttribute("xml:lang",
					(lang == null ? null : String.valueOf(lang)));
		else
			node.setText((lang == null ? null : String.valueOf(lang)));
		return this;
	}

	public String getKindAttr() {
		String xPath;
		xPath = "@kind";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * dom4j addAttribute replaces any existing attribute of the same name, so no lookup is needed
	 * here, unlike setLangAttr.
	 */
	public org.fenlabex.elements.Description setKindAttr(String kind) {
		((org.dom4j.Element) domNode).addAttribute("kind",
				(kind == null ? null : String.valueOf(kind)));
		return this;
	}

	public String getIdAttr() {
		String xPath;
		xPath = "@id";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public org.fenlabex.elements.Description setIdAttr(String id) {
		((org.dom4j.Element) domNode).addAttribute("id", (id == null ? null
				: String.valueOf(id)));
		return this;
	}

	public String getEidAttr() {
		String xPath;
		xPath = "@eid";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public org.fenlabex.elements.Description setEidAttr(String eid) {
		((org.dom4j.Element) domNode).addAttribute("eid", (eid == null ? null
				: String.valueOf(eid)));
		return this;
	}

	/**
	 * Validation always goes through the LocalStringType view, whatever getType returns, and binds
	 * that view to this node first if it has none.
	 */
	public boolean validateType() {
		if (localStringType.getDomNode() == null) localStringType.setDomNode(this.getDomNode());
		return localStringType.validateType();
	}

	/**
	 * 获得派生类型
	 * 
	 * @return -1 未知派生类型
	 * 0	LocalStringType
	 * 1	LocalStringMetaType
	 */
	public int getType() {
		// The predicate matches the attribute by its literal prefixed name xsi:type, not by
		// namespace. The value is compared case-insensitively, so xsi:type="localstringmetatype"
		// gives 1, while "ns:LocalStringType" or "Other" gives -1.
		String xPath = "@*[name()='xsi:type']";
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return -1;
		String value = node.getText();
		if (value.equalsIgnoreCase("LocalStringType")) return 0;
		if (value.equalsIgnoreCase("LocalStringMetaType")) return 1;
		return -1;
	}
}
