/*
 * Declares an element held as a dom4j node with text content and id, eid and kind attributes,
 * reachable by XPath. Setters for text and attributes return this EventStartYear so they can be
 * chained. validateType gives a boolean and getType an int code.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @startDate
 * 
 *   
 */
public interface EventStartYear extends IDom4jNodeObject
{
	
	/**
	 * The two int codes, 0 and 1, are inherited by every implementer as constants and are the only
	 * named values paired with getType here.
	 */
	static final int DATETIMETYPE = 0;
	 static final int TIMEPOINTTYPE = 1;
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    String getText();
    EventStartYear setText( String aText );
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    EventStartYear setContentCDATA(String aCDATA);
    /**
     * setContentXML declares XMLException and setContentCDATA does not; CDATA content is character
     * data that XML does not parse as markup.
     */
    EventStartYear setContentXML(String anXML) throws XMLException;
    
	
	
	
		
	/**
	* 获取单值元素属性id的值
	*/
	String getIdAttr();
	
	/**
	* 设置单值元素属性id的值
	*/
	EventStartYear setIdAttr( String aValue);
	
		
	/**
	* 获取单值元素属性eid的值
	*/
	String getEidAttr();
	
	/**
	* 设置单值元素属性eid的值
	*/
	EventStartYear setEidAttr( String aValue);
	
		
	/**
	* 获取单值元素属性kind的值
	*/
	String getKindAttr();
	
	/**
	* 设置单值元素属性kind的值
	*/
	EventStartYear setKindAttr( String aValue);
	
	
	
	
	boolean validateType();
	int getType();
}
