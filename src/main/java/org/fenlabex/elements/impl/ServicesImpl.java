/*
 * Wraps a dom4j node whose Service children it reads, adds and removes, and exposes the node
 * through the Services interface. The node comes in through setDomNode, and every query is
 * evaluated relative to it, so that call must come first. The generic XPath methods either wrap
 * matched elements by reflection or return their text. The Service methods find children with
 * name()='Service' and bind each one to a ServiceImpl. Adds and removals change the dom4j tree in
 * place, so other wrappers on the same tree see them.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Service;
import org.fenlabex.elements.Services;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ServicesImpl implements Services,IDom4jNodeObject
{
	/**
	 * Stays null until setDomNode runs; every method except the two accessors dereferences it.
	 */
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
	 * Only the first match is wrapped; no match, or a match without a name, gives null.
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
			// The element name picks the wrapper class, e.g. a node named Service gives
			// org.fenlabex.elements.impl.ServiceImpl; any failure to load, create or cast it yields
			// null instead of an exception.
			result = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + typeName + "Impl").newInstance();
			result.setDomNode(node);
		} catch (Exception e)
		{
			return null;
		}
		return result;
	}

	/**
	 * All or nothing: if any match has no name or no usable wrapper class, the whole result is
	 * null rather than a partial list.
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

	/**
	 * An exception while reading any node drops the values already collected and returns null.
	 */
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
	 * Unlike the getters, this throws NodeNotFoundException when the target is missing or has no
	 * name.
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
		// For these four element names, matched case-sensitively after trimming, all existing
		// content is replaced by one CDATA section; any other node gets plain text through
		// setText.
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
	 * Detaches only the first Service child and does nothing when there is none.
	 */
	public void removeService()
	{
		String tmp = "*[name()='Service']";
		XPathBuilder.buildLocalPath(tmp);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node != null)
		{
			node.detach();
		}
	}

	/**
	 * XPath positions start at 1, so index 0 becomes [0+1] and picks the first Service, and index
	 * 2 picks the third; an index below zero or past the end matches nothing and gives null.
	 */
	public Service getService(final int index)
	{
		String tmp = "*[name()='Service'][${index}+1]";
		tmp = StringUtil.replace(tmp, "${index}", index + "");
		XPathBuilder.buildLocalPath(tmp);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node == null) return null;
		IDom4jNodeObject result = new ServiceImpl();
		result.setDomNode(node);

		return (Service) result;
	}

	public List getServiceList()
	{
		String tmp = "*[name()='Service']";
		XPathBuilder.buildLocalPath(tmp);
		List nodeList = domNode.selectNodes(tmp);

		List resultList = new ArrayList();
		for (int ix = 0; ix < nodeList.size(); ix++)
		{
			Node node = (Node) nodeList.get(ix);
			IDom4jNodeObject result = new ServiceImpl();
			result.setDomNode(node);
			resultList.add(result);
		}
		return resultList;
	}

	/**
	 * Appends an empty Service after the existing children; domNode must be an Element or the cast
	 * throws ClassCastException.
	 */
	public Service addService()
	{
		Element newElement = ((Element) this.domNode).addElement("Service");
		IDom4jNodeObject result = new ServiceImpl();
		result.setDomNode(newElement);
		return (Service) result;
	}

	/**
	 * Like addService, but the new element also carries the attribute xsi:type="RelationType".
	 */
	public Service addServiceOfRelationType()
	{
		Element newElement = ((Element) this.domNode).addElement("Service");
		newElement.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject result = new ServiceImpl();
		result.setDomNode(newElement);
		return (Service) result;
	}

	/**
	 * Uses the same index shift as getService; an out-of-range index removes nothing.
	 */
	public void removeService(final int index)
	{
		String tmp = "*[name()='Service'][${index}+1]";
		tmp = StringUtil.replace(tmp, "${index}", index + "");
		XPathBuilder.buildLocalPath(tmp);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node != null)
		{
			node.detach();
		}
	}

	/**
	 * Detaches each Service child found when the call starts; other children stay.
	 */
	public void removeAllService()
	{
		String tmp = "*[name()='Service']";
		XPathBuilder.buildLocalPath(tmp);
		List nodeList = domNode.selectNodes(tmp);

		for (int ix = 0; ix < nodeList.size(); ix++)
		{
			Node node = (Node) nodeList.get(ix);
			node.detach();
		}
	}
}
