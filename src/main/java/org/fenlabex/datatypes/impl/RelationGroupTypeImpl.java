/*
 * Wraps a dom4j element that holds Relation children and carries id and eid attributes. It offers
 * list, indexed get, remove and add operations on those children, plus generic XPath lookups. All
 * state lives in the domNode field, which setDomNode must set first. Each call re-queries the live
 * tree, so wrappers returned earlier stay bound to their nodes while indices shift after removals
 * or insertions.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.RelationGroupType;
import org.fenlabex.elements.Relation;
import org.dom4j.Element;

public class RelationGroupTypeImpl implements RelationGroupType,IDom4jNodeObject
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

	public String getIdAttr()
	{
		String xPath="@id";
		XPathBuilder.buildLocalPath(xPath);
		// A missing id attribute yields null.
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
			
		return node.getText();		
	}

	public RelationGroupType setIdAttr(String id)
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

	public RelationGroupType setEidAttr(String eid)
	{
		((Element)domNode).addAttribute("eid",(eid==null)?null:String.valueOf(eid));
		return this;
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
			// For example, a found child named Relation becomes an
			// org.fenlabex.elements.impl.RelationImpl. A name with no such class, or a class that
			// is not an IDom4jNodeObject, returns null.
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
		// The path is relative to domNode; one failing node makes the whole result null.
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
		// "." is the context node, so this is domNode's complete XML.
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		
		//return xml
		return node.asXML();
	}

	public List getRelationList()
	{
		String xPath="*[name()='Relation']";
		XPathBuilder.buildLocalPath(xPath);
		// Each call builds new RelationImpl wrappers; with no Relation children the list is empty,
		// not null.
		List nodeList = domNode.selectNodes(xPath);
		java.util.List resultList = new java.util.ArrayList();
		for(int i=0; i<nodeList.size(); i++)
		{
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject obj = new org.fenlabex.elements.impl.RelationImpl();
			obj.setDomNode(oneNode);
			resultList.add(obj);
		}
		return resultList;
	}

	public Relation getRelation(int index)
	{
		// The index is zero-based: index 2 becomes "[2+1]", the third Relation child. A negative
		// or out-of-range index matches nothing and returns null.
		String xPath="*[name()='Relation'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;

		IDom4jNodeObject obj = new org.fenlabex.elements.impl.RelationImpl();
		obj.setDomNode(node);
		return (Relation)obj;
	}

	public void removeRelation(int index)
	{
		String xPath="*[name()='Relation'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		// Detaching shifts each later Relation down by one index; a missing index is ignored.
		if(node!=null)
			node.detach();
	}

	public Relation addRelation()
	{
		// addElement appends, so with n existing Relations the new one is at index n.
		Element element = ((Element)domNode).addElement("Relation");
		
		IDom4jNodeObject obj = new org.fenlabex.elements.impl.RelationImpl();
		obj.setDomNode(element);
		return (Relation)obj;
	}

}
