/*
 * Wraps one dom4j node as a DatetimeMetaType, reading and writing the id and eid attributes
 * directly on that node. The XPath helpers turn matches found from the node into text, serialized
 * XML, or wrapper objects created by class name. setDomNode must run first, since every accessor
 * dereferences the stored node; it also passes the node up to TimePointTypeImpl so both levels
 * hold the same node.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DatetimeMetaType;
import org.dom4j.Element;
import org.dom4j.Node;

public class DatetimeMetaTypeImpl extends TimePointTypeImpl implements
        DatetimeMetaType, IDom4jNodeObject {

    /**
     * Null until setDomNode is called; any accessor called before then throws
     * NullPointerException.
     */
    private Node domNode = null;

    public Node getDomNode() {
        return this.domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
        // The superclass receives the same node, so both levels wrap one element.
        super.setDomNode(domNode);
    }

    public java.lang.String getIdAttr() {

        String XPath = "@id";
        XPathBuilder.buildLocalPath(XPath);
        Node node = null;
        String strAttr = null;
        // The attribute is looked up relative to the wrapped node; an absent id gives null, while
        // a present but empty attribute gives an empty string.
        node = domNode.selectSingleNode(XPath);
        if (null == node)
            return null;
        strAttr = node.getText();
        return strAttr;
    }

    /**
     * A null argument removes the id attribute, because dom4j drops an attribute whose value is
     * set to null; any other value is added or replaces the old one. The node must be an Element
     * or the cast throws ClassCastException. Returns this for chaining.
     */
    public DatetimeMetaType setIdAttr(java.lang.String _id) {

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
     * Same rule as setIdAttr for eid: null removes it, any other value replaces it.
     */
    public DatetimeMetaType setEidAttr(java.lang.String _eid) {

        ((Element) domNode).addAttribute("eid", _eid == null ? null : String
                .valueOf(_eid));
        return this;
    }

    /**
     * nodeXPath is evaluated from the wrapped node, and the first match's name picks the wrapper
     * class. A node named Contents becomes org.fenlabex.elements.impl.ContentsImpl. An unnamed node,
     * such as text, or a name with no such class gives null.
     */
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

            // A missing class, one without a public no-argument constructor, or one that is not an
            // IDom4jNodeObject is caught below and turned into null.
            domNodeObj = (IDom4jNodeObject) Class.forName(
                    "org.fenlabex.elements.impl." + strName + "Impl")
                    .newInstance();
            domNodeObj.setDomNode(node);
            return domNodeObj;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Wraps every match in order, using the same naming rule as getNodeByXPath, so matches named
     * Contents and Relations give a ContentsImpl then a RelationsImpl; no matches give an empty
     * list.
     */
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
                // One unnamed match, such as a text node, or one failed instantiation discards
                // everything built so far, and the whole call returns null rather than a partial
                // list.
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
     * Serializes the node that "." selects from the wrapped node, including its own markup and
     * children.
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
}
