/*
 * Declares the operations on one XML element with no child-element methods: XPath access,
 * serialization, content set as text, CDATA or XML, and id and eid attributes. Setters return
 * LineCount for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface LineCount extends IDom4jNodeObject {
	/**
	 * NONNEGATIVEINTEGERMETATYPE is the int 0. getText returns a String and setText takes a
	 * String, not a number, so callers must parse or format the value themselves.
	 */
	public final static int NONNEGATIVEINTEGERMETATYPE = 0;
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getText();
	
	public LineCount setText(String value);
	
	public boolean hasCDATA() throws XMLException;
	
	public String getXML();
	
	public String getXMLText();
	
	public LineCount setContentCDATA(String value);
	
	public LineCount setContentXML(String value) throws XMLException;
	
	public String getIdAttr();
	
	public LineCount setIdAttr(String value);
	
	public String getEidAttr();
	
	public LineCount setEidAttr(String value);
	
	public boolean validateType();
}
