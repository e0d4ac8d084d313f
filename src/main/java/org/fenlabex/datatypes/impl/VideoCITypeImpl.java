/*
 * Wraps one dom4j element as a VideoCIType. Four attributes (id, eid, href, isEssential) are read
 * and written as plain strings on that element. At most the first MetaInfo child and the first
 * DataContent child are exposed, through MetaInfoImpl and DataContentImpl wrappers that share the
 * live nodes. Generic XPath lookups relative to the element turn matches into wrapper objects by
 * reflection. setDomNode must be called before any other method.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.VideoCIType;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.impl.DataContentImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 *  Class for ClassName: VideoCIType 的实现。
 */
public class VideoCITypeImpl extends ContentItemTypeImpl implements VideoCIType, IDom4jNodeObject
{
	/**
	 * The element all accessors read and write; it must be set before use, since the other methods
	 * dereference it.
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
	
	/**
	 * A missing id gives null and an empty id gives "".
	 */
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
	 * A null value makes dom4j drop the attribute; returning this allows chaining.
	 */
	public VideoCIType setIdAttr(String attrValue)
	{
		((Element)domNode).addAttribute("id", attrValue == null ? null : String.valueOf(attrValue));
		return this;
	}
	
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
	
	public VideoCIType setEidAttr(String attrValue)
	{
		((Element)domNode).addAttribute("eid", attrValue == null ? null : String.valueOf(attrValue));
		return this;
	}
	
	/**
	 * Returned exactly as stored, without parsing or resolving it.
	 */
	public String getHrefAttr()
	{
		String xPath = "@href";
		XPathBuilder.buildLocalPath(xPath);
		Node attrNode = domNode.selectSingleNode(xPath);
		if (attrNode == null)
		{
			return null;
		}
		String retVal = attrNode.getText();
		return retVal;
	}
	
	public VideoCIType setHrefAttr(String attrValue)
	{
		((Element)domNode).addAttribute("href", attrValue == null ? null : String.valueOf(attrValue));
		return this;
	}
	
	/**
	 * The value is returned as raw text and not converted to a boolean, so "true", "1" or anything
	 * else comes back unchanged.
	 */
	public String getIsEssentialAttr()
	{
		String xPath = "@isEssential";
		XPathBuilder.buildLocalPath(xPath);
		Node attrNode = domNode.selectSingleNode(xPath);
		if (attrNode == null)
		{
			return null;
		}
		String retVal = attrNode.getText();
		return retVal;
	}
	
	public VideoCIType setIsEssentialAttr(String attrValue)
	{
		((Element)domNode).addAttribute("isEssential", attrValue == null ? null : String.valueOf(attrValue));
		return this;
	}
	
	/**
	 * Maps the first matched node to org.fenlabex.elements.impl.<name>Impl by reflection. Any lookup
	 * or construction failure gives null.
	 */
	public Object getNodeByXPath(String nodeXPath)
	{
		// The placeholder template makes the path equal to the caller's text, and a null argument
		// becomes the path "null".
		String xPath = "${nodeXPath}";
		String pathArg = String.valueOf(nodeXPath);
		xPath = StringUtil.replace(xPath, "${nodeXPath}", pathArg);
		xPath = XPathBuilder.buildLocalPath(xPath);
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
	 * Returns null as a whole if any matched node has no name or no loadable wrapper class; no
	 * matches give an empty list.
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
	 * Text of the first match only; null when nothing matches.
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
	 * "." is the wrapped element itself, so this returns its full XML.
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
	 * When several MetaInfo children exist, only the first is returned.
	 */
	public MetaInfo getMetaInfo()
	{
		String xPath = "*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode == null)
		{
			return null;
		}
		IDom4jNodeObject dom4jNode = new MetaInfoImpl();
		dom4jNode.setDomNode(curNode);
		return (MetaInfo) dom4jNode;
	}
	
	/**
	 * Detaches only the first MetaInfo child; any further ones stay.
	 */
	public void removeMetaInfo() throws XMLException
	{
		String xPath = "*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode != null)
		{
			curNode.detach();
		}
	}
	
	/**
	 * Appends without checking for an existing MetaInfo, so calling it twice leaves two, and
	 * getMetaInfo still returns the first.
	 */
	public MetaInfo addMetaInfo()
	{
		Element element = ((Element)domNode).addElement("MetaInfo");
		IDom4jNodeObject dom4jNode = new MetaInfoImpl();
		dom4jNode.setDomNode(element);
		return (MetaInfo) dom4jNode;
	}
	
	/**
	 * Same first-match rule as getMetaInfo; null when there is no DataContent child.
	 */
	public DataContent getDataContent()
	{
		String xPath = "*[name()='DataContent']";
		XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode == null)
		{
			return null;
		}
		IDom4jNodeObject dom4jNode = new DataContentImpl();
		dom4jNode.setDomNode(curNode);
		return (DataContent) dom4jNode;
	}
	
	/**
	 * Appends a new DataContent even if one is already present.
	 */
	public DataContent addDataContent()
	{
		Element element = ((Element)domNode).addElement("DataContent");
		IDom4jNodeObject dom4jNode = new DataContentImpl();
		dom4jNode.setDomNode(element);
		return (DataContent) dom4jNode;
	}
	
}
