/*
 * Declares signature contents as a ContentsType that adds no children or attributes of its own,
 * only XPath lookups and XML output.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a signature-contents element.
 *
 */
public interface SignatureContentsType extends IDom4jNodeObject,ContentsType {

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

}
