/*
 * Declares a wrapper for an element that groups four repeated contact channels: telephone, fax,
 * email and URL children. Each channel has the same six methods: a no-argument remove, get by
 * index, a raw List, add, remove by index, and remove all. It has no attributes or text accessors,
 * and a single type code, 0.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface ElectronicAddress extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    /**
     * The no-argument removeTelephone is an overload of removeTelephone(int idx) and is declared
     * apart from removeAllTelephone; the same trio repeats for fax, email and URL.
     */
    public abstract void removeTelephone();

    public abstract Telephone getTelephone( int idx );

    public abstract List getTelephoneList();

    public abstract Telephone addTelephone();

    public abstract void removeTelephone( int idx );

    public abstract void removeAllTelephone();

    public abstract void removeFax();

    public abstract Fax getFax( int idx );

    public abstract List getFaxList();

    public abstract Fax addFax();

    public abstract void removeFax( int idx );

    public abstract void removeAllFax();

    public abstract void removeEmail();

    public abstract Email getEmail( int idx );

    public abstract List getEmailList();

    public abstract Email addEmail();

    public abstract void removeEmail( int idx );

    public abstract void removeAllEmail();

    public abstract void removeURL();

    public abstract URL getURL( int idx );

    public abstract List getURLList();

    public abstract URL addURL();

    public abstract void removeURL( int idx );

    public abstract void removeAllURL();

    public static final int ELECTRONICADDRESSTYPE = 0;
}
