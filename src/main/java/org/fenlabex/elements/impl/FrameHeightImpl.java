/*
 * Wraps one dom4j element that holds a frame height and offers XPath reads and writes relative to
 * it, plus its id and eid attributes. Queries build a local path through XPathBuilder and select
 * against the wrapped node. They return text, or instances of the Impl class named after each
 * matched node. A NonNegativeIntegerMetaTypeImpl helper is bound lazily to the same node and does
 * the type check in validateType. setDomNode must come before any other call, since each method
 * dereferences the wrapped node.
 */
package org.fenlabex.elements.impl;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NonNegativeIntegerMetaType;
import org.fenlabex.datatypes.impl.NonNegativeIntegerMetaTypeImpl;
import org.fenlabex.elements.FrameHeight;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

// ---------------------------------------------------------------------------------------------------------------------------------------------
// FrameHeight implement class
//
public class FrameHeightImpl implements FrameHeight,IDom4jNodeObject
{

  /**
   * Stays null until setDomNode; all other methods use it directly and throw NullPointerException
   * before then.
   */
  private Node domNode = null;

  public Node getDomNode()
  {
    return domNode;
  }

  public void setDomNode(Node domNode)
  {
    this.domNode=domNode;
  }

  /**
   * Created eagerly but without a node; it is bound on first use by getNonNegativeIntegerMetaType
   * or validateType.
   */
  NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType = new NonNegativeIntegerMetaTypeImpl();
  public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType()
  {
    // Binding happens only while the helper has no node, so it keeps the first node it gets even
    // if setDomNode later points this object elsewhere; if this object has no node yet, the helper
    // stays unbound and the check repeats on the next call.
    if (nonNegativeIntegerMetaType.getDomNode()==null)
    {
      nonNegativeIntegerMetaType.setDomNode(getDomNode());
    }
    return nonNegativeIntegerMetaType;
  }

  
  public Object getNodeByXPath(String nodeXPath)
  {
    // The argument passes through a template made only of the placeholder; a null argument becomes
    // the string "null" through String.valueOf.
    String xPath = "${nodeXPath}";
    xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)domNode.selectSingleNode(localPath);
    if (node==null)
    {
      return null;
    }
    // Nameless nodes, such as text nodes in dom4j, cannot be mapped to a wrapper class and give
    // null.
    String name = node.getName();
    if (name==null)
    {
      return null;
    }
    IDom4jNodeObject object = null;
    try
    {
      // A matched node named FrameFilePath, for example, is wrapped as
      // org.fenlabex.elements.impl.FrameFilePathImpl; a name with no such class ends in the catch
      // and returns null.
      object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
      object.setDomNode(node);
      return object;
    }
    catch (Exception ex)
    {
      return null;
    }
  }
  
  public java.util.List getNodesByXPath(String nodeXPath)
  {
    String xPath = "${nodeXPath}";
    xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    java.util.List nodeList = domNode.selectNodes(localPath);
    if (nodeList==null)
    {
      return null;
    }
    // An empty match gives an empty list; null comes back only when some node fails.
    java.util.List resultList = new java.util.ArrayList();
    IDom4jNodeObject object = null;
    for (int i=0;i<nodeList.size();i++)
    {
      Node node = (Node)nodeList.get(i);
      object = null;
      try
      {
        String name = node.getName();
        if (name==null)
        {
          return null;
        }
        object = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
        object.setDomNode(node);
        resultList.add(object);
      }
      catch (Exception ex)
      {
        // A single failure discards all wrappers built so far.
        return null;
      }
    }
    return resultList;
  }
  
  public String getValueByXPath(String nodeXPath)
  {
    String xPath = "${nodeXPath}";
    xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)domNode.selectSingleNode(localPath);
    if (node==null)
    {
      return null;
    }
    String value = node.getText();
    return value;
  }
  
  public java.util.List getValuesByXPath(String nodeXPath)
  {
    String xPath = "${nodeXPath}";
    xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    java.util.List nodeList = domNode.selectNodes(localPath);
    if (nodeList==null)
    {
      return null;
    }
    java.util.List resultList = new java.util.ArrayList();
    for (int i=0;i<nodeList.size();i++)
    {
      Node node = (Node)nodeList.get(i);
      try
      {
        resultList.add(node.getText());
      }
      catch (Exception ex)
      {
        // Any failure reading text drops the whole list rather than skipping the node.
        return null;
      }
    }
    return resultList;
  }
  
  public String getXPath()
  {
    // The path is absolute from the document root, so it locates this node from anywhere in the
    // document.
    return domNode.getUniquePath();
  }


  public void setValueByXPath(String nodeXPath,String text) throws XMLException
  {
    String xPath = "${nodeXPath}";
    xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)domNode.selectSingleNode(localPath);
    if (node==null)
    {
      throw new NodeNotFoundException();
    }
    // Surrounding whitespace in the name is trimmed before the checks below.
    String name = node.getName()==null ? null : node.getName().trim();
    if (name==null)
    {
      throw new NodeNotFoundException();
    }
    // Only these four element names switch to a single CDATA child replacing all content; a
    // matched FrameHeight node, for example, gets plain setText instead.
    if (name.equals("Abstract") || name.equals("Comment") 
           || name.equals("DataContent") || name.equals("LogContent"))
    {
      java.util.List contents = new java.util.ArrayList();
      CDATA contentNode = DocumentHelper.createCDATA(text);
      contents.add(contentNode);
      ((Element)node).setContent(contents);
    }
    else
    {
      node.setText(text);
    }
  }

  public String asXML()
  {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)domNode.selectSingleNode(localPath);
    if (node==null)
    {
      return null;
    }
    return node.asXML();
  }

  public String getText()
  {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)domNode.selectSingleNode(localPath);
    if (node==null)
    {
      return null;
    }
    String value = node.getText();
    return value;
  }

  public FrameHeight setText(String _text)
  {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)domNode.selectSingleNode(localPath);
    if (node!=null)
    {
      // Keeps null as null instead of the text "null"; with no matching node the call silently
      // does nothing but still returns this.
      node.setText(_text==null ? null : String.valueOf(_text));
    }
    return this;
  }

  public boolean hasCDATA() throws XMLException
  {
    // Looks only at direct children, not deeper descendants; the wrapped node must be an Element.
    Element element = (Element)domNode;
    java.util.List contents = element.content();
    for (int i=0;i<contents.size();i++)
    {
      Node child = (Node)contents.get(i);
      if (child.getNodeType()==Node.CDATA_SECTION_NODE)
      {
        return true;
      }
    }
    return false;
  }

  public String getXML()
  {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)domNode.selectSingleNode(localPath);
    if (node==null)
    {
      return null;
    }
    // Same serialization as asXML, then post-processed by StringUtil.removeOutsideTag; getXMLText
    // below uses StringUtil.filterAllTag instead.
    return StringUtil.removeOutsideTag(node.asXML());
  }

  public String getXMLText()
  {
    String xPath = ".";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)domNode.selectSingleNode(localPath);
    if (node==null)
    {
      return null;
    }
    return StringUtil.filterAllTag(node.asXML());
  }

  public FrameHeight setContentCDATA(String content)
  {
    java.util.List contents = new java.util.ArrayList();
    // All current children, elements and text alike, are replaced by this one CDATA section.
    CDATA contentNode = DocumentHelper.createCDATA(content==null ? null : String.valueOf(content));
    contents.add(contentNode);
    ((Element)domNode).setContent(contents);
    return this;
  }

  /**
   * The text is wrapped in a fragment root so that several sibling elements parse together. All
   * child nodes are kept, text between elements included, and they replace all current
   * content. Null and unparseable input raise the same XMLException.
   */
  public FrameHeight setContentXML(String domXML) throws XMLException
  {
    java.util.List contents = new java.util.ArrayList();
    if (domXML==null)
    {
      throw new XMLException("输入的字符串不是合法的XML片段");
    }
    Document doc = null;
    try
    {
      String frag = "<fragment>" + domXML + "</fragment>";
      doc = DocumentHelper.parseText(frag);
    }
    catch (Exception ex)
    {
      throw new XMLException("输入的字符串不是合法的XML片段");
    }
    Node rootNode = doc.getRootElement();
    java.util.List elements = ((Element)rootNode).content();
    for (int i=0;i<elements.size();i++)
    {
      contents.add(elements.get(i));
    }
    ((Element)domNode).setContent(contents);
    return this;
  }

  public String getIdAttr()
  {
    // The attribute is read through the same XPath route as elements, so a missing id gives null.
    String xPath = "@id";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)domNode.selectSingleNode(localPath);
    if (node==null)
    {
      return null;
    }
    String value = node.getText();
    return value;
  }

  /**
   * dom4j's addAttribute replaces an existing id, and a null value removes the attribute instead
   * of storing one.
   */
  public FrameHeight setIdAttr(String _id)
  {
    ((Element)domNode).addAttribute("id",_id==null ? null : String.valueOf(_id));
    return this;
  }

  public String getEidAttr()
  {
    // Same lookup as getIdAttr, for the eid attribute.
    String xPath = "@eid";
    String localPath = XPathBuilder.buildLocalPath(xPath);
    Node node = (Node)domNode.selectSingleNode(localPath);
    if (node==null)
    {
      return null;
    }
    String value = node.getText();
    return value;
  }

  /**
   * As with setIdAttr, null removes eid and any other value overwrites it.
   */
  public FrameHeight setEidAttr(String _eid)
  {
    ((Element)domNode).addAttribute("eid",_eid==null ? null : String.valueOf(_eid));
    return this;
  }

  public boolean validateType()
  {
    // Binds the helper the same way as getNonNegativeIntegerMetaType, so validation checks this
    // wrapped node unless the helper was bound earlier to another.
    if (nonNegativeIntegerMetaType.getDomNode()==null)
    {
      nonNegativeIntegerMetaType.setDomNode(getDomNode());
    }
    return nonNegativeIntegerMetaType.validateType();
  }


}
