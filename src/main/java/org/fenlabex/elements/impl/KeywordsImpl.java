/*
 * Wraps a dom4j element that holds Keyword children. It offers the same XPath query and update
 * helpers as KeywordImpl, plus access to the id and eid attributes and list-style handling of
 * those children. Children are addressed by a zero-based index that is written into an XPath
 * position predicate as index+1, so the XPath engine does the arithmetic. The Keyword-returning
 * methods give KeywordImpl wrappers that share the live child nodes, so edits made through them
 * change this element's tree. As with KeywordImpl, setDomNode must be called before any other
 * method.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Keyword;
import org.fenlabex.elements.Keywords;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

// Keywords 接口实现
public class KeywordsImpl implements Keywords,IDom4jNodeObject {

     /**
      * The wrapped container element; it is null until setDomNode is called.
      */
     private Node domNode;

     public Node getDomNode(){
        return (Node)domNode;
     }

     public void setDomNode(Node domNode){
        this.domNode=domNode;
     }

    public KeywordsImpl(){

    }


    // 得到节点，xpath的返回类为：单个节点
    public Object getNodeByXPath(String nodeXPath){
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        if(node==null){
           return null;
        }
        String name=node.getName();
        if(name==null){
           return null;
        }
        // 通过反射创建javaObject
        IDom4jNodeObject   nodeObject=null;
        try{
           // The element name picks the wrapper class, so a Keyword child yields a KeywordImpl. A
           // class that is missing or does not fit gives null.
           nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
           nodeObject.setDomNode(node);
        }catch(Exception ex){
           return null;
        }
        return (Object)nodeObject;
    }

    // 得到多个遍历节点，xpath的返回类为：空或者多个节点
    public List getNodesByXPath(String nodeXPath){
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        List nodes = (List)domNode.selectNodes(localPath);
        if(nodes==null){
           return null;
        }
        List resultList = new ArrayList();
        // A node that cannot be wrapped ends the loop, and the caller gets null, not the wrappers
        // built so far.
        for(int i=0;i<nodes.size();i++){
           Node node=(Node)nodes.get(i);
           // 通过反射创建javaObject
           IDom4jNodeObject   nodeObject=null;
           try{
               String name=node.getName();  // javaObject的名字
               if(name==null){
                  return null;
               }
               nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
               nodeObject.setDomNode(node);
               resultList.add(nodeObject);
           }catch(Exception ex){
               return null;
           }
        }
        return resultList;
    }

    // 得到节点值，xpath的返回类为：单个节点
    public String getValueByXPath(String nodeXPath){
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        if(node==null){
           return null;
        }
        // For an attribute match this is the attribute value; for an element it is the text
        // directly inside it.
        String value=(String)node.getText();
        return value;
    }

    // 获得多个遍历节点的值，xpath的返回类为：空或者多个节点
    public List getValuesByXPath(String nodeXPath){
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        List nodes = (List)domNode.selectNodes(localPath);
        if(nodes==null){
           return null;
        }
        List resultList = new ArrayList();
        // Values keep the order of the matched nodes, and an empty match gives an empty list.
        for(int i=0;i<nodes.size();i++){
           Node oneNode=(Node)nodes.get(i);
           try{
             String value=(String)oneNode.getText();
             resultList.add(value);
           }catch(Exception ex){
              return null;
           }
        }
        return resultList;
    }


    // 获取节点xPath
    public String getXPath(){
        // The path is rebuilt from the live tree, so it follows the element if it moves.
        return domNode.getUniquePath();
    }

    // 设置节点值，节点不存在时抛出异常
    public void setValueByXPath(String nodeXPath,String text) throws XMLException{
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        // A path that matches nothing raises NodeNotFoundException.
        if(node==null){
          throw new NodeNotFoundException();
        }
        String name=node.getName();
        if(name==null){
          throw new NodeNotFoundException();
        }
        name=name.trim();
        // The same four names as in KeywordImpl get their content replaced by a single CDATA
        // section, and the name is trimmed before it is compared.
        if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
           List contents=new ArrayList(); // dom4j的内容集合
           CDATA contentNode=DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
           contents.add(contentNode);     // 加入到内容集合中
           ((Element)node).setContent(contents);
           return ;
        }
          // Other targets, attributes included, take the plain text.
          node.setText(text);
          return ;
    }

    // 获取Keywords节点的内容和子内容
    public String asXML(){
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        if(node==null){
          return null;
        }
        // The output includes this element's own tags and every Keyword child beneath it.
        String value=(String)node.asXML();
        return value;
    }

    // 获取属性  @id
    public  String  getIdAttr(){
       String xPath="@id";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        // The result is null when the element has no id attribute.
        if(node==null){
          return null;
        }
        String value=(String)node.getText();
        return value;
    }

     // 设置属性 @id
    public  Keywords  setIdAttr(String id){
        ((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
       // The addAttribute call above overwrites an existing id, and passing null removes the
       // attribute.
       return  this;
    }


     // 获取属性  @eid
    public  String  getEidAttr(){
       String xPath="@eid";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        // The result is null when the element has no eid attribute.
        if(node==null){
          return null;
        }
        String value=(String)node.getText();
        return value;
    }

     // 设置属性 @eid
    public  Keywords  setEidAttr(String eid){
        ((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
       // As with setIdAttr, an existing eid is replaced and null removes it.
       return  this;
    }

     // 删除当前对象所包含的第一个Keyword对象
    public void   removeKeyword(){
        // Only the first Keyword child in document order is detached; with no such child nothing
        // happens.
        String  xPath="*[name()='Keyword']";
       String localPath=XPathBuilder.buildLocalPath(xPath);
       Node node = (Node)domNode.selectSingleNode(xPath);
       if(node!=null){
          node.detach();
       }

    }

     // 查询当前对象所包含的第index个Keyword对象
    public Keyword  getKeyword(int index){
        // The index is appended as text, so index 2 produces *[name()='Keyword'][2+1], which the
        // XPath engine reads as the third Keyword child. Index -1 gives [-1+1], which matches
        // nothing, so the method returns null.
        String  xPath="*[name()='Keyword']"+"["+index+"+1]";
        xPath=StringUtil.replace(xPath, "${index}",String.valueOf(index));
        String localPath=XPathBuilder.buildLocalPath(xPath);
       Node node = (Node)domNode.selectSingleNode(xPath);
       if(node==null){
          return null;
       }
       // Each call makes a new wrapper, so two calls with the same index return different objects
       // over the same node.
       IDom4jNodeObject keyword=(IDom4jNodeObject)new KeywordImpl();
       keyword.setDomNode(node);
      return (Keyword)keyword;
    }

     // 获取当前对象所包含的第index个Keyword对象的文本内容
    public  String  getKeywordText(int index){
        // This uses the same zero-based position as getKeyword but matches a child named Keyword
        // through buildLocalPath; index 0 reads the first Keyword's text.
        String  xPath="Keyword"+"["+index+"+1]";
        xPath=StringUtil.replace(xPath, "${index}",String.valueOf(index));
        String localPath=XPathBuilder.buildLocalPath(xPath);
       Node  node=(Node)domNode.selectSingleNode(localPath);
       if(node==null){
          return null;
       }
       String value=(String)node.getText();
       return value;
    }


     // 获取当前对象所包含的全部Keyword对象的文本内容
    public List  getKeywordTextList(){
        String  xPath="*[name()='Keyword']";
       String localPath=XPathBuilder.buildLocalPath(xPath);
       // Each Keyword child adds its text in document order; with none, the result is an empty
       // list, not null.
       List nodeList=(List)domNode.selectNodes(xPath);
       List resultList=new ArrayList();
       for(int i=0;i<nodeList.size();i++){
         Node oneNode=(Node)nodeList.get(i);
         String value=(String)oneNode.getText();
         resultList.add(value);
       }
      return resultList;
    }

     // 获取当前对象所包含的全部Keyword对象
    public List  getKeywordList(){
        String  xPath="*[name()='Keyword']";
       String localPath=XPathBuilder.buildLocalPath(xPath);
       // Each wrapper shares its live node, and with no Keyword children an empty list is
       // returned.
       List nodeList=(List)domNode.selectNodes(xPath);
       List resultList=new ArrayList();
       for(int i=0;i<nodeList.size();i++){
         Node oneNode=(Node)nodeList.get(i);
         IDom4jNodeObject keyword=(IDom4jNodeObject)new KeywordImpl();
         keyword.setDomNode(oneNode);
         resultList.add(keyword);
       }
      return resultList;
    }

    // 在父对象中插入Keyword节点,并获取该节点对象
    public  Keyword  addKeyword(){
        // addElement appends, so the new Keyword becomes the last child, and its index equals the
        // number of Keyword children there were before.
        Element newElement= ((Element)domNode).addElement("Keyword");
        IDom4jNodeObject keyword=(IDom4jNodeObject)new KeywordImpl();
        keyword.setDomNode(newElement);
       return (Keyword)keyword;
    }

     // 在父对象中插入带文本的Keyword节点,并获取该节点对象
    public  Keyword  addKeywordWithText(String text){
        Element newElement= ((Element)domNode).addElement("Keyword");
        // The text becomes a child of the new element, which is the last Keyword child just as
        // with addKeyword.
        newElement.addText(text==null?null:String.valueOf(text));
        IDom4jNodeObject keyword=(IDom4jNodeObject)new KeywordImpl();
        keyword.setDomNode(newElement);
       return (Keyword)keyword;
    }


     // 删除第index个Keyword
    public void   removeKeyword(int index){
        // This uses the same zero-based position as getKeyword, so removeKeyword(0) detaches the
        // first Keyword child; an index past the end does nothing.
        String  xPath="*[name()='Keyword']"+"["+index+"+1]";
        xPath=StringUtil.replace(xPath, "${index}",String.valueOf(index));
        String localPath=XPathBuilder.buildLocalPath(xPath);
       Node  node=(Node)domNode.selectSingleNode(xPath);
       if(node!=null){
          node.detach();
       }
    }

    // 删除所有的Keyword
    public void  removeAllKeyword(){
        String  xPath="*[name()='Keyword']";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        // The loop walks the list that selectNodes returned and detaches each Keyword child from
        // this element.
        List nodes = (List)domNode.selectNodes(xPath);
        for(int i=0;i<nodes.size();i++){
           Node node = (Node)nodes.get(i);
           node.detach();
        }
    }

}
