/*
 * Wraps one dom4j node and exposes its attributes and its Name, Description, Facet and Topic
 * children as typed wrapper objects. Every getter reads from domNode through XPath, and every
 * setter or add method writes straight into the same DOM tree, so no data is cached and all state
 * lives in the tree. setDomNode must run before any other method, because each of them
 * dereferences domNode. The generic XPath accessors choose a wrapper class from the element name
 * by reflection, while the per-child accessors use zero-based indexes that are turned into XPath's
 * one-based positions.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.TopicType;
import org.fenlabex.elements.impl.DescriptionImpl;
import org.fenlabex.elements.impl.FacetImpl;
import org.fenlabex.elements.impl.NameImpl;
import org.fenlabex.elements.impl.TopicImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Each instance is only a view over one node, so two instances attached to the same node see each
 * other's changes at once.
 */
public class TopicTypeImpl extends BaseTopicTypeImpl implements TopicType,IDom4jNodeObject
{
	/**
	 * the node of this object is attached to
	 */
	private Node domNode;


	/**
	 * if there is a node of this object is attached to.return it! else return null 
	 */
	public Node getDomNode(){
		return domNode;
	}



	/**
	 * attach this object to the node
	 */
	public void setDomNode(Node node){
		domNode=node;
	}

	public String getTopicIdAttr(){
		
		String xPath="@topicId";
        XPathBuilder.buildLocalPath(xPath);
        Node attr = domNode.selectSingleNode(xPath);
        
        if(attr==null){
        	return null;
        }else{
        	String result= attr.getText();
        	
        	return result;	
        }
    }

    /**
     * Casts domNode to Element, so it throws ClassCastException if the attached node is an
     * attribute or text node. It returns this so that setter calls can be chained.
     */
    public TopicType setTopicIdAttr(String value){
    	((Element) domNode).addAttribute("topicId",(value == null ? null : String.valueOf(value)));
    	return this;
    }

	/**
	 * Same lookup as getTopicIdAttr, applied to the deleteFlag attribute, with null when the
	 * attribute is absent.
	 */
	public String getDeleteFlagAttr(){
		
		String xPath="@deleteFlag";
        XPathBuilder.buildLocalPath(xPath);
        Node attr = domNode.selectSingleNode(xPath);
        
        if(attr==null){
        	return null;
        }else{
        	String result= attr.getText();
        	
        	return result;	
        }
    }

    public TopicType setDeleteFlagAttr(String value){
    	((Element) domNode).addAttribute("deleteFlag",(value == null ? null : String.valueOf(value)));
    	return this;
    }

	/**
	 * Reads only the id attribute of this node itself, not of any descendant, because the path has
	 * no descendant axis.
	 */
	public String getIdAttr(){
		
		String xPath="@id";
        XPathBuilder.buildLocalPath(xPath);
        Node attr = domNode.selectSingleNode(xPath);
        
        if(attr==null){
        	return null;
        }else{
        	String result= attr.getText();
        	
        	return result;	
        }
    }

    public TopicType setIdAttr(String value){
    	((Element) domNode).addAttribute("id",(value == null ? null : String.valueOf(value)));
    	return this;
    }

	public String getEidAttr(){
		
		String xPath="@eid";
        XPathBuilder.buildLocalPath(xPath);
        Node attr = domNode.selectSingleNode(xPath);
        
        if(attr==null){
        	return null;
        }else{
        	String result= attr.getText();
        	
        	return result;	
        }
    }

    public TopicType setEidAttr(String value){
    	((Element) domNode).addAttribute("eid",(value == null ? null : String.valueOf(value)));
    	return this;
    }

	
	/**
	 * get arbitrary node inside this node by xpath
	 */
	public Object getNodeByXPath(String nodeXPath){
		// Replacing the lone placeholder makes xPath equal to the argument. A null argument
		// becomes the literal path "null" through String.valueOf.
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath=XPathBuilder.buildLocalPath(xPath);
    	// Only the first match in document order is used, even if the path selects several nodes.
    	Node node=(Node)domNode.selectSingleNode(xPath);
    	if(node==null){
    		return null;
    	}else{
    		//recover element object from dom tree
    		String elementName=node.getName();
    		// Nodes with no name, such as text nodes, have no wrapper class, so they give null
    		// here.
    		if(elementName==null){
    			return null;
    		}
    		IDom4jNodeObject nodeObject=null;
    		try{
    			// The node name picks the wrapper class by reflection, e.g. a "Facet" element
    			// gives org.fenlabex.elements.impl.FacetImpl. A missing class, a class that is not an
    			// IDom4jNodeObject or a failed instantiation all end in null.
    			nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+elementName+"Impl").newInstance();
    			nodeObject.setDomNode(node);
    			return nodeObject;
    		}catch(Exception e){
    			return null;
    		}
    	}
		
	}

	/**
	 * get arbitrary nodes inside this node by xpath
	 */
	public List getNodesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath=XPathBuilder.buildLocalPath(xPath);
		// The path is evaluated relative to domNode, so an absolute path starting with "/"
		// searches the whole document this node belongs to.
		List nodes = domNode.selectNodes(xPath);


		if(nodes==null){
		    return null;
		}

		List resultList=new ArrayList();
	
	for(int i=0;i<nodes.size();i++){
		Node oneNode=(Node)nodes.get(i);
		//recover element object from dom tree

		IDom4jNodeObject nodeObject=null;
		try{
			String elementName=oneNode.getName();
			// One unnamed node ends the whole call with null, and any wrappers already built for
			// earlier matches are discarded.
			if(elementName==null){
				return null;
			}
			nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+elementName+"Impl").newInstance();
			nodeObject.setDomNode(oneNode);
		    resultList.add(nodeObject);
		}catch(Exception e){
			// Likewise, one match with no matching wrapper class makes the whole result null
			// rather than skipping that node. An empty match gives an empty list.
			return null;
		}
	}
    
		return resultList;
	}


	
	public String getValueByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath=XPathBuilder.buildLocalPath(xPath);
    	Node node=(Node)domNode.selectSingleNode(xPath);
    	if(node==null){
    		return null;
    	}else{
    		String result=node.getText();
    		return result;
    	}
		
	}
	
	public String asXML(){
		// "." selects the context node itself, so this serializes domNode together with its
		// attributes and all descendants.
		String xPath=".";
		xPath=XPathBuilder.buildLocalPath(xPath);
    	Node node=(Node)domNode.selectSingleNode(xPath);
    	if(node==null){
    		return null;
    	}else{
    		return node.asXML();
    	}
	}

	  public List getNameList() {
	    // name() compares the qualified name, so a prefixed element such as "x:Name" does not
	    // match. Only direct children are searched.
	    String xPath = "*[name()='Name']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = domNode.selectNodes(xPath);

	    List resultList = new ArrayList();
	    // New wrappers are built on every call. Lists from two calls hold different objects over
	    // the same nodes.
	    for (int i = 0; i < nodeList.size(); i++) {
	      Node oneNode = (Node) nodeList.get(i);
	      IDom4jNodeObject nodeObject = new NameImpl();
	      nodeObject.setDomNode(oneNode);
	      resultList.add(nodeObject);
	    }
	    return resultList;
	  }

	  public org.fenlabex.elements.Name getName(int index) {
	    // Example: index 2 gives "*[name()='Name'][2+1]", the third Name child. Index -1 gives
	    // position 0, which matches nothing, so the result is null, as it is for an index past the
	    // last Name.
	    String xPath = "*[name()='Name'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

	    XPathBuilder.buildLocalPath(xPath);


	    Node node = (Node) domNode.selectSingleNode(xPath);
	    if (node == null) {
	      return null;
	    } else {
	      IDom4jNodeObject result = new NameImpl();
	      result.setDomNode(node);
	      return (org.fenlabex.elements.Name) result;
	    }
	  }

	  /**
	   * Uses the same zero-to-one-based path as getName and silently ignores an index with no
	   * match.
	   */
	  public void removeName(int index) {
	    String xPath = "*[name()='Name'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

	    XPathBuilder.buildLocalPath(xPath);


	    Node node = (Node) domNode.selectSingleNode(xPath);
	    if (node != null) {
	      // Detaching shifts every later Name down by one index, so a loop that removes by rising
	      // index skips elements.
	      node.detach();
	    }
	  }

	  public org.fenlabex.elements.Name addName() {
	    // addElement appends at the end of the children, so the new Name takes an index equal to
	    // the previous Name count.
	    Element element = ((Element) domNode).addElement("Name");
	    IDom4jNodeObject nodeObject = new NameImpl();
	    nodeObject.setDomNode(element);
	    return (org.fenlabex.elements.Name) nodeObject;
	  }
	  public org.fenlabex.elements.Name addNameOfNameComponentType() {
	    Element element = ((Element) domNode).addElement("Name");
	    // Only the xsi:type attribute differs from addName. The wrapper stays a NameImpl whatever
	    // the type.
	    element.addAttribute("xsi:type", "NameComponentType");
	    IDom4jNodeObject nodeObject = new NameImpl();
	    nodeObject.setDomNode(element);
	    return (org.fenlabex.elements.Name) nodeObject;
	  }
	  public org.fenlabex.elements.Name addNameOfLocalStringMetaType() {
	    Element element = ((Element) domNode).addElement("Name");
	    element.addAttribute("xsi:type", "LocalStringMetaType");
	    IDom4jNodeObject nodeObject = new NameImpl();
	    nodeObject.setDomNode(element);
	    return (org.fenlabex.elements.Name) nodeObject;
	  }

	  /**
	   * Collects the Description children in document order, with the same name-matching rule as
	   * getNameList.
	   */
	  public List getDescriptionList() {
	    String xPath = "*[name()='Description']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = domNode.selectNodes(xPath);

	    List resultList = new ArrayList();
	    for (int i = 0; i < nodeList.size(); i++) {
	      Node oneNode = (Node) nodeList.get(i);
	      IDom4jNodeObject nodeObject = new DescriptionImpl();
	      nodeObject.setDomNode(oneNode);
	      resultList.add(nodeObject);
	    }
	    return resultList;
	  }

	  public org.fenlabex.elements.Description getDescription(int index) {
	    // Example: index 0 gives "*[name()='Description'][0+1]", the first Description child.
	    String xPath = "*[name()='Description'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

	    XPathBuilder.buildLocalPath(xPath);


	    Node node = (Node) domNode.selectSingleNode(xPath);
	    if (node == null) {
	      return null;
	    } else {
	      IDom4jNodeObject result = new DescriptionImpl();
	      result.setDomNode(node);
	      return (org.fenlabex.elements.Description) result;
	    }
	  }

	  /**
	   * Detaches the matched Description with its content. A missing index leaves the tree
	   * unchanged.
	   */
	  public void removeDescription(int index) {
	    String xPath = "*[name()='Description'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

	    XPathBuilder.buildLocalPath(xPath);


	    Node node = (Node) domNode.selectSingleNode(xPath);
	    if (node != null) {
	      node.detach();
	    }
	  }

	  public org.fenlabex.elements.Description addDescription() {
	    Element element = ((Element) domNode).addElement("Description");
	    IDom4jNodeObject nodeObject = new DescriptionImpl();
	    nodeObject.setDomNode(element);
	    return (org.fenlabex.elements.Description) nodeObject;
	  }
	  /**
	   * Descriptions accept the same two xsi:type variants as Name, set in the same way.
	   */
	  public org.fenlabex.elements.Description addDescriptionOfNameComponentType() {
	    Element element = ((Element) domNode).addElement("Description");
	    element.addAttribute("xsi:type", "NameComponentType");
	    IDom4jNodeObject nodeObject = new DescriptionImpl();
	    nodeObject.setDomNode(element);
	    return (org.fenlabex.elements.Description) nodeObject;
	  }
	  public org.fenlabex.elements.Description addDescriptionOfLocalStringMetaType() {
	    Element element = ((Element) domNode).addElement("Description");
	    element.addAttribute("xsi:type", "LocalStringMetaType");
	    IDom4jNodeObject nodeObject = new DescriptionImpl();
	    nodeObject.setDomNode(element);
	    return (org.fenlabex.elements.Description) nodeObject;
	  }

	  /**
	   * Facet children have only a plain add method, with no typed variants.
	   */
	  public List getFacetList() {
	    String xPath = "*[name()='Facet']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = domNode.selectNodes(xPath);

	    List resultList = new ArrayList();
	    for (int i = 0; i < nodeList.size(); i++) {
	      Node oneNode = (Node) nodeList.get(i);
	      IDom4jNodeObject nodeObject = new FacetImpl();
	      nodeObject.setDomNode(oneNode);
	      resultList.add(nodeObject);
	    }
	    return resultList;
	  }

	  public org.fenlabex.elements.Facet getFacet(int index) {
	    String xPath = "*[name()='Facet'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

	    XPathBuilder.buildLocalPath(xPath);


	    // A null result means no Facet exists at that position, including any negative index.
	    Node node = (Node) domNode.selectSingleNode(xPath);
	    if (node == null) {
	      return null;
	    } else {
	      IDom4jNodeObject result = new FacetImpl();
	      result.setDomNode(node);
	      return (org.fenlabex.elements.Facet) result;
	    }
	  }

	  public void removeFacet(int index) {
	    String xPath = "*[name()='Facet'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

	    XPathBuilder.buildLocalPath(xPath);


	    Node node = (Node) domNode.selectSingleNode(xPath);
	    if (node != null) {
	      node.detach();
	    }
	  }

	  public org.fenlabex.elements.Facet addFacet() {
	    Element element = ((Element) domNode).addElement("Facet");
	    IDom4jNodeObject nodeObject = new FacetImpl();
	    nodeObject.setDomNode(element);
	    return (org.fenlabex.elements.Facet) nodeObject;
	  }

	/**
	 * Nested Topic children are wrapped as TopicImpl, not as TopicTypeImpl, so they expose the
	 * element interface rather than this type's.
	 */
	public List getTopicList() {
    String xPath = "*[name()='Topic']";
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = domNode.selectNodes(xPath);

    List resultList = new ArrayList();
    for (int i = 0; i < nodeList.size(); i++) {
      Node oneNode = (Node) nodeList.get(i);
      IDom4jNodeObject nodeObject = new TopicImpl();
      nodeObject.setDomNode(oneNode);
      resultList.add(nodeObject);
    }
    return resultList;
  }

  public org.fenlabex.elements.Topic getTopic(int index) {
    // Example: index 1 gives "*[name()='Topic'][1+1]", the second Topic child.
    String xPath = "*[name()='Topic'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

    XPathBuilder.buildLocalPath(xPath);


    Node node = (Node) domNode.selectSingleNode(xPath);
    if (node == null) {
      return null;
    } else {
      IDom4jNodeObject result = new TopicImpl();
      result.setDomNode(node);
      return (org.fenlabex.elements.Topic) result;
    }
  }

  /**
   * Detaching a Topic removes its whole subtree, including any nested Topics, Names and Facets.
   */
  public void removeTopic(int index) {
    String xPath = "*[name()='Topic'][${index}+1]";
    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

    XPathBuilder.buildLocalPath(xPath);


    Node node = (Node) domNode.selectSingleNode(xPath);
    if (node != null) {
      node.detach();
    }
  }

  /**
   * The new Topic is appended after the existing children and starts with no attributes or
   * content.
   */
  public org.fenlabex.elements.Topic addTopic() {
    Element element = ((Element) domNode).addElement("Topic");
    IDom4jNodeObject nodeObject = new TopicImpl();
    nodeObject.setDomNode(element);
    return (org.fenlabex.elements.Topic) nodeObject;
  }
  /**
   * The three typed adders differ only in the xsi:type value written onto the new Topic element.
   */
  public org.fenlabex.elements.Topic addTopicOfTopicType() {
    Element element = ((Element) domNode).addElement("Topic");
    element.addAttribute("xsi:type", "TopicType");
    IDom4jNodeObject nodeObject = new TopicImpl();
    nodeObject.setDomNode(element);
    return (org.fenlabex.elements.Topic) nodeObject;
  }
  public org.fenlabex.elements.Topic addTopicOfTopicUseMetaType() {
    Element element = ((Element) domNode).addElement("Topic");
    element.addAttribute("xsi:type", "TopicUseMetaType");
    IDom4jNodeObject nodeObject = new TopicImpl();
    nodeObject.setDomNode(element);
    return (org.fenlabex.elements.Topic) nodeObject;
  }
  /**
   * Writes the RelationType xsi:type but still returns a TopicImpl wrapper.
   */
  public org.fenlabex.elements.Topic addTopicOfRelationType() {
    Element element = ((Element) domNode).addElement("Topic");
    element.addAttribute("xsi:type", "RelationType");
    IDom4jNodeObject nodeObject = new TopicImpl();
    nodeObject.setDomNode(element);
    return (org.fenlabex.elements.Topic) nodeObject;
  }

}
