package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * <p>Số từ tối đa của một dòng bản cắt. Gồm:</p>
 * 
 * <pre>
 * <b>MaxWordsOfLine </b>
 *    <b>value </b>
 *       []
 *    [@id]?
 *    [@eid]?
 * </pre>
 */
public interface MaxWordsOfLine extends IDom4jNodeObject
{
	/**
	 * Type definition: nonNegativeIntegerMetaType
	 */
	public static final int NONNEGATIVEINTEGERMETATYPE = 0;
	/**
	 * Get a node by XPath
	 * @param xpath
	 * @return
	 */
	public Object getNodeByXPath(String xpath);
	/**
	 * Get a node list by XPath
	 * @param xpath
	 * @return
	 */
	public List getNodesByXPath(String xpath);
	/**
	 * Get a text value by XPath
	 * @param xpath
	 * @return
	 */
	public String getValueByXPath(java.lang.String xpath);
	/**
	 * Get a text value list by XPath
	 * @param xpath
	 * @return
	 */
	public List getValuesByXPath(String xpath);

	/**
	 * Takes no expression. Among the XPath methods, only setValueByXPath declares XMLException.
	 */
	public String getXPath();
	/**
	 * Set a text value by XPath
	 * @param xpath
	 * @param value
	 * @throws XMLException
	 */
	public void setValueByXPath(String xpath, String value)throws XMLException;
	
	public String asXML();	
	
	public String getText();
	/**
	 * setText takes a String, so the word count is stored as text. Nothing in this signature
	 * limits the value to digits.
	 */
	public MaxWordsOfLine setText(String text);
	
	public boolean hasCDATA()throws XMLException;

	public String getXML();

	public String getXMLText();	
	
	public MaxWordsOfLine setContentCDATA(String cdataContent);

	public MaxWordsOfLine setContentXML(String xmlContent)throws XMLException;	
	/**
	 * Attribute
	 * XML Name: @id
	 * @return Attribute Value
	 */
	public String getIdAttr();
	/**
	 * Set Attribute
	 * XML Name: @id
	 * @param value
	 */
	public MaxWordsOfLine setIdAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @eid
	 * @return Attribute Value
	 */
	public String getEidAttr();
	/**
	 * Set Attribute
	 * XML Name: @eid
	 * @param value
	 */
	public MaxWordsOfLine setEidAttr(java.lang.String value);
	
	/**
	 * NONNEGATIVEINTEGERMETATYPE is the only declared type, and there is no getType. This check
	 * answers with a boolean and declares no XMLException.
	 */
	public boolean validateType();
}
