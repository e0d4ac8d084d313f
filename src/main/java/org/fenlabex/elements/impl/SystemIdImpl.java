/*
 * Wraps one dom4j element as a SystemId and reads or edits it through XPath expressions evaluated
 * relative to that element. The covered parts are its attributes, its text or markup, and its
 * Name, Description and Facet children. The generic XPath getters choose a wrapper class by
 * reflection from the matched element's name. The fixed getters and adders wrap children in
 * NameImpl, DescriptionImpl or FacetImpl, and each wrapper shares the live node, so edits through
 * it change this tree. Almost every method dereferences domNode, so setDomNode must be called
 * before anything else.
 */
package org.fenlabex.elements.impl;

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
import org.fenlabex.elements.SystemId;

public class SystemIdImpl implements SystemId, IDom4jNodeObject { 

	/**
	 * The wrapped node. Methods that call setContent, addAttribute, addElement or content() cast
	 * it to Element, so any other kind of node makes them throw ClassCastException.
	 */
	private org.dom4j.Node domNode; 

	public org.dom4j.Node getDomNode() {
		return domNode;
	}

	public void setDomNode(org.dom4j.Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Two typed views over the same node. They are created with the object but are bound to a node
	 * only on first access through their getters.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

	public TopicUseMetaType getTopicUseMetaType() {
		// The view takes this object's current node only while its own node is still null, so once
		// bound it keeps that node. If domNode is still null at that moment, the view stays
		// unbound and the next call tries again.
		if(topicUseMetaType.getDomNode()==null){
			topicUseMetaType.setDomNode(this.getDomNode());
		}
		return topicUseMetaType;
	}

	public BaseTopicType getBaseTopicType() {
		if(baseTopicType.getDomNode()==null){
			baseTopicType.setDomNode(this.getDomNode());
		}
		return baseTopicType;
	}

	public Object getNodeByXPath(String nodeXPath) {
		// Replacing the placeholder in "${nodeXPath}" leaves exactly the argument, except that a
		// null argument becomes the text "null" through String.valueOf. buildLocalPath then turns
		// it into the expression evaluated against domNode.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is used; no match returns null.
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		
		// Nodes with no name, such as a text node matched by the path, cannot be mapped to a
		// wrapper class, so they yield null.
		String name = node.getName();
		if (name == null){
			return null;
		}
		IDom4jNodeObject object = null;
		try {
			// The wrapper class is picked by element name, as org.fenlabex.elements.impl.<name>Impl.
			// Any reflection failure, or a class that is not an IDom4jNodeObject, yields null
			// instead of an exception.
			object = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance());
			object.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}
		return object;
 
	}

	/**
	 * All or nothing: if any matched node has no name or no loadable wrapper class, the whole
	 * result is null rather than a partial list. For example, a path matching one Name element and
	 * one text node returns null.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		java.util.List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}

		java.util.List resultList = new java.util.ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			org.dom4j.Node node = (org.dom4j.Node) nodes.get(i);
			IDom4jNodeObject object = null;
			try {
				
				String name = node.getName();
				if (name == null){
					return null;
				}
				object = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance());
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Collects the text of every match in document order, with one string per node.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		java.util.List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}

		java.util.List resultList = new java.util.ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			org.dom4j.Node oneNode = (org.dom4j.Node) nodes.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * The unique path is absolute from the document root and includes positional predicates where
	 * siblings share a name.
	 */
	public String getXPath() {
		return domNode.getUniquePath() ;
	 }

	/**
	 * Unlike setText, a missing target is an error here: no match, or a match without a name,
	 * throws NodeNotFoundException.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null){
			throw new NodeNotFoundException();
		}
		name = name.trim();
		// The name is trimmed before the comparison. These four element names get their whole
		// content replaced by a single CDATA section instead of escaped text. For example, writing
		// "a<b" to a Comment child stores it inside CDATA. The cast assumes the match is an
		// element.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")  ){

			java.util.List contents = new java.util.ArrayList();
			org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(text== null ?null : String.valueOf(text));
			contents.add(contentNode);
			((org.dom4j.Element)node).setContent(contents);
		
		}else{
		
			// Any other matched node gets plain text content through setText.
			node.setText(text) ;
		}
	}

	/**
	 * The path "." resolves to domNode itself, so the result is its full serialization, including
	 * its own start and end tags.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}

	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * No match is ignored silently and nothing changes. The object is returned either way so calls
	 * can be chained.
	 */
	public SystemId setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node!=null){
			node.setText(text== null ?null : String.valueOf(text));
		}
		return this;
	}

	/**
	 * Only direct children are inspected, so a CDATA section nested inside a child element does
	 * not count.
	 */
	public boolean hasCDATA() throws XMLException {
		org.dom4j.Element element = (org.dom4j.Element)domNode;
		java.util.List contents = element.content();
		for (int i = 0; i < contents.size(); i++) {
			org.dom4j.Node child = (org.dom4j.Node) contents.get(i);
			if (child.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE){
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts from the same serialization as asXML and passes it through
	 * StringUtil.removeOutsideTag. getXMLText below passes it through StringUtil.filterAllTag
	 * instead.
	 */
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return StringUtil.removeOutsideTag(node.asXML());
	}

	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * Replaces every child node and all text with one CDATA section holding the content. The
	 * element's attributes are not part of the content list and stay as they are.
	 */
	public SystemId setContentCDATA(String content) {
		java.util.List contents = new java.util.ArrayList();
		org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(content== null ?null : String.valueOf(content));
		contents.add(contentNode);
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}

	public SystemId setContentXML(String domXML) throws XMLException {
		java.util.List contents = new java.util.ArrayList();
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		org.dom4j.Document doc = null;
		try {
			// The wrapper element lets input with several top-level elements, or bare text, parse
			// as one document. For example, "<Name>a</Name><Name>b</Name>" parses into two
			// children of fragment. Null or malformed input throws XMLException before domNode is
			// touched, so the old content survives a failed call.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = org.dom4j.DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		org.dom4j.Node contentNode = doc.getRootElement();
		// All child nodes are carried over. Text, comments and CDATA between them in the
		// fragment are kept, and the old content is discarded.
		java.util.List elements = ((org.dom4j.Element)contentNode).content();
		for (int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}

		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}

	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * A null value is passed through unchanged, and dom4j then removes the attribute instead of
	 * storing an empty one. A non-null value replaces any existing value.
	 */
	public SystemId setIdAttr(String id) {
		((org.dom4j.Element)domNode).addAttribute("id", id== null ?null : String.valueOf(id));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public SystemId setEidAttr(String eid) {
		((org.dom4j.Element)domNode).addAttribute("eid", eid== null ?null : String.valueOf(eid));
		return this;
	}

	public String getSchemeAttr() {
		String xPath = "@scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public SystemId setSchemeAttr(String scheme) {
		((org.dom4j.Element)domNode).addAttribute("scheme", scheme== null ?null : String.valueOf(scheme));
		return this;
	}

	public String getTopicRefAttr() {
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public SystemId setTopicRefAttr(String topicRef) {
		((org.dom4j.Element)domNode).addAttribute("topicRef", topicRef== null ?null : String.valueOf(topicRef));
		return this;
	}

	public String getQNameRefAttr() {
		String xPath = "@qNameRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public SystemId setQNameRefAttr(String qNameRef) {
		((org.dom4j.Element)domNode).addAttribute("qNameRef", qNameRef== null ?null : String.valueOf(qNameRef));
		return this;
	}

	/**
	 * Detaches only the first Name child. Any further Name children remain.
	 */
	public void removeName(){
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node!=null){
			node.detach();
		}
	}

	/**
	 * The index is zero-based because the XPath adds 1. For example, index 0 becomes
	 * "*[name()='Name'][0+1]", which selects the first Name child. A negative or too-large index
	 * finds nothing and returns null. name() compares the qualified name, so a prefixed element
	 * such as p:Name does not match.
	 */
	public Name getName(int index) {
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(node);
		return (Name)object;
	}

	/**
	 * Same zero-based indexing as getName, but it returns that child's text, or null when there is
	 * no such child.
	 */
	public String getNameText(int index) {
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * The texts are returned in document order, and the list is empty when there are no Name
	 * children.
	 */
	public java.util.List getNameTextList(){
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = domNode.selectNodes(xPath);
		java.util.List resultList = new java.util.ArrayList();
		for(int i=0;i<nodeList.size();i++){
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList ;
	}

	/**
	 * Each wrapper shares its child node, so changes through a wrapper edit this element's tree
	 * directly.
	 */
	public java.util.List getNameList(){
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = domNode.selectNodes(xPath);
		java.util.List resultList = new java.util.ArrayList();
		for(int i=0;i<nodeList.size();i++){
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject object = new NameImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList ;
	}
	/**
	 * The new child is appended after all existing content, so it becomes the last Name.
	 */
	public Name addName(){
		org.dom4j.Element element =((org.dom4j.Element)this.getDomNode()).addElement("Name");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}
	public Name addNameOfNameComponentType(){
		org.dom4j.Element element =((org.dom4j.Element)this.getDomNode()).addElement("Name");
		// The attribute is written under the literal qualified name "xsi:type" to mark which
		// schema type the child follows.
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}
	public Name addNameOfLocalStringMetaType(){
		org.dom4j.Element element =((org.dom4j.Element)this.getDomNode()).addElement("Name");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}
	/**
	 * A null text is passed to addText unchanged.
	 */
	public Name addNameWithText(String text){
		org.dom4j.Element element =((org.dom4j.Element)this.getDomNode()).addElement("Name");
		element.addText(text== null ?null : String.valueOf(text));
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}
	/**
	 * Uses the same zero-based index as getName. An index with no matching child does nothing.
	 */
	public void removeName(int index){
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node!=null){
			node.detach();
		}
	}

	/**
	 * The matches are collected into a list before the loop, so detaching nodes while looping does
	 * not skip any of them.
	 */
	public void removeAllName(){
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		java.util.List nodes = domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++){
			org.dom4j.Node node =(org.dom4j.Node)nodes.get(i);
			node.detach();
		}
	}
	/**
	 * Description handling repeats the Name pattern: remove first, get by zero-based index, lists
	 * in document order, append, and remove all.
	 */
	public void removeDescription(){
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node!=null){
			node.detach();
		}
	}

	/**
	 * For example, index 2 selects the third Description child, and a missing one returns null.
	 */
	public Description getDescription(int index) {
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(node);
		return (Description)object;
	}

	/**
	 * Zero-based like getDescription; returns the text of that child or null.
	 */
	public String getDescriptionText(int index) {
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public java.util.List getDescriptionTextList(){
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = domNode.selectNodes(xPath);
		java.util.List resultList = new java.util.ArrayList();
		for(int i=0;i<nodeList.size();i++){
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList ;
	}

	public java.util.List getDescriptionList(){
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = domNode.selectNodes(xPath);
		java.util.List resultList = new java.util.ArrayList();
		for(int i=0;i<nodeList.size();i++){
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject object = new DescriptionImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList ;
	}
	public Description addDescription(){
		org.dom4j.Element element =((org.dom4j.Element)this.getDomNode()).addElement("Description");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}
	/**
	 * Same as addDescription, plus an xsi:type marker on the new child.
	 */
	public Description addDescriptionOfNameComponentType(){
		org.dom4j.Element element =((org.dom4j.Element)this.getDomNode()).addElement("Description");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}
	public Description addDescriptionOfLocalStringMetaType(){
		org.dom4j.Element element =((org.dom4j.Element)this.getDomNode()).addElement("Description");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}
	public Description addDescriptionWithText(String text){
		org.dom4j.Element element =((org.dom4j.Element)this.getDomNode()).addElement("Description");
		element.addText(text== null ?null : String.valueOf(text));
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}
	public void removeDescription(int index){
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node!=null){
			node.detach();
		}
	}

	public void removeAllDescription(){
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		java.util.List nodes = domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++){
			org.dom4j.Node node =(org.dom4j.Node)nodes.get(i);
			node.detach();
		}
	}
	/**
	 * Facet handling uses the same pattern, but without the text accessors or typed adders.
	 */
	public void removeFacet(){
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node!=null){
			node.detach();
		}
	}

	/**
	 * Zero-based: index 0 is the first Facet child, and no match returns null.
	 */
	public Facet getFacet(int index) {
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(node);
		return (Facet)object;
	}

	public java.util.List getFacetList(){
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = domNode.selectNodes(xPath);
		java.util.List resultList = new java.util.ArrayList();
		for(int i=0;i<nodeList.size();i++){
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject object = new FacetImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList ;
	}
	public Facet addFacet(){
		org.dom4j.Element element =((org.dom4j.Element)this.getDomNode()).addElement("Facet");
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(element);
		return (Facet)object;
	}

	public void removeFacet(int index){
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node!=null){
			node.detach();
		}
	}

	/**
	 * The selection is fixed before detaching, as in removeAllName.
	 */
	public void removeAllFacet(){
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		java.util.List nodes = domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++){
			org.dom4j.Node node =(org.dom4j.Node)nodes.get(i);
			node.detach();
		}
	}

	
	// -1: unknown, 0: TopicUseMetaType, 1: BaseTopicType
	public int getType(){
		// Reads this element's own xsi:type attribute, matched by qualified name. The comparison
		// ignores case, so "basetopictype" yields 1. A missing attribute or any other value yields
		// -1.
		String xPath = "@*[name()='xsi:type']";
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null) 
			return -1;

		String value = node.getText();
		if(value.equalsIgnoreCase("TopicUseMetaType"))
			return 0;

		if(value.equalsIgnoreCase("BaseTopicType"))
			return 1;

		return -1;

	}
	
}
