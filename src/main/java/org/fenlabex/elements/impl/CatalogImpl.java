/*
 * Wraps one dom4j element as a Catalog and reads and edits its version, href and releaseDate
 * attributes, its Documentation child and its Scheme children. setDomNode supplies the node every
 * other method works on, so it has to be called first. The generic XPath methods turn matches into
 * wrappers by loading a class named after the element. The child accessors return
 * DocumentationImpl or SchemeImpl wrappers around the same live nodes, so edits made through them
 * change this document directly.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Catalog;
import org.fenlabex.elements.Documentation;
import org.fenlabex.elements.Scheme;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CatalogImpl implements Catalog, IDom4jNodeObject {

	/**
	 * The live node being wrapped, not a copy. Attribute setters and add or create methods cast it
	 * to Element and throw ClassCastException if it is anything else.
	 */
	private Node domNode;


	public Node getDomNode() {
		return (Node) domNode;
	}


	public void setDomNode(Node domNode) {
		this.domNode = (Node) domNode;
	}


	/**
	 * Returns a wrapper for the first node the expression matches relative to domNode. It returns
	 * null for no match, a nameless node, or a wrapper class that cannot be loaded, instantiated
	 * or cast.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String name = node.getName();
		if (name == null) {
			return null;
		}
		IDom4jNodeObject object = null;
		try {
		// A Scheme match, for example, loads org.fenlabex.elements.impl.SchemeImpl through its
		// public no-argument constructor.
		object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
		object.setDomNode(node);
		}
		catch (Exception ex) {
			return null;
		}
		return object;
	}


	/**
	 * Wraps each match in document order. A single nameless or unwrappable node discards the list
	 * built so far, and the call returns null.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = (List) domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		int i = 0;
		while (true) {
			if (i >= nodeList.size()) {
				break;
			}
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject object = null;
			try {
			String name = node.getName();
			if (name == null) {
				return null;
			}
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			resultList.add(object);
			// The index advances only after a successful add, and every failure path returns, so
			// the loop always ends.
			i = i + 1;
			}
			catch (Exception ex) {
				
				return null;
			}
		}
		return resultList;
	}


	/**
	 * Returns the text of the first match (an attribute value or element text content), or null if
	 * none.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}


	/**
	 * Returns the text of each match in order. An empty list means the expression matched nothing.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = (List) domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		int i = 0;
		while (i < nodeList.size()) {
			Node oneNode = (Node) nodeList.get(i);
			try {
				resultList.add(oneNode.getText());
				i = i + 1;
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}


	/**
	 * Returns dom4j's unique path, which includes positional indexes, so it stops pointing here
	 * after earlier siblings change.
	 */
	public String getXPath() {
		return ((Node) domNode).getUniquePath();
	}


	/**
	 * Edits only existing nodes. A missing target raises NodeNotFoundException instead of being
	 * created.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			throw (new NodeNotFoundException());
		}
		// Unlike CameraMotionsImpl, the name is trimmed before the comparison below, so
		// surrounding whitespace cannot stop a match.
		String name = (node.getName() == null) ? null : node.getName().trim();
		if (name == null) {
			throw (new NodeNotFoundException());
		}
		// Abstract, Comment, DataContent and LogContent get their entire content swapped for one
		// CDATA section, which removes any child elements. Every other node has its text replaced.
		if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
			List contents = new ArrayList();
			Node contentNode = (Node)DocumentHelper.createCDATA((text==null)?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else {
			node.setText(text);
		}
	}


	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}


	/**
	 * Returns the version attribute's value, or null when the attribute is absent.
	 */
	public String getVersionAttr() {
		String xPath = "@version";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}


	/**
	 * Chainable. Passing null removes the attribute in dom4j rather than setting an empty value.
	 */
	public Catalog setVersionAttr(String version) {
		((Element)domNode).addAttribute("version", (version == null)?(null):(String.valueOf(version)));
		return (Catalog) this;
	}


	public String getHrefAttr() {
		String xPath = "@href";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}


	public Catalog setHrefAttr(String href) {
		((Element)domNode).addAttribute("href", (href == null)?(null):(String.valueOf(href)));
		return (Catalog) this;
	}


	public String getReleaseDateAttr() {
		String xPath = "@releaseDate";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}


	public Catalog setReleaseDateAttr(String releaseDate) {
		((Element)domNode).addAttribute("releaseDate", (releaseDate == null)?(null):(String.valueOf(releaseDate)));
		return (Catalog) this;
	}


	/**
	 * Returns a wrapper for the first Documentation child only, or null if there is none.
	 */
	public Documentation getDocumentation() {
		String xPath = "*[name()='Documentation']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject documentation = new DocumentationImpl();
		documentation.setDomNode(node);
		return (Documentation)documentation;
	}


	/**
	 * Appends a new Documentation element every time, even when one exists. getDocumentation and
	 * removeDocumentation then see only the first.
	 */
	public Documentation createDocumentation() {
		Node element = ((Element)domNode).addElement("Documentation");
		IDom4jNodeObject documentation = new DocumentationImpl();
		documentation.setDomNode(element);
		return (Documentation)documentation;
	}


	public void removeDocumentation() {
		String xPath = "*[name()='Documentation']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	/**
	 * Detaches just the first Scheme child. It is a no-op when there are none.
	 */
	public void removeScheme() {
		String xPath = "*[name()='Scheme']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	public Scheme getScheme(int index) {
		// Zero-based: index 0 becomes *[name()='Scheme'][0+1], the first Scheme. A negative index
		// yields position 0 or less, which matches nothing, so the method returns null.
		String xPath = "*[name()='Scheme'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject scheme = new SchemeImpl();
		scheme.setDomNode(node);
		return (Scheme)scheme;
	}


	/**
	 * Never returns null. It gives an empty list when there are no Scheme children, and one
	 * wrapper per child in document order.
	 */
	public List getSchemeList() {
		String xPath = "*[name()='Scheme']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = (List) domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		int i = 0;
		while (i < nodeList.size()) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject scheme = new SchemeImpl();
			scheme.setDomNode(oneNode);
			resultList.add(scheme);
			i = i + 1;
		}
		return resultList;
	}


	/**
	 * The new Scheme is appended after all existing children, so it becomes the last index for
	 * getScheme.
	 */
	public Scheme addScheme() {
		Node element = ((Element)domNode).addElement("Scheme");
		IDom4jNodeObject scheme = new SchemeImpl();
		scheme.setDomNode(element);
		return (Scheme)scheme;
	}


	/**
	 * Uses the same zero-based position as getScheme. An out-of-range index silently removes
	 * nothing.
	 */
	public void removeScheme(int index) {
		String xPath = "*[name()='Scheme'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	/**
	 * Detaches every Scheme child but keeps Documentation and any other children.
	 */
	public void removeAllScheme() {
		String xPath = "*[name()='Scheme']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = (List)domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}


}
