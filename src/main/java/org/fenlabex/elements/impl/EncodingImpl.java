/*
 * Wraps one dom4j node, an Encoding element, and reads or edits it in place: attributes, text, raw
 * content, and child Name, Description and Facet elements. Every query runs relative to the bound
 * node, so setDomNode must come before any other call. Child accessors return fresh NameImpl,
 * DescriptionImpl or FacetImpl wrappers bound to live child nodes, so edits made through them
 * change the same tree. The generic XPath accessors pick their wrapper class by reflection from
 * the matched element's name. Most setters and add methods return this or the new child, so calls
 * can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class EncodingImpl implements Encoding,IDom4jNodeObject
{
    /**
     * The bound node, null until setDomNode is called. Nearly every method below dereferences it,
     * and the mutators cast it to Element, so the node must be an element.
     */
    private Node domNode;
    public Node getDomNode()
    {
        return domNode;
    }
    public void setDomNode(Node domNode)
    {
        this.domNode=domNode;
    }

        /**
         * Views of this same node for the two xsi:type variants that getType reports. Each view is
         * bound lazily in its getter, and only while its own node is still null. If setDomNode
         * later points this object at another node, a view that is already bound keeps the old
         * node.
         */
        TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
    BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

    public     TopicUseMetaType getTopicUseMetaType() {
        // If this object itself is still unbound, the view stays unbound and the next call tries
        // again.
        if(topicUseMetaType.getDomNode()==null)topicUseMetaType.setDomNode(getDomNode());
        return topicUseMetaType;
    }

    public     BaseTopicType getBaseTopicType() {
        if(baseTopicType.getDomNode()==null)baseTopicType.setDomNode(getDomNode());
        return baseTopicType;
    }

    /**
     * Returns the first match, relative to the bound node, wrapped in its element-specific
     * implementation. Returns null when nothing matches, when the match has no name, or when no
     * wrapper can be built.
     */
    public Object getNodeByXPath(String nodeXPath)
    {
        String xPath="${nodeXPath}";
        // String.valueOf turns a null argument into the text "null" before substitution, so a null
        // path is queried as that literal text.
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if(node==null)return null;
        String name=node.getName();
        // Matches that have no name, such as text nodes, return null rather than a wrapper.
        if(name==null)return null;
        IDom4jNodeObject object=null;
        try
        {
            // The wrapper class is derived from the element name, e.g. a matched "Facet" element
            // yields org.fenlabex.elements.impl.FacetImpl. Missing classes, classes without a usable
            // no-arg constructor, and classes that are not IDom4jNodeObject all end in null.
            Class impl=Class.forName("org.fenlabex.elements.impl."+name+"Impl");
            object=(IDom4jNodeObject)impl.newInstance();
            object.setDomNode(node);
        }
        catch(Exception ex)
        {
            return null;
        }
        return object;
    }

    /**
     * Wraps each match the same way as getNodeByXPath. If a single match is unnamed or cannot be
     * wrapped, the whole call returns null instead of a shorter list. No match at all gives an
     * empty list.
     */
    public List getNodesByXPath(String nodeXPath)
    {
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        List nodes=domNode.selectNodes(localPath);
        if(nodes==null)return  null;
        List resultList=new ArrayList();
        for(int i=0;i<nodes.size();i++)
        {
            Node node=(Node)nodes.get(i);
            IDom4jNodeObject object=null;
            try
            {
                String name=node.getName();
                if(name==null)return null;
                Class impl=Class.forName("org.fenlabex.elements.impl."+name+"Impl");
                object=(IDom4jNodeObject)impl.newInstance();
                object.setDomNode(node);
            }
            catch(Exception ex)
            {
                return null;
            }
            resultList.add(object);
        }
        return resultList;
    }

    /**
     * Only the first match counts. For an attribute match the result is the attribute value, and
     * null means nothing matched.
     */
    public String getValueByXPath(String nodeXPath)
    {
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if(node==null)return null;
        String value=node.getText();
        return value;
    }


    /**
     * Collects the text of every match. An exception while reading any node discards the partial
     * list and returns null.
     */
    public List getValuesByXPath(String nodeXPath)
    {
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        List nodes=domNode.selectNodes(localPath);
        if(nodes==null)return  null;
        List resultList=new ArrayList();
        for(int i=0;i<nodes.size();i++)
        {
            Node oneNode=(Node)nodes.get(i);
            try
            {
                String value=oneNode.getText();
                resultList.add(value);
            }
            catch(Exception ex)
            {
                return null;
            }
        }
        return resultList;
    }

    public String getXPath()
    {
        // dom4j builds an absolute path from the document root and adds position predicates where
        // same-named siblings need them.
        return domNode.getUniquePath();
    }

    /**
     * Throws NodeNotFoundException when the path matches nothing or matches a nameless node. The
     * name is trimmed before the check below. A match named exactly one of the four listed
     * elements has its whole content replaced by one CDATA section. Any other match, attributes
     * included, just has its text set.
     */
    public void setValueByXPath(String nodeXPath,String text)throws XMLException
    {
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if(node==null)throw new NodeNotFoundException();
        String name=node.getName();
        if(name==null) throw new NodeNotFoundException();
        name=name.trim();
        //考虑Abstract，Comment，DataContent，LogContent等元素为CDATA的情况
        if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
        {
            List contents=new ArrayList();
            // The new list holds only this CDATA node, so setContent drops every earlier child of
            // the match, nested elements included.
            CDATA contentNode=DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        }
        else node.setText(text);
    }


    public String asXML()
    {
        // Selects "." through buildLocalPath, so this serializes the bound node itself, own tag
        // included, and returns null only if that query finds nothing.
        String xPath=".";
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(localPath);
        if(node==null)return null;
        return node.asXML();
    }

    /**
     * Same self-selection as asXML, but returns the node's text instead of its markup.
     */
    public String getText()
    {
         String xPath=".";
         String localPath=XPathBuilder.buildLocalPath(xPath);
         Node node=domNode.selectSingleNode(localPath);
         if(node==null)return null;
         String value=node.getText();
         return value;
     }    

        /**
         *
         * @param _text the values
         */
    public Encoding setText(String _text){
       // Returns this for chaining. If the self-query finds nothing, nothing changes and no error
       // is raised.
       String xPath=".";
       String localPath=XPathBuilder.buildLocalPath(xPath);
       Node node=domNode.selectSingleNode(localPath);
       if(node!=null)node.setText(_text==null?null:String.valueOf(_text));
        return this;
    }

    public boolean hasCDATA()throws XMLException
    {Element element=(Element)domNode;
     List contents=element.content();
     for(int i=0;i<contents.size();i++)
        {
         Node child=(Node)contents.get(i);
         if(child.getNodeType()==Node.CDATA_SECTION_NODE) return true;
        }
     return false;
     }    

 /**
   *
   * @return the content of the node
   */
   public String getXML () {
   // Starts from the same serialization as asXML, tag included, and returns what
   // StringUtil.removeOutsideTag makes of it.
   String xPath=".";
   String localPath=XPathBuilder.buildLocalPath(xPath);
   Node node=domNode.selectSingleNode(localPath);
   if(node==null)return null;
   return StringUtil.removeOutsideTag(node.asXML());    
   	 }
   	 
 /**
   *
   * @return the content of the node
   */
   public String getXMLText () {
   // Same serialization as getXML, but post-processed by StringUtil.filterAllTag instead.
   String xPath=".";
   String localPath=XPathBuilder.buildLocalPath(xPath);
   Node node=domNode.selectSingleNode(localPath);
   if(node==null)return null;
   return StringUtil.filterAllTag(node.asXML());    
   	 }
 /**
   *
   * @param content new content for the node
   */
   public Encoding setContentCDATA (String content) {
     // Unlike setValueByXPath, this always writes CDATA to the bound node, whatever its name. All
     // prior children are replaced. Attributes stay, because dom4j keeps them apart from
     // content().
     List contents=new ArrayList();
     CDATA contentNode=DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
     contents.add(contentNode);
     ((Element)domNode).setContent(contents);
      return this;
   	  }

 /**
   *
  * @param domXML 符合XML格式的字符串
    */
    public Encoding setContentXML(String domXML)throws XMLException {
    //新的节点
    List contents=new ArrayList();
    // A null argument is rejected with the same message as unparsable input, so callers cannot
    // tell the two cases apart.
    if(domXML==null) throw new XMLException("输入的字符串不是合法的XML片段");
    Document aDoc=null;
    try
    {
        // The temporary root lets a fragment with several top-level nodes, or bare text, parse as
        // one document. "<a/><b/>" alone has two roots and would fail, but wrapped it parses and
        // both children are kept. An empty string parses to an empty root, which ends up clearing
        // the content.
        String frag="<fragment>"+domXML+"</fragment>";
        aDoc=DocumentHelper.parseText(frag);
    }
    catch(Exception ex)
    {
        throw new XMLException("输入的字符串不是合法的XML片段");
    }
    Node contentNode=aDoc.getRootElement();
    // All child nodes are carried over. In "x<a/>y" the text around <a/> is kept.
    List eles=((Element)contentNode).content();
    for(int i=0;i<eles.size();i++)
    {
        contents.add(eles.get(i));
    }
    ((Element)domNode).setContent(contents);
    return this;

       }

   public String getIdAttr()
   {
       // Returns null when the attribute is absent. A present but empty attribute gives an empty
       // string.
       String xPath="@id";
       String localPath=XPathBuilder.buildLocalPath(xPath);
       Node node=domNode.selectSingleNode(localPath);
       if(node==null)return null;
       String value=node.getText();
       return value;
   }


   public Encoding setIdAttr(String _id){
     ((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
    return this;
   }


   public String getEidAttr()
  {
      // Same lookup as getIdAttr, for eid.
      String xPath="@eid";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(localPath);
      if(node==null)return null;
      String value=node.getText();
    return value;
  }

   public Encoding setEidAttr(String _eid){
     ((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
    return this;
   }

   public String getSchemeAttr()
  {
      // Same lookup as getIdAttr, for scheme.
      String xPath="@scheme";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(localPath);
      if(node==null)return null;
      String value=node.getText();
    return value;
  }

   public Encoding setSchemeAttr(String _scheme){
     ((Element)domNode).addAttribute("scheme",_scheme==null?null:String.valueOf(_scheme));
    return this;
   }

   public String getTopicRefAttr()
  {
      // Same lookup as getIdAttr, for topicRef.
      String xPath="@topicRef";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(localPath);
      if(node==null)return null;
      String value=node.getText();
    return value;
  }

   public Encoding setTopicRefAttr(String _topicRef){
     ((Element)domNode).addAttribute("topicRef",_topicRef==null?null:String.valueOf(_topicRef));
    return this;
   }

   public String getQNameRefAttr()
  {
      // Same lookup as getIdAttr, for qNameRef.
      String xPath="@qNameRef";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(localPath);
      if(node==null)return null;
      String value=node.getText();
    return value;
  }

   public Encoding setQNameRefAttr(String _qNameRef){
     ((Element)domNode).addAttribute("qNameRef",_qNameRef==null?null:String.valueOf(_qNameRef));
    return this;
   }

  /**
   * 删除xPath为Name的第一个元素
   */
  public void removeName()
  {
      // Only the first child whose qualified name is Name is detached. Later Name siblings stay,
      // and the call does nothing when there is none.
      String xPath="*[name()='Name']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(xPath);
      if(node!=null)node.detach();
  }
  /**
   * 返回xPath为Name的第i个元素
   * i从0开始
   */
  public Name getName(int index)
  {
      // The index is 0-based and shifted inside the XPath itself. Index 2 yields
      // *[name()='Name'][2+1], which XPath evaluates as position 3, the third Name child. Index -1
      // yields position 0, which matches nothing, so null is returned.
      String xPath="*[name()='Name']["+index+"+1]";
      xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(xPath);
      if(node==null)return null;
      // A new wrapper is built on every call, so two calls with the same index return distinct
      // objects over one node.
      IDom4jNodeObject object=new NameImpl();
      object.setDomNode(node);
      return (Name)object;
  }
  public String getNameText(int index)
  {
      // Uses a plain Name step instead of the name() test and goes through buildLocalPath. The
      // index shift is the same, and an out-of-range index gives null.
      String xPath="Name["+index+"+1]";
      xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(localPath);
      if(node==null)return null;
      String value=node.getText();
      return value;
  }
  /**
   * Name的string列表
   */
  public List getNameTextList()
  {
      // Text of every child whose qualified name is Name. No match gives an empty list, never
      // null.
      String xPath="*[name()='Name']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      List nodeList=domNode.selectNodes(xPath);
      List resultList=new ArrayList();
      for(int i=0;i<nodeList.size();i++)
      {
      Node oneNode=(Node)nodeList.get(i);
      String value=oneNode.getText();
      resultList.add(value);
      }
      return resultList;
  }
  /**
   *  Name的对象列表
   */
  public List getNameList()
  {
      // One live wrapper per matched Name child, in the order selectNodes returns them.
      String xPath="*[name()='Name']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      List nodeList=domNode.selectNodes(xPath);
      List resultList=new ArrayList();
      for(int i=0;i<nodeList.size();i++)
      {
      Node oneNode=(Node)nodeList.get(i);
      IDom4jNodeObject object=new NameImpl();
      object.setDomNode(oneNode);
      resultList.add(object);
      }
      return resultList;
  }
/**
 * 加入Name对象
 */
  public Name addName()
  {
     // The new Name is appended after all existing children, so it gets the highest index that
     // getName(int) can reach.
     Element element=((Element)domNode).addElement("Name");
     IDom4jNodeObject object=new NameImpl();
     object.setDomNode(element);
     return (Name)object;    
  }
/**
 *  加入Name对象
 * type属性值为NameComponentType;
 */
  public Name addNameOfNameComponentType()
  {
     Element element=((Element)domNode).addElement("Name");
     // Same as addName, plus an xsi:type attribute with this fixed value, added by its prefixed
     // string name.
     element.addAttribute("xsi:type","NameComponentType");
     IDom4jNodeObject object=new NameImpl();
     object.setDomNode(element);
     return (Name)object;    
  }
/**
 *  加入Name对象
 * type属性值为LocalStringMetaType;
 */
  public Name addNameOfLocalStringMetaType()
  {
     Element element=((Element)domNode).addElement("Name");
     // As addNameOfNameComponentType, but the fixed type value is LocalStringMetaType.
     element.addAttribute("xsi:type","LocalStringMetaType");
     IDom4jNodeObject object=new NameImpl();
     object.setDomNode(element);
     return (Name)object;
  }
  /**
   * add one Name whose value is text
   * @param text字符串值
   */
  public Name addNameWithText(String text)
  {
      Element element=((Element)domNode).addElement("Name");
      // The text becomes the new element's only child, since the element is created empty just
      // above.
      element.addText(text==null?null:String.valueOf(text));
      IDom4jNodeObject object=new NameImpl();
      object.setDomNode(element);
      return (Name)object;
  }
  /**
   * 删除Name的第i个对象
   */
  public void removeName(int index)
  {
      // Same 0-based shift as getName(int). An index that is negative or past the last Name
      // removes nothing.
      String xPath="*[name()='Name']["+index+"+1]";
      xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(xPath);
      if(node!=null)node.detach();
  }
  public void removeAllName()
  {
      String xPath="*[name()='Name']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      // Detaches every child whose qualified name is Name. An element without Names is left
      // unchanged.
      List nodes=domNode.selectNodes(xPath);
      for(int i=0;i<nodes.size();i++)
      {
            Node node=(Node)nodes.get(i);
            node.detach();
      }
  }

/**
 * 删除Description的第一个对象
 */
  public void removeDescription()
  {
      // Detaches only the first Description child, if any.
      String xPath="*[name()='Description']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(xPath);
      if(node!=null)node.detach();
  }
  /**
   *
   * @param index 第index个节点
   * @return 第index个节点的Description对象
   */
  public Description getDescription(int index)
  {
      // Same 0-based position arithmetic as getName(int), applied to Description children.
      String xPath="*[name()='Description']["+index+"+1]";
      xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(xPath);
      if(node==null)return null;
      IDom4jNodeObject object=new DescriptionImpl();
      object.setDomNode(node);
      return (Description)object;
  }
  /**
   *
   * @param index 第index个节点
   * @return 第index个节点的Description的text值
   */
  public String getDescriptionText(int index)
  {
      // Plain Description step through buildLocalPath, mirroring getNameText, with null when out
      // of range.
      String xPath="Description["+index+"+1]";
      xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(localPath);
      if(node==null)return null;
      String value=node.getText();
      return value;
  }
  /**
   * <p>获得描述的string列表</p>
   */
  public List getDescriptionTextList()
  {
      // Text of every Description child. Returns an empty list, not null, when there are none.
      String xPath="*[name()='Description']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      List nodeList=domNode.selectNodes(xPath);
      List resultList=new ArrayList();
      for(int i=0;i<nodeList.size();i++)
      {
          Node oneNode=(Node)nodeList.get(i);
          String value=oneNode.getText();
          resultList.add(value);
      }
      return resultList;
  }
  public List getDescriptionList()
  {
      // One live DescriptionImpl per Description child.
      String xPath="*[name()='Description']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      List nodeList=domNode.selectNodes(xPath);
      List resultList=new ArrayList();
      for(int i=0;i<nodeList.size();i++)
      {
          Node oneNode=(Node)nodeList.get(i);
          IDom4jNodeObject object=new DescriptionImpl();
          object.setDomNode(oneNode);
          resultList.add(object);
      }
      return resultList;
  }
  /**
   * 加入Description对象
   * @return Description
   */
  public Description addDescription()
  {
      // Appended after all existing children, like addName.
      Element element=((Element)domNode).addElement("Description");
      IDom4jNodeObject object=new DescriptionImpl();
      object.setDomNode(element);
      return (Description)object;
  }

    /**
     * 加入Description对象，type属性为NameComponentType
     * @return Description
     */
    public     Description addDescriptionOfNameComponentType() {
    	    Element element=((Element)domNode).addElement("Description");
           // Adds the fixed xsi:type value NameComponentType to the new Description.
           element.addAttribute("xsi:type","NameComponentType");
      	    IDom4jNodeObject object=new DescriptionImpl();
      	    object.setDomNode(element);
            return (Description)object;

  }

    /**
     * 加入Description对象，type属性为LocalStringMetaType
     * @return Description
     */
    public     Description addDescriptionOfLocalStringMetaType() {
    	    Element element=((Element)domNode).addElement("Description");
           // Adds the fixed xsi:type value LocalStringMetaType to the new Description.
           element.addAttribute("xsi:type","LocalStringMetaType");
      	    IDom4jNodeObject object=new DescriptionImpl();
      	    object.setDomNode(element);
            return (Description)object;

  }

    /**
     * 加入一个具有text值的Description
     * @param text 描述的text值
     */
    public     Description addDescriptionWithText(String text) {
    	    Element element=((Element)domNode).addElement("Description");
    	    // The given text becomes the only child of the freshly created Description.
    	    element.addText(text==null?null:String.valueOf(text));
      	    IDom4jNodeObject object=new DescriptionImpl();
    	    object.setDomNode(element);
            return (Description)object;
  }

    /**
     * 删除第index个节点
     * @param index
     */
    public     void removeDescription(int index) {
        // Same 0-based shift as getDescription(int). An out-of-range index removes nothing.
        String xPath="*[name()='Description']["+index+"+1]";
        xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
        String localPath=XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(xPath);
        if(node!=null)node.detach();

      }

  public void removeAllDescription()
  {
      String xPath="*[name()='Description']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      // Detaches every Description child and leaves other children in place.
      List nodes=domNode.selectNodes(xPath);
      for(int i=0;i<nodes.size();i++)
      {
            Node node=(Node)nodes.get(i);
            node.detach();
      }
  }
  /**
   * 删除Facet的第一个对象
   */
  public void removeFacet()
  {
      // Detaches only the first Facet child, if any.
      String xPath="*[name()='Facet']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(xPath);
      if(node!=null)node.detach();
  }
  /**
   * 返回第index个Facet对象
   * @param index index位置,从0开始
   * @return Facet
   */
  public Facet getFacet(int index)
  {
      // Same 0-based position arithmetic as getName(int). For example, index 0 selects position 1,
      // the first Facet.
      String xPath="*[name()='Facet']["+index+"+1]";
      xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(xPath);
      if(node==null)return null;
      IDom4jNodeObject object=new FacetImpl();
      object.setDomNode(node);
      return (Facet)object;
  }
  /**
   * 返回Facet列表
   */
  public List getFacetList()
  {
      String xPath="*[name()='Facet']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      // One live FacetImpl per Facet child. Returns an empty list when there are none.
      List nodeList=domNode.selectNodes(xPath);
      List resultList=new ArrayList();
      for(int i=0;i<nodeList.size();i++)
      {
          Node oneNode=(Node)nodeList.get(i);
          IDom4jNodeObject object=new FacetImpl();
          object.setDomNode(oneNode);
          resultList.add(object);
      }
      return resultList;
  }
  /**
   * 加入一个Facet对象
   * @return 加入的Facet对象
   */
  public Facet addFacet()
  {
     // The new empty Facet is appended after all existing children.
     Element element=((Element)domNode).addElement("Facet");
     IDom4jNodeObject object=new FacetImpl();
     object.setDomNode(element);
     return (Facet)object;    
  }
  /**
   * 删除第index个Facet对象
   * @param index 从0开始
   */
  public void removeFacet(int index)
  {
      // Same 0-based shift as getFacet(int). A negative or too-large index removes nothing.
      String xPath="*[name()='Facet']["+index+"+1]";
      xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
      String localPath=XPathBuilder.buildLocalPath(xPath);
      Node node=domNode.selectSingleNode(xPath);
      if(node!=null)node.detach();
  }
  public void removeAllFacet()
  {
      String xPath="*[name()='Facet']";
      String localPath=XPathBuilder.buildLocalPath(xPath);
      // Detaches every Facet child. Name and Description children are not affected.
      List nodes=domNode.selectNodes(xPath);
      for(int i=0;i<nodes.size();i++)
      {
            Node node=(Node)nodes.get(i);
            node.detach();
      }
  }

   /**
    * 0: TopicUseMetaType, 1: BaseTopicType, -1: 无或其他类型
    */
   public int getType()
   {
    // Reads only this element's own attribute whose qualified name is xsi:type. The comparisons
    // below ignore case, so a value of basetopictype yields 1. A missing attribute or any other
    // value yields -1.
    String xPath="@*[name()='xsi:type']";
     Node node=domNode.selectSingleNode(xPath);
     if(node==null)return -1;
       String value=node.getText();
       if(value.equalsIgnoreCase("TopicUseMetaType"))return 0;
     if(value.equalsIgnoreCase("BaseTopicType"))return 1;
    else return -1;
   }    

}
