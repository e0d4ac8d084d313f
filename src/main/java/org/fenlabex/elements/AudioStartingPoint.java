/*
 * Declares a leaf wrapper for an audio starting point node: XPath access, XML output, text, CDATA
 * or XML content, id and eid attributes, and a boolean validateType. STRINGMETATYPE, value 0, is
 * its only constant, and it has no child collections and no getType, matching AudioDuration member
 * for member.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AudioStartingPoint extends IDom4jNodeObject{
	int STRINGMETATYPE = 0;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getText();
    public AudioStartingPoint setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public AudioStartingPoint setContentCDATA(String str);
	public AudioStartingPoint setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public AudioStartingPoint setIdAttr(String str);
	public String getEidAttr();
	public AudioStartingPoint setEidAttr(String str);

	
	public boolean validateType();
}
