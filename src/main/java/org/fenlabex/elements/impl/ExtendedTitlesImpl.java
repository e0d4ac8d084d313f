/*
 * Wraps one dom4j node that holds ExtendedTitle child elements, and reads, adds and removes those
 * children through XPath queries run against the wrapped node. The generic by-XPath methods
 * rebuild a path from the caller's string, select matching nodes, and either return their text or
 * wrap each node in an implementation class chosen by the node's element name. The
 * ExtendedTitle-specific methods match children with a name() predicate and wrap each result
 * directly in ExtendedTitleImpl. All of them share the single domNode field, so setDomNode must be
 * called before anything else.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.ExtendedTitle;
import org.fenlabex.elements.ExtendedTitles;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ExtendedTitlesImpl implements ExtendedTitles, IDom4jNodeObject {
	
	/**
	 * The wrapped node that every query and edit starts from; while it is unset, each method that
	 * dereferences it throws NullPointerException.
	 */
	private Node domNode;
	
	public Node getDomNode() {
		return domNode;
	}

	public void setDomNode(Node _domNode) {
		this.domNode = _domNode;
	}

	public Object getNodeByXPath(String nodeXPath) {
		// The argument is written into a placeholder template, and String.valueOf turns a null
		// argument into the literal text "null" rather than failing.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null) return null;
		
		String name = aNode.getName();
		if (name == null) return null;

		IDom4jNodeObject nodeObject = null;
		try {
			// The wrapper class is found by naming convention, so a matched element named
			// ExtendedTitle is wrapped in org.fenlabex.elements.impl.ExtendedTitleImpl; any
			// failure to load, create or cast that class makes the method return null.
			nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
		} catch (Exception ex) {return null;}
		nodeObject.setDomNode(aNode);
	
		return nodeObject;
	}

	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(localPath);
		if (aNodeList == null) return null;
		List resultList = new ArrayList();
		
		for (int i = 0; i < aNodeList.size(); i++) {
			Node aNode = (Node)aNodeList.get(i);

			IDom4jNodeObject nodeObject = null;
			try {
		            String name = aNode.getName();
		            // A single unnamed or unmappable node makes the whole call return null, so the
		            // caller gets either every match wrapped or no list at all.
		            if (name == null) return null;
			    nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
			} catch (Exception ex) {return null;}
			nodeObject.setDomNode(aNode);
			
			resultList.add(nodeObject);
		}
		return resultList;
	}

	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null) return null;
		
		// getText gives the node's text value, so the caller gets a string whether the match is an
		// element or an attribute.
		String value = aNode.getText();
		return value;
	}

	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List aNodeList = domNode.selectNodes(localPath);
		if (aNodeList == null) return null;
		List resultList = new ArrayList();
		
		for (int i = 0; i < aNodeList.size(); i++) {
			Node oneNode = (Node)aNodeList.get(i);
			try {
				resultList.add(oneNode.getText());
			} catch (Exception ex) {return null;}
		}
		return resultList;
	}
	public String getXPath() {
		// The unique path is computed from the node's current place in the document, so it changes
		// if siblings are added or removed before it.
		return domNode.getUniquePath();
	}
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null) throw new NodeNotFoundException();
		
		String name = aNode.getName();
		if (name == null) throw new NodeNotFoundException();
		name = name.trim();
		// The element's name is trimmed before this check; for these four names the whole content
		// becomes one CDATA section, so markup characters in the text are kept literally.
		if (name.equals("Abstract") ||
		    name.equals("Comment") ||
		    name.equals("DataContent") ||
		    name.equals("LogContent")) {
			List contents = new ArrayList();
			// setContent replaces every existing child of the element, including nested elements,
			// with this single CDATA node.
			CDATA contentNode = DocumentHelper.createCDATA(text == null? null: String.valueOf(text));
			contents.add(contentNode);
			((Element)aNode).setContent(contents);
		} else {
			// Every other name, including attributes, has its text set directly.
			aNode.setText(text);
		}
	}

	public String asXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node aNode = domNode.selectSingleNode(localPath);
		if (aNode == null) return null;
		return aNode.asXML();
	}
	   public void removeExtendedTitle() {
	       // This variant selects only the first ExtendedTitle child, so it removes one title per
	       // call and does nothing when there is none.
	       String xPath = "*[name()='ExtendedTitle']";
	       XPathBuilder.buildLocalPath(xPath);
	       Node aNode = domNode.selectSingleNode(xPath);
	       if (aNode != null) {
	            aNode.detach();
	       }
	       
	    }

	    public ExtendedTitle getExtendedTitle(int index) {
	        // Callers pass a zero-based index while XPath positions start at 1, so index 0 becomes
	        // [0+1] and selects the first ExtendedTitle child.
	        String xPath = "*[name()='ExtendedTitle'][${index}+1]";
	        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	        XPathBuilder.buildLocalPath(xPath);
	        Node aNode = domNode.selectSingleNode(xPath);
	        
	        // An index that is negative or not smaller than the number of titles matches nothing
	        // and yields null.
	        if (aNode == null) return null;
	        IDom4jNodeObject nodeObject = new ExtendedTitleImpl();
	        nodeObject.setDomNode(aNode);
	        
	        return (ExtendedTitle)nodeObject;
	    }

	    public String getExtendedTitleText(int index) {
	        // Same zero-based indexing as getExtendedTitle, for example index 2 selects the third
	        // title, but only its text is returned.
	        String xPath = "ExtendedTitle[${index}+1]";
	        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	        String localPath = XPathBuilder.buildLocalPath(xPath);
	        Node aNode = domNode.selectSingleNode(localPath);
	        if (aNode == null) return null;

	        String value = aNode.getText();
	        return value;
	    }

	    public List getExtendedTitleTextList() {
	        String xPath = "*[name()='ExtendedTitle']";
	        XPathBuilder.buildLocalPath(xPath);
	        // The name() predicate compares the full qualified name, so a child written with a
	        // namespace prefix does not match.
	        List nodeList = domNode.selectNodes(xPath);
	        
	        List resultList = new ArrayList();
	        // Text values come back in document order, and a title with no content contributes an
	        // empty string.
	        for (int i = 0; i < nodeList.size(); i++) {
	            Node oneNode = (Node)nodeList.get(i);
	            
	            String value = oneNode.getText();
	            resultList.add(value);
	        }
	        
	        return resultList;
	    }

	    public List getExtendedTitleList() {
	        String xPath = "*[name()='ExtendedTitle']";
	        XPathBuilder.buildLocalPath(xPath);
	        List nodeList = domNode.selectNodes(xPath);
	        
	        List resultList = new ArrayList();
	        for (int i = 0; i < nodeList.size(); i++) {
	            Node oneNode = (Node)nodeList.get(i);
	            
	            // Each match is wrapped in ExtendedTitleImpl directly, without the name-based
	            // reflection used by getNodesByXPath.
	            IDom4jNodeObject nodeObject = new ExtendedTitleImpl();
	            nodeObject.setDomNode(oneNode);
	            resultList.add(nodeObject);
	        }
	        
	        return resultList;
	    }

	    public ExtendedTitle addExtendedTitle() {

	        // addElement appends the new child after all existing children, so with three titles
	        // already present the new one is reached with index 3.
	        Element newElement = ((Element)domNode).addElement("ExtendedTitle");
	        IDom4jNodeObject nodeObject = new ExtendedTitleImpl();
	        nodeObject.setDomNode(newElement);
	        
	        return (ExtendedTitle)nodeObject;
	    }


	    public ExtendedTitle addExtendedTitleOfNameComponentType () {
	        Element newElement = ((Element)domNode).addElement("ExtendedTitle");
	        // The type is written as a plain attribute named xsi:type with a fixed value, and no
	        // text is added.
	        newElement.addAttribute("xsi:type", "NameComponentType");
	        IDom4jNodeObject nodeObject = new ExtendedTitleImpl();
	        nodeObject.setDomNode(newElement);
	        
	        return (ExtendedTitle)nodeObject;
	    }
	    public ExtendedTitle addExtendedTitleOfLocalStringMetaType() {
	        Element newElement = ((Element)domNode).addElement("ExtendedTitle");
	        newElement.addAttribute("xsi:type", "LocalStringMetaType");
	        IDom4jNodeObject nodeObject = new ExtendedTitleImpl();
	        nodeObject.setDomNode(newElement);
	        
	        return (ExtendedTitle)nodeObject;
	    }

	    public ExtendedTitle addExtendedTitleWithText(String text) {
	        Element newElement = ((Element)domNode).addElement("ExtendedTitle");
	        // String.valueOf leaves a non-null string unchanged, and a null text is passed through
	        // as null.
	        newElement.addText(text == null? null: String.valueOf(text));
	        IDom4jNodeObject nodeObject = new ExtendedTitleImpl();
	        nodeObject.setDomNode(newElement);
	        
	        return (ExtendedTitle)nodeObject;
	    }
	    public void removeExtendedTitle(int index) {
	        String xPath = "*[name()='ExtendedTitle'][${index}+1]";
	        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
	        XPathBuilder.buildLocalPath(xPath);
	        Node aNode = domNode.selectSingleNode(xPath);
	        if (aNode != null) {
	            aNode.detach();
	        }
	        
	    }

	    public void removeAllExtendedTitle() {
	        String xPath = "*[name()='ExtendedTitle']";
	        XPathBuilder.buildLocalPath(xPath);
	        List aNodeList = domNode.selectNodes(xPath);
	        // Each ExtendedTitle child found by the query is detached from the wrapped element;
	        // when there are none the loop does not run.
	        for (int i = 0; i < aNodeList.size(); i++) {
	            Node aNode = (Node)aNodeList.get(i);
	            aNode.detach();
	        }
	    }
}
