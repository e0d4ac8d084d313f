/*
 * Wraps one dom4j element and gives typed access to its child elements, from Notes and
 * TransmissionID through SentFrom, SentTo, Priority, Services and Products. setDomNode must be
 * called first, since every method reads the stored node. For each child, get wraps the first
 * match found by qualified name, add appends a new child and returns a wrapper bound to it, and
 * remove, where present, detaches the first match. getNodeByXPath and getNodesByXPath reach any
 * node by XPath and pick the wrapper class reflectively from the node name. TransferTime has
 * variants that stamp an xsi:type attribute on the new element, so the chosen schema type lives
 * only in the XML.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.EnvelopType;
import org.fenlabex.elements.Notes;
import org.fenlabex.elements.Priority;
import org.fenlabex.elements.Products;
import org.fenlabex.elements.ScheduleTime;
import org.fenlabex.elements.SentFrom;
import org.fenlabex.elements.SentTo;
import org.fenlabex.elements.Services;
import org.fenlabex.elements.SystemId;
import org.fenlabex.elements.TransferTime;
import org.fenlabex.elements.TransmissionID;
import org.dom4j.Element;
import org.dom4j.Node;

public class EnvelopTypeImpl implements EnvelopType, IDom4jNodeObject  {

	//dom4j节点
	private Node domNode;
	
	public Node getDomNode() {
		return domNode;
	}

	/**
	 * Must precede every other call: the lookups dereference this node, and the add methods cast
	 * it to Element, throwing ClassCastException when it is an attribute or text node.
	 */
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	
    /**
     * 使用xpath表达式查找单个下位节点，返回它的java对象
     */
	public Object getNodeByXPath(String nodeXPath) {
		
		//将${nodeXPath}地址表达式，替换成nodeXPath对应的表达式
		String xPath = "${nodeXPath}";
		// A null expression becomes the text "null" through String.valueOf, so this step never
		// throws on a null argument.
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf(nodeXPath) );
		//将globalPath转换成相对xpath名字
		String localPath = XPathBuilder.buildLocalPath(xPath);
		//以xpath方式寻找节点
		Node aNode = domNode.selectSingleNode( localPath );
		// A missing node and a node that can't be wrapped both give null, so a null result doesn't
		// say which one happened.
		if(aNode == null) {
			return null;
		}
		// Text and comment nodes have no name in dom4j, so they can't select a wrapper class and
		// give null.
		String name = aNode.getName();
		if( name == null )  {
			return null;
		}

		IDom4jNodeObject object = null;
		// The wrapper class is chosen by node name: a node named Notes loads
		// org.fenlabex.elements.impl.NotesImpl. A missing class, a class that is not an
		// IDom4jNodeObject, or one lacking a public no-argument constructor all end in null.
		try {
			//根据标签的名称,得到java包装对象
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl" ).newInstance();
			//设置相应的dom节点,这样子,当操作java包装对象时,实际上也是操作了xml
			object.setDomNode( aNode );
			return object;
		}
		catch( Exception ex ) {
			return null;
		}
	}

    /**
     * 使用xpath表达式查找所有匹配节点，返回它们的java对象列表
     */
	public List getNodesByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf(nodeXPath) );
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// When nothing matches, the list is empty, the loop is skipped, and the caller gets an
		// empty list rather than null.
		List aNodeList = domNode.selectNodes( localPath );
		if(aNodeList == null) {
			return null;
		}
		
		List resultList = new ArrayList();
		
		Node aNode = null;
		// The result is all or nothing: the first nameless or unwrappable match returns null at
		// once and the wrappers built before it are lost.
		for( int i = 0; i < aNodeList.size(); i++ )  {
			aNode = (Node) aNodeList.get(i);
			IDom4jNodeObject object = null;
			try {
				String name = aNode.getName();
				if( name == null )  {
					return null;
				}
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl" ).newInstance();
				object.setDomNode(aNode);
				resultList.add(object);
			}
			catch( Exception ex ) {
				return null;
			}
		}
		
		return resultList;
	}

    /**
     * 返回串表达式的值
     */
	public String getValueByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf(nodeXPath) );
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node aNode = domNode.selectSingleNode( localPath );
		if(aNode == null) {
			return null;
		}

		// For an attribute match this is the attribute value; for an element it is only the
		// element's own text, not that of nested elements.
		String text = aNode.getText();
		return text;
	}

    /**
     * 返回节点XML值
     */
	public String asXML() {
		
		// The path starts at ".", the context node, and whatever node the lookup finds is what
		// gets serialized.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node aNode = domNode.selectSingleNode( localPath );
		
		if(aNode == null) {
			return null;
		}
		
		return aNode.asXML();
	}
	
    /**
     * 属性Notes
     */
	public Notes getNotes()
	{
		// The match is on the qualified name, so a child written with a prefix such as p:Notes is
		// skipped; if several Notes exist, the first is returned.
		String xPath = "*[name()='Notes']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.NotesImpl();
		object.setDomNode(aNode);
		return (Notes)object;
	}
	
	public void removeNotes() throws org.fenlabex.XMLException
	{
		String xPath = "*[name()='Notes']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		// Only the first Notes child is removed, and with none present the call does nothing and
		// throws nothing.
		if( aNode != null )
			aNode.detach();
	}
	
	public Notes addNotes()
	{
		// The element is appended whether or not a Notes child already exists; two calls leave two
		// Notes children, and getNotes still wraps the first.
		Element newElement = ((Element) domNode).addElement("Notes");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.NotesImpl();
		object.setDomNode(newElement);
		return (Notes)object;
	}
	
    /**
     * 属性TransmissionID
     */
	public TransmissionID getTransmissionID()
	{
		String xPath = "*[name()='TransmissionID']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.TransmissionIDImpl();
		object.setDomNode(aNode);
		return (TransmissionID)object;
	}
	
	public void removeTransmissionID() throws org.fenlabex.XMLException
	{
		String xPath = "*[name()='TransmissionID']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode != null )
			aNode.detach();
	}
	
	public TransmissionID addTransmissionID()
	{
		// A second call adds a second TransmissionID rather than replacing the first, so use
		// removeTransmissionID first if only one is wanted.
		Element newElement = ((Element) domNode).addElement("TransmissionID");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.TransmissionIDImpl();
		object.setDomNode(newElement);
		return (TransmissionID)object;
	}
	
    /**
     * 属性SystemId
     */
	public SystemId getSystemId()
	{
		String xPath = "*[name()='SystemId']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.SystemIdImpl();
		object.setDomNode(aNode);
		return (SystemId)object;
	}
	
	public void removeSystemId() throws org.fenlabex.XMLException
	{
		String xPath = "*[name()='SystemId']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		// Later SystemId children, if any, stay in place; only the first one found is detached.
		if( aNode != null )
			aNode.detach();
	}
	
	public SystemId addSystemId()
	{
		Element newElement = ((Element) domNode).addElement("SystemId");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.SystemIdImpl();
		object.setDomNode(newElement);
		return (SystemId)object;
	}
	
    /**
     * 属性TransferTime
     */
	public TransferTime getTransferTime()
	{
		String xPath = "*[name()='TransferTime']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.TransferTimeImpl();
		object.setDomNode(aNode);
		return (TransferTime)object;
	}
	
	public TransferTime addTransferTimeOftimePointType()
	{
		Element newElement = ((Element) domNode).addElement("TransferTime");
		// Every TransferTime variant returns a TransferTimeImpl, so the type picked here,
		// timePointType, shows only as this xsi:type attribute in the XML.
		newElement.addAttribute("xsi:type", "timePointType") ;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.TransferTimeImpl();
		object.setDomNode(newElement);
		return (TransferTime)object;
	}
	
	public TransferTime addTransferTime()
	{
		// This variant sets no xsi:type, leaving the element's type to whatever reads the XML.
		Element newElement = ((Element) domNode).addElement("TransferTime");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.TransferTimeImpl();
		object.setDomNode(newElement);
		return (TransferTime)object;
	}
	
	public TransferTime addTransferTimeOfDatetimeMetaType()
	{
		Element newElement = ((Element) domNode).addElement("TransferTime");
		// Same as the timePointType variant, except that the xsi:type value is DatetimeMetaType.
		newElement.addAttribute("xsi:type", "DatetimeMetaType") ;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.TransferTimeImpl();
		object.setDomNode(newElement);
		return (TransferTime)object;
	}
	
	public TransferTime addTransferTimeOfDateTimeType()
	{
		Element newElement = ((Element) domNode).addElement("TransferTime");
		// Same again with DateTimeType as the xsi:type value; these tags differ only in case from
		// the previous one and are distinct strings.
		newElement.addAttribute("xsi:type", "DateTimeType") ;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.TransferTimeImpl();
		object.setDomNode(newElement);
		return (TransferTime)object;
	}
	
    /**
     * 属性ScheduleTime
     */
	public ScheduleTime getScheduleTime()
	{
		String xPath = "*[name()='ScheduleTime']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		// The wrapper is built directly, not by the reflective name lookup, so it is always
		// ScheduleTimeImpl whatever prefix the element carries.
		IDom4jNodeObject object = new org.fenlabex.elements.impl.ScheduleTimeImpl();
		object.setDomNode(aNode);
		return (ScheduleTime)object;
	}
	
	public void removeScheduleTime() throws org.fenlabex.XMLException
	{
		String xPath = "*[name()='ScheduleTime']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode != null )
			aNode.detach();
	}
	
	public ScheduleTime addScheduleTime()
	{
		Element newElement = ((Element) domNode).addElement("ScheduleTime");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.ScheduleTimeImpl();
		object.setDomNode(newElement);
		return (ScheduleTime)object;
	}
	
    /**
     * 属性SentFrom
     */
	public SentFrom getSentFrom()
	{
		String xPath = "*[name()='SentFrom']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.SentFromImpl();
		object.setDomNode(aNode);
		return (SentFrom)object;
	}
	
	public void removeSentFrom() throws org.fenlabex.XMLException
	{
		String xPath = "*[name()='SentFrom']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		// Detaching takes the SentFrom subtree out of this document; a wrapper obtained earlier
		// still holds that node, but changes through it no longer reach this tree.
		if( aNode != null )
			aNode.detach();
	}
	
	public SentFrom addSentFrom()
	{
		Element newElement = ((Element) domNode).addElement("SentFrom");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.SentFromImpl();
		object.setDomNode(newElement);
		return (SentFrom)object;
	}
	
    /**
     * 属性SentTo
     */
	public SentTo getSentTo()
	{
		String xPath = "*[name()='SentTo']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.SentToImpl();
		object.setDomNode(aNode);
		return (SentTo)object;
	}
	
	public SentTo addSentTo()
	{
		// Each call adds another SentTo child, and getSentTo wraps only the first, so later ones
		// are reached through getNodesByXPath.
		Element newElement = ((Element) domNode).addElement("SentTo");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.SentToImpl();
		object.setDomNode(newElement);
		return (SentTo)object;
	}
	
    /**
     * 属性Priority
     */
	public Priority getPriority()
	{
		String xPath = "*[name()='Priority']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		// Each call returns a new PriorityImpl over the same node, so two wrappers from two calls
		// edit the same element.
		IDom4jNodeObject object = new org.fenlabex.elements.impl.PriorityImpl();
		object.setDomNode(aNode);
		return (Priority)object;
	}
	
	public void removePriority() throws org.fenlabex.XMLException
	{
		String xPath = "*[name()='Priority']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode != null )
			aNode.detach();
	}
	
	public Priority addPriority()
	{
		Element newElement = ((Element) domNode).addElement("Priority");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.PriorityImpl();
		object.setDomNode(newElement);
		return (Priority)object;
	}
	
    /**
     * 属性Services
     */
	public Services getServices()
	{
		String xPath = "*[name()='Services']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.ServicesImpl();
		object.setDomNode(aNode);
		return (Services)object;
	}
	
	public void removeServices() throws org.fenlabex.XMLException
	{
		String xPath = "*[name()='Services']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode != null )
			aNode.detach();
	}
	
	public Services addServices()
	{
		// The new Services element has no attributes or children until the returned wrapper fills
		// it in.
		Element newElement = ((Element) domNode).addElement("Services");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.ServicesImpl();
		object.setDomNode(newElement);
		return (Services)object;
	}
	
    /**
     * 属性Products
     */
	public Products getProducts()
	{
		String xPath = "*[name()='Products']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns null when this element has no Products child, so check before chaining calls on
		// the result.
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.ProductsImpl();
		object.setDomNode(aNode);
		return (Products)object;
	}
	
	public void removeProducts() throws org.fenlabex.XMLException
	{
		String xPath = "*[name()='Products']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode != null )
			aNode.detach();
	}
	
	public Products addProducts()
	{
		// Like the other add methods, this appends after all existing children, so a Products
		// added here comes after any children added earlier.
		Element newElement = ((Element) domNode).addElement("Products");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.ProductsImpl();
		object.setDomNode(newElement);
		return (Products)object;
	}
	
}
