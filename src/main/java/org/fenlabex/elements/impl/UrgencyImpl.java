/*
 * Wraps one dom4j node as the Urgency element and reads or edits it through XPath queries relative
 * to that node. The node comes from setDomNode, and nearly every other method dereferences it, so
 * it must be set first. The generic helpers take a caller's XPath, run it through
 * StringUtil.replace and XPathBuilder.buildLocalPath, and then either return text or wrap each
 * matched node in the class org.fenlabex.elements.impl.<name>Impl, found by reflection. The typed
 * helpers add, fetch, list and detach Name, Description and Facet children, wrapping each in
 * NameImpl, DescriptionImpl or FacetImpl bound to the child itself, so edits made through a
 * wrapper change this same tree. Two helper objects give TopicUseMetaType and BaseTopicType views
 * over the same node, and getType reports which of these the xsi:type attribute names.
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
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.Urgency;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class UrgencyImpl implements Urgency,IDom4jNodeObject
{

	/**
	 * 设置DOM4j元素节点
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
	 * These helper views start with no node and are bound lazily by the two getters below, so they
	 * share this object's node instead of holding a copy.
	 */
	TopicUseMetaTypeImpl topicUseMetaType=new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType=new BaseTopicTypeImpl();
	
	public TopicUseMetaType getTopicUseMetaType(){
		
			// The helper is bound only while it has no node, so the first call ties it to the
			// current domNode; a later setDomNode on this object does not rebind it.
			if(topicUseMetaType.getDomNode()==null){
               topicUseMetaType.setDomNode(getDomNode());
			}
			return topicUseMetaType;
	}
	public BaseTopicType getBaseTopicType(){
		
			// Same lazy, bind-once rule as getTopicUseMetaType, applied to the BaseTopicType view.
			if(baseTopicType.getDomNode()==null){
               baseTopicType.setDomNode(getDomNode());
			}
			return baseTopicType;
	}

	public Object getNodeByXPath(String nodeXPath)
	{
		// The template holds only the placeholder, so the replacement puts the caller's path in;
		// String.valueOf turns a null argument into the text "null".
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);

		// Only the first match in document order is used, even when the path matches several
		// nodes.
		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
		{
			return null;
		}

		// Nodes without a name, such as text nodes selected by a path ending in text(), cannot be
		// mapped to a wrapper class and give null.
		String name = node.getName();
		if (name == null)
		{
			return null; // 注意，返回null ，而不是抛出异常
		}

		IDom4jNodeObject object = null;

		try
		{
			// The wrapper class is picked from the node's own name: a node named Facet loads
			// org.fenlabex.elements.impl.FacetImpl. A missing class, a class without a public
			// no-argument constructor, or one that is not an IDom4jNodeObject ends in the catch
			// and a null result.
			object = (IDom4jNodeObject) Class.
					forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			return object;

		}
		catch (Exception ex)
		{
			return null; // 注意，返回null ，而不是抛出异常
		}

	}


	public List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);

		// Uses the same path preparation as getNodeByXPath, but keeps every match in document
		// order.
		List nodes = domNode.selectNodes(xPath);

		if (nodes == null)
		{
			return null;
		}
		List resultList = new ArrayList();

		// An empty match gives an empty list, but a single unnamed or unmappable node makes the
		// whole call return null, and the wrappers already built are dropped.
		for (int i = 0; i < nodes.size(); i++)
		{
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = null;

			try
			{
				String name = node.getName();
				if (name == null)
				{
					return null; // 注意，返回null ，而不是抛出异常
				}
				object = (IDom4jNodeObject) Class.
						forName("org.fenlabex.elements.impl." + name + "Impl").
						newInstance();
				object.setDomNode(node);
				resultList.add(object);
			}
			catch (Exception ex)
			{
				return null; // 注意，返回null ，而不是抛出异常
			}
		}
		return resultList;
	}


	public String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);

		// Only the first match is read. dom4j's getText gives an element's own text without
		// recursing into child elements, and an attribute's value when the path ends in @name.
		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}


	public List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(xPath);

		if (nodes == null)
		{
			return null;
		}

		List resultList = new ArrayList();

		// Each text is read inside its own try block; any exception discards the partial list and
		// returns null.
		for (int i = 0; i < nodes.size(); i++)
		{
			Node oneNode = (Node) nodes.get(i);
			try
			{
				resultList.add(oneNode.getText());
			}
			catch (Exception ex)
			{
				return null; // 注意，返回null ，而不是抛出异常
			}
		}

		return resultList;

	}

	/**
	 * 返回指定节点在XML文档中的唯一XPath
	 * @return 唯一XPath的字符串
	 */
	public String getXPath()
	{
		return domNode.getUniquePath();
	}

	/**
	 * 设置指定XPath的节点中的文本
	 * 一般是设置Element节点中的文本
	 * @param nodeXPath String
	 * @param text String
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node;

		node = domNode.selectSingleNode(xPath);

		if (node == null)
		{
			// Unlike the getters, a missing target here is an error, so NodeNotFoundException is
			// thrown instead of returning null.
			throw new NodeNotFoundException();
		}
		String name = node.getName(); // 返回 nodeXPath所指的元素名
		if (name == null)
		{
			throw new NodeNotFoundException();
		}
		name = name.trim();
		// The name is trimmed and compared case-sensitively. These four elements get their whole
		// content replaced by a single CDATA section, so markup characters stay literal: setting
		// Comment to "a<b" stores <![CDATA[a<b]]>. Any other node goes through dom4j's setText
		// instead.
		if (	(name.equals("Abstract")) || (name.equals("Comment")) ||
			(name.equals("DataContent")) ||
			(name.equals("LogContent")))
		{
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		}
		else
			((Node) node).setText(text);
	}

	/**
	 * 返回该节点的Xml文本结构
	 * @return String
	 */
	public String asXML()
	{
		// The path starts as ".", which refers to the wrapped node itself, so the serialized form
		// includes its own tag and attributes.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
			return null;

		return node.asXML();
	}

  /**
	 * 取得文本值
	 * @return String
	 */ 
	public String getText()
	{
    		// Same "." selection as asXML; dom4j returns the node's own text without the text of
    		// nested elements.
    		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

                    

	/**
	 * 设置文本值
	 * @return Urgency
	 */  
	public Urgency setText(String _text)
	{
	    	// A null selection is silently ignored, and the method still returns this for
	    	// chaining.
	    	String xPath = "."; 
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.setText(_text == null ? null : String.valueOf(_text));
		return this;
	}

	public boolean hasCDATA() throws XMLException
	{
		// The cast requires the wrapped node to be an Element. Only direct children are checked,
		// so a CDATA section nested inside a child element does not count.
		Element element = (Element) domNode;

		List contents = element.content();
		for (int i = 0; i < contents.size(); i++)
		{
			Node content = (Node) contents.get(i);
			if (content.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}

	public String getXML()
	{
		// Selects the node the same way as asXML, then passes its serialized XML through
		// StringUtil.removeOutsideTag.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
			return null;

		return StringUtil.removeOutsideTag(node.asXML());
	}

	public String getXMLText()
	{
		// Same selection as getXML, but the serialized XML goes through StringUtil.filterAllTag
		// instead.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
			return null;

		return StringUtil.filterAllTag(node.asXML());

	}

	public Urgency setContentCDATA(String content)
	{
		// setContent replaces every existing child, child elements included, with this one CDATA
		// section; the attributes are not part of the content and stay.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		((Element) domNode).setContent(contents);

		return this;
	}

	public Urgency setContentXML(String domXML) throws XMLException
	{
		List contents = new ArrayList();

		if (domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");

		Document doc = null;
		String frag = null;
		Node contentNode;

		try
		{
			// Wrapping the input in a fragment element lets it contain several top-level elements
			// or bare text and still parse as one document. For example, "<a/><b/>" becomes
			// "<fragment><a/><b/></fragment>". Null input and unparsable input both end in
			// XMLException.
			frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch (Exception ex)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");

		}
		// The root here is the wrapper element, and its children become the wrapped element's new
		// content, replacing all of its previous children.
		contentNode = doc.getRootElement();

		// All child nodes are carried over; text and comments between them in the input are
		// copied too.
		List children  = ((Element) contentNode).content();
		for (int i = 0; i < children.size(); i++)
		{
			contents.add(children.get(i));
		}
		((Element) domNode).setContent(contents);
		
		return this;
	}

	public String getIdAttr()
	{
		// The attribute is read relative to the wrapped node; an absent attribute gives null, not
		// an empty string.
		String xPath = "@id";
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * dom4j's addAttribute overwrites an existing id, adds one if none exists, and removes the
	 * attribute when the value is null.
	 */
	public Urgency setIdAttr(String _id)
	{
		((Element) domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
        
		return this;
	}

	public String getEidAttr()
	{
		// Same lookup as getIdAttr, for the eid attribute.
		String xPath = "@eid";
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Same overwrite, add or remove-on-null behaviour as setIdAttr, for eid.
	 */
	public Urgency setEidAttr(String _eid)
	{
		((Element) domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
        
		return this;
	}

	public String getSchemeAttr()
	{
		String xPath = "@scheme";
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Same overwrite, add or remove-on-null behaviour as setIdAttr, for scheme.
	 */
	public Urgency setSchemeAttr(String _scheme)
	{
		((Element) domNode).addAttribute("scheme", _scheme == null ? null : String.valueOf(_scheme));
        
		return this;
	}

	public String getTopicRefAttr()
	{
		String xPath = "@topicRef";
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Same overwrite, add or remove-on-null behaviour as setIdAttr, for topicRef.
	 */
	public Urgency setTopicRefAttr(String _topicRef)
	{
		((Element) domNode).addAttribute("topicRef", _topicRef == null ? null : String.valueOf(_topicRef));
        
		return this;
	}

	public String getQNameRefAttr()
	{
		String xPath = "@qNameRef";
		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);

		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Same overwrite, add or remove-on-null behaviour as setIdAttr, for qNameRef.
	 */
	public Urgency setQNameRefAttr(String _qNameRef)
	{
		((Element) domNode).addAttribute("qNameRef", _qNameRef == null ? null : String.valueOf(_qNameRef));
        
		return this;
	}


    // FOR SINGLE NAME COMPONENTS BEGIN============================

    /**
     * 子元素删除接口
     * 删除第一个该名称的子元素
     */
    public void removeName()
    {
        // Detaches only the first Name child in document order. The name() test compares the
        // qualified name, prefix included, against Name.
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node!=null)node.detach();
    }

    /**
     * 子元素获取接口
     * 实现按照索引值获取子元素
     * @return 返回文档一个类型为NameType
     */
    public Name getName(int index)
    {
        // The index is zero-based and converted inside the XPath: index 0 gives "[0+1]", the first
        // Name child, and index 2 gives "[2+1]", the third. A negative index, or one past the last
        // child, selects nothing and returns null.
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null)
        return null;
        // A fresh wrapper is bound to the existing child, so changes made through it alter this
        // element's tree.
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(node);
        return (Name)object;
    }

    public String getNameText(int index)
    {
        // Zero-based like getName, but this uses the plain Name step instead of a name()
        // comparison, and the path goes through buildLocalPath before selection.
        String xPath = "Name[${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null)
        return null;

        String value = node.getText();

        return value;
    }

    /**
     * 子元素获取接口
     * 实现获取子元素的值(String)列表
     * @return 返回列表对象
     */
    public List getNameTextList()
    {
        // One entry per Name child, in document order; with no such children the list is empty,
        // never null.
        String xPath = "*[name()='Name']";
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
     * 子元素获取接口
     * 实现获取指定的子元素对象列表（NameType）
     * @return 返回列表对象
     */
    public List getNameList()
    {
        // Every call builds new NameImpl wrappers, so two calls return distinct objects over the
        // same child nodes.
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++)
        {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject object = new NameImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }

    /**
     * 子元素添加节点接口
     * 添加一个名称的子元素
     * @return 参数object代表的类型的对象
     */
   public Name addName()
   {
        // addElement appends the new child after all existing children, so it takes the highest
        // index seen by getName.
        Element element = ((Element)domNode).addElement("Name");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name)object;
    }
    /**
     * 子元素添加接口（NameType）
     * 添加一个名称的子元素，并且使之xsi:type="NameComponentType"
       @return 参数object代表的类型的对象
   */  

    public Name addNameOfNameComponentType()
    {
        // Same as addName, and the new child also gets an xsi:type attribute written under its
        // literal prefixed name.
        Element element = ((Element)domNode).addElement("Name");
        element.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name)object;
    }   
    /**
     * 子元素添加接口（NameType）
     * 添加一个名称的子元素，并且使之xsi:type="LocalStringMetaType"
     * @return 参数object代表的类型的对象
     */
      public Name addNameOfLocalStringMetaType()
   {
        Element element = ((Element)domNode).addElement("Name");
        element.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name)object;
    }

    /**
     * 子元素添加接口（NameType）
     * 添加一个名称的子元素并赋值
     * @return 参数object代表的类型的对象
     */
    public Name addNameWithText(String text)
    {
        Element element = ((Element)domNode).addElement("Name");
        // The new Name gets this text as its only content.
        element.addText(text == null ? null : String.valueOf(text));
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name)object;
    }

    /**
     * 子元素删除接口
     * 实现按照索引值删除子元素
     * @param index 要删除子元素个数的索引值
     */
    public void removeName(int index)
    {
        // Zero-based like getName: index 1 detaches the second Name child, and an index out of
        // range leaves the tree unchanged. The children after it shift down, so after removing
        // index 0 the former index 1 becomes index 0.
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node!=null)node.detach();
    }
// FOR SINGLE NAME COMPONENTS END============================

// FOR MULTI NAME COMPONENTS BEGIN============================

   /**
    * 子元素删除接口
    * 实现删除所有同该位置名称子元素
    */
    public void removeAllName()
    {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        // All matches are collected before any is detached, so detaching inside the loop does not
        // disturb the list being walked.
        List nodes = domNode.selectNodes(xPath);
        for(int i=0;i<nodes.size();i++)
        {
            Node node = (Node)nodes.get(i);
            node.detach();
        }
    }
// FOR MULTI NAME COMPONENTS END============================

    // FOR SINGLE DESCRIPTION COMPONENTS BEGIN============================

    /**
     * 子元素删除接口
     * 删除第一个该名称的子元素
     */
    public void removeDescription()
    {
        // Detaches only the first Description child in document order, matched by qualified name.
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node!=null)node.detach();
    }

    /**
     * 子元素获取接口
     * 实现按照索引值获取子元素
     * @return 返回文档一个类型为DescriptionType
     */
    public Description getDescription(int index)
    {
        // Same zero-based "[index+1]" conversion as getName: index 0 gives the first Description
        // child, and an index out of range gives null.
        String xPath = "*[name()='Description'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null)
        return null;
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(node);
        return (Description)object;
    }

    public String getDescriptionText(int index)
    {
        // Uses the plain Description step and buildLocalPath, unlike the name() test in
        // getDescription, with the same zero-based index.
        String xPath = "Description[${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null)
        return null;

        String value = node.getText();

        return value;
    }

    /**
     * 子元素获取接口
     * 实现获取子元素的值(String)列表
     * @return 返回列表对象
     */
    public List getDescriptionTextList()
    {
        // One text entry per Description child, in document order; an empty list when there are
        // none.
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
     * 子元素获取接口
     * 实现获取指定的子元素对象列表（DescriptionType）
     * @return 返回列表对象
     */
    public List getDescriptionList()
    {
        // New DescriptionImpl wrappers are built on every call, each bound to an existing child.
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++)
        {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject object = new DescriptionImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }

    /**
     * 子元素添加节点接口
     * 添加一个名称的子元素
     * @return 参数object代表的类型的对象
     */
   public Description addDescription()
   {
        // The new Description is appended as the last child, so it takes the highest index.
        Element element = ((Element)domNode).addElement("Description");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description)object;
    }
    /**
     * 子元素添加接口（DescriptionType）
     * 添加一个名称的子元素，并且使之xsi:type="NameComponentType"
       @return 参数object代表的类型的对象
   */  

    public Description addDescriptionOfNameComponentType()
    {
        // Same as addDescription, plus an xsi:type attribute on the new child.
        Element element = ((Element)domNode).addElement("Description");
        element.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description)object;
    }   
    /**
     * 子元素添加接口（DescriptionType）
     * 添加一个名称的子元素，并且使之xsi:type="LocalStringMetaType"
     * @return 参数object代表的类型的对象
     */
      public Description addDescriptionOfLocalStringMetaType()
   {
        Element element = ((Element)domNode).addElement("Description");
        element.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description)object;
    }

    /**
     * 子元素添加接口（DescriptionType）
     * 添加一个名称的子元素并赋值
     * @return 参数object代表的类型的对象
     */
    public Description addDescriptionWithText(String text)
    {
        // The text becomes the new Description's only content.
        Element element = ((Element)domNode).addElement("Description");
        element.addText(text == null ? null : String.valueOf(text));
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description)object;
    }

    /**
     * 子元素删除接口
     * 实现按照索引值删除子元素
     * @param index 要删除子元素个数的索引值
     */
    public void removeDescription(int index)
    {
        // Zero-based removal like removeName; the later Description children shift down one index.
        String xPath = "*[name()='Description'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node!=null)node.detach();
    }
// FOR SINGLE DESCRIPTION COMPONENTS END============================

// FOR MULTI DESCRIPTION COMPONENTS BEGIN============================

   /**
    * 子元素删除接口
    * 实现删除所有同该位置名称子元素
    */
    public void removeAllDescription()
    {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        // Every Description child is collected before detaching, so the loop walks a list that
        // does not change.
        List nodes = domNode.selectNodes(xPath);
        for(int i=0;i<nodes.size();i++)
        {
            Node node = (Node)nodes.get(i);
            node.detach();
        }
    }
// FOR MULTI DESCRIPTION COMPONENTS END============================

    // FOR SINGLE FACET COMPONENTS BEGIN============================

    /**
     * 子元素删除接口
     * 删除第一个该名称的子元素
     */
    public void removeFacet()
    {
        // Detaches only the first Facet child in document order.
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node!=null)node.detach();
    }

    /**
     * 子元素获取接口
     * 实现按照索引值获取子元素
     * @return 返回文档一个类型为FacetType
     */
    public Facet getFacet(int index)
    {
        // Zero-based like getName: index 0 gives "[0+1]", the first Facet; an index out of range
        // returns null.
        String xPath = "*[name()='Facet'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null)
        return null;
        IDom4jNodeObject object = new FacetImpl();
        object.setDomNode(node);
        return (Facet)object;
    }
    /**
     * 子元素获取接口
     * 实现获取指定的子元素对象列表（FacetType）
     * @return 返回列表对象
     */
    public List getFacetList()
    {
        // Each call returns new FacetImpl wrappers over the existing Facet children, in document
        // order.
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++)
        {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject object = new FacetImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }

    /**
     * 子元素添加节点接口
     * 添加一个名称的子元素
     * @return 参数object代表的类型的对象
     */
   public Facet addFacet()
   {
        // The new Facet is appended after all existing children.
        Element element = ((Element)domNode).addElement("Facet");
        IDom4jNodeObject object = new FacetImpl();
        object.setDomNode(element);
        return (Facet)object;
    }

    /**
     * 子元素删除接口
     * 实现按照索引值删除子元素
     * @param index 要删除子元素个数的索引值
     */
    public void removeFacet(int index)
    {
        // Zero-based removal; the later Facet children shift down one index afterwards.
        String xPath = "*[name()='Facet'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node!=null)node.detach();
    }
// FOR SINGLE FACET COMPONENTS END============================

// FOR MULTI FACET COMPONENTS BEGIN============================

   /**
    * 子元素删除接口
    * 实现删除所有同该位置名称子元素
    */
    public void removeAllFacet()
    {
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        // Every Facet child is selected before any is detached, so the loop walks a stable list.
        List nodes = domNode.selectNodes(xPath);
        for(int i=0;i<nodes.size();i++)
        {
            Node node = (Node)nodes.get(i);
            node.detach();
        }
    }
// FOR MULTI FACET COMPONENTS END============================

    // 返回xsi:type 的值，当文档为CNML是有效
    // 如果该节点无xsi:type 属性
    // 返回 -1
    public int getType()
    {
		// This path is used without buildLocalPath and matches the attribute by its qualified
		// name. The comparison below ignores case, so "basetopictype" gives 1, while any other
		// value, such as NameComponentType, also gives -1.
		String xPath="@*[name()='xsi:type']";
		Node node=domNode.selectSingleNode(xPath);
		if(node==null){
			return -1;
		}else{
			String value = node.getText();
			if(value.equalsIgnoreCase("TopicUseMetaType")){
				return 0;
			}else if(value.equalsIgnoreCase("BaseTopicType")){
				return 1;
			}else{
				return -1;
			}   
		}

    }
    
}
