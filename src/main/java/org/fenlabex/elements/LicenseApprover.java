/*
 * Declares the operations on one XML element with no child-element methods: XPath access,
 * serialization, content set as text, CDATA or XML, and lang, id and eid attributes. Setters
 * return LicenseApprover for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface LicenseApprover extends IDom4jNodeObject {
	/**
	 * LOCALSTRINGMETATYPE is 0 and LOCALSTRINGTYPE is 1, both int, the same type that getType
	 * returns. validateType reports a boolean.
	 */
	public final static int LOCALSTRINGMETATYPE = 0;
	public final static int LOCALSTRINGTYPE = 1;
	/**
	 * Returns Object, and the list queries return raw Lists, so callers must cast the results.
	 */
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getText();
	
	public LicenseApprover setText(String value);
	
	public boolean hasCDATA() throws XMLException;
	
	public String getXML();
	
	public String getXMLText();
	
	public LicenseApprover setContentCDATA(String value);
	
	public LicenseApprover setContentXML(String value) throws XMLException;
	
	public String getLangAttr();
	
	public LicenseApprover setLangAttr(String value);
	
	public String getIdAttr();
	
	public LicenseApprover setIdAttr(String value);
	
	public String getEidAttr();
	
	public LicenseApprover setEidAttr(String value);
	
	public boolean validateType();
	
	public int getType();
}
