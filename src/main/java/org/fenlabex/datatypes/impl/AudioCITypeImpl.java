/*
 * Holds one dom4j element and exposes its id, eid, href and isEssential attributes, its first
 * MetaInfo and DataContent children and generic XPath lookups, all resolved relative to that
 * element. The element comes from setDomNode and must be set before anything else, since every
 * other method dereferences it. Reads return null when nothing matches; writes change the tree in
 * place, and the attribute setters return this for chaining. XPath results become typed objects by
 * loading a class named after each node.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AudioCIType;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.impl.DataContentImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class AudioCITypeImpl extends ContentItemTypeImpl implements AudioCIType, IDom4jNodeObject {
    //~ Instance fields ********************************************************

    private Node domNode;

    //~ Methods ****************************************************************

    public Node getDomNode() {
        return domNode;
    }

    /** @see IDom4jNodeObject#setDomNode */
    public void setDomNode(Node _node) {
        // The setters and add methods cast this node to Element, so it must be an element for them
        // to work; the getters need only a Node.
        this.domNode = _node;
    }

    public String getIdAttr() {
        String rel = "@id";
        XPathBuilder.buildLocalPath(rel);

        // The relative step reads the id on this element only, giving null when it is absent.
        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        String res = node.getText();

        return res;
    }

    /**
     * Replaces any current id; a null value makes dom4j remove the attribute rather than write it.
     */
    public AudioCIType setIdAttr(String _id) {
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
     * Same replace-or-remove rule as setIdAttr, for eid.
     */
    public AudioCIType setEidAttr(String _eid) {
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
     * Same replace-or-remove rule, for href.
     */
    public AudioCIType setHrefAttr(String _href) {
        ((Element) domNode).addAttribute("href", (_href == null) ? null : String.valueOf(_href));

        return this;
    }

    /**
     * The attribute's text comes back unparsed; a value such as "yes" is returned just as stored.
     */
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
     * Stores any text without checking that it is a boolean word.
     */
    public AudioCIType setIsEssentialAttr(String _isEssential) {
        ((Element) domNode).addAttribute("isEssential",
            (_isEssential == null) ? null : String.valueOf(_isEssential));

        return this;
    }

    /**
     * make an objective object node for a given xpath node
     */
    public Object getNodeByXPath(String _xpath) {
        String xpath = "${nodeXPath}";
        // A null argument becomes the path "null" through String.valueOf instead of being
        // rejected.
        xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(_xpath));

        String rel = XPathBuilder.buildLocalPath(xpath);

        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        String nodeName = node.getName();

        // A node without a name, such as a text node, cannot form a class name and gives null.
        if (nodeName == null) {
            return null;
        }

        IDom4jNodeObject ret = null;

        try {
            // For an element named DataContent this loads org.fenlabex.elements.impl.DataContentImpl.
            // Only the first node the path selects is wrapped.
            ret = (IDom4jNodeObject) Class.forName(
                    "org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
            ret.setDomNode(node);
        } catch (Exception e) {
            // Loading, construction and cast failures all land here and look the same as an empty
            // match.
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
        // No match gives an empty list, not null.
        List nodes = domNode.selectNodes(rel);

        if (nodes == null) {
            return null;
        }

        List resultList = new ArrayList();

        // If any node cannot be wrapped, the list built so far is dropped and the whole call
        // returns null; a selection mixing elements with one text node therefore yields null.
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

        // Only the first node matched is read; an element yields only the text directly inside it,
        // not text of nested elements.
        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        return node.getText();
    }

    public String asXML() {
        // "." names the wrapped node itself; after buildLocalPath, the selected node is serialized
        // with its whole subtree.
        String rel = ".";
        rel = XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        return node.asXML();
    }

    public MetaInfo getMetaInfo() {
        // name() matches the qualified name exactly, so a prefixed MetaInfo is not found; of
        // several matches, only the first is wrapped.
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
     * Detaches only the first MetaInfo child and does nothing when there is none.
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
        // Appends unconditionally, so repeated calls add more MetaInfo children while getMetaInfo
        // still returns the first.
        Element newEmptyNode = (Element) ((Element) domNode).addElement("MetaInfo");

        IDom4jNodeObject ret = new MetaInfoImpl();
        ret.setDomNode(newEmptyNode);

        return (MetaInfo)ret;
    }

    public DataContent getDataContent() {
        // The same first-child lookup, for DataContent, with a fresh wrapper per call.
        String rel = "*[name()='DataContent']";
        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null) {
            return null;
        }

        IDom4jNodeObject ret = new DataContentImpl();
        ret.setDomNode(node);

        return (DataContent)ret;
    }

    public DataContent addDataContent() {
        // Always adds another DataContent child; existing ones are left in place.
        Element newEmptyNode = (Element) ((Element) domNode).addElement("DataContent");

        IDom4jNodeObject ret = new DataContentImpl();
        ret.setDomNode(newEmptyNode);

        return (DataContent)ret;
    }
}
