/*
 * Wraps a dom4j element that holds an optional Notes child and any number of Column children, and
 * reads and edits it in place. The Column methods address entries by zero-based position in
 * document order, while Notes follows the single first-match get, remove and add pattern. The only
 * state is the wrapped node, which must be set first. The generic XPath methods turn matched nodes
 * into wrappers by reflecting on their names.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ColumnsType;
import org.fenlabex.elements.Column;
import org.fenlabex.elements.Notes;
import org.fenlabex.elements.impl.ColumnImpl;
import org.fenlabex.elements.impl.NotesImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class ColumnsTypeImpl implements ColumnsType, IDom4jNodeObject {

	//org.dom4j.Node
	private Node domNode;
    
    public Node getDomNode(){
    	return domNode;
    }

	public void setDomNode(Node domNode){
		this.domNode=domNode;
	}

	public Object getNodeByXPath(String nodeXPath) {
	    String xPath = "${nodeXPath}";
		// nodeXPath is used whole as a path relative to domNode. A match whose name has no Impl
		// class, or any reflection failure, gives null.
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
		List nodeList = domNode.selectNodes(xPath);
		if (nodeList == null){
			return null;
		}
		// An empty match gives an empty list, but a single node that cannot be wrapped makes the
		// whole result null.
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
		// Selecting . returns domNode itself, so this is its full serialised markup.
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
	    return node.asXML();
	}

	
	public Notes getNotes(){
		String xPath = "*[name()='Notes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject o = new NotesImpl();
		o.setDomNode(node);
		return (Notes)o;
	}

	
	public void removeNotes() throws XMLException{
		String xPath = "*[name()='Notes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}

	
	public Notes addNotes(){
		// Each call appends another Notes element, and getNotes still returns the first one.
		Element e = ((Element)domNode).addElement("Notes");
		IDom4jNodeObject o = new NotesImpl();
		o.setDomNode(e);
		return (Notes)o;
	}

	
	public List getColumnList(){
		// Every Column child is wrapped in document order, so position i in the list matches
		// getColumn(i). When there are no Column children the list is empty.
		String xPath = "*[name()='Column']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i < nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject o = new ColumnImpl();
			o.setDomNode(oneNode);
			resultList.add(o);
		}
		return resultList;
	}

	
	public Column getColumn(int index){
		// The index is shifted to XPath's one-based positions: index 2 becomes
		// *[name()='Column'][2+1], the third Column. Index 0 picks the first, and a negative or
		// too-large index matches nothing and returns null.
		String xPath = "*[name()='Column'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		IDom4jNodeObject o = new ColumnImpl();
		o.setDomNode(node);
		return (Column)o;
	}

	
	public void removeColumn(int index){
		// This uses the same zero-based mapping as getColumn. After a removal the later Columns
		// move up one place, so removing index 0 twice removes the first two.
		String xPath = "*[name()='Column'][${index}+1]";
		xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = null;
		node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}

	
	public Column addColumn(){
		// The new Column is appended after the existing ones, so its index equals the Column count
		// before the call.
		Element e = ((Element)domNode).addElement("Column");
		IDom4jNodeObject o = new ColumnImpl();
		o.setDomNode(e);
		return (Column)o;
	}

}
