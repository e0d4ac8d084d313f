/*
 * Wraps one dom4j element whose children are Telephone, Fax, Email and URL elements, and hands
 * those children out as wrapper objects. setDomNode must be called first: every method reads the
 * stored node and throws NullPointerException while it is null. The generic lookups run a caller's
 * XPath relative to that node and choose the wrapper class by reflection from the matched
 * element's name. Each per-element group builds a name() predicate and wraps matches in one fixed
 * class. Its add and remove methods change the wrapped element itself.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ElectronicAddressType;
import org.fenlabex.elements.Email;
import org.fenlabex.elements.Fax;
import org.fenlabex.elements.Telephone;
import org.fenlabex.elements.URL;
import org.fenlabex.elements.impl.EmailImpl;
import org.fenlabex.elements.impl.FaxImpl;
import org.fenlabex.elements.impl.TelephoneImpl;
import org.fenlabex.elements.impl.URLImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class ElectronicAddressTypeImpl implements ElectronicAddressType, IDom4jNodeObject {
    /**
     * The element this wrapper reads and edits; it stays null until setDomNode is called.
     */
    private Node domNode = null;

    public ElectronicAddressTypeImpl() {
    }
    public Node getDomNode() {
        return this.domNode;
    }
    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * The argument is substituted into a "${nodeXPath}" template, so a null argument becomes the
     * text "null". The path returned by XPathBuilder.buildLocalPath is evaluated relative to the
     * wrapped node. Returns null on no match, or on a match without a name such as a text node.
     */
    public Object getNodeByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String name = node.getName();
        if (name == null ) {
            return null;
        }
        IDom4jNodeObject nodeObject = null;
        try {
            // A match named Email loads org.fenlabex.elements.impl.EmailImpl. An exception from
            // lookup, construction or the cast returns null instead of propagating.
            nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
            nodeObject.setDomNode(node);
        } catch (Exception ex) {
            return null;
        }
        return nodeObject;
    }

    /**
     * Applies the getNodeByXPath lookup to every match, in selectNodes order. One unnamed node or
     * failed class load makes the whole call return null, not a partial list. No matches give an
     * empty list.
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(localPath);
        if (nodeList == null) {
            return null;
        }
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node node = (Node)nodeList.get(i);
            IDom4jNodeObject nodeObject = null;
            try {
                String name = node.getName();
                if (name == null ) {
                    return null;
                }
                nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                nodeObject.setDomNode(node);
                resultList.add(nodeObject);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * Returns the text of the first match, so null here means only that nothing matched.
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    /**
     * "." selects the wrapped node itself, so this serializes the whole element with all its
     * children.
     */
    public String asXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        return node.asXML();
    }

    /* element: Telephone */
    public List getTelephoneList() {
        // name() compares the qualified name, so only children written exactly as Telephone match;
        // a prefixed child such as x:Telephone does not.
        String xPath = "*[name()='Telephone']";
        XPathBuilder.buildLocalPath(xPath);
        // Each matched child gets its own TelephoneImpl, in document order. With no Telephone
        // children the result is an empty list, not null.
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject nodeObject = new TelephoneImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }
    /**
     * index is zero-based while XPath positions start at 1, hence the +1. Index 0 becomes [0+1],
     * the first Telephone child, and index 2 the third. A negative index such as -1 gives [0] and,
     * like a too-large index, selects nothing and returns null.
     */
    public Telephone getTelephone(int index) {
        String xPath = "*[name()='Telephone'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = new TelephoneImpl();
        nodeObject.setDomNode(node);
        return (Telephone)nodeObject;
    }
    /**
     * Uses the same zero-based position as getTelephone. Detaching shifts every later Telephone
     * down one index, so calling this twice with 0 removes the first two. An index that matches
     * nothing is ignored.
     */
    public void removeTelephone(int index) {
        String xPath = "*[name()='Telephone'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }
    /**
     * Appends a new empty Telephone element after the existing children, so its index equals the
     * former Telephone count. The cast needs the wrapped node to be an Element; any other node
     * type throws ClassCastException.
     */
    public Telephone addTelephone() {
        Element newElement = ((Element)this.domNode).addElement("Telephone");
        IDom4jNodeObject nodeObject = new TelephoneImpl();
        nodeObject.setDomNode(newElement);
        return (Telephone)nodeObject;
    }
    /* element: Fax */
    public List getFaxList() {
        // Follows the Telephone scheme for children named Fax, wrapping each in FaxImpl.
        String xPath = "*[name()='Fax']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject nodeObject = new FaxImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }
    public Fax getFax(int index) {
        String xPath = "*[name()='Fax'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = new FaxImpl();
        nodeObject.setDomNode(node);
        return (Fax)nodeObject;
    }
    public void removeFax(int index) {
        String xPath = "*[name()='Fax'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }
    public Fax addFax() {
        Element newElement = ((Element)this.domNode).addElement("Fax");
        IDom4jNodeObject nodeObject = new FaxImpl();
        nodeObject.setDomNode(newElement);
        return (Fax)nodeObject;
    }
    /* element: Email */
    public List getEmailList() {
        // Follows the Telephone scheme for children named Email, wrapping each in EmailImpl.
        String xPath = "*[name()='Email']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject nodeObject = new EmailImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }
    public Email getEmail(int index) {
        String xPath = "*[name()='Email'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = new EmailImpl();
        nodeObject.setDomNode(node);
        return (Email)nodeObject;
    }
    public void removeEmail(int index) {
        String xPath = "*[name()='Email'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }
    public Email addEmail() {
        Element newElement = ((Element)this.domNode).addElement("Email");
        IDom4jNodeObject nodeObject = new EmailImpl();
        nodeObject.setDomNode(newElement);
        return (Email)nodeObject;
    }
    /* element: URL */
    public List getURLList() {
        // Follows the Telephone scheme for children named URL, wrapping each in URLImpl.
        String xPath = "*[name()='URL']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject nodeObject = new URLImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }
    /**
     * Index 1 becomes [1+1], the second URL child; out-of-range values return null.
     */
    public URL getURL(int index) {
        String xPath = "*[name()='URL'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = new URLImpl();
        nodeObject.setDomNode(node);
        return (URL)nodeObject;
    }
    public void removeURL(int index) {
        String xPath = "*[name()='URL'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }
    /**
     * Appends after the existing children and needs the wrapped node to be an Element.
     */
    public URL addURL() {
        Element newElement = ((Element)this.domNode).addElement("URL");
        IDom4jNodeObject nodeObject = new URLImpl();
        nodeObject.setDomNode(newElement);
        return (URL)nodeObject;
    }
}
