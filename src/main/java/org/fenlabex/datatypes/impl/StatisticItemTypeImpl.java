/*
 * Wraps one dom4j element of a statistic item and reads and edits it in place through XPath
 * queries relative to that element. The element is set through setDomNode, and every other
 * accessor dereferences it, so it must be set first; the setters and add methods also need it to
 * be an Element. Child MetaInfo, Contents and Relations elements come back as new wrapper objects
 * over the same underlying node, so edits made through a wrapper change this tree. The generic
 * lookups pick a wrapper class reflectively from the matched element's name.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StatisticItemType;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;
import org.fenlabex.elements.impl.ContentsImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.fenlabex.elements.impl.RelationsImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class StatisticItemTypeImpl extends ManagementItemTypeImpl implements StatisticItemType,IDom4jNodeObject{

	/**
	 * Backing node shared by all the methods below; it stays null until setDomNode is called.
	 */
	private Node domNode;
	
	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node node) {
		domNode=node;
	}
	
	public java.lang.String getIdAttr() {
		String xpath = "@id";
		XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		// A missing attribute gives null rather than an empty string, so callers can tell absent
		// from blank.
		if(node==null){
			return null;
		}
		String nodeText = node.getText();
		return nodeText;
	}
	
	/**
	 * Passing null removes the id attribute, because dom4j's addAttribute drops an attribute whose
	 * value is null; any other value replaces it. Returns this for chaining.
	 */
	public StatisticItemType setIdAttr(java.lang.String idAttr) {
		((Element)(domNode)).addAttribute("id",idAttr==null?null:String.valueOf(idAttr));
		return this;
	}
	
	public java.lang.String getEidAttr() {
		String xpath = "@eid";
		XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node==null){
			return null;
		}
		String nodeText = node.getText();
		return nodeText;
	}
	
	/**
	 * Same rule as setIdAttr: null removes eid, anything else overwrites it.
	 */
	public StatisticItemType setEidAttr(java.lang.String eidAttr) {
		((Element)(domNode)).addAttribute("eid",eidAttr==null?null:String.valueOf(eidAttr));
		return this;
	}

	/**
	 * Wraps the first matching node in a class chosen by its local name. For example, a node named
	 * "Contents" becomes org.fenlabex.elements.impl.ContentsImpl. No match, a nameless node such as
	 * text, or any failure to load or create that class gives null.
	 */
	@SuppressWarnings("unchecked")
	public Object getNodeByXPath(String path) {
		String xpath = "${nodeXPath}";
		// String.valueOf turns a null path into the literal text null, so a null path is run as a
		// query for elements named null rather than rejected.
		xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(path));
		xpath=XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node == null){
			return null;
		}
		String name = node.getName();
		if(name == null){
			return null;
		}
		IDom4jNodeObject ret = null;
		try {
			ret = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			ret.setDomNode(node);
		} catch (Exception e) {
			ret = null;
		} 
		return ret;
	}

	@SuppressWarnings("unchecked")
	public List getNodesByXPath(String path) {
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(path));
		xpath=XPathBuilder.buildLocalPath(xpath);
		List nodeList = domNode.selectNodes(xpath);
		if(nodeList == null){
			return null;
		}
		List retList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject ret = null;
			try {
				String name = node.getName();
				if(name == null){
					return null;
				}
				ret = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				ret.setDomNode(node);
				retList.add(ret);
			} catch (Exception e) {
				return null;
			}
		}
		return retList;
	}
	
	/**
	 * For an element match, dom4j's getText gives only its own direct text and not that of nested
	 * children; for an attribute match it gives the value.
	 */
	public String getValueByXPath(String path){
		String xpath = "${nodeXPath}";
		xpath = StringUtil.replace(xpath,"${nodeXPath}",String.valueOf(path));
		xpath=XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node == null){
			return null;
		}
		String nodeText = node.getText();
		return nodeText;
	}
	
	/**
	 * The path . selects the wrapped node itself, so this serializes it together with all its
	 * descendants.
	 */
	public String asXML() {
		String xpath = ".";
		xpath = XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node == null){
			return null;
		}
		return node.asXML();
	}
	
	/**
	 * Only direct children whose qualified name is exactly MetaInfo match, so a prefixed element
	 * does not; with several, the first in document order is wrapped.
	 */
	public MetaInfo getMetaInfo() {
		String xpath = "*[name()='MetaInfo']";
		XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node == null){
			return null;
		}
		IDom4jNodeObject ret = new MetaInfoImpl();
		ret.setDomNode(node);
		return (MetaInfo)ret;
	}
	
	/**
	 * Appends a new MetaInfo child on every call without checking for one already present;
	 * getMetaInfo still returns the first.
	 */
	public MetaInfo addMetaInfo() {
		Element ret = ((Element)(domNode)).addElement("MetaInfo");
		IDom4jNodeObject retObj = new MetaInfoImpl();
		retObj.setDomNode(ret);
		return (MetaInfo)retObj;
	}
	
	public Contents getContents() {
		String xpath = "*[name()='Contents']";
		XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node == null){
			return null;
		}
		IDom4jNodeObject ret = new ContentsImpl();
		ret.setDomNode(node);
		return (Contents)ret;
	}
	
	/**
	 * Detaches only the first Contents child; any further ones stay, and having none is not an
	 * error.
	 */
	public void removeContents() throws XMLException {
		String xpath = "*[name()='Contents']";
		XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node != null){
			node.detach();
		}
	}
	
	public Contents addContents() {
		Element ret = ((Element)(domNode)).addElement("Contents");
		IDom4jNodeObject retObj = new ContentsImpl();
		retObj.setDomNode(ret);
		return (Contents)retObj;
	}
	
	public Relations getRelations() {
		String xpath = "*[name()='Relations']";
		XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node == null){
			return null;
		}
		// Each call builds a new wrapper, so two calls give distinct objects over the same
		// element.
		IDom4jNodeObject ret = new RelationsImpl();
		ret.setDomNode(node);
		return (Relations)ret;
	}
	
	public void removeRelations() throws XMLException {
		String xpath = "*[name()='Relations']";
		XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node != null){
			node.detach();
		}
	}
	
	public Relations addRelations() {
		Element ret = ((Element)(domNode)).addElement("Relations");
		IDom4jNodeObject retObj = new RelationsImpl();
		retObj.setDomNode(ret);
		return (Relations)retObj;
	}
	
}
