package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element termOfAuthorizedUsage
 * 
 */
public interface TermOfAuthorizedUsage extends IDom4jNodeObject {
	
	/**
	 * Type constants numbered from 0. They are plain ints, so nothing stops two names sharing a
	 * value; keep each one distinct.
	 */
	public static final int
		LOCALSTRINGMETATYPE = 0,
		LOCALSTRINGTYPE = 1;
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element termOfAuthorizedUsage
	public String getText();
	public TermOfAuthorizedUsage setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public TermOfAuthorizedUsage setContentCDATA(String text);
	public TermOfAuthorizedUsage setContentXML(String xml) throws XMLException;

	
	// Getter Setter for Attribute lang
	public String getLangAttr();
	/**
	 * Attribute setters return this interface, so several can be chained on one element.
	 */
	public TermOfAuthorizedUsage setLangAttr(String lang);
	
	
	// Getter Setter for Attribute id
	public String getIdAttr();
	public TermOfAuthorizedUsage setIdAttr(String id);
	
	
	// Getter Setter for Attribute eid
	public String getEidAttr();
	public TermOfAuthorizedUsage setEidAttr(String eid);
	
	
	/**
	 * The type check and the type code are separate calls. getType yields a plain int to compare
	 * against the constants above.
	 */
	public boolean validateType();
	public int getType();
}
