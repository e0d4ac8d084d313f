/*
 * Wraps one dom4j node that holds a Principal element and exposes it through four typed views:
 * party, person group, person and organization. The four view objects start with no node. A view's
 * getter, and each method that delegates to it, binds the view to this object's node the first
 * time it is used. Generic XPath methods resolve a path against the node and either return text or
 * wrap each match in an Impl class chosen from the match's name. getType reads xsi:type to tell
 * callers which view fits the element. setDomNode must run first, since nearly every method
 * dereferences domNode.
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
import org.fenlabex.elements.Principal;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Principal 的XML DOM实现类
 */
public class PrincipalImpl implements Principal, IDom4jNodeObject {

	/* (non-Javadoc)
	 * @see org.fenlabex.elements.Principal#getPartyType()
	 */
	public PartyType getPartyType() {
		// Binding happens only while the view has no node. The first node this object holds when
		// the view is first touched therefore stays with the view, even if setDomNode is called
		// again later. The other three view getters follow the same rule.
		if (partyType.getDomNode() == null) {
			partyType.setDomNode(getDomNode());
		}
		return partyType;
	}
	/* (non-Javadoc)
	 * @see org.fenlabex.elements.Principal#getPersonGroupType()
	 */
	public PersonGroupType getPersonGroupType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(getDomNode());
		}
		return personGroupType;
	}
	/* (non-Javadoc)
	 * @see org.fenlabex.elements.Principal#getPersonType()
	 */
	public PersonType getPersonType() {
		if (personType.getDomNode() == null) {
			personType.setDomNode(getDomNode());
		}
		return personType;
	}
	/* (non-Javadoc)
	 * @see org.fenlabex.elements.Principal#getOrganizationType()
	 */
	public OrganizationType getOrganizationType() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(getDomNode());
		}
		return organizationType;
	}

	/**
	 * The four views are created with this object and share its node once bound. Each delegating
	 * method below goes through exactly one of them, so state kept by a view is seen by every
	 * later call routed to it.
	 */
	PartyTypeImpl partyType = new PartyTypeImpl();
	PersonGroupTypeImpl personGroupType = new PersonGroupTypeImpl();
	PersonTypeImpl personType = new PersonTypeImpl();
	OrganizationTypeImpl organizationType = new OrganizationTypeImpl();
	/**
	 * element 所对应的节点
	 */
	private Node domNode;

	/* (non-Javadoc)
	 * @see org.fenlabex.IDom4jNodeObject#getDomNode()
	 */
	public Node getDomNode() {
		return domNode;
	}

	/**
	 * 设置 element 所对应的节点
	 * 
	 * @param domNode
	 *            节点
	 */
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Returns the first node the path matches, wrapped in its Impl class. It returns null when
	 * nothing matches, when the match has no name, or when wrapping fails, so callers cannot tell
	 * these cases apart.
	 */
	public Object getNodeByXPath(String nodeXPath) {

		// The template is replaced whole by String.valueOf of the argument, so "Name[1]" passes
		// through unchanged and a null argument becomes the four-letter text "null".
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		// The local path is evaluated relative to domNode, and only the first match in document
		// order is kept.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String name = node.getName();
		// A node without a name gives no class name to load, so there is nothing to wrap.
		if (name == null) {
			return null;
		}

		Object resultObject;
		IDom4jNodeObject nodeObject = null;
		try {
			// The class name comes from the node name. For example, a matched element named Name
			// gives org.fenlabex.elements.impl.NameImpl. A matched attribute such as id gives a class
			// that does not exist, so the result is null.
			nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			resultObject = nodeObject;
		} catch (Exception ex) {
			return null;
		}

		return resultObject;
	}

	/**
	 * Wraps every match in document order. The result is all or nothing: a single unnamed or
	 * unloadable match makes the whole result null rather than a shorter list. No matches gives an
	 * empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}

		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			Object resultObject;
			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				if (name != null) {
					// Each match gets its own new wrapper, so two matches with the same name give
					// two distinct objects bound to different nodes.
					nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					nodeObject.setDomNode(node);
					resultObject = nodeObject;
				} else {
					return null;
				}
			} catch (Exception ex) {

				return null;
			}

			resultList.add(resultObject);
		}

		return resultList;
	}

	/**
	 * Returns the text of the first match, or null when nothing matches, which keeps an absent
	 * node distinct from one with empty text. For an attribute match the text is the attribute
	 * value.
	 */
	public String getValueByXPath(String nodeXPath) {

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String text = node.getText();

		return text;
	}

	/**
	 * Collects the text of every match in document order; an empty match set gives an empty list.
	 */
	public List getValuesByXPath(String nodeXPath) {

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}

		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node oneNode = (Node) nodes.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				// An exception from any one node discards the texts already collected and returns
				// null for the whole call.
				return null;
			}

		}

		return resultList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.fenlabex.elements.Element#getXPath()
	 */
	public String getXPath() {
		// dom4j builds this path from the document root, with position predicates where siblings
		// share a name, so it depends on where the node sits in the tree.
		return domNode.getUniquePath();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.fenlabex.elements.Element#setValueByXPath(java.lang.String,
	 *      java.lang.String)
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {

		// Only changes an existing node. A path that matches nothing throws NodeNotFoundException,
		// as does a match without a name; no element or attribute is created.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}

		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		// The name is trimmed before the comparison below, so surrounding whitespace in the node
		// name still selects the CDATA branch.
		name = name.trim();

		// these elements hold their text as CDATA
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {

			// setContent replaces all existing children of the element with this single CDATA
			// section, so any child elements of, say, Comment are dropped. A null text is passed
			// on to createCDATA as null.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {

			// Every other match, element or attribute, takes the text as ordinary content through
			// dom4j's setText.
			node.setText(text);
		}

		return;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.fenlabex.elements.Element#asXML()
	 */
	public String asXML() {

		// "." is the context node itself, so this serialises domNode together with all its
		// descendants and attributes.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		return node.asXML();
	}

	/**
	 * This method returns the value of the 'Id' attribute
	 * @return The value of the 'Id' attribute
	 */
	public String getIdAttr() {

		// Returns null when the element has no id attribute and an empty string when the attribute
		// is present but empty.
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String text = node.getText();

		return text;
	}

	/**
	 * This method sets the value of the 'Id' attribute
	 * @param _id
	 *            The new value of the 'Id' attribute
	 */
	public Principal setIdAttr(String _id) {
		((Element) domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
		// addAttribute above casts domNode to Element, so this object must wrap an element. In
		// dom4j a null value removes the attribute, so setIdAttr(null) clears id. Returning this
		// lets calls chain, as in setIdAttr("p1").setKindAttr("x").
		return this;
	}

	/**
	 * This method returns the value of the 'Eid' attribute
	 * @return The value of the 'Eid' attribute
	 */
	public String getEidAttr() {

		// Same lookup as getIdAttr, applied to the eid attribute.
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String text = node.getText();

		return text;
	}

	/**
	 * This method sets the value of the 'Eid' attribute
	 * @param _eid
	 *            The new value of the 'Eid' attribute
	 */
	public Principal setEidAttr(String _eid) {
		((Element) domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
		// Same write rules as setIdAttr: a null value removes eid, and the returned object allows
		// chaining.
		return this;
	}

	/**
	 * This method returns the value of the 'Kind' attribute
	 * @return The value of the 'Kind' attribute
	 */
	public String getKindAttr() {

		// Same lookup as getIdAttr, applied to the kind attribute.
		String xPath = "@kind";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String text = node.getText();

		return text;
	}

	/**
	 * This method sets the value of the 'Kind' attribute
	 * @param _kind
	 *            The new value of the 'Kind' attribute
	 */
	public Principal setKindAttr(String _kind) {
		((Element) domNode).addAttribute("kind", _kind == null ? null : String.valueOf(_kind));
		// Same write rules as setIdAttr: a null value removes kind, and the returned object allows
		// chaining.
		return this;
	}

	/**
	 * Name, NameTopic, Member, MemberRef, Jurisdiction, Address and the single ElectronicAddress
	 * accessors all go through personGroupType. Each one binds it before forwarding, so any of
	 * them may be called first.
	 */
	public List getNameList() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getNameList();
	}

	/**
	 * Index handling, including out-of-range values, is left to personGroupType.getName.
	 */
	public Name getName(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getName(index);
	}

	public void removeName(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		personGroupType.removeName(index);
	}

	public Name addName() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addName();
	}

	/**
	 * The add variants of Name differ only in which personGroupType method they reach; this class
	 * adds no logic of its own.
	 */
	public Name addNameOfNameComponentType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addNameOfNameComponentType();
	}

	public Name addNameOfLocalStringMetaType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addNameOfLocalStringMetaType();
	}

	public List getNameTopicList() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getNameTopicList();
	}

	public NameTopic getNameTopic(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getNameTopic(index);
	}

	public void removeNameTopic(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		personGroupType.removeNameTopic(index);
	}

	public NameTopic addNameTopic() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addNameTopic();
	}

	public NameTopic addNameTopicOfRelationType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addNameTopicOfRelationType();
	}

	/**
	 * Member and MemberRef are separate lists on the same view, so removing by index in one does
	 * not shift indices in the other.
	 */
	public List getMemberList() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getMemberList();
	}

	public Member getMember(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getMember(index);
	}

	public void removeMember(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		personGroupType.removeMember(index);
	}

	public Member addMember() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addMember();
	}

	public List getMemberRefList() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getMemberRefList();
	}

	public MemberRef getMemberRef(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getMemberRef(index);
	}

	public void removeMemberRef(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		personGroupType.removeMemberRef(index);
	}

	public MemberRef addMemberRef() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addMemberRef();
	}

	/**
	 * Jurisdiction and JurisdictionRef are single-valued here, fetched or added without an index.
	 */
	public Jurisdiction getJurisdiction() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getJurisdiction();
	}

	public Jurisdiction addJurisdictionOfPlaceType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addJurisdictionOfPlaceType();
	}

	public Jurisdiction addJurisdiction() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addJurisdiction();
	}

	public JurisdictionRef getJurisdictionRef() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getJurisdictionRef();
	}

	public JurisdictionRef addJurisdictionRefOfReferenceType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addJurisdictionRefOfReferenceType();
	}

	public JurisdictionRef addJurisdictionRef() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addJurisdictionRef();
	}

	/**
	 * Address and AddressRef are single-valued in the same way, each with a plain add and a typed
	 * add.
	 */
	public Address getAddress() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getAddress();
	}

	public Address addAddressOfPlaceType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addAddressOfPlaceType();
	}

	public Address addAddress() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addAddress();
	}

	public AddressRef getAddressRef() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getAddressRef();
	}

	public AddressRef addAddressRefOfReferenceType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addAddressRefOfReferenceType();
	}

	public AddressRef addAddressRef() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addAddressRef();
	}

	public ElectronicAddress getElectronicAddress() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getElectronicAddress();
	}

	/**
	 * The XMLException comes from personGroupType.removeElectronicAddress and is passed through
	 * unchanged.
	 */
	public void removeElectronicAddress() throws XMLException {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		personGroupType.removeElectronicAddress();
	}

	public ElectronicAddress addElectronicAddress() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addElectronicAddress();
	}

	/**
	 * Affiliation methods and the indexed ElectronicAddress methods go through personType instead.
	 * ElectronicAddress is therefore reachable both as a single value through personGroupType and
	 * by index through personType, both reading the same underlying node.
	 */
	public List getAffiliationList() {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType.getAffiliationList();
	}

	public Affiliation getAffiliation(int index) {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType.getAffiliation(index);
	}

	public void removeAffiliation(int index) {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		personType.removeAffiliation(index);
	}

	public Affiliation addAffiliation() {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType.addAffiliation();
	}

	public List getElectronicAddressList() {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType.getElectronicAddressList();
	}

	/**
	 * This overload takes an index and is served by personType, unlike the no-argument
	 * getElectronicAddress above.
	 */
	public ElectronicAddress getElectronicAddress(int index) {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType.getElectronicAddress(index);
	}

	public void removeElectronicAddress(int index) {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		personType.removeElectronicAddress(index);
	}

	/**
	 * Contact and ContactRef methods go through organizationType, which binds on first use like
	 * the other views.
	 */
	public List getContactList() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.getContactList();
	}

	public Contact getContact(int index) {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.getContact(index);
	}

	public void removeContact(int index) {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		organizationType.removeContact(index);
	}

	public Contact addContact() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.addContact();
	}

	/**
	 * The three typed add methods differ only in which organizationType method creates the new
	 * Contact.
	 */
	public Contact addContactOfPersonGroupType() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.addContactOfPersonGroupType();
	}

	public Contact addContactOfPersonType() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.addContactOfPersonType();
	}

	public Contact addContactOfOrganizationType() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.addContactOfOrganizationType();
	}

	public List getContactRefList() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.getContactRefList();
	}

	public ContactRef getContactRef(int index) {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.getContactRef(index);
	}

	public void removeContactRef(int index) {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		organizationType.removeContactRef(index);
	}

	public ContactRef addContactRef() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.addContactRef();
	}

	/**
	 * Maps the xsi:type attribute to 0 (PartyType), 1 (PersonGroupType),
	 * 2 (PersonType) or 3 (OrganizationType); -1 if absent or unknown.
	 */
	public int getType() {
		// Unlike the other lookups, this path is used as written, without buildLocalPath. The
		// literal name() test matches only an attribute written with the prefix xsi; the same
		// namespace under another prefix is not found.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		
		if (node == null) {
			
			return -1;
		}
		// Each comparison ignores case, so "persontype" gives 2. A prefixed value such as
		// "ns:PersonType" matches none of the checks and ends at -1.
		String text = node.getText();
		
		if(text.equalsIgnoreCase("PartyType")) {
			
			return 0;
		}
		if(text.equalsIgnoreCase("PersonGroupType")) {
			
			return 1;
		}
		if(text.equalsIgnoreCase("PersonType")) {
			
			return 2;
		}
		if(text.equalsIgnoreCase("OrganizationType")) {
			
			return 3;
		}
		
		// Any xsi:type text other than the four names, including an empty one, falls through to
		// -1, the same result as a missing attribute.
		return -1;
	}

}
