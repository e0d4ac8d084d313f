/*
 * Declares a content-only element: XPath lookup and update, serialization through asXML, getXML
 * and getXMLText, and content set as text, CDATA or an XML fragment. No id or eid accessors are
 * declared here, and each content setter returns RevisionDate so calls can be chained.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface RevisionDate extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getText();
    public RevisionDate setText(String value);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public RevisionDate setContentCDATA(String value);
    public RevisionDate setContentXML(String xmlValue) throws XMLException;

}
