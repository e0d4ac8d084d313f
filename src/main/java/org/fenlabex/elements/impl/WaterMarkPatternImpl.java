/*
 * Wraps one dom4j element and gives typed read and write access to it and to its Name, Description
 * and Facet children, its id, eid, scheme, topicRef and qNameRef attributes, its text and its
 * xsi:type. Every operation runs on the node stored by setDomNode, so that must be set before
 * anything else is called. Child accessors wrap the matching child elements in NameImpl,
 * DescriptionImpl or FacetImpl objects that point into the same tree, so edits made through them
 * change this element's document directly. The generic XPath methods instead pick the wrapper
 * class at run time from the selected element's name.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.WaterMarkPattern;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 *
 * 水印图案定义对象的实现
 *
 */
public class WaterMarkPatternImpl implements org.fenlabex.elements.WaterMarkPattern, IDom4jNodeObject
{

  /**
   * The element this object reads and edits. Nearly every method dereferences it and many cast it
   * to Element, so it must be a non-null Element before use.
   */
  private Node domNode;
  
  /** 获取此对象对应的节点
   *@return
   */
  public Node getDomNode()
  {
    return domNode;
  }

  /** 设置此对象对应的节点
   * @param _domNode
   */
  public void setDomNode(Node _domNode)
  {
    domNode = _domNode;
  }

/**
 * Alternate views of the same element, created at construction but not tied to any node until
 * first requested.
 */
TopicUseMetaTypeImpl topicUseMetaType = new org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl();
BaseTopicTypeImpl baseTopicType = new org.fenlabex.datatypes.impl.BaseTopicTypeImpl();
public TopicUseMetaType getTopicUseMetaType(){
    // The view is bound only once, on the first call, so setDomNode must be called before either
    // view getter; a later setDomNode does not rebind a view that was already handed out.
    if(topicUseMetaType.getDomNode()==null){
        topicUseMetaType.setDomNode(getDomNode());
    }
    return topicUseMetaType;
}
public BaseTopicType getBaseTopicType(){
    if(baseTopicType.getDomNode()==null){
        baseTopicType.setDomNode(getDomNode());
    }
    return baseTopicType;
}

//=========================================================================
//
//		Begin Of Object Node Operation
//
//=========================================================================

  /** 根据XPath返回对象
   * @param _xpath
   * @return
   */
  public Object getNodeByXPath(String _xpath)
  {
    // Substitutes the caller's XPath into a one-placeholder template, then localises it with
    // XPathBuilder before it is evaluated relative to domNode.
    String nodeXPath = "${nodeXPath}";
    nodeXPath = StringUtil.replace(nodeXPath, "${nodeXPath}", String.valueOf(_xpath));
    nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);

    // Only the first match in document order is used; no match gives null instead of an exception.
    Node node = domNode.selectSingleNode(nodeXPath);
    if (node == null)
    {
      return null;
    }
    String className = node.getName();
    if (className == null)
    {
      return null;
    }
    // The implementing class is found from the element name: an element named Name resolves to
    // org.fenlabex.elements.impl.NameImpl.
    IDom4jNodeObject domNodeObject = null;
    try
    {
      Class cls = Class.forName("org.fenlabex.elements.impl." + className + "Impl");
      domNodeObject = (IDom4jNodeObject)cls.newInstance();
      domNodeObject.setDomNode(node);
      return domNodeObject;
    }
    catch (Exception ex)
    {
      // Any failure, such as no class with that name or a class that is not an IDom4jNodeObject,
      // is reported only as a null result.
      return null;
    }
  }
  /** 根据XPath返回对象列表
   * @param _xpath
   * @return
   */
  public List getNodesByXPath(String _xpath)
  {
    String nodeXPath = "${nodeXPath}";
    nodeXPath = StringUtil.replace(nodeXPath, "${nodeXPath}", String.valueOf(_xpath));
    nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
    // Same template and localisation as getNodeByXPath, but every match is wrapped, in document
    // order.
    List nodeList = domNode.selectNodes(nodeXPath);
    if (nodeList == null)
    {
      return null;
    }
    List elementList = new ArrayList();
    for (int i=0; i<nodeList.size(); i++)
    {
      Node node = (Node)nodeList.get(i);
      IDom4jNodeObject domNodeObject = null;
      String className = null;
      try
      {
        className = node.getName();
        if (className == null)
        {
          // A single unnamed node makes the whole call return null, not a shorter list.
          return null;
        }
        Class cls = Class.forName("org.fenlabex.elements.impl." + className + "Impl");
        domNodeObject = (IDom4jNodeObject)cls.newInstance();
        domNodeObject.setDomNode(node);
        elementList.add(domNodeObject);
      }
      catch (Exception ex)
      {
        // One match whose class cannot be loaded or cast discards every wrapper built so far and
        // returns null.
        return null;
      }
    }
    return elementList;
  }
  /** 根据XPath返回对象的值
   * @param _xpath
   * @return
   */
  public String getValueByXPath(String _xpath)
  {
    String nodeXPath = "${nodeXPath}";
    nodeXPath = StringUtil.replace(nodeXPath, "${nodeXPath}", String.valueOf(_xpath));
    nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);

    // When the XPath selects an attribute, getText gives the attribute value; for an element it is
    // the element's own text.
    Node node = domNode.selectSingleNode(nodeXPath);
    if (node == null)
    {
      return null;
    }
    String result = node.getText();
    return result;
  }
  /** 根据XPath返回对象列表的值
   * @param _xpath
   * @return
   */
  public List getValuesByXPath(String _xpath)
  {
    String nodeXPath = "${nodeXPath}";
    nodeXPath = StringUtil.replace(nodeXPath, "${nodeXPath}", String.valueOf(_xpath));
    nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
    // Returns the text of every match in order; an empty selection gives an empty list.
    List nodeList = domNode.selectNodes(nodeXPath);
    if (nodeList == null)
    {
      return null;
    }
    List elementList = new ArrayList();
    for (int i=0; i<nodeList.size(); i++)
    {
      Node node = (Node)nodeList.get(i);
      try
      {
        String value = node.getText();
        elementList.add(value);
      }
      catch (Exception ex)
      {
        return null;
      }
    }
    return elementList;
  }
  /** 获取Node对应的XPath
   * @return
   */
  public String getXPath()
  {
    // dom4j builds an absolute path from the document root, adding position predicates where
    // siblings share a name, so the path can point at one exact node.
    return domNode.getUniquePath();
  }
  /** 设置Node对应的XPath的值
   * @param _xpath
   * @param _value
   */
  public void setValueByXPath(String _xpath, String _value) throws XMLException
  {
    String nodeXPath = "${nodeXPath}";
    nodeXPath = StringUtil.replace(nodeXPath, "${nodeXPath}", String.valueOf(_xpath));
    nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
    Node node = domNode.selectSingleNode(nodeXPath);
    if (node == null)
    {
      // Unlike the read methods, a missing target is reported as an exception, not ignored.
      throw new NodeNotFoundException();
    }
    String className = node.getName();
    if (className == null)
    {
      throw new NodeNotFoundException();
    }
    // Surrounding blanks in the element name are trimmed so the name match below works.
    className = className.trim();
    // 这些元素的内容以CDATA形式保存
    if( className.equals("Abstract") || className.equals("Comment") ||
        className.equals("DataContent") || className.equals("LogContent") ) {
     // setContent replaces every child of the target, including any child elements, with one CDATA
     // node that holds the value.
     List contentList = new ArrayList();
     CDATA cdataNode = DocumentHelper.createCDATA(_value == null ? null : String.valueOf(_value));
     contentList.add(cdataNode);
     ((Element)node).setContent(contentList);
    }else{
     // All other targets take the value as plain text.
     node.setText(_value);
    }
  }
  /** 获取此对象对应的XML文档
   * @return
   */
  public String asXML()
  {
    // "." selects domNode itself, so the output includes this element's own start and end tags and
    // all of its content.
    String xpath = ".";
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    return node.asXML();
  }
//=========================================================================
//
//		End Of Object Node Operation
//
//=========================================================================





//=========================================================================
//
//		Begin Of Property Operation
//
//=========================================================================
  /** 获取text
   * @return
   */
  public String getText()
  {
    String xpath = ".";
    xpath = XPathBuilder.buildLocalPath(xpath);
    // dom4j's Element.getText gives only this element's direct text and CDATA, not the text inside
    // child elements such as Name.
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    String result = node.getText();
    return result;
  }
  /** 设置text
   * @param _text
   * @return
   */
  public WaterMarkPattern setText(String _text)
  {
    String xpath = ".";
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node != null)
    {
      // Returns this so setters can be chained; if the node cannot be selected, nothing is
      // changed.
      node.setText(_text == null ? null : String.valueOf(_text));
    }
    return this;
  }
  /** 是否有CDATA
   * @return
   */
  public boolean hasCDATA() throws XMLException
  {
  	// Looks only at direct children and stops at the first CDATA section; CDATA nested in child
  	// elements is not counted.
  	Element element = (Element)(domNode);
    List contentList = element.content();
    for( int i=0; i<contentList.size(); i++ ) {
     Node node = (Node)(contentList.get(i));
     if( node.getNodeType() == Node.CDATA_SECTION_NODE ) {
      return true;
     }
    }
    return false;
  }
  /** 获取含有标签的XML
   * @return
   */
  public String getXML()
  {
    String xpath = ".";
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    String result = node.asXML();
    // Starts from the same full serialization as asXML, then passes it through
    // StringUtil.removeOutsideTag before returning it.
    return StringUtil.removeOutsideTag(result);
  }

  /** 获取含有标签的纯文本
   * @return
   */
  public String getXMLText()
  {
    String xpath = ".";
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    String result = node.asXML();
    // Same serialization as getXML, but passed through StringUtil.filterAllTag instead.
    return StringUtil.filterAllTag(result);
  }
  /** 设置CDATA内容
   * @param _domCDATA
   * @return
   */
  public WaterMarkPattern setContentCDATA(String _domCDATA)
  {
    // Replaces all existing content, including Name, Description and Facet children, with one
    // CDATA node.
    List contentList = new ArrayList();
    CDATA cdataNode = DocumentHelper.createCDATA(_domCDATA == null ? null : String.valueOf(_domCDATA));
    contentList.add(cdataNode);
    ((Element)domNode).setContent(contentList);
    return this;
  }

  /** 设置含有标签的XML
   *@param _domXML
   *@return
   */
  public WaterMarkPattern setContentXML(String _domXML) throws XMLException
  {
    List contentList = new ArrayList();
    if(_domXML == null) {
     throw new XMLException("输入的字符串不是合法的XML片段");
    }
    Document document = null;
    try {
      String xml = null;
      // Wrapping in a temporary root lets a fragment with several top-level nodes or bare text
      // parse as one document; for example "x<b/>y" becomes "<fragment>x<b/>y</fragment>".
      xml = "<fragment>"+_domXML+"</fragment>";
      document = DocumentHelper.parseText(xml);
    }
    catch (Exception ex) {
      // Null input and any parse failure both give the same XMLException, so the element's content
      // is left as it was.
      throw new XMLException("输入的字符串不是合法的XML片段");
    }
    Node node = document.getRootElement();
    // All child nodes are kept. Text or CDATA directly inside the fragment is kept, so
    // "x<b/>y" leaves "x", <b/>, "y".
    List subElemList = ( (Element) node).content();
    for (int i = 0; i < subElemList.size(); i++) {
      contentList.add(subElemList.get(i));
    }
    ( (Element) domNode).setContent(contentList);
    return this;
  }
  /** 获取id属性
   * @return
   */
  public String getIdAttr()
  {
    // Returns null when the attribute is absent and an empty string when it is present but empty.
    String xpath = "@id";
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    String result = node.getText();
    return result;
  }
  /** 设置id属性
   * @param _id
   * @return
   */
  public WaterMarkPattern setIdAttr(String _id)
  {
    ((Element)domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
    // The attribute is set or replaced on domNode; returns this so attribute setters can be
    // chained, e.g. setIdAttr("a").setSchemeAttr("s").
    return this;
  }
  /** 获取eid属性
   * @return
   */
  public String getEidAttr()
  {
    // Same pattern as getIdAttr: null when the attribute is absent.
    String xpath = "@eid";
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    String result = node.getText();
    return result;
  }
  /** 设置eid属性
   * @param _eid
   * @return
   */
  public WaterMarkPattern setEidAttr(String _eid)
  {
    ((Element)domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
    return this;
  }
  /** 获取scheme属性
   * @return
   */
  public String getSchemeAttr()
  {
    // Same pattern as getIdAttr: null when the attribute is absent.
    String xpath = "@scheme";
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    String result = node.getText();
    return result;
  }
  /** 设置scheme属性
   * @param _scheme
   * @return
   */
  public WaterMarkPattern setSchemeAttr(String _scheme)
  {
    ((Element)domNode).addAttribute("scheme", _scheme == null ? null : String.valueOf(_scheme));
    return this;
  }
  /** 获取topicRef属性
   * @return
   */
  public String getTopicRefAttr()
  {
    // Same pattern as getIdAttr: null when the attribute is absent.
    String xpath = "@topicRef";
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    String result = node.getText();
    return result;
  }
  /** 设置topicRef属性
   * @param _topicRef
   * @return
   */
  public WaterMarkPattern setTopicRefAttr(String _topicRef)
  {
    ((Element)domNode).addAttribute("topicRef", _topicRef == null ? null : String.valueOf(_topicRef));
    return this;
  }
  /** 获取qNameRef属性
   * @return
   */
  public String getQNameRefAttr()
  {
    // Same pattern as getIdAttr: null when the attribute is absent.
    String xpath = "@qNameRef";
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    String result = node.getText();
    return result;
  }
  /** 设置qNameRef属性
   * @param _qNameRef
   * @return
   */
  public WaterMarkPattern setQNameRefAttr(String _qNameRef)
  {
    ((Element)domNode).addAttribute("qNameRef", _qNameRef == null ? null : String.valueOf(_qNameRef));
    return this;
  }

//=========================================================================
//
//		End Of Property Operation
//
//=========================================================================





//=========================================================================
//
//		Begin Of Name Operation
//
//=========================================================================
  /** 删除第一个Name
   */
  public void removeName()
  {
    // name() compares the full prefixed name, so only children whose tag is exactly Name count;
    // only the first in document order is detached.
    String xpath = "*[name()='Name']";
    XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return;
    }
    node.detach();
  }
  /** 获取Name对象
   * @param _index
   * @return
   */
  public Name getName(int _index)
  {
    // _index is zero-based: with _index 2 the predicate becomes [2+1], the third Name child;
    // _index -1 becomes [0], which matches nothing, so the method returns null.
    String xpath = "*[name()='Name'][${index}+1]";
    xpath = StringUtil.replace(xpath,"${index}", String.valueOf(_index));
    XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    IDom4jNodeObject element = new NameImpl();
    element.setDomNode(node);
    return (Name)element;
  }
  /** 获取Name对象的值
   * @param _index
   * @return
   */
  public String getNameText(int _index)
  {
    // Selects by the step Name after localisation, not by the name() test used in getName, though
    // the zero-based index rule is the same.
    String xpath = "Name[${index}+1]";
    xpath = StringUtil.replace(xpath,"${index}", String.valueOf(_index));
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    String result = node.getText();
    return result;
  }
  /** 获取Name对象的值集合
   * @return
   */
  public List getNameTextList()
  {
    String xpath = "*[name()='Name']";
    XPathBuilder.buildLocalPath(xpath);
    // An element with no Name children gives an empty list, never null.
    List nodeList = domNode.selectNodes(xpath);
    List textList = new ArrayList();
    for (int i = 0; i < nodeList.size(); i++)
    {
      Node node = (Node)nodeList.get(i);
      String result = node.getText();
      textList.add(result);
    }
    return textList;
  }
  /** 获取Name对象集合
   * @return
   */
  public List getNameList()
  {
    String xpath = "*[name()='Name']";
    XPathBuilder.buildLocalPath(xpath);
    // Each wrapper points at the live child element, so changes made through it change this
    // element's tree.
    List nodeList = domNode.selectNodes(xpath);
    List elementList = new ArrayList();
    for (int i = 0; i < nodeList.size(); i++)
    {
      Node node = (Node)nodeList.get(i);
      IDom4jNodeObject element = new NameImpl();
      element.setDomNode(node);
      elementList.add(element);
    }
    return elementList;
  }
  /** 添加Name子元素
   * @return
   */
  public Name addName()
  {
    // addElement appends at the end, so with two existing Name children the new one is returned by
    // getName(2).
    Element element = ((Element)domNode).addElement("Name");
    IDom4jNodeObject nameObject = new NameImpl();
    nameObject.setDomNode(element);
    return (Name)nameObject;
  }
  /** 添加Name子元素(带xsi:type="NameComponentType")
   * @return
   */
  public Name addNameOfNameComponentType()
  {
    Element element = ((Element)domNode).addElement("Name");
    // The xsi:type value is written on the new child only; this element's own type as read by
    // getType is unchanged.
    element.addAttribute("xsi:type", "NameComponentType");
    IDom4jNodeObject nameObject = new NameImpl();
    nameObject.setDomNode(element);
    return (Name)nameObject;
  }
  /** 添加Name子元素(带xsi:type="LocalStringMetaType")
   * @return
   */
  public Name addNameOfLocalStringMetaType()
  {
    Element element = ((Element)domNode).addElement("Name");
    element.addAttribute("xsi:type", "LocalStringMetaType");
    IDom4jNodeObject nameObject = new NameImpl();
    nameObject.setDomNode(element);
    return (Name)nameObject;
  }
  /** 添加Name子元素(带值)
   * @return
   */
  public Name addNameWithText(String _text)
  {
    Element element = ((Element)domNode).addElement("Name");
    // The child is created and filled in one step, so it ends up with the given text as its
    // content.
    element.addText(_text == null ? null : String.valueOf(_text));
    IDom4jNodeObject nameObject = new NameImpl();
    nameObject.setDomNode(element);
    return (Name)nameObject;
  }
  /** 删除Name子元素
   * @param _index
   */
  public void removeName(int _index)
  {
    // Uses the same zero-based index as getName; an index with no matching child is silently
    // ignored.
    String xpath = "*[name()='Name'][${index}+1]";
    xpath = StringUtil.replace(xpath,"${index}", String.valueOf(_index));
    XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return;
    }
    node.detach();
  }
  /** 删除所有的Name子元素
   */
  public void removeAllName()
  {
    String xpath = "*[name()='Name']";
    XPathBuilder.buildLocalPath(xpath);
    // Each node in the list returned by selectNodes is detached in turn; none of the Name children
    // is left afterwards.
    List itemList = domNode.selectNodes(xpath);
    for (int i = 0; i < itemList.size(); i++)
    {
      Node item = (Node)itemList.get(i);
      item.detach();
    }
  }
//=========================================================================
//
//		End Of Name Operation
//
//=========================================================================





//=========================================================================
//
//		Begin Of Description Operation
//
//=========================================================================
  /** 删除第一个Description
   */
  public void removeDescription()
  {
    // Mirrors removeName: only the first Description child, matched by exact tag name, is
    // detached.
    String xpath = "*[name()='Description']";
    XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return;
    }
    node.detach();
  }
  /** 获取Description对象
   * @param _index
   * @return
   */
  public Description getDescription(int _index)
  {
    // Zero-based like getName: _index 0 becomes [0+1], the first Description child.
    String xpath = "*[name()='Description'][${index}+1]";
    xpath = StringUtil.replace(xpath,"${index}", String.valueOf(_index));
    XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    IDom4jNodeObject element = new DescriptionImpl();
    element.setDomNode(node);
    return (Description)element;
  }
  /** 获取Description对象的值
   * @param _index
   * @return
   */
  public String getDescriptionText(int _index)
  {
    // Uses the localised Description step rather than the name() test, with the same zero-based
    // index.
    String xpath = "Description[${index}+1]";
    xpath = StringUtil.replace(xpath,"${index}", String.valueOf(_index));
    xpath = XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    String result = node.getText();
    return result;
  }
  /** 获取Description对象的值集合
   * @return
   */
  public List getDescriptionTextList()
  {
    String xpath = "*[name()='Description']";
    XPathBuilder.buildLocalPath(xpath);
    // An element with no Description children gives an empty list, never null.
    List nodeList = domNode.selectNodes(xpath);
    List textList = new ArrayList();
    for (int i = 0; i < nodeList.size(); i++)
    {
      Node node = (Node)nodeList.get(i);
      String result = node.getText();
      textList.add(result);
    }
    return textList;
  }
  /** 获取Description对象集合
   * @return
   */
  public List getDescriptionList()
  {
    String xpath = "*[name()='Description']";
    XPathBuilder.buildLocalPath(xpath);
    List nodeList = domNode.selectNodes(xpath);
    List elementList = new ArrayList();
    for (int i = 0; i < nodeList.size(); i++)
    {
      Node node = (Node)nodeList.get(i);
      IDom4jNodeObject element = new DescriptionImpl();
      element.setDomNode(node);
      elementList.add(element);
    }
    return elementList;
  }
  /** 添加Description子元素
   * @return
   */
  public Description addDescription()
  {
    // Appended last, so the new child's index equals the number of Description children it had
    // before.
    Element element = ((Element)domNode).addElement("Description");
    IDom4jNodeObject descriptionObject = new DescriptionImpl();
    descriptionObject.setDomNode(element);
    return (Description)descriptionObject;
  }
  /** 添加Description子元素(带xsi:type="NameComponentType")
   * @return
   */
  public Description addDescriptionOfNameComponentType()
  {
    Element element = ((Element)domNode).addElement("Description");
    // The xsi:type value is written on the new child only, not on this element.
    element.addAttribute("xsi:type", "NameComponentType");
    IDom4jNodeObject descriptionObject = new DescriptionImpl();
    descriptionObject.setDomNode(element);
    return (Description)descriptionObject;
  }
  /** 添加Description子元素(带xsi:type="LocalStringMetaType")
   * @return
   */
  public Description addDescriptionOfLocalStringMetaType()
  {
    Element element = ((Element)domNode).addElement("Description");
    element.addAttribute("xsi:type", "LocalStringMetaType");
    IDom4jNodeObject descriptionObject = new DescriptionImpl();
    descriptionObject.setDomNode(element);
    return (Description)descriptionObject;
  }
  /** 添加Description子元素(带值)
   * @return
   */
  public Description addDescriptionWithText(String _text)
  {
    Element element = ((Element)domNode).addElement("Description");
    element.addText(_text == null ? null : String.valueOf(_text));
    IDom4jNodeObject descriptionObject = new DescriptionImpl();
    descriptionObject.setDomNode(element);
    return (Description)descriptionObject;
  }
  /** 删除Description子元素
   * @param _index
   */
  public void removeDescription(int _index)
  {
    // An index with no matching Description child is ignored without error.
    String xpath = "*[name()='Description'][${index}+1]";
    xpath = StringUtil.replace(xpath,"${index}", String.valueOf(_index));
    XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return;
    }
    node.detach();
  }
  /** 删除所有的Description子元素
   */
  public void removeAllDescription()
  {
    String xpath = "*[name()='Description']";
    XPathBuilder.buildLocalPath(xpath);
    // Every Description child is detached.
    List itemList = domNode.selectNodes(xpath);
    for (int i = 0; i < itemList.size(); i++)
    {
      Node item = (Node)itemList.get(i);
      item.detach();
    }
  }
//=========================================================================
//
//		End Of Description Operation
//
//=========================================================================





//=========================================================================
//
//		Begin Of Facet Operation
//
//=========================================================================
  /** 删除第一个Facet
   */
  public void removeFacet()
  {
    // Only the first Facet child, matched by exact tag name, is detached.
    String xpath = "*[name()='Facet']";
    XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return;
    }
    node.detach();
  }
  /** 获取Facet对象
   * @param _index
   * @return
   */
  public Facet getFacet(int _index)
  {
    // Zero-based: _index 1 becomes [1+1], the second Facet child; out-of-range indexes give null.
    String xpath = "*[name()='Facet'][${index}+1]";
    xpath = StringUtil.replace(xpath,"${index}", String.valueOf(_index));
    XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return null;
    }
    IDom4jNodeObject element = new FacetImpl();
    element.setDomNode(node);
    return (Facet)element;
  }
  /** 获取Facet对象集合
   * @return
   */
  public List getFacetList()
  {
    String xpath = "*[name()='Facet']";
    XPathBuilder.buildLocalPath(xpath);
    // An element with no Facet children gives an empty list, never null.
    List nodeList = domNode.selectNodes(xpath);
    List elementList = new ArrayList();
    for (int i = 0; i < nodeList.size(); i++)
    {
      Node node = (Node)nodeList.get(i);
      IDom4jNodeObject element = new FacetImpl();
      element.setDomNode(node);
      elementList.add(element);
    }
    return elementList;
  }
  /** 添加Facet子元素
   * @return
   */
  public Facet addFacet()
  {
    // Appended last, so the new child's index equals the number of Facet children it had before.
    Element element = ((Element)domNode).addElement("Facet");
    IDom4jNodeObject facetObject = new FacetImpl();
    facetObject.setDomNode(element);
    return (Facet)facetObject;
  }
  /** 删除Facet子元素
   * @param _index
   */
  public void removeFacet(int _index)
  {
    // An index with no matching Facet child is ignored without error.
    String xpath = "*[name()='Facet'][${index}+1]";
    xpath = StringUtil.replace(xpath,"${index}", String.valueOf(_index));
    XPathBuilder.buildLocalPath(xpath);
    Node node = domNode.selectSingleNode(xpath);
    if (node == null)
    {
      return;
    }
    node.detach();
  }
  /** 删除所有的Facet子元素
   */
  public void removeAllFacet()
  {
    String xpath = "*[name()='Facet']";
    XPathBuilder.buildLocalPath(xpath);
    // Every Facet child is detached.
    List itemList = domNode.selectNodes(xpath);
    for (int i = 0; i < itemList.size(); i++)
    {
      Node item = (Node)itemList.get(i);
      item.detach();
    }
  }
//=========================================================================
//
//		End Of Facet Operation
//
//=========================================================================
  /**
   * @semantics 获取类型的常量值
   * @return int -1:未知类型; 0:TopicUseMetaType; 1:BaseTopicType
   */
  public int getType()
  {
    // Matches the attribute by its prefixed name xsi:type and is evaluated without XPathBuilder
    // localisation.
    String xpath = "@*[name()='xsi:type']";
    Node node = domNode.selectSingleNode(xpath);
    if (node == null) {
      return -1;
    }
    String result = node.getText();
    // The comparison ignores case, so "basetopictype" also gives 1; an absent attribute or any
    // other value gives -1.
    if (result.equalsIgnoreCase("TopicUseMetaType")) {
      return 0;
    }
    if (result.equalsIgnoreCase("BaseTopicType")) {
      return 1;
    }

    return -1;
  }


}
