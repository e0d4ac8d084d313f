/*
 * Wraps a dom4j node that holds a group content item, and reads or edits that node in place.
 * Getters run relative XPath against the node and return attribute text or typed wrappers, while
 * setters and add methods change the same node directly. setDomNode must be called before any
 * other method, since each one dereferences the stored node; setters and add methods also cast it
 * to Element. Child elements come back wrapped in elements.impl classes, either a fixed class per
 * child name or, for the generic XPath lookups, a class picked by reflection from the node's name.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.GroupCIType;
import org.fenlabex.elements.ContentItemRef;
import org.fenlabex.elements.GroupCI;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.impl.ContentItemRefImpl;
import org.fenlabex.elements.impl.GroupCIImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class GroupCITypeImpl extends BaseContentItemTypeImpl implements GroupCIType, IDom4jNodeObject
{



	/**
	 * the domNode of this object.
	 */
	private  Node domNode;


	// ---------------------------------------------------------------------
	/**
	 * Return the domNode of this object.
	 */
	public  Node getDomNode()
	{
		return domNode;
	}


	// ---------------------------------------------------------------------
	/**
	 * Set attribute domNode.
	 */
	public  void setDomNode(Node domNode)
	{
		// Stores the reference as given, so later edits through this object change the caller's
		// document, and two wrappers on one node see each other's changes.
		this.domNode = domNode;
	}

	// ------------------------------------------------------
	/**
	 * getIdAttr.
	 */
	public String getIdAttr()
	{
		// The relative path "@id" selects the id attribute of the wrapped element; a missing
		// attribute gives null, and a present but empty one gives an empty string.
		String xPath = "@id";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		String value = node.getText();
		return value;
	}

	// ------------------------------------------------------
	/**
	 * setIdAttr.
	 */
	public GroupCIType setIdAttr(String id)
	{
		((Element) domNode).addAttribute("id", (id==null)?null:String.valueOf(id));
		// Returning this allows chained calls such as setIdAttr("a1").setHrefAttr("x.xml"); in
		// dom4j, the null value passed above removes the attribute rather than writing an empty
		// one.
		return this;
	}

	// ------------------------------------------------------
	/**
	 * getEidAttr.
	 */
	public String getEidAttr()
	{
		String xPath = "@eid";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		String value = node.getText();
		return value;
	}

	// ------------------------------------------------------
	/**
	 * setEidAttr.
	 */
	public GroupCIType setEidAttr(String eid)
	{
		((Element) domNode).addAttribute("eid", (eid==null)?null:String.valueOf(eid));
		return this;
	}

	// ------------------------------------------------------
	/**
	 * getHrefAttr.
	 */
	public String getHrefAttr()
	{
		String xPath = "@href";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		String value = node.getText();
		return value;
	}

	// ------------------------------------------------------
	/**
	 * setHrefAttr.
	 */
	public GroupCIType setHrefAttr(String href)
	{
		((Element) domNode).addAttribute("href", (href==null)?null:String.valueOf(href));
		return this;
	}

	// ------------------------------------------------------
	/**
	 * getIsEssentialAttr.
	 */
	public String getIsEssentialAttr()
	{
		String xPath = "@isEssential";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		String value = node.getText();
		return value;
	}

	// ------------------------------------------------------
	/**
	 * setIsEssentialAttr.
	 */
	public GroupCIType setIsEssentialAttr(String isEssential)
	{
		((Element) domNode).addAttribute("isEssential", (isEssential==null)?null:String.valueOf(isEssential));
		// Like the other setters, the value is written as plain text with no check, so isEssential
		// is stored exactly as the caller spells it.
		return this;
	}

	// -------------------------------------------------------
	/**
	 * getNodeByXPath.
	 * <p>
	 * Wraps the node found by nodeXPath in an instance of
	 * org.fenlabex.elements.impl.{nodeName}Impl.
	 * </p>
	 */
	public Object getNodeByXPath(String nodeXPath)
	{
		// The argument is spliced into a template by text replacement, so a null nodeXPath becomes
		// the literal path "null"; the result is then passed through XPathBuilder before it is
		// evaluated against the wrapped node.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		String nodeName = node.getName();
		// A node with no name cannot be mapped to a wrapper class, so the lookup yields null.
		if (nodeName == null) return null;

		IDom4jNodeObject returnNodeObject = null;
		try
		{
			// The wrapper class is chosen from the node's name. For example, a ContentItemRef node
			// becomes org.fenlabex.elements.impl.ContentItemRefImpl. A missing class, or one that is
			// not an IDom4jNodeObject, lands in the catch and yields null.
			returnNodeObject =(IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
			returnNodeObject.setDomNode(node);
			return returnNodeObject;
		}
		catch(Exception ex)
		{
			return null;
		}
	}


	// -------------------------------------------------------
	/**
	 * getNodesByXPath.
	 * <p>
	 * Like getNodeByXPath, but it return the node list.
	 * </p>
	 */
	public List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);

		// Each match is wrapped by the same reflective naming rule as getNodeByXPath; zero matches
		// give an empty list, not null.
		List nodes = domNode.selectNodes(xPath);
		if (nodes == null) return null;

		List resultList = new ArrayList();

		for (int i=0;i<nodes.size(); i++ )
		{
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject returnNodeObject = null;
			try
			{
				String nodeName = node.getName();
				// One unnamed or unwrappable node makes the whole call return null and discards
				// the wrappers already built, so the result is either every match wrapped or null.
				if (nodeName == null) return null;
				returnNodeObject =(IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
				returnNodeObject.setDomNode(node);
				resultList.add(returnNodeObject);
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}


	// -------------------------------------------------------
	/**
	 * getValueByXPath.
	 * <p>
	 * Like getNodeByXPath, but it return the text value.
	 * </p>
	 */
	public String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		// For an element, getText gives its text content, and for an attribute it gives the value;
		// for example, the path "@href" returns the href attribute text.
		String value = node.getText();
		return value;
	}


	// -------------------------------------------------------
	/**
	 * asXML.
	 */
	public String asXML()
	{
		// The path "." selects the wrapped node itself, so the returned string is that element
		// serialized with its attributes and children.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		return node.asXML();
	}


	// -------------------------------------------------------
	/**
	 * Get the MetaInfo child element.
	 */
	public MetaInfo getMetaInfo()
	{
		// name() compares the qualified name, so only an unprefixed child named MetaInfo matches,
		// and when there are several, the first is returned.
		String xPath = "*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;

		IDom4jNodeObject returnObject = new MetaInfoImpl();
		returnObject.setDomNode(node);
		return (MetaInfo) returnObject;
	}
	// -------------------------------------------------------
	/**
	 * Remove the MetaInfo child element, if any.
	 */
	public void removeMetaInfo() throws XMLException
	{
		String xPath = "*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
		{
			// detach removes the node from its parent; when no MetaInfo child exists, nothing
			// changes.
			node.detach();
		}
	}
	// -------------------------------------------------------
	/**
	 * Add a MetaInfo child element.
	 */
	public MetaInfo addMetaInfo()
	{
		// addElement appends a new last child without checking for an existing MetaInfo, so
		// repeated calls create several, and getMetaInfo then returns only the first.
		Element newNode = ((Element) domNode).addElement("MetaInfo");
		IDom4jNodeObject returnObject = new MetaInfoImpl();
		returnObject.setDomNode(newNode);
		return (MetaInfo) returnObject;
	}
	// -------------------------------------------------------
	/**
	 * Get the GroupCI child element.
	 */
	public GroupCI getGroupCI()
	{
		String xPath = "*[name()='GroupCI']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;

		// The wrapper shares the child node, so edits made through the returned GroupCI land in
		// this same document.
		IDom4jNodeObject returnObject = new GroupCIImpl();
		returnObject.setDomNode(node);
		return (GroupCI) returnObject;
	}
	// -------------------------------------------------------
	/**
	 * Add a GroupCI child element of xsi:type GroupCIType.
	 */
	public GroupCI addGroupCIOfGroupCIType()
	{
		Element newNode = ((Element) domNode).addElement("GroupCI");
		// The xsi:type attribute records which schema type the new GroupCI follows; addGroupCI
		// leaves it absent.
		newNode.addAttribute("xsi:type", "GroupCIType");
		IDom4jNodeObject returnObject = new GroupCIImpl();
		returnObject.setDomNode(newNode);
		return (GroupCI) returnObject;
	}
	// -------------------------------------------------------
	/**
	 * Add a GroupCI child element.
	 */
	public GroupCI addGroupCI()
	{
		Element newNode = ((Element) domNode).addElement("GroupCI");
		IDom4jNodeObject returnObject = new GroupCIImpl();
		returnObject.setDomNode(newNode);
		return (GroupCI) returnObject;
	}
	// -------------------------------------------------------
	/**
	 * Add a GroupCI child element of xsi:type XinhuaGroupCIType.
	 */
	public GroupCI addGroupCIOfXinhuaGroupCIType()
	{
		// This matches addGroupCIOfGroupCIType except for the type name written next; all three
		// GroupCI adders return the same wrapper class.
		Element newNode = ((Element) domNode).addElement("GroupCI");
		newNode.addAttribute("xsi:type", "XinhuaGroupCIType");
		IDom4jNodeObject returnObject = new GroupCIImpl();
		returnObject.setDomNode(newNode);
		return (GroupCI) returnObject;
	}
	// -------------------------------------------------------
	/**
	 * Get the ContentItemRef child element.
	 */
	public ContentItemRef getContentItemRef()
	{
		String xPath = "*[name()='ContentItemRef']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		// A missing child yields null rather than being created; callers use addContentItemRef for
		// that.
		if (node == null) return null;

		IDom4jNodeObject returnObject = new ContentItemRefImpl();
		returnObject.setDomNode(node);
		return (ContentItemRef) returnObject;
	}
	// -------------------------------------------------------
	/**
	 * Add a ContentItemRef child element.
	 */
	public ContentItemRef addContentItemRef()
	{
		// Each call creates a new empty ContentItemRef, whose attributes and children must then be
		// set through the returned wrapper.
		Element newNode = ((Element) domNode).addElement("ContentItemRef");
		IDom4jNodeObject returnObject = new ContentItemRefImpl();
		returnObject.setDomNode(newNode);
		return (ContentItemRef) returnObject;
	}
	
}
