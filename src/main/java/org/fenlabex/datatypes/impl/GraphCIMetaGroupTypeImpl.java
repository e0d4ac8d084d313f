/*
 * Wraps one dom4j element and exposes its id and eid attributes and a fixed set of child elements
 * as typed wrapper objects. Every accessor reads or writes through the single domNode field, so
 * setDomNode must be called before any other method, or the lookups throw NullPointerException.
 * Each typed child follows the same three-step pattern: get finds the first child element whose
 * qualified name matches and wraps it in the matching Impl; remove detaches that first match; add
 * appends a new child and wraps it. The generic XPath methods pick the wrapper class at run time
 * from the selected element's name.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.GraphCIMetaGroupType;
import org.fenlabex.elements.ColorType;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Orientation;
import org.fenlabex.elements.Ratio;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;
import org.fenlabex.elements.impl.ColorTypeImpl;
import org.fenlabex.elements.impl.EncodingImpl;
import org.fenlabex.elements.impl.FormatImpl;
import org.fenlabex.elements.impl.MIMETypeImpl;
import org.fenlabex.elements.impl.MediaTypeImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.fenlabex.elements.impl.OrientationImpl;
import org.fenlabex.elements.impl.RatioImpl;
import org.fenlabex.elements.impl.RenditionImpl;
import org.fenlabex.elements.impl.SizeInBytesImpl;
import org.fenlabex.elements.impl.WordCountImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class GraphCIMetaGroupTypeImpl extends CharacteristicMetaGroupTypeImpl implements GraphCIMetaGroupType, IDom4jNodeObject {

	/**
	 * The wrapped element; wrappers returned by this class hold the same document nodes, so edits
	 * made through them change the document this node belongs to.
	 */
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}
	  /**
	   * Looks the attribute up relative to domNode and returns its text, or null when the element
	   * has no id attribute.
	   */
	  public  String getIdAttr(){
	    String xPath = "@id";
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = domNode.selectSingleNode(xPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	  }

	  /**
	   * dom4j's addAttribute replaces an existing id and removes it when _id is null; returning
	   * this lets setters chain, for example setIdAttr("a1").setEidAttr("e1").
	   */
	  public  GraphCIMetaGroupType setIdAttr(String _id){
	    ((Element)domNode).addAttribute("id", _id==null?null:String.valueOf(_id));
	    return this;
	  }
	  /**
	   * Same lookup as getIdAttr, for the eid attribute.
	   */
	  public  String getEidAttr(){
	    String xPath = "@eid";
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = domNode.selectSingleNode(xPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	  }

	  public  GraphCIMetaGroupType setEidAttr(String _eid){
	    ((Element)domNode).addAttribute("eid", _eid==null?null:String.valueOf(_eid));
	    return this;
	  }

	  public Object getNodeByXPath (String nodeXPath) {
	   // The caller's path is dropped into a placeholder template; String.valueOf turns a null
	   // argument into the literal path "null", which then goes through the same lookup as any
	   // other path.
	   String xPath = "${nodeXPath}";
	   xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
	   // The rewritten path returned by buildLocalPath is the one that gets queried.
	   xPath = XPathBuilder.buildLocalPath(xPath);
	   Node node = domNode.selectSingleNode(xPath);
	   if (node == null) 
	      return null;
	   String nodeName = node.getName();
	   // Nodes without a name, such as text nodes, have no wrapper class, so they yield null.
	   if (nodeName == null) {
	      return null;
	   }
	   IDom4jNodeObject newObj = null;
	   try {
	       // The wrapper class is picked by reflection from the element's local name, so a Format
	       // element becomes org.fenlabex.elements.impl.FormatImpl. If that class is missing, cannot
	       // be built, or is not an IDom4jNodeObject, the result is null rather than an exception.
	       newObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
	      newObj.setDomNode(node);
	   } catch (Exception e) {
	      return null;
	   } 
	   
	   return newObj;
	 }

	 /**
	  * Wraps every node the path selects, in document order; no match gives an empty list, but a
	  * single unnamed node or a node whose wrapper class cannot be loaded makes the whole call
	  * return null, discarding the wrappers already built.
	  */
	 public List getNodesByXPath(String nodeXPath) {
	   String xPath = "${nodeXPath}";
	   xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
	   xPath = XPathBuilder.buildLocalPath(xPath);
	   List nodes = domNode.selectNodes(xPath);
	   if (nodes == null) 
	      return null;
	   List resultList = new ArrayList();
	   for(int i=0; i<nodes.size(); i++) {
	      Node node = (Node)nodes.get(i);
	      IDom4jNodeObject newObj = null;
	      try {
	         String nodeName = node.getName();
	         if (nodeName == null) { 
	            return null;
	         }
	         newObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
	         newObj.setDomNode(node);
	         resultList.add(newObj);
	      } catch (Exception e) {
	         return null;
	         }
	      }
	   return resultList;
	  }

	  public String getValueByXPath (String nodeXPath) {
	   String xPath = "${nodeXPath}";
	   xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
	   xPath = XPathBuilder.buildLocalPath(xPath);
	   Node node = domNode.selectSingleNode(xPath);
	   if (node == null) 
	      return null;
	   String nodeValue = node.getText();
	      return nodeValue;
	   }

	   /**
	    * The path "." selects domNode itself, so the result is the wrapped element serialised with
	    * its attributes and children.
	    */
	   public String asXML() {
	   String xPath = ".";
	   xPath = XPathBuilder.buildLocalPath(xPath);
	   Node node = domNode.selectSingleNode(xPath);
	   if (node == null) 
	      return null;
	   String nodeXml = node.asXML();
	   return nodeXml;
	  }
	  /**
	   * name() compares the qualified name, so a child written with a prefix, such as
	   * x:MetaItemNotes, is not found; only the first matching child is wrapped.
	   */
	  public MetaItemNotes getMetaItemNotes(){
		   String xPath = "*[name()='MetaItemNotes']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new MetaItemNotesImpl();
		   obj.setDomNode(node);
		   return (MetaItemNotes)obj;
		  }

		  /**
		   * Detaches only the first MetaItemNotes child and does nothing when there is none; no
		   * statement here throws the declared XMLException.
		   */
		  public void removeMetaItemNotes() throws XMLException{
		   String xPath = "*[name()='MetaItemNotes']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  /**
		   * Always appends a new child at the end, even if one exists: after two calls
		   * getMetaItemNotes still returns the first, and one removeMetaItemNotes leaves the
		   * second, which the getter then finds.
		   */
		  public MetaItemNotes addMetaItemNotes(){
		   Element node = ((Element)domNode).addElement("MetaItemNotes");
		   IDom4jNodeObject obj = new MetaItemNotesImpl();
		   obj.setDomNode(node);
		   return (MetaItemNotes) obj;
		  }
			  /**
			   * Format and each group after it repeat the get, remove and add pattern of
			   * MetaItemNotes, using their own element name and Impl class.
			   */
			  public Format getFormat(){
		   String xPath = "*[name()='Format']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new FormatImpl();
		   obj.setDomNode(node);
		   return (Format)obj;
		  }

		  public void removeFormat() throws XMLException{
		   String xPath = "*[name()='Format']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  /**
		   * The returned wrapper shares the new element, so values set on it land inside this
		   * element's subtree.
		   */
		  public Format addFormat(){
		   Element node = ((Element)domNode).addElement("Format");
		   IDom4jNodeObject obj = new FormatImpl();
		   obj.setDomNode(node);
		   return (Format) obj;
		  }
			  public Rendition getRendition(){
		   String xPath = "*[name()='Rendition']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new RenditionImpl();
		   obj.setDomNode(node);
		   return (Rendition)obj;
		  }

		  public void removeRendition() throws XMLException{
		   String xPath = "*[name()='Rendition']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  public Rendition addRendition(){
		   Element node = ((Element)domNode).addElement("Rendition");
		   IDom4jNodeObject obj = new RenditionImpl();
		   obj.setDomNode(node);
		   return (Rendition) obj;
		  }
			  public MediaType getMediaType(){
		   String xPath = "*[name()='MediaType']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new MediaTypeImpl();
		   obj.setDomNode(node);
		   return (MediaType)obj;
		  }

		  public void removeMediaType() throws XMLException{
		   String xPath = "*[name()='MediaType']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  public MediaType addMediaType(){
		   Element node = ((Element)domNode).addElement("MediaType");
		   IDom4jNodeObject obj = new MediaTypeImpl();
		   obj.setDomNode(node);
		   return (MediaType) obj;
		  }
			  public WordCount getWordCount(){
		   String xPath = "*[name()='WordCount']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new WordCountImpl();
		   obj.setDomNode(node);
		   return (WordCount)obj;
		  }

		  public void removeWordCount() throws XMLException{
		   String xPath = "*[name()='WordCount']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  public WordCount addWordCount(){
		   Element node = ((Element)domNode).addElement("WordCount");
		   IDom4jNodeObject obj = new WordCountImpl();
		   obj.setDomNode(node);
		   return (WordCount) obj;
		  }
			  public SizeInBytes getSizeInBytes(){
		   String xPath = "*[name()='SizeInBytes']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new SizeInBytesImpl();
		   obj.setDomNode(node);
		   return (SizeInBytes)obj;
		  }

		  public void removeSizeInBytes() throws XMLException{
		   String xPath = "*[name()='SizeInBytes']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  public SizeInBytes addSizeInBytes(){
		   Element node = ((Element)domNode).addElement("SizeInBytes");
		   IDom4jNodeObject obj = new SizeInBytesImpl();
		   obj.setDomNode(node);
		   return (SizeInBytes) obj;
		  }
			  public Encoding getEncoding(){
		   String xPath = "*[name()='Encoding']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new EncodingImpl();
		   obj.setDomNode(node);
		   return (Encoding)obj;
		  }

		  public void removeEncoding() throws XMLException{
		   String xPath = "*[name()='Encoding']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  public Encoding addEncoding(){
		   Element node = ((Element)domNode).addElement("Encoding");
		   IDom4jNodeObject obj = new EncodingImpl();
		   obj.setDomNode(node);
		   return (Encoding) obj;
		  }
			  public MIMEType getMIMEType(){
		   String xPath = "*[name()='MIMEType']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new MIMETypeImpl();
		   obj.setDomNode(node);
		   return (MIMEType)obj;
		  }

		  public void removeMIMEType() throws XMLException{
		   String xPath = "*[name()='MIMEType']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  public MIMEType addMIMEType(){
		   Element node = ((Element)domNode).addElement("MIMEType");
		   IDom4jNodeObject obj = new MIMETypeImpl();
		   obj.setDomNode(node);
		   return (MIMEType) obj;
		  }

	/**
	 * The getter returns a wrapper over the live child, not a copy, so later changes through it
	 * are visible in asXML.
	 */
	public ColorType getColorType(){
		   String xPath = "*[name()='ColorType']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new ColorTypeImpl();
		   obj.setDomNode(node);
		   return (ColorType)obj;
		  }

		  public void removeColorType() throws XMLException{
		   String xPath = "*[name()='ColorType']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  public ColorType addColorType(){
		   Element node = ((Element)domNode).addElement("ColorType");
		   IDom4jNodeObject obj = new ColorTypeImpl();
		   obj.setDomNode(node);
		   return (ColorType) obj;
		  }
		  
			  public Orientation getOrientation(){
		   String xPath = "*[name()='Orientation']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new OrientationImpl();
		   obj.setDomNode(node);
		   return (Orientation)obj;
		  }

		  public void removeOrientation() throws XMLException{
		   String xPath = "*[name()='Orientation']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  public Orientation addOrientation(){
		   Element node = ((Element)domNode).addElement("Orientation");
		   IDom4jNodeObject obj = new OrientationImpl();
		   obj.setDomNode(node);
		   return (Orientation) obj;
		  }
		  public Ratio getRatio(){
		   String xPath = "*[name()='Ratio']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node == null) return null;
		   IDom4jNodeObject obj = new RatioImpl();
		   obj.setDomNode(node);
		   return (Ratio)obj;
		  }

		  /**
		   * With duplicate Ratio children, each call removes one, starting from the earliest in
		   * document order.
		   */
		  public void removeRatio() throws XMLException{
		   String xPath = "*[name()='Ratio']";
		   XPathBuilder.buildLocalPath(xPath);
		   Node node = domNode.selectSingleNode(xPath);
		   if(node != null) node.detach();
		  }


		  /**
		   * Like the other add methods, this does not check for an existing Ratio, so callers
		   * wanting a single child should call getRatio first.
		   */
		  public Ratio addRatio(){
		   Element node = ((Element)domNode).addElement("Ratio");
		   IDom4jNodeObject obj = new RatioImpl();
		   obj.setDomNode(node);
		   return (Ratio) obj;
		  }

}
