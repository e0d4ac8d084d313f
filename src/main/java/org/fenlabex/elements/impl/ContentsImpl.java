/*
 * Wraps one dom4j node and exposes typed reads and edits of its ContentItem, ItemRef and TopicList
 * children, its text, and arbitrary XPath lookups relative to that node. Every method works on the
 * shared domNode, so setDomNode must be called before anything else, and most methods cast it to
 * Element. The five type views are plain fields that get bound to domNode lazily, on their first
 * getter call. XPath lookups turn matched nodes into wrapper objects: either a fixed Impl class or
 * one found by reflection from the node's element name.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ContentsType;
import org.fenlabex.datatypes.EntityItemContentsType;
import org.fenlabex.datatypes.ReferenceItemContentsType;
import org.fenlabex.datatypes.SignatureContentsType;
import org.fenlabex.datatypes.TopicListItemContentsType;
import org.fenlabex.datatypes.impl.ContentsTypeImpl;
import org.fenlabex.datatypes.impl.EntityItemContentsTypeImpl;
import org.fenlabex.datatypes.impl.ReferenceItemContentsTypeImpl;
import org.fenlabex.datatypes.impl.SignatureContentsTypeImpl;
import org.fenlabex.datatypes.impl.TopicListItemContentsTypeImpl;
import org.fenlabex.elements.ContentItem;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.ItemRef;
import org.fenlabex.elements.TopicList;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ContentsImpl implements Contents, IDom4jNodeObject {

    /**
     * The single backing node that all reads and writes go through; nothing here checks it for
     * null, so each method except the type-view getters dereferences it directly.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * Each view is bound to domNode only while its own node is still null, so calling setDomNode
     * after a getter has run leaves that view on the old node.
     */
    ContentsTypeImpl contentsType = new ContentsTypeImpl();
    EntityItemContentsTypeImpl entityItemContentsType = new EntityItemContentsTypeImpl();
    TopicListItemContentsTypeImpl topicListItemContentsType = new TopicListItemContentsTypeImpl();
    SignatureContentsTypeImpl signatureContentsType = new SignatureContentsTypeImpl();
    ReferenceItemContentsTypeImpl referenceItemContentsType = new ReferenceItemContentsTypeImpl();

    public ContentsType getContentsType() {
        if (contentsType.getDomNode() == null) contentsType.setDomNode(getDomNode());
        return contentsType;
    }

    public EntityItemContentsType getEntityItemContentsType() {
        if (entityItemContentsType.getDomNode() == null) entityItemContentsType.setDomNode(getDomNode());
        return entityItemContentsType;
    }

    public TopicListItemContentsType getTopicListItemContentsType() {
        if (topicListItemContentsType.getDomNode() == null) topicListItemContentsType.setDomNode(getDomNode());
        return topicListItemContentsType;
    }

    public SignatureContentsType getSignatureContentsType() {
        if (signatureContentsType.getDomNode() == null) signatureContentsType.setDomNode(getDomNode());
        return signatureContentsType;
    }

    public ReferenceItemContentsType getReferenceItemContentsType() {
        if (referenceItemContentsType.getDomNode() == null) referenceItemContentsType.setDomNode(getDomNode());
        return referenceItemContentsType;
    }

	/**
	 * The template replace yields exactly nodeXPath, or the literal "null" when nodeXPath is null.
	 * The node found is wrapped by reflection as "org.fenlabex.elements.impl." + name + "Impl"; a
	 * node named TopicList becomes TopicListImpl. A nameless node such as text, a name with no
	 * such class, or a class that is not an IDom4jNodeObject all give null rather than an
	 * exception.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		} else {

			String name = node.getName();
			if (name == null) {
				return null;
			} else {
				IDom4jNodeObject object = null;
				try {
					object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					object.setDomNode(node);
				} catch (Exception ex) {
					return null;
				}
				return object;
			}
		}
	}

	/**
	 * Uses the same reflective wrapping as getNodeByXPath for every match. A single match that is
	 * nameless or cannot be instantiated makes the whole call return null, not a partial list. No
	 * matches gives an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		} else {

			List resultList = new ArrayList();
			for (int i = 0; i < nodes.size(); ++i) {

				Node node = (Node)nodes.get(i);
				IDom4jNodeObject object = null;
				try {
					String name = node.getName();
					if (name == null) {
						return null;
					}
					object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					object.setDomNode(node);
					resultList.add(object);
				} catch (Exception ex) {
					return null;
				}
			}
			return resultList;
		}
	}

	/**
	 * Returns the first match's text, or null when nothing matches; getText on an element covers
	 * its direct text children.
	 */
	public String getValueByXPath(String nodeXPath) {

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		String text;
		if (node == null) {
			return null;
		} else {
			text = node.getText();
			return text;
		}
	}

	/**
	 * Collects getText of every match in document order; an empty selection gives an empty list.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		} else {
			List resultList = new ArrayList();
			for (int i = 0; i < nodes.size(); ++i) {
				Node node = (Node)nodes.get(i);
				try {
					resultList.add(node.getText());
				} catch (Exception ex) {
					return null;
				}
			}
			return resultList;
		}
	}

	/**
	 * Delegates to dom4j, which builds an absolute path from the document root, so it can be fed
	 * back into a document-level selection.
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * Unlike the getters, a missing or nameless target throws NodeNotFoundException instead of
	 * failing quietly.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		} else {
			String name = node.getName();
			if (name == null) {
				throw new NodeNotFoundException();
			} else {
				// The name is trimmed before it is compared, so the four CDATA element names below
				// are matched exactly, case included.
				name = name.trim();

				// For these four element names, all existing children, including child elements,
				// are replaced by one CDATA section holding text, so markup characters in text are
				// kept as is. Any other node just gets setText.
				if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
					List contents = new ArrayList();
	                CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
	                contents.add(contentNode);
	                ((Element)node).setContent(contents);
				} else {
					node.setText(text);
				}
			}
		}
	}

	/**
	 * The "." path resolves to domNode itself, so this serializes the wrapped node including its
	 * own start and end tags.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		} else {
			return node.asXML();
		}
	}

	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		String text;
		if (node == null) {
			return null;
		} else {
			text = node.getText();
			return text;
		}
	}

	/**
	 * Returns this for chaining; a null result from the "." lookup makes the call a silent no-op.
	 */
	public Contents setText(String _text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node != null) {
			node.setText(_text == null ? null : String.valueOf(_text));
		}
		return this;
	}

    /**
     * Looks only at direct children of the element; CDATA nested deeper inside child elements does
     * not count.
     */
    public boolean hasCDATA() throws XMLException {
        Element element = (Element)domNode;
        List contents = element.content();
        for (int i=0; i<contents.size(); i++) {
            Node child = (Node)contents.get(i);
            if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts from the same full serialization as asXML and hands it to
     * StringUtil.removeOutsideTag.
     */
    public String getXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        } else {
    		return StringUtil.removeOutsideTag(node.asXML());
        }
    }

    /**
     * Feeds the serialized markup, not getText, to StringUtil.filterAllTag, so text inside child
     * elements is part of the input.
     */
    public String getXMLText() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        } else {
            return StringUtil.filterAllTag(node.asXML());
        }
    }

	/**
	 * Replaces every existing child node, elements included, with one CDATA section; compare
	 * setContentXML, which keeps parsed markup.
	 */
	public Contents setContentCDATA(String content) {
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
        contents.add(contentNode);
        ((Element)domNode).setContent(contents);
        return this;
	}

	public Contents setContentXML(String domXML) throws XMLException {
	    List contents = new ArrayList();
	    if (domXML == null) {
	        throw new XMLException("输入的字符串不是合法的XML片段");
	    }
	    Document doc = null;
	    try {
	        // The wrapper root lets several top-level elements parse as one document. All child
	        // nodes are kept, so text or comments between them are kept too. Parsing finishes
	        // before setContent runs, so null or malformed input leaves the current content
	        // untouched.
	        String frag = "<fragment>" + domXML + "</fragment>";
	        doc = DocumentHelper.parseText(frag);
	    } catch (Exception ex) {
	        throw new XMLException("输入的字符串不是合法的XML片段");
	    }
	    // The children of the wrapper root are moved, not its root, so the <fragment> element
	    // itself never reaches domNode.
	    Node root = doc.getRootElement();
	    List elements = ((Element)root).content();
	    for (int i=0; i<elements.size(); i++) {
	        contents.add(elements.get(i));
	    }
        ((Element)domNode).setContent(contents);
        return this;
	}

	/**
	 * Removes only the first ContentItem child; use removeAllContentItem to clear them all.
	 */
	public void removeContentItem() {
		String xPath = "*[name()='ContentItem']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * index is zero-based and turned into XPath's one-based position: index 2 gives
	 * "*[name()='ContentItem'][2+1]", the third ContentItem. A negative index or one past the end
	 * matches nothing and returns null.
	 */
	public ContentItem getContentItem(int index) {
		String xPath = "*[name()='ContentItem'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}" , String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		} else {
			IDom4jNodeObject item = new ContentItemImpl();
			item.setDomNode(node);
            return (ContentItem)item;
        }
	}

	/**
	 * Builds new ContentItemImpl wrappers on each call, so wrappers from two calls are different
	 * objects over the same nodes. Returns an empty list when there are no items.
	 */
	public List getContentItemList() {
		String xPath = "*[name()='ContentItem']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); ++i) {
			Node node = (Node)nodeList.get(i);
            IDom4jNodeObject item = new ContentItemImpl();
            item.setDomNode(node);
            resultList.add(item);
        }
        return resultList;
	}

	/**
	 * Always appends a new ContentItem as the last child and returns it wrapped; existing items
	 * are left alone.
	 */
	public ContentItem addContentItem() {
		Element newElement = ((Element)domNode).addElement("ContentItem");
		IDom4jNodeObject item = new ContentItemImpl();
		item.setDomNode(newElement);
        return (ContentItem)item;
	}

	/**
	 * The typed add methods differ only in the xsi:type value they set on the new ContentItem;
	 * each returns the same ContentItemImpl wrapper class.
	 */
	public ContentItem addContentItemOfTextCIType() {

		Element newElement = ((Element)domNode).addElement("ContentItem");
		newElement.addAttribute("xsi:type", "TextCIType");
		IDom4jNodeObject item = new ContentItemImpl();
		item.setDomNode(newElement);
        return (ContentItem)item;
	}

	public ContentItem addContentItemOfImageCIType() {

		Element newElement = ((Element)domNode).addElement("ContentItem");
		newElement.addAttribute("xsi:type", "ImageCIType");
		IDom4jNodeObject item = new ContentItemImpl();
		item.setDomNode(newElement);
        return (ContentItem)item;
	}

	public ContentItem addContentItemOfGraphCIType() {

		Element newElement = ((Element)domNode).addElement("ContentItem");
		newElement.addAttribute("xsi:type", "GraphCIType");
		IDom4jNodeObject item = new ContentItemImpl();
		item.setDomNode(newElement);
        return (ContentItem)item;
	}

	public ContentItem addContentItemOfAudioCIType() {

		Element newElement = ((Element)domNode).addElement("ContentItem");
		newElement.addAttribute("xsi:type", "AudioCIType");
		IDom4jNodeObject item = new ContentItemImpl();
		item.setDomNode(newElement);
        return (ContentItem)item;
	}

	public ContentItem addContentItemOfVideoCIType() {

		Element newElement = ((Element)domNode).addElement("ContentItem");
		newElement.addAttribute("xsi:type", "VideoCIType");
		IDom4jNodeObject item = new ContentItemImpl();
		item.setDomNode(newElement);
        return (ContentItem)item;
	}

	public ContentItem addContentItemOfMultimediaCIType() {

		Element newElement = ((Element)domNode).addElement("ContentItem");
		newElement.addAttribute("xsi:type", "MultimediaCIType");
		IDom4jNodeObject item = new ContentItemImpl();
		item.setDomNode(newElement);
        return (ContentItem)item;
	}

	public ContentItem addContentItemOfAppCIType() {

		Element newElement = ((Element)domNode).addElement("ContentItem");
		newElement.addAttribute("xsi:type", "AppCIType");
		IDom4jNodeObject item = new ContentItemImpl();
		item.setDomNode(newElement);
        return (ContentItem)item;
	}

	public ContentItem addContentItemOfGroupCIType() {

		Element newElement = ((Element)domNode).addElement("ContentItem");
		newElement.addAttribute("xsi:type", "GroupCIType");
		IDom4jNodeObject item = new ContentItemImpl();
		item.setDomNode(newElement);
        return (ContentItem)item;
	}

	public ContentItem addContentItemOfXinhuaGroupCIType() {

		Element newElement = ((Element)domNode).addElement("ContentItem");
		newElement.addAttribute("xsi:type", "XinhuaGroupCIType");
		IDom4jNodeObject item = new ContentItemImpl();
		item.setDomNode(newElement);
        return (ContentItem)item;
	}

	/**
	 * Same zero-based to one-based mapping as getContentItem; an index with no match is ignored
	 * instead of raising an error.
	 */
	public void removeContentItem(int index) {
		String xPath = "*[name()='ContentItem'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}" , String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * All matches are selected first and then detached one by one, so the loop index is not
	 * affected by the removals.
	 */
	public void removeAllContentItem() {
		String xPath = "*[name()='ContentItem']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); ++i) {
			Node node = (Node)nodes.get(i);
			node.detach();
		}
	}

	/**
	 * name()='TopicList' compares the qualified name, so a prefixed element such as x:TopicList
	 * would not match. Returns the first TopicList, or null.
	 */
	public TopicList getTopicList() {
		String xPath = "*[name()='TopicList']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		} else {
			IDom4jNodeObject item = new TopicListImpl();
			item.setDomNode(node);
            return (TopicList)item;
        }
	}

	/**
	 * Appends without checking for an existing TopicList, so repeated calls leave several and
	 * getTopicList returns only the first.
	 */
	public TopicList createTopicList() {
		Element newElement = ((Element)domNode).addElement("TopicList");
		IDom4jNodeObject item = new TopicListImpl();
		item.setDomNode(newElement);
        return (TopicList)item;
	}

	public void removeTopicList() {
		String xPath = "*[name()='TopicList']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	public void removeItemRef() {
		String xPath = "*[name()='ItemRef']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Zero-based like getContentItem: index 0 selects "*[name()='ItemRef'][0+1]", the first
	 * ItemRef; no match gives null.
	 */
	public ItemRef getItemRef(int index) {
		String xPath = "*[name()='ItemRef'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}" , String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return null;
		} else {
			IDom4jNodeObject item = new ItemRefImpl();
			item.setDomNode(node);
            return (ItemRef)item;
        }
	}

	/**
	 * Wraps every ItemRef child in a fresh ItemRefImpl; with none present the result is an empty
	 * list.
	 */
	public List getItemRefList() {
		String xPath = "*[name()='ItemRef']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); ++i) {
			Node node = (Node)nodeList.get(i);
            IDom4jNodeObject item = new ItemRefImpl();
            item.setDomNode(node);
            resultList.add(item);
        }
        return resultList;
	}

	/**
	 * Appends a new ItemRef at the end of the children and hands back its wrapper.
	 */
	public ItemRef addItemRef() {
		Element newElement = ((Element)domNode).addElement("ItemRef");
		IDom4jNodeObject item = new ItemRefImpl();
		item.setDomNode(newElement);
        return (ItemRef)item;
	}

	public void removeItemRef(int index) {
		String xPath = "*[name()='ItemRef'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}" , String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null) {
			node.detach();
		}
	}

	/**
	 * Selects every ItemRef child before detaching any, the same pattern as removeAllContentItem.
	 */
	public void removeAllItemRef() {
		String xPath = "*[name()='ItemRef']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for (int i = 0; i < nodes.size(); ++i) {
			Node node = (Node)nodes.get(i);
			node.detach();
		}
	}

	/**
	 * Maps the xsi:type attribute to a code, ignoring case: "entityitemcontentstype" gives 1 and
	 * "ContentsType" gives 0. A missing attribute or an unlisted value gives -1. The match is on
	 * the qualified attribute name, so the prefix must be xsi.
	 */
	public int getType() {
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) {
			return -1;
		}
		String text = node.getText();
		if (text.equalsIgnoreCase("ContentsType")) {
			return 0;
		} else if (text.equalsIgnoreCase("EntityItemContentsType")) {
			return 1;
		} else if (text.equalsIgnoreCase("TopicListItemContentsType")) {
			return 2;
		} else if (text.equalsIgnoreCase("SignatureContentsType")) {
			return 3;
		} else if (text.equalsIgnoreCase("ReferenceItemContentsType")) {
			return 4;
		} else {
			return -1;
		}
	}

	public TopicList addTopicListOfTopicListType() {
		// Contents模块内部提供了方法转发部分重复的元素定义
		// 它将被转发到公共元素或者不同类型中的同名元素定义
		if (topicListItemContentsType.getDomNode() == null) topicListItemContentsType.setDomNode(getDomNode());
		return topicListItemContentsType.addTopicListOfTopicListType();
	}

	public TopicList addTopicList() {
		// Contents模块内部提供了方法转发部分重复的元素定义
		// 它将被转发到公共元素或者不同类型中的同名元素定义
		if (topicListItemContentsType.getDomNode() == null) topicListItemContentsType.setDomNode(getDomNode());
		return topicListItemContentsType.addTopicList();
	}


}
