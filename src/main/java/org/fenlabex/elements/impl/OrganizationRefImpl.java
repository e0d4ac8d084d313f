/*
 * Wraps one dom4j element so callers can read and change it through typed getters and setters: the
 * idref, xpath and href attributes, its text, CDATA content and parsed XML content. Every
 * path-based lookup first passes its path through XPathBuilder.buildLocalPath and evaluates the
 * result against domNode, so setDomNode must be called before any other method. Matches are
 * returned either as text or as new wrapper objects chosen by the matched node's name, each bound
 * to its own node. The ReferenceTypeImpl helper works on the same node once getReferenceType has
 * been called.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ReferenceType;
import org.fenlabex.datatypes.impl.ReferenceTypeImpl;
import org.fenlabex.elements.OrganizationRef;
import org.dom4j.Node;

public class OrganizationRefImpl implements OrganizationRef,IDom4jNodeObject{
/**
 * The element every read and write acts on; it stays null until setDomNode is called, and most
 * methods below dereference it without a null check.
 */
private org.dom4j.Node domNode;
public org.dom4j.Node getDomNode(){
return domNode;
}
public void setDomNode(org.dom4j.Node domNode){
this.domNode = domNode;
} 
/**
 * Helper for the reference-type view; it starts unbound and gets this object's node on the first
 * getReferenceType call, so both then act on the same element.
 */
ReferenceTypeImpl referenceType = new ReferenceTypeImpl();

public ReferenceType getReferenceType(){
if (referenceType.getDomNode() == null)
{
referenceType.setDomNode(getDomNode());
}
return referenceType;
}


/**
 * Returns the first match wrapped in the class named after that node, or null when nothing
 * matches, the node has no name, or no such class can be built. For example, a match named
 * Orientation yields an OrientationImpl bound to that node.
 */
public Object getNodeByXPath(String nodeXPath)  {
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node == null)
{
   return null;
}

String name = node.getName();
if (name == null) return null;

 // wrap the node in the <name>Impl class of this package
 IDom4jNodeObject nodeObject = null;
 try{
 // newInstance needs a public no-argument constructor; any failure to load, build or cast lands in
 // the catch and becomes a null result.
 nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
 }catch(Exception ex){
 return null;
 }
 nodeObject.setDomNode(node);  
 return nodeObject;
}

/**
 * Wraps each match as getNodeByXPath does, in document order; no match gives an empty list, but if
 * any one node cannot be wrapped the whole call returns null rather than a partial list.
 */
public List getNodesByXPath(String nodeXPath)  {
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(localPath);
if (nodeList == null) return null;
List resultList = new ArrayList();
for (int i=0;i<nodeList.size();i++){
Node node =(Node)nodeList.get(i);
IDom4jNodeObject nodeObject = null;
 try{
 String name = node.getName();
 if (name == null) return null;
 // wrap the node in the <name>Impl class of this package
 nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
 }catch(Exception ex){
 return null;
 }
 nodeObject.setDomNode(node);  
 resultList.add(nodeObject);
}
return resultList;
}

/**
 * Gives dom4j's getText of the first match only, or null when the path matches nothing.
 */
public String getValueByXPath(String nodeXPath)  {
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node == null)
{
   return null;
}
String value = node.getText();
return value;
}
/**
 * Collects getText of every match in document order; an empty match set gives an empty list.
 */
public List getValuesByXPath(String nodeXPath)  {
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(localPath);
if (nodeList == null) return null;
List resultList = new ArrayList();
for (int i=0;i<nodeList.size();i++){
Node node =(Node)nodeList.get(i);
 try{
 resultList.add(node.getText());
 }catch(Exception ex){
 return null;
 }
}
return resultList;
}


/**
 * Uses dom4j's unique absolute path for domNode, which adds position indexes where siblings share
 * a name.
 */
public String getXPath() {
return domNode.getUniquePath();
}

/**
 * Unlike the getters, a missing or unnamed target raises NodeNotFoundException instead of
 * returning null. For the four CDATA names the match is cast to Element, so the path must reach an
 * element; e.g. a path to a Comment element with text "a<b" leaves it with one CDATA child holding
 * "a<b" and drops its former children.
 */
public void setValueByXPath(String nodeXPath,String text) throws XMLException {
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node == null)
{
   throw new NodeNotFoundException();
}
String name = node.getName();
if (name == null)
{
throw new NodeNotFoundException();
}
name = name.trim(); 
// these elements keep their text as CDATA
if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
{
List contents = new ArrayList();
org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(text == null ? null : String.valueOf(text)) ;
contents.add(contentNode);
((org.dom4j.Element)node).setContent(contents);
}
else
{
node.setText(text);
}
}


public String asXML(){
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node == null)
{
   return null;
} 
return node.asXML();
}

public String getText(){
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node == null)
{
   return null;
}
 String text = node.getText();
return text;
}
public OrganizationRef setText(String text){
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node != null)
{
   node.setText(text == null ? null : String.valueOf(text));
}
return this;
}


/**
 * Only direct children of domNode are checked, so CDATA inside a nested child element does not
 * count; domNode must be an Element for the cast to succeed.
 */
public boolean hasCDATA() throws XMLException {
org.dom4j.Element element = (org.dom4j.Element)domNode;
List contents = element.content();

for (int i=0;i<contents.size();i++){
Node childNode = (Node)contents.get(i);
if (childNode.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE) 
{
return true;
} 
}
return false;
}
public String getXML(){
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node == null)
{
   return null;
}
 String text = node.asXML();
 // Serializes the element with its own tags and passes that string to StringUtil.removeOutsideTag.
 return StringUtil.removeOutsideTag(text);
}

public String getXMLText(){
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node == null)
{
   return null;
}
 String text = node.asXML();
 // Serializes the element and passes the markup to StringUtil.filterAllTag.
 return StringUtil.filterAllTag(text);
}

/**
 * Replaces every existing child of domNode with one CDATA node, so earlier text and child elements
 * are lost; returning this allows chained calls.
 */
public OrganizationRef setContentCDATA(String content) {
List contents = new ArrayList();
org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(content == null ? null : String.valueOf(content)); 
contents.add(contentNode);
((org.dom4j.Element)domNode).setContent(contents);
return this;
}

public OrganizationRef setContentXML(String domXML) throws XMLException {
List contents = new ArrayList();
// A null argument fails here, before any existing content is touched.
if (domXML == null) {
throw new XMLException("输入的字符串不是合法的XML片段");
}
org.dom4j.Document doc = null;
try{
// Wrapping lets several sibling elements parse as one document. For example, "<a/><b/>" becomes
// "<fragment><a/><b/></fragment>". All child nodes are kept, so text between them is kept too.
// Existing content is replaced only after parsing succeeds.
domXML = "<fragment>"+domXML+"</fragment>";
doc = org.dom4j.DocumentHelper.parseText(domXML);
} catch (Exception ex){
throw new XMLException("输入的字符串不是合法的XML片段");
}
// The wrapper root is discarded; only its children, text nodes included, become the new content of
// domNode.
Node contentNode =doc.getRootElement();
List elementList = ((org.dom4j.Element)contentNode).content(); 
for (int i=0;i<elementList.size();i++){
contents.add(elementList.get(i));
}
((org.dom4j.Element)domNode).setContent(contents);
return this;
}   


/**
 * Returns null when the idref attribute is absent, so a missing attribute and a null value look
 * the same to callers.
 */
public String getIdrefAttr(){
String xPath = "@idref";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node == null)
{
   return null;
}
 String value = node.getText();
return value;
}
public OrganizationRef setIdrefAttr(String idref){
((org.dom4j.Element)domNode).addAttribute("idref", idref == null ? null : String.valueOf(idref));
return this;
}
public String getXpathAttr(){
String xPath = "@xpath";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node == null)
{
   return null;
}
 String value = node.getText();
return value;
}
public OrganizationRef setXpathAttr(String xpath){
((org.dom4j.Element)domNode).addAttribute("xpath", xpath == null ? null : String.valueOf(xpath));
return this;
}
public String getHrefAttr(){
String xPath = "@href";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node == null)
{
   return null;
}
 String value = node.getText();
return value;
}
public OrganizationRef setHrefAttr(String href){
((org.dom4j.Element)domNode).addAttribute("href", href == null ? null : String.valueOf(href));
return this;
}
}
