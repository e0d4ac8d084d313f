/*
 * Wraps one dom4j node for the AuthorizedDateOfStart element with the same XPath-driven read,
 * write and content-replacement methods as AudioStartingPointImpl, plus two type helpers. The
 * element's value can be a DatetimeMetaType or a TimePointType, and getType reads the xsi:type
 * attribute to tell which. The DatetimeMetaTypeImpl and TimePointTypeImpl helpers each take this
 * object's node when first requested. Path and content methods need setDomNode first, and setters
 * return this for chaining.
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
import org.fenlabex.elements.AuthorizedDateOfStart;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AuthorizedDateOfStartImpl implements AuthorizedDateOfStart , IDom4jNodeObject {
	private Node domNode;
	public Node getDomNode() {
		return domNode;
	}
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

/**
 * Both helpers start unbound. Each takes this object's node the first time its getter runs, or
 * validateType for timePointType, and keeps it afterwards even if setDomNode is called again.
 */
DatetimeMetaTypeImpl datetimeMetaType = new DatetimeMetaTypeImpl();	
TimePointTypeImpl timePointType = new TimePointTypeImpl();	
	public DatetimeMetaType getDatetimeMetaType() {if( datetimeMetaType.getDomNode() == null) datetimeMetaType.setDomNode(this.getDomNode());return datetimeMetaType;}	
	public TimePointType getTimePointType() {if( timePointType.getDomNode() == null) timePointType.setDomNode(this.getDomNode());return timePointType;}	
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// The result is null for no match, for an unnamed match, or for an element whose name has
		// no loadable Impl class. For instance, a match on the id attribute would look for a class
		// named idImpl.
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String name  = node.getName();
		if(name == null) return null;
		IDom4jNodeObject object =  null;
		try{
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
		}catch(Exception ex){return null;}
		return object;
	}
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Returns an empty list when nothing matches, but null as soon as one match cannot be
		// wrapped.
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null) return null;
		List resultList = new ArrayList();
		for(int i = 0 ; i < nodes.size() ; i ++){
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject object =  null;
		try{
			String name = node.getName();
			if(name == null) return null;
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
		}catch(Exception ex){return null;}
			resultList.add(object);
		}
		return resultList;
	}
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String value = node.getText();
		return value;
	}
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Each match adds its dom4j text, so an attribute gives its value and an element its own
		// text content.
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null) return null;
		List resultList = new ArrayList();
		for(int i = 0 ; i < nodes.size() ; i ++){
			Node oneNode = (Node)nodes.get(i);
			String node = null;
		try{
			node  = oneNode.getText();
		}catch(Exception ex){return null;}
			resultList.add(node);
		}
		return resultList;
	}
	public String getXPath(){
		return domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) throw new NodeNotFoundException();
		String name  = node.getName();
		if(name == null)  throw new NodeNotFoundException();
		name = name.trim();
		// Whether the value goes in as CDATA depends on the matched node's name. Writing a child
		// named Comment under this element stores CDATA, while a child with any other name stores
		// plain text.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA((text == null ? null : String.valueOf(text)));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}
	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		return node.asXML();
	}
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String value = node.getText();
		return value;
	}
	public AuthorizedDateOfStart setText( String _text ) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		// A null _text goes straight to dom4j setText. If the path lookup finds nothing, the call
		// does nothing and still returns this.
		if(node != null) node.setText((_text == null ? null : String.valueOf(_text)));
		return this;
	}
    public boolean hasCDATA() throws XMLException{
		Element element = (Element) domNode;
		// Scans content(), the element's child nodes in order, and stops at the first CDATA
		// section; an element with no children gives false.
		List contents = element.content();
		for(int i = 0 ; i < contents.size() ; i++){
			Node child = (Node)contents.get(i);
			if(child.getNodeType() == Node.CDATA_SECTION_NODE) return true;
		}
		return false;
	}
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		return StringUtil.filterAllTag(node.asXML());
	}
	public AuthorizedDateOfStart setContentCDATA( String content ){
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA((content == null ? null : String.valueOf(content)));
		// After this call hasCDATA is true, and getText still returns the content, since dom4j
		// counts CDATA as element text.
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	public AuthorizedDateOfStart setContentXML(String domXML) throws XMLException{
		List contents = new ArrayList();
		if(domXML == null) throw new XMLException("输入的字符串不是合法的XML片段");
		org.dom4j.Document doc = null;
		try{
			// The temporary root lets several sibling elements parse as one document. All
			// nodes are copied over, so top-level text in the input is kept and the node's old
			// content is replaced.
			String fragment = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(fragment);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node root = doc.getRootElement();
		List elements = ((Element)root).content();
		for(int i = 0 ; i < elements.size() ; i++) contents.add(elements.get(i));
		((Element)domNode).setContent(contents);
		return this;
	}	public String getIdAttr() {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String value = node.getText();
		return value;
	}	public AuthorizedDateOfStart setIdAttr( String _id ) {
		((Element)domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
		return this;
	}
	public String getEidAttr() {
		// Reads eid the same way getIdAttr reads id. setEidAttr casts domNode to Element, so this
		// wrapper must hold an element for the setters to work.
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null) return null;
		String value = node.getText();
		return value;
	}	public AuthorizedDateOfStart setEidAttr( String _eid ) {
		((Element)domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
		return this;
	}
	public boolean validateType(){
		// Validation always goes through the TimePointType helper, whatever getType reports; the
		// DatetimeMetaType helper is only reached through its getter.
		if( timePointType.getDomNode() == null) timePointType.setDomNode(this.getDomNode());return timePointType.validateType();
	}
	public int getType(){
		// Matches on the qualified name, so the attribute must carry the literal prefix xsi. The
		// path is used as is, without buildLocalPath.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if(node == null) return -1;
		String value = node.getText();
		// Case is ignored: xsi:type="timepointtype" returns 1, "DatetimeMetaType" returns 0, and a
		// missing attribute or any other value returns -1.
		if(value.equalsIgnoreCase("DatetimeMetaType")){
			return 0;
		}else if(value.equalsIgnoreCase("TimePointType")){
			return 1;
		}else{
		return -1;
		}
	}
}
