/*
 * Wraps one dom4j element, held in domNode, and reads or edits it and its children through XPath
 * expressions evaluated relative to that node. setDomNode must be called before any other method,
 * because every query and every edit goes through domNode. The generic lookups turn each matched
 * node into a wrapper chosen by the node's element name. The Character methods build CharacterImpl
 * wrappers directly, append children with addElement and remove them with detach. Positional
 * methods take a zero-based index and turn it into XPath's one-based position.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Character;
import org.fenlabex.elements.Characters;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**   
 * Characters标准元素的操作对象<br>
 * 
 * 该对象包装DOM树上的一个实际节点，在使用类的数据之前，必须先设置该节点
 */
public class CharactersImpl implements  Characters, IDom4jNodeObject{
/**
 * Stays null until setDomNode is called, so calling any query or setter first throws
 * NullPointerException.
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
	// Only the reference is stored, so several wrappers can hold the same node and see each
	// other's edits.
	this.domNode = domNode;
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
nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
// 从当前节点查找，找到第一个就OK
Node node = this.domNode.selectSingleNode(nodeXPath);
if (node==null)
	return null;
//得到该dom4j对象的名字
String name = node.getName();
// dom4j returns null from getName for unnamed nodes such as text nodes, and such a match gives
// null rather than a wrapper.
if (name==null) return null;
//构造该名字对应的对象，并得到dom4j对象的数据
IDom4jNodeObject domNodeObject = null;
Object tmpObject = null;
try{
	// Element Foo resolves only to org.fenlabex.elements.impl.FooImpl, which needs a public no-arg
	// constructor and must implement IDom4jNodeObject. A prefixed name like "x:Foo" never
	// resolves.
	tmpObject = Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
	domNodeObject = (IDom4jNodeObject) tmpObject;
	domNodeObject.setDomNode( node );
	
	
	// The wrapper holds the found node itself, so changes made through it modify this tree.
	return domNodeObject;
}catch (Exception ex) {
	// The caller cannot tell a missing match from a failed construction, because both come back as
	// null.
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
// An empty match gives an empty list rather than null.
if (nodeList==null)
	return null;

java.util.List returnList = new java.util.ArrayList();

for (int i=0;i<nodeList.size();i++){
	Node node = (Node)nodeList.get(i);
	
	//得到该dom4j对象的名字
	String name = node.getName();
	// A single unnamed node among the matches discards the whole result and returns null instead
	// of being skipped.
	if (name==null) return null;
	//构造该名字对应的对象，并得到dom4j对象的数据
	IDom4jNodeObject domNodeObject = null;
	Object tmpObject = null;

	try{
		// Uses the same naming rule as getNodeByXPath, so a matched Character element becomes a
		// CharacterImpl.
		tmpObject = Class.forName( "org.fenlabex.elements.impl."+name+"Impl").newInstance();
		domNodeObject = (IDom4jNodeObject) tmpObject;
		domNodeObject.setDomNode( node );
		returnList.add( domNodeObject);
	}catch (Exception ex) {
		// Wrappers already built are dropped, so a failure on the last node still yields null for
		// the whole call.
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
	// Adds one string per matched node, so the list has as many entries as there are matches,
	// attribute nodes included.
	returnList.add(oneNode.getText());
	}catch (Exception ex) {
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
// dom4j builds an absolute path and adds position predicates where siblings share a name, for
// example /Characters/Character[2].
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
	// For these four element names the whole content, child elements included, is replaced by one
	// CDATA section, so text such as a<b is kept as CDATA instead of being escaped.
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
	// "." selects the wrapped node itself, so the output includes its own tag and attributes.
	nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
	// 从当前节点查找，找到第一个就OK
	Node node = this.domNode.selectSingleNode(nodeXPath);
	if (node==null)
		return null;
	return node.asXML();
}





			
/**
 * Characters元素的id属性值<br>
 * @return 该元素的属性的属性值字符串
 */
 public String getIdAttr(){

//转换表达式(针对属性，则在表达式里面添加"@")
// 构造XPath表达式
String nodeXPath = "@id";
// Selects the attribute node. An absent attribute gives null, while a present but empty one gives
// an empty string.
nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
// 解析得出属性节点
Node node = this.domNode.selectSingleNode(nodeXPath);
if (node==null)
	return null;
// 获得该属性的值
return node.getText();

}

/**
 * 设置Characters元素的id属性的值<br>
 * @param idStr 要设置的字符串
 * 
 * @return 该元素的一个类指针
 */
 public Characters setIdAttr(String idStr){

((org.dom4j.Element) domNode).addAttribute("id", (idStr == null)?null:String.valueOf(idStr));
// Returning this allows chaining such as setIdAttr("a").setEidAttr("b"), and a null value removes
// the attribute, since dom4j's addAttribute drops a name given null.
return this;
}
		
/**
 * Characters元素的eid属性值<br>
 * @return 该元素的属性的属性值字符串
 */
 public String getEidAttr(){

//转换表达式(针对属性，则在表达式里面添加"@")
// 构造XPath表达式
String nodeXPath = "@eid";
nodeXPath = XPathBuilder.buildLocalPath(nodeXPath);
// 解析得出属性节点
Node node = this.domNode.selectSingleNode(nodeXPath);
// As with id, null means the eid attribute is absent.
if (node==null)
	return null;
// 获得该属性的值
return node.getText();

}

/**
 * 设置Characters元素的eid属性的值<br>
 * @param eidStr 要设置的字符串
 * 
 * @return 该元素的一个类指针
 */
 public Characters setEidAttr(String eidStr){

((org.dom4j.Element) domNode).addAttribute("eid", (eidStr == null)?null:String.valueOf(eidStr));
// As with setIdAttr, passing null removes eid instead of writing an empty value.
return this;
}
		





/**
 * 删除该标准节点下属的第一个Character标准节点
 */
public void removeCharacter(){
	//构造XPath
	String nodePath = "*[name()=\'Character\']";
	XPathBuilder.buildLocalPath(nodePath);
	// Only the first Character child in document order is chosen, and nothing changes when there
	// is none.
	org.dom4j.Node node = domNode.selectSingleNode(nodePath);
	if (node != null){
		// detach removes the node from its parent, so wrappers still holding it no longer touch
		// this tree.
		node.detach();
	}
}


/**
 * 对于该标准节点下属的指定位置的 Character标准节点，进行获取<br>
 * @param index 该标准节点的位置
 * @return 获取到的Character标准节点的对象
 */
 public Character getCharacter(int index){
//构造XPath
String nodePath = "*[name()=\'Character\'][${index}+1]";
// Index 0 gives *[name()='Character'][0+1], the first Character child, while index -1 gives
// position 0, which matches nothing and returns null.
nodePath = StringUtil.replace(nodePath,"${index}",String.valueOf(index));
XPathBuilder.buildLocalPath(nodePath);
org.dom4j.Node node = domNode.selectSingleNode(nodePath);
if (node == null) return null;
// The class is fixed here, so no reflection is involved and no name lookup can fail.
IDom4jNodeObject domNodeObject = new CharacterImpl();
domNodeObject.setDomNode(node);
return (Character)domNodeObject;
}

/**
 * 对于该标准节点下属的指定位置的 Character标准节点的<br>
 * 得到与DOM树上对应的实际节点的Text值
 * @param index 该标准节点的位置
 * @return 获取到的Character标准节点的值
 */
 public String getCharacterText( int index){
//构造XPath
String nodePath = "Character[${index}+1]";
// For index 2 the path is Character[2+1], the third Character child, and an index past the end
// gives null.
nodePath = StringUtil.replace(nodePath,"${index}",String.valueOf(index));
nodePath = XPathBuilder.buildLocalPath(nodePath);
org.dom4j.Node node = domNode.selectSingleNode(nodePath);
if (node == null) return null;
// The text is read from the element found by the path above.
String value  = node.getText();
return value;
}


/**
 * 对于该标准节点下属的所有的 Character标准节点，进行获取<br>
 * 取回来的是DOM树上对应的实际节点的Text值的List列表
 * @return 获取到的Character标准节点的列表都是其Text值
 */
 public java.util.List getCharacterTextList(){
//构造XPath
String nodePath = "*[name()=\'Character\']";
XPathBuilder.buildLocalPath(nodePath);
java.util.List nodeList = domNode.selectNodes(nodePath);
java.util.List returnList = new java.util.ArrayList();
for (int i=0; i<nodeList.size(); i++){
	Node oneNode = (Node) nodeList.get(i);
	// Yields one string per Character child, so an element with three Character children yields
	// three entries.
	String value = oneNode.getText();
	returnList.add(value);
}
return returnList;
}

/**
 * 对于该标准节点下属的所有的 Character标准节点，进行获取<br>
 * 取回来的每个对象都包装DOM树上对应的实际节点
 * @return 获取到的Character标准节点的列表
 */
 public java.util.List getCharacterList(){
//构造XPath
String nodePath = "*[name()=\'Character\']";
XPathBuilder.buildLocalPath(nodePath);
java.util.List nodeList = domNode.selectNodes(nodePath);
java.util.List returnList = new java.util.ArrayList();
for (int i=0; i<nodeList.size(); i++){
	Node oneNode = (Node) nodeList.get(i);
	// Each wrapper holds a live child node, so edits through the list change this element.
	IDom4jNodeObject domNodeObject = new CharacterImpl();
	domNodeObject.setDomNode(oneNode);
	returnList.add(domNodeObject);
}
return returnList;
}


/**
 * 在该标准节点下增加一个Character标准节点<br>
 * @return 新创建的一个标准对象
 */
 public Character addCharacter(){
// The new Character element is appended as the last child, so with two existing children it is
// later reached by getCharacter(2).
Element childElement = ((Element)domNode).addElement("Character");
IDom4jNodeObject domNodeObject = new CharacterImpl();
domNodeObject.setDomNode(childElement);
return (Character)domNodeObject;
}


/**
 * 在该标准节点下增加一个带有初始文本的Character标准节点<br>
 * @param text 初始text文本
 * @return 新创建的一个标准对象
 */
 public Character addCharacterWithText(String text){
Element childElement = ((Element)domNode).addElement("Character");
// The element is newly created and empty, so this text becomes its only content.
childElement.addText(text == null ? null : String.valueOf(text));
IDom4jNodeObject domNodeObject = new CharacterImpl();
domNodeObject.setDomNode(childElement);
return (Character)domNodeObject;
}

/**
 * 对于该标准节点下属的指定的 Character标准节点，进行删除
 * @param index 该标准节点的位置
 */
 public void removeCharacter(int index){
//构造XPath
String nodePath = "*[name()=\'Character\'][${index}+1]";
nodePath = StringUtil.replace(nodePath,"${index}",String.valueOf(index));
XPathBuilder.buildLocalPath(nodePath);
org.dom4j.Node node = domNode.selectSingleNode(nodePath);
// An index past the last Character child, or a negative one, matches nothing and leaves the tree
// unchanged.
if (node != null){
	node.detach();
}
}

/**
 * 对于该标准节点下属的所有的 Character标准节点，进行删除
 */
 public void removeAllCharacter(){
//构造XPath
String nodePath = "*[name()=\'Character\']";
XPathBuilder.buildLocalPath(nodePath);
// All matches are collected before any removal, so detaching inside the loop does not shift the
// nodes still to be processed.
java.util.List nodeList = domNode.selectNodes(nodePath);

for (int i=0; i<nodeList.size(); i++){
	Node node = (Node) nodeList.get(i);
	node.detach();
}
}


	
}
