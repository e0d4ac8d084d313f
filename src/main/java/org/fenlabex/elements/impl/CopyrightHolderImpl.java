package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.CopyrightHolder;
import org.fenlabex.elements.Principal;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CopyrightHolderImpl
    implements CopyrightHolder, IDom4jNodeObject {
  /**
   * Null until setDomNode is called, so every lookup or edit needs setDomNode first or it throws a
   * NullPointerException.
   */
  private Node domNode= null;

  public CopyrightHolderImpl() {
    super();
  }

  public Node getDomNode() {
    return domNode;
  }

  public void setDomNode(Node domNode) {
    this.domNode= domNode;
  }

  public Object getNodeByXPath(String nodeXPath) {
    // Substituting into the template gives back the argument itself, or the text "null" when the
    // argument is null.
    String xPath= "${nodeXPath}";
    xPath= StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath= XPathBuilder.buildLocalPath(xPath);
    Node node= (Node)domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }

    String name= node.getName();
    if (name == null) {
      return null;
    }

    // \u5EFA\u7ACB\u65B0\u52A0\u7684Element\u5BF9\u8C61
    IDom4jNodeObject object= null;
    try {
      // Reflection picks the wrapper by element name, so a node named Principal becomes a
      // PrincipalImpl. A missing class, a failed instantiation or a failed cast all end in the
      // null return below.
      object= (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
      object.setDomNode(node);
      return object;
    }
    catch (Exception ex) {
      return null;
    }
  }

  public List getNodesByXPath(String nodeXPath) {
    String xPath= "${nodeXPath}";
    xPath= StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath= XPathBuilder.buildLocalPath(xPath);
    List nodeList= domNode.selectNodes(localPath);
    if (nodeList == null) {
      return null;
    }

    List resultList= new ArrayList();

    // A single node without a matching wrapper class makes the whole call return null rather than
    // a partial list.
    for (int i= 0; i < nodeList.size(); ++i) {
      Node node= (Node)nodeList.get(i);

      // \u5EFA\u7ACB\u65B0\u52A0\u7684Element\u5BF9\u8C61
      IDom4jNodeObject object= null;
      try {
        String name= node.getName();
        if (name == null) {
          return null;
        }
        else {
          object= (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
          object.setDomNode(node);
        }
        resultList.add(object);
      }
      catch (Exception ex) {
        return null;
      }
    }

    return resultList;
  }

  public String getValueByXPath(String nodeXPath) {
    String xPath= "${nodeXPath}";
    xPath= StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath= XPathBuilder.buildLocalPath(xPath);
    Node node= domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }

    String text= node.getText();
    return text;
  }

  public List getValuesByXPath(String nodeXPath) {
    String xPath= "${nodeXPath}";
    xPath= StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath= XPathBuilder.buildLocalPath(xPath);
    List nodeList= domNode.selectNodes(localPath);
    if (nodeList == null) {
      return null;
    }

    List resultList= new ArrayList();
    // Keeps the order of the selected nodes. An empty selection gives an empty list, not null.
    for (int i= 0; i < nodeList.size(); ++i) {
      Node oneNode= (Node)nodeList.get(i);
      try {
        String oneText= (String)oneNode.getText();
        resultList.add(oneText);
      }
      catch (Exception ex) {
        return null;
      }
    }

    return resultList;
  }

  public String getXPath() {
    // The dom4j unique path is absolute and carries position predicates, so it identifies this
    // node among siblings of the same name.
    return domNode.getUniquePath();
  }

  public void setValueByXPath(String nodeXPath, String text) throws
      XMLException {
    String xPath= "${nodeXPath}";
    xPath= StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath= XPathBuilder.buildLocalPath(xPath);
    Node node= (Node)domNode.selectSingleNode(localPath);
    if (node == null) {
      throw new NodeNotFoundException();
    }

    String name= node.getName();
    if (name == null) {
      throw new NodeNotFoundException();
    }
    // The name is trimmed before it is compared, so the four text-block element names still match
    // if they carry surrounding spaces.
    name= name.trim();
    if (name.equals("Abstract") ||
        name.equals("Comment") || name.equals("DataContent") ||
        name.equals("LogContent")) {
      // These four elements get all their children replaced by one CDATA section holding the text.
      // Any other node gets its text set directly.
      List contents= new ArrayList();
      CDATA contentNode= DocumentHelper.createCDATA( (text == null?null:String.valueOf(text)));
      contents.add(contentNode);
      ( (Element)node).setContent(contents);
    }
    else {
      node.setText( (text == null?null:String.valueOf(text)));
    }
  }

  public String asXML() {
    // The path "." selects the wrapped node itself, so this serialises the whole holder element.
    String xPath= ".";
    String localPath= XPathBuilder.buildLocalPath(xPath);
    Node node= domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    return node.asXML();
  }

  public String getIdAttr() {
    String xPath= "@id";
    String localPath= XPathBuilder.buildLocalPath(xPath);
    // Returns the attribute's text, or null when the element has no id attribute.
    Node node= domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String text= node.getText();
    return text;
  }

  public CopyrightHolder setIdAttr(String _id) {
    ( (Element)domNode).addAttribute("id", (_id == null?null:String.valueOf(_id)));
    return this;
  }

  public String getEidAttr() {
    String xPath= "@eid";
    String localPath= XPathBuilder.buildLocalPath(xPath);
    Node node= domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String text= node.getText();
    return text;
  }

  public CopyrightHolder setEidAttr(String _eid) {
    ( (Element)domNode).addAttribute("eid", (_eid == null?null:String.valueOf(_eid)));
    return this;
  }

  public void removePrincipal() {
    String xPath= "*[name()=\'Principal\']";
    XPathBuilder.buildLocalPath(xPath);
    // The selection uses the raw expression. It matches only the first Principal child, and any
    // later ones stay in place.
    Node node= (Node)domNode.selectSingleNode(xPath);
    if (node != null) {
      // \u5220\u9664
      node.detach();
    }
  }

  public Principal getPrincipal(int index) {
    // Turns the zero-based index into XPath's one-based position. Index 0 gives [0+1], the first
    // Principal, and -1 gives [0], which matches nothing and returns null.
    String xPath= "*[name()=\'Principal\'][${index}+1]";
    xPath= StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    Node node= (Node)domNode.selectSingleNode(xPath);
    if (node == null) {
      return null;
    }
    else {
      IDom4jNodeObject object= new PrincipalImpl();
      object.setDomNode(node);
      return (Principal)object;
    }
  }

  public List getPrincipalList() {
    String xPath= "*[name()=\'Principal\']";
    XPathBuilder.buildLocalPath(xPath);
    List nodeList= domNode.selectNodes(xPath);
    List resultList= new ArrayList();
    // Every Principal child is wrapped directly as PrincipalImpl. With no such children the list
    // is empty.
    for (int i= 0; i < nodeList.size(); ++i) {
      Node oneNode= (Node)nodeList.get(i);
      IDom4jNodeObject object= new PrincipalImpl();
      object.setDomNode(oneNode);
      resultList.add(object);
    }
    return resultList;
  }

  public Principal addPrincipal() {
    // addElement appends the new Principal after any existing children, so it becomes the highest
    // index seen by getPrincipal.
    Element newElement= ( (Element)domNode).addElement("Principal");
    IDom4jNodeObject object= new PrincipalImpl();
    object.setDomNode(newElement);
    return (Principal)object;
  }

  public Principal addPrincipalOfPersonGroupType() {
    Element newElement= ( (Element)domNode).addElement("Principal");
    // The xsi:type value marks which Principal variant this element is. PersonType and
    // OrganizationType are set the same way below.
    newElement.addAttribute("xsi:type", "PersonGroupType");
    IDom4jNodeObject object= new PrincipalImpl();
    object.setDomNode(newElement);
    return (Principal)object;
  }

  public Principal addPrincipalOfPersonType() {
    Element newElement= ( (Element)domNode).addElement("Principal");
    newElement.addAttribute("xsi:type", "PersonType");
    IDom4jNodeObject object= new PrincipalImpl();
    object.setDomNode(newElement);
    return (Principal)object;
  }

  public Principal addPrincipalOfOrganizationType() {
    Element newElement= ( (Element)domNode).addElement("Principal");
    newElement.addAttribute("xsi:type", "OrganizationType");
    IDom4jNodeObject object= new PrincipalImpl();
    object.setDomNode(newElement);
    return (Principal)object;
  }

  public void removePrincipal(int index) {
    // Uses the same index rule as getPrincipal. An index with no matching child leaves the element
    // unchanged.
    String xPath= "*[name()=\'Principal\'][${index}+1]";
    xPath= StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    Node node= (Node)domNode.selectSingleNode(xPath);
    if (node != null) {
      // \u5220\u9664
      node.detach();
    }
  }

  public void removeAllPrincipal() {
    String xPath= "*[name()=\'Principal\']";
    XPathBuilder.buildLocalPath(xPath);
    // The matches are gathered into a list before any of them is detached, so removing nodes does
    // not disturb the loop.
    List nodeList= domNode.selectNodes(xPath);
    for (int i= 0; i < nodeList.size(); ++i) {
      Node node= (Node)nodeList.get(i);
      // \u5220\u9664
      node.detach();
    }
  }

}
