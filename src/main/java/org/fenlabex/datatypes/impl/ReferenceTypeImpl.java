/*
 * Wraps a dom4j element and reads and writes its idref, xpath and href attributes directly on the
 * shared domNode, alongside generic XPath lookups. Getters return null when an attribute is
 * absent, and setters return this so calls can be chained. setDomNode must be called before any
 * other method.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ReferenceType;
import org.dom4j.Element;

public class ReferenceTypeImpl implements ReferenceType,IDom4jNodeObject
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

	public String getIdrefAttr()
	{
		String xPath="@idref";
		XPathBuilder.buildLocalPath(xPath);
		// The path is relative to domNode, so this reads the attribute of the wrapped element
		// only, not of descendants.
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
			
		return node.getText();		
	}

	public ReferenceType setIdrefAttr(String idref)
	{
		((Element)domNode).addAttribute("idref",(idref==null)?null:String.valueOf(idref));
		return this;
	}

	public String getXpathAttr()
	{
		String xPath="@xpath";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
			
		// The xpath attribute is returned as stored text; nothing here evaluates it.
		return node.getText();		
	}

	public ReferenceType setXpathAttr(String xpath)
	{
		((Element)domNode).addAttribute("xpath",(xpath==null)?null:String.valueOf(xpath));
		// Returning this lets calls chain, for example setIdrefAttr(a).setHrefAttr(b).
		return this;
	}

	public String getHrefAttr()
	{
		String xPath="@href";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
			
		return node.getText();		
	}

	public ReferenceType setHrefAttr(String href)
	{
		((Element)domNode).addAttribute("href",(href==null)?null:String.valueOf(href));
		return this;
	}

	public Object getNodeByXPath(String nodeXPath)
	{
		String xPath="${nodeXPath}";
		// String.valueOf does not throw on a null argument; it turns it into the text "null",
		// which is then used as the path.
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
			// The element name picks the class org.fenlabex.elements.impl.<name>Impl. Any failure
			// there is swallowed and returns null.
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
		// Any one node without a name or without a matching wrapper class makes the method return
		// null, discarding wrappers already built.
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
		// Selecting "." returns domNode itself, so this is its full serialized XML.
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		
		//return xml
		return node.asXML();
	}

}
