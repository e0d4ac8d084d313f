/*
 * Wraps one dom4j node and lets callers read and write the XML tree around it by XPath. Each query
 * method passes its argument through XPathBuilder.buildLocalPath and selects relative to the held
 * node. It then either returns text, or wraps matched elements in IDom4jNodeObject implementations
 * created by reflection that share the same tree. setDomNode must be called before any other
 * method, because every method reads domNode. A NonNegativeIntegerMetaTypeImpl helper is bound
 * lazily to the same node and backs validateType, and the setters return this for chaining.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NonNegativeIntegerMetaType;
import org.fenlabex.datatypes.impl.NonNegativeIntegerMetaTypeImpl;
import org.fenlabex.elements.MaxWordsOfLine;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class MaxWordsOfLineImpl
implements MaxWordsOfLine,
IDom4jNodeObject{
	
	/**
	 * The wrapped node. All reads and writes go straight into its document, so a change made here
	 * is seen by every other wrapper over the same tree.
	 */
	private Node domNode;
	public Node getDomNode() {
		return domNode;
	}



	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}



	/**
	 * The helper is created with the wrapper but gets a node only on first use, through the getter
	 * or validateType. Once bound, a later setDomNode on this wrapper does not rebind it.
	 */
	NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType = new NonNegativeIntegerMetaTypeImpl();
	public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType(){
		
		
		if (this.nonNegativeIntegerMetaType.getDomNode()==null)
		this.nonNegativeIntegerMetaType.setDomNode(this.getDomNode());
		
		
		return this.nonNegativeIntegerMetaType;
		
		
	}
	
	
	/*
	 * 获取对象节点,xpath 的写法可以类似 Node1/Node11/..
	 * 
	 * */
	public Object getNodeByXPath(String nodeXPath){
		
		// Using specified query	
		String xPath = "${nodeXPath}";
		
		  // The template holds only the placeholder, so xPath becomes the argument itself.
		  // String.valueOf turns a null argument into the text "null".
		  xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		  
		  
		  String localPath = XPathBuilder.buildLocalPath(xPath);
		  // Selection is relative to the wrapped node, and only the first match in document order
		  // is used.
		  Node node = domNode.selectSingleNode(localPath);
		  
		  if (node == null) {
		    return null;
		  }
		
		  // dom4j gives no name for nodes such as text, so those matches come back as null rather
		  // than wrapped.
		  String name = node.getName();
		  
		  if (name == null) {
			    return null;
			  }
		  
		  
		  IDom4jNodeObject object = null;
		  
		  try{
			  
			  // The element name picks the wrapper class reflectively. An element named "Title"
			  // becomes org.fenlabex.elements.impl.TitleImpl. A prefixed name, or a name with no
			  // matching class, makes the lookup fail.
			  object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			  object.setDomNode(node);
			  return object;
				  
				  
		  }
		  catch(Exception ex){
			  // A missing class, a failed cast and a failed instantiation all return null, the
			  // same result as finding no match.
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
		 // Matches are wrapped in order. One unnamed match or one failed class lookup throws away
		 // the whole list and returns null, not a partial list.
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
		
		  // For an element, getText joins its own text and CDATA children, not those of nested
		  // elements; for an attribute it returns the value.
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
		    		 // Texts are added in match order, so an empty list means nothing matched.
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
		
		// dom4j builds an absolute path from the document root, adding position predicates where
		// siblings share a name, for example /A/B[2].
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
		    // Unlike the getters, a missing target here is an error, not a null result.
		    throw new NodeNotFoundException();
		  }
		
		  String name = node.getName();
		  
		  if (name == null) {
			  throw new NodeNotFoundException();
		  } 
		  name = name.trim();
		  
		  // The double negation means the name is one of Abstract, Comment, DataContent or
		  // LogContent. Those four get their whole content replaced by one CDATA section, and any
		  // other name takes plain text. For example, "a<b" written to a Comment stays raw inside
		  // CDATA, while written to a Title it is stored as escaped text.
		  if (
				  !(!name.equals("Abstract")&&
					  !name.equals("Comment")&&
					  !name.equals("DataContent")&&
					  !name.equals("LogContent"))
			  
			  )
		  {
			  
			  //特殊节点类型对应的CDATA处理
			 List contents = new ArrayList();
			 // The conditional passes a null text through as null instead of turning it into
			 // "null".
			 CDATA cdata  = DocumentHelper.createCDATA(text==null ? null:String.valueOf(text));
			contents.add(cdata);
			
			((Element)node).setContent(contents);
			  
		  }
		  else{
			  
			  // setText on an element replaces all of its children with a single text node.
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
		  // The path "." selects the wrapped node itself, so this method and the other "." readers
		  // below all work on this node.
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
		public  MaxWordsOfLine setText(String _text){
			
			
			
			
			String xPath = ".";
			
			
			  
			  
			  String localPath = XPathBuilder.buildLocalPath(xPath);
			  Node node = domNode.selectSingleNode(localPath);
			  
			  // If the node is not found nothing is written, but the call still returns this.
			  if (node != null) {
			   
			  
			  
			  node.setText(_text==null ? null:String.valueOf(_text));
			  
			  
			  }
			  return this;
    	  
		}
		
		
		//是否含有CDATA
		public boolean hasCDATA()
	    throws XMLException{
			
			// The cast requires the wrapped node to be an element. Only direct children are
			// checked, so CDATA inside child elements is not found.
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
		public MaxWordsOfLine setContentCDATA(String content){
			
			List contents = new ArrayList();
			 // Existing children, both text and elements, are dropped, leaving exactly one CDATA
			 // child.
			 CDATA cdata  = DocumentHelper.createCDATA(content==null ? null:String.valueOf(content));
			contents.add(cdata);
			
			((Element)domNode).setContent(contents);
				 
			return this;    	
			
		
		}
			
			/*
			 * 利用XML串设定自己的Content,类似H:Content 这样的一个串,其实就是自己的XML 串（不带自己这个节点标签）
			 * 
			 * */
			public MaxWordsOfLine setContentXML(String domXML)
		    throws XMLException{
				
				List contents = new ArrayList();
				
				
				// A null input and a parse failure raise the same XMLException, so callers cannot
				// tell them apart.
				if (domXML==null)
				{
					throw new XMLException("输入的字符串不是合法的XML片段");
				}
				
				Document doc = null;
				try{
					
					
					
					
					// The single wrapper root lets the input hold several top-level siblings or
					// bare text. For example, "<a/><b/>" parses as two children of fragment, and
					// an empty string gives an empty content list.
					String str = "<fragment>"+domXML+"</fragment>";
					
					 doc=DocumentHelper.parseText(str);
					  
					
					
					
					
					
					
					
				}catch(Exception ex){
		        	throw new XMLException("输入的字符串不是合法的XML片段"); 
		        }
		      
				 Node root  = doc.getRootElement();
				
		  
		        
		      // All child nodes are kept. Text, comments and CDATA between elements are kept too,
		      // so "x<a/>y" keeps x, <a/> and y.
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
			    // "@id" selects the attribute on the wrapped node. getText returns its value, and
			    // a missing attribute gives null.
			    Node node = domNode.selectSingleNode(localPath);
			  
			  if (node == null) {
			    return null;
			  }
			
			  String value = node.getText();
			  
			  return value;	
	  
	}
	
/**
 * addAttribute sets or overwrites id on the wrapped node, which must be an element for the cast to
 * succeed.
 */
public MaxWordsOfLine	setIdAttr(String _id){	
	
	
	((Element)(domNode)).addAttribute("id", _id ==null ? null : String.valueOf(_id)   );
	
	return this;

}



public String getEidAttr(){
	
	String xPath = "@eid";
	
	
	
	String localPath = XPathBuilder.buildLocalPath(xPath);
    // Reads the eid attribute the same way getIdAttr reads id, returning null when it is absent.
    Node node = domNode.selectSingleNode(localPath);
  
  if (node == null) {
    return null;
  }

  String value = node.getText();
  
  return value;	

}

public MaxWordsOfLine	setEidAttr(String _eid){	
	
	
	((Element)(domNode)).addAttribute("eid", _eid ==null ? null : String.valueOf(_eid)   );
	
	return this;

}



/**
 * 根据节点数据元类型获取结果校验子节点数据元报错
 * @return - true 成功 false- 失败
 */
public boolean validateType(){
	// Binds the helper the same way the getter does, so the result does not depend on whether the
	// getter ran first. The answer comes entirely from the helper's check of this same node.
	if (this.nonNegativeIntegerMetaType.getDomNode()==null)
		this.nonNegativeIntegerMetaType.setDomNode(this.getDomNode());

	return this.nonNegativeIntegerMetaType.validateType();
}

		
	
}
