/*
 * Wraps a dom4j element that stands for a person and exposes its attributes and child elements as
 * wrapper objects, keeping no copy of the data on the Java side. Every getter runs an XPath query
 * relative to the held node and wraps each match in a new *Impl object given that same node, so
 * edits made through a wrapper change the shared document tree directly. Adders append a new child
 * element to the held element, some also writing an xsi:type attribute, and removers detach the
 * matched child. setDomNode must be called before any other method, because all of them read
 * domNode.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.PersonType;
import org.fenlabex.elements.Address;
import org.fenlabex.elements.AddressRef;
import org.fenlabex.elements.Affiliation;
import org.fenlabex.elements.ElectronicAddress;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.NameTopic;
import org.fenlabex.elements.impl.AddressImpl;
import org.fenlabex.elements.impl.AddressRefImpl;
import org.fenlabex.elements.impl.AffiliationImpl;
import org.fenlabex.elements.impl.ElectronicAddressImpl;
import org.fenlabex.elements.impl.NameImpl;
import org.fenlabex.elements.impl.NameTopicImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class PersonTypeImpl extends PartyTypeImpl implements PersonType,IDom4jNodeObject{

	/**
	 * The element this object reads and writes. It stays null until setDomNode runs, and until
	 * then every accessor below throws NullPointerException. Setters and adders cast it to
	 * Element, so it must hold an element rather than another kind of node.
	 */
	private org.dom4j.Node domNode;
	
	public Node getDomNode()
	{
		return domNode;
	}
	public void setDomNode(Node domNode)
	{
		this.domNode = domNode;
	}	
	public java.lang.String getIdAttr()
	{
		// "@id" is resolved on the held element itself, so the result is the attribute's string
		// value, or null when the attribute is absent.
		String pathTemplate = "@id";
		String pathEx = XPathBuilder.buildLocalPath(pathTemplate);
		Node resultNode = domNode.selectSingleNode(pathTemplate);
		if(resultNode==null)
			return null;
		return resultNode.getText();
	}
	public PersonType setIdAttr(java.lang.String _id)
	{
		((org.dom4j.Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
		return this;
	}
	public java.lang.String getEidAttr()
	{
		String pathTemplate = "@eid";
		String pathEx = XPathBuilder.buildLocalPath(pathTemplate);
		// Same lookup as getIdAttr: an absent eid attribute gives null.
		Node resultNode = domNode.selectSingleNode(pathTemplate);
		if(resultNode==null)
			return null;
		return resultNode.getText();
	}
	public PersonType setEidAttr(java.lang.String _eid)
	{
		((org.dom4j.Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		return this;
	}
	public java.lang.String getKindAttr()
	{
		String pathTemplate = "@kind";
		String pathEx = XPathBuilder.buildLocalPath(pathTemplate);
		Node resultNode = domNode.selectSingleNode(pathTemplate);
		if(resultNode==null)
			return null;
		return resultNode.getText();
	}
	public PersonType setKindAttr(java.lang.String _kind)
	{
		((org.dom4j.Element)domNode).addAttribute("kind",_kind==null?null:String.valueOf(_kind));
		return this;
	}
	
	/**
	 * 根据子xpath查询单个子节点
	 * @param nodeXPath
	 * @return
	 */
	public Object getNodeByXPath(String nodeXPath)
	{
		String pathTemplate = "${nodeXPath}";
		String pathInStatement = pathTemplate;
		// The caller's path is substituted whole into the template, so nodeXPath may be any XPath
		// relative to this element, such as "Name[2]". A null argument becomes the literal text
		// "null".
		pathInStatement = StringUtil.replace(pathInStatement, "${nodeXPath}", String.valueOf(nodeXPath));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		// Only the first match in document order is used, and any further matches are ignored.
		Node resultNode = domNode.selectSingleNode(pathEx);
		if(resultNode==null)
			return null;
		// Text nodes and other unnamed nodes give a null name and end here with null.
		String nodeName = resultNode.getName();
		if(nodeName==null)
			return null;
		Object valueObj = null;
		try{
			// The wrapper class is chosen from the matched node's name. An element named X needs
			// org.fenlabex.elements.impl.XImpl implementing IDom4jNodeObject. A prefixed name contains
			// a colon and never resolves to a class.
			valueObj = Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
			((IDom4jNodeObject)valueObj).setDomNode(resultNode);
		}
		catch(Exception ex){
			// Any failure to load, create or cast the wrapper is swallowed and reported only as
			// null, so null here cannot tell "no match" apart from "no usable wrapper".
			return null;
		}
		return valueObj;
	}
	/**
	 * 根据子xpath查询子节点列表
	 * @param nodeXPath
	 * @return
	 */
	public List getNodesByXPath(String nodeXPath)
	{
		String pathTemplate = "${nodeXPath}";
		String pathInStatement = pathTemplate;
		pathInStatement = StringUtil.replace(pathInStatement, "${nodeXPath}", String.valueOf(nodeXPath));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		// Unlike getNodeByXPath, every match is wrapped, in document order.
		List nodeList = domNode.selectNodes(pathEx);
		if(nodeList==null)
			return null;
		List returnList = new ArrayList();
		Object valueObj = null;
		for(int i=0;i<nodeList.size();i++){
			Node resultNode = (Node)(nodeList.get(i));
			try{
				String nodeName = resultNode.getName();
				// A single unnamed node anywhere in the result, such as a text node, makes the
				// whole call return null rather than being skipped.
				if(nodeName==null)
					return null;
				valueObj = Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
				((IDom4jNodeObject)valueObj).setDomNode(resultNode);
				returnList.add(valueObj);
			}
			catch(Exception ex){
				// Wrapper creation follows the same all-or-nothing rule: one element without a
				// loadable wrapper discards the wrappers already built and returns null. Callers
				// must therefore treat null as different from an empty list, which means the path
				// matched nothing.
				return null;	
			}
		}
		return returnList;
	}
	/**
	 * 根据子xpath查询单个子节点的文本值
	 * @param nodeXPath
	 * @return
	 */
	public String getValueByXPath(String nodeXPath)
	{
		String pathTemplate = "${nodeXPath}";
		String pathInStatement = pathTemplate;
		pathInStatement = StringUtil.replace(pathInStatement, "${nodeXPath}", String.valueOf(nodeXPath));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		Node resultNode = domNode.selectSingleNode(pathEx);
		if(resultNode==null)
			return null;
		// getText of the first match is returned whatever its kind, so attribute or text paths
		// such as "@kind" or "text()" yield their string value here.
		return resultNode.getText();
	}
	public String asXML()
	{
		// "." selects the held element itself, so the result is that element serialized with its
		// attributes and all descendants.
		String pathTemplate = ".";
		String pathEx = XPathBuilder.buildLocalPath(pathTemplate);
		Node resultNode = domNode.selectSingleNode(pathEx);
		if(resultNode==null)
			return null;
		return resultNode.asXML();
	}
	
	/**
	 * name()='Name' compares the qualified name as written, so only unprefixed Name children match
	 * and a prefixed one such as p:Name is skipped. The result is a fresh list of fresh wrappers,
	 * empty when there are none, and changing the list does not change the document.
	 */
	public List getNameList()
	{
		String pathTemplate = "*[name()='Name']";
		String pathEx = XPathBuilder.buildLocalPath(pathTemplate);
		List nodeList = domNode.selectNodes(pathTemplate);
		List returnList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++)
		{	Node targetNode = (Node)nodeList.get(i);
			IDom4jNodeObject targetObject = (IDom4jNodeObject)(new NameImpl());
			targetObject.setDomNode(targetNode);		
			returnList.add(targetObject);
		}		
		return returnList;
	}
	public Name getName(int idx)
	{
		Node resultNode = null;
		String pathTemplate = "*[name()='Name'][${index}+1]";
		String pathInStatement = pathTemplate;
		// The index is zero-based and becomes a one-based XPath position through the +1 in the
		// path. For example, idx 0 becomes [0+1], the first Name child, and idx 2 becomes [2+1],
		// the third. An index past the end, or -1 giving [0], matches nothing and yields null.
		pathInStatement = StringUtil.replace(pathInStatement, "${index}", String.valueOf(idx));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		resultNode = domNode.selectSingleNode(pathInStatement);
		if(resultNode == null)
			return null;
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new NameImpl());
		targetObject.setDomNode(resultNode);
		return (Name)targetObject;
	}
	public void removeName(int idx)
	{
		Node resultNode = null;
		String pathTemplate = "*[name()='Name'][${index}+1]";
		String pathInStatement = pathTemplate;
		pathInStatement = StringUtil.replace(pathInStatement, "${index}", String.valueOf(idx));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		resultNode = domNode.selectSingleNode(pathInStatement);
		// detach takes the element out of its parent, so later Name children shift down by one;
		// calling removeName(0) twice removes the first two. An index with no match does nothing.
		if(resultNode != null)
			resultNode.detach();
	}
    public Name addName()
	{
		// The new element is appended after all existing children of the person, not next to the
		// other Name elements, and starts with no attributes or content.
		org.dom4j.Node insertNode = ((Element)domNode).addElement("Name");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new NameImpl());
		targetObject.setDomNode(insertNode);
		return (Name)targetObject;
	}
    
    public Name addNameOfNameComponentType(){
    	// Same as addName, but the new element also gets an xsi:type attribute of
    	// NameComponentType.
    	org.dom4j.Node insertNode = ((Element)domNode).addElement("Name");
		((Element)insertNode).addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new NameImpl());
		targetObject.setDomNode(insertNode);
		return (Name)targetObject;
    }
    
    public Name addNameOfLocalStringMetaType(){
    	// Same as addName, with an xsi:type of LocalStringMetaType. The returned wrapper is a
    	// NameImpl in every Name adder, so the type is recorded only in the attribute.
    	org.dom4j.Node insertNode = ((Element)domNode).addElement("Name");
		((Element)insertNode).addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new NameImpl());
		targetObject.setDomNode(insertNode);
		return (Name)targetObject;
    }
    
	public List getNameTopicList()
	{
		// Same matching rules as getNameList, applied to unprefixed NameTopic children.
		String pathTemplate = "*[name()='NameTopic']";
		String pathEx = XPathBuilder.buildLocalPath(pathTemplate);
		List nodeList = domNode.selectNodes(pathTemplate);
		List returnList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++)
		{	Node targetNode = (Node)nodeList.get(i);
			IDom4jNodeObject targetObject = (IDom4jNodeObject)(new NameTopicImpl());
			targetObject.setDomNode(targetNode);		
			returnList.add(targetObject);
		}		
		return returnList;
	}
	public NameTopic getNameTopic(int idx)
	{
		Node resultNode = null;
		String pathTemplate = "*[name()='NameTopic'][${index}+1]";
		String pathInStatement = pathTemplate;
		// idx is zero-based as in getName: idx 1 becomes position [1+1], the second NameTopic
		// child.
		pathInStatement = StringUtil.replace(pathInStatement, "${index}", String.valueOf(idx));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		resultNode = domNode.selectSingleNode(pathInStatement);
		if(resultNode == null)
			return null;
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new NameTopicImpl());
		targetObject.setDomNode(resultNode);
		return (NameTopic)targetObject;
	}
	public void removeNameTopic(int idx)
	{
		Node resultNode = null;
		String pathTemplate = "*[name()='NameTopic'][${index}+1]";
		String pathInStatement = pathTemplate;
		pathInStatement = StringUtil.replace(pathInStatement, "${index}", String.valueOf(idx));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		resultNode = domNode.selectSingleNode(pathInStatement);
		// Detaching shifts later NameTopic children down one index, and an index with no match
		// leaves the tree unchanged.
		if(resultNode != null)
			resultNode.detach();
	}
    public NameTopic addNameTopic()
	{
		// Appended as the last child of the person element, with no attributes.
		org.dom4j.Node insertNode = ((Element)domNode).addElement("NameTopic");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new NameTopicImpl());
		targetObject.setDomNode(insertNode);
		return (NameTopic)targetObject;
	}
    
    public NameTopic addNameTopicOfRelationType(){
    	// Same as addNameTopic, plus an xsi:type attribute of RelationType on the new element.
    	org.dom4j.Node insertNode = ((Element)domNode).addElement("NameTopic");
		((Element)insertNode).addAttribute("xsi:type","RelationType");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new NameTopicImpl());
		targetObject.setDomNode(insertNode);
		return (NameTopic)targetObject;
    }
    
	public List getAffiliationList()
	{
		String pathTemplate = "*[name()='Affiliation']";
		String pathEx = XPathBuilder.buildLocalPath(pathTemplate);
		// Builds a new list of AffiliationImpl wrappers over the live Affiliation children, which
		// is empty when there are none.
		List nodeList = domNode.selectNodes(pathTemplate);
		List returnList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++)
		{	Node targetNode = (Node)nodeList.get(i);
			IDom4jNodeObject targetObject = (IDom4jNodeObject)(new AffiliationImpl());
			targetObject.setDomNode(targetNode);		
			returnList.add(targetObject);
		}		
		return returnList;
	}
	public Affiliation getAffiliation(int idx)
	{
		Node resultNode = null;
		String pathTemplate = "*[name()='Affiliation'][${index}+1]";
		String pathInStatement = pathTemplate;
		// Zero-based index as in getName; a missing position returns null.
		pathInStatement = StringUtil.replace(pathInStatement, "${index}", String.valueOf(idx));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		resultNode = domNode.selectSingleNode(pathInStatement);
		if(resultNode == null)
			return null;
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new AffiliationImpl());
		targetObject.setDomNode(resultNode);
		return (Affiliation)targetObject;
	}
	public void removeAffiliation(int idx)
	{
		Node resultNode = null;
		String pathTemplate = "*[name()='Affiliation'][${index}+1]";
		String pathInStatement = pathTemplate;
		pathInStatement = StringUtil.replace(pathInStatement, "${index}", String.valueOf(idx));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		resultNode = domNode.selectSingleNode(pathInStatement);
		// Later Affiliation children move down one index after the detach.
		if(resultNode != null)
			resultNode.detach();
	}
    public Affiliation addAffiliation()
	{
		// Always appends a new Affiliation at the end of the person's children.
		org.dom4j.Node insertNode = ((Element)domNode).addElement("Affiliation");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new AffiliationImpl());
		targetObject.setDomNode(insertNode);
		return (Affiliation)targetObject;
	}
	public Address getAddress()
	{
		Node resultNode = null;
		String pathTemplate = "*[name()='Address']";
		String pathEx = XPathBuilder.buildLocalPath(pathTemplate);
		// Only the first Address child is returned, and null when none exists.
		resultNode = domNode.selectSingleNode(pathTemplate);
		if(resultNode == null)
			return null;
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new AddressImpl());
		targetObject.setDomNode(resultNode);
		return (Address)targetObject;
	}
    public Address addAddressOfPlaceType(){
    	// Appends an Address marked with an xsi:type of PlaceType whether or not one already
    	// exists; getAddress still returns the first Address in document order.
    	org.dom4j.Node insertNode = ((Element)domNode).addElement("Address");
		((Element)insertNode).addAttribute("xsi:type","PlaceType");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new AddressImpl());
		targetObject.setDomNode(insertNode);
		return (Address)targetObject;
    }
    
    public Address addAddress()
	{
		// Adds a further Address element even when one is present, so repeated calls create
		// several Address children.
		org.dom4j.Node insertNode = ((Element)domNode).addElement("Address");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new AddressImpl());
		targetObject.setDomNode(insertNode);
		return (Address)targetObject;
	}
	public AddressRef getAddressRef()
	{
		Node resultNode = null;
		String pathTemplate = "*[name()='AddressRef']";
		String pathEx = XPathBuilder.buildLocalPath(pathTemplate);
		// Like getAddress, only the first AddressRef child is wrapped, and absence gives null.
		resultNode = domNode.selectSingleNode(pathTemplate);
		if(resultNode == null)
			return null;
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new AddressRefImpl());
		targetObject.setDomNode(resultNode);
		return (AddressRef)targetObject;
	}
    
    public AddressRef addAddressRefOfReferenceType(){
    	// Appends an AddressRef carrying an xsi:type of ReferenceType, without checking for an
    	// existing AddressRef.
    	org.dom4j.Node insertNode = ((Element)domNode).addElement("AddressRef");
		((Element)insertNode).addAttribute("xsi:type","ReferenceType");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new AddressRefImpl());
		targetObject.setDomNode(insertNode);
		return (AddressRef)targetObject;
    }
    
    public AddressRef addAddressRef()
	{
		// Appends a plain AddressRef with no attributes; getAddressRef keeps returning the first
		// one in document order.
		org.dom4j.Node insertNode = ((Element)domNode).addElement("AddressRef");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new AddressRefImpl());
		targetObject.setDomNode(insertNode);
		return (AddressRef)targetObject;
	}
	public List getElectronicAddressList()
	{
		String pathTemplate = "*[name()='ElectronicAddress']";
		String pathEx = XPathBuilder.buildLocalPath(pathTemplate);
		// Each call builds new ElectronicAddressImpl wrappers over the current unprefixed
		// ElectronicAddress children.
		List nodeList = domNode.selectNodes(pathTemplate);
		List returnList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++)
		{	Node targetNode = (Node)nodeList.get(i);
			IDom4jNodeObject targetObject = (IDom4jNodeObject)(new ElectronicAddressImpl());
			targetObject.setDomNode(targetNode);		
			returnList.add(targetObject);
		}		
		return returnList;
	}
	public ElectronicAddress getElectronicAddress(int idx)
	{
		Node resultNode = null;
		String pathTemplate = "*[name()='ElectronicAddress'][${index}+1]";
		String pathInStatement = pathTemplate;
		// idx 0 becomes [0+1], the first ElectronicAddress child; out-of-range or negative values
		// give null.
		pathInStatement = StringUtil.replace(pathInStatement, "${index}", String.valueOf(idx));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		resultNode = domNode.selectSingleNode(pathInStatement);
		if(resultNode == null)
			return null;
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new ElectronicAddressImpl());
		targetObject.setDomNode(resultNode);
		return (ElectronicAddress)targetObject;
	}
	public void removeElectronicAddress(int idx)
	{
		Node resultNode = null;
		String pathTemplate = "*[name()='ElectronicAddress'][${index}+1]";
		String pathInStatement = pathTemplate;
		pathInStatement = StringUtil.replace(pathInStatement, "${index}", String.valueOf(idx));
		String pathEx = XPathBuilder.buildLocalPath(pathInStatement);
		resultNode = domNode.selectSingleNode(pathInStatement);
		// Detaching shifts later ElectronicAddress children down one index, and an index with no
		// match changes nothing.
		if(resultNode != null)
			resultNode.detach();
	}
    public ElectronicAddress addElectronicAddress()
	{
		// The new ElectronicAddress goes at the end of the person's children, after any other
		// element kinds already present.
		org.dom4j.Node insertNode = ((Element)domNode).addElement("ElectronicAddress");
		IDom4jNodeObject targetObject = (IDom4jNodeObject)(new ElectronicAddressImpl());
		targetObject.setDomNode(insertNode);
		return (ElectronicAddress)targetObject;
	}
	
}
