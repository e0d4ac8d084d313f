/*
 * Reads and edits one dom4j element through typed accessors. Generic XPath lookups wrap each
 * matched element in an object whose class is chosen from the element's own name. Other methods
 * read or replace its text, CDATA or XML content and its id, eid, scheme, topicRef and qNameRef
 * attributes, and add, find or remove its Name, Description and Facet children. Every method works
 * on the node given to setDomNode, so that must be called first, and most methods cast that node
 * to Element. Two helper objects read the same node and receive it lazily on their first request.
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
import org.fenlabex.elements.Audience;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AudienceImpl implements Audience, IDom4jNodeObject {
	
	/**
	 * The only document state this object holds; every read and write below goes straight to this
	 * live dom4j node, so changes show up in the owning document at once.
	 */
	private Node domNode;
	
	public Node getDomNode(){
		return domNode;
	}
	
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}
	
	/**
	 * Helpers that share this object's node; each receives it only when its getter is first
	 * called.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();
	
	/**
	 * Hands over the node only when the helper reports none yet, so calling setDomNode here again
	 * later does not rebind a helper that already has a node.
	 */
	public TopicUseMetaType getTopicUseMetaType(){
		if (topicUseMetaType.getDomNode() == null)
			topicUseMetaType.setDomNode(getDomNode());
		return topicUseMetaType;
	}
	
	public BaseTopicType getBaseTopicType(){
		if (baseTopicType.getDomNode() == null)
			baseTopicType.setDomNode(getDomNode());
		return baseTopicType;
	}
		
	/**
	 * Returns the first match of a path relative to this node, wrapped in a new object bound to
	 * the matched node, or null when nothing matches.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The path goes through a placeholder template before XPathBuilder turns it into a local
		// path; a null argument becomes the literal text "null" through String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		// Nodes without a name, such as text nodes, cannot pick a wrapper class, so they yield
		// null instead of an object.
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject nodeObject = null;
		try {
			// the element name selects its implementation class
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception ex) {
			// A missing class, a failed instantiation or a class that does not implement
			// IDom4jNodeObject all end here with null rather than an exception.
			return null;
		}
	}
	
	/**
	 * Wraps every match the same way as getNodeByXPath and keeps document order; with no matches
	 * the result is an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList();
		for (int i=0; i<nodes.size(); i++) {
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				// A single unnamed match makes the whole call return null, not a shorter list.
				if (name == null)
					return null;
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			} catch (Exception ex) {
				// Likewise, one node whose wrapper class cannot be created discards every node
				// already wrapped and returns null.
				return null;
			}
		}
		return resultList;
	}
	
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}
	
	/**
	 * Collects the text of each match in document order, giving an empty list when there are none.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if (nodes == null)
			return null;
		List resultList = new ArrayList();
		for (int i=0; i<nodes.size(); i++) {
			Node oneNode = (Node)nodes.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * Absolute path of this node from the document root, as dom4j's getUniquePath builds it.
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}
	
	/**
	 * Overwrites the first match's content; unlike the readers, a missing match is an error here
	 * rather than a null result.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if (name == null)
			throw new NodeNotFoundException();
		// Surrounding spaces are dropped so the name comparison below is not thrown off by them.
		name = name.trim();
		// these elements keep their content as CDATA
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			// The CDATA branch drops all existing children, elements included, and leaves one
			// CDATA section as the only content.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(
			(text == null) ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		} else {
			// Every other element gets plain text, which dom4j escapes on output.
			node.setText(text);
		}
	}
	
	/**
	 * Serializes the node itself, tags included; null when "." selects nothing.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		return node.asXML();
	}
	
	/**
	 * Text of this node; for an element dom4j concatenates its direct text and CDATA children.
	 */
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}
	
	/**
	 * Returns this object even when nothing is selected, so chained calls continue without a
	 * signal that no text was written.
	 */
	public org.fenlabex.elements.Audience setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return this;
		node.setText((text == null) ? null : String.valueOf(text));
		return this;
	}
	
	/**
	 * Looks only at direct children, so CDATA nested inside a child element is not found; throws
	 * ClassCastException if the node is not an element.
	 */
	public boolean hasCDATA() throws XMLException {
		Element element = (Element)domNode;
		List contents = (List)element.content();
		for (int i=0; i<contents.size(); i++) {
			Node child = (Node)contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Serializes the element and passes the markup to StringUtil.removeOutsideTag, so the result
	 * is meant to be its inner markup.
	 */
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String xml = node.asXML();
		return StringUtil.removeOutsideTag(xml);
	}
	
	/**
	 * Serializes the element and passes the markup to StringUtil.filterAllTag, which is meant to
	 * leave only its text.
	 */
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String xml = node.asXML();
		return StringUtil.filterAllTag(xml);
	}
	
	/**
	 * Replaces every child with one CDATA section; attributes are kept, since dom4j stores them
	 * apart from content.
	 */
	public org.fenlabex.elements.Audience setContentCDATA(String content) {
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA((content == null) ? null : String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	/**
	 * Replaces the children with the nodes parsed from the given fragment; attributes are not
	 * touched.
	 */
	public org.fenlabex.elements.Audience setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		// A null fragment is refused before parsing with the same exception a malformed one gets,
		// so callers see one error for both.
		if (domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc = null;
		try {
			// Wrapping the input in one root element lets a fragment with several top-level
			// elements parse. All child nodes are kept: for "a<b/>c<d/>" the content becomes
			// a<b/>c<d/>.
			String frag = new StringBuilder("<fragment>").append(domXML).append("</fragment>").toString();
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// The parsed wrapper element only carries the nodes; its children, text included, become
		// the new content and the wrapper itself is dropped.
		Node contentNode = (Node)doc.getRootElement();
		List elements = ((Element)contentNode).content();
		for (int i=0; i<elements.size(); i++) {
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	/**
	 * Value of the id attribute, or null when the element has none; the other attribute getters
	 * below work the same way.
	 */
	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}
	
	/**
	 * Replaces any existing id attribute; the other attribute setters below work the same way and
	 * all return this for chaining.
	 */
	public org.fenlabex.elements.Audience setIdAttr(String id){
		((Element)domNode).addAttribute("id", (id == null) ? null : String.valueOf(id));
		return this;
	}
	
	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}
	
	public org.fenlabex.elements.Audience setEidAttr(String eid){
		((Element)domNode).addAttribute("eid", (eid == null) ? null : String.valueOf(eid));
		return this;
	}
	
	public String getSchemeAttr() {
		String xPath = "@scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}
	
	public org.fenlabex.elements.Audience setSchemeAttr(String scheme){
		((Element)domNode).addAttribute("scheme", (scheme == null) ? null : String.valueOf(scheme));
		return this;
	}
	
	public String getTopicRefAttr() {
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}
	
	public org.fenlabex.elements.Audience setTopicRefAttr(String topicRef){
		((Element)domNode).addAttribute("topicRef", (topicRef == null) ? null : String.valueOf(topicRef));
		return this;
	}
	
	public String getQNameRefAttr() {
		String xPath = "@qNameRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}
	
	public org.fenlabex.elements.Audience setQNameRefAttr(String qNameRef){
		((Element)domNode).addAttribute("qNameRef", (qNameRef == null) ? null : String.valueOf(qNameRef));
		return this;
	}
	
	/**
	 * Removes only the first Name child; removeAllName clears them all.
	 */
	public void removeName() {
		String xPath = "*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null)
			return;
		node.detach();
	}
	/**
	 * Index is zero-based: index 2 builds "*[name()='Name'][2+1]", the third Name child; a
	 * negative or too large index gives null.
	 */
	public org.fenlabex.elements.Name getName(int index) {
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(node);
		return (org.fenlabex.elements.Name)nodeObject;
	}
	/**
	 * Matches Name children through the local-path builder rather than by qualified name; index 0
	 * yields the first one's text.
	 */
	public String getNameText(int index) {
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}
	/**
	 * Text of each Name child in document order; an empty list when there are none, never null.
	 */
	public List getNameTextList() {
		String xPath = "*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i=0; i<nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			String text = oneNode.getText();
			resultList.add(text);
		}
		return resultList;
	}
	public List getNameList() {
		String xPath = "*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i=0; i<nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = new NameImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}
	/**
	 * addElement appends the new Name as the last child, after any Description or Facet already
	 * present.
	 */
	public org.fenlabex.elements.Name addName() {
		Element newElement = ((Element)domNode).addElement("Name");
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode((Element)newElement);
		return (org.fenlabex.elements.Name)nodeObject;
	}
	
	/**
	 * Same as addName, plus an xsi:type attribute naming the type, written as the literal prefixed
	 * name.
	 */
	public org.fenlabex.elements.Name addNameOfNameComponentType() {
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode((Element)newElement);
		return (org.fenlabex.elements.Name)nodeObject;
	}
	public org.fenlabex.elements.Name addNameOfLocalStringMetaType() {
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode((Element)newElement);
		return (org.fenlabex.elements.Name)nodeObject;
	}
	/**
	 * A null text is passed straight through to dom4j's addText.
	 */
	public org.fenlabex.elements.Name addNameWithText(String text) {
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addText((text == null) ? null : String.valueOf(text));
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode((Element)newElement);
		return (org.fenlabex.elements.Name)nodeObject;
	}
	/**
	 * Uses the same zero-based index as getName; an index with no match removes nothing.
	 */
	public void removeName(int index) {
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null)
			return;
		node.detach();
	}
	/**
	 * The matches are gathered before any detaching, so removing them one by one inside the loop
	 * skips none.
	 */
	public void removeAllName() {
		String xPath = "*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for (int i=0; i<nodes.size(); i++) {
			Node node = (Node)nodes.get(i);
			node.detach();
		}
	}
	/**
	 * Description children follow the same rules as Name: the first match only, zero-based
	 * indexes, appended at the end.
	 */
	public void removeDescription() {
		String xPath = "*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null)
			return;
		node.detach();
	}
	/**
	 * Index 0 builds "*[name()='Description'][0+1]", the first Description child.
	 */
	public org.fenlabex.elements.Description getDescription(int index) {
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(node);
		return (org.fenlabex.elements.Description)nodeObject;
	}
	public String getDescriptionText(int index) {
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String text = node.getText();
		return text;
	}
	public List getDescriptionTextList() {
		String xPath = "*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i=0; i<nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			String text = oneNode.getText();
			resultList.add(text);
		}
		return resultList;
	}
	public List getDescriptionList() {
		String xPath = "*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i=0; i<nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = new DescriptionImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}
	/**
	 * The new Description goes after all existing children, not next to other Description
	 * elements.
	 */
	public org.fenlabex.elements.Description addDescription() {
		Element newElement = ((Element)domNode).addElement("Description");
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode((Element)newElement);
		return (org.fenlabex.elements.Description)nodeObject;
	}
	
	public org.fenlabex.elements.Description addDescriptionOfNameComponentType() {
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode((Element)newElement);
		return (org.fenlabex.elements.Description)nodeObject;
	}
	public org.fenlabex.elements.Description addDescriptionOfLocalStringMetaType() {
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode((Element)newElement);
		return (org.fenlabex.elements.Description)nodeObject;
	}
	public org.fenlabex.elements.Description addDescriptionWithText(String text) {
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addText((text == null) ? null : String.valueOf(text));
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode((Element)newElement);
		return (org.fenlabex.elements.Description)nodeObject;
	}
	public void removeDescription(int index) {
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null)
			return;
		node.detach();
	}
	public void removeAllDescription() {
		String xPath = "*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for (int i=0; i<nodes.size(); i++) {
			Node node = (Node)nodes.get(i);
			node.detach();
		}
	}
	/**
	 * Facet children follow the same rules as Name and Description, but offer no text accessors or
	 * typed add methods.
	 */
	public void removeFacet() {
		String xPath = "*[name()='Facet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null)
			return;
		node.detach();
	}
	/**
	 * Index 1 builds "*[name()='Facet'][1+1]", the second Facet child; null when there are fewer.
	 */
	public org.fenlabex.elements.Facet getFacet(int index) {
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject = new FacetImpl();
		nodeObject.setDomNode(node);
		return (org.fenlabex.elements.Facet)nodeObject;
	}
	public List getFacetList() {
		String xPath = "*[name()='Facet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i=0; i<nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = new FacetImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}
	public org.fenlabex.elements.Facet addFacet() {
		Element newElement = ((Element)domNode).addElement("Facet");
		IDom4jNodeObject nodeObject = new FacetImpl();
		nodeObject.setDomNode((Element)newElement);
		return (org.fenlabex.elements.Facet)nodeObject;
	}
	
	public void removeFacet(int index) {
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null)
			return;
		node.detach();
	}
	/**
	 * Detaches every Facet child found when the call starts.
	 */
	public void removeAllFacet() {
		String xPath = "*[name()='Facet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for (int i=0; i<nodes.size(); i++) {
			Node node = (Node)nodes.get(i);
			node.detach();
		}
	}
	// maps the xsi:type attribute to a type code, -1 when absent or unknown
	public int getType() {
		// Matches the attribute by its qualified name, so it is found only when written with the
		// xsi prefix.
		String xPath = "@*[name()='xsi:type']";
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null)
			return -1;
		String text = node.getText();
		// Comparison ignores case: "basetopictype" yields 1, while any other value such as
		// "NameComponentType" falls through to -1.
		if (text.equalsIgnoreCase("TopicUseMetaType"))
			return 0;
		if (text.equalsIgnoreCase("BaseTopicType"))
			return 1;
		return -1;
	}
}
