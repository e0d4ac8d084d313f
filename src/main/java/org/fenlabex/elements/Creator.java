/*
 * Declares a wrapper for a creator element that carries id, eid and kind attributes and several
 * child groups. Names, name topics, members, member refs, affiliations, contacts and contact refs
 * are repeated children, handled through list, index, remove-by-index and add methods.
 * Jurisdiction, address and their ref forms are single children. getType returns an int, and four
 * constants at the end name the codes 0 to 3.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Creator extends IDom4jNodeObject
{
   
    public abstract Object getNodeByXPath( String xPath );

    public abstract List   getNodesByXPath( String xPath );

    public abstract String getValueByXPath( String xPath );

    public abstract List   getValuesByXPath( String xPath );

    public abstract String getXPath();

    public abstract void   setValueByXPath( String xPath, String value ) throws XMLException;

    public abstract String asXML();

    public abstract String getIdAttr();

    public abstract Creator setIdAttr( String id );

    public abstract String getEidAttr();

    public abstract Creator setEidAttr( String eid );

    public abstract String getKindAttr();

    public abstract Creator setKindAttr( String kind );

    public abstract List getNameList();

    public abstract Name getName( int idx );

    public abstract void removeName( int idx );

    public abstract Name addName();

    /**
     * A Name can be added three ways: plainly, or through two variants that carry an element type
     * in their names. All three return the Name interface.
     */
    public abstract Name addNameOfNameComponentType();

    public abstract Name addNameOfLocalStringMetaType();

    public abstract List getNameTopicList();

    public abstract NameTopic getNameTopic( int idx );

    public abstract void removeNameTopic( int idx );

    public abstract NameTopic addNameTopic();

    public abstract NameTopic addNameTopicOfRelationType();

    public abstract List getMemberList();

    public abstract Member getMember( int idx );

    public abstract void removeMember( int idx );

    public abstract Member addMember();

    public abstract List getMemberRefList();

    public abstract MemberRef getMemberRef( int idx );

    public abstract void removeMemberRef( int idx );

    public abstract MemberRef addMemberRef();

    /**
     * Jurisdiction, JurisdictionRef, Address and AddressRef have no index or remove method here,
     * only a getter and two add methods each.
     */
    public abstract Jurisdiction getJurisdiction();

    public abstract Jurisdiction addJurisdictionOfPlaceType();

    public abstract Jurisdiction addJurisdiction();

    public abstract JurisdictionRef getJurisdictionRef();

    public abstract JurisdictionRef addJurisdictionRefOfReferenceType();

    public abstract JurisdictionRef addJurisdictionRef();

    public abstract Address getAddress();

    public abstract Address addAddressOfPlaceType();

    public abstract Address addAddress();

    public abstract AddressRef getAddressRef();

    public abstract AddressRef addAddressRefOfReferenceType();

    public abstract AddressRef addAddressRef();

    /**
     * ElectronicAddress appears in two forms. This single getter pairs with a remove that declares
     * XMLException, while further down an indexed list offers get and remove by index.
     */
    public abstract ElectronicAddress getElectronicAddress();

    public abstract void removeElectronicAddress() throws XMLException;;

    public abstract ElectronicAddress addElectronicAddress();

    public abstract List getAffiliationList();

    public abstract Affiliation getAffiliation( int idx );

    public abstract void removeAffiliation( int idx );

    public abstract Affiliation addAffiliation();

    public abstract List getElectronicAddressList();

    public abstract ElectronicAddress getElectronicAddress( int idx );

    public abstract void removeElectronicAddress( int idx );

    public abstract List getContactList();

    public abstract Contact getContact( int idx );

    public abstract void removeContact( int idx );

    public abstract Contact addContact();

    /**
     * Besides the plain add, contacts can be added with person group, person or organization
     * types, names that match three of the four constants at the end.
     */
    public abstract Contact addContactOfPersonGroupType();

    public abstract Contact addContactOfPersonType();

    public abstract Contact addContactOfOrganizationType();

    public abstract List getContactRefList();

    public abstract ContactRef getContactRef( int idx );

    public abstract void removeContactRef( int idx );

    public abstract ContactRef addContactRef();

    /**
     * Returns a plain int rather than an enum, so the result is compared with the four constants
     * below, numbered 0 to 3.
     */
    public abstract int getType();

    public static final int PARTYTYPE = 0;

    public static final int PERSONGROUPTYPE = 1;

    public static final int PERSONTYPE = 2;

    public static final int ORGANIZATIONTYPE = 3;
}
