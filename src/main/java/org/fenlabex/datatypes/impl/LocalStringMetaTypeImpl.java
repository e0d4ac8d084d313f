/*
 * Wraps one dom4j element of the LocalStringMeta kind: it reads and writes the element's xml:lang,
 * id and eid attributes and its text, and it looks up child nodes by XPath. Every method except
 * the two node accessors works on the node bound through setDomNode, so that call must come first;
 * with no node bound, those methods throw a NullPointerException. Nodes found by XPath are wrapped
 * by building a class name from the node's name, so results depend on which wrapper classes exist
 * in the elements.impl package. Every method of LocalStringTypeImpl is overridden here, so none of
 * them reads that superclass's own private node field.
 */
package org.fenlabex.datatypes.impl;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.dom4j.Node;

public class LocalStringMetaTypeImpl extends LocalStringTypeImpl implements org.fenlabex.datatypes.LocalStringMetaType, org.fenlabex.IDom4jNodeObject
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
	//[AttributeBegin:LocalStringMeta]
	//-----------------------------------------------------------------
	public java.lang.String getLangAttr()
	{
		String xpath = "@xml:" + "lang";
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
	public org.fenlabex.datatypes.LocalStringMetaType setLangAttr(java.lang.String langAttr)
	{
		// If the attribute already exists, its text is rewritten in place; otherwise a new
		// attribute is added, which needs the bound node to be an Element or the cast throws
		// ClassCastException.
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
	 * Needs an Element as the bound node. dom4j's addAttribute replaces an existing id, and a null
	 * value removes the attribute instead of storing an empty one.
	 */
	public org.fenlabex.datatypes.LocalStringMetaType setIdAttr(java.lang.String idAttr)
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
	 * Behaves like setIdAttr: an existing eid is replaced, and null removes it.
	 */
	public org.fenlabex.datatypes.LocalStringMetaType setEidAttr(java.lang.String eidAttr)
	{
		((org.dom4j.Element)this.domNode).addAttribute(
			"eid"
			, ( eidAttr == null?null:java.lang.String.valueOf( eidAttr ) )
			);
		return this;
	}
	//[AttributeEnd:LocalStringMeta]
	//[XPathBegin:LocalStringMeta]
	//[XPathEnd:LocalStringMeta]
	//[GenNodeBegin:LocalStringMeta]
	//-----------------------------------------------------------------
	/**
	 * 根据XPATH查询子节点元素
	 * @param nodeXPath
	 * @return
	 */
    public Object getNodeByXPath( final String nodeXPath )
    {
			String xpath = "${nodeXPath}";
			// String.valueOf turns a null argument into the text null, so a null call searches for
			// child elements named null instead of failing.
			xpath = org.fenlabex.StringUtil.replace( xpath, "${nodeXPath}", String.valueOf( nodeXPath ) );
			xpath = org.fenlabex.XPathBuilder.buildLocalPath(xpath);

			org.dom4j.Node node = null;
			node = this.domNode.selectSingleNode( xpath );
			if( node == null )
			{
				return null;
			}
			String name = node.getName();
			// Unnamed nodes, such as text nodes, cannot be mapped to a wrapper class, so they give
			// null as well.
			if( name == null )
			{
				return null;
			}
			org.fenlabex.IDom4jNodeObject result = null;
			// The wrapper class is found by name, so an element Contents maps to
			// org.fenlabex.elements.impl.ContentsImpl. A missing class, a failed instantiation or a
			// class that is not an IDom4jNodeObject all give null, the same as no match.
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

			// One failure anywhere returns null for the whole call and drops the wrappers already
			// built. For example, with three matches where the second has no Impl class, the
			// caller gets null, not a list of two. A query with no matches gives an empty list.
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

			// Only the first match in document order is read; any later matches are ignored.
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

			// Produces the full markup of the node, including its attributes and children, not
			// only its text.
			String result = node.asXML();
			return result;
    }

	//[GenNodeEnd:LocalStringMeta]
	//[ValueBegin:LocalStringMeta]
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
		// When no node is found, the value is dropped silently and the wrapper is still returned
		// for chaining.
		if( node != null )
		{
			node.setText(( value == null?null:java.lang.String.valueOf( value ) ));
		}
		return this;
	}
	//[ValueEnd:LocalStringMeta]
    
	public boolean validateType()
	{
			// Returns false only when the node has no text, so an empty text passes. The pattern
			// check runs only when both the pattern and the value are non-empty.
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
