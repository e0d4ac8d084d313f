/*
 * Gives typed access to one dom4j element that holds a line count. It reads and changes the
 * element's text, attributes and matched descendants through paths built by XPathBuilder. Each
 * path method first substitutes the caller's path into a ${nodeXPath} template. Node lookups then
 * map each matched node's name to an Impl class in this package and hand it the node. setDomNode
 * must come first, because every method reads domNode. Type checks go to a
 * NonNegativeIntegerMetaTypeImpl that shares the node once bound.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NonNegativeIntegerMetaType;
import org.fenlabex.datatypes.impl.NonNegativeIntegerMetaTypeImpl;
import org.fenlabex.elements.LineCount;
import org.dom4j.DocumentHelper;

public class LineCountImpl implements org.fenlabex.elements.LineCount, IDom4jNodeObject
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
	NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType = new NonNegativeIntegerMetaTypeImpl();
	
	/**
	 * The meta type takes this wrapper's node on the first call only. After that, a new setDomNode
	 * does not reach it, and it keeps the node it first saw.
	 */
	public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType()
	{
		if(nonNegativeIntegerMetaType.getDomNode() == null)
		{
			this.nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
		}
		return nonNegativeIntegerMetaType;
	}
	//**********************************************************
	

	public Object getNodeByXPath(String nodeXPath) 
	{
		// A null argument becomes the text null through String.valueOf and is then used as an
		// ordinary path.
		String xPath = "${nodeXPath}";
		  
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath ));  
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		// Unnamed matches, such as text nodes, cannot select a wrapper class and give null.
		String name = node.getName();
		if(name == null)
			return null;
		
		IDom4jNodeObject object = null;
		try
		{
			// The node name picks the wrapper class, so an element named LineCount becomes
			// org.fenlabex.elements.impl.LineCountImpl. A missing class, a class that is not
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
		// An empty match set gives an empty list. One unnamed or unmappable match turns the whole
		// result into null, and the wrappers already made are lost.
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
		
		// For an element this is only the text directly under it, not the text of nested elements.
		// For an attribute it is the attribute value.
		value = node.getText();
	
		return value;
	}
	
	public java.util.List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		  
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		// One text entry per match, in the order selectNodes returns them; repeated values are not
		// merged.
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
		// Returns an absolute path from the document root, with an index such as [2] where
		// same-named siblings exist.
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
			// A missing target raises NodeNotFoundException, whereas the read methods return null
			// for the same case.
			throw new NodeNotFoundException();
		}
		
		String name = node.getName();
		if(name == null)
		{
			throw new NodeNotFoundException();
		}
		name = name.trim();
		
		// The name is trimmed before it is compared. These four element kinds get their whole
		// content replaced by one CDATA section, so a value like 1<2 is stored unescaped. Other
		// nodes use setText, which dom4j escapes on output.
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
		// The "." path resolves to the wrapped node, and asXML includes the node's own start and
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
	
	public LineCount setText(String text)
	{
		String xPath = ".";
		  
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		// No node found means nothing is written, but this is still returned, so the caller cannot
		// tell the difference.
		if(node == null)
			return this;
		
		node.setText(text);
	
		return this;
	}
	
	public boolean hasCDATA()throws XMLException
	{
		// A cast to Element is required, and only immediate children are tested; CDATA deeper down
		// gives false.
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
		// Passes the whole serialization, including the outer tag, to StringUtil.removeOutsideTag.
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
		
		// Strips markup from the serialized string with StringUtil.filterAllTag instead of walking
		// the text nodes.
		return StringUtil.filterAllTag(xml);
	}
	
	public LineCount setContentCDATA(String content)
	{
		// Old children, elements included, are all dropped and one CDATA section holding the
		// content takes their place.
		List contents = new ArrayList();
		org.dom4j.CDATA cdata = DocumentHelper.createCDATA(content);
		contents.add(cdata);
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	
	public LineCount setContentXML(String domXML)throws XMLException
	{
		List contents = new ArrayList();
		
		// Rejects null first, since "<fragment>" + null + "</fragment>" would parse as a fragment
		// holding the text null.
		if(domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		
		org.dom4j.Document doc = null;
		try
		{
			// Wrapping in one root allows several top-level nodes; for example "<x/>and<y/>"
			// parses into three children.
			String fragment = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(fragment);
		}
		catch(Exception ex)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		
		org.dom4j.Node root =  doc.getRootElement();
		List elements = ((org.dom4j.Element)root).content();
		// All child nodes are kept, so loose text around elements is kept too. The element's
		// previous content is replaced in full.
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
		// A missing id attribute matches nothing, so null comes back rather than an empty string.
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		value = node.getText();
	
		return value;
	}

	/**
	 * Adds or overwrites the id attribute on the wrapped node, which has to be an Element, and
	 * returns this.
	 */
	public LineCount setIdAttr(String id)
	{
		((org.dom4j.Element)domNode).addAttribute("id", id);
		return this;
	}
	
	
	
	public String getEidAttr()
	{
		String value;
			
		String xPath = "@eid";
		 
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Reads eid in the same way as getIdAttr reads id; absent means null.
		org.dom4j.Node node =domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		value = node.getText();
	
		return value;
	}

	/**
	 * Adds or overwrites eid and returns this so that setters can be chained.
	 */
	public LineCount setEidAttr(String eid)
	{
		((org.dom4j.Element)domNode).addAttribute("eid", eid);
		return this;
	}
	
	
	
	public boolean validateType()
	{
			// The binding rule from getNonNegativeIntegerMetaType applies here too: the check runs
			// against the first node the meta type received.
			if(nonNegativeIntegerMetaType.getDomNode() == null)
			{
				this.nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
			}
			return nonNegativeIntegerMetaType.validateType();
	}
		
}
