/*
 * Wraps one dom4j element that carries uri and domain attributes, with the same generic XPath
 * lookups as the other wrapper types. The attribute getters read through XPath against the wrapped
 * node. The setters write directly on it as an org.dom4j.Element, so the wrapped node must be an
 * element or they throw ClassCastException. setDomNode has to be called before anything else,
 * since every method dereferences domNode.
 */
package org.fenlabex.datatypes.impl;

public class BaseTopicListTypeImpl implements org.fenlabex.datatypes.BaseTopicListType, org.fenlabex.IDom4jNodeObject {
	
	private org.dom4j.Node domNode;
	
	public org.dom4j.Node getDomNode() {
		return this.domNode;
	}
	
	public void setDomNode(org.dom4j.Node domNode) {
		this.domNode = domNode;
	}
	
	public java.lang.String getUriAttr() {
		String xPath = "@uri";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		// The @uri path is evaluated against the wrapped node. A missing attribute gives null, and
		// an empty attribute gives an empty string.
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node != null) {
			return node.getText();
		}
		return null;
	}
	
	/**
	 * dom4j's addAttribute replaces an existing value, and a null value removes the attribute
	 * instead of storing it. Returning this lets calls chain, as in
	 * setUriAttr(u).setDomainAttr(d).
	 */
	public org.fenlabex.datatypes.BaseTopicListType setUriAttr(java.lang.String value) {
		((org.dom4j.Element)this.domNode).addAttribute("uri", value == null ? null : String.valueOf(value));
		return this;
	}
	
	public java.lang.String getDomainAttr() {
		String xPath = "@domain";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node != null) {
			return node.getText();
		}
		return null;
	}
	
	public org.fenlabex.datatypes.BaseTopicListType setDomainAttr(java.lang.String value) {
		((org.dom4j.Element)this.domNode).addAttribute("domain", value == null ? null : String.valueOf(value));
		return this;
	}
	
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node == null) {
			return null;
		}
		
		String name = node.getName();
		if(name == null)
			return null;
		org.fenlabex.IDom4jNodeObject result = null;
		try {
			// Node name Facet maps to org.fenlabex.elements.impl.FacetImpl; any reflection or cast
			// failure is swallowed and reported as null.
			result = (org.fenlabex.IDom4jNodeObject)Class.forName(new StringBuilder().append("org.fenlabex.elements.impl.").append(name).append("Impl").toString()).newInstance();
			result.setDomNode(node);
			return (Object)result;
		} catch(Exception e) {
			return null;
		}
	}
	
	public java.util.List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		java.util.List nodeList = this.domNode.selectNodes(xPath);
		
		if(nodeList == null) {
			return null;
		}
		java.util.List resultList = new java.util.ArrayList();
		// A single node with no name or no loadable wrapper makes the whole call return null. An
		// empty selection gives an empty list instead.
		for(int i = 0 ; i < nodeList.size() ; i++) {
			org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
			org.fenlabex.IDom4jNodeObject tempNode = null;
			try {
				String name = node.getName();
				if(name == null)
					return null;
				tempNode = (org.fenlabex.IDom4jNodeObject)Class.forName(new StringBuilder().append("org.fenlabex.elements.impl.").append(name).append("Impl").toString()).newInstance();
				tempNode.setDomNode(node);
				resultList.add((Object)tempNode);
			} catch(Exception e) {
				return null;
			}
		}
		return resultList;
	}
	
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node == null) {
			return null;
		}
		// Returns the text of the first matching node only, or null when the path selects nothing.
		String result = node.getText();
		return result;
	}
	
	public String asXML() {
		String xPath = ".";
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		// Serialises the selected node including its own tag and attributes, not just its
		// children.
		if(node != null) {
			return node.asXML();
		}
		return null;
	}
}
