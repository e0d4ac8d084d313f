package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 联系方式引用元素 联系方式引用在文本中应用其他联系方式元素的信息。 对应的Schema元素：/c:cnml/c:set/c:block/c:contactRef
 * 定义的类型为 reference
 */
public interface ContactRef extends IDom4jNodeObject {

  /**
   * Sole type code, matching the reference schema type in the class comment. ContactRef declares
   * no getType, so no method here returns this value. The code does not say which of the idref,
   * xpath or href attributes is set. Other element interfaces also number a type 0, so do not
   * compare this constant against theirs.
   */
  public final static int REFERENCETYPE = 0;

  /**
   * 基本节点索引
   *
   * @param xpath contactRef的XPath表达式
   * @return 返回指定的contactRef节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath contactRef的XPath表达式
   * @return 返回指定的contactRef节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath contactRef的XPath表达式
   * @return 返回指定contactRef节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath contactRef的XPath表达式
   * @return 返回指定contactRef节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回contactRef的XPath表达式
   *
   * @return contactRef的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath contactRef的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回contactRef节点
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
  ContactRef setText(String text);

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
  ContactRef setContentCDATA(String data);

  /**
   * 以XML文本节点的形式写入节点的文本内容
   */
  ContactRef setContentXML(String data) throws XMLException;

  /** 同一文档内部引用属性 */
  String getIdrefAttr();

  /**
   * 同一文档内部引用属性
   *
   * @param idrefAttr
   *            要设置的同一文档内部引用的值
   */
  ContactRef setIdrefAttr(String idrefAttr);

  /** XPath表达式引用属性 */
  String getXpathAttr();

  /**
   * XPath表达式引用属性
   *
   * @param xpathAttr
   *            要设置的XPath表达式引用的值
   */
  ContactRef setXpathAttr(String xpathAttr);

  /** href引用属性 */
  String getHrefAttr();

  /**
   * href引用属性
   *
   * @param hrefAttr
   *            要设置的href引用的值
   */
  ContactRef setHrefAttr(String hrefAttr);

}
