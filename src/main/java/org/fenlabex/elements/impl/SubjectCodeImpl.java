/*
 * Wraps a dom4j node for a SubjectCode element and reads or edits it through XPath queries run
 * relative to that node, so setDomNode must be called before any query or edit method. The generic
 * accessors turn a caller's path into either wrapper objects, chosen by the matched node's name,
 * or plain text, and setValueByXPath writes text back. The typed accessors read and set the kind
 * attribute and find, add or detach MainCode and Qualifier children. Each child is handed out as a
 * MainCodeImpl or QualifierImpl over that same child node, so edits made through the child wrapper
 * change this document.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SubjectCodeImpl  implements org.fenlabex.elements.SubjectCode,IDom4jNodeObject {
	
	/**
	 * The wrapped element: every query below runs relative to it, and each returned wrapper holds
	 * a node inside the same tree.
	 */
	private Node domNode;
	
	public Node getDomNode() {
		return domNode;
	}
	public void setDomNode(Node domNode) {
		this.domNode=domNode;	
	}
	
	
	/**
	 * Picks the wrapper class from the matched node's name: a node named X becomes
	 * org.fenlabex.elements.impl.XImpl. No match, a node without a name, or any failure to load,
	 * create or cast that class returns null instead of throwing.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		
		// The caller's path fills a one-placeholder template, and String.valueOf turns a null
		// argument into the text "null" instead of failing here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
	
		String name= node.getName();
		if(name==null) return null;
		
		IDom4jNodeObject object = null;
		
		try {
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			object.setDomNode(node);
		}catch(Exception ex) {
			return null;
		}
		
		return object;
	}
	
	/**
	 * No matches give an empty list, but if any single match has no name or no loadable wrapper
	 * class, the whole result is null, not a partial list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		  List nodeList = domNode.selectNodes( localPath );
		  if(nodeList==null) return null;
		  
		  List resultList = new ArrayList();
		  for( int i = 0; i< nodeList.size(); i++ ) {
		     Node node = (Node) nodeList.get( i );
		     
		     IDom4jNodeObject object = null;
		     try {
			     String name= node.getName();
			     if(name==null) return null;
		     
					object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
					object.setDomNode(node);
				}catch(Exception ex) {
					return null;
				}
				
				resultList.add(object);
		   }		    
		  
		
		return resultList;
		
	}

	public String getValueByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
		
		// Returns the getText of the first match only, or null when nothing matches.
		String text = node.getText();
		return text;
	}

	/**
	 * Collects getText of every match; an exception on any one of them discards the list and
	 * yields null.
	 */
	public List getValuesByXPath(String nodeXPath) {
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		  List nodeList = domNode.selectNodes( localPath );
		  if(nodeList==null) return null;
		  
		  List resultList = new ArrayList();
		  for( int i = 0; i< nodeList.size(); i++ ) {
		     Node oneNode = (Node) nodeList.get( i );
		     
		     try {
		     	resultList.add(oneNode.getText());
		     }catch(Exception ex) {
		     	return null;
		     }
		     
		   }		    
		  
		
		return resultList;
	}
	
	public String getXPath() {
		
		// Delegates to dom4j's getUniquePath, an absolute path to the wrapped node rather than one
		// relative to it.
		return domNode.getUniquePath();
	}

	
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		// Unlike the getters, a missing match is reported by throwing NodeNotFoundException
		// instead of returning null; a match without a name is treated the same way.
		if(node==null) throw new NodeNotFoundException();
		
		String name = node.getName();
		if(name==null) throw new NodeNotFoundException();
		name = name.trim();
		
		
		// For these four names, compared after trimming, all existing content of the element is
		// replaced by a single CDATA section holding the text; any other match gets plain setText.
		if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(contentNode);
				
			((Element)node).setContent(contents);
		}else {
			node.setText(text);
		}
		
	}
	
	public String asXML() {
		
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Selects "." through buildLocalPath and serializes that match, returning null when
		// nothing is selected.
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
		
		return node.asXML();
	}
	
	public String getKindAttr() {
		
		String xPath = "@kind";
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Yields the kind attribute's text, or null when the element has no such attribute.
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
		
		String text = node.getText();
		return text;
	}
	
	/**
	 * Sets kind on the wrapped element and returns this, so calls can be chained.
	 */
	public org.fenlabex.elements.SubjectCode setKindAttr(String kind) {
		
		((Element)domNode).addAttribute("kind", kind==null?null:String.valueOf(kind));
		return this;
	}
	
	
	public org.fenlabex.elements.MainCode getMainCode() {
		
		// Matches child elements whose qualified name is exactly MainCode; the query runs on this
		// literal path, since the buildLocalPath result below is not kept, and only the first
		// match is wrapped.
		String xPath = "*[name()='MainCode']";
		
		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null) return null;
		
		IDom4jNodeObject object = new MainCodeImpl();
		object.setDomNode(node);
		
		return (org.fenlabex.elements.MainCode) object;
		
	}
	
	public org.fenlabex.elements.MainCode createMainCode() {
		
				
		// Appends a new MainCode without checking for an existing one, so repeated calls leave
		// several, and getMainCode and removeMainCode then act on the first only.
		Element newElement =((Element)domNode).addElement("MainCode");
		
		IDom4jNodeObject object = new MainCodeImpl();
		object.setDomNode(newElement);		
		return (org.fenlabex.elements.MainCode) object;
	}
	
	
	public org.fenlabex.elements.MainCode addMainCodeOfRelationType() {
		
		Element newElement =((Element)domNode).addElement("MainCode");
		// Same as createMainCode except that the new element also gets xsi:type set to
		// RelationType.
		newElement.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject object = new MainCodeImpl();
		object.setDomNode(newElement);		
		return (org.fenlabex.elements.MainCode) object;
	}
	
	
	
	public void removeMainCode() {					
		String xPath = "*[name()='MainCode']";					
		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null) return;
		
		// Detaches the first MainCode child if there is one and does nothing otherwise.
		node.detach();
	}
	
	/**
	 * Detaches only the first Qualifier child; removeAllQualifier clears them all.
	 */
	public void removeQualifier() {					
		String xPath = "*[name()='Qualifier']";					
		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null) return;
		
		node.detach();
	}
	
	
	
	public org.fenlabex.elements.Qualifier getQualifier(int index) {
		
		// The index is zero-based: index 2 becomes the predicate [2+1], XPath position 3, the
		// third Qualifier. A negative index gives a position below 1 and so returns null.
		String xPath = "*[name()='Qualifier'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));

		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null) return null;
		
		IDom4jNodeObject object = new QualifierImpl();
		object.setDomNode(node);
		
		return (org.fenlabex.elements.Qualifier) object;
	}
	
	/**
	 * Wraps every Qualifier child in a new QualifierImpl; with none present the list is empty.
	 */
	public List getQualifierList() {
		
		String xPath = "*[name()='Qualifier']";
		
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes( xPath );
		
		List resultList = new ArrayList();
		
		for( int i = 0; i< nodeList.size(); i++ ) {			
		    Node oneNode = (Node) nodeList.get( i );
			IDom4jNodeObject object = new QualifierImpl();
			object.setDomNode(oneNode);			
			resultList.add(object);			  
		 }
		return resultList;
	}
	
	
	public org.fenlabex.elements.Qualifier addQualifier() {
		
				
		// The new Qualifier is appended after the existing children, so its getQualifier index
		// equals the number of Qualifiers before the call.
		Element newElement =((Element)domNode).addElement("Qualifier");
		
		IDom4jNodeObject object = new QualifierImpl();
		object.setDomNode(newElement);		
		return (org.fenlabex.elements.Qualifier) object;
	}
	
	
	public org.fenlabex.elements.Qualifier addQualifierOfRelationType() {
		
		Element newElement =((Element)domNode).addElement("Qualifier");
		newElement.addAttribute("xsi:type", "RelationType");
		IDom4jNodeObject object = new QualifierImpl();
		object.setDomNode(newElement);		
		return (org.fenlabex.elements.Qualifier) object;
	}
	
	
	
	/**
	 * Uses the same zero-based indexing as getQualifier; an index past the last Qualifier leaves
	 * the element unchanged.
	 */
	public void removeQualifier(int index) {					
		String xPath = "*[name()='Qualifier'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		
		XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null) return;
		
		node.detach();
	}
	
	/**
	 * Detaches every Qualifier child; with none present nothing happens.
	 */
	public void removeAllQualifier() {					
		String xPath = "*[name()='Qualifier']";					
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes( xPath );
		
		for( int i = 0; i< nodeList.size(); i++ ) {			
		    Node oneNode = (Node) nodeList.get( i );
			oneNode.detach();			  
		 }
	}
	
}
