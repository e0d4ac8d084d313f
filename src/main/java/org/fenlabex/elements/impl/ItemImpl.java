/*
 * Wraps one dom4j element and exposes it through eleven typed views and through path-based query
 * and update methods that match those of the ItemId wrapper. The views are bound lazily to the
 * wrapped node by their getters and by the add methods that delegate to them. The MetaInfo,
 * Contents and Relations child sections are found, appended and detached by exact element name and
 * wrapped in their Impl classes. getType turns the xsi:type attribute into a numeric code.
 * setDomNode must come before any other call, and before any view is first used, because a view
 * keeps the node it was first bound to.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.impl.AbstractItemTypeImpl;
import org.fenlabex.datatypes.impl.AdvertisementItemTypeImpl;
import org.fenlabex.datatypes.impl.BaseItemTypeImpl;
import org.fenlabex.datatypes.impl.DescriptionItemTypeImpl;
import org.fenlabex.datatypes.impl.EntityItemTypeImpl;
import org.fenlabex.datatypes.impl.ManagementItemTypeImpl;
import org.fenlabex.datatypes.impl.NewsItemTypeImpl;
import org.fenlabex.datatypes.impl.ReferenceItemTypeImpl;
import org.fenlabex.datatypes.impl.SignatureItemTypeImpl;
import org.fenlabex.datatypes.impl.StatisticItemTypeImpl;
import org.fenlabex.datatypes.impl.TopicListItemTypeImpl;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ItemImpl implements org.fenlabex.elements.Item, org.fenlabex.IDom4jNodeObject {
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node node) {
		this.domNode = node;
	}

	/**
	 * Each view field starts unbound and receives this item's node on the first call of its getter
	 * or of a delegating add method. After that, the null check keeps the view on that node even
	 * if setDomNode later changes domNode.
	 */
	BaseItemTypeImpl baseItemType = new BaseItemTypeImpl();

	DescriptionItemTypeImpl descriptionItemType = new DescriptionItemTypeImpl();

	EntityItemTypeImpl entityItemType = new EntityItemTypeImpl();

	AdvertisementItemTypeImpl advertisementItemType = new AdvertisementItemTypeImpl();

	NewsItemTypeImpl newsItemType = new NewsItemTypeImpl();

	AbstractItemTypeImpl abstractItemType = new AbstractItemTypeImpl();

	ReferenceItemTypeImpl referenceItemType = new ReferenceItemTypeImpl();

	ManagementItemTypeImpl managementItemType = new ManagementItemTypeImpl();

	TopicListItemTypeImpl topicListItemType = new TopicListItemTypeImpl();

	StatisticItemTypeImpl statisticItemType = new StatisticItemTypeImpl();

	SignatureItemTypeImpl signatureItemType = new SignatureItemTypeImpl();

	/**
	 * Binds the view on first use, then returns the same instance on every call, so state held by
	 * the view is shared across callers. The ten getters below follow the same pattern.
	 */
	public org.fenlabex.datatypes.BaseItemType getBaseItemType() {
		if (baseItemType.getDomNode() == null) {
			baseItemType.setDomNode(getDomNode());
		}
		return baseItemType;
	}

	public org.fenlabex.datatypes.DescriptionItemType getDescriptionItemType() {
		if (descriptionItemType.getDomNode() == null) {
			descriptionItemType.setDomNode(getDomNode());
		}
		return descriptionItemType;
	}

	public org.fenlabex.datatypes.EntityItemType getEntityItemType() {
		if (entityItemType.getDomNode() == null) {
			entityItemType.setDomNode(getDomNode());
		}
		return entityItemType;
	}

	public org.fenlabex.datatypes.AdvertisementItemType getAdvertisementItemType() {
		if (advertisementItemType.getDomNode() == null) {
			advertisementItemType.setDomNode(getDomNode());
		}
		return advertisementItemType;
	}

	public org.fenlabex.datatypes.NewsItemType getNewsItemType() {
		if (newsItemType.getDomNode() == null) {
			newsItemType.setDomNode(getDomNode());
		}
		return newsItemType;
	}

	public org.fenlabex.datatypes.AbstractItemType getAbstractItemType() {
		if (abstractItemType.getDomNode() == null) {
			abstractItemType.setDomNode(getDomNode());
		}
		return abstractItemType;
	}

	public org.fenlabex.datatypes.ReferenceItemType getReferenceItemType() {
		if (referenceItemType.getDomNode() == null) {
			referenceItemType.setDomNode(getDomNode());
		}
		return referenceItemType;
	}

	public org.fenlabex.datatypes.ManagementItemType getManagementItemType() {
		if (managementItemType.getDomNode() == null) {
			managementItemType.setDomNode(getDomNode());
		}
		return managementItemType;
	}

	public org.fenlabex.datatypes.TopicListItemType getTopicListItemType() {
		if (topicListItemType.getDomNode() == null) {
			topicListItemType.setDomNode(getDomNode());
		}
		return topicListItemType;
	}

	public org.fenlabex.datatypes.StatisticItemType getStatisticItemType() {
		if (statisticItemType.getDomNode() == null) {
			statisticItemType.setDomNode(getDomNode());
		}
		return statisticItemType;
	}

	public org.fenlabex.datatypes.SignatureItemType getSignatureItemType() {
		if (signatureItemType.getDomNode() == null) {
			signatureItemType.setDomNode(getDomNode());
		}
		return signatureItemType;
	}

	/**
	 * Resolves the path relative to domNode and wraps the first match in an Impl class found by
	 * reflection; null when nothing matches or the match has no name.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String name = node.getName();
		if (name == null) {
			return null;
		}

		// 使用反射机制得到对应的类
		IDom4jNodeObject nodeObject = null;
		try {
			// The class name is derived from the node name, so a Relations element yields
			// org.fenlabex.elements.impl.RelationsImpl. Attributes, text and names without an Impl
			// class all end in null.
			nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}

		return nodeObject;
	}

	/**
	 * Returns null as a whole if any match has no name or no Impl class, instead of skipping it;
	 * an empty list when nothing matches.
	 */
	public java.util.List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		java.util.List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}

		java.util.List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);

			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				if (name != null) {
					nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					nodeObject.setDomNode(node);
					resultList.add(nodeObject);
				} else {
					return null;
				}
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Text of the first matching node, or null when no node matches.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String text = node.getText();
		return text;
	}

	/**
	 * Collects the text of every match in document order; an empty list when nothing matches.
	 */
	public java.util.List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		java.util.List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}

		java.util.List resultList = new ArrayList();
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

	/**
	 * The dom4j unique path includes sibling positions where names repeat, so it identifies this
	 * exact element.
	 */
	public String getXPath() {
		return this.domNode.getUniquePath();
	}

	/**
	 * Throws NodeNotFoundException when the path matches nothing or the match has no name.
	 * Elements named Abstract, Comment, DataContent or LogContent, after trimming, get their whole
	 * content replaced by one CDATA section. Any other match gets plain text.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}

		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();

		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			java.util.List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	/**
	 * Serialization of the node that the path "." selects, including its own tags; null if that
	 * selection finds nothing.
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

	/**
	 * Reads the id attribute through the path builder; null when the attribute is absent.
	 */
	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String text = node.getText();
		return text;
	}

	/**
	 * dom4j removes the attribute when addAttribute is given a null value, so passing null clears
	 * id instead of storing "null".
	 */
	public org.fenlabex.elements.Item setIdAttr(String id) {
		((Element) domNode).addAttribute("id", id == null ? null : String.valueOf(id));
		return this;
	}

	/**
	 * Same lookup as getIdAttr for the eid attribute.
	 */
	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String text = node.getText();
		return text;
	}

	/**
	 * A null eid removes the attribute, for the same reason as in setIdAttr.
	 */
	public org.fenlabex.elements.Item setEidAttr(String eid) {
		((Element) domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
		return this;
	}

	/**
	 * The predicate compares the qualified name, so only an unprefixed MetaInfo child matches. The
	 * query uses the path as written, and the first such child is wrapped directly without
	 * reflection.
	 */
	public org.fenlabex.elements.MetaInfo getMetaInfo() {
		String xPath = "*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}

		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.MetaInfoImpl();
		nodeObject.setDomNode(node);
		return (org.fenlabex.elements.MetaInfo) nodeObject;
	}

	/**
	 * Always appends a new MetaInfo element, even when one already exists. getMetaInfo and
	 * removeMetaInfo then act only on the first one.
	 */
	public org.fenlabex.elements.MetaInfo createMetaInfo() {
		Element element = ((Element) domNode).addElement("MetaInfo");
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.MetaInfoImpl();
		nodeObject.setDomNode(element);
		return (org.fenlabex.elements.MetaInfo) nodeObject;
	}

	/**
	 * Detaches only the first MetaInfo child; any further ones stay in place.
	 */
	public void removeMetaInfo() {
		String xPath = "*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Same lookup as getMetaInfo for the first unprefixed Contents child.
	 */
	public org.fenlabex.elements.Contents getContents() {
		String xPath = "*[name()='Contents']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}

		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.ContentsImpl();
		nodeObject.setDomNode(node);
		return (org.fenlabex.elements.Contents) nodeObject;
	}

	/**
	 * Appends a new Contents element on every call, without any xsi:type attribute.
	 */
	public org.fenlabex.elements.Contents createContents() {
		Element element = ((Element) domNode).addElement("Contents");
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.ContentsImpl();
		nodeObject.setDomNode(element);
		return (org.fenlabex.elements.Contents) nodeObject;
	}

	/**
	 * Like createContents, but the new element's xsi:type attribute is set to
	 * EntityItemContentsType; the three methods below differ only in that value.
	 */
	public org.fenlabex.elements.Contents addContentsOfEntityItemContentsType() {
		Element element = ((Element) domNode).addElement("Contents");
		element.addAttribute("xsi:type", "EntityItemContentsType");

		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.ContentsImpl();
		nodeObject.setDomNode(element);
		return (org.fenlabex.elements.Contents) nodeObject;
	}

	public org.fenlabex.elements.Contents addContentsOfTopicListItemContentsType() {
		Element element = ((Element) domNode).addElement("Contents");
		element.addAttribute("xsi:type", "TopicListItemContentsType");

		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.ContentsImpl();
		nodeObject.setDomNode(element);
		return (org.fenlabex.elements.Contents) nodeObject;
	}

	public org.fenlabex.elements.Contents addContentsOfSignatureContentsType() {
		Element element = ((Element) domNode).addElement("Contents");
		element.addAttribute("xsi:type", "SignatureContentsType");

		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.ContentsImpl();
		nodeObject.setDomNode(element);
		return (org.fenlabex.elements.Contents) nodeObject;
	}

	public org.fenlabex.elements.Contents addContentsOfReferenceItemContentsType() {
		Element element = ((Element) domNode).addElement("Contents");
		element.addAttribute("xsi:type", "ReferenceItemContentsType");

		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.ContentsImpl();
		nodeObject.setDomNode(element);
		return (org.fenlabex.elements.Contents) nodeObject;
	}

	/**
	 * Detaches only the first Contents child.
	 */
	public void removeContents() {
		String xPath = "*[name()='Contents']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Same lookup as getMetaInfo for the first unprefixed Relations child.
	 */
	public org.fenlabex.elements.Relations getRelations() {
		String xPath = "*[name()='Relations']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}

		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.RelationsImpl();
		nodeObject.setDomNode(node);
		return (org.fenlabex.elements.Relations) nodeObject;
	}

	/**
	 * Appends a new Relations element on each call.
	 */
	public org.fenlabex.elements.Relations createRelations() {
		Element element = ((Element) domNode).addElement("Relations");
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.RelationsImpl();
		nodeObject.setDomNode(element);
		return (org.fenlabex.elements.Relations) nodeObject;
	}

	/**
	 * Detaches only the first Relations child.
	 */
	public void removeRelations() {
		String xPath = "*[name()='Relations']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Binds the base view if needed, then leaves the work to its addMetaInfo; addContents and
	 * addRelations below do the same.
	 */
	public org.fenlabex.elements.MetaInfo addMetaInfo() {
		if (baseItemType.getDomNode() == null) {
			baseItemType.setDomNode(getDomNode());
		}
		return baseItemType.addMetaInfo();
	}

	public org.fenlabex.elements.Contents addContents() {
		if (baseItemType.getDomNode() == null) {
			baseItemType.setDomNode(getDomNode());
		}
		return baseItemType.addContents();
	}

	public org.fenlabex.elements.Relations addRelations() {
		if (baseItemType.getDomNode() == null) {
			baseItemType.setDomNode(getDomNode());
		}
		return baseItemType.addRelations();
	}

	/**
	 * Delegates to the topic-list view rather than the base view, binding that view first if
	 * needed.
	 */
	public org.fenlabex.elements.Contents addContentsOfContentsType() {
		if (topicListItemType.getDomNode() == null) {
			topicListItemType.setDomNode(getDomNode());
		}
		return topicListItemType.addContentsOfContentsType();
	}

	// Maps the xsi:type attribute to a type code; -1 when absent or unknown
	public int getType() {
		// The attribute is matched by its literal qualified name, so an xsi:type written with a
		// different prefix is not found and the result is -1.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return -1;
		}

		String typeText = node.getText();
		// The comparison ignores case, and the codes follow the order of the view fields:
		// "NewsItemType" or "newsitemtype" gives 4, and "SignatureItemType" gives 10.
		if (typeText.equalsIgnoreCase("BaseItemType")) {
			return 0;
		} else if (typeText.equalsIgnoreCase("DescriptionItemType")) {
			return 1;
		} else if (typeText.equalsIgnoreCase("EntityItemType")) {
			return 2;
		} else if (typeText.equalsIgnoreCase("AdvertisementItemType")) {
			return 3;
		} else if (typeText.equalsIgnoreCase("NewsItemType")) {
			return 4;
		} else if (typeText.equalsIgnoreCase("AbstractItemType")) {
			return 5;
		} else if (typeText.equalsIgnoreCase("ReferenceItemType")) {
			return 6;
		} else if (typeText.equalsIgnoreCase("ManagementItemType")) {
			return 7;
		} else if (typeText.equalsIgnoreCase("TopicListItemType")) {
			return 8;
		} else if (typeText.equalsIgnoreCase("StatisticItemType")) {
			return 9;
		} else if (typeText.equalsIgnoreCase("SignatureItemType")) {
			return 10;
		}

		// Reached for any value outside the eleven names, so an unknown type is reported the same
		// way as a missing attribute.
		return -1;
	}
}
