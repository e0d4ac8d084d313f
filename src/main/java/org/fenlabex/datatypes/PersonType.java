/*
 * Declares a person element over PartyType, with setters narrowed to return PersonType. Names,
 * name topics, affiliations and electronic addresses are repeating children reached through a raw
 * List with index-based get and remove. Address and address ref are single-valued, each with a
 * plain add and an add suffixed by its content type.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a person element.
 *
 */
public interface PersonType extends IDom4jNodeObject,PartyType {

    public String getIdAttr();

    public PersonType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public PersonType setEidAttr(String eidAttrValue);

    public String getKindAttr();

    public PersonType setKindAttr(String kindAttrValue);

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

    List getAffiliationList();

    org.fenlabex.elements.Affiliation getAffiliation( int index );

    void removeAffiliation( int index );

    org.fenlabex.elements.Affiliation addAffiliation();

    org.fenlabex.elements.Address getAddress();

    org.fenlabex.elements.Address addAddressOfPlaceType();

    org.fenlabex.elements.Address addAddress();

    org.fenlabex.elements.AddressRef getAddressRef();

    org.fenlabex.elements.AddressRef addAddressRefOfReferenceType();

    org.fenlabex.elements.AddressRef addAddressRef();

    /**
     * Here the electronic address is a list, so removeElectronicAddress takes an index and
     * declares no checked exception. In OrganizationType and PersonGroupType it is single-valued,
     * and its remove declares XMLException.
     */
    List getElectronicAddressList();

    org.fenlabex.elements.ElectronicAddress getElectronicAddress( int index );

    void removeElectronicAddress( int index );

    org.fenlabex.elements.ElectronicAddress addElectronicAddress();

}
