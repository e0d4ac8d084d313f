package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 内容项容器元素 组元素作为其他内容的容器，它本身不含有文本内容。
 * 对应的Schema元素：/c:cnml/c:set/c:block/c:contents
 * 定义的类型为 contentsType
 */
public interface Contents extends IDom4jNodeObject {

  /**
   * Codes getType returns. CONTENTSTYPE is the contentsType named in the class comment, and the
   * other four are further variants of the same element, numbered 1 to 4.
   */
  public final static int CONTENTSTYPE = 0;
  public final static int ENTITYITEMCONTENTSTYPE = 1;
  public final static int TOPICLISTITEMCONTENTSTYPE = 2;
  public final static int SIGNATURECONTENTSTYPE = 3;
  public final static int REFERENCEITEMCONTENTSTYPE = 4;

  /**
   * 基本节点索引
   *
   * @param xpath 内容的XPath表达式
   * @return 返回指定的contents节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 内容的XPath表达式
   * @return 返回指定的contents节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 内容的XPath表达式
   * @return 返回指定contents节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 内容的XPath表达式
   * @return 返回指定contents节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回内容的XPath表达式
   *
   * @return 内容的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 内容的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回contents节点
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
  Contents setText(String text);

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
  Contents setContentCDATA(String data);

  /**
   * 以XML文本节点的形式写入节点的文本内容
   */
  Contents setContentXML(String data) throws XMLException;

  /** contents子元素：contentItem */
  void removeContentItem();

  /** contents子元素：contentItem */
  ContentItem getContentItem(int index);

  /** contents子元素：contentItem */
  List getContentItemList();

  /** contents子元素：contentItem */
  ContentItem addContentItem();

  /** contents子元素：contentItem */
  ContentItem addContentItemOfTextCIType();

  /** contents子元素：contentItem */
  ContentItem addContentItemOfImageCIType();

  /** contents子元素：contentItem */
  ContentItem addContentItemOfGraphCIType();

  /** contents子元素：contentItem */
  ContentItem addContentItemOfAudioCIType();

  /** contents子元素：contentItem */
  ContentItem addContentItemOfVideoCIType();

  /** contents子元素：contentItem */
  ContentItem addContentItemOfMultimediaCIType();

  /** contents子元素：contentItem */
  ContentItem addContentItemOfAppCIType();

  /** contents子元素：contentItem */
  ContentItem addContentItemOfGroupCIType();

  /** contents子元素：contentItem */
  ContentItem addContentItemOfXinhuaGroupCIType();

  /** contents子元素：contentItem */
  void removeContentItem(int index);

  /** contents子元素：contentItem */
  void removeAllContentItem();

  /** contents子元素：topicList */
  TopicList getTopicList();

  /** contents子元素：topicList */
  TopicList createTopicList();

  /** contents子元素：topicList */
  void removeTopicList();

  /** contents子元素：topicList */
  TopicList addTopicListOfTopicListType();

  /** contents子元素：itemRef */
  void removeItemRef();

  /** contents子元素：itemRef */
  ItemRef getItemRef(int index);

  /** contents子元素：itemRef */
  List getItemRefList();

  /** contents子元素：itemRef */
  ItemRef addItemRef();

  /** contents子元素：itemRef */
  void removeItemRef(int index);

  /** contents子元素：itemRef */
  void removeAllItemRef();

  /** contents子元素：topicList */
  TopicList addTopicList();

  /**
   * Returns one of CONTENTSTYPE through REFERENCEITEMCONTENTSTYPE, 0 to 4. These are Contents' own
   * codes. ContentItem also numbers its types from 0, so an int from one getType must not be
   * tested against the other interface's constants.
   */
  int getType();
}
