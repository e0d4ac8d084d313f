/*
 * Wraps one dom4j element for an affiliation and lets callers read, add, replace and remove four
 * kinds of child element: Organization, OrganizationRef, PersonGroup and PersonGroupRef.
 * setDomNode must be called first, since every other method works on that node. The getters select
 * the first child with the matching qualified name and wrap it in the matching Impl class, which
 * shares the node, so edits through the returned wrapper land in the same tree. Generic XPath
 * helpers read text or build wrappers by loading classes named after the matched nodes. Nothing
 * here stops several of the four kinds, or several copies of one kind, from existing side by side.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * java类AffiliationImpl对应于schema类型"Affiliation"的实现类
 * 
 */
public class AffiliationImpl implements
		 org.fenlabex.elements.Affiliation, IDom4jNodeObject {

	/**
	 * Held by reference; wrappers returned by the getters and create methods point into the same
	 * tree.
	 */
	private Node domNode;

	/**
	 * 获取对应的DOM节点
	 */
	public Node getDomNode() {
		return this.domNode;
	}

	/**
	 * 设置对应的DOM节点
	 * 
	 * @param t
	 *            DOM节点
	 */
	public void setDomNode(Node t) {
		this.domNode = t;
	}

	/**
	 * 根据给定的路径获取DOM节点所对应的Java对象
	 * 
	 * @param nodeXPath
	 *            相对当前节点的XPath
	 * @return Java节点对象
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// A null path is substituted as the literal text "null" via String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject obj = null;

		try {
			// A matched PersonGroup element loads org.fenlabex.elements.impl.PersonGroupImpl; any
			// failure to load, construct or cast it gives null instead of an exception.
			Class theClass = Class.forName("org.fenlabex.elements.impl." + name
					+ "Impl");
			obj = (IDom4jNodeObject) theClass.newInstance();
			obj.setDomNode(node);
		} catch (Exception e) {
			return null;
		}
		return obj;
	}

	/**
	 * 根据给定的路径获取DOM节点所对应的Java对象列表
	 * 
	 * @param nodeXPath
	 *            相对当前节点的XPath
	 * @return Java节点对象列表
	 */
	public java.util.List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		java.util.List nodes = domNode.selectNodes(xPath);
		if (nodes == null)
			return null;
		java.util.List resultList = new java.util.ArrayList();

		// One node without a name or without a loadable Impl class makes the whole result null,
		// and no matches give an empty list.
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject obj = null;
			try {
				String name = node.getName();
				if (name != null) {
					Class theClass = Class.forName("org.fenlabex.elements.impl."
							+ name + "Impl");
					obj = (IDom4jNodeObject) theClass.newInstance();
					obj.setDomNode(node);
					resultList.add(obj);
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
	 * 根据给定的路径获取DOM节点所对应的值(字符串)
	 * 
	 * @param nodeXPath
	 *            相对当前节点的XPath
	 * @return 节点值
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		// For an element only its direct text and CDATA children count; for an attribute this is
		// its value.
		String str = node.getText();
		return str;
	}

	/**
	 * 根据给定的路径获取DOM节点所对应的值（字符串)列表
	 * 
	 * @param nodeXPath
	 *            XPath
	 * @return 字符串列表
	 */
	public java.util.List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		java.util.List nodes = domNode.selectNodes(xPath);
		if (nodes == null)
			return null;
		java.util.List resultList = new java.util.ArrayList();

		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			try {
				resultList.add(node.getText());
			} catch (Exception e) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 获取某个DOM节点的唯一XPath
	 */
	public String getXPath() {
		// The path starts at the document root, so it goes stale once this node or an ancestor is
		// moved.
		return domNode.getUniquePath();
	}

	/**
	 * 根据给定的路径对DOM节点设置值(字符串)
	 * 
	 * @param nodeXPath
	 *            相对当前节点的XPath
	 * @param _valueStr
	 *            DOM节点值
	 */
	public void setValueByXPath(String nodeXPath, String _valueStr)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			// A missing match and a match without a name, such as a text node, both end here.
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();

		// These four names, compared after trimming, get their content replaced by a single CDATA
		// section; other nodes only have their text set.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			java.util.List contents = new java.util.ArrayList();
			CDATA cdata = DocumentHelper.createCDATA(_valueStr == null ? null
					: String.valueOf(_valueStr));
			contents.add(cdata);

			Element ele = (Element) node;
			ele.setContent(contents);
		} else {
			node.setText(_valueStr);
		}
	}

	/**
	 * 获取当前节点的XML文本
	 */
	public String asXML() {
		// "." selects the wrapped node itself, so its own tags are part of the result.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		return node.asXML();
	}

	/**
	 * 获取该节点的子类单元< Organization >
	 */
	public org.fenlabex.elements.Organization getOrganization() {
		// name() compares the qualified name, so a prefixed child such as x:Organization is not
		// found; only the first match is wrapped.
		String xPath = "*[name()='Organization']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject obj = new OrganizationImpl();
		obj.setDomNode(node);
		return (org.fenlabex.elements.Organization) obj;
	}

	/**
	 * 添加该节点的子类单元< Organization >
	 */
	public org.fenlabex.elements.Organization createOrganization() {
		Element element = (Element) domNode;
		// addElement appends at the end on every call, so calling this twice leaves two
		// Organization children, and getOrganization returns the first.
		Element childElem = element.addElement("Organization");
		IDom4jNodeObject obj = new OrganizationImpl();
		obj.setDomNode(childElem);
		return (org.fenlabex.elements.Organization) obj;
	}

	/**
	 * 删除该节点的子类单元< Organization >
	 */
	public void removeOrganization() {
		String xPath = "*[name()='Organization']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			// Detaches only the first matching child; any further duplicates stay.
			node.detach();
		}
	}

	/**
	 * 获取该节点的子类单元< OrganizationRef >
	 */
	public org.fenlabex.elements.OrganizationRef getOrganizationRef() {
		String xPath = "*[name()='OrganizationRef']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject obj = new OrganizationRefImpl();
		obj.setDomNode(node);
		return (org.fenlabex.elements.OrganizationRef) obj;
	}

	/**
	 * 获取该节点的子类字符串元< OrganizationRef >
	 */
	public String getOrganizationRefText() {
		// Null here means no OrganizationRef child exists, which a caller can tell apart from a
		// child with empty text.
		String xPath = "*[name()='OrganizationRef']";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String str = node.getText();
		return str;
	}

	/**
	 * 添加该节点的子类单元< OrganizationRef >
	 */
	public org.fenlabex.elements.OrganizationRef createOrganizationRef() {
		Element element = (Element) domNode;
		Element childElem = element.addElement("OrganizationRef");
		IDom4jNodeObject obj = new OrganizationRefImpl();
		obj.setDomNode(childElem);
		return (org.fenlabex.elements.OrganizationRef) obj;
	}

	/**
	 * 添加该节点的文本子元素< OrganizationRef >
	 */
	public org.fenlabex.elements.OrganizationRef createOrganizationRefWithText(
			String _organizationRef) {
		Element element = (Element) domNode;
		// Always appends a new child, even when an OrganizationRef already exists, unlike
		// setOrganizationRefText.
		Element childElem = element.addElement("OrganizationRef");
		childElem.addText(_organizationRef == null ? null : String
				.valueOf(_organizationRef));
		IDom4jNodeObject obj = new OrganizationRefImpl();
		obj.setDomNode(childElem);
		return (org.fenlabex.elements.OrganizationRef) obj;
	}

	/**
	 * 修改该节点的字符串子元素< OrganizationRef >
	 * 
	 */
	public org.fenlabex.elements.Affiliation setOrganizationRefText(
			String _organizationRef) {
		// Updates the first OrganizationRef child in place when one exists and otherwise appends
		// one, and returns this Affiliation rather than the child.
		Node node = domNode.selectSingleNode("*[name()='OrganizationRef']");
		if (node == null) {
			Element element = (Element) domNode;
			Element childElem = element.addElement("OrganizationRef");
			childElem.setText(_organizationRef == null ? null : String
					.valueOf(_organizationRef));
		} else {
			node.setText(_organizationRef == null ? null : String
					.valueOf(_organizationRef));
		}
		return this;
	}

	/**
	 * 删除该节点的子类单元< OrganizationRef >
	 */
	public void removeOrganizationRef() {
		String xPath = "*[name()='OrganizationRef']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * 获取该节点的子类单元< PersonGroup >
	 */
	public org.fenlabex.elements.PersonGroup getPersonGroup() {
		// Same first-match lookup by qualified name as for Organization, here for PersonGroup.
		String xPath = "*[name()='PersonGroup']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject obj = new PersonGroupImpl();
		obj.setDomNode(node);
		return (org.fenlabex.elements.PersonGroup) obj;
	}

	/**
	 * 添加该节点的子类单元< PersonGroup >
	 */
	public org.fenlabex.elements.PersonGroup createPersonGroup() {
		Element element = (Element) domNode;
		// Appends a fresh PersonGroup on each call; existing Organization or PersonGroup children
		// are left in place.
		Element childElem = element.addElement("PersonGroup");
		IDom4jNodeObject obj = new PersonGroupImpl();
		obj.setDomNode(childElem);
		return (org.fenlabex.elements.PersonGroup) obj;
	}

	/**
	 * 删除该节点的子类单元< PersonGroup >
	 */
	public void removePersonGroup() {
		String xPath = "*[name()='PersonGroup']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			// Only the first PersonGroup child is removed.
			node.detach();
		}
	}

	/**
	 * 获取该节点的子类单元< PersonGroupRef >
	 */
	public org.fenlabex.elements.PersonGroupRef getPersonGroupRef() {
		String xPath = "*[name()='PersonGroupRef']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject obj = new PersonGroupRefImpl();
		obj.setDomNode(node);
		return (org.fenlabex.elements.PersonGroupRef) obj;
	}

	/**
	 * 获取该节点的子类字符串元< PersonGroupRef >
	 */
	public String getPersonGroupRefText() {
		String xPath = "*[name()='PersonGroupRef']";
		xPath = XPathBuilder.buildLocalPath(xPath);
		// Reads the direct text of the first PersonGroupRef child, or null when there is none.
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String str = node.getText();
		return str;
	}

	/**
	 * 添加该节点的子类单元< PersonGroupRef >
	 */
	public org.fenlabex.elements.PersonGroupRef createPersonGroupRef() {
		Element element = (Element) domNode;
		Element childElem = element.addElement("PersonGroupRef");
		IDom4jNodeObject obj = new PersonGroupRefImpl();
		obj.setDomNode(childElem);
		return (org.fenlabex.elements.PersonGroupRef) obj;
	}

	/**
	 * 添加该节点的文本子元素< PersonGroupRef >
	 */
	public org.fenlabex.elements.PersonGroupRef createPersonGroupRefWithText(
			String _personGroupRef) {
		Element element = (Element) domNode;
		// Appends unconditionally; setPersonGroupRefText gives the replace-or-create behaviour
		// instead.
		Element childElem = element.addElement("PersonGroupRef");
		childElem.addText(_personGroupRef == null ? null : String
				.valueOf(_personGroupRef));
		IDom4jNodeObject obj = new PersonGroupRefImpl();
		obj.setDomNode(childElem);
		return (org.fenlabex.elements.PersonGroupRef) obj;
	}

	/**
	 * 修改该节点的字符串子元素< PersonGroupRef >
	 * 
	 */
	public org.fenlabex.elements.Affiliation setPersonGroupRefText(
			String _personGroupRef) {
		// Example: with no PersonGroupRef child, a call with "g1" adds
		// <PersonGroupRef>g1</PersonGroupRef>; a second call with "g2" rewrites the text of that
		// same child instead of adding another.
		Node node = domNode.selectSingleNode("*[name()='PersonGroupRef']");
		if (node == null) {
			Element element = (Element) domNode;
			Element childElem = element.addElement("PersonGroupRef");
			childElem.setText(_personGroupRef == null ? null : String
					.valueOf(_personGroupRef));
		} else {
			node.setText(_personGroupRef == null ? null : String
					.valueOf(_personGroupRef));
		}
		return this;
	}

	/**
	 * 删除该节点的子类单元< PersonGroupRef >
	 */
	public void removePersonGroupRef() {
		String xPath = "*[name()='PersonGroupRef']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			// Removes only the first PersonGroupRef child; the others remain.
			node.detach();
		}
	}

}
