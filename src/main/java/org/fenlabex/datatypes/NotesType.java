/*
 * Declares a notes element with XPath lookups, XML output and a list of Note children. The
 * children can be read by index, removed by index or added, and the list comes back as a raw List.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a notes element.
 *
 */
public interface NotesType extends IDom4jNodeObject {

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    List getNoteList();

    org.fenlabex.elements.Note getNote( int index );

    void removeNote( int index );

    org.fenlabex.elements.Note addNote();
}
