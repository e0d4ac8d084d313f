package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * <p>Số được dùng cho thể loại. Gồm:</p>
 * 
 * <pre>
 * <b>MediaNumber </b>
 *    <b>value </b>
 *       []
 *    [@id]?
 *    [@eid]?
 * </pre>
 */
public interface MediaNumber extends IDom4jNodeObject
{
	/**
	 * Type definition: stringMetaType
	 */
	public static final int STRINGMETATYPE = 0;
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
	 * MediaNumber declares STRINGMETATYPE as its only type, so the value is set and held as a
	 * String here, not as a number.
	 */
	public MediaNumber setText(String text);
	
	public boolean hasCDATA()throws XMLException;

	public String getXML();

	public String getXMLText();	
	
	public MediaNumber setContentCDATA(String cdataContent);

	public MediaNumber setContentXML(String xmlContent)throws XMLException;	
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
	public MediaNumber setIdAttr(java.lang.String value);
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
	public MediaNumber setEidAttr(java.lang.String value);
	
	/**
	 * The check is against STRINGMETATYPE, the only type declared. It returns a boolean and
	 * declares no XMLException.
	 */
	public boolean validateType();
}
