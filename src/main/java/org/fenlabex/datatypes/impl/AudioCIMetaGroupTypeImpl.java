/*
 * Exposes one dom4j element as an audio metadata group: it reads and edits its id and eid
 * attributes and a fixed set of named child elements directly in the DOM tree. Each child kind
 * follows the same three-step pattern. A getter selects the first child with that exact qualified
 * name and wraps it in a new element object, an add method appends a fresh child and wraps it, and
 * a remove method detaches the first match. The generic XPath methods instead pick the wrapper
 * class at run time from the matched node's name. setDomNode must be called with an Element before
 * any other method, since every method reads domNode and the setters and add methods cast it to
 * Element.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AudioCIMetaGroupType;
import org.fenlabex.elements.AudioChannelContents;
import org.fenlabex.elements.AudioChannelFormat;
import org.fenlabex.elements.AudioChannelNumber;
import org.fenlabex.elements.AudioDuration;
import org.fenlabex.elements.AudioQuality;
import org.fenlabex.elements.AudioSamplingFrequency;
import org.fenlabex.elements.AudioStartingPoint;
import org.fenlabex.elements.BitDepth;
import org.fenlabex.elements.DataRate;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.LogContent;
import org.fenlabex.elements.LogTimePoint;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaNumber;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.Medium;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;
import org.fenlabex.elements.impl.AudioChannelContentsImpl;
import org.fenlabex.elements.impl.AudioChannelFormatImpl;
import org.fenlabex.elements.impl.AudioChannelNumberImpl;
import org.fenlabex.elements.impl.AudioDurationImpl;
import org.fenlabex.elements.impl.AudioQualityImpl;
import org.fenlabex.elements.impl.AudioSamplingFrequencyImpl;
import org.fenlabex.elements.impl.AudioStartingPointImpl;
import org.fenlabex.elements.impl.BitDepthImpl;
import org.fenlabex.elements.impl.DataRateImpl;
import org.fenlabex.elements.impl.EncodingImpl;
import org.fenlabex.elements.impl.FormatImpl;
import org.fenlabex.elements.impl.LogContentImpl;
import org.fenlabex.elements.impl.LogTimePointImpl;
import org.fenlabex.elements.impl.MIMETypeImpl;
import org.fenlabex.elements.impl.MediaNumberImpl;
import org.fenlabex.elements.impl.MediaTypeImpl;
import org.fenlabex.elements.impl.MediumImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.fenlabex.elements.impl.RenditionImpl;
import org.fenlabex.elements.impl.SizeInBytesImpl;
import org.fenlabex.elements.impl.WordCountImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class AudioCIMetaGroupTypeImpl extends CharacteristicMetaGroupTypeImpl 
    implements AudioCIMetaGroupType,
    IDom4jNodeObject {
  
  /**
   * The one node all accessors read and write; the objects handed out by the getters and add
   * methods are bound to children of it. It stays null until setDomNode runs, and until then every
   * method except getDomNode throws NullPointerException.
   */
  private Node domNode;
  
  public Node getDomNode() {
    return this.domNode;
  }
  
  /**
   * Nothing is checked here, but the attribute setters and add methods later cast this node to
   * Element, so binding any other node kind makes them throw ClassCastException.
   */
  public void setDomNode(Node domNode) {
    this.domNode = domNode;
  }
  
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getIdAttr()
   */  
  public String getIdAttr() {
    // '@id' selects the id attribute of domNode itself. An absent attribute gives null rather than
    // an empty string, while id="" gives "".
    String nodeXPath = "@id";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#setIdAttr(java.lang.String)
   */  
  public AudioCIMetaGroupType setIdAttr(String _id) {
    ((Element)this.domNode).addAttribute("id", (_id==null) ? null : String.valueOf(_id));
    // Returning this lets setters chain, e.g. setIdAttr("a1").setEidAttr("e1"). Per dom4j's
    // addAttribute, a null value removes any existing id attribute instead of writing an empty
    // one, and a non-null value replaces the old value.
    return this;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getEidAttr()
   */  
  public String getEidAttr() {
    // Same lookup as getIdAttr but on the eid attribute; an absent attribute yields null.
    String nodeXPath = "@eid";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#setEidAttr(java.lang.String)
   */  
  public AudioCIMetaGroupType setEidAttr(String _eid) {
    ((Element)this.domNode).addAttribute("eid", (_eid==null) ? null : String.valueOf(_eid));
    // As with setIdAttr, calling this twice leaves a single eid attribute holding the last value,
    // and null removes it.
    return this;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getNodeByXPath(java.lang.String)
   */  
  public Object getNodeByXPath(String nodeXPath) {
    // The template substitution yields the argument text unchanged, except that a null argument
    // becomes the literal "null" through String.valueOf, which then selects child elements named
    // null instead of failing.
    String xPath = "${nodeXPath}";
    xPath  = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    xPath = XPathBuilder.buildLocalPath(xPath);
    // Only the first match in document order is used, and a relative path is evaluated from
    // domNode, so "Format" finds a direct child of this group.
    Node node = this.domNode.selectSingleNode(xPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = null;
    // dom4j's getName gives the local name, so a matched element written as x:Format still maps to
    // FormatImpl. Nodes without a name, such as text or comment nodes, return null here.
    String nodeName = node.getName();
    if (nodeName == null) {
      return null;
    }
    try {
      // The class name is built from the node's name, so an element named Format becomes
      // org.fenlabex.elements.impl.FormatImpl. Only nodes whose name matches such a class in that
      // package come back as objects.
      objectTemp = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." 
      + nodeName + "Impl").newInstance();
      // The wrapper is bound to the matched node itself, so anything read or changed through it
      // acts on this same tree.
      objectTemp.setDomNode(node);
    } catch (Exception ex) {
      // Any failure in lookup, construction or the cast becomes a null result. This covers no such
      // class, no public no-argument constructor, or a class not implementing IDom4jNodeObject, so
      // a null does not say whether the node was missing or unmapped.
      return null;
    }
    return objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getNodesByXPath(java.lang.String)
   */  
  public List getNodesByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath  = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    xPath = XPathBuilder.buildLocalPath(xPath);
    // selectNodes returns every match in document order. When nothing matches, the loop is skipped
    // and an empty ArrayList is returned, not null.
    List nodeList = this.domNode.selectNodes(xPath);
    if (nodeList == null) {
      return null;
    }
    List resultList = new ArrayList();
    for (int i = 0; i < nodeList.size(); i++) {
      Node node = (Node) nodeList.get(i);
      IDom4jNodeObject objectTemp = null;
      String nodeName = node.getName();
      // One unnamed node, e.g. a text node picked by "text()", makes the whole call return null
      // and drops the wrappers already built, so the result is all or nothing.
      if (nodeName == null) {
        return null;
      }
      try {
        objectTemp = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." 
        + nodeName + "Impl").newInstance();
        objectTemp.setDomNode(node);
        resultList.add(objectTemp);
      } catch (Exception ex) {
        // Likewise a single node without a matching Impl class fails the whole list. For a path
        // matching a Format element and then an element named Foo, the result is null rather than
        // a one-item list.
        return null;
      }
    }
    return resultList;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getValueByXPath(java.lang.String)
   */  
  public String getValueByXPath(String nodeXPath) {
    String xPath = "${nodeXPath}";
    xPath  = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    xPath = XPathBuilder.buildLocalPath(xPath);
    // Only the first match is read. For an attribute path such as "@eid" the text is the attribute
    // value, so getValueByXPath("@eid") then agrees with getEidAttr().
    Node node = this.domNode.selectSingleNode(xPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#asXML()
   */  
  public String asXML() {
    // The path '.' names the context node, so the serialized text is the node the built path
    // selects, with its attributes and all descendants.
    String nodeXPath = ".";
    nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    return node.asXML();
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getMetaItemNotes()
   */  
  public MetaItemNotes getMetaItemNotes() {
    // name() compares the full qualified name, so a child written with a prefix, such as
    // x:MetaItemNotes, is not found. Only the first of several same-named children is wrapped, and
    // each call builds a new MetaItemNotesImpl, so two calls give distinct objects over one
    // element.
    String nodeXPath = "*[name()='MetaItemNotes']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new MetaItemNotesImpl();
    objectTemp.setDomNode(node);
    return (MetaItemNotes) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#removeMetaItemNotes()
   */  
  public void removeMetaItemNotes() throws XMLException {
    // detach unlinks only the first matching child: with two MetaItemNotes children, one call
    // leaves the second, which the getter then returns. An absent child makes this a silent no-op.
    String nodeXPath = "*[name()='MetaItemNotes']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#addMetaItemNotes()
   */  
  public MetaItemNotes addMetaItemNotes() {
    // addElement appends a new empty child after all existing ones, even when one of this name is
    // already present. After two calls there are two MetaItemNotes children, and getMetaItemNotes
    // returns the first.
    Element nodeElement = ((Element)this.domNode).addElement("MetaItemNotes");
    IDom4jNodeObject objectTemp = new MetaItemNotesImpl();
    objectTemp.setDomNode(nodeElement);
    return (MetaItemNotes) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getFormat()
   */  
  public Format getFormat() {
    // Example: for a group holding <Format/> then <Rendition/>, this returns a FormatImpl bound to
    // the first child; with no Format child it returns null and creates nothing.
    String nodeXPath = "*[name()='Format']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new FormatImpl();
    objectTemp.setDomNode(node);
    return (Format) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#removeFormat()
   */  
  public void removeFormat() throws XMLException {
    // Removing Format touches no other child, and a group with no Format is left unchanged, so
    // repeated calls are harmless.
    String nodeXPath = "*[name()='Format']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#addFormat()
   */  
  public Format addFormat() {
    // Document order follows call order: addRendition followed by addFormat puts Rendition before
    // Format, whatever order a schema might expect.
    Element nodeElement = ((Element)this.domNode).addElement("Format");
    IDom4jNodeObject objectTemp = new FormatImpl();
    objectTemp.setDomNode(nodeElement);
    return (Format) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getRendition()
   */  
  public Rendition getRendition() {
    // The path uses the child axis, so a Rendition nested inside some other child element is not
    // found and the result is null.
    String nodeXPath = "*[name()='Rendition']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new RenditionImpl();
    objectTemp.setDomNode(node);
    return (Rendition) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#removeRendition()
   */  
  public void removeRendition() throws XMLException {
    // Nothing in this body throws XMLException, but the declared checked exception still obliges
    // callers to catch or declare it.
    String nodeXPath = "*[name()='Rendition']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#addRendition()
   */  
  public Rendition addRendition() {
    // add never looks for an existing Rendition. To keep at most one, check getRendition for null
    // before calling this.
    Element nodeElement = ((Element)this.domNode).addElement("Rendition");
    IDom4jNodeObject objectTemp = new RenditionImpl();
    objectTemp.setDomNode(nodeElement);
    return (Rendition) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getMediaType()
   */  
  public MediaType getMediaType() {
    // The name test is case-sensitive, so a child spelled mediaType or MEDIATYPE yields null here.
    String nodeXPath = "*[name()='MediaType']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new MediaTypeImpl();
    objectTemp.setDomNode(node);
    return (MediaType) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#removeMediaType()
   */  
  public void removeMediaType() throws XMLException {
    // removeMediaType followed by addMediaType gives a new empty element at the end of the child
    // list, not at the old position, and the old element's text and attributes are gone.
    String nodeXPath = "*[name()='MediaType']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#addMediaType()
   */  
  public MediaType addMediaType() {
    Element nodeElement = ((Element)this.domNode).addElement("MediaType");
    IDom4jNodeObject objectTemp = new MediaTypeImpl();
    objectTemp.setDomNode(nodeElement);
    return (MediaType) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getWordCount()
   */  
  public WordCount getWordCount() {
    // A missing WordCount yields null. Reading never writes to the tree; only addWordCount creates
    // the element.
    String nodeXPath = "*[name()='WordCount']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new WordCountImpl();
    objectTemp.setDomNode(node);
    return (WordCount) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#removeWordCount()
   */  
  public void removeWordCount() throws XMLException {
    // detach keeps the removed element intact with its children, so a wrapper obtained earlier can
    // still read it, but its edits no longer reach this group.
    String nodeXPath = "*[name()='WordCount']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#addWordCount()
   */  
  public WordCount addWordCount() {
    Element nodeElement = ((Element)this.domNode).addElement("WordCount");
    IDom4jNodeObject objectTemp = new WordCountImpl();
    objectTemp.setDomNode(nodeElement);
    return (WordCount) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getSizeInBytes()
   */  
  public SizeInBytes getSizeInBytes() {
    // The element's content is neither parsed nor checked; a wrapper comes back whether the
    // element holds text or is empty.
    String nodeXPath = "*[name()='SizeInBytes']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new SizeInBytesImpl();
    objectTemp.setDomNode(node);
    return (SizeInBytes) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#removeSizeInBytes()
   */  
  public void removeSizeInBytes() throws XMLException {
    String nodeXPath = "*[name()='SizeInBytes']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#addSizeInBytes()
   */  
  public SizeInBytes addSizeInBytes() {
    // The new element has no text or attributes; the wrapper is bound to the child that addElement
    // returns.
    Element nodeElement = ((Element)this.domNode).addElement("SizeInBytes");
    IDom4jNodeObject objectTemp = new SizeInBytesImpl();
    objectTemp.setDomNode(nodeElement);
    return (SizeInBytes) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getEncoding()
   */  
  public Encoding getEncoding() {
    // Example: with children <Encoding/> and <Encoding/>, this wraps the first, and after one
    // removeEncoding it wraps what was the second.
    String nodeXPath = "*[name()='Encoding']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new EncodingImpl();
    objectTemp.setDomNode(node);
    return (Encoding) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#removeEncoding()
   */  
  public void removeEncoding() throws XMLException {
    String nodeXPath = "*[name()='Encoding']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#addEncoding()
   */  
  public Encoding addEncoding() {
    Element nodeElement = ((Element)this.domNode).addElement("Encoding");
    IDom4jNodeObject objectTemp = new EncodingImpl();
    objectTemp.setDomNode(nodeElement);
    return (Encoding) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#getMIMEType()
   */  
  public MIMEType getMIMEType() {
    // The quoted name must match letter for letter, so a child named MimeType does not match and
    // the result is null.
    String nodeXPath = "*[name()='MIMEType']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new MIMETypeImpl();
    objectTemp.setDomNode(node);
    return (MIMEType) objectTemp;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#removeMIMEType()
   */  
  public void removeMIMEType() throws XMLException {
    String nodeXPath = "*[name()='MIMEType']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  /* (non-Javadoc)
   * @see org.fenlabex.datatypes.AudioCIMetaGroupType#addMIMEType()
   */  
  public MIMEType addMIMEType() {
    Element nodeElement = ((Element)this.domNode).addElement("MIMEType");
    IDom4jNodeObject objectTemp = new MIMETypeImpl();
    objectTemp.setDomNode(nodeElement);
    return (MIMEType) objectTemp;
  }
  
  /**
   * A new MediaNumberImpl is made on every call, so comparing two results with == is false even
   * when both wrap the same element.
   */
  public MediaNumber getMediaNumber() {
    String nodeXPath = "*[name()='MediaNumber']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new MediaNumberImpl();
    objectTemp.setDomNode(node);
    return (MediaNumber) objectTemp;
  }
  
  /**
   * Only the first MediaNumber is detached; clearing all of them takes repeated calls until
   * getMediaNumber returns null.
   */
  public void removeMediaNumber() throws XMLException {
    String nodeXPath = "*[name()='MediaNumber']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public MediaNumber addMediaNumber() {
    Element nodeElement = ((Element)this.domNode).addElement("MediaNumber");
    IDom4jNodeObject objectTemp = new MediaNumberImpl();
    objectTemp.setDomNode(nodeElement);
    return (MediaNumber) objectTemp;
  }
  
  /**
   * The test is equality of the whole name, not a prefix match, so a child named
   * AudioStartingPointX is not matched.
   */
  public AudioStartingPoint getAudioStartingPoint() {
    String nodeXPath = "*[name()='AudioStartingPoint']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new AudioStartingPointImpl();
    objectTemp.setDomNode(node);
    return (AudioStartingPoint) objectTemp;
  }
  
  public void removeAudioStartingPoint() throws XMLException {
    String nodeXPath = "*[name()='AudioStartingPoint']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public AudioStartingPoint addAudioStartingPoint() {
    Element nodeElement = ((Element)this.domNode).addElement("AudioStartingPoint");
    IDom4jNodeObject objectTemp = new AudioStartingPointImpl();
    objectTemp.setDomNode(nodeElement);
    return (AudioStartingPoint) objectTemp;
  }
  
  /**
   * The duration text is not read here; the returned wrapper gives access to the element itself.
   */
  public AudioDuration getAudioDuration() {
    String nodeXPath = "*[name()='AudioDuration']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new AudioDurationImpl();
    objectTemp.setDomNode(node);
    return (AudioDuration) objectTemp;
  }
  
  public void removeAudioDuration() throws XMLException {
    String nodeXPath = "*[name()='AudioDuration']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public AudioDuration addAudioDuration() {
    // Each call grows the tree: three calls leave three AudioDuration children, and
    // getAudioDuration keeps returning the first.
    Element nodeElement = ((Element)this.domNode).addElement("AudioDuration");
    IDom4jNodeObject objectTemp = new AudioDurationImpl();
    objectTemp.setDomNode(nodeElement);
    return (AudioDuration) objectTemp;
  }
  
  /**
   * Medium is matched by name alone, so where it sits among the other children does not affect the
   * lookup.
   */
  public Medium getMedium() {
    String nodeXPath = "*[name()='Medium']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new MediumImpl();
    objectTemp.setDomNode(node);
    return (Medium) objectTemp;
  }
  
  public void removeMedium() throws XMLException {
    String nodeXPath = "*[name()='Medium']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public Medium addMedium() {
    Element nodeElement = ((Element)this.domNode).addElement("Medium");
    IDom4jNodeObject objectTemp = new MediumImpl();
    objectTemp.setDomNode(nodeElement);
    return (Medium) objectTemp;
  }
  
  public AudioSamplingFrequency getAudioSamplingFrequency() {
    String nodeXPath = "*[name()='AudioSamplingFrequency']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new AudioSamplingFrequencyImpl();
    objectTemp.setDomNode(node);
    return (AudioSamplingFrequency) objectTemp;
  }
  
  public void removeAudioSamplingFrequency() throws XMLException {
    String nodeXPath = "*[name()='AudioSamplingFrequency']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  /**
   * addElement is called on domNode cast to Element, so a group bound to a non-element node, such
   * as a Document, throws ClassCastException before anything is appended.
   */
  public AudioSamplingFrequency addAudioSamplingFrequency() {
    Element nodeElement = ((Element)this.domNode).addElement("AudioSamplingFrequency");
    IDom4jNodeObject objectTemp = new AudioSamplingFrequencyImpl();
    objectTemp.setDomNode(nodeElement);
    return (AudioSamplingFrequency) objectTemp;
  }
  
  public BitDepth getBitDepth() {
    String nodeXPath = "*[name()='BitDepth']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new BitDepthImpl();
    objectTemp.setDomNode(node);
    return (BitDepth) objectTemp;
  }
  
  /**
   * Once detached, the BitDepth element no longer appears in the output of asXML for this group.
   */
  public void removeBitDepth() throws XMLException {
    String nodeXPath = "*[name()='BitDepth']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public BitDepth addBitDepth() {
    Element nodeElement = ((Element)this.domNode).addElement("BitDepth");
    IDom4jNodeObject objectTemp = new BitDepthImpl();
    objectTemp.setDomNode(nodeElement);
    return (BitDepth) objectTemp;
  }
  
  /**
   * Children of other names do not affect the lookup; the first DataRate in document order wins.
   */
  public DataRate getDataRate() {
    String nodeXPath = "*[name()='DataRate']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new DataRateImpl();
    objectTemp.setDomNode(node);
    return (DataRate) objectTemp;
  }
  
  public void removeDataRate() throws XMLException {
    String nodeXPath = "*[name()='DataRate']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public DataRate addDataRate() {
    Element nodeElement = ((Element)this.domNode).addElement("DataRate");
    IDom4jNodeObject objectTemp = new DataRateImpl();
    objectTemp.setDomNode(nodeElement);
    return (DataRate) objectTemp;
  }
  
  public AudioQuality getAudioQuality() {
    String nodeXPath = "*[name()='AudioQuality']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new AudioQualityImpl();
    objectTemp.setDomNode(node);
    return (AudioQuality) objectTemp;
  }
  
  /**
   * When no AudioQuality child exists this returns normally, so removing twice equals removing
   * once when at most one was present.
   */
  public void removeAudioQuality() throws XMLException {
    String nodeXPath = "*[name()='AudioQuality']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public AudioQuality addAudioQuality() {
    Element nodeElement = ((Element)this.domNode).addElement("AudioQuality");
    IDom4jNodeObject objectTemp = new AudioQualityImpl();
    objectTemp.setDomNode(nodeElement);
    return (AudioQuality) objectTemp;
  }
  
  /**
   * A getter never creates the child; a caller that needs one can pair this with
   * addAudioChannelNumber when the result is null.
   */
  public AudioChannelNumber getAudioChannelNumber() {
    String nodeXPath = "*[name()='AudioChannelNumber']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new AudioChannelNumberImpl();
    objectTemp.setDomNode(node);
    return (AudioChannelNumber) objectTemp;
  }
  
  public void removeAudioChannelNumber() throws XMLException {
    String nodeXPath = "*[name()='AudioChannelNumber']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public AudioChannelNumber addAudioChannelNumber() {
    Element nodeElement = ((Element)this.domNode).addElement("AudioChannelNumber");
    IDom4jNodeObject objectTemp = new AudioChannelNumberImpl();
    objectTemp.setDomNode(nodeElement);
    return (AudioChannelNumber) objectTemp;
  }
  
  /**
   * Because name() is applied to each child, a prefixed AudioChannelFormat is skipped, while an
   * unprefixed one in a default namespace still matches.
   */
  public AudioChannelFormat getAudioChannelFormat() {
    String nodeXPath = "*[name()='AudioChannelFormat']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new AudioChannelFormatImpl();
    objectTemp.setDomNode(node);
    return (AudioChannelFormat) objectTemp;
  }
  
  public void removeAudioChannelFormat() throws XMLException {
    String nodeXPath = "*[name()='AudioChannelFormat']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public AudioChannelFormat addAudioChannelFormat() {
    Element nodeElement = ((Element)this.domNode).addElement("AudioChannelFormat");
    IDom4jNodeObject objectTemp = new AudioChannelFormatImpl();
    objectTemp.setDomNode(nodeElement);
    return (AudioChannelFormat) objectTemp;
  }
  
  public AudioChannelContents getAudioChannelContents() {
    String nodeXPath = "*[name()='AudioChannelContents']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new AudioChannelContentsImpl();
    objectTemp.setDomNode(node);
    return (AudioChannelContents) objectTemp;
  }
  
  /**
   * Detaching removes the whole AudioChannelContents subtree, including any children it holds.
   */
  public void removeAudioChannelContents() throws XMLException {
    String nodeXPath = "*[name()='AudioChannelContents']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public AudioChannelContents addAudioChannelContents() {
    Element nodeElement = ((Element)this.domNode).addElement("AudioChannelContents");
    IDom4jNodeObject objectTemp = new AudioChannelContentsImpl();
    objectTemp.setDomNode(nodeElement);
    return (AudioChannelContents) objectTemp;
  }
  
  /**
   * As with the other getters, a null result means no child named exactly LogContent exists
   * directly under this group.
   */
  public LogContent getLogContent() {
    String nodeXPath = "*[name()='LogContent']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new LogContentImpl();
    objectTemp.setDomNode(node);
    return (LogContent) objectTemp;
  }
  
  public void removeLogContent() throws XMLException {
    String nodeXPath = "*[name()='LogContent']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  public LogContent addLogContent() {
    Element nodeElement = ((Element)this.domNode).addElement("LogContent");
    IDom4jNodeObject objectTemp = new LogContentImpl();
    objectTemp.setDomNode(nodeElement);
    return (LogContent) objectTemp;
  }
  
  /**
   * Only the first LogTimePoint child is wrapped; any further ones are reachable only through
   * getNodesByXPath.
   */
  public LogTimePoint getLogTimePoint() {
    String nodeXPath = "*[name()='LogTimePoint']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return null;
    }
    IDom4jNodeObject objectTemp = new LogTimePointImpl();
    objectTemp.setDomNode(node);
    return (LogTimePoint) objectTemp;
  }
  
  public void removeLogTimePoint() throws XMLException {
    String nodeXPath = "*[name()='LogTimePoint']";
    XPathBuilder.buildLocalPath(nodeXPath);
    Node node = this.domNode.selectSingleNode(nodeXPath);
    if (node == null) {
      return;
    }
    node.detach();
    return;
  }
  
  /**
   * The new LogTimePoint goes last among the children, and the returned wrapper is bound to that
   * element.
   */
  public LogTimePoint addLogTimePoint() {
    Element nodeElement = ((Element)this.domNode).addElement("LogTimePoint");
    IDom4jNodeObject objectTemp = new LogTimePointImpl();
    objectTemp.setDomNode(nodeElement);
    return (LogTimePoint) objectTemp;
  }
  
}
