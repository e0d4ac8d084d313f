/*
 * Declares a container element held as a dom4j node that holds only repeatable featureColumn
 * children and has no text or attributes. Columns are read by index or as a raw list and are added
 * plainly or by content model. List elements must be cast by the caller because the list type is
 * raw.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @featureColumns
 * 
 *   
 */
public interface FeatureColumns extends IDom4jNodeObject
{
	
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	/**
	 * The XPath writer is the only method here that declares XMLException.
	 */
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    
    
	

		
	/**
	* 删除1个值元素
	*/
	void removeFeatureColumn();
	/**
	* 取一个值元素
	*/
	FeatureColumn getFeatureColumn(int theIndex);
	
	
	/**
	* 获取元素featureColumn的列表。名称与元素相同，可以去掉后缀的List字符
	*/
	java.util.List getFeatureColumnList();
	
	/**
	* 添加元素featureColumn
	*/
	FeatureColumn addFeatureColumn();
	
	
	/**
	* 根据索引位置删除元素featureColumn
	*/
	void removeFeatureColumn(int index);
	/**
	* 删除全部的featureColumn元素
	*/
	void removeAllFeatureColumn();

	/**
	 * This is the content-model variant of addFeatureColumn; both return the new FeatureColumn for
	 * further setting.
	 */
	FeatureColumn addFeatureColumnOfFeatureColumnType();
}
