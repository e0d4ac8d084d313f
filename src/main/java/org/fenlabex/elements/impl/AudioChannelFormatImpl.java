/*
 * Wraps one dom4j node as an AudioChannelFormat, so callers can read and change the XML through
 * typed getters and setters instead of raw XPath. Every accessor starts from the shared domNode
 * field: attribute methods work on id, eid, scheme, topicRef and qNameRef; the child-element
 * methods add, list, fetch and detach Name, Description and Facet children; and the generic XPath
 * methods turn matches into Impl wrappers, text values or updates. Two typed views,
 * TopicUseMetaType and BaseTopicType, are bound to the same node, and getType reads the xsi:type
 * attribute to tell which view applies. setDomNode must be called before any other method.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.AudioChannelFormat;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AudioChannelFormatImpl implements AudioChannelFormat , IDom4jNodeObject {
	
		/**
		 * Stays null until setDomNode is called. Nearly every method dereferences or casts it, so
		 * calling them before that throws NullPointerException. Most mutators also cast it to
		 * Element, so it must hold an element node.
		 */
		private Node domNode = null;
		
		public Node getDomNode() {
				return domNode;
		}
		
		public void setDomNode(Node domNode) {
				this.domNode = domNode;
		}
	
		
		/**
		 * A typed view over the same node, bound lazily on the first getTopicUseMetaType call.
		 * After that it keeps the node it was given, so a later setDomNode on this object does not
		 * move it.
		 */
		TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl ();
		
		
		public TopicUseMetaType getTopicUseMetaType() {
				if(topicUseMetaType.getDomNode() == null) {
						topicUseMetaType.setDomNode(getDomNode());
				}
				return topicUseMetaType;
		}
	
		
		
		/**
		 * Same lazy binding as topicUseMetaType. Once the view has a node, a later setDomNode here
		 * leaves it pointing at the old node.
		 */
		BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl ();
		
		
		public BaseTopicType getBaseTopicType() {
				if(baseTopicType.getDomNode() == null) {
						baseTopicType.setDomNode(getDomNode());
				}
				return baseTopicType;
		}
	

		
		/**
		 * Wraps the matched node in the class named after it, "org.fenlabex.elements.impl." + node
		 * name + "Impl", so a "Name" node yields a NameImpl. A missing node, a nameless node, or
		 * any failure to load, instantiate or cast that class gives null rather than an exception.
		 */
		public Object getNodeByXPath(String nodeXPath) {
				// The template is replaced by String.valueOf(nodeXPath), so a null argument
				// reaches XPathBuilder as the text "null" rather than as null.
				String xPath = "${nodeXPath}";
				xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
				String localPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(localPath);
				if (node == null)
						return null;
				String name = node.getName();
				if (name == null)
						return null;
				IDom4jNodeObject object = null;
				try {
						object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
						object.setDomNode(node);
						return object;
				} catch (Exception ex) {
						return null;
				}
		}
		
		/**
		 * Builds one wrapper per match, in document order, using the same naming rule as
		 * getNodeByXPath. If any single match has no name, or its Impl class cannot be loaded or
		 * cast, the whole call returns null instead of a partial list.
		 */
		public List getNodesByXPath(String nodeXPath) {
				String xPath = "${nodeXPath}";
				xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
				String localPath = XPathBuilder.buildLocalPath(xPath);
				List nodes = domNode.selectNodes(localPath);
				if (nodes == null)
						return null;
				List resultList = new ArrayList ();
				for (int i = 0; i < nodes.size(); i ++) {
						Node node = (Node)nodes.get(i);
						IDom4jNodeObject object = null;
						try {
								String name = node.getName();
								if (name == null)
										return null;
								object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
								object.setDomNode(node);
								resultList.add(object);
						} catch (Exception ex) {
								return null;
						}
				}
				return resultList;
		}
		
		/**
		 * Returns the text of the first node the path selects, or null when nothing matches. An
		 * element with no text gives an empty string, not null.
		 */
		public String getValueByXPath(String nodeXPath) {
				String xPath = "${nodeXPath}";
				xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
				String localPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(localPath);
				if (node == null)
						return null;
				String value = node.getText();
				return value;
		}
		
		/**
		 * Collects the text of every match in document order. An exception on any one node
		 * discards the list already built and returns null.
		 */
		public List getValuesByXPath(String nodeXPath) {
				String xPath = "${nodeXPath}";
				xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
				String localPath = XPathBuilder.buildLocalPath(xPath);
				List nodes = domNode.selectNodes(localPath);
				if (nodes == null)
						return null;
				List resultList = new ArrayList ();
				for (int i = 0; i < nodes.size(); i ++) {
						Node oneNode = (Node)nodes.get(i);
						try {
								String value = oneNode.getText();
								resultList.add(value);
						} catch (Exception ex) {
								return null;
						}
				}
				return resultList;
		}
		
		/**
		 * Delegates to dom4j's getUniquePath, which gives an absolute path from the document root
		 * with positional predicates where siblings share a name.
		 */
		public String getXPath() {
				return domNode.getUniquePath();
		}
		
		/**
		 * Unlike the getters, a missing or nameless target throws NodeNotFoundException rather
		 * than being ignored, so callers can tell a failed write from a successful one.
		 */
		public void setValueByXPath(String nodeXPath, String text) throws XMLException {
				String xPath = "${nodeXPath}";
				xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
				String localPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(localPath);
				if (node == null)
						throw new NodeNotFoundException ();
				String name = node.getName();
				if (name == null)
						throw new NodeNotFoundException ();
				// The trimmed name is used only for the comparison below; the node itself is not
				// renamed.
				name = name.trim();
				// For these four element names, all existing content is replaced by one CDATA
				// section holding the text, so markup characters are kept verbatim. For example,
				// setting "a<b" on a Comment node stores it as CDATA, while any other node gets it
				// as escaped text through setText.
				if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
						List contents = new ArrayList ();
						CDATA cdata = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
						contents.add(cdata);
						((Element)node).setContent(contents);
				} else {
						node.setText(text);
				}
		}
		
		/**
		 * Serialises the node that "." resolves to, including its own start and end tags. Returns
		 * null if that path selects nothing.
		 */
		public String asXML() {
				String xPath = ".";
				String localPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(localPath);
				if(node == null)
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
		 * Quietly does nothing when "." selects no node. It returns this in either case so calls
		 * can be chained.
		 */
		public AudioChannelFormat setText(String text) {
				String xPath = ".";
				String localPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(localPath);
				if (node != null)
						node.setText(text == null ? null : String.valueOf(text));
				return this;
		}
		
		
		/**
		 * Looks only at the direct content of this element, so a CDATA section nested inside a
		 * child element does not count. The Element cast fails if domNode is not an element.
		 */
		public boolean hasCDATA() throws XMLException{
				Element element = (Element)domNode;
				List contents = element.content();
				for (int i = 0; i < contents.size(); i ++) {
						Node child = (Node)contents.get(i);
						if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
								return true;
						}
				}
				return false;
		}
		
		
		/**
		 * Like asXML, but the serialised string is passed through StringUtil.removeOutsideTag
		 * before it is returned.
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
		 * Like asXML, but the serialised string is passed through StringUtil.filterAllTag before
		 * it is returned.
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
		 * Replaces all child content of the element, including child elements and text, with a
		 * single CDATA node. Attributes are not part of dom4j content, so they survive the call.
		 */
		public AudioChannelFormat setContentCDATA(String content) {
				List contents = new ArrayList ();
				CDATA cdata = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
				contents.add(cdata);
				((Element)domNode).setContent(contents);
				return this;
		}
		
		
		/**
		 * A null argument is rejected with the same XMLException as a parse failure, so callers
		 * see one error for both cases.
		 */
		public AudioChannelFormat setContentXML(String domXML) throws XMLException {
				List contents = new ArrayList ();
				if (domXML == null)
						throw new XMLException("输入的字符串不是合法的XML片段");
				Document doc = null;
				try {
						// The wrapper root lets the input hold several top-level elements or bare
						// text. For example, "<a/>text<b/>" alone would not parse as a document,
						// but wrapped it gives three content nodes.
						String fragment = "<fragment>" + domXML + "</fragment>";
						doc = DocumentHelper.parseText(fragment);
				} catch (Exception ex) {
						throw new XMLException("输入的字符串不是合法的XML片段");
				}
				Node rootNode = doc.getRootElement();
				// All children are kept; text and CDATA sitting between or around them in
				// the input are kept too.
				List children = ((Element)rootNode).content();
				for (int i = 0; i < children.size(); i ++) {
						contents.add(children.get(i));
				}
				((Element)domNode).setContent(contents);
				return this;
		}
	
		
		/**
		 * Reads the id attribute through the local-path builder. Returns null when the attribute
		 * is absent, which is different from an empty value.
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
		 * dom4j's addAttribute overwrites an existing value, and removes the attribute when the
		 * value is null. So passing null here clears id rather than writing an empty attribute.
		 * The eid, scheme, topicRef and qNameRef setters below behave the same way.
		 */
		public AudioChannelFormat setIdAttr(String id) {
				((Element)domNode).addAttribute("id", id == null ? null : String.valueOf(id));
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
		
		
		public AudioChannelFormat setEidAttr(String eid) {
				((Element)domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
				return this;
		}
	
		
		public String getSchemeAttr() {
				String xPath = "@scheme";
				String localPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(localPath);
				if (node == null)
						return null;
				String value = node.getText();
				return value;
		}
		
		
		public AudioChannelFormat setSchemeAttr(String scheme) {
				((Element)domNode).addAttribute("scheme", scheme == null ? null : String.valueOf(scheme));
				return this;
		}
	
		
		public String getTopicRefAttr() {
				String xPath = "@topicRef";
				String localPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(localPath);
				if (node == null)
						return null;
				String value = node.getText();
				return value;
		}
		
		
		public AudioChannelFormat setTopicRefAttr(String topicRef) {
				((Element)domNode).addAttribute("topicRef", topicRef == null ? null : String.valueOf(topicRef));
				return this;
		}
	
		
		public String getQNameRefAttr() {
				String xPath = "@qNameRef";
				String localPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(localPath);
				if (node == null)
						return null;
				String value = node.getText();
				return value;
		}
		
		
		public AudioChannelFormat setQNameRefAttr(String qNameRef) {
				((Element)domNode).addAttribute("qNameRef", qNameRef == null ? null : String.valueOf(qNameRef));
				return this;
		}
	
						
		/**
		 * Detaches only the first Name child. Any further Name children stay in place;
		 * removeAllName clears them all.
		 */
		public void removeName() {
				String xPath = "*[name()='Name']";
				XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if (node != null)
						node.detach();
		}
		

		
		
		/**
		 * The index is zero-based, and the "+1" turns it into XPath's one-based position. For
		 * example, index 2 becomes "*[name()='Name'][2+1]", which selects the third Name child. A
		 * negative or out-of-range index selects nothing and returns null.
		 */
		public Name getName(int index) {
				String xPath = "*[name()='Name'][${index}+1]";
				xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
				XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if(node == null)
						return null;
				IDom4jNodeObject object = new NameImpl ();
				object.setDomNode(node);
				return (Name)object;
		}
		
		
		/**
		 * Uses the same zero-based index as getName, but returns the element's text instead of a
		 * wrapper. Returns null when there is no such child.
		 */
		public String getNameText(int index) {
				String xPath = "Name[${index}+1]";
				xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
				String localPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(localPath);
				if (node == null)
						return null;
				String value = node.getText();
				return value;
		}
		
		
		/**
		 * Returns the texts of all Name children in document order. The result is an empty list,
		 * not null, when there are none.
		 */
		public List getNameTextList() {
				String xPath = "*[name()='Name']";
				XPathBuilder.buildLocalPath(xPath);
				List nodeList = domNode.selectNodes(xPath);
				List resultList = new ArrayList ();
				for (int i = 0; i < nodeList.size(); i ++) {
						Node oneNode = (Node)nodeList.get(i);
						String value = oneNode.getText();
						resultList.add(value);
				}
				return resultList;
		}
		
		
		/**
		 * Each item is a NameImpl bound to a live child node, so changes made through the wrappers
		 * go straight into this document.
		 */
		public List getNameList() {
				String xPath = "*[name()='Name']";
				XPathBuilder.buildLocalPath(xPath);
				List nodeList = domNode.selectNodes(xPath);
				List resultList = new ArrayList ();
				for (int i = 0; i < nodeList.size(); i ++) {
						Node oneNode = (Node)nodeList.get(i);
						IDom4jNodeObject object = new NameImpl ();
						object.setDomNode(oneNode);
						resultList.add(object);
				}
				return resultList;
		}
		
		
		/**
		 * dom4j's addElement appends the new child after all existing content. The new Name
		 * therefore becomes the last index seen by getName.
		 */
		public Name addName() {
				Element newElement = ((Element)domNode).addElement("Name");
				IDom4jNodeObject object = new NameImpl ();
				object.setDomNode(newElement);
				return (Name)object;
		}
		
		
		/**
		 * Adds a Name child with the xsi:type attribute set to "NameComponentType";
		 * addNameOfLocalStringMetaType below does the same with "LocalStringMetaType".
		 */
		public Name addNameOfNameComponentType() {
				Element newElement = ((Element)domNode).addElement("Name");
				newElement.addAttribute("xsi:type", "NameComponentType");
				IDom4jNodeObject object = new NameImpl ();
				object.setDomNode(newElement);
				return (Name)object;
		}
		
		public Name addNameOfLocalStringMetaType() {
				Element newElement = ((Element)domNode).addElement("Name");
				newElement.addAttribute("xsi:type", "LocalStringMetaType");
				IDom4jNodeObject object = new NameImpl ();
				object.setDomNode(newElement);
				return (Name)object;
		}
		
		public Name addNameWithText(String text) {
				Element newElement = ((Element)domNode).addElement("Name");
				newElement.addText(text == null ? null : String.valueOf(text));
				IDom4jNodeObject object = new NameImpl ();
				object.setDomNode(newElement);
				return (Name)object;
		}
		
		/**
		 * Uses the same zero-based-to-one-based index mapping as getName. An index with no
		 * matching child leaves the document unchanged.
		 */
		public void removeName(int index) {
				String xPath = "*[name()='Name'][${index}+1]";
				xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
				XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if (node != null)
						node.detach();
		}
		
		
		/**
		 * Collects the matches into a list first and then detaches them one by one. This way,
		 * removing nodes does not change the set being walked.
		 */
		public void removeAllName() {
				String xPath = "*[name()='Name']";
				XPathBuilder.buildLocalPath(xPath);
				List nodes = domNode.selectNodes(xPath);
				for (int i = 0; i < nodes.size(); i ++) {
						Node node = (Node)nodes.get(i);
						node.detach();
				}
		}
			
		/**
		 * Description children follow the same pattern as Name: the no-argument remove takes only
		 * the first one, and indexed access is zero-based.
		 */
		public void removeDescription() {
				String xPath = "*[name()='Description']";
				XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if (node != null)
						node.detach();
		}
		

		
		
		/**
		 * For example, index 0 becomes "*[name()='Description'][0+1]", which selects the first
		 * Description child. Returns null when there is no child at that position.
		 */
		public Description getDescription(int index) {
				String xPath = "*[name()='Description'][${index}+1]";
				xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
				XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if(node == null)
						return null;
				IDom4jNodeObject object = new DescriptionImpl ();
				object.setDomNode(node);
				return (Description)object;
		}
		
		
		public String getDescriptionText(int index) {
				String xPath = "Description[${index}+1]";
				xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
				String localPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(localPath);
				if (node == null)
						return null;
				String value = node.getText();
				return value;
		}
		
		
		/**
		 * Returns the texts of all Description children in document order, or an empty list when
		 * there are none.
		 */
		public List getDescriptionTextList() {
				String xPath = "*[name()='Description']";
				XPathBuilder.buildLocalPath(xPath);
				List nodeList = domNode.selectNodes(xPath);
				List resultList = new ArrayList ();
				for (int i = 0; i < nodeList.size(); i ++) {
						Node oneNode = (Node)nodeList.get(i);
						String value = oneNode.getText();
						resultList.add(value);
				}
				return resultList;
		}
		
		
		public List getDescriptionList() {
				String xPath = "*[name()='Description']";
				XPathBuilder.buildLocalPath(xPath);
				List nodeList = domNode.selectNodes(xPath);
				List resultList = new ArrayList ();
				for (int i = 0; i < nodeList.size(); i ++) {
						Node oneNode = (Node)nodeList.get(i);
						IDom4jNodeObject object = new DescriptionImpl ();
						object.setDomNode(oneNode);
						resultList.add(object);
				}
				return resultList;
		}
		
		
		public Description addDescription() {
				Element newElement = ((Element)domNode).addElement("Description");
				IDom4jNodeObject object = new DescriptionImpl ();
				object.setDomNode(newElement);
				return (Description)object;
		}
		
		
		/**
		 * Appends a Description carrying the xsi:type attribute "NameComponentType". The
		 * LocalStringMetaType variant below differs only in the attribute value.
		 */
		public Description addDescriptionOfNameComponentType() {
				Element newElement = ((Element)domNode).addElement("Description");
				newElement.addAttribute("xsi:type", "NameComponentType");
				IDom4jNodeObject object = new DescriptionImpl ();
				object.setDomNode(newElement);
				return (Description)object;
		}
		
		public Description addDescriptionOfLocalStringMetaType() {
				Element newElement = ((Element)domNode).addElement("Description");
				newElement.addAttribute("xsi:type", "LocalStringMetaType");
				IDom4jNodeObject object = new DescriptionImpl ();
				object.setDomNode(newElement);
				return (Description)object;
		}
		
		public Description addDescriptionWithText(String text) {
				Element newElement = ((Element)domNode).addElement("Description");
				newElement.addText(text == null ? null : String.valueOf(text));
				IDom4jNodeObject object = new DescriptionImpl ();
				object.setDomNode(newElement);
				return (Description)object;
		}
		
		/**
		 * Detaches the Description child at the given zero-based position, if one exists.
		 */
		public void removeDescription(int index) {
				String xPath = "*[name()='Description'][${index}+1]";
				xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
				XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if (node != null)
						node.detach();
		}
		
		
		/**
		 * Detaches every Description child, taking the whole list before removing any.
		 */
		public void removeAllDescription() {
				String xPath = "*[name()='Description']";
				XPathBuilder.buildLocalPath(xPath);
				List nodes = domNode.selectNodes(xPath);
				for (int i = 0; i < nodes.size(); i ++) {
						Node node = (Node)nodes.get(i);
						node.detach();
				}
		}
			
		/**
		 * Facet children have the same add, get and remove methods, but no text getters.
		 */
		public void removeFacet() {
				String xPath = "*[name()='Facet']";
				XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if (node != null)
						node.detach();
		}
		

		
		
		/**
		 * Zero-based access, mapped to XPath position index+1. Returns null when the position is
		 * out of range.
		 */
		public Facet getFacet(int index) {
				String xPath = "*[name()='Facet'][${index}+1]";
				xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
				XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if(node == null)
						return null;
				IDom4jNodeObject object = new FacetImpl ();
				object.setDomNode(node);
				return (Facet)object;
		}
		
		
		/**
		 * Returns live FacetImpl wrappers in document order, or an empty list when there are no
		 * Facet children.
		 */
		public List getFacetList() {
				String xPath = "*[name()='Facet']";
				XPathBuilder.buildLocalPath(xPath);
				List nodeList = domNode.selectNodes(xPath);
				List resultList = new ArrayList ();
				for (int i = 0; i < nodeList.size(); i ++) {
						Node oneNode = (Node)nodeList.get(i);
						IDom4jNodeObject object = new FacetImpl ();
						object.setDomNode(oneNode);
						resultList.add(object);
				}
				return resultList;
		}
		
		
		/**
		 * Appends a new Facet child after all existing content and returns a wrapper bound to it.
		 */
		public Facet addFacet() {
				Element newElement = ((Element)domNode).addElement("Facet");
				IDom4jNodeObject object = new FacetImpl ();
				object.setDomNode(newElement);
				return (Facet)object;
		}
		
		/**
		 * Detaches the Facet child at the given zero-based position, if one exists.
		 */
		public void removeFacet(int index) {
				String xPath = "*[name()='Facet'][${index}+1]";
				xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
				XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if (node != null)
						node.detach();
		}
		
		
		/**
		 * Collects all Facet children first and then detaches them one by one.
		 */
		public void removeAllFacet() {
				String xPath = "*[name()='Facet']";
				XPathBuilder.buildLocalPath(xPath);
				List nodes = domNode.selectNodes(xPath);
				for (int i = 0; i < nodes.size(); i ++) {
						Node node = (Node)nodes.get(i);
						node.detach();
				}
		}

		
		/**
		 * Matches the attribute by its qualified name "xsi:type" rather than by namespace. The
		 * value is compared ignoring case: TopicUseMetaType gives 0 and BaseTopicType gives 1. A
		 * missing attribute or any other value gives -1, so 0 and 1 map to the two typed views
		 * this class holds.
		 */
		public int getType() {
				String xPath = "@*[name()='xsi:type']";
				Node node = domNode.selectSingleNode(xPath);
				if(node == null)
						return -1;
				String value = node.getText();
				if(value.equalsIgnoreCase("TopicUseMetaType")) {
						return 0;
				}
				else if(value.equalsIgnoreCase("BaseTopicType")) {
						return 1;
				}
				else {
						return -1;
				}
		}

}
