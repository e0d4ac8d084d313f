package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Typed view over one WaterMarkPosition element in a dom4j tree. Every nodeXPath argument is
 * relative to this element, not the document root. Setters are declared to return
 * WaterMarkPosition, so calls can be chained. Name, Description and Facet children are indexed
 * from 0, and each kind has its own numbering. Removing one child shifts the indexes of the later
 * children of that kind.
 */
public interface WaterMarkPosition extends IDom4jNodeObject{
	/**
	 * 获得节点或属性对象
	 * @param nodeXPath 节点或属性的相对路径
	 * @return 节点或属性对象
	 */
	public Object getNodeByXPath(String nodeXPath);
	/**
	 * 获得节点或属性对象序列
	 * @param nodeXPath 节点或属性的相对路径
	 * @return 节点或属性对象序列
	 */
	public List getNodesByXPath(String nodeXPath);
	/**
	 * 获得节点或属性值
	 * @param nodeXPath 节点或属性的相对路径
	 * @return 节点或属性值
	 */
	public String getValueByXPath(String nodeXPath);
	/**
	 * 获得节点或属性值序列
	 * @param nodeXPath 节点或属性的相对路径
	 * @return 节点或属性值序列
	 */
	public List getValuesByXPath(String nodeXPath);
	/**
	 * 获得当前对象的XPath
	 * @return 当前对象的XPath
	 */
	public String getXPath();
	/**
	 * 设置节点或属性值
	 * @param nodeXPath 节点或属性相对XPath
	 * @param value 新的值
	 */
	public void setValueByXPath(String nodeXPath,String value)throws XMLException;
	/**
	 * 获得当前对象的XML元数据信息
	 * @return 当前对象信息
	 */
	public String asXML();
	/**
	 * These are the codes getType() reports for the xsi:type attribute. They are ordinal numbers,
	 * not the attribute strings. Changing a value changes the meaning of codes that callers have
	 * already stored or compared.
	 */
	public final static int TOPICUSEMETATYPE =0;
	/**
	 * This must stay distinct from TOPICUSEMETATYPE so that getType() results can tell the two
	 * declared types apart.
	 */
	public final static int BASETOPICTYPE =1;
	/**
	 * xsi:type属性值对应的常量定义
	 * WaterMarkPosition.TOPICUSEMETATYPE
	 * WaterMarkPosition.BASETOPICTYPE
	 */
	public int getType();
	/**
	 * 获得节点内的文本值
	 */
	public String getText();
	/**
	 * 更新节点内容
	 * @param text 新的节点内容值
	 */
	public WaterMarkPosition setText(String text);
	/**
	 * 判断节点内容是否为CDATA
	 */
	public boolean hasCDATA()throws XMLException;
	/**
	 * 获得节点内容(非CDATA),如果是CDATA，不作处理;只是去xml标签
	 */
	public String getXML();
	/**
	 * 获得文本,会将CDATA当作文本处理
	 */
	public String getXMLText();
	/**
	 * 使用普通字符串更新节点内容
	 * 该普通字符串将被转化为CDATA作为节点内容
	 * @param content 普通字符串
	 */
	public WaterMarkPosition setContentCDATA(String content);
	/**
	 * 使用一段XML更新节点内容
	 * @param domXML 新的XML
	 */
	public WaterMarkPosition setContentXML(String domXML)throws XMLException;
	/**
	 * 获得id属性值(xs:ID)
	 */
	public String getIdAttr();
	/**
	 * 设置id属性值(xs:ID)
	 */
	public WaterMarkPosition setIdAttr(String id);
	/**
	 * 获得eid属性值(xs:ID)
	 */
	public String getEidAttr();
	/**
	 * 设置eid属性值(xs:ID)
	 */
	public WaterMarkPosition setEidAttr(String eid);
	/**
	 * 获得scheme属性值(xs:anyURI)
	 */
	public String getSchemeAttr();
	/**
	 * 设置scheme属性值(xs:anyURI)
	 */
	public WaterMarkPosition setSchemeAttr(String scheme);
	/**
	 * 获得topicRef属性值(xs:anyURI)
	 */
	public String getTopicRefAttr();
	/**
	 * 设置topicRef属性值(xs:anyURI)
	 */
	public WaterMarkPosition setTopicRefAttr(String topicRef);
	/**
	 * 获得qNameRef属性值(xs:QName)
	 */
	public String getQNameRefAttr();
	/**
	 * 设置qNameRef属性值(xs:QName)
	 */
	public WaterMarkPosition setQNameRefAttr(String qNameRef);
	/**
	 * 移除Name子元素节点
	 */
	public void removeName();
	/**
	 * 依据序号获取Name子元素对象
	 * @param index 序号(0开始)
	 */
	public org.fenlabex.elements.Name getName(int index);
	/**
	 * 依据序号获取Name子元素的text内容
	 * @param index 序号(0开始)
	 */
	public String getNameText(int index);
	/**
	 * 获取全部Name子元素的text内容
	 */
	public List getNameTextList();
	/**
	 * 获得全部Name对象
	 */
	public List getNameList();
	/**
	 * 追加一个新的指定Name给当前对象
	 */
	public org.fenlabex.elements.Name addName();
	/**
	 * 追加一个新的NameComponentType给当前对象
	 */
	public org.fenlabex.elements.Name addNameOfNameComponentType();
	/**
	 * 追加一个新的LocalStringMetaType给当前对象
	 */
	public org.fenlabex.elements.Name addNameOfLocalStringMetaType();
	/**
	 * 追加指定Text值的新的指定Name给当前对象
	 */
	public org.fenlabex.elements.Name addNameWithText(String text);
	/**
	 * 依据指定Name序号移除Name子元素节点
	 * @param index 序号从0开始
	 */
	public void removeName(int index);
	/**
	 * 移除全部Name子元素节点
	 */
	public void removeAllName();
	/**
	 * 移除Description子元素节点
	 */
	public void removeDescription();
	/**
	 * 依据序号获取Description子元素对象
	 * @param index 序号(0开始)
	 */
	public org.fenlabex.elements.Description getDescription(int index);
	/**
	 * 依据序号获取Description子元素的text内容
	 * @param index 序号(0开始)
	 */
	public String getDescriptionText(int index);
	/**
	 * 获取全部Description子元素的text内容
	 */
	public List getDescriptionTextList();
	/**
	 * 获得全部Description对象
	 */
	public List getDescriptionList();
	/**
	 * 追加一个新的指定Description给当前对象
	 */
	public org.fenlabex.elements.Description addDescription();
	/**
	 * 追加一个新的NameComponentType给当前对象
	 */
	public org.fenlabex.elements.Description addDescriptionOfNameComponentType();
	/**
	 * 追加一个新的LocalStringMetaType给当前对象
	 */
	public org.fenlabex.elements.Description addDescriptionOfLocalStringMetaType();
	/**
	 * 追加指定Text值的新的指定Description给当前对象
	 */
	public org.fenlabex.elements.Description addDescriptionWithText(String text);
	/**
	 * 依据指定Description序号移除Description子元素节点
	 * @param index 序号从0开始
	 */
	public void removeDescription(int index);
	/**
	 * 移除全部Description子元素节点
	 */
	public void removeAllDescription();
	/**
	 * 移除Facet子元素节点
	 */
	public void removeFacet();
	/**
	 * 依据序号获取Facet子元素对象
	 * @param index 序号(0开始)
	 */
	public org.fenlabex.elements.Facet getFacet(int index);
	/**
	 * 获得全部Facet对象
	 */
	public List getFacetList();
	/**
	 * 追加一个新的指定Facet给当前对象
	 */
	public org.fenlabex.elements.Facet addFacet();
	/**
	 * 依据指定Facet序号移除Facet子元素节点
	 * @param index 序号从0开始
	 */
	public void removeFacet(int index);
	/**
	 * 移除全部Facet子元素节点
	 */
	public void removeAllFacet();
}
