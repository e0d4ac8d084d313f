/*
 * Declares the operations of one XML element held as a dom4j node. It has text content, five
 * single-valued attributes, and repeatable name, description and facet children. Any node below
 * the element can be reached by XPath, and the typed methods cover the known children. Attribute
 * setters and setText return this Encoding, so calls can be chained. Child lists come back as raw
 * java.util.List, so their elements arrive as Object and callers must cast them.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @encoding:topic,base
 * 
 *   
 */
public interface Encoding extends IDom4jNodeObject
{
	
	/**
	 * Interface fields are implicitly public, static and final, so implementers inherit these two
	 * codes, 0 and 1. They are the only named int values the interface declares next to getType.
	 */
	static final int TOPICUSEMETATYPE = 0;
	 static final int BASETOPICTYPE = 1;
	
	/**
	 * The four XPath readers declare no exception, so the caller gets the result directly;
	 * getNodeByXPath returns a plain Object that must be cast to the expected node type.
	 */
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	/**
	 * The XPath writer is the only one of this group that declares XMLException, so code that sets
	 * values by path must handle or pass it on.
	 */
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    String getText();
    Encoding setText( String aText );
    /**
     * hasCDATA declares XMLException even though it only answers yes or no, so a simple check on
     * the content still needs exception handling at the call site.
     */
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    Encoding setContentCDATA(String aCDATA);
    /**
     * Of the two content setters, only the XML one declares XMLException; a CDATA section holds
     * character data that XML does not parse as markup.
     */
    Encoding setContentXML(String anXML) throws XMLException;
    
	
	
	
		
	/**
	* 获取单值元素属性id的值
	*/
	String getIdAttr();
	
	/**
	* 设置单值元素属性id的值
	*/
	Encoding setIdAttr( String aValue);
	
		
	/**
	* 获取单值元素属性eid的值
	*/
	String getEidAttr();
	
	/**
	* 设置单值元素属性eid的值
	*/
	Encoding setEidAttr( String aValue);
	
		
	/**
	* 获取单值元素属性scheme的值
	*/
	String getSchemeAttr();
	
	/**
	* 设置单值元素属性scheme的值
	*/
	Encoding setSchemeAttr( String aValue);
	
		
	/**
	* 获取单值元素属性topicRef的值
	*/
	String getTopicRefAttr();
	
	/**
	* 设置单值元素属性topicRef的值
	*/
	Encoding setTopicRefAttr( String aValue);
	
		
	/**
	* 获取单值元素属性qNameRef的值
	*/
	String getQNameRefAttr();
	
	/**
	* 设置单值元素属性qNameRef的值
	*/
	Encoding setQNameRefAttr( String aValue);
	
	
	

		
	/**
	* 删除1个值元素
	*/
	void removeName();
	/**
	* 取一个值元素
	*/
	Name getName(int theIndex);
	
	/**
	* 取一个值元素的值
	*/
	String getNameText(int theIndex);
	/**
	* 获取元素name的值的列表。
	*/
	java.util.List getNameTextList();
	/**
	* 获取元素name的列表。名称与元素相同，可以去掉后缀的List字符
	*/
	java.util.List getNameList();
	
	/**
	* 添加元素name
	*/
	Name addName();
	
	/**
	 * These two variants sit beside plain addName and each names a content model in its method
	 * name; both return a Name for the caller to fill in.
	 */
	Name addNameOfNameComponentType();
	Name addNameOfLocalStringMetaType();
	/**
	* 添加1个元素name,并且设成指定的值
	*/
	Name addNameWithText(String theValue);
	
	/**
	* 根据索引位置删除元素name
	*/
	void removeName(int index);
	/**
	* 删除全部的name元素
	*/
	void removeAllName();

		
	/**
	* 删除1个值元素
	*/
	void removeDescription();
	/**
	* 取一个值元素
	*/
	Description getDescription(int theIndex);
	
	/**
	* 取一个值元素的值
	*/
	String getDescriptionText(int theIndex);
	/**
	* 获取元素description的值的列表。
	*/
	java.util.List getDescriptionTextList();
	/**
	* 获取元素description的列表。名称与元素相同，可以去掉后缀的List字符
	*/
	java.util.List getDescriptionList();
	
	/**
	* 添加元素description
	*/
	Description addDescription();
	
	/**
	 * The description children have the same pair of content-model variants as name, again
	 * returning the child for further setting.
	 */
	Description addDescriptionOfNameComponentType();
	Description addDescriptionOfLocalStringMetaType();
	/**
	* 添加1个元素description,并且设成指定的值
	*/
	Description addDescriptionWithText(String theValue);
	
	/**
	* 根据索引位置删除元素description
	*/
	void removeDescription(int index);
	/**
	* 删除全部的description元素
	*/
	void removeAllDescription();

		
	/**
	* 删除1个值元素
	*/
	void removeFacet();
	/**
	* 取一个值元素
	*/
	Facet getFacet(int theIndex);
	
	
	/**
	* 获取元素facet的列表。名称与元素相同，可以去掉后缀的List字符
	*/
	java.util.List getFacetList();
	
	/**
	* 添加元素facet
	*/
	Facet addFacet();
	
	
	/**
	* 根据索引位置删除元素facet
	*/
	void removeFacet(int index);
	/**
	* 删除全部的facet元素
	*/
	void removeAllFacet();

	/**
	 * Returns an int code; the named values this interface declares for it are TOPICUSEMETATYPE
	 * (0) and BASETOPICTYPE (1).
	 */
	int getType();
}
