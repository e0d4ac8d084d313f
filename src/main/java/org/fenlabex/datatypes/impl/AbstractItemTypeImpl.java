/*
 * Presents a dom4j node as a typed item: every accessor reads from or writes to the node held in
 * domNode, so setDomNode must be called before any other method. The id and eid attributes are
 * read by XPath and written onto the element. MetaInfo, Contents and Relations children are found
 * by element name, appended or detached, and returned wrapped in their matching Impl classes. The
 * generic XPath methods pick each wrapper's class by reflection from the matched element's name,
 * so a matching class must exist in the elements.impl package.
 */
package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.AbstractItemType;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;
import org.fenlabex.elements.impl.ContentsImpl;
import org.fenlabex.elements.impl.MetaInfoImpl;
import org.fenlabex.elements.impl.RelationsImpl;
import org.dom4j.Element;
import org.dom4j.Node;

public class AbstractItemTypeImpl extends DescriptionItemTypeImpl implements AbstractItemType,IDom4jNodeObject{

  	/**
  	 * Backing node shared by all accessors; while it is unset, every accessor fails with a
  	 * NullPointerException.
  	 */
  	private Node domNode;

  	public AbstractItemTypeImpl(){}
  	public Node getDomNode() {
        return domNode;
  	}

  	public void setDomNode(Node domNode) {
        this.domNode = domNode;
  	}

  	public String getIdAttr(){
       	String localPath="@id";
       	XPathBuilder.buildLocalPath(localPath);
        Node node=domNode.selectSingleNode(localPath);
		// A missing attribute yields null, not an empty string.
		if(node==null){
			return null;
		}
		String propertyValue=node.getText();
		return propertyValue;
    }

  	/**
  	 * Returns this so that setters can be chained; in dom4j a null value removes the attribute
  	 * rather than storing an empty one.
  	 */
  	public AbstractItemType setIdAttr(String _id){
		Element el=(Element)domNode;
		el.addAttribute("id",_id==null?null:String.valueOf(_id));
		return this;
     }

  	public String getEidAttr(){
       	String localPath="@eid";
       	XPathBuilder.buildLocalPath(localPath);
        Node node=domNode.selectSingleNode(localPath);
		if(node==null){
			return null;
		}
		String propertyValue=node.getText();
		return propertyValue;
    }

  	public AbstractItemType setEidAttr(String _eid){
		Element el=(Element)domNode;
		el.addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		return this;
     }



	/**
	 * The caller's path is put into a template and then passed to XPathBuilder before it is
	 * evaluated against domNode.
	 */
	public Object getNodeByXPath(String nodeXPath){
        String localPath = "${nodeXPath}";
        localPath = StringUtil.replace(localPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String propertyPath = XPathBuilder.buildLocalPath(localPath);
        Node node = domNode.selectSingleNode(propertyPath);
        if (node == null) {
            return null;
        }
		String name = node.getName();
		// Nodes without a name, such as text nodes, cannot be mapped to a class, so they yield
		// null.
		if (name == null) {
			return null;
		}
		IDom4jNodeObject result = null;
        try {
			// the element name selects its implementation class
			result = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			result.setDomNode(node);

		} catch (Exception e) {
			return null;
		}
		return result;
    }

	public List getNodesByXPath(String nodeXPath){
        String localPath = "${nodeXPath}";
        localPath = StringUtil.replace(localPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String propertyPath = XPathBuilder.buildLocalPath(localPath);
        // With no match this is an empty list, and the method then returns an empty result rather
        // than null.
        List nodes = domNode.selectNodes(propertyPath);
        if (nodes == null) {
            return null;
        }
		List result=new ArrayList();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			IDom4jNodeObject inResult = null;
			try {
				String name = node.getName();
				// A single unnamed or unmappable node makes the whole call return null, discarding
				// wrappers already built.
				if (name == null) {
					return null;
				}
				// the element name selects its implementation class
				inResult = (IDom4jNodeObject) Class
						.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				inResult.setDomNode(node);
				result.add((IDom4jNodeObject) inResult);

			} catch (Exception e) {
				return null;
			}

		}

		return result;
	}

    public String getValueByXPath(String nodeXPath){
        String localPath = "${nodeXPath}";
        localPath = StringUtil.replace(localPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String propertyPath = XPathBuilder.buildLocalPath(localPath);
        Node node = domNode.selectSingleNode(propertyPath);
        if (node == null) {
            return null;
        }
        // Only the first match is read, and its text is returned without wrapping.
        String propertyValue = node.getText();
        return propertyValue;
    }

	public String asXML(){
		String localPath = ".";
		String propertyPath = XPathBuilder.buildLocalPath(localPath);
        // Selecting "." resolves to the item's own node, so this serialises the item with all its
        // children.
        Node node = domNode.selectSingleNode(propertyPath);
        if (node == null) {
            return null;
        }
        return node.asXML();

    }



  	public MetaInfo getMetaInfo(){
        // name() compares the qualified name, so a prefixed MetaInfo element would not match; only
        // the first matching child is wrapped.
        String localPath = "*[name()='MetaInfo']";
        XPathBuilder.buildLocalPath(localPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject result = new MetaInfoImpl();
        result.setDomNode(node);
        return (MetaInfo) result;
	}
	/**
	 * Appends a new child on every call, even if one already exists; domNode must be an Element or
	 * the cast fails.
	 */
	public MetaInfo addMetaInfo(){
		Element element = null;
		Element el = (Element) domNode;
		element = el.addElement("MetaInfo");
		IDom4jNodeObject result = new MetaInfoImpl();
		result.setDomNode(element);
		return (MetaInfo)result;
	}

  	public Contents getContents(){
        String localPath = "*[name()='Contents']";
        XPathBuilder.buildLocalPath(localPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject result = new ContentsImpl();
        result.setDomNode(node);
        return (Contents) result;
	}
	/**
	 * Detaches only the first Contents child and does nothing when there is none.
	 */
	public void removeContents() throws XMLException{
        String localPath = "*[name()='Contents']";
        XPathBuilder.buildLocalPath(localPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node != null) {
			node.detach();
        }
	}

	/**
	 * Like addMetaInfo, repeated calls create sibling Contents elements rather than reusing one.
	 */
	public Contents addContents(){
		Element element = null;
		Element el = (Element) domNode;
		element = el.addElement("Contents");
		IDom4jNodeObject result = new ContentsImpl();
		result.setDomNode(element);
		return (Contents)result;
	}

	public Relations getRelations(){
        String localPath = "*[name()='Relations']";
        XPathBuilder.buildLocalPath(localPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }
        IDom4jNodeObject result = new RelationsImpl();
        result.setDomNode(node);
        return (Relations) result;
	}
	/**
	 * Removes only the first Relations child; a missing child is not an error.
	 */
	public void removeRelations() throws XMLException{
        String localPath = "*[name()='Relations']";
        XPathBuilder.buildLocalPath(localPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node != null) {
			node.detach();
        }
	}

	/**
	 * The new Relations element is appended after the existing children, and the wrapper is bound
	 * to it directly.
	 */
	public Relations addRelations(){
		Element element = null;
		Element el = (Element) domNode;
		element = el.addElement("Relations");
		IDom4jNodeObject result = new RelationsImpl();
		result.setDomNode(element);
		return (Relations)result;
	}
}
