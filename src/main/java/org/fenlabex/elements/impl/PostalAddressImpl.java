/*
 * Wraps one dom4j element as a PostalAddress and exposes its AddressLine and PostingIdentifier
 * children as typed wrappers or plain text, all found by XPath relative to that element. The
 * element is supplied through setDomNode after construction, and every method other than the two
 * domNode accessors reads it. Add and create methods append new children to the end of the
 * element, remove methods detach matched nodes from the tree, and the generic XPath helpers
 * resolve matches to wrappers by reflection from the element name. AddressLine is repeatable and
 * addressed by a zero-based index, while the PostingIdentifier methods work on the first match.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.AddressLine;
import org.fenlabex.elements.PostalAddress;
import org.fenlabex.elements.PostingIdentifier;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class PostalAddressImpl implements PostalAddress, IDom4jNodeObject {
	
	public PostalAddressImpl(){}
	
	
	/**
	 * Shared by every accessor; the add, set and attribute-writing methods cast it to Element.
	 */
	private Node domNode;
	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	
		
	
	
	public Object getNodeByXPath(String nodeXPath) {
		// The caller's path is substituted into a template that is only the placeholder; a null
		// path becomes the text null through String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null)
			return null;
		String name = aNode.getName();
		if(name == null)
			return null;
		IDom4jNodeObject object = null;
		// Reflection turns the element name AddressLine into
		// org.fenlabex.elements.impl.AddressLineImpl; any load, instantiation or cast failure
		// yields null.
		try {
			// Wrapper class is looked up by element name
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(aNode);
		} catch (Exception ex) {
			return null;
		}
		return object;
	}	
	
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(localPath);
		if(aNodeList == null)
			return null;
			
		List resultList = new ArrayList();
		// One unnamed or unloadable match makes the whole result null rather than a partial list;
		// no matches give an empty list.
		for(int i = 0 ; i < aNodeList.size() ; i ++) {
			Node aNode = (Node)aNodeList.get(i);
			IDom4jNodeObject object = null;
			try{
				String name = aNode.getName();
				if(name == null)
					return null;
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(aNode);
				resultList.add(object);
			}
			catch(Exception ex){return null;}
		}
		return resultList;
	}
	
	
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null)
			return null;
			
		// For attribute matches getText returns the attribute value.
		String value = aNode.getText();
		return value;	
	}
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(localPath);
		if(aNodeList == null)
			return null;
			
		List resultList = new ArrayList();
		for(int i = 0 ; i < aNodeList.size() ; i ++) {
			Node oneNode = (Node)aNodeList.get(i);
			String value;
			try {
				value = oneNode.getText();
			} catch (Exception ex) {
				return null;
			}
			resultList.add(value);
		}
		return resultList;	
	}
	
	public String getXPath() {
		String xPath = domNode.getUniquePath();
		return xPath;
	}
	
	/**
	 * Throws NodeNotFoundException when the path matches nothing, where the getters would return
	 * null.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null)
			throw new NodeNotFoundException();
		String name = aNode.getName();
		if(name == null)
			throw new NodeNotFoundException();
		name = name.trim();
		// These elements hold free text and are written as CDATA
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			// setContent replaces every existing child, leaving the single CDATA section as the
			// element's only content.
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null?null:String.valueOf(text));
			contents.add(contentNode);
			((Element) aNode).setContent(contents);
		} else
			aNode.setText(text);
	}
	
	public String asXML() {
		// The path . selects the wrapped element itself, so this serializes it with all attributes
		// and descendants.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null)
			return null;
		String body = aNode.asXML();
		return body;
	}
	
	

				public String getLangAttr() {
					String xPath = "@xml:lang";
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(localPath);
					if(aNode == null)
						return null;
					String value = aNode.getText();
					return value;
				}
			
				
				public PostalAddress setLangAttr(String lang) {
					// An existing xml:lang attribute has its text replaced in place; otherwise a
					// new one is added, and with a null lang dom4j's addAttribute adds nothing.
					Node aNode = domNode.selectSingleNode("@xml:lang");
					if(aNode == null)
						((Element) domNode).addAttribute("xml:lang", lang == null?null:String.valueOf(lang));
					else
						aNode.setText(lang == null?null:String.valueOf(lang));
					return this;
				}
				
	
			
	
	
				/**
				 * Detaches only the first AddressLine child; the later ones shift down, so index 0
				 * then names the former second line.
				 */
				public void removeAddressLine(){
					String xPath = "*[name()='AddressLine']";
					XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(xPath);
					if(aNode != null)
						aNode.detach();
				}
				
				public AddressLine getAddressLine(int index) {
					// XPath positions start at 1, so the zero-based index is shifted: index 2
					// becomes *[name()='AddressLine'][2+1], the third AddressLine, and a negative
					// or too-large index matches nothing and gives null.
					String xPath = "*[name()='AddressLine'][${index}+1]";
					xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
					XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(xPath);
					if(aNode == null)
						return null;
					IDom4jNodeObject object = new AddressLineImpl();
					object.setDomNode(aNode);
					return (AddressLine) object;
				}
				
				public String getAddressLineText(int index) {
					// Matches children with an AddressLine name step rather than a name() test,
					// with the same zero-based shift: index 0 becomes AddressLine[0+1].
					String xPath = "AddressLine[${index}+1]";
					xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(localPath);
					if(aNode == null)
						return null;
					String value = aNode.getText();
	
					return value;
				}
					
				public List getAddressLineTextList() {
					String xPath = "*[name()='AddressLine']";
					XPathBuilder.buildLocalPath(xPath);
					// Gives an empty list, not null, when there are no AddressLine children.
					List nodeList = domNode.selectNodes(xPath);
					List resultList = new ArrayList();
					for(int i = 0 ; i < nodeList.size(); i++) {
						Node oneNode = (Node)nodeList.get(i);
						String value = oneNode.getText();
						resultList.add(value);
					}
	
					return resultList;
				}
			
				public List getAddressLineList(){
					String xPath = "*[name()='AddressLine']";
					XPathBuilder.buildLocalPath(xPath);
					// Builds one new AddressLineImpl per child, in the same order as
					// getAddressLineTextList.
					List nodeList = domNode.selectNodes(xPath);
					List resultList = new ArrayList();
					for(int i = 0 ; i < nodeList.size(); i++) {
						Node oneNode = (Node)nodeList.get(i);
						IDom4jNodeObject object = new AddressLineImpl(); 
						object.setDomNode(oneNode);
						resultList.add(object);
					}
					return resultList;
				}
				
				public AddressLine addAddressLine() {
					// addElement appends the new line after all current children, so it follows
					// any PostingIdentifier already present.
					Element newElement = ((Element) domNode).addElement("AddressLine");
					IDom4jNodeObject object = new AddressLineImpl();
					object.setDomNode(newElement);
					return (AddressLine) object;
				}
				
				public AddressLine addAddressLineOfNameComponentType() {
					Element newElement = ((Element) domNode).addElement("AddressLine");
					// Same as addAddressLine, plus an xsi:type attribute set to NameComponentType.
					newElement.addAttribute("xsi:type", "NameComponentType");
					IDom4jNodeObject object = new AddressLineImpl();
					object.setDomNode(newElement);
					return (AddressLine) object;
				}
				
				public AddressLine addAddressLineOfLocalStringMetaType() {
					Element newElement = ((Element) domNode).addElement("AddressLine");
					newElement.addAttribute("xsi:type", "LocalStringMetaType");
					IDom4jNodeObject object = new AddressLineImpl();
					object.setDomNode(newElement);
					return (AddressLine) object;
				}			
	
				public AddressLine addAddressLineWithText(String text){
					Element newElement = ((Element) domNode).addElement("AddressLine");
					// The text goes in as a text node of the new element; no type attribute is
					// added.
					newElement.addText(text == null?null:String.valueOf(text));
					IDom4jNodeObject object = new AddressLineImpl();
					object.setDomNode(newElement);
					return (AddressLine) object;
				}
	
				public void removeAddressLine( int index)  {
					// Same zero-based shift as getAddressLine: index 1 removes the second
					// AddressLine, and an out-of-range index removes nothing.
					String xPath = "*[name()='AddressLine'][${index}+1]";
					xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
					XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(xPath);
					if(aNode != null)
						aNode.detach();
					}
	
					
				public void removeAllAddressLine(){
					String xPath = "*[name()='AddressLine']";
					XPathBuilder.buildLocalPath(xPath);
					// All matches are collected before any is detached, so detaching inside the
					// loop does not change the list being walked.
					List aNodeList = domNode.selectNodes(xPath);
					for(int i = 0; i < aNodeList.size(); i++) {
						Node aNode = (Node) aNodeList.get(i);
						aNode.detach();
					}
				}
	
	
	
	
				/**
				 * Returns a wrapper for the first PostingIdentifier child only, or null when there
				 * is none.
				 */
				public PostingIdentifier getPostingIdentifier() {
					String xPath = "*[name()='PostingIdentifier']";
					XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(xPath);
					if(aNode == null)
						return null;
					IDom4jNodeObject object = new PostingIdentifierImpl();
					object.setDomNode(aNode);
					return (PostingIdentifier) object;
				}
	
	
				public String getPostingIdentifierText() {
					String xPath = "*[name()='PostingIdentifier']";
					String localPath = XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(localPath);
					if(aNode == null)
						return null;
					String value = aNode.getText();
					return value;
				}
	
				public PostingIdentifier createPostingIdentifier() { 
					// Appends a new PostingIdentifier even if one exists; the getters would then
					// still return the first.
					Element newElement = ((Element) domNode).addElement("PostingIdentifier");
					IDom4jNodeObject object = new PostingIdentifierImpl();
					object.setDomNode(newElement);
					return (PostingIdentifier)object;
				}
				
				public PostingIdentifier createPostingIdentifierWithText(String postingIdentifier) { 
					Element newElement = ((Element) domNode).addElement("PostingIdentifier");
					newElement.addText(postingIdentifier == null?null:String.valueOf(postingIdentifier));
					IDom4jNodeObject object = new PostingIdentifierImpl();
					object.setDomNode(newElement);
					return (PostingIdentifier)object;
				}
					
					
				public PostalAddress setPostingIdentifierText(String postingIdentifier) {
					// Updates the first PostingIdentifier in place or creates one when none
					// exists, so repeated calls reuse the same element.
					Node aNode = domNode.selectSingleNode("*[name()='PostingIdentifier']");
					if(aNode == null){
							Element newElement = ((Element) domNode).addElement("PostingIdentifier");
							newElement.setText(postingIdentifier == null?null:String.valueOf(postingIdentifier));
					}
					else
						aNode.setText(postingIdentifier == null?null:String.valueOf(postingIdentifier));
					return this;
				}
	
	
				public PostingIdentifier addPostingIdentifierOfNameComponentType() {
					// Like createPostingIdentifier but with an xsi:type attribute set to
					// NameComponentType.
					Element newElement = ((Element) domNode).addElement("PostingIdentifier");
					newElement.addAttribute("xsi:type", "NameComponentType");
					IDom4jNodeObject object = new PostingIdentifierImpl();
					object.setDomNode(newElement);
					return (PostingIdentifier)object;
				}
	
	
				public PostingIdentifier addPostingIdentifierOfLocalStringMetaType() {
					Element newElement = ((Element) domNode).addElement("PostingIdentifier");
					newElement.addAttribute("xsi:type", "LocalStringMetaType");
					IDom4jNodeObject object = new PostingIdentifierImpl();
					object.setDomNode(newElement);
					return (PostingIdentifier)object;
				}			
	
				
				/**
				 * Detaches only the first PostingIdentifier; any others added by the create
				 * methods remain.
				 */
				public void removePostingIdentifier() {
					String xPath = "*[name()='PostingIdentifier']";
					XPathBuilder.buildLocalPath(xPath);
					Node aNode = domNode.selectSingleNode(xPath);
					if(aNode != null)
						aNode.detach();
				}
	
	
}
