/*
 * Wraps one dom4j node, bound through setDomNode, as a license-expiry element, and reads or edits
 * it through XPath lookups made relative to that node. Generic lookups turn matched nodes either
 * into wrapper objects, by reflecting on the node name, or into text. Setters write text, CDATA,
 * parsed XML fragments or the id and eid attributes in place. Two type views, DatetimeMetaType and
 * TimePointType, share the same node, and getType reads xsi:type to say which one applies.
 * setDomNode must run before any other method, because every one of them dereferences domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DatetimeMetaType;
import org.fenlabex.datatypes.TimePointType;
import org.fenlabex.datatypes.impl.DatetimeMetaTypeImpl;
import org.fenlabex.datatypes.impl.TimePointTypeImpl;
import org.fenlabex.elements.ExpirationDateOfLicense;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ExpirationDateOfLicenseImpl implements org.fenlabex.elements.ExpirationDateOfLicense, IDom4jNodeObject {
	//绑定的dom4j节点
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Both views start unbound and take this object's node on first use, by their getter or by
	 * validateType. Once bound they keep that node, so a later setDomNode on this object does not
	 * rebind them.
	 */
	DatetimeMetaTypeImpl datetimeMetaType = new DatetimeMetaTypeImpl();
	TimePointTypeImpl timePointType = new TimePointTypeImpl();

	public DatetimeMetaType getDatetimeMetaType() {
		if(datetimeMetaType.getDomNode() == null) {
			datetimeMetaType.setDomNode(this.getDomNode());
		}
		return datetimeMetaType;
	}
	public TimePointType getTimePointType() {
		if(timePointType.getDomNode() == null) {
			timePointType.setDomNode(this.getDomNode());
		}
		return timePointType;
	}

	/**
	 * Resolves the path against the bound node and wraps the first match in the class named after
	 * it. Returns null when nothing matches, when the match has no name, or when the class cannot
	 * be built.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		// The template is only the placeholder, and String.valueOf turns a null argument into the
		// text "null" before substitution.
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		
		String name = aNode.getName(); //get node name,to get class name
		if(name == null) {
			return null;
		}
		IDom4jNodeObject object = null;
		try {
			// A match named ExtendedTitle, for example, becomes
			// org.fenlabex.elements.impl.ExtendedTitleImpl. That class needs a public no-argument
			// constructor and must implement IDom4jNodeObject, or the catch below returns null.
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(aNode);
			return object;
		}
		catch(Exception ex) {
			return null;
		}
	}
	
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// dom4j returns an empty list when nothing matches, which gives an empty result list
		// rather than null.
		List aNodeList = this.domNode.selectNodes(localPath);
		if(aNodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for(int i = 0; i < aNodeList.size(); i++) {
			Node aNode = (Node)aNodeList.get(i);
			java.lang.Object object = null;
			try {
				String name = aNode.getName();
				if(name == null) {
					// One unnamed or unloadable match discards the whole list and returns null,
					// not a partial result.
					return null;
				}
				object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				((IDom4jNodeObject)object).setDomNode(aNode);
				resultList.add(object);
			}
			catch(Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
	}
	
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = this.domNode.selectNodes(localPath);
		if(aNodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		// Collects the text of every match in document order; for elements, dom4j getText gives
		// only their own direct text, not that of descendants.
		for(int i = 0; i < aNodeList.size(); i++) {
			Node oneNode = (Node)aNodeList.get(i);
			try {
				resultList.add(oneNode.getText());
			}
			catch(Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * dom4j builds an absolute path from the document root, with positional predicates where
	 * siblings share a name, so the result follows the node's current position.
	 */
	public String getXPath() {
		return this.domNode.getUniquePath();
	}
	
	/**
	 * Unlike the getters, a missing or unnamed target raises NodeNotFoundException instead of
	 * returning null.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			throw new NodeNotFoundException();
		}
		String name = aNode.getName();
		if(name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();
		//CDATA所在的节点以CDATA形式写入内容
		if(name.equals("Abstract") ||  name.equals("Comment") ||  name.equals("DataContent") ||  name.equals("LogContent")) {
			// Elements named Abstract, Comment, DataContent or LogContent have all their children
			// replaced by a single CDATA section. This keeps markup characters in the text
			// literal, and the cast requires the match to be an element.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element)aNode).setContent(contents);//DocumentHelper对象获得节点方式转成文本时会加上CDATA
		}
		else {
			aNode.setText(text);
		}
	}

	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		return aNode.asXML();
	}
	
	public String getText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
	}
	/**
	 * When "." resolves to nothing the call does nothing, yet it still returns this so that
	 * setters can be chained.
	 */
	public ExpirationDateOfLicense setText(String _text){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode != null) {
			aNode.setText(_text == null ? null : String.valueOf(_text));
		}
		return this;
	}
	
	/**
	 * Only direct children are checked, so a CDATA section inside a nested element is not
	 * reported. The bound node must be an Element or the cast throws ClassCastException.
	 */
	public boolean hasCDATA() throws XMLException{
		Element element = (Element)this.domNode;
		List contents = element.content();
		for(int i = 0; i < contents.size(); i++) {
			Node child = (Node)contents.get(i);
			if(child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false; //默认输出结果
	}
	
	public String getXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		return StringUtil.removeOutsideTag(aNode.asXML());
	}
	
	public String getXMLText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		return StringUtil.filterAllTag(aNode.asXML());
	}

	/**
	 * Replaces every existing child, text and elements alike, with one CDATA section holding the
	 * content.
	 */
	public ExpirationDateOfLicense setContentCDATA(String content){
		//content有可能为空，赋空值
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));	
		contents.add(contentNode);
		((Element)this.domNode).setContent(contents);//DocumentHelper对象获得节点方式转成文本时会加上CDATA
		return this;
	}
	
	public ExpirationDateOfLicense setContentXML(String domXML) throws XMLException{
		//domXML为空时抛出异常
		List contents = new ArrayList();
		if(domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");//正常要及时抛出异常。
		}
		Document doc = null;
		try {
			// Input "<a/>x<b/>" parses under <fragment> as three children: a, the text x, and b.
			// These three then become the only content of the bound node. Malformed input surfaces
			// as XMLException.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch(Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");//正常要及时抛出异常。
		}
		Node contentNode = doc.getRootElement();//一样，只是为了获得子节点集。
		// All child nodes are kept, including text and comments between elements in the
		// fragment.
		List elements = ((Element)contentNode).content();
		for(int i = 0; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}
		//放入节点到主节点中
		((Element)this.domNode).setContent(contents);
		return this;
	}

	public String getIdAttr(){
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
	}
	/**
	 * dom4j addAttribute removes the attribute when the value is null; otherwise it adds the
	 * attribute or overwrites it. The same rule applies to setEidAttr.
	 */
	public ExpirationDateOfLicense setIdAttr(String _id){
		((Element)this.domNode).addAttribute("id",_id == null ? null : String.valueOf(_id));
		return this;
	}

	public String getEidAttr(){
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = (Node)this.domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
	}
	public ExpirationDateOfLicense setEidAttr(String _eid){
		((Element)this.domNode).addAttribute("eid",_eid == null ? null : String.valueOf(_eid));
		return this;
	}
	/**
	 * Only the TimePointType view is consulted, whatever xsi:type says; it is bound lazily, the
	 * same way getTimePointType binds it.
	 */
	public boolean validateType(){
		if(timePointType.getDomNode() == null) {
			timePointType.setDomNode(this.getDomNode());
		}
		return timePointType.validateType();
		
	}
	/**
	 * @return 按xsi:type返回：DatetimeMetaType为0，TimePointType为1，其他为-1
	 */
	public int getType(){
		// The predicate matches the attribute by its literal qualified name, so the prefix must be
		// exactly xsi, and the path is used as is, not through XPathBuilder. The value check
		// ignores case: "timepointtype" gives 1, while a prefixed value such as "ns:TimePointType"
		// gives -1.
		String xPath = "@*[name()='xsi:type']";
		Node aNode = (Node)this.domNode.selectSingleNode(xPath);
		if(aNode == null) {
			return -1;
		}
		String value = aNode.getText();
		if(value.equalsIgnoreCase("DatetimeMetaType")) {
			return 0;
		}
		if(value.equalsIgnoreCase("TimePointType")) {
			return 1;
		}
		return -1; //else is -1
	}
}
