/*
 * Wraps one dom4j element and gives XPath reads and writes relative to it, plus access to the
 * element's own text, its raw XML content and its id and eid attributes. setDomNode must be called
 * first, because every other method works on that node. A StringMetaTypeImpl is attached to the
 * same node on first use and carries out the type check. The content setters replace all of the
 * element's children, either with one CDATA section or with nodes parsed from an XML fragment.
 * They and the attribute setters return this, so calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.ProgramForm;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProgramFormImpl implements ProgramForm, IDom4jNodeObject {

    /**
     * The element this wrapper works on; it is also handed to stringMetaType the first time that
     * is used.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * Bound lazily to domNode on the first getStringMetaType or validateType call. A later
     * setDomNode does not rebind it, so it keeps the first node it was given.
     */
    StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();

    public StringMetaType getStringMetaType() {
        if (stringMetaType.getDomNode() == null) {
            stringMetaType.setDomNode(this.getDomNode());
        }
        return (StringMetaType) stringMetaType;
    }

    public Object getNodeByXPath(String nodeXPath) {

        String xPath = "${nodeXPath}";

        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String name = node.getName();
        if (name == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = null;
        try {
            // The match is wrapped in the class org.fenlabex.elements.impl plus its element name
            // plus Impl; for an element named ProgramForm that is this class. Any failure to load,
            // create or cast it gives null.
            nodeObject = (IDom4jNodeObject) Class.forName(
                    "org.fenlabex.elements.impl." + name + "Impl").newInstance();
            nodeObject.setDomNode(node);
            return nodeObject;
        } catch (Exception ex) {
            return null;
        }
    }

    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";

        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        List nodes = domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }
        List resultList = new ArrayList();
        // One node that cannot be wrapped makes the whole result null; zero matches give an empty
        // list.
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            IDom4jNodeObject nodeObject = null;
            try {
                String name = node.getName();
                if (name == null) {
                    return null;
                }
                nodeObject = (IDom4jNodeObject) Class.forName(
                        "org.fenlabex.elements.impl." + name + "Impl").newInstance();
                nodeObject.setDomNode(node);
                resultList.add(nodeObject);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    public String getValueByXPath(String nodeXPath) {

        String xPath = "${nodeXPath}";

        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        // Only the first match is read, and a missing node gives null rather than an error.
        Node node = (Node) domNode.selectSingleNode(localPath);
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

        List nodes = domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }
        List resultList = new ArrayList();
        // The texts come in document order; no match gives an empty list.
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            try {
                String nodeString = node.getText();
                resultList.add(nodeString);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    public String getXPath() {

        return domNode.getUniquePath();
    }

    public void setValueByXPath(String nodeXPath, String text) throws XMLException {

        String xPath = "${nodeXPath}";

        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        // A missing target throws NodeNotFoundException, where the getters would return null.
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
            throw new NodeNotFoundException();
        }
        String name = node.getName();
        if (name == null) {
            throw new NodeNotFoundException();
        }
        name = name.trim();
        // 以下为CDATA节点
        if (name.equals("Abstract") || name.equals("Comment") ||
                name.equals("DataContent") || name.equals("LogContent")) {
            // For these four names all children, elements included, are replaced by one CDATA
            // section; every other name goes through setText.
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
            contents.add(contentNode);
            ((Element) node).setContent(contents);
            // 以下为text节点
        } else {
            node.setText(text);
        }
    }

    public String asXML() {

        String xPath = ".";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        org.dom4j.Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        return node.asXML();
    }

    public String getText() {

        String xPath = ".";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        org.dom4j.Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        // Gives the element's own direct text and CDATA; text inside child elements is not
        // included.
        String text = node.getText();
        return text;
    }

    public org.fenlabex.elements.ProgramForm setText(String text) {

        String xPath = ".";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        org.dom4j.Node node = (Node) domNode.selectSingleNode(localPath);
        // When nothing matches, nothing changes, and this is still returned so a chain can go on.
        if (node == null) {
            return (org.fenlabex.elements.ProgramForm) this;
        }
        node.setText(text == null ? null : String.valueOf(text));

        return (org.fenlabex.elements.ProgramForm) this;
    }

    public boolean hasCDATA() throws XMLException {

        // The cast needs domNode to be an Element. Only direct children are checked, so a CDATA
        // section inside a child element gives false.
        Element element = (Element) domNode;
        List contents = element.content();
        for (int i = 0; i < contents.size(); i++) {
            org.dom4j.Node child = (org.dom4j.Node) contents.get(i);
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

        org.dom4j.Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        // The serialized form includes this element's own start and end tags before it is
        // post-processed.
        String xml = node.asXML();
        return StringUtil.removeOutsideTag(xml);
    }

    public String getXMLText() {
        String xPath = ".";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        org.dom4j.Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        // Serializes the whole element, child markup included, before the tags are filtered out.
        String xml = node.asXML();
        return StringUtil.filterAllTag(xml);
    }

    public org.fenlabex.elements.ProgramForm setContentCDATA(String content) {

        List contents = new ArrayList();
        // Every existing child is replaced by a single CDATA section, so content such as a<b is
        // stored as character data and needs no escaping.
        CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
        contents.add(contentNode);
        ((Element) domNode).setContent(contents);

        return (org.fenlabex.elements.ProgramForm) this;
    }

    public org.fenlabex.elements.ProgramForm setContentXML(String domXML) throws XMLException {

        List contents = new ArrayList();
        // Null is rejected before parsing, with the same message as a parse failure.
        if (domXML == null) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        Document doc = null;
        try {
            // The wrapper lets several top-level nodes parse as one document: on its own, <a/><b/>
            // has two roots and fails to parse, but inside fragment it parses.
            String frag = "<fragment>" + domXML + "</fragment>";
            doc = DocumentHelper.parseText(frag);
        } catch (Exception ex) {
            // On failure the element is left as it was, because its content is only replaced after
            // a successful parse.
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        org.dom4j.Node contentNode = doc.getRootElement();
        // All child nodes are kept. Text, comments and CDATA between them are kept too, so
        // "x<a/>" keeps x and <a/>.
        List eles = ((Element) contentNode).content();
        for (int i = 0; i < eles.size(); i++) {
            contents.add(eles.get(i));
        }

        ((Element) domNode).setContent(contents);

        return (org.fenlabex.elements.ProgramForm) this;
    }

    public String getIdAttr() {

        String xPath = "@id";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        // A missing attribute gives null, and a present but empty one gives the empty string.
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    /**
     * dom4j's addAttribute replaces any existing id, and a null id removes the attribute.
     */
    public org.fenlabex.elements.ProgramForm setIdAttr(String id) {

        ((Element) domNode).addAttribute("id", id == null ? null : String.valueOf(id));

        return (org.fenlabex.elements.ProgramForm) this;
    }

    public String getEidAttr() {

        String xPath = "@eid";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    /**
     * As with setIdAttr, an existing eid is overwritten and a null value removes it.
     */
    public org.fenlabex.elements.ProgramForm setEidAttr(String eid) {

        ((Element) domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));

        return (org.fenlabex.elements.ProgramForm) this;
    }

    /**
     * Delegates to the shared StringMetaTypeImpl, binding it to domNode first if getStringMetaType
     * has not done so yet.
     */
    public boolean validateType() {
        if (stringMetaType.getDomNode() == null) {
            stringMetaType.setDomNode(this.getDomNode());
        }
        return stringMetaType.validateType();
    }
}
