/*
 * Wraps one dom4j element as an AuthorizedUsage and reads and edits the XML tree in place through
 * the node given to setDomNode. Generic XPath helpers resolve a path against that node. They
 * either return raw text or wrap matched elements in an implementation object whose class is
 * chosen from the element name. Most child elements have a family of accessors: get wraps the
 * first match, create and add append a new child (add also writes an xsi:type), set…Text
 * overwrites the first match or creates one, and remove detaches the first match. Returned
 * wrappers point into the same tree, so edits made through them show up here and in asXML.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.AuthorizedDateOfStart;
import org.fenlabex.elements.AuthorizedGeographicArea;
import org.fenlabex.elements.AuthorizedText;
import org.fenlabex.elements.AuthorizedUsage;
import org.fenlabex.elements.AuthorizedUser;
import org.fenlabex.elements.License;
import org.fenlabex.elements.PatternOfAuthorizedUsage;
import org.fenlabex.elements.TermOfAuthorizedUsage;
import org.fenlabex.elements.TimesOfAuthorizedUsage;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 利用許諾情報。
 */
public class AuthorizedUsageImpl implements AuthorizedUsage,IDom4jNodeObject {

	
	/**
	 * The wrapped node. Every method dereferences it, so setDomNode must run before any other
	 * call. Only the reference is stored, so all edits land directly in the owning document.
	 */
	private Node domNode = null;
	
	/* (non-Javadoc)
	 * @see org.fenlabex.IDom4jNodeObject#getDomNode()
	 */
	public Node getDomNode() {
		return this.domNode;
	}

	/* (non-Javadoc)
	 * @see org.fenlabex.IDom4jNodeObject#setDomNode(Node)
	 */
	public void setDomNode(Node domNode) {
		// No check is made here, but the create, set and attribute methods later cast this node to
		// Element, so a non-element node fails at those casts.
		this.domNode = domNode;
	}

	/* (non-Javadoc)
	 * @see org.fenlabex.elements.AuthorizedUsage#getNodeByXPath(String)
	 */	
	public Object getNodeByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		// String.valueOf turns a null argument into the text null, so a null path is queried as
		// the literal path null rather than failing at this step.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// The built path, not the raw argument, is evaluated, and it is evaluated relative to
		// domNode.
		Node aNode = domNode.selectSingleNode(localPath);
		// No match returns null, and a matched node whose getName is null also returns null at the
		// next check.
		if( aNode == null ) return null;
		String name = aNode.getName();
		if( name == null ) return null;
		// The element's name picks the wrapper class: a matched child named AuthorizedUser becomes
		// an org.fenlabex.elements.impl.AuthorizedUserImpl over that node.
		IDom4jNodeObject nodeObject = null;
		try{
			// the implementation class is looked up from the element name
			nodeObject =  (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			// The wrapper holds the matched node itself, not a copy, so writes through it change
			// this document.
			nodeObject.setDomNode(aNode);
			return nodeObject;	
		} catch(Exception ex){
			// Every failure is caught here and gives null, the same result as no match: a missing
			// class, a class that is not an IDom4jNodeObject, or a failing no-argument
			// constructor.
			return null;
		}
	}
	
	/* (non-Javadoc)
	 * @see org.fenlabex.elements.AuthorizedUsage#getNodesByXPath(String)
	 */
	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// selectNodes returns matches in document order. No match gives an empty result list, not
		// null.
		List<Node> nodeList = domNode.selectNodes(localPath);
		if( nodeList == null ) return null;
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i ++){
			Node aNode = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try{
				String name = aNode.getName();
				// One nameless node aborts the whole call with null and discards the wrappers
				// already built for earlier matches.
				if( name == null ) return null;
				nodeObject =  (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				nodeObject.setDomNode(aNode);
				resultList.add(nodeObject);
			} catch(Exception ex){
				// One unresolvable name also fails the whole list. For matches AuthorizedUser,
				// Foo, License with no FooImpl class, the result is null, not two wrappers.
				return null;
			}
		}
		return resultList;
	}

	/* (non-Javadoc)
	 * @see org.fenlabex.elements.AuthorizedUsage#getValueByXPath(String)
	 */
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if( aNode == null ) return null;
		// getText gives the node's own text. For an attribute match such as @id, it gives the
		// attribute value.
		String value = aNode.getText();
		return value;
	}

	/* (non-Javadoc)
	 * @see org.fenlabex.elements.AuthorizedUsage#getValuesByXPath(String)
	 */
	public java.util.List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List<Node> nodeList = domNode.selectNodes(localPath);
		if( nodeList == null ) return null;
		List resultList = new ArrayList();
		for(int i = 0; i < nodeList.size(); i ++){
			Node oneNode = (Node)nodeList.get(i);
			try{
				// Each entry is the getText of one match, kept in the order selectNodes returned
				// them.
				resultList.add(oneNode.getText());
			} catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * Nodeに対するXPath表現を返す。
	 */
	public String getXPath(){
		// getUniquePath builds an absolute path from the document root and adds positional indexes
		// where same-named siblings exist, so the path picks out exactly this element.
		return domNode.getUniquePath();
	}
	
	/**
	 * 文字集合によるテキストデータをnodeXPathが指定するNode内部に読み書きする。
	 * @see org.fenlabex.elements.AuthorizedUsage#setValueByXPath(String,String)
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		// Unlike the getters, which return null, a missing target here raises
		// NodeNotFoundException.
		if( aNode == null ) throw new NodeNotFoundException();
		String name = aNode.getName();
		if( name == null ) throw new NodeNotFoundException();
		// After trimming, the comparison below is exact and case sensitive.
		name = name.trim();
		if( name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent") ){
			// these elements hold their text as a single CDATA section
			List contents = new ArrayList();
			// setContent replaces every child of the element, including child elements, with this
			// single CDATA node. A null text is passed on to createCDATA as null.
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element)aNode).setContent(contents);
		} else{
			// Every other node takes the text through setText, so on output markup characters are
			// escaped rather than wrapped in CDATA.
			aNode.setText(text);
		}
	}
	
	/**
	 * XML文書表現を文字列形式によるXMLとして返す。
	 */
	public String asXML(){
		// The path . selects domNode itself. The result is therefore this element serialized with
		// its attributes and all descendants.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if( aNode == null ) return null;
		return aNode.asXML();
	}
	
	/**
	 * id属性の値を取り出す。
	 * @see org.fenlabex.elements.AuthorizedUsage#getIdAttr()
	 */
	public String getIdAttr(){
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		// An absent id attribute gives null rather than throwing.
		if( aNode == null ) return null;
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * id属性を設定する。
	 * @see org.fenlabex.elements.AuthorizedUsage#setIdAttr(String)
	 */
	public AuthorizedUsage setIdAttr(String _id) {
		((Element)domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
		// addAttribute overwrites an existing id. Given null, dom4j removes the attribute instead.
		// Returning this lets callers chain setters.
		return this;
	}
	/**
	 * eid属性の値を取り出す。
	 * @see org.fenlabex.elements.AuthorizedUsage#getEidAttr()
	 */
	public String getEidAttr(){
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		// Same lookup as getIdAttr, applied to the eid attribute.
		if( aNode == null ) return null;
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * eid属性を設定する。CNML要素を特定するIDを表す。
	 * @see org.fenlabex.elements.AuthorizedUsage#setEidAttr(String)
	 */
	public AuthorizedUsage setEidAttr(String _eid) {
		((Element)domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
		// As with id, a null value removes eid and any other value replaces it. The call returns
		// this for chaining.
		return this;
	}

	/**
	 * AuthorizedUsage/AuthorizedUser要素の内容を取り出す。
	 * @return AuthorizedUser
	 */
	public AuthorizedUser getAuthorizedUser(){
		// name() compares the qualified name, so a prefixed child such as x:AuthorizedUser does
		// not match. Only the first matching child is used.
		String xPath = "*[name()='AuthorizedUser']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return null;
		// A new wrapper is made on each call, so two calls return distinct objects over the same
		// element.
		IDom4jNodeObject nodeObject = new AuthorizedUserImpl();
		nodeObject.setDomNode(aNode);
		return (AuthorizedUser)nodeObject;
	}
	
	/**
	 * AuthorizedUsage/AuthorizedUser要素を挿入する。
	 * @see org.fenlabex.elements.AuthorizedUsage#createAuthorizedUser()
	 */
	public AuthorizedUser createAuthorizedUser(){
		// addElement always appends a new last child with no namespace, even if one already
		// exists. getAuthorizedUser still returns the first such child.
		Element newElement = ((Element)domNode).addElement("AuthorizedUser");
		IDom4jNodeObject nodeObject = new AuthorizedUserImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedUser)nodeObject;
	}

	/**
	 * AuthorizedUsage/AuthorizedUser要素を削除する。
	 * @see org.fenlabex.elements.AuthorizedUsage#removeAuthorizedUser()
	 */
	public void removeAuthorizedUser(){
		String xPath = "*[name()='AuthorizedUser']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return;
		// detach unlinks only the first match. With two AuthorizedUser children, one is left after
		// a single call.
		aNode.detach();
	}
	
	/**
	 * AuthorizedUsage/AuthorizedDateOfStart要素の内容を取り出す。
	 * @return AuthorizedDateOfStart
	 */
	public AuthorizedDateOfStart getAuthorizedDateOfStart(){
		String xPath = "*[name()='AuthorizedDateOfStart']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return null;
		IDom4jNodeObject nodeObject = new AuthorizedDateOfStartImpl();
		nodeObject.setDomNode(aNode);
		return (AuthorizedDateOfStart)nodeObject;
	}
	
	/**
	 * Returns the first AuthorizedDateOfStart child's own text, or null when no such child exists.
	 */
	public String getAuthorizedDateOfStartText(){
		String xPath = "*[name()='AuthorizedDateOfStart']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if( aNode == null ) return null;
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * AuthorizedUsage/AuthorizedDateOfStart要素を挿入する。
	 * @see org.fenlabex.elements.AuthorizedUsage#createAuthorizedDateOfStart()
	 */
	public AuthorizedDateOfStart createAuthorizedDateOfStart(){
		Element newElement = ((Element)domNode).addElement("AuthorizedDateOfStart");
		IDom4jNodeObject nodeObject = new AuthorizedDateOfStartImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedDateOfStart)nodeObject;
	}
	
	public AuthorizedDateOfStart createAuthorizedDateOfStartWithText(String _authorizedDateOfStart){
		Element newElement = ((Element)domNode).addElement("AuthorizedDateOfStart");
		// The child is appended first and then given its text, so it becomes the last child and
		// already carries the value when wrapped.
		newElement.addText(_authorizedDateOfStart == null ? null : String.valueOf(_authorizedDateOfStart));
		IDom4jNodeObject nodeObject = new AuthorizedDateOfStartImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedDateOfStart)nodeObject;
	}
	
	public AuthorizedUsage setAuthorizedDateOfStartText(String _authorizedDateOfStart) {
		// Set-or-create: an existing first child has its text overwritten, otherwise a new child
		// is appended. Repeated calls therefore keep one element instead of adding more.
		Node aNode = domNode.selectSingleNode("*[name()='AuthorizedDateOfStart']");
		if( aNode == null ) {
			Element newElement = ((Element)domNode).addElement("AuthorizedDateOfStart");
			newElement.setText(_authorizedDateOfStart == null ? null : String.valueOf(_authorizedDateOfStart));
		} else {
			aNode.setText(_authorizedDateOfStart == null ? null : String.valueOf(_authorizedDateOfStart));
		}
		// Returns this, not the child, so further set…Text calls can be chained on the parent.
		return this;
	}
	
	public AuthorizedDateOfStart addAuthorizedDateOfStartOfDatetimeMetaType(){
		Element newElement = ((Element)domNode).addElement("AuthorizedDateOfStart");
		// Writes the literal attribute name xsi:type with value DatetimeMetaType. This method
		// declares no namespace for the xsi prefix.
		newElement.addAttribute("xsi:type", "DatetimeMetaType");
		IDom4jNodeObject nodeObject = new AuthorizedDateOfStartImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedDateOfStart)nodeObject;
	}
	
	public AuthorizedDateOfStart addAuthorizedDateOfStartOfDateTimeType(){
		Element newElement = ((Element)domNode).addElement("AuthorizedDateOfStart");
		// Same as the previous method with value DateTimeType. Each call appends another
		// AuthorizedDateOfStart rather than retyping an existing one.
		newElement.addAttribute("xsi:type", "DateTimeType");
		IDom4jNodeObject nodeObject = new AuthorizedDateOfStartImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedDateOfStart)nodeObject;
	}
	
	/**
	 * AuthorizedUsage/AuthorizedDateOfStart要素を削除する。
	 * @see org.fenlabex.elements.AuthorizedUsage#removeAuthorizedDateOfStart()
	 */
	public void removeAuthorizedDateOfStart(){
		String xPath = "*[name()='AuthorizedDateOfStart']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return;
		// Removes only the first AuthorizedDateOfStart. Elements added by both add methods need
		// two calls.
		aNode.detach();
	}
	
	/**
	 * AuthorizedUsage/TermOfAuthorizedUsage要素の内容を取り出す。
	 * @return TermOfAuthorizedUsage
	 */
	public TermOfAuthorizedUsage getTermOfAuthorizedUsage(){
		String xPath = "*[name()='TermOfAuthorizedUsage']";
		XPathBuilder.buildLocalPath(xPath);
		// Only the first TermOfAuthorizedUsage child is wrapped. Later siblings are reachable
		// through getNodesByXPath.
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return null;
		IDom4jNodeObject nodeObject = new TermOfAuthorizedUsageImpl();
		nodeObject.setDomNode(aNode);
		return (TermOfAuthorizedUsage)nodeObject;
	}
	
	public String getTermOfAuthorizedUsageText(){
		String xPath = "*[name()='TermOfAuthorizedUsage']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if( aNode == null ) return null;
		// getText returns the element's own text. A TermOfAuthorizedUsage child that holds only
		// child elements gives no nested text here.
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * AuthorizedUsage/TermOfAuthorizedUsage要素を挿入する。
	 * @see org.fenlabex.elements.AuthorizedUsage#createTermOfAuthorizedUsage()
	 */
	public TermOfAuthorizedUsage createTermOfAuthorizedUsage(){
		// A fresh empty child is appended on every call. To write text into a single element, use
		// setTermOfAuthorizedUsageText, which reuses an existing child.
		Element newElement = ((Element)domNode).addElement("TermOfAuthorizedUsage");
		IDom4jNodeObject nodeObject = new TermOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (TermOfAuthorizedUsage)nodeObject;
	}
	
	public TermOfAuthorizedUsage createTermOfAuthorizedUsageWithText(String _termOfAuthorizedUsage){
		Element newElement = ((Element)domNode).addElement("TermOfAuthorizedUsage");
		newElement.addText(_termOfAuthorizedUsage == null ? null : String.valueOf(_termOfAuthorizedUsage));
		IDom4jNodeObject nodeObject = new TermOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (TermOfAuthorizedUsage)nodeObject;
	}
	
	public AuthorizedUsage setTermOfAuthorizedUsageText(String _termOfAuthorizedUsage) {
		// The expression is passed to selectSingleNode as written. When the child is missing, a
		// new one is appended with the given text.
		Node aNode = domNode.selectSingleNode("*[name()='TermOfAuthorizedUsage']");
		if( aNode == null ) {
			Element newElement = ((Element)domNode).addElement("TermOfAuthorizedUsage");
			newElement.setText(_termOfAuthorizedUsage == null ? null : String.valueOf(_termOfAuthorizedUsage));
		} else {
			aNode.setText(_termOfAuthorizedUsage == null ? null : String.valueOf(_termOfAuthorizedUsage));
		}
		return this;
	}
	
	public TermOfAuthorizedUsage addTermOfAuthorizedUsageOfNameComponentType(){
		Element newElement = ((Element)domNode).addElement("TermOfAuthorizedUsage");
		// Each add variant appends a new TermOfAuthorizedUsage whose xsi:type names its content
		// type. Here the value is NameComponentType.
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nodeObject = new TermOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (TermOfAuthorizedUsage)nodeObject;
	}
	
	public TermOfAuthorizedUsage addTermOfAuthorizedUsageOfLocalStringMetaType(){
		Element newElement = ((Element)domNode).addElement("TermOfAuthorizedUsage");
		// Same as the previous method with LocalStringMetaType. Calling both leaves two
		// TermOfAuthorizedUsage children, and the getter sees only the first.
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = new TermOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (TermOfAuthorizedUsage)nodeObject;
	}
	
	/**
	 * AuthorizedUsage/TermOfAuthorizedUsage要素を削除する。
	 * @see org.fenlabex.elements.AuthorizedUsage#removeTermOfAuthorizedUsage()
	 */
	public void removeTermOfAuthorizedUsage(){
		String xPath = "*[name()='TermOfAuthorizedUsage']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return;
		// Detaches the first TermOfAuthorizedUsage. The call does nothing when none exists.
		aNode.detach();
	}
	
	/**
	 * AuthorizedUsage/AuthorizedGeographicArea要素の内容を取り出す。
	 * @return AuthorizedGeographicArea
	 */
	public AuthorizedGeographicArea getAuthorizedGeographicArea(){
		String xPath = "*[name()='AuthorizedGeographicArea']";
		XPathBuilder.buildLocalPath(xPath);
		// Looks up the first AuthorizedGeographicArea by exact qualified name and returns null
		// when it is absent.
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return null;
		IDom4jNodeObject nodeObject = new AuthorizedGeographicAreaImpl();
		nodeObject.setDomNode(aNode);
		return (AuthorizedGeographicArea)nodeObject;
	}
	
	public String getAuthorizedGeographicAreaText(){
		String xPath = "*[name()='AuthorizedGeographicArea']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if( aNode == null ) return null;
		// Gives the own text of the first AuthorizedGeographicArea, or null when it is missing.
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * AuthorizedUsage/AuthorizedGeographicArea要素を挿入する。
	 * @see org.fenlabex.elements.AuthorizedUsage#createAuthorizedGeographicArea()
	 */
	public AuthorizedGeographicArea createAuthorizedGeographicArea(){
		Element newElement = ((Element)domNode).addElement("AuthorizedGeographicArea");
		IDom4jNodeObject nodeObject = new AuthorizedGeographicAreaImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedGeographicArea)nodeObject;
	}
	
	public AuthorizedGeographicArea createAuthorizedGeographicAreaWithText(String _authorizedGeographicArea){
		Element newElement = ((Element)domNode).addElement("AuthorizedGeographicArea");
		// Appends AuthorizedGeographicArea and fills its text in one step. An existing area is
		// left in place, so two calls give two areas.
		newElement.addText(_authorizedGeographicArea == null ? null : String.valueOf(_authorizedGeographicArea));
		IDom4jNodeObject nodeObject = new AuthorizedGeographicAreaImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedGeographicArea)nodeObject;
	}
	
	public AuthorizedUsage setAuthorizedGeographicAreaText(String _authorizedGeographicArea) {
		// If an AuthorizedGeographicArea already exists, only its text changes and its attributes,
		// such as an xsi:type from the add methods, stay as they are.
		Node aNode = domNode.selectSingleNode("*[name()='AuthorizedGeographicArea']");
		if( aNode == null ) {
			Element newElement = ((Element)domNode).addElement("AuthorizedGeographicArea");
			newElement.setText(_authorizedGeographicArea == null ? null : String.valueOf(_authorizedGeographicArea));
		} else {
			aNode.setText(_authorizedGeographicArea == null ? null : String.valueOf(_authorizedGeographicArea));
		}
		return this;
	}
	
	public AuthorizedGeographicArea addAuthorizedGeographicAreaOfNameComponentType(){
		Element newElement = ((Element)domNode).addElement("AuthorizedGeographicArea");
		// The new area is typed NameComponentType through xsi:type and has no text until a caller
		// sets it.
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nodeObject = new AuthorizedGeographicAreaImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedGeographicArea)nodeObject;
	}
	
	public AuthorizedGeographicArea addAuthorizedGeographicAreaOfLocalStringMetaType(){
		Element newElement = ((Element)domNode).addElement("AuthorizedGeographicArea");
		// Typed LocalStringMetaType. Like the other add methods, this never reuses an existing
		// area.
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = new AuthorizedGeographicAreaImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedGeographicArea)nodeObject;
	}
	
	/**
	 * AuthorizedUsage/AuthorizedGeographicArea要素を削除する。
	 * @see org.fenlabex.elements.AuthorizedUsage#removeAuthorizedGeographicArea()
	 */
	public void removeAuthorizedGeographicArea(){
		String xPath = "*[name()='AuthorizedGeographicArea']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return;
		// Detaches the first AuthorizedGeographicArea together with its whole subtree.
		aNode.detach();
	}
	
	/**
	 * AuthorizedUsage/PatternOfAuthorizedUsage要素の内容を取り出す。
	 * @return PatternOfAuthorizedUsage
	 */
	public PatternOfAuthorizedUsage getPatternOfAuthorizedUsage(){
		String xPath = "*[name()='PatternOfAuthorizedUsage']";
		XPathBuilder.buildLocalPath(xPath);
		// The first PatternOfAuthorizedUsage child is wrapped. Null means no such child.
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return null;
		IDom4jNodeObject nodeObject = new PatternOfAuthorizedUsageImpl();
		nodeObject.setDomNode(aNode);
		return (PatternOfAuthorizedUsage)nodeObject;
	}
	
	public String getPatternOfAuthorizedUsageText(){
		String xPath = "*[name()='PatternOfAuthorizedUsage']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if( aNode == null ) return null;
		// Returns the text of the first PatternOfAuthorizedUsage child, or null when that child is
		// absent.
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * AuthorizedUsage/PatternOfAuthorizedUsage要素を挿入する。
	 * @see org.fenlabex.elements.AuthorizedUsage#createPatternOfAuthorizedUsage()
	 */
	public PatternOfAuthorizedUsage createPatternOfAuthorizedUsage(){
		// Appends an empty PatternOfAuthorizedUsage as the last child and returns its wrapper for
		// filling in.
		Element newElement = ((Element)domNode).addElement("PatternOfAuthorizedUsage");
		IDom4jNodeObject nodeObject = new PatternOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (PatternOfAuthorizedUsage)nodeObject;
	}
	
	public PatternOfAuthorizedUsage createPatternOfAuthorizedUsageWithText(String _patternOfAuthorizedUsage){
		Element newElement = ((Element)domNode).addElement("PatternOfAuthorizedUsage");
		newElement.addText(_patternOfAuthorizedUsage == null ? null : String.valueOf(_patternOfAuthorizedUsage));
		IDom4jNodeObject nodeObject = new PatternOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (PatternOfAuthorizedUsage)nodeObject;
	}
	
	public AuthorizedUsage setPatternOfAuthorizedUsageText(String _patternOfAuthorizedUsage) {
		// Overwrites the first PatternOfAuthorizedUsage text if present, otherwise appends a new
		// child. Either way, exactly one element receives the value.
		Node aNode = domNode.selectSingleNode("*[name()='PatternOfAuthorizedUsage']");
		if( aNode == null ) {
			Element newElement = ((Element)domNode).addElement("PatternOfAuthorizedUsage");
			newElement.setText(_patternOfAuthorizedUsage == null ? null : String.valueOf(_patternOfAuthorizedUsage));
		} else {
			aNode.setText(_patternOfAuthorizedUsage == null ? null : String.valueOf(_patternOfAuthorizedUsage));
		}
		return this;
	}
	
	public PatternOfAuthorizedUsage addPatternOfAuthorizedUsageOfNameComponentType(){
		Element newElement = ((Element)domNode).addElement("PatternOfAuthorizedUsage");
		// xsi:type NameComponentType is written as a plain attribute on the new element.
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nodeObject = new PatternOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (PatternOfAuthorizedUsage)nodeObject;
	}
	
	public PatternOfAuthorizedUsage addPatternOfAuthorizedUsageOfLocalStringMetaType(){
		Element newElement = ((Element)domNode).addElement("PatternOfAuthorizedUsage");
		// xsi:type LocalStringMetaType is written the same way, on a newly appended element.
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = new PatternOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (PatternOfAuthorizedUsage)nodeObject;
	}
	
	/**
	 * AuthorizedUsage/PatternOfAuthorizedUsage要素を削除する。
	 * @see org.fenlabex.elements.AuthorizedUsage#removePatternOfAuthorizedUsage()
	 */
	public void removePatternOfAuthorizedUsage(){
		String xPath = "*[name()='PatternOfAuthorizedUsage']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return;
		// Only the first PatternOfAuthorizedUsage is removed per call.
		aNode.detach();
	}
	
	/**
	 * AuthorizedUsage/TimesOfAuthorizedUsage要素の内容を取り出す。
	 * @return TimesOfAuthorizedUsage
	 */
	public TimesOfAuthorizedUsage getTimesOfAuthorizedUsage(){
		String xPath = "*[name()='TimesOfAuthorizedUsage']";
		XPathBuilder.buildLocalPath(xPath);
		// Wraps the first TimesOfAuthorizedUsage child. It is a new wrapper on each call, over the
		// same element.
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return null;
		IDom4jNodeObject nodeObject = new TimesOfAuthorizedUsageImpl();
		nodeObject.setDomNode(aNode);
		return (TimesOfAuthorizedUsage)nodeObject;
	}
	
	public String getTimesOfAuthorizedUsageText(){
		String xPath = "*[name()='TimesOfAuthorizedUsage']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if( aNode == null ) return null;
		// Reads the first TimesOfAuthorizedUsage text as a string exactly as stored. This class
		// does no numeric parsing.
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * AuthorizedUsage/TimesOfAuthorizedUsage要素を挿入する。
	 * @see org.fenlabex.elements.AuthorizedUsage#createTimesOfAuthorizedUsage()
	 */
	public TimesOfAuthorizedUsage createTimesOfAuthorizedUsage(){
		Element newElement = ((Element)domNode).addElement("TimesOfAuthorizedUsage");
		IDom4jNodeObject nodeObject = new TimesOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (TimesOfAuthorizedUsage)nodeObject;
	}
	
	public TimesOfAuthorizedUsage createTimesOfAuthorizedUsageWithText(String _timesOfAuthorizedUsage){
		Element newElement = ((Element)domNode).addElement("TimesOfAuthorizedUsage");
		// Appends a TimesOfAuthorizedUsage carrying the given text. Existing ones are untouched.
		newElement.addText(_timesOfAuthorizedUsage == null ? null : String.valueOf(_timesOfAuthorizedUsage));
		IDom4jNodeObject nodeObject = new TimesOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (TimesOfAuthorizedUsage)nodeObject;
	}
	
	public AuthorizedUsage setTimesOfAuthorizedUsageText(String _timesOfAuthorizedUsage) {
		// Set-or-create for TimesOfAuthorizedUsage. It writes the first match or adds one when
		// none exists.
		Node aNode = domNode.selectSingleNode("*[name()='TimesOfAuthorizedUsage']");
		if( aNode == null ) {
			Element newElement = ((Element)domNode).addElement("TimesOfAuthorizedUsage");
			newElement.setText(_timesOfAuthorizedUsage == null ? null : String.valueOf(_timesOfAuthorizedUsage));
		} else {
			aNode.setText(_timesOfAuthorizedUsage == null ? null : String.valueOf(_timesOfAuthorizedUsage));
		}
		return this;
	}
	
	public TimesOfAuthorizedUsage addTimesOfAuthorizedUsageOfNameComponentType(){
		Element newElement = ((Element)domNode).addElement("TimesOfAuthorizedUsage");
		// Appends a TimesOfAuthorizedUsage typed NameComponentType.
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nodeObject = new TimesOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (TimesOfAuthorizedUsage)nodeObject;
	}
	
	public TimesOfAuthorizedUsage addTimesOfAuthorizedUsageOfLocalStringMetaType(){
		Element newElement = ((Element)domNode).addElement("TimesOfAuthorizedUsage");
		// Appends a TimesOfAuthorizedUsage typed LocalStringMetaType.
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = new TimesOfAuthorizedUsageImpl();
		nodeObject.setDomNode(newElement);
		return (TimesOfAuthorizedUsage)nodeObject;
	}
	
	/**
	 * AuthorizedUsage/TimesOfAuthorizedUsage要素を削除する。
	 * @see org.fenlabex.elements.AuthorizedUsage#removeTimesOfAuthorizedUsage()
	 */
	public void removeTimesOfAuthorizedUsage(){
		String xPath = "*[name()='TimesOfAuthorizedUsage']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return;
		// Detaches the first TimesOfAuthorizedUsage, if any.
		aNode.detach();
	}
	
	/**
	 * AuthorizedUsage/AuthorizedText要素の内容を取り出す。
	 * @return AuthorizedText
	 */
	public AuthorizedText getAuthorizedText(){
		String xPath = "*[name()='AuthorizedText']";
		XPathBuilder.buildLocalPath(xPath);
		// Wraps the first AuthorizedText child, or returns null when it is absent.
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return null;
		IDom4jNodeObject nodeObject = new AuthorizedTextImpl();
		nodeObject.setDomNode(aNode);
		return (AuthorizedText)nodeObject;
	}
	
	public String getAuthorizedTextText(){
		String xPath = "*[name()='AuthorizedText']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if( aNode == null ) return null;
		// Returns the own text of the first AuthorizedText child. AuthorizedText is not among the
		// four names that setValueByXPath stores as CDATA, so text written there is plain.
		String value = aNode.getText();
		return value;
	}
	
	/**
	 * AuthorizedUsage/AuthorizedText要素を挿入する。
	 * @see org.fenlabex.elements.AuthorizedUsage#createAuthorizedText()
	 */
	public AuthorizedText createAuthorizedText(){
		Element newElement = ((Element)domNode).addElement("AuthorizedText");
		IDom4jNodeObject nodeObject = new AuthorizedTextImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedText)nodeObject;
	}
	
	public AuthorizedText createAuthorizedTextWithText(String _authorizedText){
		// Appends AuthorizedText with the given text, even if another AuthorizedText already
		// exists.
		Element newElement = ((Element)domNode).addElement("AuthorizedText");
		newElement.addText(_authorizedText == null ? null : String.valueOf(_authorizedText));
		IDom4jNodeObject nodeObject = new AuthorizedTextImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedText)nodeObject;
	}
	
	public AuthorizedUsage setAuthorizedTextText(String _authorizedText) {
		// An existing first AuthorizedText has its text replaced, otherwise one is appended
		// holding the text.
		Node aNode = domNode.selectSingleNode("*[name()='AuthorizedText']");
		if( aNode == null ) {
			Element newElement = ((Element)domNode).addElement("AuthorizedText");
			newElement.setText(_authorizedText == null ? null : String.valueOf(_authorizedText));
		} else {
			aNode.setText(_authorizedText == null ? null : String.valueOf(_authorizedText));
		}
		return this;
	}
	
	public AuthorizedText addAuthorizedTextOfNameComponentType(){
		Element newElement = ((Element)domNode).addElement("AuthorizedText");
		// Appends AuthorizedText typed NameComponentType.
		newElement.addAttribute("xsi:type", "NameComponentType");
		IDom4jNodeObject nodeObject = new AuthorizedTextImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedText)nodeObject;
	}
	
	public AuthorizedText addAuthorizedTextOfLocalStringMetaType(){
		Element newElement = ((Element)domNode).addElement("AuthorizedText");
		// Appends AuthorizedText typed LocalStringMetaType.
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		IDom4jNodeObject nodeObject = new AuthorizedTextImpl();
		nodeObject.setDomNode(newElement);
		return (AuthorizedText)nodeObject;
	}
	
	/**
	 * AuthorizedUsage/AuthorizedText要素を削除する。
	 * @see org.fenlabex.elements.AuthorizedUsage#removeAuthorizedText()
	 */
	public void removeAuthorizedText(){
		String xPath = "*[name()='AuthorizedText']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return;
		// Detaches the first AuthorizedText only.
		aNode.detach();
	}
	
	/**
	 * AuthorizedUsage/License要素の内容を取り出す。
	 * @return License
	 */
	public License getLicense(){
		String xPath = "*[name()='License']";
		XPathBuilder.buildLocalPath(xPath);
		// License has get, create and remove methods but no text or typed variants, so its content
		// is edited through the returned wrapper.
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return null;
		IDom4jNodeObject nodeObject = new LicenseImpl();
		nodeObject.setDomNode(aNode);
		return (License)nodeObject;
	}
	

	/**
	 * AuthorizedUsage/License要素を挿入する。
	 * @see org.fenlabex.elements.AuthorizedUsage#createLicense()
	 */
	public License createLicense(){
		// Each call appends another License child. getLicense keeps returning the first one.
		Element newElement = ((Element)domNode).addElement("License");
		IDom4jNodeObject nodeObject = new LicenseImpl();
		nodeObject.setDomNode(newElement);
		return (License)nodeObject;
	}

	/**
	 * AuthorizedUsage/License要素を削除する。
	 * @see org.fenlabex.elements.AuthorizedUsage#removeLicense()
	 */
	public void removeLicense(){
		String xPath = "*[name()='License']";
		XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(xPath);
		if( aNode == null ) return;
		// Detaches the first License and all of its descendants from the tree.
		aNode.detach();
	}
}
