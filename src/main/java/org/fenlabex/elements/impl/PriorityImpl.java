/*
 * Wraps one dom4j node as a Priority element and reads or edits it with XPath paths relative to
 * that node. setDomNode must bind the node before the other methods are used, since they work on
 * the shared domNode field without checking it. Generic lookups turn matched nodes into wrapper
 * objects chosen by the node's name. Typed accessors handle the Name, Description and Facet
 * children by zero-based index, and the id, eid, scheme, topicRef and qNameRef attributes. Setters
 * return this so calls can be chained, and the xsi:type attribute decides which of the two type
 * views applies.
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
import org.fenlabex.elements.Priority;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * The only state is the wrapped node and two type views bound to it on demand; wrappers returned
 * by the accessors point at nodes of the same tree rather than at detached data.
 */
public class PriorityImpl implements Priority, IDom4jNodeObject  {	

	/*---------------------------------------- Property: dom4j Node --------------------------------------*/
	private Node domNode;// dom4j节点
	
	/**
	 * 返回DOM节点
	 * 
	 * @return Node 返回该数据对应的DOM节点
	 */
	public Node getDomNode() {
		return domNode;
	}

	/**
	 * 设置一个DOM节点
	 * 
	 * @param domNode
	 *            Node 一个DOM节点
	 */
	public void setDomNode(Node domNode) {
		// Does not rebind topicUseMetaType or baseTopicType once an earlier getter has bound them,
		// so those views keep whatever node they received first.
		this.domNode = domNode;
	}
	
	/**
	 * 选定TopicUseMetaType 依据xsi:type属性,当=TopicUseMetaType时可调用该方法
	 */	
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	/**
	 * Intended for when getType() returns 0, but nothing here checks xsi:type, so the view is
	 * returned whatever the attribute says.
	 */
	public TopicUseMetaType getTopicUseMetaType() {
		// The view is bound only on its first call; later calls return the same instance even if
		// setDomNode has since changed domNode.
		if (topicUseMetaType.getDomNode()==null)
			topicUseMetaType.setDomNode(getDomNode());
		return topicUseMetaType;
	}

	/**
	 * 选定BaseTopicType 依据xsi:type属性,当=BaseTopicType时可调用该方法
	 */
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();
	public BaseTopicType getBaseTopicType() {
		// Same first-call binding as getTopicUseMetaType, so reads and writes through this view
		// act on the node this object held at that moment.
		if (baseTopicType.getDomNode()==null)
			baseTopicType.setDomNode(getDomNode());
		return baseTopicType;
	}

	/*---------------------------------------- method: getNodeByXPath() --------------------------------------*/
	/**
	 * 获取XPATH所指定节点,获得以后依构建其他对应的CNML对象.
	 * 
	 * @param nodeXPath
	 *            对当前节点的相对xpath
	 * @return Object 该元素的所对应CNML对象
	 */
	// XPath完全路径 [${nodeXPath}:NODE ,用于指定访问的节点位置]
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		// The template makes the argument the whole expression; String.valueOf turns a null
		// argument into the literal path "null".
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Only the first match in document order is wrapped, and a path that matches nothing gives
		// null.
		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		
		String name = node.getName();
		// A matched node that has no name gives null here rather than a wrapper.
		if(name==null)return null;
		
		IDom4jNodeObject object = null;
		try{
		// The wrapper class is looked up by naming convention from the node's name: a node named
		// Facet gives org.fenlabex.elements.impl.FacetImpl. A missing class, a failed instantiation or
		// a class that is not an IDom4jNodeObject makes the whole call return null instead of
		// throwing.
		object = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
		object.setDomNode(node);
		}catch(Exception ex){
			return null;
		}
		return object;
	}

	/*---------------------------------------- method: getNodesByXPath() --------------------------------------*/
	/**
	 * 获取XPATH所指定节点们,获得之后依其构建对应得CNML对象.
	 * 
	 * @param nodeXPath
	 *            相对于当前节点的xpath
	 * @return List 该XPATH所指定的节点们
	 */
	// XPath完全路径 [${nodeXPath}:NODE ,用于指定访问的节点位置]
	public List getNodesByXPath(String nodeXPath)  {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Matches are wrapped in turn, so the result list follows the document order of the
		// matches.
		List nodes = domNode.selectNodes(localPath);
		if(nodes==null)return null;
		
		List resultList = new ArrayList();
		
		for(int i=0;i<nodes.size();i++){
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject object = null;
			try{
			
			String name = node.getName();
			// One nameless match or one node whose Impl class cannot be created makes the whole
			// call return null, and the wrappers already built are dropped.
			if(name==null)return null;		
			
			object = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
			object.setDomNode(node);
			resultList.add(object);
			}catch(Exception ex){
				return null;
			}
			
		}
		return resultList;
	}

	/*---------------------------------------- method: getValueByXPath() -------------------------------------*/
	/**
	 * 获取节点的内容.
	 * 
	 * @param nodeXPath
	 *            相对于本节点的XPATH
	 * @return String 节点的内容
	 */
	// XPath完全路径 [${nodeXPath}:NODE ,用于指定访问的节点位置]
	public String getValueByXPath(String nodeXPath)  {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match is read; for an attribute path such as @id the text is the
		// attribute value.
		Node node = domNode.selectSingleNode(localPath);
		
		if(node==null)return null;
		
		String value = node.getText();
		
		return value;
	}

	/*---------------------------------------- method: getValuesByXPath() --------------------------------------*/
	/**
	 * 获取节点的内容们.
	 * 
	 * @param nodeXPath
	 *            相对于本节点的xpath
	 * @return List 节点的内容们
	 */
	// XPath完全路径 [${nodeXPath}:NODE ,用于指定访问的节点位置]
	public List getValuesByXPath(String nodeXPath)  {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		List nodes = domNode.selectNodes(localPath);
		if(nodes==null)return null;
		
		List resultList = new ArrayList();
	     
		for(int i=0;i<nodes.size();i++){
			Node oneNode = (Node)nodes.get(i);
			try{
			// The text of each match is collected in document order; a failure on any node returns
			// null instead of a partial list.
			resultList.add(oneNode.getText());
			}catch(Exception ex){
				return null;
			}
			
		}
		return resultList;
	}

	/*---------------------------------------- method: getXPath() ----------------*/
	/**
	 * 获取本元素的xpath.
	 * 
	 * @return 返回本元素的xpath
	 */
	public String getXPath() {
		// dom4j's unique path starts at the document root, so it is not in the relative form the
		// XPath methods here accept.
		return domNode.getUniquePath();
	}

	/*---------------------------------------- method: setValueByXPath() --------------------------------------*/
	/**
	 * 设置指定节点的的文本内容,.
	 * 
	 * @param nodeXPath
	 *            相对于本节点的路径
	 * @param text
	 *            新的内容
	 */
	// XPath完全路径 [${nodeXPath}:NODE , 用于指定访问的节点位置]
	public void setValueByXPath(String nodeXPath, String text) throws org.fenlabex.XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
	
		Node node = domNode.selectSingleNode(localPath);
		
		// Unlike the getters, a missing target throws NodeNotFoundException instead of returning
		// null.
		if(node==null)throw new NodeNotFoundException();
		
		String name = node.getName();
		
		if(name==null)throw new NodeNotFoundException();
		
		// Trimming lets a name with surrounding spaces still match one of the four CDATA element
		// names below.
		name = name.trim();
		
		// For these four names the text becomes one CDATA section that replaces all existing
		// children, so markup stays unescaped: a matched Abstract node given the text a<b ends up
		// holding only <![CDATA[a<b]]>.
		if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
			
			List contents = new ArrayList();			
	
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String
					.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else 
			node.setText(text);
		
	}

	/*---------------------------------------- method: asXML() --------------------------------------*/
	/**
	 * 获取该节点所对应XML语句.
	 * 
	 * @return 该节点所对应XML语句
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Serializes this node with its attributes and children as one string; null if the self
		// path selects nothing.
		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		return node.asXML();
	}

	/*---------------------------------------- method: getText() ---------------------------------------*/
	/**
	 * 获取该节点text()内容.
	 * 
	 * @return String 该节点的text()内容
	 */
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Same self selection as asXML, but returns the node's text instead of its markup.
		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		String value = node.getText();
		return value;
	}

	/*---------------------------------------- method: setText() --------------------------------------*/
	/**
	 * 设置该节点text()内容.
	 * 
	 * @param text
	 *            新的text()内容
	 * @return Priority 本对象
	 */
	public Priority setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = domNode.selectSingleNode(localPath);
		// If the self path selects nothing, the tree is left untouched and this is still returned.
		if(node!=null){
			node.setText(text == null ? null : String.valueOf(text));			
		}
		return this;
	}

	/*---------------------------------------- method: hasCDATA() ---------------------------------------*/
	/**
	 * 判断该节点所包含的内容是否是CDATA
	 * 
	 * @return 返回True - 包括CDATA
	 */
	public boolean hasCDATA() throws org.fenlabex.XMLException{
		// Requires domNode to be an Element; only direct children are inspected, and the first
		// CDATA child found ends the scan with true, so mixed text and CDATA also counts.
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++){
			Node child = (Node)contents.get(i);
			if(child.getNodeType()==Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}
	/*---------------------------------------- method: getXML() ---------------------------------------*/
	/**
	 * 获取CNML代码段.
	 * @return 返回CNML代码段
	 */
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		// Serializes the node, then passes the markup through StringUtil.removeOutsideTag.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	
	/*---------------------------------------- method: getXMLText() ---------------------------------------*/
	/**
	 * 获取去掉内部标签的内容
	 * @return 返回去掉内部标签的内容
	 */
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		// Serializes the node, then hands the markup to StringUtil.filterAllTag, so the result
		// comes from that helper rather than from dom4j's getText.
		return StringUtil.filterAllTag(node.asXML());
	}	

	/*---------------------------------------- method: setContentCDATA() ---------------------------------------*/
	/**
	 * 设置CDATA标签并将CDATA文字填写到其中
	 * @param content 原始String
	 * @return Priority 本对象
	 */
	public Priority setContentCDATA(String content) {
		// Replaces every child of this element, text and elements alike, with a single CDATA
		// section, as setValueByXPath does for its four named children.
		List contents = new ArrayList();			

		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String
				.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;		
	
	}
	/*---------------------------------------- method: setContentXML() ---------------------------------------*/
	/**
	 * 填充XML内容
	 * @param domXML 原始String
	 */
	public Priority setContentXML(String domXML)  throws org.fenlabex.XMLException{
		
		List contents = new ArrayList();		
	
		Document doc = null;
		// A null input is rejected before parsing with the same message as a parse failure, so
		// callers see one error for both cases.
		if(domXML==null)throw new XMLException("输入的字符串不是合法的XML片段");
		try{
		// The synthetic root lets input with several top-level elements or bare text parse as one
		// document: "<a/><b/>" becomes "<fragment><a/><b/></fragment>" and yields two children.
		String frag = "<fragment>"+domXML+"</fragment>";
		doc = DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		
		Node contentNode = doc.getRootElement();
		// All child nodes are kept. Text, CDATA and comments between them are kept too, and
		// everything already inside this node is replaced. An empty string parses to no elements
		// and leaves this node empty.
		List elements = ((Element)contentNode).content();
		
		for(int i=0;i<elements.size();i++){
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;	
	}

	/*-------------------- xmlAttribute: id ---------------*/

	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// A missing attribute gives null.
		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		String value = node.getText();
		return value;
	}

	/**
	 * A null argument removes the attribute, as dom4j's addAttribute does for a null value;
	 * otherwise any existing id is overwritten.
	 */
	public Priority setIdAttr(String id) {
		((Element) domNode).addAttribute("id", id == null ? null : String.valueOf(id));
		return this;
	}

	/*-------------------- xmlAttribute: eid ---------------*/

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Same lookup as getIdAttr; a missing eid gives null.
		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Same rule as setIdAttr: null removes eid, any other value replaces it.
	 */
	public Priority setEidAttr(String eid) {
		((Element) domNode).addAttribute("eid", eid == null ? null : String
				.valueOf(eid));
		return this;
	}

	/*-------------------- xmlAttribute: scheme ---------------*/

	public String getSchemeAttr() {
		String xPath = "@scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Null removes scheme, any other value replaces it.
	 */
	public Priority setSchemeAttr(String scheme) {
		((Element) domNode).addAttribute("scheme", scheme == null ? null
				: String.valueOf(scheme));
		return this;
	}

	/*-------------------- xmlAttribute: topicRef ---------------*/

	public String getTopicRefAttr() {
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Null removes topicRef, any other value replaces it.
	 */
	public Priority setTopicRefAttr(String topicRef) {
		((Element) domNode).addAttribute("topicRef", topicRef == null ? null
				: String.valueOf(topicRef));
		return this;
	}

	/*-------------------- xmlAttribute: qNameRef ---------------*/

	public String getQNameRefAttr() {
		String xPath = "@qNameRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Null removes qNameRef, any other value replaces it.
	 */
	public Priority setQNameRefAttr(String qNameRef) {
		((Element) domNode).addAttribute("qNameRef", qNameRef == null ? null
				: String.valueOf(qNameRef));
		return this;
	}

	/*-------------------- node: Name 1:N ---------------*/
	/*------------------------------------------------------------------------
	 * method: removeName() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public void removeName() {
		
		// Removes only the first Name child; removeAllName detaches every one.
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);

		// name() compares the qualified name, so a prefixed element such as x:Name does not match
		// this test.
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();		
	}

	/*------------------------------------------------------------------------
	 * method: getName() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public Name getName(int index) {
		
		// The index is zero-based: index 0 becomes *[name()='Name'][0+1], the first Name child,
		// while index -1 gives position 0, which never matches, so the result is null.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		
		// Each call builds a new NameImpl over the found node, so two calls with the same index
		// return distinct wrappers over one node.
		IDom4jNodeObject object = (IDom4jNodeObject)(new NameImpl());
		object.setDomNode(node);

		return (Name) object;
	}


	/*------------------------------------------------------------------------
	 * method: getNameText() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public String getNameText(int index) {
		// Uses a plain Name step passed through buildLocalPath, while getName applies a name()
		// test to the raw path.
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		String value = node.getText();
		return value;
	}

	/*------------------------------------------------------------------------
	 * method: getNameTextList() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public List getNameTextList() {
		
		 
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);				
		
		// Values come back in document order, one per Name child.
		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}

	/*------------------------------------------------------------------------
	 * method: getNameList() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public List getNameList() {
		 
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		// Builds a new NameImpl for each Name child, in document order.
		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);

			IDom4jNodeObject object = (IDom4jNodeObject)(new NameImpl());
			object.setDomNode(oneNode);

			resultList.add(object);
		}
		return resultList;
	}

	/*------------------------------------------------------------------------
	 * method: addName() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public Name addName() {
		// The new child is appended after all existing content, so its wrapper corresponds to the
		// last entry of getNameList.
		Element newElement = ((Element) domNode).addElement("Name");
		IDom4jNodeObject object = (IDom4jNodeObject)(new NameImpl());
		object.setDomNode(newElement);
		return (Name) object;
	}
	
	public Name addNameOfNameComponentType() {
		Element newElement = ((Element) domNode).addElement("Name");
		// The attribute is added under the qualified name xsi:type, the name getType looks up when
		// called on a node.
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object = (IDom4jNodeObject)(new NameImpl());
		object.setDomNode(newElement);
		return (Name) object;
	}
	public Name addNameOfLocalStringMetaType() {
		Element newElement = ((Element) domNode).addElement("Name");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object = (IDom4jNodeObject)(new NameImpl());
		object.setDomNode(newElement);
		return (Name) object;
	}	

	/*------------------------------------------------------------------------
	 * method: addNameWithText() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public Name addNameWithText(String text) {
		// Same append position as addName, with the text added as the new element's content.
		Element newElement = ((Element) domNode).addElement("Name");
		newElement.addText(text == null ? null : String.valueOf(text));
		IDom4jNodeObject object = (IDom4jNodeObject)(new NameImpl());
		object.setDomNode(newElement);
		return (Name) object;
	}

	/*------------------------------------------------------------------------
	 * method: removeName(int index) 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public void removeName(int index) {
		// Uses the same zero-based index as getName; an index with no matching child does nothing.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/*------------------------------------------------------------------------
	 * method: removeAllName() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public void removeAllName() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		
		List nodes = domNode.selectNodes(xPath);
		
		// Detaches every matched Name child; other children keep their order.
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();			
		}
	}

	/*---------------- node: Description 1:N -----------------*/
	/*------------------------------------------------------------------------
	 * method: removeDescription() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public void removeDescription() {
		
		// Mirrors removeName for Description children: only the first is removed.
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();

		
	}

	/*------------------------------------------------------------------------
	 * method: getDescription() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public Description getDescription(int index) {
		
		// Zero-based as in getName: index 2 becomes [2+1], the third Description child.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject object = (IDom4jNodeObject)(new DescriptionImpl());
		object.setDomNode(node);

		return (Description) object;
	}

	/*------------------------------------------------------------------------
	 * method: getDescriptionText() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public String getDescriptionText(int index) {
		// Plain Description step through buildLocalPath, as in getNameText.
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if(node==null)return null;
		String value = node.getText();
		return value;
	}

	/*------------------------------------------------------------------------
	 * method: getDescriptionTextList() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public List getDescriptionTextList() {
		
		 
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);				
		
		// One text value per Description child, in document order.
		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}

	/*------------------------------------------------------------------------
	 * method: getDescriptionList() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public List getDescriptionList() {
		 
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);

			IDom4jNodeObject object = (IDom4jNodeObject)(new DescriptionImpl());
			object.setDomNode(oneNode);

			resultList.add(object);
		}		
		return resultList;
	}

	/*------------------------------------------------------------------------
	 * method: addDescription() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public Description addDescription() {
		// Appended after all existing content, so it becomes the last Description child.
		Element newElement = ((Element) domNode).addElement("Description");
		IDom4jNodeObject object = (IDom4jNodeObject)(new DescriptionImpl());
		object.setDomNode(newElement);
		return (Description) object;
	}
	
	public Description addDescriptionOfNameComponentType() {
		Element newElement = ((Element) domNode).addElement("Description");
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object = (IDom4jNodeObject)(new DescriptionImpl());
		object.setDomNode(newElement);
		return (Description) object;
	}
	public Description addDescriptionOfLocalStringMetaType() {
		// Same as addDescription plus an xsi:type attribute set to LocalStringMetaType.
		Element newElement = ((Element) domNode).addElement("Description");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object = (IDom4jNodeObject)(new DescriptionImpl());
		object.setDomNode(newElement);
		return (Description) object;
	}	

	/*------------------------------------------------------------------------
	 * method: addDescriptionWithText() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public Description addDescriptionWithText(String text) {
		Element newElement = ((Element) domNode).addElement("Description");
		newElement.addText(text == null ? null : String.valueOf(text));
		IDom4jNodeObject object = (IDom4jNodeObject)(new DescriptionImpl());
		object.setDomNode(newElement);
		return (Description) object;
	}

	/*------------------------------------------------------------------------
	 * method: removeDescription(int index) 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public void removeDescription(int index) {
		// Same zero-based index as getDescription; an index with no match does nothing.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/*------------------------------------------------------------------------
	 * method: removeAllDescription() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public void removeAllDescription() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		
		// Detaches every Description child matched; other children are untouched.
		List nodes = domNode.selectNodes(xPath);
		
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();			
		}
	}

	/*---------------- node: Facet 1:N -----------------*/
	/*------------------------------------------------------------------------
	 * method: removeFacet() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public void removeFacet() {
		
		// Removes only the first Facet child.
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();

		
	}

	/*------------------------------------------------------------------------
	 * method: getFacet() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public Facet getFacet(int index) {
		
		// Zero-based: index 0 selects the first Facet child; out of range gives null. Facet has
		// wrapper accessors only, no text accessors.
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject object = (IDom4jNodeObject)(new FacetImpl());
		object.setDomNode(node);

		return (Facet) object;
	}

	/*------------------------------------------------------------------------
	 * method: getFacetList() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public List getFacetList() {
		 
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);

			IDom4jNodeObject object = (IDom4jNodeObject)(new FacetImpl());
			object.setDomNode(oneNode);

			resultList.add(object);
		}		
		return resultList;
	}

	/*------------------------------------------------------------------------
	 * method: addFacet() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public Facet addFacet() {
		// Appended after all existing content, so it becomes the last Facet child.
		Element newElement = ((Element) domNode).addElement("Facet");
		IDom4jNodeObject object = (IDom4jNodeObject)(new FacetImpl());
		object.setDomNode(newElement);
		return (Facet) object;
	}

	/*------------------------------------------------------------------------
	 * method: removeFacet(int index) 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public void removeFacet(int index) {
		// Same zero-based index as getFacet; no match means nothing is removed.
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/*------------------------------------------------------------------------
	 * method: removeAllFacet() 对应于 1:N
	 * ------------------------------------------------------------------------
	 */
	public void removeAllFacet() {
		// Detaches every Facet child matched.
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		
		List nodes = domNode.selectNodes(xPath);
		
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();			
		}
	}

	// 依据xsi:type属性返回类型: 0 - TopicUseMetaType, 1 - BaseTopicType, 其他 -1
	public int getType() {
		// The attribute is matched by its literal qualified name, so a type attribute under
		// another prefix is not found and gives -1.
		String xPath = "@*[name()='xsi:type']";
		
		Node node = domNode.selectSingleNode(xPath);
		if(node==null) return -1;
		
		String value = node.getText();
		
		// The comparison ignores case, so basetopictype also yields 1; surrounding whitespace is
		// not trimmed, unlike the name check in setValueByXPath.
		if (value.equalsIgnoreCase("TopicUseMetaType")) return 0;
		if (value.equalsIgnoreCase("BaseTopicType")) return 1;
		
		return -1;
	}
	

}
