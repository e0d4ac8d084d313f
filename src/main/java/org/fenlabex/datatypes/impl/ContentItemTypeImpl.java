/*
 * Wraps one dom4j element as a content item. Getters and setters read and write its id, eid, href
 * and isEssential attributes directly, while the MetaInfo and DataContent children are found,
 * appended or detached and returned in their own wrapper objects. Every method other than the
 * domNode accessors dereferences domNode, so setDomNode must be called first. The generic XPath
 * methods select relative to domNode and wrap element matches by reflection. Setters return this
 * so calls can be chained.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ContentItemType;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.impl.DataContentImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Class: ContentItemTypeImpl
 * Parent Interface: ContentItemType
 */
public class ContentItemTypeImpl
		extends BaseContentItemTypeImpl
		implements ContentItemType, IDom4jNodeObject
{

	/**
	 * The wrapped node. Attribute setters and the add methods cast it to Element, so for them it
	 * must be an element; getters only need a Node.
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

	public String getIdAttr()
	{
		String xPath = "@id";
		org.fenlabex.XPathBuilder.buildLocalPath( xPath );
		// Selects the attribute by the literal path "@id" relative to domNode; a missing attribute
		// gives null, not an empty string.
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * With dom4j, a null value removes the id attribute instead of writing an empty one, and a
	 * non-null value replaces any existing value; the cast needs domNode to be an Element.
	 */
	public ContentItemType setIdAttr( String _id )
	{
		((Element)domNode).addAttribute( "id",( _id == null) ? null : String.valueOf( _id ) );
		return this;
	}

	public String getEidAttr()
	{
		String xPath = "@eid";
		org.fenlabex.XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	public ContentItemType setEidAttr( String _eid )
	{
		((Element)domNode).addAttribute( "eid",( _eid == null) ? null : String.valueOf( _eid ) );
		return this;
	}

	public String getHrefAttr()
	{
		String xPath = "@href";
		org.fenlabex.XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	public ContentItemType setHrefAttr( String _href )
	{
		((Element)domNode).addAttribute( "href",( _href == null) ? null : String.valueOf( _href ) );
		return this;
	}

	public String getIsEssentialAttr()
	{
		String xPath = "@isEssential";
		org.fenlabex.XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * The value is stored exactly as given; nothing here limits it to true or false.
	 */
	public ContentItemType setIsEssentialAttr( String _isEssential )
	{
		((Element)domNode).addAttribute( "isEssential",( _isEssential == null) ? null : String.valueOf( _isEssential ) );
		return this;
	}

	/**
	 * The first match is wrapped by naming convention: element MetaInfo loads
	 * org.fenlabex.elements.impl.MetaInfoImpl. A node with no name or no loadable wrapper class gives
	 * null, not an exception.
	 */
	public Object getNodeByXPath( String nodeXPath )
	{
		String xPath = "${nodeXPath}";
		// String.valueOf turns a null argument into the text "null", so a null path reaches the
		// query as that word instead of failing here.
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf( nodeXPath ));
		xPath = org.fenlabex.XPathBuilder.buildLocalPath( xPath );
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
			// No such class, a class that is not an IDom4jNodeObject, or one that cannot be
			// instantiated all land in the catch and yield null.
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
		xPath = org.fenlabex.XPathBuilder.buildLocalPath( xPath );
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
					// One unnamed or unloadable match makes the whole result null and discards the
					// wrappers already built. For example, matches MetaInfo then Foo with no
					// FooImpl class give null, not a one-element list.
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
		xPath = org.fenlabex.XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		// For an attribute match this is its value; for an element, dom4j returns its own text
		// without recursing into child elements.
		String value = node.getText();
		return value;
	}

	public String asXML()
	{
		String xPath = ".";
		xPath = org.fenlabex.XPathBuilder.buildLocalPath( xPath );
		// "." selects domNode itself, so this serialises the whole wrapped element, children
		// included.
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		return node.asXML();
	}

		/**
	 * SubElement: MetaInfo
	 *
	 * @return org.fenlabex.elements.MetaInfo
	 */
	public MetaInfo getMetaInfo()
	{
		// name() compares the qualified name, so only a child written exactly as MetaInfo, without
		// a prefix, matches; the first such child is returned.
		String xPath = "*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new MetaInfoImpl();
		nodeObject.setDomNode( node );
		return (MetaInfo)nodeObject;
	}
	/**
	 * SubElement: MetaInfo
	 */
	public void removeMetaInfo()
		throws XMLException
	{
		String xPath = "*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node != null )
		{
			// Only the first MetaInfo child is detached; any further ones stay in place.
			node.detach();
		}
	}
	/**
	 * SubElement: MetaInfo
	 *
	 * @return org.fenlabex.elements.MetaInfo
	 */
	public MetaInfo addMetaInfo()
	{		
		// Always appends, even when a MetaInfo child already exists. Calling this twice leaves two
		// children, and getMetaInfo keeps returning the first of them.
		Element newElement = ((Element)domNode).addElement( "MetaInfo" );		
		IDom4jNodeObject nodeObject = new MetaInfoImpl();
		nodeObject.setDomNode( newElement );
		return (MetaInfo)nodeObject;
	}

	/**
	 * SubElement: DataContent
	 * @return org.fenlabex.elements.DataContent
	 */
	public DataContent getDataContent()
	{
		String xPath = "*[name()='DataContent']";
		XPathBuilder.buildLocalPath( xPath );
		// Same name() rule as getMetaInfo: the first unprefixed DataContent child, or null.
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new DataContentImpl();
		nodeObject.setDomNode( node );
		return (DataContent)nodeObject;
	}

	/**
	 * SubElement: DataContent
	 * @return org.fenlabex.elements.DataContent
	 */
	public DataContent addDataContent()
	{		
		// Like addMetaInfo, this appends after the existing children without checking for an
		// earlier DataContent.
		Element newElement = ((Element)domNode).addElement( "DataContent" );		
		IDom4jNodeObject nodeObject = new DataContentImpl();
		nodeObject.setDomNode( newElement );
		return (DataContent)nodeObject;
	}

}
