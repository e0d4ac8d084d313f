/*
 * Wraps a dom4j element holding RecipientInfo and ProductId children and exposes it through the
 * SingleRecipient interface. RecipientInfo children are reached by zero-based index or as a list,
 * while ProductId is treated as a single child found by name. Each child comes back in a new
 * RecipientInfoImpl or ProductIdImpl bound to the same DOM node, so edits made through it change
 * this tree. The generic XPath helpers match those of the other element wrappers, and setDomNode
 * must run before any other method.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.ProductId;
import org.fenlabex.elements.RecipientInfo;
import org.fenlabex.elements.SingleRecipient;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SingleRecipientImpl implements SingleRecipient,IDom4jNodeObject
{
	private Node domNode;

	public Node getDomNode()
	{
		return this.domNode;
	}

	public void setDomNode(Node node)
	{
		this.domNode = node;
	}

	/**
	 * Returns null when nothing matches, when the match has no name, or when no IDom4jNodeObject
	 * class named after it plus Impl can be created.
	 */
	public Object getNodeByXPath(final String nodeXPath)
	{
		String ns = "${nodeXPath}";
		ns = StringUtil.replace(ns, "${nodeXPath}", String.valueOf(nodeXPath));

		String tmp = XPathBuilder.buildLocalPath(ns);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node == null) return null;

		String typeName = node.getName();
		if (typeName == null) return null;

		IDom4jNodeObject result = null;
		try
		{
			result = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + typeName + "Impl").newInstance();
			result.setDomNode(node);
		} catch (Exception e)
		{
			return null;
		}
		return result;
	}

	/**
	 * A single nameless or unwrappable match turns the whole result into null.
	 */
	public List getNodesByXPath(final String nodeXPath)
	{
		String ns = "${nodeXPath}";
		ns = StringUtil.replace(ns, "${nodeXPath}", String.valueOf(nodeXPath));

		String tmp = XPathBuilder.buildLocalPath(ns);
		List nodeList = this.domNode.selectNodes(tmp);
		if (nodeList == null) return null;

		List resultList = new ArrayList();
		for (int ix = 0; ix < nodeList.size(); ix++)
		{
			Node node = (Node) nodeList.get(ix);
			IDom4jNodeObject result = null;
			try
			{
				String typeName = node.getName();
				if (typeName == null) return null;
				result = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + typeName + "Impl").newInstance();
				result.setDomNode(node);
				resultList.add(result);
			} catch (Exception e)
			{
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Only the first match's text is returned; getValuesByXPath gives all of them.
	 */
	public String getValueByXPath(final String nodeXPath)
	{
		String ns = "${nodeXPath}";
		ns = StringUtil.replace(ns, "${nodeXPath}", String.valueOf(nodeXPath));

		String tmp = XPathBuilder.buildLocalPath(ns);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node == null) return null;

		String value = node.getText();
		return value;
	}

	public List getValuesByXPath(final String nodeXPath)
	{
		String ns = "${nodeXPath}";
		ns = StringUtil.replace(ns, "${nodeXPath}", String.valueOf(nodeXPath));

		String tmp = XPathBuilder.buildLocalPath(ns);
		List nodeList = this.domNode.selectNodes(tmp);
		if (nodeList == null) return null;

		List valueList = new ArrayList();
		for (int ix = 0; ix < nodeList.size(); ix++)
		{
			Node oneNode = (Node) nodeList.get(ix);
			try
			{
				valueList.add(oneNode.getText());
			} catch (Exception e)
			{
				return null;
			}
		}
		return valueList;
	}

	public String getXPath()
	{
		return this.domNode.getUniquePath();
	}

	/**
	 * Throws NodeNotFoundException for a missing or nameless target; for the four CDATA-holding
	 * element names, the whole content is replaced by one CDATA section.
	 */
	public void setValueByXPath(final String nodeXPath, final String value) throws XMLException
	{
		String ns = "${nodeXPath}";
		ns = StringUtil.replace(ns, "${nodeXPath}", String.valueOf(nodeXPath));

		String tmp = XPathBuilder.buildLocalPath(ns);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node == null) throw new NodeNotFoundException();

		String nodeTypeName = node.getName();
		if (nodeTypeName == null) throw new NodeNotFoundException();
		nodeTypeName = nodeTypeName.trim();
		if (nodeTypeName.equals("Abstract") || nodeTypeName.equals("Comment") || nodeTypeName.equals("DataContent") || nodeTypeName.equals("LogContent"))
		{
			List elementList = new ArrayList();
			CDATA cDataNew = DocumentHelper.createCDATA(value == null ? null : String.valueOf(value));
			elementList.add(cDataNew);
			((Element) node).setContent(elementList);
		} else
			node.setText(value);
	}

	public String asXML()
	{
		String ns = ".";

		String tmp = XPathBuilder.buildLocalPath(ns);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node == null) return null;

		return node.asXML();
	}

	/**
	 * Removes only the first RecipientInfo child, if there is one.
	 */
	public void removeRecipientInfo()
	{
		String tmp = "*[name()='RecipientInfo']";
		XPathBuilder.buildLocalPath(tmp);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node != null)
		{
			node.detach();
		}
	}

	/**
	 * The zero-based index becomes a one-based XPath position: index 1 yields [1+1] and picks the
	 * second RecipientInfo. A negative index yields a position below 1 and matches nothing, so
	 * null comes back.
	 */
	public RecipientInfo getRecipientInfo(final int index)
	{
		String tmp = "*[name()='RecipientInfo'][${index}+1]";
		tmp = StringUtil.replace(tmp, "${index}", index + "");
		XPathBuilder.buildLocalPath(tmp);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node == null) return null;
		IDom4jNodeObject result = new RecipientInfoImpl();
		result.setDomNode(node);

		return (RecipientInfo) result;
	}

	/**
	 * Wraps every RecipientInfo child in its own RecipientInfoImpl; no children gives an empty
	 * list.
	 */
	public List getRecipientInfoList()
	{
		String tmp = "*[name()='RecipientInfo']";
		XPathBuilder.buildLocalPath(tmp);
		List nodeList = domNode.selectNodes(tmp);

		List resultList = new ArrayList();
		for (int ix = 0; ix < nodeList.size(); ix++)
		{
			Node node = (Node) nodeList.get(ix);
			IDom4jNodeObject result = new RecipientInfoImpl();
			result.setDomNode(node);
			resultList.add(result);
		}
		return resultList;
	}

	/**
	 * Appends a new empty RecipientInfo at the end, so its index equals the number of
	 * RecipientInfo children before the call.
	 */
	public RecipientInfo addRecipientInfo()
	{
		Element newElement = ((Element) this.domNode).addElement("RecipientInfo");
		IDom4jNodeObject result = new RecipientInfoImpl();
		result.setDomNode(newElement);
		return (RecipientInfo) result;
	}

	/**
	 * Uses the same index shift as getRecipientInfo; removing one moves each later RecipientInfo
	 * down by one index.
	 */
	public void removeRecipientInfo(final int index)
	{
		String tmp = "*[name()='RecipientInfo'][${index}+1]";
		tmp = StringUtil.replace(tmp, "${index}", index + "");
		XPathBuilder.buildLocalPath(tmp);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node != null)
		{
			node.detach();
		}
	}

	/**
	 * Detaches every RecipientInfo child; ProductId and other children are kept.
	 */
	public void removeAllRecipientInfo()
	{
		String tmp = "*[name()='RecipientInfo']";
		XPathBuilder.buildLocalPath(tmp);
		List nodeList = domNode.selectNodes(tmp);

		for (int ix = 0; ix < nodeList.size(); ix++)
		{
			Node node = (Node) nodeList.get(ix);
			node.detach();
		}
	}

	/**
	 * Only the first ProductId child is wrapped; the result is null when there is none.
	 */
	public ProductId getProductId()
	{
		String tmp = "*[name()='ProductId']";
		XPathBuilder.buildLocalPath(tmp);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node == null) return null;

		IDom4jNodeObject result = new ProductIdImpl();
		result.setDomNode(node);

		return (ProductId) result;
	}

	/**
	 * Always appends another ProductId without checking for an existing one, so after two calls
	 * getProductId still returns the first.
	 */
	public ProductId createProductId()
	{
		Element newElement = ((Element) this.domNode).addElement("ProductId");
		IDom4jNodeObject result = new ProductIdImpl();
		result.setDomNode(newElement);

		return (ProductId) result;
	}

	/**
	 * Like createProductId, but the new element also carries xsi:type="RelationType".
	 */
	public ProductId addProductIdOfRelationType()
	{
		Element newElement = ((Element) this.domNode).addElement("ProductId");
		newElement.addAttribute("xsi:type", "RelationType");

		IDom4jNodeObject result = new ProductIdImpl();
		result.setDomNode(newElement);
		return (ProductId) result;
	}

	/**
	 * Detaches only the first ProductId child; with no such child nothing changes.
	 */
	public void removeProductId()
	{
		String tmp = "*[name()='ProductId']";
		XPathBuilder.buildLocalPath(tmp);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node != null)
		{
			node.detach();
		}
	}
}
