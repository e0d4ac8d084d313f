/*
 * Wraps one dom4j node that holds a pixel width and exposes it through XPath lookups, text, CDATA
 * and XML content setters, the id and eid attributes, and type validation. setDomNode must be
 * called before any other method, because each of them reads the stored node. Lookups that return
 * objects turn the matched element's name into a wrapper class name and bind a new instance to the
 * matched node, so all wrappers work on one shared tree. Type checks go to a
 * NonNegativeIntegerMetaTypeImpl that is bound lazily to the same node.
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
import org.fenlabex.elements.PixelWidth;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class PixelWidthImpl implements PixelWidth, IDom4jNodeObject {

  // PixelWidth的内容
  private Node domNode;

  public Node getDomNode() {
    return this.domNode;
  }

  /**
   * Changing the node here does not reach the meta type once it is bound, because it is bound only
   * while its own node is null.
   */
  public void setDomNode(Node domNode) {
    this.domNode = domNode;
  }

  // PixelWidth的类型，作为PixelWidth的一部分来处理
  NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType = new NonNegativeIntegerMetaTypeImpl();

  public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType() {
    // Binds the meta type on first use to the node set by setDomNode. The field is built before
    // any node exists.
    if (this.nonNegativeIntegerMetaType.getDomNode() == null) {
      this.nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
    }
    return this.nonNegativeIntegerMetaType;
  }

  public Object getNodeByXPath(String nodeXPath) {
    // String.valueOf turns a null path into the text "null", which is then evaluated instead of
    // failing.
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",
        String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // Only the first match is used. No match returns null.
    Node selectedNode = this.domNode.selectSingleNode(localPath);
    if (selectedNode == null) {
      return (null);
    }
    String name = selectedNode.getName();
    // A match whose getName is null has no class to map to, so null is returned.
    if (name == null) {
      return (null);
    }
    IDom4jNodeObject childObject = null;
    try {
      // Maps the element name to a wrapper class, e.g. PixelWidth becomes
      // org.fenlabex.elements.impl.PixelWidthImpl. A missing class, a class that is not an
      // IDom4jNodeObject, or one without a public no-argument constructor all end in null rather
      // than an exception.
      childObject = ((IDom4jNodeObject) Class.forName(
          new StringBuilder("org.fenlabex.elements.impl.").append(name).append(
              "Impl").toString()).newInstance());
      ((IDom4jNodeObject) childObject).setDomNode(selectedNode);
      return (childObject);
    }
    catch (Exception ex) {
      return (null);
    }
  }

  public List getNodesByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",
        String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    List selectedNodes = this.domNode.selectNodes(localPath);
    if (selectedNodes == null) {
      return (null);
    }
    List resultList = new ArrayList();
    // A single failure aborts the loop and returns null, discarding the wrappers already
    // collected. An empty match returns an empty list.
    for (int i = 0; i < selectedNodes.size(); i++) {
      Node selectedNode = (Node) selectedNodes.get(i);
      IDom4jNodeObject childObject = null;
      try {
        String name = selectedNode.getName();
        if (name == null) {
          return (null);
        }
        childObject = ((IDom4jNodeObject) Class.forName(
            new StringBuilder("org.fenlabex.elements.impl.").append(name).append(
                "Impl").toString()).newInstance());
        ((IDom4jNodeObject) childObject).setDomNode(selectedNode);
        resultList.add(childObject);
      }
      catch (Exception ex) {
        return (null);
      }
    }
    return (resultList);
  }

  public String getValueByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",
        String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // Returns the attribute value for paths such as "@eid", and the text content for elements.
    Node selectedNode = this.domNode.selectSingleNode(localPath);
    if (selectedNode == null) {
      return (null);
    }
    String value = selectedNode.getText();
    return (value);
  }

  public List getValuesByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",
        String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    List selectedNodes = this.domNode.selectNodes(localPath);
    if (selectedNodes == null) {
      return (null);
    }

    List resultList = new ArrayList();
    // Text values come back in match order. No match returns an empty list.
    for (int i = 0; i < selectedNodes.size(); i++) {
      Node oneNode = (Node) selectedNodes.get(i);
      try {
        resultList.add(oneNode.getText());
      }
      catch (Exception ex) {
        return (null);
      }
    }
    return (resultList);
  }

  public String getXPath() {
    // The unique path starts at the document root, not at the wrapped node.
    return (this.domNode.getUniquePath());
  }

  public void setValueByXPath(String nodeXPath, String text) throws
      XMLException {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",
        String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node selectedNode = this.domNode.selectSingleNode(localPath);
    // A missing target throws NodeNotFoundException rather than returning silently, unlike the
    // getters.
    if (selectedNode == null) {
      throw new NodeNotFoundException();
    }
    String name = selectedNode.getName();
    if (name == null) {
      throw new NodeNotFoundException();
    }
    name = name.trim();
    // Matching uses the trimmed name. Abstract, Comment, DataContent and LogContent get one CDATA
    // section in place of all their content, so "a<b" is stored literally. Every other node gets
    // plain text.
    if (name.equals("Abstract") || name.equals("Comment") ||
        name.equals("DataContent") || name.equals("LogContent")) {
      List contents = new ArrayList();
      CDATA cdata = DocumentHelper.createCDATA(text == null ? null :
                                               String.valueOf((String) text));
      contents.add(cdata);
      ( (Element) selectedNode).setContent(contents);
    }
    else {
      selectedNode.setText(text);
    }
  }

  public String asXML() {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // Selects the node through "." and serialises it together with its own tag.
    Node selectedNode = this.domNode.selectSingleNode(localPath);
    if (selectedNode == null) {
      return (null);
    }
    return (selectedNode.asXML());
  }

  public String getText() {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node selectedNode = this.domNode.selectSingleNode(localPath);
    if (selectedNode == null) {
      return (null);
    }
    String value = selectedNode.getText();
    return (value);
  }

  public PixelWidth setText(String text) {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node selectedNode = this.domNode.selectSingleNode(localPath);
    if (selectedNode != null) {
      // Null stays null. Returning this allows chained setter calls.
      selectedNode.setText(text == null ? null :
                           String.valueOf((String) text));
    }
    return (this);
  }

  public boolean hasCDATA() throws XMLException {
    // Only the immediate children are scanned for a CDATA section. A wrapped node that is not an
    // element makes the cast fail.
    Element selectedNode = (Element) this.domNode;
    List contents = selectedNode.content();
    for (int i = 0; i < contents.size(); i++) {
      Node child = (Node) contents.get(i);
      int nodeType = child.getNodeType();
      if (nodeType == org.dom4j.Node.CDATA_SECTION_NODE) {
        return (true);
      }
    }
    return (false);
  }

  public String getXML() {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node selectedNode = this.domNode.selectSingleNode(localPath);
    if (selectedNode == null) {
      return (null);
    }
    // Passes the serialisation through StringUtil.removeOutsideTag, unlike asXML.
    return (StringUtil.removeOutsideTag(selectedNode.asXML()));
  }

  public String getXMLText() {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node selectedNode = this.domNode.selectSingleNode(localPath);
    if (selectedNode == null) {
      return (null);
    }
    // Passes the serialisation through StringUtil.filterAllTag before returning it.
    return (StringUtil.filterAllTag(selectedNode.asXML()));
  }

  public PixelWidth setContentCDATA(String content) {
    List contents = new ArrayList();
    CDATA cdata = DocumentHelper.createCDATA(content == null ? null :
                                             String.valueOf((String) content));
    contents.add(cdata);
    ( (Element) this.domNode).setContent(contents);
    return (this);
  }

  public PixelWidth setContentXML(String domXML) throws XMLException {
    List contents = new ArrayList();

    // Checked before parsing, since appending null would insert the text "null".
    if (domXML == null) {
      throw new XMLException("输入的字符串不是合法的XML片段");
    }
    Document doc = null;
    try {
      // Wrapping in a fragment root lets several sibling nodes or plain text parse together. Parse
      // errors are rethrown as XMLException.
      String frag = new StringBuilder("<fragment>").append(domXML).append(
          "</fragment>").
          toString();
      doc = DocumentHelper.parseText(frag);
    }
    catch (Exception ex) {
      throw new XMLException("输入的字符串不是合法的XML片段");
    }
    Node contentNode = doc.getRootElement();
    // All nodes are kept. Text, comments and CDATA around elements are kept too, so "x<A/>" keeps
    // x and A, and an empty string clears the content.
    List elements = ( (Element) contentNode).content();
    for (int i = 0; i < elements.size(); i++) {
      contents.add(elements.get(i));
    }
    ( (Element) this.domNode).setContent(contents);
    return (this);
  }

  public String getIdAttr() {
    // Reads the id attribute relative to the wrapped node. Returns null when the attribute is
    // absent.
    String xPath = "@id";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node selectedNode = this.domNode.selectSingleNode(localPath);
    if (selectedNode == null) {
      return (null);
    }
    String value = selectedNode.getText();
    return (value);
  }

  /**
   * A null id makes dom4j remove the attribute. Returns this.
   */
  public PixelWidth setIdAttr(String id) {
    ( (Element) this.domNode).addAttribute("id", id == null ? null :
                                           String.valueOf((String) id));
    return (this);
  }

  public String getEidAttr() {
    String xPath = "@eid";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node selectedNode = this.domNode.selectSingleNode(localPath);
    if (selectedNode == null) {
      return (null);
    }
    String value = selectedNode.getText();
    return (value);
  }

  /**
   * A null eid removes the attribute, the same as setIdAttr.
   */
  public PixelWidth setEidAttr(String eid) {
    ( (Element) this.domNode).addAttribute("eid", eid == null ? null :
                                           String.valueOf((String) eid));
    return (this);
  }

  public boolean validateType() {
    // The same lazy binding is applied here, so calling validateType first still validates the
    // wrapped node.
    if (this.nonNegativeIntegerMetaType.getDomNode() == null) {
      this.nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
    }
    return (this.nonNegativeIntegerMetaType.validateType());
  }
}
