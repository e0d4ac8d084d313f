/*
 * Wraps one dom4j node for a Fax element and offers XPath lookups relative to it, plus text, XML
 * and CDATA reads and writes. Object lookups map a matched node's name to a class in
 * org.fenlabex.elements.impl and create it by reflection, handing it the same node. Every method
 * except the domNode accessors dereferences domNode, so setDomNode must be called first. Mutating
 * methods change the shared dom4j document directly, and setters return this so they can be
 * chained.
 */
package org.fenlabex.elements.impl;

import java.io.StringReader;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Fax;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

public class FaxImpl implements org.fenlabex.elements.Fax, org.fenlabex.IDom4jNodeObject{
	/**
	 * The wrapped node; all lookups are evaluated relative to it, and all writes land in its
	 * document.
	 */
	private Node domNode;
	public FaxImpl() {
	}


	public Node getDomNode() {
	    return domNode;
	}

	public void setDomNode(Node domNode) {
	    this.domNode = domNode;
	}


	/**
	 * 根据给定的XPath获取第一个指定节点对象<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>Fax</b>节点<br><br>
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
		// The template holds only the placeholder, so the result is the argument itself, and a
		// null argument becomes the text "null".
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}",
				String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		 String name = node.getName();
						
		// 表示存在此节点但不存在相应的Java节点类型
		if (name == null) return null;

		 IDom4jNodeObject nodeObject = null;
		 try {

			 // Any reflection or cast failure returns null, e.g. a matched node named Bar with no
			 // BarImpl class.
			 nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();

		 } catch (Exception ex) {return null;}

		 nodeObject.setDomNode(node);

		 return nodeObject;
	}


	/**
	 * 根据给定的XPath获取所有指定节点对象列表<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>Fax</b>节点<br><br>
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
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}
		List resultList = new java.util.ArrayList();
		// One unmappable node turns the whole result into null; no matches give an empty list.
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
		return resultList;
	}


	/**
	 * 根据给定的XPath获取第一个指定节点的第一个子文本节点的值<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>Fax</b>节点<br><br>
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
	 * <b>注意：</b> 当前节点上下文位于<b>Fax</b>节点<br><br>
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
				// Results keep document order, and one exception discards the entire list.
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
		// Built from the node's current position, so the path goes stale if the tree is
		// restructured.
		return this.domNode.getUniquePath();
	}

	/**
	 * 根据给定的XPath设置指定节点的文本节点内容<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>Fax</b>节点<br><br>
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
		// A missing node raises NodeNotFoundException here, whereas the getters return null.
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

		// The four listed names, compared exactly after trimming, have all their children replaced
		// by one CDATA node; every other node gets a plain setText.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) // 文本
		{
			List contents = new java.util.ArrayList();
			Node contentNode = DocumentHelper.createCDATA(text == null ? null
					: String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	/**
	 * 获取当前<b>Fax</b>节点及其子节点对应的XML字符串<br><br>
	 *
	 * <b>注意：</b> 当前节点上下文位于<b>Fax</b>节点<br><br>
	 *
	 * @see org.fenlabex
	 * @return {@link String}
	 */
	@Override
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Resolves "." against the node itself, so normally the node's own serialisation is
		// returned.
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
 * @return  {@link Fax}
 */
	@Override
	public Fax setText(String content){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return this;
		}
		// With no node found the tree is untouched, but this is still returned for chaining.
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
		// Fails with ClassCastException for a non-element node and looks only at direct children.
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
		// Strips the node's own opening and closing tags from its serialised form, keeping the
		// inner markup.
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
		// Drops every tag and keeps text from nested elements and CDATA alike.
		return StringUtil.filterAllTag(node.asXML());
	}

/**
 * 设置当前节点内容为字符串数据<br><br>
 *
 * 将当前节点下所有子节点删除，替换为包含特殊字符的文本<br><br>
 *
 * @param content  替换的字符文本
 * @see org.fenlabex
 * @return {@link Fax}
 */
	@Override
	public Fax setContentCDATA(String content){
		List contents = new java.util.ArrayList();
		// Every existing child is discarded in favour of a single CDATA node.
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
 * @return {@link Fax}
 */
	@Override
	public Fax setContentXML(String domXML) throws XMLException{
		List contents = new java.util.ArrayList();

		// Null is treated like invalid XML and raises the same XMLException.
		if(domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		Document doc = null;
		try{
		// Wrapping lets a fragment with several roots parse, e.g. "<p/><q/>" becomes one document
		// under <fragment>.
		String frag = new StringBuilder("<fragment>").
			append(domXML).append("</fragment>").toString();
		SAXReader reader = new SAXReader();
		// 片段中不允许DOCTYPE声明，避免解析外部实体
		reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		doc = reader.read(new StringReader(frag));
		}catch(Exception ex){
			// Parse errors, including a rejected DOCTYPE, surface as XMLException before any
			// content is replaced.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		// All nodes survive. Top-level text or comments in the fragment are kept, e.g. "t<x/>"
		// keeps t and <x/>.
		List elements = ((Element)contentNode).content();
		for(int i = 0;i < elements.size();i++)
		{
			contents.add(elements.get(i));
		}
		((Element) this.domNode).setContent(contents);
		return this;
	}
}
