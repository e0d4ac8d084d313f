/*
 * Wraps one dom4j element as a Keyword and reads or writes it through XPath queries run against
 * the wrapped node. The node comes in through setDomNode after the no-arg constructor. The
 * reflective lookups here and the list methods of KeywordsImpl build their instances this way, and
 * any method that touches domNode before that call fails with a NullPointerException. Query
 * methods put the caller's path into a ${nodeXPath} template and pass it through
 * XPathBuilder.buildLocalPath. They then read text, serialized XML or attributes from the match.
 * Most setters return this for chaining and change the shared dom4j tree directly, so other
 * wrappers over the same node see the change.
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
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

// Keyword 接口实现
public class KeywordImpl implements Keyword,IDom4jNodeObject {

     /**
      * The wrapped node that every read and write goes through; it stays null until setDomNode is
      * called.
      */
     private Node domNode;

     public Node getDomNode(){
        return (Node)domNode;
     }

     public void setDomNode(Node domNode){
        this.domNode=domNode;
     }

    public KeywordImpl(){

    }


    // 得到节点，xpath的返回类为：单个节点
    public Object getNodeByXPath(String nodeXPath){
        // String.valueOf turns a null path argument into the text "null" before it is put into the
        // template.
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        // Only the first match is used; a path that matches nothing gives null.
        Node node = (Node)domNode.selectSingleNode(localPath);
        if(node==null){
           return null;
        }
        String name=node.getName();
        // A node without a name, such as a text node, cannot pick a wrapper class, so the method
        // gives null.
        if(name==null){
           return null;
        }
        // 通过反射创建javaObject
        IDom4jNodeObject   nodeObject=null;
        try{
           // The class name comes from the node name: an element named Keyword maps to
           // org.fenlabex.elements.impl.KeywordImpl. A missing class, a class that is not an
           // IDom4jNodeObject, or one without a public no-arg constructor all end in the catch and
           // give null.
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
        // Wrappers are added in the order selectNodes returns them. If one node has no name or no
        // wrapper class, the whole call returns null instead of a partial list.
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
        // For an attribute match such as @kind this is the attribute value; for an element it is
        // the text directly inside it.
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
        // Each match adds its text in selection order, so a path that matches three nodes yields
        // three strings; an empty match yields an empty list.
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
        // dom4j builds this path from the document root down to the node on every call, so it
        // follows the node's current position.
        return domNode.getUniquePath();
    }

    // 设置节点值，节点不存在时抛出异常
    public void setValueByXPath(String nodeXPath,String text) throws XMLException{
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        // Unlike the getters, a missing target is an error here rather than a null return.
        if(node==null){
          throw new NodeNotFoundException();
        }
        String name=node.getName();
        if(name==null){
          throw new NodeNotFoundException();
        }
        name=name.trim();
        // These four names get their whole content replaced by one CDATA section, so markup
        // characters are stored unescaped. For example, setting Comment to a<b leaves
        // <![CDATA[a<b]]> as its only child.
        if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
           List contents=new ArrayList(); // dom4j的内容集合
           CDATA contentNode=DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
           contents.add(contentNode);     // 加入到内容集合中
           ((Element)node).setContent(contents);
           return ;
        }
          // Any other target, element or attribute, takes the text through dom4j setText.
          node.setText(text);
          return ;
    }

    // 获取Keyword节点的内容和子内容
    public String asXML(){
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        if(node==null){
          return null;
        }
        // The result is the matched node serialized with its own tags and all its descendants.
        String value=(String)node.asXML();
        return value;
    }

    // 获取节点的内部文本内容，要求是叶子节点才有正确结果
    public String getText(){
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        if(node==null){
          return null;
        }
        // Only text held directly by the node is returned, and text inside child elements is left
        // out.
        String value=(String)node.getText();
        return value;
    }

    // 设置节点的内部文本内容，要求是叶子节点才有正确结果
    public Keyword  setText(String text){
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        if(node!=null){
          // If the query finds no node, nothing changes and the wrapper is still returned.
          node.setText(text==null?null:String.valueOf(text));
        }
        return this;
    }

    // 查看Keyword节点是否有内部的CDATA内容
    public boolean hasCDATA()throws XMLException{
        // 获取子node集合
        Element element=(Element)domNode;
        // Only direct children are checked, so CDATA nested inside a child element does not count;
        // an element with no content returns false.
        List contents=(List)element.content();
        // 根据子node类型返回相应值
        for(int i=0;i<contents.size();i++){
           Node child=(Node)contents.get(i);
           if(child.getNodeType()==Node.CDATA_SECTION_NODE){
              return true;
           }
        }
        return false;
    }

    // 获取节点的内容和子内容,过滤掉Keyword标签
    public String getXML(){
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        if(node==null){
          return null;
        }
        // Serialization comes first so that child markup is still present in the string given to
        // StringUtil.
        String value=(String)node.asXML();
        return StringUtil.removeOutsideTag(value);
    }

    // 获取节点的内容和子内容,过滤掉全部标签
    public String getXMLText(){
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        if(node==null){
          return null;
        }
        String value=(String)node.asXML();
        return StringUtil.filterAllTag(value);
    }

   // 设置节点内容为CDATA格式的文本
   public Keyword setContentCDATA(String content){
         // Passing a one-item list to setContent discards every existing child, text and elements
         // alike, which leaves the CDATA section as the only content.
         List contents=new ArrayList(); // dom4j的内容集合
         CDATA contentNode=DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
         contents.add(contentNode);     // 加入到内容集合中
         ((Element)domNode).setContent(contents);
         return this;
   }

   // 设置节点内容为xml格式文本，可以有多个标签
   public Keyword setContentXML(String domXML)throws XMLException{
         List contents=new ArrayList(); // dom4j的内容集合
         // A null fragment is rejected with the same message as a parse failure, before the
         // element is touched.
         if(domXML==null){
             throw new XMLException("输入的字符串不是合法的XML片段");
         }
          Document doc=null;
          try{
             // A temporary root lets input with several top-level elements or bare text parse as
             // one document; for example, a<b/> becomes <fragment>a<b/></fragment>.
             String frag="<fragment>"+domXML+"</fragment>";
             doc=(Document)DocumentHelper.parseText(frag);
          }catch(Exception ex){
             // On a parse failure the element stays unchanged, because setContent runs only after
             // parsing succeeds.
             throw new XMLException("输入的字符串不是合法的XML片段");
           }
          Node contentNode=(Node)doc.getRootElement();
           // All child nodes are kept. Text between or around elements is kept too, so "x<a/>y"
           // keeps x, a and y.
           List eles=((Element)contentNode).content();
           for(int i=0;i<eles.size();i++){
               contents.add((Node)eles.get(i));
           }
         ((Element)domNode).setContent(contents);
         return this;
   }

    //获取属性  @lang
    public  String  getLangAttr(){
       String xPath="@xml:lang";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        // The result is null when the element has no xml:lang attribute.
        if(node==null){
          return null;
        }
        String value=(String)node.getText();
        return value;
    }

     //设置属性 @ lang
    public  Keyword  setLangAttr(String lang){
         //xml命名空间处理
         Node node = (Node)domNode.selectSingleNode("@xml:lang");
        // This lookup queries domNode directly, without buildLocalPath. An existing attribute is
        // updated in place; otherwise a new xml:lang attribute is added.
        if(node==null){
              ((Element)domNode).addAttribute("xml:lang",lang==null?null:String.valueOf(lang));
       }else{
              node.setText(lang==null?null:String.valueOf(lang));
       }
       return  this;
    }

    //获取属性  @kind
    public  String  getKindAttr(){
       String xPath="@kind";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)domNode.selectSingleNode(localPath);
        if(node==null){
          return null;
        }
        String value=(String)node.getText();
        return value;
    }


     //设置属性 @ kind
    public  Keyword  setKindAttr(String kind){
        ((Element)domNode).addAttribute("kind",kind==null?null:String.valueOf(kind));
       // The addAttribute call above overwrites an existing kind value, and a null kind removes
       // the attribute instead of setting it.
       return  this;
    }



}
