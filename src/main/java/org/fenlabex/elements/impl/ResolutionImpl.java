/*
 * Wraps one dom4j node as a Resolution element and reads and writes it through XPath expressions
 * evaluated relative to that node. The node has to be supplied with setDomNode before the query
 * and edit methods run, since they dereference it. XPath lookups return either raw text or new
 * wrapper objects; a wrapper is found by turning a matched element's name into a class in this
 * package and attaching the matched node to it. The content setters replace the node's children
 * with either one CDATA section or nodes parsed from an XML fragment. A lazily bound string
 * meta-type object shares the same node and performs type validation.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.StringMetaType;
import org.dom4j.Node;

/**
 * Implementing IDom4jNodeObject is what lets the reflective lookups in this package instantiate
 * this class and hand it a matched node.
 */
public class ResolutionImpl implements org.fenlabex.elements.Resolution, IDom4jNodeObject {
	
	/**
	 * Stays null until setDomNode is called. Queries cast it to a dom4j Node, while hasCDATA and
	 * the content and attribute setters cast it to Element, so those need an element here.
	 */
	private org.dom4j.Node domNode = null;		//当前节点所对应的DOM对象
	
	public Node getDomNode() {
		return domNode;
	}
	
	/**
	 * 设置DOM对象
	 */
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	
	//--------------------从父类继承的方法--------------------//
	
	/**
	 * 返回该节点上的类型字符串对象
	 */
	org.fenlabex.datatypes.impl.StringMetaTypeImpl stringMetaType = new org.fenlabex.datatypes.impl.StringMetaTypeImpl();
	/**
	 * Binds the meta-type object to this node only while it has none, so once bound it keeps that
	 * node even if setDomNode later supplies another; validateType shares the same object.
	 */
	public StringMetaType getStringMetaType() {
		if(stringMetaType.getDomNode() == null)
			stringMetaType.setDomNode(this.getDomNode());
		return stringMetaType;
	}
	
	//--------------------XPath方法--------------------//
	
	/**
	 * 根据XPath方式得到节点
	 * @param nodeXPath 本节点的xpath，如: Axis/GasCategoy/Procedure[@id='procedure2']/FocalLengthInMerid
	 * @return 对应xpath的结点的接口对象
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// Substituting the argument into the placeholder amounts to String.valueOf(nodeXPath), so
		// a null path becomes the text null instead of failing here; the result then goes through
		// XPathBuilder.buildLocalPath before evaluation against domNode.
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		if(node == null) return null;
		String simpleName = node.getName();
		if(simpleName == null) return null;
		org.fenlabex.IDom4jNodeObject nodeObject = null;
		try
		{
			// The class is picked from the element name: a match named Resolution yields a new
			// ResolutionImpl bound to that node. A name with no such class, or a class that can't
			// be instantiated or cast, lands in the catch and gives null.
			nodeObject = (org.fenlabex.IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + simpleName + "Impl").newInstance();
			nodeObject.setDomNode(node);
		}
		catch(Exception ex)
		{
			return null;
		}
		return nodeObject;
	}
	
	/**
	 * 根据XPath方式得到节点集合
	 * @param nodeXPath 本节点的xpath，如: Axis/GasCategoy/Procedure[@id='procedure2']/FocalLengthInMerid
	 * @return 对应xpath的结点的接口对象
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodeList = ((org.dom4j.Node)domNode).selectNodes(xPath);
		if(nodeList == null) return null;
		List resultList = new ArrayList();
		// Every match must map to a wrapper. One nameless node or one failed instantiation makes
		// the whole call return null rather than a shorter list, while no matches gives an empty
		// list.
		for(int i = 0; i < nodeList.size(); i++)
		{
			org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
			org.fenlabex.IDom4jNodeObject nodeObject = null;
			try
			{
				String simpleName = node.getName();
				if(simpleName == null) return null;
				nodeObject = (org.fenlabex.IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + simpleName + "Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * 得到节点值字符串
	 * @param nodeXPath 指定节点的xPath相对路径
	 * @return 对应xpath的结点的值的字符串
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		if(node == null) return null;
		return node.getText();
	}
	
	/**
	 * 根据XPath方式得到节点集合
	 * @param nodeXPath 指定节点的xPath相对路径
	 * @return 对应xpath的结点节点值各个字符串
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodeList = ((org.dom4j.Node)domNode).selectNodes(xPath);
		if(nodeList == null) return null;
		List resultList = new ArrayList();
		// Texts keep the order selectNodes returns; an attribute match contributes its value.
		for(int i=0; i < nodeList.size(); i++)
		{
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			try
			{
				resultList.add(oneNode.getText());
			}
			catch(Exception ex)
			{
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * 得到本节点的xpath
	 * @return 得到本节点的xpath，如: Axis/GasCategoy/Procedure[@id='procedure2']/FocalLengthInMerid
	 */
	public String getXPath() {
		// dom4j builds this path from the document root, unlike the relative paths the lookup
		// methods take.
		return ((org.dom4j.Node)domNode).getUniquePath();
	}
	
	/**
	 * 通过XPath设置节点值  <br>(例如：通过"Axis/GasCategoy/Procedure[@id='procedure2']/PrimeMeridian"设置<br>
	 * 主经线的值，或者通过xpath="StackPlanename/Axis/GasCategoy/Procedure[@id='procedure2']/PrimeMeridian"访问)
	 * @param nodeXPath 本节点的xpath
	 * @param text 节点值参数
	 */
	public void setValueByXPath(String nodeXPath,String text) throws  XMLException{
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		// Unlike the getters, a missing or nameless target is reported by throwing
		// NodeNotFoundException rather than by returning null.
		if(node == null) throw new org.fenlabex.NodeNotFoundException();
		String name = node.getName();
		if( name == null ) throw new org.fenlabex.NodeNotFoundException();
		name = name.trim();
		// For these four element names the whole content becomes a single CDATA section, and the
		// cast assumes the match is an element. Every other match, attributes included, gets plain
		// setText.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent"))
		{
			java.util.List contents = new java.util.ArrayList();
			org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(text == null? null:String.valueOf(text));
			contents.add(contentNode);
			((org.dom4j.Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}
	
	//--------------------XPath方法结束--------------------//
	
	/**
	 * 返回子树文本，包含层次结构和标签
	 */
	public String asXML() {
		// Evaluating the self path through buildLocalPath, like the other getters, then
		// serializing the node together with its own tag and attributes.
		String xPath = ".";
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		if(node == null) return null;
		return node.asXML();
	}
	
	/**
	 * 非CDATA 也非列举类型属性的节点，将被解析出一个text属性，以供操作
	 */
	public String getText() {
		String xPath = ".";		//text属性所在的路径
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		if(node == null) return null;
		return node.getText();
	}
	
	public org.fenlabex.elements.Resolution setText(String _text) {
		String xPath = ".";		//text属性所在的路径
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		// When the self lookup finds nothing, this does nothing and still returns this for
		// chaining.
		if(node != null) node.setText(_text == null? null:String.valueOf(_text));
		return this;
	}
	
	public boolean hasCDATA() throws org.fenlabex.XMLException{
		org.dom4j.Element element = (org.dom4j.Element)domNode;
		List list = element.content();
		// Only direct children are scanned, so a CDATA section inside a child element is not
		// found; an element with no content returns false.
		for(int i=0; i<list.size(); i++)
		{
			org.dom4j.Node node = (org.dom4j.Node)list.get(i);
			if(node.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}
	
	/**
	 * 得到本节点的XML内容（不包含本节点的标记）
	 * @return 本节点的XML内容
	 */
	public String getXML()
	{
		String xPath = ".";
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		// The full serialization, tag included, is passed to StringUtil.removeOutsideTag and its
		// output is returned.
		if(node == null) return null;
		else return org.fenlabex.StringUtil.removeOutsideTag(node.asXML());
	}
	
	/**
	 * 得到本节点的XML内容的文本（不包含XML标记）
	 * @return 本节点的去除XML标记文字内容
	 */
	public String getXMLText()
	{
		String xPath = ".";
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		if(node == null) return null;
		else return org.fenlabex.StringUtil.filterAllTag(node.asXML());
	}
	
	/**
	 * 通过用纯字符串设置本节点的CDATA内容
	 * @param content 本节点新的CDATA内容
	 * @return 实体本身，便于设置操作
	 */
	public org.fenlabex.elements.Resolution setContentCDATA(String content)
	{
		java.util.List contents = new java.util.ArrayList();
		// Drops all existing children and text and leaves exactly one CDATA node; a null argument
		// is handed unchanged to createCDATA.
		org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(content == null? null:String.valueOf(content));
		contents.add(contentNode);
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	
	/**
	 * 通过用XML片段字符串设置本节点的内容
	 * @param domXML 本节点新的XML片段内容
	 * @return 实体本身，便于设置操作
	 */
	public org.fenlabex.elements.Resolution setContentXML(String domXML) throws org.fenlabex.XMLException
	{
		java.util.List contents = new java.util.ArrayList();
		if(domXML == null) throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		org.dom4j.Document doc = null;
		try
		{
			// The wrapper root lets input with several top-level nodes, such as <a/><b/>, parse as
			// one document. Unbalanced markup fails the parse and surfaces as the same
			// XMLException used for null input.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = org.dom4j.DocumentHelper.parseText(frag);
		}
		catch(Exception ex)
		{
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}
		org.dom4j.Node contentNode = doc.getRootElement();
		// All child nodes are kept; text between them is kept too, so "x<a/>" leaves "x" and <a/>.
		java.util.List elements = ((org.dom4j.Element)contentNode).content();
		for(int i = 0; i < elements.size(); i++)
			contents.add(elements.get(i));
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	/**
	 * 得到id属性
	 */
	public String getIdAttr() {
		// Gives null when the element has no id attribute and an empty string when the attribute
		// is present but empty.
		String xPath = "@id";		//id属性所在的路径
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		if(node == null) return null;
		return node.getText();
	}
	
	/**
	 * 设置id属性
	 */
	public org.fenlabex.elements.Resolution setIdAttr(String _id) {
		((org.dom4j.Element)domNode).addAttribute("id", _id == null? null:String.valueOf(_id));
		// dom4j's addAttribute overwrites an existing id, and when given null it removes the
		// attribute rather than storing an empty value.
		return this;
	}
	/**
	 * 得到eid属性
	 */
	public String getEidAttr() {
		String xPath = "@eid";		//eid属性所在的路径
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		if(node == null) return null;
		return node.getText();
	}
	
	/**
	 * 设置eid属性
	 */
	public org.fenlabex.elements.Resolution setEidAttr(String _eid) {
		((org.dom4j.Element)domNode).addAttribute("eid", _eid == null? null:String.valueOf(_eid));
		// Same rule as setIdAttr: the value overwrites any existing eid, and null removes the
		// attribute.
		return this;
	}
	
	public boolean validateType() {
		// Binds the meta-type to this node if it is still unbound, so validation works without
		// getStringMetaType being called first.
		if(stringMetaType.getDomNode() == null)
			stringMetaType.setDomNode(this.getDomNode());
		return stringMetaType.validateType();
	}
}
