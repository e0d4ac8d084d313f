package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 著作权声明元素 著作权声明包含对著作权所有人的表述。
 * 对应的Schema元素：/c:cnml/c:set/c:class/c:copyrightDeclaration
 */
public interface CopyrightDeclaration extends IDom4jNodeObject {

  /**
   * getType returns either this code or LOCALSTRINGTYPE. The class comment names no schema type,
   * so these two codes are the only record here of the two forms the element can take.
   */
  public final static int LOCALSTRINGMETATYPE = 0;
  /**
   * validateType is declared to ensure the element is set to just one of these two forms. The two
   * codes must stay distinct so that a validated element reports exactly one of them from getType.
   */
  public final static int LOCALSTRINGTYPE = 1;

  /**
   * 基本节点索引
   *
   * @param xpath 著作权声明的XPath表达式
   * @return 返回指定的copyrightDeclaration节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 著作权声明的XPath表达式
   * @return 返回指定的copyrightDeclaration节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 著作权声明的XPath表达式
   * @return 返回指定copyrightDeclaration节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 著作权声明的XPath表达式
   * @return 返回指定copyrightDeclaration节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回著作权声明的XPath表达式
   *
   * @return 著作权声明的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 著作权声明的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回copyrightDeclaration节点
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
  CopyrightDeclaration setText(String text);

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
  CopyrightDeclaration setContentCDATA(String data);

  /**
   * 以XML文本节点的形式写入节点的文本内容
   */
  CopyrightDeclaration setContentXML(String data) throws XMLException;

  /** 语言属性 */
  String getLangAttr();

  /**
   * 语言属性
   *
   * @param langAttr
   *            要设置的语言的值
   */
  CopyrightDeclaration setLangAttr(String langAttr);

  /** 定位符属性 */
  String getIdAttr();

  /**
   * 定位符属性
   *
   * @param idAttr
   *            要设置的定位符的值
   */
  CopyrightDeclaration setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  CopyrightDeclaration setEidAttr(String eidAttr);


  /**
   * 确保该元素只被设置为本方法返回值对应的一种类型
   *
   * @return boolean对应的一种类型
   */
  boolean validateType();

  /**
   * 获取copyrightDeclaration的类型，
   * LOCALSTRINGMETATYPE或LOCALSTRINGTYPE。
   *
   * @return LOCALSTRINGMETATYPE或LOCALSTRINGTYPE。
   */
  int getType();
}
