/*
 * Declares a text element held as a dom4j node with id and eid attributes, reachable by XPath.
 * Text and attribute setters return this FrameHeight for chaining, and validateType returns a
 * boolean.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @frameHeight
 * 
 *   
 */
public interface FrameHeight extends IDom4jNodeObject
{
	
	/**
	 * This is the single named code, 0; no getType is declared, so nothing in this interface
	 * returns it.
	 */
	static final int NONNEGATIVEINTEGERMETATYPE = 0;
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    String getText();
    FrameHeight setText( String aText );
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    FrameHeight setContentCDATA(String aCDATA);
    /**
     * Only the XML content setter declares XMLException, because its argument is taken as markup
     * rather than as plain or CDATA text.
     */
    FrameHeight setContentXML(String anXML) throws XMLException;
    
	
	
	
		
	/**
	* 获取单值元素属性id的值
	*/
	String getIdAttr();
	
	/**
	* 设置单值元素属性id的值
	*/
	FrameHeight setIdAttr( String aValue);
	
		
	/**
	* 获取单值元素属性eid的值
	*/
	String getEidAttr();
	
	/**
	* 设置单值元素属性eid的值
	*/
	FrameHeight setEidAttr( String aValue);
	
	
	
	
	boolean validateType();
}
