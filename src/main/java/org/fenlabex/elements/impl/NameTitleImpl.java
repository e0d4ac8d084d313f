/*
 * Wraps one dom4j node for a NameTitle element so that callers can read and write its text,
 * attributes and child content through XPath strings. Nearly every method evaluates a path against
 * domNode, so setDomNode must be called first or these calls throw NullPointerException. Path
 * arguments go through the "${nodeXPath}" template and XPathBuilder.buildLocalPath before dom4j
 * evaluates them. Node lookups wrap each match in a class chosen by reflection from the element
 * name. The two typed views share this node, and the setters return this so calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.NameComponentType;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.datatypes.impl.NameComponentTypeImpl;
import org.fenlabex.elements.NameTitle;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class NameTitleImpl implements NameTitle, IDom4jNodeObject{

	/**
	 * The backing node. Several methods cast it to Element, including hasCDATA, the setContent
	 * methods and the attribute setters, so those calls need an element node.
	 */
	private Node domNode;
	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Both views are created eagerly but bound lazily. A view copies this node only while its own
	 * node is still null, so calling setDomNode later does not rebind a view that already holds
	 * the earlier node.
	 */
	NameComponentTypeImpl nameComponentType = new NameComponentTypeImpl();
	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();
		
	public NameComponentType getNameComponentType(){
		if(nameComponentType.getDomNode() == null)
			nameComponentType.setDomNode(getDomNode());
		return nameComponentType;
	}
	public LocalStringType getLocalStringType(){
		if(localStringType.getDomNode() == null)
			localStringType.setDomNode(getDomNode());
		return localStringType;
	}

	public Object getNodeByXPath(String nodeXPath){

		// Because the argument is appended with + "", a null nodeXPath becomes the literal path
		// "null" and does not fail in the replace call.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath + "");		
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);		
		if(node == null)
			return null;
		String name = node.getName();
		if(name == null)
			return null;
		IDom4jNodeObject nodeObject = null;
		try
		{
			// The element name picks the wrapper class as org.fenlabex.elements.impl plus name plus
			// "Impl". A node with no such class, or one that cannot be instantiated, yields null
			// rather than an exception.
			nodeObject = (IDom4jNodeObject)Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl")
					.newInstance();	
			nodeObject.setDomNode(node);

			return nodeObject;
		}
		catch(Exception ex)
		{
			//将异常直接屏蔽	
		}
		return null;		
	}
	/**
	 * The result is all or nothing. A match that has no name, or has no wrapper class that can be
	 * instantiated, makes the whole call return null instead of being skipped. A query with no
	 * match returns an empty list.
	 */
	public List getNodesByXPath(String nodeXPath){

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath + "");		
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);		
		if(nodeList == null)
			return null;
		
		List resultList = new ArrayList();
		
		for(int i=0;i<nodeList.size();i++)
		{
		    Node node = (Node)nodeList.get(i);				
			IDom4jNodeObject nodeObject = null;
			try
			{
				String name = node.getName();
				if(name == null)
					return null;			
				nodeObject = (IDom4jNodeObject)Class.forName(
						"org.fenlabex.elements.impl." + name + "Impl")
						.newInstance();	
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}
			catch(Exception ex)
			{
				//将异常直接屏蔽	
				return null;			
			}
		}
		return resultList;
	}
	/**
	 * Returns the text of the first match only, or null when nothing matches.
	 */
	public String getValueByXPath(String nodeXPath){
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath + "");		
		xPath = XPathBuilder.buildLocalPath(xPath);		
		Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}
	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath + "");		
		xPath = XPathBuilder.buildLocalPath(xPath);		
		List nodeList = domNode.selectNodes(xPath);
		if(nodeList == null)
			return null;
		
		List resultList = new ArrayList();
		
		// The texts are collected in the order that selectNodes returned the nodes. Any exception
		// while reading a node turns the whole result into null.
		for(int i=0; i<nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			try
			{
				resultList.add(oneNode.getText());
			}
			catch(Exception ex)
			{
				//将异常直接屏蔽
				return null;
			}
		}
		return resultList;
		
	}
	/**
	 * Unlike the other readers, this uses dom4j's unique path of the wrapped node and does not go
	 * through XPathBuilder.
	 */
	public String getXPath(){
		return domNode.getUniquePath();
	}
	/**
	 * A missing match and a nameless match both raise NodeNotFoundException, so callers cannot
	 * create a node by setting its value.
	 */
	public void setValueByXPath(String nodeXPath, String text)
		throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath + "");
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node == null)
		{
			throw new NodeNotFoundException();		
		}
		String name = node.getName();
		if(name == null)
		{
			throw new NodeNotFoundException();			
		}
		// The name is trimmed before the comparison below.
		name = name.trim();
		// For these four element names, all existing children are replaced by one CDATA section,
		// so characters such as < in the text are stored literally. Every other node gets a plain
		// setText.
		if(name.equals("Abstract") || name.equals("Comment") || 
		   name.equals("DataContent") ||
		   name.equals("LogContent"))
		{
			List contents = new  ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text);
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else
		{
			node.setText(text);
		}
	}
	
	/**
	 * "." selects the wrapped node itself, so the output keeps its own tag. getXML and getXMLText
	 * instead pass the same serialization through StringUtil.
	 */
	public String asXML(){		
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);	
		if(node == null)
			return null;
		return node.asXML();
	}
	public String getText(){
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);	
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}
	/**
	 * When "." resolves to nothing, the call silently changes nothing and still returns this.
	 */
	public NameTitle setText(String text){
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);	
		if(node != null)
		{
			node.setText(text);		
		}
		return this;
	}
	/**
	 * Only direct children are scanned, so a CDATA section nested in a child element is not found.
	 * The method returns true at the first CDATA child it meets.
	 */
	public boolean hasCDATA() throws XMLException{
		
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++)
		{
			Node childNode = (Node)contents.get(i);		
			if(childNode.getNodeType() == Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}
	public String getXML(){
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);		
		Node node = domNode.selectSingleNode(xPath);	
		if(node == null)
			return null;
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText(){
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);			
		Node node = domNode.selectSingleNode(xPath);	
		if(node == null)
			return null;
		return StringUtil.filterAllTag(node.asXML());		
	}
	/**
	 * Replaces every existing child, including elements, text and comments, with a single CDATA
	 * section.
	 */
	public NameTitle setContentCDATA(String content){
		
		List contents = new  ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content);
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;	
	}
	/**
	 * A null input and unparsable text both raise XMLException with the same message, so callers
	 * cannot tell these two cases apart.
	 */
	public NameTitle setContentXML(String domXML) throws XMLException{
		List contents = new  ArrayList();
		if(domXML == null)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");			
		}
		Document doc = null;
		try
		{
			// Wrapping in a synthetic root lets a fragment with several top-level elements parse.
			// All child nodes are kept, so top-level text between elements is kept too.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch(Exception ex)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");			
		}
		// The children of the synthetic root become the new content of domNode, replacing whatever
		// it held before.
		Node contentNode = doc.getRootElement();
		
		List elements = ((Element)contentNode).content();
		for(int i=0;i<elements.size();i++)
		{
			contents.add(elements.get(i));
		}	
		
		((Element)domNode).setContent(contents);
		return this;	
	}
	public String getLangAttr(){		
		String xPath = "@xml:lang";
		xPath = XPathBuilder.buildLocalPath(xPath);		
		Node node = domNode.selectSingleNode(xPath);	
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}
	public NameTitle setLangAttr(String lang){
		
		// Updates an existing xml:lang attribute in place, or adds one when it is absent. Unlike
		// getLangAttr, this lookup does not go through buildLocalPath.
		Node node = domNode.selectSingleNode("@xml:lang");
		if(node == null)
		{
			((Element)domNode).addAttribute("xml:lang", lang);
		}
		else
		{
			node.setText(lang);
		}
		return this;
	}
	public String getInitialAttr(){		
		String xPath = "@initial";
		xPath = XPathBuilder.buildLocalPath(xPath);			
		Node node = domNode.selectSingleNode(xPath);	
		if(node == null)
			return null;
		String value = node.getText();
		return value;
	}
	public NameTitle setInitialAttr(String initial){
		((Element)domNode).addAttribute("initial", initial);	
		return this;
	}
	public String getAbbrevAttr(){		
		String xPath = "@abbrev";
		xPath = XPathBuilder.buildLocalPath(xPath);			
		Node node = domNode.selectSingleNode(xPath);	
		if(node == null)
			return null;
		String value = node.getText();
		return value;		
	}
	public NameTitle setAbbrevAttr(String abbrev){
		((Element)domNode).addAttribute("abbrev", abbrev);		
		return this;
	}
	/**
	 * Always validates through the NameComponentType view, whatever getType reports, and binds
	 * that view lazily in the same way as getNameComponentType.
	 */
	public boolean validateType(){
		if(nameComponentType.getDomNode() == null)
			nameComponentType.setDomNode(getDomNode());
		return nameComponentType.validateType();				
	}
	// 0 = NameComponentType, 1 = LocalStringType, -1 = unknown or absent xsi:type
	public int getType(){
		// The attribute is matched by its literal qualified name, so an xsi:type written with a
		// different prefix is not found. The comparison ignores case, so "localstringtype" gives
		// 1.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);	
		if(node == null)
			return -1;
		String value = node.getText();
		if(value.equalsIgnoreCase("NameComponentType"))
			return 0;	
		else if(value.equalsIgnoreCase("LocalStringType"))
			return 1;	
		return -1;
	}
}
