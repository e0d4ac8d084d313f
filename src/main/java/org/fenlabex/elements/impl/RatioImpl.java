/*
 * Wraps one dom4j element so that it can be read and edited through XPath expressions that are
 * evaluated relative to that element. The node is supplied with setDomNode before most calls,
 * because nearly every method selects from it. The string metatype helper is bound lazily to the
 * same node. Lookups that return objects build a wrapper by loading the class in this package
 * whose name is the element name followed by "Impl", and then give it the matched node. Setters
 * change the shared dom4j tree in place and return this, so calls can be chained.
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
import org.fenlabex.elements.Ratio;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class RatioImpl implements Ratio,IDom4jNodeObject
{
	private Node domNode;
	public Node getDomNode()
	{
		return this.domNode;
	}
	public void setDomNode(Node _domNode)
	{
		this.domNode=_domNode;
	}
	/**
	 * Shares the wrapped node, and is bound on first use by getStringMetaType or validateType.
	 * Once it is bound, a later setDomNode call on this object does not rebind it.
	 */
	StringMetaTypeImpl stringMetaType=new StringMetaTypeImpl();
	public StringMetaType getStringMetaType()
	{
		if ( stringMetaType.getDomNode()==null )
		{
			stringMetaType.setDomNode( this.getDomNode() );
		}
		return stringMetaType;
	}
	public Object getNodeByXPath(String nodeXPath)
	{	
		// The argument replaces the placeholder, so the result is just the argument itself;
		// String.valueOf turns a null argument into the text "null".
		String xPath = "${nodeXPath}";
		xPath = 
	StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
			
		Node node =
	(Node)domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String name=node.getName();
		if(name==null)
			return null;
		IDom4jNodeObject object=null;
		
		// A node named Ratio yields org.fenlabex.elements.impl.RatioImpl. A name with no matching
		// class, or a class that does not implement IDom4jNodeObject, makes the load fail, and the
		// method returns null.
		try{
		// the implementation class is named after the element
		object=(IDom4jNodeObject)
Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		object.setDomNode(node);
		}
		catch(Exception ex)
		{
			return null;
		}
		
		return (Object)object;
	
	}
	public List getNodesByXPath(String nodeXPath)
	{	
		String xPath = "${nodeXPath}";
		xPath = 
	StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);			
		List nodeList =
domNode.selectNodes(localPath);
		
		if(nodeList==null)
			return null;
		List resultList=new ArrayList();
		
		// A single node that has no name or cannot be wrapped discards the whole result, so the
		// method returns null rather than a partial list.
		for(int i=0;i<nodeList.size();i++)
		{
			Node node=(Node)nodeList.get(i);
			IDom4jNodeObject object=null;
			try{
			String name=node.getName();
			
			if(name!=null)
			{
			object=(IDom4jNodeObject)
Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			object.setDomNode(node);
			resultList.add(object);	
			}
			else
				return null;

			}
			catch(Exception ex){return null;}
		}	
		return resultList;
	
	}
	public String getValueByXPath(String nodeXPath)
	{
	
		String xPath = "${nodeXPath}";
		xPath = 
	StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);		
		// Only the first match is used, and its text is returned; the result is null when nothing
		// matches.
		Node node =
domNode.selectSingleNode(localPath);
		if(node==null)
			return null;
		String value=node.getText();
		return value;
	}
	public List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = 
	StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);		
		List nodeList=
domNode.selectNodes(localPath);
		if(nodeList==null)
			return null;
		List resultList=new ArrayList();
		// Collects the text of every match in document order, for example the attribute values
		// when the path selects attributes.
		for(int i=0;i<nodeList.size();i++)
		{
			Node node=(Node)nodeList.get(i);	
			
			try{
			resultList.add(node.getText());
	
			}
			catch(Exception ex){return null;}
		}	
		
		return resultList;
	}
	public String getXPath()
	{
		// getUniquePath gives an absolute path that adds position indexes where siblings share a
		// name.
		return domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath,String value) throws
XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = 
	StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);		
		Node node =
domNode.selectSingleNode(localPath);
		// A missing node, or a node without a name such as a text node, raises
		// NodeNotFoundException instead of returning.
		if(node==null)
			throw new NodeNotFoundException();
		String name=node.getName();
		if(name==null)
			throw new NodeNotFoundException();
		name=name.trim();
		
		// these elements keep their text as CDATA
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent"))
		{
		         // The single CDATA node replaces all existing content, so any child elements of
		         // these nodes are dropped.
		         List contents=new   ArrayList();
				CDATA contentNode=DocumentHelper.createCDATA(value==null? null: String.valueOf(value));
				contents.add(contentNode);
				((Element)node).setContent(contents);
		}
		else 
		{
			
			node.setText(value);
		}

	}

	public String asXML()
	{
        // "." selects the wrapped node itself, so the markup returned includes its own start and
        // end tags.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node =
domNode.selectSingleNode(localPath);
        if(node==null)
            return null;
        
		return node.asXML();
	}
	public String getText() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node =
domNode.selectSingleNode(localPath);
        if(node==null)
            return null;
        String value=node.getText();
        return value;
    }
	public Ratio setText(String _text) {
	    String xPath = ".";
	    String localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node =
domNode.selectSingleNode(localPath);
	    if(node!=null)
	        node.setText(_text==null? null: String.valueOf(_text));
	    return this;
    }
	/**
	 * Only direct children are checked, so a CDATA section nested inside a child element gives
	 * false. The cast fails when the node is not an Element.
	 */
	public boolean hasCDATA() throws XMLException
	{
		Element element=(Element)domNode;
		List contents=element.content();
		for(int i=0;i<contents.size();i++)
		{
			Node child=(Node)contents.get(i);
			if(child.getNodeType()==Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}
	public String getXML()
	{
		 String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node =
domNode.selectSingleNode(localPath);
        if(node==null)
            return null;
        
		// Differs from asXML only in passing the markup through StringUtil.removeOutsideTag.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText()
	{
		 String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node =
domNode.selectSingleNode(localPath);
        if(node==null)
            return null;
        
        	return StringUtil.filterAllTag(node.asXML());	
	}
	public Ratio setContentCDATA(String content)
	{
		// All previous children of the element, including text and child elements, are replaced by
		// this one CDATA node.
		List contents=new   ArrayList();
		CDATA contentNode=DocumentHelper.createCDATA(content==null? null:
String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	public Ratio setContentXML(String domXML) throws
XMLException
	{     
		List contents=new   ArrayList();	                  
		if(domXML==null)
			throw new XMLException("输入的字符串不是合法的XML片段");          
		Document doc=null;            
		try             
		{                 
			// The fragment root lets input with several top-level nodes parse. For example,
			// "<a/>x<b/>" becomes three content nodes: a, the text x, and b.
			String frag="<fragment>"+domXML+"</fragment>";                    
			doc=DocumentHelper.parseText(frag);            
		}          
		catch(Exception ex)             
		{                 
			// Any parse failure, such as an unclosed tag, is reported as the same XMLException.
			throw new XMLException("输入的字符串不是合法的XML片段");            
		}                         
		Node contentNode=doc.getRootElement();        
		// All child nodes are copied; text or CDATA between them is kept.
		List elements=((Element)contentNode).content();                       
		for(int i=0;i<elements.size();i++)         
		{                 
			contents.add((elements.get(i)));         
		}                  
		((Element)domNode).setContent(contents);                
		return this;    
	}
	/**
	 * Returns null when the element has no id attribute.
	 */
	public String getIdAttr() {
	    String xPath = "@id";
	    String localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node =
domNode.selectSingleNode(localPath);
	    if(node==null)
	        return null;
	    String value=node.getText();
	    return value;
	}
	public Ratio setIdAttr(String _id) {
	    ((Element)domNode).addAttribute("id",_id==null? null: String.valueOf(_id));
	    return this;
	}
	public String getEidAttr() {
	    String xPath = "@eid";
	    String localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node =
domNode.selectSingleNode(localPath);
	    if(node==null)
	        return null;
	    String value=node.getText();
	    return value;
	}
	public Ratio setEidAttr(String _eid) {
	    ((Element)domNode).addAttribute("eid",_eid==null? null: String.valueOf(_eid));
	    return this;
	}

	/**
	 * Binds the helper to this node in the same way getStringMetaType does, and then delegates the
	 * check to it.
	 */
	public boolean validateType() {
	    if ( stringMetaType.getDomNode()==null )
	    {
	        stringMetaType.setDomNode( this.getDomNode() );
	    }
	    return stringMetaType.validateType();
	}

}
