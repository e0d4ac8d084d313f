/*
 * Gives typed access to one dom4j node that carries process metadata. It reads and writes string
 * attributes such as Did, Confidence and DateTime, runs caller-supplied XPath expressions, and
 * finds, appends or detaches ProcessStatus, ProcessRecord and Property children. The wrapped node
 * is the only state, so setDomNode must come first. Single children are found by qualified element
 * name and only the first match is used, while Property children are handled as a zero-based list.
 * Each add method appends a new element to the live tree before wrapping it, and each remove
 * method detaches the first matching element, if there is one.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ProcessMetadataType;
import org.fenlabex.elements.ProcessRecord;
import org.fenlabex.elements.ProcessStatus;
import org.fenlabex.elements.Property;
import org.fenlabex.elements.impl.ProcessRecordImpl;
import org.fenlabex.elements.impl.ProcessStatusImpl;
import org.fenlabex.elements.impl.PropertyImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProcessMetadataTypeImpl implements ProcessMetadataType,IDom4jNodeObject
{
  /**
   * Every query and every change goes through this node. It stays null until setDomNode runs, and
   * a later call replaces it.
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
    
public String getDidAttr()
{
  String rtParam = "@Did";
  XPathBuilder.buildLocalPath(rtParam);
  // Evaluated against the wrapped node only; when the Did attribute is missing the caller gets
  // null rather than an empty string.
  Node rtNode = domNode.selectSingleNode(rtParam);
  if(rtNode==null) return null;
  String rtValue = rtNode.getText();
  return rtValue;
}
/**
 * dom4j's addAttribute replaces any existing Did value and removes the attribute when given null.
 * Returning this lets several attribute setters be chained on one line.
 */
public ProcessMetadataType setDidAttr(String _did)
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
public ProcessMetadataType setEidAttr(String _eid)
{
  ((Element)domNode).addAttribute("Eid",_eid==null?null:String.valueOf(_eid));
  return this;
}
public String getSpecifiedByAttr()
{
  String rtParam = "@SpecifiedBy";
  XPathBuilder.buildLocalPath(rtParam);
  Node rtNode = domNode.selectSingleNode(rtParam);
  if(rtNode==null) return null;
  String rtValue = rtNode.getText();
  return rtValue;
}
public ProcessMetadataType setSpecifiedByAttr(String _specifiedBy)
{
  ((Element)domNode).addAttribute("SpecifiedBy",_specifiedBy==null?null:String.valueOf(_specifiedBy));
  return this;
}
public String getImportanceAttr()
{
  String rtParam = "@Importance";
  XPathBuilder.buildLocalPath(rtParam);
  Node rtNode = domNode.selectSingleNode(rtParam);
  if(rtNode==null) return null;
  String rtValue = rtNode.getText();
  return rtValue;
}
public ProcessMetadataType setImportanceAttr(String _importance)
{
  ((Element)domNode).addAttribute("Importance",_importance==null?null:String.valueOf(_importance));
  return this;
}
public String getConfidenceAttr()
{
  String rtParam = "@Confidence";
  XPathBuilder.buildLocalPath(rtParam);
  Node rtNode = domNode.selectSingleNode(rtParam);
  if(rtNode==null) return null;
  String rtValue = rtNode.getText();
  return rtValue;
}
public ProcessMetadataType setConfidenceAttr(String _confidence)
{
  ((Element)domNode).addAttribute("Confidence",_confidence==null?null:String.valueOf(_confidence));
  return this;
}
public String getHowPresentAttr()
{
  String rtParam = "@HowPresent";
  XPathBuilder.buildLocalPath(rtParam);
  Node rtNode = domNode.selectSingleNode(rtParam);
  if(rtNode==null) return null;
  String rtValue = rtNode.getText();
  return rtValue;
}
public ProcessMetadataType setHowPresentAttr(String _howPresent)
{
  ((Element)domNode).addAttribute("HowPresent",_howPresent==null?null:String.valueOf(_howPresent));
  return this;
}
public String getDateTimeAttr()
{
  String rtParam = "@DateTime";
  XPathBuilder.buildLocalPath(rtParam);
  Node rtNode = domNode.selectSingleNode(rtParam);
  if(rtNode==null) return null;
  String rtValue = rtNode.getText();
  return rtValue;
}
/**
 * The text is stored exactly as given; nothing here checks it or formats it as a date.
 */
public ProcessMetadataType setDateTimeAttr(String _dateTime)
{
  ((Element)domNode).addAttribute("DateTime",_dateTime==null?null:String.valueOf(_dateTime));
  return this;
}
/**
 * The wrapper class comes from the first match's name. A node named ProcessStatus becomes
 * org.fenlabex.elements.impl.ProcessStatusImpl. No match, a nameless node such as text, or any failure
 * to load, cast or create that class gives null.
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
  // Any match without a name, or whose Impl class cannot be loaded, cast or created, makes the
  // whole method return null and discards the wrappers built so far. An expression that matches
  // nothing gives an empty list.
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
  // Only the first match is read. Null means nothing matched, while an empty string means a match
  // with no text.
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
public ProcessStatus getProcessStatus()
{
  String xPath = "*[name()='ProcessStatus']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode==null) return null;
  IDom4jNodeObject dom4jObject = new ProcessStatusImpl();
  dom4jObject.setDomNode(rtNode);
  return (ProcessStatus)dom4jObject;
}
public void removeProcessStatus() throws XMLException
{
  String xPath = "*[name()='ProcessStatus']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  // Only the first ProcessStatus child is detached, so with two present one remains afterwards.
  // When there is no match the tree is left unchanged.
  if(rtNode!= null) rtNode.detach();
}
public ProcessStatus addProcessStatus()
{
  // Appends even when a ProcessStatus already exists. That leaves two, and getProcessStatus still
  // returns the earlier one.
  Element e = ((Element)domNode).addElement("ProcessStatus");
  IDom4jNodeObject dom4jObject = new ProcessStatusImpl();
  dom4jObject.setDomNode(e);
  return (ProcessStatus)dom4jObject;
}
public ProcessRecord getProcessRecord()
{
  String xPath = "*[name()='ProcessRecord']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode==null) return null;
  IDom4jNodeObject dom4jObject = new ProcessRecordImpl();
  dom4jObject.setDomNode(rtNode);
  return (ProcessRecord)dom4jObject;
}
public void removeProcessRecord() throws XMLException
{
  String xPath = "*[name()='ProcessRecord']";
  XPathBuilder.buildLocalPath(xPath);
  Node rtNode = domNode.selectSingleNode(xPath);
  if(rtNode!= null) rtNode.detach();
}
public ProcessRecord addProcessRecord()
{
  Element e = ((Element)domNode).addElement("ProcessRecord");
  IDom4jNodeObject dom4jObject = new ProcessRecordImpl();
  dom4jObject.setDomNode(e);
  return (ProcessRecord)dom4jObject;
}
public List getPropertyList()
{
  String xPath = "*[name()='Property']";
  XPathBuilder.buildLocalPath(xPath);
  // Every Property child is wrapped, in the order selectNodes returns them. With none the result
  // is an empty list, never null.
  List rtNodes = domNode.selectNodes(xPath);
  List rtList = new ArrayList();
  for(int i=0;i<rtNodes.size();i++)
  {
    Node rtNode = (Node)rtNodes.get(i);
    IDom4jNodeObject dom4jObject = new PropertyImpl();
    dom4jObject.setDomNode(rtNode);
    rtList.add(dom4jObject);
  }
  return rtList;
}
public Property getProperty(int index)
{
  // The placeholder takes the zero-based index and XPath adds one. Index 0 gives
  // *[name()='Property'][0+1], the first Property child, and index 2 gives the third. A negative
  // index, or one at or past the count, matches nothing and yields null; for example, -1 becomes
  // [0].
  String temp = "*[name()='Property'][${index}+1]";
  temp = StringUtil.replace(temp,"${index}",String.valueOf(index));
  XPathBuilder.buildLocalPath(temp);
  Node rtNode = domNode.selectSingleNode(temp);
  if(rtNode==null) return null;
  IDom4jNodeObject dom4jObject = new PropertyImpl();
  dom4jObject.setDomNode(rtNode);
  return (Property)dom4jObject;
}
public void removeProperty(int index)
{
  // After a removal the later Property children shift down by one, so removing index 0 twice
  // detaches the first two. An index with no match leaves the tree unchanged.
  String temp = "*[name()='Property'][${index}+1]";
  temp = StringUtil.replace(temp,"${index}",String.valueOf(index));
  XPathBuilder.buildLocalPath(temp);
  Node rtNode = domNode.selectSingleNode(temp);
  if(rtNode!= null) rtNode.detach();
}
public Property addProperty()
{
  // The new element goes after every existing child. With three Property children already present,
  // it becomes reachable as getProperty(3).
  Element e = ((Element)domNode).addElement("Property");
  IDom4jNodeObject dom4jObject = new PropertyImpl();
  dom4jObject.setDomNode(e);
  return (Property)dom4jObject;
}
}
