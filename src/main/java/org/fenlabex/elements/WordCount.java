package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Typed view over one WordCount element. Besides id and eid, it carries a kind attribute of type
 * xs:string. It exposes no child-element lists, so its content is handled only as text, CDATA or
 * an XML fragment.
 */
public interface WordCount extends IDom4jNodeObject{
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
	 * 获得节点内的文本值
	 */
	public String getText();
	/**
	 * 更新节点内容
	 * @param text 新的节点内容值
	 */
	public WordCount setText(String text);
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
	public WordCount setContentCDATA(String content);
	/**
	 * 使用一段XML更新节点内容
	 * @param domXML 新的XML
	 */
	public WordCount setContentXML(String domXML)throws XMLException;
	/**
	 * This is the only type code defined here. With no getType() declared, the xsi:type attribute
	 * is checked through validateType() instead of by comparing codes.
	 */
	public final static int NONNEGATIVEINTEGERMETATYPE =0;
	/**
	 * 验证指定节点与xsi:type属性值是否匹配
	 * @return true:匹配 false:不匹配 
	 */
	public boolean validateType();
	/**
	 * 获得id属性值(xs:ID)
	 */
	public String getIdAttr();
	/**
	 * 设置id属性值(xs:ID)
	 */
	public WordCount setIdAttr(String id);
	/**
	 * 获得eid属性值(xs:ID)
	 */
	public String getEidAttr();
	/**
	 * 设置eid属性值(xs:ID)
	 */
	public WordCount setEidAttr(String eid);
	/**
	 * 获得kind属性值(xs:string)与指定元素属性值对应的(即支持非固定详细元素类型设计)
	 */
	public String getKindAttr();
	/**
	 * 设置kind属性值(xs:string)与指定元素属性值对应的(即支持非固定详细元素类型设计)
	 */
	public WordCount setKindAttr(String kind);
}
