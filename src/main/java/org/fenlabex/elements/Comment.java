package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 着者注元素 着者注元素构造文本编码元素的着者注功能，用来记录文本中的特殊现象。
 * 对应的Schema元素：/c:cnml/c:set/c:block/c:p/c:comment
 * 定义的类型为 comment
 */
public interface Comment extends IDom4jNodeObject {

  /**
   * 基本节点索引
   *
   * @param xpath 着者注的XPath表达式
   * @return 返回指定的comment节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 着者注的XPath表达式
   * @return 返回指定的comment节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 着者注的XPath表达式
   * @return 返回指定comment节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 着者注的XPath表达式
   * @return 返回指定comment节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回着者注的XPath表达式
   *
   * @return 着者注的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 着者注的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回着者注节点
   */
  String asXML();

  /**
   * 节点的文本内容
   *
   * @return 节点的文本内容
   */
  String getText();

  /**
   * 修改节点的文本内容
   *
   * @param text
   *            要设置的节点的文本内容
   */
  Comment setText(String text);

  /**
   * 判断节点的文本内容是否含有CDATA区段
   *
   * @return true/false
   * @throws XMLException
   */
  boolean hasCDATA() throws XMLException;

  /**
   * 以CDATA区段的形式返回节点的文本内容
   */
  String getXML();

  /**
   * 以XML文本节点的形式返回节点的文本内容
   */
  String getXMLText();

  /**
   * 以CDATA区段的形式写入节点的文本内容
   */
  Comment setContentCDATA(String data);

  /**
   * 以XML文本节点的形式写入节点的文本内容
   */
  Comment setContentXML(String data) throws XMLException;

  /** 语言属性 */
  String getLangAttr();

  /**
   * 语言属性
   *
   * @param langAttr
   *            要设置的语言的值
   */
  Comment setLangAttr(String langAttr);

  /** 定位符属性 */
  String getIdAttr();

  /**
   * 定位符属性
   *
   * @param idAttr
   *            要设置的定位符的值
   */
  Comment setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  Comment setEidAttr(String eidAttr);

  /** 着者注类型属性 */
  String getKindAttr();

  /**
   * 着者注类型属性
   *
   * @param kindAttr
   *            要设置的着者注类型的值
   */
  Comment setKindAttr(String kindAttr);

}
