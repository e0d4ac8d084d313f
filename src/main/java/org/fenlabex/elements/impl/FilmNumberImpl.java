/*
 * Wraps one dom4j element as a FilmNumber that holds text with id and eid attributes, along with
 * the same XPath helpers as the other element wrappers. Its content can be read as plain text or
 * as serialized XML with or without tags, and it can be replaced wholesale by a CDATA section or
 * by a parsed XML fragment. Type checks go to a StringMetaTypeImpl kept in a field, which
 * getStringMetaType or validateType gives this object's node on first use. Every method works on
 * domNode, so setDomNode must come first.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.FilmNumber;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class FilmNumberImpl implements FilmNumber, IDom4jNodeObject {

	/**
	 * 功能：获得Dom结点，可能为null
	 * 返回：org.dom4j.Node
	 */
	private Node domNode;

	/**
	 * 功能：获得Dom结点，可能为null
	 * 返回：org.dom4j.Node
	 */
	public Node getDomNode() {

		return this.domNode;
	}

	/**
	 * 功能：设置Dom需要导出的结点
	 * 参数：org.dom4j.Node
	 */
	public void setDomNode(Node domNode) {

		this.domNode = domNode;
	}

	/* 以下是对Datatype类的内容进行扩展		*/

	/**
	 * 功能：继承关系，此为父类支持的方法，获得父类的实现类
	 * 返回：org.fenlabex.datatypes.StringMetaType
	 */
	StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();

	/**
	 * 功能：继承关系，此为父类支持的方法，获得父类的实现类
	 * 返回：org.fenlabex.datatypes.StringMetaType
	 */
	public StringMetaType getStringMetaType() {
		// The delegate receives this node only while its own getDomNode reports null; once it is
		// bound, a later setDomNode on this object does not rebind it.
		if (this.stringMetaType.getDomNode() == null)
			this.stringMetaType.setDomNode(this.getDomNode());
		return this.stringMetaType;
	}

	/**
	 * 功能：按XPath定位到某个Dom结点，然后构建相应的Java类，可能为null
	 * 参数：nodeXPath-相对于Java类对应的Dom结点的XPath，String
	 * 返回：Object
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The "" + concatenation turns a null path into the text "null" before placeholder
		// substitution.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
		xPath = XPathBuilder.buildLocalPath(xPath);
		// 查找对应结点
		Node node = this.domNode.selectSingleNode(xPath);
		// No match, or a node whose getName is null, gives null instead of an exception.
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject object = null;
		try {
			// The element name picks the wrapper class: a node named FilmNumber becomes
			// org.fenlabex.elements.impl.FilmNumberImpl. A class that is missing or not an
			// IDom4jNodeObject ends in the catch and gives null.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 功能：按XPath定位到多个Dom节点，然后构建多个相应的Java类，可能为blank集合或null
	 * 参数：nodeXPath-相对于Java类对应的Dom结点的XPath，String
	 * 返回：java.util.List
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
		xPath = XPathBuilder.buildLocalPath(xPath);
		// 查找对应结点
		List nodes = this.domNode.selectNodes(xPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList(); // 构建结果集
		// If any one node's wrapper class cannot be loaded, the call returns null and discards the
		// wrappers already built, so the result is all matches or nothing.
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = null;
			try {

				String name = node.getName();
				if (name == null)
					return null;
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 功能：按XPath取某个结点的数据，可能为null
	 * 参数：nodeXPath-相对于Java类对应的Dom结点的XPath，String
	 * 返回：String
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}

	/**
	 * 功能：按XPath取多个结点的数据，可能为blank集合或null
	 * 参数：nodeXPath-相对于Java类对应的Dom结点的XPath，String
	 * 返回：java.util.List
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
		xPath = XPathBuilder.buildLocalPath(xPath);
		List resultList = new ArrayList();
		// 查找对应结点并遍历取出
		List nodes = this.domNode.selectNodes(xPath);
		if (nodes == null)
			return null;
		for (int i = 0; i < nodes.size(); i++) {
			Node oneNode = (Node) nodes.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 功能：获得本Java类对应的Dom结点的UniquePath，非标准XPath格式，只能用于定位。
	 * 返回：String
	 */
	public String getXPath() {
		return this.domNode.getUniquePath();
	}

	/**
	 * 功能：按XPath设置某个结点的文本数据
	 * 参数：nodeXPath-相对于Java类对应的Dom结点的XPath，String
	 * 			text-字符串，String
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", "" + nodeXPath);
		xPath = XPathBuilder.buildLocalPath(xPath);
		// 查找对应结点
		Node node = this.domNode.selectSingleNode(xPath);
		// A missing target throws NodeNotFoundException, whereas the getters return null.
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if (name == null)
			throw new NodeNotFoundException();
		name = name.trim();
		// These four names get their content replaced by a single CDATA section, so text such as
		// a<b is kept verbatim; every other node takes setText.
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")
				|| name.equals("LogContent")) {
			List contents = new ArrayList(); // 构建内容列表

			CDATA contentNode = DocumentHelper.createCDATA((text == null) ? null : "" + text);
			contents.add(contentNode);
			((org.dom4j.Element) node).setContent(contents);

		} else {
			node.setText(text);
		}

	}

	/**
	 * 功能：获得本Java类对应的Dom结点的XML字符串表示。
	 * 返回：String
	 */
	public String asXML() {
		// "." selects domNode itself, so the element is serialized together with its own tags.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		return node.asXML();
	}

	/* 以下是声明的基础属性要素的Java实现方法 */
	/**
	 * 功能：获得基础属性要素：Text
	 * 返回：String
	 */
	public String getText() {
		// Reads through the self path "."; setText below writes through the same path, so both act
		// on domNode itself.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}

	/**
	 * 功能：设置基础属性要素：Text
	 * 返回：FilmNumber
	 */

	public FilmNumber setText(String _text) {
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			// The ternary keeps a null argument as null instead of letting "" + turn it into the
			// text "null".
			node.setText((_text == null) ? null : "" + _text);
		}
		return this;
	}

	/**
	 * 功能：判断该节点字符串是否有CDATA结点
	 * 返回：
	 */
	public boolean hasCDATA() throws XMLException {
		// Only direct content is scanned, so a CDATA section nested inside a child element does
		// not count; an element with no content returns false.
		Element element = (Element) this.domNode;
		List contents = element.content();
		for (int i = 0; i < contents.size(); i++) {
			Node child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}

	/**
	 * 功能：获得本Java类对应的Dom结点的字符串表示。
	 * 返回：String
	 */
	public String getXML() {
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		// Serializes the element with asXML, as asXML() does, but then passes the markup through
		// StringUtil.removeOutsideTag.
		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * 功能：获得本Java类对应的Dom结点的XML字符串表示，所有tag将被过滤掉。
	 * 返回：String
	 */
	public String getXMLText() {
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		// Uses the same serialization as getXML, but passes it through StringUtil.filterAllTag.
		return StringUtil.filterAllTag(node.asXML());

	}

	/**
	 * 功能：将域内的整个内容设置为一个CDATA结点,此方法将删除原有的所有子结点。
	 * 参数：content->CDATA中的字符串内容
	 * 返回：FilmNumber
	 */
	public FilmNumber setContentCDATA(String content) {

		// All existing content is replaced by the single CDATA node built here; attributes are
		// kept, because setContent replaces only content.
		List contents = new ArrayList(); // 构建内容列表

		CDATA contentNode = DocumentHelper.createCDATA((content == null) ? null : "" + content);
		contents.add(contentNode);
		((org.dom4j.Element) this.domNode).setContent(contents);
		return this;
	}

	/**
	 * 功能：设置域内的整个内容,此方法将删除原有的所有子结点, 片段中element以外的结点(文本、注释、PI指令等)也会保留。
	 * 参数：content->fragment外的内部字符串内容
	 * 返回：FilmNumber
	 */
	public FilmNumber setContentXML(String domXML) throws XMLException {

		List contents = new ArrayList(); // 构建内容列表

		// 包装成fragment后解析为临时XML文档
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try {
			// Wrapping in a temporary root lets a fragment with several top-level nodes parse as
			// one document; for example, <a/><b/> becomes <fragment><a/><b/></fragment>. Any parse
			// failure becomes XMLException.
			domXML = "<fragment>" + domXML + "</fragment>";
			doc = org.dom4j.DocumentHelper.parseText(domXML);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// The temporary root is not copied; only its children become this element's new content.
		org.dom4j.Node contentNode = doc.getRootElement();
		// All child nodes are copied, so for "x<a/>y" the text x and y is kept along with a.
		List eles = ((org.dom4j.Element) contentNode).content();
		// 添加内容
		for (int i = 0; i < eles.size(); i++) {
			contents.add(eles.get(i));
		}
		((org.dom4j.Element) this.domNode).setContent(contents);
		return this;
	}

	/**
	 * 功能：获得DOM节点中的属性：id
	 * 返回：String
	 */
	public String getIdAttr() {
		// A missing id attribute gives null, not an empty string.
		String xPath = "@id";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}

	/**
	 * 功能：设置DOM节点中的属性：id
	 * 返回：FilmNumber
	 */


	public FilmNumber setIdAttr(String _id) {
		((org.dom4j.Element) this.domNode).addAttribute("id", (_id == null) ? null : "" + _id);
		// A null argument makes dom4j's addAttribute remove the attribute; returning this lets
		// attribute setters chain.
		return this;
	}

	/**
	 * 功能：获得DOM节点中的属性：eid
	 * 返回：String
	 */
	public String getEidAttr() {
		String xPath = "@eid";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}

	/**
	 * 功能：设置DOM节点中的属性：eid
	 * 返回：FilmNumber
	 */


	public FilmNumber setEidAttr(String _eid) {
		((org.dom4j.Element) this.domNode).addAttribute("eid", (_eid == null) ? null : "" + _eid);
		return this;
	}

	/*以下是属于继承关系提供的validateType方法*/
	/**
	 *功能：验证当前节点是不是符合该类型的要求
	 *返回：boolean
	 */
	public boolean validateType() {
		// Binds the delegate in the same way as getStringMetaType, so validation runs against this
		// node whenever the delegate was still unbound.
		if (this.stringMetaType.getDomNode() == null)
			this.stringMetaType.setDomNode(this.getDomNode());
		return this.stringMetaType.validateType();
	}
	
}
