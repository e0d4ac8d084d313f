package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * <p>Mô tả meta. Gồm:</p>
 * 
 * <pre>
 * <b>MetaDescription </b>
 *    [@name]
 *    [@idref]
 * </pre>
 */
public interface MetaDescription extends IDom4jNodeObject
{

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
	public MetaDescription setText(String text);
	
	public boolean hasCDATA()throws XMLException;

	public String getXML();

	public String getXMLText();	
	
	public MetaDescription setContentCDATA(String cdataContent);

	/**
	 * Declares XMLException, unlike setContentCDATA, so the xmlContent string can be refused.
	 */
	public MetaDescription setContentXML(String xmlContent)throws XMLException;	
	/**
	 * Attribute
	 * XML Name: @name
	 * @return Attribute Value
	 */
	public String getNameAttr();
	/**
	 * Set Attribute
	 * XML Name: @name
	 * @param value
	 */
	public MetaDescription setNameAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @idref
	 * @return Attribute Value
	 */
	public String getIdrefAttr();
	/**
	 * Set Attribute
	 * XML Name: @idref
	 * @param value
	 */
	public MetaDescription setIdrefAttr(java.lang.String value);
}
