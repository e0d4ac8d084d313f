/*
 * Wraps one dom4j element as an organization record: it reads and writes the id, eid and kind
 * attributes and the child elements Name, NameTopic, Contact, ContactRef, Jurisdiction,
 * JurisdictionRef, Address, AddressRef and ElectronicAddress. Apart from the node accessors, each
 * method runs an XPath query or an edit on the node stored by setDomNode, so that call has to come
 * first; until then those methods throw NullPointerException. Child elements come back as new
 * wrapper objects bound to the live child node, so edits made through a wrapper change the same
 * tree. Repeated children are reached by a zero-based index that is turned into a one-based XPath
 * position. The generic XPath methods choose the wrapper class from the element's name at run
 * time.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.OrganizationType;
import org.dom4j.Element;
import org.dom4j.Node;

public class OrganizationTypeImpl extends org.fenlabex.datatypes.impl.PartyTypeImpl implements org.fenlabex.datatypes.OrganizationType, org.fenlabex.IDom4jNodeObject{
	
	/**
	 * The wrapped node. This class keeps its own private field, apart from the one in
	 * PartyTypeImpl, and setDomNode here sets only this one; for that reason each PartyTypeImpl
	 * method shown that reads its node is declared again below.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

		
	
		/**
		 * Returns the text of the id attribute, or null when the element has no such attribute.
		 */
		public String getIdAttr(){
			String xPath = "@id";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);

			if(node==null) return null;
			String value = node.getText();
			return value;
		}

		/**
		 * Adds or replaces the id attribute and returns this so calls can be chained; dom4j
		 * removes the attribute when the value is null, so passing null clears it. The cast means
		 * the wrapped node must be an Element, or this throws ClassCastException.
		 */
		public OrganizationType setIdAttr(String id){
			((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
    		return this;
		}
			
	
		/**
		 * Same lookup as getIdAttr, for the eid attribute.
		 */
		public String getEidAttr(){
			String xPath = "@eid";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);

			if(node==null) return null;
			String value = node.getText();
			return value;
		}

		/**
		 * Same as setIdAttr, for eid; null removes the attribute.
		 */
		public OrganizationType setEidAttr(String eid){
			((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
    		return this;
		}
			
	
		/**
		 * Same lookup as getIdAttr, for the kind attribute.
		 */
		public String getKindAttr(){
			String xPath = "@kind";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);

			if(node==null) return null;
			String value = node.getText();
			return value;
		}

		/**
		 * Same as setIdAttr, for kind; null removes the attribute.
		 */
		public OrganizationType setKindAttr(String kind){
			((Element)domNode).addAttribute("kind",kind==null?null:String.valueOf(kind));
    		return this;
		}
			
			
	
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}"; 
		// The template holds only the placeholder, so after the replace xPath equals the caller's
		// expression; a null argument becomes the text "null".
		xPath = StringUtil.replace(xPath,"${"+  "nodeXPath" +"}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is used; the expression is relative to the
		// wrapped node.
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String name = node.getName();
		// Nodes without a name, such as text nodes, have no wrapper class and give null.
		if(name==null) return null;
		// Reflection maps the element name to org.fenlabex.elements.impl.<name>Impl, so a match on
		// an element named Contact yields a new ContactImpl bound to that node.
		org.fenlabex.IDom4jNodeObject obj = null;
		try{
			// the wrapper class is looked up by the element's name
			obj = (org.fenlabex.IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());			
			obj.setDomNode(node);
			return obj;
		}catch (Exception e) {
		}		
		// Reached when loading, creating or casting the wrapper threw. The exception is dropped,
		// so to the caller a missing class looks the same as no match.
		return null;
	}
	
	/**
	 * Wraps every node the expression selects, in document order, the same way getNodeByXPath
	 * does; a query with no match gives an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath,"${"+  "nodeXPath" +"}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes==null) return null;

		List result = new ArrayList();
		Node node = null;
		for(int i=0;i<nodes.size();i++){
			node = (Node)nodes.get(i);
			org.fenlabex.IDom4jNodeObject obj = null;
			try{
				String name = node.getName();
				// All or nothing: one selected node without a name makes the whole call return
				// null instead of a partial list.
				if(name==null) return null;
				obj = (org.fenlabex.IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
				obj.setDomNode(node);
				result.add(obj);
			}catch (Exception e) {
				// Likewise, one node whose wrapper class cannot be loaded, created or cast
				// discards the wrappers already built.
				return null;
			}
		}
		return result;
	}
	
	/**
	 * Returns the string value of the first match: for an element its text content, for an
	 * attribute its value. Returns null when nothing matches.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath,"${"+  "nodeXPath" +"}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String value = node.getText();
		return value;
	}
	
	/**
	 * The path . selects the wrapped node itself, so this returns that element serialized with its
	 * attributes and descendants.
	 */
	public String asXML(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node==null) return null;
		return node.asXML();
	}

	
		/**
		 * Wraps each direct child whose qualified name is exactly Name, in document order. XPath
		 * name() includes any prefix, so a child written p:Name does not match. With no match the
		 * result is an empty list.
		 */
		public List getNameList(){
			String xPath = "*[name()='Name']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++){
				Node oneNode = (Node)nodeList.get(i);
				org.fenlabex.elements.Name obj = new org.fenlabex.elements.impl.NameImpl();
				((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
				resultList.add(obj);
			}
			return resultList;
		}
		
		public org.fenlabex.elements.Name getName(int index){
			// The index is zero-based: for index 2 the path becomes *[name()='Name'][2+1], which
			// is the third Name child. A negative or too large index matches nothing, and the
			// method returns null.
			String xPath = "*[name()='Name'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${"+  "index" +"}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node==null) return null;
			org.fenlabex.elements.Name obj = new org.fenlabex.elements.impl.NameImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(node);
			return obj;
		}
		
		/**
		 * Detaches the Name child at that zero-based position. Later Name children move down one,
		 * so the one at index 3 is now at index 2. An index with no match does nothing.
		 */
		public void removeName(int index){
			String xPath = "*[name()='Name'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${"+  "index" +"}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node!=null) node.detach();
		}
		
		/**
		 * Appends a new empty Name as the last child of the wrapped element, after children of any
		 * kind. Its index for getName equals the number of Name children that existed before the
		 * call.
		 */
		public org.fenlabex.elements.Name addName(){
			Element oneNode = (Element)((Element)domNode).addElement("Name");
			org.fenlabex.elements.Name obj = new org.fenlabex.elements.impl.NameImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			
		
		/**
		 * Same as addName, but the new element also gets an xsi:type attribute naming
		 * NameComponentType as its schema type.
		 */
		public org.fenlabex.elements.Name addNameOfNameComponentType(){
			Element oneNode = ((Element)domNode).addElement("Name");
			oneNode.addAttribute("xsi:type","NameComponentType");
			org.fenlabex.elements.Name obj = new org.fenlabex.elements.impl.NameImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			
		
		/**
		 * Same as addName, with xsi:type set to LocalStringMetaType.
		 */
		public org.fenlabex.elements.Name addNameOfLocalStringMetaType(){
			Element oneNode = ((Element)domNode).addElement("Name");
			oneNode.addAttribute("xsi:type","LocalStringMetaType");
			org.fenlabex.elements.Name obj = new org.fenlabex.elements.impl.NameImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

	
		/**
		 * NameTopic children use the same list, index, remove and append pattern as the Name
		 * methods above.
		 */
		public List getNameTopicList(){
			String xPath = "*[name()='NameTopic']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++){
				Node oneNode = (Node)nodeList.get(i);
				org.fenlabex.elements.NameTopic obj = new org.fenlabex.elements.impl.NameTopicImpl();
				((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
				resultList.add(obj);
			}
			return resultList;
		}
		
		public org.fenlabex.elements.NameTopic getNameTopic(int index){
			// Zero-based index: for index 0 the path is *[name()='NameTopic'][0+1], the first
			// NameTopic child.
			String xPath = "*[name()='NameTopic'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${"+  "index" +"}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node==null) return null;
			org.fenlabex.elements.NameTopic obj = new org.fenlabex.elements.impl.NameTopicImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(node);
			return obj;
		}
		
		/**
		 * Detaches the NameTopic at that position; the ones after it shift down one index, and a
		 * missing index is ignored.
		 */
		public void removeNameTopic(int index){
			String xPath = "*[name()='NameTopic'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${"+  "index" +"}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node!=null) node.detach();
		}
		
		public org.fenlabex.elements.NameTopic addNameTopic(){
			Element oneNode = (Element)((Element)domNode).addElement("NameTopic");
			org.fenlabex.elements.NameTopic obj = new org.fenlabex.elements.impl.NameTopicImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			
		
		/**
		 * Appends a NameTopic with xsi:type set to RelationType.
		 */
		public org.fenlabex.elements.NameTopic addNameTopicOfRelationType(){
			Element oneNode = ((Element)domNode).addElement("NameTopic");
			oneNode.addAttribute("xsi:type","RelationType");
			org.fenlabex.elements.NameTopic obj = new org.fenlabex.elements.impl.NameTopicImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

	
		/**
		 * Contact children follow the same list, index, remove and append pattern as the Name
		 * methods.
		 */
		public List getContactList(){
			String xPath = "*[name()='Contact']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++){
				Node oneNode = (Node)nodeList.get(i);
				org.fenlabex.elements.Contact obj = new org.fenlabex.elements.impl.ContactImpl();
				((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
				resultList.add(obj);
			}
			return resultList;
		}
		
		public org.fenlabex.elements.Contact getContact(int index){
			String xPath = "*[name()='Contact'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${"+  "index" +"}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node==null) return null;
			org.fenlabex.elements.Contact obj = new org.fenlabex.elements.impl.ContactImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(node);
			return obj;
		}
		
		/**
		 * Detaches one Contact by zero-based index; later Contacts shift down one, and an index
		 * with no match does nothing.
		 */
		public void removeContact(int index){
			String xPath = "*[name()='Contact'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${"+  "index" +"}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node!=null) node.detach();
		}
		
		public org.fenlabex.elements.Contact addContact(){
			Element oneNode = (Element)((Element)domNode).addElement("Contact");
			org.fenlabex.elements.Contact obj = new org.fenlabex.elements.impl.ContactImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			
		
		/**
		 * These three methods differ only in the xsi:type written on the new Contact. Each one
		 * returns a ContactImpl, so the type is recorded only in the XML.
		 */
		public org.fenlabex.elements.Contact addContactOfPersonGroupType(){
			Element oneNode = ((Element)domNode).addElement("Contact");
			oneNode.addAttribute("xsi:type","PersonGroupType");
			org.fenlabex.elements.Contact obj = new org.fenlabex.elements.impl.ContactImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			
		
		public org.fenlabex.elements.Contact addContactOfPersonType(){
			Element oneNode = ((Element)domNode).addElement("Contact");
			oneNode.addAttribute("xsi:type","PersonType");
			org.fenlabex.elements.Contact obj = new org.fenlabex.elements.impl.ContactImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			
		
		public org.fenlabex.elements.Contact addContactOfOrganizationType(){
			Element oneNode = ((Element)domNode).addElement("Contact");
			oneNode.addAttribute("xsi:type","OrganizationType");
			org.fenlabex.elements.Contact obj = new org.fenlabex.elements.impl.ContactImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

	
		/**
		 * ContactRef children follow the same list, index, remove and append pattern as the Name
		 * methods.
		 */
		public List getContactRefList(){
			String xPath = "*[name()='ContactRef']";
			XPathBuilder.buildLocalPath(xPath);
			List nodeList = domNode.selectNodes(xPath);
			List resultList = new ArrayList();
			for(int i=0;i<nodeList.size();i++){
				Node oneNode = (Node)nodeList.get(i);
				org.fenlabex.elements.ContactRef obj = new org.fenlabex.elements.impl.ContactRefImpl();
				((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
				resultList.add(obj);
			}
			return resultList;
		}
		
		public org.fenlabex.elements.ContactRef getContactRef(int index){
			String xPath = "*[name()='ContactRef'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${"+  "index" +"}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node==null) return null;
			org.fenlabex.elements.ContactRef obj = new org.fenlabex.elements.impl.ContactRefImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(node);
			return obj;
		}
		
		/**
		 * Detaches one ContactRef by zero-based index; an index with no match does nothing.
		 */
		public void removeContactRef(int index){
			String xPath = "*[name()='ContactRef'][${index}+1]";
			xPath = StringUtil.replace(xPath,"${"+  "index" +"}",String.valueOf(index));
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node!=null) node.detach();
		}
		
		public org.fenlabex.elements.ContactRef addContactRef(){
			Element oneNode = (Element)((Element)domNode).addElement("ContactRef");
			org.fenlabex.elements.ContactRef obj = new org.fenlabex.elements.impl.ContactRefImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

	
		/**
		 * Only the first Jurisdiction child is returned. The add methods below append without
		 * removing an existing one, so after two add calls this still returns the earlier one.
		 */
		public org.fenlabex.elements.Jurisdiction getJurisdiction(){
			String xPath = "*[name()='Jurisdiction']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node==null) return null;
			org.fenlabex.elements.Jurisdiction obj = new org.fenlabex.elements.impl.JurisdictionImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(node);
			return obj;
		}
		
		
		/**
		 * Appends a Jurisdiction with xsi:type set to PlaceType.
		 */
		public org.fenlabex.elements.Jurisdiction addJurisdictionOfPlaceType(){
			Element oneNode = ((Element)domNode).addElement("Jurisdiction");
			oneNode.addAttribute("xsi:type","PlaceType");
			org.fenlabex.elements.Jurisdiction obj = new org.fenlabex.elements.impl.JurisdictionImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

		/**
		 * Appends a Jurisdiction with no xsi:type.
		 */
		public org.fenlabex.elements.Jurisdiction addJurisdiction(){
			Element oneNode = (Element)((Element)domNode).addElement("Jurisdiction");
			org.fenlabex.elements.Jurisdiction obj = new org.fenlabex.elements.impl.JurisdictionImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

	
		/**
		 * Returns the first JurisdictionRef child or null, like getJurisdiction.
		 */
		public org.fenlabex.elements.JurisdictionRef getJurisdictionRef(){
			String xPath = "*[name()='JurisdictionRef']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node==null) return null;
			org.fenlabex.elements.JurisdictionRef obj = new org.fenlabex.elements.impl.JurisdictionRefImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(node);
			return obj;
		}
		
		
		/**
		 * Appends a JurisdictionRef with xsi:type set to ReferenceType; any existing one stays.
		 */
		public org.fenlabex.elements.JurisdictionRef addJurisdictionRefOfReferenceType(){
			Element oneNode = ((Element)domNode).addElement("JurisdictionRef");
			oneNode.addAttribute("xsi:type","ReferenceType");
			org.fenlabex.elements.JurisdictionRef obj = new org.fenlabex.elements.impl.JurisdictionRefImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

		public org.fenlabex.elements.JurisdictionRef addJurisdictionRef(){
			Element oneNode = (Element)((Element)domNode).addElement("JurisdictionRef");
			org.fenlabex.elements.JurisdictionRef obj = new org.fenlabex.elements.impl.JurisdictionRefImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

	
		/**
		 * Returns the first Address child or null; the add methods append without replacing it.
		 */
		public org.fenlabex.elements.Address getAddress(){
			String xPath = "*[name()='Address']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node==null) return null;
			org.fenlabex.elements.Address obj = new org.fenlabex.elements.impl.AddressImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(node);
			return obj;
		}
		
		
		/**
		 * Appends an Address with xsi:type set to PlaceType.
		 */
		public org.fenlabex.elements.Address addAddressOfPlaceType(){
			Element oneNode = ((Element)domNode).addElement("Address");
			oneNode.addAttribute("xsi:type","PlaceType");
			org.fenlabex.elements.Address obj = new org.fenlabex.elements.impl.AddressImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

		public org.fenlabex.elements.Address addAddress(){
			Element oneNode = (Element)((Element)domNode).addElement("Address");
			org.fenlabex.elements.Address obj = new org.fenlabex.elements.impl.AddressImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

	
		/**
		 * Returns the first AddressRef child or null; the add methods append without replacing it.
		 */
		public org.fenlabex.elements.AddressRef getAddressRef(){
			String xPath = "*[name()='AddressRef']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node==null) return null;
			org.fenlabex.elements.AddressRef obj = new org.fenlabex.elements.impl.AddressRefImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(node);
			return obj;
		}
		
		
		/**
		 * Appends an AddressRef with xsi:type set to ReferenceType.
		 */
		public org.fenlabex.elements.AddressRef addAddressRefOfReferenceType(){
			Element oneNode = ((Element)domNode).addElement("AddressRef");
			oneNode.addAttribute("xsi:type","ReferenceType");
			org.fenlabex.elements.AddressRef obj = new org.fenlabex.elements.impl.AddressRefImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

		public org.fenlabex.elements.AddressRef addAddressRef(){
			Element oneNode = (Element)((Element)domNode).addElement("AddressRef");
			org.fenlabex.elements.AddressRef obj = new org.fenlabex.elements.impl.AddressRefImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			

	
		/**
		 * Returns the first ElectronicAddress child or null.
		 */
		public org.fenlabex.elements.ElectronicAddress getElectronicAddress(){
			String xPath = "*[name()='ElectronicAddress']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node==null) return null;
			org.fenlabex.elements.ElectronicAddress obj = new org.fenlabex.elements.impl.ElectronicAddressImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(node);
			return obj;
		}
		
		/**
		 * Detaches only the first ElectronicAddress child, if there is one; any others stay in
		 * place.
		 */
		public void removeElectronicAddress() throws XMLException{
			String xPath = "*[name()='ElectronicAddress']";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);
			if(node!=null) node.detach();
		}
			
		
		/**
		 * Appends a new ElectronicAddress after the existing children; unlike the other single
		 * elements, it has no typed variant.
		 */
		public org.fenlabex.elements.ElectronicAddress addElectronicAddress(){
			Element oneNode = (Element)((Element)domNode).addElement("ElectronicAddress");
			org.fenlabex.elements.ElectronicAddress obj = new org.fenlabex.elements.impl.ElectronicAddressImpl();
			((org.fenlabex.IDom4jNodeObject)obj).setDomNode(oneNode);
			return obj;
		}
			



}
