/*
 * Presents a dom4j element as a Titles object. It offers generic XPath read and write helpers,
 * accessors for the id and eid attributes, and get, list, add and remove operations for Kicker,
 * HeadLine, SubHeadLine and ExtendedTitles children. All state lives in domNode, so setDomNode
 * must run before any other call, or the first dereference throws NullPointerException. Returned
 * wrappers point at nodes inside the same tree, so edits made through them change this element's
 * content. Indexed accessors take zero-based indices and add 1 inside the XPath expression,
 * because XPath positions start at 1.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.ExtendedTitles;
import org.fenlabex.elements.HeadLine;
import org.fenlabex.elements.Kicker;
import org.fenlabex.elements.SubHeadLine;
import org.fenlabex.elements.Titles;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class TitlesImpl implements Titles, IDom4jNodeObject
{
	/**
	 * The wrapped node that every query runs against and every mutation changes; it is null until
	 * setDomNode is called.
	 */
	private Node domNode;

	public Node getDomNode()
	{
		return this.domNode;
	}

	/**
	 * No type check is made here, but the add, set-attribute and CDATA paths cast the node to
	 * Element, so it should be an Element.
	 */
	public void setDomNode( Node domNode )
	{
		this.domNode = domNode;
	}

	/**
	 * Wraps the first match in a class chosen by its element name, so a match named HeadLine comes
	 * back as a HeadLineImpl sharing that node.
	 */
	public Object getNodeByXPath( String nodeXPath )
	{
		String XPath = "${nodeXPath}";
		// The template is only the placeholder itself, so the result equals the argument; a null
		// argument becomes the literal string "null".
		XPath = StringUtil.replace( XPath , "${nodeXPath}" , String.valueOf( nodeXPath ) ) ;
		// The substituted expression goes through XPathBuilder.buildLocalPath before being
		// evaluated relative to domNode.
		String localPath = XPathBuilder.buildLocalPath( XPath ) ;
		Node node = domNode.selectSingleNode( localPath );
		if( node == null )
		{
			return null;
		}
		String name = node.getName();
		// A match with no name cannot select a wrapper class, so the method returns null instead
		// of building a class name from null.
		if( name == null )
		{
			return null;
		}
		IDom4jNodeObject nodeObject = null;
		try
		{
			// The element's local name picks the wrapper class by convention: an element named X
			// is wrapped as org.fenlabex.elements.impl.XImpl. If that class is missing, can't be
			// instantiated or doesn't implement IDom4jNodeObject, the exception is swallowed and
			// the caller gets null.
			nodeObject = ( IDom4jNodeObject ) Class.forName( "org.fenlabex.elements.impl." + name + "Impl" ).newInstance();
			nodeObject.setDomNode( node );
			return nodeObject;
		}
		catch( Exception ex )
		{
			return null;
		}
	}
	
	/**
	 * All-or-nothing: if any match has no name or fails to instantiate, the whole call returns
	 * null rather than a partial list; no matches yields an empty list.
	 */
	public List getNodesByXPath( String nodeXPath )
	{
		String XPath = "${nodeXPath}";
		XPath = StringUtil.replace( XPath , "${nodeXPath}" , String.valueOf( nodeXPath ) ) ;
		String localPath = XPathBuilder.buildLocalPath( XPath ) ;
		List nodeList = domNode.selectNodes( localPath );
		if( nodeList == null )
		{
			return null;
		}
		List resultList = new ArrayList();
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node node = ( Node ) nodeList.get( i );
			IDom4jNodeObject nodeObject = null;
			try
			{
				String name = node.getName();
				if( name == null )
				{
					return null;
				}
				nodeObject = ( IDom4jNodeObject ) Class.forName( "org.fenlabex.elements.impl." + name + "Impl" ).newInstance();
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
	
	/**
	 * Returns the text of the first match only; for an element this is its text content, for an
	 * attribute its value, and null when nothing matches.
	 */
	public String getValueByXPath( String nodeXPath )
	{
		String XPath = "${nodeXPath}";
		XPath = StringUtil.replace( XPath , "${nodeXPath}" , String.valueOf( nodeXPath ) ) ;
		String localPath = XPathBuilder.buildLocalPath( XPath ) ;
		Node node = domNode.selectSingleNode( localPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Collects one string per match, in the order selectNodes returns them; any exception while
	 * reading discards the collected values and returns null.
	 */
	public List getValuesByXPath( String nodeXPath )
	{
		String XPath = "${nodeXPath}";
		XPath = StringUtil.replace( XPath , "${nodeXPath}" , String.valueOf( nodeXPath ) ) ;
		String localPath = XPathBuilder.buildLocalPath( XPath ) ;
		List nodeList = domNode.selectNodes( localPath );
		if( nodeList == null )
		{
			return null;
		}
		List resultList = new ArrayList();
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node oneNode = ( Node ) nodeList.get( i );
			try
			{
				String curValue = oneNode.getText();
				resultList.add( curValue );
			}
			catch( Exception ex )
			{
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * getUniquePath builds an absolute path from the document root, adding positional predicates
	 * where siblings share a name.
	 */
	public String getXPath()
	{
		return domNode.getUniquePath();
	}

	/**
	 * Unlike the getters, a missing or unnamed target throws NodeNotFoundException instead of
	 * returning null.
	 */
	public void setValueByXPath( String nodeXPath, String value ) throws XMLException
	{
		String XPath = "${nodeXPath}";
		XPath = StringUtil.replace( XPath , "${nodeXPath}" , String.valueOf( nodeXPath ) ) ;
		String localPath = XPathBuilder.buildLocalPath( XPath ) ;
		Node node = domNode.selectSingleNode( localPath );
		if( node == null )
		{
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if( name == null )
		{
			throw new NodeNotFoundException();
		}
		// Trimming is applied before the four-way comparison below, so only surrounding whitespace
		// in the name is tolerated.
		name = name.trim();
		// For these four element names, every existing child, text or element, is replaced by a
		// single CDATA section holding the value, so markup characters in it are written out
		// unescaped.
		if( name.equals( "Abstract" ) || name.equals( "Comment" ) || name.equals( "DataContent" ) || name.equals( "LogContent" ) )
		{
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA( value == null ? null : String.valueOf( value ) );
			contents.add( contentNode );
			( ( Element )	node ).setContent( contents );
		}
		else
		{
			// Every other node gets plain text through setText, which leaves escaping to the
			// serializer.
			node.setText( value );
		}
	}

	/**
	 * The "." expression selects domNode itself, so this serializes the whole subtree, including
	 * every Kicker, HeadLine and other child.
	 */
	public String asXML()
	{
		String xPath = "." ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( localPath );
		if( node == null )
		{
			return null;
		}
		return node.asXML();
	}

	/**
	 * Reads the id attribute's value, or returns null when the element has no id attribute.
	 */
	public String getIdAttr()
	{
		String xPath = "@id" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( localPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Returns this so setters can be chained, for example setIdAttr("a").setEidAttr("b") sets both
	 * attributes on the same element.
	 */
	public Titles setIdAttr( String idAttrValue )
	{
		( ( Element )	domNode ).addAttribute( "id"	, idAttrValue == null ? null : String.valueOf( idAttrValue ) );
		return this;
	}

	/**
	 * Same lookup as getIdAttr, applied to the eid attribute.
	 */
	public String getEidAttr()
	{
		String xPath = "@eid" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( localPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	public Titles setEidAttr( String eidAttrValue )
	{
		( ( Element )	domNode ).addAttribute( "eid"	, eidAttrValue == null ? null : String.valueOf( eidAttrValue ) );
		return this;
	}

	//Kicker: begin
	public void removeKicker()
	{
		String xPath = "*[name()='Kicker']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node != null )
		{
			node.detach();
		}
	}

	public Kicker getKicker( int index )
	{
		// Worked example: index 0 becomes "*[name()='Kicker'][0+1]", which XPath evaluates to
		// position 1, the first Kicker; a negative index or one past the last Kicker finds nothing
		// and returns null.
		String xPath = "*[name()='Kicker'][${index}+1]" ;
		xPath = StringUtil.replace( xPath , "${index}" , String.valueOf( index ) );
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		// The wrapper shares the found node, so changes made through the returned Kicker appear in
		// this element.
		IDom4jNodeObject nodeObject = new KickerImpl();
		nodeObject.setDomNode( node );
		Kicker curObject = ( Kicker ) nodeObject;
		return curObject;
	}

	public String getKickerText( int index )
	{
		// Matches by an element-name step instead of the name() test; for example, index 2 gives
		// "Kicker[2+1]", the third Kicker, whose text is returned.
		String xPath = "Kicker[${index}+1]" ;
		xPath = StringUtil.replace( xPath , "${index}" , String.valueOf( index ) );
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( localPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Returns an empty list, never null, when there are no Kicker children; the order follows the
	 * order of the selected nodes.
	 */
	public List getKickerTextList()
	{
		String xPath = "*[name()='Kicker']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		List nodeList = domNode.selectNodes( xPath );
		List resultList = new ArrayList();
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node oneNode = ( Node ) nodeList.get( i );
			String curValue = oneNode.getText();
			resultList.add( curValue );
		}
		return resultList;
	}

	/**
	 * Each entry is a new KickerImpl over an existing child, so calling this twice gives distinct
	 * wrappers over the same nodes.
	 */
	public List getKickerList()
	{
		String xPath = "*[name()='Kicker']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		List nodeList = domNode.selectNodes( xPath );
		List resultList = new ArrayList();
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node oneNode = ( Node ) nodeList.get( i );
			IDom4jNodeObject nodeObject = new KickerImpl();
			nodeObject.setDomNode( oneNode );
			Kicker curObject = ( Kicker ) nodeObject;
			resultList.add( curObject );
		}
		return resultList;
	}

	public Kicker addKicker()
	{
		// addElement appends the new Kicker as the last child, so its index in getKicker equals
		// the Kicker count before the call.
		Element newElement = ( ( Element )	domNode ).addElement( "Kicker" );
		IDom4jNodeObject nodeObject = new KickerImpl();
		nodeObject.setDomNode( newElement );
		Kicker curObject = ( Kicker ) nodeObject;
		return curObject;
	}

	public Kicker addKickerOfNameComponentType()
	{
		Element newElement = ( ( Element )	domNode ).addElement( "Kicker" );
		// The xsi:type attribute tells a schema-aware consumer which derived type this Kicker
		// uses; only the attribute is added here.
		newElement.addAttribute( "xsi:type", "NameComponentType" );
		IDom4jNodeObject nodeObject = new KickerImpl();
		nodeObject.setDomNode( newElement );
		Kicker curObject = ( Kicker ) nodeObject;
		return curObject;
	}

	public Kicker addKickerOfLocalStringMetaType()
	{
		Element newElement = ( ( Element )	domNode ).addElement( "Kicker" );
		newElement.addAttribute( "xsi:type", "LocalStringMetaType" );
		IDom4jNodeObject nodeObject = new KickerImpl();
		nodeObject.setDomNode( newElement );
		Kicker curObject = ( Kicker ) nodeObject;
		return curObject;
	}

	public Kicker addKickerWithText( String contentText )
	{
		Element newElement = ( ( Element )	domNode ).addElement( "Kicker" );
		// The text is appended to the freshly created element, so it becomes the Kicker's only
		// content.
		newElement.addText( contentText == null ? null : String.valueOf( contentText ) );
		IDom4jNodeObject nodeObject = new KickerImpl();
		nodeObject.setDomNode( newElement );
		Kicker curObject = ( Kicker ) nodeObject;
		return curObject;
	}

	/**
	 * Uses the same zero-based indexing as getKicker; after the removal, each later Kicker's index
	 * drops by one.
	 */
	public void removeKicker( int index)
	{
		String xPath = "*[name()='Kicker'][${index}+1]" ;
		xPath = StringUtil.replace( xPath , "${index}" , String.valueOf( index ) );
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node != null )
		{
			node.detach();
		}
	}

	/**
	 * Detaches every Kicker child and leaves all other children in place.
	 */
	public void removeAllKicker()
	{
		String xPath = "*[name()='Kicker']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		List nodeList = domNode.selectNodes( xPath );
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node node = ( Node ) nodeList.get( i );
			node.detach();
		}
	}
	//Kicker: end


	//HeadLine: begin
	public void removeHeadLine()
	{
		// Removes the first HeadLine child only; the indexed overload below removes a specific
		// one.
		String xPath = "*[name()='HeadLine']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node != null )
		{
			node.detach();
		}
	}

	public HeadLine getHeadLine( int index )
	{
		// Index 1 becomes "*[name()='HeadLine'][1+1]", the second HeadLine child; a missing
		// position returns null.
		String xPath = "*[name()='HeadLine'][${index}+1]" ;
		xPath = StringUtil.replace( xPath , "${index}" , String.valueOf( index ) );
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new HeadLineImpl();
		nodeObject.setDomNode( node );
		HeadLine curObject = ( HeadLine ) nodeObject;
		return curObject;
	}

	public String getHeadLineText( int index )
	{
		// Returns the text of the HeadLine at the zero-based index, or null when fewer HeadLines
		// exist.
		String xPath = "HeadLine[${index}+1]" ;
		xPath = StringUtil.replace( xPath , "${index}" , String.valueOf( index ) );
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( localPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	public List getHeadLineTextList()
	{
		// One text string per HeadLine child; returns an empty list when there are none.
		String xPath = "*[name()='HeadLine']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		List nodeList = domNode.selectNodes( xPath );
		List resultList = new ArrayList();
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node oneNode = ( Node ) nodeList.get( i );
			String curValue = oneNode.getText();
			resultList.add( curValue );
		}
		return resultList;
	}

	public List getHeadLineList()
	{
		String xPath = "*[name()='HeadLine']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		// Wrappers are built over the existing HeadLine nodes, so edits through them change this
		// tree.
		List nodeList = domNode.selectNodes( xPath );
		List resultList = new ArrayList();
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node oneNode = ( Node ) nodeList.get( i );
			IDom4jNodeObject nodeObject = new HeadLineImpl();
			nodeObject.setDomNode( oneNode );
			HeadLine curObject = ( HeadLine ) nodeObject;
			resultList.add( curObject );
		}
		return resultList;
	}

	public HeadLine addHeadLine()
	{
		// The new HeadLine is appended last among all children, regardless of where any existing
		// Kicker or SubHeadLine children sit.
		Element newElement = ( ( Element )	domNode ).addElement( "HeadLine" );
		IDom4jNodeObject nodeObject = new HeadLineImpl();
		nodeObject.setDomNode( newElement );
		HeadLine curObject = ( HeadLine ) nodeObject;
		return curObject;
	}

	public HeadLine addHeadLineOfNameComponentType()
	{
		Element newElement = ( ( Element )	domNode ).addElement( "HeadLine" );
		// Same as addHeadLine, but the new element is tagged with xsi:type NameComponentType.
		newElement.addAttribute( "xsi:type", "NameComponentType" );
		IDom4jNodeObject nodeObject = new HeadLineImpl();
		nodeObject.setDomNode( newElement );
		HeadLine curObject = ( HeadLine ) nodeObject;
		return curObject;
	}

	public HeadLine addHeadLineOfLocalStringMetaType()
	{
		Element newElement = ( ( Element )	domNode ).addElement( "HeadLine" );
		// Same as addHeadLine, but the new element is tagged with xsi:type LocalStringMetaType.
		newElement.addAttribute( "xsi:type", "LocalStringMetaType" );
		IDom4jNodeObject nodeObject = new HeadLineImpl();
		nodeObject.setDomNode( newElement );
		HeadLine curObject = ( HeadLine ) nodeObject;
		return curObject;
	}

	public HeadLine addHeadLineWithText( String contentText )
	{
		Element newElement = ( ( Element )	domNode ).addElement( "HeadLine" );
		// Creates the HeadLine and sets its text in one step, returning the wrapper over the new
		// element.
		newElement.addText( contentText == null ? null : String.valueOf( contentText ) );
		IDom4jNodeObject nodeObject = new HeadLineImpl();
		nodeObject.setDomNode( newElement );
		HeadLine curObject = ( HeadLine ) nodeObject;
		return curObject;
	}

	public void removeHeadLine( int index)
	{
		// Removing index 0 shifts the former second HeadLine to index 0 for later calls.
		String xPath = "*[name()='HeadLine'][${index}+1]" ;
		xPath = StringUtil.replace( xPath , "${index}" , String.valueOf( index ) );
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node != null )
		{
			node.detach();
		}
	}

	public void removeAllHeadLine()
	{
		// Every HeadLine child is detached; Kicker, SubHeadLine and ExtendedTitles children are
		// untouched.
		String xPath = "*[name()='HeadLine']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		List nodeList = domNode.selectNodes( xPath );
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node node = ( Node ) nodeList.get( i );
			node.detach();
		}
	}
	//HeadLine: end


	//SubHeadLine: begin
	public void removeSubHeadLine()
	{
		// Removes only the first SubHeadLine child, if there is one.
		String xPath = "*[name()='SubHeadLine']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node != null )
		{
			node.detach();
		}
	}

	public SubHeadLine getSubHeadLine( int index )
	{
		// Zero-based index converted to an XPath position by the +1 in the expression; a missing
		// position returns null.
		String xPath = "*[name()='SubHeadLine'][${index}+1]" ;
		xPath = StringUtil.replace( xPath , "${index}" , String.valueOf( index ) );
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new SubHeadLineImpl();
		nodeObject.setDomNode( node );
		SubHeadLine curObject = ( SubHeadLine ) nodeObject;
		return curObject;
	}

	public String getSubHeadLineText( int index )
	{
		// Example: index 0 gives "SubHeadLine[0+1]", whose text comes back, or null when there is
		// no SubHeadLine.
		String xPath = "SubHeadLine[${index}+1]" ;
		xPath = StringUtil.replace( xPath , "${index}" , String.valueOf( index ) );
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( localPath );
		if( node == null )
		{
			return null;
		}
		String value = node.getText();
		return value;
	}

	public List getSubHeadLineTextList()
	{
		// Returns the SubHeadLine texts in document order, or an empty list.
		String xPath = "*[name()='SubHeadLine']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		List nodeList = domNode.selectNodes( xPath );
		List resultList = new ArrayList();
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node oneNode = ( Node ) nodeList.get( i );
			String curValue = oneNode.getText();
			resultList.add( curValue );
		}
		return resultList;
	}

	public List getSubHeadLineList()
	{
		String xPath = "*[name()='SubHeadLine']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		// Builds one SubHeadLineImpl per existing SubHeadLine child.
		List nodeList = domNode.selectNodes( xPath );
		List resultList = new ArrayList();
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node oneNode = ( Node ) nodeList.get( i );
			IDom4jNodeObject nodeObject = new SubHeadLineImpl();
			nodeObject.setDomNode( oneNode );
			SubHeadLine curObject = ( SubHeadLine ) nodeObject;
			resultList.add( curObject );
		}
		return resultList;
	}

	public SubHeadLine addSubHeadLine()
	{
		// Appended as the last child; the wrapper returned shares the new element.
		Element newElement = ( ( Element )	domNode ).addElement( "SubHeadLine" );
		IDom4jNodeObject nodeObject = new SubHeadLineImpl();
		nodeObject.setDomNode( newElement );
		SubHeadLine curObject = ( SubHeadLine ) nodeObject;
		return curObject;
	}

	public SubHeadLine addSubHeadLineOfNameComponentType()
	{
		Element newElement = ( ( Element )	domNode ).addElement( "SubHeadLine" );
		// Adds the SubHeadLine with xsi:type NameComponentType.
		newElement.addAttribute( "xsi:type", "NameComponentType" );
		IDom4jNodeObject nodeObject = new SubHeadLineImpl();
		nodeObject.setDomNode( newElement );
		SubHeadLine curObject = ( SubHeadLine ) nodeObject;
		return curObject;
	}

	public SubHeadLine addSubHeadLineOfLocalStringMetaType()
	{
		Element newElement = ( ( Element )	domNode ).addElement( "SubHeadLine" );
		// Adds the SubHeadLine with xsi:type LocalStringMetaType.
		newElement.addAttribute( "xsi:type", "LocalStringMetaType" );
		IDom4jNodeObject nodeObject = new SubHeadLineImpl();
		nodeObject.setDomNode( newElement );
		SubHeadLine curObject = ( SubHeadLine ) nodeObject;
		return curObject;
	}

	public SubHeadLine addSubHeadLineWithText( String contentText )
	{
		Element newElement = ( ( Element )	domNode ).addElement( "SubHeadLine" );
		// The given text becomes the content of the newly appended SubHeadLine.
		newElement.addText( contentText == null ? null : String.valueOf( contentText ) );
		IDom4jNodeObject nodeObject = new SubHeadLineImpl();
		nodeObject.setDomNode( newElement );
		SubHeadLine curObject = ( SubHeadLine ) nodeObject;
		return curObject;
	}

	public void removeSubHeadLine( int index)
	{
		// Same index rule as getSubHeadLine; later SubHeadLines move down one position.
		String xPath = "*[name()='SubHeadLine'][${index}+1]" ;
		xPath = StringUtil.replace( xPath , "${index}" , String.valueOf( index ) );
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node != null )
		{
			node.detach();
		}
	}

	public void removeAllSubHeadLine()
	{
		// Detaches all SubHeadLine children of this element.
		String xPath = "*[name()='SubHeadLine']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		List nodeList = domNode.selectNodes( xPath );
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Node node = ( Node ) nodeList.get( i );
			node.detach();
		}
	}
	//SubHeadLine: end


	//ExtendedTitles: begin
	public ExtendedTitles getExtendedTitles()
	{
		// Only the first ExtendedTitles child is returned; any later ones are reachable only
		// through the generic XPath helpers.
		String xPath = "*[name()='ExtendedTitles']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node == null )
		{
			return null;
		}
		IDom4jNodeObject nodeObject = new ExtendedTitlesImpl();
		nodeObject.setDomNode( node );
		ExtendedTitles curObject = ( ExtendedTitles ) nodeObject;
		return curObject;
	}

	public ExtendedTitles createExtendedTitles()
	{
		// Appends a new ExtendedTitles even when one exists; getExtendedTitles would still return
		// the earlier one, so check it for null first if only one is wanted.
		Element newElement = ( ( Element )	domNode ).addElement( "ExtendedTitles" );
		IDom4jNodeObject nodeObject = new ExtendedTitlesImpl();
		nodeObject.setDomNode( newElement );
		ExtendedTitles curObject = ( ExtendedTitles ) nodeObject;
		return curObject;
	}

	public void removeExtendedTitles()
	{
		// Detaches the first ExtendedTitles child; if several were created, the next one then
		// becomes the one getExtendedTitles returns.
		String xPath = "*[name()='ExtendedTitles']" ;
		String localPath = XPathBuilder.buildLocalPath( xPath ) ;
		Node node = domNode.selectSingleNode( xPath );
		if( node != null )
		{
			node.detach();
		}
	}
	
	//ExtendedTitles: end
	
}
