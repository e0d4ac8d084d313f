/*
 * Wraps one dom4j element of an item source and reads and edits it in place. Generic XPath lookups
 * turn matched nodes into wrapper objects or text, and attribute accessors cover id, eid, scheme,
 * topicRef and qNameRef. Per-child methods add, fetch, list and remove Name, Description and Facet
 * children. Every method works on the shared domNode field, so setDomNode must be called first,
 * and every change goes straight into the caller's dom4j tree. The two type views are bound to the
 * same node on first request, and getType reads the xsi:type attribute to tell which of them
 * applies.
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
import org.fenlabex.elements.ItemSource;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * ItemSource 课件资源的 DOM4J 实现。
 *
 * 可按 TopicUseMetaType 或 BaseTopicType 两种类型访问同一节点。
 */
public class ItemSourceImpl  implements ItemSource, IDom4jNodeObject
{
	/**
	 * 原始的DOM4J节点
	 */
	private Node domNode;

	/**
	 *  取得该对象引用的原始DOM4J节点
	 */
    public Node getDomNode() {
        return domNode;
    }
    public void setDomNode(Node domNode) {
        // Replaces the node for later calls. A type view is bound only while its own node is still
        // null, so a view already handed out is not moved by this call.
        this.domNode = domNode;
    }	

    // 各类型视图，首次取用时绑定到本节点
    TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
    /**
     * Both views are created together with the wrapper and start with no node. They are
     * package-visible, so other classes in this package can reach them directly.
     */
    BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

	public TopicUseMetaType getTopicUseMetaType()
	{
		// The view gets this wrapper's node only when it has none yet, so repeated calls return
		// the same object without rebinding it.
		if (this.topicUseMetaType.getDomNode() == null) {
			this.topicUseMetaType.setDomNode(this.getDomNode());
		}
		
		return this.topicUseMetaType;
	}

	public BaseTopicType getBaseTopicType()
	{
		// Same lazy binding as the other view. Both views then point at one element, so edits
		// through either one are seen by the other and by this wrapper.
		if (this.baseTopicType.getDomNode() == null) {
			this.baseTopicType.setDomNode(this.getDomNode());
		}
		
		return this.baseTopicType;
	}
	public java.lang.Object getNodeByXPath(String nodeXPath)
	{
		// The argument is substituted into a template. String.valueOf turns a null argument into
		// the literal text "null", which is then queried as a path.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match is used, and a miss returns null instead of throwing.
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String name  = node.getName();
		// Text and other unnamed nodes have a null name and end here with null.
		if (name == null) {
			return null;
		}
		IDom4jNodeObject object = null;
		try {
			// 按节点名实例化对应的实现类
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			// For example, a matched Facet element yields a new FacetImpl bound to that element.
			// An attribute such as id looks for a class named idImpl. When the class is missing,
			// cannot be instantiated or is not an IDom4jNodeObject, the catch below returns null.
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
	}
	public java.util.List getNodesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}

		List resultList = new ArrayList();
		// Matches are wrapped in document order. Any node without a name or without a matching
		// Impl class makes the whole call return null rather than a partial list, so callers must
		// handle null even when matches exist.
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject object = null;
			try {
				String name  = node.getName();
				if (name == null) {
					return null;
				}
				// 按节点名实例化对应的实现类
				object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	public java.lang.String getValueByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		// For an element, dom4j's getText joins only its direct text and CDATA children, not text
		// inside child elements. For an attribute it is the attribute value.
		String result  = node.getText();
		return result;
	}
	public java.util.List getValuesByXPath(String nodeXPath)
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = this.domNode.selectNodes(localPath);
		if (nodes == null) {
			return null;
		}

		List resultList = new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			// Each matched node adds its text in document order. An exception from any node drops
			// the list and returns null.
			Node oneNode = (Node)nodes.get(i);
			String result;
			try {
				result = oneNode.getText();
				resultList.add(result);
			} catch (Exception ex) {
			return null;
			}
		}	
		return resultList;
	}
	public String getXPath ()
	{
		// dom4j builds the absolute path from the root down to this node, adding a position
		// predicate where siblings share a name.
		return this.domNode.getUniquePath ();
	}
	public void setValueByXPath(String nodeXPath, String text)  throws  org.fenlabex.XMLException
	{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		if (node == null) {
			// Unlike the getters, a missing target is an error here, so the caller learns that
			// nothing was written.
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException(); 
		}		
		// The name is trimmed before the comparison, and the match is case-sensitive, so only
		// these four exact element names get CDATA.
		name = name.trim();
		// 这些元素的内容以CDATA形式保存
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			// All existing children of the element are replaced by a single CDATA node. For
			// example, setting Comment to a<b stores <![CDATA[a<b]]> instead of escaped text. A
			// null text is passed on to createCDATA as null.
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		} else {
			// Other nodes, attributes included, get plain text, which dom4j escapes when
			// serializing.
			node.setText(text);
		}
	}
	public java.lang.String asXML()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// When the local form of "." finds no node, the result is null rather than an exception.
		// The same lookup opens getText, setText, getXML and getXMLText.
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
	
		String result  = node.asXML();
		return result;
	}
	public java.lang.String getText()
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String result  = node.getText();
		return result;
	}
	public ItemSource setText(String _text)
	{
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		
		if (node != null) {
			// A null argument is passed on as null. When the lookup finds nothing, the tree is
			// left unchanged but the wrapper is still returned for chaining.
			node.setText(_text == null ? null : String.valueOf(_text));
		}
		
		return this;				
	}
	/**
	 * 分析原始DOM节点的CDATA标识
	 * 返回 true   节点带有CDATA区域
	 *      false  节点没有CDATA区域 
	 */
	public boolean hasCDATA() throws org.fenlabex.XMLException
	{
		// The cast fails if the wrapped node is not an element. Only direct content is scanned, so
		// a CDATA section inside a child element does not count.
		Element element = (Element)this.domNode;
		List contents = element.content();
		for (int i = 0 ; i < contents.size() ; i++) {
			Node child = (Node)contents.get(i);
			// The first CDATA child ends the scan, and an element with no content returns false.
			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}
	 public String getXML()
	 {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		
		// The element is serialized with its own tags and then handed to
		// StringUtil.removeOutsideTag, while getXMLText passes the same kind of string to
		// filterAllTag instead.
		String domXML = node.asXML();
		return StringUtil.removeOutsideTag(domXML);
	 }
	 /** 
	  * 取得该结构的原始XML文档的文本域。为XML文档的除去标记的所有字符
	  */
	 public String getXMLText()
	 {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		
		String domXMLText = node.asXML();
		return StringUtil.filterAllTag(domXMLText);
	 }
	 /**
	  * 将参数字符串作为CDATA区域的值设置、在CDATA已经存在的情况下直接覆盖其值。
	  */
     public ItemSource setContentCDATA(String content)
     {
     	// Every existing child, text and elements alike, is dropped. For example, an element
     	// holding <a/>text ends up with just the one CDATA node. Attributes stay, because dom4j
     	// keeps them apart from the content list.
     	List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		((Element)this.domNode).setContent(contents);
     	return this;
     }
	 public ItemSource setContentXML(String domXML)  throws org.fenlabex.XMLException
	 {
 		List contents = new ArrayList();
 		// A null argument is rejected before parsing, with the same message as a parse failure.
 		if (domXML == null) {
 			throw new XMLException("输入的字符串不是合法的XML片段");
 		}
		Document doc = null;
		try {
			// 包一层根元素，以便解析含多个顶层元素的片段
			String frag = ("<fragment>" + domXML + "</fragment>");
			// An empty string parses to an empty fragment, which clears this element's content.
			// Input that is not well formed, such as an unclosed tag, raises XMLException before
			// setContent runs, so this element stays unchanged.
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		// content() returns all child nodes. Text, comments or CDATA at the top level of
		// the fragment are kept, so "x<a/>" keeps x and <a/>.
		List elements = ((Element)contentNode).content();
		for (int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}
		((Element)this.domNode).setContent(contents);
 		return this;
	 }
			
				public String getIdAttr()
				{
					// Each attribute getter selects the named attribute on this element and
					// returns its value. It returns null when the attribute is absent and an empty
					// string when the attribute is empty.
					String xPath = "@id";
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node node = (Node)this.domNode.selectSingleNode(localPath);	
					if (node == null) {
						return null;
					}
									
					String result = node.getText();
					return result;
				}
			
				/**
				 * dom4j's addAttribute overwrites an attribute of the same name and removes it
				 * when given null, so passing null clears the id. The wrapper is returned for
				 * chaining.
				 */
				public ItemSource setIdAttr(String _id)
				{
		 			((Element)this.domNode).addAttribute("id",  _id == null ? null : String.valueOf(_id));
					return this;
				}
			
				public String getEidAttr()
				{
					String xPath = "@eid";
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node node = (Node)this.domNode.selectSingleNode(localPath);	
					if (node == null) {
						return null;
					}
									
					String result = node.getText();
					return result;
				}
			
				/**
				 * Same overwrite and null-removes behaviour as setIdAttr, for eid.
				 */
				public ItemSource setEidAttr(String _eid)
				{
		 			((Element)this.domNode).addAttribute("eid",  _eid == null ? null : String.valueOf(_eid));
					return this;
				}
			
				public String getSchemeAttr()
				{
					String xPath = "@scheme";
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node node = (Node)this.domNode.selectSingleNode(localPath);	
					if (node == null) {
						return null;
					}
									
					String result = node.getText();
					return result;
				}
			
				/**
				 * Same behaviour as setIdAttr, for scheme.
				 */
				public ItemSource setSchemeAttr(String _scheme)
				{
		 			((Element)this.domNode).addAttribute("scheme",  _scheme == null ? null : String.valueOf(_scheme));
					return this;
				}
			
				public String getTopicRefAttr()
				{
					String xPath = "@topicRef";
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node node = (Node)this.domNode.selectSingleNode(localPath);	
					if (node == null) {
						return null;
					}
									
					String result = node.getText();
					return result;
				}
			
				/**
				 * Same behaviour as setIdAttr, for topicRef.
				 */
				public ItemSource setTopicRefAttr(String _topicRef)
				{
		 			((Element)this.domNode).addAttribute("topicRef",  _topicRef == null ? null : String.valueOf(_topicRef));
					return this;
				}
			
				public String getQNameRefAttr()
				{
					String xPath = "@qNameRef";
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node node = (Node)this.domNode.selectSingleNode(localPath);	
					if (node == null) {
						return null;
					}
									
					String result = node.getText();
					return result;
				}
			
				/**
				 * Same behaviour as setIdAttr, for qNameRef.
				 */
				public ItemSource setQNameRefAttr(String _qNameRef)
				{
		 			((Element)this.domNode).addAttribute("qNameRef",  _qNameRef == null ? null : String.valueOf(_qNameRef));
					return this;
				}
					
					/**
					 * 删除第一个 Name 子元素
					 */
					public void removeName()
						{
							// The test name()='Name' compares the full qualified name, so a
							// prefixed element such as x:Name is not matched. Nothing happens when
							// no Name child exists.
							String xPath = "*[name()='Name']";
							XPathBuilder.buildLocalPath(xPath);
														
							Node node = (Node)this.domNode.selectSingleNode(xPath);
							if (node != null) {
								node.detach();
							}
						}
					
					/**
					 * 取第 index 个 Name 子元素（从0开始）
					 */
					public Name getName(int index)
						{
							// The placeholder is replaced by the index and XPath does the
							// addition, so index 0 gives [0+1], the first Name. An index of -1
							// gives position 0, which no node has, so the result is null.
							String xPath = "*[name()='Name'][${index}+1]";
							xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
							XPathBuilder.buildLocalPath(xPath);
														
							Node node = (Node)this.domNode.selectSingleNode(xPath);
							if (node == null) {
								return null;
							}
							// Each call makes a new NameImpl, so two calls with the same index
							// give different wrapper objects over one element.
							IDom4jNodeObject object = new NameImpl();
								object.setDomNode(node);
								return (Name)object;
						}
					
				/**
				 * 取第 index 个 Name 子元素的文本
				 */
				public String getNameText(int index) {
					// Uses the plain step Name rather than the name() test used elsewhere. The
					// same index arithmetic applies, and an index past the end returns null.
					String xPath = "Name[${index}+1]";
					xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
				    String localPath = XPathBuilder.buildLocalPath(xPath);
								 	
			        Node node = (Node)this.domNode.selectSingleNode(localPath);
				    if (node == null) {
				      return null;
				    }
					String result  = node.getText();
					return result;
				}
		
				/**
				 * 取所有 Name 子元素的文本
				 */
				public List getNameTextList() {
					String xPath = "*[name()='Name']";
					XPathBuilder.buildLocalPath(xPath);
														
					// The list is empty, not null, when there are no Name children.
					List nodeList = this.domNode.selectNodes(xPath);
					List resultList = new ArrayList();
					for (int i = 0; i < nodeList.size(); i++) {
						Node oneNode = (Node)nodeList.get(i);
						String text = oneNode.getText();
						resultList.add(text);
					}
					return resultList;
				}
				/**
				 * 取所有 Name 子元素
				 */
				public List getNameList() {
					String xPath = "*[name()='Name']";
					XPathBuilder.buildLocalPath(xPath);
														
					List nodeList = this.domNode.selectNodes(xPath);
					List resultList = new ArrayList();
					for (int i = 0; i < nodeList.size(); i++) {
						Node oneNode = (Node)nodeList.get(i);
						// Each child is wrapped directly as NameImpl, without the reflective class
						// lookup that getNodesByXPath uses.
						IDom4jNodeObject object = new NameImpl();
						object.setDomNode(oneNode);
						resultList.add(object);
					}
					return resultList;
				}
		
		            
				public Name addName()
				{
					// The new element goes after all existing children, so it becomes the last
					// Name. It is wrapped at once so the caller can fill it.
					Element element = ((Element)this.domNode).addElement("Name");
					IDom4jNodeObject object = new NameImpl();
					object.setDomNode(element);
					return (Name)object;
				}
							
		          public Name addNameOfNameComponentType()
					{
					    Element element = ((Element)this.domNode).addElement("Name");
    					// The marker uses the same attribute name that getType reads, here on the
    					// new child element.
    					element.addAttribute("xsi:type", "NameComponentType");
					    
					    IDom4jNodeObject object = new NameImpl();
			            object.setDomNode(element);
			            return (Name)object;
					}
		          public Name addNameOfLocalStringMetaType()
					{
					    Element element = ((Element)this.domNode).addElement("Name");
    					element.addAttribute("xsi:type", "LocalStringMetaType");
					    
					    IDom4jNodeObject object = new NameImpl();
			            object.setDomNode(element);
			            return (Name)object;
					}
		          public Name addNameWithText(String text)
					{
					    Element element = ((Element)this.domNode).addElement("Name");
					    // The text becomes the new element's only content.
					    element.addText(text == null ? null : String.valueOf(text));
						IDom4jNodeObject object = new NameImpl();
			            object.setDomNode(element);
			            return (Name)object;
					}
				
			/**
			 * 删除第 index 个 Name 子元素
			 */
			public void removeName(int index)
				{
					String xPath = "*[name()='Name'][${index}+1]";
					xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
					XPathBuilder.buildLocalPath(xPath);
												
					// Only the matched child is detached, and later Name children move up one
					// position. For example, removing index 0 twice removes the first two Names.
					Node node = (Node)this.domNode.selectSingleNode(xPath);
					if (node != null) {
						node.detach();
					}
				}
			/**
			 * 删除所有 Name 子元素
			 */
			public void removeAllName()
				{
					String xPath = "*[name()='Name']";
					XPathBuilder.buildLocalPath(xPath);
													
					// The matches are gathered before the loop, so detaching one does not change
					// which nodes the loop still visits.
					List nodes = this.domNode.selectNodes(xPath);
					for (int i = 0; i < nodes.size(); i++) {
						Node node = (Node)nodes.get(i);
						node.detach();
					}
				}
					
					/**
					 * 删除第一个 Description 子元素
					 */
					public void removeDescription()
						{
							// Description children follow the Name pattern: the same
							// qualified-name test, the same zero-based index rule and the same
							// null results on a miss.
							String xPath = "*[name()='Description']";
							XPathBuilder.buildLocalPath(xPath);
														
							Node node = (Node)this.domNode.selectSingleNode(xPath);
							if (node != null) {
								node.detach();
							}
						}
					
					/**
					 * 取第 index 个 Description 子元素（从0开始）
					 */
					public Description getDescription(int index)
						{
							String xPath = "*[name()='Description'][${index}+1]";
							xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
							XPathBuilder.buildLocalPath(xPath);
														
							// Index 1 gives [1+1], the second Description child, or null when
							// there are fewer than two.
							Node node = (Node)this.domNode.selectSingleNode(xPath);
							if (node == null) {
								return null;
							}
							IDom4jNodeObject object = new DescriptionImpl();
								object.setDomNode(node);
								return (Description)object;
						}
					
				/**
				 * 取第 index 个 Description 子元素的文本
				 */
				public String getDescriptionText(int index) {
					String xPath = "Description[${index}+1]";
					xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
				    String localPath = XPathBuilder.buildLocalPath(xPath);
								 	
			        Node node = (Node)this.domNode.selectSingleNode(localPath);
				    if (node == null) {
				      return null;
				    }
					String result  = node.getText();
					return result;
				}
		
				/**
				 * 取所有 Description 子元素的文本
				 */
				public List getDescriptionTextList() {
					String xPath = "*[name()='Description']";
					XPathBuilder.buildLocalPath(xPath);
														
					// The list is empty, not null, when no Description child exists, and it keeps
					// document order.
					List nodeList = this.domNode.selectNodes(xPath);
					List resultList = new ArrayList();
					for (int i = 0; i < nodeList.size(); i++) {
						Node oneNode = (Node)nodeList.get(i);
						String text = oneNode.getText();
						resultList.add(text);
					}
					return resultList;
				}
				/**
				 * 取所有 Description 子元素
				 */
				public List getDescriptionList() {
					String xPath = "*[name()='Description']";
					XPathBuilder.buildLocalPath(xPath);
														
					List nodeList = this.domNode.selectNodes(xPath);
					List resultList = new ArrayList();
					for (int i = 0; i < nodeList.size(); i++) {
						Node oneNode = (Node)nodeList.get(i);
						IDom4jNodeObject object = new DescriptionImpl();
						object.setDomNode(oneNode);
						resultList.add(object);
					}
					return resultList;
				}
		
		            
				public Description addDescription()
				{
					// Appended as the last child of this element.
					Element element = ((Element)this.domNode).addElement("Description");
					IDom4jNodeObject object = new DescriptionImpl();
					object.setDomNode(element);
					return (Description)object;
				}
							
		          public Description addDescriptionOfNameComponentType()
					{
					    Element element = ((Element)this.domNode).addElement("Description");
    					// Description children can carry the same two xsi:type values as Name
    					// children.
    					element.addAttribute("xsi:type", "NameComponentType");
					    
					    IDom4jNodeObject object = new DescriptionImpl();
			            object.setDomNode(element);
			            return (Description)object;
					}
		          public Description addDescriptionOfLocalStringMetaType()
					{
					    Element element = ((Element)this.domNode).addElement("Description");
    					element.addAttribute("xsi:type", "LocalStringMetaType");
					    
					    IDom4jNodeObject object = new DescriptionImpl();
			            object.setDomNode(element);
			            return (Description)object;
					}
		          public Description addDescriptionWithText(String text)
					{
					    Element element = ((Element)this.domNode).addElement("Description");
					    element.addText(text == null ? null : String.valueOf(text));
						IDom4jNodeObject object = new DescriptionImpl();
			            object.setDomNode(element);
			            return (Description)object;
					}
				
			/**
			 * 删除第 index 个 Description 子元素
			 */
			public void removeDescription(int index)
				{
					String xPath = "*[name()='Description'][${index}+1]";
					xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
					XPathBuilder.buildLocalPath(xPath);
												
					// Later Description children shift down one index after a removal.
					Node node = (Node)this.domNode.selectSingleNode(xPath);
					if (node != null) {
						node.detach();
					}
				}
			/**
			 * 删除所有 Description 子元素
			 */
			public void removeAllDescription()
				{
					String xPath = "*[name()='Description']";
					XPathBuilder.buildLocalPath(xPath);
													
					// Gathered before detaching, so every match is removed.
					List nodes = this.domNode.selectNodes(xPath);
					for (int i = 0; i < nodes.size(); i++) {
						Node node = (Node)nodes.get(i);
						node.detach();
					}
				}
					
					/**
					 * 删除第一个 Facet 子元素
					 */
					public void removeFacet()
						{
							// Facet children have no text accessors and no typed add methods here.
							// The methods offered are removal, lookup by index, listing and a
							// plain add.
							String xPath = "*[name()='Facet']";
							XPathBuilder.buildLocalPath(xPath);
														
							Node node = (Node)this.domNode.selectSingleNode(xPath);
							if (node != null) {
								node.detach();
							}
						}
					
					/**
					 * 取第 index 个 Facet 子元素（从0开始）
					 */
					public Facet getFacet(int index)
						{
							// Index 2 gives [2+1], the third Facet child. A negative or too-large
							// index returns null.
							String xPath = "*[name()='Facet'][${index}+1]";
							xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
							XPathBuilder.buildLocalPath(xPath);
														
							Node node = (Node)this.domNode.selectSingleNode(xPath);
							if (node == null) {
								return null;
							}
							IDom4jNodeObject object = new FacetImpl();
								object.setDomNode(node);
								return (Facet)object;
						}
		
				/**
				 * 取所有 Facet 子元素
				 */
				public List getFacetList() {
					String xPath = "*[name()='Facet']";
					XPathBuilder.buildLocalPath(xPath);
														
					List nodeList = this.domNode.selectNodes(xPath);
					List resultList = new ArrayList();
					for (int i = 0; i < nodeList.size(); i++) {
						Node oneNode = (Node)nodeList.get(i);
						IDom4jNodeObject object = new FacetImpl();
						object.setDomNode(oneNode);
						resultList.add(object);
					}
					return resultList;
				}
		
		            
				public Facet addFacet()
				{
					// The new Facet is appended after all existing children.
					Element element = ((Element)this.domNode).addElement("Facet");
					IDom4jNodeObject object = new FacetImpl();
					object.setDomNode(element);
					return (Facet)object;
				}
						
			/**
			 * 删除第 index 个 Facet 子元素
			 */
			public void removeFacet(int index)
				{
					String xPath = "*[name()='Facet'][${index}+1]";
					xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
					XPathBuilder.buildLocalPath(xPath);
												
					// An index with no matching Facet leaves the element unchanged.
					Node node = (Node)this.domNode.selectSingleNode(xPath);
					if (node != null) {
						node.detach();
					}
				}
			/**
			 * 删除所有 Facet 子元素
			 */
			public void removeAllFacet()
				{
					String xPath = "*[name()='Facet']";
					XPathBuilder.buildLocalPath(xPath);
													
					// Gathered before detaching, so every Facet child is removed.
					List nodes = this.domNode.selectNodes(xPath);
					for (int i = 0; i < nodes.size(); i++) {
						Node node = (Node)nodes.get(i);
						node.detach();
					}
				}
				
	/**
	* 取该结构的定义域类型：0 为 TopicUseMetaType，1 为 BaseTopicType，其他为 -1
	*/
	public int getType()
	{
    	 // 用类型属性 判断 
		String xPath = "@*[name()='xsi:type']";
    	// The attribute is found by its qualified name xsi:type, and an element without it yields
    	// -1.
    	Node node = (Node)this.domNode.selectSingleNode(xPath);
		if (node == null) {
			return -1;
		}

		String type = node.getText();
		// The value is compared ignoring case, so basetopictype also gives 1. Any other value,
		// such as NameComponentType, gives -1.
		if (type.equalsIgnoreCase("TopicUseMetaType")) {
			return 0;
		}
		if (type.equalsIgnoreCase("BaseTopicType")) {
			return 1;
		}
		return -1;
	}					
}
