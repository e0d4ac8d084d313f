/*
 * Wraps a dom4j element holding a provider identifier and reads or rewrites its content in place.
 * Its XPath helpers evaluate paths against the stored domNode. They return either text or wrappers
 * whose class is picked from the matched node's name. The remaining methods act on the element
 * itself: they read its text or XML form, check it for CDATA, or replace its whole content with
 * plain text, one CDATA section or a parsed XML fragment. setDomNode must be called first, since
 * every method reads domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.ProviderId;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/*
 * 资源提供者的标识构件。
 */

public   class ProviderIdImpl   implements org.fenlabex.elements.ProviderId ,IDom4jNodeObject  {
    private            Node domNode ;
    public             Node getDomNode(){
					      return   this.domNode;
    }
    public             void setDomNode( Node _domNode){
							  this.domNode = _domNode;
    }
    /** 
    * XPath带有特指性，因此不产生错误取出结果里的第一个。
    */
    public Object  getNodeByXPath( String nodeXPath)  {
						String xPath ="${nodeXPath}" ;
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						String localPath = XPathBuilder.buildLocalPath(xPath);
						Node node= (Node)domNode.selectSingleNode(localPath);
						if (node == null) return null;
						String name= node.getName();
						if (name==null) return null;
						IDom4jNodeObject obj=null;
						try {
  						// The wrapper class comes from the matched node's name, e.g. an element
  						// named ProviderId would be wrapped as ProviderIdImpl; any failure to
  						// load, cast or create it returns null.
  						obj = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
	  					obj.setDomNode(node);	
						   return obj;
      } catch(Exception ex){ 
	      return null;
      }
    }

    /** 
    * 按照XPath取出所有匹配的构件，任一节点无法转换时返回null。
    */
    public List   getNodesByXPath( String nodeXPath)  {
						String xPath ="${nodeXPath}" ;
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						String localPath = XPathBuilder.buildLocalPath(xPath);
						List nodes= (List)domNode.selectNodes(localPath);
						if (nodes == null) return null;
						List resultList= new ArrayList();
						for (int i=0;i<nodes.size();i++){
							  Node node= (Node)nodes.get(i);
						    IDom4jNodeObject obj=null;
						    try {
  							String name= node.getName();
  							if (name==null) return null;
  							obj = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
	  					  obj.setDomNode(node);	
						   	resultList.add(obj);
        	   } catch(Exception ex){ 
	      			return null;
           };    
						}
						return resultList;
    }

    /** 
    * 按照XPATH取出节点值，XPATH带有特指性，因此不产生错误取出结果里的第一个。
    */
    
    public String  getValueByXPath( String nodeXPath)  {
						String xPath ="${nodeXPath}" ;
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						String localPath = XPathBuilder.buildLocalPath(xPath);
						Node node= (Node)domNode.selectSingleNode(localPath);
						if (node == null) return null;
						String value= node.getText();
						return value;
    }

    
    /** 
    * 按照XPATH取出所有匹配节点的值列表。
    */
    
    public  List  getValuesByXPath( String nodeXPath)  {
						String xPath ="${nodeXPath}" ;
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						String localPath = XPathBuilder.buildLocalPath(xPath);
						List nodes= (List)domNode.selectNodes(localPath);
						if (nodes == null) return null;
						List resultList= new ArrayList();
						for (int i=0;i<nodes.size();i++){
						   Node oneNode= (Node)nodes.get(i);
						   try{
						      resultList.add(oneNode.getText());
						   } catch(Exception ex){
	      			   return null;
               };    
						}
						return resultList;
    }
    /** 
    * 取出XPATH 
    */
    
    public String  getXPath(){
						return domNode.getUniquePath();
    }
    /** 
    * 如果是特殊的节点就输出CDATA。
    */
    public void   setValueByXPath( String nodeXPath,String text) throws XMLException {
						String xPath ="${nodeXPath}" ;
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						String localPath = XPathBuilder.buildLocalPath(xPath);
						Node node= (Node)domNode.selectSingleNode(localPath);
						if (node == null) throw new NodeNotFoundException();
						// The null check comes before trim, so a nameless node throws
						// NodeNotFoundException rather than failing on trim.
						String name= node.getName();
						if (name==null) throw new NodeNotFoundException();
						name= name.trim();
	  				// These four names get their content replaced by a single CDATA section; every
	  				// other node has its text set directly.
	  				if (name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
		  		   List contents= new ArrayList();
			  		 CDATA contentNode=DocumentHelper.createCDATA(text ==null ? null : String.valueOf(text));
				  	 contents.add(contentNode);
				  	 ((Element)node).setContent(contents);
	  			}else{
					   node.setText(text);
						}
    }
    /** 
    * 按照XPATH取出XML 
    */
    
    public String  asXML()  {
						String xPath =".";
						String localPath = XPathBuilder.buildLocalPath(xPath);
						Node node= (Node)domNode.selectSingleNode(localPath);
						if (node==null) return null;
						return node.asXML();
    }

    
    public String  getText(){
							String xPath =".";
							String localPath = XPathBuilder.buildLocalPath(xPath);
							Node node= (Node)domNode.selectSingleNode(localPath);
							if (node == null) return null;
							// Returns the selected node's text, e.g. abc for
							// <ProviderId>abc</ProviderId>.
							String value= node.getText();
							return value;
    } 
    
    public ProviderId  setText( String _text){
							String xPath =".";
							String localPath = XPathBuilder.buildLocalPath(xPath);
							Node node= (Node)domNode.selectSingleNode(localPath);
							// When the path selects nothing the text is left unchanged, yet this
							// is still returned for chaining.
							if (node != null) 
							  node.setText(_text ==null ? null : String.valueOf(_text));
							return this;
    } 
    
    public boolean  hasCDATA() throws XMLException {
							Element element= (Element)domNode;
							// Only direct content is scanned, so a CDATA section inside a child
							// element does not count; mixed text and CDATA returns true as soon as
							// the CDATA is reached.
							List contents = element.content();
							for (int i=0;i<contents.size();i++){
							  Node item = (Node)contents.get(i);
							  if (item.getNodeType()==Node.CDATA_SECTION_NODE) {
								   return true;
			  		    }
						  }
						  return false;
    }
    /** 
    * 获得构件的XML字符串。
    */
    
    public String  getXML(){
							String xPath =".";
							String localPath = XPathBuilder.buildLocalPath(xPath);
							Node node= (Node)domNode.selectSingleNode(localPath);
							if (node==null) return null;
							// Unlike asXML, the serialized node goes through
							// StringUtil.removeOutsideTag before being returned.
							return StringUtil.removeOutsideTag(node.asXML());
    } 
    /** 
    * 获得构件的XML 文本。
    */
    
    public String  getXMLText(){
							String xPath =".";
							String localPath = XPathBuilder.buildLocalPath(xPath);
							Node node= (Node)domNode.selectSingleNode(localPath);
							if (node==null) return null;
							// The serialization is passed through StringUtil.filterAllTag, so
							// callers get that helper's result rather than the raw markup asXML
							// returns.
							return StringUtil.filterAllTag(node.asXML());
    } 

    
    public ProviderId   setContentCDATA( String content){
			   // Setting a one-item content list drops every existing text node and child element,
			   // leaving only the CDATA section.
			   List contents= new ArrayList();
				 CDATA contentNode=DocumentHelper.createCDATA(content ==null ? null : String.valueOf(content));
				 contents.add(contentNode);
					
				 ((Element)domNode).setContent(contents);
				 return this;
    }
    /** 
    * 将xml内容直接嵌入构件的内容，请注意输入的字串一定要是合法的XML，不用<fragment></fragment>
    */
    
    public ProviderId   setContentXML( String domXML) throws XMLException {
			   List contents= new ArrayList();
				 if (domXML == null) throw new XMLException("输入的字符串不是合法的XML片段");
				 Document doc =null;
				 try{
				   // Wrapping in a fragment root lets input with several top-level nodes parse as
				   // one document, e.g. "<a/><b/>" alone has two roots and would fail; any parse
				   // failure becomes XMLException.
				   String frag="<fragment>"+domXML+"</fragment>";
				   doc=DocumentHelper.parseText(frag);	 
				 } catch (Exception ex) {
				   throw new XMLException("输入的字符串不是合法的XML片段");
				 } 
				 Node contentNode =(Node)doc.getRootElement();
				 // All nodes are kept, so top-level text is kept: "x<a/>y" stores x, <a/>
				 // and y.
				 List elements=((Element)contentNode).content();
				 for (int i=0;i<elements.size();i++){
				   contents.add(elements.get(i));
				 }
						
				 ((Element)domNode).setContent(contents);
				 // The parsed nodes replace all previous content of the element, so earlier
				 // children and text are gone.
				 return this;
    }
}
