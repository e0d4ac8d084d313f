/*
 * Wraps one dom4j node and exposes XPath-based reads and writes over it, plus helpers that list,
 * fetch, add and remove its RevisionRecord children. Each query method first turns the caller's
 * expression into a local path with XPathBuilder and evaluates it relative to the wrapped node.
 * Matched elements come back as wrapper objects that are handed the matched node through
 * setDomNode. Values and attributes are read as node text, and writes change the shared dom4j tree
 * in place.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.RevisionRecord;
import org.fenlabex.elements.RevisionRecords;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class RevisionRecordsImpl implements RevisionRecords,IDom4jNodeObject{

  /**
   * Every method except setDomNode dereferences this node, so setDomNode must be called before any
   * other method is used.
   */
  private Node domNode;


    public Node getDomNode(){
        return this.domNode;
     }

    public void setDomNode(Node node){
        this.domNode = node;
     }

    public Object getNodeByXPath(String nodeXPath){
        // The argument is placed into a one-placeholder template with String.valueOf, so a null
        // argument becomes the literal path text "null" rather than failing here.
        String xPath;
         xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node==null)
         return null;
        String name = node.getName();
        if(name==null)
         return null;
        IDom4jNodeObject nodeObject = null;
        try{
         // The element's local name picks the wrapper class, so "RevisionRecord" becomes
         // org.fenlabex.elements.impl.RevisionRecordImpl. Any failure to load, create or cast that
         // class yields null rather than an exception.
         nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
          nodeObject.setDomNode(node);
        } catch(Exception ex){
         return null;
        }

        return nodeObject;
      }

    /**
     * This is all or nothing: if one matched node has no name or has no loadable Impl class, the
     * whole call returns null. For example, a match on a text node fails the whole call, because
     * text nodes have no name.
     */
    public List getNodesByXPath(String nodeXPath){
        String xPath;
         xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);
        if(nodes==null)
         return null;
        List resultList = new ArrayList();
        for(int i=0;i<nodes.size();i++){
         Node node = (Node)nodes.get(i);
          IDom4jNodeObject nodeObject = null;
        try{
          String name = node.getName();
          if(name!=null){
            nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
            nodeObject.setDomNode(node);
             resultList.add(nodeObject);
          }else
            return null;
          } catch(Exception ex){
           return null;
          }
        }
        return resultList;
      }

    public String getValueByXPath(String nodeXPath){
        String xPath;
         xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        // Only the first match in document order is read. A matched element's text is its own
        // character content, and a matched attribute gives its value.
        Node node = domNode.selectSingleNode(xPath);
        if(node==null)
         return null;
        String text = node.getText();


        return text;
      }

    /**
     * Each match contributes its text in document order. An empty selection yields an empty list,
     * not null.
     */
    public List getValuesByXPath(String nodeXPath){



    String xPath;
         xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);
        if(nodes==null)
         return null;
        List resultList = new ArrayList();
        for(int i=0;i<nodes.size();i++){
         Node node = (Node)nodes.get(i);
         try{
        String nodeValue = node.getText();
          resultList.add(nodeValue);
         } catch(Exception ex){
         return null;

         }
        }

        return resultList;
    }

    public String getXPath(){
        // The unique path is built from the document root, so it stays valid when used outside
        // this wrapper.
        return this.domNode.getUniquePath();
      }

    public void setValueByXPath(String nodeXPath,String text) throws XMLException {
        String xPath;
         xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        xPath = XPathBuilder.buildLocalPath(xPath);
        // A missing match or an unnamed match raises NodeNotFoundException, so callers can tell a
        // failed write apart from a written empty value.
        Node node = domNode.selectSingleNode(xPath);
        if(node==null)
         throw new NodeNotFoundException();
        String name = node.getName();
        if(name == null)
         throw new NodeNotFoundException();
        name = name.trim();
        // For these four element names, all existing content, including children, is replaced by a
        // single CDATA section. Every other match gets plain text through setText.
        if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent") ){
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
        contents.add(contentNode);
        ((Element)node).setContent(contents);
       }else{
           node.setText(text);
       }

      }

    public String asXML(){
        String xPath;
         // "." selects the wrapped node itself, so this serialises the whole subtree, children
         // included.
         xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node==null)
         return null;
        return node.asXML();
    }

    public String getIdAttr(){
        String xPath;
         xPath = "@id";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        // A missing attribute gives null, while an attribute that is present but empty gives "".
        if(node==null)
        return null;
        String text = node.getText();


        return text;
    }

    public RevisionRecords setIdAttr(String _id){
         ((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
         return this;
      }

    public String getEidAttr(){
        String xPath;
         xPath = "@eid";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node==null)
        return null;
        String text = node.getText();


        return text;
    }

    public RevisionRecords setEidAttr(String _eid){
         ((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
         return this;
      }

    public void removeRevisionRecord(){
        String xPath;
         xPath = "*[name()='RevisionRecord']";
        XPathBuilder.buildLocalPath(xPath);
        // Only the first RevisionRecord child is detached. When there is none, the call does
        // nothing.
        Node node = domNode.selectSingleNode(xPath);
        if(node==null)
         return ;
        node.detach();
        return ;
      }

    public RevisionRecord getRevisionRecord(int index){
        String xPath;
         // The index is zero-based, so index 2 becomes the predicate [2+1] and selects the third
         // RevisionRecord child. A negative or too-large index matches nothing and returns null.
         xPath = "*[name()='RevisionRecord'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node==null)
         return null;
        IDom4jNodeObject revisionRecord = new RevisionRecordImpl();
           revisionRecord.setDomNode(node);

        return (RevisionRecord)revisionRecord;
     }

   public List getRevisionRecordList(){
        String xPath;
         xPath = "*[name()='RevisionRecord']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
         Node oneNode = (Node)nodeList.get(i);
        // Unlike getNodesByXPath, this builds RevisionRecordImpl directly with no reflection. No
        // matching children gives an empty list.
        IDom4jNodeObject revisionRecord = new RevisionRecordImpl();
           revisionRecord.setDomNode(oneNode);
        resultList.add(revisionRecord);
        }
        return resultList;
      }

    public RevisionRecord addRevisionRecord(){
      // The new element is appended after all existing content, so it takes the last index seen by
      // getRevisionRecord.
      Element newElement = ((Element)domNode).addElement("RevisionRecord");
           IDom4jNodeObject revisionRecord = new RevisionRecordImpl();
           revisionRecord.setDomNode(newElement);
           return (RevisionRecord)revisionRecord;
      }

    public void removeRevisionRecord(int index){
        String xPath;
         // This uses the same zero-based indexing as getRevisionRecord. After a removal, later
         // records move down one index.
         xPath = "*[name()='RevisionRecord'][${index}+1]";
        xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node==null)
         return ;
        node.detach();
        return ;
      }

   public void removeAllRevisionRecord(){
        String xPath;
         xPath = "*[name()='RevisionRecord']";
        XPathBuilder.buildLocalPath(xPath);
        // The matches are collected first and then detached one by one, so every RevisionRecord
        // child is removed, not just the first.
        List nodes = domNode.selectNodes(xPath);
        for(int i=0;i<nodes.size();i++){
          Node node = (Node)nodes.get(i);
          node.detach();
        }
        return ;
      }

  }
