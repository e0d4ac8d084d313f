package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 国别地区 国别地区定位出版物、主题等相关因素所在国家或地区。
 * <p>
 * 对应的Schema元素：
 * /c:cnml/c:set/c:enabledRealEntity/c:item/c:country 对应元素定义的类型为base:topicUseMeta
 * /c:cnml/c:set/c:enabledRealEntity/c:component/c:country 对应元素定义的类型为base:baseTopic
 */
public interface Country extends IDom4jNodeObject {

  /**
   * Code getType returns for a country inside an item under enabledRealEntity, schema type
   * base:topicUseMeta. It must stay distinct from BASETOPICTYPE, because the shared accessors
   * below look the same for both variants.
   */
  public final static int TOPICUSEMETATYPE = 0;

  public final static int BASETOPICTYPE = 1;

  /**
   * 基本节点索引
   *
   * @param xpath 地区的XPath表达式
   * @return 返回指定的country节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 地区的XPath表达式
   * @return 返回指定的country节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 地区的XPath表达式
   * @return 返回指定country节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 地区的XPath表达式
   * @return 返回指定country节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回地区的XPath表达式
   *
   * @return 地区的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 地区的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回country节点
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
  Country setText(String text);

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
  Country setContentCDATA(String data);

  /**
   * 以XML文本节点的形式写入节点的文本内容
   */
  Country setContentXML(String data) throws XMLException;

  /** 定位符属性 */
  String getIdAttr();

  /**
   * 定位符属性
   *
   * @param idAttr
   *            要设置的定位符的值
   */
  Country setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  Country setEidAttr(String eidAttr);

  /** 分类属性 */
  String getSchemeAttr();

  /**
   * 分类属性
   *
   * @param schemeAttr
   *            要设置的分类的值
   */
  Country setSchemeAttr(String schemeAttr);

  /** 分类词属性 */
  String getTopicRefAttr();

  /**
   * 分类词属性
   *
   * @param topicRefAttr
   *            要设置的分类词的值
   */
  Country setTopicRefAttr(String topicRefAttr);

  /** 全局引用 */
  String getQNameRefAttr();

  /**
   * 全局引用
   *
   * @param QNameRefAttr
   *            要设置的全局引用的值
   */
  Country setQNameRefAttr(String QNameRefAttr);

  /** country子元素：nameComponent */
  void removeName();

  /** country子元素：nameComponent */
  Name getName(int index);

  /** country子元素：nameComponent */
  String getNameText(int index);

  /** country子元素：nameComponent */
  List getNameTextList();

  /** country子元素：nameComponent */
  List getNameList();

  /** country子元素：nameComponent */
  Name addName();

  /** country子元素：nameComponent */
  Name addNameOfNameComponentType();

  /** country子元素：nameComponent */
  Name addNameOfLocalStringMetaType();

  /** country子元素：nameComponent */
  Name addNameWithText(String text);

  /** country子元素：nameComponent */
  void removeName(int index);

  /** country子元素：nameComponent */
  void removeAllName();

  /** country子元素：nationalDescription */
  void removeDescription();

  /** country子元素：nationalDescription */
  Description getDescription(int index);

  /** country子元素：nationalDescription */
  String getDescriptionText(int index);

  /** country子元素：nationalDescription */
  List getDescriptionTextList();

  /** country子元素：nationalDescription */
  List getDescriptionList();

  /** country子元素：nationalDescription */
  Description addDescription();

  /** country子元素：nationalDescription */
  Description addDescriptionOfNameComponentType();

  /** country子元素：nationalDescription */
  Description addDescriptionOfLocalStringMetaType();

  /** country子元素：nationalDescription */
  Description addDescriptionWithText(String text);

  /** country子元素：nationalDescription */
  void removeDescription(int index);

  /** country子元素：nationalDescription */
  void removeAllDescription();

  /** country子元素：facet */
  void removeFacet();

  /** country子元素：facet */
  Facet getFacet(int index);

  /** country子元素：facet */
  List getFacetList();

  /** country子元素：facet */
  Facet addFacet();

  /** country子元素：facet */
  void removeFacet(int index);

  /** country子元素：facet */
  void removeAllFacet();

  /**
   * 根据创建对应Schema元素的不同，Country有两种类型，
   * BASETOPICTYPE或TOPICUSEMETATYPE
   * 对应的Schema元素：
   * /c:cnml/c:set/c:enabledRealEntity/c:item/c:country 对应元素定义的类型为base:topicUseMeta
   * /c:cnml/c:set/c:enabledRealEntity/c:component/c:country 对应元素定义的类型为base:baseTopic
   *
   * @return BASETOPICTYPE或TOPICUSEMETATYPE
   */
  int getType();
}
