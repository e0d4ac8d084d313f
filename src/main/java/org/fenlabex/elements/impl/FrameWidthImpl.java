package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NonNegativeIntegerMetaType;
import org.fenlabex.datatypes.impl.NonNegativeIntegerMetaTypeImpl;
import org.fenlabex.elements.FrameWidth;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Each method below reads or writes the element held in domNode, so setDomNode must be called
 * before any other method is used.
 */
public class FrameWidthImpl implements FrameWidth,
		IDom4jNodeObject {
	
	private Node domNode;
	
	public Node getDomNode(){
		return domNode;
	}
	
	public void setDomNode(Node domNode){
		this.domNode=domNode;
	}

	NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType = new NonNegativeIntegerMetaTypeImpl();

	public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType() {
		// The helper is bound only on first use, so it keeps the node that was current then even
		// if setDomNode is later called with another node.
		if (nonNegativeIntegerMetaType.getDomNode() == null) {
			nonNegativeIntegerMetaType.setDomNode(getDomNode());
		}
		return nonNegativeIntegerMetaType;
	}

	public Object getNodeByXPath(String nodeXPath) {
		/* get and locate the Node's rute */
		String xPath = "${nodeXPath}";
		// String.valueOf turns a null path into the text "null", so a null argument is looked up
		// as the path "null" rather than failing here.
		xPath = StringUtil.replace(xPath,
				"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String name = node.getName();
			if (name == null)
				return null;
			else {
				/* map the class according to the element's name */
				IDom4jNodeObject nodeObject = null;
				try {
					// The wrapper class comes from the element's own name, so an element named X
					// needs a public no-argument class org.fenlabex.elements.impl.XImpl that
					// implements IDom4jNodeObject. A missing class, a failed cast or a failed
					// instantiation all give null.
					nodeObject = (IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
					nodeObject.setDomNode(node);
					return nodeObject;
				} catch (Exception ex) {
					return null;
				}
			}
		}
	}

	public List getNodesByXPath(String nodeXPath) {
		/* get and locate the Node's rute */
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,
				"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the NodeList */
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		else {
			List resultList = new ArrayList();
			for (int i = 0; i < nodeList.size(); i++) {
				Node node = (Node) nodeList.get(i);
				IDom4jNodeObject nodeObject = null;
				try {
					String name=node.getName();
					if (name==null) return null;
					// A single node whose class cannot be made turns the whole result into null,
					// not a shorter list. No match gives an empty list.
					nodeObject = (IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
					nodeObject.setDomNode(node);
					resultList.add(nodeObject);
				} catch (Exception ex) {
					return null;
				}
			}
			return resultList;
		}
	}

	public String getValueByXPath(String nodeXPath) {
		/* get and locate the Node's rute */
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,
				"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String value;
			value = node.getText();
			return value;
		}
	}

	public List getValuesByXPath(String nodeXPath) {
		/* get and locate the Node's rute */
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,
				"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the NodeList */
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		else {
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
	}

	public String getXPath() {
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		/* get and locate the Node's rute */
		String xPath = "${nodeXPath}", localPath;
		xPath = StringUtil.replace(xPath,
				"${nodeXPath}", String.valueOf(nodeXPath));
		localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		// Unlike the getters, a missing node is an error here, not a silent no-op.
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if (name == null)
			throw new NodeNotFoundException();
		name = name.trim();
		// The name is trimmed before it is compared. These four element names get their content
		// replaced by one CDATA section and all other nodes get plain text. The cast to Element
		// assumes the matched node is an element whenever its name is one of these.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null
					: String.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	public String asXML() {
		/* get and locate the Node's rute */
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			return node.asXML();
		}

	}

	public String getText() {
		/* get and locate the Node's rute */
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String value;
			value = node.getText();
			return value;
		}
	}

	public FrameWidth setText(String _text) {
		/* get and locate the Node's rute */
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node != null) {
			node.setText(_text == null ? null : String.valueOf(_text));
		}
		return this;
	}

	public boolean hasCDATA() throws XMLException {
		Element element = (Element) domNode;
		List contents = element.content();
		// Only direct children are checked, so CDATA deeper in the tree is not found.
		for (int i = 0; i < contents.size(); i++) {
			Node child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE)
				return true;
		}
		return false;
	}

	public String getXML() {
		/* get and locate the Node's rute */
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);

		if (node == null)
			return null;
		else
			return StringUtil.removeOutsideTag(node.asXML());
	}

	public String getXMLText() {
		/* get and locate the Node's rute */
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);

		if (node == null)
			return null;
		else
			return StringUtil.filterAllTag(node.asXML());
	}

	public FrameWidth setContentCDATA(String content) {
		List contents = new ArrayList();
		// This replaces every existing child, text and elements alike, with one CDATA section.
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null
				: String.valueOf(content));
		contents.add(contentNode);
		((Element) domNode).setContent(contents);
		return this;
	}

	public FrameWidth setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		// A null input raises the same exception as text that does not parse.
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document aDoc = null;
		Node contentNode;
		try {
			// The input is wrapped in a single root so that several top-level elements parse as
			// one document. All child nodes are kept: for "a<b/>c<d/>" the new content is
			// a, b, c and d.
			String frag = "<fragment>" + domXML + "</fragment>";
			aDoc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		contentNode = aDoc.getRootElement();
		List eles = ((Element) contentNode).content();
		for (int i = 0; i < eles.size(); i++) {
			contents.add(eles.get(i));
		}
		((Element) domNode).setContent(contents);
		return this;
	}

	public String getIdAttr() {
		/* get and locate the Node's rute */
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String value;
			value = node.getText();
			return value;
		}
	}

	public FrameWidth setIdAttr(String _id) {
		((Element) domNode).addAttribute("id",
				_id == null ? null : String.valueOf(_id));
		return this;
	}

	public String getEidAttr() {
		/* get and locate the Node's rute */
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		/* get the Node */
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		else {
			String value;
			value = node.getText();
			return value;
		}
	}

	public FrameWidth setEidAttr(String _eid) {
		((Element) domNode).addAttribute("eid",
				_eid == null ? null : String.valueOf(_eid));
		return this;
	}

	public boolean validateType() {
		// Validity depends only on the non-negative integer helper, which is bound to this element
		// first.
		if (nonNegativeIntegerMetaType.getDomNode() == null) {
			nonNegativeIntegerMetaType.setDomNode(getDomNode());
		}
		if (nonNegativeIntegerMetaType.validateType())
			return true;

		return false;
	}


}
