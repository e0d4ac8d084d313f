/*
 * Gives typed access to one dom4j node: it reads and writes the Did and Eid attributes, runs
 * caller-supplied XPath expressions against the node, and finds or appends ProcessMetadata
 * children. The wrapped node is the only state, so setDomNode must run before any other method, or
 * the lookups and setters throw a NullPointerException. The generic lookups pick a wrapper class
 * at run time from the matched element's name, while the ProcessMetadata methods use
 * ProcessMetadataImpl directly. The setters and add methods cast the node to Element and change
 * the tree in place.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ProcessMetaGroupType;
import org.fenlabex.elements.ProcessMetadata;
import org.fenlabex.elements.impl.ProcessMetadataImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProcessMetaGroupTypeImpl implements ProcessMetaGroupType,IDom4jNodeObject
{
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
    
public String getDidAttr()
{
  String rtParam = "@Did";
  XPathBuilder.buildLocalPath(rtParam);
  // The lookup is relative to domNode, so only an attribute on the wrapped node itself counts. If
  // that attribute is absent the result is null, not an empty string.
  Node rtNode = domNode.selectSingleNode(rtParam);
  if(rtNode==null) return null;
  String rtValue = rtNode.getText();
  return rtValue;
}
/**
 * Relies on dom4j's addAttribute, which replaces an existing Did and removes it when given null.
 * So setDidAttr(null) followed by getDidAttr() gives null. Returns this so calls can be chained.
 */
public ProcessMetaGroupType setDidAttr(String _did)
{
  ((Element)domNode).addAttribute("Did",_did==null?null:String.valueOf(_did));
  return this;
}
public String getEidAttr()
{
  String rtParam = "@Eid";
  XPathBuilder.buildLocalPath(rtParam);
  Node rtNode = domNode.selectSingleNode(rtParam);
  if(rtNode==null) return null;
  String rtValue = rtNode.getText();
  return rtValue;
}
public ProcessMetaGroupType setEidAttr(String _eid)
{
  ((Element)domNode).addAttribute("Eid",_eid==null?null:String.valueOf(_eid));
  return this;
}
/**
 * The wrapper class comes from the first match's name. A node named ProcessMetadata becomes
 * org.fenlabex.elements.impl.ProcessMetadataImpl. No match, a nameless node, or any failure to load or
 * create that class gives null.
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
  // Unlike the single-node lookup, one nameless match or one wrapper class that cannot be built
  // makes the whole call return null, which drops any wrappers already collected. No matches give
  // an empty list.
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
public ProcessMetadata getProcessMetadata()
{
  // name() compares the qualified name, so a prefixed child such as p:ProcessMetadata does not
  // match. Only the first matching child is wrapped.
  String xPath = "*[name()='ProcessMetadata']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode==null) return null;
  IDom4jNodeObject dom4jObject = new ProcessMetadataImpl();
  dom4jObject.setDomNode(rtNode);
  return (ProcessMetadata)dom4jObject;
}
public ProcessMetadata addProcessMetadataOfProcessMetadataType()
{
  // addElement appends after any existing children, so calling this when a ProcessMetadata child
  // already exists leaves two of them. getProcessMetadata keeps returning the first.
  Element e = ((Element)domNode).addElement("ProcessMetadata");
  // Only this variant marks the new child with an xsi:type of ProcessMetadataType;
  // addProcessMetadata appends the same element without it.
  e.addAttribute("xsi:type","ProcessMetadataType");
  IDom4jNodeObject dom4jObject = new ProcessMetadataImpl();
  dom4jObject.setDomNode(e);
  return (ProcessMetadata)dom4jObject;
}
public ProcessMetadata addProcessMetadata()
{
  Element e = ((Element)domNode).addElement("ProcessMetadata");
  IDom4jNodeObject dom4jObject = new ProcessMetadataImpl();
  dom4jObject.setDomNode(e);
  return (ProcessMetadata)dom4jObject;
}
}
