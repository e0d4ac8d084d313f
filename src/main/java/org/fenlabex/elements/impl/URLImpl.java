/*
 * Wraps one dom4j node as a URL and reads or writes it through XPath queries made relative to that
 * node. After setDomNode stores the node, the lookup methods read values or build wrapper objects
 * reflectively, and the mutators rewrite its text, CDATA content, child XML or attributes in
 * place. Every query depends on that stored node, and the chainable mutators hand back this.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.URL;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class URLImpl	implements URL, IDom4jNodeObject {
	/**
	 * Must be supplied through setDomNode first, since the queries and mutators all start from it.
	 */
	private org.dom4j.Node domNode;
//  methods for IDom4jNodeObject
	public org.dom4j.Node getDomNode() {
		return this.domNode;
	}

	public void setDomNode(org.dom4j.Node pURL) {
		this.domNode = pURL;
	}

//  methods for XPath getXXXXByXPath()/getXPath()
	public Object getNodeByXPath(String nodeXPath) {
		// A null path is not rejected here: String.valueOf turns it into the text null before the
		// path is built.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		String name = node.getName();
		if (name == null) return null;
		IDom4jNodeObject nodeObject = null;
		
		// The class to instantiate comes from the element name: a node named Abstract needs
		// AbstractImpl in this package, and any reflection or cast failure ends in the catch and
		// gives null.
		try {
			// wrapper class is looked up by element name
			nodeObject = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." +name+"Impl")).newInstance();
			
			nodeObject.setDomNode(node);
			return nodeObject;
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * A single node that cannot be wrapped makes the whole call return null rather than a partial
	 * list.
	 */
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) return null;
		
		List resultList = new ArrayList();
		
		for ( int i=0; i<nodeList.size(); ++i) {
			org.dom4j.Node node = (org.dom4j.Node)nodeList.get(i);
			IDom4jNodeObject nodeObject = null;
			
			try {
				String name = node.getName();
				if (name == null) return null;
				nodeObject = (IDom4jNodeObject)(Class.forName("org.fenlabex.elements.impl." +name+"Impl")).newInstance();
				
				nodeObject.setDomNode(node);
				resultList.add(nodeObject);
			}
			catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * When several nodes match, only the first one's text is returned.
	 */
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		String value = node.getText();
		
		return value;
	}

	/**
	 * Each match contributes its text in document order; no matches give an empty list.
	 */
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null) return null;
		
		List resultList = new ArrayList();
		
		for ( int i=0; i<nodeList.size(); ++i) {
			org.dom4j.Node oneNode = (org.dom4j.Node)nodeList.get(i);
			
			try {
				resultList.add(oneNode.getText());
			}
			catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}

	/**
	 * The path is absolute from the document root, with positions added where siblings share a
	 * name.
	 */
	public String getXPath() {
		return this.domNode.getUniquePath();
	}

	/**
	 * Elements named Abstract, Comment, DataContent or LogContent get their text as a single CDATA
	 * child; any other match gets plain text, and no match raises NodeNotFoundException.
	 */
	public void setValueByXPath(String nodeXPath, String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) {
			throw new NodeNotFoundException();
		}
		String name = node.getName();
		if (name == null) throw new NodeNotFoundException();
		name = name.trim();
		// these elements keep their text as CDATA
		if (name.equals("Abstract") || 
			name.equals("Comment") ||
			name.equals("DataContent") || 
			name.equals("LogContent")) {
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
			contents.add(contentNode);
			((org.dom4j.Element)node).setContent(contents);
		}
		else {
			node.setText(text);
		}
	}

//  methods for local-XPath getXXXX()
	public String asXML() {
		String xPath = ".";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		return node.asXML();
	}

	/**
	 * Returns the wrapped node's text content, or null if the self lookup finds nothing.
	 */
	public String getText() {
		String xPath = ".";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		String value = node.getText();
		
		return value;
	}

	/**
	 * Existing children, CDATA included, are replaced by plain text.
	 */
	public URL setText(String text) {
		String xPath = ".";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return this;
		
		node.setText(text == null ? null : String.valueOf(text));
		
		return this;
	}

	/**
	 * Reports true as soon as one direct child is a CDATA section; deeper descendants are not
	 * examined.
	 */
	public boolean hasCDATA() throws XMLException {
        Element element = (Element) this.domNode;
        List contents = element.content();
        
        for (int i=0; i<contents.size(); ++i) {
            org.dom4j.Node child = (org.dom4j.Node) contents.get(i);
            if (child.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE) return true;
        }
        return false;
	}

	public String getXML() {
		String xPath = ".";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		return StringUtil.removeOutsideTag(node.asXML());
	}

	/**
	 * The node's serialized XML goes through StringUtil.filterAllTag before it is returned.
	 */
	public String getXMLText() {
		String xPath = ".";
		String localPath =  XPathBuilder.buildLocalPath(xPath);
		org.dom4j.Node node = domNode.selectSingleNode(localPath);
		if (node == null) return null;
		
		return StringUtil.filterAllTag(node.asXML());
	}

	public URL setContentCDATA(String content) {
		List contents = new ArrayList();
		CDATA contentNode = DocumentHelper.createCDATA(content == null ? null : String.valueOf(content));
		contents.add(contentNode);
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
	
	/**
	 * A null argument fails at once, and a fragment that will not parse inside the wrapper root
	 * raises XMLException with the existing content unchanged.
	 */
	public URL setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		if (domXML == null) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Document doc = null;
		
		try {
			String frag = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(frag);
		}
		catch (Exception ex) {
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		
		// The wrapper root's own tags are dropped here; only its contents move into the wrapped
		// element.
		org.dom4j.Node contentNode = doc.getRootElement();
		java.util.List eles = ((org.dom4j.Element)contentNode).content();
		// All nodes survive. Loose text, comments or CDATA in the input are kept.
		for ( int i=0; i<eles.size(); ++i ) {
			contents.add(eles.get(i));
		}
		((org.dom4j.Element)domNode).setContent(contents);
		return this;
	}
}
