package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 保密级别 保密级别定义出版物的保密要求，有利于规范出版物内容的保密管理，防止泄露机密。
 * <p>
 * 对应的Schema元素：
 * /c:cnml/c:set/c:confidentialLevel 对应元素定义的类型为base:topicUseMeta
 * /c:cnml/c:set/c:subset/c:confidentialLevel 对应元素定义的类型为base:topicUseMeta
 * /c:cnml/c:set/c:block/c:confidentialLevel 对应元素定义的类型为base:baseTopic
 */
public interface ConfidentialLevel extends IDom4jNodeObject {

  /**
   * Code getType returns when this element sits directly under set or under subset, where the
   * schema gives it type base:topicUseMeta. Callers compare the result as a plain int, so it must
   * stay distinct from BASETOPICTYPE. Renumbering it changes what any stored or switched-on value
   * means.
   */
  public final static int TOPICUSEMETATYPE = 0;

  public final static int BASETOPICTYPE = 1;

  /**
   * 基本节点索引
   *
   * @param xpath 级别的XPath表达式
   * @return 返回指定的confidentialLevel节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 级别的XPath表达式
   * @return 返回指定的confidentialLevel节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 级别的XPath表达式
   * @return 返回指定confidentialLevel节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 级别的XPath表达式
   * @return 返回指定confidentialLevel节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回级别的XPath表达式
   *
   * @return 级别的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 级别的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回confidentialLevel节点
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
  ConfidentialLevel setText(String text);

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
  ConfidentialLevel setContentCDATA(String data);

  /**
   * 以XML文本节点的形式写入节点的文本内容
   */
  ConfidentialLevel setContentXML(String data) throws XMLException;

  /** 定位符属性 */
  String getIdAttr();

  /**
   * 定位符属性
   *
   * @param idAttr
   *            要设置的定位符的值
   */
  ConfidentialLevel setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  ConfidentialLevel setEidAttr(String eidAttr);

  /** 分类属性 */
  String getSchemeAttr();

  /**
   * 分类属性
   *
   * @param schemeAttr
   *            要设置的分类的值
   */
  ConfidentialLevel setSchemeAttr(String schemeAttr);

  /** 分类词属性 */
  String getTopicRefAttr();

  /**
   * 分类词属性
   *
   * @param topicRefAttr
   *            要设置的分类词的值
   */
  ConfidentialLevel setTopicRefAttr(String topicRefAttr);

  /** 全局引用 */
  String getQNameRefAttr();

  /**
   * 全局引用
   *
   * @param QNameRefAttr
   *            要设置的全局引用的值
   */
  ConfidentialLevel setQNameRefAttr(String QNameRefAttr);

  /** confidentialLevel子元素：nameComponent */
  void removeName();

  /** confidentialLevel子元素：nameComponent */
  Name getName(int index);

  /** confidentialLevel子元素：nameComponent */
  String getNameText(int index);

  /** confidentialLevel子元素：nameComponent */
  List getNameTextList();

  /** confidentialLevel子元素：nameComponent */
  List getNameList();

  /** confidentialLevel子元素：nameComponent */
  Name addName();

  /** confidentialLevel子元素：nameComponent */
  Name addNameOfNameComponentType();

  /** confidentialLevel子元素：nameComponent */
  Name addNameOfLocalStringMetaType();

  /** confidentialLevel子元素：nameComponent */
  Name addNameWithText(String text);

  /** confidentialLevel子元素：nameComponent */
  void removeName(int index);

  /** confidentialLevel子元素：nameComponent */
  void removeAllName();

  /** confidentialLevel子元素：nationalDescription */
  void removeDescription();

  /** confidentialLevel子元素：nationalDescription */
  Description getDescription(int index);

  /** confidentialLevel子元素：nationalDescription */
  String getDescriptionText(int index);

  /** confidentialLevel子元素：nationalDescription */
  List getDescriptionTextList();

  /** confidentialLevel子元素：nationalDescription */
  List getDescriptionList();

  /** confidentialLevel子元素：nationalDescription */
  Description addDescription();

  /** confidentialLevel子元素：nationalDescription */
  Description addDescriptionOfNameComponentType();

  /** confidentialLevel子元素：nationalDescription */
  Description addDescriptionOfLocalStringMetaType();

  /** confidentialLevel子元素：nationalDescription */
  Description addDescriptionWithText(String text);

  /** confidentialLevel子元素：nationalDescription */
  void removeDescription(int index);

  /** confidentialLevel子元素：nationalDescription */
  void removeAllDescription();

  /** confidentialLevel子元素：facet */
  void removeFacet();

  /** confidentialLevel子元素：facet */
  Facet getFacet(int index);

  /** confidentialLevel子元素：facet */
  List getFacetList();

  /** confidentialLevel子元素：facet */
  Facet addFacet();

  /** confidentialLevel子元素：facet */
  void removeFacet(int index);

  /** confidentialLevel子元素：facet */
  void removeAllFacet();

  /**
   * 得到confidentialLevel的类型，BASETOPICTYPE或TOPICUSEMETATYPE。
   * 对应的Schema元素：
   * /c:cnml/c:set/c:confidentialLevel 对应元素定义的类型为base:topicUseMeta
   * /c:cnml/c:set/c:subset/c:confidentialLevel 对应元素定义的类型为base:topicUseMeta
   * /c:cnml/c:set/c:block/c:confidentialLevel 对应元素定义的类型为base:baseTopic
   *
   * @return BASETOPICTYPE或TOPICUSEMETATYPE
   */
  int getType();

}
