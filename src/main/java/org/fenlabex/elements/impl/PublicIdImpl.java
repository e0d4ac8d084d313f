/*
 * Wraps one dom4j node as a PublicId element so that callers can read and rewrite it. Every method
 * works relative to domNode, so setDomNode must be called before any other method. Methods that
 * take a path put it into a template, pass it through XPathBuilder.buildLocalPath and query
 * domNode. A match comes back as its text or as a wrapper object that is chosen reflectively by
 * the node's element name, or it is overwritten. Four element names get CDATA content instead of
 * plain text. setContentCDATA and setContentXML replace domNode's children outright.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

public class PublicIdImpl implements org.fenlabex.elements.PublicId, org.fenlabex.IDom4jNodeObject {

	//the node of dom
	private org.dom4j.Node domNode;

	public org.dom4j.Node getDomNode() {
		return domNode;
	}

	/**
	 * Rebinding redirects every later call, since no other field in this class keeps the node.
	 */
	public void setDomNode(org.dom4j.Node domNode) {
		this.domNode = domNode;
	}

	public Object getNodeByXPath(String nodeXPath){
		// The template is nothing but the placeholder, so the query equals the argument. A null
		// argument becomes the string "null" through String.valueOf.
		String xPath = "${nodeXPath}";
		xPath =org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		String name = node.getName();
		// A match without a name cannot pick a wrapper class, so null is returned.
		if(name == null){
			return null;
		}
		// wrap the node in the element implementation class named after it
		org.fenlabex.IDom4jNodeObject nodeObject = null;
		try{
			// The wrapper class is found by element name: a PublicId element becomes
			// org.fenlabex.elements.impl.PublicIdImpl, which needs a public no-argument constructor.
			// Any lookup, creation or cast failure returns null.
			nodeObject = (org.fenlabex.IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance());
			nodeObject.setDomNode(node);	
			return nodeObject;
		}catch(Exception ex){ return null; }
	}


	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath =org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null){
			return null;			
		}
		// An empty selection yields an empty list. Results keep the order that selectNodes
		// returns.
		List resultList = new ArrayList();
		for(int i = 0;i < nodes.size();i ++){
			org.dom4j.Node node = (org.dom4j.Node)(nodes.get(i));
			org.fenlabex.IDom4jNodeObject nodeObject = null;
			try{				
				String name = node.getName();
				if(name == null){
					// A single nameless match or a failed wrapper throws away everything gathered
					// so far and returns null, just as a null selection does.
					return null;
				}
				nodeObject = (org.fenlabex.IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance());
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}catch(Exception ex){ return null; }
		}
		return resultList;
	}


	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath =org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		String text = node.getText();
		return text;
	}


	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath =org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null){
			return null;			
		}
		List resultList = new ArrayList();
		for(int i = 0;i < nodes.size();i ++){
			org.dom4j.Node node = (org.dom4j.Node)(nodes.get(i));
			try{
				// Each matched node contributes its text, in selection order.
				resultList.add(node.getText());
			}catch(Exception ex){ return null; }
		}
		return resultList;
	}


	public String getXPath(){
		// The path comes from domNode's position in its document, not from any expression given to
		// the other methods.
		return domNode.getUniquePath();
	}


	public void setValueByXPath(String nodeXPath, String text) throws org.fenlabex.XMLException{
		String xPath = "${nodeXPath}";
		xPath =org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null) {
			throw new org.fenlabex.NodeNotFoundException();
		}
		String name = node.getName();
		if(name == null) throw new org.fenlabex.NodeNotFoundException();
		name = name.trim();
		// Names are compared after trimming. Nodes named Abstract, Comment, DataContent or
		// LogContent lose all their content in favour of a single CDATA section, so text such as
		// "a<b" is kept as raw CDATA. Any other node gets setText.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")|| name.equals("LogContent")){
			List contents = new ArrayList();
			org.dom4j.CDATA cdata = org.dom4j.DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(cdata);
			((org.dom4j.Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}


	/**
	* Selective property include the nodes
	*/

	public String asXML(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		return node.asXML();
	}


	/**
	* Selective property getting operation
	*/

	public String getText(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		String text = node.getText();
		return text;
	}


	public org.fenlabex.elements.PublicId setText(String _text){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		// When nothing matches, nothing changes, and this is still returned for chaining.
		if(node != null){
			node.setText(_text==null?null:String.valueOf(_text));
		}
		return this;
	}


	public boolean hasCDATA() throws org.fenlabex.XMLException{
		// Only direct children are scanned, so a CDATA section nested inside a child element does
		// not count. The cast requires domNode to be an element.
		org.dom4j.Element element = (org.dom4j.Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++){
			org.dom4j.Node child = (org.dom4j.Node)contents.get(i);
			if(child.getNodeType()==org.dom4j.Node.CDATA_SECTION_NODE ) return true;
		}
		return false;
	}


	public String getXML(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		// The serialized node goes through StringUtil.removeOutsideTag, while getXMLText passes
		// the same serialization through StringUtil.filterAllTag.
		return org.fenlabex.StringUtil.removeOutsideTag(node.asXML());
	}


	public String getXMLText(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if(node == null){
			return null;			
		}
		return org.fenlabex.StringUtil.filterAllTag(node.asXML());
	}


	public org.fenlabex.elements.PublicId setContentCDATA(String content) {
		List contents = new ArrayList();
		// Every existing child is replaced by one CDATA section. Attributes are not part of dom4j
		// content, so they remain.
		org.dom4j.CDATA cdata = org.dom4j.DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(cdata);
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}


	public org.fenlabex.elements.PublicId setContentXML(String domXML) throws org.fenlabex.XMLException{
		List contents = new ArrayList();
		if(domXML == null) {
			// A null argument is rejected with the same exception and message as unparseable
			// input.
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}		
		org.dom4j.Document doc = null;
		try{
			// The single wrapping root lets input with several top-level elements, or none, parse.
			// For example, "<a/><b/>" becomes "<fragment><a/><b/></fragment>", and both a and b
			// end up as children of domNode.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = org.dom4j.DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}
		org.dom4j.Node root = doc.getRootElement();
		// All child nodes are copied, so text or comments lying between them are kept.
		List elements = ((org.dom4j.Element)root).content();
		for(int i=0;i<elements.size();i++){
			contents.add((org.dom4j.Node)(elements.get(i)));	
		}
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}

}
