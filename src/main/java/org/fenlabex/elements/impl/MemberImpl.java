/*
 * Wraps a single dom4j node holding a member element, and reads or edits its children and
 * attributes through XPath expressions evaluated relative to that node. Every method uses the
 * shared domNode field, so setDomNode must be called first; calls made before that fail with a
 * NullPointerException. Child elements come back as small Impl wrappers bound to the matched
 * nodes, so edits made through them change the same document tree. The person, party and
 * complex-meta views are pointed at the same node on first use, and the addAddress-style methods
 * hand their work to the person view.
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
import org.fenlabex.datatypes.PartyType;
import org.fenlabex.datatypes.PersonType;
import org.fenlabex.datatypes.impl.ComplexMetaTypeImpl;
import org.fenlabex.datatypes.impl.PartyTypeImpl;
import org.fenlabex.datatypes.impl.PersonTypeImpl;
import org.fenlabex.elements.Address;
import org.fenlabex.elements.AddressRef;
import org.fenlabex.elements.Affiliation;
import org.fenlabex.elements.ElectronicAddress;
import org.fenlabex.elements.Member;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.NameTopic;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Holds no document of its own: each instance is a view over whatever node setDomNode last
 * supplied, and several wrappers may share one node.
 */
public class MemberImpl implements Member, IDom4jNodeObject
{
    /**
     * Node this view reads from and writes to. All XPath lookups below are relative to it, and the
     * add and set methods cast it to Element, so it has to be an element node for those calls.
     */
    private Node domNode;
    
    public Node getDomNode()
    {
        return domNode;
    }
    
    public void setDomNode(Node node)
    {
        domNode = node;
    }
    
    
    /**
     * Alternate typed views of the same node. They are created empty and pointed at domNode only
     * when a getter or an add method first asks for them.
     */
    PersonTypeImpl personType  = new PersonTypeImpl();
    PartyTypeImpl partyType    = new PartyTypeImpl();
    ComplexMetaTypeImpl complexMetaType = new ComplexMetaTypeImpl();
    public PersonType getPersonType()
    { 
        // Binds the view only once. If setDomNode later moves this object to another node, the
        // view keeps the node it was first bound to.
        if (personType.getDomNode() == null)
        {
            personType.setDomNode(this.getDomNode());
        }
        return personType;
    }
    
    public PartyType getPartyType()
    { 
        if (partyType.getDomNode() == null)
        {
            partyType.setDomNode(this.getDomNode());
        }
        return partyType;
    }
    
    public ComplexMetaType getComplexMetaType()
    { 
        if (complexMetaType.getDomNode() == null)
        {
            complexMetaType.setDomNode(this.getDomNode());
        }
        return complexMetaType;
    }

    
    /**
    *  Gets an object of a specified XPath
    *  @param nodeXPath object's XPath
    *  @return the object found
    */
    public Object getNodeByXPath(String nodeXPath)
   {
        // Inserts the caller's path into a one-placeholder template. A null argument becomes the
        // literal text "null" through String.valueOf.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        // The rewritten path from XPathBuilder is what gets evaluated against domNode.
        xPath = XPathBuilder.buildLocalPath(xPath);    	

  	  	// Only the first match counts. With no match, the method returns null rather than
  	  	// throwing.
  	  	Node node = domNode.selectSingleNode(xPath);
 	  
  	  	if (node == null)
     	{
     		return null;	
     	}

        // A node without a name cannot be mapped to a wrapper class, so it also yields null.
        String name = node.getName();
        if (name == null)
        {
            return null;
        }
 
        IDom4jNodeObject nodeObject = null;
        
  	  	try
     	{
      		// The class name comes from the matched node's own name, so an element "Name" becomes
      		// org.fenlabex.elements.impl.NameImpl. A node with no matching Impl class, or one that is
      		// not an IDom4jNodeObject, throws, and the catch turns that into null.
      		nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
  			// The wrapper is bound to the matched node itself, so changes made through it land in
  			// this member's document.
  			nodeObject.setDomNode(node);
     	}
     	catch(Exception ex)
     	{
    		return null;
     	}

  	  	return nodeObject;
   }

  /**
   *  Gets a list of objects of a specified XPath
   *  @param nodeXPath object's XPath
   *  @return the objects found
   */
    public List getNodesByXPath(String nodeXPath)
   {
    	String xPath = "${nodeXPath}";
    	xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

    	xPath = XPathBuilder.buildLocalPath(xPath);    	

    	// selectNodes gathers every match, and each one is wrapped in turn below.
    	List nodeList = domNode.selectNodes(xPath);
 	  
    	if (nodeList == null) 
    	{
     		return null;	
    	}

     	List resultList = new ArrayList();
        
        // All or nothing: one unnamed node, or one node without a usable Impl class, makes the
        // whole call return null and drops any wrappers already built. For example, a path
        // matching a Name element and then a text node yields null, not a one-element list.
        for(int i=0; i<nodeList.size(); i++)
        {
     		Node node = (Node) nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
     		try
     		{
                String name = node.getName();
                if (name != null)
                {
                    nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                    nodeObject.setDomNode(node);
     				resultList.add(nodeObject);
                }
                else
                {
                    return null;
                }
     		}
     		catch(Exception ex)
     		{
    	 		return null;
       		}
        }

     	return resultList;
   }

  /**
   *  Gets a value of a specified XPath
   *  @param nodeXPath object's XPath
   *  @return the value found
   */
   public String getValueByXPath(String nodeXPath)
   {
    	String xPath = "${nodeXPath}";
    	xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

    	xPath = XPathBuilder.buildLocalPath(xPath);

    	// As in getNodeByXPath, only the first match is read, and no match gives null.
    	Node node = domNode.selectSingleNode(xPath);
 	  
    	if (node == null)
    	{
     		return null;	
    	}

    	// dom4j getText returns an element's own text without recursing into child elements, or an
    	// attribute's value when the path ends in an attribute.
    	String value = node.getText();
     	return value;
   }

  /**
   *  Gets a list of values for the specified XPath
   *  @param nodeXPath object's XPath
   *  @return the values found
   */
    public List getValuesByXPath(String nodeXPath)
    {
    	String xPath = "${nodeXPath}";
    	xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

    	xPath = XPathBuilder.buildLocalPath(xPath);

    	List nodeList = domNode.selectNodes(xPath);
 	  
    	if (nodeList == null)
    	{
     		return null;	
    	}

     	List resultList = new ArrayList();

        // Collects the text of every match in selection order. An exception on any node makes the
        // whole result null.
        for(int i=0; i<nodeList.size(); i++)
        {
            Node oneNode = (Node) nodeList.get(i);
            try
            {  
                resultList.add(oneNode.getText());     
            }
            catch(Exception ex)
            {
                return null;
            }
        }
 	  
     	return resultList;
    }

  /**
   *  Gets the Unique XPath of this object
   *  @return the unique XPath
   */
    public String getXPath()
    {
    	// getUniquePath builds an absolute path from the document root that pins this node down by
    	// position among same-named siblings.
    	return domNode.getUniquePath();
    }
    
    /**
     *  Set the value of a specified XPath
     *  @param nodeXPath object's XPath
     *  @param text the value to set
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        xPath = XPathBuilder.buildLocalPath(xPath);

        // Writes go to the first match only. A missing node, or one without a name, is reported by
        // throwing NodeNotFoundException instead of returning quietly.
        Node node = domNode.selectSingleNode(xPath);
 	  
        if (node == null)
        {
            throw new NodeNotFoundException();	
        }

        String name = node.getName();
        if (name == null)
        {
            throw new NodeNotFoundException();	
        }
        name = name.trim();
 	    
        // The trimmed name picks the write mode. These four element names get their text as a
        // single CDATA section, and setContent replaces all existing content with it, child
        // elements included. Any other node gets plain setText.
        if ((name.equals("Abstract")) || (name.equals("Comment")) ||
        (name.equals("DataContent")) || (name.equals("LogContent")))
        {
            List contents = new ArrayList();
            // A null text is passed on as null. Any other text is used as given.
            CDATA contentNode = DocumentHelper.createCDATA((String)(text==null?null:(""+text)));
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        }
        else
        {
            node.setText(text);
        }
    }
    
   /**
    *  Gets the subtree structure of an object 
    *  in the DOM tree expressed in the XML format
    *  @return the subtree string 
    */
    public String asXML()
    {
    	// "." selects the context node, so this serialises domNode itself together with its whole
    	// subtree.
    	String xPath = ".";
    	xPath = XPathBuilder.buildLocalPath(xPath);
    	
    	Node node = domNode.selectSingleNode(xPath);
    	
    	if (node == null)
     	{
    		return null;	
    	}
     	
    	return node.asXML();
    }
    
    
    
  public String getIdAttr()
  {
            // Reads the id attribute of this node. The result is null when the attribute is
            // absent.
            String xPath = "@id";
        xPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
 	  
        if (node == null)
        {
            return null;	
        }

        String value = node.getText();
    
        return value;
  }
 
  /**
   * dom4j addAttribute overwrites an existing id value, and a null value removes the attribute.
   */
  public Member setIdAttr(String id)
  {
        ((Element) domNode).addAttribute("id", (String)(id==null?null:(""+id)));
        // Returning this lets setters be chained, as in setIdAttr(a).setKindAttr(b).
        return this;
  }
  
  /**
   * Same pattern as getIdAttr, for the eid attribute.
   */
  public String getEidAttr()
  {
            String xPath = "@eid";
        xPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
 	  
        if (node == null)
        {
            return null;	
        }

        String value = node.getText();
    
        return value;
  }
 
  /**
   * Overwrites or adds the eid attribute and returns this for chaining.
   */
  public Member setEidAttr(String eid)
  {
        ((Element) domNode).addAttribute("eid", (String)(eid==null?null:(""+eid)));
        return this;
  }
  
  /**
   * Same pattern as getIdAttr, for the kind attribute.
   */
  public String getKindAttr()
  {
            String xPath = "@kind";
        xPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
 	  
        if (node == null)
        {
            return null;	
        }

        String value = node.getText();
    
        return value;
  }
 
  /**
   * Overwrites or adds the kind attribute and returns this for chaining.
   */
  public Member setKindAttr(String kind)
  {
        ((Element) domNode).addAttribute("kind", (String)(kind==null?null:(""+kind)));
        return this;
  }
  
  /**
   * Detaches only the first Name child, and any later Name children stay. removeAllName clears
   * them all.
   */
  public void removeName()
  {
            String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
  }
  
 
  /**
   * Index is zero-based. A negative index or one past the last Name child gives null: index -1
   * becomes [-1+1], which is position 0, and XPath has no such position.
   */
  public Name getName(int index)
  {
        // XPath positions start at 1, so the index is shifted inside the expression. Index 2
        // becomes *[name()='Name'][2+1], the third Name child.
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);

        if (node == null)
        {
            return null;	
        }
  
        IDom4jNodeObject nodeObject = new NameImpl();
        nodeObject.setDomNode(node);

        return (Name) nodeObject;
  } 
  
  /**
   * Matches Name children by element name test rather than by a name() predicate. Index 0 reads
   * the first one's text, and a missing one gives null.
   */
  public String getNameText(int index)
  {
            String xPath = "Name[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        xPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
 	  
        if (node == null)
        {
            return null;	
        }

        String value = node.getText();
    
        return value;
  } 
  

 
  /**
   * Gives one text entry per Name child, in the order selectNodes returns them.
   */
  public List getNameTextList()
  {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(xPath);

        List resultList = new ArrayList();

        for(int i=0; i<nodeList.size(); i++)
        {
            String value = null;

            Node oneNode = (Node) nodeList.get(i);

            value = oneNode.getText();

            resultList.add(value);
        }

        return resultList;  
  } 
    
  
  /**
   * Builds a fresh NameImpl for each Name child on every call. The wrappers are new objects, but
   * they share the underlying nodes, so edits through them show up in this member.
   */
  public List getNameList()
  {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(xPath);

        List resultList = new ArrayList();

        for(int i=0; i<nodeList.size(); i++)
        {
            Node oneNode = (Node) nodeList.get(i);

            IDom4jNodeObject nodeObject = new NameImpl();

            nodeObject.setDomNode(oneNode);

            resultList.add(nodeObject);
        }

        return resultList;  
  } 
 
 
  public Name addName()
  {
        // addElement appends a new child after the existing content. Repeated calls accumulate
        // Name elements rather than replacing one.
        Element element = ((Element) domNode).addElement("Name");

        IDom4jNodeObject nodeObject = new NameImpl();
        nodeObject.setDomNode(element);

        return (Name) nodeObject;
  } 
  
  public Name addNameOfNameComponentType()
  {
        Element element = ((Element) domNode).addElement("Name");
        // Marks the new element with an attribute whose name is literally "xsi:type". getType
        // below reads the same qualified name on the member itself.
        element.addAttribute("xsi:type", "NameComponentType");

        IDom4jNodeObject nodeObject = new NameImpl();
        nodeObject.setDomNode(element);

        return (Name) nodeObject;
  } 
  
  public Name addNameOfLocalStringMetaType()
  {
        Element element = ((Element) domNode).addElement("Name");
        // Same as addNameOfNameComponentType, but the xsi:type value is LocalStringMetaType.
        element.addAttribute("xsi:type", "LocalStringMetaType");

        IDom4jNodeObject nodeObject = new NameImpl();
        nodeObject.setDomNode(element);

        return (Name) nodeObject;
  } 
  
  /**
   * Creates the Name child and fills its text in one step, returning the wrapper for further
   * edits.
   */
  public Name addNameWithText(String text)
  {
        Element element = ((Element) domNode).addElement("Name");
        element.addText((String)(text==null?null:(""+text)));

        IDom4jNodeObject nodeObject = new NameImpl();
        nodeObject.setDomNode(element);

        return (Name) nodeObject;
  } 
  
  /**
   * Detaches the zero-based index-th Name child. An index with no match leaves the tree unchanged.
   * Later siblings shift down after a removal, so removing index 0 twice removes the first two
   * Name children.
   */
  public void removeName(int index)
  {
            String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
  } 
  
  /**
   * Detaches every Name child found by selectNodes, leaving other children of domNode in place.
   */
  public void removeAllName()
  {
            String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(xPath);

        for(int i=0; i<nodeList.size(); i++)
        {
            Node node = (Node) nodeList.get(i);
            node.detach();
        }
  }
  
  /**
   * Detaches only the first NameTopic child.
   */
  public void removeNameTopic()
  {
            String xPath = "*[name()='NameTopic']";
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
  }
 
  /**
   * Same zero-based indexing as getName: index 0 is *[name()='NameTopic'][0+1], the first
   * NameTopic child.
   */
  public NameTopic getNameTopic(int index)
  {
        String xPath = "*[name()='NameTopic'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);

        if (node == null)
        {
            return null;	
        }
  
        IDom4jNodeObject nodeObject = new NameTopicImpl();
        nodeObject.setDomNode(node);

        return (NameTopic) nodeObject;
  } 
  
 
  /**
   * Wraps each NameTopic child in a new NameTopicImpl that shares the underlying node.
   */
  public List getNameTopicList()
  {
        String xPath = "*[name()='NameTopic']";
        XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(xPath);

        List resultList = new ArrayList();

        for(int i=0; i<nodeList.size(); i++)
        {
            Node oneNode = (Node) nodeList.get(i);

            IDom4jNodeObject nodeObject = new NameTopicImpl();

            nodeObject.setDomNode(oneNode);

            resultList.add(nodeObject);
        }

        return resultList;  
  } 
 
 
  /**
   * Appends a new NameTopic element each call, even if some already exist.
   */
  public NameTopic addNameTopic()
  {
        Element element = ((Element) domNode).addElement("NameTopic");

        IDom4jNodeObject nodeObject = new NameTopicImpl();
        nodeObject.setDomNode(element);

        return (NameTopic) nodeObject;
  } 
  
  /**
   * Same as addNameTopic, but tags the new element with xsi:type set to RelationType.
   */
  public NameTopic addNameTopicOfRelationType()
  {
        Element element = ((Element) domNode).addElement("NameTopic");
        element.addAttribute("xsi:type", "RelationType");

        IDom4jNodeObject nodeObject = new NameTopicImpl();
        nodeObject.setDomNode(element);

        return (NameTopic) nodeObject;
  } 
  
  /**
   * Removes the zero-based index-th NameTopic child if there is one. Otherwise it does nothing.
   */
  public void removeNameTopic(int index)
  {
            String xPath = "*[name()='NameTopic'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
  } 
  
  /**
   * Detaches every NameTopic child of domNode.
   */
  public void removeAllNameTopic()
  {
            String xPath = "*[name()='NameTopic']";
        XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(xPath);

        for(int i=0; i<nodeList.size(); i++)
        {
            Node node = (Node) nodeList.get(i);
            node.detach();
        }
  }
  
  /**
   * Detaches only the first Affiliation child.
   */
  public void removeAffiliation()
  {
            String xPath = "*[name()='Affiliation']";
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
  }
 
  /**
   * Zero-based lookup of an Affiliation child. An index past the end gives null.
   */
  public Affiliation getAffiliation(int index)
  {
        String xPath = "*[name()='Affiliation'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);

        if (node == null)
        {
            return null;	
        }
  
        IDom4jNodeObject nodeObject = new AffiliationImpl();
        nodeObject.setDomNode(node);

        return (Affiliation) nodeObject;
  } 
  
 
  /**
   * Wraps each Affiliation child in a new AffiliationImpl bound to that node.
   */
  public List getAffiliationList()
  {
        String xPath = "*[name()='Affiliation']";
        XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(xPath);

        List resultList = new ArrayList();

        for(int i=0; i<nodeList.size(); i++)
        {
            Node oneNode = (Node) nodeList.get(i);

            IDom4jNodeObject nodeObject = new AffiliationImpl();

            nodeObject.setDomNode(oneNode);

            resultList.add(nodeObject);
        }

        return resultList;  
  } 
 
 
  /**
   * Appends a new Affiliation element each call.
   */
  public Affiliation addAffiliation()
  {
        Element element = ((Element) domNode).addElement("Affiliation");

        IDom4jNodeObject nodeObject = new AffiliationImpl();
        nodeObject.setDomNode(element);

        return (Affiliation) nodeObject;
  } 
  
  /**
   * Removes the zero-based index-th Affiliation child if present.
   */
  public void removeAffiliation(int index)
  {
            String xPath = "*[name()='Affiliation'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
  } 
  
  /**
   * Detaches every Affiliation child of domNode.
   */
  public void removeAllAffiliation()
  {
            String xPath = "*[name()='Affiliation']";
        XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(xPath);

        for(int i=0; i<nodeList.size(); i++)
        {
            Node node = (Node) nodeList.get(i);
            node.detach();
        }
  }
  
  /**
   * Wraps only the first Address child. If createAddress has been called twice, the second Address
   * is not returned here.
   */
  public Address getAddress()
  {
            String xPath = "*[name()='Address']";
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);

        if (node == null)
        {
            return null;	
        }
  
        IDom4jNodeObject nodeObject = new AddressImpl();
        nodeObject.setDomNode(node);

        return (Address) nodeObject;
  }

  /**
   * Appends an Address child directly on domNode without checking for an existing one. addAddress
   * below reaches the same goal through the person view instead.
   */
  public Address createAddress()
  {
        Element element = ((Element) domNode).addElement("Address");
  
        IDom4jNodeObject nodeObject = new AddressImpl();
        nodeObject.setDomNode(element);

        return (Address) nodeObject;
  }

  /**
   * Detaches only the first Address child.
   */
  public void removeAddress()
  {
            String xPath = "*[name()='Address']";
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
  }
  
  /**
   * Wraps the first AddressRef child, or returns null when there is none.
   */
  public AddressRef getAddressRef()
  {
            String xPath = "*[name()='AddressRef']";
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);

        if (node == null)
        {
            return null;	
        }
  
        IDom4jNodeObject nodeObject = new AddressRefImpl();
        nodeObject.setDomNode(node);

        return (AddressRef) nodeObject;
  }
  

  /**
   * Text of the first AddressRef child, or null when there is none.
   */
  public String getAddressRefText()
  {
            String xPath = "*[name()='AddressRef']";
        xPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
 	  
        if (node == null)
        {
            return null;	
        }

        String value = node.getText();

        return value;
  }

  /**
   * Appends an empty AddressRef element each call, even if one already exists.
   */
  public AddressRef createAddressRef()
  {
        Element element = ((Element) domNode).addElement("AddressRef");
  
        IDom4jNodeObject nodeObject = new AddressRefImpl();
        nodeObject.setDomNode(element);

        return (AddressRef) nodeObject;
  }    

  /**
   * Appends an AddressRef element that already carries the given text.
   */
  public AddressRef createAddressRefWithText(String addressRef)
  {
        Element element = ((Element) domNode).addElement("AddressRef");
        element.addText((String)(addressRef==null?null:(""+addressRef)));
  
        IDom4jNodeObject nodeObject = new AddressRefImpl();
        nodeObject.setDomNode(element);

        return (AddressRef) nodeObject;
  }    

  /**
   * Keeps a single AddressRef: it updates the first one if present and otherwise appends one.
   * Calling it twice with different texts leaves one AddressRef holding the second text, and the
   * method returns this for chaining.
   */
  public Member setAddressRefText(String addressRef)
  {
            Node node = domNode.selectSingleNode("*[name()='AddressRef']");

        if (node == null)
        {
            Element element = ((Element) domNode).addElement("AddressRef");
            element.setText((String)(addressRef==null?null:(""+addressRef)));
        }
        else
        {
            node.setText((String)(addressRef==null?null:(""+addressRef)));
        }

        return this;
  }  
  
  /**
   * Detaches only the first AddressRef child.
   */
  public void removeAddressRef()
  {
            String xPath = "*[name()='AddressRef']";
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
  }
  
  /**
   * Detaches only the first ElectronicAddress child.
   */
  public void removeElectronicAddress()
  {
            String xPath = "*[name()='ElectronicAddress']";
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
  }
 
  /**
   * Zero-based lookup of an ElectronicAddress child: index 1 is
   * *[name()='ElectronicAddress'][1+1], the second one.
   */
  public ElectronicAddress getElectronicAddress(int index)
  {
        String xPath = "*[name()='ElectronicAddress'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);

        if (node == null)
        {
            return null;	
        }
  
        IDom4jNodeObject nodeObject = new ElectronicAddressImpl();
        nodeObject.setDomNode(node);

        return (ElectronicAddress) nodeObject;
  } 
  
 
  /**
   * Wraps each ElectronicAddress child in a new ElectronicAddressImpl bound to that node.
   */
  public List getElectronicAddressList()
  {
        String xPath = "*[name()='ElectronicAddress']";
        XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(xPath);

        List resultList = new ArrayList();

        for(int i=0; i<nodeList.size(); i++)
        {
            Node oneNode = (Node) nodeList.get(i);

            IDom4jNodeObject nodeObject = new ElectronicAddressImpl();

            nodeObject.setDomNode(oneNode);

            resultList.add(nodeObject);
        }

        return resultList;  
  } 
 
 
  /**
   * Appends a new ElectronicAddress element each call.
   */
  public ElectronicAddress addElectronicAddress()
  {
        Element element = ((Element) domNode).addElement("ElectronicAddress");

        IDom4jNodeObject nodeObject = new ElectronicAddressImpl();
        nodeObject.setDomNode(element);

        return (ElectronicAddress) nodeObject;
  } 
  
  /**
   * Removes the zero-based index-th ElectronicAddress child if present. Later ones then shift down
   * by one.
   */
  public void removeElectronicAddress(int index)
  {
            String xPath = "*[name()='ElectronicAddress'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
  } 
  
  /**
   * Detaches every ElectronicAddress child of domNode.
   */
  public void removeAllElectronicAddress()
  {
            String xPath = "*[name()='ElectronicAddress']";
        XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(xPath);

        for(int i=0; i<nodeList.size(); i++)
        {
            Node node = (Node) nodeList.get(i);
            node.detach();
        }
  }

    /**
     * Binds the person view to this node if that has not happened yet, then hands the work to
     * PersonTypeImpl.
     */
    public Address addAddressOfPlaceType()
    { 
        if (personType.getDomNode() == null)
        {
            personType.setDomNode(this.getDomNode());
        }
        return personType.addAddressOfPlaceType();
    }
    
    /**
     * Unlike createAddress, this goes through the person view, after binding it to this node on
     * first use.
     */
    public Address addAddress()
    { 
        if (personType.getDomNode() == null)
        {
            personType.setDomNode(this.getDomNode());
        }
        return personType.addAddress();
    }
    
    /**
     * Delegates to the person view bound to this node, like addAddressOfPlaceType.
     */
    public AddressRef addAddressRefOfReferenceType()
    { 
        if (personType.getDomNode() == null)
        {
            personType.setDomNode(this.getDomNode());
        }
        return personType.addAddressRefOfReferenceType();
    }
    
    /**
     * Unlike createAddressRef, this goes through the person view, after binding it to this node on
     * first use.
     */
    public AddressRef addAddressRef()
    { 
        if (personType.getDomNode() == null)
        {
            personType.setDomNode(this.getDomNode());
        }
        return personType.addAddressRef();
    }

    /**
     *  Maps the xsi:type attribute to a type code:
     *  0 = PersonType, 1 = PartyType, 2 = ComplexMetaType, -1 = none or unknown
     */
    public int getType()
    {
        // Matches an attribute whose qualified name is exactly xsi:type, so the same type under
        // another prefix is not recognised.
        String xPath = "@*[name()='xsi:type']"; 
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
        {
            return -1;
        }
        
        String value = node.getText();
        // The comparison ignores case, so "partytype" maps to 1 just as "PartyType" does. Any
        // other value, such as RelationType, falls through to -1.
        if (value.equalsIgnoreCase("PersonType"))
        {
            return 0;
        }
        else if (value.equalsIgnoreCase("PartyType"))
        {
            return 1;
        }
        else if (value.equalsIgnoreCase("ComplexMetaType"))
        {
            return 2;
        }
        return -1;
    }

}
