/*
 * Wraps one dom4j element and exposes its content as plain text, as markup with or without its
 * outer tag, or as a single CDATA block. Callers can replace that content with text, CDATA or a
 * parsed XML fragment. Generic XPath helpers evaluate expressions relative to the same element and
 * either return node text or wrap each match in a class chosen by reflection from its element
 * name. Every method reads the shared domNode, so setDomNode must be called first; the content
 * setters and hasCDATA also cast it to Element.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Documentation;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 文档。包含XML现有节点相关的一些操作
 */
public class DocumentationImpl implements Documentation, IDom4jNodeObject {

	/**
	 * The wrapped node; every query, read and rewrite runs against it in place, and it stays null
	 * until setDomNode is called.
	 */
	private Node domNode;

	/**
	 * 得到DOM节点对象
	 */
	public Node getDomNode() {
		return domNode;
	}

	/**
	 * 设置DOM节点对象
	 */
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * 根据xpath查找节点，并返回这些节点包装的对象
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The argument is substituted into a one-placeholder template (String.valueOf turns a null
		// nodeXPath into the text "null"), passed through XPathBuilder.buildLocalPath, and
		// evaluated relative to domNode.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode == null) {
			return null;
		}
		// 根据节点的名，创建相应的对象
		String name = foundNode.getName();
		// A match whose getName returns null yields null rather than a wrapper.
		if (name != null) {
			// 得到相应的对象名
			IDom4jNodeObject nodeObject = null;
			try {
				// The wrapper class comes from the element name: a "Telephone" node becomes
				// org.fenlabex.elements.impl.TelephoneImpl. If that class cannot be loaded, created or
				// cast, the result is null.
				nodeObject = (IDom4jNodeObject) Class.forName(
						"org.fenlabex.elements.impl." + name + "Impl")
						.newInstance();
				nodeObject.setDomNode(foundNode);
				return nodeObject;
			} catch (Exception ex) {
				// 找不到该类，无法创建实例
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * 根据xpath查找节点列表，并返回这些节点包装的对象列表
	 */
	@SuppressWarnings("unchecked")
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List<Node> nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		// Wrappers are built in match order. One unnamed match, or one element name with no
		// loadable, instantiable ...Impl class, makes the whole call return null and drops the
		// wrappers already built; no matches gives an empty list.
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node foundNode = (Node) nodeList.get(i);
			// 根据节点的名，创建相应的对象
			IDom4jNodeObject nodeObject = null;
			try {
				String name = foundNode.getName();
				if (name != null) {
					// 得到相应的对象名
					nodeObject = (IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
					nodeObject.setDomNode(foundNode);
					resultList.add(nodeObject);
				} else {
					return null;
				}
			} catch (Exception ex) {
				// 找不到该类，无法创建实例
				return null;
			}
		}
		return resultList;

	}

	/**
	 * 根据xpath查找节点，并返回对该节点字符串表示
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode == null) {
			return null;
		}
		// Only the first match is read; no match gives null.
		String value = foundNode.getText();
		return value;

	}

	/**
	 * 根据xpath找出所有的子节点值列表
	 */
	@SuppressWarnings("unchecked")
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 得到所有的子节点
		List<Node> nodeList = (List<Node>) domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		// Each match contributes its getText value in the order selectNodes returns; an exception
		// on any node makes the whole call return null instead of a partial list.
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 得到本节点的唯一XPath
	 */
	public String getXPath() {
		// dom4j builds this path from the node's current place in its tree, so the result changes
		// if the node is moved or if earlier siblings with the same name are added or removed.
		return domNode.getUniquePath();
	}

	/**
	 * 根据xpath把节点的字符串表示设为输入的字符串
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode != null) {
			String name = foundNode.getName() == null ? null : foundNode
					.getName().trim();
			// After trimming, the names Abstract, Comment, DataContent and LogContent have all
			// content replaced by one CDATA section, so markup characters in the text are kept
			// literally; any other node gets setText. No match throws NodeNotFoundException,
			// whereas the getters return null.
			if (name != null
					&& (name.equals("Abstract") || name.equals("Comment")
							|| name.equals("DataContent") || name
							.equals("LogContent"))) {
				List contents = new ArrayList();
				CDATA contentNode = DocumentHelper
						.createCDATA(text == null ? null : String
								.valueOf(text));
				contents.add(contentNode);
				((Element) foundNode).setContent(contents);
			} else {
				foundNode.setText(text);
			}
		} else {
			throw new NodeNotFoundException();
		}

	}

	/**
	 * 根据本节点的XML片段
	 */
	public String asXML() {
		// The "." expression selects the node itself, so the markup includes this element's own
		// tag and all of its children.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode == null) {
			return null;
		}
		return foundNode.asXML();
	}

	// - begin of interface methods
	/**
	 * <pre>
	 * 
	 * 得到节点内容。 Documentation是个特殊节点包装，得到的内容不包括本身的标签。例如：
	 *       节点XML片段是&lt;Abstract &gt;moved&lt;/Abstract &gt;，
	 * 		 那么getText()返回的内容是“moved”的字符串。
	 *  Overrided from interface &lt;org.fenlabex.elements.Documentation&gt;
	 * </pre>
	 */

	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode == null) {
			return null;
		}
		String value = foundNode.getText();
		return value;
	}

	/**
	 * <pre>
	 * 
	 *  设置节点内容。
	 *  Overrided from interface &lt;org.fenlabex.elements.Documentation&gt;
	 * </pre>
	 */
	public Documentation setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode != null) {
			// If the self-selection finds nothing, the call changes nothing and still returns this
			// for chaining.
			foundNode.setText(text == null ? null : String.valueOf(text));
		}
		return this;
	}

	/**
	 * <pre>
	 * 
	 *  判断节点里是否包含CDATA段落。
	 *  Overrided from interface &lt;org.fenlabex.elements.Documentation&gt;
	 * </pre>
	 */
	@SuppressWarnings("unchecked")
	public boolean hasCDATA() throws XMLException {

		// Only direct children are examined, so CDATA inside a child element is not found; the
		// cast throws ClassCastException if domNode is not an Element.
		Element element = (Element) domNode;
		// for dom4j, content contains CDATA
		List contents = (List) element.content();

		// 遍历所有子节点，节点类型4为CDATA
		for (int i = 0; i < contents.size(); i++) {
			Node node = (Node) contents.get(i);
			if (node.getNodeType() == 4) {
				return true;
			}
		}
		return false;
	}

	/**
	 * <pre>
	 * 
	 * 得到节点的XML标签字符串，忽略最外层标签。
	 * Overrided from interface &lt;org.fenlabex.elements.Documentation&gt;
	 * </pre>
	 */

	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode == null) {
			return null;
		}
		return StringUtil.removeOutsideTag(foundNode.asXML());
	}

	/**
	 * <pre>
	 * 
	 *  得到节点的文本内容，过滤所有的标签。
	 * 			例如：&lt;Abstract &gt;&lt;xx&gt;moved&lt;/&gt;&lt;/Abstract &gt; 返回moved
	 *  Overrided from interface &lt;org.fenlabex.elements.Documentation&gt;
	 * </pre>
	 */

	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node foundNode = (Node) domNode.selectSingleNode(localPath);
		if (foundNode == null) {
			return null;
		}
		// The filter receives serialized markup rather than dom4j text, so its input includes the
		// node's own tag and any CDATA markers.
		return StringUtil.filterAllTag(foundNode.asXML());
	}

	/**
	 * <pre>
	 * 
	 * 设置节点的内容成CDATA块，替换节点原有的全部内容。
	 * 
	 *  Overrided from interface &lt;org.fenlabex.elements.Documentation&gt;
	 * </pre>
	 */

	@SuppressWarnings("unchecked")
	public Documentation setContentCDATA(String content) {
		// Every existing child (elements, text, comments) is replaced by this one CDATA node;
		// attributes are not part of content and stay.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null
				: String.valueOf(content));
		contents.add(contentNode);
		((Element) domNode).setContent(contents);

		return this;
	}

	/**
	 * <pre>
	 * 
	 *  节点内容作为XML片段插入，保留片段中的所有节点。
	 * 			key point1:确保输入的内容为合法的XML片段.
	 * 
	 * @param domXML
	 * 
	 * @throws XMLException
	 *             if not a good XML Fragment
	 *  Overrided from interface &lt;org.fenlabex.elements.Documentation&gt;
	 * </pre>
	 */
	@SuppressWarnings("unchecked")
	public Documentation setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		Document doc = null;
		// Null is rejected before parsing, because string concatenation would otherwise turn it
		// into the literal text null inside the wrapper.
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		try {
			// 外围缀一父节点，表示包含输入的XML片段，这样解析后，保证了输入的XML完整和正确。

			String frag = "<fragment>" + domXML + "</fragment>";
			// Any parsing exception, such as unbalanced tags in "<a>x", becomes an XMLException
			// with one fixed message.
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		// 得到新节点根元素
		Node contentNode = (Node) doc.getRootElement();
		// All children of the wrapper are kept, so text, comments and CDATA around elements stay
		// too. For example, "a<b/>c" keeps a, <b/> and c. An empty string empties the node.
		List elements = ((Element) contentNode).content();
		for (int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}
		((Element) domNode).setContent(contents);
		return this;
	}

}
