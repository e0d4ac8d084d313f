/*
 * Wraps one dom4j element as a date-time point, reading and writing its id, eid and kind
 * attributes and offering the same XPath lookups, text reads and serialisation as the other
 * wrappers. setDomNode stores the node here and also hands it to TimePointTypeImpl, so the
 * inherited methods and the ones declared here are given the same element. Attribute setters cast
 * the node to Element and return this for chaining.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DateTimeType;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Class: DateTimeTypeImpl
 * Parent Interface: DateTimeType
 */
public class DateTimeTypeImpl
		extends TimePointTypeImpl
		implements DateTimeType, IDom4jNodeObject
{

	/**
	 * Used by every method declared here; setDomNode assigns it and passes the same node to the
	 * parent in one call.
	 */
	private Node domNode;

	public Node getDomNode()
	{
		return this.domNode;
	}

	public void setDomNode( Node domNode )
	{
		this.domNode = domNode;
		// Runs after the local assignment, so the parent receives the same node this class now
		// uses.
		super.setDomNode(domNode);
	}

	public String getIdAttr()
	{
		String xPath = "@id";
		XPathBuilder.buildLocalPath( xPath );
		// Uses the literal path "@id" relative to domNode; a missing attribute gives null.
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	public DateTimeType setIdAttr( String _id )
	{
		((Element)domNode).addAttribute( "id",( _id == null) ? null : String.valueOf( _id ) );
		return this;
	}

	public String getEidAttr()
	{
		String xPath = "@eid";
		XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	public DateTimeType setEidAttr( String _eid )
	{
		((Element)domNode).addAttribute( "eid",( _eid == null) ? null : String.valueOf( _eid ) );
		return this;
	}

	public String getKindAttr()
	{
		String xPath = "@kind";
		XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * kind is written as given; nothing here checks it against a set of kinds, and null removes
	 * the attribute.
	 */
	public DateTimeType setKindAttr( String _kind )
	{
		((Element)domNode).addAttribute( "kind",( _kind == null) ? null : String.valueOf( _kind ) );
		return this;
	}

	/**
	 * Wraps the first match as org.fenlabex.elements.impl.<name>Impl; an unnamed node or a missing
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
			// Missing, unloadable or non-IDom4jNodeObject classes all fall into the catch and give
			// null.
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
					// One unnamed match voids the whole result, and so does any failing class,
					// even after other matches were wrapped.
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
		String value = node.getText();
		return value;
	}

	public String asXML()
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath( xPath );
		// "." selects domNode itself, so the full element is serialised.
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		return node.asXML();
	}

}
