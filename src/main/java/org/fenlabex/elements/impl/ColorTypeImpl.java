/*
 * Wraps one dom4j node as a ColorType. Callers can run XPath queries relative to it, read and
 * replace its text, CDATA or parsed XML content, and work with its id and eid attributes. Every
 * query puts the caller's expression into a "${nodeXPath}" template and passes the result through
 * XPathBuilder.buildLocalPath before selecting against domNode, so setDomNode must be called
 * before any of them. Node results are wrapped in "...Impl" classes found by reflection. Attribute
 * and validation calls are delegated to a StringMetaTypeImpl helper that is bound to the same node
 * on first use.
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
import org.fenlabex.elements.ColorType;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ColorTypeImpl 
	implements ColorType, IDom4jNodeObject {
	
	/**
	 * The wrapped node. It is null until setDomNode is called, and every query, content and CDATA
	 * method dereferences it.
	 */
	private Node domNode;
	
	public Node getDomNode(){
		return domNode; 
	}
   
	public void setDomNode(Node _domNode){
		this.domNode = _domNode;
	}
   
	/**
	 * Helper shared by getStringMetaType, the attribute accessors and validateType. It is bound to
	 * domNode only while its own node is null, so once it is bound, a later setDomNode does not
	 * rebind it.
	 */
	StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();
	
	public StringMetaType getStringMetaType(){
		if(stringMetaType.getDomNode() == null){
			stringMetaType.setDomNode(getDomNode()); 
		}
		return stringMetaType;
	}
	
	 public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		// The argument replaces the whole template, and String.valueOf turns a null argument into
		// the four-character text "null" rather than failing.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// selectSingleNode returns only the first match in document order, so further matches are
		// ignored here.
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			return null;
		}
		String name = node.getName();
		if (name == null) {
			return null;
		}
		IDom4jNodeObject result = null;
		// The class is derived from the node name, so node "Color" needs
		// "org.fenlabex.elements.impl.ColorImpl". A missing class, a wrong type or no public no-arg
		// constructor returns null instead of throwing.
		try {
		// 按节点名反射创建对应的实现类
		result = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." 
						 + name + "Impl").newInstance();
		 result.setDomNode(node);
		} catch (Exception ex) {
			return null;
		}
		return result;
	}
   
	/**
	 *通过XPath获得节点对象集合
	 *@param nodeXPath String XPath表达式
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";		
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) {
			return null;
		}
		List resultList = new ArrayList();
		// The loop is all-or-nothing: one match with a null name or no loadable Impl class
		// discards the wrappers already built and returns null, not a partial list.
		for (int i = 0; i < nodeList.size(); i++) {
    		Node node = (Node)nodeList.get(i);
    		IDom4jNodeObject result = null;
    		try {
    			String name = node.getName();
    			if (name == null) {
    				return null;
    			}
    			result = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." +
    							 name + 
    							 "Impl").newInstance();
    			 result.setDomNode(node);
    			 resultList.add(result);
    		} catch (Exception ex) {
    			return null;
    		}
		}
		return resultList;
	}
	
	/**
     *通过XPath获得节点文本
     *@param nodeXPath String 相对路径
     */
    public String getValueByXPath(String nodeXPath) {
    	String xPath = "${nodeXPath}";
    	xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
	
    	String localPath = XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node == null){
    		return null;
    	}
    	
    	// For an element, dom4j getText joins only its own text and CDATA children, so text inside
    	// child elements is not included.
    	String text = node.getText();
        return text;
	}
    
    /**
     *通过XPath获得节点文本集合
     *@param nodeXPath String Xpath表达式
     */
    public List getValuesByXPath(String nodeXPath) {
    	String xPath = "${nodeXPath}";
    	xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(localPath);
        if (nodeList == null) {
          return null;
        }
        List resultList = new ArrayList();
        for(int i = 0; i < nodeList.size(); i++){
        	Node oneNode = (Node)nodeList.get(i);
            try {
                // Each entry is the text of one match, in the order selectNodes returned them.
                resultList.add(oneNode.getText());
            }
            catch (Exception ex) {
              return null;
            }
        }

        return resultList;
    }
    
    public String getXPath(){
		// getUniquePath builds an absolute path from the document root and adds positional
		// predicates where siblings share a name.
		return domNode.getUniquePath();
	}
	
	/**
	 *通过XPath设置节点文本
	 *@param nodeXPath String 相对路径
	 *@param text String 设置值
	 */
	public void setValueByXPath(String nodeXPath, 
                              String text) throws
		XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace( xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
           throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null) {
			throw new NodeNotFoundException();
		}
		name = name.trim();
		
		// Only these four trimmed names get their whole content replaced by a single CDATA
		// section, which is cast to Element first. Every other node gets plain text through
		// setText.
		if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
	        java.util.List contents = new java.util.ArrayList();
	        // A null text is passed on as null, and any other value is used unchanged.
	        CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
	        contents.add(contentNode);
	        ((Element)node).setContent(contents);
	    }else{
	    	node.setText(text);
	    }
	}
	
	/**
     * 获取当前节点以下的XML文本
     * 包含当前节点XML文本
     * @return String
     */
    public String asXML() {
        String xPath = ".";
        // "." is passed through buildLocalPath like the caller-supplied paths, and it is expected
        // to select the wrapped node itself.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        return node.asXML();
    }
    
    /**
     *获取节点文本
     */
    public String getText() {
        // Same lookup as asXML, but it returns the node's text instead of its serialized markup.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

        String text = node.getText();
        return text;
    }
    
    /**
     *设置节点文本
     *@param _text String 需要设置的文本
     */
    public ColorType setText(String _text) {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        // A missing node is skipped silently and still returns this, so chained calls continue
        // without an error.
        if (node != null){
             node.setText(_text == null ? null : String.valueOf(_text));
        }
        
        return this;
    }
    
    public boolean hasCDATA() throws XMLException{
    	// Only direct children are checked, so a CDATA section inside a child element is not
    	// found. domNode must be an Element or the cast fails.
    	Element element = (Element)domNode;
    	java.util.List contents = element.content();
    	for(int i = 0; i < contents.size(); i++){
    		Node child = (Node)contents.get(i);
    		if(child.getNodeType() == Node.CDATA_SECTION_NODE){
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     *获取节点对应的Xml文本的内容
     */
    public String getXML() {
         String xPath = ".";
         String localPath = XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(localPath);
         if (node == null) {
             return null;
         }

         // The node is serialized with asXML and then passed through StringUtil.removeOutsideTag.
         return StringUtil.removeOutsideTag(node.asXML());
    }
    
    /**
     *获取节点XML文本消除标签只有内容
     */
    public String getXMLText() {
         String xPath = ".";
         String localPath = XPathBuilder.buildLocalPath(xPath);
         Node node = domNode.selectSingleNode(localPath);
         if (node == null) {
             return null;
         }

         // Same serialization as getXML, but the result goes through StringUtil.filterAllTag
         // instead.
         return StringUtil.filterAllTag(node.asXML());
    }
    
   /**
    * 设置节点CDATA内容
    * @param content String
    */
    public ColorType setContentCDATA(String content) {
   	     // setContent replaces every child node, including text, elements and comments, with this
   	     // one CDATA section. Attributes are not part of dom4j content and are kept.
   	     java.util.List contents = new java.util.ArrayList();
         CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
         contents.add(contentNode);
         ((Element)domNode).setContent(contents);
         return this;
	}
    
   /**
    * 设置节点XML内容
    * @param domXML String
    */
    public ColorType setContentXML(String domXML) throws
            XMLException {
    	java.util.List contents = new java.util.ArrayList();
    	// Null is rejected before parsing. An empty string parses as "<fragment></fragment>",
    	// which leaves an empty content list and clears the node.
    	if(domXML == null){
             throw new XMLException("输入的字符串不是合法的XML片段");
    	}
    	Document doc = null;
    	try{
    		// A single wrapping root lets input with several top-level elements parse, for example
    		// "<a/><b/>", which would fail as a document on its own.
    		String frag = new StringBuilder().append("<fragment>").
            append(domXML).append("</fragment>").toString();
    		doc = DocumentHelper.parseText(frag);
    	}catch(Exception ex){
            throw new XMLException("输入的字符串不是合法的XML片段");
    	}
        // The parser's wrapper root is only a carrier. Only its children are moved into the
        // wrapped node.
        Node contentNode = doc.getRootElement();
        // All children are copied. Text, comments or CDATA between the top-level elements
        // are kept too, so "<a/>x<b/>" keeps a, x and b.
        java.util.List eles = ((Element)contentNode).content();
        for(int i = 0; i < eles.size(); i++){
        	contents.add(eles.get(i));
        }
        ((Element)domNode).setContent(contents);
        return this;
	}
    
   /**
    *获取Id属性值
    */
    public String getIdAttr() {
    	// Binds the helper on first use, the same way getStringMetaType does, so these calls work
    	// even if getStringMetaType was never called.
    	if(stringMetaType.getDomNode() == null){
			stringMetaType.setDomNode(getDomNode());
    	}
		return stringMetaType.getIdAttr();
	}
	
	/**
	 *设置Id属性值
	 *@param _id String
	 */
	 public StringMetaType setIdAttr(String _id) {
		 if(stringMetaType.getDomNode() == null){
				stringMetaType.setDomNode(getDomNode());
		}
		// Returns the helper rather than this ColorType, so a chain started here continues on the
		// StringMetaType.
		return stringMetaType.setIdAttr(_id);
	}
	 
	/**
	 *获取Eid属性值
	 */
	public String getEidAttr() {
	 if(stringMetaType.getDomNode() == null){
			stringMetaType.setDomNode(getDomNode());
	}
	return stringMetaType.getEidAttr();
	}
	
	/**
	 *设置Eid属性值
	 *@param _eid String
	 */
	 public StringMetaType setEidAttr(String _eid) {
		 if(stringMetaType.getDomNode() == null){
				stringMetaType.setDomNode(getDomNode());
		}
		return stringMetaType.setEidAttr(_eid);
	}
	
	/**
	 *校验节点属性与子节点的正确性
	 *@return 验证通过返回true,否则false
	 */
	 public boolean validateType() {
		 // Validation is delegated entirely to the helper bound to this node, so whatever it
		 // checks is the whole result.
		 if(stringMetaType.getDomNode() == null){
				stringMetaType.setDomNode(getDomNode());
		 }
		 return stringMetaType.validateType();
	}

}
