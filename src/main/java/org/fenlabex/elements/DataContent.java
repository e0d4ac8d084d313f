/*
 * Declares a text-valued element wrapper whose only attribute accessors are for a content type. It
 * has no id, eid, validateType or type code.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface DataContent extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getText();

    public abstract DataContent setText( String text );

    public abstract boolean hasCDATA() throws XMLException;

    public abstract String getXML();

    public abstract String getXMLText();

    public abstract DataContent setContentCDATA( String content );

    public abstract DataContent setContentXML( String content ) throws XMLException;

    /**
     * getContentTypeAttr returns a String and setContentTypeAttr takes one, so this interface puts
     * no constraint on the content-type value beyond its Java type.
     */
    public abstract String getContentTypeAttr();

    public abstract DataContent setContentTypeAttr( String contentType );
}
