/*
 * Wraps a single dom4j node as a Line, reading and writing its text, markup, CDATA content and
 * xml:lang attribute directly on that node. The node must be set through setDomNode before any
 * other call, since every accessor dereferences it. The generic XPath helpers resolve paths
 * relative to the node through XPathBuilder.buildLocalPath. For element results they also build a
 * matching wrapper by reflection on the element name. Type checking is delegated to a
 * LocalStringTypeImpl that is bound lazily to the same node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.Line;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class LineImpl implements org.fenlabex.elements.Line, IDom4jNodeObject {
  private Node domNode;

  public Node getDomNode() {
    return domNode;
  }
  public void setDomNode(Node domNode) {
    this.domNode = domNode;
  }

  /**
   * One instance is shared by getLocalStringType and validateType. It starts unbound, and
   * whichever of them runs first attaches it to this line's node, so reads and writes through it
   * act on the same XML.
   */
  LocalStringTypeImpl localStringType = new LocalStringTypeImpl();
  public LocalStringType getLocalStringType() {
    if (localStringType.getDomNode() == null) {
      localStringType.setDomNode(this.getDomNode());
    }
    return localStringType;
  }
  public Object getNodeByXPath(String nodeXPath) {
    // The path comes from substituting the argument into a one-placeholder template, and
    // String.valueOf turns a null argument into the text "null" before substitution.
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String name = node.getName();
    if (name == null) {
      return null;
    }
    IDom4jNodeObject nodeObject = null;
    try {
      // The wrapper class is picked from the element name, so a node named Location becomes a new
      // LocationImpl bound to that node. A missing class, a class that is not an IDom4jNodeObject,
      // or a failed instantiation all lead to null.
      nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
      nodeObject.setDomNode(node);
      return nodeObject;
    }
    catch (Exception ex) {return null;}
  }

  public List getNodesByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    List nodeList = domNode.selectNodes(localPath);
    if (nodeList == null) {
      return null;
    }

    // If any match has no name or no wrapper class, the whole call returns null instead of a
    // partial list. No matches at all give an empty list.
    List resultList = new ArrayList();
    for (int i = 0; i < nodeList.size(); i++) {
      Node node = (Node) nodeList.get(i);
      IDom4jNodeObject nodeObject = null;
      try {
        String name = node.getName();
        if (name == null) {
          return null;
        }
        nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
        nodeObject.setDomNode(node);
        resultList.add(nodeObject);
      }
      catch (Exception ex) {return null;}
    }
    return resultList;
  }

  public String getValueByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;
  }

  public List getValuesByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    List nodeList = domNode.selectNodes(localPath);
    if (nodeList == null) {
      return null;
    }
    List resultList = new ArrayList();
    for (int i = 0; i < nodeList.size(); i++) {
      Node oneNode = (Node) nodeList.get(i);
      try {
        // Each matched node contributes its text, so attributes and elements alike are collected
        // as plain strings.
        resultList.add(oneNode.getText());
      }
      catch (Exception ex) {return null;}
    }
    return resultList;
  }
  public String getXPath() {
    // Returns dom4j's unique path for the bound node, not the path it was looked up with.
    return domNode.getUniquePath();
  }

  public void setValueByXPath(String nodeXPath, String text) throws XMLException {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      // Unlike the getters, which return null, a missing target is an error here.
      throw new NodeNotFoundException();
    }
    String name =node.getName();
    if (name == null) {
      throw new NodeNotFoundException();
    }
    name = name.trim();
    // These four element names get their whole content replaced by one CDATA section holding the
    // text, and any other node, attributes included, just has its text set. The name is trimmed
    // first, so surrounding whitespace does not change the choice.
    if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent") ) {
      List contents = new ArrayList();
      CDATA contentNode = null;
      contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
      contents.add(contentNode);
      ( (Element) node).setContent(contents);
    }
    else node.setText(text);
  }

  public String asXML() {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    return node.asXML();

  }
  public String getText() {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;

  }
  public Line setText(String text) {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    // When the self-selection finds nothing, the text is left unchanged and the line is still
    // returned for chaining.
    if (node != null) {
      node.setText(text == null ? null : String.valueOf(text));
    }
    return this;

  }

  public boolean hasCDATA() throws XMLException{
    // Only direct children are inspected, so a CDATA section nested inside a child element does
    // not count. The cast requires the bound node to be an element.
    Element element = (Element) domNode;
    List contents = element.content();
    for (int i = 0; i < contents.size(); i++) {
      Node child = (Node) contents.get(i);
      if (child.getNodeType()==Node.CDATA_SECTION_NODE) {
        return true;
      }
    }
    return false;
  }
  


  public String getXML() {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    // The serialized node is passed through StringUtil.removeOutsideTag, whereas getXMLText passes
    // the same serialization through StringUtil.filterAllTag.
    return StringUtil.removeOutsideTag(node.asXML());
  }
  public String getXMLText() {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    return StringUtil.filterAllTag(node.asXML());
  }
  public Line setContentCDATA(String content) {
    List contents  = new ArrayList();
    CDATA contentNode = null;
    // All existing content, child elements included, is discarded and replaced by this one CDATA
    // node.
    contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
    contents.add(contentNode);
    ( (Element) domNode).setContent(contents);
    return this;
  }
  public Line setContentXML(String domXML)  throws XMLException{
    List contents  = new ArrayList();
    // Null input and unparsable input raise the same XMLException, so a caller cannot tell them
    // apart by the message.
    if (domXML == null)
      throw new XMLException("输入的字符串不是合法的XML片段");
    Document doc = null;
    try {
      // Wrapping in a synthetic root lets input with several top-level nodes, or plain text, parse
      // as one document. The wrapper element itself is never copied, and an empty string parses to
      // an empty wrapper, which clears the line's content.
      String frag = "<fragment>"+domXML+"</fragment>";
      doc = DocumentHelper.parseText(frag);
    }
    catch(Exception ex){
      throw new XMLException("输入的字符串不是合法的XML片段");
    }

    Node contentNode=doc.getRootElement();

    // All child nodes are copied, so loose text between elements is kept. Then the old
    // content is replaced.
    java.util.List eles = ((Element)contentNode).content();
    for (int i = 0; i < eles.size(); i++) {
      contents.add(eles.get(i));
    }
    ( (Element) domNode).setContent(contents);
    return this;
  }
  public String getLangAttr() {
    String xPath = "@xml:lang";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;

  }
  public Line setLangAttr(String lang) {
    String xPath = "@xml:lang";
    // When the attribute is absent it is added as xml:lang on the element; otherwise the existing
    // attribute node's text is overwritten.
    Node node = domNode.selectSingleNode(xPath);
    if (node == null) {
      ((Element)domNode).addAttribute("xml:lang",lang==null? null:String.valueOf(lang));
    }
    else node.setText(lang == null ? null : String.valueOf(lang));
  return this;

  }
  public boolean validateType() {
    // Binding here too means validation works even if getLocalStringType was never called.
    if (localStringType.getDomNode() == null) {
      localStringType.setDomNode(this.getDomNode());
    }
    return localStringType.validateType();

  }
}
