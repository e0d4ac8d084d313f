/*
 * Wraps one dom4j element as an Address and reads or edits the XML tree in place through it. Every
 * method works on domNode, so setDomNode has to be called first. The child wrappers handed out
 * (NameImpl, CountryImpl and the rest) point at nodes of the same document, so edits made through
 * them change this element's tree. Indexed child access turns a zero-based index into an XPath
 * position, list methods build fresh wrapper or text lists, and add methods append new children.
 * Two delegate objects, for PlaceType and ComplexMetaType, are bound lazily to the same element,
 * and getType reads the xsi:type attribute to say which of the two the element claims to be.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ComplexMetaType;
import org.fenlabex.datatypes.PlaceType;
import org.fenlabex.datatypes.impl.ComplexMetaTypeImpl;
import org.fenlabex.datatypes.impl.PlaceTypeImpl;
import org.fenlabex.elements.Address;
import org.fenlabex.elements.AdministrativeUnit;
import org.fenlabex.elements.AstronomicalBody;
import org.fenlabex.elements.Country;
import org.fenlabex.elements.GeographicPosition;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.NameTopic;
import org.fenlabex.elements.PostalAddress;
import org.fenlabex.elements.Region;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class AddressImpl
  implements Address, IDom4jNodeObject
{  

	/**
	 * DOM Document Node Object.
	 */
	private Node domNode;

    /**
     * None of the other methods checks domNode for null, so this must be given the element before
     * any read or write. The two delegates take this node only on their first use.
     */
    public void setDomNode(Node domNode){
        this.domNode = domNode;
    }

    public Node getDomNode(){
        return domNode;
    }
	
    /**
     * Delegate object.
     */
    PlaceTypeImpl placeType = new PlaceTypeImpl();
    
	/**
	 * Get PlaceTypeImpl by delegate pattern.
	 * <p>related domNode will be set automaticly.</p>
	 * @return delegate PlaceType object.
	 */
	public PlaceType getPlaceType() {
        // The delegate is bound only while its own node is null. After the first call it keeps
        // that node, even if setDomNode later points this object somewhere else.
        // addGeographicPosition and addPostalAddress bind and use this same instance.
        if(placeType.getDomNode() == null)
    	    placeType.setDomNode(getDomNode());
        return (PlaceType)placeType;		    
	}

    /**
     * Delegate object.
     */
    ComplexMetaTypeImpl complexMetaType = new ComplexMetaTypeImpl();
    
	/**
	 * Get ComplexMetaTypeImpl by delegate pattern.
	 * <p>related domNode will be set automaticly.</p>
	 * @return delegate ComplexMetaType object.
	 */
	public ComplexMetaType getComplexMetaType() {
        // Same lazy binding as getPlaceType. The delegate shares this element's node rather than a
        // copy of the subtree.
        if(complexMetaType.getDomNode() == null)
    	    complexMetaType.setDomNode(getDomNode());
        return (ComplexMetaType)complexMetaType;		    
	}


	/**
	 * get node by Xpath
	 * @param nodeXPath xpath from this element
	 * @return node Object or null if not find.
	 */
	public Object getNodeByXPath(String nodeXPath) {

			// The template is nothing but the placeholder, so after the replace xPath equals the
			// argument. String.valueOf turns a null argument into the path text null rather than
			// throwing.
			String xPath = "${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath ));

		  // The rewritten path is evaluated with domNode as the context node, so a relative path
		  // such as Name[1] is resolved from this element.
		  String localPath = XPathBuilder.buildLocalPath(xPath);

		  Node node = (Node) domNode.selectSingleNode(localPath);
		  if (node == null) {

			  return null;
		  }

		  // get node object according to node name.
		  String name = node.getName();
		  // A node whose getName gives null cannot be mapped to a wrapper class, so it yields null
		  // just like a missing node.
		  if (name == null) return null;

		  IDom4jNodeObject object = null;
		  try {
			  // The element's own name picks the wrapper class, so an element named Country
			  // becomes org.fenlabex.elements.impl.CountryImpl. That class needs a public no-argument
			  // constructor and must implement IDom4jNodeObject. Any failure here falls through to
			  // the null return below.
			  object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name + "Impl").newInstance();
			  // The wrapper gets the found node itself, not a copy, so edits through it land in
			  // this document.
			  object.setDomNode(node);

			  return (Object)object;
		  }
		  catch (Exception ex) {
		  }

		  return null;
	}

	/**
	 * get nodes by Xpath
	 * @param nodeXPath xpath from this element
	 * @return list of node Objects or null if not any.
	 */
	public List getNodesByXPath(String nodeXPath) {

		  String xPath = "${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath ));

		  String localPath = XPathBuilder.buildLocalPath(xPath);

		  List nodeList = (List) domNode.selectNodes(localPath);
		  if (nodeList == null) {
			  return null;
		  }

		  List resultList = new ArrayList();
		  // If even one matched node has no name, or has no loadable Impl class, the whole call
		  // returns null instead of a partial list. A path that matches nothing returns an empty
		  // list.
		  for (int i = 0; i < nodeList.size(); i ++) {

			  Node node = (Node) nodeList.get(i);

			  // get node object according to node name.
			  IDom4jNodeObject object = null;
			  try {
				  String name = node.getName();
				  if (name != null) {

					  // construct dynamically.
					  object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name + "Impl").newInstance();
					  object.setDomNode(node);

					  resultList.add((Object) object);
				  } else {
					  return null;
				  }
			  }
			  catch (Exception ex) {
			    return null;
			  }
		  }

		  return resultList;
	}

	/**
	 * get values by Xpath
	 * @param nodeXPath xpath from this element
	 * @return string by Xpath
	 */
	public String getValueByXPath(String nodeXPath) {

		  String xPath = "${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath ));

		  String localPath = XPathBuilder.buildLocalPath(xPath);

		  // Only the first match is read. For an attribute path such as @kind, the text is the
		  // attribute's value.
		  Node node = (Node) domNode.selectSingleNode(localPath);
		  if (node == null) {

			  return null;
		  }

		  String value = node.getText();
		  

		  return value;
	}

	/**
	 * get values by Xpath
	 * @param nodeXPath xpath from this element
	 * @return list of values or null if not any.
	 */
	public List getValuesByXPath(String nodeXPath) {

		  String xPath = "${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath ));

		  String localPath = XPathBuilder.buildLocalPath(xPath);

		  List nodeList = (List) domNode.selectNodes(localPath);
		  if (nodeList == null) {
			  return null;
		  }

		  List resultList = new ArrayList();
		  // The result holds one string per matched node, in the order selectNodes returned them.
		  // An empty selection gives an empty list.
		  for (int i = 0; i < nodeList.size(); i ++) {

			  Node oneNode = (Node) nodeList.get(i);

			  try {
				  // get values by Xpath.
				  resultList.add( oneNode.getText() );
			  }
			  catch (Exception ex) {
			    return null;
			  }
		  }

		  return resultList;
	}

	/**
	 * get absolute XPath of current element.
	 * @return absolute XPath of current element.
	 */
	public String getXPath()
	{
	    // dom4j builds the path from the document root down to this node, adding a position
	    // predicate where siblings share a name, for example /Root/Address[2].
	    return domNode.getUniquePath();
	}
	
	/**
	 * set value by Xpath
	 * @param nodeXPath xpath from this element
	 * @param text text to be set
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException{

		  String xPath = "${nodeXPath}";
		  xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf( nodeXPath ));

		  String localPath = XPathBuilder.buildLocalPath(xPath);

		  Node node = (Node) domNode.selectSingleNode(localPath);
		  if (node == null) {
			  // Unlike the getters, a path that matches nothing is an error here rather than a
			  // null result.
			  throw new NodeNotFoundException();
		  }

		  String name = node.getName();
		  if( name == null){
		  	throw new NodeNotFoundException();
		  }
		  // Trimming means the comparison with the four element names below ignores whitespace
		  // around the node name.
		  name = name.trim();

		  //special logic to process CDATA
		  if( name.equals("Abstract") ||
		  		name.equals("Comment") ||
		  		name.equals("DataContent") ||
		  		name.equals("LogContent") ){
		  	
		  	//create CDATA node
		  	List contents = new ArrayList();
		  	// For these four names the text is wrapped in a single CDATA node. setContent then
		  	// replaces all existing content of the element, so earlier text, CDATA or child
		  	// elements under it are dropped.
		  	CDATA contentNode = DocumentHelper.createCDATA( (text == null ? null : String.valueOf(text)));
		  	contents.add(contentNode);
		  	
		  	//set content of Element node.
		  	((Element) node).setContent(contents);
		  }else{
			  // Any other node takes the text through setText. An attribute node gets its value
			  // changed this way.
			  node.setText(text);
		  }
	}

	/**
	 * get current node as xml text.
	 * @return current node as xml text 
	 */
	public String asXML(){
		// The path . selects domNode itself, so the result is this element serialised with all its
		// attributes and children.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = (Node) domNode.selectSingleNode(localPath);
		if (node == null) {
		  return null;
		}
		return node.asXML();
	}

	/**
	 *  See super interface method.
     * @return String Value  If not available, return null.
 	 */
	public String getIdAttr()
	{
        // The attribute getters all follow this pattern: the attribute node's text is its value,
        // and an absent attribute gives null rather than an empty string.
        String xPath = "@id";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
	      return null;
        }
        String value = node.getText();

        return (String)value;
	}
	
	/**
	 *  See super interface method.
	 */
	public Address setIdAttr(String _id)
	{

		((Element) domNode).addAttribute( "id", (_id == null ? null : String.valueOf(_id)) );
        // Returning this lets setters be chained, for example address.setIdAttr(a).setKindAttr(b).
        return this;
	}

	/**
	 *  See super interface method.
     * @return String Value  If not available, return null.
	 */
	public String getEidAttr()
	{
        String xPath = "@eid";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
	      return null;
        }
        String value = node.getText();

        return (String)value;
	}
	
	/**
	 *  See super interface method.
	 */
	public Address setEidAttr(String _eid)
	{

		((Element) domNode).addAttribute( "eid", (_eid == null ? null : String.valueOf(_eid)) );
        return this;
	}

	/**
	 *  See super interface method.
     * @return String Value  If not available, return null.
	 */
	public String getLangAttr()
	{
        String xPath = "@xml:lang";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
	      return null;
        }
        String value = node.getText();

        return (String)value;
	}
	
	/**
	 *  See super interface method.
	 */
	public Address setLangAttr(String _lang)
	{

		// Unlike the other attribute setters, this one first looks for an existing xml:lang
		// attribute. It changes that node's text in place and adds a new attribute only when none
		// is found.
		Node node = (Node) domNode.selectSingleNode( "@xml:lang" );
		if( node == null ){
			((Element) domNode).addAttribute( "xml:lang", (_lang == null ? null : String.valueOf(_lang)) );
		}else{
			node.setText( (_lang == null ? null : String.valueOf(_lang)) );
		}
        return this;
	}

	/**
	 *  See super interface method.
     * @return String Value  If not available, return null.
	 */
	public String getKindAttr()
	{
        String xPath = "@kind";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
	      return null;
        }
        String value = node.getText();

        return (String)value;
	}
	
	/**
	 *  See super interface method.
	 */
	public Address setKindAttr(String _kind)
	{

		((Element) domNode).addAttribute( "kind", (_kind == null ? null : String.valueOf(_kind)) );
        return this;
	}

	

	/**
	 *  See super interface method.
	 */
	public void removeName()
	{
		
      // Only the first Name child is detached. removeAllName is the variant that clears every one.
      String xPath = "*[name()='Name']";
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}
	

	/**
	 *  See super interface method.
	 */
	public Name getName(int index)
	{
		// The caller's index is zero-based, and the +1 in the path makes it XPath's one-based
		// position. Index 2 becomes *[name()='Name'][2+1], the third Name child. Index -1 becomes
		// position 0, which matches nothing, so null is returned.
		String xPath = "*[name()='Name'][${index}+1]";
	  xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

	  XPathBuilder.buildLocalPath(xPath);

	  Node node = (Node) domNode.selectSingleNode(xPath);
	  if (node == null) {

		  return null;
	  }

	  // A new wrapper is made on every call, so two calls with the same index give distinct
	  // objects over the same node.
	  IDom4jNodeObject object = new NameImpl();
	  object.setDomNode(node);

	  return (Name)object;
	}
	
	/**
	 *  See super interface method.
     * @return String Value  If not available, return null.
	 */
	public String getNameText(int index)
	{
          // This one selects with the name test Name and passes the path through XPathBuilder, but
          // the index maps the same way: 0 reads the first Name child's text.
          String xPath = "Name[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
	      return null;
        }
        String value = node.getText();

       return (String)value;
	}
	
	/**
	 * Collects the text of every Name child in selection order. The list is newly built, so no
	 * Name children gives an empty list, not null.
	 */
	public List getNameTextList()
	{

	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = (List) domNode.selectNodes(xPath);

	List resultList = new ArrayList();
	for(int i = 0; i < nodeList.size(); i ++){

	Node oneNode = (Node) nodeList.get(i);
	String value = oneNode.getText();
	resultList.add((Object)value);
	}
	return resultList;
	}

	
	/**
	 * Each Name child gets a fresh NameImpl. Since the wrappers share nodes with this document,
	 * changes through them show up here.
	 */
	public List getNameList()
	{

	String xPath = "*[name()='Name']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = (List) domNode.selectNodes(xPath);

	List resultList = new ArrayList();
	for(int i = 0; i < nodeList.size(); i ++){

	Node oneNode = (Node) nodeList.get(i);
	IDom4jNodeObject object = new NameImpl();
	object.setDomNode(oneNode);
	resultList.add((Object)object);
	}
	return resultList;
	}

	
	/**
	 *  See super interface method.
	 */
	public Name addName()
	{
          // addElement appends at the end of this element's content. With n Name children already
          // present, the new one is reachable as getName(n).
          Element element =  ((Element) domNode).addElement("Name");
          IDom4jNodeObject object = new NameImpl();
          object.setDomNode(element);

       return (Name)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public Name addNameOfNameComponentType()
	{
         
          // Same as addName, except the new child also carries an xsi:type attribute of
          // NameComponentType.
          Element element =  ((Element) domNode).addElement("Name");
          element.addAttribute( "xsi:type", "NameComponentType" );
          IDom4jNodeObject object = new NameImpl();
          object.setDomNode(element);

       return (Name)object;
	}

	/**
	 * Like addNameOfNameComponentType, but the new Name child is tagged with xsi:type
	 * LocalStringMetaType.
	 */
	public Name addNameOfLocalStringMetaType()
	{
          
          Element element =  ((Element) domNode).addElement("Name");
          element.addAttribute( "xsi:type", "LocalStringMetaType" );
          IDom4jNodeObject object = new NameImpl();
          object.setDomNode(element);

       return (Name)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public Name addNameWithText( String text )
	{
          Element element =  ((Element) domNode).addElement("Name");
          // The ternary passes a null text through unchanged. Any other value is appended as the
          // text of the new child.
          element.addText( ( text == null ? null : String.valueOf( text ) ) );
          IDom4jNodeObject object = new NameImpl();
          object.setDomNode(element);

      return (Name)object;
	}

	
	/**
	 *  See super interface method.
	 */
	public void removeName( int index )
	{
	
      // Uses the same zero-based mapping as getName, so index 0 detaches the first Name child. An
      // index past the end matches nothing, and the call leaves the tree unchanged.
      String xPath = "*[name()='Name'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

      XPathBuilder.buildLocalPath(xPath);

      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}

	public void removeAllName()
	{

    String xPath = "*[name()='Name']";
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = (List) domNode.selectNodes(xPath);
   // The loop walks the list that selectNodes returned and detaches each entry from this element,
   // so every Name child is removed, not just the first.
   for (int i = 0; i < nodeList.size(); i ++) {
        Node node = (Node) nodeList.get(i);
        node.detach();
    }
 
       return; 	
	} 

	/**
	 *  See super interface method.
	 */
	public void removeNameTopic()
	{
		
      // Detaches only the first NameTopic child, if there is one.
      String xPath = "*[name()='NameTopic']";
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}
	

	/**
	 *  See super interface method.
	 */
	public NameTopic getNameTopic(int index)
	{
		// Same zero-based to one-based mapping as getName, here over NameTopic children. Index 0
		// selects *[name()='NameTopic'][0+1].
		String xPath = "*[name()='NameTopic'][${index}+1]";
	  xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

	  XPathBuilder.buildLocalPath(xPath);

	  Node node = (Node) domNode.selectSingleNode(xPath);
	  if (node == null) {

		  return null;
	  }

	  IDom4jNodeObject object = new NameTopicImpl();
	  object.setDomNode(node);

	  return (NameTopic)object;
	}
	
	
	/**
	 * Wraps every NameTopic child in a new NameTopicImpl. No matches give an empty list.
	 */
	public List getNameTopicList()
	{

	String xPath = "*[name()='NameTopic']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = (List) domNode.selectNodes(xPath);

	List resultList = new ArrayList();
	for(int i = 0; i < nodeList.size(); i ++){

	Node oneNode = (Node) nodeList.get(i);
	IDom4jNodeObject object = new NameTopicImpl();
	object.setDomNode(oneNode);
	resultList.add((Object)object);
	}
	return resultList;
	}

	
	/**
	 *  See super interface method.
	 */
	public NameTopic addNameTopic()
	{
          // Appends a NameTopic as the last child. With n existing ones, it is reachable as
          // getNameTopic(n).
          Element element =  ((Element) domNode).addElement("NameTopic");
          IDom4jNodeObject object = new NameTopicImpl();
          object.setDomNode(element);

       return (NameTopic)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public NameTopic addNameTopicOfRelationType()
	{
         
          // The new NameTopic child is tagged with xsi:type RelationType before it is wrapped.
          Element element =  ((Element) domNode).addElement("NameTopic");
          element.addAttribute( "xsi:type", "RelationType" );
          IDom4jNodeObject object = new NameTopicImpl();
          object.setDomNode(element);

       return (NameTopic)object;
	}
	

	
	/**
	 *  See super interface method.
	 */
	public void removeNameTopic( int index )
	{
	
      // Index 1 detaches the second NameTopic child. A missing index is ignored.
      String xPath = "*[name()='NameTopic'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

      XPathBuilder.buildLocalPath(xPath);

      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}

	public void removeAllNameTopic()
	{

    // Detaches every NameTopic child found by the selection.
    String xPath = "*[name()='NameTopic']";
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = (List) domNode.selectNodes(xPath);
   for (int i = 0; i < nodeList.size(); i ++) {
        Node node = (Node) nodeList.get(i);
        node.detach();
    }
 
       return; 	
	} 

	
	/**
	 *  See super interface method.
	 */
	public GeographicPosition getGeographicPosition()
	{
		// Treated as single-valued: only the first GeographicPosition child is wrapped, and null
		// comes back when there is none.
		String xPath = "*[name()='GeographicPosition']";
	  XPathBuilder.buildLocalPath(xPath);

	  Node node = (Node) domNode.selectSingleNode(xPath);
	  if( node == null)
	  	return null;

	  IDom4jNodeObject object = new GeographicPositionImpl();
	  object.setDomNode(node);

	  return (GeographicPosition)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public GeographicPosition createGeographicPosition()
	{
          // Appends without checking for an existing child. Calling it twice leaves two
          // GeographicPosition elements, and getGeographicPosition still returns the first one.
          Element element =  ((Element) domNode).addElement("GeographicPosition");
          IDom4jNodeObject object = new GeographicPositionImpl();
          object.setDomNode(element);

       return (GeographicPosition)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public void removeGeographicPosition()
	{
		
      // Only the first GeographicPosition child is detached.
      String xPath = "*[name()='GeographicPosition']";
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}
	

	/**
	 *  See super interface method.
	 */
	public void removeAstronomicalBody()
	{
		
      // Removes only the first AstronomicalBody child. removeAllAstronomicalBody clears them all.
      String xPath = "*[name()='AstronomicalBody']";
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}
	

	/**
	 *  See super interface method.
	 */
	public AstronomicalBody getAstronomicalBody(int index)
	{
		// Index 0 selects the first AstronomicalBody child through the +1 position mapping. Any
		// index with no matching child gives null.
		String xPath = "*[name()='AstronomicalBody'][${index}+1]";
	  xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

	  XPathBuilder.buildLocalPath(xPath);

	  Node node = (Node) domNode.selectSingleNode(xPath);
	  if (node == null) {

		  return null;
	  }

	  IDom4jNodeObject object = new AstronomicalBodyImpl();
	  object.setDomNode(node);

	  return (AstronomicalBody)object;
	}
	
	/**
	 *  See super interface method.
     * @return String Value  If not available, return null.
	 */
	public String getAstronomicalBodyText(int index)
	{
          // Reads the text of the AstronomicalBody child at the zero-based index, or null when
          // there is no such child.
          String xPath = "AstronomicalBody[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
	      return null;
        }
        String value = node.getText();

       return (String)value;
	}
	
	/**
	 * One string per AstronomicalBody child, taken from each node's text.
	 */
	public List getAstronomicalBodyTextList()
	{

	String xPath = "*[name()='AstronomicalBody']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = (List) domNode.selectNodes(xPath);

	List resultList = new ArrayList();
	for(int i = 0; i < nodeList.size(); i ++){

	Node oneNode = (Node) nodeList.get(i);
	String value = oneNode.getText();
	resultList.add((Object)value);
	}
	return resultList;
	}

	
	/**
	 * Builds a new AstronomicalBodyImpl for each matching child on every call.
	 */
	public List getAstronomicalBodyList()
	{

	String xPath = "*[name()='AstronomicalBody']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = (List) domNode.selectNodes(xPath);

	List resultList = new ArrayList();
	for(int i = 0; i < nodeList.size(); i ++){

	Node oneNode = (Node) nodeList.get(i);
	IDom4jNodeObject object = new AstronomicalBodyImpl();
	object.setDomNode(oneNode);
	resultList.add((Object)object);
	}
	return resultList;
	}

	
	/**
	 *  See super interface method.
	 */
	public AstronomicalBody addAstronomicalBody()
	{
          // The new AstronomicalBody child goes after all existing content of this element.
          Element element =  ((Element) domNode).addElement("AstronomicalBody");
          IDom4jNodeObject object = new AstronomicalBodyImpl();
          object.setDomNode(element);

       return (AstronomicalBody)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public AstronomicalBody addAstronomicalBodyWithText( String text )
	{
          // As addAstronomicalBody, with the given text added to the new element. A null text is
          // passed on as null.
          Element element =  ((Element) domNode).addElement("AstronomicalBody");
          element.addText( ( text == null ? null : String.valueOf( text ) ) );
          IDom4jNodeObject object = new AstronomicalBodyImpl();
          object.setDomNode(element);

      return (AstronomicalBody)object;
	}

	
	/**
	 *  See super interface method.
	 */
	public void removeAstronomicalBody( int index )
	{
	
      // Index 0 removes the first AstronomicalBody child. Out-of-range indexes do nothing.
      String xPath = "*[name()='AstronomicalBody'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

      XPathBuilder.buildLocalPath(xPath);

      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}

	public void removeAllAstronomicalBody()
	{

    // Detaches every AstronomicalBody child in the selected list.
    String xPath = "*[name()='AstronomicalBody']";
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = (List) domNode.selectNodes(xPath);
   for (int i = 0; i < nodeList.size(); i ++) {
        Node node = (Node) nodeList.get(i);
        node.detach();
    }
 
       return; 	
	} 

	
	/**
	 *  See super interface method.
	 */
	public void removeCountry()
	{
		
      // Only the first Country child is detached.
      String xPath = "*[name()='Country']";
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}
	

	/**
	 *  See super interface method.
	 */
	public Country getCountry(int index)
	{
		// Country children are counted from 0 here. getCountry(1) reads the second Country
		// element, or gives null if there are fewer than two.
		String xPath = "*[name()='Country'][${index}+1]";
	  xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

	  XPathBuilder.buildLocalPath(xPath);

	  Node node = (Node) domNode.selectSingleNode(xPath);
	  if (node == null) {

		  return null;
	  }

	  IDom4jNodeObject object = new CountryImpl();
	  object.setDomNode(node);

	  return (Country)object;
	}
	
	
	/**
	 * Wraps every Country child in order. An element without any gives an empty list.
	 */
	public List getCountryList()
	{

	String xPath = "*[name()='Country']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = (List) domNode.selectNodes(xPath);

	List resultList = new ArrayList();
	for(int i = 0; i < nodeList.size(); i ++){

	Node oneNode = (Node) nodeList.get(i);
	IDom4jNodeObject object = new CountryImpl();
	object.setDomNode(oneNode);
	resultList.add((Object)object);
	}
	return resultList;
	}

	
	/**
	 *  See super interface method.
	 */
	public Country addCountry()
	{
          // Appends a plain Country child with no xsi:type.
          Element element =  ((Element) domNode).addElement("Country");
          IDom4jNodeObject object = new CountryImpl();
          object.setDomNode(element);

       return (Country)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public Country addCountryOfRelationType()
	{
         
          // The new Country child carries xsi:type RelationType, set before the wrapper is
          // returned.
          Element element =  ((Element) domNode).addElement("Country");
          element.addAttribute( "xsi:type", "RelationType" );
          IDom4jNodeObject object = new CountryImpl();
          object.setDomNode(element);

       return (Country)object;
	}
	

	
	/**
	 *  See super interface method.
	 */
	public void removeCountry( int index )
	{
	
      // Detaches the Country child at the zero-based index, if it exists.
      String xPath = "*[name()='Country'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

      XPathBuilder.buildLocalPath(xPath);

      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}

	public void removeAllCountry()
	{

    // Every Country child matched by the selection is detached.
    String xPath = "*[name()='Country']";
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = (List) domNode.selectNodes(xPath);
   for (int i = 0; i < nodeList.size(); i ++) {
        Node node = (Node) nodeList.get(i);
        node.detach();
    }
 
       return; 	
	} 

	
	/**
	 *  See super interface method.
	 */
	public void removeRegion()
	{
		
      // Detaches the first Region child only.
      String xPath = "*[name()='Region']";
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}
	

	/**
	 *  See super interface method.
	 */
	public Region getRegion(int index)
	{
		// Region lookup by zero-based index. Index 0 maps to position 1, the first Region child.
		String xPath = "*[name()='Region'][${index}+1]";
	  xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

	  XPathBuilder.buildLocalPath(xPath);

	  Node node = (Node) domNode.selectSingleNode(xPath);
	  if (node == null) {

		  return null;
	  }

	  IDom4jNodeObject object = new RegionImpl();
	  object.setDomNode(node);

	  return (Region)object;
	}
	
	
	/**
	 * Every Region child becomes a new RegionImpl in the returned list.
	 */
	public List getRegionList()
	{

	String xPath = "*[name()='Region']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = (List) domNode.selectNodes(xPath);

	List resultList = new ArrayList();
	for(int i = 0; i < nodeList.size(); i ++){

	Node oneNode = (Node) nodeList.get(i);
	IDom4jNodeObject object = new RegionImpl();
	object.setDomNode(oneNode);
	resultList.add((Object)object);
	}
	return resultList;
	}

	
	/**
	 *  See super interface method.
	 */
	public Region addRegion()
	{
          // Appends a Region as the last child of this element.
          Element element =  ((Element) domNode).addElement("Region");
          IDom4jNodeObject object = new RegionImpl();
          object.setDomNode(element);

       return (Region)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public Region addRegionOfRelationType()
	{
         
          // Adds a Region child tagged with xsi:type RelationType.
          Element element =  ((Element) domNode).addElement("Region");
          element.addAttribute( "xsi:type", "RelationType" );
          IDom4jNodeObject object = new RegionImpl();
          object.setDomNode(element);

       return (Region)object;
	}
	

	
	/**
	 *  See super interface method.
	 */
	public void removeRegion( int index )
	{
	
      // The zero-based index is turned into an XPath position. A miss leaves the tree untouched.
      String xPath = "*[name()='Region'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

      XPathBuilder.buildLocalPath(xPath);

      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}

	public void removeAllRegion()
	{

    // All Region children are detached.
    String xPath = "*[name()='Region']";
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = (List) domNode.selectNodes(xPath);
   for (int i = 0; i < nodeList.size(); i ++) {
        Node node = (Node) nodeList.get(i);
        node.detach();
    }
 
       return; 	
	} 

	
	/**
	 *  See super interface method.
	 */
	public void removeAdministrativeUnit()
	{
		
      // Only the first AdministrativeUnit child is removed.
      String xPath = "*[name()='AdministrativeUnit']";
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}
	

	/**
	 *  See super interface method.
	 */
	public AdministrativeUnit getAdministrativeUnit(int index)
	{
		// AdministrativeUnit lookup uses the same +1 position mapping, returning null when the
		// index has no matching child.
		String xPath = "*[name()='AdministrativeUnit'][${index}+1]";
	  xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

	  XPathBuilder.buildLocalPath(xPath);

	  Node node = (Node) domNode.selectSingleNode(xPath);
	  if (node == null) {

		  return null;
	  }

	  IDom4jNodeObject object = new AdministrativeUnitImpl();
	  object.setDomNode(node);

	  return (AdministrativeUnit)object;
	}
	
	/**
	 *  See super interface method.
     * @return String Value  If not available, return null.
	 */
	public String getAdministrativeUnitText(int index)
	{
          // Text of the AdministrativeUnit child at the index. Index 0 reads the first one, and a
          // missing child gives null.
          String xPath = "AdministrativeUnit[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = (Node) domNode.selectSingleNode(localPath);
        if (node == null) {
	      return null;
        }
        String value = node.getText();

       return (String)value;
	}
	
	/**
	 * Collects the text of every AdministrativeUnit child into a new list.
	 */
	public List getAdministrativeUnitTextList()
	{

	String xPath = "*[name()='AdministrativeUnit']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = (List) domNode.selectNodes(xPath);

	List resultList = new ArrayList();
	for(int i = 0; i < nodeList.size(); i ++){

	Node oneNode = (Node) nodeList.get(i);
	String value = oneNode.getText();
	resultList.add((Object)value);
	}
	return resultList;
	}

	
	/**
	 * Wraps each AdministrativeUnit child in a new AdministrativeUnitImpl.
	 */
	public List getAdministrativeUnitList()
	{

	String xPath = "*[name()='AdministrativeUnit']";
	XPathBuilder.buildLocalPath(xPath);
	List nodeList = (List) domNode.selectNodes(xPath);

	List resultList = new ArrayList();
	for(int i = 0; i < nodeList.size(); i ++){

	Node oneNode = (Node) nodeList.get(i);
	IDom4jNodeObject object = new AdministrativeUnitImpl();
	object.setDomNode(oneNode);
	resultList.add((Object)object);
	}
	return resultList;
	}

	
	/**
	 *  See super interface method.
	 */
	public AdministrativeUnit addAdministrativeUnit()
	{
          // Appends an empty AdministrativeUnit child at the end of this element's content.
          Element element =  ((Element) domNode).addElement("AdministrativeUnit");
          IDom4jNodeObject object = new AdministrativeUnitImpl();
          object.setDomNode(element);

       return (AdministrativeUnit)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public AdministrativeUnit addAdministrativeUnitWithText( String text )
	{
          // Appends an AdministrativeUnit child and gives it the supplied text.
          Element element =  ((Element) domNode).addElement("AdministrativeUnit");
          element.addText( ( text == null ? null : String.valueOf( text ) ) );
          IDom4jNodeObject object = new AdministrativeUnitImpl();
          object.setDomNode(element);

      return (AdministrativeUnit)object;
	}

	
	/**
	 *  See super interface method.
	 */
	public void removeAdministrativeUnit( int index )
	{
	
      // Removes the AdministrativeUnit child at the zero-based index, if present.
      String xPath = "*[name()='AdministrativeUnit'][${index}+1]";
      xPath = StringUtil.replace(xPath, "${index}", String.valueOf( index ));

      XPathBuilder.buildLocalPath(xPath);

      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}

	public void removeAllAdministrativeUnit()
	{

    // Every AdministrativeUnit child found is detached.
    String xPath = "*[name()='AdministrativeUnit']";
    XPathBuilder.buildLocalPath(xPath);
    List nodeList = (List) domNode.selectNodes(xPath);
   for (int i = 0; i < nodeList.size(); i ++) {
        Node node = (Node) nodeList.get(i);
        node.detach();
    }
 
       return; 	
	} 

	
	/**
	 *  See super interface method.
	 */
	public PostalAddress getPostalAddress()
	{
		// Single-valued like GeographicPosition: only the first PostalAddress child is returned,
		// or null if there is none.
		String xPath = "*[name()='PostalAddress']";
	  XPathBuilder.buildLocalPath(xPath);

	  Node node = (Node) domNode.selectSingleNode(xPath);
	  if( node == null)
	  	return null;

	  IDom4jNodeObject object = new PostalAddressImpl();
	  object.setDomNode(node);

	  return (PostalAddress)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public PostalAddress createPostalAddress()
	{
          // Appends a new PostalAddress child even if one already exists. getPostalAddress keeps
          // returning the first.
          Element element =  ((Element) domNode).addElement("PostalAddress");
          IDom4jNodeObject object = new PostalAddressImpl();
          object.setDomNode(element);

       return (PostalAddress)object;
	}
	
	/**
	 *  See super interface method.
	 */
	public void removePostalAddress()
	{
		
      // Only the first PostalAddress child is detached.
      String xPath = "*[name()='PostalAddress']";
      XPathBuilder.buildLocalPath(xPath);
      Node node = (Node) domNode.selectSingleNode(xPath);
      if (node != null) {
          node.detach();
    }

   return;
	}
	

	
	/**
	 *  See super interface method.
	 */
	public GeographicPosition addGeographicPosition()
	{
		  // Unlike createGeographicPosition, this hands the work to the PlaceType delegate after
		  // binding it to this element the way getPlaceType does, so PlaceTypeImpl decides what
		  // gets appended.
		  if(placeType.getDomNode() == null)
		  	placeType.setDomNode(getDomNode());
       return placeType.addGeographicPosition();
	}
	
	/**
	 *  See super interface method.
	 */
	public PostalAddress addPostalAddress()
	{
		  // Goes through the PlaceType delegate in the same way as addGeographicPosition, rather
		  // than appending directly as createPostalAddress does.
		  if(placeType.getDomNode() == null)
		  	placeType.setDomNode(getDomNode());
       return placeType.addPostalAddress();
	}
	
	/**
	 *  See super interface method.
	 */
	public int getType()
	{
		// The xsi:type attribute is matched by qualified name and its value compared
		// case-insensitively. PlaceType or placetype gives 0 and ComplexMetaType gives 1. A
		// missing attribute, or any other value such as RelationType, gives -1.
		String xPath = "@*[name()='xsi:type']";

	  Node node = (Node) domNode.selectSingleNode(xPath);
	  if( node == null)
		 return -1;

	  String value = node.getText();
	  if(value.equalsIgnoreCase("PlaceType"))
	     return 0;

	  if(value.equalsIgnoreCase("ComplexMetaType"))
	     return 1;

	  return -1;  
	}

}
