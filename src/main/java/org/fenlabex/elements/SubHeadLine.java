/*
 * Declares a language-tagged text wrapper: XPath access, text, CDATA and XML content accessors, a
 * language attribute through getLangAttr and setLangAttr, and validateType. It has no id or eid
 * attributes.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Subheadline text of the titles, of LocalStringType. It carries an xml:lang attribute.
 */
public interface SubHeadLine extends IDom4jNodeObject {
	public Object getNodeByXPath(String nodeXPath);
	public List getNodesByXPath(String nodeXPath);
	public String getValueByXPath(String nodeXPath);
	public List getValuesByXPath(String nodeXPath);
	public String getXPath();
	public void setValueByXPath(String nodeXPath, String text) throws XMLException;
	public String asXML();
	public String getText();
	public SubHeadLine setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public SubHeadLine setContentCDATA(String content);
	public SubHeadLine setContentXML(String domXML) throws XMLException;

	/**
	 * The content and language setters return SubHeadLine, so a value and its language can be set
	 * in one chain.
	 */
	public String getLangAttr();
	public SubHeadLine setLangAttr(String lang);

	public boolean validateType();
}
