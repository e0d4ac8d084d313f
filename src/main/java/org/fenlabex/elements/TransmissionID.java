package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element transmissionID
 * 
 */
public interface TransmissionID extends IDom4jNodeObject {
	
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element transmissionID
	public String getText();
	/**
	 * Setters return TransmissionID, so calls can be chained.
	 */
	public TransmissionID setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public TransmissionID setContentCDATA(String text);
	public TransmissionID setContentXML(String xml) throws XMLException;

	
	// Getter Setter for Attribute id
	public String getIdAttr();
	/**
	 * This element has id and repeat attributes but, unlike most siblings, no eid.
	 */
	public TransmissionID setIdAttr(String id);
	
	
	// Getter Setter for Attribute repeat
	public String getRepeatAttr();
	/**
	 * repeat is held as a String, so any numeric or flag meaning is not checked at compile time.
	 */
	public TransmissionID setRepeatAttr(String repeat);
	
	
}
