/*
 * Wraps one dom4j element, a Topic, and reads and edits it in place: its text, CDATA or XML
 * content, its topicId, deleteFlag, id and eid attributes, and its Name, Description, Facet and
 * nested Topic children. Most methods evaluate an XPath relative to domNode, so setDomNode must be
 * called before them, and every change goes straight into the document that owns the node. Child
 * elements come back as new NameImpl, DescriptionImpl, FacetImpl or TopicImpl wrappers around the
 * matched node, while the generic XPath readers pick the wrapper class by reflection from the
 * node's name. Type-specific attributes and children are forwarded to four helper objects that are
 * bound to the same node the first time they are needed.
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
import org.fenlabex.datatypes.RelationType;
import org.fenlabex.datatypes.TopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.RelationTypeImpl;
import org.fenlabex.datatypes.impl.TopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.Notes;
import org.fenlabex.elements.Source;
import org.fenlabex.elements.Target;
import org.fenlabex.elements.Topic;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 *  
 *  Topic实现类，实现Topic接口
 */
public class TopicImpl implements Topic, IDom4jNodeObject {

	/**
	 * The wrapped node that every method reads or edits. It is null until setDomNode is called,
	 * and the methods that select from it or cast it fail until then.
	 */
	private Node domNode;
	/**
	 * 获取当前XML文档节点对象
	 * @return 当前XML文档节点对象
	 */
	public Node getDomNode() {
		return this.domNode;
	}
	
	/**
	 * 设置当前XML文档节点对象
	 * @param domNode 节点对象
	 */
	public void setDomNode(Node domNode) {
		// Rebinds only this wrapper. The four helpers below keep any node they already hold,
		// because they are bound only while their own node is null.
		this.domNode = domNode;
	}

	 /**
	  * Helpers for the type-specific accessors. Each starts unbound and is attached to domNode on
	  * first use, either by its getter or by a forwarding method at the end of the class, so all
	  * four work on the same element as this object.
	  */
	 TopicTypeImpl topicType = new TopicTypeImpl();
	 BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();
	 TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	 RelationTypeImpl relationType = new RelationTypeImpl();
    

	/**
	 * 把把当前节点当做TopicType节点进行操作，用来设置文档里Topic节点的属性
	 * @return 节点对象
	 */
	
	public TopicType getTopicType() {
		// Lazy binding: the helper takes this object's node only when it has none. If this runs
		// while domNode is still null, the helper stays unbound and is tried again on the next
		// call.
		if(topicType.getDomNode()==null)
			topicType.setDomNode(this.getDomNode());
		return topicType;
	}
    

	/**
	 * 把把当前节点当做BaseTopicType节点进行操作，用来设置文档里Topic节点的属性
	 * @return 节点对象
	 */
	public BaseTopicType getBaseTopicType() {
		// Same lazy binding as getTopicType, for the BaseTopicType view.
		if(baseTopicType.getDomNode()==null)
			baseTopicType.setDomNode(this.getDomNode());
		return baseTopicType;
	}
    

	/**
	 * 把把当前节点当做TopicUseMetaType节点进行操作，用来设置文档里Topic节点的属性
	 * @return 节点对象
	 */
	public TopicUseMetaType getTopicUseMetaType() {
		// Same lazy binding, shared with the scheme, topicRef and qNameRef forwarders further
		// down.
		if(topicUseMetaType.getDomNode()==null)
			topicUseMetaType.setDomNode(this.getDomNode());
		return topicUseMetaType;
	}
    

	/**
	 * 把把当前节点当做RelationType节点进行操作，用来设置文档里Topic节点的属性
	 * @return 节点对象
	 */
	public RelationType getRelationType() {
		// Same lazy binding, shared with every RelationType forwarder at the end of the class.
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType;
	}
    
	/**
	 * Runs the argument through the ${nodeXPath} template and XPathBuilder.buildLocalPath, then
	 * takes the first match under domNode. Returns null when nothing matches; a null argument
	 * becomes the text "null" through String.valueOf before the path is built.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		// Nodes such as text have no name in dom4j, so the lookup ends here with null.
		String name=node.getName();
		if (name==null)
			return null;
		
		IDom4jNodeObject object=null;
		try {
				// The node name picks the wrapper class by reflection, so a "Name" element becomes
				// NameImpl in org.fenlabex.elements.impl. If that class is missing, is not an
				// IDom4jNodeObject or cannot be built with no arguments, the result is null. The
				// same happens for an attribute or text match whose name has no such class.
				object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();object.setDomNode(node);		} catch(Exception ex) {
				return null;		}
		return object;
	}
	
	
	/**
	 * Same lookup as getNodeByXPath, applied to every match. The result is all or nothing: one
	 * unnamed node or one node without a matching Impl class makes the whole call return null, not
	 * a shorter list. No matches give an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++) {
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject object=null;
			try {
				String name=node.getName();
				if (name==null)
					return null;
				object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();object.setDomNode(node);				resultList.add(object);			} catch(Exception ex) {				return null;			}
		}

		return resultList;
	}
	
	
	/**
	 * Returns Node.getText of the first match, or null when nothing matches, which a caller can
	 * tell apart from an empty value.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		String value=node.getText();
		return value;
	}
	
	
	/**
	 * Collects getText of every match. As in getNodesByXPath, any exception drops the whole list
	 * and null is returned.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch(Exception ex) {
				return null;
			}
		}

		return resultList;
	}
	
	
	/**
	 * dom4j's unique path runs from the document root, with position predicates where siblings
	 * share a name, so it is not relative to domNode the way the paths given to the other methods
	 * are.
	 */
	public String getXPath(){
		return domNode.getUniquePath();
	}
	
	/**
	 * Unlike the getters, a missing or nameless match is an error here: NodeNotFoundException is
	 * thrown instead of returning quietly.
	 */
	public void setValueByXPath(String nodeXPath,String text) throws XMLException{
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			throw new NodeNotFoundException();
		String name=node.getName();
		if(name==null)
			throw new NodeNotFoundException();
		// Trimmed so the element-name test below compares the bare name.
		name=name.trim();
		
		// These four element names store their text as one CDATA section, which replaces all
		// existing content, child elements included. The cast means a match with one of these
		// names must be an element; every other node gets plain setText.
		if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
		{
			List contents=new ArrayList();
			CDATA cdata=DocumentHelper.createCDATA(
							text==null?null:String.valueOf(text)
					
					);
			contents.add(cdata);
			((Element)node).setContent(contents);		}
		else
			node.setText(text);
	}
	
	 
	 /**
	  * The path "." is the node itself, so the serialised form includes its own tags and
	  * attributes. getXML and getXMLText start from this same string.
	  */
	 public String asXML()	{
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		String xml=node.asXML();
		return xml;
	}
	
	 

	/**
	 * 获取Topic节点定义的文本内容
	 * @return Topic节点定义的文本内容
	 */
	public String getText(){
		// In dom4j, Element.getText reads only the element's direct text, not text nested inside
		// child elements.
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		String value=node.getText();
		return value;
	}
	
	 

	/**
	 * 设置Topic节点定义的文本内容
	 * @param text Topic节点定义的文本内容
	 * @return 当前Topic节点对象
	 */
	public Topic setText(String text){
		// When the "." path finds nothing, the call changes nothing but still returns this for
		// chaining.
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node!=null)
			node.setText(text==null?null:String.valueOf(text));


		return this;
	}
	
	 
	/**
	 * 判断当前节点的直接内容中是否含有CDATA节点
	 * @return 含有CDATA节点时返回true
	 */	
	public boolean hasCDATA() throws XMLException {
		// Looks only at direct content, so a CDATA section inside a child element does not count.
		// domNode must be an Element, or the cast fails.
		Element node = (Element)domNode;
		List contents=node.content();
		for (int i=0;i<contents.size();i++){
			Node nd=(Node)contents.get(i);
			if(nd.getNodeType()==org.dom4j.Node.CDATA_SECTION_NODE) return true;
		}
		return false;
	}
	

	/**
	 * 获取Topic节点定义内部的XML
	 * @return Topic节点定义内部的XML
	 */
	public String getXML(){
		// Passes the element's serialised XML, outer tag included, to StringUtil.removeOutsideTag.
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		return StringUtil.removeOutsideTag(node.asXML());
	}
	
	 

	/**
	 * 获取Topic节点定义内部的XML文本
	 * @return Topic节点定义内部的XML文本
	 */
	public String getXMLText(){
		// Same starting string as getXML, passed to StringUtil.filterAllTag instead.
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		return StringUtil.filterAllTag(node.asXML());
	}
	
	 

	/**
	 * 设置Topic节点定义内的CDATA内容
	 * @param content CDATA内容
	 * @return Topic
	 */
	public Topic setContentCDATA(String content){
		
		// Every existing child, element or text, is dropped and one CDATA section holding the
		// argument is left. domNode must be an Element.
		List contents=new ArrayList();
		CDATA cdata=DocumentHelper.createCDATA(
					content==null?null:String.valueOf(content)
					);
		contents.add(cdata);
		((Element)domNode).setContent(contents);
		return this;
	}

	/**
	 * 设置Topic节点定义内的XML片断内容
	 * @param domXML XML片断内容
	 * @return Topic
	 * @throws XMLException 如果输入的字符串不是合法的XML片段
	 */
	public Topic setContentXML(String domXML)  throws XMLException{
		// A null argument is refused up front with the same message as a parse error, so callers
		// get one XMLException for both cases.
		List contents = new ArrayList();
		if (domXML==null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		
		Document doc=null;
		try {
			// Wrapping in a fragment root lets input with several top-level elements parse as one
			// document: for "<a/><b/>" the root gets the two children a and b, which then replace
			// this element's content.
			String frag="<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		} 
		Node root = (Element)doc.getRootElement();
		// All children of the wrapper are kept. Top-level text or CDATA in the input is
		// kept, so "x<a/>" leaves "x" and <a/>.
		List elements = ((Element)root).content();

		for (int i=0;i<elements.size();i++){
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	
	/**
	 * 获取TopicIdAttr属性
	 * @return TopicIdAttr属性
	 */
	public String getTopicIdAttr(){
		// Returns null when the attribute is absent and its value otherwise, so an attribute set
		// to an empty string comes back as "".
		String xPath="@topicId";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		String str = node.getText();
		return str;
	}
	
	 

	/**
	 * 设置TopicIdAttr属性
	 * @return 当前父节点对象
	 */
	public Topic setTopicIdAttr(String topicId){
		((Element)domNode).addAttribute("topicId",topicId==null?null:String.valueOf(topicId));
		// dom4j's addAttribute, called just before, creates or overwrites topicId, and removes it
		// when the value is null, so passing null clears the attribute.
		return this;
	}
	
	 

	/**
	 * 获取DeleteFlagAttr属性
	 * @return DeleteFlagAttr属性
	 */
	public String getDeleteFlagAttr(){
		// Same absent-means-null rule as getTopicIdAttr.
		String xPath="@deleteFlag";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		String str = node.getText();
		return str;
	}
	
	 

	/**
	 * 设置DeleteFlagAttr属性
	 * @return 当前父节点对象
	 */
	public Topic setDeleteFlagAttr(String deleteFlag){
		((Element)domNode).addAttribute("deleteFlag",deleteFlag==null?null:String.valueOf(deleteFlag));
		// As with topicId, a null argument removes deleteFlag instead of writing an empty value.
		return this;
	}
	
	 

	/**
	 * 获取IdAttr属性
	 * @return IdAttr属性
	 */
	public String getIdAttr(){
		// Same absent-means-null rule as getTopicIdAttr.
		String xPath="@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		String str = node.getText();
		return str;
	}
	
	 

	/**
	 * 设置IdAttr属性
	 * @return 当前父节点对象
	 */
	public Topic setIdAttr(String id){
		((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
		// A null argument removes id, as addAttribute does for topicId.
		return this;
	}
	
	 

	/**
	 * 获取EidAttr属性
	 * @return EidAttr属性
	 */
	public String getEidAttr(){
		// Same absent-means-null rule as getTopicIdAttr.
		String xPath="@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		String str = node.getText();
		return str;
	}
	
	 

	/**
	 * 设置EidAttr属性
	 * @return 当前父节点对象
	 */
	public Topic setEidAttr(String eid){
		((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
		// A null argument removes eid, as addAttribute does for topicId.
		return this;
	}
	
	 

	/**
	 * 删除第一个Name
	 */
	public void removeName(){
		// Detaches only the first direct child whose qualified name is Name, and does nothing when
		// there is none. name() includes any prefix, so a prefixed element such as x:Name is not
		// matched.
		String xPath="*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node!=null)
			node.detach();
	}
	
	 

	/**
	 * 获取一个Name节点
	 * @param index Name的索引值(0 based)
	 * @return Name节点对象
	 */
	public Name getName(int index){
		// The position is written as "index+1" and left for XPath to add: index 0 gives [0+1], the
		// first Name, and index 2 gives [2+1], the third. A negative or too large index matches
		// nothing, so null is returned.
		String xPath="*[name()='Name']["+index+"+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null)
			return null;
		IDom4jNodeObject object=null;		object=new NameImpl();		object.setDomNode(node);		return (Name)object;
	}
	
	 

	/**
	 * 获取一个Name的文本内容
	 * @param index Name的索引值(0 based)
	 * @return Name的文本内容
	 */
	public String getNameText(int index) {
		// Unlike getName, this uses the path Name[index+1] through XPathBuilder.buildLocalPath
		// instead of the name() test; index 0 still means the first Name.
		String xPath="Name["+index+"+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		String str=node.getText();
		return str;
	}
	
	 

	/**
	 * 获取多个Name的文本内容
	 * @return List<Text>
	 */
	public List getNameTextList() {
		// One entry per Name child; no Name children give an empty list, never null.
		String xPath="*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);		}

		return resultList;
	}
	
	 

	/**
	 * 获取多个Name节点对象
	 * @return List<Name>
	 */
	public List getNameList() {
		// Each entry is a new NameImpl around the live element, so edits through it change this
		// document. The list itself is new, so adding to or removing from it changes no XML.
		String xPath="*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object=null;
			object=new NameImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}

		return resultList;
	}
	
	

	/**
	 * 增加一个Name节点对象
	 * @return 增加的Name节点对象
	 */
	public Name addName() {
		// addElement appends the new empty Name after all existing content, so it becomes the last
		// Name and getName(getNameList().size()-1) returns it.
		Element element = ((Element)domNode).addElement("Name");
		IDom4jNodeObject object=null;
		object= new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}

	/**
	 * 增加一个NameOfNameComponentType节点对象
	 * @return 增加的Name节点对象
	 */
	public Name addNameOfNameComponentType() {
		Element element = ((Element)domNode).addElement("Name");
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object=null;
		object= new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}
	
	
	/**
	 * 增加一个NameOfLocalStringMetaType节点对象
	 * @return 增加的Name节点对象
	 */
	public Name addNameOfLocalStringMetaType() {
		Element element = ((Element)domNode).addElement("Name");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object=null;
		object= new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}

	/**
	 * 增加一个Name节点对象
	 * @param text Name的文本内容 
	 * @return 增加的Name节点
	 */
	public Name addNameWithText(String text) {
		Element element = ((Element)domNode).addElement("Name");
		element.addText(
					text==null?null:String.valueOf(text)
					);

		IDom4jNodeObject object=null;
		object= new NameImpl();
		object.setDomNode(element);
		return (Name)object;
	}
	
	

	/**
	 * 删除一个Name
	 * @param index Name的索引值(0 based)
	 */
	public void removeName(int index){
		// Index rules as in getName. Later Name children shift down by one after a removal, so
		// removing by rising index in a loop skips every other element.
		String xPath="*[name()='Name']["+index+"+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node!=null)
			node.detach();
	}
	
	 

	/**
	 * 删除所有的Name
	 */
	public void removeAllName(){
		// selectNodes returns its own list of matches, separate from the element's content list,
		// so detaching each node while walking it by index skips none.
		String xPath="*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for(int i = 0; i < nodeList.size(); i++) {
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	}

	
	 

	/**
	 * 删除第一个Description
	 */
	public void removeDescription(){
		// Same first-match rule as removeName(), for Description children.
		String xPath="*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node!=null)
			node.detach();
	}
	
	 

	/**
	 * 获取一个Description节点
	 * @param index Description的索引值(0 based)
	 * @return Description节点对象
	 */
	public Description getDescription(int index){
		// Same "index+1" position rule as getName: index 1 gives [1+1], the second Description.
		String xPath="*[name()='Description']["+index+"+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null)
			return null;
		IDom4jNodeObject object=null;		object=new DescriptionImpl();		object.setDomNode(node);		return (Description)object;
	}
	
	 

	/**
	 * 获取一个Description的文本内容
	 * @param index Description的索引值(0 based)
	 * @return Description的文本内容
	 */
	public String getDescriptionText(int index) {
		// Uses buildLocalPath and the plain element name, as getNameText does.
		String xPath="Description["+index+"+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node==null)
			return null;
		String str=node.getText();
		return str;
	}
	
	 

	/**
	 * 获取多个Description的文本内容
	 * @return List<Text>
	 */
	public List getDescriptionTextList() {
		// Empty when there are no Description children, never null.
		String xPath="*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);		}

		return resultList;
	}
	
	 

	/**
	 * 获取多个Description节点对象
	 * @return List<Description>
	 */
	public List getDescriptionList() {
		String xPath="*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object=null;
			object=new DescriptionImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}

		return resultList;
	}
	
	

	/**
	 * 增加一个Description节点对象
	 * @return 增加的Description节点对象
	 */
	public Description addDescription() {
		// Appended after all existing content, so the new Description is the last one.
		Element element = ((Element)domNode).addElement("Description");
		IDom4jNodeObject object=null;
		object= new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}

	/**
	 * 增加一个DescriptionOfNameComponentType节点对象
	 * @return 增加的Description节点对象
	 */
	public Description addDescriptionOfNameComponentType() {
		Element element = ((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object=null;
		object= new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}
	
	
	/**
	 * 增加一个DescriptionOfLocalStringMetaType节点对象
	 * @return 增加的Description节点对象
	 */
	public Description addDescriptionOfLocalStringMetaType() {
		Element element = ((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object=null;
		object= new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}

	/**
	 * 增加一个Description节点对象
	 * @param text Description的文本内容 
	 * @return 增加的Description节点
	 */
	public Description addDescriptionWithText(String text) {
		Element element = ((Element)domNode).addElement("Description");
		element.addText(
					text==null?null:String.valueOf(text)
					);

		IDom4jNodeObject object=null;
		object= new DescriptionImpl();
		object.setDomNode(element);
		return (Description)object;
	}
	
	

	/**
	 * 删除一个Description
	 * @param index Description的索引值(0 based)
	 */
	public void removeDescription(int index){
		// Out-of-range indexes remove nothing; later Description children shift down by one.
		String xPath="*[name()='Description']["+index+"+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node!=null)
			node.detach();
	}
	
	 

	/**
	 * 删除所有的Description
	 */
	public void removeAllDescription(){
		// Walks the separate selection list, so detaching while iterating skips none.
		String xPath="*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for(int i = 0; i < nodeList.size(); i++) {
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	}

	
	 

	/**
	 * 删除第一个Facet
	 */
	public void removeFacet(){
		// Facet has only node accessors here: no text getters and no typed adders.
		String xPath="*[name()='Facet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node!=null)
			node.detach();
	}
	
	 

	/**
	 * 获取一个Facet节点
	 * @param index Facet的索引值(0 based)
	 * @return Facet节点对象
	 */
	public Facet getFacet(int index){
		// Same "index+1" position rule as getName; a negative index gives [-1+1] and matches
		// nothing.
		String xPath="*[name()='Facet']["+index+"+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null)
			return null;
		IDom4jNodeObject object=null;		object=new FacetImpl();		object.setDomNode(node);		return (Facet)object;
	}
	
	 

	/**
	 * 获取多个Facet节点对象
	 * @return List<Facet>
	 */
	public List getFacetList() {
		String xPath="*[name()='Facet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object=null;
			object=new FacetImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}

		return resultList;
	}
	
	

	/**
	 * 增加一个Facet节点对象
	 * @return 增加的Facet节点对象
	 */
	public Facet addFacet() {
		// The new Facet is appended last and carries no xsi:type attribute.
		Element element = ((Element)domNode).addElement("Facet");
		IDom4jNodeObject object=null;
		object= new FacetImpl();
		object.setDomNode(element);
		return (Facet)object;
	}

	

	/**
	 * 删除一个Facet
	 * @param index Facet的索引值(0 based)
	 */
	public void removeFacet(int index){
		// Later Facet children shift down by one after a removal.
		String xPath="*[name()='Facet']["+index+"+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node!=null)
			node.detach();
	}
	
	 

	/**
	 * 删除所有的Facet
	 */
	public void removeAllFacet(){
		String xPath="*[name()='Facet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for(int i = 0; i < nodeList.size(); i++) {
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	}

	
	 

	/**
	 * 删除第一个Topic
	 */
	public void removeTopic(){
		// Only a direct Topic child is removed, together with its whole subtree.
		String xPath="*[name()='Topic']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node!=null)
			node.detach();
	}
	
	 

	/**
	 * 获取一个Topic节点
	 * @param index Topic的索引值(0 based)
	 * @return Topic节点对象
	 */
	public Topic getTopic(int index){
		// The nested Topic gets a new TopicImpl whose four helpers start unbound, so they attach
		// to the nested element, not to this one.
		String xPath="*[name()='Topic']["+index+"+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node==null)
			return null;
		IDom4jNodeObject object=null;		object=new TopicImpl();		object.setDomNode(node);		return (Topic)object;
	}
	
	 

	/**
	 * 获取多个Topic节点对象
	 * @return List<Topic>
	 */
	public List getTopicList() {
		// Only direct Topic children are listed; Topics nested deeper are reached through the
		// returned wrappers.
		String xPath="*[name()='Topic']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object=null;
			object=new TopicImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}

		return resultList;
	}
	
	

	/**
	 * 增加一个Topic节点对象
	 * @return 增加的Topic节点对象
	 */
	public Topic addTopic() {
		// Without an xsi:type attribute, getType on the returned Topic gives -1.
		Element element = ((Element)domNode).addElement("Topic");
		IDom4jNodeObject object=null;
		object= new TopicImpl();
		object.setDomNode(element);
		return (Topic)object;
	}

	/**
	 * 增加一个TopicOfTopicType节点对象
	 * @return 增加的Topic节点对象
	 */
	public Topic addTopicOfTopicType() {
		Element element = ((Element)domNode).addElement("Topic");
		// getType on the returned TopicImpl reads this attribute back and gives 0 for TopicType.
		element.addAttribute("xsi:type","TopicType");
		IDom4jNodeObject object=null;
		object= new TopicImpl();
		object.setDomNode(element);
		return (Topic)object;
	}
	
	
	/**
	 * 增加一个TopicOfTopicUseMetaType节点对象
	 * @return 增加的Topic节点对象
	 */
	public Topic addTopicOfTopicUseMetaType() {
		Element element = ((Element)domNode).addElement("Topic");
		// getType on the returned TopicImpl gives 2 for this value.
		element.addAttribute("xsi:type","TopicUseMetaType");
		IDom4jNodeObject object=null;
		object= new TopicImpl();
		object.setDomNode(element);
		return (Topic)object;
	}
	
	
	/**
	 * 增加一个TopicOfRelationType节点对象
	 * @return 增加的Topic节点对象
	 */
	public Topic addTopicOfRelationType() {
		Element element = ((Element)domNode).addElement("Topic");
		// getType on the returned TopicImpl gives 3 for this value.
		element.addAttribute("xsi:type","RelationType");
		IDom4jNodeObject object=null;
		object= new TopicImpl();
		object.setDomNode(element);
		return (Topic)object;
	}
	
	

	

	/**
	 * 删除一个Topic
	 * @param index Topic的索引值(0 based)
	 */
	public void removeTopic(int index){
		// Index rules as in getTopic; the removed Topic's nested Topics go with it.
		String xPath="*[name()='Topic']["+index+"+1]";
		xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node!=null)
			node.detach();
	}
	
	 

	/**
	 * 删除所有的Topic
	 */
	public void removeAllTopic(){
		// detach takes each whole subtree, so only direct Topic children need to be found.
		String xPath="*[name()='Topic']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for(int i = 0; i < nodeList.size(); i++) {
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	}

	/**
	 * Reads the attribute whose qualified name is xsi:type and maps it, ignoring case, to 0 for
	 * TopicType, 1 for BaseTopicType, 2 for TopicUseMetaType and 3 for RelationType. A missing
	 * attribute or any other value gives -1, so "relationtype" gives 3 but "TopicTypes" gives -1.
	 */
	public int getType() {
		String xPath="@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if (node==null)
			return -1;
		String value = node.getText();
		if (value.equalsIgnoreCase("TopicType"))
			return 0;
		else if (value.equalsIgnoreCase("BaseTopicType"))
			return 1;
		else if (value.equalsIgnoreCase("TopicUseMetaType"))
			return 2;
		else if (value.equalsIgnoreCase("RelationType"))
			return 3;
		else
			return -1;
	}
	


	/**
	 * Binds the helper with the same rule as getTopicUseMetaType, then returns the helper's own
	 * result unchanged.
	 */
	public String getSchemeAttr() {
		if(topicUseMetaType.getDomNode()==null)
			topicUseMetaType.setDomNode(this.getDomNode());
		return topicUseMetaType.getSchemeAttr();
	}

	/**
	 * Returns the helper, not this Topic, so chained calls continue on the TopicUseMetaType view
	 * of the same element.
	 */
	public TopicUseMetaType setSchemeAttr(String scheme) {
		if(topicUseMetaType.getDomNode()==null)
			topicUseMetaType.setDomNode(this.getDomNode());
		return topicUseMetaType.setSchemeAttr(scheme);
	}

	/**
	 * Same binding and forwarding as getSchemeAttr.
	 */
	public String getTopicRefAttr() {
		if(topicUseMetaType.getDomNode()==null)
			topicUseMetaType.setDomNode(this.getDomNode());
		return topicUseMetaType.getTopicRefAttr();
	}

	public TopicUseMetaType setTopicRefAttr(String topicRef) {
		if(topicUseMetaType.getDomNode()==null)
			topicUseMetaType.setDomNode(this.getDomNode());
		return topicUseMetaType.setTopicRefAttr(topicRef);
	}

	/**
	 * Same binding and forwarding as getSchemeAttr.
	 */
	public String getQNameRefAttr() {
		if(topicUseMetaType.getDomNode()==null)
			topicUseMetaType.setDomNode(this.getDomNode());
		return topicUseMetaType.getQNameRefAttr();
	}

	public TopicUseMetaType setQNameRefAttr(String qNameRef) {
		if(topicUseMetaType.getDomNode()==null)
			topicUseMetaType.setDomNode(this.getDomNode());
		return topicUseMetaType.setQNameRefAttr(qNameRef);
	}

	/**
	 * From here on, each method binds the RelationType helper with the same rule as
	 * getRelationType and returns whatever RelationTypeImpl returns.
	 */
	public String getNameAttr() {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.getNameAttr();
	}

	/**
	 * Returns the RelationType helper for chaining, as setSchemeAttr returns its own helper.
	 */
	public RelationType setNameAttr(String name) {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.setNameAttr(name);
	}

	/**
	 * The helper holds domNode, so its notes are this element's notes.
	 */
	public List getNotesList() {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.getNotesList();
	}

	public Notes getNotes(int index) {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.getNotes(index);
	}

	/**
	 * Removal goes through the helper, which works on this same element.
	 */
	public void removeNotes(int index) {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		relationType.removeNotes(index);
	}

	public Notes addNotes() {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.addNotes();
	}

	public Source getSource() {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.getSource();
	}

	/**
	 * The new source is created by the helper, which holds this same element, so it lands in this
	 * Topic.
	 */
	public Source addSourceOfRelationNodeType() {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.addSourceOfRelationNodeType();
	}

	public Source addSource() {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.addSource();
	}

	public Target getTarget() {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.getTarget();
	}

	/**
	 * Created through the helper like addSourceOfRelationNodeType, so the target lands in this
	 * Topic.
	 */
	public Target addTargetOfRelationNodeType() {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.addTargetOfRelationNodeType();
	}

	/**
	 * Like addSource, the helper creates the child under this same element.
	 */
	public Target addTarget() {
		if(relationType.getDomNode()==null)
			relationType.setDomNode(this.getDomNode());
		return relationType.addTarget();
	}
}
