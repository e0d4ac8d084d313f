/*
 * Wraps one dom4j node as a HasWaterMark element and reads or writes it through XPath expressions
 * evaluated relative to that node. The four ...ByXPath methods put the caller's expression into a
 * template, pass it through XPathBuilder.buildLocalPath, then query domNode. Most methods
 * dereference domNode, so setDomNode has to be called before them. Node lookups turn each match
 * into a wrapper chosen by its element name, and value lookups return node text. The content
 * setters replace all children of the element with CDATA or with parsed XML. Type checks go to a
 * BooleanMetaTypeImpl that shares the same node.
 */
package org.fenlabex.elements.impl;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BooleanMetaType;
import org.fenlabex.datatypes.impl.BooleanMetaTypeImpl;
import org.fenlabex.elements.HasWaterMark;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 表示类HasWaterMark的实现类，使用dom4j作为该实现类的操作树。
 *
 */
public class HasWaterMarkImpl  implements HasWaterMark, IDom4jNodeObject  {
    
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
	BooleanMetaTypeImpl booleanMetaType = new BooleanMetaTypeImpl ();
	//实现类BooleanMetaType的对象
	public BooleanMetaType getBooleanMetaType () {
  		// The helper is bound lazily, and only while it holds no node: after the first non-null
  		// binding it keeps that node even if setDomNode later points this wrapper elsewhere. A
  		// call made before setDomNode leaves it unbound, so a later call binds it again.
  		if (booleanMetaType.getDomNode()==null) {
			booleanMetaType.setDomNode(getDomNode());
		}
		return booleanMetaType;
	}
	
    //定义方法
    //方法定义及相关方法 getNodeByXPath:HasWaterMark
 //xpath get 实现
	public Object getNodeByXPath(String nodeXPath) {
		// The template holds only the placeholder, so the replacement yields the caller's
		// expression; String.valueOf turns a null argument into the text "null".
		String xPath =  "${nodeXPath}";
		xPath =
			StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		//转换为本地路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
			// dom4j returns the first match relative to domNode, or null when nothing matches, and
			// this method passes that null straight back.
			Node node = domNode.selectSingleNode(localPath);
			//得到节点		
			if (node==null)
				return null;
			String name = node.getName();
			// Nameless nodes such as text nodes give a null name, so they cannot be wrapped and
			// the result is null.
			if (name==null)
				return null;
			//创建一个对象
			IDom4jNodeObject nodeObject=null;
			try {
				// The wrapper class is found from the node's own name, so an element named
				// HeadLine maps to org.fenlabex.elements.impl.HeadLineImpl. A missing class, a class
				// that does not implement IDom4jNodeObject, or one without a no-argument
				// constructor all end in null, not an exception.
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
			} catch (Exception ex) {
				return null;
			}
			//返回
			
			return nodeObject;
	}
 
    //方法定义及相关方法 getNodesByXPath:HasWaterMark
 //xpath get 实现
	public List getNodesByXPath(String nodeXPath) {
		String xPath =  "${nodeXPath}";
		xPath =
			StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		//转换为本地路径
		String localPath = XPathBuilder.buildLocalPath(xPath);
		
			// An empty match gives an empty list. One node with no name, or whose name has no
			// matching Impl class, makes the whole call return null and discards the wrappers
			// already built.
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
	
	
    /**
     * Returns the text of the first match, which for an attribute is its value, or null when
     * nothing matches.
     */
    public String getValueByXPath(String nodeXPath) {
		String xPath =  "${nodeXPath}";
		xPath =
			StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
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
			// Every match contributes one entry in document order, so the list has the same size
			// as the match set.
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
		// The path starts at the document root and may carry positional indexes, so it reflects
		// the tree as it is at the time of the call.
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
			// A missing or nameless node raises NodeNotFoundException here, while the getters
			// return null in the same case.
			if (node==null)
				throw new NodeNotFoundException();
			
			//如果是CDATA特殊处理
			if (node.getName()==null)
				throw new NodeNotFoundException();
			String name = node.getName().trim();
			// These four element names receive the value as a single CDATA child that replaces all
			// existing children, so "a<b" is stored inside CDATA. Any other node, including an
			// attribute, has its text set directly.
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
			// Serialises the selected node including its own tag, or returns null when the
			// selection is empty.
			Node node = (Node) domNode.selectSingleNode(localPath);
			if (node==null)
				return null;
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

    public HasWaterMark setText(String _text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
			// A failed selection leaves the tree unchanged but still returns this, so a chained
			// call goes on without notice.
			Node node = domNode.selectSingleNode(localPath);			
			if (node!=null)
				node.setText((_text==null? null : String.valueOf(_text)));
			return this;

	}

	
   public boolean hasCDATA() throws XMLException {
		// Only direct children are examined, so CDATA nested inside a child element is not found;
		// domNode must be an Element for the cast to succeed.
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
    
    
    public HasWaterMark setContentCDATA(String content) {
		// The whole content of domNode, text and child elements alike, is replaced by one CDATA
		// node, whatever the element's name.
		List contents = new java.util.ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
    }
    	
	public HasWaterMark setContentXML(String domXML) throws XMLException {
		List contents = new java.util.ArrayList();
		// Null input or text that fails to parse raises XMLException before domNode is touched, so
		// a failed call leaves the old content in place.
		if (domXML==null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		try {
			// The wrapper lets several top-level elements parse as one document. All its child
			// nodes are kept: from "a<b/>c<d/>" a, b, c and d survive, and loose text and
			// comments are kept.
			String frag = "<fragment>"+domXML+"</fragment>";
			doc = DocumentHelper.parseText(frag);
		} catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		// The wrapper element itself is dropped and only its children become the new content of
		// domNode.
		Node contentNode = doc.getRootElement();
		List elements = ((Element)contentNode).content();
		for (int i=0;i<elements.size();i++) {
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	

//xpath get 实现
    public String getIdAttr() {
		// Returns null only when the attribute is absent; a present but empty attribute gives an
		// empty string.
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
						
		if (node==null)
			return null;
		String value = node.getText();
		return value;
    }
//xpath set 实现    
	public HasWaterMark setIdAttr(String _id) {
		 ((Element)domNode).addAttribute("id",(_id==null? null : String.valueOf(_id)));
		 return this;
	}
 
//xpath get 实现
    public String getEidAttr() {
		// Same lookup as the id attribute, for eid.
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode(localPath);
						
		if (node==null)
			return null;
		String value = node.getText();
		return value;
    }
//xpath set 实现    
	public HasWaterMark setEidAttr(String _eid) {
		 ((Element)domNode).addAttribute("eid",(_eid==null? null : String.valueOf(_eid)));
		 return this;
	}
 

	/**
	 * 功能：验证当前元素的类型是否正确。
	 */
    public boolean validateType() {
		// Uses the same lazy binding as getBooleanMetaType, so the check runs against whatever
		// node the helper already holds.
		if (booleanMetaType.getDomNode()==null) 
			booleanMetaType.setDomNode(getDomNode());
		return booleanMetaType.validateType();
    }
 
}
