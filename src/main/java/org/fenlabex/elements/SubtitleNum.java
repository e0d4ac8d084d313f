/*
 * Declares a wrapper for an element whose text is a subtitle number: XPath access, text, CDATA and
 * XML content accessors, id and eid attributes, and validateType. The setters other than
 * setValueByXPath return SubtitleNum, so they can be chained.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * The number of a subtitle, a non-negative integer checked by validateType, with id and eid
 * attributes.
 */
public interface SubtitleNum extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();
	public String getText();
	public SubtitleNum setText(String str);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public SubtitleNum setContentCDATA(String str);
	public SubtitleNum setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public SubtitleNum setIdAttr(String str);
	public String getEidAttr();
	public SubtitleNum setEidAttr(String str);

	/**
	 * validateType returns a boolean and declares no exception, so a failed check has to be read
	 * from its result.
	 */
	public boolean validateType();
}
