package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * 内容项元素 内容项元素的具体类型由附加元素所确定。
 * 对应的Schema元素：/c:cnml/c:set/c:enabledRealEntity/c:component/c:contentitem
 * 当选择是predefinedContentItem定义的属性元素时，定义的类型为base:baseContentItem
 * 当选择是contentItem元素时，定义的类型为core:contentItemType 当选择是textCI元素时，定义的类型为core:textCIType
 * 当选择是groupCI元素时，定义的类型为core:groupCIType 当选择是xinhuaGroupCI元素，定义的类型为core:xinhuaGroupCIType
 * 当选择是imageCI元素时，定义的类型为core:imageCIType 当选择是graphCI元素时，定义的类型为core:graphCIType
 * 当选择是audioCI元素时，定义的类型为core:audioCIType 当选择是videoCI元素时，定义的类型为core:videoCIType
 * 当选择是multimediaCI元素时，定义的类型为core:multimediaCIType 当选择是appCI元素时，定义的类型为core:appCIType
 */
public interface ContentItem extends IDom4jNodeObject {

  /**
   * Code getType returns when the item is given through the predefinedContentItem attribute
   * elements, schema type base:baseContentItem. CONTENTITEMTYPE through XINHUAGROUPCITYPE
   * correspond to the contentItem, textCI, imageCI, graphCI, audioCI, videoCI, multimediaCI,
   * appCI, groupCI and xinhuaGroupCI elements. Each of these has its own core: type.
   */
  public final static int BASECONTENTITEMTYPE = 0;
  /**
   * Code for the plain contentItem element, schema type core:contentItemType. It is distinct from
   * BASECONTENTITEMTYPE even though both describe a generic item.
   */
  public final static int CONTENTITEMTYPE = 1;
  public final static int TEXTCITYPE = 2;
  public final static int IMAGECITYPE = 3;
  public final static int GRAPHCITYPE = 4;
  public final static int AUDIOCITYPE = 5;
  public final static int VIDEOCITYPE = 6;
  public final static int MULTIMEDIACITYPE = 7;
  public final static int APPCITYPE = 8;
  /**
   * groupCI and xinhuaGroupCI take 9 and 10, although the class and getType comments list them
   * right after textCI. The numbers follow declaration order, not comment order. Keep existing
   * values unchanged and append any new code after 10.
   */
  public final static int GROUPCITYPE = 9;
  public final static int XINHUAGROUPCITYPE = 10;

  /**
   * 基本节点索引
   *
   * @param xpath 内容项的XPath表达式
   * @return 返回指定的contentItem节点
   */
  Object getNodeByXPath(String xpath);

  /**
   * 基本节点索引
   *
   * @param xpath 内容项的XPath表达式
   * @return 返回指定的contentItem节点列表
   */
  List getNodesByXPath(String xpath);

  /**
   * 基本文本节点索引
   *
   * @param xpath 内容项的XPath表达式
   * @return 返回指定contentItem节点下的文本节点内容
   */
  String getValueByXPath(String xpath);

  /**
   * 基本文本节点列表索引
   *
   * @param xpath 内容项的XPath表达式
   * @return 返回指定contentItem节点列表下的文本节点内容列表
   */
  List getValuesByXPath(String xpath);

  /**
   * 返回内容项的XPath表达式
   *
   * @return 内容项的XPath表达式
   */
  String getXPath();

  /**
   * 基本文本节点赋值
   *
   * @param xpath 内容项的XPath表达式
   * @param value 要设置的文本内容
   * @throws XMLException
   */
  void setValueByXPath(String xpath, String value) throws XMLException;

  /**
   * 以字符串的形式返回节点内容
   *
   * @return 以字符串的形式返回contentItem节点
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
  ContentItem setIdAttr(String idAttr);

  /** 相对唯一标识符属性 */
  String getEidAttr();

  /**
   * 相对唯一标识符属性
   *
   * @param eidAttr
   *            要设置的相对唯一标识符的值
   */
  ContentItem setEidAttr(String eidAttr);

  /** 外部引用属性 */
  String getHrefAttr();

  /**
   * 外部引用属性
   *
   * @param hrefAttr
   *            要设置的外部引用的值
   */
  ContentItem setHrefAttr(String hrefAttr);

  /** 有无实体关联属性 */
  String getIsEssentialAttr();

  /**
   * 有无实体关联属性
   *
   * @param isEssentialAttr
   *            要设置的有无实体关联的值
   */
  ContentItem setIsEssentialAttr(String isEssentialAttr);

  /** contentItem子元素：metaInfo */
  MetaInfo getMetaInfo();

  /** contentItem子元素：metaInfo */
  MetaInfo createMetaInfo();

  /** contentItem子元素：metaInfo */
  void removeMetaInfo();

  /** contentItem子元素：metaInfo */
  MetaInfo addMetaInfo();

  /** contentItem子元素：dataContent */
  DataContent getDataContent();

  /** contentItem子元素：dataContent */
  DataContent addDataContent();

  /** contentItem子元素：groupCI */
  GroupCI getGroupCI();

  /** contentItem子元素：groupCI */
  GroupCI addGroupCIOfGroupCIType();

  /** contentItem子元素：groupCI */
  GroupCI addGroupCI();

  /** contentItem子元素：groupCI */
  GroupCI addGroupCIOfXinhuaGroupCIType();

  /** contentItem子元素：contentItemRef */
  ContentItemRef getContentItemRef();

  /** contentItem子元素：contentItemRef */
  ContentItemRef addContentItemRef();

  /** contentItem子元素：presentation */
  Presentation getPresentation();

  /** contentItem子元素：presentation */
  void removePresentation() throws XMLException;

  /** contentItem子元素：presentation */
  Presentation addPresentation();

  /**
   * ContentItem的类型，BASECONTENTITEMTYPE、CONTENTITEMTYPE、TEXTCITYPE、IMAGECITYPE等。
   * 当选择是predefinedContentItem定义的属性元素时，定义的类型为base:baseContentItem
   * 当选择是contentItem元素时，定义的类型为core:contentItemType
   * 当选择是textCI元素时，定义的类型为core:textCIType 当选择是groupCI元素时，定义的类型为core:groupCIType
   * 当选择是xinhuaGroupCI元素，定义的类型为core:xinhuaGroupCIType
   * 当选择是imageCI元素时，定义的类型为core:imageCIType 当选择是graphCI元素时，定义的类型为core:graphCIType
   * 当选择是audioCI元素时，定义的类型为core:audioCIType 当选择是videoCI元素时，定义的类型为core:videoCIType
   * 当选择是multimediaCI元素时，定义的类型为core:multimediaCIType 当选择是appCI元素时，定义的类型为core:appCIType
   *
   * @return BASECONTENTITEMTYPE、CONTENTITEMTYPE、TEXTCITYPE、IMAGECITYPE等之一
   */
  int getType();
}
