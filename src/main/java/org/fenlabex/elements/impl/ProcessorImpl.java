/*
 * Wraps a dom4j element as a Processor. It offers the same XPath-based reading and writing of the
 * wrapped node as the other element wrappers, plus typed attribute accessors. On top of these it
 * manages two kinds of direct children, Organization and Person, each with get-by-index, list,
 * add, remove-first, remove-by-index and remove-all operations. Child wrappers are built around
 * the live child nodes, so changes made through them land in the same document. setDomNode has to
 * be called before anything else, since every method goes through the stored node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Organization;
import org.fenlabex.elements.Person;
import org.fenlabex.elements.Processor;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProcessorImpl implements Processor, IDom4jNodeObject {

	/**
	 * Shared by all methods and by every child wrapper handed out, which point at nodes inside
	 * this element's tree.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		// A null path becomes the literal text "null" through String.valueOf and is searched for
		// as that name.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;

		String name = node.getName();
		if (null == name)
			return null;

		IDom4jNodeObject nodeObject = null;
		try {
			// The class is loaded by name, so it needs a public no-argument constructor and must
			// implement IDom4jNodeObject; if either is missing, the exception is caught and the
			// caller gets null.
			nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception ex) {
			return null;
		}
	}

	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Any single node that cannot be wrapped turns the whole result into null; an empty match
		// gives an empty list.
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;

		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = null;

			try {
				String name = node.getName();
				if (null == name)
					return null;

				nodeObject = (IDom4jNodeObject) Class.forName(
						"org.fenlabex.elements.impl." + name + "Impl")
						.newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns the text of the first match, or null if nothing matches.
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Text of each match is gathered into a new list; nothing matched gives an empty list.
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		List resultList = new ArrayList();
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

	public String getXPath() {
		// Absolute path of the wrapped node from the document root, not a path relative to it.
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		// Writing needs an existing target; nothing is created, and a missing node or name raises
		// NodeNotFoundException.
		if (node == null)
			throw new NodeNotFoundException();

		String name = node.getName();
		if (null == name)
			throw new NodeNotFoundException();
		name = name.trim();

		// These four names get their whole content replaced by a single CDATA section, which drops
		// any existing child elements; all others get plain, escaped text.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null:String
					.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	public String asXML() {
		// Serializes the wrapped node itself, or gives null if "." does not resolve.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		return node.asXML();
	}

	public String getDidAttr() {
		// An absent attribute on the wrapped element gives null; the other attribute getters
		// follow the same shape.
		String xPath = "@Did";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public Processor setDidAttr(String did) {
		((Element) domNode).addAttribute("Did", did == null ? null:String
				.valueOf(did));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@Eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public Processor setEidAttr(String eid) {
		((Element) domNode).addAttribute("Eid", eid == null ? null:String
				.valueOf(eid));
		return this;
	}

	public String getSpecifiedByAttr() {
		String xPath = "@SpecifiedBy";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public Processor setSpecifiedByAttr(String specifiedBy) {
		((Element) domNode).addAttribute("SpecifiedBy", specifiedBy == null ? null:String
				.valueOf(specifiedBy));
		return this;
	}

	public String getImportanceAttr() {
		String xPath = "@Importance";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public Processor setImportanceAttr(String importance) {
		((Element) domNode).addAttribute("Importance", importance == null ? null:String
				.valueOf(importance));
		return this;
	}

	public String getConfidenceAttr() {
		String xPath = "@Confidence";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public Processor setConfidenceAttr(String confidence) {
		((Element) domNode).addAttribute("Confidence", confidence == null ? null:String
				.valueOf(confidence));
		return this;
	}

	public String getHowPresentAttr() {
		String xPath = "@HowPresent";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public Processor setHowPresentAttr(String howPresent) {
		((Element) domNode).addAttribute("HowPresent", howPresent == null ? null:String
				.valueOf(howPresent));
		return this;
	}

	public String getDateTimeAttr() {
		String xPath = "@DateTime";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public Processor setDateTimeAttr(String dateTime) {
		((Element) domNode).addAttribute("DateTime", dateTime == null ? null:String
				.valueOf(dateTime));
		return this;
	}

	public void removeOrganization() {
		// Selects direct child elements whose qualified name is exactly Organization, so a
		// prefixed x:Organization does not match. Only the first match is detached.
		String xPath = "*[name()='Organization']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null != node) {
			node.detach();
		}
	}

	public Organization getOrganization(int index) {
		// XPath positions start at 1, so the zero-based index is shifted: index 0 gives [0+1], the
		// first Organization child, while index -1 gives [-1+1], which matches nothing and returns
		// null.
		String xPath = "*[name()='Organization'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null == node)
			return null;
		// The wrapper class is fixed here rather than looked up by reflection as in
		// getNodeByXPath.
		IDom4jNodeObject nodeObject = new OrganizationImpl();
		nodeObject.setDomNode(node);
		return (Organization) nodeObject;
	}

	public List getOrganizationList() {
		String xPath = "*[name()='Organization']";
		XPathBuilder.buildLocalPath(xPath);
		// No Organization children give an empty list; each entry wraps the live child node.
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = new OrganizationImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}

	public Organization addOrganization() {
		// dom4j appends the new element after the existing children, so with n Organizations
		// already present it becomes getOrganization(n).
		Element newElement = ((Element) domNode).addElement("Organization");
		IDom4jNodeObject nodeObject = new OrganizationImpl();
		nodeObject.setDomNode(newElement);
		return (Organization) nodeObject;
	}

	public void removeOrganization(int index) {
		// Same zero-based shift as getOrganization; an index past the end matches nothing and the
		// call does nothing.
		String xPath = "*[name()='Organization'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null != node)
			node.detach();
	}

	public void removeAllOrganization() {
		String xPath = "*[name()='Organization']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		// Each matched child is detached from this element in turn, leaving no Organization
		// children behind.
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}

	public void removePerson() {
		// Person children are handled exactly like the Organization methods above; this form
		// removes only the first Person.
		String xPath = "*[name()='Person']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null != node) {
			node.detach();
		}
	}

	public Person getPerson(int index) {
		// Index 0 becomes [0+1], the first Person child; a negative or too-large index gives null.
		String xPath = "*[name()='Person'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null == node)
			return null;
		IDom4jNodeObject nodeObject = new PersonImpl();
		nodeObject.setDomNode(node);
		return (Person) nodeObject;
	}

	public List getPersonList() {
		String xPath = "*[name()='Person']";
		XPathBuilder.buildLocalPath(xPath);
		// An empty list, not null, when there are no Person children.
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = new PersonImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}

	public Person addPerson() {
		// The new Person is appended after all existing children, so it becomes the last Person.
		Element newElement = ((Element) domNode).addElement("Person");
		IDom4jNodeObject nodeObject = new PersonImpl();
		nodeObject.setDomNode(newElement);
		return (Person) nodeObject;
	}

	public void removePerson(int index) {
		// Out-of-range indexes match nothing and are ignored silently.
		String xPath = "*[name()='Person'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null != node)
			node.detach();
	}

	public void removeAllPerson() {
		String xPath = "*[name()='Person']";
		XPathBuilder.buildLocalPath(xPath);
		// Every Person child found is detached; Organization children are left alone.
		List nodeList = domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}

}
