/*
 * Wraps one dom4j element representing a Coverage and reads or edits its EventStartYear,
 * EventEndYear and CoveredTimePeriod children in place. The wrapped node is the only state. It
 * must be set through setDomNode before any other call, because every method dereferences it. The
 * generic XPath methods turn caller paths into wrappers or text, choosing the wrapper class by
 * element name. The typed accessors wrap matches in a fixed Impl class. Create and add methods
 * always append a new child, while get, set and remove act on the first matching child in document
 * order.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CoverageImpl implements org.fenlabex.elements.Coverage,	IDom4jNodeObject {


	/**
	 * The dom4j node this wrapper views. Edits go into that shared tree, so anything else holding
	 * the same node sees them.
	 */
	private Node domNode;
	public  Node getDomNode(){
		return this.domNode;
	}
	public void setDomNode(Node _node){
		this.domNode = _node;
	}
/**
 * Element names map to wrapper classes by the pattern org.fenlabex.elements.impl.<name>Impl, created
 * reflectively. A match whose class is missing, cannot be instantiated or is not an
 * IDom4jNodeObject yields null rather than an exception.
 */
public Object getNodeByXPath(String nodeXPath){
	// The caller's path is substituted into a template that holds only the placeholder.
	// String.valueOf turns a null argument into the text "null".
	String xPath = "${nodeXPath}";
	xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf( nodeXPath ));
	
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	// The path is evaluated relative to the wrapped node, and only the first match in document
	// order is used.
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
 * Uses the same name-to-class rule as getNodeByXPath, but all or nothing. If any matched node has
 * no name or no usable Impl class, the whole call returns null rather than a partial list. A path
 * that matches nothing gives an empty list.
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
/**
 * Returns the matched node's getText value, or null when nothing matches.
 */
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
/**
 * Collects the text of every match in document order, and an empty selection yields an empty list.
 * Any exception while reading a node makes the whole result null.
 */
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

/**
 * Gives the absolute path of the wrapped node from the document root, as built by dom4j's
 * getUniquePath. It needs no lookup, only a set domNode.
 */
public String getXPath(){
	return this.domNode.getUniquePath();
}


/**
 * A path that selects nothing, or a node without a name, raises NodeNotFoundException; no node is
 * created.
 */
public void setValueByXPath(String nodeXPath, String text) throws org.fenlabex.XMLException{
	String xPath = "${nodeXPath}";
	xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}" , String.valueOf( nodeXPath ));
	
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		throw new org.fenlabex.NodeNotFoundException();
	// The name is trimmed before the comparison below, which is otherwise exact and
	// case-sensitive.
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
	// "." selects the wrapped node itself, so the result is the whole Coverage subtree serialized
	// as a string.
	String xPath = ".";
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		return null;
	return aNode.asXML();
}
public org.fenlabex.elements.EventStartYear getEventStartYear(){
	// name() compares the qualified name, so a child written with a prefix, such as
	// x:EventStartYear, does not match.
	String xPath = "*[name()='EventStartYear']";
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(xPath);
	// With no EventStartYear child the result is null; otherwise the first such child is wrapped.
	if( aNode == null )
		return null;
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EventStartYearImpl();
	nodeObject.setDomNode(aNode);
	return (org.fenlabex.elements.EventStartYear)nodeObject;
}

public String getEventStartYearText(){
	String xPath = "*[name()='EventStartYear']";
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		return null;
	String value = aNode.getText();
	return value;
}
/**
 * Appends a new EventStartYear on every call, even when one already exists, and returns a wrapper
 * bound to the new element.
 */
public org.fenlabex.elements.EventStartYear createEventStartYear(){
	Element newElement = ((org.dom4j.Element)domNode).addElement("EventStartYear");
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EventStartYearImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.EventStartYear)nodeObject;
} 
public org.fenlabex.elements.EventStartYear createEventStartYearWithText(String _eventStartYear){
	Element newElement = ((org.dom4j.Element)domNode).addElement("EventStartYear");
	// The null check passes null on as null, since String.valueOf would otherwise turn it into the
	// text "null".
	newElement.addText(_eventStartYear == null ? null : String.valueOf(_eventStartYear));
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EventStartYearImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.EventStartYear)nodeObject;
} 
/**
 * Updates the first EventStartYear child if there is one, otherwise appends one. It returns this
 * so setters can be chained, e.g. setEventStartYearText(a).setEventEndYearText(b).
 */
public org.fenlabex.elements.Coverage setEventStartYearText(String _eventStartYear){
	Node aNode = domNode.selectSingleNode("*[name()='EventStartYear']");
	if( aNode == null ){
		Element newElement = ((org.dom4j.Element)domNode).addElement("EventStartYear");
		newElement.setText(_eventStartYear == null ? null : String.valueOf(_eventStartYear));
	}
	else
		aNode.setText(_eventStartYear == null ? null : String.valueOf(_eventStartYear));
	return this;
}
public org.fenlabex.elements.EventStartYear addEventStartYearOfDatetimeMetaType(){
	Element newElement = ((org.dom4j.Element)domNode).addElement("EventStartYear");
	// The xsi:type attribute records the schema type of the new child. Each call appends another
	// EventStartYear.
	newElement.addAttribute("xsi:type","DatetimeMetaType");
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EventStartYearImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.EventStartYear)nodeObject;
} 
public org.fenlabex.elements.EventStartYear addEventStartYearOfDateTimeType(){
	Element newElement = ((org.dom4j.Element)domNode).addElement("EventStartYear");
	// Matches the DatetimeMetaType variant except for the xsi:type value DateTimeType.
	newElement.addAttribute("xsi:type","DateTimeType");
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EventStartYearImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.EventStartYear)nodeObject;
} 
/**
 * Detaches only the first EventStartYear child, so siblings left by repeated creates remain. Does
 * nothing when there is none.
 */
public void  removeEventStartYear(){
	String xPath = "*[name()='EventStartYear']";
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(xPath);
	if( aNode != null )
		aNode.detach();
}
/**
 * The EventEndYear accessors follow the EventStartYear ones exactly, differing only in the element
 * name and the EventEndYearImpl wrapper.
 */
public org.fenlabex.elements.EventEndYear getEventEndYear(){
	String xPath = "*[name()='EventEndYear']";
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(xPath);
	if( aNode == null )
		return null;
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EventEndYearImpl();
	nodeObject.setDomNode(aNode);
	return (org.fenlabex.elements.EventEndYear)nodeObject;
}

public String getEventEndYearText(){
	String xPath = "*[name()='EventEndYear']";
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		return null;
	String value = aNode.getText();
	return value;
}
public org.fenlabex.elements.EventEndYear createEventEndYear(){
	Element newElement = ((org.dom4j.Element)domNode).addElement("EventEndYear");
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EventEndYearImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.EventEndYear)nodeObject;
} 
public org.fenlabex.elements.EventEndYear createEventEndYearWithText(String _eventEndYear){
	Element newElement = ((org.dom4j.Element)domNode).addElement("EventEndYear");
	newElement.addText(_eventEndYear == null ? null : String.valueOf(_eventEndYear));
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EventEndYearImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.EventEndYear)nodeObject;
} 
/**
 * Updates the first EventEndYear child if there is one, otherwise appends one, then returns this
 * for chaining.
 */
public org.fenlabex.elements.Coverage setEventEndYearText(String _eventEndYear){
	Node aNode = domNode.selectSingleNode("*[name()='EventEndYear']");
	if( aNode == null ){
		Element newElement = ((org.dom4j.Element)domNode).addElement("EventEndYear");
		newElement.setText(_eventEndYear == null ? null : String.valueOf(_eventEndYear));
	}
	else
		aNode.setText(_eventEndYear == null ? null : String.valueOf(_eventEndYear));
	return this;
}
public org.fenlabex.elements.EventEndYear addEventEndYearOfDatetimeMetaType(){
	Element newElement = ((org.dom4j.Element)domNode).addElement("EventEndYear");
	newElement.addAttribute("xsi:type","DatetimeMetaType");
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EventEndYearImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.EventEndYear)nodeObject;
} 
public org.fenlabex.elements.EventEndYear addEventEndYearOfDateTimeType(){
	Element newElement = ((org.dom4j.Element)domNode).addElement("EventEndYear");
	newElement.addAttribute("xsi:type","DateTimeType");
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.EventEndYearImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.EventEndYear)nodeObject;
} 
/**
 * Only the first EventEndYear child is detached.
 */
public void  removeEventEndYear(){
	String xPath = "*[name()='EventEndYear']";
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(xPath);
	if( aNode != null )
		aNode.detach();
}
/**
 * CoveredTimePeriod uses the same get, create, set and remove pattern, but has no xsi:type add
 * variants.
 */
public org.fenlabex.elements.CoveredTimePeriod getCoveredTimePeriod(){
	String xPath = "*[name()='CoveredTimePeriod']";
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(xPath);
	if( aNode == null )
		return null;
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.CoveredTimePeriodImpl();
	nodeObject.setDomNode(aNode);
	return (org.fenlabex.elements.CoveredTimePeriod)nodeObject;
}

public String getCoveredTimePeriodText(){
	String xPath = "*[name()='CoveredTimePeriod']";
	String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(localPath);
	if( aNode == null )
		return null;
	String value = aNode.getText();
	return value;
}
public org.fenlabex.elements.CoveredTimePeriod createCoveredTimePeriod(){
	Element newElement = ((org.dom4j.Element)domNode).addElement("CoveredTimePeriod");
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.CoveredTimePeriodImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.CoveredTimePeriod)nodeObject;
} 
public org.fenlabex.elements.CoveredTimePeriod createCoveredTimePeriodWithText(String _coveredTimePeriod){
	Element newElement = ((org.dom4j.Element)domNode).addElement("CoveredTimePeriod");
	newElement.addText(_coveredTimePeriod == null ? null : String.valueOf(_coveredTimePeriod));
	IDom4jNodeObject nodeObject = new org.fenlabex.elements.impl.CoveredTimePeriodImpl();
	nodeObject.setDomNode(newElement);
	return (org.fenlabex.elements.CoveredTimePeriod)nodeObject;
} 
/**
 * Updates the first CoveredTimePeriod child if there is one, otherwise appends one, and returns
 * this.
 */
public org.fenlabex.elements.Coverage setCoveredTimePeriodText(String _coveredTimePeriod){
	Node aNode = domNode.selectSingleNode("*[name()='CoveredTimePeriod']");
	if( aNode == null ){
		Element newElement = ((org.dom4j.Element)domNode).addElement("CoveredTimePeriod");
		newElement.setText(_coveredTimePeriod == null ? null : String.valueOf(_coveredTimePeriod));
	}
	else
		aNode.setText(_coveredTimePeriod == null ? null : String.valueOf(_coveredTimePeriod));
	return this;
}
/**
 * Detaches the first CoveredTimePeriod child, if any.
 */
public void  removeCoveredTimePeriod(){
	String xPath = "*[name()='CoveredTimePeriod']";
	org.fenlabex.XPathBuilder.buildLocalPath(xPath);
	Node aNode = domNode.selectSingleNode(xPath);
	if( aNode != null )
		aNode.detach();
}
}
