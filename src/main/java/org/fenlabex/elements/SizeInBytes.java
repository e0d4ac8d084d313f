/*
 * Declares a wrapper over a text element holding a byte count: XPath access, text and content
 * accessors, and id and eid attributes. Its text, content and attribute setters all return
 * SizeInBytes, so they can be chained.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * The size of the content in bytes, held as non-negative integer text with id and eid attributes.
 */
public interface SizeInBytes extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();
	public String getText();
	public SizeInBytes setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public SizeInBytes setContentCDATA(String content);
	public SizeInBytes setContentXML(String domXML) throws XMLException;

	public String getIdAttr();
	public SizeInBytes setIdAttr(String id);
	public String getEidAttr();
	public SizeInBytes setEidAttr(String eid);

	/**
	 * validateType reports its check as a boolean and declares no exception, so a failed check has
	 * to be read from the result.
	 */
	public boolean validateType();
}
