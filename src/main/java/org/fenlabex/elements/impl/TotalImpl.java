/*
 * Binds an element object to one dom4j node, held in domNode and set through setDomNode, and runs
 * every query and update against that node. Path queries pass a path string through XPathBuilder,
 * select from the node, and return either text or new wrapper objects built by reflection from
 * each hit's element name. Content setters replace all children of the wrapped element, either
 * with one CDATA section or with nodes parsed from an XML fragment. Type checking is delegated to
 * a NonNegativeIntegerMetaTypeImpl that is bound lazily to the same node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NonNegativeIntegerMetaType;
import org.fenlabex.datatypes.impl.NonNegativeIntegerMetaTypeImpl;
import org.fenlabex.elements.Total;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class TotalImpl implements Total , IDom4jNodeObject {

     /**
      * Null until setDomNode is called; most methods dereference it without a check, so calling
      * them earlier throws NullPointerException.
      */
     private Node domNode ;
          
     public Node getDomNode() {
		 return domNode ;
	 }
	 
     public void setDomNode(Node domNode) {
		 this.domNode = domNode ;
	 }
	 
	 
     
     /**
      * Created in the constructor so it is never null; its own DOM node stays unset until
      * getNonNegativeIntegerMetaType or validateType first binds it.
      */
     NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType  = null ;
     public TotalImpl (){
    	 nonNegativeIntegerMetaType = new NonNegativeIntegerMetaTypeImpl() ;
     }
     /**
      * Binds the meta type to this object's node only while the meta type's node is still unset;
      * once bound, a later setDomNode on this object does not rebind it, so the meta type keeps
      * working on the first node.
      */
     public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType()
     {
    	 if(nonNegativeIntegerMetaType.getDomNode() != null){
    		 return nonNegativeIntegerMetaType; 
    	 }
    	 nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
    	 return nonNegativeIntegerMetaType ;
     }

     
     
     /**
      * Wraps the first hit in the class org.fenlabex.elements.impl.<name>Impl, e.g. an element
      * named Total becomes a TotalImpl bound to that element; no match, a nameless node or a name
      * with no such class (an attribute named id would give idImpl) all yield null instead of an
      * exception.
      */
     public Object getNodeByXPath(String nodeXPath)  
     {	
     	// String.valueOf turns a null argument into the text "null" before it replaces the
     	// placeholder.
     	String xPath = "${nodeXPath}" ;
     	xPath = StringUtil.replace(xPath , "${nodeXPath}" , String.valueOf(nodeXPath));
     	String localPath = XPathBuilder.buildLocalPath(xPath);
     	Node aNode = domNode.selectSingleNode(localPath);
     	if(aNode == null)return null ;
     	
     	String name = aNode.getName();
     	if(name == null )return null ; 
     	    
     	IDom4jNodeObject nodeObject = null ;
     	     	
		try {
			 
			// Needs a public no-argument constructor; a missing class, a failing constructor or a
			// class that is not an IDom4jNodeObject all land in the catch below.
			nodeObject =  (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance() ;
			nodeObject.setDomNode(aNode);
			return nodeObject ;
			
		} catch (Exception ex) {
		
			return null ;
		}
     	
     }
     
     
     /**
      * Wraps each selected node the same way as getNodeByXPath, in selection order; the result is
      * all or nothing, since one nameless node or one unresolvable class makes the whole call
      * return null and drops the objects already built. An empty selection gives an empty list.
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
      * Returns the text of the first matching node, or null when nothing matches.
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
      * Collects the text of each matching node in selection order; an empty selection gives an
      * empty list.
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
      * The absolute path is computed by dom4j from the node's position in its document, not from
      * any path passed to the other methods.
      */
     public String getXPath()
     {
    	 return domNode.getUniquePath() ;
     }
     
     
     /**
      * Unlike the getters, a missing target is reported by throwing NodeNotFoundException rather
      * than returning null.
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
      	// Surrounding whitespace is trimmed so the name comparison below still matches.
      	name = name.trim() ;
      
      	// For these four names the whole content of the target, child elements included, is
      	// replaced by one CDATA section; the cast requires the target to be an element.
      	if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
      		//these elements keep their content as CDATA
    	  	List contents =new ArrayList() ;
    	  	CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text)) ;
    	  	contents.add(contentNode);
    	  	((Element)aNode).setContent(contents);
      		return ;
       	}
	  
      	// Any other node receives plain text through dom4j's setText, so the value is not wrapped
      	// in CDATA.
      	aNode.setText(text);
    	 
     }

     
     /**
      * Serializes the node selected by "." from domNode, including its own tags; null comes back
      * only if that selection finds nothing.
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
      * The text goes onto the node selected by "."; if that selection finds nothing the call
      * changes nothing, and this is returned either way for chaining.
      */
     public Total setText(String _text)
     {
	  	String xPath = "." ;
	  	String localPath = XPathBuilder.buildLocalPath(xPath);
	  	Node aNode = domNode.selectSingleNode(localPath);
	  	if(aNode != null)
	  		aNode.setText(_text == null ? null : String.valueOf(_text)) ;
	  	return this ;
     	
     }
     
     
     /**
      * Checks only direct children and stops at the first CDATA section, so CDATA nested inside
      * child elements is not seen; the cast throws ClassCastException when the wrapped node is not
      * an element.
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
      * Same selection and serialization as asXML, with the markup then passed through
      * StringUtil.removeOutsideTag.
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
      * Same selection and serialization as asXML, with the markup then passed through
      * StringUtil.filterAllTag.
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
      * Drops every existing child of the wrapped element, child elements included, leaving one
      * CDATA section that holds content.
      */
     public Total setContentCDATA(String content)
     {
  	  	List contents =new ArrayList() ;
  	  	CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content)) ;
  	  	contents.add(contentNode);
  	  	((Element)domNode).setContent(contents);
      	return this ;
     }
     
     
     /**
      * A null or unparsable string throws XMLException before the element is touched, so a failed
      * call leaves the old content in place.
      */
     public Total setContentXML(String domXML) throws org.fenlabex.XMLException
     {
    	List contents =new ArrayList() ;
    	if(domXML == null)throw new XMLException("输入的字符串不是合法的XML片段") ;
      	Document doc = null ;
      	try{
      		//should add a root tag for the fragement ,then go further parse as a document
      		domXML = "<fragment>"+ domXML + "</fragment>" ;
      		// Wrapping lets a fragment with several top-level nodes parse, e.g. "<a/>text<b/>"
      		// becomes a fragment root with three children.
      		doc = DocumentHelper.parseText(domXML); 
      	}catch(Exception ex){
      		throw new XMLException("输入的字符串不是合法的XML片段") ;
      	}
      	 
      	Node contentNode = doc.getRootElement();   	  	 
      	// All child nodes are copied. Text, comments and CDATA around them in the fragment
      	// are kept, and an empty fragment clears the content.
      	List elements = ((Element)contentNode).content() ;
      	for(int i = 0 ; i < elements.size() ; i++){
      		contents.add(elements.get(i)) ;
      	}
      	
      	((Element)domNode).setContent(contents);
    	return this ;
     }
     
     public String getIdAttr()
     {
      	String xPath = "@id" ;
      	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node aNode = domNode.selectSingleNode(localPath);
    	if(aNode == null)return null ;
    	
    	String value =  aNode.getText() ;
    	     	
    	return value ;    	
     }
     
     
     /**
      * Adds or overwrites the id attribute; the cast requires the wrapped node to be an element.
      */
     public Total setIdAttr(String _id)
     {
    	Element aNode = (Element)domNode ;
    	
    	aNode.addAttribute("id", _id == null ? null : String.valueOf(_id)); 
 
    	return this ;
     }
     
     public String getEidAttr()
     {
      	String xPath = "@eid" ;
      	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node aNode = domNode.selectSingleNode(localPath);
    	if(aNode == null)return null ;
    	
    	String value =  aNode.getText() ;
    	     	
    	return value ;    	
     }
     
     
     /**
      * Adds or overwrites the eid attribute; the wrapped node must be an element.
      */
     public Total setEidAttr(String _eid)
     {
    	Element aNode = (Element)domNode ;
    	
    	aNode.addAttribute("eid", _eid == null ? null : String.valueOf(_eid)); 
 
    	return this ;
     }
               
	/**
	 * Shares the lazy binding of getNonNegativeIntegerMetaType, so validating first also fixes the
	 * meta type to the current node; the result is whatever the meta type's validation reports.
	 */
	public boolean validateType(){  
		 if(nonNegativeIntegerMetaType.getDomNode() != null){
			 return nonNegativeIntegerMetaType.validateType();
		 }
		 nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
		 return nonNegativeIntegerMetaType.validateType() ;                           
                
	} 

}
