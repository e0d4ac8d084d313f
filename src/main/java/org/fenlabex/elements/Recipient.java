/*
 * Declares a party-like element over a Dom4j node, with id, eid and kind attributes and the same
 * member layout as Provider. It has indexed collections of names, name topics, members, member
 * refs, affiliations, electronic addresses, contacts and contact refs. Jurisdiction, Address and
 * their reference forms are single children reached without an index. Attribute setters return
 * Recipient for chaining, and getType returns an int alongside the four type codes.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Recipient 加上了Dom4j节点属性 </p>
 */
public interface Recipient extends IDom4jNodeObject {

    /**
     * Four distinct int codes from 0 to 3. They are plain values, so checks against getType
     * compare numbers.
     */
    public final static int PARTYTYPE = 0;

    public final static int PERSONGROUPTYPE = 1;

    public final static int PERSONTYPE = 2;

    public final static int ORGANIZATIONTYPE = 3;

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public String getIdAttr();

    public Recipient setIdAttr(String id);

    public String getEidAttr();

    public Recipient setEidAttr(String eid);

    public String getKindAttr();

    public Recipient setKindAttr(String kind);

    public List getNameList();

    public Name getName(int index);

    public void removeName(int index);

    public Name addName();

    public Name addNameOfNameComponentType();

    public Name addNameOfLocalStringMetaType();

    public List getNameTopicList();

    public NameTopic getNameTopic(int index);

    public void removeNameTopic(int index);

    public NameTopic addNameTopic();

    public NameTopic addNameTopicOfRelationType();

    public List getMemberList();

    public Member getMember(int index);

    public void removeMember(int index);

    public Member addMember();

    public List getMemberRefList();

    public MemberRef getMemberRef(int index);

    public void removeMemberRef(int index);

    public MemberRef addMemberRef();

    /**
     * No index and no remove method are declared for Jurisdiction, only a getter and two add
     * forms.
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

    /**
     * The no-argument removeElectronicAddress declares the checked XMLException, but the indexed
     * removeElectronicAddress(int) below declares none, so the two need different handling.
     */
    public ElectronicAddress getElectronicAddress();

    public void removeElectronicAddress() throws org.fenlabex.XMLException;

    public ElectronicAddress addElectronicAddress();

    public java.util.List getAffiliationList();

    public Affiliation getAffiliation(int index);

    public void removeAffiliation(int index);

    public Affiliation addAffiliation();

    public java.util.List getElectronicAddressList();

    public ElectronicAddress getElectronicAddress(int index);

    public void removeElectronicAddress(int index);

    public java.util.List getContactList();

    public Contact getContact(int index);

    public void removeContact(int index);

    public Contact addContact();

    /**
     * All three typed adds return Contact, so the chosen kind is not visible in the returned type.
     */
    public Contact addContactOfPersonGroupType();

    public Contact addContactOfPersonType();

    public Contact addContactOfOrganizationType();

    public java.util.List getContactRefList();

    public ContactRef getContactRef(int index);

    public void removeContactRef(int index);

    public ContactRef addContactRef();

    public int getType();

}
