/*
 * Wraps one dom4j node for a video duration element and offers reads and writes relative to it.
 * The XPath lookups either return node text or wrap each matched element in a new object, whose
 * class is chosen by reflection from the element's name. The setters replace the element's text,
 * its child content (as CDATA or parsed XML) or its id and eid attributes. Type checks go to a
 * StringMetaTypeImpl that is bound to the same node on first use. setDomNode must be called before
 * any other method, because every method reads the wrapped node.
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
import org.fenlabex.elements.VideoDuration;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class VideoDurationImpl implements VideoDuration, IDom4jNodeObject {
    private Node domNode;
    /**
     * Starts with no node; getStringMetaType and validateType bind it to this object's node only
     * while it still has none, so a later setDomNode does not rebind it.
     */
    StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();

    public Node getDomNode() {
        return this.domNode;
    }

    public void setDomNode(Node domNode2) {
        this.domNode = domNode2;
    }

    public StringMetaType getStringMetaType() {
        if (this.stringMetaType.getDomNode() == null) {
            this.stringMetaType.setDomNode(getDomNode());
        }
        return this.stringMetaType;
    }

    public Object getNodeByXPath(String nodeXPath) {
        // String.valueOf renders a null argument as the text "null" before it is substituted into
        // the template.
        String xPath = "${nodeXPath}";
        String xPath2 = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        IDom4jNodeObject object = null;
        String localPath = XPathBuilder.buildLocalPath(xPath2);
        // Only the first match is wrapped; further matches are ignored.
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        // Nodes such as text nodes can have a null name, and those cannot map to a wrapper class.
        String name = node.getName();
        if (name == null) {
            return null;
        }
        try {
            // The element's local name picks the wrapper class by convention: an element named
            // VideoDuration maps to org.fenlabex.elements.impl.VideoDurationImpl. A missing class, a
            // failed instantiation or a class that is not an IDom4jNodeObject all yield null
            // instead of an exception.
            object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
            object.setDomNode(node);
            return object;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Wraps every match in the same way as getNodesByXPath's single-node sibling. The result is
     * all or nothing: if any node has no name or no wrapper class, the whole call returns null
     * rather than a partial list. No matches give an empty list.
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        String xPath2 = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        IDom4jNodeObject object = null;
        String localPath = XPathBuilder.buildLocalPath(xPath2);
        List nodes = this.domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }
        List resultList = new ArrayList();
        int i = 0;
        while (i < nodes.size()) {
            Node node = (Node) nodes.get(i);
            try {
                String name = node.getName();
                if (name == null) {
                    return null;
                }
                // The index only advances after a successful wrap, so the loop ends either at the
                // end of the list or by returning null.
                object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                object.setDomNode(node);
                resultList.add(object);
                i++;
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * Returns the text of the first matching node, attributes included, or null when nothing
     * matches.
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        String xPath2 = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String value = null;
        String localPath = XPathBuilder.buildLocalPath(xPath2);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        value = node.getText();
        return value;
    }

    /**
     * Collects the text of each matching node in document order. For example, two matching
     * elements with texts "12" and "30" give the list ["12", "30"].
     */
    public List getValuesByXPath(String nodeXPath) {
        List resultList;
        String xPath = "${nodeXPath}";
        String xPath2 = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath2);
        List nodes = this.domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }
        List resultList2 = new ArrayList();
        int i = 0;
        while (true) {
            if (i >= nodes.size()) {
                resultList = resultList2;
                break;
            }
            Node oneNode = (Node) nodes.get(i);
            try {
                resultList2.add(oneNode.getText());
                i++;
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    public String getXPath() {
        // dom4j's unique path includes position predicates, so it identifies this exact node
        // within its document.
        return this.domNode.getUniquePath();
    }

    /**
     * Unlike the getters, a missing or unnamed target raises NodeNotFoundException instead of
     * returning null.
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";
        String xPath2 = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath2);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            throw new NodeNotFoundException();
        }
        String name = node.getName();
        if (name == null) {
            throw new NodeNotFoundException();
        }
        String name2 = name.trim();
        // Elements with these names get their whole content replaced by one CDATA section, so
        // markup characters in the text are kept literally. Any other node gets plain text through
        // setText.
        if (name2.equals("Abstract") || name2.equals("Comment") || name2.equals("DataContent") || name2.equals("LogContent")) {
            List contents = new ArrayList();
            CDATA cdata = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
            contents.add(cdata);
            ((Element) node).setContent(contents);
            return;
        }
        node.setText(text);
    }

    public String asXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // "." selects the wrapped node itself, so this serialises the element including its own
        // tags.
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        return node.asXML();
    }

    public String getText() {
        String xPath = ".";
        String value = null;
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        value = node.getText();
        return value;
    }

    /**
     * Returns this for chaining. If the selection finds nothing, the text is silently not set.
     */
    public VideoDuration setText(String text) {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node != null) {
            node.setText(text == null ? null : String.valueOf(text));
        }
        return this;
    }

    public boolean hasCDATA() throws XMLException {
        Element element = (Element) this.domNode;
        List contents = element.content();
        for (int i = 0; i < contents.size(); i++) {
            // Node type 4 is the DOM constant for a CDATA section. Only direct children are
            // checked, not deeper descendants.
            if (((Node) contents.get(i)).getNodeType() == 4) {
                return true;
            }
        }
        return false;
    }

    public String getXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        // Serialises the node, then strips its outer tags, leaving the inner markup.
        return StringUtil.removeOutsideTag(node.asXML());
    }

    public String getXMLText() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        // Serialises the node, then filters out all tags, so only character data is left.
        return StringUtil.filterAllTag(node.asXML());
    }

    /**
     * Discards all existing children, including child elements, and leaves one CDATA section
     * holding the given content.
     */
    public VideoDuration setContentCDATA(String content) {
        List contents = new ArrayList();
        CDATA cdata = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
        contents.add(cdata);
        ((Element) this.domNode).setContent(contents);
        return this;
    }

    public VideoDuration setContentXML(String domXML) throws XMLException {
        List contents = new ArrayList();
        if (domXML == null) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Document doc = null;
        try {
            // The wrapper root lets input with several top-level siblings, or bare text, parse as
            // one document. Null input and unparsable input both raise the same XMLException.
            doc = DocumentHelper.parseText("<fragment>" + domXML + "</fragment>");
        } catch (Exception ex) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node rootNode = doc.getRootElement();
        // All child nodes are kept, so text, CDATA and comments between them are kept in
        // the new content.
        List elements = ((Element) rootNode).content();
        for (int i = 0; i < elements.size(); i++) {
            contents.add(elements.get(i));
        }
        ((Element) this.domNode).setContent(contents);
        return this;
    }

    /**
     * Reads the attribute through an XPath attribute step, so a missing attribute returns null.
     */
    public String getIdAttr() {
        String xPath = "@id";
        String value = null;
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        value = node.getText();
        return value;
    }

    /**
     * The element's existing id value, if any, is replaced.
     */
    public VideoDuration setIdAttr(String id) {
        ((Element) this.domNode).addAttribute("id", id == null ? null : String.valueOf(id));
        return this;
    }

    public String getEidAttr() {
        String xPath = "@eid";
        String value = null;
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        value = node.getText();
        return value;
    }

    public VideoDuration setEidAttr(String eid) {
        ((Element) this.domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
        return this;
    }

    /**
     * Delegates to the string meta type, binding it first so that validation sees this object's
     * node.
     */
    public boolean validateType() {
        if (this.stringMetaType.getDomNode() == null) {
            this.stringMetaType.setDomNode(getDomNode());
        }
        return this.stringMetaType.validateType();
    }
}
