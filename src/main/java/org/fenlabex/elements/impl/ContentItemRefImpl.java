/*
 * Wraps one dom4j element as a reference to a content item, with XPath helpers relative to that
 * element and get/set pairs for its id, eid, idref, xpath and href attributes. The XPath helpers
 * wrap matched elements by loading a class named after the element and return null on failure.
 * setDomNode must be called first, since every method dereferences the stored node. Setters edit
 * the shared tree in place.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.ContentItemRef;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ContentItemRefImpl implements ContentItemRef, IDom4jNodeObject
{
	/**
	 * The wrapped node; every query and setter below operates on it directly.
	 */
	private org.dom4j.Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	

	/**
	 * Wraps the first match in org.fenlabex.elements.impl.<name>Impl. Returns null when nothing
	 * matches, when the node has no name, or on any reflection failure. A null path argument
	 * becomes the text null through String.valueOf.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil
				.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String name = node.getName();
		if (name == null) {
			return null;
		}
		IDom4jNodeObject nodeObject = null;
		try {
			// the wrapper class is named after the element
			nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * One failing match makes the whole result null rather than a partial list; no matches give an
	 * empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil
				.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				if (name == null) {
					return null;
				}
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

	/**
	 * Returns the text of the first match, or null when nothing matches.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil
				.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Returns the text of each match in document order, or an empty list when nothing matches.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil
				.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			try {
				String text = oneNode.getText();
				resultList.add(text);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Absolute unique path of the wrapped node within its document.
	 */
	public String getXPath() {
		return this.domNode.getUniquePath();
	}

	/**
	 * Abstract, Comment, DataContent and LogContent get their whole content replaced by one CDATA
	 * node; any other match gets plain text. Throws NodeNotFoundException when the path matches
	 * nothing or the match has no name.
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil
				.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}
		String name = node.getName() == null ? null : node.getName().trim();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper
					.createCDATA((text == null ? null : String.valueOf(text)));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	/**
	 * Serialises the wrapped node and its subtree, or returns null if selecting the current node
	 * finds nothing.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}

	/**
	 * Returns the attribute's text, or null when it is absent; the getters below follow the same
	 * pattern.
	 */
	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public ContentItemRef setIdAttr(String _id) {
		((Element) this.domNode).addAttribute("id", (_id == null ? null
				: String.valueOf(_id)));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public ContentItemRef setEidAttr(String _eid) {
		((Element) this.domNode).addAttribute("eid", (_eid == null ? null
				: String.valueOf(_eid)));
		return this;
	}

	/**
	 * The idref attribute is returned as stored text; nothing here resolves it to the element it
	 * names.
	 */
	public String getIdrefAttr() {
		String xPath = "@idref";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Passing null removes the attribute, per dom4j's addAttribute; otherwise the value replaces
	 * any existing one. Returns this for chaining, like the other setters.
	 */
	public ContentItemRef setIdrefAttr(String _idref) {
		((Element) this.domNode).addAttribute("idref",
				(_idref == null ? null : String.valueOf(_idref)));
		return this;
	}

	/**
	 * The xpath attribute is returned as plain text and is not evaluated against the document.
	 */
	public String getXpathAttr() {
		String xPath = "@xpath";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public ContentItemRef setXpathAttr(String _xpath) {
		((Element) this.domNode).addAttribute("xpath",
				(_xpath == null ? null : String.valueOf(_xpath)));
		return this;
	}

	public String getHrefAttr() {
		String xPath = "@href";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public ContentItemRef setHrefAttr(String _href) {
		((Element) this.domNode).addAttribute("href",
				(_href == null ? null : String.valueOf(_href)));
		return this;
	}
}
