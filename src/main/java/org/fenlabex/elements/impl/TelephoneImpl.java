/*
 * Wraps a dom4j element as a Telephone and offers the same XPath read, write and wrapping helpers
 * as the other elements, plus accessors for the element's own text and content. Reads run an XPath
 * relative to the wrapped node. The content setters replace the element's whole child list, either
 * with one CDATA section or with nodes parsed from an XML fragment. hasCDATA and the content
 * setters cast the node to Element, so setDomNode must have been given an element. Setters return
 * this so calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Telephone;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class TelephoneImpl implements Telephone,IDom4jNodeObject
{
	/**
	 * Node every method works on; null until setDomNode is called.
	 */
	private Node domNode;
	public Node getDomNode()
	{
		return this.domNode;
	} 
	
	public void setDomNode(Node domNode)
	{
		  this.domNode = domNode; 
	}
	  
	public Object getNodeByXPath(String nodeXPath)
	{   
		String xPath = "${nodeXPath}";
		// The template is only the placeholder, so this yields the argument text, or "null" when
		// the argument is null.
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)	return null  ;
		/**
		 * 先获得节点名称,根据节点名称取得相应类型
		 */
		String name = node.getName();
		// An unnamed node has no matching implementation class, so the result is null.
		if(name==null)return null;
		IDom4jNodeObject nodeObject = null;
		try
		{
			// The class name is built from the node name, e.g. Telephone gives
			// org.fenlabex.elements.impl.TelephoneImpl, which needs a public no-argument constructor.
			// Any lookup, construction or cast failure returns null.
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		}
		catch(Exception ex)
		{
			return null;
		}
		
	} 
     
	public List getNodesByXPath(String nodeXPath)
	{   
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(xPath);
		if(nodes==null)	return null  ;
		/**
		 * 先获得节点名称,根据节点名称取得相应类型
		 */
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++)
		{
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject nodeObject = null;
			try
			{
				String name = node.getName();
				// Any unnamed or unwrappable node makes the whole method return null, discarding
				// the wrappers gathered so far.
				if(name==null)return null;
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	} 
     
	public String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		// A missing node gives null, while an existing empty element gives an empty string.
		if(node==null)	return null  ;
        String value = node.getText();
		return value  ;
	} 
     
	public List getValuesByXPath(String nodeXPath)
	{   
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(xPath);
		// An empty selection yields an empty list, not null.
		if(nodes==null)	return null  ;
	    List resultList = new ArrayList();
	    for (int i = 0; i < nodes.size(); i++)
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
     
	public String  getXPath()
	{
		// The path runs from the document root and adds positional predicates where needed, so it
		// identifies this node uniquely.
		return this.domNode.getUniquePath();
	}
     
	public void setValueByXPath(String nodeXPath,String _value) throws org.fenlabex.XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)
		{
			// A missing target is not created; the caller gets NodeNotFoundException.
			throw new NodeNotFoundException();
		}
		    String name = node.getName();
	        if(name==null)throw new NodeNotFoundException();
	        name = name.trim();
	        // These names get their content replaced by a single CDATA section, e.g. a value a<b
	        // is stored as <![CDATA[a<b]]>; other nodes take plain text.
	        if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent") )
	        {
	        	
				List contents = new ArrayList();
				CDATA cdata = null;
				cdata = DocumentHelper.createCDATA(_value==null?null:String.valueOf(_value));
				contents.add(cdata);
				((Element)node).setContent(contents);
	        	
	        }
	        else
	        {
	        	node.setText(_value);
	        }
		
		
	} 
     
	public String  asXML()
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)	return null  ;
		String xml = node.asXML();
		return xml  ;
	} 
     
	public String getText()
	{
		// "." selects the wrapped node itself, so this returns that element's own text.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)	return null  ;
        String _text = node.getText();
		return _text  ;
	} 
     
	public  Telephone  setText(String _text)
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		// With no node the update is skipped, and this is returned either way for chaining.
		if(node!=null)	node.setText(_text==null?null:String.valueOf(_text));
		return this;
	} 
     
	public boolean hasCDATA() throws XMLException
	{
		Element element = (Element)this.domNode;
		List contents = element.content();
		// Only direct children are checked, so <Telephone><x><![CDATA[1]]></x></Telephone> gives
		// false because the CDATA sits inside a child element.
		for (int i = 0; i < contents.size(); i++)
		{
			Node child = (Node)contents.get(i);
			if(child.getNodeType()==Node.CDATA_SECTION_NODE)return true;
		}
		return false  ;
	} 
     
	public String getXML()
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)	return null  ;
		// Serializes the element with its own tag and passes that string to
		// StringUtil.removeOutsideTag.
		String _xml = StringUtil.removeOutsideTag(node.asXML());
		return _xml  ;
	} 
     
	public String getXMLText()
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null)	return null  ;
		// Serializes the element and passes that string to StringUtil.filterAllTag.
		String _xmlText = StringUtil.filterAllTag(node.asXML());
		return _xmlText  ;
	} 
     
	public  Telephone  setContentCDATA(String content)
	{
			// Replaces every existing child, elements included, with one CDATA section holding the
			// given text.
			List contents = new ArrayList();
			CDATA cdata = null;
			cdata = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
			contents.add(cdata);
			((Element)this.domNode).setContent(contents);
		return this;
	} 
     
	public  Telephone  setContentXML(String domXML) throws XMLException
	{
			List contents = new ArrayList();
			String frag;
			Document doc = null;
			if(domXML == null)
			{
				// A null string is rejected with the same exception and message as unparseable
				// text.
				throw new XMLException("输入的字符串不是合法的XML片段");
			}
			try
			{
				// Wrapping the input in one root lets input with several top-level nodes parse,
				// e.g. <a/><b/> alone has two roots but parses inside <fragment>.
				frag = "<fragment>" + domXML + "</fragment>";
				doc = DocumentHelper.parseText(frag);
			}
			catch(Exception ex)
			{
				// Parsing finishes before any change is made, so on failure this element keeps its
				// old content.
				throw new XMLException("输入的字符串不是合法的XML片段");
			}
	
			Node contentNode = doc.getRootElement();
			List elements = ((Element)contentNode).content();
			// All child nodes are kept. For "x<a/>y" the content becomes "x", <a/>, "y", and text
			// or comments between elements are kept.
			for(int i=0;i<elements.size();i++)contents.add(elements.get(i));
			((Element)this.domNode).setContent(contents);
	
		return this;
	} 
     
}
