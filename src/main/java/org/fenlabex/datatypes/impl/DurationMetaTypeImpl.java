/*
 * Wraps a dom4j node as a DurationMetaType, adding id and eid attributes to the duration text
 * handling inherited from DurationTypeImpl. The XPath helpers evaluate a caller-supplied path from
 * the wrapped node and return its text, its XML, or wrapper objects whose class is picked from
 * each match's name. setDomNode fills both this class's field and the one DurationTypeImpl reads
 * in getText, setText and validateType.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DurationMetaType;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Wraps one dom4j node. setDomNode must be called first, or every accessor throws
 * NullPointerException. This class keeps its own node field and hands the node on to
 * DurationTypeImpl as well.
 */
public class DurationMetaTypeImpl extends DurationTypeImpl implements
        DurationMetaType, IDom4jNodeObject {

    private Node domNode = null;

    public Node getDomNode() {
        return this.domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
        // DurationTypeImpl keeps its own private node, used by getText, setText and validateType;
        // without this call those would throw NullPointerException.
        super.setDomNode(domNode);
    }

    public java.lang.String getIdAttr() {

        String XPath = "@id";
        XPathBuilder.buildLocalPath(XPath);
        Node node = null;
        String strAttr = null;
        // An absent attribute gives null; a present but empty one gives an empty string.
        node = domNode.selectSingleNode(XPath);
        if (null == node)
            return null;
        strAttr = node.getText();
        return strAttr;
    }

    /**
     * Passing null removes the id attribute, since dom4j removes an attribute whose value is set
     * to null; the node must be an Element or the cast fails.
     */
    public DurationMetaType setIdAttr(java.lang.String _id) {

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
     * Same behaviour for eid; returning this lets calls chain, as in setIdAttr(a).setEidAttr(b).
     */
    public DurationMetaType setEidAttr(java.lang.String _eid) {

        ((Element) domNode).addAttribute("eid", _eid == null ? null : String
                .valueOf(_eid));
        return this;
    }

    /**
     * Resolves the first match from the wrapped node. An element named MetaInfo is wrapped as
     * org.fenlabex.elements.impl.MetaInfoImpl. Unnamed nodes and names without a matching class yield
     * null.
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

            // Any reflection failure, or a class that is not an IDom4jNodeObject, lands in the
            // catch and becomes null.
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
     * Builds one wrapper per match in order; no matches give an empty list, but a single match
     * that cannot be wrapped makes the whole result null.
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
     * Text of the first match only; null when the path selects nothing.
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
     * Returns the serialized XML of the node that "." selects, with its markup and children.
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
