/*
 * Wraps one dom4j element and gives read and write access to the text, content, attributes and
 * descendants reached by XPath from it, so every change lands in the document that owns the node.
 * setDomNode must come before the other methods, because the XPath, content and attribute methods
 * all dereference domNode. Each XPath goes through XPathBuilder.buildLocalPath before selection.
 * Matched elements are wrapped by reflection in the class named after the element plus "Impl".
 * Type checks are handed to a NonNegativeIntegerMetaTypeImpl that shares the same node.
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
import org.fenlabex.elements.BitRate;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class BitRateImpl implements BitRate, IDom4jNodeObject {
	
	/**
	 * The wrapped node, null until setDomNode is called; methods change it in place rather than a
	 * copy.
	 */
	private Node domNode;
	
	public Node getDomNode() {
      return domNode;
  	}
  	public void setDomNode(Node domNode) {
      this.domNode = domNode;
  	}

   
	
	/**
	 * Bound lazily to this object's node on first use by getNonNegativeIntegerMetaType or
	 * validateType, and never rebound after that, so a later setDomNode here does not reach it.
	 */
	NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType = new NonNegativeIntegerMetaTypeImpl();
	public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType(){
	  if (nonNegativeIntegerMetaType.getDomNode()==null) nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
	  return nonNegativeIntegerMetaType;
	}
	/**
	 * The placeholder substitution gives back the argument unchanged, with a null argument
	 * becoming the text "null". A match named "BitRate" is wrapped in a new
	 * org.fenlabex.elements.impl.BitRateImpl. A nameless match such as a text node, or a name with
	 * no such class, gives null, because any exception is swallowed.
	 */
	public Object getNodeByXPath(String nodeXPath){
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      Node node = domNode.selectSingleNode(localPath);
      if (node==null) return null;
      String name = node.getName();
      if (name==null) return null;
      IDom4jNodeObject object = null;
	  try{
	    object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance(); 
	    object.setDomNode(node);
	    return object;
      }catch(Exception ex){
        return null;
      }
      
 	};
    /**
     * Wraps every match in document order, but one match that is nameless or has no matching class
     * makes the whole call return null rather than a partial list.
     */
    public List getNodesByXPath(String nodeXPath){
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      List nodeList = domNode.selectNodes(localPath);
      if (nodeList==null) return null;
      List resultList = new ArrayList();
      for(int i=0;i<nodeList.size();i++){
       Node node = (Node)nodeList.get(i);
       IDom4jNodeObject object = null;
       try{
          String name = node.getName();
          if (name==null) return null;
          object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance(); 
          object.setDomNode(node);
          resultList.add(object);
        }catch(Exception ex){
      	 return null;
        }
      }
      return resultList;
 	};
 	public String getValueByXPath(String nodeXPath){
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      Node node = domNode.selectSingleNode(localPath);
      if (node==null) return null;
 	  String value = node.getText();
 	  return value;
    }
    /**
     * Collects the text of each match in document order and gives an empty list when nothing
     * matches.
     */
    public List getValuesByXPath(String nodeXPath){
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      List nodeList = domNode.selectNodes(localPath);
      if (nodeList==null) return null;
      List resultList = new ArrayList();
      for(int i=0;i<nodeList.size();i++){
       Node node = (Node)nodeList.get(i);
       String value = null;
       try{
          value = node.getText();
          resultList.add(value);
       }catch(Exception ex){
      	 return null;
       }
      }
      return resultList;
 	};
    /**
     * An absolute path from the document root, which includes positional predicates where siblings
     * share a name.
     */
    public String getXPath(){
      return domNode.getUniquePath();
    };
    /**
     * The name is trimmed before the comparison. The four listed elements get all of their content
     * replaced by one CDATA section, and any other match gets setText. A missing or nameless match
     * throws NodeNotFoundException instead of returning.
     */
    public void setValueByXPath(String nodeXPath,String value)throws XMLException{
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      Node node = domNode.selectSingleNode(localPath);
      if (node==null) throw new NodeNotFoundException();
      String name = node.getName();
      if (name==null) throw new NodeNotFoundException();
      name = name.trim();
      if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
    	List contents = new ArrayList();
    	CDATA contentNode = DocumentHelper.createCDATA(value==null?null:String.valueOf(value));     
    	contents.add(contentNode);
    	((Element)node).setContent(contents);
      }else node.setText(value);
    }
    /**
     * "." selects domNode itself, so the result includes this element's own tag and attributes.
     */
    public String asXML(){
       String xPath = ".";
       String localPath = XPathBuilder.buildLocalPath(xPath);
       Node node = domNode.selectSingleNode(localPath);
       if (node==null) return null;
       return node.asXML();
    };
    public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
    };
    
    /**
     * Returns this, so calls can be chained, and does nothing when the node is missing.
     */
    public BitRate setText(String value){
       String xPath = ".";
       String localPath = XPathBuilder.buildLocalPath(xPath);
       Node node = domNode.selectSingleNode(localPath);
	   if (node!=null) node.setText(value==null?null:String.valueOf(value));
       return (BitRate)this;
    };
    /**
     * Looks only at the element's direct content, so a CDATA section inside a child element does
     * not count.
     */
    public boolean hasCDATA() throws XMLException{
		Element element = ((Element)domNode);
		List contents = element.content();
		for(int i=0;i<contents.size();i++){
		  Node child = (Node)contents.get(i);
		  if(child.getNodeType()==Node.CDATA_SECTION_NODE){
			return true;
		  }
		}
		return false;
    };
    /**
     * Serializes the element with its tag and then passes the result through
     * StringUtil.removeOutsideTag, whereas getXMLText uses StringUtil.filterAllTag.
     */
    public String getXML(){
    	String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		return StringUtil.removeOutsideTag(node.asXML());
    };
    public String getXMLText(){
    	String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		return StringUtil.filterAllTag(node.asXML());
    };
    /**
     * Discards every existing child, child elements included, and leaves a single CDATA section.
     */
    public BitRate setContentCDATA(String content){
    	List contents = new ArrayList();
    	CDATA contentNode = DocumentHelper.createCDATA(content == null?null:String.valueOf(content));     
    	contents.add(contentNode);
    	((Element)domNode).setContent(contents);
    	return (BitRate)this;
	};
	/**
	 * The input is wrapped in a <fragment> root so that several top-level siblings or bare text
	 * still parse as one document. For example, "<a/>x<b/>" gives three content nodes. A null or
	 * unparseable input throws XMLException, and the parser's own exception is not kept as the
	 * cause.
	 */
	public BitRate setContentXML(String domXML)throws XMLException{
    	List contents = new ArrayList();
    	if(domXML == null){
    	  throw new XMLException("\u8f93\u5165\u7684\u5b57\u7b26\u4e32\u4e0d\u662f\u5408\u6cd5\u7684XML\u7247\u6bb5");
    	}
    	Document doc = null;
    	try{
    	  String frag = "<fragment>"+domXML+"</fragment>";
    	  doc = DocumentHelper.parseText(frag);
    	}catch(Exception ex){
    	   throw new XMLException("\u8f93\u5165\u7684\u5b57\u7b26\u4e32\u4e0d\u662f\u5408\u6cd5\u7684XML\u7247\u6bb5");
    	}
    	Node contentNode = doc.getRootElement();
    	// All children are kept. Text, comments and CDATA between them are kept too, and
    	// the old content is replaced entirely.
    	List elements = ((Element)contentNode).content();
    	for(int i=0;i<elements.size();i++)
		 contents.add(elements.get(i)); 
    	((Element)domNode).setContent(contents);
		return (BitRate)this;
	};
		
	/**
	 * Returns null when the attribute is absent.
	 */
	public String getIdAttr(){
       	String xPath = "@id";
       	String localPath = XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
       	if (node==null) return null;
       	String value = node.getText();
  	    return value;
    };
    
    /**
     * dom4j's addAttribute with a null value removes the attribute, so setIdAttr(null) deletes id
     * instead of storing an empty one.
     */
    public BitRate setIdAttr(String id){
    	((Element)domNode).addAttribute("id", id == null?null:String.valueOf(id));
       	return (BitRate)this;
	};
		
	public String getEidAttr(){
       	String xPath = "@eid";
       	String localPath = XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
       	if (node==null) return null;
       	String value = node.getText();
  	    return value;
    };
    
    public BitRate setEidAttr(String eid){
    	((Element)domNode).addAttribute("eid", eid == null?null:String.valueOf(eid));
       	return (BitRate)this;
	};
		
    /**
     * Uses the same lazy binding as getNonNegativeIntegerMetaType, so validation runs against this
     * element's node.
     */
    public boolean validateType(){
      	 if (nonNegativeIntegerMetaType.getDomNode()==null) nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
         return nonNegativeIntegerMetaType.validateType();
	} ;
}
