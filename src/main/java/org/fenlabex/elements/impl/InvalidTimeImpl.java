/*
 * Wraps one dom4j element so an InvalidTime entry can be read and changed through typed methods
 * instead of raw XML. setDomNode must supply the node before any other call, because every method
 * dereferences domNode. Path queries pass their argument through XPathBuilder.buildLocalPath and
 * evaluate the result against that node. Matches come back as text or as new wrapper objects
 * chosen by element name. The two datatype helpers share the same node once they are fetched, and
 * getType reads xsi:type to tell which of the two views applies.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DatetimeMetaType;
import org.fenlabex.datatypes.TimePointType;
import org.fenlabex.datatypes.impl.DatetimeMetaTypeImpl;
import org.fenlabex.datatypes.impl.TimePointTypeImpl;
import org.fenlabex.elements.InvalidTime;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class InvalidTimeImpl implements InvalidTime, IDom4jNodeObject{
	private Node domNode;

	public Node getDomNode(){
		return domNode;
	}
	
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Both helpers start unbound; the getters below and validateType bind them to domNode on first
	 * use, and a helper that already holds a node is not rebound after a later setDomNode.
	 */
	DatetimeMetaTypeImpl datetimeMetaType = new DatetimeMetaTypeImpl();
      TimePointTypeImpl timePointType = new TimePointTypeImpl();
        

	public DatetimeMetaType getDatetimeMetaType(){
		if(datetimeMetaType.getDomNode()==null)
			datetimeMetaType.setDomNode(getDomNode());
		return datetimeMetaType;
	}
	  public TimePointType getTimePointType(){
		if(timePointType.getDomNode()==null)
			timePointType.setDomNode(getDomNode());
		return timePointType;
	}
   

	public  Object getNodeByXPath(String nodeXPath)  {
		String xPath = "${nodeXPath}";
		// The argument is substituted into a one-placeholder template; String.valueOf turns a null
		// argument into the text "null" rather than failing.
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node =  (Node) domNode.selectSingleNode(localPath);
		
		// No match, a nameless node and a failed reflective lookup all yield null, so a caller
		// cannot tell these cases apart.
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
				// A single nameless or unwrappable node makes the whole call return null instead
				// of a partial list, while a path matching nothing yields an empty list.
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
		// For an element, dom4j's getText gives only its direct text content; for an attribute it
		// gives the value.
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
		// dom4j builds an absolute path from the document root with position predicates, so the
		// path stays accurate only while preceding siblings keep their order.
		return domNode.getUniquePath();
	}

	public void setValueByXPath(String nodeXPath, String text) throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node =  (Node) domNode.selectSingleNode(localPath);
				
		// Unlike the getters, a missing target raises NodeNotFoundException rather than returning
		// null.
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

		// Every prior child of the node, child elements included, is replaced by this single CDATA
		// section; the cast below requires the match to be an element.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
		contents.add(contentNode);			
		((Element)node).setContent(contents);	
			    						
		}else{
		
			   // Any other node, attributes included, takes the text through dom4j's setText.
			   node.setText(text);
		}
	
	}


	public String asXML(){
		String xPath = ".";
		// The path "." selects the wrapped node itself, so asXML and the methods after it act on
		// domNode once the path has passed through buildLocalPath.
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

	public InvalidTime setText(String text){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node =  (Node) domNode.selectSingleNode(localPath);
		
		if(node!=null){
			   // A missing node is silently ignored, and this object is returned either way so
			   // calls can be chained.
			   node.setText(text==null?null:String.valueOf(text));
				
		}
		
		return this;
		
	}
	
	
	public boolean hasCDATA() throws XMLException{
		// Only direct children are scanned, so a CDATA section nested inside a child element does
		// not count; the cast requires domNode to be an element.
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
		
		// The serialized element, outer tags included, is handed to StringUtil.removeOutsideTag.
		return StringUtil.removeOutsideTag(value);
		
	}

	public String getXMLText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node =  (Node) domNode.selectSingleNode(localPath);
		
		if(node==null){
			return null;
		}
		// StringUtil.filterAllTag receives the full serialized element, outer tags included.
		String value = StringUtil.filterAllTag(node.asXML());
		
		return value;
		
	}


	public InvalidTime setContentCDATA(String content){
		// Replaces all existing children, text and elements alike, with one CDATA section holding
		// the content.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		
		return this;
	}
	
	

	/**
	 * A null fragment is rejected. All child nodes of the fragment are kept, so surrounding
	 * text is kept too: "a<b/>c" stores a, <b/> and c.
	 */
	public InvalidTime setContentXML(String domXML) throws XMLException {		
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
			// The fragment wrapper element itself is discarded; only its children are copied, and
			// they replace everything domNode held before.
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
		
		// Returns the attribute's value, or null when the element has no id attribute.
		Node  node =  (Node)  domNode.selectSingleNode(localPath);
		
		if(node==null){
			return  null;			
	  }
		
	  String  value = node.getText();
		
	  return  value;

  }

	public InvalidTime  setIdAttr(String  id){
		
		((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
		
		return this;
	}
  
	   public String  getEidAttr(){
			
			String  xPath = "@eid";
			String  localPath = XPathBuilder.buildLocalPath(xPath);
			
			// Returns the eid value, or null when the attribute is absent.
			Node  node =  (Node)  domNode.selectSingleNode(localPath);
			
			if(node==null){
				return  null;			
		  }
			
		  String  value = node.getText();
			
		  return  value;

	  }

		public InvalidTime  setEidAttr(String  eid){
			
			((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
			
			return this;
		}

		public boolean validateType(){
			if(timePointType.getDomNode()==null)
			   timePointType.setDomNode(getDomNode());
			// Validation goes only to the TimePointType helper, never to the DatetimeMetaType one,
			// whatever xsi:type says.
			return timePointType.validateType();
		}
		
		public int getType(){
						
			// The prefixed name is matched literally and this path bypasses buildLocalPath; for
			// example, xsi:type="timepointtype" matches case-insensitively and returns 1,
			// DatetimeMetaType returns 0, and any other value or a missing attribute returns -1.
			String xPath = "@*[name()='xsi:type']";
			Node node = (Node)domNode.selectSingleNode(xPath);
			
			if(node==null){
				return -1;			
			}
			String value = node.getText();
			
			if(value.equalsIgnoreCase("DatetimeMetaType"))
			  return 0;
			if(value.equalsIgnoreCase("TimePointType"))
			  return 1;	
			
			return -1;
		}


}
