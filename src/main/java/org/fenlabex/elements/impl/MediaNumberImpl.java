/*
 * Wraps one dom4j node and exposes it through path-based reads and writes, accessors for the id
 * and eid attributes, and ways to replace its content with text, a CDATA section or a parsed XML
 * fragment. Path arguments are put into a "${nodeXPath}" template with StringUtil.replace and
 * passed through XPathBuilder.buildLocalPath before being evaluated against domNode, so setDomNode
 * must be called before any method that reads the node. Lookups that return nodes wrap each match
 * in a new object whose class is chosen by reflection from the element name. A StringMetaTypeImpl
 * shares the same node and is bound to it lazily.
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
import org.fenlabex.elements.MediaNumber;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class MediaNumberImpl implements MediaNumber,IDom4jNodeObject {

    /**
     * Node that every lookup and edit is relative to; it stays null until setDomNode is called,
     * and methods that dereference it throw NullPointerException before then.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * Created without a node; getStringMetaType and validateType bind it to domNode only while it
     * has none, so a later setDomNode with another node does not rebind it.
     */
    StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();

    public StringMetaType getStringMetaType() {
        if(stringMetaType.getDomNode()==null)
        {
            stringMetaType.setDomNode(getDomNode());
        }
        return stringMetaType;
    }

    public Object getNodeByXPath(String nodeXPath) {
        String apiName = "${nodeXPath}";
        // nodeXPath is declared as String, so String.valueOf resolves to the Object overload and
        // turns a null path into the literal text "null".
        apiName = StringUtil.replace(apiName, "${nodeXPath}", String.valueOf(nodeXPath));
        apiName = XPathBuilder.buildLocalPath(apiName);

        Node node = domNode.selectSingleNode(apiName);
        if (node == null) {
            return null;
        }
        String nodeName = node.getName();
        // A matched node without a name cannot be mapped to a wrapper class, so null is returned.
        if (nodeName == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = null;
        try {
            // The wrapper class is looked up by the element name
            nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
            nodeObject.setDomNode(node);
        } catch (Exception ex) {
            return null;
        }
        return nodeObject;
    }

    public List getNodesByXPath(String nodeXPath) {
        String apiName = "${nodeXPath}";
        apiName = StringUtil.replace(apiName, "${nodeXPath}", String.valueOf(nodeXPath));
        apiName = XPathBuilder.buildLocalPath(apiName);

        List nodeList = domNode.selectNodes(apiName);
        if (nodeList == null) {
            return null;
        }
        List returnList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node) nodeList.get(i);
            String nodeName = null;
            IDom4jNodeObject nodeObject = null;
            // A single failing match makes the whole call return null and discards the wrappers
            // already built: with three matches where the second has no wrapper class, the result
            // is null, not a one-element list.
            try {
                nodeName = node.getName();
                if (nodeName == null) {
                    return null;
                }
                // The wrapper class is looked up by the element name
                nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
                nodeObject.setDomNode(node);
                returnList.add(nodeObject);
            } catch (Exception ex) {
                return null;
            }
        }
        return returnList;
    }

    public String getValueByXPath(String nodeXPath) {
        String apiName = "${nodeXPath}";
        apiName = StringUtil.replace(apiName, "${nodeXPath}", String.valueOf(nodeXPath));
        apiName = XPathBuilder.buildLocalPath(apiName);

        Node node = domNode.selectSingleNode(apiName);
        if (node == null) {
            return null;
        }
        // Only the first match is read; further matches are ignored.
        String returnValue = node.getText();
        return returnValue;
    }

    public List getValuesByXPath(String nodeXPath) {
        String apiName = "${nodeXPath}";
        apiName = StringUtil.replace(apiName, "${nodeXPath}", String.valueOf(nodeXPath));
        apiName = XPathBuilder.buildLocalPath(apiName);

        List nodeList = domNode.selectNodes(apiName);
        if (nodeList == null) {
            return null;
        }
        List returnList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node) nodeList.get(i);
            // Collects the text of every match in document order. An empty match list gives an
            // empty list, not null.
            try {
                returnList.add(node.getText());
            } catch (Exception ex) {
                return null;
            }
        }
        return returnList;
    }

    public String getXPath() {
        // Returns dom4j's absolute path of domNode in its document, not the path it was looked up
        // with.
        return domNode.getUniquePath();
    }

    public void setValueByXPath(String nodeXPath, String text) throws
            XMLException {

        String apiName = "${nodeXPath}";
        apiName = StringUtil.replace(apiName, "${nodeXPath}", String.valueOf(nodeXPath));
        apiName = XPathBuilder.buildLocalPath(apiName);

        Node node = domNode.selectSingleNode(apiName);
        if (node == null) {
            throw new NodeNotFoundException();
        }
        // The name is trimmed before it is compared against the four names below.
        String nodeName = node.getName() == null ? null : node.getName().trim();
        if (nodeName == null) {
            throw new NodeNotFoundException();
        }
        // Elements with these four names get their whole content replaced by one CDATA section
        // holding the text. Every other node gets plain setText.
        if (nodeName.equals("Abstract") ||
            nodeName.equals("Comment") ||
            nodeName.equals("DataContent") ||
            nodeName.equals("LogContent")) {
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
            contents.add(contentNode);
            ( (Element) node).setContent(contents);
        }
        else {
            node.setText(text);
        }
    }

    public String asXML() {
        String apiName = ".";
        // "." goes through the same path builder as caller paths, so these self lookups resolve
        // the way the builder rewrites them.
        apiName = XPathBuilder.buildLocalPath(apiName);
        Node node = domNode.selectSingleNode(apiName);
        if (node == null) {
            return null;
        }
        String returnValue = node.asXML();
        return returnValue;
    }

    public String getText() {
        String apiName = ".";
        apiName = XPathBuilder.buildLocalPath(apiName);
        Node node = domNode.selectSingleNode(apiName);
        if (node == null) {
            return null;
        }
        String returnValue = node.getText();
        return returnValue;
    }

    public MediaNumber setText(String _text) {
        String apiName = ".";
        apiName = XPathBuilder.buildLocalPath(apiName);
        Node node = domNode.selectSingleNode(apiName);
        if (node != null) {
            node.setText(_text == null ? null : String.valueOf(_text));
        }
        return this;
    }

    public boolean hasCDATA() throws XMLException {
        Element abstractNode;
        // Only direct children of domNode are checked, so a CDATA section inside a child element
        // does not count. domNode must be an Element.
        abstractNode = ( (Element) domNode);
        List contents = abstractNode.content();
        for (int i = 0; i < contents.size(); i++) {
            Node childNode = (Node) contents.get(i);
            if (childNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                return true;
            }
        }
        return false;
    }

    public String getXML() {
        String apiName = ".";
        apiName = XPathBuilder.buildLocalPath(apiName);
        Node node = domNode.selectSingleNode(apiName);
        if (node == null) {
            return null;
        }
        // Serializes the node, then lets StringUtil.removeOutsideTag drop the node's own enclosing
        // tag.
        String returnValue = StringUtil.removeOutsideTag(node.asXML());
        return returnValue;
    }

    public String getXMLText() {
        String apiName = ".";
        apiName = XPathBuilder.buildLocalPath(apiName);
        Node node = domNode.selectSingleNode(apiName);
        if (node == null) {
            return null;
        }
        // Serializes the node, then lets StringUtil.filterAllTag strip every tag.
        String returnValue = StringUtil.filterAllTag(node.asXML());
        return returnValue;
    }

    public MediaNumber setContentCDATA(String content) {

        // All child content of domNode is replaced by one CDATA section. Attributes are not part
        // of dom4j content, so they are kept.
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
        contents.add(contentNode);
        ( (Element) domNode).setContent(contents);
        return this;
    }

    public MediaNumber setContentXML(String domXML) throws XMLException {
        List contents = new ArrayList();
        // A null fragment is rejected with the same message as a fragment that fails to parse.
        if (domXML == null) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        Document doc = null;
        try {
            // Wrapping the input in one root element lets fragments with several top-level nodes
            // or bare text parse. For example, "<a/><b/>" becomes a document whose root has two
            // children.
            String target = "<fragment>" + domXML + "</fragment>";
            doc = DocumentHelper.parseText(target);
        } catch (Exception ex) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        Node contentNode = doc.getRootElement();
        List elements = ( (Element) contentNode).content();
        // All child nodes are copied, so text and comments between them are kept: "x<a/>y"
        // keeps x, <a/> and y.
        for (int i = 0; i < elements.size(); i++) {
            contents.add(elements.get(i));
        }
        ( (Element) domNode).setContent(contents);
        return this;
    }

    public String getIdAttr() {
        String apiName = "@id";
        apiName = XPathBuilder.buildLocalPath(apiName);
        Node node = domNode.selectSingleNode(apiName);
        // A missing id attribute gives null.
        if (node == null) {
            return null;
        }
        String returnValue = node.getText();
        return returnValue;
    }

    public MediaNumber setIdAttr(String _id) {
        ((Element) domNode).addAttribute("id", _id == null ?  null : String.valueOf(_id));
        return this;
    }

    public String getEidAttr() {
        String apiName = "@eid";
        apiName = XPathBuilder.buildLocalPath(apiName);
        Node node = domNode.selectSingleNode(apiName);
        // A missing eid attribute gives null.
        if (node == null) {
            return null;
        }
        String returnValue = node.getText();
        return returnValue;
    }

    public MediaNumber setEidAttr(String _eid) {
        ((Element) domNode).addAttribute("eid", _eid == null ?  null : String.valueOf(_eid));
        return this;
    }

    public boolean validateType() {
        // Binds the meta type the same way getStringMetaType does before delegating, so validation
        // works even if getStringMetaType was never called.
        if(stringMetaType.getDomNode()==null)
        {
            stringMetaType.setDomNode(getDomNode());
        }
        return stringMetaType.validateType();
    }
}
