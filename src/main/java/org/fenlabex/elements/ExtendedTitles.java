/*
 * Declares a container element held as a dom4j node that holds repeatable extendedTitle children
 * and has no text accessors of its own. Titles are read one by one by index, as a raw list of
 * elements or as a raw list of their values, and are added plainly, by content model or with text.
 * Because the lists are raw java.util.List, callers must cast what they take out.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @extendedTitle
 * 
 *   
 */
public interface ExtendedTitles extends IDom4jNodeObject
{
	
	
	/**
	 * The XPath methods are the only way to reach content here other than through the
	 * extendedTitle children.
	 */
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    
    
	

		
	/**
	* 删除1个值元素
	*/
	void removeExtendedTitle();
	/**
	* 取一个值元素
	*/
	ExtendedTitle getExtendedTitle(int theIndex);
	
	/**
	* 取一个值元素的值
	*/
	String getExtendedTitleText(int theIndex);
	/**
	* 获取元素extendedTitle的值的列表。
	*/
	java.util.List getExtendedTitleTextList();
	/**
	* 获取元素extendedTitle的列表。名称与元素相同，可以去掉后缀的List字符
	*/
	java.util.List getExtendedTitleList();
	
	/**
	* 添加元素extendedTitle
	*/
	ExtendedTitle addExtendedTitle();
	
	/**
	 * These two variants sit beside plain addExtendedTitle and name the content model in the
	 * method; both return the ExtendedTitle for further setting.
	 */
	ExtendedTitle addExtendedTitleOfNameComponentType();
	ExtendedTitle addExtendedTitleOfLocalStringMetaType();
	/**
	* 添加1个元素extendedTitle,并且设成指定的值
	*/
	ExtendedTitle addExtendedTitleWithText(String theValue);
	
	/**
	* 根据索引位置删除元素extendedTitle
	*/
	void removeExtendedTitle(int index);
	/**
	* 删除全部的extendedTitle元素
	*/
	void removeAllExtendedTitle();

	
}
