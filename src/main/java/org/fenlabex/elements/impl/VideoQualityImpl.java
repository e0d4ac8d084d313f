/*
 * Wraps one dom4j element in typed accessors for its attributes (id, eid, scheme, topicRef,
 * qNameRef) and its Name, Description and Facet children, reading and editing the live tree in
 * place. Every method starts from the domNode field, so setDomNode must be called before any other
 * method. Child elements come back as NameImpl, DescriptionImpl or FacetImpl wrappers around the
 * same nodes, so edits through those wrappers change this document too. The generic XPath methods
 * resolve a caller-supplied path relative to the node. They pick a wrapper class by element name
 * at run time.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.VideoQuality;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class VideoQualityImpl implements VideoQuality, IDom4jNodeObject {

	/**
	 * The wrapped element. Setters, add methods, hasCDATA and the content setters cast it to
	 * org.dom4j.Element, so it must be an element for those calls.
	 */
	private org.dom4j.Node domNode;

	public org.dom4j.Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Bound to domNode on the first getTopicUseMetaType call only. Once bound, a later setDomNode
	 * on this object does not rebind it.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	public org.fenlabex.datatypes.TopicUseMetaType getTopicUseMetaType(){
		if(topicUseMetaType.getDomNode() == null)
			topicUseMetaType.setDomNode(getDomNode());
		return this.topicUseMetaType;
	}
	/**
	 * Bound lazily in the same way as topicUseMetaType: the first getBaseTopicType call fixes its
	 * node.
	 */
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();
	public org.fenlabex.datatypes.BaseTopicType getBaseTopicType(){
		if(baseTopicType.getDomNode() == null)
			baseTopicType.setDomNode(getDomNode());
		return this.baseTopicType;
	}

	/**
	 * Maps the first match to a wrapper class named after the element. For example, a node named
	 * "Name" loads org.fenlabex.elements.impl.NameImpl. Any failure returns null: no such class, a
	 * class that is not an IDom4jNodeObject, or a class that cannot be instantiated.
	 */
	public Object getNodeByXPath(String nodeXPath)
	{
		// The argument fills the "${nodeXPath}" template as is. A null argument becomes the
		// literal text "null" through String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String name = node.getName();
		if(name == null)
			return null;
		IDom4jNodeObject nodeObject = null;
		try{
			// The class name is built from the matched node's own name. For example, a match named
			// "Facet" gives org.fenlabex.elements.impl.FacetImpl, which is then bound to that
			// node.
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
		}catch(Exception ex){
			return null;
		}
		return nodeObject;
	}

	/**
	 * Wraps every match in the class named after its element, in document order. The result is
	 * all-or-nothing: if any match has no name or its class cannot be loaded, cast or created, the
	 * whole call returns null and drops the wrappers already built.
	 */
	public List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodes = domNode.selectNodes(localPath);
		if(nodes == null)
			return null;
		List resultList = new ArrayList();
		// An empty match list leaves the loop unrun and returns an empty list, not null.
		for(int i=0; i<nodes.size(); i++)
		{
			org.dom4j.Node node = (org.dom4j.Node)nodes.get(i);
			IDom4jNodeObject nodeObject = null;
			try{
				String name = node.getName();
				if(name != null){
					nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					nodeObject.setDomNode(node);
					resultList.add(nodeObject);
				}else{
					return null;
				}
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}

	public java.lang.String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);

		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String nodeText = node.getText();
		return nodeText;
	}

	/**
	 * Collects the text of each match in document order. As in getNodesByXPath, an exception on
	 * any node turns the whole result into null.
	 */
	public List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null)
			return null;
		List resultList = new ArrayList();
		for(int i=0; i<nodes.size(); i++)
		{
			org.dom4j.Node oneNode = (org.dom4j.Node)nodes.get(i);
			try{
				String nodeText = oneNode.getText();
				resultList.add(nodeText);
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}

	/**
	 * The path comes from dom4j getUniquePath, which includes positions where siblings share a
	 * name, so it identifies this node within its document.
	 */
	public String getXPath()
	{
		return domNode.getUniquePath();
	}

	/**
	 * Unlike the getters, this reports a missing target by throwing NodeNotFoundException instead
	 * of returning null.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if(name == null)
			throw new NodeNotFoundException();
		name = name.trim();
		// For these four element names the text is stored as a single CDATA section that replaces
		// all existing child content. Any other node gets plain text through setText.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent"))
		{
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((org.dom4j.Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}

	/**
	 * Serializes the node itself, including its own start and end tags. The path "." selects the
	 * node, so the null branch is reached only if that selection finds nothing.
	 */
	public String asXML()
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		return node.asXML();
	}
	/**
	 * Returns the node's own text as dom4j computes it for getText. Use getXMLText for the text
	 * with all markup removed.
	 */
	public java.lang.String getText()
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		String nodeText = node.getText();
		return nodeText;
	}

	/**
	 * Returns this for chaining even when the selection finds nothing and no text is set.
	 */
	public VideoQuality setText(java.lang.String _text)
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.setText(_text == null ? null : String.valueOf(_text));
		return this;
	}

	/**
	 * Looks only at direct children. A CDATA section nested inside a child element does not count,
	 * and an element with no content returns false.
	 */
	public boolean hasCDATA() throws XMLException
	{
		org.dom4j.Element element = (org.dom4j.Element)getDomNode();
		List contents = element.content();
		for(int i=0; i<contents.size(); i++)
		{
			 Node child =(Node) contents.get(i);
			int type = child.getNodeType();
			if(type == Node.CDATA_SECTION_NODE)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Serializes the node and passes the result through StringUtil.removeOutsideTag before
	 * returning it.
	 */
	public String getXML()
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		String nodeXML = StringUtil.removeOutsideTag(node.asXML());
		return nodeXML;
	}

	/**
	 * Serializes the node and passes the result through StringUtil.filterAllTag, so what comes
	 * back is derived from the full XML string, not from getText.
	 */
	public String getXMLText()
	{
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		String nodeXMLText = StringUtil.filterAllTag(node.asXML());
		return nodeXMLText;
	}

	/**
	 * Replaces all child content, including child elements such as Name or Facet, with one CDATA
	 * section. Attributes are not part of dom4j content, so they stay.
	 */
	public VideoQuality setContentCDATA(java.lang.String content)
	{
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}

	/**
	 * Replaces all existing content with the nodes parsed from domXML. A null or unparsable
	 * string throws XMLException, and the node is left unchanged.
	 */
	public VideoQuality setContentXML(java.lang.String domXML) throws XMLException
	{
		List contents = new ArrayList();
		if(domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc = null;
		try{
			// The extra root lets a fragment with several top-level elements, or mixed text and
			// elements, parse as one document. For example, "<a/>text<b/>" becomes three content
			// nodes.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		// All child nodes are copied. Text and comments between the top-level elements of
		// the fragment are kept.
		List elements = ((org.dom4j.Element)contentNode).content();
		for(int i=0; i<elements.size(); i++){
			contents.add(elements.get(i));
		}
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}

	/**
	 * Each attribute getter returns null when the attribute is absent, so a null result cannot be
	 * told apart from a missing attribute.
	 */
	public java.lang.String getIdAttr()
	{
		String xPath = "@id";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		String nodeText = node.getText();
		return nodeText;
	}

	/**
	 * dom4j addAttribute replaces an existing value. A null value removes the attribute, so
	 * setIdAttr(null) deletes id.
	 */
	public VideoQuality setIdAttr(java.lang.String _id)
	{
		((org.dom4j.Element)domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
		return this;
	}

	public java.lang.String getEidAttr()
	{
		String xPath = "@eid";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		String nodeText = node.getText();
		return nodeText;
	}

	public VideoQuality setEidAttr(java.lang.String _eid)
	{
		((org.dom4j.Element)domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
		return this;
	}

	public java.lang.String getSchemeAttr()
	{
		String xPath = "@scheme";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		String nodeText = node.getText();
		return nodeText;
	}

	public VideoQuality setSchemeAttr(java.lang.String _scheme)
	{
		((org.dom4j.Element)domNode).addAttribute("scheme", _scheme == null ? null : String.valueOf(_scheme));
		return this;
	}

	public java.lang.String getTopicRefAttr()
	{
		String xPath = "@topicRef";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		String nodeText = node.getText();
		return nodeText;
	}

	public VideoQuality setTopicRefAttr(java.lang.String _topicRef)
	{
		((org.dom4j.Element)domNode).addAttribute("topicRef", _topicRef == null ? null : String.valueOf(_topicRef));
		return this;
	}

	public java.lang.String getQNameRefAttr()
	{
		String xPath = "@qNameRef";
		xPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		String nodeText = node.getText();
		return nodeText;
	}

	public VideoQuality setQNameRefAttr(java.lang.String _qNameRef)
	{
		((org.dom4j.Element)domNode).addAttribute("qNameRef", _qNameRef == null ? null : String.valueOf(_qNameRef));
		return this;
	}


	/**
	 * Removes only the first Name child. Use removeName(int) or removeAllName for the others.
	 */
	public void removeName()
	{
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}

	public Name getName(int index)
	{
		// Index is zero-based: index 0 yields "[0+1]", which XPath evaluates to position 1, the
		// first Name. A negative index gives a position below 1, which matches nothing, so null is
		// returned.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(node);
		return (Name)nodeObject;
	}

	public String getNameText(int index)
	{
		// Matches child elements by the step "Name" and not by name() as getName(int) does. Index
		// 2 becomes "Name[2+1]", the third Name child.
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String nodeText = node.getText();
		return nodeText;
	}

	/**
	 * Returns one string per Name child in document order, or an empty list when there are none.
	 */
	public List getNameTextList()
	{
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++)
		{
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			String nodeText = oneNode.getText();
			resultList.add(nodeText);
		}
		return resultList;
	}

	/**
	 * Each wrapper shares its node with this document, so changes through a returned NameImpl
	 * modify this element's children.
	 */
	public List getNameList()
	{
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++)
		{
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = new NameImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}

	/**
	 * dom4j addElement appends the new child after any existing content, so it becomes the last
	 * Name and takes the highest index in getName(int).
	 */
	public Name addName()
	{
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Name");
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(newElement);
		return (Name)nodeObject;
	}
	public Name addNameOfNameComponentType()
	{
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Name");
		// Marks the new child with an xsi:type attribute as written. This element's getType only
		// recognises TopicUseMetaType and BaseTopicType, so that call would report -1 for this
		// value.
		newElement.addAttribute("xsi:type", "NameComponentType");
		
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(newElement);
		return (Name)nodeObject;
	}
	public Name addNameOfLocalStringMetaType()
	{
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(newElement);
		return (Name)nodeObject;
	}

	/**
	 * A null text is passed straight to addText. Otherwise the given string becomes the new
	 * child's text.
	 */
	public Name addNameWithText(String text)
	{
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Name");
		newElement.addText(text == null ? null : String.valueOf(text));
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(newElement);
		return (Name)nodeObject;
	}

	/**
	 * Uses the same zero-based index rule as getName(int). An index with no matching child does
	 * nothing and raises no error.
	 */
	public void removeName(int index)
	{
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}

	public void removeAllName()
	{
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		// The list from selectNodes is separate from the element's content list, so detaching each
		// node while walking it by index skips none.
		for(int i=0; i<nodes.size(); i++)
		{
			org.dom4j.Node node = (org.dom4j.Node)nodes.get(i);
			node.detach();
		}
	}

	public void removeDescription()
	{
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}

	/**
	 * Zero-based like getName(int): index 1 evaluates to position 2, the second Description child,
	 * and a missing index returns null.
	 */
	public Description getDescription(int index)
	{
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(node);
		return (Description)nodeObject;
	}

	/**
	 * Selects by the element step "Description" with the same zero-based offset, returning that
	 * child's text or null.
	 */
	public String getDescriptionText(int index)
	{
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String nodeText = node.getText();
		return nodeText;
	}

	public List getDescriptionTextList()
	{
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++)
		{
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			String nodeText = oneNode.getText();
			resultList.add(nodeText);
		}
		return resultList;
	}

	public List getDescriptionList()
	{
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++)
		{
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = new DescriptionImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}

	/**
	 * Appends a new empty Description at the end of the content and returns its wrapper bound to
	 * the new node.
	 */
	public Description addDescription()
	{
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Description");
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(newElement);
		return (Description)nodeObject;
	}
	public Description addDescriptionOfNameComponentType()
	{
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type", "NameComponentType");
		
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(newElement);
		return (Description)nodeObject;
	}
	public Description addDescriptionOfLocalStringMetaType()
	{
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(newElement);
		return (Description)nodeObject;
	}

	public Description addDescriptionWithText(String text)
	{
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Description");
		newElement.addText(text == null ? null : String.valueOf(text));
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(newElement);
		return (Description)nodeObject;
	}

	/**
	 * Detaches the Description at the given zero-based position, if one exists.
	 */
	public void removeDescription(int index)
	{
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}

	public void removeAllDescription()
	{
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for(int i=0; i<nodes.size(); i++)
		{
			org.dom4j.Node node = (org.dom4j.Node)nodes.get(i);
			node.detach();
		}
	}

	public void removeFacet()
	{
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}

	/**
	 * Zero-based like the other indexed getters: index 0 is the first Facet child, and null comes
	 * back when the index is past the end.
	 */
	public Facet getFacet(int index)
	{
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject nodeObject = new FacetImpl();
		nodeObject.setDomNode(node);
		return (Facet)nodeObject;
	}

	/**
	 * Facet has no text-list or add-with-text counterpart here; only wrappers are returned, in
	 * document order.
	 */
	public List getFacetList()
	{
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++)
		{
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = new FacetImpl();
			nodeObject.setDomNode(oneNode);
			resultList.add(nodeObject);
		}
		return resultList;
	}

	public Facet addFacet()
	{
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Facet");
		IDom4jNodeObject nodeObject = new FacetImpl();
		nodeObject.setDomNode(newElement);
		return (Facet)nodeObject;
	}

	/**
	 * Removes the Facet at the zero-based index, and does nothing when none matches.
	 */
	public void removeFacet(int index)
	{
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}

	public void removeAllFacet()
	{
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for(int i=0; i<nodes.size(); i++)
		{
			org.dom4j.Node node = (org.dom4j.Node)nodes.get(i);
			node.detach();
		}
	}

	/**
	 * Reads the attribute whose qualified name is exactly "xsi:type", so the prefix must be
	 * spelled that way in the document.
	 */
	public int getType(){
		String typeAttr = "@*[name()='xsi:type']";
		org.dom4j.Node node = domNode.selectSingleNode(typeAttr);
		if(node == null){
			return -1;
		}else{
			String nodeText = node.getText();
			// Matching ignores case, so "basetopictype" also returns 1. A missing attribute or any
			// other value returns -1.
			if(nodeText.equalsIgnoreCase("TopicUseMetaType")){
				return 0;
			}else if(nodeText.equalsIgnoreCase("BaseTopicType")){
				return 1;
			}else{
				return -1;
			}
		}
	}
}
