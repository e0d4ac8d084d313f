/*
 * Declares the operations on one XML element with no child elements: XPath access, serialization,
 * content set as text, CDATA or XML, and three string attributes (idref, xpath and href). It
 * declares REFERENCETYPE as the int 0 but no getType or validateType.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface JurisdictionRef extends IDom4jNodeObject {
	public final static int REFERENCETYPE = 0;
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getText();
	
	/**
	 * Setters return JurisdictionRef, which allows chained calls on one expression.
	 */
	public JurisdictionRef setText(String value);
	
	public boolean hasCDATA() throws XMLException;
	
	public String getXML();
	
	public String getXMLText();
	
	public JurisdictionRef setContentCDATA(String value);
	
	public JurisdictionRef setContentXML(String value) throws XMLException;
	
	public String getIdrefAttr();
	
	public JurisdictionRef setIdrefAttr(String value);
	
	public String getXpathAttr();
	
	public JurisdictionRef setXpathAttr(String value);
	
	public String getHrefAttr();
	
	public JurisdictionRef setHrefAttr(String value);
}
