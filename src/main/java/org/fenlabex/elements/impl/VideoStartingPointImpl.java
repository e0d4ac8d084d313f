/*
 * Wraps one dom4j node that stands for a VideoStartingPoint element and offers typed reads and
 * writes on it: XPath lookups, text and attribute access, replacing its content with CDATA or XML,
 * and type validation. setDomNode must be called first, because every method reads domNode and
 * none checks it for null. Each XPath argument goes through StringUtil.replace and
 * XPathBuilder.buildLocalPath before dom4j evaluates it against that node. Lookups that return
 * elements build wrappers by reflection from the element name, so results are again
 * IDom4jNodeObject instances over the same tree.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.VideoStartingPoint;

/**
 * Setters return this, so calls can be chained, for example setIdAttr(...).setEidAttr(...).
 */
public class VideoStartingPointImpl implements org.fenlabex.elements.VideoStartingPoint,
     org.fenlabex.IDom4jNodeObject {
     
    private org.dom4j.Node domNode = null;
    public org.dom4j.Node getDomNode() {
        return domNode;
    }
    public void setDomNode(org.dom4j.Node domNode) {
        this.domNode = domNode;
    }
     
     
    /**
     * Created at once but bound to a node lazily by getStringMetaType and validateType; once bound
     * it keeps that node, so a later setDomNode does not rebind it.
     */
    StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();
    public StringMetaType getStringMetaType() {
    	if(stringMetaType.getDomNode()==null)
	     	stringMetaType.setDomNode(this.getDomNode());
        return stringMetaType;
    }
     
     
    public Object getNodeByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        // String.valueOf turns a null argument into the text "null" before substitution.
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = domNode.selectSingleNode(localPath);
        if(node==null)
        	return null;
    	// For a matched element named Comment, the class loaded below is
    	// org.fenlabex.elements.impl.CommentImpl.
    	String name = node.getName();
    	if(name==null)
    		return null;
    	IDom4jNodeObject nodeObject=null;
		try
		{
			// the wrapper class is named after the element: <name>Impl
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch(Exception ex)
		{
			// Any failure, such as no class for that name or a class that is not an
			// IDom4jNodeObject, yields null instead of an exception.
			return null;
		}
    }
 
    
  
    public java.util.List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(localPath);
        if(nodeList==null)
        	return null;
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++)
        {
        	org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
        	IDom4jNodeObject nodeObject=null;
    		try
    		{
    			String name = node.getName();
    			// A single node without a name, or one that cannot be wrapped, makes the whole
    			// call return null rather than the wrappers built so far.
    			if(name==null)
    				return null;
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			} catch(Exception ex)
			{
				return null;
			}
        }
       	return resultList;
    }
   
    
    
  
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = domNode.selectSingleNode(localPath);
        if(node==null)
        	return null;
    	String text = node.getText();
    	return text;
    }
  
    
    
    public java.util.List getValuesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(localPath);
        if(nodeList==null)
        	return null;
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++)
        {
        	org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
        	String text;
    		try
    		{
				// Texts are added in the order selectNodes returned the nodes.
				text = oneNode.getText();
	        	resultList.add(text);
			} catch(Exception ex)
			{
				return null;
			}
        }
       	return resultList;
    }

	/**获取当前节点的XPath*/
    public String getXPath() {
		return domNode.getUniquePath();
	}
	 
	 
  
    public void setValueByXPath(String nodeXPath,String text)
		throws org.fenlabex.XMLException
	{
        String xPath = "${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = domNode.selectSingleNode(localPath);
        // Unlike the getters, a missing target throws here instead of returning null.
        if(node==null)
        	throw new org.fenlabex.NodeNotFoundException();
    	String name = node.getName();
    	if(name==null)
    		throw new org.fenlabex.NodeNotFoundException();
    	name = name.trim();
    	// Only these four element names have their whole content replaced by one CDATA section;
    	// every other node, attributes included, gets plain setText. The name is trimmed before
    	// the comparison.
    	if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
    	{
    		// The cast assumes that a node with one of these names is an element.
    		org.dom4j.Element domElement = (org.dom4j.Element)node;
			java.util.List contents = new java.util.ArrayList();
			org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(contentNode);
			domElement.setContent(contents);
    	}
    	else
    	{
			node.setText(text);
    	}
	}
  
    public String asXML() {
    	String xPath = ".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
       	org.dom4j.Node node = domNode.selectSingleNode(localPath);
       	if(node==null)
       		return null;
		return node.asXML();
    }
	 
	 
  
	public String getText() {
		String xPath = ".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
	    org.dom4j.Node node = domNode.selectSingleNode(localPath);
	    if(node==null)
	    	return null;
		String text = node.getText();
		return text;
	}
	  
	 
  
	public VideoStartingPoint setText(String _text) {
		String xPath = ".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
	    org.dom4j.Node node = domNode.selectSingleNode(localPath);
       	// A missing node makes this a silent no-op that still returns this.
       	if(node==null)
       		return this;
	    node.setText(_text==null?null:String.valueOf(_text));
	    return this;
	}
	  
	    
	public boolean hasCDATA()
		throws org.fenlabex.XMLException
	{
		// Only direct children are scanned, so CDATA nested inside a child element does not count;
		// the cast assumes domNode is an element.
		org.dom4j.Element domElement = (org.dom4j.Element)domNode;
		java.util.List contents = domElement.content();
		for(int i=0;i<contents.size();i++)
		{
			org.dom4j.Node child = (org.dom4j.Node)contents.get(i);
			if(child.getNodeType()==org.dom4j.Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}
	    
	 
	public String getXML() {
		String xPath = ".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
	    org.dom4j.Node node = domNode.selectSingleNode(localPath);
       	if(node==null)
       		return null;
		// The serialized node is passed through StringUtil.removeOutsideTag before it is returned.
		return StringUtil.removeOutsideTag(node.asXML());
	}
  
	 
	 
	public String getXMLText() {
		String xPath = ".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
	    org.dom4j.Node node = domNode.selectSingleNode(localPath);
       	if(node==null)
       		return null;
		// The serialized node is passed through StringUtil.filterAllTag before it is returned.
		return StringUtil.filterAllTag(node.asXML());
	}
  
	    
	 
	public VideoStartingPoint setContentCDATA(String content) {
		// setContent discards every existing child, text and elements alike, and leaves one CDATA
		// child; attributes are kept because dom4j stores them apart from content.
		org.dom4j.Element domElement = (org.dom4j.Element)domNode;
		java.util.List contents = new java.util.ArrayList();
		org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		domElement.setContent(contents);
		return this;
	}
	  
	    
	 
	public VideoStartingPoint setContentXML(String domXML)
		throws org.fenlabex.XMLException
	{
		java.util.List contents = new java.util.ArrayList();
		// Null input fails with the same exception as input that does not parse.
		if(domXML==null)
			throw new org.fenlabex.XMLException("\u8f93\u5165\u7684\u5b57\u7b26\u4e32\u4e0d\u662f\u5408\u6cd5\u7684XML\u7247\u6bb5");
		org.dom4j.Document doc=null;
		try
		{
			// The wrapper root lets input with several top-level elements parse as one document.
			// All its child nodes are kept, so loose text or comments between them are
			// kept too.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = org.dom4j.DocumentHelper.parseText(frag);
		} catch(Exception ex)
		{
			throw new org.fenlabex.XMLException("\u8f93\u5165\u7684\u5b57\u7b26\u4e32\u4e0d\u662f\u5408\u6cd5\u7684XML\u7247\u6bb5");
		}
		// Every child of the wrapper root, not only elements, is copied in order and replaces the
		// target's whole content.
		org.dom4j.Node contentNode = doc.getRootElement();
		java.util.List eles = ((org.dom4j.Element)contentNode).content();
		for(int i=0;i<eles.size();i++)
			contents.add(eles.get(i));
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	
     
  
	public String getIdAttr() {
		String xPath = "@id";
		String localPath=XPathBuilder.buildLocalPath(xPath);
	    org.dom4j.Node node = domNode.selectSingleNode(localPath);
	    // Returns null when the element has no id attribute.
	    if(node==null)
	    	return null;
		String text = node.getText();
		return text;
	}
  
     
	 
	/**
	 * addAttribute updates an existing id in place rather than adding a second one.
	 */
	public VideoStartingPoint setIdAttr(String _id) {
		((org.dom4j.Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
		return this;
	}
	  
     
  
	public String getEidAttr() {
		String xPath = "@eid";
		String localPath=XPathBuilder.buildLocalPath(xPath);
	    org.dom4j.Node node = domNode.selectSingleNode(localPath);
	    // Returns null when the element has no eid attribute.
	    if(node==null)
	    	return null;
		String text = node.getText();
		return text;
	}
  
     
	 
	public VideoStartingPoint setEidAttr(String _eid) {
		((org.dom4j.Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		return this;
	}
	  
     
	/**
	 * Binds the meta type the same way getStringMetaType does, so calling either one first gives
	 * the same binding; the check itself is delegated.
	 */
	public boolean validateType()
	{
		if(stringMetaType.getDomNode()==null)
	    	stringMetaType.setDomNode(this.getDomNode());
		return stringMetaType.validateType();
	}
}
