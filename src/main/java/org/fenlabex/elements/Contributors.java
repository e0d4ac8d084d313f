package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 贡献者集合元素 贡献者集合元素包含贡献于主题的个体、团体或机构的信息。
 * 对应的Schema元素：/c:cnml/c:set/c:class/c:contributors
 * 定义的类型为 contributorsType
 */
public interface Contributors extends IDom4jNodeObject {

  /**
   * 基本节点索引
   *
   * @param xpath 贡献者集合的XPath表达式
   * @return 返回指定的contributors节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 贡献者集合的XPath表达式
   * @return 返回指定的contributors节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 贡献者集合的XPath表达式
   * @return 返回指定contributors节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 贡献者集合的XPath表达式
   * @return 返回指定contributors节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回贡献者集合的XPath表达式
   *
   * @return 贡献者集合的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 贡献者集合的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回contributors节点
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
  Contributors setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  Contributors setEidAttr(String eidAttr);

  /** contributors子元素：contributor */
  void removeContributor();

  /** contributors子元素：contributor */
  Contributor getContributor(int index);

  /** contributors子元素：contributor */
  List getContributorList();

  /** contributors子元素：contributor */
  Contributor addContributor();

  /** contributors子元素：contributor */
  Contributor addContributorOfPersonGroupType();

  /** contributors子元素：contributor */
  Contributor addContributorOfPersonType();

  /** contributors子元素：contributor */
  Contributor addContributorOfOrganizationType();

  /** contributors子元素：contributor */
  void removeContributor(int index);

  /** contributors子元素：contributor */
  void removeAllContributor();

}
