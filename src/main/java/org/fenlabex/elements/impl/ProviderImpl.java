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
import org.fenlabex.elements.Provider;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Wraps one dom4j element as a Provider. Child access is handed to four type views that all read
 * and write this same node. setDomNode must be called before any other method, because until then
 * domNode is null and every lookup fails on it.
 */
public class ProviderImpl
implements Provider, IDom4jNodeObject {

	private Node domNode;
	
	/**
	* public Node getDomNode() 
	* getter method for the dom node of the current object
    * @return   Node
	*/
	public Node getDomNode() {
		return domNode;
	}

	/**
	* public void setDomNode(Node domNode)
	* setter method for setting the dom node of the current object
    * @param    Node domNode
	*/
	public void setDomNode(Node domNode) {
		// A view that has already been used keeps the node it was first given, because each view
		// is bound only while its own node is null. Setting a different node here does not rebind
		// it.
		this.domNode = domNode;
	}

	/**
	 * Once bound, all four views share this provider's node. Names, name topics, members,
	 * jurisdiction, address and the single electronic address go through personGroupType.
	 * Affiliations and indexed electronic addresses go through personType, and contacts through
	 * organizationType. partyType is only handed out by getPartyType.
	 */
	PartyTypeImpl partyType = new PartyTypeImpl();
	PersonGroupTypeImpl personGroupType = new PersonGroupTypeImpl();
	PersonTypeImpl personType = new PersonTypeImpl();
	OrganizationTypeImpl organizationType = new OrganizationTypeImpl();

	/**
	 * Returns a PartyType view bound to this provider's dom node.
	 * 
	 * @return PartyType
	 */
	public PartyType getPartyType() {
		// Binding happens on first use rather than at construction, since domNode stays null until
		// setDomNode has been called.
		if (partyType.getDomNode() == null) {
			partyType.setDomNode(this.getDomNode());
		}
		return partyType;
	}
	
	/**
	 * Returns a PersonGroupType view bound to this provider's dom node.
	 * 
	 * @return PersonGroupType
	 */
	public PersonGroupType getPersonGroupType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType;
	}
	
	/**
	 * Returns a PersonType view bound to this provider's dom node.
	 * 
	 * @return PersonType
	 */
	public PersonType getPersonType() {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType;
	}
	
	/**
	 * Returns an OrganizationType view bound to this provider's dom node.
	 * 
	 * @return OrganizationType
	 */
	public OrganizationType getOrganizationType() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType;
	}
	
	/**
	 * public Object getNodeByXPath(String nodeXPath) 
	 * get a single node by xpath in the current resultset.
    * @param    String nodeXPath
    * @return   Object
	*/
	public Object getNodeByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		// The template holds nothing but the placeholder, so the result is the argument itself:
		// "Name" stays "Name". A null argument becomes the literal text "null" through the string
		// concatenation.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath + "");
		
		String localPath = XPathBuilder.buildLocalPath(xPath);		
		
		// The expression is evaluated with domNode as context, so relative paths start at this
		// provider's element.
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null) {
			return null;
		}
		
		String name = aNode.getName();
		// A node without a name, such as a text node, cannot be mapped to a wrapper class and
		// yields null.
		if (name == null) {
			return null;
		}
		
		IDom4jNodeObject nodeObject = null;
		try {
			// The element's own name picks the wrapper class, so an element named Name becomes
			// org.fenlabex.elements.impl.NameImpl. A missing class, a class that is not an
			// IDom4jNodeObject, or a failed instantiation all end in null rather than an
			// exception.
			nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl."+name+"Impl").newInstance();
		
			nodeObject.setDomNode(aNode);
		
			return nodeObject;
		}
		catch(Exception ex) {
			return null;
		}
	}
	
	
	/**
	 * public List getNodesByXPath(String nodeXPath) 
	 * get the nodes by xpath in the current resultset.
    * @param    String nodeXPath
    * @return   List
	*/
	public List getNodesByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath + "");
		
		String localPath = XPathBuilder.buildLocalPath(xPath);		
		
		List aNodeList = domNode.selectNodes(localPath);
		if (aNodeList == null) {
			return null;
		}
		
		List resultList = new ArrayList();
		// Nodes are wrapped in the order selectNodes returns them. No match gives an empty list,
		// not null.
		for (int i=0; i<aNodeList.size(); ++i) {
			
			Node aNode = (Node) aNodeList.get(i);
			
			IDom4jNodeObject nodeObject = null;
			try {
				String name = aNode.getName();
				if (name != null) {
					nodeObject = (IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl."+name+"Impl").newInstance();
					nodeObject.setDomNode(aNode);
					resultList.add(nodeObject);
				}
				else {
					// One unnamed node or one failing wrapper discards the whole result, so
					// callers get null instead of a partial list.
					return null;
				}
			}
			catch(Exception ex) {
				return null;
			}
			
		}
		return resultList;
	}

	
	/**
	 * public String getValueByXPath(String nodeXPath) 
	 * get the value by xpath in the current resultset.
    * @param    String nodeXPath
    * @return   String
	*/
	public String getValueByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath + "");
		
		String localPath = XPathBuilder.buildLocalPath(xPath);		
		
		// Only the first match is read, and null means nothing matched.
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null) {
			return null;
		}
		
		String text = aNode.getText();
		
		return text;
	}

	
	/**
	 * public List getValuesByXPath(String nodeXPath) 
	 * get the values by xpath in the current resultset.
    * @param    String nodeXPath
    * @return   List
	*/
	public List getValuesByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath + "");
		
		String localPath = XPathBuilder.buildLocalPath(xPath);		
		
		List aNodeList = domNode.selectNodes(localPath);
		if (aNodeList == null) {
			return null;
		}
		
		List resultList = new ArrayList();
		for (int i=0; i<aNodeList.size(); ++i) {
			
			Node oneNode = (Node) aNodeList.get(i);
	
			try {
				resultList.add(
					oneNode.getText()
				);
			}
			catch(Exception ex) {
				// A single failing node discards the values already collected and returns null.
				return null;
			}
			
		}
		return resultList;
	}
	
	
	/**
	 * public String getXPath()
	 * get the xpath expression of that object in the DOM tree.
    * @return   String
	*/
	public String getXPath() {
		// The path comes from dom4j, starts at the document root and adds position indexes where
		// siblings share a name. It therefore only stays valid while the tree above this node
		// keeps its shape.
		return domNode.getUniquePath();
	}	
	
	
	/**
     * setValueByXPath Set the value of tag
     * @param nodeXPath xml path
     * @param text tag value
     * @throws XMLException
     */
    public void setValueByXPath(String nodeXPath, String text)
    throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath + "");

        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);

        if (aNode == null) {
            // A missing match and a nameless match are both reported as NodeNotFoundException.
            // Nothing is created, so the target node must already exist.
            throw new NodeNotFoundException();
        } else {
            String name = aNode.getName();

            if (name == null) {
                throw new NodeNotFoundException();
            }
            name = name.trim();
            // The name is trimmed and then compared case-sensitively, so only these four exact
            // element names take the CDATA branch.
            if (name.equals("Abstract") || name.equals("Comment")
                    || name.equals("DataContent")
                    || name.equals("LogContent")) {
                // these elements keep their text as a single CDATA section
                List contents = new ArrayList();
                // setContent replaces every existing child, nested elements included, with this
                // one CDATA section. A null text is passed on as null rather than turned into
                // "null".
                CDATA contentNode = DocumentHelper
                        .createCDATA(text == null ? null
                                : String.valueOf(text));
                contents.add(contentNode);

                ((Element) aNode).setContent(contents);
            } else {
                // Any other matched node receives the text as given.
                aNode.setText(text);
            }
        }

    }


    /**
     * asXML Get the all content of this tag
     * @return <name>....</name>
     */
    public String asXML() {
        // "." selects domNode itself, so the result is this element's full markup including its
        // own start and end tags.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);

        if (aNode == null) {
            return null;
        }

        return aNode.asXML();

    }


	/**
	 * Returns the value of the id attribute, or null if it is absent.
	 * 
	 * @return String
	 */
	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns null only when the attribute is absent; a present but empty attribute gives the
		// empty string.
		Node aNode = domNode.selectSingleNode(localPath);
		
		if (aNode == null) {
			return null;
		}
		
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * Sets the id attribute.
	 * 
	 * @return Provider
	 */
	public Provider setIdAttr(String _id) {
		((Element)domNode).addAttribute(
			"id", _id == null ? null : _id+"");
		// Returns this provider so setters can be chained. A null id reaches dom4j's addAttribute,
		// which then removes the attribute instead of writing one.
		return this;
	}
	
	
	/**
	 * Returns the value of the eid attribute, or null if it is absent.
	 * 
	 * @return String
	 */
	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		
		if (aNode == null) {
			return null;
		}
		
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * Sets the eid attribute.
	 * 
	 * @return Provider
	 */
	public Provider setEidAttr(String _eid) {
		((Element)domNode).addAttribute(
			"eid", _eid == null ? null : _eid+"");
		// Same rule as setIdAttr: a null eid removes the attribute, and the provider is returned
		// for chaining.
		return this;
	}
	
	
	/**
	 * Returns the value of the kind attribute, or null if it is absent.
	 * 
	 * @return String
	 */
	public String getKindAttr() {
		String xPath = "@kind";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		
		if (aNode == null) {
			return null;
		}
		
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * Sets the kind attribute.
	 * 
	 * @return Provider
	 */
	public Provider setKindAttr(String _kind) {
		((Element)domNode).addAttribute(
			"kind", _kind == null ? null : _kind+"");
		// Same rule as setIdAttr: a null kind removes the attribute, and the provider is returned
		// for chaining.
		return this;
	}
	
	
	
	/**
	 * Return the list of child elements here
	 * 
	 * @return List
	 */
	public List getNameList() {
		// Name access and the other personGroupType delegations below bind the view lazily in the
		// same way as getPersonGroupType, so they work whichever accessor is called first.
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getNameList();
	}
	
	/**
	 * Get the child element at the specified index
	 * 
	 * @return Name
	 */
	public Name getName(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getName(index);
	}
	
	/**
	 * Delete the child element at the specified index
	 * 
	 */
	public void removeName(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		
		personGroupType.removeName(index);
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Name
	 */
	public Name addName() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addName();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Name
	 */
	public Name addNameOfNameComponentType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addNameOfNameComponentType();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Name
	 */
	public Name addNameOfLocalStringMetaType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addNameOfLocalStringMetaType();
	}
	
	
	/**
	 * Return the list of child elements here
	 * 
	 * @return List
	 */
	public List getNameTopicList() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getNameTopicList();
	}
	
	/**
	 * Get the child element at the specified index
	 * 
	 * @return NameTopic
	 */
	public NameTopic getNameTopic(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getNameTopic(index);
	}
	
	/**
	 * Delete the child element at the specified index
	 * 
	 */
	public void removeNameTopic(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		
		personGroupType.removeNameTopic(index);
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return NameTopic
	 */
	public NameTopic addNameTopic() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addNameTopic();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return NameTopic
	 */
	public NameTopic addNameTopicOfRelationType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addNameTopicOfRelationType();
	}
	
	
	/**
	 * Return the list of child elements here
	 * 
	 * @return List
	 */
	public List getMemberList() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getMemberList();
	}
	
	/**
	 * Get the child element at the specified index
	 * 
	 * @return Member
	 */
	public Member getMember(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getMember(index);
	}
	
	/**
	 * Delete the child element at the specified index
	 * 
	 */
	public void removeMember(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		
		personGroupType.removeMember(index);
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Member
	 */
	public Member addMember() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addMember();
	}
	
	
	/**
	 * Return the list of child elements here
	 * 
	 * @return List
	 */
	public List getMemberRefList() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getMemberRefList();
	}
	
	/**
	 * Get the child element at the specified index
	 * 
	 * @return MemberRef
	 */
	public MemberRef getMemberRef(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getMemberRef(index);
	}
	
	/**
	 * Delete the child element at the specified index
	 * 
	 */
	public void removeMemberRef(int index) {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		
		personGroupType.removeMemberRef(index);
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return MemberRef
	 */
	public MemberRef addMemberRef() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addMemberRef();
	}
	
	
	/**
	 * Get the child element here and return the object
	 * 
	 * @return Jurisdiction
	 */
	public Jurisdiction getJurisdiction() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getJurisdiction();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Jurisdiction
	 */
	public Jurisdiction addJurisdictionOfPlaceType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addJurisdictionOfPlaceType();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Jurisdiction
	 */
	public Jurisdiction addJurisdiction() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addJurisdiction();
	}
	
	
	/**
	 * Get the child element here and return the object
	 * 
	 * @return JurisdictionRef
	 */
	public JurisdictionRef getJurisdictionRef() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getJurisdictionRef();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return JurisdictionRef
	 */
	public JurisdictionRef addJurisdictionRefOfReferenceType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addJurisdictionRefOfReferenceType();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return JurisdictionRef
	 */
	public JurisdictionRef addJurisdictionRef() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addJurisdictionRef();
	}
	
	
	/**
	 * Get the child element here and return the object
	 * 
	 * @return Address
	 */
	public Address getAddress() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getAddress();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Address
	 */
	public Address addAddressOfPlaceType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addAddressOfPlaceType();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Address
	 */
	public Address addAddress() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addAddress();
	}
	
	
	/**
	 * Get the child element here and return the object
	 * 
	 * @return AddressRef
	 */
	public AddressRef getAddressRef() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getAddressRef();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return AddressRef
	 */
	public AddressRef addAddressRefOfReferenceType() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addAddressRefOfReferenceType();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return AddressRef
	 */
	public AddressRef addAddressRef() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addAddressRef();
	}
	
	
	/**
	 * Get the child element here and return the object
	 * 
	 * @return ElectronicAddress
	 */
	public ElectronicAddress getElectronicAddress() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.getElectronicAddress();
	}
	
	/**
	 * Delete the child element here
	 * 
	 */
	public void removeElectronicAddress()
	throws XMLException {
		
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		
		// The single-element removal goes through personGroupType, while
		// removeElectronicAddress(int) goes through personType.
		personGroupType.removeElectronicAddress();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return ElectronicAddress
	 */
	public ElectronicAddress addElectronicAddress() {
		if (personGroupType.getDomNode() == null) {
			personGroupType.setDomNode(this.getDomNode());
		}
		return personGroupType.addElectronicAddress();
	}
	
	
	
	/**
	 * Return the list of child elements here
	 * 
	 * @return List
	 */
	public List getAffiliationList() {
		// Affiliations and indexed electronic addresses use the PersonType view instead of
		// PersonGroupType.
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType.getAffiliationList();
	}
	
	/**
	 * Get the child element at the specified index
	 * 
	 * @return Affiliation
	 */
	public Affiliation getAffiliation(int index) {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType.getAffiliation(index);
	}
	
	/**
	 * Delete the child element at the specified index
	 * 
	 */
	public void removeAffiliation(int index) {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		
		personType.removeAffiliation(index);
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Affiliation
	 */
	public Affiliation addAffiliation() {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType.addAffiliation();
	}
	
	
	/**
	 * Return the list of child elements here
	 * 
	 * @return List
	 */
	public List getElectronicAddressList() {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType.getElectronicAddressList();
	}
	
	/**
	 * Get the child element at the specified index
	 * 
	 * @return ElectronicAddress
	 */
	public ElectronicAddress getElectronicAddress(int index) {
		// The indexed form reads through personType, while getElectronicAddress() without an index
		// reads through personGroupType.
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		return personType.getElectronicAddress(index);
	}
	
	/**
	 * Delete the child element at the specified index
	 * 
	 */
	public void removeElectronicAddress(int index) {
		if (personType.getDomNode() == null) {
			personType.setDomNode(this.getDomNode());
		}
		
		personType.removeElectronicAddress(index);
	}
	
	
	
	/**
	 * Return the list of child elements here
	 * 
	 * @return List
	 */
	public List getContactList() {
		// All contact and contact reference access uses the OrganizationType view.
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.getContactList();
	}
	
	/**
	 * Get the child element at the specified index
	 * 
	 * @return Contact
	 */
	public Contact getContact(int index) {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.getContact(index);
	}
	
	/**
	 * Delete the child element at the specified index
	 * 
	 */
	public void removeContact(int index) {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		
		organizationType.removeContact(index);
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Contact
	 */
	public Contact addContact() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.addContact();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Contact
	 */
	public Contact addContactOfPersonGroupType() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.addContactOfPersonGroupType();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Contact
	 */
	public Contact addContactOfPersonType() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.addContactOfPersonType();
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return Contact
	 */
	public Contact addContactOfOrganizationType() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.addContactOfOrganizationType();
	}
	
	
	/**
	 * Return the list of child elements here
	 * 
	 * @return List
	 */
	public List getContactRefList() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.getContactRefList();
	}
	
	/**
	 * Get the child element at the specified index
	 * 
	 * @return ContactRef
	 */
	public ContactRef getContactRef(int index) {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.getContactRef(index);
	}
	
	/**
	 * Delete the child element at the specified index
	 * 
	 */
	public void removeContactRef(int index) {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		
		organizationType.removeContactRef(index);
	}
	
	/**
	 * Create the child element here and return the object
	 * 
	 * @return ContactRef
	 */
	public ContactRef addContactRef() {
		if (organizationType.getDomNode() == null) {
			organizationType.setDomNode(this.getDomNode());
		}
		return organizationType.addContactRef();
	}
	
	
	
	/**
	 * Maps the xsi:type attribute to a type code: 0 PartyType,
	 * 1 PersonGroupType, 2 PersonType, 3 OrganizationType, -1 otherwise.
	 * 
	 * @return int
	 */
	public int getType() {
		String xPath, typeName, localPath;
		Node aNode;
		
		// The attribute is matched by its literal qualified name, so xsi:type is found only when
		// it is written with the prefix xsi.
		xPath = "@*[name()='xsi:type']";
		// Unlike the other lookups, this expression is used as written, without
		// XPathBuilder.buildLocalPath.
		localPath= xPath;
		aNode = domNode.selectSingleNode(localPath);
		
		if (aNode == null) {
			// A missing xsi:type attribute gives -1, the same code as an unknown type name.
			return -1;
		} 
	
		typeName = aNode.getText();
		// The comparison ignores case but covers the whole value, so "persontype" gives 2 while a
		// prefixed value such as "cnml:PersonType" gives -1.
		if (typeName.equalsIgnoreCase("PartyType")) {
			return 0;
		} else if (typeName.equalsIgnoreCase("PersonGroupType")) {
			return 1;
		} else if (typeName.equalsIgnoreCase("PersonType")) {
			return 2;
		} else if (typeName.equalsIgnoreCase("OrganizationType")) {
			return 3;
		}
		
		return -1;
	}
}
