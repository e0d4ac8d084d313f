/*
 * Wraps a dom4j node for a SentTo block and gives typed access to its content. The generic XPath
 * methods evaluate a path against the wrapped node and return either text or wrapper objects. The
 * recipient methods add, fetch, list and detach SingleRecipient and GroupRecipient child elements.
 * setDomNode must be called first, because every XPath, add and remove method dereferences
 * domNode. Returned wrappers hold the same dom4j nodes, so edits made through them change this
 * document directly.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.GroupRecipient;
import org.fenlabex.elements.SentTo;
import org.fenlabex.elements.SingleRecipient;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SentToImpl

    implements
        SentTo,
        IDom4jNodeObject {

  /**
   * Every path is evaluated relative to this node. The add methods cast it to Element, so it must
   * be an element for them to work.
   */
  private Node domNode;

  public Node getDomNode() {
    return domNode;
  }

  public void setDomNode(Node domNode) {
    this.domNode = domNode;
  }

    public Object getNodeByXPath(String nodeXPath) {
      // String.valueOf turns a null argument into the text null before it is put into the
      // template.
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(localPath);
      if (node == null)
        return null;
      // A match with no name cannot be mapped to a wrapper class, so it yields null rather than an
      // object.
      String name = node.getName();
      if (name == null)
        return null;
      IDom4jNodeObject nodeObject = null;
      try {
        // The wrapper class is found by reflection from the element name: a "SingleRecipient" node
        // maps to org.fenlabex.elements.impl.SingleRecipientImpl. Any failure here, such as no such
        // class or a class not implementing IDom4jNodeObject, yields null.
        nodeObject = (IDom4jNodeObject) Class.forName(new StringBuilder("org.fenlabex.elements.impl.").append(name).append("Impl").toString()).newInstance();
        nodeObject.setDomNode(node);
      }
      catch(Exception ex) {
        return null;
      }
      return nodeObject;
    }

    /**
     * Any unnamed match or failed instantiation discards all the results and returns null rather
     * than a partial list.
     */
    public List getNodesByXPath(String nodeXPath) {
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      List nodes = domNode.selectNodes(localPath);
      if (nodes == null)
        return null;
      List resultList = new ArrayList();
      for (int i=0; i<nodes.size(); i++) {
        Node node = (Node) nodes.get(i);
        IDom4jNodeObject nodeObject = null;
        try {
          String name = node.getName();
          // A single unnamed match, such as a text node among elements, makes the whole call
          // return null.
          if (name == null)
            return null;
          nodeObject = (IDom4jNodeObject) Class.forName(new StringBuilder("org.fenlabex.elements.impl.").append(name).append("Impl").toString()).newInstance();
          nodeObject.setDomNode(node);
        }
        catch(Exception ex) {
          return null;
        }
        resultList.add(nodeObject);
      }
      return resultList;
    }

    /**
     * Only the first match is read. Null means nothing matched, which is different from an empty
     * text.
     */
    public String getValueByXPath(String nodeXPath) {
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(localPath);
      if (node == null)
        return null;
      String text = node.getText();
      return text;
    }

	/**
	 * The texts are returned in the order dom4j selected the nodes, one string per matched node.
	 */
	public List getValuesByXPath(String nodeXPath) {
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      List nodes = domNode.selectNodes(localPath);
      if (nodes == null)
        return null;
      List resultList = new ArrayList();
      for (int i=0; i<nodes.size(); i++) {
        Node oneNode = (Node) nodes.get(i);
        try {
          resultList.add(oneNode.getText());
        }
        catch(Exception ex) {
          return null;
        }
      }
      return resultList;
    }

    /**
     * The absolute path of the wrapped node within its document, built by dom4j's getUniquePath.
     */
    public String getXPath() {
      return domNode.getUniquePath();
    }

    /**
     * Unlike the getters, a missing or unnamed target throws NodeNotFoundException instead of
     * returning null.
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
      String localPath = XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(localPath);
      if (node == null)
        throw new NodeNotFoundException();
      String name = node.getName();
      if (name == null)
        throw new NodeNotFoundException();
      // The trimmed name decides whether the value is stored as plain text or as CDATA.
      name = name.trim();
      // text content of these elements is stored as CDATA
      if (! (name.equals("Abstract") 
          || name.equals("Comment")
          || name.equals("DataContent")
          || name.equals("LogContent") ) )
        node.setText(text);
      else
      {
        // setContent replaces all existing children of the element with this one CDATA section, so
        // any child elements are lost as well as the old text.
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(text == null? null : String.valueOf(text));
        contents.add(contentNode);
        ((Element) node).setContent(contents);
      }
    }

    /**
     * "." selects the wrapped node itself, so this serializes domNode together with its whole
     * subtree.
     */
    public String asXML() {
      String xPath = ".";
      String localPath = XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(localPath);
      if (node == null)
        return null;
      return node.asXML();
    }

    public void removeSingleRecipient() {
      // The result of buildLocalPath is discarded, so the raw relative path is evaluated. Only the
      // first SingleRecipient child is removed.
      String xPath = "*[name()='SingleRecipient']";
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null)
        node.detach();
    }

    public SingleRecipient getSingleRecipient(int index) {
      // The index is zero-based. XPath positions start at 1, so index 0 becomes [0+1], the first
      // SingleRecipient child. A negative or too-large index matches nothing, and the method
      // returns null.
      String xPath = "*[name()='SingleRecipient'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node == null)
        return null;
      // The wrapper type is fixed here, not found by reflection as in getNodeByXPath.
      IDom4jNodeObject nodeObject = new SingleRecipientImpl();
      nodeObject.setDomNode(node);
      return (SingleRecipient) nodeObject;
    }

    /**
     * Returns an empty list, never null, when there are no SingleRecipient children.
     */
    public List getSingleRecipientList() {
      String xPath = "*[name()='SingleRecipient']";
      XPathBuilder.buildLocalPath(xPath);
      List nodeList = domNode.selectNodes(xPath);
      List resultList = new ArrayList();
      for (int i=0; i<nodeList.size(); i++) {
        Node oneNode = (Node) nodeList.get(i);
        IDom4jNodeObject nodeObject = new SingleRecipientImpl();
        nodeObject.setDomNode(oneNode);
        resultList.add(nodeObject);
      }
      return resultList;
    }

    public SingleRecipient addSingleRecipient() {
      // The new element is appended as the last child. With two existing SingleRecipient children,
      // it is then reachable as index 2.
      Element element = ((Element) domNode).addElement("SingleRecipient");
      IDom4jNodeObject nodeObject = new SingleRecipientImpl();
      nodeObject.setDomNode(element);
      return (SingleRecipient) nodeObject;
    }

    /**
     * Uses the same zero-based indexing as getSingleRecipient. An out-of-range index is silently
     * ignored.
     */
    public void removeSingleRecipient(int index) {
      String xPath = "*[name()='SingleRecipient'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null)
        node.detach();
    }

    public void removeAllSingleRecipient() {
      String xPath = "*[name()='SingleRecipient']";
      XPathBuilder.buildLocalPath(xPath);
      // All matches are selected before any are detached, so detaching inside the loop does not
      // skip nodes.
      List nodes = domNode.selectNodes(xPath);
      for (int i=0; i<nodes.size(); i++) {
        Node node = (Node) nodes.get(i);
        node.detach();
      }
    }

    public void removeGroupRecipient() {
      String xPath = "*[name()='GroupRecipient']";
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null)
        node.detach();
    }

    /**
     * Same zero-based lookup as getSingleRecipient, applied to GroupRecipient children.
     */
    public GroupRecipient getGroupRecipient(int index) {
      String xPath = "*[name()='GroupRecipient'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node == null)
        return null;
      IDom4jNodeObject nodeObject = new GroupRecipientImpl();
      nodeObject.setDomNode(node);
      return (GroupRecipient) nodeObject;
    }

    public List getGroupRecipientList() {
      String xPath = "*[name()='GroupRecipient']";
      XPathBuilder.buildLocalPath(xPath);
      List nodeList = domNode.selectNodes(xPath);
      List resultList = new ArrayList();
      for (int i=0; i<nodeList.size(); i++) {
        Node oneNode = (Node) nodeList.get(i);
        IDom4jNodeObject nodeObject = new GroupRecipientImpl();
        nodeObject.setDomNode(oneNode);
        resultList.add(nodeObject);
      }
      return resultList;
    }

    /**
     * Appended after any existing children, so it takes the next index among GroupRecipient
     * elements.
     */
    public GroupRecipient addGroupRecipient() {
      Element element = ((Element) domNode).addElement("GroupRecipient");
      IDom4jNodeObject nodeObject = new GroupRecipientImpl();
      nodeObject.setDomNode(element);
      return (GroupRecipient) nodeObject;
    }

    /**
     * Removes only the indexed GroupRecipient child. Other recipients keep their order but shift
     * down one index.
     */
    public void removeGroupRecipient(int index) {
      String xPath = "*[name()='GroupRecipient'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null)
        node.detach();
    }

    /**
     * Leaves SingleRecipient children in place; only GroupRecipient elements are detached.
     */
    public void removeAllGroupRecipient() {
      String xPath = "*[name()='GroupRecipient']";
      XPathBuilder.buildLocalPath(xPath);
      List nodes = domNode.selectNodes(xPath);
      for (int i=0; i<nodes.size(); i++) {
        Node node = (Node) nodes.get(i);
        node.detach();
      }
    }

}
