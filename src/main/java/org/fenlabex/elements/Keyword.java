/*
 * Declares the operations on one XML element with no child-element methods: XPath access,
 * serialization, content set as text, CDATA or XML, and lang and kind attributes. Setters return
 * Keyword for chaining. Only setValueByXPath, hasCDATA and setContentXML declare the checked
 * XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Keyword extends IDom4jNodeObject {
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getText();
	
	public Keyword setText(String value);
	
	public boolean hasCDATA() throws XMLException;
	
	public String getXML();
	
	public String getXMLText();
	
	public Keyword setContentCDATA(String value);
	
	public Keyword setContentXML(String value) throws XMLException;
	
	public String getLangAttr();
	
	public Keyword setLangAttr(String value);
	
	public String getKindAttr();
	
	public Keyword setKindAttr(String value);
}
