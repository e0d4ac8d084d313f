/*
 * Reads and writes a dom4j node held in domNode through XPath strings that
 * XPathBuilder.buildLocalPath makes relative to that node. Selected nodes come back as wrapper
 * objects, found by reflection from each node's name plus "Impl" in this package. Text can be set
 * plainly, as a single CDATA section, or replaced by the children of a parsed XML fragment, and
 * the id and eid attributes are read and written. setDomNode must come first, since most methods
 * dereference domNode, and the string meta type helper is bound lazily to that same node.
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
import org.fenlabex.elements.ProgramType;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProgramTypeImpl implements ProgramType,IDom4jNodeObject {

/**
 * The node that all queries and updates work on; it stays null until setDomNode is called.
 */
private Node domNode;



public Node getDomNode() {
return domNode;
}

public void setDomNode(Node domNode) {
this.domNode = domNode;
}

/**
 * Made eagerly but bound to a node only on first use; once bound it keeps that node even if
 * setDomNode later points domNode elsewhere.
 */
StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();

public StringMetaType getStringMetaType()
{
if(stringMetaType.getDomNode()==null) stringMetaType.setDomNode(getDomNode());
  return (StringMetaType)stringMetaType;
}

/*
 * (non-Javadoc)
 * 
 * @see org.fenlabex.elements.ProgramType#getNodeByXPath(java.lang.String)
 */
public Object getNodeByXPath(String nodeXPath) {
  // The template holds only the placeholder, so after the replace the path is just the argument
  // text; a null argument becomes the text "null" through String.valueOf.
  String xPath = "" + "${nodeXPath}" + "";
  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

  String localPath = XPathBuilder.buildLocalPath(xPath);

  // Only the first match is used; no match gives null.
  Node node = domNode.selectSingleNode(localPath);

  if (node == null) {
    return null;
  }

  String name = node.getName();

  // Unnamed nodes, such as text nodes, have no class to map to, so the caller gets null.
  if (name == null) {
    return null;
  }

  IDom4jNodeObject object = null;

  try {
    // The class is looked up by the node's own name, so a node named "Xxx" must have a public
    // no-argument class org.fenlabex.elements.impl.XxxImpl implementing IDom4jNodeObject; a missing
    // class or failed cast gives null.
    object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
    // The wrapper shares the selected node, so edits through it change this document.
    object.setDomNode(node);
    return object;
  }
  catch (Exception ex) {
    return null;
  }
}

/*
 * (non-Javadoc)
 * 
 * @see org.fenlabex.elements.ProgramType#getNodesByXPath(java.lang.String)
 */
public List getNodesByXPath(String nodeXPath) {
  String xPath = "" + "${nodeXPath}" + "";
  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

  String localPath = XPathBuilder.buildLocalPath(xPath);

  List nodes = domNode.selectNodes(localPath);

  if (nodes == null)
    return null;

  // An empty selection gives an empty list, but a single unnamed node or unloadable class makes
  // the whole call return null instead of a partial list.
  List resultList = new ArrayList();

  for (int i = 0; i < nodes.size(); i++) {
    Node node = (Node) nodes.get(i);
    IDom4jNodeObject object = null;

    try {
      String name = node.getName();

      if (name == null) {
        return null; // 没有节点名，放弃，xpath必须选中合法的对象
      }

      object = null;
      object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
      object.setDomNode(node);

      resultList.add(object);
    }
    catch (Exception ex) {
      return null;
    }
  }

  return resultList;

}

/*
 * (non-Javadoc)
 * 
 * @see org.fenlabex.elements.ProgramType#getValueByXPath(java.lang.String)
 */
public String getValueByXPath(String nodeXPath) {
  String xPath = "" + "${nodeXPath}" + "";
  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

  String localPath = XPathBuilder.buildLocalPath(xPath);

  Node node = domNode.selectSingleNode(localPath);

  if (node == null)
    return null;

  // For an attribute this is its value; for an element it is its text content.
  String value = node.getText();

  return value;
}

/*
 * (non-Javadoc)
 * 
 * @see org.fenlabex.elements.ProgramType#getValuesByXPath(java.lang.String)
 */
public List getValuesByXPath(String nodeXPath) {
  String xPath = "" + "${nodeXPath}" + "";
  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

  String localPath = XPathBuilder.buildLocalPath(xPath);

  List nodes = domNode.selectNodes(localPath);

  if (nodes == null)
    return null;

  List resultList = new ArrayList();
  for (int i = 0; i < nodes.size(); i++) {
    Node oneNode = (Node) nodes.get(i);
    try {
      // Values keep document order, one string per node, and an empty selection gives an empty
      // list.
      resultList.add(oneNode.getText());
    }
    catch (Exception ex) {
      return null;
    }
  }
  return resultList;

}

/*
 * (non-Javadoc)
 * 
 * @see org.fenlabex.elements.ProgramType#getXPath()
 */
public String getXPath() {

  // An absolute path with position indexes, so it names this node even among same-named siblings.
  return domNode.getUniquePath();
}

/*
 * (non-Javadoc)
 * 
 * @see org.fenlabex.elements.ProgramType#setValueByXPath(java.lang.String)
 */
public void setValueByXPath(String nodeXPath, String text) throws XMLException {
  String xPath = "" + "${nodeXPath}" + "";
  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

  String localPath = XPathBuilder.buildLocalPath(xPath);

  Node node = domNode.selectSingleNode(localPath);

  // Unlike the getters, a missing target is reported as an exception, not ignored.
  if (node == null)
    throw new NodeNotFoundException();

  String name = node.getName();

  if (name == null)
    throw new NodeNotFoundException();

  // Trimmed so the name check below cannot miss because of surrounding spaces.
  name = name.trim();

  // 这些元素的内容以 CDATA 形式保存
  if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
    List contents = new ArrayList();
    // For these four names the node is cast to Element and all its children are replaced by one
    // CDATA section, so markup in text is kept literally.
    CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
    contents.add(contentNode);
    ((Element) node).setContent(contents);

  } else {
    // Other nodes, attributes included, take plain text, which dom4j escapes when serialized.
    node.setText(text);
  }
}

/*
 * (non-Javadoc)
 * 
 * @see org.fenlabex.elements.ProgramType#asXML()
 */
public String asXML() {

  // The path "." selects domNode itself, so the result includes the node's own tag.
  String xPath = "" + "." + "";

  String localPath = XPathBuilder.buildLocalPath(xPath);

  Node node = domNode.selectSingleNode(localPath);

  if (node == null)
    return null;

  return node.asXML();

}

/* (non-Javadoc)
 * @see org.fenlabex.elements.ProgramType#getText()
 */
public String getText() {
String xPath = "" + "." + "";

  String localPath = XPathBuilder.buildLocalPath(xPath);

  Node node = domNode.selectSingleNode(localPath);

  if (node == null) return null;

  String value = node.getText();
  return value;
}

/* (non-Javadoc)
 * @see org.fenlabex.elements.ProgramType#setText()
 */
public ProgramType setText(String _text) {
String xPath = "" + "." + "";

  String localPath = XPathBuilder.buildLocalPath(xPath);

  Node node = domNode.selectSingleNode(localPath);

  // When the node is not found nothing changes, but this is still returned so calls can be
  // chained.
  if (node == null)
    ;

  else
    node.setText(_text == null ? null : String.valueOf(_text));

  return this;
}

/*
 * (non-Javadoc)
 * 
 * @see org.fenlabex.elements.ProgramType#hasCDATA()
 */
public boolean hasCDATA() throws XMLException {

  // Only direct children are checked, so CDATA inside a nested element does not count; domNode
  // must be an Element for the cast.
  Element element = ((Element) domNode);
  List contents = element.content();
  for (int i = 0; i < contents.size(); i++) {
    Node child = (Node) contents.get(i);
    if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
      return true;
    }
  }
  return false;

}

/*
 * (non-Javadoc)
 * 
 * @see org.fenlabex.elements.ProgramType#getXML()
 */
public String getXML() {
String xPath = "" + "." + "";

  String localPath = XPathBuilder.buildLocalPath(xPath);

  Node node = domNode.selectSingleNode(localPath);

  if (node == null) return null;
  // Same serialization as asXML, then passed through StringUtil.removeOutsideTag.
  return StringUtil.removeOutsideTag(node.asXML());
}

/*
 * (non-Javadoc)
 * 
 * @see org.fenlabex.elements.ProgramType#getXMLText()
 */
public String getXMLText() {
String xPath = "" + "." + "";

  String localPath = XPathBuilder.buildLocalPath(xPath);

  Node node = domNode.selectSingleNode(localPath);

  if (node == null) return null;
  // Same serialization as asXML, then passed through StringUtil.filterAllTag.
  return StringUtil.filterAllTag(node.asXML());
}

/* (non-Javadoc)
 * @see org.fenlabex.elements.ProgramType#setContentCDATA(java.lang.String)
 */
public ProgramType setContentCDATA(String content) {
// Every existing child of domNode, child elements included, is dropped and replaced by one CDATA
// section.
List contents = new ArrayList();
    CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
    contents.add(contentNode);
    ((Element) domNode).setContent(contents);
  return this;
}

/* (non-Javadoc)
 * @see org.fenlabex.elements.ProgramType#setContentXML(java.lang.String)
 */
public ProgramType setContentXML(String domXML) throws XMLException {
List contents = new ArrayList();

  // Null is rejected first because the concatenation below would make "<fragment>null</fragment>",
  // which parses and would set the text "null".
  if(domXML==null) throw new XMLException("输入的字符串不是合法的XML片段");
  
  Document doc = null;
  try {
    // The wrapper lets the input have several top-level nodes or bare text, which parseText would
    // reject as a document; "<a/><b/>" parses to two children.
    String frag = "<fragment>"+domXML+"</fragment>"; 
    doc = DocumentHelper.parseText(frag);
  }
  catch (Exception ex) {
    // Any parse failure throws before setContent, so domNode is left unchanged.
    throw new XMLException("输入的字符串不是合法的XML片段");
  }

  Node contentNode = doc.getRootElement();
  // All child nodes are kept, so text, comments or CDATA between the top-level elements are
  // kept.
  List elements = ((Element) contentNode).content();
  for(int i=0;i<elements.size();i++)
  {
    contents.add(elements.get(i));
  }

  ((Element) domNode).setContent(contents);
  // The old children of domNode are all replaced by the parsed nodes.
  return this;
}

/* (non-Javadoc)
 * @see org.fenlabex.elements.ProgramType#getIdAttr()
 */
public String getIdAttr() {
String xPath = "" + "@id" + "";

  String localPath = XPathBuilder.buildLocalPath(xPath);

  // A missing id attribute gives null, while an empty one gives "".
  Node node = domNode.selectSingleNode(localPath);

  if (node == null) {
    return null;
  }

  String value = node.getText();
  return value;
 }

/* (non-Javadoc)
 * @see org.fenlabex.elements.ProgramType#setIdAttr()
 */
public ProgramType setIdAttr(String _id) {
((Element) domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
    // The addAttribute call above replaces any existing id, and in dom4j a null value removes the
    // attribute instead of setting it.
    return this;
 }

/* (non-Javadoc)
 * @see org.fenlabex.elements.ProgramType#getEidAttr()
 */
public String getEidAttr() {
String xPath = "" + "@eid" + "";

  String localPath = XPathBuilder.buildLocalPath(xPath);

  // Works like getIdAttr but for the eid attribute.
  Node node = domNode.selectSingleNode(localPath);

  if (node == null) {
    return null;
  }

  String value = node.getText();
  return value;
 }

/* (non-Javadoc)
 * @see org.fenlabex.elements.ProgramType#setEidAttr()
 */
public ProgramType setEidAttr(String _eid) {
((Element) domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
    // As with setIdAttr, a null eid removes the attribute.
    return this;
 }

/* (non-Javadoc)
 * @see org.fenlabex.datatypes.StringMetaType#validateType()
 */
public boolean validateType() {
// Binds the helper the same way as getStringMetaType, so validation runs on this object's node.
if(stringMetaType.getDomNode()==null) stringMetaType.setDomNode(getDomNode());
  return stringMetaType.validateType();
}

}
