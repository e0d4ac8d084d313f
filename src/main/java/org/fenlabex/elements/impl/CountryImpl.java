/*
 * Wraps one dom4j node as a Country element. It reads and writes the node's text, attributes and
 * whole content, and it adds, lists and removes its Name, Description and Facet children. Every
 * method works on the node given to setDomNode, so that call must come first; otherwise the first
 * dereference throws NullPointerException. The child wrappers (NameImpl, DescriptionImpl,
 * FacetImpl) are built fresh on each call around the same live DOM nodes, so edits made through
 * them show up in this element. The generic XPath accessors pick a wrapper class by reflection
 * from the matched element's name.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Country;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CountryImpl implements Country, IDom4jNodeObject {

    /**
     * The wrapped node. Every mutator and hasCDATA cast it to Element, so those calls need an
     * element node, not an attribute or text node.
     */
    private Node domNode;


    public Node getDomNode() {
        return domNode;
    }


    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * Both datatype views start unbound and share this element's node once a getter binds them.
     * Binding happens only while their node is still null, so a later setDomNode call does not
     * rebind them.
     */
    TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
    BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();


    /**
     * Lazily binds the shared view to this element's node on first use, then returns the same
     * instance on every later call.
     */
    public TopicUseMetaType getTopicUseMetaType() {
        if(topicUseMetaType.getDomNode() == null){
            topicUseMetaType.setDomNode(getDomNode());
        }
        return topicUseMetaType;
    }


    public BaseTopicType getBaseTopicType() {
        if(baseTopicType.getDomNode() == null ){
            baseTopicType.setDomNode(getDomNode());
        }
        return baseTopicType;
    }


    /**
     * The argument is spliced into a "${nodeXPath}" template; String.valueOf turns a null argument
     * into the text "null". The wrapper class comes from the matched node's name: an element
     * called Name is loaded as org.fenlabex.elements.impl.NameImpl. The method returns null when
     * nothing matches, when the node has no name, or when any reflection or cast step fails.
     */
    public Object getNodeByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
            return null;
        }
        String name = node.getName();
        if( name == null ){
            return null;
        }
        IDom4jNodeObject object = null;
        try{
           object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
           object.setDomNode(node);
           return object;
        } catch( Exception ex ) {
           return null;
        }

    }


    /**
     * Returns an empty list when nothing matches. If any single node lacks a name or a matching
     * wrapper class, the whole call returns null rather than a partial list.
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(localPath);
        if( nodeList == null ){
            return null;
        }
        List resultList = new ArrayList();
        for( int i =0; i<nodeList.size(); i++){
            Node node = (Node) nodeList.get(i);
            IDom4jNodeObject object = null;
            try{
                String name = node.getName();
                if( name == null ){
                  return null;
                }
                object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                object.setDomNode(node);
                resultList.add(object);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }


    /**
     * Returns the text of the first matching node only, or null if none matches.
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
            return null;
        }
        String value = node.getText();
        return value;
    }


    /**
     * Collects the text of every match in document order. An empty selection yields an empty list,
     * not null.
     */
    public List getValuesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(localPath);
        if( nodeList == null ){
            return null;
        }
        List resultList = new ArrayList();
        for( int i = 0; i < nodeList.size(); i++){
            Node oneNode = (Node) nodeList.get(i);
            try{
                String text = oneNode.getText();
                resultList.add(text);
            } catch ( Exception ex ) {
                return null ;
            }
        }
        return resultList;
    }


    /**
     * dom4j builds this path from the document root down to the wrapped node. The result is
     * absolute, unlike the relative paths the other methods take.
     */
    public String getXPath() {
        return domNode.getUniquePath();
    }


    /**
     * Unlike the getters, a missing target throws NodeNotFoundException instead of being ignored.
     * For the four listed element names, the whole content is replaced by one CDATA section, so
     * markup characters in the text are kept literally. Any other node just has its text set.
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
            throw new NodeNotFoundException();
        }
        String name = node.getName();
        if( name == null ){
           throw new NodeNotFoundException();
        }
        // The name is trimmed before the comparison, so it tolerates surrounding whitespace.
        name = name.trim();
        if( name.equals("Abstract") || name.equals("Comment" ) || name.equals("DataContent") || name.equals("LogContent") ){
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
            contents.add(contentNode);
            ((Element) node).setContent(contents);
        } else {
            node.setText(text);
        }
    }


    /**
     * "." selects the wrapped node itself. The result is its full serialization, including its own
     * start and end tags.
     */
    public String asXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
           return null;
        }
        return node.asXML();
    }


    public String getText() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
            return null;
        }
        String value = node.getText();
        return value;
    }


    /**
     * Does nothing when the node cannot be resolved. It returns this in every case, so setters can
     * be chained.
     */
    public Country setText(String text) {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node != null ){
            node.setText( text == null ? null : String.valueOf(text));
        }
        return this;
    }


    /**
     * Checks only direct children. A CDATA section inside a nested child element is not counted.
     */
    public boolean hasCDATA() throws XMLException {
        Element element = (Element)domNode;
        List contents = element.content();
        for( int i = 0; i < contents.size(); i++){
           Node child = (Node) contents.get(i);
           if( child.getNodeType() == Node.CDATA_SECTION_NODE ){
               return true;
           }
        }
        return false;
    }


    /**
     * Takes the same serialization as asXML and passes it through StringUtil.removeOutsideTag
     * before returning it.
     */
    public String getXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
            return null;
        }
        return StringUtil.removeOutsideTag(node.asXML());
    }


    /**
     * Takes the serialized element and passes it through StringUtil.filterAllTag.
     */
    public String getXMLText() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
            return null;
        }
        return StringUtil.filterAllTag(node.asXML());
    }


    /**
     * Replaces all existing child content (elements, text and comments) with a single CDATA
     * section. Attributes are not part of dom4j content, so they survive.
     */
    public Country setContentCDATA(String content) {
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
        contents.add(contentNode);
        ((Element)domNode).setContent(contents);
        return this;
    }


    /**
     * A null input is rejected before the string concatenation, which would otherwise embed the
     * word "null". Any parse error is reported as the same XMLException.
     */
    public Country setContentXML(String domXML) throws XMLException {
        List contents = new ArrayList() ;
        if( domXML == null ){
           throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Document doc = null;
        try{
           // Wrapping the input in a single root lets a fragment with several top-level parts
           // parse as one document. For example, "<a/>text<b/>" becomes
           // "<fragment><a/>text<b/></fragment>".
           String frag = "<fragment>" + domXML + "</fragment>";
           doc = DocumentHelper.parseText(frag);
        }catch( Exception ex ){
           throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node contentNode = doc.getRootElement();
        // All child nodes are copied over, so text, comments and CDATA lying between them in
        // the input are kept too.
        List eles = ((Element)contentNode).content();
        for( int i=0; i < eles.size(); i++){
           contents.add(eles.get(i));
        }
        ((Element)domNode).setContent(contents);
        return this;
    }


    /**
     * Reads the id attribute's value, or returns null when the attribute is absent.
     */
    public String getIdAttr() {
        String xPath = "@id";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
           return null;
        }
        String value = node.getText();
        return value;
    }


    /**
     * dom4j replaces an existing attribute of the same name rather than adding a duplicate, and a
     * null value removes the attribute. String.valueOf leaves a non-null string unchanged.
     */
    public Country setIdAttr(String id) {
        ((Element)domNode).addAttribute("id", id == null ? null : String.valueOf(id));
        return this;
    }


    /**
     * Reads eid the same way getIdAttr reads id; an absent attribute gives null.
     */
    public String getEidAttr() {
        String xPath = "@eid";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
           return null;
        }
        String value = node.getText();
        return value;
    }


    /**
     * Sets or, given null, removes the eid attribute, then returns this for chaining.
     */
    public Country setEidAttr(String eid) {
        ((Element)domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
        return this;
    }


    /**
     * Returns the scheme attribute's value, or null if the element has none.
     */
    public String getSchemeAttr() {
        String xPath = "@scheme";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
           return null;
        }
        String value = node.getText();
        return value;
    }


    /**
     * Same replace-or-remove behaviour as setIdAttr, applied to scheme.
     */
    public Country setSchemeAttr(String scheme) {
        ((Element)domNode).addAttribute("scheme", scheme == null ? null : String.valueOf(scheme));
        return this;
    }


    /**
     * Returns the topicRef attribute's value, or null when it is missing.
     */
    public String getTopicRefAttr() {
        String xPath = "@topicRef";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
           return null;
        }
        String value = node.getText();
        return value;
    }


    /**
     * Writes topicRef with the same replace-or-remove semantics as the other attribute setters.
     */
    public Country setTopicRefAttr(String topicRef) {
        ((Element)domNode).addAttribute("topicRef", topicRef == null ? null : String.valueOf(topicRef));
        return this;
    }


    /**
     * Returns the qNameRef attribute's value, or null when it is missing.
     */
    public String getQNameRefAttr() {
        String xPath = "@qNameRef";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
           return null;
        }
        String value = node.getText();
        return value;
    }


    /**
     * Writes qNameRef with the same replace-or-remove semantics as the other attribute setters.
     */
    public Country setQNameRefAttr(String qNameRef) {
        ((Element)domNode).addAttribute("qNameRef", qNameRef == null ? null : String.valueOf(qNameRef));
        return this;
    }


    /**
     * Detaches only the first Name child; it is a no-op when there is none. The result of
     * buildLocalPath is discarded and the raw path is used. name() compares the qualified name, so
     * a prefixed element such as x:Name would not match.
     */
    public void removeName() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(xPath);
        if( node != null ){
           node.detach();
        }
    }


    /**
     * The index is zero-based. With index 2 the path becomes "*[name()='Name'][2+1]", which
     * selects the third Name child. An index of -1 gives position 0, and an index past the end
     * matches nothing, so both return null.
     */
    public Name getName(int index) {
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(xPath);
        if( node == null){
            return null;
        }
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(node);
        return (Name) object;
    }


    /**
     * Uses the same zero-based index-plus-one rule as getName, but resolves a plain "Name" step
     * through buildLocalPath instead of a name() test.
     */
    public String getNameText(int index) {
        String xPath = "Name[${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
            return null;
        }
        String value = node.getText();
        return value;
    }


    /**
     * Returns the text of each Name child in document order, or an empty list when there is none.
     */
    public List getNameTextList() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for( int i = 0; i < nodeList.size(); i++){
            Node oneNode = (Node)nodeList.get(i);
            String value = oneNode.getText();
            resultList.add(value);
        }
        return resultList;
    }


    /**
     * Builds one new NameImpl per Name child, each bound to the live node, in document order.
     */
    public List getNameList() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for( int i = 0; i < nodeList.size(); i++){
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject object = new NameImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }


    /**
     * Appends a new, empty Name element after all existing content and returns a wrapper bound to
     * it.
     */
    public Name addName() {
        Element element = ((Element) domNode).addElement("Name");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name) object;
    }


    /**
     * Like addName, but also stamps an xsi:type attribute with the value NameComponentType on the
     * new child.
     */
    public Name addNameOfNameComponentType() {
        Element element = ((Element) domNode).addElement("Name");
        element.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name) object;
    }


    /**
     * Like addName, but stamps xsi:type with the value LocalStringMetaType on the new child.
     */
    public Name addNameOfLocalStringMetaType() {
        Element element = ((Element) domNode).addElement("Name");
        element.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name) object;
    }


    /**
     * The text is appended as a text node under the new Name element.
     */
    public Name addNameWithText(String text) {
        Element element = ((Element) domNode).addElement("Name");
        element.addText(text == null ? null : String.valueOf(text));
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name) object;
    }


    /**
     * Zero-based, as in getName. It silently does nothing when the index is out of range.
     */
    public void removeName(int index) {
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(xPath);
        if( node != null ){
            node.detach();
        }
    }


    /**
     * The list returned by selectNodes is a separate list from the element's content. Detaching
     * nodes while the loop walks it by index therefore does not shift the remaining entries.
     */
    public void removeAllName() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        for( int i =0; i <nodeList.size(); i++){
            Node node = (Node) nodeList.get(i);
            node.detach();
        }
    }


    /**
     * Detaches only the first Description child, if there is one.
     */
    public void removeDescription() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(xPath);
        if( node != null ){
            node.detach();
        }
    }


    /**
     * Uses the zero-based index plus one, so index 0 selects the first Description child. It
     * returns null when there is no node at that position.
     */
    public Description getDescription(int index) {
        String xPath = "*[name()='Description'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(xPath);
        if( node == null){
            return null;
        }
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(node);
        return (Description) object;
    }


    /**
     * Returns the text of the Description child at the zero-based index, or null when there is
     * none.
     */
    public String getDescriptionText(int index) {
        String xPath = "Description[${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if( node == null ){
            return null;
        }
        String value = node.getText();
        return value;
    }


    /**
     * Returns the text of each Description child in document order; the list is empty when there
     * are none.
     */
    public List getDescriptionTextList() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for( int i = 0; i < nodeList.size(); i++){
            Node oneNode = (Node)nodeList.get(i);
            String value = oneNode.getText();
            resultList.add(value);
        }
        return resultList;
    }


    /**
     * Wraps each Description child in a new DescriptionImpl bound to the live node.
     */
    public List getDescriptionList() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for( int i = 0; i < nodeList.size(); i++){
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject object = new DescriptionImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }


    /**
     * Appends a new, empty Description element at the end of the content.
     */
    public Description addDescription() {
        Element element = ((Element) domNode).addElement("Description");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description) object;
    }


    /**
     * Appends a Description element whose xsi:type attribute is set to NameComponentType.
     */
    public Description addDescriptionOfNameComponentType() {
        Element element = ((Element) domNode).addElement("Description");
        element.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description) object;
    }


    /**
     * Appends a Description element whose xsi:type attribute is set to LocalStringMetaType.
     */
    public Description addDescriptionOfLocalStringMetaType() {
        Element element = ((Element) domNode).addElement("Description");
        element.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description) object;
    }


    /**
     * Appends a Description element that holds the given text as a text node.
     */
    public Description addDescriptionWithText(String text) {
        Element element = ((Element) domNode).addElement("Description");
        element.addText(text == null ? null : String.valueOf(text));
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description) object;
    }


    /**
     * Removes the Description child at the zero-based index; an out-of-range index changes
     * nothing.
     */
    public void removeDescription(int index) {
        String xPath = "*[name()='Description'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(xPath);
        if( node != null ){
            node.detach();
        }
    }


    /**
     * Detaches every Description child; the selected list is not affected by the detaching.
     */
    public void removeAllDescription() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        for( int i =0; i <nodeList.size(); i++){
            Node node = (Node) nodeList.get(i);
            node.detach();
        }
    }


    /**
     * Removes only the first Facet child, if any.
     */
    public void removeFacet() {
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(xPath);
        if( node != null ){
            node.detach();
        }
    }


    /**
     * Zero-based lookup of a Facet child; it returns null when the position does not exist.
     */
    public Facet getFacet(int index) {
        String xPath = "*[name()='Facet'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(xPath);
        if( node == null){
            return null;
        }
        IDom4jNodeObject object = new FacetImpl();
        object.setDomNode(node);
        return (Facet) object;
    }


    /**
     * Returns one FacetImpl per Facet child in document order, or an empty list.
     */
    public List getFacetList() {
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for( int i = 0; i < nodeList.size(); i++){
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject object = new FacetImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }


    /**
     * Appends a new, empty Facet element and returns its wrapper.
     */
    public Facet addFacet() {
        Element element = ((Element) domNode).addElement("Facet");
        IDom4jNodeObject object = new FacetImpl();
        object.setDomNode(element);
        return (Facet) object;
    }


    /**
     * Removes the Facet child at the zero-based index and ignores an index that is out of range.
     */
    public void removeFacet(int index) {
        String xPath = "*[name()='Facet'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(xPath);
        if( node != null ){
            node.detach();
        }
    }


    /**
     * Detaches every Facet child of this element.
     */
    public void removeAllFacet() {
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        for( int i =0; i <nodeList.size(); i++){
            Node node = (Node) nodeList.get(i);
            node.detach();
        }
    }


    /**
     * Matches the attribute whose qualified name is xsi:type and compares its value
     * case-insensitively. For example, "basetopictype" gives 1 and "TopicUseMetaType" gives 0. A
     * missing attribute or any other value gives -1. The two codes correspond to the two datatype
     * views this class exposes.
     */
    public int getType() {
        String xPath = "@*[name()='xsi:type']";
        Node node = (Node) domNode.selectSingleNode(xPath);
        if( node == null ){
           return -1;
        }
        String value = node.getText();
        if( value.equalsIgnoreCase("TopicUseMetaType")){
           return 0;
        }
        if( value.equalsIgnoreCase("BaseTopicType")){
           return 1;
        }
        return -1;
    }

}
