/*
 * Wraps one dom4j node as a Target and reads and writes the XML beneath it through XPath
 * expressions relative to that node. Each query first passes through XPathBuilder.buildLocalPath,
 * and found nodes are wrapped in implementation objects chosen by element name. Role and RoleSet
 * children can be looked up, appended or detached directly. addRole and addRoleSet instead go
 * through a RelationNodeTypeImpl that is bound lazily to the same node. setDomNode must be called
 * before the query and edit methods, since they dereference the node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.RelationNodeType;
import org.fenlabex.datatypes.impl.RelationNodeTypeImpl;
import org.fenlabex.elements.Role;
import org.fenlabex.elements.RoleSet;
import org.fenlabex.elements.Target;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class TargetImpl implements Target,IDom4jNodeObject
{
	/**
	 * The node that every query and edit works relative to; it stays null until setDomNode is
	 * called.
	 */
	private Node domNode;
	public Node getDomNode()
	{
		return this.domNode;
	} 
	
	public void setDomNode(Node domNode)
	{
		  this.domNode = domNode; 
	}
	/**
	 * Helper that does the work of addRole and addRoleSet; it is created with no node and bound to
	 * this object's node on first use.
	 */
	RelationNodeTypeImpl relationNodeType = new RelationNodeTypeImpl();
	
	public RelationNodeType getRelationNodeType()
	{   
		// Binding happens only while the helper's node is still null, so the helper keeps the
		// first node it was given even if setDomNode is called again later.
		if(relationNodeType.getDomNode()==null) relationNodeType.setDomNode(getDomNode());
		return this.relationNodeType; 
	}
	 
	public Object getNodeByXPath(String nodeXPath)
	{   
		// The template holds only the placeholder, so after substitution the expression is the
		// argument itself; a null argument becomes the text "null" through String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)	return null  ;
		/**
		 * 先获得节点名称,根据节点名称取得相应类型
		 */
		String name = node.getName();
		// A node with no name cannot map to an implementation class, so it yields null.
		if(name==null)return null;
		IDom4jNodeObject nodeObject = null;
		try
		{
			// The implementation class comes from the node name, e.g. a Role element yields
			// org.fenlabex.elements.impl.RoleImpl, which needs a public no-argument constructor. A
			// missing class, a failed construction or a class not implementing IDom4jNodeObject
			// all end in null.
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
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
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		// Every selected node is wrapped in turn; an empty selection gives an empty list.
		List nodes = this.domNode.selectNodes(xPath);
		if(nodes==null)	return null  ;
		/**
		 * 先获得节点名称,根据节点名称取得相应类型
		 */
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++)
		{
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject nodeObject = null;
			try
			{
				String name = node.getName();
				// One unnamed node or failed wrap ends the whole call with null, discarding the
				// wrappers already built, instead of returning a partial list.
				if(name==null)return null;
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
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
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match is read; with no match the result is null rather than an empty
		// string.
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)	return null  ;
        String value = node.getText();
		return value  ;
	} 
     
	public List getValuesByXPath(String nodeXPath)
	{   
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		// Collects the text of each match; no matches give an empty list.
		List nodes = this.domNode.selectNodes(xPath);
		if(nodes==null)	return null  ;
	    List resultList = new ArrayList();
	    for (int i = 0; i < nodes.size(); i++)
		{
			Node oneNode = (Node)nodes.get(i);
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
     
	public String  getXPath()
	{
		// dom4j's unique path starts at the document root and adds positional predicates where
		// siblings share a name, so it locates this exact node again.
		return this.domNode.getUniquePath();
	}
     
	public void setValueByXPath(String nodeXPath,String _value) throws org.fenlabex.XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		// Writing needs an existing node; missing elements are not created, NodeNotFoundException
		// is thrown instead.
		if(node==null)
		{
			throw new NodeNotFoundException();
		}
		    String name = node.getName();
	        if(name==null)throw new NodeNotFoundException();
	        name = name.trim();
	        // For these four names the whole content is replaced by one CDATA section, so a value
	        // such as a<b is written as <![CDATA[a<b]]>; any other node gets plain text through
	        // setText.
	        if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent") )
	        {
	        	
				List contents = new ArrayList();
				CDATA cdata = null;
				cdata = DocumentHelper.createCDATA(_value==null?null:String.valueOf(_value));
				contents.add(cdata);
				((Element)node).setContent(contents);
	        	
	        }
	        else
	        {
	        	node.setText(_value);
	        }
		
		
	} 
     
	public String  asXML()
	{
		// The expression "." selects the wrapped node itself, so the result is its serialized XML
		// including its own tag.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)	return null  ;
		String xml = node.asXML();
		return xml  ;
	} 
     
	public Role getRole()
	{
		// Matches a direct child element whose name is Role; if several exist, only the first is
		// wrapped.
		String xPath = "*[name()='Role']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)	return null  ;
		IDom4jNodeObject nodeObject = new RoleImpl();
		nodeObject.setDomNode(node);
		return (Role)nodeObject;
	}
     
	public Role createRole()
	{
		// Always appends a new Role child, even when one exists already; getRole and removeRole
		// then act on the first of them.
		Element newElement = ((Element)this.domNode).addElement("Role");
        IDom4jNodeObject nodeObject = new RoleImpl();
        nodeObject.setDomNode(newElement);
		return (Role)nodeObject;
	}
     
	public void removeRole()
	{
		String xPath = "*[name()='Role']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		// Only the first Role child is detached; with none present nothing changes.
		if(node!=null)	node.detach();
	}
     
	public RoleSet getRoleSet()
	{
		String xPath = "*[name()='RoleSet']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)	return null  ;
		IDom4jNodeObject nodeObject = new RoleSetImpl();
		nodeObject.setDomNode(node);
		return (RoleSet)nodeObject;
	}
     
	public RoleSet createRoleSet()
	{
		// Like createRole, appends a new RoleSet at the end of this node's children without
		// checking for an existing one.
		Element newElement = ((Element)this.domNode).addElement("RoleSet");
        IDom4jNodeObject nodeObject = new RoleSetImpl();
        nodeObject.setDomNode(newElement);
		return (RoleSet)nodeObject;
	}
     
	public void removeRoleSet()
	{
		String xPath = "*[name()='RoleSet']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node!=null)	node.detach();
	}
     
	public Role addRole()
	{
		// Same lazy binding as getRelationNodeType, so addRole works even if getRelationNodeType
		// was never called.
		if(relationNodeType.getDomNode()==null) relationNodeType.setDomNode(getDomNode());
		return relationNodeType.addRole();
	}
     
	public RoleSet addRoleSet()
	{
		if(relationNodeType.getDomNode()==null) relationNodeType.setDomNode(getDomNode());
		return relationNodeType.addRoleSet();
	}
     
}
