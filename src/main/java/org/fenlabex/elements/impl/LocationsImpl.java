/*
 * Wraps a dom4j element as a Locations container that exposes id and eid attributes and manages
 * its Location child elements. Location children are found with the path *[name()='Location']
 * evaluated on the bound node. Each match comes back as a new LocationImpl bound to that child, so
 * edits through it change this document directly. The generic XPath helpers resolve paths relative
 * to the node and choose wrapper classes by element name. setDomNode must be called before any
 * other method.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Location;
import org.fenlabex.elements.Locations;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class LocationsImpl implements org.fenlabex.elements.Locations, IDom4jNodeObject {
  private Node domNode;

  public Node getDomNode() {
    return domNode;
  }
  public void setDomNode(Node domNode) {
    this.domNode = domNode;
  }

  /**
   * Reflection maps the element name to org.fenlabex.elements.impl.<name>Impl. Any failure there
   * yields null.
   */
  public Object getNodeByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    // String.valueOf turns a null argument into the text "null", which is then substituted as the
    // path.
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

    // Unlike getLocationList, this returns null if any single match has no name or no wrapper
    // class. It also returns null when selectNodes returns null.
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
        // Each match contributes only its text, so elements and attributes are both flattened to
        // strings.
        resultList.add(oneNode.getText());
      }
      catch (Exception ex) {return null;}
    }
    return resultList;
  }
  public String getXPath() {
    return domNode.getUniquePath();
  }

  public void setValueByXPath(String nodeXPath, String text) throws XMLException {
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      // Unlike the getters, a missing target raises NodeNotFoundException instead of returning
      // null.
      throw new NodeNotFoundException();
    }
    String name =node.getName();
    if (name == null) {
      throw new NodeNotFoundException();
    }
    name = name.trim();
    // These four names get their content replaced by a single CDATA section, and every other node
    // just has its text set. Trimming keeps surrounding whitespace in the name from changing that
    // choice.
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
  public String getIdAttr() {
    String xPath = "@id";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;

  }
  /**
   * Creates the id attribute or overwrites its value on the cast element, then returns this
   * container for chaining.
   */
  public Locations setIdAttr(String id) {
    ((Element)domNode).addAttribute("id",id==null? null:String.valueOf(id));
  return this;

  }
  public String getEidAttr() {
    String xPath = "@eid";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;

  }
  /**
   * Same pattern as setIdAttr, applied to the eid attribute.
   */
  public Locations setEidAttr(String eid) {
    ((Element)domNode).addAttribute("eid",eid==null? null:String.valueOf(eid));
  return this;

  }
  public void removeLocation() {
    // Only the first Location child is detached and later ones stay in place. Nothing happens when
    // there is none.
    String xPath = "*[name()='Location']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node != null) {
      node.detach();
    }
  }


  public Location getLocation(int index) {
    // The index is zero-based: index 0 gives *[name()='Location'][0+1], the first Location child,
    // and index 2 selects the third. Index -1 becomes position 0, which matches nothing, so the
    // method returns null.
    String xPath = "*[name()='Location'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node == null) {
      return null;
    }

    // Each call builds a fresh wrapper, so two calls with the same index return distinct objects
    // over the same element.
    IDom4jNodeObject locationObject = new LocationImpl();
    locationObject.setDomNode(node);
    return (Location)locationObject;

  }
  public java.util.List getLocationList() {
    String xPath = "*[name()='Location']";
    XPathBuilder.buildLocalPath(xPath);

    java.util.List nodeList = domNode.selectNodes(xPath);
    // With no Location children the result is an empty list, not null. The list is built anew, so
    // Locations added later are not reflected in it.
    java.util.List resultList = new ArrayList();
    for (int i = 0; i < nodeList.size(); i++) {
      Node oneNode = (Node) nodeList.get(i);
      IDom4jNodeObject locationObject = new LocationImpl();
      locationObject.setDomNode(oneNode);
      resultList.add(locationObject);
    }
    return resultList;

  }
  public Location addLocation() {
    // dom4j appends the new element after all existing children, so it takes the highest index for
    // getLocation.
    Element newElement = ( (Element) domNode).addElement("Location");
    IDom4jNodeObject locationObject = new LocationImpl();
    locationObject.setDomNode(newElement);
    return (Location)locationObject;

  }
  public void removeLocation(int index) {
    // Uses the same zero-based mapping as getLocation, and an out-of-range index removes nothing.
    String xPath = "*[name()='Location'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if (node != null) {
      node.detach();
    }

  }
  public void removeAllLocation() {
    String xPath = "*[name()='Location']";
    XPathBuilder.buildLocalPath(xPath);
    // All matches are gathered before any is detached, so removing one does not shift the loop
    // over the rest.
    java.util.List nodeList = domNode.selectNodes(xPath);
    for (int i = 0; i < nodeList.size(); i++) {
      Node node = (Node) nodeList.get(i);
      node.detach();
    }
  
  }
}
