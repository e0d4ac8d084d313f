/*
 * Wraps one dom4j element as a LogContent object and reads or rewrites it through path expressions
 * relative to that element. Each method works on the node given to setDomNode, so setDomNode must
 * be called first; getNodeByXPath and getNodesByXPath call it on the wrappers they create by
 * reflection. Paths from callers go through XPathBuilder.buildLocalPath before dom4j evaluates
 * them. The writers either replace the element's whole content, with one CDATA section or with
 * parsed XML, or set plain text.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.LogContent;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class LogContentImpl implements LogContent,IDom4jNodeObject
{
	/**
	 * The wrapped node; it is null until setDomNode, and every method except the accessors
	 * dereferences it.
	 */
	private org.dom4j.Node domNode;
	public org.dom4j.Node getDomNode()
	{
		return domNode;
	}
	public void setDomNode(org.dom4j.Node domNode)
	{
		this.domNode = domNode;
	}
	public Object getNodeByXPath(String nodeXPath)
	{
		// The template is only the placeholder, so the substituted path is the caller's text;
		// String.valueOf turns a null argument into the four-letter string "null" rather than
		// failing.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is used; no match gives null.
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		// Picks the wrapper class by naming convention: an element named LogContent maps to
		// org.fenlabex.elements.impl.LogContentImpl. A missing class, a class that does not implement
		// IDom4jNodeObject, or one without a public no-arg constructor all give null rather than
		// an exception.
		String name = node.getName();
		if(name==null) return null;
		IDom4jNodeObject nodeObject = null;
		try {
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception ex) {
			return null;
		}	
	}
	public List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList==null) return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node node = (Node)nodeList.get(i);		
			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				// A node without a name, such as a text node, ends the whole call with null
				// instead of being skipped, and so does any node whose wrapper cannot be built, so
				// a partial list is never returned.
				if(name==null) return null;
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);			
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	public String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";	
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		Node node = domNode.selectSingleNode(localPath);	
		if(node == null) return null;
		// For an element this is its text content; for an attribute it is the attribute value.
		String value = node.getText();	
		return value;	
	}
	public List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";	
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		List nodeList = domNode.selectNodes(localPath);	
		if(nodeList==null) return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++)
		{
			Node node = (Node)nodeList.get(i);
			try {
				// Each match adds its text in document order, so equal values from different nodes
				// all appear.
				resultList.add(node.getText());					
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;	
	}
	public String getXPath()
	{
		// dom4j's unique path includes position predicates where same-named siblings exist, so the
		// second of two LogContent siblings ends in LogContent[2].
		return domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath,String text) throws XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) throw new NodeNotFoundException();
		String name = node.getName();
		if(name == null) throw new NodeNotFoundException();
		// Trimming makes the name comparison below ignore surrounding whitespace.
		name = name.trim();
		// For these four element names the whole content becomes one CDATA section, so text such
		// as "a<b" is stored without escaping; any other node, attributes included, gets its text
		// through setText.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")||name.equals("LogContent"))
		{
			List contents = new ArrayList();						
			CDATA contentNode = DocumentHelper.createCDATA((text == null ? null : String.valueOf(text)));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else
		{
			node.setText(text);
		}
	}
	public String asXML()
	{
		// The path "." goes through the same buildLocalPath step as caller paths; if that
		// selection finds nothing, the method returns null.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		// The serialization includes the node's own start and end tags.
		return node.asXML();
	}
	public String getText()
	{ 
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String value = node.getText();
		return value; 
	}
	public LogContent setText(String _text)
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node!=null) 
			node.setText((_text == null ? null : String.valueOf(_text))); 
		return this;
	}	
	public boolean hasCDATA()  throws XMLException
	{
		// Only direct children are checked, so a CDATA section inside a nested element does not
		// count; the cast requires the wrapped node to be an element.
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++)
		{
			Node child = (Node)contents.get(i);
			if(child.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				return true;
			} 
		}
		return false;	
	}
	public String getXML() 
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		// removeOutsideTag receives the full serialization, including the node's own tags.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText() 
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		// filterAllTag likewise receives the full serialization of the node.
		return StringUtil.filterAllTag(node.asXML());
	}
	public LogContent setContentCDATA(String content)
	{	
		List contents = new ArrayList();						
		// Every existing child node is dropped, and the element ends up with exactly one CDATA
		// child.
		CDATA contentNode = DocumentHelper.createCDATA((content == null ? null : String.valueOf(content)));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;		
	}
	public LogContent setContentXML(String domXML) throws XMLException
	{
		List contents = new ArrayList();	
        // read a string as a document
        Document doc = null;
        // A null string is rejected with the same exception as input that does not parse.
        if (domXML == null) throw new XMLException("输入的字符串不是合法的XML片段");
        try {
        	// The synthetic root lets input with several top-level nodes or bare text parse as one
        	// document; "<a/><b/>" becomes "<fragment><a/><b/></fragment>".
        	domXML = "<fragment>"+domXML+"</fragment>";
        	doc = DocumentHelper.parseText(domXML);
        }catch(Exception ex)
        {
        	// The parser's own exception is dropped, so callers receive only XMLException.
        	throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node contentNode = doc.getRootElement();
        // All child nodes are kept. In "<a/>x<b/>" the text "x" is kept, and the result is
        // [a, x, b].
        List elements = ((Element)contentNode).content(); 
        for(int i=0;i<elements.size();i++)
        {
        	contents.add(elements.get(i));
        }
		((Element)domNode).setContent(contents);
		return this;	
	}
	
}
