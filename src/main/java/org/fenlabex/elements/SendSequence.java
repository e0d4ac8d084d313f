/*
 * Declares a content element with content as text, CDATA or an XML fragment and a mode attribute,
 * read by getModeAttr and written by setModeAttr, which returns SendSequence so calls can be
 * chained.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface SendSequence extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getText();
    public SendSequence setText(String value);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public SendSequence setContentCDATA(String value);
    public SendSequence setContentXML(String xmlValue) throws XMLException;
    public String getModeAttr();
    public SendSequence setModeAttr(String modeAttr);
    /**
     * These String constants hold the values max and min. As compile-time constants they are
     * inlined into classes that use them; compare them with equals, because an attribute value
     * read at run time may be a different String object.
     */
    public final static String ENUM_ATTRIBUTE_MODE_0 = "max";
    public final static String ENUM_ATTRIBUTE_MODE_1 = "min";
    public final static String ENUM_ATTRIBUTE_MODE_2 = "max";
    public final static String ENUM_ATTRIBUTE_MODE_3 = "min";
    public final static String ENUM_ATTRIBUTE_MODE_4 = "max";
    public final static String ENUM_ATTRIBUTE_MODE_5 = "min";

}
