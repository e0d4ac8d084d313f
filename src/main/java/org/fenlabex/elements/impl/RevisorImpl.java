/*
 * Wraps one dom4j node as a Revisor element and reads and writes the XML through it. The node is
 * attached with setDomNode, and nearly every other method dereferences it, so that call must come
 * first. The generic XPath methods resolve a path against the node and turn matched elements into
 * wrapper objects, loading a class by reflection for each one. The id, eid and kind accessors work
 * on the node's own attributes. The list and child-element methods hand off to four type helper
 * objects, and each helper takes this wrapper's node the first time it is reached. getType reports
 * which of those four types the xsi:type attribute names, as an int code.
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
import org.fenlabex.elements.Revisor;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * java implementation of the class Revisor
 */
public class RevisorImpl implements Revisor, IDom4jNodeObject {

    /**
     * Returns the wrapped node, or null before setDomNode. The type helpers copy this value the
     * first time they are used.
     */
    public Node getDomNode() {
        return domNode;
    }

    /**
     * Replaces the wrapped node. A helper that already holds a node keeps it, because the helpers
     * bind only while their own node is still null.
     */
    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * The element this wrapper stands for. The attribute setters and setValueByXPath cast it, or a
     * node found under it, to Element.
     */
    private Node domNode;

    //---Type fields
    PartyTypeImpl partyType = new PartyTypeImpl();
    /**
     * These four helpers implement the base-type members. They start without a node and receive
     * this wrapper's node lazily, so creating a RevisorImpl touches no XML.
     */
    PersonGroupTypeImpl personGroupType = new PersonGroupTypeImpl();
    PersonTypeImpl personType = new PersonTypeImpl();
    OrganizationTypeImpl organizationType = new OrganizationTypeImpl();

    //---implementation of base type : PartyType
    /**
     * get a type object PartyType
     */
    public PartyType getPartyType() {
        // Binds the helper to the current node only on first access. Later calls return the same
        // helper object with the node it got then.
        if (partyType.getDomNode() == null)
            partyType.setDomNode(getDomNode());
        return partyType;
    }

    //---implementation of base type : PersonGroupType
    /**
     * get a type object PersonGroupType
     */
    public PersonGroupType getPersonGroupType() {
        // The same lazy binding as getPartyType. The delegating Name, NameTopic, Member,
        // Jurisdiction, Address and ElectronicAddress methods below bind this helper in the same
        // way.
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType;
    }

    //---implementation of base type : PersonType
    /**
     * get a type object PersonType
     */
    public PersonType getPersonType() {
        // The same lazy binding. The Affiliation and indexed ElectronicAddress methods further
        // down depend on this helper.
        if (personType.getDomNode() == null)
            personType.setDomNode(getDomNode());
        return personType;
    }

    //---implementation of base type : OrganizationType
    /**
     * get a type object OrganizationType
     */
    public OrganizationType getOrganizationType() {
        // The same lazy binding. The Contact and ContactRef methods depend on this helper.
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        return organizationType;
    }

    //---implemented interface methods

    /**
     * get an element node by XPath
     */
    public Object getNodeByXPath(String nodeXPath) {
        // The template holds only the placeholder, so after the substitution xPath equals the
        // argument. Because of the "" + concatenation, a null argument becomes the four-character
        // text "null", for example.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
        // Every XPath method except getType sends its path through XPathBuilder.buildLocalPath
        // before querying, so callers pass the path in the same form in each case.
        xPath = XPathBuilder.buildLocalPath(xPath);
        // selectSingleNode evaluates relative to the wrapped node and yields the first match in
        // document order. When nothing matches it yields null, and this method then returns null
        // as well.
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode == null) {
            return null;
        }
        // A wrapper class can be chosen only from a node name. A match that has no name therefore
        // gives null, the same result as no match.
        String name = aNode.getName();
        if (name == null) {
            return null;
        }
        IDom4jNodeObject object = null;
        try {
            // The wrapper class is found by name: an element named X maps to
            // org.fenlabex.elements.impl.XImpl. A missing class, a class without a public no-arg
            // constructor, or one that is not an IDom4jNodeObject all end in null, the same result
            // as no match.
            object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
            // The wrapper shares the live node instead of a copy, so changes made through it show
            // in this document.
            object.setDomNode(aNode);
        } catch (Exception ex) {
            return null;
        }
        return object;
    }

    /**
     * get a list of element node by XPath
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
        xPath = XPathBuilder.buildLocalPath(xPath);
        // Unlike getNodeByXPath, this collects every match. Its result is either a complete list
        // or null.
        List aNodeList = domNode.selectNodes(xPath);
        if (aNodeList == null) {
            return null;
        }
        List resultList = new ArrayList();
        for (int i = 0; i < aNodeList.size(); i++) {
            Node aNode = (Node) aNodeList.get(i);
            IDom4jNodeObject object = null;
            try {
                String name = aNode.getName();
                // Any one unusable node ends the whole call with null, and the wrappers built so
                // far are dropped. For example, with three matches where the second has no Impl
                // class, the caller gets null, not a list of one or two.
                if (name == null) {
                    return null;
                }
                // Class lookup follows the same naming rule as getNodeByXPath, so an element named
                // Member becomes a MemberImpl instance.
                object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                object.setDomNode(aNode);
                resultList.add(object);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * get a value by XPath
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode == null) {
            return null;
        }
        // getText yields an element's text content or an attribute's value. This lets a path such
        // as "@kind" or "Name" both return a plain string.
        String value = aNode.getText();
        return value;
    }

    /**
     * get a list of value by XPath
     */
    public List getValuesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
        xPath = XPathBuilder.buildLocalPath(xPath);
        // Each matched node contributes one string, in document order. If there are no matches,
        // the result is an empty list, not null.
        List aNodeList = domNode.selectNodes(xPath);
        if (aNodeList == null) {
            return null;
        }
        List resultList = new ArrayList();
        for (int i = 0; i < aNodeList.size(); i++) {
            Node oneNode = (Node) aNodeList.get(i);
            try {
                resultList.add(oneNode.getText());
            } catch (Exception ex) {
                // A failure on any node discards the partial list and returns null. This keeps the
                // all-or-nothing rule of getNodesByXPath.
                return null;
            }
        }
        return resultList;
    }

    /**
     * get a XPath
     */
    public String getXPath() {
        // dom4j builds the path from the document root, adding position indexes where siblings
        // share a name. The result locates this element within its document.
        return domNode.getUniquePath();
    }

    /**
     * set a node value by XPath
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
        xPath = XPathBuilder.buildLocalPath(xPath);
        // Writing needs an existing target. A path that matches nothing raises
        // NodeNotFoundException instead of creating the node.
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode == null)
            throw new NodeNotFoundException();
        String name = aNode.getName();
        if (name == null)
            throw new NodeNotFoundException();
        // The name is trimmed before the comparison, so an exact, case-sensitive name decides
        // which write style is used.
        name = name.trim();
        // These four element names take free-form content. Their children are replaced by a single
        // CDATA section, so text such as "a < b" is stored literally, not escaped as text.
        if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
            List contents = new ArrayList();
            // A null text gives a CDATA section built from null. Any other value is made into a
            // string by the "" + concatenation.
            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : "" + text);
            contents.add(contentNode);
            ((Element) aNode).setContent(contents);
        } else {
            // All other nodes get their text through setText. For an attribute match such as
            // "@id", this sets the attribute's value.
            aNode.setText(text);
        }
    }

    public String asXML() {
        String result;
        // The path "." selects the wrapped node itself, so the method serialises this element with
        // all its attributes and descendants.
        String xPath = ".";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode == null)
            return null;
        // asXML returns the markup of this element as a string. It does not write to any stream.
        result = aNode.asXML();
        return result;
    }

    //---
    public String getIdAttr() {
        String result;
        // The attribute is read through a relative path. A missing attribute gives null, while an
        // empty one gives "", so callers can tell the two apart.
        String xPath = "@id";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode == null)
            return null;
        result = aNode.getText();
        return result;
    }

    public Revisor setIdAttr(String _id) {
        ((Element) domNode).addAttribute("id", _id == null ? null : "" + _id);
        return this;
    }

    public String getEidAttr() {
        String result;
        // The same read pattern as getIdAttr, for the eid attribute.
        String xPath = "@eid";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode == null)
            return null;
        result = aNode.getText();
        return result;
    }

    public Revisor setEidAttr(String _eid) {
        ((Element) domNode).addAttribute("eid", _eid == null ? null : "" + _eid);
        return this;
    }

    public String getKindAttr() {
        String result;
        // The same read pattern, for the kind attribute.
        String xPath = "@kind";
        xPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode == null)
            return null;
        result = aNode.getText();
        return result;
    }

    public Revisor setKindAttr(String _kind) {
        ((Element) domNode).addAttribute("kind", _kind == null ? null : "" + _kind);
        return this;
    }

    //#region fields/from PersonGroupType

    //Fields/Name
    public List getNameList() {
        // Every method in this region binds the personGroupType helper and hands the call to it
        // unchanged. Index ranges, missing children and created elements are therefore governed by
        // PersonGroupTypeImpl.
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getNameList();
    }

    public Name getName(int index) {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getName(index);
    }

    public void removeName(int index) {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        personGroupType.removeName(index);
    }

    public Name addName() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addName();
    }

    /**
     * The variant chosen here decides which type the new Name element is created as. addName
     * leaves that choice to the helper.
     */
    public Name addNameOfNameComponentType() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addNameOfNameComponentType();
    }

    public Name addNameOfLocalStringMetaType() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addNameOfLocalStringMetaType();
    }


    //Fields/NameTopic
    public List getNameTopicList() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getNameTopicList();
    }

    public NameTopic getNameTopic(int index) {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getNameTopic(index);
    }

    public void removeNameTopic(int index) {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        personGroupType.removeNameTopic(index);
    }

    public NameTopic addNameTopic() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addNameTopic();
    }

    /**
     * This creates a NameTopic of the relation type, through the same helper.
     */
    public NameTopic addNameTopicOfRelationType() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addNameTopicOfRelationType();
    }


    //Fields/Member
    public List getMemberList() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getMemberList();
    }

    public Member getMember(int index) {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getMember(index);
    }

    public void removeMember(int index) {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        personGroupType.removeMember(index);
    }

    public Member addMember() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addMember();
    }


    //Fields/MemberRef
    public List getMemberRefList() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getMemberRefList();
    }

    public MemberRef getMemberRef(int index) {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getMemberRef(index);
    }

    public void removeMemberRef(int index) {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        personGroupType.removeMemberRef(index);
    }

    public MemberRef addMemberRef() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addMemberRef();
    }


    //Fields/Jurisdiction
    public Jurisdiction getJurisdiction() {
        // Jurisdiction, JurisdictionRef, Address and AddressRef are single-valued here. Each has a
        // getter and add methods, and none has an index or a remove method.
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getJurisdiction();
    }

    public Jurisdiction addJurisdictionOfPlaceType() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addJurisdictionOfPlaceType();
    }

    public Jurisdiction addJurisdiction() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addJurisdiction();
    }


    //Fields/JurisdictionRef
    public JurisdictionRef getJurisdictionRef() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getJurisdictionRef();
    }

    public JurisdictionRef addJurisdictionRefOfReferenceType() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addJurisdictionRefOfReferenceType();
    }

    public JurisdictionRef addJurisdictionRef() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addJurisdictionRef();
    }


    //Fields/Address
    public Address getAddress() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getAddress();
    }

    public Address addAddressOfPlaceType() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addAddressOfPlaceType();
    }

    public Address addAddress() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addAddress();
    }


    //Fields/AddressRef
    public AddressRef getAddressRef() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getAddressRef();
    }

    public AddressRef addAddressRefOfReferenceType() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addAddressRefOfReferenceType();
    }

    public AddressRef addAddressRef() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addAddressRef();
    }


    //Fields/ElectronicAddress
    public ElectronicAddress getElectronicAddress() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.getElectronicAddress();
    }

    /**
     * Any XMLException from the helper reaches the caller unchanged. No binding or state in this
     * wrapper is rolled back.
     */
    public void removeElectronicAddress() throws XMLException {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        personGroupType.removeElectronicAddress();
    }

    public ElectronicAddress addElectronicAddress() {
        if (personGroupType.getDomNode() == null)
            personGroupType.setDomNode(getDomNode());
        return personGroupType.addElectronicAddress();
    }

    //#endregion fields/from PersonGroupType

    //#region fields/from PersonType

    //Fields/Affiliation
    public List getAffiliationList() {
        // This region goes through the personType helper instead of personGroupType. The lazy
        // binding points both helpers at the same element, so they read the same XML.
        if (personType.getDomNode() == null)
            personType.setDomNode(getDomNode());
        return personType.getAffiliationList();
    }

    public Affiliation getAffiliation(int index) {
        if (personType.getDomNode() == null)
            personType.setDomNode(getDomNode());
        return personType.getAffiliation(index);
    }

    public void removeAffiliation(int index) {
        if (personType.getDomNode() == null)
            personType.setDomNode(getDomNode());
        personType.removeAffiliation(index);
    }

    public Affiliation addAffiliation() {
        if (personType.getDomNode() == null)
            personType.setDomNode(getDomNode());
        return personType.addAffiliation();
    }


    //Fields/ElectronicAddress
    public List getElectronicAddressList() {
        if (personType.getDomNode() == null)
            personType.setDomNode(getDomNode());
        return personType.getElectronicAddressList();
    }

    /**
     * The indexed electronic-address methods use personType, while the no-argument
     * getElectronicAddress, removeElectronicAddress and addElectronicAddress above use
     * personGroupType. Both forms act on the same node.
     */
    public ElectronicAddress getElectronicAddress(int index) {
        if (personType.getDomNode() == null)
            personType.setDomNode(getDomNode());
        return personType.getElectronicAddress(index);
    }

    public void removeElectronicAddress(int index) {
        if (personType.getDomNode() == null)
            personType.setDomNode(getDomNode());
        personType.removeElectronicAddress(index);
    }

    //#endregion fields/from PersonType

    //#region fields/from OrganizationType

    //Fields/Contact
    public List getContactList() {
        // This region binds the organizationType helper and passes each call through to it.
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        return organizationType.getContactList();
    }

    public Contact getContact(int index) {
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        return organizationType.getContact(index);
    }

    public void removeContact(int index) {
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        organizationType.removeContact(index);
    }

    public Contact addContact() {
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        return organizationType.addContact();
    }

    /**
     * add PersonGroupType type element
     */
    public Contact addContactOfPersonGroupType() {
        // Each addContactOf method names the party type used to create the new Contact. The helper
        // builds the element for that type.
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        return organizationType.addContactOfPersonGroupType();
    }

    /**
     * add PersonType type element
     */
    public Contact addContactOfPersonType() {
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        return organizationType.addContactOfPersonType();
    }

    /**
     * add OrganizationType type element
     */
    public Contact addContactOfOrganizationType() {
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        return organizationType.addContactOfOrganizationType();
    }


    //Fields/ContactRef
    public List getContactRefList() {
        // ContactRef entries are handled separately from Contact, in their own list, again by the
        // organizationType helper.
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        return organizationType.getContactRefList();
    }

    public ContactRef getContactRef(int index) {
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        return organizationType.getContactRef(index);
    }

    public void removeContactRef(int index) {
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        organizationType.removeContactRef(index);
    }

    public ContactRef addContactRef() {
        if (organizationType.getDomNode() == null)
            organizationType.setDomNode(getDomNode());
        return organizationType.addContactRef();
    }

    //#endregion fields/from OrganizationType

    public int getType() {
        // The attribute is matched by its qualified name, so only the literal prefix "xsi" is
        // found. Unlike the other lookups, this path does not pass through buildLocalPath.
        String xPath = "@*[name()='xsi:type']";
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode == null) {
            // A missing xsi:type gives -1, the same code as an unrecognised value.
            return -1;
        }
        String value = aNode.getText();
        //get type name by comparing each type one by one
        if (value.equalsIgnoreCase("PartyType"))
            return 0;
        if (value.equalsIgnoreCase("PersonGroupType"))
            return 1;
        if (value.equalsIgnoreCase("PersonType"))
            return 2;
        if (value.equalsIgnoreCase("OrganizationType"))
            return 3;
        return -1;
    }

}
