/*
 * Declares the operations a telephone element object offers over its underlying node: XPath lookup
 * and update, XML serialization, and reading or replacing the element's text, CDATA or raw XML
 * content.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element telephone
 * 
 */
public interface Telephone extends IDom4jNodeObject {
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element telephone
	public String getText();
	/**
	 * Setters return a Telephone, so calls can be chained; setContentXML declares XMLException for
	 * content it cannot accept.
	 */
	public Telephone setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public Telephone setContentCDATA(String text);
	public Telephone setContentXML(String xml) throws XMLException;
}
