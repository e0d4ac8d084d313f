/*
 * Wraps a dom4j element for an item that has MetaInfo and Contents children and id and eid
 * attributes, plus generic XPath lookups. Each accessor evaluates a name()-based XPath relative to
 * the shared domNode and wraps the first match in a new element object, or returns null when there
 * is none. The add methods append new children and the attribute setters write in place, so every
 * change goes straight into the underlying document. setDomNode must run first, since every method
 * dereferences the node.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AbstractItemType;
import org.fenlabex.datatypes.ReferenceItemType;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.dom4j.Element;

public class ReferenceItemTypeImpl  extends AbstractItemTypeImpl implements ReferenceItemType,IDom4jNodeObject
{
	private org.dom4j.Node domNode;

	public org.dom4j.Node getDomNode()
	{
		return domNode;
	}

	public void setDomNode(org.dom4j.Node domNode)
	{
		this.domNode = domNode;
		// Passes the same node to the superclass, so inherited members and this class's own field
		// refer to one element.
		super.setDomNode(domNode);
	}

	public Object getNodeByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		
		//check node name
		String name = node.getName();
		if(name==null)
			return null;
		
		//create element object
		IDom4jNodeObject obj = null;
		try{
			// An element named X is wrapped by org.fenlabex.elements.impl.XImpl. Any lookup or
			// instantiation failure returns null instead of throwing.
			obj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			obj.setDomNode(node);
			return obj;
		}catch(Exception ex){
			return null;
		}
	}

	public List getNodesByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// As with single lookups, one unnamed or unwrappable node makes the whole call return
		// null.
		List nodes = domNode.selectNodes(localPath);
		if(nodes==null)
			return null;
		List resultList = new ArrayList();
		for(int i=0; i<nodes.size(); i++)
		{
			org.dom4j.Node node = (org.dom4j.Node)nodes.get(i);
			IDom4jNodeObject obj = null;	
			try{
				String name = node.getName();
				if(name==null)
					return null;
					
				obj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				obj.setDomNode(node);
				resultList.add(obj);
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
			
		return node.getText();
	}

	public String asXML()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// "." is the context node, so the result is domNode's own XML including its children.
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		
		//return xml
		return node.asXML();
	}

	public MetaInfo getMetaInfo()
	{
		String xPath="*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath(xPath);
		// selectSingleNode takes the first match in document order, so if several MetaInfo
		// children exist, only the first is returned.
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;

		IDom4jNodeObject obj = new org.fenlabex.elements.impl.MetaInfoImpl();
		obj.setDomNode(node);
		return (MetaInfo)obj;
	}

	public MetaInfo addMetaInfo()
	{
		// Nothing here checks for an existing MetaInfo. Because addElement appends at the end, a
		// later getMetaInfo still returns the earlier one.
		Element element = ((Element)domNode).addElement("MetaInfo");
		
		IDom4jNodeObject obj = new org.fenlabex.elements.impl.MetaInfoImpl();
		obj.setDomNode(element);
		return (MetaInfo)obj;
	}

	public Contents getContents()
	{
		String xPath="*[name()='Contents']";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;

		IDom4jNodeObject obj = new org.fenlabex.elements.impl.ContentsImpl();
		obj.setDomNode(node);
		return (Contents)obj;
	}

	public void removeContents() throws XMLException
	{
		String xPath="*[name()='Contents']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first Contents child is detached; any further Contents children remain.
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node!=null)
			node.detach();
	}

	public Contents addContents()
	{
		Element element = ((Element)domNode).addElement("Contents");
		
		IDom4jNodeObject obj = new org.fenlabex.elements.impl.ContentsImpl();
		obj.setDomNode(element);
		return (Contents)obj;
	}

	public String getIdAttr()
	{
		String xPath="@id";
		XPathBuilder.buildLocalPath(xPath);
		// "@id" selects the attribute node, and its text is the attribute value. A missing
		// attribute gives null rather than an empty string.
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
			
		return node.getText();		
	}

	public AbstractItemType setIdAttr(String id)
	{
		((Element)domNode).addAttribute("id",(id==null)?null:String.valueOf(id));
		return this;
	}

	public String getEidAttr()
	{
		String xPath="@eid";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
			
		return node.getText();		
	}

	public AbstractItemType setEidAttr(String eid)
	{
		((Element)domNode).addAttribute("eid",(eid==null)?null:String.valueOf(eid));
		return this;
	}

}
