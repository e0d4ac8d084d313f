/*
 * Wraps one dom4j node as a DateTime element and reads or writes it: XPath lookups relative to the
 * node, its text and serialized XML, its content as CDATA or parsed XML, and a fixed set of named
 * attributes. Read methods return null when the path matches nothing, and attribute and content
 * writes cast the node to Element. Two typed views, a DatetimeMetaTypeImpl and a
 * TimePointTypeImpl, are held as fields and bound lazily to this same node. getType reads xsi:type
 * to tell which view applies, and validateType always delegates to the time-point view. setDomNode
 * must be called first, because the query and attribute methods throw NullPointerException while
 * domNode is null.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DatetimeMetaType;
import org.fenlabex.datatypes.TimePointType;
import org.fenlabex.datatypes.impl.DatetimeMetaTypeImpl;
import org.fenlabex.datatypes.impl.TimePointTypeImpl;
import org.fenlabex.elements.DateTime;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class DateTimeImpl implements DateTime, IDom4jNodeObject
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
     * Typed view over the same node as this wrapper, not over a child node. It is created once per
     * instance and reused on every call, so state set through it stays with this wrapper.
     */
    DatetimeMetaTypeImpl datetimeMetaType = new DatetimeMetaTypeImpl();

    /**
     * Method getDatetimeMetaType
     *
     * 获取子元素:DatetimeMetaType
     *
     * @return DatetimeMetaType
     */
    public DatetimeMetaType getDatetimeMetaType()
    {
        // Binding happens only while the view has no node. The first call after setDomNode fixes
        // it, and a later setDomNode on this wrapper does not rebind a view that was already
        // bound. Before setDomNode is called, this returns a view whose node is still null.
        if (datetimeMetaType.getDomNode() == null)
        {
            datetimeMetaType.setDomNode(this.getDomNode());
        }
        return this.datetimeMetaType;
    }

    /**
     * Second typed view over the same node. getTimePointType and validateType share it, and it is
     * bound lazily in the same way as datetimeMetaType.
     */
    TimePointTypeImpl timePointType = new TimePointTypeImpl();

    /**
     * Method getTimePointType
     *
     * 获取子元素:TimePointType
     *
     * @return TimePointType
     */
    public TimePointType getTimePointType()
    {
        if (timePointType.getDomNode() == null)
        {
            timePointType.setDomNode(this.getDomNode());
        }
        return this.timePointType;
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
        // The template is just the placeholder, so after substitution the query is the caller's
        // path, which is then passed through XPathBuilder.buildLocalPath.
        final String PAR_NODEXPATH = "${nodeXPath}";

        String xPath = PAR_NODEXPATH;

        // String.valueOf turns a null argument into the four-letter text "null", so a null path is
        // queried as that text and is not passed on as null.
        xPath = StringUtil.replace(xPath, PAR_NODEXPATH, String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);

        // selectSingleNode returns the first match in document order, or null when nothing
        // matches.
        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String name = node.getName();

        // dom4j gives no name for text and CDATA nodes, so a path that lands on text yields null
        // here rather than a wrapper.
        if (name == null)
        {
            return null;
        }

        IDom4jNodeObject elementObject = null;

        try
        {
            // The wrapper class is found by naming convention: an element named "DateTime" maps to
            // org.fenlabex.elements.impl.DateTimeImpl. A missing class, a failed instantiation or a
            // class that is not an IDom4jNodeObject all end in null.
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
        // Same path handling as getNodeByXPath, but every match is wrapped and not just the first
        // one.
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

        // Matches are wrapped in selection order. A path that matches nothing gives an empty list,
        // not null.
        for (int i = 0; i < nodeList.size(); i++)
        {
            Node node = (Node)nodeList.get(i);

            IDom4jNodeObject elementObject = null;

            try
            {
                String name = node.getName();

                if (name == null)
                {
                    // A single unnamed match, for example a text node, makes the whole call return
                    // null, and the wrappers already built are dropped.
                    return null;
                }

                elementObject =
                    (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();

                elementObject.setDomNode(node);

                resultList.add(elementObject);

            } catch (Exception ex)
            {
                // A match whose name has no matching Impl class fails the whole list the same way.
                // For example, a path that selects both DateTime elements and an attribute named
                // Eid returns null if no EidImpl class exists.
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

        // Returns the node's text as dom4j defines it, so the path can select an element, an
        // attribute or a text node alike.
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

        // Unlike getNodesByXPath, nothing is wrapped, so unnamed text matches are allowed here and
        // contribute their text.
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
                // The list keeps selection order, and one entry is added per match even when its
                // text is empty.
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
        // dom4j builds an absolute path from the document root, with positional predicates where
        // siblings share a name. It works only while the node is attached to a document tree.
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

        // A missing match is an error here, where the getters return null instead.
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

        // The name is trimmed before comparing, so the four special names are matched exactly and
        // case-sensitively.
        name = name.trim();

        // These four element names always get their text as a single CDATA section. All other
        // names get plain text, which is escaped when serialized.
        if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") ||
            name.equals("LogContent"))
        {
            List contents = new ArrayList();

            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));

            contents.add(contentNode);

            // The cast assumes that a node with one of these names is an element. A matching
            // attribute with the same name would throw ClassCastException here.
            Element element = (Element)node;

            // setContent replaces all existing children, including child elements, with the one
            // CDATA node.
            element.setContent(contents);
        }
        else
        {
            // For an attribute match, this sets the attribute value. For an element match, dom4j
            // updates the element's text.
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
        // "." selects the context node itself, so node is this wrapper's own node after
        // buildLocalPath has processed the path.
        String xPath = ".";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        // Serializes the node together with its own tags and all descendants.
        return(node.asXML());
    }

    /**
     * Method getText
     *
     * 属性: public final Text
     * 数据类型: String
     *
     * @return String
     */

    public String getText()
    {
        String xPath = ".";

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
     * Method setText
     *
     * 属性: public final Text
     * 数据类型: String
     *
     * @param text text
     *
     * @return DateTime
     */

    public DateTime setText(String text)
    {
        String xPath = ".";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        // When the self-path finds nothing, the write is skipped without an error, and the wrapper
        // is still returned so calls can be chained.
        if (node != null)
        {
            node.setText(text == null ? null : String.valueOf(text));
        }

        return this;
    }

    /**
     * Method hasCDATA
     *
     * 判断当前节点是否有CDATA
     *
     * @return boolean true:有CDATA；false:没有
     *
     * @throws XMLException
     *
     */
    public boolean hasCDATA() throws XMLException
    {
        // domNode must be an Element, or the cast throws ClassCastException. Only direct children
        // are checked, so CDATA nested in a child element does not count.
        Element element = (Element)this.domNode;
        List contents = element.content();
        for (int i = 0; i < contents.size(); i++)
        {
            Node child = (Node)contents.get(i);

            // Any single CDATA child is enough. Mixed content such as text followed by CDATA still
            // returns true.
            if (child.getNodeType() == Node.CDATA_SECTION_NODE)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Method getXML
     *
     * 获取去掉外层标签后的内容
     * 如果asXML得到的是：<DataItem>content</DataItem>
     * 则getXML得到的就是content
     *
     * @return String
     *
     */
    public String getXML()
    {
        String xPath = ".";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        // Strips the outer tags from the serialized node. For example, <DateTime>2020</DateTime>
        // gives 2020.
        return StringUtil.removeOutsideTag(node.asXML());
    }

    /**
     * Method getXMLText
     *
     * 返回内容的文本表示
     *
     * @return String
     *
     */
    public String getXMLText()
    {
        String xPath = ".";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        // Works on the serialized XML, so the result depends on StringUtil.filterAllTag and not on
        // dom4j's getText.
        return StringUtil.filterAllTag(node.asXML());
    }

    /**
     * Method setContentCDATA
     *
     *
     * @param content content
     *
     * @return DateTime
     *
     */
    public DateTime setContentCDATA(String content)
    {
        List contents = new ArrayList();

        // A null argument stays null and is not turned into the text "null".
        CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));

        contents.add(contentNode);

        Element element = (Element)this.domNode;

        // All previous content is discarded, including child elements and attributes' sibling
        // text, but attributes themselves are untouched because they are not part of the content
        // list.
        element.setContent(contents);

        return this;
    }

    /**
     * Method setContentXML
     *
     *
     * @param domXML domXML
     *
     * @return DateTime
     *
     * @throws XMLException
     *
     */
    public DateTime setContentXML(String domXML) throws XMLException
    {
        List contents = new ArrayList();
        // The null check comes before parsing, so a null argument fails with XMLException instead
        // of wrapping the text "null".
        if (domXML == null)
        {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        Document doc = null;
        try
        {
            // Wrapping in a single root lets inputs that are not a complete document parse. For
            // example, "<a/><b/>" has two roots and "abc" has none, but both are well-formed
            // inside <fragment>.
            String frag = "<fragment>" + domXML + "</fragment>";

            doc = DocumentHelper.parseText(frag);

        } catch (Exception ex)
        {
            // Any parse failure is reported as XMLException with a fixed message, and the
            // underlying exception is not attached.
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        Node root = doc.getRootElement();
        // All children are kept. Text, comments and CDATA around them are kept too, so
        // "x<b/>y" leaves x, <b/> and y.
        List elements = ( (Element)root).content();
        for (int i = 0; i < elements.size(); i++)
        {
            contents.add(elements.get(i));
        }

        Element element = (Element)this.domNode;

        // The previous content of this element is replaced entirely by the parsed nodes.
        element.setContent(contents);

        return this;
    }

    public String getDidAttr()
    {
        // Attribute getters select the attribute by its exact, case-sensitive name and return its
        // value, or null when the attribute is absent.
        String xPath = "@Did";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setDidAttr(String did)
    {
        Element element = (Element)this.domNode;

        // addAttribute sets the value on the element, overwriting an existing attribute of the
        // same name. A null argument is passed through as null.
        element.addAttribute("Did", did == null ? null : String.valueOf(did));

        return this;
    }

    public String getEidAttr()
    {
        String xPath = "@Eid";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setEidAttr(String eid)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("Eid", eid == null ? null : String.valueOf(eid));

        return this;
    }

    public String getNormalNameAttr()
    {
        String xPath = "@NormalName";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setNormalNameAttr(String normalName)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("NormalName", normalName == null ? null : String.valueOf(normalName));

        return this;
    }

    public String getGlossaryAttr()
    {
        String xPath = "@Glossary";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setGlossaryAttr(String glossary)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("Glossary", glossary == null ? null : String.valueOf(glossary));

        return this;
    }

    public String getSchemeAttr()
    {
        String xPath = "@Scheme";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setSchemeAttr(String scheme)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("Scheme", scheme == null ? null : String.valueOf(scheme));

        return this;
    }

    public String getSpecifiedByAttr()
    {
        String xPath = "@SpecifiedBy";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setSpecifiedByAttr(String specifiedBy)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("SpecifiedBy", specifiedBy == null ? null : String.valueOf(specifiedBy));

        return this;
    }

    public String getImportanceAttr()
    {
        String xPath = "@Importance";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setImportanceAttr(String importance)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("Importance", importance == null ? null : String.valueOf(importance));

        return this;
    }

    public String getConfidenceAttr()
    {
        String xPath = "@Confidence";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setConfidenceAttr(String confidence)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("Confidence", confidence == null ? null : String.valueOf(confidence));

        return this;
    }

    public String getHowPresentAttr()
    {
        String xPath = "@HowPresent";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setHowPresentAttr(String howPresent)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("HowPresent", howPresent == null ? null : String.valueOf(howPresent));

        return this;
    }

    public String getDateTimeAttr()
    {
        String xPath = "@DateTime";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setDateTimeAttr(String dateTime)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("DateTime", dateTime == null ? null : String.valueOf(dateTime));

        return this;
    }

    public String getIdAttr()
    {
        // Lower-case id. XML names are case-sensitive, so this attribute is distinct from one
        // spelled Id.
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

    public DateTime setIdAttr(String id)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("id", id == null ? null : String.valueOf(id));

        return this;
    }

    public String getKindAttr()
    {
        // Lower-case kind, matched exactly like the other attribute names.
        String xPath = "@kind";

        String localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null)
        {
            return null;
        }

        String value = node.getText();

        return value;
    }

    public DateTime setKindAttr(String kind)
    {
        Element element = (Element)this.domNode;

        element.addAttribute("kind", kind == null ? null : String.valueOf(kind));

        return this;
    }

    /**
     * Method validateType
     *
     * 校验类型，由TimePointType完成校验
     *
     * @return boolean
     *
     */
    public boolean validateType()
    {
        // Uses the same lazy binding as getTimePointType. Validation is delegated to the
        // time-point view whatever getType reports, so a DatetimeMetaType element is still checked
        // as a time point.
        if (timePointType.getDomNode() == null)
        {
            timePointType.setDomNode(this.getDomNode());
        }
        return timePointType.validateType();
    }

    /**
     * Method getType
     *
     * 获取锁定类别的类型
     *
     * @return int 如果成功，返回类型的值；否则，返回-1
     *
     */
    public int getType()
    {
        // The attribute is matched by its qualified name through name(), so only the prefix
        // spelled xsi matches. This path is used as written and is not passed through
        // buildLocalPath.
        String xPath = "@*[name()='xsi:type']";

        Node node = this.domNode.selectSingleNode(xPath);

        if (node == null)
        {
            return -1;
        }

        String value = node.getText();

        // The comparison ignores case. For example, xsi:type="timepointtype" gives 1 and
        // "DatetimeMetaType" gives 0.
        if (value.equalsIgnoreCase("DatetimeMetaType"))
        {
            return 0;
        }
        if (value.equalsIgnoreCase("TimePointType"))
        {
            return 1;
        }

        // Any other xsi:type value, a prefixed value such as "ns:TimePointType", or a missing
        // attribute gives -1.
        return -1;
    }

}
