/*
 * Wraps one dom4j element as a Jurisdiction and reads and edits it in place. Most getters run an
 * XPath query relative to domNode and wrap each match in a new Impl object bound to that node,
 * while add and create calls append a child element and return a wrapper over it. The generic
 * lookups pick the wrapper class from the matched element's own name; the typed accessors for
 * Name, NameTopic, AstronomicalBody, Country, Region, AdministrativeUnit, GeographicPosition and
 * PostalAddress construct their class directly. setDomNode must be called before any query, add or
 * remove method, since they all dereference domNode. Two delegates, placeType and complexMetaType,
 * are bound lazily to this same node and so act on the same element.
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
import org.fenlabex.elements.AdministrativeUnit;
import org.fenlabex.elements.AstronomicalBody;
import org.fenlabex.elements.Country;
import org.fenlabex.elements.GeographicPosition;
import org.fenlabex.elements.Jurisdiction;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.NameTopic;
import org.fenlabex.elements.PostalAddress;
import org.fenlabex.elements.Region;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class JurisdictionImpl implements Jurisdiction, IDom4jNodeObject {
	/**
	 * The element this wrapper reads and edits; it stays null until setDomNode is called, and the
	 * query, add and remove methods then throw NullPointerException.
	 */
	private Node domNode;
	 
    public Node getDomNode ()
    {
       return domNode;
    }
 
    public void setDomNode (Node node)
    {
       this.domNode = node;
    }

	/**
	 * Delegate that holds no element of its own: getPlaceType, addGeographicPosition and
	 * addPostalAddress bind it to domNode on first use. It is bound only while its node is still
	 * null, so a later setDomNode on this wrapper does not move a delegate that is already bound.
	 */
	PlaceTypeImpl placeType = new PlaceTypeImpl();
	/**
	 * Delegate bound the same lazy way, but only through getComplexMetaType.
	 */
	ComplexMetaTypeImpl complexMetaType = new ComplexMetaTypeImpl();

	public PlaceType getPlaceType() {
		if (this.placeType.getDomNode() == null) {
			this.placeType.setDomNode(this.getDomNode());
		}
		return this.placeType;
	}

	public ComplexMetaType getComplexMetaType() {
		if (this.complexMetaType.getDomNode() == null) {
			this.complexMetaType.setDomNode(this.getDomNode());
		}
		return this.complexMetaType;
	}

    /**
     * Finds the first node matching nodeXPath under domNode and wraps it in the Impl class named
     * after that node. The argument passes through the ${nodeXPath} template and
     * XPathBuilder.buildLocalPath before selection; String.valueOf turns a null argument into the
     * query text "null". Returns null when nothing matches or when the match has no name, which is
     * the case for dom4j text nodes.
     */
    public Object getNodeByXPath(String nodeXPath) {
	    String xPath="${nodeXPath}";
	    xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
	    String localPath = XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if (node==null) {
	    	return null;	
	    }

	    String name = node.getName();	    
	    if (name==null) {
	    	return null;
	    }
	    
	    IDom4jNodeObject object = null;

	    try {
		    // The element's own name picks the wrapper class by convention: a "Country" element
		    // becomes a new org.fenlabex.elements.impl.CountryImpl bound to that node. If no such
		    // class loads, it is not an IDom4jNodeObject, or it cannot be built with a no-argument
		    // constructor, the caller gets null rather than an exception.
		    object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
		    // Bound to the matched node, not to domNode, so edits made through the result change
		    // that child.
		    object.setDomNode(node);
	    } catch (Exception ex) {
	    	return null;
	    }

	    return object;
	}

	/**
	 * Same lookup as getNodeByXPath, but over all matches in document order. The result is all or
	 * nothing. If any match has no name, or its Impl class cannot be loaded or built, the partial
	 * list is dropped and null is returned. For example, if two Country children load fine but a
	 * third match's class does not, the caller gets null rather than two wrappers.
	 */
	public List getNodesByXPath(String nodeXPath) {
	    String xPath="${nodeXPath}";
	    xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
	    String localPath = XPathBuilder.buildLocalPath(xPath);

	    List nodes = (List)this.domNode.selectNodes(localPath);
	    if (nodes==null) {
	    	return null;	
	    }

	    List resultList = new ArrayList();

	    for (int i=0; i < nodes.size(); i++) {
		    Node node = (Node)nodes.get(i);
	    		    
		    IDom4jNodeObject object = null;

		    try {
			    String name = node.getName();	    
			    if (name==null) {
			    	return null;
			    }
	
			    object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			    object.setDomNode(node);
	
			    resultList.add(object);
		    } catch (Exception ex) {
		    	return null;
		    }
	    }

	    return resultList;
	}

	/**
	 * Returns the text of the first match, or null if there is none. For an attribute this is its
	 * value; for an element, dom4j's getText gives the element's own text content.
	 */
	public String getValueByXPath(String nodeXPath) {
	    String xPath="${nodeXPath}";
	    xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
	    String localPath = XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if (node==null) {
	    	return null;	
	    }

	    String value = node.getText();	    
	    
	    return value;
	}

	/**
	 * Collects the text of each match in document order. No matches gives an empty list, and any
	 * exception while reading one node discards the partial result and returns null.
	 */
	public List getValuesByXPath(String nodeXPath) {
	    String xPath="${nodeXPath}";
	    xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
	    String localPath = XPathBuilder.buildLocalPath(xPath);

	    List nodes = (List)this.domNode.selectNodes(localPath);
	    if (nodes==null) {
	    	return null;	
	    }

	    List resultList = new ArrayList();

	    for (int i=0; i < nodes.size(); i++) {
		    Node oneNode = (Node)nodes.get(i);

		    try {
		    	resultList.add(oneNode.getText());
		    } catch (Exception ex) {
		    	return null;
		    }

		}
	    
	    return resultList;
	}

    /**
     * Absolute path of domNode from the document root, as dom4j builds it, with positional
     * predicates where siblings share a name.
     */
    public String getXPath() {
        return this.domNode.getUniquePath();
    }

    /**
     * Writes value into the first node matching nodeXPath. Unlike the getters, which return null,
     * it throws NodeNotFoundException when nothing matches or the match has no name, so it cannot
     * create a node that is not already there.
     */
    public void setValueByXPath(String nodeXPath, String value) throws XMLException {
	    String xPath="${nodeXPath}";
	    xPath = StringUtil.replace(xPath,"${nodeXPath}", String.valueOf(nodeXPath));
	    String localPath = XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if (node==null) {
	    	throw new NodeNotFoundException();
	    }

	    String name = node.getName();
	    if (name==null) {
	    	throw new NodeNotFoundException();
	    }
	    // Trimmed so that the CDATA test below compares the bare element name.
	    name = name.trim();

	    // Free-text content elements are stored as CDATA
	    if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")) {
			// setContent replaces every existing child of the element with this single CDATA
			// section, so earlier text and child elements are dropped. The cast holds because only
			// elements carry these names.
			List contents = new ArrayList();

			CDATA contentNode = DocumentHelper.createCDATA(value == null ? null : String.valueOf(value));
			contents.add(contentNode);
			
			((Element)node).setContent(contents);
	    } else {
		    // Every other named node, whether element or attribute, takes the value as ordinary
		    // text.
		    node.setText(value);
	    }
    }

    /**
     * Returns the markup of the node that "." selects, which is domNode itself, together with its
     * subtree; null if the query finds nothing.
     */
    public String asXML() {
	    String xPath=".";
	    String localPath = XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if (node==null) {
	    	return null;	
	    }

	    return node.asXML();	    	    
	}

	/**
	 * Returns the id attribute's value, or null when the element has none. getEidAttr, getLangAttr
	 * and getKindAttr below follow the same pattern.
	 */
	public String getIdAttr() {
	    String xPath="@id";
	    String localPath = XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if (node==null) {
	    	return null;	
	    }

	    String text = node.getText();	    
	    
	    return text;
	}

	/**
	 * Sets id and returns this for chaining. The ternary keeps a null argument as null, because
	 * String.valueOf on a null String reference yields the text "null". dom4j's addAttribute
	 * replaces an existing id, and a null value removes the attribute.
	 */
	public Jurisdiction setIdAttr(String _id) {
	   ((Element)this.domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
	   return this;
	}

	public String getEidAttr() {
	    String xPath="@eid";
	    String localPath = XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if (node==null) {
	    	return null;	
	    }

	    String text = node.getText();	    
	    
	    return text;
	}

	/**
	 * Same contract as setIdAttr, for the eid attribute.
	 */
	public Jurisdiction setEidAttr(String _eid) {
	   ((Element)this.domNode).addAttribute("eid", _eid == null ? null : String.valueOf(_eid));
	   return this;
	}

	public String getLangAttr() {
	    String xPath="@xml:lang";
	    String localPath = XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if (node==null) {
	    	return null;	
	    }

	    String text = node.getText();	    
	    
	    return text;
	}

	/**
	 * Unlike the other setters, this first looks for an existing xml:lang attribute and rewrites
	 * its text, adding the attribute only when none is present. Its query is used as written,
	 * without buildLocalPath.
	 */
	public Jurisdiction setLangAttr(String _lang) {
	   Node node = this.domNode.selectSingleNode("@xml:lang");
	   if (node==null) {
  	   	  ((Element)this.domNode).addAttribute("xml:lang", _lang == null ? null : String.valueOf(_lang));	   	 
	   } else {
	  	  node.setText(_lang == null ? null : String.valueOf(_lang));	   
	   }
	   
	   return this;
	}

	public String getKindAttr() {
	    String xPath="@kind";
	    String localPath = XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(localPath);
	    if (node==null) {
	    	return null;	
	    }

	    String text = node.getText();	    
	    
	    return text;
	}

	/**
	 * Same contract as setIdAttr, for the kind attribute.
	 */
	public Jurisdiction setKindAttr(String _kind) {
	   ((Element)this.domNode).addAttribute("kind", _kind == null ? null : String.valueOf(_kind));
	   return this;
	}

	/**
	 * Detaches only the first Name child; removeAllName clears all of them. Does nothing when
	 * there is no Name child.
	 */
	public void removeName() {
	    String xPath="*[name()='Name']";
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * The index is zero-based. With ${index} replaced by 2, the query reads *[name()='Name'][2+1],
	 * and XPath evaluates 2+1 to position 3, the third Name child. A negative index gives position
	 * 0 or below and an index past the end matches nothing; both return null. name() compares the
	 * qualified name, so a prefixed element such as p:Name is not counted.
	 */
	public Name getName(int index) {
	    String xPath="*[name()='Name'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return null;
	    }

		IDom4jNodeObject object = new NameImpl();

		object.setDomNode(node);
		
		return (Name)object;
	}

	/**
	 * Uses the same zero-based index as getName, but writes the step as plain Name, runs it
	 * through buildLocalPath, and returns the element's text instead of a wrapper. Returns null
	 * when there is no such child.
	 */
	public String getNameText(int index) {
	   String xPath="Name[${index}+1]";
	   xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	   String localPath = XPathBuilder.buildLocalPath(xPath);

	   Node node = (Node)this.domNode.selectSingleNode(localPath);
	   if (node==null) {
	    	return null;
	   }

	   String text = node.getText();	    
	    
	   return text;
	}

	/**
	 * Texts of all Name children in document order; an empty list when there are none.
	 */
	public List getNameTextList() {
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);

		List nodeList = (List)this.domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
		    Node oneNode = (Node)nodeList.get(i);

			String text = oneNode.getText();

	   		resultList.add(text);
		 }

		return resultList;		 
	}

	/**
	 * Builds one new NameImpl per Name child, each bound to the existing node, so edits through
	 * them change this document. Every call builds fresh wrappers.
	 */
	public List getNameList() {
		String xPath="*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);

		List nodeList = (List)this.domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
		    Node oneNode = (Node)nodeList.get(i);

			IDom4jNodeObject object = new NameImpl();
		    object.setDomNode(oneNode);

	   		resultList.add(object);
		 }

		return resultList;		 
	}

	/**
	 * Appends a new empty Name element after the existing children and returns a wrapper bound to
	 * it.
	 */
	public Name addName() {
		Element newElement = ((Element)this.domNode).addElement("Name");
		
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		
		return (Name)object;
	}

	/**
	 * Same as addName, but tags the new element with xsi:type NameComponentType;
	 * addNameOfLocalStringMetaType below does the same with LocalStringMetaType.
	 */
	public Name addNameOfNameComponentType() {
		Element newElement = ((Element)this.domNode).addElement("Name");

		newElement.addAttribute("xsi:type", "NameComponentType");

		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
				
		return (Name)object;
	}

	public Name addNameOfLocalStringMetaType() {
		Element newElement = ((Element)this.domNode).addElement("Name");
		
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		
		return (Name)object;
	}

	/**
	 * Appends a Name whose content is text. The ternary stops a null argument from becoming the
	 * literal text "null".
	 */
	public Name addNameWithText(String text) {
		Element newElement = ((Element)this.domNode).addElement("Name");

		newElement.addText(text == null ? null : String.valueOf(text));
		
		IDom4jNodeObject object = new NameImpl();
		object.setDomNode(newElement);
		
		return (Name)object;
	}

	/**
	 * Detaches the Name at the zero-based index, counted as in getName; an out-of-range index does
	 * nothing. Later siblings move down one position, so calling this twice with index 0 removes
	 * the first two Name children.
	 */
	public void removeName(int index) {
	    String xPath="*[name()='Name'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Selects all Name children once and detaches each of them; children of other kinds are left
	 * in place.
	 */
	public void removeAllName() {
	    String xPath="*[name()='Name']";
	    XPathBuilder.buildLocalPath(xPath);

	    List nodes = (List)this.domNode.selectNodes(xPath);
	    for (int i=0; i<nodes.size(); i++)
	    {
	    	Node node = (Node)nodes.get(i);
			node.detach();
	    }
	}

	/**
	 * Detaches only the first NameTopic child, if there is one.
	 */
	public void removeNameTopic() {
	    String xPath="*[name()='NameTopic']";
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Zero-based like getName; returns null for a missing index.
	 */
	public NameTopic getNameTopic(int index) {
	    String xPath="*[name()='NameTopic'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return null;
	    }

		IDom4jNodeObject object = new NameTopicImpl();
		object.setDomNode(node);
		
		return (NameTopic)object;
	}

	/**
	 * Builds one NameTopicImpl per NameTopic child, in document order.
	 */
	public List getNameTopicList() {
		String xPath="*[name()='NameTopic']";
		XPathBuilder.buildLocalPath(xPath);

		List nodeList = (List)this.domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
		    Node oneNode = (Node)nodeList.get(i);

			IDom4jNodeObject object = new NameTopicImpl();
		    object.setDomNode(oneNode);

	   		resultList.add(object);
		 }

		return resultList;		 
	}

	public NameTopic addNameTopic() {
		Element newElement = ((Element)this.domNode).addElement("NameTopic");
		
		IDom4jNodeObject object = new NameTopicImpl();
		object.setDomNode(newElement);
		
		return (NameTopic)object;
	}

	/**
	 * Tags the new NameTopic with xsi:type RelationType, the same marker that
	 * addCountryOfRelationType and addRegionOfRelationType use.
	 */
	public NameTopic addNameTopicOfRelationType() {
		Element newElement = ((Element)this.domNode).addElement("NameTopic");

		newElement.addAttribute("xsi:type", "RelationType");

		IDom4jNodeObject object = new NameTopicImpl();
		object.setDomNode(newElement);
				
		return (NameTopic)object;
	}

	public void removeNameTopic(int index) {
	    String xPath="*[name()='NameTopic'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	public void removeAllNameTopic() {
	    String xPath="*[name()='NameTopic']";
	    XPathBuilder.buildLocalPath(xPath);

	    List nodes = (List)this.domNode.selectNodes(xPath);
	    for (int i=0; i<nodes.size(); i++)
	    {
	    	Node node = (Node)nodes.get(i);
			node.detach();
	    }
	}

	/**
	 * Single-occurrence accessor with no index: returns the first GeographicPosition child, or
	 * null if there is none.
	 */
	public GeographicPosition getGeographicPosition() {
	    String xPath="*[name()='GeographicPosition']";
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return null;
	    }

		IDom4jNodeObject object = new GeographicPositionImpl();
		object.setDomNode(node);
		
		return (GeographicPosition)object;
	}

	/**
	 * Appends a GeographicPosition directly to this element even if one already exists, so
	 * repeated calls produce several. addGeographicPosition instead goes through placeType.
	 */
	public GeographicPosition createGeographicPosition() {
		Element newElement = ((Element)this.domNode).addElement("GeographicPosition");
		
		IDom4jNodeObject object = new GeographicPositionImpl();
		object.setDomNode(newElement);
		
		return (GeographicPosition)object;
	}

	public void removeGeographicPosition() {
	    String xPath="*[name()='GeographicPosition']";
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Detaches only the first AstronomicalBody child.
	 */
	public void removeAstronomicalBody() {
	    String xPath="*[name()='AstronomicalBody']";
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Zero-based: index 0 selects the first AstronomicalBody child; returns null past the end.
	 */
	public AstronomicalBody getAstronomicalBody(int index) {
	    String xPath="*[name()='AstronomicalBody'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return null;
	    }

		IDom4jNodeObject object = new AstronomicalBodyImpl();
		object.setDomNode(node);
		
		return (AstronomicalBody)object;
	}

	/**
	 * Plain-step text lookup like getNameText, so index 0 becomes AstronomicalBody[0+1], the first
	 * one, and its text is returned.
	 */
	public String getAstronomicalBodyText(int index) {
	   String xPath="AstronomicalBody[${index}+1]";
	   xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	   String localPath = XPathBuilder.buildLocalPath(xPath);

	   Node node = (Node)this.domNode.selectSingleNode(localPath);
	   if (node==null) {
	    	return null;
	   }

	   String text = node.getText();	    
	    
	   return text;
	}

	/**
	 * Text of each AstronomicalBody child, in document order.
	 */
	public List getAstronomicalBodyTextList() {
		String xPath="*[name()='AstronomicalBody']";
		XPathBuilder.buildLocalPath(xPath);

		List nodeList = (List)this.domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
		    Node oneNode = (Node)nodeList.get(i);

			String text = oneNode.getText();

	   		resultList.add(text);
		 }

		return resultList;		 
	}

	public List getAstronomicalBodyList() {
		String xPath="*[name()='AstronomicalBody']";
		XPathBuilder.buildLocalPath(xPath);

		List nodeList = (List)this.domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
		    Node oneNode = (Node)nodeList.get(i);

			IDom4jNodeObject object = new AstronomicalBodyImpl();
		    object.setDomNode(oneNode);

	   		resultList.add(object);
		 }

		return resultList;		 
	}

	public AstronomicalBody addAstronomicalBody() {
		Element newElement = ((Element)this.domNode).addElement("AstronomicalBody");
		
		IDom4jNodeObject object = new AstronomicalBodyImpl();
		object.setDomNode(newElement);
		
		return (AstronomicalBody)object;
	}

	/**
	 * Appends an AstronomicalBody holding text; a null argument stays null instead of becoming
	 * "null".
	 */
	public AstronomicalBody addAstronomicalBodyWithText(String text) {
		Element newElement = ((Element)this.domNode).addElement("AstronomicalBody");

		newElement.addText(text == null ? null : String.valueOf(text));
		
		IDom4jNodeObject object = new AstronomicalBodyImpl();
		object.setDomNode(newElement);
		
		return (AstronomicalBody)object;
	}

	/**
	 * Zero-based removal; an out-of-range index does nothing.
	 */
	public void removeAstronomicalBody(int index) {
	    String xPath="*[name()='AstronomicalBody'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Detaches every AstronomicalBody child found by a single query.
	 */
	public void removeAllAstronomicalBody() {
	    String xPath="*[name()='AstronomicalBody']";
	    XPathBuilder.buildLocalPath(xPath);

	    List nodes = (List)this.domNode.selectNodes(xPath);
	    for (int i=0; i<nodes.size(); i++)
	    {
	    	Node node = (Node)nodes.get(i);
			node.detach();
	    }
	}

	/**
	 * Detaches only the first Country child.
	 */
	public void removeCountry() {
	    String xPath="*[name()='Country']";
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Country has no text accessors, unlike Name, AstronomicalBody and AdministrativeUnit; only
	 * wrappers are offered.
	 */
	public Country getCountry(int index) {
	    String xPath="*[name()='Country'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return null;
	    }

		IDom4jNodeObject object = new CountryImpl();
		object.setDomNode(node);
		
		return (Country)object;
	}

	public List getCountryList() {
		String xPath="*[name()='Country']";
		XPathBuilder.buildLocalPath(xPath);

		List nodeList = (List)this.domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
		    Node oneNode = (Node)nodeList.get(i);

			IDom4jNodeObject object = new CountryImpl();
		    object.setDomNode(oneNode);

	   		resultList.add(object);
		 }

		return resultList;		 
	}

	public Country addCountry() {
		Element newElement = ((Element)this.domNode).addElement("Country");
		
		IDom4jNodeObject object = new CountryImpl();
		object.setDomNode(newElement);
		
		return (Country)object;
	}

	/**
	 * Tags the new Country with xsi:type RelationType.
	 */
	public Country addCountryOfRelationType() {
		Element newElement = ((Element)this.domNode).addElement("Country");

		newElement.addAttribute("xsi:type", "RelationType");

		IDom4jNodeObject object = new CountryImpl();
		object.setDomNode(newElement);
				
		return (Country)object;
	}

	/**
	 * Zero-based removal of one Country; nothing happens past the end.
	 */
	public void removeCountry(int index) {
	    String xPath="*[name()='Country'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Detaches every Country child.
	 */
	public void removeAllCountry() {
	    String xPath="*[name()='Country']";
	    XPathBuilder.buildLocalPath(xPath);

	    List nodes = (List)this.domNode.selectNodes(xPath);
	    for (int i=0; i<nodes.size(); i++)
	    {
	    	Node node = (Node)nodes.get(i);
			node.detach();
	    }
	}

	/**
	 * Detaches only the first Region child.
	 */
	public void removeRegion() {
	    String xPath="*[name()='Region']";
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Zero-based Region lookup; returns null when the index has no match.
	 */
	public Region getRegion(int index) {
	    String xPath="*[name()='Region'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return null;
	    }

		IDom4jNodeObject object = new RegionImpl();
		object.setDomNode(node);
		
		return (Region)object;
	}

	public List getRegionList() {
		String xPath="*[name()='Region']";
		XPathBuilder.buildLocalPath(xPath);

		List nodeList = (List)this.domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
		    Node oneNode = (Node)nodeList.get(i);

			IDom4jNodeObject object = new RegionImpl();
		    object.setDomNode(oneNode);

	   		resultList.add(object);
		 }

		return resultList;		 
	}

	public Region addRegion() {
		Element newElement = ((Element)this.domNode).addElement("Region");
		
		IDom4jNodeObject object = new RegionImpl();
		object.setDomNode(newElement);
		
		return (Region)object;
	}

	/**
	 * Tags the new Region with xsi:type RelationType.
	 */
	public Region addRegionOfRelationType() {
		Element newElement = ((Element)this.domNode).addElement("Region");

		newElement.addAttribute("xsi:type", "RelationType");

		IDom4jNodeObject object = new RegionImpl();
		object.setDomNode(newElement);
				
		return (Region)object;
	}

	public void removeRegion(int index) {
	    String xPath="*[name()='Region'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Detaches every Region child.
	 */
	public void removeAllRegion() {
	    String xPath="*[name()='Region']";
	    XPathBuilder.buildLocalPath(xPath);

	    List nodes = (List)this.domNode.selectNodes(xPath);
	    for (int i=0; i<nodes.size(); i++)
	    {
	    	Node node = (Node)nodes.get(i);
			node.detach();
	    }
	}

	public void removeAdministrativeUnit() {
	    String xPath="*[name()='AdministrativeUnit']";
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Zero-based AdministrativeUnit lookup, wrapped in AdministrativeUnitImpl.
	 */
	public AdministrativeUnit getAdministrativeUnit(int index) {
	    String xPath="*[name()='AdministrativeUnit'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return null;
	    }

		IDom4jNodeObject object = new AdministrativeUnitImpl();
		object.setDomNode(node);
		
		return (AdministrativeUnit)object;
	}

	/**
	 * Text of the AdministrativeUnit at the zero-based index, or null if there is none.
	 */
	public String getAdministrativeUnitText(int index) {
	   String xPath="AdministrativeUnit[${index}+1]";
	   xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	   String localPath = XPathBuilder.buildLocalPath(xPath);

	   Node node = (Node)this.domNode.selectSingleNode(localPath);
	   if (node==null) {
	    	return null;
	   }

	   String text = node.getText();	    
	    
	   return text;
	}

	public List getAdministrativeUnitTextList() {
		String xPath="*[name()='AdministrativeUnit']";
		XPathBuilder.buildLocalPath(xPath);

		List nodeList = (List)this.domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
		    Node oneNode = (Node)nodeList.get(i);

			String text = oneNode.getText();

	   		resultList.add(text);
		 }

		return resultList;		 
	}

	public List getAdministrativeUnitList() {
		String xPath="*[name()='AdministrativeUnit']";
		XPathBuilder.buildLocalPath(xPath);

		List nodeList = (List)this.domNode.selectNodes(xPath);

		List resultList = new ArrayList();

		for (int i = 0; i < nodeList.size(); i++) {
		    Node oneNode = (Node)nodeList.get(i);

			IDom4jNodeObject object = new AdministrativeUnitImpl();
		    object.setDomNode(oneNode);

	   		resultList.add(object);
		 }

		return resultList;		 
	}

	public AdministrativeUnit addAdministrativeUnit() {
		Element newElement = ((Element)this.domNode).addElement("AdministrativeUnit");
		
		IDom4jNodeObject object = new AdministrativeUnitImpl();
		object.setDomNode(newElement);
		
		return (AdministrativeUnit)object;
	}

	/**
	 * Appends an AdministrativeUnit holding text; a null argument stays null.
	 */
	public AdministrativeUnit addAdministrativeUnitWithText(String text) {
		Element newElement = ((Element)this.domNode).addElement("AdministrativeUnit");

		newElement.addText(text == null ? null : String.valueOf(text));
		
		IDom4jNodeObject object = new AdministrativeUnitImpl();
		object.setDomNode(newElement);
		
		return (AdministrativeUnit)object;
	}

	public void removeAdministrativeUnit(int index) {
	    String xPath="*[name()='AdministrativeUnit'][${index}+1]";
	    xPath = StringUtil.replace(xPath,"${index}", String.valueOf(index));
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Detaches every AdministrativeUnit child.
	 */
	public void removeAllAdministrativeUnit() {
	    String xPath="*[name()='AdministrativeUnit']";
	    XPathBuilder.buildLocalPath(xPath);

	    List nodes = (List)this.domNode.selectNodes(xPath);
	    for (int i=0; i<nodes.size(); i++)
	    {
	    	Node node = (Node)nodes.get(i);
			node.detach();
	    }
	}

	/**
	 * Returns the first PostalAddress child wrapped, or null; there is no indexed form.
	 */
	public PostalAddress getPostalAddress() {
	    String xPath="*[name()='PostalAddress']";
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return null;
	    }

		IDom4jNodeObject object = new PostalAddressImpl();
		object.setDomNode(node);
		
		return (PostalAddress)object;
	}

	/**
	 * Appends a PostalAddress directly to this element without checking for an existing one,
	 * unlike addPostalAddress, which delegates to placeType.
	 */
	public PostalAddress createPostalAddress() {
		Element newElement = ((Element)this.domNode).addElement("PostalAddress");
		
		IDom4jNodeObject object = new PostalAddressImpl();
		object.setDomNode(newElement);
		
		return (PostalAddress)object;
	}

	public void removePostalAddress() {
	    String xPath="*[name()='PostalAddress']";
	    XPathBuilder.buildLocalPath(xPath);

	    Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return; /*No Node!*/
	    }
	    
		node.detach();
	}

	/**
	 * Binds placeType to this node when it has none yet, then returns whatever
	 * placeType.addGeographicPosition gives. The binding repeats the one in getPlaceType, so this
	 * works even if getPlaceType was never called.
	 */
	public GeographicPosition addGeographicPosition() {
		if (this.placeType.getDomNode() == null) {
			this.placeType.setDomNode(this.getDomNode());
		}
		return this.placeType.addGeographicPosition();
	}

	/**
	 * Same lazy binding as addGeographicPosition, then delegates to placeType.addPostalAddress.
	 */
	public PostalAddress addPostalAddress() {
		if (this.placeType.getDomNode() == null) {
			this.placeType.setDomNode(this.getDomNode());
		}
		return this.placeType.addPostalAddress();
	}

	/**
	 * Maps this element's xsi:type attribute to a code, ignoring case: PlaceType gives 0,
	 * ComplexMetaType gives 1, and any other value or a missing attribute gives -1. name() matches
	 * the attribute by its qualified name, so it must carry the xsi prefix; for example,
	 * xsi:type="placetype" returns 0.
	 */
	public int getType() {
		String xPath="@*[name()='xsi:type']";
		Node node = (Node)this.domNode.selectSingleNode(xPath);
	    if (node==null) {
	    	return -1;
	    }
	    
	    String text = node.getText();
	    if (text.equalsIgnoreCase("PlaceType"))
	    {
	    	return 0;
	    }
	    if (text.equalsIgnoreCase("ComplexMetaType"))
	    {
	    	return 1;
	    }
	    return -1;
	}
}
