/*
 * Wraps one dom4j node and provides reads, writes and management of its AudioChannelContent
 * children. The generic XPath methods turn the given path into a local path with XPathBuilder and
 * evaluate it against the wrapped node. They return either text or wrapper objects whose class is
 * chosen from the matched element's name. The AudioChannelContent methods select children by
 * element name and wrap them in AudioChannelContentImpl. All methods share the domNode field, so
 * setDomNode has to run before any query or edit.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.AudioChannelContent;
import org.fenlabex.elements.AudioChannelContents;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AudioChannelContentsImpl implements AudioChannelContents,
		IDom4jNodeObject {
	/**
	 * Node that every query and edit runs against; it stays null until setDomNode is called, and
	 * the query methods dereference it without checking.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			return null;
		}

		// A matched node without a name cannot map to a wrapper class, so it yields null just like
		// a path with no match.
		String name = aNode.getName();

		if (name == null) {
			return null;
		}

		IDom4jNodeObject nodeObject = null;

		try {
			// The element name picks the wrapper class, so "Foo" loads
			// org.fenlabex.elements.impl.FooImpl. Any failure returns null, including a missing class
			// or one that is not an IDom4jNodeObject.
			nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(aNode);

			return nodeObject;
		} catch (Exception ex) {
			return null;
		}
	}

	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(localPath);

		if (aNodeList == null) {
			return null;
		}

		List resultList = new ArrayList();

		for (int i = 0; i < aNodeList.size(); i++) {
			Node aNode = (Node) aNodeList.get(i);
			IDom4jNodeObject nodeObject = null;

			try {
				String name = aNode.getName();

				// One unnamed node or one failed wrapper makes the whole call return null rather
				// than a partial list; a path matching nothing gives an empty list.
				if (name == null) {
					return null;
				}

				nodeObject = (IDom4jNodeObject) Class.forName(
						"org.fenlabex.elements.impl." + name + "Impl").newInstance();
				nodeObject.setDomNode(aNode);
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
		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			return null;
		}

		// Only the node's text is returned, so a match that exists but has no text gives an empty
		// string rather than null.
		String value = aNode.getText();

		return value;
	}

	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(localPath);

		if (aNodeList == null) {
			return null;
		}

		List resultList = new ArrayList();

		for (int i = 0; i < aNodeList.size(); i++) {
			Node oneNode = (Node) aNodeList.get(i);

			try {
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				return null;
			}
		}

		return resultList;
	}

	public String getXPath() {
		// This is the absolute path dom4j computes for the wrapped node, not the local form the
		// other methods pass to their queries.
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";

		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			throw new NodeNotFoundException();
		}

		String name = aNode.getName();

		if (name == null) {
			throw new NodeNotFoundException();
		}

		// Trimming lets the name comparison below ignore surrounding whitespace.
		name = name.trim();

		// ////////////////////////////////////////////////////
		// add some codes to judge if it is a CDATA node
		// ////////////////////////////////////////////////////
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			// For these four element names, all existing content is replaced by a single CDATA
			// section, so markup characters in the text are kept as written. The cast assumes the
			// matched node is an Element.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null
					: String.valueOf(text));

			contents.add(contentNode);
			((Element) aNode).setContent(contents);
		} else {
			// Other nodes take the text as plain content, which dom4j escapes when the XML is
			// written out.
			aNode.setText(text);
		}
	}

	public String asXML() {
		// "." selects the wrapped node itself, so the result is that node serialised together with
		// its descendants.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			return null;
		}

		return aNode.asXML();
	}

	public void removeAudioChannelContent() {
		String xPath = "*[name()='AudioChannelContent']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);

		// Only the first AudioChannelContent child in document order is detached; any later ones
		// stay in place.
		if (aNode != null) {
			aNode.detach();
		}
	}

	public AudioChannelContent getAudioChannelContent(int index) {
		// The zero-based index becomes a one-based XPath position. For example, index 2 gives
		// [2+1] and selects the third AudioChannelContent child. A negative or too-large index
		// matches nothing and returns null.
		String xPath = "*[name()='AudioChannelContent'][${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return null;
		}

		// The node is wrapped directly instead of by name lookup, because the selection has
		// already fixed its element name.
		IDom4jNodeObject nodeObject = new AudioChannelContentImpl();
		nodeObject.setDomNode(aNode);
		return (AudioChannelContent) nodeObject;
	}

	public List getAudioChannelContentList() {
		String xPath = "*[name()='AudioChannelContent']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();

		// Children are wrapped in document order, so a list position matches the index that
		// getAudioChannelContent takes; no matches give an empty list.
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = new AudioChannelContentImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}

		return resultList;
	}

	public AudioChannelContent addAudioChannelContent() {
		// The new element goes after the existing children, so its index equals the list size
		// before the call. The cast requires the wrapped node to be an Element.
		Element newElement = ((Element) domNode)
				.addElement("AudioChannelContent");
		IDom4jNodeObject nodeObject = new AudioChannelContentImpl();
		nodeObject.setDomNode(newElement);

		return (AudioChannelContent) nodeObject;
	}

	public void removeAudioChannelContent(int index) {
		// Indexing matches getAudioChannelContent, so index 0 removes the first child; an index
		// with no match leaves the tree unchanged.
		String xPath = "*[name()='AudioChannelContent'][${index}+1]";

		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode != null) {
			aNode.detach();
		}
	}

	public void removeAllAudioChannelContent() {
		String xPath = "*[name()='AudioChannelContent']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(xPath);

		// Each matched child is detached from the wrapped node; when there are no matches, nothing
		// changes.
		for (int i = 0; i < aNodeList.size(); i++) {
			Node aNode = (Node) aNodeList.get(i);
			aNode.detach();
		}
	}
}
