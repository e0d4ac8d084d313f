/*
 * Declares element operations for a resolution value: lookup and update by XPath, serialization,
 * and content as text, CDATA or an XML fragment. It also has id and eid attributes, a
 * STRINGMETATYPE constant and a validateType check.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Resolution extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getText();
    public Resolution setText(String value);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public Resolution setContentCDATA(String value);
    /**
     * setContentXML takes markup text and declares XMLException, unlike setContentCDATA and
     * setText, which declare none; each returns Resolution so calls can be chained.
     */
    public Resolution setContentXML(String xmlValue) throws XMLException;
    public String getIdAttr();
    public Resolution setIdAttr(String idAttr);
    public String getEidAttr();
    public Resolution setEidAttr(String eidAttr);
    /** metatype type constants */
    public final static int STRINGMETATYPE = 0;
    /**
	 * Type validation for metatype. 
	 * @return true if valid value, false otherwise.
	 */
	public boolean validateType();

}
