/*
 * Declares a text element held as a dom4j node with id and eid attributes, reachable by XPath.
 * Text and attribute setters return this FilmNumber for chaining, and validateType returns a
 * boolean.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @filmNumber
 * 
 *   
 */
public interface FilmNumber extends IDom4jNodeObject
{
	
	/**
	 * This is the single named code, 0; no getType is declared here, so the constant is not paired
	 * with an int getter in this interface.
	 */
	static final int STRINGMETATYPE = 0;
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    String getText();
    FilmNumber setText( String aText );
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    FilmNumber setContentCDATA(String aCDATA);
    /**
     * Only this setter and hasCDATA declare XMLException among the content methods.
     */
    FilmNumber setContentXML(String anXML) throws XMLException;
    
	
	
	
		
	/**
	* 获取单值元素属性id的值
	*/
	String getIdAttr();
	
	/**
	* 设置单值元素属性id的值
	*/
	FilmNumber setIdAttr( String aValue);
	
		
	/**
	* 获取单值元素属性eid的值
	*/
	String getEidAttr();
	
	/**
	* 设置单值元素属性eid的值
	*/
	FilmNumber setEidAttr( String aValue);
	
	
	
	
	boolean validateType();
}
