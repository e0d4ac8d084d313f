/*
 * Wraps one dom4j element as a CameraAngle, so that callers can read and change its attributes,
 * text and child elements through methods. Every method works on the domNode field, which
 * setDomNode must fill before most other calls. Name, Description and Facet children are found by
 * XPath. Each match is returned inside a new NameImpl, DescriptionImpl or FacetImpl that is bound
 * to the matched node. The generic XPath getters instead pick the wrapper class by reflection,
 * from the matched element's name. Two type views share this same node, and getType reads the
 * xsi:type attribute to tell which of them applies.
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
import org.fenlabex.elements.CameraAngle;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CameraAngleImpl implements CameraAngle, IDom4jNodeObject {

    /**
     * The element this object stands for. It is null until setDomNode is called, and most methods
     * query it, or cast it and use it, without a null check, so calling them before binding throws
     * NullPointerException.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * These views are created when the object is built but start with no node; the two getters
     * below attach them to domNode on first use.
     */
    TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
    BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

    public TopicUseMetaType getTopicUseMetaType() {
        // Binding is lazy. If the view already reports a node, that node is kept, so calling
        // setDomNode on this object later does not move a view that has already been bound.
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
        // The argument is put into a ${nodeXPath} template. String.valueOf turns a null argument
        // into the text "null" instead of failing here.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));


        String localPath = XPathBuilder.buildLocalPath(xPath);


        // The path built by XPathBuilder.buildLocalPath is evaluated with domNode as the context
        // node, so relative paths start at this element.
        Node node = domNode.selectSingleNode(localPath);


        if (node == null) {
            return null;
        } else {
            String name = node.getName();
            // A node that reports no name has no wrapper class to look up, so the result is null.
            if (name == null) {
                return null;
            }
            // A match named Facet, for example, loads org.fenlabex.elements.impl.FacetImpl. Any
            // failure is caught and becomes null: no such class, no usable no-arg constructor, or
            // a class that is not an IDom4jNodeObject. Callers therefore cannot tell a missing
            // node from one that cannot be mapped.
            IDom4jNodeObject object = null;
            try {
                // wrapper class is looked up by the element name
                object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                object.setDomNode(node);
                return object;
            } catch (Exception ex) {
                return null;
            }

        }
    }

    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));


        String localPath = XPathBuilder.buildLocalPath(xPath);


        List nodeList = domNode.selectNodes(localPath);


        if (nodeList == null) {
            return null;
        } else {
            List resultList = new ArrayList();

            // This is all or nothing. A single unnamed node, or a single node whose wrapper class
            // cannot be made, makes the whole call return null and drops the wrappers already
            // built. A non-null result holds one wrapper for each match.
            for (int i = 0; i < nodeList.size(); i++) {
                Node node = (Node) nodeList.get(i);
                IDom4jNodeObject object = null;
                try {
                    String name = node.getName();
                    if (name != null) {
                        object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                        object.setDomNode(node);
                        resultList.add(object);

                    } else {
                        return null;
                    }

                } catch (Exception ex) {
                    return null;
                }

            }
            return resultList;
        }
    }

    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));


        String localPath = XPathBuilder.buildLocalPath(xPath);


        Node node = domNode.selectSingleNode(localPath);


        if (node == null) {
            return null;
        } else {
            // For an element, dom4j getText returns only its direct text, not the text inside
            // child elements; for an attribute it returns the attribute value.
            String value = node.getText();


            return value;

        }
    }

    public List getValuesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));


        String localPath = XPathBuilder.buildLocalPath(xPath);


        List nodeList = domNode.selectNodes(localPath);


        if (nodeList == null) {
            return null;
        } else {
            List resultList = new ArrayList();

            // Each match adds its getText value. Unlike getNodesByXPath, no wrapper class is
            // needed, so attributes and text nodes are kept. An exception on any single item makes
            // the whole result null.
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
    }

    public String getXPath() {
        // dom4j builds an absolute path with position predicates where siblings share a name, so
        // the result points at this exact node within its document.
        return this.domNode.getUniquePath();
    }

    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));


        String localPath = XPathBuilder.buildLocalPath(xPath);


        Node node = domNode.selectSingleNode(localPath);

        // Unlike the getters, a missing target throws NodeNotFoundException instead of returning
        // null.
        if (node == null) {
            throw (new NodeNotFoundException());
        } else {
            // The name is trimmed before it is compared with the four special names below.
            String name = node.getName() == null ? null : node.getName().trim();
            if (name == null) {
                throw (new NodeNotFoundException());
            } else if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
                List contents = new ArrayList();
                CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
                contents.add(contentNode);
                ((Element) node).setContent(contents);

            } else {
                node.setText(text);
            }
        }
    }

    public String asXML() {
        String xPath = ".";


        String localPath = XPathBuilder.buildLocalPath(xPath);

        // If the query matches, the node's full markup is returned, including its own tag;
        // otherwise the result is null.
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        return node.asXML();

    }

    public String getText() {
        String xPath = ".";


        String localPath = XPathBuilder.buildLocalPath(xPath);

        // Returns the matched node's direct text, or null when the query finds nothing.
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        } else {
            String value = node.getText();


            return value;

        }
    }

    public CameraAngle setText(String text) {
        String xPath = ".";


        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        // If the query finds nothing, this does nothing and still returns this, so setters can be
        // chained.
        if (node != null) {
            node.setText(text == null ? null : String.valueOf(text));
        }
        return this;
    }

    public boolean hasCDATA() throws XMLException {
        // Only direct children are checked, so a CDATA section nested inside a child element does
        // not count. domNode must be an Element, or the cast fails.
        Element element = (Element) domNode;
        List contents = element.content();
        for (int i = 0; i < contents.size(); i++) {
            Node child = (Node) contents.get(i);
            // 4 is the CDATA section node type
            if (child.getNodeType() == 4) {
                return true;
            }
        }
        return false;
    }

    public String getXML() {
        String xPath = ".";


        String localPath = XPathBuilder.buildLocalPath(xPath);

        // This uses the same lookup as asXML, but the serialized markup passes through
        // StringUtil.removeOutsideTag before it is returned.
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        return StringUtil.removeOutsideTag(node.asXML());

    }

    public String getXMLText() {
        String xPath = ".";


        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        // This uses the same lookup as asXML, but the serialized markup passes through
        // StringUtil.filterAllTag before it is returned.
        return StringUtil.filterAllTag(node.asXML());

    }

    public CameraAngle setContentCDATA(String content) {
        // Every child node, including any Name, Description and Facet elements, is replaced by one
        // CDATA section. Attributes are not part of the content list, so they stay.
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
        contents.add(contentNode);
        ((Element) this.domNode).setContent(contents);
        return this;
    }

    /**
     * The input is wrapped in a single fragment element so that several top-level elements can be
     * parsed at once. All the children of that wrapper are kept, so top-level text,
     * comments or CDATA are kept too. For example, "a<b/>c" becomes a, <b/> and c. A null input or a
     * parse failure throws XMLException before anything is touched, so the current content is left
     * as it was.
     */
    public CameraAngle setContentXML(String domXML) throws XMLException {
        List contents = new ArrayList();

        if (domXML == null) {
            throw (new XMLException("输入的字符串不是合法的XML片段"));

        }
        Document doc = null;
        try {
            // An empty string becomes "<fragment></fragment>", which parses to a wrapper with no
            // children, so the call clears all of this element's content.
            String frag = "<fragment>" + domXML + "</fragment>";
            doc = DocumentHelper.parseText(frag);
        } catch (Exception ex) {
            throw (new XMLException("输入的字符串不是合法的XML片段"));
        }
        Node contentNode = doc.getRootElement();


        // The wrapper's child nodes are gathered into a new list, in their order, and then set as
        // this element's whole content, replacing the old children.
        List elements = ((Element) contentNode).content();
        for (int i = 0; i < elements.size(); i++) {
            contents.add(elements.get(i));
        }
        ((Element) this.domNode).setContent(contents);
        return this;
    }

    public String getIdAttr() {
        String xPath = "@id";


        String localPath = XPathBuilder.buildLocalPath(xPath);

        // Like the other attribute getters below, this returns null when the attribute is absent
        // and the attribute's value when it is present.
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        } else {
            String value = node.getText();


            return value;

        }
    }

    /**
     * dom4j addAttribute replaces an existing attribute of the same name. The null check keeps a
     * null argument as null, which removes the attribute instead of writing the text "null".
     */
    public CameraAngle setIdAttr(String id) {
        ((Element) this.domNode).addAttribute("id", id == null ? null : String.valueOf(id));
        return this;
    }

    public String getEidAttr() {
        String xPath = "@eid";


        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        } else {
            String value = node.getText();


            return value;

        }
    }

    /**
     * This follows the same rules as setIdAttr: it replaces the eid attribute when given a value
     * and removes it when given null.
     */
    public CameraAngle setEidAttr(String eid) {
        ((Element) this.domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
        return this;
    }

    public String getSchemeAttr() {
        String xPath = "@scheme";


        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        } else {
            String value = node.getText();


            return value;

        }
    }

    /**
     * This follows the same rules as setIdAttr, applied to the scheme attribute.
     */
    public CameraAngle setSchemeAttr(String scheme) {
        ((Element) this.domNode).addAttribute("scheme", scheme == null ? null : String.valueOf(scheme));
        return this;
    }

    public String getTopicRefAttr() {
        String xPath = "@topicRef";


        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        } else {
            String value = node.getText();


            return value;

        }
    }

    /**
     * This follows the same rules as setIdAttr, applied to the topicRef attribute.
     */
    public CameraAngle setTopicRefAttr(String topicRef) {
        ((Element) this.domNode).addAttribute("topicRef", topicRef == null ? null : String.valueOf(topicRef));
        return this;
    }

    public String getQNameRefAttr() {
        String xPath = "@qNameRef";


        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        } else {
            String value = node.getText();


            return value;

        }
    }

    /**
     * This follows the same rules as setIdAttr, applied to the qNameRef attribute.
     */
    public CameraAngle setQNameRefAttr(String qNameRef) {
        ((Element) this.domNode).addAttribute("qNameRef", qNameRef == null ? null : String.valueOf(qNameRef));
        return this;
    }

    /**
     * Only the first Name child is removed; removeAllName removes every one. The predicate
     * compares name(), the qualified name, so the element must carry no prefix to match.
     */
    public void removeName() {
        String xPath = "*[name()=" + "'Name']";
        XPathBuilder.buildLocalPath(xPath);


        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    public Name getName(int index) {
        // The zero-based index becomes XPath's one-based position through the +1 inside the
        // predicate. Index 0 gives *[name()='Name'][0+1], the first Name child. Index -1 gives
        // position 0, which matches nothing, so the result is null, as it is for any index past
        // the end.
        String xPath = "*[name()=" + "'Name']" + "[${index}+1]";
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

    public String getNameText(int index) {
        // Index 2 becomes Name[2+1], the third Name child. The result is its direct text, or null
        // if there is no such child.
        String xPath = "Name" + "[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        String localPath = XPathBuilder.buildLocalPath(xPath);


        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        } else {
            String value = node.getText();

            return value;

        }
    }

    /**
     * Returns an empty list when there is no Name child, and otherwise one text value for each
     * Name child.
     */
    public List getNameTextList() {
        String xPath = "*[name()=" + "'Name']";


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

    /**
     * Each Name child gets a new NameImpl bound to it, so two calls return different wrapper
     * objects for the same elements.
     */
    public List getNameList() {
        String xPath = "*[name()=" + "'Name']";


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
     * addElement appends after all existing children, so the new Name takes the last index that
     * getName accepts.
     */
    public Name addName() {
        Element newElement = ((Element) this.domNode).addElement("Name");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(newElement);
        return (Name) object;
    }

    public Name addNameOfNameComponentType() {
        Element newElement = ((Element) this.domNode).addElement("Name");
        // The new Name gets an xsi:type of NameComponentType. getType on that child is not
        // affected, since it reads this element's own attribute.
        newElement.addAttribute("xsi:" + "type", "NameComponentType");

        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(newElement);
        return (Name) object;
    }

    public Name addNameOfLocalStringMetaType() {
        Element newElement = ((Element) this.domNode).addElement("Name");
        newElement.addAttribute("xsi:" + "type", "LocalStringMetaType");

        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(newElement);
        return (Name) object;
    }

    /**
     * The text is added as a plain text node, not as CDATA, so markup characters in it are escaped
     * when the element is serialized.
     */
    public Name addNameWithText(String text) {
        Element newElement = ((Element) this.domNode).addElement("Name");
        newElement.addText(text == null ? null : String.valueOf(text));

        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(newElement);
        return (Name) object;
    }

    /**
     * This uses the same index rule as getName(int). An index out of range matches nothing, and
     * nothing is removed.
     */
    public void removeName(int index) {
        String xPath = "*[name()=" + "'Name']" + "[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        XPathBuilder.buildLocalPath(xPath);


        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    public void removeAllName() {
        String xPath = "*[name()=" + "'Name']";
        XPathBuilder.buildLocalPath(xPath);


        // The matches are gathered into a list first and then detached one by one, so detaching a
        // node does not change the list being walked.
        List nodeList = domNode.selectNodes(xPath);

        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node) nodeList.get(i);
            node.detach();
        }
    }

    /**
     * The Description methods follow the same patterns as the Name methods above: the first match
     * only, zero-based indexes, and wrappers bound to the matched nodes.
     */
    public void removeDescription() {
        String xPath = "*[name()=" + "'Description']";
        XPathBuilder.buildLocalPath(xPath);


        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    public Description getDescription(int index) {
        // Index 1 gives *[name()='Description'][1+1], the second Description child. No match
        // returns null.
        String xPath = "*[name()=" + "'Description']" + "[${index}+1]";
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

    public String getDescriptionText(int index) {
        // Index 0 becomes Description[0+1], the first Description child. The result is its direct
        // text, or null.
        String xPath = "Description" + "[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        String localPath = XPathBuilder.buildLocalPath(xPath);


        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        } else {
            String value = node.getText();

            return value;

        }
    }

    public List getDescriptionTextList() {
        String xPath = "*[name()=" + "'Description']";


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
        String xPath = "*[name()=" + "'Description']";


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

    public Description addDescription() {
        Element newElement = ((Element) this.domNode).addElement("Description");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(newElement);
        return (Description) object;
    }

    public Description addDescriptionOfNameComponentType() {
        Element newElement = ((Element) this.domNode).addElement("Description");
        newElement.addAttribute("xsi:" + "type", "NameComponentType");

        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(newElement);
        return (Description) object;
    }

    public Description addDescriptionOfLocalStringMetaType() {
        Element newElement = ((Element) this.domNode).addElement("Description");
        newElement.addAttribute("xsi:" + "type", "LocalStringMetaType");

        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(newElement);
        return (Description) object;
    }

    /**
     * The text is added as a plain text node, just as in addNameWithText.
     */
    public Description addDescriptionWithText(String text) {
        Element newElement = ((Element) this.domNode).addElement("Description");
        newElement.addText(text == null ? null : String.valueOf(text));

        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(newElement);
        return (Description) object;
    }

    /**
     * An index out of range matches nothing, so the call leaves the element unchanged.
     */
    public void removeDescription(int index) {
        String xPath = "*[name()=" + "'Description']" + "[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        XPathBuilder.buildLocalPath(xPath);


        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    public void removeAllDescription() {
        String xPath = "*[name()=" + "'Description']";
        XPathBuilder.buildLocalPath(xPath);


        List nodeList = domNode.selectNodes(xPath);

        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node) nodeList.get(i);
            node.detach();
        }
    }

    /**
     * The Facet methods follow the same patterns as the Name methods but have no text variants,
     * since only wrappers are handed out.
     */
    public void removeFacet() {
        String xPath = "*[name()=" + "'Facet']";
        XPathBuilder.buildLocalPath(xPath);


        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    public Facet getFacet(int index) {
        // Index 0 gives *[name()='Facet'][0+1], the first Facet child. A negative index or an
        // index past the end returns null.
        String xPath = "*[name()=" + "'Facet']" + "[${index}+1]";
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

    public List getFacetList() {
        String xPath = "*[name()=" + "'Facet']";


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

    public Facet addFacet() {
        Element newElement = ((Element) this.domNode).addElement("Facet");
        IDom4jNodeObject object = new FacetImpl();
        object.setDomNode(newElement);
        return (Facet) object;
    }

    public void removeFacet(int index) {
        String xPath = "*[name()=" + "'Facet']" + "[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        XPathBuilder.buildLocalPath(xPath);


        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    /**
     * Every Facet child found is detached; with none found, nothing happens.
     */
    public void removeAllFacet() {
        String xPath = "*[name()=" + "'Facet']";
        XPathBuilder.buildLocalPath(xPath);


        List nodeList = domNode.selectNodes(xPath);

        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node) nodeList.get(i);
            node.detach();
        }
    }

    public int getType() {
        // This returns 0 for xsi:type TopicUseMetaType and 1 for BaseTopicType, compared without
        // regard to case, so "basetopictype" also gives 1. It returns -1 when the attribute is
        // absent or holds any other value. The attribute is matched by its qualified name, so it
        // must be written with the xsi prefix.
        String xPath = "@*[name()=" + "'xsi:" + "type" + "']";
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return -1;
        } else {
            String value = node.getText();
            if (value.equalsIgnoreCase("TopicUseMetaType")) {
                return 0;
            }
            if (value.equalsIgnoreCase("BaseTopicType")) {
                return 1;
            }
            return -1;
        }
    }
}
