/*
 * Wraps a dom4j element that describes an image content item. It reads and writes the element's
 * id, eid, href and isEssential attributes and reaches its MetaInfo and DataContent children.
 * setDomNode must be called first, because every other method dereferences domNode. Attribute
 * setters cast domNode to Element and return this, so calls can be chained. The XPath helpers turn
 * matched nodes into wrapper objects whose class is found from the node name, while the MetaInfo
 * and DataContent accessors build their wrapper types directly around the same underlying node.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ImageCIType;
import org.dom4j.Node;

/**
 * <p/>
 * 内容项:图像类型(ImageCIType)
 */
public class ImageCITypeImpl extends org.fenlabex.datatypes.impl.ContentItemTypeImpl implements ImageCIType, IDom4jNodeObject {
    /**
     * 当前节点
     */
    private Node domNode = null;

    /**
     * {@inheritDoc}
     */
    public Node getDomNode() {
        return this.domNode;
    }

    /**
     * {@inheritDoc}
     */
    public void setDomNode(Node pNode) {
        // No copy is made: the wrapper reads and writes the caller's node in place, and replacing
        // it redirects every later call.
        this.domNode = pNode;
    }

    /**
     * {@inheritDoc}
     */
    public String getIdAttr() {
        String nodePath = "@id";
        XPathBuilder.buildLocalPath(nodePath);
        // The attribute is looked up on domNode with the literal path. A missing attribute yields
        // null rather than an empty string, so callers can tell an absent attribute from an empty
        // one.
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return null;
        }
        String result = childNode.getText();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public ImageCIType setIdAttr(String _id) {
        ((org.dom4j.Element) this.domNode).addAttribute("id",
            (_id == null) ? null : String.valueOf(_id));
        // The addAttribute call above replaces any existing id value; given null, dom4j removes
        // the attribute instead of writing an empty one. A domNode that is not an Element fails
        // with ClassCastException.
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public String getEidAttr() {
        String nodePath = "@eid";
        XPathBuilder.buildLocalPath(nodePath);
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return null;
        }
        String result = childNode.getText();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public ImageCIType setEidAttr(String _eid) {
        ((org.dom4j.Element) this.domNode).addAttribute("eid",
            (_eid == null) ? null : String.valueOf(_eid));
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public String getHrefAttr() {
        String nodePath = "@href";
        XPathBuilder.buildLocalPath(nodePath);
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return null;
        }
        String result = childNode.getText();
        // The href is returned exactly as stored, with no resolution against any base.
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public ImageCIType setHrefAttr(String _href) {
        ((org.dom4j.Element) this.domNode).addAttribute("href",
            (_href == null) ? null : String.valueOf(_href));
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public String getIsEssentialAttr() {
        String nodePath = "@isEssential";
        XPathBuilder.buildLocalPath(nodePath);
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return null;
        }
        String result = childNode.getText();
        // The value comes back as raw text with no boolean parsing, so "true", "1" or anything
        // else passes through unchanged.
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public ImageCIType setIsEssentialAttr(String _isEssential) {
        ((org.dom4j.Element) this.domNode).addAttribute("isEssential",
            (_isEssential == null) ? null : String.valueOf(_isEssential));
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public Object getNodeByXPath(String nodeXPath) {
        // String.valueOf turns a null argument into the text "null", which is then built into a
        // local path and evaluated relative to domNode.
        String nodePath = StringUtil.replace("${nodeXPath}", "${nodeXPath}", String.valueOf(nodeXPath));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return null;
        }
        // Nodes without a name, such as text nodes, cannot be mapped to a wrapper class and yield
        // null.
        String childNodeName = childNode.getName();
        if (childNodeName == null) {
            return null;
        }
        IDom4jNodeObject childImpl;
        try {
            // The wrapper class comes from the node name: a node named Foo becomes
            // org.fenlabex.elements.impl.FooImpl, built with its no-argument constructor. A missing
            // class, a failing constructor or a class that is not an IDom4jNodeObject all give
            // null instead of an exception.
            childImpl = (IDom4jNodeObject)
                Class.forName("org.fenlabex.elements.impl." + childNodeName + "Impl").
                    newInstance();
            // The wrapper shares the matched node, so changes made through it alter this document.
            childImpl.setDomNode(childNode);
            return childImpl;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public List getNodesByXPath(String nodeXPath) {
        String nodePath = StringUtil.replace("${nodeXPath}", "${nodeXPath}", String.valueOf(nodeXPath));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        // A path that matches nothing gives an empty list, not null.
        List childNodes = this.domNode.selectNodes(nodePath);
        if (childNodes == null) {
            return null;
        }
        List resultList = new ArrayList();
        for (int i = 0, m = childNodes.size(); i < m; i++) {
            Node childNode = (Node) childNodes.get(i);
            IDom4jNodeObject childImpl = null;
            try {
                String childNodeName = childNode.getName();
                if (childNodeName == null) {
                    // One unnamed node, or one node whose wrapper class cannot be built, discards
                    // the whole result and returns null, even if earlier nodes were already
                    // wrapped.
                    return null;
                }
                childImpl = (IDom4jNodeObject)
                    Class.forName("org.fenlabex.elements.impl." + childNodeName + "Impl").
                        newInstance();
                childImpl.setDomNode(childNode);
                resultList.add(childImpl);
            } catch (Exception e) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * {@inheritDoc}
     */
    public String getValueByXPath(String nodeXPath) {
        String nodePath = StringUtil.replace("${nodeXPath}", "${nodeXPath}", String.valueOf(nodeXPath));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return null;
        }
        // This returns the matched node's text instead of a wrapper, so it also works for
        // attributes and text nodes. For an element, dom4j gives only its own text, not the text
        // of its child elements.
        String result = childNode.getText();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public String asXML() {
        String nodePath = ".";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return null;
        }
        // The node is serialized with its attributes and descendants as markup.
        String result = childNode.asXML();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public org.fenlabex.elements.MetaInfo getMetaInfo() {
        String nodePath = "*[name()='MetaInfo']";
        XPathBuilder.buildLocalPath(nodePath);
        // name() compares the qualified name, so an unprefixed MetaInfo in any namespace matches,
        // while a prefixed ns:MetaInfo does not. Only the first match is wrapped.
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return null;
        }
        IDom4jNodeObject childImpl = new org.fenlabex.elements.impl.MetaInfoImpl();
        childImpl.setDomNode(childNode);
        return (org.fenlabex.elements.MetaInfo) childImpl;
    }

    /**
     * {@inheritDoc}
     */
    public void removeMetaInfo() throws org.fenlabex.XMLException {
        String nodePath = "*[name()='MetaInfo']";
        XPathBuilder.buildLocalPath(nodePath);
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return;
        }
        // Only the first MetaInfo child is detached; any further MetaInfo children stay, and each
        // later call removes the next one.
        childNode.detach();
    }

    /**
     * {@inheritDoc}
     */
    public org.fenlabex.elements.MetaInfo addMetaInfo() {
        // Each call appends another MetaInfo child without checking for an existing one. After two
        // calls, getMetaInfo still returns the first of them.
        org.dom4j.Element newNode = ((org.dom4j.Element) this.domNode).addElement("MetaInfo");
        IDom4jNodeObject newImpl = new org.fenlabex.elements.impl.MetaInfoImpl();
        newImpl.setDomNode(newNode);
        return (org.fenlabex.elements.MetaInfo) newImpl;
    }

    /**
     * {@inheritDoc}
     */
    public org.fenlabex.elements.DataContent getDataContent() {
        String nodePath = "*[name()='DataContent']";
        XPathBuilder.buildLocalPath(nodePath);
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return null;
        }
        // This uses the same first-match lookup as getMetaInfo; the new wrapper shares the node,
        // so edits through it change this element.
        IDom4jNodeObject childImpl = new org.fenlabex.elements.impl.DataContentImpl();
        childImpl.setDomNode(childNode);
        return (org.fenlabex.elements.DataContent) childImpl;
    }

    /**
     * {@inheritDoc}
     */
    public org.fenlabex.elements.DataContent addDataContent() {
        // Like addMetaInfo, each call appends a further DataContent element after the existing
        // children.
        org.dom4j.Element newNode = ((org.dom4j.Element) this.domNode).addElement("DataContent");
        IDom4jNodeObject newImpl = new org.fenlabex.elements.impl.DataContentImpl();
        newImpl.setDomNode(newNode);
        return (org.fenlabex.elements.DataContent) newImpl;
    }
}
