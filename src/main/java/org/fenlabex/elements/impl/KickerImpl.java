/*
 * Wraps a dom4j node as a Kicker element and reads or edits that node and its descendants through
 * XPath expressions relative to it. Each query passes its path through XPathBuilder.buildLocalPath
 * before selecting, except setLangAttr, which selects with the raw path. The lookup methods turn
 * each matched node into an object by appending "Impl" to the node's name and loading that class
 * by reflection. setDomNode must be called before most other methods, because they dereference
 * domNode directly. Type checks go to a LocalStringTypeImpl helper, which is given the same node
 * the first time it is needed.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.XMLException;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class KickerImpl implements org.fenlabex.elements.Kicker,org.fenlabex.IDom4jNodeObject {

	//将domNode的get,set方法定义为IDom4jNodeObject定义的方法
	//在XPATH转object时,必须赋domNode属性值
	private Node domNode;
	public Node getDomNode(){
		return domNode;
	};
	public void setDomNode(Node domNode){
		this.domNode=domNode;
	}
	
	/**
	 * The helper starts with no node. getLocalStringType and validateType give it this element's
	 * node on demand, and they check again on every call while it is still null, so calling them
	 * before setDomNode does not fix a null node in place.
	 */
	org.fenlabex.datatypes.impl.LocalStringTypeImpl localStringType
 		= new org.fenlabex.datatypes.impl.LocalStringTypeImpl();
	public org.fenlabex.datatypes.LocalStringType getLocalStringType(){
		if (localStringType.getDomNode()==null){
			localStringType.setDomNode(this.getDomNode());
		}
		return localStringType;
	}
	
	
	//实现从本结点开始XPATH定位各类方法
	/**从本结点开始XPATH定位<p>
	 * 通过给定的xPathString查找元素值<p>
	 * 一旦查找不到元素,为null<p>
	 * 返回查到节点对应的类实例,通过反射实例化对应子类
	 * */
	//在此采取实例化子类的方式实现多态机制
	public java.lang.Object getNodeByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		// The template's only placeholder is replaced by the argument, so the result equals
		// String.valueOf(nodeXPath); a null argument becomes the text "null" and does not fail
		// here.
		xPath=org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		// selectSingleNode keeps only the first match; any further matches are ignored.
		Node node=domNode.selectSingleNode(localPath);
		if (node==null) return null;
		String name=node.getName();
		if (name==null) return null;
		//实例化子类
		org.fenlabex.IDom4jNodeObject obj=null;
		try{
			// The implementation class comes from the matched node's name: a node named Kicker
			// loads org.fenlabex.elements.impl.KickerImpl. Any of these falls into the catch and
			// returns null, the same result as no match: a name with no such class, a class
			// without an accessible no-argument constructor, or a class that does not implement
			// IDom4jNodeObject.
			obj=(org.fenlabex.IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			// The new object is attached to the matched node itself, so edits made through it
			// change this same tree.
			obj.setDomNode(node);
			return obj;
		}catch(java.lang.Exception ex){
			return null;
		}
	}
	/**从本结点开始XPATH列表定位<p>
	 * 通过给定的xPathString列表查找元素值<p>
	 * 一旦查找不到元素,为null<p>
	 * 返回查到节点对应的类实例的列表,通过反射实例化对应子类
	 * */
	//在此采取实例化子类的方式实现多态机制
	public java.util.List getNodesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath=org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList=domNode.selectNodes(localPath);
		if (nodeList==null) return null;
		java.util.List resultList=new java.util.ArrayList();
		for (int i=0;i<nodeList.size();i++){
			Node node=(Node)nodeList.get(i);
			//实例化子类
			org.fenlabex.IDom4jNodeObject obj=null;
			try{
				String name=node.getName();
				// One match without a name, or one that fails to load in the catch below, makes
				// the whole call return null. The objects already built for earlier matches are
				// then discarded.
				if (name==null) return null;
				obj=(org.fenlabex.IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				obj.setDomNode(node);
				resultList.add(obj);
			}catch(java.lang.Exception ex){
				return null;
			}
		}
		// When nothing matches, the loop never runs and an empty list comes back, whereas
		// getNodeByXPath returns null in that case.
		return resultList;
	}	
	/**从本结点开始XPATH定位<p>
	 * 通过给定的xPathString查找元素值<p>
	 * 一旦查找不到元素,为null
	 * */
	public String getValueByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath=org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		if (node==null) return null;
			String value=node.getText(); 
		return value;
	}
	/**从本结点开始XPATH列表定位<p>
	 * 通过给定的xPathString列表查找元素值<p>
	 * 一旦查找不到元素,为null
	 * */
	public java.util.List getValuesByXPath(String nodeXPath){
		String xPath="${nodeXPath}";
		xPath=org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		java.util.List nodeList=domNode.selectNodes(localPath);
		if (nodeList==null) return null;
		java.util.List resultList=new java.util.ArrayList();
		for (int i=0;i<nodeList.size();i++){
			Node oneNode=(Node)nodeList.get(i);
			try{
				// Each entry is the text of one match, in the order selectNodes returned them.
				resultList.add(oneNode.getText());
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	/**
	 * 得到本结点的XPATH,本结点对应的XPath可以在dom4j中使用
	 * @return String
	 */
	public String getXPath(){
		//dom4j intrinc method!!
		return domNode.getUniquePath();
	}
	
	
	/**从本结点开始XPATH定位<p>
	 * 通过给定的xPathString查找该元素,并赋予相应的值<p>
	 * 找不到元素时抛出NodeNotFoundException
	 * */
	public void setValueByXPath(String nodeXPath, String text) throws org.fenlabex.XMLException{
		String xPath="${nodeXPath}";
		xPath=org.fenlabex.StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		Node node=domNode.selectSingleNode(localPath);
		// Unlike the getters, a missing node is reported by throwing, not by returning null.
		if (node==null) throw new org.fenlabex.NodeNotFoundException();
		// The name is trimmed before it is compared with the special names below.
		String name=node.getName()==null?null:node.getName().trim();
		if (name==null) throw new org.fenlabex.NodeNotFoundException();
		//需要特殊处理的类型列表
		if (name.equals("Abstract")|| 
			name.equals("Comment")|| 
			name.equals("DataContent") ||
			name.equals("LogContent")
		){
			// For these four names, the element's whole content is replaced by a single CDATA
			// section, so markup characters in the text are written as they are instead of being
			// escaped. All other nodes just get setText. The cast assumes the match is an element.
			java.util.List contents=new java.util.ArrayList();
			org.dom4j.CDATA contentNode= 
				org.dom4j.DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
		    contents.add(contentNode);
		    ((Element)node).setContent(contents);	
		}else{
			node.setText(text);
		}
	}
	
	/**
	 * asXML<p>
	 *	返回本结点的XML内容,
	 *  采用dom4j最基本的操作<p>
	 * @return String
	 */
	public String asXML(){
	    //本结点XPath
	    String xPath=".";
	    //采用buildLocalPath方法修补结点XPath
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//找本结点,用selectSingleNode方法,找不到是null
		Node node=domNode.selectSingleNode(localPath);
		if (node==null) return null;
		//调用dom4j最基本的方法
		return node.asXML();
	}
	
	/**
	 * getText
	 * 返回本结点的文本内容
	 * */
	public String getText(){
	    //本结点XPath
	    String xPath=".";
	    //采用buildLocalPath方法修补结点XPath
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//找本结点,用selectSingleNode方法,找不到是null
		Node node=domNode.selectSingleNode(localPath);
		if (node==null) return null;
		//调用dom4j最基本的方法
		String value=node.getText();
		return value;
		
	}
	
	/**
	 * setText
	 * @param _text String
	 * @return Kicker
	 */
	public org.fenlabex.elements.Kicker setText(String _text){
		//本结点XPath
	    String xPath=".";
	    //采用buildLocalPath方法修补结点XPath
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//找本结点,用selectSingleNode方法,找不到是null
		Node node=domNode.selectSingleNode(localPath);
		// If the node cannot be found, nothing changes, but this is still returned so calls can be
		// chained.
		if (node==null) { }else{
			node.setText(_text==null?null:String.valueOf(_text));
		}
		return this;
	}
	
	/**
	 * hasCDATA
	 * 本结点的直接内容中含有CDATA节点时返回true
	 * @throws XMLException
	 * @return boolean
	 */
	public boolean hasCDATA() throws org.fenlabex.XMLException{
		// Only direct children are inspected, so a CDATA section nested inside a child element
		// gives false. The cast requires domNode to be an element.
		Element element=(Element)domNode;
		java.util.List contents=element.content();
		for (int i=0;i<contents.size();i++){
			Node child=(Node)contents.get(i);
			if (child.getNodeType()==Node.CDATA_SECTION_NODE)
				return true;			
		}
		return false;
	}
	
	/**
	 * getXML
	 * <p>返回除本结点外的XML,不包括本结点
	 * @return String
	 */
	public String getXML(){
		//本结点XPath
	    String xPath=".";
	    //采用buildLocalPath方法修补结点XPath
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//找本结点,用selectSingleNode方法,找不到是null
		Node node=domNode.selectSingleNode(localPath);
		if (node==null) return null;
		//调用dom4j最基本的方法
		String xmlString=node.asXML();
		// 去掉外面的标签
		xmlString=org.fenlabex.StringUtil.removeOutsideTag(xmlString);	
		return xmlString;
	}
	
	/**
	 * getXMLText
	 * <p>返回除本结点外的XML,不包括本结点
	 * 而且将所有的标签滤掉,只得到纯文本部分
	 * @return String
	 */
	public  String getXMLText(){
		//本结点XPath
	    String xPath=".";
	    //采用buildLocalPath方法修补结点XPath
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//找本结点,用selectSingleNode方法,找不到是null
		Node node=domNode.selectSingleNode(localPath);
		// The whole serialised element, its own tag included, is passed to the tag filter.
		if (node==null) return null;
		//调用dom4j最基本的方法
		String xmlString=node.asXML();
		//滤除所有XML标签
		xmlString=org.fenlabex.StringUtil.filterAllTag(xmlString);
		return xmlString;				
	}

	
	/**
	 * setContentCDATA
	 * 对塞入的字符串不检查有效性
	 * @param content String
	 * @return Kicker
	 */
	public org.fenlabex.elements.Kicker setContentCDATA(String content){
		//以CDATA形式保留
		java.util.List contents=new java.util.ArrayList();
		//用CDATA节点包装
		org.dom4j.CDATA contentNode= 
			org.dom4j.DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
	    // Passing a fresh list to setContent drops every earlier child, text and elements alike,
	    // and leaves only the CDATA section.
	    contents.add(contentNode);
	    ((Element)domNode).setContent(contents);
		
		return this;
	}
	
	/**
	 * setContentXML
	 * 将domXML作为元素的内容嵌入,
	 * 通过一个fragment进行XML解析
	 * 如有解析错误,则抛出异常
	 * @param domXML String
	 * @throws XMLException
	 * @return Kicker
	 */
	public org.fenlabex.elements.Kicker setContentXML(String domXML) throws org.fenlabex.XMLException{
		java.util.List contents=new java.util.ArrayList();
		// A null input is rejected before parsing, with the same message as a parse error.
		if (domXML==null) 
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		//parse传入的字符串
		Document doc=null;
		try{
			// Wrapping the input in a throwaway root lets bare text and several sibling elements
			// parse as one document. For "a<b/>c", the root gets three children: text a, element b
			// and text c.
			String fragment="<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(fragment); 
		}catch(Exception ex){
			// Any parse failure becomes an XMLException, and the underlying cause is not attached.
			throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
		}

		Node contentNode=doc.getRootElement();
	    //每个子节点都要拿出来形成一个content节点
	    java.util.List elements=((Element)contentNode).content();
	    // Every child of the throwaway root is kept in its original order, text nodes included,
	    // and the list then replaces all existing content of this element.
	    for (int i=0;i<elements.size();i++){
		    contents.add(elements.get(i));
	    }
	    ((Element)domNode).setContent(contents);
	    
		return this;
	}
	
	
	/**
	 * getLangAttr
	 * <p>返回本结点下lang属性的值,
	 * 采用dom4j最基本的操作
	 * @return String
	 */
	public String getLangAttr(){
	    //lang属性XPath
	    String xPath="@xml:lang";
	    //采用buildLocalPath方法修补结点XPath
		String localPath=org.fenlabex.XPathBuilder.buildLocalPath(xPath);
		//找属性结点,用selectSingleNode方法,找不到是null
		Node node=domNode.selectSingleNode(localPath);
		if (node==null) return null;
		//调用dom4j最基本的方法
		String value=node.getText();
		return value;
	}

	/**
	 * setLangAttr
	 * @param _lang String
	 * @return Kicker
	 */
	public org.fenlabex.elements.Kicker setLangAttr(String _lang){
		//lang属性XPath
	    String xPath="@xml:lang";
		// The attribute is selected with the raw path. If none exists, it is added under the
		// qualified name xml:lang; otherwise its value is overwritten.
		Node node=domNode.selectSingleNode(xPath);
		if (node==null) {
			((Element)domNode).addAttribute("xml:lang",_lang==null?null:String.valueOf(_lang));
		}else{
			node.setText(_lang==null?null:String.valueOf(_lang));
		}
		return this;
	}
	
    /**
     * validateType
     * 本类型的校验委托给LocalStringType实现
     * @return boolean
     */
	public boolean validateType(){
		if (localStringType.getDomNode()==null){
			localStringType.setDomNode(this.getDomNode());
		}
		// The result comes entirely from the helper, which works on this element's node.
		return localStringType.validateType();
		 
	}

	
}
