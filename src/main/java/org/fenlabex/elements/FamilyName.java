/*
 * Declares a name-part element held as a dom4j node with text content and xml:lang, initial and
 * abbrev attributes, reachable by XPath. Text and attribute setters return this FamilyName so
 * calls can be chained. validateType returns a boolean and getType an int code.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @familyName
 * 
 *   
 */
public interface FamilyName extends IDom4jNodeObject
{
	
	/**
	 * There are two named codes, 0 and 1, and they are implicitly public static final; they are
	 * the named values declared for getType.
	 */
	static final int NAMECOMPONENTTYPE = 0;
	 static final int LOCALSTRINGTYPE = 1;
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    String getText();
    FamilyName setText( String aText );
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    FamilyName setContentCDATA(String aCDATA);
    /**
     * setContentXML declares XMLException and setContentCDATA does not, because its argument is
     * taken as markup.
     */
    FamilyName setContentXML(String anXML) throws XMLException;
    
	
	
	
		
	/**
	* 获取单值元素属性xml:lang的值
	*/
	String getLangAttr();
	
	/**
	* 设置单值元素属性xml:lang的值
	*/
	FamilyName setLangAttr( String aValue);
	
		
	/**
	* 获取单值元素属性initial的值
	*/
	String getInitialAttr();
	
	/**
	* 设置单值元素属性initial的值
	*/
	FamilyName setInitialAttr( String aValue);
	
		
	/**
	* 获取单值元素属性abbrev的值
	*/
	String getAbbrevAttr();
	
	/**
	* 设置单值元素属性abbrev的值
	*/
	FamilyName setAbbrevAttr( String aValue);
	
	
	
	
	boolean validateType();
	int getType();
}
