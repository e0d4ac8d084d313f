/*
 * Wraps one dom4j element so an item reference can be read and edited through typed accessors.
 * Every method works on the domNode field, so setDomNode must be called first; until then any call
 * fails with a NullPointerException. The generic XPath methods select relative to that element.
 * For node results they build a wrapper object by reflection from the matched element's name. The
 * Title, Creator, PublishTime and Description methods select children by name() and wrap them in
 * the matching Impl class, while the attribute accessors read and write id, eid, idref, xpath,
 * href and role, with setters returning this so edits can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Creator;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.ItemRef;
import org.fenlabex.elements.PublishTime;
import org.fenlabex.elements.Title;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ItemRefImpl implements ItemRef, IDom4jNodeObject{

	/**
	 * The element every method reads and changes. Wrappers returned by the getters and creators
	 * hold nodes of this same tree, so edits made through them show up here too.
	 */
	private Node domNode = null;
	
	public Node getDomNode() {		
		return domNode;
	}
	
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	
	/**
	 * The element's own name picks the wrapper class. For example, a Title element becomes
	 * org.fenlabex.elements.impl.TitleImpl. A node with no name, no matching class, or a class that is
	 * not an IDom4jNodeObject gives null, not an exception.
	 */
	public Object getNodeByXPath(String nodeXPath) {	
		// The argument goes through String.valueOf, so a null path becomes the text "null" before
		// it is substituted, rather than failing at this point.
		String xPath = "${nodeXPath}";
		xPath= StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);		
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}				
		String name = aNode.getName();
		if(name == null) {
			return null;
		}
		IDom4jNodeObject nodeObject = null;
		// Class.newInstance needs a no-argument constructor on the looked-up class; any failure
		// here, including the cast, lands in the catch below.
		try {
			// the wrapper class is looked up by the element name
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(aNode);
		}catch(Exception ex) {
			return null;
		}
		return nodeObject;
	}

	/**
	 * All or nothing: the first matched node that has no name or cannot be wrapped makes the whole
	 * call return null and drops the wrappers already built, so null signals a failure while an
	 * empty list means nothing matched.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath= StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		List aNodeList = domNode.selectNodes(localPath);	
		if(aNodeList == null) {
			return null;
		}
		List resultList =  new ArrayList();
		// Wrappers are added in the order selectNodes returns the matches, so index i in the
		// result corresponds to match i.
		for(int i = 0;i < aNodeList.size();i++){
			Node aNode  = (Node)aNodeList.get(i);	
			IDom4jNodeObject nodeObject = null;			
			try {
				String name = aNode.getName();
				if(name == null) {
					return null;
				}
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				nodeObject.setDomNode(aNode);
				resultList.add(nodeObject);
			}catch(Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath= StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		// An attribute match yields its value; an element match yields dom4j's getText of that
		// element.
		String text = aNode.getText();		
		return text;
	}

	/**
	 * Returns one string per matched node, in match order; a failure reading any one of them turns
	 * the whole result into null.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath= StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		List aNodeList = domNode.selectNodes(localPath);
		if(aNodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		for(int i = 0;i < aNodeList.size();i++){		
			Node oneNode = (Node)aNodeList.get(i);
			try {
				resultList.add(oneNode.getText());
			}catch(Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	public String getXPath() {
		// dom4j's unique path runs from the document root with position predicates, so it stays
		// valid only while earlier siblings are not added or removed.
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath= StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		Node aNode = domNode.selectSingleNode(localPath);
		// Unlike the getters, which return null, a missing or unnamed target throws here, so
		// callers must catch NodeNotFoundException.
		if(aNode == null) {
			throw new NodeNotFoundException();
		}
		String name = aNode.getName();
		if(name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();
		// these elements keep their content as CDATA
		if(name.equals("Abstract")|| name.equals("Comment") || name.equals("DataContent")
				|| name.equals("LogContent")) {
			// setContent replaces every existing child of the target with this single CDATA node,
			// so nested elements under these four names are removed as well.
			List contents = new ArrayList();		
			CDATA contentNode = DocumentHelper.createCDATA(text == null?null:String.valueOf(text));
			contents.add(contentNode);					
			((Element)aNode).setContent(contents);
			return;
		}
		// Any other name gets a plain text value; on an attribute match this sets the attribute
		// value.
		aNode.setText(text);					
	}

	public String asXML() {
		// "." selects the wrapped node itself, so the result is the element serialized with its
		// own start and end tags.
		String xPath = ".";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		return aNode.asXML();
	}

	public String getText() {
		String xPath = ".";			
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String text = aNode.getText();
		return text;
	}

	/**
	 * If the self-selection finds nothing the text is left unchanged, and this is still returned
	 * so chaining continues.
	 */
	public ItemRef setText(String _text) {
		String xPath = ".";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode != null) {
			aNode.setText(_text == null?null:String.valueOf(_text));
		}
		return this;

	}

	public boolean hasCDATA() throws XMLException {
		// Only direct children are scanned; a CDATA section nested inside a child element is not
		// found. The cast requires the wrapped node to be an element.
		Element element = (Element)domNode;	
		List contents = element.content();		
		for(int i = 0; i < contents.size();i++) {			
			Node bNode = (Node)contents.get(i);
			if(bNode.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE){				
				return true;
			}
		}		
		return false;
	}

	/**
	 * Hands the full serialization, outer tag included, to StringUtil.removeOutsideTag.
	 */
	public String getXML() {
		String xPath = ".";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		return StringUtil.removeOutsideTag(aNode.asXML());
	}

	/**
	 * Like getXML, this starts from the element's full serialization but passes it to
	 * StringUtil.filterAllTag.
	 */
	public String getXMLText() {
		String xPath = ".";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		return StringUtil.filterAllTag(aNode.asXML());
	}

	public ItemRef setContentCDATA(String content) {
		// The new list replaces all children, so Title, Creator and any other child elements added
		// earlier are discarded by this call.
		List contents = new ArrayList();		
		CDATA contentNode = DocumentHelper.createCDATA(content == null?null:String.valueOf(content));
		contents.add(contentNode);					
		((Element)domNode).setContent(contents);
		return this;
	}

	public ItemRef setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();	
		// A null input is rejected with the same message as a parse failure, which says the string
		// is not a valid XML fragment, so callers cannot tell the two cases apart.
		if(domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}		
		Document aDoc = null;
		try {
			// wrap in a root element so several sibling elements can be parsed
			String frag = "<fragment>"  + domXML + "</fragment>";
			aDoc = DocumentHelper.parseText(frag);
		}catch(Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// All children of the wrapper are copied. Text or CDATA lying between or around
		// elements is kept. For example, "a<b/>c" keeps a, <b/> and c.
		Node contentNode = aDoc.getRootElement();
		// content() lists every node under the wrapper, not only elements, which is what keeps the
		// surrounding text.
		List eles = ((Element)contentNode).content();
		for(int i = 0; i < eles.size();i++) {
			contents.add(eles.get(i));
		}						
		((Element)domNode).setContent(contents);
		return this;
	}

	public String getIdAttr() {
		// A missing attribute gives null, while one present with an empty value gives an empty
		// string.
		String xPath = "@id";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String text = aNode.getText();		
		return text;		
	}

	public ItemRef setIdAttr(String _id) {
		((Element)domNode).addAttribute("id", _id == null?null:String.valueOf(_id));
		return this;
	}
	
	public String getEidAttr() {
		String xPath = "@eid";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String text = aNode.getText();		
		return text;		
	}

	public ItemRef setEidAttr(String _eid) {
		((Element)domNode).addAttribute("eid", _eid == null?null:String.valueOf(_eid));
		return this;
	}

	public String getIdrefAttr() {
		String xPath = "@idref";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String text = aNode.getText();		
		return text;		
	}

	public ItemRef setIdrefAttr(String _idref) {
		((Element)domNode).addAttribute("idref", _idref == null?null:String.valueOf(_idref));
		return this;
	}

	public String getXpathAttr() {
		String xPath = "@xpath";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String text = aNode.getText();		
		return text;		
	}

	public ItemRef setXpathAttr(String _xpath) {
		((Element)domNode).addAttribute("xpath", _xpath == null?null:String.valueOf(_xpath));
		return this;
	}

	public String getHrefAttr() {
		String xPath = "@href";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String text = aNode.getText();		
		return text;		
	}

	public ItemRef setHrefAttr(String _href) {
		((Element)domNode).addAttribute("href", _href == null?null:String.valueOf(_href));
		return this;
	}

	public String getRoleAttr() {
		String xPath = "@role";		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String text = aNode.getText();		
		return text;		
	}

	public ItemRef setRoleAttr(String _role) {
		((Element)domNode).addAttribute("role", _role == null?null:String.valueOf(_role));
		return this;
	}	

	public Title getTitle() {
		// When several Title children exist, only the first in document order is returned.
		String xPath = "*[name()='Title']";		
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if(aNode == null) {
			return null;
		}
		IDom4jNodeObject obj = new TitleImpl();
		obj.setDomNode(aNode);
		return (Title)obj;
	}
	public String getTitleText() {
		String xPath = "*[name()='Title']";	
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String text = aNode.getText();		
		return text;
	}
	public Title createTitle() {
		// Appends unconditionally, so calling it when a Title already exists leaves two, and
		// getTitle and setTitleText then act only on the first.
		Element element = ((Element)domNode).addElement("Title");
		IDom4jNodeObject obj = new TitleImpl();
		obj.setDomNode(element);
		return (Title)obj;
	}		
	public Title createTitleWithText(String _title) {
		Element element = ((Element)domNode).addElement("Title");
		element.addText(_title == null?null:String.valueOf(_title));
		IDom4jNodeObject obj = new TitleImpl();
		obj.setDomNode(element);
		return (Title)obj;
	}
	public ItemRef setTitleText(String _title) {
		// Updates the first Title if there is one; otherwise it appends a new Title carrying the
		// text, so a Title exists afterwards in either case.
		Node aNode = domNode.selectSingleNode("*[name()='Title']");
		if(aNode == null) {
			Element element = ((Element)domNode).addElement("Title");
			element.setText(_title == null?null:String.valueOf(_title));
		}else {
			aNode.setText(_title == null?null:String.valueOf(_title));
		}
		return this;	
	}
	public Title addTitleOfNameComponentType() {
		Element element = ((Element)domNode).addElement("Title");
		// The xsi:type value is written as a plain attribute on the new Title, which is always
		// appended.
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject obj = new TitleImpl();
		obj.setDomNode(element);
		return (Title)obj;
	}
	public Title addTitleOfLocalStringMetaType() {
		Element element = ((Element)domNode).addElement("Title");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject obj = new TitleImpl();
		obj.setDomNode(element);
		return (Title)obj;
	}
	/**
	 * Detaches only the first Title; any further Title children remain.
	 */
	public void removeTitle() {
		String xPath = "*[name()='Title']";		
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if(aNode != null) {
			aNode.detach();
		}
	}

	/**
	 * This no-argument form removes only the first Creator; removeAllCreator clears them all.
	 */
	public void removeCreator() {
		String xPath = "*[name()='Creator']";		
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if(aNode != null) {
			aNode.detach();
		}
	}
	public Creator getCreator(int index) {
		// The index is zero-based: index 0 builds "*[name()='Creator'][0+1]", which selects the
		// first Creator, and index 2 selects the third. A negative index or one past the last
		// match selects nothing, so null is returned.
		String xPath = "*[name()='Creator'][${index}+1]";		
		xPath= StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if(aNode == null) {
			return null;
		}
		IDom4jNodeObject obj = new CreatorImpl();
		obj.setDomNode(aNode);
		return (Creator)obj;
	}
	/**
	 * Builds one CreatorImpl per Creator child in document order, so positions in this list agree
	 * with the index used by getCreator and removeCreator(int).
	 */
	public List getCreatorList() {
		String xPath = "*[name()='Creator']";		
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList =  new ArrayList();
		for(int i = 0;i < nodeList.size();i++){
			Node oneNode  = (Node)nodeList.get(i);	
			IDom4jNodeObject obj = new CreatorImpl();
			obj.setDomNode(oneNode);		
			resultList.add(obj);
		}
		return resultList;
	}
	public Creator addCreator() {
		// Each call appends another Creator, because Creator is the repeated child here; the typed
		// variants below differ only in the xsi:type they set.
		Element element = ((Element)domNode).addElement("Creator");
		IDom4jNodeObject obj = new CreatorImpl();
		obj.setDomNode(element);
		return (Creator)obj;
	}	
	public Creator addCreatorOfPersonGroupType() {
		Element element = ((Element)domNode).addElement("Creator");
		element.addAttribute("xsi:type", "PersonGroupType");
		IDom4jNodeObject obj = new CreatorImpl();
		obj.setDomNode(element);
		return (Creator)obj;
	}
	public Creator addCreatorOfPersonType() {
		Element element = ((Element)domNode).addElement("Creator");
		element.addAttribute("xsi:type", "PersonType");
		IDom4jNodeObject obj = new CreatorImpl();
		obj.setDomNode(element);
		return (Creator)obj;
	}
	public Creator addCreatorOfOrganizationType() {
		Element element = ((Element)domNode).addElement("Creator");
		element.addAttribute("xsi:type", "OrganizationType");
		IDom4jNodeObject obj = new CreatorImpl();
		obj.setDomNode(element);
		return (Creator)obj;
	}
	
	public void removeCreator(int index) {
		// Uses the same zero-based index as getCreator; an index that matches nothing leaves the
		// element unchanged.
		String xPath = "*[name()='Creator'][${index}+1]";		
		xPath= StringUtil.replace(xPath, "${index}", String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if(aNode != null) {
			aNode.detach();
		}
	}

	public void removeAllCreator() {
		String xPath = "*[name()='Creator']";		
		XPathBuilder.buildLocalPath(xPath);
		// All Creator nodes are collected before any is detached, so removing them inside the loop
		// does not shift the positions of those still waiting.
		List aNodeList = domNode.selectNodes(xPath);
		for(int i = 0;i < aNodeList.size();i++){
			Node aNode  = (Node)aNodeList.get(i);	
			aNode.detach();
		}
	}
	public PublishTime getPublishTime() {
		// Like Title, only the first PublishTime is wrapped when several exist.
		String xPath = "*[name()='PublishTime']";		
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if(aNode == null) {
			return null;
		}
		IDom4jNodeObject obj = new PublishTimeImpl();
		obj.setDomNode(aNode);
		return (PublishTime)obj;
	}
	public String getPublishTimeText() {
		String xPath = "*[name()='PublishTime']";	
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String text = aNode.getText();		
		return text;
	}
	public PublishTime createPublishTime() {
		// Appends without checking for an existing PublishTime, so repeated calls create
		// duplicates.
		Element element = ((Element)domNode).addElement("PublishTime");
		IDom4jNodeObject obj = new PublishTimeImpl();
		obj.setDomNode(element);
		return (PublishTime)obj;
	}		
	public PublishTime createPublishTimeWithText(String _publishTime) {
		Element element = ((Element)domNode).addElement("PublishTime");
		element.addText(_publishTime == null?null:String.valueOf(_publishTime));
		IDom4jNodeObject obj = new PublishTimeImpl();
		obj.setDomNode(element);
		return (PublishTime)obj;
	}
	public ItemRef setPublishTimeText(String _publishTime) {
		// Sets the first PublishTime's text, or appends a new PublishTime when none exists.
		Node aNode = domNode.selectSingleNode("*[name()='PublishTime']");
		if(aNode == null) {
			Element element = ((Element)domNode).addElement("PublishTime");
			element.setText(_publishTime == null?null:String.valueOf(_publishTime));
		}else {
			aNode.setText(_publishTime == null?null:String.valueOf(_publishTime));
		}
		return this;	
	}
	public PublishTime addPublishTimeOfDatetimeMetaType() {
		Element element = ((Element)domNode).addElement("PublishTime");
		element.addAttribute("xsi:type", "DatetimeMetaType");
		IDom4jNodeObject obj = new PublishTimeImpl();
		obj.setDomNode(element);
		return (PublishTime)obj;
	}
	public PublishTime addPublishTimeOfDateTimeType() {
		Element element = ((Element)domNode).addElement("PublishTime");
		element.addAttribute("xsi:type", "DateTimeType");
		IDom4jNodeObject obj = new PublishTimeImpl();
		obj.setDomNode(element);
		return (PublishTime)obj;
	}
	public void removePublishTime() {
		// Detaches only the first PublishTime.
		String xPath = "*[name()='PublishTime']";		
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if(aNode != null) {
			aNode.detach();
		}
	}
	public Description getDescription() {
		// Returns the first Description child wrapped in a DescriptionImpl, or null when none
		// exists.
		String xPath = "*[name()='Description']";		
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if(aNode == null) {
			return null;
		}
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(aNode);
		return (Description)obj;
	}
	public String getDescriptionText() {
		String xPath = "*[name()='Description']";	
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if(aNode == null) {
			return null;
		}
		String text = aNode.getText();		
		return text;
	}
	public Description createDescription() {
		// Appends a new Description even if one is already present.
		Element element = ((Element)domNode).addElement("Description");
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(element);
		return (Description)obj;
	}		
	public Description createDescriptionWithText(String _description) {
		Element element = ((Element)domNode).addElement("Description");
		element.addText(_description == null?null:String.valueOf(_description));
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(element);
		return (Description)obj;
	}
	public ItemRef setDescriptionText(String _description) {
		// Same create-or-update rule as setTitleText, applied to the first Description child.
		Node aNode = domNode.selectSingleNode("*[name()='Description']");
		if(aNode == null) {
			Element element = ((Element)domNode).addElement("Description");
			element.setText(_description == null?null:String.valueOf(_description));
		}else {
			aNode.setText(_description == null?null:String.valueOf(_description));
		}
		return this;	
	}
	public Description addDescriptionOfNameComponentType() {
		Element element = ((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(element);
		return (Description)obj;
	}
	public Description addDescriptionOfLocalStringMetaType() {
		Element element = ((Element)domNode).addElement("Description");
		element.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(element);
		return (Description)obj;
	}
	public void removeDescription() {
		// Detaches only the first Description; later ones stay in place.
		String xPath = "*[name()='Description']";		
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if(aNode != null) {
			aNode.detach();
		}
	}
}
