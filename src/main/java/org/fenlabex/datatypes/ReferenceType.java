/*
 * Declares a reference element with three String attributes, idref, xpath and href, each with a
 * getter and a setter returning ReferenceType for chaining. It also declares XPath lookups and XML
 * output, but no child elements.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a reference element.
 *
 */
public interface ReferenceType extends IDom4jNodeObject {

    public String getIdrefAttr();

    public ReferenceType setIdrefAttr(String idrefAttrValue);

    public String getXpathAttr();

    public ReferenceType setXpathAttr(String xpathAttrValue);

    public String getHrefAttr();

    public ReferenceType setHrefAttr(String hrefAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

}
