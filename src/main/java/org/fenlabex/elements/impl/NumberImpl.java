/*
 * Wraps a dom4j element that carries a numeric value and gives access to its text, its id and eid
 * attributes and its raw content. Validation goes to a non-negative integer type helper that is
 * bound to the same node. The generic XPath queries work as in NotesImpl: the path goes through
 * XPathBuilder.buildLocalPath, is evaluated against domNode, and element results are wrapped by
 * reflection. Content can be replaced as plain text, as one CDATA section or as parsed XML, and
 * read back as text or as serialized XML. Every method works on domNode, so setDomNode must be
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
import org.fenlabex.datatypes.NonNegativeIntegerMetaType;
import org.fenlabex.datatypes.impl.NonNegativeIntegerMetaTypeImpl;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class NumberImpl implements org.fenlabex.elements.Number, IDom4jNodeObject 
{

private Node domNode;

public Node getDomNode() {
    return domNode;
}

public void setDomNode(Node domNode) {
    this.domNode = domNode;
}

 /**
  * Helper shared by getNonNegativeIntegerMetaType and validateType so that both see the same bound
  * node.
  */
 NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType = new NonNegativeIntegerMetaTypeImpl();

 /**
  * Binds the helper on the first call only; a later setDomNode does not rebind it.
  */
 public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType()
 {
         if (nonNegativeIntegerMetaType.getDomNode() == null)
             nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
         return nonNegativeIntegerMetaType;
 }

public Object getNodeByXPath( final String nodeXPath)
{
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
return null;
String name = node.getName();
if (name == null) 
return null;
IDom4jNodeObject nodeObject = null;
// the wrapper class is looked up by the element name
try
{
    // An element named "Number" becomes a NumberImpl; a name with no matching class or a class
    // that is not an IDom4jNodeObject makes the method return null.
    nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
    nodeObject.setDomNode(node);
    return nodeObject;
}
catch(Exception ex)
{
    return null;
}
}

/**
 * All or nothing: one unnamed or unwrappable match makes the whole result null.
 */
public List getNodesByXPath( final String nodeXPath)
{
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodes = domNode.selectNodes(localPath);
if (nodes == null) 
return null;
List resultList = new ArrayList();
Node node;
IDom4jNodeObject nodeObject = null;
for(int i=0;i<nodes.size();i++) 
{
node = (Node) nodes.get(i);
try
{
    String name = node.getName();
    if (name== null) 
return null;

    nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
    nodeObject.setDomNode(node);
    resultList.add(nodeObject);
}
catch(Exception ex)
{
    return null;
}
}

return resultList;
}

public String getValueByXPath( final String nodeXPath)
{
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
return null;
String value = node.getText();
return value;
}

public List getValuesByXPath( final String nodeXPath)
{
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodes = domNode.selectNodes(localPath);
if (nodes == null) 
return null;
List resultList = new ArrayList();
Node node;
for(int i=0;i<nodes.size();i++) 
{
node = (Node) nodes.get(i);
try
{
    resultList.add(node.getText());
}
catch(Exception ex)
{
    return null;
}
}

return resultList;
}

public String getXPath()
{
return domNode.getUniquePath();
}

/**
 * Throws NodeNotFoundException when nothing matches or the match has no name; the name is trimmed
 * only after the null check.
 */
public void setValueByXPath( final String nodeXPath,  final String text) throws XMLException
{
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
throw new NodeNotFoundException();
String name = node.getName();
if (name== null) 
throw new NodeNotFoundException();
name = name.trim();
// these elements keep their text as CDATA
if (name.equals("Abstract")|| name.equals("Comment")|| name.equals("DataContent")|| name.equals("LogContent")) 
{
// All existing children of the matched element are replaced by this single CDATA node.
List contents = new ArrayList();
CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
contents.add(contentNode);
((Element)node).setContent(contents);
}
else
node.setText(text);
}

public String asXML()
{
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
return null;
return node.asXML();
}

/**
 * "." selects domNode itself, so this returns the wrapped element's own text.
 */
public String getText()
{
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
return null;
String value = node.getText();
return value;
}

/**
 * Returns this so that setter calls can be chained; when "." selects nothing the tree is left
 * unchanged.
 */
public org.fenlabex.elements.Number setText( final String text)
{
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node!= null) 
node.setText(text == null ? null : String.valueOf(text));
return this;
}

/**
 * Looks only at domNode's direct children and returns true at the first CDATA section, so CDATA
 * nested inside child elements is not counted.
 */
public boolean hasCDATA() throws XMLException
{
Element element = (Element) domNode;
List contents = element.content();
Node bNode;
for(int i=0;i<contents.size();i++) 
{
bNode = (Node) contents.get(i);
if (bNode.getNodeType()== Node.CDATA_SECTION_NODE) 
return true;
}
return false;
}

/**
 * Serializes domNode including its own tag, then post-processes the string with
 * StringUtil.removeOutsideTag.
 */
public String getXML()
{
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
return null;
return StringUtil.removeOutsideTag(node.asXML());
}

/**
 * Serializes domNode including its own tag, then post-processes the string with
 * StringUtil.filterAllTag.
 */
public String getXMLText()
{
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
return null;
return StringUtil.filterAllTag(node.asXML());
}

/**
 * Replaces every existing child, text or element, with one CDATA section holding content, then
 * returns this.
 */
public org.fenlabex.elements.Number setContentCDATA( final String content)
{
List contents = new ArrayList();
CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
contents.add(contentNode);
((Element)domNode).setContent(contents);
return this;
}

/**
 * Throws XMLException for null or unparseable input. All of the fragment's child nodes are
 * kept. For "a<b/>c" the content becomes a, <b/> and c.
 */
public org.fenlabex.elements.Number setContentXML( final String domXML) throws XMLException
{
List contents = new ArrayList();
if (domXML == null) 
throw new XMLException("输入的字符串不是合法的XML片段");
Document aDoc = null;
// wrap in a root element so that several sibling elements parse
try
{
    String frag = "<fragment>"+domXML+"</fragment>";
    aDoc = DocumentHelper.parseText(frag);
}
catch(Exception ex)
{
    throw new XMLException("输入的字符串不是合法的XML片段");
}
// Only the children of the wrapper root are collected, so the fragment tag itself is never added
// to domNode.
Element contentNode = aDoc.getRootElement();
List eles = contentNode.content();
Node ele;
for(int i=0;i<eles.size();i++) 
{
ele = (Node) eles.get(i);
contents.add(ele);
}

((Element)domNode).setContent(contents);
return this;
}

/**
 * Returns the id attribute's value, or null when domNode has no id attribute.
 */
public String getIdAttr()
{
String xPath = "@id";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
return null;
String value = node.getText();
return value;
}

/**
 * Sets the id attribute, replacing any value it already had, and returns this.
 */
public org.fenlabex.elements.Number setIdAttr( final String id)
{
((Element)domNode).addAttribute("id", id == null ? null : String.valueOf(id));
return this;
}

/**
 * Returns the eid attribute's value, or null when domNode has no eid attribute.
 */
public String getEidAttr()
{
String xPath = "@eid";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
return null;
String value = node.getText();
return value;
}

/**
 * Sets the eid attribute, replacing any value it already had, and returns this.
 */
public org.fenlabex.elements.Number setEidAttr( final String eid)
{
((Element)domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
return this;
}

/**
 * Binds the helper the same way the getter does, so validation works even if
 * getNonNegativeIntegerMetaType was never called, then returns the helper's result.
 */
public boolean validateType()
{

    if (nonNegativeIntegerMetaType.getDomNode() == null)
        nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
    return nonNegativeIntegerMetaType.validateType();
}

}
