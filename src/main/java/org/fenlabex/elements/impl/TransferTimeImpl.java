/*
 * Binds an element object to one dom4j node, set through setDomNode, and performs every query and
 * update against that node. Path queries pass a path string through XPathBuilder, select from the
 * node, and return either text values or new wrapper objects created by reflection from each hit's
 * element name. Update methods either set text or replace all children of the element with a
 * single CDATA section or with nodes parsed from an XML fragment.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.TransferTime;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class TransferTimeImpl implements TransferTime , IDom4jNodeObject {

     /**
      * Null until setDomNode is called; nearly every method dereferences it unchecked and throws
      * NullPointerException before then.
      */
     private Node domNode ;
          
     public Node getDomNode() {
		 return domNode ;
	 }
	 
     public void setDomNode(Node domNode) {
		 this.domNode = domNode ;
	 }
	 
	 
     
     
     /**
      * Wraps the first hit in org.fenlabex.elements.impl.<name>Impl, e.g. a hit named TransferTime
      * becomes a TransferTimeImpl bound to it; no match, a nameless node, or any reflection
      * failure such as a missing class, no usable constructor or a wrong type, all collapse to
      * null.
      */
     public Object getNodeByXPath(String nodeXPath)  
     {	
     	// A null argument becomes the text "null" through String.valueOf before substitution.
     	String xPath = "${nodeXPath}" ;
     	xPath = StringUtil.replace(xPath , "${nodeXPath}" , String.valueOf(nodeXPath));
     	String localPath = XPathBuilder.buildLocalPath(xPath);
     	Node aNode = domNode.selectSingleNode(localPath);
     	if(aNode == null)return null ;
     	
     	String name = aNode.getName();
     	if(name == null )return null ; 
     	    
     	IDom4jNodeObject nodeObject = null ;
     	     	
		try {
			 
			nodeObject =  (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance() ;
			nodeObject.setDomNode(aNode);
			return nodeObject ;
			
		} catch (Exception ex) {
		
			return null ;
		}
     	
     }
     
     
     /**
      * Builds one wrapper per selected node in selection order; one nameless node or one
      * unresolvable class makes the whole call return null, discarding wrappers already built. An
      * empty selection gives an empty list.
      */
     public List getNodesByXPath(String nodeXPath)  {
     	
    	String xPath = "${nodeXPath}" ;	
     	xPath = StringUtil.replace(xPath , "${nodeXPath}" , String.valueOf(nodeXPath));
     	    	
     	String localPath = XPathBuilder.buildLocalPath(xPath);
     	List aNodeList = domNode.selectNodes(localPath);
     	if(aNodeList == null)return null ;
     	
     	List resultList = new ArrayList(); 
     	for(int i = 0 ; i < aNodeList.size() ; i++)
     	{
     		IDom4jNodeObject nodeObject = null ;
     		Node aNode = (Node)aNodeList.get(i) ;
     		try {
				
     			String name = aNode.getName();
            	if(name == null )return null ; 
                	
            	nodeObject =  (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance() ;
            	nodeObject.setDomNode(aNode);
                resultList.add(nodeObject);                
                
			} catch (Exception ex) {
				return null ;
			}
     	}
     	
     	 
     	return resultList ;
     }
     
     
     /**
      * Text of the first matching node, or null when nothing matches.
      */
     public String getValueByXPath(String nodeXPath) 
     {
     	String xPath = "${nodeXPath}" ;	
     	xPath = StringUtil.replace(xPath , "${nodeXPath}" , String.valueOf(nodeXPath));
     	    	
     	String localPath = XPathBuilder.buildLocalPath(xPath);
     	Node aNode = domNode.selectSingleNode(localPath);
     	if(aNode == null)return null ;
     	
     	String value =  aNode.getText() ;
     	     	
     	return value ;
     }
     
     
     /**
      * Text of each matching node in selection order; an empty selection gives an empty list.
      */
     public List getValuesByXPath(String nodeXPath)  {
     	
    	String xPath = "${nodeXPath}" ;	
     	xPath = StringUtil.replace(xPath , "${nodeXPath}" , String.valueOf(nodeXPath));
     	    	
     	String localPath = XPathBuilder.buildLocalPath(xPath);
     	List aNodeList = domNode.selectNodes(localPath);
     	if(aNodeList == null)return null ;
     	
     	 
     	List resultList = new ArrayList(); 
     	for(int i = 0 ; i < aNodeList.size() ; i++)
     	{
     		Node oneNode = (Node)aNodeList.get(i) ;
     		try {
     			 
                resultList.add(oneNode.getText());             
                
			} catch (Exception ex) {
				return null ;
			}
     	}
     	
     	 
     	return resultList ;
     }

     
     
     /**
      * Absolute path computed by dom4j from where the node sits in its document.
      */
     public String getXPath()
     {
    	 return domNode.getUniquePath() ;
     }
     
     
     /**
      * A missing target throws NodeNotFoundException instead of returning null as the getters do.
      */
     public void setValueByXPath(String nodeXPath , String text) throws XMLException 
     {
    	 String xPath = "${nodeXPath}" ;
      	xPath = StringUtil.replace(xPath , "${nodeXPath}" , String.valueOf(nodeXPath));

      	String localPath = XPathBuilder.buildLocalPath(xPath);
      	Node aNode = domNode.selectSingleNode(localPath);      
      	if(aNode == null)throw new NodeNotFoundException();
      	
      	 
      	String name = aNode.getName() ;
      	if(name == null)throw new NodeNotFoundException();
      	// Trimmed so that surrounding whitespace does not defeat the name comparison below.
      	name = name.trim() ;
      
      	// For these four names the target's entire content, child elements included, becomes one
      	// CDATA section; the target must be an element for the cast.
      	if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
      		//these elements keep their content as CDATA
    	  	List contents =new ArrayList() ;
    	  	CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text)) ;
    	  	contents.add(contentNode);
    	  	((Element)aNode).setContent(contents);
      		return ;
       	}
	  
      	// Other nodes get plain text through dom4j's setText, without CDATA.
      	aNode.setText(text);
    	 
     }

     
     /**
      * Serializes the node selected by "." including its own tags; null only if that selection
      * finds nothing.
      */
     public String asXML()
     {
      	String xPath = "." ;
      	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node aNode = domNode.selectSingleNode(localPath);
    	if(aNode == null)return null ;
    	     	
     	return aNode.asXML();
     }
     
     
     public String getText()
     {
	  	String xPath = "." ;
	  	String localPath = XPathBuilder.buildLocalPath(xPath);
	  	Node aNode = domNode.selectSingleNode(localPath);
	  	if(aNode == null)return null ;	
	  	String value =  aNode.getText() ;
	  	return value ;
     }
     
     /**
      * A failed "." selection leaves the node unchanged; this is returned in every case for
      * chaining.
      */
     public TransferTime setText(String _text)
     {
	  	String xPath = "." ;
	  	String localPath = XPathBuilder.buildLocalPath(xPath);
	  	Node aNode = domNode.selectSingleNode(localPath);
	  	if(aNode != null)
	  		aNode.setText(_text == null ? null : String.valueOf(_text)) ;
	  	return this ;
     	
     }
     
     
     /**
      * Only direct children are checked and the loop stops at the first CDATA section; a wrapped
      * node that is not an element makes the cast throw ClassCastException.
      */
     public boolean hasCDATA() throws org.fenlabex.XMLException
     {
    	 Element aNode = (Element)domNode ;
    	 List contents = aNode.content() ;
    	 for(int i = 0 ; i < contents.size() ; i++){
    		 Node node = (Node)contents.get(i);
    		 if(node.getNodeType() == Node.CDATA_SECTION_NODE)
    			 return true ;
    	 }
    	 return false ;
     }
         
     
     /**
      * Serializes as asXML does, then passes the markup through StringUtil.removeOutsideTag.
      */
     public String getXML()
     {
      	String xPath = "." ;
      	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node aNode = domNode.selectSingleNode(localPath);
    	if(aNode == null)return null ;
    	     	
    	String xml = aNode.asXML();
    	return StringUtil.removeOutsideTag(xml);
     }
     
     /**
      * Serializes as asXML does, then passes the markup through StringUtil.filterAllTag.
      */
     public String getXMLText()
     {
      	String xPath = "." ;
      	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node aNode = domNode.selectSingleNode(localPath);
    	if(aNode == null)return null ;
     
      	String xml = aNode.asXML();
    	return StringUtil.filterAllTag(xml);
     }
     
     
     /**
      * Every existing child, elements included, is replaced by one CDATA section holding content.
      */
     public TransferTime setContentCDATA(String content)
     {
  	  	List contents =new ArrayList() ;
  	  	CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content)) ;
  	  	contents.add(contentNode);
  	  	((Element)domNode).setContent(contents);
      	return this ;
     }
     
     
     /**
      * Null or unparsable input throws XMLException before the element is modified, so the old
      * content survives a failed call.
      */
     public TransferTime setContentXML(String domXML) throws org.fenlabex.XMLException
     {
    	List contents =new ArrayList() ;
    	if(domXML == null)throw new XMLException("输入的字符串不是合法的XML片段") ;
      	Document doc = null ;
      	try{
      		//should add a root tag for the fragement ,then go further parse as a document
      		domXML = "<fragment>"+ domXML + "</fragment>" ;
      		// With the wrapper a fragment such as "<a/>text<b/>" parses into a root holding three
      		// children, all of which are copied below.
      		doc = DocumentHelper.parseText(domXML); 
      	}catch(Exception ex){
      		throw new XMLException("输入的字符串不是合法的XML片段") ;
      	}
      	 
      	Node contentNode = doc.getRootElement();   	  	 
      	// All child nodes are kept; loose text and comments in the fragment are kept too.
      	List elements = ((Element)contentNode).content() ;
      	for(int i = 0 ; i < elements.size() ; i++){
      		contents.add(elements.get(i)) ;
      	}
      	
      	((Element)domNode).setContent(contents);
    	return this ;
     }
     
          
      

}
