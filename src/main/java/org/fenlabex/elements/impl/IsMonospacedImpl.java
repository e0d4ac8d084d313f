/*
 * Exposes one dom4j element as a boolean-typed document node: it reads and writes the element's
 * text, content and id/eid attributes, and navigates to children by relative XPath. setDomNode
 * must come first, because every method works on domNode. Matched children are turned back into
 * wrappers by reflection, with the class name built from each node's tag name. Validation goes to
 * a BooleanMetaTypeImpl that is lazily bound to the same node.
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
import org.fenlabex.elements.IsMonospaced;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * A new instance has no node until setDomNode is called; getNodeByXPath creates wrappers by
 * reflection and then binds them this way.
 */
public class  IsMonospacedImpl implements  IsMonospaced  ,IDom4jNodeObject{
	//  DOM4J java类的实例
	private Node domNode;
	// 获取DOM对象 
	public Node getDomNode(){
		return this.domNode;
	}
	// 设置DOM对象
	public void setDomNode(Node  domNode){
		this.domNode=domNode;
	}

	// 类型实例
	BooleanMetaTypeImpl  booleanMetaType=  new BooleanMetaTypeImpl();

	
	/****************************************
	 * 获取类型:boolean型
	 ****************************************/
	public  BooleanMetaType  getBooleanMetaType(){
		// The meta type is bound only while its node is null, as in validateType, so a later
		// setDomNode on this object leaves it pointing at the first node.
		if(booleanMetaType.getDomNode()==null){
			booleanMetaType.setDomNode(getDomNode());
		}
		return booleanMetaType;
	}

        
    /**
	 * 使用xpath选择子节点，返回一个元素的关联对象
	 * @param nodeXPath:子节点的相对xpath,可以使用数组标号
	 */     		
	public  Object   getNodeByXPath(  String nodeXPath){
		// StringUtil.replace fills the placeholder-only template with the argument; String.valueOf
		// turns a null argument into the text "null" first.
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
			
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		// Only the first matching node is used; no match returns null instead of throwing.
		Node node= (Node) domNode.selectSingleNode(localPath);
		if (node==null){
			return null;
		}
		
		// 首先获取Node节点的标签名
	    	String name=node.getName();
	       	// Without a tag name no class name can be built, so the result is null.
	       	if(name==null){
	       		return null;
	       	}
		else{
			IDom4jNodeObject   nodeObject = null;		
			
		// 然后构成一个类名，并使用反射方法创建这个类的实例
			try{
				// The class name comes from the tag name, so a child tagged IsMonospaced becomes
				// org.fenlabex.elements.impl.IsMonospacedImpl. Any failure returns null instead of
				// throwing, including a missing class or one that is not an IDom4jNodeObject.
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		// 在类的实例中设置关联的DOM节点
				nodeObject.setDomNode(node);
				return   nodeObject;
			}catch (Exception ex){
				return null;
			}
		}
	}

	/**
	 * 使用xpath选择子节点，返回一个元素的关联对象集合
	 * @param nodeXPath:子节点的相对xpath,可以使用数组标号
	 */     		
	@SuppressWarnings("unchecked")
	public  List  getNodesByXPath(  String nodeXPath){
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// 节点列表	
		List nodeList =  (List)domNode.selectNodes(localPath);
		if (nodeList==null){
			return null;
		}
		// 返回对象列表
		List  resultList=  new ArrayList();
		// 逐个填入返回集合	
		for(int i=0;i<nodeList.size();i++){
	    	// One failed node fails the whole call: no name, no matching Impl class, or a class
	    	// that cannot be created or cast returns null, and the earlier wrappers are dropped.
	    	// For example, with three matches where the third is tagged Bar and there is no
	    	// BarImpl, the caller gets null, not two wrappers.
	    	Node node=(Node)nodeList.get(i);	
			IDom4jNodeObject   nodeObject = null;		
			
			try{
		// 首先获取Node节点的标签名
	    		String name=node.getName();
	       		if(name==null){
	       			return null;
	       		}		
		   // 然后构成一个类名，并使用反射方法创建这个类的实例	
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		   // 在类的实例中设置关联的DOM节点	
				nodeObject.setDomNode(node);
			//	添加到集合中	
				resultList.add(nodeObject);
			}catch (Exception ex){
				return null;
			}
		}
		return resultList;
	}

	/**
	 * 使用xpath选择子节点，返回一个元素值的字符串
	 * @param nodeXPath:子节点的相对xpath,可以使用数组标号
	 */     		
	public  String  getValueByXPath(  String nodeXPath){
		
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		// The match may be an attribute, whose getText is its value; for an element only its own
		// direct text comes back.
		Node node= (Node) domNode.selectSingleNode(localPath);
		if (node==null){
			return null;
		}
                // 通过dom4j的getText方法获取字符串
		String value=node.getText();
		return value;
	}

	
	/**
	 * 使用xpath选择子节点，返回一个元素值的集合 
	 * @param nodeXPath:子节点的相对xpath,可以使用数组标号
	 */     		
	@SuppressWarnings("unchecked")
	public  List  getValuesByXPath(  String nodeXPath){
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);	
		//	节点列表	
		List       nodeList= (List) domNode.selectNodes(localPath);
		if(nodeList==null){
			return null;
		}
		  //	字符串列表	
		List       resultList=  new ArrayList();
                  // 逐个获取字符串	
		for(int i=0;i<nodeList.size();i++){
                  // 获取DOM节点	
	    	    	Node node=(Node)nodeList.get(i);
                // 通过dom4j的getText方法获取字符串	
          	   	try{
         			// If any node fails, the list built so far is discarded and null is returned.
         			resultList.add(node.getText());
         		}catch (Exception ex){
         			return null;
         		}

		}
		return resultList;
	}

	/**
	 * 获取当前元素的xpath 
	 */     		
	public  String  getXPath(){
		// dom4j includes positional indexes for same-named siblings, so the path points at this
		// one node from the document root.
		return domNode.getUniquePath();
	}
	
	
	/**
	 * 根据xpath设置节点的文本值 
	 */     		
	@SuppressWarnings("unchecked")
	public  void    setValueByXPath(  String nodeXPath,  String  text) throws    XMLException{
		// 获取位置信息元素
		String xPath="${nodeXPath}";
		xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node= (Node) domNode.selectSingleNode(localPath);
		if(node==null){
			// A missing target throws NodeNotFoundException, whereas the getters return null.
			throw new  NodeNotFoundException();
		}
		// 首先获取Node节点的标签名
	    	String name=node.getName();
		name=name==null?null:name.trim();
	       	if(name==null){
	       		throw new  NodeNotFoundException();
	       	}
		
		// These four names get a single CDATA section in place of all their content, which keeps
		// characters such as < literal; for example "x<y" on a LogContent child is stored as
		// <![CDATA[x<y]]>. Any other name uses setText.
		if(	name.equals("Abstract")            ||
			name.equals("Comment")             ||
			name.equals("DataContent")         ||
			name.equals("LogContent")             ){
			List contents=  new ArrayList();

			CDATA  cdata=DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add( cdata  );
			((Element)node).setContent(contents);
		}
                // 通过dom4j的setText方法设置一个字符串
		else{
			node.setText(text);
		}
	}

	/***********************
	 *  节点自身公共操作
	 */
		
	/**
	 * 获取节点的XML内容
	 */
	public   String    asXML(){         
                // "." is passed through XPathBuilder.buildLocalPath like any child path and
                // evaluated against the wrapped node.
                String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node= (Node) domNode.selectSingleNode(localPath);
		if (node==null){
		        return null;
		}
                return node.asXML();
	}
	/**
	 * 获取节点的文本内容
	 */
	public   String    getText(){
                String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node= (Node) domNode.selectSingleNode(localPath);
		if (node==null){
		        return null;
		}
		// dom4j's getText reads only direct text, not the text of child elements.
		String value=node.getText();
		return value;
	}
	/**
	 * 设置节点的文本内容
	 */
	public   IsMonospaced    setText(String  _text){
                String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node= (Node) domNode.selectSingleNode(localPath);
		if (node==null){
		        // When nothing matches, the node is left untouched and this is still returned, so
		        // chaining continues.
		        return this;
		}
		node.setText(_text==null?null:String.valueOf(_text));	
		return this;
	}
	
	/**
	 * 检查该节点内容是否有CDATA内容
	 */
	@SuppressWarnings("unchecked")
	public   boolean   hasCDATA() throws  XMLException {        
                // 获取元素的节点列表
		Element element=(Element)domNode;

		// Only direct children are examined: CDATA inside a nested element is not seen, and an
		// element with no content returns false.
		List l=element.content();

                // 逐个对节点检查，如果有CDATA节点，则返回为true
    		Node n;	
		for (int i = 0; i < l.size(); i++) {
		    n =  (Node)l.get(i);
		    if (n.getNodeType() == Node.CDATA_SECTION_NODE) {
			return true;
		    }
		}
		return false;
	}

	/**
	 * 获取该节点的数据的XML内容
	 */
	public   String    getXML(){
                String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node= (Node) domNode.selectSingleNode(localPath);
		if (node==null){
		        return null;
		}
                // Works from the serialized markup rather than from the text nodes.
                return StringUtil.removeOutsideTag(node.asXML());
	}
	
	/**
	 * 获取节点的数据的文本内容
	 */
	public   String    getXMLText(){
                String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node= (Node) domNode.selectSingleNode(localPath);
		if (node==null){
		        return null;
		}
		// The input to StringUtil.filterAllTag is the whole markup, so it includes text inside
		// child elements, which getText leaves out.
		String value=StringUtil.filterAllTag(node.asXML());
		return value;
	}
	
	
	/*********************************
	 * 节点数据设置公共操作
	 *********************************/	
	/**
	 * 设置一个CDATA字符串到节点内容 
	 */     		
	@SuppressWarnings("unchecked")
	public   IsMonospaced   setContentCDATA( String content){
                List contents=  new ArrayList();
		// All existing child nodes are replaced by this one CDATA section.
		CDATA  cdata=DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add( cdata  );
		((Element)domNode).setContent(contents);
		return this;
	} 		
         
        /**
	 * 添加一个非CDATA数据内容到一个节点
	 */     		
	@SuppressWarnings("unchecked")
	public   IsMonospaced   setContentXML( String domXML) throws   XMLException{
                List contents=  new ArrayList();
  		// Null input fails before parsing, with the same message that a parse failure gives.
  		if(domXML==null){
  			throw new  XMLException( "输入的字符串不是合法的XML片段");
  		}

  		Document doc = null;
  		try {
  		// 使用dom4j的API的解析片段方法
  			 String    frag="<fragment>"+domXML+"</fragment>";
  			 // The synthetic root allows several top-level elements or bare text; for example
  			 // "<p/>t<q/>" yields three children: element p, text t and element q.
  			 doc=DocumentHelper.parseText(frag);
       		} catch (Exception ex) {
  			// The underlying parse exception is dropped; only the fixed message reaches the
  			// caller.
  			throw new  XMLException("输入的字符串不是合法的XML片段");
  		}
  		Node root=doc.getRootElement();
  		// All child nodes are copied, so any text between or around elements is kept. The
  		// result replaces all previous content.
  		List children  = ((Element) root ).content();
  		for(int i = 0; i < children.size(); i++) {
  			// 逐个添加子节点
		   	contents.add(  children.get(i)  );
               	}

		((Element)domNode).setContent(contents);
         	return this ;
	}

       	// id属性的控制方法

	// 获取id属性值
	public   String    getIdAttr(){
                // An absent id gives null and an empty id gives an empty string. Passing null to
                // setIdAttr removes the attribute, since dom4j's addAttribute removes an attribute
                // when the value is null.
                String xPath="@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node= (Node) domNode.selectSingleNode(localPath);
		if (node==null){
		        return null;
		}
		String value=node.getText();
		return value;
	}
	// 设置id属性值
	public   IsMonospaced   setIdAttr( String  _id){
		((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
		return this;
	}

      	// eid属性的控制方法

	// 获取eid属性值
	public   String    getEidAttr(){
                // Same lookup as getIdAttr but for eid; setEidAttr(null) also removes the
                // attribute.
                String xPath="@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node= (Node) domNode.selectSingleNode(localPath);
		if (node==null){
		        return null;
		}
		String value=node.getText();
		return value;
	}
	// 设置eid属性值
	public   IsMonospaced   setEidAttr( String  _eid){
		((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
		return this;
	}


	// 检查子节点是否满足类型的要求
	public   boolean   validateType(){
		if(booleanMetaType.getDomNode()==null){
			booleanMetaType.setDomNode(getDomNode());
		}
		// Binding the meta type here too means validation works without a prior call to
		// getBooleanMetaType.
		return booleanMetaType.validateType();
	}

}
