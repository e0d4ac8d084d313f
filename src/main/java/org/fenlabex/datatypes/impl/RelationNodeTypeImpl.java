/*
 * Wraps one dom4j node and reads or extends it through XPath evaluated relative to that node.
 * setDomNode must be called before any other method, because every lookup and addition starts from
 * the stored node. The generic lookups turn each matched node into a wrapper by building a class
 * name from the node's name and instantiating that class reflectively. getRole and getRoleSet
 * always build the fixed RoleImpl and RoleSetImpl wrappers. The add methods append a new child
 * element and return a wrapper bound to it, so edits made through the wrapper land in the same
 * tree.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.RelationNodeType;
import org.fenlabex.elements.Role;
import org.fenlabex.elements.RoleSet;
import org.fenlabex.elements.impl.RoleImpl;
import org.fenlabex.elements.impl.RoleSetImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class RelationNodeTypeImpl implements RelationNodeType, IDom4jNodeObject {

	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	public Object getNodeByXPath(String nodeXPath) {
		// The template holds only the placeholder, so the path is the caller's expression
		// unchanged; a null argument becomes the text "null" through String.valueOf.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(localPath);
		// No match gives null rather than an exception.
		if (node == null) return null;
		
		String name = node.getName();
		if (name == null) return null;
		IDom4jNodeObject result = null;
		
		try {
			// The class name is the node name between "org.fenlabex.elements.impl." and "Impl", so a
			// Role node becomes RoleImpl. A node with no such class, or one that fails to
			// construct, gives null rather than an exception.
			result = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			
			result.setDomNode(node);
			return result;
		}
		catch (Exception ex) {
			return null;
		}
	}

	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		List nodeList = (List)domNode.selectNodes(localPath);
		if (nodeList == null) return null;
		
		List resultList = new ArrayList();
		
		for (int i = 0; i < nodeList.size(); i++) {
			Node node = (Node)nodeList.get(i);
			
			IDom4jNodeObject object = null;
			
			// A node with a null name, or with no matching class, makes the whole call return null
			// and drops any wrappers already built for earlier nodes.
			try {
				String name = node.getName();
				if (name == null) return null;
				
				object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				
				object.setDomNode(node);
				
				resultList.add(object);
			}
			catch (Exception ex) {
				return null;
			}
		}
		
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		// For an element this is its text content; for an attribute path such as "@id" it is the
		// attribute value.
		String text = node.getText();
		
		return text;
	}

	public String asXML() {
		// "." selects the wrapped node itself, so the result is that node serialized together with
		// its children.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		return node.asXML();
	}

	public Role getRole() {
		String xPath = "*[name()='Role']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		// name() compares the qualified name, so only a direct child written exactly as Role, with
		// no prefix, is found; when there are several, the first one is returned.
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		IDom4jNodeObject object = new RoleImpl();
		
		object.setDomNode(node);
		
		return (Role)object;
	}

	public Role addRole() {
		// The cast requires the wrapped node to be an Element. The new child goes after any
		// existing children, so calling this twice gives two Role elements, and getRole then
		// returns the first.
		Element newElement = ((Element)domNode).addElement("Role");
		
		IDom4jNodeObject object = new RoleImpl();
		object.setDomNode(newElement);
		
		return (Role)object;
	}

	public RoleSet getRoleSet() {
		String xPath = "*[name()='RoleSet']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)domNode.selectSingleNode(xPath);
		if (node == null) return null;
		
		IDom4jNodeObject object = new RoleSetImpl();
		
		object.setDomNode(node);
		
		return (RoleSet)object;
	}

	public RoleSet addRoleSet() {
		// The same rules as addRole apply: the node must be an Element, and repeated calls append
		// further RoleSet children.
		Element newElement = ((Element)domNode).addElement("RoleSet");
		
		IDom4jNodeObject object = new RoleSetImpl();
		object.setDomNode(newElement);
		
		return (RoleSet)object;
	}

}
