/*
 * Wraps one dom4j element as a Qualifier and reads or edits it through XPath queries evaluated
 * relative to that element. The node is supplied with setDomNode, and nearly every other method
 * dereferences it, so that call must come first. Generic XPath accessors return either text or new
 * wrapper objects whose class is chosen from the matched element's name. Typed accessors handle
 * the Name, Description and Facet children and the id, eid, scheme, topicRef and qNameRef
 * attributes. Returned wrappers are bound to the live nodes of this tree, not to copies.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.Qualifier;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class QualifierImpl 
	implements Qualifier,IDom4jNodeObject
{
	/**
	 * The dom4j node that everything reads and writes. It is null until setDomNode is called, and
	 * the content and attribute setters cast it to Element.
	 */
	private Node domNode;
	
	public Node getDomNode(){return domNode;}
	public void setDomNode(Node domNode){this.domNode = domNode;}
	
	/**
	 * Helper views over the same node for the two xsi:type variants that getType reports. They
	 * start unbound and are bound lazily by the getters below.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();
	
	public TopicUseMetaType getTopicUseMetaType() 
	{
		// Binds the helper to this wrapper's node only on first use. Once bound, a later
		// setDomNode on this wrapper does not rebind it.
		if (topicUseMetaType.getDomNode() == null) topicUseMetaType.setDomNode(getDomNode());
  		return (TopicUseMetaType)topicUseMetaType;
	}
	
	public BaseTopicType getBaseTopicType() 
	{
		if (baseTopicType.getDomNode() == null) baseTopicType.setDomNode(getDomNode());
  		return (BaseTopicType)baseTopicType;
	}
	
	/**
	 * Resolves one node and wraps it in the impl class named after it, so an element called Name
	 * becomes a new org.fenlabex.elements.impl.NameImpl. The result is null when nothing matches,
	 * when the match has no name, or when the class cannot be loaded, instantiated or cast to
	 * IDom4jNodeObject.
	 */
	public Object getNodeByXPath(String nodeXPath)
	{		
        String xPath;
        String localPath;
		// Substitutes the argument into a template that holds only the placeholder. String.valueOf
		// turns a null argument into the text null rather than failing.
		xPath = "${nodeXPath}";
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf( nodeXPath ) );
        // Queries use the path returned by XPathBuilder.buildLocalPath, evaluated with domNode as
        // the context node.
        localPath = XPathBuilder.buildLocalPath(xPath);		
        Node node = (Node)this.domNode.selectSingleNode(localPath);
        if (node == null) return null;
        
        String name = node.getName();
        if(name == null) return null;
        IDom4jNodeObject object = null;
        try 
        {
        	// the wrapper class is named after the element
        	object = (IDom4jNodeObject)
        				Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
        	object.setDomNode(node);
        	return object;
		} catch (Exception ex) {
			return null;
		} 
	}

	/**
	 * Wraps each match the same way as getNodeByXPath, in document order. The result is all or
	 * nothing: one unnamed node or one failed class lookup makes the whole call return null
	 * instead of a partial list, while no matches give an empty list.
	 */
	public List getNodesByXPath(String nodeXPath)
	{		
		String xPath = "";
        String localPath = "";
		xPath = "${nodeXPath}";
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf( nodeXPath ) );
        localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(localPath);
        if(nodeList == null) return null;
        
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++)
        {
            Node node = (Node)nodeList.get(i);
            IDom4jNodeObject object = null;
            try 
            {
            	String name = node.getName();
                if (name == null) return null;
            	object = (IDom4jNodeObject)
            				Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
            	object.setDomNode(node);
            	resultList.add(object);
    		} catch (Exception ex) {
    			return null;
    		} 
        }
        return resultList;
	}
	
	/**
	 * Returns the text of the first match, or null if none. For an element, dom4j getText gives
	 * only its own text and CDATA children, not the text of nested elements; for an attribute it
	 * gives the value.
	 */
	public String getValueByXPath(String nodeXPath)
	{
        String xPath = "";
        String localPath = "";		
		xPath = "${nodeXPath}";
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf( nodeXPath ) );
        localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)this.domNode.selectSingleNode(localPath);
        if(node == null) return null;
        String value = node.getText();
        return value;
	}

	/**
	 * Collects getText of each match in document order. No matches give an empty list.
	 */
	public List getValuesByXPath(String nodeXPath)
	{
        String xPath = "";
        String localPath = "";		
		xPath = "${nodeXPath}";
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf( nodeXPath ) );
        localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(localPath);
        if(nodeList == null) return null;
        List resultList = new ArrayList();
        
        for (int i = 0; i < nodeList.size(); i++)
        {
            Node oneNode = (Node)nodeList.get(i);                
            try 
            {
                   String value = oneNode.getText();
                   resultList.add(value);
    		} catch (Exception ex) {
    			return null;
    		} 
        }
        return resultList;
	}
	
	/**
	 * Absolute path from the document root, built by dom4j getUniquePath, which adds positional
	 * indexes where same-named siblings must be told apart.
	 */
	public String getXPath()
	{ 
        return this.domNode.getUniquePath(); 
	}

	/**
	 * Unlike the getters, a missing target is an error here: NodeNotFoundException is thrown
	 * instead of returning quietly.
	 */
	public void setValueByXPath(String nodeXPath, String text)
		throws XMLException
	{ 
		String xPath = "";
        String localPath = "";
		xPath = "${nodeXPath}";
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf( nodeXPath ) );
        localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)this.domNode.selectSingleNode(localPath);
        if(node == null) throw new NodeNotFoundException();
        String name = node.getName();
        if (name == null) throw new NodeNotFoundException();
        // The trimmed name is compared exactly, so case matters when choosing CDATA.
        name = name.trim();
        // these elements keep their content as CDATA
        if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
             // The new list replaces all existing children, mixed content included, with one CDATA
             // node. For example, text a<b under Comment is stored as a CDATA section rather than
             // escaped text.
             List contents = new ArrayList();
             CDATA contentNode = DocumentHelper.createCDATA(text==null ? null : String.valueOf( text ));
             contents.add(contentNode);
             ((Element)node).setContent(contents);
        } else {
        	// Any other name gets plain text through dom4j setText.
        	node.setText(text);
        }
	}

	
	/**
	 * The path . goes through the builder like the other queries, and its match is serialized with
	 * its own tag.
	 */
	public String asXML()
	{
		String xPath = "";
        String localPath = "";
		xPath = ".";
        localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node)this.domNode.selectSingleNode(localPath);
        if(node == null) return null;
        return node.asXML();
	}
	
	  
	
	/**
	 * Text of the node matched by the . path. The same dom4j getText rule applies, so text inside
	 * nested elements is left out.
	 */
	public String getText()
	  {
	    String xPath = "";
	    String localPath = "";
	    
	    xPath = ".";
	    localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	  }
	
	/**
	 * Writes only when the . path matches, but returns this in every case so calls can be chained.
	 */
	public  Qualifier setText(String text)
	  {
	    String xPath = "";
	    String localPath = "";
	    
	    xPath = ".";
	    localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if(node != null) 
	    {
	      node.setText(text==null ? null : String.valueOf( text ));
	    }
	   
	    return this;
	  }
	
	  /**
	   * Scans direct children only. dom4j node type 4 is CDATA_SECTION_NODE, so the first CDATA
	   * child ends the loop with true. The cast fails when the wrapped node is not an Element.
	   */
	  public  boolean hasCDATA()
	    throws XMLException
	  {
		  Element element = (Element)this.domNode;
		  List contents = element.content();
		  for (int i = 0; i < contents.size(); i++) {
		    Node child = (Node)contents.get(i);
		    if (child.getNodeType() == 4) return true;
		  }
		  return false;
	  }
	  
	
	/**
	 * Serializes the matched node, including its own tag, and returns whatever
	 * StringUtil.removeOutsideTag makes of that markup.
	 */
	public String getXML()
	 {
	    String xPath = "";
	    String localPath = "";
	    
	    xPath = ".";
	    localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if(node == null) return null;
	    return StringUtil.removeOutsideTag(node.asXML());
	 }
	
	/**
	 * Passes the same serialization to StringUtil.filterAllTag instead.
	 */
	public String getXMLText()
	  {
	    String xPath = "";
	    String localPath = "";
	    
	    xPath = ".";
	    localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if(node == null) return null;
	    return StringUtil.filterAllTag(node.asXML());
	  }
	
	/**
	 * Replaces all existing content, elements and text alike, with a single CDATA node holding the
	 * string. A null argument is handed to createCDATA unchanged.
	 */
	public  Qualifier setContentCDATA(String content)
	  {
		Element element = (Element)this.domNode;
	    List contents = new ArrayList();
	    CDATA contentNode = DocumentHelper.createCDATA(content==null ? null : String.valueOf( content ));
	    contents.add(contentNode);
	    element.setContent(contents);
	    return this;
	  }
	
	public  Qualifier setContentXML(String domXML)
	    throws XMLException
	  {
		 Element element = (Element) this.domNode;
	    List contents = new ArrayList();
	    // A null fragment is rejected before parsing, with the same XMLException that malformed
	    // input gets.
	    if (domXML == null) throw new XMLException("输入的字符串不是合法的XML片段");
	    Document doc = null;
	    // Wrapping the input in one fragment root lets input with several top-level nodes or bare
	    // text parse as a single document. For example, a<b/>c becomes three children: text,
	    // element and text.
	    try { String frag = new StringBuilder().append("<fragment>").append(domXML).append("</fragment>").toString();
	      doc = DocumentHelper.parseText(frag);
	    } catch (Exception ex) { throw new XMLException("输入的字符串不是合法的XML片段"); }
	    Node root = doc.getRootElement();
	    // All child nodes are copied over. Text or CDATA between them is kept, and the
	    // element's previous content is replaced entirely.
	    List elements = ((Element)root).content();
	    for (int i = 0; i < elements.size(); i++) { contents.add(elements.get(i)); }
	    element.setContent(contents);
	    return this;
	  }
	
	/**
	 * Attribute getters return null when the attribute is absent and its text value otherwise. The
	 * eid, scheme, topicRef and qNameRef getters below follow the same pattern.
	 */
	public String getIdAttr()
	 {
	    String xPath = "";
	    String localPath = "";
	    
	    xPath = "@id";
	    localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	 }
	
	/**
	 * dom4j addAttribute overwrites an existing value and removes the attribute when given null,
	 * so setIdAttr(null) deletes id. The other attribute setters behave alike.
	 */
	public  Qualifier setIdAttr(String id)
	  {
	    ((Element)this.domNode).addAttribute("id", id==null ? null : String.valueOf( id ));
	    
	    return this;
	  }
	
	public String getEidAttr()
	 {
	    String xPath = "";
	    String localPath = "";
	    
	    xPath = "@eid";
	    localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	 }
	
	public  Qualifier setEidAttr(String eid)
	  {
	    ((Element)this.domNode).addAttribute("eid", eid==null ? null : String.valueOf( eid ));
	    
	    return this;
	  }
	
	public String getSchemeAttr()
	 {
	    String xPath = "";
	    String localPath = "";
	    
	    xPath = "@scheme";
	    localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	 }
	
	public  Qualifier setSchemeAttr(String scheme)
	  {
	    ((Element)this.domNode).addAttribute("scheme", scheme==null ? null : String.valueOf( scheme ));
	    
	    return this;
	  }
	
	public String getTopicRefAttr()
	 {
	    String xPath = "";
	    String localPath = "";
	    
	    xPath = "@topicRef";
	    localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	 }
	
	public  Qualifier setTopicRefAttr(String topicRef)
	  {
	    ((Element)this.domNode).addAttribute("topicRef", topicRef==null ? null : String.valueOf( topicRef ));
	    
	    return this;
	  }
	
	public String getQNameRefAttr()
	 {
	    String xPath = "";
	    String localPath = "";
	    
	    xPath = "@qNameRef";
	    localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	 }
	
	public  Qualifier setQNameRefAttr(String qNameRef)
	  {
	    ((Element)this.domNode).addAttribute("qNameRef", qNameRef==null ? null : String.valueOf( qNameRef ));
	    
	    return this;
	  }
	
	/**
	 * Detaches only the first Name child. The expression is evaluated as written, matching
	 * children whose qualified name is exactly Name.
	 */
	public void removeName()
	 {
	    String xPath = "*[name()='Name']";
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if(node != null) node.detach();
	 }
	
	/**
	 * The index is zero-based and turned into XPath's one-based position: index 2 gives
	 * *[name()='Name'][2+1], the third Name child. Negative or out-of-range indexes match nothing
	 * and return null; for example, -1 gives position 0.
	 */
	public  Name getName(int index)
	  {
	    String xPath = "*[name()='Name'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);
	    Node node =  (Node)this.domNode.selectSingleNode(xPath);
	    if(node == null) return null;
	    IDom4jNodeObject object = new NameImpl();
	    object.setDomNode(node);
	    return (Name)object;
	  }
	
	/**
	 * Unlike getName, this variant passes its path through the builder and uses a plain Name step.
	 * It yields the child's text, or null.
	 */
	public  String getNameText(int index)
	  {
	    String xPath = "Name[${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	    String localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node =  (Node)this.domNode.selectSingleNode(localPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	  }
	
	/**
	 * Texts of all Name children in document order, or an empty list when there are none.
	 */
	public  List getNameTextList()
	  {
	    String xPath = "*[name()='Name']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = this.domNode.selectNodes(xPath);
	    List resultList = new ArrayList();
	    for(int i=0;i<nodeList.size();i++)
	    {
	      Node oneNode =  (Node)nodeList.get(i);
	      String value = oneNode.getText();
	      resultList.add(value);
	    }
	    return resultList;
	  }
	
	/**
	 * Each Name child is wrapped in a new NameImpl bound to the live node.
	 */
	public  List getNameList()
	  {
	    String xPath = "*[name()='Name']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = this.domNode.selectNodes(xPath);
	    List resultList = new ArrayList();
	    for(int i=0;i<nodeList.size();i++)
	    {
	      Node oneNode =  (Node)nodeList.get(i);
	          IDom4jNodeObject object = new NameImpl();
	          object.setDomNode(oneNode);
	      resultList.add(object);
	    }
	    return resultList;
	  }
	
	/**
	 * Appends a new empty Name as the last child and returns a wrapper on it.
	 */
	public  Name addName()
	  {
	    Element newElement = ((Element)this.domNode).addElement("Name");
	    IDom4jNodeObject object = new NameImpl();
	    object.setDomNode(newElement);
	    return (Name)object;
	  }
	
	/**
	 * Same as addName, but marks the new child with an xsi:type attribute, the kind of attribute
	 * getType reads on the qualifier itself.
	 */
	public  Name addNameOfNameComponentType()
	  {
	    Element newElement = ((Element)this.domNode).addElement("Name");
	    newElement.addAttribute("xsi:type", "NameComponentType");
	    IDom4jNodeObject object = new NameImpl();
	    object.setDomNode(newElement);
	    return (Name)object;
	  }
	
	public  Name addNameOfLocalStringMetaType()
	  {
	    Element newElement = ((Element)this.domNode).addElement("Name");
	    newElement.addAttribute("xsi:type", "LocalStringMetaType");
	    IDom4jNodeObject object = new NameImpl();
	    object.setDomNode(newElement);
	    return (Name)object;
	 }
	/**
	 * Appends a Name holding the given text as its last child.
	 */
	public  Name addNameWithText(String text)
	 {
	    Element newElement = ((Element)this.domNode).addElement("Name");
	    newElement.addText(text==null ? null : String.valueOf( text ));
	    IDom4jNodeObject object = new NameImpl();
	    object.setDomNode(newElement);
		return (Name)object;
	 }
	/**
	 * Removes the child at the zero-based index, using the same position arithmetic as getName.
	 * Nothing happens when the index is out of range.
	 */
	public  void removeName(int index)
	 {
	    String xPath = "*[name()='Name'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node != null) node.detach();
	  }
	
	/**
	 * Detaches each Name child matched at the time of the call.
	 */
	public  void removeAllName()
	  {
	    String xPath = "*[name()='Name']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = this.domNode.selectNodes(xPath);
	    for(int i=0;i<nodeList.size();i++)
	    {
	      Node node =  (Node)nodeList.get(i);
	      node.detach();
	    }
	  }
	/**
	 * Description children mirror the Name members above, with the same zero-based indexes,
	 * xsi:type variants and removal rules.
	 */
	public void removeDescription()
	 {
	    String xPath = "*[name()='Description']";
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if(node != null) node.detach();
	 }
	
	/**
	 * Index 0 gives position [0+1], the first Description child. The result is null when there are
	 * fewer than index+1 Description children.
	 */
	public  Description getDescription(int index)
	  {
	    String xPath = "*[name()='Description'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);
	    Node node =  (Node)this.domNode.selectSingleNode(xPath);
	    if(node == null) return null;
	    IDom4jNodeObject object = new DescriptionImpl();
	    object.setDomNode(node);
	    return (Description)object;
	  }
	
	/**
	 * Goes through the builder with a plain Description step, like getNameText, and returns text
	 * or null.
	 */
	public  String getDescriptionText(int index)
	  {
	    String xPath = "Description[${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	    String localPath = XPathBuilder.buildLocalPath(xPath);
	    Node node =  (Node)this.domNode.selectSingleNode(localPath);
	    if(node == null) return null;
	    String value = node.getText();
	    return value;
	  }
	
	public  List getDescriptionTextList()
	  {
	    String xPath = "*[name()='Description']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = this.domNode.selectNodes(xPath);
	    List resultList = new ArrayList();
	    for(int i=0;i<nodeList.size();i++)
	    {
	      Node oneNode =  (Node)nodeList.get(i);
	      String value = oneNode.getText();
	      resultList.add(value);
	    }
	    return resultList;
	  }
	
	/**
	 * Each Description child is wrapped in a new DescriptionImpl bound to the live node.
	 */
	public  List getDescriptionList()
	  {
	    String xPath = "*[name()='Description']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = this.domNode.selectNodes(xPath);
	    List resultList = new ArrayList();
	    for(int i=0;i<nodeList.size();i++)
	    {
	      Node oneNode =  (Node)nodeList.get(i);
	          IDom4jNodeObject object = new DescriptionImpl();
	          object.setDomNode(oneNode);
	      resultList.add(object);
	    }
	    return resultList;
	  }
	
	public  Description addDescription()
	  {
	    Element newElement = ((Element)this.domNode).addElement("Description");
	    IDom4jNodeObject object = new DescriptionImpl();
	    object.setDomNode(newElement);
	    return (Description)object;
	  }
	
	public  Description addDescriptionOfNameComponentType()
	  {
	    Element newElement = ((Element)this.domNode).addElement("Description");
	    newElement.addAttribute("xsi:type", "NameComponentType");
	    IDom4jNodeObject object = new DescriptionImpl();
	    object.setDomNode(newElement);
	    return (Description)object;
	  }
	
	public  Description addDescriptionOfLocalStringMetaType()
	  {
	    Element newElement = ((Element)this.domNode).addElement("Description");
	    newElement.addAttribute("xsi:type", "LocalStringMetaType");
	    IDom4jNodeObject object = new DescriptionImpl();
	    object.setDomNode(newElement);
	    return (Description)object;
	 }
	public  Description addDescriptionWithText(String text)
	 {
	    Element newElement = ((Element)this.domNode).addElement("Description");
	    newElement.addText(text==null ? null : String.valueOf( text ));
	    IDom4jNodeObject object = new DescriptionImpl();
	    object.setDomNode(newElement);
		return (Description)object;
	 }
	/**
	 * Removes the Description at the zero-based index. Nothing happens when the index is out of
	 * range.
	 */
	public  void removeDescription(int index)
	 {
	    String xPath = "*[name()='Description'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node != null) node.detach();
	  }
	
	public  void removeAllDescription()
	  {
	    String xPath = "*[name()='Description']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = this.domNode.selectNodes(xPath);
	    for(int i=0;i<nodeList.size();i++)
	    {
	      Node node =  (Node)nodeList.get(i);
	      node.detach();
	    }
	  }
	/**
	 * Facet children only have get, list, add and remove members, with no text accessor or
	 * xsi:type variant. This removes the first Facet child.
	 */
	public void removeFacet()
	 {
	    String xPath = "*[name()='Facet']";
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if(node != null) node.detach();
	 }
	
	/**
	 * Zero-based like getName. The result is null when fewer than index+1 Facet children exist.
	 */
	public  Facet getFacet(int index)
	  {
	    String xPath = "*[name()='Facet'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node == null) return null;
	    IDom4jNodeObject object = new FacetImpl();
	    object.setDomNode(node);
	    return (Facet)object;
	  }
	
	public  List getFacetList()
	  {
	    String xPath = "*[name()='Facet']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = this.domNode.selectNodes(xPath);
	    List resultList = new ArrayList();
	    for(int i=0;i<nodeList.size();i++)
	    {
	      Node oneNode =  (Node)nodeList.get(i);
	          IDom4jNodeObject object = new FacetImpl();
	          object.setDomNode(oneNode);
	      resultList.add(object);
	    }
	    return resultList;
	  }
	
	/**
	 * Appends a new empty Facet as the last child.
	 */
	public  Facet addFacet()
	  {
	    Element newElement = ((Element)this.domNode).addElement("Facet");
	    IDom4jNodeObject object = new FacetImpl();
	    object.setDomNode(newElement);
	    return (Facet)object;
	  }
	public  void removeFacet(int index)
	{
	    String xPath = "*[name()='Facet'][${index}+1]";
	    xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);
	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node != null) node.detach();
	 }

  
  /**
   * Detaches each Facet child found at the start of the call.
   */
  public  void removeAllFacet()
  {
	    String xPath = "*[name()='Facet']";
	    XPathBuilder.buildLocalPath(xPath);
	    List nodeList = this.domNode.selectNodes(xPath);
	    for(int i=0;i<nodeList.size();i++)
	    {
	      Node node =  (Node)nodeList.get(i);
	      node.detach();
	    }
   }
  
    // 0 for TopicUseMetaType, 1 for BaseTopicType, -1 otherwise
    public  int getType(){
        // Matches an attribute whose qualified name is xsi:type, as written by the addNameOf and
        // addDescriptionOf methods.
        String attributeXPath = "@*[name()='xsi:type']";
        String value = "";
	Node pNode = (Node)this.domNode.selectSingleNode(attributeXPath);
	if(pNode==null) return -1;
	value = pNode.getText();
		// The comparison ignores case, so basetopictype also returns 1. A present but different
		// value falls through to -1.
		if (value.equalsIgnoreCase("TopicUseMetaType"))return 0;
		if (value.equalsIgnoreCase("BaseTopicType"))return 1;
		return -1;
    }
}
