/*
 * Wraps one dom4j node and gives typed, chainable access to it, reading and writing the node's
 * attributes and its Name, Description and Facet children. The XPath expressions are evaluated
 * relative to the wrapped node. Children come back as NameImpl, DescriptionImpl or FacetImpl
 * wrappers built around the same dom4j nodes, so edits made through them change this document.
 * Most paths go through XPathBuilder.buildLocalPath before they are evaluated. Every method reads
 * domNode, so setDomNode must be called before anything else.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.AudioChannelContent;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AudioChannelContentImpl implements AudioChannelContent,IDom4jNodeObject {
	/**
	 * The only state. Most setters cast it to Element, so a non-element node fails with
	 * ClassCastException there.
	 */
	private Node domNode;
	public Node getDomNode()
	{
		return domNode;
	}//get
	public void setDomNode(Node domNode)
	{
		this.domNode=domNode;
	}//set
	/*
	   获取由输入字符串包含的XPath表达式指定的节点
	   如果节点不存在，那么返回空
	*/
	public Object getNodeByXPath(String nodeXPath)
	{
		{
			// The caller's expression is put into a template. String.valueOf turns a null argument
			// into the text "null" rather than failing.
			String xPath="${nodeXPath}";
			xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			String localPath=XPathBuilder.buildLocalPath(xPath);
			Node node=domNode.selectSingleNode(localPath);
			if(node==null)
				return null;
			// The name picks the wrapper class below, so a node without a name cannot be wrapped
			// and gives null.
			String name=node.getName();
			if(name==null)
				return null;
			IDom4jNodeObject object=null;
			try
			{
				// The node's own element name picks the wrapper class, so an element named Facet
				// becomes an org.fenlabex.elements.impl.FacetImpl. If no such class exists, it cannot
				// be instantiated, or it is not an IDom4jNodeObject, the method returns null as if
				// nothing matched.
				object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				object.setDomNode(node);
			}
			catch(Exception ex)
			{
				return null;
			}
			return object;
		}
	}//getNodeByXPath
	/*
	   获取由输入字符串包含的XPath表达式指定的所有节点数组
	   如果节点不存在，那么返回空
	*/
	public List getNodesByXPath(String nodeXPath)
	{
		{
			// Same lookup as getNodeByXPath, but every match is wrapped, in document order.
			String xPath="${nodeXPath}";
			xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			String localPath=XPathBuilder.buildLocalPath(xPath);
			List nodes=domNode.selectNodes(localPath);
			if(nodes==null)
				return null;
			List resultList=new ArrayList();
			// No matches gives an empty list, not null.
			for(int i=0;i<nodes.size();i++)
			{
				Node node=(Node)nodes.get(i);
				IDom4jNodeObject object=null;
				try
				{
					// A single unnamed node makes the whole call return null, and any wrappers
					// built so far are dropped.
					String name=node.getName();
					if(name==null)
					 return null;
					object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
					object.setDomNode(node);
					resultList.add(object);
				}
				catch(Exception ex)
				{
					// The same all-or-nothing rule applies when a wrapper class cannot be loaded
					// or created.
					return null;
				}
			}
			return resultList;
		}
	}//getNodesByXPath
	/*
	   获取由输入字符串包含的XPath表达式指定的节点的值
	   如果节点不存在，那么返回空
	*/
	public String getValueByXPath(String nodeXPath)
	{
		{
			String xPath="${nodeXPath}";
			xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			String localPath=XPathBuilder.buildLocalPath(xPath);
			Node node=domNode.selectSingleNode(localPath);
			if(node==null)
				return null;
			// Only the first match is read, because selectSingleNode stops there.
			String text=node.getText();
			return text;
		}
	}//getValueByXPath
	/*
	   获取由输入字符串包含的XPath表达式指定的节点数组的值
	   如果节点不存在，那么返回空
	*/
	public List getValuesByXPath(String nodeXPath)
	{
		{
			String xPath="${nodeXPath}";
			xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			String localPath=XPathBuilder.buildLocalPath(xPath);
			// Each match contributes its own text, in document order, so the result has one string
			// per match.
			List nodes=domNode.selectNodes(localPath);
			if(nodes==null)
			 return null;
			List resultList=new ArrayList();
			for(int i=0;i<nodes.size();i++)
			{
				Node oneNode=(Node)nodes.get(i);
				try
				{
					resultList.add(oneNode.getText());
				}
				catch(Exception ex)
				{
					return null;
				}
			}
			return resultList;
		}
	}//getValuesByXPath
	public String getXPath()
	{
		// dom4j builds an absolute path from the document root, with position predicates where
		// siblings share a name.
		return domNode.getUniquePath();
	}
	/*
	   通过XPath表达式给指定叶子节点赋值
	*/
	public void setValueByXPath(String nodeXPath,String text)throws XMLException
	{
		{
			String xPath="${nodeXPath}";
			xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			String localPath=XPathBuilder.buildLocalPath(xPath);
			Node node=domNode.selectSingleNode(localPath);
			// A missing target is an error here, unlike the getters, which return null.
			if(node==null)
			 throw new NodeNotFoundException();
			String name=node.getName();
			if(name==null)
			 throw new NodeNotFoundException();
			// The comparison is exact and case-sensitive after trimming. For example, "Comment"
			// takes the CDATA branch and "comment" does not.
			name=name.trim();
			if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
			{
				List contents=new ArrayList();
				// setContent swaps out every child, including child elements, for the one CDATA
				// section, so markup characters in the text are kept as they are.
				CDATA cdata=DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
				contents.add(cdata);
				((Element)node).setContent(contents);
			}//if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
			else
			{
				// All other nodes, attributes included, get plain text.
				node.setText(text);
			}
		}
	}//setValueByXPath
	public String asXML()
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		// Returns the serialized node, including its own start and end tags. getXML and getXMLText
		// pass this same string through StringUtil helpers.
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		return node.asXML();
	}//asXML
	/**
		获得属性对应节点的text</br>
	 	该操作仅对单值节点才有效
	*/
	public String getText()
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		// On an element, dom4j's getText covers only the element's own text, not that of child
		// elements.
		String text=node.getText();
		return text;
	}
	/**
		设定属性对应节点的text</br>
		该操作仅对单值节点才有效
	*/
	public AudioChannelContent setText(String text)
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		// A missing node is skipped silently, and this is still returned so calls can chain.
		if(node!=null)
			node.setText(text==null?null:String.valueOf(text));
		return this;
	}
	/**
		判断节点的值是否是CDATA形式
	 */
	public boolean hasCDATA()throws XMLException
	{
		// Only the direct content of the wrapped element is checked, and one CDATA child is enough
		// even when it is mixed with other text or elements.
		Element element=(Element)domNode;
		List contents=element.content();
		for(int i=0;i<contents.size();i++)
		{
			Node child=(Node)contents.get(i);
			if(child.getNodeType()==Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}
	public String getXML()
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		// Same node as asXML, with the result filtered by StringUtil.removeOutsideTag.
		return StringUtil.removeOutsideTag(node.asXML());
	}//getXML
	public String getXMLText()
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		// Same node as asXML, with the result filtered by StringUtil.filterAllTag.
		return StringUtil.filterAllTag(node.asXML());
	}//getXMLText
	/**
		对支持混合内容的标签设置CDATA内部的内容
	*/
	public AudioChannelContent setContentCDATA(String content)
	{
		// The element's whole content, child elements included, is replaced by one CDATA section.
		// Attributes are not content in dom4j, so they stay.
		List contents=new ArrayList();
		CDATA cdata=DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(cdata);
		((Element)domNode).setContent(contents);
		return this;
	}
	/**
		用XML片段中的标签和文本设定内容</br>
		操作成功后，原有的文本和标签都会被替换
	*/
	public AudioChannelContent setContentXML(String domXML)throws XMLException
	{
		List contents=new ArrayList();
		// A null fragment is rejected before parsing.
		if(domXML==null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc=null;
		try
		{
			// Wrapping the input in one root element lets a fragment with several top-level
			// elements parse as a single document. For "a<b/>c<d/>", the elements b and d become
			// the new content, together with the text a and c.
			String frag="<fragment>"+domXML+"</fragment>";
			doc=DocumentHelper.parseText(frag);
		}
		catch(Exception ex)
		{
			// Any parse failure is reported with the same message, and the underlying exception is
			// not attached.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode=doc.getRootElement();
		// content() yields all child nodes, so text, comments and CDATA at the top level of
		// the fragment are copied too.
		List eles=((Element)contentNode).content();
		for(int i=0;i<eles.size();i++)
		{
			Node child=(Node)eles.get(i);
			// Nodes are collected first and installed by a single setContent call, so the old
			// content is replaced all at once.
			contents.add(child);
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	/**
		获取属性: id
	*/
	public String getIdAttr()
	{
		// Attribute getters return the attribute's value, or null when the attribute is absent.
		String xPath="@id";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String text=node.getText();
		return text;
	}
	/**
		设置属性: id
	*/
	public AudioChannelContent setIdAttr(String id)
	{
		((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
		// dom4j's addAttribute replaces an existing value, and a null value removes the attribute.
		// The same holds for every simple attribute setter below.
		return this;
	}
	/**
		获取属性: eid
	*/
	public String getEidAttr()
	{
		String xPath="@eid";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String text=node.getText();
		return text;
	}
	/**
		设置属性: eid
	*/
	public AudioChannelContent setEidAttr(String eid)
	{
		((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
		return this;
	}
	/**
		获取属性: scheme
	*/
	public String getSchemeAttr()
	{
		String xPath="@scheme";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String text=node.getText();
		return text;
	}
	/**
		设置属性: scheme
	*/
	public AudioChannelContent setSchemeAttr(String scheme)
	{
		((Element)domNode).addAttribute("scheme",scheme==null?null:String.valueOf(scheme));
		return this;
	}
	/**
		获取属性: topicRef
	*/
	public String getTopicRefAttr()
	{
		String xPath="@topicRef";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String text=node.getText();
		return text;
	}
	/**
		设置属性: topicRef
	*/
	public AudioChannelContent setTopicRefAttr(String topicRef)
	{
		((Element)domNode).addAttribute("topicRef",topicRef==null?null:String.valueOf(topicRef));
		return this;
	}
	/**
		获取属性: qNameRef
	*/
	public String getQNameRefAttr()
	{
		String xPath="@qNameRef";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String text=node.getText();
		return text;
	}
	/**
		设置属性: qNameRef
	*/
	public AudioChannelContent setQNameRefAttr(String qNameRef)
	{
		((Element)domNode).addAttribute("qNameRef",qNameRef==null?null:String.valueOf(qNameRef));
		return this;
	}
	/**
		获取属性: AudioChannelId
	*/
	public String getAudioChannelIdAttr()
	{
		// The attribute name starts with a capital letter, and the match is case-sensitive.
		String xPath="@AudioChannelId";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String text=node.getText();
		return text;
	}
	/**
		设置属性: AudioChannelId
	*/
	public AudioChannelContent setAudioChannelIdAttr(String audioChannelId)
	{
		((Element)domNode).addAttribute("AudioChannelId",audioChannelId==null?null:String.valueOf(audioChannelId));
		return this;
	}
	/**
		获取属性: lang
	*/
	public String getLangAttr()
	{
		// Reads the attribute in the xml namespace, written with its reserved prefix.
		String xPath="@xml:lang";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String text=node.getText();
		return text;
	}
	/**
		设置属性: lang
	*/
	public AudioChannelContent setLangAttr(String lang)
	{
		// This lookup uses the raw expression and does not go through XPathBuilder.
		Node node=domNode.selectSingleNode("@xml:lang");
		if(node==null)
			((Element)domNode).addAttribute("xml:lang",lang==null?null:String.valueOf(lang));
		else
			node.setText(lang==null?null:String.valueOf(lang));
		return this;
	}
	/**
		删除第一个Name子节点
	*/
	public void removeName()
	{
		// name() compares the qualified name, so only children whose tag is written exactly as
		// Name match, whatever their namespace.
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
			return;
		// detach removes the first matching child, and any wrapper that still holds it now points
		// at a node outside the tree.
		node.detach();
	}
	/**
		获取Name元素
	*/
	public Name getName(int index)
	{
		String xPath="*[name()='Name'][${index}+1]";
		// The index is zero-based while XPath positions start at 1. Index 2 becomes [2+1], the
		// third Name child, counted among Name children only. Index -1 becomes [0], which matches
		// nothing, so null is returned.
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
			return null;
		IDom4jNodeObject obj=new NameImpl();
		obj.setDomNode(node);
		return(Name)obj;
	}
	public String getNameText(int index)
	{
		// Same numbering as getName, but written as a plain step and passed through XPathBuilder.
		String xPath="Name[${index}+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String text=node.getText();
		return text;
	}
	public List getNameTextList()
	{
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		// An element without Name children gives an empty list.
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode=(Node)nodeList.get(i);
			String text=oneNode.getText();
			resultList.add(text);
		}
		return resultList;
	}
	/**
		获取所有Name节点列表
	*/
	public List getNameList()
	{
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		// A new wrapper is made for each node on every call, so two calls return different wrapper
		// objects for the same children.
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject obj=new NameImpl();
			obj.setDomNode(oneNode);
			resultList.add(obj);
		}
		return resultList;
	}
	/**
		增加一个Name节点
	*/
	public Name addName()
	{
		// dom4j's addElement appends, so the new Name becomes the last child, after any existing
		// children.
		Element element=((Element)domNode).addElement("Name");
		IDom4jNodeObject obj=new NameImpl();
		obj.setDomNode(element);
		return(Name)obj;
	}
	/**
		增加一个Name节点
	*/
	public Name addNameOfNameComponentType()
	{
		Element element=((Element)domNode).addElement("Name");
		// Same as addName, plus a fixed xsi:type attribute naming the schema type.
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject obj=new NameImpl();
		obj.setDomNode(element);
		return(Name)obj;
	}
	/**
		增加一个Name节点
	*/
	public Name addNameOfLocalStringMetaType()
	{
		Element element=((Element)domNode).addElement("Name");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject obj=new NameImpl();
		obj.setDomNode(element);
		return(Name)obj;
	}
	public Name addNameWithText(String text)
	{
		Element element=((Element)domNode).addElement("Name");
		// The text is set when the element is created, so it needs no later setText call.
		element.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject obj=new NameImpl();
		obj.setDomNode(element);
		return(Name)obj;
	}
	/**
		删除特定位置上的Name节点
	*/
	public void removeName(int index)
	{
		String xPath="*[name()='Name'][${index}+1]";
		// Uses the zero-based numbering of getName, and an index out of range does nothing.
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
			return;
		node.detach();
	}
	/**
		删除所有Name节点
	*/
	public void removeAllName()
	{
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		// The selected list is separate from the element's content, so detaching inside the loop
		// does not shift the nodes still to visit.
		List nodes=domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++)
		{
			Node node=(Node)nodes.get(i);
			node.detach();
		}
	}
	/**
		删除第一个Description子节点
	*/
	public void removeDescription()
	{
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
			return;
		node.detach();
	}
	/**
		获取Description元素
	*/
	public Description getDescription(int index)
	{
		// Same zero-based-to-XPath conversion as getName. Index 0 becomes [0+1], the first
		// Description child.
		String xPath="*[name()='Description'][${index}+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
			return null;
		IDom4jNodeObject obj=new DescriptionImpl();
		obj.setDomNode(node);
		return(Description)obj;
	}
	public String getDescriptionText(int index)
	{
		// Plain step through XPathBuilder, with the same numbering as getDescription.
		String xPath="Description[${index}+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String text=node.getText();
		return text;
	}
	public List getDescriptionTextList()
	{
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		// An element without Description children gives an empty list.
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode=(Node)nodeList.get(i);
			String text=oneNode.getText();
			resultList.add(text);
		}
		return resultList;
	}
	/**
		获取所有Description节点列表
	*/
	public List getDescriptionList()
	{
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject obj=new DescriptionImpl();
			obj.setDomNode(oneNode);
			resultList.add(obj);
		}
		return resultList;
	}
	/**
		增加一个Description节点
	*/
	public Description addDescription()
	{
		// Appended as the last child of the wrapped element.
		Element element=((Element)domNode).addElement("Description");
		IDom4jNodeObject obj=new DescriptionImpl();
		obj.setDomNode(element);
		return(Description)obj;
	}
	/**
		增加一个Description节点
	*/
	public Description addDescriptionOfNameComponentType()
	{
		Element element=((Element)domNode).addElement("Description");
		// The Description variants set the same two fixed xsi:type values as the Name variants.
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject obj=new DescriptionImpl();
		obj.setDomNode(element);
		return(Description)obj;
	}
	/**
		增加一个Description节点
	*/
	public Description addDescriptionOfLocalStringMetaType()
	{
		Element element=((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject obj=new DescriptionImpl();
		obj.setDomNode(element);
		return(Description)obj;
	}
	public Description addDescriptionWithText(String text)
	{
		Element element=((Element)domNode).addElement("Description");
		// Text is given when the element is created.
		element.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject obj=new DescriptionImpl();
		obj.setDomNode(element);
		return(Description)obj;
	}
	/**
		删除特定位置上的Description节点
	*/
	public void removeDescription(int index)
	{
		String xPath="*[name()='Description'][${index}+1]";
		// An index out of range leaves the document unchanged.
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
			return;
		node.detach();
	}
	/**
		删除所有Description节点
	*/
	public void removeAllDescription()
	{
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		// Every matching child is detached, and the result list is not affected by the removals.
		List nodes=domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++)
		{
			Node node=(Node)nodes.get(i);
			node.detach();
		}
	}
	/**
		删除第一个Facet子节点
	*/
	public void removeFacet()
	{
		String xPath="*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		// Removes only the first Facet child, if there is one.
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
			return;
		node.detach();
	}
	/**
		获取Facet元素
	*/
	public Facet getFacet(int index)
	{
		String xPath="*[name()='Facet'][${index}+1]";
		// Index 1 becomes [1+1], the second Facet child.
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
			return null;
		IDom4jNodeObject obj=new FacetImpl();
		obj.setDomNode(node);
		return(Facet)obj;
	}
	/**
		获取所有Facet节点列表
	*/
	public List getFacetList()
	{
		String xPath="*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		// Each Facet node gets a new FacetImpl wrapper, in document order.
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node oneNode=(Node)nodeList.get(i);
			IDom4jNodeObject obj=new FacetImpl();
			obj.setDomNode(oneNode);
			resultList.add(obj);
		}
		return resultList;
	}
	/**
		增加一个Facet节点
	*/
	public Facet addFacet()
	{
		// Facet has no typed or text variants, so a bare element is appended.
		Element element=((Element)domNode).addElement("Facet");
		IDom4jNodeObject obj=new FacetImpl();
		obj.setDomNode(element);
		return(Facet)obj;
	}
	/**
		删除特定位置上的Facet节点
	*/
	public void removeFacet(int index)
	{
		String xPath="*[name()='Facet'][${index}+1]";
		// Same numbering as getFacet, and an index out of range does nothing.
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(xPath);
		if(node==null)
			return;
		node.detach();
	}
	/**
		删除所有Facet节点
	*/
	public void removeAllFacet()
	{
		String xPath="*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		// Detaches every Facet child, leaving the other children in their order.
		List nodes=domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++)
		{
			Node node=(Node)nodes.get(i);
			node.detach();
		}
	}
}
