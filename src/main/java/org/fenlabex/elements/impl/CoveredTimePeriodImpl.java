/*
 * Wraps one dom4j node and offers reads and writes on it, each resolving a relative XPath through
 * XPathBuilder against that node before touching the tree. Lookups turn matched elements into
 * wrapper objects by reflection, so an element whose name has a matching Impl class in this
 * package comes back as its own wrapper. Writes either set plain text, replace all content with
 * one CDATA section, or splice in a parsed XML fragment. setDomNode has to run before any other
 * method, since each one reads domNode directly, and the string type helper is bound to the same
 * node lazily.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.CoveredTimePeriod;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CoveredTimePeriodImpl implements CoveredTimePeriod,IDom4jNodeObject{

	/**
	 * Null until setDomNode is called; every lookup and edit in this class acts on this node or
	 * its descendants.
	 */
	private Node domNode;
	
	public Node  getDomNode(){
	    return domNode;
	}
	
	public void setDomNode(Node domNode){
	    this.domNode = domNode;
	}
	
		/**
		 * Type helper shared by getStringMetaType and validateType; it receives this wrapper's
		 * node the first time either runs while it has none, and this class never rebinds it after
		 * that.
		 */
		StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();
	
	public StringMetaType getStringMetaType(){
	if(stringMetaType.getDomNode() == null)
	    stringMetaType.setDomNode(getDomNode());
	return stringMetaType;
	}

public Object getNodeByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		
		// A null path does not fail here: String.valueOf turns it into the text null, which is
		// then passed on as the query.
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		
		String dotXPath = XPathBuilder.buildLocalPath(xPath);
		
		// Only the first match is used, and no match gives null instead of an exception.
		Node node = domNode.selectSingleNode(dotXPath);
		if(node==null)
			return null;
		
		// Nameless nodes such as dom4j text nodes return null here; a named node with no matching
		// class, such as an attribute, ends in the catch below and also yields null.
		String name = node.getName();
		
		if(name==null)		
			return null;
		
		IDom4jNodeObject object = null;

		try{
		// the element name selects its implementation class
		Class nodeClass = Class.forName("org.fenlabex.elements.impl."+name+"Impl");
		object = (IDom4jNodeObject)nodeClass.newInstance();
		object.setDomNode(node);
		}catch(Exception ex){
		return null;
		}
		return object;
	}
	
	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		
		String dotXPath = XPathBuilder.buildLocalPath(xPath);
		
		List nodeList = domNode.selectNodes(dotXPath);
		
		if(nodeList==null)
			return null;
		
		List resultList = new ArrayList();
		
		// Wrappers keep the order of selectNodes, and an empty match set gives an empty list
		// rather than null.
		for(int i=0;i<nodeList.size();i++){
		
			Node node = (Node)nodeList.get(i);
			
			IDom4jNodeObject object = null;
			
			try{
			String name = node.getName();
			if(name == null)
				return null;
			// the element name selects its implementation class
			Class nodeClass = Class.forName("org.fenlabex.elements.impl."+name+"Impl");
			object = (IDom4jNodeObject)nodeClass.newInstance();
			object.setDomNode(node);
			resultList.add(object);
			}catch(Exception ex){
			return null;
			}
		}
		return resultList;
	}
	
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		
		String dotXPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = domNode.selectSingleNode(dotXPath);
		if(node==null)
			return null;
			
		// For an attribute match this is the attribute value, so a path of "@id" returns the id
		// string.
		String value = node.getText();
		return value;
	}
	
	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		
		String dotXPath = XPathBuilder.buildLocalPath(xPath);
		
		List nodeList = domNode.selectNodes(dotXPath);
		
		if(nodeList==null)
			return null;
		
		List resultList = new ArrayList();
		
		for(int i=0;i<nodeList.size();i++){
		
			Node oneNode = (Node)nodeList.get(i);
			try{
				// Text values are collected in match order; attribute matches contribute their
				// values.
				resultList.add(oneNode.getText());
			}catch(Exception ex){
				return null;
			}
		}
		
		return resultList;
	}
	
	public String getXPath() {
		// dom4j builds an absolute path from the document root, adding positional indexes where
		// siblings share a name.
		return domNode.getUniquePath();
	}
	
	public void setValueByXPath(String nodeXPath,String text) throws XMLException{
		String xPath = "${nodeXPath}";
		
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		
		String dotXPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = domNode.selectSingleNode(dotXPath);
		if(node==null){
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		
		if(name == null)
			throw new NodeNotFoundException();
		// The name is compared after trimming.
		name = name.trim();
		
		// These four element names have all existing children replaced by one CDATA section, so
		// markup characters in the text stay literal; every other node, attributes included, takes
		// plain text.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}
	
public String asXML(){
	String xPath = ".";
				
	String dotXPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
			
	Node node = domNode.selectSingleNode(dotXPath);
	if(node==null)
		return null;
		
	return node.asXML();
	}

public String getText(){
	String xPath = ".";
				
	String dotXPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
			
	Node node = domNode.selectSingleNode(dotXPath);
	if(node==null)
		return null;
		
	String text = node.getText();
	return text;
	}

public CoveredTimePeriod setText(String _text){
	String xPath = ".";
				
	String dotXPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
			
	Node node = domNode.selectSingleNode(dotXPath);
	// If the lookup finds nothing the text stays as it was, yet this is still returned so chained
	// calls go on.
	if(node != null)
		node.setText(_text == null?null:String.valueOf(_text));
	return this;
	}

public boolean hasCDATA() throws XMLException{
	// The cast requires domNode to be an Element, and only direct children are checked, so CDATA
	// nested deeper gives false.
	Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++){
				Node child = (Node)contents.get(i);
				if(child.getNodeType() == Node.CDATA_SECTION_NODE)
						return true;
		}
		return false;
	}

public String getXML(){
	String xPath = ".";
				
	String dotXPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
			
	Node node = domNode.selectSingleNode(dotXPath);
	if(node==null)
		return null;
		
	String xml = node.asXML();
	return StringUtil.removeOutsideTag(xml);
	}

public String getXMLText(){
	String xPath = ".";
				
	String dotXPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
			
	Node node = domNode.selectSingleNode(dotXPath);
	if(node==null)
		return null;
		
	String xml = node.asXML();
	return StringUtil.filterAllTag(xml);
	}

public CoveredTimePeriod setContentCDATA(String content){
	List contents = new ArrayList();
	// Every existing child, elements included, is replaced by this single CDATA section.
	CDATA contentNode = DocumentHelper.createCDATA(content == null?null:String.valueOf(content));
	contents.add(contentNode);
	((Element)domNode).setContent(contents);
	return this;
	}

public CoveredTimePeriod setContentXML(String domXML) throws XMLException{
		List contents = new ArrayList();
		
		if(domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try{
			// The synthetic root lets a fragment with several top-level nodes or bare text parse
			// as one document; for example "<a/>x<b/>" yields three children: element a, text x,
			// element b.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node root = doc.getRootElement();
		// All child nodes are kept; text and comments between them are kept too, and all
		// existing content of domNode is replaced.
		List children = ((Element)root).content();
		for(int i=0;i<children.size();i++ ){
			contents.add(children.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}

public String getIdAttr(){
	String xPath = "@id";
				
	String dotXPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);

	Node node = domNode.selectSingleNode(dotXPath);
	// An absent id attribute gives null, while an empty one gives an empty string.
	if(node == null)
		return null;
	String value = node.getText();
	return value;
	}

public CoveredTimePeriod setIdAttr(String _id){
		((Element)domNode).addAttribute("id",_id == null?null:String.valueOf(_id));
	return this;
	}

public String getEidAttr(){
	String xPath = "@eid";
				
	String dotXPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);

	Node node = domNode.selectSingleNode(dotXPath);
	// An absent eid attribute gives null, while an empty one gives an empty string.
	if(node == null)
		return null;
	String value = node.getText();
	return value;
	}

public CoveredTimePeriod setEidAttr(String _eid){
		((Element)domNode).addAttribute("eid",_eid == null?null:String.valueOf(_eid));
	return this;
	}

public boolean validateType(){
			if(stringMetaType.getDomNode() == null)
				stringMetaType.setDomNode(getDomNode());
			// The result comes from the helper, which is first bound to this wrapper's node if it
			// has none yet.
			return stringMetaType.validateType();
		}
}
