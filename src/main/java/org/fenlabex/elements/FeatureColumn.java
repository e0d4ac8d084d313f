/*
 * Declares a feature column element held as a dom4j node with id and eid attributes, a single name
 * and a single description, and nested featureColumn children, so a column can contain columns of
 * the same type. The name and description text setters return this FeatureColumn for chaining, and
 * nested columns are handled by index and raw list. getType returns an int code, with the two
 * constants below as its named values.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @featureColumn
 * 
 *   
 */
public interface FeatureColumn extends IDom4jNodeObject
{
	
	/**
	 * These are two named codes, 0 and 1, and they are implicitly public static final; they are
	 * the values declared for getType.
	 */
	static final int FEATURECOLUMNTYPE = 0;
	 static final int BASEFEATURECOLUMNTYPE = 1;
	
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
	FeatureColumn setIdAttr( String aValue);
	
		
	/**
	* 获取单值元素属性eid的值
	*/
	String getEidAttr();
	
	/**
	* 设置单值元素属性eid的值
	*/
	FeatureColumn setEidAttr( String aValue);
	
	
	/**
	* 获取元素name
	*/
	Name getName();
	
	/**
	* 获取元素name的值
	*/
	String getNameText();
	
	/**
	* 获取元素name
	*/
	Name createName();
	/**
	 * The WithText form takes the value with the creation request, so the name can be made and
	 * filled in one call.
	 */
	Name createNameWithText(String textValue);
	
	/**
	* 设置元素name的值
	*/
	FeatureColumn setNameText(String aValue);
	
	


	/**
	 * Name has two content-model add variants here and four more at the end, six add methods in
	 * all: NameComponent, LocalStringMeta, string, plain, LocalString and PersonName.
	 */
	Name addNameOfNameComponentType();
	Name addNameOfLocalStringMetaType();
		
	/**
	* 删除1个值元素
	*/
	void removeName();

	
	/**
	* 获取元素description
	*/
	Description getDescription();
	
	/**
	* 获取元素description的值
	*/
	String getDescriptionText();
	Description createDescription();
    Description createDescriptionWithText(String aValue);
	
	/**
	* 设置元素description的值
	*/
	FeatureColumn setDescriptionText(String aValue);
	
	


	/**
	 * Description gets the same two content-model variants as name, plus plain addDescription at
	 * the end.
	 */
	Description addDescriptionOfNameComponentType();
	Description addDescriptionOfLocalStringMetaType();
		
	/**
	* 删除1个值元素
	*/
	void removeDescription();

		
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
	 * addNameOfstring uses a lower-case s, so callers must spell it exactly as declared.
	 */
	Name addNameOfstring();
	Name addName();
	Name addNameOfLocalStringType();
	Name addNameOfPersonNameType();
	Description addDescription();
	/**
	 * A nested column can be added plainly or through this variant, which names its content model;
	 * both return a FeatureColumn.
	 */
	FeatureColumn addFeatureColumnOfFeatureColumnType();
	int getType();
}
