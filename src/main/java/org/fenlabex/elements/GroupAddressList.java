/*
 * Describes a text-only element wrapped as an IDom4jNodeObject, with no attributes or children
 * declared. Content is set plainly, as CDATA or as XML, and is read back as text, as XML, or
 * through XPath. Setters return GroupAddressList for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface GroupAddressList extends IDom4jNodeObject {


	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public GroupAddressList setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public GroupAddressList setContentCDATA(String text);
	public GroupAddressList setContentXML(String text) throws XMLException;
	
}
