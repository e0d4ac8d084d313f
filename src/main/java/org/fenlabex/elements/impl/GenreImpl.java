/*
 * Wraps one dom4j node, a Genre element, and reads or edits it through XPath queries run relative
 * to that node. The generic XPath methods substitute the caller's path into a template and make it
 * local with XPathBuilder. They then either return text or wrap each matched element in the impl
 * class named after it. The typed methods handle the id, eid, scheme, topicRef and qNameRef
 * attributes and the repeated Name, Description and Facet children, each addressed by a zero-based
 * index. setDomNode must run before any other method, since they all dereference domNode. Edits
 * act on the live node, so they show in the surrounding document.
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
import org.fenlabex.elements.Genre;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class GenreImpl implements Genre ,IDom4jNodeObject{

    /**
     * The element this wrapper reads and edits. Most writers cast it to Element, so it is expected
     * to be an element node and not an attribute or text node.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * Both delegates start with no node and are bound to this object's node the first time their
     * getter is called. Once bound, a later setDomNode on this object does not reach them, so they
     * keep pointing at the earlier node.
     */
    TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
    BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();


    public TopicUseMetaType getTopicUseMetaType() {
        if (topicUseMetaType.getDomNode() == null) {
            topicUseMetaType.setDomNode(getDomNode());
        }
        return topicUseMetaType;
    }


    public BaseTopicType getBaseTopicType() {
        if (baseTopicType.getDomNode() == null) {
            baseTopicType.setDomNode(getDomNode());
        }
        return baseTopicType;
    }


    public Object getNodeByXPath(String nodeXPath) {
        // The ${nodeXPath} placeholder is replaced with the caller's path, and a null path becomes
        // the text "null" through String.valueOf. XPathBuilder then makes the path local before it
        // is evaluated against domNode.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        // A path that matches nothing gives null rather than an exception. Only the first match in
        // document order is used.
        if (node == null)
            return null;
        String name = node.getName();
        if (name == null)
            return null;
        IDom4jNodeObject object = null;
        try {
            // Picks the wrapper class by element name, so an element "Name" becomes
            // org.fenlabex.elements.impl.NameImpl. A missing class, a failed instantiation or a class
            // that is not an IDom4jNodeObject all fall into the catch and give null.
            object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
            object.setDomNode(node);
        } catch (Exception ex) {
            return null;
        }
        return object;
    }


    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        // When nothing matches, the loop never runs and an empty list is returned. If a single
        // match has no name or cannot be wrapped, the whole call returns null and the partial list
        // is dropped.
        if (nodeList == null)
            return null;
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node) nodeList.get(i);
            IDom4jNodeObject object = null;
            try {
                String name = node.getName();
                if (name == null)
                    return null;
                object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                object.setDomNode(node);
                resultList.add(object);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }


    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        // If the path selects an attribute, this is the attribute's value. For an element, it is
        // the element's text.
        String value = node.getText();
        return value;
    }


    public List getValuesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        if (nodeList == null)
            return null;
        List resultList = new ArrayList();
        // Texts are collected in the order selectNodes returns the matches, one entry per matched
        // node.
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            try {
                resultList.add(oneNode.getText());
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }


    public String getXPath() {
        // getUniquePath builds an absolute path from the document root, with positional predicates
        // where siblings share a name.
        return domNode.getUniquePath();
    }


    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";

        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        // Unlike the getters, this setter throws NodeNotFoundException for a missing target, so it
        // cannot be used to create new nodes.
        if (node == null) {
            throw new NodeNotFoundException();
        }
        String name = node.getName();
        if (name == null) {
            throw new NodeNotFoundException();
        }
        name = name.trim();
        // The trimmed name is compared case-sensitively. For these four element names, all
        // existing content is replaced by a single CDATA section, so characters such as < in the
        // text stay literal. Every other node gets plain setText.
        if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text);
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        } else {
            node.setText(text);
        }

    }


    public String asXML() {
        // "." selects domNode itself, so this method and the getters and setters below work on the
        // wrapped element, not on a child.
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        return node.asXML();

    }


    public String getText() {
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        String value = node.getText();
        return value;
    }


    public Genre setText(String text) {
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        // A failed selection is skipped silently, and this is still returned so calls can be
        // chained.
        if (node != null)
            node.setText(text);
        return this;
    }


    public boolean hasCDATA() throws XMLException {
        // Only direct children are scanned, so a CDATA section inside a nested element does not
        // count. The loop returns on the first CDATA found.
        org.dom4j.Element node = (org.dom4j.Element) domNode;
        List contents = node.content();
        for (int i = 0; i < contents.size(); i++) {
            Node child = (Node) contents.get(i);
            if (child.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE) {
                return true;
            }
        }
        return false;
    }


    public String getXML() {
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        // Both getXML and getXMLText start from asXML, which serializes the whole element
        // including its own start and end tags, and then pass that string through a StringUtil
        // helper.
        return StringUtil.removeOutsideTag(node.asXML());
    }


    public String getXMLText() {
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        return StringUtil.filterAllTag(node.asXML());
    }


    public Genre setContentCDATA(String content) {
        // Every existing child, elements included, is replaced by this one CDATA node.
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(content);
        contents.add(contentNode);
        ((Element) domNode).setContent(contents);
        return this;
    }


    public Genre setContentXML(String domXML) throws XMLException {
        List contents = new ArrayList();
        // A null input is rejected before parsing, with the same exception used for malformed XML.
        if (domXML == null) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Document doc = null;
        try {
            // The wrapper root lets several top-level siblings or loose text parse as one
            // document. For example, "<a/>x<b/>" gives a root with three children (a, text x, b),
            // and those become domNode's new content. An empty string parses to an empty root and
            // so clears the content.
            String frag = "<fragment>" + domXML + "</fragment>";
            doc = DocumentHelper.parseText(frag);
        } catch (Exception ex) {
            // Any parse failure is rethrown as XMLException. domNode is left untouched because its
            // content is replaced only after parsing succeeds.
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        Node contentNode = doc.getRootElement();
        // content() returns all child nodes, so any text between the top-level elements of
        // the fragment is kept.
        List elements = ((Element)contentNode).content();
        for (int i = 0; i < elements.size(); i++) {
            contents.add(elements.get(i));
        }
        ((Element) domNode).setContent(contents);
        return this;
    }


    public String getIdAttr() {
        // Returns null when the attribute is absent, so an absent id can be told apart from an
        // empty one.
        String xPath = "@id";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        String value = node.getText();
        return value;

    }


    public Genre setIdAttr(String id) {
        ((Element) domNode).addAttribute("id", id);
        return this;
    }


    public String getEidAttr() {
        String xPath = "@eid";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        String value = node.getText();
        return value;

    }


    public Genre setEidAttr(String eid) {
        ((Element) domNode).addAttribute("eid", eid);
        return this;
    }


    public String getSchemeAttr() {
        String xPath = "@scheme";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        String value = node.getText();
        return value;

    }


    public Genre setSchemeAttr(String scheme) {
        ((Element) domNode).addAttribute("scheme", scheme);
        return this;
    }


    public String getTopicRefAttr() {
        String xPath = "@topicRef";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        String value = node.getText();
        return value;

    }


    public Genre setTopicRefAttr(String topicRef) {
        ((Element) domNode).addAttribute("topicRef", topicRef);
        return this;
    }


    public String getQNameRefAttr() {
        String xPath = "@qNameRef";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        String value = node.getText();
        return value;

    }


    public Genre setQNameRefAttr(String qNameRef) {
        ((Element) domNode).addAttribute("qNameRef", qNameRef);
        return this;
    }


    public void removeName() {
        // Detaches only the first Name child. removeAllName clears all of them.
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }


    public Name getName(int index) {
        // The index is zero-based. Index 2 becomes "*[name()='Name'][2+1]" and selects the third
        // Name child. Index -1 becomes [-1+1], which is [0], matches nothing and gives null, as
        // does any index past the end.
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;

        // The wrapper class is fixed here rather than chosen by reflection as in getNodeByXPath.
        IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
        object.setDomNode(node);
        return (Name) object;
    }


    public String getNameText(int index) {
        // Uses the same zero-based index and returns only the selected child's text, or null when
        // there is no such child.
        String xPath = "Name[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        String value = node.getText();
        return value;
    }


    public List getNameTextList() {
        // The result is never null. With no Name children it is an empty list, otherwise one text
        // per child in document order.
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            String value = oneNode.getText();
            resultList.add(value);
        }
        return resultList;
    }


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


    public Name addName() {
        // addElement appends the new Name as the last child, so it takes the highest index seen by
        // getName.
        Element newElement = ((Element) domNode).addElement("Name");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(newElement);
        return (Name) object;
    }


    public Name addNameOfNameComponentType() {
        Element newElement = ((Element) domNode).addElement("Name");
        // The xsi:type attribute marks which type variant the new child follows. getType reads the
        // same attribute on the Genre element itself.
        newElement.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(newElement);
        return (Name) object;
    }


    public Name addNameOfLocalStringMetaType() {
        Element newElement = ((Element) domNode).addElement("Name");
        newElement.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(newElement);
        return (Name) object;
    }

    public Name addNameWithText(String text) {
        Element newElement = ((Element) domNode).addElement("Name");
        // The new element starts empty, so addText makes the given string its entire text.
        newElement.addText(text);

        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(newElement);
        return (Name) object;
    }

    public void removeName(int index) {
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        // Detaching shifts every later Name sibling down by one index, so a caller removing
        // several by index should go from the highest down.
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }


    public void removeAllName() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        // The loop walks the list returned by selectNodes, not the element's own content list, so
        // detaching inside the loop does not skip entries.
        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node) nodeList.get(i);
            node.detach();

        }
    }


    public void removeDescription() {
        // The Description methods follow the same pattern as the Name ones. The no-argument remove
        // detaches only the first Description child.
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }


    public Description getDescription(int index) {
        // Zero-based like getName: index 0 becomes [0+1] and selects the first Description child.
        String xPath = "*[name()='Description'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;

        IDom4jNodeObject object = new org.fenlabex.elements.impl.DescriptionImpl();
        object.setDomNode(node);
        return (Description) object;
    }


    public String getDescriptionText(int index) {
        String xPath = "Description[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        String value = node.getText();
        return value;
    }


    public List getDescriptionTextList() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            String value = oneNode.getText();
            resultList.add(value);
        }
        return resultList;
    }


    public List getDescriptionList() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        // Each matched child is wrapped in a new DescriptionImpl bound to that child. The result
        // is an empty list, not null, when there are none.
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new DescriptionImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }


    public Description addDescription() {
        // The new Description is appended after all existing children of any kind.
        Element newElement = ((Element) domNode).addElement("Description");

        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(newElement);

        return (Description) object;
    }


    public Description addDescriptionOfNameComponentType() {
        Element newElement = ((Element) domNode).addElement("Description");
        newElement.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(newElement);
        return (Description) object;
    }


    public Description addDescriptionOfLocalStringMetaType() {
        Element newElement = ((Element) domNode).addElement("Description");
        newElement.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(newElement);
        return (Description) object;
    }


    public Description addDescriptionWithText(String text) {
        Element newElement = ((Element) domNode).addElement("Description");
        newElement.addText(text);

        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(newElement);
        return (Description) object;
    }

    public void removeDescription(int index) {
        String xPath = "*[name()='Description'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        // Later Description siblings move down one index after this detach.
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }


    public void removeAllDescription() {
        String xPath = "*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node) nodeList.get(i);
            node.detach();

        }
    }


    /**
     * Detaches only the first Facet child. removeAllFacet clears every one.
     */
    public void removeFacet() {
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }


    public Facet getFacet(int index) {
        // Zero-based index. An out-of-range or negative index gives null rather than an exception.
        String xPath = "*[name()='Facet'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return null;
        IDom4jNodeObject object = new org.fenlabex.elements.impl.FacetImpl();
        object.setDomNode(node);
        return (Facet) object;
    }


    public List getFacetList() {
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        // Never null. The list holds one FacetImpl per Facet child, in document order.
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new FacetImpl();
            object.setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }


    public Facet addFacet() {
        // The new Facet becomes the last child and the highest index for getFacet.
        Element newElement = ((Element) domNode).addElement("Facet");
        IDom4jNodeObject object = new FacetImpl();
        object.setDomNode(newElement);
        return (Facet) object;
    }

    public void removeFacet(int index) {
        String xPath = "*[name()='Facet'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        // The remaining Facet children keep their order, each later one moving down one index.
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }


    public void removeAllFacet() {
        String xPath = "*[name()='Facet']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        // Detaching while walking the selectNodes result does not disturb the loop, so every
        // matched Facet is removed.
        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node) nodeList.get(i);
            node.detach();

        }
    }

    @Override
    public int getType() {
        // Matches the attribute whose qualified name is exactly xsi:type. This path is evaluated
        // directly, without XPathBuilder.
        String xPath = "@*[name()='xsi:type']";
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
            return -1;
        String text = node.getText();
        // The comparison ignores case, so xsi:type="basetopictype" gives 1. A missing attribute or
        // any other value, such as NameComponentType, gives -1.
        if (text.equalsIgnoreCase("TopicUseMetaType")) {
            return 0;
        } else if (text.equalsIgnoreCase("BaseTopicType")) {
            return 1;
        }
        return -1;
    }
}
