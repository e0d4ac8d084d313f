/*
 * Wraps a dom4j element whose content is text or mixed XML, and gives XPath-based access plus ways
 * to read and replace that content. All methods act on the domNode set through setDomNode. Content
 * can be read back as plain text, as serialized XML, or through StringUtil filters. It can be
 * replaced with plain text, with a single CDATA section, or with the children of a parsed XML
 * fragment. Each of these setters replaces the existing content rather than appending to it.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.ScheduleTime;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ScheduleTimeImpl implements ScheduleTime, IDom4jNodeObject {

	/**
	 * The element every method reads or edits; it stays null until setDomNode is called.
	 */
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Resolves the first match to "org.fenlabex.elements.impl.<name>Impl" by reflection; a nameless
	 * node or any reflection failure returns null.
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
	 * Returns null for the whole call if any single match has no name or cannot be wrapped; an
	 * empty match gives an empty list.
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

	/**
	 * Collects the text of each match in document order.
	 */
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

	public String getXPath() {

		return domNode.getUniquePath();

	}

	/**
	 * Throws NodeNotFoundException when nothing matches or the match has no name.
	 */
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

		// For these four element names, all children are replaced by one CDATA section; any other
		// match is set with setText.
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
	 * "." selects the wrapped element itself, so this is its own text.
	 */
	public String getText() {
		String xPath = ".";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		return node.getText();

	}

	/**
	 * Returns this so that calls can be chained.
	 */
	public ScheduleTime setText(String _text) {

		String xPath = ".";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node != null) {
			node.setText(_text == null ? null : String.valueOf(_text));
		}


		return this;

	}

	/**
	 * Only direct children are checked, so CDATA nested inside a child element is not seen; an
	 * empty element gives false.
	 */
	public boolean hasCDATA() throws XMLException {

		Element element = (Element)domNode;

		List contents = element.content();

		for(int i = 0;i < contents.size(); i++)
		{
			Node child  = (Node)contents.get(i);

			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}

		}

		return false;

	}

	/**
	 * Serializes the element and hands the whole string to StringUtil.removeOutsideTag; asXML
	 * returns it unchanged.
	 */
	public String getXML() {
		String xPath = ".";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		return StringUtil.removeOutsideTag(node.asXML());

	}

	public String getXMLText() {
		String xPath = ".";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		// The same serialization is passed through StringUtil.filterAllTag.
		return StringUtil.filterAllTag(node.asXML());

	}

	/**
	 * Replaces every existing child, text and elements alike, with one CDATA section holding
	 * content.
	 */
	public ScheduleTime setContentCDATA(String content) {

		List contents = new ArrayList();


		CDATA cdata = DocumentHelper.createCDATA(content);

		contents.add(cdata);

		((Element) domNode).setContent(contents);

		return this;

	}


	public ScheduleTime setContentXML(String domXML) throws XMLException {

		List contents = new ArrayList();

		// A null input fails with the same exception as input that does not parse.
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		Document document = null;

		try {
			// A wrapping root lets input with several top-level elements, or bare text, parse as
			// one document; for example, "<a/><b/>" becomes "<fragment><a/><b/></fragment>".
			String frag = "<fragment>" + domXML + "</fragment>";

			document = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		Node root = document.getRootElement();

		// All children of the parsed fragment are kept: text between them and comments
		// are kept too, and text-only input leaves the node with that text.
		List eles = ((Element) root).content();

		for (int i = 0; i < eles.size(); i++) {
			contents.add(eles.get(i));
		}

		((Element) domNode).setContent(contents);

		return this;

	}
}
