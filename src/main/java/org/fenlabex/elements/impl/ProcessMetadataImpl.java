/*
 * Presents one dom4j element as a ProcessMetadata: each getter and setter reads or writes that
 * element's attributes, text or children through XPath selections relative to the stored node.
 * setDomNode must be called before nearly any other method, because they dereference the node
 * directly. Child elements are returned as newly created *Impl wrappers that hold the matched
 * dom4j node itself, so edits made through them change this element's tree. The generic XPath
 * lookups choose the wrapper class by reflection from the element name, while addProcessStatus and
 * addProcessRecord delegate to a ProcessMetadataTypeImpl bound lazily to the same node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ProcessMetadataType;
import org.fenlabex.datatypes.impl.ProcessMetadataTypeImpl;
import org.fenlabex.elements.ProcessMetadata;
import org.fenlabex.elements.ProcessRecord;
import org.fenlabex.elements.ProcessStatus;
import org.fenlabex.elements.Property;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProcessMetadataImpl implements ProcessMetadata, IDom4jNodeObject{
	
	/**
	 * The wrapped element; while it is null, every method that selects or casts through it throws
	 * NullPointerException.
	 */
	private Node domNode ;

	public Node getDomNode(){
		return domNode ;
	}
	
	public void setDomNode(Node domNode){
		this.domNode = domNode ;
	}
	
	/**
	 * Bound to domNode only while its own node is still null, so if setDomNode is later given
	 * another node, this helper keeps pointing at the first one it was bound to.
	 */
	ProcessMetadataTypeImpl processMetadataType = new ProcessMetadataTypeImpl();
	public ProcessMetadataType getProcessMetadataType(){
		if (processMetadataType.getDomNode()==null){
			processMetadataType.setDomNode(getDomNode());
		}
		return (ProcessMetadataType) processMetadataType ;
	}

	/**
	 * The template replacement yields the argument unchanged, except that String.valueOf turns a
	 * null argument into the text "null". Returns null when nothing matches, when the match has no
	 * name, or when the wrapper class cannot be loaded or instantiated. For example, a matched
	 * element named Property is wrapped in org.fenlabex.elements.impl.PropertyImpl.
	 */
	public Object getNodeByXPath ( String nodeXPath  ){
		String raw = "${nodeXPath}";
        raw = StringUtil.replace(raw,
                                 "${nodeXPath}",
                                 String.valueOf(nodeXPath));

		String xpath = XPathBuilder.buildLocalPath (raw);
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null)return null;
		String nodeName = node.getName();
		if (nodeName==null)
			return  null;
		IDom4jNodeObject obj = null;
		try {
			// the implementation class is resolved from the element name
			obj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
			obj.setDomNode(node);
			return obj;
		} catch(Exception ex ){
			return null;
		}
	}

    /**
     * Any single failure, whether a nameless node or a class that cannot be loaded, makes the
     * whole call return null and discards the wrappers already built. A path that matches nothing
     * gives an empty list.
     */
    public List getNodesByXPath ( String nodeXPath  ){
		String raw = "${nodeXPath}";
        raw = StringUtil.replace(raw,
                                 "${nodeXPath}",
                                 String.valueOf(nodeXPath));

		String xpath = XPathBuilder.buildLocalPath (raw);
		List nodeList = domNode.selectNodes(
			xpath
		);
		if (nodeList==null)return null;
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++) {
			Node node = (Node)nodeList.get(i);
			IDom4jNodeObject obj = null;
			try {
				String nodeName = node.getName();
				if (nodeName==null)return null;
				obj = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+nodeName+"Impl").newInstance();
				obj.setDomNode(node);
				resultList.add(obj);
			} catch(Exception ex ){
				return  null;
			}
		}
		return resultList;
	}
    public String getValueByXPath ( String nodeXPath  ){
		String raw = "${nodeXPath}";
        raw = StringUtil.replace(raw,
                                 "${nodeXPath}",
                                 String.valueOf(nodeXPath));

		String xpath = XPathBuilder.buildLocalPath (raw);
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null) return null;
		String value;
		value = node.getText();
		return value;
	}

    /**
     * Collects the text of every match in document order, giving an empty list when nothing
     * matches.
     */
    public List getValuesByXPath ( String nodeXPath  ){
		String raw = "${nodeXPath}";
        raw = StringUtil.replace(raw,
                                 "${nodeXPath}",
                                 String.valueOf(nodeXPath));

		String xpath = XPathBuilder.buildLocalPath (raw);
		List nodeList = domNode.selectNodes(
			xpath
		);
		if (nodeList==null)return null;
		List resultList = new ArrayList();
		for(int i=0; i<nodeList.size(); i++) {
			Node oneNode = (Node)nodeList.get(i);
			String value=null;
			try {
				value = (String)oneNode.getText();
			} catch(Exception ex)  { 
				return null;
			}
			resultList.add(value);
		}
		return resultList;
	}

   	/**
   	 * getUniquePath gives an absolute path from the document root, with positional predicates
   	 * where siblings share a name.
   	 */
   	public String getXPath() {
		return domNode.getUniquePath();
	}
												
    /**
     * Throws NodeNotFoundException rather than returning quietly when the path matches nothing.
     */
    public void setValueByXPath ( String nodeXPath, String text ) throws XMLException{
		String raw = "${nodeXPath}";
        raw = StringUtil.replace(raw,
                                 "${nodeXPath}",
                                 String.valueOf(nodeXPath));
		String xpath = XPathBuilder.buildLocalPath (raw);
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null) throw new NodeNotFoundException();
		String nodeName = node.getName();
		if (nodeName==null)throw new NodeNotFoundException();
		nodeName = nodeName.trim();
		// these elements hold their text as CDATA
		if (nodeName.equals("Abstract") ||
		nodeName.equals("Comment") ||
		nodeName.equals("DataContent") ||
		nodeName.equals("LogContent") ) {
			List contents = new ArrayList();
			// setContent replaces all existing content, child elements included, with the single
			// CDATA section. The cast assumes the match is an element.
			Element element = (Element)node;
			CDATA temp = DocumentHelper.createCDATA ((
				text==null?null:String.valueOf(text)
			));
			contents.add(temp);
			element.setContent(contents);    
		} else {
			node.setText ((
				text==null?null:String.valueOf(text)
			));
		}
	}
	
	/**
	 * "." selects the context node itself, so this serializes the wrapped element together with
	 * its whole subtree.
	 */
	public String asXML(){
		String xpath = XPathBuilder.buildLocalPath (".");
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null) return null;
		return node.asXML();
	}
	
	/**
	 * Each attribute getter below follows this pattern and returns null when the attribute is
	 * absent.
	 */
	public String getDidAttr(){
		String xpath = XPathBuilder.buildLocalPath ("@Did");
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null) return null;
		String value;
		value = node.getText();
		return value;
	}

    /**
     * Each attribute setter casts domNode to Element, so the wrapped node must be an element. In
     * dom4j a null value removes the attribute instead of storing an empty one. Returning this
     * lets calls be chained.
     */
    public ProcessMetadata setDidAttr ( String _did  ){
		Element element = (Element)domNode;
		element.addAttribute("Did",_did==null?null:String.valueOf(_did));
		return this;
	}
	public String getEidAttr(){
		String xpath = XPathBuilder.buildLocalPath ("@Eid");
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null) return null;
		String value;
		value = node.getText();
		return value;
	}

    public ProcessMetadata setEidAttr ( String _eid  ){
		Element element = (Element)domNode;
		element.addAttribute("Eid",_eid==null?null:String.valueOf(_eid));
		return this;
	}
	public String getSpecifiedByAttr(){
		String xpath = XPathBuilder.buildLocalPath ("@SpecifiedBy");
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null) return null;
		String value;
		value = node.getText();
		return value;
	}

    public ProcessMetadata setSpecifiedByAttr ( String _specifiedBy  ){
		Element element = (Element)domNode;
		element.addAttribute("SpecifiedBy",_specifiedBy==null?null:String.valueOf(_specifiedBy));
		return this;
	}
	public String getImportanceAttr(){
		String xpath = XPathBuilder.buildLocalPath ("@Importance");
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null) return null;
		String value;
		value = node.getText();
		return value;
	}

    public ProcessMetadata setImportanceAttr ( String _importance  ){
		Element element = (Element)domNode;
		element.addAttribute("Importance",_importance==null?null:String.valueOf(_importance));
		return this;
	}
	public String getConfidenceAttr(){
		String xpath = XPathBuilder.buildLocalPath ("@Confidence");
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null) return null;
		String value;
		value = node.getText();
		return value;
	}

    public ProcessMetadata setConfidenceAttr ( String _confidence  ){
		Element element = (Element)domNode;
		element.addAttribute("Confidence",_confidence==null?null:String.valueOf(_confidence));
		return this;
	}
	public String getHowPresentAttr(){
		String xpath = XPathBuilder.buildLocalPath ("@HowPresent");
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null) return null;
		String value;
		value = node.getText();
		return value;
	}

    public ProcessMetadata setHowPresentAttr ( String _howPresent  ){
		Element element = (Element)domNode;
		element.addAttribute("HowPresent",_howPresent==null?null:String.valueOf(_howPresent));
		return this;
	}
	public String getDateTimeAttr(){
		String xpath = XPathBuilder.buildLocalPath ("@DateTime");
		Node node = domNode.selectSingleNode(
			xpath
		);
		if (node==null) return null;
		String value;
		value = node.getText();
		return value;
	}

    public ProcessMetadata setDateTimeAttr ( String _dateTime  ){
		Element element = (Element)domNode;
		element.addAttribute("DateTime",_dateTime==null?null:String.valueOf(_dateTime));
		return this;
	}

    // child element lookups select with the raw path; the built local path is not used
    public  ProcessStatus  getProcessStatus (){
		// The name() predicate compares the full qualified name, so a prefixed ProcessStatus child
		// would not match. Returns the first match, or null.
		String raw = "*[name()='ProcessStatus']";
		XPathBuilder.buildLocalPath (raw);
		Node node = domNode.selectSingleNode(
			raw
		);
		if (node==null)
			return  null;
		IDom4jNodeObject obj = new ProcessStatusImpl();
		obj.setDomNode(node);
		return  (ProcessStatus)obj;
	}
	
	// CreateXXXX()
     public  ProcessStatus  createProcessStatus (){
		String name = "ProcessStatus";
		// addElement appends a new child on every call, even when one already exists; after two
		// calls getProcessStatus returns the first of the two.
		Element element = ((Element) domNode).addElement((name) );
		IDom4jNodeObject obj = new ProcessStatusImpl();
		obj.setDomNode(element);
		return  (ProcessStatus)obj;
	}

    // removeXXXX
     public  void removeProcessStatus(){
		String raw = "*[name()='ProcessStatus']";
		XPathBuilder.buildLocalPath (raw);
		Node node = domNode.selectSingleNode(
			raw
		);
		if (node!=null) node.detach();
	}
	

    public  ProcessRecord  getProcessRecord (){
		// Same lookup as getProcessStatus, for the first ProcessRecord child.
		String raw = "*[name()='ProcessRecord']";
		XPathBuilder.buildLocalPath (raw);
		Node node = domNode.selectSingleNode(
			raw
		);
		if (node==null)
			return  null;
		IDom4jNodeObject obj = new ProcessRecordImpl();
		obj.setDomNode(node);
		return  (ProcessRecord)obj;
	}
	
	// CreateXXXX()
     public  ProcessRecord  createProcessRecord (){
		String name = "ProcessRecord";
		// As with createProcessStatus, every call appends another ProcessRecord child.
		Element element = ((Element) domNode).addElement((name) );
		IDom4jNodeObject obj = new ProcessRecordImpl();
		obj.setDomNode(element);
		return  (ProcessRecord)obj;
	}

    // removeXXXX
     public  void removeProcessRecord(){
		String raw = "*[name()='ProcessRecord']";
		XPathBuilder.buildLocalPath (raw);
		Node node = domNode.selectSingleNode(
			raw
		);
		if (node!=null) node.detach();
	}
	

    // removeOne
     public  void removeProperty(){
		// Detaches only the first Property child; removeAllProperty clears them all.
		String raw = "*[name()='Property']";
		XPathBuilder.buildLocalPath (raw);
		Node node = domNode.selectSingleNode(
			raw
		);
		if (node!=null) node.detach();
	}
	

    // get one by index
     public  Property getProperty( int index ){
		// The zero-based index becomes a one-based XPath position: index 0 produces "[0+1]" and
		// selects the first Property child. A negative or too-large index selects nothing and
		// yields null.
		String raw = "*[name()='Property'][${index}+1]";
		raw = StringUtil.replace(raw,
							 "${index}",
							 String.valueOf(index));

		XPathBuilder.buildLocalPath (raw);
		Node node = domNode.selectSingleNode(
			raw
		);
		if (node==null)
			return  null;
		IDom4jNodeObject obj = new PropertyImpl();
		obj.setDomNode(node);
		return  (Property)obj;
	}
	
     /**
      * Wrappers come in document order; with no Property children the list is empty.
      */
     public  List getPropertyList(){
		String raw = "*[name()='Property']";
		XPathBuilder.buildLocalPath (raw);
		List nodeList = domNode.selectNodes(
			raw
		);
		List resultList = new ArrayList();
		for (int i=0; i<nodeList.size();i++) {
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject obj = new PropertyImpl();
			obj.setDomNode(oneNode);
			resultList.add(obj);
		}
		return resultList;
	}

    // Add one
     public  Property addProperty(){
		String name = "Property";
		Element element = ((Element) domNode).addElement((name) );
		IDom4jNodeObject obj = new PropertyImpl();
		obj.setDomNode(element);
		return  (Property)obj;
	}
	



    // removeOne
    public  void removeProperty( int index){
		// Uses the same index mapping as getProperty; an index that selects nothing leaves the
		// tree unchanged.
		String raw = "*[name()='Property'][${index}+1]";
		raw = StringUtil.replace(raw,
							 "${index}",
							 String.valueOf(index));

		XPathBuilder.buildLocalPath (raw);
		Node node = domNode.selectSingleNode(
			raw
		);
		if (node!=null) node.detach();
	}

    // removeAll
     public  void removeAllProperty(){
		// Detaches every Property child selected here; other children are left as they are.
		String raw = "*[name()='Property']";
		XPathBuilder.buildLocalPath (raw);
		List nodeList = domNode.selectNodes(
			raw
		);
		for (int i=0; i<nodeList.size();i++) {
			Node node = (Node)nodeList.get(i);
			node.detach();
		}
	}
	
	// addXXXX
     public  ProcessStatus  addProcessStatus (){
		// Binds the helper to this node first, in case getProcessMetadataType has not been called
		// yet.
		if (processMetadataType.getDomNode()==null){
			processMetadataType.setDomNode(getDomNode());
		}
		return  processMetadataType.addProcessStatus();
	}
	
	// addXXXX
     public  ProcessRecord  addProcessRecord (){
		// Same lazy binding as addProcessStatus, before delegating the new ProcessRecord to the
		// helper.
		if (processMetadataType.getDomNode()==null){
			processMetadataType.setDomNode(getDomNode());
		}
		return  processMetadataType.addProcessRecord();
	}
	
}
