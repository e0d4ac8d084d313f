package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 著作权所有人元素 著作权所有人包含对著作权所有人的表述。
 * 对应的Schema元素：/c:cnml/c:set/c:class/c:copyrightHolder
 * 定义的类型为core:copyrightHolderType
 */
public interface CopyrightHolder extends IDom4jNodeObject {

  /**
   * 基本节点索引
   *
   * @param xpath 著作权所有人的XPath表达式
   * @return 返回指定的copyrightHolder节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 著作权所有人的XPath表达式
   * @return 返回指定的copyrightHolder节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 著作权所有人的XPath表达式
   * @return 返回指定copyrightHolder节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 著作权所有人的XPath表达式
   * @return 返回指定copyrightHolder节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回著作权所有人的XPath表达式
   *
   * @return 著作权所有人的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 著作权所有人的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回copyrightHolder节点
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
  CopyrightHolder setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  CopyrightHolder setEidAttr(String eidAttr);

  /** copyrightHolder子元素：principal */
  void removePrincipal();

  /** copyrightHolder子元素：principal */
  Principal getPrincipal(int index);

  /** copyrightHolder子元素：principal */
  List getPrincipalList();

  /** copyrightHolder子元素：principal */
  Principal addPrincipal();

  /** copyrightHolder子元素：principal */
  Principal addPrincipalOfPersonGroupType();

  /** copyrightHolder子元素：principal */
  Principal addPrincipalOfPersonType();

  /** copyrightHolder子元素：principal */
  Principal addPrincipalOfOrganizationType();

  /** copyrightHolder子元素：principal */
  void removePrincipal(int index);

  /** copyrightHolder子元素：principal */
  void removeAllPrincipal();

}
