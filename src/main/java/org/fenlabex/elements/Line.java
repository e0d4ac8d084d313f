/*
 * Declares the operations on one XML element with no child-element methods: XPath access,
 * serialization, content set as text, CDATA or XML, and a lang attribute. Setters return Line for
 * chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Line extends IDom4jNodeObject {
	/**
	 * LOCALSTRINGTYPE is the int 0, and validateType returns a boolean. No getType is declared.
	 */
	public final static int LOCALSTRINGTYPE = 0;
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getText();
	
	public Line setText(String value);
	
	public boolean hasCDATA() throws XMLException;
	
	public String getXML();
	
	public String getXMLText();
	
	public Line setContentCDATA(String value);
	
	public Line setContentXML(String value) throws XMLException;
	
	public String getLangAttr();
	
	public Line setLangAttr(String value);
	
	public boolean validateType();
}
