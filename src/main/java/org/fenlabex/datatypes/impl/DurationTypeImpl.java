/*
 * Wraps a dom4j node that holds a duration as its text: getText and setText read and replace that
 * text, and validateType checks it against a fixed pattern. The generic XPath helpers resolve
 * paths from the same node into text, XML, or wrappers chosen by node name. setDomNode must be
 * called first, and DurationMetaTypeImpl passes its node here through super.setDomNode.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DurationType;
import org.dom4j.Node;

public class DurationTypeImpl implements DurationType, IDom4jNodeObject {

    private Node domNode = null;

    public Node getDomNode() {
        return this.domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * An element named Contents is wrapped as org.fenlabex.elements.impl.ContentsImpl. Any match with
     * no name or no class gives null.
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

            // Class not found, no public no-argument constructor, or a class that is not an
            // IDom4jNodeObject all end in the catch below and give null.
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
                // An unnamed match such as a text node makes the whole call return null, dropping
                // wrappers built for earlier matches.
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

    public String asXML() {

        String objXPath = ".";
        objXPath = XPathBuilder.buildLocalPath(objXPath);
        Node node = null;
        node = domNode.selectSingleNode(objXPath);
        if (null == node)
            return null;

        return node.asXML();
    }

    /**
     * Returns the text of the node selected by "."; for an element, dom4j gives its own text
     * without recursing into child elements.
     */
    public String getText() {

        String XPath = ".";
        XPath = XPathBuilder.buildLocalPath(XPath);
        Node node = null;
        String strText = null;
        node = domNode.selectSingleNode(XPath);
        if (null == node)
            return null;
        strText = node.getText();
        return strText;
    }

    /**
     * Replaces the node's text and returns this for chaining; if the path selects nothing, the
     * call changes nothing.
     */
    public DurationType setText(String _text) {

        String XPath = ".";
        XPath = XPathBuilder.buildLocalPath(XPath);
        Node node = null;
        node = domNode.selectSingleNode(XPath);
        if (null != node)
            node.setText(_text == null ? null : String.valueOf(_text));
        return this;
    }

    public boolean validateType() {

        String pattern = "";
        boolean temeResult = true;
        // Null text means nothing was selected and counts as invalid; empty text skips the match
        // below and counts as valid.
        String pText = getText();
        if (null == pText)
            return false;

        // Whole-string match: an optional minus, then P, optional days, an optional T part with H,
        // M, S and N counts in that order, an optional F count, and an optional offset like
        // +05:00Z. P1DT2H30M and -PT45S pass; PT30M2H fails on order, and P1Y fails on the unknown
        // unit.
        pattern = "\\-?P(\\d+D)?(T(\\d+H)?(\\d+M)?(\\d+S)?(\\d+N)?)?(\\d+F)?((\\-|\\+)\\d{2}:\\d{2}Z)?";
        if (!pattern.equals("") && !pText.equals(""))
            temeResult = Pattern.matches(pattern, pText);
        return temeResult;
    }
}
