/*
 * Wraps a dom4j element that holds repeated Note children and gives typed access to them. The
 * generic queries put the caller's XPath into a template, pass it through
 * XPathBuilder.buildLocalPath and evaluate it against domNode. Element results are wrapped in an
 * "<Name>Impl" class found by reflection. The Note methods build their own XPath strings, turning
 * zero-based indexes into XPath's one-based positions, and add, read or detach Note children of
 * the same element. Every method reads domNode, so setDomNode must be called before any of them.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NotesType;
import org.fenlabex.datatypes.impl.NotesTypeImpl;
import org.fenlabex.elements.Note;
import org.fenlabex.elements.Notes;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class NotesImpl implements Notes, IDom4jNodeObject 
{

/**
 * The wrapped dom4j node; all queries are evaluated relative to it and the add methods cast it to
 * Element.
 */
private Node domNode;

public Node getDomNode() {
    return domNode;
}

public void setDomNode(Node domNode) {
    this.domNode = domNode;
}

/**
 * Shared helper for the Notes type view; it has no node until getNotesType first binds it.
 */
NotesTypeImpl notesType = new NotesTypeImpl();

/**
 * Binds notesType to this wrapper's node on the first call only; after that the same instance and
 * node are returned, even if setDomNode is called again.
 */
public NotesType getNotesType()
{
     if (notesType.getDomNode() == null)
         notesType.setDomNode(this.getDomNode());
     return notesType;
}

public Object getNodeByXPath( final String nodeXPath)
{
// The substitution leaves nodeXPath unchanged, except that null becomes the text "null" through
// String.valueOf.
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
    // A match named "Note" becomes an org.fenlabex.elements.impl.NoteImpl; an element name with no
    // such class, or a class that is not an IDom4jNodeObject, makes the method return null instead
    // of throwing.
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
 * Wraps each match as getNodeByXPath does; if any single match has no name or no wrapper class,
 * the whole result is null rather than a partial list.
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

/**
 * Returns the text of the first match only, or null when nothing matches.
 */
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

/**
 * dom4j's unique path adds positional predicates where same-named siblings exist, so it points at
 * this exact node.
 */
public String getXPath()
{
return domNode.getUniquePath();
}

/**
 * Throws NodeNotFoundException when nothing matches or the match has no name; the name is trimmed
 * before the CDATA check.
 */
public void setValueByXPath( final String nodeXPath,  final String text) throws XMLException
{
String xPath = "${nodeXPath}";
xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
throw new NodeNotFoundException();
String name = node.getName() == null ? null : node.getName().trim();
if (name== null) 
throw new NodeNotFoundException();
// these elements keep their text as CDATA
if (name.equals("Abstract")|| name.equals("Comment")|| name.equals("DataContent")|| name.equals("LogContent")) 
{
// setContent replaces all existing children with the single CDATA node, so child elements under
// these four names are removed as well.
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
// "." selects domNode itself, so the result is the wrapped element's XML including its own tag.
String xPath = ".";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
return null;
return node.asXML();
}

/**
 * Detaches only the first Note child, if there is one.
 */
public void removeNote()
{
String xPath = "*[name()='Note']";
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(xPath);
if (node!= null) 
node.detach();
}

/**
 * index is zero-based: index 2 becomes "*[name()='Note'][2+1]", which XPath evaluates as position
 * 3, the third Note child; index -1 gives position 0 and returns null.
 */
public Note getNote( final int index)
{
String xPath = "*[name()='Note'][${index}+1]";
xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(xPath);
if (node == null) 
return null;
IDom4jNodeObject nodeObject = new NoteImpl();
nodeObject.setDomNode(node);
return (Note) nodeObject;
}

/**
 * Same zero-based to one-based mapping as getNote; returns the Note's text, or null when that
 * position is missing.
 */
public String getNoteText( final int index)
{
String xPath = "Note[${index}+1]";
xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(localPath);
if (node== null) 
return null;
String value = node.getText();
return value;
}

/**
 * Texts come back in document order, one per Note child.
 */
public List getNoteTextList()
{
String xPath = "*[name()='Note']";
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(xPath);
List resultList = new ArrayList();
for(int i=0;i<nodeList.size();i++) 
{
Node oneNode = (Node) nodeList.get(i);
String text = oneNode.getText();
resultList.add(text);
}
return resultList;
}

public List getNoteList()
{
String xPath = "*[name()='Note']";
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(xPath);
List resultList = new ArrayList();
for(int i=0;i<nodeList.size();i++) 
{
Node oneNode = (Node) nodeList.get(i);
IDom4jNodeObject nodeObject = new NoteImpl();
nodeObject.setDomNode(oneNode);
resultList.add(nodeObject);
}
return resultList;
}

/**
 * Appends a new empty Note as the last child of domNode, which must be an Element for the cast to
 * succeed.
 */
public Note addNote()
{
Element newElement = ((Element)domNode).addElement("Note");
IDom4jNodeObject nodeObject = new NoteImpl();
nodeObject.setDomNode(newElement);
return (Note) nodeObject;
}

/**
 * Same as addNote, but the new Note also receives text as its content.
 */
public Note addNoteWithText( final String text)
{
Element newElement = ((Element)domNode).addElement("Note");
newElement.addText(text == null ? null : String.valueOf(text));
IDom4jNodeObject nodeObject = new NoteImpl();
nodeObject.setDomNode(newElement);
return (Note) nodeObject;
}

/**
 * Same index mapping as getNote; an out-of-range index leaves the tree unchanged.
 */
public void removeNote( final int index)
{
String xPath = "*[name()='Note'][${index}+1]";
xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
String localPath = XPathBuilder.buildLocalPath(xPath);
Node node = domNode.selectSingleNode(xPath);
if (node!= null) 
node.detach();
}

/**
 * Detaches every Note child while leaving the other children of domNode in place.
 */
public void removeAllNote()
{
String xPath = "*[name()='Note']";
String localPath = XPathBuilder.buildLocalPath(xPath);
List nodes = domNode.selectNodes(xPath);
for(int i=0;i<nodes.size();i++) 
{
Node node = (Node) nodes.get(i);
node.detach();
}
}

}
