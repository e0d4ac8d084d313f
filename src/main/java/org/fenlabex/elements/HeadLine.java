/*
 * Describes a text element wrapped as an IDom4jNodeObject, with a single language attribute, XPath
 * access, and text set plainly, as CDATA or as XML. Setters return HeadLine for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface HeadLine extends IDom4jNodeObject {

	/**
	 * Sole type code, 0; the interface declares only validateType, not getType.
	 */
	public static final int LOCALSTRINGTYPE = 0;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public HeadLine setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public HeadLine setContentCDATA(String text);
	public HeadLine setContentXML(String text) throws XMLException;

	public String getLangAttr();
	public HeadLine setLangAttr(String value);

	public boolean validateType();
	
}
