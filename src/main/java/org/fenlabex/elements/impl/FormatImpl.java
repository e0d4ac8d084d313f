/*
 * Wraps one dom4j node as a Format element and reads or edits it through typed accessors. Every
 * method works on the shared domNode field, so setDomNode must be called before the others. The
 * generic XPath methods build a query from the caller's relative path and select matches under
 * domNode. They then return the matches' text, or wrap each match in an implementation class
 * chosen by its element name. The setters other than setValueByXPath write straight into the node
 * and return this, so calls can be chained, while the Name, Description and Facet methods add,
 * wrap, read and detach child elements by a 0-based index.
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
import org.fenlabex.elements.Format;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Keeps no state besides the wrapped node and two type views; child wrappers are built fresh on
 * each call, so two calls return distinct objects over the same node.
 */
public class FormatImpl implements Format, IDom4jNodeObject {

	// 域节点定义
	private Node domNode;

	/**
	 * Null until setDomNode is called; most methods below dereference it without a check.
	 */
	public Node getDomNode() {
		return domNode;
	}

	/**
	 * Rebinding here does not reach the two type views below, which keep the node they were first
	 * bound to.
	 */
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	
	
	////////////////////////
	//  特定属性的定制实现 //
	///////////////////////
	
	TopicUseMetaTypeImpl  topicUseMetaType = new TopicUseMetaTypeImpl();
	/**
	 * Both views are created unbound and get domNode only in their getters, because domNode is
	 * still null when fields are initialised.
	 */
	BaseTopicTypeImpl  baseTopicType = new BaseTopicTypeImpl();
	
	
	/**
	 * Binds the view only while it has no node, so the first call decides the node it wraps, and
	 * later calls return the same instance.
	 */
	public TopicUseMetaType getTopicUseMetaType() {
		
		if (topicUseMetaType.getDomNode()==null) topicUseMetaType.setDomNode( getDomNode() );
		return topicUseMetaType;
	}
	/**
	 * Same lazy binding as getTopicUseMetaType, over the same element.
	 */
	public BaseTopicType getBaseTopicType() {
		
		if (baseTopicType.getDomNode()==null) baseTopicType.setDomNode( getDomNode() );
		return baseTopicType;
	}
	
	////////////////////////////////
	//    通用方法                //
	///////////////////////////////
	
	
	//通用方法
	
	public Object getNodeByXPath(String nodeXPath) {
		// 相对路径替换
		String xPath = "${nodeXPath}";
		// String.valueOf turns a null argument into the text null before it goes into the
		// template, so no exception is raised here for null.
		xPath = StringUtil.replace(xPath,"${nodeXPath}",
		/* parameter */String.valueOf(nodeXPath));

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;
		
		// 通过节点名构造对应的类
		String name = node.getName();

		// A match without a name cannot pick a wrapper class, so it is treated like a missing
		// node.
		if (name == null)
			return null;

		IDom4jNodeObject object=null;

		// 通过java反射构造一个实现类
		try {
			// The wrapper class is found by naming convention: a node named "Name" is wrapped by
			// org.fenlabex.elements.impl.NameImpl. Any failure here makes the call return null rather
			// than throw. Failures include having no class for the name, a class that is not an
			// IDom4jNodeObject, or a class without a public no-argument constructor.
			object = (IDom4jNodeObject) Class.forName(
			/* className */"org.fenlabex.elements.impl." + name + "Impl")
					.newInstance();
			// The wrapper is bound to the match, not to domNode, so its own relative queries start
			// from that match.
			object.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}

		return object;
	}

	/**
	 * Wraps matches the same way as getNodeByXPath, in document order, but one failed match makes
	 * the whole call return null and drops the wrappers already built.
	 */
	public List getNodesByXPath(String nodeXPath) {
		// 相对路径替换
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",
		/* parameter */String.valueOf(nodeXPath));

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		List nodeList = domNode.selectNodes(xPath);

		// 是否找到
		if (nodeList == null)
			return null;

		// 添加结果集
		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {

			Node node = (Node) nodeList.get(i);

			IDom4jNodeObject object = null;

			try {
				// 通过节点名构造对应的类
				String name = node.getName();
				if (name == null)
					return null;

				// 通过java反射构造一个实现类
				object = (IDom4jNodeObject) Class.forName(
				/* className */"org.fenlabex.elements.impl." + name + "Impl")
						.newInstance();
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}

		return resultList;
	}


	/**
	 * Reads only the first match; null means nothing matched, which callers must tell apart from a
	 * match with empty text.
	 */
	public String getValueByXPath(String nodeXPath) {
		// 相对路径替换
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",
		/* parameter */String.valueOf(nodeXPath));

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;

		// 返回节点值
		String value = node.getText();
		return value;
	}

	/**
	 * Collects the text of every match in document order; if reading any one throws, the result is
	 * null instead of a partial list.
	 */
	public List getValuesByXPath(String nodeXPath) {
		// 相对路径替换
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",
		/* parameter */String.valueOf(nodeXPath));

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		List nodeList = domNode.selectNodes(xPath);

		// 是否找到
		if (nodeList == null)
			return null;

		// 添加结果集
		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
	

			try {
				// 添加节点值
				resultList.add(node.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * dom4j's getUniquePath gives an absolute path that adds position predicates where siblings
	 * share a name, such as /Root/Format[2] for a second Format sibling.
	 */
	public String getXPath() {
		return domNode.getUniquePath();
	}

	/**
	 * Writes only the first match and never creates a node: a missing match or one without a name
	 * throws NodeNotFoundException.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		// 相对路径替换
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",
		/* parameter */String.valueOf(nodeXPath));

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			throw new NodeNotFoundException();

		// 获得节点名
		String name = node.getName() == null ? null : node.getName().trim();

		// 是否找到
		if (name == null)
			throw new NodeNotFoundException();

		// Names are trimmed and compared case-sensitively; for these four elements the text
		// becomes one CDATA section that replaces every existing child, so characters such as <
		// are stored literally, while other nodes use setText.
		if (name.equals("Abstract") || name.equals("Comment") ||
		name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = 
			DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			
			contents.add(contentNode);
			((Element) node).setContent(contents);

			// Returning here keeps the plain setText below from overwriting the CDATA section just
			// set.
			return;
		}

		// 设置节点值
		node.setText(text);
	}

	/**
	 * Returns the node's markup with its own start and end tags, or null when the built path
	 * matches nothing.
	 */
	public String asXML() {
		// 相对路径
		String xPath = ".";

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;

		// 返回节点的XML版本
		return node.asXML();
	}

	// -----------------------------------------
	// 节点值快捷读取函数
	// -----------------------------------------

	public String getText() {
		// 相对路径
		String xPath = ".";

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;

		// 返回节点值
		String value = node.getText();
		// Same lookup as asXML, but yields only the node's text instead of its markup.
		return value;
	}

	/**
	 * When the built path matches nothing the call is a no-op, yet it still returns this so a
	 * chain of calls continues.
	 */
	public Format setText(String _text) {
		// 相对路径
		String xPath = ".";

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node != null)
			node.setText(_text == null ? null : String.valueOf(_text));

		return this;
	}

	/**
	 * Looks at direct children only, so a CDATA section inside a nested child element is not
	 * counted; the cast requires domNode to be an element.
	 */
	public boolean hasCDATA() throws XMLException {
		Element element = (Element) domNode;
		
		List contents = element.content();
		for (int i = 0; i < contents.size(); i++) {
			Node child = (Node) contents.get(i);
			// 判断是否为CDATA类型
			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Differs from asXML only in passing the serialised markup through
	 * StringUtil.removeOutsideTag.
	 */
	public String getXML() {

		// 相对路径
		String xPath = ".";

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;

		// 返回去掉外层标签的XML
		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * Differs from asXML only in passing the serialised markup through StringUtil.filterAllTag.
	 */
	public String getXMLText() {

		// 相对路径
		String xPath = ".";

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;

		// 返回去掉所有标签的文本
		return StringUtil.filterAllTag(node.asXML());

	}

	/**
	 * Replaces every existing child, text and elements alike, with one CDATA section; a null
	 * argument is passed on to createCDATA as null.
	 */
	public Format setContentCDATA(String content) {

		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(
		/* parameter */content == null ? null : String.valueOf(content));
		
		contents.add(contentNode);
		((Element) domNode).setContent(contents);
		
		return this;
	}

	/**
	 * The element's content is replaced only after parsing succeeds, so on either exception the
	 * element is left unchanged.
	 */
	public Format setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();

		Document doc = null;
		// Null is rejected with the same message as unparsable input, so callers see one error for
		// both.
		if (domXML == null) throw new XMLException("输入的字符串不是合法的XML片段");

		// 创建一个XML DOM
		try {
			// The wrapper lets a fragment with several top-level nodes or bare text parse as one
			// document: a<b/>c becomes <fragment>a<b/>c</fragment>, whose root then supplies the
			// nodes to copy.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}

		// 处理XML叶子节点
	
			Node contentNode = doc.getRootElement();

			// All child nodes are copied: in "x<a/>y" the text x and y are kept. The copied
			// nodes replace all existing children of this element.
			List eles = ((Element) contentNode).content();
			for (int i = 0; i < eles.size(); i++) {
				contents.add(eles.get(i));
			}

		((Element) domNode).setContent(contents);

		return this;
	}

	// -----------------------------------------
	// 属性快捷读取函数
	// -----------------------------------------
	public String getIdAttr() {
		// 相对路径
		String xPath = "@id";

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;
		// 返回节点值
		String value = node.getText();
		// Null means the id attribute is absent; a present but empty attribute gives an empty
		// string.
		return value;
	}

	/**
	 * dom4j's addAttribute overwrites an existing id, and a null value removes the attribute, so
	 * passing null clears it.
	 */
	public Format setIdAttr(String _id) {
		Element element = (Element) domNode;
		element.addAttribute("id", _id == null ? null : String.valueOf(_id));

		return this;
	}
	/**
	 * Same lookup as getIdAttr, for eid.
	 */
	public String getEidAttr() {
		// 相对路径
		String xPath = "@eid";

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;
		// 返回节点值
		String value = node.getText();
		return value;
	}

	/**
	 * Null removes eid, as in setIdAttr.
	 */
	public Format setEidAttr(String _eid) {
		Element element = (Element) domNode;
		element.addAttribute("eid", _eid == null ? null : String.valueOf(_eid));

		return this;
	}
	/**
	 * Same lookup as getIdAttr, for scheme.
	 */
	public String getSchemeAttr() {
		// 相对路径
		String xPath = "@scheme";

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;
		// 返回节点值
		String value = node.getText();
		return value;
	}

	/**
	 * Null removes scheme, as in setIdAttr.
	 */
	public Format setSchemeAttr(String _scheme) {
		Element element = (Element) domNode;
		element.addAttribute("scheme",
				_scheme == null ? null : String.valueOf(_scheme));

		return this;
	}
	/**
	 * Same lookup as getIdAttr, for topicRef.
	 */
	public String getTopicRefAttr() {
		// 相对路径
		String xPath = "@topicRef";

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;
		// 返回节点值
		String value = node.getText();
		return value;
	}

	/**
	 * Null removes topicRef, as in setIdAttr.
	 */
	public Format setTopicRefAttr(String _topicRef) {
		Element element = (Element) domNode;
		element
				.addAttribute("topicRef", _topicRef == null ? null
						: String.valueOf(_topicRef));

		return this;
	}
	/**
	 * Same lookup as getIdAttr, for qNameRef.
	 */
	public String getQNameRefAttr() {
		// 相对路径
		String xPath = "@qNameRef";

		// 构建XPath
		xPath = XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;
		// 返回节点值
		String value = node.getText();
		return value;
	}

	/**
	 * Null removes qNameRef, as in setIdAttr.
	 */
	public Format setQNameRefAttr(String _qNameRef) {
		Element element = (Element) domNode;
		element
				.addAttribute("qNameRef", _qNameRef == null ? null
						: String.valueOf(_qNameRef));

		return this;
	}
	
	
	// -----------------------------------------
	// 以下是属性和子节点操作函数
	//
	//---------------------------------------------------------------
	// 子节点的处理
	//---------------------------------------------------------------

		// 位置索引，第index + 1个子节点
		
		// 删除第一个子节点
		public void removeName() {
			// 相对路径
			String xPath = "*[name()='Name']";

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			Node node = domNode.selectSingleNode(xPath);

			// 是否找到
			if (node != null)
				node.detach();

		}

		// 获取位置索引的子节点包装类
		public Name getName(int index) {
			// 相对路径替换
			String xPath = "*[name()='Name'][${index}+1]";
			// The index is 0-based: index 0 gives the predicate [0+1], which XPath evaluates to
			// position 1, the first Name child; index -1 gives [0], matches nothing and returns
			// null.
			xPath = StringUtil.replace(xPath,"${index}",
					// parameter
					String.valueOf(index));

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			Node node = domNode.selectSingleNode(xPath);

			// 是否找到
			if (node == null)
				return null;

			// 构造一个实现类
			IDom4jNodeObject object = new NameImpl();
			// A new NameImpl is built on each call, so two calls with one index give distinct
			// wrappers over the same node.
			object.setDomNode(node);

			return (Name) object;
		}

		// 获取位置索引的子节点字符串值
		public String getNameText(int index) {
			// 相对路径替换
			String xPath = "Name[${index}+1]";
			// Unlike getName, this selects with a plain Name step instead of name()='Name', and
			// returns only that child's text.
			xPath = StringUtil.replace(xPath,"${index}",
					// parameter
					String.valueOf(index));

			// 构建XPath
			xPath = XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			Node node = domNode.selectSingleNode(xPath);

			// 是否找到
			if (node == null)
				return null;

			// 获得值
			String value = node.getText();
			return value;
		}

		// 获取子节点的字符串列表
		public List getNameTextList() {
			// 相对路径
			String xPath = "*[name()='Name']";

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			List nodeList = domNode.selectNodes(xPath);

			// 添加结果集
			List resultList = new ArrayList();

			// Texts are gathered in document order; a Format without Name children gives an empty
			// list.
			for (int i = 0; i < nodeList.size(); i++) {
				Node node = (Node) nodeList.get(i);
				// 获得值
				String value = node.getText();

				resultList.add(value);
			}

			return resultList;
		}

		// 获取子节点的包装类列表
		public List getNameList() {
			// 相对路径
			String xPath = "*[name()='Name']";

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			List nodeList = domNode.selectNodes(xPath);

			// 添加结果集
			List resultList = new ArrayList();

			// Wrappers are built in document order, so list position i matches getName(i).
			for (int i = 0; i < nodeList.size(); i++) {
				Node node = (Node) nodeList.get(i);

				// 构造一个实现类
				IDom4jNodeObject object = new NameImpl();
				object.setDomNode(node);
				resultList.add(object);
			}

			return resultList;
		}

		// 创建一个子节点并返回包装类
		public Name addName() {
			// 添加一个子节点
			Element element = ((Element) domNode).addElement("Name");

			// 构造一个实现类
			IDom4jNodeObject object = new NameImpl();
			// addElement appends after all existing children, so with two Name children the new
			// one is reached by getName(2).
			object.setDomNode(element);

			return (Name) object;
		}
		/**
		 * Only the literal xsi:type attribute is added; this method does not declare the xsi
		 * namespace.
		 */
		public Name addNameOfNameComponentType() {
			// 添加一个子节点
			Element element = ((Element) domNode).addElement("Name");
			element.addAttribute("xsi:type", "NameComponentType");
			// 构造一个实现类
			IDom4jNodeObject object = new NameImpl();
			object.setDomNode(element);
			return (Name) object;
		}
		public Name addNameOfLocalStringMetaType() {
			// 添加一个子节点
			Element element = ((Element) domNode).addElement("Name");
			element.addAttribute("xsi:type", "LocalStringMetaType");
			// 构造一个实现类
			IDom4jNodeObject object = new NameImpl();
			object.setDomNode(element);
			return (Name) object;
		}
		
		//构造一个包含文本的子节点
		public Name addNameWithText(String text) {
			// 添加一个子节点
			Element element = ((Element) domNode).addElement("Name");
			// The text is the only content of the newly created, empty element.
			element.addText(text==null ? null :String.valueOf(text));
			// 构造一个实现类
			IDom4jNodeObject object = new NameImpl();
			object.setDomNode(element);
			return (Name) object;
		}
	
		// 删除位置索引的子节点
		public void removeName(int index) {
			// 相对路径替换
			String xPath = "*[name()='Name'][${index}+1]";
			// Removes only the child at that 0-based position; later siblings shift down, so
			// removing index 0 twice removes the first two Name children.
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			Node node = domNode.selectSingleNode(xPath);

			// 是否找到
			if (node != null)  node.detach();
			
			
		}
		// 删除所有子节点
		public void removeAllName() {
			// 相对路径
			String xPath = "*[name()='Name']";

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			List nodeList = domNode.selectNodes(xPath);


			// All matches are selected before any is detached, so the loop walks a fixed list, not
			// the shrinking child content.
			for (int i = 0; i < nodeList.size(); i++) {
				Node node = (Node) nodeList.get(i);
				node.detach();
			}
			
		}
		
		// 位置索引，第index + 1个子节点
		
		// 删除第一个子节点
		public void removeDescription() {
			// 相对路径
			String xPath = "*[name()='Description']";

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			Node node = domNode.selectSingleNode(xPath);

			// 是否找到
			if (node != null)
				node.detach();

		}

		// 获取位置索引的子节点包装类
		public Description getDescription(int index) {
			// 相对路径替换
			String xPath = "*[name()='Description'][${index}+1]";
			// 0-based index as in getName: index 1 gives [1+1], the second Description child.
			xPath = StringUtil.replace(xPath,"${index}",
					// parameter
					String.valueOf(index));

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			Node node = domNode.selectSingleNode(xPath);

			// 是否找到
			if (node == null)
				return null;

			// 构造一个实现类
			IDom4jNodeObject object = new DescriptionImpl();
			object.setDomNode(node);

			return (Description) object;
		}

		// 获取位置索引的子节点字符串值
		public String getDescriptionText(int index) {
			// 相对路径替换
			String xPath = "Description[${index}+1]";
			// Uses a plain Description step, unlike getDescription, and returns only the text.
			xPath = StringUtil.replace(xPath,"${index}",
					// parameter
					String.valueOf(index));

			// 构建XPath
			xPath = XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			Node node = domNode.selectSingleNode(xPath);

			// 是否找到
			if (node == null)
				return null;

			// 获得值
			String value = node.getText();
			return value;
		}

		// 获取子节点的字符串列表
		public List getDescriptionTextList() {
			// 相对路径
			String xPath = "*[name()='Description']";

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			List nodeList = domNode.selectNodes(xPath);

			// 添加结果集
			List resultList = new ArrayList();

			// Texts in document order; no Description children gives an empty list.
			for (int i = 0; i < nodeList.size(); i++) {
				Node node = (Node) nodeList.get(i);
				// 获得值
				String value = node.getText();

				resultList.add(value);
			}

			return resultList;
		}

		// 获取子节点的包装类列表
		public List getDescriptionList() {
			// 相对路径
			String xPath = "*[name()='Description']";

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			List nodeList = domNode.selectNodes(xPath);

			// 添加结果集
			List resultList = new ArrayList();

			// List position i matches getDescription(i).
			for (int i = 0; i < nodeList.size(); i++) {
				Node node = (Node) nodeList.get(i);

				// 构造一个实现类
				IDom4jNodeObject object = new DescriptionImpl();
				object.setDomNode(node);
				resultList.add(object);
			}

			return resultList;
		}

		// 创建一个子节点并返回包装类
		public Description addDescription() {
			// 添加一个子节点
			Element element = ((Element) domNode).addElement("Description");

			// 构造一个实现类
			IDom4jNodeObject object = new DescriptionImpl();
			// The new Description is appended as the last child.
			object.setDomNode(element);

			return (Description) object;
		}
		/**
		 * Description gets the same two xsi:type variants as Name, each appended as the last
		 * child.
		 */
		public Description addDescriptionOfNameComponentType() {
			// 添加一个子节点
			Element element = ((Element) domNode).addElement("Description");
			element.addAttribute("xsi:type", "NameComponentType");
			// 构造一个实现类
			IDom4jNodeObject object = new DescriptionImpl();
			object.setDomNode(element);
			return (Description) object;
		}
		/**
		 * Adds only the literal xsi:type attribute, as in addDescriptionOfNameComponentType.
		 */
		public Description addDescriptionOfLocalStringMetaType() {
			// 添加一个子节点
			Element element = ((Element) domNode).addElement("Description");
			element.addAttribute("xsi:type", "LocalStringMetaType");
			// 构造一个实现类
			IDom4jNodeObject object = new DescriptionImpl();
			object.setDomNode(element);
			return (Description) object;
		}
		
		//构造一个包含文本的子节点
		public Description addDescriptionWithText(String text) {
			// 添加一个子节点
			Element element = ((Element) domNode).addElement("Description");
			// The text is the only content of the new element.
			element.addText(text==null ? null :String.valueOf(text));
			// 构造一个实现类
			IDom4jNodeObject object = new DescriptionImpl();
			object.setDomNode(element);
			return (Description) object;
		}
	
		// 删除位置索引的子节点
		public void removeDescription(int index) {
			// 相对路径替换
			String xPath = "*[name()='Description'][${index}+1]";
			// Later Description siblings shift down by one after the removal.
			xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
			

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			Node node = domNode.selectSingleNode(xPath);

			// 是否找到
			if (node != null)  node.detach();
			
			
		}
		// 删除所有子节点
		public void removeAllDescription() {
			// 相对路径
			String xPath = "*[name()='Description']";

			// 构建XPath
			XPathBuilder.buildLocalPath(xPath);

			// 查找节点
			List nodeList = domNode.selectNodes(xPath);


			// Matches are collected first, then detached one by one.
			for (int i = 0; i < nodeList.size(); i++) {
				Node node = (Node) nodeList.get(i);
				node.detach();
			}
			
		}
		
	// 删除第一个子节点
	public void removeFacet () {
		// 相对路径
		String xPath = "*[name()='Facet']";

		// 构建XPath
		XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node != null)
			node.detach();

	}

	// 获取位置索引的子节点包装类
	public Facet getFacet(int index) {
		// 相对路径替换
		String xPath = "*[name()='Facet'][${index}+1]";
		// 0-based index: index 0 selects the first Facet child, a negative index selects nothing.
		xPath = StringUtil.replace(xPath,"${index}",
				// parameter
				String.valueOf(index));

		// 构建XPath
		XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node == null)
			return null;

		// 构造一个实现类
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(node);

		return (Facet) object;
	}

	// 获取子节点的包装类列表
	public List getFacetList() {
		// 相对路径
		String xPath = "*[name()='Facet']";

		// 构建XPath
		XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		List nodeList = domNode.selectNodes(xPath);

		// 添加结果集
		List resultList = new ArrayList();

		// List position i matches getFacet(i).
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);

			// 构造一个实现类
			IDom4jNodeObject object = new FacetImpl();
			object.setDomNode(node);
			resultList.add(object);
		}

		return resultList;
	}

	// 创建一个子节点并返回包装类
	public Facet addFacet() {
		// 添加一个子节点
		Element element = ((Element) domNode).addElement("Facet");

		// 构造一个实现类
		IDom4jNodeObject object = new FacetImpl();
		// Facet has no typed or text-bearing add variant; callers fill the returned wrapper.
		object.setDomNode(element);

		return (Facet) object;
	}

	// 删除位置索引的子节点
	public void removeFacet(int index) {
		// 相对路径替换
		String xPath = "*[name()='Facet'][${index}+1]";
		// Later Facet siblings shift down by one after the removal.
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		

		// 构建XPath
		XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		Node node = domNode.selectSingleNode(xPath);

		// 是否找到
		if (node != null)
			node.detach();

	}

	// 删除所有子节点
	public void removeAllFacet() {
		// 相对路径
		String xPath = "*[name()='Facet']";

		// 构建XPath
		XPathBuilder.buildLocalPath(xPath);

		// 查找节点
		List nodeList = domNode.selectNodes(xPath);

		// Matches are collected first, then detached one by one.
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			node.detach();
		}

	}

	


	//根据xsi:type='' 返回相应的枚举类型
		public int getType() {
			

			// 相对路径
			String xPath = "@*[name()='xsi:type']";

			// 查找节点
			Node node = domNode.selectSingleNode(xPath);

			// 是否找到
			if (node == null)
				return -1;
			
			// The match is the xsi:type attribute itself, selected directly on domNode without
			// buildLocalPath, so getText gives its value.
			String value = node.getText();
	
			// Comparison ignores case, so xsi:type='basetopictype' gives 1.
			if ( value.equalsIgnoreCase("TopicUseMetaType"))
				return 0;
			else if ( value.equalsIgnoreCase("BaseTopicType")) 
				return 1;
				
				
			// Any other value, such as NameComponentType, gives -1, the same result as a missing
			// attribute.
			return -1;
		}


}
