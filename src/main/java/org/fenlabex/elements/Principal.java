/*
 * Declares a Principal node object: XPath access, id, eid and kind attributes, and many child
 * groups. Repeated children such as Name, NameTopic, Member, MemberRef, Affiliation, Contact and
 * ContactRef follow one pattern: a raw List getter, an int-indexed getter, an indexed remove and
 * one or more add members. Jurisdiction, JurisdictionRef, Address and AddressRef get only a getter
 * and add members. getType returns an int alongside the four constants below.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * PrincipalÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>eid : String ¿ÉÑ¡
 *   <li>id : String ¿ÉÑ¡
 *   <li>kind : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>Name[0..*]
 *   <li>NameTopic[0..*]
 *   <li>Member[0..1]
 *   <li>MemberRef[0..*]
 *   <li>Jurisdiction[0..1]
 *   <li>JurisdictionRef[0..1]
 *   <li>Address[0..1]
 *   <li>AddressRef[0..1]
 *   <li>ElectronicAddress[0..1]
 *   <li>Affiliation[0..*]
 *   <li>ElectronicAddress[0..1]
 *   <li>Contact[0..*]
 *   <li>ContactRef[0..*]
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºPrincipal
 */
public interface Principal extends IDom4jNodeObject 
{
	//ÀàÐÍ»ùÀà±êÊ¶--------------------------------------
	public final int PARTYTYPE = 0;
	//ÀàÐÍ×ÓÀà±êÊ¶--------------------------------------
	public final int PERSONGROUPTYPE = 1;
	/**
	 * PARTYTYPE 0 through ORGANIZATIONTYPE 3 are implicitly static, so they are read as
	 * Principal.PERSONTYPE and so on without an instance.
	 */
	public final int PERSONTYPE = 2;
	public final int ORGANIZATIONTYPE = 3;
	public Object getNodeByXPath(String relXPath);
	public List getNodesByXPath(String relXPath);
	public String getValueByXPath(String relXPath);
	public List getValuesByXPath(String relXPath);
	public String getXPath();
	public void setValueByXPath(String relXPath, String value)
			throws XMLException;

	//ÊôÐÔµÄ¾Ö²¿·½·¨--------------------------------------
	public String getIdAttr();
	public Principal setIdAttr(String id);
	
	public String getEidAttr();
	public Principal setEidAttr(String eid);
	
	public String getKindAttr();
	public Principal setKindAttr(String kind);
	
	//×ÓÔªËØµÄ¾Ö²¿·½·¨--------------------------------------
	
	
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
	 * This no-argument remove declares XMLException while removeElectronicAddress(int) does not,
	 * so code moving between the two overloads must adjust its exception handling.
	 */
	public void removeElectronicAddress() throws XMLException;
	
	public ElectronicAddress addElectronicAddress();
	
	public List getAffiliationList();
	public Affiliation getAffiliation(int index);
	
	public void removeAffiliation(int index);
	
	public Affiliation addAffiliation();
	
	/**
	 * ElectronicAddress is reachable both as one child through getElectronicAddress() and by index
	 * through this List and getElectronicAddress(int). The List is raw, so its elements are
	 * Objects to be cast.
	 */
	public List getElectronicAddressList();
	public ElectronicAddress getElectronicAddress(int index);
	
	public void removeElectronicAddress(int index);
	
	public List getContactList();
	public Contact getContact(int index);
	
	public void removeContact(int index);
	public Contact addContact();
	/**
	 * Contact has four add members: one plain, and three named for person group, person and
	 * organization, matching the names of PERSONGROUPTYPE, PERSONTYPE and ORGANIZATIONTYPE.
	 */
	public Contact addContactOfPersonGroupType();
	public Contact addContactOfPersonType();
	public Contact addContactOfOrganizationType();
	
	public List getContactRefList();
	public ContactRef getContactRef(int index);
	public void removeContactRef(int index);
	public ContactRef addContactRef();
	
	
	
	//ÀàÐÍµÄÔªÊý¾Ý·½·¨--------------------------------------
	public String asXML();
	public int getType();
	
	
}
