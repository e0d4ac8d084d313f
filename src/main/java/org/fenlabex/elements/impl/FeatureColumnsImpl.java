/*
 * Wraps a FeatureColumns container element of a dom4j tree and manages its nested FeatureColumn
 * children: reading them by zero-based index, listing, appending and removing them, each handed
 * back as a FeatureColumnImpl bound to the live child node. The generic XPath readers and writers
 * and the serializer behave as in FeatureColumnImpl, relative to the node given to setDomNode,
 * which must be set before any other call. Unlike FeatureColumnImpl it has no Name, Description,
 * attribute or xsi:type members.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.FeatureColumn;
import org.fenlabex.elements.FeatureColumns;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 字段，位于特征内
 */
public class FeatureColumnsImpl implements FeatureColumns, IDom4jNodeObject
{

    /**
     * The container element; every query and every appended child is relative to it.
     */
    private Node domNode;

    public Node getDomNode()
    {
        return domNode;
    }

    public void setDomNode(Node domNode)
    {
        this.domNode = domNode;
    }

    /**
     * 获取本节点下nodeXPath表达式指向的Node内容
     */
    public Object getNodeByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        // A null argument becomes the text "null" through String.valueOf and is used as the
        // expression.
        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
        //补充局部数据类型       
        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(localPath);
        if (node == null)
            return null;

        String name = node.getName();
        if (name == null)
            return null;

        IDom4jNodeObject object = null;

        try
        {
            // The element name chooses the wrapper, so a FeatureColumn match becomes a
            // FeatureColumnImpl. Any failure to find, cast or construct that class ends in the
            // catch and gives null.
            object = (IDom4jNodeObject) Class.forName(
                    "org.fenlabex.elements.impl." + name + "Impl").newInstance();
            object.setDomNode(node);

            return object;
        }
        catch (java.lang.Exception ex)
        {
            return null;
        }
    }

    /**
     * 获取本节点下nodeXPath表达式指向的Node列表
     */
    public List getNodesByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
        //补充局部数据类型       
        String localPath = XPathBuilder.buildLocalPath(xPath);

        List nodes = this.domNode.selectNodes(localPath);
        if (nodes == null)
            return null;

        List resultList = new ArrayList();
        for (int i = 0; i < nodes.size(); i++)
        {
            Node node = (Node) nodes.get(i);
            IDom4jNodeObject object = null;

            try
            {
                String name = node.getName();
                // A single unnamed node or unknown wrapper class throws away the partial list and
                // returns null for the whole call.
                if (name == null)
                    return null;

                object = (IDom4jNodeObject) Class.forName(
                        "org.fenlabex.elements.impl." + name + "Impl")
                        .newInstance();
                object.setDomNode(node);

                resultList.add(object);
            }
            catch (java.lang.Exception ex)
            {
                return null;
            }
        }

        return resultList;
    }

    /**
     * 获取详细XPath表达式指向的Node内容.
     */
    public String getValueByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
        //补充局部数据类型       
        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(localPath);
        if (node == null)
            return null;

        String value = node.getText();
        return value;
    }

    /**
     * 获取详细XPath表达式指向的Node列表.
     */
    public List getValuesByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
        //补充局部数据类型       
        String localPath = XPathBuilder.buildLocalPath(xPath);

        List nodes = this.domNode.selectNodes(localPath);
        if (nodes == null)
            return null;

        // Text values in document order; no match gives an empty list.
        List resultList = new ArrayList();
        for (int i = 0; i < nodes.size(); i++)
        {

            Node oneNode = (Node) nodes.get(i);

            try
            {
                String value = oneNode.getText();
                resultList.add(value);
            }
            catch (java.lang.Exception ex)
            {
                return null;
            }
        }

        return resultList;
    }

    /**
     * 获取本节点的UniquePath
     */
    public String getXPath()
    {
        // dom4j's path from the document root to this container.
        return this.domNode.getUniquePath();
    }

    /**
     * 设置本节点下 nodeXPath 表达式所指的节点值
     * 
     * @param nodeXPath
     * @param text
     */
    public void setValueByXPath(String nodeXPath, String text)
            throws XMLException
    {
        String xPath = "${nodeXPath}";

        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
        
        //补充局部数据类型               
        String localPath = XPathBuilder.buildLocalPath(xPath);
        
        Node node = (Node) this.domNode.selectSingleNode(localPath);
        // A missing target throws NodeNotFoundException; nothing is created.
        if (node == null)
        {
            throw new NodeNotFoundException();
        }

        String name = node.getName();
        if (name != null)
            name = name.trim();
        if(name==null)
        	throw new NodeNotFoundException();
        
        // After trimming, these four names get their whole content replaced by one CDATA section,
        // dropping any earlier children; other nodes only have their text set.
        if (name.equals("Abstract") || name.equals("Comment")
                || name.equals("DataContent") || name.equals("LogContent"))
        {
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper
                    .createCDATA(text == null ? null : String.valueOf(text));

            contents.add(contentNode);
            ((Element) node).setContent(contents);
        }
        else
        {
            node.setText(text);
        }


    }

    /**
     * 输出本节点
     */
    public String asXML()
    {
        // "." selects the container itself, so the output includes all its nested columns.
        String xPath = ".";

        //补充局部数据类型   
        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(localPath);
        if (node == null)
            return null;

        return node.asXML();
    }

    /**
     * 移除第一个FeatureColumn元素
     */
    public void removeFeatureColumn()
    {
        String xPath = "*[name()='FeatureColumn']";

        //补充局部数据类型
        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(xPath);
        // Only the first nested column is detached, together with its subtree.
        if (node != null)
            node.detach();
    }

    /**
     * 取个FeatureColumn元素
     */
    public FeatureColumn getFeatureColumn(int index)
    {
        // Index 0 becomes position [0+1], the first column; index 1 the second. A negative index
        // gives position 0 or less, which matches nothing and returns null.
        String xPath = "*[name()='FeatureColumn'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        //补充局部数据类型   
        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(xPath);
        if (node == null)
            return null;

        IDom4jNodeObject object = null;
        // A new wrapper each call; two calls with the same index share the node but not the
        // wrapper.
        object = new FeatureColumnImpl();
        object.setDomNode(node);

        return (FeatureColumn) object;
    }

    /**
     * 取多个FeatureColumn元素
     */
    public List getFeatureColumnList()
    {
        String xPath = "*[name()='FeatureColumn']";

        //补充局部数据类型   
        XPathBuilder.buildLocalPath(xPath);

        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();

        // Wrappers follow document order, so list position i matches getFeatureColumn(i).
        for (int i = 0; i < nodeList.size(); i++)
        {
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new FeatureColumnImpl();
            object.setDomNode(oneNode);

            resultList.add(object);
        }

        return resultList;
    }

    /**
     * 增加FeatureColumn元素
     */
    public FeatureColumn addFeatureColumn()
    {
        // Appended after every existing child, so it takes the highest index.
        org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                .addElement("FeatureColumn");
        IDom4jNodeObject object = new FeatureColumnImpl();
        object.setDomNode(element);

        return (FeatureColumn) object;
    }

    /**
     * 增加FeatureColumn元素
     */
    public FeatureColumn addFeatureColumnOfFeatureColumnType()
    {
        org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                .addElement("FeatureColumn");
        // Written under the qualified name xsi:type, which FeatureColumnImpl.getType reads back as
        // 0.
        element.addAttribute("xsi:type", "FeatureColumnType");

        IDom4jNodeObject object = new FeatureColumnImpl();
        object.setDomNode(element);

        return (FeatureColumn) object;
    }

    /**
     * 移除个FeatureColumn元素
     */
    public void removeFeatureColumn(int index)
    {
        String xPath = "*[name()='FeatureColumn'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        //补充局部数据类型   
        XPathBuilder.buildLocalPath(xPath);

        // Indexing as in getFeatureColumn; an index outside the children removes nothing.
        Node node = (Node) this.domNode.selectSingleNode(xPath);
        if (node != null)
            node.detach();
    }

    /**
     * 移除所有的FeatureColumn元素
     */
    public void removeAllFeatureColumn()
    {
        String xPath = "*[name()='FeatureColumn']";

        //补充局部数据类型             
        XPathBuilder.buildLocalPath(xPath);

        List nodes = this.domNode.selectNodes(xPath);

        // Every column matched by the earlier query is detached in turn, leaving no FeatureColumn
        // children.
        for (int i = 0; i < nodes.size(); i++)
        {
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

}
