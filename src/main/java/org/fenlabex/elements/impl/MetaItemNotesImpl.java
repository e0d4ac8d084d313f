/*
 * Wraps one dom4j node, held in domNode, and answers XPath queries relative to it. Matched
 * elements come back either as wrapper objects built by reflection from the element name, or as
 * their text. Every query fills the ${nodeXPath} template with the caller's string and passes it
 * through XPathBuilder.buildLocalPath before dom4j evaluates it against domNode. The
 * MetaDescription methods read, append and detach MetaDescription children, with idx counted from
 * zero and turned into a one-based XPath position. setDomNode has to be called before any other
 * method, since each one dereferences domNode, and the methods that add or set content also cast
 * it to an Element.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.MetaDescription;
import org.fenlabex.elements.MetaItemNotes;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * MetaItemNotesImpl类
 * <dl>
 * <dt><b>继承：</b></dt>
 * <dd>MetaItemNotes,IDom4jNodeObject</dd>
 * <dt><b>子类：</b></dt>
 * <dd>无继承子类</dd>
 * <dt><b>细节说明：</b></dt>
 * <dd>MetaItemNotes类的实现类，用来实现MetaItemNotes类的具体内容，并对MetaItemNotes类的操作进行具体的设计</dd>
 * </dl>
 */
public class MetaItemNotesImpl implements MetaItemNotes,IDom4jNodeObject {

    /**
     * MetaItemNotesImpl类实现对象于DOM文档中的具体存在
     */
    private Node  domNode;

    /**
     * 在构造此类实现对象时，此类方法用来获取MetaItemNotesImpl类实现对象于DOM文档中的具体存在
     */
    public Node getDomNode() {
            return domNode;
    }

    /**
     * 在构造此类实现对象时，此类方法用来设置MetaItemNotesImpl类实现对象于DOM文档中的具体存在
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>domNode：操作时参照MetaItemNotesImpl于DOM文档中存在的基准</dd>
     * </dl>
     */
    public void setDomNode(Node domNode) {
            // No check is made here, so a null node makes every later query fail when it
            // dereferences domNode.
            this.domNode = domNode;
    }

    /**
     * getNodeByXPath方法用来根据MetaItemNotesImpl对象和一个相对路径查找调用时，查找返回修改为相对路径后唯一对应的一个非注释节点信息
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>nodeXPath：相对于MetaItemNotesImpl对象为基准的XPath</dd>
     * </dl>
     */
    public Object getNodeByXPath(String nodeXPath){
        String nodePath;
        // The template is filled with String.valueOf, so a null argument becomes the four-letter
        // path null rather than failing at this point.
        nodePath = "${nodeXPath}";
        nodePath = StringUtil.replace(nodePath, "${nodeXPath}", String.valueOf(nodeXPath));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        // selectSingleNode evaluates the path with domNode as the context node and yields the
        // first match, or null when nothing matches.
        Node node = domNode.selectSingleNode(nodePath);
    
        if(node == null)
        {
            return null;
        }
        
        String nodeName = node.getName();
        // A matched node whose getName() is null cannot pick a wrapper class, so it is reported as
        // not found, the same as no match.
        if(nodeName == null)
        {
            return null;
        }
        
        IDom4jNodeObject nodeObj = null;
        
        try
        {
            // The element name picks the wrapper class. An element named MetaDescription maps to
            // org.fenlabex.elements.impl.MetaDescriptionImpl, which needs a public no-argument
            // constructor and must implement IDom4jNodeObject.
            nodeObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + nodeName + "Impl").newInstance();
            nodeObj.setDomNode(node);
            return nodeObj;
        }
        catch(Exception e)
        {
            // Any reflection failure, such as no class for the name, no usable constructor or a
            // class that is not an IDom4jNodeObject, is reported as null, exactly like a path that
            // matches nothing.
            return null;
        }
    }

    /**
     * getNodesByXPath方法用来根据MetaItemNotesImpl对象和一个相对路径查找调用时，查找返回修改为相对路径后对应的一组非注释节点信息
     * @return XPath可能对应有多个节点，如<A><B>abc</B></A><C><B>abc</B></C>，当其中有多个对应的情况的时候，做一个Node列表的返回
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>nodeXPath：相对于MetaItemNotesImpl对象为基准的XPath</dd>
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
        
        // With no matches the loop does not run and an empty list is returned, which is distinct
        // from the null returned on failure.
        List retlist = new ArrayList();
        // The result is all or nothing: one nameless node, or one element name without an Impl
        // class, makes the whole call return null, even after earlier items were already wrapped.
        for(int i = 0;i < nodeList.size(); ++i)
        {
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
     * getValueByXPath方法用来根据MetaItemNotesImpl对象和一个相对路径查找调用时，查找返回修改为相对路径后唯一对应的一个非注释节点的值
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>nodeXPath：相对于MetaItemNotesImpl对象为基准的XPath</dd>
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
        
        String retval = node.getText();
        return retval;
    }

    /**
     * getValuesByXPath方法用来根据MetaItemNotesImpl对象和一个相对路径查找调用时，查找返回修改为相对路径后对应的一组非注释节点的值
     * @return XPath可能对应有多个节点，如<A><B>abc</B></A><C><B>abc</B></C>，当其中有多个对应的情况的时候，做一个Node列表的返回
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>nodeXPath：相对于MetaItemNotesImpl对象为基准的XPath</dd>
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
                // Texts keep the order of the matched nodes; if reading any one of them throws,
                // the whole call returns null instead of a partial list.
                retlist.add(node.getText());
            }
            catch(Exception e){
                    return null;
            }
        }
        return retlist;
    }
    
    /**
     * getXPath方法用来返回MetaItemNotesImpl对象对应节点的唯一XPath
     */
    public String getXPath(){
        // getUniquePath gives an absolute path from the document root, unlike the relative paths
        // the other methods take.
        return domNode.getUniquePath();
    }
    
    /**
     * setValueByXPath方法用来根据MetaItemNotesImpl对象和一个相对路径查找调用时，查找返回修改为相对路径后唯一对应的一个非注释节点并设置该节点对应的值为对应值
     * <dl>
     * <dt><b>参数：</b></dt>
     * <dd>nodeXPath：相对于MetaItemNotesImpl对象为基准的XPath</dd>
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
            // Unlike the getters, a missing target is an error, so NodeNotFoundException is thrown
            // instead of null being returned.
            throw new NodeNotFoundException();
        }
        String nodeLocalName = node.getName();
        if(nodeLocalName == null)
        {
            throw new NodeNotFoundException();
        }
        nodeLocalName = nodeLocalName.trim();
        // For these four element names the whole content is replaced by one CDATA section, so a
        // value such as a<b&c is kept literally without escaping; the cast means such a node must
        // be an Element.
        if(nodeLocalName.equals("Abstract") || nodeLocalName.equals("Comment") || nodeLocalName.equals("DataContent") || nodeLocalName.equals("LogContent"))
        {
            List<Node> contentList = new ArrayList();
            Node contentNode = org.dom4j.DocumentHelper.createCDATA(value == null ? null : String.valueOf(value)); 
            contentList.add(contentNode); 
            ((Element) node).setContent(contentList); 
        }
        else
        {
            // Any other node, attributes included, takes the value through setText.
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
        // The path . selects domNode itself, so asXML serializes this element with its own tag and
        // all its children.
        nodePath = ".";
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node node = domNode.selectSingleNode(nodePath);
        if(node == null)
        {
            return null;
        }
        return node.asXML();
    }
    
    /**
     * 删除MetaDescription标记
     */
    public void removeMetaDescription()
    {
        // name() compares the qualified name, so a prefixed MetaDescription does not match, and
        // only the first unprefixed match is detached.
        String nodePath = "*[name()='MetaDescription']";
        XPathBuilder.buildLocalPath(nodePath);
        Node node = domNode.selectSingleNode(nodePath);
        if(node != null)
        {
            node.detach();
        }
    }
    
    /**
     * 获取第几个MetaDescription标记
     */
    public MetaDescription getMetaDescription(int idx)
    {
        // idx is zero-based: idx 2 gives [2+1], the third MetaDescription child, while a negative
        // idx gives a position below 1 and therefore null.
        String nodePath = "*[name()='MetaDescription'][${index}+1]";
        nodePath = StringUtil.replace(nodePath, "${index}", String.valueOf(idx));
        XPathBuilder.buildLocalPath(nodePath);
        Node node = domNode.selectSingleNode(nodePath);
        
        if(node == null)
        {
            return null;
        }
    
        // The wrapper class is fixed here, rather than chosen from the element name as in
        // getNodeByXPath.
        IDom4jNodeObject nodeObj = new MetaDescriptionImpl();
        nodeObj.setDomNode(node);
        return (MetaDescription)nodeObj;
    }
    
    /**
     * 获取第几个MetaDescription标记的String值
     */
    public String getMetaDescriptionText(int idx)
    {
        // The same zero-based index rule applies, but this path uses a MetaDescription name step
        // instead of the name() test used by the other MetaDescription methods.
        String nodePath = "MetaDescription[${index}+1]";
        nodePath = StringUtil.replace(nodePath, "${index}", String.valueOf(idx));
        nodePath = XPathBuilder.buildLocalPath(nodePath);
        Node node = domNode.selectSingleNode(nodePath);
        
        if(node == null)
        {
            return null;
        }
        
        String retval = node.getText();
        return retval;
    }
    
    /**
     * 获满足表达式的本节点下面所有的MetaDescription标记的String值
     */
    public List getMetaDescriptionTextList()
    {
        String nodePath = "*[name()='MetaDescription']";
        XPathBuilder.buildLocalPath(nodePath);
        List nodeList = domNode.selectNodes(nodePath);
        
        // With no MetaDescription children the loop is skipped and an empty list is returned; each
        // entry is one child's getText, in document order.
        List retlist = new ArrayList();
        for(int i = 0;i < nodeList.size(); ++i)
        {
            Node node = (Node)nodeList.get(i);
            String retval = node.getText();
            retlist.add(retval);
        }
        return retlist;
    }
    
    /**
     * 获满足表达式的本节点下面所有的MetaDescription标记
     */
    public List getMetaDescriptionList()
    {
        String nodePath = "*[name()='MetaDescription']";
        XPathBuilder.buildLocalPath(nodePath);
        List nodeList = domNode.selectNodes(nodePath);
        
        List retlist = new ArrayList();
        for(int i = 0;i < nodeList.size(); ++i)
        {
            Node node = (Node)nodeList.get(i);
            // Each call builds fresh MetaDescriptionImpl objects, so two calls give distinct
            // wrappers over the same nodes.
            IDom4jNodeObject nodeObj = new MetaDescriptionImpl();
            nodeObj.setDomNode(node);
            retlist.add((MetaDescription)nodeObj);
        }
        return retlist;
    }
    
    /**
     * 在最后面增加一个MetaDescription标记。
     */
    public MetaDescription addMetaDescription()
    {
        // addElement appends the new child after all existing content and returns it, so the new
        // MetaDescription takes the highest index.
        Node node = ((Element)domNode).addElement("MetaDescription");
        IDom4jNodeObject nodeObj = new MetaDescriptionImpl();
        nodeObj.setDomNode(node);
        return (MetaDescription)nodeObj;
    }
    
    /**
     * 在最后面增加一个MetaDescription标记（带文本值）。
     */
    public MetaDescription addMetaDescriptionWithText(String text)
    {
        Element node = ((Element)domNode).addElement("MetaDescription");
        // The text goes into the new, empty element and so becomes its only content.
        node.addText(text == null ? null : String.valueOf(text));
        IDom4jNodeObject nodeObj = new MetaDescriptionImpl();
        nodeObj.setDomNode(node);
        return (MetaDescription)nodeObj;
    }
    
    /**
     * 删除下面第几个MetaDescription标记
     */
    public void removeMetaDescription(int idx)
    {
        String nodePath = "*[name()='MetaDescription'][${index}+1]";
        nodePath = StringUtil.replace(nodePath, "${index}", String.valueOf(idx));
        XPathBuilder.buildLocalPath(nodePath);
        // idx works as in getMetaDescription; an index with no matching child leaves the tree
        // unchanged.
        Node node = domNode.selectSingleNode(nodePath);
        
        if(node != null)
        {
            node.detach();
        }
    }
    
    /**
     * 删除本节点下面所有的MetaDescription标记
     */
    public void removeAllMetaDescription()
    {
        String nodePath = "*[name()='MetaDescription']";
        XPathBuilder.buildLocalPath(nodePath);
        List nodeList = domNode.selectNodes(nodePath);
        
        // Each matched child is detached in turn, while children with other names stay in place.
        for(int i = 0;i < nodeList.size(); ++i)
        {
            Node node = (Node)nodeList.get(i);
            node.detach();
        }
    }
}
