/*
 * Wraps one dom4j node and reads or edits the XML around it: generic XPath queries, the node's own
 * text or markup, five attributes, and repeated Name, Description and Facet children. Most methods
 * build an XPath relative to domNode and select from it. They then either return text or wrap each
 * matched element in a new *Impl object that is given that same node, so edits made through any
 * wrapper change the shared document. setDomNode has to be called first, because the queries
 * dereference domNode. Setters return this so calls can be chained, and two parent-type views are
 * bound lazily to the same node.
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
import org.fenlabex.elements.SendMode;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SendModeImpl implements SendMode,  IDom4jNodeObject {
	
	 /**
	  * The dom4j node that every query and edit works on. It is null until setDomNode is called.
	  * Every method except the two node accessors and the two view getters dereferences it, so
	  * calling one before then throws a NullPointerException.
	  */
	 private Node domNode;
	
	/**
	 * 获得对应的Dom4j 的node对象 
	 **/
	public Node getDomNode()
	{
		return domNode;
	}
	/**
	 * 为node对象赋值 
	 **/
	public void setDomNode(Node domNode)
	{
		this.domNode = domNode;
	}

	/**
	 * View objects are created up front but without a node; the two getters below bind them to
	 * domNode on first use.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();

	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

	/**
	 * 以父类型视图访问当前节点，与当前对象共享同一dom节点
	 */
	public TopicUseMetaType getTopicUseMetaType() {
		// The node is bound only while the view has none, so the view keeps the first non-null
		// node it receives, and a later setDomNode on this object does not rebind it. If this is
		// called before setDomNode, the view stays unbound and the next call tries again.
		if(topicUseMetaType.getDomNode() == null){
			topicUseMetaType.setDomNode(getDomNode());
		}
		return topicUseMetaType;
	}

	/**
	 * 以父类型视图访问当前节点，与当前对象共享同一dom节点
	 */
	public BaseTopicType getBaseTopicType() {
		// Uses the same lazy binding as getTopicUseMetaType, so here too the first non-null node
		// sticks.
		if(baseTopicType.getDomNode() == null){
			baseTopicType.setDomNode(getDomNode());
		}
		return baseTopicType;
	}

	public Object getNodeByXPath(String nodeXPath){
		// The placeholder template is filled with String.valueOf, so a null argument becomes the
		// literal expression "null".
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		
		// 根据node创建数据封装类对象并返回
		String name = node.getName();
		// Text and other unnamed nodes have no name, so they cannot be mapped to a wrapper class
		// and the result is null.
		if(name == null){
			return null;
		}
		
		IDom4jNodeObject object = null;
		try {
			// 通过Dom4j取Java反射实现通过节点名称，获得新对象
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
		
	}
	
	/**
	 * Wraps every matched node the same reflective way as getNodeByXPath; when nothing matches,
	 * the result is an empty list.
	 */
	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(localPath);
		if(nodes == null){
			return null;
		}
		List resultList = new ArrayList();
		for(int i =0;i<nodes.size();i++){
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = null;
			try {
				// 根据node创建数据封装类对象
				String name = node.getName();
				if(name == null){
					// A single unnamed or unwrappable node discards the whole result: the method
					// returns null rather than a partial list.
					return null;
				}
				
				// 通过Dom4j取Java反射实现通过节点名称，获得新对象
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		String value =  node.getText();
		return value;
	}
	
	/**
	 * Collects the text of every match in document order; when nothing matches, the result is an
	 * empty list.
	 */
	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(localPath);
		if(nodes == null){
			return null;
		}
		List resultList = new ArrayList();
		for(int i = 0; i < nodes.size(); i++){
			Object oneNode = nodes.get(i);
			try {
				Node node = (Node) oneNode;
				resultList.add(node.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	public String getXPath(){
		// dom4j builds an absolute path from the document root that selects only this node.
		return domNode.getUniquePath();
	}
	
	/**
	 * Throws NodeNotFoundException when nothing matches or the match has no name, so writing to a
	 * missing path never creates the node.
	 */
	public void setValueByXPath(String nodeXPath,String text) throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		
		if(name == null){
			throw new NodeNotFoundException();
		}
		// The trimmed name is used only for the comparison below; the node itself is not renamed.
		name = name.trim();
		// A match with one of these four names has all of its content replaced by one CDATA
		// section, so markup inside text is stored literally; any other match just gets its text
		// set.
		if(name.equals("Abstract")||name.equals("Comment")||
				name.equals("DataContent")||name.equals("LogContent")){

			// 对CDATA段的处理
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			// For an element, setText replaces its text content; for an attribute, it sets the
			// value.
			node.setText(text);
		}
	}
	
	
	
	public String asXML(){
		// The query is "." passed through XPathBuilder.buildLocalPath; the null check returns null
		// when that path finds nothing.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		// The serialized form includes the node's own start and end tags and all of its
		// descendants.
		return node.asXML();
	}

	public String getText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		String value =  node.getText();
		return value;
	}
	
	/**
	 * Sets the text of the node found by "." and changes nothing when no node is found; this is
	 * returned either way so calls can be chained.
	 */
	public SendMode setText(String _text){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
		}else{
			node.setText(_text==null?null:String.valueOf(_text));
		}
		return this;
	}
	
	public boolean hasCDATA() throws XMLException {
		// The cast requires domNode to be an element.
		Element element = (Element) this.domNode;  
	      	 
		   // 获取当前节点下的所有子节点   
		   List contents = element.content();
		   Node child;
	       // Only direct children are checked, so a CDATA section inside a nested child element
	       // does not count; an element with no content returns false.
	       for (int i=0; i<contents.size(); i++) {  
	            child= (Node) contents.get(i);  
	            if (child.getNodeType() == Node.CDATA_SECTION_NODE)  {  
	            	// 存在CDATA段
	                return true;  
	            }  
	        }
	        return false;  
	}
	
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		// Unlike asXML, the serialized node, with its own tags, is passed through
		// StringUtil.removeOutsideTag before it is returned.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	
	public String getXMLText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		// The serialized node, tags included, goes through StringUtil.filterAllTag.
		return StringUtil.filterAllTag(node.asXML());
	}
	
	/**
	 * Replaces every content node of this element with one CDATA section holding content,
	 * including any Name, Description or Facet children and plain text. Attributes are not part of
	 * the content list, so they stay.
	 */
	public SendMode setContentCDATA(String content) {
		// 设置内容 
		List contents = new ArrayList();
	    CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
	    
		((Element)domNode).setContent(contents);
		return this;
	}
	
	/**
	 * Replaces all of this element's content with the nodes parsed from domXML. Null or malformed
	 * input throws XMLException before setContent runs, so the element is left unchanged.
	 */
	public SendMode setContentXML(String domXML) throws XMLException {
	
		// 设置内容 
		List contents = new ArrayList();
		
		if(domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}else{
			Document doc = null; 
			try {
				// Wrapping the input in one root lets several top-level nodes or bare text parse
				// as a single document. For example, "<a/>text<b/>" becomes
				// "<fragment><a/>text<b/></fragment>", whose root holds three content nodes.
				domXML = "<fragment>"+domXML+"</fragment>";
				doc = DocumentHelper.parseText(domXML);
			} catch (Exception ex) {
				throw new XMLException("输入的字符串不是合法的XML片段");
			}
	
			// The fragment wrapper element itself is not copied into this element; only its
			// content is.
			Node contentNode = doc.getRootElement();
			// All child nodes are kept. Text, comments and CDATA between or around them in
			// the input are kept too.
			List eles = ((Element)contentNode).content();
			for(int i = 0; i < eles.size(); i++){
				contents.add(eles.get(i));
			}	
		}
		
		((Element)domNode).setContent(contents);
		return this;
	}
    
	/**
	 * Returns null when the element has no id attribute, and otherwise that attribute's value.
	 */
	public String getIdAttr(){
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		String value =  node.getText();
		return value;
	}
	public SendMode setIdAttr(String _id){
		((Element) this.domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
		return this;
	}
	/**
	 * The eid, scheme, topicRef and qNameRef accessors below follow the same rules as id: the
	 * getter returns null when the attribute is absent, and the setter replaces the attribute or
	 * removes it on null.
	 */
	public String getEidAttr(){
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		String value =  node.getText();
		return value;
	}
	public SendMode setEidAttr(String _eid){
		((Element) this.domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		return this;
	}
	public String getSchemeAttr(){
		String xPath = "@scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		String value =  node.getText();
		return value;
	}
	public SendMode setSchemeAttr(String _scheme){
		((Element) this.domNode).addAttribute("scheme",_scheme==null?null:String.valueOf(_scheme));
		return this;
	}
	public String getTopicRefAttr(){
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		String value =  node.getText();
		return value;
	}
	public SendMode setTopicRefAttr(String _topicRef){
		((Element) this.domNode).addAttribute("topicRef",_topicRef==null?null:String.valueOf(_topicRef));
		return this;
	}
	public String getQNameRefAttr(){
		String xPath = "@qNameRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		String value =  node.getText();
		return value;
	}
	public SendMode setQNameRefAttr(String _qNameRef){
		((Element) this.domNode).addAttribute("qNameRef",_qNameRef==null?null:String.valueOf(_qNameRef));
		return this;
	}
	public void removeName(){
		// Only the first Name child is detached; removeAllName removes all of them.
		String xPath = "*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(xPath);
		if(node == null){
		}else{
			node.detach();
		}
	}
	public Name getName(int index){
		// The index is zero-based: the placeholder is filled and the XPath itself adds one, so
		// index 2 gives "*[name()='Name'][2+1]", the third Name child. Index -1 gives position 0,
		// which matches nothing, so null is returned.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(xPath);
		if(node == null){
			return null;
		}
		IDom4jNodeObject object =  new NameImpl();
		object.setDomNode(node);
		return (Name) object;
	}
	public String getNameText(int index){
		// Unlike getName, this uses a plain Name step instead of a name() test; index 0 reads the
		// first Name child's text, and the result is null when no such child exists.
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		String value =  node.getText();
		return value;
	}
	public List getNameTextList(){
		String xPath = "*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns the text of every Name child in document order, or an empty list when there are
		// none.
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node) nodeList.get(i);
			String value =  oneNode.getText();
		    resultList.add(value);
		}
		return resultList;
	}
	public List getNameList(){
		String xPath = "*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Each Name child is wrapped in a new NameImpl that shares its node, so edits made through
		// a returned wrapper change this document.
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object =  new NameImpl();
			object.setDomNode(oneNode);
		    resultList.add(object);
		}
		return resultList;
	}
	public Name addName(){
		// addElement appends, so the new Name becomes the last child of this element, after any
		// existing children.
		Element element = ((Element) this.domNode).addElement("Name");
		IDom4jNodeObject object =  new NameImpl();
		object.setDomNode(element);
		return (Name) object;
	}
	public Name addNameOfNameComponentType(){
		Element element = ((Element) this.domNode).addElement("Name");
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object =  new NameImpl();
		object.setDomNode(element);
		return (Name) object;
	}
	public Name addNameOfLocalStringMetaType(){
		Element element = ((Element) this.domNode).addElement("Name");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object =  new NameImpl();
		object.setDomNode(element);
		return (Name) object;
	}
	public Name addNameWithText(String text){
		Element element = ((Element) this.domNode).addElement("Name");
		element.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject object =  new NameImpl();
		object.setDomNode(element);
		return (Name) object;
	}
	public void removeName(int index){
		// Uses the same zero-based rule as getName; an index with no matching child leaves the
		// document unchanged.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(xPath);
		if(node == null){
		}else{
			node.detach();
		}
	}
	public void removeAllName(){
		String xPath = "*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Every matched Name child is detached from this element; when there are none, nothing
		// changes.
		List nodes = this.domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}
	public void removeDescription(){
		String xPath = "*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(xPath);
		if(node == null){
		}else{
			node.detach();
		}
	}
	public Description getDescription(int index){
		// Uses the same indexing as getName: index 0 is the first Description child, and a
		// negative or too large index returns null.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(xPath);
		if(node == null){
			return null;
		}
		IDom4jNodeObject object =  new DescriptionImpl();
		object.setDomNode(node);
		return (Description) object;
	}
	public String getDescriptionText(int index){
		// Uses a plain Description step rather than a name() test, and returns null when the
		// indexed child does not exist.
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		String value =  node.getText();
		return value;
	}
	public List getDescriptionTextList(){
		String xPath = "*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node) nodeList.get(i);
			String value =  oneNode.getText();
		    resultList.add(value);
		}
		return resultList;
	}
	public List getDescriptionList(){
		String xPath = "*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object =  new DescriptionImpl();
			object.setDomNode(oneNode);
		    resultList.add(object);
		}
		return resultList;
	}
	public Description addDescription(){
		// The new Description is appended after all existing children.
		Element element = ((Element) this.domNode).addElement("Description");
		IDom4jNodeObject object =  new DescriptionImpl();
		object.setDomNode(element);
		return (Description) object;
	}
	public Description addDescriptionOfNameComponentType(){
		Element element = ((Element) this.domNode).addElement("Description");
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object =  new DescriptionImpl();
		object.setDomNode(element);
		return (Description) object;
	}
	public Description addDescriptionOfLocalStringMetaType(){
		Element element = ((Element) this.domNode).addElement("Description");
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object =  new DescriptionImpl();
		object.setDomNode(element);
		return (Description) object;
	}
	public Description addDescriptionWithText(String text){
		Element element = ((Element) this.domNode).addElement("Description");
		element.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject object =  new DescriptionImpl();
		object.setDomNode(element);
		return (Description) object;
	}
	public void removeDescription(int index){
		// An index with no matching Description child leaves the document unchanged.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(xPath);
		if(node == null){
		}else{
			node.detach();
		}
	}
	public void removeAllDescription(){
		String xPath = "*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}
	public void removeFacet(){
		String xPath = "*[name()='Facet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(xPath);
		if(node == null){
		}else{
			node.detach();
		}
	}
	public Facet getFacet(int index){
		// Uses the same zero-based indexing as getName, returning null when no Facet exists at
		// that position.
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(xPath);
		if(node == null){
			return null;
		}
		IDom4jNodeObject object =  new FacetImpl();
		object.setDomNode(node);
		return (Facet) object;
	}
	public List getFacetList(){
		String xPath = "*[name()='Facet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object =  new FacetImpl();
			object.setDomNode(oneNode);
		    resultList.add(object);
		}
		return resultList;
	}
	public Facet addFacet(){
		// The new Facet is appended after all existing children.
		Element element = ((Element) this.domNode).addElement("Facet");
		IDom4jNodeObject object =  new FacetImpl();
		object.setDomNode(element);
		return (Facet) object;
	}
	public void removeFacet(int index){
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) this.domNode.selectSingleNode(xPath);
		if(node == null){
		}else{
			node.detach();
		}
	}
	public void removeAllFacet(){
		String xPath = "*[name()='Facet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}
	/**
	 * Reads this element's xsi:type attribute, ignoring case: "TopicUseMetaType" gives 0 and
	 * "basetopictype" gives 1, while a missing attribute or any other value gives -1.
	 */
	public int getType(){
		String xPath = "@*[name()='xsi:type']";
		Node node = (Node) this.domNode.selectSingleNode(xPath);
		if(node == null){
			return -1;
		}
		String value =  node.getText();
		if(value.equalsIgnoreCase("TopicUseMetaType")){
			return 0;
		}
		if(value.equalsIgnoreCase("BaseTopicType")){
			return 1;
		}
		return -1;
	}
}
