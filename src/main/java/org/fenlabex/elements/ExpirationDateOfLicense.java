/*
 * Declares an element held as a dom4j node with text content and id and eid attributes, reachable
 * through the XPath methods. Text and attribute setters return this ExpirationDateOfLicense for
 * chaining. validateType returns a boolean and getType an int code.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @expirationDateOfLicense
 * 
 *   
 */
public interface ExpirationDateOfLicense extends IDom4jNodeObject
{
	
	/**
	 * Codes 0 and 1 are implicitly public static final and are the named values declared next to
	 * getType.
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
    ExpirationDateOfLicense setText( String aText );
    /**
     * hasCDATA declares XMLException, so even this yes-or-no check about the content needs
     * exception handling at the call site.
     */
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    ExpirationDateOfLicense setContentCDATA(String aCDATA);
    ExpirationDateOfLicense setContentXML(String anXML) throws XMLException;
    
	
	
	
		
	/**
	* 获取单值元素属性id的值
	*/
	String getIdAttr();
	
	/**
	* 设置单值元素属性id的值
	*/
	ExpirationDateOfLicense setIdAttr( String aValue);
	
		
	/**
	* 获取单值元素属性eid的值
	*/
	String getEidAttr();
	
	/**
	* 设置单值元素属性eid的值
	*/
	ExpirationDateOfLicense setEidAttr( String aValue);
	
	
	
	
	boolean validateType();
	int getType();
}
