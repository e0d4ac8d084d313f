/*
 * Wraps one dom4j element of the MainCode kind and offers read, write and child-management
 * operations on it. Every method works directly on the element held in domNode, so setDomNode must
 * be called before anything else, and each change goes straight into the shared document tree. The
 * generic XPath accessors resolve an expression against that element. They then either return node
 * text or wrap each matched element in an Impl class chosen by the element's name. Name,
 * Description and Facet children are added, listed, fetched by zero-based index and detached
 * through per-kind methods, and the xsi:type attribute maps to one of two type codes.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.MainCode;
import org.fenlabex.elements.Name;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Holds no data of its own beyond the bound node and two type helpers, so two instances bound to
 * the same element see each other's changes.
 */
public class MainCodeImpl implements MainCode,IDom4jNodeObject {

    
    
    /**
     * The element this wrapper reads and writes; it stays null until setDomNode is called, and
     * most methods dereference it without a check.
     */
    private Node domNode;
    public Node getDomNode(){
    	return domNode;
    }
    /**
     * Rebinding here does not rebind the two type helpers if they were already bound by an earlier
     * getter call.
     */
    public void setDomNode(Node node){
    	domNode=node;
    }
    
    /**
     * Type helper bound lazily to the same element, so reads and writes through it touch this
     * wrapper's node.
     */
    TopicUseMetaTypeImpl topicUseMetaType=new TopicUseMetaTypeImpl();
    
    BaseTopicTypeImpl baseTopicType=new BaseTopicTypeImpl();
    
    /**
     * Binds the helper on first use only. If domNode is still null at that moment the helper stays
     * unbound, and the next call tries again.
     */
    public TopicUseMetaType getTopicUseMetaType(){
    	if (topicUseMetaType.getDomNode()==null){
    		topicUseMetaType.setDomNode(getDomNode());
    	}
    	return topicUseMetaType;
    }
    
    public BaseTopicType getBaseTopicType(){
    	if (baseTopicType.getDomNode()==null){
    		baseTopicType.setDomNode(getDomNode());
    	}
    	return baseTopicType;
    }
    
	
    /**
     * Returns a wrapper for the first match, or null when nothing matches, the match has no name,
     * or no wrapper class can be made for it.
     */
    public Object getNodeByXPath(String nodeXPath) {
    	// The placeholder template is filled with the caller's expression; a null argument becomes
    	// the text "null" through String.valueOf.
    	String xPath="${nodeXPath}";
    	xPath=StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	
    	String localPath=XPathBuilder.buildLocalPath(xPath);
    	// Only the first node in document order is used even when the expression matches several.
    	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	String name=node.getName();
    	if(name==null){
    		return null;
    	}
    	IDom4jNodeObject nodeObject=null;
    	try{
    		// The wrapper class comes from the matched element's name, so an element named Name
    		// becomes org.fenlabex.elements.impl.NameImpl. A missing class, a class that is not an
    		// IDom4jNodeObject, or a failed instantiation all return null instead of throwing.
    		nodeObject=(IDom4jNodeObject)Class.forName
    			("org.fenlabex.elements.impl."+name+"Impl").newInstance();
    		nodeObject.setDomNode(node);
    	}catch(Exception ex){
    		return null;
    	}
    	return nodeObject;
    }

    /**
     * Unlike the single-node variant, one failure anywhere aborts the whole call. A nameless node
     * or a missing wrapper class returns null and drops every wrapper built so far.
     */
    public List getNodesByXPath(String nodeXPath) {
    	String xPath="${nodeXPath}";
    	xPath=StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	String localPath=XPathBuilder.buildLocalPath(xPath);
       	List nodes = domNode.selectNodes(localPath);
    	if(nodes==null){
    		return null;
    	}
    	List resultList=new ArrayList();
    	// Wrappers are added in the order selectNodes returned the nodes, so list index i matches
    	// the i-th match.
    	for(int i=0;i<nodes.size();i++){
    		Node node = (Node) nodes.get(i);
    		
        	IDom4jNodeObject nodeObject=null;
        	try{
        		String name=node.getName();
        		if (name==null){
        			return null;
        		}
        		nodeObject=(IDom4jNodeObject)Class.forName
				("org.fenlabex.elements.impl."+name+"Impl").newInstance();
        		nodeObject.setDomNode(node);
        		resultList.add(nodeObject);
        	}catch(Exception ex){
        		return null;
        	}
    	}
    	return resultList;
    }

    /**
     * Returns the text of the first match, which also covers attributes, whose text is their
     * value; returns null when nothing matches.
     */
    public String getValueByXPath(String nodeXPath) {
    	String xPath="${nodeXPath}";
    	xPath=StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	String localPath=XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	String value=node.getText();
    	return value;
    }

    /**
     * Collects the text of every match in order. An exception from any node discards the partial
     * list and returns null.
     */
    public List getValuesByXPath(String nodeXPath) {
    	String xPath="${nodeXPath}";
    	xPath=StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	String localPath=XPathBuilder.buildLocalPath(xPath);
    	List nodes = domNode.selectNodes(localPath);
    	if(nodes==null){
    		return null;
    	}
    	List resultList=new ArrayList();
    	for(int i=0;i<nodes.size();i++){
    		Node oneNode= (Node) nodes.get(i);
    		
    		String value=null;
    		try{
    			value=oneNode.getText();
    			resultList.add(value);
    		}catch(Exception ex){
    			return null;
    		}
    	}
    	return resultList;
    }

    /**
     * getUniquePath yields an absolute path from the document root with positional predicates, so
     * it names this exact element even among same-named siblings.
     */
    public String getXPath() {
    	return domNode.getUniquePath();
    }
    
    /**
     * Unlike the getters, a missing or nameless target raises NodeNotFoundException instead of
     * returning null.
     */
    public void setValueByXPath(String nodeXPath,String text)throws XMLException {
    	String xPath="${nodeXPath}";
    	xPath=StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    	String localPath=XPathBuilder.buildLocalPath(xPath);
     	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
			throw new NodeNotFoundException();
    	}
    	String name=node.getName();
    	if(name==null){
			throw new NodeNotFoundException();
    	}
    	// Trimming guards the name comparison below against surrounding whitespace.
    	name=name.trim();
    
    	// For these four element names the text is stored as a single CDATA section that replaces
    	// all existing children, so markup characters in the text are kept literally. Any other
    	// node gets plain setText.
    	if(name.equals("Abstract")||name.equals("Comment")
    			||name.equals("DataContent")||name.equals("LogContent")){
    		List contents=new ArrayList();
    		// A null text is passed through as null rather than being turned into the string
    		// "null".
    		CDATA contentNode=DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
    		contents.add(contentNode);
    		((Element)node).setContent(contents);
    	}else{
    		node.setText(text);
    	}
    }

    
    /**
     * Serializes the element itself, tags included. Compare getXML, which passes the same
     * serialized string through StringUtil.removeOutsideTag.
     */
    public String asXML() {
    	String xPath=".";
    	String localPath=XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	return node.asXML();
    }
       
    public String getText() {
    	String xPath=".";
    	String localPath=XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	String value=node.getText();
    	return value;
    }
    
    /**
     * Returns this so calls can be chained. When the lookup finds no node the call changes nothing
     * and still returns this.
     */
    public MainCode setText(String val) {
    	String xPath=".";
    	String localPath=XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
    	if(node!=null){
    		node.setText(val==null?null:String.valueOf(val));
    	}
    	return this;
    }

    
    /**
     * Checks only the direct children of this element, not deeper descendants. For example, CDATA
     * written by setContentCDATA or setValueByXPath on this element is found, but CDATA inside a
     * child Name is not.
     */
    public boolean hasCDATA() throws XMLException {
    	
    	// The cast assumes the bound node is an element; binding an attribute or text node here
    	// fails with a ClassCastException.
    	Element element=(Element)(domNode);
    	List contents=element.content();
    	
    	for(int i=0;i<contents.size();i++){
    		Node child=(Node)contents.get(i);
    		if(child.getNodeType()==Node.CDATA_SECTION_NODE){
    			return true;
    		}
    	}
    	return false;
    }

    public String getXML() {
	   	String xPath=".";
	   	String localPath=XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	return StringUtil.removeOutsideTag(node.asXML());
    }
    
    public String getXMLText() {
     	String xPath=".";
	   	String localPath=XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	return StringUtil.filterAllTag(node.asXML());
    }
    
    /**
     * Replaces every existing child (text, elements, comments) with one CDATA section holding the
     * content.
     */
    public MainCode setContentCDATA(String content) {
    	List contents=new ArrayList();
		CDATA contentNode=DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
    	return this;
    }
    
    /**
     * A null or unparsable string raises XMLException before the element is touched, so a failed
     * call leaves existing content unchanged.
     */
    public MainCode setContentXML(String domXML) throws XMLException  {

    	List contents=new ArrayList();
    	
    	if(domXML==null){
			throw new XMLException("输入的字符串不是合法的XML片段");
    	}
    	Document doc=null;
    	try{
    		// Wrapping in a temporary root lets input with several top-level siblings, such as
    		// "<a/><b/>", or plain text parse as one document; alone it would not be well-formed.
    		String frag="<fragment>"+domXML+"</fragment>";
    		doc=DocumentHelper.parseText(frag); //将字符串转化为XML
    	}catch(Exception ex){
			throw new XMLException("输入的字符串不是合法的XML片段");
    	}

    	// The temporary root itself is not copied; only its content list is used.
    	Node contentNode=doc.getRootElement();
    	// All child nodes are carried over, so in "<a/>x<b/>" the text x is kept, and
    	// comments are kept too. The copied nodes replace all existing content of this
    	// element.
    	List elements=(((Element)contentNode).content());

    	
    	for(int i=0;i<elements.size();i++){
    		contents.add(elements.get(i));
    	}
		((Element)domNode).setContent(contents);
		
    	return this;
    }
    
    /**
     * Returns the id attribute's value, or null when the attribute is absent.
     */
    public String getIdAttr() {
    	String xPath="@id";
	   	String localPath=XPathBuilder.buildLocalPath(xPath);
	   	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	String value=node.getText();
    	return value;
    }
    
    /**
     * In dom4j, addAttribute with a null value removes the attribute, so setIdAttr(null) clears
     * the id instead of storing an empty one. The same holds for the other attribute setters
     * below.
     */
    public MainCode setIdAttr(String id){
    	((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
    	return this;
    }
    
    /**
     * Reads the eid attribute the same way getIdAttr reads id, returning null when it is absent.
     */
    public String getEidAttr() {
    	String xPath="@eid";
    	String localPath=XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	String value=node.getText();
    	return value;
    }
    
    /**
     * Overwrites any existing eid value; a null argument removes the attribute.
     */
    public MainCode setEidAttr(String eid){
    	((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
    	return this;
    }

    /**
     * Reads the scheme attribute; absent means null.
     */
    public String getSchemeAttr() {
    	String xPath="@scheme";
    	String localPath=XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	String value=node.getText();
    	return value;
    }
    
    /**
     * Overwrites any existing scheme value; a null argument removes the attribute.
     */
    public MainCode setSchemeAttr(String scheme){
    	((Element)domNode).addAttribute("scheme",scheme==null?null:String.valueOf(scheme));
    	return this;
    }

    /**
     * Reads the topicRef attribute; the match on the name is case-sensitive, so topicref is not
     * found.
     */
    public String getTopicRefAttr() {
    	String xPath="@topicRef";
    	String localPath=XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	String value=node.getText();
    	return value;
    }
    
    /**
     * Overwrites any existing topicRef value; a null argument removes the attribute.
     */
    public MainCode setTopicRefAttr(String topicRef){
    	((Element)domNode).addAttribute("topicRef",topicRef==null?null:String.valueOf(topicRef));
    	return this;
    }

    /**
     * Reads the qNameRef attribute; absent means null.
     */
    public String getQNameRefAttr() {
    	String xPath="@qNameRef";
    	String localPath=XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	String value=node.getText();
    	return value;
    }
    
    /**
     * Overwrites any existing qNameRef value; a null argument removes the attribute.
     */
    public MainCode setQNameRefAttr(String qNameRef){
    	((Element)domNode).addAttribute("qNameRef",qNameRef==null?null:String.valueOf(qNameRef));
    	return this;
    }    
    
    /**
     * Detaches only the first Name child. Use removeAllName to clear them all.
     */
    public void removeName(){
    	String xPath="*[name()='Name']";
       	XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(xPath);
    	if(node!=null){
    		node.detach();
    	}
    }
    
    public Name getName(int index){
    	// The zero-based index becomes a one-based XPath position. For example, index 0 gives
    	// "*[name()='Name'][0+1]", the first Name child, and index -1 gives position 0, which
    	// matches nothing and so returns null.
    	String xPath="*[name()='Name'][${index}+1]";
    	xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));
    	XPathBuilder.buildLocalPath(xPath);
    	// The expression is evaluated directly against this element, so only direct children named
    	// Name are candidates.
    	Node node = domNode.selectSingleNode(xPath);
    	if(node==null){
    		return null;
    	}
    	IDom4jNodeObject nodeObject=new NameImpl();
    	nodeObject.setDomNode(node);
    	return (Name)nodeObject;	
    }
    
    /**
     * Same index rule as getName: index 2 selects the third Name child, and an index past the end
     * returns null.
     */
    public String getNameText(int index){
    	String xPath="Name[${index}+1]";
    	xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));
    	String localPath=XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	String value=node.getText();
    	return value;
    }

    /**
     * Returns an empty list, never null, when there are no Name children.
     */
    public List getNameTextList(){
    	String xPath="*[name()='Name']";
    	XPathBuilder.buildLocalPath(xPath);
       	List nodeList = domNode.selectNodes(xPath);
       	List resultList=new ArrayList();
       	for(int i=0;i<nodeList.size();i++){
       		Node oneNode= (Node) nodeList.get(i);
       		String value =oneNode.getText();
       		resultList.add(value);
       	}
       	return resultList;		
    }

    /**
     * Each entry is a NameImpl bound to a live child, so edits through it change this document.
     */
    public List getNameList(){
    	String xPath="*[name()='Name']";
    	XPathBuilder.buildLocalPath(xPath);
       	List nodeList = domNode.selectNodes(xPath);
       	List resultList=new ArrayList();
       	for(int i=0;i<nodeList.size();i++){
       		Node oneNode= (Node) nodeList.get(i);
       		IDom4jNodeObject nodeObject=new NameImpl();
       		nodeObject.setDomNode(oneNode);
       		resultList.add(nodeObject);
       	}
       	return resultList;		
    }

    /**
     * The new element is appended after all existing children, so it becomes the highest index
     * seen by getName.
     */
    public Name addName(){
 	   Element newElement=((Element)domNode).addElement("Name");
 	   IDom4jNodeObject nodeObject=new NameImpl();
 	   nodeObject.setDomNode(newElement);
 	   return (Name) nodeObject;
    }
    
    /**
     * The type is written as an attribute literally named "xsi:type"; getType reads the same name.
     */
    public Name addNameOfNameComponentType(){
    	Element newElement=((Element)domNode).addElement("Name");
    	newElement.addAttribute("xsi:type","NameComponentType");
        IDom4jNodeObject nodeObject=new NameImpl();
    	nodeObject.setDomNode(newElement);
        return (Name) nodeObject;
    }

    /**
     * Same as addNameOfNameComponentType but stores the LocalStringMetaType type name.
     */
    public Name addNameOfLocalStringMetaType(){
    	Element newElement=((Element)domNode).addElement("Name");
    	newElement.addAttribute("xsi:type","LocalStringMetaType");
        IDom4jNodeObject nodeObject=new NameImpl();
    	nodeObject.setDomNode(newElement);
    	return (Name) nodeObject;
    }
    
    // text的值加入到DOM树中
    public Name addNameWithText(String text){
 	   Element newElement=((Element)domNode).addElement("Name");
 	   newElement.addText(text==null?null:String.valueOf(text));
 	   IDom4jNodeObject nodeObject=new NameImpl();
 	   nodeObject.setDomNode(newElement);
 	   return (Name)nodeObject;
    }
    
    /**
     * Uses the same zero-based index as getName; an out-of-range index detaches nothing and does
     * not throw.
     */
    public void removeName(int index){
    	String xPath="*[name()='Name'][${index}+1]";
    	xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));
    	XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(xPath);
    	if(node!=null){
    		node.detach();
    	}
    }

    /**
     * Each matched Name child is detached from this element in turn.
     */
    public void removeAllName(){
    	String xPath="*[name()='Name']";
    	XPathBuilder.buildLocalPath(xPath);
       	List nodes = domNode.selectNodes(xPath);
    	for(int i=0;i<nodes.size();i++){
    		Node node = (Node) nodes.get(i);
    		node.detach();
    	}
    }
    
    /**
     * Detaches only the first Description child; removeAllDescription clears them all.
     */
    public void removeDescription(){
    	String xPath="*[name()='Description']";
       	XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(xPath);
    	if(node!=null){
    		node.detach();
    	}
    }
    
    public Description getDescription(int index){
    	// Index 0 becomes position 1, the first Description child; a missing position returns
    	// null.
    	String xPath="*[name()='Description'][${index}+1]";
    	xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));
    	XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(xPath);
    	if(node==null){
    		return null;
    	}
    	IDom4jNodeObject nodeObject=new DescriptionImpl();
    	nodeObject.setDomNode(node);
    	return (Description)nodeObject;	
    }
    
    /**
     * Same index rule as getDescription, returning the child's text instead of a wrapper.
     */
    public String getDescriptionText(int index){
    	String xPath="Description[${index}+1]";
    	xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));
    	String localPath=XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(localPath);
    	if(node==null){
    		return null;
    	}
    	String value=node.getText();
    	return value;
    }

    /**
     * Returns an empty list, never null, when there are no Description children.
     */
    public List getDescriptionTextList(){
    	String xPath="*[name()='Description']";
    	XPathBuilder.buildLocalPath(xPath);
       	List nodeList = domNode.selectNodes(xPath);
       	List resultList=new ArrayList();
       	for(int i=0;i<nodeList.size();i++){
       		Node oneNode= (Node) nodeList.get(i);
       		String value =oneNode.getText();
       		resultList.add(value);
       	}
       	return resultList;		
    }

    /**
     * Each entry is a DescriptionImpl bound to a live child element.
     */
    public List getDescriptionList(){
    	String xPath="*[name()='Description']";
    	XPathBuilder.buildLocalPath(xPath);
       	List nodeList = domNode.selectNodes(xPath);
       	List resultList=new ArrayList();
       	for(int i=0;i<nodeList.size();i++){
       		Node oneNode= (Node) nodeList.get(i);
       		IDom4jNodeObject nodeObject=new DescriptionImpl();
       		nodeObject.setDomNode(oneNode);
       		resultList.add(nodeObject);
       	}
       	return resultList;		
    }

    /**
     * Appends a new Description as the last child and returns a wrapper bound to it.
     */
    public Description addDescription(){
 	   Element newElement=((Element)domNode).addElement("Description");
 	   IDom4jNodeObject nodeObject=new DescriptionImpl();
 	   nodeObject.setDomNode(newElement);
 	   return (Description) nodeObject;
    }
    
    /**
     * Writes the type as an attribute named "xsi:type" on the new child.
     */
    public Description addDescriptionOfNameComponentType(){
    	Element newElement=((Element)domNode).addElement("Description");
    	newElement.addAttribute("xsi:type","NameComponentType");
        IDom4jNodeObject nodeObject=new DescriptionImpl();
    	nodeObject.setDomNode(newElement);
        return (Description) nodeObject;
    }

    /**
     * Same as the NameComponentType variant but stores LocalStringMetaType.
     */
    public Description addDescriptionOfLocalStringMetaType(){
    	Element newElement=((Element)domNode).addElement("Description");
    	newElement.addAttribute("xsi:type","LocalStringMetaType");
        IDom4jNodeObject nodeObject=new DescriptionImpl();
    	nodeObject.setDomNode(newElement);
    	return (Description) nodeObject;
    }
    
    // text的值加入到DOM树中
    public Description addDescriptionWithText(String text){
 	   Element newElement=((Element)domNode).addElement("Description");
 	   newElement.addText(text==null?null:String.valueOf(text));
 	   IDom4jNodeObject nodeObject=new DescriptionImpl();
 	   nodeObject.setDomNode(newElement);
 	   return (Description)nodeObject;
    }
    
    /**
     * An out-of-range index detaches nothing.
     */
    public void removeDescription(int index){
    	String xPath="*[name()='Description'][${index}+1]";
    	xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));
    	XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(xPath);
    	if(node!=null){
    		node.detach();
    	}
    }

    /**
     * Each matched Description child is detached in turn.
     */
    public void removeAllDescription(){
    	String xPath="*[name()='Description']";
    	XPathBuilder.buildLocalPath(xPath);
       	List nodes = domNode.selectNodes(xPath);
    	for(int i=0;i<nodes.size();i++){
    		Node node = (Node) nodes.get(i);
    		node.detach();
    	}
    }
    
    /**
     * Detaches only the first Facet child.
     */
    public void removeFacet(){
    	String xPath="*[name()='Facet']";
       	XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(xPath);
    	if(node!=null){
    		node.detach();
    	}
    }

    public Facet getFacet(int index){
    	// Index 1 becomes position 2, the second Facet child; returns null when there is none.
    	String xPath="*[name()='Facet'][${index}+1]";
    	xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));
    	XPathBuilder.buildLocalPath(xPath);
    	Node node = domNode.selectSingleNode(xPath);
    	if(node==null){
    		return null;
    	}
    	IDom4jNodeObject nodeObject=new FacetImpl();
    	nodeObject.setDomNode(node);
    	return (Facet)nodeObject;	
    }

    /**
     * Returns an empty list, never null, when there are no Facet children.
     */
    public List getFacetList(){
    	String xPath="*[name()='Facet']";
    	XPathBuilder.buildLocalPath(xPath);
       	List nodeList = domNode.selectNodes(xPath);
       	List resultList=new ArrayList();
       	for(int i=0;i<nodeList.size();i++){
       		Node oneNode= (Node) nodeList.get(i);
       		IDom4jNodeObject nodeObject=new FacetImpl();
       		nodeObject.setDomNode(oneNode);
       		resultList.add(nodeObject);
       	}
       	return resultList;		
    }

    /**
     * Appended last, so the new Facet takes the highest index.
     */
    public Facet addFacet(){
    	Element newElement=((Element)domNode).addElement("Facet");
 	   	IDom4jNodeObject nodeObject=new FacetImpl();
 	   	nodeObject.setDomNode(newElement);
 	   	return (Facet) nodeObject;
    }
    
    /**
     * Same zero-based index as getFacet; a missing position is ignored.
     */
    public void removeFacet(int index){
    	String xPath="*[name()='Facet'][${index}+1]";
    	xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));
    	XPathBuilder.buildLocalPath(xPath);
       	Node node = domNode.selectSingleNode(xPath);
    	if(node!=null){
    		node.detach();
    	}
    }

    /**
     * Each matched Facet child is detached in turn.
     */
    public void removeAllFacet(){
    	String xPath="*[name()='Facet']";
    	XPathBuilder.buildLocalPath(xPath);
       	List nodes = domNode.selectNodes(xPath);
    	for(int i=0;i<nodes.size();i++){
    		Node node = (Node) nodes.get(i);
    		node.detach();
    	}
    }
    /**
     * Maps the xsi:type attribute to a code. "TopicUseMetaType" gives 0 and "BaseTopicType" gives
     * 1, compared ignoring case, and an absent or other value gives -1. The match is on the
     * prefixed name, so a type attribute under a prefix other than xsi is treated as absent.
     */
    public int getType() {
       	String xPath="@*[name()='xsi:type']";
	   	Node node=domNode.selectSingleNode(xPath);
    	if(node==null){
    		return -1;
    	}
    	String value=node.getText();
    	if(value.equalsIgnoreCase("TopicUseMetaType")){
    		return 0;
    	}else if(value.equalsIgnoreCase("BaseTopicType")){
    		return 1;
    	}else{
    		return -1;
    	}
    }
}
