/*
 * Gives typed access to one dom4j element through path lookups, text and content setters, and id
 * and eid attribute accessors. Path arguments go through XPathBuilder.buildLocalPath and are
 * evaluated against domNode, and matches come back as text or as wrapper objects named after the
 * matched node. Attribute access and validateType are handed to a StringMetaTypeImpl that is bound
 * to the same node the first time any of those methods or getStringMetaType runs, so setDomNode
 * has to come first.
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
import org.fenlabex.elements.Orientation;
import org.dom4j.Node;

public class OrientationImpl implements Orientation,IDom4jNodeObject{
/**
 * Shared target of every method here; it is also handed to stringMetaType, so edits through either
 * object change the same element.
 */
private org.dom4j.Node domNode;
public org.dom4j.Node getDomNode(){
return domNode;
}
public void setDomNode(org.dom4j.Node domNode){
this.domNode = domNode;
} 
/**
 * Starts unbound; each delegating method checks and binds it before use, so no call order among
 * them is required.
 */
StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();

public StringMetaType getStringMetaType(){
if (stringMetaType.getDomNode() == null)
{
stringMetaType.setDomNode(getDomNode());
}
return stringMetaType;
}


/**
 * Null on no match, on an unnamed node, or when the class cannot be loaded or instantiated; a
 * matched element named OrganizationRef comes back as an OrganizationRefImpl bound to it.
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
 nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
 }catch(Exception ex){
 return null;
 }
 nodeObject.setDomNode(node);  
 return nodeObject;
}

/**
 * Returns an empty list when nothing matches, but null if even one match cannot be wrapped, so
 * callers must handle both results.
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
 * Only the first match is read; no match gives null rather than an empty string.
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
 * Texts appear in the same order dom4j returns the matches.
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
 * The result is an absolute path from the document root, not one of the local paths this class
 * accepts.
 */
public String getXPath() {
return domNode.getUniquePath();
}

/**
 * A missing or unnamed target throws NodeNotFoundException. For the four CDATA names the node is
 * cast to Element and its whole content replaced; e.g. setting "x & y" on a DataContent element
 * stores it as one CDATA section.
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
// Other names take plain text through dom4j, which escapes markup characters when the document is
// serialized.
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
public Orientation setText(String text){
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
 * Looks at direct children only and stops at the first CDATA section; an element with no content
 * gives false.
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
 // The full serialization of this element is passed to StringUtil.removeOutsideTag.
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
 // The full serialization is passed to StringUtil.filterAllTag.
 return StringUtil.filterAllTag(text);
}

/**
 * Discards all current children of domNode, leaving one CDATA node; the element must be an Element
 * for the cast.
 */
public Orientation setContentCDATA(String content) {
List contents = new ArrayList();
org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(content == null ? null : String.valueOf(content)); 
contents.add(contentNode);
((org.dom4j.Element)domNode).setContent(contents);
return this;
}

public Orientation setContentXML(String domXML) throws XMLException {
List contents = new ArrayList();
// Null is rejected before parsing, so the current content stays as it was.
if (domXML == null) {
throw new XMLException("输入的字符串不是合法的XML片段");
}
org.dom4j.Document doc = null;
try{
// The wrapper element lets several top-level elements parse together. Text outside them is
// kept, and a parse failure leaves the current content untouched.
domXML = "<fragment>"+domXML+"</fragment>";
doc = org.dom4j.DocumentHelper.parseText(domXML);
} catch (Exception ex){
throw new XMLException("输入的字符串不是合法的XML片段");
}
// Children of the wrapper root, text included, are moved into a new list that then replaces the
// content of domNode.
Node contentNode =doc.getRootElement();
List elementList = ((org.dom4j.Element)contentNode).content(); 
for (int i=0;i<elementList.size();i++){
contents.add(elementList.get(i));
}
((org.dom4j.Element)domNode).setContent(contents);
return this;
}   


/**
 * Binds the helper if needed, then reads id through it.
 */
public String getIdAttr(){
if (stringMetaType.getDomNode() == null)
{
stringMetaType.setDomNode(getDomNode());
}
return stringMetaType.getIdAttr();
}
/**
 * Returns the helper rather than this, so a chained call continues on the StringMetaType view.
 */
public StringMetaType setIdAttr(String id){
if (stringMetaType.getDomNode() == null)
{
stringMetaType.setDomNode(getDomNode());
}
return stringMetaType.setIdAttr(id);
}
public String getEidAttr(){
if (stringMetaType.getDomNode() == null)
{
stringMetaType.setDomNode(getDomNode());
}
return stringMetaType.getEidAttr();
}
public StringMetaType setEidAttr(String eid){
if (stringMetaType.getDomNode() == null)
{
stringMetaType.setDomNode(getDomNode());
}
return stringMetaType.setEidAttr(eid);
}
/**
 * The result comes entirely from StringMetaTypeImpl acting on this element's node.
 */
public boolean validateType(){
if (stringMetaType.getDomNode() == null)
{
stringMetaType.setDomNode(getDomNode());
}
return stringMetaType.validateType();
}
}
