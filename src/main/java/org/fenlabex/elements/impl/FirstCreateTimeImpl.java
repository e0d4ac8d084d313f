/*
 * Wraps one dom4j node for a FirstCreateTime element and reads or writes it through paths resolved
 * relative to that node. Child nodes found by path are turned into wrapper objects whose class is
 * picked from the element's name. Content can be set as plain text, as one CDATA section, or as
 * parsed XML. The same node can also be seen through DatetimeMetaType and TimePointType views, and
 * getType reads xsi:type to say which one applies. setDomNode must be called first, because almost
 * every method dereferences domNode.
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
import org.fenlabex.elements.FirstCreateTime;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class FirstCreateTimeImpl
implements FirstCreateTime,IDom4jNodeObject{
	/**
	 * Shared by every accessor and by both views; while it is null, most methods throw
	 * NullPointerException.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * These view objects are created eagerly but only bound to a node when first requested, by the
	 * getters and by validateType.
	 */
	DatetimeMetaTypeImpl datetimeMetaType = new DatetimeMetaTypeImpl();
	TimePointTypeImpl timePointType = new TimePointTypeImpl();
	/**
	Returns a view of this element as a DatetimeMetaType,
	bound to the same DOM node.
	*/ 
	public DatetimeMetaType getDatetimeMetaType() {
		// The view is bound only while it has no node. If this object's node was still null on the
		// first call, the view stays unbound and a later call tries again. Once bound, a later
		// setDomNode on this object does not rebind it.
		if(datetimeMetaType.getDomNode()==null)
			datetimeMetaType.setDomNode(getDomNode());
		return datetimeMetaType;
	}
	public TimePointType getTimePointType() {
		if(timePointType.getDomNode()==null)
			timePointType.setDomNode(getDomNode());
		return timePointType;
	}
	public Object getNodeByXPath(String nodeXPath){
		// The argument is put into the template unchanged; String.valueOf turns a null argument
		// into the text "null".
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		// No match gives null rather than an exception.
		if(node == null){
			return null;
		}
		String name = node.getName();
		if(name == null){
			return null;
		}
		IDom4jNodeObject nodeObject=null;
		try {
			// The implementation class is found by element name under org.fenlabex.elements.impl, so
			// an element named X needs an XImpl class there. Any failure to load, create or cast
			// it gives null rather than an exception.
			nodeObject =  (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		}
		catch (Exception ex) {
			return null;
		}
	}
	/**
	 * Builds one wrapper per matched node, in document order. A match with no nodes gives an empty
	 * list. One node that has no name, or whose class cannot be loaded, makes the whole call
	 * return null instead of skipping that node.
	 */
	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(localPath);
		if(nodeList == null){
			return null;
		}
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++){
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				if(name == null){
					return null;
				}
				nodeObject =  (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}
			catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if(node == null){
			return null;
		}
		String text = node.getText();
		return text;
	}
	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = this.domNode.selectNodes(localPath);
		if(nodeList == null){
			return null;
		}
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			try {
				// If any element fails here, the result is null, not a partial list.
				resultList.add((String)oneNode.getText());
			}catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	public String getXPath() {
		return this.domNode.getUniquePath();
	}
	/**
	 * Unlike the getters, a missing node or a nameless node throws NodeNotFoundException instead
	 * of returning null.
	 */
	public void setValueByXPath(String nodeXPath, String text)throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if(node == null){
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if(name == null){
			throw new NodeNotFoundException();
		}
		name = name.trim();
		// For these four trimmed element names, all existing content is replaced by a single CDATA
		// section holding the text. Every other node gets plain setText.
		if(name.equals("Abstract")||
		name.equals("Comment")||
		name.equals("DataContent")||
		name.equals("LogContent")){
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}
	/**
	 * Serializes the node selected by "." relative to domNode; for an element, dom4j output
	 * includes its own start and end tags.
	 */
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		return node.asXML();
	}
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		String text = node.getText();
		return text;
	}
	/**
	 * If the "." lookup finds nothing, the text is silently dropped, and this is still returned
	 * for chaining.
	 */
	public FirstCreateTime setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if(node!=null){
		node.setText(text == null ? null : String.valueOf(text));
		}
		return this;
	}
	/**
	 * Looks only at direct children of domNode; a CDATA section nested inside a child element is
	 * not found.
	 */
	public boolean hasCDATA()throws XMLException {
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++){
			Node child = (Node)contents.get(i);
			if(child.getNodeType()==Node.CDATA_SECTION_NODE){
				return true;
			}
		}
		return false;
	}
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		// The serialized node is passed through StringUtil.removeOutsideTag before it is returned.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		// The serialized node is passed through StringUtil.filterAllTag before it is returned.
		return StringUtil.filterAllTag(node.asXML());
	}
	/**
	 * Replaces all of the element's content, child elements included, with one CDATA section;
	 * attributes are left as they are.
	 */
	public FirstCreateTime setContentCDATA(String content) {
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		(((Element)this.domNode)).setContent(contents);
		return this;
	}
	public FirstCreateTime setContentXML(String domXML)throws XMLException {
		List contents = new ArrayList();
		if(domXML==null){
			// A null input and an input that fails to parse raise the same XMLException message.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try{
			// Wrapping the input in a root element lets a fragment with several top-level nodes,
			// such as "<a/><b/>", parse as one document.
			String fragment = "<fragment>"+
						  	   domXML+
						  	   "</fragment>";
			doc = DocumentHelper.parseText(fragment);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node root = doc.getRootElement();
		
		// All child nodes are kept. Text and comments between elements are kept too, so "<a/>x<b/>"
		// sets content to a, x and b.
		List elements = ((Element)root).content();
		for(int i=0;i<elements.size();i++){
			contents.add(elements.get(i));
		}
		(((Element)this.domNode)).setContent(contents);
		return this;
	}
	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		String text = node.getText();
		return text;
	}
	public FirstCreateTime setIdAttr(String id) {
		(((Element)this.domNode)).addAttribute("id", id == null ? null : String.valueOf(id));
		return this;
	}
	public String getEidAttr() {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = this.domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		String text = node.getText();
		return text;
	}
	public FirstCreateTime setEidAttr(String eid) {
		(((Element)this.domNode)).addAttribute("eid", eid == null ? null : String.valueOf(eid));
		return this;
	}
	/**
	 * Validation always goes through the TimePointType view, whatever xsi:type says.
	 */
	public boolean validateType(){
		 if(timePointType.getDomNode()==null)
			timePointType.setDomNode(getDomNode());
		 return timePointType.validateType();
	 }
	public int getType() {
		/*选择当前节点中的属性为xsi:type的节点*/
		String xPath = "@*[name()='xsi:type']";
		// The path is used as written, without XPathBuilder. It matches the literal qualified
		// name, so an attribute whose prefix is not "xsi" is not found, even if it is in the same
		// namespace.
		Node node = (Node)this.domNode.selectSingleNode(xPath);
		if(node==null){
			return -1;
		}
		String text = node.getText();
		// Matching ignores case: "timepointtype" gives 1. A missing attribute or any other value
		// gives -1.
		if(text.equalsIgnoreCase("DatetimeMetaType")){
			return 0;
		}
		if(text.equalsIgnoreCase("TimePointType")){
			return 1;
		}
		return -1;
	}
}
