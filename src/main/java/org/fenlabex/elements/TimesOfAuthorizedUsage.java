/*
 * Declares the operations of a timesOfAuthorizedUsage element object: XPath inspection and update,
 * XML output, text and content access, lang, id and eid attribute access, and type handling. The
 * element can take one of two content types, coded by the constants, and a typed view of each is
 * exposed.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.LocalStringMetaType;
import org.fenlabex.datatypes.LocalStringType;

/**
 * Interface for element timesOfAuthorizedUsage
 * 
 */
public interface TimesOfAuthorizedUsage extends IDom4jNodeObject {
	
	/**
	 * Codes 0 and 1 for the two content types this element may carry; getType returns an int to
	 * compare against them.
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

	
	// Default Getter Setter for element timesOfAuthorizedUsage
	public String getText();
	public TimesOfAuthorizedUsage setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public TimesOfAuthorizedUsage setContentCDATA(String text);
	public TimesOfAuthorizedUsage setContentXML(String xml) throws XMLException;

	
	// Getter Setter for Attribute lang
	public String getLangAttr();
	public TimesOfAuthorizedUsage setLangAttr(String lang);
	
	
	// Getter Setter for Attribute id
	public String getIdAttr();
	public TimesOfAuthorizedUsage setIdAttr(String id);
	
	
	// Getter Setter for Attribute eid
	public String getEidAttr();
	public TimesOfAuthorizedUsage setEidAttr(String eid);
	
	
	public boolean validateType();
	public int getType();
	/**
	 * Typed accessors for each of the two variants named by the constants, returning the datatype
	 * interfaces imported above.
	 */
	public LocalStringMetaType getLocalStringMetaType();
	public LocalStringType getLocalStringType();
}
