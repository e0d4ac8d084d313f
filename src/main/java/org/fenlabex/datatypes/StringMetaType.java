/*
 * Declares a string-meta element with id and eid attributes, text content read by getText and set
 * by a chainable setText, XPath lookups, XML output, and validateType, which returns a boolean.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a string-meta element.
 *
 */
public interface StringMetaType extends IDom4jNodeObject {

    public String getIdAttr();

    public StringMetaType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public StringMetaType setEidAttr(String eidAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    String getText();

    StringMetaType setText(String textValue);

    boolean validateType();

}
