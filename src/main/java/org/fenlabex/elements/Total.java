package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element total
 * 
 */
public interface Total extends IDom4jNodeObject {
	
	/**
	 * One type constant. setText still takes any String, so the compiler does not hold the text to
	 * the non-negative integer type this names.
	 */
	public static final int
		NONNEGATIVEINTEGERMETATYPE = 0;
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element total
	public String getText();
	public Total setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public Total setContentCDATA(String text);
	/**
	 * Declared to throw XMLException, so content passed as XML must be handled as a possible
	 * failure.
	 */
	public Total setContentXML(String xml) throws XMLException;

	
	// Getter Setter for Attribute id
	public String getIdAttr();
	public Total setIdAttr(String id);
	
	
	// Getter Setter for Attribute eid
	public String getEidAttr();
	public Total setEidAttr(String eid);
	
	
	/**
	 * The only type query here; no getType is declared.
	 */
	public boolean validateType();
}
