/*
 * Wraps one dom4j element node as an OriginalItemSource and reads and writes its text, content,
 * attributes and repeated Name, Description and Facet children through XPath queries run against
 * that node. setDomNode must be called before anything else, because almost every method
 * dereferences domNode and throws NullPointerException while it is still null. Child lookups
 * return new wrapper objects bound to the node they found: NameImpl, DescriptionImpl, FacetImpl,
 * or a class chosen by reflection from the node name. Edits made through a wrapper therefore
 * change the same shared tree. Setters return this so calls can be chained, and the two topic
 * helper objects lazily share this same node.
 */
package org.fenlabex.elements.impl;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.OriginalItemSource;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * OriginalItemSource
 */
public class OriginalItemSourceImpl implements OriginalItemSource,IDom4jNodeObject{
    /**
     * The wrapped node. Every query and edit in this class works on it, and its tree is shared
     * with every wrapper this class hands out, so a change made through either is visible through
     * both.
     */
    private org.dom4j.Node domNode=null;

    //获取Dom节点
    public org.dom4j.Node getDomNode() {
		return domNode;
	}
    //设置Dom节点
	public void setDomNode(org.dom4j.Node domNode) {
		// Replacing the node here does not rebind helpers that getTopicUseMetaType or
		// getBaseTopicType have already bound; those helpers keep the node they were given first.
		this.domNode = domNode;
	}
	//** LINKING MICHANISIM **//
	
//Topic基类使用的链接机制
TopicUseMetaTypeImpl topicUseMetaType=new TopicUseMetaTypeImpl();

//元素机制
public TopicUseMetaType getTopicUseMetaType(){
  //判断topicUseMetaType是否尚未设置节点
  if(this.topicUseMetaType.getDomNode()==null){
      //如果topicUseMetaType尚未设置节点则使用本节点
	   this.topicUseMetaType.setDomNode(this.getDomNode() );
  }
  // The helper is bound only while its own node is null, so the first call made after setDomNode
  // fixes its node for good. A call made before setDomNode passes null, which leaves the helper
  // unbound, and a later call then binds it.
  return this.topicUseMetaType;
}

//Topic基类使用的链接机制
BaseTopicTypeImpl baseTopicType=new BaseTopicTypeImpl();

//元素机制
public BaseTopicType getBaseTopicType(){
  //判断baseTopicType是否尚未设置节点
  if(this.baseTopicType.getDomNode()==null){
      //如果baseTopicType尚未设置节点则使用本节点
	   this.baseTopicType.setDomNode(this.getDomNode() );
  }
  // Uses the same lazy binding as the TopicUseMetaType helper, so both helpers end up viewing this
  // one element and edits through either reach the same node.
  return this.baseTopicType;
}
    

    /**
     * 根据XPath返回一个节点，该节点可能生成的Impl类
     * @param nodeXPath   String XPath表达式
     * @return Object
     */

    public Object getNodeByXPath(String nodeXPath){
        //将模板字符串里面的nodeXPath替换
        String xPath="${nodeXPath}";
        // The template holds only the placeholder, so the result is the argument itself. A null
        // argument becomes the four-character string "null" through String.valueOf.
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        //将相对xpath转为绝对xpath
        xPath=XPathBuilder.buildLocalPath(xPath);
        //根据xpath查找节点
        org.dom4j.Node node=domNode.selectSingleNode(xPath);
        //判断，如果节点找不到就返回null
        if(node==null){
            // No match is reported as null rather than thrown, so callers must null-check the
            // result.
            return null;
        }
        //去得节点名
        String name=node.getName();
        //判断节点名是否存在
        if(name==null){
            // A node with no name cannot be mapped to a wrapper class, so it is treated the same
            // as no match.
            return null;
        }
        //生成相应的Impl类
        IDom4jNodeObject impl=null;
        // The class name is the node name plus "Impl" in this package; for example, a node named
        // "Facet" loads org.fenlabex.elements.impl.FacetImpl. A missing class, a failed
        // instantiation or a class that is not an IDom4jNodeObject all end in the catch and return
        // null.
        try{
        //实例化Impl类
        impl=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
        //设置Impl类应管理的节点
        impl.setDomNode(node);
        //返回节点的Impl类对象
        return impl;
        }catch(Exception ex){
        //如果实例化过程中发生异常，就返回空
        return null;
        }
    }




    /**
     * 根据XPath返回一堆节点，每个节点可能生成不同的Impl类
     * @param nodeXPath   String XPath表达式
     * @return List[IDom4jNodeObject]
     */
    public List getNodesByXPath(String nodeXPath){
        //将模板字符串里面的nodeXPath替换
        String xPath="${nodeXPath}";
        // Same substitution as in getNodeByXPath: the query string is the argument, or "null" when
        // the argument is null.
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        //将相对xpath转为绝对xpath
        xPath=XPathBuilder.buildLocalPath(xPath);
        //用XPath在自己的环境里完成查找
        java.util.List nodes=domNode.selectNodes(xPath);
        //判断，如果找不到节点，就返回null
        if(nodes==null){
            return null;
        }
        //结果列表
        java.util.List resultList=new java.util.ArrayList();
        //开始将节点依次存进列表中
        for(int i=0;i<nodes.size();i++){
        //取得第i个节点
        Node node=(Node)nodes.get(i);
        //存放对象的类
        IDom4jNodeObject impl=null;
        // Each node is mapped on its own name, so one list may mix wrapper classes. For example, a
        // Name node followed by a Facet node gives a NameImpl and then a FacetImpl, in document
        // order.
        try{
            //得到节点名
            String name=node.getName();
            //判断节点名是否存在
            if(name==null){
                // One unnamed node, or one failure inside this loop, discards every wrapper built
                // so far, and the whole call returns null rather than a partial list.
                return null;
            }
            //生成节点的对应名称
            impl=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
            //设置节点
            impl.setDomNode(node);
            //将IDom4jNodeObject 节点对象添加到结果列表中
            resultList.add(impl);
        }catch(Exception ex){
          //发生异常，返回空
            return null;
        }
        }
       // A query that matches nothing gives an empty list here, not null.
       return resultList;
    }


    /**
     * 根据XPath返回节点内容的值
     * @param nodeXPath   String XPath表达式
     * @return String
     */
    public String getValueByXPath(String nodeXPath){
        //将模板字符串里面的nodeXPath替换
        String xPath="${nodeXPath}";
        // When the path matches several nodes, only the first one is read.
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        //将相对xpath转为绝对xpath
        xPath=XPathBuilder.buildLocalPath(xPath);
        //用XPath在自己的环境里完成查找
        org.dom4j.Node node=domNode.selectSingleNode(xPath);
        //判断，如果找不到节点，就返回null
        if(node==null){
            return null;
        }
        String value=null;
        //返回节点内容
        value=node.getText();
        // getText returns the node's text, not its serialized XML, so child element tags are not
        // part of the value.
        return value;
    }


    /**
     * 根据XPath返回一组节点内容的值
     * @param nodeXPath   String XPath表达式
     * @return List[String]
     */
    public List getValuesByXPath(String nodeXPath){
        //将模板字符串里面的nodeXPath替换
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        //将相对xpath转为绝对xpath
        xPath=XPathBuilder.buildLocalPath(xPath);
        //用XPath在自己的环境中完成查找
        java.util.List nodes=domNode.selectNodes(xPath);
        //判断，如果找不到节点，就返回null
        if(nodes==null){
            return null;
        }
        //结果列表
        java.util.List resultList=new java.util.ArrayList();
        //开始将节点依次存进列表中
        for(int i=0;i<nodes.size();i++){
        //取得第i个节点
        Node oneNode=(Node)nodes.get(i);
        // A failure while reading any one node's text discards the list and returns null.
        try{
            //将节点的内容作为一个成员，存入列表中
            resultList.add(oneNode.getText());
        }catch(Exception ex){
          //发生异常，返回空
            return null;
        }
        }
       // Entries follow document order, and a query with no match gives an empty list.
       return resultList;
    }





    /**
     * 获取本节点相对于文档的绝对XPath表达式
     * @return String XPath 根据文档而建立
     */
    public String getXPath(){
        // dom4j builds this path from the document root, so it changes when siblings are inserted
        // or removed before this node.
        return this.domNode.getUniquePath();
    }

    /**
     * 根据XPath设置节点内容的值
     * @param nodeXPath   String XPath表达式
     * @param text 用与设置的字符串
     */
    public void setValueByXPath(String nodeXPath,String text) throws XMLException{
        //将模板字符串里面的nodeXPath替换
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
        //将相对xpath转为绝对xpath
        xPath=XPathBuilder.buildLocalPath(xPath);
        //用XPath在自己的环境里完成查找
        org.dom4j.Node node=domNode.selectSingleNode(xPath);
        //判断是否存在将要设置内容的节点
        if(node==null){
           // Unlike the getters, which return null, a missing target is an error here.
           throw new NodeNotFoundException();
        }
        //得到节点名称
        String name=node.getName()==null?null:node.getName().trim();
        //判断节点名称是否存在
        if(name==null){
          // The name is trimmed before the check and before the CDATA comparison below.
          throw new NodeNotFoundException();
        }
        //如果节点名称为下列名称则设置CDATA文本
        if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
        	// For elements named Abstract, Comment, DataContent or LogContent, all content is
        	// replaced by one CDATA section, so markup characters are stored literally. For
        	// example, the text a<b is written as <![CDATA[a<b]]>.
        	java.util.List contents=new java.util.ArrayList();
        	CDATA cdata=DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
        	// Because the whole content list is replaced, any child elements these nodes held are
        	// discarded, not only their text.
        	contents.add(cdata);
        	((Element)node).setContent(contents);
        //其它节点设置普通的文本
        }else{
        	// Every other node gets plain text, which dom4j escapes when serialized. For an
        	// attribute node, this sets the attribute value.
        	node.setText(text);
        }
    }



//**  INTERFACE FUNCTIONS **//


      /**
       * 得到自身的xml文本
       * @return String
       */
 public String asXML(){
	//本节点的XPath表达式
	String xPath=".";
    //将相对xpath转为绝对xpath
    xPath=XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    // Null is returned when the locally built "." path selects no node.
    if(node==null){
    	return null;
    }else{
    	// The result includes this element's own start and end tags and all of its descendants.
    	return node.asXML();
    }
 }
    
    /**
     * 得到当前元素的文本
     * @return String
     */
    public String getText() {
    	//本节点的XPath表达式
    	String xPath=".";
        //将相对xpath转为绝对xpath
        xPath=XPathBuilder.buildLocalPath(xPath);
        //用XPath在自己的环境中完成查找
        org.dom4j.Node node=domNode.selectSingleNode(xPath);
        if(node==null){
        	return null;
        }else{
        	String value=null;
        	// The text of the selected node, without markup.
        	value=node.getText();
        	return value;
        }
    }

    /**
     * 设置当前元素的文本
     * @return OriginalItemSource
     */
    public OriginalItemSource setText(String text) {
       	//本节点的XPath表达式
    	String xPath=".";
        //将相对xpath转为绝对xpath
        xPath=XPathBuilder.buildLocalPath(xPath);
        //用XPath在自己的环境中完成查找
        org.dom4j.Node node=domNode.selectSingleNode(xPath);
        // When the path selects nothing, the call does nothing and still returns this.
        if(node!=null){
          node.setText(text==null?null: String.valueOf(text));
        }
        // Returning this lets callers chain further setters on the same element.
        return this;
    }



  /**
   * 判断本节点是否包含CDATA内容
   * @return 有true， 没有false
   */	
public boolean hasCDATA() throws XMLException{
	//得到本身的节点
	org.dom4j.Element element=(org.dom4j.Element)this.domNode;
	//判断CDATA结构的key
	int key_value=org.dom4j.Node.CDATA_SECTION_NODE;
	//得到本节点的孩子集合
	java.util.List contents=element.content();
	//开始判断是否存在CDATA结构
	for(int i=0;i<contents.size();i++){
		//得到一个内容
		org.dom4j.Node node=(org.dom4j.Node)contents.get( i);
		//得到内容的值
		int value=node.getNodeType();
		//如果有CDATA结构就返回true
		if(value==key_value){
			// Only direct children are checked, so a CDATA section inside a child element does not
			// count. The cast above requires domNode to be an Element, and the first CDATA child
			// found ends the scan.
			return true;
		}
	}
	//完整的遍历显示没有CDATA结构，就返回fasle
	return false;
}
	
      /**
       * 得到自身的XML(无CDATA包容和元素标记)自身的输入合法的XML片段
       * @return String
       */
 public String getXML(){
	//本节点的XPath表达式
	String xPath=".";
   //将相对xpath转为绝对xpath
   xPath=XPathBuilder.buildLocalPath(xPath);
   //用XPath在自己的环境中完成查找
   org.dom4j.Node node=domNode.selectSingleNode(xPath);
   if(node==null){
   	return null;
   }else{
   	// The serialized string includes this element's own tags; StringUtil.removeOutsideTag is
   	// applied to it to produce the returned fragment.
   	String value=node.asXML();
   	value=StringUtil.removeOutsideTag(value);
   	return value;
   }
 } 
      /**
       * 得到自身的XML内容(过滤所有XML元素标记)，特殊字符是返回转义字符串
       * @return String
       */
 public String getXMLText(){
	//本节点的XPath表达式
	String xPath=".";
  //将相对xpath转为绝对xpath
  xPath=XPathBuilder.buildLocalPath(xPath);
  //用XPath在自己的环境中完成查找
  org.dom4j.Node node=domNode.selectSingleNode(xPath);
  if(node==null){
  	return null;
  }else{
  	// Escaping has already happened in asXML, so for example the text a & b appears as a &amp; b
  	// and stays that way after the tags are filtered out.
  	String value=node.asXML();
  	//过滤所有的XML标签(由于直接通过asxml()得到节点字符串时，已经转义了特殊字符的内容了，所以这里不需要对内容转义)
  	value=StringUtil.filterAllTag(value);
  	return value;
  }
 }  
    
    /**
     * 在元素中添加一个CDATA节点
     *@param content 要设置的CDATA
     * @return OriginalItemSource
     */
    public OriginalItemSource setContentCDATA(String content) {
    	//创建一个集合对象
        java.util.List contents=new java.util.ArrayList();
        //创建一个cdata
         CDATA cdata=DocumentHelper.createCDATA(content==null?null: String.valueOf(content));
         //cdata添加到result集合中
         contents.add(cdata);
         //设置到当前的节点孩子中
         ((Element)domNode).setContent(contents);
         // All previous children, text and CDATA of the element are discarded and replaced by this
         // single CDATA section; null content passes null to createCDATA.
         return this;    	
    }


    /**
     * 在元素中添加一个合法的XML字符串，注意：如果元素原来有内容，那么原来的内容都会被覆盖不返回，
     * XML片段中的元素和文本都会被保留
     * <p>例如输入的String参数为：<schemeAttr>aaa</schemeAttr>bbb<child>xxx</child>
     * 则该元素的内容变为这样：
     * <OriginalItemSource>
     *  <schemeAttr>aaa</schemeAttr>
     *  bbb
     *  <child>xxx</child>
     * </OriginalItemSource>
     *@param domXML 要设置的String
     * @return OriginalItemSource
     */
    public OriginalItemSource setContentXML(String domXML) throws XMLException{
    	//创建一个集合对象
        java.util.List contents=new java.util.ArrayList();
        //如果输入的字符串非法
        if(domXML==null){ 
        	// Null is rejected before parsing, with the same message as a parse failure.
        	throw new XMLException("输入的字符串不是合法的XML片段");
        }
        // The element's content is replaced only after the whole fragment has parsed, so invalid
        // input leaves the element unchanged.
        try{
        	//添加根节点的包容，以构成合法的XML字符串
        	domXML="<fragment>"+domXML+"</fragment>";
        	//分析字符串是否存在节点内容
        	org.dom4j.Document doc=null;
        	// Wrapping the input in one root lets input with several top-level nodes or loose text
        	// parse as a document; for example, a<b/> becomes <fragment>a<b/></fragment>.
        	// Unbalanced tags fail here.
        	doc=DocumentHelper.parseText(domXML);
        	//得到文档中的根节点
        	Element root=doc.getRootElement();
        	//得到其孩子列表
        	java.util.List children=root.content();
        	//将得到的节点存入集合中
        	for(int i=0;i<children.size();i++){
        		// All child nodes are kept. Loose text between them is kept too, so
        		// "<a/>bbb<b/>" leaves a, bbb and b.
        		contents.add(children.get(i));
        	}
        }catch(Exception ex){
        	// Every exception in the block, including parse errors, becomes one XMLException with
        	// a fixed message.
        	throw new XMLException("输入的字符串不是合法的XML片段");
        }
         //设置到当前的节点孩子中
         ((Element)domNode).setContent(contents);
       	 // The new content list holds the nodes that were parsed under the temporary fragment
       	 // root.
       	 return this;
    }    
	
   //属性功能
   /**
     * 获取节点的属性id
     * return String
     */
 public String getIdAttr(){
	//属性的XPath表达式@id
	String xPath="@id";
	//将相对xpath转为绝对xpath
	xPath=XPathBuilder.buildLocalPath(xPath);
	//用XPath在自己的环境中完成查找
	org.dom4j.Node node=domNode.selectSingleNode(xPath);
	// A missing id attribute gives null, and an attribute present but empty gives an empty string.
	if(node==null){
		return null;
	}else{
		//得到这个属性的字符串值
		String value=node.getText();
        //返回这个字符串值
	  return value;
	} 
 }  
   /**
     * 设置id属性
     * @param id 属性值
     * @return OriginalItemSource
     */  
 public OriginalItemSource setIdAttr(String id){
	 //强制转型获得元素节点
	 org.dom4j.Element  eleNode=(org.dom4j.Element)domNode;
     //向该节点中添加信息
     eleNode.addAttribute("id",id==null?null: String.valueOf(id));
     // dom4j's addAttribute overwrites an existing id value, and a null value removes the
     // attribute instead of storing it. The cast requires domNode to be an Element.
     return this;
 }
  
  
    /**
     * 获取节点的属性
     * return String
     */
 public String getEidAttr(){
	//属性的XPath表达式@
	String xPath="@eid";
	//将相对xpath转为绝对xpath
	xPath=XPathBuilder.buildLocalPath(xPath);
	//用XPath在自己的环境中完成查找
	org.dom4j.Node node=domNode.selectSingleNode(xPath);
	// Reads eid the same way getIdAttr reads id: null when the attribute is absent.
	if(node==null){
		return null;
	}else{
		//得到这个属性的字符串值
		String value=node.getText();
        //返回这个字符串值
	  return value;
	} 
 }  
 
 
   /**
     * 设置eid属性
     * @param eid 属性值
     * @return OriginalItemSource
     */  
 public OriginalItemSource setEidAttr(String eid){
	 //强制转型获得元素节点
	  org.dom4j.Element  eleNode=(org.dom4j.Element)domNode;
     //向该节点中添加信息
     eleNode.addAttribute("eid",eid==null?null: String.valueOf(eid));
     // Same replace-or-remove behaviour as setIdAttr, applied to eid.
     return this;
 } 

   /**
     * 获取节点的属性
     * return String
     */
 public String getSchemeAttr(){
	//属性的XPath表达式@
	String xPath="@scheme";
	//将相对xpath转为绝对xpath
	xPath=XPathBuilder.buildLocalPath(xPath);
	//用XPath在自己的环境中完成查找
	org.dom4j.Node node=domNode.selectSingleNode(xPath);
	// Null when scheme is absent; otherwise its text value.
	if(node==null){
		return null;
	}else{
		//得到这个属性的字符串值
		String value=node.getText();
        //返回这个字符串值
	  return value;
	} 
 }  
 
 
   /**
     * 设置scheme属性
     * @param scheme 属性值
     * @return OriginalItemSource
     */  
 public OriginalItemSource setSchemeAttr(String scheme){
	 //强制转型获得元素节点
	  org.dom4j.Element  eleNode=(org.dom4j.Element)domNode;
     //向该节点中添加信息
     eleNode.addAttribute("scheme",scheme==null?null: String.valueOf(scheme));
     // Overwrites scheme, or removes it when the value is null.
     return this;
 }
   /**
     * 获取节点的属性
     * return String
     */
 public String getTopicRefAttr(){
	//属性的XPath表达式@
	String xPath="@topicRef";
	//将相对xpath转为绝对xpath
	xPath=XPathBuilder.buildLocalPath(xPath);
	//用XPath在自己的环境中完成查找
	org.dom4j.Node node=domNode.selectSingleNode(xPath);
	// Null when topicRef is absent.
	if(node==null){
		return null;
	}else{
		//得到这个属性的字符串值
		String value=node.getText();
        //返回这个字符串值
	  return value;
	} 
 }  
 
 
   /**
     * 设置topicRef属性
     * @param topicRef 属性值
     * @return OriginalItemSource
     */  
 public OriginalItemSource setTopicRefAttr(String topicRef){
	 //强制转型获得元素节点
	  org.dom4j.Element  eleNode=(org.dom4j.Element)domNode;
     //向该节点中添加信息
     eleNode.addAttribute("topicRef",topicRef==null?null: String.valueOf(topicRef));
     // Overwrites topicRef, or removes it when the value is null.
     return this;
 } 

   /**
     * 获取节点的属性
     * return String
     */
 public String getQNameRefAttr(){
	//属性的XPath表达式@
	String xPath="@qNameRef";
	//将相对xpath转为绝对xpath
	xPath=XPathBuilder.buildLocalPath(xPath);
	//用XPath在自己的环境中完成查找
	org.dom4j.Node node=domNode.selectSingleNode(xPath);
	// Null when qNameRef is absent.
	if(node==null){
		return null;
	}else{
		//得到这个属性的字符串值
		String value=node.getText();
        //返回这个字符串值
	  return value;
	} 
 }  
 
 
   /**
     * 设置qNameRef属性
     * @param qNameRef 属性值
     * @return OriginalItemSource
     */  
 public OriginalItemSource setQNameRefAttr(String qNameRef){
	 //强制转型获得元素节点
	  org.dom4j.Element  eleNode=(org.dom4j.Element)domNode;
     //向该节点中添加信息
     eleNode.addAttribute("qNameRef",qNameRef==null?null: String.valueOf(qNameRef));
     // Overwrites qNameRef, or removes it when the value is null.
     return this;
 } 



 //** REPEATABLE FUNCTIONS **//

public void removeName(){
    //设置xpath路径，移除节点
    String xPath="*[name()='Name']";
    // The query below is evaluated from this element, so only direct children whose qualified name
    // is exactly Name match.
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    if(node!=null){
     // Only the first matching Name child is detached and later ones stay; removeAllName removes
     // every one.
     node.detach();
    }
}




/**
 * The index is zero-based and XPath adds 1 inside the predicate. For example, index 2 gives
 * *[name()='Name'][2+1], the third Name child, while index -1 gives position 0, which matches
 * nothing, so null is returned.
 */
public Name getName(int index){
    //设置路径
    String xPath="*[name()='Name'][${index}+1]";                      
    //将index代入路径
    xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    //判断是否存在
    if(node==null){
      return null;
    }
    //声明impl对象
    IDom4jNodeObject impl=null;
    //创建一个对象
    impl=new  org.fenlabex.elements.impl.NameImpl();
    //设定节点
    impl.setDomNode(node);
    // Each call creates a new NameImpl, so two calls for the same index return distinct objects
    // over the same node.
    return (Name)impl;
}




/**
 * Selects by the plain step Name rather than the name() predicate used by getName, with the same
 * zero-based index; for example, index 0 gives Name[0+1], the first Name child.
 */
public String getNameText(int index){
    //设置xpath路径
    String xPath="Name[${index}+1]";
    //设置index
    xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
    String path=XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境里完成查找
    org.dom4j.Node node=domNode.selectSingleNode(path);
    //判读节点是否存在
    if(node==null){
      return null;
    }
    //声明字符串
    String value=null;
    //得到文本内容
    value=node.getText();
    //返回内容
    return value;
}





/**
 * Returns the text of every Name child in document order, and an empty list when there are none.
 */
public java.util.List  getNameTextList(){
    //设置xpath路径
    String xPath="*[name()='Name']";
    //设置xpath路径
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    java.util.List nodeList=domNode.selectNodes(xPath);
    //初始化并创建新的list对象
    java.util.List resultList=new java.util.ArrayList();
    //依次将节点内容添入list中
    for(int i=0 ;i<nodeList.size();i++){
      //获得第i个节点
      Node oneNode=(Node)nodeList.get(i);
      //存放内容类
      String value=null;
      //取得节点内容
      value=oneNode.getText();
      //将节点内容添进list中
      resultList.add(value);
    }
    //返回list集合
    return resultList;
}





/**
 * Wraps each Name child in its own NameImpl, in document order. The list reflects the children at
 * call time and does not follow later additions or removals.
 */
public java.util.List  getNameList(){
    //设置xpath路径
    String xPath="*[name()='Name']";
    //设置xpath路径
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    java.util.List nodeList=domNode.selectNodes(xPath);
    //初始化并创建新的list对象
    java.util.List resultList=new java.util.ArrayList();
    //依次将节点内容添入list中
    for(int i=0 ;i<nodeList.size();i++){
      //获得第i个节点
      Node oneNode=(Node)nodeList.get(i);
     //初始化impl实现类
      IDom4jNodeObject impl=null;
      //创建一个对象
      impl=new NameImpl();
      //将节点放置到对象中
      impl.setDomNode(oneNode);
      //将对象存放至集合中
      resultList.add(impl);
    }
    //返回list集合
    return resultList;
}





/**
 * addElement appends the new Name after all existing children, so it takes the highest index seen
 * by getName.
 */
public Name addName(){
    //创建节点名为Name的元素
    org.dom4j.Element  ele=((org.dom4j.Element)domNode).addElement( "Name");
    //创建新对象
    IDom4jNodeObject impl=null;
    impl=new org.fenlabex.elements.impl.NameImpl();
    //设定对象节点
    impl.setDomNode(ele);
    //返回impl
    return (Name)impl;
}
	
/**
 * Same as addName, but the new element carries an xsi:type attribute with the value
 * NameComponentType.
 */
public Name addNameOfNameComponentType(){
    //创建节点名为Name的元素
    org.dom4j.Element  ele=((org.dom4j.Element)domNode).addElement( "Name");
    //添加xsi:type属性和属性值，为基类impl添加类活动
    ele.addAttribute("xsi:type","NameComponentType");
    //创建新对象
    IDom4jNodeObject impl=null;
    impl=new org.fenlabex.elements.impl.NameImpl();
    //设定对象节点
    impl.setDomNode(ele);
    //返回impl
    return (Name)impl;
}
	
/**
 * Same as addName, but the new element carries an xsi:type attribute with the value
 * LocalStringMetaType.
 */
public Name addNameOfLocalStringMetaType(){
    //创建节点名为Name的元素
    org.dom4j.Element  ele=((org.dom4j.Element)domNode).addElement( "Name");
    //添加xsi:type属性和属性值，为基类impl添加类活动
    ele.addAttribute("xsi:type","LocalStringMetaType");
    //创建新对象
    IDom4jNodeObject impl=null;
    impl=new org.fenlabex.elements.impl.NameImpl();
    //设定对象节点
    impl.setDomNode(ele);
    //返回impl
    return (Name)impl;
}
    
//添加带有文本的Name元素
public Name addNameWithText(String text){
    //创建具有一定名字的元素
    org.dom4j.Element  ele=((org.dom4j.Element)domNode).addElement( "Name");
    // Null text is passed through unchanged.
    ele.addText(text==null?null:String.valueOf(text));
    IDom4jNodeObject impl=null;
    //创建新对象
    impl=new org.fenlabex.elements.impl.NameImpl();
    impl.setDomNode(ele);
    //返回对象
    return (Name)impl;
}




/**
 * Removes only the Name child at this zero-based index; an index out of range or negative matches
 * nothing and nothing changes. After a removal, the indexes of later Name children shift down by
 * one.
 */
public void removeName(int index){
    //设置xpath路径，移除节点
    String xPath="*[name()='Name'][${index}+1]";
    //将index代入路径
    xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    if(node!=null){
     node.detach();
    }
}


/**
 * All matches are collected first and then detached one by one, so every Name child is removed.
 */
public void removeAllName(){
    //设置xpath路径，移除节点
    String xPath="*[name()='Name']";
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    java.util.List nodes=domNode.selectNodes(xPath);
     //循环移除所有节点
    for(int i=0;i<nodes.size();i++){
     Node node=(Node)nodes.get(i);
     // A detached node leaves the document. Wrappers obtained earlier still point to it, but their
     // edits no longer reach the tree.
     node.detach();
    }
}




/**
 * Detaches only the first Description child, if there is one.
 */
public void removeDescription(){
    //设置xpath路径，移除节点
    String xPath="*[name()='Description']";
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    if(node!=null){
     node.detach();
    }
}




/**
 * Uses the zero-based index like getName; for example, index 0 gives *[name()='Description'][0+1],
 * and a negative index returns null.
 */
public Description getDescription(int index){
    //设置路径
    String xPath="*[name()='Description'][${index}+1]";                      
    //将index代入路径
    xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    //判断是否存在
    if(node==null){
      return null;
    }
    //声明impl对象
    IDom4jNodeObject impl=null;
    //创建一个对象
    impl=new  org.fenlabex.elements.impl.DescriptionImpl();
    //设定节点
    impl.setDomNode(node);
    return (Description)impl;
}




/**
 * Plain-step lookup with a zero-based index, like getNameText; returns null when there is no such
 * child.
 */
public String getDescriptionText(int index){
    //设置xpath路径
    String xPath="Description[${index}+1]";
    //设置index
    xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
    String path=XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境里完成查找
    org.dom4j.Node node=domNode.selectSingleNode(path);
    //判读节点是否存在
    if(node==null){
      return null;
    }
    //声明字符串
    String value=null;
    //得到文本内容
    value=node.getText();
    //返回内容
    return value;
}





/**
 * Text of each Description child in document order, or an empty list.
 */
public java.util.List  getDescriptionTextList(){
    //设置xpath路径
    String xPath="*[name()='Description']";
    //设置xpath路径
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    java.util.List nodeList=domNode.selectNodes(xPath);
    //初始化并创建新的list对象
    java.util.List resultList=new java.util.ArrayList();
    //依次将节点内容添入list中
    for(int i=0 ;i<nodeList.size();i++){
      //获得第i个节点
      Node oneNode=(Node)nodeList.get(i);
      //存放内容类
      String value=null;
      //取得节点内容
      value=oneNode.getText();
      //将节点内容添进list中
      resultList.add(value);
    }
    //返回list集合
    return resultList;
}





/**
 * One new DescriptionImpl for each Description child, in document order.
 */
public java.util.List  getDescriptionList(){
    //设置xpath路径
    String xPath="*[name()='Description']";
    //设置xpath路径
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    java.util.List nodeList=domNode.selectNodes(xPath);
    //初始化并创建新的list对象
    java.util.List resultList=new java.util.ArrayList();
    //依次将节点内容添入list中
    for(int i=0 ;i<nodeList.size();i++){
      //获得第i个节点
      Node oneNode=(Node)nodeList.get(i);
     //初始化impl实现类
      IDom4jNodeObject impl=null;
      //创建一个对象
      impl=new DescriptionImpl();
      //将节点放置到对象中
      impl.setDomNode(oneNode);
      //将对象存放至集合中
      resultList.add(impl);
    }
    //返回list集合
    return resultList;
}





/**
 * Appends the new Description as the last child.
 */
public Description addDescription(){
    //创建节点名为Description的元素
    org.dom4j.Element  ele=((org.dom4j.Element)domNode).addElement( "Description");
    //创建新对象
    IDom4jNodeObject impl=null;
    impl=new org.fenlabex.elements.impl.DescriptionImpl();
    //设定对象节点
    impl.setDomNode(ele);
    //返回impl
    return (Description)impl;
}
	
/**
 * The appended Description carries xsi:type NameComponentType.
 */
public Description addDescriptionOfNameComponentType(){
    //创建节点名为Description的元素
    org.dom4j.Element  ele=((org.dom4j.Element)domNode).addElement( "Description");
    //添加xsi:type属性和属性值，为基类impl添加类活动
    ele.addAttribute("xsi:type","NameComponentType");
    //创建新对象
    IDom4jNodeObject impl=null;
    impl=new org.fenlabex.elements.impl.DescriptionImpl();
    //设定对象节点
    impl.setDomNode(ele);
    //返回impl
    return (Description)impl;
}
	
/**
 * The appended Description carries xsi:type LocalStringMetaType.
 */
public Description addDescriptionOfLocalStringMetaType(){
    //创建节点名为Description的元素
    org.dom4j.Element  ele=((org.dom4j.Element)domNode).addElement( "Description");
    //添加xsi:type属性和属性值，为基类impl添加类活动
    ele.addAttribute("xsi:type","LocalStringMetaType");
    //创建新对象
    IDom4jNodeObject impl=null;
    impl=new org.fenlabex.elements.impl.DescriptionImpl();
    //设定对象节点
    impl.setDomNode(ele);
    //返回impl
    return (Description)impl;
}
    
//添加带有文本的Description元素
public Description addDescriptionWithText(String text){
    //创建具有一定名字的元素
    org.dom4j.Element  ele=((org.dom4j.Element)domNode).addElement( "Description");
    // Null text is passed through unchanged.
    ele.addText(text==null?null:String.valueOf(text));
    IDom4jNodeObject impl=null;
    //创建新对象
    impl=new org.fenlabex.elements.impl.DescriptionImpl();
    impl.setDomNode(ele);
    //返回对象
    return (Description)impl;
}




/**
 * Removes the Description at the zero-based index; later Description children shift down by one.
 */
public void removeDescription(int index){
    //设置xpath路径，移除节点
    String xPath="*[name()='Description'][${index}+1]";
    //将index代入路径
    xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    if(node!=null){
     node.detach();
    }
}


/**
 * Detaches every Description child after collecting them all.
 */
public void removeAllDescription(){
    //设置xpath路径，移除节点
    String xPath="*[name()='Description']";
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    java.util.List nodes=domNode.selectNodes(xPath);
     //循环移除所有节点
    for(int i=0;i<nodes.size();i++){
     Node node=(Node)nodes.get(i);
     node.detach();
    }
}




/**
 * Detaches only the first Facet child, if there is one.
 */
public void removeFacet(){
    //设置xpath路径，移除节点
    String xPath="*[name()='Facet']";
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    if(node!=null){
     node.detach();
    }
}




/**
 * Zero-based index, as in getName; for example, index 1 selects the second Facet, and an index out
 * of range returns null.
 */
public Facet getFacet(int index){
    //设置路径
    String xPath="*[name()='Facet'][${index}+1]";                      
    //将index代入路径
    xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    //判断是否存在
    if(node==null){
      return null;
    }
    //声明impl对象
    IDom4jNodeObject impl=null;
    //创建一个对象
    impl=new  org.fenlabex.elements.impl.FacetImpl();
    //设定节点
    impl.setDomNode(node);
    return (Facet)impl;
}





/**
 * Wraps each Facet child in a new FacetImpl, in document order. There is no text-list counterpart
 * for Facet.
 */
public java.util.List  getFacetList(){
    //设置xpath路径
    String xPath="*[name()='Facet']";
    //设置xpath路径
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    java.util.List nodeList=domNode.selectNodes(xPath);
    //初始化并创建新的list对象
    java.util.List resultList=new java.util.ArrayList();
    //依次将节点内容添入list中
    for(int i=0 ;i<nodeList.size();i++){
      //获得第i个节点
      Node oneNode=(Node)nodeList.get(i);
     //初始化impl实现类
      IDom4jNodeObject impl=null;
      //创建一个对象
      impl=new FacetImpl();
      //将节点放置到对象中
      impl.setDomNode(oneNode);
      //将对象存放至集合中
      resultList.add(impl);
    }
    //返回list集合
    return resultList;
}





/**
 * Appends a new, empty Facet element as the last child.
 */
public Facet addFacet(){
    //创建节点名为Facet的元素
    org.dom4j.Element  ele=((org.dom4j.Element)domNode).addElement( "Facet");
    //创建新对象
    IDom4jNodeObject impl=null;
    impl=new org.fenlabex.elements.impl.FacetImpl();
    //设定对象节点
    impl.setDomNode(ele);
    //返回impl
    return (Facet)impl;
}
    


/**
 * Removes the Facet at the zero-based index; later Facet children shift down by one.
 */
public void removeFacet(int index){
    //设置xpath路径，移除节点
    String xPath="*[name()='Facet'][${index}+1]";
    //将index代入路径
    xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    org.dom4j.Node node=domNode.selectSingleNode(xPath);
    if(node!=null){
     node.detach();
    }
}


/**
 * Detaches every Facet child.
 */
public void removeAllFacet(){
    //设置xpath路径，移除节点
    String xPath="*[name()='Facet']";
    XPathBuilder.buildLocalPath(xPath);
    //用XPath在自己的环境中完成查找
    java.util.List nodes=domNode.selectNodes(xPath);
     //循环移除所有节点
    for(int i=0;i<nodes.size();i++){
     Node node=(Node)nodes.get(i);
     node.detach();
    }
}




//获取子类的类型(子类由xsi:type这个属性定义)
public int getType(){
	//用XPath在自己的环境中完成查找
	org.dom4j.Node node=domNode.selectSingleNode("@*[name()='xsi:type']");
	// Reads only this element's own attribute whose qualified name is xsi:type; when it is absent,
	// the result is -1.
	if(node==null){ return -1;}
	//属性的值
	String value=node.getText();
	// The comparison ignores case, so topicusemetatype also gives 0. Any other value, such as
	// NameComponentType, gives -1.
	if( value.equalsIgnoreCase("TopicUseMetaType")){
		return 0;
	}else if(value.equalsIgnoreCase("BaseTopicType") ){
	  return 1;
	}else{
	  return -1;
    }
 }
}
