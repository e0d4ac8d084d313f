/*
 * Represents a news item element as a dom4j node and exposes its MetaInfo, Contents and Relations
 * child elements as typed wrappers that share that node's tree. setDomNode stores the node both
 * here and in the superclass, and must come before every other call because each method queries
 * the stored node. Getters find the first child with the exact unprefixed name, add methods append
 * a fresh child, and remove methods detach the first match, so all reads and edits go straight to
 * the underlying document. The generic XPath helpers locate other nodes and wrap elements by a
 * class-naming convention.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NewsItemType;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;
import org.fenlabex.elements.impl.ContentsImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.fenlabex.elements.impl.RelationsImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class NewsItemTypeImpl extends EntityItemTypeImpl implements NewsItemType, IDom4jNodeObject {
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node iDomNode) {
		this.domNode = iDomNode;
		// The superclass receives the same node, so what it keeps and this class's field refer to
		// one element; both must be updated together whenever the node changes.
		super.setDomNode(iDomNode);
	}

	/**
	 * The wrapper class is taken from the node name plus "Impl" in org.fenlabex.elements.impl. If
	 * nothing matches or that class cannot be loaded or cast, the result is null.
	 */
	public Object getNodeByXPath(String iNodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(iNodeXPath));
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node resultNode = this.domNode.selectSingleNode(newXPath);
		if (resultNode == null)
			return null;

		String nodeName = resultNode.getName();
		if (nodeName == null)
			return null;
		IDom4jNodeObject tempObj = null;
		try {
			tempObj = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
			tempObj.setDomNode(resultNode);
			return (Object) tempObj;
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * One node without a name, or one whose Impl class cannot be loaded or cast, turns the whole
	 * result into null, even after earlier matches were wrapped. No matches returns an empty list.
	 */
	public List getNodesByXPath(String iNodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(iNodeXPath));
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		List resultNodeList = this.domNode.selectNodes(newXPath);
		if (resultNodeList == null)
			return null;
		List resultList = new ArrayList();
		for (int i = 0; i < resultNodeList.size(); i++) {
			Node tempNode = (Node) resultNodeList.get(i);
			IDom4jNodeObject tempObj = null;
			try {
				String nodeName = tempNode.getName();
				if (nodeName == null)
					return null;
				tempObj = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
				tempObj.setDomNode(tempNode);
				resultList.add(tempObj);
			}
			catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Returns the text of the first match, so attributes and text nodes can be read here even
	 * though getNodeByXPath would not wrap them.
	 */
	public String getValueByXPath(String iNodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(iNodeXPath));
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(newXPath);
		if (valueNode == null)
			return null;
		String tempStr = valueNode.getText();
		return tempStr;
	}

	public String asXML() {
		String xPath = ".";
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(newXPath);
		if (valueNode == null)
			return null;
		return valueNode.asXML();
	}

	public MetaInfo getMetaInfo() {
		// XPath name() compares the full qualified name, so a prefixed element such as ns:MetaInfo
		// is not found, and only the first MetaInfo child is returned.
		String xPath = "*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath(xPath);
		Node resultNode = this.domNode.selectSingleNode(xPath);
		if (resultNode == null)
			return null;

		IDom4jNodeObject tempObj = null;
		tempObj = new MetaInfoImpl();
		tempObj.setDomNode(resultNode);

		return (MetaInfo) tempObj;
	}

	public MetaInfo addMetaInfo() {
		// Appends a new MetaInfo after the existing children even when one is already present, and
		// getMetaInfo keeps returning the earlier one; the cast requires the node to be an
		// Element.
		Element newNode = ((Element) this.domNode).addElement("MetaInfo");
		IDom4jNodeObject tempObj = null;
		tempObj = new MetaInfoImpl();
		tempObj.setDomNode(newNode);
		return (MetaInfo) tempObj;
	}

	public Contents getContents() {
		String xPath = "*[name()='Contents']";
		XPathBuilder.buildLocalPath(xPath);
		Node resultNode = this.domNode.selectSingleNode(xPath);
		if (resultNode == null)
			return null;

		IDom4jNodeObject tempObj = null;
		tempObj = new ContentsImpl();
		tempObj.setDomNode(resultNode);

		return (Contents) tempObj;
	}

	public void removeContents() throws XMLException {
		String xPath = "*[name()='Contents']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first Contents child is detached: with two present, one remains and getContents
		// then returns it. When none exists, nothing happens.
		Node foundNode = this.domNode.selectSingleNode(xPath);
		if (foundNode != null) {
			foundNode.detach();
		}
	}

	public Contents addContents() {
		// Adds another Contents even if one exists, placed last among the children.
		Element newNode = ((Element) this.domNode).addElement("Contents");
		IDom4jNodeObject tempObj = null;
		tempObj = new ContentsImpl();
		tempObj.setDomNode(newNode);
		return (Contents) tempObj;
	}

	public Relations getRelations() {
		String xPath = "*[name()='Relations']";
		XPathBuilder.buildLocalPath(xPath);
		Node resultNode = this.domNode.selectSingleNode(xPath);
		if (resultNode == null)
			return null;

		IDom4jNodeObject tempObj = null;
		tempObj = new RelationsImpl();
		tempObj.setDomNode(resultNode);

		return (Relations) tempObj;
	}

	public void removeRelations() throws XMLException {
		String xPath = "*[name()='Relations']";
		XPathBuilder.buildLocalPath(xPath);
		// Same first-match rule as removeContents: repeated Relations children need one call each.
		Node foundNode = this.domNode.selectSingleNode(xPath);
		if (foundNode != null) {
			foundNode.detach();
		}
	}

	public Relations addRelations() {
		Element newNode = ((Element) this.domNode).addElement("Relations");
		IDom4jNodeObject tempObj = null;
		tempObj = new RelationsImpl();
		tempObj.setDomNode(newNode);
		return (Relations) tempObj;
	}

}
