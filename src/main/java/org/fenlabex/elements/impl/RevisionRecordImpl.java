/*
 * Wraps one dom4j element, held in domNode, as a RevisionRecord and manages its children named
 * Revisor, RevisionNumber, RevisionDate and Comment. Every query and edit starts from domNode, so
 * setDomNode has to be called first. Get methods look up a child by qualified name and wrap it in
 * the matching Impl class. Create and add methods append a new child element and return its
 * wrapper, and remove methods detach matches from the tree. The generic XPath helpers build their
 * wrapper by reflection from the element name.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Comment;
import org.fenlabex.elements.RevisionDate;
import org.fenlabex.elements.RevisionNumber;
import org.fenlabex.elements.RevisionRecord;
import org.fenlabex.elements.Revisor;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class RevisionRecordImpl implements RevisionRecord, IDom4jNodeObject
{

    /**
     * The wrapped record element. It stays null until setDomNode runs, and the create, add and
     * hasCDATA-style casts assume it is an Element.
     */
    private Node domNode = null;
    
    public RevisionRecordImpl()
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
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        
        Node node = this.domNode.selectSingleNode(localPath);
        if(node == null)
            return null;
        
        String name = node.getName();
        if(name == null)
            return null;
        
        IDom4jNodeObject oneNodeObject = null;
        try
        {
            // The wrapper class comes from the element name, so a RevisionDate child resolves to
            // RevisionDateImpl. Any failure to load or cast it gives null.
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
        
        // Returns the text of the first match only, or null when nothing matches.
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
                // Each match adds its text in selection order.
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
        // The path depends on the element's current position among same-named siblings.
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
        name = name.trim();
        
        // A Comment child reached by path, such as Comment[1], gets value as a CDATA section,
        // while Revisor, RevisionNumber or RevisionDate children take plain text.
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
    	String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if(node == null)
            return null;

        // Serializes the record element with its tags and all children.
        return node.asXML();
    }
    

    public Revisor getRevisor()
    {
        String xPath = "*[name()='Revisor']";
        XPathBuilder.buildLocalPath(xPath);
        
        // name() compares the qualified name, so only a child written exactly as Revisor, with no
        // prefix, matches. The first such child is returned.
        Node node = this.domNode.selectSingleNode(xPath);
        if(node == null)
            return null;
        
        // The wrapper class is fixed here rather than found by reflection, so RevisorImpl is used
        // whatever xsi:type the element carries.
        IDom4jNodeObject oneNodeObject = new RevisorImpl();
        oneNodeObject.setDomNode(node);
        
        return (Revisor)oneNodeObject;
    }

    public Revisor createRevisor()
    {
        // addElement appends after the existing children, and nothing stops a second Revisor being
        // added. getRevisor still returns the first one.
        Element newElement = ((Element)this.domNode).addElement("Revisor");
        IDom4jNodeObject oneNodeObject = new RevisorImpl();
        oneNodeObject.setDomNode(newElement);
        return (Revisor)oneNodeObject;
    }

    public Revisor addRevisorOfPersonGroupType()
    {
        Element newElement = ((Element)this.domNode).addElement("Revisor");
        // The three add methods differ only in the xsi:type value they set (PersonGroupType,
        // PersonType or OrganizationType). The element is otherwise the same as the one
        // createRevisor makes.
        newElement.addAttribute("xsi:type", "PersonGroupType");
        IDom4jNodeObject oneNodeObject = new RevisorImpl();
        oneNodeObject.setDomNode(newElement);
        return (Revisor)oneNodeObject;
    }

    public Revisor addRevisorOfPersonType()
    {
        Element newElement = ((Element)this.domNode).addElement("Revisor");
        newElement.addAttribute("xsi:type", "PersonType");
        IDom4jNodeObject oneNodeObject = new RevisorImpl();
        oneNodeObject.setDomNode(newElement);
        return (Revisor)oneNodeObject;
    }

    public Revisor addRevisorOfOrganizationType()
    {
        Element newElement = ((Element)this.domNode).addElement("Revisor");
        newElement.addAttribute("xsi:type", "OrganizationType");
        IDom4jNodeObject oneNodeObject = new RevisorImpl();
        oneNodeObject.setDomNode(newElement);
        return (Revisor)oneNodeObject;
    }

    public void removeRevisor()
    {
        String xPath = "*[name()='Revisor']";
        XPathBuilder.buildLocalPath(xPath);
        
        Node node = this.domNode.selectSingleNode(xPath);
        if(node != null)
        {
            // Only the first Revisor is detached, so later duplicates stay in place.
            node.detach();
        }
    }


    public RevisionNumber getRevisionNumber()
    {
        String xPath = "*[name()='RevisionNumber']";
        XPathBuilder.buildLocalPath(xPath);
        
        // Matches by exact qualified name and returns the first RevisionNumber child, or null when
        // there is none.
        Node node = this.domNode.selectSingleNode(xPath);
        if(node == null)
            return null;
        
        IDom4jNodeObject oneNodeObject = new RevisionNumberImpl();
        oneNodeObject.setDomNode(node);
        
        return (RevisionNumber)oneNodeObject;
    }

    public RevisionNumber createRevisionNumber()
    {
        // Appends a RevisionNumber even if one exists, and getRevisionNumber keeps returning the
        // earliest.
        Element newElement = ((Element)this.domNode).addElement("RevisionNumber");
        IDom4jNodeObject oneNodeObject = new RevisionNumberImpl();
        oneNodeObject.setDomNode(newElement);
        return (RevisionNumber)oneNodeObject;
    }

    public void removeRevisionNumber()
    {
        String xPath = "*[name()='RevisionNumber']";
        XPathBuilder.buildLocalPath(xPath);
        
        Node node = this.domNode.selectSingleNode(xPath);
        if(node != null)
        {
            // Detaching removes the first RevisionNumber from the tree. A wrapper obtained earlier
            // still holds the detached node.
            node.detach();
        }
    }


    public RevisionDate getRevisionDate()
    {
        String xPath = "*[name()='RevisionDate']";
        XPathBuilder.buildLocalPath(xPath);
        
        Node node = this.domNode.selectSingleNode(xPath);
        if(node == null)
            return null;
        
        // Always wrapped as RevisionDateImpl, whichever xsi:type the element has.
        IDom4jNodeObject oneNodeObject = new RevisionDateImpl();
        oneNodeObject.setDomNode(node);
        
        return (RevisionDate)oneNodeObject;
    }

    public RevisionDate createRevisionDate()
    {
        Element newElement = ((Element)this.domNode).addElement("RevisionDate");
        IDom4jNodeObject oneNodeObject = new RevisionDateImpl();
        oneNodeObject.setDomNode(newElement);
        return (RevisionDate)oneNodeObject;
    }

    public RevisionDate addRevisionDateOfDatetimeMetaType()
    {
        Element newElement = ((Element)this.domNode).addElement("RevisionDate");
        // Same as createRevisionDate, plus an xsi:type of DatetimeMetaType.
        newElement.addAttribute("xsi:type", "DatetimeMetaType");
        IDom4jNodeObject oneNodeObject = new RevisionDateImpl();
        oneNodeObject.setDomNode(newElement);
        return (RevisionDate)oneNodeObject;
    }

    public RevisionDate addRevisionDateOfDateTimeType()
    {
        Element newElement = ((Element)this.domNode).addElement("RevisionDate");
        // Same as createRevisionDate, plus an xsi:type of DateTimeType.
        newElement.addAttribute("xsi:type", "DateTimeType");
        IDom4jNodeObject oneNodeObject = new RevisionDateImpl();
        oneNodeObject.setDomNode(newElement);
        return (RevisionDate)oneNodeObject;
    }

    public void removeRevisionDate()
    {
        String xPath = "*[name()='RevisionDate']";
        XPathBuilder.buildLocalPath(xPath);
        
        Node node = this.domNode.selectSingleNode(xPath);
        if(node != null)
        {
            // Only the first RevisionDate child is removed.
            node.detach();
        }
    }

    public void removeComment()
    {
        String xPath = "*[name()='Comment']";
        XPathBuilder.buildLocalPath(xPath);
        
        // With no index, only the first Comment child is removed, and removeAllComment is the way
        // to clear all of them.
        Node node = this.domNode.selectSingleNode(xPath);
        if(node != null)
        {
            node.detach();
        }
    }

    public Comment getComment(int index)
    {
        String xPath = "*[name()='Comment'][${index}+1]";
        // index is zero-based. Index 0 becomes [0+1], the first Comment, and index 2 becomes
        // [2+1], the third. A negative or too-large index selects nothing, so null is returned.
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        
        Node node = this.domNode.selectSingleNode(xPath);
        if(node == null)
            return null;
        
        IDom4jNodeObject oneNodeObject = new CommentImpl();
        oneNodeObject.setDomNode(node);
        
        return (Comment)oneNodeObject;
    }

    public String getCommentText(int index)
    {
        String xPath = "Comment[${index}+1]";
        // Uses the same zero-based arithmetic as getComment, so index 1 gives Comment[1+1], the
        // second Comment. Its text is returned, or null if there is no such Comment.
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        
        String localPath = XPathBuilder.buildLocalPath(xPath);
        
        Node node = this.domNode.selectSingleNode(localPath);
        if(node == null)
            return null;
        
        return node.getText();
    }

    public List getCommentTextList()
    {
        String xPath = "*[name()='Comment']";
        XPathBuilder.buildLocalPath(xPath);
        
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        // An element with no Comment children gives an empty list, and entries follow document
        // order.
        for(int i=0; i<nodeList.size(); i++)
        {
            Node oneNode = (Node)nodeList.get(i);
            String text = oneNode.getText();
            resultList.add(text);
        }
        return resultList;
    }

    public List getCommentList()
    {
        String xPath = "*[name()='Comment']";
        XPathBuilder.buildLocalPath(xPath);
        
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0; i<nodeList.size(); i++)
        {
            Node oneNode = (Node)nodeList.get(i);
            
            // Every match is wrapped as CommentImpl regardless of its xsi:type.
            IDom4jNodeObject oneNodeObject = new CommentImpl();
            oneNodeObject.setDomNode(oneNode);
            resultList.add(oneNodeObject);
        }
        return resultList;
    }

    public Comment addComment()
    {
        // The new Comment is appended last, so its index equals the previous Comment count. With
        // two existing comments it becomes getComment(2).
        Element newElement = ((Element)this.domNode).addElement("Comment");
        IDom4jNodeObject oneNodeObject = new CommentImpl();
        oneNodeObject.setDomNode(newElement);
        return (Comment)oneNodeObject;
    }

    public Comment addCommentOfNameComponentType()
    {
        Element newElement = ((Element)this.domNode).addElement("Comment");
        // Same as addComment, plus an xsi:type of NameComponentType.
        newElement.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject oneNodeObject = new CommentImpl();
        oneNodeObject.setDomNode(newElement);
        return (Comment)oneNodeObject;
    }
    
    public Comment addCommentOfLocalStringMetaType()
    {
        Element newElement = ((Element)this.domNode).addElement("Comment");
        // Same as addComment, plus an xsi:type of LocalStringMetaType.
        newElement.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject oneNodeObject = new CommentImpl();
        oneNodeObject.setDomNode(newElement);
        return (Comment)oneNodeObject;
    }

    public Comment addCommentWithText(String content)
    {
        Element newElement = ((Element)this.domNode).addElement("Comment");
        // The content is added as a plain text node, not CDATA, unlike setValueByXPath on a
        // Comment.
        newElement.addText(content);
        IDom4jNodeObject oneNodeObject = new CommentImpl();
        oneNodeObject.setDomNode(newElement);
        return (Comment)oneNodeObject;
    }

    public void removeComment(int index)
    {
        String xPath = "*[name()='Comment'][${index}+1]";
        // Same zero-based conversion as getComment, so index 0 detaches the first Comment. An
        // out-of-range index does nothing.
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        
        Node node = this.domNode.selectSingleNode(xPath);
        if(node != null)
            node.detach();
    }

    public void removeAllComment()
    {
        String xPath = "*[name()='Comment']";
        XPathBuilder.buildLocalPath(xPath);
        
        // All matches are collected before any is detached, so removing one does not shift which
        // nodes the loop visits next.
        List nodeList = this.domNode.selectNodes(xPath);
        for(int i=0; i<nodeList.size(); i++)
        {
            Node node = (Node)nodeList.get(i);
            node.detach();
        }
    }
}
