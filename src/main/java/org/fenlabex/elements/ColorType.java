/*
 * Describes a color-type element with text, CDATA or XML content, id and eid attributes, and three
 * named string constants.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.StringMetaType;

public interface ColorType extends IDom4jNodeObject
{
     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getText();

     ColorType setText(String arg); 
    boolean hasCDATA() throws  XMLException;
    String getXML();
    String getXMLText(); 
    ColorType setContentCDATA(String value);
    ColorType setContentXML(String value) throws  XMLException;

    String getIdAttr();
    StringMetaType setIdAttr(String arg);
    String getEidAttr();
    StringMetaType setEidAttr(String arg);
    boolean validateType();
    /**
     * ENUM_0 to ENUM_2 hold the strings Color, BlackAndWhite and Red as plain String constants
     * that callers can compare with the element text using equals.
     */
    public final static String ENUM_0  = "Color";
    public final static String ENUM_1  = "BlackAndWhite";
    public final static String ENUM_2  = "Red";
     /**
      * STRINGMETATYPE is the only type code declared, with value 0.
      */
     int STRINGMETATYPE=0;
}
