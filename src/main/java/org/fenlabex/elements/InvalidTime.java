/*
 * Describes a text element wrapped as an IDom4jNodeObject with two attributes, XPath access, and
 * text set plainly, as CDATA or as XML. It declares both validateType and getType. Setters return
 * InvalidTime, so calls chain.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface InvalidTime extends IDom4jNodeObject {

	/**
	 * Distinct int codes 0 and 1, of the same int type that getType returns.
	 */
	public static final int DATETIMEMETATYPE = 0;
	public static final int TIMEPOINTTYPE = 1;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public InvalidTime setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public InvalidTime setContentCDATA(String text);
	public InvalidTime setContentXML(String text) throws XMLException;

	public String getIdAttr();
	public InvalidTime setIdAttr(String value);

	public String getEidAttr();
	public InvalidTime setEidAttr(String value);

	public boolean validateType();
	public int getType();
	
}
