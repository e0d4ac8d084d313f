/*
 * Declares an Organization element object with XPath queries and updates, string attribute
 * accessors and child elements. Repeated children (Property, Name, NameTopic, Contact, ContactRef)
 * are reached by index or as lists and appended with add methods. Jurisdiction, JurisdictionRef,
 * Address, AddressRef and ElectronicAddress are reached without an index and have get, create and
 * remove methods plus add variants. Several children have more than one add method, one per named
 * type such as addContactOfPersonType, and each of these returns the child's interface type.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Organization extends IDom4jNodeObject
{	
  	/**
  	 * Three distinct int constants, 0 to 2, declared beside getType; being compile-time constants
  	 * they are inlined into callers, so changing their values requires rebuilding those callers.
  	 */
  	public static final int ORGANIZATIONTYPE = 0 ;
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
      
    public String getDidAttr();
	
    public Organization setDidAttr( String s );
	
    public String getEidAttr();
	
    public Organization setEidAttr( String s );
	
    public String getNormalNameAttr();
	
    public Organization setNormalNameAttr( String s );
	
    public String getGlossaryAttr();
	
    public Organization setGlossaryAttr( String s );
	
    public String getSchemeAttr();
	
    public Organization setSchemeAttr( String s );
	
    public String getTopicRefAttr();
	
    public Organization setTopicRefAttr( String s );
	
    public String getIdAttr();
	
    public Organization setIdAttr( String s );
	
    public String getKindAttr();
	
    public Organization setKindAttr( String s );
	
    // element accessor
    
    public void removeProperty( );

    /**
     * Property has no text getters here, unlike Name and ContactRef, so its content is reached
     * through the returned Property object.
     */
    public Property getProperty( int index );

    /**
     * Raw List, so callers cast each element to Property themselves.
     */
    public List getPropertyList( );					

	public Property addProperty( );
    
    public void removeProperty( int index );
    
    public void removeAllProperty( );
    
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
    
    public void removeContact( );

    public Contact getContact( int index );

    public List getContactList( );					

    /**
     * A Contact can be added in four ways: the plain addContact or one of the three typed forms
     * below, each returning a Contact.
     */
    public Contact addContact( );
	
	public Contact addContactOfPersonGroupType( );
	
	public Contact addContactOfPersonType( );
	
	public Contact addContactOfOrganizationType( );
    
    public void removeContact( int index );
    
    public void removeAllContact( );
    
    public void removeContactRef( );

    public ContactRef getContactRef( int index );

    public String getContactRefText( int index );
    
    public List getContactRefTextList( );					

    public List getContactRefList( );
    
	public ContactRef addContactRef( );
    
    public ContactRef addContactRefWithText( String s );
    
    public void removeContactRef( int index );
    
    public void removeAllContactRef( );
    
 	/**
 	 * Jurisdiction is accessed as one child rather than by index: getJurisdiction takes no
 	 * argument, and both createJurisdiction and addJurisdiction return a Jurisdiction.
 	 */
 	public Jurisdiction getJurisdiction( );
	
	public Jurisdiction createJurisdiction( );
	
	public void removeJurisdiction( );
	
	public JurisdictionRef getJurisdictionRef( );
	
	public String getJurisdictionRefText();
	
	public JurisdictionRef createJurisdictionRef( );
	
	public JurisdictionRef createJurisdictionRefWithText( String s );
	
	/**
	 * Returns the Organization, not the JurisdictionRef, so a chained call continues on this
	 * element.
	 */
	public Organization setJurisdictionRefText( String s );
	
	public void removeJurisdictionRef();
	
	public Address getAddress( );
	
	public Address createAddress( );
	
	public void removeAddress( );
	
	public AddressRef getAddressRef( );
	
	public String getAddressRefText();
	
	public AddressRef createAddressRef( );
	
	public AddressRef createAddressRefWithText( String s );
	
	/**
	 * Like setJurisdictionRefText, this returns the Organization, so the address reference text
	 * can be set inside a chain of Organization setters.
	 */
	public Organization setAddressRefText( String s );
	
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
