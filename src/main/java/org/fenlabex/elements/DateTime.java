/*
 * Declares a text-valued element wrapper with a wide set of attributes: did, eid, id, kind, normal
 * name, glossary, scheme, specified-by, importance, confidence, how-present, and a dateTime
 * attribute kept apart from the element text. Every attribute has a String getter and a setter
 * returning DateTime for chaining. Two int type codes are read through getType.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface DateTime extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getText();

    public abstract DateTime setText( String text );

    public abstract boolean hasCDATA() throws XMLException;

    public abstract String getXML();

    public abstract String getXMLText();

    public abstract DateTime setContentCDATA( String content );

    public abstract DateTime setContentXML( String content ) throws XMLException;

    /**
     * Each attribute is carried as a String with no parsing in these signatures, so a confidence
     * or importance value is only text to this interface.
     */
    public abstract String getDidAttr();

    public abstract DateTime setDidAttr( String did );

    public abstract String getEidAttr();

    public abstract DateTime setEidAttr( String eid );

    public abstract String getNormalNameAttr();

    public abstract DateTime setNormalNameAttr( String normalName );

    public abstract String getGlossaryAttr();

    public abstract DateTime setGlossaryAttr( String glossary );

    public abstract String getSchemeAttr();

    public abstract DateTime setSchemeAttr( String scheme );

    public abstract String getSpecifiedByAttr();

    public abstract DateTime setSpecifiedByAttr( String specifiedBy );

    public abstract String getImportanceAttr();

    public abstract DateTime setImportanceAttr( String importance );

    public abstract String getConfidenceAttr();

    public abstract DateTime setConfidenceAttr( String confidence );

    public abstract String getHowPresentAttr();

    public abstract DateTime setHowPresentAttr( String howPresent );

    /**
     * The dateTime attribute accessor is distinct from getText, so a value may sit in the
     * attribute, in the element content, or in both.
     */
    public abstract String getDateTimeAttr();

    public abstract DateTime setDateTimeAttr( String dateTime );

    public abstract String getIdAttr();

    public abstract DateTime setIdAttr( String id );

    public abstract String getKindAttr();

    public abstract DateTime setKindAttr( String kind );

    /**
     * validateType returns a boolean, and getType returns an int to compare with the two constants
     * below, 0 and 1.
     */
    public abstract boolean validateType();

    public abstract int getType();

    public static final int DATETIMEMETATYPE = 0;

    public static final int TIMEPOINTTYPE = 1;
}
