/*
 * Wraps one dom4j node and reads, edits and creates XML through XPath queries run against it. The
 * generic query methods turn each matching element into a wrapper object whose class is picked by
 * the element's name. The CameraAngle methods list, fetch, append and remove child elements with
 * that exact qualified name, each wrapped in a CameraAngleImpl. All state is the single wrapped
 * node, so setDomNode must be called first, and every change made here edits that shared dom4j
 * tree directly.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class CameraAnglesImpl implements org.fenlabex.elements.CameraAngles,org.fenlabex.IDom4jNodeObject{
    /**
     * The node every query runs against; until setDomNode is called it is null and every method
     * except the accessors throws NullPointerException.
     */
    private  org.dom4j.Node domNode;

    public org.dom4j.Node getDomNode() {
        return domNode;
    }

    public void setDomNode(org.dom4j.Node domNode) {
        this.domNode = domNode;
    }
    /**
     * Returns the first match as a wrapper object, or null when nothing matches, the match has no
     * name, or no wrapper class can be created for it.
     */
    public Object getNodeByXPath(String nodeXPath) {
                String xPath="${nodeXPath}";
                    // Substituting into the template leaves just the argument as a string; a null
                    // argument becomes the text "null" through the string concatenation.
                    xPath=org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}",nodeXPath+"");
                String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
                org.dom4j.Node node=domNode.selectSingleNode(localPath);
                if(node==null){
                    return null;
                }
                String name=node.getName();
                if(null==name){
                    return null;
                }
                org.fenlabex.IDom4jNodeObject nodeObject=null;
                // A match named "CameraAngle" becomes an
                // org.fenlabex.elements.impl.CameraAngleImpl; a missing class, a class that cannot
                // be instantiated, or one that is not an IDom4jNodeObject all fall into the catch
                // and give null.
                try{
                    // the implementation class is resolved from the element name
                    nodeObject=(org.fenlabex.IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                    nodeObject.setDomNode(node);
                    return nodeObject;
                }catch(Exception ex){
                    return null;
                }
    }
/**
 * Wraps every match in the same way as getNodeByXPath, but the result is all or nothing: one
 * failing node makes the whole call return null instead of a shorter list.
 */
public List getNodesByXPath(String nodeXPath) {
                String xPath="${nodeXPath}";
                    xPath=org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}",nodeXPath+"");
                String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
                List nodes=domNode.selectNodes(localPath);
                if(null==nodes){
                    return null;
                }
                List resultList=new ArrayList();
                for(int i=0;i<nodes.size();i++){
                    org.dom4j.Node node=(org.dom4j.Node)nodes.get(i);
                    String name=null;
                    org.fenlabex.IDom4jNodeObject nodeObject=null;
                    try{
                        name=node.getName();
                        if(null==name){
                            // A single unnamed match, such as a text node, discards the wrappers
                            // already built for earlier matches.
                            return null;
                        }
                        nodeObject=(org.fenlabex.IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                        nodeObject.setDomNode(node);
                        resultList.add(nodeObject);
                    }catch(Exception ex){
                        return null;
                    }
                }
                return resultList;
    }
    /**
     * Only the first match is read; null means no match, so it cannot be told apart from an absent
     * node by a caller expecting text.
     */
    public String getValueByXPath(String nodeXPath) {
                String xPath="${nodeXPath}";
                    xPath=org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}",nodeXPath+"");
                String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
                org.dom4j.Node node=domNode.selectSingleNode(localPath);
                if(node==null){
                    return null;
                }
                return node.getText();
    }
/**
 * Collects the text of every match in document order; the list is empty, not null, when nothing
 * matches.
 */
public List getValuesByXPath(String nodeXPath) {
                String xPath="${nodeXPath}";
                    xPath=org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}",nodeXPath+"");
                String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
                List nodes=domNode.selectNodes(localPath);
                if(null==nodes){
                    return null;
                }
                List resultList=new ArrayList();
                for(int i=0;i<nodes.size();i++){
                    org.dom4j.Node oneNode=(org.dom4j.Node)nodes.get(i);
                    try{
                        resultList.add(oneNode.getText());
                    }catch(Exception ex){
                        return null;
                    }
                }
                return resultList;
    }
/**
 * dom4j builds an absolute path with position predicates where siblings share a name, so it
 * identifies this exact node in its document.
 */
public String getXPath() {
        return domNode.getUniquePath();
}

    /**
     * Unlike the getters, a missing or unnamed target raises NodeNotFoundException rather than
     * returning quietly.
     */
    public void setValueByXPath(String nodeXPath,String text) throws org.fenlabex.XMLException {
                String xPath="${nodeXPath}";
                    xPath=org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}",nodeXPath+"");
                String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
                org.dom4j.Node node=domNode.selectSingleNode(localPath);
                if(null==node){
                    throw new org.fenlabex.NodeNotFoundException();
                }
                
                String name=node.getName()==null?null:node.getName().trim();
                if(null==name){
                    throw new org.fenlabex.NodeNotFoundException();
                }
                // For these four element names all existing children are replaced by one CDATA
                // section, so markup characters in the text are kept literally; the cast assumes
                // the match is an element.
                if((name.equals("Abstract")==true)||(name.equals("Comment")==true)||(name.equals("DataContent")==true)||(name.equals("LogContent")==true)){
                    List contents=new ArrayList();
                    org.dom4j.CDATA contentNode=org.dom4j.DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
                    
                    contents.add(contentNode);
                    ((Element)node).setContent(contents);
                }else{
                    // Every other node takes the text through dom4j setText.
                    node.setText(text);
                }
    }
         /**
          * Selecting "." yields the wrapped node itself, so this serialises the wrapped subtree.
          */
         public String asXML() {
                 String xPath=".";
                String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
                org.dom4j.Node node=domNode.selectSingleNode(localPath);
                if(node==null){
                    return null;
                }
                                return node.asXML();
                  }
          public String getIdAttr() {
                String xPath="@id";
                String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
                org.dom4j.Node node=domNode.selectSingleNode(localPath);
                if(null==node){
                    return null;
                }
                String value=node.getText();
                return value;
            }
            /**
             * dom4j removes the attribute when the value is null; returning this lets setter calls
             * be chained.
             */
            public org.fenlabex.elements.CameraAngles setIdAttr(String _id) {
                ((Element)(domNode)).addAttribute("id",_id==null?null:String.valueOf(_id));
                                return this;
            }
            public String getEidAttr() {
                String xPath="@eid";
                String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
                org.dom4j.Node node=domNode.selectSingleNode(localPath);
                if(null==node){
                    return null;
                }
                String value=node.getText();
                return value;
            }
            /**
             * Same as setIdAttr, for the eid attribute.
             */
            public org.fenlabex.elements.CameraAngles setEidAttr(String _eid) {
                ((Element)(domNode)).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
                                return this;
}
/**
 * Only the first matching child is detached; further CameraAngle children stay in place.
 */
public void removeCameraAngle() {
    String xPath="*[name()='CameraAngle']";
    org.fenlabex.XPathBuilder.buildLocalPath(xPath);
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    if(null==node){
       return ;
    }
    node.detach();
}
public org.fenlabex.elements.CameraAngle getCameraAngle(int index) {
    // XPath positions start at 1, so index 0 becomes "[0+1]" and picks the first child; an index
    // of -1 or one past the end matches nothing and returns null.
    String xPath="*[name()='CameraAngle'][${index}+1]";
    xPath=org.fenlabex.StringUtil.replace(xPath,"${index}",index+"");
    org.fenlabex.XPathBuilder.buildLocalPath(xPath);
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    if(null==node){
       return null;
    }
    org.fenlabex.IDom4jNodeObject nodeObject=new org.fenlabex.elements.impl.CameraAngleImpl();
    nodeObject.setDomNode(node);
    return (org.fenlabex.elements.CameraAngle)nodeObject;
}
/**
 * Returns an empty list, never null, when there are no CameraAngle children.
 */
public java.util.List getCameraAngleList() {
    String xPath="*[name()='CameraAngle']";
    org.fenlabex.XPathBuilder.buildLocalPath(xPath);
    List nodeList=domNode.selectNodes(xPath);
    List resultList=new ArrayList();
    for(int i=0;i<nodeList.size();i++){
        org.dom4j.Node oneNode=(org.dom4j.Node)nodeList.get(i);
        org.fenlabex.IDom4jNodeObject nodeObject=new org.fenlabex.elements.impl.CameraAngleImpl();
        nodeObject.setDomNode(oneNode);
        resultList.add(nodeObject);
    }
    return resultList;
}
/**
 * The new element is appended after all existing content, so it becomes the last index for
 * getCameraAngle.
 */
public org.fenlabex.elements.CameraAngle addCameraAngle() {
  Element newElement=((Element)domNode).addElement("CameraAngle");
  org.fenlabex.IDom4jNodeObject nodeObject=new org.fenlabex.elements.impl.CameraAngleImpl();
  nodeObject.setDomNode(newElement);
  return (org.fenlabex.elements.CameraAngle)nodeObject;
}
public org.fenlabex.elements.CameraAngle addCameraAngleOfRelationType() {
    Element newElement=((Element)domNode).addElement("CameraAngle");
    // Marks the new element with the type value RelationType through an attribute named xsi:type.
    newElement.addAttribute("xsi:type","RelationType");
    org.fenlabex.IDom4jNodeObject nodeObject=new org.fenlabex.elements.impl.CameraAngleImpl();
    nodeObject.setDomNode(newElement);
    return (org.fenlabex.elements.CameraAngle)nodeObject;
}
/**
 * Uses the same zero-based index conversion as getCameraAngle; an index with no match leaves the
 * tree unchanged.
 */
public void removeCameraAngle(int index) {
    String xPath="*[name()='CameraAngle'][${index}+1]";
    xPath=org.fenlabex.StringUtil.replace(xPath,"${index}",index+"");
    org.fenlabex.XPathBuilder.buildLocalPath(xPath);
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    if(null==node){
       return ;
    }
    node.detach();
}
/**
 * The matches are collected into a list before any detach, so removing nodes while looping does
 * not shift the remaining entries.
 */
public void removeAllCameraAngle() {
    String xPath="*[name()='CameraAngle']";
    org.fenlabex.XPathBuilder.buildLocalPath(xPath);
    List nodes=domNode.selectNodes(xPath);
   for(int i=0;i<nodes.size();i++){
  org.dom4j.Node  node=  (org.dom4j.Node)nodes.get(i);
   node.detach();
}
}
}
