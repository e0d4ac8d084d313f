/*
 * Declares a leaf wrapper for an audio channel number node: XPath access, XML output, text, CDATA
 * or XML content, id and eid attributes, and validateType, which returns a boolean. It has no
 * child collections, and INTMETATYPE, value 0, is its single type constant.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AudioChannelNumber extends IDom4jNodeObject{
	int INTMETATYPE = 0;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getText();
    public AudioChannelNumber setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public AudioChannelNumber setContentCDATA(String str);
	public AudioChannelNumber setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public AudioChannelNumber setIdAttr(String str);
	public String getEidAttr();
	public AudioChannelNumber setEidAttr(String str);

	
	public boolean validateType();
}
