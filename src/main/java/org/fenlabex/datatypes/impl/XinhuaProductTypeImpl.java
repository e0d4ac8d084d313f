/*
 * Wraps one dom4j node as a product element and reads or edits it in place through XPath queries
 * run against that node. The productID and isSpecial attributes are read as raw text and written
 * with chained setters. Five child elements (Notes, ProductName, Columns, SendSequence,
 * SingleAddressList and GroupAddressList aside from Notes) follow one pattern: a getter wraps the
 * first matching child in its Impl class, an add method appends a new child, and a remove method
 * detaches the first match. setDomNode must be called before anything else, because every method
 * dereferences domNode, and every writing method casts it to Element.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Columns;
import org.fenlabex.elements.GroupAddressList;
import org.fenlabex.elements.Notes;
import org.fenlabex.elements.ProductName;
import org.fenlabex.elements.SendSequence;
import org.fenlabex.elements.SingleAddressList;
import org.fenlabex.elements.impl.ColumnsImpl;
import org.fenlabex.elements.impl.GroupAddressListImpl;
import org.fenlabex.elements.impl.NotesImpl;
import org.fenlabex.elements.impl.ProductNameImpl;
import org.fenlabex.elements.impl.SendSequenceImpl;
import org.fenlabex.elements.impl.SingleAddressListImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Holds no state beyond the wrapped node, so two instances given the same node see each other's
 * edits, and so do the wrappers they hand out.
 */
public class XinhuaProductTypeImpl extends ProductTypeImpl implements org.fenlabex.datatypes.XinhuaProductType, org.fenlabex.IDom4jNodeObject{
	/**
	 * Stays null until setDomNode is called; any other method called before that throws a
	 * NullPointerException.
	 */
	private org.dom4j.Node domNode = null;
	
	public org.dom4j.Node getDomNode(){ 
		return domNode; 
	};

	public void setDomNode(org.dom4j.Node node) { 
		domNode = node; 
	};
	
	public java.lang.String getProductIDAttr() { 
	String __STR_NODE_LOCALPATH__ = "@productID";	
	String __STR_LOCALPATH__ = org.fenlabex.XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	org.dom4j.Node __DOM4J_node = (org.dom4j.Node)domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node == null) { 
		return null;
	} else { 
		String __STR_nodeValue__ = __DOM4J_node.getText();
		return __STR_nodeValue__;
	} 
}
	/**
	 * A null argument removes the attribute, because dom4j's addAttribute drops an attribute whose
	 * value is null; otherwise an existing value is replaced, not duplicated.
	 */
	public org.fenlabex.datatypes.XinhuaProductType setProductIDAttr(java.lang.String productID){
	( (org.dom4j.Element)domNode ).addAttribute("productID", ( productID==null ? null : String.valueOf(productID) ) );
	return this;
}
	/**
	 * Returns the attribute text as stored, for example "true" or "1", with no parsing to boolean,
	 * so callers must interpret it themselves.
	 */
	public java.lang.String getIsSpecialAttr() { 
	String __STR_NODE_LOCALPATH__ = "@isSpecial";	
	String __STR_LOCALPATH__ = org.fenlabex.XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	org.dom4j.Node __DOM4J_node = (org.dom4j.Node)domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node == null) { 
		return null;
	} else { 
		String __STR_nodeValue__ = __DOM4J_node.getText();
		return __STR_nodeValue__;
	} 
}
	/**
	 * Returns this so that attribute setters can be chained, for example
	 * setProductIDAttr("7").setIsSpecialAttr("true").
	 */
	public org.fenlabex.datatypes.XinhuaProductType setIsSpecialAttr(java.lang.String isSpecial){
	( (org.dom4j.Element)domNode ).addAttribute("isSpecial", ( isSpecial==null ? null : String.valueOf(isSpecial) ) );
	return this;
}
	/**
	 * Wraps the first node the path selects in the class named after it in org.fenlabex.elements.impl.
	 * For example, a node named ProductName becomes a ProductNameImpl. Returns null when nothing
	 * matches, when the node has no name, or when the class cannot be loaded, built or cast.
	 */
	public java.lang.Object getNodeByXPath(java.lang.String nodeXPath) { 
	// The argument is substituted into a template through String.valueOf, so a null argument
	// becomes the literal path text "null" and selects nothing rather than failing here.
	String __STR_NODE_XPATH__ = "${nodeXPath}";	
	__STR_NODE_XPATH__=org.fenlabex.StringUtil.replace(__STR_NODE_XPATH__,"${nodeXPath}",String.valueOf(nodeXPath));	
	String __STR_LOCALPATH__ = org.fenlabex.XPathBuilder.buildLocalPath(__STR_NODE_XPATH__);	
	// Unlike the fixed child getters below, this query runs the path produced by
	// XPathBuilder.buildLocalPath, not the raw argument.
	org.dom4j.Node __DOM4J_node = (org.dom4j.Node)domNode.selectSingleNode(__STR_LOCALPATH__);
	org.fenlabex.IDom4jNodeObject retNode;	
	if(__DOM4J_node == null) { 
		return null;
	} else { 
		String localNodeName = __DOM4J_node.getName();	if(localNodeName != null){
	try {
		// newInstance needs a public no-argument constructor; the wrapper is cast to
		// IDom4jNodeObject, not to a specific element interface, so callers must cast the result.
		retNode = (org.fenlabex.IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." +localNodeName +"Impl").newInstance();
		retNode.setDomNode(__DOM4J_node);
		return retNode;
	} catch( Exception e ) { 
		return null;
	}	
	}else{
	return null;	
	}
		
	
	} 
}
	/**
	 * Wraps every match in document order the same way getNodeByXPath wraps one; an empty
	 * selection gives an empty list.
	 */
	public java.util.List getNodesByXPath(java.lang.String nodeXPath) { 
	String __STR_NODE_XPATH__ = "${nodeXPath}";	
	__STR_NODE_XPATH__=org.fenlabex.StringUtil.replace(__STR_NODE_XPATH__,"${nodeXPath}",String.valueOf(nodeXPath));	
	String __STR_LOCALPATH__ = org.fenlabex.XPathBuilder.buildLocalPath(__STR_NODE_XPATH__);	
	List __DOM4J_nodeList = domNode.selectNodes(__STR_LOCALPATH__);
	org.fenlabex.IDom4jNodeObject retNode; 
	if(__DOM4J_nodeList == null){
	return null;
	}else{
	List resultList = new ArrayList();
	for(int i = 0 ; i <  __DOM4J_nodeList.size() ; i++){
		org.dom4j.Node __DOM4J_node = (org.dom4j.Node)__DOM4J_nodeList.get(i);

		// Reset for each node so that a failure on this node cannot leave the previous node's
		// wrapper behind.
		retNode = null;
		try {
				String localNodeName = __DOM4J_node.getName();		if(localNodeName != null){
		retNode = (org.fenlabex.IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." +localNodeName +"Impl").newInstance();
		retNode.setDomNode(__DOM4J_node);
		resultList.add(retNode);
		} else {
		// One unnamed node, such as a text node, discards the whole result and returns null
		// instead of a partial list; a class that cannot be built has the same effect through the
		// catch below.
		return null;	
		}
		
		
		} catch( Exception e ) { 
		return null;
	}						
	}
	return resultList;	
}
		
	
	}
	/**
	 * Returns getText of the first match: for an attribute that is its value, and for an element
	 * dom4j gives only its own text, without the text of child elements.
	 */
	public java.lang.String getValueByXPath(java.lang.String nodeXPath) { 
	String __STR_NODE_XPATH__ = "${nodeXPath}";	
	__STR_NODE_XPATH__=org.fenlabex.StringUtil.replace(__STR_NODE_XPATH__,"${nodeXPath}",String.valueOf(nodeXPath));	
	String __STR_LOCALPATH__ = org.fenlabex.XPathBuilder.buildLocalPath(__STR_NODE_XPATH__);	
	org.dom4j.Node __DOM4J_node = (org.dom4j.Node)domNode.selectSingleNode(__STR_LOCALPATH__);

	if(__DOM4J_node == null) { 
		return null;
	} else { 
		String __STR_nodeValue__ = __DOM4J_node.getText();
		return __STR_nodeValue__;
	}		
} 
	/**
	 * "." selects domNode itself, so the result is the serialized node with all of its
	 * descendants.
	 */
	public java.lang.String asXML(){
		String __STR_NODE_LOCALPATH__ = ".";
		String __STR_LOCALPATH__ = org.fenlabex.XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);
		org.dom4j.Node __DOM4J_node = (org.dom4j.Node)domNode.selectSingleNode(__STR_LOCALPATH__);
		if(__DOM4J_node == null) {
			return null;
		} else {
		return __DOM4J_node.asXML();
		}					
	}
	/**
	 * Matching with name() instead of a bare step also finds an unprefixed Notes element that sits
	 * in a default namespace, which a bare name step would miss; a prefixed name such as x:Notes
	 * does not match.
	 */
	public Notes getNotes() { 
	String __STR_NODE_LOCALPATH__ = "*[name()='Notes']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node == null) { 
		return null;
	} else { 
		// The wrapper shares the selected node, so edits made through it change this tree
		// directly.
		IDom4jNodeObject retNode = new NotesImpl();
		retNode.setDomNode(__DOM4J_node);
		return (Notes)retNode;
	} 
}
	/**
	 * Detaches only the first Notes child and does nothing when there is none; if several were
	 * added, call it repeatedly to clear them all.
	 */
	public void removeNotes() throws XMLException { 
	String __STR_NODE_LOCALPATH__ = "*[name()='Notes']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node != null) { 
		// A wrapper obtained earlier from getNotes keeps pointing at the detached node, so edits
		// made through it no longer reach this tree.
		__DOM4J_node.detach();
	} 
}
	/**
	 * Always appends a new child, even when one exists: calling it twice leaves two Notes
	 * elements, and getNotes returns only the first.
	 */
	public Notes addNotes(){
	Element __DOM4J_newElement = ( (Element)domNode ).addElement("Notes");
	IDom4jNodeObject retNode = new NotesImpl();
	retNode.setDomNode(__DOM4J_newElement);
	return (Notes)retNode;
}
	/**
	 * ProductName can be read and added here, but this class offers no method that removes it.
	 */
	public ProductName getProductName() { 
	String __STR_NODE_LOCALPATH__ = "*[name()='ProductName']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node == null) { 
		return null;
	} else { 
		IDom4jNodeObject retNode = new ProductNameImpl();
		retNode.setDomNode(__DOM4J_node);
		return (ProductName)retNode;
	} 
}
	public ProductName addProductName(){
	Element __DOM4J_newElement = ( (Element)domNode ).addElement("ProductName");
	IDom4jNodeObject retNode = new ProductNameImpl();
	retNode.setDomNode(__DOM4J_newElement);
	return (ProductName)retNode;
}
	/**
	 * Uses the same first-match lookup as getNotes; with several Columns children, only the first
	 * is reachable through this getter.
	 */
	public Columns getColumns() { 
	String __STR_NODE_LOCALPATH__ = "*[name()='Columns']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node == null) { 
		return null;
	} else { 
		IDom4jNodeObject retNode = new ColumnsImpl();
		retNode.setDomNode(__DOM4J_node);
		return (Columns)retNode;
	} 
}
	public void removeColumns() throws XMLException { 
	String __STR_NODE_LOCALPATH__ = "*[name()='Columns']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node != null) { 
		__DOM4J_node.detach();
	} 
}
	public Columns addColumns(){
	Element __DOM4J_newElement = ( (Element)domNode ).addElement("Columns");
	IDom4jNodeObject retNode = new ColumnsImpl();
	retNode.setDomNode(__DOM4J_newElement);
	return (Columns)retNode;
}
	/**
	 * Returns null when no SendSequence child exists, so call addSendSequence first when building
	 * a new product.
	 */
	public SendSequence getSendSequence() { 
	String __STR_NODE_LOCALPATH__ = "*[name()='SendSequence']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node == null) { 
		return null;
	} else { 
		IDom4jNodeObject retNode = new SendSequenceImpl();
		retNode.setDomNode(__DOM4J_node);
		return (SendSequence)retNode;
	} 
}
	public void removeSendSequence() throws XMLException { 
	String __STR_NODE_LOCALPATH__ = "*[name()='SendSequence']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node != null) { 
		__DOM4J_node.detach();
	} 
}
	public SendSequence addSendSequence(){
	Element __DOM4J_newElement = ( (Element)domNode ).addElement("SendSequence");
	IDom4jNodeObject retNode = new SendSequenceImpl();
	retNode.setDomNode(__DOM4J_newElement);
	return (SendSequence)retNode;
}
	/**
	 * Wraps the first SingleAddressList child in a SingleAddressListImpl that shares the
	 * underlying node.
	 */
	public SingleAddressList getSingleAddressList() { 
	String __STR_NODE_LOCALPATH__ = "*[name()='SingleAddressList']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node == null) { 
		return null;
	} else { 
		IDom4jNodeObject retNode = new SingleAddressListImpl();
		retNode.setDomNode(__DOM4J_node);
		return (SingleAddressList)retNode;
	} 
}
	public void removeSingleAddressList() throws XMLException { 
	String __STR_NODE_LOCALPATH__ = "*[name()='SingleAddressList']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node != null) { 
		__DOM4J_node.detach();
	} 
}
	public SingleAddressList addSingleAddressList(){
	Element __DOM4J_newElement = ( (Element)domNode ).addElement("SingleAddressList");
	IDom4jNodeObject retNode = new SingleAddressListImpl();
	retNode.setDomNode(__DOM4J_newElement);
	return (SingleAddressList)retNode;
}
	/**
	 * GroupAddressList is independent of SingleAddressList, and either, both or neither may be
	 * present.
	 */
	public GroupAddressList getGroupAddressList() { 
	String __STR_NODE_LOCALPATH__ = "*[name()='GroupAddressList']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node == null) { 
		return null;
	} else { 
		IDom4jNodeObject retNode = new GroupAddressListImpl();
		retNode.setDomNode(__DOM4J_node);
		return (GroupAddressList)retNode;
	} 
}
	public void removeGroupAddressList() throws XMLException { 
	String __STR_NODE_LOCALPATH__ = "*[name()='GroupAddressList']";	
	String __STR_LOCALPATH__ = XPathBuilder.buildLocalPath(__STR_NODE_LOCALPATH__);	
	Node __DOM4J_node = domNode.selectSingleNode(__STR_NODE_LOCALPATH__);
	if(__DOM4J_node != null) { 
		__DOM4J_node.detach();
	} 
}
	/**
	 * Appends after any existing children, so document order follows the order of the add calls.
	 */
	public GroupAddressList addGroupAddressList(){
	Element __DOM4J_newElement = ( (Element)domNode ).addElement("GroupAddressList");
	IDom4jNodeObject retNode = new GroupAddressListImpl();
	retNode.setDomNode(__DOM4J_newElement);
	return (GroupAddressList)retNode;
}
}
