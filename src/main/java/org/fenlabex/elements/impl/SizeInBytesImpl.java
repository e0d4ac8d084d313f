/*
 * Wraps one dom4j node as the SizeInBytes element, with XPath reads and writes relative to it,
 * text, CDATA and XML content setters, id and eid attribute accessors, and type validation.
 * setDomNode must run first, because the query and mutation methods dereference domNode. XPath
 * arguments pass through XPathBuilder.buildLocalPath before selection. Matched elements are
 * wrapped reflectively in the Impl class named after them. Validation is handed to a
 * NonNegativeIntegerMetaTypeImpl helper that shares the same node, and setters return this so
 * calls can be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.NonNegativeIntegerMetaType;
import org.fenlabex.datatypes.impl.NonNegativeIntegerMetaTypeImpl;
import org.fenlabex.elements.SizeInBytes;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
* !!关系类型:NonNegativeIntegerMetaTypeImpl
* 
*/
public class SizeInBytesImpl implements SizeInBytes, IDom4jNodeObject
{
    /**
     * The node every lookup and write runs against; it is null until setDomNode is called, and
     * until then those methods throw NullPointerException.
     */
    private Node domNode;

    public Node getDomNode()
    {
        return domNode; 
    }
    public void setDomNode(Node domNode)
    {
        this.domNode = domNode;  
    }

    /**
     * Helper that performs the non-negative integer check; it starts unbound and is pointed at
     * domNode lazily by getNonNegativeIntegerMetaType or validateType.
     */
    NonNegativeIntegerMetaTypeImpl nonNegativeIntegerMetaType = new NonNegativeIntegerMetaTypeImpl(); 

    public NonNegativeIntegerMetaType getNonNegativeIntegerMetaType()
    {
        // Binding happens only once: if setDomNode later swaps this wrapper's node, the helper
        // keeps the node it was first given.
        if (nonNegativeIntegerMetaType.getDomNode() == null)
        {
            nonNegativeIntegerMetaType.setDomNode(getDomNode());
        }
        return nonNegativeIntegerMetaType; 
    }


    /**
     * Runs the expression relative to domNode and returns the first match wrapped in its
     * element-specific Impl class, or null when nothing matches, the match has no name, or no
     * wrapper can be built.
     */
    public Object getNodeByXPath(String nodeXPath)
    {
         // Replace parameters in the xpath.
        String xPath = "${nodeXPath}";
        // The template is the bare placeholder, so the result is just the argument; a null
        // argument becomes the literal text "null".
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        // Get the node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null)
        {
            return null;
        }

        String name = node.getName();
        if (name == null )
        {
            return null;
        }
        IDom4jNodeObject nodeObject = null;
        try
        {
            // The wrapper class comes from the element name: an element "Role" maps to
            // org.fenlabex.elements.impl.RoleImpl. A name with no matching class, or a prefixed name
            // such as "x:Role", fails here and yields null.
            nodeObject = (IDom4jNodeObject)java.lang.Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
            nodeObject.setDomNode(node);
        }
        catch(Exception ex)
        {
            return null;
        }

        return nodeObject;
    }


    /**
     * Same lookup and reflective wrapping as getNodeByXPath, but for every match, kept in the
     * order selectNodes returns them.
     */
    public List getNodesByXPath(String nodeXPath)
    {
        // Replace parameters in the xpath.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        // Get the node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(localPath);
        if (nodeList == null)
        {
            return null;
        }

        // Build the result list.
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++)
        {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject nodeObject = null;

            String name = null;
            try
            {
                name = oneNode.getName();
                if (name == null)
                {
                    // One unnamed or unwrappable match makes the whole call return null rather
                    // than a partial list; with no matches at all the result is an empty list.
                    return null; 
                }
                nodeObject = (IDom4jNodeObject)java.lang.Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                nodeObject.setDomNode(oneNode);
            }
            catch(Exception ex)
            {
                return null;
            }
            resultList.add(nodeObject); 
        }

        return resultList;
    }


    /**
     * Returns the text of the first match, or null when nothing matches.
     */
    public String getValueByXPath(String nodeXPath)
    {
        // Replace parameters in the xpath.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        // Get the node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null)
        {
            return null;
        }

        return node.getText();
    }


    /**
     * Collects the text of each match in selection order; an exception on any one node discards
     * what was collected and returns null.
     */
    public List getValuesByXPath(String nodeXPath)
    {
         // Replace parameters in the xpath.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        // Get the node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(localPath);
        if (nodeList == null)
        {
            return null;
        }

        // Build the result list.
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++)
        {
            Node oneNode = (Node)nodeList.get(i);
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
     * Gives dom4j's unique path of the bound node, which adds positional indices where siblings
     * share a name.
     */
    public String getXPath()
    {
        return domNode.getUniquePath();
    }


    /**
     * Writes text into the first match of the expression and throws NodeNotFoundException when
     * nothing matches or the match has no name.
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException
    {
        // Replace parameters in the xpath.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        // Get the node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null)
        {
            throw new NodeNotFoundException();
        }

        String name = node.getName();
        if (name == null)
        {
            throw new NodeNotFoundException(); 
        }
        // Trimming makes the name comparison below ignore surrounding whitespace.
        name = name.trim();

        // These four element names hold free text, so their whole content becomes one CDATA
        // section and markup characters stay literal: text "a<b" is stored as <![CDATA[a<b]]>.
        // Every other node takes plain setText.
        if ( name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent") || name.equals("LogContent"))
        {
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null?null:String.valueOf(text)); 
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        }
        else
        {
            node.setText(text);
        }
    }


    /**
     * Serializes the node selected by "." through the local-path builder, including its own tags;
     * null if that selection finds nothing.
     */
    public String asXML()
    {
        String xPath = ".";

        // Get the node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null)
        {   
            return null;
        }

        return node.asXML();
    }

    public String getText()
    {
        String xPath = ".";
        // Get the node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null)
        {
            return null;
        }

        return node.getText();
    }

    /**
     * Replaces the text of the node selected by "."; if nothing is selected it changes nothing,
     * and it still returns this for chaining.
     */
    public SizeInBytes setText(String text)
    {
        String xPath = ".";
        // Get the node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node != null) 
        {
            node.setText(text == null?null:String.valueOf(text));
        }
        return this;
    }

    /**
     * Looks only at the direct children of domNode, which must be an Element, so a CDATA section
     * nested deeper is not reported.
     */
    public boolean hasCDATA()  throws XMLException
    {
        Element element =(Element) domNode;
        List contents = element.content();
        for (int i = 0; i < contents.size(); i++)
        {
            Node child = (Node)contents.get(i);
            if (child.getNodeType() == Node.CDATA_SECTION_NODE)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Same serialization as asXML, then passed through StringUtil.removeOutsideTag.
     */
    public String getXML()
    {
        String xPath = ".";

        // Get the node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null)
        {   
            return null;
        }

        return StringUtil.removeOutsideTag(node.asXML());
    }

    /**
     * Same serialization as asXML, then passed through StringUtil.filterAllTag.
     */
    public String getXMLText()
    {
        String xPath = ".";

        // Get the node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null)
        {   
            return null;
        }

        return StringUtil.filterAllTag(node.asXML());
    }




    /**
     * Drops every existing child of domNode, elements included, and leaves a single CDATA section
     * holding the content.
     */
    public SizeInBytes setContentCDATA(String content)
    {
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(content == null?null:String.valueOf(content));
        contents.add(contentNode);
        ((Element)domNode).setContent(contents);
        return this;
    }


    public SizeInBytes setContentXML(String domXML) throws XMLException
    {
         List contents = new ArrayList();
        // Null is rejected up front because concatenation would turn it into
        // "<fragment>null</fragment>", which parses as the text "null".
        if (domXML == null) 
        {   
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Document doc = null;
        try
        {
            // A single wrapping root lets input with several top-level nodes or bare text parse:
            // "<a/><b/>" alone has two roots and fails, but inside <fragment> it parses.
            String frag = "<fragment>" + domXML + "</fragment>";
            doc = DocumentHelper.parseText(frag);
        }
        catch(Exception ex)
        {
            // Any parse failure is reported with the same XMLException as null input.
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        Node contentNode = doc.getRootElement();
        List elements = ((Element)contentNode).content();
        // All child nodes are copied, so text, comments and CDATA between them are kept:
        // "<a/>x<b/>" keeps a, x and b.
        for (int i = 0; i < elements.size(); i++)
        {
            contents.add(elements.get(i));
        }
    
        ((Element)domNode).setContent(contents);
        return this;
    }


    /**
     * Reads the id attribute of the bound node, returning null when the attribute is absent.
     */
    public String getIdAttr()
    {
        String xPath = "@id";

        // Get the attribute node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null)
        {
            return null;
        }

        return node.getText();
    }

    /**
     * Adds the id attribute or replaces its current value.
     */
    public SizeInBytes setIdAttr(String id)
    {
        ((Element)domNode).addAttribute("id",id == null?null:String.valueOf(id));

        return this;
    }

    public String getEidAttr()
    {
        String xPath = "@eid";

        // Get the attribute node.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(localPath);
        if (node == null)
        {
            return null;
        }

        return node.getText();
    }

    /**
     * Adds or replaces eid the same way setIdAttr does for id.
     */
    public SizeInBytes setEidAttr(String eid)
    {
        ((Element)domNode).addAttribute("eid",eid == null?null:String.valueOf(eid));

        return this;
    }


    /**
     * Binds the helper to domNode first if it is still unbound, as getNonNegativeIntegerMetaType
     * does, then returns the helper's verdict.
     */
    public boolean validateType()
    {
        if (nonNegativeIntegerMetaType.getDomNode() == null)
        {
            nonNegativeIntegerMetaType.setDomNode(getDomNode());
        }

        return nonNegativeIntegerMetaType.validateType();
    }

}
