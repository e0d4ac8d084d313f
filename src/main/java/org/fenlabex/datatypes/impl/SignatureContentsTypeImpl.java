/*
 * Wraps one dom4j node of signature contents and offers generic XPath access to it. Each method
 * evaluates a caller-supplied path relative to domNode, which setDomNode must set first. A matched
 * node is wrapped by loading the elements.impl class named after the node plus Impl.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.SignatureContentsType;
import org.dom4j.Node;

public class SignatureContentsTypeImpl extends ContentsTypeImpl implements SignatureContentsType,IDom4jNodeObject{

	
  //关联内容对象
  private Node domNode;

	public Node getDomNode(){
	  return domNode;
	}
	public void setDomNode(Node domNode){
	  this.domNode= domNode;
	}
	
	
	
	/**
	  * 基于给定的节点XPath路径获取相应的节点,包装成IDom4jNodeObject,如果
	  * 没有这个节点或包装失败，返回null。
	  * @param nodeXPath 节点的xpath路径
	  */
	public Object getNodeByXPath(String nodeXPath){
		// Replacing the whole template makes the path the argument verbatim, or 'null' when the
		// argument is null.
		String xPath = "${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));	
		xPath= XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);	 
	  
	  if(node==null) return null;
	  String name = node.getName();
	  if(name==null) return null;
	  IDom4jNodeObject object = null;
	  try{
		  // A matched child named Contents would map to ContentsImpl. A missing class or a failing
		  // constructor gives null.
		  object =  (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
          object.setDomNode(node);	  
	  }catch(Exception e){
		  return null;
	  }  
	  return object;	
	}
	
	/**
	  * 基于给定的节点XPath路径获取相应的节点,包装成IDom4jNodeObject列表，
	  * 包装失败返回null。
	  * @param nodeXPath 节点的xpath路径
	  */
	public List getNodesByXPath(String nodeXPath){
		
		String xPath ="${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));	
		xPath= XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		if(nodeList==null) return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject object = null;
	    try{
		  String name = node.getName();
		  // One nameless or unwrappable node turns the whole result into null; no matches give an
		  // empty list.
		  if(name==null) return null;	 
		  object =(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
          object.setDomNode(node);
		  resultList.add(object);
	    }catch(Exception e){
		  return null;
	    }  
		}
		return resultList;
	}
	/**
	  * 获取给定路径节点的文本值，节点不存在返回null。
	  * @param nodeXPath 节点的xpath路径
	  */
	public String getValueByXPath(String nodeXPath){

		  String xPath = "${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));	
		  xPath= XPathBuilder.buildLocalPath(xPath);
		  // Returns the text of the first match only; an empty node gives "" rather than null.
		  Node node = domNode.selectSingleNode(xPath);
		  
		  if(node==null) return null;
		  String value = node.getText();
		  return value;
	}
	/**
	  * 获得当前元素的xml格式的原始字符串,失败返回null。
	  */
	public String asXML(){
		// '.' is domNode itself, so the output is this element's full markup.
		String xPath = ".";
		  xPath= XPathBuilder.buildLocalPath(xPath);
		  Node node = domNode.selectSingleNode(xPath);
		  if(node==null) return null;  
		  return node.asXML();	
	}

	}
