/*
 * Describes a text element wrapped as an IDom4jNodeObject, with two attributes, XPath access, and
 * text set plainly, as CDATA or as XML. Setters return ISRC, so calls chain.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface ISRC extends IDom4jNodeObject {

	/**
	 * Sole type code, 0; the interface declares validateType but no getType.
	 */
	public static final int STRINGMETATYPE = 0;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public ISRC setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public ISRC setContentCDATA(String text);
	public ISRC setContentXML(String text) throws XMLException;

	public String getIdAttr();
	public ISRC setIdAttr(String value);

	public String getEidAttr();
	public ISRC setEidAttr(String value);

	public boolean validateType();
	
}
