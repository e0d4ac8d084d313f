/*
 * Wraps one dom4j node that represents a Language element and exposes it through the Language
 * interface: generic XPath queries, whole-content reads and writes, five attributes, and the
 * repeated Name, Description and Facet children. Every query runs relative to the wrapped node
 * held in domNode. Each child comes back as a new wrapper bound to the matched node, so changes
 * made through a wrapper edit the same tree. setDomNode must be called before any query or edit,
 * and the methods that add or replace content also cast that node to Element. The two datatype
 * helpers share the same node and are bound to it on first request.
 */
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
import org.fenlabex.elements.Language;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class LanguageImpl implements Language, IDom4jNodeObject {

	/**
	 * The node that all queries and edits are relative to. Methods that add children, set
	 * attributes or replace content cast it to Element, so for them it must be an element.
	 */
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Datatype view over the same node, left unbound until getTopicUseMetaType first asks for it.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();

	/**
	 * Datatype view over the same node, left unbound until getBaseTopicType first asks for it.
	 */
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

	/**
	 * Binds the helper to this wrapper's node only while the helper has none, so repeated calls
	 * return the same instance. Once bound, it keeps that node even if setDomNode later points
	 * this wrapper elsewhere.
	 */
	public TopicUseMetaType getTopicUseMetaType() {

		if (topicUseMetaType.getDomNode() == null) {
			this.topicUseMetaType.setDomNode(this.getDomNode());
		}

		return topicUseMetaType;
	}

	/**
	 * Same lazy, bind-once rule as getTopicUseMetaType.
	 */
	public BaseTopicType getBaseTopicType() {

		if (baseTopicType.getDomNode() == null) {
			this.baseTopicType.setDomNode(this.getDomNode());
		}

		return baseTopicType;
	}

	/**
	 * Returns a wrapper for the first node the expression matches. It returns null when nothing
	 * matches, when the node has no name, or when no wrapper can be built.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String name = node.getName();
		// In dom4j, nodes such as text nodes have no name, so matching one gives null here.
		if (name == null) {
			return null;
		}
		IDom4jNodeObject object = null;
		// The wrapper is found by naming convention. An element named X needs a class XImpl in
		// org.fenlabex.elements.impl with a public no-argument constructor that implements
		// IDom4jNodeObject. Any failure yields null.
		try {
			object = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}

	}

	/**
	 * Wraps every matching node, in the order dom4j returns them, using the same class-by-name
	 * lookup as getNodeByXPath.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}
		List result = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				if (name == null) {
					// The result is all or nothing. One unnamed node, or one element without a
					// loadable wrapper class, makes the whole call return null, and the wrappers
					// built so far are dropped.
					return null;
				}
				object = (IDom4jNodeObject) Class.forName(
						"org.fenlabex.elements.impl." + name + "Impl")
						.newInstance();
				object.setDomNode(node);
				result.add(object);
			} catch (Exception ex) {
				return null;
			}
		}
		return result;
	}

	/**
	 * Returns the text of the first match, or null when nothing matches. For an attribute match
	 * that text is the attribute value.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Collects the text of every match in document order. No match gives an empty list.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}
		List result = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			try {
				result.add(node.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return result;
	}

	/**
	 * dom4j's unique path adds a position index where siblings share a name, so the second of two
	 * Language siblings ends in Language[2].
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * Writes value into the first node the expression matches. It throws NodeNotFoundException
	 * when there is no match or when the match has no name.
	 */
	public void setValueByXPath(String nodeXPath, String value)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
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
		// The name is trimmed before comparison. For these four names the whole content is
		// replaced by a single CDATA section, so the value is stored as CDATA rather than as
		// escaped text. Any other node gets plain text through setText.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List content = new ArrayList();
			CDATA cdata = DocumentHelper.createCDATA(value == null ? null
					: String.valueOf(value));
			content.add(cdata);
			// A matched node with one of these names must be an element for this cast to succeed.
			Element element = (Element) node;
			element.setContent(content);
		} else {
			node.setText(value);
		}
	}

	/**
	 * Serializes the wrapped node itself, tags included. It returns null only if the self query
	 * finds nothing.
	 */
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
	 * Uses dom4j's getText, which for an element joins its own text children, not the text inside
	 * child elements.
	 */
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String text = node.getText();
		return text;
	}

	/**
	 * Replaces the node's text and returns this for chaining. When the self query finds nothing,
	 * it changes nothing and still returns this.
	 */
	public Language setText(String _text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node != null) {
			node.setText(_text == null ? null : String.valueOf(_text));
		}
		return this;
	}

	/**
	 * Checks only the direct children of the wrapped element, so a CDATA section inside a child
	 * element does not count. An element with no content gives false.
	 */
	public boolean hasCDATA() throws XMLException {
		Element element = (Element) domNode;
		List content = element.content();
		for (int i = 0; i < content.size(); i++) {
			Node node = (Node) content.get(i);
			if (node.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取不包含外尾标签的XML字符串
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
	 * Drops all existing children, elements and text alike, and leaves one CDATA section holding
	 * content. Earlier Name, Description or Facet children are lost, while attributes are not
	 * content and stay.
	 */
	public Language setContentCDATA(String content) {

		List contents = new ArrayList();
		CDATA cdata = DocumentHelper.createCDATA(content == null ? null
				: String.valueOf(content));
		contents.add(cdata);
		((Element) this.domNode).setContent(contents);
		return this;
	}

	/**
	 * The input is wrapped in one fragment root so that several top-level elements parse as one
	 * document. All child nodes are kept, so text between elements is kept too: "x<A/>y<B/>"
	 * leaves x, A, y and B. A null or unparsable input throws before the current content is
	 * touched.
	 */
	public Language setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try {
			String fragment = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(fragment);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node root = doc.getRootElement();
		// The parsed children of the fragment root become the new content of the wrapped element
		// in document order, replacing everything it held.
		List elements = ((Element) root).content();
		for (int i = 0; i < elements.size(); i++) {
			Object obj = elements.get(i);
			contents.add(obj);
		}
		((Element) this.domNode).setContent(contents);
		return this;
	}

	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String textContent = node.getText();
		return textContent;
	}

	/**
	 * dom4j's addAttribute updates an existing id attribute in place, and a null value removes it,
	 * so setIdAttr(null) clears the id. The other attribute setters behave the same way.
	 */
	public Language setIdAttr(String _id) {
		((Element) this.domNode).addAttribute("id", _id == null ? null
				: String.valueOf(_id));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String textContent = node.getText();
		return textContent;
	}

	public Language setEidAttr(String _eid) {
		((Element) this.domNode).addAttribute("eid", _eid == null ? null
				: String.valueOf(_eid));
		return this;
	}

	public String getSchemeAttr() {
		String xPath = "@scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String textContent = node.getText();
		return textContent;
	}

	public Language setSchemeAttr(String _scheme) {
		((Element) this.domNode).addAttribute("scheme", _scheme == null ? null
				: String.valueOf(_scheme));
		return this;
	}

	public String getTopicRefAttr() {
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String textContent = node.getText();
		return textContent;
	}

	public Language setTopicRefAttr(String _topicRef) {
		((Element) this.domNode).addAttribute("topicRef",
				_topicRef == null ? null : String.valueOf(_topicRef));
		return this;
	}

	public String getQNameRefAttr() {
		String xPath = "@qNameRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String textContent = node.getText();
		return textContent;
	}

	public Language setQNameRefAttr(String _qNameRef) {
		((Element) this.domNode).addAttribute("qNameRef",
				_qNameRef == null ? null : String.valueOf(_qNameRef));
		return this;
	}

	/**
	 * Detaches only the first Name child, if there is one; removeAllName clears them all.
	 */
	public void removeName() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * The index is zero-based and is shifted to XPath's one-based position: index 0 becomes [0+1],
	 * the first Name child. An index past the last child gives null.
	 */
	public Name getName(int index) {
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject obj = new NameImpl();
		obj.setDomNode(node);
		return (Name) obj;
	}

	/**
	 * Uses the same zero-based index as getName and returns that Name child's text, or null when
	 * the child is absent.
	 */
	public String getNameText(int index) {
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String textContent = node.getText();
		return textContent;
	}

	/**
	 * Returns the texts of all Name children in document order, as an empty list rather than null
	 * when there are none.
	 */
	public List getNameTextList() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List retList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			String textContent = node.getText();

			retList.add(textContent);
		}
		return retList;
	}

	/**
	 * Each call builds new NameImpl wrappers around the current children, so the list does not
	 * follow later additions or removals.
	 */
	public List getNameList() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List retList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);

			IDom4jNodeObject obj = new NameImpl();
			obj.setDomNode(node);
			retList.add(obj);
		}
		return retList;
	}

	/**
	 * addElement appends the new, empty Name after all existing children.
	 */
	public Name addName() {
		Element element = ((Element) this.domNode).addElement("Name");
		IDom4jNodeObject obj = new NameImpl();
		obj.setDomNode(element);
		return (Name) obj;
	}

	/**
	 * Works like addName but marks the child with an xsi:type attribute written under that literal
	 * qualified name.
	 */
	public Name addNameOfNameComponentType() {
		Element element = ((Element) this.domNode).addElement("Name");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject obj = new NameImpl();
		obj.setDomNode(element);
		return (Name) obj;
	}

	public Name addNameOfLocalStringMetaType() {
		Element element = ((Element) this.domNode).addElement("Name");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject obj = new NameImpl();
		obj.setDomNode(element);
		return (Name) obj;
	}

	/**
	 * Appends a Name that holds text as its only content.
	 */
	public Name addNameWithText(String text) {
		Element element = ((Element) this.domNode).addElement("Name");
		element.addText(text == null ? null : String.valueOf(text));
		IDom4jNodeObject obj = new NameImpl();
		obj.setDomNode(element);
		return (Name) obj;
	}

	/**
	 * Detaches the Name at the zero-based index. An out-of-range index changes nothing.
	 */
	public void removeName(int index) {
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * All matches are gathered before any is detached, so removing one does not shift the ones
	 * still to be removed.
	 */
	public void removeAllName() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}

	/**
	 * The Description methods below mirror the Name methods: the same zero-based index, the same
	 * xsi:type variants, and the same first-only removal here.
	 */
	public void removeDescription() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * For index 2 the query is *[name()='Description'][2+1], which selects the third Description
	 * child.
	 */
	public Description getDescription(int index) {
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(node);
		return (Description) obj;
	}

	public String getDescriptionText(int index) {
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String textContent = node.getText();
		return textContent;
	}

	public List getDescriptionTextList() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List retList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			String textContent = node.getText();

			retList.add(textContent);
		}
		return retList;
	}

	public List getDescriptionList() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List retList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);

			IDom4jNodeObject obj = new DescriptionImpl();
			obj.setDomNode(node);
			retList.add(obj);
		}
		return retList;
	}

	public Description addDescription() {
		Element element = ((Element) this.domNode).addElement("Description");
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(element);
		return (Description) obj;
	}

	public Description addDescriptionOfNameComponentType() {
		Element element = ((Element) this.domNode).addElement("Description");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(element);
		return (Description) obj;
	}

	public Description addDescriptionOfLocalStringMetaType() {
		Element element = ((Element) this.domNode).addElement("Description");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(element);
		return (Description) obj;
	}

	public Description addDescriptionWithText(String text) {
		Element element = ((Element) this.domNode).addElement("Description");
		element.addText(text == null ? null : String.valueOf(text));
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(element);
		return (Description) obj;
	}

	public void removeDescription(int index) {
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public void removeAllDescription() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}

	/**
	 * The Facet methods follow the same pattern, without text accessors or xsi:type variants.
	 */
	public void removeFacet() {
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Uses the zero-based index as in getName, so index 0 selects the first Facet child; a missing
	 * child gives null.
	 */
	public Facet getFacet(int index) {
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject obj = new FacetImpl();
		obj.setDomNode(node);
		return (Facet) obj;
	}

	public List getFacetList() {
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List retList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);

			IDom4jNodeObject obj = new FacetImpl();
			obj.setDomNode(node);
			retList.add(obj);
		}
		return retList;
	}

	public Facet addFacet() {
		Element element = ((Element) this.domNode).addElement("Facet");
		IDom4jNodeObject obj = new FacetImpl();
		obj.setDomNode(element);
		return (Facet) obj;
	}

	public void removeFacet(int index) {
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Detaches every Facet child, and does nothing when there are none.
	 */
	public void removeAllFacet() {
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}

	/**
	 * 获取xsi:type类型
	 */
	public int getType() {
		// Matches the attribute by its qualified name. It returns 0 for TopicUseMetaType and 1 for
		// BaseTopicType, compared ignoring case, so baseTopicType also gives 1. A missing
		// attribute or any other value gives -1.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return -1;
		}
		String typeName = node.getText();
		if (typeName.equalsIgnoreCase("TopicUseMetaType")) {
			return 0;
		}
		if (typeName.equalsIgnoreCase("BaseTopicType")) {
			return 1;
		}
		return -1;
	}

}
