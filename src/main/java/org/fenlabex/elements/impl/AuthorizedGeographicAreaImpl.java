/*
 * Wraps one dom4j node, set through setDomNode, and reads or edits its text, attributes and child
 * content through XPath queries that start at that node. Every method except the two node
 * accessors goes through the domNode field, so setDomNode must be called before them. The query
 * helpers turn matched nodes into new wrapper objects chosen by element name. The two datatype
 * views and validateType work on the same node, which is attached to them only when first used.
 * Setters return this so calls can be chained.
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
import org.fenlabex.elements.AuthorizedGeographicArea;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AuthorizedGeographicAreaImpl implements AuthorizedGeographicArea,IDom4jNodeObject{
	private Node domNode;
	public Node getDomNode(){
		return domNode;
	}
	
	public void setDomNode(Node domNode){
		this.domNode=domNode;
	}
	
	/**
	 * Both views start with no node and get domNode only when first requested; after that they
	 * keep the node they were given, even if setDomNode later points this object elsewhere.
	 */
	LocalStringMetaTypeImpl localStringMetaType=new LocalStringMetaTypeImpl();
	LocalStringTypeImpl localStringType=new LocalStringTypeImpl();
	
	public LocalStringMetaType getLocalStringMetaType(){
		if(localStringMetaType.getDomNode()==null){
			localStringMetaType.setDomNode(getDomNode());
		}
		return localStringMetaType;
	}
	
	public LocalStringType getLocalStringType(){
		if(localStringType.getDomNode()==null){
			localStringType.setDomNode(getDomNode());
		}
		return localStringType;
	}
	
	public Object getNodeByXPath(String nodeXPath){
		// The template is only the placeholder, so the result is nodeXPath itself; the
		// concatenation turns a null argument into the text "null".
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		// Only the first match is used.
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		
		String name=node.getName();
		
		// A node without a name cannot be mapped to a wrapper class, so it is treated like no
		// match.
		if(name==null){
			return null;
		}
		
		IDom4jNodeObject nodeObject=null;
		
		// The element Abstract, for example, maps to org.fenlabex.elements.impl.AbstractImpl. Any
		// failure returns null: a missing class, no usable no-arg constructor, or a class that is
		// not an IDom4jNodeObject.
		try{
			// the wrapper class is looked up from the element name
			nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		}catch(Exception ex){
			return null;
		}
	}
	
	/**
	 * Each match is wrapped the same way as in getNodeByXPath, in match order. No matches give an
	 * empty list, but one nameless node or one name without a wrapper class makes the whole call
	 * return null rather than a partial list.
	 */
	public List getNodesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		List nodeList=domNode.selectNodes(localPath);
		if(nodeList==null)
			return null;
		
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node node=(Node)nodeList.get(i);
			IDom4jNodeObject nodeObject=null;
			try{
				String name=node.getName();
				if(name==null)
					return null;
				nodeObject=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * For an attribute match the result is its value; for an element it is dom4j's getText of that
	 * element.
	 */
	public String getValueByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		
		String value=node.getText();
		
		return value;
	}
	
	/**
	 * Gathers getText of every match in order; no matches give an empty list, not null.
	 */
	public List getValuesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		List nodeList=domNode.selectNodes(localPath);
		if(nodeList==null)
			return null;
		
		List resultList=new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			try{
				String value=oneNode.getText();
				resultList.add(value);
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	public String getXPath(){
		// dom4j's unique path is absolute and adds positional predicates where siblings share a
		// name.
		return domNode.getUniquePath();
	}

	/**
	 * Only the first match is changed; no match, or a match without a name, throws
	 * NodeNotFoundException.
	 */
	public void setValueByXPath(String nodeXPath,String text) throws XMLException{
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null)
		{
			throw new NodeNotFoundException();
		}else{
			String name = node.getName();
			if(name==null){
				throw new NodeNotFoundException();
			}
			name = name.trim();
			// For these four element names every existing child, elements included, is replaced by
			// one CDATA section; other nodes get plain setText. Example: writing a<b into an
			// Abstract element serializes as a CDATA section, while in any other element the < is
			// escaped on output.
			if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
				List contents;
				contents = new ArrayList();
				// The null check keeps a null argument from becoming the text "null"; a non-null
				// string passes through unchanged.
				CDATA contentNode= DocumentHelper.createCDATA(text == null ? null : text+"");
				contents.add(contentNode);
				((Element)node).setContent(contents);
			}
			else{
				node.setText(text);
			}
		}
	}
	
	public String asXML(){
		String xPath=".";
		
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null)
			return null;
		
		return node.asXML();
	}
	
	public String getText(){
		String xPath=".";
		
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null)
			return null;
		
		String value=node.getText();
		
		return value;
	}
	
	public AuthorizedGeographicArea setText(String text){
		String xPath=".";
		
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		// When the query finds nothing the call does nothing, but it still returns this.
		if(node!=null){
			node.setText(text == null ? null : text+"");
		}
		
		return this;
	}
	
	public boolean hasCDATA() throws XMLException {
		
		// Only direct children are checked, and domNode must be an Element; a CDATA section inside
		// a child element does not count.
		Element element=(Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++){
			Node child=(Node)contents.get(i);
			if(child.getNodeType()==Node.CDATA_SECTION_NODE){
					return true;
			}
		}
		return false;
	}
	
	public String getXML(){
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null)
			return null;
		
		return StringUtil.removeOutsideTag(node.asXML());
	}
	
	public String getXMLText(){
		String xPath=".";
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null)
			return null;
		
		return StringUtil.filterAllTag(node.asXML());
	}
	
	/**
	 * All current children of domNode, child elements included, are discarded and one CDATA
	 * section is left.
	 */
	public AuthorizedGeographicArea setContentCDATA(String content) {
		List contents;
		contents = new ArrayList();

		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : content+"");
		contents.add(contentNode);
		((Element) domNode).setContent(contents);
		return this;
	}
	
	public AuthorizedGeographicArea setContentXML(String domXML) throws XMLException{  
		List contents;
		contents = new ArrayList();
		// Null input and unparsable input raise the same XMLException; the element's old content
		// survives both, because setContent runs only after a successful parse.
		if(domXML==null)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}			
		Document aDoc = null;
		try{
			// The wrapper element lets several sibling elements parse as one document. All
			// children are copied across, so text or comments between them are kept.
			String frag = "<fragment>"+domXML+"</fragment>";
			aDoc = DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = aDoc.getRootElement();
		List eles = ((Element)contentNode).content();
		for(int i=0;i<eles.size();i++){
			contents.add(eles.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	
	public String getLangAttr(){
		String xPath="@xml:lang";
		
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		
		String value=node.getText();
		
		return value;
	}
	
	public AuthorizedGeographicArea setLangAttr(String lang){
		String xPath="@xml:lang";
		Node node=(Node)domNode.selectSingleNode(xPath);
		if(node==null){
			((Element)domNode).addAttribute("xml:lang",   lang == null ? null : lang+"");   
		}
		else{
			node.setText(lang == null ? null : lang+"");
		}
		return this;
	}
	public String getIdAttr(){
		String xPath="@id";
		
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		
		String value=node.getText();
		
		return value;
	}
	
	/**
	 * dom4j's addAttribute replaces an existing attribute of the same name and removes it when the
	 * value is null, so setIdAttr(null) deletes id.
	 */
	public AuthorizedGeographicArea setIdAttr(String id){
		((Element)domNode).addAttribute("id",   id == null ? null : id+"");   
		return this;
	}
	
	public String getEidAttr(){
		String xPath="@eid";
		
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		
		String value=node.getText();
		
		return value;
	}
	
	/**
	 * Same rules as setIdAttr: an existing eid is replaced, and null removes it.
	 */
	public AuthorizedGeographicArea setEidAttr(String eid){
		((Element)domNode).addAttribute("eid",   eid == null ? null : eid+"");   
		return this;
	}
	
	/**
	 * Validation uses only the LocalStringMetaType view, whatever getType reports; domNode is
	 * attached to that view first if it has none yet.
	 */
	public boolean validateType(){
		if(localStringMetaType.getDomNode()==null){
			localStringMetaType.setDomNode(getDomNode());
		}
		return localStringMetaType.validateType();
	}
	
	/**
	 * The attribute is matched by its literal qualified name, so it must carry the prefix xsi; the
	 * value is compared without regard to case. Example: xsi:type="localstringtype" gives 1,
	 * "LocalStringMetaType" gives 0, and a missing attribute or any other value gives -1.
	 */
	public int getType(){
		String xPath="@*[name()='xsi:type']";
		Node node=(Node)domNode.selectSingleNode(xPath);
		if(node==null){
			return -1;
		}
		String value=node.getText();
		if(value.equalsIgnoreCase("LocalStringMetaType")){
			return 0;
		}
		
		if(value.equalsIgnoreCase("LocalStringType")){
			return 1;
		}
		return -1;
	}
}
