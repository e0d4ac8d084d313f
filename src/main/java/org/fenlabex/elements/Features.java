/*
 * Declares a container element held as a dom4j node with id and eid attributes and repeatable
 * feature children. Features are read by index or as a raw list, added one at a time and removed
 * by index or all together. The attribute setters return this Features so calls can be chained.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @features
 * 
 *   
 */
public interface Features extends IDom4jNodeObject
{
	
	
	/**
	 * Apart from the feature children, the XPath methods are the only way to reach content here,
	 * since no text accessors are declared.
	 */
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    
    
	
	
		
	/**
	* 获取单值元素属性id的值
	*/
	String getIdAttr();
	
	/**
	* 设置单值元素属性id的值
	*/
	Features setIdAttr( String aValue);
	
		
	/**
	* 获取单值元素属性eid的值
	*/
	String getEidAttr();
	
	/**
	* 设置单值元素属性eid的值
	*/
	Features setEidAttr( String aValue);
	
	
	/**
	* 删除1个值元素
	*/
	void removeFeature();
	/**
	* 取一个值元素
	*/
	Feature getFeature(int theIndex);
	
	
	/**
	* 获取元素feature的列表。名称与元素相同，可以去掉后缀的List字符
	*/
	java.util.List getFeatureList();
	
	/**
	* 添加元素feature
	*/
	Feature addFeature();
	
	
	/**
	* 根据索引位置删除元素feature
	*/
	void removeFeature(int index);
	/**
	* 删除全部的feature元素
	*/
	void removeAllFeature();

	
}
