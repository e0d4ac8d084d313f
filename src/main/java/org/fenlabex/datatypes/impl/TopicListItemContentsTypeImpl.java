/*
 * Wraps the dom4j element that holds a topic list item's contents and gives access to its
 * TopicList child. getTopicList finds the first unprefixed TopicList child and wraps it. The two
 * add methods append a new TopicList element, one of them also tagging it with xsi:type
 * TopicListType, and wrap that element. The XPath helpers and asXML work on the same wrapped node,
 * which setDomNode has to set first.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.dom4j.Element;
import org.dom4j.Node;

public class TopicListItemContentsTypeImpl extends ContentsTypeImpl implements org.fenlabex.datatypes.TopicListItemContentsType,org.fenlabex.IDom4jNodeObject  {

    /**
     * The node all methods here read and change; setDomNode stores it as given.
     */
    private Node domNode;
    public Node getDomNode(){return domNode;}
    public void setDomNode(Node domNode){this.domNode=domNode;}

    public Object getNodeByXPath(String nodeXPath){
    
                String xPath = "${nodeXPath}";
                xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
                xPath = XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);
                // Only the first match is considered, and a miss gives null.
                if (targetNode == null) return null;
    
                String nodeName=targetNode.getName();
                // Unnamed nodes get no wrapper. Other matches load a class named after the node,
                // as shown below.
                if(nodeName==null){
                    return null;
                }
                IDom4jNodeObject retNode=null;
                try {
                    // For example, an element named TopicList loads
                    // org.fenlabex.elements.impl.TopicListImpl. Any failure gives null.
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
                // Any node in the selection that has no name or no loadable class turns the whole
                // result into null.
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

                // Gives the first match's text, for example an attribute value when the path ends
                // in an @ step.
                if (targetNode == null) return null;

                return ((String)targetNode.getText());
            }    public String asXML(){
                String xPath = ".";
                xPath = XPathBuilder.buildLocalPath(xPath);
                Node targetNode = (Node)domNode.selectSingleNode(xPath);

                if(targetNode == null) return null;

                return targetNode.asXML();
            }    

                public org.fenlabex.elements.TopicList getTopicList() {
                    
                    // Compares the qualified name, so only an unprefixed TopicList child matches,
                    // and the first one is returned.
                    String xPath = "*[name()='TopicList']";
                    XPathBuilder.buildLocalPath(xPath);
                    Node targetNode = (Node)domNode.selectSingleNode(xPath);
                    if (targetNode == null) return null;
                    IDom4jNodeObject retNode =(IDom4jNodeObject)new org.fenlabex.elements.impl.TopicListImpl();
                    retNode.setDomNode(targetNode);
                    return (org.fenlabex.elements.TopicList)retNode;
                }
    
                public org.fenlabex.elements.TopicList addTopicListOfTopicListType() {
                    
                    Element retNode = ((Element)domNode).addElement("TopicList");
					// This attribute is the only difference from addTopicList. The element is
					// appended even if a TopicList already exists.
					retNode.addAttribute("xsi:type","TopicListType");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.TopicListImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.TopicList)retObject;
                }    public org.fenlabex.elements.TopicList addTopicList() {
                    
                    // Appends without checking for an existing TopicList, and getTopicList then
                    // still returns the first one.
                    Element retNode = ((Element)domNode).addElement("TopicList");
                    
                    IDom4jNodeObject retObject =(IDom4jNodeObject) new org.fenlabex.elements.impl.TopicListImpl();
                    retObject.setDomNode(retNode);
                    return (org.fenlabex.elements.TopicList)retObject;
                }

}
