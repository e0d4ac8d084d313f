/*
 * Wraps one dom4j node as a RevisionDate element and exposes XPath reads and writes relative to
 * that node. setDomNode must be called first, because every lookup and setter dereferences the
 * stored node. Lookups either return text or build wrapper objects by mapping each matched
 * element's name to an Impl class in this package via reflection. Writes go through setText, a
 * single CDATA section, or a parsed XML fragment that replaces the node's children.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.dom4j.Node;

/**
 * The class must implement IDom4jNodeObject because the reflective lookups cast new instances to
 * it before attaching their node.
 */
public class RevisionDateImpl implements org.fenlabex.elements.RevisionDate, IDom4jNodeObject {
	
	/**
	 * Null until setDomNode. Reads treat it as any dom4j Node, but hasCDATA and the content
	 * setters cast it to Element.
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
	
	//--------------------XPath方法--------------------//
	
	/**
	 * 根据XPath方式得到节点
	 * @param nodeXPath 本节点的xpath，如: Axis/GasCategoy/Procedure[@id='procedure2']/FocalLengthInMerid
	 * @return 对应xpath的结点的接口对象
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// After substitution the expression equals String.valueOf(nodeXPath), so null turns into
		// the literal path null; buildLocalPath then rewrites it before it is evaluated against
		// domNode.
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
			// The element name picks the class, so a match named RevisionDate becomes a
			// RevisionDateImpl sharing that node. A missing class, instantiation failure or failed
			// cast is caught and returns null.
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
		// The result is all or nothing: any nameless node or failed wrapper makes the method
		// return null, while no matches at all returns an empty list.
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
		// Collects getText of each match in selection order, which for attribute matches is the
		// attribute value.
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
		// An absolute path from the document root, not one relative to this node as the lookup
		// methods expect.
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
		// A missing or nameless target raises NodeNotFoundException, whereas the getters just
		// return null.
		if(node == null) throw new org.fenlabex.NodeNotFoundException();
		String name = node.getName();
		if( name == null ) throw new org.fenlabex.NodeNotFoundException();
		name = name.trim();
		// Elements with these four names have their whole content swapped for one CDATA node,
		// which requires the match to be an element. Any other match is written with setText.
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
		// Serializes the self node including its own tag, after the self path has gone through
		// buildLocalPath.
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
	
	public org.fenlabex.elements.RevisionDate setText(String _text) {
		String xPath = ".";		//text属性所在的路径
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = ((org.dom4j.Node)domNode).selectSingleNode(xPath);
		// Silently skipped when the self lookup finds nothing; this is returned either way so
		// calls can be chained.
		if(node != null) node.setText(_text == null? null:String.valueOf(_text));
		return this;
	}
	
	public boolean hasCDATA() throws org.fenlabex.XMLException{
		org.dom4j.Element element = (org.dom4j.Element)domNode;
		List list = element.content();
		// Looks only at direct content, so CDATA nested in a child element is missed, and empty
		// content yields false.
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
	public org.fenlabex.elements.RevisionDate setContentCDATA(String content)
	{
		java.util.List contents = new java.util.ArrayList();
		// All previous children and text are discarded and replaced by exactly one CDATA node
		// built from the argument.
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
	public org.fenlabex.elements.RevisionDate setContentXML(String domXML) throws org.fenlabex.XMLException
	{
		java.util.List contents = new java.util.ArrayList();
		if(domXML == null) throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		org.dom4j.Document doc = null;
		try
		{
			// Wrapping the input in one root lets a fragment with several top-level nodes, such as
			// text followed by <b/>, parse as one document. Malformed input is rethrown as
			// XMLException with the same message used for null.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = org.dom4j.DocumentHelper.parseText(frag);
		}
		catch(Exception ex)
		{
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}
		org.dom4j.Node contentNode = doc.getRootElement();
		// All child nodes are transferred; text and CDATA at the top level of the fragment are
		// kept.
		java.util.List elements = ((org.dom4j.Element)contentNode).content();
		for(int i = 0; i < elements.size(); i++)
			contents.add(elements.get(i));
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
}
