/*
 * Wraps one dom4j element and reads or replaces its content as plain text, as a CDATA section, or
 * as parsed XML markup. The generic path accessors resolve a path through
 * XPathBuilder.buildLocalPath relative to the wrapped node. The content setters act on domNode
 * directly and replace every one of its children. A single StringMetaTypeImpl is bound to the same
 * node on first use and carries out type validation. setDomNode must come first, since the other
 * accessors dereference domNode.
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
import org.fenlabex.elements.Rendition;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class RenditionImpl implements Rendition, IDom4jNodeObject {
	/**
	 * The element whose content and attributes this wrapper reads and rewrites in place.
	 */
	private Node domNode;
	public Node getDomNode() {
		return this.domNode;
	}
	public void setDomNode(Node node) {
		this.domNode=node;
	}
	

	/**
	 * Bound to domNode by getStringMetaType or validateType when its own node is still null; both
	 * methods share this one instance, and a later setDomNode does not rebind it.
	 */
	StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();
	public StringMetaType getStringMetaType() {
		if ( stringMetaType.getDomNode() == null)
			stringMetaType.setDomNode(getDomNode());
		return stringMetaType;
	}
	
	/**
	 * Wraps the node the path selects in the impl class named after it, so an element "Rendition"
	 * becomes org.fenlabex.elements.impl.RenditionImpl. Returns null when nothing matches or that
	 * class cannot be loaded, created or cast.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// String.valueOf turns a null argument into the literal text "null", which is then
		// evaluated as a path.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject object = null;
		try {
			object = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl")
					.newInstance();
			object.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}
		return object;
	}

	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = (List) domNode.selectNodes(localPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList();
		// Any match without a name, or whose ...Impl class cannot be loaded and cast, makes the
		// whole call return null instead of a shorter list.
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			// 获取对应的实现类名称,并且动态装载后构建实例赋值
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				if (name != null) {
					object = (IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
					object.setDomNode(node);
					resultList.add(object);
					continue;
				}
			} catch (Exception ex) {
				return null;
			}
			return null;
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match is read, and null is returned when the path selects nothing.
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Texts come back in document order; an empty list means no match, not an error.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = (List) domNode.selectNodes(localPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList();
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

	public String getXPath() {
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		// A missing or unnamed node is reported as NodeNotFoundException instead of being ignored.
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if (name == null)
			throw new NodeNotFoundException();
		name = name.trim();

		// For these four names the element's content becomes one CDATA section, so markup
		// characters in text stay literal; any other node goes through setText. These four cases
		// cast the node to Element, so the path must select an element there.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper
					.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		return node.asXML();
	}

	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// "." always selects domNode itself, so the result is the wrapped element's own text as
		// dom4j's getText returns it.
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public Rendition setText(String _text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		// A null argument is passed through unchanged, and this is returned for chaining even when
		// no node was found.
		if (node != null)
			node.setText(_text == null ? null : String.valueOf(_text));
		return this;
	}

	public boolean hasCDATA() throws XMLException {
		Element element = (Element) domNode;
		// Only direct children are inspected, so a CDATA section nested inside a child element
		// gives false, as does an element with no content.
		List contents = element.content();
		for (int i = 0; i < contents.size(); i++) {
			Node child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}

	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		// The serialized form includes the element's own start and end tags; the string returned
		// is whatever StringUtil.removeOutsideTag makes of it.
		return StringUtil.removeOutsideTag(node.asXML());
	}

	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		// Works on the full serialization, tags included, and returns StringUtil.filterAllTag's
		// result.
		return StringUtil.filterAllTag(node.asXML());
	}

	public Rendition setContentCDATA(String content) {
		List contents = new ArrayList();
		// Every child, elements included, is replaced by one CDATA section, so markup in content
		// is stored as text instead of being parsed; setContentXML is the parsing counterpart.
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null
				: String.valueOf(content));
		contents.add(contentNode);
		((Element) domNode).setContent(contents);
		return this;
	}

	public Rendition setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		// A null argument is rejected with the same XMLException as malformed input, before any
		// parsing happens.
		if (domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc = null;
		try {
			// The wrapper root lets input with several top-level nodes parse: "<p/><p/>" alone has
			// two roots and would fail to parse as a document.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node root = doc.getRootElement();
		// All child nodes are kept. For the input "a<b/>c" the content becomes "a", <b/>, "c".
		// The existing content is replaced, not appended to.
		List elements = ((Element) root).content();
		for (int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}
		((Element) domNode).setContent(contents);
		return this;
	}

	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns null when no id attribute exists.
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public Rendition setIdAttr(String _id) {
		((Element) domNode).addAttribute("id", _id == null ? null : String
				.valueOf(_id));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public Rendition setEidAttr(String _eid) {
		((Element) domNode).addAttribute("eid", _eid == null ? null : String
				.valueOf(_eid));
		return this;
	}
	public boolean validateType() {
		// Binds stringMetaType first, so validation works even if getStringMetaType was never
		// called.
		if ( stringMetaType.getDomNode() == null)
			stringMetaType.setDomNode(getDomNode());
		return stringMetaType.validateType();	
	}
}
