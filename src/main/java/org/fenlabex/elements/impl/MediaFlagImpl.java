/*
 * Wraps one dom4j node and offers XPath-based access to the XML tree around it. Queries pass
 * through XPathBuilder.buildLocalPath and are evaluated relative to the held node. Their results
 * come back as text, or as IDom4jNodeObject wrappers created by reflection from the element name,
 * all sharing the same tree. setDomNode has to run first, since every method reads domNode. A
 * StringMetaTypeImpl helper is tied lazily to the same node and carries out validateType, and
 * mutators return this so calls can be chained.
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
import org.fenlabex.elements.MediaFlag;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class MediaFlagImpl
implements MediaFlag,
IDom4jNodeObject{
	
	/**
	 * The node every method works on. Writes go into its document directly, so other wrappers over
	 * the same tree see them at once.
	 */
	private Node domNode;
	public Node getDomNode() {
		return domNode;
	}



	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}



	/**
	 * The helper gets its node on first use, from the getter or from validateType. After that,
	 * calling setDomNode on this wrapper leaves the helper on the old node.
	 */
	StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();
	public StringMetaType getStringMetaType(){
		
		
		if (this.stringMetaType.getDomNode()==null)
		this.stringMetaType.setDomNode(this.getDomNode());
		
		
		return this.stringMetaType;
		
		
	}
	
	
	/*
	 * 获取对象节点,xpath 的写法可以类似 Node1/Node11/..
	 * 
	 * */
	public Object getNodeByXPath(String nodeXPath){
		
		// Using specified query	
		String xPath = "${nodeXPath}";
		
		  // Since the template is just the placeholder, xPath equals the argument. A null argument
		  // becomes the text "null" through String.valueOf.
		  xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		  
		  
		  String localPath = XPathBuilder.buildLocalPath(xPath);
		  // The path is resolved against the wrapped node, and only the first match in document
		  // order is used.
		  Node node = domNode.selectSingleNode(localPath);
		  
		  if (node == null) {
		    return null;
		  }
		
		  // Nodes that dom4j gives no name, such as text, cannot be mapped to a class and yield
		  // null.
		  String name = node.getName();
		  
		  if (name == null) {
			    return null;
			  }
		  
		  
		  IDom4jNodeObject object = null;
		  
		  try{
			  
			  // The wrapper class is derived from the element name, so "Title" maps to
			  // org.fenlabex.elements.impl.TitleImpl. Names with a prefix or without a matching class
			  // fail.
			  object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			  object.setDomNode(node);
			  return object;
				  
				  
		  }
		  catch(Exception ex){
			  // Every failure in lookup, cast or instantiation is collapsed into null, just as
			  // when nothing matches.
			  return null;
		  }
		
	}

	/*
	 * 获取指定了XPATH的对象节点列表,xpath 的写法可以类似 abc 或者 abc/DEF 或者 ../A
	 * 
	 * */
	public List getNodesByXPath(String nodeXPath){
		
		// Using specified query	
		String xPath = "${nodeXPath}";
		
		  xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		  
		  
		  String localPath = XPathBuilder.buildLocalPath(xPath);
		  List nodes = domNode.selectNodes(localPath);
		  
		  
		  if (nodes == null) {
		    return null;
		  }
		  
		 List resultList = new ArrayList();
		 // Each match is wrapped in match order. A single unnamed match or failed lookup makes the
		 // method return null and drop the wrappers already built.
		 for (int i=0;i<nodes.size();i++){
			 Node node = (Node)nodes.get(i);
			  
			
			  
			  
			  IDom4jNodeObject object = null;
			  try{
				  
				  String name = node.getName();
				   if (name == null) {
					    return null;
					  }
				  
				  object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				  object.setDomNode(node);
				  resultList.add(object);
					  
					  
			  }
			  catch(Exception ex){
				  return null;
			  }
		 }
		  
		  return resultList;
		 
		
	}
	
	/*
	 * 获取指定了XPATH的节点的文本值
	 * 
	 * */
	public String getValueByXPath(String nodeXPath){
		

		// Using specified query	
		String xPath = "${nodeXPath}";
		
		  xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		  
		  
		  String localPath = XPathBuilder.buildLocalPath(xPath);
		  Node node = domNode.selectSingleNode(localPath);
		  
		  if (node == null) {
		    return null;
		  }
		
		  // An element's getText covers only its own text and CDATA children; an attribute's
		  // getText is its value.
		  String value = node.getText();
		  
		  
		  
		  return value;
		  
		  
		  
  
		
	}
	
  /*
   * 获取指定xpath路径的文本值列表
   * 
   */
	public List getValuesByXPath(String nodeXPath){
		    // Using specified query	
			String xPath = "${nodeXPath}";
			
			  xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			  
			  
			  String localPath = XPathBuilder.buildLocalPath(xPath);
			  List nodes = domNode.selectNodes(localPath);
		   
		    
			   if (nodes == null) {
				    return null;
				  }
			  
			 List resultList = new ArrayList(); 
		     for (int i=0;i<nodes.size();i++){
		    	 
		    	 Node oneNode = (Node)nodes.get(i);
		    	 
		    	 
		    	 try{
		    		 // Each match adds its text in order, so no match gives an empty list.
		    		 resultList.add((oneNode.getText()));
		    	 }
		    	 catch(Exception ex){
		    		 
		    		 return null;
		    	 }
		    	 
		     }
		     
		      return resultList;
		     
		     
		     
	    
	}
	
	/*
	 * 获取本对象节点的的唯一Xpath
	 * 
	 * */
	public String getXPath(){
		
		// Returns an absolute path from the document root with positions where siblings share a
		// name, such as /A/B[2].
		return domNode.getUniquePath();
	}
	
	public void setValueByXPath(String nodeXPath,String text)
    throws XMLException{
		
		// Using specified query	
		String xPath = "${nodeXPath}";
		
		  xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		  
		  
		  String localPath = XPathBuilder.buildLocalPath(xPath);
		  Node node = domNode.selectSingleNode(localPath);
		  
		  if (node == null) {
		    // A missing target throws here, whereas the read methods return null.
		    throw new NodeNotFoundException();
		  }
		
		  String name = node.getName();
		  
		  if (name == null) {
			  throw new NodeNotFoundException();
		  } 
		  name = name.trim();
		  
		  // After the double negation, the test is true only for Abstract, Comment, DataContent
		  // and LogContent. Those names get their entire content replaced by one CDATA section,
		  // and all others receive plain text. For example, "x&y" on a DataContent stays raw in
		  // CDATA, while on any other name it is stored escaped.
		  if (
				  !(!name.equals("Abstract")&&
					  !name.equals("Comment")&&
					  !name.equals("DataContent")&&
					  !name.equals("LogContent"))
			  
			  )
		  {
			  
			  //特殊节点类型对应的CDATA处理
			 List contents = new ArrayList();
			 // A null text reaches createCDATA as null, not as the string "null".
			 CDATA cdata  = DocumentHelper.createCDATA(text==null ? null:String.valueOf(text));
			contents.add(cdata);
			
			((Element)node).setContent(contents);
			  
		  }
		  else{
			  
			  // For an element, this removes all existing children and leaves one text node.
			  node.setText(text);
			 
			  
		  }
		
	}


    /*
     * 返回自己对象的XML格式串
     * 
     * */
	public  String asXML(){
		String xPath = ".";
		
		  
		  
		  String localPath = XPathBuilder.buildLocalPath(xPath);
		  // "." resolves to the wrapped node itself, which is what this and the following "."
		  // readers serialise or read.
		  Node node = domNode.selectSingleNode(localPath);
		  
		  if (node == null) {
		    return null;
		  }
		  
		  return node.asXML();
		
	  
	}
		

    /*
     * 返回自己的文本值
     * 
     * */

	public  String getText(){
		
		
		
		
		String xPath = ".";
		
		
		
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		  
		  if (node == null) {
		    return null;
		  }
		
		  String value = node.getText();
		  
		  return value;
  
	}
		
		
		/*
		 * 设置当前节点的文本值
		 * 
		 * */
		public  MediaFlag setText(String _text){
			
			
			
			
			String xPath = ".";
			
			
			  
			  
			  String localPath = XPathBuilder.buildLocalPath(xPath);
			  Node node = domNode.selectSingleNode(localPath);
			  
			  // A missing node means the write is skipped, yet this is still returned.
			  if (node != null) {
			   
			  
			  
			  node.setText(_text==null ? null:String.valueOf(_text));
			  
			  
			  }
			  return this;
    	  
		}
		
		
		//是否含有CDATA
		public boolean hasCDATA()
	    throws XMLException{
			
			// The wrapped node has to be an element for this cast. Only its direct children are
			// inspected, so CDATA deeper in the tree is missed.
			Element element = (Element)domNode;
			
			
			List contents = element.content();
			
			for (int i=0;i<contents.size();i++){
				
				Node  child = (Node)contents.get(i);
				
				if(child.getNodeType()==Node.CDATA_SECTION_NODE){
					return true;
				}
				
			}
			return false;
			
			
		}
		
		
		/*
		 * 返回自己对象的XML格式(但不带自己对象这个节点)
		 * */
	  public String getXML(){
			String xPath = ".";
			
			  
			  
			  String localPath = XPathBuilder.buildLocalPath(xPath);
			  Node node = domNode.selectSingleNode(localPath);
			  
			  if (node == null) {
			    return null;
			  }
			  
			  return StringUtil.removeOutsideTag(node.asXML());
			
		  
		}
		
		/*
		 * 返回自己对象去掉所有标签后的文本
		 * */
		
		 public String getXMLText(){
				String xPath = ".";
				
				  
				  
				  String localPath = XPathBuilder.buildLocalPath(xPath);
				  Node node = domNode.selectSingleNode(localPath);
				  
				  if (node == null) {
				    return null;
				  }
		          
				  return StringUtil.filterAllTag(node.asXML());
				
			  
			}
		
		/*
		 * 利用CDATA设定自己的Content(asXML是自己),不论什么节点，都会变成CDATA节点。
		 * */
		public MediaFlag setContentCDATA(String content){
			
			List contents = new ArrayList();
			 // Whatever the node held before is discarded, leaving a single CDATA child.
			 CDATA cdata  = DocumentHelper.createCDATA(content==null ? null:String.valueOf(content));
			contents.add(cdata);
			
			((Element)domNode).setContent(contents);
				 
			return this;    	
			
		
		}
			
			/*
			 * 利用XML串设定自己的Content,类似H:Content 这样的一个串,其实就是自己的XML 串（不带自己这个节点标签）
			 * 
			 * */
			public MediaFlag setContentXML(String domXML)
		    throws XMLException{
				
				List contents = new ArrayList();
				
				
				// A null input and a parse error end in the same XMLException.
				if (domXML==null)
				{
					throw new XMLException("输入的字符串不是合法的XML片段");
				}
				
				Document doc = null;
				try{
					
					
					
					
					// Wrapping the input lets it hold several top-level nodes or plain text. For
					// example, "<a/>t" parses to an element and a text node under fragment.
					String str = "<fragment>"+domXML+"</fragment>";
					
					 doc=DocumentHelper.parseText(str);
					  
					
					
					
					
					
					
					
				}catch(Exception ex){
		        	throw new XMLException("输入的字符串不是合法的XML片段"); 
		        }
		      
				 Node root  = doc.getRootElement();
				
		  
		        
		      // All nodes are copied over, and surrounding text is kept. "x<a/>y" results in
		      // x, <a/> and y.
		      List elements = ((Element)root).content();
		      
		      for(int i=0;i< elements.size();i++){
		    	  
		    	  contents.add(elements.get(i));
		      }
				
				((Element)domNode).setContent(contents);
					 
				return this;
		
			}
			
	public String getIdAttr(){
				
				String xPath = "@id";
				
				
				
				String localPath = XPathBuilder.buildLocalPath(xPath);
			    // "@id" picks the attribute of the wrapped node. Its text is the value, and null
			    // is returned when it is absent.
			    Node node = domNode.selectSingleNode(localPath);
			  
			  if (node == null) {
			    return null;
			  }
			
			  String value = node.getText();
			  
			  return value;	
	  
	}
	
/**
 * Adds or replaces id on the wrapped node, which the cast requires to be an element.
 */
public MediaFlag	setIdAttr(String _id){	
	
	
	((Element)(domNode)).addAttribute("id", _id ==null ? null : String.valueOf(_id)   );
	
	return this;

}



public String getEidAttr(){
	
	String xPath = "@eid";
	
	
	
	String localPath = XPathBuilder.buildLocalPath(xPath);
    // Reads eid exactly as getIdAttr reads id.
    Node node = domNode.selectSingleNode(localPath);
  
  if (node == null) {
    return null;
  }

  String value = node.getText();
  
  return value;	

}

public MediaFlag	setEidAttr(String _eid){	
	
	
	((Element)(domNode)).addAttribute("eid", _eid ==null ? null : String.valueOf(_eid)   );
	
	return this;

}



/**
 * 根据节点数据元类型获取结果校验子节点数据元报错
 * @return - true 成功 false- 失败
 */
public boolean validateType(){
	// Uses the same lazy binding as the getter, so calling order does not matter, and the result
	// is whatever the helper's check of this node returns.
	if (this.stringMetaType.getDomNode()==null)
		this.stringMetaType.setDomNode(this.getDomNode());

	return this.stringMetaType.validateType();
}

		
	
}
