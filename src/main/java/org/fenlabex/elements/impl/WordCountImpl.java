/*
 * Wraps one dom4j node so the WordCount element can be read and edited through paths relative to
 * that node, attribute accessors and content setters. Each query method substitutes the caller's
 * path into a template, passes it through XPathBuilder.buildLocalPath and selects against domNode,
 * so setDomNode must be called before anything else. Object lookups turn each matched node back
 * into a wrapper by reflection, creating the impl-package class named after the node and handing
 * it the matched node. Type checks go to a NonNegativeIntegerMetaTypeImpl helper that lazily
 * shares the same node, and the setters return this so calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NonNegativeIntegerMetaType;
import org.fenlabex.elements.WordCount;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 一个名为WordCount的实体
 */
public class WordCountImpl
    implements org.fenlabex.elements.WordCount,
               IDom4jNodeObject {
    /**
     * The wrapped node; every query, getter and setter reads or changes it directly, and the
     * methods that cast it to Element expect an element node here.
     */
    private org.dom4j.Node domNode;

    public org.dom4j.Node getDomNode() {
        return domNode;
    }

    /**
     * Replacing the node later does not re-point the meta-type helper once it has picked up an
     * earlier node, because the helper only copies domNode while its own node is still null.
     */
    public void setDomNode(org.dom4j.Node domNode) {
        this.domNode = domNode;
    }

    //子类型, 用于继承和聚合用途
    org.fenlabex.datatypes.impl.
            NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType =
                                           new org.fenlabex.datatypes.impl.
            NonNegativeIntegerMetaTypeImpl();

    /**
     * The helper is bound to this node on first use only, and the same instance is returned each
     * time, so callers read and change the same node as this wrapper.
     */
    public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType() {
        if (nonNegativeIntegerMetaType.getDomNode() == null) {
            nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
        }
        return nonNegativeIntegerMetaType;
    }

    /**
     * 取得相对于节点XPath的子或子孙节点，返回其CNML实体
     */
    public Object getNodeByXPath(String nodeXPath) {
        // The argument goes through a template replace; String.valueOf turns a null argument into
        // the text null, so a null reference never reaches the XPath step.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        // Only the first match in document order is used; null comes back when nothing matches or
        // when the match has no name.
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) { //节点不存在
            return null;
        }
        String name = node.getName();
        if (name == null) { //节点实体名为空, 有问题
            return null;
        }
        IDom4jNodeObject object = null;
        try {
            // The implementation class is derived from the matched node's name. An element named
            // WordCount resolves to org.fenlabex.elements.impl.WordCountImpl. Any node whose name has
            // no such class gives null.
            object =
                    (IDom4jNodeObject)Class.forName(
                                    "org.fenlabex.elements.impl." + name + "Impl").newInstance();
            // The new wrapper holds the matched node itself, so edits made through it change this
            // same document.
            object.setDomNode(node);
            return object;
        } catch (Exception ex) { //没有找到对应的CNML实现类或反射中出现异常
            return null;
        }
    }

    /**
     * 取得相对于节点XPath的子或子孙节点, 返回List集合, 元素为CNML接口实现类
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = this.domNode.selectNodes(xPath);
        if (nodes == null) { //集合为空
            return null;
        }
        Iterator it = nodes.iterator();
        List resultList = new ArrayList();
        // Matches are wrapped in document order, but a single node with no name or no matching
        // Impl class makes the whole call return null instead of a partial list.
        while (it.hasNext()) {
            Node node = (Node)it.next();
            IDom4jNodeObject object = null;
            try {
                String name = node.getName();
                if (name == null) { //节点实体名为空, 有问题
                    return null;
                }
                object =
                        (IDom4jNodeObject)Class.forName(
                                        "org.fenlabex.elements.impl." + name +
                                        "Impl").newInstance();
                object.setDomNode(node);
                resultList.add(object);
            } catch (Exception ex) { //没有找到对应的CNML实现类或反射中出现异常
                return null;
            }
        }
        return resultList;
    }

    /**
     * 取得相对于节点XPath的子或子孙节点, 返回其值
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) { //节点不存在
            return null;
        }
        // Only the first match is read; for an element this is its text, for an attribute its
        // value.
        String value = node.getText();
        return value;
    }

    /**
     * 取得相对于节点XPath的子或子孙节点, 返回List集合, 元素为各节点的值
     */
    public List getValuesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = this.domNode.selectNodes(xPath);
        if (nodes == null) { //集合为空
            return null;
        }
        List resultList = new ArrayList();
        // Values keep the order of the matched nodes, so an empty match gives an empty list.
        for (int i = 0; i < nodes.size(); i++) {
            Node oneNode = (Node)nodes.get(i);
            String oneValue = "";
            try {
                oneValue = oneNode.getText();
                resultList.add(oneValue);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * 返回当前节点XPath
     */
    public String getXPath() {
        // dom4j builds this path from the document root, adding position indexes where siblings
        // share a name.
        return this.domNode.getUniquePath();
    }

    /**
     * 设定相对于节点XPath的子或子孙节点的值
     */
    public void setValueByXPath(String nodeXPath,
                                String text) throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) { //节点不存在
            // Unlike the getters, a missing target is an error here because there is nothing to
            // write into.
            throw new NodeNotFoundException();
        }
        String name = node.getName();
        if (name == null) { //节点实体名为空, 有问题
            throw new NodeNotFoundException();
        }
        // Trimming lets a name with surrounding spaces still match the four content element names
        // below.
        name = name.trim();
        //对于需要写入内容的节点传text是CDATA或文本
        if (name.equals("Abstract") || name.equals("Comment") ||
            name.equals("DataContent") || name.equals("LogContent")) {
            // Elements named Abstract, Comment, DataContent or LogContent lose all their children
            // and get one CDATA section, so setValueByXPath("Comment", "1 < 2") leaves Comment
            // with a single CDATA child holding 1 < 2 unescaped; any other node, attributes
            // included, takes the text through setText.
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null :
                    String.valueOf(text));
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        } else {
            node.setText(text);
        }
    }

    public String asXML() {
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        // The node matched by the built path for "." is serialized whole, including its own start
        // and end tags.
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) { //节点不存在
            return null;
        }
        String text = node.asXML();
        return text;
    }

    public String getText() {
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        String text = node.getText();
        return text;
    }

    public WordCount setText(String _text) {
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) {
            // A missing node makes this a silent no-op that still returns this for chaining.
            return this;
        }
        node.setText(_text == null ? null : String.valueOf(_text));
        return this;
    }

    /**
     * 判断元素节点是否包含CDATA
     */
    public boolean hasCDATA() throws XMLException {
        // Only direct content is scanned, not descendants: the first CDATA child returns true, and
        // an element with no content returns false; a non-element node fails the cast.
        Element element = (Element)this.domNode;
        List contents = element.content();
        for (int i = 0; i < contents.size(); i++) {
            Node child = (Node)contents.get(i);
            if ((child.getNodeType() == Node.CDATA_SECTION_NODE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 取得节点的XML全文
     */
    public String getXML() {
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) { //节点不存在
            return null;
        }
        String text = node.asXML();
        // Differs from asXML only in this extra pass through StringUtil.removeOutsideTag.
        text = StringUtil.removeOutsideTag(text);
        return text;
    }

    /**
     * 去除元素节点的所有标记, 取得节点及子孙节点的文字内容
     */
    public java.lang.String getXMLText() {
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        String text = node.asXML();
        // The text comes from the serialized XML through StringUtil.filterAllTag rather than from
        // getText, so it covers the node and its descendants as serialized.
        text = StringUtil.filterAllTag(text);
        return text;
    }

    /**
     * 设置元素节点的文本内容(CDATA)
     */
    public WordCount setContentCDATA(String content) {
        // Unlike setValueByXPath, this writes a CDATA section whatever the element's name, and it
        // discards every existing child, elements included.
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(content == null ? null :
                String.valueOf(content));
        contents.add(contentNode);
        ((Element)this.domNode).setContent(contents);
        return this;
    }

    /**
     * 设置元素节点的内部XML
     */
    public WordCount setContentXML(String domXML) throws XMLException {
        List contents = new ArrayList();
        if (domXML == null)
            throw new XMLException("输入的字符串不是合法的XML片段");
        Document doc = null;
        try {
            // The single wrapper root lets several sibling elements or bare text parse as one
            // document; "<x/><y/>" alone has two roots and parseText would reject it. A parse
            // failure raises the same message as null input.
            domXML = "<fragment>" + domXML + "</fragment>";
            doc = DocumentHelper.parseText(domXML); //校验DOM结构正确性
        } catch (Exception ex) { //不是一个合法的XML字符串
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node contentNode = doc.getRootElement();
        // All child nodes are kept. Text and CDATA between them are kept, so "a<b/>c"
        // becomes "a", <b/>, "c".
        List elements = ((Element)contentNode).content();
        for (int i = 0; i < elements.size(); i++) {
            contents.add(elements.get(i));
        }
        ((Element)this.domNode).setContent(contents);
        return this;
    }

    /**
     * 节点属性:当前节点id属性
     */
    public String getIdAttr() {
        String xPath = "@id";
        xPath = XPathBuilder.buildLocalPath(xPath);
        // An absent attribute gives null, so a missing id can be told apart from an empty one.
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) { //节点不存在
            return null;
        }
        String value = node.getText();
        return value;
    }

    /**
     * 设置节点属性id
     */
    public WordCount setIdAttr(String _id) {
        ((Element)this.domNode).addAttribute("id",
                                             _id == null ? null :
                                             String.valueOf(_id));
        // The id is written straight onto this element rather than through an XPath, and an
        // existing id value is replaced.
        return this;
    }

    /**
     * 节点属性:当前节点eid属性
     */
    public String getEidAttr() {
        String xPath = "@eid";
        xPath = XPathBuilder.buildLocalPath(xPath);
        // Same lookup as the id getter but for eid; null means the attribute is absent.
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) { //节点不存在
            return null;
        }
        String value = node.getText();
        return value;
    }

    /**
     * 设置节点属性eid
     */
    public WordCount setEidAttr(String _eid) {
        ((Element)this.domNode).addAttribute("eid",
                                             _eid == null ? null :
                                             String.valueOf(_eid));
        return this;
    }

    /**
     * 节点属性:当前节点kind属性
     */
    public String getKindAttr() {
        String xPath = "@kind";
        xPath = XPathBuilder.buildLocalPath(xPath);
        // Same lookup as the id getter but for kind; null means the attribute is absent.
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) { //节点不存在
            return null;
        }
        String value = node.getText();
        return value;
    }

    /**
     * 设置节点属性kind
     */
    public WordCount setKindAttr(String _kind) {
        ((Element)this.domNode).addAttribute("kind",
                                             _kind == null ? null :
                                             String.valueOf(_kind));
        return this;
    }

    /**
     * 判断元素文本内容是否和支持类型一致, 只支持原子类型节点
     */
    public boolean validateType() {
        // Uses the same lazy binding as getNonNegativeIntegerMetaType, so validation reads this
        // node unless the helper was bound earlier to another node.
        if (nonNegativeIntegerMetaType.getDomNode() == null) {
            nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
        }
        return nonNegativeIntegerMetaType.validateType();
    }
}
