/*
 * Wraps one dom4j node for an Import element and answers XPath reads and writes relative to it. It
 * also gets and sets the element's href and idref attributes. Each XPath method puts the caller's
 * path into a "${nodeXPath}" template and turns it into a local path with
 * XPathBuilder.buildLocalPath, then evaluates that path against domNode. setDomNode must be called
 * before any of these methods. Matched elements are returned inside the Impl class named after
 * each element, with that wrapper holding the matched node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Import;
import org.dom4j.Node;

public class  ImportImpl
  implements Import,IDom4jNodeObject {
  /** dom node object. */
  private Node	domNode;
  
  public ImportImpl(){
	super();
  }

  /**
   * @return Returns the domNode.
   */
  public Node getDomNode() {
  	return domNode;
  }
  /**
   * @param domNode The domNode to set.
   */
  public void setDomNode(Node domNode) {
  	this.domNode = domNode;
  }
  
  public Object getNodeByXPath(String nodeXPath) {

	String xPath = "${nodeXPath}";
	
	// String.valueOf turns a null path into the text "null", so a null argument is searched for as
	// that literal path instead of failing here.
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

	String localPath = XPathBuilder.buildLocalPath(xPath);      	
	
    org.dom4j.Node aNode = domNode.selectSingleNode(localPath);
    // No match gives null, not an exception.
    if (aNode == null) return null;
    
    String name = aNode.getName();
    if(name == null)  return null;
    
    IDom4jNodeObject nodeObject = null;
    // The element name picks the class org.fenlabex.elements.impl.<name>Impl. If that class is
    // missing, cannot be created or is not an IDom4jNodeObject, the result is null.
    try {
    	  // wrap the node in the Impl class named after the element
    	  nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
    	  // The wrapper gets the matched node, so its own XPath methods evaluate relative to that
    	  // node.
    	  nodeObject.setDomNode(aNode);
    	  
	      return (Object)nodeObject;
    } 
    catch(Exception ex) {
    	return null;
    }

  }

  public List getNodesByXPath(String nodeXPath){

	String xPath = "${nodeXPath}";
	
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

	String localPath = XPathBuilder.buildLocalPath(xPath);      	
	
    // Nodes come back in document order, and the result list keeps that order.
    List nodeList = domNode.selectNodes(localPath);
    if(nodeList == null)  return null;
     
    List resultList = new ArrayList();
    
    for(int i=0; i<nodeList.size();i++) {

        org.dom4j.Node aNode = (org.dom4j.Node)nodeList.get(i);
	    
	    IDom4jNodeObject nodeObject = null;
	    
	    try {
	    	String name = aNode.getName();
	    	// A nameless node, or one whose wrapper cannot be created, discards the whole result
	    	// and yields null rather than a partial list.
	    	if(name == null)  return null;
	    	// wrap the node in the Impl class named after the element
	    	nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
	    	nodeObject.setDomNode(aNode);
	    	resultList.add((Object)nodeObject);
	    }catch(Exception ex) {
	    	return null;
	    }

    }

    return resultList;
  }

  public String getValueByXPath(String nodeXPath) {

	String xPath = "${nodeXPath}";
	
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

	String localPath = XPathBuilder.buildLocalPath(xPath);      	
    
	org.dom4j.Node aNode = domNode.selectSingleNode(localPath);
    if (aNode == null) return null;
     
    // For an element this is its text content, and for an attribute its value.
    String text = aNode.getText();
     
    return text;
   }

  public List getValuesByXPath(String nodeXPath){
    
	String xPath = "${nodeXPath}";
	
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

	String localPath = XPathBuilder.buildLocalPath(xPath);      	
 
    List nodeList = domNode.selectNodes(localPath);
    if(nodeList == null)  return null;
    
    List resultList = new ArrayList();
    
    for(int i=0; i<nodeList.size();i++) {

        org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
     	try {
    		resultList.add(node.getText());
    	}catch(Exception ex) {
    		// If reading any node's text fails, the whole result is null.
    		return null;
    	}
    }
    
    return resultList;
  }

  public String getXPath() {
    // Gives this node's path from the document root, not the relative path the other methods take.
    return   domNode.getUniquePath();
  }

  /**
   * Set the value of given XPATH node.
   * Abstract, Comment, DataContent and LogContent elements get the value as CDATA.
   */
  public void setValueByXPath(String nodeXPath,String value) throws XMLException{
    
	String xPath = "${nodeXPath}";
	
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

	String localPath = XPathBuilder.buildLocalPath(xPath);      	
 
    org.dom4j.Node aNode = domNode.selectSingleNode(localPath);
    if (aNode == null) throw new NodeNotFoundException();
    
    String name = aNode.getName();
    if(name==null)  throw new NodeNotFoundException();
    // The name is trimmed before the four-name check below.
    name = name.trim();

    if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")  || name.equals("LogContent") ){ 
    	
    	List contents = new ArrayList();
        org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(value==null?null:String.valueOf(value));
        
        contents.add(contentNode);
        ((org.dom4j.Element)aNode).setContent(  contents );
    }else {
    	
    	// Non-CDATA names, attributes included, get the value as plain text.
    	aNode.setText(value);
    }
    
  }
  
  public String asXML() {
	  // "." selects this node itself, so asXML serialises the Import element with all its
	  // children.
	  String xPath = ".";
		
	  String localPath = XPathBuilder.buildLocalPath(xPath);      	
	 
	  org.dom4j.Node aNode = domNode.selectSingleNode(localPath);
	  if (aNode == null) return null;
	  
	  return aNode.asXML();
  }
  


  
//  Name: href
  public String getHrefAttr(){

	String xPath = "@href";  	  
    String localPath = XPathBuilder.buildLocalPath(xPath);      
    
    org.dom4j.Node aNode = domNode.selectSingleNode(localPath);
    // A missing href attribute gives null.
    if (aNode == null) return null;
    
    String text = aNode.getText();
      
    return text;
  }
  
//  Name: href
  public Import setHrefAttr(String _href){
    ((org.dom4j.Element)domNode).addAttribute("href",_href==null?null:String.valueOf( _href));

    // Returns this so setters chain, e.g. setHrefAttr(a).setIdrefAttr(b).
    return this;
  }
  
//  Name: idref
  public String getIdrefAttr(){

	String xPath = "@idref";
	  
    String localPath = XPathBuilder.buildLocalPath(xPath);      
    
    org.dom4j.Node aNode = domNode.selectSingleNode(localPath);
    // A missing idref attribute gives null.
    if (aNode == null) return null;
    
    String text = aNode.getText();
      
    return text;
  }
  
//  Name: idref
  public Import setIdrefAttr(String _idref){
    ((org.dom4j.Element)domNode).addAttribute("idref",_idref==null?null:String.valueOf( _idref));

    // Returns this for chaining, like setHrefAttr.
    return this;
  }

  
}
