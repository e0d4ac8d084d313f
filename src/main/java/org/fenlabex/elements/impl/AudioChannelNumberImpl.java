/*
 * Wraps one dom4j element node so callers can read and change it through XPath lookups, text and
 * content setters, and the id and eid attributes. setDomNode must be called before any other
 * method, because every lookup and setter works on the domNode field directly. getNodeByXPath and
 * getNodesByXPath turn matched child nodes into further wrappers chosen by reflection from each
 * node's name, so a whole tree can be walked one wrapper at a time. Type checking goes to an
 * embedded IntMetaTypeImpl, which is lazily pointed at the same node and judges it.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.IntMetaType;
import org.fenlabex.datatypes.impl.IntMetaTypeImpl;
import org.fenlabex.elements.AudioChannelNumber;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 基于XPath 元素的实现类
 *
 */




public class AudioChannelNumberImpl implements AudioChannelNumber, IDom4jNodeObject   {

	/* 对应的Dom4J节点 */
	private Node domNode;
	
	/**
	* 取得对应的Dom4J节点
	* @return Dom4j节点 
	*/
	public Node getDomNode() {
		return domNode;
	}
	
	/** 
	* 设置对应的Dom4J节点  
	* @param _node Dom4j节点 
	*/
	public void setDomNode(Node _node) {
		// The node set here is the one every other method reads and writes. The embedded meta type
		// is only bound when its own node is still null, so calling this again after
		// getIntMetaType or validateType does not move the meta type to the new node.
		domNode = _node;
	}

	// 内嵌类型IntMetaType
	IntMetaTypeImpl intMetaType = new IntMetaTypeImpl();
	
	// 取得内嵌原子类型对象
	public IntMetaType getIntMetaType() { 
		// The meta type is bound on first use rather than in setDomNode, so it picks up whatever
		// node this wrapper holds at that moment and keeps it afterwards.
		if (intMetaType.getDomNode() == null) intMetaType.setDomNode(getDomNode());
		return intMetaType;
	}
	
  /**
   * 根据XPath取得子节点的对象
   * @param nodeXPath 子节点的XPath
   */
	public Object getNodeByXPath(String nodeXPath) {
		// The template is nothing but the placeholder, so after replacement sXPath is just the
		// argument text; a null argument becomes the four-letter string "null" through
		// String.valueOf.
		String sXPath = "${nodeXPath}";
		sXPath = StringUtil.replace(sXPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		Node subDomNode = domNode.selectSingleNode( xPath );
		if( subDomNode == null ) return null;
		String className = subDomNode.getName();
		if ( className == null ) return null;
		IDom4jNodeObject subDom4jNodeImpl = null;
		try {
			// The class name comes from the matched node: a child named AudioDuration loads
			// org.fenlabex.elements.impl.AudioDurationImpl. A missing class, a failed construction
			// or a class that is not an IDom4jNodeObject all end in null instead of an exception.
			subDom4jNodeImpl = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + className + "Impl").newInstance();
			subDom4jNodeImpl.setDomNode(subDomNode);
		}
		catch (Exception ex) {
			return null;
		}
         
		return subDom4jNodeImpl;
	}

  /**
   * 根据XPath取得子节点的一组对象
   * @param nodeXPath 子节点的XPath
   */
	public List getNodesByXPath(String nodeXPath) {
		String sXPath = "${nodeXPath}";
		sXPath = StringUtil.replace(sXPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		// A query that matches nothing gives an empty list and so an empty result list, not null.
		List nodeList = domNode.selectNodes( xPath );
		if( nodeList == null ) return null;
		
		List subDom4jNodeImplList = new ArrayList();
		for( int i = 0; i < nodeList.size(); i++ ) {
			// This local variable shadows the field, so each new wrapper receives the matched
			// child and not this element's node.
			Node domNode = (Node)nodeList.get(i);
			IDom4jNodeObject subDom4jNodeImpl = null;
			try {
				String className = domNode.getName();
				// One unmappable node makes the whole call return null and drops any wrappers
				// already built, so callers never get a partial list.
				if ( className == null ) return null;
				subDom4jNodeImpl = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + className + "Impl").newInstance();
				subDom4jNodeImpl.setDomNode(domNode);
				subDom4jNodeImplList.add( subDom4jNodeImpl );
			}
			catch (Exception ex) {
				return null;
			}
		}
		
		return subDom4jNodeImplList;
	}

  /**
   * 根据XPath取得子节点的值
   * @param nodeXPath 子节点的XPath
   */
	public String getValueByXPath(String nodeXPath) {
		String sXPath = "${nodeXPath}";
		sXPath = StringUtil.replace(sXPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		Node subDomNode = domNode.selectSingleNode( xPath );
		if( subDomNode == null ) return null;
		// For an attribute path such as "@id" this returns the attribute value; for an element it
		// returns its text.
		return subDomNode.getText();
	}

  /**
   * 根据XPath取得子节点的一组值
   * @param nodeXPath 子节点的XPath
   */
	public List getValuesByXPath(String nodeXPath) {
		String sXPath = "${nodeXPath}";
		sXPath = StringUtil.replace(sXPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		List nodeList = domNode.selectNodes( xPath );
		if( nodeList == null ) return null;
		
		List subStringList = new ArrayList();
		for( int i = 0; i < nodeList.size(); i++ ) {
		  Node subDomNode = (Node)nodeList.get(i);
			try {
				// Values keep the order of the selected nodes; one failure discards the whole list
				// and returns null.
				subStringList.add( subDomNode.getText() );
			}
			catch (Exception ex) {
				return null;
			}
		}
		
		return subStringList;
	}

  /**
   * 根据XPath取得根节点所在位置的XPath值
   */
	public String getXPath() {
		return domNode.getUniquePath();
	}
    
  /**
   * 根据XPath设置子节点的值
   * @param nodeXPath 子节点的XPath
   * @param value 子节点的值
   */
	public void setValueByXPath(String nodeXPath, String value) 
    throws XMLException {
		String sXPath = "${nodeXPath}";
		sXPath = StringUtil.replace(sXPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		Node subDomNode = domNode.selectSingleNode( xPath );
		// Unlike the getters, which return null, the setter fails loudly when the path matches
		// nothing.
		if( subDomNode == null ) throw new NodeNotFoundException();
		String nodeName = subDomNode.getName();
		if( nodeName == null ) throw new NodeNotFoundException();
		nodeName = nodeName.trim();
        // These four element names have all their content replaced by a single CDATA section, so a
        // value such as "a<b" is kept literally. Every other node gets plain text through setText.
        if(nodeName.equals("Abstract") || nodeName.equals("Comment") || nodeName.equals("DataContent") || nodeName.equals("LogContent") ){
			 List contentList = new ArrayList();
			 CDATA contentCDATA = DocumentHelper.createCDATA(value == null ? null : String.valueOf(value));
			 contentList.add(contentCDATA);
			 ((Element)subDomNode).setContent(contentList);
        }
		else subDomNode.setText(value);
	}


	public String asXML() {
		// "." selects the context node itself, so the output includes this element's own start and
		// end tags.
		String sXPath = ".";
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		Node node = domNode.selectSingleNode( xPath );
		if (node == null) return null;
		return node.asXML();
	
	}
		
		/**
		  * 取得节点的文本值
		  */
	public String getText() {
		String sXPath = ".";
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		Node subDomNode = domNode.selectSingleNode( xPath );
		if (subDomNode == null) return null;
		return subDomNode.getText();
	}
	
		
		/**
		  * 设置节点的文本值
		  */
	public AudioChannelNumber setText(String value) {
		
		String sXPath = ".";
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		Node subDomNode = domNode.selectSingleNode( xPath );
		// When the selection is empty, this does nothing and still returns this for chaining.
		if( subDomNode != null ) subDomNode.setText(value == null ? null : String.valueOf(value));
		return this;
	}


	public boolean hasCDATA() throws XMLException {
		// Only direct children are scanned, so a CDATA section inside a nested child element does
		// not count.
		Element element = (Element)domNode;
		List contentList = element.content();
		for (int i = 0; i < contentList.size(); i++) {
			Node node = (Node) contentList.get(i);
			if (node.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE) return true;
		}
		return false;	
	
	}
	
	public String getXML() {
		String sXPath = ".";
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		Node node = domNode.selectSingleNode( xPath );
		if (node == null) return null;
		// getXML passes the serialized element through StringUtil.removeOutsideTag and getXMLText
		// passes it through StringUtil.filterAllTag, so the two differ from asXML only in that
		// processing.
		return StringUtil.removeOutsideTag(node.asXML());
	
	}

	public String getXMLText() {
		String sXPath = ".";
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		Node node = domNode.selectSingleNode( xPath );
		if (node == null) return null;
		return StringUtil.filterAllTag(node.asXML());

	
	}
	
	public AudioChannelNumber setContentCDATA(String content) {
	     List contentList = new ArrayList();
		 // Any existing children, whether text, elements or CDATA, are replaced by this one
		 // section.
		 CDATA contentCDATA = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		 contentList.add(contentCDATA);
		 ((Element)domNode).setContent(contentList);
		 return this;
	}

	public AudioChannelNumber setContentXML(String content) throws XMLException {
	     List contentList = new ArrayList();
		 if (content == null) throw new XMLException("输入的字符串不是合法的XML片段");
		 Document xmlDoc = null;
		 try {
			// Wrapping the input in a fragment element lets several top-level nodes parse as one
			// document. For example, "x<b/>y" becomes text, element and text under the wrapper,
			// and those three nodes become the new content. Null input and malformed input both
			// raise the same XMLException.
			String text = "<fragment>" + content + "</fragment>";
			xmlDoc = DocumentHelper.parseText (text);
		 }
		 catch (Exception ex) {
		 	throw new XMLException("输入的字符串不是合法的XML片段");
		 }
		 Node xmlNode = xmlDoc.getRootElement();
		 List elementList = ((Element)xmlNode).content();
		 for (int i = 0; i < elementList.size(); i++) {
		 	contentList.add(elementList.get(i));
		 }
	
		 ((Element)domNode).setContent(contentList);
		 return this;
	}
		
	// 属性 id 取得属性值
	public String getIdAttr() {
		String sXPath = "@id";
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		// "@id" selects the attribute node, so a missing attribute yields null rather than an
		// empty string.
		Node attr = domNode.selectSingleNode(xPath);
		if (attr == null) return null;
	
		String nodeValue = attr.getText();

		return nodeValue;
	}
	
	// 属性 id 设置属性值
	public AudioChannelNumber setIdAttr(String id) {
		((Element)domNode).addAttribute("id", id == null ? null : String.valueOf(id));
		// Returns this so setters can be chained. In dom4j, addAttribute with a null value removes
		// the attribute instead of storing an empty one.
		return this;
	}
	// 属性 eid 取得属性值
	public String getEidAttr() {
		String sXPath = "@eid";
		String xPath = XPathBuilder.buildLocalPath(sXPath);
		// Same lookup as getIdAttr, applied to the eid attribute.
		Node attr = domNode.selectSingleNode(xPath);
		if (attr == null) return null;
	
		String nodeValue = attr.getText();

		return nodeValue;
	}
	
	// 属性 eid 设置属性值
	public AudioChannelNumber setEidAttr(String eid) {
		((Element)domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid));
		return this;
	}
         
	public boolean validateType() {
		// Binds the meta type in the same lazy way as getIntMetaType, so the result is whatever
		// IntMetaTypeImpl.validateType decides for this element's node.
		if (intMetaType.getDomNode() == null) intMetaType.setDomNode(getDomNode());
		return (intMetaType.validateType());
	}
	
}
