/*
 * Wraps one dom4j node, held in domNode, as a RevisionNumber so callers can read and edit it and
 * its descendants through XPath strings. Every query and edit starts from domNode, so setDomNode
 * has to be called before them. XPath lookups return either raw text or new wrapper objects, with
 * the wrapper class picked from the element name by reflection. The content setters replace the
 * element's whole child list with either a single CDATA section or the nodes parsed from an XML
 * fragment.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.RevisionNumber;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class RevisionNumberImpl implements RevisionNumber, IDom4jNodeObject
{

    /**
     * The wrapped node. It stays null until setDomNode runs, and every XPath below is evaluated
     * relative to it.
     */
    private Node domNode = null;
    
    public RevisionNumberImpl()
    {
    }
    
    /**
     * 得到DOM节点对象
     */
    public Node getDomNode()
    {
        return this.domNode;
    }

    /**
     * 设置DOM节点对象
     */
    public void setDomNode(Node domNode)
    {
        this.domNode = domNode;
    }

    /**
     * 通过xpath定位自身以外的元素对象
     * @param nodeXPath xpath 格式
     * @return Object 如果成功, 返回元素对象, 如果不存在, 返回null
     */
    public Object getNodeByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        // The argument is put into a template with one placeholder, and String.valueOf turns a
        // null argument into the text null before it reaches XPathBuilder.
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        
        // Only the first match is used, and any further matches are ignored.
        Node node = this.domNode.selectSingleNode(localPath);
        if(node == null)
            return null;
        
        String name = node.getName();
        // A node whose name is null cannot be mapped to a wrapper class, so the lookup gives null.
        if(name == null)
            return null;
        
        IDom4jNodeObject oneNodeObject = null;
        try
        {
            // The wrapper class comes from the element name, so an element named Comment yields
            // org.fenlabex.elements.impl.CommentImpl. Any failure to load, create or cast it returns
            // null instead of throwing.
            oneNodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
            oneNodeObject.setDomNode(node);
            
            return oneNodeObject;
        }
        catch(Exception e)
        {
            return null;
        }
    }

    /**
     * 通过xpath定位自身以外的多个元素对象
     * @param nodeXPath xpath 格式
     * @return List 如果成功, 返回元素对象List, 如果不存在, 返回null
     */
    public List getNodesByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(localPath);

        if(nodeList == null)
            return null;
        
        // A single unnamed node, or a node with no loadable wrapper class, makes the whole call
        // return null, and the wrappers already built for earlier nodes are dropped.
        List resultList = new ArrayList();
        for(int i=0 ; i<nodeList.size(); i++)
        {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject oneNodeObject = null;
            try
            {
                String name = oneNode.getName();
                if(name == null)
                    return null;

                oneNodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                oneNodeObject.setDomNode(oneNode);
                resultList.add(oneNodeObject);
            }
            catch(Exception e)
            {
                return null;
            }
        }
        return resultList;
    }
    
    /**
     * 通过xpath定位自身以外的元素对象, 并返回字符串内容
     * @param nodeXPath xpath 格式
     * @return String 如果成功, 返回对象值, 如果不存在, 返回null
     */
    public String getValueByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        
        Node node = this.domNode.selectSingleNode(localPath);
        if(node == null)
            return null;
        
        // Returns the text of the first match, and an empty element gives an empty string rather
        // than null.
        return node.getText();
    }

    /**
     * 通过xpath定位自身以外的多个元素对象, 并返回字符串List
     * @param nodeXPath xpath 格式
     * @return List 如果成功, 返回字符串List, 如果不存在, 返回null
     */
    public List getValuesByXPath(String nodeXPath)
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(localPath);

        if(nodeList == null)
            return null;
        
        List resultList = new ArrayList();
        for(int i=0 ; i<nodeList.size(); i++)
        {
            Node oneNode = (Node)nodeList.get(i);
            try
            {
                // Texts are added in the order selectNodes returned the nodes, so index i here
                // matches node i of the same selection.
                resultList.add(oneNode.getText());
            }
            catch(Exception e)
            {
                return null;
            }
        }
        return resultList;
    }

    /**
     * 得到自己在XML中的绝对路径
     * @return String 对象的绝对XPath路径
     */
    public String getXPath()
    {
        // The path is computed from the node's current place in the tree, so it can change when
        // same-named siblings before it are added or removed.
        return this.domNode.getUniquePath();
    }

    /**
     * 设置某一个特定路径的值
     * @param nodeXPath xpath 格式
     * @param value 新的值
     * @return 无
     */
    public void setValueByXPath(String nodeXPath, String value) throws XMLException
    {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        
        Node node = this.domNode.selectSingleNode(localPath);
        if(node == null)
            throw new NodeNotFoundException();

        String name = node.getName();
        if(name == null)
            throw new NodeNotFoundException();
        // Trimming means surrounding spaces in the name do not change which branch below runs.
        name = name.trim();
        
        // Elements named Abstract, Comment, DataContent or LogContent have their whole content
        // replaced by one CDATA section, so markup characters in value stay literal text. Any
        // other name takes value through setText.
        if(!name.equals("Abstract") && !name.equals("Comment") 
                && !name.equals("DataContent") && !name.equals("LogContent"))
        {
            node.setText(value);
        }
        else
        {
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(value);
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        }
    }

    public String asXML()
    {
    	// The self path goes through XPathBuilder like a caller's path, and the selected node is
    	// serialized with its own tags.
    	String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if(node == null)
            return null;

        return node.asXML();
    }
    
    public String getText()
    {
        // Same self lookup as asXML, but only the text is returned.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if(node == null)
            return null;
        
        return node.getText();
    }

    public RevisionNumber setText(String content)
    {
        // Returns this so calls can be chained, and if the lookup finds nothing the call does
        // nothing.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if(node != null)
            node.setText(content);
        return this;
    }

    public boolean hasCDATA() throws XMLException
    {
        // Only direct children are checked, so a CDATA section nested inside a child element does
        // not count. An element with no content returns false.
        Element element = (Element)this.domNode;
        List list = element.content();
        for(int i=0; i<list.size(); i++)
        {
            Node node = (Node)list.get(i);
            if(node.getNodeType() == Node.CDATA_SECTION_NODE)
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
        Node node = this.domNode.selectSingleNode(localPath);
        if(node == null)
            return null;

        // The full serialization, tags included, is passed to StringUtil.removeOutsideTag, and its
        // result is returned as is.
        return StringUtil.removeOutsideTag(node.asXML());
    }

    public String getXMLText()
    {
    	String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if(node == null)
            return null;

        // Like getXML, except the serialization goes through StringUtil.filterAllTag instead.
        return StringUtil.filterAllTag(node.asXML());
    }
    public RevisionNumber setContentCDATA(String source)
    {
        // Existing children, text and elements alike, are replaced by this one CDATA node rather
        // than kept alongside it.
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(source);
        contents.add(contentNode);
        ((Element)this.domNode).setContent(contents);
        
        return this;
    }

    public RevisionNumber setContentXML(String source) throws XMLException
    {
        List contents = new ArrayList();
        
        // A null source is rejected with the same message as text that does not parse.
        if(source == null)
            throw new XMLException("输入的字符串不是合法的XML片段");
        
        Document doc = null;
        try
        {
            // The single fragment root lets source hold several top-level nodes or bare text,
            // which parseText alone would reject as a document. An empty string parses to an empty
            // fragment and so clears the element's content.
            String fragment = "<fragment>" + source + "</fragment>";
            doc = DocumentHelper.parseText(fragment);
        }
        catch(Exception e)
        {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        
        Node contentNode = doc.getRootElement();
        // All child nodes are kept, and text, comments and CDATA between them are kept too, so
        // "x<a/>y" leaves "x", <a/>, "y". Existing content is replaced, not appended.
        List elements = ((Element)contentNode).content();
        for(int i=0; i<elements.size(); i++)
        {
            contents.add(elements.get(i));
        }
        
        ((Element)this.domNode).setContent(contents);
        	
        return this;
    }
}
