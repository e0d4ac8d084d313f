/*
 * Wraps one dom4j node as a MemberRef and lets callers read and change its text, its child
 * content, its idref, xpath and href attributes, and nodes reached from it by XPath. Every method
 * works on the node held in domNode, so setDomNode must be called before any other method or the
 * call fails with a NullPointerException. XPath lookups first pass the caller's expression through
 * StringUtil.replace and XPathBuilder.buildLocalPath, then evaluate it relative to that node.
 * Matches can be wrapped in new ...Impl objects chosen by node name. getReferenceType hands the
 * same node to a ReferenceTypeImpl, and setters return this so calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ReferenceType;
import org.fenlabex.datatypes.impl.ReferenceTypeImpl;
import org.fenlabex.elements.MemberRef;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class MemberRefImpl implements org.fenlabex.elements.MemberRef,
		IDom4jNodeObject {

/*****************Internal Use Method begin***********************************************************************************/


public Node getDomNode(){
	return this.domNode;
}

/**
 * Rebinding here does not move the ReferenceTypeImpl returned by getReferenceType. Once that child
 * has a non-null node it keeps the one it first received.
 */
public void setDomNode(Node domNode){
	this.domNode = domNode;
}


/*****************Internal Use Method end***********************************************************************************/


/*****************Property Implement begin***********************************************************************************/


private Node domNode;


/*****************Property Implement end***********************************************************************************/


/*****************Children Element begin***********************************************************************************/


	ReferenceTypeImpl referenceType = new ReferenceTypeImpl();	

	/**
	 * The child wrapper is bound lazily to this object's current node, so the same instance comes
	 * back on every call. If this runs before setDomNode, the child receives null and stays
	 * unbound, and a later call binds it.
	 */
	public ReferenceType getReferenceType() {
		if (referenceType.getDomNode() == null){
			referenceType.setDomNode(this.getDomNode());
		}
		return referenceType;
	}



/*****************Children Element end***********************************************************************************/


	public MemberRefImpl(){		
	}


/*****************General Properties begin***********************************************************************************/


					public Object getNodeByXPath(String nodeXPath){
						// The caller's expression replaces the placeholder through
						// StringUtil.replace. Because String.valueOf turns a null argument into
						// the text "null", a null path is evaluated as that word rather than
						// raising an error.
						String xPath = "${nodeXPath}";
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						xPath = XPathBuilder.buildLocalPath(xPath);
						// Only the first match is used, and no match gives null rather than an
						// exception.
						Node node = domNode.selectSingleNode(xPath);
						if (node == null){
							return null;
						}
						
						// Without a name no wrapper class can be looked up, so a nameless match
						// gives null.
						String name = node.getName();
						if (name == null){
							return null;
						}
						IDom4jNodeObject object = null;
						try{
							// The wrapper class is chosen by the matched node's name, so a node
							// named MemberRef yields org.fenlabex.elements.impl.MemberRefImpl. A
							// missing class, a class that is not an IDom4jNodeObject, or a failed
							// instantiation all end in null.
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
							// Matches are wrapped in the order selectNodes returns them. If any
							// one node has no name, or its name maps to no loadable
							// IDom4jNodeObject class, the whole call returns null and the wrappers
							// built so far are dropped.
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
						
						// Returns the text of the first match only; when the expression selects an
						// attribute, this is the attribute's value.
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
							// Texts are collected in match order, one entry per matched node.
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
						// dom4j builds this path from the document root and adds position
						// predicates where siblings share a name, so it can locate this node
						// again.
						return domNode.getUniquePath();
					}
				
					public void setValueByXPath(String nodeXPath, String value) throws XMLException{
						String xPath = "${nodeXPath}";
						xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
						xPath = XPathBuilder.buildLocalPath(xPath);
						Node node = domNode.selectSingleNode(xPath);
						if (node == null){
							// Unlike the getters, a missing target is an error here, not a null
							// result.
							throw new NodeNotFoundException();
						}
						
						String name = node.getName();
						if (name == null){
							throw new NodeNotFoundException();
						}
						name = name.trim();
						// A node named Abstract, Comment, DataContent or LogContent loses all of
						// its children and gets one CDATA section holding the value, so a value
						// like "a<b" is kept as written. Any other node has its text replaced
						// through setText.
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
				// Looks up "." through the same local-path step used for all lookups and
				// serializes the match with its own tags; null if nothing matches.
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
		
			/**
			 * When the "." lookup finds nothing, nothing changes, and this is still returned.
			 */
			public MemberRef setText(String content){
				String xPath = ".";
				xPath = XPathBuilder.buildLocalPath(xPath);
				Node node = domNode.selectSingleNode(xPath);
				if (node != null){
					node.setText(content);
				}
				return this;
			}			
/*****************General Properties end***********************************************************************************/


				public boolean hasCDATA() throws org.fenlabex.XMLException {
					// Only direct children are examined, so CDATA inside a nested element does not
					// count. domNode has to be an Element for the cast to succeed.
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
					
					// Same lookup as asXML; the serialized node is then passed through
					// StringUtil.removeOutsideTag.
					return (org.fenlabex.StringUtil.removeOutsideTag(node.asXML()));
				}
				
				public String getXMLText() {
					String xPath = ".";
					xPath = XPathBuilder.buildLocalPath(xPath);
					Node node = domNode.selectSingleNode(xPath);
					if (node == null){
						return null;
					}
					
					// Same lookup as asXML; the serialized node is then passed through
					// StringUtil.filterAllTag.
					return (org.fenlabex.StringUtil.filterAllTag(node.asXML()));
				}
				
				/**
				 * Every existing child, text or element, is replaced by a single CDATA section
				 * holding content.
				 */
				public MemberRef setContentCDATA(String content) {
					List contents = new ArrayList();
					CDATA contentNode = DocumentHelper.createCDATA(content);
					contents.add(contentNode);
					((Element)domNode).setContent(contents);
					return this;
				}
				

				public MemberRef setContentXML(String domXML) throws org.fenlabex.XMLException{
					List contents = new ArrayList();
					// A null argument raises the same exception and message as a parse failure.
					if (domXML == null){
						throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
					}
					
					Document doc = null;
					try{
						// Wrapping the input in one root element lets a string with several
						// top-level nodes, or plain text, parse as a document. Input that is not
						// well-formed inside that wrapper raises XMLException.
						String myDomXML = "<fragment>" + domXML + "</fragment>";
						doc = DocumentHelper.parseText(myDomXML);
					}catch(Exception ex){
						throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
					}
					Node contentNode = doc.getRootElement();
					// All child nodes are kept. For "a<b/>c" the content becomes a, <b/> and c,
					// and an empty string clears the content.
					List eles = ((Element)contentNode).content();
					for (int i=0; i<eles.size(); i++){
						contents.add(eles.get(i));
					}
					
					((Element)domNode).setContent(contents);
					return this;
				}
				




	/**
	 * Returns the idref attribute's value, or null when the attribute is absent.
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
				 * Writes idref, replacing any value already there; domNode has to be an Element.
				 * The xpath and href setters below work the same way.
				 */
				public MemberRef setIdrefAttr(String attri){
					((Element)domNode).addAttribute("idref",  attri);
					return this;
				}

	/**
	 * Reads the xpath attribute through the same local-path lookup; null when it is absent.
	 */
	public String getXpathAttr() {
		String xPath = "@xpath";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		
		String nodeResult = (String)node.getText();
		return nodeResult;
	}
				public MemberRef setXpathAttr(String attri){
					((Element)domNode).addAttribute("xpath",  attri);
					return this;
				}

	/**
	 * Reads the href attribute; null when it is absent.
	 */
	public String getHrefAttr() {
		String xPath = "@href";
		xPath = XPathBuilder.buildLocalPath(xPath);
		Node node = domNode.selectSingleNode(xPath);
		if (node == null){
			return null;
		}
		
		String nodeResult = (String)node.getText();
		return nodeResult;
	}
				public MemberRef setHrefAttr(String attri){
					((Element)domNode).addAttribute("href",  attri);
					return this;
				}


}
