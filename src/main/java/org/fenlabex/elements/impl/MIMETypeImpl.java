/*
 * Wraps one dom4j node as a MIMEType and reads or edits it through XPath queries run relative to
 * that node. Callers must bind the node with setDomNode before any other query or edit, because
 * those methods dereference it. Generic helpers select nodes or text by a caller-supplied path and
 * turn matched elements into wrapper objects chosen by element name. Typed helpers get, list, add
 * and remove the Name, Description and Facet children and the id, eid, scheme, topicRef and
 * qNameRef attributes. Most setters return this so calls can be chained, and every change goes
 * straight into the shared document tree.
 */
package org.fenlabex.elements.impl;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.MIMEType;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

public class MIMETypeImpl implements MIMEType,IDom4jNodeObject{

	/**
	 * The wrapped node. All queries and edits are relative to it, and the two type views below
	 * share it once they are bound.
	 */
	private Node domNode;
	public Node getDomNode(){
		return domNode;
	}
	public void setDomNode(Node _domNode){
		this.domNode = _domNode;
	}

	//TopicUseMetaType, BaseTopicType
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	/**
	 * The type views are created eagerly but bound lazily. Each getter below attaches this
	 * wrapper's node only while the view has none. A later setDomNode on this wrapper therefore
	 * does not rebind a view that was already fetched.
	 */
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

	public TopicUseMetaType getTopicUseMetaType(){
		if(this.topicUseMetaType.getDomNode()==null)
			this.topicUseMetaType.setDomNode(this.getDomNode());
		return this.topicUseMetaType;
	}

	public BaseTopicType getBaseTopicType(){
		if(this.baseTopicType.getDomNode()==null)
			this.baseTopicType.setDomNode(this.getDomNode());
		return this.baseTopicType;
	}





/**
 * The argument is substituted into a one-token template, so the path is exactly nodeXPath as a
 * string before it goes through XPathBuilder.buildLocalPath. A null argument becomes the text
 * null. Only the first match is wrapped, and no match or a nameless match gives null.
 */
public Object getNodeByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	String name = node.getName();
	if(name==null)
		return null;
	IDom4jNodeObject obj = null;
	try{
		// The wrapper class comes from the matched node's name. For example, an element named
		// Facet becomes org.fenlabex.elements.impl.FacetImpl. If the class is missing, is not an
		// IDom4jNodeObject, or cannot be constructed, the whole call returns null.
		obj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		obj.setDomNode(node);		
	}catch(Exception ex){
		return null;
	}
	return obj;
}
/**
 * Wraps each match the same way as getNodeByXPath, in the order selectNodes returns them. The
 * result is all or nothing: if any match has no name or its wrapper class cannot be built, the
 * whole call returns null instead of a partial list. No matches give an empty list.
 */
public java.util.List getNodesByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
	xPath = XPathBuilder.buildLocalPath(xPath);
	java.util.List nodes = this.domNode.selectNodes(xPath);
	if(nodes==null) return null;
	java.util.List resultList = new java.util.ArrayList();
	for(int i=0;i<nodes.size();i++){
		Node node = (Node) nodes.get(i);
		IDom4jNodeObject obj = null;
		try{
			String name = node.getName();
			if(name==null)return null;
			obj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			obj.setDomNode(node);
			resultList.add(obj);
		}catch(Exception ex){
			return null;
		}
	}
	return resultList;
}

/**
 * Returns the text of the first match, or null when nothing matches. An element that matches but
 * has no text yields an empty string, not null.
 */
public String getValueByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	String value = node.getText();
	return value;

}

/**
 * Collects the text of every match in selection order. No matches give an empty list.
 */
public java.util.List getValuesByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
	xPath = XPathBuilder.buildLocalPath(xPath);
	java.util.List nodes = this.domNode.selectNodes(xPath);
	if(nodes==null) return null;
	java.util.List resultList = new java.util.ArrayList();
	for(int i=0;i<nodes.size();i++){
		Node oneNode = (Node) nodes.get(i);
		try{
			resultList.add(oneNode.getText());
		}catch(Exception ex){
			return null;
		}
	}
	return resultList;
}


	/**
	 * getUniquePath gives an absolute path from the document root, with positional predicates
	 * where siblings share a name, so it points at this exact node.
	 */
	public String getXPath(){
		return this.domNode.getUniquePath();
	}

	/**
	 * Unlike the getters, a missing or nameless target is an error here rather than a null result.
	 */
	public void setValueByXPath(String nodeXPath,final String text) throws org.fenlabex.XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null){
			throw new org.fenlabex.NodeNotFoundException();
		}
		String name = node.getName();
		if(name==null){
			throw new org.fenlabex.NodeNotFoundException();
		}
		name = name.trim();
		// For these four names, the node's entire content, child elements included, is replaced by
		// a single CDATA section holding text, and the cast requires the match to be an element.
		// Every other name goes through plain setText.
		if(name.equals("Abstract")|| name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
			java.util.List contents = new java.util.ArrayList();
			org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(text);
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			node.setText(text);
		}

	}






	/**
	 * Uses the path "." through buildLocalPath, which in plain XPath selects this node itself. It
	 * returns the node's markup including its own tags.
	 */
	public String asXML(){
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null) return null;
		return node.asXML();
	}

/**
 * Same self-selection as asXML, returning the node's text, or null if the query matches nothing.
 */
public String getText(){
	String xPath = ".";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	String value = node.getText();
	return value;
}

/**
 * If the self-query matches nothing, the call changes nothing but still returns this for chaining.
 */
public MIMEType setText(final String _text){
	String xPath = ".";
	xPath= XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node!=null)
		node.setText(_text);
	return this;
}

/**
 * Checks only direct children, so a CDATA section nested inside a child element is not found. The
 * node must be an Element, or the cast throws ClassCastException.
 */
public boolean hasCDATA() throws org.fenlabex.XMLException{
	Element element = (Element)this.domNode;
	List contents = element.content();
	for(int i=0;i<contents.size();i++){
		Node child = (Node)contents.get(i);
		if(child.getNodeType()==Node.CDATA_SECTION_NODE){
			return true;
		}
	}
	return false;
}

/**
 * Both this method and getXMLText start from asXML of the self-selected node. This one passes it
 * through StringUtil.removeOutsideTag, and getXMLText uses StringUtil.filterAllTag instead.
 */
public String getXML(){
	String xPath = ".";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	return StringUtil.removeOutsideTag(node.asXML());
}

public String getXMLText(){
	String xPath = ".";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	return StringUtil.filterAllTag(node.asXML());
}

/**
 * Replaces all existing children, elements and text alike, with one CDATA section. hasCDATA will
 * then report true.
 */
public MIMEType setContentCDATA(String content){
	java.util.List contents = new java.util.ArrayList();
	org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(content);
	contents.add(contentNode);
	((Element)this.domNode).setContent(contents);
	return this;
}

/**
 * A null argument and a string that does not parse both end in the same XMLException.
 */
public MIMEType setContentXML(String domXML) throws org.fenlabex.XMLException{
	java.util.List contents = new java.util.ArrayList();
	if(domXML==null) throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
	Document doc = null;
	try{
		// Wrapping in a throwaway root lets several top-level elements, or bare text, parse as one
		// document. For example, a<b/>c parses into the children text a, element b and text c.
		String frag = "<fragment>"+domXML+"</fragment>";
		doc = org.dom4j.DocumentHelper.parseText(frag);
	}catch(Exception ex){
		throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
	}
	Node contentNode = doc.getRootElement();
	// All child nodes are carried over, so text between or around elements is kept. This node's
	// current content is replaced entirely.
	java.util.List eles = ((Element)contentNode).content();
	for(int i=0;i<eles.size();i++){
		contents.add(eles.get(i));
	}
	((Element)this.domNode).setContent(contents);
	return this;
}

/**
 * The attribute getters select the attribute node and return its value, or null if the attribute
 * is absent. An attribute that is present with an empty value gives an empty string.
 */
public String getIdAttr(){
	String xPath = "@id";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	String value = node.getText();
	return value;
}

/**
 * dom4j addAttribute overwrites an existing attribute of the same name instead of adding a second
 * one. The same holds for each attribute setter below.
 */
public MIMEType setIdAttr(final String _id){
	((Element)this.domNode).addAttribute("id",_id);
	return this;
}

public String getEidAttr(){
	String xPath = "@eid";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	String value = node.getText();
	return value;
}

public MIMEType setEidAttr(final String _eid){
	((Element)this.domNode).addAttribute("eid",_eid);
	return this;
}

public String getSchemeAttr(){
	String xPath = "@scheme";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	String value = node.getText();
	return value;
}

public MIMEType setSchemeAttr(final String _scheme){
	((Element)this.domNode).addAttribute("scheme",_scheme);
	return this;
}

public String getTopicRefAttr(){
	String xPath = "@topicRef";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	String value = node.getText();
	return value;
}

public MIMEType setTopicRefAttr(final String _topicRef){
	((Element)this.domNode).addAttribute("topicRef",_topicRef);
	return this;
}

public String getQNameRefAttr(){
	String xPath = "@qNameRef";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	String value = node.getText();
	return value;
}

public MIMEType setQNameRefAttr(final String _qNameRef){
	((Element)this.domNode).addAttribute("qNameRef",_qNameRef);
	return this;
}

/**
 * Removes only the first Name child, matched by qualified name. Any other Name children stay.
 */
public void removeName(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node!=null)
		node.detach();
}



/**
 * The index is zero-based because the template adds one for XPath's one-based positions. Index 0
 * becomes *[name()='Name'][0+1], the first Name child, and a negative or too-large index matches
 * nothing and gives null.
 */
public org.fenlabex.elements.Name getName(int index){
	String xPath = "*[name()='Name'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.NameImpl();
	obj.setDomNode(node);
	return (org.fenlabex.elements.Name) obj;
}



/**
 * Same zero-based indexing as getName, but the path selects by the element step Name through
 * buildLocalPath rather than the name() predicate.
 */
public String getNameText(int index){
	String xPath = "Name[${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	String value = node.getText();
	return value;
}

/**
 * Returns the text of every Name child in order. An element with none gives an empty list, never
 * null.
 */
public java.util.List getNameTextList(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	java.util.List nodeList = this.domNode.selectNodes(xPath);
	java.util.List resultList = new java.util.ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode = (Node)nodeList.get(i);
		String value = oneNode.getText();
		resultList.add(value);
	}
	return resultList;
}

/**
 * Each wrapper is bound to the live child node, so edits through it change this document.
 */
public java.util.List getNameList(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	java.util.List nodeList = this.domNode.selectNodes(xPath);
	java.util.List resultList = new java.util.ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode = (Node)nodeList.get(i);
		IDom4jNodeObject obj = new org.fenlabex.elements.impl.NameImpl();
		obj.setDomNode(oneNode);
		resultList.add(obj);
	}
	return resultList;
}



/**
 * Appends a new empty Name child after any existing children and returns a wrapper bound to it.
 */
public org.fenlabex.elements.Name addName(){
	Element element = ((Element)this.domNode).addElement("Name");
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.NameImpl();
	obj.setDomNode(element);
	return (org.fenlabex.elements.Name) obj;
}

/**
 * Same as addName, but tags the new element with an xsi:type attribute of NameComponentType.
 */
public org.fenlabex.elements.Name addNameOfNameComponentType(){
	Element element = ((Element)this.domNode).addElement("Name");
	element.addAttribute("xsi:type","NameComponentType");
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.NameImpl();
	obj.setDomNode(element);
	return (org.fenlabex.elements.Name) obj;
}

/**
 * Same as addName, but tags the new element with an xsi:type attribute of LocalStringMetaType.
 */
public org.fenlabex.elements.Name addNameOfLocalStringMetaType(){
	Element element = ((Element)this.domNode).addElement("Name");
	element.addAttribute("xsi:type","LocalStringMetaType");
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.NameImpl();
	obj.setDomNode(element);
	return (org.fenlabex.elements.Name) obj;
}

/**
 * Appends a Name child whose only content is the given text.
 */
public org.fenlabex.elements.Name addNameWithText(final String text){
	Element element = ((Element)this.domNode).addElement("Name");
	element.addText(text);
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.NameImpl();
	obj.setDomNode(element);
	return (org.fenlabex.elements.Name) obj;
}



/**
 * Detaches the Name child at the zero-based index. An index that matches nothing leaves the tree
 * unchanged.
 */
public void removeName(int index){
	String xPath = "*[name()='Name'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node!=null)
		node.detach();
}



/**
 * All matches are collected before the loop, so detaching one does not shift the positions of the
 * rest.
 */
public void removeAllName(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	java.util.List nodes = this.domNode.selectNodes(xPath);
	for(int i=0;i<nodes.size();i++){
		Node node = (Node)nodes.get(i);
		node.detach();
	}
}


/**
 * The Description accessors follow the Name pattern exactly: zero-based indexes, null on a miss,
 * and new children appended at the end. This one removes only the first Description child.
 */
public void removeDescription(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node!=null)
		node.detach();
}



/**
 * Index 2, for example, becomes *[name()='Description'][2+1], the third Description child.
 */
public org.fenlabex.elements.Description getDescription(int index){
	String xPath = "*[name()='Description'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.DescriptionImpl();
	obj.setDomNode(node);
	return (org.fenlabex.elements.Description) obj;
}



/**
 * Uses the element step Description through buildLocalPath, with the same zero-based index as
 * getDescription.
 */
public String getDescriptionText(int index){
	String xPath = "Description[${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	String value = node.getText();
	return value;
}

/**
 * Returns the text of every Description child, or an empty list when there are none.
 */
public java.util.List getDescriptionTextList(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	java.util.List nodeList = this.domNode.selectNodes(xPath);
	java.util.List resultList = new java.util.ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode = (Node)nodeList.get(i);
		String value = oneNode.getText();
		resultList.add(value);
	}
	return resultList;
}

public java.util.List getDescriptionList(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	java.util.List nodeList = this.domNode.selectNodes(xPath);
	java.util.List resultList = new java.util.ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode = (Node)nodeList.get(i);
		IDom4jNodeObject obj = new org.fenlabex.elements.impl.DescriptionImpl();
		obj.setDomNode(oneNode);
		resultList.add(obj);
	}
	return resultList;
}



/**
 * Appends an empty Description child and returns a wrapper bound to it.
 */
public org.fenlabex.elements.Description addDescription(){
	Element element = ((Element)this.domNode).addElement("Description");
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.DescriptionImpl();
	obj.setDomNode(element);
	return (org.fenlabex.elements.Description) obj;
}

public org.fenlabex.elements.Description addDescriptionOfNameComponentType(){
	Element element = ((Element)this.domNode).addElement("Description");
	element.addAttribute("xsi:type","NameComponentType");
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.DescriptionImpl();
	obj.setDomNode(element);
	return (org.fenlabex.elements.Description) obj;
}

public org.fenlabex.elements.Description addDescriptionOfLocalStringMetaType(){
	Element element = ((Element)this.domNode).addElement("Description");
	element.addAttribute("xsi:type","LocalStringMetaType");
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.DescriptionImpl();
	obj.setDomNode(element);
	return (org.fenlabex.elements.Description) obj;
}

public org.fenlabex.elements.Description addDescriptionWithText(final String text){
	Element element = ((Element)this.domNode).addElement("Description");
	element.addText(text);
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.DescriptionImpl();
	obj.setDomNode(element);
	return (org.fenlabex.elements.Description) obj;
}



/**
 * Detaches the Description child at the zero-based index, or does nothing if it is absent.
 */
public void removeDescription(int index){
	String xPath = "*[name()='Description'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node!=null)
		node.detach();
}



/**
 * Matches are gathered first and then detached one by one.
 */
public void removeAllDescription(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	java.util.List nodes = this.domNode.selectNodes(xPath);
	for(int i=0;i<nodes.size();i++){
		Node node = (Node)nodes.get(i);
		node.detach();
	}
}


/**
 * Removes only the first Facet child.
 */
public void removeFacet(){
	String xPath = "*[name()='Facet']";
	XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node!=null)
		node.detach();
}



/**
 * Facet has no text or typed add variants here, and the getter uses the same zero-based index rule
 * as the others.
 */
public org.fenlabex.elements.Facet getFacet(int index){
	String xPath = "*[name()='Facet'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node==null) return null;
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.FacetImpl();
	obj.setDomNode(node);
	return (org.fenlabex.elements.Facet) obj;
}



/**
 * Wraps every Facet child in order. None gives an empty list.
 */
public java.util.List getFacetList(){
	String xPath = "*[name()='Facet']";
	XPathBuilder.buildLocalPath(xPath);
	java.util.List nodeList = this.domNode.selectNodes(xPath);
	java.util.List resultList = new java.util.ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode = (Node)nodeList.get(i);
		IDom4jNodeObject obj = new org.fenlabex.elements.impl.FacetImpl();
		obj.setDomNode(oneNode);
		resultList.add(obj);
	}
	return resultList;
}



/**
 * Appends an empty Facet child at the end and returns a wrapper bound to it.
 */
public org.fenlabex.elements.Facet addFacet(){
	Element element = ((Element)this.domNode).addElement("Facet");
	IDom4jNodeObject obj = new org.fenlabex.elements.impl.FacetImpl();
	obj.setDomNode(element);
	return (org.fenlabex.elements.Facet) obj;
}



/**
 * An index with no matching Facet leaves the tree unchanged.
 */
public void removeFacet(int index){
	String xPath = "*[name()='Facet'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node = this.domNode.selectSingleNode(xPath);
	if(node!=null)
		node.detach();
}



/**
 * Collects all Facet children first, then detaches each one.
 */
public void removeAllFacet(){
	String xPath = "*[name()='Facet']";
	XPathBuilder.buildLocalPath(xPath);
	java.util.List nodes = this.domNode.selectNodes(xPath);
	for(int i=0;i<nodes.size();i++){
		Node node = (Node)nodes.get(i);
		node.detach();
	}
}


	/**
	 * Reads xsi:type by qualified attribute name and maps it case-insensitively. TopicUseMetaType
	 * gives 0, BaseTopicType gives 1, and an absent or other value gives -1, so basetopictype also
	 * yields 1.
	 */
	public int getType(){
		String xPath="@*[name()='xsi:type']";
		Node node = this.domNode.selectSingleNode(xPath);
		if(node==null) return -1;
		String value = node.getText();
		if(value.equalsIgnoreCase("TopicUseMetaType")) return 0;
		if(value.equalsIgnoreCase("BaseTopicType")) return 1;
		return -1;
	}
}
