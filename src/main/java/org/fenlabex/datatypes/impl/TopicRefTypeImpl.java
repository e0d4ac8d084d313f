/*
 * Wraps a dom4j node for a topic reference whose value is its own text content. getText and
 * setText go through the node selected by the path ., which is the node itself, and the XPath
 * helpers look up other nodes relative to it. A selected element is wrapped by loading an
 * org.fenlabex.elements.impl class named after the element plus Impl. The node field must be set
 * before any other call.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.TopicRefType;
import org.dom4j.Node;

public class TopicRefTypeImpl implements TopicRefType, IDom4jNodeObject {

	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * 根据XPath取任意单个节点.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = StringUtil.replace("${nodeXPath}", "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node) {
			return null;
		}
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject nodeObject = null;
		try {
			// The class is found by node name, so an element with no matching Impl class, or one
			// that fails to instantiate or cast, comes back as null.
			nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
		} catch (Exception e) {
			return null;
		}
		return nodeObject;
	}

	/**
	 * 根据XPath列出任意多个节点.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = StringUtil.replace("${nodeXPath}", "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// One node that cannot be wrapped makes the whole call return null rather than a shorter
		// list.
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		Node oneNode;
		IDom4jNodeObject nodeObject;
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			oneNode = (Node) nodeList.get(i);
			try {
				String name = oneNode.getName();
				if (name != null) {
					nodeObject = (IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
					nodeObject.setDomNode(oneNode);
					resultList.add(nodeObject);
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 根据XPath取任意单个节点值.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = StringUtil.replace("${nodeXPath}", "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * 当前节点的完整XML.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node) {
			return null;
		}
		return node.asXML();
	}

	/**
	 * 文本内容
	 */
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// For an element, dom4j's getText returns only its direct text, not the text of nested
		// elements.
		Node node = domNode.selectSingleNode(localPath);
		if (null == node) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * 文本内容
	 */
	public TopicRefType setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node != null) {
			// If the node cannot be selected, nothing is written, but this is still returned for
			// chaining.
			node.setText(text == null ? null : String.valueOf(text));
		}
		return this;
	}

}
