/*
 * Wraps one dom4j element and exposes four attributes (id, eid, href and isEssential), plus
 * MetaInfo and DataContent children, as typed wrappers. All methods go through domNode, which
 * setDomNode must set first. Attribute values are read and written as plain strings; the generic
 * XPath methods build their wrappers by class name, the same way the other wrapper classes do.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.GraphCIType;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.impl.DataContentImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class GraphCITypeImpl extends ContentItemTypeImpl implements GraphCIType, IDom4jNodeObject {

	/**
	 * Shared by every accessor below; a null value here makes each lookup throw
	 * NullPointerException.
	 */
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}
	  public  String getIdAttr(){
	    String xPath = "@id";
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = domNode.selectSingleNode(xPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	  }

	  public  GraphCIType setIdAttr(String _id){
	    ((Element)domNode).addAttribute("id", _id==null?null:String.valueOf(_id));
	    return this;
	  }
	  public  String getEidAttr(){
	    String xPath = "@eid";
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = domNode.selectSingleNode(xPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	  }

	  public  GraphCIType setEidAttr(String _eid){
	    ((Element)domNode).addAttribute("eid", _eid==null?null:String.valueOf(_eid));
	    return this;
	  }
	  public  String getHrefAttr(){
	    String xPath = "@href";
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = domNode.selectSingleNode(xPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	  }

	  public  GraphCIType setHrefAttr(String _href){
	    ((Element)domNode).addAttribute("href", _href==null?null:String.valueOf(_href));
	    return this;
	  }
	  /**
	   * Returns the raw attribute text with no boolean conversion, so callers interpret the value
	   * themselves.
	   */
	  public  String getIsEssentialAttr(){
	    String xPath = "@isEssential";
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = domNode.selectSingleNode(xPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	  }

	  /**
	   * A null argument removes the attribute through dom4j's addAttribute; any other value
	   * replaces the current one.
	   */
	  public  GraphCIType setIsEssentialAttr(String _isEssential){
	    ((Element)domNode).addAttribute("isEssential", _isEssential==null?null:String.valueOf(_isEssential));
	    return this;
	  }

	  /**
	   * The selected node's name plus "Impl" picks the class in org.fenlabex.elements.impl, and
	   * any failure to load, instantiate or cast that class gives null.
	   */
	  public Object getNodeByXPath (String nodeXPath) {
	   String xPath = "${nodeXPath}";
	   xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
	   xPath = XPathBuilder.buildLocalPath(xPath);
	   Node node = domNode.selectSingleNode(xPath);
	   if (node == null) 
	      return null;
	   String nodeName = node.getName();
	   if (nodeName == null) {
	      return null;
	   }
	   IDom4jNodeObject newObj = null;
	   try {
	       newObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
	      newObj.setDomNode(node);
	   } catch (Exception e) {
	      return null;
	   } 
	   
	   return newObj;
	 }

	 /**
	  * All or nothing: one node that cannot be wrapped makes the result null rather than a partial
	  * list.
	  */
	 public List getNodesByXPath(String nodeXPath) {
	   String xPath = "${nodeXPath}";
	   xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
	   xPath = XPathBuilder.buildLocalPath(xPath);
	   List nodes = domNode.selectNodes(xPath);
	   if (nodes == null) 
	      return null;
	   List resultList = new ArrayList();
	   for(int i=0; i<nodes.size(); i++) {
	      Node node = (Node)nodes.get(i);
	      IDom4jNodeObject newObj = null;
	      try {
	         String nodeName = node.getName();
	         if (nodeName == null) { 
	            return null;
	         }
	         newObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
	         newObj.setDomNode(node);
	         resultList.add(newObj);
	      } catch (Exception e) {
	         return null;
	         }
	      }
	   return resultList;
	  }

	  public String getValueByXPath (String nodeXPath) {
	   String xPath = "${nodeXPath}";
	   xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
	   xPath = XPathBuilder.buildLocalPath(xPath);
	   Node node = domNode.selectSingleNode(xPath);
	   if (node == null) 
	      return null;
	   String nodeValue = node.getText();
	      return nodeValue;
	   }

	   /**
	    * Serialises the wrapped element itself, because "." selects domNode.
	    */
	   public String asXML() {
	   String xPath = ".";
	   xPath = XPathBuilder.buildLocalPath(xPath);
	   Node node = domNode.selectSingleNode(xPath);
	   if (node == null) 
	      return null;
	   String nodeXml = node.asXML();
	   return nodeXml;
	  }
	  /**
	   * Matches by qualified name and wraps only the first MetaInfo child.
	   */
	  public MetaInfo getMetaInfo(){
		   String xPath = "*[name()='MetaInfo']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new MetaInfoImpl();
		   obj.setDomNode(node);
		   return (MetaInfo)obj;
		  }

		  /**
		   * Detaches only the first MetaInfo child; it is a no-op when none exists.
		   */
		  public void removeMetaInfo() throws XMLException{
		   String xPath = "*[name()='MetaInfo']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  /**
		   * Appends unconditionally: a second call creates a second MetaInfo, while getMetaInfo
		   * keeps returning the first.
		   */
		  public MetaInfo addMetaInfo(){
		   Element node = ((Element)domNode).addElement("MetaInfo");
		   IDom4jNodeObject obj = new MetaInfoImpl();
		   obj.setDomNode(node);
		   return (MetaInfo) obj;
		  }
			  public DataContent getDataContent(){
		   String xPath = "*[name()='DataContent']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new DataContentImpl();
		   obj.setDomNode(node);
		   return (DataContent)obj;
		  }

		  /**
		   * Appends a new DataContent child on each call; getDataContent returns the earliest of
		   * them.
		   */
		  public DataContent addDataContent(){
		   Element node = ((Element)domNode).addElement("DataContent");
		   IDom4jNodeObject obj = new DataContentImpl();
		   obj.setDomNode(node);
		   return (DataContent) obj;
		  }

}
