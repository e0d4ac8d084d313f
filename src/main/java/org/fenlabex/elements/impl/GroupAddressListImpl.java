/*
 * Wraps one dom4j node for a group address list and reads or edits it through XPath queries, text
 * and CDATA accessors. Unlike GivenNameImpl it has no typed views and no attribute accessors.
 * domNode must be set through setDomNode before other calls, and each query runs relative to that
 * node after XPathBuilder.buildLocalPath rewrites it. Results come back as wrapper objects chosen
 * by element name, as strings, or as serialized XML.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.GroupAddressList;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class GroupAddressListImpl implements GroupAddressList,IDom4jNodeObject{

	private Node domNode;
	public Node getDomNode(){
		return domNode;
	}
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}

	public Object getNodeByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		// Replacing the lone placeholder leaves just the argument; a null argument is queried as
		// the text "null".
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		 Node node = (Node) domNode.selectSingleNode(localPath);

		if (node == null) {
			return null;
		}
		
		String name = node.getName();

		if (name == null ) {
			return null;
		}
		
		IDom4jNodeObject object = null;

		// the wrapper class is looked up by the element's name
		try {
			// The element's own name picks the wrapper, so an element GroupAddressList gives a
			// GroupAddressListImpl bound to that node; any reflection failure returns null.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
		
	}
	
	public java.util.List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		 java.util.List nodeList = (java.util.List) domNode.selectNodes(localPath);

		if (nodeList == null) {
			return null;
		}
		
		// Results keep dom4j's selection order; no match yields an empty list, not null.
		java.util.List resultList = new java.util.ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			
			String name = null;

			IDom4jNodeObject object = null;

			try {
				name = node.getName();
				
				if (name == null ) {
					return null;
				}
				
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				// A failure on any single node discards the results gathered so far and returns
				// null.
				return null;
			}
		}

		return resultList;

	}
	
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);

		if (node == null) {
			return null;
		}

		String value = node.getText();

		return value;
	}
	
	public java.util.List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		java.util.List nodeList = (java.util.List) domNode.selectNodes(localPath);

		if (nodeList == null) {
			return null;
		}
		
		java.util.List resultList = new java.util.ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node) nodeList.get(i);
			
			try {
				// Uses getText of each selected node, so attribute matches give their values and
				// element matches give their text.
				resultList.add(node.getText());
			} catch (Exception ex) {
				return null;
			}
		}

		return resultList;

	}

	
	public String getXPath(){
		// Absolute path from the root, with positional predicates where they are needed to make it
		// unique.
		return domNode.getUniquePath();
	}
	
	public void setValueByXPath(String nodeXPath,String text) throws org.fenlabex.XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = (Node) domNode.selectSingleNode(localPath);

		if (node == null) {
			throw new org.fenlabex.NodeNotFoundException();
		}

		String name = node.getName();

		if (name == null) {
			throw new org.fenlabex.NodeNotFoundException();
		}
		name = name.trim();
		
		// these elements keep their text as CDATA
		if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			// The match is cast to Element and its children are replaced by one CDATA section; for
			// path "Abstract" with value "x<y", x<y is stored unescaped inside CDATA.
			java.util.List contents = new java.util.ArrayList();
		
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
		
			((Element) node).setContent(contents);
		} else {
			// Any other name, element or attribute, takes the value as plain content.
			node.setText(text);
		}

	}

	public String asXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// Serializes the element together with its own tags.
		return node.asXML();
	}
	public String getText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}
	/**
	 * Chainable; a failed self query skips the update but still returns this.
	 */
	public GroupAddressList setText(String _text){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return this;
		}
		node.setText(_text == null ? null : String.valueOf(_text));
		return this;
	}
	public boolean hasCDATA() throws org.fenlabex.XMLException{
		// A wrapped node that is not an element fails this cast with ClassCastException; only
		// immediate children are checked.
		Element element = (Element) domNode;

		java.util.List contents = element.content();
		Node child = null;

		for (int i = 0; i < contents.size(); i++) {
			child = (Node) contents.get(i);

			if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}

		}

		return false;
	}
	public String getXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// The output of asXML is handed to StringUtil.removeOutsideTag.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		// The output of asXML is handed to StringUtil.filterAllTag.
		return StringUtil.filterAllTag(node.asXML());
	}
	/**
	 * Clears all current children and leaves a single CDATA child; attributes are left untouched.
	 */
	public GroupAddressList setContentCDATA(String content){
		java.util.List contents = new java.util.ArrayList();
		
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		
		((Element) domNode).setContent(contents);
		return this;
	}
	public GroupAddressList setContentXML(String domXML) throws org.fenlabex.XMLException{
		java.util.List contents = new java.util.ArrayList();

		// A null fragment is rejected with the same exception as a malformed one.
		if (domXML == null) {
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}
		
		org.dom4j.Document doc = null;
		
		try{
			// Wrapping allows several top-level elements. All nodes are then kept, so "a<b/>c"
			// yields a, b and c. Parsing precedes setContent, so a bad fragment leaves the node
			// untouched.
			String fragment = "<fragment>" + domXML + "</fragment>";
			
			doc = DocumentHelper.parseText(fragment);
		}catch(Exception ex){
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}

		// The wrapper root is discarded; only its children move to this node.
		Node contentNode = doc.getRootElement();

		java.util.List elements = ((Element)contentNode).content();
		
		for (int i = 0 ; i < elements.size(); i++) {
			contents.add(elements.get(i));
		}

		((Element) domNode).setContent(contents);
		return this;
	}
}
