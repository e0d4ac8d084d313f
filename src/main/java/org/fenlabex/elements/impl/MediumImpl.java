/*
 * Wraps one dom4j element and offers reads and edits of its text, attributes and Name, Description
 * and Facet children through XPath queries run relative to that element. Every query and edit goes
 * through the shared domNode field, so setDomNode must be called before any of them. Child
 * elements come back as new wrapper objects (NameImpl, DescriptionImpl, FacetImpl, or a class
 * looked up from the element name) bound to the same live nodes, so edits made through a wrapper
 * change the shared document. Two typed views share this node and are bound to it on first use,
 * and getType reads xsi:type to tell them apart.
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
import org.fenlabex.elements.Medium;
import org.fenlabex.elements.Name;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class MediumImpl implements Medium, IDom4jNodeObject{
	/**
	 * The element that every relative path is evaluated against. It is null until setDomNode runs,
	 * and the query and edit methods dereference it directly.
	 */
	private Node domNode;

	public Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}

	/**
	 * Both views are created unbound and receive domNode the first time their getter is called.
	 * Once bound, they keep that node even if setDomNode later replaces domNode.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

	public TopicUseMetaType getTopicUseMetaType() {
		// Binding happens lazily because domNode is usually still null when the field initialisers
		// run.
		if (this.topicUseMetaType.getDomNode() == null)
			this.topicUseMetaType.setDomNode(getDomNode());
		return this.topicUseMetaType;
	}

	public BaseTopicType getBaseTopicType() {
		if (this.baseTopicType.getDomNode() == null)
			this.baseTopicType.setDomNode(getDomNode());
		return this.baseTopicType;
	}

 public Object getNodeByXPath(String nodeXPath)	
   { 
       // The template is just the placeholder, so the path after substitution is
       // String.valueOf(nodeXPath). A null argument therefore becomes the four-letter text null.
       String xPath = "${nodeXPath}"; 
       xPath=StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));  
       String localPath = XPathBuilder.buildLocalPath(xPath); 
       // Only the first match in document order is used. No match returns null.
       Node node = domNode.selectSingleNode(localPath); 
       if (node==null){
            return null;
       }
       
        String name = node.getName();
        // Nodes without a name, such as text nodes, cannot be mapped to a wrapper class.
        if(name == null)
        	return null;
        IDom4jNodeObject nodeObject=null;
		try {
			// the wrapper class is looked up from the element name
			nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);
			return nodeObject;
		} catch (Exception e) {return null;}
    } 
 /**
  * Wraps every match the same way getNodesByXPath does for one node, in document order. The result
  * is all or nothing: one unnamed or unmappable match makes the whole call return null rather than
  * a partial list.
  */
 public List getNodesByXPath(String nodeXPath)	
   { 
       String xPath = "${nodeXPath}"; 
       xPath=StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));  
       String localPath = XPathBuilder.buildLocalPath(xPath); 
       List nodeList = domNode.selectNodes(localPath); 
       if (nodeList==null){
            return null;
       }
       List resultList=new ArrayList();
       for (int i=0; i<nodeList.size();i++){
           Node node = (Node) nodeList.get(i);
		   IDom4jNodeObject nodeObject=null;
		   try {
        String name = node.getName();
        if(name == null)
        	return null;
			nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			nodeObject.setDomNode(node);

			  resultList.add(nodeObject);
			} catch (Exception e) {return null;}

       }
       return resultList;
    } 
 /**
  * For an attribute match this is the attribute value, and for an element it is the element's text
  * as dom4j reports it.
  */
 public String getValueByXPath(String nodeXPath)	
   { 
       String xPath = "${nodeXPath}"; 
       xPath=StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));  
       String localPath = XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(localPath); 
       if (node==null){
            return null;
       }
       String returnValue=node.getText();
       return returnValue;
    } 
    
 /**
  * Collects the text of each match in document order. No match gives an empty list.
  */
 public List getValuesByXPath(String nodeXPath)	
   { 
       String xPath = "${nodeXPath}"; 
       xPath=StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));  
       String localPath = XPathBuilder.buildLocalPath(xPath); 
       List nodeList = domNode.selectNodes(localPath); 
       if (nodeList==null){
            return null;
       }

       List resultList=new ArrayList();
       for (int i=0; i<nodeList.size();i++){
           Node oneNode = (Node) nodeList.get(i);
        try {
           resultList.add(oneNode.getText());
        } catch (Exception e) {
            return null;
        }
       }
       return resultList;
    } 
	
 public String getXPath()	
   {
      // dom4j builds an absolute path from the document root, adding position indexes where
      // same-named siblings make them necessary.
      String xPath = domNode.getUniquePath();
      return xPath;
    } 
	
    /**
     * Writes text into the first node matching the relative path, and throws NodeNotFoundException
     * when nothing matches or the match has no name.
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException	
    { 
       String xPath = "${nodeXPath}"; 
       xPath=StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));  
       String localPath = XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(localPath); 
       if (node==null){
			throw new NodeNotFoundException();
       }
       String name=node.getName();
       // The name is trimmed before the comparison below, so the list of CDATA element names is
       // matched exactly after trimming.
       name = name == null ? null : name.trim();
       if(name == null){
		   throw new NodeNotFoundException();
	   }
	   // these elements keep their text as CDATA
	   if(name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
		   List contents = new ArrayList();
               org.dom4j.CDATA cdata = 
               DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
               contents.add(cdata);
               ((Element)node).setContent(contents);		   
		   return;
	   }
       node.setText(text);    
    } 
    
 /**
  * Serialises the node selected by the self path '.', its own tags and attributes included.
  */
 public String asXML()	
   { 
       String xPath = "."; 
        String localPath = XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(localPath); 
       if (node==null){
            return null;
       }
       String returnValue=node.asXML();
       return returnValue;
    } 
    
 public String getText()	
   { 
       String xPath = "."; 
       String localPath = XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(localPath); 
       if (node==null){
            return null;
       }
       String returnValue=node.getText();
       return returnValue;
    } 
    
    public Medium setText(String text)	
    { 
       String xPath = "."; 
        String localPath = XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(localPath); 
       if (node != null){
    	   node.setText(text == null ? null : String.valueOf(text));
       }
      return this;
   }
 /**
  * Only direct children are inspected, so a CDATA section nested inside a child element does not
  * count. The cast requires domNode to be an element.
  */
 public boolean hasCDATA() throws XMLException
    {
      Element element = (Element) domNode;
      List contents = element.content();
      for (int i = 0; i < contents.size(); ++i) {
        Node child = (Node) contents.get(i);
        if(child.getNodeType()==org.dom4j.Node.CDATA_SECTION_NODE)
        {
          return true;
        }    
      }
      return false;
   } 

   public String getXML()	
    { 
       String xPath = "."; 
       String localPath = XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(localPath); 
       if ( node == null){
    	   return null;
       }
       // Takes the serialised form of this element and passes it through
       // StringUtil.removeOutsideTag.
       return StringUtil.removeOutsideTag(node.asXML());
   }
  public String getXMLText()	
    { 
       String xPath = "."; 
        String localPath = XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(localPath); 
       if ( node == null){
    	   return null;
       }
       // Same serialisation as getXML, but post-processed with StringUtil.filterAllTag instead.
       return StringUtil.filterAllTag(node.asXML());
   }
  /**
   * Replaces the whole content of the element, including any Name, Description or Facet children,
   * with a single CDATA section. Attributes are kept, because dom4j holds them outside the content
   * list.
   */
  public Medium setContentCDATA(String content)	
    { 
       List contents = new ArrayList();
       org.dom4j.CDATA cdata = 
       DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));

       contents.add(cdata);
       ((Element)domNode).setContent(contents);
       return this;
   } 
  
  /**
   * Replaces the element's content with the nodes parsed from an XML fragment. A null or
   * non-well-formed fragment throws XMLException and leaves the element unchanged.
   */
  public Medium setContentXML(String domXML) throws XMLException	
    { 
       List contents = new ArrayList();
       if (domXML == null){
			throw new XMLException("输入的字符串不是合法的XML片段");
       }
       Document doc = null;
       try{
			// Wrapping the input in a fragment element lets it have several top-level nodes or
			// bare text. For example, "<a/>x<b/>" parses into three nodes: a, the text x, and b.
			String frag="<fragment>"+domXML+"</fragment>";
    	   doc=DocumentHelper.parseText(frag);
       }catch(Exception e){
			throw new XMLException("输入的字符串不是合法的XML片段");			
       }
       Node root=(Element) doc.getRootElement();
       // All child nodes are carried over. Text, comments and CDATA between the top-level
       // elements of the input are kept.
       List elements = ((Element)root).content();

      for (int i = 0; i < elements.size(); ++i) {
        contents.add((Node) elements.get(i));
      }

       ((Element)domNode).setContent(contents);
       return this;
   } 

 /**
  * Attribute getters such as this one return the attribute value, or null when the attribute is
  * absent.
  */
 public String getIdAttr()	
   { 
       String xPath = "@id"; 
       String localPath = XPathBuilder.buildLocalPath(xPath); 

       Node node = domNode.selectSingleNode(localPath); 

       if (node==null){ 

            return null;

       }

       String returnValue=node.getText(); 

       return returnValue;

    } 
	
	/**
	 * dom4j's addAttribute replaces an existing value and removes the attribute when given null,
	 * so passing null clears id. The other attribute setters behave the same way.
	 */
	public Medium setIdAttr(String id)	
    { 
        ((Element) domNode).addAttribute("id", id == null ? null : String.valueOf(id)); 	   
      return this;
   }
 public String getEidAttr()	
   { 
       String xPath = "@eid"; 
       String localPath = XPathBuilder.buildLocalPath(xPath); 

       Node node = domNode.selectSingleNode(localPath); 

       if (node==null){ 

            return null;

       }

       String returnValue=node.getText(); 

       return returnValue;

    } 
	
	public Medium setEidAttr(String eid)	
    { 
        ((Element) domNode).addAttribute("eid", eid == null ? null : String.valueOf(eid)); 	   
      return this;
   }
 public String getSchemeAttr()	
   { 
       String xPath = "@scheme"; 
       String localPath = XPathBuilder.buildLocalPath(xPath); 

       Node node = domNode.selectSingleNode(localPath); 

       if (node==null){ 

            return null;

       }

       String returnValue=node.getText(); 

       return returnValue;

    } 
	
	public Medium setSchemeAttr(String scheme)	
    { 
        ((Element) domNode).addAttribute("scheme", scheme == null ? null : String.valueOf(scheme)); 	   
      return this;
   }
 public String getTopicRefAttr()	
   { 
       String xPath = "@topicRef"; 
       String localPath = XPathBuilder.buildLocalPath(xPath); 

       Node node = domNode.selectSingleNode(localPath); 

       if (node==null){ 

            return null;

       }

       String returnValue=node.getText(); 

       return returnValue;

    } 
	
	public Medium setTopicRefAttr(String topicRef)	
    { 
        ((Element) domNode).addAttribute("topicRef", topicRef == null ? null : String.valueOf(topicRef)); 	   
      return this;
   }
 public String getQNameRefAttr()	
   { 
       String xPath = "@qNameRef"; 
       String localPath = XPathBuilder.buildLocalPath(xPath); 

       Node node = domNode.selectSingleNode(localPath); 

       if (node==null){ 

            return null;

       }

       String returnValue=node.getText(); 

       return returnValue;

    } 
	
	public Medium setQNameRefAttr(String qNameRef)	
    { 
        ((Element) domNode).addAttribute("qNameRef", qNameRef == null ? null : String.valueOf(qNameRef)); 	   
      return this;
   }
    
  public void removeName()	
   { 
       // Removes only the first Name child. name() compares the qualified name, so a prefixed
       // element such as x:Name is not matched.
       String xPath = "*[name()='Name']"; 
       XPathBuilder.buildLocalPath(xPath); 
       // Selection runs on the raw relative path shown above, not on the buildLocalPath result.
       Node node = domNode.selectSingleNode(xPath); 
       if (node != null){
		   node.detach();
	   }
    } 
	
	
 public Name getName(int index)	
   { 
       // index is zero-based and the +1 converts it to XPath's one-based position. For example,
       // index 2 becomes "*[name()='Name'][2+1]", the third Name child. A negative index or one
       // past the end finds nothing and returns null.
       String xPath = "*[name()='Name'][${index}+1]"; 
       xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));  
       XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(xPath); 
       if (node==null){
            return null;
       }
    IDom4jNodeObject nodeObject = new  NameImpl();
    nodeObject.setDomNode(node);
       return (Name)nodeObject;
    } 
    
 public String getNameText(int index)	
   { 
       // Matches Name children with a plain name step rather than name(), and the path does go
       // through buildLocalPath. It uses the same zero-based index as getName.
       String xPath = "Name[${index}+1]"; 
       xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));  
       String localPath = XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(localPath); 
       if (node==null){
            return null;
       }
       String returnValue=node.getText();
       return returnValue;
    } 
    
 /**
  * Returns the text of each Name child in document order. An element with no Name children gives
  * an empty list.
  */
 public List getNameTextList()	
   { 
       String xPath = "*[name()='Name']"; 
       XPathBuilder.buildLocalPath(xPath); 
       List nodeList = domNode.selectNodes(xPath); 
       List resultList=new ArrayList();
       for (int i=0; i<nodeList.size();i++){
           Node oneNode = (Node) nodeList.get(i);
           String text = oneNode.getText();
           resultList.add(text);
       }
       return resultList;
    } 
    
 /**
  * Each list entry is a NameImpl bound to the live child, so edits through an entry change the
  * document.
  */
 public List getNameList()	
   { 
       String xPath = "*[name()='Name']"; 
       XPathBuilder.buildLocalPath(xPath); 
       List nodeList = domNode.selectNodes(xPath); 
       List resultList=new ArrayList();
       for (int i=0; i<nodeList.size();i++){
           Node oneNode = (Node) nodeList.get(i);
    	   IDom4jNodeObject nodeObject = new  NameImpl();
    	   nodeObject.setDomNode(oneNode);
           resultList.add(nodeObject);
       }
       return resultList;
    } 
    
  public Name addName()	
   { 
     // addElement appends at the end of the content. The new Name therefore has the index equal to
     // the number of Name children before the call.
     Element element = ((Element)domNode).addElement("Name");
     IDom4jNodeObject nodeObject = new  NameImpl();
     nodeObject.setDomNode(element);
     return (Name)nodeObject;
    } 
    public Name addNameOfNameComponentType()	
   { 
        Element element = ((Element)domNode).addElement("Name");
     // Same as addName, but the new element is tagged with xsi:type NameComponentType.
     element.addAttribute("xsi:type","NameComponentType" );
     IDom4jNodeObject nodeObject = new  NameImpl();
     nodeObject.setDomNode(element);
     return (Name)nodeObject;
    } 
    public Name addNameOfLocalStringMetaType()	
   { 
        Element element = ((Element)domNode).addElement("Name");
     // Same as addName, but the new element is tagged with xsi:type LocalStringMetaType.
     element.addAttribute("xsi:type","LocalStringMetaType" );
     IDom4jNodeObject nodeObject = new  NameImpl();
     nodeObject.setDomNode(element);
     return (Name)nodeObject;
    } 
 
    public Name addNameWithText(String text)	
   { 
		  // Appends a new Name whose initial content is the given text.
		  Element element = ((Element)domNode).addElement("Name");    
        element.addText(text == null ? null : String.valueOf(text));

        IDom4jNodeObject nodeObject = new  NameImpl();
        nodeObject.setDomNode(element);
        return (Name)nodeObject;
   } 
    
 /**
  * Detaches the Name at the zero-based index. An out-of-range index matches nothing and changes
  * nothing.
  */
 public void removeName(int index)	
   { 
       String xPath = "*[name()='Name'][${index}+1]"; 
       xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));  
       XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(xPath); 
       if (node != null){
		   node.detach();
	   }
    } 
	
	
 public void removeAllName()	
   { 
       String xPath = "*[name()='Name']"; 
       XPathBuilder.buildLocalPath(xPath); 
       // Detaching inside the loop does not disturb it, because selectNodes returns a separate
       // result list rather than the element's own content list.
       List nodeList = domNode.selectNodes(xPath); 
       for (int i = 0; i < nodeList.size(); ++i) 
      { 
        Node node = (Node) nodeList.get(i); 
        node.detach(); 
      } 
    } 
    
 public void removeDescription()	
   { 
       // Description children are handled exactly like Name children: same zero-based indexing,
       // same appending and same removal rules.
       String xPath = "*[name()='Description']"; 
       XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(xPath); 
       if (node != null){
		   node.detach();
	   }
    } 
	
	
 public Description getDescription(int index)	
   { 
       // For example, index 0 becomes "*[name()='Description'][0+1]", the first Description child,
       // or null if there is none.
       String xPath = "*[name()='Description'][${index}+1]"; 
       xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));  
       XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(xPath); 
       if (node==null){
            return null;
       }
    IDom4jNodeObject nodeObject = new  DescriptionImpl();
    nodeObject.setDomNode(node);
       return (Description)nodeObject;
    } 
    
 public String getDescriptionText(int index)	
   { 
       // Matches with a plain name step through buildLocalPath and returns the child's text, or
       // null when the index is out of range.
       String xPath = "Description[${index}+1]"; 
       xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));  
       String localPath = XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(localPath); 
       if (node==null){
            return null;
       }
       String returnValue=node.getText();
       return returnValue;
    } 
    
 public List getDescriptionTextList()	
   { 
       String xPath = "*[name()='Description']"; 
       XPathBuilder.buildLocalPath(xPath); 
       List nodeList = domNode.selectNodes(xPath); 
       List resultList=new ArrayList();
       for (int i=0; i<nodeList.size();i++){
           Node oneNode = (Node) nodeList.get(i);
           String text = oneNode.getText();
           resultList.add(text);
       }
       return resultList;
    } 
    
 public List getDescriptionList()	
   { 
       String xPath = "*[name()='Description']"; 
       XPathBuilder.buildLocalPath(xPath); 
       List nodeList = domNode.selectNodes(xPath); 
       List resultList=new ArrayList();
       for (int i=0; i<nodeList.size();i++){
           Node oneNode = (Node) nodeList.get(i);
    	   IDom4jNodeObject nodeObject = new  DescriptionImpl();
    	   nodeObject.setDomNode(oneNode);
           resultList.add(nodeObject);
       }
       return resultList;
    } 
    
  public Description addDescription()	
   { 
     Element element = ((Element)domNode).addElement("Description");
     IDom4jNodeObject nodeObject = new  DescriptionImpl();
     nodeObject.setDomNode(element);
     return (Description)nodeObject;
    } 
    public Description addDescriptionOfNameComponentType()	
   { 
        // Uses the same xsi:type variants as the Name adders, applied to a new Description.
        Element element = ((Element)domNode).addElement("Description");
     element.addAttribute("xsi:type","NameComponentType" );
     IDom4jNodeObject nodeObject = new  DescriptionImpl();
     nodeObject.setDomNode(element);
     return (Description)nodeObject;
    } 
    public Description addDescriptionOfLocalStringMetaType()	
   { 
        Element element = ((Element)domNode).addElement("Description");
     element.addAttribute("xsi:type","LocalStringMetaType" );
     IDom4jNodeObject nodeObject = new  DescriptionImpl();
     nodeObject.setDomNode(element);
     return (Description)nodeObject;
    } 
 
    public Description addDescriptionWithText(String text)	
   { 
		  Element element = ((Element)domNode).addElement("Description");    
        element.addText(text == null ? null : String.valueOf(text));

        IDom4jNodeObject nodeObject = new  DescriptionImpl();
        nodeObject.setDomNode(element);
        return (Description)nodeObject;
   } 
    
 public void removeDescription(int index)	
   { 
       // Removes only the Description at that position. Later siblings each move down one index.
       String xPath = "*[name()='Description'][${index}+1]"; 
       xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));  
       XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(xPath); 
       if (node != null){
		   node.detach();
	   }
    } 
	
	
 public void removeAllDescription()	
   { 
       String xPath = "*[name()='Description']"; 
       XPathBuilder.buildLocalPath(xPath); 
       // Selects every Description child first, then detaches them, leaving other content in
       // place.
       List nodeList = domNode.selectNodes(xPath); 
       for (int i = 0; i < nodeList.size(); ++i) 
      { 
        Node node = (Node) nodeList.get(i); 
        node.detach(); 
      } 
    } 
    
 public void removeFacet()	
   { 
       // Facet children have wrappers and removal but no text getters or typed adders.
       String xPath = "*[name()='Facet']"; 
       XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(xPath); 
       if (node != null){
		   node.detach();
	   }
    } 
	
	
 public Facet getFacet(int index)	
   { 
       // Zero-based like getName: index 1 selects the second Facet child.
       String xPath = "*[name()='Facet'][${index}+1]"; 
       xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));  
       XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(xPath); 
       if (node==null){
            return null;
       }
    IDom4jNodeObject nodeObject = new  FacetImpl();
    nodeObject.setDomNode(node);
       return (Facet)nodeObject;
    } 
    
 public List getFacetList()	
   { 
       String xPath = "*[name()='Facet']"; 
       XPathBuilder.buildLocalPath(xPath); 
       List nodeList = domNode.selectNodes(xPath); 
       List resultList=new ArrayList();
       for (int i=0; i<nodeList.size();i++){
           Node oneNode = (Node) nodeList.get(i);
    	   IDom4jNodeObject nodeObject = new  FacetImpl();
    	   nodeObject.setDomNode(oneNode);
           resultList.add(nodeObject);
       }
       return resultList;
    } 
    
  public Facet addFacet()	
   { 
     // The new Facet is appended after all existing content.
     Element element = ((Element)domNode).addElement("Facet");
     IDom4jNodeObject nodeObject = new  FacetImpl();
     nodeObject.setDomNode(element);
     return (Facet)nodeObject;
    } 
 
 public void removeFacet(int index)	
   { 
       String xPath = "*[name()='Facet'][${index}+1]"; 
       xPath=StringUtil.replace(xPath, "${index}", String.valueOf(index));  
       XPathBuilder.buildLocalPath(xPath); 
       Node node = domNode.selectSingleNode(xPath); 
       if (node != null){
		   node.detach();
	   }
    } 
	
	
 public void removeAllFacet()	
   { 
       String xPath = "*[name()='Facet']"; 
       XPathBuilder.buildLocalPath(xPath); 
       // Detaches every direct Facet child. Name and Description children are untouched.
       List nodeList = domNode.selectNodes(xPath); 
       for (int i = 0; i < nodeList.size(); ++i) 
      { 
        Node node = (Node) nodeList.get(i); 
        node.detach(); 
      } 
    } 
 /**
  * Maps the xsi:type attribute to a code: TopicUseMetaType gives 0 and BaseTopicType gives 1,
  * compared case-insensitively. It returns -1 when the attribute is absent or holds any other
  * value.
  */
 public int getType()	
   { 
    	// The attribute is matched by its exact qualified name xsi:type, and this path is not
    	// passed through buildLocalPath.
    	String xPath = "@*[name()='xsi:type']"; 
       Node node = domNode.selectSingleNode(xPath); 
       if (node==null){
           return -1;
      }
       String returnValue=node.getText(); 
       // The whole value is compared, so a prefixed value such as ns:BaseTopicType yields -1.
       if(returnValue.equalsIgnoreCase("TopicUseMetaType")){
		   return 0;
	   } else
       if(returnValue.equalsIgnoreCase("BaseTopicType")){
		   return 1;
	   }
       return -1;

    } 

}
