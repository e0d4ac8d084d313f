/*
 * Declares the operations on one XML element with no child-element methods: XPath access,
 * serialization, content set as text, CDATA or XML, and id and eid attributes. Setters return
 * LicenseNumber for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface LicenseNumber extends IDom4jNodeObject {
	/**
	 * STRINGMETATYPE is the int 0. This interface declares validateType, which returns a boolean,
	 * but no getType.
	 */
	public final static int STRINGMETATYPE = 0;
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	/**
	 * Only this method, hasCDATA and setContentXML declare the checked XMLException.
	 */
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getText();
	
	public LicenseNumber setText(String value);
	
	public boolean hasCDATA() throws XMLException;
	
	public String getXML();
	
	public String getXMLText();
	
	public LicenseNumber setContentCDATA(String value);
	
	public LicenseNumber setContentXML(String value) throws XMLException;
	
	public String getIdAttr();
	
	public LicenseNumber setIdAttr(String value);
	
	public String getEidAttr();
	
	public LicenseNumber setEidAttr(String value);
	
	public boolean validateType();
}
