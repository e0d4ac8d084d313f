/*
 * Wraps one dom4j element as a DocumentType object, offering the same XPath lookup, text, CDATA
 * and XML-content operations as DescriptionImpl but no attribute accessors or type helpers. The
 * node stored by setDomNode is the base of every query, so it must be set first. Lookups pass the
 * caller's expression through XPathBuilder.buildLocalPath and select relative to that node. Named
 * matches become wrapper objects found by class name, while the value methods return plain text.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.dom4j.DocumentHelper;

public class DocumentTypeImpl implements org.fenlabex.elements.DocumentType   , IDom4jNodeObject {
	/**
	 * The wrapped element. Every method except the accessors dereferences it, so it must be set
	 * before any of them is called.
	 */
	private org.dom4j.Node domNode;

	public org.dom4j.Node getDomNode() {
		return domNode;
	}

	public void setDomNode(org.dom4j.Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Maps the first match to org.fenlabex.elements.impl.<name>Impl by reflection; a match named
	 * Title, for example, would load TitleImpl. No match, an unnamed match, or a class that is
	 * missing, lacks a no-argument constructor or does not implement IDom4jNodeObject each give
	 * null.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath;

		// A null argument becomes the text "null" through String.valueOf before substitution.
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
			object = (org.fenlabex.IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * The result is all or nothing. One unnamed match or one failed class load returns null
	 * instead of a partial list, and no match gives an empty list.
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
					object = (org.fenlabex.IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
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
	 * Returns the first match's text, which is an attribute's value or the text directly inside an
	 * element, or null when nothing matches.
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
	 * Gathers each match's text in document order. An exception on any node discards the values
	 * already collected and returns null.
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
	 * The dom4j unique path includes position indices where siblings share a name, so it
	 * identifies this exact element.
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
		// A path that selects nothing, or a match without a name, is reported as
		// NodeNotFoundException rather than ignored.
		if (node == null)
			throw new org.fenlabex.NodeNotFoundException();
		String name = node.getName();
		if (name == null)
			throw new org.fenlabex.NodeNotFoundException();
		name = name.trim();
		// Abstract, Comment, DataContent and LogContent elements have all their content replaced
		// by one CDATA section. Every other match takes plain text through setText.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			org.dom4j.CDATA contentNode = DocumentHelper
					.createCDATA((text == null ? null : String.valueOf(text)));
			contents.add(contentNode);
			((org.dom4j.Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	/**
	 * 获得节点的XML片段
	 * 
	 * @return
	 */
	public String asXML() {
		// These whole-node methods select the expression built from "." relative to the wrapped
		// node. When nothing is selected, the getters return null and setText returns this without
		// changes.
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
	public org.fenlabex.elements.DocumentType setText(String text) {
		String xPath;
		xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return this;
		node.setText((text == null ? null : String.valueOf(text)));
		// Returning this allows chained calls on the same wrapper.
		return this;
	}

	/**
	 * 当前节点是否包含一个CDATA的子节点
	 * 
	 * @return
	 */
	public boolean hasCDATA() throws org.fenlabex.XMLException {
		// The wrapped node must be an element for this cast. Type 4 is the DOM code for a CDATA
		// section, and only direct children are inspected.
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
	public org.fenlabex.elements.DocumentType setContentCDATA(String content) {
		// All existing children, text and nested elements alike, are discarded for this single
		// CDATA section, while attributes stay.
		List contents = new ArrayList();
		org.dom4j.CDATA contentNode = DocumentHelper
				.createCDATA((content == null ? null : String.valueOf(content)));
		contents.add(contentNode);
		((org.dom4j.Element) domNode).setContent(contents);
		return this;
	}

	/**
	 * 设置节点内容为XML片段中的所有节点
	 * 
	 * @param domXML
	 * @throws XMLException
	 */
	public org.fenlabex.elements.DocumentType setContentXML(String domXML)
			throws org.fenlabex.XMLException {
		List contents = new ArrayList();
		if (domXML == null)
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		org.dom4j.Document doc = null;
		try {
			// The synthetic root allows several sibling elements, so "<a/><b/>" yields two
			// children. Text outside elements is copied too, and a null or malformed string raises
			// the same XMLException.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = org.dom4j.DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}
		// Only the children of the wrapper root are copied, so the fragment element itself never
		// enters the document.
		org.dom4j.Node contentNode = doc.getRootElement();
		List elements = ((org.dom4j.Element) contentNode).content();
		for (int i = 0; i < elements.size(); i++)
			contents.add(elements.get(i));
		((org.dom4j.Element) domNode).setContent(contents);
		return this;
	}
}
