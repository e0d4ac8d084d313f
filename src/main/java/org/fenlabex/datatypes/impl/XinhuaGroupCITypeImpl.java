/*
 * Reads and edits one dom4j element holding a group content item: four string attributes, plus
 * MetaInfo, GroupCI, ContentItemRef and Presentation children, each handed back in a wrapper bound
 * to the child node. Every read and write goes straight to the shared domNode field, so changes
 * made through any returned wrapper land in the same document tree. setDomNode must be called
 * before any other method. The generic XPath lookups choose a wrapper class by reflection from the
 * found node's name, while the typed child accessors construct their wrapper directly. Add methods
 * append a new child on each call, and get methods return the first match.
 */
package org.fenlabex.datatypes.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.XinhuaGroupCIType;
import org.fenlabex.elements.ContentItemRef;
import org.fenlabex.elements.GroupCI;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Presentation;
import org.fenlabex.elements.impl.ContentItemRefImpl;
import org.fenlabex.elements.impl.GroupCIImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.fenlabex.elements.impl.PresentationImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class XinhuaGroupCITypeImpl extends GroupCITypeImpl implements XinhuaGroupCIType,IDom4jNodeObject {
  /**
   * The node that every method reads and edits; it stays null until setDomNode, and the attribute
   * setters and add methods cast it to Element, so it must be an element node.
   */
  private Node domNode ;
  public Node getDomNode(){
    return domNode ;
  }
  public void setDomNode(Node domNode){
    this.domNode = domNode ;
  }
  /**
  * 得到属性id
  * @return java.lang.String 属性id
  */
  public String getIdAttr() {
    String xPath = "@id" ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // The relative XPath "@id" selects the attribute on this node itself; a missing attribute
    // gives null rather than an empty string.
    Node node = domNode.selectSingleNode(xPath) ;
    if (node == null) return null ;
    String value = node.getText() ;
    return value ;
  }

  /**
  * 设置属性id
  * @param _id 属性id
  * @return XinhuaGroupCIType
  */
  public XinhuaGroupCIType setIdAttr(String _id){
    ((Element)domNode).addAttribute("id",_id == null ? null : String.valueOf(_id));
    // Returning this lets setter calls chain; for a null value dom4j's addAttribute removes the
    // attribute instead of writing an empty one.
    return this ;
  }

  /**
  * 得到属性eid
  * @return java.lang.String 属性eid
  */
  public String getEidAttr() {
    String xPath = "@eid" ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath) ;
    if (node == null) return null ;
    String value = node.getText() ;
    return value ;
  }

  /**
  * 设置属性eid
  * @param _eid 属性eid
  * @return XinhuaGroupCIType
  */
  public XinhuaGroupCIType setEidAttr(String _eid){
    ((Element)domNode).addAttribute("eid",_eid == null ? null : String.valueOf(_eid));
    return this ;
  }

  /**
  * 得到属性href
  * @return java.lang.String 属性href
  */
  public String getHrefAttr() {
    String xPath = "@href" ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath) ;
    if (node == null) return null ;
    String value = node.getText() ;
    return value ;
  }

  /**
  * 设置属性href
  * @param _href 属性href
  * @return XinhuaGroupCIType
  */
  public XinhuaGroupCIType setHrefAttr(String _href){
    ((Element)domNode).addAttribute("href",_href == null ? null : String.valueOf(_href));
    return this ;
  }

  /**
  * 得到属性isEssential
  * @return java.lang.String 属性isEssential
  */
  public String getIsEssentialAttr() {
    String xPath = "@isEssential" ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath) ;
    if (node == null) return null ;
    // The value comes back as raw attribute text with no boolean conversion, so callers compare
    // the string themselves.
    String value = node.getText() ;
    return value ;
  }

  /**
  * 设置属性isEssential
  * @param _isEssential 属性isEssential
  * @return XinhuaGroupCIType
  */
  public XinhuaGroupCIType setIsEssentialAttr(String _isEssential){
    ((Element)domNode).addAttribute("isEssential",_isEssential == null ? null : String.valueOf(_isEssential));
    return this ;
  }
  /**
  * 通过xpath得到一个节点
  * @param nodeXPath xpath
  * @return Object 节点，为IDom4jNodeObject的实例，可强制转换。
  */
  public Object getNodeByXPath(String nodeXPath){
    String xPath = "${nodeXPath}" ;
    // Substituting into the single-placeholder template leaves the path equal to the argument;
    // String.valueOf turns a null argument into the text "null".
    xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath)) ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // Unlike the attribute and typed child getters, this query uses the result of buildLocalPath
    // rather than the raw path.
    Node node = domNode.selectSingleNode(localPath) ;
    if (node == null) return null ;
    // A node with no name makes the method return null, as does any failure to load or create the
    // wrapper class below.
    String name = node.getName() ;

    if (name == null) return null ;

    IDom4jNodeObject domImpl = null ;
    try {
      // The wrapper class comes from the node name: an element named X maps to
      // org.fenlabex.elements.impl.XImpl. That class must exist, have a public no-arg constructor and
      // implement IDom4jNodeObject. Otherwise the caller gets null.
      domImpl = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
      domImpl.setDomNode(node) ;
    }catch(Exception ex){
      return null ;
    }

    return domImpl ;
  }
  /**
  * 通过xpath得到一组节点
  * @param nodeXPath xpath
  * @return List 包含实例Ixxx的列表
  */
  public java.util.List getNodesByXPath(String nodeXPath){
    String xPath = "${nodeXPath}" ;
    xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath)) ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // dom4j returns matches in document order, and the result list keeps that order with one
    // wrapper per node.
    java.util.List nodeList = domNode.selectNodes(localPath) ;
    if (nodeList == null) return null ;
    java.util.List resultList = new java.util.ArrayList() ;
    for (int i = 0 ; i < nodeList.size() ; i ++){
      Node node = (Node) nodeList.get(i) ;
      IDom4jNodeObject domi = null ;
      try {
        String name = node.getName() ;
        // A nameless node, or one without a matching wrapper class, makes the whole call return
        // null and drops wrappers already built; no matches gives an empty list.
        if (name == null) return null ;
        domi = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
        domi.setDomNode(node) ;
        resultList.add(domi) ;
      }catch(Exception ex){
        return null ;
      }
    }
    return resultList ;
  }
  /**
  * xpath得到一个值
  * @param nodeXPath xpath
  * @return String 值
  */
  public String getValueByXPath(String nodeXPath){
    String xPath = "${nodeXPath}" ;
    xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath)) ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath) ;
    if (node == null) return null ;
    // For an element, dom4j's getText gives the element's own text content, not the text of nested
    // child elements.
    String value = node.getText() ;
    return value ;
  }
  /**
  * 返回此节点XML
  * @return String 返回此节点XML
  */
  public String asXML(){
    String xPath = "." ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // "." selects the context node, so this serialises this node together with its attributes and
    // children.
    Node node = domNode.selectSingleNode(localPath) ;
    if (node == null) return null ;
    return node.asXML() ;
  }

  /**
  * 得到唯一子元素 MetaInfo
  * @return MetaInfo MetaInfo节点
  */
  public MetaInfo getMetaInfo(){
    String xPath = "*[name()='MetaInfo']" ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // name() compares qualified names, so only an unprefixed MetaInfo child matches, and
    // selectSingleNode returns the first one when several exist.
    Node node = domNode.selectSingleNode(xPath) ;
    if (node == null) return null ;
    IDom4jNodeObject domImpl = new MetaInfoImpl();
    domImpl.setDomNode(node) ;
    return (MetaInfo)domImpl ;

  }

  /**
  * 删除唯一子元素 MetaInfo
  */
  public void removeMetaInfo() throws org.fenlabex.XMLException{
    String xPath = "*[name()='MetaInfo']" ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // Only the first matching child is detached; when none exists the method returns quietly, so a
    // second call does nothing.
    Node node = domNode.selectSingleNode(xPath) ;
    if (node == null) return ;

    node.detach();

  }

  /**
  * 新增唯一子元素 MetaInfo
  * @return MetaInfo MetaInfo节点
  */
  public MetaInfo addMetaInfo(){
    // addElement appends a new child even when one already exists, so calling this twice leaves
    // two MetaInfo children while getMetaInfo still returns the first.
    Element node = ((Element)domNode).addElement("MetaInfo");

    IDom4jNodeObject domImpl = new MetaInfoImpl();
    domImpl.setDomNode(node) ;
    return (MetaInfo)domImpl ;
  }

  /**
  * 得到唯一子元素 GroupCI
  * @return GroupCI GroupCI节点
  */
  public GroupCI getGroupCI(){
    String xPath = "*[name()='GroupCI']" ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath) ;
    if (node == null) return null ;
    // The wrapper is GroupCIImpl whatever xsi:type attribute the child carries.
    IDom4jNodeObject domImpl = new GroupCIImpl();
    domImpl.setDomNode(node) ;
    return (GroupCI)domImpl ;

  }

  /**
  * 新增唯一子元素 GroupCI
  * @return GroupCI GroupCI节点
  */
  public GroupCI addGroupCIOfGroupCIType(){
    Element node = ((Element)domNode).addElement("GroupCI");
    // Marks the new child with xsi:type GroupCIType; addGroupCI writes no such attribute and
    // addGroupCIOfXinhuaGroupCIType writes XinhuaGroupCIType, yet all three wrap the child in
    // GroupCIImpl.
    node.addAttribute("xsi:type","GroupCIType") ;

    IDom4jNodeObject domImpl = new GroupCIImpl();
    domImpl.setDomNode(node) ;
    return (GroupCI)domImpl ;
  }

  /**
  * 新增唯一子元素 GroupCI
  * @return GroupCI GroupCI节点
  */
  public GroupCI addGroupCI(){
    Element node = ((Element)domNode).addElement("GroupCI");

    IDom4jNodeObject domImpl = new GroupCIImpl();
    domImpl.setDomNode(node) ;
    return (GroupCI)domImpl ;
  }

  /**
  * 新增唯一子元素 GroupCI
  * @return GroupCI GroupCI节点
  */
  public GroupCI addGroupCIOfXinhuaGroupCIType(){
    Element node = ((Element)domNode).addElement("GroupCI");
    node.addAttribute("xsi:type","XinhuaGroupCIType") ;

    IDom4jNodeObject domImpl = new GroupCIImpl();
    domImpl.setDomNode(node) ;
    return (GroupCI)domImpl ;
  }

  /**
  * 得到唯一子元素 ContentItemRef
  * @return ContentItemRef ContentItemRef节点
  */
  public ContentItemRef getContentItemRef(){
    String xPath = "*[name()='ContentItemRef']" ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath) ;
    if (node == null) return null ;
    // The wrapper shares the child node, so edits made through it change this tree directly.
    IDom4jNodeObject domImpl = new ContentItemRefImpl();
    domImpl.setDomNode(node) ;
    return (ContentItemRef)domImpl ;

  }

  /**
  * 新增唯一子元素 ContentItemRef
  * @return ContentItemRef ContentItemRef节点
  */
  public ContentItemRef addContentItemRef(){
    Element node = ((Element)domNode).addElement("ContentItemRef");

    IDom4jNodeObject domImpl = new ContentItemRefImpl();
    domImpl.setDomNode(node) ;
    return (ContentItemRef)domImpl ;
  }

  /**
  * 得到唯一子元素 Presentation
  * @return Presentation Presentation节点
  */
  public Presentation getPresentation(){
    String xPath = "*[name()='Presentation']" ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath) ;
    if (node == null) return null ;
    IDom4jNodeObject domImpl = new PresentationImpl();
    domImpl.setDomNode(node) ;
    return (Presentation)domImpl ;

  }

  /**
  * 删除唯一子元素 Presentation
  */
  public void removePresentation() throws org.fenlabex.XMLException{
    String xPath = "*[name()='Presentation']" ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath) ;
    if (node == null) return ;

    // detach unlinks the node from this element; the detached node keeps its own attributes and
    // children.
    node.detach();

  }

  /**
  * 新增唯一子元素 Presentation
  * @return Presentation Presentation节点
  */
  public Presentation addPresentation(){
    // The new child goes after all existing children, including any earlier Presentation elements.
    Element node = ((Element)domNode).addElement("Presentation");

    IDom4jNodeObject domImpl = new PresentationImpl();
    domImpl.setDomNode(node) ;
    return (Presentation)domImpl ;
  }

}
