/*
 * Declares a content-only element with the same operations as RevisionDate: XPath reads and
 * writes, serialization, and content as text, CDATA or an XML fragment, with no id or eid
 * accessors. hasCDATA, setValueByXPath and setContentXML declare XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface ScheduleTime extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getText();
    public ScheduleTime setText(String value);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public ScheduleTime setContentCDATA(String value);
    public ScheduleTime setContentXML(String xmlValue) throws XMLException;
}
