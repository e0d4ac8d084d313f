/*
 * Wraps a dom4j element that holds a subtitle number and exposes its text, its content, its id and
 * eid attributes and generic XPath lookups, editing the element in place. The generic lookup and
 * set methods work on the shared domNode field in the same way as the subtitle wrapper, so
 * setDomNode must be called first. Type checking is handed to a NonNegativeIntegerMetaTypeImpl,
 * which is bound to the same element the first time it is needed.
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
import org.fenlabex.elements.SubtitleNum;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class SubtitleNumImpl implements SubtitleNum,IDom4jNodeObject {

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
	 * Helper that checks the element's value as a non-negative integer. It is bound to domNode
	 * only while its own node is null, so a later setDomNode on this wrapper does not rebind it.
	 */
	NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType = new NonNegativeIntegerMetaTypeImpl();

	public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType(){
		if(nonNegativeIntegerMetaType.getDomNode() == null){
			nonNegativeIntegerMetaType.setDomNode(getDomNode());
		}
		return nonNegativeIntegerMetaType;
	}

   /**
    * 获得 标题编号类 SubtitleNumImpl的子儿子节点
    */

	public Object getNodeByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
        if(node == null){
			return null;
		}
		String name = node.getName();
		if(name == null){
			return null;
		}
		IDom4jNodeObject object = null;
		try{
			// The wrapper class is picked from the found element's name; for example, a node named
			// SubtitleNum becomes a SubtitleNumImpl. Any failure to find or create that class
			// returns null.
			object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			object.setDomNode(node);
			return object;
		}catch(Exception ex){
			return null;
		}
	}

	/**
    * 获得 标题编号类 SubtitleNumImpl的子儿子节点群
    **/

	public List getNodesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes(localPath);
        if(nodes == null){
			return null;
		}
		// A single unmapped or nameless node turns the whole result into null.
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
	 * 获得 标题编号类 SubtitleNumImpl的子孙儿子孙子的文本节点
	 */
	public String getValueByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
        if(node == null){
			return null;
		}
		String value = node.getText();
        return value;
	}

	/**
	 * 获得 标题编号类 SubtitleNumImpl的子孙儿子孙子的文本节点群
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
     * 获取 标题编号类 SubtitleNumImpl的XPath
     */
	public String getXPath(){
		return domNode.getUniquePath();
	}

	/**
	 * 设置 标题编号类 SubtitleNumImpl的子孙儿子孙子节点的文本内容
	 */
	public void setValueByXPath(String nodeXPath,String text) throws XMLException {
		String xPath="${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
        if(node == null){
			// A missing target throws NodeNotFoundException rather than returning null.
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if(name == null){
			throw new NodeNotFoundException();
		}
		name = name.trim();
        // For these four names all content becomes one CDATA section; other nodes get plain text.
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
 	 * 获得 标题编号类 SubtitleNumImpl的子孙儿子孙子节点的整个XML文字列
 	 */
	public String asXML(){
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
        if(node == null){
			return null;
		}
        return node.asXML();
	}

	/**
	 * 获取标题编号文本
	 */
	public String getText(){
		 String xPath=".";
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     Node node = domNode.selectSingleNode(localPath);
	     if(node == null){
			return null;
		 }
	     // For an element, getText gives only its direct text, so text inside child elements is
	     // left out.
	     String value = node.getText();
		 return value;
	}

	/**
	 * 设置标题编号的文本值
	 */
	public SubtitleNum setText(String text){
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if(node != null){
            // When the selection is empty nothing changes; this is returned either way for
            // chaining.
            node.setText(text == null ? null : String.valueOf(text));
		}
        return this;
	}

	/**
	 * 判断子标题编号的内容是否含有CDATA
	 */
	public boolean hasCDATA() throws XMLException{
		// Only direct children are checked, so a CDATA section inside a nested element gives
		// false; the cast requires domNode to be an element.
		Element element = (Element)domNode;
		List contents = element.content();
        for(int i=0 ; i<contents.size() ; i++){
		    Node child = (Node)contents.get(i);
            if(child.getNodeType() == Node.CDATA_SECTION_NODE){
			    return true;
		    }
		}
		return false;
	}

	/**
	 * 获取子标题编号去掉外层标签后的XML文本
	 */
	public String getXML(){
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
	    if(node == null){
			return null;
		}
	    // Passes the node's full markup, its own tags included, to StringUtil.removeOutsideTag.
	    return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * 获取子标题编号去掉所有标签后的文本
	 */
	public String getXMLText(){
		String xPath=".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
	    if(node == null){
			return null;
		}
        return StringUtil.filterAllTag(node.asXML());
	}

	/**
	 * 设置子标题编号的CDATA内容
	 */
	public SubtitleNum setContentCDATA(String content){
		// Replaces every child node and all text of the element with one CDATA section; attributes
		// are not content and stay as they are.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}

	/**
	 * 用XML片段的节点替换子标题编号的内容
	 */
	public SubtitleNum setContentXML(String domXML) throws XMLException{
		List contents = new ArrayList();
		// Null input is rejected before parsing, with the same message as a parse failure.
		if(domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
        Document doc  = null;
		try{
		   // Wrapping the input in a fragment root lets input with several top-level nodes or bare
		   // text parse as one document; for example, a<b/> becomes <fragment>a<b/></fragment>.
		   // Any parse error is rethrown as XMLException.
		   String frag = "<fragment>"+domXML+"</fragment>";
		   doc = DocumentHelper.parseText(frag);
		}catch(Exception ex){
           throw new XMLException("输入的字符串不是合法的XML片段");
		}
        Node contentNode = doc.getRootElement();
		// All child nodes are kept, and the text between them is kept too. So a<b/>c<d/> leaves
		// a, b, c and d as the new content, replacing everything that was there.
		List eles = ((Element)contentNode).content();
		for( int i=0 ; i<eles.size() ; i++){
          contents.add(eles.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}

	/**
	 * 获取 id 属性
	 */
	public String getIdAttr(){
		 String xPath="@id";
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     // The id attribute is selected as a node and its value is read; null when the attribute
	     // is absent.
	     Node node = domNode.selectSingleNode(localPath);
	     if(node == null){
			return null;
		 }
	     String value = node.getText();
		 return value;
	}

	/**
	 * 设置 id 属性
	 */
	public SubtitleNum setIdAttr(String id){
	     ((Element)domNode).addAttribute("id",id == null ? null : String.valueOf(id));
		 return this;
	}

  	/**
	 * 获取 eid 属性
	 */
	public String getEidAttr(){
		 // Same lookup as getIdAttr, for the eid attribute.
		 String xPath="@eid";
		 String localPath = XPathBuilder.buildLocalPath(xPath);
	     Node node = domNode.selectSingleNode(localPath);
	     if(node == null){
			return null;
		 }
	     String value = node.getText();
		 return value;
	}

	/**
	 * 设置 eid 属性
	 */
	public SubtitleNum setEidAttr(String eid){
	     ((Element)domNode).addAttribute("eid",eid == null ? null : String.valueOf(eid));
		 return this;
	}

    /**
    * 子标题的编号 只应该接受非负的整数
    */
	public boolean validateType(){
        // Binds the helper on first use just as getNonNegativeIntegerMetaType does, so validation
        // works without calling that getter first.
        if(nonNegativeIntegerMetaType.getDomNode() == null){
			nonNegativeIntegerMetaType.setDomNode(getDomNode());
		}
		return nonNegativeIntegerMetaType.validateType();
	}


}
