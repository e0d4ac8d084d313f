/*
 * Wraps a dom4j node whose text is meant to hold an XPath expression. getText and setText act on
 * the node itself ("." selects it), and validateType checks that text against a pattern for a
 * restricted form of location path. The generic XPath lookups and asXML work as in the other
 * wrappers, relative to the same node. setDomNode must be called first.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.XPathType;
import org.dom4j.Node;

/**
 *  Class for ClassName: XPathType 的实现。
 */
public class XPathTypeImpl implements XPathType, IDom4jNodeObject
{
	/**
	 * The node whose text is the expression; it is null until setDomNode is called.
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
	 * Maps the matched node to org.fenlabex.elements.impl.<name>Impl by reflection. Any failure gives
	 * null.
	 */
	public Object getNodeByXPath(String nodeXPath)
	{
		// The caller's path, after buildLocalPath, picks the node. Its name decides the class:
		// "Name" loads NameImpl, and a missing class gives null.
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
		try{
			StringBuilder clsNameBuilder=new StringBuilder("org.fenlabex.elements.impl.");
			clsNameBuilder.append(nodeClsName);
			clsNameBuilder.append("Impl");
			dom4jNode=(IDom4jNodeObject)Class.forName(clsNameBuilder.toString()).newInstance();
			dom4jNode.setDomNode(curNode);
			return dom4jNode;
		}
		catch(Exception ex)
		{
			return null;
		}
	}
	
	/**
	 * All or nothing: one unnamed node or one failed class load makes the result null.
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
			try{
				String nodeClsName = curNode.getName();
				if(nodeClsName==null)
				{
					return null;}
				StringBuilder clsNameBuilder = new StringBuilder("org.fenlabex.elements.impl.");
				clsNameBuilder.append(nodeClsName);
				clsNameBuilder.append("Impl");
				dom4jNode=(IDom4jNodeObject)Class.forName(clsNameBuilder.toString()).newInstance();
				dom4jNode.setDomNode(curNode);
				retList.add(dom4jNode);
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		return retList;
	}
	
	/**
	 * Text of the first match, or null when there is no match.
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
	 * Serialises the wrapped node itself.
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
	 * "." resolves to the wrapped node, so this is that node's own text content.
	 */
	public String getText()
	{
		String xPath = ".";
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
	 * Replaces the node's text and returns this for chaining; it does no validation, so call
	 * validateType afterwards if needed.
	 */
	public XPathType setText(String textValue)
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node curNode = domNode.selectSingleNode(xPath);
		if (curNode != null)
		{
			curNode.setText(textValue == null ? null : String.valueOf(textValue));
		}
		return this;
	}
	
	/**
	 * A null text gives false; an empty text gives true, because the match in the branch below is
	 * skipped and value keeps its starting true.
	 */
	public boolean validateType()
	{
		boolean value = true;
        String text = getText();
		if (text == null) {
			return false;
		}
		// Accepts an optional leading "/" and a chain of steps, each ended by "/". A step is a
		// name with an optional prefix, optional "child::" and optional [digits], or "." or "..".
		// The last step is a name, ".", or an attribute step ("@" or "attribute::" with a name or
		// "*"). So "/a/b[2]/@id" and "../x" match, while "a//b" (empty step) and "x/.." (".."
		// last) do not.
		String regexp = "/?((((child::)?(([\\p{L}_:][\\p{L}\\p{Nd}\\p{Mn}\\p{Mc}._:-]*:)?([\\p{L}_:][\\p{L}\\p{Nd}\\p{Mn}\\p{Mc}._:-]*)(\\[\\d+\\])?))|\\.|(\\.\\.))/)*((((child::)?(([\\p{L}_:][\\p{L}\\p{Nd}\\p{Mn}\\p{Mc}._:-]*:)?([\\p{L}_:][\\p{L}\\p{Nd}\\p{Mn}\\p{Mc}._:-]*)(\\[\\d+\\])?))|\\.)|((attribute::|@)(([\\p{L}_:][\\p{L}\\p{Nd}\\p{Mn}\\p{Mc}._:-]*:)?([\\p{L}_:][\\p{L}\\p{Nd}\\p{Mn}\\p{Mc}._:-]*|\\*))))";
		// Pattern.matches requires the whole text to match, not just a part of it.
		if(!regexp.equals("") && !text.equals("")) {
			value = Pattern.matches(regexp, text);
		}
		return value;
	}
	
}
