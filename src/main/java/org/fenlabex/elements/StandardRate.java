/*
 * Declares a text-valued element wrapper: XPath access, text, CDATA and XML content accessors, id
 * and eid attributes, and validateType. The text, content and attribute setters return
 * StandardRate, so calls can be chained.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * The StandardRate of audio/video characteristics, held as string text with id and eid attributes.
 */
public interface StandardRate extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();
	public String getText();
	public StandardRate setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public StandardRate setContentCDATA(String content);
	public StandardRate setContentXML(String domXML) throws XMLException;

	public String getIdAttr();
	public StandardRate setIdAttr(String id);
	public String getEidAttr();
	public StandardRate setEidAttr(String eid);

	/**
	 * validateType answers with a boolean and declares no exception, so callers have to check its
	 * result themselves.
	 */
	public boolean validateType();
}
