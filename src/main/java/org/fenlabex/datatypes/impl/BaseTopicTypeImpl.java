/*
 * Wraps one dom4j element that holds repeated Name, Description and Facet children, and offers
 * list, indexed get, indexed remove and append operations for each. Indexed access builds an XPath
 * predicate from a zero-based position. List access wraps every matching child in a fresh wrapper
 * object. The add methods append a new child element to the wrapped node and return a wrapper over
 * it. Wrappers hold the same dom4j nodes, so changes made through a returned wrapper show up in
 * this element and in later lookups. setDomNode must be called before any other method.
 */
package org.fenlabex.datatypes.impl;

public class BaseTopicTypeImpl implements org.fenlabex.datatypes.BaseTopicType, org.fenlabex.IDom4jNodeObject {
	
	private org.dom4j.Node domNode;
	
	public org.dom4j.Node getDomNode() {
		return this.domNode;
	}
	
	public void setDomNode(org.dom4j.Node domNode) {
		this.domNode = domNode;
	}
	
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		xPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		// The matched node's name decides the wrapper class through reflection, so a Name child
		// comes back as NameImpl; any failure there gives null.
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
		// Stops with null on the first nameless node or failed wrapper load, dropping the wrappers
		// already built. An empty selection returns an empty list.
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
	
	public java.util.List getNameList() {
		// Children are matched by qualified name, so a prefixed element such as x:Name is not
		// matched.
		String xPath = "*[name()='Name']";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = this.domNode.selectNodes(xPath);
		
		java.util.List resultList = new java.util.ArrayList();
		// Every match becomes a NameImpl whatever its xsi:type. An element with no Name children
		// yields an empty list.
		for(int i = 0 ; i < nodeList.size() ; i++) {
			org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
			org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.NameImpl();
			result.setDomNode(node);
			resultList.add(result);
		}
		
		return resultList;
	}
	
	public org.fenlabex.elements.Name getName(int pos) {
		// The position is zero-based: pos 0 gives the predicate [0+1], the first Name child, and
		// pos 2 gives [2+1], the third. A negative or too-large pos selects nothing and returns
		// null.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", String.valueOf(pos));
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node == null) {
			return null;
		}
		org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.NameImpl();
		result.setDomNode(node);
		return (org.fenlabex.elements.Name)result;
	}
	
	public void removeName(int pos) {
		// Uses the same zero-based predicate as getName. An out-of-range pos leaves the element
		// unchanged. After a removal, the later Name children each move down one position.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", String.valueOf(pos));
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node != null) {
			// detach unlinks the node from its parent, so any wrapper still holding it now refers
			// to a node outside this element.
			node.detach();
		}
	}
	
	public org.fenlabex.elements.Name addName() {
		// The cast requires the wrapped node to be an element. addElement appends the new Name
		// after all existing content, so it takes the highest index.
		org.dom4j.Element richNode = ((org.dom4j.Element)this.domNode).addElement("Name");
		org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.NameImpl();
		result.setDomNode(richNode);
		return (org.fenlabex.elements.Name)result;
	}
	
	public org.fenlabex.elements.Name addNameOfNameComponentType() {
		org.dom4j.Element richNode = ((org.dom4j.Element)this.domNode).addElement("Name");
		// The xsi:type attribute tags the new child with NameComponentType. The wrapper class
		// stays NameImpl, so the type is recorded only in the XML.
		richNode.addAttribute("xsi:type", "NameComponentType");
		org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.NameImpl();
		result.setDomNode(richNode);
		return (org.fenlabex.elements.Name)result;
	}
	
	public org.fenlabex.elements.Name addNameOfLocalStringMetaType() {
		org.dom4j.Element richNode = ((org.dom4j.Element)this.domNode).addElement("Name");
		// Works like addNameOfNameComponentType but uses LocalStringMetaType. Both variants
		// produce Name elements that getNameList returns alongside untyped ones.
		richNode.addAttribute("xsi:type", "LocalStringMetaType");
		org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.NameImpl();
		result.setDomNode(richNode);
		return (org.fenlabex.elements.Name)result;
	}
	
	public java.util.List getDescriptionList() {
		String xPath = "*[name()='Description']";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = this.domNode.selectNodes(xPath);
		
		java.util.List resultList = new java.util.ArrayList();
		// Each Description match is wrapped in a new DescriptionImpl; with no Description children
		// the list is empty.
		for(int i = 0 ; i < nodeList.size() ; i++) {
			org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
			org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.DescriptionImpl();
			result.setDomNode(node);
			resultList.add(result);
		}
		
		return resultList;
	}
	
	public org.fenlabex.elements.Description getDescription(int pos) {
		// Zero-based like getName: pos 1 becomes [1+1] and selects the second Description child.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", String.valueOf(pos));
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node == null) {
			return null;
		}
		org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.DescriptionImpl();
		result.setDomNode(node);
		return (org.fenlabex.elements.Description)result;
	}
	
	public void removeDescription(int pos) {
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", String.valueOf(pos));
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node != null) {
			node.detach();
		}
	}
	
	public org.fenlabex.elements.Description addDescription() {
		org.dom4j.Element richNode = ((org.dom4j.Element)this.domNode).addElement("Description");
		org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.DescriptionImpl();
		result.setDomNode(richNode);
		return (org.fenlabex.elements.Description)result;
	}
	
	public org.fenlabex.elements.Description addDescriptionOfNameComponentType() {
		org.dom4j.Element richNode = ((org.dom4j.Element)this.domNode).addElement("Description");
		// A Description child can take the same xsi:type values offered for Name, here
		// NameComponentType.
		richNode.addAttribute("xsi:type", "NameComponentType");
		org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.DescriptionImpl();
		result.setDomNode(richNode);
		return (org.fenlabex.elements.Description)result;
	}
	
	public org.fenlabex.elements.Description addDescriptionOfLocalStringMetaType() {
		org.dom4j.Element richNode = ((org.dom4j.Element)this.domNode).addElement("Description");
		richNode.addAttribute("xsi:type", "LocalStringMetaType");
		org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.DescriptionImpl();
		result.setDomNode(richNode);
		return (org.fenlabex.elements.Description)result;
	}
	
	public java.util.List getFacetList() {
		String xPath = "*[name()='Facet']";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList = this.domNode.selectNodes(xPath);
		
		java.util.List resultList = new java.util.ArrayList();
		for(int i = 0 ; i < nodeList.size() ; i++) {
			org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
			org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.FacetImpl();
			result.setDomNode(node);
			resultList.add(result);
		}
		
		return resultList;
	}
	
	public org.fenlabex.elements.Facet getFacet(int pos) {
		// pos 0 selects the first Facet child through [0+1]; a missing position returns null
		// rather than throwing.
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", String.valueOf(pos));
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node == null) {
			return null;
		}
		org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.FacetImpl();
		result.setDomNode(node);
		return (org.fenlabex.elements.Facet)result;
	}
	
	public void removeFacet(int pos) {
		// Removing Facet 0 makes the former Facet 1 the new Facet 0 for later calls.
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", String.valueOf(pos));
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		
		org.dom4j.Node node = this.domNode.selectSingleNode(xPath);
		
		if(node != null) {
			node.detach();
		}
	}
	
	public org.fenlabex.elements.Facet addFacet() {
		// Facets have no typed variant: the new element carries no xsi:type and is appended last.
		org.dom4j.Element richNode = ((org.dom4j.Element)this.domNode).addElement("Facet");
		org.fenlabex.IDom4jNodeObject result = new org.fenlabex.elements.impl.FacetImpl();
		result.setDomNode(richNode);
		return (org.fenlabex.elements.Facet)result;
	}
}
