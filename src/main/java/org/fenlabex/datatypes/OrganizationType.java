/*
 * Declares an organization element over PartyType, with the id, eid and kind setters narrowed to
 * return OrganizationType. Names, name topics, contacts and contact refs repeat, and each is
 * reached through a raw List with index-based get and remove. Jurisdiction, address, their refs
 * and the electronic address are single-valued getters. Several children have extra add methods
 * whose suffix names the content type to create.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Wrapper interface for an organization element.
 *
 */
public interface OrganizationType extends IDom4jNodeObject,PartyType {

    public String getIdAttr();

    /**
     * Redeclared with OrganizationType as the return type, so it is a covariant override of
     * PartyType's setter. For example, setIdAttr("o1").setKindAttr("k") compiles without a cast.
     */
    public OrganizationType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public OrganizationType setEidAttr(String eidAttrValue);

    public String getKindAttr();

    public OrganizationType setKindAttr(String kindAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    /**
     * The List is raw, so each element comes back as Object and the caller must cast it.
     */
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

    List getContactList();

    org.fenlabex.elements.Contact getContact( int index );

    void removeContact( int index );

    org.fenlabex.elements.Contact addContact();

    org.fenlabex.elements.Contact addContactOfPersonGroupType();

    org.fenlabex.elements.Contact addContactOfPersonType();

    org.fenlabex.elements.Contact addContactOfOrganizationType();

    List getContactRefList();

    org.fenlabex.elements.ContactRef getContactRef( int index );

    void removeContactRef( int index );

    org.fenlabex.elements.ContactRef addContactRef();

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
     * This is the only single-valued child in this interface with a remove method. It is also the
     * only remove declared to throw the checked XMLException, so callers must catch or propagate
     * it.
     */
    void removeElectronicAddress() throws XMLException;

    org.fenlabex.elements.ElectronicAddress addElectronicAddress();
}
