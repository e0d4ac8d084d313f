/*
 * Wraps one dom4j element of a rights meta group and reads and edits it in place. The attribute
 * accessors and the child get, remove and add methods all query or modify the node held in
 * domNode, so setDomNode must be called before any other method or they throw
 * NullPointerException. Child elements are matched by exact qualified name and returned wrapped in
 * the matching elements.impl class, which holds the same live node, so edits through a wrapper
 * change this document. The generic XPath methods instead derive the wrapper class from the name
 * of whatever node the path selects.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.RightsMetaGroupType;
import org.fenlabex.elements.AuthorizedUsageInfo;
import org.fenlabex.elements.CopyrightDeclaration;
import org.fenlabex.elements.CopyrightHolder;
import org.fenlabex.elements.CopyrightLevel;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.impl.AuthorizedUsageInfoImpl;
import org.fenlabex.elements.impl.CopyrightDeclarationImpl;
import org.fenlabex.elements.impl.CopyrightHolderImpl;
import org.fenlabex.elements.impl.CopyrightLevelImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class RightsMetaGroupTypeImpl extends BaseMetaGroupTypeImpl implements RightsMetaGroupType,IDom4jNodeObject{

	
  //关联内容对象
  private Node domNode;

	public Node getDomNode(){
	  return domNode;
	}
	/**
	 * Stores the node only in this class's field; unlike SignatureItemTypeImpl.setDomNode, it does
	 * not also pass the node to super.setDomNode.
	 */
	public void setDomNode(Node domNode){
	  this.domNode= domNode;
	}
	
	/**
	 * 获取当前元素的id属性值。
	 * @return 如果属性不存在，则返回null。
	 */

	public String getIdAttr(){
	  String xPath = "@id";
	  XPathBuilder.buildLocalPath(xPath);
	  // The path is evaluated relative to domNode, so '@id' reaches only this element's own
	  // attribute. An absent attribute yields null, while id="" yields an empty string.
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

	public RightsMetaGroupType setIdAttr(String _id){
	  ((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));

	  // Returning this lets calls chain, as in setIdAttr("a").setEidAttr("b"). A null argument
	  // reaches dom4j's addAttribute as null, which removes the attribute instead of writing an
	  // empty value. The cast throws ClassCastException if domNode is not an Element.
	  return this;
	}
	/**
	 * 获取当前元素的eid属性值。
	 * @return 如果属性不存在，则返回null。
	 */

	public String getEidAttr(){
	  String xPath = "@eid";
	  XPathBuilder.buildLocalPath(xPath);
	  // Same lookup as getIdAttr, but for the eid attribute: null when absent, the literal text
	  // when present.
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

	public RightsMetaGroupType setEidAttr(String _eid){
	  ((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));

	  // The setter above follows the same rules as setIdAttr: null removes eid, and the method
	  // returns this for chaining.
	  return this;
	}
	
	/**
	  * 基于给定的节点XPath路径获取相应的节点,包装成IDom4jNodeObject,如果
	  * 没有这个节点或包装失败，返回null。
	  * @param nodeXPath 节点的xpath路径
	  */
	public Object getNodeByXPath(String nodeXPath){
		// The template is replaced whole, so the path equals the argument verbatim. A null
		// argument becomes the path 'null' through String.valueOf, which selects child elements
		// named null.
		String xPath = "${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));	
		// The path that selectSingleNode evaluates is the one returned by buildLocalPath.
		xPath= XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is used; any further matches are ignored.
		Node node = domNode.selectSingleNode(xPath);	 
	  
	  if(node==null) return null;
	  String name = node.getName();
	  if(name==null) return null;
	  IDom4jNodeObject object = null;
	  try{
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
		// Each matching node is wrapped in document order. Zero matches give an empty list, not
		// null.
		List nodeList = domNode.selectNodes(xPath);
		if(nodeList==null) return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject object = null;
	    try{
		  String name = node.getName();
		  // A nameless node, or a failed wrap in the catch below, aborts the whole call with null
		  // instead of being skipped. Callers therefore get either a complete list or null.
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
		  // getText returns an element's own text without descending into child elements, and an
		  // attribute's value. An existing but empty node gives "" rather than the null returned
		  // for no match.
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
		  // '.' selects domNode itself, so the result is this element's markup, including its
		  // attributes and children.
		  Node node = domNode.selectSingleNode(xPath);
		  if(node==null) return null;  
		  return node.asXML();	
	}

	/**
	  * 取得MetaItemNotes元素，如果不存在，返回null。
	  */
	public MetaItemNotes getMetaItemNotes(){
		// name() compares the full qualified name, so a prefixed child such as p:MetaItemNotes
		// does not match. Only the first matching child is returned.
		String xPath ="*[name()='MetaItemNotes']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
  	
  	if(node==null) return null;
		  IDom4jNodeObject object = new MetaItemNotesImpl();
	  	object.setDomNode(node);
		  return (MetaItemNotes)object;	
	}
	/**
	  * 删除MetaItemNotes元素。
	  */
	public void removeMetaItemNotes() throws XMLException{
		String xPath ="*[name()='MetaItemNotes']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
  	// Detaches only the first matching child; any later duplicates stay. Nothing happens if no
  	// child matches.
  	if(node!=null) node.detach();
	}
	/**
	  * 添加MetaItemNotes元素。
	  */
	public MetaItemNotes addMetaItemNotes(){
		// Always appends a new child at the end, even when one already exists. getMetaItemNotes
		// keeps returning the earliest one.
		Element child = ((Element)domNode).addElement("MetaItemNotes");
		IDom4jNodeObject object = new MetaItemNotesImpl();
	  	object.setDomNode(child);
		  return (MetaItemNotes)object;	
	}
	
	
	
	 
	/**
	 * 取得<code>CopyrightHolder</code>元素。
	 *
	 * @return  <code>CopyrightHolder</code>元素。如果不存在则返回null。
	 */
	public CopyrightHolder getCopyrightHolder()
	{
	  	String xPath ="*[name()='CopyrightHolder']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
  	if(node==null) return null;

		// Each call builds a fresh wrapper, so two calls return distinct objects over the same
		// node.
		IDom4jNodeObject object = new CopyrightHolderImpl();
  	object.setDomNode(node);
		return (CopyrightHolder)object;
	}

	/**
	 * 删除<code>CopyrightHolder</code>元素。
	 */
	public void removeCopyrightHolder() throws XMLException
	{
		String xPath ="*[name()='CopyrightHolder']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
	if(node!=null) node.detach();
	}

	/**
	 * 添加<code>CopyrightHolder</code>元素。
	 *
	 * @return  <code>CopyrightHolder</code>元素。
	 */
	public CopyrightHolder addCopyrightHolder()
	{
	  Element child = ((Element)domNode).addElement("CopyrightHolder");
		IDom4jNodeObject object = new CopyrightHolderImpl();
	  	object.setDomNode(child);
		return (CopyrightHolder)object;	
	}



	/**
	 * 取得<code>CopyrightLevel</code>元素。
	 *
	 * @return  <code>CopyrightLevel</code>元素。如果不存在则返回null。
	 */
	public CopyrightLevel getCopyrightLevel()
	{
	  	String xPath ="*[name()='CopyrightLevel']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
  	if(node==null) return null;

		IDom4jNodeObject object = new CopyrightLevelImpl();
  	object.setDomNode(node);
		return (CopyrightLevel)object;
	}

	/**
	 * 删除<code>CopyrightLevel</code>元素。
	 */
	public void removeCopyrightLevel() throws XMLException
	{
		String xPath ="*[name()='CopyrightLevel']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
	if(node!=null) node.detach();
	}

	/**
	 * 添加<code>CopyrightLevel</code>元素。
	 *
	 * @return  <code>CopyrightLevel</code>元素。
	 */
	public CopyrightLevel addCopyrightLevel()
	{
	  Element child = ((Element)domNode).addElement("CopyrightLevel");
		IDom4jNodeObject object = new CopyrightLevelImpl();
	  	object.setDomNode(child);
		return (CopyrightLevel)object;	
	}



	/**
	 * 取得<code>CopyrightDeclaration</code>元素。
	 *
	 * @return  <code>CopyrightDeclaration</code>元素。如果不存在则返回null。
	 */
	public CopyrightDeclaration getCopyrightDeclaration()
	{
	  	String xPath ="*[name()='CopyrightDeclaration']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
  	if(node==null) return null;

		IDom4jNodeObject object = new CopyrightDeclarationImpl();
  	object.setDomNode(node);
		return (CopyrightDeclaration)object;
	}

	/**
	 * 删除<code>CopyrightDeclaration</code>元素。
	 */
	public void removeCopyrightDeclaration() throws XMLException
	{
		String xPath ="*[name()='CopyrightDeclaration']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
	if(node!=null) node.detach();
	}

	/**
	 * 添加<code>CopyrightDeclaration</code>元素。
	 *
	 * @return  <code>CopyrightDeclaration</code>元素。
	 */
	public CopyrightDeclaration addCopyrightDeclaration()
	{
	  Element child = ((Element)domNode).addElement("CopyrightDeclaration");
		IDom4jNodeObject object = new CopyrightDeclarationImpl();
	  	object.setDomNode(child);
		return (CopyrightDeclaration)object;	
	}



	/**
	 * 取得<code>AuthorizedUsageInfo</code>元素。
	 *
	 * @return  <code>AuthorizedUsageInfo</code>元素。如果不存在则返回null。
	 */
	public AuthorizedUsageInfo getAuthorizedUsageInfo()
	{
	  	// Exact-name match on the first AuthorizedUsageInfo child; null if there is none.
	  	String xPath ="*[name()='AuthorizedUsageInfo']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
  	if(node==null) return null;

		IDom4jNodeObject object = new AuthorizedUsageInfoImpl();
  	object.setDomNode(node);
		return (AuthorizedUsageInfo)object;
	}

	/**
	 * 删除<code>AuthorizedUsageInfo</code>元素。
	 */
	public void removeAuthorizedUsageInfo() throws XMLException
	{
		String xPath ="*[name()='AuthorizedUsageInfo']";
  	XPathBuilder.buildLocalPath(xPath);
  	Node node = domNode.selectSingleNode(xPath);
	// Detaches the first AuthorizedUsageInfo child, or does nothing if none exists.
	if(node!=null) node.detach();
	}

	/**
	 * 添加<code>AuthorizedUsageInfo</code>元素。
	 *
	 * @return  <code>AuthorizedUsageInfo</code>元素。
	 */
	public AuthorizedUsageInfo addAuthorizedUsageInfo()
	{
	  // Appends a new AuthorizedUsageInfo child whether or not one exists; the returned wrapper
	  // edits that new child.
	  Element child = ((Element)domNode).addElement("AuthorizedUsageInfo");
		IDom4jNodeObject object = new AuthorizedUsageInfoImpl();
	  	object.setDomNode(child);
		return (AuthorizedUsageInfo)object;	
	}

	}
