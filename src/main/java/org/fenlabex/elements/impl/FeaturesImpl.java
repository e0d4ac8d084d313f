/*
 * Wraps one dom4j element, held in domNode, as a Features view that offers XPath lookups, text and
 * attribute access, and management of its Feature child elements. Every method reads or writes
 * through domNode, so setDomNode must be called before any other method. Each wrapper returned for
 * a child is handed the selected node itself, so edits made through it change this element's tree.
 * The generic lookups choose the wrapper class reflectively from the element name, while the
 * Feature methods build FeatureImpl directly.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Feature;
import org.fenlabex.elements.Features;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class FeaturesImpl implements Features, IDom4jNodeObject {

	/**
	 * 功能：获得Dom结点，可能为null
	 * 返回：org.dom4j.Node
	 */
	private Node domNode;

	/**
	 * 功能：获得Dom结点，可能为null
	 * 返回：org.dom4j.Node
	 */
	public Node getDomNode() {

		return this.domNode;
	}

	/**
	 * 功能：设置Dom需要导出的结点
	 * 参数：org.dom4j.Node
	 */
	public void setDomNode(Node domNode) {

		this.domNode = domNode;
	}

	/**
	 * 功能：按XPath定位到某个Dom结点，然后构建相应的Java类，可能为null
	 * 参数：nodeXPath-相对于Java类对应的Dom结点的XPath，String
	 * 返回：Object
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The caller's path is dropped into a template with one placeholder; the "" +
		// concatenation turns a null argument into the text "null" instead of failing here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
		xPath = XPathBuilder.buildLocalPath(xPath);
		// 查找对应结点
		Node node = this.domNode.selectSingleNode(xPath);
		// A path with no match returns null instead of throwing, and so does a node whose getName
		// is null.
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject object = null;
		try {
			// The element name picks the wrapper class by convention: a child named Feature
			// becomes org.fenlabex.elements.impl.FeatureImpl. A missing class, or one that does not
			// implement IDom4jNodeObject, lands in the catch and yields null.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 功能：按XPath定位到多个Dom节点，然后构建多个相应的Java类，可能为blank集合或null
	 * 参数：nodeXPath-相对于Java类对应的Dom结点的XPath，String
	 * 返回：java.util.List
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
		xPath = XPathBuilder.buildLocalPath(xPath);
		// 查找对应结点
		List nodes = this.domNode.selectNodes(xPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList(); // 构建结果集
		// If any one matched node's wrapper class cannot be built, the whole call returns null and
		// drops the wrappers already collected, so a caller gets either every match or nothing.
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = null;
			try {

				String name = node.getName();
				if (name == null)
					return null;
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 功能：按XPath取某个结点的数据，可能为null
	 * 参数：nodeXPath-相对于Java类对应的Dom结点的XPath，String
	 * 返回：String
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}

	/**
	 * 功能：按XPath取多个结点的数据，可能为blank集合或null
	 * 参数：nodeXPath-相对于Java类对应的Dom结点的XPath，String
	 * 返回：java.util.List
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
		xPath = XPathBuilder.buildLocalPath(xPath);
		List resultList = new ArrayList();
		// 查找对应结点并遍历取出
		List nodes = this.domNode.selectNodes(xPath);
		// getText is read for each match, so a path such as @id yields a list of attribute values.
		if (nodes == null)
			return null;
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
	 * 功能：获得本Java类对应的Dom结点的UniquePath，非标准XPath格式，只能用于定位。
	 * 返回：String
	 */
	public String getXPath() {
		return this.domNode.getUniquePath();
	}

	
	/**
	 * 功能：按XPath设置某个结点的文本数据
	 * 参数：nodeXPath-相对于Java类对应的Dom结点的XPath，String
	 * 			text-字符串，String
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
		xPath = XPathBuilder.buildLocalPath(xPath);
		// 查找对应结点
		Node node = this.domNode.selectSingleNode(xPath);
		// Unlike the getters, a missing target throws NodeNotFoundException, so callers can tell a
		// bad path apart from an empty value.
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if (name==null)
			throw new NodeNotFoundException();
		name = name.trim();
		// For these four element names the whole content is replaced by one CDATA section, so
		// markup characters are stored verbatim; for example, writing a<b to a Comment element
		// leaves a single CDATA child holding a<b. Any other node takes plain setText.
		if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
			List contents = new ArrayList(); // 构建内容列表
			
			CDATA contentNode = DocumentHelper.createCDATA((text == null) ? null : "" + text);
			contents.add(contentNode);
			((org.dom4j.Element) node).setContent(contents);
			
		}else{
			node.setText(text);
		}
		
	}

	/**
	 * 功能：获得本Java类对应的Dom结点的XML字符串表示。
	 * 返回：String
	 */
	public String asXML() {
		// The path "." selects domNode itself, so the result is this element serialized with its
		// own tags and all its children.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		return node.asXML();
	}

	/*---------以下是基础实现-----*/

	/**
	 * 功能：获得DOM节点中的属性：id
	 * 返回：String
	 */
	public String getIdAttr() {
		// A missing id attribute gives null, not an empty string.
		String xPath = "@id";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}

	/**
	 * 功能：设置DOM节点中的属性：id
	 * 返回：Features
	 */


	public Features setIdAttr(String _id) {
		((org.dom4j.Element) this.domNode).addAttribute("id", (_id == null) ? null : "" + _id);
		// When the argument is null, dom4j's addAttribute removes the attribute instead of writing
		// it; returning this lets setters chain, as in setIdAttr("a").setEidAttr("b").
		return this;
	}

	/**
	 * 功能：获得DOM节点中的属性：eid
	 * 返回：String
	 */
	public String getEidAttr() {
		String xPath = "@eid";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}

	/**
	 * 功能：设置DOM节点中的属性：eid
	 * 返回：Features
	 */


	public Features setEidAttr(String _eid) {
		((org.dom4j.Element) this.domNode).addAttribute("eid", (_eid == null) ? null : "" + _eid);
		return this;
	}

	/*---------以下是对子类的数据Bean的操作实现-----*/

	/**
	 * 功能：删除子类元素
	 * 返回：
	 */
	public void removeFeature() {
		// Only the first Feature child is detached and any later ones stay; with no Feature child
		// nothing happens.
		String xPath = "*[name()='Feature']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node!=null)
			node.detach();
	}

	/**
	 * 功能：根据索引index获得子类元素,如果没有可能返回null
	 * 返回：org.fenlabex.elements.Feature
	 */
	public org.fenlabex.elements.Feature getFeature(int index) {

		// XPath positions start at 1, so index 0 becomes *[name()='Feature'][0+1] and picks the
		// first Feature child; index -1 becomes position 0, which matches nothing and yields null,
		// as does an index past the last child.
		String xPath = "*[name()='Feature'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", "" + index);
		XPathBuilder.buildLocalPath(xPath);

		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject feature = new org.fenlabex.elements.impl.FeatureImpl();
		feature.setDomNode(node);
		return (Feature) feature;
	}



	/**
	 * 功能：获得子类元素列表
	 * 返回：java.util.List
	 */
	public List getFeatureList() {

		// With no Feature children the result is an empty list, not null.
		String xPath = "*[name()='Feature']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);

		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject feature = new org.fenlabex.elements.impl.FeatureImpl();
			feature.setDomNode(oneNode);
			resultList.add(feature);
		}
		return resultList;
	}

	
	/**
	 * 功能：添加子类元素
	 * 返回：org.fenlabex.elements.Feature
	 */
	public Feature addFeature() {
		// The new element is appended after the existing children, so if n Feature children were
		// present it can afterwards be reached as getFeature(n).
		Element newElement = ((org.dom4j.Element) this.domNode).addElement("Feature");
		IDom4jNodeObject feature = new org.fenlabex.elements.impl.FeatureImpl();
		feature.setDomNode(newElement);
		return (Feature) feature;
	}

	/**
	 * 功能：根据索引index删除子类元素,如果没有则什么都不做
	 * 返回：
	 */
	public void removeFeature(int index) {
		// Uses the same one-based translation as getFeature, so removeFeature(0) detaches the
		// first Feature child; an index with no match leaves the tree unchanged.
		String xPath = "*[name()='Feature'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", "" + index);
		XPathBuilder.buildLocalPath(xPath);

		Node node = this.domNode.selectSingleNode(xPath);
		if(node!=null)
			node.detach();
	}

	/**
	 * 功能：删除子元素列表
	 * 返回：
	 */
	public void removeAllFeature() {
		String xPath = "*[name()='Feature']";
		XPathBuilder.buildLocalPath(xPath);

		// All matches are gathered by one selectNodes call before any is detached, so every
		// Feature child is removed, not only the first.
		List nodes = this.domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}

}
