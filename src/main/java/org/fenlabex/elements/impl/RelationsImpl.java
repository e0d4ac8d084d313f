/*
 * Wraps one dom4j node that holds Relation child elements, and reads or edits it through XPath
 * strings evaluated relative to that node. The generic accessors pass a path through
 * XPathBuilder.buildLocalPath and then select nodes or text. The Relation accessors hand their own
 * name()-based paths to dom4j directly and wrap each match in a new RelationImpl over the same
 * underlying node, so edits through either object change one tree. setDomNode must be called
 * first, because the path, attribute and Relation methods all dereference domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.RelationGroupType;
import org.fenlabex.datatypes.impl.RelationGroupTypeImpl;
import org.fenlabex.elements.Relation;
import org.fenlabex.elements.Relations;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class RelationsImpl implements Relations, IDom4jNodeObject {
	/**
	 * The element this wrapper reads and edits; changes made through it go straight into the dom4j
	 * document that owns it.
	 */
	private Node domNode;
	public Node getDomNode() {
		return this.domNode;
	}
	public void setDomNode(Node node) {
		this.domNode=node;
	}
	

	/**
	 * Bound to the current domNode by getRelationGroupType the first time its own node is null; a
	 * later setDomNode on this object does not rebind it.
	 */
	RelationGroupTypeImpl relationGroupType = new RelationGroupTypeImpl();
	public RelationGroupType getRelationGroupType() {
		if ( relationGroupType.getDomNode() == null)
			relationGroupType.setDomNode(getDomNode());
		return relationGroupType;
	}
		
	
	/**
	 * Wraps the node the path selects in the impl class named after it, so an element "Relation"
	 * becomes org.fenlabex.elements.impl.RelationImpl. Returns null when nothing matches or that class
	 * cannot be loaded, created or cast.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// String.valueOf turns a null argument into the literal text "null", so a null path is
		// evaluated as a path rather than rejected.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject object = null;
		try {
			object = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl")
					.newInstance();
			object.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}
		return object;
	}

	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = (List) domNode.selectNodes(localPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList();
		// Each match must have a name and map to a loadable ...Impl class; one failure makes the
		// whole call return null rather than a partial list.
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			// 获取对应的实现类名称,并且动态装载后构建实例赋值
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				if (name != null) {
					object = (IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
					object.setDomNode(node);
					resultList.add(object);
					continue;
				}
			} catch (Exception ex) {
				return null;
			}
			return null;
		}
		return resultList;
	}

	/**
	 * Only the first match is read; dom4j's getText gives an element's own text or an attribute's
	 * value, and null is returned when nothing matches.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Texts are collected in document order, so an empty list means the path matched nothing.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = (List) domNode.selectNodes(localPath);
		if (nodes == null)
			return null;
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

	public String getXPath() {
		// dom4j builds an absolute path from the document root, adding positional predicates where
		// siblings share a name.
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		// Unlike the getters, a missing node or a node without a name is an error here, reported
		// as NodeNotFoundException.
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if (name == null)
			throw new NodeNotFoundException();
		name = name.trim();

		// These four element names get their whole content replaced by one CDATA section, so text
		// such as "a<b" stays literal; any other node takes the text through setText. In those
		// four cases the node is cast to Element, so the path must select an element.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper
					.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	public String asXML() {
		// The path "." selects domNode itself, so the result is the wrapped element serialized
		// together with its children.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		return node.asXML();
	}


	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		// Returns null when no id attribute exists, and otherwise the attribute's value.
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public Relations setIdAttr(String _id) {
		((Element) domNode).addAttribute("id", _id == null ? null : String
				.valueOf(_id));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public Relations setEidAttr(String _eid) {
		((Element) domNode).addAttribute("eid", _eid == null ? null : String
				.valueOf(_eid));
		return this;
	}

	
	public void removeRelation() {
		
		// Only the first Relation child is detached and the others stay; name() compares the
		// qualified name, so a prefixed element such as x:Relation does not match.
		String xPath = "*[name()='Relation']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	public Relation getRelation(int index) {
		// XPath positions start at 1, so index 0 becomes [0+1] and picks the first Relation child;
		// a negative index or one past the last child yields null.
		String xPath = "*[name()='Relation'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		// Each call builds a fresh wrapper, so two calls with the same index give distinct objects
		// that edit the same element.
		IDom4jNodeObject relation = new RelationImpl();
		relation.setDomNode(node);
		return (Relation) relation;
	}

	public List getRelationList() {
		String xPath = "*[name()='Relation']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = (List) domNode.selectNodes(xPath);
		// The returned list is new, so adding to it or removing from it does not change the
		// document.
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject relation = new RelationImpl();
			relation.setDomNode(oneNode);
			resultList.add(relation);
		}
		return resultList;
	}

	public Relation addRelation() {
		// The new element is appended after all existing children, which makes it the last
		// Relation, at index getRelationList().size()-1.
		Element newElement = ((Element) domNode).addElement("Relation");
		IDom4jNodeObject relation = new RelationImpl();
		relation.setDomNode(newElement);
		return (Relation) relation;
	}

	public void removeRelation(int index) {
		// Same 1-based mapping as getRelation: index 2 detaches the third Relation child, and an
		// index with no match does nothing.
		String xPath = "*[name()='Relation'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	public void removeAllRelation() {
		String xPath = "*[name()='Relation']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// The whole list is selected before the loop starts, so detaching nodes inside the loop
		// does not skip any.
		List nodes = domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
		
	}
}
