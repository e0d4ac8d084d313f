/*
 * Wraps one dom4j element and reads or rewrites it through XPath expressions, exposing its text,
 * serialized XML, child content and kind attribute. Every method works on the node stored by
 * setDomNode, so that call must come first. Path-based lookups put the caller's path into a
 * placeholder, pass it through XPathBuilder.buildLocalPath and select relative to the node. The
 * object-returning lookups turn matched nodes into wrappers by loading a class named after the
 * node plus Impl. The content setters replace every child node of the element but leave its
 * attributes alone.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * java类AdministrativeUnitImpl对应于schema类型"AdministrativeUnit"的实现类
 * 
 */
public class AdministrativeUnitImpl implements
		 org.fenlabex.elements.AdministrativeUnit, IDom4jNodeObject {

	/**
	 * The wrapped node, held by reference and not copied, so changes made here appear in the
	 * owning document; while it is null the other methods throw NullPointerException.
	 */
	private Node domNode;

	/**
	 * 获取对应的DOM节点
	 */
	public Node getDomNode() {
		return this.domNode;
	}

	/**
	 * 设置对应的DOM节点
	 * 
	 * @param t
	 *            DOM节点
	 */
	public void setDomNode(Node t) {
		this.domNode = t;
	}

	/**
	 * 根据给定的路径获取DOM节点所对应的Java对象
	 * 
	 * @param nodeXPath
	 *            相对当前节点的XPath
	 * @return Java节点对象
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// String.valueOf turns a null path into the literal text "null" rather than raising an
		// exception here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is used.
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject obj = null;

		try {
			// The wrapper class is found by name: a matched element Organization loads
			// org.fenlabex.elements.impl.OrganizationImpl, which needs a public no-argument
			// constructor; a missing class, a failed construction or a class not implementing
			// IDom4jNodeObject all end in the catch and a null result.
			Class theClass = Class.forName("org.fenlabex.elements.impl." + name
					+ "Impl");
			obj = (IDom4jNodeObject) theClass.newInstance();
			obj.setDomNode(node);
		} catch (Exception e) {
			return null;
		}
		return obj;
	}

	/**
	 * 根据给定的路径获取DOM节点所对应的Java对象列表
	 * 
	 * @param nodeXPath
	 *            相对当前节点的XPath
	 * @return Java节点对象列表
	 */
	public java.util.List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		java.util.List nodes = domNode.selectNodes(xPath);
		if (nodes == null)
			return null;
		java.util.List resultList = new java.util.ArrayList();

		// The result is all or nothing: one matched node without a name, such as a text node, or
		// without a loadable Impl class makes the whole call return null, while no matches give an
		// empty list.
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject obj = null;
			try {
				String name = node.getName();
				if (name != null) {
					Class theClass = Class.forName("org.fenlabex.elements.impl."
							+ name + "Impl");
					obj = (IDom4jNodeObject) theClass.newInstance();
					obj.setDomNode(node);
					resultList.add(obj);
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}

		return resultList;
	}

	/**
	 * 根据给定的路径获取DOM节点所对应的值(字符串)
	 * 
	 * @param nodeXPath
	 *            相对当前节点的XPath
	 * @return 节点值
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		// For an element this is the text of its direct text and CDATA children, without nested
		// elements; for an attribute it is the attribute value.
		String str = node.getText();
		return str;
	}

	/**
	 * 根据给定的路径获取DOM节点所对应的值（字符串)列表
	 * 
	 * @param nodeXPath
	 *            XPath
	 * @return 字符串列表
	 */
	public java.util.List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		java.util.List nodes = domNode.selectNodes(xPath);
		if (nodes == null)
			return null;
		java.util.List resultList = new java.util.ArrayList();

		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			try {
				resultList.add(node.getText());
			} catch (Exception e) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 获取某个DOM节点的唯一XPath
	 */
	public String getXPath() {
		// dom4j builds an absolute path from the document root, so it only describes this node
		// while its ancestors and their order stay unchanged.
		return domNode.getUniquePath();
	}

	/**
	 * 根据给定的路径对DOM节点设置值(字符串)
	 * 
	 * @param nodeXPath
	 *            相对当前节点的XPath
	 * @param _valueStr
	 *            DOM节点值
	 */
	public void setValueByXPath(String nodeXPath, String _valueStr)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			// NodeNotFoundException is thrown both when nothing matches and when the match has no
			// name.
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();

		// Elements named Abstract, Comment, DataContent or LogContent, compared after trimming,
		// have all their children replaced by one CDATA section, so markup characters in the value
		// are kept as written; any other node only has its text set.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			java.util.List contents = new java.util.ArrayList();
			CDATA cdata = DocumentHelper.createCDATA(_valueStr == null ? null
					: String.valueOf(_valueStr));
			contents.add(cdata);

			Element ele = (Element) node;
			ele.setContent(contents);
		} else {
			node.setText(_valueStr);
		}
	}

	/**
	 * 获取当前节点的XML文本
	 */
	public String asXML() {
		// Selecting "." yields the wrapped node itself, so the result includes the node's own
		// start and end tags.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		return node.asXML();
	}

	/**
	 * 当本节点具有唯一子节点text且不含子元素时，返回唯一的值
	 */
	public String getText() {
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String str = node.getText();
		return str;
	}

	/**
	 * 设置本节点的文本值
	 * 
	 * @param _text
	 *            文本值
	 */
	public org.fenlabex.elements.AdministrativeUnit setText(String _text) {
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		// When the node cannot be selected nothing changes, and this is still returned for
		// chaining.
		if (node != null) {
			node
					.setText(_text == null ? null : String
							.valueOf(_text));
		}
		return this;
	}

	/**
	 * 检测content节点是否具有CDATA类型的Element
	 * 
	 * @return boolean
	 */
	public boolean hasCDATA() throws XMLException {
		// Only direct children are checked: a CDATA section nested inside a child element, or an
		// element with no content, gives false.
		Element ele = (Element) domNode;
		java.util.List contents = ele.content();
		for (int i = 0; i < contents.size(); i++) {
			Node node = (Node) contents.get(i);
			if (node.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 如果content节点的子元素的类型为一个或多个字符串、Element（及它们的组合），直接使用本方法返回所有子元素的文本。
	 * 
	 * @return String
	 */
	public String getXML() {
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		// Unlike getText, this serialization keeps child elements before it is passed to
		// StringUtil.removeOutsideTag.
		String str = node.asXML();
		return StringUtil.removeOutsideTag(str);
	}

	/**
	 * 去除xml字符串中的所有xml标签，只返回去除标签组以外的所有值。
	 * 
	 * @return String
	 */
	public String getXMLText() {
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String str = node.asXML();
		return StringUtil.filterAllTag(str);
	}

	/**
	 * 将content节点改为仅包含CDATA。如果源XML文件中已经存在域内容，指定的域内容会覆盖原有内容。
	 * 
	 * @param content
	 *            需要将content节点改为仅包含CDATA的字符串
	 * @return 当前对象
	 */
	public org.fenlabex.elements.AdministrativeUnit setContentCDATA(String content) {
		// Existing text and child elements are all dropped in favour of this single CDATA section;
		// attributes are not in the content list, so kind survives.
		java.util.List contents = new java.util.ArrayList();
		CDATA cdata = DocumentHelper.createCDATA(content == null ? null
				: String.valueOf(content));
		contents.add(cdata);

		Element ele = (Element) domNode;
		ele.setContent(contents);
		return this;
	}

	/**
	 * 将content节点改为包含XML元素和文本。如果源XML文件中已经存在域内容，指定的域内容会覆盖原有内容。
	 * 
	 * @param domXML
	 *            需要将content节点设置成XML元素的字符串
	 * @return 当前对象
	 * @exception XMLException
	 *                输入的字符串为空或不是合法的XML片段
	 */
	public org.fenlabex.elements.AdministrativeUnit setContentXML(String domXML)
			throws XMLException {
		java.util.List contents = new java.util.ArrayList();
		// A null fragment gets the same message as a fragment that fails to parse.
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		org.dom4j.Document doc = null;
		try {
			// The wrapper lets a fragment with several top-level elements parse as one document.
			// All nodes are kept: for "a<b/>c<d/>" the new content is b and d plus the text a
			// and c, in order. An empty string parses and leaves the node with no children.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception e) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		java.util.List elements = ((Element) contentNode).content();
		// Collecting the parsed children into a fresh list and handing it to setContent replaces
		// every existing child of the wrapped element.
		for (int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}
		((Element) domNode).setContent(contents);
		return this;
	}

	/**
	 * 获取kind属性值
	 * 
	 * @return String kind属性值
	 */
	public String getKindAttr() {
		// Null means the element has no kind attribute; otherwise the value is returned, possibly
		// empty.
		String xPath = "@kind";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		String str = node.getText();
		return str;
	}

	/**
	 * 设置kind属性值
	 * 
	 * @param _kind
	 *            kind属性值
	 */
	public org.fenlabex.elements.AdministrativeUnit setKindAttr(String _kind) {
		Element element = (Element) domNode;
		// dom4j's addAttribute overwrites an existing kind value, and a null value removes the
		// attribute.
		element.addAttribute("kind",
				_kind == null ? null : String.valueOf(_kind));

		return this;
	}

}
