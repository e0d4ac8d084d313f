/*
 * Wraps one dom4j node that holds a FullName element and reads or changes it through XPath
 * strings, attribute accessors and content setters. Each XPath call first goes through
 * StringUtil.replace and XPathBuilder.buildLocalPath, then dom4j's selectSingleNode or selectNodes
 * runs on domNode. Matches come back as text or as new wrapper objects built by reflection from
 * the element name. setDomNode must be called before any other method, because every method reads
 * domNode. The two type helpers share the same node, and getType reads xsi:type to say which
 * helper applies.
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
import org.fenlabex.datatypes.NameComponentType;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.datatypes.impl.NameComponentTypeImpl;
import org.fenlabex.elements.FullName;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class FullNameImpl implements FullName, IDom4jNodeObject {

	/**
	 * The wrapped node, used by every method. While it is null, any call other than setDomNode
	 * ends in a NullPointerException.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * The helpers start with no node. getNameComponentType, getLocalStringType and validateType
	 * bind them to domNode only while their own node is null. A later setDomNode therefore does
	 * not move a helper that is already bound.
	 */
	NameComponentTypeImpl nameComponentType = new NameComponentTypeImpl();
	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();

	public NameComponentType getNameComponentType() {
		if (nameComponentType.getDomNode() == null) {
			nameComponentType.setDomNode(getDomNode());
		}
		return nameComponentType;
	}

	public LocalStringType getLocalStringType() {
		if (localStringType.getDomNode() == null) {
			localStringType.setDomNode(getDomNode());
		}
		return localStringType;
	}

	/**
	 * Returns only the first match, wrapped. Returns null when nothing matches or when the match
	 * has no name.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		/* get and locate the Node's rute */
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,
				"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String name = node.getName();
			if (name == null)
				return null;
			else {
				/* map the class according to the element's name */
				IDom4jNodeObject nodeObject = null;
				try {
					// The wrapper class comes from the element's name, for example an element
					// named FullName gives org.fenlabex.elements.impl.FullNameImpl. That class needs a
					// public no-argument constructor. Any failure to load, cast or create it
					// returns null.
					nodeObject = (IDom4jNodeObject) Class
							.forName("org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
					nodeObject.setDomNode(node);
					return nodeObject;
				} catch (Exception ex) {
					return null;
				}
			}
		}
	}

	/**
	 * Every match is wrapped the same way as in getNodeByXPath. If any one node has no name or its
	 * class cannot be made, the whole list is dropped and null is returned. When nothing matches,
	 * the result is an empty list, not null.
	 */
	public List getNodesByXPath(String nodeXPath) {
		/* get and locate the Node's rute */
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,
				"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the NodeList */
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		else {
			List resultList = new ArrayList();
			for (int i = 0; i < nodeList.size(); i++) {
				Node node = (Node) nodeList.get(i);
				IDom4jNodeObject nodeObject = null;
				try {
					String name = node.getName();
					if (name == null)
						return null;
					nodeObject = (IDom4jNodeObject) Class
							.forName("org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
					nodeObject.setDomNode(node);
					resultList.add(nodeObject);
				} catch (Exception ex) {
					return null;
				}
			}
			return resultList;
		}
	}

	public String getValueByXPath(String nodeXPath) {
		/* get and locate the Node's rute */
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,
				"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String value;
			value = node.getText();
			return value;
		}
	}

	/**
	 * Collects each match's text in the order dom4j returns the matches. A failure on any node
	 * returns null instead of a partial list.
	 */
	public List getValuesByXPath(String nodeXPath) {
		/* get and locate the Node's rute */
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,
				"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the NodeList */
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		else {
			List resultList = new ArrayList();
			for (int i = 0; i < nodeList.size(); i++) {
				Node oneNode = (Node) nodeList.get(i);
				try {

					resultList.add(oneNode.getText());
				} catch (Exception ex) {
					return null;
				}
			}
			return resultList;
		}
	}

	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * Unlike the getters, a missing or nameless target throws NodeNotFoundException instead of
	 * returning null.
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		/* get and locate the Node's rute */
		String xPath = "${nodeXPath}", localPath;
		xPath = StringUtil.replace(xPath,
				"${nodeXPath}", String.valueOf(nodeXPath));
		localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if (name == null)
			throw new NodeNotFoundException();
		// The name is trimmed before the checks, so only names that equal one of the four listed
		// names exactly take the CDATA path.
		name = name.trim();
		// For these four element names, all existing children are replaced by one CDATA section,
		// so setValueByXPath("Comment", "a<b") stores a<b as raw CDATA. Every other node gets
		// plain setText. The cast to Element assumes the match is an element.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null
					: String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	public String asXML() {
		/* get and locate the Node's rute */
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			return node.asXML();
		}

	}

	public String getText() {
		/* get and locate the Node's rute */
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String value;
			value = node.getText();
			return value;
		}
	}

	public FullName setText(String _text) {
		/* get and locate the Node's rute */
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node != null) {
			node.setText(_text == null ? null : String.valueOf(_text));
		}
		return this;
	}

	/**
	 * Looks only at direct children, so a CDATA section nested in a child element does not count.
	 * The cast fails if domNode is not an Element.
	 */
	public boolean hasCDATA() throws XMLException {
		Element element = (Element) domNode;
		List contents = element.content();
		for (int i = 0; i < contents.size(); i++) {
			Node child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}

	/**
	 * Serializes the node the local "." path selects and passes that string to
	 * StringUtil.removeOutsideTag.
	 */
	public String getXML() {
		/* get and locate the Node's rute */
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);

		if (node == null)
			return null;
		else
			return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * Same lookup as getXML, but the serialized string goes through StringUtil.filterAllTag.
	 */
	public String getXMLText() {
		/* get and locate the Node's rute */
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);

		if (node == null)
			return null;
		else
			return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * Replaces every child node, including elements and text, with a single CDATA section.
	 * Attributes are left as they are.
	 */
	public FullName setContentCDATA(String content) {
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null
				: String.valueOf(content));
		contents.add(contentNode);
		((Element) domNode).setContent(contents);
		return this;
	}

	/**
	 * Null input is rejected with the same XMLException that a parse failure gives.
	 */
	public FullName setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document aDoc = null;
		Node contentNode;
		try {
			// A single wrapping root lets several top-level elements parse together. All child
			// nodes survive, so in "x<a/>y" the text x and y is kept.
			String frag = "<fragment>" + domXML + "</fragment>";
			aDoc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// The wrapper root is dropped and its children become the whole new content of domNode, so
		// any earlier children are lost.
		contentNode = aDoc.getRootElement();
		List eles = ((Element) contentNode).content();
		for (int i = 0; i < eles.size(); i++) {
			contents.add(eles.get(i));
		}
		((Element) domNode).setContent(contents);
		return this;
	}

	public String getLangAttr() {
		/* get and locate the Node's rute */
		String xPath = "@xml:lang";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String value;
			value = node.getText();
			return value;
		}
	}

	public FullName setLangAttr(String _lang) {
		Node node = domNode.selectSingleNode("@xml:lang");
		if (node == null) {
			((Element) domNode).addAttribute("xml:lang",_lang == null ? null : String.valueOf(_lang));
		} else {
			node.setText(_lang == null ? null : String.valueOf(_lang));
		}
		return this;
	}

	public String getInitialAttr() {
		/* get and locate the Node's rute */
		String xPath = "@initial";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String value;
			value = node.getText();
			return value;
		}
	}

	/**
	 * addAttribute sets the value, replacing any earlier value of initial.
	 */
	public FullName setInitialAttr(String _initial) {
		((Element) domNode).addAttribute("initial",_initial == null ? null : String.valueOf(_initial));
		return this;
	}

	public String getAbbrevAttr() {
		/* get and locate the Node's rute */
		String xPath = "@abbrev";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String value;
			value = node.getText();
			return value;
		}
	}

	public FullName setAbbrevAttr(String _abbrev) {
		((Element) domNode).addAttribute("abbrev",_abbrev == null ? null : String.valueOf(_abbrev));
		return this;
	}

	/**
	 * Checks only against NameComponentType, even when getType would report LocalStringType. The
	 * result is whatever that helper's validateType returns.
	 */
	public boolean validateType() {
		if (nameComponentType.getDomNode() == null) {
			nameComponentType.setDomNode(getDomNode());
		}
		if (nameComponentType.validateType())
			return true;

		return false;
	}

	/**
	 * Maps the xsi:type name to an index, ignoring case. For example, "namecomponenttype" gives 0
	 * and "LocalStringType" gives 1. A missing attribute or any other name gives -1.
	 */
	public int getType() {
		/* 首先取得节点里的xsi:type属性 */
		String typePath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(typePath);

		/* 不存在该属性,不需要进行类型禁定 */
		if (node == null)
			return -1;

		/* 存在该属性,找出类型名称 */
		else {
			String typeName = node.getText();
			if (typeName.equalsIgnoreCase("NameComponentType"))
				return 0;
			else if (typeName.equalsIgnoreCase("LocalStringType"))
				return 1;
			else
				return -1;

		}

	}

}
