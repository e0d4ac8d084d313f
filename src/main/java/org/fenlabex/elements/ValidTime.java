package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element validTime
 * 
 */
public interface ValidTime extends IDom4jNodeObject {
	
	/**
	 * Two type codes, 0 and 1, which apply to this interface only.
	 */
	public static final int
		DATETIMEMETATYPE = 0,
		TIMEPOINTTYPE = 1;
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element validTime
	public String getText();
	public ValidTime setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public ValidTime setContentCDATA(String text);
	/**
	 * Declared to throw XMLException, so the caller must handle a failure.
	 */
	public ValidTime setContentXML(String xml) throws XMLException;

	
	// Getter Setter for Attribute id
	public String getIdAttr();
	public ValidTime setIdAttr(String id);
	
	
	// Getter Setter for Attribute eid
	public String getEidAttr();
	public ValidTime setEidAttr(String eid);
	
	
	/**
	 * validateType and getType are separate calls; getType yields a plain int matching the
	 * constants above.
	 */
	public boolean validateType();
	public int getType();
}
