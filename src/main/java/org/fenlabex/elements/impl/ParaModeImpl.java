/*
 * Wraps one dom4j node so callers can read and change it through relative XPath expressions, child
 * wrapper objects, and CDATA or parsed-XML content. The node is supplied through setDomNode and
 * must be set before any other method, since each one selects from or casts the held node. Child
 * lookups turn each matched node back into a wrapper by loading a class in this package named
 * after the element. The id and eid attributes and type validation are handed to a
 * StringMetaTypeImpl, which is bound to the same node the first time it is used.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.StringMetaType;
import org.fenlabex.datatypes.impl.StringMetaTypeImpl;
import org.fenlabex.elements.ParaMode;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ParaModeImpl  implements ParaMode, IDom4jNodeObject {
                                        

  private Node domNode;

  public Node getDomNode() {
    return domNode;
  }

  public void setDomNode(Node domNode) {
    this.domNode = domNode;
  }
/**
 * Created up front but unbound; each accessor below binds it to domNode on first use. Once bound
 * it keeps that node, even if setDomNode is later called with another one.
 */
StringMetaTypeImpl stringMetaType = new StringMetaTypeImpl();
  public StringMetaType getStringMetaType() {
    if (stringMetaType.getDomNode()==null) {
      stringMetaType.setDomNode(getDomNode());
    }
    return stringMetaType;
  }

  public Object getNodeByXPath(String nodeXPath) {
		// String.valueOf turns a null argument into the text null before substitution, so the
		// later calls never receive a null path.
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);

    // Only the first match in document order is wrapped; any further matches are ignored.
    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String name = node.getName();
    // Nodes without a name, such as text nodes, cannot be mapped to a wrapper class, so they give
    // null.
    if (name == null) {
		  return null;
    }
    IDom4jNodeObject childObject = null;
	 	try {
       // Maps the element name to a class in this package: a node named ParaMode gives
       // org.fenlabex.elements.impl.ParaModeImpl. Any failure gives null: no such class, no public
       // no-arg constructor, or a class that is not IDom4jNodeObject.
       childObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
       childObject.setDomNode(node);
       return childObject;
		} catch (Exception ex) {
      return null;
		}
  }


  public List getNodesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    List nodeList = this.domNode.selectNodes(localPath);
    if (nodeList == null) {
      return null;
    } 
    List resultList = new ArrayList();
    // Results keep the order of selectNodes. A single unnamed node or unloadable class makes the
    // whole call return null rather than a partial list, while no match at all gives an empty
    // list.
    for (int i=0;i<nodeList.size();i++) {                
      Node node = (Node)nodeList.get(i);
      IDom4jNodeObject childObject = null;
      try{
       String name = node.getName();
       if (name != null) {
         childObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
         childObject.setDomNode(node);
         resultList.add(childObject);
       }
       else
         return null;
      } catch (Exception ex) { 
        return null;
      }
    }
    return resultList;
  }


  public String getValueByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    // For an element, dom4j returns only its own text and CDATA children, not the text of nested
    // elements; for an attribute it returns the value.
    String value = node.getText();
    return value;
  }


  public List getValuesByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    List nodeList = this.domNode.selectNodes(localPath);
    if (nodeList == null) {
      return null;
    }
    List resultList = new ArrayList();
    // Unlike getNodesByXPath, every matched node is kept, named or not, because only its text is
    // read.
    for (int i=0;i<nodeList.size();i++) {                
      Node oneNode = (Node)nodeList.get(i);
      try{
        resultList.add(oneNode.getText());
      } catch (Exception ex) {
        return null;
      }
    } 
    return resultList;
  }


  public String getXPath() {
		// The path starts at the document root, so it stays valid only while the tree above this
		// node is unchanged.
		return this.domNode.getUniquePath();
  }

  public void setValueByXPath(String nodeXPath,String text) 
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
			// A missing target is an error here, whereas the getters return null for it.
			throw new NodeNotFoundException();
    }
		String name = node.getName();
		if (name == null ) {
			throw new NodeNotFoundException();
		}
		name = name.trim();
    // These four element names hold free text, so their whole content becomes one CDATA section.
    // For example, "a<b" is stored as <![CDATA[a<b]]> rather than escaped. Any other node, element
    // or attribute, gets plain text through setText.
    if (name.equals("Abstract")||name.equals("Comment")
                ||name.equals("DataContent")||name.equals("LogContent")) {
			List contents = new ArrayList();
      String ctext = text == null ? null : new String(text);
			CDATA contentNode = DocumentHelper.createCDATA(ctext);
			contents.add(contentNode);
			((Element)node).setContent(contents);
		} else {
		  node.setText(text); 
    }
  }

  public String asXML() {
	  String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    // The path "." selects domNode itself, so the null branch only guards a selection that yields
    // nothing.
    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
			return null;
		}
		return node.asXML();
	}

  public String getText() {
	  String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
			return null;
		}
		String value = node.getText();
		return value;
	}

  public ParaMode setText(String _text) {
	  String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if (node != null) {
			node.setText(_text == null ? null : new String(_text));
		}
		// Returns this even when nothing was set, so chained calls carry on.
		return this;
	}

  public boolean hasCDATA () throws XMLException {
		Element element = (Element)this.domNode;
		List contents = element.content();
		// Only direct children are examined, so CDATA inside nested elements is not seen. Type 4
		// is the DOM code for a CDATA section.
		for (int i=0;i<contents.size();i++) {
			Node child = (Node)contents.get(i);
			if (child.getNodeType() == 4) {
				return true;
			}
		}
		return false;
	}

  public String getXML() {
	  String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
			return null;
		}

    // asXML serializes the node with its own start and end tags and everything inside; the helper
    // then works on that whole string.
    String allXML = node.asXML();
    allXML = StringUtil.removeOutsideTag(allXML);
		return allXML;
	}

  public String getXMLText() {
	  String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
			return null;
		}
    String allXML = node.asXML();
    allXML = StringUtil.filterAllTag(allXML);
		return allXML;
	}

  	public ParaMode setContentCDATA(String content){
			// Replaces every child node, including elements and existing text, with a single CDATA
			// section. Attributes are not content in dom4j, so they stay.
			List contents = new ArrayList();
      String ctext = content == null ? null : new String(content);
			CDATA contentNode = DocumentHelper.createCDATA(ctext);
			contents.add(contentNode);
			((Element)this.domNode).setContent(contents);
      return this;

		}
  	public ParaMode setContentXML (String domXML) 
			throws XMLException {
			List contents = new ArrayList();
      // A null fragment is rejected before parsing with the same exception as a parse failure, so
      // callers cannot tell the two cases apart.
      if(domXML == null)
					throw new XMLException("输入的字符串不是合法的XML片段");
			Document doc = null;
			try {
         // The wrapper lets several sibling elements parse as one document: "<a/><b/>" becomes two
         // children. All child nodes are kept, so text between them is kept too, and an empty
         // string clears the content.
         String frag = "<fragment>" + domXML + "</fragment>";
				 doc = DocumentHelper.parseText(frag);
			} catch (Exception ex) {
				throw new XMLException("输入的字符串不是合法的XML片段");
			}
			Node contentNode = (Node)doc.getRootElement();
			List eles = ((Element)contentNode).content();
			for( int i=0;i<eles.size();i++ ){                
				contents.add(eles.get(i));
			}
			((Element)this.domNode).setContent(contents);

      return this;
		}

  
        public String getIdAttr(){
    // Binds the delegate here too, so these accessors work whichever of them is called first.
    if (stringMetaType.getDomNode() == null) 
				stringMetaType.setDomNode(getDomNode());
    return stringMetaType.getIdAttr();
  } /* end of getIdAttr */

  public StringMetaType setIdAttr(String _id) {
    if (stringMetaType.getDomNode() == null) 
				stringMetaType.setDomNode(getDomNode());
    return stringMetaType.setIdAttr(_id);
  } /* end of setIdAttr */

  
        public String getEidAttr(){
    if (stringMetaType.getDomNode() == null) 
				stringMetaType.setDomNode(getDomNode());
    return stringMetaType.getEidAttr();
  } /* end of getEidAttr */

  public StringMetaType setEidAttr(String _eid) {
    if (stringMetaType.getDomNode() == null) 
				stringMetaType.setDomNode(getDomNode());
    return stringMetaType.setEidAttr(_eid);
  } /* end of setEidAttr */

  /**
   * Type checking is left wholly to the string meta type helper bound to this node.
   */
  public boolean validateType() {
    if (stringMetaType.getDomNode() == null) 
				stringMetaType.setDomNode(getDomNode());
    return stringMetaType.validateType();
  }


}
