/*
 * Wraps one dom4j element as a multimedia characteristic meta group. It reads and writes the
 * element's id and eid attributes and its child elements directly in the XML tree, so every change
 * shows up in the owning document at once. setDomNode must run before anything else, because every
 * other method works on the node it stores. Each named child kind has three methods: a getter
 * wraps the first matching child in a new element object, a remover detaches that first match, and
 * an adder appends a new child. The generic XPath methods instead choose the wrapper class at run
 * time from the matched node's name.
 */
package org.fenlabex.datatypes.impl;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.MultimediaCIMetaGroupType;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaFlag;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;
import org.fenlabex.elements.impl.EncodingImpl;
import org.fenlabex.elements.impl.FormatImpl;
import org.fenlabex.elements.impl.MIMETypeImpl;
import org.fenlabex.elements.impl.MediaFlagImpl;
import org.fenlabex.elements.impl.MediaTypeImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.fenlabex.elements.impl.RenditionImpl;
import org.fenlabex.elements.impl.SizeInBytesImpl;
import org.fenlabex.elements.impl.WordCountImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class MultimediaCIMetaGroupTypeImpl extends CharacteristicMetaGroupTypeImpl implements MultimediaCIMetaGroupType, IDom4jNodeObject {

  /**
   * The wrapped node, shared by all methods. It stays null until setDomNode is called, so calling
   * any other method first throws NullPointerException. The attribute setters and the add methods
   * cast it to Element, so it must be an element node for them to work.
   */
  private Node domNode;

  public Node getDomNode () {
    return domNode;
  }

  public void setDomNode (Node domNode) {
    this.domNode=domNode;
  }

  /**
   * Returns the id attribute's text, or null when the element has no id attribute. An attribute
   * that is present but empty gives an empty string, not null.
   */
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
  /**
   * A null value makes dom4j remove the id attribute instead of writing an empty one. Returning
   * this allows chaining, as in setIdAttr("a").setEidAttr("b"), where both calls edit the same
   * element.
   */
  public MultimediaCIMetaGroupType setIdAttr(String value) {
    ((Element)domNode).addAttribute("id", value==null?null:String.valueOf(value));
    return this;
  }

  /**
   * Works like getIdAttr but reads eid. Absence gives null, and an empty attribute gives "".
   */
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
  /**
   * Passing null removes eid, just as setIdAttr does for id.
   */
  public MultimediaCIMetaGroupType setEidAttr(String value) {
    ((Element)domNode).addAttribute("eid", value==null?null:String.valueOf(value));
    return this;
  }

  /**
   * The caller's expression replaces the whole ${nodeXPath} placeholder, so "Format" is still
   * "Format" before buildLocalPath rewrites it. A null argument becomes the literal text "null".
   * Only the first match is wrapped.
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
    // Text nodes and other nodes without a name stop here with null, because no wrapper class can
    // be derived for them.
    if (nodeName==null) {
      return null;
    }
    IDom4jNodeObject iDom4jNode = null;
    try {
      // The wrapper class is chosen by element name: a node named Format becomes
      // org.fenlabex.elements.impl.FormatImpl. A missing class, one without a usable no-arg
      // constructor, or one that is not an IDom4jNodeObject also ends in null.
      iDom4jNode = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
     iDom4jNode.setDomNode(node);
     return iDom4jNode;
    } catch(Exception e) {
      // do nothing.
    }
    return null;
  }
  /**
   * A single node that cannot be wrapped throws away the whole result. A nameless node, or a class
   * that fails to load or instantiate, returns null rather than a partial list. For example, if
   * the second of three matches fails, nothing is returned. An empty selection gives an empty
   * list, and the list keeps the selection's order.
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
   * The path "." selects the wrapped node itself, so this serializes this element together with
   * all its children and attributes.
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
   * The predicate compares the qualified name, so a prefixed child such as x:MetaItemNotes does
   * not match. When several children match, only the first is wrapped. The local variable shadows
   * the field, which is why the lookup uses this.domNode.
   */
  public MetaItemNotes getMetaItemNotes() {
    String nodePath = "*[name()='MetaItemNotes']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    MetaItemNotesImpl impl = new MetaItemNotesImpl();
    impl.setDomNode(domNode);
    return impl;
  }

  /**
   * Detaches only the first matching child, so after two add calls one copy remains. A missing
   * child is a silent no-op.
   */
  public void removeMetaItemNotes() throws XMLException {
    String nodePath = "*[name()='MetaItemNotes']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return;
    }
    domNode.detach();
  }

  /**
   * Always appends a new child at the end, even when one already exists. A later getMetaItemNotes
   * therefore still returns the earlier child, not this one.
   */
  public MetaItemNotes addMetaItemNotes() {
    Element addNode = ((Element)this.domNode).addElement("MetaItemNotes");
    MetaItemNotesImpl impl = new MetaItemNotesImpl();
    impl.setDomNode(addNode);
    return impl;
  }
  /**
   * The wrapper returned here shares the underlying node, so edits made through it change this
   * element's subtree directly.
   */
  public Format getFormat() {
    String nodePath = "*[name()='Format']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    FormatImpl impl = new FormatImpl();
    impl.setDomNode(domNode);
    return impl;
  }

  /**
   * Removing the first Format leaves any later Format siblings in place, and the next getFormat
   * returns the next one.
   */
  public void removeFormat() throws XMLException {
    String nodePath = "*[name()='Format']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return;
    }
    domNode.detach();
  }

  /**
   * The new Format child goes after all existing children, so its position depends on how many
   * were added before it.
   */
  public Format addFormat() {
    Element addNode = ((Element)this.domNode).addElement("Format");
    FormatImpl impl = new FormatImpl();
    impl.setDomNode(addNode);
    return impl;
  }
  public Rendition getRendition() {
    String nodePath = "*[name()='Rendition']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    RenditionImpl impl = new RenditionImpl();
    impl.setDomNode(domNode);
    return impl;
  }

  public void removeRendition() throws XMLException {
    String nodePath = "*[name()='Rendition']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return;
    }
    domNode.detach();
  }

  /**
   * Calling addRendition twice yields two Rendition children, and getRendition keeps returning the
   * first.
   */
  public Rendition addRendition() {
    Element addNode = ((Element)this.domNode).addElement("Rendition");
    RenditionImpl impl = new RenditionImpl();
    impl.setDomNode(addNode);
    return impl;
  }
  public MediaType getMediaType() {
    String nodePath = "*[name()='MediaType']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    MediaTypeImpl impl = new MediaTypeImpl();
    impl.setDomNode(domNode);
    return impl;
  }

  public void removeMediaType() throws XMLException {
    String nodePath = "*[name()='MediaType']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return;
    }
    domNode.detach();
  }

  public MediaType addMediaType() {
    Element addNode = ((Element)this.domNode).addElement("MediaType");
    MediaTypeImpl impl = new MediaTypeImpl();
    impl.setDomNode(addNode);
    return impl;
  }
  /**
   * Returns null when no WordCount child exists, so callers must check before reading through the
   * wrapper.
   */
  public WordCount getWordCount() {
    String nodePath = "*[name()='WordCount']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    WordCountImpl impl = new WordCountImpl();
    impl.setDomNode(domNode);
    return impl;
  }

  public void removeWordCount() throws XMLException {
    String nodePath = "*[name()='WordCount']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return;
    }
    domNode.detach();
  }

  public WordCount addWordCount() {
    Element addNode = ((Element)this.domNode).addElement("WordCount");
    WordCountImpl impl = new WordCountImpl();
    impl.setDomNode(addNode);
    return impl;
  }
  /**
   * Children are matched by exact name: a child named sizeInBytes, differing only in case, is not
   * found.
   */
  public SizeInBytes getSizeInBytes() {
    String nodePath = "*[name()='SizeInBytes']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    SizeInBytesImpl impl = new SizeInBytesImpl();
    impl.setDomNode(domNode);
    return impl;
  }

  public void removeSizeInBytes() throws XMLException {
    String nodePath = "*[name()='SizeInBytes']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return;
    }
    domNode.detach();
  }

  public SizeInBytes addSizeInBytes() {
    Element addNode = ((Element)this.domNode).addElement("SizeInBytes");
    SizeInBytesImpl impl = new SizeInBytesImpl();
    impl.setDomNode(addNode);
    return impl;
  }
  public Encoding getEncoding() {
    String nodePath = "*[name()='Encoding']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    EncodingImpl impl = new EncodingImpl();
    impl.setDomNode(domNode);
    return impl;
  }

  /**
   * Detaching unlinks the child from this element. Any wrapper obtained earlier from getEncoding
   * still holds that now-detached node.
   */
  public void removeEncoding() throws XMLException {
    String nodePath = "*[name()='Encoding']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return;
    }
    domNode.detach();
  }

  public Encoding addEncoding() {
    Element addNode = ((Element)this.domNode).addElement("Encoding");
    EncodingImpl impl = new EncodingImpl();
    impl.setDomNode(addNode);
    return impl;
  }
  public MIMEType getMIMEType() {
    String nodePath = "*[name()='MIMEType']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    MIMETypeImpl impl = new MIMETypeImpl();
    impl.setDomNode(domNode);
    return impl;
  }

  public void removeMIMEType() throws XMLException {
    String nodePath = "*[name()='MIMEType']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return;
    }
    domNode.detach();
  }

  /**
   * The element is created with the name MIMEType and no namespace prefix, which is exactly the
   * name getMIMEType searches for.
   */
  public MIMEType addMIMEType() {
    Element addNode = ((Element)this.domNode).addElement("MIMEType");
    MIMETypeImpl impl = new MIMETypeImpl();
    impl.setDomNode(addNode);
    return impl;
  }
  public MediaFlag getMediaFlag() {
    String nodePath = "*[name()='MediaFlag']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return null;
    }
    MediaFlagImpl impl = new MediaFlagImpl();
    impl.setDomNode(domNode);
    return impl;
  }

  public void removeMediaFlag() throws XMLException {
    String nodePath = "*[name()='MediaFlag']";
    String absolutePath = nodePath;
    XPathBuilder.buildLocalPath(absolutePath);
    Node domNode = this.domNode.selectSingleNode(absolutePath);
    if (domNode == null) {
      return;
    }
    domNode.detach();
  }

  /**
   * Appending requires the stored node to be an Element. If a non-element node was passed to
   * setDomNode, the cast throws ClassCastException.
   */
  public MediaFlag addMediaFlag() {
    Element addNode = ((Element)this.domNode).addElement("MediaFlag");
    MediaFlagImpl impl = new MediaFlagImpl();
    impl.setDomNode(addNode);
    return impl;
  }
}
