/*
 * Wraps a dom4j node and exposes it through XPath lookups, text and CDATA edits, and id and eid
 * attribute accessors. Each path-based method passes its argument through
 * XPathBuilder.buildLocalPath and runs the result against the wrapped node, so setDomNode must be
 * called first. Matched elements come back as typed wrappers, made by loading a class named after
 * the element and handing it the matched node. One StringMetaTypeImpl is attached to the wrapped
 * node when first needed and is used for type validation.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.AstronomicalBody;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AstronomicalBodyImpl implements AstronomicalBody, IDom4jNodeObject 
{


	/**
	 * Every query and edit below is made relative to this node; most methods throw a
	 * NullPointerException if it was never set.
	 */
	private Node domNode;

	public AstronomicalBodyImpl() {
		super();
	}

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Shared by getStringMetaType and validateType; it is bound to this object's node only on
	 * first use, so a later setDomNode does not rebind it.
	 */
	StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();

	public StringMetaType getStringMetaType()
	{
		if (stringMetaType.getDomNode() == null)
		{
			stringMetaType.setDomNode(this.getDomNode());		
		}	

		return stringMetaType; 
	}

	/**
	 * Returns a wrapper for the first node matching the path, or null when nothing matches, the
	 * node has no name, or no wrapper can be built for it.
	 */
	public Object getNodeByXPath(String nodeXPath) 
	{		
		// The caller's path is substituted through String.valueOf, so a null argument is passed on
		// as the text "null".
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(localPath);
		if (aNode == null)
		{
			return null;
		}

		String name = aNode.getName();
		if (name == null)
		{
			return null;
		}

		// An element named "Title" resolves to org.fenlabex.elements.impl.TitleImpl; a missing class
		// or failed instantiation yields null.
		IDom4jNodeObject impl = null;
		try
		{
			// the wrapper class is resolved from the element name
			impl = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		   	impl.setDomNode(aNode);
			return impl;
	 	}
		catch(Exception ex)
		{
			return null;
		}
		
	}
	
	
	 
	/**
	 * Wraps the matches in document order. If any one match is nameless or has no wrapper class,
	 * the whole call returns null rather than a partial list.
	 */
	public java.util.List getNodesByXPath(String nodeXPath) 
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = this.domNode.selectNodes(localPath);
		if (aNodeList == null)
		{
			return null;
		}
			
		List resultList = new ArrayList();
		for (int i = 0; i < aNodeList.size(); i++)
		{
			Node aNode = (Node)aNodeList.get(i);
			IDom4jNodeObject impl = null;
			
			try
			{
				String name = aNode.getName();
				if (name == null)
				{
					return null;
				}
				
				impl = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				impl.setDomNode(aNode);
				resultList.add(impl);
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
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(localPath);
		if (aNode == null)
		{
			return null;
		}
		String text = (String)aNode.getText();		
		return text;
	} 
	
	/**
	 * Collects the text of each match in order; an exception while reading any one node makes the
	 * call return null.
	 */
	public java.util.List getValuesByXPath(String nodeXPath) 
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = this.domNode.selectNodes(localPath);		
		if (aNodeList == null)
		{
			return null;
		}
			
		List resultList = new ArrayList();
		for (int i = 0; i < aNodeList.size(); i++)
		{
			Node oneNode = (Node)aNodeList.get(i);
			try
			{
				String text = oneNode.getText();
				resultList.add(text);
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		
		return resultList;
	}
	
	/**
	 * Returns the absolute path of the wrapped node within its document, as dom4j builds it.
	 */
	public String getXPath() 
	{	
		return this.domNode.getUniquePath();
	}	
	
	/**
	 * Writes into the first match only and never creates a node: a missing or nameless match
	 * throws NodeNotFoundException. For example, "Comment" has its whole content replaced by one
	 * CDATA section, while "Title" gets plain text.
	 */
	public void setValueByXPath(String nodeXPath,String text) throws XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(localPath);				
		if (aNode == null)
		{
			throw new NodeNotFoundException();
		}
		String name = aNode.getName();
		if(name == null)
		{
			throw new NodeNotFoundException();
		}
		name = name.trim();
		// these elements keep their content as CDATA
		if( name.equals("Abstract")  
			||  name.equals("Comment")
			||  name.equals("DataContent")
			||  name.equals("LogContent")
		)
		{			
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			// The cast assumes the match is an element, and the one-item list replaces all of its
			// previous children.
			contents.add(contentNode);
			((Element)aNode).setContent(contents);
		}
		else
		{
			aNode.setText(text);		
		}		
	}

	/**
	 * Serializes the wrapped node itself, own tag included, by selecting "."; getXML and
	 * getXMLText post-process this same string.
	 */
	public String asXML()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(localPath);
		
		if (aNode == null)
		{
			return null;
		}
		
		return aNode.asXML();
	}

	public String getText()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null)
		{
			return null;
		}
		String text = (String)aNode.getText();		
		return text;		
	}

	/**
	 * Replaces the node's content with the given text and returns this for chaining; if "."
	 * selects nothing, nothing changes.
	 */
	public AstronomicalBody setText(String text)	
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode != null)
		{
			aNode.setText(text == null ?  null : String.valueOf(text));
		}
		return this;	
	}


	/**
	 * Scans direct children only, so CDATA inside a child element is not found; domNode must be an
	 * Element or the cast fails.
	 */
	public boolean hasCDATA() throws XMLException {
	
		Element aNode = (Element)this.domNode;
	
	  	List contents = aNode.content();
	  	for(int i = 0; i < contents.size();i++)
	  	{
	  		Node child = (Node)contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				return true;
			}	  		
	  	}
		
		return false;	
	}

	
	/**
	 * Passes the serialized node to StringUtil.removeOutsideTag; returns null when the node cannot
	 * be selected.
	 */
	public String getXML()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null)
		{
			return null;
		}
		return StringUtil.removeOutsideTag(aNode.asXML());		
	}
	
	
	/**
	 * Passes the serialized node to StringUtil.filterAllTag; returns null when the node cannot be
	 * selected.
	 */
	public String getXMLText()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null)
		{
			return null;
		}
		return StringUtil.filterAllTag(aNode.asXML());		
	}

		/**
		 * Unlike setValueByXPath, this always writes CDATA and acts on the wrapped node itself,
		 * discarding every existing child.
		 */
		public AstronomicalBody setContentCDATA(String content)
		{
			List contents = new ArrayList();
		
			CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
			contents.add(contentNode);
			((Element)domNode).setContent(contents);
		
			return this;	
		}
		
		
		/**
		 * A null or unparsable string throws XMLException and leaves the current content as it
		 * was, because setContent runs only after a successful parse.
		 */
		public AstronomicalBody setContentXML(String domXML) throws XMLException
		{
			List contents = new ArrayList();
			 
		
			if (domXML == null)
			{
				throw new XMLException("输入的字符串不是合法的XML片段");
			}

			Document aDoc = null;
			try
			{
				// wrap in a root element so several sibling elements can be parsed
				String frag = "<fragment>"+domXML+"</fragment>";
				aDoc = DocumentHelper.parseText(frag);
			}
			catch(Exception ex)
			{
				throw new XMLException("输入的字符串不是合法的XML片段");
			}
			
			Node contentNode = aDoc.getRootElement();
			
			// All children are kept: for "a<b/>c" the new content is a, <b/> and c.
			List eles = ((Element)contentNode).content();
			
			for (int i = 0; i < eles.size(); i ++)
			{
				contents.add(eles.get(i));
			}
			
			((Element)domNode).setContent(contents);
			
			return this;
		}	


	/**
	 * Reads the id attribute through the XPath layer; returns null when the attribute is absent.
	 */
	public String getIdAttr() 
	{
		String xPath = "@id";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null)
		{
			return null;
		}
		String text = (String)aNode.getText();		
		return text;
	}
	
	/**
	 * Adds or overwrites the id attribute on the wrapped element and returns this for chaining.
	 */
	public AstronomicalBody setIdAttr(String id) {
		((Element)domNode).addAttribute("id", id == null ? null : String.valueOf(id));
		return this;
	}
	
	   

	/**
	 * Follows the same pattern as the id accessors, but for the eid attribute.
	 */
	public String getEidAttr() 
	{
		String xPath = "@eid";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null)
		{
			return null;
		}
		String text = (String)aNode.getText();		
		return text;
	}

	public AstronomicalBody setEidAttr(String eid) {
		((Element)domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
		return this;
	}
	
	


	/**
	 * Delegates to the shared string meta type, first binding it to this node if no earlier call
	 * has done so; the result therefore reflects whichever node it was first bound to.
	 */
	public boolean validateType() 
	{
		if (stringMetaType.getDomNode() == null)
		{
			stringMetaType.setDomNode(this.getDomNode());	
		}
		return  stringMetaType.validateType();
	}



}
