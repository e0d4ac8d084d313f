package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 内容项引用元素 内容项引用在文本中应用内容项元素。
 * 对应的Schema元素：/c:cnml/c:set/c:enabledRealEntity/c:component/c:contentitemRef
 * 定义的类型为 reference
 */
public interface ContentItemRef extends IDom4jNodeObject {

  /**
   * 基本节点索引
   *
   * @param xpath contentItemRef的XPath表达式
   * @return 返回指定的contentItemRef节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath contentItemRef的XPath表达式
   * @return 返回指定的contentItemRef节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath contentItemRef的XPath表达式
   * @return 返回指定contentItemRef节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath contentItemRef的XPath表达式
   * @return 返回指定contentItemRef节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回contentItemRef的XPath表达式
   *
   * @return contentItemRef的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath contentItemRef的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回contentItemRef节点
   */
  String asXML();

  /** 定位符属性 */
  String getIdAttr();

  /**
   * 定位符属性
   *
   * @param idAttr
   *            要设置的定位符的值
   */
  ContentItemRef setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  ContentItemRef setEidAttr(String eidAttr);

  /** 同一文档内部引用属性 */
  String getIdrefAttr();

  /**
   * 同一文档内部引用属性
   *
   * @param idrefAttr
   *            要设置的同一文档内部引用的值
   */
  ContentItemRef setIdrefAttr(String idrefAttr);

  /** XPath表达式引用属性 */
  String getXpathAttr();

  /**
   * XPath表达式引用属性
   *
   * @param xpathAttr
   *            要设置的XPath表达式引用的值
   */
  ContentItemRef setXpathAttr(String xpathAttr);

  /** href引用属性 */
  String getHrefAttr();

  /**
   * href引用属性
   *
   * @param hrefAttr
   *            要设置的href引用的值
   */
  ContentItemRef setHrefAttr(String hrefAttr);

}
