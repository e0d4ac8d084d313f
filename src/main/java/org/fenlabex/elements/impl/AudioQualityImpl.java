/*
 * Wraps one dom4j node, held in domNode, as an AudioQuality element and reads and edits the XML
 * tree through it, changing the document in place. setDomNode must be called first, because most
 * methods select from domNode, usually after passing an XPath through XPathBuilder.buildLocalPath.
 * They then either return text or wrap the matched nodes in element classes bound to those nodes.
 * The generic XPath methods find the wrapper class by name at run time, while the Name,
 * Description and Facet methods always use their own fixed class. Two type views share the same
 * node, and getType reports which of those types the node's xsi:type attribute declares.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.AudioQuality;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AudioQualityImpl implements AudioQuality,IDom4jNodeObject {
	/**
	 * The dom4j node this object reads and edits in place; it stays null until setDomNode is
	 * called, and most methods below dereference or cast it, so calling them earlier throws a
	 * NullPointerException.
	 */
	private Node domNode = null;
	public Node getDomNode() { 
		return domNode;
	}
	public void setDomNode(Node domNode){
		this.domNode = domNode;
	}
	
	/**
	 * Helper views of the same node under the two types that getType can report; each is bound
	 * lazily by its getter below.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();
	
	public org.fenlabex.datatypes.TopicUseMetaType getTopicUseMetaType(){
		// The view is bound only on the first call that finds it unbound, so if setDomNode later
		// moves this object to another node, the view keeps the node it was first given.
		if (topicUseMetaType.getDomNode() == null){
			topicUseMetaType.setDomNode(getDomNode());
		}
		
		return topicUseMetaType;
	}
	
	public org.fenlabex.datatypes.BaseTopicType getBaseTopicType(){
		// Same lazy binding as getTopicUseMetaType: the first node bound is the one kept.
		if (baseTopicType.getDomNode() == null){
			baseTopicType.setDomNode(getDomNode());
		}
		
		return baseTopicType;
	}
	
	/**
	 * The wrapper class is found by reflection from the matched node's name. For example, a node
	 * named "Facet" loads org.fenlabex.elements.impl.FacetImpl. If that class is missing or cannot be
	 * built, the method returns null rather than throwing.
	 */
	public Object getNodeByXPath(String nodeXPath) {
		// The template is only the placeholder, so after the replace xPath equals
		// String.valueOf(nodeXPath); a null argument therefore becomes the path "null".
		String xPath = "${nodeXPath}";
	    xPath = StringUtil.replace(xPath,"${nodeXPath}", 
	    		         String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		// selectSingleNode gives the first match in document order, or null when nothing matches.
		Node node = domNode.selectSingleNode (localPath);
		if (node == null) return null;
		String name = node.getName();
		// Nodes without a name, such as text nodes, have no wrapper class to load, so the method
		// gives null for them.
		if (name == null ) return null;
		IDom4jNodeObject obj = null;
		try{
			obj = (IDom4jNodeObject)Class.forName(
					"org.fenlabex.elements.impl." 
					+ name +"Impl").newInstance();
			obj.setDomNode(node);
			return obj;
		}catch(Exception ex){
			return null;
		}
	}
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
	    xPath = StringUtil.replace(xPath,"${nodeXPath}", 
	    		         String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes (localPath);
		if (nodes == null) return null;
		
		List resultList = new ArrayList();
		// Wrappers are added in the order selectNodes returns the matches.
		for(int i = 0; i< nodes.size(); i++){
			Node node = (Node)nodes.get(i);
			IDom4jNodeObject obj = null;
			try{
				String name = node.getName();
				// One unnamed node, or one node whose wrapper class cannot be loaded, makes the
				// whole call return null rather than a partial list; for example, two Facet
				// elements plus one text node yields null.
				if (name == null ) return null;
				obj = (IDom4jNodeObject)Class.forName(
						"org.fenlabex.elements.impl." 
						+ name +"Impl").newInstance();
				obj.setDomNode(node);
				resultList.add(obj);
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
		
	}
	/**
	 * Only the first match is read; for an attribute node the text is the attribute value.
	 */
	public String getValueByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
	    xPath = StringUtil.replace(xPath,"${nodeXPath}", 
	    		         String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;		
	}
	public List getValuesByXPath(String nodeXPath){
		String xPath = "${nodeXPath}";
	    xPath = StringUtil.replace(xPath,"${nodeXPath}", 
	    		         String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes (localPath);
		if (nodes == null) return null;
		List resultList = new ArrayList();
		// Each matched node adds one entry in match order, so a path that matches nothing gives an
		// empty list.
		for(int i = 0; i< nodes.size(); i++){
			Node oneNode = (Node)nodes.get(i);
			try{
				resultList.add(oneNode.getText());
			}catch(Exception ex){
				return null;
			}
		}
		return resultList;
	}
	/**
	 * dom4j builds this from the node's position in its document, adding an index such as [2] to a
	 * step when siblings share the name.
	 */
	public String getXPath(){
		return domNode.getUniquePath();
	}
	
	public void setValueByXPath(String nodeXPath,String text) 
      throws XMLException{
		String xPath = "${nodeXPath}";
	    xPath = StringUtil.replace(xPath,"${nodeXPath}", 
	    		         String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		// A missing match is an error here, unlike the getters, which return null.
		if (node == null)  throw new NodeNotFoundException();
		String name = node.getName();
		if (name == null) throw new NodeNotFoundException();
		name = name.trim();
		// For these four element names the whole content becomes one CDATA section, so markup
		// characters are written inside CDATA instead of as escaped text; e.g. "a<b" on a Comment
		// element becomes <Comment><![CDATA[a<b]]></Comment>. Every other match, attributes
		// included, goes through setText.
		if (name.equals("Abstract")|| name.equals("Comment") 
				|| name.equals("DataContent") || name.equals("LogContent"))
		{
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);		
			return;			
		}
		node.setText(text);
	}
	
	public String asXML() {
			// "." selects the context node, so the result is the wrapped node's own XML, not that
			// of a child.
			String xPath = ".";
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode (localPath);
			if (node == null) return null;
			return node.asXML();	
	}
	
	public String getText() {
			String xPath = ".";
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode (localPath);
			if (node == null) return null;
			String value = node.getText();
			return value;	
	}
	public org.fenlabex.elements.AudioQuality setText(String text) {
			String xPath = ".";
			String localPath = XPathBuilder.buildLocalPath(xPath);
			Node node = domNode.selectSingleNode (localPath);
			// A missing node is ignored and this is still returned, so chained calls carry on
			// without error.
			if (node != null){
				node.setText(text==null?null:String.valueOf(text));
			}
			return this;
	}
	
	@SuppressWarnings("unchecked")
	public boolean hasCDATA() throws XMLException {
		// Only the element's direct content is scanned, so a CDATA section inside a child element
		// does not count; the loop stops at the first CDATA child, and the cast requires the
		// wrapped node to be an element.
		Element element = (Element)domNode;
		List contents = element.content();
		for(int i=0;i<contents.size();i++)
		{
			Node child = (Node)contents.get(i);
			// 4 is the CDATA section node type
			if (child.getNodeType() == 4) return true;
		}
		return false;
	}
	
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		if (node == null) return null;
		// The node is serialized with its own tags, and that string is passed to
		// StringUtil.removeOutsideTag.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		if (node == null) return null;
		return StringUtil.filterAllTag(node.asXML());
	}
	
	public org.fenlabex.elements.AudioQuality setContentCDATA(String content) {
		// Child elements, text and any other content are all dropped for this single CDATA
		// section; attributes are not dom4j content, so they stay. Returns this for chaining.
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public org.fenlabex.elements.AudioQuality setContentXML(String domXML) throws XMLException{
		List contents = new ArrayList();
		// Null is rejected up front with the same exception and message as unparsable input.
		if (domXML == null) throw new 
		         XMLException("输入的字符串不是合法的XML片段");
		
		Document doc = null;
		try{
			// Wrapping the input in one root lets a fragment with several top-level nodes or bare
			// text parse as a document; for example "<a/>x<b/>" becomes
			// "<fragment><a/>x<b/></fragment>", whose content is a, the text x and b.
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);		
		}catch(Exception ex){
			// Any parse failure becomes an XMLException, and the underlying exception is not kept
			// as its cause.
			throw new 
	         XMLException("输入的字符串不是合法的XML片段");
			
		}
		Node root = doc.getRootElement();
        // All child nodes are kept. Text or CDATA sitting directly between them in the input
        // is kept too.
        List elements = ((Element)root).content();
        for(int i = 0;i<elements.size();i++)
        {
        		contents.add(elements.get(i));
        }
		((Element)domNode).setContent(contents);
		return this;
	}
	
	public String getIdAttr(){
		String xPath = "@id";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		// An absent id attribute gives null, not an empty string.
		if (node == null) return null;
		String value = node.getText();
		return value;		
	}

	
	public org.fenlabex.elements.AudioQuality
	       setIdAttr(String id){
		((Element)domNode).addAttribute("id", id==null?null:String.valueOf(id));
		return this;		
	}	
	
	public String getEidAttr(){
		String xPath = "@eid";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;		
	}

	
	public org.fenlabex.elements.AudioQuality
	       setEidAttr(String eid){
		((Element)domNode).addAttribute("eid", eid==null?null:String.valueOf(eid));
		return this;		
	}	
	
	public String getSchemeAttr(){
		String xPath = "@scheme";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;		
	}

	
	public org.fenlabex.elements.AudioQuality
	       setSchemeAttr(String scheme){
		((Element)domNode).addAttribute("scheme", scheme==null?null:String.valueOf(scheme));
		return this;		
	}	
	
	public String getTopicRefAttr(){
		String xPath = "@topicRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;		
	}

	
	public org.fenlabex.elements.AudioQuality
	       setTopicRefAttr(String topicRef){
		((Element)domNode).addAttribute("topicRef", topicRef==null?null:String.valueOf(topicRef));
		return this;		
	}	
	
	public String getQNameRefAttr(){
		String xPath = "@qNameRef";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;		
	}

	
	public org.fenlabex.elements.AudioQuality
	       setQNameRefAttr(String qNameRef){
		((Element)domNode).addAttribute("qNameRef", qNameRef==null?null:String.valueOf(qNameRef));
		return this;		
	}	
	
	
	
	/**
	 * Only the first Name child is detached; removeAllName clears every one.
	 */
	public void removeName(){
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}
	
	public org.fenlabex.elements.Name getName(int index){
		// The index is zero-based, and the expression adds one for XPath's one-based positions:
		// index 0 gives "*[name()='Name'][0+1]", the first Name child. A negative or too large
		// index matches nothing, so the method returns null.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		// The wrapper is always a NameImpl bound to the matched node, so edits made through it
		// change this document.
		IDom4jNodeObject obj = new NameImpl();
		obj.setDomNode(node);
		return (org.fenlabex.elements.Name)obj;
	}
	public String getNameText(int index) {
		// Unlike getName, this selects with the plain step Name; the zero-based index still
		// applies, so index 2 reads the third Name child.
		String xPath = "Name[${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;	
	}
	
	public List getNameTextList() {
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		// Texts come back in document order; with no Name children the list is empty, never null.
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i<nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
		return resultList;
	}	
	
	public List getNameList(){
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i<nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			// One NameImpl per Name child, in document order, each bound to that child node.
			IDom4jNodeObject obj = new NameImpl();
			obj.setDomNode(oneNode);
			resultList.add(obj);
		}
		return resultList;		
	}
	
	
	
	public org.fenlabex.elements.Name addName(){
		// addElement appends after all existing content, so the new child becomes the last Name
		// and getName(getNameList().size()-1) returns it.
		Element newElement = ((Element)domNode).addElement("Name");
		IDom4jNodeObject obj = new NameImpl();
		obj.setDomNode(newElement);
		return (org.fenlabex.elements.Name)obj;
	}
	
	
	public org.fenlabex.elements.Name addNameOfNameComponentType(){
		Element newElement = ((Element)domNode).addElement("Name");
		// Same as addName, except the new child carries an attribute whose qualified name is
		// written literally as xsi:type, with the value NameComponentType.
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject obj = new NameImpl();
		obj.setDomNode(newElement);
		return (org.fenlabex.elements.Name)obj;
	}
	
	public org.fenlabex.elements.Name addNameOfLocalStringMetaType(){
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject obj = new NameImpl();
		obj.setDomNode(newElement);
		return (org.fenlabex.elements.Name)obj;
	}
	
	public org.fenlabex.elements.Name addNameWithText(String text){
		Element newElement = ((Element)domNode).addElement("Name");
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject obj = new NameImpl();
		obj.setDomNode(newElement);
		return (org.fenlabex.elements.Name)obj;
	}
	
	public void removeName(int index){
		// Detaches the index-th Name child, counted from zero; an index out of range changes
		// nothing.
		String xPath = "*[name()='Name'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}
	
	
	public void removeAllName(){
		String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
		// selectNodes builds its list before anything is detached, so removing nodes inside the
		// loop does not shift the entries still to visit.
		List nodes = domNode.selectNodes (xPath);
		for(int i = 0; i<nodes.size(); i++){
			Node node = (Node)nodes.get(i);
			node.detach();
		}	
		
	}
	

	/**
	 * The Description methods follow the Name pattern: zero-based indexes, removal of only the
	 * first match here, and typed adders that set an xsi:type attribute.
	 */
	public void removeDescription(){
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}
	
	public org.fenlabex.elements.Description getDescription(int index){
		// Index 1 becomes position 1+1, the second Description child; past the end the method
		// returns null.
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(node);
		return (org.fenlabex.elements.Description)obj;
	}
	public String getDescriptionText(int index) {
		String xPath = "Description[${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode (localPath);
		if (node == null) return null;
		String value = node.getText();
		return value;	
	}
	
	public List getDescriptionTextList() {
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i<nodeList.size(); i++){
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
		for (int i = 0; i<nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			IDom4jNodeObject obj = new DescriptionImpl();
			obj.setDomNode(oneNode);
			resultList.add(obj);
		}
		return resultList;		
	}
	
	
	
	public org.fenlabex.elements.Description addDescription(){
		Element newElement = ((Element)domNode).addElement("Description");
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(newElement);
		return (org.fenlabex.elements.Description)obj;
	}
	
	
	public org.fenlabex.elements.Description addDescriptionOfNameComponentType(){
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","NameComponentType");
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(newElement);
		return (org.fenlabex.elements.Description)obj;
	}
	
	public org.fenlabex.elements.Description addDescriptionOfLocalStringMetaType(){
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type","LocalStringMetaType");
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(newElement);
		return (org.fenlabex.elements.Description)obj;
	}
	
	public org.fenlabex.elements.Description addDescriptionWithText(String text){
		Element newElement = ((Element)domNode).addElement("Description");
		newElement.addText(text==null?null:String.valueOf(text));
		IDom4jNodeObject obj = new DescriptionImpl();
		obj.setDomNode(newElement);
		return (org.fenlabex.elements.Description)obj;
	}
	
	public void removeDescription(int index){
		String xPath = "*[name()='Description'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}
	
	
	public void removeAllDescription(){
		String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes (xPath);
		// Same snapshot-before-detach order as removeAllName, so every Description child is
		// removed.
		for(int i = 0; i<nodes.size(); i++){
			Node node = (Node)nodes.get(i);
			node.detach();
		}	
		
	}
	

	public void removeFacet(){
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}
	
	/**
	 * Index 0 selects the first Facet child; a missing position gives null, not an exception.
	 */
	public org.fenlabex.elements.Facet getFacet(int index){
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null) return null;
		IDom4jNodeObject obj = new FacetImpl();
		obj.setDomNode(node);
		return (org.fenlabex.elements.Facet)obj;
	}
	
	public List getFacetList(){
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(xPath);
		List resultList = new ArrayList();
		for (int i = 0; i<nodeList.size(); i++){
			Node oneNode = (Node)nodeList.get(i);
			// Every wrapper is a FacetImpl bound to one Facet child, in document order.
			IDom4jNodeObject obj = new FacetImpl();
			obj.setDomNode(oneNode);
			resultList.add(obj);
		}
		return resultList;		
	}
	
	
	
	/**
	 * Appended after all existing content, like addName.
	 */
	public org.fenlabex.elements.Facet addFacet(){
		Element newElement = ((Element)domNode).addElement("Facet");
		IDom4jNodeObject obj = new FacetImpl();
		obj.setDomNode(newElement);
		return (org.fenlabex.elements.Facet)obj;
	}
	
	
	
	public void removeFacet(int index){
		String xPath = "*[name()='Facet'][${index}+1]";
		xPath = StringUtil.replace(xPath,"${index}",String.valueOf(index));
		XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node != null){
			node.detach();
		}
	}
	
	
	/**
	 * The list is collected before the detach loop, so all Facet children are removed even as the
	 * content shrinks.
	 */
	public void removeAllFacet(){
		String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
		List nodes = domNode.selectNodes (xPath);
		for(int i = 0; i<nodes.size(); i++){
			Node node = (Node)nodes.get(i);
			node.detach();
		}	
		
	}
	
	// 0 for TopicUseMetaType, 1 for BaseTopicType, -1 otherwise
	public int getType(){
		// The attribute is matched by its qualified name, so it has to be written with the xsi
		// prefix; a type attribute under any other prefix yields -1.
		String xPath = "@*[name()='xsi:type']";
		Node node = domNode.selectSingleNode (xPath);
		if (node == null) return -1;
		String typeName = node.getText();
		// The comparison ignores case, so "basetopictype" also yields 1.
		if (typeName.equalsIgnoreCase("TopicUseMetaType")) return 0;
		if (typeName.equalsIgnoreCase("BaseTopicType")) return 1;
		return -1;
	}
	
}
