/*
 * Wraps one dom4j node whose text holds a compact date-time value, offering the same generic XPath
 * lookups as the other wrappers plus text access and a format check. getText and setText both act
 * on the node selected by ".", and validateType reads through getText, so it always checks the
 * current text. setDomNode must be called before any other method.
 */
package org.fenlabex.datatypes.impl;

import java.util.regex.Pattern;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.XinhuaMLDateTime;
import org.dom4j.Node;

public class XinhuaMLDateTimeImpl implements XinhuaMLDateTime,IDom4jNodeObject {
  /**
   * Null until setDomNode; every method dereferences it, so calls made before that throw
   * NullPointerException.
   */
  private Node domNode ;
  public Node getDomNode(){
    return domNode ;
  }
  public void setDomNode(Node domNode){
    this.domNode = domNode ;
  }
  /**
  * 通过xpath得到一个节点
  * @param nodeXPath xpath
  * @return Object 节点，为IDom4jNodeObject的实例，可强制转换。
  */
  public Object getNodeByXPath(String nodeXPath){
    String xPath = "${nodeXPath}" ;
    xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath)) ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath) ;
    if (node == null) return null ;
    String name = node.getName() ;

    if (name == null) return null ;

    IDom4jNodeObject domImpl = null ;
    try {
      domImpl = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
      domImpl.setDomNode(node) ;
    }catch(Exception ex){
      return null ;
    }

    return domImpl ;
  }
  /**
  * 通过xpath得到一组节点
  * @param nodeXPath xpath
  * @return List 包含实例Ixxx的列表
  */
  public java.util.List getNodesByXPath(String nodeXPath){
    String xPath = "${nodeXPath}" ;
    xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath)) ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    java.util.List nodeList = domNode.selectNodes(localPath) ;
    if (nodeList == null) return null ;
    java.util.List resultList = new java.util.ArrayList() ;
    for (int i = 0 ; i < nodeList.size() ; i ++){
      Node node = (Node) nodeList.get(i) ;
      IDom4jNodeObject domi = null ;
      try {
        String name = node.getName() ;
        if (name == null) return null ;
        domi = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
        domi.setDomNode(node) ;
        resultList.add(domi) ;
      }catch(Exception ex){
        return null ;
      }
    }
    return resultList ;
  }
  /**
  * xpath得到一个值
  * @param nodeXPath xpath
  * @return String 值
  */
  public String getValueByXPath(String nodeXPath){
    String xPath = "${nodeXPath}" ;
    xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath)) ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath) ;
    if (node == null) return null ;
    String value = node.getText() ;
    return value ;
  }
  /**
  * 返回此节点XML
  * @return String 返回此节点XML
  */
  public String asXML(){
    String xPath = "." ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath) ;
    if (node == null) return null ;
    return node.asXML() ;
  }

  /**
  * 得到值
  */
  public String getText(){
    String xPath = "." ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath) ;
    if (node == null) return null ;
    String value = node.getText() ;
    return value ;
  }
  public org.fenlabex.datatypes.XinhuaMLDateTime setText(String _text){
    String xPath = "." ;
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = domNode.selectSingleNode(localPath) ;
    // When the lookup finds nothing, no text is written, and the method still returns this for
    // chaining.
    if (node != null) node.setText(_text == null ? null : String.valueOf(_text));
    return this ;
  }

  public boolean validateType() {
    String value = getText();
    // A missing node counts as invalid.
    if (value == null )return false;
    boolean matched = true;
    // Accepts eight digits of year 1900-2999, month 01-12 and day 01-31, optionally followed by T
    // and hhmmss with hour 00-23 or exactly 240000, then optionally Z or a sign with an hhmm
    // offset up to 1200; day 31 passes for every month. For example T235959Z matches and T240001
    // fails, and an offset of +1159 is allowed but +1230 is not.
    String pattern = "(19[0-9][0-9]|2[0-9][0-9][0-9])(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])(T(([0-1][0-9]|2[0-3])([0-5][0-9][0-5][0-9])|240000)(Z|[+-]((0[0-9]|1[0-1])[0-5][0-9]|1200))?)?";
    // Pattern.matches must cover the whole string, so trailing spaces fail; the pattern literal is
    // never empty, so empty text skips the match and stays valid.
    if (!pattern.equals("")&& !value.equals(""))
      matched = Pattern.matches(pattern, value);
    return matched;
  }

}
