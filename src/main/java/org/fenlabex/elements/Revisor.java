/*
 * Declares a party element whose concrete type, one of four, is reported by getType as one of the
 * PARTYTYPE to ORGANIZATIONTYPE constants. It carries id, eid and kind attributes. Names, name
 * topics, members, member references, affiliations, contacts and contact references are indexed
 * lists. Jurisdiction and address are single children, each with a Ref counterpart. The electronic
 * address is reached both singly and by index.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Revisor extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getIdAttr();
    public Revisor setIdAttr(String idAttr);
    public String getEidAttr();
    public Revisor setEidAttr(String eidAttr);
    public String getKindAttr();
    public Revisor setKindAttr(String kindAttr);
    /**
     * Each repeatable child has get-list, get(i), remove(i) and add operations; typed variants
     * such as addNameOfNameComponentType name the concrete type of the new child.
     */
    public List getNameList();
    public Name getName( int i );
    public void removeName( int i );
    public Name addName();
    public Name addNameOfNameComponentType();
    public Name addNameOfLocalStringMetaType();
    public List getNameTopicList();
    public NameTopic getNameTopic( int i );
    public void removeNameTopic( int i );
    public NameTopic addNameTopic();
    public NameTopic addNameTopicOfRelationType();
    public List getMemberList();
    public Member getMember( int i );
    public void removeMember( int i );
    public Member addMember();
    public List getMemberRefList();
    public MemberRef getMemberRef( int i );
    public void removeMemberRef( int i );
    public MemberRef addMemberRef();
    /**
     * Jurisdiction, JurisdictionRef, Address and AddressRef are read without an index and have no
     * remove method in this interface.
     */
    public Jurisdiction getJurisdiction();
    public Jurisdiction addJurisdictionOfPlaceType();
    public Jurisdiction addJurisdiction();
    public JurisdictionRef getJurisdictionRef();
    public JurisdictionRef addJurisdictionRefOfReferenceType();
    public JurisdictionRef addJurisdictionRef();
    public Address getAddress();
    public Address addAddressOfPlaceType();
    public Address addAddress();
    public AddressRef getAddressRef();
    public AddressRef addAddressRefOfReferenceType();
    public AddressRef addAddressRef();
    public ElectronicAddress getElectronicAddress();
    /**
     * This removal declares XMLException, while the indexed removeElectronicAddress(int) declares
     * none, so the two need different handling at call sites.
     */
    public void removeElectronicAddress() throws XMLException;
    public ElectronicAddress addElectronicAddress();
    public List getAffiliationList();
    public Affiliation getAffiliation( int i );
    public void removeAffiliation( int i );
    public Affiliation addAffiliation();
    /**
     * getElectronicAddress is overloaded: the no-argument form belongs with the single-child
     * methods above, and the indexed form with this list.
     */
    public List getElectronicAddressList();
    public ElectronicAddress getElectronicAddress( int i );
    public void removeElectronicAddress( int i );
    public List getContactList();
    public Contact getContact( int i );
    public void removeContact( int i );
    public Contact addContact();
    public Contact addContactOfPersonGroupType();
    public Contact addContactOfPersonType();
    public Contact addContactOfOrganizationType();
    public List getContactRefList();
    public ContactRef getContactRef( int i );
    public void removeContactRef( int i );
    public ContactRef addContactRef();

    /** concrete type constants */    
	public final static int PARTYTYPE = 0;
	/**
	 * The four type constants are distinct, 0 to 3, so they can serve as switch labels on getType;
	 * as compile-time constants their values are copied into callers, which must be recompiled if
	 * a value changes.
	 */
	public final static int PERSONGROUPTYPE = 1;
	public final static int PERSONTYPE = 2;
	public final static int ORGANIZATIONTYPE = 3;
	
	
	/**
	 * Polymorphism type to identify concrete type. 
	 * @return Corresponding constant from PARTYTYPE, PERSONGROUPTYPE, PERSONTYPE, ORGANIZATIONTYPE
	 */
	public int getType();

}
