/*
 * Holds a dom4j node given through setDomNode and gives access to its text, attributes and
 * children through XPath queries that start at that node. Apart from getDomNode and setDomNode,
 * each method reads the domNode field, so a node must be set first. Matches can be returned as
 * strings or as new wrapper objects found by element name. The LocalStringMetaType and
 * LocalStringType views share the same node, getting it lazily on first use, and setters return
 * this for chaining.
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
import org.fenlabex.elements.AuthorizedText;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AuthorizedTextImpl implements AuthorizedText,IDom4jNodeObject{
	private Node domNode;
	public Node getDomNode(){
		return domNode;
	}
	
	public void setDomNode(Node domNode){
		this.domNode=domNode;
	}
	
	/**
	 * These views have no node until their getter or validateType first runs; from then on they
	 * keep that node, even if setDomNode is called again with another one.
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
		String xPath="${nodeXPath}";
		// Because the template consists only of the placeholder, this yields nodeXPath unchanged,
		// and a null argument becomes the text "null".
		xPath = StringUtil.replace(xPath, "${nodeXPath}", nodeXPath+"");
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		
		String name=node.getName();
		
		// Nodes such as text have no name and so no wrapper class; they give null here.
		if(name==null){
			return null;
		}
		
		IDom4jNodeObject nodeObject=null;
		
		// The wrapper class name is the element name plus Impl: LogContent becomes
		// org.fenlabex.elements.impl.LogContentImpl. A missing class, a failed instantiation or a
		// failed cast all return null.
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
	 * Builds one wrapper per match, in match order, the same way getNodeByXPath does. No matches
	 * give an empty list; a single unnamed node or unknown element name discards everything and
	 * returns null. Example: two Comment elements and one text node together give null.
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
	 * Returns the attribute value or element text of the first match only.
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
	 * Each match contributes its getText; no matches give an empty list.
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
		return domNode.getUniquePath();
	}

	/**
	 * Changes only the first match. A missing or unnamed match throws NodeNotFoundException
	 * instead of creating a node.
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
			// These four element names take their value as one CDATA section that replaces all of
			// the element's children, child elements included; any other node takes plain text
			// through setText.
			if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
				List contents;
				contents = new ArrayList();
				// Checking for null first stops a null argument from being written as "null".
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
	
	public AuthorizedText setText(String text){
		String xPath=".";
		
		String localPath=XPathBuilder.buildLocalPath(xPath);
		
		Node node=(Node)domNode.selectSingleNode(localPath);
		
		// If the query finds no node, nothing changes and this is still returned.
		if(node!=null){
			node.setText(text == null ? null : text+"");
		}
		
		return this;
	}
	
	public boolean hasCDATA() throws XMLException {
		
		// Looks only at direct children, so domNode must be an Element; CDATA deeper in the tree
		// is not seen.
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
	 * Every current child of domNode is removed and one CDATA section takes its place.
	 */
	public AuthorizedText setContentCDATA(String content) {
		List contents;
		contents = new ArrayList();

		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : content+"");
		contents.add(contentNode);
		((Element) domNode).setContent(contents);
		return this;
	}
	
	public AuthorizedText setContentXML(String domXML) throws XMLException{  
		List contents;
		contents = new ArrayList();
		// Both null and unparsable input give the same XMLException, and the element keeps its old
		// content, because setContent is reached only after parsing succeeds.
		if(domXML==null)
		{
			throw new XMLException("输入的字符串不是合法的XML片段");
		}			
		Document aDoc = null;
		try{
			// Wrapping the input allows several top-level elements in one parse. All nodes are
			// taken from the result, so loose text and comments are kept.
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
	
	public AuthorizedText setLangAttr(String lang){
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
	 * dom4j's addAttribute overwrites an id of the same name, and a null value removes the
	 * attribute.
	 */
	public AuthorizedText setIdAttr(String id){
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
	 * An existing eid is overwritten, and null removes it, as with setIdAttr.
	 */
	public AuthorizedText setEidAttr(String eid){
		((Element)domNode).addAttribute("eid",   eid == null ? null : eid+"");   
		return this;
	}
	
	/**
	 * Only the LocalStringMetaType view is checked, regardless of getType; it is first given
	 * domNode if it has none.
	 */
	public boolean validateType(){
		if(localStringMetaType.getDomNode()==null){
			localStringMetaType.setDomNode(getDomNode());
		}
		return localStringMetaType.validateType();
	}
	
	/**
	 * Looks up the attribute by the literal name xsi:type and compares its value without regard to
	 * case. Example: "LOCALSTRINGMETATYPE" gives 0, "LocalStringType" gives 1, and no attribute or
	 * another value gives -1.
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
