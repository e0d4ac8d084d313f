package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Identifier of the item at its source, held as the element's text content. It has no attributes
 * and no children.
 */
public interface SourceItemId extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();
	public String getText();
	public SourceItemId setText(String str);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public SourceItemId setContentCDATA(String str);
	public SourceItemId setContentXML(String str) throws XMLException;
}
