/*
 * Wraps one dom4j element as a subtitle and reads or edits its XML in place. Generic XPath methods
 * return child wrappers or text values, or set text. Named accessors handle the SubtitleNum child
 * and the repeatable SubtitleText children. Every method works on the shared domNode field, so
 * setDomNode must be called first, and every change is made directly in that element's tree.
 * Generic lookups create wrapper objects by reflection from the found element's name, while the
 * named accessors construct SubtitleNumImpl or SubtitleTextImpl directly and bind them to the
 * found or newly added element.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Subtitle;
import org.fenlabex.elements.SubtitleNum;
import org.fenlabex.elements.SubtitleText;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SubtitleImpl implements Subtitle,IDom4jNodeObject {

      /**
       *
       * 子标题类 SubtitleImpl
       *
       */

    /**
    * 节点
    */
	private Node domNode;

	/**
	 * 获取功能处理的核心节点
	 */
	public Node getDomNode(){
		return domNode;
	}

	/**
	 * 设置功能处理的核心节点
	 */
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}

   /**
    * 获得 子标题类 SubtitleImpl的子儿子节点
    */

	public Object getNodeByXPath(String nodeXPath){
		// The given path goes through StringUtil.replace and XPathBuilder.buildLocalPath before
		// selection; a null argument becomes the text "null" through String.valueOf.
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
        if(node == null){
			return null;
		}
		// Text, comment and other nameless nodes have a null name, so no wrapper class can be
		// chosen and null is returned.
		String name = node.getName();
		if(name == null){
			return null;
		}
		IDom4jNodeObject object = null;
		try{
			// The element name picks the wrapper class by convention: a node named SubtitleText
			// becomes org.fenlabex.elements.impl.SubtitleTextImpl. A missing class, a class that is
			// not an IDom4jNodeObject, or any failure to create it makes the call return null
			// instead of throwing.
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			object.setDomNode(node);
			return object;
		}catch(Exception ex){
			return null;
		}
	}

	/**
    * 获得 子标题类 SubtitleImpl的子儿子节点群
    **/

	public List getNodesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
        if(nodes == null){
			return null;
		}
		// A single node with no name or no matching wrapper class makes the whole call return null
		// rather than a shorter list; an empty selection gives an empty list.
		List resultList = new ArrayList();
		for( int i=0 ; i<nodes.size() ; i++){
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject object = null;
			try{
				String name = node.getName();
				if(name != null){
				    object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				    object.setDomNode(node);
				    resultList.add(object);
				}else{
					return null;
				}
			}catch(Exception ex){
				return null;
			}
		}
        return resultList;
	}

	/**
	 * 获得 子标题类 SubtitleImpl的子孙儿子孙子的文本节点
	 */
	public String getValueByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
        if(node == null){
			return null;
		}
		// Only the first match is read; for an element getText gives its direct text, and for an
		// attribute it gives the value.
		String value = node.getText();
        return value;
	}

	/**
	 * 获得 子标题类 SubtitleImpl的子孙儿子孙子的文本节点群
	 */
	public List getValuesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
        if(nodes == null){
			return null;
		}
		List resultList = new ArrayList();
		// Text is collected for every match, so an empty selection yields an empty list, not null.
		for( int i=0 ; i<nodes.size() ; i++){
			Node oneNode = (Node)nodes.get(i);
			try{
               String value = oneNode.getText();
               resultList.add(value);
			}catch(Exception ex){
			   return null;
			}
		}
        return resultList;
	}

    /**
     * 获取 子标题类 SubtitleImpl的XPath
     */
	public String getXPath(){
		// Gives an absolute path from dom4j's getUniquePath that pinpoints this element within its
		// document.
		return domNode.getUniquePath();
	}

	/**
	 * 设置 子标题类 SubtitleImpl的子孙儿子孙子节点的文本内容
	 */
	public void setValueByXPath(String nodeXPath,String text) throws XMLException {
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
        // Unlike the getters, a missing target throws NodeNotFoundException instead of returning
        // null.
        if(node == null){
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if(name == null){
			throw new NodeNotFoundException();
		}
		name = name.trim();
        // For these four element names the whole content is replaced by one CDATA section, so text
        // such as a<b is stored literally; any other node gets plain text through setText.
        if(name.equals("Abstract") || name.equals("Comment") ||
           name.equals("DataContent") || name.equals("LogContent")){

			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);

		}else{
			node.setText(text);
		}
	}

	/**
 	 * 获得 子标题类 SubtitleImpl的子孙儿子孙子节点的整个XML文字列
 	 */
	public String asXML(){
		// Returns the serialized markup found at '.', or null when that selection finds nothing.
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
        if(node == null){
			return null;
		}
        return node.asXML();
	}

    /**
     *
     *
     * SubtitleNum  相关
     * 标题编号
     *
     *
     */



    /**
     * 获得 子标题类 SubtitleImpl的子节点 SubtitleNum 实体
     * SubtitleNum : 子标题编号
     */
	public SubtitleNum getSubtitleNum(){
		 // Only the first SubtitleNum child is wrapped; null when there is none.
		 String xPath="*[name()='SubtitleNum']";
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     Node node = domNode.selectSingleNode(xPath);
	     if(node == null){
			return null;
		 }
	     IDom4jNodeObject object = new SubtitleNumImpl();
	     object.setDomNode(node);
	     return (SubtitleNum)object;
	 }

	 /**
      * 获得 子标题类 SubtitleImpl的子节点 SubtitleNum 值
      * SubtitleNum : 子标题编号
      */
	public String getSubtitleNumText(){
		 String xPath="*[name()='SubtitleNum']";
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     Node node = domNode.selectSingleNode(localPath);
	     if(node == null){
			return null;
		 }
	     String value = node.getText();
		 return value;
	 }

	 /**
	  * 构造节点 SubtitleNum
	  * SubtitleNum : 子标题编号
	  */
	public SubtitleNum createSubtitleNum(){
		// Each call appends another SubtitleNum element at the end of this element's content, even
		// if one already exists.
		Element element = ((Element)domNode).addElement("SubtitleNum");
		IDom4jNodeObject object = new SubtitleNumImpl();
		object.setDomNode(element);
	    return (SubtitleNum)object;
	}

	/**
	 *  构造节点 SubtitleNum
	 *  SubtitleNum : 子标题编号
	 */
	public SubtitleNum createSubtitleNumWithText(String subtitleNum){
		Element element = ((Element)domNode).addElement("SubtitleNum");
		element.addText(subtitleNum == null ? null : String.valueOf(subtitleNum));
		IDom4jNodeObject object = new SubtitleNumImpl();
		object.setDomNode(element);
	    return (SubtitleNum)object;
	}

    /**
	 *  设置 子标题类 SubtitleImpl的子节点 SubtitleNum 值
	 *  SubtitleNum : 子标题编号
	 */
	public Subtitle setSubtitleNumText(String subtitleNum){
		// Updates the first SubtitleNum child if there is one, otherwise appends a new one, so
		// repeated calls add no duplicates; returns this for chaining.
		Node node = domNode.selectSingleNode("*[name()='SubtitleNum']");
		if(node == null){
            Element element = ((Element)domNode).addElement("SubtitleNum");
		    element.setText(subtitleNum == null ? null : String.valueOf(subtitleNum));
		}else{
		   node.setText(subtitleNum == null ? null : String.valueOf(subtitleNum));
		}
		 return this;
	}

	/**
	 *  删除子节点  SubtitleNum
	 *  SubtitleNum : 子标题编号
	 */
	public void removeSubtitleNum(){
		String xPath = "*[name()='SubtitleNum']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(xPath);
		// Only the first SubtitleNum child is detached; any further ones stay.
		if(node != null){
	    	node.detach();
		}
	}


    /**
     *
     *
     * SubtitleText  相关
     * 多语言文本
     *
     *
     */


    /**
     *  删除子节点  SubtitleText
     *  SubtitleText : 子标题-LocalStringMetaType
     */
	public void removeSubtitleText(){
		// Detaches just the first SubtitleText child; removeAllSubtitleText clears all of them.
		String xPath = "*[name()='SubtitleText']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node  = domNode.selectSingleNode(xPath);
		if(node != null){
	    	node.detach();
		}
	}


    /**
     * 获得 子标题类 SubtitleImpl的子节点 SubtitleText 实体
     * SubtitleText : 子标题-LocalStringMetaType
     */
    public SubtitleText getSubtitleText(int index){
		 // The index is zero-based: for index 2 the path becomes *[name()='SubtitleText'][2+1],
		 // which selects the third SubtitleText child; an index with no matching child gives null.
		 String xPath="*[name()='SubtitleText'][${index}+1]";
		 xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     Node node = domNode.selectSingleNode(xPath);
	     if(node == null){
			return null;
		 }
	     IDom4jNodeObject object = new SubtitleTextImpl();
	     object.setDomNode(node);
	     return (SubtitleText)object;
    }

    /**
     * 获得 子标题类 SubtitleImpl的子节点 SubtitleText 值
     * SubtitleText : 子标题-LocalStringMetaType
     */
    public String getSubtitleTextText(int index){
		 // Uses the same zero-based index as getSubtitleText, so index 0 reads the first
		 // SubtitleText child's text.
		 String xPath="SubtitleText[${index}+1]";
		 xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     Node node = domNode.selectSingleNode(localPath);
	     if(node == null){
			return null;
		 }
	     String value = node.getText();
		 return value;
    }

    /**
     * 获得 子标题类 SubtitleImpl的子节点 SubtitleText 值列表
     * SubtitleText : 子标题-LocalStringMetaType
     */
    public List getSubtitleTextTextList(){
		 // Returns the text of every SubtitleText child in a new list, which is empty, not null,
		 // when there are none.
		 String xPath="*[name()='SubtitleText']";
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     List nodeList = domNode.selectNodes(xPath);
	     List resultList = new ArrayList();
	     for( int i=0 ; i<nodeList.size() ; i++){
			 Node oneNode = (Node)nodeList.get(i);
			 String value = oneNode.getText();
	         resultList.add(value);
		 }
	     return resultList;
    }

    /**
     * 获得 子标题类 SubtitleImpl的子节点 SubtitleText 实体列表
     * SubtitleText : 子标题-LocalStringMetaType
     */
    public List getSubtitleTextList(){
		 String xPath="*[name()='SubtitleText']";
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     List nodeList = domNode.selectNodes(xPath);
	     List resultList = new ArrayList();
	     // Each SubtitleText child gets its own new SubtitleTextImpl wrapper bound to that
	     // element.
	     for( int i=0 ; i<nodeList.size() ; i++){
			 Node oneNode = (Node)nodeList.get(i);
	         IDom4jNodeObject object = new SubtitleTextImpl();
	         object.setDomNode(oneNode);
	         resultList.add(object);
		 }
	     return resultList;
    }

    /**
     * 增加 子标题类 SubtitleImpl的子节点 SubtitleText
     * SubtitleText : 子标题-LocalStringMetaType
     */
    public SubtitleText addSubtitleText(){
		// Appends a new empty SubtitleText element after the existing children and returns its
		// wrapper so the caller can fill it in.
		Element element = ((Element)domNode).addElement("SubtitleText");
		IDom4jNodeObject object = new SubtitleTextImpl();
		object.setDomNode(element);
		return (SubtitleText)object;
	}

 	/**
     * 增加 子标题类 SubtitleImpl的子节点 SubtitleText
     * SubtitleText : 子标题-LocalStringMetaType
     * SubtitleText是NameComponentType类型
     */
	public SubtitleText addSubtitleTextOfNameComponentType(){
		Element element = ((Element)domNode).addElement("SubtitleText");
		// Declares the new element's schema type through an xsi:type attribute; the element name
		// stays SubtitleText.
		element.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject object = new SubtitleTextImpl();
		object.setDomNode(element);
		return (SubtitleText)object;
	}

 	/**
      * 增加 子标题类 SubtitleImpl的子节点 SubtitleText
      * SubtitleText : 子标题-LocalStringMetaType
      * SubtitleText是LocalStringMetaType类型
      */
	public SubtitleText addSubtitleTextOfLocalStringMetaType(){
		Element element = ((Element)domNode).addElement("SubtitleText");
		// Same as the previous method, but with LocalStringMetaType as the declared type.
		element.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject object = new SubtitleTextImpl();
		object.setDomNode(element);
		return (SubtitleText)object;
	}

	/**
     * 增加 子标题类 SubtitleImpl的子节点 SubtitleText
     * SubtitleText : 子标题-LocalStringMetaType
     */
	public SubtitleText addSubtitleTextWithText(String text){
		Element element = ((Element)domNode).addElement("SubtitleText");
		element.addText(text == null ? null : String.valueOf(text));
		IDom4jNodeObject object = new SubtitleTextImpl();
		object.setDomNode(element);
		return (SubtitleText)object;
	}

	/**
     * 删除 子标题类 SubtitleImpl的子节点 SubtitleText
     * SubtitleText : 子标题-LocalStringMetaType
     */
    public void removeSubtitleText(int index){
		 // Zero-based like getSubtitleText; an index with no matching child leaves the tree
		 // unchanged.
		 String xPath="*[name()='SubtitleText'][${index}+1]";
		 xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     Node node = domNode.selectSingleNode(xPath);
	     if(node != null){
           node.detach();
		 }
    }

    /**
     * 删除 子标题类 SubtitleImpl的子节点列表 SubtitleText
     * SubtitleText : 子标题-LocalStringMetaType
     */
    public void removeAllSubtitleText(){
		 String xPath="*[name()='SubtitleText']";
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     // All matches are collected first, and then the loop detaches each one from this element.
	     List nodes = domNode.selectNodes(xPath);
	     for(int i=0 ; i<nodes.size() ; i++){
			 Node node = (Node)nodes.get(i);
			 node.detach();
		 }
    }

}
