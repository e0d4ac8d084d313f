/*
 * Wraps one dom4j element, held in domNode, as a SourceInfo, and reads and changes it through
 * XPath queries run against that element. Generic accessors take an XPath, pass it through
 * XPathBuilder.buildLocalPath, and return either text or wrapper objects whose Impl class is
 * picked by element name. Typed accessors handle the repeated children OriginalItemId,
 * OriginalItemSource, SourceItemId and ItemSource through indexed get, list, add and remove
 * methods, and the SendMode child through get, create and remove. Each returned wrapper holds the
 * same node that sits in this element's tree, so changes made through it show here too. setDomNode
 * must supply the node before the other methods are used, because they read domNode directly.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.ItemSource;
import org.fenlabex.elements.OriginalItemId;
import org.fenlabex.elements.OriginalItemSource;
import org.fenlabex.elements.SendMode;
import org.fenlabex.elements.SourceInfo;
import org.fenlabex.elements.SourceItemId;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 
 * 来源信息的实现类<br>
 * 
 */

public class SourceInfoImpl implements SourceInfo, IDom4jNodeObject {
	/**
	 * The wrapped node, null until setDomNode runs; many methods cast it to Element, so it is
	 * expected to be an element.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	public Object getNodeByXPath(String nodeXPath) {
		// The template replace only turns the argument into a string, so a null argument becomes
		// the query text "null" rather than failing here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil
				.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject nodeObject = null;
		try {
			// The wrapper class is picked by the element name: a node named SendMode becomes
			// org.fenlabex.elements.impl.SendModeImpl. If that class is missing, cannot be created or
			// is not an IDom4jNodeObject, the caught exception makes the method return null
			// instead of throwing.
			nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Wraps every match the way getNodeByXPath does, but all or nothing: a single node with a null
	 * name or no usable Impl class makes the whole call return null, dropping the wrappers already
	 * built. A query that matches nothing gives an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil
				.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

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
				if (name != null) {
					nodeObject = (IDom4jNodeObject) Class.forName(
							"org.fenlabex.elements.impl." + name + "Impl")
							.newInstance();
					nodeObject.setDomNode(node);
					resultList.add(nodeObject);
				} else {
					return null;
				}
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Returns the text of the first match, or null when nothing matches; a matching element with
	 * no text gives an empty string rather than null.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil
				.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * One string per match, in document order; an empty list when nothing matches, and null if
	 * reading any node's text throws.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil
				.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			String value;
			try {
				value = oneNode.getText();
				resultList.add(value);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * An absolute path from the document root to this node; it reflects the node's current
	 * position, so it can change after siblings are added or removed.
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * Throws NodeNotFoundException when the query matches nothing or the matched node has no name;
	 * the name is trimmed before it is compared.
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil
				.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if (name != null) {
			name = name.trim();
		} else {
			throw new NodeNotFoundException();
		}
		// For these four element names the text is stored as one CDATA section, so markup
		// characters are kept verbatim instead of escaped, and all existing children of the
		// element, child elements included, are replaced. For example, setValueByXPath("Comment",
		// "a<b") leaves <Comment><![CDATA[a<b]]></Comment>. Other names go through setText.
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

	/**
	 * "." selects the context node itself, so this serializes domNode including its own tag; null
	 * only if that selection finds nothing.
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
	 * Returns this so calls can be chained; if "." selects nothing, the text is left unchanged.
	 */
	public SourceInfo setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node != null) {
			node.setText(text == null ? null : String.valueOf(text));
		}
		return this;
	}

	/**
	 * Only direct children are checked, so a CDATA section inside a nested element gives false;
	 * the cast requires domNode to be an Element.
	 */
	public boolean hasCDATA() throws XMLException {
		Element element = (Element) domNode;
		List contents = element.content();
		for (int i = 0; i < contents.size(); i++) {
			Node childNode = (Node) contents.get(i);
			if (childNode.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Serializes the node as asXML does and passes the result through StringUtil.removeOutsideTag;
	 * null if the node cannot be selected.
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
	 * Same serialization as getXML, but the result goes through StringUtil.filterAllTag instead.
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
	 * Replaces every child of the element, text and elements alike, with one CDATA section holding
	 * content; attributes are not part of the content list and stay as they are.
	 */
	public SourceInfo setContentCDATA(String content) {
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null
				: String.valueOf(content));
		contents.add(contentNode);
		((Element) domNode).setContent(contents);
		return this;
	}

	/**
	 * A null input and text that does not parse both raise XMLException with the same message.
	 */
	public SourceInfo setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		if (domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc = null;
		try {
			// Wrapping the input in a temporary root lets it hold several top-level elements or
			// bare text, which would not parse on their own; "<A/>text<B/>" parses as a fragment
			// with three children, and those three become the new content.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		// All child nodes are carried over, so text and comments between the top-level
		// elements of the fragment are kept.
		List elements = ((Element) contentNode).content();
		for (int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}
		((Element) domNode).setContent(contents);
		return this;
	}

	/**
	 * Value of the id attribute, or null when the element has none.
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
	 * dom4j addAttribute overwrites an existing attribute of the same name and removes it when the
	 * value is null, so setIdAttr(null) clears id.
	 */
	public SourceInfo setIdAttr(String id) {
		((Element) domNode).addAttribute("id", id == null ? null : String
				.valueOf(id));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Same overwrite and null-removal behavior as setIdAttr, applied to the eid attribute.
	 */
	public SourceInfo setEidAttr(String eid) {
		((Element) domNode).addAttribute("eid", eid == null ? null : String
				.valueOf(eid));
		return this;
	}

	/**
	 * Detaches only the first OriginalItemId child; name() matches direct children by qualified
	 * name.
	 */
	public void removeOriginalItemId() {
		String xPath = "*[name()='OriginalItemId']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * index is zero-based because the query adds 1 for XPath's one-based positions: index 2 yields
	 * "*[name()='OriginalItemId'][2+1]", the third such child. A negative or too-large index
	 * matches nothing and returns null.
	 */
	public OriginalItemId getOriginalItemId(int index) {
		String xPath = "*[name()='OriginalItemId'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject;
		nodeObject = new OriginalItemIdImpl();
		nodeObject.setDomNode(node);
		return (OriginalItemId) nodeObject;
	}

	/**
	 * Unlike getOriginalItemId, this uses a plain name step and runs the path built by
	 * buildLocalPath; the index is zero-based in the same way, and the result is null when there
	 * is no match.
	 */
	public String getOriginalItemIdText(int index) {
		String xPath = "OriginalItemId[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	/**
	 * Texts of all OriginalItemId children, in document order; an empty list when there are none.
	 */
	public List getOriginalItemIdTextList() {
		String xPath = "*[name()='OriginalItemId']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);

		}
		return resultList;
	}

	public List getOriginalItemIdList() {
		String xPath = "*[name()='OriginalItemId']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject;
			nodeObject = new OriginalItemIdImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);

		}
		return resultList;
	}

	/**
	 * addElement appends at the end of the children, so the new entry takes the highest index.
	 */
	public OriginalItemId addOriginalItemId() {
		Element newElement = ((Element) domNode).addElement("OriginalItemId");
		IDom4jNodeObject nodeObject;
		nodeObject = new OriginalItemIdImpl();
		nodeObject.setDomNode(newElement);
		return (OriginalItemId) nodeObject;
	}

	/**
	 * Same as addOriginalItemId, except that the new element gets its text before it is wrapped.
	 */
	public OriginalItemId addOriginalItemIdWithText(String text) {
		Element newElement = ((Element) domNode).addElement("OriginalItemId");
		newElement.addText(text == null ? null : String.valueOf(text));
		IDom4jNodeObject nodeObject;
		nodeObject = new OriginalItemIdImpl();
		nodeObject.setDomNode(newElement);
		return (OriginalItemId) nodeObject;
	}

	/**
	 * Same zero-based index as getOriginalItemId, and an out-of-range index does nothing; entries
	 * after the removed one move down by one index.
	 */
	public void removeOriginalItemId(int index) {
		String xPath = "*[name()='OriginalItemId'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * selectNodes returns a list separate from the element's own content, so detaching nodes
	 * inside the loop does not skip any of them.
	 */
	public void removeAllOriginalItemId() {
		String xPath = "*[name()='OriginalItemId']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);

		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}

	}

	/**
	 * Only the first OriginalItemSource child is removed; use removeAllOriginalItemSource to clear
	 * every one.
	 */
	public void removeOriginalItemSource() {
		String xPath = "*[name()='OriginalItemSource']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Zero-based index: index 0 becomes position 1. Null when no child exists at that position.
	 */
	public OriginalItemSource getOriginalItemSource(int index) {
		String xPath = "*[name()='OriginalItemSource'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject;
		nodeObject = new OriginalItemSourceImpl();
		nodeObject.setDomNode(node);
		return (OriginalItemSource) nodeObject;
	}

	public List getOriginalItemSourceList() {
		String xPath = "*[name()='OriginalItemSource']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject;
			nodeObject = new OriginalItemSourceImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);

		}
		return resultList;
	}

	public OriginalItemSource addOriginalItemSource() {
		Element newElement = ((Element) domNode)
				.addElement("OriginalItemSource");
		IDom4jNodeObject nodeObject;
		nodeObject = new OriginalItemSourceImpl();
		nodeObject.setDomNode(newElement);
		return (OriginalItemSource) nodeObject;
	}

	/**
	 * Differs from addOriginalItemSource only in marking the new element with an xsi:type
	 * attribute whose value is RelationType.
	 */
	public OriginalItemSource addOriginalItemSourceOfRelationType() {
		Element newElement = ((Element) domNode)
				.addElement("OriginalItemSource");
		newElement.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject nodeObject;
		nodeObject = new OriginalItemSourceImpl();
		nodeObject.setDomNode(newElement);
		return (OriginalItemSource) nodeObject;
	}

	/**
	 * Out-of-range indexes leave the tree unchanged; later entries shift down after a removal.
	 */
	public void removeOriginalItemSource(int index) {
		String xPath = "*[name()='OriginalItemSource'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public void removeAllOriginalItemSource() {
		String xPath = "*[name()='OriginalItemSource']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);

		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}

	}

	/**
	 * Only the first SourceItemId child is detached.
	 */
	public void removeSourceItemId() {
		String xPath = "*[name()='SourceItemId']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Zero-based index, as in getOriginalItemId; null when out of range.
	 */
	public SourceItemId getSourceItemId(int index) {
		String xPath = "*[name()='SourceItemId'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject;
		nodeObject = new SourceItemIdImpl();
		nodeObject.setDomNode(node);
		return (SourceItemId) nodeObject;
	}

	public List getSourceItemIdList() {
		String xPath = "*[name()='SourceItemId']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject;
			nodeObject = new SourceItemIdImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);

		}
		return resultList;
	}

	/**
	 * The new SourceItemId is appended after any existing children, so it takes the last index.
	 */
	public SourceItemId addSourceItemId() {
		Element newElement = ((Element) domNode).addElement("SourceItemId");
		IDom4jNodeObject nodeObject;
		nodeObject = new SourceItemIdImpl();
		nodeObject.setDomNode(newElement);
		return (SourceItemId) nodeObject;
	}

	public void removeSourceItemId(int index) {
		String xPath = "*[name()='SourceItemId'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public void removeAllSourceItemId() {
		String xPath = "*[name()='SourceItemId']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);

		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}

	}

	/**
	 * Only the first ItemSource child is detached.
	 */
	public void removeItemSource() {
		String xPath = "*[name()='ItemSource']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Zero-based index turned into a one-based XPath position; null when out of range.
	 */
	public ItemSource getItemSource(int index) {
		String xPath = "*[name()='ItemSource'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject;
		nodeObject = new ItemSourceImpl();
		nodeObject.setDomNode(node);
		return (ItemSource) nodeObject;
	}

	public List getItemSourceList() {
		String xPath = "*[name()='ItemSource']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject;
			nodeObject = new ItemSourceImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);

		}
		return resultList;
	}

	public ItemSource addItemSource() {
		Element newElement = ((Element) domNode).addElement("ItemSource");
		IDom4jNodeObject nodeObject;
		nodeObject = new ItemSourceImpl();
		nodeObject.setDomNode(newElement);
		return (ItemSource) nodeObject;
	}

	/**
	 * Same as addItemSource, plus an xsi:type attribute set to RelationType on the new element.
	 */
	public ItemSource addItemSourceOfRelationType() {
		Element newElement = ((Element) domNode).addElement("ItemSource");
		newElement.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject nodeObject;
		nodeObject = new ItemSourceImpl();
		nodeObject.setDomNode(newElement);
		return (ItemSource) nodeObject;
	}

	public void removeItemSource(int index) {
		String xPath = "*[name()='ItemSource'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Detaches every ItemSource child, working from a separate result list so that none are
	 * skipped.
	 */
	public void removeAllItemSource() {
		String xPath = "*[name()='ItemSource']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);

		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}

	}

	/**
	 * Returns the first SendMode child or null. When there are several, for example after
	 * createSendMode has been called twice, only the first is reachable through this method.
	 */
	public SendMode getSendMode() {
		String xPath = "*[name()='SendMode']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
			return null;
		IDom4jNodeObject nodeObject;
		nodeObject = new SendModeImpl();
		nodeObject.setDomNode(node);
		return (SendMode) nodeObject;
	}

	/**
	 * Appends a new SendMode even when one already exists, without replacing it, so getSendMode
	 * keeps returning the older one.
	 */
	public SendMode createSendMode() {
		Element newElement = ((Element) domNode).addElement("SendMode");
		IDom4jNodeObject nodeObject;
		nodeObject = new SendModeImpl();
		nodeObject.setDomNode(newElement);
		return (SendMode) nodeObject;
	}

	/**
	 * Appends like createSendMode, also setting xsi:type to RelationType on the new element.
	 */
	public SendMode addSendModeOfRelationType() {
		Element newElement = ((Element) domNode).addElement("SendMode");
		newElement.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject nodeObject;
		nodeObject = new SendModeImpl();
		nodeObject.setDomNode(newElement);
		return (SendMode) nodeObject;
	}

	/**
	 * Only the first SendMode child is detached; any later ones remain, and the next of them
	 * becomes what getSendMode returns.
	 */
	public void removeSendMode() {
		String xPath = "*[name()='SendMode']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

}
