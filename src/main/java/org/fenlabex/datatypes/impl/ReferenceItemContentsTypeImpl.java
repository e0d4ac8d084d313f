/*
 * Wraps a dom4j element and exposes its ItemRef children as typed ItemRef objects, alongside
 * generic XPath lookups on the same element. Every method reads or writes through the domNode
 * field, so setDomNode must be called before any other method. Returned wrappers hold the live
 * nodes, so edits made through them change the shared document. The generic lookups pick the
 * wrapper class by reflection from the found element's name.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ReferenceItemContentsType;
import org.fenlabex.elements.ItemRef;
import org.dom4j.Element;

public class ReferenceItemContentsTypeImpl extends ContentsTypeImpl implements ReferenceItemContentsType,IDom4jNodeObject
{
	private org.dom4j.Node domNode;

	public org.dom4j.Node getDomNode()
	{
		return domNode;
	}

	public void setDomNode(org.dom4j.Node domNode)
	{
		this.domNode = domNode;
	}

	public Object getNodeByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// The path is evaluated relative to domNode, and only the first match in document order is
		// wrapped.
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
			// The wrapper class is found by naming convention: an element named X maps to
			// org.fenlabex.elements.impl.XImpl. A missing class, or one that is not an
			// IDom4jNodeObject, yields null.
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
		// If any one node has no name or cannot be wrapped, the partial list is discarded and the
		// method returns null instead of a shorter list.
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
		// "." selects the context node, so this serializes domNode with all its descendants.
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		
		//return xml
		return node.asXML();
	}

	public List getItemRefList()
	{
		String xPath="*[name()='ItemRef']";
		XPathBuilder.buildLocalPath(xPath);
		// Each call builds new ItemRefImpl wrappers; an element without ItemRef children yields an
		// empty list, not null.
		List nodeList = domNode.selectNodes(xPath);
		java.util.List resultList = new java.util.ArrayList();
		for(int i=0; i<nodeList.size(); i++)
		{
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject obj = new org.fenlabex.elements.impl.ItemRefImpl();
			obj.setDomNode(oneNode);
			resultList.add(obj);
		}
		return resultList;
	}

	public ItemRef getItemRef(int index)
	{
		// XPath positions start at 1, so index 0 becomes "*[name()='ItemRef'][0+1]", the first
		// ItemRef. Index -1 gives [0], and too large an index matches nothing; both return null.
		String xPath="*[name()='ItemRef'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;

		IDom4jNodeObject obj = new org.fenlabex.elements.impl.ItemRefImpl();
		obj.setDomNode(node);
		return (ItemRef)obj;
	}

	public void removeItemRef(int index)
	{
		String xPath="*[name()='ItemRef'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		// Later ItemRefs move down one index: removing index 0 of three puts the old index 1 at
		// index 0.
		if(node!=null)
			node.detach();
	}

	public ItemRef addItemRef()
	{
		// The cast needs domNode to be an Element. addElement appends, so with n existing ItemRefs
		// the new one is at index n.
		Element element = ((Element)domNode).addElement("ItemRef");
		
		IDom4jNodeObject obj = new org.fenlabex.elements.impl.ItemRefImpl();
		obj.setDomNode(element);
		return (ItemRef)obj;
	}

}
