package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 表格列元素 表格列用于构造表格，与表格头(表头)一起可完成表格组件的构造 对应的Schema元素：/c:cnml/c:set/c:block/c:table/c:column
 * 定义的类型为 tableColumnType
 */
public interface Column extends IDom4jNodeObject {

  /**
   * 基本节点索引
   *
   * @param xpath 列的XPath表达式
   * @return 返回指定的column节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 列的XPath表达式
   * @return 返回指定的column节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 列的XPath表达式
   * @return 返回指定column节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 列的XPath表达式
   * @return 返回指定column节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回column的XPath表达式
   *
   * @return column的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 列的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回column节点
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
  Column setText(String text);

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
  Column setContentCDATA(String data);

  /**
   * 以XML文本节点的形式写入节点的文本内容
   */
  Column setContentXML(String data) throws XMLException;

  /** 定位符属性 */
  String getIdAttr();

  /**
   * 定位符属性
   *
   * @param idAttr
   *            要设置的定位符的值
   */
  Column setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  Column setEidAttr(String eidAttr);

  /** 分类属性 */
  String getSchemeAttr();

  /**
   * 分类属性
   *
   * @param schemeAttr
   *            要设置的分类的值
   */
  Column setSchemeAttr(String schemeAttr);

  /** 分类词属性 */
  String getTopicRefAttr();

  /**
   * 分类词属性
   *
   * @param topicRefAttr
   *            要设置的分类词的值
   */
  Column setTopicRefAttr(String topicRefAttr);

  /** 全局引用 */
  String getQNameRefAttr();

  /**
   * 全局引用
   *
   * @param QNameRefAttr
   *            要设置的全局引用的值
   */
  Column setQNameRefAttr(String QNameRefAttr);

  /** 展现方式属性 */
  String getHowPresentAttr();

  /**
   * 展现方式属性
   *
   * @param HowPresentAttr
   *            要设置的展现方式的值
   */
  Column setHowPresentAttr(String HowPresentAttr);

  /** column子元素：nameComponent */
  void removeName();

  /** column子元素：nameComponent */
  Name getName(int index);

  /** column子元素：nameComponent */
  String getNameText(int index);

  /** column子元素：nameComponent */
  List getNameTextList();

  /** column子元素：nameComponent */
  List getNameList();

  /** column子元素：nameComponent */
  Name addName();

  /** column子元素：nameComponent */
  Name addNameOfNameComponentType();

  /** column子元素：nameComponent */
  Name addNameOfLocalStringMetaType();

  /** column子元素：nameComponent */
  Name addNameWithText(String text);

  /** column子元素：nameComponent */
  void removeName(int index);

  /** column子元素：nameComponent */
  void removeAllName();

  /** column子元素：nationalDescription */
  void removeDescription();

  /** column子元素：nationalDescription */
  Description getDescription(int index);

  /** column子元素：nationalDescription */
  String getDescriptionText(int index);

  /** column子元素：nationalDescription */
  List getDescriptionTextList();

  /** column子元素：nationalDescription */
  List getDescriptionList();

  /** column子元素：nationalDescription */
  Description addDescription();

  /** column子元素：nationalDescription */
  Description addDescriptionOfNameComponentType();

  /** column子元素：nationalDescription */
  Description addDescriptionOfLocalStringMetaType();

  /** column子元素：nationalDescription */
  Description addDescriptionWithText(String text);

  /** column子元素：nationalDescription */
  void removeDescription(int index);

  /** column子元素：nationalDescription */
  void removeAllDescription();

  /** column子元素：facet */
  void removeFacet();

  /** column子元素：facet */
  Facet getFacet(int index);

  /** column子元素：facet */
  List getFacetList();

  /** column子元素：facet */
  Facet addFacet();

  /** column子元素：facet */
  void removeFacet(int index);

  /** column子元素：facet */
  void removeAllFacet();
}
