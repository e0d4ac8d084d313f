/*
 * Wraps one dom4j element of a text content item and reads or edits it in place. The attribute
 * getters select @id, @eid, @href or @isEssential and return the first match's text, and the
 * setters write through addAttribute and return this so calls can be chained. The XPath helpers
 * put the caller's path into a template, select against the wrapped node and turn each matched
 * node into a wrapper class found by its name. MetaInfo and DataContent children are found by name
 * and wrapped in their element classes, and the add methods append new ones. setDomNode has to be
 * called first, because every other method dereferences domNode.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.dom4j.Element;
import org.dom4j.Node;

public class TextCITypeImpl extends ContentItemTypeImpl implements org.fenlabex.datatypes.TextCIType,org.fenlabex.IDom4jNodeObject  {

    /**
     * The wrapped element itself, not a copy, so every setter and add method changes the document
     * this node belongs to.
     */
    private Node domNode;
    public Node getDomNode(){return domNode;}
    public void setDomNode(Node domNode){this.domNode=domNode;}


        /**
         * Gives null when the element has no id attribute, so callers cannot tell a missing
         * attribute from an unset one.
         */
        public String getIdAttr() {

                String xPath = "@id";
                XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if (targetNode == null) return null;

                return ((String)targetNode.getText());
            }    public org.fenlabex.datatypes.TextCIType setIdAttr(String _id) {
    	
                ((Element)domNode).addAttribute("id", (_id == null) ? null : String.valueOf(_id));
                

                // In dom4j, addAttribute above replaces an existing id value, and a null argument
                // removes the attribute instead of writing an empty one.
                return this;
            }    public String getEidAttr() {

                String xPath = "@eid";
                XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if (targetNode == null) return null;

                return ((String)targetNode.getText());
            }    public org.fenlabex.datatypes.TextCIType setEidAttr(String _eid) {
    	
                ((Element)domNode).addAttribute("eid", (_eid == null) ? null : String.valueOf(_eid));
                

                // Same rules as setIdAttr: the old eid value is replaced and null removes the
                // attribute.
                return this;
            }    public String getHrefAttr() {

                String xPath = "@href";
                XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if (targetNode == null) return null;

                return ((String)targetNode.getText());
            }    public org.fenlabex.datatypes.TextCIType setHrefAttr(String _href) {
    	
                ((Element)domNode).addAttribute("href", (_href == null) ? null : String.valueOf(_href));
                

                // The href value is stored as given, and nothing here checks its form.
                return this;
            }    public String getIsEssentialAttr() {

                String xPath = "@isEssential";
                XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if (targetNode == null) return null;

                return ((String)targetNode.getText());
            }    public org.fenlabex.datatypes.TextCIType setIsEssentialAttr(String _isEssential) {
    	
                ((Element)domNode).addAttribute("isEssential", (_isEssential == null) ? null : String.valueOf(_isEssential));
                

                // isEssential is kept as free text, so nothing here limits it to a boolean form.
                return this;
            }    public Object getNodeByXPath(String nodeXPath){
    
                // String.valueOf below turns a null nodeXPath into the text "null" instead of
                // failing at this point.
                String xPath = "${nodeXPath}";
                xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
                xPath = XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);
                // selectSingleNode gives the first match in document order, so later matches are
                // ignored.
                if (targetNode == null) return null;
    
                String nodeName=targetNode.getName();
                // A node without a name gets no wrapper. An attribute match such as @id does have
                // the name id, so it would look up org.fenlabex.elements.impl.idImpl;
                // getValueByXPath reads attribute text instead.
                if(nodeName==null){
                    return null;
                }
                IDom4jNodeObject retNode=null;
                try {
                    // The element name picks the wrapper class. For example, a node named
                    // DataContent loads org.fenlabex.elements.impl.DataContentImpl. A missing class, a
                    // class that does not implement IDom4jNodeObject, or a failed construction all
                    // reach the empty catch and give null.
                    retNode= (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
                    retNode.setDomNode(targetNode);
                    return retNode;
                }
                catch (Exception ex) {
                }
    
                return null;
            }    public List getNodesByXPath(String nodeXPath){
                
                String xPath = "${nodeXPath}";
                xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));

                xPath = XPathBuilder.buildLocalPath(xPath);
                List targetNodeList = (List)domNode.selectNodes(xPath);

                if (targetNodeList == null) return null;
                List retList=new ArrayList();
                // All or nothing: one unnamed node or one failed class lookup makes the whole call
                // return null and drops the wrappers already built. The list that is returned
                // keeps selection order.
                for(int i=0;i<targetNodeList.size();i++){
                    Node dom4jNode=(Node)targetNodeList.get(i);
                    IDom4jNodeObject retNode=null;
                    try{
                        String nodeName=dom4jNode.getName();
                        if(nodeName==null){
                            return null;
                        }
                        retNode= (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
                        retNode.setDomNode(dom4jNode);
                        retList.add(retNode);
                    }
                    catch (Exception ex) {
                     return null;
                    }
                }
                return retList;
            }    public String getValueByXPath(String nodeXPath){
                
                String xPath = "${nodeXPath}";
                xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));

                xPath = XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if (targetNode == null) return null;

                // For an attribute this is its value; for an element, dom4j's getText gives the
                // element's own text.
                return ((String)targetNode.getText());
            }    public String asXML(){
                // Selecting "." aims at the wrapped node itself, whose markup is then serialized
                // together with its children.
                String xPath = ".";
                xPath = XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if(targetNode == null) return null;

                return targetNode.asXML();
            }    public org.fenlabex.elements.MetaInfo getMetaInfo() {
                    
                    // name() compares the qualified name, so only an unprefixed MetaInfo child
                    // matches, and the first one wins.
                    String xPath = "*[name()='MetaInfo']";
                    XPathBuilder.buildLocalPath(xPath);
                    Node targetNode = (Node)domNode.selectSingleNode(xPath);
                    if (targetNode == null) return null;
                    IDom4jNodeObject retNode =(IDom4jNodeObject)new org.fenlabex.elements.impl.MetaInfoImpl();
                    retNode.setDomNode(targetNode);
                    return (org.fenlabex.elements.MetaInfo)retNode;
                } 
                  /**
                   * Only the first MetaInfo child is detached, so a second one stays. With none,
                   * the method returns without doing anything.
                   */
                  public void removeMetaInfo() throws XMLException {
                    String xPath = "*[name()='MetaInfo']";
                    XPathBuilder.buildLocalPath(xPath);
                    Node targetNode = (Node)domNode.selectSingleNode(xPath);

                    if (targetNode == null) return;

                    targetNode.detach();
                }    public org.fenlabex.elements.MetaInfo addMetaInfo() {
                    
                    // addElement always appends, so calling this when a MetaInfo child already
                    // exists leaves two, and getMetaInfo keeps returning the first.
                    Element retNode = ((Element)domNode).addElement("MetaInfo");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.MetaInfoImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.MetaInfo)retObject;
                }    public org.fenlabex.elements.DataContent getDataContent() {
                    
                    // Same lookup as getMetaInfo: an unprefixed DataContent child, first match,
                    // and null when there is none.
                    String xPath = "*[name()='DataContent']";
                    XPathBuilder.buildLocalPath(xPath);
                    Node targetNode = (Node)domNode.selectSingleNode(xPath);
                    if (targetNode == null) return null;
                    IDom4jNodeObject retNode =(IDom4jNodeObject)new org.fenlabex.elements.impl.DataContentImpl();
                    retNode.setDomNode(targetNode);
                    return (org.fenlabex.elements.DataContent)retNode;
                } 
                  public org.fenlabex.elements.DataContent addDataContent() {
                    
                    // Appends a new DataContent even if one exists, and the wrapper shares the new
                    // child node.
                    Element retNode = ((Element)domNode).addElement("DataContent");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.DataContentImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.DataContent)retObject;
                }



}
