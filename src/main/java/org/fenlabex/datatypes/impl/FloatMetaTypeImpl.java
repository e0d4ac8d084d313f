/*
 * Wraps one dom4j node holding a float-typed element, reading and writing its id and eid
 * attributes and its text, and turning XPath matches beneath it into wrapper objects. Every method
 * works through the single domNode field, so setDomNode must be called first, or each call fails
 * with a NullPointerException. The path-based lookups put the caller's expression through
 * XPathBuilder.buildLocalPath and evaluate it with domNode as context. A matched element is
 * wrapped by loading a class in org.fenlabex.elements.impl named after it and handing it the node.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.FloatMetaType;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.XPath;

public class FloatMetaTypeImpl implements FloatMetaType, IDom4jNodeObject {
	/**
	 * The setters cast this to Element, so it must be an element node for them to work.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	public String getIdAttr() {
		XPath p = null;
		String xPath = "@id";
		XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		Node node = p.selectSingleNode(domNode);
		if (node == null)
			return null;
		String result = node.getText();
		return result;
	}

	/**
	 * A null argument removes the attribute, as dom4j's addAttribute does for a null value;
	 * returning this lets setters be chained.
	 */
	public FloatMetaType setIdAttr(String _id) {
		((Element) domNode).addAttribute("id", _id == null ? null : String
				.valueOf(_id));
		return this;
	}

	public String getEidAttr() {
		XPath p = null;
		String xPath = "@eid";
		XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		Node node = p.selectSingleNode(domNode);
		if (node == null)
			return null;
		String result = node.getText();
		return result;
	}

	public FloatMetaType setEidAttr(String _eid) {
		((Element) domNode).addAttribute("eid", _eid == null ? null : String
				.valueOf(_eid));
		return this;
	}

	/**
	 * Only the first match is wrapped; a null argument turns into the literal path null through
	 * String.valueOf.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		XPath p = null;

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		Node node = p.selectSingleNode(domNode);
		if (node == null)
			return null;
		// Unnamed nodes, such as text nodes, have a null name in dom4j and so yield null here.
		String typeName = node.getName();
		if (typeName == null)
			return null;
		IDom4jNodeObject elementImpl = null;
		// Any reflection failure, such as no class of that name or one not implementing
		// IDom4jNodeObject, ends in null. For an element named Headline the class tried is
		// org.fenlabex.elements.impl.HeadlineImpl.
		try {
			// the wrapper class is looked up by the element's name
			elementImpl = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + typeName + "Impl")
					.newInstance();
			elementImpl.setDomNode(node);
		} catch (Exception e) {
			return null;
		}
		return elementImpl;
	}

	/**
	 * Any single match that has no name or whose class cannot be loaded makes the whole call
	 * return null, dropping wrappers already built; no matches gives an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		XPath p = null;

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		List nodeList = p.selectNodes(domNode);
		if (nodeList == null)
			return null;
		List resultlist = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject elementImpl = null;
			try {
				String typeName = node.getName();
				if (typeName == null)
					return null;
				elementImpl = (IDom4jNodeObject) Class.forName(
						"org.fenlabex.elements.impl." + typeName + "Impl")
						.newInstance();
				elementImpl.setDomNode(node);
				resultlist.add(elementImpl);
			} catch (Exception e) {
				return null;
			}
		}
		return resultlist;
	}

	/**
	 * Gives the text of the first match, whether element or attribute, or null when nothing
	 * matches.
	 */
	public String getValueByXPath(String nodeXPath) {
		XPath p = null;

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		Node node = p.selectSingleNode(domNode);
		if (node == null)
			return null;
		String result = node.getText();
		return result;
	}

	/**
	 * Serialises the selected node, with its attributes and children, to an XML string.
	 */
	public String asXML() {
		XPath p = null;
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		Node node = p.selectSingleNode(domNode);
		if (node == null)
			return null;
		String result = node.asXML();
		return result;
	}

	public String getText() {
		XPath p = null;
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		Node node = p.selectSingleNode(domNode);
		if (node == null)
			return null;
		String result = node.getText();
		return result;
	}

	/**
	 * When the path selects no node nothing changes, and this is still returned.
	 */
	public FloatMetaType setText(String _text) {
		XPath p = null;
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		Node node = p.selectSingleNode(domNode);
		if (node != null)
			node.setText(_text == null ? null : String.valueOf(_text));
		return this;
	}

	/**
	 * Null text fails validation; the regex check runs only when both the pattern and the value
	 * are non-empty.
	 */
	public boolean validateType() {
		String value = getText();
		if (value == null)
			return false;
		String pattern = "";
		boolean result;
		if (!pattern.equals("") && !value.equals(""))
			result = Pattern.matches(pattern, value);
		else
			result = true;
		return result;
	}

}
