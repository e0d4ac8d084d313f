/*
 * Reads and edits, in place, one dom4j element that holds characteristic metadata: its id and eid
 * attributes, plus eight kinds of optional child element, each with its own get, remove and add
 * method. All state lives in the single wrapped node, so setDomNode must run before any other
 * call. Every wrapper handed back points into the same tree, so edits made through it show up
 * here. Child lookups act on the first match in document order, while the generic XPath methods
 * choose a wrapper class by reflection from the name of the node they find.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.CharacteristicMetaGroupType;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;
import org.fenlabex.elements.impl.EncodingImpl;
import org.fenlabex.elements.impl.FormatImpl;
import org.fenlabex.elements.impl.MIMETypeImpl;
import org.fenlabex.elements.impl.MediaTypeImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.fenlabex.elements.impl.RenditionImpl;
import org.fenlabex.elements.impl.SizeInBytesImpl;
import org.fenlabex.elements.impl.WordCountImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class CharacteristicMetaGroupTypeImpl extends BaseMetaGroupTypeImpl implements CharacteristicMetaGroupType, IDom4jNodeObject {

	//org.dom4j.Node
	private Node domNode;
    
    public Node getDomNode(){
    	return domNode;
    }

	public void setDomNode(Node domNode){
		this.domNode=domNode;
	}

	//attribute : id
	public String getIdAttr(){
		// The attribute path is evaluated relative to domNode. A missing attribute gives null,
		// while one that is present but empty gives an empty string.
		String xPath = "@id";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    String s= node.getText();
	    return s;
	}
	//attribute : id
	public CharacteristicMetaGroupType setIdAttr(String _id){
		Element e = (Element)domNode;
		// dom4j's addAttribute replaces an existing id rather than adding a second one, and a null
		// value removes the attribute, so setIdAttr(null) clears it. Returning this allows
		// chaining, as in setIdAttr(a).setEidAttr(b).
		e.addAttribute("id", _id ==null? null:String.valueOf(_id));
		return this;
	}

	//attribute : eid
	public String getEidAttr(){
		String xPath = "@eid";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    String s= node.getText();
	    return s;
	}
	//attribute : eid
	public CharacteristicMetaGroupType setEidAttr(String _eid){
		Element e = (Element)domNode;
		e.addAttribute("eid", _eid ==null? null:String.valueOf(_eid));
		return this;
	}

	public Object getNodeByXPath(String nodeXPath) {
	    // The caller's expression fills the placeholder whole, so nodeXPath acts as a path
	    // relative to domNode; for example *[name()='Format'] selects the Format child.
	    String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    // When nothing matches, or the match has no name, the method returns null rather than
	    // throwing.
	    String name = node.getName();
	    if (name == null){
	    	return null;
	    }
	    IDom4jNodeObject o = null;
	    try{
	       // The node's name picks the wrapper class: an element named Format yields
	       // org.fenlabex.elements.impl.FormatImpl. Any failure here returns null instead of throwing,
	       // such as no class for that name, or a class that is not an IDom4jNodeObject.
	       o = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		   o.setDomNode(node);
	    }catch(Exception e){
	    	return null;
	    }
	    return o;
	}

	public List getNodesByXPath(String nodeXPath) {
	    String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		if (nodeList == null){
			return null;
		}
		// Unlike getNodeByXPath, every matched node must map to a wrapper class. The first node
		// with no name or no matching Impl class makes the whole call return null and drops the
		// wrappers already built. An XPath that matches nothing returns an empty list.
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
		  Node node = (Node)nodeList.get(i);
		  IDom4jNodeObject o = null;
	      try{
	    	 String name = node.getName();
	         if (name == null){
	          	return null;
	          }
	          o = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
	          o.setDomNode(node);
	          resultList.add(o);
	      }catch(Exception e){
	          return null;
	      }
		}
	    return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    // For an element this is its text content, and for an attribute its value; no wrapper is
	    // built.
	    String s= node.getText();
	    return s;
	}

	public String asXML(){
		// The path . selects domNode itself, so this serialises the wrapped element with all its
		// children and attributes.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    return node.asXML();
	}

	
	public MetaItemNotes getMetaItemNotes(){
		// name() compares the qualified name, so a child written with a namespace prefix, such as
		// x:MetaItemNotes, is not found. Only the first matching child is wrapped.
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject o = new MetaItemNotesImpl();
		o.setDomNode(node);
		return (MetaItemNotes)o;
	}

	
	public void removeMetaItemNotes() throws XMLException{
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node != null){
			// detach removes only the first MetaItemNotes child; any later duplicates stay, and
			// nothing happens when none exists.
			node.detach();
		}
	}

	
	public MetaItemNotes addMetaItemNotes(){
		// addElement appends a new, empty child at the end even if one already exists, so repeated
		// calls create duplicates and the getter keeps returning the first.
		Element e = ((Element)domNode).addElement("MetaItemNotes");
		IDom4jNodeObject o = new MetaItemNotesImpl();
		o.setDomNode(e);
		return (MetaItemNotes)o;
	}

	
	public Format getFormat(){
		String xPath = "*[name()='Format']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject o = new FormatImpl();
		o.setDomNode(node);
		return (Format)o;
	}

	
	public void removeFormat() throws XMLException{
		String xPath = "*[name()='Format']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		// Removing before adding is how a caller replaces Format, because addFormat never reuses
		// an existing child.
		if (node != null){
			node.detach();
		}
	}

	
	public Format addFormat(){
		Element e = ((Element)domNode).addElement("Format");
		IDom4jNodeObject o = new FormatImpl();
		o.setDomNode(e);
		return (Format)o;
	}

	
	public Rendition getRendition(){
		String xPath = "*[name()='Rendition']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject o = new RenditionImpl();
		o.setDomNode(node);
		return (Rendition)o;
	}

	
	public void removeRendition() throws XMLException{
		String xPath = "*[name()='Rendition']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}

	
	/**
	 * The new Rendition is appended after all existing children, so its position among its
	 * siblings depends on the order of earlier add calls.
	 */
	public Rendition addRendition(){
		Element e = ((Element)domNode).addElement("Rendition");
		IDom4jNodeObject o = new RenditionImpl();
		o.setDomNode(e);
		return (Rendition)o;
	}

	
	public MediaType getMediaType(){
		String xPath = "*[name()='MediaType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject o = new MediaTypeImpl();
		o.setDomNode(node);
		return (MediaType)o;
	}

	
	public void removeMediaType() throws XMLException{
		String xPath = "*[name()='MediaType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		// This detaches only the first MediaType child; a missing child is not treated as an
		// error.
		if (node != null){
			node.detach();
		}
	}

	
	public MediaType addMediaType(){
		Element e = ((Element)domNode).addElement("MediaType");
		IDom4jNodeObject o = new MediaTypeImpl();
		o.setDomNode(e);
		return (MediaType)o;
	}

	
	public WordCount getWordCount(){
		String xPath = "*[name()='WordCount']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		// No parsing of the count happens here; the wrapper receives the raw element.
		IDom4jNodeObject o = new WordCountImpl();
		o.setDomNode(node);
		return (WordCount)o;
	}

	
	public void removeWordCount() throws XMLException{
		String xPath = "*[name()='WordCount']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}

	
	/**
	 * Appending leaves any earlier WordCount in place, so call removeWordCount first to keep a
	 * single one.
	 */
	public WordCount addWordCount(){
		Element e = ((Element)domNode).addElement("WordCount");
		IDom4jNodeObject o = new WordCountImpl();
		o.setDomNode(e);
		return (WordCount)o;
	}

	
	public SizeInBytes getSizeInBytes(){
		String xPath = "*[name()='SizeInBytes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject o = new SizeInBytesImpl();
		o.setDomNode(node);
		return (SizeInBytes)o;
	}

	
	public void removeSizeInBytes() throws XMLException{
		String xPath = "*[name()='SizeInBytes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		// Only the first SizeInBytes child is detached. The node keeps its content and remains
		// usable through any wrapper that still holds it.
		if (node != null){
			node.detach();
		}
	}

	
	public SizeInBytes addSizeInBytes(){
		Element e = ((Element)domNode).addElement("SizeInBytes");
		IDom4jNodeObject o = new SizeInBytesImpl();
		o.setDomNode(e);
		return (SizeInBytes)o;
	}

	
	/**
	 * Encoding lookup follows the same first-match, qualified-name rule as the other child
	 * getters.
	 */
	public Encoding getEncoding(){
		String xPath = "*[name()='Encoding']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject o = new EncodingImpl();
		o.setDomNode(node);
		return (Encoding)o;
	}

	
	public void removeEncoding() throws XMLException{
		String xPath = "*[name()='Encoding']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}

	
	public Encoding addEncoding(){
		// The new child is empty and has no text or attributes until the caller sets them.
		Element e = ((Element)domNode).addElement("Encoding");
		IDom4jNodeObject o = new EncodingImpl();
		o.setDomNode(e);
		return (Encoding)o;
	}

	
	public MIMEType getMIMEType(){
		// Element names are matched case-sensitively, so a child spelled MimeType is not returned.
		String xPath = "*[name()='MIMEType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject o = new MIMETypeImpl();
		o.setDomNode(node);
		return (MIMEType)o;
	}

	
	public void removeMIMEType() throws XMLException{
		String xPath = "*[name()='MIMEType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}

	
	public MIMEType addMIMEType(){
		// The same append-at-end rule applies as for the other add methods, so the new MIMEType
		// becomes the last child of domNode.
		Element e = ((Element)domNode).addElement("MIMEType");
		IDom4jNodeObject o = new MIMETypeImpl();
		o.setDomNode(e);
		return (MIMEType)o;
	}

}
