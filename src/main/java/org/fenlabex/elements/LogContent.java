package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * <p>Content của Log. Gồm:</p>
 * 
 * <pre>
 * <b>LogContent </b>
 *    []*
 * </pre>
 */
public interface LogContent extends IDom4jNodeObject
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
	public LogContent setText(String text);
	
	/**
	 * A read that can still throw XMLException, unlike getText, getXML and getXMLText.
	 */
	public boolean hasCDATA()throws XMLException;

	public String getXML();

	public String getXMLText();	
	
	public LogContent setContentCDATA(String cdataContent);

	/**
	 * Unlike setContentCDATA, this declares XMLException, so the xmlContent string can be
	 * rejected.
	 */
	public LogContent setContentXML(String xmlContent)throws XMLException;	
}
