package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * <p>Refference đến thành viên. Gồm:</p>
 * 
 * <pre>
 * <b>MemberRef </b>
 *    [@href]?
 *    [@xpath]?
 *    [@idref]?
 * </pre>
 */
public interface MemberRef extends IDom4jNodeObject
{
	/**
	 * Type definition: ReferenceType
	 */
	public static final int REFERENCETYPE = 0;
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
	public MemberRef setText(String text);
	
	public boolean hasCDATA()throws XMLException;

	public String getXML();

	public String getXMLText();	
	
	public MemberRef setContentCDATA(String cdataContent);

	/**
	 * Declares XMLException, unlike setContentCDATA, so the xmlContent string can be refused.
	 */
	public MemberRef setContentXML(String xmlContent)throws XMLException;	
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
	public MemberRef setIdrefAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @xpath
	 * @return Attribute Value
	 */
	public String getXpathAttr();
	/**
	 * Set Attribute
	 * XML Name: @xpath
	 * @param value
	 */
	public MemberRef setXpathAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @href
	 * @return Attribute Value
	 */
	public String getHrefAttr();
	/**
	 * Set Attribute
	 * XML Name: @href
	 * @param value
	 */
	public MemberRef setHrefAttr(java.lang.String value);
}
