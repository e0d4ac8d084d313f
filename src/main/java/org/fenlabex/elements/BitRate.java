/*
 * Describes a bit-rate element with text, CDATA or XML content and id and eid attributes; each
 * setter returns BitRate, so calls can be chained.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface BitRate extends IDom4jNodeObject
{
     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getText();

     BitRate setText(String arg); 
    boolean hasCDATA() throws  XMLException;
    String getXML();
    String getXMLText(); 
    BitRate setContentCDATA(String value);
    BitRate setContentXML(String value) throws  XMLException;

    String getIdAttr();
     BitRate setIdAttr(String arg);
    String getEidAttr();
     BitRate setEidAttr(String arg);
    /**
     * validateType returns a boolean and declares no checked exception; NONNEGATIVEINTEGERMETATYPE
     * is the only type code declared, with value 0.
     */
    boolean validateType();
     int NONNEGATIVEINTEGERMETATYPE=0;
}
