/*
 * Wraps one dom4j node (a SourceItemId element) and reads or writes it through XPath strings
 * resolved against that node. Each XPath method passes its argument through
 * XPathBuilder.buildLocalPath and then evaluates it on domNode. Matched elements come back either
 * as text or as new wrapper objects, which are found by reflection from the element name. Writers
 * replace text, CDATA or whole child content in place. setDomNode must run before any other
 * method, because they all dereference domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.SourceItemId;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SourceItemIdImpl implements SourceItemId, IDom4jNodeObject {
   
public Node getDomNode() {
return domNode;
}
public void setDomNode(Node domNode) {
this.domNode = domNode;
}
   
public Object getNodeByXPath(String nodeXPath) {
    // The template holds only the placeholder, so after the replacement xPath equals
    // String.valueOf(nodeXPath); a null argument becomes the literal path "null".
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)(domNode.selectSingleNode(localPath));
    if (node == null) return null;
    String name = node.getName();
    if (name == null) return null;
    IDom4jNodeObject nodeObject = null;
  try
  {
      // The wrapper class is chosen from the matched node's name, so an element "StandardRate"
      // loads org.fenlabex.elements.impl.StandardRateImpl. Any failure is caught and turned into
      // null: no such class, a class that does not implement IDom4jNodeObject, or no public no-arg
      // constructor.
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
    // An empty match gives an empty list. One node that has no name or no wrapper class makes the
    // whole result null rather than partial; for example, a path selecting an attribute "id" looks
    // for a class "idImpl".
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
  // Values are taken in the order selectNodes returned the nodes.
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
  // dom4j builds an absolute path from the document root down to this node.
  return domNode.getUniquePath();
}

public void setValueByXPath(String nodeXPath, String text) throws XMLException {
  String xPath = "${nodeXPath}";
  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
  String localPath = XPathBuilder.buildLocalPath(xPath);
  Node node = (Node)domNode.selectSingleNode(localPath);
  // Unlike the getters, which return null, a missing target is reported by throwing
  // NodeNotFoundException.
  if (node == null) 
  throw new NodeNotFoundException();
  String name = node.getName();
  if (name == null) 
  throw new NodeNotFoundException();
  name = name.trim();
  // For these four element names, text is stored as a single CDATA section that replaces all
  // children, so characters such as '<' stay literal. Any other node gets plain setText.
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

public SourceItemId setText(String text) {
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = (Node)(domNode.selectSingleNode(localPath));
// A missing node is ignored without error; this is returned either way so calls can be chained.
if (node == null) {
}
else
node.setText(text==null?null:String.valueOf(text));
return this;
}

@SuppressWarnings("unchecked")
public boolean hasCDATA() throws XMLException {
// Only direct children are checked, and the cast requires domNode to be an Element.
Element node = (Element)domNode;
List contents = node.content();
for(int i=0; i<contents.size(); i++) {
    Node child = (Node)contents.get(i);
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
// The node is serialized with its own tag and then post-processed by a StringUtil helper;
// getXMLText below does the same with a different helper.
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
public SourceItemId setContentCDATA(String content) {
// Every existing child, elements included, is replaced by this one CDATA section.
List contents = new ArrayList();
CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
contents.add(contentNode);
((Element)(domNode)).setContent(contents);
return this;
}

/**
 * The wrapper element lets input with several top-level elements parse, for example "<a/><b/>".
 * All child nodes are kept, so "x<a/>y" yields "x", <a/>, "y". All existing content of this node is
 * replaced.
 */
@SuppressWarnings("unchecked")
public SourceItemId setContentXML(String domXML) throws XMLException {
List contents = new ArrayList();
Document doc = null;
// Null is checked before the concatenation, because otherwise it would become
// "<fragment>null</fragment>" and parse as the text "null".
if (domXML == null) {
throw new XMLException("输入的字符串不是合法的XML片段");
}
try {
String frag = "<fragment>" + domXML + "</fragment>";
doc = DocumentHelper.parseText(frag);
} catch (Exception ex) {
// Parse errors get the same message as null input, and the cause is not kept.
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

/**
 * Null until setDomNode is called. The casts in hasCDATA and the content setters also require it
 * to be an Element.
 */
private Node domNode;
   

}
