/*
 * Declares a wrapper for one language-tagged subtitle line: XPath access, text, CDATA and XML
 * content accessors, and validateType. Unlike SubtitleNum, it has no id or eid, only the language
 * attribute.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * The text of a subtitle as a language-tagged string, with an xml:lang attribute.
 */
public interface SubtitleText extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();
	public String getText();
	public SubtitleText setText(String str);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public SubtitleText setContentCDATA(String str);
	public SubtitleText setContentXML(String str) throws XMLException;

	/**
	 * setLangAttr returns SubtitleText, so text and language can be set in a single chain.
	 */
	public String getLangAttr();
	public SubtitleText setLangAttr(String str);

	public boolean validateType();
}
