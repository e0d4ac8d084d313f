/*
 * Declares a person-group element over PartyType, with setters narrowed to return PersonGroupType.
 * Names, name topics, members and member refs are repeating children reached through a raw List
 * and an index. Jurisdiction, address, their refs and the electronic address are single-valued. It
 * mirrors OrganizationType's child accessors, except that members and member refs take the place
 * of contacts and contact refs.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Wrapper interface for a person-group element.
 *
 */
public interface PersonGroupType extends IDom4jNodeObject,PartyType {

    public String getIdAttr();

    /**
     * Covariant override of PartyType.setIdAttr that returns PersonGroupType, so a chain such as
     * setIdAttr(a).setEidAttr(b) stays typed as a person group.
     */
    public PersonGroupType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public PersonGroupType setEidAttr(String eidAttrValue);

    public String getKindAttr();

    public PersonGroupType setKindAttr(String kindAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    List getNameList();

    org.fenlabex.elements.Name getName( int index );

    void removeName( int index );

    org.fenlabex.elements.Name addName();

    org.fenlabex.elements.Name addNameOfNameComponentType();

    org.fenlabex.elements.Name addNameOfLocalStringMetaType();

    List getNameTopicList();

    org.fenlabex.elements.NameTopic getNameTopic( int index );

    void removeNameTopic( int index );

    org.fenlabex.elements.NameTopic addNameTopic();

    org.fenlabex.elements.NameTopic addNameTopicOfRelationType();

    /**
     * The List is raw, so its elements are Object until cast.
     */
    List getMemberList();

    org.fenlabex.elements.Member getMember( int index );

    void removeMember( int index );

    org.fenlabex.elements.Member addMember();

    List getMemberRefList();

    org.fenlabex.elements.MemberRef getMemberRef( int index );

    void removeMemberRef( int index );

    org.fenlabex.elements.MemberRef addMemberRef();

    org.fenlabex.elements.Jurisdiction getJurisdiction();

    org.fenlabex.elements.Jurisdiction addJurisdictionOfPlaceType();

    org.fenlabex.elements.Jurisdiction addJurisdiction();

    org.fenlabex.elements.JurisdictionRef getJurisdictionRef();

    org.fenlabex.elements.JurisdictionRef addJurisdictionRefOfReferenceType();

    org.fenlabex.elements.JurisdictionRef addJurisdictionRef();

    org.fenlabex.elements.Address getAddress();

    org.fenlabex.elements.Address addAddressOfPlaceType();

    org.fenlabex.elements.Address addAddress();

    org.fenlabex.elements.AddressRef getAddressRef();

    org.fenlabex.elements.AddressRef addAddressRefOfReferenceType();

    org.fenlabex.elements.AddressRef addAddressRef();

    org.fenlabex.elements.ElectronicAddress getElectronicAddress();

    /**
     * Declares the checked XMLException, unlike the indexed removeMember or removeName, so callers
     * must handle it.
     */
    void removeElectronicAddress() throws XMLException;

    org.fenlabex.elements.ElectronicAddress addElectronicAddress();

}
