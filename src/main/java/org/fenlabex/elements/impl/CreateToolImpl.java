/*
 * Exposes reads and edits on one wrapped dom4j node, with each operation turning a relative XPath
 * into a query through XPathBuilder and applying it to that node. Matched elements are wrapped by
 * reflection, taking the element name plus Impl as a class in this package, so callers receive
 * typed wrappers for descendants. Edits write plain text, swap the whole content for a CDATA
 * section, or insert the children of a parsed XML fragment. Every method dereferences domNode, so
 * setDomNode must come first; the string type helper takes the same node on first use.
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
import org.fenlabex.elements.CreateTool;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CreateToolImpl implements CreateTool,IDom4jNodeObject{

	/**
	 * Stays null until setDomNode runs; all queries and edits here start from this node.
	 */
	private Node domNode;
	
	public Node  getDomNode(){
	    return domNode;
	}
	
	public void setDomNode(Node domNode){
	    this.domNode = domNode;
	}
	
		/**
		 * Helper used by getStringMetaType and validateType; whichever runs first while it has no
		 * node gives it this wrapper's node, and nothing in this class replaces that binding
		 * later.
		 */
		StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();
	
	public StringMetaType getStringMetaType(){
	if(stringMetaType.getDomNode() == null)
	    stringMetaType.setDomNode(getDomNode());
	return stringMetaType;
	}

public Object getNodeByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		
		// String.valueOf makes a null path into the text null, so no exception is raised at this
		// step.
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		
		String dotXPath = XPathBuilder.buildLocalPath(xPath);
		
		// Only the first match counts; no match returns null instead of throwing.
		Node node = domNode.selectSingleNode(dotXPath);
		if(node==null)
			return null;
		
		// dom4j gives null for nameless nodes such as text, and a named node lacking an Impl
		// class, such as an attribute, reaches the catch below and also returns null.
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
		// Every reflection problem, from a missing class to a failed instantiation or a class that
		// is not an IDom4jNodeObject, becomes null.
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
		
		// Wrappers follow the order of selectNodes; no matches give an empty list, not null.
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
			
		// An attribute match yields its value here, for instance "@eid" returns the eid string.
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
				// Values are gathered in match order, attribute matches giving their values.
				resultList.add(oneNode.getText());
			}catch(Exception ex){
				return null;
			}
		}
		
		return resultList;
	}
	
	public String getXPath() {
		// dom4j returns an absolute path from the root, with positional indexes where sibling
		// names repeat.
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
		// The name is trimmed before the comparison below.
		name = name.trim();
		
		// For these four names all children are swapped for a single CDATA section, keeping markup
		// characters literal; other nodes, attributes included, receive plain text.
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

public CreateTool setText(String _text){
	String xPath = ".";
				
	String dotXPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);
			
	Node node = domNode.selectSingleNode(dotXPath);
	// When nothing is found the text is left alone, but this is still returned so a call chain
	// continues.
	if(node != null)
		node.setText(_text == null?null:String.valueOf(_text));
	return this;
	}

public boolean hasCDATA() throws XMLException{
	// domNode must be an Element for this cast, and only direct children are examined, so CDATA
	// deeper down gives false.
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

public CreateTool setContentCDATA(String content){
	List contents = new ArrayList();
	// The given text becomes the only child, replacing all existing content, elements included.
	CDATA contentNode = DocumentHelper.createCDATA(content == null?null:String.valueOf(content));
	contents.add(contentNode);
	((Element)domNode).setContent(contents);
	return this;
	}

public CreateTool setContentXML(String domXML) throws XMLException{
		List contents = new ArrayList();
		
		if(domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try{
			// The added root lets input with several top-level nodes or loose text parse as one
			// document; for example "<p/>y" yields two children, element p and text y.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node root = doc.getRootElement();
		// All nodes survive; text or comments between them are kept, and the previous content
		// of domNode is replaced entirely.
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
	// No id attribute gives null; an empty one gives an empty string.
	if(node == null)
		return null;
	String value = node.getText();
	return value;
	}

public CreateTool setIdAttr(String _id){
		((Element)domNode).addAttribute("id",_id == null?null:String.valueOf(_id));
	return this;
	}

public String getEidAttr(){
	String xPath = "@eid";
				
	String dotXPath = org.fenlabex.XPathBuilder.buildLocalPath(xPath);

	Node node = domNode.selectSingleNode(dotXPath);
	// No eid attribute gives null; an empty one gives an empty string.
	if(node == null)
		return null;
	String value = node.getText();
	return value;
	}

public CreateTool setEidAttr(String _eid){
		((Element)domNode).addAttribute("eid",_eid == null?null:String.valueOf(_eid));
	return this;
	}

public boolean validateType(){
			if(stringMetaType.getDomNode() == null)
				stringMetaType.setDomNode(getDomNode());
			// The helper supplies the result after being bound to this wrapper's node if it had
			// none.
			return stringMetaType.validateType();
		}
}
