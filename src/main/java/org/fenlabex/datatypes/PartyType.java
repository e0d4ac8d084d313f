/*
 * Declares the common party contract: id, eid and kind attribute accessors, setters returning
 * PartyType, XPath lookups and XML output. OrganizationType, PersonGroupType and PersonType extend
 * it and narrow the setter return types.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a party element.
 *
 */
public interface PartyType extends IDom4jNodeObject,ComplexMetaType {

    public String getIdAttr();

    public PartyType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public PartyType setEidAttr(String eidAttrValue);

    public String getKindAttr();

    public PartyType setKindAttr(String kindAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

}
