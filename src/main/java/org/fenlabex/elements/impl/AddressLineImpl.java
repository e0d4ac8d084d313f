/*
 * Wraps one bound dom4j node and reads or writes its text, its child content, its xml:lang
 * attribute and the nodes found by XPath below it. Every method reads the domNode field, so
 * setDomNode must be called first. XPath strings pass through XPathBuilder.buildLocalPath before
 * dom4j selects with them. Nodes found by XPath become wrapper objects: a class name is built from
 * the node name and loaded by reflection. Type checks go to a LocalStringTypeImpl that is bound to
 * the same node the first time it is needed.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.AddressLine;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AddressLineImpl implements AddressLine,IDom4jNodeObject {

    /**
     * The element this wrapper reads and writes. It is null until setDomNode is called, and most
     * methods use it without a null check.
     */
    private  Node domNode;

	public Node getDomNode()
	{
	    return this.domNode;
	}

	public void setDomNode(Node nodeToBeBound)
	{
	   // Only this field is replaced. A localStringType that is already bound keeps the node it
	   // was given earlier.
	   domNode = nodeToBeBound;
	}
	// instantiate type accessing object
	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();

	// instantiate abstract interface accessing object
	public LocalStringType getLocalStringType()
	{
	    // if no dom node binded
	        if (localStringType.getDomNode() == null)
	            {
	             // The delegate is bound on the first call, and only while it is unbound, so it
	             // shares this wrapper's node. If this runs before setDomNode, the delegate stays
	             // unbound and the next call tries again.
	             localStringType.setDomNode(getDomNode());
	            }
		return localStringType;
	}

    /**
     * 按XPath取节点，并按节点名实例化对应的Impl对象
     */
    public Object getNodeByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        // Replacing the placeholder leaves the argument itself as the path: "Title" gives "Title".
        // A null argument becomes the text "null" through String.valueOf.
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if(node == null) return null;
        String name = node.getName();
        if(name == null) return null;
        IDom4jNodeObject object = null;
        try{
        // The class name comes from the node name: an element named AddressLine loads
        // org.fenlabex.elements.impl.AddressLineImpl. The result is null if the class is missing,
        // has no public no-arg constructor, or does not implement IDom4jNodeObject.
        object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
        object.setDomNode(node);
        }catch(Exception ex){
            return null;
        }
        return object;
    }

    /**
     * 按XPath取所有匹配节点，并按节点名实例化对应的Impl对象
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = (List) domNode.selectNodes(localPath);
        if(nodeList == null) return null;
        List resultList = new ArrayList();
        for(int i = 0; i < nodeList.size();i++){
        Node node = (Node)nodeList.get(i);
        IDom4jNodeObject object = null;
        try{
        String name = node.getName();
        // A null name or a wrapper that cannot be built throws away the whole list and returns
        // null, not the items built so far.
        if(name == null) return null;
        object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
        object.setDomNode(node);
        resultList.add(object);
        }catch(Exception ex)
        {return null;}
        }   
        return resultList;
    }
    /**
     * 供前台直接获取DOM节点及其属性值，该方法不支持变参
     * xPath :在CNML文件中(全文，单文档)的xPath路径,该方法只能返回一个值,如果有多个结点也只返回第一个
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // Only the first match is used, and its getText value is returned, whether it is an
        // element or an attribute.
        Node node = (Node) domNode.selectSingleNode(localPath);
        if(node == null) return null;
        String value = node.getText();
        return value;
    }

    /**
     * 供前台直接获取DOM节点及其属性值，该方法不支持变参
     * xPath :在CNML文件中(全文，单文档)的xPath路径,返回所有匹配结点的文本
     */
    public List getValuesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = (List) domNode.selectNodes(localPath);
        if(nodeList == null) return null;
        List resultList = new ArrayList();
        for(int i = 0; i < nodeList.size();i++){
        Node oneNode = (Node) nodeList.get(i);
        try{String value = oneNode.getText();
        // One node whose text cannot be read makes the whole call return null.
        resultList.add(value);}catch(Exception ex){return null;} 
        }
        return resultList;
    }

    /**
     * 返回当前节点在文档中的唯一路径
     */
    public String getXPath() {
        // dom4j builds this as an absolute path from the document root, so it does not depend on
        // buildLocalPath.
        String xPath = this.domNode.getUniquePath();
        return xPath;
    }

    /**
     * 按XPath设值，Abstract/Comment/DataContent/LogContent节点以CDATA写入
     */
    public void setValueByXPath(String nodeXPath, String text)
        throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        // Here a missing node is an error, while the getters return null instead.
        if(node == null) throw new NodeNotFoundException();
        String name = node.getName();
        if(name == null) throw new NodeNotFoundException();
        name = name.trim();
        // For these four element names, all existing children are replaced by one CDATA section
        // holding the text. Any other node gets plain setText.
        if(name.equals("Abstract")||name.equals("Comment")
           ||name.equals("DataContent")||name.equals("LogContent"))
        {
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA((text==null)?(null):String.valueOf(text));
            contents.add(contentNode);
            ((Element)node).setContent(contents); 
        }else{node.setText(text);}       
    }

    /**
     * 获取本对象模型的XML字符串
     * 前提是必须保持对应的Node的path
     */
    public String asXML()
    {
        // "." should select the bound node itself, so null comes back only if the path from
        // buildLocalPath matches nothing.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) return null;
        return node.asXML();
    }

    /**
     * CNML定制的方法，将当前域中对应的Node的path设定并取出text
     */
    public String getText() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if(node == null) return null;
        String value = node.getText();
        return value;
    }

    /**
     * CNML定制的方法，将当前域中对应的Node的path设定并设值
     * 此类方法支持可选的chainValue,用以链接一连串的set
     */
    public org.fenlabex.elements.AddressLine setText(String text) {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        // A missing node is skipped silently, and the chain still returns this.
        if(node != null)
        node.setText((text == null)?(null):String.valueOf(text));
        return this;
    }

    public boolean hasCDATA() throws XMLException{
       
        // Only direct children are scanned. The bound node must be an Element, or the cast throws
        // ClassCastException.
        Element node =  (Element)this.getDomNode();
        List contents = node.content();
        for(int i = 0;i < contents.size();i++)
        {
        Node child = (Node)contents.get(i);
        // The first child with node type code 4 ends the scan with true. An element with no
        // children gives false.
        if(child.getNodeType()==4) return true;
        }
        return false;
    }

    /**
     * CNML定制的方法，将当前域中对应的Node的path设定并取出带标记的XML描述串
     */
    public String getXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if(node == null) return null;
        // Returns the serialized node after removeOutsideTag, while getXMLText passes the same
        // string through filterAllTag.
        return StringUtil.removeOutsideTag(node.asXML());
    }

    /**
     * CNML定制的方法，将当前域中对应的Node的path设定并取出不带标记的描述串
     */
    public String getXMLText() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if(node == null) return null;
        return StringUtil.filterAllTag(node.asXML());
    }

    /**
     * CNML定制的方法，将当前域中对应的Node的path设定并设址CDATA的text,设定CDATA的text
     * 此类方法支持可选的chainValue,用以链接一连串的set
     */
    public org.fenlabex.elements.AddressLine setContentCDATA(String content) {
        // All current children, text and elements alike, are replaced by one CDATA section.
        // Attributes are not touched.
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA((content==null)?(null):String.valueOf(content));
        contents.add(contentNode);
        ((Element)domNode).setContent(contents);
        return this;
    }

    /**
     * CNML定制的方法，将当前域中对应的Node的path设定并以XML描述的方式设址子节点
     * 此类方法支持可选的chainValue,用以链接一连串的set
     */
    public org.fenlabex.elements.AddressLine setContentXML(String domXML)
        throws XMLException {
        List contents = new ArrayList();
        if(domXML == null) throw new XMLException("输入的字符串不是合法的XML片段");
        Document doc = null;
        try{
        // A made-up root lets a fragment with several top-level nodes or bare text parse:
        // "<a/><b/>" on its own has two roots and would be rejected.
        String frag = "<fragment>"+domXML+"</fragment>";
        doc = DocumentHelper.parseText(frag);
        } catch(Exception ex) {throw new XMLException("输入的字符串不是合法的XML片段");}
        Node contentNode = doc.getRootElement();
        // All child nodes are kept, so text between them is kept too: "<a/>x<b/>" leaves a, text x
        // and b.
        List eles = ((Element)contentNode).content();
        // The copied children replace all current content of domNode. Its attributes stay.
        for(int i = 0;i<eles.size();i++) {contents.add(eles.get(i));}
        ((Element)domNode).setContent(contents);
        return this;
    }

    public java.lang.String getLangAttr() {
        String xPath = "@xml:lang";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if(node == null) return null;
        String value = node.getText();
        return value;
    }

    public org.fenlabex.elements.AddressLine setLangAttr(java.lang.String lang) {
        // The attribute is looked up with the raw "@xml:lang" path, not through buildLocalPath. It
        // is then created if absent or overwritten in place.
        Node node = (Node)domNode.selectSingleNode("@"+"xml:lang");
        if(node == null) ((Element)domNode).addAttribute("xml:"+"lang",(lang == null)?(null):String.valueOf(lang));
        else node.setText((lang == null)?(null):String.valueOf(lang));
        return this;
    }

    public boolean validateType(){
    	// Same lazy binding as getLocalStringType, so validation uses this node even if the type
    	// accessor was never called.
    	if (localStringType.getDomNode() == null)
			{
				localStringType.setDomNode(getDomNode());
			}
        return localStringType.validateType();
	}
}
