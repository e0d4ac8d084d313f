/*
 * Wraps one dom4j node that holds Audience child elements, and offers both general XPath access
 * and typed helpers for those children. Each generic XPath method puts the caller's path through
 * XPathBuilder.buildLocalPath and evaluates the result against the wrapped node. Matches come back
 * as text, or as wrapper objects whose class is chosen from the element name and which share the
 * same tree. The attribute setters and the Audience add and remove methods edit that tree in
 * place. setDomNode must be called before any other method, since every one dereferences domNode,
 * and the setters and add methods also cast it to Element.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Audience;
import org.fenlabex.elements.AudienceInfo;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

//*************************************************************************
public class AudienceInfoImpl implements AudienceInfo , IDom4jNodeObject {
//*************************************************************************

	// DOM引用
	private Node domNode;
	
	
	/*
		inherit by IDom4jNodeObject
	*/
	
	//*************************************************************************
	public Node getDomNode(){
	//*************************************************************************
		return domNode;
	}// getDomNode end
	
	//*************************************************************************
	public void setDomNode(Node domNode){
	//*************************************************************************
		this.domNode = domNode;
	} // setDomNode end
	
	//*************************************************************************
	public Object getNodeByXPath(String nodeXPath){
	//*************************************************************************
		String xPath = "${nodeXPath}";
		// String.valueOf turns a null argument into the text "null", so a null path is searched
		// for literally rather than failing here.
		xPath = StringUtil.replace(xPath,"${nodeXPath}",
				String.valueOf( nodeXPath ));
		// The built path, not the raw argument, is what gets evaluated against the wrapped node.
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(localPath);
		// No match yields null instead of an exception.
		if(node==null) return null;
		String name = node.getName();
		// Nodes that carry no name cannot be mapped to a wrapper class, so they also yield null.
		if(name==null) return null;
		IDom4jNodeObject nodeObject = null;
		try{
			// The element name picks the wrapper class: an element named Audience becomes
			// org.fenlabex.elements.impl.AudienceImpl, created with its no-argument constructor.
			nodeObject = ( IDom4jNodeObject )Class.forName(
				new StringBuilder( "org.fenlabex.elements.impl." )
				.append( name ).append( "Impl" ).toString() ).newInstance();
			// The wrapper is bound to the matched node itself, so edits made through it change
			// this same document.
			nodeObject.setDomNode(node);
		}catch( Exception ex ){
			// Any reflective failure yields null: a missing class, a class without an accessible
			// no-argument constructor, or one that does not implement IDom4jNodeObject.
			return null;
		}//>end.try
		return nodeObject;
	} // getNodeByXPath end
	
	//*************************************************************************
	public List getNodesByXPath(String nodeXPath){
	//*************************************************************************
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",
				String.valueOf( nodeXPath ));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		// A null selection is passed through as null, which is distinct from an empty list.
		if(nodes==null) return null;
		List resultList = new ArrayList();
		// Wrappers are added in the order the selection returns the nodes.
		for(int i=0;i<nodes.size();i++){
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject nodeObject = null;
			try{
				String name = node.getName();
				if(name!=null){
					nodeObject = (IDom4jNodeObject)Class.forName(
						new StringBuilder( "org.fenlabex.elements.impl." )
						.append( name ).append( "Impl" ).toString() ).newInstance();
					nodeObject.setDomNode(node);
					resultList.add(nodeObject);
				}else{
					// A single unnamed match discards the wrappers already built and makes the
					// whole result null.
					return null;
				}//>end.if_else_if
			}catch(Exception ex){
				// This is all-or-nothing: if the second of three matches has no Impl class, the
				// caller gets null, not a list holding one wrapper.
				return null;			
			}//>end.try
		}//>end.for
		return resultList;
	} // getNodesByXPath end
	
	//*************************************************************************
	public String getValueByXPath(String nodeXPath){
	//*************************************************************************
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",
				String.valueOf( nodeXPath ));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(localPath);
		if(node==null) return null;
		// For an element this is its text content; for an attribute path such as "@x" it is the
		// attribute value.
		String text = node.getText();
		return text;
	} // getValueByXPath end
	
	//*************************************************************************
	public List getValuesByXPath(String nodeXPath){
	//*************************************************************************
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",
				String.valueOf( nodeXPath ));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
		if(nodes==null) return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodes.size();i++){
			Node oneNode = (Node)nodes.get(i);
			try{
				// The values stay in selection order, and empty strings are kept, so indexes line
				// up with getNodesByXPath.
				resultList.add(oneNode.getText());
			}catch(Exception ex){
				return null;
			}//>end.try
		}//>end.for
		return resultList;
	}//>getValuesByXPath end
	
	//*************************************************************************
	public String getXPath(){
	//*************************************************************************
		return domNode.getUniquePath();
	}
	//*************************************************************************
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
	//*************************************************************************
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",
				String.valueOf( nodeXPath ));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(localPath);
		// A missing node is an error here, unlike the getters, which return null.
		if(node==null) throw new NodeNotFoundException();
		String name = node.getName();
		if(name==null) throw new NodeNotFoundException();
		// The name is trimmed before it is compared with the CDATA element names.
		name = name.trim();
		// For these four names, all existing children are replaced by one CDATA section. For
		// example, text "a<b" on Comment is stored as <Comment><![CDATA[a<b]]></Comment>, while
		// other nodes get escaped text through setText.
		if(name.equals("Abstract")||name.equals("Comment")
				||name.equals("DataContent")
				||name.equals("LogContent")){
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text==null?null:text);
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			node.setText(text);
		}//>.if_else_if
	}//> setValueByXPath
	
	//*************************************************************************
	public String asXML(){
	//*************************************************************************
		String xPath = ".";
		// "." runs through the same builder and refers to the wrapped node.
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(localPath);
		if(node==null) return null;
		// The result is the node's markup including its whole subtree.
		return node.asXML();
	}// [End] asXML
	
	

	/*
		inherit by AudienceInfo
	*/
	
	//*************************************************************************
	public String getIdAttr(){
	//*************************************************************************
		String xPath = "@id";
		// An absent attribute gives null, so callers can tell it apart from an empty value.
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = node.getText();
		return text;
	}

	//*************************************************************************
	public AudienceInfo setIdAttr(String _id){
	//*************************************************************************
		((Element)domNode).addAttribute("id", _id==null?null:String.valueOf(_id));
		// The addAttribute call above overwrites any existing id, and dom4j removes the attribute
		// when the value is null. Returning this allows chained setter calls.
		return this;
	}

	//*************************************************************************
	public String getEidAttr(){
	//*************************************************************************
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(localPath);
		if(node==null) return null;
		String text = node.getText();
		return text;
	}

	//*************************************************************************
	public AudienceInfo setEidAttr(String _eid){
	//*************************************************************************
		((Element)domNode).addAttribute("eid", _eid==null?null:String.valueOf(_eid));
		// Same overwrite, null-removal and chaining behaviour as setIdAttr, applied to eid.
		return this;
	}

	//*************************************************************************
	public void removeAudience(){
	//*************************************************************************
		String xPath = "*[name()='Audience']";
		// The built path is discarded, so the selection below uses the relative expression exactly
		// as written.
		XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(xPath);
		// Only the first Audience child is detached, and having none is a silent no-op.
		if(node==null) return ;
		node.detach();
		return ;
	} // [End] removeAudience

	//*************************************************************************
	public Audience getAudience(int index){
	//*************************************************************************
		String xPath = "*[name()='Audience'][${index}+1]";
		// The XPath position is one-based, so index 0 becomes [0+1] and selects the first Audience
		// child. A negative or too-large index matches nothing and returns null.
		xPath = StringUtil.replace(xPath,"${index}",
				String.valueOf( index ));
		XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(xPath);
		if(node==null) return null;
		// Audience children are always wrapped in AudienceImpl here, without the name-based lookup
		// that getNodeByXPath uses.
		IDom4jNodeObject audienceObj = new AudienceImpl();
		audienceObj.setDomNode(node);
		return (Audience)audienceObj;
	} // [End] getAudience

	//*************************************************************************
	public List getAudienceList(){
	//*************************************************************************
		String xPath = "*[name()='Audience']";
		XPathBuilder.buildLocalPath(xPath);
		// When there are no Audience children this returns an empty list, never null.
		List nodeList  = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject audienceObj = new AudienceImpl();
			audienceObj.setDomNode(oneNode);
			resultList.add(audienceObj);
		}
		return resultList;
	} // [End] getAudienceList

	//*************************************************************************
	public Audience addAudience(){
	//*************************************************************************
		Element element = ((Element)domNode).addElement("Audience");
		IDom4jNodeObject audienceObj = new AudienceImpl();
		audienceObj.setDomNode(element);
		return (Audience)audienceObj;
	} // [End] addAudience

	//*************************************************************************
	public Audience addAudienceOfRelationType(){
	//*************************************************************************
		Element element = ((Element)domNode).addElement("Audience");
		// The attribute is added under the qualified name "xsi:type" with the value RelationType,
		// so the element is marked as that variant.
		element.addAttribute("xsi:type","RelationType");
		IDom4jNodeObject audienceObj = new AudienceImpl();
		audienceObj.setDomNode(element);
		return (Audience)audienceObj;
	} // [End] addAudience[type=RelationType]

	//*************************************************************************
	public void removeAudience(int index){
	//*************************************************************************
		String xPath = "*[name()='Audience'][${index}+1]";
		// The same one-based shift applies, so removeAudience(1) detaches the second Audience
		// child.
		xPath = StringUtil.replace(xPath,"${index}",
				String.valueOf( index ));
		XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(xPath);
		// An out-of-range index is ignored without error.
		if(node!=null) node.detach();
		return ;
	} // [End] removeAudience

	//*************************************************************************
	public void removeAllAudience(){
	//*************************************************************************
		String xPath = "*[name()='Audience']";
		XPathBuilder.buildLocalPath(xPath);
		// All matches are collected before any detach, so removing nodes does not change which
		// ones the loop visits.
		List nodes  = domNode.selectNodes(xPath);
		for(int i=0;i<nodes.size();i++){
			Node node = (Node)nodes.get(i);
			node.detach();
		}
	} // [End] removeAllAudience

}// [END] AudienceInfoImpl class
