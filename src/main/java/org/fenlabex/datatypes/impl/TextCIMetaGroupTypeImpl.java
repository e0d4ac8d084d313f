/*
 * Exposes a dom4j element that holds text characteristic metadata through typed accessors, each of
 * which reads or changes the XML directly rather than keeping a copy. For each child kind, a get
 * method finds the first child element whose name() equals that kind and wraps it in the matching
 * element implementation. A remove method detaches that first match, and an add method appends a
 * fresh child and wraps it. The generic XPath methods select nodes relative to the same element
 * and pick wrapper classes by node name through reflection. All of them share the one domNode,
 * which setDomNode must supply before any other call.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.TextCIMetaGroupType;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.IsCDATA;
import org.fenlabex.elements.IsMonospaced;
import org.fenlabex.elements.LineCount;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MaxWordsOfLine;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.ParaMode;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;
import org.fenlabex.elements.impl.EncodingImpl;
import org.fenlabex.elements.impl.FormatImpl;
import org.fenlabex.elements.impl.IsCDATAImpl;
import org.fenlabex.elements.impl.IsMonospacedImpl;
import org.fenlabex.elements.impl.LineCountImpl;
import org.fenlabex.elements.impl.MIMETypeImpl;
import org.fenlabex.elements.impl.MaxWordsOfLineImpl;
import org.fenlabex.elements.impl.MediaTypeImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.fenlabex.elements.impl.ParaModeImpl;
import org.fenlabex.elements.impl.RenditionImpl;
import org.fenlabex.elements.impl.SizeInBytesImpl;
import org.fenlabex.elements.impl.WordCountImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Each wrapper this class returns is handed the live dom4j node that was found or created, not a
 * copy of it.
 */
public class TextCIMetaGroupTypeImpl extends CharacteristicMetaGroupTypeImpl
        implements TextCIMetaGroupType, IDom4jNodeObject {

    /**
     * The element that every query and change works on. Until setDomNode runs it is null, and each
     * accessor then fails with a NullPointerException. The set and add methods cast it to Element,
     * so for them it must be an element node, not an attribute or text node.
     */
    private Node domNode;

    @Override
    public Node getDomNode() {
        return domNode;
    }

    @Override
    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    @Override
    public String getIdAttr ( ) {
        String xPath = "@id";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }
        return node.getText();
    }

    /**
     * Sets or replaces the id attribute. A null argument makes dom4j remove the attribute instead,
     * so passing null clears it. Returns this so calls can be chained, for example
     * setIdAttr("a").setEidAttr("b").
     */
    @Override
    public TextCIMetaGroupType setIdAttr(String _id ) {

        ((Element) domNode).addAttribute( "id",
                    _id == null ? (String) null : String.valueOf(_id));

        return this;
    }

    @Override
    public String getEidAttr ( ) {
        String xPath = "@eid";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }
        return node.getText();
    }

    /**
     * Works like setIdAttr, but for eid: null removes the attribute, any other value replaces it,
     * and this is returned for chaining.
     */
    @Override
    public TextCIMetaGroupType setEidAttr(String _eid ) {

        ((Element) domNode).addAttribute( "eid",
                    _eid == null ? (String) null : String.valueOf(_eid));

        return this;
    }

    @Override
    public Object getNodeByXPath(String nodeXPath) {
    	// The caller's expression is put into the template. String.valueOf turns a null argument
    	// into the text null, which then runs as a path to children named null and finds none
    	// unless such an element exists.
    	String xPath = "${nodeXPath}";

        xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf(nodeXPath) );

        xPath = XPathBuilder.buildLocalPath(xPath);

        // Only the first match is used, and any further matches are ignored.
        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null)
            {
                    return null;
            }
        String name = node.getName();
        // Nodes that have no name, such as text nodes, end here with null, because no wrapper
        // class can be derived for them.
        if (name == null)
            {
                    return null;
            }
        IDom4jNodeObject nodeObject = null;
        try
            {
                    // Maps the matched element's name to a class in org.fenlabex.elements.impl by
                    // appending "Impl", so a node named Format becomes FormatImpl. Any failure
                    // here is swallowed and yields null, including a missing class, a class that
                    // is not an IDom4jNodeObject, or one without a public no-argument constructor.
                    nodeObject = (IDom4jNodeObject)
                    Class.forName( "org.fenlabex.elements.impl." + name + "Impl" ).newInstance();
                    // The wrapper receives the matched node itself, so it reads and edits the same
                    // document as this object.
                    nodeObject.setDomNode(node);
                    return nodeObject;
            }
        catch (Exception ex)
            {
                    return null;
            }
    }

    @Override
    public List getNodesByXPath(String nodeXPath) {
    	// Unlike getNodeByXPath, this wraps every match, but it is all or nothing. One unnamed
    	// node, or one name with no usable Impl class, makes the whole call return null and drops
    	// the wrappers already built. For example, matches named Format, Bogus and Encoding give
    	// null, not a two-item list, when no BogusImpl class loads.
    	String xPath = "${nodeXPath}";

        xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf(nodeXPath) );

        xPath = XPathBuilder.buildLocalPath(xPath);

        List nodeList = (List) domNode.selectNodes(xPath);
        if (nodeList == null)
            {
                    return null;
            }
        List resultList = new ArrayList();
        // When selectNodes returns an empty list, the loop body never runs and an empty result
        // list comes back rather than null. Results keep the order in which selectNodes returned
        // the nodes.
        for (int i = 0; i < nodeList.size(); i++)
            {
                    Node node = (Node) nodeList.get(i);
                    IDom4jNodeObject nodeObject = null;
                    try
                        {
                                String name = ((Node) node).getName();
                                if (name == null)
                                    {
                                            return null;
                                    }
                                nodeObject = (IDom4jNodeObject)
                                Class.forName( "org.fenlabex.elements.impl." + name + "Impl" ).newInstance();
                                nodeObject.setDomNode(((Node) node));
                                resultList.add(nodeObject);
                        }
                    catch (Exception ex)
                        {
                                return null;
                        }
            }
        return resultList;
    }

    @Override
    public String getValueByXPath(String nodeXPath) {
        // Returns the text of the first match rather than a wrapper, so it also serves attribute
        // and text nodes that have no Impl class. No match gives null, while a match with no text
        // gives an empty string.
        String xPath = "${nodeXPath}";

        xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf(nodeXPath) );

        xPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        else {
                return node.getText();
        }
    }

    @Override
    public String asXML() {
    	// The path . selects domNode itself, so this serializes the whole element together with
    	// its attributes and children.
    	String xPath = ".";

        xPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null)
        {
                return null;
        }

        return node.asXML();
    }

    @Override
    public MetaItemNotes getMetaItemNotes() {
        // name() compares the full qualified name, so a prefixed element such as x:MetaItemNotes
        // does not match. If several such children exist, only the first is wrapped.
        String xPath = "*[name()='MetaItemNotes']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new MetaItemNotesImpl();

        nodeObject.setDomNode(node);

        return (MetaItemNotes) nodeObject;

    }

    @Override
    public void removeMetaItemNotes() throws XMLException {
        // Detaches only the first matching child and does nothing when none exists. With two
        // MetaItemNotes children, one call leaves one of them behind.
        String xPath = "*[name()='MetaItemNotes']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    @Override
    public MetaItemNotes addMetaItemNotes() {
        // Always appends a new child at the end, even when one already exists. After two calls
        // there are two children, and getMetaItemNotes still returns the first. Call
        // removeMetaItemNotes first to keep a single one.
        Element elem = ((Element) domNode).addElement("MetaItemNotes");

        IDom4jNodeObject nodeObject = new MetaItemNotesImpl();

        nodeObject.setDomNode(elem);

        return (MetaItemNotes) nodeObject;
    }

    @Override
    public Format getFormat() {
        // Uses the same first-match lookup, by the name Format. For <g><Format/><Format/></g> it
        // wraps the first child, and after removeFormat it wraps what was the second.
        String xPath = "*[name()='Format']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new FormatImpl();

        nodeObject.setDomNode(node);

        return (Format) nodeObject;

    }

    @Override
    public void removeFormat() throws XMLException {
        String xPath = "*[name()='Format']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    @Override
    public Format addFormat() {
        // Appends rather than replaces, so adding while a Format child exists creates a second one
        // after it.
        Element elem = ((Element) domNode).addElement("Format");

        IDom4jNodeObject nodeObject = new FormatImpl();

        nodeObject.setDomNode(elem);

        return (Format) nodeObject;
    }

    @Override
    public Rendition getRendition() {
        // Returns null when no Rendition child exists; a caller that needs one must call
        // addRendition.
        String xPath = "*[name()='Rendition']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new RenditionImpl();

        nodeObject.setDomNode(node);

        return (Rendition) nodeObject;

    }

    @Override
    public void removeRendition() throws XMLException {
        String xPath = "*[name()='Rendition']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    @Override
    public Rendition addRendition() {
        Element elem = ((Element) domNode).addElement("Rendition");

        IDom4jNodeObject nodeObject = new RenditionImpl();

        nodeObject.setDomNode(elem);

        return (Rendition) nodeObject;
    }

    @Override
    public MediaType getMediaType() {
       // Matching is by exact name, so a child named mediaType or MediaTypes is not found.
       String xPath = "*[name()='MediaType']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new MediaTypeImpl();

        nodeObject.setDomNode(node);

        return (MediaType) nodeObject;

    }

    @Override
    public void removeMediaType() throws XMLException {
        String xPath = "*[name()='MediaType']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    @Override
    public MediaType addMediaType() {
        // The new MediaType element is created empty, and its content is left to the returned
        // wrapper.
        Element elem = ((Element) domNode).addElement("MediaType");

        IDom4jNodeObject nodeObject = new MediaTypeImpl();

        nodeObject.setDomNode(elem);

        return (MediaType) nodeObject;
    }

    @Override
    public WordCount getWordCount() {
        // Returns a wrapper on the element, not a number; the count itself is read through the
        // WordCount wrapper.
        String xPath = "*[name()='WordCount']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new WordCountImpl();

        nodeObject.setDomNode(node);

        return (WordCount) nodeObject;

    }

    @Override
    public void removeWordCount() throws XMLException {
        // Like the other remove methods, this stays silent when nothing matches and never detaches
        // more than one child.
        String xPath = "*[name()='WordCount']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    @Override
    public WordCount addWordCount() {
        Element elem = ((Element) domNode).addElement("WordCount");

        IDom4jNodeObject nodeObject = new WordCountImpl();

        nodeObject.setDomNode(elem);

        return (WordCount) nodeObject;
    }

    @Override
    public SizeInBytes getSizeInBytes() {
        // A new SizeInBytesImpl is built on each call, so two calls return distinct wrapper
        // objects on the same node.
        String xPath = "*[name()='SizeInBytes']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new SizeInBytesImpl();

        nodeObject.setDomNode(node);

        return (SizeInBytes) nodeObject;

    }

    @Override
    public void removeSizeInBytes() throws XMLException {
        String xPath = "*[name()='SizeInBytes']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    @Override
    public SizeInBytes addSizeInBytes() {
        // The new element goes after all existing children, so a SizeInBytes child that already
        // exists still wins in getSizeInBytes.
        Element elem = ((Element) domNode).addElement("SizeInBytes");

        IDom4jNodeObject nodeObject = new SizeInBytesImpl();

        nodeObject.setDomNode(elem);

        return (SizeInBytes) nodeObject;
    }

    @Override
    public Encoding getEncoding() {
        // Returns null both when no Encoding child exists and when domNode has no children at all.
        String xPath = "*[name()='Encoding']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new EncodingImpl();

        nodeObject.setDomNode(node);

        return (Encoding) nodeObject;

    }

    @Override
    public void removeEncoding() throws XMLException {
        String xPath = "*[name()='Encoding']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    @Override
    public Encoding addEncoding() {
        // Appends an empty Encoding element; calling it twice leaves two Encoding children, and
        // only the first is reachable through getEncoding.
        Element elem = ((Element) domNode).addElement("Encoding");

        IDom4jNodeObject nodeObject = new EncodingImpl();

        nodeObject.setDomNode(elem);

        return (Encoding) nodeObject;
    }

    @Override
    public MIMEType getMIMEType() {
        // Matches the name MIMEType in exactly this letter case, so a child spelled MimeType is
        // not found.
        String xPath = "*[name()='MIMEType']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new MIMETypeImpl();

        nodeObject.setDomNode(node);

        return (MIMEType) nodeObject;

    }

    @Override
    public void removeMIMEType() throws XMLException {
        // Removes the first MIMEType child only; the wrapper returned earlier by getMIMEType still
        // points at the detached node.
        String xPath = "*[name()='MIMEType']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    @Override
    public MIMEType addMIMEType() {
        Element elem = ((Element) domNode).addElement("MIMEType");

        IDom4jNodeObject nodeObject = new MIMETypeImpl();

        nodeObject.setDomNode(elem);

        return (MIMEType) nodeObject;
    }

    public ParaMode getParaMode() {
        String xPath = "*[name()='ParaMode']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new ParaModeImpl();

        nodeObject.setDomNode(node);

        return (ParaMode) nodeObject;

    }

    public void removeParaMode() throws XMLException {
        String xPath = "*[name()='ParaMode']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    public ParaMode addParaMode() {
        // Whichever ParaMode child comes first in the element is the one getParaMode finds, so
        // appending after an existing one changes nothing it returns.
        Element elem = ((Element) domNode).addElement("ParaMode");

        IDom4jNodeObject nodeObject = new ParaModeImpl();

        nodeObject.setDomNode(elem);

        return (ParaMode) nodeObject;
    }

    public MaxWordsOfLine getMaxWordsOfLine() {
    	// Returns null when no MaxWordsOfLine child exists; otherwise it returns a fresh wrapper
    	// on the first one.
    	String xPath = "*[name()='MaxWordsOfLine']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new MaxWordsOfLineImpl();

        nodeObject.setDomNode(node);

        return (MaxWordsOfLine) nodeObject;

    }

    public void removeMaxWordsOfLine() throws XMLException {
    	// A missing MaxWordsOfLine child is not an error here: the method simply returns.
    	String xPath = "*[name()='MaxWordsOfLine']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    public MaxWordsOfLine addMaxWordsOfLine() {
    	Element elem = ((Element) domNode).addElement("MaxWordsOfLine");

        IDom4jNodeObject nodeObject = new MaxWordsOfLineImpl();

        nodeObject.setDomNode(elem);

        return (MaxWordsOfLine) nodeObject;
    }

    public LineCount getLineCount() {
    	// The wrapper is given the found node itself, so changes made through it change this
    	// document.
    	String xPath = "*[name()='LineCount']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new LineCountImpl();

        nodeObject.setDomNode(node);

        return (LineCount) nodeObject;

    }

    public void removeLineCount() throws XMLException {
    	String xPath = "*[name()='LineCount']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    public LineCount addLineCount() {
    	// Adds a LineCount child at the end of domNode, which must be an Element or the cast
    	// fails.
    	Element elem = ((Element) domNode).addElement("LineCount");

        IDom4jNodeObject nodeObject = new LineCountImpl();

        nodeObject.setDomNode(elem);

        return (LineCount) nodeObject;
    }

    public IsCDATA getIsCDATA() {
    	// As with the other flags, the element is returned as a wrapper; null means the IsCDATA
    	// child is absent, not that it is false.
    	String xPath = "*[name()='IsCDATA']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new IsCDATAImpl();

        nodeObject.setDomNode(node);

        return (IsCDATA) nodeObject;

    }

    public void removeIsCDATA() throws XMLException {
    	// Removing IsCDATA detaches only the first match; with duplicates, getIsCDATA then finds
    	// the next one.
    	String xPath = "*[name()='IsCDATA']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    public IsCDATA addIsCDATA() {
    	Element elem = ((Element) domNode).addElement("IsCDATA");

        IDom4jNodeObject nodeObject = new IsCDATAImpl();

        nodeObject.setDomNode(elem);

        return (IsCDATA) nodeObject;
    }

    public IsMonospaced getIsMonospaced() {
    	// Returns null when no IsMonospaced child exists, and a fresh wrapper on the first match
    	// otherwise.
    	String xPath = "*[name()='IsMonospaced']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
                return null;
        }

        IDom4jNodeObject nodeObject = new IsMonospacedImpl();

        nodeObject.setDomNode(node);

        return (IsMonospaced) nodeObject;

    }

    public void removeIsMonospaced() throws XMLException {
    	String xPath = "*[name()='IsMonospaced']";

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {

                node.detach();
        }
    }

    public IsMonospaced addIsMonospaced() {
    	// Appends a new empty IsMonospaced element even if one exists, so callers that want a
    	// single flag should remove the old one first.
    	Element elem = ((Element) domNode).addElement("IsMonospaced");

        IDom4jNodeObject nodeObject = new IsMonospacedImpl();

        nodeObject.setDomNode(elem);

        return (IsMonospaced) nodeObject;
    }
}
