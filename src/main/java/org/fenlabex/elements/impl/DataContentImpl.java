/*
 * Wraps one dom4j node and gives typed access to it for a DataContent element, with the
 * contentType attribute as its own field. Caller paths go through StringUtil.replace and
 * XPathBuilder.buildLocalPath before being evaluated against the wrapped node. Element matches
 * come back as IDom4jNodeObject instances built from the element name, and text matches come back
 * as strings. setDomNode has to be called first, because every other method reads the wrapped
 * node. Writers replace text, CDATA or parsed XML content and return this for chaining.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.DataContent;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class DataContentImpl implements DataContent, IDom4jNodeObject
{
	/**
	 * Shared by all methods and null until setDomNode assigns it.
	 */
	private Node domNode;
	
	public Node getDomNode()
	{
		return this.domNode;
	}

	public void setDomNode(Node domNode)
	{
		this.domNode=domNode;
	}

	
	/**
	 * Yields null for no match, a nameless match, or a match whose wrapper class cannot be loaded
	 * or instantiated.
	 */
	public Object getNodeByXPath(String nodeXPath)
    {
		String xPath="${nodeXPath}";
        // String.valueOf turns a null path into the text "null" before it is substituted for the
        // placeholder.
        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node == null)
    		return null;
    	
    	String name = node.getName();
    	if(name == null)
    		return null;
    	
    	IDom4jNodeObject nodeObject = null;
    	// The class name is built from the element name, so a Comment element becomes
    	// org.fenlabex.elements.impl.CommentImpl; any exception, including a failed cast, is
    	// swallowed and gives null.
    	try
        {
    	// wrapper class is looked up by element name
    	nodeObject =  (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
    	nodeObject.setDomNode(node);
        }
        catch(Exception ex)
        {
        	return null;
        }
    	return nodeObject;
    
    }

	/**
	 * One bad match, unnamed or without a loadable wrapper, makes the whole result null; an empty
	 * selection yields an empty list.
	 */
	public List getNodesByXPath(String nodeXPath)
    {
		String xPath="${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
		
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	List nodes = domNode.selectNodes(localPath);
    	if(nodes == null)
    		return null;
    	
    	
    	List resultList = new ArrayList();
    	for(int i = 0;i < nodes.size();i++)
    	{
    		Node node = (Node)nodes.get(i);
        	IDom4jNodeObject nodeObject = null;
        	try
            {
        		String name = node.getName();
            	if(name == null)
            		return null;
            	nodeObject =  (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
            	nodeObject.setDomNode(node);
            	resultList.add(nodeObject);	
            }
            catch(Exception ex)
            {
            	// Returning here abandons the partly filled resultList.
            	return null;
            }
    	}
    	
    	
		return resultList;
    	
    }
    /**
     * Reads the first match only and returns null, not an empty string, when there is none.
     */
    public String getValueByXPath(String nodeXPath)
    {
		String xPath="${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
   	
    	Node node = domNode.selectSingleNode(localPath);
    	if(node == null)
    		return null;
        
    	return node.getText();
    }
    
    /**
     * Any exception while reading one node's text throws away the texts collected so far and
     * returns null.
     */
    public List getValuesByXPath(String nodeXPath)
    {
		String xPath="${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
   	
    	List nodes = domNode.selectNodes(localPath);
    	if(nodes == null)
    		return null;
    	
    	List resultList = new ArrayList();
    	for(int i = 0;i < nodes.size();i++)
    	{
    		Node oneNode = (Node)nodes.get(i);
    		try
            {
    			resultList.add(oneNode.getText());
            }
            catch(Exception ex)
            {
            	return null;
            }
    	}
    	
		return resultList;
    }

	/**
	 * Absolute from the document root, unlike the relative query paths.
	 */
	public String getXPath()
    {
		return domNode.getUniquePath();
    }

	/**
	 * Missing or nameless targets raise NodeNotFoundException rather than being ignored.
	 */
	public void setValueByXPath(String nodeXPath,String value)throws XMLException
    {
		String xPath="${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node == null)
    		throw new NodeNotFoundException();
    	
    	String name = node.getName();
    	if(name == null)
    		throw new NodeNotFoundException();
    	// DataContent is one of the names below, so a target that is itself a DataContent element,
    	// such as this wrapper's own node, gets its value as CDATA.
    	name = name.trim();

    	// these elements keep their value as CDATA
    	if(name.equals("Abstract") ||name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent"))
    	{
    		// Whatever children the target had are replaced by this one CDATA section.
    		List contents = new ArrayList();	
    		CDATA cdata = DocumentHelper.createCDATA(
                (value == null) ? null : 
                    String.valueOf(value));	
    		contents.add(cdata);
    		((Element)node).setContent(contents);
    		return;
    	}
    	// Attributes and other element names receive plain text.
    	node.setText(value);
    }
	

    /**
     * The "." selection returns the wrapped node, serialized with its own tags.
     */
    public String asXML()
    {
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node == null)
    		return null;
        
    	return node.asXML();
    }
    
    public String getText()
    {
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node == null)
    		return null;
        
    	return node.getText();
    }
    /**
     * When the "." selection finds nothing, no text is written and the call still returns this.
     */
    public DataContent setText(String value)
    {
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node == null)
    		return this;

    	node.setText((value == null) ? null : String.valueOf(value));
        
    	return this;

    }
    
    /**
     * Only direct children are scanned, so CDATA nested deeper is not reported; no content means
     * false.
     */
    public boolean hasCDATA() throws XMLException
    {
    	Element element = (Element)domNode;
    	List contents = element.content();
    	for(int i = 0;i < contents.size();i++)
    	{
    		Node child = (Node)contents.get(i);
    		if(child.getNodeType() == Node.CDATA_SECTION_NODE)
    			return true;
    	}
    	
    	return false;
    	
    }
    
    public String getXML()
    {
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node == null)
    		return null;
        
    	// The serialization with outer tags is handed to StringUtil.removeOutsideTag.
    	return StringUtil.removeOutsideTag(node.asXML());
    }
    
    /**
     * The same serialization goes through StringUtil.filterAllTag instead.
     */
    public String getXMLText()
    {
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node == null)
    		return null;
        
    	return StringUtil.filterAllTag(node.asXML());
    }
    
    /**
     * Overwrites all existing children with one CDATA section, the form setValueByXPath also uses
     * for DataContent targets.
     */
    public DataContent setContentCDATA(String value)
    {
    	List contents = new ArrayList();	
		CDATA cdata = DocumentHelper.createCDATA(
            (value == null) ? null : 
                String.valueOf(value));	
		contents.add(cdata);
		((Element)domNode).setContent(contents);
		return this;
    }
    
    public DataContent setContentXML(String value)throws XMLException
    {
    	List contents = new ArrayList();	
		// Null fails before parsing, with the message used for malformed input.
		if(value == null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		
		Document doc = null;
    	try
        {
    		// wrap so that several top-level elements parse as one document
    		String text = "<fragment>" + value + "</fragment>";
    		doc = DocumentHelper.parseText(text);
        }
        catch(Exception ex)
        {
        	// Parsing happens before any change, so a malformed fragment leaves the element as it
        	// was.
        	throw new XMLException("输入的字符串不是合法的XML片段");
        }
        
        // The synthetic fragment element is the root; only its children move into the wrapped
        // element.
        Node root = doc.getRootElement();
		// content() keeps all children of the wrapper, so top-level text is kept too:
		// "a<b/>c<d/>" leaves a, b, c and d.
		List elements = ((Element)root).content();
		
		// A separate list is filled so setContent is not given the fragment's own content list.
		for(int i = 0;i < elements.size();i++)
		{
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
    }
    

    /**
     * Returns null when no contentType attribute is present.
     */
    public String getContentTypeAttr()
    {
    	String xPath="@contentType";
		String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node == null)
    		return null;
        
    	return node.getText();
    }
    /**
     * dom4j's addAttribute replaces an existing contentType value, and passing null removes the
     * attribute.
     */
    public DataContent setContentTypeAttr(String value)
    {
    	((Element)domNode).addAttribute("contentType",(value == null) ? null : String.valueOf(value));
    	return this;
    }
    
 }
