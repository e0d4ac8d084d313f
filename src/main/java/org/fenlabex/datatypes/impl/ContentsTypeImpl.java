/*
 * Gives generic XPath read access to one wrapped dom4j node, with no typed attributes or children
 * of its own. getNodeByXPath and getNodesByXPath select relative to domNode and wrap each match in
 * an org.fenlabex.elements.impl class found by reflection, getValueByXPath returns text, and asXML
 * serialises the node. Every lookup dereferences domNode, so setDomNode must be called first.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ContentsType;
import org.dom4j.Node;

/**
 * Class: ContentsTypeImpl
 * Parent Interface: ContentsType
 */
public class ContentsTypeImpl
		implements ContentsType, IDom4jNodeObject
{

	/**
	 * The node all queries are evaluated against; it is set only through setDomNode.
	 */
	private Node domNode;

	public Node getDomNode()
	{
		return this.domNode;
	}

	public void setDomNode( Node domNode )
	{
		this.domNode = domNode;
	}

	/**
	 * Element Foo maps to org.fenlabex.elements.impl.FooImpl; a node without a name or without such a
	 * class gives null.
	 */
	public Object getNodeByXPath( String nodeXPath )
	{
		String xPath = "${nodeXPath}";
		// A null argument becomes the path text "null" through String.valueOf.
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf( nodeXPath ));
		xPath = XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		String name = node.getName();
		if( name == null )
		{
			return null;
		}
		IDom4jNodeObject nodeObject = null;
		try
		{
			nodeObject = (IDom4jNodeObject)Class.forName( "org.fenlabex.elements.impl." + name + "Impl" ).newInstance();
			nodeObject.setDomNode( node );
			return nodeObject;
		}
		catch( Exception ex )
		{
			return null;
		}
	}
	public List getNodesByXPath( String nodeXPath )
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf( nodeXPath ));
		xPath = XPathBuilder.buildLocalPath( xPath );
		List nodeList = domNode.selectNodes( xPath );
		if( nodeList == null )
		{
			return null;
		}
		List resultList = new ArrayList<Object>();
		for( int i=0;i<nodeList.size();i++ )
		{
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try
			{
				String name = node.getName();
				if( name == null )
				{
					// One unnamed or unloadable match turns the whole result into null instead of
					// being skipped.
					return null;
				}
				nodeObject = (IDom4jNodeObject)Class.forName( "org.fenlabex.elements.impl." + name + "Impl" ).newInstance();
				nodeObject.setDomNode( node );
				resultList.add( nodeObject );
			}
			catch( Exception ex )
			{
				return null;
			}
		}
		return resultList;
	}
	
	public String getValueByXPath( String nodeXPath )
	{	
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf( nodeXPath ));
		xPath = XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		// For an attribute match this is the attribute value.
		String value = node.getText();
		return value;
	}

	public String asXML()
	{
		String xPath = ".";
		// "." selects domNode itself, so the output is the full wrapped node.
		xPath = XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		return node.asXML();
	}

}
