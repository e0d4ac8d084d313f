/*
 * Declares the operations of a title element object: XPath inspection and update, XML output, text
 * and content access, and the lang attribute. Only one content type code is declared, and there is
 * no getType here, only validateType and a LocalStringType view.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.LocalStringType;

/**
 * Interface for element title
 * 
 */
public interface Title extends IDom4jNodeObject {
	
	public static final int
		LOCALSTRINGTYPE = 0;
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element title
	public String getText();
	/**
	 * Setters return a Title, so calls such as setText followed by setLangAttr can be chained.
	 */
	public Title setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public Title setContentCDATA(String text);
	public Title setContentXML(String xml) throws XMLException;

	
	// Getter Setter for Attribute lang
	public String getLangAttr();
	public Title setLangAttr(String lang);
	
	
	public boolean validateType();
	public LocalStringType getLocalStringType();
}
