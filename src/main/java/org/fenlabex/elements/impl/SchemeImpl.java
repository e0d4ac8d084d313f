/*
 * Wraps a dom4j element carrying alias and uri attributes, and gives XPath-based access to its
 * subtree. Every method works on the domNode supplied by setDomNode. The generic helpers pass the
 * caller's path through XPathBuilder.buildLocalPath, then return text or wrap the matches by
 * reflection. The attribute getters read their value through an XPath. The attribute setters write
 * straight onto the element and return this so calls can chain.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Scheme;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SchemeImpl implements Scheme, IDom4jNodeObject {

	/**
	 * The element every method reads or edits; it is null until setDomNode is called.
	 */
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Wraps the first match in the class "org.fenlabex.elements.impl.<name>Impl", found from the
	 * node's name. A nameless node such as text, or any failure to load, create or cast that
	 * class, returns null.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		String name = node.getName();

		if (name == null) {
			return null;
		}

		IDom4jNodeObject iDom4jNodeObject = null;

		try {
			iDom4jNodeObject = (IDom4jNodeObject) Class
					.forName("org.fenlabex.elements.impl." + name + "Impl")
					.newInstance();

			iDom4jNodeObject.setDomNode(node);
			return iDom4jNodeObject;
		} catch (Exception ex) {
			return null;
		}

	}

	/**
	 * Any single match that cannot be wrapped makes the whole call return null.
	 */
	public List getNodesByXPath(String nodeXPath) {

		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(xPath);

		if (nodes == null) {
			return null;
		}

		List resultList = new ArrayList();

		for (int i = 0; i < nodes.size(); i++) {

			Node node = (Node) nodes.get(i);

			IDom4jNodeObject iDom4jNodeObject = null;

			try {
				String name = node.getName();

				if (name == null) {
					return null;
				}

				iDom4jNodeObject = (IDom4jNodeObject) Class
						.forName("org.fenlabex.elements.impl." + name + "Impl")
						.newInstance();

				iDom4jNodeObject.setDomNode(node);
				resultList.add(iDom4jNodeObject);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;

	}
	/**
	 * Returns the first match's text, or null when nothing matches.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}


		String value = node.getText();


		return value;

	}
	public List getValuesByXPath(String nodeXPath) {

		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(xPath);

		if (nodes == null) {
			return null;
		}

		List resultList = new ArrayList();

		for (int i = 0; i < nodes.size(); i++) {

			Node node = (Node) nodes.get(i);

			try {
				resultList.add(node.getText());
			} catch (Exception ex) {
				return null;
			}
		}

		return resultList;

	}

	/**
	 * Absolute dom4j path to this element, with positions where siblings share a name.
	 */
	public String getXPath() {

		return domNode.getUniquePath();

	}

	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}

		String name = node.getName();

		if (name == null) {
			throw new NodeNotFoundException();
		}

		name = name.trim();

		// Only these four names get their content replaced by one CDATA section; every other
		// match, attributes included, gets plain setText.
		if ((name.equals("Abstract")) || (name.equals("Comment"))
				|| (name.equals("DataContent")) || (name.equals("LogContent"))) {
			List contents = new ArrayList();
			CDATA cdata = DocumentHelper.createCDATA(text);
			contents.add(cdata);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}

	}

	public String asXML() {
		String xPath = ".";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		return node.asXML();

	}



	/**
	 * Returns null when the element has no alias attribute.
	 */
	public String getAliasAttr() {
		String xPath = "@alias";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		return node.getText();
	}

	/**
	 * A null value removes the alias attribute, since dom4j's addAttribute drops an attribute when
	 * given null.
	 */
	public Scheme setAliasAttr(String _alias) {

		((Element) domNode).addAttribute("alias", _alias == null ? null : String.valueOf(_alias));

		return this;
	}

	public String getUriAttr() {
		String xPath = "@uri";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		return node.getText();
	}

	/**
	 * As with alias, null removes the uri attribute.
	 */
	public Scheme setUriAttr(String _uri) {

		((Element) domNode).addAttribute("uri", _uri == null ? null : String.valueOf(_uri));

		return this;
	}
}
