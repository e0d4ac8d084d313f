package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * <p>Thành viên. Gồm:</p>
 * 
 * <pre>
 * <b>Member </b>
 *    [@eid]?
 *    [@id]?
 *    [@kind]
 *    <b>Name </b>
 *       [@lang]?
 *       []*
 *       <b>NameTopic </b>
 *          [@lang]?
 *          []*
 *       <b>Affiliation </b>
 *       <b>Address </b>
 *          <b>Address </b>
 *          <b>AddressRef </b>
 *       <b>ElectronicAddress </b>
 * </pre>
 */
public interface Member extends IDom4jNodeObject
{
	/**
	 * Type definition: PersonType
	 */
	public static final int PERSONTYPE = 0;
	/**
	 * Type definition: PartyType
	 */
	public static final int PARTYTYPE = 1;
	/**
	 * Type definition: ComplexMetaType
	 */
	public static final int COMPLEXMETATYPE = 2;
	/**
	 * Get a node by XPath
	 * @param xpath
	 * @return
	 */
	public Object getNodeByXPath(String xpath);
	/**
	 * Get a node list by XPath
	 * @param xpath
	 * @return
	 */
	public List getNodesByXPath(String xpath);
	/**
	 * Get a text value by XPath
	 * @param xpath
	 * @return
	 */
	public String getValueByXPath(java.lang.String xpath);
	/**
	 * Get a text value list by XPath
	 * @param xpath
	 * @return
	 */
	public List getValuesByXPath(String xpath);

	/**
	 * Takes no expression. Among the XPath methods of Member, only setValueByXPath declares
	 * XMLException.
	 */
	public String getXPath();
	/**
	 * Set a text value by XPath
	 * @param xpath
	 * @param value
	 * @throws XMLException
	 */
	public void setValueByXPath(String xpath, String value)throws XMLException;
	
	public String asXML();	
	/**
	 * Attribute
	 * XML Name: @eid
	 * @return Attribute Value
	 */
	public String getEidAttr();
	/**
	 * Set Attribute
	 * XML Name: @eid
	 * @param value
	 */
	public Member setEidAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @id
	 * @return Attribute Value
	 */
	public String getIdAttr();
	/**
	 * Set Attribute
	 * XML Name: @id
	 * @param value
	 */
	public Member setIdAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @kind
	 * @return Attribute Value
	 */
	public String getKindAttr();
	/**
	 * Set Attribute
	 * XML Name: @kind
	 * @param value
	 */
	public Member setKindAttr(java.lang.String value);
	/**
	 * Remove all child element(s): Name<br>
	 * 0..N
	 */
	public void removeName();
	/**
	 * Get child element(s) by index: Name<br>
	 * 0..N
	 * @param index
	 * @return Name Object
	 */
	public Name getName(int index);
	/**
	 * Get child element text(s) by index: Name<br>
	 * 0..N
	 * @param index
	 * @return TEXTNODE
	 */
	public String getNameText(int index);
	/**
	 * This raw List of Name texts pairs with getNameText(int). Name is 0..N, so a Member may have
	 * no Name children.
	 */
	public List getNameTextList();
	/**
	 * Name List<br>
	 * 0..N<br>
	 * @return List of child elements: Name
	 */
	public List getNameList();
	/**
	 * Name
	 * 0..N
	 * @return the new child object
	 */
	public Name addName();
	/**
	 * Create new Name object with specified type<br>
	 * 0..N
	 * @return the new child object
	 */
	public Name addNameOfNameComponentType();
	/**
	 * Create new Name object with specified type<br>
	 * 0..N
	 * @return the new child object
	 */
	public Name addNameOfLocalStringMetaType();
	/**
	 * Create new Name object with text content<br>
	 * 0..N
	 * @return the new child object
	 */
	public Name addNameWithText(String textNodeContent);
	/**
	 * Remove child element with specified index: Name<br>
	 * 0..N
	 * @param index
	 */
	public void removeName(int index);
	/**
	 * Remove all child element(s): Name<br>
	 * 0..N
	 */
	public void removeAllName();
	/**
	 * Remove all child element(s): NameTopic<br>
	 * 0..N
	 */
	public void removeNameTopic();
	/**
	 * Get child element(s) by index: NameTopic<br>
	 * 0..N
	 * @param index
	 * @return NameTopic Object
	 */
	public NameTopic getNameTopic(int index);
	/**
	 * NameTopic List<br>
	 * 0..N<br>
	 * @return List of child elements: NameTopic
	 */
	public List getNameTopicList();
	/**
	 * NameTopic
	 * 0..N
	 * @return the new child object
	 */
	public NameTopic addNameTopic();
	/**
	 * Create new NameTopic object with specified type<br>
	 * 0..N
	 * @return the new child object
	 */
	public NameTopic addNameTopicOfRelationType();
	/**
	 * Remove child element with specified index: NameTopic<br>
	 * 0..N
	 * @param index
	 */
	public void removeNameTopic(int index);
	/**
	 * Remove all child element(s): NameTopic<br>
	 * 0..N
	 */
	public void removeAllNameTopic();
	/**
	 * Remove all child element(s): Affiliation<br>
	 * 0..N
	 */
	public void removeAffiliation();
	/**
	 * Get child element(s) by index: Affiliation<br>
	 * 0..N
	 * @param index
	 * @return Affiliation Object
	 */
	public Affiliation getAffiliation(int index);
	/**
	 * Affiliation List<br>
	 * 0..N<br>
	 * @return List of child elements: Affiliation
	 */
	public List getAffiliationList();
	/**
	 * Affiliation
	 * 0..N
	 * @return the new child object
	 */
	public Affiliation addAffiliation();
	/**
	 * Remove child element with specified index: Affiliation<br>
	 * 0..N
	 * @param index
	 */
	public void removeAffiliation(int index);
	/**
	 * Remove all child element(s): Affiliation<br>
	 * 0..N
	 */
	public void removeAllAffiliation();
	/**
	 * Remove child element: Address<br>
	 * 0..1
	 */
	public void removeAddress();
	/**
	 * Get child element: Address<br>
	 * 0..1
	 * @return Address Object
	 */
	public Address getAddress();
	/**
	 * Create new Address object<br>
	 * 0..1
	 * @return the new child object
	 */
	public Address createAddress();
	/**
	 * Remove child element: AddressRef<br>
	 * 1..
	 */
	public void removeAddressRef();
	/**
	 * Get child element: AddressRef<br>
	 * 1..
	 * @return AddressRef Object
	 */
	public AddressRef getAddressRef();
	/**
	 * Get child element text: AddressRef<br>
	 * 1..
	 * @return TEXTNODE
	 */
	public String getAddressRefText();
	/**
	 * Create new AddressRef object<br>
	 * 1..
	 * @return the new child object
	 */
	public AddressRef createAddressRef();
	/**
	 * Create new AddressRef object with text content<br>
	 * 1..
	 * @return the new child object
	 */
	public AddressRef createAddressRefWithText(String textNodeContent);
	/**
	 * Set a text node with text content for AddressRef object<br>
	 * 1..
	 * @return this object
	 */
	public Member setAddressRefText(String value);
	/**
	 * Remove all child element(s): ElectronicAddress<br>
	 * 0..N
	 */
	public void removeElectronicAddress();
	/**
	 * Get child element(s) by index: ElectronicAddress<br>
	 * 0..N
	 * @param index
	 * @return ElectronicAddress Object
	 */
	public ElectronicAddress getElectronicAddress(int index);
	/**
	 * ElectronicAddress List<br>
	 * 0..N<br>
	 * @return List of child elements: ElectronicAddress
	 */
	public List getElectronicAddressList();
	/**
	 * ElectronicAddress
	 * 0..N
	 * @return the new child object
	 */
	public ElectronicAddress addElectronicAddress();
	/**
	 * Remove child element with specified index: ElectronicAddress<br>
	 * 0..N
	 * @param index
	 */
	public void removeElectronicAddress(int index);
	/**
	 * Remove all child element(s): ElectronicAddress<br>
	 * 0..N
	 */
	public void removeAllElectronicAddress();

	/**
	 * This sits beside createAddress and addAddress as a way to obtain an Address. The name
	 * selects the place-typed form. Address is documented 0..1 and is read back through the
	 * single-object getAddress.
	 */
	public Address addAddressOfPlaceType();

	/**
	 * This is a second route to an Address besides createAddress. Because Address is 0..1, a
	 * Member is meant to hold at most one, whichever method created it.
	 */
	public Address addAddress();

	/**
	 * This obtains an AddressRef in its reference-typed form. AddressRef is documented 1.., unlike
	 * the 0..1 Address, and its text can also be set directly through setAddressRefText.
	 */
	public AddressRef addAddressRefOfReferenceType();

	/**
	 * This is a second route to an AddressRef besides createAddressRef and
	 * createAddressRefWithText. getAddressRef returns a single object, not a list.
	 */
	public AddressRef addAddressRef();
	/**
	 * @return Member.PERSONTYPE, Member.PARTYTYPE or Member.COMPLEXMETATYPE
	 */
	public int getType();
}
