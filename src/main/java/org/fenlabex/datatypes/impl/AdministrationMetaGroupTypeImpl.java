/*
 * Wraps one dom4j XML element and exposes its id and eid attributes and its named child elements
 * as typed wrapper objects. All methods except getDomNode read or write the node given to
 * setDomNode, so that call must come first, and the write methods also cast it to Element. Child
 * getters select the first direct child with a matching qualified name and bind a new element-impl
 * wrapper to it. Remove methods detach that first child, and add methods append a fresh child on
 * every call. The generic XPath lookups pick a wrapper class from the matched node's name at run
 * time and return null on any failure.
 */
package org.fenlabex.datatypes.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.AdministrationMetaGroupType;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Keeps no data beyond the node reference, so every read and write goes straight to the shared
 * dom4j tree, and wrappers bound to the same node see each other's changes at once.
 */
public class AdministrationMetaGroupTypeImpl extends BaseMetaGroupTypeImpl
		implements
			org.fenlabex.datatypes.AdministrationMetaGroupType,
			IDom4jNodeObject {
	/**
	 * Null until setDomNode runs; any accessor called before then throws NullPointerException when
	 * it dereferences this field.
	 */
	private Node domNode;

	/**
	 * get dom4j node object
	 * 
	 * @return
	 */
	@Override
	public Node getDomNode() {
		return domNode;
	}

	/**
	 * set dom4j node object
	 * 
	 * @param domNode
	 */
	@Override
	public void setDomNode(Node domNode) {
		// Plain reference assignment with no copy, so later edits through this wrapper change the
		// caller's tree.
		this.domNode = domNode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.fenlabex.datatypes.AdministrationMetaGroupType#getIdAttr()
	 */
	@Override
	public String getIdAttr() {
		// "@id" selects the attribute node itself, and its getText is the attribute value: for <X
		// id="a1"> this gives "a1", and for <X> with no id the selection is null and so is the
		// result.
		String xPath = "@id";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		return _node.getText();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.fenlabex.datatypes.AdministrationMetaGroupType#setIdAttr(java.lang.String
	 * _id)
	 */
	@Override
	public AdministrationMetaGroupType setIdAttr(String _id) {
		((Element) domNode).addAttribute("id", _id == null ? null : String
				.valueOf(_id));
		// Returning this lets calls chain, as in setIdAttr("a").setEidAttr("b"); addAttribute
		// replaces an existing id, and dom4j removes the attribute when the value passed is null.
		return this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.fenlabex.datatypes.AdministrationMetaGroupType#getEidAttr()
	 */
	@Override
	public String getEidAttr() {
		// Same lookup as getIdAttr for the eid attribute; an empty eid="" gives "" rather than
		// null.
		String xPath = "@eid";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		return _node.getText();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.fenlabex.datatypes.AdministrationMetaGroupType#setEidAttr(java.lang.String
	 * _eid)
	 */
	@Override
	public AdministrationMetaGroupType setEidAttr(String _eid) {
		((Element) domNode).addAttribute("eid", _eid == null ? null : String
				.valueOf(_eid));
		// Passing null removes eid through the same dom4j addAttribute rule as setIdAttr.
		return this;
	}

	/**
	 * 
	 * @param nodeXPath
	 * @return the first node.
	 */
	@Override
	public Object getNodeByXPath(String nodeXPath) {
		// The template is filled with the caller's path; String.valueOf turns a null argument into
		// the literal text "null", which is then queried as a path.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		// The path returned by XPathBuilder.buildLocalPath, not the raw argument, is what gets
		// evaluated below.
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);

		// Only the first match in document order is used; later matches are ignored.
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		// The wrapper class comes from the node's name. For example, a node named Status loads
		// org.fenlabex.elements.impl.StatusImpl. Nodes with no name, such as text nodes, give null.
		String className = node.getName();
		if (className == null)
			return null;

		IDom4jNodeObject object = null;
		try {
			// The class must have a public no-argument constructor and implement IDom4jNodeObject;
			// a class that exists but is not one fails the cast and ends in the catch below.
			object = (IDom4jNodeObject) Class
					.forName("org.fenlabex.elements.impl." + className + "Impl")
					.newInstance();
			// The wrapper is bound to the live matched node, so edits through it change this tree.
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			// Any failure, such as no class for that name, a failed cast or an instantiation
			// error, returns null, which callers cannot tell apart from no match.
			return null;
		}
	}

	/**
	 * 
	 * @param nodeXPath
	 * @return a list of nodes.
	 */
	@Override
	public java.util.List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);

		// Every match in document order is wrapped, unlike getNodeByXPath which takes only the
		// first.
		java.util.List nodeList = domNode.selectNodes(xPath);
		if (nodeList == null)
			return null;

		// The result holds one wrapper per matched node, in the same order as nodeList.
		java.util.List resultList = new java.util.ArrayList();
		Node node;
		String className;
		IDom4jNodeObject object;
		for (int i = 0; i < nodeList.size(); i++) {
			node = (Node) nodeList.get(i);
			object = null;
			try {
				className = node.getName();
				// A single nameless match makes the whole call return null and discards wrappers
				// already built; for example, three matches where the second is a text node give
				// null, not a two-item list.
				if (className == null)
					return null;
				object = (IDom4jNodeObject) Class.forName(
						"org.fenlabex.elements.impl." + className + "Impl")
						.newInstance();
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				// Likewise, one match whose class cannot be loaded or cast voids the whole result,
				// so callers get either null or a wrapper for every match.
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 
	 * @param nodeXPath
	 * @return the first node value.
	 */
	@Override
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);

		// No wrapper is built here, so any node kind works, including attributes and text nodes.
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		// Only the first match's text is returned, and null when nothing matches.
		return node.getText();
	}

	@Override
	public String asXML() {
		String xPath = ".";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// Selects the node reached by the built "." path and serializes it, with its subtree, as
		// an XML string.
		Node _node = domNode.selectSingleNode(_xPath);
		if (_node == null)
			return null;
		return _node.asXML();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.fenlabex.datatypes.AdministrationMetaGroupType#getMetaItemNotes()
	 */
	@Override
	public org.fenlabex.elements.MetaItemNotes getMetaItemNotes() {
		// name() compares the qualified name as written, prefix included, so a child written as
		// p:MetaItemNotes is not matched; * limits the search to direct element children.
		String xPath = "*[name()='MetaItemNotes']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		// Each call makes a new wrapper, so two calls return distinct objects bound to the same
		// child.
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.MetaItemNotesImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.MetaItemNotes) _dom4jNode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.fenlabex.datatypes.AdministrationMetaGroupType#removeMetaItemNotes()
	 */
	@Override
	public void removeMetaItemNotes() throws XMLException {
		String xPath = "*[name()='MetaItemNotes']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			// Only the first matching child is detached; if two MetaItemNotes children exist, the
			// second stays and a later get returns it.
			_node.detach();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.fenlabex.datatypes.AdministrationMetaGroupType#addMetaItemNotes()
	 */
	@Override
	public org.fenlabex.elements.MetaItemNotes addMetaItemNotes() {
		// Appends at the end even when a MetaItemNotes child already exists; after one add on a
		// node that had one, getMetaItemNotes still returns the earlier child.
		Element _element = ((Element) domNode).addElement("MetaItemNotes");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.MetaItemNotesImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.MetaItemNotes) _dom4jNode;
	}

	/**
	 * Finds the first direct child whose qualified name is exactly Id and wraps it in a new
	 * IdImpl; returns null when there is none.
	 */
	public org.fenlabex.elements.Id getId() {
		String xPath = "*[name()='Id']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.IdImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.Id) _dom4jNode;
	}

	public org.fenlabex.elements.Id addId() {
		// The returned wrapper is bound to the new, empty element, and content is set through it.
		Element _element = ((Element) domNode).addElement("Id");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.IdImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.Id) _dom4jNode;
	}

	/**
	 * Appends a new Id child carrying an attribute named xsi:type with the value StringMetaType.
	 */
	public org.fenlabex.elements.Id addIdOfStringMetaType() {
		Element _element = ((Element) domNode).addElement("Id");
		_element.addAttribute("xsi:type", "StringMetaType");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.IdImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.Id) _dom4jNode;
	}

	/**
	 * Same as addIdOfStringMetaType except that the xsi:type value is "string".
	 */
	public org.fenlabex.elements.Id addIdOfstring() {
		Element _element = ((Element) domNode).addElement("Id");
		_element.addAttribute("xsi:type", "string");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.IdImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.Id) _dom4jNode;
	}

	/**
	 * Returns the first Status child; if addStatus ran several times, later children are reachable
	 * only through the generic XPath lookups.
	 */
	public org.fenlabex.elements.Status getStatus() {
		String xPath = "*[name()='Status']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.StatusImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.Status) _dom4jNode;
	}

	/**
	 * Like addId, this appends a new child every time.
	 */
	public org.fenlabex.elements.Status addStatus() {
		// The new element goes after every existing child, so document order follows call order.
		Element _element = ((Element) domNode).addElement("Status");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.StatusImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.Status) _dom4jNode;
	}

	/**
	 * Appends a Status child carrying xsi:type="StringMetaType", the same pattern as
	 * addIdOfStringMetaType.
	 */
	public org.fenlabex.elements.Status addStatusOfStringMetaType() {
		Element _element = ((Element) domNode).addElement("Status");
		_element.addAttribute("xsi:type", "StringMetaType");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.StatusImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.Status) _dom4jNode;
	}

	/**
	 * Wraps the first Provider child in a new ProviderImpl; null when there is none.
	 */
	public org.fenlabex.elements.Provider getProvider() {
		String xPath = "*[name()='Provider']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.ProviderImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.Provider) _dom4jNode;
	}

	/**
	 * A no-op when no Provider child exists; otherwise only the first is removed, so getProvider
	 * afterwards returns null only if there was just one.
	 */
	public void removeProvider() throws XMLException {
		String xPath = "*[name()='Provider']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			_node.detach();
		}
	}

	/**
	 * Appends a new Provider element even if one exists; call removeProvider first to keep a
	 * single child.
	 */
	public org.fenlabex.elements.Provider addProvider() {
		Element _element = ((Element) domNode).addElement("Provider");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.ProviderImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.Provider) _dom4jNode;
	}

	/**
	 * Same first-child lookup, bound to FirstCreateTimeImpl.
	 */
	public org.fenlabex.elements.FirstCreateTime getFirstCreateTime() {
		String xPath = "*[name()='FirstCreateTime']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.FirstCreateTimeImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.FirstCreateTime) _dom4jNode;
	}

	/**
	 * Detaching takes the child and its subtree out of this tree; wrappers still bound to it keep
	 * pointing at the detached element.
	 */
	public void removeFirstCreateTime() throws XMLException {
		String xPath = "*[name()='FirstCreateTime']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			_node.detach();
		}
	}

	/**
	 * Appends a new empty FirstCreateTime child; its content is set through the returned wrapper.
	 */
	public org.fenlabex.elements.FirstCreateTime addFirstCreateTime() {
		Element _element = ((Element) domNode).addElement("FirstCreateTime");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.FirstCreateTimeImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.FirstCreateTime) _dom4jNode;
	}

	/**
	 * Returns the first CurrentRevisionTime child, or null if absent.
	 */
	public org.fenlabex.elements.CurrentRevisionTime getCurrentRevisionTime() {
		String xPath = "*[name()='CurrentRevisionTime']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.CurrentRevisionTimeImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.CurrentRevisionTime) _dom4jNode;
	}

	/**
	 * Removes at most one CurrentRevisionTime child per call.
	 */
	public void removeCurrentRevisionTime() throws XMLException {
		String xPath = "*[name()='CurrentRevisionTime']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			_node.detach();
		}
	}

	/**
	 * To replace the value rather than add a second child, call removeCurrentRevisionTime before
	 * this.
	 */
	public org.fenlabex.elements.CurrentRevisionTime addCurrentRevisionTime() {
		Element _element = ((Element) domNode)
				.addElement("CurrentRevisionTime");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.CurrentRevisionTimeImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.CurrentRevisionTime) _dom4jNode;
	}

	/**
	 * First ProcessPriority child wrapped in ProcessPriorityImpl; null if absent.
	 */
	public org.fenlabex.elements.ProcessPriority getProcessPriority() {
		String xPath = "*[name()='ProcessPriority']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.ProcessPriorityImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.ProcessPriority) _dom4jNode;
	}

	/**
	 * Does nothing when the child is missing, so repeated calls are harmless.
	 */
	public void removeProcessPriority() throws XMLException {
		String xPath = "*[name()='ProcessPriority']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			_node.detach();
		}
	}

	/**
	 * Each call adds one more ProcessPriority child; two calls leave two.
	 */
	public org.fenlabex.elements.ProcessPriority addProcessPriority() {
		Element _element = ((Element) domNode).addElement("ProcessPriority");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.ProcessPriorityImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.ProcessPriority) _dom4jNode;
	}

	/**
	 * Urgency is looked up on its own, separately from ProcessPriority and Importance.
	 */
	public org.fenlabex.elements.Urgency getUrgency() {
		String xPath = "*[name()='Urgency']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.UrgencyImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.Urgency) _dom4jNode;
	}

	/**
	 * Detaches only the first Urgency child.
	 */
	public void removeUrgency() throws XMLException {
		String xPath = "*[name()='Urgency']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			_node.detach();
		}
	}

	/**
	 * Appends without checking for an existing Urgency child.
	 */
	public org.fenlabex.elements.Urgency addUrgency() {
		Element _element = ((Element) domNode).addElement("Urgency");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.UrgencyImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.Urgency) _dom4jNode;
	}

	/**
	 * Returns the first Importance child, or null if absent.
	 */
	public org.fenlabex.elements.Importance getImportance() {
		String xPath = "*[name()='Importance']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.ImportanceImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.Importance) _dom4jNode;
	}

	/**
	 * Detaches the first Importance child, if any.
	 */
	public void removeImportance() throws XMLException {
		String xPath = "*[name()='Importance']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			_node.detach();
		}
	}

	/**
	 * Appends a new Importance child after all existing children.
	 */
	public org.fenlabex.elements.Importance addImportance() {
		Element _element = ((Element) domNode).addElement("Importance");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.ImportanceImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.Importance) _dom4jNode;
	}

	/**
	 * Matches the unprefixed name ConfidentialLevel only, by the same name() test.
	 */
	public org.fenlabex.elements.ConfidentialLevel getConfidentialLevel() {
		String xPath = "*[name()='ConfidentialLevel']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.ConfidentialLevelImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.ConfidentialLevel) _dom4jNode;
	}

	/**
	 * Detaches the first ConfidentialLevel child, if any.
	 */
	public void removeConfidentialLevel() throws XMLException {
		String xPath = "*[name()='ConfidentialLevel']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			_node.detach();
		}
	}

	/**
	 * Appends a new ConfidentialLevel child each call.
	 */
	public org.fenlabex.elements.ConfidentialLevel addConfidentialLevel() {
		Element _element = ((Element) domNode)
				.addElement("ConfidentialLevel");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.ConfidentialLevelImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.ConfidentialLevel) _dom4jNode;
	}

	/**
	 * ValidTime and InvalidTime are separate children, each read on its own; nothing here relates
	 * their values.
	 */
	public org.fenlabex.elements.ValidTime getValidTime() {
		String xPath = "*[name()='ValidTime']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.ValidTimeImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.ValidTime) _dom4jNode;
	}

	/**
	 * Detaching ValidTime leaves any InvalidTime child in place.
	 */
	public void removeValidTime() throws XMLException {
		String xPath = "*[name()='ValidTime']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			_node.detach();
		}
	}

	/**
	 * Appends a new ValidTime child, even if one already exists.
	 */
	public org.fenlabex.elements.ValidTime addValidTime() {
		Element _element = ((Element) domNode).addElement("ValidTime");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.ValidTimeImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.ValidTime) _dom4jNode;
	}

	/**
	 * Returns the first InvalidTime child, or null if absent.
	 */
	public org.fenlabex.elements.InvalidTime getInvalidTime() {
		String xPath = "*[name()='InvalidTime']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.InvalidTimeImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.InvalidTime) _dom4jNode;
	}

	/**
	 * Detaches the first InvalidTime child only.
	 */
	public void removeInvalidTime() throws XMLException {
		String xPath = "*[name()='InvalidTime']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			_node.detach();
		}
	}

	/**
	 * Appends a new InvalidTime child each call.
	 */
	public org.fenlabex.elements.InvalidTime addInvalidTime() {
		Element _element = ((Element) domNode).addElement("InvalidTime");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.InvalidTimeImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.InvalidTime) _dom4jNode;
	}

	/**
	 * Children added through the returned RevisionRecords wrapper are nested under that child,
	 * inside this node.
	 */
	public org.fenlabex.elements.RevisionRecords getRevisionRecords() {
		String xPath = "*[name()='RevisionRecords']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node == null)
			return null;
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.RevisionRecordsImpl();
		_dom4jNode.setDomNode(_node);
		return (org.fenlabex.elements.RevisionRecords) _dom4jNode;
	}

	/**
	 * Detaching RevisionRecords removes all records nested under it, since the whole subtree goes
	 * with it.
	 */
	public void removeRevisionRecords() throws XMLException {
		String xPath = "*[name()='RevisionRecords']";
		String _xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node _node = domNode.selectSingleNode(xPath);
		if (_node != null) {
			_node.detach();
		}
	}

	/**
	 * Appends a new, empty RevisionRecords container, after any existing one.
	 */
	public org.fenlabex.elements.RevisionRecords addRevisionRecords() {
		Element _element = ((Element) domNode).addElement("RevisionRecords");
		IDom4jNodeObject _dom4jNode = new org.fenlabex.elements.impl.RevisionRecordsImpl();
		_dom4jNode.setDomNode(_element);
		return (org.fenlabex.elements.RevisionRecords) _dom4jNode;
	}

}
