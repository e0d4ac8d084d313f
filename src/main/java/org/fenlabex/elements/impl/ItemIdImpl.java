/*
 * Wraps one dom4j node, held in domNode, and gives path-based read and write access to it and to
 * the nodes below it. Query methods run a caller's path, relative to that node, through
 * StringUtil.replace and XPathBuilder.buildLocalPath. They return either text values or new
 * wrapper objects whose class is found by reflection from each matched node's name. Mutators
 * change the tree in place by setting plain text, a single CDATA section, or content parsed from
 * an XML fragment. setDomNode must be called before the query and mutator methods, since each of
 * them reads domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ItemIdImpl implements org.fenlabex.elements.ItemId, org.fenlabex.IDom4jNodeObject {
	/**
	 * The wrapped node; it is shared with the dom4j tree, so every change made here is visible to
	 * other holders of the same tree.
	 */
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node node) {
		this.domNode = node;
	}

	/**
	 * Resolves the path against domNode and wraps the first match found in document order; null
	 * when nothing matches or the match has no name.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The template holds only the placeholder, and String.valueOf turns a null argument into
		// the text "null" before substitution.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String name = node.getName();
		if (name == null) {
			return null;
		}

		// 使用反射机制得到对应的类
		IDom4jNodeObject nodeObject = null;
		try {
			// The wrapper class is chosen from the matched node's name, so a MetaInfo element
			// yields org.fenlabex.elements.impl.MetaInfoImpl. A node with no such class, an attribute
			// for example, makes this method return null.
			nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}

		return nodeObject;
	}

	/**
	 * The result is all-or-nothing: if any matched node has no name or no matching Impl class, the
	 * whole call returns null rather than a partial list. When no node matches, the result is an
	 * empty list.
	 */
	public java.util.List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		java.util.List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}

		java.util.List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);

			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				if (name != null) {
					nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					nodeObject.setDomNode(node);
					resultList.add(nodeObject);
				} else {
					return null;
				}
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Returns the text of the first matching node, or null when no node matches; an empty element
	 * yields an empty string rather than null.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String text = node.getText();
		return text;
	}

	/**
	 * Collects the text of each match in document order, so a path matching three elements gives a
	 * list of three strings.
	 */
	public java.util.List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		java.util.List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}

		java.util.List resultList = new ArrayList();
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

	/**
	 * Uses dom4j's unique path, which adds position indices where siblings share a name, so the
	 * result can be used to find this exact node again.
	 */
	public String getXPath() {
		return this.domNode.getUniquePath();
	}

	/**
	 * Unlike the getters, a missing target is an error here, and a NodeNotFoundException is thrown
	 * both for no match and for a match with no name.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}

		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();

		// The name is trimmed before comparison. Targets with these four names have all of their
		// content replaced by one CDATA section, which the cast to Element requires to be an
		// element. All other targets get plain text.
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			java.util.List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	/**
	 * Serializes the node that the path "." selects through the path builder, including its own
	 * start and end tags; null if that selection finds nothing.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		return node.asXML();
	}

	/**
	 * Returns the text of the node selected through "", or null when the selection finds nothing.
	 */
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String text = node.getText();
		return text;
	}

	/**
	 * Returns this even when the selection finds nothing and no text is set, so callers can chain
	 * calls without checking.
	 */
	public org.fenlabex.elements.ItemId setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node != null) {
			node.setText(text == null ? null : String.valueOf(text));
		}

		return this;
	}

	/**
	 * Only direct children are checked, so a CDATA section nested deeper in a child element is not
	 * counted. domNode must be an Element for the cast to succeed.
	 */
	public boolean hasCDATA() throws XMLException {
		Element element = (Element) this.domNode;
		java.util.List contents = element.content();
		for (int i = 0; i < contents.size(); i++) {
			Node child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Same serialization as asXML, but the string is passed through StringUtil.removeOutsideTag
	 * before it is returned.
	 */
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * Serializes the node and passes the markup through StringUtil.filterAllTag.
	 */
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * Discards all existing children, including elements, and leaves exactly one CDATA section.
	 */
	public org.fenlabex.elements.ItemId setContentCDATA(String content) {
		java.util.List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		((Element) this.domNode).setContent(contents);

		return this;
	}

	/**
	 * A null input and input that does not parse both raise the same XMLException, and the current
	 * content is left unchanged in both cases.
	 */
	public org.fenlabex.elements.ItemId setContentXML(String domXML) throws XMLException {
		java.util.List contents = new ArrayList();
		Document doc = null;
		Node contentNode = null;

		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		try {
			// The wrapper gives the input a single root, so several top-level elements or bare
			// text still parse. For example, "<a/>x<b/>" becomes "<fragment><a/>x<b/></fragment>"
			// with three children.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		contentNode = doc.getRootElement();
		// All child nodes are copied, so text and comments between the top-level elements
		// are kept. The current content of this node is replaced, not appended to.
		java.util.List elements = ((Element) contentNode).content();
		for (int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}

		((Element) this.domNode).setContent(contents);

		return this;
	}
}
