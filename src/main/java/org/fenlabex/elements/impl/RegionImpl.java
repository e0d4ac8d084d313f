/*
 * Wraps one dom4j element as a Region, reading and changing its text, attributes and child
 * elements through XPath queries run against the node held in domNode. setDomNode must be called
 * before any other method, since every query and edit starts from that node. The generic XPath
 * lookups turn a found node into an object by adding "Impl" to its name and loading that class by
 * reflection, while the typed accessors for Name, Description and Facet children build NameImpl,
 * DescriptionImpl and FacetImpl directly. The two attribute-level helper objects share the same
 * node, binding to it lazily, and getType reports which of them the element's xsi:type names.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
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
import org.fenlabex.elements.Region;
import org.dom4j.Element;

/**
* 基于dom4j节点的实现类，用来实现Region接口对应的功能。 
* 其中的方法包括对于整体属性数据的getter和setter，对于本节点属性data值、子节点的getter和setter。 
*/ 

public class RegionImpl implements Region,IDom4jNodeObject {
  //接口IDom4jNodeObject定义
  private org.dom4j.Node domNode;
  public org.dom4j.Node getDomNode(){
  	 return domNode;
  }
  /**
   * Every other method dereferences this node, so it must be set first; the two helper objects
   * below pick it up only on their first access.
   */
  public void setDomNode(org.dom4j.Node node){
  	 this.domNode=node;
  }
  //以上代码为接口IDom4jNodeObject的实现部分

  
  TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();  

  /**
   * Both helper objects start without a node and are tied to this Region's node on the first call
   * to their getter, so they read and write the same element as this Region.
   */
  BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();  

  //获取属性级别TopicUseMetaType对象
  public TopicUseMetaType getTopicUseMetaType() {
    // Binding happens only while the helper has no node, so after the first call it keeps that
    // node even if setDomNode later points this Region at another element.
    if (topicUseMetaType.getDomNode() == null){
       topicUseMetaType.setDomNode(this.getDomNode());
    }
    return topicUseMetaType;
  }

  //获取属性级别BaseTopicType对象
  public BaseTopicType getBaseTopicType() {
    // Same lazy binding as getTopicUseMetaType, with the same rule that the first node seen is the
    // one kept.
    if (baseTopicType.getDomNode() == null){
       baseTopicType.setDomNode(this.getDomNode());
    }
    return baseTopicType;
  }


  //以上代码为属性对象的实现部分。


/**
 * 获取本层次和下层次，符合路径nodeXPath定义的一个节点对象。
 * @param nodeXPath 节点对象的xPath路径
 * @return 返回通用类，如果没有找到，返回null.
 * 范例代码：
 * <pre>
 * ${element}.getNodeByXPath("{element}/Name/Abstract")
 * 或者 ${element}.getNodeByXPath("{attribute}/Name/Abstract")
 * 在使用这些返回对象时，要根据返回的节点类型进行强制类型转换
 * 然后，使用强制类型转换的类型进行对象处理
 * 
 * </pre>
 */
  public Object getNodeByXPath(String nodeXPath){
  	// The argument is put into the "${nodeXPath}" template, so a null argument becomes the literal
  	// text "null"; the path is then made local by XPathBuilder and run from this node, and only
  	// the first match is used.
  	org.dom4j.Node node ;
  	//开发人员可以修改这里的xPath表达式
  	String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath ,"${nodeXPath}",String.valueOf(nodeXPath)); 
  	//将绝对xPath表达式转换成本地xPath表达式
  	String localPath = XPathBuilder.buildLocalPath(xPath);
  	//使用改造成本地xPath的表达式，检索子节点
  	node = domNode.selectSingleNode(localPath);
  	if (node == null){
  	   return null;
  	}
  	//根据检索出来的节点对象，通过名称，去构造具体的子类对象。
    String name = node.getName();
    // A node without a name cannot be mapped to a class, so the lookup gives up with null.
    if (name == null){
    	return null;
    }
    IDom4jNodeObject object=null;
    try{
        //开发人员可以在这里定制调用某个具体子类对象来构造返回对象
       object= (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
       object.setDomNode(node);
       return object;
    }catch(Exception ex){
       return null;
    }
  }


/**
 * 获取符合路径nodeXPath定义的若干节点对象，存放在列表之中
 * @param nodeXPath 节点对象的xPath路径
 * @return 返回节点对象列表，如果没有找到，返回null.
 * 范例代码：
 * <pre>
 * ${element}.getNodesByXPath("{element}/Name/Abstract")
 * 或者 ${element}.getNodesByXPath("{attribute}/Name/Abstract")
 * 在使用这些返回对象时，要根据返回的节点类型进行强制类型转换
 * 然后，使用强制类型转换的类型进行对象处理
 * 
 * </pre>
 */
  public List getNodesByXPath(String nodeXPath){
  	List nodeList;
  	//开发人员可以修改这里的xPath表达式
  	String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath ,"${nodeXPath}",String.valueOf(nodeXPath)); 
  	//将绝对xPath表达式转换成本地xPath表达式
  	String localPath = XPathBuilder.buildLocalPath(xPath);
  	//使用改造成本地xPath的表达式，检索子节点
  	nodeList = domNode.selectNodes(localPath);
  	if (nodeList == null){
  	   return null;
  	}
  	//根据检索出来的节点对象，通过名称，去构造具体的子类对象。
    List resultList = new ArrayList();
    // Each node is mapped the same way as in getNodeByXPath, in document order. A single node
    // whose name is null or whose class cannot be built makes the whole call return null, so
    // callers get either every match or nothing.
    for(int i=0;i<nodeList.size();i++){
    	org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
        IDom4jNodeObject object=null;
        try{
          String name = node.getName();
          if (name == null){
    	    return null;
          }
          //开发人员可以在这里定制调用某个具体子类对象来构造返回对象
          object= (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
          object.setDomNode(node);
          resultList.add(object);
         }catch(Exception ex){
          return null;
        }
	 
    }
  
    return resultList;
  }


/**
 * 获取节点路径为nodeXPath定义的节点对象的值内容（叶子节点）。
 * @param nodeXPath 节点对象的xPath路径
 * @return 叶子节点中数据值加以返回，如果没有找到，返回null.
  * 范例代码：
 * <pre>
 * ${element}.getValueByXPath("{element}/Name")
 * 或者 ${element}.getValueByXPath("{attribute}/Name")
 * 
 * </pre>
 */
  public String getValueByXPath(String nodeXPath){
  	// Only the first match is read, and getText returns that node's text, so an attribute path
  	// yields the attribute value.
  	org.dom4j.Node node ;
  	//开发人员可以修改这里的xPath表达式
  	String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath ,"${nodeXPath}",String.valueOf(nodeXPath)); 
  	//将绝对xPath表达式转换成本地xPath表达式
  	String localPath = XPathBuilder.buildLocalPath(xPath);
  	//使用改造成本地xPath的表达式，检索子节点
  	node = domNode.selectSingleNode(localPath);
  	if (node == null){
  	   return null;
  	}  	

  	 String result=node.getText();
  	 
  	 return (String)result;
  }


/**
 * 获取节点路径为nodeXPath定义的某个/某组节点对象的值内容（叶子节点）。
 * @param nodeXPath 节点对象的xPath路径
 * @return 叶子节点中数据值组成的列表形式加以返回，如果没有找到，返回null.
 * 范例代码：
 * <pre>
 * ${element}.getValuesByXPath("{element}/Name")
 * 或者 ${element}.getValuesByXPath("{attribute}/Name")
 * 
 * </pre>
 */
  public List getValuesByXPath(String nodeXPath){
  	List nodeList;
  	//开发人员可以修改这里的xPath表达式
  	String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath ,"${nodeXPath}",String.valueOf(nodeXPath)); 
  	//将绝对xPath表达式转换成本地xPath表达式
  	String localPath = XPathBuilder.buildLocalPath(xPath);
  	//使用改造成本地xPath的表达式，检索子节点
  	nodeList = domNode.selectNodes(localPath);
  	if (nodeList == null){
  	   return null;
  	}
    List resultList = new ArrayList();
    // Values keep document order; an exception while reading any one node returns null for the
    // whole call instead of a shorter list.
    for(int i=0;i<nodeList.size();i++){
    	   org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
    	   try{
  	        String result=oneNode.getText();
  	        resultList.add(result) ;
    	   }catch(Exception ex){
    	   	return null;
    	   }
  	}
     return resultList;
  }



/**
 * 获取本节点（唯一）在XML文档中的XPath路径
 * @return 本节点在XML文档中的唯一XPath路径
 */
 public String getXPath(){
	// getUniquePath gives an absolute path from the document root that picks out this one node,
	// independent of the relative paths the other methods use.
	return domNode.getUniquePath();	
 }
/**
 * 根据XPath路径设置某个节点（叶子节点）的值的文本内容
 * @param nodeXPath 节点的XPath路径
 * @param text 节点的文本
 * 
 * @throw NodeNotFoundException
 */
  public void setValueByXPath(String nodeXPath, String text) throws XMLException{
  	org.dom4j.Node node;
  	//开发人员可以修改这里的xPath表达式
  	String xPath = "${nodeXPath}";
    xPath = StringUtil.replace(xPath ,"${nodeXPath}",String.valueOf(nodeXPath)); 
  	//将绝对xPath表达式转换成本地xPath表达式
  	String localPath = XPathBuilder.buildLocalPath(xPath);
  	//使用改造成本地xPath的表达式，检索子节点
  	node = domNode.selectSingleNode(localPath);
  	// Unlike the getters, a missing target raises NodeNotFoundException instead of returning null,
  	// so the caller learns that nothing was written.
  	if (node == null){
  		throw new org.fenlabex.NodeNotFoundException();
  	}
    String name = node.getName();
    if (name == null){
    	throw new org.fenlabex.NodeNotFoundException();
    }
    // The name is trimmed and then compared case-sensitively, so only these four exact names are
    // stored as CDATA.
    name = name.trim();
    //这些节点的内容以CDATA形式存放
    if (name.equals("Abstract") || name.equals("Comment") ||
      name.equals("DataContent") || name.equals("LogContent") ){
         List contents=new ArrayList();
         // setContent replaces every existing child of the target with this single CDATA node, so
         // child elements under it are removed as well as old text.
         org.dom4j.CDATA contentNode=org.dom4j.DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
         contents.add(contentNode);
         ((org.dom4j.Element)node).setContent(contents);
         return;    	
    }
  	// Any other target, element or attribute, takes the text through setText.
  	node.setText(text);
  }


/**
 * 将当前节点内容以XML字符串形式返回。
 * @return 以XML字符串形式返回当前节点内容
 * 
 */
 public String asXML(){
	// The path "." selects this node itself; asXML then serializes it together with its own start
	// and end tags and all descendants.
	String xPath = ".";
  	//将绝对xPath表达式转换成本地xPath表达式
  	String localPath = XPathBuilder.buildLocalPath(xPath);
  	//使用改造成本地xPath的表达式，检索子节点
  	org.dom4j.Node node = domNode.selectSingleNode(localPath);
  	if (node == null){
  	   return null;
  	} 
	return node.asXML();
 }
/**
 * 获取当前节点的文本内容（不包括子节点）。
 * @return 叶子节点中数据值加以返回，如果没有找到，返回null.
 * 该方法用于获取当前叶子节点的文本数据内容，不适合在非叶子节点中调用。
 */
 public String getText(){
	// Same self-selection as asXML, but only the node's text is returned, with no markup.
	String xPath = ".";
  	//将绝对xPath表达式转换成本地xPath表达式
  	String localPath = XPathBuilder.buildLocalPath(xPath);
  	//使用改造成本地xPath的表达式，检索子节点
  	org.dom4j.Node node = domNode.selectSingleNode(localPath);
  	if (node == null){
  	   return null;
  	} 
    String text = node.getText();
    return text;
 }
/**
 * 设置当前节点值的文本内容，对于当前非叶子节点，将删除子节点，将文本数据内容设置到节点对象中。
 * @param text 要设置的节点文本内容
 * 通常我们可以直接用这个方法设置一个叶子节点的文本内容
 */
 public Region setText(String text){
	String xPath = ".";
  	//将绝对xPath表达式转换成本地xPath表达式
  	String localPath = XPathBuilder.buildLocalPath(xPath);
  	//使用改造成本地xPath的表达式，检索子节点
  	org.dom4j.Node node = domNode.selectSingleNode(localPath);
  	if (node != null){
    	// A null text stays null. If the self query finds nothing the node is left unchanged, and
    	// this Region is returned either way so calls can be chained.
    	node.setText(text==null?null:String.valueOf(text));
  	} 
  	return this;
 }
/**
 * 判断当前节点的内容中是否包含CDATA节点。
 * @return 当前节点的直接内容中存在CDATA节点时返回true，否则返回false
 */
 public boolean hasCDATA() throws XMLException{
	// The wrapped node is cast to Element, so this method expects the Region to wrap an element
	// rather than an attribute or text node.
	org.dom4j.Element element = (org.dom4j.Element)this.getDomNode();
	List contents = element.content();
	for(int i=0;i<contents.size();i++){
		org.dom4j.Node child = (org.dom4j.Node)contents.get(i);
		// 4 is dom4j's CDATA section node type; only direct content is scanned, so CDATA inside a
		// child element does not count.
		if (child.getNodeType() == 4){
			return true;
		}
	}
	return false;
 }
/**
 * 获取当前节点内的XML片段内容。
 * @return 返回当前节点下的XML片段内容的字符串形式，去掉最外层节点标记之后返回。
 * 通常，当我们在节点中需要以CDATA格式发布XML片段内容时，可以用这个方法进行获取当前节点以下的XML片段形式
 */
 public String getXML(){
	String xPath = ".";
  	//将绝对xPath表达式转换成本地xPath表达式
  	String localPath = XPathBuilder.buildLocalPath(xPath);
  	//使用改造成本地xPath的表达式，检索子节点
  	org.dom4j.Node node = domNode.selectSingleNode(localPath);
  	if (node == null){
  	   return null;
  	} 
    // The node is serialized with its own tags first, and StringUtil.removeOutsideTag is then
    // applied to that string.
    return StringUtil.removeOutsideTag(node.asXML());
 }
/**
 * 获取当前节点内的XML片段内容，去掉XML的所有标记
 * @return 返回当前节点下的XML片段内容的字符串形式，去掉所有标记之后返回。
 * 通常，当我们在节点中需要以CDATA格式发布XML片段内容时，可以用这个方法进行获取并过滤无用标记之后的纯文本XML片段内容
 */
 public String getXMLText(){
	String xPath = ".";
  	//将绝对xPath表达式转换成本地xPath表达式
  	String localPath = XPathBuilder.buildLocalPath(xPath);
  	//使用改造成本地xPath的表达式，检索子节点
  	org.dom4j.Node node = domNode.selectSingleNode(localPath);
  	if (node == null){
  	   return null;
  	} 
    // Same serialization as getXML, with StringUtil.filterAllTag applied to the full string
    // instead.
    return StringUtil.filterAllTag(node.asXML());
 }
/**
 * 设置当前节点内容的CDATA内容，设置的时候是整体设置，替换当前节点的全部内容
 * @param 传入需要以CDATA格式存放的文本内容
 
 */
 public Region setContentCDATA(String content){
         // All current content, child elements and text alike, is replaced by one CDATA node
         // holding the given string; a null content stays null.
         List contents=new ArrayList();
         org.dom4j.CDATA contentNode=org.dom4j.DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
         contents.add(contentNode);
         ((org.dom4j.Element)this.domNode).setContent(contents);
         return this;    	
 }
/**
 * 设置当前节点内容的XML片段内容，设置的时候是整体设置，这样会替换当前节点的全部内容
 * @param 传入需要以XML文档片段存放的文本内容，应该是一个符合规范的XML文档片段字符串。
 
 */
 public Region setContentXML(String domXML) throws XMLException{
         List contents=new ArrayList();
         // Null is rejected up front because concatenation would otherwise wrap the literal text
         // "null", giving <fragment>null</fragment>, which parses without error.
         if (domXML == null ){
            throw new XMLException("输入的字符串不是合法的XML片段");        	
         }

         org.dom4j.Document doc = null;
         try{
           // Wrapping in a single root lets input with several top-level parts parse as one
           // document, e.g. "<a/><b/>" becomes "<fragment><a/><b/></fragment>".
           String frag = "<fragment>"+domXML+"</fragment>";
           //禁止DOCTYPE声明，避免解析外部实体
           org.dom4j.io.SAXReader reader = new org.dom4j.io.SAXReader();
           reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
           doc = reader.read(new java.io.StringReader(frag));
         }catch(Exception ex){
            // Any parse failure, including input that contains a DOCTYPE, becomes the same
            // XMLException with the same message.
            throw new XMLException("输入的字符串不是合法的XML片段"); 
         }
         org.dom4j.Node contentNode = doc.getRootElement();
         // All child nodes of the wrapper are kept. Text or CDATA between them is
         // kept, so "x<a/>y" ends up as x, <a/> and y.
         List eles = ((org.dom4j.Element)contentNode).content();         
         for(int i=0; i< eles.size(); i++){
         	contents.add(eles.get(i));
         }
         
         ((org.dom4j.Element)this.domNode).setContent(contents);
         return this;    	
 }
//以下是该业务子节点属性的操作方法

/**
 * 获取属性Id值
	 * @return 返回Id属性的数据值，如果本属性项不存在，返回null值.
	 */
		public String getIdAttr(){
			// Attribute getters select the attribute by a relative XPath and return its text, or
			// null when the element has no such attribute.
			String xPath="@id";
		  	//将绝对xPath表达式转换成本地xPath表达式
		  	String localPath = XPathBuilder.buildLocalPath(xPath);
		  	org.dom4j.Node node = domNode.selectSingleNode(localPath);
		  	if (node == null){
		  	   return null;
		  	}

			 String result=node.getText();
			 
			 return (String)result;		
		}

/**
 * 设置属性Id值
  	 * @param 要设置的Id属性的数据值
 
  */
		public Region setIdAttr(String id){
			((org.dom4j.Element)this.domNode).addAttribute("id", id==null?null:String.valueOf(id));
			// Returning this lets attribute setters be chained, e.g. setIdAttr(a).setSchemeAttr(b)
			// sets both on the same element.
			return this;
		}
/**
 * 获取属性全局Id值
	 * @return 返回Eid属性的数据值，如果本属性项不存在，返回null值.
	 */
		public String getEidAttr(){
			// Same lookup as getIdAttr, reading the eid attribute instead.
			String xPath="@eid";
		  	//将绝对xPath表达式转换成本地xPath表达式
		  	String localPath = XPathBuilder.buildLocalPath(xPath);
		  	org.dom4j.Node node = domNode.selectSingleNode(localPath);
		  	if (node == null){
		  	   return null;
		  	}

			 String result=node.getText();
			 
			 return (String)result;		
		}

/**
 * 设置属性全局Id值
  	 * @param 要设置的Eid属性的数据值
 
  */
		public Region setEidAttr(String eid){
			((org.dom4j.Element)this.domNode).addAttribute("eid", eid==null?null:String.valueOf(eid));
			return this;
		}
/**
 * 获取属性scheme值
	 * @return 返回scheme属性的数据值，如果本属性项不存在，返回null值.
	 */
		public String getSchemeAttr(){
			// Same lookup as getIdAttr, reading the scheme attribute.
			String xPath="@scheme";
		  	//将绝对xPath表达式转换成本地xPath表达式
		  	String localPath = XPathBuilder.buildLocalPath(xPath);
		  	org.dom4j.Node node = domNode.selectSingleNode(localPath);
		  	if (node == null){
		  	   return null;
		  	}

			 String result=node.getText();
			 
			 return (String)result;		
		}

/**
 * 设置属性scheme值
  	 * @param 要设置的scheme属性的数据值
 
  */
		public Region setSchemeAttr(String scheme){
			((org.dom4j.Element)this.domNode).addAttribute("scheme", scheme==null?null:String.valueOf(scheme));
			return this;
		}
/**
 * 获取属性topicRef值，对应的topic引用
	 * @return 返回topicRef属性的数据值，如果本属性项不存在，返回null值.
	 */
		public String getTopicRefAttr(){
			// Same lookup as getIdAttr; the attribute name topicRef is matched with its exact
			// case.
			String xPath="@topicRef";
		  	//将绝对xPath表达式转换成本地xPath表达式
		  	String localPath = XPathBuilder.buildLocalPath(xPath);
		  	org.dom4j.Node node = domNode.selectSingleNode(localPath);
		  	if (node == null){
		  	   return null;
		  	}

			 String result=node.getText();
			 
			 return (String)result;		
		}

/**
 * 设置属性topicRef值，对应的topic引用
  	 * @param 要设置的topicRef属性的数据值
 
  */
		public Region setTopicRefAttr(String topicRef){
			((org.dom4j.Element)this.domNode).addAttribute("topicRef", topicRef==null?null:String.valueOf(topicRef));
			return this;
		}
/**
 * 获取属性qNameRef值，对应的qName引用
	 * @return 返回qNameRef属性的数据值，如果本属性项不存在，返回null值.
	 */
		public String getQNameRefAttr(){
			// Same lookup as getIdAttr, reading the qNameRef attribute.
			String xPath="@qNameRef";
		  	//将绝对xPath表达式转换成本地xPath表达式
		  	String localPath = XPathBuilder.buildLocalPath(xPath);
		  	org.dom4j.Node node = domNode.selectSingleNode(localPath);
		  	if (node == null){
		  	   return null;
		  	}

			 String result=node.getText();
			 
			 return (String)result;		
		}

/**
 * 设置属性qNameRef值，对应的qName引用
  	 * @param 要设置的qNameRef属性的数据值
 
  */
		public Region setQNameRefAttr(String qNameRef){
			((org.dom4j.Element)this.domNode).addAttribute("qNameRef", qNameRef==null?null:String.valueOf(qNameRef));
			return this;
		}


	/**
	 * 删除当前Region的第一个直接子节点属性Name。
	 * 如需删除指定的一个属性，请使用removeName(int index)方法；如需删除全部，请使用removeAllName()方法。
	 * 
	 */
	public void removeName(){
		// The pattern matches direct child elements whose qualified name is exactly Name, so a
		// prefixed x:Name is skipped; only the first match is detached, and with none nothing
		// happens.
		String xPath="*[name()=\'Name\']";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node != null){
			
			node.detach();
		}
	}

	/**
	 * 获取第index个直接子节点属性Name的对象。注意，index值从0开始表示第一个。
	 * @param index 直接子节点的第index个属性Name的位置下标。
	 * @return Name 属性的通用对象。返回null就表示没有这样的子属性。
	 * 范例代码：
	 * <pre>
	 * ...
	 * Name att = ${element}.getName(0)
	 * ...
	 * 
	 */
	public Name getName(int index){
		// The index goes into the predicate, so index 0 gives *[name()='Name'][0+1], the first
		// Name child, and index 2 the third. A negative index such as -1 gives [0], which matches
		// nothing, so null comes back.
		String xPath="*[name()=\'Name\'][${index}+1]";
	  	xPath = StringUtil.replace(xPath ,"${index}",String.valueOf(index)); 
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		// NameImpl is built directly here, not through the reflection lookup used by
		// getNodeByXPath.
		IDom4jNodeObject object=new NameImpl();
		object.setDomNode(node);
		return (Name)object;
	}


	/**
	 * 获取第index个直接子节点属性Name的值。注意，index值从0开始表示第一个。
	 * @param index 直接子节点的第index个属性Name的位置下标。
	 * @return String值，为属性Name值。返回null就表示没有这样的子属性。
	 * 范例代码：
	 * <pre>
	 * ...
	 * String att = ${element}.getNameText(0)
	 * ...
	 * 
	 */
	public String getNameText(int index){
		//开发人员可以修改这里的xPath表达式
	  	String xPath = "Name[${index}+1]";
	  	// This path matches by element name, Name[index+1], and goes through buildLocalPath before
	  	// the query; index 0 reads the first Name child's text.
	  	xPath = StringUtil.replace(xPath ,"${index}",String.valueOf(index)); 
	  	String localPath = XPathBuilder.buildLocalPath(xPath);  	  	  	
	  	org.dom4j.Node node=domNode.selectSingleNode(localPath);
	  	if (node==null){
	  		return null;
	  	}	  	
	  	String v=node.getText();
	  	return v;
	}
	/**
	 * 返回Region节点下所有属性Name的值，返回值为String，存放在List中。
	 * 
	 */
	public List getNameTextList(){
		String xPath="*[name()=\'Name\']";
		XPathBuilder.buildLocalPath(xPath);
		// With no Name children the result is an empty list, not null; values keep document order.
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
	    for(int i=0;i<nodeList.size();i++){
   	    	org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
   	    	String v = oneNode.getText();
   	    	resultList.add(v);
	    }
    	return resultList;	
	}
	/**
	 * 返回Region节点下所有属性Name的值，返回值为Name属性对象组成List
	 * 
	 */
	public List getNameList(){
		String xPath="*[name()=\'Name\']";
		XPathBuilder.buildLocalPath(xPath);
		// Each match gets its own new NameImpl bound to that node, so the list holds live views of
		// the children.
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
	    for(int i=0;i<nodeList.size();i++){
   	    	org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
   	    	IDom4jNodeObject obj= new NameImpl();
   	    	obj.setDomNode(oneNode);
   	    	resultList.add(obj);
	    }
    	return resultList;	
	}

	/**
	 * 新生成一个Region的属性Name直接子节点，放在属性尾部
 * Name的节点名为Name
	 * 返回该Name的对象，以便设定该对象的具体内容
	 */
	
	public Name addName(){
		// addElement appends the new child after all existing content, so it becomes the last Name
		// and the last child of this element.
		Element newElement = ((org.dom4j.Element)this.domNode).addElement("Name");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		 
		return (Name)object;
	}


	/**
	 * 新生成一个Region的属性Name直接子节点，放在属性尾部
 * Name的xsi:type为NameComponentType
	 * 返回该Name的对象，以便设定该对象的具体内容
	 */
	
	public Name addNameOfNameComponentType(){
		Element newElement = ((org.dom4j.Element)this.domNode).addElement("Name");
		// Same append as addName, then the new child's xsi:type attribute is set to
		// NameComponentType.
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		 
		return (Name)object;
	}


	/**
	 * 新生成一个Region的属性Name直接子节点，放在属性尾部
 * Name的xsi:type为LocalStringMetaType
	 * 返回该Name的对象，以便设定该对象的具体内容
	 */
	
	public Name addNameOfLocalStringMetaType(){
		Element newElement = ((org.dom4j.Element)this.domNode).addElement("Name");
		// Same append as addName, with xsi:type set to LocalStringMetaType.
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		 
		return (Name)object;
	}


	/**
	 * 新生成一个Region的属性Name直接子节点，放在属性尾部
 * Name的text值为text
	 * 返回该Name的对象，以便设定该对象的具体内容
	 * @param text String，为属性Name的新值
	 */
	
	public Name addNameWithText(String text){
		Element newElement = ((org.dom4j.Element)this.domNode).addElement("Name");
		// The text is added as the new child's only content before the wrapper is returned.
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		 
		return (Name)object;
	}



	/**
	 * 删除第index个Region的属性Name。注意，index值从0开始表示第一个。
	 * @param index 该直接子节点的属性Name的位置下标。
	 * 范例代码：
	 * <pre>
	 * ...
	 * ${element}.removeName(0)
	 * ...
	 * 
	 */
	public void removeName(int index){
		// Same index rule as getName: index 0 removes the first Name child, and a negative or too
		// large index removes nothing.
		String xPath="*[name()=\'Name\'][${index}+1]";
	  	xPath = StringUtil.replace(xPath ,"${index}",String.valueOf(index)); 
		XPathBuilder.buildLocalPath(xPath);		
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}
	
	/**
	 * 删除该Region直接属性Name的所有节点。
	 * 
	 */	
	public void removeAllName(){
		String xPath="*[name()=\'Name\']";
		XPathBuilder.buildLocalPath(xPath);
		// All matches are gathered by one query before any is detached, so removing them one by
		// one does not disturb the loop.
		List nodeList=domNode.selectNodes(xPath);
	    for(int i=0;i<nodeList.size();i++){
          org.dom4j.Node node=(org.dom4j.Node)nodeList.get(i);
          node.detach();
	    }
	}
	/**
	 * 删除当前Region的第一个直接子节点属性Description。
	 * 如需删除指定的一个属性，请使用removeDescription(int index)方法；如需删除全部，请使用removeAllDescription()方法。
	 * 
	 */
	public void removeDescription(){
		// Matches only direct Description children by qualified name and detaches the first one,
		// if any.
		String xPath="*[name()=\'Description\']";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node != null){
			
			node.detach();
		}
	}

	/**
	 * 获取第index个直接子节点属性Description的对象。注意，index值从0开始表示第一个。
	 * @param index 直接子节点的第index个属性Description的位置下标。
	 * @return Description 属性的通用对象。返回null就表示没有这样的子属性。
	 * 范例代码：
	 * <pre>
	 * ...
	 * Description att = ${element}.getDescription(0)
	 * ...
	 * 
	 */
	public Description getDescription(int index){
		// Index 0 becomes [0+1], the first Description child; a missing position returns null.
		String xPath="*[name()=\'Description\'][${index}+1]";
	  	xPath = StringUtil.replace(xPath ,"${index}",String.valueOf(index)); 
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		IDom4jNodeObject object=new DescriptionImpl();
		object.setDomNode(node);
		return (Description)object;
	}


	/**
	 * 获取第index个直接子节点属性Description的值。注意，index值从0开始表示第一个。
	 * @param index 直接子节点的第index个属性Description的位置下标。
	 * @return String值，为属性Description值。返回null就表示没有这样的子属性。
	 * 范例代码：
	 * <pre>
	 * ...
	 * String att = ${element}.getDescriptionText(0)
	 * ...
	 * 
	 */
	public String getDescriptionText(int index){
		//开发人员可以修改这里的xPath表达式
	  	String xPath = "Description[${index}+1]";
	  	// Matches Description children by element name and reads the text of the one at position
	  	// index+1.
	  	xPath = StringUtil.replace(xPath ,"${index}",String.valueOf(index)); 
	  	String localPath = XPathBuilder.buildLocalPath(xPath);  	  	  	
	  	org.dom4j.Node node=domNode.selectSingleNode(localPath);
	  	if (node==null){
	  		return null;
	  	}	  	
	  	String v=node.getText();
	  	return v;
	}
	/**
	 * 返回Region节点下所有属性Description的值，返回值为String，存放在List中。
	 * 
	 */
	public List getDescriptionTextList(){
		String xPath="*[name()=\'Description\']";
		XPathBuilder.buildLocalPath(xPath);
		// Returns an empty list when there are no Description children; texts keep document order.
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
	    for(int i=0;i<nodeList.size();i++){
   	    	org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
   	    	String v = oneNode.getText();
   	    	resultList.add(v);
	    }
    	return resultList;	
	}
	/**
	 * 返回Region节点下所有属性Description的值，返回值为Description属性对象组成List
	 * 
	 */
	public List getDescriptionList(){
		String xPath="*[name()=\'Description\']";
		XPathBuilder.buildLocalPath(xPath);
		// Each match is wrapped in a new DescriptionImpl bound to that node.
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
	    for(int i=0;i<nodeList.size();i++){
   	    	org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
   	    	IDom4jNodeObject obj= new DescriptionImpl();
   	    	obj.setDomNode(oneNode);
   	    	resultList.add(obj);
	    }
    	return resultList;	
	}

	/**
	 * 新生成一个Region的属性Description直接子节点，放在属性尾部
 * Description的节点名为Description
	 * 返回该Description的对象，以便设定该对象的具体内容
	 */
	
	public Description addDescription(){
		// The new Description becomes the last child of this element.
		Element newElement = ((org.dom4j.Element)this.domNode).addElement("Description");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		 
		return (Description)object;
	}


	/**
	 * 新生成一个Region的属性Description直接子节点，放在属性尾部
 * Description的xsi:type为NameComponentType
	 * 返回该Description的对象，以便设定该对象的具体内容
	 */
	
	public Description addDescriptionOfNameComponentType(){
		Element newElement = ((org.dom4j.Element)this.domNode).addElement("Description");
		// Same as addDescription, then xsi:type is set to NameComponentType on the new child.
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		 
		return (Description)object;
	}


	/**
	 * 新生成一个Region的属性Description直接子节点，放在属性尾部
 * Description的xsi:type为LocalStringMetaType
	 * 返回该Description的对象，以便设定该对象的具体内容
	 */
	
	public Description addDescriptionOfLocalStringMetaType(){
		Element newElement = ((org.dom4j.Element)this.domNode).addElement("Description");
		// Same as addDescription, then xsi:type is set to LocalStringMetaType on the new child.
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		 
		return (Description)object;
	}


	/**
	 * 新生成一个Region的属性Description直接子节点，放在属性尾部
 * Description的text值为text
	 * 返回该Description的对象，以便设定该对象的具体内容
	 * @param text String，为属性Description的新值
	 */
	
	public Description addDescriptionWithText(String text){
		Element newElement = ((org.dom4j.Element)this.domNode).addElement("Description");
		// The given text becomes the content of the new Description child.
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject object = new DescriptionImpl();
		object.setDomNode(newElement);
		 
		return (Description)object;
	}



	/**
	 * 删除第index个Region的属性Description。注意，index值从0开始表示第一个。
	 * @param index 该直接子节点的属性Description的位置下标。
	 * 范例代码：
	 * <pre>
	 * ...
	 * ${element}.removeDescription(0)
	 * ...
	 * 
	 */
	public void removeDescription(int index){
		// Index 0 removes the first Description child; an index with no match removes nothing.
		String xPath="*[name()=\'Description\'][${index}+1]";
	  	xPath = StringUtil.replace(xPath ,"${index}",String.valueOf(index)); 
		XPathBuilder.buildLocalPath(xPath);		
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}
	
	/**
	 * 删除该Region直接属性Description的所有节点。
	 * 
	 */	
	public void removeAllDescription(){
		String xPath="*[name()=\'Description\']";
		XPathBuilder.buildLocalPath(xPath);
		// The matches are collected first and then detached one by one, emptying this element of
		// Description children.
		List nodeList=domNode.selectNodes(xPath);
	    for(int i=0;i<nodeList.size();i++){
          org.dom4j.Node node=(org.dom4j.Node)nodeList.get(i);
          node.detach();
	    }
	}
	/**
	 * 删除当前Region的第一个直接子节点属性Facet。
	 * 如需删除指定的一个属性，请使用removeFacet(int index)方法；如需删除全部，请使用removeAllFacet()方法。
	 * 
	 */
	public void removeFacet(){
		// Detaches only the first direct Facet child; with none, nothing changes.
		String xPath="*[name()=\'Facet\']";
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node != null){
			
			node.detach();
		}
	}

	/**
	 * 获取第index个直接子节点属性Facet的对象。注意，index值从0开始表示第一个。
	 * @param index 直接子节点的第index个属性Facet的位置下标。
	 * @return Facet 属性的通用对象。返回null就表示没有这样的子属性。
	 * 范例代码：
	 * <pre>
	 * ...
	 * Facet att = ${element}.getFacet(0)
	 * ...
	 * 
	 */
	public Facet getFacet(int index){
		// Index 0 selects the first Facet child through [0+1]; a negative or too large index
		// returns null.
		String xPath="*[name()=\'Facet\'][${index}+1]";
	  	xPath = StringUtil.replace(xPath ,"${index}",String.valueOf(index)); 
		XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node==null){
			return null;
		}
		IDom4jNodeObject object=new FacetImpl();
		object.setDomNode(node);
		return (Facet)object;
	}


	/**
	 * 返回Region节点下所有属性Facet的值，返回值为Facet属性对象组成List
	 * 
	 */
	public List getFacetList(){
		String xPath="*[name()=\'Facet\']";
		XPathBuilder.buildLocalPath(xPath);
		// Each Facet child is wrapped in its own FacetImpl; with none the list is empty.
		List nodeList=domNode.selectNodes(xPath);
		List resultList=new ArrayList();
	    for(int i=0;i<nodeList.size();i++){
   	    	org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
   	    	IDom4jNodeObject obj= new FacetImpl();
   	    	obj.setDomNode(oneNode);
   	    	resultList.add(obj);
	    }
    	return resultList;	
	}

	/**
	 * 新生成一个Region的属性Facet直接子节点，放在属性尾部
 * Facet的节点名为Facet
	 * 返回该Facet的对象，以便设定该对象的具体内容
	 */
	
	public Facet addFacet(){
		// The new Facet element is appended as the last child and returned wrapped, ready to be
		// filled in.
		Element newElement = ((org.dom4j.Element)this.domNode).addElement("Facet");
		IDom4jNodeObject object = new FacetImpl();
		object.setDomNode(newElement);
		 
		return (Facet)object;
	}



	/**
	 * 删除第index个Region的属性Facet。注意，index值从0开始表示第一个。
	 * @param index 该直接子节点的属性Facet的位置下标。
	 * 范例代码：
	 * <pre>
	 * ...
	 * ${element}.removeFacet(0)
	 * ...
	 * 
	 */
	public void removeFacet(int index){
		// Same index rule as getFacet; an index with no match leaves the element unchanged.
		String xPath="*[name()=\'Facet\'][${index}+1]";
	  	xPath = StringUtil.replace(xPath ,"${index}",String.valueOf(index)); 
		XPathBuilder.buildLocalPath(xPath);		
		org.dom4j.Node node=domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}
	
	/**
	 * 删除该Region直接属性Facet的所有节点。
	 * 
	 */	
	public void removeAllFacet(){
		String xPath="*[name()=\'Facet\']";
		XPathBuilder.buildLocalPath(xPath);
		// One query collects every Facet child before any is detached.
		List nodeList=domNode.selectNodes(xPath);
	    for(int i=0;i<nodeList.size();i++){
          org.dom4j.Node node=(org.dom4j.Node)nodeList.get(i);
          node.detach();
	    }
	}



	//根据xsi:type属性返回类型：TopicUseMetaType为0，BaseTopicType为1，其他为-1
	public int getType(){
      	// The attribute is matched by its qualified name xsi:type, so the same attribute written
      	// with another prefix is not found and the result is -1.
      	String xPath = "@*[name()='xsi:type']";			
      	org.dom4j.Node node=domNode.selectSingleNode(xPath);
      	if (node == null){
      	   return -1;
      	} 
      	String text=node.getText();
      	// The comparison ignores case, so "topicusemetatype" also gives 0; any value other than
      	// these two names gives -1.
      	if (text.equalsIgnoreCase("TopicUseMetaType")){
          return 0;
      	}else if (text.equalsIgnoreCase("BaseTopicType")){
          return 1;
      	}else {
          return -1;
      	}
	}
}
