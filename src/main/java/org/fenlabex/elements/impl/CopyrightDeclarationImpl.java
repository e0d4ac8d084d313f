package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringMetaType;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringMetaTypeImpl;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.CopyrightDeclaration;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CopyrightDeclarationImpl implements CopyrightDeclaration,
		IDom4jNodeObject {

	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Each helper is bound to domNode only on first access, while its own node is still null.
	 * Calling setDomNode again later therefore leaves both helpers on the earlier element.
	 */
	LocalStringMetaTypeImpl localStringMetaType = new LocalStringMetaTypeImpl();

	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();

	/**
	 * Returns the same helper instance on each call; the helper shares the element with this
	 * object.
	 */
	public LocalStringMetaType getLocalStringMetaType() {
		if (localStringMetaType.getDomNode() == null) {
			localStringMetaType.setDomNode(getDomNode());
		}
		return localStringMetaType;
	}

	public LocalStringType getLocalStringType() {
		if (localStringType.getDomNode() == null) {
			localStringType.setDomNode(getDomNode());
		}
		return localStringType;
	}

	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		// The template holds only the placeholder, so xPath ends up as nodeXPath itself, or "null"
		// when nodeXPath is null.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String name = node.getName();
		if (name == null) {
			return null;
		}

		IDom4jNodeObject nodeObject = null;
		try {
			nodeObject = (IDom4jNodeObject) Class
					.forName("org.fenlabex.elements.impl." + name + "Impl")
					.newInstance();
			nodeObject.setDomNode(node);

		} catch (Exception ex) {
			return null;
		}

		return nodeObject;
	}

	/**
	 * Any unnamed node or unknown element name turns the whole result into null, not a shorter
	 * list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}

		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				if (name == null) {
					return null;
				}
				nodeObject = (IDom4jNodeObject) Class
						.forName("org.fenlabex.elements.impl." + name + "Impl")
						.newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}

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

	/**
	 * A missing or unnamed target throws NodeNotFoundException. The name is trimmed before it is
	 * compared with the four CDATA element names.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}

		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();

		// free-text content elements are stored as CDATA
		if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
		    // Replaces every child of the matched element with one CDATA section; the cast needs
		    // the match to be an element.
		    List contents = new ArrayList();
		    CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
		    contents.add(contentNode);
		    ((Element) node).setContent(contents);
		}else{
		    node.setText(text);
		}
	}

	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}

	/**
	 * Reads the text of domNode itself through the "." path.
	 */
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	/**
	 * Writes only if "." selects a node, then returns this for chaining; unlike setContentCDATA,
	 * no CDATA section is created.
	 */
	public CopyrightDeclaration setText(String _text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node != null) {
			node.setText(_text);
		}
		return this;
	}

	/**
	 * Looks at direct children only, so CDATA nested inside a child element is not counted.
	 * Returns true at the first CDATA section found.
	 */
	public boolean hasCDATA() throws XMLException {
	    Element element = (Element) domNode;
	    List contents = element.content();
	    for (int i=0;i<contents.size();i++){
	        Node child = (Node) contents.get(i);
	        if (child.getNodeType() == Node.CDATA_SECTION_NODE){
	            return true;
	        }
	    }
		return false;
	}

	/**
	 * Works from the full serialization of the element, its own tag included, and hands it to
	 * StringUtil.removeOutsideTag.
	 */
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * Passes that same full serialization, own tag included, to StringUtil.filterAllTag.
	 */
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * Discards all current children and leaves a single CDATA section holding content.
	 */
	public CopyrightDeclaration setContentCDATA(String content) {
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content);
		contents.add(contentNode);
		Element element = (Element) domNode;
		element.setContent(contents);
		return this;
	}

	public CopyrightDeclaration setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		// Null input and unparsable input are rejected with the same message before the element's
		// content is touched, so a failed call leaves the element unchanged.
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document document = null;
		try {
			// Wrapping the input in a fragment root lets input with several top-level elements
			// parse. For example, "<b>x</b><i>y</i>" yields two children, which then become the
			// element's content.
			String frag = "<fragment>" + domXML + "</fragment>";
			document = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node rootNode = document.getRootElement();
		// content() keeps all children, so top-level text or comments in domXML are
		// kept too.
		List elements = ((Element) rootNode).content();
		for (int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}
		Element element = (Element) domNode;
		element.setContent(contents);
		return this;
	}

	public String getLangAttr() {
		String xPath = "@xml:lang";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	/**
	 * Changes an existing xml:lang attribute in place when present, otherwise adds one. With a
	 * null value, dom4j's addAttribute adds nothing.
	 */
	public CopyrightDeclaration setLangAttr(String _lang) {
		String xPath = "@xml:lang";
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
	        ((Element) domNode).addAttribute("xml:lang", _lang == null ? null : String.valueOf(_lang));
		} else {
			node.setText(_lang);
		}
		return this;
	}

	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	/**
	 * Replaces id, or removes it when _id is null, as dom4j's addAttribute does.
	 */
	public CopyrightDeclaration setIdAttr(String _id) {
        ((Element) domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.getText();
	}

	public CopyrightDeclaration setEidAttr(String _eid) {
        ((Element) domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
		return this;
	}

	/**
	 * Binds the meta helper first if needed, so this works even before getLocalStringMetaType has
	 * been called; the result is whatever that helper decides.
	 */
	public boolean validateType() {
		if (localStringMetaType.getDomNode() == null) {
			localStringMetaType.setDomNode(getDomNode());
		}
		return localStringMetaType.validateType();
	}

	/**
	 * Maps xsi:type case-insensitively: "LocalStringMetaType" gives 0, "LocalStringType" gives 1,
	 * and a missing attribute or any other value gives -1. The name() test matches the attribute
	 * by its prefixed name as written.
	 */
	public int getType() {
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return -1;
		}
		String text = node.getText();
		if (text.equalsIgnoreCase("LocalStringMetaType")) {
			return 0;
		} else if (text.equalsIgnoreCase("LocalStringType")) {
			return 1;
		}
		return -1;
	}
}
