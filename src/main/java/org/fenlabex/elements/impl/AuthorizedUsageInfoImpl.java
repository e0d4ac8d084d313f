/*
 * Wraps one dom4j node and exposes generic XPath reads and writes, id and eid attribute access,
 * and add, get, list and remove operations on its child elements named AuthorizedUsage. Every
 * method reads the single domNode field, so setDomNode must be called first or the first lookup
 * fails on a null node. Child results are new wrapper objects pointing into the same tree, so
 * edits made through them change this node's document directly.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.AuthorizedUsage;
import org.fenlabex.elements.AuthorizedUsageInfo;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AuthorizedUsageInfoImpl implements AuthorizedUsageInfo, IDom4jNodeObject{
	/**
	 * The wrapped node is held as given, so all reads and writes act on the live document it
	 * belongs to.
	 */
	private Node domNode;

	public Node getDomNode(){
		return domNode;
	}
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}

	/**
	 * The node name picks the wrapper class. For example, a match named "AuthorizedUsage" becomes
	 * org.fenlabex.elements.impl.AuthorizedUsageImpl. If there is no match, the node has no name, or
	 * the class cannot be loaded or created, this returns null.
	 */
	public Object getNodeByXPath(String nodeXPath){
		// The argument goes into the template through String.valueOf, so a null path becomes the
		// literal text "null" instead of failing here.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(
			xPath,
			"${nodeXPath}",
			String.valueOf(nodeXPath)
		);

		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		final String name = node.getName();
		if(name == null)
			return null;

		IDom4jNodeObject object = null;
		try{
			object = (IDom4jNodeObject)Class.forName(
				"org.fenlabex.elements.impl." + name + "Impl"
			).newInstance();
			object.setDomNode(node);
		}catch(final Exception ex){
			return null;
		}
		return object;
	}

	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(
			xPath,
			"${nodeXPath}",
			String.valueOf(nodeXPath)
		);

		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null)
			return null;
		
		List resultList = new ArrayList();
		for(int i = 0; i < nodes.size(); ++i){
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject object = null;
			try{
				final String name = node.getName();
				// One nameless node or one failed class load discards the whole result and returns
				// null, not a partial list of the wrappers already built.
				if(name == null)
					return null;
				object = (IDom4jNodeObject)Class.forName(
					"org.fenlabex.elements.impl." + name + "Impl"
				).newInstance();

				object.setDomNode(node);
				resultList.add(object);
			}catch(final Exception ex){
				return null;
			}
		}
		return resultList;
	}
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(
			xPath,
			"${nodeXPath}",
			String.valueOf(nodeXPath)
		);

		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		String value = node.getText();
		return value;
	}
	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(
			xPath,
			"${nodeXPath}",
			String.valueOf(nodeXPath)
		);

		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes == null)
			return null;
		
		// Texts are collected in the order selectNodes returns them, and a path with no match
		// gives an empty list rather than null.
		List resultList = new ArrayList();
		for(int i = 0; i < nodes.size(); ++i){
			Node node = (Node)nodes.get(i);
			try{
				resultList.add(node.getText());
			}catch(final Exception ex){
				return null;
			}
		}
		return resultList;
	}
	public String getXPath(){
		return domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(
			xPath,
			"${nodeXPath}",
			String.valueOf(nodeXPath)
		);

		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			throw new NodeNotFoundException();

		String name = node.getName();
		if(name == null)
			throw new NodeNotFoundException();
		name = name.trim();

		// The name is trimmed before this check. These four element names get their text stored as
		// one CDATA section that replaces all existing content, while any other node has its text
		// set plainly.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
			List content = new ArrayList();
			CDATA cdata = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			content.add(cdata);
			((Element)node).setContent(content);
		}else{
			node.setText(text);
		}
	}

	/**
	 * The path "." selects the wrapped node itself, so this serializes the whole subtree including
	 * its own tag.
	 */
	public String asXML(){
		String xPath = String.valueOf(".");
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		return node.asXML();
	}
	public String getIdAttr(){
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		final String value = node.getText();
		return value;
	}
	/**
	 * dom4j removes the attribute when the value is null, so passing null clears id rather than
	 * writing an empty value; returning this lets setters be chained.
	 */
	public AuthorizedUsageInfo setIdAttr(String id){
		((Element)domNode).addAttribute("id", id == null ? null : String.valueOf(id));
		return this;
	}
	public String getEidAttr(){
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node == null)
			return null;

		final String value = node.getText();
		return value;
	}
	public AuthorizedUsageInfo setEidAttr(String eid){
		((Element)domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
		return this;
	}
	/**
	 * Only the first AuthorizedUsage child is detached; any later ones stay.
	 */
	public void removeAuthorizedUsage(){
		String xPath = String.valueOf("*[name()='AuthorizedUsage']");
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}
	public AuthorizedUsage getAuthorizedUsage(final int index){
		// XPath positions start at 1, so the zero-based index is shifted: index 2 yields [2+1],
		// the third AuthorizedUsage child, while index -1 yields [0], which matches nothing and
		// returns null.
		String xPath = "*[name()='AuthorizedUsage'][${index}+1]";
		xPath = StringUtil.replace(
			xPath,
			"${index}",
			String.valueOf(index)
		);

		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;

		IDom4jNodeObject object = new AuthorizedUsageImpl();
		object.setDomNode(node);

		return (AuthorizedUsage)object;
	}
	/**
	 * Children are matched by qualified name, so a prefixed element is left out; with no match the
	 * list is empty.
	 */
	public List getAuthorizedUsageList(){
		String xPath = String.valueOf("*[name()='AuthorizedUsage']");
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodes.size(); ++i){
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject object = new AuthorizedUsageImpl();
			object.setDomNode(node);
			resultList.add(object);
		}
		return resultList;
	}
	public AuthorizedUsage addAuthorizedUsage(){
		// The new element is appended after existing children, so it takes the highest index seen
		// by getAuthorizedUsage.
		Element newElement = ((Element)domNode).addElement("AuthorizedUsage");
		IDom4jNodeObject object = new AuthorizedUsageImpl();
		object.setDomNode(newElement);

		return (AuthorizedUsage)object;
	}
	/**
	 * Uses the same index shift as getAuthorizedUsage; an index past the end matches nothing and
	 * leaves the tree unchanged.
	 */
	public void removeAuthorizedUsage(final int index){
		String xPath = "*[name()='AuthorizedUsage'][${index}+1]";
		xPath = StringUtil.replace(
			xPath,
			"${index}",
			String.valueOf(index)
		);

		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}
	/**
	 * With no AuthorizedUsage children present the loop runs zero times and nothing changes.
	 */
	public void removeAllAuthorizedUsage(){
		String xPath = String.valueOf("*[name()='AuthorizedUsage']");
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for(int i = 0; i < nodes.size(); ++i){
			Node node = (Node)nodes.get(i);
			node.detach();
		}
	}
}
