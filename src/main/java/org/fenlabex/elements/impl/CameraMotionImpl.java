/*
 * Wraps one dom4j node as a CameraMotion element and reads or edits it through XPath queries run
 * relative to that node. A caller binds the node with setDomNode first; every other method reads
 * the domNode field, so none can be used before that. Generic XPath accessors map each matched
 * child to an impl class picked by its element name. Typed accessors handle the Name, Description
 * and Facet children and the id, eid, scheme, topicRef and qNameRef attributes.
 * getTopicUseMetaType and getBaseTopicType return two extra views over the same node.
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
import org.fenlabex.elements.CameraMotion;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * elements:CameraMotion的实现类
 */
public class CameraMotionImpl implements CameraMotion, IDom4jNodeObject
{
	/**
	 * The wrapped dom4j node that every query and edit runs against. Several methods cast it to
	 * Element, so it is expected to be an element node; setters and content methods throw
	 * ClassCastException otherwise.
	 */
	private Node domNode;
	/**
	 * 获得节点域
	 * @return Node
	 */
	public Node getDomNode()
	{
		return this.domNode;
	}
	/**
	 * 设置节点域
	 * @param domNode
	 */
	public void setDomNode(Node domNode)
	{
		this.domNode = domNode;	
	}
	
	/**
	 * Views of this same node through its two data types. Each is bound lazily by its getter and
	 * is then kept for the life of this object.
	 */
	TopicUseMetaTypeImpl	topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl	baseTopicType = new BaseTopicTypeImpl();
	
	/**
	 * 将本节点强制转换为继承关系分支之一：TopicUseMetaType
	 * @return TopicUseMetaType
	 */
	public TopicUseMetaType getTopicUseMetaType()
	{
		// A view is bound only while it has no node. After the first call it keeps that node, even
		// if setDomNode on this object later points elsewhere.
		if(topicUseMetaType.getDomNode()==null)
			topicUseMetaType.setDomNode(this.getDomNode());
		return topicUseMetaType;		
	}	
	/**
	 * 将本节点强制转换为继承关系分支之一：BaseTopicType
	 * @return BaseTopicType
	 */
	public BaseTopicType getBaseTopicType()
	{
		if(baseTopicType.getDomNode()==null)
			baseTopicType.setDomNode(this.getDomNode());
		return baseTopicType;		
	}	
	/**
	 * 以某个XPath路径取得节点下的对象
	 * @param nodeXPath 使用XPath表达式以获取子对象
	 * @return Object 子对象实例，如果子对象不存在，返回null
	 */	 	
	public Object getNodeByXPath(String nodeXPath)
	{
		// The caller's expression fills a template by text substitution. String.valueOf turns a
		// null argument into the text null, so a null path is queried as a path named null rather
		// than failing here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		// The element's own name picks the wrapper class. For example, a node named Name is
		// wrapped by org.fenlabex.elements.impl.NameImpl.
		String name = node.getName();
		if(name == null)
			return null;
		IDom4jNodeObject nodeObject = null;
		try
		{
			// Any failure in the lookup returns null from the catch below instead of throwing: no
			// class of that name, a class that is not an IDom4jNodeObject, or a class with no
			// public no-argument constructor.
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
		}
		catch(Exception ex)
		{
			return null;
		}
		return nodeObject;
	}
	/**
	 * 以某个XPath路径取得节点列表
	 * @param nodeXPath 使用XPath表达式以获取子对象
	 * @return List 包含的是子对象的实例
	 */
	public List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// selectNodes returns the matches in document order, and the result list keeps that order.
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null)
			return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try
			{
				String name = node.getName();
				// A node without a name, such as a text node selected by text(), makes the whole
				// call return null rather than skip that entry. For example, text() under an
				// element with two text runs yields null, not a list of one.
				if(name == null)
					return null;
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}
			catch(Exception ex)
			{
				// One failed mapping discards the entries already built, so callers get either a
				// full list or null, never a partial one.
				return null;
			}
		}
		return resultList;
	}
	/**
	 * 以某个XPath路径取得节点下的字符串内容值
	 * @param nodeXPath 使用XPath表达式以获取子对象
	 * @return String 节点取得字符串内容值，如果子对象不存在，返回null
	 */	
	public String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		// Only the first match is read. getText on an element gives its text content and on an
		// attribute gives its value.
		String value = node.getText();
		return value;
	}
	/**
	 * 以某个XPath路径取得相等的一串节点下的字符串内容值列表
	 * @param nodeXPath 使用XPath表达式以获取子对象
	 * @return List 包含的是字符串实例
	 */
	public List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null)
			return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			try
			{			
				// Text is taken from every match, whatever its node type. This loop does not build
				// impl wrappers, so it has no name lookup that could fail.
				String value = oneNode.getText();
				resultList.add(value);					
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}
	/**
	 * 取得本元素原始的XPath路径
	 * @return String
	 */
	public String getXPath()
	{
		// The path that dom4j builds from the document root, with positional predicates where
		// siblings share a name, so it picks out this node alone.
		return domNode.getUniquePath();
	}
	/**
	 * 通过XPath直接设置内容值（字符串）
	 * @param text 设置的内容值
	 */ 
	 public void setValueByXPath(String nodeXPath,String text)
	 	throws XMLException
	 {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		// A missing target throws instead of being created, so this setter only edits nodes that
		// already exist.
		if(node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if(name == null)
			throw new NodeNotFoundException();
		name = name.trim();
		// Elements with these four names get their whole content replaced by one CDATA section, so
		// any child elements inside them are dropped. For example, a Comment holding <b>x</b> ends
		// up holding only the new CDATA. Any other node has its text set instead.
		if(name.equals("Abstract")
		   ||name.equals("Comment")
		   ||name.equals("DataContent")
		   ||name.equals("LogContent"))
		{
			List contents = new ArrayList();
			// The cast in the next line assumes these four names are always elements; an attribute
			// with one of these names would throw ClassCastException.
			CDATA cdata = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(cdata);
			((Element)node).setContent(contents);
		}
		else
			node.setText(text);
	}	
	/**
	 * 以XML字符串表示本节点
	 * @return 以XML字符串表示的字符串
	 */
	public String asXML()
	{
		// The path "." selects the context node itself, so the serialization includes this
		// element's own start and end tags and its attributes.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		return node.asXML();		
	}
	/**
	 * 获取TEXT内容
	 * @return String
	 */
	public String getText()	
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = node.getText();			
		return value;
	}
	/**
	 * 设置TEXT内容
	 * @param _text 文本内容
	 * @return CameraMotion
	 */
	public CameraMotion setText( String _text ) 	
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return this;
		node.setText(_text==null?null:String.valueOf(_text));
		return this;
	}

	/**
	 * 判断内容是否包括CDATA块
	 * @return 布尔值
	 */
	public boolean hasCDATA()
		throws XMLException
	{
		// Only the direct content of this element is scanned, so a CDATA section nested inside a
		// child element does not count.
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i = 0;i<contents.size();i++)
		{
			Node node = (Node)contents.get(i);
			if(node.getNodeType()==Node.CDATA_SECTION_NODE)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 以XML字符串表示本节点自身
	 * @return 以XML字符串表示的字符串（<CameraMotion></CameraMotion>以外的字符串）
	 */		
	public String getXML()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		// Serializes the whole node first, then removeOutsideTag is applied to that text. The
		// Javadoc says it keeps the inner markup without the outer CameraMotion tags.
		return StringUtil.removeOutsideTag(node.asXML());	
	}
	/**
	 * 以带部分XML标签语义的文本字符串表示本节点自身
	 * @return 以字符串表示的字符串，只保留部分XML标签信息，且不带外层标签
	 */		
	public String getXMLText()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		// Works from the same full serialization as getXML, but passes it through filterAllTag
		// instead of removeOutsideTag.
		return StringUtil.filterAllTag(node.asXML());	
	}		
	/**
	 * 设置内容数据，并补上<![CDATA[ ]]>标签
	 * @param content 内容数据
	 * @return CameraMotion
	 */
	public CameraMotion setContentCDATA(String content)
	{
		// The new list holds exactly one CDATA node, so setContent removes all earlier children,
		// text and comments of this element. Attributes are not part of dom4j content and stay as
		// they are.
		List contents = new ArrayList();
		CDATA cdata = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(cdata);
		((Element)domNode).setContent(contents);		
		return this;
	}	
	/**
	 * 将内容设置为合法的XML表示的字符串
	 * @param domXML 合法的XML表示的字符串
	 * @return CameraMotion
	 */
	public CameraMotion setContentXML(String domXML)
		throws XMLException
	{
		List contents = new ArrayList();
		// A null input is rejected before wrapping, since concatenating null would parse as the
		// literal text null.
		if(domXML==null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc = null;
		try
		{
			// Wrapping the input in one root lets a fragment with several top-level nodes parse as
			// a document. For example, "<a/>x<b/>" becomes a root with three children: a, the text
			// x, and b.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch(Exception ex)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// A parse failure never reaches this point because the catch above throws, so doc is
		// always set here.
		Node rootNode =  doc.getRootElement();
		// All children of the wrapper are kept. Text, comments and CDATA between or
		// around them are kept too.
		List elements = ((Element)rootNode).content();
		// The parsed nodes are copied into a new list, and that list replaces all previous content
		// of this element.
		for(int i=0;i<elements.size();i++)
		{
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);	
		return this;
	}		
	/**
	 * 获取id属性.
	 * @return String
	 */
	public String getIdAttr()
	{
		// "@id" selects the attribute on this element; an absent attribute yields null rather than
		// an empty string.
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}	
	/**
	 * 设置id属性.
	 * @param _id 
	 * @return CameraMotion
	 */		
	public CameraMotion  setIdAttr(String _id)
	{
		((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
		// addAttribute replaces any existing id. dom4j removes the attribute when the value is
		// null, so setIdAttr(null) clears it. Returning this lets setter calls be chained.
		return this;
	}	

	/**
	 * 获取eid属性.
	 * @return String
	 */
	public String getEidAttr()
	{
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}
	/**
	 * 设置eid属性.
	 * @param _eid
	 * @return CameraMotion
	 */		
	public CameraMotion  setEidAttr(String _eid)
	{
		((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		// Same rule as setIdAttr: the value overwrites the old one, and null removes the eid
		// attribute.
		return this;
	}

	/**
	 * 获取scheme属性.
	 * @return String
	 */
	public String getSchemeAttr()
	{
		String xPath = "@scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}	
	/**
	 * 设置scheme属性.
	 * @param _scheme 
	 * @return CameraMotion
	 */		
	public CameraMotion  setSchemeAttr(String _scheme)
	{
		((Element)domNode).addAttribute("scheme",_scheme==null?null:String.valueOf(_scheme));
		// Same rule as setIdAttr: the value overwrites the old one, and null removes the scheme
		// attribute.
		return this;
	}	

	/**
	 * 获取topicRef属性.
	 * @return String
	 */
	public String getTopicRefAttr()
	{
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}	
	/**
	 * 设置topicRef属性.
	 * @param _topicRef 
	 * @return CameraMotion
	 */		
	public CameraMotion  setTopicRefAttr(String _topicRef)
	{
		((Element)domNode).addAttribute("topicRef",_topicRef==null?null:String.valueOf(_topicRef));
		// Same rule as setIdAttr: the value overwrites the old one, and null removes the topicRef
		// attribute.
		return this;
	}
	/**
	 * 获取qNameRef属性.
	 * @return String
	 */
	public String getQNameRefAttr()
	{
		String xPath = "@qNameRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}	
	/**
	 * 设置qNameRef属性.
	 * @param _qNameRef 
	 * @return CameraMotion
	 */		
	public CameraMotion  setQNameRefAttr(String _qNameRef)
	{
		((Element)domNode).addAttribute("qNameRef",_qNameRef==null?null:String.valueOf(_qNameRef));
		// Same rule as setIdAttr: the value overwrites the old one, and null removes the qNameRef
		// attribute.
		return this;
	}	
			


	/**
	 * 删除第一个Name
	 * @return 无
	 */			
	public void removeName()
	{
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		// The query runs on xPath itself, not on what buildLocalPath returns. name() compares the
		// full qualified name, so a prefixed element such as p:Name does not match.
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}	
	/**
	 * 取得某个Name
	 * @param index 序号，顺序0,1,...
	 * @return Name nodeObject是NameImpl的实例
	 */	
	public Name getName(int index)
	{
		String xPath = "*[name()='Name'][${index}+1]";
		// The index becomes part of an XPath arithmetic predicate. Index 0 gives [0+1], the first
		// Name. Index -1 gives [-1+1], which is position 0, so nothing matches and null is
		// returned.
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		// The wrapper is built directly as NameImpl, so no reflection is involved and no lookup
		// can fail here.
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(node);
		return (Name)nodeObject;
		}
			public String getNameText(int index)
	{
		// Unlike getName, this matches by element name test rather than name(), and it runs the
		// query on the local path that buildLocalPath returns.
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}	
	/**
	 * 取得Name文本数组 
	 * @return Name文本数组
	 */	
	public List getNameTextList()
	{
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		// Always returns a list, empty when there are no Name children, unlike getValuesByXPath,
		// which can return null.
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode = (Node)nodeList.get(i);			
			String value = oneNode.getText();
			resultList.add(value);			
		}
		return resultList;
	}

		/**
	 * 取得Name数组
	 * @return Name数组 nodeObject是NameImpl类的实例
	 */	
	public List getNameList()
	{
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		// Each NameImpl shares its node with this tree, so edits through the returned wrappers
		// change this document directly.
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode = (Node)nodeList.get(i);			
			IDom4jNodeObject nodeObject = new NameImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
		}		
	
	
	/**
	 * 增加Name
	 * @return Name nodeObject是NameImpl类的实例
	 */	
	public Name addName()
	{
		// addElement appends the new Name after all existing children, so it becomes the last
		// index seen by getName.
		Element newElement = ((Element)domNode).addElement("Name");
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(newElement);
		return (Name)nodeObject;		
	}

		
	
	/**
	 * 增加xsi:type属性为NameComponentType的Name
	 * @return Name nodeObject是NameImpl类的实例
	 */	
	public Name addNameOfNameComponentType()
	{
		Element newElement = ((Element)domNode).addElement("Name");
		// The type is stored as a plain attribute named xsi:type. getType on the new child would
		// read this back through name()='xsi:type'.
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(newElement);
		return (Name)nodeObject;		
	}
			
	/**
	 * 增加xsi:type属性为LocalStringMetaType的Name
	 * @return Name nodeObject是NameImpl类的实例
	 */	
	public Name addNameOfLocalStringMetaType()
	{
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(newElement);
		return (Name)nodeObject;		
	}
			
	
	/**
	 * 增加带文本的Name
	 * @param text 文本内容
	 * @return Name nodeObject是NameImpl类的实例
	 */
	public Name addNameWithText(String text)
	{
		Element newElement = ((Element)domNode).addElement("Name");
		// The text is set when the element is created, so this does in one call what addName
		// followed by setText does.
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(newElement);
		return (Name)nodeObject;		
	}	
					
	/**
	 * 删除某个Name
	 * @return 无
	 */			
	public void removeName(int index)
	{
		// Uses the same zero-based index rule as getName, and an index with no match is quietly
		// ignored.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}
	
	/**
	 * 删除所有的Name
	 * @return 无
	 */			
	public void removeAllName()
	{
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		// Every match is gathered before any is detached, so detaching one does not skip its
		// neighbours.
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node node = (Node)nodeList.get(i);
			node.detach();
			}		
	}
	
	/**
	 * 删除第一个Description
	 * @return 无
	 */			
	public void removeDescription()
	{
		// Only the first Description in document order is detached. Later ones keep their relative
		// order and move up by one index.
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}	
	/**
	 * 取得某个Description
	 * @param index 序号，顺序0,1,...
	 * @return Description nodeObject是DescriptionImpl的实例
	 */	
	public Description getDescription(int index)
	{
		// Zero-based, like getName: index 2 becomes [2+1] and picks the third Description.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(node);
		return (Description)nodeObject;
		}
			public String getDescriptionText(int index)
	{
		// Returns only the text of the chosen Description, or null when the index is past the end.
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}	
	/**
	 * 取得Description文本数组 
	 * @return Description文本数组
	 */	
	public List getDescriptionTextList()
	{
		// Texts come back in document order, one per Description child, and the list is empty when
		// none exist.
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode = (Node)nodeList.get(i);			
			String value = oneNode.getText();
			resultList.add(value);			
		}
		return resultList;
	}

		/**
	 * 取得Description数组
	 * @return Description数组 nodeObject是DescriptionImpl类的实例
	 */	
	public List getDescriptionList()
	{
		// The wrappers are in the same order as the texts that getDescriptionTextList returns, so
		// equal indexes refer to the same child.
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode = (Node)nodeList.get(i);			
			IDom4jNodeObject nodeObject = new DescriptionImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
		}		
	
	
	/**
	 * 增加Description
	 * @return Description nodeObject是DescriptionImpl类的实例
	 */	
	public Description addDescription()
	{
		// Like addName, this appends at the end, so the new Description has the highest index.
		Element newElement = ((Element)domNode).addElement("Description");
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(newElement);
		return (Description)nodeObject;		
	}

		
	
	/**
	 * 增加xsi:type属性为NameComponentType的Description
	 * @return Description nodeObject是DescriptionImpl类的实例
	 */	
	public Description addDescriptionOfNameComponentType()
	{
		Element newElement = ((Element)domNode).addElement("Description");
		// Sets the same xsi:type attribute name as the Name variant. Only the element name
		// differs.
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(newElement);
		return (Description)nodeObject;		
	}
			
	/**
	 * 增加xsi:type属性为LocalStringMetaType的Description
	 * @return Description nodeObject是DescriptionImpl类的实例
	 */	
	public Description addDescriptionOfLocalStringMetaType()
	{
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(newElement);
		return (Description)nodeObject;		
	}
			
	
	/**
	 * 增加带文本的Description
	 * @param text 文本内容
	 * @return Description nodeObject是DescriptionImpl类的实例
	 */
	public Description addDescriptionWithText(String text)
	{
		// Builds the element and its text in one step and returns it wrapped as DescriptionImpl.
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(newElement);
		return (Description)nodeObject;		
	}	
					
	/**
	 * 删除某个Description
	 * @return 无
	 */			
	public void removeDescription(int index)
	{
		// An index beyond the last Description matches nothing, so the call makes no change.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}
	
	/**
	 * 删除所有的Description
	 * @return 无
	 */			
	public void removeAllDescription()
	{
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		// The matches are collected first, then each is detached from this element.
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node node = (Node)nodeList.get(i);
			node.detach();
			}		
	}
	
	/**
	 * 删除第一个Facet
	 * @return 无
	 */			
	public void removeFacet()
	{
		// Facet has no text accessors here. It is only added, fetched, listed or removed as a
		// whole element.
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}	
	/**
	 * 取得某个Facet
	 * @param index 序号，顺序0,1,...
	 * @return Facet nodeObject是FacetImpl的实例
	 */	
	public Facet getFacet(int index)
	{
		// Zero-based, like the other indexed getters: index 0 selects the first Facet.
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject nodeObject = new FacetImpl();
		nodeObject.setDomNode(node);
		return (Facet)nodeObject;
		}
			/**
	 * 取得Facet数组
	 * @return Facet数组 nodeObject是FacetImpl类的实例
	 */	
	public List getFacetList()
	{
		// Always returns a list, empty when there are no Facet children.
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode = (Node)nodeList.get(i);			
			IDom4jNodeObject nodeObject = new FacetImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
		}		
	
	
	/**
	 * 增加Facet
	 * @return Facet nodeObject是FacetImpl类的实例
	 */	
	public Facet addFacet()
	{
		// The new Facet is empty and is appended after all existing children.
		Element newElement = ((Element)domNode).addElement("Facet");
		IDom4jNodeObject nodeObject = new FacetImpl();
		nodeObject.setDomNode(newElement);
		return (Facet)nodeObject;		
	}


					
	/**
	 * 删除某个Facet
	 * @return 无
	 */			
	public void removeFacet(int index)
	{
		// Uses the same zero-based index rule as getFacet. An index with no match leaves the tree
		// unchanged.
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}
	
	/**
	 * 删除所有的Facet
	 * @return 无
	 */			
	public void removeAllFacet()
	{
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		// Every Facet child is detached. Other children and text are left in place.
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node node = (Node)nodeList.get(i);
			node.detach();
			}		
	}
	
	/**
	 * 如果本节点含有多重数据类型，取得当前数据类型
	 * @return int 0表示TopicUseMetaType，1表示BaseTopicType，-1表示当前没有
	 */
	public int getType()
	{
		// name() compares the full attribute name, so only an attribute written with the xsi
		// prefix is found.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if(node==null)
			return -1;
		String value = node.getText();
		// The value must equal the type name apart from letter case. For example, "basetopictype"
		// gives 1, while a prefixed value such as "ns:TopicUseMetaType" gives -1.
		if(value.equalsIgnoreCase("TopicUseMetaType"))
			return 0;
		if(value.equalsIgnoreCase("BaseTopicType"))
			return 1;
		// Any other value, including an empty one, counts as no type, the same as a missing
		// attribute.
		return -1;
	}
	
	
}
