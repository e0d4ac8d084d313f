/*
 * Wraps one dom4j element as a party record, with access to its id, eid and kind attributes and
 * generic XPath lookups relative to it. setDomNode must be called first, because each other method
 * apart from getDomNode reads the stored node.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.PartyType;
import org.dom4j.Element;
import org.dom4j.Node;

public class PartyTypeImpl extends org.fenlabex.datatypes.impl.ComplexMetaTypeImpl implements org.fenlabex.datatypes.PartyType, org.fenlabex.IDom4jNodeObject{
	
	/**
	 * Private, so a subclass that keeps its own node field, as OrganizationTypeImpl does, gets no
	 * value here from its own setDomNode.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

		
	
		public String getIdAttr(){
			String xPath = "@id";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);

			if(node==null) return null;
			String value = node.getText();
			return value;
		}

		/**
		 * Returns this typed as PartyType so calls can be chained; dom4j removes the attribute
		 * when the value is null.
		 */
		public PartyType setIdAttr(String id){
			((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
    		return this;
		}
			
	
		public String getEidAttr(){
			String xPath = "@eid";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);

			if(node==null) return null;
			String value = node.getText();
			return value;
		}

		public PartyType setEidAttr(String eid){
			((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
    		return this;
		}
			
	
		public String getKindAttr(){
			String xPath = "@kind";
			XPathBuilder.buildLocalPath(xPath);
			Node node = (Node)domNode.selectSingleNode(xPath);

			if(node==null) return null;
			String value = node.getText();
			return value;

		}

		public PartyType setKindAttr(String kind){
			((Element)domNode).addAttribute("kind",kind==null?null:String.valueOf(kind));
    		return this;
		}
			
			
	
	/**
	 * Maps the first match's name to org.fenlabex.elements.impl.<name>Impl by reflection; no
	 * match, no name, or any failure while loading or creating the class gives null.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath,"${"+  "nodeXPath" +"}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String name = node.getName();
		if(name==null) return null;
		org.fenlabex.IDom4jNodeObject obj = null;
		try{
			// the wrapper class is looked up by the element's name
			obj = (org.fenlabex.IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());			
			obj.setDomNode(node);
			return obj;
		}catch (Exception e) {
		}		
		return null;
	}
	
	/**
	 * Returns null instead of a partial list if any selected node has no name or its wrapper
	 * cannot be built; with no match the result is an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath,"${"+  "nodeXPath" +"}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes==null) return null;

		List result = new ArrayList();
		Node node = null;
		for(int i=0;i<nodes.size();i++){
			node = (Node)nodes.get(i);
			org.fenlabex.IDom4jNodeObject obj = null;
			try{
				String name = node.getName();
				if(name==null) return null;
				obj = (org.fenlabex.IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
				obj.setDomNode(node);
				result.add(obj);
			}catch (Exception e) {
				return null;
			}
		}
		return result;
	}
	
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}"; 
		xPath = StringUtil.replace(xPath,"${"+  "nodeXPath" +"}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String value = node.getText();
		return value;
	}
	
	/**
	 * The path . selects the wrapped node itself, so this returns that element serialized.
	 */
	public String asXML(){
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node==null) return null;
		return node.asXML();
	}

	
}
