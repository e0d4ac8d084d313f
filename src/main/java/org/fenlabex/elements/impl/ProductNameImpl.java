/*
 * Wraps one dom4j element holding a product name and exposes it through the ProductName interface.
 * It reads and writes the element's text, content and attributes, and manages its Name,
 * Description and Facet children. Every method works on the shared domNode field, so setDomNode
 * must be called before anything else. Child accessors build an XPath string, select matches
 * relative to domNode, and wrap each match in a new NameImpl, DescriptionImpl or FacetImpl that
 * points at the same live node, so edits made through a wrapper change this tree. Setters return
 * this so calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.ProductName;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProductNameImpl implements ProductName,IDom4jNodeObject{
	/**
	 * Node that every method reads or changes. It is null until setDomNode is called, and most
	 * methods then fail with a NullPointerException. Methods that cast it to Element also require
	 * it to be an element rather than another node kind.
	 */
	private org.dom4j.Node domNode = null;

	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Returns the first match wrapped in the class named after the element. For example, a match
	 * named "Name" is wrapped as org.fenlabex.elements.impl.NameImpl.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The placeholder is swapped for the caller's path, so a null argument becomes the literal
		// path "null". The result goes through XPathBuilder and is then evaluated relative to
		// domNode.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null)return null;
		String name = node.getName();
		// Matches such as text nodes may have no name, and then there is no wrapper class to look
		// up.
		if(name==null)return null;
		IDom4jNodeObject nodeObject = null;
		try{
			nodeObject =(IDom4jNodeObject)Class.forName( "org.fenlabex.elements.impl."+name+"Impl" ).newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		}catch(Exception ex){
			// Any failure to load, instantiate or cast the wrapper class gives null instead of an
			// exception, including an element name with no matching Impl class.
			return null;
		}
	}
	
	/**
	 * All or nothing: if any match has no name or no usable wrapper class, the whole call returns
	 * null rather than a partial list. An empty selection gives an empty list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		if(nodeList==null)return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			try{
				String name = oneNode.getName();
				if(name==null)return null;
				nodeObject =(IDom4jNodeObject)Class.forName( "org.fenlabex.elements.impl."+name+"Impl" ).newInstance();
				nodeObject.setDomNode(oneNode);
				resultList.add(nodeObject);
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null)return null;
		String value = node.getText();
		return value;
	}
	
	/**
	 * Collects the text of every match in document order. A failure reading any node discards the
	 * collected values and returns null.
	 */
	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		if(nodeList==null)return null;
		List resultList = new ArrayList();
		for(int i=0;i<nodeList.size();i++){
			Node oneNode = (Node) nodeList.get(i);
			try{
				resultList.add(oneNode.getText());
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	
	
	/**
	 * Uses dom4j's unique path for domNode, which locates it from the document root.
	 */
	public String getXPath(){
		return domNode.getUniquePath();
	}
	
	
	
	
	/**
	 * Unlike the getters, a missing or unnamed target throws NodeNotFoundException instead of
	 * returning null.
	 */
	public void setValueByXPath(String nodeXPath,String text)throws XMLException{
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null)throw new NodeNotFoundException();
		String name = node.getName();
		if(name==null)throw new NodeNotFoundException();
		name = name.trim();
		// For these four element names, all existing children are replaced by one CDATA section
		// holding text, so markup characters are kept literally. Every other target, attributes
		// included, just has its text set.
		if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}
	
	/**
	 * Serializes the node selected by the self path, including its own tags, or returns null if
	 * nothing is selected.
	 */
	public String asXML(){
		String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node)domNode.selectSingleNode(xPath);
		if(node==null)return null;
		return node.asXML();
	}




	
	

	

/**
 * Text of the node selected by the self path, or null when that selection is empty.
 */
public String getText(){
	String xPath = ".";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = (Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	String value = node.getText();
	return value;
}

public ProductName setText(String _text){
	String xPath = ".";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = (Node)domNode.selectSingleNode(xPath);
	// When nothing is selected, the call is silently ignored and this is still returned.
	if(node!=null)node.setText(_text==null?null:String.valueOf(_text));
	return this;
}

/**
 * Only direct children of domNode are scanned, so CDATA nested deeper is not found. Returns true
 * at the first CDATA section, and false when there are no children.
 */
public boolean hasCDATA()throws XMLException{
	Element element = (Element)domNode;
	List contents = element.content();
	for(int i=0;i<contents.size();i++){
		Node child=(Node)contents.get(i);
		if(child.getNodeType() == Node.CDATA_SECTION_NODE){
			return true;
		}
	}
	return false;
}

/**
 * Serializes the node and passes the markup to StringUtil.removeOutsideTag. Returns null when the
 * self selection finds nothing.
 */
public String getXML(){
	String xPath = ".";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = (Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	String xmlText = node.asXML();
	String text = StringUtil.removeOutsideTag(xmlText);
	return text;
}

/**
 * Same serialization as getXML, but the markup is passed to StringUtil.filterAllTag instead.
 */
public String getXMLText(){
	String xPath = ".";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = (Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	String xmlText = node.asXML();
	String text = StringUtil.filterAllTag(xmlText);
	return text;
}

/**
 * Replaces every child of domNode, elements included, with one CDATA section. Attributes stay, but
 * existing Name, Description and Facet children are lost.
 */
public ProductName setContentCDATA(String content){
	List contents = new ArrayList();
	CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
	contents.add(contentNode);
	((Element)domNode).setContent(contents);
	return this;
}

public ProductName setContentXML(String domXML)throws XMLException{
	List contents = new ArrayList();
	if(domXML==null){
		// Null input is rejected with the same exception as unparsable text.
		throw new XMLException("输入的字符串不是合法的XML片段");
	}
	Document doc = null;
	try{
		// Wrapping in one root lets input with several top-level elements, or bare text, parse as
		// a document. For example "<a/><b/>" becomes "<fragment><a/><b/></fragment>".
		String frag = "<fragment>"+domXML+"</fragment>";
		doc = DocumentHelper.parseText(frag);
	}catch(Exception ex){
		throw new XMLException("输入的字符串不是合法的XML片段");
	}
	
	Node root = doc.getRootElement();
	// All child nodes are copied. Text and comments between the top-level elements of the
	// fragment are kept.
	List eles = ((Element)root).content();
	for(int i=0;i<eles.size();i++)
	{
		contents.add(eles.get(i));
	}
	((Element)domNode).setContent(contents);
	return this;
}

/**
 * Returns null when the attribute is absent. The other attribute getters below work the same way.
 */
public String getIdAttr(){
	String xPath = "@id";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = (Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	String value = node.getText();
	return value;
}
	
/**
 * A null value goes to dom4j's addAttribute, which removes the attribute. Any other value creates
 * the attribute or overwrites it. The other attribute setters follow the same rule.
 */
public ProductName setIdAttr(String _id){
	((Element)domNode).addAttribute("id",_id==null?null:String.valueOf(_id));
	return this;
}
public String getEidAttr(){
	String xPath = "@eid";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = (Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	String value = node.getText();
	return value;
}
	
public ProductName setEidAttr(String _eid){
	((Element)domNode).addAttribute("eid",_eid==null?null:String.valueOf(_eid));
	return this;
}
public String getSchemeAttr(){
	String xPath = "@scheme";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = (Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	String value = node.getText();
	return value;
}
	
public ProductName setSchemeAttr(String _scheme){
	((Element)domNode).addAttribute("scheme",_scheme==null?null:String.valueOf(_scheme));
	return this;
}
public String getTopicRefAttr(){
	String xPath = "@topicRef";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = (Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	String value = node.getText();
	return value;
}
	
public ProductName setTopicRefAttr(String _topicRef){
	((Element)domNode).addAttribute("topicRef",_topicRef==null?null:String.valueOf(_topicRef));
	return this;
}
public String getQNameRefAttr(){
	String xPath = "@qNameRef";
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node = (Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	String value = node.getText();
	return value;
}
	
public ProductName setQNameRefAttr(String _qNameRef){
	((Element)domNode).addAttribute("qNameRef",_qNameRef==null?null:String.valueOf(_qNameRef));
	return this;
}
/**
 * Detaches only the first Name child and does nothing when there is none. removeAllName clears
 * them all.
 */
public void removeName(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return;
		node.detach();
}

/**
 * index is zero-based. For example, index 2 becomes the predicate [2+1], which selects the third
 * Name child in document order. A negative or too-large index matches nothing and gives null.
 */
public Name getName(int index){
	String xPath = "*[name()='Name'][${index}+1]";
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	IDom4jNodeObject nodeObject=new NameImpl();
	nodeObject.setDomNode(node);
	return (Name)nodeObject;
}

/**
 * Same zero-based indexing as getName, but it selects by the step Name instead of comparing
 * name(), and returns the match's text or null.
 */
public String getNameText(int index){
	String xPath = "Name[${index}+1]";
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	String value = node.getText();
	return value;
}

/**
 * Text of each Name child in document order, or an empty list when there are none.
 */
public List getNameTextList(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	List resultList = new ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode = (Node)nodeList.get(i);
		String value = oneNode.getText();
		resultList.add(value);
	}
	return resultList;
}
	
/**
 * Each wrapper shares its live node, so changes made through it edit this tree.
 */
public List getNameList(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	List resultList = new ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode = (Node)nodeList.get(i);
		IDom4jNodeObject nodeObject = new NameImpl();
		nodeObject.setDomNode(oneNode);
		resultList.add(nodeObject);
	}
	return resultList;
}

/**
 * The new element is appended as the last child. With two Name children already present, it is
 * then reachable as getName(2).
 */
public Name addName(){
	Element newElement=((Element)domNode).addElement("Name");
	IDom4jNodeObject nodeObject = new NameImpl();
	nodeObject.setDomNode(newElement);
	return (Name)nodeObject;
}
/**
 * The two typed variants differ from addName only in the xsi:type value they put on the new
 * element.
 */
public Name addNameOfNameComponentType(){
	Element newElement=((Element)domNode).addElement("Name");
	newElement.addAttribute("xsi:type","NameComponentType");
	IDom4jNodeObject nodeObject = new NameImpl();
	nodeObject.setDomNode(newElement);
	return (Name)nodeObject;
}
public Name addNameOfLocalStringMetaType(){
	Element newElement=((Element)domNode).addElement("Name");
	newElement.addAttribute("xsi:type","LocalStringMetaType");
	IDom4jNodeObject nodeObject = new NameImpl();
	nodeObject.setDomNode(newElement);
	return (Name)nodeObject;
}

/**
 * Appends a Name whose text content is the given text.
 */
public Name addNameWithText(String text){
	Element newElement=((Element)domNode).addElement("Name");
	newElement.addText(text==null?null:String.valueOf(text));
	IDom4jNodeObject nodeObject = new NameImpl();
	nodeObject.setDomNode(newElement);
	return (Name)nodeObject;
}

	
/**
 * Later Name children shift down by one, so calling this twice with index 0 removes the first two.
 */
public void removeName(int index){
	String xPath = "*[name()='Name'][${index}+1]";
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return;
		node.detach();
}
	
/**
 * Detaches every Name child, and children with other names stay.
 */
public void removeAllName(){
	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	for(int i=0;i<nodeList.size();i++){
		Node node = (Node)nodeList.get(i);
		node.detach();
	}
}

/**
 * The Description methods mirror the Name methods: the same zero-based indexing, null on no match,
 * appending at the end and shifting after removal.
 */
public void removeDescription(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return;
		node.detach();
}

public Description getDescription(int index){
	String xPath = "*[name()='Description'][${index}+1]";
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	IDom4jNodeObject nodeObject=new DescriptionImpl();
	nodeObject.setDomNode(node);
	return (Description)nodeObject;
}

/**
 * Selects by the step Description rather than a name() comparison, and returns the text of the
 * zero-based match or null.
 */
public String getDescriptionText(int index){
	String xPath = "Description[${index}+1]";
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	xPath = XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	String value = node.getText();
	return value;
}

public List getDescriptionTextList(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	List resultList = new ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode = (Node)nodeList.get(i);
		String value = oneNode.getText();
		resultList.add(value);
	}
	return resultList;
}
	
public List getDescriptionList(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	List resultList = new ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode = (Node)nodeList.get(i);
		IDom4jNodeObject nodeObject = new DescriptionImpl();
		nodeObject.setDomNode(oneNode);
		resultList.add(nodeObject);
	}
	return resultList;
}

/**
 * The new Description is appended after all existing children, so it has the highest index.
 */
public Description addDescription(){
	Element newElement=((Element)domNode).addElement("Description");
	IDom4jNodeObject nodeObject = new DescriptionImpl();
	nodeObject.setDomNode(newElement);
	return (Description)nodeObject;
}
public Description addDescriptionOfNameComponentType(){
	Element newElement=((Element)domNode).addElement("Description");
	newElement.addAttribute("xsi:type","NameComponentType");
	IDom4jNodeObject nodeObject = new DescriptionImpl();
	nodeObject.setDomNode(newElement);
	return (Description)nodeObject;
}
public Description addDescriptionOfLocalStringMetaType(){
	Element newElement=((Element)domNode).addElement("Description");
	newElement.addAttribute("xsi:type","LocalStringMetaType");
	IDom4jNodeObject nodeObject = new DescriptionImpl();
	nodeObject.setDomNode(newElement);
	return (Description)nodeObject;
}

public Description addDescriptionWithText(String text){
	Element newElement=((Element)domNode).addElement("Description");
	newElement.addText(text==null?null:String.valueOf(text));
	IDom4jNodeObject nodeObject = new DescriptionImpl();
	nodeObject.setDomNode(newElement);
	return (Description)nodeObject;
}

	
/**
 * Removes only the zero-based match, and later Description children move up one position.
 */
public void removeDescription(int index){
	String xPath = "*[name()='Description'][${index}+1]";
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return;
		node.detach();
}
	
public void removeAllDescription(){
	String xPath = "*[name()='Description']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	for(int i=0;i<nodeList.size();i++){
		Node node = (Node)nodeList.get(i);
		node.detach();
	}
}

/**
 * Facet has the same remove, get, list and add pattern, but no text accessors and no typed add
 * variants.
 */
public void removeFacet(){
	String xPath = "*[name()='Facet']";
	XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return;
		node.detach();
}

/**
 * Index 0 selects the first Facet child, and a negative or too-large index gives null.
 */
public Facet getFacet(int index){
	String xPath = "*[name()='Facet'][${index}+1]";
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return null;
	IDom4jNodeObject nodeObject=new FacetImpl();
	nodeObject.setDomNode(node);
	return (Facet)nodeObject;
}

/**
 * Wrappers in document order, or an empty list when there is no Facet child.
 */
public List getFacetList(){
	String xPath = "*[name()='Facet']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	List resultList = new ArrayList();
	for(int i=0;i<nodeList.size();i++){
		Node oneNode = (Node)nodeList.get(i);
		IDom4jNodeObject nodeObject = new FacetImpl();
		nodeObject.setDomNode(oneNode);
		resultList.add(nodeObject);
	}
	return resultList;
}

/**
 * Appends an empty Facet element as the last child and returns a wrapper for it.
 */
public Facet addFacet(){
	Element newElement=((Element)domNode).addElement("Facet");
	IDom4jNodeObject nodeObject = new FacetImpl();
	nodeObject.setDomNode(newElement);
	return (Facet)nodeObject;
}

	
/**
 * Removes one Facet by zero-based position and does nothing when the index matches no child.
 */
public void removeFacet(int index){
	String xPath = "*[name()='Facet'][${index}+1]";
	xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	XPathBuilder.buildLocalPath(xPath);
	Node node=(Node)domNode.selectSingleNode(xPath);
	if(node==null)return;
		node.detach();
}
	
/**
 * Detaches every Facet child and leaves all other content in place.
 */
public void removeAllFacet(){
	String xPath = "*[name()='Facet']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = domNode.selectNodes(xPath);
	for(int i=0;i<nodeList.size();i++){
		Node node = (Node)nodeList.get(i);
		node.detach();
	}
}

	
}
