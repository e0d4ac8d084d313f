/*
 * Declares a facet element held as a dom4j node with rel, topicRef and scheme attributes,
 * reachable by XPath. It has no text or child accessors. Attribute setters return this Facet for
 * chaining.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @facet
 * 
 *   
 */
public interface Facet extends IDom4jNodeObject
{
	
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	/**
	 * This setter is the only method in the interface that declares XMLException, so writes by
	 * path must handle it while the readers need not.
	 */
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    
    
	
	
		
	/**
	* 获取单值元素属性rel的值
	*/
	String getRelAttr();
	
	/**
	* 设置单值元素属性rel的值
	*/
	Facet setRelAttr( String aValue);
	
		
	/**
	* 获取单值元素属性topicRef的值
	*/
	String getTopicRefAttr();
	
	/**
	* 设置单值元素属性topicRef的值
	*/
	Facet setTopicRefAttr( String aValue);
	
		
	/**
	* 获取单值元素属性scheme的值
	*/
	String getSchemeAttr();
	
	/**
	* 设置单值元素属性scheme的值
	*/
	Facet setSchemeAttr( String aValue);
	
	
	
	
	
}
