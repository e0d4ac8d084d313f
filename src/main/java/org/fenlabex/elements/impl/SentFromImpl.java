/*
 * Wraps one dom4j node that holds a SentFrom element, and reads or edits it through XPath queries,
 * attribute accessors and delegation. The node is kept in domNode, and the XPath helpers run
 * relative to it. For node lookups they build a wrapper whose class name comes from the matched
 * element's name. Name, member, jurisdiction, address and single electronic-address calls go to a
 * PersonGroupTypeImpl; affiliation calls and indexed electronic-address calls go to a
 * PersonTypeImpl; contact calls go to an OrganizationTypeImpl. Each delegate is bound to the same
 * node on its first use, so setDomNode has to come before any delegated call. getType reads
 * xsi:type to report which of four party shapes the element declares.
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
import org.fenlabex.elements.SentFrom;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SentFromImpl implements SentFrom, IDom4jNodeObject {
  
  /**
   * The wrapped node. Every method reads or writes through it, so a call made before setDomNode
   * fails with a NullPointerException.
   */
  private Node domNode;
  
 public Node getDomNode () {
    return domNode;
  }
  
 /**
  * Replaces only this object's node. A delegate that was already bound keeps the node it received
  * on its first use.
  */
 public void setDomNode(Node node) {
   domNode = node;
 }
 
  
    /**
     * Four delegate views of the same node. Each stays unbound until its accessor or a forwarding
     * method first finds its node null. partyType is reached only through getPartyType, and no
     * forwarding method uses it.
     */
    PartyTypeImpl partyType = new PartyTypeImpl();
    PersonGroupTypeImpl personGroupType =  new PersonGroupTypeImpl();
    PersonTypeImpl personType =  new PersonTypeImpl();
    OrganizationTypeImpl organizationType = new OrganizationTypeImpl();
    
    /**
     * Binds lazily, so every call returns the same instance, and its node is whatever domNode held
     * at the first call.
     */
    public PartyType getPartyType() {
      if (partyType.getDomNode()==null) {
        partyType.setDomNode(getDomNode());
      }
      return partyType;
    }
      
    
    
    /**
     * Same lazy binding as getPartyType. The forwarding methods below share this one instance
     * rather than creating their own.
     */
    public PersonGroupType getPersonGroupType() {
      if (personGroupType.getDomNode()==null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType;
    }
    
    
    public PersonType getPersonType() {
      if (personType.getDomNode()==null) {
        personType.setDomNode(getDomNode());
      }
      return personType;
    }
    
    
    public OrganizationType getOrganizationType() {
      if (organizationType.getDomNode()==null) {
        organizationType.setDomNode(getDomNode());
      }
      return organizationType;
    }
    
    
  
  
  public Object getNodeByXPath(String nodeXPath) {
    
    // The template is only the placeholder, so the path handed to buildLocalPath comes from
    // nodeXPath. The empty-string concatenation turns a null argument into the text null instead
    // of passing null on.
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
    String localPath = XPathBuilder.buildLocalPath(xPath);
    
    // Only the first match in document order is used; no match gives null.
    Node aNode = (Node)domNode.selectSingleNode(localPath);
    if (aNode == null) return null;

    String name = aNode.getName();
    // Nodes without a name, such as text nodes, cannot map to a wrapper class and give null.
    if (name == null) return null;
      
    IDom4jNodeObject nodeObject = null;
      try {
        // The wrapper class is derived from the matched node's name. For example, an element named
        // Name gives org.fenlabex.elements.impl.NameImpl. Any failure returns null: a missing class,
        // no public no-arg constructor, or a class that is not an IDom4jNodeObject.
        nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."
                    + name + "Impl").newInstance();
        // The new wrapper shares the matched dom4j node, so edits made through it change this same
        // document.
        nodeObject.setDomNode(aNode);
        return nodeObject;
      } catch (Exception ex) {
        return null;
      }
    }

    public List getNodesByXPath(String nodeXPath) {
      
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
      String localPath = XPathBuilder.buildLocalPath(xPath);
      
      // Every match is wrapped in document order, and no matches give an empty list.
      List aNodeList = domNode.selectNodes(localPath);
      if (aNodeList == null) return null;
  
      List resultList = new ArrayList();
      for (int i=0; i<aNodeList.size(); i++) {
        Node aNode = (Node)aNodeList.get(i);

        IDom4jNodeObject nodeObject = null;
        try {
          String name = aNode.getName();
          // A single unnamed or unmappable node discards the whole result and returns null, not a
          // partial list. For example, matches Name, Name and a text node give null.
          if (name == null) return null;
          
          nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."
                      + name + "Impl").newInstance();
          nodeObject.setDomNode(aNode);
        } catch (Exception ex) {
          return null;
        }
        resultList.add(nodeObject);
      }
      return resultList;
    }

    
    public String getValueByXPath(String nodeXPath) {
      
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
      String localPath = XPathBuilder.buildLocalPath(xPath);
      
    Node aNode = (Node)domNode.selectSingleNode(localPath);
    if (aNode == null) return null;

    // For an attribute match getText gives its value; for an element it gives the element's text.
    String value = aNode.getText();
    return value;
  }

  public List getValuesByXPath(String nodeXPath) {
    
    String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
    String localPath = XPathBuilder.buildLocalPath(xPath);
    
    List aNodeList = domNode.selectNodes(localPath);
    // Same path building as getNodesByXPath, but only text is collected, so no wrapper class is
    // needed and a text-node match is allowed.
    if (aNodeList == null) return null;

    List resultList = new ArrayList();
    // Texts are gathered in match order, so two matching elements holding a and b give the list a,
    // b.
    for (int i=0; i<aNodeList.size(); i++) {
      Node oneNode = (Node)aNodeList.get(i);
      try {
        resultList.add(oneNode.getText());
      } catch (Exception ex) {
        return null;
      }          
    }
    
    return resultList;
  }
  
    public String getXPath(){
    // dom4j builds an absolute path from the document root and adds a position index where
    // same-named siblings would make the path ambiguous.
    return domNode.getUniquePath();
  }

    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
      
      String xPath = "${nodeXPath}";
      xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
      String localPath = XPathBuilder.buildLocalPath(xPath);
      
      Node aNode = (Node)domNode.selectSingleNode(localPath);
      // Unlike the getters, a missing target here is an error rather than a null result.
      if (aNode == null) throw new NodeNotFoundException();

      String name = aNode.getName();
      if (name == null) throw new NodeNotFoundException();  
      // Trimmed so that whitespace around the name does not stop the four-name match below.
      name = name.trim();
      
      // These four elements get their text as one CDATA section. setContent replaces every child,
      // so existing text and any child elements under them are dropped. The cast assumes the match
      // is an element.
      if (name.equals("Abstract")||
          name.equals("Comment")||
          name.equals("DataContent")||
          name.equals("LogContent")
          )
      {
        
        List contents = new ArrayList();
        // A null text is passed on as null instead of becoming the text null.
        CDATA contentNode = (CDATA)DocumentHelper.createCDATA(text==null?null:text+"");
        contents.add(contentNode);
        ((Element)aNode).setContent(contents);        
        
      } else {
        // Any other node takes plain text through setText, which for an attribute match sets the
        // attribute's value.
        aNode.setText(text);
      }
    }
    

    
    public String asXML() {
      String xPath = "."; //current node.
      String localPath = XPathBuilder.buildLocalPath(xPath);
      
      Node aNode = domNode.selectSingleNode(localPath);
      if (aNode == null) return null;
      
      // Serializes the node, with its attributes and descendants, as a markup string.
      return aNode.asXML();
    }
    
    public String getIdAttr() {
      String xPath = "@id";
      String localPath = XPathBuilder.buildLocalPath(xPath);
        
      Node aNode =domNode.selectSingleNode(localPath);
      // An absent attribute gives null, not an empty string.
      if (aNode == null) return null;
      
      String value = aNode.getText();
      return value;
    }
    
    /**
     * In dom4j a null value removes the attribute, so setIdAttr(null) clears id. The cast requires
     * the wrapped node to be an element. Returning this lets calls chain, as in
     * setIdAttr(a).setKindAttr(b).
     */
    public SentFrom setIdAttr(String id) {
        ((Element)domNode).addAttribute("id", id==null?null:id+"");
        return this;
    }
    
    /**
     * Same lookup as getIdAttr, applied to the eid attribute.
     */
    public String getEidAttr() {
      String xPath = "@eid";
      String localPath = XPathBuilder.buildLocalPath(xPath);
        
      Node aNode =domNode.selectSingleNode(localPath);
      if (aNode == null) return null;
      
      String value = aNode.getText();
      return value;
    }
    
    /**
     * Same rules as setIdAttr: a null eid removes the attribute, and the node must be an element.
     */
    public SentFrom setEidAttr(String eid) {
        ((Element)domNode).addAttribute("eid", eid==null?null:eid+"");
        return this;
    }
    
    /**
     * Same lookup as getIdAttr, applied to the kind attribute.
     */
    public String getKindAttr() {
      String xPath = "@kind";
      String localPath = XPathBuilder.buildLocalPath(xPath);
        
      Node aNode =domNode.selectSingleNode(localPath);
      if (aNode == null) return null;
      
      String value = aNode.getText();
      return value;
    }
    
    /**
     * Same rules as setIdAttr, applied to the kind attribute.
     */
    public SentFrom setKindAttr(String kind) {
        ((Element)domNode).addAttribute("kind", kind==null?null:kind+"");
        return this;
    }
     
    /**
     * From here on, calls forward to personGroupType after binding it to domNode if it has no node
     * yet. Index ranges and results are whatever that delegate defines.
     */
    public List getNameList() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getNameList();
    }
    
    public Name getName(int index) {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getName(index);
    }
    
    public void removeName(int index) {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      personGroupType.removeName(index);
    }
    
    
    public Name addName() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addName();
    }
    
    
    public Name addNameOfNameComponentType() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addNameOfNameComponentType();
    }
    
    
    public Name addNameOfLocalStringMetaType() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addNameOfLocalStringMetaType();
    }
    
    
    public List getNameTopicList() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getNameTopicList();
    }
    
    public NameTopic getNameTopic(int index) {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getNameTopic(index);
    }
    
    public void removeNameTopic(int index) {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      personGroupType.removeNameTopic(index);
    }
    
    
    public NameTopic addNameTopic() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addNameTopic();
    }
    
    
    public NameTopic addNameTopicOfRelationType() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addNameTopicOfRelationType();
    }
    
    
    public List getMemberList() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getMemberList();
    }
    
    public Member getMember(int index) {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getMember(index);
    }
    
    public void removeMember(int index) {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      personGroupType.removeMember(index);
    }
    
    
    public Member addMember() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addMember();
    }
    
    
    public List getMemberRefList() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getMemberRefList();
    }
    
    public MemberRef getMemberRef(int index) {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getMemberRef(index);
    }
    
    public void removeMemberRef(int index) {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      personGroupType.removeMemberRef(index);
    }
    
    
    public MemberRef addMemberRef() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addMemberRef();
    }
    
    
    /**
     * Jurisdiction, address and their reference forms are single children here, passed through to
     * personGroupType without their own lookup.
     */
    public Jurisdiction getJurisdiction() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getJurisdiction();
    }
    
    
    public Jurisdiction addJurisdictionOfPlaceType() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addJurisdictionOfPlaceType();
    }
    
    
    public Jurisdiction addJurisdiction() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addJurisdiction();
    }
    
    
    public JurisdictionRef getJurisdictionRef() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getJurisdictionRef();
    }
    
    
    public JurisdictionRef addJurisdictionRefOfReferenceType() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addJurisdictionRefOfReferenceType();
    }
    
    
    public JurisdictionRef addJurisdictionRef() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addJurisdictionRef();
    }
    
    
    public Address getAddress() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getAddress();
    }
    
    
    public Address addAddressOfPlaceType() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addAddressOfPlaceType();
    }
    
    
    public Address addAddress() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addAddress();
    }
    
    
    public AddressRef getAddressRef() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getAddressRef();
    }
    
    
    public AddressRef addAddressRefOfReferenceType() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addAddressRefOfReferenceType();
    }
    
    
    public AddressRef addAddressRef() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addAddressRef();
    }
    
    
    /**
     * The single-address getter and the no-argument remove go to personGroupType, while the list,
     * the indexed getter and the indexed remove below go to personType. Both views sit on the same
     * node.
     */
    public org.fenlabex.elements.ElectronicAddress getElectronicAddress() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.getElectronicAddress();
    }
    
    public void removeElectronicAddress() throws XMLException {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      personGroupType.removeElectronicAddress();
    }
    
    public org.fenlabex.elements.ElectronicAddress addElectronicAddress() {
      if (personGroupType.getDomNode() == null) {
        personGroupType.setDomNode(getDomNode());
      }
      return personGroupType.addElectronicAddress();
    }
    
    
    /**
     * Affiliation calls forward to personType with the same bind-on-first-use step.
     */
    public List getAffiliationList() {
      if (personType.getDomNode() == null) {
        personType.setDomNode(getDomNode());
      }
      return personType.getAffiliationList();
    }
    
    public Affiliation getAffiliation(int index) {
      if (personType.getDomNode() == null) {
        personType.setDomNode(getDomNode());
      }
      return personType.getAffiliation(index);
    }
    
    public void removeAffiliation(int index) {
      if (personType.getDomNode() == null) {
        personType.setDomNode(getDomNode());
      }
      personType.removeAffiliation(index);
    }
    
    
    public Affiliation addAffiliation() {
      if (personType.getDomNode() == null) {
        personType.setDomNode(getDomNode());
      }
      return personType.addAffiliation();
    }
    
    
    public List getElectronicAddressList() {
      if (personType.getDomNode() == null) {
        personType.setDomNode(getDomNode());
      }
      return personType.getElectronicAddressList();
    }
    
    public ElectronicAddress getElectronicAddress(int index) {
      if (personType.getDomNode() == null) {
        personType.setDomNode(getDomNode());
      }
      return personType.getElectronicAddress(index);
    }
    
    public void removeElectronicAddress(int index) {
      if (personType.getDomNode() == null) {
        personType.setDomNode(getDomNode());
      }
      personType.removeElectronicAddress(index);
    }
    
    
    /**
     * Contact and contact-reference calls forward to organizationType, which is bound the same
     * way.
     */
    public List getContactList() {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      return organizationType.getContactList();
    }
    
    public Contact getContact(int index) {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      return organizationType.getContact(index);
    }
    
    public void removeContact(int index) {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      organizationType.removeContact(index);
    }
    
    
    public Contact addContact() {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      return organizationType.addContact();
    }
    
    
    public Contact addContactOfPersonGroupType() {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      return organizationType.addContactOfPersonGroupType();
    }
    
    
    public Contact addContactOfPersonType() {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      return organizationType.addContactOfPersonType();
    }
    
    
    public Contact addContactOfOrganizationType() {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      return organizationType.addContactOfOrganizationType();
    }
    
    
    public List getContactRefList() {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      return organizationType.getContactRefList();
    }
    
    public ContactRef getContactRef(int index) {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      return organizationType.getContactRef(index);
    }
    
    public void removeContactRef(int index) {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      organizationType.removeContactRef(index);
    }
    
    
    public ContactRef addContactRef() {
      if (organizationType.getDomNode() == null) {
        organizationType.setDomNode(getDomNode());
      }
      return organizationType.addContactRef();
    }
    
    
  
    /**
     * Maps the xsi:type attribute to a code: PartyType gives 0, PersonGroupType 1, PersonType 2
     * and OrganizationType 3. A missing attribute or any other value gives -1.
     */
    public int getType() {
      // Matches on the literal qualified name, so the attribute is found only when its prefix is
      // xsi. This path is used as written and does not go through buildLocalPath.
      String xPath = "@*[name()='xsi:type']";
      Node aNode = (Node)domNode.selectSingleNode(xPath);
      if (aNode == null) return -1;
      String value = aNode.getText();
      
      // The comparison ignores case but not prefixes: persontype gives 2, while a value such as
      // ns:PersonType falls through to -1.
      if (value.equalsIgnoreCase("PartyType")) return 0;
      if (value.equalsIgnoreCase("PersonGroupType")) return 1;
      if (value.equalsIgnoreCase("PersonType")) return 2;
      if (value.equalsIgnoreCase("OrganizationType")) return 3;

      return -1;
    }
}
