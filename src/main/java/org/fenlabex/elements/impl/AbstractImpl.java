/*
 * Wraps one dom4j element as an Abstract and reads or writes its text, CDATA content, attributes
 * and descendants through XPath strings relative to that element. Every method works through the
 * domNode field, so setDomNode must be called before anything else, or the first dereference
 * throws NullPointerException. Caller paths pass through XPathBuilder.buildLocalPath before
 * selection, and matches come back as raw text or as wrapper objects built by reflection. Type
 * checks go to a LocalStringMetaTypeImpl that is bound to the same node on first use, while
 * getType maps the xsi:type attribute to 0, 1 or -1.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringMetaType;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringMetaTypeImpl;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.Abstract;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AbstractImpl implements Abstract,IDom4jNodeObject{
	private org.dom4j.Node domNode;
	public org.dom4j.Node getDomNode(){
		return domNode;
	}
	public void setDomNode(org.dom4j.Node domNode){
		this.domNode=domNode;
	}
	public Object getNodeByXPath(String nodeXPath) {
		// The caller's path is put into a placeholder template; String.valueOf turns a null
		// nodeXPath into the literal text "null" rather than failing here.
		final String patten="${nodeXPath}";
		String xPath=patten;
		xPath=StringUtil.replace(xPath, patten, String.valueOf(nodeXPath));
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		// Null means either that nothing matched or that the match has no name, such as a text
		// node.
		if (node==null){
			return null;
		}
		String name=node.getName();
		if (name==null){
			return null;
		}
		IDom4jNodeObject nodeObject=null;
		try{
			// The wrapper class is picked by reflection from the node name. A node named X needs
			// org.fenlabex.elements.impl.XImpl with a public no-argument constructor. Attributes and
			// prefixed names usually have no such class. Any failure returns null instead of
			// throwing.
			nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
		}catch(Exception ex){
			return null;
		}
		return nodeObject;
	}

	public java.util.List getNodesByXPath(String nodeXPath) {
		final String patten="${nodeXPath}";
		String xPath=patten;
		xPath=StringUtil.replace(xPath, patten, String.valueOf(nodeXPath));
		xPath=XPathBuilder.buildLocalPath(xPath);
		// With no match the result is an empty list, not null.
		List nodes=domNode.selectNodes(xPath);
		if (nodes==null){
			return null;
		}
		List resultList=new ArrayList();
		for(int i=0;i<nodes.size();i++){
			org.dom4j.Node node=(org.dom4j.Node)nodes.get(i);
			IDom4jNodeObject nodeObject=null;
			try{
				String name=node.getName();
				if (name==null){
					// A single node that has no name or no wrapper class makes the whole call
					// return null, and the wrappers already collected are dropped.
					return null;
				}
				nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
			}catch(Exception ex){
				return null;
			}
			resultList.add(nodeObject);
		}
		return resultList;
	}



	public String getValueByXPath(String nodeXPath) {
		final String patten="${nodeXPath}";
		String xPath=patten;
		xPath=StringUtil.replace(xPath, patten, String.valueOf(nodeXPath));
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		// For an element this is its text content; for an attribute it is the attribute value.
		String value=node.getText();
		return value; 
	}

	public java.util.List getValuesByXPath(String nodeXPath) {
		final String patten="${nodeXPath}";
		String xPath=patten;
		xPath=StringUtil.replace(xPath, patten, String.valueOf(nodeXPath));
		xPath=XPathBuilder.buildLocalPath(xPath);
		List nodes=domNode.selectNodes(xPath);
		if (nodes==null){
			return null;
		}
		List resultList=new ArrayList();
		for(int i=0;i<nodes.size();i++){
			org.dom4j.Node oneNode=(org.dom4j.Node)nodes.get(i);
			try{
				// Unlike getNodesByXPath, nothing is wrapped, so text and attribute matches are
				// all returned as strings in document order.
				resultList.add(oneNode.getText());
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}

	public String getXPath() {
		// dom4j computes the absolute path from the document root on each call, so it follows
		// later moves of the node.
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath,String value)throws XMLException {
		final String patten="${nodeXPath}";
		String xPath=patten;
		xPath=StringUtil.replace(xPath, patten, String.valueOf(nodeXPath));
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		// Missing targets are never created; the node must already exist, or NodeNotFoundException
		// is thrown.
		if (node==null){
			throw new NodeNotFoundException();
		}
		String name=node.getName();
		if (name==null){
			throw new NodeNotFoundException();
		}
		name=name.trim();
		// The name is trimmed and compared exactly. The four listed element names get their whole
		// content replaced by a single CDATA section, so markup characters in value stay literal.
		// Any other name, including attributes, takes plain setText.
		if ((!name.equals("Abstract"))&&(!name.equals("Comment"))&&(!name.equals("DataContent"))&&(!name.equals("LogContent"))){
			node.setText(value);
		}else{
			List contents=new ArrayList();
			CDATA contentNode=DocumentHelper.createCDATA(value==null?null:String.valueOf(value));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
	}
	public String asXML() {
		// "." selects the wrapped node itself, so this and the other "."-based readers return null
		// only when that selection fails.
		String xPath=".";
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		return node.asXML();
	}

	public String getText() {
		String xPath=".";
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		String text=node.getText();
		return text;
	}
	public Abstract setText(String text) {
		String xPath=".";
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		// With no node the text is silently not written, and the call still returns this for
		// chaining.
		if (node!=null){
			node.setText(text==null?null:String.valueOf(text));
		}
		return this;
	}

	public boolean hasCDATA()throws XMLException {
		// The cast requires the wrapped node to be an Element. Only direct children are checked,
		// so CDATA mixed with plain text still gives true.
		Element element=(Element)domNode;
		List contents=element.content();
		for(int i=0;i<contents.size();i++){
			Node child=(Node)contents.get(i);
			if (child.getNodeType()==Node.CDATA_SECTION_NODE){
				return true;  
			}
		}
		return false;
	}

	public String getXML() {
		String xPath=".";
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		return StringUtil.removeOutsideTag(node.asXML());
	}

	public String getXMLText() {
		String xPath=".";
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		return StringUtil.filterAllTag(node.asXML());
	}
	public Abstract setContentCDATA(String content) {
		// setContent replaces every child, including elements, text and comments, with this one
		// CDATA node; attributes are not touched.
		List contents=new ArrayList();
		CDATA contentNode=DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	public Abstract setContentXML(String domXML)throws XMLException {
		List contents=new ArrayList();
		if (domXML==null){
			// Null is rejected before parsing. The synthetic root lets several top-level elements
			// or bare text parse as one document, e.g. "<a/><b/>" becomes
			// "<fragment><a/><b/></fragment>". Any parse error becomes the same XMLException.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc=null;
		try{
			String frag="<fragment>"+domXML+"</fragment>";
			doc=DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode=doc.getRootElement();
		// All children are kept. Text, CDATA and comments between the fragment's
		// top-level elements are kept too.
		List elements=((Element)contentNode).content();
		for(int i=0;i<elements.size();i++){
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	public String getLangAttr() {
		String xPath="@xml:lang";
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		String value=node.getText();
		return value;
	}
	public Abstract setLangAttr(String lang) {
		// This query does not pass through buildLocalPath, unlike getLangAttr. An existing
		// attribute has its text updated; otherwise a new one is added.
		org.dom4j.Node node=domNode.selectSingleNode("@xml:lang");
		if (node==null){
			((Element)domNode).addAttribute("xml:lang", lang==null?null:String.valueOf(lang));
		}else{
			node.setText(lang==null?null:String.valueOf(lang));
		}
		return this;
	}
	public String getIdAttr() {
		String xPath="@id";
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		String value=node.getText();
		return value;
	}
	public Abstract setIdAttr(String id) {
		((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
		return this;
	}
	public String getEidAttr() {
		String xPath="@eid";
		xPath=XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		String value=node.getText();
		return value;
	}
	public Abstract setEidAttr(String eid) {
		((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
		return this;
	}

	/**
	 * Both helpers are bound to the node current at their first use. A later setDomNode call does
	 * not rebind them.
	 */
	LocalStringMetaTypeImpl localStringMetaType=new LocalStringMetaTypeImpl();
	LocalStringTypeImpl localStringType=new LocalStringTypeImpl();
	public boolean validateType() {
		if (localStringMetaType.getDomNode()==null){
			localStringMetaType.setDomNode(getDomNode());
		}
		return localStringMetaType.validateType();
	}
	public LocalStringMetaType getLocalStringMetaType(){
		if (localStringMetaType.getDomNode()==null){
			localStringMetaType.setDomNode(getDomNode());
		}
		return localStringMetaType;
	}

	public LocalStringType getLocalStringType() {
		if (localStringType.getDomNode()==null){
			localStringType.setDomNode(getDomNode());
		}
		return localStringType;
	}

	public int getType() {
		// The match is on the qualified name, so only an attribute written with the xsi prefix
		// counts. Values compare case-insensitively: xsi:type="localstringtype" gives 1, and an
		// absent or unknown value gives -1.
		String xPath="@*[name()='xsi:type']";
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return -1;
		}
		String value=node.getText();
		if (value.equalsIgnoreCase("LocalStringMetaType")){
			return 0;
		}
		if (value.equalsIgnoreCase("LocalStringType")){
			return 1;
		}
		return -1;
	}


}
