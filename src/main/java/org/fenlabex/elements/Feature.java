/*
 * Declares a feature element held as a dom4j node with a kind attribute and children id, number,
 * total, featureColumns, comment and repeatable line. Id, number, total and comment follow a get,
 * getText, create, create-with-text, set-text and remove pattern, and their text setters return
 * this Feature so calls can be chained. Lines have indexed get and remove, raw lists and add
 * variants. The add methods grouped at the end create the single children. Feature declares no
 * getText of its own, so its content is reached through its children or the XPath methods.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @feature
 * 
 *   
 */
public interface Feature extends IDom4jNodeObject
{
	
	/**
	 * This is the only named int code, 0, and it is implicitly public static final; the interface
	 * declares no getType.
	 */
	static final int FEATURETYPE = 0;
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    
    
	
	
		
	/**
	* 获取单值元素属性kind的值
	*/
	String getKindAttr();
	
	/**
	* 设置单值元素属性kind的值
	*/
	Feature setKindAttr( String aValue);
	
	
	/**
	* 获取元素id
	*/
	Id getId();
	
	/**
	* 获取元素id的值
	*/
	String getIdText();
	
	/**
	* 获取元素id
	*/
	Id createId();
	/**
	 * The WithText create takes the value in the same call, so an id can be made and filled at
	 * once without a separate setIdText.
	 */
	Id createIdWithText(String textValue);
	
	/**
	* 设置元素id的值
	*/
	Feature setIdText(String aValue);
	
	/**
	* 删除元素id
	*/
	void removeId();
		
	/**
	* 删除1个值元素
	*/
	void removeLine();
	/**
	* 取一个值元素
	*/
	Line getLine(int theIndex);
	
	/**
	* 取一个值元素的值
	*/
	String getLineText(int theIndex);
	/**
	* 获取元素line的值的列表。
	*/
	java.util.List getLineTextList();
	/**
	* 获取元素line的列表。名称与元素相同，可以去掉后缀的List字符
	*/
	java.util.List getLineList();
	
	/**
	* 添加元素line
	*/
	Line addLine();
	
	/**
	 * Lines get content-model variants beside plain addLine and addLineWithText; each returns the
	 * Line so it can be filled further.
	 */
	Line addLineOfNameComponentType();
	Line addLineOfLocalStringMetaType();
	/**
	* 添加1个元素line,并且设成指定的值
	*/
	Line addLineWithText(String theValue);
	
	/**
	* 根据索引位置删除元素line
	*/
	void removeLine(int index);
	/**
	* 删除全部的line元素
	*/
	void removeAllLine();

	
	/**
	* 获取元素number
	*/
	Number getNumber();
	
	/**
	* 获取元素number的值
	*/
	String getNumberText();
	
	/**
	* 获取元素number
	*/
	Number createNumber();
	Number createNumberWithText(String textValue);
	
	/**
	* 设置元素number的值
	*/
	Feature setNumberText(String aValue);
	
	/**
	* 删除元素number
	*/
	void removeNumber();
	
	/**
	* 获取元素total
	*/
	Total getTotal();
	
	/**
	* 获取元素total的值
	*/
	String getTotalText();
	
	/**
	* 获取元素total
	*/
	Total createTotal();
	Total createTotalWithText(String textValue);
	
	/**
	* 设置元素total的值
	*/
	Feature setTotalText(String aValue);
	
	/**
	* 删除元素total
	*/
	void removeTotal();
	
	/**
	* 获取元素featureColumns
	*/
	FeatureColumns getFeatureColumns();
	/**
	 * featureColumns has no text accessors, so its columns are reached through the returned
	 * FeatureColumns.
	 */
	FeatureColumns createFeatureColumns();
	
	/**
	* 删除元素featureColumns
	*/
	void removeFeatureColumns();
	
	/**
	* 获取元素comment
	*/
	Comment getComment();
	
	/**
	* 获取元素comment的值
	*/
	String getCommentText();
	Comment createComment();
    Comment createCommentWithText(String aValue);
	
	/**
	* 设置元素comment的值
	*/
	Feature setCommentText(String aValue);
	
	


	/**
	 * Among the single children, only comment has add variants named after a content model in this
	 * part of the interface; id gets its variants in the group at the end.
	 */
	Comment addCommentOfNameComponentType();
	Comment addCommentOfLocalStringMetaType();
		
	/**
	* 删除1个值元素
	*/
	void removeComment();

	Id addId();
	Id addIdOfStringMetaType();
	/**
	 * addIdOfstring, with a lower-case s, is a different method from addIdOfStringMetaType above,
	 * so callers must match the spelling exactly.
	 */
	Id addIdOfstring();
	Number addNumber();
	Total addTotal();
	FeatureColumns addFeatureColumns();
	Comment addComment();
}
