/*
 * Wraps one dom4j element holding a localized string: it exposes the element's xml:lang attribute,
 * its text, and XPath lookups below it. setDomNode must bind a node before any other method is
 * called, because each of them dereferences that node. Lookups that return objects build a wrapper
 * class name from the matched node's name and instantiate it by reflection.
 * LocalStringMetaTypeImpl extends this class but overrides every method, and it keeps a node field
 * of its own.
 */
package org.fenlabex.datatypes.impl;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.dom4j.Node;

public class LocalStringTypeImpl implements org.fenlabex.datatypes.LocalStringType, org.fenlabex.IDom4jNodeObject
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
	//[AttributeBegin:LocalString]
	//-----------------------------------------------------------------
	public java.lang.String getLangAttr()
	{
		// The path is @xml:lang, the same attribute that setLangAttr writes.
		String xpath = "@" + "xml:lang";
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
	public org.fenlabex.datatypes.LocalStringType setLangAttr(java.lang.String langAttr)
	{
		// An existing xml:lang is updated in place; a missing one is created, which casts the
		// bound node to Element.
		org.dom4j.Node node = this.domNode.selectSingleNode( "@xml:" + "lang" );
		if(node == null)
		{
			((org.dom4j.Element)this.domNode).addAttribute(
				"xml:" +
				"lang"
				, ( langAttr == null?null:java.lang.String.valueOf( langAttr ) )
				);
		}else
		{
			node.setText( ( langAttr == null?null:java.lang.String.valueOf( langAttr ) ) );
		}
		return this;
	}
	//[AttributeEnd:LocalString]
	//[XPathBegin:LocalString]
	//[XPathEnd:LocalString]
	//[GenNodeBegin:LocalString]
	//-----------------------------------------------------------------
	/**
	 * 根据XPATH查询子节点元素
	 * @param nodeXPath
	 * @return
	 */
    public Object getNodeByXPath( final String nodeXPath )
    {
			String xpath = "${nodeXPath}";
			// A null argument is substituted as the literal text null, so a null call searches for
			// elements of that name.
			xpath = org.fenlabex.StringUtil.replace( xpath, "${nodeXPath}", String.valueOf( nodeXPath ) );
			xpath = org.fenlabex.XPathBuilder.buildLocalPath(xpath);

			org.dom4j.Node node = null;
			node = this.domNode.selectSingleNode( xpath );
			if( node == null )
			{
				return null;
			}
			String name = node.getName();
			// A matched node without a name, such as a text node, yields null, the same as no
			// match.
			if( name == null )
			{
				return null;
			}
			org.fenlabex.IDom4jNodeObject result = null;
			// Looks up org.fenlabex.elements.impl + name + "Impl", so a Relations element yields a
			// RelationsImpl. Any exception, including a class cast, is folded into null.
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

			// The first node that fails to map ends the call with null, even if earlier nodes were
			// wrapped. An empty selection gives an empty list, not null.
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

			// Returns the text of the first matching node only. Attributes and elements can both
			// be read this way.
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

			// Serializes the bound element as markup, with its attributes and child nodes
			// included.
			String result = node.asXML();
			return result;
    }

	//[GenNodeEnd:LocalString]
	//[ValueBegin:LocalString]
	//-----------------------------------------------------------------
	/**
	 * 获取当前节点值
	 * @return String
	 */
	public java.lang.String getText()
	{
		String xpath = "." ;
		xpath = org.fenlabex.XPathBuilder.buildLocalPath(xpath);
		org.dom4j.Node node =
			this.domNode.selectSingleNode(xpath);
		if( node == null )
		{
			return null;
		}
		java.lang.String result = node.getText();
		return result;
	}
	//-----------------------------------------------------------------
	/**
	 * 设置当前节点值
	 * @param value String
	 * @return LocalStringType
	 */
	public org.fenlabex.datatypes.LocalStringType setText(java.lang.String value)
	{
		String xpath = "." ;
		xpath = org.fenlabex.XPathBuilder.buildLocalPath(xpath);
		org.dom4j.Node node =
			this.domNode.selectSingleNode(xpath);
		// Without a node the new value is discarded, and the wrapper is still returned.
		if( node != null )
		{
			node.setText(( value == null?null:java.lang.String.valueOf( value ) ));
		}
		return this;
	}
	//[ValueEnd:LocalString]
    
	public boolean validateType()
	{
			// A missing text fails the check, while an empty text passes. The pattern is applied
			// only when both it and the value are non-empty.
			String value = getText();

			if( value == null )
			{
				return false;
			}
			
			String regExp = "";

			boolean result = true;
			
			if( !regExp.equals("") && !value.equals("") )
			{
				//如果存在正则表达式  则使用正则表达式
						
				result = java.util.regex.Pattern.matches(regExp, value);
			}
			
			return result;
	}
    
    
}
