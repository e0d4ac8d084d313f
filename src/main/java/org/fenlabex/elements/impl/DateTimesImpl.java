/*
 * Wraps a dom4j element that holds DateTime children and manages those children as a zero-based
 * list: reading one by index, listing all of them or their texts, appending, and removing one, the
 * first or all. Each child is returned as a new DateTimeImpl bound to the child node, so wrappers
 * carry no state of their own and all changes go straight to the shared dom4j tree. Indexes become
 * XPath's one-based positions by adding one inside the expression. The element also has the same
 * generic XPath read and write helpers as the single-item wrapper, plus id and eid attributes.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.DateTime;
import org.fenlabex.elements.DateTimes;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class DateTimesImpl implements DateTimes, IDom4jNodeObject
{

    /**
     * Field domNode
     */

    private Node domNode;

    /**
     * Method getDomNode
     *
     * @return Node
     */
    public Node getDomNode()
    {
        return this.domNode;
    }

    /**
     * Method setDomNode
     *
     * @param domNode Node
     */
    public void setDomNode(Node domNode)
    {
        this.domNode = domNode;
    }

    /**
     * Method getNodeByXPath
     *
     *
     * @param nodeXPath nodeXPath
     *
     * @return Object
     *
     */
    public Object getNodeByXPath(String nodeXPath)
    {
        final String PAR_NODEXPATH = "${nodeXPath}";

        String xPath = PAR_NODEXPATH;

        // String.valueOf makes a null path the text "null" before it is passed through
        // XPathBuilder.buildLocalPath.
        xPath = StringUtil.replace(xPath, PAR_NODEXPATH, String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String name = node.getName();

        // Text and CDATA matches have no name in dom4j, so they give null instead of a wrapper.
        if (name == null)
        {
            return null;
        }

        IDom4jNodeObject elementObject = null;

        try
        {
            // A wrapper class is located from the element's name, so only elements with a matching
            // Impl class can be returned. Any failure in lookup, construction or cast gives null.
            elementObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();

            elementObject.setDomNode(node);

            return elementObject;
        } catch (Exception ex)
        {
            return null;
        }
    }

    /**
     * Method getNodesByXPath
     *
     *
     * @param nodeXPath nodeXPath
     *
     * @return List
     *
     */
    public List getNodesByXPath(String nodeXPath)
    {
        final String PAR_NODEXPATH = "${nodeXPath}";

        String xPath = PAR_NODEXPATH;

        xPath = StringUtil.replace(xPath, PAR_NODEXPATH, String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        List nodeList = this.domNode.selectNodes(localPath);

        if (nodeList == null)
        {
            return null;
        }

        List resultList = new ArrayList();

        for (int i = 0; i < nodeList.size(); i++)
        {
            Node node = (Node)nodeList.get(i);

            IDom4jNodeObject elementObject = null;

            try
            {
                String name = node.getName();

                // An unnamed match, or a match with no wrapper class, makes the whole list null,
                // even when other matches were wrapped successfully.
                if (name == null)
                {
                    return null;
                }

                elementObject =
                    (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();

                elementObject.setDomNode(node);

                resultList.add(elementObject);

            } catch (Exception ex)
            {
                return null;
            }
        }
        return resultList;
    }

    /**
     * Method getValueByXPath
     *
     *
     * @param nodeXPath nodeXPath
     *
     * @return String
     *
     */
    public String getValueByXPath(String nodeXPath)
    {
        final String PAR_NODEXPATH = "${nodeXPath}";

        String xPath = PAR_NODEXPATH;

        xPath = StringUtil.replace(xPath, PAR_NODEXPATH, String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    /**
     * Method getValuesByXPath
     *
     *
     * @param nodeXPath nodeXPath
     *
     * @return List
     *
     */
    public List getValuesByXPath(String nodeXPath)
    {

        final String PAR_NODEXPATH = "${nodeXPath}";

        String xPath = PAR_NODEXPATH;

        xPath = StringUtil.replace(xPath, PAR_NODEXPATH, String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        List nodeList = this.domNode.selectNodes(localPath);

        if (nodeList == null)
        {
            return null;
        }

        List resultList = new ArrayList();

        for (int i = 0; i < nodeList.size(); i++)
        {
            Node oneNode = (Node)nodeList.get(i);
            try
            {
                // Text is collected from every match without wrapping, so text and attribute nodes
                // are accepted here.
                resultList.add(oneNode.getText());
            } catch (Exception ex)
            {
                return null;
            }
        }

        return resultList;
    }

    public String getXPath()
    {
        // The absolute path is built by dom4j from the document root and needs the node to be
        // attached to a tree.
        return(this.domNode.getUniquePath());
    }

    /**
     * Method setValueByXPath
     *
     * 对节点的文本赋值，如果节点是CDATA，需要先增加CDATA，在赋值
     *
     * @param nodeXPath nodeXPath
     *
     * @param text text
     *
     * @throws XMLException
     *
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException
    {
        final String PAR_NODEXPATH = "${nodeXPath}";

        String xPath = PAR_NODEXPATH;

        xPath = StringUtil.replace(xPath, PAR_NODEXPATH, String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            throw new NodeNotFoundException();
        }

        String name = node.getName();

        if (name == null)
        {
            throw new NodeNotFoundException();
        }

        name = name.trim();

        // These four element names get their value as a single CDATA node that replaces all
        // existing content. Any other match gets plain text.
        if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") ||
            name.equals("LogContent"))
        {
            List contents = new ArrayList();

            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));

            contents.add(contentNode);

            Element element = (Element)node;

            element.setContent(contents);
        }
        else
        {
            node.setText(text);
        }
    }

    /**
     * Method asXML
     *
     *
     * @return String
     *
     */
    public String asXML()
    {
        String xPath = ".";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        // "." selects this node itself, so the result is the whole element serialized, including
        // its DateTime children.
        return(node.asXML());
    }

    public String getIdAttr()
    {
        String xPath = "@id";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTimes setIdAttr(String id)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("id", id == null ? null : String.valueOf(id));

        return this;
    }

    public String getEidAttr()
    {
        // Lower-case eid. XML names are case-sensitive, so this attribute is distinct from the Eid
        // attribute read by DateTimeImpl.
        String xPath = "@eid";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTimes setEidAttr(String eid)
    {
        Element element = (Element)this.domNode;

        // Overwrites any existing eid value. A null argument stays null.
        element.addAttribute("eid", eid == null ? null : String.valueOf(eid));

        return this;
    }

    /**
     * Method removeDateTime
     *
     * 删掉此子元素的
     * 理论上只有一个
     *
     */
    public void removeDateTime()
    {
        // name() compares the qualified name, so only unprefixed elements named exactly DateTime
        // match, and a prefixed one such as x:DateTime does not.
        String xPath = "*[name()='DateTime']";

        XPathBuilder.buildLocalPath(xPath);

        // Only the first matching child is detached. Any later DateTime siblings stay in place.
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
    }

    /**
     * Method getDateTime
     *
     * 获取第i个子元素DateTime
     * i的取值范围为[0,INT_MAX]
     *
     * @param index index
     *
     * @return DateTime
     */
    public DateTime getDateTime(int index)
    {
        final String PAR_INDEX = "${index}";

        // The index is added to one inside XPath. For example, index 2 becomes [2+1], which is the
        // third DateTime child, and index -1 becomes [0], which matches nothing.
        String xPath = "*[name()='DateTime'][" + PAR_INDEX + "+1]";

        xPath = StringUtil.replace(xPath, PAR_INDEX, String.valueOf(index));

        XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(xPath);

        // An index past the end or below zero gives null rather than an exception.
        if (node == null)
        {
            return null;
        }

        // A new wrapper is made on every call, so two calls with the same index return distinct
        // objects over the same node.
        IDom4jNodeObject dateTime = new DateTimeImpl();

        dateTime.setDomNode(node);

        return(DateTime)dateTime;
    }

    /**
     * Method getDateTimeText
     *
     * 获取第i个子元素DateTime的文本
     * i的取值范围为[0,INT_MAX]
     *
     * @param index index
     *
     * @return String
     */
    public String getDateTimeText(int index)
    {
        final String PAR_INDEX = "${index}";

        // Unlike getDateTime, this uses a plain name test and the result of buildLocalPath, so the
        // set of matching children can differ from the name()-based methods.
        String xPath = "DateTime[" + PAR_INDEX + "+1]";

        xPath = StringUtil.replace(xPath, PAR_INDEX, String.valueOf(index));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        // Returns the selected child's text. An empty DateTime element gives an empty string, not
        // null.
        String value = node.getText();

        return value;
    }

    /**
     * Method getDateTimeTextList
     *
     * 获取所有子元素DateTime的文本列表
     *
     * @return List
     */
    public List getDateTimeTextList()
    {
        String xPath = "*[name()='DateTime']";

        XPathBuilder.buildLocalPath(xPath);

        // When there are no DateTime children, the loop does nothing and an empty list is
        // returned.
        List nodeList = this.domNode.selectNodes(xPath);

        List resultList = new ArrayList();

        for (int i = 0; i < nodeList.size(); i++)
        {
            Node oneNode = (Node)nodeList.get(i);
            String value = oneNode.getText();
            // Texts keep document order, so position i in the list corresponds to index i in
            // getDateTime.
            resultList.add(value);
        }
        return resultList;
    }

    /**
     * Method getDateTimeList
     *
     * 获取所有子元素DateTime列表
     *
     * @return List
     */
    public List getDateTimeList()
    {
        String xPath = "*[name()='DateTime']";

        XPathBuilder.buildLocalPath(xPath);

        List nodeList = this.domNode.selectNodes(xPath);

        List resultList = new ArrayList();

        for (int i = 0; i < nodeList.size(); i++)
        {
            Node oneNode = (Node)nodeList.get(i);

            // Each child is wrapped in a new DateTimeImpl, in document order. The list holds
            // wrappers, not dom4j nodes.
            IDom4jNodeObject dateTime = new DateTimeImpl();

            dateTime.setDomNode(oneNode);

            resultList.add(dateTime);
        }
        return resultList;
    }

    /**
     * Method addDateTime
     *
     * 增加此类型的新的子元素
     *
     * @return DateTime
     */
    public DateTime addDateTime()
    {
        // addElement appends the new child after all existing children, so it becomes the last
        // index, and the call returns that child.
        Element newElement = ( (Element)this.domNode).addElement("DateTime");

        IDom4jNodeObject dateTime = new DateTimeImpl();

        dateTime.setDomNode(newElement);

        return(DateTime)dateTime;
    }

    /**
     * Method addDateTimeWithText
     *
     * 增加此类型的新的子元素并且设定文本
     *
     * @param text text
     *
     * @return DateTime
     */
    public DateTime addDateTimeWithText(String text)
    {
        Element newElement = ( (Element)this.domNode).addElement("DateTime");

        // A null text stays null. A non-null text is added as a text node inside the new element.
        newElement.addText(text == null ? null : String.valueOf(text));

        IDom4jNodeObject dateTime = new DateTimeImpl();

        dateTime.setDomNode(newElement);

        return(DateTime)dateTime;
    }

    /**
     * Method removeDateTime
     *
     * 删掉此子元素DateTime
     * i的取值范围为[0,INT_MAX]
     *
     * @param index index
     *
     */
    public void removeDateTime(int index)
    {
        final String PAR_INDEX = "${index}";

        // Uses the same zero-based to one-based mapping as getDateTime. For example, index 0
        // removes the first DateTime child, and a negative or too-large index removes nothing.
        String xPath = "*[name()='DateTime'][" + PAR_INDEX + "+1]";

        xPath = StringUtil.replace(xPath, PAR_INDEX, String.valueOf(index));

        XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)
        {
            // Detaching shifts the positions of the later siblings down by one, so an index read
            // before this call points one child further afterwards.
            node.detach();
        }
    }

    /**
     * Method removeAllDateTime
     *
     * 删掉此类型的所有子元素
     *
     */
    public void removeAllDateTime()
    {
        String xPath = "*[name()='DateTime']";

        XPathBuilder.buildLocalPath(xPath);

        // All matching children are selected first and then detached one by one. With no matches,
        // nothing changes.
        List nodeList = this.domNode.selectNodes(xPath);

        for (int i = 0; i < nodeList.size(); i++)
        {
            Node node = (Node)nodeList.get(i);
            node.detach();
        }
    }

}
