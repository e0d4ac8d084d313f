/*
 * Wraps one dom4j element as a typed topic list. The uri, domain, id and eid getters and setters
 * read and write attributes directly on the held node. The Import and Topics accessors wrap child
 * elements in ImportImpl or TopicsImpl objects that share the same underlying nodes, so edits made
 * through a wrapper land in the same document. The generic XPath helpers pick a wrapper class by
 * the selected element's name. This class's only field is that node, so setDomNode must be called
 * before anything else.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.TopicListType;
import org.fenlabex.elements.Import;
import org.fenlabex.elements.Topics;
import org.fenlabex.elements.impl.ImportImpl;
import org.fenlabex.elements.impl.TopicsImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class TopicListTypeImpl extends BaseTopicListTypeImpl implements
		TopicListType, IDom4jNodeObject {

	/**
	 * Every method reads or writes through this node. Two wrappers holding the same node see each
	 * other's changes.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * 属性:uri
	 */
	public String getUriAttr() {
		// The attribute is looked up relative to domNode, so a missing uri attribute yields null
		// rather than an empty string.
		String xPath = "@uri";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null == node) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * 属性:uri
	 */
	public TopicListType setUriAttr(String uri) {
		((Element) domNode).addAttribute("uri", uri == null ? null
				: String.valueOf(uri));
		// Returning this lets setters be chained. In dom4j, passing a null value to addAttribute
		// removes the attribute instead of storing it. The cast requires domNode to be an Element.
		return this;
	}

	/**
	 * 属性:domain
	 */
	public String getDomainAttr() {
		String xPath = "@domain";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null == node) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * 属性:domain
	 */
	public TopicListType setDomainAttr(String domain) {
		((Element) domNode).addAttribute("domain", domain == null ? null
				: String.valueOf(domain));
		return this;
	}

	/**
	 * 属性:id
	 */
	public String getIdAttr() {
		String xPath = "@id";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null == node) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * 属性:id
	 */
	public TopicListType setIdAttr(String id) {
		((Element) domNode).addAttribute("id",
				id == null ? null : String.valueOf(id));
		return this;
	}

	/**
	 * 属性:eid
	 */
	public String getEidAttr() {
		String xPath = "@eid";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null == node) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * 属性:eid
	 */
	public TopicListType setEidAttr(String eid) {
		((Element) domNode).addAttribute("eid",
				eid == null ? null : String.valueOf(eid));
		return this;
	}

	/**
	 * 根据XPath取任意单个节点.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// String.valueOf turns a null argument into the text null, which is then used as the query
		// path.
		String xPath = StringUtil.replace("${nodeXPath}", "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node) {
			return null;
		}
		// Non-element nodes such as text can have a null name, and they are reported as not found.
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject nodeObject = null;
		try {
			// The wrapper class is looked up by node name, so an element Import maps to
			// org.fenlabex.elements.impl.ImportImpl. A missing class, one without a public no-argument
			// constructor, or one not implementing IDom4jNodeObject all end in null.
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
		// A query matching nothing gives an empty list. The loop below returns null for the whole
		// call as soon as one node has no name or no wrapper class, throwing away the wrappers
		// already built.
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
		// The path . selects domNode itself, so this serializes the wrapped element together with
		// its attributes and children.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node) {
			return null;
		}
		return node.asXML();
	}

	/**
	 * 元素列表:Import
	 */
	public List getImportList() {
		// name() compares the qualified name, so only children literally named Import match. The
		// list keeps document order.
		String xPath = "*[name()='Import']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		Node oneNode;
		IDom4jNodeObject nodeObject;
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			oneNode = (Node) nodeList.get(i);
			nodeObject = new ImportImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}

	/**
	 * 元素:Import
	 */
	public Import getImport(int index) {
		// XPath positions count from 1, so index 0 gives [0+1], the first Import child. A negative
		// or too large index matches nothing and yields null.
		String xPath = StringUtil.replace("*[name()='Import'][${index}+1]",
				"${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (null == node) {
			return null;
		}
		IDom4jNodeObject nodeObject = new ImportImpl();
		nodeObject.setDomNode(node);
		return (Import) nodeObject;
	}

	/**
	 * 元素:Import
	 */
	public void removeImport(int index) {
		String xPath = StringUtil.replace("*[name()='Import'][${index}+1]",
				"${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			// Detaching removes the element from its parent, and every later Import child moves
			// down one index. An index with no match is ignored.
			node.detach();
		}
	}

	/**
	 * 元素:Import
	 */
	public Import addImport() {
		// The new element is appended after the existing children and returned already wrapped.
		Element element = ((Element) domNode).addElement("Import");
		IDom4jNodeObject nodeObject = new ImportImpl();
		nodeObject.setDomNode(element);
		return (Import) nodeObject;
	}

	/**
	 * 元素:Topics
	 */
	public Topics getTopics() {
		String xPath = "*[name()='Topics']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first Topics child is returned when several exist.
		Node node = domNode.selectSingleNode(xPath);
		if (null == node) {
			return null;
		}
		IDom4jNodeObject nodeObject = new TopicsImpl();
		nodeObject.setDomNode(node);
		return (Topics) nodeObject;
	}

	/**
	 * 元素:Topics
	 */
	public Topics addTopics() {
		// A further Topics element is added even if one already exists, while getTopics keeps
		// returning the first one.
		Element element = ((Element) domNode).addElement("Topics");
		IDom4jNodeObject nodeObject = new TopicsImpl();
		nodeObject.setDomNode(element);
		return (Topics) nodeObject;
	}

}
