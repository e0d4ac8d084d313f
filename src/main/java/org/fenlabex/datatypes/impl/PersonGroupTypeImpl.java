package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.PersonGroupType;
import org.fenlabex.elements.Address;
import org.fenlabex.elements.AddressRef;
import org.fenlabex.elements.ElectronicAddress;
import org.fenlabex.elements.Jurisdiction;
import org.fenlabex.elements.JurisdictionRef;
import org.fenlabex.elements.Member;
import org.fenlabex.elements.MemberRef;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.NameTopic;
import org.fenlabex.elements.impl.AddressImpl;
import org.fenlabex.elements.impl.AddressRefImpl;
import org.fenlabex.elements.impl.ElectronicAddressImpl;
import org.fenlabex.elements.impl.JurisdictionImpl;
import org.fenlabex.elements.impl.JurisdictionRefImpl;
import org.fenlabex.elements.impl.MemberImpl;
import org.fenlabex.elements.impl.MemberRefImpl;
import org.fenlabex.elements.impl.NameImpl;
import org.fenlabex.elements.impl.NameTopicImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Typed view over one dom4j node that holds a person group. Every getter queries that node's
 * children and attributes live, and every add and remove method changes the same document. domNode
 * has to be set before any other call. The setters and add methods cast it to Element, so it must
 * be an element node.
 */
public class PersonGroupTypeImpl extends PartyTypeImpl
	implements PersonGroupType, IDom4jNodeObject {
	/**
	 * Null until setDomNode is called, and every accessor dereferences it.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node aDomNode) {
		domNode = aDomNode;
	}
	public String getIdAttr() {
		String xPath;
		xPath = "@id";

		// the local path is built but the plain path is used for the lookup
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		// An absent attribute gives null, while a present but empty one gives an empty string, so
		// callers can tell the two apart.
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Set on Id attribute: ID for this PersonGroup in this XML instance
	 */
	public PersonGroupType setIdAttr(String id) {
		((Element) domNode).addAttribute("id", id == null ? null : String.valueOf(id));
		// Returning this lets attribute setters be chained, for example
		// setIdAttr(a).setKindAttr(b).
		return this;
	}

	public String getEidAttr() {
		String xPath;
		xPath = "@eid";

		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Set on Eid attribute: ID for this PersonGroup in CnML-EPRub instance
	 */
	public PersonGroupType setEidAttr(String eid) {
		((Element) domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
		return this;
	}

	public String getKindAttr() {
		String xPath;
		xPath = "@kind";

		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Set on Kind attribute: A general descriptor for the type of person group,e.g., committee,team,ministry
	 */
	public PersonGroupType setKindAttr(String kind) {
		((Element) domNode).addAttribute("kind", kind == null ? null : String.valueOf(kind));
		return this;
	}
	/**
	 * get XML element by xpath from this complexType element.
	 * @param nodeXPath the relative XPath to current DOM node.
	 * @return Object null if invalidate path or if no element class matches the node.
	 *         Object(IDom4jNodeObject) if the result is element.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath;
		xPath = "${nodeXPath}";

		// String.valueOf turns a null argument into the literal path "null", which selects child
		// elements named null instead of failing.
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null)  {
			return null;
		}
		String elementName = node.getName();
		// Text and other unnamed nodes have no name, so they end here with null. Use
		// getValueByXPath to read them.
		if (elementName == null) {
			return null;
		}
		IDom4jNodeObject elementObject = null;
		
		try {
			// The class is chosen from the node name, so a node named Member becomes
			// org.fenlabex.elements.impl.MemberImpl. An attribute such as id gives idImpl, which no
			// class matches, so attribute results come back as null rather than as wrappers. A
			// missing class, a failed instantiation, or a class that is not an IDom4jNodeObject
			// all fall into the catch and return null.
			elementObject = (IDom4jNodeObject)Class.forName(new StringBuilder().append("org.fenlabex.elements.impl.").append(elementName).append("Impl").toString()).newInstance();
			elementObject.setDomNode(node);
			return (Object)elementObject;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * get XML element list by xpath from this element.
	 * @param nodeXPath the relative XPath to current DOM node.
	 * @return List<Object> null if invalidate path, otherwise a List<Object> 
	 *        object if the node in the list is element.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath;
		xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);

		List valueNodes = null;
		valueNodes = domNode.selectNodes(xPath);
		if (valueNodes == null) {
			return null;
		}
		List resultList = new ArrayList();
		for (int i=0; i<valueNodes.size(); i++) {
			Node node = (Node) valueNodes.get(i);
			IDom4jNodeObject elementObject = null;
			try {
				String elementName = node.getName();
				// A single unnamed node among the matches discards the whole result. The method
				// returns null, not the wrappers built so far.
				if (elementName != null) {
					elementObject = (IDom4jNodeObject) Class.forName(new StringBuilder().append("org.fenlabex.elements.impl.").append(elementName).append("Impl").toString()).newInstance();
					elementObject.setDomNode(node);
					resultList.add(elementObject);
				} else {
					return null;
				}
			} catch (Exception ex) {
				return null;
			}

		}
		return resultList;
	}

	/**
	 * get XML element/attribute value by xpath from this element.
	 * @param nodeXPath the relative XPath to current DOM node. 
	 * @return null if invalidate path, or if the node value is element then
	 * string value of the element text. or if the node value is attribute / text
	 * then it's string value.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath;
		xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);

		// For an attribute or text node the value is its text, and for an element it is the
		// element's text. A path that matches nothing gives null, which is distinct from the empty
		// string of a present but empty node.
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null)  {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public String asXML() {
		String xPath;
		// "." selects domNode itself, so the result is this element serialized with its own tag,
		// its attributes and all its descendants.
		xPath = ".";

		xPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}

	/**
	 * 	name of the person group. 
	 */
	public List getNameList() {
		String xPath;

		// name() compares the qualified name, so a Name child written with a namespace prefix is
		// not matched. The list is in document order and is empty, never null, when no Name child
		// exists.
		xPath = "*[name()='Name']";

		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List elementList = new ArrayList();
		for (int i=0; i<nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject curElementObject = new NameImpl();
			((IDom4jNodeObject)curElementObject).setDomNode(node);
			elementList.add(curElementObject);
		}
		return elementList;
	}
	/**
	 * @param index the index of the element in the parent element.
	 * 	name of the person group. 
	 */
	public Name getName(int index) {
		String xPath;

		// XPath positions start at 1, so index 0 becomes "*[name()='Name'][0+1]" and selects the
		// first Name child. A negative index, or one at or past the number of Name children,
		// matches nothing and yields null.
		xPath = "*[name()='Name'][${index}+1]";
   
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
   

		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
		  return null;
		}
		IDom4jNodeObject elementObject = new NameImpl();
		elementObject.setDomNode(node);
		return (Name) elementObject;
	}

	/**
	 * @param index the index of the element in the parent element.
	 * 	name of the person group. 
	 */
	public void removeName(int index) {
		String xPath;

		// Removing shifts later Name children down by one, so after removeName(0) the former index
		// 1 is index 0. An index that matches nothing leaves the document unchanged.
		xPath = "*[name()='Name'][${index}+1]";
   
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
   

		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null) {
			// After detaching, any wrapper previously obtained for this node still points to it
			// but is no longer part of this document.
			node.detach();
		}
	}
	/**
	 * 	name of the person group. 
	 */
	public Name addName() {
		// addElement appends, so the new Name comes after every existing child of any kind, and
		// its index for getName equals the previous Name count. The returned wrapper is bound to
		// the live element, so content set through it goes straight into this document.
		Element curDomElement = ((Element) domNode).addElement("Name");
		Name elementObject = new NameImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	
	/**
	 * Generate a cpElement bind to the subType of element Name.
	 * 	name of the person group. 
	 */
	public Name addNameOfNameComponentType() {
		Element curDomElement = ((Element) domNode).addElement("Name");
		// The xsi:type attribute names the subtype the new Name is meant to carry. Without it the
		// element is read as the declared base type.
		curDomElement.addAttribute("xsi:type","NameComponentType");
		Name elementObject = new NameImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	
	/**
	 * Generate a cpElement bind to the subType of element Name.
	 * 	name of the person group. 
	 */
	public Name addNameOfLocalStringMetaType() {
		Element curDomElement = ((Element) domNode).addElement("Name");
		curDomElement.addAttribute("xsi:type","LocalStringMetaType");
		Name elementObject = new NameImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 * 	personal name topic
	 */
	public List getNameTopicList() {
		String xPath;

		xPath = "*[name()='NameTopic']";

		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List elementList = new ArrayList();
		for (int i=0; i<nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject curElementObject = new NameTopicImpl();
			((IDom4jNodeObject)curElementObject).setDomNode(node);
			elementList.add(curElementObject);
		}
		return elementList;
	}
	/**
	 * @param index the index of the element in the parent element.
	 * 	personal name topic
	 */
	public NameTopic getNameTopic(int index) {
		String xPath;

		xPath = "*[name()='NameTopic'][${index}+1]";
   
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
   

		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
		  return null;
		}
		// Each call builds a new wrapper, so two calls with the same index return different
		// objects over the same node.
		IDom4jNodeObject elementObject = new NameTopicImpl();
		elementObject.setDomNode(node);
		return (NameTopic) elementObject;
	}

	/**
	 * @param index the index of the element in the parent element.
	 * 	personal name topic
	 */
	public void removeNameTopic(int index) {
		String xPath;

		xPath = "*[name()='NameTopic'][${index}+1]";
   
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
   

		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}
	/**
	 * 	personal name topic
	 */
	public NameTopic addNameTopic() {
		Element curDomElement = ((Element) domNode).addElement("NameTopic");
		NameTopic elementObject = new NameTopicImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	
	/**
	 * Generate a cpElement bind to the subType of element NameTopic.
	 * 	personal name topic
	 */
	public NameTopic addNameTopicOfRelationType() {
		Element curDomElement = ((Element) domNode).addElement("NameTopic");
		curDomElement.addAttribute("xsi:type","RelationType");
		NameTopic elementObject = new NameTopicImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 *	PersonGroup members
	 */
	public List getMemberList() {
		String xPath;

		xPath = "*[name()='Member']";

		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List elementList = new ArrayList();
		for (int i=0; i<nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject curElementObject = new MemberImpl();
			((IDom4jNodeObject)curElementObject).setDomNode(node);
			elementList.add(curElementObject);
		}
		return elementList;
	}
	/**
	 * @param index the index of the element in the parent element.
	 *	PersonGroup members
	 */
	public Member getMember(int index) {
		String xPath;

		xPath = "*[name()='Member'][${index}+1]";
   
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
   

		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
		  return null;
		}
		IDom4jNodeObject elementObject = new MemberImpl();
		elementObject.setDomNode(node);
		return (Member) elementObject;
	}

	/**
	 * @param index the index of the element in the parent element.
	 *	PersonGroup members
	 */
	public void removeMember(int index) {
		String xPath;

		xPath = "*[name()='Member'][${index}+1]";
   
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
   

		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}
	/**
	 *	PersonGroup members
	 */
	public Member addMember() {
		// Member is added without an xsi:type attribute, so it carries the declared element type.
		Element curDomElement = ((Element) domNode).addElement("Member");
		Member elementObject = new MemberImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 *	Reference to a PersonGroup member
	 */
	public List getMemberRefList() {
		String xPath;

		xPath = "*[name()='MemberRef']";

		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List elementList = new ArrayList();
		for (int i=0; i<nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject curElementObject = new MemberRefImpl();
			((IDom4jNodeObject)curElementObject).setDomNode(node);
			elementList.add(curElementObject);
		}
		return elementList;
	}
	/**
	 * @param index the index of the element in the parent element.
	 *	Reference to a PersonGroup member
	 */
	public MemberRef getMemberRef(int index) {
		String xPath;

		xPath = "*[name()='MemberRef'][${index}+1]";
   
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
   

		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
		  return null;
		}
		IDom4jNodeObject elementObject = new MemberRefImpl();
		elementObject.setDomNode(node);
		return (MemberRef) elementObject;
	}

	/**
	 * @param index the index of the element in the parent element.
	 *	Reference to a PersonGroup member
	 */
	public void removeMemberRef(int index) {
		String xPath;

		xPath = "*[name()='MemberRef'][${index}+1]";
   
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
   

		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}
	/**
	 *	Reference to a PersonGroup member
	 */
	public MemberRef addMemberRef() {
		Element curDomElement = ((Element) domNode).addElement("MemberRef");
		MemberRef elementObject = new MemberRefImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 * 	Place where a person or organization is legally certified to exercise the powers of a government, e.g., a European union member state,
	a region within a national state such as an English country, 
	or a jurisdiction governing a number of states such as
	the Quebec French-speaking territory. When several jurisdictions
	apply, they are listed in decreasing order of precedence. 
	If this element is present within a relation, then the
	jurisdiction is applied in order to perform the relation.
	 */
	public Jurisdiction getJurisdiction() {
		String xPath;

		xPath = "*[name()='Jurisdiction']";

		XPathBuilder.buildLocalPath(xPath);

		// Only the first Jurisdiction child is returned, even though addJurisdiction and
		// addJurisdictionOfPlaceType can append more. When several are present, this is the first
		// in document order.
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject elementObject = new JurisdictionImpl();
		elementObject.setDomNode(node);
		return (Jurisdiction) elementObject;
	}
	
	/**
	 * Generate a cpElement bind to the subType of element Jurisdiction.
	 * 	Place where a person or organization is legally certified to exercise the powers of a government, e.g., a European union member state,
	a region within a national state such as an English country, 
	or a jurisdiction governing a number of states such as
	the Quebec French-speaking territory. When several jurisdictions
	apply, they are listed in decreasing order of precedence. 
	If this element is present within a relation, then the
	jurisdiction is applied in order to perform the relation.
	 */
	public Jurisdiction addJurisdictionOfPlaceType() {
		Element curDomElement = ((Element) domNode).addElement("Jurisdiction");
		curDomElement.addAttribute("xsi:type","PlaceType");
		Jurisdiction elementObject = new JurisdictionImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 * 	Place where a person or organization is legally certified to exercise the powers of a government, e.g., a European union member state,
	a region within a national state such as an English country, 
	or a jurisdiction governing a number of states such as
	the Quebec French-speaking territory. When several jurisdictions
	apply, they are listed in decreasing order of precedence. 
	If this element is present within a relation, then the
	jurisdiction is applied in order to perform the relation.
	 */
	public Jurisdiction addJurisdiction() {
		Element curDomElement = ((Element) domNode).addElement("Jurisdiction");
		Jurisdiction elementObject = new JurisdictionImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 * 	Reference to the jurisdiction under which the party (person group)
	is operating. This jurisdiction may be different from the jurisdiction
	under which the person group entity is listed when it was created.
	If this element is present within a relation,
	then the relation is only valid where the person group 
	is operating under the referenced jurisdiction
	 */
	public JurisdictionRef getJurisdictionRef() {
		String xPath;

		xPath = "*[name()='JurisdictionRef']";

		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		// An absent JurisdictionRef gives null, and no remove method exists for it, so a reference
		// once added stays unless its node is detached through the wrapper's own node.
		if (node == null) {
			return null;
		}
		IDom4jNodeObject elementObject = new JurisdictionRefImpl();
		elementObject.setDomNode(node);
		return (JurisdictionRef) elementObject;
	}
	
	/**
	 * Generate a cpElement bind to the subType of element JurisdictionRef.
	 * 	Reference to the jurisdiction under which the party (person group)
	is operating. This jurisdiction may be different from the jurisdiction
	under which the person group entity is listed when it was created.
	If this element is present within a relation,
	then the relation is only valid where the person group 
	is operating under the referenced jurisdiction
	 */
	public JurisdictionRef addJurisdictionRefOfReferenceType() {
		Element curDomElement = ((Element) domNode).addElement("JurisdictionRef");
		curDomElement.addAttribute("xsi:type","ReferenceType");
		JurisdictionRef elementObject = new JurisdictionRefImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 * 	Reference to the jurisdiction under which the party (person group)
	is operating. This jurisdiction may be different from the jurisdiction
	under which the person group entity is listed when it was created.
	If this element is present within a relation,
	then the relation is only valid where the person group 
	is operating under the referenced jurisdiction
	 */
	public JurisdictionRef addJurisdictionRef() {
		Element curDomElement = ((Element) domNode).addElement("JurisdictionRef");
		JurisdictionRef elementObject = new JurisdictionRefImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 * 	Postal address of the person group (optional)
	 */
	public Address getAddress() {
		String xPath;

		xPath = "*[name()='Address']";

		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject elementObject = new AddressImpl();
		elementObject.setDomNode(node);
		return (Address) elementObject;
	}
	
	/**
	 * Generate a cpElement bind to the subType of element Address.
	 * 	Postal address of the person group (optional)
	 */
	public Address addAddressOfPlaceType() {
		Element curDomElement = ((Element) domNode).addElement("Address");
		curDomElement.addAttribute("xsi:type","PlaceType");
		Address elementObject = new AddressImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 * 	Postal address of the person group (optional)
	 */
	public Address addAddress() {
		Element curDomElement = ((Element) domNode).addElement("Address");
		Address elementObject = new AddressImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 * 	Reference to the postal address of the aggregate (optional)
	 */
	public AddressRef getAddressRef() {
		String xPath;

		xPath = "*[name()='AddressRef']";

		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject elementObject = new AddressRefImpl();
		elementObject.setDomNode(node);
		return (AddressRef) elementObject;
	}
	
	/**
	 * Generate a cpElement bind to the subType of element AddressRef.
	 * 	Reference to the postal address of the aggregate (optional)
	 */
	public AddressRef addAddressRefOfReferenceType() {
		Element curDomElement = ((Element) domNode).addElement("AddressRef");
		curDomElement.addAttribute("xsi:type","ReferenceType");
		AddressRef elementObject = new AddressRefImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 * 	Reference to the postal address of the aggregate (optional)
	 */
	public AddressRef addAddressRef() {
		Element curDomElement = ((Element) domNode).addElement("AddressRef");
		AddressRef elementObject = new AddressRefImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
	/**
	 * 	Any electronic contact information for the person group
	 */
	public ElectronicAddress getElectronicAddress() {
		String xPath;

		xPath = "*[name()='ElectronicAddress']";

		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject elementObject = new ElectronicAddressImpl();
		elementObject.setDomNode(node);
		return (ElectronicAddress) elementObject;
	}
	/**
	 * 	Any electronic contact information for the person group
	 */
	public void removeElectronicAddress() throws XMLException {
		String xPath;

		xPath = "*[name()='ElectronicAddress']";

		XPathBuilder.buildLocalPath(xPath);
		// Only the first ElectronicAddress child is detached and any later ones stay. Nothing
		// happens when there is none.
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * 	Any electronic contact information for the person group
	 */
	public ElectronicAddress addElectronicAddress() {
		Element curDomElement = ((Element) domNode).addElement("ElectronicAddress");
		ElectronicAddress elementObject = new ElectronicAddressImpl();
		((IDom4jNodeObject)elementObject).setDomNode(curDomElement);
		return elementObject;
	}
}
