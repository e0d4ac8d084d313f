/*
 * Wraps one dom4j element and reads or edits it through XPath relative to that element, with typed
 * access to its Product children. Every method works on the node given by setDomNode, so that must
 * be called first; until then any call that uses domNode throws NullPointerException. The generic
 * lookups turn a matched node into a wrapper by loading the class in this package named after the
 * node's element name plus Impl. The Product methods build ProductImpl directly. Callers pass
 * zero-based Product positions, which are shifted to XPath's one-based positions inside the query.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Products;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProductsImpl implements Products, IDom4jNodeObject {

    /**
     * The element this wrapper reads and edits; it is shared by every method and replaced only
     * through setDomNode.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    public Object getNodeByXPath(String nodeXPath) {

        // The whole template is the placeholder, filled with String.valueOf(nodeXPath), so a null
        // argument is handed on as the text "null" rather than failing here.
        String xPath = "${nodeXPath}";

        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        // Only the first match in document order is used; later matches are ignored.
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
            // The wrapper class is picked by the element's name: an element named Product becomes
            // org.fenlabex.elements.impl.ProductImpl. A missing class, or one that does not implement
            // IDom4jNodeObject, ends in the catch and gives null.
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

        // Zero matches give an empty list, not null.
        List nodes = domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }
        List resultList = new ArrayList();
        // The result is all or nothing: one node without a name, or without a loadable wrapper
        // class, makes the whole call return null and drops the wrappers already built.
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

        // Returns the text of the first match; for an element, dom4j's getText gives only its own
        // direct text and CDATA, not the text of nested elements.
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

        // Each match adds its text in document order; no match gives an empty list.
        List nodes = domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }
        List resultList = new ArrayList();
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

        // An absolute path from the document root, built by dom4j, which adds position predicates
        // where siblings share a name.
        return domNode.getUniquePath();
    }

    public void setValueByXPath(String nodeXPath, String text) throws XMLException {

        String xPath = "${nodeXPath}";

        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        // Unlike the getters, which return null, a missing target is an error here.
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
            throw new NodeNotFoundException();
        }
        String name = node.getName();
        if (name == null) {
            throw new NodeNotFoundException();

        }
        // The name is compared after trimming and case-sensitively, so only these exact four names
        // take the CDATA branch.
        name = name.trim();
        // 以下为CDATA节点
        if (name.equals("Abstract") || name.equals("Comment") ||
                name.equals("DataContent") || name.equals("LogContent")) {
            // For these names the element's whole content, child elements included, is replaced by
            // one CDATA section holding text; its attributes are left alone.
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
            contents.add(contentNode);
            ((Element) node).setContent(contents);
            // 以下为text节点
        } else {
            // Any other match, element or attribute, takes the text through dom4j's setText.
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

    public void removeProduct() {

        String xPath = "*[name()='Product']";

        XPathBuilder.buildLocalPath(xPath);

        // Detaches only the first Product child; any others stay.
        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    public org.fenlabex.elements.Product getProduct(int index) {

        // The index is zero-based: for index 2 the query becomes *[name()='Product'][2+1], the
        // third Product child. A negative index, or one past the last, matches nothing and gives
        // null.
        String xPath = "*[name()='Product'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject obj = null;
        // The wrapper holds the matched node itself, so edits made through it change this
        // document.
        obj = new org.fenlabex.elements.impl.ProductImpl();
        obj.setDomNode(node);
        return (org.fenlabex.elements.Product) obj;
    }

    public List getProductList() {

        String xPath = "*[name()='Product']";

        XPathBuilder.buildLocalPath(xPath);

        // Each Product child is wrapped in document order; with none the list is empty.
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node) nodeList.get(i);
            IDom4jNodeObject obj = null;
            obj = new org.fenlabex.elements.impl.ProductImpl();
            obj.setDomNode(node);
            resultList.add(obj);
        }
        return resultList;
    }

    public org.fenlabex.elements.Product addProduct() {

        // The new element goes after all existing children, so its Product index equals the old
        // Product count. domNode must be an Element, or the cast throws ClassCastException.
        Element newElement = ((Element) domNode).addElement("Product");
        IDom4jNodeObject obj = null;
        obj = new org.fenlabex.elements.impl.ProductImpl();
        obj.setDomNode(newElement);
        return (org.fenlabex.elements.Product) obj;
    }

    public void removeProduct(int index) {

        String xPath = "*[name()='Product'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        XPathBuilder.buildLocalPath(xPath);

        // Removes only the Product at this zero-based index. Later Product children shift down by
        // one, so removing index 0 twice removes the first two.
        Node node = (Node) domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }

    public void removeAllProduct() {

        String xPath = "*[name()='Product']";

        XPathBuilder.buildLocalPath(xPath);

        // All matches are collected before any is detached, so each one is removed in turn.
        List nodes = domNode.selectNodes(xPath);
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }
}
