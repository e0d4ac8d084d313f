package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseDurationType;
import org.dom4j.Node;

/**
 * Implementation for the typeDef: BaseDurationType
 *
 */
public class BaseDurationTypeImpl implements BaseDurationType,IDom4jNodeObject {
    /**
     * The instance of the corresponding XML document which parsed by the dom4j parser
     */ 
    private Node domNode; 
    /**
     * Return the org.dom4j.Node variable 
     *
     * @return Node
     *  	the org.dom4j.Node instance
     */ 
    public Node getDomNode() {
        return domNode;  
    }
     
    /**
     * Set the org.dom4j.Node variable
     *
     * @param Node domNode  
     */
    public void setDomNode(Node domNode) {
    	this.domNode = domNode; 
    }
     
    /** 
     * Return the first <code>Node</code> instance with the specified xpath
     * like "ns:order[1]/ns:item[1]"
     *
     * @param String nodeXPath
     * 		a specified xpath string
     * @return Object
     * 		the corresponding <code>IDom4jNodeObject</code> instance
     */
    public Object getNodeByXPath(String nodeXPath) {
		// The argument is spliced into a one-placeholder template. String.valueOf turns a null
		// argument into the literal path "null", so a null argument selects child elements named
		// null instead of failing.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;

		String name = node.getName();
		if(name == null)
			return null;

		IDom4jNodeObject object = null;
		
		try {
			// The wrapper class is found by naming convention: an element named Item maps to
			// org.fenlabex.elements.impl.ItemImpl. A missing class, a class that is not an
			// IDom4jNodeObject, or a failed construction all end in null. A null result therefore
			// does not tell a missing node from an unmapped one.
			object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
			object.setDomNode(node);
			return object;
		} catch(Exception ex) {
			return null;
		} 
	}
	
    /** 
     * Return the <code>Node</code> list with the specified xpath
     * like "ns:order[1]/ns:item[1]"
     *
     * @param String nodeXPath
     * 		a specified xpath string
     * @return List
     * 		the corresponding <code>IDom4jNodeObject</code> instance list
     */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";  
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		List nodes = (List)this.domNode.selectNodes(localPath);
		
		if(nodes == null)
			return null; 

		List resultList = new ArrayList();
		
		// A single unnamed or unmapped node makes the whole call return null, not a partial list.
		// A path that matches nothing gives an empty list.
		for(int i=0;i<nodes.size();i++) {

			Node node = (Node)nodes.get(i);
			
			IDom4jNodeObject object = null;
			
			try {
				String name = node.getName();
				if(name != null) {
					object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
					object.setDomNode(node);
					resultList.add(object);
				} else {
					return null;
				}
			} catch(Exception ex) {
				return null;
			} 
		}
		
		return resultList;
	}

    /** 
     * Return the string value of the specified xpath
     * like "ns:order[1]/ns:item[1]"
     *
     * @param String nodeXPath
     * 		a specified xpath string
     * @return String
     * 		return the string value of the entity specified by the xpath
     */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		String value = node.getText();

		return value;
	}
	

    /** 
     * Return the xml value of the specified node
     *
     * @return String
     * 		return the xml value of the node
     */
	public String asXML() {
		String xPath = ".";

		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)this.domNode.selectSingleNode(localPath);
		
		if(node == null)
			return null;
		
		return node.asXML();
	}
	
	public String getText() {
		String xPath = ".";

		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)this.domNode.selectSingleNode(localPath);

		if(node == null)
			return null;
		
		String value = node.getText();
		
		return value;
	}

	public BaseDurationType setText(String value) {
		String xPath = ".";

		String localPath = XPathBuilder.buildLocalPath(xPath);
		
		Node node = (Node)this.domNode.selectSingleNode(localPath);

		// When the context node is not found, the value is dropped without notice. The method
		// still returns this, so calls can be chained.
		if(node != null)
			node.setText(value == null?null:String.valueOf(value));
		
		return this;
	}
  
	
	/**
	 * Return the result whether verify the element value with the specified typeDef
	 * 
	 * @return boolean
	 * 		boolean value indicate whether verify correct
	 */
	public boolean validateType() {
		String text = this.getText();

		// Missing text fails validation, while empty text passes because the matcher is skipped
		// below.
		if(text == null)
			return false;

		// Every part is optional, but the order is fixed and the match must cover the whole text.
		// "P1DT2H30M" and "-P3D" pass, even "P" alone passes. "PT30M1H", lower-case "p1d" and "P1D
		// " with a trailing space fail.
		String pattern = "\\-?P(\\d+D)?(T(\\d+H)?(\\d+M)?(\\d+S)?(\\d+N)?(\\d{2}f)?)?(\\d+F)?((\\-|\\+)\\d{2}:\\d{2}Z)?";
		 
		boolean validateResult = true;
		// The pattern is never empty here, so only empty text takes this branch, and
		// validateResult stays true.
		if(pattern.equals("") || text.equals("")) {

		} else { 
			validateResult = Pattern.matches(pattern, text);
		}
		 
		return validateResult;
	}
 }
