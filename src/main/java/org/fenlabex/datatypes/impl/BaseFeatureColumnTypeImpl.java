package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseFeatureColumnType;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.impl.DescriptionImpl;
import org.fenlabex.elements.impl.NameImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Implementation for the typeDef: BaseFeatureColumnType
 *
 */
public class BaseFeatureColumnTypeImpl implements BaseFeatureColumnType,IDom4jNodeObject {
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
    	// Every other method dereferences this node, so it must be set before use. The attribute
    	// setters and add methods also cast it to Element, so it has to be an element node.
    	this.domNode = domNode; 
    }
     
    /**
     * get the id attribute value.  
     * has an xpath like @id
     * 
     * @return String
     *   the specified id attribute value.
     */
	public String getIdAttr() {
	  String xPath = "@id";
	
	  XPathBuilder.buildLocalPath(xPath);
	  
	  // get the domNode instance with the specified xpath 
	  Node node = (Node)this.domNode.selectSingleNode(xPath);
	  
	  // An absent id attribute yields null, while a present but empty one yields the empty string.
	  if(node == null)
	    return null; 
 
	  String value = node.getText();
	
	  return value;
	}
	
	/**
     * set the id attribute value., 
     * has an xpath like @id 
     *
     * @param String id   
     * @return BaseFeatureColumnType  
     *     set the specified id attribute value. 
     */
	public BaseFeatureColumnType setIdAttr(String id) { 
	  ((Element)this.domNode).addAttribute("id", id == null?null:String.valueOf(id));
	  
	  // In dom4j, addAttribute with a null value removes the id attribute instead of storing an
	  // empty one. A non-null value replaces any existing id.
	  return this; 
	 }
	
	/**
     * get the eid attribute value. , 
     * has an xpath like @eid
     *
     * @return String
     * 		get the specified eid attribute value.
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
     * @return BaseFeatureColumnType  
     * 		set the specified eid attribute value.
     */
	public BaseFeatureColumnType setEidAttr(String eid) { 
	  ((Element)this.domNode).addAttribute("eid", eid == null?null:String.valueOf(eid));
	  
	  // As with id, passing null removes the eid attribute.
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
		// A null argument becomes the literal path "null" through String.valueOf.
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
			// The wrapper class is chosen by node name, so Name maps to
			// org.fenlabex.elements.impl.NameImpl. Any failure in lookup, cast or construction returns
			// null.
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
		
		// One unnamed or unmapped node discards all wrappers built so far and returns null. An
		// empty selection returns an empty list.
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
	 * get the org.fenlabex.elements.Name element
	 * has an xpath like *[name()='Name']
	 *
	 * @return Name
	 * 		the org.fenlabex.elements.Name element instance
	 */		
	public Name getName() {
		// name() compares the qualified name, so only an unprefixed Name child matches; a prefixed
		// one such as ns:Name does not. The first match in document order wins.
		String xPath = "*[name()='Name']";

		XPathBuilder.buildLocalPath(xPath);

		// get the domNode instance with the specified xpath
		Node node = (Node)this.domNode.selectSingleNode(xPath);

		// construct the corresponding object instance
		if(node == null)
			return null; 

		IDom4jNodeObject object = new NameImpl(); 
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(node);
		
		return (Name)object; 
	}
	
		/**
	 * add a new empty org.fenlabex.elements.Name element 
	 * with the xsi:type="string"
	 *
	 */		
	public Name addNameOfstring() { 
		
		// Each add call appends another Name child and never replaces an existing one, so getName
		// keeps returning the first.
		Element element = ((Element)this.domNode).addElement("Name"); 

		// The xsi:type value marks the Name variant. The wrapper is always NameImpl whatever the
		// type, so getName gives no hint of which variant it found.
		element.addAttribute("xsi:type","string");
		 
		IDom4jNodeObject object = new NameImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (Name)object; 
	}

	/**
	 * add a new empty org.fenlabex.elements.Name element
	 *
	 */		
	public Name addName() { 
		
		// This variant adds no xsi:type attribute.
		Element element = ((Element)this.domNode).addElement("Name"); 
		 
		IDom4jNodeObject object = new NameImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (Name)object; 
	}

	/**
	 * add a new empty org.fenlabex.elements.Name element 
	 * with the xsi:type="LocalStringType"
	 *
	 */		
	public Name addNameOfLocalStringType() { 
		
		Element element = ((Element)this.domNode).addElement("Name"); 

		element.addAttribute("xsi:type","LocalStringType");
		 
		IDom4jNodeObject object = new NameImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (Name)object; 
	}

	/**
	 * add a new empty org.fenlabex.elements.Name element 
	 * with the xsi:type="NameComponentType"
	 *
	 */		
	public Name addNameOfNameComponentType() { 
		
		Element element = ((Element)this.domNode).addElement("Name"); 

		element.addAttribute("xsi:type","NameComponentType");
		 
		IDom4jNodeObject object = new NameImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (Name)object; 
	}

	/**
	 * add a new empty org.fenlabex.elements.Name element 
	 * with the xsi:type="LocalStringMetaType"
	 *
	 */		
	public Name addNameOfLocalStringMetaType() { 
		
		Element element = ((Element)this.domNode).addElement("Name"); 

		element.addAttribute("xsi:type","LocalStringMetaType");
		 
		IDom4jNodeObject object = new NameImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (Name)object; 
	}

	/**
	 * add a new empty org.fenlabex.elements.Name element 
	 * with the xsi:type="PersonNameType"
	 *
	 */		
	public Name addNameOfPersonNameType() { 
		
		Element element = ((Element)this.domNode).addElement("Name"); 

		element.addAttribute("xsi:type","PersonNameType");
		 
		IDom4jNodeObject object = new NameImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (Name)object; 
	}

		/**
	 * get the org.fenlabex.elements.Description element
	 * has an xpath like *[name()='Description']
	 *
	 * @return Description
	 * 		the org.fenlabex.elements.Description element instance
	 */		
	public Description getDescription() {
		String xPath = "*[name()='Description']";

		XPathBuilder.buildLocalPath(xPath);

		// get the domNode instance with the specified xpath
		Node node = (Node)this.domNode.selectSingleNode(xPath);

		// construct the corresponding object instance
		if(node == null)
			return null; 

		IDom4jNodeObject object = new DescriptionImpl(); 
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(node);
		
		return (Description)object; 
	}
	
		/**
	 * delete the org.fenlabex.elements.Description element
	 * has an xpath like *[name()='Description']
	 *
	 */		
	public void removeDescription() throws XMLException { 
		// Only the first Description child is detached, so any further ones stay. A missing
		// Description is a no-op.
		String xPath = "*[name()='Description']";

		XPathBuilder.buildLocalPath(xPath);

		// get the domNode instance with the specified xpath
		Node node = (Node)this.domNode.selectSingleNode(xPath);

		// delete the node element
		if(node != null)
			node.detach(); 
	}

	
	/**
	 * add a new empty org.fenlabex.elements.Description element 
	 *
	 */		
	public Description addDescription() { 
		
		// The new Description is appended after existing children, even if one is already present.
		Element element = ((Element)this.domNode).addElement("Description"); 
		 
		IDom4jNodeObject object = new DescriptionImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (Description)object; 
	}

 }
