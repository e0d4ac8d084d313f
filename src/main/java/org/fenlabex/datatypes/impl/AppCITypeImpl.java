/*
 * Wraps one dom4j element and reads and writes its id, eid, href and isEssential attributes, its
 * first MetaInfo and DataContent children, and any node a caller picks by XPath, always relative
 * to that element. Every method works on the node held in domNode, so setDomNode must be called
 * first or the first call throws NullPointerException. Child wrappers are built fresh on each call
 * and hold nodes of the same tree, so edits through any of them change that one tree. Nodes found
 * by XPath are wrapped by loading a class whose name is built from the node's own name.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AppCIType;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.impl.DataContentImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class AppCITypeImpl extends ContentItemTypeImpl implements AppCIType, IDom4jNodeObject
{
    //~ Instance fields ********************************************************

    private Node domNode;

    //~ Methods ****************************************************************

    public Node getDomNode()
    {
        return domNode;
    }

    /**
     * No check is made here: a null node makes later calls throw NullPointerException, and a
     * non-Element node makes the setters and add methods throw ClassCastException when they cast.
     */
    public void setDomNode(Node _node)
    {
        this.domNode = _node;
    }

    public String getIdAttr()
    {
        String rel = "@id";

        XPathBuilder.buildLocalPath(rel);

        // The step is relative, so only an attribute on the wrapped element itself is found, never
        // one on a nested element; a missing attribute gives null, while a present but empty one
        // is returned as is.
        Node node = domNode.selectSingleNode(rel);

        if (node == null)
        {
            return null;
        }

        String res = node.getText();

        return res;
    }

    /**
     * An existing id is overwritten; dom4j removes the attribute when the value is null, so
     * setIdAttr(null) clears it. Returning this allows chaining such as
     * setIdAttr("a").setHrefAttr("b").
     */
    public AppCIType setIdAttr(String _id)
    {
        ((Element) domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));

        return this;
    }

    public String getEidAttr()
    {
        String rel = "@eid";

        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null)
        {
            return null;
        }

        String res = node.getText();

        return res;
    }

    /**
     * Same overwrite-or-remove rule as setIdAttr, applied to eid.
     */
    public AppCIType setEidAttr(String _eid)
    {
        ((Element) domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));

        return this;
    }

    public String getHrefAttr()
    {
        String rel = "@href";

        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null)
        {
            return null;
        }

        String res = node.getText();

        return res;
    }

    public AppCIType setHrefAttr(String _href)
    {
        ((Element) domNode).addAttribute("href", _href == null ? null : String.valueOf(_href));

        return this;
    }

    /**
     * The raw attribute text is returned, not a boolean, so callers must parse it themselves.
     */
    public String getIsEssentialAttr()
    {
        String rel = "@isEssential";

        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null)
        {
            return null;
        }

        String res = node.getText();

        return res;
    }

    /**
     * Any text is stored; nothing checks that it reads as true or false.
     */
    public AppCIType setIsEssentialAttr(String _isEssential)
    {
        ((Element) domNode).addAttribute("isEssential", _isEssential == null ? null : String.valueOf(_isEssential));

        return this;
    }

    /**
     * make an objective object node for a given xpath node
     */
    public Object getNodeByXPath(String _xpath)
    {
        // The template holds only the placeholder, so after replacement xpath is the caller's
        // path; String.valueOf turns a null argument into the text "null", which is then used as
        // the path.
        String xpath = "${nodeXPath}";

        xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(_xpath));

        // Unlike in the attribute getters, the result of buildLocalPath is what gets selected
        // here.
        String rel = XPathBuilder.buildLocalPath(xpath);

        // Only the first match is used, so a path matching several nodes still yields one object.
        Node      node = domNode.selectSingleNode(rel);

        if (node == null)
        {
            return null;
        }

        String nodeName = node.getName();

        // dom4j gives no name for nodes such as text, so those cannot be mapped to a class and
        // yield null.
        if (nodeName == null)
        {
            return null;
        }

        // get objective node on xpath
        Object ret = null;

        try
        {
            // The class name comes from the node name, so element MetaInfo maps to
            // org.fenlabex.elements.impl.MetaInfoImpl. A prefixed name such as x:MetaInfo gives a
            // class name with a colon and fails.
            ret = Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
            ((IDom4jNodeObject) ret).setDomNode(node);
        }
        catch (Exception e)
        {
            // Class not found, no usable constructor, or a class that is not an IDom4jNodeObject
            // all end here and look the same to the caller as no match.
            return null;
        }

        return ret;
    }

    /**
     * a list of objective nodes from one xpath
     */
    public List getNodesByXPath(String _xpath)
    {
        String xpath = "${nodeXPath}";

        xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(_xpath));

        String rel = XPathBuilder.buildLocalPath(xpath);
        // An empty match gives an empty list rather than null.
        List   nodes = domNode.selectNodes(rel);

        if (nodes == null)
        {
            return null;
        }

        List resultList = new ArrayList();

        // All or nothing: one node that cannot be wrapped discards every wrapper built so far. For
        // example, a path matching two MetaInfo elements and one text node returns null, because
        // the text node has no name.
        for (int i = 0; i < nodes.size(); i++)
        {
            Node node = (Node) nodes.get(i);

            // get single objective node on single xpath
            Object                 ret = null;

            IDom4jNodeObject obj = null;

            try
            {
                String nodeName = node.getName();

                if (nodeName == null)
                {
                    return null;
                }

                ret = Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();

                obj = (IDom4jNodeObject) ret;
                obj.setDomNode(node);

                resultList.add(obj);
            }
            catch (Exception e)
            {
                return null;
            }
        }

        return resultList;
    }

    public String getValueByXPath(String _xpath)
    {
        String xpath = "${nodeXPath}";

        xpath = StringUtil.replace(xpath, "${nodeXPath}", String.valueOf(_xpath));

        // Only the first match counts; for an element, getText gives its own direct text, and for
        // an attribute, its value.
        String rel = XPathBuilder.buildLocalPath(xpath);

        Node node = domNode.selectSingleNode(rel);

        if (node == null)
        {
            return null;
        }

        return node.getText();
    }

    public String asXML()
    {
        // The path starts as "." (the wrapped node) and passes through buildLocalPath; the node
        // found is serialized together with everything beneath it.
        String rel = ".";

        rel = XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null)
        {
            return null;
        }

        return node.asXML();
    }

    public MetaInfo getMetaInfo()
    {
        // name() compares the full qualified name, so only an unprefixed child called MetaInfo
        // matches, and only the first such child is wrapped.
        String rel = "*[name()='MetaInfo']";
        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null)
        {
            return null;
        }

        // A new wrapper is made on every call, so two calls return distinct objects over the same
        // element.
        IDom4jNodeObject ret = new MetaInfoImpl();
        ret.setDomNode(node);

        return (MetaInfo)ret;
    }

    /**
     * Only the first MetaInfo child is detached and any further ones stay; with none present,
     * nothing happens.
     */
    public void removeMetaInfo() throws XMLException
    {
        String rel = "*[name()='MetaInfo']";
        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node != null)
        {
        	node.detach();
        }
    }

    public MetaInfo addMetaInfo()
    {
        // A child is appended on every call without checking for an existing one, so calling twice
        // leaves two MetaInfo children and getMetaInfo keeps returning the earlier one.
        Element newEmptyNode = (Element) ((Element) domNode).addElement("MetaInfo");
        IDom4jNodeObject ret = new MetaInfoImpl();
        ret.setDomNode(newEmptyNode);

        return (MetaInfo)ret;
    }

    public DataContent getDataContent()
    {
        // Same first-match lookup as getMetaInfo, for a child named DataContent.
        String rel = "*[name()='DataContent']";
        XPathBuilder.buildLocalPath(rel);

        Node node = domNode.selectSingleNode(rel);

        if (node == null)
        {
            return null;
        }

        IDom4jNodeObject ret = new DataContentImpl();
        ret.setDomNode(node);

        return (DataContent)ret;
    }

    public DataContent addDataContent()
    {
        // Always appends, so earlier DataContent children stay and getDataContent keeps returning
        // the first of them.
        Element newEmptyNode = (Element) ((Element) domNode).addElement("DataContent");
        IDom4jNodeObject ret = new DataContentImpl();
        ret.setDomNode(newEmptyNode);

        return (DataContent)ret;
    }
}
