/*
 * Wraps one dom4j node as a VersionId element and offers XPath-based reads and writes relative to
 * it. The lookup and content methods all work on the stored node, so setDomNode has to run before
 * them. Matched elements are returned as new wrapper objects picked by reflection from the element
 * name, text values come straight from dom4j, and the setters edit the shared tree in place,
 * returning this so calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.VersionId;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class VersionIdImpl
implements org.fenlabex.elements.VersionId,org.fenlabex.IDom4jNodeObject  {
    /**
     * The node every XPath below is evaluated against; it is null until setDomNode runs.
     */
    private Node domNode;

    public Node getDomNode() {
        return this.domNode;
    }

    public void setDomNode(Node node) {
        this.domNode=node;
    }


    /**
     * A match becomes an instance of org.fenlabex.elements.impl.<name>Impl with the node attached,
     * which needs a public no-argument constructor. No match, a nameless node or any reflection
     * error returns null.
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
            object = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name+"Impl").newInstance());
            object.setDomNode(node);
            return object;
        }catch(Exception ex){
            return null;
        }
    }
    /**
     * Wraps every match in order; a single nameless or unwrappable node makes the whole result
     * null, while zero matches give an empty list.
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

    /**
     * Gives the text of the first match, or null if nothing matches; a null path is substituted as
     * the string "null".
     */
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
     * Gives the text of each match in document order, with no wrapper objects built; any exception
     * while reading discards the list and returns null.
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
     * Absolute path from the document root, not relative to this node.
     */
    public String getXPath(){
        return domNode.getUniquePath();
    }

    /**
     * A missing target raises NodeNotFoundException and is never created. The name is trimmed
     * before the check, and an Abstract, Comment, DataContent or LogContent element has its
     * content swapped for one CDATA section; every other node takes plain text.
     */
    public void setValueByXPath(String nodeXPath,String text) throws XMLException{
        String xPath="${nodeXPath}";  // ${}根绝对路径
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) throw new NodeNotFoundException();
        String name=node.getName();
        if (name==null) throw new NodeNotFoundException();
        name=name.trim();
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
        // "." selects the wrapped node itself, so this serializes it with its own tags.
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
     * Returns this even when the lookup misses, so a failed write shows no error.
     */
    public VersionId setText(String text){
        String xPath=".";  // .根
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return this;
        node.setText(text==null?null:String.valueOf(text));
        return this;
    }

    /**
     * Only direct children are checked; CDATA deeper in the subtree does not make this true.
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
        return StringUtil.removeOutsideTag(node.asXML());
    }

    public String getXMLText(){
        String xPath=".";  // .根
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if (node==null) return null;
        return StringUtil.filterAllTag(node.asXML());
    }

    /**
     * Replaces every child, whether text, element or CDATA, with one CDATA section; attributes
     * stay because dom4j keeps them apart from content.
     */
    public VersionId setContentCDATA(String content){
        List contents=new ArrayList();
        CDATA contentNode=DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
        contents.add(contentNode);
        ((Element)domNode).setContent(contents);
        return this;
    }
    /**
     * A null argument, or text that is not well-formed once placed inside a fragment wrapper,
     * throws XMLException before anything changes; for example "<a>" fails, while "<a/><b/>"
     * parses into two children.
     */
    public VersionId setContentXML(String domXML) throws XMLException{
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
        // All child nodes survive: "x<y/>" keeps "x" and <y/>, and loose text or CDATA is kept.
        List eles=((Element)contentNode).content();
        for(int i=0;i<eles.size();i++){
            contents.add(eles.get(i));
        }
        ((Element)domNode).setContent(contents);
        return this;
    }


}
