/*
 * Declares a container wrapper with id and eid attributes that holds repeated DateTime children.
 * Children are reachable as wrappers, as text by index, or as a raw list of texts.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface DateTimes extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getIdAttr();

    public abstract DateTimes setIdAttr( String id );

    public abstract String getEidAttr();

    public abstract DateTimes setEidAttr( String eid );

    public abstract void removeDateTime();

    public abstract DateTime getDateTime( int idx );

    /**
     * getDateTimeText and getDateTimeTextList return text without the DateTime wrapper, and
     * addDateTimeWithText takes that text as its argument.
     */
    public abstract String getDateTimeText( int idx );

    public abstract List   getDateTimeTextList();

    public abstract List getDateTimeList();

    public abstract DateTime addDateTime();

    public abstract DateTime addDateTimeWithText( String text );

    public abstract void removeDateTime( int idx );

    public abstract void removeAllDateTime();
}
