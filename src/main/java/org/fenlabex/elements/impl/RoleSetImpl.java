/*
 * Wraps one dom4j node as a RoleSet and offers the same XPath-driven lookup, text and
 * CDATA-writing methods as the Role wrapper, plus a name attribute. It also manages the set's Role
 * child elements. addRole appends one, getRole and removeRole(int) address one by zero-based
 * index, getRoleList returns all of them, and removeRole() and removeAllRole() detach them. Every
 * Role result is a RoleImpl around the live child element, so changes through it alter this
 * document. setDomNode must be called first, because every other method dereferences the stored
 * node.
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
import org.fenlabex.elements.RoleSet;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class RoleSetImpl implements RoleSet,IDom4jNodeObject{

    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * Returns a wrapper for the first match only, built from the class named after its element.
     * Reflective failures and nameless nodes give null.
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
            return null;
        }
    }

    /**
     * Wraps every match; an empty selection gives an empty list, but one failing node turns the
     * whole result into null.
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
                return null;
            }
        }
        return resultList;
    }

    /**
     * Text of the first match, or null if nothing matches.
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
     * Text of each match; an exception on any node yields null for the whole call.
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

    public String getXPath(){
        return domNode.getUniquePath();
    }

    /**
     * Throws NodeNotFoundException when no node matches. For the four free-text element names, all
     * existing content is replaced by one CDATA node, and other nodes get plain setText.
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
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
            contents.add(contentNode);
            ((Element) node).setContent(contents);
        }else{
            node.setText(text);
        }
    }

    public String asXML(){
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            return null;
        }
        return node.asXML();
    }

    public String getNameAttr(){
        String xPath = "@name";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }

    /**
     * A null name makes dom4j remove the attribute instead of storing an empty value; returns this
     * for chaining.
     */
    public RoleSet setNameAttr(String name){
        ((Element) domNode).addAttribute("name",name==null?null:String.valueOf(name));
        return this;
    }

    /**
     * Detaches only the first Role child; further Role children stay.
     */
    public void removeRole(){
        String xPath = "*[name()='Role']";
        XPathBuilder.buildLocalPath(xPath);
        // The query runs the relative expression as written against the wrapped node, so only
        // direct Role children match.
        Node node = domNode.selectSingleNode(xPath);
        if(node != null){
            node.detach();
        }
    }

    public Role getRole(int index){
        // XPath positions start at 1, so the template adds one. Index 0 becomes "[0+1]", the first
        // Role, and index 2 becomes "[2+1]", the third. An index of -1 gives position 0, which
        // matches nothing, so the method returns null.
        String xPath = "*[name()='Role'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node == null){
            return null;
        }
        IDom4jNodeObject roleObject = new RoleImpl();
        roleObject.setDomNode(node);
        return (Role)roleObject;
    }

    /**
     * Wraps each direct Role child in a fresh RoleImpl, without the reflective lookup. The list is
     * empty when there are none.
     */
    public java.util.List getRoleList(){
        String xPath = "*[name()='Role']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject roleObject = new RoleImpl();
            roleObject.setDomNode(oneNode);
            resultList.add(roleObject);
        }
        return resultList;
    }

    /**
     * Appends a new empty Role element after the existing children and returns a wrapper bound to
     * it, so attribute setters on the result write straight into the document.
     */
    public Role addRole(){
        Element newElement = ((Element) domNode).addElement("Role");
        IDom4jNodeObject roleObject = new RoleImpl();
        roleObject.setDomNode(newElement);
        return (Role)roleObject;
    }

    /**
     * Uses the same zero-based index rule as getRole; an index past the end or below zero matches
     * nothing and leaves the document unchanged.
     */
    public void removeRole(int index){
        String xPath = "*[name()='Role'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node != null){
            node.detach();
        }
    }

    /**
     * Selects all direct Role children first, then detaches each one from the wrapped element.
     */
    public void removeAllRole(){
        String xPath = "*[name()='Role']";
        XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);
        for (int i = 0; i < nodes.size(); i++) {
            Node node = (Node)nodes.get(i);
            node.detach();
        }
    }

}
