/*
 * Wraps one dom4j node and exposes it as a Role. The XPath-taking methods substitute the caller's
 * expression into a template, pass it through XPathBuilder.buildLocalPath, and evaluate the result
 * against the wrapped node. They then return text or wrap each match in an implementation class
 * picked by its element name. The idref, xpath and href accessors read and write attributes on the
 * wrapped element, and each setter returns this so calls can chain. setDomNode must run before the
 * other methods, since they all dereference the stored node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Role;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class RoleImpl implements Role,IDom4jNodeObject{

    /**
     * The node this wrapper reads and edits in place; wrappers returned by the lookups hold nodes
     * from the same document, so edits through them change that document.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * Resolves the expression from the wrapped node and wraps only the first match. A null
     * argument becomes the literal expression "null" through String.valueOf.
     */
    public Object getNodeByXPath(String nodeXPath){
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        String name = node.getName();
        if (name == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = null;
        try {
            // the element name selects the matching implementation class in this package
            nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
            nodeObject.setDomNode(node);
            return nodeObject;
        } catch (Exception ex) {
            // Any reflective failure lands here and yields null: for example, a matched attribute
            // named idref would need a class idrefImpl, and a class that is not an
            // IDom4jNodeObject fails the cast.
            return null;
        }
    }

    /**
     * Builds one wrapper per match using the same name-to-class rule as getNodeByXPath; no matches
     * gives an empty list.
     */
    public List getNodesByXPath(String nodeXPath){
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }
        List resultList = new ArrayList();
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node)nodes.get(i);
            IDom4jNodeObject nodeObject = null;
            try {
                String name = node.getName();
                if (name == null) {
                    return null;
                }
                nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                nodeObject.setDomNode(node);
                resultList.add(nodeObject);
            } catch (Exception ex) {
                // A single unwrappable node discards the wrappers already built and makes the
                // whole call return null, not a partial list.
                return null;
            }
        }
        return resultList;
    }

    /**
     * Returns the text of the first match only, or null when nothing matches.
     */
    public String getValueByXPath(String nodeXPath){
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }

    /**
     * Collects the text of every match; an exception on any node makes the result null rather than
     * partial.
     */
    public java.util.List getValuesByXPath(String nodeXPath){
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(localPath);
        if (nodes == null) {
            return null;
        }
        List resultList = new ArrayList();
        for (int i = 0; i < nodes.size(); i++) {
            Node oneNode = (Node)nodes.get(i);
            try {
                String value = oneNode.getText();
                resultList.add(value);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * Delegates to dom4j's getUniquePath, which gives an absolute path from the document root that
     * includes positional indices where needed.
     */
    public String getXPath(){
        return domNode.getUniquePath();
    }

    /**
     * Unlike the getters, a missing target throws NodeNotFoundException instead of returning null;
     * the name is trimmed before the CDATA check.
     */
    public void setValueByXPath(String nodeXPath,String text) throws XMLException{
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            throw new NodeNotFoundException();
        }
        String name = node.getName() == null ? null : node.getName().trim();
        if(name == null){
            throw new NodeNotFoundException();
        }
        // free-text elements are stored as CDATA
        if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
            // setContent swaps out every existing child of the element, such as text or nested
            // elements, for the one CDATA node.
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
            contents.add(contentNode);
            ((Element) node).setContent(contents);
        }else{
            node.setText(text);
        }
    }

    /**
     * The expression "." targets the wrapped node itself, so this returns that node's serialized
     * markup.
     */
    public String asXML(){
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            return null;
        }
        return node.asXML();
    }

    /**
     * Returns null when the attribute is absent, so absence and an empty value stay distinct.
     */
    public String getIdrefAttr(){
        String xPath = "@idref";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }

    /**
     * In dom4j, addAttribute replaces an existing value, and a null value removes the attribute.
     * The cast requires the wrapped node to be an element.
     */
    public Role setIdrefAttr(String idref){
        ((Element) domNode).addAttribute("idref",idref==null?null:String.valueOf(idref));
        return this;
    }

    public java.lang.String getXpathAttr(){
        String xPath = "@xpath";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }

    public Role setXpathAttr(String xpath){
        ((Element) domNode).addAttribute("xpath",xpath==null?null:String.valueOf(xpath));
        return this;
    }

    public java.lang.String getHrefAttr(){
        String xPath = "@href";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }

    public Role setHrefAttr(String href){
        ((Element) domNode).addAttribute("href",href==null?null:String.valueOf(href));
        return this;
    }

}
