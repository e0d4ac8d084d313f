/*
 * Declares a leaf wrapper for an audio duration node with the same shape as AudioChannelNumber:
 * XPath access, XML output, text, CDATA or XML content, id and eid attributes, and a boolean
 * validateType. Its single constant, STRINGMETATYPE, is 0, and it has no child collections and no
 * getType.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AudioDuration extends IDom4jNodeObject{
	int STRINGMETATYPE = 0;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getText();
    public AudioDuration setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public AudioDuration setContentCDATA(String str);
	public AudioDuration setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public AudioDuration setIdAttr(String str);
	public String getEidAttr();
	public AudioDuration setEidAttr(String str);

	
	public boolean validateType();
}
