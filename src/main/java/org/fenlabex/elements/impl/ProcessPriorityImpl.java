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
import org.fenlabex.elements.ProcessPriority;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Wraps one dom4j element and reads and edits it in place; every accessor acts on domNode, so it
 * must be set before any other call.
 */
public class ProcessPriorityImpl implements ProcessPriority, IDom4jNodeObject  {		

	// 保存此对象自己节点
	private Node domNode;
	// 取此对象自己节点
	public Node getDomNode() {
		return domNode;
	}
	// 保存此对象自己节点
	public void setDomNode(Node node) {
		this.domNode = node;
	}

	/*
	 * 元素/子元素: 自身      / TopicUseMetaType
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();	    	
	/**
	 * The helper is bound to this node only on the first call. If setDomNode is called later, the
	 * helper stays on the old node.
	 */
	public TopicUseMetaType getTopicUseMetaType() {	    
		if (topicUseMetaType.getDomNode() == null)
			topicUseMetaType.setDomNode(getDomNode());
		return topicUseMetaType;
	}	
	/*
	 * 元素/子元素: 自身      / BaseTopicType
	 */
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();	    	
	/**
	 * Same lazy binding as getTopicUseMetaType: the helper is bound on the first call and never
	 * rebound afterwards.
	 */
	public BaseTopicType getBaseTopicType() {	    
		if (baseTopicType.getDomNode() == null)
			baseTopicType.setDomNode(getDomNode());
		return baseTopicType;
	}

	/**
	 * 获取节点，参数是xml路径的省去头部表达式
	 * @param nodeXPath 。省去java部分
	 * @return 接口
	 */        
	public Object getNodeByXPath(String nodeXPath) {
		// 构造nodeXPath 
		String xPath = "${nodeXPath}";
		// String.valueOf turns a null path into the literal text "null", so a null argument
		// searches for children named null rather than failing here.
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;

		String name = aNode.getName();
		if (name == null)
			return null;

		// 用反射器构造接口
		IDom4jNodeObject object = null;
		try {
			// The wrapper class is picked by element name, e.g. <Facet> gives
			// org.fenlabex.elements.impl.FacetImpl. A name with no such class, or any failure while
			// building it, returns null.
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(aNode);
		} catch(Exception ex) {
			return null;
		}
		return (Object)object;
	}
	/**
	 * 获取节点列表，参数是xml路径的省去头部表达式 
	 * @param nodeXPath 。省去java部分
	 * @return 接口
	 */
	public List getNodesByXPath(String nodeXPath) {
		// 构造nodeXPath 
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		List nodes = (List)domNode.selectNodes(localPath);
		if (nodes == null)
			return null;

		// 拷贝结果
		List resultList = new ArrayList();
		for(int i=0;i < nodes.size();i++) {
			Node aNode = (Node)nodes.get(i);

			// 用反射器构造接口
			IDom4jNodeObject object = null;
			// A single node that cannot be wrapped makes the whole call return null, not a partial
			// list.
			try {
				String name = aNode.getName();
				if (name != null) {
					object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					object.setDomNode(aNode);
					resultList.add((Object)object);
				} else {
					// 出错退出
					return null;
				}
			} catch(Exception ex) {
				// 出错退出
				return null;
			}
		}
		return resultList;
	}
	/**
	 * 获取节点的内容，参数是xml路径的省去头部表达式
	 * @param nodeXPath 。省去java部分
	 * @return 字符串
	 */
	public String getValueByXPath(String nodeXPath) {
		// 构造nodeXPath 
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;

		// 用getText()取节点的文本内容
		String value = aNode.getText();
		return value;
	}
	/**
	 * 获取节点列表内容，参数是xml路径的省去头部表达式
	 * @param nodeXPath 。省去java部分
	 * @return 字符串列表
	 */
	public List getValuesByXPath(String nodeXPath) {
		// 构造nodeXPath 
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null)
			return null;

		// 拷贝结果
		List resultList = new ArrayList();
		for(int i=0;i < nodes.size();i++) {
			Node oneNode = (Node)nodes.get(i);
			try {
				resultList.add((Object) oneNode.getText());
			} catch (Exception ex) {
				// 出错退出
				return null;
			}
		}
		return resultList;
	}
	/*
	 * 获取此对象的xpath
	 */
	public String getXPath() {
		// The unique path is absolute from the document root and carries positional indexes where
		// siblings share a name.
		return domNode.getUniquePath();
	}

	/**
	 * 设置节点的内容，用于纯文本节点
	 * @param nodeXPath 路径名
	 * @param text 要设置的内容
	 */
	public void setValueByXPath(String nodeXPath,String text) throws XMLException {		

		// 构造nodeXPath 
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		// Unlike the getters, a missing target is an error here rather than a null result.
		if (aNode == null) {
			throw new NodeNotFoundException(); 
		}					
		String name = aNode.getName();
		if (name == null)
			throw new NodeNotFoundException(); 
		// Surrounding spaces are trimmed so the CDATA check below still matches the four element
		// names.
		name = name.trim();

		// 如果是Abstract、Comment、DataContent、LogContent要加CDATA
		if (name.equals("Abstract") 
				|| name.equals("Comment") 
				|| name.equals("DataContent") 
				|| name.equals("LogContent")
		) {


			// For these four elements all existing children are replaced by one CDATA section, so
			// markup in text is kept verbatim. Other elements get plain, escaped text.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);

			((Element)aNode).setContent(contents);	

		} else
			aNode.setText(text);
	}

	/**
	 * 整个XML文本输出
	 */
	public String asXML() {

		// 构造nodeXPath 
		String xPath = ".";
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;

		// Includes this element's own start and end tags; getXML strips the outer tag and
		// getXMLText strips all tags.
		return aNode.asXML();
	}

	/**
	 * 节点的文本内容
	 * @return 字符串
	 */
	public String getText() {
		// 构造nodeXPath 
		String xPath = ".";
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;

		// 用getText()取节点的文本内容
		String value = aNode.getText();
		return value;
	}	    

	/*
	 * 重置一个节点的文字内容
	 */
	public ProcessPriority setText(String text) 
	{
		// 构造nodeXPath 
		String xPath = ".";
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		// "." always selects this node, so the text is replaced whenever domNode is set; the
		// return of this allows chaining.
		if (aNode != null)
			aNode.setText(text == null ? null : String.valueOf(text));
		return this;
	}

	/**
	 * 检查是否含有CDATA
	 */
	public boolean hasCDATA() throws XMLException {

		// 获取数据实体部分
		Element aNode = (Element) domNode;


		// 把节点内容取出，注意内容有可能包含CDATA
		List contents = aNode.content();
		// Only direct children are checked; CDATA nested inside a child element is not found.
		// domNode must be an Element or the cast above fails.
		for( int i = 0; i < contents.size(); i++ ) {
			Node child = (Node) contents.get( i );
			// 是否是CDATA？
			if( child.getNodeType() == Node.CDATA_SECTION_NODE ) {
				return true;
			}
		}							
		return false;
	}
	/**
	 * 获取节点内部的XML内容（去掉外层tag）
	 * @return 字符串
	 */
	public String getXML() {

		// 构造nodeXPath 
		String xPath = ".";
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;


		// 外面的<XXX></XXX>要去掉
		return StringUtil.removeOutsideTag(aNode.asXML());
	}
	/**
	 * 获取节点去掉所有tag后的文本内容
	 * @return 字符串
	 */
	public String getXMLText() {

		// 构造nodeXPath 
		String xPath = ".";
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;


		// 去掉所有tag
		return StringUtil.filterAllTag(aNode.asXML());
	}	
	/**
	 * 把一个原始字符串的原始格式，设置为CDATA片段内容，即使是有tag。如
	 * 果要设置不含有tag的CDATA内容，用setText<br>
	 * @param content 要处理的字符串<br>
	 * @return 接口本身
	 */
	public ProcessPriority setContentCDATA(String content) {
		// Replaces all current content, child elements included, with one CDATA section holding
		// the string unchanged.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);

		((Element)domNode).setContent(contents);	
		return this;
	}

	/**
	 * 把一个XML片段字符串解析后，用其中的节点替换此元素的内容<br>
	 * @param domXML 要处理的XML片段<br>
	 * @return 接口本身
	 */
	public ProcessPriority setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();				
		// 判断字符串是否有问题
		Document doc = null;
		// A null fragment is rejected up front instead of being parsed as the text "null".
		if (domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		// 先加头尾再解析
		try {
			// The wrapper makes input with several top-level elements parse as one document. For
			// example, "<a/><b/>" becomes "<fragment><a/><b/></fragment>".
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch(Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		// 把字符串变成节点
		Node contentNode =  doc.getRootElement();

		// 取出所有子节点
		List eles = ((Element)contentNode).content();
		// All child nodes are copied. Loose text between elements is kept, so "x<a/>y"
		// keeps x, <a/> and y.
		for( int i = 0; i < eles.size(); i++ ) {
			contents.add(eles.get(i));
		}
		((Element)domNode).setContent(contents);	
		return this;
	}	
	//属性集合

	/*
	 * 取id属性
	 */
	public String getIdAttr() 
	{
		// 构造nodeXPath 
		String xPath = "@id";
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		// Null means the attribute is absent. The setters pass null through to dom4j's
		// addAttribute, which removes the attribute instead of writing an empty value.
		if (aNode == null)
			return null;

		String value = aNode.getText();
		return value;
	}
	/*
	 * 设置id属性
	 */
	public ProcessPriority setIdAttr(String id) 
	{
		((Element)domNode).addAttribute("id",id == null ? null : String.valueOf(id));
		return this;
	}
	/*
	 * 取eid属性
	 */
	public String getEidAttr() 
	{
		// 构造nodeXPath 
		String xPath = "@eid";
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;

		String value = aNode.getText();
		return value;
	}
	/*
	 * 设置eid属性
	 */
	public ProcessPriority setEidAttr(String eid) 
	{
		((Element)domNode).addAttribute("eid",eid == null ? null : String.valueOf(eid));
		return this;
	}
	public String getSchemeAttr() 
	{
		// 构造nodeXPath 
		String xPath = "@scheme";
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;

		String value = aNode.getText();
		return value;
	}
	/*
	 * 设置scheme属性
	 */
	public ProcessPriority setSchemeAttr(String scheme) 
	{
		((Element)domNode).addAttribute("scheme",scheme == null ? null : String.valueOf(scheme));
		return this;
	}
	public String getTopicRefAttr() 
	{
		// 构造nodeXPath 
		String xPath = "@topicRef";
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;

		String value = aNode.getText();
		return value;
	}
	/*
	 * 设置topicRef属性
	 */
	public ProcessPriority setTopicRefAttr(String topicRef) 
	{
		((Element)domNode).addAttribute("topicRef",topicRef == null ? null : String.valueOf(topicRef));
		return this;
	}
	public String getQNameRefAttr() 
	{
		// 构造nodeXPath 
		String xPath = "@qNameRef";
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;

		String value = aNode.getText();
		return value;
	}
	/*
	 * 设置qNameRef属性
	 */
	public ProcessPriority setQNameRefAttr(String qNameRef) 
	{
		((Element)domNode).addAttribute("qNameRef",qNameRef == null ? null : String.valueOf(qNameRef));
		return this;
	}
	//Operation on <Name> elements (unbounded)
	public void removeName()
	{		
		// 构造节点路径  		
		String xPath = "*[name()='Name']";		
		XPathBuilder.buildLocalPath(xPath);		
		// 定位相应的节点		
		Node aNode = (Node)domNode.selectSingleNode(xPath);		
		// Only the first Name child is removed, and nothing happens when there is none; use
		// removeAllName to clear them all.
		if (aNode == null)			
			return;				

		// 删除该节点		
		aNode.detach();				
	}

	/**
	 * Index is zero-based and is shifted to XPath's one-based position. For example, index 0
	 * becomes "*[name()='Name'][0+1]", the first Name child. A missing position returns null.
	 */
	public  Name getName(int index)// Return the name or null
	{
		// 构造nodeXPath 
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		// 用XPathBuilder修正路径，形成合理的XML路径
		XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(xPath);
		if (aNode == null)
			return null;

		IDom4jNodeObject object = null;
		object = new NameImpl();
		object.setDomNode(aNode);
		return (Name)object;			
	}
	/**
	 * Also zero-based: index 2 becomes "Name[2+1]", the third Name child. The result is the
	 * element's text, or null when there is no such child.
	 */
	public  String getNameText(int index)// Return the name text or null
	{
		// 构造nodeXPath 
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;
		String value = aNode.getText();	    	
		return value;
	}
	/**
	 * Returns one string per Name child in document order; an empty list when there are none.
	 */
	public  List getNameTextList()// Return the name text list
	{
		String xPath = "*[name()='Name']";		
		XPathBuilder.buildLocalPath(xPath);		
		List nodeList = domNode.selectNodes(xPath);		    	

		// 拷贝结果
		List resultList = new ArrayList();
		for(int i=0;i < nodeList.size();i++) {
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();	    	
			resultList.add(value);		    		
		}
		return resultList;
	}				
	/**
	 * Each wrapper is bound to the live child, so changes made through it edit this document.
	 */
	public  List getNameList()// Return the name list
	{
		String xPath = "*[name()='Name']";		
		XPathBuilder.buildLocalPath(xPath);		
		List nodeList = domNode.selectNodes(xPath);		    	

		// 拷贝结果
		List resultList = new ArrayList();
		for(int i=0;i < nodeList.size();i++) {
			Node oneNode = (Node)nodeList.get(i);

			IDom4jNodeObject object = new NameImpl();
			object.setDomNode(oneNode);			
			resultList.add(object);		    		
		}
		return resultList;
	}
	/**
	 * The new child is appended after all existing children, so it gets the highest index.
	 */
	public Name addName() // add a new name  
	{
		// Add a new child element
		Element newElement = ((Element)domNode).addElement("Name");

		// Build the node
		IDom4jNodeObject object = new NameImpl();	
		object.setDomNode(newElement);

		// Set return value
		Name value = (Name) object;
		return value;			
	}
	public Name addNameOfNameComponentType() // add a new name  
	{
		// Add a new child element
		Element newElement = ((Element)domNode).addElement("Name");
		// The attribute is written under the literal name "xsi:type"; getType reads it back by
		// that same qualified name.
		newElement.addAttribute("xsi:type", "NameComponentType");

		// Build the node
		IDom4jNodeObject object = new NameImpl();	
		object.setDomNode(newElement);

		// Set return value
		Name value = (Name) object;
		return value;			
	}
	public Name addNameOfLocalStringMetaType() // add a new name  
	{
		// Add a new child element
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");

		// Build the node
		IDom4jNodeObject object = new NameImpl();	
		object.setDomNode(newElement);

		// Set return value
		Name value = (Name) object;
		return value;			
	}
	public Name addNameWithText(String text) // add a new name with text    
	{
		// Add a new child element
		Element newElement = ((Element)domNode).addElement("Name");
		// The text is added as a text node of the new element; a null argument is passed on as
		// null.
		newElement.addText(text == null ? null : String.valueOf(text));

		// Build the node
		IDom4jNodeObject object = new NameImpl();	
		object.setDomNode(newElement);

		// Set return value
		Name value = (Name) object;
		return value;			
	}		
	/**
	 * Zero-based like getName: removeName(0) detaches the first Name child. An out-of-range index
	 * does nothing.
	 */
	public void removeName(int index)
	{
		// 构造节点路径 
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);	

		// 定位相应的节点
		Node aNode = (Node)domNode.selectSingleNode(xPath);				
		if (aNode == null)
			return;				

		// 删除该节点
		aNode.detach();				
	}
	/**
	 * Every Name child is detached from this element; other children keep their order.
	 */
	public void removeAllName()
	{
		// 构造节点路径 
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);	

		List nodes = domNode.selectNodes(xPath);	

		// 遍例集合中每个子节点		
		for(int i=0;i < nodes.size();i++) {
			Node aNode = (Node)nodes.get(i);

			// 删除该节点
			aNode.detach();														
		}
	}
	//Operation on <Description> elements (unbounded)
	public void removeDescription()
	{		
		// 构造节点路径  		
		String xPath = "*[name()='Description']";		
		XPathBuilder.buildLocalPath(xPath);		
		// 定位相应的节点		
		Node aNode = (Node)domNode.selectSingleNode(xPath);		
		if (aNode == null)			
			return;				

		// 删除该节点		
		aNode.detach();				
	}

	/**
	 * Zero-based: index 1 becomes "*[name()='Description'][1+1]", the second Description child.
	 */
	public  Description getDescription(int index)// Return the Description or null
	{
		// 构造nodeXPath 
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		// 用XPathBuilder修正路径，形成合理的XML路径
		XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(xPath);
		if (aNode == null)
			return null;

		IDom4jNodeObject object = null;
		object = new DescriptionImpl();		
		object.setDomNode(aNode);
		return (Description)object;			
	}
	/**
	 * Zero-based: index 0 becomes "Description[0+1]", the first Description child's text, or null.
	 */
	public  String getDescriptionText(int index)// Return the Description text or null
	{
		// 构造nodeXPath 
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		// 用XPathBuilder修正路径，形成合理的XML路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(localPath);
		if (aNode == null)
			return null;
		String value = aNode.getText();	    	
		return value;
	}
	public  List getDescriptionTextList()// Return the Description text list
	{
		String xPath = "*[name()='Description']";		
		XPathBuilder.buildLocalPath(xPath);		
		List nodeList = domNode.selectNodes(xPath);		    	

		// 拷贝结果
		List resultList = new ArrayList();
		for(int i=0;i < nodeList.size();i++) {
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();	    	
			resultList.add(value);		    		
		}
		return resultList;
	}				
	public  List getDescriptionList()// Return the Description list
	{
		String xPath = "*[name()='Description']";		
		XPathBuilder.buildLocalPath(xPath);		
		List nodeList = domNode.selectNodes(xPath);		    	

		// 拷贝结果
		List resultList = new ArrayList();
		for(int i=0;i < nodeList.size();i++) {
			Node oneNode = (Node)nodeList.get(i);

			IDom4jNodeObject object = new DescriptionImpl();
			object.setDomNode(oneNode);			
			resultList.add(object);		    		
		}
		return resultList;
	}
	public Description addDescription() // add a new Description  
	{
		// Add a new child element
		Element newElement = ((Element)domNode).addElement("Description");

		// Build the node
		IDom4jNodeObject object = new DescriptionImpl();	
		object.setDomNode(newElement);

		// Set return value
		Description value = (Description) object;
		return value;			
	}
	public Description addDescriptionOfNameComponentType() // add a new Description  
	{
		// Add a new child element
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type", "NameComponentType");

		// Build the node
		IDom4jNodeObject object = new DescriptionImpl();	
		object.setDomNode(newElement);

		// Set return value
		Description value = (Description) object;
		return value;			
	}
	public Description addDescriptionOfLocalStringMetaType() // add a new Description  
	{
		// Add a new child element
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");

		// Build the node
		IDom4jNodeObject object = new DescriptionImpl();	
		object.setDomNode(newElement);

		// Set return value
		Description value = (Description) object;
		return value;			
	}
	public Description addDescriptionWithText(String text) // add a new Description with text    
	{
		// Add a new child element
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addText(text == null ? null : String.valueOf(text));

		// Build the node
		IDom4jNodeObject object = new DescriptionImpl();	
		object.setDomNode(newElement);

		// Set return value
		Description value = (Description) object;
		return value;			
	}		
	public void removeDescription(int index)
	{
		// 构造节点路径 
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);	

		// 定位相应的节点
		Node aNode = (Node)domNode.selectSingleNode(xPath);				
		if (aNode == null)
			return;				

		// 删除该节点
		aNode.detach();				
	}
	public void removeAllDescription()
	{
		// 构造节点路径 
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);	

		List nodes = domNode.selectNodes(xPath);	

		// 遍例集合中每个子节点		
		for(int i=0;i < nodes.size();i++) {
			Node aNode = (Node)nodes.get(i);

			// 删除该节点
			aNode.detach();														
		}
	}
	//Operation on <Facet> elements (unbounded)
	public void removeFacet()
	{		
		// 构造节点路径  		
		String xPath = "*[name()='Facet']";		
		XPathBuilder.buildLocalPath(xPath);		
		// 定位相应的节点		
		Node aNode = (Node)domNode.selectSingleNode(xPath);		
		if (aNode == null)			
			return;				

		// 删除该节点		
		aNode.detach();				
	}

	/**
	 * Zero-based: index 0 becomes "*[name()='Facet'][0+1]", the first Facet child, or null.
	 */
	public  Facet getFacet(int index)// Return the Facet or null
	{
		// 构造nodeXPath 
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		// 用XPathBuilder修正路径，形成合理的XML路径
		XPathBuilder.buildLocalPath(xPath);
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(xPath);
		if (aNode == null)
			return null;

		IDom4jNodeObject object = null;
		object = new FacetImpl();		
		object.setDomNode(aNode);
		return (Facet)object;			
	}
	public  List getFacetList()// Return the Facet list
	{
		String xPath = "*[name()='Facet']";		
		XPathBuilder.buildLocalPath(xPath);		
		List nodeList = domNode.selectNodes(xPath);		    	

		// 拷贝结果
		List resultList = new ArrayList();
		for(int i=0;i < nodeList.size();i++) {
			Node oneNode = (Node)nodeList.get(i);

			IDom4jNodeObject object = new FacetImpl();
			object.setDomNode(oneNode);			
			resultList.add(object);		    		
		}
		return resultList;
	}
	public Facet addFacet() // add a new Facet  
	{
		// Add a new child element
		Element newElement = ((Element)domNode).addElement("Facet");

		// Build the node
		IDom4jNodeObject object = new FacetImpl();	
		object.setDomNode(newElement);

		// Set return value
		Facet value = (Facet) object;
		return value;			
	}
	/**
	 * Out-of-range indexes leave the element unchanged.
	 */
	public void removeFacet(int index)
	{
		// 构造节点路径 
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);	

		// 定位相应的节点
		Node aNode = (Node)domNode.selectSingleNode(xPath);				
		if (aNode == null)
			return;				

		// 删除该节点
		aNode.detach();				
	}
	public void removeAllFacet()
	{
		// 构造节点路径 
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);	

		List nodes = domNode.selectNodes(xPath);	

		// 遍例集合中每个子节点		
		for(int i=0;i < nodes.size();i++) {
			Node aNode = (Node)nodes.get(i);

			// 删除该节点
			aNode.detach();														
		}
	}
	//Attributes that can decide the type of the element 
	public int getType() {
		// Returns 0 for TopicUseMetaType and 1 for BaseTopicType, matched without regard to case.
		// Returns -1 when xsi:type is absent or holds any other value.
		String value;
		// 构造nodeXPath 
		String xPath = "@*[name()='xsi:type']";
		// 在dom上找相应位置
		Node aNode = (Node)domNode.selectSingleNode(xPath);
		// The match is on the qualified name "xsi:type", so the same attribute under another
		// prefix is not seen.
		if (aNode == null) {
			return -1;
		}
		value = aNode.getText();
		if (value.equalsIgnoreCase("TopicUseMetaType")) {
			return 0;
		}
		if (value.equalsIgnoreCase("BaseTopicType")) {
			return 1;
		}
		return -1;
	}
}
