/*
 * Gives typed read and write access to one dom4j element holding administrative metadata: its id
 * and eid attributes and its MetaItemNotes, IsDirectSend and DocumentType children. Every method
 * works through the single domNode field, which setDomNode must fill first. Child getters and
 * adders return new wrapper objects bound to nodes inside the same tree, so edits through them
 * change this element's document. The generic XPath methods wrap each node matched by a
 * caller-given path in an implementation class chosen from the node's name.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.XinhuaAdminstrativeMetaGroupType;
import org.fenlabex.elements.DocumentType;
import org.fenlabex.elements.IsDirectSend;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.impl.DocumentTypeImpl;
import org.fenlabex.elements.impl.IsDirectSendImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class XinhuaAdminstrativeMetaGroupTypeImpl extends
		BaseMetaGroupTypeImpl implements XinhuaAdminstrativeMetaGroupType,
		IDom4jNodeObject {
	
	
	/**
	 * Left null, every accessor throws NullPointerException; the set and add methods also cast it
	 * to Element, so it must hold an element, not an attribute or text node.
	 */
	private Node domNode;	
	public Node getDomNode(){
		return domNode;
	}
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	
	
	
	//method of id attribute
	public String getIdAttr() {
		String nodeXPath = "@id";
		XPathBuilder.buildLocalPath(nodeXPath);
		// The attribute is looked up relative to domNode; a missing id gives null, while id=""
		// gives an empty string.
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode == null) {
		   return null;
	   }
	   String targetValue = selectedNode.getText();
	   return targetValue;
	}
	
	/**
	 * dom4j removes the attribute when given a null value, so setIdAttr(null) deletes id;
	 * returning this lets calls chain, as in setIdAttr("a").setEidAttr("b").
	 */
	public XinhuaAdminstrativeMetaGroupType setIdAttr(String id) {
		((Element) domNode).addAttribute("id", (id == null ? null : String.valueOf(id)));
		return this;
	}
	
	//method of eid attribute
	public String getEidAttr() {
		String nodeXPath = "@eid";
		XPathBuilder.buildLocalPath(nodeXPath);
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode == null) {
		   return null;
	   }
	   String targetValue = selectedNode.getText();
	   return targetValue;
	}
	
	public XinhuaAdminstrativeMetaGroupType setEidAttr(String eid) {
		((Element) domNode).addAttribute("eid", (eid == null ? null : String.valueOf(eid)));
		return this;
	}
	
	public Object getNodeByXPath(String nodeXPath) {
		String pathTemplate = "${nodeXPath}";
		// String.valueOf turns a null argument into the text null, so a null path is searched as a
		// child named null instead of throwing.
		String localPath = StringUtil.replace(pathTemplate, "${nodeXPath}", String.valueOf(nodeXPath));
		
		localPath = XPathBuilder.buildLocalPath(localPath);
		// Only the first match in document order is wrapped.
		Node specifiedNode = domNode.selectSingleNode(localPath);
		if (specifiedNode == null) {
		   return null;
	   }
		String nodeName = specifiedNode.getName();
		// A node with no name, such as a text node, cannot be mapped to a class and yields null
		// like a missing node.
		if (nodeName == null) {
		   return null;
	   }
		IDom4jNodeObject nodeObject = null;
		try {
		   // The element name picks the class by convention: a node named DocumentType becomes
		   // org.fenlabex.elements.impl.DocumentTypeImpl. A missing class, or one that is not an
		   // IDom4jNodeObject, lands in the catch and returns null.
		   nodeObject = (IDom4jNodeObject)(Class.forName(
		   "org.fenlabex.elements.impl." + nodeName + "Impl").newInstance());

	       nodeObject.setDomNode(specifiedNode);
		   return (Object)nodeObject;
		} catch (Exception ex) {
	      return null;
	   }
	}
	
	public List getNodesByXPath(String nodeXPath) {
		String pathTemplate = "${nodeXPath}";
		String localPath = StringUtil.replace(pathTemplate, "${nodeXPath}", String.valueOf(nodeXPath));
		
		localPath = XPathBuilder.buildLocalPath(localPath);
		List specifiedNodeList = domNode.selectNodes(localPath);
		if (specifiedNodeList == null) {
		   return null;
	   }
		// Wrappers keep the order of the matches; a path matching nothing gives an empty list, not
		// null.
		List nodeObjectList = new ArrayList();
		for (int i=0; i< specifiedNodeList.size(); i++) {
	       Node specifiedNode = (Node)specifiedNodeList.get(i);
		   IDom4jNodeObject nodeObject = null;
		   try {
		       String nodeName = specifiedNode.getName();
		       // One bad node aborts the whole call: a match of a DocumentType element plus a text
		       // node, or one class that fails to load, returns null and drops the wrappers
		       // already built.
		       if (nodeName == null) {
		          return null;
		   }
		       nodeObject = (IDom4jNodeObject)(Class.forName(
		       "org.fenlabex.elements.impl." + nodeName + "Impl").newInstance());
	           nodeObject.setDomNode(specifiedNode);
		       nodeObjectList.add(nodeObject);
		} catch (Exception ex) {
	       return null;
	   }
	}
		return nodeObjectList;
	}
	
	
	public String getValueByXPath(String nodeXPath) {
		String pathTemplate = "${nodeXPath}";
		String localPath = StringUtil.replace(pathTemplate, "${nodeXPath}", String.valueOf(nodeXPath));
		
		localPath = XPathBuilder.buildLocalPath(localPath);
		Node targetNode = domNode.selectSingleNode(localPath);
		if (targetNode == null) {
		   return null;
	   }
		// An empty element gives an empty string, while no match gives null.
		String targetValue = targetNode.getText();
		return targetValue;
	}
	
	public String asXML() {
		String nodeXPath = ".";
		// The path . selects domNode itself, so this serializes the wrapped element with its
		// attributes and children.
		nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode == null) {
		   return null;
	   }
		return selectedNode.asXML();
	}

	public MetaItemNotes getMetaItemNotes() {
		
		String nodeXPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(nodeXPath);
		// name() compares the qualified name, so a prefixed x:MetaItemNotes does not match; each
		// call returns a new wrapper over the first match.
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode == null) {
		   return null;
		}
		IDom4jNodeObject nodeObject = new MetaItemNotesImpl();
		nodeObject.setDomNode(selectedNode);
		return (MetaItemNotes) nodeObject;
	}

	public void removeMetaItemNotes() throws XMLException {
		
		String nodeXPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(nodeXPath);
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode != null) {
		   // Only the first matching child is detached; after two addMetaItemNotes calls one copy
		   // stays and getMetaItemNotes still finds it.
		   selectedNode.detach();
	   }

	}

	public MetaItemNotes addMetaItemNotes() {
		
		// Appends after existing children without checking for one already present, so two calls
		// leave two MetaItemNotes elements.
		Element domElement = ((Element) domNode).addElement("MetaItemNotes");
		IDom4jNodeObject nodeObject = new MetaItemNotesImpl();
	       nodeObject.setDomNode(domElement);
		return (MetaItemNotes) nodeObject;
	}

	public IsDirectSend getIsDirectSend() {
		
		String nodeXPath = "*[name()='IsDirectSend']";
		XPathBuilder.buildLocalPath(nodeXPath);
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode == null) {
		   return null;
		}
		IDom4jNodeObject nodeObject = new IsDirectSendImpl();
		nodeObject.setDomNode(selectedNode);
		return (IsDirectSend) nodeObject;
	}

	public void removeIsDirectSend() throws XMLException {
		
		String nodeXPath = "*[name()='IsDirectSend']";
		XPathBuilder.buildLocalPath(nodeXPath);
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode != null) {
		   selectedNode.detach();
	   }

	}

	public IsDirectSend addIsDirectSend() {
		
		// The new element starts empty, and the returned wrapper is bound to it, so values set
		// through it land in this tree.
		Element domElement = ((Element) domNode).addElement("IsDirectSend");
		IDom4jNodeObject nodeObject = new IsDirectSendImpl();
	       nodeObject.setDomNode(domElement);
		return (IsDirectSend) nodeObject;
	}

	public DocumentType getDocumentType() {
		
		String nodeXPath = "*[name()='DocumentType']";
		XPathBuilder.buildLocalPath(nodeXPath);
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode == null) {
		   return null;
		}
		IDom4jNodeObject nodeObject = new DocumentTypeImpl();
		nodeObject.setDomNode(selectedNode);
		return (DocumentType) nodeObject;
	}

	public void removeDocumentType() throws XMLException {
		
		String nodeXPath = "*[name()='DocumentType']";
		XPathBuilder.buildLocalPath(nodeXPath);
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode != null) {
		   // The detached node keeps no parent; a wrapper fetched earlier still points at it but
		   // no longer affects this element.
		   selectedNode.detach();
	   }

	}

	public DocumentType addDocumentType() {
		
		// Any existing DocumentType stays, and getDocumentType keeps returning that older first
		// one.
		Element domElement = ((Element) domNode).addElement("DocumentType");
		IDom4jNodeObject nodeObject = new DocumentTypeImpl();
	       nodeObject.setDomNode(domElement);
		return (DocumentType) nodeObject;
	}

}
