/*
 * Wraps one dom4j node and treats it as a time-point value. The generic XPath lookups turn matched
 * nodes into element wrapper objects by reflection. getText and setText read and write the node's
 * own text, and validateType checks that text against a time-point pattern. Every method reads the
 * single domNode field, so setDomNode must be called first, or the lookups throw
 * NullPointerException. Paths go through XPathBuilder.buildLocalPath before dom4j evaluates them.
 */
package org.fenlabex.datatypes.impl;

public class BaseTimePointTypeImpl implements org.fenlabex.datatypes.BaseTimePointType, org.fenlabex.IDom4jNodeObject {
	
	private org.dom4j.Node domNode;
	
	public org.dom4j.Node getDomNode() {
		return this.domNode;
	}
	
	public void setDomNode(org.dom4j.Node domNode) {
		this.domNode = domNode;
	}
	
	public Object getNodeByXPath(String nodeXPath) {
		// The argument is put into a template that holds only the placeholder. String.valueOf
		// turns a null argument into the literal text null, which dom4j then evaluates as a path.
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node == null) {
			return null;
		}
		
		String name = node.getName();
		// A node without a name cannot pick a wrapper class, so the method gives null.
		if(name == null)
			return null;
		org.fenlabex.IDom4jNodeObject result = null;
		try {
			// The wrapper class comes from the node name: an element called Name loads
			// org.fenlabex.elements.impl.NameImpl. A missing class, one not implementing
			// IDom4jNodeObject or one without a public no-arg constructor all give null.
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
		// One nameless node or one failed reflective load throws away every wrapper built so far,
		// and the whole call returns null rather than a partial list.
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
		// Returns the text of the first match only; any later matches are ignored.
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
	
	public org.fenlabex.datatypes.BaseTimePointType setText(java.lang.String value) {
		
		String xPath = ".";
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		if(node != null) {
			// When the local path selects no node, nothing is written, but this is still returned
			// so calls can be chained.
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
			// Every group in the pattern is optional. For example, T10:30Z matches (hours and
			// minutes, then Z), while +0100 fails because an offset must have the colon form
			// +01:00.
			String pattern = "\\-?(\\d+(\\-\\d{2}(\\-\\d{2})?)?)?(T\\d{2}(:\\d{2}(:\\d{2}(:\\d+(\\.\\d{2})?)?)?)?)?(F\\d+)?(Z|((\\-|\\+)\\d{2}:\\d{2}))?";
			
			// Empty text counts as valid without running the matcher; null text was already
			// rejected above.
			if(pattern.equals("") || value.equals("")) {
				result = true;
			} else {
				result = java.util.regex.Pattern.matches(pattern, value);
			}
		}
		return result;
	}
}
