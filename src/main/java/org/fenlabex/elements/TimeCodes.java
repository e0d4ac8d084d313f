package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element timeCodes
 * 
 */
public interface TimeCodes extends IDom4jNodeObject {
	
	/**
	 * One type constant only, and no getType is declared here. validateType is the only type query
	 * this element offers.
	 */
	public static final int
		STRINGMETATYPE = 0;
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element timeCodes
	public String getText();
	public TimeCodes setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public TimeCodes setContentCDATA(String text);
	/**
	 * Declared to throw XMLException, so content passed as XML must be handled as a possible
	 * failure by the caller.
	 */
	public TimeCodes setContentXML(String xml) throws XMLException;

	
	// Getter Setter for Attribute id
	public String getIdAttr();
	public TimeCodes setIdAttr(String id);
	
	
	// Getter Setter for Attribute eid
	public String getEidAttr();
	public TimeCodes setEidAttr(String eid);
	
	
	public boolean validateType();
}
