/*
 * Declares a reference-item contents element, a ContentsType whose only children are item refs.
 * They are reached through a raw List with index-based get, remove and add, alongside XPath
 * lookups and XML output.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a reference-item-contents element.
 *
 */
public interface ReferenceItemContentsType extends IDom4jNodeObject,ContentsType {

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    List getItemRefList();

    org.fenlabex.elements.ItemRef getItemRef( int index );

    void removeItemRef( int index );

    org.fenlabex.elements.ItemRef addItemRef();

}
