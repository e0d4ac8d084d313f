/*
 * Wraps one dom4j element that holds Creator children and exposes it through the Creators
 * interface. setDomNode must be called before any other method, because every method reads
 * domNode. The generic XPath methods evaluate a path relative to that element and wrap each
 * matching node in an IDom4jNodeObject whose class is chosen by reflection from the node's name.
 * The Creator methods select, add or detach direct children named Creator and wrap them in
 * CreatorImpl objects. All changes are made in place on the shared dom4j tree, so every wrapper
 * over the same nodes sees them at once.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Creator;
import org.fenlabex.elements.Creators;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class CreatorsImpl implements Creators,IDom4jNodeObject{

	/**
	 * The wrapped element; it is null until setDomNode is called, and every method below
	 * dereferences it.
	 */
	private Node domNode = null;
		
	public Node getDomNode(){
		return domNode;
	}
	
	public void setDomNode(Node domNode){
		this.domNode=domNode;
	}
	
	public CreatorsImpl(){
		
	}
	
	
	//子节点为普通元素节点 返回元素 
	//否则 返回空
	public Object getNodeByXPath(String nodeXPath){
		// The template holds only the placeholder, so substitution yields the caller's path as
		// text; String.valueOf turns a null argument into the text null.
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
			// The wrapper class is found by naming convention: a node named Creator loads
			// org.fenlabex.elements.impl.CreatorImpl. A missing class, a failed instantiation or a
			// class that is not an IDom4jNodeObject all end in the catch and give null.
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
			// One unnamed node, or one node without a matching Impl class, discards the whole
			// result and returns null rather than a partial list.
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
			// A failure on any single node makes the whole call return null rather than a shorter
			// list.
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
			
		// These four element names get their text as a single CDATA section that replaces all
		// existing children; every other node gets plain text through setText.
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
	
	//具体方法
	//得到id属性
	public String getIdAttr(){
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(localPath);
		if(node == null)
			return null;
		// A missing attribute gives null, while an attribute that is present with an empty value
		// gives an empty string.
		String value = (String)node.getText();
		return value;
	}
	
	//设置id属性
	public Creators setIdAttr(String _id){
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
	public Creators setEidAttr(String _eid){
		((Element)domNode).addAttribute("eid",(String)_eid);
		return this;
	}
	//删除一个节点
	public void removeCreator(){
		// Only the first Creator child in document order is detached, and nothing happens when
		// there is none.
		String xPath = "*[name()='Creator']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}
	
	
	//获取某个位置的元素
	public Creator getCreator(int index){
		// The index is zero-based: index 0 yields the predicate [0+1], which XPath evaluates to
		// position 1, the first Creator child. A negative or too large index selects nothing, so
		// the method returns null.
		String xPath = "*[name()='Creator'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node == null)
			return null;
		IDom4jNodeObject creatorObject;
		// The child is always wrapped as CreatorImpl here, without the name-based reflection that
		// getNodeByXPath uses.
		creatorObject = new CreatorImpl();
		creatorObject.setDomNode((Node)node);
		return (Creator)creatorObject;
	}

	//获取一个子节点迭代
	public List getCreatorList(){
		String xPath = "*[name()='Creator']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// Only direct children are matched, and an element with no Creator children yields an
		// empty list rather than null.
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject creatorObject = new CreatorImpl();
			creatorObject.setDomNode(oneNode);
			resultList.add(creatorObject);
		}
		return resultList;
	}
		//添加子节点
	public Creator addCreator(){
		// The new Creator is appended after the existing children, so it takes the last index for
		// getCreator.
		Element newElement = ((Element)domNode).addElement("Creator");
		IDom4jNodeObject creatorObject;
		creatorObject = new CreatorImpl();
		creatorObject.setDomNode(newElement);
		return (Creator) creatorObject;
	}

	
	public Creator addCreatorOfPersonGroupType(){
		Element newElement = ((Element) domNode).addElement("Creator");
		// The three typed variants differ only in the xsi:type value written on the new element,
		// and the attribute is added under its literal qualified name.
		newElement.addAttribute("xsi:type","PersonGroupType");
		IDom4jNodeObject creatorObject;
		creatorObject = new CreatorImpl();
		creatorObject.setDomNode(newElement);
		return (Creator) creatorObject;
	}
	public Creator addCreatorOfPersonType(){
		Element newElement = ((Element) domNode).addElement("Creator");
		newElement.addAttribute("xsi:type","PersonType");
		IDom4jNodeObject creatorObject;
		creatorObject = new CreatorImpl();
		creatorObject.setDomNode(newElement);
		return (Creator) creatorObject;
	}
	public Creator addCreatorOfOrganizationType(){
		Element newElement = ((Element) domNode).addElement("Creator");
		newElement.addAttribute("xsi:type","OrganizationType");
		IDom4jNodeObject creatorObject;
		creatorObject = new CreatorImpl();
		creatorObject.setDomNode(newElement);
		return (Creator) creatorObject;
	}
	

	//删除子节点
	public void removeCreator(int index){
		// Uses the same zero-based index rule as getCreator, so removeCreator(0) detaches the
		// first Creator child and every later Creator child then moves down one index.
		String xPath = "*[name()='Creator'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node != null)
			node.detach();
	}
	
	//删除所有子节点
	public void removeAllCreator(){
		String xPath = "*[name()='Creator']";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// The loop walks the list returned by selectNodes rather than the element's own content,
		// so detaching each node does not shift the positions still to be visited.
		List nodeList = domNode.selectNodes(xPath);
		for(int i=0;i<nodeList.size();i++){
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	}
}
