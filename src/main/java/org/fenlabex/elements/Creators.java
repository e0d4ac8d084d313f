/*
 * Declares a wrapper for a container element with id and eid attributes that holds repeated
 * Creator children. Children can be added plainly or as one of three typed variants. They can be
 * removed by index, all at once, or through a no-argument overload.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Creators extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getIdAttr();

    public abstract Creators setIdAttr( String id );

    public abstract String getEidAttr();

    public abstract Creators setEidAttr( String eid );

    public abstract void removeCreator();

    public abstract Creator getCreator( int idx );

    public abstract List getCreatorList();

    public abstract Creator addCreator();

    /**
     * The three typed adds carry person group, person and organization in their names. Each
     * returns the general Creator interface, whose getType can be read afterwards.
     */
    public abstract Creator addCreatorOfPersonGroupType();

    public abstract Creator addCreatorOfPersonType();

    public abstract Creator addCreatorOfOrganizationType();

    public abstract void removeCreator( int idx );

    public abstract void removeAllCreator();
}
