/*
 * Wraps one dom4j node and offers generic XPath lookup and text writing, id and eid attribute
 * access, and management of child elements named Principal. The domNode field is the only state
 * and every method reads it, so setDomNode has to come before any other call. Generic lookups
 * choose a wrapper class by reflection from the matched node's name, while the Principal accessors
 * build PrincipalImpl directly. Three add methods create the same Principal element but stamp it
 * with a different xsi:type value, so callers pick the variant when adding rather than afterwards.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.AuthorizedUser;
import org.fenlabex.elements.Principal;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AuthorizedUserImpl implements AuthorizedUser, IDom4jNodeObject{
	/**
	 * Shared by all methods and never copied, so wrappers returned from here edit the same
	 * document.
	 */
	private Node domNode;

	public Node getDomNode(){
		return domNode;
	}
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}

	/**
	 * The wrapper class comes from the node name. For example, "Principal" loads
	 * org.fenlabex.elements.impl.PrincipalImpl. A missing match, a nameless node, or a failed load or
	 * instantiation all give null.
	 */
	public Object getNodeByXPath(String nodeXPath){
		// String.valueOf turns a null argument into the text "null", which then goes through
		// buildLocalPath like any other path.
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
				// A single nameless node or unloadable class makes the whole method return null,
				// dropping wrappers already added to the list.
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
	/**
	 * Gives the text of the first matching node, or null if none matches.
	 */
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
		
		List resultList = new ArrayList();
		// Each matched node contributes its text in selection order; no match yields an empty
		// list.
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

		// Comparison uses the trimmed name. For Abstract, Comment, DataContent and LogContent the
		// element's whole content is replaced by one CDATA section holding the text; every other
		// node just gets setText.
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
	 * "." selects the wrapped node itself, so the returned string includes its own start and end
	 * tags.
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
	public AuthorizedUser setIdAttr(String id){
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
	/**
	 * Null removes the eid attribute through dom4j's addAttribute, and the method returns this for
	 * chaining.
	 */
	public AuthorizedUser setEidAttr(String eid){
		((Element)domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
		return this;
	}
	public void removePrincipal(){
		// Detaches just the first Principal child found, leaving any others in place.
		String xPath = String.valueOf("*[name()='Principal']");
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}
	public Principal getPrincipal(final int index){
		// The zero-based index becomes a one-based XPath position: index 0 gives [0+1], the first
		// Principal; index -1 gives [0], which matches nothing, so null is returned.
		String xPath = "*[name()='Principal'][${index}+1]";
		xPath = StringUtil.replace(
			xPath,
			"${index}",
			String.valueOf(index)
		);

		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if(node == null)
			return null;

		IDom4jNodeObject object = new PrincipalImpl();
		object.setDomNode(node);

		return (Principal)object;
	}
	/**
	 * Only unprefixed children named exactly Principal match, since name() compares the qualified
	 * name; the list is empty when there are none.
	 */
	public List getPrincipalList(){
		String xPath = String.valueOf("*[name()='Principal']");
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i = 0; i < nodes.size(); ++i){
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject object = new PrincipalImpl();
			object.setDomNode(node);
			resultList.add(object);
		}
		return resultList;
	}
	/**
	 * The new element goes after all existing children, so it is reachable at the last index of
	 * getPrincipal.
	 */
	public Principal addPrincipal(){
		Element newElement = ((Element)domNode).addElement("Principal");
		IDom4jNodeObject object = new PrincipalImpl();
		object.setDomNode(newElement);

		return (Principal)object;
	}
	/**
	 * The attribute is written under the literal qualified name "xsi:type" with value
	 * PersonGroupType. The returned wrapper is still a plain PrincipalImpl, so the chosen type
	 * lives only in the XML.
	 */
	public Principal addPrincipalOfPersonGroupType(){
		Element newElement = ((Element)domNode).addElement("Principal");
		newElement.addAttribute(
			"xsi:type",
			"PersonGroupType"
		);
		IDom4jNodeObject object = new PrincipalImpl();
		object.setDomNode(newElement);

		return (Principal)object;
	}
	/**
	 * Same as the group variant except the xsi:type value is PersonType.
	 */
	public Principal addPrincipalOfPersonType(){
		Element newElement = ((Element)domNode).addElement("Principal");
		newElement.addAttribute(
			"xsi:type",
			"PersonType"
		);
		IDom4jNodeObject object = new PrincipalImpl();
		object.setDomNode(newElement);

		return (Principal)object;
	}
	/**
	 * Same pattern with OrganizationType as the xsi:type value.
	 */
	public Principal addPrincipalOfOrganizationType(){
		Element newElement = ((Element)domNode).addElement("Principal");
		newElement.addAttribute(
			"xsi:type",
			"OrganizationType"
		);
		IDom4jNodeObject object = new PrincipalImpl();
		object.setDomNode(newElement);

		return (Principal)object;
	}
	/**
	 * Same index shift as getPrincipal; an out-of-range index matches nothing and changes nothing.
	 */
	public void removePrincipal(final int index){
		String xPath = "*[name()='Principal'][${index}+1]";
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
	 * Each matched Principal child is detached from this node; with none present nothing happens.
	 */
	public void removeAllPrincipal(){
		String xPath = String.valueOf("*[name()='Principal']");
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(xPath);
		for(int i = 0; i < nodes.size(); ++i){
			Node node = (Node)nodes.get(i);
			node.detach();
		}
	}
}
