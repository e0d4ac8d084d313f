/*
 * Wraps one dom4j element holding a boolean-typed value with id and eid attributes. The attribute
 * accessors read and write those attributes, getText and setText work on the element's own text,
 * and the generic XPath lookups wrap matched nodes by reflection. validateType checks the text
 * against a pattern held in a local variable. All state is the single domNode reference, which
 * setDomNode must supply before any other call.
 */
package org.fenlabex.datatypes.impl;

public class BooleanMetaTypeImpl implements org.fenlabex.datatypes.BooleanMetaType, org.fenlabex.IDom4jNodeObject {
	
	private org.dom4j.Node domNode;
	
	public org.dom4j.Node getDomNode() {
		return this.domNode;
	}
	
	public void setDomNode(org.dom4j.Node domNode) {
		this.domNode = domNode;
	}
	
	public java.lang.String getIdAttr() {
		String xPath = "@id";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		// A missing id attribute gives null, while an empty one gives an empty string.
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node != null) {
			return node.getText();
		}
		return null;
	}
	
	/**
	 * dom4j replaces any existing id, and a null value removes the attribute. The element cast
	 * throws ClassCastException if the wrapped node is not an element.
	 */
	public org.fenlabex.datatypes.BooleanMetaType setIdAttr(java.lang.String value) {
		((org.dom4j.Element)this.domNode).addAttribute("id", value == null ? null : String.valueOf(value));
		return this;
	}
	
	public java.lang.String getEidAttr() {
		String xPath = "@eid";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node != null) {
			return node.getText();
		}
		return null;
	}
	
	/**
	 * Returns this, so id and eid can be set in one chained expression.
	 */
	public org.fenlabex.datatypes.BooleanMetaType setEidAttr(java.lang.String value) {
		((org.dom4j.Element)this.domNode).addAttribute("eid", value == null ? null : String.valueOf(value));
		return this;
	}
	
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		// Matched nodes are turned into wrappers by loading the class named after the node plus
		// Impl. A node with no name, or with no such class, gives null.
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node == null) {
			return null;
		}
		
		String name = node.getName();
		if(name == null)
			return null;
		org.fenlabex.IDom4jNodeObject result = null;
		try {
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
		// One failing node makes the whole result null, while a selection with no matches gives an
		// empty list.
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
		String result = node.getText();
		return result;
	}
	
	public String asXML() {
		String xPath = ".";
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node != null) {
			return node.asXML();
		}
		return null;
	}
	
	public java.lang.String getText() {
		
		String xPath = ".";
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node != null) {
			return node.getText();
		}
		return null;
	}
	
	public org.fenlabex.datatypes.BooleanMetaType setText(java.lang.String value) {
		
		String xPath = ".";
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		if(node != null) {
			// The text replaces the node's content. When the local path selects no node, nothing
			// is written, but this is still returned.
			node.setText(value == null ? null : String.valueOf(value));
		}
		return this;
	}
	
	public boolean validateType() {
		
		boolean result = false;
		
		String value  = this.getText();
		if(value == null) {
			return result;
		} else {
			// With an empty pattern the first branch always applies, so any non-null text, for
			// example yes or 1, validates as true. Only a null from getText gives false.
			String pattern = "";
			
			if(pattern.equals("") || value.equals("")) {
				result = true;
			} else {
				result = java.util.regex.Pattern.matches(pattern, value);
			}
		}
		return result;
	}
}
