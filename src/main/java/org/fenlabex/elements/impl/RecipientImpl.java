/*
 * RecipientImpl reads and edits one Recipient element held as a dom4j Node, so setDomNode must be
 * called before any method that touches domNode. Generic XPath helpers evaluate a caller's path
 * against that node and return either wrapper objects, made by reflection from the matched
 * element's name, or plain text. Attribute getters and setters work on id, eid and kind directly.
 * The Name, Member, Address, Affiliation, Contact and similar members are passed to the
 * personGroupType, personType or organizationType helpers. Each helper is bound to this same node
 * the first time one of its members is used, so every view reads and writes one element.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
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
import org.fenlabex.elements.Recipient;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class RecipientImpl
    implements Recipient, IDom4jNodeObject
{

    /** Creates a new instance of RecipientImpl */
    public RecipientImpl() {
        super();
    }
    
    /** 获取关联的dom4j节点 */
    public Node getDomNode() {
        return this.domNode;
    }
    
    /** 设置关联的dom4j节点 */
    public void setDomNode(Node node) {
        // Helpers that already hold a node keep it, because they rebind only while their own node
        // is null. Call this before using any helper so they all share the node given here.
        this.domNode = node;
    }
    
    /** dom4j节点 */
    private Node domNode;
    
    /**
     * Each helper starts unbound and takes domNode lazily in its getter or in the delegating
     * members below; none is built with a node.
     */
    PartyTypeImpl partyType = new PartyTypeImpl();
    PersonGroupTypeImpl personGroupType = new PersonGroupTypeImpl();
    PersonTypeImpl personType = new PersonTypeImpl();
    OrganizationTypeImpl organizationType = new OrganizationTypeImpl();

    /**
     * The helper is returned bound to this element, so changes made through it land in the same
     * DOM as this object's setters.
     */
    public PartyType getPartyType() {
        if (partyType.getDomNode() == null){
            partyType.setDomNode(getDomNode());
        }
        return partyType;
    }

    public PersonGroupType getPersonGroupType() {
        if (personGroupType.getDomNode() == null){
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType;
    }

    public PersonType getPersonType() {
        if (personType.getDomNode() == null){
            personType.setDomNode(getDomNode());
        }
        return personType;
    }

    public OrganizationType getOrganizationType() {
        if (organizationType.getDomNode() == null){
            organizationType.setDomNode(getDomNode());
        }
        return organizationType;
    }

    /** 根据Xpath获取对象数据 */
    public Object getNodeByXPath(String nodeXPath)
    {
        // A null argument reaches StringUtil.replace as the text "null", because
        // String.valueOf(null) yields that word, not a null reference.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        
        // The path is passed through XPathBuilder.buildLocalPath and then evaluated with domNode
        // as the context. dom4j's selectSingleNode gives the first match, or null when nothing
        // matches.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        
        // dom4j returns null from getName for nodes that carry no name, so a path that selects
        // such a node yields null rather than a wrapper.
        String name = node.getName();
        if (name == null) {
            return null;
        }
        
        IDom4jNodeObject nodeObject = null;
        
        try {
            // The wrapper class comes from the element name, so an element named Name becomes
            // org.fenlabex.elements.impl.NameImpl. A missing class, a class that is not
            // IDom4jNodeObject, or a failed constructor all end in null below.
            nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
            // The new wrapper is bound to the matched node itself, not to this element, so edits
            // through it change that child in place.
            nodeObject.setDomNode(node);
            
            return nodeObject;
        } catch (Exception ex) {
            return null;
        }
    }
    
    /** 根据Xpath获取对象数据 */
    public List getNodesByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // Matches are visited in the order selectNodes returns them, and each one gets its own
        // reflected wrapper, as in getNodeByXPath.
        List nodeList = this.domNode.selectNodes(localPath);
        if (nodeList == null) {
            return null;
        }
        
        // If nothing matches, the loop never runs and the result is an empty list. A null result
        // means that some single node failed.
        List resultList = new ArrayList();
        for (int i=0;i<nodeList.size();i++) {
            Node node = (Node)nodeList.get(i);
            
            IDom4jNodeObject nodeObject = null;
        
            try {
                String name = node.getName();
                // An unnamed node anywhere in the matches ends the whole call with null. For
                // example, if three nodes match and the second has no name, the wrapper already
                // built for the first is discarded.
                if (name == null) {
                    return null;
                }
            
                nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                nodeObject.setDomNode(node);
            
                resultList.add(nodeObject);
            } catch (Exception ex) {
                // The same happens on any reflection failure: no partial list is returned.
                return null;
            }
        }
        
        return resultList;
    }
    
    /** 根据Xpath获取值数据 */
    public String getValueByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        
        // For an element this is its text content. For an attribute match such as "@kind" it is
        // the attribute value, so one method serves both.
        String value = node.getText();
        
        return value;
    }
    
    /** 根据Xpath获取值数据 */
    public List getValuesByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // A match list is turned into strings one node at a time. An empty match gives an empty
        // list, not null.
        List nodeList = this.domNode.selectNodes(localPath);
        if (nodeList == null) {
            return null;
        }
        
        List resultList = new ArrayList();
        for (int i=0;i<nodeList.size();i++) {
            Node oneNode = (Node)nodeList.get(i);
            try {
                resultList.add(oneNode.getText());
            } catch (Exception ex) {
                // If getText throws for any node, the whole result becomes null instead of a
                // shorter list.
                return null;
            }
        }
        
        return resultList;
    }
    
    /** 获取当前节点的xPath*/
    public String getXPath()
    {
        // dom4j builds this absolute path from the root and adds a position predicate where
        // siblings share a name, so it can point back at this exact element.
        return this.domNode.getUniquePath();
    }
    
    /** 设置某个节点的值根据xPath */
    public void setValueByXPath(String nodeXPath,String text) throws org.fenlabex.XMLException
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            // Unlike the getters, a missing target is reported by an exception, so callers cannot
            // set a value on a node that does not exist yet.
            throw new org.fenlabex.NodeNotFoundException();
        }
        
        String name = node.getName();
        if (name == null) {
            throw new org.fenlabex.NodeNotFoundException();
        }
        // The name is trimmed before the CDATA check, so only an exact match on one of the four
        // names, after trimming, takes the CDATA branch.
        name = name.trim();
        
        /** Abstract,Comment,DataContent,LogContent需要以CDATA写入 */
        if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
            // The matched node's whole content is replaced by a single CDATA section, so any child
            // elements or earlier text under it are dropped. This branch casts to Element, so the
            // matched node must be an element here.
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null?null:String.valueOf(text));
            contents.add(contentNode);
            ((org.dom4j.Element)node).setContent(contents);   
        } else {
            // Any other node gets plain text. On an element this replaces its text, and on an
            // attribute match it replaces the attribute value.
            node.setText(text);
        }
    }

    public String asXML()
    {
        // "." names the context node, so the result is the serialized XML of this element with its
        // attributes and children, or null if nothing is selected.
        String xPath = ".";
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        
        return node.asXML();
    }

    /** 如果是attribute,根据xpath获取属性值  */
    public java.lang.String getIdAttr(){
        // The attribute is read through the same local-path builder as the generic getters. A
        // missing id gives null, and an id present but empty gives "".
        String xPath = "@id";
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        
        String value = node.getText();
        
        return value;
    };
    
    /** 如果是attribute,根据xpath设置属性值  */
    public Recipient setIdAttr(java.lang.String _id){
    ((org.dom4j.Element)this.domNode).addAttribute("id",_id == null?null:String.valueOf(_id));
        // Returning this lets setters be chained, for example setIdAttr("r1").setKindAttr("x").
        // dom4j's addAttribute removes the attribute when the value is null, so passing null
        // clears id. The cast requires domNode to be an Element.
        return this;
    };
    
    /** 如果是attribute,根据xpath获取属性值  */
    public java.lang.String getEidAttr(){
        // This follows the same rules as getIdAttr: a missing eid gives null.
        String xPath = "@eid";
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        
        String value = node.getText();
        
        return value;
    };
    
    /** 如果是attribute,根据xpath设置属性值  */
    public Recipient setEidAttr(java.lang.String _eid){
    ((org.dom4j.Element)this.domNode).addAttribute("eid",_eid == null?null:String.valueOf(_eid));
        // Like setIdAttr, a null eid removes the attribute and the same element is returned for
        // chaining.
        return this;
    };
    
    /** 如果是attribute,根据xpath获取属性值  */
    public java.lang.String getKindAttr(){
        // This follows the same rules as getIdAttr: a missing kind gives null.
        String xPath = "@kind";
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        
        String value = node.getText();
        
        return value;
    };
    
    /** 如果是attribute,根据xpath设置属性值  */
    public Recipient setKindAttr(java.lang.String _kind){
    ((org.dom4j.Element)this.domNode).addAttribute("kind",_kind == null?null:String.valueOf(_kind));
        // Like setIdAttr, a null kind removes the attribute and the same element is returned for
        // chaining.
        return this;
    };
    
    /**
     * From here through addElectronicAddress(), every member binds personGroupType to this node if
     * it is still unbound and then hands the call to it unchanged, including the index and the
     * return value.
     */
    public List getNameList()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getNameList();
    }
    public Name getName(int i)
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getName(i);
    }
    public void removeName(int i)
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        personGroupType.removeName(i);
    }
    public Name addName()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addName();
    }
    
    /**
     * The OfXxxType adders pick which typed form of the child the helper creates; which element or
     * xsi:type that produces is decided inside personGroupType.
     */
    public Name addNameOfNameComponentType()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addNameOfNameComponentType();
    }
    public Name addNameOfLocalStringMetaType()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addNameOfLocalStringMetaType();
    }
    public List getNameTopicList()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getNameTopicList();
    }
    public NameTopic getNameTopic(int i)
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getNameTopic(i);
    }
    public void removeNameTopic(int i)
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        personGroupType.removeNameTopic(i);
    }
    public NameTopic addNameTopic()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addNameTopic();
    }
    
    public NameTopic addNameTopicOfRelationType()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addNameTopicOfRelationType();
    }
    public List getMemberList()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getMemberList();
    }
    public Member getMember(int i)
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getMember(i);
    }
    public void removeMember(int i)
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        personGroupType.removeMember(i);
    }
    public Member addMember()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addMember();
    }
    
    public List getMemberRefList()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getMemberRefList();
    }
    public MemberRef getMemberRef(int i)
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getMemberRef(i);
    }
    public void removeMemberRef(int i)
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        personGroupType.removeMemberRef(i);
    }
    public MemberRef addMemberRef()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addMemberRef();
    }
    
    
    /**
     * Jurisdiction, JurisdictionRef, Address and AddressRef each have a getter and two adders
     * here, with no remover, and all of them go through personGroupType.
     */
    public Jurisdiction getJurisdiction()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getJurisdiction();
    }
    public Jurisdiction addJurisdictionOfPlaceType()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addJurisdictionOfPlaceType();
    }
    
    public Jurisdiction addJurisdiction()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addJurisdiction();
    }
    
    public JurisdictionRef getJurisdictionRef()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getJurisdictionRef();
    }
    public JurisdictionRef addJurisdictionRefOfReferenceType()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addJurisdictionRefOfReferenceType();
    }
    
    public JurisdictionRef addJurisdictionRef()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addJurisdictionRef();
    }
    
    public Address getAddress()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getAddress();
    }
    
    public Address addAddressOfPlaceType()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addAddressOfPlaceType();
    }
    
    public Address addAddress()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addAddress();
    }
    
    public AddressRef getAddressRef()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getAddressRef();
    }
    
    public AddressRef addAddressRefOfReferenceType()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addAddressRefOfReferenceType();
    }
    public AddressRef addAddressRef()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addAddressRef();
    }
    
    public ElectronicAddress getElectronicAddress()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.getElectronicAddress();
    }   
    /**
     * The XMLException that personGroupType may throw passes straight through to the caller.
     */
    public void removeElectronicAddress() throws org.fenlabex.XMLException
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        personGroupType.removeElectronicAddress();
    }
    public ElectronicAddress addElectronicAddress()
    {
        if(personGroupType.getDomNode() == null) {
            personGroupType.setDomNode(getDomNode());
        }
        return personGroupType.addElectronicAddress();
    }
    
    /**
     * Affiliation members and the indexed ElectronicAddress members go through personType instead,
     * binding it lazily in the same way.
     */
    public List getAffiliationList()
    {
        if(personType.getDomNode() == null) {
            personType.setDomNode(getDomNode());
        }
        return personType.getAffiliationList();
    }
    public Affiliation getAffiliation(int i)
    {
        if(personType.getDomNode() == null) {
            personType.setDomNode(getDomNode());
        }
        return personType.getAffiliation(i);
    }
    public void removeAffiliation(int i)
    {
        if(personType.getDomNode() == null) {
            personType.setDomNode(getDomNode());
        }
        personType.removeAffiliation(i);
    }
    public Affiliation addAffiliation()
    {
        if(personType.getDomNode() == null) {
            personType.setDomNode(getDomNode());
        }
        return personType.addAffiliation();
    }    
    
    public List getElectronicAddressList()
    {
        if(personType.getDomNode() == null) {
            personType.setDomNode(getDomNode());
        }
        return personType.getElectronicAddressList();
    }
    /**
     * The no-argument getElectronicAddress goes through personGroupType, while this indexed form
     * and removeElectronicAddress(int) go through personType. Both helpers hold this same node.
     */
    public ElectronicAddress getElectronicAddress(int i)
    {
        if(personType.getDomNode() == null) {
            personType.setDomNode(getDomNode());
        }
        return personType.getElectronicAddress(i);
    }
    public void removeElectronicAddress(int i)
    {
        if(personType.getDomNode() == null) {
            personType.setDomNode(getDomNode());
        }
        personType.removeElectronicAddress(i);
    }

    
    
    /**
     * Every Contact and ContactRef member from here on binds organizationType lazily and hands the
     * call to it.
     */
    public List getContactList()
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        return organizationType.getContactList();
    }
    public Contact getContact(int i)
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        return organizationType.getContact(i);
    }
    public void removeContact(int i)
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        organizationType.removeContact(i);
    }
    
    public Contact addContact()
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        return organizationType.addContact();
    }
    
    /**
     * The three typed Contact adders differ only in the organizationType method they call,
     * matching the PersonGroupType, PersonType and OrganizationType forms that getType recognizes.
     */
    public Contact addContactOfPersonGroupType()
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        return organizationType.addContactOfPersonGroupType();
    }
    public Contact addContactOfPersonType()
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        return organizationType.addContactOfPersonType();
    }
    public Contact addContactOfOrganizationType()
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        return organizationType.addContactOfOrganizationType();
    }
    
    public List getContactRefList()
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        return organizationType.getContactRefList();
    }
    public ContactRef getContactRef(int i)
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        return organizationType.getContactRef(i);
    }
    public void removeContactRef(int i)
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        organizationType.removeContactRef(i);
    }
    public ContactRef addContactRef()
    {
        if(organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        return organizationType.addContactRef();
    }
    

    public int getType(){
        // This path is not run through XPathBuilder. It matches an attribute whose qualified name
        // is literally xsi:type, so the attribute must use the xsi prefix.
        String xPath = "@*[name()='xsi:type']";
        
        // A missing xsi:type gives -1, the same code as an unknown type name.
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null) {
            return -1;
        }
        
        String typeName = node.getText();
        
        // The type name is compared ignoring case, so "persontype" gives 2. The whole text must
        // match, so a prefixed value such as "ns:PersonType" falls through to -1. PartyType gives
        // 0, PersonGroupType 1, PersonType 2 and OrganizationType 3.
        if (typeName.equalsIgnoreCase("PartyType")){
            return 0;
        }
        
        if (typeName.equalsIgnoreCase("PersonGroupType")){
            return 1;
        }
        
        if (typeName.equalsIgnoreCase("PersonType")){
            return 2;
        }
        
        if (typeName.equalsIgnoreCase("OrganizationType")){
            return 3;
        }
        
        return -1;
    } 
}
