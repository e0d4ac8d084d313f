/*
 * Declares a leaf wrapper for an authorized text node with the same members as
 * AuthorizedGeographicArea: XPath access, XML output, text, CDATA or XML content, lang, id and eid
 * attributes, a boolean validateType and an int getType.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AuthorizedText extends IDom4jNodeObject{
	/**
	 * The two type codes, 0 and 1, repeat those of AuthorizedGeographicArea under the same names.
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
    public AuthorizedText setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public AuthorizedText setContentCDATA(String str);
	public AuthorizedText setContentXML(String str) throws XMLException;

	public String getLangAttr();
	public AuthorizedText setLangAttr(String str);
	public String getIdAttr();
	public AuthorizedText setIdAttr(String str);
	public String getEidAttr();
	public AuthorizedText setEidAttr(String str);

	
	public boolean validateType();
	public int getType();
}
