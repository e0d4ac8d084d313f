/*
 * Binds one dom4j element so an IsCDATA value can be read and rewritten through typed methods.
 * setDomNode must be called first, since every other method reads domNode. Path queries run their
 * argument through XPathBuilder.buildLocalPath and evaluate it against that node. Matches are
 * returned as strings, or as wrapper objects whose class is chosen from the element name. The
 * BooleanMetaType helper is bound lazily to the same node, both by its getter and by validateType.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BooleanMetaType;
import org.fenlabex.datatypes.impl.BooleanMetaTypeImpl;
import org.fenlabex.elements.IsCDATA;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class IsCDATAImpl implements IsCDATA, IDom4jNodeObject{
	private Node domNode;

	public Node getDomNode(){
		return domNode;
	}
	
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * The helper begins with no node and takes domNode on first use; once it holds a node, a later
	 * setDomNode on this wrapper does not reach it.
	 */
	BooleanMetaTypeImpl booleanMetaType = new BooleanMetaTypeImpl();
	public BooleanMetaType getBooleanMetaType(){
		if(booleanMetaType.getDomNode()==null)
		  booleanMetaType.setDomNode(getDomNode());
		return booleanMetaType;
	}
   

	public  Object getNodeByXPath(String nodeXPath)  {
		String xPath = "${nodeXPath}";
		// The argument replaces the single placeholder; a null argument becomes the path text
		// "null" through String.valueOf.
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node =  (Node) domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;			
		}
		
		String name = node.getName();
		if(name==null){
			return null;
		}
		
		IDom4jNodeObject nodeObject = null;
		try{
			// the wrapper class is looked up by the element name
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl"+"."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		}catch(Exception ex){
			return null;
		}
	}



	public  List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if(nodeList==null){
			return null;
		}
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try{
				String name = node.getName();
				// One nameless or unloadable node discards the wrappers already built and returns
				// null for the whole call; no matches gives an empty list.
				if(name==null){
					return null;
				}
			
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl"+"."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}catch(Exception ex){
				return null;
			}
			
		}
		return resultList;
		
	}


    public  String getValueByXPath(String nodeXPath)   {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node =  (Node) domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		// An element yields its own direct text, while an attribute yields its value.
		String value = node.getText();
		
		return value;

	}
    
    
    public  List getValuesByXPath(String nodeXPath)   {
    	String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		
		if(nodeList==null){
			return null;
		}
		
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode = (Node) nodeList.get(i);
			try{
				resultList.add(oneNode.getText());
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
		
	}

	public String getXPath(){
		// dom4j's unique path is absolute and uses positional predicates, so it depends on sibling
		// order at the time of the call.
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node =  (Node) domNode.selectSingleNode(localPath);
				
		// A path that matches nothing raises NodeNotFoundException instead of returning null.
		if(node==null){
			throw new NodeNotFoundException();
		}
		
		String name = node.getName();
		if(name==null){
			throw new NodeNotFoundException();
		}
		name = name.trim();

		// these elements keep their content as CDATA
		if( name.equals("Abstract")
			|| name.equals("Comment")
			|| name.equals("DataContent")
			|| name.equals("LogContent")){

		// All former children of the match are dropped in favour of one CDATA node; the Element
		// cast requires the match to be an element.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
		contents.add(contentNode);			
		((Element)node).setContent(contents);	
			    						
		}else{
		
			   // Every other node kind, such as an attribute, gets plain text via setText.
			   node.setText(text);
		}
	
	}


	public String asXML(){
		String xPath = ".";
		// "." refers to the wrapped node, so the serialization below covers domNode itself.
		String localPath = XPathBuilder.buildLocalPath(xPath);		
		Node node =  (Node) domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		
		return node.asXML();
		
	}
	
	public String getText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node =  (Node) domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		String value = node.getText();
		
		return value;
		
	}

	public IsCDATA setText(String text){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node =  (Node) domNode.selectSingleNode(localPath);
		
		// When nothing is found the call does nothing, but it still returns this for chaining.
		if(node!=null){
			   node.setText(text==null?null:String.valueOf(text));
				
		}
		
		return this;
		
	}
	
	
	public boolean hasCDATA() throws XMLException{
		// Looks at direct children only, so a CDATA section deeper in the tree is not seen;
		// domNode must be an element for the cast.
		Element element = (Element) domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++){
            Node child = (Node)contents.get(i);
			if(child.getNodeType()==Node.CDATA_SECTION_NODE)
				return true;
		}
		
		return false;  
		
	}

	public String getXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node =  (Node) domNode.selectSingleNode(localPath);
		String value;
		if(node==null){
			return null;
		}

		value = node.asXML();
		
		// removeOutsideTag is given the whole serialized element, including its own start and end
		// tags.
		return StringUtil.removeOutsideTag(value);
		
	}

	public String getXMLText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node =  (Node) domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		// filterAllTag works on the complete serialization, outer tags included.
		String value = StringUtil.filterAllTag(node.asXML());
		
		return value;
		
	}


	public IsCDATA setContentCDATA(String content){
		List contents = new ArrayList();
		// The CDATA section becomes the sole child, replacing any earlier text or elements.
		CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		
		return this;
	}
	
	

	/**
	 * Null is rejected. After wrapping, all child nodes survive, so "x<y/>" stores x and
	 * <y/>.
	 */
	public IsCDATA setContentXML(String domXML) throws XMLException {		
		List contents = new ArrayList();
		if(domXML==null)
		  throw new XMLException("输入的字符串不是合法的XML片段");		
		else{			
			Document doc = null;
			try{
			      // wrap so that several sibling elements parse as one document
			      domXML="<fragment>"+domXML+"</fragment>";			  
				  doc = DocumentHelper.parseText(domXML);				
			}catch(Exception ex){
			  throw new XMLException("输入的字符串不是合法的XML片段");
			}
			// Children of the temporary root are moved across, and the temporary root itself is
			// left behind.
			Node contentNode = doc.getRootElement();
			List eles = ((Element)contentNode).content();
			
			for(int i=0;i<eles.size();i++)
			  contents.add(eles.get(i));			
			((Element)domNode).setContent(contents);
		}
		
		return this;
	}

	public String  getIdAttr(){
		
		String  xPath = "@id";
		String  localPath = XPathBuilder.buildLocalPath(xPath);
		
		// Gives the id text, or null if the element carries no id.
		Node  node =  (Node)  domNode.selectSingleNode(localPath);
		
		if(node==null){
			return  null;			
	  }
		
	  String  value = node.getText();
		
	  return  value;

  }

	public IsCDATA  setIdAttr(String  id){
		
		((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
		
		return this;
	}
  
	   public String  getEidAttr(){
			
			String  xPath = "@eid";
			String  localPath = XPathBuilder.buildLocalPath(xPath);
			
			// Gives the eid text, or null if that attribute is missing.
			Node  node =  (Node)  domNode.selectSingleNode(localPath);
			
			if(node==null){
				return  null;			
		  }
			
		  String  value = node.getText();
			
		  return  value;

	  }

		public IsCDATA  setEidAttr(String  eid){
			
			((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
			
			return this;
		}

		public boolean validateType(){
			if(booleanMetaType.getDomNode()==null)
			   booleanMetaType.setDomNode(getDomNode());
			// The result comes entirely from the BooleanMetaType helper, which is bound here if no
			// earlier call bound it.
			return booleanMetaType.validateType();
		}


}
