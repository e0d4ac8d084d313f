/*
 * Wraps a dom4j element whose children are ContentItem elements and hands them out as
 * ContentItemImpl wrappers. It also offers generic XPath lookups that choose a wrapper class by
 * reflection from the element name. setDomNode must be called before any other method, since each
 * one reads the stored node. The addContentItemOf methods differ from addContentItem only in
 * writing an xsi:type attribute on the new element. They return the same wrapper class, so the
 * content kind is recorded only in that attribute.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.EntityItemContentsType;
import org.fenlabex.elements.ContentItem;
import org.fenlabex.elements.impl.ContentItemImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Extends ContentsTypeImpl but keeps its own private domNode. Every method shown here reads this
 * field, which only this class's setDomNode sets.
 */
public class EntityItemContentsTypeImpl extends ContentsTypeImpl implements EntityItemContentsType, IDom4jNodeObject {
    private Node domNode = null;

    public EntityItemContentsTypeImpl() {
    }
    public Node getDomNode() {
        return this.domNode;
    }
    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * A null argument becomes the text "null" through String.valueOf. The result is null when
     * nothing matches relative to the wrapped node, or when the match has no name, such as a text
     * node.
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
            // The element name selects org.fenlabex.elements.impl.<name>Impl. A missing class, a wrong
            // type or a failed construction returns null.
            nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
            nodeObject.setDomNode(node);
        } catch (Exception ex) {
            return null;
        }
        return nodeObject;
    }

    /**
     * Wraps every match in selectNodes order. One unnamed node or failed class load discards the
     * items already built and returns null. No matches give an empty list.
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
     * Returns the text of the first match; null means only that nothing matched.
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
     * "." selects the wrapped element itself, so its children appear in the output.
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

    /* element: ContentItem */
    public List getContentItemList() {
        // name() compares the qualified name, so a prefixed child such as x:ContentItem is not
        // listed. No matches give an empty list, not null.
        String xPath = "*[name()='ContentItem']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject nodeObject = new ContentItemImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }
    public ContentItem getContentItem(int index) {
        // Zero-based index plus one for XPath's 1-based positions. Index 1 becomes [1+1], the
        // second ContentItem. A negative or too-large index matches nothing and returns null.
        String xPath = "*[name()='ContentItem'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(node);
        return (ContentItem)nodeObject;
    }
    public void removeContentItem(int index) {
        // Same position rule as getContentItem. After a detach, later items shift down one index.
        // An index that matches nothing does nothing.
        String xPath = "*[name()='ContentItem'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null) {
            node.detach();
        }
    }
    public ContentItem addContentItem() {
        // Appends an untyped ContentItem after the existing children. The cast throws
        // ClassCastException when the wrapped node is not an Element.
        Element newElement = ((Element)this.domNode).addElement("ContentItem");
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(newElement);
        return (ContentItem)nodeObject;
    }
    public ContentItem addContentItemOfTextCIType() {
        Element newElement = ((Element)this.domNode).addElement("ContentItem");
        // The attribute is added under the qualified name "xsi:type" with value TextCIType. The
        // returned ContentItemImpl is the same class the untyped adder returns.
        newElement.addAttribute("xsi:type", "TextCIType");
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(newElement);
        return (ContentItem)nodeObject;
    }
    public ContentItem addContentItemOfImageCIType() {
        Element newElement = ((Element)this.domNode).addElement("ContentItem");
        newElement.addAttribute("xsi:type", "ImageCIType");
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(newElement);
        return (ContentItem)nodeObject;
    }
    public ContentItem addContentItemOfGraphCIType() {
        Element newElement = ((Element)this.domNode).addElement("ContentItem");
        newElement.addAttribute("xsi:type", "GraphCIType");
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(newElement);
        return (ContentItem)nodeObject;
    }
    public ContentItem addContentItemOfAudioCIType() {
        Element newElement = ((Element)this.domNode).addElement("ContentItem");
        newElement.addAttribute("xsi:type", "AudioCIType");
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(newElement);
        return (ContentItem)nodeObject;
    }
    public ContentItem addContentItemOfVideoCIType() {
        Element newElement = ((Element)this.domNode).addElement("ContentItem");
        newElement.addAttribute("xsi:type", "VideoCIType");
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(newElement);
        return (ContentItem)nodeObject;
    }
    public ContentItem addContentItemOfMultimediaCIType() {
        Element newElement = ((Element)this.domNode).addElement("ContentItem");
        // Same steps as the other typed adders; only the xsi:type value differs.
        newElement.addAttribute("xsi:type", "MultimediaCIType");
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(newElement);
        return (ContentItem)nodeObject;
    }
    public ContentItem addContentItemOfAppCIType() {
        Element newElement = ((Element)this.domNode).addElement("ContentItem");
        newElement.addAttribute("xsi:type", "AppCIType");
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(newElement);
        return (ContentItem)nodeObject;
    }
    public ContentItem addContentItemOfGroupCIType() {
        Element newElement = ((Element)this.domNode).addElement("ContentItem");
        newElement.addAttribute("xsi:type", "GroupCIType");
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(newElement);
        return (ContentItem)nodeObject;
    }
    public ContentItem addContentItemOfXinhuaGroupCIType() {
        // Like every add method here, it appends last, so getContentItem with the former item
        // count returns the new element.
        Element newElement = ((Element)this.domNode).addElement("ContentItem");
        newElement.addAttribute("xsi:type", "XinhuaGroupCIType");
        IDom4jNodeObject nodeObject = new ContentItemImpl();
        nodeObject.setDomNode(newElement);
        return (ContentItem)nodeObject;
    }
}
