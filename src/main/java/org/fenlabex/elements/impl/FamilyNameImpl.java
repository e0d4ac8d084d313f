/*
 * Wraps one dom4j node for a FamilyName element and exposes reads and writes on it. It supports
 * XPath lookups relative to that node, text, XML and CDATA access, the xml:lang, initial and
 * abbrev attributes, and type detection from xsi:type. Object lookups turn each matched node's
 * name into a class name in org.fenlabex.elements.impl and build it by reflection, so every
 * wrapper returned shares the same dom4j tree. Most methods dereference domNode, so setDomNode
 * must be called before anything else. The two helper type objects are bound to the same node the
 * first time they are requested.
 */
package org.fenlabex.elements.impl;

import java.io.StringReader;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.NameComponentType;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.datatypes.impl.NameComponentTypeImpl;
import org.fenlabex.elements.FamilyName;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class FamilyNameImpl implements org.fenlabex.elements.FamilyName, org.fenlabex.IDom4jNodeObject{
	/**
	 * The single node every method reads from or mutates; changes made here go directly into the
	 * dom4j document that owns it.
	 */
	private Node domNode;
	public FamilyNameImpl() {
	}


	public Node getDomNode() {
	    return domNode;
	}

	public void setDomNode(Node domNode) {
	    this.domNode = domNode;
	}
	
 	/**
 	 * Helper type objects bound lazily to this wrapper's node; once bound, a later setDomNode on
 	 * this wrapper does not rebind them.
 	 */
 	NameComponentTypeImpl nameComponentType = new NameComponentTypeImpl();
	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();
 	/**
 	 * Binds the helper only while its node is still null, so a call made before setDomNode leaves
 	 * it unbound and the check runs again on the next call.
 	 */
 	public NameComponentType getNameComponentType(){
 		if(nameComponentType.getDomNode() == null)
 			nameComponentType.setDomNode(getDomNode());
 		return nameComponentType;
 	}
 	
 	public LocalStringType getLocalStringType(){
 		if(localStringType.getDomNode() == null)
 			localStringType.setDomNode(getDomNode());
 		return localStringType;
 	}


	/**
	 * 根据给定的XPath获取第一个指定节点对象<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>FamilyName</b>节点<br><br>
	 *
	 * 如果找不到指定路径对应的节点，则返回<b>null</b>对象。<br>
	 * 如果指定路径对应的节点存在，但该节点的类型不为<b>org.fenlabex.elements</b>包中定义的类型，
	 * 则返回<b>null</b>对象。<br>
	 * 否则返回该节点对应的类型的节点对象。<br>
	 * @param nodeXPath  XPath表达式
	 * @see org.fenlabex
	 * @return {@link java.lang.Object}
	 */
	@Override
	public Object getNodeByXPath(String nodeXPath) {
		// The template is the bare placeholder, so the path becomes the caller's argument; a null
		// argument becomes the text "null" through String.valueOf before substitution.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is used, even when the path matches several
		// nodes.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		 // The node's name picks the wrapper class by reflection, e.g. an element named Fax maps
		 // to org.fenlabex.elements.impl.FaxImpl.
		 String name = node.getName();
						
		// 表示存在此节点但不存在相应的Java节点类型
		if (name == null) return null;

		 IDom4jNodeObject nodeObject = null;
		 try {

			 // Any failure here returns null: no class for the name, a class that is not an
			 // IDom4jNodeObject, or no usable no-argument constructor; e.g. an element named Foo
			 // with no FooImpl yields null.
			 nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();

		 } catch (Exception ex) {return null;}

		 nodeObject.setDomNode(node);

		 return nodeObject;
	}


	/**
	 * 根据给定的XPath获取所有指定节点对象列表<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>FamilyName</b>节点<br><br>
	 *
	 * 如果找不到指定路径对应的节点，则返回<b>null</b>对象。 <br>
	 * 如果指定路径对应的节点存在，但该节点的类型不为<b>org.fenlabex.elements</b>包中定义的类型，则返回 <b>null</b>对象。<br>
	 * 否则返回匹配的元素结构中所有该节点对象的列表。<br>
	 *
	 * @param nodeXPath
	 *            XPath表达式
	 * @see org.fenlabex
	 * @return {@link java.util.List}
	 */
	@Override
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Each match goes through the same name-to-class mapping as getNodeByXPath.
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}
		// All or nothing: if a single node has no name or no matching Impl class, the whole call
		// returns null instead of a partial list.
		List resultList = new java.util.ArrayList();
		for(int i = 0;i < nodes.size();i++)
		{
			Node node = (Node) nodes.get(i);
			 IDom4jNodeObject nodeObject = null;
			 try {

				 String name = node.getName();

				if (name != null)
				{
					 nodeObject = (IDom4jNodeObject) Class.forName(
						"org.fenlabex.elements.impl." + name + "Impl").newInstance();
					 nodeObject.setDomNode(node);
					 resultList.add(nodeObject);
				 }
				 else
					return null;

			 } catch (Exception ex) {return null;}
		}
		// A path that matches nothing falls through the loop and returns an empty list, not null.
		return resultList;
	}


	/**
	 * 根据给定的XPath获取第一个指定节点的第一个子文本节点的值<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>FamilyName</b>节点<br><br>
	 *
	 * 如果找不到指定路径对应的节点，则返回<b>null</b>对象。<br>
	 * 如果指定路径对应的节点存在，则返回该节点对应的第一个子文本节点的值。<br>
	 * @param nodeXPath
	 *            XPath表达式
	 * @see org.fenlabex
	 * @return {@link java.lang.String}
	 */
	@Override
	public String getValueByXPath(String nodeXPath) {

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);

		if (node == null) {
			return null;
		}

		String value = node.getText();

		return value;
	}


	/**
	 * 根据给定的XPath获取所有指定节点的第一个子文本节点的值列表<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>FamilyName</b>节点<br><br>
	 *
	 * 如果找不到指定路径对应的节点，则返回<b>null</b>对象。<br>
	 * 如果指定路径对应的节点存在，则返回匹配的元素结构中所有该节点的第一个子文本节点的值列表。<br>
	 *
	 * @param nodeXPath
	 *            XPath表达式
	 * @see org.fenlabex
	 * @return {@link java.util.List}
	 */
	@Override
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}
		List resultList = new java.util.ArrayList();
		for(int i = 0;i < nodes.size();i++)
		{
			Node oneNode = (Node) nodes.get(i);
			try
			{
				// Values keep the order of the matches; one failing getText makes the whole result
				// null.
				resultList.add(oneNode.getText());
			}catch(Exception ex){return null;}
		}
		return resultList;
	}

	/**
	 * 获取当前节点对应的XPath表达式
	 *
	 * @see org.fenlabex
	 * @return {@link java.lang.String}
	 */
	@Override
	public String getXPath() {
		// Derived from the node's current place in the document, so it changes if the node is
		// moved or siblings are inserted.
		return this.domNode.getUniquePath();
	}

	/**
	 * 根据给定的XPath设置指定节点的文本节点内容<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>FamilyName</b>节点<br><br>
	 *
	 * 如果找不到指定路径对应的节点，则抛出<b>NodeNotFoundException</b><br>
	 * 如果找到指定路径对应的节点，则设置该节点的文本内容。<br><br><br>
	 *
	 * <b>注意：</b> 如果指定节点为Abstract、Comment、DataContent或LogContent，
	 * 则其内容会被替换为新的CDATA节点，否则执行直接的文本替换操作。
	 * @param nodeXPath  XPath表达式
	 * @param text  新的文本值
	 * @see org.fenlabex
	 */
	@Override
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Unlike the getters, a missing node is an error here and raises NodeNotFoundException
		// instead of returning null.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			// 表示相对XPath路径存在,但该节点不存在
			throw new NodeNotFoundException();
		}

		String name = node.getName();
		if (name == null) {
			// 表示存在此节点但不存在相应的Java节点类型
			throw new NodeNotFoundException();
		}
		name = name.trim();

		// The match is exact and case-sensitive after trimming; these four names lose all their
		// children and get one CDATA child, e.g. text "a<b" is stored unescaped inside CDATA.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) // 文本
		{
			List contents = new java.util.ArrayList();
			Node contentNode = DocumentHelper.createCDATA(text == null ? null
					: String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			// Every other node gets a plain text replacement, and dom4j escapes special characters
			// when writing it out.
			node.setText(text);
		}
	}

	/**
	 * 获取当前<b>FamilyName</b>节点及其子节点对应的XML字符串<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>FamilyName</b>节点<br><br>
	 *
	 * @see org.fenlabex
	 * @return {@link String}
	 */
	@Override
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// The "." path resolves the context node itself, so null is returned only if that lookup
		// finds nothing.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}


/**
 * 获取当前节点的文本内容<br><br>
 * @see org.fenlabex
 * @return  {@link String}
 */
	@Override
	public String getText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

/**
 * 设置当前节点的文本内容<br><br>
 * 用给定的文本内容来替换当前节点中内容。
 * @param content 输入的新的文本内容
 * @see org.fenlabex
 * @return  {@link FamilyName}
 */
	@Override
	public FamilyName setText(String content){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return this;
		}
		// Both branches return this so setters can be chained; a missing node leaves the tree
		// unchanged.
		node.setText(content == null ? null : String.valueOf(content));
		return this;
	}


	/**
	 * 判断当前节点是否包含CDATA子节点<br><br>
	 *
	 * <b>注意：</b>不能用于非元素节点的判断。
	 * @see org.fenlabex
	 * @return 包含CDATA子节点时返回true
	 */
	@Override
	public boolean hasCDATA() throws XMLException{
		// Throws ClassCastException when the node is not an element, and checks only direct
		// children, not deeper descendants.
		Element element = (Element)this.domNode;
		List contents = element.content();
		for(int i = 0;i < contents.size();i++){
			Node child = (Node)contents.get(i);
			if(child.getNodeType() == Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}

/**
 * 获取不包括节点标签的XML文本<br><br>
 *
 * 获取当前节点对应的XML文本字符串，但去除开始和结束标签对<br><br>
 *
 * @see org.fenlabex
 * @return  {@link String}
 */
	@Override
	public String getXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// Serialises the node first and then strips the outer tag pair, e.g.
		// <FamilyName>Li</FamilyName> becomes Li.
		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * 获取过虑所有标签后包含所有的文本节点值的字符串<br><br>
	 *
	 * 获取当前节点中除去所有标签后的文本内容，
	 * 同时也包含了CDATA节点的值。<br><br>
	 *
	 * @see org.fenlabex
	 * @return {@link String}
	 */
	@Override
	public String getXMLText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// Removes every tag from the serialised form, so CDATA content and nested element text
		// both remain in the result.
		return StringUtil.filterAllTag(node.asXML());
	}

/**
 * 设置当前节点内容为字符串数据<br><br>
 *
 * 将当前节点下所有子节点删除，替换为包含特殊字符的文本<br><br>
 *
 * @param content  替换的字符文本
 * @see org.fenlabex
 * @return {@link FamilyName}
 */
	@Override
	public FamilyName setContentCDATA(String content){
		List contents = new java.util.ArrayList();
		// All existing children, including nested elements, are replaced by exactly one CDATA
		// node.
		Node contentNode = DocumentHelper.createCDATA(content == null ? null
			: String.valueOf(content));
		contents.add(contentNode);
		((Element) this.domNode).setContent(contents);
		return this;
	}

/**
 * 设置当前节点内容为XML片断<br><br>
 *
 * 将当前节点下所有子节点删除，然后插入新的XML片断中的所有节点。<br><br>
 *
 * @param domXML  输入的新的XML文本节点
 * @see org.fenlabex
 * @return {@link FamilyName}
 */
	@Override
	public FamilyName setContentXML(String domXML) throws XMLException{
		List contents = new java.util.ArrayList();

		// Null input is rejected with the same message as unparseable input, so callers cannot
		// tell the two cases apart.
		if(domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		Document doc = null;
		try{
		// The wrapper gives several top-level nodes a single root, e.g. "<a/><b/>" parses as
		// <fragment><a/><b/></fragment>, and only its children are copied.
		String frag = new StringBuilder("<fragment>").
			append(domXML).append("</fragment>").toString();
		SAXReader reader = new SAXReader();
		// 片段中不允许DOCTYPE声明，避免解析外部实体
		reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		doc = reader.read(new StringReader(frag));
		}catch(Exception ex){
			// Any reader error, including a DOCTYPE rejected by the feature above, becomes an
			// XMLException; the current content is left untouched because setContent has not run
			// yet.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		// All child nodes are kept. Top-level text, comments or CDATA in the fragment are
		// kept too, e.g. "x<a/>" keeps x and <a/>.
		List elements = ((Element)contentNode).content();
		for(int i = 0;i < elements.size();i++)
		{
			contents.add(elements.get(i));
		}
		((Element) this.domNode).setContent(contents);
		return this;
	}

	/**
	 * 获取当前节点的xml:lang属性值<br><br>
	 *
	 * @return 文本的语言，不存在时返回null
	 */
	@Override
	public String getLangAttr()
	{
		// Returns the attribute's value, or null when the node has no xml:lang attribute.
		String xPath = "@xml:lang";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * 设置当前节点的xml:lang属性值<br><br>
	 *
	 * @param lang 文本的语言
	 */
	@Override
	public FamilyName setLangAttr(String lang){
		// Looks up the existing attribute directly and rewrites its text, or adds the attribute
		// when it is absent.
		Node node = domNode.selectSingleNode("@xml:lang");
		if (node == null) {
			((Element)this.domNode).addAttribute("xml:lang",lang==null ? null : String.valueOf(lang));
		}else{
			node.setText(lang==null ? null : String.valueOf(lang));
		}
		return this;
	}
	/**
	 * 获取当前节点的initial属性值<br><br>
	 *
	 * @return initial属性值，不存在时返回null
	 */
	@Override
	public String getInitialAttr()
	{
		String xPath = "@initial";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * 设置当前节点的initial属性值<br><br>
	 */
	@Override
	public FamilyName setInitialAttr(String initial){
		((Element)this.domNode).addAttribute("initial",initial==null ? null : String.valueOf(initial));
		// Unlike setLangAttr, initial is written without first looking for an existing attribute,
		// so a repeated call leaves it to addAttribute to replace or add.
		return this;
	}
	/**
	 * 获取当前节点的abbrev属性值<br><br>
	 *
	 * @return abbrev属性值，不存在时返回null
	 */
	@Override
	public String getAbbrevAttr()
	{
		String xPath = "@abbrev";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * 设置当前节点的abbrev属性值<br><br>
	 */
	@Override
	public FamilyName setAbbrevAttr(String abbrev){
		((Element)this.domNode).addAttribute("abbrev",abbrev==null ? null : String.valueOf(abbrev));
		return this;
	}

	@Override
	public boolean validateType(){
		// Validation always delegates to the NameComponentType helper, whatever getType reports
		// for this node.
		if(nameComponentType.getDomNode() == null)
			nameComponentType.setDomNode(getDomNode());

		return nameComponentType.validateType();
	}

	/**
	 * 获取当前节点对应的xsi:type属性值
	 * @see org.fenlabex
	 * @return 0表示NameComponentType，1表示LocalStringType，否则为-1*/
	@Override
	public int getType()
	{
		// Matches the attribute by its qualified name, so it is found only when the prefix is
		// written exactly as xsi.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return -1;
		}
		String value = node.getText();

		// The comparison ignores case, e.g. "localstringtype" gives 1; any other value, or a
		// missing attribute, gives -1.
		if(value.equalsIgnoreCase("NameComponentType"))
			return 0;
		else if(value.equalsIgnoreCase("LocalStringType"))
			return 1;
		else
			return -1;
	}

}
