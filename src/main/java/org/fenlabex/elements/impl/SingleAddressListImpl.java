/*
 * Wraps a dom4j element holding one mixed-content value and exposes it through the
 * SingleAddressList interface. Besides the same XPath helpers as the other wrappers, it reads the
 * element's text or markup. It can also replace the element's content with plain text, one CDATA
 * section or a parsed XML fragment. All reads and writes go through the node given to setDomNode,
 * which must be an Element for the content methods. The setters return this so that calls can be
 * chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.SingleAddressList;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SingleAddressListImpl implements SingleAddressList,IDom4jNodeObject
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
	 * Returns the first match wrapped in the class in this package named after its element name
	 * plus Impl. That class must have a public no-argument constructor and implement
	 * IDom4jNodeObject; otherwise the result is null.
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
	 * One failing or nameless match makes the whole call return null rather than a shorter list.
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
	 * Any exception while reading a match discards the list and returns null.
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
	 * A missing or nameless target throws NodeNotFoundException. Abstract, Comment, DataContent
	 * and LogContent elements have their content replaced by a single CDATA section; other nodes
	 * get plain text.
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
	 * The path "." selects domNode itself, so this returns its own text, or null if the lookup
	 * finds nothing.
	 */
	public String getText()
	{
		String ns = ".";

		String tmp = XPathBuilder.buildLocalPath(ns);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node == null) return null;

		String value = node.getText();
		return value;
	}

	/**
	 * Replaces the element's content with the given text; when the lookup finds nothing the node
	 * is left alone and this is still returned.
	 */
	public SingleAddressList setText(final String value)
	{
		String ns = ".";

		String tmp = XPathBuilder.buildLocalPath(ns);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node != null)
		{
			node.setText(value == null ? null : String.valueOf(value));
		}
		return this;
	}

	/**
	 * Looks only at direct children, so a CDATA section nested inside a child element does not
	 * count; an element with no content returns false.
	 */
	public boolean hasCDATA() throws XMLException
	{
		Element element = (Element) domNode;
		List conNodeList = element.content();
		for (int ix = 0; ix < conNodeList.size(); ix++)
		{
			Node child = (Node) conNodeList.get(ix);
			// 4 is the CDATA section node type
			if (child.getNodeType() == 4) return true;
		}
		return false;
	}

	/**
	 * Both this and getXMLText serialize domNode itself with asXML before post-processing, so a
	 * failed lookup of "." gives null instead of a string.
	 */
	public String getXML()
	{
		String ns = ".";

		String tmp = XPathBuilder.buildLocalPath(ns);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node == null) return null;

		return org.fenlabex.StringUtil.removeOutsideTag(node.asXML());
	}

	public String getXMLText()
	{
		String ns = ".";

		String tmp = XPathBuilder.buildLocalPath(ns);
		Node node = this.domNode.selectSingleNode(tmp);
		if (node == null) return null;

		return org.fenlabex.StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * Replaces all existing content with one CDATA section holding str, so characters such as <
	 * are kept literally; the cast requires domNode to be an Element.
	 */
	public SingleAddressList setContentCDATA(final String str)
	{
		List elementList = new ArrayList();
		CDATA cDataNew = DocumentHelper.createCDATA(str == null ? null : String.valueOf(str));
		elementList.add(cDataNew);

		((Element) this.domNode).setContent(elementList);
		return this;
	}

	/**
	 * Accepts several top-level nodes and loose text because the string is parsed inside a
	 * <fragment> wrapper. For example, "<a/><b/>" parses here, though on its own it has two roots
	 * and would not. Null or unparsable input throws XMLException before any content is changed.
	 */
	public SingleAddressList setContentXML(final String str) throws XMLException
	{
		List list = new ArrayList();

		if (str == null) throw new XMLException("输入的字符串不是合法的XML片段");

		Document doc = null;
		try
		{
			String xString = "<fragment>" + str + "</fragment>";
			doc = DocumentHelper.parseText(xString);
		} catch (Exception ex)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node n = (Node) doc.getRootElement();
		// All child nodes are kept; text, comments and CDATA around them are kept too, so
		// "x<a/>y" leaves "x", <a/>, "y".
		List eles = ((Element) n).content();
		for (int xx = 0; xx < eles.size(); xx++) list.add(eles.get(xx));

		((Element) domNode).setContent(list);

		return this;
	}
}
