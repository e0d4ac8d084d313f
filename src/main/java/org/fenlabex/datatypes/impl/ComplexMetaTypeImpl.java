/*
 * Wraps a dom4j element that carries id and eid attributes and gives name-driven access to its
 * content. There are no typed child accessors, so callers reach children through the XPath
 * methods, which build wrappers by reflection from each node's name. The wrapped node is the only
 * state and must be set before any call.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ComplexMetaType;
import org.dom4j.Element;
import org.dom4j.Node;

public class ComplexMetaTypeImpl implements ComplexMetaType, IDom4jNodeObject {

	//org.dom4j.Node
	private Node domNode;
    
    public Node getDomNode(){
    	return domNode;
    }

	public void setDomNode(Node domNode){
		this.domNode=domNode;
	}

	//attribute : id
	public String getIdAttr(){
		// Evaluated relative to domNode; returns null when the element has no id attribute.
		String xPath = "@id";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    String s= node.getText();
	    return s;
	}
	//attribute : id
	public ComplexMetaType setIdAttr(String _id){
		Element e = (Element)domNode;
		// This replaces any existing id, and in dom4j a null value removes the attribute. Returns
		// this for chaining.
		e.addAttribute("id", _id ==null? null:String.valueOf(_id));
		return this;
	}

	//attribute : eid
	public String getEidAttr(){
		String xPath = "@eid";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    String s= node.getText();
	    return s;
	}
	//attribute : eid
	public ComplexMetaType setEidAttr(String _eid){
		Element e = (Element)domNode;
		e.addAttribute("eid", _eid ==null? null:String.valueOf(_eid));
		return this;
	}

	public Object getNodeByXPath(String nodeXPath) {
	    // The caller's path is inserted unchanged, so it resolves relative to domNode; for example
	    // Column[1] selects the first Column child.
	    String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    String name = node.getName();
	    if (name == null){
	    	return null;
	    }
	    IDom4jNodeObject o = null;
	    try{
	       // The node's name selects the wrapper class: a node named Column gives
	       // org.fenlabex.elements.impl.ColumnImpl. Any lookup, cast or instantiation failure yields
	       // null.
	       o = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		   o.setDomNode(node);
	    }catch(Exception e){
	    	return null;
	    }
	    return o;
	}

	public List getNodesByXPath(String nodeXPath) {
	    String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		// An empty match gives an empty list. If any matched node has no name or no wrapper class,
		// the whole result is null.
		List nodeList = domNode.selectNodes(xPath);
		if (nodeList == null){
			return null;
		}
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
		  Node node = (Node)nodeList.get(i);
		  IDom4jNodeObject o = null;
	      try{
	    	 String name = node.getName();
	         if (name == null){
	          	return null;
	          }
	          o = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
	          o.setDomNode(node);
	          resultList.add(o);
	      }catch(Exception e){
	          return null;
	      }
		}
	    return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    String s= node.getText();
	    return s;
	}

	public String asXML(){
		// Selecting . yields domNode itself, so this serialises the wrapped element.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    return node.asXML();
	}

}
