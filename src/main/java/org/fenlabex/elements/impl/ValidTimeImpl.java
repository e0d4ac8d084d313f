/*
 * Wraps one dom4j node as a ValidTime element and reads or edits it through XPath expressions
 * taken relative to that node. The lookup and content methods all dereference the stored node, so
 * setDomNode must be called first. Matched elements come back as new wrapper objects chosen by
 * reflection on the element name, and the setters change the shared dom4j tree in place, returning
 * this for chaining. Two type views, DatetimeMetaType and TimePointType, are attached to the same
 * node, and getType reads the xsi:type attribute to tell which one applies.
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
import org.fenlabex.elements.ValidTime;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ValidTimeImpl
    implements org.fenlabex.elements.ValidTime,org.fenlabex.IDom4jNodeObject  {
    /**
     * The node every lookup and edit below works on; it stays null until setDomNode runs, and the
     * XPath and content methods then throw a NullPointerException.
     */
    private Node domNode;

    public Node getDomNode() {
        return this.domNode;
    }

    public void setDomNode(Node node) {
        this.domNode=node;
    }

    /**
     * Created with the wrapper but bound lazily: the getter gives it this object's node only while
     * its own node is still null, so once bound, a later setDomNode on this wrapper no longer
     * reaches it.
     */
    DatetimeMetaTypeImpl datetimeMetaType = new DatetimeMetaTypeImpl();

    public DatetimeMetaType getDatetimeMetaType() {
        if (datetimeMetaType.getDomNode()==null)
            datetimeMetaType.setDomNode(this.getDomNode());
        return datetimeMetaType;
    }

    /**
     * Bound in the same lazy way as datetimeMetaType, so both views share one node; validateType
     * also binds it before use.
     */
    TimePointTypeImpl timePointType = new TimePointTypeImpl();

    public TimePointType getTimePointType() {
        if (timePointType.getDomNode()==null)
            timePointType.setDomNode(this.getDomNode());
        return timePointType;
    }


    /**
     * Returns the first match wrapped in its element-specific Impl class. String.valueOf turns a
     * null argument into the text "null" before substitution. No match, a node without a name such
     * as a text node, or any reflection failure gives null rather than an exception.
     */
    public Object getNodeByXPath(String nodeXPath){
        String xPath="${nodeXPath}";  // ${}根绝对路径
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return null;
        String name=node.getName();
        if (name==null) return null;
        IDom4jNodeObject object=null;
        try{
            // The wrapper class is chosen by element name: an element named ValidTime becomes
            // org.fenlabex.elements.impl.ValidTimeImpl. A missing class, a class not implementing
            // IDom4jNodeObject, or a failed construction all return null.
            object = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name+"Impl").newInstance());
            object.setDomNode(node);
            return object;
        }catch(Exception ex){
            return null;
        }
    }
    /**
     * Runs the same lookup as getNodeByXPath over every match, in document order. The result is
     * all-or-nothing: if any one node has no name or cannot be wrapped, the whole call returns
     * null rather than a partial list, and zero matches give an empty list.
     */
    public List getNodesByXPath(String nodeXPath){
        String xPath="${nodeXPath}";  // ${}根绝对路径
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        List nodeList=domNode.selectNodes(localPath);
        if (nodeList==null) return null;
        List resultList= new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node node=(Node)nodeList.get(i);
            IDom4jNodeObject object=null;
            try{
                String name=node.getName();
                if (name==null) return null;
                object = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name+"Impl").newInstance());
                object.setDomNode(node);
                resultList.add(object);
            }catch(Exception ex){
                return null;
            }
        }
        return resultList;
    }

    public String getValueByXPath(String nodeXPath){
        String xPath="${nodeXPath}";  // ${}根绝对路径
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return null;
        String value=node.getText();
        return value;
    }

    /**
     * Collects the text of every match in order; an empty match gives an empty list, and an
     * exception on any node drops the results collected so far and returns null.
     */
    public List getValuesByXPath(String nodeXPath){
        String xPath="${nodeXPath}";  // ${}根绝对路径
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        List nodeList=domNode.selectNodes(localPath);
        if (nodeList==null) return null;
        List resultList= new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode=(Node)nodeList.get(i);
            try{
                resultList.add(oneNode.getText());
            }catch(Exception ex){
                return null;
            }
        }
        return resultList;
    }

    /**
     * dom4j's unique path is absolute from the document root, unlike the relative paths the other
     * methods accept.
     */
    public String getXPath(){
        return domNode.getUniquePath();
    }

    /**
     * Writes text into the first match. A missing node, or one without a name, raises
     * NodeNotFoundException. For the four element names below, the whole content is replaced by a
     * single CDATA section, so child elements are dropped; any other node goes through setText.
     */
    public void setValueByXPath(String nodeXPath,String text) throws XMLException{
        String xPath="${nodeXPath}";  // ${}根绝对路径
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) throw new NodeNotFoundException();
        String name=node.getName()==null?null:node.getName().trim();
        if (name==null) throw new NodeNotFoundException();
        if ((name.equals("Abstract"))
        || (name.equals("Comment"))
        || (name.equals("DataContent"))
        || (name.equals("LogContent"))
        ) { // 内容含有CDATA
            List contents=new ArrayList();
            CDATA contentNode=DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        }else{
            node.setText(text);
        }

    }

    // 导出本节点的DOM树
    public String asXML(){
        // "." selects the wrapped node itself, so the result is its full serialization, including
        // its own start and end tags.
        String xPath=".";  // .根
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return null;
        return node.asXML();
    }

    // 本文本的Text部分
    public String getText(){
        String xPath=".";  // .根
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return null;
        String value=node.getText();
        return value;
    }
    /**
     * Returns this even when the lookup finds nothing, so a miss is silent and chaining is not
     * interrupted.
     */
    public ValidTime setText(String text){
        String xPath=".";  // .根
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return this;
        node.setText(text==null?null:String.valueOf(text));
        return this;
    }

    /**
     * Scans only the direct children of the wrapped element: CDATA nested inside a child element
     * is not counted, and an element with no content returns false.
     */
    public boolean hasCDATA() throws XMLException{
        Element element=(Element)domNode;
        List contents=element.content();
        for(int i=0;i<contents.size();i++){
            Node childNode=(Node)contents.get(i);
            if (childNode.getNodeType()==Node.CDATA_SECTION_NODE) return true;
        }
        return false;
    }

    public String getXML(){
        String xPath=".";  // .根
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return null;
        // Works on the asXML output, so the string handed to StringUtil still carries the
        // element's own tag and attributes.
        return StringUtil.removeOutsideTag(node.asXML());
    }

    public String getXMLText(){
        String xPath=".";  // .根
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return null;
        // Like getXML, this starts from the full serialized node, including the outer tag.
        return StringUtil.filterAllTag(node.asXML());
    }

    /**
     * Discards all existing child content, including text, elements and CDATA, and leaves exactly
     * one CDATA section; attributes are untouched because dom4j keeps them apart from content.
     */
    public ValidTime setContentCDATA(String content){
        List contents=new ArrayList();
        CDATA contentNode=DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
        contents.add(contentNode);
        ((Element)domNode).setContent(contents);
        return this;
    }
    /**
     * Wrapping the input in a fragment element lets several top-level elements, or loose text,
     * parse as one document. A null input and a parse failure both raise XMLException with the
     * same message, and in both cases the element's existing content is left unchanged.
     */
    public ValidTime setContentXML(String domXML) throws XMLException{
        List contents=new ArrayList();
        if (domXML==null) throw new XMLException("输入的字符串不是合法的XML片段");
        Document doc=null;
        try{
            String frag="<fragment>"+domXML+"</fragment>";
            doc=DocumentHelper.parseText(frag);
        }catch(Exception ex){
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node contentNode=doc.getRootElement();
        // All child nodes are kept. Text and CDATA between them are kept, so "a<b/>c"
        // leaves "a", <b/>, "c", and an empty string clears the content.
        List eles=((Element)contentNode).content();
        for(int i=0;i<eles.size();i++){
            contents.add(eles.get(i));
        }
        ((Element)domNode).setContent(contents);
        return this;
    }

    /**
     * Reads the id attribute by XPath; an absent attribute gives null.
     */
    public String getIdAttr(){
        String xPath="@id";  // @id根
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return null;
        String value=node.getText();
        return value;
    }
    /**
     * dom4j's addAttribute replaces an existing id, and a null value removes the attribute instead
     * of setting it.
     */
    public ValidTime setIdAttr(String id){
        ((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
        return this;
    }
    public String getEidAttr(){
        String xPath="@eid";  // @eid根
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return null;
        String value=node.getText();
        return value;
    }
    /**
     * Same replace-or-remove rule as setIdAttr, applied to eid.
     */
    public ValidTime setEidAttr(String eid){
        ((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
        return this;
    }



    /**
     * 只是验证子元素和属性，不递归
     */
    public boolean validateType() {
        // Binds timePointType to this node if needed, the same way getTimePointType does, so
        // validation can run before the getter is ever called. The TimePointType check alone
        // decides the result; the xsi:type value is not read here.
        if (timePointType.getDomNode()==null)
            timePointType.setDomNode(this.getDomNode());
        if (timePointType.validateType()) return true;
        return false;
    }

    /**
     * 得到当前元素的类型
     * <p>DatetimeMetaType  - 0</p>
     * <p>TimePointType  - 1</p>
     * @return 类型
     */
    public int getType(){
        // Matches the attribute by its qualified name, so only the literal prefix xsi counts, and
        // this path is used as written without XPathBuilder. The comparison ignores case:
        // xsi:type="timepointtype" gives 1, while a missing attribute or any other value,
        // including a prefixed one such as ns:TimePointType, gives -1.
        String xPath="@*[name()='xsi:type']";
        Node node=domNode.selectSingleNode(xPath);
        if (node==null) return -1;
        String value=node.getText();
        if (value.equalsIgnoreCase("DatetimeMetaType")) return 0;
        if (value.equalsIgnoreCase("TimePointType")) return 1;
        return -1;
    }



}
