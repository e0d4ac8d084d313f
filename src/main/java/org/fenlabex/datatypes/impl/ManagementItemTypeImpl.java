/*
 * Wraps one dom4j element that represents a management item. It reads and writes the element's id
 * and eid attributes, runs XPath lookups below it, and gives typed access to its MetaInfo,
 * Contents and Relations children. setDomNode must bind the node first, because every other method
 * except getDomNode dereferences it. The get methods wrap the first child with the matching name,
 * or return null when there is none. The add methods always append a fresh child and wrap it, and
 * the remove methods detach only the first match. MetaInfo can be read and added but has no remove
 * method.
 */
package org.fenlabex.datatypes.impl;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.dom4j.Node;

public class ManagementItemTypeImpl extends BaseItemTypeImpl
	implements org.fenlabex.datatypes.ManagementItemType, org.fenlabex.IDom4jNodeObject
{
	private org.dom4j.Node domNode;
	//-----------------------------------------------------------------
	public org.dom4j.Node getDomNode()
	{
		return this.domNode;
	}
	public void setDomNode(org.dom4j.Node node)
	{
		this.domNode = node;
	}
	//[AttributeBegin:ManagementItemType]
	//-----------------------------------------------------------------
	public java.lang.String getIdAttr()
	{
		String xpath = "@" + "id";
		org.fenlabex.XPathBuilder.buildLocalPath(xpath);
		org.dom4j.Node node =
			this.domNode.selectSingleNode(xpath);
		if(node == null)
		{
			return null;
		}
		java.lang.String result = node.getText();
		return result;
	}
	/**
	 * Casts the bound node to Element. An existing id is overwritten, and a null value removes the
	 * attribute.
	 */
	public org.fenlabex.datatypes.ManagementItemType setIdAttr(java.lang.String idAttr)
	{
		((org.dom4j.Element)this.domNode).addAttribute(
			"id"
			, ( idAttr == null?null:java.lang.String.valueOf( idAttr ) )
			);
		return this;
	}
	//-----------------------------------------------------------------
	public java.lang.String getEidAttr()
	{
		String xpath = "@" + "eid";
		org.fenlabex.XPathBuilder.buildLocalPath(xpath);
		org.dom4j.Node node =
			this.domNode.selectSingleNode(xpath);
		if(node == null)
		{
			return null;
		}
		java.lang.String result = node.getText();
		return result;
	}
	/**
	 * Same rules as setIdAttr, applied to the eid attribute.
	 */
	public org.fenlabex.datatypes.ManagementItemType setEidAttr(java.lang.String eidAttr)
	{
		((org.dom4j.Element)this.domNode).addAttribute(
			"eid"
			, ( eidAttr == null?null:java.lang.String.valueOf( eidAttr ) )
			);
		return this;
	}
	//[AttributeEnd:ManagementItemType]
	//[XPathBegin:ManagementItemType]
	//[XPathEnd:ManagementItemType]
	//[GenNodeBegin:ManagementItemType]
	//-----------------------------------------------------------------
	/**
	 * 根据XPATH查询子节点元素
	 * @param nodeXPath
	 * @return
	 */
    public Object getNodeByXPath( final String nodeXPath )
    {
			String xpath = "${nodeXPath}";
			// A null argument becomes the path null through String.valueOf, not an empty search.
			xpath = org.fenlabex.StringUtil.replace( xpath, "${nodeXPath}", String.valueOf( nodeXPath ) );
			xpath = org.fenlabex.XPathBuilder.buildLocalPath(xpath);

			org.dom4j.Node node = null;
			node = this.domNode.selectSingleNode( xpath );
			if( node == null )
			{
				return null;
			}
			String name = node.getName();
			// Nodes without a name, such as text nodes, cannot pick a wrapper class, so the method
			// returns null.
			if( name == null )
			{
				return null;
			}
			org.fenlabex.IDom4jNodeObject result = null;
			// Maps the element name to a class, so MetaInfo maps to
			// org.fenlabex.elements.impl.MetaInfoImpl. Every reflection or cast failure returns null,
			// the same as when nothing matched.
			try
			{
				//class= org.fenlabex.elements.impl + { } + Impl  
				result = (org.fenlabex.IDom4jNodeObject) Class.forName( "org.fenlabex.elements.impl." + name + "Impl" ).newInstance();
				result.setDomNode( node );
			}catch( Exception ex )
			{
				return null;
			}

			return result;
    }

	//-----------------------------------------------------------------
	/**
	 * 根据XPATH查询子节点列表
	 * @param nodeXPath
	 * @return
	 */
    public List getNodesByXPath( final String nodeXPath )
    {
	    java.util.List nodeList = null;

			String xpath = "${nodeXPath}";
			xpath = org.fenlabex.StringUtil.replace( xpath, "${nodeXPath}", String.valueOf( nodeXPath ) );
			xpath = org.fenlabex.XPathBuilder.buildLocalPath(xpath);

			// 查询节点
			nodeList = this.domNode.selectNodes( xpath );

			if( nodeList == null )
			{
				return null;
			}

			java.util.List result = new java.util.ArrayList();

			// A single unmappable node makes the whole call return null and discards the wrappers
			// built so far. For example, two Contents matches followed by a node with no Impl
			// class give null. No matches give an empty list.
			for( int i = 0; i < nodeList.size(); i++ )
			{
				Node node = (Node) nodeList.get( i );
				IDom4jNodeObject nodeObject = null;
				try
				{
					//class= org.fenlabex.elements.impl + { } + Impl
					String name = node.getName();
					if( name == null )
					{
						return null;
					}
					nodeObject= (IDom4jNodeObject) Class.forName( "org.fenlabex.elements.impl." + name + "Impl" ).newInstance();
					nodeObject.setDomNode( node );
					result.add(nodeObject);
				}catch( Exception ex )
				{
					return null;
				}

			}
			return result;
    }

	//-----------------------------------------------------------------    
    public String getValueByXPath( final String nodeXPath )
    {
			String xpath = "${nodeXPath}";
			xpath = org.fenlabex.StringUtil.replace( xpath, "${nodeXPath}", String.valueOf( nodeXPath ) );
			xpath = org.fenlabex.XPathBuilder.buildLocalPath(xpath);

			// 查询节点
			org.dom4j.Node node = this.domNode.selectSingleNode( xpath );

			if( node == null )
			{
				return null;
			}

			// Reads only the first node the path selects, in document order.
			String result = node.getText();
			return result;
    }

	//-----------------------------------------------------------------    
    public String asXML()
    {
			// 链接本节点路径
			String xpath = "." ;
			xpath = org.fenlabex.XPathBuilder.buildLocalPath(xpath);

			// 查询本节点
			org.dom4j.Node node = this.domNode.selectSingleNode( xpath );
			
			if( node == null )
			{
				return null;
			}

			// Returns the markup of the whole bound element, children included.
			String result = node.asXML();
			return result;
    }

	//-----------------------------------------------------------------
	public org.fenlabex.elements.MetaInfo getMetaInfo()
	{
		// name() compares the qualified name, so a child written as p:MetaInfo is not found, while
		// an unprefixed MetaInfo is found in any namespace.
		String xpath = "*[name()='MetaInfo']";
		org.fenlabex.XPathBuilder.buildLocalPath(xpath);
		org.dom4j.Node node =
			this.domNode.selectSingleNode(xpath);
		if( node == null )
		{
			return null;
		}

		// The wrapper class is fixed here, not looked up by reflection, so a found node always
		// yields a MetaInfo wrapper.
		org.fenlabex.IDom4jNodeObject nodeObject =
			(org.fenlabex.IDom4jNodeObject)(new org.fenlabex.elements.impl.MetaInfoImpl());
		nodeObject.setDomNode(node);
		return (org.fenlabex.elements.MetaInfo) nodeObject;

	}

	//-----------------------------------------------------------------
	public org.fenlabex.elements.MetaInfo addMetaInfo()
	{
		// A new MetaInfo is appended on every call, even when one already exists. After two calls,
		// getMetaInfo still returns the first one in document order. The bound node must be an
		// Element.
		org.dom4j.Element newelement =
			((org.dom4j.Element)this.domNode).addElement("MetaInfo");

		org.fenlabex.IDom4jNodeObject nodeObject =
			(org.fenlabex.IDom4jNodeObject)(new org.fenlabex.elements.impl.MetaInfoImpl());
		nodeObject.setDomNode(newelement);
		return (org.fenlabex.elements.MetaInfo) nodeObject;
	}

	//-----------------------------------------------------------------
	public org.fenlabex.elements.Contents getContents()
	{
		String xpath = "*[name()='Contents']";
		org.fenlabex.XPathBuilder.buildLocalPath(xpath);
		org.dom4j.Node node =
			this.domNode.selectSingleNode(xpath);
		if( node == null )
		{
			return null;
		}

		org.fenlabex.IDom4jNodeObject nodeObject =
			(org.fenlabex.IDom4jNodeObject)(new org.fenlabex.elements.impl.ContentsImpl());
		nodeObject.setDomNode(node);
		return (org.fenlabex.elements.Contents) nodeObject;

	}

	//-----------------------------------------------------------------
	public void removeContents()
		throws org.fenlabex.XMLException
	{
		// Only the first Contents child is detached: with two present, one remains and getContents
		// then returns it. With none present this does nothing, and no XMLException is thrown from
		// this body.
		String xpath = "*[name()='Contents']";
		org.fenlabex.XPathBuilder.buildLocalPath(xpath);
		org.dom4j.Node node =
			this.domNode.selectSingleNode(xpath);
		if( node != null )
		{
			node.detach();
		}
	}

	//-----------------------------------------------------------------
	public org.fenlabex.elements.Contents addContents()
	{
		// Appends another Contents each time it is called; existing ones are kept.
		org.dom4j.Element newelement =
			((org.dom4j.Element)this.domNode).addElement("Contents");

		org.fenlabex.IDom4jNodeObject nodeObject =
			(org.fenlabex.IDom4jNodeObject)(new org.fenlabex.elements.impl.ContentsImpl());
		nodeObject.setDomNode(newelement);
		return (org.fenlabex.elements.Contents) nodeObject;
	}

	//-----------------------------------------------------------------
	public org.fenlabex.elements.Relations getRelations()
	{
		// Uses the same qualified-name match as getMetaInfo, and returns the first Relations child
		// or null.
		String xpath = "*[name()='Relations']";
		org.fenlabex.XPathBuilder.buildLocalPath(xpath);
		org.dom4j.Node node =
			this.domNode.selectSingleNode(xpath);
		if( node == null )
		{
			return null;
		}

		org.fenlabex.IDom4jNodeObject nodeObject =
			(org.fenlabex.IDom4jNodeObject)(new org.fenlabex.elements.impl.RelationsImpl());
		nodeObject.setDomNode(node);
		return (org.fenlabex.elements.Relations) nodeObject;

	}

	//-----------------------------------------------------------------
	public void removeRelations()
		throws org.fenlabex.XMLException
	{
		// Detaches at most one Relations child per call, the first in document order.
		String xpath = "*[name()='Relations']";
		org.fenlabex.XPathBuilder.buildLocalPath(xpath);
		org.dom4j.Node node =
			this.domNode.selectSingleNode(xpath);
		if( node != null )
		{
			node.detach();
		}
	}

	//-----------------------------------------------------------------
	public org.fenlabex.elements.Relations addRelations()
	{
		// Always adds a new Relations element as the last child of the bound Element.
		org.dom4j.Element newelement =
			((org.dom4j.Element)this.domNode).addElement("Relations");

		org.fenlabex.IDom4jNodeObject nodeObject =
			(org.fenlabex.IDom4jNodeObject)(new org.fenlabex.elements.impl.RelationsImpl());
		nodeObject.setDomNode(newelement);
		return (org.fenlabex.elements.Relations) nodeObject;
	}

	//[GenNodeEnd:ManagementItemType]
}
