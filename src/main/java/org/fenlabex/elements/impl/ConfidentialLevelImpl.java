/*
 * Wraps one dom4j element that holds a confidential level, and reads and edits it through XPath
 * queries run relative to that element. Most methods build a path with
 * XPathBuilder.buildLocalPath, select from domNode, and then return text, return a wrapper, or
 * change the node in place. Child wrappers (NameImpl, DescriptionImpl, FacetImpl and those chosen
 * by element name) point at nodes of the same document, so any edit made through them changes this
 * element's tree. setDomNode must be called before nearly every other method, since they
 * dereference domNode. The two type helpers are bound to this node the first time they are asked
 * for.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.ConfidentialLevel;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 保密等级
 */
public class ConfidentialLevelImpl implements ConfidentialLevel, IDom4jNodeObject
{
	/**
	 * dom4j Node对象
	 */
	private Node domNode;

	public Node getDomNode()
	{
		return domNode;
	}

	public void setDomNode(Node domNode)
	{
		this.domNode = domNode;
	}

	/**
	 * Helper view of the same element. getTopicUseMetaType binds it to domNode on first use, and
	 * it keeps that node even if setDomNode is later called with another node.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();

	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

	/**
	 * 获取TopicUseMetaType对象
	 * 
	 * @return
	 */
	public TopicUseMetaType getTopicUseMetaType()
	{
		// Binding happens only while the helper has no node, so the first call decides the node
		// and later calls reuse it.
		if(topicUseMetaType.getDomNode() == null)
			topicUseMetaType.setDomNode(getDomNode());
		return topicUseMetaType;
	}

	/**
	 * 获取BaseTopicType对象
	 * 
	 * @return
	 */
	public BaseTopicType getBaseTopicType()
	{
		if(baseTopicType.getDomNode() == null)
			baseTopicType.setDomNode(getDomNode());
		return baseTopicType;
	}

	public Object getNodeByXPath(String nodeXPath)
	{
		// The template holds only the placeholder, so the query is the caller's path itself.
		// String.valueOf turns a null argument into the text "null" before it is substituted.
		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// dom4j returns the first match in document order, or null when nothing matches; null is
		// passed straight back to the caller.
		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		// Nodes such as text have no name and cannot be mapped to a wrapper class, so they yield
		// null rather than an exception.
		String name = node.getName();
		if(name == null)
			return null;

		IDom4jNodeObject nodeObject = null;

		try
		{
			// The wrapper class is chosen by the element's name, so an element "Name" becomes
			// org.fenlabex.elements.impl.NameImpl. If the class cannot be loaded, cannot be created
			// with no arguments, or is not an IDom4jNodeObject, the exception is swallowed and
			// null is returned.
			nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			// The wrapper holds the matched node itself, so edits through it change this element's
			// tree.
			nodeObject.setDomNode(node);

			return nodeObject;
		}
		catch(Exception ex)
		{
			return null;
		}

	}

	public List getNodesByXPath(String nodeXPath)
	{

		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// An empty match gives an empty result list, not null.
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null)
			return null;

		List resultList = new ArrayList();

		for(int i = 0; i < nodeList.size(); i++)
		{

			Node node = (Node) nodeList.get(i);

			IDom4jNodeObject nodeObject = null;

			try
			{
				String name = node.getName();
				// A single nameless node, or one whose wrapper class fails to load, makes the
				// whole call return null and drops any wrappers already built. For example, a path
				// matching a Name element and then a text node gives null.
				if(name == null)
					return null;

				nodeObject = (IDom4jNodeObject) Class.forName(
						"org.fenlabex.elements.impl." + name + "Impl").newInstance();
				nodeObject.setDomNode(node);

				resultList.add(nodeObject);
			}
			catch(Exception ex)
			{
				return null;
			}

		}

		return resultList;
	}

	public String getValueByXPath(String nodeXPath)
	{

		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		// For an attribute path such as "@id" this is the attribute value; for an element it is
		// the element's text.
		String value = node.getText();

		return value;

	}

	public List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null)
			return null;

		List resultList = new ArrayList();

		for(int i = 0; i < nodeList.size(); i++)
		{

			Node oneNode = (Node) nodeList.get(i);

			try
			{
				String value = oneNode.getText();
				resultList.add(value);
			}
			catch(Exception ex)
			{
				// Any failure on one node discards the whole list and returns null.
				return null;
			}

		}

		return resultList;
	}

	public String getXPath()
	{
		// An absolute path from the document root, so it stays valid only while the element is not
		// moved or detached.
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException
	{
		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Unlike the getters, a missing target is reported with NodeNotFoundException instead of
		// returning null.
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			throw new NodeNotFoundException();

		String name = node.getName();
		if(name == null)
			throw new NodeNotFoundException();
		// Names are compared exactly and case-sensitively after trimming, so "comment" takes the
		// plain text branch.
		name = name.trim();

		// 这几类节点的内容以CDATA形式写入,其余节点直接设置文本
		if(name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent"))
		{
			// setContent replaces every child, nested elements included, with one CDATA node. So
			// text like "a<b" is stored raw, and a target with child elements loses them. The cast
			// assumes the matched node is an element.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null
					: String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		}
		else
		{
			node.setText(text);
		}
	}

	public String asXML()
	{
		// The path "." names the context node, so the result is domNode's own serialisation, outer
		// tag included.
		String xPath = ".";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		// Unlike getXML, the element's own start and end tags are kept in this output.
		return node.asXML();
	}

	/**
	 * 获取Text内容
	 * 
	 * @return
	 */
	public String getText()
	{
		String xPath = ".";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		String value = node.getText();

		return value;
	}

	/**
	 * 设置Text内容
	 * 
	 * @param _text
	 * @return
	 */
	public ConfidentialLevel setText(String _text)
	{
		String xPath = ".";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node != null)
			node.setText(_text == null ? null : String.valueOf(_text));
		return this;
	}

	/**
	 * 是否有CDATA内容
	 * 
	 * @return 有返回true,没有返回false
	 * @throws XMLException
	 */
	public boolean hasCDATA() throws XMLException
	{
		// Only direct children are checked. CDATA inside a nested element is not counted. Type 4
		// is dom4j's CDATA section node type. domNode must be an Element or the cast fails.
		Element element = (Element) domNode;
		List contents = element.content();

		for(int i = 0; i < contents.size(); i++)
		{
			Node child = (Node) contents.get(i);
			if(child.getNodeType() == 4)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取XML内容
	 * 
	 * @return 返回XML内容的文本
	 */
	public String getXML()
	{
		String xPath = ".";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * 获取XML文本内容
	 * 
	 * @return 返回XML文本内容
	 */
	public String getXMLText()
	{
		String xPath = ".";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		// Same starting text as asXML, passed through StringUtil.filterAllTag before it is
		// returned.
		return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * 设置内容为文本类型
	 * 
	 * @param content 要设置的文本
	 * @return
	 */
	public ConfidentialLevel setContentCDATA(String content)
	{
		// All existing children (text, elements, CDATA) are replaced by this single CDATA node.
		// Attributes are not part of dom4j content and stay as they are.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper
				.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);

		((Element) domNode).setContent(contents);
		return this;
	}

	/**
	 * 设置节点内容
	 * 
	 * @param domXML 字符串存储XML文档,注意:不能有<?xml ...?>指令标签, 这个方法会自动濒道最外面添加
	 * <fragment></fragment>
	 * @return
	 * @throws XMLException
	 */
	public ConfidentialLevel setContentXML(String domXML) throws XMLException
	{
		List contents = new ArrayList();

		// Null is rejected with the same message as malformed input, so callers cannot tell the
		// two apart.
		if(domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");

		Document doc = null;
		try
		{
			// Wrapping lets input with several top-level siblings or bare text parse as one
			// document. For example "<A/><B/>" alone would have two roots, but
			// "<fragment><A/><B/></fragment>" has one.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch(Exception ex)
		{
			// Parsing finishes before domNode is touched, so bad input leaves the element's
			// content unchanged.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		// The wrapper element itself is never inserted; only its children end up under domNode,
		// replacing whatever content it had.
		Node contentNode = doc.getRootElement();
		// All children of the wrapper are copied. Text, comments and CDATA between them
		// are kept too, so "x<A/>y" keeps x, A and y.
		List eles = ((Element) contentNode).content();
		for(int i = 0; i < eles.size(); i++)
		{
			contents.add(eles.get(i));
		}
		((Element) domNode).setContent(contents);

		return this;
	}
	/**
	 * 获得节点属性id
	 * 
	 * @return
	 */
	public String getIdAttr()
	{
		// An absent id attribute gives null; an empty one gives an empty string.
		String xPath = "@id";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		String value = node.getText();

		return value;
	}

	/**
	 * 设置节点属性id
	 * 
	 * @param _id
	 * @return
	 */
	public ConfidentialLevel setIdAttr(String _id)
	{
		((Element) domNode).addAttribute("id", _id == null ? null : String
				.valueOf(_id));
		// Returns this for chaining. In dom4j a null value passed to addAttribute removes the id
		// attribute rather than storing one.
		return this;
	}
	/**
	 * 获得节点属性eid
	 * 
	 * @return
	 */
	public String getEidAttr()
	{
		String xPath = "@eid";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		String value = node.getText();

		return value;
	}

	/**
	 * 设置节点属性eid
	 * 
	 * @param _eid
	 * @return
	 */
	public ConfidentialLevel setEidAttr(String _eid)
	{
		((Element) domNode).addAttribute("eid", _eid == null ? null : String
				.valueOf(_eid));
		// A null _eid removes the eid attribute, as in the other attribute setters.
		return this;
	}
	/**
	 * 获得节点属性scheme
	 * 
	 * @return
	 */
	public String getSchemeAttr()
	{
		String xPath = "@scheme";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		String value = node.getText();

		return value;
	}

	/**
	 * 设置节点属性scheme
	 * 
	 * @param _scheme
	 * @return
	 */
	public ConfidentialLevel setSchemeAttr(String _scheme)
	{
		((Element) domNode).addAttribute("scheme", _scheme == null ? null : String
				.valueOf(_scheme));
		// A null _scheme removes the scheme attribute.
		return this;
	}
	/**
	 * 获得节点属性topicRef
	 * 
	 * @return
	 */
	public String getTopicRefAttr()
	{
		String xPath = "@topicRef";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		String value = node.getText();

		return value;
	}

	/**
	 * 设置节点属性topicRef
	 * 
	 * @param _topicRef
	 * @return
	 */
	public ConfidentialLevel setTopicRefAttr(String _topicRef)
	{
		((Element) domNode).addAttribute("topicRef", _topicRef == null ? null : String
				.valueOf(_topicRef));
		// A null _topicRef removes the topicRef attribute.
		return this;
	}
	/**
	 * 获得节点属性qNameRef
	 * 
	 * @return
	 */
	public String getQNameRefAttr()
	{
		String xPath = "@qNameRef";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		String value = node.getText();

		return value;
	}

	/**
	 * 设置节点属性qNameRef
	 * 
	 * @param _qNameRef
	 * @return
	 */
	public ConfidentialLevel setQNameRefAttr(String _qNameRef)
	{
		((Element) domNode).addAttribute("qNameRef", _qNameRef == null ? null : String
				.valueOf(_qNameRef));
		// A null _qNameRef removes the qNameRef attribute.
		return this;
	}
	/**
	 * 删除第一个Name
	 */
	public void removeName()
	{
		String xPath = "*[name()='Name']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// The query matches direct children whose qualified name is exactly "Name"; only the first
		// one in document order is detached, and none at all is a no-op.
		Node node = (Node) domNode.selectSingleNode(xPath);
		if(node == null)
			return;

		node.detach();
	}


	/**
	 * 获取Name
	 * @param 第index个元素,从0开始
	 * @return 
	 */
	public Name getName(int index)
	{
		// The index is 0-based and becomes a 1-based XPath position. For example, index 2 gives
		// "*[name()='Name'][2+1]", the third Name child. A negative index such as -1 gives
		// position 0, which matches nothing, so the result is null.
		String xPath = "*[name()='Name'][${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if(node == null)
			return null;

		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(node);

		return (Name) nodeObject;
	}

	/**
	 * 获取Name的Text
	 * @param 第index个元素,从0开始
	 * @return 
	 */
	public String getNameText(int index)
	{
		// Unlike getName(int), this selects with a plain element step through the local path.
		// Index 0 gives "Name[0+1]", the first Name child's text.
		String xPath = "Name[${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		String value = node.getText();

		return value;
	}
	/**
	 * 获取所有Name节点的Text列表
	 * @return 
	 */
	public List getNameTextList()
	{
		String xPath = "*[name()='Name']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		// Texts are collected in document order, so position i in the list lines up with
		// getName(i) when names are unprefixed.
		for(int i = 0; i < nodeList.size(); i++)
		{

			Node oneNode = (Node) nodeList.get(i);

			String value = oneNode.getText();
			resultList.add(value);

		}

		return resultList;
	}
	/**
	 * 获取Name的列表
	 * @return 
	 */
	public List getNameList()
	{
		String xPath = "*[name()='Name']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for(int i = 0; i < nodeList.size(); i++)
		{

			Node oneNode = (Node) nodeList.get(i);

			IDom4jNodeObject nodeObject = new NameImpl();
			nodeObject.setDomNode(oneNode);

			resultList.add(nodeObject);
		}

		return resultList;
	}
	/**
	 * 添加Name,
	 * 			
	 * @return
	 */
	public Name addName()
	{
		// The new element is appended after all existing children, so it takes the last index in
		// getNameList.
		Element news = ((Element)domNode).addElement("Name");

		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(news);
		return (Name) nodeObject;
	}
	/**
	 * 添加Name节点,并添加Text内容
	 * <Name></Name>
	 * 该节点效果如下:
	 * <Name>text</Name>
	 * @param text
	 * @return
	 */
	public Name addNameWithText(String text)
	{
		Element news = ((Element) domNode).addElement("Name");
		// The text is added as a text node of the new element; nothing is wrapped in CDATA here.
		news.addText(text == null ? null : String.valueOf(text));

		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(news);
		return (Name) nodeObject;
	}


	/**
	 * 添加Name,并添加xsi:type="NameComponentType"属性 ,
	 * 该节点效果如下:
	 * <Name xsi:type="NameComponentType"></Name> 
	 * @return
	 */
	public Name addNameOfNameComponentType()
	{
				Element news = ((Element) domNode).addElement("Name");
				// The attribute is written with its prefixed name. getType reads an attribute of
				// the same name, but on this element rather than on the child.
				news.addAttribute("xsi:type", "NameComponentType");
				
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(news);
		return (Name) nodeObject;
	}

	/**
	 * 添加Name,并添加xsi:type="LocalStringMetaType"属性 ,
	 * 该节点效果如下:
	 * <Name xsi:type="LocalStringMetaType"></Name> 
	 * @return
	 */
	public Name addNameOfLocalStringMetaType()
	{
				Element news = ((Element) domNode).addElement("Name");
				news.addAttribute("xsi:type", "LocalStringMetaType");
				
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(news);
		return (Name) nodeObject;
	}

	/**
	 * 删除Name
	 * @param index 索引
	 * 
	 */
	public void removeName(int index)
	{
		// Same index mapping as getName(int): index 0 removes the first Name child, and an index
		// out of range is ignored.
		String xPath = "*[name()='Name'][${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if(node == null)
			return;

		node.detach();
	}
	/**
	 * 删除所有Name
	 * 			
	 */
	public void removeAllName()
	{
		String xPath = "*[name()='Name']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// The matches are collected before any removal, so detaching inside the loop does not
		// shift the positions still to be visited.
		List nodeList = domNode.selectNodes(xPath);

		for(int i = 0; i < nodeList.size(); i++)
		{

			Node node = (Node) nodeList.get(i);

			node.detach();
		}
	}
	/**
	 * 删除第一个Description
	 */
	public void removeDescription()
	{
		String xPath = "*[name()='Description']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Only the first Description child, in document order, is removed; if there is none
		// nothing happens.
		Node node = (Node) domNode.selectSingleNode(xPath);
		if(node == null)
			return;

		node.detach();
	}


	/**
	 * 获取Description
	 * @param 第index个元素,从0开始
	 * @return 
	 */
	public Description getDescription(int index)
	{
		// Index 1 gives "*[name()='Description'][1+1]", the second Description child; no match
		// returns null.
		String xPath = "*[name()='Description'][${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if(node == null)
			return null;

		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(node);

		return (Description) nodeObject;
	}

	/**
	 * 获取Description的Text
	 * @param 第index个元素,从0开始
	 * @return 
	 */
	public String getDescriptionText(int index)
	{
		// Index 0 gives "Description[0+1]", the first Description's text, or null if there is
		// none.
		String xPath = "Description[${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		String value = node.getText();

		return value;
	}
	/**
	 * 获取所有Description节点的Text列表
	 * @return 
	 */
	public List getDescriptionTextList()
	{
		String xPath = "*[name()='Description']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for(int i = 0; i < nodeList.size(); i++)
		{

			Node oneNode = (Node) nodeList.get(i);

			String value = oneNode.getText();
			resultList.add(value);

		}

		return resultList;
	}
	/**
	 * 获取Description的列表
	 * @return 
	 */
	public List getDescriptionList()
	{
		String xPath = "*[name()='Description']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Each wrapper shares its node with this element, so edits through the list change the
		// tree.
		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for(int i = 0; i < nodeList.size(); i++)
		{

			Node oneNode = (Node) nodeList.get(i);

			IDom4jNodeObject nodeObject = new DescriptionImpl();
			nodeObject.setDomNode(oneNode);

			resultList.add(nodeObject);
		}

		return resultList;
	}
	/**
	 * 添加Description,
	 * 			
	 * @return
	 */
	public Description addDescription()
	{
		// Appended as the last child, after any existing Name, Description or Facet elements.
		Element news = ((Element)domNode).addElement("Description");

		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(news);
		return (Description) nodeObject;
	}
	/**
	 * 添加Description节点,并添加Text内容
	 * <Description></Description>
	 * 该节点效果如下:
	 * <Description>text</Description>
	 * @param text
	 * @return
	 */
	public Description addDescriptionWithText(String text)
	{
		Element news = ((Element) domNode).addElement("Description");
		news.addText(text == null ? null : String.valueOf(text));

		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(news);
		return (Description) nodeObject;
	}


	/**
	 * 添加Description,并添加xsi:type="NameComponentType"属性 ,
	 * 该节点效果如下:
	 * <Description xsi:type="NameComponentType"></Description> 
	 * @return
	 */
	public Description addDescriptionOfNameComponentType()
	{
				// The attribute goes on the new Description child, not on this element.
				Element news = ((Element) domNode).addElement("Description");
				news.addAttribute("xsi:type", "NameComponentType");
				
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(news);
		return (Description) nodeObject;
	}

	/**
	 * 添加Description,并添加xsi:type="LocalStringMetaType"属性 ,
	 * 该节点效果如下:
	 * <Description xsi:type="LocalStringMetaType"></Description> 
	 * @return
	 */
	public Description addDescriptionOfLocalStringMetaType()
	{
				Element news = ((Element) domNode).addElement("Description");
				news.addAttribute("xsi:type", "LocalStringMetaType");
				
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(news);
		return (Description) nodeObject;
	}

	/**
	 * 删除Description
	 * @param index 索引
	 * 
	 */
	public void removeDescription(int index)
	{
		String xPath = "*[name()='Description'][${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// An index out of range, or a negative one, matches nothing and leaves the element
		// unchanged.
		Node node = (Node) domNode.selectSingleNode(xPath);
		if(node == null)
			return;

		node.detach();
	}
	/**
	 * 删除所有Description
	 * 			
	 */
	public void removeAllDescription()
	{
		String xPath = "*[name()='Description']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// The list is gathered before detaching, so every matching Description is removed.
		List nodeList = domNode.selectNodes(xPath);

		for(int i = 0; i < nodeList.size(); i++)
		{

			Node node = (Node) nodeList.get(i);

			node.detach();
		}
	}
	/**
	 * 删除第一个Facet
	 */
	public void removeFacet()
	{
		String xPath = "*[name()='Facet']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if(node == null)
			return;

		node.detach();
	}


	/**
	 * 获取Facet
	 * @param 第index个元素,从0开始
	 * @return 
	 */
	public Facet getFacet(int index)
	{
		String xPath = "*[name()='Facet'][${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Index 0 selects the first Facet child; an index past the last Facet returns null.
		Node node = (Node) domNode.selectSingleNode(xPath);
		if(node == null)
			return null;

		IDom4jNodeObject nodeObject = new FacetImpl();
		nodeObject.setDomNode(node);

		return (Facet) nodeObject;
	}

	/**
	 * 获取Facet的列表
	 * @return 
	 */
	public List getFacetList()
	{
		String xPath = "*[name()='Facet']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for(int i = 0; i < nodeList.size(); i++)
		{

			Node oneNode = (Node) nodeList.get(i);

			IDom4jNodeObject nodeObject = new FacetImpl();
			nodeObject.setDomNode(oneNode);

			resultList.add(nodeObject);
		}

		return resultList;
	}
	/**
	 * 添加Facet,
	 * 			
	 * @return
	 */
	public Facet addFacet()
	{
		// The new Facet is empty and appended last; callers fill it through the returned wrapper.
		Element news = ((Element)domNode).addElement("Facet");

		IDom4jNodeObject nodeObject = new FacetImpl();
		nodeObject.setDomNode(news);
		return (Facet) nodeObject;
	}
	/**
	 * 删除Facet
	 * @param index 索引
	 * 
	 */
	public void removeFacet(int index)
	{
		String xPath = "*[name()='Facet'][${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Removes only the Facet at that 0-based position; the later Facets then move down one
		// index.
		Node node = (Node) domNode.selectSingleNode(xPath);
		if(node == null)
			return;

		node.detach();
	}
	/**
	 * 删除所有Facet
	 * 			
	 */
	public void removeAllFacet()
	{
		String xPath = "*[name()='Facet']";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Collected first and then detached, so all Facet children are removed even though they
		// are adjacent.
		List nodeList = domNode.selectNodes(xPath);

		for(int i = 0; i < nodeList.size(); i++)
		{

			Node node = (Node) nodeList.get(i);

			node.detach();
		}
	}
	/**
	 * 获取节点类型
	 * @return 0-TopicUseMetaType,1-BaseTopicType
	 */
	public int getType()
	{
		// The attribute is matched by its literal qualified name, so a type attribute written with
		// another prefix is not found and -1 results.
		String xPath = "@*[name()='xsi:type']";
		Node node = (Node) domNode.selectSingleNode(xPath);
		if(node == null)
			return -1;
		
		String value = node.getText();
		// Comparison ignores case, so "basetopictype" gives 1. Any other value, like a missing
		// attribute, gives -1.
		if(value.equalsIgnoreCase("TopicUseMetaType"))
		{
			return 0;
		}
		else if(value.equalsIgnoreCase("BaseTopicType"))
		{
			return 1;
		}
		return -1;
	}
	
}
