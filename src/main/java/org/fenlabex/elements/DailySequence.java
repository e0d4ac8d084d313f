/*
 * Declares a text-valued element wrapper with a mode attribute in place of id and eid, plus string
 * constants for that attribute.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface DailySequence extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getText();

    public abstract DailySequence setText( String text );

    public abstract boolean hasCDATA() throws XMLException;

    public abstract String getXML();

    public abstract String getXMLText();

    public abstract DailySequence setContentCDATA( String content );

    public abstract DailySequence setContentXML( String content ) throws XMLException;

    /**
     * The mode attribute is a plain String, not an enum, so the constants below are values to pass
     * to setModeAttr or compare with getModeAttr's result.
     */
    public abstract String getModeAttr();

    public abstract DailySequence setModeAttr( String mode );

    /**
     * The four constants hold only two distinct values: 0 and 2 are both "max", and 1 and 3 are
     * both "min".
     */
    public static final String ENUM_ATTRIBUTE_MODE_0 = "max";

    public static final String ENUM_ATTRIBUTE_MODE_1 = "min";

    public static final String ENUM_ATTRIBUTE_MODE_2 = "max";

    public static final String ENUM_ATTRIBUTE_MODE_3 = "min";
}
