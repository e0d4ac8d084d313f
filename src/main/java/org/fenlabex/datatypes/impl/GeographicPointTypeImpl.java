/*
 * Wraps one dom4j element carrying a geographic point, giving read and write access to its
 * longitude, latitude and altitude attributes and XPath lookups beneath it. Every method reads the
 * domNode field set through setDomNode, which must come before any other call. Coordinates stay
 * strings, exactly as they appear in the XML, and no number parsing or range check is done here.
 * Lookup results that are elements are wrapped in an instance of
 * org.fenlabex.elements.impl.<name>Impl created by reflection.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.GeographicPointType;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.XPath;

public class GeographicPointTypeImpl implements GeographicPointType,
		IDom4jNodeObject {
	/**
	 * The setters cast it to Element, so it must be an element node.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Returns the attribute text unparsed, or null if the element lacks it.
	 */
	public String getLongitudeAttr() {
		XPath p = null;
		String xPath = "@longitude";
		XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		Node node = p.selectSingleNode(domNode);
		if (node == null)
			return null;
		String result = node.getText();
		return result;
	}

	/**
	 * Giving null deletes the longitude attribute, since dom4j's addAttribute removes an attribute
	 * for a null value; otherwise the value replaces any existing one.
	 */
	public GeographicPointType setLongitudeAttr(String _longitude) {
		((Element) domNode).addAttribute("longitude",
				_longitude == null ? null : String.valueOf(_longitude));
		return this;
	}

	public String getLatitudeAttr() {
		XPath p = null;
		String xPath = "@latitude";
		XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		Node node = p.selectSingleNode(domNode);
		if (node == null)
			return null;
		String result = node.getText();
		return result;
	}

	public GeographicPointType setLatitudeAttr(String _latitude) {
		((Element) domNode).addAttribute("latitude", _latitude == null ? null
				: String.valueOf(_latitude));
		return this;
	}

	public String getAltitudeAttr() {
		XPath p = null;
		String xPath = "@altitude";
		XPathBuilder.buildLocalPath(xPath);
		p = domNode.createXPath(xPath);
		Node node = p.selectSingleNode(domNode);
		if (node == null)
			return null;
		String result = node.getText();
		return result;
	}

	public GeographicPointType setAltitudeAttr(String _altitude) {
		((Element) domNode).addAttribute("altitude", _altitude == null ? null
				: String.valueOf(_altitude));
		return this;
	}

	/**
	 * A null expression becomes the path text null; no match, an unnamed node or any reflection
	 * failure gives null.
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
		String typeName = node.getName();
		if (typeName == null)
			return null;
		IDom4jNodeObject elementImpl = null;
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
	 * One failing match, through a null name or a class that cannot be loaded or cast, makes the
	 * whole result null rather than a partial list.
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
	 * Unlike getNodeByXPath, this returns the raw text of the first match without wrapping it, so
	 * it also suits attribute paths.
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
	 * Serialises the selected node, with its attributes, to an XML string; null only if the path
	 * selects nothing.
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
}
