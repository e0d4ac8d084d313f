/*
 * Declares a leaf wrapper for an authorized geographic area node: XPath access, XML output, text,
 * CDATA or XML content, lang, id and eid attributes, a boolean validateType and an int getType,
 * with no child collections.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AuthorizedGeographicArea extends IDom4jNodeObject{
	/**
	 * LOCALSTRINGMETATYPE is 0 and LOCALSTRINGTYPE is 1; as interface fields, both are public
	 * static final.
	 */
	int LOCALSTRINGMETATYPE = 0;
	int LOCALSTRINGTYPE = 1;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getText();
    public AuthorizedGeographicArea setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public AuthorizedGeographicArea setContentCDATA(String str);
	public AuthorizedGeographicArea setContentXML(String str) throws XMLException;

	public String getLangAttr();
	public AuthorizedGeographicArea setLangAttr(String str);
	public String getIdAttr();
	public AuthorizedGeographicArea setIdAttr(String str);
	public String getEidAttr();
	public AuthorizedGeographicArea setEidAttr(String str);

	
	public boolean validateType();
	public int getType();
}
