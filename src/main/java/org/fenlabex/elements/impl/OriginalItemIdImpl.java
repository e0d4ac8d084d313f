/*
 * Wraps one dom4j node as an OriginalItemId, reading and writing its text, its id and eid
 * attributes, and its child content as either CDATA or parsed XML. The XPath methods turn a
 * caller's path into a local one with XPathBuilder.buildLocalPath and run it against the wrapped
 * node. They then return the matched text, or build a wrapper for each matched node by reflection
 * on its name. Most methods dereference domNode, so setDomNode has to be called before them. Type
 * checks go to a StringMetaTypeImpl that is bound to the same node on first use.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.OriginalItemId;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class OriginalItemIdImpl implements OriginalItemId, IDom4jNodeObject {

    /**
     * The wrapped node, null until setDomNode is called; every accessor except getDomNode reads
     * through it.
     */
    private Node domNode = null;

    public Node getDomNode() {
        return this.domNode;
    }

    public void setDomNode(Node newNode) {
        this.domNode = newNode;
    }

    /**
     * Created unbound. getStringMetaType and validateType bind it to domNode only while it has no
     * node, so it keeps the first node it saw even if setDomNode is called again later.
     */
    StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();

    public StringMetaType getStringMetaType() {

        if (this.stringMetaType.getDomNode() == null){
            this.stringMetaType.setDomNode(this.getDomNode());
        }

        return stringMetaType;
    }

    public Object getNodeByXPath(String nodeXPath) {

        // String.valueOf turns a null path argument into the text null before it is placed in the
        // template.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String
                .valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        // A path that matches nothing gives null rather than an exception.
        if (node == null) {
            return null;
        }

        String name = node.getName();
        if (name == null) {
            return null;
        }

        // Any reflection failure is caught and gives null, for example a missing wrapper class or
        // one that is not an IDom4jNodeObject. An element named Comment maps to
        // org.fenlabex.elements.impl.CommentImpl.
        IDom4jNodeObject nodeObject = null;
        try {
            // The wrapper class is named after the element: <Name>Impl
            nodeObject = (IDom4jNodeObject) Class.forName(
                    "org.fenlabex.elements.impl." + name + "Impl").newInstance();
            nodeObject.setDomNode(node);
            return nodeObject;
        } catch (Exception ex) {
            return null;
        }

    }

    public java.util.List getNodesByXPath(String nodeXPath) {

        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String
                .valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);
        java.util.List nodes = this.domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }

        java.util.List resultList = new java.util.ArrayList();

        // The result is all or nothing: a single nameless node or a failed wrapper returns null
        // for the whole call, not a partial list.
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);

            IDom4jNodeObject nodeObject = null;
            try {
                String name = node.getName();
                if (name != null) {
                    nodeObject = (IDom4jNodeObject) Class.forName(
                            "org.fenlabex.elements.impl." + name + "Impl")
                            .newInstance();
                    nodeObject.setDomNode(node);
                    resultList.add(nodeObject);
                } else {
                    return null;
                }
            } catch (Exception ex) {
                return null;
            }
        }

        return resultList;
    }

    public String getValueByXPath(String nodeXPath) {

        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String
                .valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        String text = node.getText();
        return text;
    }

    public java.util.List getValuesByXPath(String nodeXPath) {

        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String
                .valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);
        java.util.List nodes = this.domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }

        java.util.List resultList = new java.util.ArrayList();

        // As in getNodesByXPath, one failing node discards the texts already collected and returns
        // null.
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node) nodes.get(i);

            try {
                String text = node.getText();
                resultList.add(text);
            } catch (Exception ex) {
                return null;
            }
        }

        return resultList;

    }

    public String getXPath() {
        // This is the node's absolute path in its document, not the relative form the query
        // methods accept.
        return this.domNode.getUniquePath();
    }

    public void setValueByXPath(String nodeXPath, String value) throws XMLException{

        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String
                .valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            // Unlike the getters, a missing target is reported as NodeNotFoundException instead of
            // a null result.
            throw new NodeNotFoundException();
        }

        String name = node.getName();
        if (name == null) {
            throw new NodeNotFoundException();
        }
        // Trimming makes the name check below ignore surrounding whitespace; any other name falls
        // through to plain setText.
        name = name.trim();

        // These elements keep their text wrapped in a CDATA section
        if (name.equals("Abstract") || name.equals("Comment") ||  name.equals("DataContent") || name.equals("LogContent")){
            java.util.List contents = new java.util.ArrayList();
            // For the four listed names, all existing children are replaced by a single CDATA
            // node. The cast requires the matched node to be an element.
            CDATA cdata = DocumentHelper.createCDATA(value == null ? null : String.valueOf(value));

            contents.add(cdata);
            ((Element)node).setContent(contents);
        }else{
            node.setText(value);
        }

    }

    public String asXML() {

        // The path "." refers to the wrapped node itself, so null here means the local path built
        // from it matched nothing.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);

        if (node == null) {
            return null;
        }

        return node.asXML();
    }

    public String getText() {

        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        String text = node.getText();
        return text;
    }

    public OriginalItemId setText(String value) {

        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node != null) {
        	// When nothing matches, the value is dropped silently and the call still returns this
        	// for chaining.
        	node.setText(value == null ? null : String.valueOf(value));
        }

        return this;
    }
    
    public boolean hasCDATA() throws XMLException{
    	Element element = (Element) this.domNode;
        // Only direct children are checked, so CDATA nested inside a child element does not count.
        java.util.List contents = element.content();
        for (int i = 0; i < contents.size(); i++) {
            Node child = (Node) contents.get(i);
            int type = child.getNodeType();
            // 4 is the CDATA section node type
            if (type == 4) {
                return true;
            }
        }
    	
        return false;
    }
    
    public String getXML() {

        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        // Returns the serialized node with its own outer tag removed, where getXMLText below
        // strips every tag and leaves only text.
        return StringUtil.removeOutsideTag(node.asXML());
    }
    
    public String getXMLText() {

        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        return StringUtil.filterAllTag(node.asXML());
    }
    
    public OriginalItemId setContentCDATA(String value){
        // Unlike setValueByXPath, this always uses CDATA whatever the element's name, and it
        // discards every existing child, elements included.
        java.util.List contents = new java.util.ArrayList();
        CDATA cdata = DocumentHelper.createCDATA(value == null ? null : String.valueOf(value));

        contents.add(cdata);
        ((Element)this.domNode).setContent(contents);
    	
    	return this;
    }

    /**
     * Replaces all current children of this element with the parsed nodes. Throws XMLException
     * if parsing fails.
     */
    public OriginalItemId setContentXML(String domXML)
            throws XMLException {

        java.util.List contents = new java.util.ArrayList();
        
        // An empty string is not rejected: it parses as an empty wrapper, so the element is left
        // with no children at all.
        if (domXML == null ) 
        	throw new XMLException("输入的字符串不是合法的XML片段");
        
        Document doc = null;        
        try {
            // Wrap the input so that several top-level elements parse as one document
            String fragment = "<fragment>" + domXML + "</fragment>";
            doc = DocumentHelper.parseText(fragment);
        } catch (Exception ex) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        // The wrapper element is only a parsing aid; its own tag is never copied into the target.
        Node root = doc.getRootElement();
        // All child nodes of the wrapper are kept. Text and comments between or around the
        // top-level elements are kept too.
        java.util.List elements = ((Element) root).content();
        for (int i = 0; i < elements.size(); i++) {
            Node e = (Node) elements.get(i);
            contents.add(e);
        }

        ((Element) this.domNode).setContent(contents);

        return this;
    }

     public String getIdAttr() {

        // The attribute is read relative to the wrapped node, and a missing id gives null.
        String xPath = "@id";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        String text = node.getText();
        return text;
    }

    /**
     * dom4j's addAttribute removes the attribute when the value is null, so passing null clears id
     * rather than storing an empty value.
     */
    public OriginalItemId setIdAttr(String value) {

        ((Element) this.domNode).addAttribute("id", value == null ? null : String
                .valueOf(value));

        return this;
    }
	
	 public String getEidAttr() {

        // Same lookup as getIdAttr, applied to the eid attribute.
        String xPath = "@eid";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        String text = node.getText();
        return text;
    }

    /**
     * As with setIdAttr, a null value removes eid instead of setting it.
     */
    public OriginalItemId setEidAttr(String value) {

        ((Element) this.domNode).addAttribute("eid", value == null ? null : String
                .valueOf(value));

        return this;
    }
	
	
    public boolean validateType() {

        // Binding here mirrors getStringMetaType, so validation can be called first without
        // calling that getter.
        if (this.stringMetaType.getDomNode() == null){
            this.stringMetaType.setDomNode(this.getDomNode());
        }

        return this.stringMetaType.validateType();
    }
}
