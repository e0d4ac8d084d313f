/*
 * Declares the operations on one XML element with no child-element methods: XPath access,
 * serialization, content set as text, CDATA or XML, and id and eid attributes. Setters return
 * LicenseApprovedDate for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface LicenseApprovedDate extends IDom4jNodeObject {
	/**
	 * DATETIMEMETATYPE is 0 and TIMEPOINTTYPE is 1, both int like the result of getType.
	 * validateType returns a separate boolean.
	 */
	public final static int DATETIMEMETATYPE = 0;
	public final static int TIMEPOINTTYPE = 1;
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getText();
	
	public LicenseApprovedDate setText(String value);
	
	/**
	 * hasCDATA, setContentXML and setValueByXPath are the members that declare the checked
	 * XMLException.
	 */
	public boolean hasCDATA() throws XMLException;
	
	public String getXML();
	
	public String getXMLText();
	
	public LicenseApprovedDate setContentCDATA(String value);
	
	public LicenseApprovedDate setContentXML(String value) throws XMLException;
	
	public String getIdAttr();
	
	public LicenseApprovedDate setIdAttr(String value);
	
	public String getEidAttr();
	
	public LicenseApprovedDate setEidAttr(String value);
	
	public boolean validateType();
	
	public int getType();
}
