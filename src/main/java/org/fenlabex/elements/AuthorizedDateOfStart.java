/*
 * Declares a leaf wrapper for an authorized start date node: XPath access, XML output, text, CDATA
 * or XML content, id and eid attributes, a boolean validateType and an int getType. The two
 * constants, DATETIMEMETATYPE at 0 and TIMEPOINTTYPE at 1, are the int codes named alongside
 * getType.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AuthorizedDateOfStart extends IDom4jNodeObject{
	int DATETIMEMETATYPE = 0;
	int TIMEPOINTTYPE = 1;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getText();
    public AuthorizedDateOfStart setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public AuthorizedDateOfStart setContentCDATA(String str);
	public AuthorizedDateOfStart setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public AuthorizedDateOfStart setIdAttr(String str);
	public String getEidAttr();
	public AuthorizedDateOfStart setEidAttr(String str);

	
	public boolean validateType();
	public int getType();
}
