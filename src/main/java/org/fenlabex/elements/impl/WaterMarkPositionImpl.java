/*
 * Wraps one dom4j node, held in domNode, and reads or edits that node and its children through
 * XPath expressions evaluated relative to it. Almost every method dereferences domNode, so
 * setDomNode must be called before them. Child Name, Description and Facet elements are matched by
 * name and returned wrapped in NameImpl, DescriptionImpl or FacetImpl objects that hold the same
 * live node, so edits through any wrapper change this one tree. The generic XPath lookups choose a
 * wrapper class by reflection from the element name. Setters and adders return this or the new
 * wrapper so calls can be chained.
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
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.WaterMarkPosition;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class WaterMarkPositionImpl implements WaterMarkPosition,IDom4jNodeObject {

  /**
   * The wrapped node; null until setDomNode is called, and every query below is resolved relative
   * to it.
   */
  private Node domNode ;

  public Node getDomNode(){
    return domNode ;
  }

  public void setDomNode(Node node){
    domNode = node ;
  }

  /**
   * Helper views of the same node. Each one receives domNode only on its first access while it
   * still has none, so a later setDomNode leaves them on the earlier node. Accessed before any
   * node is set, they receive null and pick up the node on a later call.
   */
  TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
  BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

  public TopicUseMetaType getTopicUseMetaType(){
    if(topicUseMetaType.getDomNode() ==null) topicUseMetaType.setDomNode(getDomNode());
    return topicUseMetaType ;
  }

  public BaseTopicType getBaseTopicType(){
    if(baseTopicType.getDomNode() ==null) baseTopicType.setDomNode(getDomNode());
    return baseTopicType ;
  }
  /**
   * 从XPath路径获取对应的节点对象
   * @param nodeXPath 节点的XPath路径
   * @return 对应的节点对象
   */
  public Object getNodeByXPath(String nodeXPath){
        // The template is only the placeholder, so this yields the argument unchanged, except that
        // a null argument becomes the text "null" through String.valueOf before XPathBuilder
        // builds the local path.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);

        // Only the first match in document order is used; no match, or a selected node without a
        // name, gives null.
        Node node = domNode.selectSingleNode(localPath);
        if(node==null) return null;

        String name = node.getName();
        if(name==null) return null;

        IDom4jNodeObject object = null;
        try {
            // The wrapper class is found from the selected node's name alone. For example, an
            // element named Facet yields org.fenlabex.elements.impl.FacetImpl. A missing class, a
            // class that does not implement IDom4jNodeObject, or one without a public no-argument
            // constructor ends in null instead of an exception.
            object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
            object.setDomNode(node);
            return object;
        } catch (Exception ex) {
            return null;
        }

  }
  /**
   * 从XPath路径获取对应的节点对象
   * @param nodeXPath 节点的XPath路径
   * @return 对应的节点对象的列表
   */
  public List getNodesByXPath(String nodeXPath){
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);

    // A single failure anywhere in the loop, whether an unnamed node or a name with no loadable
    // Impl class, discards the partly built list and returns null. A query that matches nothing
    // gives an empty list.
    List nodes = domNode.selectNodes(localPath);
    if(nodes==null) return null;

    List resultList = new ArrayList();
    for(int i=0;i<nodes.size();i++){
      Node node = (Node)nodes.get(i);
      IDom4jNodeObject object = null;
      try {
        String name = node.getName();
        if(name==null) return null;
        object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
        object.setDomNode(node);
        resultList.add(object);
      } catch (Exception ex) {
        return null;
      }
    }
    return resultList;
  }

  /**
   * 根据XPath路径得到对应节点的值
   * @param nodeXPath XPath路径
   * @return 对应节点的值
   */
  public String getValueByXPath(String nodeXPath){
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            return null ;
        }
        // For an attribute this is its value; for an element, dom4j returns only the text directly
        // inside it, without descending into child elements.
        String value = node.getText();
        return value;
  }
  /**
   * 根据XPath路径得到对应节点的值
   * @param nodeXPath XPath路径
   * @return 对应节点的值的列表
   */
  public List getValuesByXPath(String nodeXPath){
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

      String localPath = XPathBuilder.buildLocalPath(xPath);
      List nodes = domNode.selectNodes(localPath);
      if(nodes == null){
        return null ;
      }
      List resultList = new ArrayList();
      int i=0;
        // Values come back in the selection's document order, one string per matched node.
        while(i < nodes.size()){
            Node oneNode = (Node)nodes.get(i);

            try{
                String value = oneNode.getText();
                resultList.add(value);
            }catch(Exception ex){
                return null ;
            }
          i++;
        }
        return resultList ;
  }
  /**
   * 获取当前节点的XPath路径
   * @return 当前节点的XPath路径
   */
  public String getXPath(){
      // dom4j's unique path is absolute from the document root and adds positional predicates only
      // where siblings share a name, e.g. /a/b[2].
      return domNode.getUniquePath();
  }

  /**
   * 给XPath路径上的节点设置新值
   * @param nodeXPath XPath路径
   * @param text 新值
   */
  public void setValueByXPath(String nodeXPath,String text)throws XMLException{
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);

        // Unlike the read methods, a missing target is signalled with NodeNotFoundException
        // instead of a null return.
        Node node = domNode.selectSingleNode( localPath);
        if(node == null){
            throw new NodeNotFoundException();
        }

        String name = node.getName();
      if(name == null){
            throw new NodeNotFoundException();
      }
      // The name is trimmed before comparison, and only the four element names below take the
      // CDATA branch.
      name = name.trim();

      // Content of these four elements is stored as a single CDATA section that replaces every
      // existing child, so markup characters stay literal; e.g. text "a<b" is written as
      // <![CDATA[a<b]]>. Any other node is given the plain text through setText.
      if( (name.equals("Abstract"))||(name.equals("Comment"))||
          (name.equals("DataContent"))||(name.equals("LogContent"))){
        List contents = new ArrayList();
        CDATA contentNode =DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
        contents.add(contentNode);
        ((Element)node).setContent(contents);
      }else{
        node.setText(text);
      }


    }

    /**
     * 获取当前节点的xml文本
     * @return 当前节点的xml文本
     */
    public String asXML(){
        // The expression "." resolves to domNode itself, so the result is the node's own markup
        // with its start and end tags included.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);

        if(node == null){
            return null ;
        }
        return node.asXML();
    }
    /**
     * 获取当前节点的文本（仅文本节点）
     * @return 当前节点的文本
     */
  public String getText(){
            String xPath = ".";
            String localPath = XPathBuilder.buildLocalPath(xPath);
            Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            return null ;
        }
          // As in getValueByXPath, only text directly inside the element is returned.
          String value = node.getText();
            return value;
  }
  /**
   * 给当前节点设置新的text信息
   * @param _text 新的text信息
   */
    public WaterMarkPosition setText(String _text){
            String xPath = ".";
            String localPath = XPathBuilder.buildLocalPath(xPath);
            Node node = domNode.selectSingleNode(localPath);
        if(node != null){
            // A null argument is passed on as null; when the self-lookup finds nothing, the node
            // is left unchanged and this is still returned.
            node.setText(_text== null?null:String.valueOf(_text));
        }
        return this;
    }

  /**
   * 判断当前节点或文档是否存在CDATA文本类型
   * @return true表示存在CDATA文本类型，否则false
   */
  public boolean hasCDATA()throws XMLException{
    // Only direct children are examined, so a CDATA section nested inside a child element is not
    // counted; node type 4 is dom4j's CDATA_SECTION_NODE. The cast requires domNode to be an
    // element.
    Element element = (Element)domNode;
    List contents = element.content();
    for(int i=0;i<contents.size();i++){
        Node child = (Node)contents.get(i);
        if(child.getNodeType() ==4){
            return true;
        }
    }
    return false;
  }
    /**
     * 获取当前节点或文档的完整xml字符串（过滤了最外层的标识）
   * @return 当前节点的xml字符串
     */
    public String getXML(){
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if(node == null){
            return null ;
        }
        // Same serialisation as asXML, passed through StringUtil.removeOutsideTag before
        // returning.
        return StringUtil.removeOutsideTag(node.asXML());
    }
    /**
     * 获取当前节点或文档的中的纯文本字符串（过滤xml标识）
   * @return 获取当前节点中的纯文本字符串
     */
    public String getXMLText(){
              String xPath = ".";
              String localPath = XPathBuilder.buildLocalPath(xPath);
              Node node = domNode.selectSingleNode(localPath);
              if(node==null) return null;

              String value = node.asXML();
            // The node is serialised with its markup first, and StringUtil.filterAllTag is applied
            // to that string.
            return StringUtil.filterAllTag(value);
    }

  /**
   * 给当前节点设置新的CDATA文本内容，之前的子节点将被替换
   * @param content 新的文本内容
   */
  public WaterMarkPosition  setContentCDATA(String content){

    // Every existing child, elements included, is replaced by this one CDATA section; a null
    // content is handed to createCDATA as null.
    List contents = new ArrayList();

    CDATA contentNode =DocumentHelper.createCDATA(content== null?null:String.valueOf(content));

    contents.add(contentNode);

    ((Element)domNode).setContent(contents);

    return this;
  }
    /**
     * 在当前节点下设置新的xml文本，之前的子节点将被删除，也可以输入文本型的字符串
     * @param domXML 新的xml文本
     */
  public WaterMarkPosition setContentXML(String domXML)throws XMLException{
      List contents = new ArrayList();
      Document doc = null;
      if(domXML == null){
          throw new XMLException("输入的字符串不是合法的XML片段");
      }
      try{
          // Wrapping the input in a synthetic root lets several top-level elements or bare text
          // parse as one document; plain text such as "abc" becomes a single text child. Any parse
          // failure, such as unbalanced tags, is rethrown as XMLException with the same message
          // used for a null argument.
          String frag = "<fragment>"+domXML+"</fragment>";
          doc = DocumentHelper.parseText(frag);
      }catch(Exception ex){
          throw new XMLException("输入的字符串不是合法的XML片段");
      }
      Node contentNode = (Node)doc.getRootElement();

      // All child nodes are carried over, so text outside the top-level elements is kept:
      // "x<a/>y" keeps "x", <a/>, "y". Input that holds no nodes at all clears every child of this
      // node.
      List elements = ((Element)contentNode).content();
      for(int i=0;i<elements.size();i++){
          Object obj= elements.get(i);
          contents.add(obj);
      }
      ((Element)domNode).setContent(contents);

      return this;
  }

  /**
   * 属性为当前元素内唯一标识值
   */
  public String getIdAttr(){
      // Attribute getters select @name on the wrapped element and return its value, or null when
      // the attribute is absent.
      String xPath = "@id";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
      if(node == null){
        return null ;
      }
      String value = node.getText();
    return value;
  }

  /**
   * 给属性id设置新的值
   * @param _id 新的属性值
   */
  public WaterMarkPosition setIdAttr(String _id){
      ((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
      // dom4j's addAttribute replaces an existing value of the same name, and a null value removes
      // the attribute instead of writing an empty one.
      return this;
  }

  /**
   * 语义标注定义引用或自身定义
   */
  public String getEidAttr(){
      // Same lookup pattern as getIdAttr, for the eid attribute.
      String xPath = "@eid";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
      if(node == null){
        return null ;
      }
      String value = node.getText();
    return value;
  }

  /**
   * 给属性eid设置新的值
   * @param _eid 新的属性值
   */
  public WaterMarkPosition setEidAttr(String _eid){
      ((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
      return this;
  }

  /**
   * 命名空间scheme
   */
  public String getSchemeAttr(){
      String xPath = "@scheme";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
      if(node == null){
        return null ;
      }
      String value = node.getText();
    return value;
  }

  /**
   * 给属性scheme设置新的值
   * @param _scheme 新的属性值
   */
  public WaterMarkPosition setSchemeAttr(String _scheme){
      ((Element)domNode).addAttribute("scheme",_scheme==null?null:String.valueOf(_scheme));
      return this;
  }

  /**
   * urn：topicRef引用话题类型
   */
  public String getTopicRefAttr(){
      // Same lookup pattern as getIdAttr; the attribute name topicRef is matched case-sensitively.
      String xPath = "@topicRef";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
      if(node == null){
        return null ;
      }
      String value = node.getText();
    return value;
  }

  /**
   * 给属性topicRef设置新的值
   * @param _topicRef 新的属性值
   */
  public WaterMarkPosition setTopicRefAttr(String _topicRef){
      ((Element)domNode).addAttribute("topicRef",_topicRef==null?null:String.valueOf(_topicRef));
      return this;
  }

  /**
   * 	qname：elementRef的元素定义引用，支持通配符
   */
  public String getQNameRefAttr(){
      // The attribute is matched exactly as qNameRef, capital N included.
      String xPath = "@qNameRef";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath);
      if(node == null){
        return null ;
      }
      String value = node.getText();
    return value;
  }

  /**
   * 给属性qNameRef设置新的值
   * @param _qNameRef 新的属性值
   */
  public WaterMarkPosition setQNameRefAttr(String _qNameRef){
      ((Element)domNode).addAttribute("qNameRef",_qNameRef==null?null:String.valueOf(_qNameRef));
      return this;
  }
  /**用于命名描述标题(NameMetaType)
   *删除节点下的第一个Name子节点
   */
  public void removeName(){
    // name() compares the qualified name, so only children written exactly Name, without a prefix,
    // match; only the first such child in document order is removed.
    String xPath = "*[name()='Name']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( xPath);
    if(node != null){
      node.detach() ;
    }
  }
  /**用于命名描述标题(NameMetaType)
   *获取节点下的索引第index个Name子节点
   */
  public Name getName(int index){
        // The index is zero-based and converted inside the expression: index 0 gives
        // *[name()='Name'][0+1], the first Name child, and index 2 the third. A negative index or
        // one past the last child selects nothing and returns null.
        String xPath = "*[name()='Name'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
      XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( xPath);
    if(node == null){
        return null;
    }
    IDom4jNodeObject object = new NameImpl();
    object.setDomNode(node);
    return (Name)object;
  }
  /**用于命名描述标题(NameMetaType)
   *获取第index个Name节点的文本
   */
  public String getNameText(int index){
      // This form uses the plain step Name passed through XPathBuilder.buildLocalPath; the index
      // is zero-based as in getName, so 1 yields Name[1+1], the second child.
      String xPath = "Name[${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( localPath);
    if(node == null){
        return null ;
    }
    String value = node.getText();
    return value;
  }
  /**用于命名描述标题(NameMetaType)
   *获取所有的索引Name子节点的文本列表
   */
  public List getNameTextList(){
    String xPath = "*[name()='Name']";
    XPathBuilder.buildLocalPath(xPath);
    // Text is collected in document order; with no Name children the result is an empty list,
    // never null.
    List nodeList = domNode.selectNodes( xPath);
    List resultList = new ArrayList();
    for(int i=0;i<nodeList.size();i++){
        Node oneNode = (Node)nodeList.get(i);
        String value = oneNode.getText();
        resultList.add(value);
    }
    return resultList;
  }
  /**用于命名描述标题(NameMetaType)
   *获取所有的Name子节点列表
   */
  public List getNameList(){
    String xPath = "*[name()='Name']";
    XPathBuilder.buildLocalPath(xPath);
    // Each wrapper holds the live child node, so edits through it change this tree directly.
    List nodeList = domNode.selectNodes( xPath);
    List resultList = new ArrayList();
    for(int i=0;i<nodeList.size();i++){
        Node oneNode = (Node)nodeList.get(i);
        IDom4jNodeObject object= new NameImpl();
        object.setDomNode(oneNode);
        resultList.add(object);
    }

    return resultList;
  }
  /**用于命名描述标题(NameMetaType)
   *添加一个Name子节点
   */
  public Name addName(){
    // addElement appends the new child after all existing children, so it becomes the last Name.
    Element element = ((Element)domNode).addElement("Name");
    IDom4jNodeObject object = new NameImpl() ;
    object.setDomNode(element) ;
    return (Name)object ;
  }
  /**用于命名描述标题(NameMetaType)
   *添加一个Name子节点,指定其扩展属性为NameComponentType
   */
  public Name addNameOfNameComponentType(){
    Element element = ((Element)domNode).addElement("Name");
    // Same as addName, but the new child is given an xsi:type attribute with value
    // NameComponentType.
    element.addAttribute("xsi:type", "NameComponentType");
    IDom4jNodeObject object = new NameImpl() ;
    object.setDomNode(element) ;
    return (Name)object ;
  }
  /**用于命名描述标题(NameMetaType)
   *添加一个Name子节点,指定扩展属性为LocalStringMetaType
   */
  public Name addNameOfLocalStringMetaType(){
    Element element = ((Element)domNode).addElement("Name");
    // Same as addName, but the new child's xsi:type is LocalStringMetaType.
    element.addAttribute("xsi:type", "LocalStringMetaType");
    IDom4jNodeObject object = new NameImpl() ;
    object.setDomNode(element) ;
    return (Name)object ;
  }
  /**用于命名描述标题(NameMetaType)
   *添加一个Name子节点,并设置文本值
   */
  public Name addNameWithText(String text){
    Element element = ((Element)domNode).addElement("Name");
    // A null text is passed to addText as null.
    element.addText(text==null?null:String.valueOf(text));
    IDom4jNodeObject object = new NameImpl() ;
    object.setDomNode(element) ;
    return (Name)object ;
  }
  /**用于命名描述标题(NameMetaType)
   *删除索引的Name子节点
   */
  public void removeName(int index){
    // Zero-based like getName; nothing happens when the index matches no child.
    String xPath = "*[name()='Name'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
      XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( xPath);
    if(node != null){
        node.detach() ;
    }
  }
  /**用于命名描述标题(NameMetaType)
   *删除所有Name子节点
   */
  public void removeAllName(){
    String xPath = "*[name()='Name']";
    XPathBuilder.buildLocalPath(xPath);
    // The selected list is separate from the element's content, so detaching each node does not
    // shift the loop, and every matching child is removed.
    List nodes = domNode.selectNodes( xPath);
    for(int i=0;i<nodes.size();i++){
        Node node = (Node)nodes.get(i);
        node.detach();
    }
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *删除节点下的第一个Description子节点
   */
  public void removeDescription(){
    // Only the first Description child in document order is removed, matched by its unprefixed
    // qualified name.
    String xPath = "*[name()='Description']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( xPath);
    if(node != null){
      node.detach() ;
    }
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *获取节点下的索引第index个Description子节点
   */
  public Description getDescription(int index){
        // Zero-based like getName: index 0 becomes [0+1], the first Description child; no match
        // returns null.
        String xPath = "*[name()='Description'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
      XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( xPath);
    if(node == null){
        return null;
    }
    IDom4jNodeObject object = new DescriptionImpl();
    object.setDomNode(node);
    return (Description)object;
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *获取第index个Description节点的文本
   */
  public String getDescriptionText(int index){
      // Uses the plain step Description through the local path builder, with the same zero-based
      // index as getDescription.
      String xPath = "Description[${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( localPath);
    if(node == null){
        return null ;
    }
    String value = node.getText();
    return value;
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *获取所有的索引Description子节点的文本列表
   */
  public List getDescriptionTextList(){
    String xPath = "*[name()='Description']";
    XPathBuilder.buildLocalPath(xPath);
    // Text is gathered in document order; no Description children give an empty list.
    List nodeList = domNode.selectNodes( xPath);
    List resultList = new ArrayList();
    for(int i=0;i<nodeList.size();i++){
        Node oneNode = (Node)nodeList.get(i);
        String value = oneNode.getText();
        resultList.add(value);
    }
    return resultList;
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *获取所有的Description子节点列表
   */
  public List getDescriptionList(){
    String xPath = "*[name()='Description']";
    XPathBuilder.buildLocalPath(xPath);
    // Each DescriptionImpl wraps the live child node, not a copy of it.
    List nodeList = domNode.selectNodes( xPath);
    List resultList = new ArrayList();
    for(int i=0;i<nodeList.size();i++){
        Node oneNode = (Node)nodeList.get(i);
        IDom4jNodeObject object= new DescriptionImpl();
        object.setDomNode(oneNode);
        resultList.add(object);
    }

    return resultList;
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *添加一个Description子节点
   */
  public Description addDescription(){
    // The new Description is appended after all existing children.
    Element element = ((Element)domNode).addElement("Description");
    IDom4jNodeObject object = new DescriptionImpl() ;
    object.setDomNode(element) ;
    return (Description)object ;
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *添加一个Description子节点,指定其扩展属性为NameComponentType
   */
  public Description addDescriptionOfNameComponentType(){
    Element element = ((Element)domNode).addElement("Description");
    // Marks the new child with xsi:type NameComponentType; addDescriptionOfLocalStringMetaType
    // does the same with LocalStringMetaType.
    element.addAttribute("xsi:type", "NameComponentType");
    IDom4jNodeObject object = new DescriptionImpl() ;
    object.setDomNode(element) ;
    return (Description)object ;
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *添加一个Description子节点,指定扩展属性为LocalStringMetaType
   */
  public Description addDescriptionOfLocalStringMetaType(){
    Element element = ((Element)domNode).addElement("Description");
    element.addAttribute("xsi:type", "LocalStringMetaType");
    IDom4jNodeObject object = new DescriptionImpl() ;
    object.setDomNode(element) ;
    return (Description)object ;
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *添加一个Description子节点,并设置文本值
   */
  public Description addDescriptionWithText(String text){
    Element element = ((Element)domNode).addElement("Description");
    // A null text is passed to addText as null.
    element.addText(text==null?null:String.valueOf(text));
    IDom4jNodeObject object = new DescriptionImpl() ;
    object.setDomNode(element) ;
    return (Description)object ;
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *删除索引的Description子节点
   */
  public void removeDescription(int index){
    // Zero-based; an index with no matching child leaves the tree unchanged.
    String xPath = "*[name()='Description'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
      XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( xPath);
    if(node != null){
        node.detach() ;
    }
  }
  /**提供描述话题、出版物、叶子包括图、表等展示形态的链接关系(DescriptionMetaType)
   *删除所有Description子节点
   */
  public void removeAllDescription(){
    String xPath = "*[name()='Description']";
    XPathBuilder.buildLocalPath(xPath);
    // All Description children are detached, leaving other children in place.
    List nodes = domNode.selectNodes( xPath);
    for(int i=0;i<nodes.size();i++){
        Node node = (Node)nodes.get(i);
        node.detach();
    }
  }


  /**定义水印的展示方式(AnyMetaType)
   *删除节点下的第一个Facet子节点
   */
  public void removeFacet(){
    // Only the first Facet child in document order is removed.
    String xPath = "*[name()='Facet']";
    XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( xPath);
    if(node != null){
      node.detach() ;
    }
  }
  /**定义水印的展示方式(AnyMetaType)
   *获取节点下的索引第index个Facet子节点
   */
  public Facet getFacet(int index){
        // Zero-based: index 1 becomes [1+1], the second Facet child; out-of-range indexes return
        // null.
        String xPath = "*[name()='Facet'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
      XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( xPath);
    if(node == null){
        return null;
    }
    IDom4jNodeObject object = new FacetImpl();
    object.setDomNode(node);
    return (Facet)object;
  }
  /**定义水印的展示方式(AnyMetaType)
   *获取所有的Facet子节点列表
   */
  public List getFacetList(){
    String xPath = "*[name()='Facet']";
    XPathBuilder.buildLocalPath(xPath);
    // Facets come back in document order, each wrapped in a FacetImpl over the live node; none
    // gives an empty list.
    List nodeList = domNode.selectNodes( xPath);
    List resultList = new ArrayList();
    for(int i=0;i<nodeList.size();i++){
        Node oneNode = (Node)nodeList.get(i);
        IDom4jNodeObject object= new FacetImpl();
        object.setDomNode(oneNode);
        resultList.add(object);
    }

    return resultList;
  }
  /**定义水印的展示方式(AnyMetaType)
   *添加一个Facet子节点
   */
  public Facet addFacet(){
    // The new Facet is appended after all existing children and returned wrapped for further
    // editing.
    Element element = ((Element)domNode).addElement("Facet");
    IDom4jNodeObject object = new FacetImpl() ;
    object.setDomNode(element) ;
    return (Facet)object ;
  }
  /**定义水印的展示方式(AnyMetaType)
   *删除索引的Facet子节点
   */
  public void removeFacet(int index){
    // Zero-based; nothing happens when the index matches no Facet child.
    String xPath = "*[name()='Facet'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
      XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode( xPath);
    if(node != null){
        node.detach() ;
    }
  }
  /**定义水印的展示方式(AnyMetaType)
   *删除所有Facet子节点
   */
  public void removeAllFacet(){
    String xPath = "*[name()='Facet']";
    XPathBuilder.buildLocalPath(xPath);
    // All Facet children are detached; non-Facet children stay.
    List nodes = domNode.selectNodes( xPath);
    for(int i=0;i<nodes.size();i++){
        Node node = (Node)nodes.get(i);
        node.detach();
    }
  }
   /**获取xsi:type属性
    *@return int
    */
   public int getType(){
     // The attribute is looked up on this element by its qualified name xsi:type, not on any
     // child.
     String xPath = "@*[name()='xsi:type']";
     Node node = domNode.selectSingleNode( xPath);
     if(node == null){
         return -1;
     }
     String value = node.getText();
     // The comparison ignores case, so "basetopictype" also yields 1; a missing attribute or any
     // other value yields -1.
     if(value.equalsIgnoreCase("TopicUseMetaType")==true){
       return 0;
     }else if(value.equalsIgnoreCase("BaseTopicType")==true){
       return 1;
     }else{
       return -1;
     }
   }

}
