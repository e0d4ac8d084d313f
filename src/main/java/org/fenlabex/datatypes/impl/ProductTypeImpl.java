/*
 * Gives typed access to one dom4j node describing a product. It reads and writes the productID
 * attribute, runs caller-supplied XPath expressions, and finds, appends or detaches Notes, Columns
 * and SendSequence children, while ProductName can only be found or appended. The wrapped node is
 * the only state, so setDomNode must be called first. Lookups use the first child whose qualified
 * name matches. Add methods append a new element to the live tree before wrapping it in the
 * matching Impl class.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ProductType;
import org.fenlabex.elements.Columns;
import org.fenlabex.elements.Notes;
import org.fenlabex.elements.ProductName;
import org.fenlabex.elements.SendSequence;
import org.fenlabex.elements.impl.ColumnsImpl;
import org.fenlabex.elements.impl.NotesImpl;
import org.fenlabex.elements.impl.ProductNameImpl;
import org.fenlabex.elements.impl.SendSequenceImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProductTypeImpl implements ProductType,IDom4jNodeObject
{
  /**
   * Shared by every method below. It must be an Element for the setter and add methods, because
   * they cast it.
   */
  private Node domNode;

  /**
   * @return the node
   */
  public Node getDomNode()
  {
    return domNode;
  }
  /**
   * @param node the node to set
   */
  public void setDomNode(Node node)
  {
    this.domNode = node;
  }
    
public String getProductIDAttr()
{
  String rtParam = "@productID";
  XPathBuilder.buildLocalPath(rtParam);
  // Attribute names are case-sensitive, so a node carrying ProductID or productId instead of
  // productID gives null here.
  Node rtNode = domNode.selectSingleNode(rtParam);
  if(rtNode==null) return null;
  String rtValue = rtNode.getText();
  return rtValue;
}
/**
 * An existing productID is replaced, and a null argument removes the attribute through dom4j's
 * addAttribute. The method returns this so further calls can be chained.
 */
public ProductType setProductIDAttr(String _productID)
{
  ((Element)domNode).addAttribute("productID",_productID==null?null:String.valueOf(_productID));
  return this;
}
/**
 * The wrapper class comes from the first match's name. A node named Notes becomes
 * org.fenlabex.elements.impl.NotesImpl. No match, a nameless node, or any failure to load or create
 * that class gives null.
 */
public Object getNodeByXPath(String nodeXPath)
{
  String temp = "${nodeXPath}";
  temp = StringUtil.replace(temp,"${nodeXPath}",String.valueOf(nodeXPath));
  String xPath = XPathBuilder.buildLocalPath(temp);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode==null) return null;
  String classType = rtNode.getName();
  if(classType==null) return null;
  IDom4jNodeObject dom4jObject=null;
  try
  {
    Class vElement = Class.forName("org.fenlabex.elements.impl."+classType+"Impl");
    dom4jObject = (IDom4jNodeObject) vElement.newInstance();
    dom4jObject.setDomNode(rtNode);
    return dom4jObject;
  }
  catch(Exception ex)
  {
    return null;
  }
}

public List getNodesByXPath(String nodeXPath)
{
  String temp = "${nodeXPath}";
  temp = StringUtil.replace(temp,"${nodeXPath}",String.valueOf(nodeXPath));
  String xPath = XPathBuilder.buildLocalPath(temp);
  // Results are all or nothing: a nameless match, or an element with no loadable Impl class, turns
  // the whole result into null, even if earlier matches were already wrapped. No matches give an
  // empty list.
  List nodeList = domNode.selectNodes(xPath);
  if(nodeList==null) return null;
  List rtList = new ArrayList();
  for(int i=0;i<nodeList.size();i++)
  {
    Node rtNode = (Node)nodeList.get(i);
    IDom4jNodeObject dom4jObject=null;
    try
    {
      String classType = rtNode.getName();
      if(classType==null) return null;
      Class vElement = Class.forName("org.fenlabex.elements.impl."+classType+"Impl");
      dom4jObject = (IDom4jNodeObject) vElement.newInstance();
      dom4jObject.setDomNode(rtNode);
      rtList.add(dom4jObject);
    }
    catch(Exception ex)
    {
      return null;
    }
  }
  return rtList;
}
public String getValueByXPath(String nodeXPath)
{
  String temp = "${nodeXPath}";
  temp = StringUtil.replace(temp,"${nodeXPath}",String.valueOf(nodeXPath));
  String xPath = XPathBuilder.buildLocalPath(temp);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode==null) return null;
  // Reads only the first match. An absent match and a match with no text are told apart by null
  // versus an empty string.
  String ele = rtNode.getText();
  return ele;
}
public String asXML()
{
  String xPath = XPathBuilder.buildLocalPath(".");
  Node node = (Node)domNode.selectSingleNode(xPath);
  if(node==null) return null;
  return node.asXML();
}
public Notes getNotes()
{
  // name() is the qualified name, so a prefixed child such as p:Notes is not found, and of several
  // Notes children only the first is wrapped.
  String xPath = "*[name()='Notes']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode==null) return null;
  IDom4jNodeObject dom4jObject = new NotesImpl();
  dom4jObject.setDomNode(rtNode);
  return (Notes)dom4jObject;
}
public void removeNotes() throws XMLException
{
  String xPath = "*[name()='Notes']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  // Detaches at most the first Notes child; any further Notes children stay in place.
  if(rtNode!= null) rtNode.detach();
}
public Notes addNotes()
{
  Element e = ((Element)domNode).addElement("Notes");
  IDom4jNodeObject dom4jObject = new NotesImpl();
  dom4jObject.setDomNode(e);
  return (Notes)dom4jObject;
}
public ProductName getProductName()
{
  String xPath = "*[name()='ProductName']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode==null) return null;
  IDom4jNodeObject dom4jObject = new ProductNameImpl();
  dom4jObject.setDomNode(rtNode);
  return (ProductName)dom4jObject;
}
public ProductName addProductName()
{
  // No remove method exists for ProductName. Appending when one already exists leaves two, and
  // getProductName still returns the first.
  Element e = ((Element)domNode).addElement("ProductName");
  IDom4jNodeObject dom4jObject = new ProductNameImpl();
  dom4jObject.setDomNode(e);
  return (ProductName)dom4jObject;
}
public Columns getColumns()
{
  String xPath = "*[name()='Columns']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode==null) return null;
  IDom4jNodeObject dom4jObject = new ColumnsImpl();
  dom4jObject.setDomNode(rtNode);
  return (Columns)dom4jObject;
}
public void removeColumns() throws XMLException
{
  String xPath = "*[name()='Columns']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode!= null) rtNode.detach();
}
public Columns addColumns()
{
  Element e = ((Element)domNode).addElement("Columns");
  IDom4jNodeObject dom4jObject = new ColumnsImpl();
  dom4jObject.setDomNode(e);
  return (Columns)dom4jObject;
}
public SendSequence getSendSequence()
{
  String xPath = "*[name()='SendSequence']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode==null) return null;
  IDom4jNodeObject dom4jObject = new SendSequenceImpl();
  dom4jObject.setDomNode(rtNode);
  return (SendSequence)dom4jObject;
}
public void removeSendSequence() throws XMLException
{
  String xPath = "*[name()='SendSequence']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode!= null) rtNode.detach();
}
public SendSequence addSendSequence()
{
  // Each call adds another SendSequence child. To replace one, call removeSendSequence first,
  // which detaches the earliest, and then add.
  Element e = ((Element)domNode).addElement("SendSequence");
  IDom4jNodeObject dom4jObject = new SendSequenceImpl();
  dom4jObject.setDomNode(e);
  return (SendSequence)dom4jObject;
}
}
