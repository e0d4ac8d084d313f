/*
 * Presents one dom4j element, the image characteristic meta group, as a typed object: the id and
 * eid attributes are read and written directly, and each known child element (MetaItemNotes,
 * Format, Rendition, MediaType and the rest) gets a get, remove and add method that wraps the
 * child in its own Impl class. The get and remove methods find the first child with that element
 * name. Each add method appends a new child. The generic XPath methods work out the wrapper class
 * from the matched element's name. Every method reads the shared domNode, so setDomNode must be
 * called first. The returned wrappers point into the same live tree, so edits made through them
 * change this element's document.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ImageCIMetaGroupType;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Silences the unchecked warnings caused by the raw List that selectNodes returns and the raw
 * ArrayList that getNodesByXPath fills.
 */
@SuppressWarnings({"unchecked"})
public class ImageCIMetaGroupTypeImpl extends CharacteristicMetaGroupTypeImpl
	implements
		ImageCIMetaGroupType,
		IDom4jNodeObject{
	// The element this object stands for. It is never copied: every read and write goes straight
	// to this node. Until setDomNode is called it is null, and any accessor then fails with a
	// NullPointerException.
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}
	// Binds this wrapper to an existing node. The setters and the add methods cast the node to
	// Element, so it must be an element, not an attribute or text node.
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	// Looks up the id attribute relative to domNode and returns its value, or null when the
	// attribute is absent. An empty attribute returns "", not null.
	public java.lang.String getIdAttr() {
		java.lang.String xPath = "@id";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		java.lang.String result = node.getText();
		return result;
	}

	// Through dom4j, a null id removes the attribute and any other value replaces it. The method
	// returns this so that calls can be chained, for example setIdAttr("a").setEidAttr("b").
	public org.fenlabex.datatypes.ImageCIMetaGroupType setIdAttr(final java.lang.String id) {
		((Element)this.domNode).addAttribute("id", id == null ? null : String.valueOf(id));
		return this;
	}

	// Same lookup as getIdAttr, but for the eid attribute. It returns null when the attribute is
	// missing.
	public java.lang.String getEidAttr() {
		java.lang.String xPath = "@eid";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		java.lang.String result = node.getText();
		return result;
	}

	// Like setIdAttr: null removes eid, and any other value overwrites it.
	public org.fenlabex.datatypes.ImageCIMetaGroupType setEidAttr(final java.lang.String eid) {
		((Element)this.domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
		return this;
	}


	// Evaluates a caller-given XPath against domNode and returns the first match wrapped in the
	// Impl class named after that node. It returns null when nothing matches or no suitable class
	// can be loaded.
	public Object getNodeByXPath(final java.lang.String nodeXPath) {
		// The path is put into a one-placeholder template. String.valueOf turns a null argument
		// into the text "null" before the substitution.
		java.lang.String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));



		String path = XPathBuilder.buildLocalPath(xPath);
		// When several nodes match, only the first in document order is used.
		Node node = this.domNode.selectSingleNode(path);
		if(node == null) return null;

		// Maps the element name to a wrapper class by convention. For example, a node named
		// "Format" loads org.fenlabex.elements.impl.FormatImpl. Only names with such a class can be
		// returned.
		String nodeTypeName = node.getName();
		// Nodes without a name, such as text nodes, cannot be mapped to a class and give null.
		if(nodeTypeName == null) return null;
		IDom4jNodeObject result = null;
		try {
			// Loading needs a public no-argument constructor. A missing class, a failed
			// constructor or a class that does not implement IDom4jNodeObject all end up in the
			// catch and return null instead of throwing.
			result = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+nodeTypeName+"Impl").newInstance();
			result.setDomNode(node);
			return result;
		} catch (Exception e) {
			return null;
		}

	}


	// Returns every match of the XPath, each wrapped as getNodeByXPath would wrap it. The list is
	// all or nothing: it is returned whole or not at all.
	public java.util.List getNodesByXPath(final java.lang.String nodeXPath) {
		java.lang.String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

		String path = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(path);
		// When the selection comes back null, the method returns null rather than an empty list.
		if(nodes == null) {
			return null;
		}else{
			java.util.List resultNodes = new ArrayList();
			for(int i=0;i<nodes.size();i++) {
				Node node = (Node)nodes.get(i);

				IDom4jNodeObject result = null;
				try {
					String nodeTypeName = node.getName();
					// A single unnamed node in the selection throws away the whole result. For
					// example, a path matching two elements plus one text node returns null, not a
					// list of two.
					if(nodeTypeName == null){
						return null;
					}
					result = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+nodeTypeName+"Impl").newInstance();
					result.setDomNode(node);
					resultNodes.add(result);
				} catch (Exception e) {
					// The same holds for class loading. If the path "*" matches a Format child and
					// a child whose name has no matching Impl class, the caller gets null even
					// though Format could have been wrapped.
					return null;
				}

			}

			// When nothing matches, the list is empty rather than null.
			return resultNodes;
		}


	}


	// Returns the text of the first node the XPath matches, or null if nothing matches. For an
	// attribute that is its value. For an element it is the element's own text without recursing
	// into child elements.
	public java.lang.String getValueByXPath(final java.lang.String nodeXPath) {
		java.lang.String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));



		String path = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(path);
		if(node == null)
			return null;
		java.lang.String result = node.getText();
		return result;
	}


	// Serializes this element, with its attributes and descendants, as an XML string. It does this
	// by running "." through XPathBuilder and selecting the result from domNode. It returns null
	// only if that selection finds nothing.
	public java.lang.String asXML() {
		java.lang.String xPath = ".";

		String path = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(path);
		if(node == null)
			return null;
		java.lang.String result = node.asXML();
		return result;
	}


	// Returns the first MetaItemNotes child as a wrapper, or null when there is none. The same
	// find-first pattern serves every getX method below.
	public org.fenlabex.elements.MetaItemNotes getMetaItemNotes() {
		// name() compares the qualified name. A child written with a namespace prefix, such as
		// p:MetaItemNotes, does not match, and neither does a grandchild, because "*" only reaches
		// direct children.
		java.lang.String xPath = "*[name()='MetaItemNotes']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		// A new wrapper is made on each call, so two calls return different objects that share one
		// node.
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.MetaItemNotesImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.MetaItemNotes) impl;
	}


	// Removes only the first MetaItemNotes child. If there is none, it returns quietly. The
	// declared XMLException is never thrown here.
	public void removeMetaItemNotes() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='MetaItemNotes']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		// detach takes the node out of its parent. Wrappers that still hold the node keep a
		// reference to a node that is no longer in the tree.
		node.detach();
	}


	// Appends a new, empty MetaItemNotes element at the end of the children, even when one already
	// exists. Calling it twice leaves two children, and getMetaItemNotes then returns the first.
	public org.fenlabex.elements.MetaItemNotes addMetaItemNotes() {
		Element newNode =  ((Element)this.domNode).addElement("MetaItemNotes");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.MetaItemNotesImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.MetaItemNotes) nodeImpl;
	}


	// Returns the first Format child as a FormatImpl, or null when there is none.
	public org.fenlabex.elements.Format getFormat() {
		java.lang.String xPath = "*[name()='Format']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.FormatImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.Format) impl;
	}


	// Detaches the first Format child, if there is one. Any further Format children stay in place.
	public void removeFormat() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='Format']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends another Format child every time it is called. To replace an existing one, call
	// removeFormat first.
	public org.fenlabex.elements.Format addFormat() {
		Element newNode =  ((Element)this.domNode).addElement("Format");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.FormatImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.Format) nodeImpl;
	}


	// Returns the first Rendition child, or null when there is none.
	public org.fenlabex.elements.Rendition getRendition() {
		java.lang.String xPath = "*[name()='Rendition']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.RenditionImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.Rendition) impl;
	}


	// If there are two Rendition children, one call removes the first, a second call removes the
	// other, and a third does nothing.
	public void removeRendition() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='Rendition']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends a new empty Rendition element and returns the wrapper bound to it.
	public org.fenlabex.elements.Rendition addRendition() {
		Element newNode =  ((Element)this.domNode).addElement("Rendition");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.RenditionImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.Rendition) nodeImpl;
	}


	// Returns the first MediaType child, or null when there is none.
	public org.fenlabex.elements.MediaType getMediaType() {
		java.lang.String xPath = "*[name()='MediaType']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.MediaTypeImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.MediaType) impl;
	}


	// Does nothing when no MediaType child exists.
	public void removeMediaType() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='MediaType']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends an empty MediaType child. The caller fills it in through the returned wrapper.
	public org.fenlabex.elements.MediaType addMediaType() {
		Element newNode =  ((Element)this.domNode).addElement("MediaType");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.MediaTypeImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.MediaType) nodeImpl;
	}


	// Returns the first WordCount child, or null when there is none.
	public org.fenlabex.elements.WordCount getWordCount() {
		java.lang.String xPath = "*[name()='WordCount']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.WordCountImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.WordCount) impl;
	}


	// Removes the first WordCount child, if there is one.
	public void removeWordCount() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='WordCount']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends a WordCount child without checking for an existing one.
	public org.fenlabex.elements.WordCount addWordCount() {
		Element newNode =  ((Element)this.domNode).addElement("WordCount");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.WordCountImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.WordCount) nodeImpl;
	}


	// Returns the first SizeInBytes child, or null when there is none.
	public org.fenlabex.elements.SizeInBytes getSizeInBytes() {
		java.lang.String xPath = "*[name()='SizeInBytes']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.SizeInBytesImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.SizeInBytes) impl;
	}


	// Removes only the first SizeInBytes child.
	public void removeSizeInBytes() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='SizeInBytes']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends an empty SizeInBytes element and wraps it.
	public org.fenlabex.elements.SizeInBytes addSizeInBytes() {
		Element newNode =  ((Element)this.domNode).addElement("SizeInBytes");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.SizeInBytesImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.SizeInBytes) nodeImpl;
	}


	// Returns the first Encoding child, or null when there is none.
	public org.fenlabex.elements.Encoding getEncoding() {
		java.lang.String xPath = "*[name()='Encoding']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.EncodingImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.Encoding) impl;
	}


	// Removes the first Encoding child. It does nothing when there is none.
	public void removeEncoding() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='Encoding']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends an Encoding child even if one is already present.
	public org.fenlabex.elements.Encoding addEncoding() {
		Element newNode =  ((Element)this.domNode).addElement("Encoding");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.EncodingImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.Encoding) nodeImpl;
	}


	// The name test is case-sensitive, so a child named MimeType is not found here.
	public org.fenlabex.elements.MIMEType getMIMEType() {
		java.lang.String xPath = "*[name()='MIMEType']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.MIMETypeImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.MIMEType) impl;
	}


	// Removes the first MIMEType child, if there is one.
	public void removeMIMEType() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='MIMEType']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends an empty MIMEType element and returns its wrapper.
	public org.fenlabex.elements.MIMEType addMIMEType() {
		Element newNode =  ((Element)this.domNode).addElement("MIMEType");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.MIMETypeImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.MIMEType) nodeImpl;
	}


	// Returns the first ColorType child, or null when there is none.
	public org.fenlabex.elements.ColorType getColorType() {
		java.lang.String xPath = "*[name()='ColorType']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.ColorTypeImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.ColorType) impl;
	}


	// Does nothing when no ColorType child exists.
	public void removeColorType() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='ColorType']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends another ColorType child every time it is called.
	public org.fenlabex.elements.ColorType addColorType() {
		Element newNode =  ((Element)this.domNode).addElement("ColorType");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.ColorTypeImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.ColorType) nodeImpl;
	}


	// Returns the first Orientation child, or null when there is none.
	public org.fenlabex.elements.Orientation getOrientation() {
		java.lang.String xPath = "*[name()='Orientation']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.OrientationImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.Orientation) impl;
	}


	// Removes only the first Orientation child.
	public void removeOrientation() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='Orientation']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends an empty Orientation element without checking for an existing one.
	public org.fenlabex.elements.Orientation addOrientation() {
		Element newNode =  ((Element)this.domNode).addElement("Orientation");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.OrientationImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.Orientation) nodeImpl;
	}


	// Returns the first PixelWidth child, or null when there is none.
	public org.fenlabex.elements.PixelWidth getPixelWidth() {
		java.lang.String xPath = "*[name()='PixelWidth']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.PixelWidthImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.PixelWidth) impl;
	}


	// Removes the first PixelWidth child, if there is one.
	public void removePixelWidth() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='PixelWidth']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends a PixelWidth child. Repeated calls add duplicates.
	public org.fenlabex.elements.PixelWidth addPixelWidth() {
		Element newNode =  ((Element)this.domNode).addElement("PixelWidth");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.PixelWidthImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.PixelWidth) nodeImpl;
	}


	// Returns the first PixelHeight child, or null when there is none.
	public org.fenlabex.elements.PixelHeight getPixelHeight() {
		java.lang.String xPath = "*[name()='PixelHeight']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.PixelHeightImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.PixelHeight) impl;
	}


	// Does nothing when no PixelHeight child exists.
	public void removePixelHeight() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='PixelHeight']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends an empty PixelHeight element and wraps it.
	public org.fenlabex.elements.PixelHeight addPixelHeight() {
		Element newNode =  ((Element)this.domNode).addElement("PixelHeight");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.PixelHeightImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.PixelHeight) nodeImpl;
	}


	// Returns the first Resolution child, or null when there is none.
	public org.fenlabex.elements.Resolution getResolution() {
		java.lang.String xPath = "*[name()='Resolution']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.ResolutionImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.Resolution) impl;
	}


	// Removes only the first Resolution child.
	public void removeResolution() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='Resolution']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends another Resolution child every time it is called.
	public org.fenlabex.elements.Resolution addResolution() {
		Element newNode =  ((Element)this.domNode).addElement("Resolution");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.ResolutionImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.Resolution) nodeImpl;
	}


	// Returns the first FilmNumber child, or null when there is none.
	public org.fenlabex.elements.FilmNumber getFilmNumber() {
		java.lang.String xPath = "*[name()='FilmNumber']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject impl = new org.fenlabex.elements.impl.FilmNumberImpl();
		impl.setDomNode(node);
		return (org.fenlabex.elements.FilmNumber) impl;
	}


	// Detaches the first FilmNumber child. It does nothing when there is none.
	public void removeFilmNumber() throws org.fenlabex.XMLException {
		java.lang.String xPath = "*[name()='FilmNumber']";



		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node == null)
			{;return;}
		node.detach();
	}


	// Appends an empty FilmNumber element at the end of the children and returns its wrapper.
	public org.fenlabex.elements.FilmNumber addFilmNumber() {
		Element newNode =  ((Element)this.domNode).addElement("FilmNumber");
		IDom4jNodeObject nodeImpl =  new org.fenlabex.elements.impl.FilmNumberImpl();
		nodeImpl.setDomNode(newNode);
		return (org.fenlabex.elements.FilmNumber) nodeImpl;
	}


}
