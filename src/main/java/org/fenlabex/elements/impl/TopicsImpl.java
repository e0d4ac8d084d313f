/*
 * Wraps one dom4j element that holds a sequence of Topic children and gives indexed and list
 * access to them, plus the same XPath, text and serialization helpers as the other element
 * wrappers. Each Topic is exposed through a TopicImpl bound to its child element, so edits made
 * through it change this element's subtree directly. The add methods append a new Topic and differ
 * only in which xsi:type value, if any, they stamp on it. setDomNode must be called before any
 * method that reads or edits the element.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Topic;
import org.fenlabex.elements.Topics;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class TopicsImpl  implements org.fenlabex.elements.Topics, org.fenlabex.IDom4jNodeObject {
    /**
     * The element this wrapper reads and edits; it is set by the creator, e.g.
     * TopicListImpl.getTopics or createTopics.
     */
    private Node domNode;
    public  Node getDomNode() 
    {
        return domNode;
    }
    public  void setDomNode(Node domNode) 
    {
        this.domNode = domNode;
    }



  /**
   * Reflection builds "org.fenlabex.elements.impl." plus the element name plus "Impl", so a
   * matched Topic element comes back as a TopicImpl; an unknown name or any other failure yields
   * null.
   */
  public     Object getNodeByXPath(String nodeXPath)
  {
    String xPath = "${nodeXPath}";                    
    xPath  = StringUtil.replace(xPath ,"${nodeXPath}" ,String.valueOf(nodeXPath));
      
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if(node==null) return null;
    
    String name = node.getName();
    if(name==null) return null;
    
    IDom4jNodeObject obj = null;
    
    try{  
      obj = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
      obj.setDomNode(node);
      return obj;    
    }catch(Exception e) {return null;}    
  }
  
  /**
   * Any node that fails to wrap throws away the whole result and returns null.
   */
  public     List getNodesByXPath(String nodeXPath)
  {
    String xPath = "${nodeXPath}";                    
    xPath  = StringUtil.replace(xPath ,"${nodeXPath}" ,String.valueOf(nodeXPath));

    String localPath = XPathBuilder.buildLocalPath(xPath);
    List nodeList = this.domNode.selectNodes(localPath);
    if(nodeList==null) return null;

    List resultList = new ArrayList();
    for(int i=0;i<nodeList.size();i++){
      Node node = (Node) nodeList.get(i);
      IDom4jNodeObject obj = null;
    
      try{  
        String name = node.getName();
        if(name==null) return null;
        
        obj = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
        obj.setDomNode(node);
        resultList.add(obj);    
      }catch(Exception e) {return null;}
    }  
    return resultList;
  }
  
  /**
   * Text of the first match only, or null when nothing matches.
   */
  public     String getValueByXPath(String nodeXPath)
  {
    String xPath = "${nodeXPath}";                    
    xPath  = StringUtil.replace(xPath ,"${nodeXPath}" ,String.valueOf(nodeXPath));
      
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if(node==null) return null;
    
    String value =  node.getText();
    return value;
  }
  /**
   * Each entry is the text of one matched node; no matches give an empty list.
   */
  public     List getValuesByXPath(String nodeXPath)
  {
    String xPath = "${nodeXPath}";                    
    xPath  = StringUtil.replace(xPath ,"${nodeXPath}" ,String.valueOf(nodeXPath));
      
    String localPath = XPathBuilder.buildLocalPath(xPath);
    List nodeList = this.domNode.selectNodes(localPath);
    if(nodeList==null) return null;
    
    List resultList = new ArrayList();
    for(int i=0;i<nodeList.size();i++){
      Node oneNode = (Node) nodeList.get(i);
      try   
      {      
         resultList.add(oneNode.getText());      
      }
      catch(Exception e) 
      { 
        return null;
      }
    }      
    return resultList;
  }

  /**
   * Root-based path of domNode as dom4j computes it.
   */
  public     String getXPath(){
    return this.domNode.getUniquePath();
  }

  /**
   * CDATA is used only for elements named Abstract, Comment, DataContent or LogContent after the
   * name is trimmed; everything else goes through setText. A missing or nameless match raises
   * NodeNotFoundException instead of returning quietly.
   */
  public     void setValueByXPath(String nodeXPath, String text) throws XMLException
  {
    String xPath = "${nodeXPath}";                    
    xPath  = StringUtil.replace(xPath ,"${nodeXPath}" ,String.valueOf(nodeXPath));
      
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if(node==null) throw new NodeNotFoundException();
    String name = node.getName();
    if(name==null) throw new NodeNotFoundException();
    name = name.trim();
    if(name.equals("Abstract")||name.equals("Comment")||
       name.equals("DataContent")||name.equals("LogContent")){
     
      List contents = new ArrayList();            
      CDATA contentNode = DocumentHelper.createCDATA(text==null? null : String.valueOf(text));
      contents.add(contentNode); 
      ((Element)node).setContent(contents);
    }else
      node.setText(text);                  
  }  

  /**
   * Uses the path built from ".", the context node, so the result is this element's own XML
   * including all its Topic children, or null if the selection is empty.
   */
  public     String asXML()
  {
    String xPath = ".";                    
          
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if(node==null) return null;
         
    return node.asXML();
  }    
           
  /**
   * Removes the first Topic child only; removeAllTopic clears them all.
   */
  public     void removeTopic()
  {
  
    String xPath = "*[name()='Topic']";  
            
    XPathBuilder.buildLocalPath(xPath);
    Node  node = this.domNode.selectSingleNode(xPath);
    if(node!=null)  
      node.detach();
  }
             
  /**
   * The index is zero-based: index 0 turns into the predicate [0+1], which selects the first Topic
   * child. Returns null when that position holds no Topic.
   */
  public     Topic getTopic(int index)
  { 
    String xPath = "*[name()='Topic'][${index}+1]";                   
    xPath  = StringUtil.replace(xPath ,"${index}" ,String.valueOf(index));
                                               
    XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(xPath);
    if(node==null) return null;
    
    IDom4jNodeObject obj = new TopicImpl();
    obj.setDomNode(node); 
    return (Topic) obj;   
  }
             
  /**
   * Returns a list that is empty when there are no Topic children.
   */
  public     List getTopicList()
  {
  
    String xPath = "*[name()='Topic']";                   
             
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = this.domNode.selectNodes(xPath);
    List resultList = new ArrayList();
    for(int i=0;i<nodeList.size();i++){    
          Node oneNode = (Node) nodeList.get(i);    
          IDom4jNodeObject obj = new TopicImpl();
          obj.setDomNode(oneNode);
          resultList.add(obj);      
    }
    return resultList;                                           
  }
             
  /**
   * The new Topic has no xsi:type attribute, unlike the typed variants below.
   */
  public     Topic addTopic()
  { 
      Element newElement = ((Element)domNode).addElement("Topic");
      
      IDom4jNodeObject obj = new TopicImpl();
      obj.setDomNode(newElement); 
      return (Topic) obj;                                                          
  }
           
  /**
   * The attribute is added under the literal qualified name xsi:type with the value TopicType; the
   * wrapper class is still TopicImpl, the same as for every variant.
   */
  public     Topic addTopicOfTopicType()
  { 
      Element newElement = ((Element)domNode).addElement("Topic");
      
      newElement.addAttribute("xsi:type" ,"TopicType");
      IDom4jNodeObject obj = new TopicImpl();
      obj.setDomNode(newElement); 
      return (Topic) obj;                                                          
  }
           
  /**
   * Same as addTopicOfTopicType but stamps TopicUseMetaType.
   */
  public     Topic addTopicOfTopicUseMetaType()
  { 
      Element newElement = ((Element)domNode).addElement("Topic");
      
      newElement.addAttribute("xsi:type" ,"TopicUseMetaType");
      IDom4jNodeObject obj = new TopicImpl();
      obj.setDomNode(newElement); 
      return (Topic) obj;                                                          
  }
           
  /**
   * Same pattern, stamping RelationType.
   */
  public     Topic addTopicOfRelationType()
  { 
      Element newElement = ((Element)domNode).addElement("Topic");
      
      newElement.addAttribute("xsi:type" ,"RelationType");
      IDom4jNodeObject obj = new TopicImpl();
      obj.setDomNode(newElement); 
      return (Topic) obj;                                                          
  }
           
  /**
   * The index follows getTopic, so removeTopic(1) detaches the second Topic; an out-of-range index
   * does nothing.
   */
  public     void removeTopic(int index)
  {
    String xPath = "*[name()='Topic'][${index}+1]";                   
    xPath  = StringUtil.replace(xPath ,"${index}" ,String.valueOf(index));
                             
    XPathBuilder.buildLocalPath(xPath);
    Node  node = this.domNode.selectSingleNode(xPath);
    if(node!=null)  
      node.detach();
            
  }
           
  /**
   * Detaches every Topic child; the element's other children stay.
   */
  public     void removeAllTopic()
  {
  
    String xPath = "*[name()='Topic']";                   
             
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = this.domNode.selectNodes(xPath);
      
    for(int i=0;i<nodeList.size();i++){    
          Node node = (Node) nodeList.get(i);    
          node.detach();      
    }                                                   
  }

}
