/*
 * Declares a text-valued element wrapper with id and eid attributes, chainable setters, and a
 * single type code, 0, alongside a validateType check.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface DataRate extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getText();

    public abstract DataRate setText( String text );

    public abstract boolean hasCDATA() throws XMLException;

    public abstract String getXML();

    public abstract String getXMLText();

    public abstract DataRate setContentCDATA( String content );

    public abstract DataRate setContentXML( String content ) throws XMLException;

    public abstract String getIdAttr();

    public abstract DataRate setIdAttr( String id );

    public abstract String getEidAttr();

    public abstract DataRate setEidAttr( String eid );

    /**
     * Value 0 is the only type code here. There is no getType, so validateType's boolean is the
     * only type query offered.
     */
    public static final int NONNEGATIVEINTEGERMETATYPE = 0;

    public abstract boolean validateType();
}
