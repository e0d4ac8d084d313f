/*
 * Wraps one dom4j element for the PatternOfAuthorizedUsage interface. It offers XPath-based reads
 * and writes of the element and its descendants, replaces content with CDATA or parsed XML, and
 * reads and writes the element's xml:lang, id and eid attributes directly. setDomNode must be
 * called first, because every method selects from or casts the held node. Child lookups rebuild
 * wrappers by loading a class in this package named after each matched element. Two helper type
 * objects are bound to the same node on first use, and getType reads the xsi:type attribute to
 * tell which of the two shapes the node currently declares.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.LocalStringMetaType;
import org.fenlabex.datatypes.LocalStringType;
import org.fenlabex.datatypes.impl.LocalStringMetaTypeImpl;
import org.fenlabex.datatypes.impl.LocalStringTypeImpl;
import org.fenlabex.elements.PatternOfAuthorizedUsage;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class PatternOfAuthorizedUsageImpl  implements PatternOfAuthorizedUsage, IDom4jNodeObject {
                                        

  private Node domNode;

  public Node getDomNode() {
    return domNode;
  }

  public void setDomNode(Node domNode) {
    this.domNode = domNode;
  }
/**
 * Both helpers start unbound and take domNode on first access through their getter, or through
 * validateType for the meta type. Once bound, they are not rebound if setDomNode later changes the
 * node.
 */
LocalStringMetaTypeImpl localStringMetaType = new LocalStringMetaTypeImpl();
  public LocalStringMetaType getLocalStringMetaType() {
    if (localStringMetaType.getDomNode()==null) {
      localStringMetaType.setDomNode(getDomNode());
    }
    return localStringMetaType;
  }
LocalStringTypeImpl localStringType = new LocalStringTypeImpl();
  public LocalStringType getLocalStringType() {
    if (localStringType.getDomNode()==null) {
      localStringType.setDomNode(getDomNode());
    }
    return localStringType;
  }

  public Object getNodeByXPath(String nodeXPath) {
		String xPath = "${nodeXPath}";
		// A null argument becomes the text null through String.valueOf, so a null path is never
		// passed on as null.
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);

    // Only the first match in document order is wrapped; any later matches are ignored.
    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String name = node.getName();
    // A nameless node, such as text, has no wrapper class to map to and gives null.
    if (name == null) {
		  return null;
    }
    IDom4jNodeObject childObject = null;
	 	try {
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
    // Results keep the selection order. One unnamed node, or one name without a loadable wrapper
    // class, turns the whole result into null instead of a partial list; no match at all gives an
    // empty list.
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
    // Every match is kept whatever its kind, because only getText is called on it.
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
		// The path is built from the document root, so it reflects the node's current position in
		// the tree.
		return this.domNode.getUniquePath();
  }

  public void setValueByXPath(String nodeXPath,String text) 
			throws XMLException {
		String xPath = "${nodeXPath}";
		xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
			// Writing to a path that matches nothing throws, while the read methods return null.
			throw new NodeNotFoundException();
    }
		String name = node.getName();
		if (name == null ) {
			throw new NodeNotFoundException();
		}
		name = name.trim();
    // These four element names carry free text, so the whole content is replaced by one CDATA
    // section. For example, "x&y" is stored as <![CDATA[x&y]]>. Any other matched node, element or
    // attribute, has its text set directly.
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
    // The path "." selects domNode itself, so null is returned only if that selection yields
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

  public PatternOfAuthorizedUsage setText(String _text) {
	  String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if (node != null) {
			node.setText(_text == null ? null : new String(_text));
		}
		// Returns this even when no node was found, so chained calls continue.
		return this;
	}

  public boolean hasCDATA () throws XMLException {
		Element element = (Element)this.domNode;
		List contents = element.content();
		// Only direct children count, so CDATA inside nested elements is not found. Node type 4 is
		// the DOM code for a CDATA section.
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
    // The serialized node includes its own tags and all descendants, and this string is what the
    // tag filter receives.
    String allXML = node.asXML();
    allXML = StringUtil.filterAllTag(allXML);
		return allXML;
	}

  	public PatternOfAuthorizedUsage setContentCDATA(String content){
			// All existing children, elements and text alike, are dropped in favour of one CDATA
			// node. Attributes are not content in dom4j and are kept.
			List contents = new ArrayList();
      String ctext = content == null ? null : new String(content);
			CDATA contentNode = DocumentHelper.createCDATA(ctext);
			contents.add(contentNode);
			((Element)this.domNode).setContent(contents);
      return this;

		}
  	public PatternOfAuthorizedUsage setContentXML (String domXML) 
			throws XMLException {
			List contents = new ArrayList();
      // A null fragment and an unparsable one raise the same exception, so callers cannot tell
      // which occurred.
      if(domXML == null)
					throw new XMLException("输入的字符串不是合法的XML片段");
			Document doc = null;
			try {
         // Wrapping lets several sibling elements parse as one document: "<a/><b/>" yields two
         // children. All nodes are kept, so text between them is kept too, and an empty string
         // clears the content.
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

  
        public String getLangAttr() {
    // The attribute is looked up by its prefixed name; an element without xml:lang gives null
    // rather than an empty string.
    String xPath = "@xml:lang";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;
  } /* end of getLangAttr */

  public PatternOfAuthorizedUsage setLangAttr(String _lang) {
    // An existing xml:lang attribute is overwritten in place; otherwise a new attribute is added
    // under that qualified name.
    Node node = this.domNode.selectSingleNode("@xml:lang");
    if (node == null) {
			((Element)this.domNode).addAttribute("xml:lang",_lang == null ? null : new String(_lang));
		} else {
			node.setText(_lang == null ? null : new String(_lang));
    }
    return this;
  } /* end of setLangAttr */

  
        public String getIdAttr() {
    String xPath = "@id";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;
  } /* end of getIdAttr */

  /**
   * addAttribute replaces an existing id value, so no lookup is needed first. In dom4j a null
   * value removes the attribute instead of setting it.
   */
  public PatternOfAuthorizedUsage setIdAttr(String _id) {
				((Element)this.domNode).addAttribute("id", _id == null ? null : new String(_id));
    return this;
  } /* end of setIdAttr */

  
        public String getEidAttr() {
    String xPath = "@eid";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = this.domNode.selectSingleNode(localPath);
    if (node == null) {
      return null;
    }
    String value = node.getText();
    return value;
  } /* end of getEidAttr */

  /**
   * Works like setIdAttr: any existing eid is replaced, and a null value removes the attribute.
   */
  public PatternOfAuthorizedUsage setEidAttr(String _eid) {
				((Element)this.domNode).addAttribute("eid", _eid == null ? null : new String(_eid));
    return this;
  } /* end of setEidAttr */

  /**
   * 验证本类对应节点的取值是否与类指定的xsi:type匹配，如果不匹配，则返回false
   **/
  public boolean validateType() {
    // Binds the meta type helper on first use, then leaves the check wholly to it.
    if (localStringMetaType.getDomNode() == null) 
				localStringMetaType.setDomNode(getDomNode());
    return localStringMetaType.validateType();
  }

  /**
   * 根据节点的xsi:type返回实类型标记：LocalStringMetaType为0，LocalStringType为1，
   * 如果为负数，则代表节点取值出错 
   **/
  public int getType() {
    // The attribute is matched by its prefixed name, not by namespace, so it is found only when
    // the document uses the prefix xsi.
    String xPath0 = "@*[name()='xsi:type']";
    Node node0 = this.domNode.selectSingleNode(xPath0);
    if (node0 == null) {
      return -1;
    }
    String value0 = node0.getText();
    // The comparison ignores case, so xsi:type="localstringtype" gives 1. A missing attribute or
    // any other value gives -1.
    if (value0.equalsIgnoreCase("LocalStringMetaType")) {
      return 0;
    }
    else if (value0.equalsIgnoreCase("LocalStringType")) {
      return 1;
    }
    else {
      return -1;
    }
  }


}
