/*
 * Wraps one dom4j node that represents a contributor and reads and edits it in place. There are
 * generic XPath helpers that return wrapper objects, text values or serialized XML, and there are
 * get and set methods for the id, eid and kind attributes. Four view objects (party, person group,
 * person and organization) handle the names, members, addresses, affiliations and contacts. Each
 * view is bound to this object's node the first time it is needed. getType reads the xsi:type
 * attribute to report which of those four views the element is declared as. setDomNode must be
 * called before any other method, because every path here dereferences the node it holds.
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
import org.fenlabex.elements.Contributor;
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

public  class ContributorImpl implements Contributor, IDom4jNodeObject
{
        /**
         * This node is shared. The XPath helpers and attribute methods query it directly, and each
         * of the four views copies the reference the first time one of its methods runs.
         */
        private Node domNode;
        public Node getDomNode()
        {
                return domNode;
        }
        /**
         * Only this wrapper's own reference changes. A view takes the node only while its own node
         * is still null, so a view that was already used keeps the node it had before this call.
         */
        public void setDomNode(Node domNode)
        {
                this.domNode = domNode;
        }

        /**
         * Each of these four view objects starts without a node. Every accessor and delegating
         * method below does the same lazy binding before use: the view receives this object's
         * current node only if it has none yet.
         */
        PartyTypeImpl partyType = new PartyTypeImpl();
        PersonGroupTypeImpl personGroupType = new PersonGroupTypeImpl();
        PersonTypeImpl personType = new PersonTypeImpl();
        OrganizationTypeImpl organizationType = new OrganizationTypeImpl();

        /**
         * The same instance is returned on every call, and the delegating methods below also use
         * it, so changes made through it are changes to this element.
         */
        public PartyType getPartyType()
        {
                if(partyType.getDomNode() == null)
                {
                        partyType.setDomNode(getDomNode());
                }
                return partyType;
        }

        /**
         * This view is the one used for the name, name topic, member, jurisdiction, address and
         * single electronic address methods below.
         */
        public PersonGroupType getPersonGroupType()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType;
        }

        /**
         * This view is the one used for the affiliation methods and the indexed electronic address
         * methods below.
         */
        public PersonType getPersonType()
        {
                if(personType.getDomNode() == null)
                {
                        personType.setDomNode(getDomNode());
                }
                return personType;
        }

        /**
         * This view is the one used for the contact and contact reference methods below.
         */
        public OrganizationType getOrganizationType()
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                return organizationType;
        }

        /**
         * Wraps the first node matching the path, relative to this element, in the class named
         * after the node: an element called Name becomes org.fenlabex.elements.impl.NameImpl. It
         * returns null when nothing matches, when the node has no name, or when no such class
         * exists or it cannot be created.
         */
        public Object getNodeByXPath(String nodeXPath)
        {
                // The template holds nothing but the placeholder, and the argument is substituted
                // into it. String.valueOf turns a null path into the text "null" before
                // substitution rather than failing here.
                String temp = "${nodeXPath}";
                temp = StringUtil.replace(temp, "${nodeXPath}", String.valueOf(nodeXPath));
                String localPath = XPathBuilder.buildLocalPath(temp);
                // dom4j returns the first match in document order, so when several elements match,
                // the later ones are ignored.
                Node node  = domNode.selectSingleNode(localPath);
                if(node == null) return null;
                String s = node.getName();
                if(s == null) return null;
                IDom4jNodeObject object = null;

                try{
                        // For example, an element named Member is loaded as
                        // org.fenlabex.elements.impl.MemberImpl. A class that exists but does not
                        // implement IDom4jNodeObject fails the cast, and that failure is also
                        // caught and turned into null.
                        object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + s + "Impl").newInstance();
                        object.setDomNode(node);
                        return object;
                } catch(Exception ex) {
                        return null;
                }
        }

        /**
         * Wraps every matching node the same way getNodeByXPath wraps the first one. The result is
         * all or nothing: if any single node cannot be wrapped, the whole call returns null. With
         * no matches, the loop never runs and an empty list is returned.
         */
        public List getNodesByXPath(String nodeXPath)
        {
                String temp = "${nodeXPath}";
                temp = StringUtil.replace(temp, "${nodeXPath}", String.valueOf(nodeXPath));
                String localPath = XPathBuilder.buildLocalPath(temp);
                List list = domNode.selectNodes(localPath);
                if(list == null) return null;
                List resultList = new ArrayList();
                for(int i = 0; i < list.size(); i++)
                {
                        Node node = (Node)list.get(i);
                        IDom4jNodeObject object = null;
                        try
                        {
                                String s = node.getName();
                                // An unnamed node, such as a text node that the path matched, ends
                                // the whole call here. Any wrappers already built for earlier
                                // nodes are discarded.
                                if(s == null) return null;
                                object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + s + "Impl").newInstance();
                                object.setDomNode(node);
                                resultList.add(object);
                        } catch(Exception ex) {
                                // For example, with three matches where the second has no matching
                                // Impl class, the first wrapper is thrown away and the caller
                                // receives null, not a partial list.
                                return null;
                        }
                }
                return resultList;
        }

        public String getValueByXPath(String nodeXPath)
        {
                String temp = "${nodeXPath}";
                temp = StringUtil.replace(temp, "${nodeXPath}", String.valueOf(nodeXPath));
                String localPath = XPathBuilder.buildLocalPath(temp);
                Node node  = domNode.selectSingleNode(localPath);
                if(node == null) return null;
                return node.getText();
        }

        /**
         * Collects the text of each match in the order dom4j returns them. With no matches the
         * result is an empty list; null is returned only if the selection itself is null or a text
         * read throws.
         */
        public java.util.List getValuesByXPath(String nodeXPath)
        {
                String temp = "${nodeXPath}";
                temp = StringUtil.replace(temp, "${nodeXPath}", String.valueOf(nodeXPath));
                String localPath = XPathBuilder.buildLocalPath(temp);
                List list = domNode.selectNodes(localPath);
                if(list == null) return null;
                List resultList = new ArrayList();
                for(int i = 0; i < list.size(); i++)
                {
                        Node node = (Node)list.get(i);
                        try
                        {
                                resultList.add(node.getText());
                        }
                        catch(Exception ex)
                        {
                                return null;
                        }
                }

                return resultList;
        }

        /**
         * The result is computed from the node's current position. It is an absolute path from the
         * document root, not the relative form the other helpers pass through XPathBuilder.
         */
        public String getXPath()
        {
                return domNode.getUniquePath();
        }

        /**
         * Edits only the first match and never creates nodes, so a path that matches nothing
         * throws NodeNotFoundException instead of adding the element.
         */
        public void setValueByXPath(String nodeXPath, String value) throws org.fenlabex.XMLException
        {
                String temp = "${nodeXPath}";
                temp = StringUtil.replace(temp, "${nodeXPath}", String.valueOf(nodeXPath));
                String localPath = XPathBuilder.buildLocalPath(temp);
                Node node  = domNode.selectSingleNode(localPath);
                if(node == null) throw new NodeNotFoundException();
                // The name is trimmed before the comparison below, so the four special names are
                // matched exactly and case-sensitively.
                String s = node.getName() == null ? null : node.getName().trim();
                if(s == null) throw new NodeNotFoundException();
                // free-text elements keep their content as CDATA
                if(s.equals("Abstract") || s.equals("Comment") || s.equals("DataContent") || s.equals("LogContent"))
                {
                        java.util.List contents = new java.util.ArrayList();
                        // setContent replaces every existing child of the element, including
                        // nested elements and old text, with this single CDATA section. For
                        // example, "a < b" is then written literally rather than escaped.
                        CDATA content = DocumentHelper.createCDATA(value == null?null:String.valueOf(value));
                        contents.add(content);
                        ((Element)node).setContent(contents);
                }
                else
                {
                        // For an element, the old text content is replaced. For an attribute, its
                        // value is replaced.
                        node.setText(value);
                }
        }

        public String asXML()
        {
                // The path "." selects the context node itself, so the result is the full markup
                // of this element, with its attributes and all its descendants.
                String temp = ".";
                String localPath = XPathBuilder.buildLocalPath(temp);
                Node node  = domNode.selectSingleNode(localPath);
                if(node == null) return null;
                return node.asXML();

        }

        public String getIdAttr()
        {
                // Returns null when the element has no id attribute, and an empty string when the
                // attribute is present but empty.
                String temp = "@id";
                String localPath = XPathBuilder.buildLocalPath(temp);
                Node node  = domNode.selectSingleNode(localPath);
                if(node == null) return null;
                return node.getText();
        }

        /**
         * This requires the node to be an Element. addAttribute replaces any existing id, and a
         * null argument is passed through unchanged, which dom4j treats as removing the attribute.
         * The method returns this so that setters can be chained.
         */
        public Contributor setIdAttr(String _id)
        {
                ((Element)domNode).addAttribute("id", _id == null?null:String.valueOf(_id));
                return this;
        }

        public String getEidAttr()
        {
                // This works the same way as getIdAttr, but reads the eid attribute.
                String temp = "@eid";
                String localPath = XPathBuilder.buildLocalPath(temp);
                Node node  = domNode.selectSingleNode(localPath);
                if(node == null) return null;
                return node.getText();
        }

        /**
         * Like setIdAttr, this replaces the eid attribute or, when given null, removes it, and
         * returns this for chaining.
         */
        public Contributor setEidAttr(String _eid)
        {
                ((Element)domNode).addAttribute("eid", _eid == null?null:String.valueOf(_eid));
                return this;
        }

        public String getKindAttr()
        {
                // Returns null when the kind attribute is absent.
                String temp = "@kind";
                String localPath = XPathBuilder.buildLocalPath(temp);
                Node node  = domNode.selectSingleNode(localPath);
                if(node == null) return null;
                return node.getText();
        }

        /**
         * Replaces or removes the kind attribute the same way the id and eid setters do.
         */
        public Contributor setKindAttr(String _kind)
        {
                ((Element)domNode).addAttribute("kind", _kind == null?null:String.valueOf(_kind));
                return this;
        }


        /**
         * From here through removeElectronicAddress, every method delegates to personGroupType.
         * Because that view is bound to this same node, its lists and indexes describe this
         * element's children.
         */
        public List getNameList()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getNameList();
        }

        public Name getName(int index)
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getName(index);
        }

        public void removeName(int index)
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                personGroupType.removeName(index);
        }

        public Name addName()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addName();
        }

        /**
         * The add variants differ only in the method called on personGroupType. What each one
         * creates is decided there.
         */
        public Name addNameOfNameComponentType()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addNameOfNameComponentType();
        }

        public Name addNameOfLocalStringMetaType()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addNameOfLocalStringMetaType();
        }

        /**
         * Name topics are kept separately from the names above. They are read and changed through
         * their own list, index and add methods on the same view.
         */
        public List getNameTopicList()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getNameTopicList();
        }

        public NameTopic getNameTopic(int index)
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getNameTopic(index);
        }

        public void removeNameTopic(int index)
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                personGroupType.removeNameTopic(index);
        }

        public NameTopic addNameTopic()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addNameTopic();
        }

        public NameTopic addNameTopicOfRelationType()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addNameTopicOfRelationType();
        }

        /**
         * Members and member references are separate collections. Removing from one does not shift
         * indexes in the other.
         */
        public List getMemberList()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getMemberList();
        }

        public Member getMember(int index)
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getMember(index);
        }

        public void removeMember(int index)
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                personGroupType.removeMember(index);
        }

        public Member addMember()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addMember();
        }

        public List getMemberRefList()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getMemberRefList();
        }

        public MemberRef getMemberRef(int index)
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getMemberRef(index);
        }

        public void removeMemberRef(int index)
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                personGroupType.removeMemberRef(index);
        }

        public MemberRef addMemberRef()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addMemberRef();
        }

        /**
         * Jurisdiction and address are single-valued here: the getter takes no index, and each has
         * two add methods whose difference lies in the view.
         */
        public Jurisdiction getJurisdiction()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getJurisdiction();
        }

        public Jurisdiction addJurisdictionOfPlaceType()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addJurisdictionOfPlaceType();
        }

        public Jurisdiction addJurisdiction()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addJurisdiction();
        }

        public JurisdictionRef getJurisdictionRef()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getJurisdictionRef();
        }

        public JurisdictionRef addJurisdictionRefOfReferenceType()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addJurisdictionRefOfReferenceType();
        }

        public JurisdictionRef addJurisdictionRef()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addJurisdictionRef();
        }

        public Address getAddress()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getAddress();
        }

        public Address addAddressOfPlaceType()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addAddressOfPlaceType();
        }

        public Address addAddress()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addAddress();
        }

        public AddressRef getAddressRef()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getAddressRef();
        }

        public AddressRef addAddressRefOfReferenceType()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addAddressRefOfReferenceType();
        }

        public AddressRef addAddressRef()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addAddressRef();
        }

        /**
         * This no-argument form and removeElectronicAddress go through personGroupType. The
         * indexed forms further down go through personType instead, and both views end up pointing
         * at the same node.
         */
        public ElectronicAddress getElectronicAddress()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.getElectronicAddress();
        }

        /**
         * This is the only delegating method that declares XMLException, and it passes on whatever
         * the view throws.
         */
        public void removeElectronicAddress() throws XMLException
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                personGroupType.removeElectronicAddress();
        }

        public ElectronicAddress addElectronicAddress()
        {
                if(personGroupType.getDomNode() == null)
                {
                        personGroupType.setDomNode(getDomNode());
                }
                return personGroupType.addElectronicAddress();
        }

        /**
         * From here through removeElectronicAddress(int), every method delegates to personType.
         * That view is bound lazily, the same way personGroupType is.
         */
        public List getAffiliationList()
        {
                if(personType.getDomNode() == null)
                {
                        personType.setDomNode(getDomNode());
                }
                return personType.getAffiliationList();
        }

        public Affiliation getAffiliation(int index)
        {
                if(personType.getDomNode() == null)
                {
                        personType.setDomNode(getDomNode());
                }
                return personType.getAffiliation(index);
        }

        public void removeAffiliation(int index)
        {
                if(personType.getDomNode() == null)
                {
                        personType.setDomNode(getDomNode());
                }
                personType.removeAffiliation(index);
        }

        public Affiliation addAffiliation()
        {
                if(personType.getDomNode() == null)
                {
                        personType.setDomNode(getDomNode());
                }
                return personType.addAffiliation();
        }
        
        /**
         * This list form is served by personType, while the single getElectronicAddress() above is
         * served by personGroupType.
         */
        public List getElectronicAddressList()
        {
                if(personType.getDomNode() == null)
                {
                        personType.setDomNode(getDomNode());
                }
                return personType.getElectronicAddressList();
        }

        public ElectronicAddress getElectronicAddress(int index)
        {
                if(personType.getDomNode() == null)
                {
                        personType.setDomNode(getDomNode());
                }
                return personType.getElectronicAddress(index);
        }

        public void removeElectronicAddress(int index)
        {
                if(personType.getDomNode() == null)
                {
                        personType.setDomNode(getDomNode());
                }
                personType.removeElectronicAddress(index);
        }

        /**
         * From here to the end of the delegating methods, every method goes through
         * organizationType. It covers contacts and contact references as two separate indexed
         * collections.
         */
        public List getContactList()
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                return organizationType.getContactList();
        }

        public Contact getContact(int index)
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                return organizationType.getContact(index);
        }

        public void removeContact(int index)
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                organizationType.removeContact(index);
        }

        public Contact addContact()
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                return organizationType.addContact();
        }

        /**
         * These three variants name the view type the new contact is built as. The construction
         * itself is done by organizationType.
         */
        public Contact addContactOfPersonGroupType()
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                return organizationType.addContactOfPersonGroupType();
        }

        public Contact addContactOfPersonType()
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                return organizationType.addContactOfPersonType();
        }

        public Contact addContactOfOrganizationType()
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                return organizationType.addContactOfOrganizationType();
        }

        public List getContactRefList()
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                return organizationType.getContactRefList();
        }

        public ContactRef getContactRef(int index)
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                return organizationType.getContactRef(index);
        }

        public void removeContactRef(int index)
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                organizationType.removeContactRef(index);
        }

        public ContactRef addContactRef()
        {
                if(organizationType.getDomNode() == null)
                {
                        organizationType.setDomNode(getDomNode());
                }
                return organizationType.addContactRef();
        }



        // maps xsi:type to 0 party, 1 person group, 2 person, 3 organization; -1 otherwise
        public int getType()
        {
        		// name() compares the attribute's name exactly as it is written in the document,
        		// so only a prefix spelled xsi matches. The path is used as is, without
        		// XPathBuilder.
        		String temp = "@*[name()='xsi:type']";
                Node node  = domNode.selectSingleNode(temp);
                // An element with no xsi:type attribute gets -1, the same result as an unknown
                // type name.
                if(node == null) return -1;
                String s = node.getText();
                // The comparison ignores case but uses the whole value. For example, "persontype"
                // gives 2, but a value that carries its own prefix, such as "ns:PersonType",
                // matches none of the four names and falls through to -1.
                if(s.equalsIgnoreCase("PartyType"))
                {
                        return 0;
                }
                else if(s.equalsIgnoreCase("PersonGroupType"))
                {
                        return 1;
                }
                else if(s.equalsIgnoreCase("PersonType"))
                {
                        return 2;
                }
                else if(s.equalsIgnoreCase("OrganizationType"))
                {
                        return 3;
                }
                else
                {
                        return -1;
                }
        }

}
