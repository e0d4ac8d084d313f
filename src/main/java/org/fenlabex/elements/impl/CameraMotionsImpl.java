/*
 * Wraps one dom4j node in an object that reads and edits it and its CameraMotion children. The
 * node comes from setDomNode, and every other method works on it, so it must be set first.
 * Otherwise they fail with a NullPointerException. The generic XPath methods turn matched nodes
 * into wrapper objects by building a class name from the element name. The CameraMotion methods
 * hand back CameraMotionImpl wrappers around the same live nodes, so edits made through a returned
 * wrapper change this document.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.CameraMotion;
import org.fenlabex.elements.CameraMotions;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CameraMotionsImpl implements CameraMotions, IDom4jNodeObject {

	/**
	 * The wrapped node. It is shared with the document tree, not copied, and the Element-only
	 * methods cast it to Element.
	 */
	private Node domNode;


	public Node getDomNode() {
		return (Node) domNode;
	}


	/**
	 * Nothing is validated here. A node that is not an Element later makes setIdAttr, setEidAttr
	 * and the add methods throw ClassCastException.
	 */
	public void setDomNode(Node domNode) {
		this.domNode = (Node) domNode;
	}


	/**
	 * Resolves the expression relative to domNode and returns only the first match, or null when
	 * nothing matches or the match has no name.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String name = node.getName();
		if (name == null) {
			return null;
		}
		IDom4jNodeObject object = null;
		try {
		// For example, a match named CameraMotion loads
		// org.fenlabex.elements.impl.CameraMotionImpl. If the class is missing, lacks a public
		// no-argument constructor, or is not an IDom4jNodeObject, the exception is caught and the
		// method returns null.
		object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
		object.setDomNode(node);
		}
		catch (Exception ex) {
			return null;
		}
		return object;
	}


	/**
	 * Wraps every match in order. Any single node that has no name or cannot be wrapped makes the
	 * whole call return null, not a partial list.
	 */
	public java.util.List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = (java.util.List) domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		java.util.List resultList = new java.util.ArrayList();
		int i = 0;
		while (true) {
			if (i >= nodeList.size()) {
				break;
			}
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject object = null;
			try {
			String name = node.getName();
			if (name == null) {
				return null;
			}
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			resultList.add(object);
			// The counter only advances after a successful add, and any exception returns, so the
			// loop cannot spin on a failing node.
			i = i + 1;
			}
			catch (Exception ex) {
				
				return null;
			}
		}
		return resultList;
	}


	/**
	 * Returns the text of the first match: an attribute's value, or an element's text content.
	 * Returns null when nothing matches.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}


	/**
	 * Collects the text of all matches in document order, so an empty list means nothing matched.
	 */
	public java.util.List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = (java.util.List) domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		java.util.List resultList = new java.util.ArrayList();
		int i = 0;
		while (i < nodeList.size()) {
			Node oneNode = (Node) nodeList.get(i);
			try {
				resultList.add(oneNode.getText());
				i = i + 1;
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}


	/**
	 * The unique path carries positional predicates, so it goes stale once a sibling before this
	 * node is added or removed.
	 */
	public String getXPath() {
		return ((Node) domNode).getUniquePath();
	}


	/**
	 * Throws NodeNotFoundException instead of creating the node when nothing matches.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			throw (new NodeNotFoundException());
		}
		String name = node.getName();
		if (name == null) {
			throw (new NodeNotFoundException());
		}
		// These four element names get their whole content replaced by one CDATA section, so child
		// elements and earlier text are dropped. Every other node just has its text set.
		if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
			List contents = new ArrayList();
			Node contentNode = (Node)DocumentHelper.createCDATA((text==null)?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else {
			node.setText(text);
		}
	}


	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}


	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}


	/**
	 * Returns this so calls can be chained. In dom4j a null value removes the attribute instead of
	 * writing an empty one.
	 */
	public CameraMotions setIdAttr(String id) {
		((Element)domNode).addAttribute("id", (id == null)?(null):(String.valueOf(id)));
		return (CameraMotions) this;
	}


	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}


	public CameraMotions setEidAttr(String eid) {
		((Element)domNode).addAttribute("eid", (eid == null)?(null):(String.valueOf(eid)));
		return (CameraMotions) this;
	}


	/**
	 * Detaches only the first CameraMotion child, and does nothing if there is none.
	 */
	public void removeCameraMotion() {
		String xPath = "*[name()='CameraMotion']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	public CameraMotion getCameraMotion(int index) {
		// The index is zero-based. Index 2 builds *[name()='CameraMotion'][2+1] and picks the
		// third child, while -1 gives position 0, which matches nothing, so the method returns
		// null.
		String xPath = "*[name()='CameraMotion'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject motion = new CameraMotionImpl();
		motion.setDomNode(node);
		return (CameraMotion)motion;
	}


	/**
	 * Always returns a list, empty when there are no CameraMotion children, with wrappers in
	 * document order.
	 */
	public java.util.List getCameraMotionList() {
		String xPath = "*[name()='CameraMotion']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = (java.util.List) domNode.selectNodes(xPath);
		java.util.List resultList = new java.util.ArrayList();
		int i = 0;
		while (i < nodeList.size()) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject motion = new CameraMotionImpl();
			motion.setDomNode(oneNode);
			resultList.add(motion);
			i = i + 1;
		}
		return resultList;
	}


	public CameraMotion addCameraMotion() {
		Node element = ((Element)domNode).addElement("CameraMotion");
		IDom4jNodeObject motion = new CameraMotionImpl();
		motion.setDomNode(element);
		return (CameraMotion)motion;
	}


	/**
	 * Appends a new CameraMotion as the last child and tags it with xsi:type="RelationType". Only
	 * the qualified attribute name is written here.
	 */
	public CameraMotion addCameraMotionOfRelationType() {
		Node element = ((Element)domNode).addElement("CameraMotion");
		((Element)element).addAttribute("xsi:type", "RelationType");

		IDom4jNodeObject motion = new CameraMotionImpl();
		motion.setDomNode(element);
		return (CameraMotion)motion;
	}


	public void removeCameraMotion(int index) {
		String xPath = "*[name()='CameraMotion'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}


	/**
	 * Detaches every CameraMotion child, leaving other children in place.
	 */
	public void removeAllCameraMotion() {
		String xPath = "*[name()='CameraMotion']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = (java.util.List)domNode.selectNodes(xPath);
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}
	}


}
