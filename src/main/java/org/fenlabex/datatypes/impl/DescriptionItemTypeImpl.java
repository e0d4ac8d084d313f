/*
 * Wraps one dom4j node as a DescriptionItemType whose id and eid live as attributes on that node.
 * Its MetaInfo, Contents and Relations children are found, appended, or detached, and handed back
 * in fresh MetaInfoImpl, ContentsImpl and RelationsImpl wrappers bound to the child node. The
 * generic XPath helpers resolve matches the same way but pick the wrapper class from the matched
 * node's name. Wrappers point into the same tree, so children added through them show up in asXML
 * of this item. setDomNode must be called before any other method.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DescriptionItemType;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;
import org.fenlabex.elements.impl.ContentsImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.fenlabex.elements.impl.RelationsImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class DescriptionItemTypeImpl extends BaseItemTypeImpl implements
        DescriptionItemType, IDom4jNodeObject {

    private Node domNode = null;

    public Node getDomNode() {
        return this.domNode;
    }

    public void setDomNode(Node domNode) {
        // Only this class's field is set; no super call hands the node on to BaseItemTypeImpl.
        this.domNode = domNode;
    }

    public java.lang.String getIdAttr() {

        String XPath = "@id";
        XPathBuilder.buildLocalPath(XPath);
        Node node = null;
        String strAttr = null;
        node = domNode.selectSingleNode(XPath);
        if (null == node)
            return null;
        strAttr = node.getText();
        return strAttr;
    }

    /**
     * A null id removes the attribute, because dom4j drops an attribute set to null; otherwise it
     * is added or replaced. Fails with ClassCastException unless the node is an Element.
     */
    public DescriptionItemType setIdAttr(java.lang.String _id) {

        ((Element) domNode).addAttribute("id", _id == null ? null : String
                .valueOf(_id));
        return this;
    }

    public java.lang.String getEidAttr() {

        String XPath = "@eid";
        XPathBuilder.buildLocalPath(XPath);
        Node node = null;
        String strAttr = null;
        node = domNode.selectSingleNode(XPath);
        if (null == node)
            return null;
        strAttr = node.getText();
        return strAttr;
    }

    /**
     * Same rule for eid: null removes it, any other value replaces it.
     */
    public DescriptionItemType setEidAttr(java.lang.String _eid) {

        ((Element) domNode).addAttribute("eid", _eid == null ? null : String
                .valueOf(_eid));
        return this;
    }

    public Object getNodeByXPath(String nodeXPath) {

        String objXPath = "${nodeXPath}";
        objXPath = StringUtil
                .replace(objXPath, "${nodeXPath}", String
                        .valueOf(nodeXPath));
        objXPath = XPathBuilder.buildLocalPath(objXPath);
        Node node = null;
        node = domNode.selectSingleNode(objXPath);
        if (null == node)
            return null;

        String strName = node.getName();
        if (null == strName)
            return null;
        IDom4jNodeObject domNodeObj = null;
        try {

            // The class name is built from the match's name, so a Relations element yields
            // RelationsImpl; a missing class or failed instantiation is caught and returned as
            // null.
            domNodeObj = (IDom4jNodeObject) Class.forName(
                    "org.fenlabex.elements.impl." + strName + "Impl")
                    .newInstance();
            domNodeObj.setDomNode(node);
            return domNodeObj;
        } catch (Exception ex) {
            return null;
        }
    }

    public List getNodesByXPath(String nodeXPath) {

        String objXPath = "${nodeXPath}";
        objXPath = StringUtil
                .replace(objXPath, "${nodeXPath}", String
                        .valueOf(nodeXPath));
        objXPath = XPathBuilder.buildLocalPath(objXPath);
        List<Node> nodeList;
        nodeList = domNode.selectNodes(objXPath);
        if (null == nodeList)
            return null;

        List retLst = new ArrayList();
        Node tmpNode = null;
        IDom4jNodeObject domNodeObj = null;
        for (int i = 0; i < nodeList.size(); i++) {
            tmpNode = (Node) nodeList.get(i);
            try {
                String strName = tmpNode.getName();
                // An unnamed match, such as a text node, ends the call with null and throws away
                // the wrappers already collected.
                if (null == strName)
                    return null;
                domNodeObj = (IDom4jNodeObject) Class.forName(
                        "org.fenlabex.elements.impl." + strName + "Impl")
                        .newInstance();
                domNodeObj.setDomNode(tmpNode);
                retLst.add(domNodeObj);
            } catch (Exception ex) {
                return null;
            }
        }
        return retLst;
    }

    /**
     * Only the first match's text is returned; null means no match, while an empty string means a
     * match with no text.
     */
    public String getValueByXPath(String nodeXPath) {

        String strVal = "${nodeXPath}";
        strVal = StringUtil
                .replace(strVal, "${nodeXPath}", String
                        .valueOf(nodeXPath));
        strVal = XPathBuilder.buildLocalPath(strVal);
        Node node = null;
        node = domNode.selectSingleNode(strVal);
        if (null == node)
            return null;

        strVal = null;
        strVal = node.getText();
        return strVal;
    }

    /**
     * Serializes what "." selects from the wrapped node, so children appended through the add
     * methods appear in the output.
     */
    public String asXML() {

        String objXPath = ".";
        objXPath = XPathBuilder.buildLocalPath(objXPath);
        Node node = null;
        node = domNode.selectSingleNode(objXPath);
        if (null == node)
            return null;

        return node.asXML();
    }

    public MetaInfo getMetaInfo() {

        // name() compares the qualified name, so only a child written exactly as MetaInfo matches
        // and a prefixed one such as x:MetaInfo does not; with several, the first in document
        // order is used.
        String objXPath = "*[name()=\'MetaInfo\']";
        XPathBuilder.buildLocalPath(objXPath);
        Node node = null;
        node = domNode.selectSingleNode(objXPath);
        if (null == node)
            return null;

        // A new wrapper object is built on each call and bound to the matched child.
        IDom4jNodeObject domNodeObj = new MetaInfoImpl();
        domNodeObj.setDomNode(node);
        return (MetaInfo) domNodeObj;
    }

    /**
     * Appends a new MetaInfo element at the end every time, even when one exists; after two calls
     * getMetaInfo still returns the first.
     */
    public MetaInfo addMetaInfo() {

        Element elemNode = ((Element) domNode).addElement("MetaInfo");
        IDom4jNodeObject domNodeObj = new MetaInfoImpl();
        domNodeObj.setDomNode(elemNode);
        return (MetaInfo) domNodeObj;
    }

    public Contents getContents() {

        String objXPath = "*[name()=\'Contents\']";
        XPathBuilder.buildLocalPath(objXPath);
        Node node = null;
        node = domNode.selectSingleNode(objXPath);
        if (null == node)
            return null;

        IDom4jNodeObject domNodeObj = new ContentsImpl();
        domNodeObj.setDomNode(node);
        return (Contents) domNodeObj;
    }

    /**
     * Detaches only the first Contents child, so if two were added one stays; nothing happens when
     * none exists.
     */
    public void removeContents() throws XMLException {

        Node node = null;

        String objXPath = "*[name()=\'Contents\']";
        XPathBuilder.buildLocalPath(objXPath);
        node = domNode.selectSingleNode(objXPath);
        if (null != node)
            node.detach();
    }

    /**
     * Like addMetaInfo, this appends unconditionally; calling removeContents first keeps a lone
     * Contents child from being doubled.
     */
    public Contents addContents() {

        Element elemNode = ((Element) domNode).addElement("Contents");
        IDom4jNodeObject domNodeObj = new ContentsImpl();
        domNodeObj.setDomNode(elemNode);
        return (Contents) domNodeObj;
    }

    public Relations getRelations() {

        String objXPath = "*[name()=\'Relations\']";
        XPathBuilder.buildLocalPath(objXPath);
        Node node = null;
        node = domNode.selectSingleNode(objXPath);
        if (null == node)
            return null;

        IDom4jNodeObject domNodeObj = new RelationsImpl();
        domNodeObj.setDomNode(node);
        return (Relations) domNodeObj;
    }

    /**
     * Same as removeContents, for the first Relations child.
     */
    public void removeRelations() throws XMLException {

        Node node = null;

        String objXPath = "*[name()=\'Relations\']";
        XPathBuilder.buildLocalPath(objXPath);
        node = domNode.selectSingleNode(objXPath);
        if (null != node)
            node.detach();
    }

    /**
     * Appends a fresh Relations element after any existing children, including earlier Relations
     * elements.
     */
    public Relations addRelations() {

        Element elemNode = ((Element) domNode).addElement("Relations");
        IDom4jNodeObject domNodeObj = new RelationsImpl();
        domNodeObj.setDomNode(elemNode);
        return (Relations) domNodeObj;
    }
}
