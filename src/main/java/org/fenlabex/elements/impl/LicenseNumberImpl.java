/*
 * Wraps one dom4j element for a line count and reads or writes its text, attributes and
 * descendants through path strings passed to XPathBuilder.buildLocalPath. The lookup methods fill
 * a ${nodeXPath} template and resolve it against the wrapped node. They then return text, or build
 * a wrapper whose class is chosen from the matched node's name. The wrapped node is the shared
 * state: setDomNode has to be called before any other method. The StringMetaTypeImpl field is
 * bound to that same node on first use and does the validation.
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
import org.fenlabex.elements.LicenseNumber;
import org.dom4j.DocumentHelper;

public class LicenseNumberImpl implements org.fenlabex.elements.LicenseNumber, IDom4jNodeObject
{
	/**
	 * 对应的DOM节点
	 */
	private org.dom4j.Node domNode;
	
	/**
	 * 返回对应的DOM节点
	 */
	public org.dom4j.Node getDomNode()
	{
		return domNode;
	}
	
	public void setDomNode(org.dom4j.Node domNode)
	{
		this.domNode = domNode;
	}
	
	//****************** 与本元素相关的类型的定义 **********************
	StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();
	
	/**
	 * Binds the meta type to this element's node only when it has none yet. If setDomNode later
	 * points this wrapper at another node, the meta type still holds the first one.
	 */
	public StringMetaType getStringMetaType()
	{
		if(stringMetaType.getDomNode() == null)
		{
			this.stringMetaType.setDomNode(this.getDomNode());
		}
		return stringMetaType;
	}
	//**********************************************************
	

	public Object getNodeByXPath(String nodeXPath) 
	{
		// String.valueOf turns a null argument into the four-letter text null, so a null path is
		// searched for literally instead of failing here.
		String xPath = "${nodeXPath}";
		  
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath ));  
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		// Text and other unnamed nodes have a null name, so no wrapper class can be chosen and the
		// call yields null.
		String name = node.getName();
		if(name == null)
			return null;
		
		IDom4jNodeObject object = null;
		try
		{
			// The node name picks the wrapper class, so an element named Headline becomes
			// org.fenlabex.elements.impl.HeadlineImpl. A missing class, a class that is not
			// IDom4jNodeObject, or a class without a public no-argument constructor all give null.
			Class objectClass = Class.forName("org.fenlabex.elements.impl." + name + "Impl");
			object = (IDom4jNodeObject)objectClass.newInstance();
			object.setDomNode(node);
		}
		catch(Exception ex)
		{
			return null;
		}
		
		return object;
	}
	
	public List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		  
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		// No matches give an empty list. A single match without a name or a wrapper class makes
		// the whole call return null, and wrappers already built are dropped.
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null)
			return null;
		
		List resultList = new ArrayList();
		
		for(int i = 0; i < nodeList.size(); i++)
		{
			org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject object = null;
			try
			{
				String name = node.getName();
				if(name == null)
					return null;
					
				Class objectClass = Class.forName("org.fenlabex.elements.impl." + name + "Impl");
				object = (IDom4jNodeObject)objectClass.newInstance();
				object.setDomNode(node);
				resultList.add(object);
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
		String value;
		
		String xPath = "${nodeXPath}";
		  
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		 
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		// On an element, dom4j getText returns only its direct text children, not text inside
		// nested elements. On an attribute it returns the value.
		value = node.getText();
	
		return value;
	}
	
	public java.util.List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		  
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Texts are collected in the order selectNodes returns them, one entry per match, so
		// duplicate values stay as separate entries.
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null)
			return null;
		
		List resultList = new ArrayList();
		
		for(int i = 0; i < nodeList.size(); i++)
		{
			org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
			try
			{
				resultList.add(node.getText());
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		
		return resultList;
	}
	
	public String getXPath()
	{
		// getUniquePath builds an absolute path and adds a position where siblings share a name,
		// for example /Root/Item[2].
		return domNode.getUniquePath();
	}
	
	public void setValueByXPath(String nodeXPath, String text) throws XMLException
	{
		String xPath = "${nodeXPath}";
		  
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		  
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
	
		if(node == null)
		{
			// Unlike the getters, a missing target throws NodeNotFoundException instead of
			// returning null.
			throw new NodeNotFoundException();
		}
		
		String name = node.getName();
		if(name == null)
		{
			throw new NodeNotFoundException();
		}
		name = name.trim();
		
		// For these four trimmed names, all existing children are replaced by one CDATA section,
		// so a text such as a<b is kept raw as <![CDATA[a<b]]>. Any other node gets setText, whose
		// markup characters dom4j escapes when writing.
		if((name.equals("Abstract")) || (name.equals("Comment")) 
	   || (name.equals("DataContent")) || (name.equals("LogContent")))
		{
			List contents = new ArrayList();
			org.dom4j.CDATA cdata = DocumentHelper.createCDATA(text);
			contents.add(cdata);
			((org.dom4j.Element)node).setContent(contents);
		}
		else
		{
			node.setText(text);
		}
	}
	
	public String asXML()
	{
		String xPath = ".";
		  
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Resolves "." to reach the wrapped node itself, then serializes it with its own start and
		// end tags.
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		return node.asXML();
	}
	
	public String getText()
	{
		String value;
		
		String xPath = ".";
		  
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		value = node.getText();
	
		return value;
	}
	
	public LicenseNumber setText(String text)
	{
		String xPath = ".";
		  
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		// A missing node is ignored and this is still returned, so chained calls go on without
		// notice.
		if(node == null)
			return this;
		
		node.setText(text);
	
		return this;
	}
	
	public boolean hasCDATA()throws XMLException
	{
		// The wrapped node must be an Element. Only direct children are checked, so a CDATA
		// section inside a nested element gives false.
		org.dom4j.Element element = (org.dom4j.Element)domNode;
		List contents = element.content();
		org.dom4j.Node child;
		for(int i = 0; i< contents.size(); i++)
		{
			child = (org.dom4j.Node)contents.get(i);
			if(child.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 返回该元素以及它的所有子元素整个片段的XML串。
	 */
	public String getXML()
	{
		String xPath = ".";
		  
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		String xml = node.asXML();		
		// The full serialization, including the node's own tag, is handed to
		// StringUtil.removeOutsideTag.
		return StringUtil.removeOutsideTag(xml);
	}

	/**
	 * 返回该元素以及它的所有子元素整个片段包含的文本内容。
	 */
	public String getXMLText()
	{
		String xPath = ".";
		  
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		String xml = node.asXML();
		
		// Works on the serialized markup through StringUtil.filterAllTag, not on dom4j text nodes.
		return StringUtil.filterAllTag(xml);
	}
	
	public LicenseNumber setContentCDATA(String content)
	{
		List contents = new ArrayList();
		// Every existing child, including nested elements, is replaced by one CDATA section;
		// content such as x & y stays unescaped inside it.
		org.dom4j.CDATA cdata = DocumentHelper.createCDATA(content);
		contents.add(cdata);
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	
	public LicenseNumber setContentXML(String domXML)throws XMLException
	{
		List contents = new ArrayList();
		
		// The null check must come before wrapping, because concatenation would turn null into the
		// text null, which parses as a valid fragment.
		if(domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		
		org.dom4j.Document doc = null;
		try
		{
			// The added root lets input with several top-level nodes parse as one document; for
			// example "<a/>tail<b/>" yields three child nodes.
			String fragment = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(fragment);
		}
		catch(Exception ex)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		
		org.dom4j.Node root =  doc.getRootElement();
		List elements = ((org.dom4j.Element)root).content();
		// All child nodes are copied, so text between elements is kept. The existing content
		// of this element is replaced.
		for(int i = 0; i < elements.size(); i++)
		{
			contents.add(elements.get(i));
		}
		
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	

	
	public String getIdAttr()
	{
		String value;
			
		String xPath = "@id";
		 
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// "@id" selects the attribute node itself, so a missing attribute yields null and not an
		// empty string.
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		value = node.getText();
	
		return value;
	}

	/**
	 * Sets the id attribute on the wrapped node, replacing any earlier value; the node must be an
	 * Element.
	 */
	public LicenseNumber setIdAttr(String id)
	{
		((org.dom4j.Element)domNode).addAttribute("id", id);
		return this;
	}
	
	
	
	public String getEidAttr()
	{
		String value;
			
		String xPath = "@eid";
		 
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Same lookup as getIdAttr, but for eid; a missing attribute gives null.
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		value = node.getText();
	
		return value;
	}

	/**
	 * Writes eid the way setIdAttr writes id and returns this for chaining.
	 */
	public LicenseNumber setEidAttr(String eid)
	{
		((org.dom4j.Element)domNode).addAttribute("eid", eid);
		return this;
	}
	
	
	
	public boolean validateType()
	{
			// Uses the same lazy binding as getStringMetaType, so validation checks whichever node
			// the meta type was first bound to.
			if(stringMetaType.getDomNode() == null)
			{
				this.stringMetaType.setDomNode(this.getDomNode());
			}
			return stringMetaType.validateType();
	}
		
}
