/*
 * Declares a text element held as a dom4j node, with xml:lang and kind attributes, reachable by
 * XPath. Text and attribute setters return this ExtendedTitle so calls can be chained.
 * validateType is the only type check here, since no getType is declared.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @title
 * 
 *   
 */
public interface ExtendedTitle extends IDom4jNodeObject
{
	
	/**
	 * This is the single named code, 0; because the interface has no getType, no int getter here
	 * is paired with it.
	 */
	static final int LOCALSTRINGTYPE = 0;
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    String getText();
    ExtendedTitle setText( String aText );
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    ExtendedTitle setContentCDATA(String aCDATA);
    /**
     * Only setContentXML and hasCDATA in this group declare XMLException; setText and
     * setContentCDATA do not.
     */
    ExtendedTitle setContentXML(String anXML) throws XMLException;
    
	
	
	
		
	/**
	* 获取单值元素属性xml:lang的值
	*/
	String getLangAttr();
	
	/**
	* 设置单值元素属性xml:lang的值
	*/
	ExtendedTitle setLangAttr( String aValue);
	
		
	/**
	* 获取单值元素属性kind的值
	*/
	String getKindAttr();
	
	/**
	* 设置单值元素属性kind的值
	*/
	ExtendedTitle setKindAttr( String aValue);
	
	
	
	
	boolean validateType();
}
