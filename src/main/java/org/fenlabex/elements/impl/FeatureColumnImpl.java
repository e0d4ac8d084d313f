/*
 * Wraps one FeatureColumn element of a dom4j tree and reads, edits and serializes it through XPath
 * queries run against that element. Every method works on the node handed in through setDomNode,
 * so that call must come first; before it, each query dereferences a null field. Child Name,
 * Description and nested FeatureColumn elements come back as NameImpl, DescriptionImpl or
 * FeatureColumnImpl wrappers holding the same live nodes, so edits through any wrapper show in the
 * document. Generic lookups pick a wrapper class from the element name, and the xsi:type-specific
 * additions are handed to a FeatureColumnTypeImpl helper bound to the same node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseFeatureColumnType;
import org.fenlabex.datatypes.FeatureColumnType;
import org.fenlabex.datatypes.impl.BaseFeatureColumnTypeImpl;
import org.fenlabex.datatypes.impl.FeatureColumnTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.FeatureColumn;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 特征字段，属于特征
 */
public class FeatureColumnImpl implements FeatureColumn, IDom4jNodeObject
{

    /**
     * The wrapped element: all queries are relative to it and all created children are appended
     * under it. It stays null until setDomNode is called.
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

    //xsi:type 处理
    FeatureColumnTypeImpl featureColumnType = new FeatureColumnTypeImpl();

    /**
     * Type helpers for the two xsi:type variants. Each takes this object's node on its first use
     * through a getter or delegating method and keeps it; a later setDomNode does not rebind a
     * helper that already has a node.
     */
    BaseFeatureColumnTypeImpl baseFeatureColumnType = new BaseFeatureColumnTypeImpl();

    public FeatureColumnType getFeatureColumnType()
    {
        // Binding happens only while the helper has no node, so the first non-null node seen here
        // stays for the life of this object.
        if (this.featureColumnType.getDomNode() == null)
            this.featureColumnType.setDomNode(this.getDomNode());

        return this.featureColumnType;
    }

    public BaseFeatureColumnType getBaseFeatureColumnType()
    {
        if (this.baseFeatureColumnType.getDomNode() == null)
            this.baseFeatureColumnType.setDomNode(this.getDomNode());

        return this.baseFeatureColumnType;
    }

    /**
     * 获取本节点下nodeXPath表达式指向的Node内容
     */
    public Object getNodeByXPath(String nodeXPath)
    {
        // The placeholder template only turns the argument into the expression; String.valueOf
        // turns a null argument into the text "null", which then selects child elements named
        // null.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",
                String.valueOf(nodeXPath));
        //补充局部数据类型       
        String localPath = XPathBuilder.buildLocalPath(xPath);

        // Only the first match in document order is used, and no match gives null rather than an
        // exception.
        Node node = (Node) this.domNode.selectSingleNode(localPath);
        if (node == null)
            return null;

        String name = node.getName();
        // A node whose name is null cannot map to a wrapper class, so the call gives null.
        if (name == null)
            return null;

        IDom4jNodeObject object = null;

        try
        {
            // The node name picks the wrapper class by convention: a "Name" element becomes
            // org.fenlabex.elements.impl.NameImpl. A missing class, a class that is not an
            // IDom4jNodeObject, or one with no public no-arg constructor all end in the catch and
            // give null.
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

        // Each match is wrapped the same way as in getNodeByXPath, keeping document order.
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
                // One unnamed node, or one name without a matching wrapper class, drops the items
                // already built and makes the whole call return null rather than a shorter list.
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

        // getText gives the node's text; for an attribute match it is the attribute value, which
        // is how the @id and @eid lookups below read theirs.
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

        // Values come back as strings in document order; an expression with no match gives an
        // empty list.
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
        // dom4j's path from the document root to this node, usable to find the same node again in
        // the same tree.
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
        // Unlike the getters, a missing target is an error here: NodeNotFoundException instead of
        // a silent no-op.
        if (node == null)
        {
            throw new NodeNotFoundException();
        }

        String name = node.getName();
        name = name == null ? null : name.trim();
        if(name==null)
        	throw new NodeNotFoundException();
        
        // These four element names hold free text, so their content is replaced wholesale by one
        // CDATA section: text "a<b" is stored as <![CDATA[a<b]]> and every earlier child of the
        // element is dropped. The name is trimmed first but compared with exact case; any other
        // node just gets its text set.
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
        // "." selects the wrapped node itself, so this serializes the whole element with its
        // attributes and children.
        String xPath = ".";

        //补充局部数据类型   
        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(localPath);
        if (node == null)
            return null;

        return node.asXML();
    }

    /**
     * 取attribute.
     */
    public String getIdAttr()
    {
        String xPath = "@id";

        //补充局部数据类型   
        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(localPath);
        // A missing id attribute gives null, not an empty string.
        if (node == null)
            return null;

        String value = node.getText();
        return value;
    }

    /**
     * 设置字段信息.
     */
    public FeatureColumn setIdAttr(String _id)
    {
        ((Element) this.domNode).addAttribute("id",
                _id == null ? null : String.valueOf(_id));
        // Returning this lets setIdAttr, setEidAttr and the text setters be chained on one column.
        return this;
    }

    /**
     * 取attribute.
     */
    public String getEidAttr()
    {
        String xPath = "@eid";

        //补充局部数据类型   
        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(localPath);
        // A missing eid attribute gives null, the same as getIdAttr.
        if (node == null)
            return null;

        String value = node.getText();
        return value;
    }

    /**
     * 设置字段信息.
     */
    public FeatureColumn setEidAttr(String _eid)
    {
        ((Element) this.domNode).addAttribute("eid",
                _eid == null ? null : String.valueOf(_eid));
        return this;
    }

    /**
     * 获取字段的名字
     */
    public Name getName()
    {
        // name() compares the full qualified name, so only an unprefixed child called Name
        // matches; a prefixed x:Name would not.
        String xPath = "*[name()='Name']";

        //补充局部数据类型   
        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(xPath);
        if (node == null)
            return null;

        IDom4jNodeObject object = null;
        // The wrapper holds the live node, so edits through it change this document.
        object = new NameImpl();
        object.setDomNode(node);

        return (Name) object;
    }

    /**
     * 获取字段名字的文本
     */
    public String getNameText()
    {
        String xPath = "*[name()='Name']";
        String localPath = XPathBuilder.buildLocalPath(xPath);

        // Only the first Name child is read; any later duplicate added by createName is ignored
        // here.
        Node node = (Node) this.domNode.selectSingleNode(localPath);
        if (node == null)
            return null;

        String value = node.getText();
        return value;
    }

    /**
     * 增加字段的名字。
     */
    public Name createName()
    {
        // Always appends a new Name child, even when one exists, so repeated calls leave several;
        // setNameText is the method that updates in place.
        org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                .addElement("Name");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);

        return (Name) object;
    }

    /**
     * 增加字段的名字。
     */
    public Name createNameWithText(String _name)
    {
        org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                .addElement("Name");
        element.addText(_name == null ? null : String.valueOf(_name));

        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);

        return (Name) object;
    }

    /**
     * 定义字段的名字。
     */
    public FeatureColumn setNameText(String _name)
    {
        // Updates the first existing Name child or, when there is none, appends one: calling it
        // with "a" and then "b" leaves a single Name holding "b".
        org.dom4j.Node node = this.domNode.selectSingleNode("*[name()='Name']");
        if (node == null)
        {
            org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                    .addElement("Name");
            element.setText(_name == null ? null : String.valueOf(_name));
        }
        else
        {
            node.setText(_name == null ? null : String.valueOf(_name));
        }

        return this;
    }

    /**
     * 增加字段的名字。
     */
    public Name addNameOfNameComponentType()
    {
        org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                .addElement("Name");
        // The attribute is written under the qualified name xsi:type, the same form getType
        // matches with name().
        element.addAttribute("xsi:type", "NameComponentType");

        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);

        return (Name) object;
    }

    /**
     * 增加字段的名字。
     */
    public Name addNameOfLocalStringMetaType()
    {
        org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                .addElement("Name");
        element.addAttribute("xsi:type", "LocalStringMetaType");

        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(element);

        return (Name) object;
    }

    /**
     * 删除字段的名字
     */
    public void removeName()
    {
        String xPath = "*[name()='Name']";

        //补充局部数据类型   
        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(xPath);
        // Only the first Name child is detached; any further ones stay.
        if (node != null)
            node.detach();
    }

    /**
     * 获取字段级别说明
     */
    public Description getDescription()
    {
        String xPath = "*[name()='Description']";

        //补充局部数据类型   
        XPathBuilder.buildLocalPath(xPath);

        // Same first-match rule as getName, for the Description child.
        Node node = (Node) this.domNode.selectSingleNode(xPath);
        if (node == null)
            return null;

        IDom4jNodeObject object = null;
        object = new DescriptionImpl();
        object.setDomNode(node);

        return (Description) object;
    }

    /**
     * 获取字段级别说明的文本
     */
    public String getDescriptionText()
    {
        String xPath = "*[name()='Description']";
        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(localPath);
        if (node == null)
            return null;

        String value = node.getText();
        return value;
    }

    /**
     * 增加字段级别说明。
     */
    public Description createDescription()
    {
        // Like createName, this appends even when a Description already exists.
        org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                .addElement("Description");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);

        return (Description) object;
    }

    /**
     * 增加字段级别说明。
     */
    public Description createDescriptionWithText(String _description)
    {
        org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                .addElement("Description");
        element.addText(_description == null ? null : String
                .valueOf(_description));

        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);

        return (Description) object;
    }

    /**
     * 定义字段级别说明。
     */
    public FeatureColumn setDescriptionText(String _description)
    {
        // Same update-or-append rule as setNameText, applied to the first Description child.
        org.dom4j.Node node = this.domNode
                .selectSingleNode("*[name()='Description']");
        if (node == null)
        {
            org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                    .addElement("Description");
            element
                    .setText(_description == null ? null : String
                            .valueOf(_description));
        }
        else
        {
            node
                    .setText(_description == null ? null : String
                            .valueOf(_description));
        }

        return this;
    }

    /**
     * 增加字段级别说明。
     */
    public Description addDescriptionOfNameComponentType()
    {
        org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                .addElement("Description");
        element.addAttribute("xsi:type", "NameComponentType");

        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);

        return (Description) object;
    }

    /**
     * 增加字段级别说明。
     */
    public Description addDescriptionOfLocalStringMetaType()
    {
        org.dom4j.Element element = ((org.dom4j.Element) this.domNode)
                .addElement("Description");
        element.addAttribute("xsi:type", "LocalStringMetaType");

        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(element);

        return (Description) object;
    }

    /**
     * 删除字段级别说明
     */
    public void removeDescription()
    {
        String xPath = "*[name()='Description']";

        //补充局部数据类型   
        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(xPath);
        // Only the first Description child is detached.
        if (node != null)
            node.detach();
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
        // Detaching the nested column takes its whole subtree with it.
        if (node != null)
            node.detach();
    }

    /**
     * 取个FeatureColumn元素
     */
    public FeatureColumn getFeatureColumn(int index)
    {
        // The index is zero-based while XPath positions start at 1, hence the +1: index 0 gives
        // [0+1] and picks the first nested column, index 2 the third. A negative index such as -1
        // gives position 0, which matches nothing, so null comes back.
        String xPath = "*[name()='FeatureColumn'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        //补充局部数据类型   
        XPathBuilder.buildLocalPath(xPath);

        Node node = (Node) this.domNode.selectSingleNode(xPath);
        if (node == null)
            return null;

        IDom4jNodeObject object = null;
        // Each call builds a fresh wrapper, whose own type helpers start unbound.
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

        // Wrappers are new on every call and follow document order; a column with no nested
        // columns gives an empty list.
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
        // The new column goes after all existing children, so it gets the highest index for
        // getFeatureColumn.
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
        // Same zero-based position rule as getFeatureColumn; an index past the end or below zero
        // removes nothing.
        String xPath = "*[name()='FeatureColumn'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

        //补充局部数据类型   
        XPathBuilder.buildLocalPath(xPath);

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

        // Each node in the list selected beforehand is detached in turn, so every nested column
        // present at query time is removed.
        for (int i = 0; i < nodes.size(); i++)
        {
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    //跟xsi:type 有关，以下方法委托给 FeatureColumnType 处理
    public Name addNameOfstring()
    {
        // Delegates to the FeatureColumnType helper after binding it to this node, just as
        // getFeatureColumnType does; the other add methods below follow the same pattern.
        if (this.featureColumnType.getDomNode() == null)
            this.featureColumnType.setDomNode(this.getDomNode());

        return this.featureColumnType.addNameOfstring();
    }

    public Name addName()
    {
        if (this.featureColumnType.getDomNode() == null)
            this.featureColumnType.setDomNode(this.getDomNode());

        return this.featureColumnType.addName();
    }

    public Name addNameOfLocalStringType()
    {
        if (this.featureColumnType.getDomNode() == null)
            this.featureColumnType.setDomNode(this.getDomNode());

        return this.featureColumnType.addNameOfLocalStringType();
    }

    public Name addNameOfPersonNameType()
    {
        if (this.featureColumnType.getDomNode() == null)
            this.featureColumnType.setDomNode(this.getDomNode());

        return this.featureColumnType.addNameOfPersonNameType();
    }

    public Description addDescription()
    {
        if (this.featureColumnType.getDomNode() == null)
            this.featureColumnType.setDomNode(this.getDomNode());

        return this.featureColumnType.addDescription();
    }

    public int getType()
    {
        // The attribute is matched by its qualified name xsi:type, so the prefix must be exactly
        // xsi.
        String xPath = "@*[name()='xsi:type']";
        Node node = (Node) this.domNode.selectSingleNode(xPath);

        if (node == null)
            return -1;

        String value = node.getText();

        // Comparison ignores case: "featurecolumntype" also gives 0 and "BaseFeatureColumnType"
        // gives 1, while an absent attribute or any other value gives -1.
        if (value.equalsIgnoreCase("FeatureColumnType"))
            return 0;

        if (value.equalsIgnoreCase("BaseFeatureColumnType"))
            return 1;

        return -1;
    }

}
