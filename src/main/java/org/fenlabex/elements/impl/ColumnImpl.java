/*
 * Wraps one dom4j node that stands for a column element and reads or edits it through XPath paths
 * relative to that node. setDomNode must be called first, because every other method dereferences
 * the stored node and most cast it to Element. The generic XPath methods turn each matched node
 * into a wrapper chosen reflectively by element name. The Name, Description and Facet methods
 * find, add and detach those child elements, wrapping them in NameImpl, DescriptionImpl and
 * FacetImpl. The setters return this, so edits can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Column;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ColumnImpl implements Column, IDom4jNodeObject {

	/**
	 * The only state. It is null until setDomNode runs. No copy is taken, so the wrapper edits the
	 * caller's tree directly.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * The argument is placed into the "${nodeXPath}" template with String.valueOf, so a null
	 * argument becomes the literal path "null". The wrapper class name is built from the matched
	 * node's name: a node named "Facet" gives org.fenlabex.elements.impl.FacetImpl. If there is no
	 * match, the node has no name, or the class cannot be loaded, created or cast, the method
	 * returns null rather than throwing.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject object = null;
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
	 * All or nothing: if any one match has no name or no loadable wrapper class, the whole call
	 * returns null and none of the wrappers built so far are returned. A path with no matches
	 * gives an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		List<Object> resultList = new ArrayList<Object>();
		for (int i = 0; i < nodeList.size(); i ++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				if (name != null) {
					object = (IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl." + name + "Impl").newInstance();
					object.setDomNode(node);
					resultList.add(object);
				} else {
					// A single unnamed match, such as a text node, discards the wrappers already
					// built.
					return null;
				}
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Texts come back in the order selectNodes returns them. An exception from any node makes the
	 * whole result null.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		List<Object> resultList = new ArrayList<Object>();
		for (int i = 0; i < nodeList.size(); i ++) {
			Node node = (Node) nodeList.get(i);
			try {
				resultList.add(node.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * dom4j's unique path is absolute from the document root and carries positional predicates
	 * where siblings share a name. It is not relative like the paths the other methods take.
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * Unlike the read methods, a missing or unnamed target throws NodeNotFoundException instead of
	 * returning null. The name is trimmed before it is compared.
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName() == null ? null : node.getName().trim();
		if (name == null)
			throw new NodeNotFoundException();
		// These four element names have their whole content replaced by a single CDATA section, so
		// text like "a<b" is stored raw and not escaped. Any child elements they had are dropped.
		// All other nodes take plain setText.
		if (name.equals("Abstract") || name.equals("Comment") || 
			name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA cdata = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(cdata);
			((Element) node).setContent(contents);
		} else
			node.setText(text);
	}

	/**
	 * The path "." selects the wrapped node itself. The result includes the node's own start and
	 * end tags.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		return node.asXML();
	}

	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Does nothing when "." finds no node, but still returns this for chaining.
	 */
	public Column setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node != null)
			node.setText(text==null?null:String.valueOf(text));
		return this;
	}

	/**
	 * Looks only at direct children of the wrapped element, not deeper descendants. It is true as
	 * soon as one CDATA child is found.
	 */
	public boolean hasCDATA() throws XMLException {
		Element element = (Element) domNode;
		List contents = element.content();
		for (int i = 0; i<contents.size(); i++) {
			Node child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}

	/**
	 * Takes the same serialised form that asXML returns, then passes it through
	 * StringUtil.removeOutsideTag.
	 */
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * Runs the serialised node through StringUtil.filterAllTag instead of returning it unchanged.
	 */
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * Unlike setValueByXPath, this applies to the wrapped element whatever its name. The new
	 * content list holds only the CDATA section, so all earlier children and text are replaced.
	 */
	public Column setContentCDATA(String content) {
		List contents = new ArrayList();
		CDATA cdata = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(cdata);
		((Element) domNode).setContent(contents);
		return this;
	}

	/**
	 * A null argument and an unparsable one both raise the same XMLException. The element's
	 * content is replaced only after parsing succeeds, so a failed call leaves it unchanged.
	 */
	public Column setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		if (domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc = null;
		try {
			// The wrapper root lets a fragment with several top-level nodes, such as "<a/><b/>",
			// parse as one document. Parsed alone, such a fragment would have two roots and fail.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node root = doc.getRootElement();
		// All child nodes are kept. Text, comments and CDATA between them are kept too:
		// "<a/>x<b/>" keeps a and b and also "x".
		List elements = ((Element) root).content();
		for (int i = 0 ; i< elements.size(); i++) {
			contents.add(elements.get(i));
		}
		((Element) domNode).setContent(contents);
		return this;
	}

	/**
	 * Returns null when the id attribute is absent. An empty attribute gives an empty string.
	 */
	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * dom4j's addAttribute replaces an existing value, and removes the attribute when the value is
	 * null. Each of the attribute setters below works the same way.
	 */
	public Column setIdAttr(String id) {
		((Element) domNode).addAttribute("id", id==null?null:String.valueOf(id));
		return this;
	}

	/**
	 * Reads eid the same way getIdAttr reads id, with null meaning the attribute is absent.
	 */
	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public Column setEidAttr(String eid) {
		((Element) domNode).addAttribute("eid", eid==null?null:String.valueOf(eid));
		return this;
	}

	/**
	 * Reads the scheme attribute of the wrapped node, with null when it is absent.
	 */
	public String getSchemeAttr() {
		String xPath = "@scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public Column setSchemeAttr(String scheme) {
		((Element) domNode).addAttribute("scheme", scheme==null?null:String.valueOf(scheme));
		return this;
	}

	/**
	 * Reads topicRef, keeping the camel-case attribute name exactly, with null when it is absent.
	 */
	public String getTopicRefAttr() {
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public Column setTopicRefAttr(String topicRef) {
		((Element) domNode).addAttribute("topicRef", topicRef==null?null:String.valueOf(topicRef));
		return this;
	}

	/**
	 * Reads qNameRef, again with the exact casing the XPath step needs.
	 */
	public String getQNameRefAttr() {
		String xPath = "@qNameRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public Column setQNameRefAttr(String qNameRef) {
		((Element) domNode).addAttribute("qNameRef", qNameRef==null?null:String.valueOf(qNameRef));
		return this;
	}

	/**
	 * Reads howPresent, with null when it is absent.
	 */
	public String getHowPresentAttr() {
		String xPath = "@howPresent";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	public Column setHowPresentAttr(String howPresent) {
		((Element) domNode).addAttribute("howPresent", howPresent==null?null:String.valueOf(howPresent));
		return this;
	}

	/**
	 * Detaches only the first Name child. name() compares the qualified name, so a prefixed
	 * element such as x:Name is not matched.
	 */
	public void removeName() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * The index is zero-based: for index 2 the predicate becomes "[2+1]", which selects the third
	 * Name child. A negative index or one past the last child finds nothing and returns null.
	 */
	public Name getName(int index) {
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(node);
		return (Name) object;
	}

	/**
	 * Uses a plain Name step passed through buildLocalPath, while getName uses a name() test. The
	 * index mapping is the same, so index 0 is the first Name.
	 */
	public String getNameText(int index) {
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Gives an empty list, never null, when there are no Name children.
	 */
	public List getNameTextList() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List<Object> resultList = new ArrayList<Object>();
		for (int i = 0 ; i< nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}

	/**
	 * Each Name child gets a new NameImpl. The wrappers are not cached, so two calls return
	 * different objects for the same nodes.
	 */
	public List getNameList() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List<Object> resultList = new ArrayList<Object>();
		for (int i = 0 ; i< nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object = new NameImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}

	/**
	 * The new Name is appended after all existing children, so it becomes the last Name index.
	 */
	public Name addName() {
		Element newElement = ((Element) domNode).addElement("Name");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name) object;
	}

	/**
	 * Same as addName, but also sets an xsi:type attribute of NameComponentType on the new
	 * element.
	 */
	public Name addNameOfNameComponentType() {
		Element newElement = ((Element) domNode).addElement("Name");
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name) object;
	}

	/**
	 * Like addNameOfNameComponentType, but the xsi:type value is LocalStringMetaType.
	 */
	public Name addNameOfLocalStringMetaType() {
		Element newElement = ((Element) domNode).addElement("Name");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name) object;
	}

	/**
	 * Creates the Name and its text in one step. A non-null text is added as a text node inside
	 * it.
	 */
	public Name addNameWithText(String text) {
		Element newElement = ((Element) domNode).addElement("Name");
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name) object;
	}

	/**
	 * Uses the same zero-based index mapping as getName. An index with no matching child leaves
	 * the element unchanged.
	 */
	public void removeName(int index) {
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Detaches every Name child matched by the name() test. Other children keep their relative
	 * order.
	 */
	public void removeAllName() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for (int i = 0; i< nodeList.size(); i ++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}

	/**
	 * Detaches only the first Description child, matched by qualified name like removeName.
	 */
	public void removeDescription() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Zero-based: index 0 becomes "[0+1]", the first Description. Out-of-range indexes return
	 * null.
	 */
	public Description getDescription(int index) {
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(node);
		return (Description) object;
	}

	/**
	 * Uses a plain Description step through buildLocalPath, with the same index mapping as
	 * getDescription.
	 */
	public String getDescriptionText(int index) {
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Returns one text per Description child in order, or an empty list when there are none.
	 */
	public List getDescriptionTextList() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List<Object> resultList = new ArrayList<Object>();
		for (int i = 0 ; i< nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}

	/**
	 * Builds a new DescriptionImpl around each Description child.
	 */
	public List getDescriptionList() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List<Object> resultList = new ArrayList<Object>();
		for (int i = 0 ; i< nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object = new DescriptionImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}

	/**
	 * The new Description is appended as the last child.
	 */
	public Description addDescription() {
		Element newElement = ((Element) domNode).addElement("Description");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description) object;
	}

	/**
	 * Adds an xsi:type of NameComponentType to the new Description.
	 */
	public Description addDescriptionOfNameComponentType() {
		Element newElement = ((Element) domNode).addElement("Description");
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description) object;
	}

	/**
	 * Adds an xsi:type of LocalStringMetaType to the new Description.
	 */
	public Description addDescriptionOfLocalStringMetaType() {
		Element newElement = ((Element) domNode).addElement("Description");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description) object;
	}

	/**
	 * Appends a Description whose text node holds the given text.
	 */
	public Description addDescriptionWithText(String text) {
		Element newElement = ((Element) domNode).addElement("Description");
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description) object;
	}

	/**
	 * Same zero-based mapping. It is a no-op when no Description exists at that index.
	 */
	public void removeDescription(int index) {
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Detaches every Description child and leaves all other children in place.
	 */
	public void removeAllDescription() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for (int i = 0; i< nodeList.size(); i ++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}

	/**
	 * Detaches only the first Facet child. The remaining Facets shift down one index.
	 */
	public void removeFacet() {
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Zero-based index through "[index+1]". It returns null when the index finds no Facet.
	 */
	public Facet getFacet(int index) {
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(node);
		return (Facet) object;
	}

	/**
	 * Wraps each Facet child in a new FacetImpl. Unlike Name and Description, Facet has no
	 * text-list method here.
	 */
	public List getFacetList() {
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List<Object> resultList = new ArrayList<Object>();
		for (int i = 0 ; i< nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject object = new FacetImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return resultList;
	}

	/**
	 * Appends an empty Facet with no type attribute and returns a wrapper for it.
	 */
	public Facet addFacet() {
		Element newElement = ((Element) domNode).addElement("Facet");
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(newElement);
		return (Facet) object;
	}

	/**
	 * Same zero-based index mapping as getFacet. An out-of-range index is a no-op.
	 */
	public void removeFacet(int index) {
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
			node.detach();
	}

	/**
	 * Detaches all Facet children matched by qualified name.
	 */
	public void removeAllFacet() {
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for (int i = 0; i< nodeList.size(); i ++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}

}
