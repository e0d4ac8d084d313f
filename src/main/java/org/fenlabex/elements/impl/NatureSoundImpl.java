/*
 * Wraps one dom4j node so callers can read and edit it and its descendants through XPath strings,
 * plain text, CDATA content and the id and eid attributes. setDomNode must be called before
 * anything else, because every other method reads domNode and a null node fails with a
 * NullPointerException. Path lookups go through XPathBuilder.buildLocalPath and are evaluated
 * against domNode. Matched elements come back as new wrapper objects, chosen by class name and
 * each bound to its own node. Setters return this so calls can be chained, and type validation is
 * handed to a BooleanMetaTypeImpl that shares the same node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BooleanMetaType;
import org.fenlabex.datatypes.impl.BooleanMetaTypeImpl;
import org.fenlabex.elements.NatureSound;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 *自然音响<br>
 *父类型列表:<br>
 *BooleanMetaType<br>
*/
public class NatureSoundImpl implements NatureSound ,IDom4jNodeObject {

	/**
	 * The wrapped node that every lookup and edit works on; the type helper below is bound to it
	 * on first use.
	 */
	private Node domNode;
	/**
	 * 获得节点
	 */
	public Node getDomNode(){
		return this.domNode;
	}
	
	/**
	 * 设置节点
	 * @param domNode
	 */
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}
	
	/**
	 * Bound lazily, and only while its own node is still null, so after the first call to
	 * getBooleanMetaType or validateType a later setDomNode does not rebind it.
	 */
	BooleanMetaTypeImpl booleanMetaType = new BooleanMetaTypeImpl();
	public BooleanMetaType getBooleanMetaType() {
		if(booleanMetaType.getDomNode() == null){
			booleanMetaType.setDomNode(this.getDomNode());
		}
		return booleanMetaType;
	}



	/**
	 * 通过绝对路径获得子孙节点<br>
	 * 支持带属性的选择
	 * 
	 * @param nodeXPath
	 *            绝对路径 例如 "/ctnml/testbed/testcase[2]"
	 * 
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// 路径的拼装逻辑
		String xPath = "${nodeXPath}";
		// Substituting into the template leaves exactly the given path; String.valueOf turns a
		// null argument into the text "null" instead of failing here.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only the first match in document order is used; no match returns null rather than
		// throwing.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		String name = node.getName();
		// Nodes without a name, such as text nodes, cannot be mapped to a wrapper class, so they
		// yield null.
		if (name == null) {
			return null;
		}
		IDom4jNodeObject nodeObject = null;
		try {
			// The node name selects the wrapper class by convention, e.g. a node named NatureSound
			// maps to org.fenlabex.elements.impl.NatureSoundImpl. A missing class, a wrong type or no
			// public no-argument constructor all end in null.
			nodeObject = (IDom4jNodeObject) Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 通过绝对路径获得子孙节点的集合<br>
	 * 支持arrayName[]
	 * 
	 * @param nodeXPath
	 *            绝对路径 例如
	 *            "/ctnml/testbed/testcase[name='测试一']/procedure/genericSingleCmd[1]/command"
	 */
	public List getNodesByXPath(String nodeXPath) {

		// 路径的拼装逻辑
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));

		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);

		// 查询
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}

		List resultList = new ArrayList();
		// All-or-nothing: a single nameless match, or one whose wrapper class cannot be created,
		// makes the whole call return null instead of a partial list; no matches give an empty
		// list.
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
	 * 通过绝对路径获得子孙后代节点的文本<br>
	 * 支持arrayName[]
	 * 
	 * @param nodeXPath
	 *            绝对路径 例如 "/ctnml/testbed/testcase[2]/procedure/text"
	 */
	public String getValueByXPath(String nodeXPath) {
		// 路径的拼装逻辑
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// Text of the first match only; for an attribute path such as "@id" this is the attribute
		// value.
		String value = node.getText();
		return value;
	}

	/**
	 * 通过绝对路径获得子孙后代节点的值<br>
	 * 支持arrayName[]
	 * 
	 * @param nodeXPath
	 *            绝对路径 例如 "/ctnml/testbed/testcase[2]/procedure/text"
	 */
	public List getValuesByXPath(String nodeXPath) {
		// 路径的拼装逻辑
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		// One string per match, in the order selectNodes returns them, so repeated texts are kept.
		for (int i = 0; i < nodeList.size(); i++) {
			Node item = (Node) nodeList.get(i);
			try {
				resultList.add(item.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 获得当前节点的绝对路径
	 */
	public String getXPath() {
		// dom4j adds position indexes where siblings share a name, e.g.
		// "/ctnml/testbed/testcase[2]", so the path points back to exactly this node.
		return domNode.getUniquePath();
	}

	/**
	 * 通过相对路径设置子孙后代节点的文本<br>
	 * 支持arrayName[]
	 * 
	 * @param nodeXPath
	 *            绝对路径 例如 "/ctnml/testbed/testcase[2]/procedure/text"
	 * @param text
	 *            相关节点要设置的文本内容
	 */
	public void setValueByXPath(String nodeXPath, String text)
			throws XMLException {
		// 路径的拼装逻辑
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String
				.valueOf(nodeXPath));
		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			// Unlike the getters, a missing target is an error here, so callers must handle
			// NodeNotFoundException.
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();
		// For these four element names the whole content is replaced by one CDATA section, so text
		// "a<b" is stored as <![CDATA[a<b]]> instead of the escaped "a&lt;b".
		if (name.equals("Abstract") || name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA cdata = DocumentHelper.createCDATA(text == null ? null
					: String.valueOf(text));
			contents.add(cdata);
			((Element) node).setContent(contents);
		} else {
			node.setText(text);
		}
	}

	/**
	 * 获得XML
	 */
	public String asXML() {
		String xPath = ".";
		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Uses the same "." lookup as getText, getXML and getXMLText; a null result gives null
		// instead of an exception.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		return node.asXML();
	}

	/**
	 * 获得文本节点的值
	 */
	public String getText() {
		String xPath = ".";
		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * 设置文本节点的值
	 */
	public NatureSound setText(String _text) {
		String xPath = ".";
		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		// With no match the text is left unchanged, and this is still returned.
		if (node != null) {
			node.setText(_text == null ? null : String.valueOf(_text));
		}
		return this;
	}

	/**
	 * 判断当前是否有CDATA元素
	 */
	public boolean hasCDATA() throws XMLException {
		Element element = (Element) domNode;
		List contents = element.content();
		// Only direct children are checked, so CDATA deeper in the tree does not count; the cast
		// assumes domNode is an Element.
		for (int i = 0; i < contents.size(); i++) {
			Node child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获得XML
	 */
	public String getXML() {
		String xPath = ".";
		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}

		// Same serialization as asXML, but the string is passed through
		// StringUtil.removeOutsideTag before it is returned.
		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * 获得XML中的文本
	 */
	public String getXMLText() {
		String xPath = ".";
		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// The serialized XML, including the node's own tags, is passed through
		// StringUtil.filterAllTag.
		return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * 设置内容为CDATA元素
	 */
	public NatureSound setContentCDATA(String content) {
		// Everything already inside the element, child elements and text alike, is dropped and
		// replaced by a single CDATA section holding content.
		List contents = new ArrayList();
		CDATA cdata = DocumentHelper.createCDATA(content == null ? null
				: String.valueOf(content));
		contents.add(cdata);
		((Element) domNode).setContent(contents);
		return this;
	}

	/**
	 * 设置内容为XML
	 */
	public NatureSound setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try {
		   // Wrapping in a dummy root lets input with several top-level nodes, e.g. "<a/><b/>",
		   // parse as one document. Malformed input throws XMLException before domNode is touched.
		   String frag= "<fragment>"+domXML+"</fragment>";
		   doc=DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node root = doc.getRootElement();
		// All child nodes are copied, so top-level text, comments or CDATA in the input are
		// kept when the content is replaced.
		List children = ((Element) root).content();
		for(int i=0;i<children.size();i++){
			contents.add(children.get(i));
		}
		((Element) domNode).setContent(contents);
		return this;
	}
	
	/**
	 * 获得属性ID的值
	 */
	public String getIdAttr() {
		String xPath = "@id";
		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// An element without an id attribute yields null, not an empty string.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * 设置属性ID
	 */
	public NatureSound setIdAttr(String _id) {
		 ((Element) domNode).addAttribute("id",
				 _id == null ? null : String.valueOf(_id));
		// dom4j's addAttribute replaces any existing id, and a null value removes the attribute
		// instead of writing an empty one.
		return this;
	}
	/**
	 * 获得属性EID的值
	 */
	public String getEidAttr() {
		String xPath = "@eid";
		// 构建相对路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

	/**
	 * 设置属性EID
	 */
	public NatureSound setEidAttr(String _eid) {
		 ((Element) domNode).addAttribute("eid",
				 _eid == null ? null : String.valueOf(_eid));
		// Same replace-or-remove rule as setIdAttr, applied to eid.
		return this;
	}
	public boolean validateType() {
// Same lazy binding as getBooleanMetaType, so validation checks this wrapper's node even if the
// accessor was never called.
if(booleanMetaType.getDomNode()==null){
booleanMetaType.setDomNode(this.getDomNode());
}
		return booleanMetaType.validateType();
	}

}
