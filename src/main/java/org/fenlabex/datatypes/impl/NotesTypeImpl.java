/*
 * Wraps a dom4j element that holds a sequence of Note children and manages them by position: list
 * them all, fetch or remove one by zero-based index, or append a new one. Each Note is returned as
 * a NoteImpl bound to the live child node, so edits through it change this document directly.
 * setDomNode must run before any other call, because every method queries the stored node. The
 * generic XPath helpers resolve other paths relative to the node.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NotesType;
import org.fenlabex.elements.Note;
import org.fenlabex.elements.impl.NoteImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class NotesTypeImpl implements NotesType, IDom4jNodeObject{
	private Node domNode;
	public Node getDomNode(){
		return this.domNode;
	}
	public void setDomNode(Node iDomNode){
		this.domNode = iDomNode;
	}	
	
	
	/**
	 * The node name selects org.fenlabex.elements.impl.<name>Impl. Any failure to load, instantiate or
	 * cast it returns null.
	 */
	public Object getNodeByXPath(String iNodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(iNodeXPath));
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node resultNode = this.domNode.selectSingleNode(newXPath);
		if(resultNode == null) return null;
		
		String nodeName = resultNode.getName();
		if(nodeName == null) return null;
		IDom4jNodeObject tempObj = null;
		try{	
			tempObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
			tempObj.setDomNode(resultNode);
			return (Object)tempObj;
		}catch(Exception ex){
			return null;
		}
	}
	public List getNodesByXPath(String iNodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(iNodeXPath));
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		List resultNodeList = this.domNode.selectNodes(newXPath);
		if(resultNodeList == null) return null;
		List resultList = new ArrayList();
		for(int i=0;i<resultNodeList.size();i++){
			Node tempNode = (Node)resultNodeList.get(i);
			IDom4jNodeObject tempObj = null;
			try{
				String nodeName = tempNode.getName();
				if(nodeName == null) return null;
				tempObj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
				tempObj.setDomNode(tempNode);
				resultList.add(tempObj);
			}catch(Exception ex){
				return null;
			}	
		}	
		return resultList;
	}
	public String getValueByXPath(String iNodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(iNodeXPath));
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(newXPath);
		if(valueNode == null) return null;
		String tempStr = valueNode.getText();	
		return tempStr;	
	}
	public String asXML(){
		String xPath = ".";
		String newXPath = XPathBuilder.buildLocalPath(xPath);
		Node valueNode = this.domNode.selectSingleNode(newXPath);
		if(valueNode == null) return null;
		return valueNode.asXML();	
	}
	public List getNoteList(){
		String xPath = "*[name()='Note']";
		XPathBuilder.buildLocalPath(xPath);
		// Unlike getNodesByXPath, there is no class lookup here; Notes come back in document
		// order, and the list is empty, not null, when none exists.
		List nodeList = this.domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject tempObj = null;
			tempObj=new NoteImpl();
			tempObj.setDomNode(oneNode);	
			resultList.add(tempObj);
		}
		return resultList;
	}
	public Note getNote(int iIndex){
		// The index is zero-based while XPath positions start at 1, so getNote(0) builds
		// *[name()='Note'][0+1] and returns the first Note; a negative index gives a position
		// below 1 and returns null.
		String xPath = "*[name()='Note'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(iIndex));
		XPathBuilder.buildLocalPath(xPath);
		Node resultNode = this.domNode.selectSingleNode(xPath);
		if(resultNode == null) return null;
		
		
		IDom4jNodeObject tempObj = null;
		tempObj=new NoteImpl();
		tempObj.setDomNode(resultNode);
		
		return (Note)tempObj;
	}
	public void removeNote(int iIndex) {
		String xPath = "*[name()='Note'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(iIndex));
		XPathBuilder.buildLocalPath(xPath);
		// After a removal the later Notes shift down by one, so calling removeNote(0) twice
		// deletes the first two original Notes. An index past the end does nothing.
		Node foundNode = this.domNode.selectSingleNode(xPath);
		if(foundNode != null){
			foundNode.detach();
		}
	}
	public Note addNote(){
		// The new Note becomes the last Note child, so its index equals the number of Notes before
		// the call.
		Element newNode = ((Element)this.domNode).addElement("Note");
		IDom4jNodeObject tempObj = null;
		tempObj=new NoteImpl();
		tempObj.setDomNode(newNode);
		return (Note)tempObj;		
	}
}
