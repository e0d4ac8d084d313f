package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 版权级别 版权级别定义出版物使用权限的范围，如是否允许翻译、转载、复制、引用等。
 * <p>
 * 对应的Schema元素：
 * /c:cnml/c:set/c:class/c:copyrightLevel 对应元素定义的类型为base:topicUseMeta
 * /c:cnml/c:set/c:subset/c:copyrightLevel 对应元素定义的类型为base:topicUseMeta
 * /c:cnml/c:set/c:block/c:class/c:copyrightLevel 对应元素定义的类型为base:baseTopic
 */
public interface CopyrightLevel extends IDom4jNodeObject {

  public final static int TOPICUSEMETATYPE = 0;

  public final static int BASETOPICTYPE = 1;

  /**
   * 基本节点索引
   *
   * @param xpath 版权级别的XPath表达式
   * @return 返回指定的copyrightLevel节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 版权级别的XPath表达式
   * @return 返回指定的copyrightLevel节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 版权级别的XPath表达式
   * @return 返回指定copyrightLevel节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 版权级别的XPath表达式
   * @return 返回指定copyrightLevel节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回版权级别的XPath表达式
   *
   * @return 版权级别的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 版权级别的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回copyrightLevel节点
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
  CopyrightLevel setText(String text);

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
  CopyrightLevel setContentCDATA(String data);

  /**
   * 以XML文本节点的形式写入节点的文本内容
   */
  CopyrightLevel setContentXML(String data) throws XMLException;

  /** 定位符属性 */
  String getIdAttr();

  /**
   * 定位符属性
   *
   * @param idAttr
   *            要设置的定位符的值
   */
  CopyrightLevel setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  CopyrightLevel setEidAttr(String eidAttr);

  /** 分类属性 */
  String getSchemeAttr();

  /**
   * 分类属性
   *
   * @param schemeAttr
   *            要设置的分类的值
   */
  CopyrightLevel setSchemeAttr(String schemeAttr);

  /** 分类词属性 */
  String getTopicRefAttr();

  /**
   * 分类词属性
   *
   * @param topicRefAttr
   *            要设置的分类词的值
   */
  CopyrightLevel setTopicRefAttr(String topicRefAttr);

  /** 全局引用 */
  String getQNameRefAttr();

  /**
   * 全局引用
   *
   * @param QNameRefAttr
   *            要设置的全局引用的值
   */
  CopyrightLevel setQNameRefAttr(String QNameRefAttr);

  /** copyrightLevel子元素：nameComponent */
  void removeName();

  /** copyrightLevel子元素：nameComponent */
  Name getName(int index);

  /** copyrightLevel子元素：nameComponent */
  String getNameText(int index);

  /** copyrightLevel子元素：nameComponent */
  List getNameTextList();

  /** copyrightLevel子元素：nameComponent */
  List getNameList();

  /** copyrightLevel子元素：nameComponent */
  Name addName();

  /** copyrightLevel子元素：nameComponent */
  Name addNameOfNameComponentType();

  /** copyrightLevel子元素：nameComponent */
  Name addNameOfLocalStringMetaType();

  /** copyrightLevel子元素：nameComponent */
  Name addNameWithText(String text);

  /** copyrightLevel子元素：nameComponent */
  void removeName(int index);

  /** copyrightLevel子元素：nameComponent */
  void removeAllName();

  /** copyrightLevel子元素：nationalDescription */
  void removeDescription();

  /** copyrightLevel子元素：nationalDescription */
  Description getDescription(int index);

  /** copyrightLevel子元素：nationalDescription */
  String getDescriptionText(int index);

  /** copyrightLevel子元素：nationalDescription */
  List getDescriptionTextList();

  /** copyrightLevel子元素：nationalDescription */
  List getDescriptionList();

  /** copyrightLevel子元素：nationalDescription */
  Description addDescription();

  /** copyrightLevel子元素：nationalDescription */
  Description addDescriptionOfNameComponentType();

  /** copyrightLevel子元素：nationalDescription */
  Description addDescriptionOfLocalStringMetaType();

  /** copyrightLevel子元素：nationalDescription */
  Description addDescriptionWithText(String text);

  /** copyrightLevel子元素：nationalDescription */
  void removeDescription(int index);

  /** copyrightLevel子元素：nationalDescription */
  void removeAllDescription();

  /** copyrightLevel子元素：facet */
  void removeFacet();

  /** copyrightLevel子元素：facet */
  Facet getFacet(int index);

  /** copyrightLevel子元素：facet */
  List getFacetList();

  /** copyrightLevel子元素：facet */
  Facet addFacet();

  /** copyrightLevel子元素：facet */
  void removeFacet(int index);

  /** copyrightLevel子元素：facet */
  void removeAllFacet();

  /**
   * 根据创建对应Schema元素的不同，CopyrightLevel有两种类型，
   * BASETOPICTYPE或TOPICUSEMETATYPE。
   * 对应的Schema元素：
   * /c:cnml/c:set/c:class/c:copyrightLevel 对应元素定义的类型为base:topicUseMeta
   * /c:cnml/c:set/c:subset/c:copyrightLevel 对应元素定义的类型为base:topicUseMeta
   * /c:cnml/c:set/c:block/c:class/c:copyrightLevel 对应元素定义的类型为base:baseTopic
   *
   * @return BASETOPICTYPE或TOPICUSEMETATYPE
   */
  int getType();
}
