/*
 * Wraps one dom4j node as an EntityItemType, so reads and writes on this object act directly on
 * that XML tree. setDomNode must run first, because every other method uses the stored node. The
 * generic XPath lookups find matching nodes and wrap each one in an elements.impl class picked by
 * the node's name. The typed getters wrap the first MetaInfo, Contents or Relations child, the add
 * methods append a fresh child, and the remove methods detach the first match. The id and eid
 * attributes are read as text and written on the element itself.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DescriptionItemType;
import org.fenlabex.datatypes.EntityItemType;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;
import org.dom4j.Element;
import org.dom4j.Node;

public class EntityItemTypeImpl extends DescriptionItemTypeImpl implements
		EntityItemType, IDom4jNodeObject  {

	//dom4j节点
	private Node domNode;
	
	public Node getDomNode() {
		return domNode;
	}

	/**
	 * Call this before anything else: the other methods dereference this node, and the add and
	 * attribute setters also cast it to Element, which throws ClassCastException for an attribute
	 * or text node.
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
		// String.valueOf turns a null argument into the text "null" before substitution, so a null
		// expression raises no NullPointerException at this step.
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf(nodeXPath) );
		//将globalPath转换成相对xpath名字
		String localPath = XPathBuilder.buildLocalPath(xPath);
		//以xpath方式寻找节点
		Node aNode = domNode.selectSingleNode( localPath );
		// No match returns null, the same result as a match whose wrapper can't be built, so
		// callers can't tell the two cases apart.
		if(aNode == null) {
			return null;
		}
		// dom4j text and comment nodes have a null name and so no wrapper class; they yield null
		// rather than an object.
		String name = aNode.getName();
		if( name == null )  {
			return null;
		}

		IDom4jNodeObject object = null;
		// The wrapper class is chosen by node name: a node named Contents loads
		// org.fenlabex.elements.impl.ContentsImpl. A missing class, a class that is not an
		// IDom4jNodeObject, or one without a public no-argument constructor all end in null.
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
		
		// With no matches the list is empty and the loop never runs, so the caller gets an empty
		// list, not null.
		List aNodeList = domNode.selectNodes( localPath );
		if(aNodeList == null) {
			return null;
		}
		
		List resultList = new ArrayList();
		
		Node aNode = null;
		// One unwrappable node, whether nameless or without a loadable wrapper, makes the whole
		// call return null and drops the wrappers already built; a list comes back only when every
		// match was wrapped.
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

		// dom4j getText gives an attribute's value, or an element's own text without recursing
		// into child elements.
		String text = aNode.getText();
		return text;
	}

    /**
     * 返回节点XML值
     */
	public String asXML() {
		
		// "." names the context node, and the node found from it, not domNode directly, is
		// serialized.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node aNode = domNode.selectSingleNode( localPath );
		
		if(aNode == null) {
			return null;
		}
		
		return aNode.asXML();
	}
	
    /**
     * 属性MetaInfo
     */
	public MetaInfo getMetaInfo()
	{
		// name() compares the full qualified name, so a prefixed child such as x:MetaInfo is not
		// found; with several MetaInfo children only the first is wrapped.
		String xPath = "*[name()='MetaInfo']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.MetaInfoImpl();
		object.setDomNode(aNode);
		return (MetaInfo)object;
	}
	
	public MetaInfo addMetaInfo()
	{
		// Each call appends another MetaInfo child even if one exists; after two calls there are
		// two, and getMetaInfo still returns the first.
		Element newElement = ((Element) domNode).addElement("MetaInfo");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.MetaInfoImpl();
		object.setDomNode(newElement);
		return (MetaInfo)object;
	}
	
    /**
     * 属性Contents
     */
	public Contents getContents()
	{
		String xPath = "*[name()='Contents']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.ContentsImpl();
		object.setDomNode(aNode);
		return (Contents)object;
	}
	
	public void removeContents() throws org.fenlabex.XMLException
	{
		String xPath = "*[name()='Contents']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		// Only the first Contents child is detached, so removing several takes repeated calls;
		// with none present nothing happens.
		if( aNode != null )
			aNode.detach();
	}
	
	public Contents addContents()
	{
		Element newElement = ((Element) domNode).addElement("Contents");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.ContentsImpl();
		object.setDomNode(newElement);
		return (Contents)object;
	}
	
    /**
     * 属性Relations
     */
	public Relations getRelations()
	{
		String xPath = "*[name()='Relations']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		IDom4jNodeObject object = new org.fenlabex.elements.impl.RelationsImpl();
		object.setDomNode(aNode);
		return (Relations)object;
	}
	
	public void removeRelations() throws org.fenlabex.XMLException
	{
		String xPath = "*[name()='Relations']" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode != null )
			aNode.detach();
	}
	
	public Relations addRelations()
	{
		// The new Relations child is appended last among the element's children, and the wrapper
		// holds that live element, so filling it in edits this tree.
		Element newElement = ((Element) domNode).addElement("Relations");
		IDom4jNodeObject object = new org.fenlabex.elements.impl.RelationsImpl();
		object.setDomNode(newElement);
		return (Relations)object;
	}
	
    /**
     * 属性@id
     */
	public String getIdAttr()
	{
		String xPath = "@id" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		// An absent id attribute returns null rather than an empty string.
		String text = aNode.getText();
		return text;
	}
	
	/**
	 * A null value makes dom4j remove the id attribute; any other value creates or overwrites it.
	 * Returning this lets setters be chained.
	 */
	public DescriptionItemType setIdAttr(String _id)
	{
		((Element) domNode).addAttribute("id", _id == null ? null : String.valueOf(_id)) ;
		return this;
	}
	
    /**
     * 属性@eid
     */
	public String getEidAttr()
	{
		String xPath = "@eid" ;
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null )
			return null;
		String text = aNode.getText();
		return text;
	}
	
	/**
	 * Follows the setIdAttr rules: null removes eid, and any other value replaces it.
	 */
	public DescriptionItemType setEidAttr(String _eid)
	{
		((Element) domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid)) ;
		return this;
	}
	
	
}
