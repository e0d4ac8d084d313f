/*
 * Wraps one dom4j node as a relation element and reads or edits it through XPath queries run
 * relative to that node, so setDomNode must be called before any other method. Child elements
 * (Name, Description, Facet, Notes, Source, Target) come back as fresh wrapper objects bound to
 * the matching child node, so edits through a wrapper change the shared document directly.
 * Attribute accessors read with an XPath attribute step and write with addAttribute. Three type
 * helper objects share this node. They are bound lazily on first use and serve as the delegates
 * for adding sources and targets. getType reports which of those type names the xsi:type attribute
 * carries.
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
import org.fenlabex.datatypes.RelationType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.RelationTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.Notes;
import org.fenlabex.elements.Relation;
import org.fenlabex.elements.Source;
import org.fenlabex.elements.Target;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class RelationImpl implements Relation, IDom4jNodeObject {
	/**
	 * The only state that matters: every query and edit starts here, and a null value makes nearly
	 * every method throw NullPointerException.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	// 所有type类型对象引用
	RelationTypeImpl relationType = new RelationTypeImpl();
	/**
	 * Each helper binds to this element's node the first time it is requested. Once bound, a later
	 * setDomNode on this object does not rebind it, so it keeps pointing at the earlier node.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

	// 实现type元素存取方法

	public RelationType getRelationType() {
		// The null check binds the helper only once, so repeated calls return the same instance on
		// the same node.
		if (relationType.getDomNode() == null) {
			relationType.setDomNode(this.getDomNode());
		}
		return relationType;
	}

	public TopicUseMetaType getTopicUseMetaType() {
		if (topicUseMetaType.getDomNode() == null) {
			topicUseMetaType.setDomNode(this.getDomNode());
		}
		return topicUseMetaType;
	}

	public BaseTopicType getBaseTopicType() {
		if (baseTopicType.getDomNode() == null) {
			baseTopicType.setDomNode(this.getDomNode());
		}
		return baseTopicType;
	}

	/* getNodeByXPath */
	public Object getNodeByXPath(String nodeXPath) {
		// The caller's path is substituted into a bare placeholder, so the query is the caller's
		// text unchanged. String.valueOf turns a null path into the text "null", which is then
		// looked up like any other path.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is used.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String name = node.getName();
		// Nodes without a name, such as text nodes, yield no wrapper.
		if (name == null)
			return null;
		IDom4jNodeObject object = null;
		try {
			// The element's name picks the wrapper class by convention: a node named Source
			// becomes an instance of org.fenlabex.elements.impl.SourceImpl. Any failure returns null
			// rather than throwing, including an unknown name, a class that is not an
			// IDom4jNodeObject, or a class without a public no-arg constructor.
			object = (IDom4jNodeObject) (Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance());

			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
	}

	/* getNodesByXPath */
	public List getNodesByXPath(String nodeXPath) {
		// Uses the same path substitution and reflective naming rule as getNodeByXPath, applied to
		// every match.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}

		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				// A single unnamed or unmappable node makes the whole call return null rather than
				// a partial list. An empty match gives an empty list.
				if (name == null)
					return null;
				object = (IDom4jNodeObject) (Class.forName(
						"org.fenlabex.elements.impl." + name + "Impl")
						.newInstance());
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/* getValueByXPath */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns the text of the first match only. For an element this is its text content, and
		// for an attribute it is the attribute value.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/* getValuesByXPath */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Each match contributes its text in document order. If any element fails, the whole
		// result becomes null.
		List nodeList = this.domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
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

	/* getXPath */
	public String getXPath() {
		// Gives dom4j's unique path from the document root to this node, which can be used to find
		// the same node again.
		return this.domNode.getUniquePath();
	}

	/* setValueByXPath */
	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			// Unlike the getters, which return null, a missing target is reported by throwing.
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();
		// Elements with these four names get their new value as a single CDATA section that
		// replaces all their children, so markup characters in the text are kept literally. Every
		// other node gets plain text through setText.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null
					: String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else
			node.setText(text);

	}

	public String asXML() {
		// The path "." refers to this node itself, so the lookup normally returns domNode. The
		// null check covers the case where the built path selects nothing.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// Serializes this element including its own start and end tags.
		return node.asXML();
	}

	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Returns this so that setters can be chained. When the built path selects nothing, nothing
	 * changes.
	 */
	public Relation setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node != null) {
			node.setText(text == null ? null : String.valueOf(text));
		}
		return this;
	}

	/* hasCDATA */
	public boolean hasCDATA() throws XMLException {
		// Assumes domNode is an Element; any other node type causes a ClassCastException.
		Element element = (Element) this.domNode;
		List contents = element.content();
		for (int i = 0; i < contents.size(); i++) {
			Node child = (Node) contents.get(i);
			// The number 4 is the DOM node type code for a CDATA section. Only direct children are
			// checked, so CDATA nested deeper is not found.
			if (child.getNodeType() == 4)
				return true;
		}
		return false;
	}

	/* getXML */
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		// The element's full serialization is passed to StringUtil.removeOutsideTag before it is
		// returned.
		return StringUtil.removeOutsideTag(node.asXML());
	}

	/* getXMLText */
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		// The full serialization is filtered by StringUtil.filterAllTag before it is returned.
		return StringUtil.filterAllTag(node.asXML());
	}

	/* setContentCDATA */
	public Relation setContentCDATA(String content) {
		// Builds a one-item content list so that setContent drops all existing children and
		// attributes are untouched. The content then becomes one CDATA section.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null
				: String.valueOf(content));
		contents.add(contentNode);
		((Element) domNode).setContent(contents);
		return this;
	}

	public Relation setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		// Null is rejected up front with the same message as a parse failure.
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		Document doc = null;
		try {
			// The input is wrapped in one root so that several top-level elements, such as
			// "<A/><B/>", parse as a single document. Text with no element at all still parses and
			// is kept as text.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// The root here is the fragment wrapper, and its children become this element's new
		// content.
		Node contentNode = doc.getRootElement();
		// All child nodes of the wrapper are kept. Loose text and comments between them are
		// kept, and the kept nodes replace all existing content of this node.
		List elements = ((Element) contentNode).content();
		for (int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}

		((Element) domNode).setContent(contents);
		return this;
	}

	/* getIdAttr */
	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns the attribute's value, or null when the id attribute is absent. The other
		// attribute getters below work the same way for their own names.
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/* setIdAttr */
	public Relation setIdAttr(String id) {
		((Element) this.domNode).addAttribute("id", id == null ? null : String
				.valueOf(id));
		return this;
	}

	/* getEidAttr */
	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/* setEidAttr */
	public Relation setEidAttr(String eid) {
		((Element) this.domNode).addAttribute("eid", eid == null ? null : String
				.valueOf(eid));
		return this;
	}

	/* getSchemeAttr */
	public String getSchemeAttr() {
		String xPath = "@scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/* setSchemeAttr */
	public Relation setSchemeAttr(String scheme) {
		((Element) this.domNode).addAttribute("scheme", scheme == null ? null : String
				.valueOf(scheme));
		return this;
	}

	/* getTopicRefAttr */
	public String getTopicRefAttr() {
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/* setTopicRefAttr */
	public Relation setTopicRefAttr(String topicRef) {
		((Element) this.domNode).addAttribute("topicRef", topicRef == null ? null
				: String.valueOf(topicRef));
		return this;
	}

	/* getQNameRefAttr */
	public String getQNameRefAttr() {
		String xPath = "@qNameRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/* setQNameRefAttr */
	public Relation setQNameRefAttr(String qNameRef) {
		((Element) this.domNode).addAttribute("qNameRef", qNameRef == null ? null
				: String.valueOf(qNameRef));
		return this;
	}

	/* getNameAttr */
	public String getNameAttr() {
		String xPath = "@name";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/* setNameAttr */
	public Relation setNameAttr(String name) {
		((Element) this.domNode).addAttribute("name", name == null ? null : String
				.valueOf(name));
		return this;
	}

	/* removeName */
	public void removeName() {
		// Only the first Name child is detached; further Name children stay. The match uses the
		// qualified name, so a prefixed element such as x:Name does not match.
		String xPath = "*[name()='Name']";
		// The result of buildLocalPath is not used, so the raw expression on the next line is the
		// one evaluated.
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/* getName */
	public Name getName(int index) {
		// The index is zero-based and XPath positions start at one. For example, index 2 gives
		// "*[name()='Name'][2+1]", which is the third Name child. A negative index selects
		// nothing, and the method returns null.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject object = (IDom4jNodeObject) new NameImpl();
		object.setDomNode(node);
		return (Name) object;
	}

	/* getNameText */
	public String getNameText(int index) {
		// Uses an element-name step instead of the name() test used elsewhere, and runs the path
		// returned by buildLocalPath. The same zero-based index rule applies: index 0 gives
		// "Name[0+1]".
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String value = node.getText();
		return value;
	}

	/* getNameTextList */
	public List getNameTextList() {
		// Returns an empty list, never null, when there are no Name children. The text values
		// appear in document order.
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}

		return resultList;
	}

	/* getNameList */
	public List getNameList() {
		// Each wrapper is newly created, so the list holds distinct objects that share the
		// underlying nodes.
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object = (IDom4jNodeObject) new NameImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}

	/* addName */
	public Name addName() {
		// addElement appends the new Name after all existing children, so it becomes the last
		// index seen by getName.
		Element newElement = ((Element) this.domNode).addElement("Name");
		IDom4jNodeObject object = (IDom4jNodeObject) new NameImpl();
		object.setDomNode(newElement);
		return (Name) object;
	}

	public Name addNameOfNameComponentType() {
		Element newElement = ((Element) this.domNode).addElement("Name");
		// The xsi:type value is written as a literal qualified attribute name. No namespace
		// declaration is added here.
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject object = (IDom4jNodeObject) new NameImpl();
		object.setDomNode(newElement);
		return (Name) object;
	}

	public Name addNameOfLocalStringMetaType() {
		Element newElement = ((Element) this.domNode).addElement("Name");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject object = (IDom4jNodeObject) new NameImpl();
		object.setDomNode(newElement);
		return (Name) object;
	}

	/* addNameWithText */
	public Name addNameWithText(String text) {
		// The new element gets the given text as its only content.
		Element newElement = ((Element) this.domNode).addElement("Name");
		newElement
				.addText(text == null ? null : String.valueOf(text));
		IDom4jNodeObject object = (IDom4jNodeObject) new NameImpl();
		object.setDomNode(newElement);
		return (Name) object;
	}

	/* removeName */
	public void removeName(int index) {
		// Uses the same zero-based index mapping as getName. An index past the end or below zero
		// removes nothing.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public void removeAllName() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		// Every matching child is collected first and then detached one by one, leaving no Name
		// children.
		List nodeList = this.domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}

	/* removeDescription */
	public void removeDescription() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/* getDescription */
	public Description getDescription(int index) {
		// Zero-based, like getName. For example, index 0 gives "*[name()='Description'][0+1]", the
		// first Description.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject object = (IDom4jNodeObject) new DescriptionImpl();
		object.setDomNode(node);
		return (Description) object;
	}

	/* getDescriptionText */
	public String getDescriptionText(int index) {
		// Same element-name form and index mapping as getNameText, applied to Description
		// children.
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String value = node.getText();
		return value;
	}

	/* getDescriptionTextList */
	public List getDescriptionTextList() {
		// Returns an empty list when there are no Description children.
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}

		return resultList;
	}

	/* getDescriptionList */
	public List getDescriptionList() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object = (IDom4jNodeObject) new DescriptionImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}

	/* addDescription */
	public Description addDescription() {
		// Appends a new Description as the last child and returns a wrapper bound to it.
		Element newElement = ((Element) this.domNode).addElement("Description");
		IDom4jNodeObject object = (IDom4jNodeObject) new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description) object;
	}

	public Description addDescriptionOfNameComponentType() {
		Element newElement = ((Element) this.domNode).addElement("Description");
		// Marks the new Description with a literal xsi:type attribute, in the same way as the Name
		// variants.
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject object = (IDom4jNodeObject) new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description) object;
	}

	public Description addDescriptionOfLocalStringMetaType() {
		Element newElement = ((Element) this.domNode).addElement("Description");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject object = (IDom4jNodeObject) new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description) object;
	}

	/* addDescriptionWithText */
	public Description addDescriptionWithText(String text) {
		Element newElement = ((Element) this.domNode).addElement("Description");
		newElement.addText(text == null ? null : String.valueOf(text));
		IDom4jNodeObject object = (IDom4jNodeObject) new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description) object;
	}

	/* removeDescription */
	public void removeDescription(int index) {
		// Detaches the Description at the given zero-based position. If that position is missing,
		// nothing happens.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public void removeAllDescription() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}

	/* removeFacet */
	public void removeFacet() {
		// Removes only the first Facet child; removeAllFacet clears all of them.
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/* getFacet */
	public Facet getFacet(int index) {
		// Zero-based lookup, so index 1 becomes "[1+1]", which is the second Facet child.
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject object = (IDom4jNodeObject) new FacetImpl();
		object.setDomNode(node);
		return (Facet) object;
	}

	/* getFacetList */
	public List getFacetList() {
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		// Returns an empty list when there are no Facet children.
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object = (IDom4jNodeObject) new FacetImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}

	/* addFacet */
	public Facet addFacet() {
		Element newElement = ((Element) this.domNode).addElement("Facet");
		IDom4jNodeObject object = (IDom4jNodeObject) new FacetImpl();
		object.setDomNode(newElement);
		return (Facet) object;
	}

	/* removeFacet */
	public void removeFacet(int index) {
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public void removeAllFacet() {
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}

	/* removeNotes */
	public void removeNotes() {
		// Detaches only the first Notes child, if there is one.
		String xPath = "*[name()='Notes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/* getNotes */
	public Notes getNotes(int index) {
		// Zero-based lookup of Notes children. A missing position returns null.
		String xPath = "*[name()='Notes'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject object = (IDom4jNodeObject) new NotesImpl();
		object.setDomNode(node);
		return (Notes) object;
	}

	/* getNotesList */
	public List getNotesList() {
		String xPath = "*[name()='Notes']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object = (IDom4jNodeObject) new NotesImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}

	/* addNotes */
	public Notes addNotes() {
		Element newElement = ((Element) this.domNode).addElement("Notes");
		IDom4jNodeObject object = (IDom4jNodeObject) new NotesImpl();
		object.setDomNode(newElement);
		return (Notes) object;
	}

	/* removeNotes */
	public void removeNotes(int index) {
		String xPath = "*[name()='Notes'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public void removeAllNotes() {
		String xPath = "*[name()='Notes']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}

	/* getSource */
	public Source getSource() {
		// Only the first Source child is wrapped. Extra Source children added later are not
		// reachable through this getter.
		String xPath = "*[name()='Source']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject object = (IDom4jNodeObject) new SourceImpl();
		object.setDomNode(node);
		return (Source) object;
	}

	/* createSource */
	public Source createSource() {
		// Appends a Source even if one already exists. After a second call, getSource still
		// returns the earlier one.
		Element newElement = ((Element) this.domNode).addElement("Source");
		IDom4jNodeObject object = (IDom4jNodeObject) new SourceImpl();
		object.setDomNode(newElement);
		return (Source) object;
	}

	/* removeSource */
	public void removeSource() {
		String xPath = "*[name()='Source']";
		XPathBuilder.buildLocalPath(xPath);
		// Removes the first Source child only, which is the one getSource returns.
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/* getTarget */
	public Target getTarget() {
		// Like getSource, this returns the first Target child or null when there is none.
		String xPath = "*[name()='Target']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject object = (IDom4jNodeObject) new TargetImpl();
		object.setDomNode(node);
		return (Target) object;
	}

	/* createTarget */
	public Target createTarget() {
		// Always appends, so calling it repeatedly produces several Target children.
		Element newElement = ((Element) this.domNode).addElement("Target");
		IDom4jNodeObject object = (IDom4jNodeObject) new TargetImpl();
		object.setDomNode(newElement);
		return (Target) object;
	}

	/* removeTarget */
	public void removeTarget() {
		String xPath = "*[name()='Target']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public Source addSourceOfRelationNodeType() {
		// Binds the relation-type helper on first use, as getRelationType does, before delegating
		// the element creation to it.
		if (relationType.getDomNode() == null) {
			relationType.setDomNode(this.getDomNode());
		}
		return relationType.addSourceOfRelationNodeType();
	}

	public Source addSource() {
		// The new Source is created by the helper on this same node, so it shows up in getSource
		// when it is the first Source child.
		if (relationType.getDomNode() == null) {
			relationType.setDomNode(this.getDomNode());
		}
		return relationType.addSource();
	}

	public Target addTargetOfRelationNodeType() {
		if (relationType.getDomNode() == null) {
			relationType.setDomNode(this.getDomNode());
		}
		return relationType.addTargetOfRelationNodeType();
	}

	public Target addTarget() {
		if (relationType.getDomNode() == null) {
			relationType.setDomNode(this.getDomNode());
		}
		return relationType.addTarget();
	}

	public int getType() {
		// The attribute is matched by its qualified name xsi:type, so the same attribute under a
		// different prefix is not found and gives -1.
		String xPath = "@*[name()='xsi:type']";
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null)
			return -1;
		String typeName = node.getText();
		// The comparison ignores case. For example, "relationtype" returns 0, "TOPICUSEMETATYPE"
		// returns 1, and any other name, such as "NameComponentType", falls through to -1.
		if (typeName.equalsIgnoreCase("RelationType"))
			return 0;
		if (typeName.equalsIgnoreCase("TopicUseMetaType"))
			return 1;
		if (typeName.equalsIgnoreCase("BaseTopicType"))
			return 2;
		return -1;
	}
}
