/*
 * Wraps one dom4j node as a MetaDescription and lets callers read and change its text, its child
 * content, its name and idref attributes, and nodes reached from it by XPath. All work goes
 * through the node stored in domNode, so setDomNode has to come first. XPath lookups pass the
 * caller's expression through StringUtil.replace and XPathBuilder.buildLocalPath before evaluating
 * it against that node. The by-XPath lookups can wrap matches in ...Impl objects chosen by node
 * name, and a failure there gives null instead of an exception. Setters return this for chaining.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.MetaDescription;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class MetaDescriptionImpl implements org.fenlabex.elements.MetaDescription,
		IDom4jNodeObject {

/*****************Internal Use Method begin***********************************************************************************/


public Node getDomNode(){
	return this.domNode;
}

/**
 * domNode can be replaced at any time; it is not checked for null here.
 */
public void setDomNode(Node domNode){
	this.domNode = domNode;
}


/*****************Internal Use Method end***********************************************************************************/


/*****************Property Implement begin***********************************************************************************/


private Node domNode;


/*****************Property Implement end***********************************************************************************/


	public MetaDescriptionImpl(){		
	}


/*****************General Properties begin***********************************************************************************/


					public Object getNodeByXPath(String nodeXPath){
						String xPath = "${nodeXPath}";
						// String.valueOf turns a null expression into the text "null" before it is
						// substituted for the placeholder.
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						xPath = XPathBuilder.buildLocalPath(xPath);
						// Only the first match is used; no match gives null.
						Node node = domNode.selectSingleNode(xPath);
						if (node == null){
							return null;
						}
						
						String name = node.getName();
						if (name == null){
							return null;
						}
						IDom4jNodeObject object = null;
						try{
							// The match's own name picks the class, so a node named
							// MetaDescription becomes a new MetaDescriptionImpl bound to it. Any
							// failure to load, cast or create the wrapper gives null.
							object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
							object.setDomNode(node);
							return object;
						}catch(Exception ex){
							return null;
						}
					}
					
					

					
					public List getNodesByXPath(String nodeXPath){
						String xPath = "${nodeXPath}";
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						xPath = XPathBuilder.buildLocalPath(xPath);						
						List nodeList = domNode.selectNodes(xPath);
						if (nodeList == null){
							return null;
						}else{
							List resultList = new ArrayList();
							// If any matched node cannot be wrapped, the whole result is null,
							// even when earlier nodes succeeded; otherwise the list keeps match
							// order.
							for (int i=0; i<nodeList.size(); i++){
								Node node = (Node)nodeList.get(i);
								IDom4jNodeObject object = null;
								try{
									String name = node.getName();
									if (name == null){
										return null;
									}
									object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
									object.setDomNode(node);
									resultList.add(object);
								}catch(Exception ex){
									return null;
								}
							}
							return resultList;
						}					
					}
					
					

					
					public String getValueByXPath(String nodeXPath){
						String xPath = "${nodeXPath}";
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						xPath = XPathBuilder.buildLocalPath(xPath);
						Node node = domNode.selectSingleNode(xPath);
						if (node == null){
							return null;
						}
						
						// For an attribute match this is its value; for an element it is the text
						// dom4j reports for it.
						String nodeResult = (String)node.getText();
						return nodeResult;
					}
					
					

					
					public List getValuesByXPath(String nodeXPath){						
						String xPath = "${nodeXPath}";
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						xPath = XPathBuilder.buildLocalPath(xPath);						
						List nodeList = domNode.selectNodes(xPath);
						if (nodeList == null){
							return null;
						}else{
							List resultList = new ArrayList();
							// Collects each match's text in order, without wrapping the nodes.
							for (int i=0; i<nodeList.size(); i++){
								Node node = (Node)nodeList.get(i);
								try{
									resultList.add(node.getText());
								}catch(Exception ex){
									return null;
								}
							}
							return resultList;
						}
					}

					public String getXPath(){
						// dom4j's unique path starts at the document root and uses position
						// predicates to tell same-named siblings apart.
						return domNode.getUniquePath();
					}
				
					public void setValueByXPath(String nodeXPath, String value) throws XMLException{
						String xPath = "${nodeXPath}";
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						xPath = XPathBuilder.buildLocalPath(xPath);
						Node node = domNode.selectSingleNode(xPath);
						// A missing target or a nameless node raises NodeNotFoundException instead
						// of returning quietly.
						if (node == null){
							throw new NodeNotFoundException();
						}
						
						String name = node.getName();
						if (name == null){
							throw new NodeNotFoundException();
						}
						name = name.trim();
						// For the four listed names the value replaces all existing children as a
						// single CDATA section. Other nodes get plain text through setText, which
						// dom4j escapes when serializing.
						if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent")){
							List contents = new ArrayList();
							CDATA contentNode = DocumentHelper.createCDATA(value);
							contents.add(contentNode);
							((Element)node).setContent(contents);
						}else{
							node.setText(value);
						}					
					}
					
					
				
			public String asXML(){
				String xPath = ".";
				xPath = XPathBuilder.buildLocalPath(xPath);
				// The "." lookup is relative to domNode; asXML returns the node's markup including
				// its own tags, or null if nothing is found.
				Node node = domNode.selectSingleNode(xPath);
				if (node == null){
					return null;
				}
			
				return node.asXML();
			}
		
			public String getText(){
				String xPath = ".";
				xPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if (node == null){
					return null;
				}
			
				String nodeResult = (String)node.getText();
				return nodeResult;
			}
		
			public MetaDescription setText(String content){
				String xPath = ".";
				xPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				// A failed lookup leaves the node unchanged but still returns this.
				if (node != null){
					node.setText(content);
				}
				return this;
			}			
/*****************General Properties end***********************************************************************************/


				public boolean hasCDATA() throws org.fenlabex.XMLException {
					// Reports true as soon as one direct child is a CDATA section; deeper
					// descendants are not searched.
					Element e = (Element)domNode;
					List contents = e.content();
					for (int i=0; i<contents.size(); i++){
						Node n = (Node)contents.get(i);
						if (n.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE) {
							return true;
						}
					}
					return false;
				}
				
				
				public String getXML(){
					String xPath = ".";
					xPath = XPathBuilder.buildLocalPath(xPath);
					Node node = domNode.selectSingleNode(xPath);
					if (node == null){
						return null;
					}
					
					// Serializes the node, then strips it through StringUtil.removeOutsideTag.
					return (org.fenlabex.StringUtil.removeOutsideTag(node.asXML()));
				}
				
				public String getXMLText() {
					String xPath = ".";
					xPath = XPathBuilder.buildLocalPath(xPath);
					Node node = domNode.selectSingleNode(xPath);
					if (node == null){
						return null;
					}
					
					// Serializes the node, then passes it through StringUtil.filterAllTag.
					return (org.fenlabex.StringUtil.filterAllTag(node.asXML()));
				}
				
				/**
				 * All current children are discarded in favour of one CDATA section with the given
				 * content.
				 */
				public MetaDescription setContentCDATA(String content) {
					List contents = new ArrayList();
					CDATA contentNode = DocumentHelper.createCDATA(content);
					contents.add(contentNode);
					((Element)domNode).setContent(contents);
					return this;
				}
				

				public MetaDescription setContentXML(String domXML) throws org.fenlabex.XMLException{
					List contents = new ArrayList();
					// Null input is refused with the same exception and message used for
					// unparsable input.
					if (domXML == null){
						throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
					}
					
					Document doc = null;
					try{
						// The added root makes multi-node or text-only fragments parseable. Input
						// that is not well-formed inside it ends in XMLException, and this node is
						// left as it was.
						String myDomXML = "<fragment>" + domXML + "</fragment>";
						doc = DocumentHelper.parseText(myDomXML);
					}catch(Exception ex){
						throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
					}
					Node contentNode = doc.getRootElement();
					// All nodes survive: text or CDATA between elements in domXML is kept,
					// and an empty string empties this element.
					List eles = ((Element)contentNode).content();
					for (int i=0; i<eles.size(); i++){
						contents.add(eles.get(i));
					}
					
					((Element)domNode).setContent(contents);
					return this;
				}
				




	/**
	 * Returns the name attribute's value, or null when the attribute is absent.
	 */
	public String getNameAttr() {
		String xPath = "@name";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		
		String nodeResult = (String)node.getText();
		return nodeResult;
	}
				/**
				 * Sets name, overwriting any earlier value; domNode has to be an Element.
				 */
				public MetaDescription setNameAttr(String attri){
					((Element)domNode).addAttribute("name",  attri);
					return this;
				}

	/**
	 * Returns idref through the same local-path lookup; null if it is absent.
	 */
	public String getIdrefAttr() {
		String xPath = "@idref";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		
		String nodeResult = (String)node.getText();
		return nodeResult;
	}
				/**
				 * Sets idref, overwriting any earlier value; domNode has to be an Element.
				 */
				public MetaDescription setIdrefAttr(String attri){
					((Element)domNode).addAttribute("idref",  attri);
					return this;
				}


}
