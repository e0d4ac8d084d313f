/*
 * Wraps one dom4j element that holds a name, and reads and edits that element in place through its
 * bound domNode, so changes show in the owning document at once. The child elements NameTitle,
 * FullName, GivenName and FamilyName each get the same family of methods: select children by name
 * with XPath, wrap each match in its own Impl class bound to that child, append new children and
 * detach old ones. Numeration gets the same family without the text and typed variants. Generic
 * XPath lookups choose a wrapper class from the found element's name. setDomNode must come before
 * the XPath and content methods, since they dereference domNode.
 */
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
import org.fenlabex.datatypes.PersonNameType;
import org.fenlabex.datatypes.impl.LocalStringMetaTypeImpl;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.datatypes.impl.PersonNameTypeImpl;
import org.fenlabex.elements.FamilyName;
import org.fenlabex.elements.FullName;
import org.fenlabex.elements.GivenName;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.NameTitle;
import org.fenlabex.elements.Numeration;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Keeps no state besides the bound node and three typed views; the wrappers it returns share nodes
 * with it, so an edit made through either is seen by both.
 */
public class NameImpl implements Name, IDom4jNodeObject {
	/**
	 * The element this object reads and edits. It is null until setDomNode is called, and the
	 * XPath and content methods fail while it is null.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	/**
	 * Rebinds this wrapper only; a typed view that its getter has already bound keeps the old
	 * node.
	 */
	public void setDomNode(Node node) {
		domNode = node;
	}

	/**
	 * All three views are meant to share this element; each is created unbound and receives
	 * domNode the first time its getter asks for it.
	 */
	LocalStringTypeImpl		localStringType		= new LocalStringTypeImpl();
	LocalStringMetaTypeImpl	localStringMetaType	= new LocalStringMetaTypeImpl();
	PersonNameTypeImpl		personNameType		= new PersonNameTypeImpl();

	/**
	 * Binds the view on the first call to whatever node is current then, so setDomNode must come
	 * first; a later setDomNode does not reach a view that is already bound.
	 */
	public LocalStringType getLocalStringType() {
		if (localStringType.getDomNode() == null)
			localStringType.setDomNode(getDomNode());
		return localStringType;
	}

	/**
	 * Same lazy binding as getLocalStringType, for the meta-type view.
	 */
	public LocalStringMetaType getLocalStringMetaType() {
		if (localStringMetaType.getDomNode() == null)
			localStringMetaType.setDomNode(getDomNode());
		return localStringMetaType;
	}

	/**
	 * Same lazy binding again, for the person-name view.
	 */
	public PersonNameType getPersonNameType() {
		if (personNameType.getDomNode() == null)
			personNameType.setDomNode(getDomNode());
		return personNameType;
	}

	/**
	 * Finds the first match of a path taken relative to this node and returns it wrapped, or null
	 * when nothing matches or no wrapper can be built.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The template holds nothing but the placeholder; String.valueOf turns a null argument
		// into the text null before substitution.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Only the first match in document order is used; any later matches are ignored.
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String name = node.getName();
		if (name == null)
			return null;

		// the wrapper class is looked up by the element name
		IDom4jNodeObject object = null;
		try {
			// The wrapper is found by naming convention: an element named GivenName is wrapped by
			// org.fenlabex.elements.impl.GivenNameImpl, created through its no-argument constructor.
			// Any failure, whether no such class, no usable constructor or a class that is not an
			// IDom4jNodeObject, yields null instead of an exception.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}
		return object;
	}

	/**
	 * Wraps every match as getNodeByXPath does, but fails as a whole: one nameless node, or one
	 * element whose Impl class cannot be loaded, makes the result null rather than a shorter list.
	 * For example, matches GivenName and Foo give null if no class FooImpl can be loaded.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(localPath);
		if (nodes == null)
			return null;

		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);

			IDom4jNodeObject object = null;
			String name = node.getName();
			if (name == null)
				return null;
			try {
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}

		}

		// Order follows the matched nodes, so entry i is the wrapper of the i-th match.
		return resultList;
	}

	/**
	 * Returns the text of the first match only; null means nothing matched, which is distinct from
	 * an element that has no text.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	/**
	 * Collects the text of every match in document order; an exception on any node discards the
	 * partial list and yields null.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(localPath);
		if (nodes == null)
			return null;

		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			try {
				String value = node.getText();
				resultList.add(value);
			} catch (Exception ex) {
				return null;
			}

		}

		return resultList;
	}

	/**
	 * The path of the bound node from the document root as dom4j builds it, with positions added
	 * where siblings share a name.
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * Unlike the lookups, a missing target is an error here: no match, or a match without a name,
	 * throws NodeNotFoundException.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			throw new NodeNotFoundException();

		String name = node.getName();

		if (name == null)
			throw new NodeNotFoundException();

		// Trimmed so that the four name tests below are exact string matches.
		name = name.trim();

		// these elements keep their text as CDATA
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			// Example: for a Comment element, the text a<b becomes one CDATA section that replaces
			// every child, so it serializes as <![CDATA[a<b]]> without escaping.
			List contents = new ArrayList();

			CDATA cdata = DocumentHelper.createCDATA(text == null ? (String) null : String.valueOf(text));
			contents.add(cdata);

			// For these four names the path must reach an element, because the node is cast to
			// Element before its content is replaced.
			Element element = (Element) node;
			element.setContent(contents);
		} else {
			// Any other node takes the text directly; for an element this replaces its text
			// content, and for an attribute it sets the value.
			node.setText(text);
		}
	}

	/**
	 * Serializes the bound node together with its own tag; the path . selects the node itself, so
	 * null comes only if that lookup finds nothing.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		return node.asXML();
	}

	/**
	 * Text of the bound node as dom4j reports it, taken from the same self lookup that asXML uses.
	 */
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	/**
	 * Returns this even when the lookup finds nothing, so chained calls carry on without any sign
	 * that nothing was set.
	 */
	public Name setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node != null)
			node.setText(text == null ? (String) null : String.valueOf(text));
		return this;
	}

	/**
	 * Looks only at direct children, so a CDATA section nested inside a child element does not
	 * count; the scan stops at the first one found.
	 */
	public boolean hasCDATA() throws XMLException {
		Element element = (Element) domNode;

		List contents = element.content();

		for (int i = 0; i < contents.size(); i++) {
			Node child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}

	/**
	 * Hands the node's full serialized form, own tag included, to StringUtil.removeOutsideTag.
	 */
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * Hands the same serialized form to StringUtil.filterAllTag.
	 */
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * Replaces all children, text and elements alike, with a single CDATA section; attributes are
	 * not part of the content and stay as they are.
	 */
	public Name setContentCDATA(String content) {
		List contents = new ArrayList();

		CDATA cdata = DocumentHelper.createCDATA(content == null ? (String) null : String.valueOf(content));
		contents.add(cdata);

		Element element = (Element) domNode;
		element.setContent(contents);
		return this;
	}

	/**
	 * Null input and unparsable input both raise the same XMLException, so callers cannot tell the
	 * two apart.
	 */
	public Name setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();

		if (domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");

		Document doc = null;
		Node rootElement = null;

		try {
			// Wrapping the input in one root lets several top-level elements, or bare text, parse
			// as a document; for example <a/><b/> becomes a fragment root with two children.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		rootElement = doc.getRootElement();

		Element rootEle = (Element) rootElement;
		// All child nodes are kept; text, comments or CDATA between the top-level elements
		// are kept too, and an empty string clears all content.
		List elements = rootEle.content();
		for (int i = 0; i < elements.size(); i++) {
			Node element = (Node) elements.get(i);
			contents.add(element);
		}

		// setContent drops the old children completely; the attributes of this element are kept.
		Element element = (Element) domNode;
		element.setContent(contents);
		return this;
	}

	/**
	 * Reads the xml:lang attribute and returns null when it is absent.
	 */
	public String getLangAttr() {
		String xPath = "@xml:lang";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	/**
	 * Queries the literal path, then either creates the attribute or rewrites its value, so an
	 * existing xml:lang is updated in place rather than duplicated.
	 */
	public Name setLangAttr(String lang) {
		Node node = (Node) domNode.selectSingleNode("@xml:lang");
		if (node == null)
			((Element) domNode).addAttribute("xml:lang", lang == null ? (String) null : String.valueOf(lang));
		else
			node.setText(lang == null ? (String) null : String.valueOf(lang));
		return this;
	}

	public String getIsPreferredAttr() {
		String xPath = "@isPreferred";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	/**
	 * dom4j's addAttribute replaces an attribute of the same name, and a null value removes it, so
	 * passing null clears isPreferred.
	 */
	public Name setIsPreferredAttr(String isPreferred) {
		((Element) domNode).addAttribute("isPreferred", isPreferred == null ? (String) null : String.valueOf(isPreferred));

		return this;
	}

	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	/**
	 * Same replace-or-remove rule as setIsPreferredAttr, applied to id.
	 */
	public Name setIdAttr(String id) {
		((Element) domNode).addAttribute("id", id == null ? (String) null : String.valueOf(id));

		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	public Name setEidAttr(String eid) {
		((Element) domNode).addAttribute("eid", eid == null ? (String) null : String.valueOf(eid));

		return this;
	}

	public String getKindAttr() {
		String xPath = "@kind";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	public Name setKindAttr(String kind) {
		((Element) domNode).addAttribute("kind", kind == null ? (String) null : String.valueOf(kind));

		return this;
	}

	public String getDateFromAttr() {
		String xPath = "@dateFrom";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	public Name setDateFromAttr(String dateFrom) {
		((Element) domNode).addAttribute("dateFrom", dateFrom == null ? (String) null : String.valueOf(dateFrom));

		return this;
	}

	public String getDateToAttr() {
		String xPath = "@dateTo";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	/**
	 * Same replace-or-remove rule again; no check is made that the value reads as a date.
	 */
	public Name setDateToAttr(String dateTo) {
		((Element) domNode).addAttribute("dateTo", dateTo == null ? (String) null : String.valueOf(dateTo));

		return this;
	}

	/**
	 * Detaches only the first NameTitle child and leaves any others in place; doing nothing is the
	 * result when none exists.
	 */
	public void removeNameTitle() {
		String xPath = "*[name()='NameTitle']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * index is zero-based: index 0 builds *[name()='NameTitle'][0+1], which XPath reads as
	 * position 1. A negative index, or one at or past the count, matches nothing and returns null.
	 */
	public NameTitle getNameTitle(int index) {
		String xPath = "*[name()='NameTitle'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null)
			return null;

		IDom4jNodeObject object = new NameTitleImpl();
		object.setDomNode(node);
		return (NameTitle) object;
	}

	/**
	 * Same zero-based index, but this step names the element directly instead of filtering with
	 * name().
	 */
	public String getNameTitleText(int index) {
		String xPath = "NameTitle[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	/**
	 * Returns an empty list, not null, when there are no NameTitle children.
	 */
	public List getNameTitleTextList() {
		String xPath = "*[name()='NameTitle']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			String text = node.getText();
			resultList.add(text);
		}
		return resultList;
	}

	/**
	 * Each wrapper is bound to the live child node, so edits made through it change this document.
	 */
	public List getNameTitleList() {
		String xPath = "*[name()='NameTitle']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = new NameTitleImpl();
			object.setDomNode(node);
			resultList.add(object);
		}
		return resultList;
	}

	/**
	 * addElement appends at the end, so the new child takes the last index: with two titles
	 * already present it is reached by getNameTitle(2).
	 */
	public NameTitle addNameTitle() {
		Element element = ((Element) domNode).addElement("NameTitle");
		IDom4jNodeObject object = new NameTitleImpl();
		object.setDomNode(element);
		return (NameTitle) object;
	}

	/**
	 * Same as addNameTitle, plus an xsi:type attribute that names the schema type of the new
	 * child.
	 */
	public NameTitle addNameTitleOfNameComponentType() {
		Element element = ((Element) domNode).addElement("NameTitle");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject object = new NameTitleImpl();
		object.setDomNode(element);
		return (NameTitle) object;
	}

	public NameTitle addNameTitleOfLocalStringMetaType() {
		Element element = ((Element) domNode).addElement("NameTitle");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject object = new NameTitleImpl();
		object.setDomNode(element);
		return (NameTitle) object;
	}

	/**
	 * Creates the child and sets its text in one step, returning a wrapper that is already filled
	 * in.
	 */
	public NameTitle addNameTitleWithText(String text) {
		Element element = ((Element) domNode).addElement("NameTitle");
		element.addText(text == null ? (String) null : String.valueOf(text));
		IDom4jNodeObject object = new NameTitleImpl();
		object.setDomNode(element);
		return (NameTitle) object;
	}

	/**
	 * Removes the child at the same zero-based position that getNameTitle(index) reads; the titles
	 * after it shift down by one.
	 */
	public void removeNameTitle(int index) {
		String xPath = "*[name()='NameTitle'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * The match list is built before the loop starts, so detaching nodes inside it does not
	 * disturb the iteration.
	 */
	public void removeAllNameTitle() {
		String xPath = "*[name()='NameTitle']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}

	/**
	 * Detaches only the first FullName child, even when several exist.
	 */
	public void removeFullName() {
		String xPath = "*[name()='FullName']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Zero-based like getNameTitle: index 1 selects the second FullName child, and an index that
	 * is out of range gives null.
	 */
	public FullName getFullName(int index) {
		String xPath = "*[name()='FullName'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null)
			return null;

		IDom4jNodeObject object = new FullNameImpl();
		object.setDomNode(node);
		return (FullName) object;
	}

	public String getFullNameText(int index) {
		String xPath = "FullName[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	/**
	 * Texts come back in document order; the list is empty when there are no FullName children.
	 */
	public List getFullNameTextList() {
		String xPath = "*[name()='FullName']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			String text = node.getText();
			resultList.add(text);
		}
		return resultList;
	}

	public List getFullNameList() {
		String xPath = "*[name()='FullName']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = new FullNameImpl();
			object.setDomNode(node);
			resultList.add(object);
		}
		return resultList;
	}

	/**
	 * The new FullName goes after all existing children, so it becomes the last FullName.
	 */
	public FullName addFullName() {
		Element element = ((Element) domNode).addElement("FullName");
		IDom4jNodeObject object = new FullNameImpl();
		object.setDomNode(element);
		return (FullName) object;
	}

	public FullName addFullNameOfNameComponentType() {
		Element element = ((Element) domNode).addElement("FullName");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject object = new FullNameImpl();
		object.setDomNode(element);
		return (FullName) object;
	}

	public FullName addFullNameOfLocalStringMetaType() {
		Element element = ((Element) domNode).addElement("FullName");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject object = new FullNameImpl();
		object.setDomNode(element);
		return (FullName) object;
	}

	public FullName addFullNameWithText(String text) {
		Element element = ((Element) domNode).addElement("FullName");
		element.addText(text == null ? (String) null : String.valueOf(text));
		IDom4jNodeObject object = new FullNameImpl();
		object.setDomNode(element);
		return (FullName) object;
	}

	/**
	 * Later FullName children move down one position after the removal.
	 */
	public void removeFullName(int index) {
		String xPath = "*[name()='FullName'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	public void removeAllFullName() {
		String xPath = "*[name()='FullName']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}

	/**
	 * Only the first GivenName goes; removeAllGivenName clears all of them.
	 */
	public void removeGivenName() {
		String xPath = "*[name()='GivenName']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Example: with three GivenName children, index 2 builds [2+1] and returns the third, while
	 * index 3 returns null.
	 */
	public GivenName getGivenName(int index) {
		String xPath = "*[name()='GivenName'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null)
			return null;

		IDom4jNodeObject object = new GivenNameImpl();
		object.setDomNode(node);
		return (GivenName) object;
	}

	/**
	 * Returns null both for a missing child and for a negative index.
	 */
	public String getGivenNameText(int index) {
		String xPath = "GivenName[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	public List getGivenNameTextList() {
		String xPath = "*[name()='GivenName']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			String text = node.getText();
			resultList.add(text);
		}
		return resultList;
	}

	public List getGivenNameList() {
		String xPath = "*[name()='GivenName']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = new GivenNameImpl();
			object.setDomNode(node);
			resultList.add(object);
		}
		return resultList;
	}

	/**
	 * Appends an empty GivenName; a text or xsi:type can be set later through the returned
	 * wrapper.
	 */
	public GivenName addGivenName() {
		Element element = ((Element) domNode).addElement("GivenName");
		IDom4jNodeObject object = new GivenNameImpl();
		object.setDomNode(element);
		return (GivenName) object;
	}

	public GivenName addGivenNameOfNameComponentType() {
		Element element = ((Element) domNode).addElement("GivenName");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject object = new GivenNameImpl();
		object.setDomNode(element);
		return (GivenName) object;
	}

	public GivenName addGivenNameOfLocalStringMetaType() {
		Element element = ((Element) domNode).addElement("GivenName");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject object = new GivenNameImpl();
		object.setDomNode(element);
		return (GivenName) object;
	}

	public GivenName addGivenNameWithText(String text) {
		Element element = ((Element) domNode).addElement("GivenName");
		element.addText(text == null ? (String) null : String.valueOf(text));
		IDom4jNodeObject object = new GivenNameImpl();
		object.setDomNode(element);
		return (GivenName) object;
	}

	public void removeGivenName(int index) {
		String xPath = "*[name()='GivenName'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Detaches every GivenName, whether or not it carries an xsi:type attribute.
	 */
	public void removeAllGivenName() {
		String xPath = "*[name()='GivenName']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}

	/**
	 * Detaches only the first FamilyName child.
	 */
	public void removeFamilyName() {
		String xPath = "*[name()='FamilyName']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Zero-based lookup; the wrapper shares the child node rather than holding its own copy of it.
	 */
	public FamilyName getFamilyName(int index) {
		String xPath = "*[name()='FamilyName'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null)
			return null;

		IDom4jNodeObject object = new FamilyNameImpl();
		object.setDomNode(node);
		return (FamilyName) object;
	}

	public String getFamilyNameText(int index) {
		String xPath = "FamilyName[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null)
			return null;

		String text = node.getText();
		return text;
	}

	/**
	 * An empty list means there are no FamilyName children; null is never returned here.
	 */
	public List getFamilyNameTextList() {
		String xPath = "*[name()='FamilyName']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			String text = node.getText();
			resultList.add(text);
		}
		return resultList;
	}

	public List getFamilyNameList() {
		String xPath = "*[name()='FamilyName']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = new FamilyNameImpl();
			object.setDomNode(node);
			resultList.add(object);
		}
		return resultList;
	}

	public FamilyName addFamilyName() {
		Element element = ((Element) domNode).addElement("FamilyName");
		IDom4jNodeObject object = new FamilyNameImpl();
		object.setDomNode(element);
		return (FamilyName) object;
	}

	public FamilyName addFamilyNameOfNameComponentType() {
		Element element = ((Element) domNode).addElement("FamilyName");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject object = new FamilyNameImpl();
		object.setDomNode(element);
		return (FamilyName) object;
	}

	public FamilyName addFamilyNameOfLocalStringMetaType() {
		Element element = ((Element) domNode).addElement("FamilyName");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject object = new FamilyNameImpl();
		object.setDomNode(element);
		return (FamilyName) object;
	}

	/**
	 * Same as addFamilyName, with the text added straight away.
	 */
	public FamilyName addFamilyNameWithText(String text) {
		Element element = ((Element) domNode).addElement("FamilyName");
		element.addText(text == null ? (String) null : String.valueOf(text));
		IDom4jNodeObject object = new FamilyNameImpl();
		object.setDomNode(element);
		return (FamilyName) object;
	}

	public void removeFamilyName(int index) {
		String xPath = "*[name()='FamilyName'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Collects every FamilyName first, then detaches each one in turn.
	 */
	public void removeAllFamilyName() {
		String xPath = "*[name()='FamilyName']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}

	/**
	 * Numeration has no text accessors or typed add methods in this class; only wrappers are
	 * returned.
	 */
	public void removeNumeration() {
		String xPath = "*[name()='Numeration']";
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Zero-based like the other indexed getters: index 0 is the first Numeration child.
	 */
	public Numeration getNumeration(int index) {
		String xPath = "*[name()='Numeration'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null)
			return null;

		IDom4jNodeObject object = new NumerationImpl();
		object.setDomNode(node);
		return (Numeration) object;
	}

	public List getNumerationList() {
		String xPath = "*[name()='Numeration']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject object = new NumerationImpl();
			object.setDomNode(node);
			resultList.add(object);
		}
		return resultList;
	}

	/**
	 * Appends a bare Numeration element at the end of the children.
	 */
	public Numeration addNumeration() {
		Element element = ((Element) domNode).addElement("Numeration");
		IDom4jNodeObject object = new NumerationImpl();
		object.setDomNode(element);
		return (Numeration) object;
	}

	public void removeNumeration(int index) {
		String xPath = "*[name()='Numeration'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Removes every Numeration child and leaves the other children untouched.
	 */
	public void removeAllNumeration() {
		String xPath = "*[name()='Numeration']";
		XPathBuilder.buildLocalPath(xPath);

		List nodes = (List) domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			node.detach();
		}
	}

	/**
	 * Validation always goes through the LocalStringType view, whatever xsi:type the element
	 * carries; that view is bound lazily here just as getLocalStringType binds it.
	 */
	public boolean validateType() {
		if (localStringType.getDomNode() == null)
			localStringType.setDomNode(getDomNode());
		return localStringType.validateType();
	}

	/**
	 * Codes returned by getType; UNKNOW_TYPE covers both a missing xsi:type and an unrecognized
	 * value.
	 */
	private final static int	LOCAL_STRING_TYPE		= 0;
	private final static int	LOCAL_STRING_META_TYPE	= 1;
	private final static int	PERSON_NAME_TYPE		= 2;
	private final static int	UNKNOW_TYPE				= -1;

	// maps the xsi:type attribute to one of the type codes above
	public int getType() {
		// Matches the attribute by its qualified name, so it must be written with the xsi prefix.
		// The comparison ignores case: xsi:type='personnametype' yields PERSON_NAME_TYPE (2),
		// while NameComponentType yields UNKNOW_TYPE (-1).
		String xPath = "@*[name()='xsi:type']";
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null)
			return UNKNOW_TYPE;

		String text = node.getText();
		if (text.equalsIgnoreCase("LocalStringType"))
			return LOCAL_STRING_TYPE;
		if (text.equalsIgnoreCase("LocalStringMetaType"))
			return LOCAL_STRING_META_TYPE;
		if (text.equalsIgnoreCase("PersonNameType"))
			return PERSON_NAME_TYPE;
		return UNKNOW_TYPE;
	}
}
