/*
 * Wraps one dom4j node as a HeadLine element whose value type is LocalStringType, giving
 * XPath-based reads and writes relative to that node. Queries take an expression, run it through
 * XPathBuilder.buildLocalPath and evaluate it on domNode. Matched nodes are either wrapped in Impl
 * classes found by element name or reduced to their text. Content setters replace all children of
 * the element, and the lang accessors handle the xml:lang attribute. A LocalStringTypeImpl bound
 * to the same node answers validateType.
 */
package org.fenlabex.elements.impl;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.HeadLine;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * HeadLine元素对应的实现类，类型为LocalStringType。
 *
 */
public class HeadLineImpl  implements HeadLine, IDom4jNodeObject  {
    
    //属性定义及相关方法
    private Node domNode;
    //DOM节点
    public Node getDomNode() {
        return domNode;
    }
    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }
	//注：复杂属性的实现类对象
	LocalStringTypeImpl localStringType = new LocalStringTypeImpl ();
	//实现类LocalStringType的对象
	public LocalStringType getLocalStringType () {
  		// Binding happens the first time the helper is asked for while this wrapper has a node;
  		// after that, a new node set on this wrapper does not reach the helper.
  		if (localStringType.getDomNode()==null) {
			localStringType.setDomNode(getDomNode());
		}
		return localStringType;
	}
	
    //定义方法
    //方法定义及相关方法 getNodeByXPath:HeadLine
 //xpath get 实现
	public Object getNodeByXPath(String nodeXPath) {
		// After the placeholder is replaced, the query is just the caller's expression; a null
		// argument becomes the text "null" through String.valueOf.
		String xPath =  "${nodeXPath}";
		xPath =
			StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		//转换为本地路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
			Node node = domNode.selectSingleNode(localPath);
			//得到节点		
			if (node==null)
				return null;
			String name = node.getName();
			if (name==null)
				return null;
			//创建一个对象
			IDom4jNodeObject nodeObject=null;
			// The Impl class is looked up from the matched node's name. Any reflection failure
			// ends in null, so the caller cannot tell a missing class from a missing node.
			try {
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
			} catch (Exception ex) {
				return null;
			}
			//返回
			
			return nodeObject;
	}
 
    //方法定义及相关方法 getNodesByXPath:HeadLine
 //xpath get 实现
	public List getNodesByXPath(String nodeXPath) {
		String xPath =  "${nodeXPath}";
		xPath =
			StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		//转换为本地路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
			// The result is all or nothing: a single unwrappable node in the match set makes the
			// method return null rather than a partial list.
			List nodes = domNode.selectNodes(localPath);
			//取一组节点		
			if (nodes==null)
				return null;
			//返回
			List resultList = new java.util.ArrayList();
 
			for (int i=0;i<nodes.size();i++) {
				Node node = (Node)nodes.get(i);
			IDom4jNodeObject nodeObject=null;
			
			try {
				String name = node.getName();
				if (name==null) { return null; }
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
				} catch (Exception ex) {
				return null;
			}
			}
 		 
			return resultList;
	}
	
	
    public String getValueByXPath(String nodeXPath) {
		String xPath =  "${nodeXPath}";
		xPath =
			StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
			// Only the first match is read. No match gives null, which differs from a match with
			// empty text.
			Node node = domNode.selectSingleNode(localPath);
						
		if (node==null)
			return null;
		String value = node.getText();
		return value;
 
	}
	
	
    public List getValuesByXPath(String nodeXPath) {
		String xPath =  "${nodeXPath}";
		xPath =
			StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
			// Each match is reduced to its text in document order; an empty match set gives an
			// empty list.
			List nodes = domNode.selectNodes(localPath);
			if (nodes==null)
				return null;
			List resultList = new java.util.ArrayList();
			for (int i=0;i<nodes.size();i++) {
				Node oneNode = (Node)nodes.get(i);
				try {
					resultList.add(oneNode.getText());
				} catch (Exception ex) {
					return null;
				}
			}
			return resultList;
	}

    public String getXPath() {
		return domNode.getUniquePath();
	}
	
	/**
	 * 作用：按XPath设置节点的值。
	 */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath =  "${nodeXPath}";
		xPath =
			StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = (Node) domNode.selectSingleNode(localPath);
			// Unlike the getters, a missing target is reported by throwing NodeNotFoundException.
			if (node==null)
				throw new NodeNotFoundException();
			
			//如果是CDATA特殊处理
			if (node.getName()==null)
				throw new NodeNotFoundException();
			String name = node.getName().trim();
			// Abstract, Comment, DataContent and LogContent get their value wrapped in one CDATA
			// node that replaces all their children. Other targets have their text replaced
			// directly.
			if (name.equals("Abstract") || 
				name.equals("Comment")
				|| name.equals("DataContent") || name.equals("LogContent")
				)
			{
				List contents = new java.util.ArrayList();
				
				CDATA contentNode = DocumentHelper.createCDATA((text==null? null : String.valueOf(text)));
				contents.add(contentNode);
				((Element)node).setContent(contents);
				
			} else
				node.setText(text);
	}


    public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = (Node) domNode.selectSingleNode(localPath);
			if (node==null)
				return null;
			// The serialised form includes the node's own start and end tags.
			return node.asXML();
 		
	}

    public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);			
		if (node==null)
			return null;
		String value = node.getText();
		return value;
	}

    public HeadLine setText(String _text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);			
			// When "." selects nothing, nothing is written, and this is still returned for
			// chaining.
			if (node!=null)
				node.setText((_text==null? null : String.valueOf(_text)));
			return this;

	}

	
   public boolean hasCDATA() throws XMLException {
		// Stops at the first CDATA among direct children; an element holding only text or child
		// elements gives false.
		Element element = (Element)domNode;
		List contents = element.content();
		for (int i=0;i<contents.size();i++) {
			Node child = (Node)contents.get(i);
			if (child.getNodeType()==Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
    }
    
    public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);			
		if (node==null)
			return null;
		return StringUtil.removeOutsideTag(node.asXML());
    }    

    public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);			
		if (node==null)
			return null;
		return StringUtil.filterAllTag(node.asXML());
    }    
    
    
    public HeadLine setContentCDATA(String content) {
		List contents = new java.util.ArrayList();
		// One CDATA node becomes the only child of domNode, and earlier text and elements are
		// removed.
		CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
    }
    	
	public HeadLine setContentXML(String domXML) throws XMLException {
		List contents = new java.util.ArrayList();
		// Null is rejected with the same message as unparseable text, and both cases fail before
		// domNode is changed.
		if (domXML==null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try {
			// Wrapping lets a run of sibling elements parse, and text between them is kept, so
			// "x<a/>" keeps x and a.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// Only the children of the wrapper element move into domNode; the wrapper's own tag never
		// appears in the result.
		Node contentNode = doc.getRootElement();
		List elements = ((Element)contentNode).content();
		for (int i=0;i<elements.size();i++) {
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	

//xpath get 实现
    public String getLangAttr() {
		// The xml:lang attribute is read through the local path, and null is returned when the
		// attribute is absent.
		String xPath = "@xml:lang";
		String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
						
		if (node==null)
			return null;
		String value = node.getText();
		return value;
    }
//xpath set 实现    
	public HeadLine setLangAttr(String _lang) {
		 // This query uses the raw expression without buildLocalPath. An existing attribute has
		 // its value overwritten in place; otherwise addAttribute creates xml:lang on the element.
		 Node node = domNode.selectSingleNode("@xml:lang");
		 if (node==null)
			 ((Element)domNode).addAttribute("xml:lang",(_lang==null? null : String.valueOf(_lang)));
		 else
 			node.setText(_lang==null? null : String.valueOf(_lang));
		 return this;
	}
  

	/**
	 * 功能：验证当前元素的类型是否正确。
	 */
    public boolean validateType() {
		// Binds the helper the same way getLocalStringType does, so validation checks the node the
		// helper currently holds.
		if (localStringType.getDomNode()==null) 
			localStringType.setDomNode(getDomNode());
		return localStringType.validateType();
    }
 
}
