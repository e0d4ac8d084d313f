/*
 * Wraps one dom4j element as a CNML scene range and reads and edits it through XPath queries.
 * Every method works on the node held in domNode, so setDomNode must be called before any other
 * method. The same node also backs two typed views, bound when first requested, and getType reads
 * xsi:type to tell which view applies. The generic XPath methods build wrapper objects by
 * reflection from the matched element's name, while the Name, Description and Facet methods each
 * always build one fixed wrapper class. Add methods append new children, remove methods detach
 * them, and the attribute and content setters change the shared tree in place.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.SceneRange;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
T-topicRef，N-topicRef
区域:带有引用指向的(任何元素)，区域由topicRef定义，内容可以是任意CNML元素

*/
public class SceneRangeImpl implements SceneRange, IDom4jNodeObject{
	/** 当前元素所封装的DOM节点 */
	private Node domNode;
	/** 获取当前元素所封装的DOM节点  */
	public Node getDomNode(){
		return domNode;
	}
	/** 设置当前元素所封装的DOM节点 */
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}
	
	/** 范围：由类别引用所定义*/
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	/** 范围：由专题类型定义 */
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();
	
	/** 专用方法：获取TopicUseMetaType类型 */
	public TopicUseMetaType getTopicUseMetaType(){
		// The view is bound to this element's node on the first call only; a later setDomNode does
		// not rebind it, so the node must be set before this getter is first used.
		if (topicUseMetaType.getDomNode() == null){
			topicUseMetaType.setDomNode(getDomNode());
		}
		return topicUseMetaType;
	}
	/** 专用方法：获取BaseTopicType类型 */
	public BaseTopicType getBaseTopicType(){
		// Same lazy binding as the other view: both views then share this one DOM node, so a
		// change made through either one shows up in the other and in this object.
		if (baseTopicType.getDomNode() == null){
			baseTopicType.setDomNode(getDomNode());
		}
		return baseTopicType;
	}
	
	
	/** 通用方法：根据XPath查询结果的DOM节点，返回CNML对象。可用于交互修改DOM */
	public Object getNodeByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		// The whole argument is substituted into the template unchanged; a null path is passed on
		// as the text null, not as a null reference.
		xPath = org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String name = node.getName();
		if (name == null){
			return null;
		}
		IDom4jNodeObject object = null;
		try{
			// The element's own name picks the wrapper class, so a node named Facet becomes
			// org.fenlabex.elements.impl.FacetImpl. Any failure here is reported as null, the same as
			// no match: no such class, no public no-argument constructor, or a class that is not
			// an IDom4jNodeObject.
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			return object;
		}catch(Exception ex){
			return null;
		}
	}
	/** 通用方法：根据XPath查询结果的DOM节点集合，返回CNML对象集合。*/
	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		// Any node that cannot be wrapped, such as a text node with no name or a name with no
		// matching Impl class, makes the whole call return null, not a partial list; three matches
		// with one bad one give null.
		if (nodeList == null){
			return null;
		}
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++){
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject object = null;
			try{
				String name = node.getName();
				if (name != null){
					object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					object.setDomNode(node);
					resultList.add(object);
				}else{
					return null;
				}
			}catch(Exception ex){
				return null;
			}			
		}
		return resultList;
	}
	
	/** 由XPath查询结果的DOM节点，返回节点值 */
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		// getText on an element returns its text content, so a match on an element, an attribute
		// or a text node all give a plain string here.
		String value = node.getText();
		return value;
	}
	
	/** 由XPath查询结果的DOM节点集合，返回节点值的集合*/
	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null){
			// Values are added in the order the query returns the nodes; a node whose getText
			// throws makes the whole call return null.
			return null;
		}
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			try{
				String value = oneNode.getText();
				resultList.add(value);
			}catch(Exception ex){
				return null;
			}	
		}
		return resultList;
	}
	
	/** 获取DOM节点的XPath */
	public String getXPath(){
		// The unique path names this node by position among its siblings, so it changes when
		// earlier siblings are added or removed.
		return domNode.getUniquePath();
	}
	
	/** 由XPath查询结果的DOM节点，设置节点值 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			throw new NodeNotFoundException();
		}
		// The name is trimmed before the CDATA check below, so only these four exact,
		// case-sensitive names store the text as CDATA.
		String name = node.getName() == null ? null : node.getName().trim();
		if (name == null )
		{
			throw new NodeNotFoundException();
		}else{
			//当符合如下条件的情况，才添加CDATA
			if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent"))
			{
				java.util.List contents = new java.util.ArrayList();
				// The element's whole child content is replaced by the single CDATA section; its
				// attributes stay, but its child elements are lost.
				CDATA contentNode = DocumentHelper.createCDATA(text==null?null: String.valueOf(text));
				contents.add(contentNode);
				((Element)node).setContent(contents);				
			}else{
				//只需要设置文本，不用添加CDATA
				node.setText(text);
			}	
		}
	}
	
	/** 获取当前元素的XML文档形式 */
	public String asXML(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// The current node is selected again through the local path instead of being serialised
		// directly, so a null result is possible here and gives null.
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		return node.asXML();
	}
	
	/** 获取当前元素的文本值 */
	public String getText(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}

	/** 设置当前元素的文本值 */
	public SceneRange setText(String text){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node != null){
			// Setting text on an element replaces its existing text content.
			node.setText(text==null?null: String.valueOf(text));
		}
		return this;
	}
	
	/** 判断当前元素是否有CDATA数据 */
	public boolean hasCDATA() throws XMLException{
		List contents;
		
		boolean found = false;
		// domNode must be an element here, or the cast fails. Only direct children are checked, so
		// CDATA nested inside a child element does not count.
		Element element = (Element)domNode;
		contents = element.content();
		
		// The loop stops at the first CDATA section; an element with no content returns false.
		for (int i = 0; i < contents.size(); i++)
		{
			Node child = (Node)contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				found = true;
				break;
			}
		}
		return found;
	}
	
	/** 获取当前元素的XML内容，移除当前元素的开始标签和结束标签后的XML形式 */
	public String getXML(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		// The result is the serialised element with its own outer start and end tags stripped,
		// leaving only its inner markup and text.
		return org.fenlabex.StringUtil.removeOutsideTag(node.asXML());
	}
	
	/** 获取当前元素的XML内容，移除所有标签后的文本值 */
	public String getXMLText(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		// Every tag is stripped from the serialised element, so the text of all nested children is
		// joined into one string.
		return org.fenlabex.StringUtil.filterAllTag(node.asXML());
	}
	
	/** 设置当前元素的内容为CDATA */
	public SceneRange setContentCDATA(String content){
		java.util.List contents = new java.util.ArrayList();
		// All existing child content is replaced by this one CDATA section; the element's
		// attributes are not touched.
		CDATA contentNode = DocumentHelper.createCDATA(content==null?null: String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	
	/** 调用该方法必须是CNML元素所外部包装的标签必须是存在的 */
	public SceneRange setContentXML(String domXML) throws XMLException{
		java.util.List contents = new java.util.ArrayList();
		
		// A null input is rejected before parsing with the same message used for a parse failure,
		// so callers get XMLException in both cases.
		if (domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		
		org.dom4j.Document doc = null;
		
		try{
			// The wrapper element lets several top-level elements parse as one document. All the
			// child nodes are kept, so text and comments between them are kept too. The parsed
			// nodes replace all existing content of this element.
			String fragment = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(fragment);
		}catch(Exception ex){
			// The parser's own exception is not attached, so only this message reaches the caller.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node rootNode = doc.getRootElement();
		List elements = ((Element)rootNode).content();
		
		// Only the wrapper element is dropped; for example "<a/>text<b/>" gives three nodes, a,
		// the text and b, which become this element's content in that order.
		for(int i = 0; i < elements.size(); i++){
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	
	
	
	//properties
	/** （由XPath表达式：@id所获取到的DOM节点文本值） */
	public String getIdAttr(){
		String xPath = "@id";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// The attribute node is looked up through the local path; an absent attribute gives null,
		// while an empty attribute gives an empty string.
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}
	/** （由XPath表达式：@id所定位的DOM节点文本值设置为） */
	public SceneRange setIdAttr(String id){
		((Element)domNode).addAttribute("id",id==null?null: String.valueOf(id));
		return this;
	}
	/** （由XPath表达式：@eid所获取到的DOM节点文本值） */
	public String getEidAttr(){
		String xPath = "@eid";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}
	/** （由XPath表达式：@eid所定位的DOM节点文本值设置为） */
	public SceneRange setEidAttr(String eid){
		((Element)domNode).addAttribute("eid",eid==null?null: String.valueOf(eid));
		return this;
	}
	/** （由XPath表达式：@scheme所获取到的DOM节点文本值） */
	public String getSchemeAttr(){
		String xPath = "@scheme";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}
	/** （由XPath表达式：@scheme所定位的DOM节点文本值设置为） */
	public SceneRange setSchemeAttr(String scheme){
		((Element)domNode).addAttribute("scheme",scheme==null?null: String.valueOf(scheme));
		return this;
	}
	/** （由XPath表达式：@topicRef所获取到的DOM节点文本值） */
	public String getTopicRefAttr(){
		String xPath = "@topicRef";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}
	/** （由XPath表达式：@topicRef所定位的DOM节点文本值设置为） */
	public SceneRange setTopicRefAttr(String topicRef){
		((Element)domNode).addAttribute("topicRef",topicRef==null?null: String.valueOf(topicRef));
		return this;
	}
	/** （由XPath表达式：@qNameRef所获取到的DOM节点文本值） */
	public String getQNameRefAttr(){
		String xPath = "@qNameRef";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}
	/** （由XPath表达式：@qNameRef所定位的DOM节点文本值设置为） */
	public SceneRange setQNameRefAttr(String qNameRef){
		((Element)domNode).addAttribute("qNameRef",qNameRef==null?null: String.valueOf(qNameRef));
		return this;
	}
	
	//child tags
	/** （由XPath表达式：*[name()='Name']移除当前命名元素的所有子元素子标签：命名，的第一个；） */
	public void removeName(){
		String xPath = "*[name()='Name']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// Only the first matching Name child is detached; later Name children and all other
		// children stay in place.
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node != null){
			((Node)node).detach();
		}
	}
	/** （由XPath表达式：*[name()='Name'][${index}+1]获取第i个命名对应的DOM节点元素） */
	public Name getName(int index){
		String xPath = "*[name()='Name'][${index}+1]";
		// The index is zero-based: XPath positions start at 1, so index 2 becomes [2+1] and
		// selects the third Name child. A negative index selects nothing and gives null.
		xPath = org.fenlabex.StringUtil.replace(xPath,"${index}", String.valueOf(index));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		// The matched node is always wrapped as a NameImpl, with no check of its xsi:type.
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(node);
		return (Name)object;
	}
	/** （由XPath表达式：Name[${index}+1]查询出来的标签子元素获得其对应的子标签值命名） */
	public String getNameText(int index){
		String xPath = "Name[${index}+1]";
		// This lookup goes through the local path and matches child elements by the step Name,
		// unlike getName, which matches name() directly on this node; index 0 gives the first Name
		// child's text.
		xPath = org.fenlabex.StringUtil.replace(xPath,"${index}", String.valueOf(index));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}
	/** （由XPath表达式：*[name()='Name']所有查询得到的子标签值命名，将子标签的值填充到返回的列表S） */
	public List getNameTextList(){
		String xPath = "*[name()='Name']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		
		List resultList = new ArrayList();
		// Texts are kept in document order, so position i in the list matches getName(i) while the
		// tree is unchanged.
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}
	/** （由XPath表达式：*[name()='Name']所有查询得到的子标签命名，将子标签对应的对象填充到返回的列表） */
	public List getNameList(){
		String xPath = "*[name()='Name']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			// Each wrapper refers to a live child node, so changes made through the list edit this
			// element's tree.
			IDom4jNodeObject object = new NameImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}
	/** 添加命名子元素 */
	public Name addName(){
		// The new child is appended after all existing children, so it becomes the last Name and
		// is returned by getName(count - 1).
		Element newElement = ((Element)domNode).addElement("Name");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	/** 添加命名子元素添加属性xsi:type，类型为NameComponentType */
	public Name addNameOfNameComponentType(){
		Element newElement = ((Element)domNode).addElement("Name");
		// The attribute is added under its prefixed name only; no xsi namespace declaration is
		// added here.
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	/** 添加命名子元素添加属性xsi:type，类型为LocalStringMetaType */
	public Name addNameOfLocalStringMetaType(){
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	/** （添加向量命名子元素命名，并把命名的值设置为） */
	public Name addNameWithText(String text){
		Element newElement = ((Element)domNode).addElement("Name");
		// The text is added as a text node inside the new, empty element, so it becomes the
		// element's whole text.
		newElement.addText(text==null?null: String.valueOf(text));
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	/** （由XPath表达式：*[name()='Name'][${index}+1]移除第i个子元素标签中的命名） */
	public void removeName(int index){
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath,"${index}", String.valueOf(index));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// Same zero-based index as getName: index 0 detaches the first Name child, and an index
		// past the end does nothing.
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node != null){
			((Node)node).detach();
		}
	}
	
	/** （由XPath表达式：*[name()='Name']移除当前命名元素的所有子元素子标签 命名） */
	public void removeAllName(){
		String xPath = "*[name()='Name']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// All matches are collected before detaching starts, so removing nodes does not shift the
		// positions being walked.
		List nodeList = domNode.selectNodes(xPath);
		for(int i=0; i<nodeList.size(); i++){
			Node node = (Node)nodeList.get(i);
			((Node)node).detach();
		}
	}
	
	/** （由XPath表达式：*[name()='Description']移除当前命名元素的所有子元素子标签：描述，的第一个；） */
	public void removeDescription(){
		String xPath = "*[name()='Description']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// Only the first Description child is detached; no match leaves the element unchanged.
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node != null){
			((Node)node).detach();
		}
	}
	/** （由XPath表达式：*[name()='Description'][${index}+1]获取第i个描述对应的DOM节点元素） */
	public Description getDescription(int index){
		String xPath = "*[name()='Description'][${index}+1]";
		// Zero-based like getName: index 1 becomes [1+1] and selects the second Description child.
		xPath = org.fenlabex.StringUtil.replace(xPath,"${index}", String.valueOf(index));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(node);
		return (Description)object;
	}
	/** （由XPath表达式：Description[${index}+1]查询出来的标签子元素获得其对应的子标签值描述） */
	public String getDescriptionText(int index){
		String xPath = "Description[${index}+1]";
		// The Description text at a zero-based index; a missing child gives null, not an empty
		// string.
		xPath = org.fenlabex.StringUtil.replace(xPath,"${index}", String.valueOf(index));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null){
			return null;
		}
		String value = node.getText();
		return value;
	}
	/** （由XPath表达式：*[name()='Description']所有查询得到的子标签值描述，将子标签的值填充到返回的列表S） */
	public List getDescriptionTextList(){
		String xPath = "*[name()='Description']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		
		List resultList = new ArrayList();
		// Texts are returned in document order and are empty strings for Description children with
		// no text.
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}
	/** （由XPath表达式：*[name()='Description']所有查询得到的子标签描述，将子标签对应的对象填充到返回的列表） */
	public List getDescriptionList(){
		String xPath = "*[name()='Description']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			// Every matched node is wrapped as DescriptionImpl, whatever its xsi:type attribute
			// says.
			IDom4jNodeObject object = new DescriptionImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}
	/** 添加描述子元素 */
	public Description addDescription(){
		// Appended as the last child, so it is found by getDescription(count - 1) afterwards.
		Element newElement = ((Element)domNode).addElement("Description");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	/** 添加描述子元素添加属性xsi:type，类型为NameComponentType */
	public Description addDescriptionOfNameComponentType(){
		Element newElement = ((Element)domNode).addElement("Description");
		// Only the prefixed attribute name is written; the xsi prefix must be declared elsewhere
		// in the document for the output to be namespace-correct.
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	/** 添加描述子元素添加属性xsi:type，类型为LocalStringMetaType */
	public Description addDescriptionOfLocalStringMetaType(){
		Element newElement = ((Element)domNode).addElement("Description");
		// Same as the other typed add: a new empty Description appended last, with only the
		// xsi:type attribute set.
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	/** （添加向量描述子元素描述，并把描述的值设置为） */
	public Description addDescriptionWithText(String text){
		Element newElement = ((Element)domNode).addElement("Description");
		// The text is added to the new, empty element, so it becomes the Description's whole text
		// content.
		newElement.addText(text==null?null: String.valueOf(text));
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	/** （由XPath表达式：*[name()='Description'][${index}+1]移除第i个子元素标签中的描述） */
	public void removeDescription(int index){
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath,"${index}", String.valueOf(index));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// Index 0 detaches the first Description child; an index with no match leaves the tree
		// unchanged.
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node != null){
			((Node)node).detach();
		}
	}
	
	/** （由XPath表达式：*[name()='Description']移除当前描述元素的所有子元素子标签 描述） */
	public void removeAllDescription(){
		String xPath = "*[name()='Description']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// The list is collected before detaching starts, so every Description child is removed in
		// one pass.
		List nodeList = domNode.selectNodes(xPath);
		for(int i=0; i<nodeList.size(); i++){
			Node node = (Node)nodeList.get(i);
			((Node)node).detach();
		}
	}
	
	/** （由XPath表达式：*[name()='Facet']移除当前命名元素的所有子元素子标签：字面，的第一个；） */
	public void removeFacet(){
		String xPath = "*[name()='Facet']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// Detaches the first Facet child only; call removeAllFacet to clear them all.
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node != null){
			((Node)node).detach();
		}
	}
	/** （由XPath表达式：*[name()='Facet'][${index}+1]获取第i个字面对应的DOM节点元素） */
	public Facet getFacet(int index){
		String xPath = "*[name()='Facet'][${index}+1]";
		// Zero-based index: 0 becomes [0+1], the first Facet child; a missing position gives null.
		xPath = org.fenlabex.StringUtil.replace(xPath,"${index}", String.valueOf(index));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(node);
		return (Facet)object;
	}
	/** （由XPath表达式：*[name()='Facet']所有查询得到的子标签字面，将子标签对应的对象填充到返回的列表） */
	public List getFacetList(){
		String xPath = "*[name()='Facet']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			// Each Facet child is wrapped as a FacetImpl in document order; an element with no
			// Facet children gives an empty list.
			IDom4jNodeObject object = new FacetImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}
	/** 添加字面子元素 */
	public Facet addFacet(){
		// The new, empty Facet is appended after all existing children.
		Element newElement = ((Element)domNode).addElement("Facet");
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(newElement);
		return (Facet)object;
	}
	
	/** （由XPath表达式：*[name()='Facet'][${index}+1]移除第i个子元素标签中的字面） */
	public void removeFacet(int index){
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath,"${index}", String.valueOf(index));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// Same zero-based index as getFacet; after the detach, later Facet children move down one
		// position.
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node != null){
			((Node)node).detach();
		}
	}
	/** （由XPath表达式：*[name()='Facet']移除当前字面元素的所有子元素子标签 字面） */
	public void removeAllFacet(){
		String xPath = "*[name()='Facet']";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// All Facet children are gathered first and then detached one by one, which leaves no
		// Facet child behind.
		List nodeList = domNode.selectNodes(xPath);
		for(int i=0; i<nodeList.size(); i++){
			Node node = (Node)nodeList.get(i);
			((Node)node).detach();
		}
	}
	
	/** （得到当前对象所属类型，0=TopicUseMetaType类型，1=BaseTopicType类型） */
	public int getType(){
		// The attribute is matched by its prefixed name, so a type written with another prefix for
		// the same namespace is not found and gives -1.
		String xPath = "@*[name()='xsi:type']";
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null){
			return -1;
		}
		String value = node.getText();
		// The match ignores case: TopicUseMetaType gives 0 and BaseTopicType gives 1, for example
		// basetopictype also gives 1. A missing attribute or any other value gives -1.
		if (value.equalsIgnoreCase("TopicUseMetaType")){
			return 0;
		}else if (value.equalsIgnoreCase("BaseTopicType")){
			return 1;
		}	
		return -1;
	}
	
	
}
