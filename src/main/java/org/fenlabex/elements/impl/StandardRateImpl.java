/*
 * Wraps one dom4j StandardRate element and gives XPath-based read and write access relative to it.
 * It also offers id/eid attribute accessors and a string type check. Every XPath method builds its
 * path with XPathBuilder.buildLocalPath and evaluates it on domNode. Matched elements are turned
 * into wrapper objects by reflection on the element name. A StringMetaTypeImpl helper shares the
 * same node: it is bound on first use by getStringMetaType or validateType, so setDomNode must be
 * called first.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.StandardRate;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class StandardRateImpl implements StandardRate, IDom4jNodeObject {
   
public Node getDomNode() {
return domNode;
}
public void setDomNode(Node domNode) {
this.domNode = domNode;
}
   
/**
 * Created unbound. It is pointed at this object's node lazily, only while its own node is still
 * null.
 */
StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();

public StringMetaType getStringMetaType() 
{
if (stringMetaType.getDomNode() == null)
{
// Binding happens here only when the helper has no node yet. Once bound, it keeps whatever node it
// received at that moment.
stringMetaType.setDomNode(getDomNode());
}
return (StringMetaType)stringMetaType;
}   

public Object getNodeByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    // Because the template is just the placeholder, the path is the argument itself, or "null"
    // when the argument is null.
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)(domNode.selectSingleNode(localPath));
    if (node == null) return null;
    String name = node.getName();
    if (name == null) return null;
    IDom4jNodeObject nodeObject = null;
  try
  {
      // The class name is derived from the element name. An element "Comment" loads
      // org.fenlabex.elements.impl.CommentImpl, and any reflection or cast failure returns null.
      nodeObject = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
     nodeObject.setDomNode(node);
    return nodeObject;
  }
  catch (Exception ex)
  {
  return null;
  }
}

@SuppressWarnings("unchecked")
public List getNodesByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    List nodeList = domNode.selectNodes(localPath);
    if (nodeList == null) return null;
    List resultList = new ArrayList();
    // No match yields an empty list. A single unnamed node or an unresolvable wrapper class
    // discards everything collected so far and returns null.
    for(int i=0; i<nodeList.size(); i++) {
    Node node = (Node)nodeList.get(i);
    IDom4jNodeObject nodeObject = null;
  try
  {
          String name = node.getName();
          if (name != null) {
          nodeObject = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
      nodeObject.setDomNode(node);
      resultList.add(nodeObject);
      }
          else
          return null;
  }
  catch (Exception ex)
  {
  return null;
  }
}
return resultList;
}

public String getValueByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // Only the first match is read, and a missing node gives null rather than an empty string.
    Node node = (Node)(domNode.selectSingleNode(localPath));
    if (node == null) return null;
    String value = node.getText();
  return value;
}

@SuppressWarnings("unchecked")
public List getValuesByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    List nodeList = domNode.selectNodes(localPath);
    if (nodeList == null) return null;
    List resultList = new ArrayList();
    for(int i=0; i<nodeList.size(); i++) {
    Node oneNode = (Node)(nodeList.get(i));
  try
  {
  resultList.add(oneNode.getText());
  }
  catch (Exception ex)
  {
  return null;
  }
}
return resultList;
}

public String getXPath() {
  return domNode.getUniquePath();
}

public void setValueByXPath(String nodeXPath, String text) throws XMLException {
  String xPath = "${nodeXPath}";
  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  String localPath = XPathBuilder.buildLocalPath(xPath);
  Node node = (Node)domNode.selectSingleNode(localPath);
  // Absence is signalled by an exception here, whereas the read methods return null.
  if (node == null) 
  throw new NodeNotFoundException();
  String name = node.getName();
  if (name == null) 
  throw new NodeNotFoundException();
  name = name.trim();
  // These four names receive their text as one CDATA section replacing all existing children.
  // Every other node has its text set directly.
  if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent"))
  {
  List contents = new ArrayList();
  CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
  contents.add(contentNode);
  ((Element)node).setContent(contents);
  }    else {
  node.setText(text);
  }
}

public String asXML() {
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = (Node)(domNode.selectSingleNode(localPath));
if (node == null) return null;
String value = node.asXML();
return value;
}

public String getText() {
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = (Node)(domNode.selectSingleNode(localPath));
if (node == null) return null;
String value = node.getText();
return value;
}

public StandardRate setText(String text) {
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = (Node)(domNode.selectSingleNode(localPath));
// Nothing happens when the node is missing, and the object is still returned for chaining.
if (node == null) {
}
else
node.setText(text==null?null:String.valueOf(text));
return this;
}

@SuppressWarnings("unchecked")
public boolean hasCDATA() throws XMLException {
Element node = (Element)domNode;
List contents = node.content();
for(int i=0; i<contents.size(); i++) {
    Node child = (Node)contents.get(i);
  // Node type 4 is dom4j's CDATA section type. Only immediate children are inspected, not
  // descendants.
  if (child.getNodeType() == 4/*CDATA*/) {
  return true;
  }
}
return false;
}

public String getXML() {
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = (Node)(domNode.selectSingleNode(localPath));
if (node == null) return null;
String value = StringUtil.removeOutsideTag(node.asXML());
return value;
}

public String getXMLText() {
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = (Node)(domNode.selectSingleNode(localPath));
if (node == null) return null;
String value = StringUtil.filterAllTag(node.asXML());
return value;
}

@SuppressWarnings("unchecked")
public StandardRate setContentCDATA(String content) {
List contents = new ArrayList();
// This replaces any existing content, including child elements, with a single CDATA node.
CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
contents.add(contentNode);
((Element)(domNode)).setContent(contents);
return this;
}

/**
 * Wrapping in one root lets input with several sibling elements parse. All child nodes
 * survive, so "x<a/>y" leaves "x", <a/>, "y". All previous content of this node is replaced.
 */
@SuppressWarnings("unchecked")
public StandardRate setContentXML(String domXML) throws XMLException {
List contents = new ArrayList();
Document doc = null;
// A null argument is rejected up front, because concatenation would otherwise turn it into the
// text "null" inside the wrapper.
if (domXML == null) {
throw new XMLException("输入的字符串不是合法的XML片段");
}
try {
String frag = "<fragment>" + domXML + "</fragment>";
doc = DocumentHelper.parseText(frag);
} catch (Exception ex) {
// The parser's own exception is dropped, and the caller sees only this XMLException.
throw new XMLException("输入的字符串不是合法的XML片段");
}
Node contentNode = doc.getRootElement();
List eles = ((Element)contentNode).content();
for(int i=0; i<eles.size(); i++) {
contents.add(eles.get(i));
}
((Element)(domNode)).setContent(contents);
return this;
}

public String getIdAttr() {
    String xPath = "@id";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // "@id" selects the attribute node, so a missing attribute gives null and an empty attribute
    // gives "".
    Node node = (Node)(domNode.selectSingleNode(localPath));
    if (node == null) return null;
    String value = node.getText();
  return value;
}

/**
 * dom4j's addAttribute replaces an existing value, and a null value removes the attribute.
 */
public StandardRate setIdAttr(String id) {
    ((Element)domNode).addAttribute("id", id==null?null:String.valueOf(id));
    return this;
}

public String getEidAttr() {
    // Works like getIdAttr but reads the "eid" attribute.
    String xPath = "@eid";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)(domNode.selectSingleNode(localPath));
    if (node == null) return null;
    String value = node.getText();
  return value;
}

/**
 * Same rule as setIdAttr: a null eid removes the attribute.
 */
public StandardRate setEidAttr(String eid) {
    ((Element)domNode).addAttribute("eid", eid==null?null:String.valueOf(eid));
    return this;
}
   

public boolean validateType() 
{
// Repeats the lazy binding from getStringMetaType, so validation works even if the helper was
// never requested.
if (stringMetaType.getDomNode() == null)
{
stringMetaType.setDomNode(getDomNode());
}
return stringMetaType.validateType();
}   

/**
 * Null until setDomNode is called. Every method other than the accessors dereferences it, and
 * several cast it to Element.
 */
private Node domNode;
   

}
