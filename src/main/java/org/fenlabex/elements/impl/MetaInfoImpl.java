/*
 * Wraps one dom4j node, normally an element, and exposes its children as typed wrapper objects and
 * as text values. Every method works on the node stored by setDomNode, so that must be called
 * first. Each wrapper handed out is bound to the very dom4j node found or created here, not a
 * copy, so edits through any of them change the same tree. The generic accessors run a
 * caller-supplied XPath through XPathBuilder.buildLocalPath and select relative to the stored
 * node. The named group accessors select direct children by exact element name. Add and create
 * methods append a new child element, sometimes tagged with an xsi:type attribute, and wrap it;
 * remove methods detach matching children.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.AdministrationMetaGroup;
import org.fenlabex.elements.CharacteristicMetaGroup;
import org.fenlabex.elements.DescriptionMetaGroup;
import org.fenlabex.elements.MetaGroup;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.RightsMetaGroup;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class MetaInfoImpl implements MetaInfo, IDom4jNodeObject {
	/**
	 * The element this object reads and edits. It stays null until setDomNode is called, and every
	 * method other than the two accessors dereferences it, so earlier calls throw
	 * NullPointerException.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	/**
	 * Binding is by reference, so later changes to the dom4j tree made through any holder of this
	 * node are visible here.
	 */
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}


	/**
	 * Resolves a single node and wraps it in the class named after the node plus "Impl", from this
	 * same package. For example, a match on an element named RightsMetaGroup yields a
	 * RightsMetaGroupImpl bound to it. Returns null when nothing matches, when the node has no
	 * name, or when the wrapper cannot be created.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The template holds only the placeholder, which the next line fills with the caller's
		// path. String.valueOf turns a null argument into the text "null" rather than failing.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// selectSingleNode returns the first match in document order; any further matches are
		// ignored.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		// A node without a name cannot be mapped to a wrapper class, so it is reported the same
		// way as no match.
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject object = null;
		try {
			// The element's name picks the wrapper class by convention: an element named MetaGroup
			// becomes org.fenlabex.elements.impl.MetaGroupImpl. If the class is missing, has no
			// no-argument constructor, or does not implement IDom4jNodeObject, the exception is
			// swallowed and the caller gets null.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}
		return object;
	}
	
	/**
	 * Works like getNodeByXPath, but for every match in document order. The result is all or
	 * nothing: if any one match has no name, or its wrapper cannot be loaded or instantiated, the
	 * whole call returns null instead of a partial list. A path that matches nothing gives an
	 * empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				if (name == null)
					return null;
				// Each node is mapped to its own wrapper class, so one call can return a mix of
				// Impl types when the path matches differently named elements.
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
	 * Returns the text of the first match, or null when nothing matches. For an element, dom4j's
	 * getText gives its own text content, not the text of nested elements.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}
	
	/**
	 * Collects getText of every match in document order. If reading any item throws, the values
	 * gathered so far are dropped and null is returned.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node item = (Node) nodes.get(i);
			try {
				resultList.add(item.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Gives an absolute path from the document root, with positional predicates where siblings
	 * share a name. It reflects where the node sits now, so it changes if the node is moved or
	 * detached.
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}
	
	/**
	 * Writes text into the first match relative to this node. Throws NodeNotFoundException when
	 * nothing matches or when the match has no name; the document is left unchanged in that case.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		
		if (name == null)
			throw new NodeNotFoundException();
		// The name is trimmed before the comparison below, and that comparison is exact and
		// case-sensitive. "Abstract" gets a CDATA section, while "abstract" goes through setText.
		name = name.trim();
		// For these four element names, all existing child content is replaced by one CDATA
		// section. Markup characters in the text are therefore written out as given instead of
		// being escaped. Attributes are not part of the content list, so they are kept.
		if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA content = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(content);
			((org.dom4j.Element) node).setContent(contents);
		} else {
			// Every other node gets plain text, which dom4j escapes on output, so characters such
			// as < and & survive a write and re-read.
			node.setText(text);
		}
	}
	
	/**
	 * Serializes the node selected by the local form of "." (including its children) as an XML
	 * string. Returns null when that selection finds nothing.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		return node.asXML();
	}

	/** 
	 * 删除第一个MetaGroup的实例
	 */
	public void removeMetaGroup() {
		// The * step looks only at direct children of domNode. name() compares the qualified name,
		// so a prefixed child such as x:MetaGroup does not match. The same holds for every name
		// test below.
		String xPath = "*[name()='MetaGroup']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first such child in document order is detached; later ones stay. Nothing
		// happens when there is none.
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return;
		// detach removes the node from its parent, but wrappers handed out earlier still hold it,
		// now outside the document.
		node.detach();
	}
	/** 
	 * 返回制定索引的MetaGroup的实例

	 * @param index int 0开始的
	 * @return MetaGroup
	 */
	public MetaGroup getMetaGroup(int index){
		// The index is written into the predicate and XPath adds 1, turning the 0-based argument
		// into XPath's 1-based position. Index 0 gives [0+1], the first MetaGroup child, and index
		// 2 gives [2+1], the third. A negative index, or one at or beyond the count, matches
		// nothing, so the method returns null instead of throwing.
		String xPath = "*[name()='MetaGroup'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		// The wrapper is always MetaGroupImpl, whatever xsi:type attribute the found element
		// carries.
		MetaGroup retInstance = new MetaGroupImpl();
		((IDom4jNodeObject)retInstance).setDomNode(node);
		return retInstance;
	}

	/** 
	 * 返回MetaGroup的列表
	 */
	public List getMetaGroupList() {
		// Returns a new list, which is empty when there are no MetaGroup children. Changing the
		// list does not touch the document, but each wrapper in it is bound to a live child node.
		String xPath = "*[name()='MetaGroup']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node =(org.dom4j.Node) nodeList.get(i);
			IDom4jNodeObject instance = new MetaGroupImpl();
			instance.setDomNode(node);
			resultList.add(instance);
		}
		return resultList;
	} 
	/** 
	 * 添加metaGroup
	 * @return MetaGroup
	 */
	public MetaGroup addMetaGroup() {
		// addElement appends after all existing children, so the new group becomes the highest
		// index seen by getMetaGroup. No limit is placed on how many are added. The cast requires
		// domNode to be an element; otherwise a ClassCastException is thrown.
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="AdministrationMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfAdministrationMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		// This variant differs from addMetaGroup only in this attribute, whose value is written
		// exactly as given. The wrapper is still MetaGroupImpl. Each addMetaGroupOf method below
		// repeats this with a different value.
		node.addAttribute("xsi:type", "AdministrationMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="XinhuaAdminstrativeMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfXinhuaAdminstrativeMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		// Typed groups are ordinary MetaGroup children, so getMetaGroup, getMetaGroupList and the
		// MetaGroup remove methods count them alongside untyped ones.
		node.addAttribute("xsi:type", "XinhuaAdminstrativeMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="DescriptionMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfDescriptionMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "DescriptionMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="RightsMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfRightsMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "RightsMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="TextCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfTextCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "TextCIMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="ImageCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfImageCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "ImageCIMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="KeyFrameMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfKeyFrameMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "KeyFrameMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="GraphCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfGraphCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "GraphCIMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="MultimediaCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfMultimediaCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "MultimediaCIMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="AudioCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfAudioCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "AudioCIMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="AVCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfAVCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "AVCIMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="VideoCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfVideoCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "VideoCIMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="AppCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public MetaGroup addMetaGroupOfAppCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "AppCIMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}

	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:MetaGroupType">
	 * <xs:enumeration value="XinhuaCharacteristicMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */

	public MetaGroup addMetaGroupOfXinhuaCharacteristicMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("MetaGroup");
		node.addAttribute("xsi:type", "XinhuaCharacteristicMetaGroupType");
		IDom4jNodeObject instance = new MetaGroupImpl();
		instance.setDomNode(node);
		return (MetaGroup)instance;
	}
	/** 
	 * 按照索引删除指定索引的MetaGroup
	 * @param index int
	 */
	public void removeMetaGroup(int index){
		
		// Uses the same index arithmetic as getMetaGroup: index 1 builds [1+1] and detaches the
		// second MetaGroup child. Later children then shift down one position, so removing index 0
		// and then index 1 removes the original first and third. A negative or out-of-range index
		// does nothing.
		String xPath = "*[name()='MetaGroup'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return;
		node.detach();
	}
	/** 
	 * 		全部删除
	 */
	public void removeAllMetaGroup(){
		String xPath = "*[name()='MetaGroup']";
		XPathBuilder.buildLocalPath(xPath);
		// All matches are gathered into the list before any is detached, and the loop walks that
		// list, so removing elements from the document skips none.
		List nodes = domNode.selectNodes(xPath);
		for (int i=0;i<nodes.size();i++) {
			Node node = (Node)nodes.get(i);
			node.detach();
		}
	}
/** 
 * 返回AdministrationMetaGroup的实例

 * @return AdministrationMetaGroup
 */
public AdministrationMetaGroup getAdministrationMetaGroup() {
    // Looks for a child element literally named AdministrationMetaGroup. That is distinct from a
    // MetaGroup element whose xsi:type is AdministrationMetaGroupType, so groups made by
    // addMetaGroupOfAdministrationMetaGroupType are not found here. Returns the first match or
    // null.
    String xPath = "*[name()='AdministrationMetaGroup']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node == null)
        return null;
    AdministrationMetaGroup retInstance = new AdministrationMetaGroupImpl();
    ( (IDom4jNodeObject) retInstance).setDomNode(node);
    return retInstance;
}

/** 
 * 创建AdministrationMetaGroup的实例

 * @return AdministrationMetaGroup
 */
public AdministrationMetaGroup createAdministrationMetaGroup(){
    // Does not check for an existing child. Calling it twice leaves two AdministrationMetaGroup
    // elements, and the getter then returns only the first.
    org.dom4j.Element node = ( (org.dom4j.Element) domNode).addElement("AdministrationMetaGroup");
    IDom4jNodeObject instance = new AdministrationMetaGroupImpl();
    instance.setDomNode(node);
    return (AdministrationMetaGroup)instance;
}

/** 
 *  AdministrationMetaGroup的实例的删除
 */
public void removeAdministrationMetaGroup() {
    // Detaches only the first AdministrationMetaGroup child. After a double create, one still
    // remains, and a further call removes it.
    String xPath = "*[name()='AdministrationMetaGroup']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node == null)
        return;
    node.detach();
}
/** 
 * 返回DescriptionMetaGroup的实例

 * @return DescriptionMetaGroup
 */
public DescriptionMetaGroup getDescriptionMetaGroup() {
    // Same lookup as the administration getter, by exact element name DescriptionMetaGroup.
    // Returns the first in document order, or null when absent.
    String xPath = "*[name()='DescriptionMetaGroup']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node == null)
        return null;
    DescriptionMetaGroup retInstance = new DescriptionMetaGroupImpl();
    ( (IDom4jNodeObject) retInstance).setDomNode(node);
    return retInstance;
}

/** 
 * 创建DescriptionMetaGroup的实例

 * @return DescriptionMetaGroup
 */
public DescriptionMetaGroup createDescriptionMetaGroup(){
    // Always appends a new last child, even when a DescriptionMetaGroup already exists.
    org.dom4j.Element node = ( (org.dom4j.Element) domNode).addElement("DescriptionMetaGroup");
    IDom4jNodeObject instance = new DescriptionMetaGroupImpl();
    instance.setDomNode(node);
    return (DescriptionMetaGroup)instance;
}

/** 
 *  DescriptionMetaGroup的实例的删除
 */
public void removeDescriptionMetaGroup() {
    // Removes the first DescriptionMetaGroup child only; does nothing when none exists.
    String xPath = "*[name()='DescriptionMetaGroup']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node == null)
        return;
    node.detach();
}
/** 
 * 返回RightsMetaGroup的实例

 * @return RightsMetaGroup
 */
public RightsMetaGroup getRightsMetaGroup() {
    // Returns the first RightsMetaGroup child, or null; typed MetaGroup elements with
    // RightsMetaGroupType are not matched.
    String xPath = "*[name()='RightsMetaGroup']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node == null)
        return null;
    RightsMetaGroup retInstance = new RightsMetaGroupImpl();
    ( (IDom4jNodeObject) retInstance).setDomNode(node);
    return retInstance;
}

/** 
 * 创建RightsMetaGroup的实例

 * @return RightsMetaGroup
 */
public RightsMetaGroup createRightsMetaGroup(){
    // Appends unconditionally, so repeated calls create sibling RightsMetaGroup elements in call
    // order.
    org.dom4j.Element node = ( (org.dom4j.Element) domNode).addElement("RightsMetaGroup");
    IDom4jNodeObject instance = new RightsMetaGroupImpl();
    instance.setDomNode(node);
    return (RightsMetaGroup)instance;
}

/** 
 *  RightsMetaGroup的实例的删除
 */
public void removeRightsMetaGroup() {
    // Detaches the first RightsMetaGroup child; wrappers obtained for it earlier still hold the
    // detached node.
    String xPath = "*[name()='RightsMetaGroup']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node == null)
        return;
    node.detach();
}
/** 
 * 返回CharacteristicMetaGroup的实例

 * @return CharacteristicMetaGroup
 */
public CharacteristicMetaGroup getCharacteristicMetaGroup() {
    // Matches every CharacteristicMetaGroup child whatever its xsi:type, including those made by
    // the typed add methods below, and returns the first.
    String xPath = "*[name()='CharacteristicMetaGroup']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node == null)
        return null;
    CharacteristicMetaGroup retInstance = new CharacteristicMetaGroupImpl();
    ( (IDom4jNodeObject) retInstance).setDomNode(node);
    return retInstance;
}

/** 
 * 创建CharacteristicMetaGroup的实例

 * @return CharacteristicMetaGroup
 */
public CharacteristicMetaGroup createCharacteristicMetaGroup(){
    // The untyped form: the element is appended without an xsi:type attribute.
    org.dom4j.Element node = ( (org.dom4j.Element) domNode).addElement("CharacteristicMetaGroup");
    IDom4jNodeObject instance = new CharacteristicMetaGroupImpl();
    instance.setDomNode(node);
    return (CharacteristicMetaGroup)instance;
}




	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:CharacteristicMetaGroupType">
	 * <xs:enumeration value="TextCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public CharacteristicMetaGroup addCharacteristicMetaGroupOfTextCIMetaGroupType() {
		// Uses the same element name as createCharacteristicMetaGroup plus an xsi:type value, so
		// the Characteristic getter and remover see these too. When several exist, the first in
		// document order wins.
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("CharacteristicMetaGroup");
		node.addAttribute("xsi:type", "TextCIMetaGroupType");
		IDom4jNodeObject instance = new CharacteristicMetaGroupImpl();
		instance.setDomNode(node);
		return (CharacteristicMetaGroup)instance;
	}




	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:CharacteristicMetaGroupType">
	 * <xs:enumeration value="ImageCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public CharacteristicMetaGroup addCharacteristicMetaGroupOfImageCIMetaGroupType() {
		// Only the attribute value differs from the previous method; the wrapper class stays
		// CharacteristicMetaGroupImpl.
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("CharacteristicMetaGroup");
		node.addAttribute("xsi:type", "ImageCIMetaGroupType");
		IDom4jNodeObject instance = new CharacteristicMetaGroupImpl();
		instance.setDomNode(node);
		return (CharacteristicMetaGroup)instance;
	}




	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:CharacteristicMetaGroupType">
	 * <xs:enumeration value="KeyFrameMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public CharacteristicMetaGroup addCharacteristicMetaGroupOfKeyFrameMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("CharacteristicMetaGroup");
		node.addAttribute("xsi:type", "KeyFrameMetaGroupType");
		IDom4jNodeObject instance = new CharacteristicMetaGroupImpl();
		instance.setDomNode(node);
		return (CharacteristicMetaGroup)instance;
	}




	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:CharacteristicMetaGroupType">
	 * <xs:enumeration value="GraphCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public CharacteristicMetaGroup addCharacteristicMetaGroupOfGraphCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("CharacteristicMetaGroup");
		node.addAttribute("xsi:type", "GraphCIMetaGroupType");
		IDom4jNodeObject instance = new CharacteristicMetaGroupImpl();
		instance.setDomNode(node);
		return (CharacteristicMetaGroup)instance;
	}




	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:CharacteristicMetaGroupType">
	 * <xs:enumeration value="MultimediaCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public CharacteristicMetaGroup addCharacteristicMetaGroupOfMultimediaCIMetaGroupType() {
		// Each call appends one more CharacteristicMetaGroup sibling; earlier ones are neither
		// replaced nor retyped.
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("CharacteristicMetaGroup");
		node.addAttribute("xsi:type", "MultimediaCIMetaGroupType");
		IDom4jNodeObject instance = new CharacteristicMetaGroupImpl();
		instance.setDomNode(node);
		return (CharacteristicMetaGroup)instance;
	}




	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:CharacteristicMetaGroupType">
	 * <xs:enumeration value="AudioCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public CharacteristicMetaGroup addCharacteristicMetaGroupOfAudioCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("CharacteristicMetaGroup");
		node.addAttribute("xsi:type", "AudioCIMetaGroupType");
		IDom4jNodeObject instance = new CharacteristicMetaGroupImpl();
		instance.setDomNode(node);
		return (CharacteristicMetaGroup)instance;
	}




	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:CharacteristicMetaGroupType">
	 * <xs:enumeration value="AVCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public CharacteristicMetaGroup addCharacteristicMetaGroupOfAVCIMetaGroupType() {
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("CharacteristicMetaGroup");
		node.addAttribute("xsi:type", "AVCIMetaGroupType");
		IDom4jNodeObject instance = new CharacteristicMetaGroupImpl();
		instance.setDomNode(node);
		return (CharacteristicMetaGroup)instance;
	}




	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:CharacteristicMetaGroupType">
	 * <xs:enumeration value="VideoCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public CharacteristicMetaGroup addCharacteristicMetaGroupOfVideoCIMetaGroupType() {
		// The new element follows all existing children, so it is found by the getter only when no
		// other CharacteristicMetaGroup precedes it.
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("CharacteristicMetaGroup");
		node.addAttribute("xsi:type", "VideoCIMetaGroupType");
		IDom4jNodeObject instance = new CharacteristicMetaGroupImpl();
		instance.setDomNode(node);
		return (CharacteristicMetaGroup)instance;
	}




	/**
	 * add 属性
	 * <xs:attribute ref="xsi:type">
	 * <xs:simpleType>
	 * <xs:restriction base="xsi:CharacteristicMetaGroupType">
	 * <xs:enumeration value="AppCIMetaGroupType"/>
	 * </xs:restriction>
	 * </xs:simpleType>
	 * </xs:attribute>
	 * @return
	 */
	public CharacteristicMetaGroup addCharacteristicMetaGroupOfAppCIMetaGroupType() {
		// Like the other typed variants, this requires domNode to be an element because of the
		// cast.
		org.dom4j.Element node = ((org.dom4j.Element) domNode).addElement("CharacteristicMetaGroup");
		node.addAttribute("xsi:type", "AppCIMetaGroupType");
		IDom4jNodeObject instance = new CharacteristicMetaGroupImpl();
		instance.setDomNode(node);
		return (CharacteristicMetaGroup)instance;
	}




/** 
 *  CharacteristicMetaGroup的实例的删除
 */
public void removeCharacteristicMetaGroup() {
    // Removes the first CharacteristicMetaGroup child regardless of its xsi:type. Clearing several
    // requires repeated calls until the getter returns null.
    String xPath = "*[name()='CharacteristicMetaGroup']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node == null)
        return;
    node.detach();
}

}
