/*
 * Wraps one dom4j element that holds a creator and gives typed access to its attributes, child
 * elements and raw XPath queries. Four facet objects (party, person group, person, organization)
 * all view that same element. Each facet is bound to the element the first time one of its
 * delegating methods runs. After that, its node never changes, so a later setDomNode does not move
 * facets that were already used. getType reads the xsi:type attribute to report which facet fits
 * the element. setDomNode must run before any other method, because every query goes through
 * domNode and a null node throws NullPointerException.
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
import org.fenlabex.elements.Creator;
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

/**
 * Besides its own attribute accessors, the class forwards each child-element operation to
 * whichever facet owns that element kind.
 */
public class CreatorImpl implements Creator, IDom4jNodeObject
{
	/**
	 * Every XPath query in this class is evaluated relative to this node, and the attribute
	 * setters cast it to Element. It stays null until setDomNode is called.
	 */
	private Node domNode;

	public Node getDomNode()
	{
		return domNode;
	}

	public void setDomNode(Node domNode)
	{
		this.domNode = domNode;
	}


	/**
	 * The four facets are separate objects but share one node. Edits made through one facet are
	 * therefore seen by the others and by this class's own queries.
	 */
	PartyTypeImpl partyType = new PartyTypeImpl();
	PersonGroupTypeImpl personGroupType = new PersonGroupTypeImpl();
	PersonTypeImpl personType = new PersonTypeImpl();
	OrganizationTypeImpl organizationType = new OrganizationTypeImpl();

	public PartyType getPartyType()
	{
		// The facet is bound only when it has no node yet, so repeated calls reuse the first
		// binding.
		if (partyType.getDomNode()==null)
		partyType.setDomNode(getDomNode());
		return partyType;
	}

	public PersonGroupType getPersonGroupType()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType;
	}

	public PersonType getPersonType()
	{
		if (personType.getDomNode()==null)
		personType.setDomNode(getDomNode());
		return personType;
	}

	public OrganizationType getOrganizationType()
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		return organizationType;
	}



	/**
	 * Returns the first match as a wrapper object, or null when nothing matches, the match has no
	 * name, or no wrapper can be built. A null argument becomes the text "null" through
	 * String.valueOf before it reaches StringUtil.replace.
	 */
	public Object getNodeByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		// XPathBuilder.buildLocalPath rewrites the path before it is evaluated against domNode.
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// selectSingleNode yields only the first match in document order, or null if there is
		// none.
		Node node = domNode.selectSingleNode(localPath);
		if (node==null) return null;
		String name = node.getName();
		// Nodes such as text nodes carry no name and so cannot be mapped to a wrapper class.
		if (name==null) return null;
		IDom4jNodeObject nodeObject = null;
		try{
		// The element name picks the wrapper class. For example, an element named Contact becomes
		// org.fenlabex.elements.impl.ContactImpl. A missing class, a class without a public no-arg
		// constructor or one that is not an IDom4jNodeObject all end in the catch and give null.
		nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		nodeObject.setDomNode(node);
		return nodeObject;
		}catch(Exception ex)
		{
			return null;
		}
	}

	/**
	 * The result is all or nothing. If any matched node has no name or cannot be wrapped, the
	 * whole call returns null rather than a partial list. No matches give an empty list.
	 */
	public List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList==null) return null;
		List resultList = new ArrayList();
		for (int i=0;i<nodeList.size();i++)
		{
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try{
			String name = node.getName();
			// Returning here also drops any wrappers already built for earlier nodes.
			if (name==null) return null;
			// Uses the same name-to-class rule as getNodeByXPath, so an element named Member
			// becomes MemberImpl.
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
			resultList.add(nodeObject);
			}catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null) return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Builds one string per match, in the order selectNodes returns them. A failure on any node
	 * makes the whole call return null.
	 */
	public List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList==null) return null;
		List resultList = new ArrayList();
		for (int i=0;i<nodeList.size();i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			try{
			resultList.add(oneNode.getText());
			}catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}

    public String getXPath()
	{
		// dom4j builds this path from the document root and adds position indexes where siblings
		// share a name, so it points back to this exact node.
		return domNode.getUniquePath();
	}

	/**
	 * Unlike the getters, a missing or nameless target is not reported as null. It throws
	 * NodeNotFoundException, which callers must handle as an XMLException.
	 */
	public void setValueByXPath(String nodeXPath,String text) throws XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null) throw new NodeNotFoundException();
		String name = node.getName();
		if (name==null) throw new NodeNotFoundException();
		// The name is trimmed so the comparison below is exact.
		name = name.trim();
		// These four element names get their text stored as a CDATA section rather than plain
		// text.
		if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
		{
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			// setContent swaps the element's whole child list for this one CDATA node, so any
			// earlier children of the element are removed.
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else
		{
			// All other names, attributes included, take the value as ordinary text through
			// dom4j's setText.
			node.setText(text);
		}
	}

	public String asXML()
	{
		// "." selects the context node itself, so this serializes domNode together with all its
		// descendants.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null) return null;
		return node.asXML();
	}

	/**
	 * Returns the id attribute's value, or null when the element has no such attribute.
	 */
	public String getIdAttr()
	{
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null) return null;
		String value = node.getText();
		return value;
	}

	/**
	 * dom4j's addAttribute removes the attribute when given a null value, so passing null clears
	 * id. The method returns this so that setters can be chained.
	 */
	public Creator setIdAttr(String _id)
	{
		((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
		return this;
	}

	/**
	 * Works like getIdAttr, but for the eid attribute.
	 */
	public String getEidAttr()
	{
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null) return null;
		String value = node.getText();
		return value;
	}

	/**
	 * A null value removes eid, following the same rule as setIdAttr.
	 */
	public Creator setEidAttr(String _eid)
	{
		((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		return this;
	}

	/**
	 * Works like getIdAttr, but for the kind attribute.
	 */
	public String getKindAttr()
	{
		String xPath = "@kind";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null) return null;
		String value = node.getText();
		return value;
	}

	/**
	 * A null value removes kind. The method returns this for chaining.
	 */
	public Creator setKindAttr(String _kind)
	{
		((Element)domNode).addAttribute("kind",_kind==null?null:String.valueOf(_kind));
		return this;
	}






	/**
	 * The name, name-topic, member, jurisdiction, address and single electronic-address operations
	 * below all delegate to the person-group facet.
	 */
	public List getNameList()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getNameList();
	}

	/**
	 * The index is handed on to the facet unchanged, so how an out-of-range index is handled
	 * depends on PersonGroupTypeImpl.
	 */
	public Name getName(int index)
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getName(index);
	}

	public void removeName(int index)
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		personGroupType.removeName(index);
	}

	public Name addName()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addName();
	}
	/**
	 * The typed add variants, like plain addName, leave the actual construction of the new child
	 * to the facet.
	 */
	public Name addNameOfNameComponentType()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addNameOfNameComponentType();
	}
	public Name addNameOfLocalStringMetaType()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addNameOfLocalStringMetaType();
	}



	public List getNameTopicList()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getNameTopicList();
	}

	public NameTopic getNameTopic(int index)
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getNameTopic(index);
	}

	public void removeNameTopic(int index)
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		personGroupType.removeNameTopic(index);
	}

	public NameTopic addNameTopic()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addNameTopic();
	}
	public NameTopic addNameTopicOfRelationType()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addNameTopicOfRelationType();
	}




	public List getMemberList()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getMemberList();
	}

	public Member getMember(int index)
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getMember(index);
	}

	public void removeMember(int index)
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		personGroupType.removeMember(index);
	}

	public Member addMember()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addMember();
	}



	public List getMemberRefList()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getMemberRefList();
	}

	public MemberRef getMemberRef(int index)
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getMemberRef(index);
	}

	public void removeMemberRef(int index)
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		personGroupType.removeMemberRef(index);
	}

	public MemberRef addMemberRef()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addMemberRef();
	}



	/**
	 * Jurisdiction and its reference each have a getter and two add methods, one plain and one
	 * typed.
	 */
	public Jurisdiction getJurisdiction()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getJurisdiction();
	}

	public Jurisdiction addJurisdictionOfPlaceType()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addJurisdictionOfPlaceType();
	}
	public Jurisdiction addJurisdiction()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addJurisdiction();
	}



	public JurisdictionRef getJurisdictionRef()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getJurisdictionRef();
	}

	public JurisdictionRef addJurisdictionRefOfReferenceType()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addJurisdictionRefOfReferenceType();
	}
	public JurisdictionRef addJurisdictionRef()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addJurisdictionRef();
	}



	public Address getAddress()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getAddress();
	}

	public Address addAddressOfPlaceType()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addAddressOfPlaceType();
	}
	public Address addAddress()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addAddress();
	}



	public AddressRef getAddressRef()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getAddressRef();
	}

	public AddressRef addAddressRefOfReferenceType()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addAddressRefOfReferenceType();
	}
	public AddressRef addAddressRef()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addAddressRef();
	}




	/**
	 * This unindexed form goes through the person-group facet, while the indexed
	 * getElectronicAddress(int) further down goes through the person facet. Both facets read the
	 * same element.
	 */
	public ElectronicAddress getElectronicAddress()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.getElectronicAddress();
	}

	/**
	 * Declares XMLException because the facet's removal can fail, for example when there is
	 * nothing to remove.
	 */
	public void removeElectronicAddress() throws XMLException
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		personGroupType.removeElectronicAddress();
	}

	public ElectronicAddress addElectronicAddress()
	{
		if (personGroupType.getDomNode()==null)
		personGroupType.setDomNode(getDomNode());
		return personGroupType.addElectronicAddress();
	}


























	/**
	 * The affiliation and indexed electronic-address operations delegate to the person facet.
	 */
	public List getAffiliationList()
	{
		if (personType.getDomNode()==null)
		personType.setDomNode(getDomNode());
		return personType.getAffiliationList();
	}

	public Affiliation getAffiliation(int index)
	{
		if (personType.getDomNode()==null)
		personType.setDomNode(getDomNode());
		return personType.getAffiliation(index);
	}

	public void removeAffiliation(int index)
	{
		if (personType.getDomNode()==null)
		personType.setDomNode(getDomNode());
		personType.removeAffiliation(index);
	}

	public Affiliation addAffiliation()
	{
		if (personType.getDomNode()==null)
		personType.setDomNode(getDomNode());
		return personType.addAffiliation();
	}




	public List getElectronicAddressList()
	{
		if (personType.getDomNode()==null)
		personType.setDomNode(getDomNode());
		return personType.getElectronicAddressList();
	}

	public ElectronicAddress getElectronicAddress(int index)
	{
		if (personType.getDomNode()==null)
		personType.setDomNode(getDomNode());
		return personType.getElectronicAddress(index);
	}

	/**
	 * This indexed removal delegates to the person facet and, unlike the unindexed removal above,
	 * declares no XMLException.
	 */
	public void removeElectronicAddress(int index)
	{
		if (personType.getDomNode()==null)
		personType.setDomNode(getDomNode());
		personType.removeElectronicAddress(index);
	}
















	/**
	 * The contact and contact-reference operations delegate to the organization facet.
	 */
	public List getContactList()
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		return organizationType.getContactList();
	}

	public Contact getContact(int index)
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		return organizationType.getContact(index);
	}

	public void removeContact(int index)
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		organizationType.removeContact(index);
	}

	public Contact addContact()
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		return organizationType.addContact();
	}
	/**
	 * These three variants pick the type that the new contact child gets, and each is built by the
	 * organization facet.
	 */
	public Contact addContactOfPersonGroupType()
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		return organizationType.addContactOfPersonGroupType();
	}
	public Contact addContactOfPersonType()
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		return organizationType.addContactOfPersonType();
	}
	public Contact addContactOfOrganizationType()
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		return organizationType.addContactOfOrganizationType();
	}






	public List getContactRefList()
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		return organizationType.getContactRefList();
	}

	public ContactRef getContactRef(int index)
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		return organizationType.getContactRef(index);
	}

	public void removeContactRef(int index)
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		organizationType.removeContactRef(index);
	}

	public ContactRef addContactRef()
	{
		if (organizationType.getDomNode()==null)
		organizationType.setDomNode(getDomNode());
		return organizationType.addContactRef();
	}


	public int getType()
	{
		// name() matches the prefixed attribute name, so only an attribute written literally as
		// xsi:type is found. This path skips buildLocalPath.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if (node==null) return -1;
		String value = node.getText();
		// The matching ignores case, so "persontype" returns 2. A value carrying a prefix, such as
		// "ns:PersonType", matches none of the branches and returns -1.
		if (value.equalsIgnoreCase("PartyType"))
		{
			return 0;
		}
		else if (value.equalsIgnoreCase("PersonGroupType"))
		{
			return 1;
		}
		else if (value.equalsIgnoreCase("PersonType"))
		{
			return 2;
		}
		else if (value.equalsIgnoreCase("OrganizationType"))
		{
			return 3;
		}
		// Reached for an unrecognized type name. A missing attribute returns -1 earlier, so the
		// two cases cannot be told apart.
		return -1;

	}



}
