/*
 * Wraps one dom4j node so that a GroupCI element can be read and edited through typed accessors
 * for its attributes and for its MetaInfo, GroupCI and ContentItemRef children. All state is the
 * single domNode, so setDomNode must come first; the XPath, attribute and child methods
 * dereference it directly. The generic XPath lookups turn each matched node into a wrapper by
 * loading a class in this package named after the element plus "Impl". The two type views are
 * built eagerly but get bound to the same node only on first use, and the add methods delegate to
 * the GroupCIType view.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.BaseContentItemType;
import org.fenlabex.datatypes.GroupCIType;
import org.fenlabex.datatypes.impl.BaseContentItemTypeImpl;
import org.fenlabex.datatypes.impl.GroupCITypeImpl;
import org.fenlabex.elements.ContentItemRef;
import org.fenlabex.elements.GroupCI;
import org.fenlabex.elements.MetaInfo;
import org.dom4j.Element;
import org.dom4j.Node;

public class GroupCIImpl implements GroupCI, IDom4jNodeObject {
	
	private Node domNode;
	public Node getDomNode() {
			return domNode;
	}
	public void setDomNode(Node domNode) {
	    this.domNode = domNode;
	}

	/**
	 * Bound lazily to domNode on first use. Once bound it keeps that node, so a later setDomNode
	 * call on this wrapper does not rebind it.
	 */
	GroupCITypeImpl groupCIType = new GroupCITypeImpl();
	
	public GroupCIType getGroupCIType(){
		if (groupCIType.getDomNode() == null) {
			groupCIType.setDomNode(this.getDomNode());
		}
		return (GroupCIType)groupCIType;
	}
	
	BaseContentItemTypeImpl baseContentItemType = new BaseContentItemTypeImpl();
	
	public BaseContentItemType getBaseContentItemType(){
		if (baseContentItemType.getDomNode() == null) {
			baseContentItemType.setDomNode(this.getDomNode());
		}
		return (BaseContentItemType)baseContentItemType;
	}
	
	public Object getNodeByXPath(String nodeXPath){
		// The placeholder template is replaced by the argument. String.valueOf turns a null
		// argument into the text null rather than failing here.
		String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath) ); 
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// The path is evaluated relative to domNode, and only the first match in document order is
		// used.
		Node aNode = this.domNode.selectSingleNode(localPath);
		if (aNode == null) {
			return null;
		}
		String name = aNode.getName();
		if (name == null) {
			return null;
		}
		// the wrapper class is looked up from the element name
		IDom4jNodeObject object = null;
		try {
			// The wrapper class is found by name: an element named MetaInfo yields
			// org.fenlabex.elements.impl.MetaInfoImpl. Any failure, such as no matching class or a
			// class that is not an IDom4jNodeObject, returns null instead of throwing.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			object.setDomNode(aNode);
			return object;
		} catch (Exception ex) {
			return null;
		}
	}
	
	/**
	 * The result is all or nothing: if any matched node has no name or cannot be wrapped, the
	 * whole call returns null rather than a partial list. No match gives an empty list.
	 */
	public java.util.List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath) ); 
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		java.util.List aNodeList = this.domNode.selectNodes(localPath);
		if (aNodeList == null) {
			return null;
		}
		java.util.List resultList = new java.util.ArrayList();
		for (int i = 0; i < aNodeList.size(); i ++) {
			Node aNode = (Node)aNodeList.get(i);
			IDom4jNodeObject object = null;
			try {
				String name = aNode.getName();
				if (name == null) {
					return null;
				}
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				object.setDomNode(aNode);
			} catch (Exception ex) {
				return null;
			}
			resultList.add(object);
		}
		return resultList;
	}
	
	/**
	 * For an element this returns its text content, and for an attribute its value. It returns
	 * null, not an empty string, when nothing matches.
	 */
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath) );
        String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(localPath);
		if (aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
	}
	
	public java.util.List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath) );
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		java.util.List aNodeList = this.domNode.selectNodes(localPath);
		if (aNodeList == null) {
			return null;
		}
		java.util.List resultList = new java.util.ArrayList();
		for (int i = 0; i < aNodeList.size(); i ++) {
			Node oneNode = (Node)aNodeList.get(i);
			try {
				// Adds each node's text in selection order. Any exception discards the collected
				// values and returns null.
				resultList.add(oneNode.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		
		return resultList;
	}

	/**
	 * dom4j builds an absolute path here, with positional indices where siblings share a name.
	 */
	public String getXPath() {
		return this.domNode.getUniquePath();
	}
	
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}",String.valueOf(nodeXPath) );
        String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// Unlike the getters, a path that matches nothing raises NodeNotFoundException instead of
		// returning null.
		Node aNode = this.domNode.selectSingleNode(localPath);
		if (aNode == null) {
			throw new org.fenlabex.NodeNotFoundException();
		}
		String name = aNode.getName();
		if (name == null) {
			throw new org.fenlabex.NodeNotFoundException();
		}
		// The name is trimmed before it is compared with the four CDATA element names.
		name = name.trim();
		// these elements hold their text as CDATA
		if (!(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")
            || name.equals("LogContent"))) {
			aNode.setText(text);
			return ;
		}
		// For those four elements, all existing children are replaced by one CDATA section holding
		// the text. The matched node must then be an Element for the cast below.
		java.util.List contents = new java.util.ArrayList();
		org.dom4j.CDATA contentNode = org.dom4j.DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
		contents.add(contentNode);
		((Element)aNode).setContent(contents);
	}
	
	public String asXML(){
		// The path "." selects domNode itself, so this serialises the wrapped element with its
		// whole subtree.
		String xPath = ".";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(localPath);
		if (aNode == null) {
			return null;
		}
		return aNode.asXML();
	}
	    
    /**
     * Returns null when the attribute is absent. The same pattern repeats for eid, href and
     * isEssential.
     */
    public String getIdAttr() {		
		String xPath = "@id";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(localPath);
		if (aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
    }
    
    /**
     * With dom4j, a null value removes the attribute. Returning this allows chained setter calls.
     */
    public GroupCI setIdAttr(String id){
    	((Element)this.domNode).addAttribute("id", id==null?null:String.valueOf(id));
		return this;
    }
    public String getEidAttr() {		
		String xPath = "@eid";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(localPath);
		if (aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
    }
    
    public GroupCI setEidAttr(String eid){
    	((Element)this.domNode).addAttribute("eid", eid==null?null:String.valueOf(eid));
		return this;
    }
    public String getHrefAttr() {		
		String xPath = "@href";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(localPath);
		if (aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
    }
    
    public GroupCI setHrefAttr(String href){
    	((Element)this.domNode).addAttribute("href", href==null?null:String.valueOf(href));
		return this;
    }
    public String getIsEssentialAttr() {		
		String xPath = "@isEssential";
		String localPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(localPath);
		if (aNode == null) {
			return null;
		}
		String value = aNode.getText();
		return value;
    }
    
    public GroupCI setIsEssentialAttr(String isEssential){
    	((Element)this.domNode).addAttribute("isEssential", isEssential==null?null:String.valueOf(isEssential));
		return this;
    }
    
    public MetaInfo getMetaInfo() {
		// The string returned by buildLocalPath is not used; the raw path is evaluated. It matches
		// on the qualified name, so only the first child named exactly MetaInfo is found.
		String xPath = "*[name()='MetaInfo']";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(xPath);
		if (aNode == null){
			return null;
		}
		IDom4jNodeObject object = new MetaInfoImpl();
		object.setDomNode(aNode);
		return (MetaInfo)object;
    }
    
    public MetaInfo createMetaInfo() {
		// Always appends a new child at the end, even if one already exists. In that case the
		// getter keeps returning the first one.
		Element newElement = ((Element)this.domNode).addElement("MetaInfo");
		IDom4jNodeObject object = new MetaInfoImpl();
		object.setDomNode(newElement);
		return (MetaInfo)object;
    }
    
    /**
     * Only the first matching child is detached, and nothing happens if there is none.
     */
    public void removeMetaInfo() {
		String xPath = "*[name()='MetaInfo']";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(xPath);
		if (aNode != null) {
			aNode.detach();
		}
    }

    public GroupCI getGroupCI() {
		String xPath = "*[name()='GroupCI']";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(xPath);
		if (aNode == null){
			return null;
		}
		// The nested GroupCI gets its own wrapper, with its own lazily bound type views.
		IDom4jNodeObject object = new GroupCIImpl();
		object.setDomNode(aNode);
		return (GroupCI)object;
    }
    
    public GroupCI createGroupCI() {
		Element newElement = ((Element)this.domNode).addElement("GroupCI");
		IDom4jNodeObject object = new GroupCIImpl();
		object.setDomNode(newElement);
		return (GroupCI)object;
    }
    
    /**
     * The new child carries the xsi:type value shown. getType reports -1 for that value.
     */
    public GroupCI addGroupCIOfXinhuaGroupCIType() {
		Element newElement = ((Element)this.domNode).addElement("GroupCI");
		newElement.addAttribute("xsi:type", "XinhuaGroupCIType");
		IDom4jNodeObject object = new GroupCIImpl();
		object.setDomNode(newElement);
		return (GroupCI)object;
    }
    
    /**
     * Detaches only the first GroupCI child; any later ones remain.
     */
    public void removeGroupCI() {
		String xPath = "*[name()='GroupCI']";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(xPath);
		if (aNode != null) {
			aNode.detach();
		}
    }
    
    public ContentItemRef getContentItemRef() {
		String xPath = "*[name()='ContentItemRef']";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(xPath);
		if (aNode == null){
			return null;
		}
		IDom4jNodeObject object = new ContentItemRefImpl();
		object.setDomNode(aNode);
		return (ContentItemRef)object;
    }
    
    public ContentItemRef createContentItemRef() {
		Element newElement = ((Element)this.domNode).addElement("ContentItemRef");
		IDom4jNodeObject object = new ContentItemRefImpl();
		object.setDomNode(newElement);
		return (ContentItemRef)object;
    }
    
    public void removeContentItemRef() {
		String xPath = "*[name()='ContentItemRef']";
		org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node aNode = this.domNode.selectSingleNode(xPath);
		if (aNode != null) {
			aNode.detach();
		}
    }
	
	/**
	 * Binds the GroupCIType view before delegating, in the same way as getGroupCIType. The added
	 * element's placement is decided by that view.
	 */
	public MetaInfo addMetaInfo() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType.addMetaInfo();
	}
	
	public GroupCI addGroupCIOfGroupCIType() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType.addGroupCIOfGroupCIType();
	}
	
	public GroupCI addGroupCI() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType.addGroupCI();
	}
	
	public ContentItemRef addContentItemRef() {
		if (this.groupCIType.getDomNode() == null) {
			this.groupCIType.setDomNode(this.getDomNode());
		}
		return this.groupCIType.addContentItemRef();
	}
	/**
	 * Maps xsi:type case-insensitively: "groupcitype" gives 0 and "BaseContentItemType" gives 1. A
	 * missing attribute or any other value gives -1.
	 */
	public int getType(){
		String xPath = "@*[name()='xsi:type']";
		Node aNode = this.domNode.selectSingleNode(xPath);
		if (aNode == null) {
			return -1;
		}
		String value = aNode.getText();
		if (value.equalsIgnoreCase("GroupCIType")){
			return 0;
		}else if (value.equalsIgnoreCase("BaseContentItemType")){
			return 1;
		} else {
			return -1;
		}
	}
}
