/*
 * Wraps a dom4j element that holds a sequence of Coverage children plus id and eid attributes. It
 * offers the same generic XPath helpers as the single-Coverage wrapper. Indexed methods turn a
 * zero-based index into a positional XPath. Each Coverage found or added comes back as a
 * CoverageImpl bound to that child, so edits through it land in this same tree. The wrapped node
 * must be set through setDomNode before any other method runs.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CoveragesImpl implements org.fenlabex.elements.Coverages,	IDom4jNodeObject {


	private Node domNode;
	public  Node getDomNode(){
		return this.domNode;
	}
	public void setDomNode(Node _node){
		this.domNode = _node;
	}
/**
 * Picks the wrapper class from the matched element's name and returns null when nothing matches or
 * the class cannot be created.
 */
public Object getNodeByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf( nodeXPath ));
	
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		return null;
	String name = aNode.getName();
	if( name == null )
		return null;
	IDom4jNodeObject nodeObject = null;
	try{
		nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		nodeObject.setDomNode(aNode);
		return nodeObject;
	}catch(Exception ex){
		return null;
	}
}
/**
 * One unnamed or unwrappable match makes the whole result null instead of a partial list.
 */
public java.util.List getNodesByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf( nodeXPath ));
	
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	java.util.List aNodeList = domNode.selectNodes(localPath);
	if( aNodeList == null )
		return null;
	java.util.List resultList = new java.util.ArrayList();
	for(int i= 0; i < aNodeList.size(); i++){
		Node aNode = (Node)aNodeList.get(i);
		IDom4jNodeObject nodeObject = null;
		try{
			String name = aNode.getName();
			if( name == null )
				return null;
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(aNode);
			resultList.add(nodeObject);
		}catch(Exception ex){
			return null;
		}
	}
	return resultList;
}
public String getValueByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf( nodeXPath ));
	
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		return null;
	String value = aNode.getText();
	return value;
}
public java.util.List getValuesByXPath(String nodeXPath){
	String xPath = "${nodeXPath}";
	xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf( nodeXPath ));
	
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	java.util.List aNodeList = domNode.selectNodes(localPath);
	if( aNodeList == null )
		return null;
	java.util.List resultList = new java.util.ArrayList();
	for(int i= 0; i < aNodeList.size(); i++){
		Node oneNode = (Node)aNodeList.get(i);
		try{
			String value = (String)oneNode.getText();
			resultList.add(value);
		}catch(Exception ex){
			return null;
		}
	}
	return resultList;
}

public String getXPath(){
	return this.domNode.getUniquePath();
}


/**
 * Throws NodeNotFoundException when nothing matches. The four listed names get their content
 * replaced by one CDATA section, and every other node gets plain text.
 */
public void setValueByXPath(String nodeXPath, String text) throws org.fenlabex.XMLException{
	String xPath = "${nodeXPath}";
	xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf( nodeXPath ));
	
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		throw new org.fenlabex.NodeNotFoundException();
	String name = aNode.getName() == null ? null : aNode.getName().trim();
	
	if( name == null )
		throw new org.fenlabex.NodeNotFoundException();
	else if( name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") 
		|| name.equals("LogContent") ){
		java.util.List contents = new java.util.ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
		contents.add(contentNode);
		org.dom4j.Element el = (org.dom4j.Element)aNode;
		el.setContent(contents);
	}else
		aNode.setText(text);
}
public String asXML(){
	String xPath = ".";
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		return null;
	return aNode.asXML();
}
/**
 * Reads the id attribute of the wrapped element, or returns null when it is absent.
 */
public String getIdAttr(){
	String xPath = "@id";
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		return null;
	String value = aNode.getText();
	return value;	
}

/**
 * addAttribute overwrites an existing id. dom4j removes the attribute when given a null value, so
 * setIdAttr(null) clears it.
 */
public org.fenlabex.elements.Coverages setIdAttr(String _id){
	((org.dom4j.Element)domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
	return this;
}
public String getEidAttr(){
	String xPath = "@eid";
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		return null;
	String value = aNode.getText();
	return value;	
}

/**
 * Behaves like setIdAttr, but for the eid attribute, and also returns this for chaining.
 */
public org.fenlabex.elements.Coverages setEidAttr(String _eid){
	((org.dom4j.Element)domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
	return this;
}
/**
 * Detaches only the first Coverage child; removeAllCoverage clears them all.
 */
public void  removeCoverage(){
	String xPath = "*[name()='Coverage']";
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(xPath);
	if( aNode != null )
		aNode.detach();
}

public org.fenlabex.elements.Coverage getCoverage(int index){
	// The zero-based index becomes a one-based XPath position. Index 2 gives
	// *[name()='Coverage'][2+1], the third Coverage child. Out-of-range values select nothing and
	// return null; for example, -1 becomes position 0.
	String xPath = "*[name()='Coverage'][${index}+1]";
	xPath = org.fenlabex.StringUtil.replace(xPath, "${index}" , String.valueOf( index ));
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(xPath);
	if( aNode == null )
		return null;
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.CoverageImpl();
	nodeObject.setDomNode(aNode);
	return (org.fenlabex.elements.Coverage)nodeObject;
}

/**
 * Wraps each Coverage child in document order, so list position i refers to the same element as
 * getCoverage(i).
 */
public java.util.List getCoverageList(){
	String xPath = "*[name()='Coverage']";
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	java.util.List nodeList = domNode.selectNodes(xPath);
	java.util.List resultList = new java.util.ArrayList();
	for(int i = 0; i < nodeList.size(); i++){
		Node oneNode = (Node)nodeList.get(i);
		IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.CoverageImpl();
		nodeObject.setDomNode(oneNode);
		resultList.add(nodeObject);
	}
	return resultList;
}
/**
 * Appends a new Coverage after the existing content, so it takes the highest index.
 */
public org.fenlabex.elements.Coverage addCoverage(){
	Element newElement = ((org.dom4j.Element)domNode).addElement("Coverage");
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.CoverageImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.Coverage)nodeObject;
} 
/**
 * Uses the same index arithmetic as getCoverage. Removing an element shifts each later Coverage
 * down by one, so an index held from before now points at a different element.
 */
public void  removeCoverage(int index){
	String xPath = "*[name()='Coverage'][${index}+1]";
	xPath = org.fenlabex.StringUtil.replace(xPath, "${index}" , String.valueOf( index ));
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(xPath);
	if( aNode != null )
		aNode.detach();
}
/**
 * Detaches every matched Coverage child and leaves other children and the attributes in place.
 */
public void  removeAllCoverage(){
	String xPath = "*[name()='Coverage']";
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	java.util.List aNodeList = domNode.selectNodes(xPath);
	for(int i = 0; i < aNodeList.size(); i++){
		Node aNode = (Node)aNodeList.get(i);
		aNode.detach();
	}
}
}
