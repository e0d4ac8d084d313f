/*
 * Wraps one dom4j node as a DataRate element and offers reads and writes on it and on nodes
 * reached by XPath from it. The node sits in domNode and must be set through setDomNode before the
 * lookup and write methods are called, since each of them starts from it. Object lookups turn
 * matches into wrapper classes picked by node name, while value lookups return only text. Writes
 * replace the node's text, its whole content with CDATA or parsed XML, or its id and eid
 * attributes. Type checks go to a NonNegativeIntegerMetaTypeImpl that is bound to the same node on
 * first use.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.impl.NonNegativeIntegerMetaTypeImpl;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

// DataRate Java class body (正常模式，使用DOM4J and XPathBuilder)
public class DataRateImpl implements org.fenlabex.elements.DataRate,IDom4jNodeObject
{

    /**
     * The node that every lookup, write and serialisation in this class starts from; it stays null
     * until setDomNode is called.
     */
    private Node domNode;

    public Node getDomNode()
    {
	return domNode;
    }

    public void setDomNode(Node node)
    {
	domNode = node;
    }


    /**
     * Helper for the type checks; it is created empty and only gets a node in
     * getNonNegativeIntegerMetaType or validateType.
     */
    NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType=new NonNegativeIntegerMetaTypeImpl();


    /**
     * Binds the helper to domNode only while the helper has no node yet, so a later setDomNode on
     * this wrapper does not rebind a helper that was already used.
     */
    public org.fenlabex.datatypes.NonNegativeIntegerMetaType getNonNegativeIntegerMetaType()
    {
	if ( nonNegativeIntegerMetaType.getDomNode() == null )
	    nonNegativeIntegerMetaType.setDomNode( getDomNode() );
	return (org.fenlabex.datatypes.NonNegativeIntegerMetaType) nonNegativeIntegerMetaType;
    }


    /**
     * Maps the first match to a wrapper class named "org.fenlabex.elements.impl." plus the node name
     * plus "Impl", so a match named DataRate becomes a DataRateImpl. Returns null on no match, on
     * a nameless node, or when that class cannot be loaded, instantiated or cast.
     */
    public Object getNodeByXPath(String nodeXPath)
    {
	// The template holds nothing but the placeholder, and String.valueOf turns a null argument
	// into the text "null" before it is substituted.
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath, "${nodeXPath}",
				   String.valueOf( nodeXPath ) );
	// The path is passed through XPathBuilder and then evaluated with domNode as the context node,
	// so relative paths start at this element.
	String localPath = XPathBuilder.buildLocalPath( xPath );
	Node node = domNode.selectSingleNode( localPath );
	if ( node == null )
	    return null;
	String name = node.getName();
	if ( name == null )
	    return null;
	IDom4jNodeObject nodeObject = null;
	try
	{
	    nodeObject =
		(IDom4jNodeObject)Class.forName( "org.fenlabex.elements.impl." + name +
						 "Impl" ).newInstance();
	    nodeObject.setDomNode( node );
	}
	catch ( Exception ex )
	{
	    return null;
	}
	return nodeObject;
    }


    /**
     * Wraps every match in document order with the same class-name rule as getNodeByXPath; the
     * result is all or nothing, as shown below.
     */
    public java.util.List getNodesByXPath(String nodeXPath)
    {
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath, "${nodeXPath}",
				   String.valueOf( nodeXPath ) );
	String localPath = XPathBuilder.buildLocalPath( xPath );
	java.util.List nodeList = domNode.selectNodes( localPath );
	// A query that matches nothing gives an empty list, not null, so callers can loop over it
	// without a check.
	if ( nodeList == null )
	    return null;
	java.util.List resultList = new java.util.ArrayList();
	for ( int i = 0; i < nodeList.size(); i++ )
	{
	    Node node = (Node)nodeList.get( i );
	    IDom4jNodeObject nodeObject = null;
	    try
	    {
		String name = node.getName();
		// One nameless match, or one class that cannot be loaded or cast, makes the whole call
		// return null and drops the wrappers built so far. For example, matches [DataRate,
		// nameless] give null rather than a one-item list.
		if ( name == null )
		    return null;
		nodeObject =
		    (IDom4jNodeObject)Class.forName( "org.fenlabex.elements.impl." +
						     name + "Impl" )
		    .newInstance();
		nodeObject.setDomNode( node );
		resultList.add( nodeObject );
	    }
	    catch ( Exception ex )
	    {
		return null;
	    }
	}
	return resultList;
    }


    /**
     * Returns the text of the first match only; null means no match, not empty text.
     */
    public String getValueByXPath(String nodeXPath)
    {
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath, "${nodeXPath}",
				   String.valueOf( nodeXPath ) );
	String localPath = XPathBuilder.buildLocalPath( xPath );
	Node node = domNode.selectSingleNode( localPath );
	if ( node == null )
	    return null;
	String value = node.getText();
	return value;
    }


    public java.util.List getValuesByXPath(String nodeXPath)
    {
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath, "${nodeXPath}",
				   String.valueOf( nodeXPath ) );
	String localPath = XPathBuilder.buildLocalPath( xPath );
	// With three matching children holding "1", "2" and "3", the result is the list ["1", "2",
	// "3"]; no match gives an empty list.
	java.util.List nodeList = domNode.selectNodes( localPath );
	if ( nodeList == null )
	    return null;
	java.util.List resultList = new java.util.ArrayList();
	for ( int i = 0; i < nodeList.size(); i++ )
	{
	    Node oneNode = (Node)nodeList.get( i );
	    try
	    {
		resultList.add( oneNode.getText() );
	    }
	    catch ( Exception ex )
	    {
		return null;
	    }
	}
	return resultList;
    }


    /**
     * The path is computed by dom4j from domNode up to the document root, so it is absolute even
     * though the lookups here are relative.
     */
    public String getXPath()
    {
	return domNode.getUniquePath();
    }


    public void setValueByXPath(String nodeXPath, String text) throws
	org.fenlabex.XMLException
    {
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath, "${nodeXPath}",
				   String.valueOf( nodeXPath ) );
	String localPath = XPathBuilder.buildLocalPath( xPath );
	Node node = domNode.selectSingleNode( localPath );
	// Unlike the getters, a missing or nameless target raises NodeNotFoundException instead of
	// returning null.
	if ( node == null )
	    throw new org.fenlabex.NodeNotFoundException();
	String name = node.getName();
	if ( name == null )
	    throw new org.fenlabex.NodeNotFoundException();
	name = name.trim();
	// For these four names, all of the element's content is replaced by a single CDATA section.
	// For example, "a<b" written to Comment is kept as CDATA and not escaped as an entity. Any
	// other name goes through setText.
	if ( name.equals( "Abstract" ) || name.equals( "Comment" ) ||
	     name.equals( "DataContent" ) || name.equals( "LogContent" ) )
	{ //建立一个CDATA节点
	    java.util.List contents = new java.util.ArrayList();
	    CDATA cdata = org.dom4j.DocumentHelper.createCDATA( text );
	    contents.add( cdata );
	    ( (Element)node ).setContent( contents );
	}
	else
	{
	    node.setText( text );
	}
    }


    public String asXML()
    {
	// Every method built on "." reads the node that XPathBuilder's form of that path selects from
	// domNode, and returns null if it selects nothing.
	String xPath = ".";
	String localPath = XPathBuilder.buildLocalPath( xPath );
	Node node = domNode.selectSingleNode( localPath );
	if ( node == null )
	    return null;
	return node.asXML();
    }


    public String getText()
    {
	String xPath = ".";
	String localPath = XPathBuilder.buildLocalPath( xPath );
	Node node = domNode.selectSingleNode( localPath );
	if ( node == null )
	    return null;
	String value = node.getText();
	return value;
    }


    /**
     * Fails quietly: when the path selects nothing, no text is written and the wrapper is still
     * returned for chaining.
     */
    public org.fenlabex.elements.DataRate setText(String text)
    {
	String xPath = ".";
	String localPath = XPathBuilder.buildLocalPath( xPath );
	Node node = domNode.selectSingleNode( localPath );
	if ( node != null )
	{
	    node.setText( text );
	}
	return this;
    }


    /**
     * Checks only the direct children of domNode, which must be an Element for the cast to
     * succeed, and stops at the first CDATA section.
     */
    public boolean hasCDATA() throws org.fenlabex.XMLException
    {
	Element element = (Element)domNode;
	java.util.List contents = element.content();
	for ( int i = 0; i < contents.size(); i++ )
	{
	    Node childNode = (Node)contents.get( i );
	    if ( childNode.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE )
		return true;
	}
	return false;
    }


    public String getXML()
    {
	String xPath = ".";
	String localPath = XPathBuilder.buildLocalPath( xPath );
	Node node = domNode.selectSingleNode( localPath );
	if ( node == null )
	    return null;
	// The node is serialised first, so the markup given to StringUtil includes the node's own tag.
	return StringUtil.removeOutsideTag( node.asXML() );
    }


    public String getXMLText()
    {
	String xPath = ".";
	String localPath = XPathBuilder.buildLocalPath( xPath );
	Node node = domNode.selectSingleNode( localPath );
	if ( node == null )
	    return null;
	return StringUtil.filterAllTag( node.asXML() );
    }


    /**
     * Drops all existing child content, text and elements alike, and leaves one CDATA section;
     * attributes are not part of the content and stay.
     */
    public org.fenlabex.elements.DataRate setContentCDATA(String content)
    {
	java.util.List contents = new java.util.ArrayList();
	CDATA cdata = org.dom4j.DocumentHelper.createCDATA( content );
	contents.add( cdata );
	( (Element)domNode ).setContent( contents );
	return this;
    }


    public org.fenlabex.elements.DataRate setContentXML(String domXML) throws
	org.fenlabex.XMLException
    {
	java.util.List contents = new java.util.ArrayList();
	if ( domXML == null )
	    throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
	Document doc = null;
	try
	{
	    // Wrapping the input in one element lets input with several top-level nodes parse;
	    // "<a/><b/>" alone has two roots, but inside fragment it is well formed.
	    String frag = "<fragment>" + domXML + "</fragment>";
	    doc = org.dom4j.DocumentHelper.parseText( frag );
	}
	catch ( Exception ex )
	{
	    // Any parse failure is reported as the same XMLException that a null input gets.
	    throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");

	}
	Node root = doc.getRootElement();
	// All child nodes are kept; top-level text and comments in the input are kept too, so
	// "x<b/>y" leaves x, <b/> and y.
	java.util.List elements = ( (Element)root ).content();
	for ( int i = 0; i < elements.size(); i++ )
	{
	    contents.add( elements.get( i ) );
	}
	( (Element)domNode ).setContent( contents );
	return this;
    }


    public String getIdAttr()
    {
	String xPath = "@id";
	String localPath = XPathBuilder.buildLocalPath( xPath );
	Node node = domNode.selectSingleNode( localPath );
	if ( node == null )
	    return null;
	String value = node.getText();
	return value;
    }


    public org.fenlabex.elements.DataRate setIdAttr(String id)
    {
	( (Element)domNode ).addAttribute("id", id);
	return this;
    }


    public String getEidAttr()
    {
	String xPath = "@eid";
	String localPath = XPathBuilder.buildLocalPath( xPath );
	Node node = domNode.selectSingleNode( localPath );
	if ( node == null )
	    return null;
	String value = node.getText();
	return value;
    }


    public org.fenlabex.elements.DataRate setEidAttr(String eid)
    {
	( (Element)domNode ).addAttribute("eid", eid);
	return this;
    }


    public boolean validateType()
    {
	// Uses the same first-use binding as getNonNegativeIntegerMetaType, so the check runs on
	// whichever node the helper got first.
	if (nonNegativeIntegerMetaType.getDomNode()==null)
	    nonNegativeIntegerMetaType.setDomNode(getDomNode());
	return nonNegativeIntegerMetaType.validateType();
    }


}
