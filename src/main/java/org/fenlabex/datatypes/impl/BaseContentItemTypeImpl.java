/*
 * Wraps a single dom4j element as a content item with id, eid, href and isEssential attributes, an
 * optional MetaInfo child and free XPath lookups relative to that element. The class extends
 * nothing, so its own domNode field is its only state, and it must be set through setDomNode
 * before any other call. Getters return null for anything absent; setters and addMetaInfo edit the
 * wrapped tree directly. XPath matches become typed wrappers through reflection on each node's
 * name.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseContentItemType;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class BaseContentItemTypeImpl implements BaseContentItemType, IDom4jNodeObject {
    //~ Instance fields ********************************************************

    private Node domNode;

    //~ Methods ****************************************************************

    public Node getDomNode() {
        return domNode;
    }

    /** @see IDom4jNodeObject#setDomNode */
    public void setDomNode(Node _node) {
        // The node is not checked; attribute setters and addMetaInfo later cast it to Element and
        // fail if it is some other kind of node.
        this.domNode = _node;
    }

    public String getIdAttr() {
        String rel = "@id";
        XPathBuilder.buildLocalPath(rel);

        // Only an attribute on the wrapped element is read; the result is null when it is missing.
        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        String res = node.getText();

        return res;
    }

    /**
     * Overwrites any current id; null makes dom4j remove the attribute, and this is returned so
     * setters can be chained.
     */
    public BaseContentItemType setIdAttr(String _id) {
        ((Element) domNode).addAttribute("id", (_id == null) ? null : String.valueOf(_id));

        return this;
    }

    public String getEidAttr() {
        String rel = "@eid";
        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        String res = node.getText();

        return res;
    }

    /**
     * Same overwrite-or-remove rule as setIdAttr, for eid.
     */
    public BaseContentItemType setEidAttr(String _eid) {
        ((Element) domNode).addAttribute("eid", (_eid == null) ? null : String.valueOf(_eid));

        return this;
    }

    public String getHrefAttr() {
        String rel = "@href";
        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        String res = node.getText();

        return res;
    }

    /**
     * Same overwrite-or-remove rule, for href.
     */
    public BaseContentItemType setHrefAttr(String _href) {
        ((Element) domNode).addAttribute("href", (_href == null) ? null : String.valueOf(_href));

        return this;
    }

    public String getIsEssentialAttr() {
        String rel = "@isEssential";
        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        String res = node.getText();

        return res;
    }

    /**
     * The value is stored as plain text, without any check that it is a boolean.
     */
    public BaseContentItemType setIsEssentialAttr(String _isEssential) {
        ((Element) domNode).addAttribute("isEssential",
            (_isEssential == null) ? null : String.valueOf(_isEssential));

        return this;
    }

    /**
     * make an objective object node for a given xpath node
     */
    public Object getNodeByXPath(String _xpath) {
        String xpath = "${nodeXPath}";
        // String.valueOf turns a null path into the text "null", which is then used as a path.
        xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(_xpath));

        String rel = XPathBuilder.buildLocalPath(xpath);

        // Only the first selected node is ever wrapped.
        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        String nodeName = node.getName();

        // Nodes such as text carry no name and therefore give null.
        if (nodeName == null) {
            return null;
        }

        IDom4jNodeObject ret = null;

        try {
            // Maps element Foo to org.fenlabex.elements.impl.FooImpl. A prefixed name like x:Foo
            // cannot form a loadable class name.
            ret = (IDom4jNodeObject) Class.forName(
                    "org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
            ret.setDomNode(node);
        } catch (Exception e) {
            // Any reflective or cast failure is reported as null, just like a path that matches
            // nothing.
            return null;
        }

        return ret;
    }

    /**
     * a list of objective nodes from one xpath
     */
    public List getNodesByXPath(String _xpath) {
        String xpath = "${nodeXPath}";

        xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(_xpath));

        String rel = XPathBuilder.buildLocalPath(xpath);
        List nodes = domNode.selectNodes(rel);

        // An empty selection yields an empty list.
        if (nodes == null) {
            return null;
        }

        List resultList = new ArrayList();

        // The first node that has no name or no matching class aborts the loop and returns null,
        // dropping every wrapper already collected.
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node)nodes.get(i);

            // get single objective node on single xpath
            IDom4jNodeObject ret = null;

            try {
                String nodeName = node.getName();

                if (nodeName == null) {
                    return null;
                }

                ret = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl")
                                              .newInstance();
                ret.setDomNode(node);
                resultList.add(ret);
            } catch (Exception e) {
                return null;
            }
        }

        return resultList;
    }

    public String getValueByXPath(String _xpath) {
        String xpath = "${nodeXPath}";
        xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(_xpath));

        String rel = XPathBuilder.buildLocalPath(xpath);

        // Returns the text of the first match only, or null when nothing matches.
        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        return node.getText();
    }

    public String asXML() {
        String rel = ".";
        // Starts from "." (the wrapped node), so the whole element and its subtree are serialized
        // after buildLocalPath.
        rel = XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        return node.asXML();
    }

    public MetaInfo getMetaInfo() {
        // name() compares the qualified name, so only an unprefixed MetaInfo child is found, and
        // only the first of them.
        String rel = "*[name()='MetaInfo']";
        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        IDom4jNodeObject ret = new MetaInfoImpl();
        ret.setDomNode(node);

        return (MetaInfo)ret;
    }

    /**
     * Removes just the first MetaInfo child; if none exists, the tree is left unchanged.
     */
    public void removeMetaInfo() throws XMLException {
        String rel = "*[name()='MetaInfo']";
        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node != null) {
            node.detach();
        }
    }

    public MetaInfo addMetaInfo() {
        // Appends a new MetaInfo on every call, even when one exists, so getMetaInfo keeps
        // returning the oldest.
        Element newEmptyNode = (Element) ((Element) domNode).addElement("MetaInfo");

        IDom4jNodeObject ret = new MetaInfoImpl();
        ret.setDomNode(newEmptyNode);

        return (MetaInfo)ret;
    }
}
