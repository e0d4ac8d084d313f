/*
 * Declares a versionId element object with only the shared operations: XPath lookup and update,
 * XML output, and access to the text, CDATA or raw XML content.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element versionId
 * 
 */
public interface VersionId extends IDom4jNodeObject {
	
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element versionId
	public String getText();
	public VersionId setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	/**
	 * setContentCDATA and setContentXML both return a VersionId for chaining; only setContentXML
	 * declares XMLException.
	 */
	public VersionId setContentCDATA(String text);
	public VersionId setContentXML(String xml) throws XMLException;
}
