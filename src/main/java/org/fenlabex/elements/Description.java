/*
 * Declares a text-valued element wrapper with lang, kind, id and eid attributes, plain, CDATA and
 * XML content accessors, and two type codes read through getType.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Description extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getText();

    public abstract Description setText( String text );

    public abstract boolean hasCDATA() throws XMLException;

    public abstract String getXML();

    public abstract String getXMLText();

    public abstract Description setContentCDATA( String content );

    public abstract Description setContentXML( String content ) throws XMLException;

    /**
     * lang and kind come before the id pair. All four attributes are plain String getters with
     * setters returning Description for chaining.
     */
    public abstract String getLangAttr();

    public abstract Description setLangAttr( String lang );

    public abstract String getKindAttr();

    public abstract Description setKindAttr( String kind );

    public abstract String getIdAttr();

    public abstract Description setIdAttr( String id );

    public abstract String getEidAttr();

    public abstract Description setEidAttr( String eid );

    /**
     * validateType gives a boolean check, while getType returns an int in place of an enum, to
     * compare with the two constants that follow it.
     */
    public abstract boolean validateType();

    public static final int LOCALSTRINGTYPE = 0;

    public static final int LOCALSTRINGMETATYPE = 1;

    public abstract int getType();
}
