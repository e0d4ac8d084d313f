/*
 * Wraps one dom4j product element and lets callers read and edit it through typed child wrappers,
 * generic XPath queries and attribute accessors. Every method works on domNode, so setDomNode must
 * be called before any other method. Queries select relative to that node and wrap the first child
 * with a given name in the matching Impl class. Create methods append a new child on each call,
 * and remove methods detach the first match. The two type views are bound to the same node on
 * first use, the add* methods delegate to the Xinhua view, and getType reads xsi:type to tell
 * which view applies.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ProductType;
import org.fenlabex.datatypes.XinhuaProductType;
import org.fenlabex.datatypes.impl.ProductTypeImpl;
import org.fenlabex.datatypes.impl.XinhuaProductTypeImpl;
import org.fenlabex.elements.Columns;
import org.fenlabex.elements.GroupAddressList;
import org.fenlabex.elements.Notes;
import org.fenlabex.elements.Product;
import org.fenlabex.elements.ProductName;
import org.fenlabex.elements.SendSequence;
import org.fenlabex.elements.SingleAddressList;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/** 
 *　cnml中，产品的实现类。
 */
public class ProductImpl implements Product, IDom4jNodeObject {

	/**
	 * 该节点的DOM节点对象。
	 */
	private Node domNode;

	/**
	 * 得到该节点下面代表的DOM节点对象
	 * @return 该节点下面代表的DOM节点对象
	 */
	public Node getDomNode() {
		return domNode;
	}

	/**
	 * 设置该节点下的DOM节点对象
	 * @param domNode 要设置到该节点下的DOM节点对象
	 */
	public void setDomNode(Node domNode) {
		// Only this object's node changes: a type view keeps the node it was bound to on first
		// use, so calling this again later does not rebind it.
		this.domNode = domNode;
	}

	/**
	 * A view of this same element, left unbound until getXinhuaProductType or an add* method
	 * copies domNode into it.
	 */
	XinhuaProductTypeImpl xinhuaProductType = new XinhuaProductTypeImpl();
	/**
	 * A plain product-type view, bound in the same lazy way but only by getProductType.
	 */
	ProductTypeImpl productType = new ProductTypeImpl();

	/**
	 * 相当于将某一个元素强制转换为了新华社产品类型，从而拥有了新华社产品类型中的属性和方法。
	 * 
	 * @return 新华社产品类型对象
	 */
	public XinhuaProductType getXinhuaProductType() {

		// Binding only when the view is unset means the first call fixes which node it wraps;
		// afterwards the view and this object edit the same DOM element.
		if (xinhuaProductType.getDomNode() == null) {
			xinhuaProductType.setDomNode(this.getDomNode());
		}

		return xinhuaProductType;

	}

	/**
	 * 相当于将某一个元素强制转换为了产品类型，从而拥有了产品类型中的属性和方法。
	 * 
	 * @return 产品类型对象
	 */
	public ProductType getProductType() {

		// Same lazy binding as the Xinhua view, so edits through either view and through this
		// object all land on one element.
		if (productType.getDomNode() == null) {
			productType.setDomNode(this.getDomNode());
		}

		return productType;

	}

	/**
	 * 用当前的节点作为相对路径，根据XPath的路径表达式获得某一个下级节点对象.<br>
	 * 
	 * 下级节点对象的<code>Impl</code>类必须在包<code>org.fenlabex.elements.impl</code>
	 * 中,
	 * 若下级节点对象的类不存在，则返回空。<br>
	 * 在XPath表达中允许有属性的路径表达式，但是最终返回的是节点对象，而不是属性的值。<br>
	 * 
	 * @param nodeXPath
	 *            指定路径的XPath的表达式
	 * @return 与该XPath表达式匹配的首个下级节点类型的对象，没有匹配的下级节点返回空
	 */
	public Object getNodeByXPath(String nodeXPath) {

		// The template holds only the placeholder, so the substitution yields the argument itself;
		// String.valueOf turns a null argument into the text null first.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		// The rewritten path, not the raw argument, is what gets evaluated against domNode; every
		// XPath-taking method here does the same step.
		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Only the first match in document order is used; any later matches are ignored.
		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			return null;
		}

		String name = aNode.getName();
		// A node with no name cannot be mapped to an Impl class, so the method gives null instead
		// of trying.
		if (name == null) {
			return null;
		}

		IDom4jNodeObject object = null;

		try {
			// The element's local name picks the class by convention: a Columns node loads
			// org.fenlabex.elements.impl.ColumnsImpl. Any failure returns null instead of throwing,
			// including a missing class, a class that is not an IDom4jNodeObject, or one without a
			// public no-arg constructor.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			// The wrapper holds the matched node itself, so changes made through it edit this
			// document.
			object.setDomNode(aNode);

		} catch (Exception ex) {

			return null;

		}

		return object;

	}

	/**
	 * 用当前的节点作为相对路径，根据XPath的路径表达式查询所有的下级节点对象。<br>
	 * 下级节点对象的<code>Impl</code>类应该在包<code>org.fenlabex.elements.impl</code>中,
	 * 若下级节点对象的类不存在，则返回空。 <br>
	 * 在XPath表达中允许有属性的路径表达式，但是最终返回的是节点的列表，而不是属性的值。<br>
	 * 
	 * @param nodeXPath
	 *            指定路径的XPath的表达式
	 * @return 与该XPath表达式匹配的所有下级节点对象构成的列表
	 */
	public List getNodesByXPath(String nodeXPath) {

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}

		// When selectNodes finds nothing, the loop never runs and an empty list comes back.
		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {

			Node aNode = (Node) nodeList.get(i);
			// 用反射机制建立对象
			IDom4jNodeObject object = null;
			try {
				String name = aNode.getName();

				if (name == null) {
					// One unnamed node ends the whole call with null, and the wrappers already
					// built for earlier matches are discarded.
					return null;
				}

				// The class is picked the same way as in getNodeByXPath, by appending Impl to the
				// node's name, one class load per match.
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(aNode);

				// 把建立好的对象放入结果列表
				resultList.add(object);

			} catch (Exception ex) {

				// A node whose Impl class cannot be loaded, created or cast drops the whole
				// result. For example, matches Notes, Columns and a third node with no class give
				// null, not a list of two wrappers.
				return null;

			}

		}

		return resultList;

	}

	/**
	 * 用当前的节点作为相对路径，根据XPath的路径表达式匹配得到某一个下级节点的值，不包括元素的XML标签<br>
	 * 
	 * 例如：XPath表达式 "ProductName/@chnName",
	 * 用<code>getValueByXPath()</code>可获得产品名称的中文名称的值。
	 * 
	 * @param nodeXPath
	 *            指定路径的XPath的表达式
	 * @return 与该XPath表达式匹配的首个下级节点的值
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			return null;
		}

		// On an element getText gives its text without tags; on an attribute it gives the
		// attribute value, which is how ProductName/@chnName yields the Chinese name.
		String value = aNode.getText();

		return value;

	}

	/**
	 * 用当前的节点作为相对路径，根据XPath的路径表达式匹配所有的下级节点值，不包括元素的XML标签<br>
	 * 
	 * 例如：XPath表达式 "EntityInfo/EntityType",
	 * 用<code>getValuesByXPath()</code>可获得<code>Product</code>
	 * 节点中所有的<code>EntityType</code>的值。
	 * 
	 * @param nodeXPath
	 *            指定路径的XPath的表达式
	 * @return 与该XPath表达式匹配的所有下级节点的值构成的列表
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		// The matches are read in document order, so the values list keeps that order.
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node) nodeList.get(i);

			try {
				// dom4j's Element.getText returns only the element's own text and does not recurse
				// into child elements.
				String value = oneNode.getText();
				resultList.add(value);
			} catch (Exception ex) {
				// Any exception while reading one value abandons the values collected so far and
				// returns null.
				return null;
			}

		}

		return resultList;
	}

	/**
	 * 获得该节点的XPath路径。<br>
	 * 
	 * @return 节点的XPath路径的字符串
	 */
	public String getXPath() {
		// getUniquePath builds an absolute path from the document root, adding a position index
		// where same-named siblings exist, so it tells this product apart from its siblings.
		return domNode.getUniquePath();
	}

	/**
	 * 设置的是某一个元素和文本内容，不包括属性<br>
	 * 
	 * 例如：XPath表达式 "EntityInfo/EntityType", <br>
	 * 用<code>setValueByXPath()</code>可设置<code>EntityInfo</code>下面的<code>EntityType</code>
	 * <br>
	 * 
	 * @param nodeXPath
	 *            下级节点XPath的表达式
	 * 
	 * @param text
	 *            要设置到与该XPath表达式匹配的下级节点中的文本
	 * 
	 * @exception 如果该XPath没有匹配的节点，则抛出XMLException异常
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			// A missing target throws rather than creating the node, so the element must already
			// exist before its text is set.
			throw new NodeNotFoundException();
		}

		String name = aNode.getName();

		if (name == null) {
			throw new NodeNotFoundException();
		}
		// Because the name is trimmed and compared exactly and case-sensitively, only these four
		// names get the CDATA branch.
		name = name.trim();
		// For these four names every existing child is replaced by one CDATA section, so
		// characters such as < and & are kept inside CDATA when written instead of being escaped.
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")
				|| name.equals("LogContent")) {

			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));

			contents.add(contentNode);

			((Element) aNode).setContent(contents);

		} else {
			// Any other node gets its text set directly; on an element this replaces its text
			// content.
			aNode.setText(text);

		}
	}

	/**
	 * 返回该元素的内容。<br>
	 * 
	 * 例如：XPath表达式 ".", <br>
	 * 用<code>asXML()</code>可获得本节点的XML字符串。
	 * 
	 * @return 该元素的XML字符串或字符串的内容，没有符合这个条件的节点则返回空
	 */
	public String asXML() {

		// "." refers to the context node, so the result is this product element serialized with
		// its attributes and children.
		String xPath = ".";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			return null;
		}

		return aNode.asXML();

	}

	/**
	 * Reads the productID attribute value; when the attribute is absent it returns null, not an
	 * empty string.
	 */
	public String getProductIDAttr() {
		String xPath = "@productID";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			return null;
		}

		String value = aNode.getText();
		return value;
	}

	/**
	 * 为该工作流节点设置一个名为productID的属性值。
	 * <p>
	 * 作为产品唯一标志，不能重复。
	 * </p>
	 * 
	 * @param productID
	 *            本产品的唯一标志值
	 * 
	 * @return 工作流节点本身
	 */
	public Product setProductIDAttr(String productID) {
		((Element) domNode).addAttribute("productID", productID == null ? null : String.valueOf(productID));
		// Returning this allows chaining, e.g. setProductIDAttr(id).setIsSpecialAttr("true"); a
		// null value given to dom4j's addAttribute removes the attribute.
		return this;

	}

	/**
	 * Returns the raw attribute text; an absent attribute gives null rather than "false", so any
	 * default has to be applied by the caller.
	 */
	public String getIsSpecialAttr() {
		String xPath = "@isSpecial";

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			return null;
		}

		String value = aNode.getText();
		return value;
	}

	/**
	 * 为该工作流节点设置一个名为isSpecial的属性值。
	 * <p>
	 * 解析规则中的一种。该属性有“true”和“false”两个值。
	 * 
	 * “true”表示将为这类产品建立一个独立的工作流，不与其它类型的产品混合在一起。 “false”表示若需要，此类产品可混合在其它类型产品的工作流中。
	 * 
	 * 此属性的默认值为“false”。
	 * </p>
	 * 
	 * @param isSpecial
	 *            工作流是否为特殊工作流，只能是“true”或“false”，默认为“false” 。
	 * 
	 * @return 工作流节点本身
	 */
	public Product setIsSpecialAttr(String isSpecial) {
		((Element) domNode).addAttribute("isSpecial", isSpecial == null ? null : String.valueOf(isSpecial));
		// The string is stored exactly as given; nothing here limits it to "true" or "false".
		return this;

	}

	/**
	 * 返回当前节点下的名称为<code>Notes</code>的下级节点X.<br>
	 * 
	 * <code>Notes</code>节点有一个或多个子节点<code>Note</code>，描述产品的配置说明。<br>
	 * 
	 * @return 当前节点下的<code>Notes</code>元素,若无则返回空
	 * 
	 */
	public Notes getNotes() {
		String xPath = "*[name()='Notes']";
		XPathBuilder.buildLocalPath(xPath);
		// The literal expression is evaluated as written, so only a direct child whose qualified
		// name is exactly Notes matches, and only the first such child is wrapped.
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return null;
		}

		IDom4jNodeObject object = new NotesImpl();

		object.setDomNode(aNode);

		return (Notes) object;

	}

	/**
	 * 在当前节点下创建创建一个名称为<code>Notes</code>的下级节点.<br>
	 * <code>Notes</code>节点有一个或多个子节点<code>Note</code>，描述产品的配置说明。<br>
	 * 
	 * @return 新创建的<code>Notes</code>元素
	 * 
	 */
	public Notes createNotes() {
		// addElement appends a new child on every call, even when a Notes child already exists;
		// getNotes would then keep returning the first one.
		Element newElement = ((Element) domNode).addElement("Notes");

		IDom4jNodeObject object = new NotesImpl();

		object.setDomNode(newElement);

		return (Notes) object;

	}

	/**
	 * 删除当前节点下的名称为<code>Notes</code>的下级节点和其下面的所有内容.<br>
	 * <code>Notes</code>节点有一个或多个子节点<code>Note</code>，描述产品的配置说明。<br>
	 * 
	 */
	public void removeNotes() {
		String xPath = "*[name()='Notes']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return;
		}

		// detach removes the element and all its descendants from the tree; only the first match
		// is removed, so a second Notes child would remain.
		aNode.detach();

	}

	/**
	 * 返回当前节点下的名称为<code>ProductName</code>的下级节点.<br>
	 * 
	 * <code>ProptoductName</code>节点有2个属性，productName(产品英文名), chnName(产品中文名)
	 * 等。<br>
	 * 
	 * @return 当前节点下的<code>ProductName</code>元素,若无则返回空
	 * 
	 */
	public ProductName getProductName() {
		String xPath = "*[name()='ProductName']";
		XPathBuilder.buildLocalPath(xPath);
		// Matching uses name(), so a prefixed element such as p:ProductName is not found.
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return null;
		}

		IDom4jNodeObject object = new ProductNameImpl();

		object.setDomNode(aNode);

		return (ProductName) object;

	}

	/**
	 * 在当前节点下创建一个名称为<code>ProductName</code>的下级节点.<br>
	 * 
	 * <code>ProductName</code>节点有2个属性，productName(产品英文名), chnName(产品中文名)
	 * 等。<br>
	 * 
	 * @return 新创建的<code>ProductName</code>元素
	 * 
	 */
	public ProductName createProductName() {
		// The new element starts empty; its English and Chinese name attributes are set through
		// the returned wrapper.
		Element newElement = ((Element) domNode).addElement("ProductName");

		IDom4jNodeObject object = new ProductNameImpl();

		object.setDomNode(newElement);

		return (ProductName) object;

	}

	/**
	 * 删除当前节点下的名称为<code>ProductName</code>的下级节点和其下面的所有内容.<br>
	 * 
	 * <code>ProductName</code>节点有2个属性，productName(产品英文名), chnName(产品中文名)
	 * 等。<br>
	 * 
	 * 
	 */
	public void removeProductName() {
		String xPath = "*[name()='ProductName']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return;
		}

		// Removing before creating keeps a single ProductName child when replacing it.
		aNode.detach();

	}

	/**
	 * 返回当前节点下的名称为<code>Columns</code>的下级节点.<br>
	 * 
	 * <code>Columns</code>节点的直接子节点名称为ColumnName，包含编号(id)，名称(name)。<br>
	 * 
	 * @return 当前节点下的<code>Columns</code>元素,若无则返回空
	 * 
	 */
	public Columns getColumns() {
		String xPath = "*[name()='Columns']";
		XPathBuilder.buildLocalPath(xPath);
		// Returns a wrapper for the first Columns child, whose ColumnName entries give the
		// positions that SendSequence refers to.
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return null;
		}

		IDom4jNodeObject object = new ColumnsImpl();

		object.setDomNode(aNode);

		return (Columns) object;

	}

	/**
	 * 在当前节点下创建一个名称为<code>Columns</code>的下级节点.<br>
	 * 
	 * <code>Columns</code>节点的直接子节点名称为ColumnName，包含编号(id)，名称(name)。<br>
	 * 
	 * @return 新创建的<code>Columns</code>元素
	 * 
	 */
	public Columns createColumns() {
		// Appended after any existing children, so the element order in the output follows the
		// order of create calls.
		Element newElement = ((Element) domNode).addElement("Columns");

		IDom4jNodeObject object = new ColumnsImpl();

		object.setDomNode(newElement);

		return (Columns) object;

	}

	/**
	 * 删除当前节点下的名称为<code>Columns</code>的下级节点和其下面的所有内容.<br>
	 * <code>Columns</code>节点的直接子节点名称为ColumnName，包含编号(id)，名称(name)。<br>
	 * 
	 * 
	 */
	public void removeColumns() {
		String xPath = "*[name()='Columns']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return;
		}

		aNode.detach();

	}

	/**
	 * 返回当前节点下的名称为<code>SendSequence</code>的下级节点.<br>
	 * 
	 * 
	 * <code>SendSequence</code>节点是文本，有字符<code>,</code>分割，与
	 * <code>Columns</code>节点的子节点<code>ColumnName</code>一一对应，描述产品的发送顺序，如
	 * <code>1,2,10</code>等。<br>
	 * 
	 * @return 当前节点下的<code>SendSequence</code>元素,若无则返回空
	 * 
	 */
	public SendSequence getSendSequence() {
		String xPath = "*[name()='SendSequence']";
		XPathBuilder.buildLocalPath(xPath);
		// Wraps the element; use getSendSequenceText when only the comma-separated text is needed.
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return null;
		}

		IDom4jNodeObject object = new SendSequenceImpl();

		object.setDomNode(aNode);

		return (SendSequence) object;

	}

	/**
	 * 返回当前节点的下级名称为<code>SendSequence</code>的下级文本节点.<br>
	 * 
	 * 
	 * <code>SendSequence</code>节点是文本，有字符<code>,</code>分割，与
	 * <code>Columns</code>节点的子节点<code>ColumnName</code>一一对应，描述产品的发送顺序，如
	 * <code>1,2,10</code>等。<br>
	 * 
	 * @return 当前节点下的<code>SendSequence</code>元素的文本
	 */
	public String getSendSequenceText() {
		String xPath = "*[name()='SendSequence']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns the raw text of the first SendSequence child, e.g. "1,2,10"; the text is neither
		// split nor checked against Columns here.
		Node aNode = domNode.selectSingleNode(localPath);

		if (aNode == null) {
			return null;
		}

		String value = aNode.getText();
		return value;
	}

	/**
	 * 在当前节点下创建一个名称为<code>SendSequence</code>的下级节点.<br>
	 * 
	 * 
	 * <code>SendSequence</code>节点是文本，有字符<code>,</code>分割，与
	 * <code>Columns</code>节点的子节点<code>ColumnName</code>一一对应，描述产品的发送顺序，如
	 * <code>1,2,10</code>等。<br>
	 * 
	 * @return 新创建的<code>SendSequence</code>元素
	 * 
	 */
	public SendSequence createSendSequence() {
		Element newElement = ((Element) domNode).addElement("SendSequence");

		IDom4jNodeObject object = new SendSequenceImpl();

		object.setDomNode(newElement);

		return (SendSequence) object;

	}

	/**
	 * 在当前节点下创建一个名称为<code>SendSequence</code>的下级节点，并设置其文本.<br>
	 * 
	 * <code>SendSequence</code>节点是文本，有字符<code>,</code>分割，与
	 * <code>Columns</code>节点的子节点<code>ColumnName</code>一一对应，描述产品的发送顺序，如
	 * <code>1,2,10</code>等。<br>
	 * 
	 * @return 新创建的<code>SendSequence</code>元素
	 * 
	 */
	public SendSequence createSendSequenceWithText(String sendSequence) {
		Element newElement = ((Element) domNode).addElement("SendSequence");

		// The text is added to a newly created, empty element, so it becomes that element's only
		// content.
		newElement.addText(sendSequence == null ? null : String.valueOf(sendSequence));

		IDom4jNodeObject object = new SendSequenceImpl();

		object.setDomNode(newElement);

		return (SendSequence) object;

	}

	/**
	 * 设置当前节点下的名称为<code>SendSequence</code>的下级节点的值.<br>
	 * 
	 * 若没有名称为<code>SendSequence</code>的节点，则自动创建一个，并赋予相应的文本。<br>
	 * 
	 * <code>SendSequence</code>节点是文本，有字符<code>,</code>分割，与
	 * <code>Columns</code>节点的子节点<code>ColumnName</code>一一对应，描述产品的发送顺序，如
	 * <code>1,2,10</code>等。<br>
	 * 
	 * @param sendSequence
	 *            所需要设置的文本。
	 * 
	 * @return 当前元素本身
	 * 
	 */
	public Product setSendSequenceText(String sendSequence) {
		// Works as an upsert: it sets the first existing SendSequence or creates one when none
		// exists, so repeated calls never add duplicates, unlike createSendSequenceWithText.
		Node aNode = domNode.selectSingleNode("*[name()='SendSequence']");

		if (aNode == null) {
			Element newElement = ((Element) domNode).addElement("SendSequence");
			newElement.setText(sendSequence == null ? null : String.valueOf(sendSequence));
		} else {
			aNode.setText(sendSequence == null ? null : String.valueOf(sendSequence));
		}

		return this;
	}

	/**
	 * 删除当前节点下的名称为<code>SendSequence</code>的下级节点和其下面的所有内容.<br>
	 * 
	 * 
	 * <code>SendSequence</code>节点是文本，有字符<code>,</code>分割，与
	 * <code>Columns</code>节点的子节点<code>ColumnName</code>一一对应，描述产品的发送顺序，如
	 * <code>1,2,10</code>等。<br>
	 * 
	 * 
	 */
	public void removeSendSequence() {
		String xPath = "*[name()='SendSequence']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return;
		}

		// Removes only the first SendSequence child together with its text.
		aNode.detach();

	}

	/**
	 * 返回当前节点下的名称为<code>SingleAddressList</code>的下级节点.<br>
	 * 
	 * 单登列表的定义规则说明，确定产品转换的单登目的地。<br>
	 * 
	 * @return 当前节点下的<code>SingleAddressList</code>元素,若无则返回空
	 * 
	 */
	public SingleAddressList getSingleAddressList() {
		String xPath = "*[name()='SingleAddressList']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first SingleAddressList child is wrapped, and null means there is none.
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return null;
		}

		IDom4jNodeObject object = new SingleAddressListImpl();

		object.setDomNode(aNode);

		return (SingleAddressList) object;

	}

	/**
	 * 在当前节点下创建创建一个名称为<code>SingleAddressList</code>的下级节点.<br>
	 * 
	 * 单登列表的定义规则说明，确定产品转换的单登目的地。<br>
	 * 
	 * @return 当前节点下的<code>SingleAddressList</code>元素
	 */
	public SingleAddressList createSingleAddressList() {
		// Each call adds another SingleAddressList child; callers that want one should check
		// getSingleAddressList first.
		Element newElement = ((Element) domNode).addElement("SingleAddressList");

		IDom4jNodeObject object = new SingleAddressListImpl();

		object.setDomNode(newElement);

		return (SingleAddressList) object;

	}

	/**
	 * 删除当前节点下的名称为<code>SingleAddressList</code>的下级节点和其下面的所有内容.<br>
	 * 
	 * 单登列表的定义规则说明，确定产品转换的单登目的地。<br>
	 * 
	 */
	public void removeSingleAddressList() {
		String xPath = "*[name()='SingleAddressList']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return;
		}

		aNode.detach();

	}

	/**
	 * 返回当前节点下的名称为<code>GroupAddressList</code>的下级节点.<br>
	 * 
	 * 群登列表的定义规则说明，确定产品转换的群登目的地。<br>
	 * 
	 * @return 当前节点下的<code>GroupAddressList</code>元素,若无则返回空
	 */
	public GroupAddressList getGroupAddressList() {
		String xPath = "*[name()='GroupAddressList']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first GroupAddressList child is wrapped, and null means there is none.
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return null;
		}

		IDom4jNodeObject object = new GroupAddressListImpl();

		object.setDomNode(aNode);

		return (GroupAddressList) object;

	}

	/**
	 * 在当前节点下创建创建一个名称为<code>GroupAddressList</code>的下级节点.<br>
	 * 
	 * 群登列表的定义规则说明，确定产品转换的群登目的地。<br>
	 * 
	 * @return 当前节点下的<code>GroupAddressList</code>元素
	 */
	public GroupAddressList createGroupAddressList() {
		// Each call adds another GroupAddressList child, just as the single-address variant does.
		Element newElement = ((Element) domNode).addElement("GroupAddressList");

		IDom4jNodeObject object = new GroupAddressListImpl();

		object.setDomNode(newElement);

		return (GroupAddressList) object;

	}

	/**
	 * 删除当前节点下的名称为<code>GroupAddressList</code>的下级节点和其下面的所有内容.<br>
	 * 
	 * 群登列表的定义规则说明，确定产品转换的群登目的地。<br>
	 * 
	 */
	public void removeGroupAddressList() {
		String xPath = "*[name()='GroupAddressList']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return;
		}

		aNode.detach();

	}

	/**
	 * 直接在当前ProductImpl元素内添加Notes的方法。
	 * */
	public Notes addNotes() {
		// Binds the Xinhua view on first use, as getXinhuaProductType does, then lets the view add
		// the child; what gets added is decided by XinhuaProductTypeImpl.
		if (xinhuaProductType.getDomNode() == null) {
			xinhuaProductType.setDomNode(this.getDomNode());
		}

		return xinhuaProductType.addNotes();
	}

	/**
	 * 直接在当前ProductImpl元素内添加ProductName的方法。
	 * */
	public ProductName addProductName() {
		// Same lazy binding, then the Xinhua view does the work, so an earlier
		// getXinhuaProductType call and this one share one bound view.
		if (xinhuaProductType.getDomNode() == null) {
			xinhuaProductType.setDomNode(this.getDomNode());
		}

		return xinhuaProductType.addProductName();
	}

	/**
	 * 直接在当前ProductImpl元素内添加Columns的方法。
	 * */
	public Columns addColumns() {
		// Same delegation; once the view is bound, later changes to this object's domNode do not
		// reach it.
		if (xinhuaProductType.getDomNode() == null) {
			xinhuaProductType.setDomNode(this.getDomNode());
		}

		return xinhuaProductType.addColumns();
	}

	/**
	 * 直接在当前ProductImpl元素内添加SendSequence的方法。
	 * */
	public SendSequence addSendSequence() {
		// Same delegation to the Xinhua view for SendSequence.
		if (xinhuaProductType.getDomNode() == null) {
			xinhuaProductType.setDomNode(this.getDomNode());
		}

		return xinhuaProductType.addSendSequence();
	}

	/**
	 * 直接在当前ProductImpl元素内添加SingleAddressList的方法。
	 * */
	public SingleAddressList addSingleAddressList() {
		// Same delegation to the Xinhua view for SingleAddressList.
		if (xinhuaProductType.getDomNode() == null) {
			xinhuaProductType.setDomNode(this.getDomNode());
		}

		return xinhuaProductType.addSingleAddressList();
	}

	/**
	 * 直接在当前ProductImpl元素内添加GroupAddressList的方法。
	 * */
	public GroupAddressList addGroupAddressList() {
		// Same delegation to the Xinhua view for GroupAddressList.
		if (xinhuaProductType.getDomNode() == null) {
			xinhuaProductType.setDomNode(this.getDomNode());
		}

		return xinhuaProductType.addGroupAddressList();
	}

	/**
	 * 元素Product对应的XML示例：<Product productID='Global_971_9000_3' isSpecial='true'
	 * xsi:type='XinhuaProductType'>
	 * 
	 * 这个方法可以获得Product节点的xsi:type属性的value，判断是XinhuaProType类型还是普通的ProductType类型。
	 * 
	 * @return XinhuaProductType返回0，ProductType返回1，其它返回-1
	 */
	public int getType() {
		// Matching the attribute with name() against the literal xsi:type finds it only when its
		// prefix is exactly xsi.
		String xPath = "@*[name()='xsi:type']";

		Node aNode = domNode.selectSingleNode(xPath);

		if (aNode == null) {
			return -1;
		}

		String value = aNode.getText();

		// Case is ignored, so "xinhuaproducttype" also gives 0; a missing attribute or any other
		// value, such as a prefixed "ns:ProductType", gives -1.
		if (value.equalsIgnoreCase("XinhuaProductType")) {
			return 0;
		} else if (value.equalsIgnoreCase("ProductType")) {
			return 1;
		}

		return -1;
	}
}
