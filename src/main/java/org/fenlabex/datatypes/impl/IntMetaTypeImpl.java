/*
 * Wraps a dom4j element that holds integer metadata: its id and eid attributes, its text value,
 * and a check on that text. setDomNode must be called before anything else, because every method
 * dereferences domNode. The text is read and written on the node selected by the built form of
 * ".", and validateType reads it through getText. The XPath helpers wrap matched nodes in classes
 * looked up by node name in org.fenlabex.elements.impl, as ImageCITypeImpl does.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.IntMetaType;
import org.dom4j.Node;

/**
 * <p/>
 * 整型元数据类型(IntMetaType)
 */
public class IntMetaTypeImpl implements IntMetaType, IDom4jNodeObject {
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
        this.domNode = pNode;
    }

    /**
     * {@inheritDoc}
     */
    public String getIdAttr() {
        String nodePath = "@id";
        XPathBuilder.buildLocalPath(nodePath);
        // The attribute path is used literally. An absent id gives null, while an empty one gives
        // "".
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
    public IntMetaType setIdAttr(String _id) {
        ((org.dom4j.Element) this.domNode).addAttribute("id",
            (_id == null) ? null : String.valueOf(_id));
        // Given null, the addAttribute call above makes dom4j drop the eid attribute; otherwise it
        // replaces the old value. The call needs domNode to be an Element.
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
    public IntMetaType setEidAttr(String _eid) {
        ((org.dom4j.Element) this.domNode).addAttribute("eid",
            (_eid == null) ? null : String.valueOf(_eid));
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public Object getNodeByXPath(String nodeXPath) {
        // A null argument becomes the text "null" through String.valueOf before the path is built
        // and evaluated against domNode.
        String nodePath = StringUtil.replace("${nodeXPath}", "${nodeXPath}", String.valueOf(nodeXPath));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node childNode = this.domNode.selectSingleNode(nodePath);
        if (childNode == null) {
            return null;
        }
        String childNodeName = childNode.getName();
        if (childNodeName == null) {
            return null;
        }
        IDom4jNodeObject childImpl;
        try {
            // Node name Foo maps to org.fenlabex.elements.impl.FooImpl. Any failure in loading,
            // constructing or casting the class returns null.
            childImpl = (IDom4jNodeObject)
                Class.forName("org.fenlabex.elements.impl." + childNodeName + "Impl").
                    newInstance();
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
        // No match gives an empty list; the null check only guards the selectNodes result itself.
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
                    // A single unnamed or unwrappable node makes the whole call return null,
                    // dropping any wrappers already collected.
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
        // This returns raw text rather than a wrapper, so attribute paths such as "@eid" work
        // here.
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
        // The element is serialized together with its attributes and children.
        String result = childNode.asXML();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public String getText() {
        String nodePath = ".";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        // The number is kept as text; no integer parsing happens here or in setText.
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
    public IntMetaType setText(String _text) {
        String nodePath = ".";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node childNode = this.domNode.selectSingleNode(nodePath);
        // If nothing is selected, the text is left unchanged and this is still returned. Otherwise
        // dom4j replaces the element's existing text with the given value.
        if (childNode != null) {
            childNode.setText((_text == null) ? null : String.valueOf(_text));
        }
        return this;
    }

    /**
     * {@inheritDoc}
     */
    public boolean validateType() {
        // getText returns null only when no node is selected. Empty text comes back as "" and goes
        // on to the pattern step.
        String value = this.getText();
        //取值非空
        if (value == null) {
            return false;
        }
        //检查数据是否满足数据类型
        boolean result;
        String pattern = "";
        // The regex runs only when both the pattern and the value are non-empty, and
        // Pattern.matches needs the whole string to match. With the pattern empty as set above,
        // "42", "abc" and "" all give true.
        if (!pattern.equals("") && !value.equals("")) {
            result = java.util.regex.Pattern.matches(pattern, value);
        } else {
            result = true;
        }
        return result;
    }
}
