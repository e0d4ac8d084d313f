/*
 * Wraps one dom4j element used as a title and offers XPath lookup, text and content replacement,
 * serialization and xml:lang handling on it. Setters return this object so calls can be chained.
 * Caller paths are placed in a template, passed through XPathBuilder.buildLocalPath and evaluated
 * relative to the wrapped node, so setDomNode must be called first. Found elements are wrapped
 * again by reflection from their names. A single LocalStringType helper shares the node, bound on
 * first use, and also performs validation.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.Title;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class TitleImpl implements Title, IDom4jNodeObject {


	/**
	 * This is the node every query starts from. Content setters and hasCDATA cast it to Element.
	 */
	private Node domNode;
	@Override
	public Node getDomNode() {
		return domNode;
	}

	@Override
	public void setDomNode(Node domNode) {
		this.domNode = domNode;
	}
	
	/**
	 * The helper gets this object's node the first time it is requested while its own is null. It
	 * is never rebound afterwards.
	 */
	LocalStringTypeImpl localStringType = new LocalStringTypeImpl();
	
	@Override
	public LocalStringType getLocalStringType() {
		if (localStringType.getDomNode() == null)
			localStringType.setDomNode(getDomNode());
		return localStringType;
		
	}

	@Override
	public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		// A null path argument becomes the string "null" through String.valueOf before the builder
		// sees it.
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String name = node.getName();
		if (name == null)
			return null;
		IDom4jNodeObject object = null;
		try {
			// Reflection maps the element name to a class in this package, so a Title match
			// becomes a TitleImpl bound to that node. Any failure yields null.
			object = (IDom4jNodeObject) (Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
			object.setDomNode(node);
			return object;
		} catch (Exception ex) {
			return null;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		List resultList = new ArrayList();
		for (int i = 0;i < nodeList.size();i++){
			Node node = (Node) nodeList.get(i);
			IDom4jNodeObject object = null;
			try {
				String name = node.getName();
				// One unnameable or unwrappable node discards the results gathered so far and
				// returns null.
				if (name == null)
					return null;
				object = (IDom4jNodeObject) (Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance());
				object.setDomNode(node);
				resultList.add(object);
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	@Override
	public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		List nodeList = domNode.selectNodes(localPath);
		if (nodeList == null)
			return null;
		List resultList = new ArrayList();
		for (int i = 0;i < nodeList.size();i++){
			Node node = (Node) nodeList.get(i);
			try {
				// Each matched node contributes its text, and the list keeps the match order.
				resultList.add(node.getText());
			} catch (Exception ex) {
				return null;
			}
		}
		return resultList;
	}
	
	@Override
	public String getXPath() {
		return domNode.getUniquePath();
	}
	
	@Override
	public void setValueByXPath(String nodeXPath,String text) throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		// A missing target is an error here, while the getters answer null.
		if (node == null)
			throw new NodeNotFoundException();
		String name = node.getName();
		if (name == null)
			throw new NodeNotFoundException();
		name = name.trim();
		// For the four listed element names the text is wrapped in one CDATA section that replaces
		// all children. Any other node has its text set directly.
		if((name.equals("Abstract"))||(name.equals("Comment"))||(name.equals("DataContent"))||(name.equals("LogContent"))){
			List contents = new ArrayList();
			CDATA contentNode = DocumentHelper.createCDATA((text==null)?null:String.valueOf(text));
			contents.add(contentNode);
			((Element)node).setContent(contents);
		}else{
			node.setText(text);
		}
	}
	@Override
	public String asXML() {
		// "." is routed through the same builder, and a null result means the builder's path
		// selected nothing.
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		return node.asXML();
	}
	@Override
	public String getText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}
	@Override
	public Title setText(String text) {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node != null){
			// A null text is passed through as null. If the lookup finds nothing, nothing changes.
			node.setText((text==null)?null:String.valueOf(text));
		}
		return this;
	}
	@Override
	public boolean hasCDATA() throws XMLException {
		// Direct children only: the first CDATA child found answers true, and grandchildren are
		// never inspected.
		Element element = (Element) domNode;
		List contents = element.content();
		for (int i = 0 ; i < contents.size(); i++){
			Node child = (Node) contents.get(i);
			if (child.getNodeType() == Node.CDATA_SECTION_NODE){
				return true;
			}
		}
		return false;
	}
	@Override
	public String getXML() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		// Serialization goes through StringUtil.removeOutsideTag, and is null when the lookup
		// fails.
		return StringUtil.removeOutsideTag(node.asXML());
	}
	@Override
	public String getXMLText() {
		String xPath = ".";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		// Like getXML, but the serialized node goes through StringUtil.filterAllTag.
		return StringUtil.filterAllTag(node.asXML());
	}
	@SuppressWarnings("unchecked")
	@Override
	public Title setContentCDATA(String content) {
		List contents = new ArrayList();
		// A single CDATA node becomes the entire content, replacing text and child elements alike.
		CDATA contentNode = DocumentHelper.createCDATA((content==null)?null:String.valueOf(content));
		contents.add(contentNode);
		((Element)domNode).setContent(contents);
		return this;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Title setContentXML(String domXML) throws XMLException {
		List contents = new ArrayList();
		Document doc = null;
		if (domXML == null) {
			// Without this check, "<fragment>null</fragment>" would parse and store the word null
			// as content.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		try{
			// The wrapper root lets several sibling elements parse as one document. All the
			// nodes under it are kept, so loose text is kept too.
			String fragment = "<fragment>" + domXML + "</fragment>";
			doc = DocumentHelper.parseText(fragment);
		} catch (Exception ex) {
			// Malformed input, such as an unclosed tag, surfaces as XMLException, and the parser's
			// exception is discarded.
			throw new XMLException("输入的字符串不是合法的XML片段");
		}
		Node contentNode = doc.getRootElement();
		List elements = ((Element)contentNode).content();
		for (int i = 0; i < elements.size(); i++){
			// Every node under the wrapper root, in document order, becomes the new content of the
			// wrapped element.
			contents.add(elements.get(i));
		}
		((Element)domNode).setContent(contents);
		return this;
	}
	
	@Override
	public String getLangAttr() {
		String xPath = "@xml:lang";
		String localPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(localPath);
		if (node == null)
			return null;
		String value = node.getText();
		return value;
	}

	@Override
	public Title setLangAttr(String lang) {
		// The raw path is used here. The attribute's text is updated when it exists, and added
		// when it does not.
		Node node = domNode.selectSingleNode("@xml:lang");
		if (node == null) {
			((Element)domNode).addAttribute("xml:lang",(lang==null)?null:String.valueOf(lang));
		} else {
			node.setText((lang==null)?null:String.valueOf(lang));
		}
		return this;
	}
	
	@Override
	public boolean validateType() {
		// Validation is fully delegated to the lazily bound LocalStringType helper.
		if (localStringType.getDomNode() == null)
			localStringType.setDomNode(getDomNode());
		return localStringType.validateType();
	}
}
