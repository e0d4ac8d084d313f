/*
 * Describes a text-only element wrapped as an IDom4jNodeObject, with no attributes, children or
 * type codes declared. Content is set plainly, as CDATA or as XML, read back as text or XML, and
 * reached through XPath. Setters return ItemId for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface ItemId extends IDom4jNodeObject {


	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public ItemId setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public ItemId setContentCDATA(String text);
	public ItemId setContentXML(String text) throws XMLException;
	
}
