/*
 * Wraps one dom4j element as a ProductId, reading and writing its text, attributes and Name,
 * Description and Facet children by evaluating XPath expressions against the bound node. Every
 * accessor works on the node given to setDomNode, so that call must come first. The two type
 * helpers share that same node and bind to it lazily. Generic lookups pick a wrapper class by
 * reflection from each matched node's name, while the typed child methods build NameImpl,
 * DescriptionImpl or FacetImpl directly. Indexed methods take zero-based indexes and turn them
 * into one-based XPath positions.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.ProductId;
import org.dom4j.Node;

/**
 * Holds no data of its own besides the bound node and two helper wrappers; everything lives in the
 * dom4j tree, so a change made through one wrapper is seen by any other wrapper of the same node.
 */
public class ProductIdImpl implements ProductId,IDom4jNodeObject 
{
	/** 对应节点*/
	private Node domNode;
	public Node getDomNode() 
	{
		return domNode;
	}
	/**
	 * Rebinding does not rebind the two type helpers once they are bound, because each is only set
	 * while its own node is still null.
	 */
	public void setDomNode(Node domNode) 
	{
		this.domNode=domNode;
	}
	
	/**
	 * Helper views of the same node, created eagerly but left unbound until the matching getter
	 * first runs.
	 */
	TopicUseMetaTypeImpl topicUseMetaType=new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType=new BaseTopicTypeImpl();
	
	public TopicUseMetaType getTopicUseMetaType()
	{
		// Binds on first call; if getDomNode is still null here, the helper stays unbound and the
		// check repeats on the next call.
		if(topicUseMetaType.getDomNode()==null)
		{
			topicUseMetaType.setDomNode(getDomNode());
		}
		return topicUseMetaType;
	}
	
	public BaseTopicType getBaseTopicType()
	{
		if(baseTopicType.getDomNode()==null)
		{
			baseTopicType.setDomNode(getDomNode());
		}
		return baseTopicType;
	}
	
	/** 
	 * <p>Title: getNodeByXPath</p> 
	 */
	public Object getNodeByXPath(String nodeXPath) 
	{
		//根据参数替换对应符号
		String xPath = "${nodeXPath}";
		// A null argument becomes the text "null" through String.valueOf, so it is looked up as a
		// path instead of failing here.
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${nodeXPath}",
				String.valueOf(nodeXPath));
		
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
		{
			return null;					//返回空
		}
		String name=node.getName();			//获取节点名称
		if(name==null)
		{
			return null;					//返回空
		}
		IDom4jNodeObject object=null;
		try 
		{
			// The wrapper class comes from the node name: a matched element named Facet yields a
			// new org.fenlabex.elements.impl.FacetImpl bound to that node. A name with no such
			// class, or a class that does not implement IDom4jNodeObject, ends in the catch and
			// gives null.
			object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name +"Impl").newInstance();//按节点名生成对应包装对象
			object.setDomNode(node);
			return object;					//返回创建的对象
		} 
		catch (Exception ex) 
		{
			return null;					//返回空
		}
	}
	
	/** 
	 * <p>Title: getNodesByXPath</p> 
	 */
	public List getNodesByXPath(String nodeXPath) 
	{
		//根据参数替换对应符号
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${nodeXPath}",
				String.valueOf(nodeXPath));
		
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象列表
		List nodes=domNode.selectNodes(localPath);
		
		if(nodes==null)
		{
			return null;				//返回空
		}
		
		List resultList= new ArrayList();		//生成结果列表
		
		// Nodes are wrapped in the order selectNodes returned them.
		for(int i=0; i<nodes.size(); i++)
		{
			Node node= (Node)nodes.get(i);	//取出每个节点
			String name=node.getName();		//获取节点名称
			if(name==null)
			{
				// One node that cannot be named or wrapped makes the whole call return null, not a
				// shorter list, so the caller cannot tell which node failed.
				return null;				//返回空
			}
			IDom4jNodeObject object=null;
			try 
			{
				object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name +"Impl").newInstance();//生成对应节点包装对象
				object.setDomNode(node);						//设置对应节点
				resultList.add(object);							//将创建的对象加入结果列表
			} 
			catch (Exception ex) 
			{
				return null;				//返回空
			} 
		}
		
		return resultList;				//返回创建的对象
	}
	
	/** 
	 * <p>Title: getValueByXPath</p> 
	 */
	public String getValueByXPath(String nodeXPath) 
	{
		//根据参数替换对应符号
		String xPath = "${nodeXPath}";
		// Only the first match is read; further matches are ignored.
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${nodeXPath}",
				String.valueOf(nodeXPath));
		
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;					//返回空
		}
				
		// For an element this is its text as dom4j reports it; for a matched attribute it is the
		// attribute value.
		String value= node.getText();			//获取节点值，返回空串
		
		return value;					//返回节点值
	}
	
	/** 
	 * <p>Title: getValuesByXPath</p> 
	 */
	public List getValuesByXPath(String nodeXPath) 
	{
		//根据参数替换对应符号
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${nodeXPath}",
				String.valueOf(nodeXPath));
		
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		
		//去根据绝对xpath读取节点对象列表
		List nodes=domNode.selectNodes(localPath);
		
		if(nodes==null)
		{
			return null;					//返回空
		}
		
		List resultList= new ArrayList();		//生成结果列表
		
		// Only text is collected, so unlike getNodesByXPath any node type is accepted and no
		// wrapper class is needed.
		for(int i=0; i<nodes.size(); i++)
		{
			Node oneNode= (Node)nodes.get(i);	//取出每个节点
			try 
			{
				String value= oneNode.getText();			//获取节点值，返回空串
				resultList.add(value);							//将节点值加入结果列表
			} 
			catch (Exception ex) 
			{
				return null;				//返回空
			} 
		}
		
		return resultList;					//返回节点值
		
	}
	
	/** 
	 * <p>Title: getXPath</p> 
	 */
	public String getXPath() 
	{
		// dom4j builds an XPath that selects exactly this node, computed from the tree as it is at
		// the time of the call.
		return domNode.getUniquePath();	//获取本地xpath
	}
	
	/** 
	 * <p>Title: setValueByXPath</p> 
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException 
	{
		//根据参数替换对应符号
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${nodeXPath}",
				String.valueOf(nodeXPath));
		
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		// Unlike the getters, a missing target is an error here rather than a null result.
		if(node==null)
		{
			throw new NodeNotFoundException();				//抛出，没有找到节点
		}
		String name=node.getName();
		if(name==null)
		{
			throw new NodeNotFoundException();				//抛出，没有找到节点
		}
		// The name is trimmed before the comparison below.
		name=name.trim();
		// These four names keep their value as one CDATA section that replaces all existing child
		// content, so characters such as < are written inside CDATA instead of being escaped; for
		// example, setting Comment to "a<b" leaves one CDATA child holding a<b. Every other node
		// just gets its text set.
		if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
		{
			List contents=new ArrayList();
			org.dom4j.CDATA contentNode=org.dom4j.DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(contentNode);
			((org.dom4j.Element)node).setContent(contents);
		}
		else
		{
			node.setText(text);					//设置节点值
		}
	}
	
	/** 
	 * <p>Title: asXML</p> 
	 */
	public String asXML() 
	{
		String xPath = ".";
	
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		// A null result from the lookup gives null instead of XML.
		if(node==null)
		{
			return null;				//返回空
		}
		
		
		// The serialized form includes the node's own tag and attributes, not just its content.
		return node.asXML();		//返回节点xml
	}
	
	/** 
	 * <p>Title: getText</p> 
	 */
	public String getText() 
	{
		String xPath = ".";
	
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;				//返回空
		}
		
		String value= node.getText();		//获取节点值，返回空串
		
		return value;					//返回节点值
	}
	
	/** 
	 * <p>Title: setText</p> 
	 */
	public ProductId setText(String _text) 
	{
		String xPath = ".";
	
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return this;				//返回当前对象
		}
								
		// _text is already a String, so String.valueOf only passes it through and null reaches
		// setText unchanged. Returns this so setters can be chained.
		node.setText(_text==null?null:String.valueOf(_text));	//设置节点值
		return this;
	}
	
	/** 
	 * <p>Title: hasCDATA</p> 
	 */
	public boolean hasCDATA() throws XMLException 
	{
		//当前节点对象是否有以下子节点：
		//CDATA
		
		org.dom4j.Element element=(org.dom4j.Element)domNode;
    	// Only direct content is scanned; a CDATA section inside a nested child does not count.
    	// The cast above requires domNode to be an element.
    	List contents=element.content();
    	for(int i=0;i<contents.size();i++)
    	{
    		Node child=(Node)contents.get(i);
    		if(child.getNodeType()==Node.CDATA_SECTION_NODE)
    		{
    			return true;		//存在CDATA
    		}
    	}
    	return false;							//不包含CDATA
	}
	
	/** 
	 * <p>Title: getXML</p> 
	 */
	public String getXML() 
	{
		String xPath = ".";
	
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;				//返回空
		}
		
		// Same serialization as asXML, then passed through StringUtil.removeOutsideTag.
		return org.fenlabex.StringUtil.removeOutsideTag(node.asXML());	//返回去掉外层标签后的节点xml
	}
	
	/** 
	 * <p>Title: getXMLText</p> 
	 */
	public String getXMLText() 
	{
		String xPath = ".";
	
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;				//返回空
		}
		
		// Same serialization as asXML, then passed through StringUtil.filterAllTag.
		return org.fenlabex.StringUtil.filterAllTag(node.asXML());		//返回过滤所有标签后的字符串
	}
	
	/** 
	 * <p>Title: setContentCDATA</p> 
	 */
	public ProductId setContentCDATA(String content) 
	{
		List contents=new ArrayList();
		// All existing child content, text and elements alike, is replaced by this single CDATA
		// section; in dom4j, attributes are not part of an element's content, so they stay.
		org.dom4j.CDATA contentNode=org.dom4j.DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	
	/** 
	 * <p>Title: setContentXML</p> 
	 */
	@SuppressWarnings("unchecked")
	public ProductId setContentXML(String domXML) throws XMLException 
	{
		List contents=new ArrayList();
		// Null is rejected before parsing with the same message as a parse failure, so callers see
		// one error type for both cases.
		if(domXML==null)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		org.dom4j.Document doc=null;

		try
		{
			// Wrapping the input in one root lets a fragment with several top-level elements parse
			// as a single document. All child nodes of the wrapper are kept: for
			// "x<a/>y<b/>" the new content is x, a, y and b.
			String frag="<fragment>"+domXML+"</fragment>";
			doc=org.dom4j.DocumentHelper.parseText(frag);
		}
		catch(Exception ex)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// The wrapper root itself is dropped; only its content nodes become domNode's new content,
		// replacing whatever it held before.
		Node contentNode=doc.getRootElement();
		List eles=((org.dom4j.Element)contentNode).content();
		for(int i=0;i<eles.size();i++)
		{
			contents.add(eles.get(i));
		}
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	
	/** 
	 * <p>Title: getIdAttr</p> 
	 */
	public String getIdAttr() 
	{
		// Looks up the attribute relative to the node; an absent attribute gives null, while a
		// present but empty one gives an empty string.
		String xPath = "@id";
		
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;				//返回空
		}
		
		String value= node.getText();		//获取节点值，返回空串
		
		return value;					//返回节点值
	}
	
	/** 
	 * <p>Title: setIdAttr</p> 
	 */
	public ProductId setIdAttr(String _id) 
	{
		//为之前的节点加上属性
		((org.dom4j.Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
		
		// With dom4j's addAttribute, a null value removes the id attribute instead of writing an
		// empty one, and an existing id is overwritten. Returns this for chaining.
		return this;
	}
	
	/** 
	 * <p>Title: getEidAttr</p> 
	 */
	public String getEidAttr() 
	{
		// Same pattern as getIdAttr; the getters and setters for eid, scheme, topicRef and
		// qNameRef differ only in the attribute name.
		String xPath = "@eid";
		
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;				//返回空
		}
		
		String value= node.getText();		//获取节点值，返回空串
		
		return value;					//返回节点值
	}
	
	/** 
	 * <p>Title: setEidAttr</p> 
	 */
	public ProductId setEidAttr(String _eid) 
	{
		//为之前的节点加上属性
		((org.dom4j.Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		
		return this;
	}
	
	/** 
	 * <p>Title: getSchemeAttr</p> 
	 */
	public String getSchemeAttr() 
	{
		String xPath = "@scheme";
		
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;				//返回空
		}
		
		String value= node.getText();		//获取节点值，返回空串
		
		return value;					//返回节点值
	}
	
	/** 
	 * <p>Title: setSchemeAttr</p> 
	 */
	public ProductId setSchemeAttr(String _scheme) 
	{
		//为之前的节点加上属性
		((org.dom4j.Element)domNode).addAttribute("scheme",_scheme==null?null:String.valueOf(_scheme));
		
		return this;
	}
	
	/** 
	 * <p>Title: getTopicRefAttr</p> 
	 */
	public String getTopicRefAttr() 
	{
		String xPath = "@topicRef";
		
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;				//返回空
		}
		
		String value= node.getText();		//获取节点值，返回空串
		
		return value;					//返回节点值
	}
	
	/** 
	 * <p>Title: setTopicRefAttr</p> 
	 */
	public ProductId setTopicRefAttr(String _topicRef) 
	{
		//为之前的节点加上属性
		((org.dom4j.Element)domNode).addAttribute("topicRef",_topicRef==null?null:String.valueOf(_topicRef));
		
		return this;
	}
	
	/** 
	 * <p>Title: getQNameRefAttr</p> 
	 */
	public String getQNameRefAttr() 
	{
		String xPath = "@qNameRef";
		
		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;				//返回空
		}
		
		String value= node.getText();		//获取节点值，返回空串
		
		return value;					//返回节点值
	}	
	
	/** 
	 * <p>Title: setQNameRefAttr</p> 
	 */
	public ProductId setQNameRefAttr(String _qNameRef) 
	{
		//为之前的节点加上属性
		((org.dom4j.Element)domNode).addAttribute("qNameRef",_qNameRef==null?null:String.valueOf(_qNameRef));
		
		return this;
	}
	
	/** 
	 * <p>Title: removeName</p> 
	 */
	public void removeName() 
	{
		// Removes only the first Name child in document order; other Name children stay. The
		// name() test compares the qualified name exactly.
		String xPath = "*[name()='Name']";
		
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
		{
			return;				//返回空
		}
		// Any wrapper already holding this node keeps it, but that node is no longer part of the
		// tree.
		node.detach();
	}
	
	/** 
	 * <p>Title: getName</p> 
	 */
	public Name getName(int index) 
	{
		//根据参数替换对应符号
		String xPath = "*[name()='Name'][${index}+1]";
		// The index is zero-based: for index 2 the path becomes *[name()='Name'][2+1], which XPath
		// evaluates as position 3, the third Name child. A negative index, or one at or past the
		// Name count, selects nothing.
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${index}",
				String.valueOf(index));
		
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(xPath);
		
		// An index outside the range yields null rather than an exception.
		if(node==null)
		{
			return null;
		}
		IDom4jNodeObject object=null;
		object=new NameImpl();
		object.setDomNode(node);
		return (Name)object;
	}
	
	/** 
	 * <p>Title: getNameText</p> 
	 */
	public String getNameText(int index) 
	{
		//根据参数替换对应符号
		String xPath = "Name[${index}+1]";
		// Uses a plain Name step rather than the name() test in getName, with the same zero-based
		// to one-based shift.
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${index}",
				String.valueOf(index));
		

		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;
		}
		String value= node.getText();
		return value;
	}
	
	/** 
	 * <p>Title: getNameTextList</p> 
	 */
	public List getNameTextList() 
	{
		String xPath = "*[name()='Name']";
		
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		List nodeList=domNode.selectNodes(xPath);
		// Text values come in document order, and the list is empty when there are no Name
		// children.
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode=(Node)nodeList.get(i);
			String value= oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}
	
	/** 
	 * <p>Title: getNameList</p> 
	 */
	public List getNameList() 
	{	
		String xPath = "*[name()='Name']";
		
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		List nodeList=domNode.selectNodes(xPath);
		// Each entry is a new NameImpl over the live node, so edits through it change this tree.
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject object=new NameImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}
	
	/** 
	 * <p>Title: addName</p> 
	 */
	public Name addName() 
	{
		// The new Name is appended after all existing content, so it becomes the last Name and its
		// index equals the Name count before the call.
		org.dom4j.Element newElement=((org.dom4j.Element)domNode).addElement("Name");
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	
	/** 
	 * <p>Title: addNameOfNameComponentType</p> 
	 */
	public Name addNameOfNameComponentType() 
	{
		org.dom4j.Element newElement=((org.dom4j.Element)domNode).addElement("Name");
		// Same as addName, plus an xsi:type attribute with the value NameComponentType.
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	
	/** 
	 * <p>Title: addNameOfLocalStringMetaType</p> 
	 */
	public Name addNameOfLocalStringMetaType() 
	{
		org.dom4j.Element newElement=((org.dom4j.Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	
	/** 
	 * <p>Title: addNameWithText</p> 
	 */
	public Name addNameWithText(String text) 
	{
		org.dom4j.Element newElement=((org.dom4j.Element)domNode).addElement("Name");
		// A null text is passed to addText as it is.
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	
	/** 
	 * <p>Title: removeName</p> 
	 */
	public void removeName(int index) 
	{
		String xPath = "*[name()='Name'][${index}+1]";
		// Same index rule as getName; after removal the later Name children shift down, so index 1
		// then refers to what was index 2.
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${index}",
				String.valueOf(index));
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
		{
			return;				//返回空
		}
		node.detach();
	}
	
	/** 
	 * <p>Title: removeAllName</p> 
	 */
	public void removeAllName() 
	{
		String xPath = "*[name()='Name']";
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		List nodes=domNode.selectNodes(xPath);
		// The whole list is selected before any detach, so removing nodes during the loop skips
		// none of them.
		for(int i=0;i<nodes.size();i++)
		{
			Node node=(Node)nodes.get(i);
			node.detach();
		}
	}
	
	/** 
	 * <p>Title: removeDescription</p> 
	 */
	public void removeDescription() 
	{
		// The Description methods follow the Name methods: removal of the first match, zero-based
		// indexes turned into one-based positions, appends at the end, and a list selected in full
		// before bulk removal.
		String xPath = "*[name()='Description']";
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
		{
			return;				//返回空
		}
		node.detach();
	}
	
	/** 
	 * <p>Title: getDescription</p> 
	 */
	public Description getDescription(int index) 
	{
		//根据参数替换对应符号
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${index}",
				String.valueOf(index));
		
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(xPath);
		
		if(node==null)
		{
			return null;
		}
		IDom4jNodeObject object=null;
		object=new DescriptionImpl();
		object.setDomNode(node);
		return (Description)object;
	}
	
	/** 
	 * <p>Title: getDescriptionText</p> 
	 */
	public String getDescriptionText(int index) 
	{
		//根据参数替换对应符号
		String xPath = "Description[${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${index}",
				String.valueOf(index));
		

		//生成本地绝对路径
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			return null;
		}
		String value= node.getText();
		return value;
	}
	
	/** 
	 * <p>Title: getDescriptionTextList</p> 
	 */
	public List getDescriptionTextList() 
	{
		String xPath = "*[name()='Description']";
		
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode=(Node)nodeList.get(i);
			String value= oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}
	
	/** 
	 * <p>Title: getDescriptionList</p> 
	 */
	public List getDescriptionList() 
	{	
		String xPath = "*[name()='Description']";
		
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject object=new DescriptionImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}
	
	/** 
	 * <p>Title: addDescription</p> 
	 */
	public Description addDescription() 
	{
		org.dom4j.Element newElement=((org.dom4j.Element)domNode).addElement("Description");
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	
	/** 
	 * <p>Title: addDescriptionOfNameComponentType</p> 
	 */
	public Description addDescriptionOfNameComponentType() 
	{
		org.dom4j.Element newElement=((org.dom4j.Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	
	/** 
	 * <p>Title: addDescriptionOfLocalStringMetaType</p> 
	 */
	public Description addDescriptionOfLocalStringMetaType() 
	{
		org.dom4j.Element newElement=((org.dom4j.Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	
	/** 
	 * <p>Title: addDescriptionWithText</p> 
	 */
	public Description addDescriptionWithText(String text) 
	{
		org.dom4j.Element newElement=((org.dom4j.Element)domNode).addElement("Description");
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	
	/** 
	 * <p>Title: removeDescription</p> 
	 */
	public void removeDescription(int index) 
	{
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${index}",
				String.valueOf(index));
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
		{
			return;				//返回空
		}
		node.detach();
	}
	
	/** 
	 * <p>Title: removeAllDescription</p> 
	 */
	public void removeAllDescription() 
	{
		String xPath = "*[name()='Description']";
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		List nodes=domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++)
		{
			Node node=(Node)nodes.get(i);
			node.detach();
		}
	}
	
	/** 
	 * <p>Title: removeFacet</p> 
	 */
	public void removeFacet() 
	{
		// Facet has no text accessors or typed add variants; otherwise the same rules as for Name
		// apply.
		String xPath = "*[name()='Facet']";
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
		{
			return;				//返回空
		}
		node.detach();
	}
	
	/** 
	 * <p>Title: getFacet</p> 
	 */
	public Facet getFacet(int index) 
	{
		//根据参数替换对应符号
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${index}",
				String.valueOf(index));
		
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(xPath);
		
		if(node==null)
		{
			return null;
		}
		IDom4jNodeObject object=null;
		object=new FacetImpl();
		object.setDomNode(node);
		return (Facet)object;
	}
	
	/** 
	 * <p>Title: getFacetList</p> 
	 */
	public List getFacetList() 
	{
		String xPath = "*[name()='Facet']";
		
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject object=new FacetImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}
	
	/** 
	 * <p>Title: addFacet</p> 
	 */
	public Facet addFacet() 
	{
		org.dom4j.Element newElement=((org.dom4j.Element)domNode).addElement("Facet");
		IDom4jNodeObject object=new FacetImpl();
		object.setDomNode(newElement);
		return (Facet)object;
	}
	
	/** 
	 * <p>Title: removeFacet</p> 
	 */
	public void removeFacet(int index) 
	{
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath,
				"${index}",
				String.valueOf(index));
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
		{
			return;				//返回空
		}
		node.detach();
	}
	
	/** 
	 * <p>Title: removeAllFacet</p> 
	 */
	public void removeAllFacet() 
	{
		String xPath = "*[name()='Facet']";
		//生成本地绝对路径
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//去根据绝对xpath读取节点对象
		List nodes=domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++)
		{
			Node node=(Node)nodes.get(i);
			node.detach();
		}
	}
	
	/** 
	 * <p>Title: getType</p> 
	 */
	public int getType() 
	{
		// Matches the attribute by its qualified name xsi:type, so the same attribute written with
		// a different prefix is not found.
		String xPath = "@*[name()='xsi:type']";
				
		//读取xsi:type属性节点
		Node node=domNode.selectSingleNode(xPath);
		
		if(node==null)
		{
			return -1;
		}
		String value= node.getText();
		// The comparison ignores case, so xsi:type="basetopictype" gives 1. TopicUseMetaType gives
		// 0; a missing attribute or any other value gives -1.
		if(value.equalsIgnoreCase("TopicUseMetaType"))
		{
			return 0;
		}
		if(value.equalsIgnoreCase("BaseTopicType"))
		{
			return 1;
		}
		return -1;
	}
}
