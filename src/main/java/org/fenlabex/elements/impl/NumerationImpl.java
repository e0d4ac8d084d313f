/*
 * Wraps one dom4j node and reads or writes it through XPath expressions relative to that node.
 * Each path method puts the caller's expression into a "${nodeXPath}" template, passes it through
 * XPathBuilder.buildLocalPath, and evaluates the result against the stored node. The
 * node-returning lookups then build a wrapper by reflection from the matched node's name. The
 * content setters replace all children of the element, either with one CDATA section or with a
 * parsed XML fragment.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Numeration;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class NumerationImpl
 implements org.fenlabex.elements.Numeration
           , IDom4jNodeObject
{
	
    /**
     * Stays null until setDomNode runs; until then each method except getDomNode and setDomNode
     * throws NullPointerException when it dereferences it.
     */
    private Node domNode;

    public Node getDomNode(){
        return domNode;
    }

    public void setDomNode(Node domNode){
        this.domNode = domNode;
    }
	
    public Object getNodeByXPath(String nodeXPath)
    {
		String xPath = "${nodeXPath}";
  		// String.valueOf turns a null argument into the text null before substitution, so the
  		// lookup goes ahead with that text instead of failing here.
  		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	        return null;
  		String name = node.getName();
  		if(name == null)
  			return null;
  		IDom4jNodeObject nodeObject = null;
  		try{
  			// The matched node's name picks the wrapper class, so an element named Operation
  			// yields an OperationImpl bound to it. A missing class, one that is not an
  			// IDom4jNodeObject, or one without an accessible no-argument constructor all give null
  			// rather than an exception.
  			Class nodeClass = Class.forName("org.fenlabex.elements.impl."+name+"Impl");
  			nodeObject = (IDom4jNodeObject)nodeClass.newInstance();
  			nodeObject.setDomNode(node);
  		}catch(Exception ex){
  			return null;
  		}
  		return nodeObject;
    }

    public List getNodesByXPath(String nodeXPath)
    {		
		String xPath = "${nodeXPath}";
  		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		List nodes = this.domNode.selectNodes(xPath);
  		if(nodes == null)
  	        return null;
  		List resultList = new ArrayList();
  		for(int i = 0;i < nodes.size();i++){
  			Node node = (Node)nodes.get(i);
  			IDom4jNodeObject nodeObject = null;
  			try{
  				String name = node.getName();
  				// One unnamed or unwrappable match discards the whole result: the method returns
  				// null, not the wrappers built so far.
  				if(name == null)
  					return null;
  				Class nodeClass = Class.forName("org.fenlabex.elements.impl."+name+"Impl");
  				nodeObject = (IDom4jNodeObject)nodeClass.newInstance();
  				nodeObject.setDomNode(node);
  				resultList.add(nodeObject);
  			}catch(Exception ex){
  				return null;
  			}
 	     }
 	 	return resultList;
    }

    public String getValueByXPath(String nodeXPath)
    {
		String xPath = "${nodeXPath}";
  		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
		return text;
    }

    public List getValuesByXPath(String nodeXPath)
    {
		String xPath = "${nodeXPath}";
  		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		List nodes = this.domNode.selectNodes(xPath);
  		if(nodes == null)
  	        return null;
  		List resultList = new ArrayList();
  		for(int i = 0;i < nodes.size();i++){
  			Node oneNode = (Node)nodes.get(i);
  			try{
  				resultList.add(oneNode.getText());
  			}catch(Exception ex){
  				return null;
  			}
  		}
 		return resultList;
    }

    public String getXPath(){
        return this.domNode.getUniquePath();
    }
   

    
	public void setValueByXPath(String nodeXPath,String text) 
		throws XMLException
	{
		String xPath = "${nodeXPath}";
  		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	        throw new NodeNotFoundException();
  		String name = node.getName();
  		// The name is trimmed before the comparison below, which is exact and case-sensitive.
  		name = name == null ? null : name.trim();
  		if(name == null)
  	        throw new NodeNotFoundException();
  		// For these four names the text becomes one CDATA section that replaces all existing
  		// children, so a<b is stored as <![CDATA[a<b]]>. Any other node gets setText, whose
  		// serialized form escapes the markup instead.
  		if(name.equals("Abstract")||name.equals("Comment")||
  	        name.equals("DataContent")||name.equals("LogContent"))//设置CDATA节点
  		{
  		    List contents = new ArrayList();
  		    CDATA contentNode = null;
	        contentNode = DocumentHelper.createCDATA((text == null)?null:String.valueOf(text));
	        contents.add(contentNode);
	        ((Element)node).setContent(contents);
  		}
  		else//设置普通节点
  	        node.setText(text);
	}

   
    public String asXML()
    {
		String xPath = ".";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	        return null;
  		return node.asXML();
    }
        
    
	public String getText()
	{
		String xPath = ".";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;
  		String text = node.getText();
  		return text;
	}

  
	public Numeration setText(String text) 
	{
		String xPath = ".";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		// A missing node is ignored silently; the method returns this either way, so calls can
  		// still be chained.
  		if(node == null)
  	       ;
  		else
  	        node.setText((text == null)?null:String.valueOf(text));
		return this;
	}


	public boolean hasCDATA()
		throws XMLException
	{
		// Only direct children are checked, so a CDATA section inside a child element does not
		// count. The cast needs the wrapped node to be an Element.
		Element element = (Element)this.domNode;
  		List contents = element.content();
  		for (int i = 0; i < contents.size(); i++) {
  			Node node = (Node) contents.get(i);
  			if (node.getNodeType()== Node.CDATA_SECTION_NODE){
  				return true;
  			 }
  		}
		return false;
	}
    
    public String getXML()
    {
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;

		return StringUtil.removeOutsideTag(node.asXML());
    }

	public String getXMLText()
	{
		String xPath = ".";
  		xPath = XPathBuilder.buildLocalPath(xPath);
  		Node node = this.domNode.selectSingleNode(xPath);
  		if(node == null)
  	       return null;

    		return StringUtil.filterAllTag(node.asXML());
	}

    public Numeration setContentCDATA(String content)
    {   
        // Replaces every child node, including nested elements, with this single CDATA section.
        List contents = new ArrayList();
        CDATA contentNode = null;
        contentNode = DocumentHelper.createCDATA(
        (content == null)?null:String.valueOf(content));
        contents.add(contentNode);
        ((Element)this.domNode).setContent(contents);
        return this;
    }
    
    public Numeration setContentXML(String domXML)
        throws XMLException
    {	
        List contents = new ArrayList();
        if(domXML == null)
            throw new XMLException("输入的字符串不是合法的XML片段");
        Document doc = null;
        try{
            // Wrapping lets input with several top-level nodes or bare text parse as one document;
            // for example, <a/><b/> becomes <fragment><a/><b/></fragment>. A null input and a
            // parse failure end in the same XMLException.
            domXML = "<fragment>"+domXML+"</fragment>";
            doc = DocumentHelper.parseText(domXML);
        }catch(Exception ex){
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node rootNode = doc.getRootElement();
        // All child nodes are kept, so text and comments around them are kept too; "x<a/>"
        // keeps the text x and the a element.
        List elements = ((Element)rootNode).content();
        for(int i = 0;i < elements.size();i++)
            contents.add(elements.get(i));
        ((Element)this.domNode).setContent(contents);
        return this;
    }
    
}
