/*
 * Wraps one dom4j element as a multimedia content item. Its id, eid, href and isEssential
 * attributes are exposed as strings, and its MetaInfo and DataContent children as element objects.
 * setDomNode must be called first, and every read or edit then goes straight to that node, so the
 * surrounding document changes with it. MetaInfo can be read, removed or added, while DataContent
 * is reached only through get and add. The generic XPath lookups choose a wrapper class at run
 * time from each matched element's name.
 */
package org.fenlabex.datatypes.impl;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.MultimediaCIType;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.impl.DataContentImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class MultimediaCITypeImpl extends ContentItemTypeImpl implements MultimediaCIType, IDom4jNodeObject {

  /**
   * Null until setDomNode is called. Every method dereferences it, and the setters and add methods
   * also cast it to Element.
   */
  private Node domNode;

  public Node getDomNode () {
    return domNode;
  }

  public void setDomNode (Node domNode) {
    this.domNode=domNode;
  }

  public String getIdAttr()  {
    String attrPath = "@id";
    String absolutePath = attrPath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node node = domNode.selectSingleNode(absolutePath);
    if (node == null) {
      return null;
    }
    String retValue = node.getText();
      return retValue;
  }
  public MultimediaCIType setIdAttr(String value) {
    ((Element)domNode).addAttribute("id", value==null?null:String.valueOf(value));
    return this;
  }

  public String getEidAttr()  {
    String attrPath = "@eid";
    String absolutePath = attrPath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node node = domNode.selectSingleNode(absolutePath);
    if (node == null) {
      return null;
    }
    String retValue = node.getText();
      return retValue;
  }
  public MultimediaCIType setEidAttr(String value) {
    ((Element)domNode).addAttribute("eid", value==null?null:String.valueOf(value));
    return this;
  }

  /**
   * Returns the href attribute exactly as written, or null when it is absent. No URI parsing or
   * resolution happens here.
   */
  public String getHrefAttr()  {
    String attrPath = "@href";
    String absolutePath = attrPath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node node = domNode.selectSingleNode(absolutePath);
    if (node == null) {
      return null;
    }
    String retValue = node.getText();
      return retValue;
  }
  public MultimediaCIType setHrefAttr(String value) {
    ((Element)domNode).addAttribute("href", value==null?null:String.valueOf(value));
    return this;
  }

  /**
   * The value is kept as text, with no conversion to boolean. "true", "1" or any other string
   * comes back unchanged, and an absent attribute gives null.
   */
  public String getIsEssentialAttr()  {
    String attrPath = "@isEssential";
    String absolutePath = attrPath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node node = domNode.selectSingleNode(absolutePath);
    if (node == null) {
      return null;
    }
    String retValue = node.getText();
      return retValue;
  }
  /**
   * A null value removes the isEssential attribute. Any other string is stored verbatim and
   * returned by the getter unchanged.
   */
  public MultimediaCIType setIsEssentialAttr(String value) {
    ((Element)domNode).addAttribute("isEssential", value==null?null:String.valueOf(value));
    return this;
  }

  /**
   * Only the first match is wrapped. An expression matching an attribute or text node takes its
   * class name from that node, and ends in null when no class can be derived or loaded.
   */
  public Object getNodeByXPath(String xpath) {
    String absolutePath = "${nodeXPath}";
    absolutePath = StringUtil.replace(absolutePath, "${nodeXPath}",  String.valueOf(xpath));
    absolutePath = XPathBuilder.buildLocalPath(absolutePath);
    Node node = domNode.selectSingleNode(absolutePath);
    if (node==null) {
      return null;
    }
    String nodeName = node.getName();
    if (nodeName==null) {
      return null;
    }
    IDom4jNodeObject iDom4jNode = null;
    try {
      // The element name picks the wrapper class, so MetaInfo becomes
      // org.fenlabex.elements.impl.MetaInfoImpl. Nameless nodes, missing classes and failed
      // instantiation all give null.
      iDom4jNode = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
     iDom4jNode.setDomNode(node);
     return iDom4jNode;
    } catch(Exception e) {
      // do nothing.
    }
    return null;
  }
  /**
   * If any match cannot be wrapped, the whole call returns null instead of the successful part. An
   * empty selection returns an empty list.
   */
  public java.util.List getNodesByXPath(String xpath) {
    String absolutePath = "${nodeXPath}";
    absolutePath = StringUtil.replace(absolutePath, "${nodeXPath}",  String.valueOf(xpath));
    absolutePath = XPathBuilder.buildLocalPath(absolutePath);
    List list = domNode.selectNodes(absolutePath);
    if (list==null) {
      return null;
    }
    java.util.List retValues = new java.util.ArrayList();
    for(int i=0; i<list.size(); i++) {
      Node node = (Node) list.get(i);
      IDom4jNodeObject iDom4jNode = null;
      try {
        String nodeName = node.getName();
        if (nodeName==null) {
          return null;
        }
        iDom4jNode = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
        iDom4jNode.setDomNode(node);
        retValues.add(iDom4jNode);
      } catch(Exception e) {
        return null;
      }
    }
    return retValues;
  }
  public String getValueByXPath(String xpath){
    String absolutePath = "${nodeXPath}";
    absolutePath = StringUtil.replace(absolutePath, "${nodeXPath}",  String.valueOf(xpath));
    absolutePath = XPathBuilder.buildLocalPath(absolutePath);
    Node node = domNode.selectSingleNode(absolutePath); 
    if (node==null) {
      return null;
    }
    return node.getText();
  }
  /**
   * The path "." resolves to the wrapped element itself, so the output is this item with all its
   * attributes and children.
   */
  public String asXML() {
    String absolutePath = ".";
    absolutePath = XPathBuilder.buildLocalPath(absolutePath);
    Node node = domNode.selectSingleNode(absolutePath); 
    if (node==null) {
      return null;
    }
    return node.asXML();
  }

  
  /**
   * Matching uses the qualified name, so a prefixed MetaInfo child is not found. When there are
   * duplicates, the first one wins.
   */
  public MetaInfo getMetaInfo() {
    String nodePath = "*[name()='MetaInfo']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    MetaInfoImpl impl = new MetaInfoImpl();
    impl.setDomNode(domNode);
    return impl;
  }

  /**
   * Only the first MetaInfo child is detached. If none exists, the call returns without any
   * change.
   */
  public void removeMetaInfo() throws XMLException {
    String nodePath = "*[name()='MetaInfo']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return;
    }
    domNode.detach();
  }

  /**
   * Appends unconditionally, so calling this when a MetaInfo already exists leaves two, and
   * getMetaInfo still returns the older one.
   */
  public MetaInfo addMetaInfo() {
    Element addNode = ((Element)this.domNode).addElement("MetaInfo");
    MetaInfoImpl impl = new MetaInfoImpl();
    impl.setDomNode(addNode);
    return impl;
  }
  public DataContent getDataContent() {
    String nodePath = "*[name()='DataContent']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    DataContentImpl impl = new DataContentImpl();
    impl.setDomNode(domNode);
    return impl;
  }


  /**
   * Each call appends another DataContent child at the end, and getDataContent always returns the
   * first of them.
   */
  public DataContent addDataContent() {
    Element addNode = ((Element)this.domNode).addElement("DataContent");
    DataContentImpl impl = new DataContentImpl();
    impl.setDomNode(addNode);
    return impl;
  }
}
