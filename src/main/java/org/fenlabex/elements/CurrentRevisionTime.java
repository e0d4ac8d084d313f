/*
 * Declares a text-valued element wrapper with id and eid attributes, plain, CDATA and XML content
 * accessors, and chainable setters. Two int type codes are read through getType.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface CurrentRevisionTime extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getText();

    public abstract CurrentRevisionTime setText( String text );

    public abstract boolean hasCDATA() throws XMLException;

    public abstract String getXML();

    public abstract String getXMLText();

    public abstract CurrentRevisionTime setContentCDATA( String content );

    public abstract CurrentRevisionTime setContentXML( String content ) throws XMLException;

    public abstract String getIdAttr();

    public abstract CurrentRevisionTime setIdAttr( String id );

    public abstract String getEidAttr();

    public abstract CurrentRevisionTime setEidAttr( String eid );

    /**
     * Codes 0 and 1 use the same numbers as DateTime's DATETIMEMETATYPE and TIMEPOINTTYPE, but
     * they are separate constants in separate interfaces.
     */
    public static final int DATETIMEMETATYPE = 0;

    public static final int TIMEPOINTTYPE = 1;

    /**
     * validateType takes no argument and returns a boolean; getType below gives the int code to
     * compare with the constants above.
     */
    public abstract boolean validateType();

    public abstract int getType();
}
