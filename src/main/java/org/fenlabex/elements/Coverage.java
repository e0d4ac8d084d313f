/*
 * Declares how a coverage element is read and edited, either through XPath strings or through
 * three optional children: an event start year, an event end year and a covered time period. Each
 * child has a getter, a text getter, create and create-with-text factories, a text setter that
 * returns the Coverage so calls can chain, and a remove method. The two year children also get two
 * typed add methods. Only setValueByXPath declares XMLException.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Coverage extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    /**
     * This is the one member of this interface that declares the checked XMLException, so callers
     * must catch or rethrow it.
     */
    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract EventStartYear getEventStartYear();

    public abstract String getEventStartYearText();

    public abstract EventStartYear createEventStartYear();

    public abstract EventStartYear createEventStartYearWithText( String text );

    public abstract Coverage setEventStartYearText( String text );

    /**
     * The two add methods carry different element types in their names but return the same
     * EventStartYear interface, so the result does not show which was used; EventEndYear below
     * follows the same pattern.
     */
    public abstract EventStartYear addEventStartYearOfDatetimeMetaType();

    public abstract EventStartYear addEventStartYearOfDateTimeType();

    public abstract void removeEventStartYear();

    public abstract EventEndYear getEventEndYear();

    public abstract String getEventEndYearText();

    public abstract EventEndYear createEventEndYear();

    public abstract EventEndYear createEventEndYearWithText( String text );

    public abstract Coverage setEventEndYearText( String text );

    public abstract EventEndYear addEventEndYearOfDatetimeMetaType();

    public abstract EventEndYear addEventEndYearOfDateTimeType();

    public abstract void removeEventEndYear();

    public abstract CoveredTimePeriod getCoveredTimePeriod();

    public abstract String getCoveredTimePeriodText();

    public abstract CoveredTimePeriod createCoveredTimePeriod();

    public abstract CoveredTimePeriod createCoveredTimePeriodWithText( String text );

    public abstract Coverage setCoveredTimePeriodText( String text );

    public abstract void removeCoveredTimePeriod();
}
