/*
 * Wraps one dom4j node as an ISRC element and reads or edits it through XPath lookups, text,
 * CDATA, XML fragments and the id and eid attributes. setDomNode must be called first, because the
 * other methods read domNode directly. Path lookups pass the caller's path through
 * XPathBuilder.buildLocalPath before dom4j selects nodes. Lookups that return nodes build one
 * wrapper per match by reflection, from the element name. A StringMetaTypeImpl field is bound
 * lazily to the same node and does the type validation.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.ISRC;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

/**
 * CNML元素 ISRCImpl 实现
 */
public class ISRCImpl implements ISRC, IDom4jNodeObject {
	/**
	 * Dom4j元素
	 */
	private Node domNode;
	/**
	 * Dom4j元素
	 */
	public Node getDomNode() { return domNode;}
	/**
	 * 设置Dom4j元素
	 */
	public void setDomNode(Node domNode) { 
		this.domNode = domNode;
	}

	/**
	 * Bound to domNode only while its own node is still null, so once bound it keeps that node
	 * even if setDomNode later points this wrapper at a different node.
	 */
	StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();
	public StringMetaType getStringMetaType(){
		if(stringMetaType.getDomNode()==null) {
			stringMetaType.setDomNode(getDomNode());		
		}
		return stringMetaType;
	}
	
	/**
	 * 根据XPath获取节点
	 * @param XPath路径
	 */
	public Object getNodeByXPath(String nodeXPath){
		// The template is the placeholder alone, so the substituted path is just the caller's
		// text. String.valueOf turns a null argument into the text "null" instead of failing.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath = XPathBuilder.buildLocalPath(xPath);
		// selectSingleNode keeps only the first match in document order, and any further matches
		// are ignored.
		Node node = domNode.selectSingleNode(xPath);
		
		if (node == null) return null;
		
		String name = node.getName();
		
		// Nodes that carry no name, such as dom4j text nodes, end here with null, before any
		// reflection is tried.
		if (name == null ) return null;
		
		IDom4jNodeObject object = null;
		
		try {
			// The wrapper class is found from the element name. For example, an element named Id
			// loads org.fenlabex.elements.impl.IdImpl. A name with no such class, or no public no-arg
			// constructor, gives null instead of an exception.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
		}
		catch (Exception ex) {
			return null;
		}
		
		return object;
		
	}
	
	/**
	 * 根据XPath获取节点数组
	 * @param XPath路径
	 */
	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		
		if (nodes == null) return null;
		
		List resultList = new ArrayList();
		
		// One failure ends the whole call. A nameless node, or a name with no loadable Impl class,
		// returns null and drops the wrappers already built for earlier matches.
		for (int i=0; i<nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
			
				if (name == null ) return null;
		
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			}
			catch (Exception ex) {
				return null;
			}

		}
		return resultList;
		
	}
	
	/**
	 * 根据XPath获取数据
	 * @param XPath路径
	 */
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		// For an attribute match this is the attribute value. For an element it is the element's
		// text content.
		String name = node.getText(); 
		return name;
	}

	/**
	 * 根据XPath获取数据数组
	 * @param XPath路径
	 */
	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		
		if (nodes == null) return null;
		
		List resultList = new ArrayList();
		
		for (int i=0; i<nodes.size(); i++) {
			Node oneNode = (Node)nodes.get(i);
				
			try {
				// Each entry lines up by position with the matched node, so an empty result means
				// no match, while null means the lookup failed.
				resultList.add(oneNode.getText()); 
			}
			catch (Exception ex) {
				return null;
			}
		}
		
		return resultList;
	}
		
	/**
	 * 获取当前节点元素的绝对XPath
	 */
	public String getXPath() {
		// getUniquePath gives an absolute path that adds a position predicate where siblings share
		// a name, for example /a/b[2].
		String nodeXPath = domNode.getUniquePath();
		return nodeXPath;
	}

	/**
	 * 根据XPath设置节点文本内容，节点名为Abstract、Comment、DataContent或LogContent时
	 * 以CDATA形式设置，节点不存在时抛出NodeNotFoundException
	 * @param XPath路径,节点文本内容 
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{

		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);

		if (node == null) { throw new NodeNotFoundException(); }
	
		String name = node.getName();
		
		if (name == null) { throw new NodeNotFoundException(); }

		name = name.trim();

		// These four element names get their whole content replaced by one CDATA section. Any
		// other match, including an attribute, goes through setText instead.
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((org.dom4j.Element)node).setContent(contents);
		}
		else {
			node.setText(text);			
		}
	}	
	
	/**
	 * 获取节点XML
	 * @return XML内容
	 */
	public String asXML(){

		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		return node.asXML();
	}
	
	/**
	 * 获取文本内容
	 * @return 文本内容
	 */
	public String getText(){

		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		String name = node.getText(); 
		return name;
	}

	/**
	 * 设置文本内容,结构化字符数据
	 * @param 文本内容
	 */
	public ISRC setText(String text){
		
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
	
		if (node != null) {
			// Goes through setText, unlike setContentCDATA, so the value is stored as ordinary
			// character data that is escaped when serialised.
			node.setText(text == null ? null : String.valueOf(text));
		}
		return this;
	}
	
	/**
	 * 是否存在CDATA,自动化判别
	 */
	public boolean hasCDATA()  throws XMLException{
		// Only direct children of domNode are checked, so a CDATA section nested deeper does not
		// count. domNode must be an Element, or the cast throws ClassCastException.
		org.dom4j.Element element = (org.dom4j.Element) domNode; 
    	List contents = element.content();
    	
    	for (int i = 0; i < contents.size(); i++) {
    		Node child = (Node) contents.get(i);
    		if (child.getNodeType() == Node.CDATA_SECTION_NODE) return true;
    	}
    	return false;
	}
	
	/**
	 * 获取去除自身外层标签后的XML
	 * @return XML内容
	 */
	public String getXML() {
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
    	if (node == null) return null;
		return StringUtil.removeOutsideTag(node.asXML());
	}
	
	
	/**
	 * 获取过滤所有标签后的XML文本
	 * @return 文本内容
	 */
	public String getXMLText() {
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
    	if (node == null) return null;
		return StringUtil.filterAllTag(node.asXML());
	}
	
	/**
	 * 内容不进行验证, 自动化加CDATA标签
	 * @return 当前对象
	 */
	public ISRC setContentCDATA(String content){
    	// Whatever domNode held before is replaced by exactly one CDATA child. The text is not
    	// checked, so it may contain markup characters.
    	List contents = new ArrayList();
    	CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
    	((org.dom4j.Element)domNode).setContent(contents);
    	return this;
	}
	
	/**
	 * 内容进行验证，必须是合法的XML片段，否则抛出XMLException
	 * @return 当前对象
	 */
	public ISRC setContentXML(String domXML)  throws XMLException{
		
		List contents = new ArrayList();
				
		if (domXML == null) {
			throw new XMLException ("输入的字符串不是合法的XML片段");
		}
		
		org.dom4j.Document doc = null;
		
		try {
			// The wrapper root lets input with several top-level nodes or bare text parse as one
			// document. Input that is still not well-formed, such as "<a>", ends in XMLException.
			String frag = ("<fragment>"+domXML+"</fragment>"); 
			doc = DocumentHelper.parseText(frag);
		}
		catch (Exception ex) {
			throw new XMLException ("输入的字符串不是合法的XML片段");
		}
		
		Node contentNode = doc.getRootElement();
		// All child nodes are kept, so "<a/>x<b/>" stores a, x and b. Any existing
		// content is replaced.
		List children = ((org.dom4j.Element)contentNode).content();
	
		for (int i = 0; i < children.size(); i++) {
			contents.add(children.get(i));
		}
	
		((org.dom4j.Element)domNode).setContent(contents);
		
		return this;
	}
	
	/**
	 * 获取标签的unique标识
	 * @return unique标识
	 */
	public String getIdAttr(){

		// Reads the id attribute of domNode. A missing attribute gives null, while an attribute
		// that is present but empty gives empty text.
		String xPath = "@id";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		String name = node.getText(); 
		return name;
	}
	
	/**
	 * 设置标签的unique标识
	 * @return 当前对象
	 */
	public ISRC setIdAttr(String id){

		((org.dom4j.Element)domNode).addAttribute("id", id == null ? null : String.valueOf(id));
		// dom4j's addAttribute above adds or replaces the attribute, or removes it when id is
		// null. Returning this lets calls be chained.
		return this;
	}
	
	/**
	 * 获取标签在扩展考虑的唯一标识
	 * @return unique标识
	 */
	public String getEidAttr(){

		String xPath = "@eid";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		String name = node.getText(); 
		return name;
	}
	
	/**
	 * 设置标签在扩展考虑的唯一标识
	 * @return 当前对象
	 */
	public ISRC setEidAttr(String eid){

		((org.dom4j.Element)domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
		return this;
	}

	/**
	 * 验证数据类型是否合法
	 * @return 合法性判断结果
	 */
	public boolean validateType(){
		// Binds the shared StringMetaTypeImpl the same lazy way as getStringMetaType, so
		// validation runs against domNode whichever of the two methods is called first.
		if(stringMetaType.getDomNode()==null) {
			stringMetaType.setDomNode(getDomNode());		
		}
		return stringMetaType.validateType();
	}
	
}
