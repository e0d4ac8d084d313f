/*
 * Wraps a single dom4j node as a SendSequence, reading and writing its text, content, mode
 * attribute and descendants through XPath expressions evaluated with that node as context. domNode
 * must be set through setDomNode before any other method is called, since the others all read it.
 * Elements found by the lookup methods are wrapped the same way, by loading a class named after
 * the element and handing it the found node, so navigation can continue from object to object.
 * setContentCDATA and setContentXML replace all children at once, and most setters return this for
 * chaining.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.SendSequence;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * <b>SendSequence</b>
 * <p>SendSequence method implements</p>
 */
public class SendSequenceImpl implements SendSequence,IDom4jNodeObject 
{
    /**
     * The wrapped node. hasCDATA, setContentCDATA, setContentXML and setModeAttr cast it to
     * Element, so those calls need an element here.
     */
    private Node domNode; 
    
	public Node  getDomNode()
	{
		 return domNode;
	}
   
	public void  setDomNode(Node  domNode)
	{
		 this.domNode = domNode;
	}
   
	/**
	 * Returns null rather than throwing when nothing matches, when the match has no name (a text
	 * node, for example), or when the wrapper cannot be built.
	 */
	public Object getNodeByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath( xPath );
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)return null;
		String name = node.getName();
		if(name == null)return null;
		IDom4jNodeObject nodeObject = null;
		try
		{
			// The element's local name picks the wrapper class by convention, so an element named
			// X becomes org.fenlabex.elements.impl.XImpl. Any failure, such as no matching class or a
			// class that does not implement IDom4jNodeObject, returns null instead of throwing.
			nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + 
				name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;		
		}catch(Exception ex)
		{
			return null;
		}
	}
	public java.util.List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath( xPath );
		java.util.List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null)return null;
		java.util.List resultList = new java.util.ArrayList();
		for(int i=0;i < nodeList.size(); i++)
		{
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try
			{
				String name = node.getName();
				// A single node without a name or a wrapper class makes the whole call return null
				// and discards the wrappers built so far, so callers get either every match or
				// nothing.
				if(name == null)return null;
				nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + 
				name + "Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}
	
	public String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath( xPath );
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)return null;
    	// For an attribute match this is the attribute value. For an element it is dom4j's
    	// getText, which covers only the element's own text and not its descendants' text.
    	String text=(String) node.getText();
		return text;
	}
	public java.util.List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath( xPath );
		java.util.List nodeList = domNode.selectNodes(localPath);
		if(nodeList == null)return null;
		java.util.List resultList = new java.util.ArrayList();
		for(int i=0;i < nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			try
			{
				resultList.add(oneNode.getText());
			}catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}
	
	public String getXPath()
	{
		// Gives an absolute path that adds a position where siblings share a name, such as
		// /root/SendSequence[2].
		return domNode.getUniquePath();	
	}

	public void setValueByXPath(String nodeXPath,String text)  throws XMLException 
	{
		String xPath = "${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath( xPath );
		Node node = (Node)domNode.selectSingleNode(localPath);
		// Unlike the getters, a missing target throws NodeNotFoundException instead of returning
		// null, so a write is never silently dropped.
		if(node == null)
		{
			throw new NodeNotFoundException();
		}
		String name = (String)((Node)node).getName();
		if(name == null)
		{
			throw new NodeNotFoundException();
		}
		name = name.trim();
		// These four elements hold free text, so all their content is replaced by one CDATA
		// section. For example, "a<b" is stored as <![CDATA[a<b]]> rather than escaped as a&lt;b.
		// The trim affects only this comparison.
		if(		name.equals("Abstract") ||
				name.equals("Comment") || 
				name.equals("DataContent")||
				name.equals("LogContent"))
		{
			List contents = new ArrayList();
			CDATA cdata = DocumentHelper.createCDATA(
				(String)((text == null) ? null : String.valueOf(text)));
			contents.add(cdata);
			((Element)node).setContent(contents);
		}else
		{
			node.setText(text);
		}
	
	}

	/**
	 * <p>Doms obj represented node to xml string</p>
	 * @return
	 */
	public String  asXML()
	{
		// The serialized string includes the element's own start and end tags, unlike getXML.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath( xPath );
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)return null;
		return (String) node.asXML();
	}
	 /**
	 * <p>retrun node text</p>
	 */	
	public String  getText()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath( xPath );
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)return null;
    	String text=(String) node.getText();
		return text;
	}

	/**
	 * <p>set node text</p>
	 */
	public SendSequence  setText(String  text)
	{
		// If the "." lookup finds nothing, the text is left unchanged and this is still returned,
		// so chained calls go on.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath( xPath );
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node != null)
		{
			node.setText((String)((text == null) ? null : String.valueOf(text)));
		}		
		return this;
	}

	/**
	 * <p>返回节点是否存在CDATA</p>
	 * @return
	 */
	public boolean hasCDATA() throws XMLException
	{
		// Only direct children are scanned, so CDATA inside a nested element gives false. The
		// value 4 is dom4j's Node.CDATA_SECTION_NODE code.
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0;i < contents.size(); i++)
		{
			Node childNode = (Node)contents.get(i);
			if(childNode.getNodeType() == 4)
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * <p>Doms obj represented node to xml string</p>
	 * <p>without the outside tag</p>
	 * @return
	 */
	public java.lang.String  getXML()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath( xPath );
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)return null;
		return StringUtil.removeOutsideTag((String) node.asXML()); 
	}

	/**
	 * <p>Doms obj represented node to xml string</p>
	 * <p>and remove all xml tag from string</p>
	 * @return
	 */
	public java.lang.String  getXMLText()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath( xPath );
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)return null;  	
		return StringUtil.filterAllTag((String) node.asXML()); 
	}

	/**
	 * <p>Replace the content of this node with cdata.</p>
	 * @return
	 */
	public SendSequence setContentCDATA(String content) 
	{
		List contents = new ArrayList();
		// Every existing child, elements included, is dropped. Attributes are not part of the
		// content list, so they stay.
		CDATA cdata = DocumentHelper.createCDATA((String)((content == null) ? null : String.valueOf(content)));
		contents.add(cdata);
		((Element)domNode).setContent(contents);
		return this;
	}

	/**
	 * <p>Replace the content of this node with the nodes of the xml fragment.</p>
	 * @param domXML
	 */
	public SendSequence setContentXML(String domXML) throws XMLException
	{
		List contents = new ArrayList();
		// Null is rejected first because the concatenation below would otherwise parse the literal
		// text "null" as the fragment.
		if(domXML == null)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}	
		Document doc = null;
		try{
			// The wrapper root lets a fragment with several top-level elements or bare text parse
			// as one document. For example, "<a/>x<b/>" yields three content nodes: a, the text x,
			// and b.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		}catch(Exception ex)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node rootNode = (Node)doc.getRootElement();
		// All child nodes are kept. Text, comments and CDATA between them in the fragment are
		// kept too.
		List eles = ((Element)rootNode).content();
		for(int i=0; i<eles.size(); i++)
		{
			contents.add(eles.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}

	 /** 
	 * <p>@return modeAttr</p>
	 */
	public String getModeAttr() 
	{
		// This is evaluated relative to domNode, so it reads only this element's own mode
		// attribute.
		String xPath = "@mode";
		String localPath = XPathBuilder.buildLocalPath( xPath );
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)return null;
    	String text=(String) node.getText();
		return text;
	}

	/**
	 * <p>@param modeAttr </p>
	 * @return
	 */
	public SendSequence setModeAttr(String mode) 
	{
		((Element)domNode).addAttribute("mode",
			(String)((mode == null) ? null : String.valueOf(mode)));
		// dom4j's addAttribute removes the attribute when the value is null, so setModeAttr(null)
		// clears mode instead of writing an empty value.
		return this;
	}

}
