/*
 * Wraps one dom4j node that stands for a MediaType element and gives typed access to it. The
 * access covers its id, eid, scheme, topicRef and qNameRef attributes, its Name, Description and
 * Facet children, its text and raw content, and free XPath queries. Methods read or edit the
 * wrapped node in place, so setDomNode must come before any method that touches the tree, and
 * every wrapper handed out works on the same live document. Child lookups build a short XPath, run
 * it against the node and wrap each match in a NameImpl, DescriptionImpl or FacetImpl. The add
 * methods append new children at the end.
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
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class MediaTypeImpl implements MediaType, IDom4jNodeObject
{
	/**
	 * Null until setDomNode is called; methods that use it throw NullPointerException before then.
	 * The casts to Element further down assume it holds an element.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	/**
	 * Helper views of this same node, bound on first access to whatever domNode holds at that
	 * moment. Once bound they keep that node, even if setDomNode later points this object at a
	 * different one.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

	public TopicUseMetaType getTopicUseMetaType() {
		if (topicUseMetaType.getDomNode() == null)
		{
			topicUseMetaType.setDomNode(getDomNode());
		}
		return (TopicUseMetaType)topicUseMetaType;
	}

	public BaseTopicType getBaseTopicType() {
		if (baseTopicType.getDomNode() == null)
		{
			baseTopicType.setDomNode(getDomNode());
		}
		return (BaseTopicType)baseTopicType;
	}
	/**
	 * Runs a caller-supplied XPath against the wrapped node and wraps the first match by
	 * reflection. Returns null when nothing matches, the match has no name, or no wrapper can be
	 * built.
	 */
	public Object getNodeByXPath(String nodeXPath) 
	{
		// The template holds only the placeholder, which StringUtil.replace fills with the
		// argument. String.valueOf turns a null argument into the text "null" first.
		String xPath="${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		String name = node.getName();
		// Unnamed matches, such as text nodes, cannot map to a wrapper class.
		if (name == null)
		{
			return null;
		}
		IDom4jNodeObject object = null;
		try
		{
			// The wrapper class comes from the element name. For example, a node named "Facet"
			// loads org.fenlabex.elements.impl.FacetImpl. That class needs a public no-argument
			// constructor and must implement IDom4jNodeObject. Any failure here, including a
			// ClassCastException, is swallowed into a null result.
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name+"Impl").newInstance();
			object.setDomNode(node);
			return object;
		}
		catch(Exception ex)
		{
			return null;
		}
	}
	/**
	 * Same lookup for every match, in document order, but all or nothing: one unnamed match or one
	 * unloadable wrapper class discards the partial list and returns null.
	 */
	public List getNodesByXPath(String nodeXPath) 
	{
		String xPath="${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
		{
			return null;
		}
		List<IDom4jNodeObject> resultList = new ArrayList<IDom4jNodeObject>();
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject object = null;
			try
			{
				String name = node.getName();
				if (name == null)
				{
					return null;
				}
				object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name+"Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		return (resultList);
	}
	public String getValueByXPath(String nodeXPath) 
	{
		String xPath="${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * Collects the text of each match in document order, so no matches give an empty list.
	 */
	public List getValuesByXPath(String nodeXPath) 
	{
		String xPath="${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
		{
			return null;
		}
		List<String> resultList = new ArrayList<String>();
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			try
			{
				String value = oneNode.getText();
				resultList.add(value);
			}
			catch (Exception ex)
			{
				return null;
			}
		}
		return (resultList);
	}
	/**
	 * dom4j's unique path adds position indices where siblings share a name, so the returned path
	 * picks out this node alone.
	 */
	public String getXPath()
	{
		return domNode.getUniquePath();
	}
	/**
	 * Writes text into the first match of the path and throws NodeNotFoundException when nothing
	 * matches or the match has no name.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException
	{
		String xPath="${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null)
		{
			throw new NodeNotFoundException();
		}
		name = name.trim();
		// For these four element names the whole content becomes one CDATA section. For example,
		// setting "a<b" on an Abstract yields <Abstract><![CDATA[a<b]]></Abstract>, and any child
		// elements it held are gone.
		if (name.equals("Abstract") == true || name.equals("Comment") == true || name.equals("DataContent") == true || name.equals("LogContent") == true)
		{
			List<Node> contents = new ArrayList<Node>();
			CDATA contentNode =   DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else
		{
			// All other targets, attributes included, take the text through setText.
			node.setText(text);
		}
	}
	/**
	 * Serializes the wrapped node itself, tags and attributes included.
	 */
	public String asXML() 
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		return node.asXML();
	}
	public String getText() 
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * Returns this so calls can be chained; if the self lookup finds nothing, the node is left as
	 * it was.
	 */
	public MediaType setText(String _text) 
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node != null)
		{
		node.setText(_text==null?null:String.valueOf(_text));
		}
		return this;
	}
	/**
	 * Checks direct children only: node type 4 is the CDATA section type, so a CDATA nested inside
	 * a child element is not seen. domNode must be an Element or the cast throws.
	 */
	public boolean hasCDATA()throws XMLException 
	{
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i = 0; i < contents.size(); i++)
		{
			Node child = (Node)contents.get(i);
			if (child.getNodeType() == 4)
			{
				return true;
			}
		}
		return false;
	}
	/**
	 * Serializes the node and passes that markup to StringUtil.removeOutsideTag; returns null only
	 * when the self lookup fails.
	 */
	public String getXML() 
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		return (StringUtil.removeOutsideTag(node.asXML()));
	}
	/**
	 * Same serialization, passed to StringUtil.filterAllTag instead.
	 */
	public String getXMLText() 
	{
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		return (StringUtil.filterAllTag(node.asXML()));
	}
	/**
	 * Replaces every child of the element with one CDATA section. Attributes are not content in
	 * dom4j and stay, so <MediaType id="a">x<Name/></MediaType> given "y" becomes <MediaType
	 * id="a"><![CDATA[y]]></MediaType>.
	 */
	public MediaType setContentCDATA(String content) 
	{
		List<Node> contents = new ArrayList<Node>();
		CDATA contentNode =   DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	/**
	 * Replaces the node's content with the nodes parsed from the fragment. A null or unparsable
	 * fragment throws before anything changes, so the node keeps its old content on failure.
	 */
	public MediaType setContentXML(String domXML) throws XMLException
	{
		List<Node> contents = new ArrayList<Node>();
		if (domXML == null)
		{
			// Null and unparsable input throw the same exception with the same message, so a
			// caller cannot tell them apart.
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try
		{
			// One wrapping root lets the input have several top-level elements or bare text, which
			// parseText would reject as a document on its own.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch (Exception ex)
		{
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		// All child nodes are copied. Text and comments between them are kept: "a<b/>c"
		// keeps a, <b/> and c.
		List elements = ((Element)contentNode).content();
		for(int i = 0; i < elements.size(); i++)
		{
			contents.add((Node)elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	/**
	 * Null when the element has no id attribute. The other attribute getters below work the same
	 * way.
	 */
	public String getIdAttr() 
	{
		String xPath="@id";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * Adds the attribute or overwrites its value, and returns this for chaining; dom4j removes the
	 * attribute when the value is null. The eid, scheme, topicRef and qNameRef setters follow the
	 * same pattern.
	 */
	public MediaType setIdAttr(String _id) 
	{
		((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
		return this;
	}
	public String getEidAttr() 
	{
		String xPath="@eid";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public MediaType setEidAttr(String _eid) 
	{
		((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		return this;
	}
	public String getSchemeAttr() 
	{
		String xPath="@scheme";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public MediaType setSchemeAttr(String _scheme) 
	{
		((Element)domNode).addAttribute("scheme",_scheme==null?null:String.valueOf(_scheme));
		return this;
	}
	public String getTopicRefAttr() 
	{
		String xPath="@topicRef";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public MediaType setTopicRefAttr(String _topicRef) 
	{
		((Element)domNode).addAttribute("topicRef",_topicRef==null?null:String.valueOf(_topicRef));
		return this;
	}
	public String getQNameRefAttr() 
	{
		String xPath="@qNameRef";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public MediaType setQNameRefAttr(String _qNameRef) 
	{
		((Element)domNode).addAttribute("qNameRef",_qNameRef==null?null:String.valueOf(_qNameRef));
		return this;
	}
	/**
	 * Detaches only the first Name child. The name() test compares the qualified name, so a
	 * prefixed element such as x:Name does not match.
	 */
	public void removeName() 
	{
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
		{
			node.detach();
		}
	}
	/**
	 * The index is zero-based, since the template adds one to reach XPath's one-based positions.
	 * getName(2) builds *[name()='Name'][2+1] and returns the third Name; an index past the end,
	 * or -1, which gives position 0, returns null.
	 */
	public Name getName(int index) 
	{
		String xPath="*[name()='Name'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(node);
		return (Name)object;
	}
	/**
	 * Same zero-based index, but the path is the plain step Name[...] rather than the name() test;
	 * returns the child's text or null.
	 */
	public String getNameText(int index) 
	{
		String xPath="Name[${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}",String.valueOf(index));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * Texts of all Name children in document order; with none the result is an empty list, never
	 * null.
	 */
	public List getNameTextList() 
	{
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List<Node> nodeList = domNode.selectNodes(xPath);
		List<String> resultList = new ArrayList<String>();
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return (resultList);
	}
	/**
	 * Each wrapper is bound to a live child node, so edits made through it change this tree.
	 */
	public List getNameList() 
	{
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List<IDom4jNodeObject> resultList = new ArrayList<IDom4jNodeObject>();
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object = new NameImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return (resultList);
	}
	/**
	 * Appends an empty Name element as the last child and returns a wrapper bound to it.
	 */
	public Name addName() 
	{
		Element newElement = ((Element)domNode).addElement("Name");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	/**
	 * Like addName, plus an xsi:type attribute naming the variant; the next method does the same
	 * with LocalStringMetaType.
	 */
	public Name addNameOfNameComponentType() 
	{
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	public Name addNameOfLocalStringMetaType() 
	{
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}
	/**
	 * Appends a Name element whose content is the given text as one plain text node.
	 */
	public Name addNameWithText(String text) 
	{
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		return (Name)object;
	}

	/**
	 * Zero-based like getName: removeName(0) detaches the first Name, and an out-of-range index
	 * changes nothing.
	 */
	public void removeName(int index) 
	{
		String xPath="*[name()='Name'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
		{
			node.detach();
		}
	}
	/**
	 * The list is filled before the loop starts, so detaching nodes does not shift the entries
	 * still to be visited.
	 */
	public void removeAllName() 
	{
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	}
	/**
	 * Description children get the same set of operations as Name above, with the same zero-based
	 * indexing and the same typed add variants.
	 */
	public void removeDescription() 
	{
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
		{
			node.detach();
		}
	}
	public Description getDescription(int index) 
	{
		String xPath="*[name()='Description'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(node);
		return (Description)object;
	}
	/**
	 * Plain Description[...] step, as in getNameText; null when that child is missing.
	 */
	public String getDescriptionText(int index) 
	{
		String xPath="Description[${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}",String.valueOf(index));
		String localPath=XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
		{
			return null;
		}
		String value = node.getText();
		return value;
	}
	public List getDescriptionTextList() 
	{
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List<Node> nodeList = domNode.selectNodes(xPath);
		List<String> resultList = new ArrayList<String>();
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return (resultList);
	}
	public List getDescriptionList() 
	{
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List<IDom4jNodeObject> resultList = new ArrayList<IDom4jNodeObject>();
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object = new DescriptionImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return (resultList);
	}
	public Description addDescription() 
	{
		Element newElement = ((Element)domNode).addElement("Description");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	public Description addDescriptionOfNameComponentType() 
	{
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	public Description addDescriptionOfLocalStringMetaType() 
	{
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	/**
	 * Appends a Description element whose content is the given text.
	 */
	public Description addDescriptionWithText(String text) 
	{
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		return (Description)object;
	}
	public void removeDescription(int index) 
	{
		String xPath="*[name()='Description'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
		{
			node.detach();
		}
	}
	/**
	 * Removes every Description child the same way removeAllName does, from a list filled before
	 * the loop.
	 */
	public void removeAllDescription() 
	{
		String xPath="*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	}
	/**
	 * Facet children have get, list, add and remove operations like Name, but no text accessors
	 * and no typed add variants.
	 */
	public void removeFacet() 
	{
		String xPath="*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
		{
			node.detach();
		}
	}
	/**
	 * Zero-based: getFacet(0) builds *[name()='Facet'][0+1] and returns the first Facet, or null
	 * if there is none.
	 */
	public Facet getFacet(int index) 
	{
		String xPath="*[name()='Facet'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
		{
			return null;
		}
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(node);
		return (Facet)object;
	}
	public List getFacetList() 
	{
		String xPath="*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List<IDom4jNodeObject> resultList = new ArrayList<IDom4jNodeObject>();
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject object = new FacetImpl();
			object.setDomNode(oneNode);
			resultList.add(object);
		}
		return (resultList);
	}
	/**
	 * Appends an empty Facet element as the last child of the wrapped node.
	 */
	public Facet addFacet() 
	{
		Element newElement = ((Element)domNode).addElement("Facet");
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(newElement);
		return (Facet)object;
	}
	public void removeFacet(int index) 
	{
		String xPath="*[name()='Facet'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null)
		{
			node.detach();
		}
	}
	public void removeAllFacet() 
	{
		String xPath="*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		for(int i = 0; i < nodeList.size(); i++)
		{
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	}
	/**
	 * Maps xsi:type to a code, ignoring case: 0 for TopicUseMetaType, 1 for BaseTopicType, and -1
	 * when the attribute is missing or holds any other value. For example,
	 * xsi:type="basetopictype" gives 1. The name() test matches the prefix literally, so the
	 * attribute must be written with the xsi prefix.
	 */
	public int getType() 
	{
		String xPath="@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if (node == null)
		{
			return -1;
		}
		String typeName = node.getText();
		if (typeName.equalsIgnoreCase("TopicUseMetaType") == true)
		{
			return 0;
		}
		else if (typeName.equalsIgnoreCase("BaseTopicType") == true)
		{
			return 1;
		}
		return -1;
	}
}
