/*
 * Wraps one dom4j element as a video characteristic meta group and reads and edits that element in
 * place. Every method except getDomNode and setDomNode goes through the domNode reference, so
 * setDomNode must run first; otherwise the first dereference throws NullPointerException. The id
 * and eid attributes are read by XPath and written directly on the element. Each named child, such
 * as Format or BitRate, has a getter, a remover and an adder. The getter wraps the first matching
 * child in a new Impl object, the remover detaches that first match, and the adder appends a fresh
 * empty child. The generic XPath methods choose the wrapper class at runtime from the selected
 * node's name.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.VideoCIMetaGroupType;
import org.fenlabex.elements.BitRate;
import org.fenlabex.elements.CameraAngles;
import org.fenlabex.elements.CameraMotions;
import org.fenlabex.elements.ColorType;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.FrameHeight;
import org.fenlabex.elements.FrameWidth;
import org.fenlabex.elements.LogContent;
import org.fenlabex.elements.LogTimePoint;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaNumber;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.Medium;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.NatureSound;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SceneRanges;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.StandardRate;
import org.fenlabex.elements.VideoAspectRatio;
import org.fenlabex.elements.VideoDuration;
import org.fenlabex.elements.VideoQuality;
import org.fenlabex.elements.VideoSamplingFormat;
import org.fenlabex.elements.VideoStartingPoint;
import org.fenlabex.elements.WordCount;
import org.fenlabex.elements.impl.BitRateImpl;
import org.fenlabex.elements.impl.CameraAnglesImpl;
import org.fenlabex.elements.impl.CameraMotionsImpl;
import org.fenlabex.elements.impl.ColorTypeImpl;
import org.fenlabex.elements.impl.EncodingImpl;
import org.fenlabex.elements.impl.FormatImpl;
import org.fenlabex.elements.impl.FrameHeightImpl;
import org.fenlabex.elements.impl.FrameWidthImpl;
import org.fenlabex.elements.impl.LogContentImpl;
import org.fenlabex.elements.impl.LogTimePointImpl;
import org.fenlabex.elements.impl.MIMETypeImpl;
import org.fenlabex.elements.impl.MediaNumberImpl;
import org.fenlabex.elements.impl.MediaTypeImpl;
import org.fenlabex.elements.impl.MediumImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.fenlabex.elements.impl.NatureSoundImpl;
import org.fenlabex.elements.impl.RenditionImpl;
import org.fenlabex.elements.impl.SceneRangesImpl;
import org.fenlabex.elements.impl.SizeInBytesImpl;
import org.fenlabex.elements.impl.StandardRateImpl;
import org.fenlabex.elements.impl.SystemImpl;
import org.fenlabex.elements.impl.VideoAspectRatioImpl;
import org.fenlabex.elements.impl.VideoDurationImpl;
import org.fenlabex.elements.impl.VideoQualityImpl;
import org.fenlabex.elements.impl.VideoSamplingFormatImpl;
import org.fenlabex.elements.impl.VideoStartingPointImpl;
import org.fenlabex.elements.impl.WordCountImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Java content class for VideoCIMetaGroup_type element declaration.
 */
public class VideoCIMetaGroupTypeImpl extends CharacteristicMetaGroupTypeImpl
    implements org.fenlabex.datatypes.VideoCIMetaGroupType, IDom4jNodeObject {

    /**
     * The dom4j node this wrapper reads and edits. It is the live node, not a copy, so changes
     * made here, or through any child wrapper built from it, show up in that node's document. It
     * stays null until setDomNode is called.
     */
    private Node domNode; // Dom4j node object

    /**
     * Leaves domNode null, so the object is not usable until setDomNode attaches a node. The
     * reflective creation in getNodeByXPath depends on wrapper classes having a public no-argument
     * constructor like this one.
     */
    public VideoCIMetaGroupTypeImpl() {
    }

    /**
     * Returns the wrapped node itself, so callers can edit the tree directly. Before setDomNode
     * has been called it returns null.
     */
    public Node getDomNode() {
        return this.domNode;
    }

    /**
     * Replaces the wrapped node without any check. A null node makes every later lookup throw
     * NullPointerException. A node that is not an Element makes the attribute setters and the add
     * methods throw ClassCastException, because they cast domNode to Element.
     */
    public void setDomNode(Node domNodeObject) {
        this.domNode = domNodeObject;
    }

    public String getIdAttr() {
        String xPath = "@id";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        String result = node.getText();
        return result;
    }

    /**
     * Sets or replaces the id attribute and returns this wrapper, so calls can be chained. A null
     * value reaches dom4j's addAttribute as null, and addAttribute then removes any existing id
     * attribute instead of storing a value.
     */
    public org.fenlabex.datatypes.VideoCIMetaGroupType setIdAttr(String value) {
        ((org.dom4j.Element)this.domNode).addAttribute("id",  value == null ? null : String.valueOf(value));
        return this;
    }

    /**
     * Same lookup as getIdAttr, applied to the eid attribute; null means the element carries no
     * eid attribute.
     */
    public String getEidAttr() {
        String xPath = "@eid";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        String result = node.getText();
        return result;
    }

    /**
     * Sets or replaces the eid attribute and returns this wrapper. As with setIdAttr, passing null
     * removes the attribute, and a wrapped node that is not an Element throws ClassCastException.
     */
    public org.fenlabex.datatypes.VideoCIMetaGroupType setEidAttr(String value) {
        ((org.dom4j.Element)this.domNode).addAttribute("eid",  value == null ? null : String.valueOf(value));
        return this;
    }

    /**
     * Resolves any XPath relative to the wrapped node and returns the first match wrapped in its
     * Impl class. It returns null when nothing matches, when the match has no name, or when no
     * wrapper can be created. For example, "*[name()='BitRate']" on an element with a BitRate
     * child yields a BitRateImpl around that child.
     */
    public Object getNodeByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        // The argument is spliced into a ${nodeXPath} template. String.valueOf turns a null
        // argument into the text "null" before the substitution, so a null path does not throw at
        // this point.
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        // The rewritten string returned by XPathBuilder.buildLocalPath is the one that is queried
        // here.
        xPath = XPathBuilder.buildLocalPath(xPath);
        // This local variable shadows the domNode field from here to the end of the method. Below
        // this point, domNode means the selected node, while this.domNode still means the wrapped
        // element.
        org.dom4j.Node domNode = this.domNode.selectSingleNode( xPath );
        if (domNode == null)
            return null;

        // find the class name of the node
        String nodeName = domNode.getName();
        // A node whose getName returns null cannot be mapped to a wrapper class, so the method
        // gives up and returns null.
        if (nodeName == null)
            return null;

        // create object
        org.fenlabex.IDom4jNodeObject domJavaObject = null;
        try {
            // The wrapper class is found by naming convention. An element named SceneRanges maps
            // to org.fenlabex.elements.impl.SceneRangesImpl, and it is created through its no-argument
            // constructor. An attribute selection such as "@id" is looked up the same way, by the
            // attribute's name.
            domJavaObject = (org.fenlabex.IDom4jNodeObject)
                Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
            // The wrapper is attached to the selected node itself, not to a copy, so edits made
            // through it change this element's document.
            domJavaObject.setDomNode(domNode);
        } catch ( Exception e) {
            // Every failure is reported as null, which a caller cannot tell apart from no match.
            // Failures include a missing class of that name, a class that does not implement
            // IDom4jNodeObject (ClassCastException), and a class without an accessible no-argument
            // constructor.
            return null;
        }
        return domJavaObject;
    }

    /**
     * Wraps every node the XPath selects, in the order selectNodes returns them, using the same
     * name-to-class rule as getNodeByXPath. It returns an empty list when the path matches
     * nothing, and null when any single match cannot be wrapped.
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        xPath = XPathBuilder.buildLocalPath(xPath);
        // The path is evaluated relative to the wrapped element, so a relative path such as "*"
        // selects its direct children only.
        List list = this.domNode.selectNodes( xPath );
        if (list == null)
            return null;
        List resultList = new ArrayList();
        for (int index=0; index < list.size(); index++) {
            // The local variable shadows the domNode field inside the loop body, as in
            // getNodeByXPath.
            org.dom4j.Node domNode = (org.dom4j.Node)list.get(index);
            org.fenlabex.IDom4jNodeObject domJavaObject = null;
            try {
                // find the class name of the node
                String nodeName = domNode.getName();
                // One unnamed match aborts the whole call, so callers get either every match
                // wrapped or nothing. For example, a path that selects two Format elements and one
                // text node returns null, not a list of two wrappers.
                if (nodeName == null)
                    return null;

                domJavaObject = (org.fenlabex.IDom4jNodeObject)
                    Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
                domJavaObject.setDomNode(domNode);
                resultList.add(domJavaObject );
            } catch ( Exception e) {
                // The same all-or-nothing rule holds for reflective failures. If the second of
                // three matches has no Impl class, the wrapper already built for the first is
                // dropped and null is returned.
                return null;
            }
        }
        return resultList;

    }

    /**
     * Uses the same path handling as getNodeByXPath but returns the first match's text instead of
     * a wrapper. It therefore also works for attributes and for nodes that have no Impl class, and
     * it returns null only when nothing is selected.
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        xPath = XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        String result = node.getText();
        return result;
    }

    /**
     * The path "." selects the context node. Unless XPathBuilder rewrites it into something else,
     * the result is the XML text of the wrapped element with its attributes and children. Null is
     * returned if the rewritten path selects nothing.
     */
    public String asXML() {
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node foundNode = this.domNode.selectSingleNode(xPath);
        if (foundNode == null)
            return null;
        String xmlText = foundNode.asXML();
        return xmlText;
    }

    // Methods for child node MetaItemNotes

    public org.fenlabex.elements.MetaItemNotes getMetaItemNotes() {
        // Matches by name(), which is the qualified name. Only a child written exactly as
        // MetaItemNotes, with no prefix, is found; a prefixed ns:MetaItemNotes would not match.
        String xPath = "*[name()='MetaItemNotes']";
        XPathBuilder.buildLocalPath(xPath);
        // selectSingleNode returns only the first matching child, even when the element holds
        // several MetaItemNotes children.
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        // A new wrapper is created on every call, so two calls return distinct objects that share
        // one node. Compare such wrappers through getDomNode, not with ==.
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.MetaItemNotesImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.MetaItemNotes)domJavaObject;
    }

    /**
     * Detaches the first MetaItemNotes child if there is one and does nothing otherwise, so
     * calling it on an element without that child changes nothing.
     */
    public void removeMetaItemNotes() throws org.fenlabex.XMLException {
        String xPath = "*[name()='MetaItemNotes']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            // detach unlinks the node from this element. Wrappers obtained earlier still point at
            // the detached node, and edits made through them no longer reach the document.
            node.detach();
        }
    }

    /**
     * Appends a new empty MetaItemNotes element after the existing children and returns its
     * wrapper. It does not look for an existing child, so two calls leave two children and
     * getMetaItemNotes returns the first of them.
     */
    public org.fenlabex.elements.MetaItemNotes addMetaItemNotes() {
        // The cast to Element throws ClassCastException when the wrapped node is not an element,
        // for example after setDomNode was given an attribute node.
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("MetaItemNotes");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.MetaItemNotesImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.MetaItemNotes)domJavaObject;
    }

    // Methods for child node Format

    public org.fenlabex.elements.Format getFormat() {
        // Worked case: with children <Format>a</Format><Format>b</Format>, getFormat wraps a.
        // After one removeFormat it wraps b, and after a second removeFormat it returns null.
        String xPath = "*[name()='Format']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        // The returned FormatImpl is bound to the child found above, so reads through it see that
        // child's current content, not a snapshot.
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.FormatImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.Format)domJavaObject;
    }

    /**
     * Removes only the first Format child, which is the same one getFormat would return at that
     * moment.
     */
    public void removeFormat() throws org.fenlabex.XMLException {
        String xPath = "*[name()='Format']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The new Format element is already part of the tree when this returns, so it appears in asXML
     * output even if the caller never touches the wrapper.
     */
    public org.fenlabex.elements.Format addFormat() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("Format");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.FormatImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.Format)domJavaObject;
    }

    // Methods for child node Rendition

    public org.fenlabex.elements.Rendition getRendition() {
        // Returns null, not an empty wrapper, when no Rendition child exists. A caller that needs
        // one to edit can call addRendition.
        String xPath = "*[name()='Rendition']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        // The getter never creates the child; only addRendition changes the tree for this element.
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.RenditionImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.Rendition)domJavaObject;
    }

    /**
     * Removing and then adding a Rendition moves it to the end of the child list rather than back
     * to its old position, because the add method always appends.
     */
    public void removeRendition() throws org.fenlabex.XMLException {
        String xPath = "*[name()='Rendition']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    public org.fenlabex.elements.Rendition addRendition() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("Rendition");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.RenditionImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.Rendition)domJavaObject;
    }

    // Methods for child node MediaType

    public org.fenlabex.elements.MediaType getMediaType() {
        // The path "*" uses the child axis, so a MediaType element nested inside another child of
        // this element is not found.
        String xPath = "*[name()='MediaType']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.MediaTypeImpl();
        domJavaObject.setDomNode(node);
        // The cast holds only because MediaTypeImpl implements MediaType; a wrapper class that did
        // not would throw ClassCastException here.
        return (org.fenlabex.elements.MediaType)domJavaObject;
    }

    public void removeMediaType() throws org.fenlabex.XMLException {
        String xPath = "*[name()='MediaType']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Each call adds another MediaType element; call getMediaType first if at most one child is
     * wanted.
     */
    public org.fenlabex.elements.MediaType addMediaType() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("MediaType");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.MediaTypeImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.MediaType)domJavaObject;
    }

    // Methods for child node WordCount

    public org.fenlabex.elements.WordCount getWordCount() {
        // After addWordCount on an element with no WordCount child, getWordCount returns a
        // different wrapper object around that same new node.
        String xPath = "*[name()='WordCount']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.WordCountImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.WordCount)domJavaObject;
    }

    /**
     * Declared to throw XMLException, but this body only looks the child up and detaches it.
     */
    public void removeWordCount() throws org.fenlabex.XMLException {
        String xPath = "*[name()='WordCount']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The new element has no text and no attributes when it is returned.
     */
    public org.fenlabex.elements.WordCount addWordCount() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("WordCount");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.WordCountImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.WordCount)domJavaObject;
    }

    // Methods for child node SizeInBytes

    public org.fenlabex.elements.SizeInBytes getSizeInBytes() {
        // The name test is a plain string comparison on the child's element name; text, comments
        // and attributes are never matched because "*" selects elements only.
        String xPath = "*[name()='SizeInBytes']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.SizeInBytesImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.SizeInBytes)domJavaObject;
    }

    /**
     * Only one child is removed per call. With three SizeInBytes children, three calls are needed
     * to clear them all, and a fourth does nothing.
     */
    public void removeSizeInBytes() throws org.fenlabex.XMLException {
        String xPath = "*[name()='SizeInBytes']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Throws NullPointerException if setDomNode has not been called, because the cast and
     * addElement both go through the domNode field.
     */
    public org.fenlabex.elements.SizeInBytes addSizeInBytes() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("SizeInBytes");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.SizeInBytesImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.SizeInBytes)domJavaObject;
    }

    // Methods for child node Encoding

    public org.fenlabex.elements.Encoding getEncoding() {
        // The XPath is evaluated anew on every call. A caller can keep the returned wrapper
        // instead, as long as the Encoding child is not detached in the meantime.
        String xPath = "*[name()='Encoding']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.EncodingImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.Encoding)domJavaObject;
    }

    /**
     * Nothing happens when no Encoding child exists, so this method can be called without first
     * calling getEncoding.
     */
    public void removeEncoding() throws org.fenlabex.XMLException {
        String xPath = "*[name()='Encoding']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The child goes after any existing children, so the order of add calls sets the order of
     * elements in the asXML output.
     */
    public org.fenlabex.elements.Encoding addEncoding() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("Encoding");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.EncodingImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.Encoding)domJavaObject;
    }

    // Methods for child node MIMEType

    public org.fenlabex.elements.MIMEType getMIMEType() {
        // The match is case-sensitive, so a child named MimeType or mimetype is not returned.
        String xPath = "*[name()='MIMEType']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        // Each call builds a fresh MIMETypeImpl; no wrapper is cached on this object.
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.MIMETypeImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.MIMEType)domJavaObject;
    }

    /**
     * Detaching the first MIMEType child lets a second one, if present, become the one that
     * getMIMEType returns.
     */
    public void removeMIMEType() throws org.fenlabex.XMLException {
        String xPath = "*[name()='MIMEType']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    public org.fenlabex.elements.MIMEType addMIMEType() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("MIMEType");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.MIMETypeImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.MIMEType)domJavaObject;
    }

    // Methods for child node MediaNumber

    public org.fenlabex.elements.MediaNumber getMediaNumber() {
        // Equivalent to getNodeByXPath("*[name()='MediaNumber']") when XPathBuilder leaves that
        // path unchanged. This method, however, picks MediaNumberImpl directly instead of by
        // reflection.
        String xPath = "*[name()='MediaNumber']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.MediaNumberImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.MediaNumber)domJavaObject;
    }

    /**
     * The removed node is not returned; a caller that wants to keep it must fetch it with
     * getMediaNumber before removing.
     */
    public void removeMediaNumber() throws org.fenlabex.XMLException {
        String xPath = "*[name()='MediaNumber']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The new element is named MediaNumber exactly, which is the name the getter's name() test
     * looks for, so getMediaNumber can find it afterwards.
     */
    public org.fenlabex.elements.MediaNumber addMediaNumber() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("MediaNumber");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.MediaNumberImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.MediaNumber)domJavaObject;
    }

    // Methods for child node VideoStartingPoint

    public org.fenlabex.elements.VideoStartingPoint getVideoStartingPoint() {
        // Null result means the wrapped element has no direct child named VideoStartingPoint.
        String xPath = "*[name()='VideoStartingPoint']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.VideoStartingPointImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.VideoStartingPoint)domJavaObject;
    }

    /**
     * Throws NullPointerException if no node has been attached, since the lookup dereferences
     * domNode.
     */
    public void removeVideoStartingPoint() throws org.fenlabex.XMLException {
        String xPath = "*[name()='VideoStartingPoint']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Appends unconditionally; with one VideoStartingPoint already present, a call leaves two, and
     * the getter still returns the older one.
     */
    public org.fenlabex.elements.VideoStartingPoint addVideoStartingPoint() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("VideoStartingPoint");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.VideoStartingPointImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.VideoStartingPoint)domJavaObject;
    }

    // Methods for child node VideoDuration

    public org.fenlabex.elements.VideoDuration getVideoDuration() {
        // Looks at this element's direct children only; a VideoDuration deeper in the tree is
        // ignored.
        String xPath = "*[name()='VideoDuration']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.VideoDurationImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.VideoDuration)domJavaObject;
    }

    /**
     * After this call the detached child still exists in memory and is reachable through any
     * wrapper obtained earlier, but it is no longer part of this element.
     */
    public void removeVideoDuration() throws org.fenlabex.XMLException {
        String xPath = "*[name()='VideoDuration']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The returned VideoDurationImpl wraps the element that was just created, not a copy of it.
     */
    public org.fenlabex.elements.VideoDuration addVideoDuration() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("VideoDuration");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.VideoDurationImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.VideoDuration)domJavaObject;
    }

    // Methods for child node Medium

    public org.fenlabex.elements.Medium getMedium() {
        // Returns the first Medium child in the order the children appear in the element.
        String xPath = "*[name()='Medium']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.MediumImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.Medium)domJavaObject;
    }

    /**
     * Safe to call repeatedly: each call removes at most one Medium child and stops when none is
     * left.
     */
    public void removeMedium() throws org.fenlabex.XMLException {
        String xPath = "*[name()='Medium']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Creating the child through this method rather than through getNodeByXPath avoids the
     * reflective lookup and its silent null on failure.
     */
    public org.fenlabex.elements.Medium addMedium() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("Medium");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.MediumImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.Medium)domJavaObject;
    }

    // Methods for child node BitRate

    public org.fenlabex.elements.BitRate getBitRate() {
        // The returned wrapper reaches the same node that getNodeByXPath("*[name()='BitRate']")
        // would select, provided XPathBuilder does not change that path.
        String xPath = "*[name()='BitRate']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.BitRateImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.BitRate)domJavaObject;
    }

    /**
     * Removes the first BitRate child only; any later duplicates stay in place.
     */
    public void removeBitRate() throws org.fenlabex.XMLException {
        String xPath = "*[name()='BitRate']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The name passed to addElement and the one in the getter's name() test must stay identical,
     * or children added here would not be found by getBitRate.
     */
    public org.fenlabex.elements.BitRate addBitRate() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("BitRate");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.BitRateImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.BitRate)domJavaObject;
    }

    // Methods for child node FrameWidth

    public org.fenlabex.elements.FrameWidth getFrameWidth() {
        // A FrameWidth child with a namespace prefix is written as prefix:FrameWidth, which fails
        // the name() test and yields null.
        String xPath = "*[name()='FrameWidth']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.FrameWidthImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.FrameWidth)domJavaObject;
    }

    /**
     * The lookup here uses the same path as getFrameWidth, so the node removed is the one that
     * getter would have returned.
     */
    public void removeFrameWidth() throws org.fenlabex.XMLException {
        String xPath = "*[name()='FrameWidth']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The cast to the interface type depends on FrameWidthImpl implementing FrameWidth.
     */
    public org.fenlabex.elements.FrameWidth addFrameWidth() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("FrameWidth");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.FrameWidthImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.FrameWidth)domJavaObject;
    }

    // Methods for child node FrameHeight

    public org.fenlabex.elements.FrameHeight getFrameHeight() {
        // When the element holds several FrameHeight children, only the first is reachable through
        // this getter; use getNodesByXPath with the same path to wrap them all.
        String xPath = "*[name()='FrameHeight']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.FrameHeightImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.FrameHeight)domJavaObject;
    }

    /**
     * Has no effect on attributes or on other children; only the first FrameHeight element is
     * detached.
     */
    public void removeFrameHeight() throws org.fenlabex.XMLException {
        String xPath = "*[name()='FrameHeight']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The new element is added to the element held in domNode, so setDomNode must have been called
     * with an Element beforehand.
     */
    public org.fenlabex.elements.FrameHeight addFrameHeight() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("FrameHeight");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.FrameHeightImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.FrameHeight)domJavaObject;
    }

    // Methods for child node ColorType

    public org.fenlabex.elements.ColorType getColorType() {
        // Null if the wrapped element has no ColorType child.
        String xPath = "*[name()='ColorType']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        // A new ColorTypeImpl is created for each call and attached with setDomNode before it is
        // returned.
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.ColorTypeImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.ColorType)domJavaObject;
    }

    /**
     * Detaching the child also takes its text, attributes and descendants out of the document.
     */
    public void removeColorType() throws org.fenlabex.XMLException {
        String xPath = "*[name()='ColorType']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Repeated calls stack further ColorType elements at the end; the getter keeps returning the
     * first.
     */
    public org.fenlabex.elements.ColorType addColorType() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("ColorType");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.ColorTypeImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.ColorType)domJavaObject;
    }

    // Methods for child node VideoAspectRatio

    public org.fenlabex.elements.VideoAspectRatio getVideoAspectRatio() {
        // Matches the exact element name VideoAspectRatio, case-sensitive and without a prefix.
        String xPath = "*[name()='VideoAspectRatio']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.VideoAspectRatioImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.VideoAspectRatio)domJavaObject;
    }

    /**
     * Does nothing when the child is absent, so no existence check is needed before calling it.
     */
    public void removeVideoAspectRatio() throws org.fenlabex.XMLException {
        String xPath = "*[name()='VideoAspectRatio']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The returned wrapper can be used at once, since its node is already attached under this
     * element.
     */
    public org.fenlabex.elements.VideoAspectRatio addVideoAspectRatio() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("VideoAspectRatio");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.VideoAspectRatioImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.VideoAspectRatio)domJavaObject;
    }

    // Methods for child node VideoQuality

    public org.fenlabex.elements.VideoQuality getVideoQuality() {
        // Like the other getters, this one reads only direct children and returns the first match
        // or null.
        String xPath = "*[name()='VideoQuality']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.VideoQualityImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.VideoQuality)domJavaObject;
    }

    /**
     * A wrapper returned earlier by getVideoQuality keeps its node after this call, but that node
     * is no longer under this element.
     */
    public void removeVideoQuality() throws org.fenlabex.XMLException {
        String xPath = "*[name()='VideoQuality']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Appends, so remove followed by add moves the VideoQuality element to the end rather than to
     * its old place.
     */
    public org.fenlabex.elements.VideoQuality addVideoQuality() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("VideoQuality");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.VideoQualityImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.VideoQuality)domJavaObject;
    }

    // Methods for child node VideoSamplingFormat

    public org.fenlabex.elements.VideoSamplingFormat getVideoSamplingFormat() {
        // Returns a wrapper around the live child, so changes through it are visible in asXML of
        // this element.
        String xPath = "*[name()='VideoSamplingFormat']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.VideoSamplingFormatImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.VideoSamplingFormat)domJavaObject;
    }

    /**
     * Removes one VideoSamplingFormat child per call; loop until getVideoSamplingFormat returns
     * null to remove them all.
     */
    public void removeVideoSamplingFormat() throws org.fenlabex.XMLException {
        String xPath = "*[name()='VideoSamplingFormat']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Creates the element even if one already exists; there is no check for duplicates.
     */
    public org.fenlabex.elements.VideoSamplingFormat addVideoSamplingFormat() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("VideoSamplingFormat");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.VideoSamplingFormatImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.VideoSamplingFormat)domJavaObject;
    }

    // Methods for child node LogContent

    public org.fenlabex.elements.LogContent getLogContent() {
        // The name() test is evaluated against each direct child element until the first
        // LogContent is found.
        String xPath = "*[name()='LogContent']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.LogContentImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.LogContent)domJavaObject;
    }

    /**
     * With no LogContent child, the lookup returns null and the method returns without changes.
     */
    public void removeLogContent() throws org.fenlabex.XMLException {
        String xPath = "*[name()='LogContent']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The new LogContent child is empty until it is filled through the returned wrapper or the
     * DOM.
     */
    public org.fenlabex.elements.LogContent addLogContent() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("LogContent");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.LogContentImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.LogContent)domJavaObject;
    }

    // Methods for child node LogTimePoint

    public org.fenlabex.elements.LogTimePoint getLogTimePoint() {
        // A LogTimePoint element appearing inside LogContent or any other child is not found,
        // because only direct children are searched.
        String xPath = "*[name()='LogTimePoint']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.LogTimePointImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.LogTimePoint)domJavaObject;
    }

    /**
     * Detaches at most one node, the first LogTimePoint child.
     */
    public void removeLogTimePoint() throws org.fenlabex.XMLException {
        String xPath = "*[name()='LogTimePoint']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Each call returns a wrapper for a different new element, even when the calls come one after
     * another.
     */
    public org.fenlabex.elements.LogTimePoint addLogTimePoint() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("LogTimePoint");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.LogTimePointImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.LogTimePoint)domJavaObject;
    }

    // Methods for child node System

    public org.fenlabex.elements.System getSystem() {
        // The return type is written in full because org.fenlabex.elements.System is not imported.
        // Importing it would hide java.lang.System throughout this file.
        String xPath = "*[name()='System']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        // SystemImpl is referenced by its full name, so no simple name here refers to
        // java.lang.System.
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.SystemImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.System)domJavaObject;
    }

    /**
     * The XPath string matches the element name System exactly; the clash with java.lang.System
     * concerns only Java type names, not this element name.
     */
    public void removeSystem() throws org.fenlabex.XMLException {
        String xPath = "*[name()='System']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Appends a new System element; callers needing only one should check getSystem first.
     */
    public org.fenlabex.elements.System addSystem() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("System");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.SystemImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.System)domJavaObject;
    }

    // Methods for child node StandardRate

    public org.fenlabex.elements.StandardRate getStandardRate() {
        // First StandardRate child or null; the getter never modifies the tree.
        String xPath = "*[name()='StandardRate']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.StandardRateImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.StandardRate)domJavaObject;
    }

    /**
     * Only the first StandardRate child is detached, leaving any others in their positions.
     */
    public void removeStandardRate() throws org.fenlabex.XMLException {
        String xPath = "*[name()='StandardRate']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The child is appended after any existing ones, so its position depends on when this is
     * called relative to the other add methods.
     */
    public org.fenlabex.elements.StandardRate addStandardRate() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("StandardRate");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.StandardRateImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.StandardRate)domJavaObject;
    }

    // Methods for child node CameraMotions

    public org.fenlabex.elements.CameraMotions getCameraMotions() {
        // Returns a wrapper for the first CameraMotions child. A second call returns a different
        // wrapper around the same node.
        String xPath = "*[name()='CameraMotions']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.CameraMotionsImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.CameraMotions)domJavaObject;
    }

    /**
     * The detached node keeps its own children, so a wrapper saved earlier can still read its
     * former content.
     */
    public void removeCameraMotions() throws org.fenlabex.XMLException {
        String xPath = "*[name()='CameraMotions']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Cast to Element first; this throws ClassCastException when the wrapped node is not an
     * element.
     */
    public org.fenlabex.elements.CameraMotions addCameraMotions() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("CameraMotions");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.CameraMotionsImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.CameraMotions)domJavaObject;
    }

    // Methods for child node SceneRanges

    public org.fenlabex.elements.SceneRanges getSceneRanges() {
        // getNodeByXPath with the same path would also wrap the first child in a SceneRangesImpl,
        // but by reflective lookup, with any failure turned into null.
        String xPath = "*[name()='SceneRanges']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.SceneRangesImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.SceneRanges)domJavaObject;
    }

    /**
     * With no SceneRanges child, this returns quietly; with several, it removes the first.
     */
    public void removeSceneRanges() throws org.fenlabex.XMLException {
        String xPath = "*[name()='SceneRanges']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The new child is empty and placed last among this element's children.
     */
    public org.fenlabex.elements.SceneRanges addSceneRanges() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("SceneRanges");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.SceneRangesImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.SceneRanges)domJavaObject;
    }

    // Methods for child node CameraAngles

    public org.fenlabex.elements.CameraAngles getCameraAngles() {
        // Null means no direct CameraAngles child; a CameraAngles element deeper in the tree is
        // not searched.
        String xPath = "*[name()='CameraAngles']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.CameraAnglesImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.CameraAngles)domJavaObject;
    }

    /**
     * Detaches the first CameraAngles child; earlier wrappers around it stay valid objects but no
     * longer affect this element.
     */
    public void removeCameraAngles() throws org.fenlabex.XMLException {
        String xPath = "*[name()='CameraAngles']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Repeated calls add repeated CameraAngles children, and the getter returns the first one
     * added.
     */
    public org.fenlabex.elements.CameraAngles addCameraAngles() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("CameraAngles");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.CameraAnglesImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.CameraAngles)domJavaObject;
    }

    // Methods for child node NatureSound

    public org.fenlabex.elements.NatureSound getNatureSound() {
        // Looks up the first direct child named exactly NatureSound and wraps it, or returns null
        // when there is none.
        String xPath = "*[name()='NatureSound']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node == null)
            return null;
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.NatureSoundImpl();
        domJavaObject.setDomNode(node);
        return (org.fenlabex.elements.NatureSound)domJavaObject;
    }

    /**
     * Removes that same first NatureSound child, if present.
     */
    public void removeNatureSound() throws org.fenlabex.XMLException {
        String xPath = "*[name()='NatureSound']";
        XPathBuilder.buildLocalPath(xPath);
        org.dom4j.Node node = this.domNode.selectSingleNode( xPath );
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Appends an empty NatureSound element and returns a new wrapper bound to it.
     */
    public org.fenlabex.elements.NatureSound addNatureSound() {
        Element childElement = ((org.dom4j.Element)this.domNode).addElement("NatureSound");
        org.fenlabex.IDom4jNodeObject domJavaObject = new org.fenlabex.elements.impl.NatureSoundImpl();
        domJavaObject.setDomNode(childElement);
        return (org.fenlabex.elements.NatureSound)domJavaObject;
    }

}
