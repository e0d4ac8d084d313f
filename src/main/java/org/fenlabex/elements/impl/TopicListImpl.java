/*
 * Wraps one dom4j element holding a topic list and exposes it through typed accessors: the uri,
 * domain, id and eid attributes, Import children and a Topics child. Every query runs relative to
 * domNode, so setDomNode must be called before any method that reads or edits the element. The
 * generic XPath helpers return either node text or wrapper objects created by reflecting on the
 * matched element's name. Two type helpers share the same node and are bound to it lazily on first
 * use, and getType reports which of them the xsi:type attribute names.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicListType;
import org.fenlabex.datatypes.TopicListType;
import org.fenlabex.datatypes.impl.BaseTopicListTypeImpl;
import org.fenlabex.datatypes.impl.TopicListTypeImpl;
import org.fenlabex.elements.Import;
import org.fenlabex.elements.TopicList;
import org.fenlabex.elements.Topics;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class TopicListImpl  implements org.fenlabex.elements.TopicList, org.fenlabex.IDom4jNodeObject {
    /**
     * The wrapped element; all reads and writes act on it in place, so changes show up in the
     * document that owns it.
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
  * Bound to domNode only when first requested while unbound; after that, a later setDomNode does
  * not rebind it, so it keeps pointing at the earlier element.
  */
 TopicListTypeImpl topicListType = new TopicListTypeImpl(); 
 BaseTopicListTypeImpl baseTopicListType = new BaseTopicListTypeImpl();
 
  public TopicListType getTopicListType(){
    // If domNode is still null here, the helper stays unbound and this check tries again on the
    // next call.
    if(topicListType.getDomNode()==null) //must set domNode
      topicListType.setDomNode(this.getDomNode());
    
    return topicListType;
  }
  
  public BaseTopicListType getBaseTopicListType(){
    if(baseTopicListType.getDomNode()==null) //must set domNode
      baseTopicListType.setDomNode(this.getDomNode());
    
    return baseTopicListType;
  }

  /**
   * Returns the first match wrapped in the impl class named after the element, e.g. a node named
   * Topics yields a TopicsImpl with that node set; no match, a nameless node such as text, or any
   * reflection failure gives null.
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
   * Wraps every match the same way as getNodeByXPath; a single node without a name or without a
   * matching impl class discards the collected results and returns null instead of a partial list.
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
   * Collects the text of every matched node; no matches give an empty list.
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
   * Path from the document root as dom4j computes it, locating this exact element.
   */
  public     String getXPath(){
    return this.domNode.getUniquePath();
  }

  /**
   * An element named Abstract, Comment, DataContent or LogContent (compared after trimming) has
   * all its content replaced by one CDATA section, so markup characters in the text stay literal;
   * any other node gets plain text. Throws NodeNotFoundException when nothing matches or the match
   * has no name.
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
   * Selects with the path built from ".", the XPath for the context node, and returns that node's
   * XML with its attributes and children, or null if the selection is empty.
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
   * Returns null when the attribute is absent; an attribute that is present but empty gives an
   * empty string.
   */
  public String getUriAttr()  
  {       
    String xPath = "@uri";                    
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if(node==null) return null;
    
    String value =  node.getText();
    return value;
  }
    
  /**
   * Replaces any existing uri attribute; in dom4j a null value removes it. Returns this so setters
   * can be chained.
   */
  public     TopicList setUriAttr(String uri)
  { 
    ((Element)domNode).addAttribute("uri" ,uri==null? null : String.valueOf(uri));
    return this;
  }    
           
  public String getDomainAttr()  
  {       
    String xPath = "@domain";                    
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if(node==null) return null;
    
    String value =  node.getText();
    return value;
  }
    
  public     TopicList setDomainAttr(String domain)
  { 
    ((Element)domNode).addAttribute("domain" ,domain==null? null : String.valueOf(domain));
    return this;
  }    
           
  public String getIdAttr()  
  {       
    String xPath = "@id";                    
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if(node==null) return null;
    
    String value =  node.getText();
    return value;
  }
    
  /**
   * Like the other setters, returns this, so calls such as setIdAttr(a).setEidAttr(b) chain on one
   * element.
   */
  public     TopicList setIdAttr(String id)
  { 
    ((Element)domNode).addAttribute("id" ,id==null? null : String.valueOf(id));
    return this;
  }    
           
  public String getEidAttr()  
  {       
    String xPath = "@eid";                    
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if(node==null) return null;
    
    String value =  node.getText();
    return value;
  }
    
  public     TopicList setEidAttr(String eid)
  { 
    ((Element)domNode).addAttribute("eid" ,eid==null? null : String.valueOf(eid));
    return this;
  }
  /**
   * Detaches only the first Import child; the rest stay.
   */
  public     void removeImport()
  {
  
    String xPath = "*[name()='Import']";  
            
    XPathBuilder.buildLocalPath(xPath);
    Node  node = this.domNode.selectSingleNode(xPath);
    if(node!=null)  
      node.detach();
  }
             
  /**
   * The index is zero-based because the template adds one inside the predicate: index 2 becomes
   * "*[name()='Import'][2+1]" and selects the third Import child. A negative index or one past the
   * end matches nothing and returns null.
   */
  public     Import getImport(int index)
  { 
    String xPath = "*[name()='Import'][${index}+1]";                   
    xPath  = StringUtil.replace(xPath ,"${index}" ,String.valueOf(index));
                                               
    XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(xPath);
    if(node==null) return null;
    
    IDom4jNodeObject obj = new ImportImpl();
    obj.setDomNode(node); 
    return (Import) obj;   
  }
             
  /**
   * Returns an empty list when there are no Import children; each entry is a fresh ImportImpl over
   * one child.
   */
  public     List getImportList()
  {
  
    String xPath = "*[name()='Import']";                   
             
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = this.domNode.selectNodes(xPath);
    List resultList = new ArrayList();
    for(int i=0;i<nodeList.size();i++){    
          Node oneNode = (Node) nodeList.get(i);    
          IDom4jNodeObject obj = new ImportImpl();
          obj.setDomNode(oneNode);
          resultList.add(obj);      
    }
    return resultList;                                           
  }
             
  /**
   * Appends a new empty Import element after the existing children and returns its wrapper.
   */
  public     Import addImport()
  { 
      Element newElement = ((Element)domNode).addElement("Import");
      
      IDom4jNodeObject obj = new ImportImpl();
      obj.setDomNode(newElement); 
      return (Import) obj;                                                          
  }
           
  /**
   * Uses the same zero-based index as getImport; an out-of-range index leaves the element
   * unchanged.
   */
  public     void removeImport(int index)
  {
    String xPath = "*[name()='Import'][${index}+1]";                   
    xPath  = StringUtil.replace(xPath ,"${index}" ,String.valueOf(index));
                             
    XPathBuilder.buildLocalPath(xPath);
    Node  node = this.domNode.selectSingleNode(xPath);
    if(node!=null)  
      node.detach();
            
  }
           
  /**
   * Detaches every Import child and leaves the other children in place.
   */
  public     void removeAllImport()
  {
  
    String xPath = "*[name()='Import']";                   
             
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = this.domNode.selectNodes(xPath);
      
    for(int i=0;i<nodeList.size();i++){    
          Node node = (Node) nodeList.get(i);    
          node.detach();      
    }                                                   
  }
             
  /**
   * Wraps the first Topics child, or returns null when there is none.
   */
  public     Topics getTopics()
  {
  
    String xPath = "*[name()='Topics']";                   
             
    XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(xPath);
    if(node==null) return null;
    
    IDom4jNodeObject obj = new TopicsImpl();
    obj.setDomNode(node); 
    return (Topics) obj;                                                          
  }
             
  /**
   * Appends another Topics element even if one already exists; getTopics and removeTopics then act
   * only on the first.
   */
  public     Topics createTopics()
  { 
      Element newElement = ((Element)domNode).addElement("Topics");
      
      IDom4jNodeObject obj = new TopicsImpl();
      obj.setDomNode(newElement); 
      return (Topics) obj;                                                          
  }
             
  public     void removeTopics()
  {
  
    String xPath = "*[name()='Topics']";                   
             
    XPathBuilder.buildLocalPath(xPath);
    Node  node = this.domNode.selectSingleNode(xPath);
    if(node!=null)  
      node.detach();
                                               
  }

  /**
   * Applies the same lazy binding as getTopicListType before handing creation to the type helper,
   * so this works even if getTopicListType was never called.
   */
  public     Topics addTopics()
  { 
   if(topicListType.getDomNode()==null) //must set domNode
      topicListType.setDomNode(this.getDomNode());
      
    return topicListType.addTopics(); 
  }
   
  /**
   * Reads the attribute whose qualified name is literally xsi:type and maps it case-insensitively:
   * "TopicListType" gives 0 and "BaseTopicListType" gives 1; a missing attribute or any other
   * value gives -1.
   */
  public     int getType(){    
    String xPath = "@*[name()='xsi:type']";
    
    Node typeAttrNode = this.domNode.selectSingleNode(xPath);
    if(typeAttrNode==null) return -1;
    
    String typeAttrValue = typeAttrNode.getText();
    if(typeAttrValue .equalsIgnoreCase("TopicListType"))
      return 0;
    else if(typeAttrValue .equalsIgnoreCase("BaseTopicListType"))
      return 1;
    else
      return -1;            
  }


}
