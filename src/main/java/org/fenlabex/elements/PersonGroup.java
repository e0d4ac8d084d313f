/*
 * Declares a PersonGroup element object with XPath queries and updates, id, eid and kind
 * attributes, and child elements. Name, NameTopic, Member and MemberRef children are reached by
 * index or as lists, appended and removed. Jurisdiction, JurisdictionRef, Address, AddressRef and
 * ElectronicAddress are reached without an index and have get, create and remove methods plus add
 * variants. Text setters for the reference children return the PersonGroup, so they can be chained
 * with its attribute setters.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface PersonGroup extends IDom4jNodeObject
{	
  	/**
  	 * Three distinct int constants, 0 to 2, declared beside getType; as compile-time constants
  	 * they are inlined into callers, so changing them requires rebuilding those callers.
  	 */
  	public static final int PERSONGROUPTYPE = 0 ;
	public static final int PARTYTYPE = 1 ;
	public static final int COMPLEXMETATYPE = 2 ;
  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    
    // attribute accessor
      
    public String getIdAttr();
	
    public PersonGroup setIdAttr( String s );
	
    public String getEidAttr();
	
    public PersonGroup setEidAttr( String s );
	
    public String getKindAttr();
	
    public PersonGroup setKindAttr( String s );
	
    // element accessor
    
    public void removeName( );

    public Name getName( int index );

    public String getNameText( int index );
    
    public List getNameTextList( );					

    public List getNameList( );
    
	public Name addName( );
	
	public Name addNameOfNameComponentType( );
	
	public Name addNameOfLocalStringMetaType( );
	
	public Name addNameWithText( String s );
    
    public void removeName( int index );
    
    public void removeAllName( );
    
    public void removeNameTopic( );

    public NameTopic getNameTopic( int index );

    public List getNameTopicList( );					

	public NameTopic addNameTopic( );
	
	public NameTopic addNameTopicOfRelationType( );
    
    public void removeNameTopic( int index );
    
    public void removeAllNameTopic( );
    
    /**
     * Member has no text getters, unlike MemberRef, so a member's content is reached through the
     * returned Member object.
     */
    public void removeMember( );

    public Member getMember( int index );

    public List getMemberList( );					

	public Member addMember( );
    
    public void removeMember( int index );
    
    public void removeAllMember( );
    
    public void removeMemberRef( );

    public MemberRef getMemberRef( int index );

    public String getMemberRefText( int index );
    
    public List getMemberRefTextList( );					

    public List getMemberRefList( );
    
	public MemberRef addMemberRef( );
    
    /**
     * Unlike addMemberRef, this takes the reference text as an argument and still returns the
     * MemberRef.
     */
    public MemberRef addMemberRefWithText( String s );
    
    public void removeMemberRef( int index );
    
    public void removeAllMemberRef( );
    
 	/**
 	 * Jurisdiction is one child reached without an index: getJurisdiction takes no argument, and
 	 * both createJurisdiction and addJurisdiction return a Jurisdiction.
 	 */
 	public Jurisdiction getJurisdiction( );
	
	public Jurisdiction createJurisdiction( );
	
	public void removeJurisdiction( );
	
	public JurisdictionRef getJurisdictionRef( );
	
	public String getJurisdictionRefText();
	
	public JurisdictionRef createJurisdictionRef( );
	
	public JurisdictionRef createJurisdictionRefWithText( String s );
	
	/**
	 * Returns the PersonGroup, not the JurisdictionRef, so a chained call continues on this
	 * element.
	 */
	public PersonGroup setJurisdictionRefText( String s );
	
	public void removeJurisdictionRef();
	
	public Address getAddress( );
	
	public Address createAddress( );
	
	public void removeAddress( );
	
	public AddressRef getAddressRef( );
	
	public String getAddressRefText();
	
	public AddressRef createAddressRef( );
	
	public AddressRef createAddressRefWithText( String s );
	
	public PersonGroup setAddressRefText( String s );
	
	public void removeAddressRef();
	
 	public ElectronicAddress getElectronicAddress( );
	
	public ElectronicAddress createElectronicAddress( );
	
	public void removeElectronicAddress( );
	
	public Jurisdiction addJurisdictionOfPlaceType( );
	
	public Jurisdiction addJurisdiction( );
	
	public JurisdictionRef addJurisdictionRefOfReferenceType( );
	
	public JurisdictionRef addJurisdictionRef( );
	
	public Address addAddressOfPlaceType( );
	
	public Address addAddress( );
	
	public AddressRef addAddressRefOfReferenceType( );
	
	public AddressRef addAddressRef( );
	
	public ElectronicAddress addElectronicAddress( );
	
	// type accessor
	
	public int getType();
    
}
