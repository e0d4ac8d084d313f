/*
 * Declares a text element held as a dom4j node with id and eid attributes, reachable through
 * XPath. Text and attribute setters return this FirstCreateTime so calls can be chained.
 * validateType returns a boolean and getType an int code.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @firstCreateTime
 * 
 *   
 */
public interface FirstCreateTime extends IDom4jNodeObject
{
	
	/**
	 * There are two named codes, 0 and 1, and they are implicitly public static final; they are
	 * the values declared for getType.
	 */
	static final int DATETIMEMETATYPE = 0;
	 static final int TIMEPOINTTYPE = 1;
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    String getText();
    FirstCreateTime setText( String aText );
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    FirstCreateTime setContentCDATA(String aCDATA);
    /**
     * setContentXML declares XMLException and setContentCDATA does not, because XML input is taken
     * as markup.
     */
    FirstCreateTime setContentXML(String anXML) throws XMLException;
    
	
	
	
		
	/**
	* 获取单值元素属性id的值
	*/
	String getIdAttr();
	
	/**
	* 设置单值元素属性id的值
	*/
	FirstCreateTime setIdAttr( String aValue);
	
		
	/**
	* 获取单值元素属性eid的值
	*/
	String getEidAttr();
	
	/**
	* 设置单值元素属性eid的值
	*/
	FirstCreateTime setEidAttr( String aValue);
	
	
	
	
	boolean validateType();
	int getType();
}
