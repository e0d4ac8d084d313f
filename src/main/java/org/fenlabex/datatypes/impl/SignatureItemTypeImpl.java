/*
 * Wraps one dom4j element of a signature item. setDomNode hands the node both to this class and to
 * ManagementItemTypeImpl, after which the generic XPath methods, the MetaInfo and Contents
 * accessors and the id and eid attribute methods all read or edit that same live node. The several
 * Contents adders each append a new Contents child and differ only in the xsi:type attribute they
 * write. Each one returns a ContentsImpl wrapper. The adders never check for an existing child, so
 * repeated calls build duplicates.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ManagementItemType;
import org.fenlabex.datatypes.SignatureItemType;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.impl.ContentsImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class SignatureItemTypeImpl extends ManagementItemTypeImpl implements SignatureItemType,IDom4jNodeObject{

	
  //关联内容对象
  private Node domNode;

	public Node getDomNode(){
	  return domNode;
	}
	public void setDomNode(Node domNode){
	  this.domNode= domNode;
	  // Passing the node up keeps the superclass's copy in step, so inherited methods work on the
	  // same element. Calling the setter again rebinds both.
	  super.setDomNode(domNode);
	}
	
	
	
	/**
	  * 基于给定的节点XPath路径获取相应的节点,包装成IDom4jNodeObject,如果
	  * 没有这个节点或包装失败，返回null。
	  * @param nodeXPath 节点的xpath路径
	  */
	public Object getNodeByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));	
		xPath= XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is wrapped.
		Node node = domNode.selectSingleNode(xPath);	 
	  
	  if(node==null) return null;
	  String name = node.getName();
	  if(name==null) return null;
	  IDom4jNodeObject object = null;
	  try{
		  // The wrapper class name is org.fenlabex.elements.impl plus the node name plus "Impl", so
		  // MetaInfo maps to MetaInfoImpl. Any failure gives null.
		  object =  (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
          object.setDomNode(node);	  
	  }catch(Exception e){
		  return null;
	  }  
	  return object;	
	}
	
	/**
	  * 基于给定的节点XPath路径获取相应的节点,包装成IDom4jNodeObject列表，
	  * 包装失败返回null。
	  * @param nodeXPath 节点的xpath路径
	  */
	public List getNodesByXPath(String nodeXPath){
		
		String xPath ="${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));	
		xPath= XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		if(nodeList==null) return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject object = null;
	    try{
		  String name = node.getName();
		  // A nameless node, or any wrap failure caught below, discards the list built so far and
		  // returns null.
		  if(name==null) return null;	 
		  object =(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
          object.setDomNode(node);
		  resultList.add(object);
	    }catch(Exception e){
		  return null;
	    }  
		}
		return resultList;
	}
	/**
	  * 获取给定路径节点的文本值，节点不存在返回null。
	  * @param nodeXPath 节点的xpath路径
	  */
	public String getValueByXPath(String nodeXPath){

		  String xPath = "${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));	
		  xPath= XPathBuilder.buildLocalPath(xPath);
		  // getText gives an element's own text or an attribute's value. An empty node gives "",
		  // which differs from the null returned for no match.
		  Node node = domNode.selectSingleNode(xPath);
		  
		  if(node==null) return null;
		  String value = node.getText();
		  return value;
	}
	/**
	  * 获得当前元素的xml格式的原始字符串,失败返回null。
	  */
	public String asXML(){
		String xPath = ".";
		  xPath= XPathBuilder.buildLocalPath(xPath);
		  // '.' is domNode itself, so this serialises the whole signature item element.
		  Node node = domNode.selectSingleNode(xPath);
		  if(node==null) return null;  
		  return node.asXML();	
	}

	/**
	  * 取得MetaInfo元素，如果不存在，返回null。
	  */
	public MetaInfo getMetaInfo(){
		String xPath ="*[name()='MetaInfo']";
  	XPathBuilder.buildLocalPath(xPath);
  	// Matches by exact qualified name and returns only the first MetaInfo child.
  	Node node = domNode.selectSingleNode(xPath);
  	
  	if(node==null) return null;
		  IDom4jNodeObject object = new MetaInfoImpl();
	  	object.setDomNode(node);
		  return (MetaInfo)object;	
	}
	/**
	  * 添加MetaInfo元素。
	  */
	public MetaInfo addMetaInfo(){
		// Appends another MetaInfo even when one exists; getMetaInfo keeps returning the first.
		Element child = ((Element)domNode).addElement("MetaInfo");
		IDom4jNodeObject object = new MetaInfoImpl();
	  	object.setDomNode(child);
		  return (MetaInfo)object;	
	}
	
	
	
	/**
	  * 获取Contents元素对象.元素不存在，返回null.
	 */
	public Contents getContents(){
		// Matches a Contents child whatever its xsi:type and always wraps it as ContentsImpl.
		String xPath ="*[name()='Contents']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
  	
  	if(node==null) return null;
		  IDom4jNodeObject object = new ContentsImpl();
	  	object.setDomNode(node);
		  return (Contents)object;
	}
	
		public Contents addContentsOfContentsType(){
							Element child = ((Element)domNode).addElement("Contents");
							// The adder variants differ only in this xsi:type value: here
							// ContentsType, in the others EntityItemContentsType,
							// TopicListItemContentsType and so on.
							child.addAttribute("xsi:type","ContentsType");
							IDom4jNodeObject object = new ContentsImpl();
							object.setDomNode(child);
							return (Contents)object;
	}
		
	public Contents addContents(){
		// The plain variant writes no xsi:type attribute at all.
		Element child = ((Element)domNode).addElement("Contents");
		IDom4jNodeObject object = new ContentsImpl();
	  	object.setDomNode(child);
		  return (Contents)object;	
	}
	
		public Contents addContentsOfEntityItemContentsType(){
							Element child = ((Element)domNode).addElement("Contents");
							// Same as addContentsOfContentsType, but with EntityItemContentsType
							// as the type.
							child.addAttribute("xsi:type","EntityItemContentsType");
							IDom4jNodeObject object = new ContentsImpl();
							object.setDomNode(child);
							return (Contents)object;
	}
	
		public Contents addContentsOfTopicListItemContentsType(){
							Element child = ((Element)domNode).addElement("Contents");
							// Same pattern, with TopicListItemContentsType as the type.
							child.addAttribute("xsi:type","TopicListItemContentsType");
							IDom4jNodeObject object = new ContentsImpl();
							object.setDomNode(child);
							return (Contents)object;
	}
	
		public Contents addContentsOfSignatureContentsType(){
							Element child = ((Element)domNode).addElement("Contents");
							// Same pattern, with SignatureContentsType as the type. The wrapper is
							// still ContentsImpl, not SignatureContentsTypeImpl.
							child.addAttribute("xsi:type","SignatureContentsType");
							IDom4jNodeObject object = new ContentsImpl();
							object.setDomNode(child);
							return (Contents)object;
	}
	
		public Contents addContentsOfReferenceItemContentsType(){
							Element child = ((Element)domNode).addElement("Contents");
							// Same pattern, with ReferenceItemContentsType as the type.
							child.addAttribute("xsi:type","ReferenceItemContentsType");
							IDom4jNodeObject object = new ContentsImpl();
							object.setDomNode(child);
							return (Contents)object;
	}

 	/**
	 * 获取当前元素的id属性值。
	 * @return 如果属性不存在，则返回null。
	 */

	public String getIdAttr(){
	  String xPath = "@id";
	  XPathBuilder.buildLocalPath(xPath);
	  // Relative to domNode, so only this element's id attribute is read. Returns null when the
	  // attribute is absent.
	  Node node = domNode.selectSingleNode(xPath);
	  if(node==null) return null;
	  String value = node.getText();
	  return value;
	}

	/**
	 * 设置当前元素的id属性。
	 * @param _id 属性的值
	 * @return 当前对象
	 */

	public ManagementItemType setIdAttr(String _id){
	  ((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));

	  // The return type is ManagementItemType, so chained calls continue through that interface. A
	  // null argument removes the id attribute in dom4j.
	  return this;
	}
	/**
	 * 获取当前元素的eid属性值。
	 * @return 如果属性不存在，则返回null。
	 */

	public String getEidAttr(){
	  String xPath = "@eid";
	  XPathBuilder.buildLocalPath(xPath);
	  // Reads this element's eid attribute; returns null when it is absent.
	  Node node = domNode.selectSingleNode(xPath);
	  if(node==null) return null;
	  String value = node.getText();
	  return value;
	}

	/**
	 * 设置当前元素的eid属性。
	 * @param _eid 属性的值
	 * @return 当前对象
	 */

	public ManagementItemType setEidAttr(String _eid){
	  ((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));

	  // Returns this for chaining. A null argument removes eid rather than writing an empty value.
	  return this;
	}
	
	}
