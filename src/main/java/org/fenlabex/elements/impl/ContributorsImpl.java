/*
 * Wraps one dom4j element that holds Contributor children and exposes those children as
 * ContributorImpl objects, along with generic XPath reads and writes relative to that element.
 * Every method works on the node given to setDomNode, so setDomNode must be called first or a
 * NullPointerException follows. Generic lookups turn each matched node into a wrapper chosen by
 * reflection from its element name. The Contributor-specific methods build ContributorImpl
 * directly. Positions passed to the indexed methods are zero-based and are turned into one-based
 * XPath predicates.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Contributor;
import org.fenlabex.elements.Contributors;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ContributorsImpl implements Contributors, IDom4jNodeObject {

	/**
	 * The element this object reads and edits; the wrappers it returns are handed nodes of this
	 * same tree.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	public Object getNodeByXPath(String nodeXPath) {
		// The template holds only the placeholder, so xPath ends up as nodeXPath itself, or the
		// text "null" when the argument is null, through String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String name = node.getName();
		// A node with no name cannot map to a wrapper class, so null is returned.
		if (name == null) {
			return null;
		}

		IDom4jNodeObject nodeObject = null;
		try {
			// The element name picks the wrapper class, e.g. "Contributor" loads
			// org.fenlabex.elements.impl.ContributorImpl. A missing class, a failed instantiation or a
			// failed cast all come back as null instead of an exception.
			nodeObject = (IDom4jNodeObject) Class
					.forName("org.fenlabex.elements.impl." + name + "Impl")
					.newInstance();
			nodeObject.setDomNode(node);

		} catch (Exception ex) {
			return null;
		}

		return nodeObject;
	}

	/**
	 * Returns one wrapper per matched node. A single unnamed node, or a name with no matching Impl
	 * class, makes the whole call return null rather than a shorter list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}

		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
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
	 * Only the first match is read and later matches are ignored; getValuesByXPath returns the
	 * text of all of them.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}

		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node oneNode = (Node) nodes.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * An absolute path from the document root, with positions where siblings share a name, which
	 * can be used to find this element again.
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * Unlike the getters, a missing node or a node with no name is reported by throwing
	 * NodeNotFoundException instead of returning null.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}

		String name = node.getName() == null ? null : node.getName().trim();
		if (name == null) {
			throw new NodeNotFoundException();
		}

		// free-text content elements are stored as CDATA
		if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
		    // The CDATA branch casts to Element, so when the XPath names one of these four it must
		    // pick an element, not an attribute. setContent then drops all previous children.
		    List contents = new ArrayList();
		    CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
		    contents.add(contentNode);
		    ((Element) node).setContent(contents);
		}else{
		    node.setText(text);
		}
	}

	/**
	 * The "." path selects domNode itself, so this serializes the whole element, its own tag and
	 * children included.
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

	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	/**
	 * dom4j's addAttribute replaces an existing id and removes it when the value is null, so
	 * passing null clears the attribute. Returns this for chaining.
	 */
	public Contributors setIdAttr(String _id) {
        ((Element) domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	/**
	 * Follows the same replace-or-remove rule as setIdAttr, for eid.
	 */
	public Contributors setEidAttr(String _eid) {
        ((Element) domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
		return this;
	}

	/**
	 * Removes only the first Contributor child, if there is one; the XPath is evaluated as
	 * written, relative to domNode.
	 */
	public void removeContributor() {
		String xPath = "*[name()='Contributor']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public Contributor getContributor(int index) {
		// The index is zero-based: index 2 gives "*[name()='Contributor'][2+1]", the third
		// Contributor child. An index below zero or past the end matches nothing and yields null.
		String xPath = "*[name()='Contributor'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		ContributorImpl contributorObject = new ContributorImpl();
		contributorObject.setDomNode(node);
		return contributorObject;
	}

	public List getContributorList() {
		String xPath = "*[name()='Contributor']";
		XPathBuilder.buildLocalPath(xPath);

		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		// With no Contributor children the loop does not run, and an empty list, not null, comes
		// back.
		for (int iLoop = 0; iLoop < nodeList.size(); iLoop++) {
			Node oneNode = (Node) nodeList.get(iLoop);
			ContributorImpl contributorObject = new ContributorImpl();
			contributorObject.setDomNode(oneNode);
			resultList.add(contributorObject);
		}
		return resultList;
	}

	public Contributor addContributor() {
		// addElement appends, so the new Contributor becomes the last child and has index size-1
		// for getContributor.
		Element element = ((Element) domNode).addElement("Contributor");
		ContributorImpl contributorObject = new ContributorImpl();
		contributorObject.setDomNode(element);
		return contributorObject;
	}

	public Contributor addContributorOfPersonGroupType() {
		Element element = ((Element) domNode).addElement("Contributor");
		// The xsi:type value marks which Contributor variant this element is; the other two typed
		// add methods differ only in this value.
		element.addAttribute("xsi:type", "PersonGroupType");
		ContributorImpl contributorObject = new ContributorImpl();
		contributorObject.setDomNode(element);
		return contributorObject;
	}

	public Contributor addContributorOfPersonType() {
		Element element = ((Element) domNode).addElement("Contributor");
		element.addAttribute("xsi:type", "PersonType");
		ContributorImpl contributorObject = new ContributorImpl();
		contributorObject.setDomNode(element);
		return contributorObject;
	}

	public Contributor addContributorOfOrganizationType() {
		Element element = ((Element) domNode).addElement("Contributor");
		element.addAttribute("xsi:type", "OrganizationType");
		ContributorImpl contributorObject = new ContributorImpl();
		contributorObject.setDomNode(element);
		return contributorObject;
	}

	/**
	 * Uses the same zero-based index rule as getContributor; an index with no match leaves the
	 * tree unchanged.
	 */
	public void removeContributor(int index) {
		String xPath = "*[name()='Contributor'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public void removeAllContributor() {
		String xPath = "*[name()='Contributor']";
		XPathBuilder.buildLocalPath(xPath);

		// The matches are gathered into a list first, then each is detached from the tree.
		List nodes = domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}
}
