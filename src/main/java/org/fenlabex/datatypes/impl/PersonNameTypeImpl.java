/*
 * Presents a dom4j element that holds a person's name as a typed object. Attribute getters and
 * setters read and write dateFrom, dateTo, kind and xml:lang on that element. For each child
 * element NameTitle, FullName, GivenName, FamilyName and Numeration, there are list, indexed get,
 * remove and add methods that wrap the matching children in their element classes. Every method
 * works on the one shared domNode, so setDomNode must be called first. Each wrapper returned
 * points at the live tree, so edits made through it change this document. The generic XPath
 * accessors pick a wrapper class from the matched element's name by reflection.
 */
package org.fenlabex.datatypes.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.PersonNameType;
import org.fenlabex.elements.FamilyName;
import org.fenlabex.elements.FullName;
import org.fenlabex.elements.GivenName;
import org.fenlabex.elements.NameTitle;
import org.fenlabex.elements.Numeration;
import org.fenlabex.elements.impl.FamilyNameImpl;
import org.fenlabex.elements.impl.FullNameImpl;
import org.fenlabex.elements.impl.GivenNameImpl;
import org.fenlabex.elements.impl.NameTitleImpl;
import org.fenlabex.elements.impl.NumerationImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 人物.氏名型。
 */
public class PersonNameTypeImpl implements PersonNameType, IDom4jNodeObject {
  /**
   * Leaves domNode null, so the instance can be used only after setDomNode, because every accessor
   * dereferences that field.
   */
  public PersonNameTypeImpl() {
  }  
  /**
   * The element this object reads and edits. The setters and add methods cast it to Element, so it
   * must be an element rather than an attribute or text node.
   */
  private Node domNode;
  public Node getDomNode() {
    return domNode;
  }
  
  public void setDomNode(Node domNode) {
    this.domNode = domNode;
  }

  //----------------------------------------------------------------
  // Attribute dateFrom String
  //
  //      dateFrom属性
  //----------------------------------------------------------------
  public String getDateFromAttr() {
    // Relative attribute path evaluated against domNode. An absent attribute gives null rather
    // than an empty string, and a present one gives its text unchanged.
    String xPath = "@dateFrom";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if(node == null) {
      return null;
    }else{
      String value = node.getText();
      return value;
    }
  }
  /**
   * Writes through dom4j addAttribute, which replaces an existing dateFrom value. Passing null
   * removes the attribute instead of storing an empty one.
   */
  public PersonNameType setDateFromAttr(String _dateFrom) {
    ((Element)domNode).addAttribute("dateFrom",  _dateFrom == null ? null : String.valueOf(_dateFrom));
    return this;
  }

  //----------------------------------------------------------------
  // Attribute dateTo String
  //
  //      dateTo属性
  //----------------------------------------------------------------
  public String getDateToAttr() {
    // Same lookup as the dateFrom getter: null when absent, otherwise the attribute text.
    String xPath = "@dateTo";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if(node == null) {
      return null;
    }else{
      String value = node.getText();
      return value;
    }
  }
  /**
   * The same null-removes rule as setDateFromAttr applies to dateTo.
   */
  public PersonNameType setDateToAttr(String _dateTo) {
    ((Element)domNode).addAttribute("dateTo",  _dateTo == null ? null : String.valueOf(_dateTo));
    return this;
  }

  //----------------------------------------------------------------
  // Attribute kind String
  //
  //      kind属性
  //----------------------------------------------------------------
  public String getKindAttr() {
    String xPath = "@kind";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if(node == null) {
      return null;
    }else{
      String value = node.getText();
      return value;
    }
  }
  /**
   * Returns this so calls can be chained, for example setKindAttr(k).setLangAttr(l).
   */
  public PersonNameType setKindAttr(String _kind) {
    ((Element)domNode).addAttribute("kind",  _kind == null ? null : String.valueOf(_kind));
    return this;
  }

  //----------------------------------------------------------------
  // Attribute xml:lang String
  //
  //      lang属性
  //----------------------------------------------------------------
  public String getLangAttr() {
    // Reads the language attribute by its xml-prefixed name, and gives null when the element
    // carries none.
    String xPath = "@xml:lang";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if(node == null) {
      return null;
    }else{
      String value = node.getText();
      return value;
    }
  }
  public PersonNameType setLangAttr(String _lang) {
// Looks for an existing xml:lang attribute first, so an existing one is updated in place through
// its attribute node. A new one is added by its qualified name only when none is found.
Node node = domNode.selectSingleNode("@xml:lang");
    if(node == null) {
    ((Element)domNode).addAttribute("xml:lang", _lang == null ? null : String.valueOf(_lang));
    } else { 
     // Unlike the add branch, this path writes the existing attribute node's text directly instead
     // of going through addAttribute.
     node.setText(_lang == null ? null : String.valueOf(_lang));
    }
    return this;
  }

  //----------------------------------------------------------------
  // Individual Node Accessor
  //
  //      nodeAccessor
  //----------------------------------------------------------------
  public Object getNodeByXPath(String nodeXPath) {
    // The caller's path is spliced into a one-placeholder template and then passed through
    // XPathBuilder.buildLocalPath, and that result is what gets evaluated. A null argument becomes
    // the literal text "null" through String.valueOf.
    String xPath  = "${nodeXPath}";
   xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath)  );
    xPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if(node == null) {
      return null;
    }else { 
      // The matched node's name picks the wrapper class. For instance, a node named GivenName is
      // wrapped in org.fenlabex.elements.impl.GivenNameImpl, created through its no-argument
      // constructor.
      String name = node.getName();
      if(name == null)  return null;
      IDom4jNodeObject object  = null;
      try {
        object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
        object.setDomNode(node);
        return object;
      }catch(Exception  ex) {
        // Any failure here yields null instead of an exception. Examples are no class for that
        // name, a class that is not an IDom4jNodeObject, or a constructor that cannot be called.
        return null;
      }
    }
  }

  //----------------------------------------------------------------
  // Individual Node Accessor
  //
  //      nodeAccessor
  //----------------------------------------------------------------
  public java.util.List getNodesByXPath(String nodeXPath) {
    String xPath  = "${nodeXPath}";
   xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath)  );
    xPath = XPathBuilder.buildLocalPath(xPath);
    // Matches every node for the path in document order, and wraps each one the same way
    // getNodeByXPath wraps a single match.
    java.util.List nodes = domNode.selectNodes(xPath);
    if(nodes == null) {
      return null;
    }else { 
      java.util.List resultList = new java.util.ArrayList();
for(int i  =  0;  i < nodes.size();  i++) { 
  Node node = (Node)nodes.get(i);
  IDom4jNodeObject object = null;
try { 
      String name = node.getName();
      // A node without a name ends the whole call with null, and the wrappers already built are
      // discarded.
      if(name == null)  return null;
        object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
      object.setDomNode(node);
      resultList.add(object);
} catch(Exception  ex) { 
  // One node that cannot be wrapped also makes the result null rather than a partial list. Callers
  // therefore get an empty list when nothing matches, and null when some match could not be
  // wrapped.
  return null;
}
} 
      return resultList;
    }
  }

  //----------------------------------------------------------------
  // Individual Node Accessor
  //
  //      nodeAccessor
  //----------------------------------------------------------------
  public String getValueByXPath(String nodeXPath) {
    // Returns the text of the first node the path matches: for an element this is its text
    // content, for an attribute its value. No match gives null.
    String xPath    = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath)  );
    xPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if(node == null) {
      return null;
    }else{
      String value = node.getText();
      return value;
    }
  }

  public String asXML() {
    // The path "." selects domNode itself, so this serializes the whole element, with its
    // attributes and descendants, as an XML string.
    String xPath  =  ".";
    xPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if(node == null) {
      return null;
} else{ 
  return node.asXML();
}
  }

  //----------------------------------------------------------------
  // Node Property
  // 
  // NameTitle 
  //
  // This is "NameTitle" multiple element accessor.
  //----------------------------------------------------------------
  public java.util.List getNameTitleList() {
    // Matches child elements whose qualified name is exactly NameTitle, so a prefixed name such as
    // x:NameTitle is not included. The result is a new list holding a fresh wrapper per child, and
    // it is empty when there are none.
    String xPath = "*[name()='NameTitle']";
    XPathBuilder.buildLocalPath(xPath);
    java.util.List nodes = domNode.selectNodes(xPath);
    java.util.List resultList = new java.util.ArrayList();
    for(int i = 0;  i < nodes.size();  i++ )  { 
      Node node = (Node)nodes.get(i);
      IDom4jNodeObject object = new NameTitleImpl();
      object.setDomNode(node);
      resultList.add(object);
    }
    return resultList;
  }

  public NameTitle getNameTitle(int index) {
    // The zero-based index goes into an XPath position predicate with one added, because XPath
    // positions start at 1. Index 0 becomes [0+1], the first NameTitle, and index 2 becomes [2+1],
    // the third. A negative index, or one past the last child, matches nothing and gives null.
    String xPath   = "*[name()='NameTitle'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);    
    Node node =    domNode.selectSingleNode(xPath);    
    if(node == null) {
      return null;
    }else{ 
      IDom4jNodeObject object = new NameTitleImpl();
      object.setDomNode(node);
      return (NameTitle)object;
    }
  }

  public void removeNameTitle(int index) {
    // Uses the same zero-based to XPath position mapping as getNameTitle. An index with no match
    // leaves the tree unchanged.
    String xPath = "*[name()='NameTitle'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    if(node != null) {
      // Detaching shifts later NameTitle children down by one, so removing index 0 twice removes
      // the first two. Wrappers obtained earlier still point at their own nodes.
      node.detach();
    }
  }

  public NameTitle addNameTitle() {
    // The new element is appended after all existing children, so it takes the last index in
    // getNameTitleList.
    Element element = ((Element)domNode).addElement("NameTitle");
    IDom4jNodeObject object = new NameTitleImpl();
    object.setDomNode(element);
    return (NameTitle)object;
  }

  public NameTitle addNameTitleOfNameComponentType() {
    Element element = ((Element)domNode).addElement("NameTitle");
    // Same as addNameTitle, but it also writes an xsi:type attribute naming NameComponentType on
    // the new element.
    element.addAttribute("xsi:type",  "NameComponentType");
    IDom4jNodeObject object = new NameTitleImpl();
    object.setDomNode(element);
    return (NameTitle)object;
  }

  public NameTitle addNameTitleOfLocalStringMetaType() {
    Element element = ((Element)domNode).addElement("NameTitle");
    // Variant whose xsi:type is LocalStringMetaType; otherwise identical to addNameTitle.
    element.addAttribute("xsi:type",  "LocalStringMetaType");
    IDom4jNodeObject object = new NameTitleImpl();
    object.setDomNode(element);
    return (NameTitle)object;
  }

  //----------------------------------------------------------------
  // Node Property
  // 
  // FullName 
  //
  // This is "FullName" multiple element accessor.
  //----------------------------------------------------------------
  public java.util.List getFullNameList() {
    // Same exact-name child match as getNameTitleList, wrapping each FullName child in a
    // FullNameImpl.
    String xPath = "*[name()='FullName']";
    XPathBuilder.buildLocalPath(xPath);
    java.util.List nodes = domNode.selectNodes(xPath);
    java.util.List resultList = new java.util.ArrayList();
    for(int i = 0;  i < nodes.size();  i++ )  { 
      Node node = (Node)nodes.get(i);
      IDom4jNodeObject object = new FullNameImpl();
      object.setDomNode(node);
      resultList.add(object);
    }
    return resultList;
  }

  public FullName getFullName(int index) {
    // Index 1 becomes [1+1], the second FullName child. An index outside the children gives null.
    String xPath   = "*[name()='FullName'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);    
    Node node =    domNode.selectSingleNode(xPath);    
    if(node == null) {
      return null;
    }else{ 
      IDom4jNodeObject object = new FullNameImpl();
      object.setDomNode(node);
      return (FullName)object;
    }
  }

  public void removeFullName(int index) {
    String xPath = "*[name()='FullName'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    // Only an existing match is detached, so an out-of-range index is ignored silently.
    if(node != null) {
      node.detach();
    }
  }

  public FullName addFullName() {
    // Appended as the last child, so getFullName with the old list size as index now returns it.
    Element element = ((Element)domNode).addElement("FullName");
    IDom4jNodeObject object = new FullNameImpl();
    object.setDomNode(element);
    return (FullName)object;
  }

  public FullName addFullNameOfNameComponentType() {
    Element element = ((Element)domNode).addElement("FullName");
    // Writes the same xsi:type attribute as the NameTitle variant, here on a new FullName element.
    element.addAttribute("xsi:type",  "NameComponentType");
    IDom4jNodeObject object = new FullNameImpl();
    object.setDomNode(element);
    return (FullName)object;
  }

  public FullName addFullNameOfLocalStringMetaType() {
    Element element = ((Element)domNode).addElement("FullName");
    element.addAttribute("xsi:type",  "LocalStringMetaType");
    IDom4jNodeObject object = new FullNameImpl();
    object.setDomNode(element);
    return (FullName)object;
  }

  //----------------------------------------------------------------
  // Node Property
  // 
  // GivenName 
  //
  // This is "GivenName" multiple element accessor.
  //----------------------------------------------------------------
  public java.util.List getGivenNameList() {
    // A fresh list on each call. Adding to or removing from it does not change the XML; only the
    // add and remove methods do.
    String xPath = "*[name()='GivenName']";
    XPathBuilder.buildLocalPath(xPath);
    java.util.List nodes = domNode.selectNodes(xPath);
    java.util.List resultList = new java.util.ArrayList();
    for(int i = 0;  i < nodes.size();  i++ )  { 
      Node node = (Node)nodes.get(i);
      IDom4jNodeObject object = new GivenNameImpl();
      object.setDomNode(node);
      resultList.add(object);
    }
    return resultList;
  }

  public GivenName getGivenName(int index) {
    // Same index-plus-one position mapping. With three GivenName children, index 3 yields [3+1]
    // and returns null.
    String xPath   = "*[name()='GivenName'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);    
    Node node =    domNode.selectSingleNode(xPath);    
    if(node == null) {
      return null;
    }else{ 
      IDom4jNodeObject object = new GivenNameImpl();
      object.setDomNode(node);
      return (GivenName)object;
    }
  }

  public void removeGivenName(int index) {
    String xPath = "*[name()='GivenName'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    // Later GivenName children move down one position, so their indices change after this call.
    if(node != null) {
      node.detach();
    }
  }

  public GivenName addGivenName() {
    // An empty GivenName element is appended last, and its text and attributes are left for the
    // returned wrapper to fill.
    Element element = ((Element)domNode).addElement("GivenName");
    IDom4jNodeObject object = new GivenNameImpl();
    object.setDomNode(element);
    return (GivenName)object;
  }

  public GivenName addGivenNameOfNameComponentType() {
    Element element = ((Element)domNode).addElement("GivenName");
    // Typed NameComponentType variant of addGivenName.
    element.addAttribute("xsi:type",  "NameComponentType");
    IDom4jNodeObject object = new GivenNameImpl();
    object.setDomNode(element);
    return (GivenName)object;
  }

  public GivenName addGivenNameOfLocalStringMetaType() {
    Element element = ((Element)domNode).addElement("GivenName");
    // Typed LocalStringMetaType variant of addGivenName.
    element.addAttribute("xsi:type",  "LocalStringMetaType");
    IDom4jNodeObject object = new GivenNameImpl();
    object.setDomNode(element);
    return (GivenName)object;
  }

  //----------------------------------------------------------------
  // Node Property
  // 
  // FamilyName 
  //
  // This is "FamilyName" multiple element accessor.
  //----------------------------------------------------------------
  public java.util.List getFamilyNameList() {
    // Collects FamilyName children in document order, each wrapped in a FamilyNameImpl.
    String xPath = "*[name()='FamilyName']";
    XPathBuilder.buildLocalPath(xPath);
    java.util.List nodes = domNode.selectNodes(xPath);
    java.util.List resultList = new java.util.ArrayList();
    for(int i = 0;  i < nodes.size();  i++ )  { 
      Node node = (Node)nodes.get(i);
      IDom4jNodeObject object = new FamilyNameImpl();
      object.setDomNode(node);
      resultList.add(object);
    }
    return resultList;
  }

  public FamilyName getFamilyName(int index) {
    // Zero-based index mapped to an XPath position. A negative index such as -1 becomes [-1+1],
    // that is position 0, which matches nothing and gives null.
    String xPath   = "*[name()='FamilyName'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);    
    Node node =    domNode.selectSingleNode(xPath);    
    if(node == null) {
      return null;
    }else{ 
      IDom4jNodeObject object = new FamilyNameImpl();
      object.setDomNode(node);
      return (FamilyName)object;
    }
  }

  public void removeFamilyName(int index) {
    String xPath = "*[name()='FamilyName'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    // Removal leaves other name children untouched; only the selected FamilyName is detached.
    if(node != null) {
      node.detach();
    }
  }

  public FamilyName addFamilyName() {
    // The appended element goes after any other children of any kind, not next to the existing
    // FamilyName elements.
    Element element = ((Element)domNode).addElement("FamilyName");
    IDom4jNodeObject object = new FamilyNameImpl();
    object.setDomNode(element);
    return (FamilyName)object;
  }

  public FamilyName addFamilyNameOfNameComponentType() {
    Element element = ((Element)domNode).addElement("FamilyName");
    // Typed NameComponentType variant of addFamilyName.
    element.addAttribute("xsi:type",  "NameComponentType");
    IDom4jNodeObject object = new FamilyNameImpl();
    object.setDomNode(element);
    return (FamilyName)object;
  }

  public FamilyName addFamilyNameOfLocalStringMetaType() {
    Element element = ((Element)domNode).addElement("FamilyName");
    // Typed LocalStringMetaType variant of addFamilyName.
    element.addAttribute("xsi:type",  "LocalStringMetaType");
    IDom4jNodeObject object = new FamilyNameImpl();
    object.setDomNode(element);
    return (FamilyName)object;
  }

  //----------------------------------------------------------------
  // Node Property
  // 
  // Numeration 
  //
  // This is "Numeration" multiple element accessor.
  //----------------------------------------------------------------
  public java.util.List getNumerationList() {
    // Collects Numeration children by exact name, each wrapped in a NumerationImpl.
    String xPath = "*[name()='Numeration']";
    XPathBuilder.buildLocalPath(xPath);
    java.util.List nodes = domNode.selectNodes(xPath);
    java.util.List resultList = new java.util.ArrayList();
    for(int i = 0;  i < nodes.size();  i++ )  { 
      Node node = (Node)nodes.get(i);
      IDom4jNodeObject object = new NumerationImpl();
      object.setDomNode(node);
      resultList.add(object);
    }
    return resultList;
  }

  public Numeration getNumeration(int index) {
    // Index 0 becomes [0+1], the first Numeration child. No match gives null.
    String xPath   = "*[name()='Numeration'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);    
    Node node =    domNode.selectSingleNode(xPath);    
    if(node == null) {
      return null;
    }else{ 
      IDom4jNodeObject object = new NumerationImpl();
      object.setDomNode(node);
      return (Numeration)object;
    }
  }

  public void removeNumeration(int index) {
    String xPath = "*[name()='Numeration'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(xPath);
    // Later Numeration children shift down one index after the detach.
    if(node != null) {
      node.detach();
    }
  }

  /**
   * Numeration offers only this untyped add; no method here sets an xsi:type on it.
   */
  public Numeration addNumeration() {
    Element element = ((Element)domNode).addElement("Numeration");
    IDom4jNodeObject object = new NumerationImpl();
    object.setDomNode(element);
    return (Numeration)object;
  }
}
