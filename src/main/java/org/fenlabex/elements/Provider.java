/*
 * Declares a party-like element over a Dom4j node with id, eid and kind attributes. It has indexed
 * child collections of names, name topics, members, member refs, affiliations, electronic
 * addresses, contacts and contact refs. It also has single-valued children such as Jurisdiction,
 * Address and their reference forms. Single children are reached without an index, while
 * collections add index-based get and remove and a raw List. Setters return Provider for chaining,
 * and getType returns an int next to the four type constants declared here.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Provider 加上了Dom4j节点属性 </p>
 */
public interface Provider extends IDom4jNodeObject {

    /**
     * These four codes are distinct plain ints from 0 to 3, so any comparison with the int from
     * getType is by value.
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

    public Provider setIdAttr(String id);

    public String getEidAttr();

    public Provider setEidAttr(String eid);

    public String getKindAttr();

    public Provider setKindAttr(String kind);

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
     * Jurisdiction has no index form and no remove method here, unlike the listed children above.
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
     * ElectronicAddress has both this single getter and an indexed one below. The no-argument
     * remove declares the checked XMLException, while removeElectronicAddress(int) declares none.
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
     * Each typed add returns Contact whatever the kind, so the kind cannot be told from the return
     * type alone.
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
