/*
 * Binds to a dom4j node for the event start year element and offers XPath based reading and
 * writing relative to it. Every method other than the accessor pair starts from domNode, so
 * setDomNode has to come first. Matched nodes are turned either into wrapper objects, by loading a
 * class named after the element, or into plain text. A date time helper and a time point helper
 * view the same node; getType picks between them from xsi:type, and validateType asks only the
 * time point helper.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DateTimeType;
import org.fenlabex.datatypes.TimePointType;
import org.fenlabex.datatypes.impl.DateTimeTypeImpl;
import org.fenlabex.datatypes.impl.TimePointTypeImpl;
import org.fenlabex.elements.EventStartYear;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Title: EventStartYear
 * Description:EventStartYear
 *
 */
public class EventStartYearImpl implements EventStartYear,IDom4jNodeObject {

  /**
   * The single node behind all queries and edits; type helpers capture it on first use and do not
   * follow a later setDomNode.
   */
  private Node domNode; public Node getDomNode(){return domNode;}public void setDomNode(Node domNode) {this.domNode = domNode;}
  
  public EventStartYearImpl(){}
  //类型属性，存储多态属性对象
  DateTimeTypeImpl dateTimeType = new DateTimeTypeImpl();
  /**
   * Helpers are constructed with the object but receive the node only when first requested or
   * validated.
   */
  TimePointTypeImpl timePointType = new TimePointTypeImpl();
  /**
   * The first call binds domNode into the helper; later calls return the same instance unchanged.
   */
  public DateTimeType getDateTimeType(){
    if(dateTimeType.getDomNode() == null)
      dateTimeType.setDomNode(getDomNode());
    return dateTimeType;
  }
  public TimePointType getTimePointType(){
    if(timePointType.getDomNode() == null)
      timePointType.setDomNode(getDomNode());
    return timePointType;
  }
  //通用方法实现
  /**
   *根据XPath返回唯一节点对象
   */
  public Object getNodeByXPath(String nodeXPath) {
    // String.valueOf maps a null argument to the string "null", which is then evaluated as an
    // ordinary path.
    String xPath = StringUtil.replace("${nodeXPath}",
                                      "${nodeXPath}",
                                      String.valueOf(nodeXPath));
    xPath = XPathBuilder.buildLocalPath(xPath);
    // Only the first match in document order is wrapped, even when the path selects many nodes.
    Node node=(Node)domNode.selectSingleNode(xPath);
    if(node==null) return null;
    String name=node.getName();
    // A nameless match cannot select a wrapper class and yields null.
    if(name==null) return null;

    IDom4jNodeObject nodeObject = null;
    try{
        // The class to instantiate comes from the element name: EventStartYear maps to
        // org.fenlabex.elements.impl.EventStartYearImpl. An unknown name, a failed newInstance or a
        // failed cast all return null.
        nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
        nodeObject.setDomNode(node); //为新生成的对象提供节点对象属性，即domNode属性
        return nodeObject;
    }
    catch (Exception ex)
    {
        return null;
    }
  }
  
  /**
   *根据XPath返回指定类型的节点对象数组
   */
  public List getNodesByXPath(String nodeXPath) {
    String xPath = StringUtil.replace("${nodeXPath}",
                                      "${nodeXPath}",
                                      String.valueOf(nodeXPath));
    xPath = XPathBuilder.buildLocalPath(xPath);
    // Each match is wrapped as in getNodeByXPath; no matches give an empty list rather than null.
    List nodeList=domNode.selectNodes(xPath);
    if(nodeList==null) return null;
    List resultList=new ArrayList();
    for(int i=0;i<nodeList.size();i++){
      Node node=(Node)nodeList.get(i);
      IDom4jNodeObject nodeObject = null;
      try{
          String name=node.getName();
          // A single nameless node makes the entire call return null, throwing away wrappers built
          // for earlier matches.
          if(name==null) return null;
          nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
          nodeObject.setDomNode(node); //为新生成的对象提供节点对象属性，即domNode属性
          resultList.add(nodeObject);
      }
      catch (Exception ex)
      {
          // Any failure loading or casting a wrapper class also returns null for the whole call,
          // never a partial list.
          return null;
      }
    }
    return resultList;
  }
  
  /**
   *按照XPath返回唯一节点值
   */
  public String getValueByXPath(String nodeXPath) {
    String xPath = StringUtil.replace("${nodeXPath}",
                                      "${nodeXPath}",
                                      String.valueOf(nodeXPath));
    xPath = XPathBuilder.buildLocalPath(xPath);
    // An attribute path returns the attribute value; an element path returns its text.
    Node node=(Node)domNode.selectSingleNode(xPath);
    if(node==null) return null;
    return node.getText();
  }
  
  /**
   *按照XPath获取节点对象数组值
   */
  public List getValuesByXPath(String nodeXPath) {
    String xPath = StringUtil.replace("${nodeXPath}",
                                      "${nodeXPath}",
                                      String.valueOf(nodeXPath));
    xPath = XPathBuilder.buildLocalPath(xPath);
    // One string per matched node, kept in document order.
    List nodeList=domNode.selectNodes(xPath);
    if(nodeList==null) return null;
    List resultList=new ArrayList();
    for(int i=0;i<nodeList.size();i++){
      //获取一个节点
      Node oneNode = (Node)nodeList.get(i);
      try{
          //获取节点值，添加到结果中
          resultList.add(oneNode.getText());
      }
      catch (Exception ex)
      {
          return null;
      }
    }
    return resultList;
  }

  /**
   * The returned path is absolute from the document root, whereas the other methods take paths
   * relative to this node.
   */
  public String getXPath() {
    //返回当前节点在整个文档中的位置xpath，唯一的路径
    return domNode.getUniquePath();
  }

  /**
   *按照XPath设置当唯一节点对象的文本内容，同时包括数据信息、日志信息的文档内容信息
   */
  public void setValueByXPath(String nodeXPath, String text) throws XMLException{
    String xPath = StringUtil.replace("${nodeXPath}",
                                      "${nodeXPath}",
                                      String.valueOf(nodeXPath));
    xPath=XPathBuilder.buildLocalPath(xPath);
    Node node=(Node)domNode.selectSingleNode(xPath);
    // A missing target raises NodeNotFoundException here, while the getters return null.
    if(node==null){ throw new NodeNotFoundException();}
    //根据不同字段处理内容
    String name=node.getName();
    if(name==null){ throw new NodeNotFoundException();}
    name = name.trim();
    // These four element names get their entire content swapped for one CDATA section, keeping
    // text like "x&y" literal and dropping any child elements.
    if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) //字段，采取CDATA方式处理，保持其中的原内容，避免出错
    {
        List contents = new ArrayList();
        Node contentNode = DocumentHelper.createCDATA(text);
        contents.add(contentNode);
        ((Element)node).setContent(contents);
    }
    else
    {
        // All other nodes receive plain text, escaped by dom4j on output.
        node.setText(text);
    }
  }

  /**
   * 获得直接为当前节点提供XML文本表示
   */
  public String asXML(){
    String xPath ="."; //相对于当前节点
    xPath = XPathBuilder.buildLocalPath(xPath);
    // "." picks domNode itself, so the output carries its own tags.
    Node node=(Node)domNode.selectSingleNode(xPath);
    if(node==null) return null;
    return node.asXML();
  }
  //扩展的方法
  /**
   * 获得节点本身的文本信息
   */
  public String getText(){
    String xPath = "."; //相对于当前节点
    xPath = XPathBuilder.buildLocalPath(xPath);
    Node node=(Node)domNode.selectSingleNode(xPath);
    if(node==null) return null;
    return node.getText();
  }
  /**
   * 设置节点对象的文本值
   */
  public EventStartYear setText(String _text){
    String xPath ="."; //相对于当前节点
    xPath = XPathBuilder.buildLocalPath(xPath);
    Node node=(Node)domNode.selectSingleNode(xPath);
    // A missing node is ignored silently; this is still returned so calls can chain.
    if(node != null)
    {
        node.setText(_text);
    }
    return this;
  }
  
  /**
   * 查看该节点的内容中是否包括CDATA片段
   */
  public boolean hasCDATA() throws XMLException{
    // Scans immediate children only; CDATA nested deeper is not detected.
    Element element = (Element)domNode;
    List contents = element.content();
    for(int i=0;i<contents.size();i++)
    {
        Node child = (Node)contents.get(i);
        if(child.getNodeType() == Node.CDATA_SECTION_NODE)  //如果存在CDATA片段，则返回true
        {
            return true;
        }
    }
    return false;
  }
  
  /**
   * 获得该节点内部包括的XML文本信息，不包括节点自身的XML文本表示
   */
  public String getXML(){
    String xPath = "."; //相对于当前节点
    xPath = XPathBuilder.buildLocalPath(xPath);
    Node node=(Node)domNode.selectSingleNode(xPath);
    if(node==null) return null;
    // StringUtil strips the outer tag from the same serialisation asXML returns.
    return StringUtil.removeOutsideTag(node.asXML());
  }
  /**
   * 获得该节点内部包括的所有XML文本信息，不包括节点自身的标签<></>
   */
  public String getXMLText(){
    String xPath = "."; //相对于当前节点
    xPath = XPathBuilder.buildLocalPath(xPath);
    Node node=(Node)domNode.selectSingleNode(xPath);
    if(node==null) return null;
    return StringUtil.filterAllTag(node.asXML());
  }
  /**
   * 创建并设置当前节点的CDATA内容值
   */
  public EventStartYear setContentCDATA(String content){
    // All previous children of the element are replaced by this one CDATA section.
    List contents = new ArrayList();
    Node contentNode = DocumentHelper.createCDATA(content);
    contents.add(contentNode);
    ((Element)domNode).setContent(contents);
    return this;
  }
  /**
   * 用输入XML片段中的所有节点替换当前节点的内容
   */
  public EventStartYear setContentXML(String domXML) throws XMLException{
    List contents = new ArrayList();
    
    // Checked before wrapping, since "<fragment>null</fragment>" would otherwise parse without
    // error.
    if(domXML == null)
    {
        throw new XMLException("输入的字符串不是合法的XML片段");
    }
    
    String frag;
    Document doc = null;
    try
    {
		//将输入字符串合并到XML模板中
        frag = "<fragment>" + domXML + "</fragment>";
        // The synthetic fragment root allows several sibling nodes or leading text, for example
        // "x<b/>", to parse as a single document.
        doc = DocumentHelper.parseText(frag);
    }
    catch(Exception ex)
    {
        // Bad input fails here, before setContent, so the element keeps its old content.
        throw new XMLException("输入的字符串不是合法的XML片段");
    }
    
    Node contentNode=doc.getRootElement();
    // All child nodes are copied: given "<a/>x<b/>", a, x and b become the new content.
    List elements = ((Element)contentNode).content();
    //解析文档对象到当前节点
    for(int i=0;i<elements.size();i++)
    {
        // Nodes are gathered in their parsed order and then set as the full new content.
        contents.add(elements.get(i));
    }
    ((Element)domNode).setContent(contents);
    return this;
  }
  
  //属性信息方法
  public String getIdAttr() {
    String xPath = "@id";
    xPath = XPathBuilder.buildLocalPath(xPath);
    // Absent attribute gives null.
    Node node=(Node)domNode.selectSingleNode(xPath);
    if(node==null) return null;
    return node.getText();
  }
  public EventStartYear setIdAttr(String _id) {
    Element element  = (Element)domNode;
    // Any earlier id value is replaced.
    element.addAttribute("id",_id);
    return this;
  }
  public String getEidAttr() {
    String xPath = "@eid";
    xPath = XPathBuilder.buildLocalPath(xPath);
    Node node=(Node)domNode.selectSingleNode(xPath);
    if(node==null) return null;
    return node.getText();
  }
  public EventStartYear setEidAttr(String _eid) {
    Element element  = (Element)domNode;
    element.addAttribute("eid",_eid);
    return this;
  }
  public String getKindAttr() {
    String xPath = "@kind";
    xPath = XPathBuilder.buildLocalPath(xPath);
    Node node=(Node)domNode.selectSingleNode(xPath);
    if(node==null) return null;
    return node.getText();
  }
  public EventStartYear setKindAttr(String _kind) {
    Element element  = (Element)domNode;
    element.addAttribute("kind",_kind);
    return this;
  }
  //类型判断方法
  public boolean validateType()
  {
    //类型对象尚未绑定节点时，先绑定当前节点
    if(timePointType.getDomNode() == null)
      timePointType.setDomNode(getDomNode());

	//先使用定义的对象进行子对象多态校验
    boolean b1 = timePointType.validateType();
	// Validity rests solely on the time point helper; the date time view is not consulted.
	if(!b1)
	{
		return false;
	}
    return true;
  }
  public int getType()
  {
    // Matches the literal name xsi:type, so a different namespace prefix is not found;
    // buildLocalPath is not applied here.
    String xPath = "@*[name()='xsi:type']";
    Node node=(Node)domNode.selectSingleNode(xPath);
    if(node==null) return -1;
    String value=node.getText();
    // Case is ignored: "DATETIMETYPE" gives 0, "TimePointType" gives 1, and a missing or other
    // value gives -1.
    if(value.equalsIgnoreCase("DateTimeType")){  return 0; }
    if(value.equalsIgnoreCase("TimePointType")){  return 1; }
    return -1;
  }

}
