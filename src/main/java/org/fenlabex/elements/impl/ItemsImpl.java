/*
 * Wraps one dom4j element and exposes its Item children as ItemImpl wrappers, handing each wrapper
 * the matching node through setDomNode. The generic XPath accessors put the caller's path into a
 * template, pass it through XPathBuilder.buildLocalPath and evaluate the result against domNode.
 * The Item methods evaluate their fixed patterns against domNode directly. setDomNode must be
 * called first, because every method except the two accessors reads domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Item;
import org.fenlabex.elements.Items;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ItemsImpl implements Items,IDom4jNodeObject {
/**
 * The wrapped node. It stays null until setDomNode runs.
 */
private Node domNode;
public Node getDomNode(){
return domNode;
}
public void setDomNode(Node domNode){
this.domNode = domNode;
}
public Object getNodeByXPath(String nodeXPath){
String xPath = "${nodeXPath}";
// String.valueOf turns a null argument into the text "null" before it is substituted.
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if(node == null) { return null; }
String name = node.getName();
// Nodes without a name, such as text nodes, give null instead of a wrapper.
if(name == null) { return null; }
IDom4jNodeObject object = null;
// An element named Item resolves to org.fenlabex.elements.impl.ItemImpl. A missing class, a failed
// instantiation or a class that is not an IDom4jNodeObject is caught here and gives null.
try{
// the wrapper class is looked up from the element name
object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
object.setDomNode(node);
return object;
} catch(Exception ex){
return null;
}
}
public List getNodesByXPath(String nodeXPath){
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodeList=domNode.selectNodes(localPath);
if(nodeList==null) return null;
// This is all or nothing: one unnamed node or one node without a wrapper class makes the whole
// call return null, and wrappers built so far are dropped.
List resultList=new ArrayList();
for(int i=0;i<nodeList.size();i++)
{
Node oneNode=(Node)nodeList.get(i);
IDom4jNodeObject object = null;
try{
String name = oneNode.getName();
if(name == null) { return null; }
object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
object.setDomNode(oneNode);
resultList.add(object);
} catch(Exception ex){
return null;
}
}
return resultList;
}
public String getValueByXPath(String nodeXPath){
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if(node == null) { return null; }
// Only the first match is read. For an attribute path such as @id, getText gives the attribute's
// value.
String value = ((Node)node).getText();
return value;
}
public List getValuesByXPath(String nodeXPath){
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodeList=domNode.selectNodes(localPath);
if(nodeList==null) return null;
// Texts are collected in document order, and an empty selection yields an empty list rather than
// null.
List resultList=new ArrayList();
for(int i=0;i<nodeList.size();i++)
{
Node oneNode=(Node)nodeList.get(i);
try{
String value=oneNode.getText();
resultList.add(value);
} catch(Exception ex){
return null;
}
}
return resultList;
}
public String getXPath(){
// The path is absolute from the document root, as built by dom4j, not relative to domNode.
return domNode.getUniquePath();
}
public void setValueByXPath(String nodeXPath,String text) throws XMLException{
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
// An empty match and a nameless match both raise NodeNotFoundException rather than returning
// quietly.
if(node == null) { throw new NodeNotFoundException(); }
String name = node.getName();
if(name == null) { throw new NodeNotFoundException(); }
name = name.trim();
// these elements keep their text as CDATA
if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
{
// setContent replaces all existing children, so the element ends up holding exactly one CDATA
// node. A null text gives a CDATA node with null content.
List contents=new ArrayList();
CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
contents.add(contentNode);
((Element)node).setContent(contents);
}
else{
((Node)node).setText(text);
}
}
public String asXML(){
// "." selects domNode itself, so the output includes the element's own start and end tags.
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if(node == null) { return null; }
return node.asXML();
}
public void removeItem(){
String xPath = "*[name()='Item']";
String localPath = XPathBuilder.buildLocalPath(xPath);
// Only the first Item child is detached. The remaining Items move up, so calling this again
// removes the next one.
Node node = domNode.selectSingleNode(xPath);
if(node!=null) node.detach();
}
public Item getItem(int index){
// The index is zero-based: 0 becomes *[name()='Item'][0+1], the first Item, because XPath
// positions start at 1. An index of -1 gives [0] and an index past the end also matches nothing,
// so both return null.
String xPath = "*[name()='Item'][${index}+1]";
xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(xPath);
if(node!=null){
IDom4jNodeObject itemObject = new ItemImpl();
itemObject.setDomNode((Node)node);
return (Item)itemObject;
}
else return null;
}
public List getItemList(){
String xPath = "*[name()='Item']";
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodeList=domNode.selectNodes(xPath);
// A new list is built on each call. An element with no Item children gives an empty list.
List resultList = new ArrayList();
for(int i=0;i<nodeList.size();i++)
{
Node oneNode=(Node)nodeList.get(i);
IDom4jNodeObject itemObject = new ItemImpl();
itemObject.setDomNode(oneNode);
resultList.add(itemObject);
}
return resultList;
}
public Item addItem(){
// The new Item is appended as the last child, so it takes the highest index for getItem.
Element newElement = ((Element)domNode).addElement("Item");
IDom4jNodeObject itemObject = new ItemImpl();
itemObject.setDomNode(newElement);
return (Item)itemObject;
}
public Item addItemOfAdvertisementItemType(){
Element newElement=((Element)domNode).addElement("Item");
// This works like addItem but also tags the element with an xsi:type of AdvertisementItemType. The
// addItemOf methods below differ from it only in that value.
newElement.addAttribute("xsi:type","AdvertisementItemType");
IDom4jNodeObject itemObject = new ItemImpl();
itemObject.setDomNode(newElement);
return (Item)itemObject;
}
public Item addItemOfNewsItemType(){
Element newElement=((Element)domNode).addElement("Item");
newElement.addAttribute("xsi:type","NewsItemType");
IDom4jNodeObject itemObject = new ItemImpl();
itemObject.setDomNode(newElement);
return (Item)itemObject;
}
public Item addItemOfReferenceItemType(){
Element newElement=((Element)domNode).addElement("Item");
newElement.addAttribute("xsi:type","ReferenceItemType");
IDom4jNodeObject itemObject = new ItemImpl();
itemObject.setDomNode(newElement);
return (Item)itemObject;
}
public Item addItemOfTopicListItemType(){
Element newElement=((Element)domNode).addElement("Item");
newElement.addAttribute("xsi:type","TopicListItemType");
IDom4jNodeObject itemObject = new ItemImpl();
itemObject.setDomNode(newElement);
return (Item)itemObject;
}
public Item addItemOfStatisticItemType(){
Element newElement=((Element)domNode).addElement("Item");
newElement.addAttribute("xsi:type","StatisticItemType");
IDom4jNodeObject itemObject = new ItemImpl();
itemObject.setDomNode(newElement);
return (Item)itemObject;
}
public Item addItemOfSignatureItemType(){
Element newElement=((Element)domNode).addElement("Item");
newElement.addAttribute("xsi:type","SignatureItemType");
IDom4jNodeObject itemObject = new ItemImpl();
itemObject.setDomNode(newElement);
return (Item)itemObject;
}
public void removeItem(int index){
// It uses the same zero-based rule as getItem, and an out-of-range index removes nothing without
// raising an error.
String xPath = "*[name()='Item'][${index}+1]";
xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(xPath);
if(node!=null) node.detach();
}
public void removeAllItem(){
String xPath = "*[name()='Item']";
String localPath = XPathBuilder.buildLocalPath(xPath);
// All matches are selected before any is detached, so every Item present at the start is removed.
List nodeList=domNode.selectNodes(xPath);
for(int i=0;i<nodeList.size();i++)
{
Node node=(Node)nodeList.get(i);
node.detach();
}
}
}
