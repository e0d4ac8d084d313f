package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseItemType;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;
import org.fenlabex.elements.impl.ContentsImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.fenlabex.elements.impl.RelationsImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Implementation for the typeDef: BaseItemType
 *
 */
public class BaseItemTypeImpl implements BaseItemType,IDom4jNodeObject {
    /**
     * The instance of the corresponding XML document which parsed by the dom4j parser
     */ 
    private Node domNode; 
    /**
     * Return the org.dom4j.Node variable 
     *
     * @return Node
     *  	the org.dom4j.Node instance
     */ 
    public Node getDomNode() {
        return domNode;  
    }
     
    /**
     * Set the org.dom4j.Node variable
     *
     * @param Node domNode  
     */
    public void setDomNode(Node domNode) {
    	// All other methods dereference this node, so it must be set first. The setters and add
    	// methods cast it to Element and need an element node.
    	this.domNode = domNode; 
    }
     
    /**
     * get the id attribute value. , 
     * has an xpath like @id
     *
     * @return String
     *  get the specified id attribute value.
     */
	public String getIdAttr() {
	  String xPath = "@id";
	
	  XPathBuilder.buildLocalPath(xPath);
	  
	  // get the domNode instance with the specified xpath 
	  Node node = (Node)this.domNode.selectSingleNode(xPath);
	  
	  // An absent id attribute gives null; an empty one gives the empty string.
	  if(node == null)
	    return null; 
	
	  String value = node.getText();
	
	  return value;
	}
	
	/**
     * set the id attribute value. , 
     * has an xpath like @id
     *
     * @param String id
     * @return BaseItemType  
     *  set the specified id attribute value.
     */
	public BaseItemType setIdAttr(String id) { 
	  ((Element)this.domNode).addAttribute("id", id == null?null:String.valueOf(id));
	  
	  // A null id makes dom4j remove the attribute rather than write an empty value. A non-null id
	  // replaces the old one.
	  return this; 
	 }
	
	/**
     * get the eid attribute value. , 
     * has an xpath like @eid
     *
     * @return String
     *  get the specified eid attribute value.
     */
	public String getEidAttr() {
	  String xPath = "@eid";
	
	  XPathBuilder.buildLocalPath(xPath);
	  
	  // get the domNode instance with the specified xpath 
	  Node node = (Node)this.domNode.selectSingleNode(xPath);
	  
	  if(node == null)
	    return null; 
	
	  String value = node.getText();
	
	  return value;
	}
	
	/**
     * set the eid attribute value. , 
     * has an xpath like @eid
     *
     * @param String eid
     * @return BaseItemType  
     *  set the specified eid attribute value.
     */
	public BaseItemType setEidAttr(String eid) { 
	  ((Element)this.domNode).addAttribute("eid", eid == null?null:String.valueOf(eid));
	  
	  // A null eid likewise removes the eid attribute.
	  return this; 
	 }
  
    /**
     * Return the first <code>Node</code> instance with the specified xpath
     * like "ns:order[1]/ns:item[1]"
     *
     * @param String nodeXPath
     *  a specified xpath string
     * @return Object
     *  the corresponding <code>IDom4jNodeObject</code> instance
     */
    public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		// A null argument turns into the literal path "null" through String.valueOf.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;

		String name = node.getName();
		if(name == null)
			return null;

		IDom4jNodeObject object = null;
		
		try {
			// The element name picks the wrapper class, so MetaInfo maps to
			// org.fenlabex.elements.impl.MetaInfoImpl. An unknown name, a wrong type or a failed
			// construction all return null.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			return object;
		} catch(Exception ex) {
			return null;
		} 
	}
	
    /**
     * Return the <code>Node</code> list with the specified xpath
     * like "ns:order[1]/ns:item[1]"
     *
     * @param String nodeXPath
     *  a specified xpath string
     * @return List
     *  the corresponding <code>IDom4jNodeObject</code> instance list
     */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		List nodes = (List)this.domNode.selectNodes(localPath);
		
		if(nodes == null)
			return null; 

		List resultList = new ArrayList();
		
		// The list is all or nothing. One node without a name or wrapper class makes the call
		// return null. No matches give an empty list.
		for(int i=0;i<nodes.size();i++) {

			Node node = (Node)nodes.get(i);
			
			IDom4jNodeObject object = null;
			
			try {
				String name = node.getName();
				if(name != null) {
					object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					object.setDomNode(node);
					resultList.add(object);
				} else {
					return null;
				}
			} catch(Exception ex) {
				return null;
			} 
		}
		
		return resultList;
	}

    /**
     * Return the string value of the specified xpath
     * like "ns:order[1]/ns:item[1]"
     *
     * @param String nodeXPath
     *  a specified xpath string
     * @return String
     *  return the string value of the entity specified by the xpath
     */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		String value = node.getText();

		return value;
	}
	

    /**
     * Return the xml value of the specified node
     *
     * @return String
     *  return the xml value of the node
     */
	public String asXML() {
		String xPath = ".";

		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		return node.asXML();
	}
	

		/**
	 * get the org.fenlabex.elements.MetaInfo element
	 * has an xpath like *[name()='MetaInfo']
	 *
	 * @return MetaInfo
	 * 		the org.fenlabex.elements.MetaInfo element instance
	 */		
	public MetaInfo getMetaInfo() {
		// name() matches the qualified name, so a prefixed MetaInfo child is not found. Only the
		// first unprefixed one is returned.
		String xPath = "*[name()='MetaInfo']";

		XPathBuilder.buildLocalPath(xPath);

		// get the domNode instance with the specified xpath
		Node node = (Node)this.domNode.selectSingleNode(xPath);

		// construct the corresponding object instance
		if(node == null)
			return null; 

		IDom4jNodeObject object = new MetaInfoImpl(); 
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(node);
		
		return (MetaInfo)object; 
	}
		
	/**
	 * add a new empty org.fenlabex.elements.MetaInfo element 
	 *
	 */		
	public MetaInfo addMetaInfo() { 
		
		// Repeated calls append duplicate MetaInfo children; getMetaInfo sees only the first.
		Element element = ((Element)this.domNode).addElement("MetaInfo"); 
		 
		IDom4jNodeObject object = new MetaInfoImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (MetaInfo)object; 
	}

		/**
	 * get the org.fenlabex.elements.Contents element
	 * has an xpath like *[name()='Contents']
	 *
	 * @return Contents
	 * 		the org.fenlabex.elements.Contents element instance
	 */		
	public Contents getContents() {
		String xPath = "*[name()='Contents']";

		XPathBuilder.buildLocalPath(xPath);

		// get the domNode instance with the specified xpath
		Node node = (Node)this.domNode.selectSingleNode(xPath);

		// construct the corresponding object instance
		if(node == null)
			return null; 

		IDom4jNodeObject object = new ContentsImpl(); 
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(node);
		
		return (Contents)object; 
	}
	
		/**
	 * delete the org.fenlabex.elements.Contents element
	 * has an xpath like *[name()='Contents']
	 *
	 */		
	public void removeContents() throws XMLException { 
		// Only the first matching Contents child is detached. Nothing happens when none exists.
		String xPath = "*[name()='Contents']";

		XPathBuilder.buildLocalPath(xPath);

		// get the domNode instance with the specified xpath
		Node node = (Node)this.domNode.selectSingleNode(xPath);

		// delete the node element
		if(node != null)
			node.detach(); 
	}

	
	/**
	 * add a new empty org.fenlabex.elements.Contents element 
	 *
	 */		
	public Contents addContents() { 
		
		// Existing Contents children are kept, and the new one is appended after them.
		Element element = ((Element)this.domNode).addElement("Contents"); 
		 
		IDom4jNodeObject object = new ContentsImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (Contents)object; 
	}

		/**
	 * get the org.fenlabex.elements.Relations element
	 * has an xpath like *[name()='Relations']
	 *
	 * @return Relations
	 * 		the org.fenlabex.elements.Relations element instance
	 */		
	public Relations getRelations() {
		String xPath = "*[name()='Relations']";

		XPathBuilder.buildLocalPath(xPath);

		// get the domNode instance with the specified xpath
		Node node = (Node)this.domNode.selectSingleNode(xPath);

		// construct the corresponding object instance
		if(node == null)
			return null; 

		IDom4jNodeObject object = new RelationsImpl(); 
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(node);
		
		return (Relations)object; 
	}
	
		/**
	 * delete the org.fenlabex.elements.Relations element
	 * has an xpath like *[name()='Relations']
	 *
	 */		
	public void removeRelations() throws XMLException { 
		// Only the first Relations child is removed. Any further ones remain and become visible to
		// getRelations.
		String xPath = "*[name()='Relations']";

		XPathBuilder.buildLocalPath(xPath);

		// get the domNode instance with the specified xpath
		Node node = (Node)this.domNode.selectSingleNode(xPath);

		// delete the node element
		if(node != null)
			node.detach(); 
	}

	
	/**
	 * add a new empty org.fenlabex.elements.Relations element 
	 *
	 */		
	public Relations addRelations() { 
		
		// Each call appends a further Relations child; it never reuses an existing one.
		Element element = ((Element)this.domNode).addElement("Relations"); 
		 
		IDom4jNodeObject object = new RelationsImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (Relations)object; 
	}

 }
