/*
 * Wraps one dom4j element holding time-code data: setDomNode binds the node, and every other
 * method reads or edits that node, so it must be set first. Child lookups pass a relative XPath
 * through XPathBuilder.buildLocalPath and return either reflection-built Impl objects chosen by
 * element name or plain text values. Content setters replace the element's children with text, one
 * CDATA section or nodes parsed from an XML string. Attribute accessors read and write id and eid.
 * A string meta-type view shares the node, is bound lazily, and performs the type validation.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.TimeCodes;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * This is the implementation of the interface TimeCodes.<br/>
 * 检测时间代码
 */
public class TimeCodesImpl implements TimeCodes, IDom4jNodeObject
{
	/**
	 * 关联的DOM4J节点
	 */
	private Node domNode;
	
	public Node getDomNode()
	{
		return domNode;
	}
	
	/**
	 * Rebinding here does not reach the meta-type view once that view holds a node, since it is
	 * bound only while its own node is null.
	 */
	public void setDomNode(Node paraDomNode)
	{
		domNode = paraDomNode;
	}
	/**
	 * View over the same element, left unbound until getStringMetaType or validateType gives it
	 * this object's node.
	 */
	StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();

	/**
	 * 获取StringMetaType元素
	 * @return StringMetaType
	 */
	public StringMetaType getStringMetaType()
	{
		// First call binds the view; if this object has no node yet, the view stays unbound and a
		// later call retries.
		if (stringMetaType.getDomNode() == null)
		{
			stringMetaType.setDomNode(getDomNode());
		}

		return (StringMetaType)stringMetaType;
	}

	/**
	 * 用局部XPATH获取下级节点对应的Impl<br/>
	 * 局部XPATH总是相对于本节点的
	 * 一般用于获取子节点，注意：无法物理同步，修改本节点的子节点内容需要调用主节点对应的接口来完成。
	 * @param p_xpath   相对于本节点下子节点的XPATH
	 * @return 子节点对应的“Impl类”
	 */
	public Object getNodeByXPath(String p_xpath)
	{
		String strXPath = "${nodeXPath}";
		// A null argument becomes the text "null" through String.valueOf before substitution.
		strXPath = StringUtil.replace(strXPath, "${nodeXPath}", String.valueOf(p_xpath));
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		// Only the first match counts; no match returns null.
		oneNode = domNode.selectSingleNode(strRealXPATH);

		if (null == oneNode) { return null; }

		String strType;
		strType = oneNode.getName();

		// A match that has no name cannot select an Impl class, so null is returned.
		if (null == strType) { return null; }

		IDom4jNodeObject myClassObject = null;
		try
		{ // 创建JAVA类所对应的对象
			String strClassName = "org.fenlabex.elements.impl." + strType + "Impl";
			// An element named X needs org.fenlabex.elements.impl.XImpl with a no-argument constructor
			// implementing IDom4jNodeObject; otherwise the catch returns null.
			myClassObject = (IDom4jNodeObject)Class.forName(strClassName).newInstance();
			myClassObject.setDomNode(oneNode);
		}
		catch (Exception myException)
		{
			return null;
		}

		return myClassObject;
	}

	/**
	 * 用局部XPATH获取一组下级节点对应的Impl<br/>
	 * 局部XPATH总是相对于本节点的
	 * 一般用于获取一组子节点，注意：无法物理同步，修改本节点的子节点内容需要调用主节点对应的接口来完成。
	 * @param p_xpath   相对于本节点下子节点的XPATH
	 * @return 一组子节点对应的“Impl类”的JAVA层对象的列表
	 */
	public List getNodesByXPath(String p_xpath)
	{
		String strXPath = "${nodeXPath}";
		strXPath = StringUtil.replace(strXPath, "${nodeXPath}", String.valueOf(p_xpath));
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		List node_list;
		// Matches are wrapped in selectNodes order; an empty selection yields an empty list.
		node_list = domNode.selectNodes(strRealXPATH);

		if (null == node_list) { return null; }

		List list_resultSet = new ArrayList();

		Node oneNode;
		String strType;

		for (int i = 0; i < node_list.size(); i++)
		{
			oneNode = (Node)node_list.get(i);
			IDom4jNodeObject myClassObject = null;

			try
			{ // 创建JAVA类所对应的对象
				strType = oneNode.getName();

				// Any nameless match or failed instantiation abandons the list and returns null
				// for the whole call rather than a partial result.
				if (null == strType) { return null; }

				String strClassName = "org.fenlabex.elements.impl." + strType + "Impl";
				myClassObject = (IDom4jNodeObject)Class.forName(strClassName).newInstance();
				myClassObject.setDomNode(oneNode);
				list_resultSet.add(myClassObject);
			}
			catch (Exception myException)
			{
				return null;
			}
		}

		return list_resultSet;
	}

	/**
	 * 用局部XPATH获取下级节点对应的value值
	 * @param p_xpath
	 * @return String
	 */
	public String getValueByXPath(String p_xpath)
	{
		String strXPath = "${nodeXPath}";
		strXPath = StringUtil.replace(strXPath, "${nodeXPath}", String.valueOf(p_xpath));
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		oneNode = domNode.selectSingleNode(strRealXPATH);

		if (null == oneNode) { return null; }

		String strValue;
		strValue = oneNode.getText();

		return strValue;
	}

	/**
	 * 用局部XPATH获取一组下级节点对应的value值
	 * @param p_xpath
	 * @return java.util.List
	 */
	public List getValuesByXPath(String p_xpath)
	{
		String strXPath = "${nodeXPath}";
		strXPath = StringUtil.replace(strXPath, "${nodeXPath}", String.valueOf(p_xpath));
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		List node_list;
		node_list = domNode.selectNodes(strRealXPATH);

		if (null == node_list) { return null; }

		List list_resultSet = new ArrayList();

		Node oneNode;

		for (int i = 0; i < node_list.size(); i++)
		{
			oneNode = (Node)node_list.get(i);

			try
			{
				// Text of every match is added in order; no matches give an empty list.
				list_resultSet.add(oneNode.getText());
			}
			catch (Exception myException)
			{
				return null;
			}
		}

		return list_resultSet;
	}

	/**
	 * 获取本节点的XPath
	 * @return java.lang.String
	 */
	@Override
	public String getXPath()
	{
		// Absolute dom4j path of the bound node, indexed where same-named siblings exist.
		return domNode.getUniquePath();
	}

	/**
	 * 用局部XPATH为本节点的下级节点设置 value值
	 * @param p_xpath
	 * @param p_Value
	 */
	@Override
	public void setValueByXPath(String p_xpath,String p_Value) throws XMLException
	{
		String strXPath = "${nodeXPath}";
		strXPath = StringUtil.replace(strXPath, "${nodeXPath}", String.valueOf(p_xpath));
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		oneNode = domNode.selectSingleNode(strRealXPATH);

		// A missing target throws NodeNotFoundException here, while the getters return null.
		if (null == oneNode)
		{
			throw new NodeNotFoundException();
		}

		String name = oneNode.getName();
		// Trimmed, so surrounding whitespace in the name does not defeat the name checks below.
		name = name == null ? null : name.trim();

		if (null == name)
		{
			throw new NodeNotFoundException();
		}

		//因为CDATA的原因，附加一个判断分支
		if (name.equals("Abstract") || name.equals("Comment") ||
			name.equals("DataContent") || name.equals("LogContent"))
		{
			// The four listed element names get their content replaced by a single CDATA section
			// holding p_Value, keeping markup characters literal. Every other node is set as plain
			// text.
			java.util.List copyContents = new java.util.ArrayList();
			CDATA cdata = DocumentHelper.createCDATA(p_Value == null ? null : String.valueOf(p_Value));
			copyContents.add(cdata);
			((Element)oneNode).setContent(copyContents);
		} else {
			oneNode.setText(p_Value);
		}
	}

	/**
	 * 将Dom节点的内容转换为XML字符串<br/>
	 * @return java.lang.String  XML字符串
	 */
	@Override
	public String asXML()
	{
		String strXPath;
		strXPath = ".";
		String strRealXPATH;
		// The self path "." goes through XPathBuilder like child paths; a failed lookup gives
		// null.
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		oneNode = domNode.selectSingleNode(strRealXPATH);

		if (null == oneNode) { return null; }

		return oneNode.asXML();
	}
	
	/**
	 * 获取本节点的value值
	 * @return java.lang.String
	 */
	public String getText()
	{
		String strXPath;
		strXPath = ".";
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		oneNode = domNode.selectSingleNode(strRealXPATH);

		if (null == oneNode) { return null; }

		String strValue;
		strValue = oneNode.getText();

		return strValue;
	}

	/**
	 * 为本节点设置value值 
	 * @param _text 待加入的value值
	 * @return 本对象
	 */
	@Override
	public TimeCodes setText(String _text)
	{
		String strXPath;
		strXPath = ".";
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		oneNode = domNode.selectSingleNode(strRealXPATH);

		// Nothing is written if the self lookup fails, yet this is still returned.
		if (null != oneNode)
		{
			oneNode.setText(_text == null ? null : String.valueOf(_text));
		}

		return this;
	}

	/**
	 * 判断本节点是否包含CDATA
	 * @return boolean
	 */
	public boolean hasCDATA() throws XMLException
	{
		// Only direct children are inspected; CDATA deeper in the tree does not make this true.
		Element me = (Element)domNode;
		List copyContents = me.content();
		for (int i = 0; i < copyContents.size(); i++)
		{
			Node son = (Node)copyContents.get(i);

			if (son.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * 用XML字符串返回该Dom节点包含的元素或子节点
	 * @return java.lang.String
	 */
	public String getXML()
	{
		String strXPath;
		strXPath = ".";
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		oneNode = domNode.selectSingleNode(strRealXPATH);

		if (null == oneNode) { return null; }

		String strValue;
		// Full markup, including this element's own tag, is handed to StringUtil.removeOutsideTag.
		strValue = StringUtil.removeOutsideTag(oneNode.asXML());

		return strValue;
	}

	/**
	 * 返回内容的文本形态，即内容XML的去元素化的内容
	 * @return java.lang.String
	 */
	public String getXMLText()
	{
		String strXPath;
		strXPath = ".";
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		oneNode = domNode.selectSingleNode(strRealXPATH);

		if (null == oneNode) { return null; }

		String strValue;
		// Same markup as getXML, passed through StringUtil.filterAllTag instead.
		strValue = StringUtil.filterAllTag(oneNode.asXML());

		return strValue;
	}

	/**
	 * 用CDATA构造字符串的内容值
	 * @param content
	 * @return TimeCodes
	 */
	public TimeCodes setContentCDATA(String content)
	{
		// Replaces all children with one CDATA node and leaves attributes unchanged.
		java.util.List copyContents = new java.util.ArrayList();
		CDATA cdata = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		copyContents.add(cdata);
		((Element)domNode).setContent(copyContents);

		return this;
	}

	/**
	 * 用XML字符串构造内容值
	 * @param domXML 一个合法的XML片段（字符串形式）
	 * @return TimeCodes
	 */
	public TimeCodes setContentXML(String domXML) throws XMLException
	{
		java.util.List copyContents = new java.util.ArrayList();
		// Null is refused with the same exception and message as malformed XML.
		if (null == domXML) { throw new XMLException("输入的字符串不是合法的XML片段"); }

		Document doc = null;

		try
		{
			// The wrapper root makes input with several top-level nodes, or text alone, parse as
			// one document; "12:00" becomes a root with one text child.
			String strMyDomXML = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(strMyDomXML);
		}
		catch (Exception myException)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		Element eleRoot;
		eleRoot = (Element)doc.getRootElement();

		java.util.List copyContentsNew;
		// All nodes survive: "<a/>x<b/>" leaves a, "x" and b.
		copyContentsNew = eleRoot.content();

		// All existing children are replaced by the parsed nodes, while attributes are kept.
		for (int i1 = 0; i1 < copyContentsNew.size(); i1++)
		{
			copyContents.add((Node)copyContentsNew.get(i1));
		}

		((Element)domNode).setContent(copyContents);

		return this;
	}

	/**
	 * 获取属性id的值
	 * 唯一标识符
	 * @return String
	 */
	public String getIdAttr()
	{
		String strXPath = "@id";
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		oneNode = domNode.selectSingleNode(strRealXPATH);

		// Missing attribute gives null; a present empty attribute gives "".
		if (null == oneNode) { return null; }

		String strValue;
		strValue = oneNode.getText();

		return strValue;
	}

	/**
	 * 设置属性id的值
	 * 唯一标识符
	* @param _id 要设置的值
	 * @return 本对象
	 */
	public TimeCodes setIdAttr(String _id)
	{
		((Element)domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));

		return this;
	}

	/**
	 * 获取属性eid的值
	 * 导出时间内唯一的标识符
	 * @return String
	 */
	public String getEidAttr()
	{
		String strXPath = "@eid";
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		oneNode = domNode.selectSingleNode(strRealXPATH);

		if (null == oneNode) { return null; }

		String strValue;
		strValue = oneNode.getText();

		return strValue;
	}

	/**
	 * 设置属性eid的值
	 * 导出时间内唯一的标识符
	* @param _eid 要设置的值
	 * @return 本对象
	 */
	public TimeCodes setEidAttr(String _eid)
	{
		((Element)domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));

		return this;
	}

	/**
	 * 验证本身以及下级元素的元类型是否是有效的。
	 * @return boolean
	 */
	public boolean validateType()
	{
		// Validation is delegated entirely to the meta-type view, which is bound here first if its
		// getter has not run yet.
		if (stringMetaType.getDomNode() == null)
		{
			stringMetaType.setDomNode(getDomNode());
		}

		return stringMetaType.validateType();
	}
}
