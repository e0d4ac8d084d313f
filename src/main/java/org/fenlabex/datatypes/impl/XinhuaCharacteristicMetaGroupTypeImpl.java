/*
 * Reads and edits one dom4j element describing characteristic metadata: its id and eid attributes
 * and its MetaItemNotes, HasWaterMark, WaterMarkPosition and WaterMarkPattern children. State
 * lives only in domNode, set through setDomNode before anything else runs. For each named child a
 * getter wraps the first match, a remover detaches the first match, and an adder appends a new
 * empty child; all wrappers share the same underlying tree. The generic XPath methods resolve a
 * caller-given path and turn found nodes into implementation objects picked by node name.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.XinhuaCharacteristicMetaGroupType;
import org.fenlabex.elements.HasWaterMark;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.WaterMarkPattern;
import org.fenlabex.elements.WaterMarkPosition;
import org.fenlabex.elements.impl.HasWaterMarkImpl;
import org.fenlabex.elements.impl.MetaItemNotesImpl;
import org.fenlabex.elements.impl.WaterMarkPatternImpl;
import org.fenlabex.elements.impl.WaterMarkPositionImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class XinhuaCharacteristicMetaGroupTypeImpl extends
		BaseMetaGroupTypeImpl implements XinhuaCharacteristicMetaGroupType,
		IDom4jNodeObject {
	
	
	/**
	 * The one node every method reads and writes; it must be non-null, and must be an Element for
	 * the setters and adders, whose casts fail otherwise.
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
		// Relative to domNode; returns null when the id attribute is absent, not an empty string.
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode == null) {
		   return null;
	   }
	   String targetValue = selectedNode.getText();
	   return targetValue;
	}
	
	/**
	 * A null id makes dom4j drop the attribute rather than store an empty value; the method
	 * returns this for chaining.
	 */
	public XinhuaCharacteristicMetaGroupType setIdAttr(String id) {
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
	
	/**
	 * As with setIdAttr, passing null removes eid.
	 */
	public XinhuaCharacteristicMetaGroupType setEidAttr(String eid) {
		((Element) domNode).addAttribute("eid", (eid == null ? null : String.valueOf(eid)));
		return this;
	}
	
	public Object getNodeByXPath(String nodeXPath) {
		String pathTemplate = "${nodeXPath}";
		// A null argument becomes the text null through String.valueOf, so the lookup runs for a
		// child named null rather than failing.
		String localPath = StringUtil.replace(pathTemplate, "${nodeXPath}", String.valueOf(nodeXPath));
		
		localPath = XPathBuilder.buildLocalPath(localPath);
		// Later matches are ignored; only the first in document order is used.
		Node specifiedNode = domNode.selectSingleNode(localPath);
		if (specifiedNode == null) {
		   return null;
	   }
		String nodeName = specifiedNode.getName();
		// Text and other unnamed nodes have no class to map to, so they give null.
		if (nodeName == null) {
		   return null;
	   }
		IDom4jNodeObject nodeObject = null;
		try {
		   // The implementation class is chosen from the node's own name, e.g. HasWaterMark maps
		   // to org.fenlabex.elements.impl.HasWaterMarkImpl. Any failure to load, instantiate or cast
		   // it ends in the catch and returns null.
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
		// The list follows match order; zero matches give an empty list rather than null.
		List nodeObjectList = new ArrayList();
		for (int i=0; i< specifiedNodeList.size(); i++) {
	       Node specifiedNode = (Node)specifiedNodeList.get(i);
		   IDom4jNodeObject nodeObject = null;
		   try {
		       String nodeName = specifiedNode.getName();
		       // An unnamed match anywhere in the result, such as a text node after a HasWaterMark
		       // element, makes the whole call return null instead of a partial list.
		       if (nodeName == null) {
		          return null;
		   }
		       nodeObject = (IDom4jNodeObject)(Class.forName(
		       "org.fenlabex.elements.impl." + nodeName + "Impl").newInstance());
	           nodeObject.setDomNode(specifiedNode);
		       nodeObjectList.add(nodeObject);
		} catch (Exception ex) {
	       // Likewise one class that cannot be loaded, instantiated or cast throws away all
	       // wrappers built so far.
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
		// No match gives null, while a matched empty element gives an empty string.
		String targetValue = targetNode.getText();
		return targetValue;
	}
	
	public String asXML() {
		String nodeXPath = ".";
		// Selecting . returns domNode itself, so the output is this element serialized with
		// everything below it.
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
		// name() checks the qualified name, so a prefixed child is not found; a fresh wrapper is
		// built on every call.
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
		// Only the first MetaItemNotes child goes; any duplicates made by repeated adds remain.
		if (selectedNode != null) {
		   selectedNode.detach();
	   }

	}

	public MetaItemNotes addMetaItemNotes() {
		
		// Always appends, even when a MetaItemNotes child already exists.
		Element domElement = ((Element) domNode).addElement("MetaItemNotes");
		IDom4jNodeObject nodeObject = new MetaItemNotesImpl();
	       nodeObject.setDomNode(domElement);
		return (MetaItemNotes) nodeObject;
	}

	public HasWaterMark getHasWaterMark() {
		
		String nodeXPath = "*[name()='HasWaterMark']";
		XPathBuilder.buildLocalPath(nodeXPath);
		// Two calls return two distinct HasWaterMarkImpl objects over the same node, so compare
		// the nodes, not the wrappers.
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode == null) {
		   return null;
		}
		IDom4jNodeObject nodeObject = new HasWaterMarkImpl();
		nodeObject.setDomNode(selectedNode);
		return (HasWaterMark) nodeObject;
	}

	public void removeHasWaterMark() throws XMLException {
		
		String nodeXPath = "*[name()='HasWaterMark']";
		XPathBuilder.buildLocalPath(nodeXPath);
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode != null) {
		   // No HasWaterMark child means no change and no exception.
		   selectedNode.detach();
	   }

	}

	public HasWaterMark addHasWaterMark() {
		
		// The new child goes after all current children; if one already existed, getHasWaterMark
		// keeps returning the older one.
		Element domElement = ((Element) domNode).addElement("HasWaterMark");
		IDom4jNodeObject nodeObject = new HasWaterMarkImpl();
	       nodeObject.setDomNode(domElement);
		return (HasWaterMark) nodeObject;
	}

	public WaterMarkPosition getWaterMarkPosition() {
		
		String nodeXPath = "*[name()='WaterMarkPosition']";
		XPathBuilder.buildLocalPath(nodeXPath);
		// null here means the WaterMarkPosition child is absent, not that it is empty.
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode == null) {
		   return null;
		}
		IDom4jNodeObject nodeObject = new WaterMarkPositionImpl();
		nodeObject.setDomNode(selectedNode);
		return (WaterMarkPosition) nodeObject;
	}

	public void removeWaterMarkPosition() throws XMLException {
		
		String nodeXPath = "*[name()='WaterMarkPosition']";
		XPathBuilder.buildLocalPath(nodeXPath);
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode != null) {
		   // The removed node is only detached; a wrapper fetched earlier still points at it but
		   // its edits no longer reach this element.
		   selectedNode.detach();
	   }

	}

	public WaterMarkPosition addWaterMarkPosition() {
		
		// Appended empty; values set through the returned wrapper are written into this tree.
		Element domElement = ((Element) domNode).addElement("WaterMarkPosition");
		IDom4jNodeObject nodeObject = new WaterMarkPositionImpl();
	       nodeObject.setDomNode(domElement);
		return (WaterMarkPosition) nodeObject;
	}

	public WaterMarkPattern getWaterMarkPattern() {
		
		String nodeXPath = "*[name()='WaterMarkPattern']";
		XPathBuilder.buildLocalPath(nodeXPath);
		// First matching WaterMarkPattern child only, wrapped anew on each call.
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode == null) {
		   return null;
		}
		IDom4jNodeObject nodeObject = new WaterMarkPatternImpl();
		nodeObject.setDomNode(selectedNode);
		return (WaterMarkPattern) nodeObject;
	}

	public void removeWaterMarkPattern() throws XMLException {
		
		String nodeXPath = "*[name()='WaterMarkPattern']";
		XPathBuilder.buildLocalPath(nodeXPath);
		Node selectedNode = domNode.selectSingleNode(nodeXPath);
		if (selectedNode != null) {
		   // Detaches at most one WaterMarkPattern per call; two duplicates need two calls.
		   selectedNode.detach();
	   }

	}

	public WaterMarkPattern addWaterMarkPattern() {
		
		// Appends unconditionally, so calling it twice yields two WaterMarkPattern children.
		Element domElement = ((Element) domNode).addElement("WaterMarkPattern");
		IDom4jNodeObject nodeObject = new WaterMarkPatternImpl();
	       nodeObject.setDomNode(domElement);
		return (WaterMarkPattern) nodeObject;
	}

}
