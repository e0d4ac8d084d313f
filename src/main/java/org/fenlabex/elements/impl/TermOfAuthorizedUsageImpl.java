/*
 * Wraps one dom4j element as a term-of-authorized-usage object: setDomNode binds the node, and
 * every other method reads or edits that node, so setDomNode must be called first or the accessors
 * fail on a null node. Child lookups turn a relative XPath into a query through
 * XPathBuilder.buildLocalPath. Each matched element name then selects a same-package Impl class,
 * which is created by reflection. Content setters replace the element's children with text, one
 * CDATA section or nodes parsed from an XML string. Attribute accessors handle xml:lang, id and
 * eid. Two typed views, a local-string meta type and a local-string type, share the node and are
 * bound lazily; getType picks between them from xsi:type.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringMetaType;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringMetaTypeImpl;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.TermOfAuthorizedUsage;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * This is the implementation of the interface TermOfAuthorizedUsage.<br/>
 * 已授权使用的条款
 */
public class TermOfAuthorizedUsageImpl implements TermOfAuthorizedUsage, IDom4jNodeObject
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
	 * Replaces the node every method works on. A typed view that was already bound keeps its old
	 * node, because the views are bound only while their own node is still null.
	 */
	public void setDomNode(Node paraDomNode)
	{
		domNode = paraDomNode;
	}
	/**
	 * Helper views over the same element, created empty and pointed at domNode on first use by
	 * their getters or by validateType.
	 */
	LocalStringMetaTypeImpl localStringMetaType = new LocalStringMetaTypeImpl();
	LocalStringTypeImpl     localStringType = new LocalStringTypeImpl();

	/**
	 * 获取LocalStringMetaType元素
	 * @return LocalStringMetaType
	 */
	public LocalStringMetaType getLocalStringMetaType()
	{
		// Lazy binding: the view takes this object's node on the first call. If getDomNode is
		// still null at that point, the view stays unbound and the next call tries again.
		if (localStringMetaType.getDomNode() == null)
		{
			localStringMetaType.setDomNode(getDomNode());
		}

		return (LocalStringMetaType)localStringMetaType;
	}

	/**
	 * 获取LocalStringType元素
	 * @return LocalStringType
	 */
	public LocalStringType getLocalStringType()
	{
		// Same lazy binding as the meta-type view, kept separate so each view tracks its own node.
		if (localStringType.getDomNode() == null)
		{
			localStringType.setDomNode(getDomNode());
		}

		return (LocalStringType)localStringType;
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
		// String.valueOf turns a null argument into the text "null" before it is placed in the
		// template.
		strXPath = StringUtil.replace(strXPath, "${nodeXPath}", String.valueOf(p_xpath));
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		// Only the first match is used; with no match the method returns null rather than
		// throwing.
		oneNode = domNode.selectSingleNode(strRealXPATH);

		if (null == oneNode) { return null; }

		String strType;
		strType = oneNode.getName();

		// A match without a name cannot pick an Impl class, so it yields null.
		if (null == strType) { return null; }

		IDom4jNodeObject myClassObject = null;
		try
		{ // 创建JAVA类所对应的对象
			String strClassName = "org.fenlabex.elements.impl." + strType + "Impl";
			// The element name picks the class, so an element named X needs
			// org.fenlabex.elements.impl.XImpl with a no-argument constructor that implements
			// IDom4jNodeObject. A missing class or a failed cast lands in the catch and yields
			// null.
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
		// Each match becomes one wrapper, in the order selectNodes returns them; no match gives an
		// empty list.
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

				// One nameless match, or one element without a usable Impl class, discards the
				// wrappers built so far and returns null for the whole call, so callers get either
				// every match or nothing.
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
				// Collects getText of each match in order; a query with no matches gives an empty
				// list, not null.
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
		// getUniquePath gives dom4j's absolute path from the document root to this node, with
		// positional indexes where siblings share a name.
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

		// Unlike the getters, a missing target is reported by throwing NodeNotFoundException
		// instead of returning null.
		if (null == oneNode)
		{
			throw new NodeNotFoundException();
		}

		String name = oneNode.getName();
		// Trimmed so the comparison with the four element names below ignores surrounding
		// whitespace.
		name = name == null ? null : name.trim();

		if (null == name)
		{
			throw new NodeNotFoundException();
		}

		//因为CDATA的原因，附加一个判断分支
		if (name.equals("Abstract") || name.equals("Comment") ||
			name.equals("DataContent") || name.equals("LogContent"))
		{
			// For Abstract, Comment, DataContent and LogContent the whole content becomes one
			// CDATA section holding p_Value, so markup characters in the value are kept as
			// written. Any other node takes the value through setText.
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
		// Resolves the self path "." the same way as child paths, and returns null if that lookup
		// finds nothing.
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
	public TermOfAuthorizedUsage setText(String _text)
	{
		String strXPath;
		strXPath = ".";
		String strRealXPATH;
		strRealXPATH = XPathBuilder.buildLocalPath(strXPath);

		Node oneNode;
		oneNode = domNode.selectSingleNode(strRealXPATH);

		// If the self lookup finds nothing the call changes nothing and still returns this for
		// chaining.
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
		// Casts the bound node to Element and scans only its direct content, so CDATA inside a
		// nested child is not counted.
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
		// Passes this element's full markup, outer tag included, to StringUtil.removeOutsideTag,
		// whereas asXML returns that markup unchanged.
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
		// The same full markup goes through StringUtil.filterAllTag instead.
		strValue = StringUtil.filterAllTag(oneNode.asXML());

		return strValue;
	}

	/**
	 * 用CDATA构造字符串的内容值
	 * @param content
	 * @return TermOfAuthorizedUsage
	 */
	public TermOfAuthorizedUsage setContentCDATA(String content)
	{
		// Every existing child of this element is discarded and exactly one CDATA node is left;
		// attributes are not touched.
		java.util.List copyContents = new java.util.ArrayList();
		CDATA cdata = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		copyContents.add(cdata);
		((Element)domNode).setContent(copyContents);

		return this;
	}

	/**
	 * 用XML字符串构造内容值
	 * @param domXML 一个合法的XML片段（字符串形式）
	 * @return TermOfAuthorizedUsage
	 */
	public TermOfAuthorizedUsage setContentXML(String domXML) throws XMLException
	{
		java.util.List copyContents = new java.util.ArrayList();
		// Null input is rejected with the same message as unparseable input.
		if (null == domXML) { throw new XMLException("输入的字符串不是合法的XML片段"); }

		Document doc = null;

		try
		{
			// The temporary root lets the input hold several top-level nodes or bare text, which
			// would not parse as a document on its own; for example "plain" parses to a root with
			// one text node.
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
		// All child nodes are kept: for "<a/>x<b/>" the new content is a, "x" and b.
		copyContentsNew = eleRoot.content();

		// Every existing child of this element is replaced by the parsed nodes, while its
		// attributes stay as they were.
		for (int i1 = 0; i1 < copyContentsNew.size(); i1++)
		{
			copyContents.add((Node)copyContentsNew.get(i1));
		}

		((Element)domNode).setContent(copyContents);

		return this;
	}

	/**
	 * 获取属性xml:lang的值
	 * 文本的语言标记
	 * @return String
	 */
	public String getLangAttr()
	{
		String strXPath = "@xml:lang";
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
	 * 设置属性xml:lang的值
	 * 文本的语言标记
	* @param _lang 要设置的值
	 * @return 本对象
	 */
	public TermOfAuthorizedUsage setLangAttr(String _lang)
	{
		// This lookup uses "@xml:lang" directly, without XPathBuilder. An existing attribute gets
		// its value updated; otherwise a new attribute is added to the element.
		Node oneNode=domNode.selectSingleNode("@xml:lang");

		if (null == oneNode)
		{
			((Element)domNode).addAttribute("xml:lang", _lang == null ? null : String.valueOf(_lang));
		}
		else
		{
			oneNode.setText(_lang == null ? null : String.valueOf(_lang));
		}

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

		// An absent attribute gives null, while a present but empty one gives an empty string.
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
	public TermOfAuthorizedUsage setIdAttr(String _id)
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
	public TermOfAuthorizedUsage setEidAttr(String _eid)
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
		// Only the meta-type view is checked; the local-string view plays no part. The view is
		// bound here the same lazy way as in its getter.
		if (localStringMetaType.getDomNode() == null)
		{
			localStringMetaType.setDomNode(getDomNode());
		}

		return localStringMetaType.validateType();
	}

	/**
	 * 返回本元素是LocalStringMetaType还是LocalStringType
	 * @return int   -1为未知类型 0为LocalStringMetaType 1为LocalStringType
	 */
	public int getType()
	{
		// Matches the attribute by its qualified name, so the prefix must be exactly xsi; this
		// query also skips XPathBuilder.
		String strXPath = "@*[name()='xsi:type']";

		Node oneNode;
		oneNode = domNode.selectSingleNode(strXPath);

		if (null == oneNode) { return -1; }

		String strValue;
		strValue = oneNode.getText();

		// The comparison ignores case: xsi:type="localstringtype" gives 1, and a value such as
		// "Other" gives -1.
		if (strValue.equalsIgnoreCase("LocalStringMetaType")) { return 0; }

		if (strValue.equalsIgnoreCase("LocalStringType")) { return 1; }

		return -1;
	}
}
