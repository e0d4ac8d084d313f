/*
 * Exposes one XML element, held as a dom4j node, as a typed key-frame metadata group. The id and
 * eid attributes are read and written directly on that element, and each child element kind has a
 * get, remove and add method that wraps, detaches or appends a child of that name. Every wrapper
 * returned is a new *Impl object that points at the live node, so edits made through it change the
 * same document tree. The generic XPath methods turn any matched node into a wrapper by loading a
 * class named after the node plus Impl. setDomNode must run before any other call, because every
 * method dereferences domNode.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.KeyFrameMetaGroupType;
import org.fenlabex.elements.ColorType;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.FilmNumber;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.FrameFilePath;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Orientation;
import org.fenlabex.elements.PixelHeight;
import org.fenlabex.elements.PixelWidth;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.Resolution;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.TimeCodes;
import org.fenlabex.elements.WordCount;
import org.fenlabex.elements.impl.ColorTypeImpl;
import org.fenlabex.elements.impl.EncodingImpl;
import org.fenlabex.elements.impl.FilmNumberImpl;
import org.fenlabex.elements.impl.FormatImpl;
import org.fenlabex.elements.impl.FrameFilePathImpl;
import org.fenlabex.elements.impl.MIMETypeImpl;
import org.fenlabex.elements.impl.MediaTypeImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.fenlabex.elements.impl.OrientationImpl;
import org.fenlabex.elements.impl.PixelHeightImpl;
import org.fenlabex.elements.impl.PixelWidthImpl;
import org.fenlabex.elements.impl.RenditionImpl;
import org.fenlabex.elements.impl.ResolutionImpl;
import org.fenlabex.elements.impl.SizeInBytesImpl;
import org.fenlabex.elements.impl.TimeCodesImpl;
import org.fenlabex.elements.impl.WordCountImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class KeyFrameMetaGroupTypeImpl extends ImageCIMetaGroupTypeImpl implements
		KeyFrameMetaGroupType, IDom4jNodeObject {

	/**
	 * The single backing node. It starts null and is replaced only through setDomNode; the
	 * attribute setters and add methods cast it to Element.
	 */
	private Node domNode = null;

	public Node getDomNode() {
		return domNode;
	}

	/**
	 * Rebinds this wrapper to the given node; the previously held node is left in its tree
	 * untouched.
	 */
	public void setDomNode(Node node) {
		this.domNode = node;
	}

	/**
	 * Leaves domNode null, so any accessor called before setDomNode throws NullPointerException.
	 */
	public KeyFrameMetaGroupTypeImpl() {
	}

	//Attribute - id
	public String getIdAttr() {
		// The attribute axis selects only the id attribute of this element itself. A missing
		// attribute gives null, while a present but empty one gives an empty string.
		String xPath = "@id";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Replaces any existing id attribute. A null argument is passed on as null, which dom4j treats
	 * as removing the attribute, so setIdAttr(null) clears it.
	 */
	public KeyFrameMetaGroupType setIdAttr(String _id) {
		((Element) domNode).addAttribute("id", _id==null?null:String.valueOf(_id));
		return this;
	}

	//Attribute - eid
	public String getEidAttr() {
		String xPath = "@eid";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Works like setIdAttr but for eid, and returns this so further calls can be made on the
	 * result.
	 */
	public KeyFrameMetaGroupType setEidAttr(String _eid) {
		((Element) domNode).addAttribute("eid", _eid==null?null:String.valueOf(_eid));
		return this;
	}

	/**
	 * Resolves the path against domNode and wraps the first match in the Impl class named after
	 * it. For example, a Format element becomes org.fenlabex.elements.impl.FormatImpl. Returns null
	 * when nothing matches or no such class can be built.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String localPath = null;
		String xPath = "${nodeXPath}";
		// The argument goes through String.valueOf, so a null argument becomes the literal path
		// null. That path selects child elements named null instead of failing.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is used; any later matches are ignored.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// For an element or attribute, dom4j gives the local name, but a text node gives null. A
		// path such as text() therefore ends here with null.
		String nodeName = node.getName();
		if (nodeName == null) {
			return null;
		}
		IDom4jNodeObject obj = null;
		try {
			// The class is found by name alone. A MIMEType element loads
			// org.fenlabex.elements.impl.MIMETypeImpl, but an attribute selected by @id looks for
			// idImpl, which the catch turns into null. A class that exists but does not implement
			// IDom4jNodeObject fails the cast and also ends in null.
			obj = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
			obj.setDomNode(node);
			return obj;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Builds one wrapper per matched node in document order, using the same name-to-class lookup
	 * as getNodeByXPath. The result is all or nothing: if any node has no name or no loadable
	 * class, the whole call returns null. For example, a path matching one Format element and one
	 * text node yields null, not a one-item list. When nothing matches, the list is empty.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String localPath = null;
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}
		List objs = new ArrayList();
		Node node = null;
		IDom4jNodeObject obj = null;
		for (int i = 0; i < nodes.size(); i++) {
			node = (Node) nodes.get(i);
			obj = null;
			try {
				String nodeName = node.getName();
				if (nodeName == null) {
					return null;
				}
				obj = (IDom4jNodeObject) Class.forName(
						"org.fenlabex.elements.impl." + nodeName + "Impl")
						.newInstance();
				obj.setDomNode(node);
				objs.add(obj);
			} catch (Exception ex) {
				return null;
			}
		}
		return objs;
	}

	public String getValueByXPath(String nodeXPath) {
		String localPath = null;
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * The path . selects domNode itself, so this serializes the wrapped element together with its
	 * attributes and all its descendants.
	 */
	public String asXML() {
		String localPath = null;
		String xPath = ".";
		localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}
	/**
	 * name() compares the qualified name, so only an unprefixed MetaItemNotes child matches; a
	 * child written with a namespace prefix is not found. The query looks one level down and never
	 * at deeper descendants.
	 */
	public MetaItemNotes getMetaItemNotes() {
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new MetaItemNotesImpl();
		obj.setDomNode(node);
		return (MetaItemNotes) obj;
	}
	/**
	 * Detaches only the first matching child, so any further MetaItemNotes children stay. An
	 * absent child is a silent no-op. A wrapper obtained earlier from getMetaItemNotes still
	 * points at the detached node.
	 */
	public void removeMetaItemNotes() throws XMLException {
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Always appends a new child at the end of domNode's content, even when one already exists.
	 * Two calls create two MetaItemNotes elements, and getMetaItemNotes then returns the first.
	 */
	public MetaItemNotes addMetaItemNotes() {
		Element doc = (Element) ((Element) domNode).addElement("MetaItemNotes");
		IDom4jNodeObject obj = null; 
		obj = new MetaItemNotesImpl();
		obj.setDomNode(doc);
		return (MetaItemNotes) obj;
	}
	/**
	 * Each call builds a new FormatImpl over the same node, so two calls give distinct objects
	 * that share one element.
	 */
	public Format getFormat() {
		String xPath = "*[name()='Format']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new FormatImpl();
		obj.setDomNode(node);
		return (Format) obj;
	}
	/**
	 * Removes the child from its parent. The Format element itself survives, detached, for any
	 * wrapper still holding it.
	 */
	public void removeFormat() throws XMLException {
		String xPath = "*[name()='Format']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * The returned wrapper is already attached to the tree, so values set through it appear in
	 * asXML output at once.
	 */
	public Format addFormat() {
		Element doc = (Element) ((Element) domNode).addElement("Format");
		IDom4jNodeObject obj = null; 
		obj = new FormatImpl();
		obj.setDomNode(doc);
		return (Format) obj;
	}
	/**
	 * Returns null when no Rendition child exists. Callers who want exactly one Rendition child
	 * can check this before calling addRendition.
	 */
	public Rendition getRendition() {
		String xPath = "*[name()='Rendition']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new RenditionImpl();
		obj.setDomNode(node);
		return (Rendition) obj;
	}
	public void removeRendition() throws XMLException {
		String xPath = "*[name()='Rendition']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Appends after existing content, so child order follows call order: addFormat followed by
	 * addRendition puts Format first.
	 */
	public Rendition addRendition() {
		Element doc = (Element) ((Element) domNode).addElement("Rendition");
		IDom4jNodeObject obj = null; 
		obj = new RenditionImpl();
		obj.setDomNode(doc);
		return (Rendition) obj;
	}
	public MediaType getMediaType() {
		String xPath = "*[name()='MediaType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new MediaTypeImpl();
		obj.setDomNode(node);
		return (MediaType) obj;
	}
	public void removeMediaType() throws XMLException {
		String xPath = "*[name()='MediaType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public MediaType addMediaType() {
		Element doc = (Element) ((Element) domNode).addElement("MediaType");
		IDom4jNodeObject obj = null; 
		obj = new MediaTypeImpl();
		obj.setDomNode(doc);
		return (MediaType) obj;
	}
	public WordCount getWordCount() {
		String xPath = "*[name()='WordCount']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new WordCountImpl();
		obj.setDomNode(node);
		return (WordCount) obj;
	}
	/**
	 * Looks up the child again rather than reusing an earlier wrapper, so it acts on whichever
	 * WordCount child is first at call time.
	 */
	public void removeWordCount() throws XMLException {
		String xPath = "*[name()='WordCount']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public WordCount addWordCount() {
		Element doc = (Element) ((Element) domNode).addElement("WordCount");
		IDom4jNodeObject obj = null; 
		obj = new WordCountImpl();
		obj.setDomNode(doc);
		return (WordCount) obj;
	}
	public SizeInBytes getSizeInBytes() {
		String xPath = "*[name()='SizeInBytes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new SizeInBytesImpl();
		obj.setDomNode(node);
		return (SizeInBytes) obj;
	}
	public void removeSizeInBytes() throws XMLException {
		String xPath = "*[name()='SizeInBytes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * The new element starts empty, with no text and no attributes.
	 */
	public SizeInBytes addSizeInBytes() {
		Element doc = (Element) ((Element) domNode).addElement("SizeInBytes");
		IDom4jNodeObject obj = null; 
		obj = new SizeInBytesImpl();
		obj.setDomNode(doc);
		return (SizeInBytes) obj;
	}
	public Encoding getEncoding() {
		String xPath = "*[name()='Encoding']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new EncodingImpl();
		obj.setDomNode(node);
		return (Encoding) obj;
	}
	public void removeEncoding() throws XMLException {
		String xPath = "*[name()='Encoding']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public Encoding addEncoding() {
		Element doc = (Element) ((Element) domNode).addElement("Encoding");
		IDom4jNodeObject obj = null; 
		obj = new EncodingImpl();
		obj.setDomNode(doc);
		return (Encoding) obj;
	}
	/**
	 * The name test is case-sensitive, so a child named MimeType or mimetype is not returned.
	 */
	public MIMEType getMIMEType() {
		String xPath = "*[name()='MIMEType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new MIMETypeImpl();
		obj.setDomNode(node);
		return (MIMEType) obj;
	}
	public void removeMIMEType() throws XMLException {
		String xPath = "*[name()='MIMEType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public MIMEType addMIMEType() {
		Element doc = (Element) ((Element) domNode).addElement("MIMEType");
		IDom4jNodeObject obj = null; 
		obj = new MIMETypeImpl();
		obj.setDomNode(doc);
		return (MIMEType) obj;
	}
	public ColorType getColorType() {
		String xPath = "*[name()='ColorType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new ColorTypeImpl();
		obj.setDomNode(node);
		return (ColorType) obj;
	}
	public void removeColorType() throws XMLException {
		String xPath = "*[name()='ColorType']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public ColorType addColorType() {
		Element doc = (Element) ((Element) domNode).addElement("ColorType");
		IDom4jNodeObject obj = null; 
		obj = new ColorTypeImpl();
		obj.setDomNode(doc);
		return (ColorType) obj;
	}
	public Orientation getOrientation() {
		String xPath = "*[name()='Orientation']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new OrientationImpl();
		obj.setDomNode(node);
		return (Orientation) obj;
	}
	public void removeOrientation() throws XMLException {
		String xPath = "*[name()='Orientation']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public Orientation addOrientation() {
		Element doc = (Element) ((Element) domNode).addElement("Orientation");
		IDom4jNodeObject obj = null; 
		obj = new OrientationImpl();
		obj.setDomNode(doc);
		return (Orientation) obj;
	}
	public PixelWidth getPixelWidth() {
		String xPath = "*[name()='PixelWidth']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new PixelWidthImpl();
		obj.setDomNode(node);
		return (PixelWidth) obj;
	}
	public void removePixelWidth() throws XMLException {
		String xPath = "*[name()='PixelWidth']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public PixelWidth addPixelWidth() {
		Element doc = (Element) ((Element) domNode).addElement("PixelWidth");
		IDom4jNodeObject obj = null; 
		obj = new PixelWidthImpl();
		obj.setDomNode(doc);
		return (PixelWidth) obj;
	}
	/**
	 * Width and height are separate children, each looked up on its own. Either may be present
	 * without the other, and each getter returns null independently.
	 */
	public PixelHeight getPixelHeight() {
		String xPath = "*[name()='PixelHeight']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new PixelHeightImpl();
		obj.setDomNode(node);
		return (PixelHeight) obj;
	}
	public void removePixelHeight() throws XMLException {
		String xPath = "*[name()='PixelHeight']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public PixelHeight addPixelHeight() {
		Element doc = (Element) ((Element) domNode).addElement("PixelHeight");
		IDom4jNodeObject obj = null; 
		obj = new PixelHeightImpl();
		obj.setDomNode(doc);
		return (PixelHeight) obj;
	}
	public Resolution getResolution() {
		String xPath = "*[name()='Resolution']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new ResolutionImpl();
		obj.setDomNode(node);
		return (Resolution) obj;
	}
	public void removeResolution() throws XMLException {
		String xPath = "*[name()='Resolution']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public Resolution addResolution() {
		Element doc = (Element) ((Element) domNode).addElement("Resolution");
		IDom4jNodeObject obj = null; 
		obj = new ResolutionImpl();
		obj.setDomNode(doc);
		return (Resolution) obj;
	}
	public FilmNumber getFilmNumber() {
		String xPath = "*[name()='FilmNumber']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new FilmNumberImpl();
		obj.setDomNode(node);
		return (FilmNumber) obj;
	}
	public void removeFilmNumber() throws XMLException {
		String xPath = "*[name()='FilmNumber']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public FilmNumber addFilmNumber() {
		Element doc = (Element) ((Element) domNode).addElement("FilmNumber");
		IDom4jNodeObject obj = null; 
		obj = new FilmNumberImpl();
		obj.setDomNode(doc);
		return (FilmNumber) obj;
	}
	/**
	 * Wraps the first TimeCodes child itself; nothing below it is read here.
	 */
	public TimeCodes getTimeCodes() {
		String xPath = "*[name()='TimeCodes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new TimeCodesImpl();
		obj.setDomNode(node);
		return (TimeCodes) obj;
	}
	public void removeTimeCodes() throws XMLException {
		String xPath = "*[name()='TimeCodes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public TimeCodes addTimeCodes() {
		Element doc = (Element) ((Element) domNode).addElement("TimeCodes");
		IDom4jNodeObject obj = null; 
		obj = new TimeCodesImpl();
		obj.setDomNode(doc);
		return (TimeCodes) obj;
	}
	/**
	 * Wraps the element only; its path text is not read or checked here. An empty FrameFilePath
	 * element still yields a non-null result.
	 */
	public FrameFilePath getFrameFilePath() {
		String xPath = "*[name()='FrameFilePath']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		IDom4jNodeObject obj = null;
		if (node == null) {
			return null;
		}
		obj = new FrameFilePathImpl();
		obj.setDomNode(node);
		return (FrameFilePath) obj;
	}
	public void removeFrameFilePath() throws XMLException {
		String xPath = "*[name()='FrameFilePath']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Casts domNode to Element. If setDomNode was given a non-element node, such as an attribute,
	 * this throws ClassCastException instead of adding anything.
	 */
	public FrameFilePath addFrameFilePath() {
		Element doc = (Element) ((Element) domNode).addElement("FrameFilePath");
		IDom4jNodeObject obj = null; 
		obj = new FrameFilePathImpl();
		obj.setDomNode(doc);
		return (FrameFilePath) obj;
	}

}
