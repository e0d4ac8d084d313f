package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.Character;
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

/**   
 * Character标准元素的操作对象<br>
 * 
 * 该对象包装DOM树上的一个实际节点，在使用类的数据之前，必须先设置该节点
 */
public class CharacterImpl implements  Character, IDom4jNodeObject{
/**
 * Every method uses this node without a null check, so calling any of them before setDomNode
 * throws NullPointerException.
 */
private   Node domNode = null;

/**
 * 获取该对象在DOM树上的实际节点
 * @return 返回DOM树上的实际节点
 */		
public Node getDomNode(){
	return domNode;
}

/**
 * 修改该对象在DOM树上的实际节点
 * @param domNode dom4j对象
 */		
public void setDomNode( Node domNode){
	this.domNode = domNode;
}



	/**
	 * Bound to this object's node on first use; once bound it keeps that node, even if setDomNode
	 * is called again later.
	 */
	StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();
	
	public StringMetaType getStringMetaType() {
		if (stringMetaType.getDomNode()==null)
			stringMetaType.setDomNode(getDomNode());

		return stringMetaType;
	}

/**
 * 通过对象的XPath表达式，获取对象节点对应的标准元素对象 <br>
 * 使用XPath来查询该当前对象下属的节点，按照找到的节点的元素名字构造
 *  对应的类对象，该对象包装找到的节点
 * @param nodeXPath 查询XPath表达式
 * @return 返回找到的节点对应的对象，如果无则返回null
 */
public Object getNodeByXPath(String nodeXPath){
//转换表达式
// 构造XPath表达式
nodeXPath = StringUtil.replace("${nodeXPath}", "${nodeXPath}", String.valueOf(nodeXPath));
// A null argument arrives here as the text "null", because String.valueOf turns null into that
// string.
nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
// 从当前节点查找，找到第一个就OK
Node node = this.domNode.selectSingleNode(nodeXPath);
if (node==null)
	return null;
//得到该dom4j对象的名字
String name = node.getName();
// Text and other unnamed nodes give null here instead of a wrapper.
if (name==null) return null;
//构造该名字对应的对象，并得到dom4j对象的数据
IDom4jNodeObject domNodeObject = null;
Object tmpObject = null;
try{
	// The wrapper class is found by naming convention. Element Foo needs
	// org.fenlabex.elements.impl.FooImpl with a public no-arg constructor that implements
	// IDom4jNodeObject. A prefixed name such as "x:Foo" can never resolve.
	tmpObject = Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
	domNodeObject = (IDom4jNodeObject) tmpObject;
	domNodeObject.setDomNode( node );
	
	
	return domNodeObject;
}catch (Exception ex) {
	// Failures to load, instantiate or cast are all reported only as null.
	return null;
}


}

/**
 * 通过对象的XPath表达式，获取所有对象节点对应的标准元素对象<br>
 * 使用XPath来查询该当前对象下属的节点，按照找到的每个节点的元素名字构造
 *  对应的类对象，该对象包装找到的节点
 * @param nodeXPath 查询XPath表达式
 * @return 返回找到的节点对应的对象的列表，如果有节点无法构造对象则返回null
 */
 public java.util.List getNodesByXPath(String nodeXPath){
//转换表达式
// 构造XPath表达式
nodeXPath = StringUtil.replace("${nodeXPath}", "${nodeXPath}", String.valueOf(nodeXPath));
nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
// 从当前节点查找，找到所有的子节点
java.util.List nodeList= this.domNode.selectNodes(nodeXPath);
if (nodeList==null)
	return null;

java.util.List returnList = new java.util.ArrayList();

for (int i=0;i<nodeList.size();i++){
	Node node = (Node)nodeList.get(i);
	
	//得到该dom4j对象的名字
	String name = node.getName();
	// A single unnamed match discards the whole result and returns null, not a partial list.
	if (name==null) return null;
	//构造该名字对应的对象，并得到dom4j对象的数据
	IDom4jNodeObject domNodeObject = null;
	Object tmpObject = null;

	try{
		tmpObject = Class.forName( "org.fenlabex.elements.impl."+name+"Impl").newInstance();
		domNodeObject = (IDom4jNodeObject) tmpObject;
		domNodeObject.setDomNode( node );
		returnList.add( domNodeObject);
	}catch (Exception ex) {
		// Likewise, one node without a matching Impl class makes the whole call return null.
		return null;
	}
}

		return returnList;


}


/**
 * 通过对象的XPath表达式，获取该XPath下面节点的Text值，该方法只能获取第一个节点的text值 <br>
 * 得到XPath下的节点的Text值，如果没有则返回null
 * @param nodeXPath 查询XPath表达式
 * @return 返回dom4j上的发现节点的String值
 */
 public java.lang.String getValueByXPath(String nodeXPath){
//转换表达式
// 构造XPath表达式
nodeXPath = StringUtil.replace("${nodeXPath}", "${nodeXPath}", String.valueOf(nodeXPath));
nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
// 从当前节点查找，找到第一个就OK
Node node = this.domNode.selectSingleNode(nodeXPath);
if (node==null)
	return null;
// 获得该节点的Text值
return node.getText();

}

/**
 * 通过对象的XPath表达式，获取该XPath下面的所有节点的Text值的list<br>
 * 得到XPath下的所有节点的Text值，如果没有则返回null
 * @param nodeXPath 查询XPath表达式
 * @return 返回dom4j上的发现节点的String值的list
 */
 public java.util.List getValuesByXPath(String nodeXPath){
//转换表达式
// 构造XPath表达式
nodeXPath = StringUtil.replace("${nodeXPath}", "${nodeXPath}", String.valueOf(nodeXPath));
nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
// 从当前节点查找所有的节点
java.util.List nodeList = this.domNode.selectNodes(nodeXPath);
if (nodeList==null)
	return null;

java.util.List returnList = new java.util.ArrayList();

for (int i=0;i<nodeList.size();i++){
	Node oneNode = (Node)nodeList.get(i);
	
	try {
	returnList.add(oneNode.getText());
	}catch (Exception ex) {
	// A failure reading one node's text discards the values already collected.
	return null;
	}

}
		return returnList;


}

/***
 * 获取本节点的XPath<br>
 * @return 对象该节点的XPath字符串
 */
public java.lang.String getXPath(){
// dom4j adds positional predicates where siblings share a name, so the path identifies this one
// node.
return this.domNode.getUniquePath();
}

/**
 * 设置XPath节点的text值<br>
 * 节点如果找不到，则抛出
 * {@link org.fenlabex.NodeNotFoundException}
 * @param nodeXPath 查询XPath表达式
 * @param text 字符串对象*/
 public void setValueByXPath(String nodeXPath, String text)throws XMLException{
//转换表达式
// 构造XPath表达式
nodeXPath = StringUtil.replace("${nodeXPath}", "${nodeXPath}", String.valueOf(nodeXPath));
nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
// 从当前节点查找，找到第一个就OK
Node node = this.domNode.selectSingleNode(nodeXPath);
if (node==null)
	throw new NodeNotFoundException();
// 获得该节点的名字
String nodeName = null;
if ((nodeName=node.getName())==null)
	throw new NodeNotFoundException();

//如果是Abstract、Comment或者是Content的CDATA节点，则需按照CDATA进行设置
if (nodeName.trim().equals("Abstract") || nodeName.trim().equals("Comment") || nodeName.trim().equals("DataContent") || nodeName.trim().equals("LogContent")){
	// For these four element names, all existing content, child elements included, is replaced by
	// a single CDATA section holding the text.
	java.util.List contentList = new java.util.ArrayList();
	Node contentNode = null;

	contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
	contentList.add(contentNode);
	((org.dom4j.Element)node).setContent(contentList);

}else{
	//其他节点则直接设置Text的值
	node.setText(text);
	
}	
}

/**
 * 获取当前节点的XML字符串<br>
 * @return xml文本
 */
 public java.lang.String asXML(){
	// 构造XPath表达式
	String nodeXPath = ".";
	nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
	// 从当前节点查找，找到第一个就OK
	Node node = this.domNode.selectSingleNode(nodeXPath);
	if (node==null)
		return null;
	return node.asXML();
}

/**
 * 获取当前Character标准节点的Text值<br>
 * @return 符合规范的字符串
 */
 public String getText(){
	// 构造XPath表达式
	String nodeXPath = ".";
	nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
	// 从当前节点查找，找到第一个就OK
	Node node = this.domNode.selectSingleNode(nodeXPath);
	if (node==null)
		return null;
	// 获得该节点的Text值
	return node.getText();
}

/**
 * 直接设置节点的Character标准值Text值<br>
 * @param textStr 要设置的字符串
 * 
 * @return 该元素的一个类指针
 */
 public Character setText(String textStr){
	// 构造XPath表达式
	String nodeXPath = ".";
	nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
	// 从当前节点查找，找到第一个就OK
	Node node = this.domNode.selectSingleNode(nodeXPath);
	if (node!=null){
		// This replaces the node's existing text. The call can be chained because this object is
		// returned.
		node.setText(textStr);
	}
	return this;
}


/**
 * 该标准Character文本节点是否包含CDATA的节点
 * @return 标准节点下属有CDATA节点为true，否则为false
 */
public boolean hasCDATA() throws XMLException{
	// Only direct children are inspected, so CDATA nested inside a child element is not found. A
	// non-element node fails this cast with ClassCastException.
	org.dom4j.Element parent = (org.dom4j.Element)domNode;
	java.util.List list = parent.content();			
	for (int t=0;t<list.size();t++){
		//检查下属节点是否有CDATA类型
		Node childNode = (Node) list.get(t);
		if (childNode.getNodeType()==Node.CDATA_SECTION_NODE){
			return true;
		}
	}		
	return false;
}

/**
 * 获取不带父亲节点的XML字符串<br>
 * 该方法会去除Character标准节点的标签，而得到其下属的所有的XML标签<br>
 * 比如以下文本
 * <Character>这里<B></B>有<C/>文本</Character>
 * 调用该方法就返回这里<B></B>有<C/>文本
 * @return 去除父节点的XML文本
 */

public String getXML(){
		// 构造XPath表达式
		String nodeXPath = ".";
		nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
		// 从当前节点查找，找到第一个就OK
		Node node = this.domNode.selectSingleNode(nodeXPath);
		if (node==null)
			return null;
		return StringUtil.removeOutsideTag(node.asXML());

}

/**
 * 去除所有XML标签后的Text文本<br>
 * 该方法会去除Character标准节点的标签，而得到其下属的所有的XML标签后的Text文本<br>
 * 比如以下XML文本
 * <Character>这<B></B>里有<C/>文本</Character>
 * 调用该方法就返回这里有文本
 * @return 去除所有XML标签后的Text文本
 */

public String getXMLText(){
		// 构造XPath表达式
		String nodeXPath = ".";
		nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
		// 从当前节点查找，找到第一个就OK
		Node node = this.domNode.selectSingleNode(nodeXPath);
		if (node==null)
			return null;
		return StringUtil.filterAllTag(node.asXML());

}

/**
 * 直接CDATA标签的方式来设置节点的Text文本<br>
 * @param content 要设置的字符串
 * 
 * @return 该元素的一个类指针
 */
 public Character setContentCDATA(String content){
	// The whole content, child elements included, is replaced by one CDATA section.
	java.util.List contentList = new java.util.ArrayList();
	Node contentNode = null;

	contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
	contentList.add(contentNode);
	((org.dom4j.Element)domNode).setContent(contentList);
	return this;
}

/**
 * 以XML方式设置该节点的下属子节点<br>
 * @param domXML 要设置的子节点
 * @return 该元素的一个类指针
 * @throws XMLException 传递的domXML字符串，非法的XML片段
 * 
 */
public Character setContentXML(String domXML)
		throws XMLException {

	java.util.List contentList = new java.util.ArrayList();
	// Null is rejected up front. An empty string parses as an empty fragment and so clears all
	// content.
	if (domXML==null)
		throw new XMLException("输入的字符串不是合法的XML片段");
	
	org.dom4j.Document doc = null;
	
	try{
		// The wrapper root lets several sibling elements parse as one document; for example
		// "<B/><C/>" yields two children.
		String xmlFragmentString ="<fragment>"+domXML+"</fragment>";
		doc = DocumentHelper.parseText(xmlFragmentString);
	}catch (Exception ex) {
		throw new XMLException("输入的字符串不是合法的XML片段");
	}
	
	Node contentNode =  doc.getRootElement();
	// All children are kept: for "a<B/>c" the text "a" and "c" is kept and <B/> sits
	// between them.
	java.util.List elementList = ((org.dom4j.Element)contentNode).content();
	for (int i=0;i<elementList.size();i++){
		contentList.add(elementList.get(i));
	}
			
	((org.dom4j.Element)domNode).setContent(contentList);
	
	return this;
}

		
/**
 * Character元素的id属性值<br>
 * @return 该元素的属性的属性值字符串
 */
 public String getIdAttr(){

//转换表达式(针对属性，则在表达式里面添加"@")
// 构造XPath表达式
String nodeXPath = "@id";
nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
// 解析得出属性节点
Node node = this.domNode.selectSingleNode(nodeXPath);
if (node==null)
	return null;
// 获得该属性的值
return node.getText();

}

/**
 * 设置Character元素的id属性的值<br>
 * @param idStr 要设置的字符串
 * 
 * @return 该元素的一个类指针
 */
 public Character setIdAttr(String idStr){

((org.dom4j.Element) domNode).addAttribute("id", (idStr == null)?null:String.valueOf(idStr));
return this;
}
		
/**
 * Character元素的eid属性值<br>
 * @return 该元素的属性的属性值字符串
 */
 public String getEidAttr(){

//转换表达式(针对属性，则在表达式里面添加"@")
// 构造XPath表达式
String nodeXPath = "@eid";
nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
// 解析得出属性节点
Node node = this.domNode.selectSingleNode(nodeXPath);
if (node==null)
	return null;
// 获得该属性的值
return node.getText();

}

/**
 * 设置Character元素的eid属性的值<br>
 * @param eidStr 要设置的字符串
 * 
 * @return 该元素的一个类指针
 */
 public Character setEidAttr(String eidStr){

((org.dom4j.Element) domNode).addAttribute("eid", (eidStr == null)?null:String.valueOf(eidStr));
return this;
}
		




	/**
	 * This validates through the same lazily bound meta type as getStringMetaType, so the node
	 * bound on first use is the one checked.
	 */
	public boolean validateType(){
		if (stringMetaType.getDomNode()==null)
			stringMetaType.setDomNode(getDomNode());
		return stringMetaType.validateType();
	}

	
}
