/*
 * Wraps a dom4j element that holds SceneRange children and gives typed and XPath-based access to
 * it. Every read and write goes through the one domNode given to setDomNode, so that call must
 * come first. The generic XPath helpers put the caller's path through XPathBuilder.buildLocalPath,
 * then return text or wrap the matches in *Impl classes chosen by element name. The SceneRange
 * helpers select children by name() and wrap them in SceneRangeImpl over the same live nodes, so
 * edits made through those wrappers change this tree.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.SceneRange;
import org.fenlabex.elements.SceneRanges;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SceneRangesImpl implements SceneRanges, IDom4jNodeObject {

	/**
	 * The element this wrapper reads and edits; it is null until setDomNode is called.
	 */
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Wraps the first match in the class "org.fenlabex.elements.impl.<name>Impl" found by reflection,
	 * so a match named "SceneRange" becomes a SceneRangeImpl. Nodes without a name, such as text,
	 * and any failure to load, create or cast the class all give null.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The template is only the placeholder, so after replacement xPath is the caller's string;
		// a null argument becomes the text "null" through String.valueOf.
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
	 * Wraps each match in document order, the same way getNodeByXPath does, but returns null for
	 * the whole call as soon as one match has no name or cannot be wrapped.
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
	 * No match gives an empty list, not null.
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

	/**
	 * dom4j builds an absolute path with a position where siblings share a name, e.g.
	 * "/SceneRanges/SceneRange[2]" for the second SceneRange.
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

		// These four names get their whole content replaced by one CDATA section, so markup
		// characters in the text stay literal; any other match, attributes included, gets plain
		// setText.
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
		// "." selects domNode itself, so this serializes the wrapped element with its tags and
		// children.
		String xPath = ".";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		return node.asXML();

	}



	public String getIdAttr() {
		String xPath = "@id";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		return node.getText();
	}

	/**
	 * A null value removes the id attribute, because dom4j's addAttribute drops an attribute when
	 * given null.
	 */
	public SceneRanges setIdAttr(String _id) {

		((Element) domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));

		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		return node.getText();
	}

	public SceneRanges setEidAttr(String _eid) {

		((Element) domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));

		return this;
	}

	/**
	 * Detaches only the first SceneRange child, and does nothing when there is none.
	 */
	public void removeSceneRange() {

		String xPath = "*[name()=\'SceneRange\']";

		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node != null) {
			node.detach();
		}

	}

	public SceneRange getSceneRange(int index) {

		// XPath positions start at 1, so index 0 gives "[0+1]", which is the first SceneRange; a
		// negative or too-large index matches nothing and returns null.
		String xPath = "*[name()=\'SceneRange\'][${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null) {
			return null;
		}

		IDom4jNodeObject iDom4jNodeObject = new SceneRangeImpl();
		iDom4jNodeObject.setDomNode(node);
		return (SceneRange) iDom4jNodeObject;
	}

	/**
	 * The wrappers share the live child elements; an element with no SceneRange children gives an
	 * empty list.
	 */
	public List getSceneRangeList() {

		String xPath = "*[name()=\'SceneRange\']";

		XPathBuilder.buildLocalPath(xPath);

		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject iDom4jNodeObject = new SceneRangeImpl();
			iDom4jNodeObject.setDomNode(node);
			resultList.add(iDom4jNodeObject);
		}

		return resultList;

	}

	public SceneRange addSceneRange() {

		Element element = ((Element) domNode).addElement("SceneRange");

		IDom4jNodeObject iDom4jNodeObject = new SceneRangeImpl();
		iDom4jNodeObject.setDomNode(element);
		return (SceneRange) iDom4jNodeObject;
	}

	public SceneRange addSceneRangeOfRelationType() {

		Element element = ((Element) domNode).addElement("SceneRange");

		// Marks the new last child as the RelationType variant through xsi:type; otherwise this is
		// the same as addSceneRange.
		element.addAttribute("xsi:type", "RelationType");

		IDom4jNodeObject iDom4jNodeObject = new SceneRangeImpl();
		iDom4jNodeObject.setDomNode(element);
		return (SceneRange) iDom4jNodeObject;
	}

	public void removeSceneRange(int index) {

		// Same index mapping as getSceneRange: index 1 removes the second SceneRange, and an
		// out-of-range index removes nothing.
		String xPath = "*[name()=\'SceneRange\'][${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node != null) {
			node.detach();
		}

	}


	public void removeAllSceneRange() {
		String xPath = "*[name()=\'SceneRange\']";
		XPathBuilder.buildLocalPath(xPath);
		// All matches are gathered before any detach, so removing them one by one reaches every
		// SceneRange.
		List nodes = domNode.selectNodes(xPath);

		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);

			node.detach();
		}

	}
}
