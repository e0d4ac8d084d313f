/*
 * Wraps one dom4j element and offers XPath lookups relative to it, reads and writes of its text,
 * CDATA and XML content, and its xml:lang, id and eid attributes; most setters return this so that
 * calls can be chained. Two type helpers, LocalStringMetaTypeImpl and LocalStringTypeImpl, are
 * created with the object and bound lazily to the same node the first time they are needed, so
 * they read and change the same element. getType reads the xsi:type attribute to tell which of the
 * two types the element declares, and validateType delegates to the meta-type helper. setDomNode
 * must come first, since every method works on domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringMetaType;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringMetaTypeImpl;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.NameOfLicense;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * NameOfLicenseImpl类
 * <dl>
 * <dt><b>继承：</b></dt>
 * <dd>NameOfLicense,IDom4jNodeObject</dd>
 * <dt><b>子类：</b></dt>
 * <dd>无继承子类</dd>
 * <dt><b>细节说明：</b></dt>
 * <dd>NameOfLicense类的实现类，用来实现NameOfLicense类的具体内容，并对NameOfLicense类的操作进行具体的设计</dd>
 * </dl>
 */
public class NameOfLicenseImpl implements NameOfLicense,IDom4jNodeObject {

    /**
     * NameOfLicenseImpl类实现对象于DOM文档中的具体存在
     */
    private Node  domNode;

    /**
     * 在构造此类实现对象时，此类方法用来获取NameOfLicenseImpl类实现对象于DOM文档中的具体存在
     */
    public Node getDomNode() {
            return domNode;
    }

    /**
     * 在构造此类实现对象时，此类方法用来设置NameOfLicenseImpl类实现对象于DOM文档中的具体存在
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>domNode：操作时参照NameOfLicenseImpl于DOM文档中存在的基准</dd>
     * </dl>
     */
    public void setDomNode(Node domNode) {
            // Only this object's node is replaced; a type helper already bound by an earlier
            // getter keeps the node it got then.
            this.domNode = domNode;
    }

    /**
     * NameOfLicenseImpl类实现对象的子对象localStringMetaType实现对象
     */
    LocalStringMetaTypeImpl localStringMetaType = new LocalStringMetaTypeImpl();
    
    /**
     * NameOfLicenseImpl类实现对象的子对象localStringMetaType实现对象
     */
    public LocalStringMetaType getLocalStringMetaType()
    {
        // The helper is bound on its first request and not rebound later; before setDomNode,
        // getDomNode is null, so the binding simply repeats on the next call.
        if(localStringMetaType.getDomNode() == null)
        {
            localStringMetaType.setDomNode(getDomNode());
        }
        return localStringMetaType;
    }
    
    /**
     * NameOfLicenseImpl类实现对象的子对象localStringType实现对象
     */
    LocalStringTypeImpl localStringType = new LocalStringTypeImpl();
    
    /**
     * NameOfLicenseImpl类实现对象的子对象localStringType实现对象
     */
    public LocalStringType getLocalStringType()
    {
        // Bound the same way as the meta-type helper, to the same node, so both helpers see one
        // element.
        if(localStringType.getDomNode() == null)
        {
            localStringType.setDomNode(getDomNode());
        }
        return localStringType;
    }
    
    /**
     * getNodeByXPath方法用来根据NameOfLicenseImpl对象和一个相对路径查找调用时，查找返回修改为相对路径后唯一对应的一个非注释节点信息
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>nodeXPath：相对于NameOfLicenseImpl对象为基准的XPath</dd>
     * </dl>
     */
    public Object getNodeByXPath(String nodeXPath){
        String nodePath;
        nodePath = "${nodeXPath}";
        // A null path becomes the text null through String.valueOf before it is evaluated.
        nodePath = StringUtil.replace(nodePath, "${nodeXPath}", String.valueOf(nodeXPath));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        // Only the first node matching the path relative to domNode is used, and later matches are
        // ignored.
        Node node = domNode.selectSingleNode(nodePath);
    
        if(node == null)
        {
            return null;
        }
        
        String nodeName = node.getName();
        // A node whose getName() is null cannot be mapped to a class name and counts as not found.
        if(nodeName == null)
        {
            return null;
        }
        
        IDom4jNodeObject nodeObj = null;
        
        try
        {
            // The class is chosen by element name: an element X maps to
            // org.fenlabex.elements.impl.XImpl. A missing class, failed construction or failed cast
            // all end as null.
            nodeObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
            nodeObj.setDomNode(node);
            return nodeObj;
        }
        catch(Exception e)
        {
            return null;
        }
    }

    /**
     * getNodesByXPath方法用来根据NameOfLicenseImpl对象和一个相对路径查找调用时，查找返回修改为相对路径后对应的一组非注释节点信息
     * @return XPath可能对应有多个节点，如<A><B>abc</B></A><C><B>abc</B></C>，当其中有多个对应的情况的时候，做一个Node列表的返回
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>nodeXPath：相对于NameOfLicenseImpl对象为基准的XPath</dd>
     * </dl>
     */
    public List getNodesByXPath(String nodeXPath){
        String nodePath;
        nodePath = "${nodeXPath}";
        nodePath = StringUtil.replace(nodePath, "${nodeXPath}", String.valueOf(nodeXPath));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        
        List nodeList = domNode.selectNodes(nodePath);
        if(nodeList == null)
        {
            return null;
        }
        
        List retlist = new ArrayList();
        for(int i = 0;i < nodeList.size(); ++i)
        {
            // Items are wrapped in match order, but one unnamed node or unmappable element name
            // makes the whole call return null rather than a partial list.
            Node node = (Node)nodeList.get(i);
            IDom4jNodeObject nodeObj = null;
            try{
                String nodeName = node.getName();
                if(nodeName == null)
                {
                    return null;
                }
                nodeObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
                nodeObj.setDomNode(node);
                retlist.add(nodeObj);
            }
            catch(Exception e){
                return null;
            }
        }
        return retlist;
    }

    /**
     * getValueByXPath方法用来根据NameOfLicenseImpl对象和一个相对路径查找调用时，查找返回修改为相对路径后唯一对应的一个非注释节点的值
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>nodeXPath：相对于NameOfLicenseImpl对象为基准的XPath</dd>
     * </dl>
     */
    public String getValueByXPath(String nodeXPath){
        String nodePath;
        nodePath = "${nodeXPath}";
        nodePath = StringUtil.replace(nodePath, "${nodeXPath}", String.valueOf(nodeXPath));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node node = domNode.selectSingleNode(nodePath);
        
        if(node == null)
        {
            return null;
        }
        
        // The text comes from the first match only; getValuesByXPath reads every match.
        String retval = node.getText();
        return retval;
    }

    /**
     * getValuesByXPath方法用来根据NameOfLicenseImpl对象和一个相对路径查找调用时，查找返回修改为相对路径后对应的一组非注释节点的值
     * @return XPath可能对应有多个节点，如<A><B>abc</B></A><C><B>abc</B></C>，当其中有多个对应的情况的时候，做一个Node列表的返回
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>nodeXPath：相对于NameOfLicenseImpl对象为基准的XPath</dd>
     * </dl>
     */
    public List getValuesByXPath(String nodeXPath){
        String nodePath;
        nodePath = "${nodeXPath}";
        nodePath = StringUtil.replace(nodePath, "${nodeXPath}", String.valueOf(nodeXPath));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        
        List nodeList = domNode.selectNodes(nodePath);
        if(nodeList == null)
        {
            return null;
        }
        
        List retlist = new ArrayList();
        for(int i = 0;i < nodeList.size(); ++i)
        {
            Node node = (Node)nodeList.get(i);
            try{
                // Each match adds its getText, and a failure on any single node turns the whole
                // result into null.
                retlist.add(node.getText());
            }
            catch(Exception e){
                    return null;
            }
        }
        return retlist;
    }
    
    /**
     * getXPath方法用来返回NameOfLicenseImpl对象对应节点的唯一XPath
     */
    public String getXPath(){
        // The unique path is absolute from the document root, so it can be evaluated without this
        // wrapper.
        return domNode.getUniquePath();
    }
    
    /**
     * setValueByXPath方法用来根据NameOfLicenseImpl对象和一个相对路径查找调用时，查找返回修改为相对路径后唯一对应的一个非注释节点并设置该节点对应的值为对应值
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>nodeXPath：相对于NameOfLicenseImpl对象为基准的XPath</dd>
     * </dl>
     */
    public void setValueByXPath(String nodeXPath, String value) throws XMLException{
        String nodePath;
        nodePath = "${nodeXPath}";
        nodePath = StringUtil.replace(nodePath, "${nodeXPath}", String.valueOf(nodeXPath));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node node = domNode.selectSingleNode(nodePath);
    
        if(node == null)
        {
            // Writing to a path that matches nothing throws NodeNotFoundException rather than
            // creating the node.
            throw new NodeNotFoundException();
        }
        String nodeLocalName = node.getName();
        if(nodeLocalName == null)
        {
            throw new NodeNotFoundException();
        }
        nodeLocalName = nodeLocalName.trim();
    
        // Abstract, Comment, DataContent and LogContent elements have their whole content swapped
        // for one CDATA section; for example the value x<y> is serialized as <![CDATA[x<y>]]>, and
        // the cast requires the node to be an element.
        if(nodeLocalName.equals("Abstract") || nodeLocalName.equals("Comment") || nodeLocalName.equals("DataContent") || nodeLocalName.equals("LogContent"))
        {
            List<Node> contentList = new ArrayList();
            Node contentNode = org.dom4j.DocumentHelper.createCDATA(value == null ? null : String.valueOf(value)); 
            contentList.add(contentNode); 
            ((Element) node).setContent(contentList); 
        }
        else
        {
            node.setText(value);
        }
    }
    
    /**
     * 获得此DOM文档中该相对路径节点对应的XML字符串。
     *
     * @return String 返回XML字符串。
     */
    public String asXML()
    {
        String nodePath;
        nodePath = ".";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        // The path . selects domNode itself, so the serialization includes this element's own tag.
        Node node = domNode.selectSingleNode(nodePath);
        if(node == null)
        {
            return null;
        }
        return node.asXML();
    }
    
    /**
     * 获取某个类型的节点的文本值，无子节点
     */
    public String getText()
    {
        String nodePath;
        nodePath = ".";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node node = domNode.selectSingleNode(nodePath);
        if(null == node)
        {
            return null;
        }
        String retval = node.getText();
        return retval;
    }

    /**
     * 设置某个类型的节点的文本值，无子节点
     */
    public NameOfLicense setText(String val)
    {
        String nodePath;
        nodePath = ".";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node node = domNode.selectSingleNode(nodePath);
        // Nothing is written if . selects no node, and this is returned either way so that setters
        // can be chained.
        if(null != node)
        {
            node.setText(val == null ? null : String.valueOf(val));
        }
        return this;
    }
    
    /**
     * 此节点是否有CDATA。
     *
     * @return boolean 真假值，为真说明此节点有CDATA，为假说明此节点无CDATA。
     */
    public boolean hasCDATA() throws XMLException
    {
        // Only the direct content of this element is scanned, and the first CDATA child ends the
        // scan with true; for <a><b><![CDATA[x]]></b></a> the CDATA sits inside b, so the result
        // is false.
        Element ele = (Element) domNode;
        List contentList = ele.content();
        for (int i = 0; i < contentList.size(); ++i)
        {
            org.dom4j.Node child = (org.dom4j.Node) contentList.get(i);
            if (child.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE)
            {
                return true;
            }
        
        }
        return false;
    }
    
    
    /**
     * 获取XML文本（去掉外层标记）
     */
    public String getXML() 
    {
        String nodePath;
        nodePath = ".";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node node = domNode.selectSingleNode(nodePath);
        if(null == node)
        {
            return null;
        }
    
        // StringUtil.removeOutsideTag receives the full serialization, including this element's
        // start and end tags and attributes.
        return StringUtil.removeOutsideTag(node.asXML());
    }

    /**
     * 获取XML文本（去掉所有标记）
     */
    public String getXMLText() 
    {
        String nodePath;
        nodePath = ".";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node node = domNode.selectSingleNode(nodePath);
        if(null == node)
        {
            return null;
        }
    
        // StringUtil.filterAllTag receives the same full serialization that getXML uses.
        return StringUtil.filterAllTag(node.asXML());
    }
    
    /**
     * 设置CDATA文本
     */
    public NameOfLicense setContentCDATA(String content)
    {
        // Every child, whether text or markup, is replaced by one CDATA node holding content, so
        // characters such as < and & need no escaping.
        List<Node> contentList = new ArrayList();
        Node contentNode = org.dom4j.DocumentHelper.createCDATA(content == null ? null : String.valueOf(content)); 
        contentList.add(contentNode);
         
        ((Element)domNode).setContent(contentList); 
        return this;
    }
    
    /**
     * 设置XML文本
     */
    public NameOfLicense setContentXML(String content) throws XMLException
    {
        List contentList = new ArrayList();
        List nodeList = null;
        if(null == content)
        {
            // A null string is rejected at the start with the same message as a parse failure,
            // leaving the element unchanged.
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        
        Document document = null;
        
        try 
        {
            // Wrapping the input in a fragment element lets input with several top-level nodes,
            // such as <a/><b/>, parse as one document; the parser's exception is not kept as a
            // cause.
            content = "<fragment>" + content + "</fragment>";
            document = DocumentHelper.parseText(content);
        } 
        catch(Exception e) 
        {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node rootNode = document.getRootElement();
        // All child nodes of the fragment are kept, and text around or between elements is
        // kept too. So "<a/>x<b/>" sets the content to a, x and b, and an empty string
        // leaves this element empty.
        nodeList = ((Element)rootNode).content(); 
        // The old content is replaced only after parsing succeeds, so malformed input leaves the
        // element as it was.
        for (int i = 0; i < nodeList.size(); ++i)
        {
            contentList.add(nodeList.get(i));
        }
    
        ((Element)domNode).setContent(contentList); 
        return this;
    }
    

    /**
     * 获取xml:lang属性
     */
    public String getLangAttr()
    {
        // The attribute is looked up through buildLocalPath like the other getters, and null means
        // there is no xml:lang attribute.
        String nodePath = "@xml:lang";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node attrNode = domNode.selectSingleNode(nodePath);
        if(null == attrNode)
        {
            return null;
        }
        String retval = attrNode.getText();
        return retval;
    }
    
    /**
     * 设置xml:lang属性
     */
    public NameOfLicense setLangAttr(String value)
    {
        String nodePath = "@xml:lang";
        // This lookup skips buildLocalPath; a new attribute is added only when none is found, and
        // otherwise the existing attribute's text is overwritten in place.
        Node attrNode = domNode.selectSingleNode(nodePath);
        if(null == attrNode)
        {
            ((Element)domNode).addAttribute("xml:lang", value == null ? null : String.valueOf(value));
        }
        else
        {
            attrNode.setText(value == null ? null : String.valueOf(value));
        }
        return this;
    }
    
    /**
     * 获取id属性
     */
    public String getIdAttr()
    {
        String nodePath = "@id";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        // A missing id attribute gives null, not an empty string.
        Node attrNode = domNode.selectSingleNode(nodePath);
        if(null == attrNode)
        {
            return null;
        }
        String retval = attrNode.getText();
        return retval;
    }
    
    /**
     * 设置id属性
     */
    public NameOfLicense setIdAttr(String value)
    {
        ((Element)domNode).addAttribute("id", value == null ? null : String.valueOf(value));
        return this;
    }
    
    
    /**
     * 获取eid属性
     */
    public String getEidAttr()
    {
        String nodePath = "@eid";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        // eid is read the same way as id, and its absence gives null.
        Node attrNode = domNode.selectSingleNode(nodePath);
        if(null == attrNode)
        {
            return null;
        }
        String retval = attrNode.getText();
        return retval;
    }
    
    /**
     * 设置eid属性
     */
    public NameOfLicense setEidAttr(String value)
    {
        ((Element)domNode).addAttribute("eid", value == null ? null : String.valueOf(value));
        return this;
    }
    
    
    /// 以下是本元素对象特有方法
    
    /**
     * 校验类型
     */
    public boolean validateType()
    {
        // The meta-type helper is bound here just as in getLocalStringMetaType, so validation runs
        // on this element even if that getter was never called, and only the meta type is
        // validated, whatever getType reports.
        if(localStringMetaType.getDomNode() == null)
        {
            localStringMetaType.setDomNode(getDomNode());
        }
        return localStringMetaType.validateType();
    }
    
    /**
     * 获得类型
     */
    public int getType()
    {
        // name() compares the literal qualified name, so the attribute is found only when it is
        // written with the xsi prefix.
        String nodePath = "@*[name()='xsi:type']";
        Node attrNode = domNode.selectSingleNode(nodePath);
        if(null == attrNode)
        {
            return -1;
        }
        String retval = attrNode.getText();
        // The value is compared case-insensitively but without trimming: localstringmetatype gives
        // 0 and LOCALSTRINGTYPE gives 1, while a missing attribute or any other value, including
        // one with spaces around it or a prefix, gives -1.
        if(retval.equalsIgnoreCase("LocalStringMetaType"))
        {
            return 0;
        }
        else if(retval.equalsIgnoreCase("LocalStringType"))
        {
            return 1;
        }
        return -1;
    }
}
