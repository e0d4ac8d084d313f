/*
 * Declares a text-valued element wrapper: XPath access, text, CDATA and XML content accessors, id
 * and eid attributes, and a boolean validateType. StringMetaType is imported only for the
 * attribute setters' return type.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.StringMetaType;

/**
 * The administrative status of a document, held as string text with id and eid attributes.
 */
public interface Status extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();
	public String getText();
	public Status setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public Status setContentCDATA(String content);
	public Status setContentXML(String domXML) throws XMLException;

	public String getIdAttr();
	/**
	 * The text and content setters return Status, but setIdAttr and setEidAttr are declared to
	 * return StringMetaType, so a chain continues on that type after them.
	 */
	public StringMetaType setIdAttr(String id);
	public String getEidAttr();
	public StringMetaType setEidAttr(String eid);

	public boolean validateType();
}
