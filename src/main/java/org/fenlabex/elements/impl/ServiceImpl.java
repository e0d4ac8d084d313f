/*
 * Wraps one dom4j element that describes a service, and reads or edits it in place through XPath
 * queries run relative to that element. Every accessor starts from the shared domNode, which must
 * be set through setDomNode before any other call. Each child it returns is a new wrapper bound to
 * a node inside the same tree, so edits through either object change the same document. Attribute
 * accessors cover id, eid, scheme, topicRef and qNameRef, while the repeated Name, Description and
 * Facet children get indexed get, list, add and remove methods. The generic XPath methods pick a
 * wrapper class by element name at run time, and getType reads xsi:type to say which of the two
 * typed views applies.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Service;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ServiceImpl implements Service,IDom4jNodeObject{
	/**
	 * The wrapped node, null until setDomNode is called. Nearly every method dereferences it or
	 * casts it to Element, so the element-editing methods need an Element here.
	 */
	private org.dom4j.Node domNode=null;
	public org.dom4j.Node getDomNode(){return domNode;}
	public void setDomNode(org.dom4j.Node _domNode){ domNode = _domNode;}
	/**
	 * Typed views are created eagerly but left unbound, and the getters below attach them to
	 * domNode on first use. Once bound, a later setDomNode on this object does not rebind them, so
	 * they keep the node they first received.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();
	/**
	 * 
	 * 当对象为TopicUseMetaType类型
	 */
	public TopicUseMetaType getTopicUseMetaType(){
		// Binds only when the view has no node yet, so each call returns the same view object
		// holding the same node.
		if (topicUseMetaType.getDomNode() == null)
		{
			topicUseMetaType.setDomNode(getDomNode());		
		}
		return topicUseMetaType;
	};
	/**
	 * 
	 * 当对象为BaseTopicType类型
	 */
	public BaseTopicType getBaseTopicType(){
		// Same lazy binding as the TopicUseMetaType view; both views share domNode with this
		// object.
		if (baseTopicType.getDomNode() == null)
		{
			baseTopicType.setDomNode(getDomNode());		
		}
		return baseTopicType;
	};

public Object getNodeByXPath(String nodeXPath){
	// The template holds only the placeholder, so after replacement xPath equals the argument. A
	// null argument becomes the text "null" through String.valueOf.
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf((nodeXPath)));
	
	// The expression passes through XPathBuilder and is evaluated relative to domNode, not the
	// document root.
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	String name = node.getName();
	// Nodes such as text nodes can have a null name, and a nameless node has no wrapper class to
	// look up.
	if (name == null)
	{
		return null;
	}
	IDom4jNodeObject object = null;
	try{
		// The element's own name picks the wrapper class by reflection, so a node named Facet
		// becomes org.fenlabex.elements.impl.FacetImpl. Any failure here, such as no matching class, a
		// class that is not an IDom4jNodeObject, or no public no-argument constructor, gives null
		// rather than an exception.
		object = (org.fenlabex.IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance());
		object.setDomNode(node);
		return object;
	}catch(Exception ex){
		return null;
	}
}
/**
 * Returns wrappers in document order, or an empty list when nothing matches. It returns null as
 * soon as any single match has no name or no loadable wrapper class, and the matches already
 * wrapped are dropped.
 */
public List getNodesByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf((nodeXPath)));
	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(localPath);
	if (nodeList == null)
	{
		return null;
	}
	List resultList = new ArrayList();
	for (int i = 0; i < nodeList.size();i++)
	{
		Node node = (Node)(nodeList.get(i));
		IDom4jNodeObject object = null;
	try{
		String name = node.getName();
		if (name != null)
		{
			object = (org.fenlabex.IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance());
			object.setDomNode(node);
			resultList.add(object);
		}
		else
		{
			return null;
		}
	}catch(Exception ex){
	return null;
	} 
	}
	return resultList;
}
public String getValueByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf((nodeXPath)));
	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	// For an attribute match such as @id, getText yields the attribute value.
	String value = node.getText();
	return value;
}
/**
 * Collects the text of each match in document order, or returns an empty list when nothing
 * matches.
 */
public List getValuesByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf((nodeXPath)));
	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(localPath);
	if (nodeList == null)
	{
		return null;
	}
	List resultList = new ArrayList();
	for (int i = 0; i < nodeList.size();i++)
	{
		Node oneNode = (Node)(nodeList.get(i));
	try{
		resultList.add( oneNode.getText());
	}catch(Exception ex){
	return null;
	} 
	}
	return resultList;
}
public String  getXPath(){
	// dom4j builds this path from the document root and adds positional predicates where siblings
	// share a name, so it identifies this exact node.
	return  domNode.getUniquePath();
}
/**
 * Throws NodeNotFoundException when the path matches nothing or matches a nameless node. The
 * target must already exist, because this method never creates nodes.
 */
public void setValueByXPath(String nodeXPath, String text) throws org.fenlabex.XMLException{
	String xPath = "${nodeXPath}";
	xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf((nodeXPath)));
	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		throw new org.fenlabex.NodeNotFoundException();
	}
	String name = node.getName();
	if (name == null)
	{
		throw new org.fenlabex.NodeNotFoundException();
	}
	// Trimmed so the name comparison below is exact.
	name = name.trim();
	// These four element names get their whole content replaced by one CDATA section, so text such
	// as "a<b" is written inside CDATA rather than escaped. The cast assumes the match is an
	// element.
	if ((name.equals("Abstract")) ||(name.equals("Comment")) ||(name.equals("DataContent")) ||(name.equals("LogContent")))
	{
		List contents = new ArrayList();
		CDATA cdata = 	DocumentHelper.createCDATA(text == null ? null : String.valueOf((text)));
		contents.add(cdata);
		((Element)node).setContent(contents);
	}
	else
	{
		// Any other node, attributes included, gets plain text, which dom4j escapes when
		// serializing.
		node.setText(text);
	}
}
public String asXML(){	
	// "." selects domNode itself, so this serializes the whole element including its own tag.
	String xPath = ".";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	return node.asXML();
}
public String getText(){
	String xPath = ".";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	String value = node.getText();
	return value;
}
public org.fenlabex.elements.Service setText(String _text){
	String xPath = ".";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node != null)
	{
		// Replaces the element's existing children with one text node.
		node.setText(_text == null ? null : String.valueOf((_text)));
	}
	return this;
}
public boolean hasCDATA() throws org.fenlabex.XMLException{
	/**
	 * 判断该节点是否包含CDATA节点
	 */
	Element element = (Element)domNode;
		// Only direct children are checked, so CDATA inside a descendant element does not count.
		// An element with no content returns false.
		List contents = element.content();
		for (int i = 0; i < contents.size(); i++)
		{
			Node child = (Node)(contents.get(i));
			if (child.getNodeType() == Node.CDATA_SECTION_NODE)
				return true;
		}
		
	return false;
}
public String  getXML(){
	String xPath = ".";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	// Serializes the element with its own tag, then passes that string to
	// StringUtil.removeOutsideTag.
	return StringUtil.removeOutsideTag(node.asXML());
}
public String  getXMLText(){
	String xPath = ".";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	// Passes the serialized element, tags included, to StringUtil.filterAllTag.
	return StringUtil.filterAllTag(node.asXML());
}
/**
 * Discards all existing children, child elements included, and leaves a single CDATA section.
 */
public org.fenlabex.elements.Service setContentCDATA(String content){
	List contents = new ArrayList();
	CDATA cdata = 	DocumentHelper.createCDATA(content == null ? null : String.valueOf((content)));
	contents.add(cdata);
	((Element)domNode).setContent(contents);       
	return this;
}
public org.fenlabex.elements.Service setContentXML(String domXML) throws org.fenlabex.XMLException{
	List contents = new ArrayList();
	// A null fragment is rejected before parsing, with the same message as a parse failure.
	if (domXML == null)
	{
		throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
	}
	Document doc = null;
	try{
		// Wrapping the input in a single root lets a fragment with several top-level elements
		// parse. All child nodes are taken over, so text, comments and CDATA between them
		// are kept, and setContent then replaces everything the node held before.
		String frag = "<fragment>" + domXML + "</fragment>";
		doc = DocumentHelper.parseText(frag);
	}catch(Exception ex){
		// Any parse error becomes an XMLException, and domNode stays untouched because setContent
		// has not run yet.
		throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
	}
	Node rootNode = doc.getRootElement();
	List children = ((Element)rootNode).content();
	for (int i = 0; i < children.size(); i++)
	{
		contents.add(children.get(i));
	}
	((Element)domNode).setContent(contents);      
	return this;
}
public String  getIdAttr(){
	/**
	 * 标识该元素的唯一标识符
	 */
	String xPath = "@id";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	// Returns null when the attribute is absent, and an empty string when it is present but empty.
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	String value = node.getText();
	return value;
}
public org.fenlabex.elements.Service setIdAttr(String _id){
	/**
	 * 标识该元素的唯一标识符
	 */
	((Element)domNode).addAttribute("id", _id == null ? null : String.valueOf((_id)));
	return this;
}
public String  getEidAttr(){
	/**
	 * 该元素在实体文件中的Flag Id
	 */
	String xPath = "@eid";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	String value = node.getText();
	return value;
}
public org.fenlabex.elements.Service setEidAttr(String _eid){
	/**
	 * 该元素在实体文件中的Flag Id
	 */
	((Element)domNode).addAttribute("eid", _eid == null ? null : String.valueOf((_eid)));
	return this;
}
public String  getSchemeAttr(){
	/**
	 * 标识该元素的索引系统
	 */
	String xPath = "@scheme";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	String value = node.getText();
	return value;
}
public org.fenlabex.elements.Service setSchemeAttr(String _scheme){
	/**
	 * 标识该元素的索引系统
	 */
	((Element)domNode).addAttribute("scheme", _scheme == null ? null : String.valueOf((_scheme)));
	return this;
}
public String  getTopicRefAttr(){
	/**
	 * 对Service的引用
	 */
	String xPath = "@topicRef";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	String value = node.getText();
	return value;
}
public org.fenlabex.elements.Service setTopicRefAttr(String _topicRef){
	/**
	 * 对Service的引用
	 */
	((Element)domNode).addAttribute("topicRef", _topicRef == null ? null : String.valueOf((_topicRef)));
	return this;
}
public String  getQNameRefAttr(){
	/**
	 * 对标准名称的引用
	 */
	String xPath = "@qNameRef";
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	String value = node.getText();
	return value;
}
public org.fenlabex.elements.Service setQNameRefAttr(String _qNameRef){
	/**
	 * 对标准名称的引用
	 */
	((Element)domNode).addAttribute("qNameRef", _qNameRef == null ? null : String.valueOf((_qNameRef)));
	return this;
}
/**
 * 
 * 描述该Service的名称
 */
public void removeName(){
	// Removes only the first Name child; removeAllName removes all of them.
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node != null)
	{
	node.detach();
	}
}
public org.fenlabex.elements.Name  getName(int index){
	// The index is zero-based: index 0 becomes *[name()='Name'][0+1], which XPath evaluates as
	// position 1, the first Name child. A negative or too-large index matches nothing and returns
	// null.
	String xPath = "*[name()='Name'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf((index)));
	
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node == null)
	{
		return null;
	}
	IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
	object.setDomNode(node);
	return (org.fenlabex.elements.Name)object;
}
public java.lang.String  getNameText(int index){
	// Uses a plain element step instead of name() matching, with the same zero-based index: index
	// 2 becomes Name[2+1], the third Name child.
	String xPath = "Name[${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf((index)));
	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	String value = node.getText();
	return value;
}
public List getNameTextList(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	// The list is empty, not null, when there are no Name children.
	List resultList = new ArrayList();
	for (int i = 0; i < nodeList.size();i++)
	{
		Node oneNode = (Node)(nodeList.get(i));
		String value = oneNode.getText();
		resultList.add(value);
	}
	return resultList;
}
public List getNameList(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	List resultList = new ArrayList();
	for (int i = 0; i < nodeList.size();i++)
	{
		Node oneNode = (Node)(nodeList.get(i));
		IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
		object.setDomNode(oneNode);
		resultList.add( object);
	}
	return resultList;
}
public org.fenlabex.elements.Name  addName(){
	// addElement appends after all existing children, so with two Name children already present
	// the new one is getName(2).
	Element newElement = ((Element)domNode).addElement("Name");
	IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
	object.setDomNode(newElement);
	return (org.fenlabex.elements.Name)object;
}
public org.fenlabex.elements.Name  addNameOfNameComponentType(){
	Element newElement = ((Element)domNode).addElement("Name");
	// Same as addName, plus an xsi:type attribute naming the schema type of the new child.
	newElement.addAttribute("xsi:type", "NameComponentType");
	IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
	object.setDomNode(newElement);
	return (org.fenlabex.elements.Name)object;
}
public org.fenlabex.elements.Name  addNameOfLocalStringMetaType(){
	Element newElement = ((Element)domNode).addElement("Name");
	newElement.addAttribute("xsi:type", "LocalStringMetaType");
	IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
	object.setDomNode(newElement);
	return (org.fenlabex.elements.Name)object;
}
public org.fenlabex.elements.Name  addNameWithText(String text){
	Element newElement = ((Element)domNode).addElement("Name");
	// The text is added right after the element is created, and a null argument reaches addText as
	// null.
	newElement.addText(text == null ? null : String.valueOf((text)));
	IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
	object.setDomNode(newElement);
	return (org.fenlabex.elements.Name)object;
}
public void removeName(int index){
	// Uses the same zero-based index as getName, and an index with no match leaves the tree
	// unchanged.
	String xPath = "*[name()='Name'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf((index)));
	
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node != null)
	{
	node.detach();
	}
}
public void removeAllName(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	// The matches are collected first and then detached one by one, so every Name child present at
	// call time is removed.
	List nodeList = domNode.selectNodes(xPath);
	for (int i = 0; i < nodeList.size();i++){
		Node node = (Node)(nodeList.get(i));
		node.detach();
}
}
/**
 * 
 * 用中文简要描述该Service的业务功能
 */
public void removeDescription(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node != null)
	{
	node.detach();
	}
}
public org.fenlabex.elements.Description  getDescription(int index){
	// Same zero-based lookup as getName, applied to Description children.
	String xPath = "*[name()='Description'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf((index)));
	
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node == null)
	{
		return null;
	}
	IDom4jNodeObject object = new org.fenlabex.elements.impl.DescriptionImpl();
	object.setDomNode(node);
	return (org.fenlabex.elements.Description)object;
}
public java.lang.String  getDescriptionText(int index){
	// Uses the plain element step, like getNameText; for example, index 0 becomes
	// Description[0+1].
	String xPath = "Description[${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf((index)));
	
	String localPath = XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(localPath);
	if (node == null)
	{
		return null;
	}
	String value = node.getText();
	return value;
}
public List getDescriptionTextList(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	List resultList = new ArrayList();
	for (int i = 0; i < nodeList.size();i++)
	{
		Node oneNode = (Node)(nodeList.get(i));
		String value = oneNode.getText();
		resultList.add(value);
	}
	return resultList;
}
public List getDescriptionList(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	List resultList = new ArrayList();
	for (int i = 0; i < nodeList.size();i++)
	{
		Node oneNode = (Node)(nodeList.get(i));
		IDom4jNodeObject object = new org.fenlabex.elements.impl.DescriptionImpl();
		object.setDomNode(oneNode);
		resultList.add( object);
	}
	return resultList;
}
public org.fenlabex.elements.Description  addDescription(){
	Element newElement = ((Element)domNode).addElement("Description");
	IDom4jNodeObject object = new org.fenlabex.elements.impl.DescriptionImpl();
	object.setDomNode(newElement);
	return (org.fenlabex.elements.Description)object;
}
/**
 * Description children offer the same two xsi:type variants as Name.
 */
public org.fenlabex.elements.Description  addDescriptionOfNameComponentType(){
	Element newElement = ((Element)domNode).addElement("Description");
	newElement.addAttribute("xsi:type", "NameComponentType");
	IDom4jNodeObject object = new org.fenlabex.elements.impl.DescriptionImpl();
	object.setDomNode(newElement);
	return (org.fenlabex.elements.Description)object;
}
public org.fenlabex.elements.Description  addDescriptionOfLocalStringMetaType(){
	Element newElement = ((Element)domNode).addElement("Description");
	newElement.addAttribute("xsi:type", "LocalStringMetaType");
	IDom4jNodeObject object = new org.fenlabex.elements.impl.DescriptionImpl();
	object.setDomNode(newElement);
	return (org.fenlabex.elements.Description)object;
}
public org.fenlabex.elements.Description  addDescriptionWithText(String text){
	Element newElement = ((Element)domNode).addElement("Description");
	newElement.addText(text == null ? null : String.valueOf((text)));
	IDom4jNodeObject object = new org.fenlabex.elements.impl.DescriptionImpl();
	object.setDomNode(newElement);
	return (org.fenlabex.elements.Description)object;
}
public void removeDescription(int index){
	String xPath = "*[name()='Description'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf((index)));
	
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node != null)
	{
	node.detach();
	}
}
public void removeAllDescription(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	for (int i = 0; i < nodeList.size();i++){
		Node node = (Node)(nodeList.get(i));
		node.detach();
}
}
/**
 * 
 * 服务分面的个性特征和取值范围
 */
public void removeFacet(){
	// Facet children have no text accessors, only wrapper access, add and remove.
	String xPath = "*[name()='Facet']";
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node != null)
	{
	node.detach();
	}
}
public org.fenlabex.elements.Facet  getFacet(int index){
	// Index 1 becomes *[name()='Facet'][1+1], the second Facet child.
	String xPath = "*[name()='Facet'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf((index)));
	
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node == null)
	{
		return null;
	}
	IDom4jNodeObject object = new org.fenlabex.elements.impl.FacetImpl();
	object.setDomNode(node);
	return (org.fenlabex.elements.Facet)object;
}
public List getFacetList(){
	String xPath = "*[name()='Facet']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	List resultList = new ArrayList();
	for (int i = 0; i < nodeList.size();i++)
	{
		Node oneNode = (Node)(nodeList.get(i));
		IDom4jNodeObject object = new org.fenlabex.elements.impl.FacetImpl();
		object.setDomNode(oneNode);
		resultList.add( object);
	}
	return resultList;
}
/**
 * The new Facet goes after all existing children, so it takes the highest Facet index.
 */
public org.fenlabex.elements.Facet  addFacet(){
	Element newElement = ((Element)domNode).addElement("Facet");
	IDom4jNodeObject object = new org.fenlabex.elements.impl.FacetImpl();
	object.setDomNode(newElement);
	return (org.fenlabex.elements.Facet)object;
}
public void removeFacet(int index){
	String xPath = "*[name()='Facet'][${index}+1]";
	xPath = StringUtil.replace(xPath,"${index}",String.valueOf((index)));
	
	XPathBuilder.buildLocalPath(xPath);
	Node node = domNode.selectSingleNode(xPath);
	if (node != null)
	{
	node.detach();
	}
}
/**
 * Removes every Facet child and leaves the Name and Description children in place.
 */
public void removeAllFacet(){
	String xPath = "*[name()='Facet']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	for (int i = 0; i < nodeList.size();i++){
		Node node = (Node)(nodeList.get(i));
		node.detach();
}
}
public int getType(){
	/**
	 * 根据当前节点判断其所包含的内容
	 * 返回下列label所对应的常数值，若对象不属于其中之一，则返回-1：
	 * TopicUseMetaType 0
	 * BaseTopicType 1
	 */
	String xPath = "@*[name()='xsi:type']";
	// Reads xsi:type by its qualified name, and the comparison below ignores case, so
	// "basetopictype" also yields 1. A missing attribute or any other value yields -1.
	Node node = domNode.selectSingleNode(xPath);
	if (node == null)
	{
		return -1;
	}
	String value = node.getText();
	if (value.equalsIgnoreCase("TopicUseMetaType"))
	{
		return 0;}
	else if (value.equalsIgnoreCase("BaseTopicType"))
	{
		return 1;}
	else { return -1;}
}
}
