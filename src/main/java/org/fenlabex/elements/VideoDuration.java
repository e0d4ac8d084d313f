package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element videoDuration
 * 
 */
public interface VideoDuration extends IDom4jNodeObject {
	
	/**
	 * One type constant. setText takes any String, so the compiler does not keep the text to the
	 * type this names.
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

	
	// Default Getter Setter for element videoDuration
	public String getText();
	public VideoDuration setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public VideoDuration setContentCDATA(String text);
	/**
	 * Declared to throw XMLException, so the caller must handle a failure.
	 */
	public VideoDuration setContentXML(String xml) throws XMLException;

	
	// Getter Setter for Attribute id
	public String getIdAttr();
	public VideoDuration setIdAttr(String id);
	
	
	// Getter Setter for Attribute eid
	public String getEidAttr();
	public VideoDuration setEidAttr(String eid);
	
	
	/**
	 * The only type query here; no getType is declared.
	 */
	public boolean validateType();
}
