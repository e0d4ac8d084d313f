package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * <p>Điểm thời gian của Log. Gồm:</p>
 * 
 * <pre>
 * <b>LogTimePoint </b>
 *    [@id]?
 *    [@eid]?
 * </pre>
 */
public interface LogTimePoint extends IDom4jNodeObject
{
	/**
	 * Type definition: dateTimeMetaType
	 */
	public static final int DATETIMEMETATYPE = 0;
	/**
	 * Type definition: TimePointType
	 */
	public static final int TIMEPOINTTYPE = 1;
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
	/**
	 * Returns LogTimePoint, so setters can be chained.
	 */
	public LogTimePoint setText(String text);
	
	public boolean hasCDATA()throws XMLException;

	public String getXML();

	public String getXMLText();	
	
	public LogTimePoint setContentCDATA(String cdataContent);

	/**
	 * Declares XMLException, unlike setContentCDATA, so the xmlContent string can be refused.
	 */
	public LogTimePoint setContentXML(String xmlContent)throws XMLException;	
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
	public LogTimePoint setIdAttr(java.lang.String value);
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
	public LogTimePoint setEidAttr(java.lang.String value);
	
	/**
	 * Reports its result as a boolean and declares no XMLException, so a mismatch does not
	 * interrupt the caller.
	 */
	public boolean validateType();
	
	/**
	 * Compare the result with DATETIMEMETATYPE (0) and TIMEPOINTTYPE (1), declared above.
	 */
	public int getType();
}
