/*
 * Wraps one dom4j element that holds an advertisement item and gives typed access to its MetaInfo,
 * Contents and Relations children. setDomNode must be called first, because every other method
 * reads domNode. The generic XPath methods turn each matched node into a wrapper object by loading
 * the class named after that node from the elements.impl package. The typed getters instead build
 * their wrapper class directly. The add and remove methods change the shared dom4j tree in place.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AdvertisementItemType;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;
import org.dom4j.Node;

public class AdvertisementItemTypeImpl extends EntityItemTypeImpl implements AdvertisementItemType, IDom4jNodeObject
{
	/**
	 * Null until setDomNode runs; until then every other method here throws NullPointerException.
	 */
	private Node domNode;

	public Node getDomNode()
	{
		return domNode;
	}

	public void setDomNode(Node domNode)
	{
		this.domNode = domNode;
		// The same node is passed to the superclass so that inherited accessors read and write the
		// element this class wraps.
		super.setDomNode(domNode);
	}

	public Object                 getNodeByXPath (String nodeXPath)
	{
		// The template has one placeholder, so after replacement the path equals the argument; a
		// null argument becomes the four-character path null through String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = null;
		 String name = node.getName();
		 if( name == null)
		 {
			 return null;
		 }
		 try {
			 // The class is chosen from the node name, e.g. a matched Contents element loads
			 // ContentsImpl; a missing class or a failed instantiation falls through to the null
			 // return below.
			 nodeObject = (IDom4jNodeObject ) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			 nodeObject.setDomNode(node);
			 return  nodeObject;
			} catch (Exception ex)
			{
			}
		return null;
	}

	 
	 

	public List                   getNodesByXPath (String nodeXPath)
	{
		 
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if( nodes == null)
		{
			return null;
		}
		// Wrappers are added in the order selectNodes returns them; no match gives an empty list,
		// but any unnamed node or unloadable class makes the whole call return null instead of a
		// partial list.
		List resultList = new ArrayList();
		for( int i = 0; i< nodes.size(); i++)
		{
			Node node = (Node ) nodes.get(i);
			IDom4jNodeObject nodeObject = null;
			try {
				 String name = node.getName();
				 if( name == null)
				 {
					 return null;
				 }
				 nodeObject = (IDom4jNodeObject ) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				 nodeObject.setDomNode(node);
				 resultList.add( nodeObject);
				} catch (Exception ex)
				{
					return null;
				}
		}
		return resultList;

	}

	 
	 

	public String                 getValueByXPath (String nodeXPath)
	{
		 
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if( node == null)
		{
			return null;
		}
		// Only the first match is read; for an element getText gives its text content, for an
		// attribute its value.
		String text = node.getText();
		return text;

	}

	 
	 

	public String                 asXML ()
	{
		 
		// The path . selects the wrapped node itself, so this serializes that node with its whole
		// subtree.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if( node == null)
		{
			return null;
		}
		return node.asXML();

	}

	 
	 

	public MetaInfo               getMetaInfo ()
	{
		 
		String xPath = "*[name()='MetaInfo']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// name() compares the qualified name as written, so a prefixed x:MetaInfo is not found; if
		// several match, the first child wins.
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.MetaInfoImpl();
		nodeObject.setDomNode( node);
		return (MetaInfo ) nodeObject;

	}

	 
	 

	public MetaInfo               addMetaInfo()
	{
		 
			// A new child is appended on every call even if one exists, so two calls leave two
			// MetaInfo children and getMetaInfo returns the first; throws ClassCastException if
			// the wrapped node is not an element.
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "MetaInfo");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.MetaInfoImpl();
			nodeObject.setDomNode( newElement);
			return (MetaInfo ) nodeObject;

	}

	 
	 

	public Contents               getContents ()
	{
		 
		String xPath = "*[name()='Contents']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.ContentsImpl();
		nodeObject.setDomNode( node);
		return (Contents ) nodeObject;

	}

	 
	 

	public void                   removeContents()
		throws XMLException
	{
		 
		String xPath = "*[name()='Contents']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		// Only the first Contents child is detached, and wrappers obtained earlier still hold it;
		// a second call removes the next one, if any.
		node.detach();

	}

	 
	 

	public Contents               addContents()
	{
		 
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "Contents");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.ContentsImpl();
			nodeObject.setDomNode( newElement);
			return (Contents ) nodeObject;

	}

	 
	 

	public Relations              getRelations ()
	{
		 
		String xPath = "*[name()='Relations']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.RelationsImpl();
		nodeObject.setDomNode( node);
		return (Relations ) nodeObject;

	}

	 
	 

	public void                   removeRelations()
		throws XMLException
	{
		 
		String xPath = "*[name()='Relations']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null)
		{
			return;
		}
		node.detach();

	}

	 
	 

	public Relations              addRelations()
	{
		 
			org.dom4j.Element newElement = ((org.dom4j.Element )domNode).addElement( "Relations");
			IDom4jNodeObject   nodeObject = new org.fenlabex.elements.impl.RelationsImpl();
			nodeObject.setDomNode( newElement);
			return (Relations ) nodeObject;

	}

	 

}
