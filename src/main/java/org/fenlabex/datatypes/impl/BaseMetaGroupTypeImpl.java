package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseMetaGroupType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Implementation for the typeDef: BaseMetaGroupType
 *
 */
public class BaseMetaGroupTypeImpl implements BaseMetaGroupType,IDom4jNodeObject {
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
    	// The node must be set before any other call. Attribute setters and add methods cast it to
    	// Element.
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
	  
	  // An absent attribute gives null, and an empty one gives the empty string.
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
     * @return BaseMetaGroupType  
     *  set the specified id attribute value.
     */
	public BaseMetaGroupType setIdAttr(String id) { 
	  ((Element)this.domNode).addAttribute("id", id == null?null:String.valueOf(id));
	  
	  // Passing null removes the id attribute in dom4j. Any other value overwrites the existing
	  // id.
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
     * @return BaseMetaGroupType  
     *  set the specified eid attribute value.
     */
	public BaseMetaGroupType setEidAttr(String eid) { 
	  ((Element)this.domNode).addAttribute("eid", eid == null?null:String.valueOf(eid));
	  
	  // Passing null removes the eid attribute.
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
		// A null argument becomes the literal path "null".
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
			// The wrapper class is derived from the element name plus "Impl". Any reflection or
			// cast failure yields null, the same result as no match.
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
		
		// A single node that cannot be wrapped makes the whole result null. An empty selection
		// returns an empty list.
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
	 * get the org.fenlabex.elements.MetaItemNotes element
	 * has an xpath like *[name()='MetaItemNotes']
	 *
	 * @return MetaItemNotes
	 * 		the org.fenlabex.elements.MetaItemNotes element instance
	 */		
	public MetaItemNotes getMetaItemNotes() {
		// name() compares the qualified name, so prefixed MetaItemNotes children are skipped. The
		// first unprefixed match is used.
		String xPath = "*[name()='MetaItemNotes']";

		XPathBuilder.buildLocalPath(xPath);

		// get the domNode instance with the specified xpath
		Node node = (Node)this.domNode.selectSingleNode(xPath);

		// construct the corresponding object instance
		if(node == null)
			return null; 

		IDom4jNodeObject object = new MetaItemNotesImpl(); 
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(node);
		
		return (MetaItemNotes)object; 
	}
	
		/**
	 * delete the org.fenlabex.elements.MetaItemNotes element
	 * has an xpath like *[name()='MetaItemNotes']
	 *
	 */		
	public void removeMetaItemNotes() throws XMLException { 
		// Detaches only the first MetaItemNotes child, and does nothing when there is none.
		String xPath = "*[name()='MetaItemNotes']";

		XPathBuilder.buildLocalPath(xPath);

		// get the domNode instance with the specified xpath
		Node node = (Node)this.domNode.selectSingleNode(xPath);

		// delete the node element
		if(node != null)
			node.detach(); 
	}

	
	/**
	 * add a new empty org.fenlabex.elements.MetaItemNotes element 
	 *
	 */		
	public MetaItemNotes addMetaItemNotes() { 
		
		// Appends a new child on every call, so calling it twice leaves two MetaItemNotes
		// elements.
		Element element = ((Element)this.domNode).addElement("MetaItemNotes"); 
		 
		IDom4jNodeObject object = new MetaItemNotesImpl();
		
		// store the domNode into the object instance to reuse the codes
		object.setDomNode(element);
		
		return (MetaItemNotes)object; 
	}

 }
