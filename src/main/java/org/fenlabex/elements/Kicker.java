/*
 * Declares the operations on one XML element with no child-element methods: XPath access,
 * serialization, content set as text, CDATA or XML, and a lang attribute. Setters return Kicker
 * for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Kicker extends IDom4jNodeObject {
	public final static int LOCALSTRINGTYPE = 0;
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getText();
	
	public Kicker setText(String value);
	
	public boolean hasCDATA() throws XMLException;
	
	public String getXML();
	
	public String getXMLText();
	
	public Kicker setContentCDATA(String value);
	
	public Kicker setContentXML(String value) throws XMLException;
	
	public String getLangAttr();
	
	public Kicker setLangAttr(String value);
	
	/**
	 * Returns a boolean. The interface declares LOCALSTRINGTYPE as the int 0 but declares no
	 * getType method.
	 */
	public boolean validateType();
}
