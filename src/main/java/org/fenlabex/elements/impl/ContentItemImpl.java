/*
 * Wraps one dom4j element as a content item and exposes it through XPath helpers, attribute
 * accessors and eleven type views. Each view is a separate object that is bound to this wrapper's
 * node the first time a getter or delegating method touches it, so all views read and write the
 * same tree. The XPath helpers resolve paths relative to the wrapped node and turn matched
 * elements into wrapper objects found by class name. setDomNode must be called before the XPath,
 * attribute and MetaInfo methods, because each of them dereferences the stored node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AppCIType;
import org.fenlabex.datatypes.AudioCIType;
import org.fenlabex.datatypes.BaseContentItemType;
import org.fenlabex.datatypes.ContentItemType;
import org.fenlabex.datatypes.GraphCIType;
import org.fenlabex.datatypes.GroupCIType;
import org.fenlabex.datatypes.ImageCIType;
import org.fenlabex.datatypes.MultimediaCIType;
import org.fenlabex.datatypes.TextCIType;
import org.fenlabex.datatypes.VideoCIType;
import org.fenlabex.datatypes.XinhuaGroupCIType;
import org.fenlabex.datatypes.impl.AppCITypeImpl;
import org.fenlabex.datatypes.impl.AudioCITypeImpl;
import org.fenlabex.datatypes.impl.BaseContentItemTypeImpl;
import org.fenlabex.datatypes.impl.ContentItemTypeImpl;
import org.fenlabex.datatypes.impl.GraphCITypeImpl;
import org.fenlabex.datatypes.impl.GroupCITypeImpl;
import org.fenlabex.datatypes.impl.ImageCITypeImpl;
import org.fenlabex.datatypes.impl.MultimediaCITypeImpl;
import org.fenlabex.datatypes.impl.TextCITypeImpl;
import org.fenlabex.datatypes.impl.VideoCITypeImpl;
import org.fenlabex.datatypes.impl.XinhuaGroupCITypeImpl;
import org.fenlabex.elements.ContentItem;
import org.fenlabex.elements.ContentItemRef;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.GroupCI;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Presentation;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ContentItemImpl implements ContentItem, IDom4jNodeObject
{
	/**
	 * The wrapped node; every query runs relative to it and every setter edits it in place, so
	 * changes show up in the document that owns it.
	 */
	private org.dom4j.Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Views over the same node, one per content item type. Each starts unbound, and the getters
	 * bind it only while its node is null, so a view keeps the first non-null node it saw even if
	 * setDomNode later changes this wrapper's node.
	 */
	BaseContentItemTypeImpl baseContentItemType = new BaseContentItemTypeImpl();

	ContentItemTypeImpl contentItemType = new ContentItemTypeImpl();

	TextCITypeImpl textCIType = new TextCITypeImpl();

	ImageCITypeImpl imageCIType = new ImageCITypeImpl();

	GraphCITypeImpl graphCIType = new GraphCITypeImpl();

	AudioCITypeImpl audioCIType = new AudioCITypeImpl();

	VideoCITypeImpl videoCIType = new VideoCITypeImpl();

	MultimediaCITypeImpl multimediaCIType = new MultimediaCITypeImpl();

	AppCITypeImpl appCIType = new AppCITypeImpl();

	GroupCITypeImpl groupCIType = new GroupCITypeImpl();

	XinhuaGroupCITypeImpl xinhuaGroupCIType = new XinhuaGroupCITypeImpl();

	/**
	 * Binds the view lazily. If this wrapper has no node yet, the view stays unbound and the next
	 * call tries again. The other view getters below follow the same steps.
	 */
	public BaseContentItemType getBaseContentItemType() {
		if (this.baseContentItemType.getDomNode() == null) {
			this.baseContentItemType.setDomNode(this.getDomNode());
		}
		return this.baseContentItemType;
	}

	public ContentItemType getContentItemType() {
		if (this.contentItemType.getDomNode() == null) {
			this.contentItemType.setDomNode(this.getDomNode());
		}
		return this.contentItemType;
	}

	public TextCIType getTextCIType() {
		if (this.textCIType.getDomNode() == null) {
			this.textCIType.setDomNode(this.getDomNode());
		}
		return this.textCIType;
	}

	public ImageCIType getImageCIType() {
		if (this.imageCIType.getDomNode() == null) {
			this.imageCIType.setDomNode(this.getDomNode());
		}
		return this.imageCIType;
	}

	public GraphCIType getGraphCIType() {
		if (this.graphCIType.getDomNode() == null) {
			this.graphCIType.setDomNode(this.getDomNode());
		}
		return this.graphCIType;
	}

	public AudioCIType getAudioCIType() {
		if (this.audioCIType.getDomNode() == null) {
			this.audioCIType.setDomNode(this.getDomNode());
		}
		return this.audioCIType;
	}

	public VideoCIType getVideoCIType() {
		if (this.videoCIType.getDomNode() == null) {
			this.videoCIType.setDomNode(this.getDomNode());
		}
		return this.videoCIType;
	}

	public MultimediaCIType getMultimediaCIType() {
		if (this.multimediaCIType.getDomNode() == null) {
			this.multimediaCIType.setDomNode(this.getDomNode());
		}
		return this.multimediaCIType;
	}

	public AppCIType getAppCIType() {
		if (this.appCIType.getDomNode() == null) {
			this.appCIType.setDomNode(this.getDomNode());
		}
		return this.appCIType;
	}

	public GroupCIType getGroupCIType() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType;
	}

	public XinhuaGroupCIType getXinhuaGroupCIType() {
		if (this.xinhuaGroupCIType.getDomNode() == null) {
			this.xinhuaGroupCIType.setDomNode(this.getDomNode());
		}
		return this.xinhuaGroupCIType;
	}

	/**
	 * Returns the first match wrapped in the class org.fenlabex.elements.impl.<name>Impl; for
	 * example, a MetaInfo element yields a MetaInfoImpl. Returns null when nothing matches, when
	 * the node has no name, or when the class can't be loaded, instantiated or cast.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The argument goes through String.valueOf, so a null path becomes the text null rather
		// than failing here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String name = node.getName();
		if (name == null) {
			return null;
		}
		IDom4jNodeObject nodeObject = null;
		try {
			// the wrapper class is named after the element
			nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Wraps every match the same way as getNodeByXPath, but all or nothing: one unnamed node or
	 * one failed instantiation makes the whole call return null, not a shorter list. No matches
	 * give an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				if (name == null) {
					return null;
				}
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

	/**
	 * Returns the text of the first match (for an attribute, its value), or null when nothing
	 * matches.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Collects the text of every match in document order; an empty list means there was no match.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);
			try {
				String text = oneNode.getText();
				resultList.add(text);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * Absolute path of the node from the document root, as dom4j builds it, not a path relative to
	 * any other node.
	 */
	public String getXPath() {
		return this.domNode.getUniquePath();
	}

	/**
	 * Replaces the text of the first match. Throws NodeNotFoundException when nothing matches or
	 * the match has no name.
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}
		String name = node.getName() == null ? null : node.getName().trim();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		// These four elements hold free text, so their whole content, child elements included, is
		// replaced by a single CDATA section. Any other node gets plain text through setText.
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper
					.createCDATA((text == null ? null : String.valueOf(text)));
			contents.add(contentNode);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	/**
	 * Serialises the wrapped node itself, with its children, by selecting the current node;
	 * returns null if that selection finds nothing.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}

	/**
	 * Reads the id attribute of the wrapped element, or null when it is absent. The eid, href and
	 * isEssential getters below work the same way.
	 */
	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * Sets or replaces the id attribute and returns this wrapper for chaining. Per dom4j, passing
	 * null removes the attribute instead of writing an empty value. The eid, href and isEssential
	 * setters behave the same.
	 */
	public ContentItem setIdAttr(String _id) {
		((Element) this.domNode).addAttribute("id", (_id == null ? null : String
				.valueOf(_id)));
		return this;
	}

	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public ContentItem setEidAttr(String _eid) {
		((Element) this.domNode).addAttribute("eid", (_eid == null ? null
				: String.valueOf(_eid)));
		return this;
	}

	public String getHrefAttr() {
		String xPath = "@href";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public ContentItem setHrefAttr(String _href) {
		((Element) this.domNode).addAttribute("href", (_href == null ? null
				: String.valueOf(_href)));
		return this;
	}

	public String getIsEssentialAttr() {
		String xPath = "@isEssential";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	public ContentItem setIsEssentialAttr(String _isEssential) {
		((Element) this.domNode).addAttribute("isEssential", (_isEssential == null ? null
				: String.valueOf(_isEssential)));
		return this;
	}

	/**
	 * Finds the first child element whose qualified name is MetaInfo. The name() test compares the
	 * prefixed name, so a prefixed MetaInfo element is not matched. Returns null when there is
	 * none.
	 */
	public MetaInfo getMetaInfo() {
		String xPath = "*[name()='MetaInfo']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		}
		IDom4jNodeObject nodeObject = null;
		nodeObject = new MetaInfoImpl();
		nodeObject.setDomNode(node);
		return (MetaInfo) nodeObject;
	}

	/**
	 * Always appends a new MetaInfo child, even when one already exists, and wraps it. Callers who
	 * want a single MetaInfo should check getMetaInfo first.
	 */
	public MetaInfo createMetaInfo() {
		Element newElement = ((Element) this.domNode).addElement("MetaInfo");
		IDom4jNodeObject nodeObject = null;
		nodeObject = new MetaInfoImpl();
		nodeObject.setDomNode(newElement);
		return (MetaInfo) nodeObject;
	}

	/**
	 * Detaches only the first MetaInfo child, and any further ones stay in place. Does nothing
	 * when none exists.
	 */
	public void removeMetaInfo() {
		String xPath = "*[name()='MetaInfo']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * From here on, each method binds the matching view to this node if needed and forwards the
	 * call, so the result is whatever that view returns for the same element.
	 */
	public MetaInfo addMetaInfo() {
		if (this.baseContentItemType.getDomNode() == null) {
			this.baseContentItemType.setDomNode(this.getDomNode());
		}
		return this.baseContentItemType.addMetaInfo();
	}

	public DataContent getDataContent() {
		if (this.contentItemType.getDomNode() == null) {
			this.contentItemType.setDomNode(this.getDomNode());
		}
		return this.contentItemType.getDataContent();
	}

	public DataContent addDataContent() {
		if (this.contentItemType.getDomNode() == null) {
			this.contentItemType.setDomNode(this.getDomNode());
		}
		return this.contentItemType.addDataContent();
	}

	public GroupCI getGroupCI() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType.getGroupCI();
	}

	public GroupCI addGroupCIOfGroupCIType() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType.addGroupCIOfGroupCIType();
	}

	public GroupCI addGroupCI() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType.addGroupCI();
	}

	/**
	 * Binds and forwards to the group view, like the two methods above.
	 */
	public GroupCI addGroupCIOfXinhuaGroupCIType() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType.addGroupCIOfXinhuaGroupCIType();
	}

	public ContentItemRef getContentItemRef() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType.getContentItemRef();
	}

	public ContentItemRef addContentItemRef() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType.addContentItemRef();
	}

	/**
	 * The presentation methods go through the Xinhua group view.
	 */
	public Presentation getPresentation() {
		if (this.xinhuaGroupCIType.getDomNode() == null) {
			this.xinhuaGroupCIType.setDomNode(this.getDomNode());
		}
		return this.xinhuaGroupCIType.getPresentation();
	}

	public void removePresentation() throws XMLException {
		if (this.xinhuaGroupCIType.getDomNode() == null) {
			this.xinhuaGroupCIType.setDomNode(this.getDomNode());
		}
		this.xinhuaGroupCIType.removePresentation();
	}

	public Presentation addPresentation() {
		if (this.xinhuaGroupCIType.getDomNode() == null) {
			this.xinhuaGroupCIType.setDomNode(this.getDomNode());
		}
		return this.xinhuaGroupCIType.addPresentation();
	}

	/**
	 * Maps the xsi:type attribute to a code that follows the order of the view fields, from 0 for
	 * BaseContentItemType up to 10 for XinhuaGroupCIType. The comparison ignores case, so
	 * xsi:type="textcitype" gives 2. Returns -1 when the attribute is missing or names any other
	 * type.
	 */
	public int getType() {
		// Matches the literal prefixed name xsi:type, so the attribute must use the xsi prefix to
		// be found.
		String xPath = "@*[name()='xsi:type']";
		Node node = this.domNode.selectSingleNode(xPath);
		if (node == null) {
			return -1;
		}
		String typeName = node.getText();
		if (typeName.equalsIgnoreCase("BaseContentItemType")) {
			return 0;
		} else if (typeName.equalsIgnoreCase("ContentItemType")) {
			return 1;
		} else if (typeName.equalsIgnoreCase("TextCIType")) {
			return 2;
		} else if (typeName.equalsIgnoreCase("ImageCIType")) {
			return 3;
		} else if (typeName.equalsIgnoreCase("GraphCIType")) {
			return 4;
		} else if (typeName.equalsIgnoreCase("AudioCIType")) {
			return 5;
		} else if (typeName.equalsIgnoreCase("VideoCIType")) {
			return 6;
		} else if (typeName.equalsIgnoreCase("MultimediaCIType")) {
			return 7;
		} else if (typeName.equalsIgnoreCase("AppCIType")) {
			return 8;
		} else if (typeName.equalsIgnoreCase("GroupCIType")) {
			return 9;
		} else if (typeName.equalsIgnoreCase("XinhuaGroupCIType")) {
			return 10;
		} else {
			return -1;
		}
	}

}
