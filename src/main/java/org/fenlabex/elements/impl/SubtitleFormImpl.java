/*
 * Wraps one dom4j element as a SubtitleForm, reading and editing the XML tree in place rather than
 * holding copies of its data. Callers must bind the element with setDomNode before any other call,
 * since nearly every method queries or casts domNode. Generic methods take an XPath relative to
 * the element and either return text or wrap matches in impl classes that reflection finds from
 * the element name. Typed methods manage repeated Name, Description and Facet children by
 * zero-based index, a set of attributes through fluent setters, and the xsi:type attribute through
 * getType. Two helper objects share the same node to give the TopicUseMetaType and BaseTopicType
 * views.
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
import org.fenlabex.elements.SubtitleForm;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SubtitleFormImpl implements SubtitleForm,IDom4jNodeObject {
/**
 * The element this object reads and edits. All queries run relative to it, and methods that cast
 * it to Element need an element, not an attribute or text node.
 */
private Node domNode;
	public Node getDomNode(){
		return domNode;
	}
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}
	/**
	 * Helper views are created eagerly but stay unbound until their getter first runs; after that
	 * they share this object's node.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();
		/**
		 * Binds the helper only on the first call made after a node is set. A later setDomNode
		 * with another node does not rebind it, so the helper keeps pointing at the earlier
		 * element.
		 */
		public TopicUseMetaType getTopicUseMetaType(){
			if(topicUseMetaType.getDomNode()==null){
				topicUseMetaType.setDomNode(getDomNode());
			}
			return topicUseMetaType;
		}
		public BaseTopicType getBaseTopicType(){
			if(baseTopicType.getDomNode()==null){
				baseTopicType.setDomNode(getDomNode());
			}
			return baseTopicType;
		}
	public Object getNodeByXPath(String nodeXPath) 
	{ 
		// The template is only the placeholder, so the result equals the argument: "Facet[1]"
		// stays "Facet[1]". A null argument becomes the text "null" through String.valueOf.
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath)); 
		
	String localPath = XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(localPath); 
	
	// No match and a match without a name, such as a text node, both give null rather than an
	// exception.
	if (node == null) 
	{ 
		return null; 
	} 

	String name = node.getName(); 
	if (name == null) 
	{ 
		return null; 
	} 
	IDom4jNodeObject nodeObject = null; 
	try 
	{ 
		// The wrapper class is picked by element name: an element "Facet" is wrapped as
		// org.fenlabex.elements.impl.FacetImpl. Any reflection failure, such as no such class or a
		// class that is not an IDom4jNodeObject, is swallowed and yields null.
		nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance(); 
		// The wrapper is bound to the matched node itself, so edits made through the returned
		// object change this same document.
		nodeObject.setDomNode(node); 
		return nodeObject; 
	} 
	catch (Exception ex) 
	{} 

	return null; 
	} 

	/**
	 * Unlike getNodeByXPath, one bad match voids the whole call. If any matched node has no name,
	 * or no wrapper class can be made for it, the method returns null instead of a partial list.
	 * An empty match gives an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) 
	{ 
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath)); 
		
		
		String localPath = XPathBuilder.buildLocalPath(xPath); 
		List nodes = domNode.selectNodes(localPath); 
	
		if (nodes == null) 
		{ 
			return null; 
		} 
	
		List resultList = new ArrayList(); 
	
		for (int i=0; i<nodes.size(); i++) 
		{ 
			Node node = (Node)nodes.get(i); 
			IDom4jNodeObject nodeObject = null; 
			String name = null; 
			try 
			{ 
				
				name = node.getName(); 
				if (name == null) 
				{ 
					return null; 
				} 
	
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance(); 
				nodeObject.setDomNode(node); 
				resultList.add(nodeObject); 
			} 
			catch (Exception ex) 
			{ 
				return null; 
			} 
		} 
	
		return resultList; 
	} 

	public String getValueByXPath(String nodeXPath) 
	{ 
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath)); 
		
			
	String localPath = XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(localPath); 

	if (node == null) 
	{ 
		return null; 
	} 
	
	String value = node.getText(); 
	return (String)value; 
	
	} 

	/**
	 * Collects the text of each match in document order. Any failure while reading a node returns
	 * null for the whole call.
	 */
	public List getValuesByXPath(String nodeXPath) 
	{ 
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath)); 
		
			
	String localPath = XPathBuilder.buildLocalPath(xPath); 
	List<Node> nodes = domNode.selectNodes(localPath); 
	
	if (nodes == null) 
	{ 
		return null; 
	} 

	List resultList = new ArrayList(); 

	for (int i=0; i<nodes.size(); i++) 
	{ 
		Node oneNode = nodes.get(i); 
		try 
		{ 
		String value = oneNode.getText(); 
		resultList.add(value); 
		} 
		catch (Exception ex) 
		{ 
			return null; 
		}		
	} 

	return resultList; 
	} 

	/**
	 * getUniquePath gives an absolute path from the document root, with positional predicates
	 * where siblings share a name, so it points to this one element within its document.
	 */
	public String getXPath() 
	{ 
		String str = domNode.getUniquePath(); 
		
		return (String)str; 
	} 

	/**
	 * A missing target or an unnamed node throws NodeNotFoundException instead of doing nothing.
	 */
	public void setValueByXPath(String nodeXPath,String newValue) throws XMLException 
	{ 
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath)); 
		
					
			
	String localPath = XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(localPath); 
	if (node == null) 
	{ 
		throw new NodeNotFoundException(); 
	} 
	
	String name = node.getName() == null ? null : node.getName().trim(); 
	if (name == null) 
	{ 
		throw new NodeNotFoundException(); 
	} 
	
	// For these four element names the whole content is replaced by one CDATA section, so markup
	// characters in the value are not parsed as XML. Every other node just gets its text set. The
	// cast to Element assumes that any match with one of these names is an element.
	if (name.equals("Abstract") ||
	name.equals("Comment") ||
	name.equals("DataContent") ||
	name.equals("LogContent")) 
	{ 
		List contents = new ArrayList(); 
		CDATA cdata = DocumentHelper.createCDATA(newValue == null ? null : String.valueOf(newValue)); 
		contents.add(cdata); 
		((Element)node).setContent(contents); 
	} 
	else 
	{ 
	node.setText(newValue); 
	}	
	} 

	public String asXML() 
	{ 
	// "." selects the context node itself, so each "." lookup in this class works on the bound
	// element.
	String xPath = "."; 

	String localPath = XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(localPath); 
	
	if (node == null) 
	{ 
		return null; 
	} 
	
	// The output includes the element's own start and end tags. getXML passes the same string
	// through StringUtil.removeOutsideTag.
	return node.asXML(); 
	} 

	public String getText() 
	{ 
	String xPath = "."; 

	String localPath = XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(localPath); 
	if (node == null) 
	{ 
		return null; 
	} 
	String value = node.getText(); 
	return (String)value; 
	} 

	public SubtitleForm setText(String newValue) 
	{ 
	String xPath = "."; 

	String localPath = XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(localPath); 
	// When no node is found, the value is dropped without an error and the object is still
	// returned for chaining.
	if (node != null) 
	{ 
	node.setText(newValue == null ? null : String.valueOf(newValue)); 
	} 
	return this; 
	} 

	/**
	 * Checks only the direct children of the element; CDATA nested inside child elements is not
	 * seen.
	 */
	public boolean hasCDATA() throws XMLException 
	{ 
		Element element = (Element)domNode; 
		List contents = element.content(); 
	
		Node child = null; 
		for (int i=0; i<contents.size(); i++) 
		{ 
			child = (Node)contents.get(i); 
			// Type 4 is the DOM constant for a CDATA section node.
			if (child.getNodeType() == 4) 
			{  
				return true; 
			} 
		} 
	
	return false; 
	} 

	public String getXML() 
	{ 
		String xPath = "."; 
	
	String localPath = XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(localPath); 
	
	if (node == null) 
	{ 
		return null; 
	} 
	
	return StringUtil.removeOutsideTag(node.asXML()); 
	} 

	public String getXMLText() 
	{ 
		String xPath = "."; 
	
	String localPath = XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(localPath); 
	
	if (node == null) 
	{ 
		return null; 
	} 
	
	// Same serialization as asXML, but passed through StringUtil.filterAllTag instead.
	return StringUtil.filterAllTag(node.asXML()); 
	} 

	/**
	 * Replaces every existing child, text and elements alike, with one CDATA section that holds
	 * the content.
	 */
	public SubtitleForm setContentCDATA(String content) 
	{ 
		
		List contents = new ArrayList(); 
		CDATA cdata = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content)); 
		contents.add(cdata); 
		((Element)domNode).setContent(contents); 
		return this; 
	} 

	public SubtitleForm setContentXML(String domXML) throws XMLException 
	{ 
			
		List contents = new ArrayList(); 
		// A null input is rejected before parsing, with the same message used for malformed input.
		if (domXML == null) 
		{ 
		throw new XMLException("输入的字符串不是合法的XML片段"); 
		} 
		Document doc = null; 
		try 
		{ 
			// Wrapping in a single root lets the input hold several top-level elements, which a
			// bare parse would reject. All child nodes are copied, so text and comments
			// between elements are kept.
			String frag = "<fragment>" + domXML + "</fragment>"; 
			doc = DocumentHelper.parseText(frag); 
		} 
		catch (Exception ex) 
		{ 
			throw new XMLException("输入的字符串不是合法的XML片段"); 
		} 
		// The content of the wrapper root becomes this element's content, not the root itself, so
		// the fragment tag never shows up in the tree.
		Node content = doc.getRootElement(); 
		
		List elements = ((Element)content).content(); 
		for (int i=0; i<elements.size(); i++) 
		{ 
			contents.add(elements.get(i)); 
		} 
		((Element)domNode).setContent(contents); 
	
		return this; 
	} 

	/**
	 * Reads the attribute through an XPath relative to the element and returns null when the
	 * attribute is absent. The other attribute getters below follow the same pattern.
	 */
	public String getIdAttr() 
	{ 
			String xPath = "@id"; 
			String localPath = XPathBuilder.buildLocalPath(xPath); 
			Node node = domNode.selectSingleNode(localPath); 
			if (node == null) 
			{ 
				return null; 
			} 
			String value = node.getText(); 
			return (String)value; 
			
	} 

	/**
	 * addAttribute overwrites an existing value, and in dom4j a null value removes the attribute
	 * rather than writing an empty one. Returns this so setters can be chained; the other
	 * attribute setters behave the same way.
	 */
	public SubtitleForm setIdAttr(String newValue) 
	{ 
			((Element)domNode).addAttribute("id", newValue == null ? null : String.valueOf(newValue)); 
			return this; 
	} 

	public String getEidAttr() 
	{ 
			String xPath = "@eid"; 
			String localPath = XPathBuilder.buildLocalPath(xPath); 
			Node node = domNode.selectSingleNode(localPath); 
			if (node == null) 
			{ 
				return null; 
			} 
			String value = node.getText(); 
			return (String)value; 
			
	} 

	public SubtitleForm setEidAttr(String newValue) 
	{ 
			((Element)domNode).addAttribute("eid", newValue == null ? null : String.valueOf(newValue)); 
			return this; 
	} 

	public String getSchemeAttr() 
	{ 
			String xPath = "@scheme"; 
			String localPath = XPathBuilder.buildLocalPath(xPath); 
			Node node = domNode.selectSingleNode(localPath); 
			if (node == null) 
			{ 
				return null; 
			} 
			String value = node.getText(); 
			return (String)value; 
			
	} 

	public SubtitleForm setSchemeAttr(String newValue) 
	{ 
			((Element)domNode).addAttribute("scheme", newValue == null ? null : String.valueOf(newValue)); 
			return this; 
	} 

	public String getTopicRefAttr() 
	{ 
			String xPath = "@topicRef"; 
			String localPath = XPathBuilder.buildLocalPath(xPath); 
			Node node = domNode.selectSingleNode(localPath); 
			if (node == null) 
			{ 
				return null; 
			} 
			String value = node.getText(); 
			return (String)value; 
			
	} 

	public SubtitleForm setTopicRefAttr(String newValue) 
	{ 
			((Element)domNode).addAttribute("topicRef", newValue == null ? null : String.valueOf(newValue)); 
			return this; 
	} 

	public String getQNameRefAttr() 
	{ 
			String xPath = "@qNameRef"; 
			String localPath = XPathBuilder.buildLocalPath(xPath); 
			Node node = domNode.selectSingleNode(localPath); 
			if (node == null) 
			{ 
				return null; 
			} 
			String value = node.getText(); 
			return (String)value; 
			
	} 

	public SubtitleForm setQNameRefAttr(String newValue) 
	{ 
			((Element)domNode).addAttribute("qNameRef", newValue == null ? null : String.valueOf(newValue)); 
			return this; 
	} 

	/**
	 * Removes only the first Name child, if there is one; removeAllName removes all of them.
	 */
	public void removeName() 
	{ 
	
	    String xPath = "*[name()='Name']"; 
	
	XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(xPath); 
	if (node != null) node.detach(); 
	} 

	public Name getName(int index) 
	{ 
	// The index is zero-based and becomes XPath's one-based position. Index 2 gives
	// "*[name()='Name'][2+1]", which is the third Name child. A negative or too-large index
	// matches nothing and gives null.
	String xPath = "*[name()='Name'][${index}+1]"; 
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index)); 
	XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(xPath); 

	if (node == null) 
	{ 
		return null; 
	} 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new NameImpl(); 
	nodeObject.setDomNode(node); 
	return (Name)nodeObject; 
	} 

	public String getNameText(int rowIndex) 
	{ 
	// Uses the same zero-based index as getName, but the path is the plain step "Name" rather than
	// the name() test used for Name children elsewhere.
	String xPath = "Name[${index}+1]"; 
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(rowIndex)); 
	String localPath = XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(localPath); 
	if (node == null) 
	{ 
		return null; 
	} 
	String value = node.getText(); 
	return (String)value; 
	} 

	/**
	 * Returns the plain text of each Name child in document order, or an empty list when there are
	 * none.
	 */
	public List getNameTextList() 
	{ 
	
	    String xPath = "*[name()='Name']"; 
	    XPathBuilder.buildLocalPath(xPath); 
	
	List<Node> nodeList = domNode.selectNodes(xPath); 
	List resultList = new ArrayList(); 
	for (int i=0; i<nodeList.size(); i++) 
	{ 
		Node oneNode = nodeList.get(i); 
		String value = oneNode.getText(); 
		resultList.add(value); 
	} 
	return resultList; 
	} 

	public List getNameList() 
	{ 
	
	    String xPath = "*[name()='Name']"; 
	    XPathBuilder.buildLocalPath(xPath); 
	
	List<Node> nodeList = domNode.selectNodes(xPath); 
	List resultList = new ArrayList(); 
	for (int i=0; i<nodeList.size(); i++) 
	{ 
		Node oneNode = nodeList.get(i); 
		IDom4jNodeObject nodeObject = (IDom4jNodeObject)new NameImpl(); 
		nodeObject.setDomNode(oneNode); 
		resultList.add(nodeObject); 
	} 
	return resultList; 
	} 

	/**
	 * The new Name element is appended after the existing children, so it takes the last index.
	 */
	public Name addName() 
	{ 
	org.dom4j.Element newElement = ((Element)domNode).addElement("Name"); 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new NameImpl(); 
	nodeObject.setDomNode(newElement); 
	return (Name)nodeObject; 
	} 

	public Name addNameOfNameComponentType() 
	{ 
	org.dom4j.Element newElement = ((Element)domNode).addElement("Name"); 
	// Records the subtype in an xsi:type attribute on the new child; otherwise the child starts
	// empty.
	newElement.addAttribute("xsi:type", "NameComponentType"); 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new NameImpl(); 
	nodeObject.setDomNode(newElement); 
	return (Name)nodeObject; 
	} 

	public Name addNameOfLocalStringMetaType() 
	{ 
	org.dom4j.Element newElement = ((Element)domNode).addElement("Name"); 
	newElement.addAttribute("xsi:type", "LocalStringMetaType"); 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new NameImpl(); 
	nodeObject.setDomNode(newElement); 
	return (Name)nodeObject; 
	} 

	public Name addNameWithText(String text) 
	{ 
	org.dom4j.Element newElement = ((Element)domNode).addElement("Name"); 
	newElement.addText(text == null ? null : String.valueOf(text)); 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new NameImpl(); 
	nodeObject.setDomNode(newElement); 
	return (Name)nodeObject; 
	} 

	/**
	 * Uses the same zero-based index as getName; an out-of-range index removes nothing.
	 */
	public void removeName(int index) 
	{ 
	
	    String xPath = "*[name()='Name'][${index}+1]"; 
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index)); 
	XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(xPath); 
	if (node != null) node.detach(); 
	} 

	public void removeAllName() 
	{ 
	
	    String xPath = "*[name()='Name']"; 
	    XPathBuilder.buildLocalPath(xPath); 
	
	// Detaching inside the loop is fine because the loop walks the result list from selectNodes,
	// not the element's live child list.
	List<Node> nodes = domNode.selectNodes(xPath); 
	
	for (int i=0; i<nodes.size(); i++) 
	{ 
		Node node = nodes.get(i); 
		node.detach(); 
	} 
	} 

	/**
	 * Description children use the same zero-based index scheme, the same name() path and the same
	 * wrapper pattern as Name children.
	 */
	public void removeDescription() 
	{ 
	
	    String xPath = "*[name()='Description']"; 
	
	XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(xPath); 
	if (node != null) node.detach(); 
	} 

	public Description getDescription(int index) 
	{ 
	String xPath = "*[name()='Description'][${index}+1]"; 
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index)); 
	XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(xPath); 

	if (node == null) 
	{ 
		return null; 
	} 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new DescriptionImpl(); 
	nodeObject.setDomNode(node); 
	return (Description)nodeObject; 
	} 

	public String getDescriptionText(int rowIndex) 
	{ 
	String xPath = "Description[${index}+1]"; 
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(rowIndex)); 
	String localPath = XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(localPath); 
	if (node == null) 
	{ 
		return null; 
	} 
	String value = node.getText(); 
	return (String)value; 
	} 

	public List getDescriptionTextList() 
	{ 
	
	    String xPath = "*[name()='Description']"; 
	    XPathBuilder.buildLocalPath(xPath); 
	
	List<Node> nodeList = domNode.selectNodes(xPath); 
	List resultList = new ArrayList(); 
	for (int i=0; i<nodeList.size(); i++) 
	{ 
		Node oneNode = nodeList.get(i); 
		String value = oneNode.getText(); 
		resultList.add(value); 
	} 
	return resultList; 
	} 

	public List getDescriptionList() 
	{ 
	
	    String xPath = "*[name()='Description']"; 
	    XPathBuilder.buildLocalPath(xPath); 
	
	List<Node> nodeList = domNode.selectNodes(xPath); 
	List resultList = new ArrayList(); 
	for (int i=0; i<nodeList.size(); i++) 
	{ 
		Node oneNode = nodeList.get(i); 
		IDom4jNodeObject nodeObject = (IDom4jNodeObject)new DescriptionImpl(); 
		nodeObject.setDomNode(oneNode); 
		resultList.add(nodeObject); 
	} 
	return resultList; 
	} 

	public Description addDescription() 
	{ 
	org.dom4j.Element newElement = ((Element)domNode).addElement("Description"); 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new DescriptionImpl(); 
	nodeObject.setDomNode(newElement); 
	return (Description)nodeObject; 
	} 

	public Description addDescriptionOfNameComponentType() 
	{ 
	org.dom4j.Element newElement = ((Element)domNode).addElement("Description"); 
	newElement.addAttribute("xsi:type", "NameComponentType"); 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new DescriptionImpl(); 
	nodeObject.setDomNode(newElement); 
	return (Description)nodeObject; 
	} 

	public Description addDescriptionOfLocalStringMetaType() 
	{ 
	org.dom4j.Element newElement = ((Element)domNode).addElement("Description"); 
	newElement.addAttribute("xsi:type", "LocalStringMetaType"); 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new DescriptionImpl(); 
	nodeObject.setDomNode(newElement); 
	return (Description)nodeObject; 
	} 

	public Description addDescriptionWithText(String text) 
	{ 
	org.dom4j.Element newElement = ((Element)domNode).addElement("Description"); 
	newElement.addText(text == null ? null : String.valueOf(text)); 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new DescriptionImpl(); 
	nodeObject.setDomNode(newElement); 
	return (Description)nodeObject; 
	} 

	public void removeDescription(int index) 
	{ 
	
	    String xPath = "*[name()='Description'][${index}+1]"; 
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index)); 
	XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(xPath); 
	if (node != null) node.detach(); 
	} 

	public void removeAllDescription() 
	{ 
	
	    String xPath = "*[name()='Description']"; 
	    XPathBuilder.buildLocalPath(xPath); 
	
	List<Node> nodes = domNode.selectNodes(xPath); 
	
	for (int i=0; i<nodes.size(); i++) 
	{ 
		Node node = nodes.get(i); 
		node.detach(); 
	} 
	} 

	/**
	 * Facet children get only wrapper access: there are no text getters and no typed add methods,
	 * unlike Name and Description.
	 */
	public void removeFacet() 
	{ 
	
	    String xPath = "*[name()='Facet']"; 
	
	XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(xPath); 
	if (node != null) node.detach(); 
	} 

	public Facet getFacet(int index) 
	{ 
	String xPath = "*[name()='Facet'][${index}+1]"; 
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index)); 
	XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(xPath); 

	if (node == null) 
	{ 
		return null; 
	} 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new FacetImpl(); 
	nodeObject.setDomNode(node); 
	return (Facet)nodeObject; 
	} 

	public List getFacetList() 
	{ 
	
	    String xPath = "*[name()='Facet']"; 
	    XPathBuilder.buildLocalPath(xPath); 
	
	List<Node> nodeList = domNode.selectNodes(xPath); 
	List resultList = new ArrayList(); 
	for (int i=0; i<nodeList.size(); i++) 
	{ 
		Node oneNode = nodeList.get(i); 
		IDom4jNodeObject nodeObject = (IDom4jNodeObject)new FacetImpl(); 
		nodeObject.setDomNode(oneNode); 
		resultList.add(nodeObject); 
	} 
	return resultList; 
	} 

	public Facet addFacet() 
	{ 
	org.dom4j.Element newElement = ((Element)domNode).addElement("Facet"); 
	IDom4jNodeObject nodeObject = (IDom4jNodeObject)new FacetImpl(); 
	nodeObject.setDomNode(newElement); 
	return (Facet)nodeObject; 
	} 

	public void removeFacet(int index) 
	{ 
	
	    String xPath = "*[name()='Facet'][${index}+1]"; 
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index)); 
	XPathBuilder.buildLocalPath(xPath); 
	Node node = domNode.selectSingleNode(xPath); 
	if (node != null) node.detach(); 
	} 

	public void removeAllFacet() 
	{ 
	
	    String xPath = "*[name()='Facet']"; 
	    XPathBuilder.buildLocalPath(xPath); 
	
	List<Node> nodes = domNode.selectNodes(xPath); 
	
	for (int i=0; i<nodes.size(); i++) 
	{ 
		Node node = nodes.get(i); 
		node.detach(); 
	} 
	} 

	/**
	 * Maps the element's xsi:type attribute to a code, matched without regard to case:
	 * "TopicUseMetaType" gives 0, "basetopictype" gives 1, and a missing attribute or any other
	 * value gives -1. The attribute is found by its qualified name, so it has to be written with
	 * the "xsi" prefix.
	 */
	public int getType() 
	{ 
		String xPath = "@*[name()='xsi:type']"; 
		Node node = domNode.selectSingleNode(xPath); 
		if (node == null) 
		{  
			return -1; 
		} 
		String value = node.getText(); 
		if (value.equalsIgnoreCase("TopicUseMetaType")) 
		{ 
			return 0; 
		} 
		if (value.equalsIgnoreCase("BaseTopicType")) 
		{ 
			return 1; 
		}	 
		return -1; 
	} 

			
}
