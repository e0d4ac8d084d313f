/*
 * Declares the minimal text-valued element wrapper: XPath access, serialization with asXML, and
 * plain, CDATA and XML content accessors, with no attributes or type codes.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface DateId extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getText();

    /**
     * setText and the two content setters return DateId so calls can chain; only hasCDATA,
     * setContentXML and setValueByXPath declare XMLException.
     */
    public abstract DateId setText( String text );

    public abstract boolean hasCDATA() throws XMLException;

    public abstract String getXML();

    public abstract String getXMLText();

    public abstract DateId setContentCDATA( String content );

    public abstract DateId setContentXML( String content ) throws XMLException;
}
