/*
 * Declares the single-value text element contract: XPath access, plain, CDATA and XML content
 * getters and setters, and id and eid attributes. Setters return CreateTool for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface CreateTool extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getText();

    public abstract CreateTool setText( String text );

    /**
     * hasCDATA only reads, yet it declares XMLException, so even checking the content form needs a
     * try block or a throws clause.
     */
    public abstract boolean hasCDATA() throws XMLException;

    public abstract String getXML();

    public abstract String getXMLText();

    public abstract CreateTool setContentCDATA( String content );

    public abstract CreateTool setContentXML( String content ) throws XMLException;

    public abstract String getIdAttr();

    public abstract CreateTool setIdAttr( String id );

    public abstract String getEidAttr();

    public abstract CreateTool setEidAttr( String eid );

    /**
     * Type code 0 is the only constant, and there is no getType here; validateType's boolean is
     * the only type query.
     */
    public static final int STRINGMETATYPE = 0;

    public abstract boolean validateType();
}
