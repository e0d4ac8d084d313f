/*
 * Wraps one dom4j element for a current revision time value and exposes it through the
 * CurrentRevisionTime interface, with relative XPath lookups and id and eid attribute accessors.
 * The element's own content can be read as text, as XML or as tag-free text. It can be replaced
 * with plain text, a single CDATA section or a parsed XML fragment. Two typed views,
 * DatetimeMetaTypeImpl and TimePointTypeImpl, are bound lazily to this same element, and getType
 * chooses between them by the element's xsi:type attribute. setDomNode must be called first,
 * because every method reads domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.DatetimeMetaType;
import org.fenlabex.datatypes.TimePointType;
import org.fenlabex.datatypes.impl.DatetimeMetaTypeImpl;
import org.fenlabex.datatypes.impl.TimePointTypeImpl;
import org.fenlabex.elements.CurrentRevisionTime;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CurrentRevisionTimeImpl implements CurrentRevisionTime,IDom4jNodeObject{

	private Node domNode = null;
		
	public Node getDomNode(){
		return domNode;
	}
	
	public void setDomNode(Node domNode){
		this.domNode=domNode;
	}
	
	public CurrentRevisionTimeImpl(){
		
	}
	
	/**
	 * Created eagerly but left unbound. The getter attaches it to this object's node on first use,
	 * and because binding happens only while the view's node is null, a later setDomNode here does
	 * not rebind it.
	 */
	DatetimeMetaTypeImpl datetimeMetaType = new DatetimeMetaTypeImpl();
	public DatetimeMetaType getDatetimeMetaType(){
		if(datetimeMetaType.getDomNode() == null )
			datetimeMetaType.setDomNode(getDomNode());
		return datetimeMetaType;
	}
	
	/**
	 * Bound in the same lazy way; validateType also binds it before delegating to it.
	 */
	TimePointTypeImpl timePointType = new TimePointTypeImpl();
	public TimePointType getTimePointType(){
		if(timePointType.getDomNode() == null )
			timePointType.setDomNode(getDomNode());
		return timePointType;
	}
	
		//子节点为普通元素节点 返回元素 
	//否则 返回空
	public Object getNodeByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String name = node.getName();
		if(name == null)
			return null;
		IDom4jNodeObject nodeObject = null;
		try{
			// The class name comes from the node name: a node named Creator loads CreatorImpl in
			// this package. Any failure to load, create or cast the class gives null.
			nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			nodeObject.setDomNode(node);
		}
		catch(Exception ex){
			return null;
		}
		return nodeObject;
	}
	
	
	//子节点全部为普通元素节点 则全部返回
	//否则返回空
	public List getNodesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = (List)domNode.selectNodes(localPath);
		if(nodeList == null)
			return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			// A single unnamed or unmappable node makes the whole call return null instead of a
			// partial list.
			try{
				String name = node.getName();
				if(name == null)
					return null;
				nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}
			catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	//返回节点文本值
	//节点不存在时返回空
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = (String)node.getText();
		return value;
	}
	
	/**
	 * 返回所有匹配节点的文本值
	 */
	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = (List)domNode.selectNodes(localPath);
		if(nodeList == null)
			return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode = (Node)nodeList.get(i);
			try{
				resultList.add((String)oneNode.getText());
			}
			catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	public String getXPath(){
		return domNode.getUniquePath();
	}

	//设置节点文本值
	//节点不存在时抛出NodeNotFoundException
	public void setValueByXPath(String nodeXPath,String text) throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if(name == null)
			throw new NodeNotFoundException();
		name = name.trim();
			
		// These four names store the text as one CDATA section that replaces all children; other
		// nodes take plain text.
		if(name.equals("Abstract") || name.equals("Comment")
			 || name.equals("DataContent") || name.equals("LogContent"))
		{
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA((String)text);
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}
		else{
			node.setText((String)text);
		}
	}

	//返回节点内容的XML格式
	public String asXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		return node.asXML();
	}
	
		public String getText(){
		// The path . selects the wrapped element itself, so this reads the element's own text.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = (String)node.getText();
		return value;
	}
	
	public CurrentRevisionTime setText(String _text){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		// When the element is found its text is set, and this is returned in either case so calls
		// can be chained.
		if(node != null)
			node.setText((String)_text);
		return this;
	}
	
	//判断否含有CDATA节点
	public boolean hasCDATA() throws XMLException{
		// Only direct children are inspected, so a CDATA section nested inside a child element is
		// not found.
		Element element =(Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++){
			Node childNode = (Node)contents.get(i);
			if(childNode.getNodeType() == Node.CDATA_SECTION_NODE){
				return true;
			}
		}
		return false;
	}

	//获取去掉外层标签的XML内容
	public String getXML(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		return StringUtil.removeOutsideTag(node.asXML());
	}
	//获取过滤所有标签后的纯文本内容
	public String getXMLText(){
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		return StringUtil.filterAllTag(node.asXML());
	}
	
	//同时清除原所有子节点
	public CurrentRevisionTime setContentCDATA(String content){
		// The whole content, text and child elements alike, is replaced by one CDATA section
		// holding the given string.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA((String)content);
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}

	//同时清除原所有子节点
	public CurrentRevisionTime setContentXML(String domXML) throws XMLException{
		List contents = new ArrayList();
		Document doc = null;
		if(domXML == null)
			throw new XMLException("输入的字符串不是合法的XML片段");
		try
		{
			// Wrapping the input in a fragment element lets several top-level elements or bare
			// text parse as one document. A null input or one that still fails to parse raises
			// XMLException with the same message.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node root = doc.getRootElement();
		// All children are kept. For "<a/>x<b/>" the new content is a and b, and the text
		// "x" is kept between them.
		List elements = ((Element)root).content();
		for(int i=0;i<elements.size();i++){
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	

	
	//具体方法
	//得到id属性
	public String getIdAttr(){
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		// A missing id attribute gives null, while a present but empty one gives an empty string.
		String value = (String)node.getText();
		return value;
	}
	
	//设置id属性
	public CurrentRevisionTime setIdAttr(String _id){
		((Element)domNode).addAttribute("id",(String)_id);
		return this;
	}
	
	//具体方法
	//得到eid属性
	public String getEidAttr(){
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		String value = (String)node.getText();
		return value;
	}
	
	//设置eid属性
	public CurrentRevisionTime setEidAttr(String _eid){
		((Element)domNode).addAttribute("eid",(String)_eid);
		return this;
	}
		
	//检查类型选择元素name值是否和对应的类型对的上
	public boolean validateType(){
		// Binds the time-point view on demand, so validation works even if getTimePointType was
		// never called; the check itself is done by TimePointTypeImpl.
		if(timePointType.getDomNode() == null)
			timePointType.setDomNode(getDomNode());
		return timePointType.validateType();
	}		
	
	//根据xsi:type返回类型编号 未知类型返回-1
	public int getType(){
		// Matches the attribute by its qualified name, prefix included. The comparison ignores
		// case, so timepointtype also gives 1, while a missing attribute or any other value gives
		// -1.
		String xPath = "@*[name()='xsi:type']";
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node == null)
			return -1;
		String value = (String)node.getText();
		if(value.equalsIgnoreCase("DatetimeMetaType"))
			return 0;
		else if(value.equalsIgnoreCase("TimePointType"))
			return 1;
		else
			return -1;
	}
}
