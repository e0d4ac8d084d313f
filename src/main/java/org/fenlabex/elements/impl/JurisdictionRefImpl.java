/*
 * Wraps one dom4j element with fluent setters that return this, covering its text, its whole
 * content as CDATA or parsed XML, and its idref, xpath and href attributes. The generic XPath
 * accessors work the same way as those of ItemsImpl: substitute the path, localize it with
 * XPathBuilder, then evaluate it against domNode. A ReferenceTypeImpl view is created along with
 * each instance and is tied to the same node on first request. setDomNode must run before any
 * method that reads domNode.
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
import org.fenlabex.elements.JurisdictionRef;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class JurisdictionRefImpl implements JurisdictionRef,IDom4jNodeObject {
private Node domNode;
public Node getDomNode(){
return domNode;
}
public void setDomNode(Node domNode){
this.domNode = domNode;
}
/**
 * The view is bound only once. If setDomNode is later given a different node, getReferenceType
 * keeps the first node it bound to.
 */
ReferenceTypeImpl referenceType=new ReferenceTypeImpl();
public ReferenceType getReferenceType(){
	// Binding waits until the first call. While getDomNode is still null, the check stays true and
	// binding is tried again on the next call.
	if(referenceType.getDomNode()==null){
		referenceType.setDomNode(getDomNode());
	}
	return (ReferenceType)referenceType;
}
public Object getNodeByXPath(String nodeXPath){
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
// The path is relative to domNode, so "Child" looks among this element's children.
Node node = domNode.selectSingleNode(localPath);
if(node == null) { return null; }
String name = node.getName();
if(name == null) { return null; }
IDom4jNodeObject object = null;
// A matched element named X needs a class named XImpl in this package. Any failure to create or
// cast it yields null.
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
// A single unnamed node or unresolvable name makes the whole result null.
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
// For an attribute match, the attribute's value is returned.
String value = ((Node)node).getText();
return value;
}
public List getValuesByXPath(String nodeXPath){
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodeList=domNode.selectNodes(localPath);
if(nodeList==null) return null;
// An empty selection gives an empty list, and matches keep document order.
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
return domNode.getUniquePath();
}
public void setValueByXPath(String nodeXPath,String text) throws XMLException{
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
// NodeNotFoundException is thrown for an empty selection and for a node without a name.
if(node == null) { throw new NodeNotFoundException(); }
String name = node.getName();
if(name == null) { throw new NodeNotFoundException(); }
name = name.trim();
// these elements keep their text as CDATA
if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
{
// All existing children are replaced by one CDATA node.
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
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if(node == null) { return null; }
return node.asXML();
}
public String getText(){
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if(node == null) { return null; }
// dom4j Element.getText joins only the direct text and CDATA children, so text inside nested
// elements is left out.
String value = ((Node)node).getText();
return value;
}
public JurisdictionRef setText(String _text){
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
// this is returned for chaining in every case.
if(node != null) { ((Node)node).setText(_text==null?null:String.valueOf(_text)); }
return this;
}
public boolean hasCDATA() throws XMLException{
Element element=(Element)domNode;
List contents=element.content();
// Only direct children are checked, so CDATA inside a nested element is not counted.
for(int i=0;i<contents.size();i++)
{
Node node=(Node)contents.get(i);
if(node.getNodeType()==Node.CDATA_SECTION_NODE)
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
if(node == null) { return null; }
// This begins from the full serialization, including the element's own tag, before StringUtil
// reshapes it.
return StringUtil.removeOutsideTag(node.asXML());
}
public String getXMLText(){
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if(node == null) { return null; }
// The input is the same serialization used by getXML, own tag included.
return StringUtil.filterAllTag(node.asXML());
}
public JurisdictionRef setContentCDATA(String content){
// Every existing child, including elements, is replaced by a single CDATA node holding the
// content.
List contents=new ArrayList();
CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
contents.add(contentNode);
((Element)domNode).setContent(contents);
return this;
}
public JurisdictionRef setContentXML(String domXML) throws XMLException{
List contents=new ArrayList();
// A null input is rejected with the same exception as input that does not parse.
if(domXML==null) throw new XMLException("输入的字符串不是合法的XML片段");
Document doc=null;
try{
// A synthetic root lets input with several top-level nodes or bare text parse as one document. For
// example, "<a/><b/>" becomes <fragment><a/><b/></fragment>.
String frag="<fragment>"+domXML+"</fragment>";
doc=DocumentHelper.parseText(frag);
} catch(Exception ex){
throw new XMLException("输入的字符串不是合法的XML片段");
}
// domNode is changed only after parsing has succeeded, so bad input leaves its content untouched.
Node contentNode=doc.getRootElement();
// All child nodes are kept. Text, CDATA and comments between elements are kept too, so "x<a/>y"
// leaves x, <a/> and y.
List eles=((Element)contentNode).content();
for(int i=0;i<eles.size();i++)
{
contents.add(eles.get(i));
}
((Element)domNode).setContent(contents);
return this;
}
public String getIdrefAttr(){
// @idref selects the attribute node, and its text is the value. A missing attribute gives null.
String xPath = "@idref";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if(node == null) { return null; }
String value = ((Node)node).getText();
return value;
}
/**
 * In dom4j, addAttribute with a null value removes the attribute, so passing null clears it. Any
 * other value sets or overwrites it.
 */
public JurisdictionRef setIdrefAttr(String _idref){
((Element)domNode).addAttribute("idref",_idref==null?null:String.valueOf(_idref));
return this;
}
public String getXpathAttr(){
String xPath = "@xpath";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if(node == null) { return null; }
String value = ((Node)node).getText();
return value;
}
/**
 * Null clears the attribute here as well, in the same way as setIdrefAttr.
 */
public JurisdictionRef setXpathAttr(String _xpath){
((Element)domNode).addAttribute("xpath",_xpath==null?null:String.valueOf(_xpath));
return this;
}
public String getHrefAttr(){
String xPath = "@href";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if(node == null) { return null; }
String value = ((Node)node).getText();
return value;
}
/**
 * Null removes href. Any other value replaces the current one.
 */
public JurisdictionRef setHrefAttr(String _href){
((Element)domNode).addAttribute("href",_href==null?null:String.valueOf(_href));
return this;
}
}
