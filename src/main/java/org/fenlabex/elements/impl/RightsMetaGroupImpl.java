/*
 * Presents a dom4j node as a RightsMetaGroup element. Its text, attributes and named children are
 * read and written through XPath queries evaluated relative to that node. Generic XPath accessors
 * wrap each matched node by reflection in a class picked from the node's name, while the typed
 * get, create and remove methods wrap specific children in fixed Impl classes. Two helper type
 * objects are bound lazily to the same node, and the add methods delegate to one of them.
 * setDomNode must run before any other method, because every one of them dereferences domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseMetaGroupType;
import org.fenlabex.datatypes.RightsMetaGroupType;
import org.fenlabex.datatypes.impl.BaseMetaGroupTypeImpl;
import org.fenlabex.datatypes.impl.RightsMetaGroupTypeImpl;
import org.fenlabex.elements.AuthorizedUsageInfo;
import org.fenlabex.elements.CopyrightDeclaration;
import org.fenlabex.elements.CopyrightHolder;
import org.fenlabex.elements.CopyrightLevel;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.RightsMetaGroup;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 文档中的每个元素类，如果有属性或节点，都是xsd的元素；内容为字符串，则取到此元素的text。
 */
public class RightsMetaGroupImpl implements RightsMetaGroup, IDom4jNodeObject {
	/**
	 * The only per-instance document state: every query, edit and serialization works on this
	 * node. While it is null, each accessor fails with a NullPointerException.
	 */
	private Node domNode;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	public RightsMetaGroupImpl() {
		super();
	}

	/**
	 * Created eagerly but bound to domNode only on first use, and only while the helper reports no
	 * node. A later setDomNode on this object is not rebound into a helper that already holds a
	 * node.
	 */
	RightsMetaGroupTypeImpl rightsMetaGroupType = new RightsMetaGroupTypeImpl();
	BaseMetaGroupTypeImpl baseMetaGroupType = new BaseMetaGroupTypeImpl();

	public RightsMetaGroupType getRightsMetaGroupType() {
		if(rightsMetaGroupType.getDomNode()==null)
			rightsMetaGroupType.setDomNode(getDomNode());
		return rightsMetaGroupType;
	}
	public BaseMetaGroupType getBaseMetaGroupType() {
		if(baseMetaGroupType.getDomNode()==null)
			baseMetaGroupType.setDomNode(getDomNode());
		return baseMetaGroupType;
	}

	public Object getNodeByXPath(String nodeXPath) {
		// String.valueOf turns a null argument into the four-letter text "null" before
		// substitution, so a null path is queried as that text rather than rejected.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if( node == null ) return null;
		
		String name = node.getName();
		if( name == null ) return null;

		IDom4jNodeObject nodeObject = null;		
		try {
			// Each matched node is wrapped by reflection in the class named
			// "org.fenlabex.elements.impl." plus the node name plus "Impl". A missing class, a failed
			// instantiation or a class that is not an IDom4jNodeObject all yield null, not an
			// exception.
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
		} catch(Exception ex) {
			return null;
		}

		return nodeObject;
	}

	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);

		List nodeList = domNode.selectNodes(localPath);
		if( nodeList == null ) return null;
		
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++) {
			Node node = (Node)nodeList.get(i);

			IDom4jNodeObject nodeObject = null;
			try {
				String name = node.getName();
				if( name == null ) return null;
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			} catch(Exception ex) {
				return null;
			}
		}
		
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Returns the first match's text, or null when nothing matches. An empty element gives an
		// empty string, not null.
		Node node = domNode.selectSingleNode(localPath);
		if( node == null ) return null;
		
		String text = node.getText();
		return text;
	}

	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);

		// Collects the text of each match, so for two matching children holding "a" and "b" the
		// list is ["a", "b"]; no match gives an empty list.
		List nodeList = domNode.selectNodes(localPath);
		if( nodeList == null ) return null;
		
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++) {
			Node oneNode = (Node)nodeList.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch(Exception ex) {
				return null;
			}
		}
		
		return resultList;
	}

	public String getXPath() {
		// dom4j builds an absolute path from the document root and adds position indexes where
		// same-named siblings exist, e.g. a second such child appears as [2].
		return domNode.getUniquePath();
	}

	/**
	 * Unlike the getters, a missing match is reported by throwing NodeNotFoundException instead of
	 * returning null.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if( node == null ) throw new NodeNotFoundException();

		String name = node.getName();
		if( name == null ) throw new NodeNotFoundException();
		name = name.trim();

		//能够作CDATA的节点名称
			if( name.equals("Abstract") ||
				name.equals("Comment") ||
				name.equals("DataContent") ||
				name.equals("LogContent")
			  ) {
				// The node's whole content, child elements included, is replaced by one CDATA
				// section, so markup in the text is kept literally instead of being escaped.
				List contents = new ArrayList();
				CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
				contents.add(contentNode);
				((Element)node).setContent(contents);
			}
			else {
				// Other names go through setText, which lets dom4j escape characters such as < and
				// & when serializing.
				node.setText(text);
			}
	}

	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		// The path "." resolves to domNode itself, so the output includes this element's own start
		// and end tags.
		Node node = domNode.selectSingleNode(localPath);
		if( node == null ) return null;

		return node.asXML();
	}
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if( node == null ) return null;

		String text = node.getText();
		return text;
	}
	public RightsMetaGroup setText(String _text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		// A missing node is skipped silently and the object is still returned, so chained calls go
		// on.
		if( node != null )
			node.setText(_text == null ? null : String.valueOf(_text));
		return this;
	}
	/**
	 * Scans only direct content; CDATA nested inside a child element is not found. For content
	 * [text, CDATA] the loop returns true at the second item.
	 */
	public boolean hasCDATA( ) throws XMLException {
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++) {
			Node child = (Node)contents.get(i);
			if(child.getNodeType()==Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if( node == null ) return null;

		// Serializes the node and passes the markup to StringUtil.removeOutsideTag.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if( node == null ) return null;

		// Serializes the node with its tags and passes the markup to StringUtil.filterAllTag.
		return StringUtil.filterAllTag(node.asXML());	
	}
	public RightsMetaGroup setContentCDATA(String content) {
		// Replaces everything under domNode, including child elements and attributes' sibling
		// text, with a single CDATA section.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	public RightsMetaGroup setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		// Null input and unparsable input raise the same XMLException, and both leave the existing
		// content unchanged, since setContent runs only after parsing succeeds.
		if(domXML==null) throw new XMLException("输入的字符串不是合法的XML片段");
		Document doc = null;
		try {
			// Wrapping in a fragment root lets input with several top-level elements or bare text
			// parse as one document, e.g. "<A/>text<B/>" yields three content nodes.
			String frag ="<fragment>" + domXML +  "</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch(Exception ex) {throw new XMLException("输入的字符串不是合法的XML片段");}
		Node contentNode = (Node)doc.getRootElement();
		// All children of the wrapper are kept. Text and comments between them are
		// kept too, and the existing content of this node is replaced.
		List elements = ((Element)contentNode).content();
		for(int i=0;i<elements.size();i++) {
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		
		return this;
	}
	/**
	 * 取得属性 id
	 */
	public String getIdAttr( ) {
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		// Returns null when the element has no id attribute; an attribute with an empty value
		// returns an empty string.
		if( node == null ) return null;

		String text = node.getText();
		return text;
	}

	public RightsMetaGroup setIdAttr( String _id) {
		((Element)domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
return this;}
	/**
	 * 取得属性 eid
	 */
	public String getEidAttr( ) {
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if( node == null ) return null;

		String text = node.getText();
		return text;
	}

	public RightsMetaGroup setEidAttr( String _eid) {
		((Element)domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
return this;}

	/**
	 * 取得子节点 MetaItemNotes
	 */	 
	public MetaItemNotes getMetaItemNotes( ) {
		// The name() predicate compares the qualified name, so only an unprefixed MetaItemNotes
		// child matches; a prefixed one is ignored.
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null ) return null;	

		IDom4jNodeObject nodeObject = new MetaItemNotesImpl();
		nodeObject.setDomNode(node);

		return (MetaItemNotes)nodeObject;
	}
	/**
	 * 创建子节点 MetaItemNotes
	 */
	public MetaItemNotes createMetaItemNotes( ) {
		// Always appends a new last child, even if one exists, so repeated calls create
		// duplicates, and the get and remove methods then act only on the first.
		Element newElement = ((Element)domNode).addElement("MetaItemNotes");

		IDom4jNodeObject nodeObject = new MetaItemNotesImpl();
		nodeObject.setDomNode(newElement);

		return (MetaItemNotes)nodeObject;
	}

	public void removeMetaItemNotes( ) {
		String xPath = "*[name()='MetaItemNotes']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		// Detaches only the first matching child; further duplicates stay in place.
		if( node != null ) node.detach();
	}
	 
	/**
	 * 取得子节点 CopyrightHolder
	 */	 
	public CopyrightHolder getCopyrightHolder( ) {
		String xPath = "*[name()='CopyrightHolder']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null ) return null;	

		IDom4jNodeObject nodeObject = new CopyrightHolderImpl();
		nodeObject.setDomNode(node);

		return (CopyrightHolder)nodeObject;
	}
	/**
	 * 创建子节点 CopyrightHolder
	 */
	public CopyrightHolder createCopyrightHolder( ) {
		Element newElement = ((Element)domNode).addElement("CopyrightHolder");

		IDom4jNodeObject nodeObject = new CopyrightHolderImpl();
		nodeObject.setDomNode(newElement);

		return (CopyrightHolder)nodeObject;
	}

	public void removeCopyrightHolder( ) {
		String xPath = "*[name()='CopyrightHolder']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node != null ) node.detach();
	}
	 
	/**
	 * 取得子节点 CopyrightLevel
	 */	 
	public CopyrightLevel getCopyrightLevel( ) {
		String xPath = "*[name()='CopyrightLevel']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null ) return null;	

		IDom4jNodeObject nodeObject = new CopyrightLevelImpl();
		nodeObject.setDomNode(node);

		return (CopyrightLevel)nodeObject;
	}
	/**
	 * 创建子节点 CopyrightLevel
	 */
	public CopyrightLevel createCopyrightLevel( ) {
		Element newElement = ((Element)domNode).addElement("CopyrightLevel");

		IDom4jNodeObject nodeObject = new CopyrightLevelImpl();
		nodeObject.setDomNode(newElement);

		return (CopyrightLevel)nodeObject;
	}
	public CopyrightLevel addCopyrightLevelOfRelationType( ) {
		Element newElement = ((Element)domNode).addElement("CopyrightLevel");
		newElement.addAttribute("xsi:type","RelationType");
		IDom4jNodeObject nodeObject = new CopyrightLevelImpl();
		nodeObject.setDomNode(newElement);
		return (CopyrightLevel)nodeObject;
	}
	public void removeCopyrightLevel( ) {
		String xPath = "*[name()='CopyrightLevel']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node != null ) node.detach();
	}
	 
	/**
	 * 取得子节点对象 CopyrightDeclaration
	 */
	public CopyrightDeclaration getCopyrightDeclaration( ) {
		String xPath = "*[name()='CopyrightDeclaration']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null ) return null;	

		IDom4jNodeObject nodeObject = new CopyrightDeclarationImpl();
		nodeObject.setDomNode(node);

		return (CopyrightDeclaration)nodeObject;

	}
	/**
	 * 取得子节点文字 CopyrightDeclaration
	 */
	public String getCopyrightDeclarationText( ) {
		String xPath = "*[name()='CopyrightDeclaration']";
		String localPath = XPathBuilder.buildLocalPath(xPath);

		Node node = domNode.selectSingleNode(localPath);
		if( node == null ) return null;

		String text = node.getText();
		return text;	}
	/**
	 * 创建子节点对象 CopyrightDeclaration
	 */
	public CopyrightDeclaration createCopyrightDeclaration( ) {
		Element newElement = ((Element)domNode).addElement("CopyrightDeclaration");

		IDom4jNodeObject nodeObject = new CopyrightDeclarationImpl();
		nodeObject.setDomNode(newElement);

		return (CopyrightDeclaration)nodeObject;
	}
	public CopyrightDeclaration createCopyrightDeclarationWithText( String _copyrightDeclaration ) {
		Element newElement = ((Element)domNode).addElement("CopyrightDeclaration");
		newElement.addText(_copyrightDeclaration==null? null:String.valueOf(_copyrightDeclaration));

		IDom4jNodeObject nodeObject = new CopyrightDeclarationImpl();
		nodeObject.setDomNode(newElement);

		return (CopyrightDeclaration)nodeObject;
	}
	public RightsMetaGroup setCopyrightDeclarationText( String _copyrightDeclaration ) {
		// Acts as an upsert: the first existing declaration is overwritten, otherwise one is
		// created, so two calls still leave a single declaration.
		Node node = domNode.selectSingleNode("*[name()='CopyrightDeclaration']");
		if( node == null ) {
			Element newElement = ((Element)domNode).addElement("CopyrightDeclaration");
			newElement.setText(_copyrightDeclaration == null ? null : String.valueOf(_copyrightDeclaration));
		} else {
			node.setText(_copyrightDeclaration == null ? null : String.valueOf(_copyrightDeclaration));
		}

		return this;	}
	/**
	 * The two add variants differ only in the xsi:type value written on the new element; neither
	 * checks for an existing declaration.
	 */
	public CopyrightDeclaration addCopyrightDeclarationOfNameComponentType( ) {
		Element newElement = ((Element)domNode).addElement("CopyrightDeclaration");
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject nodeObject = new CopyrightDeclarationImpl();
		nodeObject.setDomNode(newElement);
		return (CopyrightDeclaration)nodeObject;
	}
	public CopyrightDeclaration addCopyrightDeclarationOfLocalStringMetaType( ) {
		Element newElement = ((Element)domNode).addElement("CopyrightDeclaration");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject nodeObject = new CopyrightDeclarationImpl();
		nodeObject.setDomNode(newElement);
		return (CopyrightDeclaration)nodeObject;
	}
	public void removeCopyrightDeclaration( ) {
		String xPath = "*[name()='CopyrightDeclaration']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node != null ) node.detach();
	}
	 
	/**
	 * 取得子节点 AuthorizedUsageInfo
	 */	 
	public AuthorizedUsageInfo getAuthorizedUsageInfo( ) {
		String xPath = "*[name()='AuthorizedUsageInfo']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node == null ) return null;	

		IDom4jNodeObject nodeObject = new AuthorizedUsageInfoImpl();
		nodeObject.setDomNode(node);

		return (AuthorizedUsageInfo)nodeObject;
	}
	/**
	 * 创建子节点 AuthorizedUsageInfo
	 */
	public AuthorizedUsageInfo createAuthorizedUsageInfo( ) {
		// Like the other create methods, this appends without checking for an existing
		// AuthorizedUsageInfo child.
		Element newElement = ((Element)domNode).addElement("AuthorizedUsageInfo");

		IDom4jNodeObject nodeObject = new AuthorizedUsageInfoImpl();
		nodeObject.setDomNode(newElement);

		return (AuthorizedUsageInfo)nodeObject;
	}

	public void removeAuthorizedUsageInfo( ) {
		String xPath = "*[name()='AuthorizedUsageInfo']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if( node != null ) node.detach();
	}
	 

		/**
	 * 父类=《RightsMetaGroupType》添加子节点 MetaItemNotes
	 */	 
	public MetaItemNotes addMetaItemNotes() {
	// Binds the shared helper to this node before delegating, so the helper's add operation
	// targets the same element; its result is returned unchanged.
	if(rightsMetaGroupType.getDomNode()==null)
		rightsMetaGroupType.setDomNode(getDomNode());
	return rightsMetaGroupType.addMetaItemNotes(  );
	}
		/**
	 * 父类=《RightsMetaGroupType》添加子节点 CopyrightHolder
	 */	 
	public CopyrightHolder addCopyrightHolder() {
	if(rightsMetaGroupType.getDomNode()==null)
		rightsMetaGroupType.setDomNode(getDomNode());
	return rightsMetaGroupType.addCopyrightHolder(  );
	}
		/**
	 * 父类=《RightsMetaGroupType》添加子节点 CopyrightLevel
	 */	 
	public CopyrightLevel addCopyrightLevel() {
	if(rightsMetaGroupType.getDomNode()==null)
		rightsMetaGroupType.setDomNode(getDomNode());
	return rightsMetaGroupType.addCopyrightLevel(  );
	}
		/**
	 * 父类=《RightsMetaGroupType》添加子节点对象 CopyrightDeclaration
	 */	 
	public CopyrightDeclaration addCopyrightDeclaration() {
	if(rightsMetaGroupType.getDomNode()==null)
		rightsMetaGroupType.setDomNode(getDomNode());
	return rightsMetaGroupType.addCopyrightDeclaration(  );
	}
		/**
	 * 父类=《RightsMetaGroupType》添加子节点 AuthorizedUsageInfo
	 */	 
	public AuthorizedUsageInfo addAuthorizedUsageInfo() {
	if(rightsMetaGroupType.getDomNode()==null)
		rightsMetaGroupType.setDomNode(getDomNode());
	return rightsMetaGroupType.addAuthorizedUsageInfo(  );
	}

	public int getType() {
		// Matches the attribute by its literal qualified name xsi:type, so an attribute with a
		// different prefix is not seen.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode(xPath);
		if( node == null ) return -1;
		String text = node.getText();
		// Comparison ignores case: "rightsmetagrouptype" gives 0, "BaseMetaGroupType" gives 1, and
		// a missing attribute or any other value gives -1.
		if(text.equalsIgnoreCase("RightsMetaGroupType"))
			return 0;
		if(text.equalsIgnoreCase("BaseMetaGroupType"))
			return 1;
		return -1;
	}

}
