/*
 * Wraps one dom4j element as a ProcessStatus and reads or changes the XML around it. Callers first
 * hand in the node with setDomNode, and every later call queries relative to that node. The
 * generic methods take an XPath, run it through StringUtil.replace and
 * XPathBuilder.buildLocalPath, and evaluate it against the node. Matched elements come back either
 * as text or as wrapper objects, whose class is found by reflection from the element's name. The
 * typed getters and setters read or write single attributes on the wrapped element itself, and the
 * setters return this so calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.ProcessStatus;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProcessStatusImpl implements ProcessStatus, IDom4jNodeObject {

	/**
	 * The one piece of state, read by every method; until setDomNode has been called, any other
	 * method throws a NullPointerException on it.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	public Object getNodeByXPath(String nodeXPath) {
		// The caller's path fills a one-placeholder template; String.valueOf turns a null argument
		// into the text "null", so a null path is looked up as that name instead of being rejected
		// here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match is used; no match gives null rather than an exception.
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;

		// Nodes that have no name, such as text nodes, stop here with null, because the wrapper
		// lookup below needs an element name.
		String name = node.getName();
		if (null == name)
			return null;

		IDom4jNodeObject nodeObject = null;
		try {
			// The wrapper class is looked up by element name, so a Person element needs
			// org.fenlabex.elements.impl.PersonImpl. A missing class or a failed cast yields null
			// rather than an exception.
			nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * An empty match gives an empty list. If any matched node has no name or no loadable wrapper,
	 * the whole call returns null and the wrappers already built are dropped, so callers never get
	 * a partial list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;

		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = null;

			try {
				String name = node.getName();
				if (null == name)
					return null;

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

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		// For an attribute match this is the attribute's value; a missing node gives null, which
		// callers cannot tell apart from a failed lookup.
		String value = node.getText();
		return value;
	}

	/**
	 * Collects the text of every match in the order selectNodes returns them; no matches give an
	 * empty list, not null.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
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

	public String getXPath() {
		// Delegates to dom4j's unique path for the wrapped node, which is absolute from the
		// document root rather than relative like the paths the other methods accept.
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		// Unlike the getters, writing to a path that matches nothing is an error, so a missing
		// target is reported instead of being created.
		if (node == null)
			throw new NodeNotFoundException();

		String name = node.getName();
		if (null == name)
			throw new NodeNotFoundException();
		// The name is trimmed before the exact, case-sensitive comparison below.
		name = name.trim();

		// For these four element names the whole content is replaced by one CDATA section. For
		// example, setValueByXPath("Comment", "a<b") stores a<b unescaped inside CDATA, and any
		// child elements of Comment are removed too. The cast assumes the match is an element,
		// which holds for these names.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null:String
					.valueOf(text));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			// Every other match, attributes included, gets plain text through dom4j's setText,
			// which escapes markup characters when serialized.
			node.setText(text);
		}
	}

	public String asXML() {
		// "." goes through the same path builder as the other queries and should resolve to the
		// wrapped node itself, so the result is that element's own serialization.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		return node.asXML();
	}

	public String getDidAttr() {
		// Attributes are read from the wrapped element only; an absent attribute gives null. Every
		// attribute getter below repeats this pattern with a different name.
		String xPath = "@Did";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setDidAttr(String did) {
		((Element) domNode).addAttribute("Did", did == null ? null:String
				.valueOf(did));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@Eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setEidAttr(String eid) {
		((Element) domNode).addAttribute("Eid", eid == null ? null:String
				.valueOf(eid));
		return this;
	}

	public String getNormalNameAttr() {
		String xPath = "@NormalName";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setNormalNameAttr(String normalName) {
		((Element) domNode).addAttribute("NormalName",
				normalName == null ? null:String.valueOf(normalName));
		return this;
	}

	public String getGlossaryAttr() {
		String xPath = "@Glossary";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setGlossaryAttr(String glossary) {
		((Element) domNode).addAttribute("Glossary", glossary == null ? null:String
				.valueOf(glossary));
		return this;
	}

	public String getSchemeAttr() {
		String xPath = "@Scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setSchemeAttr(String scheme) {
		((Element) domNode).addAttribute("Scheme", scheme == null ? null:String
				.valueOf(scheme));
		return this;
	}

	public String getTopicRefAttr() {
		// The attribute name is matched case-sensitively as written, so an attribute spelled
		// TopicRef would not be found.
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setTopicRefAttr(String topicRef) {
		((Element) domNode).addAttribute("topicRef", topicRef == null ? null:String
				.valueOf(topicRef));
		return this;
	}

	public String getSpecifiedByAttr() {
		String xPath = "@SpecifiedBy";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setSpecifiedByAttr(String specifiedBy) {
		((Element) domNode).addAttribute("SpecifiedBy", specifiedBy == null ? null:String
				.valueOf(specifiedBy));
		return this;
	}

	public String getImportanceAttr() {
		String xPath = "@Importance";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setImportanceAttr(String importance) {
		((Element) domNode).addAttribute("Importance", importance == null ? null:String
				.valueOf(importance));
		return this;
	}

	public String getConfidenceAttr() {
		String xPath = "@Confidence";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setConfidenceAttr(String confidence) {
		((Element) domNode).addAttribute("Confidence", confidence == null ? null:String
				.valueOf(confidence));
		return this;
	}

	public String getHowPresentAttr() {
		String xPath = "@HowPresent";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setHowPresentAttr(String howPresent) {
		((Element) domNode).addAttribute("HowPresent", howPresent == null ? null:String
				.valueOf(howPresent));
		return this;
	}

	public String getDateTimeAttr() {
		String xPath = "@DateTime";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (null == node)
			return null;
		String value = node.getText();
		return value;
	}

	public ProcessStatus setDateTimeAttr(String dateTime) {
		((Element) domNode).addAttribute("DateTime", dateTime == null ? null:String
				.valueOf(dateTime));
		return this;
	}

}
