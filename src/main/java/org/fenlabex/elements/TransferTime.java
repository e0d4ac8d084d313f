/*
 * Declares a transferTime element object limited to the common operations: XPath lookup and
 * update, XML output, and text, CDATA or raw XML content, with no attributes, children or type
 * codes.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element transferTime
 * 
 */
public interface TransferTime extends IDom4jNodeObject {
	
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element transferTime
	public String getText();
	public TransferTime setText(String text);
	/**
	 * hasCDATA declares XMLException, as do setValueByXPath and setContentXML, so callers of these
	 * three must be ready for it.
	 */
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public TransferTime setContentCDATA(String text);
	public TransferTime setContentXML(String xml) throws XMLException;
}
