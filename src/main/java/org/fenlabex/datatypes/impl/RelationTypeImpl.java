/*
 * Wraps one dom4j element and exposes its attributes and child elements as typed wrappers,
 * locating each by XPath relative to that element. setDomNode must run first, since every getter,
 * setter and add method reads or changes the node stored there. Attribute getters return the
 * attribute text or null. Setters write straight into the element and return this, so calls can be
 * chained. Repeated children are addressed by a zero-based index turned into a one-based XPath
 * position, and single children are taken as the first match. Add methods append a new child,
 * sometimes tagged with an xsi:type attribute, and return a wrapper bound to it.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.RelationType;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.Notes;
import org.fenlabex.elements.Source;
import org.fenlabex.elements.Target;
import org.fenlabex.elements.impl.DescriptionImpl;
import org.fenlabex.elements.impl.FacetImpl;
import org.fenlabex.elements.impl.NameImpl;
import org.fenlabex.elements.impl.NotesImpl;
import org.fenlabex.elements.impl.SourceImpl;
import org.fenlabex.elements.impl.TargetImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class RelationTypeImpl extends TopicUseMetaTypeImpl implements RelationType, IDom4jNodeObject {

	/**
	 * This class keeps its own copy of the wrapped node, and every method in this class reads this
	 * field.
	 */
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// "@id" is evaluated directly against the wrapped node. A missing attribute gives null,
		// and an empty attribute gives an empty string.
		org.dom4j.Node node = (org.dom4j.Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		String text = node.getText();
		
		return text;
	}

	/**
	 * The wrapped node must be an Element. An existing id is replaced, and in dom4j a null value
	 * removes the attribute, so setIdAttr(null) clears it.
	 */
	public RelationType setIdAttr(String _id) {
		((Element)domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
		
		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = (org.dom4j.Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		String text = node.getText();
		
		return text;
	}

	/**
	 * This follows the same rules as setIdAttr for eid: a null value removes the attribute, and
	 * the method returns this.
	 */
	public RelationType setEidAttr(String _eid) {
		((Element)domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
		
		return this;
	}

	public String getSchemeAttr() {
		String xPath = "@scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = (org.dom4j.Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		String text = node.getText();
		
		return text;
	}

	public RelationType setSchemeAttr(String _scheme) {
		((Element)domNode).addAttribute("scheme", _scheme == null ? null : String.valueOf(_scheme));
		
		return this;
	}

	public String getTopicRefAttr() {
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = (org.dom4j.Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		String text = node.getText();
		
		return text;
	}

	/**
	 * Like the other setters, this writes into the live element, so getTopicRefAttr reads the new
	 * text back at once.
	 */
	public RelationType setTopicRefAttr(String _topicRef) {
		((Element)domNode).addAttribute("topicRef", _topicRef == null ? null : String.valueOf(_topicRef));
		
		return this;
	}

	public String getQNameRefAttr() {
		String xPath = "@qNameRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = (org.dom4j.Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		String text = node.getText();
		
		return text;
	}

	public RelationType setQNameRefAttr(String _qNameRef) {
		((Element)domNode).addAttribute("qNameRef", _qNameRef == null ? null : String.valueOf(_qNameRef));
		
		return this;
	}

	public String getNameAttr() {
		String xPath = "@name";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = (org.dom4j.Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		String text = node.getText();
		
		return text;
	}

	public RelationType setNameAttr(String _name) {
		((Element)domNode).addAttribute("name", _name == null ? null : String.valueOf(_name));
		
		return this;
	}

	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		// The caller's expression is used unchanged before XPathBuilder.buildLocalPath; a null
		// argument becomes the literal path "null".
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		String name = node.getName();
		// A matched node without a name cannot be mapped to a wrapper class, so it gives null.
		if (name == null) return null;
		IDom4jNodeObject result = null;
		
		try {
			// Maps the node to "org.fenlabex.elements.impl." plus its name plus "Impl". A node that
			// cannot be mapped this way gives null.
			result = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			
			result.setDomNode(node);
			return result;
		}
		catch (Exception ex) {
			return null;
		}
	}

	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		List nodeList = (List)domNode.selectNodes(localPath);
		if (nodeList == null) return null;
		
		List resultList = new ArrayList();
		
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node)nodeList.get(i);
			
			IDom4jNodeObject object = null;
			
			// This works like getNodeByXPath, except that one unmappable node anywhere in the
			// matches makes the whole call return null, even after earlier nodes were wrapped.
			try {
				String name = node.getName();
				if (name == null) return null;
				
				object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				
				object.setDomNode(node);
				
				resultList.add(object);
			}
			catch (Exception ex) {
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
		// Only the first match is read. A missing node gives null, while an empty element gives an
		// empty string.
		if (node == null) return null;
		
		String text = node.getText();
		
		return text;
	}

	public String asXML() {
		// "." selects the wrapped node itself, so the whole element is serialized with its
		// children.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		return node.asXML();
	}

	public List getNameList() {
		String xPath = "*[name()='Name']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Only direct children named exactly Name are returned, in document order. Each call
		// builds new NameImpl wrappers, so two lists hold different wrapper objects for the same
		// nodes.
		List nodeList = (List)domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object = new NameImpl();
			object.setDomNode(oneNode);
			
			resultList.add(object);
		}
		return resultList;
	}

	public Name getName(int index) {
		// The index is zero-based. For index 2 the path becomes "*[name()='Name'][2+1]", which
		// XPath evaluates as position 3, the third Name child. Index -1 gives position 0 and an
		// index past the end matches nothing; both return null.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		IDom4jNodeObject object = new NameImpl();
		
		object.setDomNode(node);
		
		return (Name)object;
	}

	public void removeName(int index) {
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Detaching removes the node from its parent, so later indices shift down by one: after
		// removeName(0), the former getName(1) becomes getName(0). An out-of-range index changes
		// nothing.
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public Name addName() {
		// The new element is appended as the last Name child, so its index equals
		// getNameList().size() taken before the call.
		Element newElement = ((Element)domNode).addElement("Name");
		
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		
		return (Name)object;
	}

	public Name addNameOfNameComponentType() {
		Element newElement = ((Element)domNode).addElement("Name");
		// This is addName plus an xsi:type attribute on the new element; the value is the only
		// difference from the LocalStringMetaType variant below.
		newElement.addAttribute("xsi:type", "NameComponentType");
		
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		
		return (Name)object;
	}

	public Name addNameOfLocalStringMetaType() {
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		
		return (Name)object;
	}

	public List getDescriptionList() {
		String xPath = "*[name()='Description']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		List nodeList = (List)domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object = new DescriptionImpl();
			object.setDomNode(oneNode);
			
			resultList.add(object);
		}
		return resultList;
	}

	public Description getDescription(int index) {
		// This uses the same zero-based conversion as getName: index 0 becomes "[0+1]", the first
		// Description child.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		IDom4jNodeObject object = new DescriptionImpl();
		
		object.setDomNode(node);
		
		return (Description)object;
	}

	public void removeDescription(int index) {
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(xPath);
		// As with removeName, detaching shifts the indices of the remaining Description children
		// down by one.
		if (node != null) {
			node.detach();
		}
	}

	public Description addDescription() {
		Element newElement = ((Element)domNode).addElement("Description");
		
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		
		return (Description)object;
	}

	public Description addDescriptionOfNameComponentType() {
		Element newElement = ((Element)domNode).addElement("Description");
		// Description children can take the same two xsi:type values as Name children, or none at
		// all through addDescription.
		newElement.addAttribute("xsi:type", "NameComponentType");
		
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		
		return (Description)object;
	}

	public Description addDescriptionOfLocalStringMetaType() {
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		
		return (Description)object;
	}

	public List getFacetList() {
		String xPath = "*[name()='Facet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// The Facet list follows the Name list rules: direct children only, in document order,
		// with new wrappers built on each call.
		List nodeList = (List)domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object = new FacetImpl();
			object.setDomNode(oneNode);
			
			resultList.add(object);
		}
		return resultList;
	}

	public Facet getFacet(int index) {
		// For index 1 the path becomes "*[name()='Facet'][1+1]", which selects the second Facet
		// child.
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		IDom4jNodeObject object = new FacetImpl();
		
		object.setDomNode(node);
		
		return (Facet)object;
	}

	public void removeFacet(int index) {
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public Facet addFacet() {
		// The new Facet becomes the last Facet child, at index getFacetList().size() from before
		// the call.
		Element newElement = ((Element)domNode).addElement("Facet");
		
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(newElement);
		
		return (Facet)object;
	}

	public List getNotesList() {
		String xPath = "*[name()='Notes']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// The Notes list follows the same rules as the other lists: direct children named exactly
		// Notes, in document order.
		List nodeList = (List)domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object = new NotesImpl();
			object.setDomNode(oneNode);
			
			resultList.add(object);
		}
		return resultList;
	}

	public Notes getNotes(int index) {
		String xPath = "*[name()='Notes'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		IDom4jNodeObject object = new NotesImpl();
		
		object.setDomNode(node);
		
		return (Notes)object;
	}

	public void removeNotes(int index) {
		String xPath = "*[name()='Notes'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(xPath);
		// Only the selected Notes element is detached; the wrapped element and its other children
		// stay in place.
		if (node != null) {
			node.detach();
		}
	}

	public Notes addNotes() {
		Element newElement = ((Element)domNode).addElement("Notes");
		
		IDom4jNodeObject object = new NotesImpl();
		object.setDomNode(newElement);
		
		return (Notes)object;
	}

	public Source getSource() {
		String xPath = "*[name()='Source']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Only the first Source child is returned, even when several exist.
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		IDom4jNodeObject object = new SourceImpl();
		
		object.setDomNode(node);
		
		return (Source)object;
	}

	public Source addSourceOfRelationNodeType() {
		Element newElement = ((Element)domNode).addElement("Source");
		// The new Source is marked with xsi:type RelationNodeType, but the returned wrapper is a
		// SourceImpl like the one from addSource.
		newElement.addAttribute("xsi:type", "RelationNodeType");
		
		IDom4jNodeObject object = new SourceImpl();
		object.setDomNode(newElement);
		
		return (Source)object;
	}

	public Source addSource() {
		// Nothing checks for an existing Source, so a second call appends a second Source element,
		// and getSource keeps returning the first one.
		Element newElement = ((Element)domNode).addElement("Source");
		
		IDom4jNodeObject object = new SourceImpl();
		object.setDomNode(newElement);
		
		return (Source)object;
	}

	public Target getTarget() {
		String xPath = "*[name()='Target']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Target mirrors Source: reads take the first Target child, and a missing child gives
		// null.
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		IDom4jNodeObject object = new TargetImpl();
		
		object.setDomNode(node);
		
		return (Target)object;
	}

	public Target addTargetOfRelationNodeType() {
		Element newElement = ((Element)domNode).addElement("Target");
		// This is the Target counterpart of addSourceOfRelationNodeType, with the same xsi:type
		// value.
		newElement.addAttribute("xsi:type", "RelationNodeType");
		
		IDom4jNodeObject object = new TargetImpl();
		object.setDomNode(newElement);
		
		return (Target)object;
	}

	public Target addTarget() {
		// As with addSource, repeated calls append further Target elements, and getTarget returns
		// only the first.
		Element newElement = ((Element)domNode).addElement("Target");
		
		IDom4jNodeObject object = new TargetImpl();
		object.setDomNode(newElement);
		
		return (Target)object;
	}

}
