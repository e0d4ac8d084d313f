/*
 * Declares a URL element object with only the common operations: XPath lookup and update, XML
 * output and text content access; it declares no attributes or child elements.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element URL
 * 
 */
public interface URL extends IDom4jNodeObject {
	
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element URL
	public String getText();
	/**
	 * setText returns the URL type of this package, not java.net.URL, so code importing both must
	 * name one in full.
	 */
	public URL setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public URL setContentCDATA(String text);
	public URL setContentXML(String xml) throws XMLException;
}
