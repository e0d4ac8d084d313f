/*
 * Wraps one dom4j node as the Source element, with the same XPath lookup, text and content helpers
 * as the other element wrappers, plus accessors for its Role and RoleSet children. The get methods
 * find the first child by exact element name and wrap it in RoleImpl or RoleSetImpl. The create
 * methods append a new child, and the remove methods detach the first match. addRole and
 * addRoleSet go through a RelationNodeTypeImpl helper that is bound lazily to the same node.
 * setDomNode must run first, because lookups and mutations dereference domNode.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.RelationNodeType;
import org.fenlabex.datatypes.impl.RelationNodeTypeImpl;
import org.fenlabex.elements.Role;
import org.fenlabex.elements.RoleSet;
import org.fenlabex.elements.Source;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
* !!关系类型:RelationNodeTypeImpl
* 
*/
public class SourceImpl implements Source, IDom4jNodeObject
{
    /**
     * The node every lookup and mutation runs against; it is null until setDomNode is called.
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
     * Helper bound lazily to domNode by getRelationNodeType, addRole or addRoleSet; once bound, it
     * keeps that node even if setDomNode later changes this wrapper's node.
     */
    RelationNodeTypeImpl relationNodeType = new RelationNodeTypeImpl(); 

    public RelationNodeType getRelationNodeType()
    {
        if (relationNodeType.getDomNode() == null)
        {
            relationNodeType.setDomNode(getDomNode());
        }
        return relationNodeType; 
    }


    /**
     * Returns the first match wrapped reflectively in the Impl class named after its element, or
     * null when nothing matches or no wrapper can be made.
     */
    public Object getNodeByXPath(String nodeXPath)
    {
         // Replace parameters in the xpath.
        String xPath = "${nodeXPath}";
        // The placeholder is the whole template, so the argument passes through unchanged; a null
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
     * The result is all or nothing: one unnamed or unwrappable match makes it null instead of a
     * partial list.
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
     * Collects each match's text in selection order; a failure on any one node returns null.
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
     * Returns dom4j's unique path for the bound node.
     */
    public String getXPath()
    {
        return domNode.getUniquePath();
    }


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
        name = name.trim();

        // For these four names the content becomes one CDATA section, so markup characters in the
        // text stay literal; every other node gets plain setText.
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

    /**
     * Finds the first direct child element whose name() is exactly "Role", so a prefixed name such
     * as "x:Role" does not match; returns null when there is none.
     */
    public Role getRole()
    {

        String xPath = "*[name()=\'Role\']";
        XPathBuilder.buildLocalPath(xPath);
        // Get the node.
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
        {
            return null;
        }
        IDom4jNodeObject roleObject = new RoleImpl();
        roleObject.setDomNode(node);
        return (Role)roleObject;
    }

    public Role createRole()
    {
        // Always appends a new Role, even when one exists already; getRole then still returns the
        // first one.
        Element newElement = ((Element)domNode).addElement("Role");
        IDom4jNodeObject roleObject = new RoleImpl();
        roleObject.setDomNode(newElement);
        return (Role) roleObject;
    }

    /**
     * Detaches only the first Role child; any further Role children stay.
     */
    public void removeRole()
    {
        String xPath = "*[name()=\'Role\']";
        XPathBuilder.buildLocalPath(xPath);
        // Get the node.
        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
    }

    /**
     * Same lookup as getRole, but for the first child named exactly "RoleSet".
     */
    public RoleSet getRoleSet()
    {

        String xPath = "*[name()=\'RoleSet\']";
        XPathBuilder.buildLocalPath(xPath);
        // Get the node.
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
        {
            return null;
        }
        IDom4jNodeObject roleSetObject = new RoleSetImpl();
        roleSetObject.setDomNode(node);
        return (RoleSet)roleSetObject;
    }

    public RoleSet createRoleSet()
    {
        // Appends a new RoleSet unconditionally, after any existing children.
        Element newElement = ((Element)domNode).addElement("RoleSet");
        IDom4jNodeObject roleSetObject = new RoleSetImpl();
        roleSetObject.setDomNode(newElement);
        return (RoleSet) roleSetObject;
    }

    /**
     * Removes only the first RoleSet child and does nothing if there is none.
     */
    public void removeRoleSet()
    {
        String xPath = "*[name()=\'RoleSet\']";
        XPathBuilder.buildLocalPath(xPath);
        // Get the node.
        Node node = domNode.selectSingleNode(xPath);
        if (node != null)
        {
            node.detach();
        }
    }


    /**
     * Unlike createRole, this goes through the relation helper, binding it to domNode first if it
     * has no node yet.
     */
    public Role addRole()
    {
        if (relationNodeType.getDomNode() == null)
        {
            relationNodeType.setDomNode(getDomNode());
        }

        return relationNodeType.addRole();
    }

    /**
     * Same delegation as addRole, for a RoleSet.
     */
    public RoleSet addRoleSet()
    {
        if (relationNodeType.getDomNode() == null)
        {
            relationNodeType.setDomNode(getDomNode());
        }

        return relationNodeType.addRoleSet();
    }
}
