/*
 * Wraps one dom4j element as a TopicUseMetaType. The id, eid, scheme, topicRef and qNameRef
 * attributes are read and written directly on that element. The Name, Description and Facet
 * children can be listed, fetched by zero-based index, removed and appended, each through a new
 * NameImpl, DescriptionImpl or FacetImpl that points at the same child node. Generic XPath lookups
 * run relative to the element and turn matched nodes into wrapper objects by reflection. Nothing
 * is cached, so each read walks the live tree, and setDomNode must be called before any other
 * method.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.impl.DescriptionImpl;
import org.fenlabex.elements.impl.FacetImpl;
import org.fenlabex.elements.impl.NameImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 *  Class for ClassName: TopicUseMetaType 的实现。
 */
public class TopicUseMetaTypeImpl extends BaseTopicTypeImpl implements TopicUseMetaType, IDom4jNodeObject
{
	/**
	 * The element every accessor works on; it stays null until setDomNode is called, and each
	 * method but getDomNode dereferences it.
	 */
	private Node domNode;
	
	/**
	 * 返回对象内部的Node对象</br>
	 *
	 * @return Node对象，即返回成员变量domNode
	 */
	public Node getDomNode()
	{
		return this.domNode;
	}
	
	/**
	 * 设置对象内部的Node对象</br>
	 *
	 * @param domNode 设置成员变量domNode的值
	 */
	public void setDomNode(Node domNode)
	{
		this.domNode = domNode;
	}
	
	public String getIdAttr()
	{
		String xPath = "@id";
		XPathBuilder.buildLocalPath(xPath);
		Node attrNode = domNode.selectSingleNode(xPath);
		if (attrNode == null)
		{
			return null;
		}
		String retVal = attrNode.getText();
		return retVal;
	}
	
	/**
	 * Adds the id attribute or overwrites it; a null value makes dom4j remove the attribute.
	 * Returning this allows chains such as setIdAttr("t1").setSchemeAttr("s").
	 */
	public TopicUseMetaType setIdAttr(String attrValue)
	{
		((Element)domNode).addAttribute("id", attrValue == null ? null : String.valueOf(attrValue));
		return this;
	}
	
	/**
	 * Same lookup as getIdAttr, for the eid attribute.
	 */
	public String getEidAttr()
	{
		String xPath = "@eid";
		XPathBuilder.buildLocalPath(xPath);
		Node attrNode = domNode.selectSingleNode(xPath);
		if (attrNode == null)
		{
			return null;
		}
		String retVal = attrNode.getText();
		return retVal;
	}
	
	public TopicUseMetaType setEidAttr(String attrValue)
	{
		((Element)domNode).addAttribute("eid", attrValue == null ? null : String.valueOf(attrValue));
		return this;
	}
	
	/**
	 * Same lookup as getIdAttr, for the scheme attribute.
	 */
	public String getSchemeAttr()
	{
		String xPath = "@scheme";
		XPathBuilder.buildLocalPath(xPath);
		Node attrNode = domNode.selectSingleNode(xPath);
		if (attrNode == null)
		{
			return null;
		}
		String retVal = attrNode.getText();
		return retVal;
	}
	
	public TopicUseMetaType setSchemeAttr(String attrValue)
	{
		((Element)domNode).addAttribute("scheme", attrValue == null ? null : String.valueOf(attrValue));
		return this;
	}
	
	/**
	 * Same lookup as getIdAttr, for topicRef; the attribute name is case-sensitive, so "topicref"
	 * would not match.
	 */
	public String getTopicRefAttr()
	{
		String xPath = "@topicRef";
		XPathBuilder.buildLocalPath(xPath);
		Node attrNode = domNode.selectSingleNode(xPath);
		if (attrNode == null)
		{
			return null;
		}
		String retVal = attrNode.getText();
		return retVal;
	}
	
	public TopicUseMetaType setTopicRefAttr(String attrValue)
	{
		((Element)domNode).addAttribute("topicRef", attrValue == null ? null : String.valueOf(attrValue));
		return this;
	}
	
	/**
	 * Same lookup as getIdAttr, for qNameRef.
	 */
	public String getQNameRefAttr()
	{
		String xPath = "@qNameRef";
		XPathBuilder.buildLocalPath(xPath);
		Node attrNode = domNode.selectSingleNode(xPath);
		if (attrNode == null)
		{
			return null;
		}
		String retVal = attrNode.getText();
		return retVal;
	}
	
	public TopicUseMetaType setQNameRefAttr(String attrValue)
	{
		((Element)domNode).addAttribute("qNameRef", attrValue == null ? null : String.valueOf(attrValue));
		return this;
	}
	
	/**
	 * Wraps the first node matched by nodeXPath in the element class named after that node. For
	 * example, a node "Name" becomes org.fenlabex.elements.impl.NameImpl. A null argument is searched
	 * as the literal path "null".
	 */
	public Object getNodeByXPath(String nodeXPath)
	{
		// The template holds nothing but the placeholder, so after replacement the path is the
		// caller's text, which then goes through buildLocalPath.
		String xPath = "${nodeXPath}";
		String pathArg = String.valueOf(nodeXPath);
		xPath = StringUtil.replace(xPath, "${nodeXPath}", pathArg);
		xPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is used, even when the path selects several
		// nodes.
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode == null)
		{
			return null;
		}
		String nodeClsName = curNode.getName();
		if (nodeClsName == null)
		{
			return null;
		}
		IDom4jNodeObject dom4jNode = null;
		try
		{
			// A matched node named "Facet" loads org.fenlabex.elements.impl.FacetImpl, and the
			// name match is case-sensitive.
			StringBuilder clsNameBuilder = new StringBuilder("org.fenlabex.elements.impl.");
			clsNameBuilder.append(nodeClsName);
			clsNameBuilder.append("Impl");
			dom4jNode = (IDom4jNodeObject) Class.forName(clsNameBuilder.toString()).newInstance();
			dom4jNode.setDomNode(curNode);
			return dom4jNode;
		}
		catch (Exception ex)
		{
			return null;
		}
	}
	
	/**
	 * Wraps every match with the same reflective naming as getNodeByXPath. The result is all or
	 * nothing: a single unnamed node or unloadable class makes the whole call return null, not a
	 * shorter list. A path that matches nothing gives an empty list.
	 */
	public List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		String pathArg = String.valueOf(nodeXPath);
		xPath = StringUtil.replace(xPath, "${nodeXPath}", pathArg);
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		if (nodes == null)
		{
			return null;
		}
		List retList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++)
		{
			Node curNode = (Node) nodes.get(i);
			IDom4jNodeObject dom4jNode = null;
			try
			{
				String nodeClsName = curNode.getName();
				if (nodeClsName == null)
				{
					return null;
				}
				StringBuilder clsNameBuilder = new StringBuilder("org.fenlabex.elements.impl.");
				clsNameBuilder.append(nodeClsName);
				clsNameBuilder.append("Impl");
				dom4jNode = (IDom4jNodeObject) Class.forName(clsNameBuilder.toString()).newInstance();
				dom4jNode.setDomNode(curNode);
				retList.add(dom4jNode);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		return retList;
	}
	
	/**
	 * Returns the text of the first match and null when nothing matches, so a missing node differs
	 * from an empty one ("").
	 */
	public String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		String pathArg = String.valueOf(nodeXPath);
		xPath = StringUtil.replace(xPath, "${nodeXPath}", pathArg);
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode == null)
		{
			return null;
		}
		String retVal = curNode.getText();
		return retVal;
	}
	
	/**
	 * "." selects the wrapped element itself, so this serialises that element together with its
	 * attributes and children.
	 */
	public String asXML()
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode == null)
		{
			return null;
		}
		return curNode.asXML();
	}
	
	/**
	 * name() compares the full qualified name, so a prefixed "x:Name" child is not matched. Each
	 * call builds a new list of new wrappers over the same nodes. Edits made through them change
	 * the document, and no matches give an empty list.
	 */
	public List getNameList()
	{
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List outputList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++)
		{
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject dom4jNode = new NameImpl();
			dom4jNode.setDomNode(oneNode);
			outputList.add(dom4jNode);
		}
		return outputList;
	}
	
	public Name getName(int index)
	{
		// The index is zero-based: index 2 becomes "[2+1]" and selects the third Name child. A
		// negative or too-large index selects nothing and gives null.
		String xPath = "*[name()='Name'][${index}+1]";
		String indexText = String.valueOf(index);
		xPath = StringUtil.replace(xPath, "${index}", indexText);
		XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode == null)
		{
			return null;
		}
		IDom4jNodeObject dom4jNode = new NameImpl();
		dom4jNode.setDomNode(curNode);
		return (Name) dom4jNode;
	}
	
	/**
	 * Detaches only the indexed Name child, and later ones shift down. With three Names,
	 * removeName(0) leaves two, and the former second Name is now index 0. An index out of range
	 * does nothing.
	 */
	public void removeName(int index)
	{
		String xPath = "*[name()='Name'][${index}+1]";
		String indexText = String.valueOf(index);
		xPath = StringUtil.replace(xPath, "${index}", indexText);
		XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode != null)
		{
			curNode.detach();
		}
	}
	
	/**
	 * Appends a new empty Name element after all existing children, so it takes the last index
	 * (getNameList().size() - 1). No limit on the count is checked.
	 */
	public Name addName()
	{
		Element element = ((Element)domNode).addElement("Name");
		IDom4jNodeObject dom4jNode = new NameImpl();
		dom4jNode.setDomNode(element);
		return (Name) dom4jNode;
	}
	
	/**
	 * Same as addName, but also sets xsi:type so the new element is marked with the schema type
	 * NameComponentType.
	 */
	public Name addNameOfNameComponentType()
	{
		Element element = ((Element)domNode).addElement("Name");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject dom4jNode = new NameImpl();
		dom4jNode.setDomNode(element);
		return (Name) dom4jNode;
	}
	
	/**
	 * Same as addName, with xsi:type set to LocalStringMetaType.
	 */
	public Name addNameOfLocalStringMetaType()
	{
		Element element = ((Element)domNode).addElement("Name");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject dom4jNode = new NameImpl();
		dom4jNode.setDomNode(element);
		return (Name) dom4jNode;
	}
	
	/**
	 * Description children, matched by exact qualified name; this works the same way as
	 * getNameList.
	 */
	public List getDescriptionList()
	{
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List outputList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++)
		{
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject dom4jNode = new DescriptionImpl();
			dom4jNode.setDomNode(oneNode);
			outputList.add(dom4jNode);
		}
		return outputList;
	}
	
	/**
	 * Zero-based like getName: index 0 becomes "[0+1]", the first Description.
	 */
	public Description getDescription(int index)
	{
		String xPath = "*[name()='Description'][${index}+1]";
		String indexText = String.valueOf(index);
		xPath = StringUtil.replace(xPath, "${index}", indexText);
		XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode == null)
		{
			return null;
		}
		IDom4jNodeObject dom4jNode = new DescriptionImpl();
		dom4jNode.setDomNode(curNode);
		return (Description) dom4jNode;
	}
	
	/**
	 * Later Description children shift down one index after the detach; an index with no match is
	 * ignored.
	 */
	public void removeDescription(int index)
	{
		String xPath = "*[name()='Description'][${index}+1]";
		String indexText = String.valueOf(index);
		xPath = StringUtil.replace(xPath, "${index}", indexText);
		XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode != null)
		{
			curNode.detach();
		}
	}
	
	/**
	 * Appends at the end, so the new Description takes the highest index.
	 */
	public Description addDescription()
	{
		Element element = ((Element)domNode).addElement("Description");
		IDom4jNodeObject dom4jNode = new DescriptionImpl();
		dom4jNode.setDomNode(element);
		return (Description) dom4jNode;
	}
	
	public Description addDescriptionOfNameComponentType()
	{
		Element element = ((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject dom4jNode = new DescriptionImpl();
		dom4jNode.setDomNode(element);
		return (Description) dom4jNode;
	}
	
	public Description addDescriptionOfLocalStringMetaType()
	{
		Element element = ((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject dom4jNode = new DescriptionImpl();
		dom4jNode.setDomNode(element);
		return (Description) dom4jNode;
	}
	
	/**
	 * Facet children in document order, each as a new FacetImpl over the live node.
	 */
	public List getFacetList()
	{
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List outputList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++)
		{
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject dom4jNode = new FacetImpl();
			dom4jNode.setDomNode(oneNode);
			outputList.add(dom4jNode);
		}
		return outputList;
	}
	
	public Facet getFacet(int index)
	{
		// Zero-based, as in getName; no match gives null.
		String xPath = "*[name()='Facet'][${index}+1]";
		String indexText = String.valueOf(index);
		xPath = StringUtil.replace(xPath, "${index}", indexText);
		XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode == null)
		{
			return null;
		}
		IDom4jNodeObject dom4jNode = new FacetImpl();
		dom4jNode.setDomNode(curNode);
		return (Facet) dom4jNode;
	}
	
	/**
	 * Same shifting rule as removeName: the Facet after the removed one takes its index.
	 */
	public void removeFacet(int index)
	{
		String xPath = "*[name()='Facet'][${index}+1]";
		String indexText = String.valueOf(index);
		xPath = StringUtil.replace(xPath, "${index}", indexText);
		XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode != null)
		{
			curNode.detach();
		}
	}
	
	/**
	 * Unlike Name and Description, Facet has only this untyped variant, and no xsi:type is set.
	 */
	public Facet addFacet()
	{
		Element element = ((Element)domNode).addElement("Facet");
		IDom4jNodeObject dom4jNode = new FacetImpl();
		dom4jNode.setDomNode(element);
		return (Facet) dom4jNode;
	}
	
}
