/*
 * Wraps one dom4j element as a VideoSamplingFormat and reads and edits that XML tree in place,
 * with no copies kept. Every accessor works on the node given through setDomNode, so that must be
 * called before anything else. The generic XPath methods return either text or wrapper objects
 * whose class is picked by reflection from the matched node's name. The typed methods handle the
 * id, eid, scheme, topicRef and qNameRef attributes and the repeated Name, Description and Facet
 * children by zero-based index. Two datatype views share the same node, and getType reports which
 * of them the xsi:type attribute names.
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
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.VideoSamplingFormat;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class VideoSamplingFormatImpl implements VideoSamplingFormat, IDom4jNodeObject {
    /**
     * The wrapped element. Every method reads or changes this node directly, so while it is null
     * any call that selects from it throws NullPointerException.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * The two datatype views are created empty and are bound to this wrapper's node the first time
     * their getter runs.
     */
    TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
    BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

    /**
     * The view is bound only while its own node is still null. After the first call, a later
     * setDomNode on this wrapper does not rebind it.
     */
    public TopicUseMetaType getTopicUseMetaType() {
        if (topicUseMetaType.getDomNode() == null) {
            topicUseMetaType.setDomNode(getDomNode());
        }
        return (TopicUseMetaType) topicUseMetaType;
    }

    /**
     * Binds lazily in the same way as getTopicUseMetaType, so both views and this wrapper edit the
     * same element.
     */
    public BaseTopicType getBaseTopicType() {
        if (baseTopicType.getDomNode() == null) {
            baseTopicType.setDomNode(getDomNode());
        }
        return (BaseTopicType) baseTopicType;
    }

    /**
     * The argument is put into the ${nodeXPath} template, passed through
     * XPathBuilder.buildLocalPath and evaluated relative to domNode. Only the first match is used.
     * A null argument becomes the text null, and it is evaluated as a path.
     */
    public Object getNodeByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        // A matched node with no name, which dom4j gives for some node kinds, yields null because
        // no wrapper class can be chosen for it.
        String name = node.getName();
        if (name == null) {
            return null;
        } else {
            IDom4jNodeObject object = null;
            // Any failure in the reflective lookup below returns null instead of throwing. This
            // includes a missing class, a class that is not an IDom4jNodeObject, or one without a
            // usable no-argument constructor. Example: an element named Name maps to
            // org.fenlabex.elements.impl.NameImpl, and an attribute match such as @id maps to idImpl.
            try {
                // the implementation class is looked up from the element name
                object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                // The new wrapper is bound to the matched node itself, so any change made through
                // it lands in this same tree.
                object.setDomNode(node);
                return object;
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * This is all-or-nothing. If any single match has no name or no wrapper class can be built for
     * it, the whole call returns null, not a shorter list. When nothing matches, the result is an
     * empty list.
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }
        List resultList = new ArrayList();
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            IDom4jNodeObject object = null;
            try {
                String name = node.getName();
                if (name != null) {
                    // The class name is built the same way as in getNodeByXPath. For example, two
                    // Facet matches give two FacetImpl objects, in document order.
                    object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                    object.setDomNode(node);
                    resultList.add((Object) object);
                } else {
                    return null;
                }
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * Returns the text of the first match, or null when nothing matches. For an attribute this is
     * its value. For an element it is dom4j's getText, which does not recurse into child elements.
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    public List getValuesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // Each match adds one entry in document order, so an empty match gives an empty list. A
        // failure on any node discards everything collected so far and returns null.
        List nodes = domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }
        List resultList = new ArrayList();
        for (int i = 0; i < nodes.size(); i++) {
            Node oneNode = (Node) nodes.get(i);
            try {
                String text = oneNode.getText();
                resultList.add(text);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * This is the absolute path from the document root as dom4j builds it, for example with
     * position predicates where siblings share a name.
     */
    public String getXPath() {
        return domNode.getUniquePath();
    }

    /**
     * Unlike the getters, a missing match is an error here: no match, or a match without a name,
     * throws NodeNotFoundException instead of returning quietly.
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            throw new NodeNotFoundException();
        } else {
            String name = node.getName();
            if (name == null) {
                throw new NodeNotFoundException();
            } else {
                // The name is trimmed before comparison, so the four content element names below
                // are checked exactly, case included.
                name = name.trim();
                // For these four element names, all existing children are replaced by one CDATA
                // section holding the text. Other names get plain text through setText.
                if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
                    List contents = new ArrayList();
                    CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
                    contents.add(contentNode);
                    ((Element) node).setContent(contents);
                } else {
                    // This path also covers attribute matches such as @scheme, where setText
                    // changes the attribute value.
                    node.setText(text);
                }
            }
        }
    }

    /**
     * The "." path selects domNode itself, so the result is the element serialized with its own
     * start and end tags.
     */
    public String asXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        return node.asXML();
    }

    /**
     * Returns the element's own text as dom4j's getText gives it. Null is returned only if "."
     * fails to select, which cannot happen while domNode is set.
     */
    public String getText() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    /**
     * Returns this so calls can be chained. The text goes onto the element selected by ".", which
     * is domNode.
     */
    public VideoSamplingFormat setText(String _text) {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node != null) {
            node.setText(_text == null ? null : String.valueOf(_text));
        }
        return this;
    }

    /**
     * Looks only at direct children, so a CDATA section inside a nested child element gives false.
     * domNode must be an Element, or the cast throws ClassCastException.
     */
    public boolean hasCDATA() throws XMLException {
        Element element = (Element) domNode;
        List contents = element.content();
        for (int i = 0; i < contents.size(); i++) {
            Node bNode = (Node) contents.get(i);
            if (bNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serializes the element and hands the markup to StringUtil.removeOutsideTag, so the result
     * comes from the full XML including the element's own tag.
     */
    public String getXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        return StringUtil.removeOutsideTag(node.asXML());
    }

    /**
     * Serializes the element and passes the markup through StringUtil.filterAllTag, so the input
     * to that filter includes nested elements.
     */
    public String getXMLText() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        return StringUtil.filterAllTag(node.asXML());
    }

    /**
     * Every existing child of the element is replaced by one CDATA section. A null content is
     * passed through to DocumentHelper.createCDATA unchanged.
     */
    public VideoSamplingFormat setContentCDATA(String content) {
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
        contents.add(contentNode);
        ((Element) domNode).setContent(contents);
        return this;
    }

    /**
     * Replaces all children of the element with the parsed nodes. A null argument or unparsable
     * markup throws XMLException, and in both cases the element is left untouched.
     */
    public VideoSamplingFormat setContentXML(String domXML) throws XMLException {
        List contents = new ArrayList();
        if (domXML == null) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Document aDoc = null;
        try {
            // The wrapper allows several top-level nodes or bare text to parse as one document.
            // For example "<a/>text<b/>" becomes a root with three children, and all three are
            // carried over.
            String frag = "<fragment>" + domXML + "</fragment>";
            aDoc = DocumentHelper.parseText(frag);
        } catch (Exception ex) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node contentNode = aDoc.getRootElement();
        // All child nodes are carried over. Text, comments and CDATA lying directly inside
        // the fragment are kept.
        List eles = ((Element) contentNode).content();
        for (int i = 0; i < eles.size(); i++) {
            contents.add(eles.get(i));
        }
        ((Element) domNode).setContent(contents);
        return this;
    }

    /**
     * Getter pattern shared by the attribute accessors below: select the attribute relative to
     * domNode, return null if it is absent, otherwise return its value.
     */
    public String getIdAttr() {
        String xPath = "@id";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    /**
     * dom4j's addAttribute replaces an existing id, and with a null value it removes the
     * attribute. The method returns this for chaining.
     */
    public VideoSamplingFormat setIdAttr(String _id) {
        ((Element) domNode).addAttribute("id", (_id == null ? null : String.valueOf(_id)));
        return this;
    }

    /**
     * Returns null when the element has no eid attribute, so an absent attribute can be told apart
     * from an empty one.
     */
    public String getEidAttr() {
        String xPath = "@eid";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    /**
     * A null argument removes eid, as with the other attribute setters. Otherwise any existing
     * value is overwritten.
     */
    public VideoSamplingFormat setEidAttr(String _eid) {
        ((Element) domNode).addAttribute("eid", (_eid == null ? null : String.valueOf(_eid)));
        return this;
    }

    /**
     * Reads the scheme attribute through the same local-path lookup as the other attribute
     * getters.
     */
    public String getSchemeAttr() {
        String xPath = "@scheme";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    /**
     * Overwrites or, with null, removes the scheme attribute, then returns this wrapper.
     */
    public VideoSamplingFormat setSchemeAttr(String _scheme) {
        ((Element) domNode).addAttribute("scheme", (_scheme == null ? null : String.valueOf(_scheme)));
        return this;
    }

    /**
     * Returns the topicRef attribute value, or null if the element has none.
     */
    public String getTopicRefAttr() {
        String xPath = "@topicRef";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    /**
     * Overwrites or, with null, removes topicRef and returns this wrapper for chaining.
     */
    public VideoSamplingFormat setTopicRefAttr(String _topicRef) {
        ((Element) domNode).addAttribute("topicRef", (_topicRef == null ? null : String.valueOf(_topicRef)));
        return this;
    }

    /**
     * Returns the qNameRef attribute value, or null when it is absent.
     */
    public String getQNameRefAttr() {
        String xPath = "@qNameRef";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    /**
     * Overwrites or, with null, removes qNameRef and returns this wrapper.
     */
    public VideoSamplingFormat setQNameRefAttr(String _qNameRef) {
        ((Element) domNode).addAttribute("qNameRef", (_qNameRef == null ? null : String.valueOf(_qNameRef)));
        return this;
    }

    /**
     * Detaches only the first Name child. When there are no Name children, nothing happens.
     */
    public void removeName() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        // The selection is made with the name()-based expression held in xPath, which matches
        // children whose qualified name is exactly Name.
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The index is zero-based and becomes an XPath position by adding one. For example, index 2
     * gives [2+1] and selects the third Name child. Index -1 gives [-1+1], position 0, which
     * matches nothing, so the method returns null.
     */
    public Name getName(int index) {
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(node);
        return (Name) object;
    }

    /**
     * Uses the same zero-based to one-based conversion as getName. For example, index 0 gives
     * Name[0+1], the first Name. Null is returned when there is no Name at that position.
     */
    public String getNameText(int index) {
        String xPath = "Name[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
          String text = node.getText();
          return text;
    }

    /**
     * Returns the text of every Name child in document order. With no Name children it returns an
     * empty list, never null.
     */
    public List getNameTextList() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            String text = oneNode.getText();
            resultList.add(text);
        }
        return resultList;
    }

    /**
     * Each Name child gets its own NameImpl bound to it, so changes made through the returned
     * objects edit this element's children.
     */
    public List getNameList() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new NameImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }

    /**
     * dom4j's addElement appends the new Name as the last child, so it gets the highest index for
     * getName(int).
     */
    public Name addName() {
        Element element = ((Element) domNode).addElement("Name");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name) object;
    }

    /**
     * Same as addName, but the new element also gets an xsi:type attribute set to
     * NameComponentType.
     */
    public Name addNameOfNameComponentType() {
        Element element = ((Element) domNode).addElement("Name");
        element.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name) object;
    }

    /**
     * Same as addName, but the new element is tagged with xsi:type LocalStringMetaType.
     */
    public Name addNameOfLocalStringMetaType() {
        Element element = ((Element) domNode).addElement("Name");
        element.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name) object;
    }

    /**
     * Appends a Name holding the given text. The text is handed to dom4j's addText as given.
     */
    public Name addNameWithText(String text) {
        Element element = ((Element) domNode).addElement("Name");
        element.addText(text == null ? null : String.valueOf(text));
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);
        return (Name) object;
    }

    /**
     * After the removal, every later Name moves down one index. For example, removing index 0
     * twice removes the first two original Names.
     */
    public void removeName(int index) {
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The full node list is selected before any detach happens, so the loop removes every match
     * even though the tree changes while it runs.
     */
    public void removeAllName() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    /**
     * Detaches only the first Description child, if there is one.
     */
    public void removeDescription() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Index 0 selects the first Description through position [0+1]. An index past the end, or a
     * negative one, returns null.
     */
    public Description getDescription(int index) {
        String xPath = "*[name()='Description'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(node);
        return (Description) object;
    }

    /**
     * Same zero-based indexing as getDescription. For example, index 1 gives Description[1+1], the
     * second one.
     */
    public String getDescriptionText(int index) {
        String xPath = "Description[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
          String text = node.getText();
          return text;
    }

    /**
     * Returns the text of every Description child in document order, or an empty list when there
     * are none.
     */
    public List getDescriptionTextList() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            String text = oneNode.getText();
            resultList.add(text);
        }
        return resultList;
    }

    /**
     * Wraps each Description child in a DescriptionImpl bound to the live node.
     */
    public List getDescriptionList() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new DescriptionImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }

    /**
     * Appends a new empty Description as the last child and returns a wrapper bound to it.
     */
    public Description addDescription() {
        Element element = ((Element) domNode).addElement("Description");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description) object;
    }

    /**
     * Appends a Description tagged with xsi:type NameComponentType.
     */
    public Description addDescriptionOfNameComponentType() {
        Element element = ((Element) domNode).addElement("Description");
        element.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description) object;
    }

    /**
     * Appends a Description tagged with xsi:type LocalStringMetaType.
     */
    public Description addDescriptionOfLocalStringMetaType() {
        Element element = ((Element) domNode).addElement("Description");
        element.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description) object;
    }

    /**
     * Appends a Description holding the given text and returns its wrapper.
     */
    public Description addDescriptionWithText(String text) {
        Element element = ((Element) domNode).addElement("Description");
        element.addText(text == null ? null : String.valueOf(text));
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);
        return (Description) object;
    }

    /**
     * Removes the Description at a zero-based index, and later ones shift down by one. An index
     * that matches nothing is ignored.
     */
    public void removeDescription(int index) {
        String xPath = "*[name()='Description'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The selection is taken in full before any detach, so every Description child is removed.
     */
    public void removeAllDescription() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    /**
     * Detaches only the first Facet child, if there is one.
     */
    public void removeFacet() {
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    /**
     * A zero-based index becomes a one-based position. For example, index 1 gives [1+1], the
     * second Facet. Null is returned when no Facet is at that position.
     */
    public Facet getFacet(int index) {
        String xPath = "*[name()='Facet'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject object = new FacetImpl();
        object.setDomNode(node);
        return (Facet) object;
    }

    /**
     * Returns one FacetImpl per Facet child, in document order, or an empty list when there are
     * none.
     */
    public List getFacetList() {
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new FacetImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }

    /**
     * Appends a new Facet as the last child and returns a wrapper bound to it.
     */
    public Facet addFacet() {
        Element element = ((Element) domNode).addElement("Facet");
        IDom4jNodeObject object = new FacetImpl();
        object.setDomNode(element);
        return (Facet) object;
    }

    /**
     * Removes the Facet at a zero-based index, and later Facets shift down by one. An out-of-range
     * index does nothing.
     */
    public void removeFacet(int index) {
        String xPath = "*[name()='Facet'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    /**
     * The Facet children are collected before detaching, so all of them are removed.
     */
    public void removeAllFacet() {
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    /**
     * Reads xsi:type by qualified name and compares it ignoring case. For example, basetopictype
     * gives 1, TopicUseMetaType gives 0, and a missing attribute or any other value gives -1.
     */
    public int getType() {
        String xPath = "@*[name()='xsi:type']";
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return -1;
        }
        String text = node.getText();
        if (text.equalsIgnoreCase("TopicUseMetaType")) {
              return 0;
        }else
        if (text.equalsIgnoreCase("BaseTopicType")) {
              return 1;
        }
        return -1;
    }
}
