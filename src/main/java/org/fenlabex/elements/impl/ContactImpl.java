/*
 * Wraps one dom4j node as a Contact and reads or writes its attributes and child elements through
 * XPath. The typed child accessors are passed on to four helper objects: party, person group,
 * person and organization. Each helper is bound to this wrapper's node the first time a method
 * reaches it, so setDomNode must come before any of those calls. The generic XPath methods select
 * relative to domNode and turn matched elements into wrapper objects by reflection on the element
 * name. getType maps the xsi:type attribute to an index from 0 to 3, or to -1.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.OrganizationType;
import org.fenlabex.datatypes.PartyType;
import org.fenlabex.datatypes.PersonGroupType;
import org.fenlabex.datatypes.PersonType;
import org.fenlabex.datatypes.impl.OrganizationTypeImpl;
import org.fenlabex.datatypes.impl.PartyTypeImpl;
import org.fenlabex.datatypes.impl.PersonGroupTypeImpl;
import org.fenlabex.datatypes.impl.PersonTypeImpl;
import org.fenlabex.elements.Address;
import org.fenlabex.elements.AddressRef;
import org.fenlabex.elements.Affiliation;
import org.fenlabex.elements.Contact;
import org.fenlabex.elements.ContactRef;
import org.fenlabex.elements.ElectronicAddress;
import org.fenlabex.elements.Jurisdiction;
import org.fenlabex.elements.JurisdictionRef;
import org.fenlabex.elements.Member;
import org.fenlabex.elements.MemberRef;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.NameTopic;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ContactImpl implements Contact, IDom4jNodeObject {

	/**
	 * Every lookup, attribute write and helper binding is relative to this node. It is null until
	 * setDomNode is called, and the XPath methods dereference it directly, so they throw
	 * NullPointerException before that.
	 */
	private Node domNode;
	public Node getDomNode() {
		return domNode;
	}
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	
	/**
	 * The four helpers share this wrapper's node, but each copies it only once, when first used. A
	 * later setDomNode on this object does not rebind a helper that was already bound.
	 */
	PartyTypeImpl partyType = new PartyTypeImpl();
	PersonGroupTypeImpl personGroupType = new PersonGroupTypeImpl();
	PersonTypeImpl personType = new PersonTypeImpl();
	OrganizationTypeImpl organizationType = new OrganizationTypeImpl();
	
	/**
	 * If domNode is still null here, the helper stays unbound and the same check runs again on the
	 * next call. The other three type getters follow the same pattern.
	 */
	public PartyType getPartyType() {
		if (partyType.getDomNode() == null) {
			partyType.setDomNode(getDomNode());
		}
		return partyType;
	}
	
	public PersonGroupType getPersonGroupType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType;
	}
	
	public PersonType getPersonType() {
		if (personType.getDomNode() == null) {
			personType.setDomNode(getDomNode());
		}
		return personType;
	}
	
	public OrganizationType getOrganizationType() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType;
	}
	
	/**
	 * Maps the matched element to a wrapper by name. An element "X" becomes
	 * org.fenlabex.elements.impl.XImpl, made with its no-arg constructor. Returns null when nothing
	 * matches or the node has no name.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The template is replaced by the argument as a whole, so xPath simply equals
		// String.valueOf(nodeXPath). A null argument therefore becomes the four-character path
		// "null".
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", 
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Only the first match is used, even if the path selects several nodes.
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node==null) return null;
		
//		get the children's node name(Element name),
//		then use java reflection API to find the object registered with the name and return it  
		String name = node.getName();
		if (name==null) return null;
		
		IDom4jNodeObject object = null;
		try {
			// Any failure is caught and turned into null rather than thrown. That covers a missing
			// XImpl class, a class without an accessible no-arg constructor, and a class that does
			// not implement IDom4jNodeObject (ClassCastException).
			object = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance());
			object.setDomNode(node);
			return object;
		}
		catch (Exception ex) {
			return null;
		}
		
	}

	/**
	 * Works like getNodeByXPath over every match, in document order. It returns an empty list when
	 * nothing matches.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", 
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if (nodes==null) return null;
		
		List resultList = new ArrayList();
//		search all nodes and convert into object
		for (int i=0;i<nodes.size();i++) {
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				// A single nameless match, or one match that cannot be wrapped, makes the whole
				// call return null. Any wrappers already built are discarded.
				if (name==null) return null;

				object = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance());
				object.setDomNode(node);
				resultList.add(object);
			}
			catch (Exception ex) {
				return null;
			}
		}
		
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", 
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node==null) return null;
		String value = node.getText();
		return value;
}

	/**
	 * Collects getText of every match, in document order. The result is an empty list, not null,
	 * when nothing matches.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", 
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if (nodes==null) return null;
		
		List resultList = new ArrayList();
		
		for (int i=0;i<nodes.size();i++) {
			Node oneNode = (Node)nodes.get(i);
			try {
				resultList.add(oneNode.getText());
			}
			catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * Built from the node's position in its document, so the path changes if siblings are inserted
	 * or removed before it.
	 */
	public String getXPath() {
	    return domNode.getUniquePath();
	}
	
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", 
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder
				.buildLocalPath(xPath);
		
		// Unlike the getters, a missing target is reported by throwing NodeNotFoundException
		// instead of returning null.
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node==null) throw new NodeNotFoundException();
		String name = node.getName();
		if (name==null) throw new NodeNotFoundException();
		// Trimming happens before the name comparison, so surrounding whitespace in the name
		// cannot defeat the CDATA check.
		name = name.trim();
//		the following if else clause will create CDATA type node if the name is of:
//		Abstract, Comment, DataContent, LogContent
		if (name.equals("Abstract") ||
			name.equals("Comment") ||
			name.equals("DataContent") ||
			name.equals("LogContent")) {
			// For these four names, all existing children of the element are replaced by the
			// single CDATA node, not appended to. The cast to Element assumes the match is an
			// element; any other node kind, such as an attribute, goes through setText.
			List contents = new ArrayList();
			
			// The ternary passes text through unchanged, including null.
			CDATA contentNode = DocumentHelper.createCDATA(
					(text == null ? null : String.valueOf(text)));
			
			contents.add(contentNode);
			((Element)node).setContent(contents);
			
		}
		else node.setText(text);
	}
	
	/**
	 * Serializes whatever the path built from "." selects, together with its subtree. Returns null
	 * if that selection is empty.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder
		.buildLocalPath(xPath);
		
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node==null) return null;
		return node.asXML();
	}
	/**
	 * Returns null when the element has no id attribute. An id present with an empty value returns
	 * the empty string.
	 */
	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder
				.buildLocalPath(xPath);
	    Node node = (Node) domNode.selectSingleNode(localPath);
	    if (node==null) return null;
	    String value = node.getText();
	    return value;
	}

	/**
	 * The cast requires domNode to be an Element. In dom4j, addAttribute with a null value removes
	 * the attribute, so setIdAttr(null) clears it. The method returns this so that setters can be
	 * chained.
	 */
	public Contact setIdAttr(String _id) {
		((Element)domNode).addAttribute("id", (_id == null ? null : String.valueOf(_id)));
		return this;
	}
	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder
				.buildLocalPath(xPath);
	    Node node = (Node) domNode.selectSingleNode(localPath);
	    if (node==null) return null;
	    String value = node.getText();
	    return value;
	}

	public Contact setEidAttr(String _eid) {
		((Element)domNode).addAttribute("eid", (_eid == null ? null : String.valueOf(_eid)));
		return this;
	}
	public String getKindAttr() {
		String xPath = "@kind";
		String localPath = XPathBuilder
				.buildLocalPath(xPath);
	    Node node = (Node) domNode.selectSingleNode(localPath);
	    if (node==null) return null;
	    String value = node.getText();
	    return value;
	}

	public Contact setKindAttr(String _kind) {
		((Element)domNode).addAttribute("kind", (_kind == null ? null : String.valueOf(_kind)));
		return this;
	}
	
	/**
	 * The name, name-topic, member, jurisdiction, address and single electronic-address methods
	 * from here on all pass through personGroupType. The index is handed to it unchecked, so range
	 * handling rests with that helper.
	 */
	public List getNameList() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getNameList();
	}
	
	public Name getName(int index) {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getName(index);
	}
	
	public void removeName(int index) {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		personGroupType.removeName(index);
	}
	
	public Name addName() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addName();
	}
	
	public Name addNameOfNameComponentType() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addNameOfNameComponentType();
	}
	
	public Name addNameOfLocalStringMetaType() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addNameOfLocalStringMetaType();
	}
	
	public List getNameTopicList() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getNameTopicList();
	}
	
	public NameTopic getNameTopic(int index) {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getNameTopic(index);
	}
	
	public void removeNameTopic(int index) {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		personGroupType.removeNameTopic(index);
	}
	
	public NameTopic addNameTopic() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addNameTopic();
	}
	
	public NameTopic addNameTopicOfRelationType() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addNameTopicOfRelationType();
	}
	
	public List getMemberList() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getMemberList();
	}
	
	public Member getMember(int index) {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getMember(index);
	}
	
	public void removeMember(int index) {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		personGroupType.removeMember(index);
	}
	
	public Member addMember() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addMember();
	}
	
	public List getMemberRefList() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getMemberRefList();
	}
	
	public MemberRef getMemberRef(int index) {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getMemberRef(index);
	}
	
	public void removeMemberRef(int index) {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		personGroupType.removeMemberRef(index);
	}
	
	public MemberRef addMemberRef() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addMemberRef();
	}
	
	public Jurisdiction getJurisdiction() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getJurisdiction();
	}
	
	public Jurisdiction addJurisdictionOfPlaceType() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addJurisdictionOfPlaceType();
	}
	
	public Jurisdiction addJurisdiction() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addJurisdiction();
	}
	
	public JurisdictionRef getJurisdictionRef() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getJurisdictionRef();
	}
	
	public JurisdictionRef addJurisdictionRefOfReferenceType() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addJurisdictionRefOfReferenceType();
	}
	
	public JurisdictionRef addJurisdictionRef() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addJurisdictionRef();
	}
	
	public Address getAddress() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getAddress();
	}
	
	public Address addAddressOfPlaceType() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addAddressOfPlaceType();
	}
	
	public Address addAddress() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addAddress();
	}
	
	public AddressRef getAddressRef() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getAddressRef();
	}
	
	public AddressRef addAddressRefOfReferenceType() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addAddressRefOfReferenceType();
	}
	
	public AddressRef addAddressRef() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addAddressRef();
	}
	
	public ElectronicAddress getElectronicAddress() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.getElectronicAddress();
	}
	
	/**
	 * This no-argument removal goes through personGroupType. The indexed overload further down
	 * goes through personType, but both helpers are bound to the same node.
	 */
	public void removeElectronicAddress() throws XMLException {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		personGroupType.removeElectronicAddress();
	}
	
	public ElectronicAddress addElectronicAddress() {
		if (personGroupType.getDomNode()==null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType.addElectronicAddress();
	}
	
	/**
	 * The affiliation methods and the indexed electronic-address methods pass through personType.
	 */
	public List getAffiliationList() {
		if (personType.getDomNode()==null) {
			personType.setDomNode(getDomNode());
		}
		return personType.getAffiliationList();
	}
	
	public Affiliation getAffiliation(int index) {
		if (personType.getDomNode()==null) {
			personType.setDomNode(getDomNode());
		}
		return personType.getAffiliation(index);
	}
	
	public void removeAffiliation(int index) {
		if (personType.getDomNode()==null) {
			personType.setDomNode(getDomNode());
		}
		personType.removeAffiliation(index);
	}
	
	public Affiliation addAffiliation() {
		if (personType.getDomNode()==null) {
			personType.setDomNode(getDomNode());
		}
		return personType.addAffiliation();
	}
	
	public List getElectronicAddressList() {
		if (personType.getDomNode()==null) {
			personType.setDomNode(getDomNode());
		}
		return personType.getElectronicAddressList();
	}
	
	public ElectronicAddress getElectronicAddress(int index) {
		if (personType.getDomNode()==null) {
			personType.setDomNode(getDomNode());
		}
		return personType.getElectronicAddress(index);
	}
	
	public void removeElectronicAddress(int index) {
		if (personType.getDomNode()==null) {
			personType.setDomNode(getDomNode());
		}
		personType.removeElectronicAddress(index);
	}
	
	/**
	 * The contact and contact-reference methods pass through organizationType. Nested contacts are
	 * therefore children of this same node.
	 */
	public List getContactList() {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType.getContactList();
	}
	
	public Contact getContact(int index) {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType.getContact(index);
	}
	
	public void removeContact(int index) {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		organizationType.removeContact(index);
	}
	
	public Contact addContact() {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType.addContact();
	}
	
	public Contact addContactOfPersonGroupType() {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType.addContactOfPersonGroupType();
	}
	
	public Contact addContactOfPersonType() {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType.addContactOfPersonType();
	}
	
	public Contact addContactOfOrganizationType() {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType.addContactOfOrganizationType();
	}
	
	public List getContactRefList() {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType.getContactRefList();
	}
	
	public ContactRef getContactRef(int index) {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType.getContactRef(index);
	}
	
	public void removeContactRef(int index) {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		organizationType.removeContactRef(index);
	}
	
	public ContactRef addContactRef() {
		if (organizationType.getDomNode()==null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType.addContactRef();
	}
	

	     
	/**
	 * Matches the attribute by its qualified name through name(), so only an attribute spelled
	 * exactly "xsi:type" is found. Unlike the other readers, it queries domNode with the path as
	 * written, without building a local path.
	 */
	public int getType() {
//	    		 PartyType, PersonGroupType, PersonType, OrganizationType
		String xPath = "@*[name()='xsi:type']";
	    Node node = (Node) domNode.selectSingleNode(xPath);
	    // A missing xsi:type attribute gives -1, the same value returned for an unrecognized type.
	    if (node==null) return -1;
	    String value = node.getText();

	    // The comparison ignores case, so "persontype" gives 2. A prefixed value such as
	    // "ns:PersonType" matches none of the four branches and gives -1.
	    if (value.equalsIgnoreCase("PartyType")) return(0);
	    else
	    if (value.equalsIgnoreCase("PersonGroupType")) return(1);
	    else
	    if (value.equalsIgnoreCase("PersonType")) return(2);
	    else
	    if (value.equalsIgnoreCase("OrganizationType")) return(3);
	    else
	    return -1;
	}

}
