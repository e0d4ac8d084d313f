/*
 * Wraps a topic list item's dom4j element: its MetaInfo and Contents children, its id and eid
 * attributes, and the XPath helpers over the same node. setDomNode stores the node here and also
 * hands it to the superclass, so inherited methods and these methods act on one element. Contents
 * can be appended without a type or with one of five xsi:type values, each through its own add
 * method, while getContents wraps the first Contents child whatever its type. The attribute
 * setters return this, typed as the management item interface, so calls can be chained.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.dom4j.Element;
import org.dom4j.Node;

public class TopicListItemTypeImpl extends ManagementItemTypeImpl implements org.fenlabex.datatypes.TopicListItemType,org.fenlabex.IDom4jNodeObject  {

    private Node domNode;
    public Node getDomNode(){return domNode;}
    /**
     * The node goes to the superclass as well, so it is given the same element as this class's own
     * field.
     */
    public void setDomNode(Node domNode){this.domNode=domNode;super.setDomNode(domNode);}

    public Object getNodeByXPath(String nodeXPath){
    
                String xPath = "${nodeXPath}";
                xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
                xPath = XPathBuilder.buildLocalPath(xPath);
                // Only the first match in document order is used, and a miss gives null.
                Node targetNode = (Node)domNode.selectSingleNode(xPath);
                if (targetNode == null) return null;
    
                // Unnamed nodes give null. Named ones load a wrapper class whose name is built
                // from the node name.
                String nodeName=targetNode.getName();
                if(nodeName==null){
                    return null;
                }
                IDom4jNodeObject retNode=null;
                try {
                    // The element name picks the class, so Contents loads
                    // org.fenlabex.elements.impl.ContentsImpl. A missing class, a wrong type or a
                    // failed construction returns null.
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
                // All or nothing: if one node fails, the wrappers already collected are dropped
                // and null is returned.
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

                // For an element this is its own text, and for an attribute it is the value.
                return ((String)targetNode.getText());
            }    public String asXML(){
                String xPath = ".";
                xPath = XPathBuilder.buildLocalPath(xPath);
                // "." aims at the wrapped node, so its full markup with children is returned.
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if(targetNode == null) return null;

                return targetNode.asXML();
            }    public org.fenlabex.elements.MetaInfo getMetaInfo() {
                    
                    // Only an unprefixed MetaInfo child matches, because name() compares the
                    // qualified name. The first match wins.
                    String xPath = "*[name()='MetaInfo']";
                    XPathBuilder.buildLocalPath(xPath);
                    Node targetNode = (Node)domNode.selectSingleNode(xPath);
                    if (targetNode == null) return null;
                    IDom4jNodeObject retNode =(IDom4jNodeObject)new org.fenlabex.elements.impl.MetaInfoImpl();
                    retNode.setDomNode(targetNode);
                    return (org.fenlabex.elements.MetaInfo)retNode;
                } 
                  public org.fenlabex.elements.MetaInfo addMetaInfo() {
                    
                    // Appends even when a MetaInfo child already exists, so repeated calls leave
                    // several of them.
                    Element retNode = ((Element)domNode).addElement("MetaInfo");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.MetaInfoImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.MetaInfo)retObject;
                }    public org.fenlabex.elements.Contents getContents() {
                    
                    // Finds the first unprefixed Contents child, whatever xsi:type it carries.
                    String xPath = "*[name()='Contents']";
                    XPathBuilder.buildLocalPath(xPath);
                    Node targetNode = (Node)domNode.selectSingleNode(xPath);
                    if (targetNode == null) return null;
                    // The same ContentsImpl wrapper is used for every Contents variant.
                    IDom4jNodeObject retNode =(IDom4jNodeObject)new org.fenlabex.elements.impl.ContentsImpl();
                    retNode.setDomNode(targetNode);
                    return (org.fenlabex.elements.Contents)retNode;
                }
    
                public org.fenlabex.elements.Contents addContentsOfContentsType() {
                    
                    Element retNode = ((Element)domNode).addElement("Contents");
					// The xsi:type value is the only thing that sets this apart from addContents,
					// and the typed add methods below follow the same shape.
					retNode.addAttribute("xsi:type","ContentsType");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.ContentsImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.Contents)retObject;
                }    public org.fenlabex.elements.Contents addContents() {
                    
                    // Appends a Contents element with no xsi:type attribute.
                    Element retNode = ((Element)domNode).addElement("Contents");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.ContentsImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.Contents)retObject;
                }    public org.fenlabex.elements.Contents addContentsOfEntityItemContentsType() {
                    
                    Element retNode = ((Element)domNode).addElement("Contents");
					// Same as addContentsOfContentsType, but the element is tagged as
					// EntityItemContentsType.
					retNode.addAttribute("xsi:type","EntityItemContentsType");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.ContentsImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.Contents)retObject;
                }    public org.fenlabex.elements.Contents addContentsOfTopicListItemContentsType() {
                    
                    Element retNode = ((Element)domNode).addElement("Contents");
					// Tagged as TopicListItemContentsType, and the element is still wrapped as
					// ContentsImpl.
					retNode.addAttribute("xsi:type","TopicListItemContentsType");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.ContentsImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.Contents)retObject;
                }    public org.fenlabex.elements.Contents addContentsOfSignatureContentsType() {
                    
                    Element retNode = ((Element)domNode).addElement("Contents");
					// Tagged as SignatureContentsType. The element is appended even if other
					// Contents children exist.
					retNode.addAttribute("xsi:type","SignatureContentsType");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.ContentsImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.Contents)retObject;
                }    public org.fenlabex.elements.Contents addContentsOfReferenceItemContentsType() {
                    
                    Element retNode = ((Element)domNode).addElement("Contents");
					// Tagged as ReferenceItemContentsType, and the wrapper shares the new child
					// node.
					retNode.addAttribute("xsi:type","ReferenceItemContentsType");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.ContentsImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.Contents)retObject;
                }    public String getIdAttr() {

                // Gives null when the element has no id attribute.
                String xPath = "@id";
                XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if (targetNode == null) return null;

                return ((String)targetNode.getText());
            }    public org.fenlabex.datatypes.ManagementItemType setIdAttr(String _id) {
    	
                ((Element)domNode).addAttribute("id", (_id == null) ? null : String.valueOf(_id));
                

                // addAttribute above replaces an existing id, and a null argument removes the
                // attribute in dom4j. The result is typed as ManagementItemType for chaining.
                return this;
            }    public String getEidAttr() {

                // Gives null when the element has no eid attribute.
                String xPath = "@eid";
                XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if (targetNode == null) return null;

                return ((String)targetNode.getText());
            }    public org.fenlabex.datatypes.ManagementItemType setEidAttr(String _eid) {
    	
                ((Element)domNode).addAttribute("eid", (_eid == null) ? null : String.valueOf(_eid));
                

                // The old eid value is replaced, and a null argument removes the attribute.
                return this;
            }
            


}
