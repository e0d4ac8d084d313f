/*
 * Wraps one dom4j element holding a simple text value with id, eid and name attributes, and checks
 * that text in validateType. Attribute getters select the attribute relative to domNode, attribute
 * setters write it through the Element interface, and getText and setText act on domNode itself
 * through the path ".". validateType reads through getText, so it judges whatever text the node
 * holds at that moment. setDomNode must be called before anything else.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.CustomizedSimpleMetaType;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Class: CustomizedSimpleMetaTypeImpl
 * Parent Interface: CustomizedSimpleMetaType
 */
public class CustomizedSimpleMetaTypeImpl
		implements CustomizedSimpleMetaType, IDom4jNodeObject
{

	/**
	 * Attribute setters cast this to Element, so it must be an element for them; getText and
	 * setText only need a Node.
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
	 * 
	 * @return String
	 */
	public String getIdAttr()
	{
		String xPath = "@id";
		XPathBuilder.buildLocalPath( xPath );
		// Selects by the literal path "@id" relative to domNode; a missing attribute gives null.
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * 
	 * @param String _id
	 * @return CustomizedSimpleMetaType
	 */
	public CustomizedSimpleMetaType setIdAttr( String _id )
	{
		((Element)domNode).addAttribute( "id",( _id == null) ? null : String.valueOf( _id ) );
		// With dom4j, a null argument has removed the id attribute by this point, so a later
		// getIdAttr returns null.
		return this;
	}

	/**
	 * 
	 * @return String
	 */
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

	/**
	 * 
	 * @param String _eid
	 * @return CustomizedSimpleMetaType
	 */
	public CustomizedSimpleMetaType setEidAttr( String _eid )
	{
		((Element)domNode).addAttribute( "eid",( _eid == null) ? null : String.valueOf( _eid ) );
		return this;
	}

	/**
	 * 
	 * @return String
	 */
	public String getNameAttr()
	{
		String xPath = "@name";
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
	 * 
	 * @param String _name
	 * @return CustomizedSimpleMetaType
	 */
	public CustomizedSimpleMetaType setNameAttr( String _name )
	{
		((Element)domNode).addAttribute( "name",( _name == null) ? null : String.valueOf( _name ) );
		// As with id and eid, null removes the name attribute and any other value replaces it.
		return this;
	}

	public Object getNodeByXPath( String nodeXPath )
	{
		String xPath = "${nodeXPath}";
		// String.valueOf makes a null argument the path text "null".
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
			// Any reflection failure, including a class that does not implement IDom4jNodeObject,
			// falls into the catch and returns null.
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
					// One unnamed match, or a later unloadable class, drops the whole list and
					// returns null.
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
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		return node.asXML();
	}

	/**
	 * Simple Text
	 * @return String
	 */
	public String getText()
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath( xPath );
		// "." always selects domNode itself, so null here only follows from no node being
		// selected.
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return 	value;
	}
	/**
	 * Simple Text
	 * @return CustomizedSimpleMetaType
	 */
	public CustomizedSimpleMetaType setText( String _text )
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath( xPath );
		Node node = domNode.selectSingleNode( xPath );
		if( node != null )
		{
			// A null argument is passed through to setText unchanged rather than turned into the
			// text "null".
			node.setText( (_text == null) ? null : String.valueOf( _text ));
		}
		return this;
	}

	/**
	 * Validate  Text
	 * @return boolean
	 */
	public boolean validateType()
	{
		// A null text fails validation at once.
		String text = this.getText();
		if( text == null )
		{
			return false;
		}
		String pattern = "";
		boolean validateResult = false;
		// An empty pattern or an empty text passes without running the regex; otherwise
		// Pattern.matches needs the whole text to match. With the pattern as written, every
		// non-null text passes.
		if( pattern.equals("") || text.equals("") )
			validateResult = true;
		else
			validateResult = Pattern.matches( pattern, text );
		return validateResult;
	}

}
