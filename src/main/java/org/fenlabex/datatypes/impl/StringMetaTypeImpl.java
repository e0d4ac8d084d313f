/*
 * Wraps a dom4j element that holds a string value, reading and writing its id and eid attributes,
 * its text, and nodes found by XPath relative to it. setDomNode must be called before any other
 * method, since each one dereferences the stored node, and the attribute setters also need it to
 * be an Element. The text is read through getText, written through setText, and checked by
 * validateType, which takes the same text and tests it against a pattern.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.dom4j.Element;
import org.dom4j.Node;

public class StringMetaTypeImpl implements StringMetaType,IDom4jNodeObject{

	/**
	 * Backing node for every method; null until setDomNode is called.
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
		if(node==null){
			return null;
		}
		String nodeText = node.getText();
		return nodeText;
	}
	
	/**
	 * A null id removes the attribute, as dom4j's addAttribute does for null values; returns this
	 * for chaining.
	 */
	public StringMetaType setIdAttr(java.lang.String idAttr) {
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
	
	public StringMetaType setEidAttr(java.lang.String eidAttr) {
		((Element)(domNode)).addAttribute("eid",eidAttr==null?null:String.valueOf(eidAttr));
		return this;
	}

	@SuppressWarnings("unchecked")
	public Object getNodeByXPath(String path) {
		String xpath = "${nodeXPath}";
		// A null path becomes the literal text null through String.valueOf and is queried as such.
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
	 * The path . selects the wrapped node itself; for an element, dom4j returns only its direct
	 * text, not the text of nested children.
	 */
	public String getText() {
		String xpath = ".";
		xpath = XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node == null){
			return null;
		}
		String nodeText = node.getText();
		return nodeText;
	}
	
	/**
	 * Replaces the wrapped node's text content; does nothing to the node when the query finds no
	 * match, and returns this for chaining either way.
	 */
	public StringMetaType setText(String anyObject) {
		String xpath = ".";
		xpath = XPathBuilder.buildLocalPath(xpath);
		Node node = domNode.selectSingleNode(xpath);
		if(node != null){
			node.setText(anyObject==null?null:String.valueOf(anyObject));
		}
		return this;
	}
	
	/**
	 * Missing text fails. Empty text or an empty pattern passes. Otherwise Pattern.matches needs
	 * the whole value to match, so the pattern a+ accepts aaa but rejects aab.
	 */
	public boolean validateType() {
		String value = this.getText();// 当前节点的数值
		String pattern = ""; // 正则表达式
		boolean result;
		if(value == null){
		   result = false;
		}else if(pattern.equals("") || value.equals("")){
		   result = true;
		}else{
		   result = Pattern.matches(pattern,value);
		}
		return result;
	}
	
}
