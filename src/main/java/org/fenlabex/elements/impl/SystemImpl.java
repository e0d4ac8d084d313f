package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.BaseTopicType;
import org.fenlabex.datatypes.TopicUseMetaType;
import org.fenlabex.datatypes.impl.BaseTopicTypeImpl;
import org.fenlabex.datatypes.impl.TopicUseMetaTypeImpl;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.System;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**System element backed by a dom4j node*/
public class SystemImpl implements System
                                  ,IDom4jNodeObject 
{
        /**
         * Every accessor reads and writes through this node. It must be set before any other
         * method is used, and most mutators cast it to Element.
         */
        private Node domNode;

        /**Returns the underlying dom4j node
         *@return org.dom4j.Node
        */
        public Node getDomNode() 
        {
                return domNode;
        }

         /**Sets the underlying dom4j node
         *@param domNode the node to wrap
        */
        public void setDomNode(Node domNode) 
        {
                this.domNode = domNode;
        }
        /**
         * These two views wrap this same node, not a child. They are bound on first use, and only
         * while their own node is still null, so a later setDomNode on this object does not rebind
         * a view that was already returned.
         */
        TopicUseMetaTypeImpl topicUseMetaType=new TopicUseMetaTypeImpl();
        BaseTopicTypeImpl baseTopicType=new BaseTopicTypeImpl();

        public TopicUseMetaType getTopicUseMetaType() 
        {
                // Binding here means getTopicUseMetaType and getBaseTopicType read and write the
                // same element as this System.
                if(topicUseMetaType.getDomNode()==null)
                {
                        topicUseMetaType.setDomNode(getDomNode());
                }
                return topicUseMetaType;
        }


        public BaseTopicType getBaseTopicType() 
        {
                if(baseTopicType.getDomNode()==null)
                {
                        baseTopicType.setDomNode(getDomNode());
                }
                return baseTopicType;
        }

        
        /**Returns the node found at the given XPath
          *@param nodeXPath XPath relative to this node
          *@return Object the wrapper object for the node, or null if none
        */
        
        public Object getNodeByXPath(String nodeXPath)
        {
            String xPath="${nodeXPath}";
            // String.valueOf turns a null argument into the literal path "null", so a null XPath
            // searches for elements named null instead of throwing.
            xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            String name=node.getName();
            // Nodes without a name cannot be mapped to an Impl class, so they yield null.
            if(name==null)
            {
                return null;
            }
            IDom4jNodeObject object=null;
            try
            {
                // The wrapper class is found by name: a node called Name becomes
                // org.fenlabex.elements.impl.NameImpl. That class needs a public no-argument
                // constructor and must implement IDom4jNodeObject. Any failure here, such as a
                // node name with no matching Impl class or a failed cast, returns null rather than
                // throwing.
                object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                object.setDomNode(node);
                return (Object)object;
            }
            catch(Exception ex)
            {
                return null;
            }
        }
        
        /**Returns all nodes found at the given XPath
          *@param nodeXPath XPath relative to this node
          *@return List wrapper objects for the nodes, or null on failure
        */
        
        public List getNodesByXPath(String nodeXPath)
        {
            String xPath="${nodeXPath}";
            xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
            String localPath=XPathBuilder.buildLocalPath(xPath);
            // The null check only guards the call. An XPath that matches nothing takes the loop
            // zero times and returns an empty list.
            List nodes=(List)domNode.selectNodes(localPath);
            if (nodes==null)
            {
                return null;
            }
            List resultList=new ArrayList();
            // Results keep the order of the selected node list.
            for(int i=0;i<nodes.size();i++)
            {
                Node node=(Node)nodes.get(i);
                IDom4jNodeObject object=null;
                try
                {
                    String name=node.getName();
                    if(name!=null)
                    {
                        object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                        object.setDomNode(node);
                        resultList.add(object);
                    }
                    else
                    {
                        // Nodes that carry no name, such as text nodes, make the whole result null
                        // as well.
                        return null;
                    }
                }
                catch(Exception ex)
                {
                    // If any single node cannot be wrapped, the whole call returns null, not a
                    // partial list, so callers cannot tell this apart from an empty or missing
                    // result.
                    return null;
                }
            }
            return resultList;
        }
        
        /**Returns the text of the node found at the given XPath
          *@param nodeXPath XPath relative to this node
          *@return String the node text, or null if none
        */
        
        public String getValueByXPath(String nodeXPath)
        {
            String xPath="${nodeXPath}";
            xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            // For an element this is its text content. For an attribute it is the attribute value.
            String value=node.getText();
            return (String)value;
        }
                
        /**Returns the texts of all nodes found at the given XPath
          *@param nodeXPath XPath relative to this node
          *@return List the node texts
        */
        
        public List getValuesByXPath(String nodeXPath)
        {
            String xPath="${nodeXPath}";
            xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
            String localPath=XPathBuilder.buildLocalPath(xPath);
            List nodes=(List)domNode.selectNodes(localPath);
            if (nodes==null)
            {
                return null;
            }
            List resultList=new ArrayList();
            for(int i=0;i<nodes.size();i++)
            {
                Node oneNode=(Node)nodes.get(i);
                try
                {
                    // The texts come back in node order. Any exception drops the whole list and
                    // returns null.
                    resultList.add(oneNode.getText());
                }
                catch(Exception ex)
                {
                    return null;
                }
            }
            return resultList;
        }
        
        /**Returns the unique XPath of this node
          *@return String the XPath
        */
        public String getXPath()
        {
            // The path starts at the document root, so it changes if earlier siblings are added or
            // removed.
            return domNode.getUniquePath();
        }
        
        /**Sets the text of the node found at the given XPath; content elements get it as CDATA
          *@param nodeXPath XPath relative to this node
          *@param text the value to set
        */
    
        public void setValueByXPath(String nodeXPath,String text) throws XMLException
        {
            String xPath="${nodeXPath}";
            xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                // A missing node is reported by exception here, while the getters return null
                // instead.
                throw new NodeNotFoundException();
            }
            String name=node.getName();
            if (name==null)
            {
                throw new NodeNotFoundException();
            }
            // Trimming lets a padded name still match one of the four content names below.
            name=name.trim();
            // Only these four element names, after trimming, are written as a single CDATA child,
            // so markup characters in the text stay literal. Every other node gets plain text.
            if ( name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent"))
            {
                List contents=new ArrayList();
                CDATA cdata=DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
                contents.add(cdata);
                ((Element)node).setContent(contents);
            }
            else
            {
                node.setText(text);
            }
        }
        
        /**Returns this node as XML
          * @return String the XML of this node
        */

        public String asXML()
        {
            // "." names this node itself, so the lookup normally finds domNode.
            String xPath=".";
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            return node.asXML();
        }
        
        /**Returns the text of this node
          * @return String the node text
        */

        public String getText()
        {
            String xPath=".";
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            String value=node.getText();
            return (String)value;
        }

        /**Sets the text of this node
          * @param text the value to set
          * @return System this object
        */

        public System setText(String text)
        {
            String xPath=".";
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node!=null)
            {
                // When no node is found nothing changes, but this is still returned so calls can
                // be chained.
                node.setText(text==null?null:String.valueOf(text));
            }
            return (System)this;
        }
        
        /**Checks whether this node has CDATA content
          * @return boolean true if a CDATA child exists
        */
        
        public boolean hasCDATA() throws XMLException
        {
            // This assumes the wrapped node is an Element and looks only at direct children, not
            // deeper descendants.
            Element element=(Element)domNode;
            List contents=element.content();
            for(int i=0;i<contents.size();i++)
            {
                Node node=(Node)contents.get(i);
                // One CDATA child is enough, even when it is mixed with text or elements.
                if (node.getNodeType()==Node.CDATA_SECTION_NODE)
                {
                    return true;
                }        
            }
            return false;

        }
                                      
        
        /**Returns the inner XML of this node, without its own tag
          * @return String the inner XML
        */

        public String getXML()
        {
            String xPath=".";
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            return StringUtil.removeOutsideTag(node.asXML());
        }

        
        /**Returns the XML of this node with all tags filtered out
          * @return  String the text content
        */
        public String getXMLText()
        {
            String xPath=".";
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            return StringUtil.filterAllTag(node.asXML());
        }

        /**Replaces the content of this node with the given CDATA
          * @param content the CDATA text
          * @return System this object
        */
        public System setContentCDATA(String content)
        {
            List contents=new ArrayList();
            // Like setContentXML, this discards every existing child, including Name, Description
            // and Facet elements.
            CDATA cdata=DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
            contents.add(cdata);
            ((Element)domNode).setContent(contents);
            return (System)this;
        }
        
        /**Replaces the content of this node with the nodes of the given XML fragment
          * @param domXML the XML fragment
          * @return System this object
        */
        public System setContentXML(String domXML) throws XMLException
        {
            List contents=new ArrayList();
            if (domXML==null)
            {
                throw new XMLException("\u8f93\u5165\u7684\u5b57\u7b26\u4e32\u4e0d\u662f\u5408\u6cd5\u7684XML\u7247\u6bb5");
            }
            Document doc=null;
            try
            {
                // The input is wrapped in one root so that a fragment with several top-level
                // elements, or none, still parses. For example, "<Name>a</Name><Name>b</Name>"
                // yields two children, and "" yields none, which clears this node.
                String frag="<fragment>"+domXML+"</fragment>";
                doc=DocumentHelper.parseText(frag);
            }
            catch(Exception ex)
            {
                // The parse error is replaced by an XMLException with the same message as the null
                // case, and the cause is not kept.
                throw new XMLException("\u8f93\u5165\u7684\u5b57\u7b26\u4e32\u4e0d\u662f\u5408\u6cd5\u7684XML\u7247\u6bb5");
            }
            Node root=(Node)doc.getRootElement();
            // All child nodes are taken, so text, comments or CDATA between the fragment's
            // elements are kept.
            List children=((Element)root).content();
            for(int i=0;i<children.size();i++)
            {
                (contents).add(children.get(i));
            }
            ((Element)domNode).setContent(contents);
            return (System)this;
        }
        
        /**Returns the id attribute
          * @return String the id attribute value
        */

        public String getIdAttr()
        {
            String xPath="@id";
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                // An absent attribute gives null, while one that is present but empty gives "".
                return null;
            }
            String value=node.getText();
            return (String)value;
        }
        
        /**Sets the id attribute
          * @param id the id value
          * @return System this object
        */

        public System setIdAttr(String id)
        {
            ((Element)domNode).addAttribute("id",id==null?null:String.valueOf(id));
            // The call above replaces any existing id attribute. A null value removes it.
            return (System)this;
        }
        
        /**Returns the eid attribute
          * @return String the eid attribute value
        */

        public String getEidAttr()
        {
            String xPath="@eid";
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            String value=node.getText();
            return (String)value;
        }
        
        /**Sets the eid attribute
          * @param eid the eid value
          * @return System this object
        */

        public System setEidAttr(String eid)
        {
            ((Element)domNode).addAttribute("eid",eid==null?null:String.valueOf(eid));
            return (System)this;
        }
        
        /**Returns the scheme attribute
          * @return String the scheme attribute value
        */

        public String getSchemeAttr()
        {
            String xPath="@scheme";
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            String value=node.getText();
            return (String)value;
        }
        
        /**Sets the scheme attribute
          * @param scheme the scheme value
          * @return System this object
        */

        public System setSchemeAttr(String scheme)
        {
            ((Element)domNode).addAttribute("scheme",scheme==null?null:String.valueOf(scheme));
            return (System)this;
        }
        
        /**Returns the topicRef attribute
          * @return String the topicRef attribute value
        */

        public String getTopicRefAttr()
        {
            String xPath="@topicRef";
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            String value=node.getText();
            return (String)value;
        }
        
        /**Sets the topicRef attribute
          * @param topicRef the topicRef value
          * @return System this object
        */

        public System setTopicRefAttr(String topicRef)
        {
            ((Element)domNode).addAttribute("topicRef",topicRef==null?null:String.valueOf(topicRef));
            return (System)this;
        }
        
        /**Returns the qNameRef attribute
          * @return String the qNameRef attribute value
        */

        public String getQNameRefAttr()
        {
            String xPath="@qNameRef";
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            String value=node.getText();
            return (String)value;
        }
        
        /**Sets the qNameRef attribute
          * @param qNameRef the qNameRef value
          * @return System this object
        */

        public System setQNameRefAttr(String qNameRef)
        {
            ((Element)domNode).addAttribute("qNameRef",qNameRef==null?null:String.valueOf(qNameRef));
            return (System)this;
        }

        /**Removes the first Name child*/
        public void removeName()
        {
            // name() compares the qualified name, so a prefixed element such as x:Name is not
            // matched.
            String xPath="*[name()='Name']";
            XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(xPath);
            if (node!=null)
            {
                // Only the first Name child is removed. Use removeAllName to clear them all.
                node.detach();
            }
        }
        
                
        /**Returns the Name child at the given position
          * @param index zero-based position
          * @return Name the child, or null if none
         */

        public Name getName(int index)
        {
            // The index is zero-based, but XPath positions start at 1, so the +1 is evaluated
            // inside the predicate. Index 0 gives "*[name()='Name'][0+1]", the first Name, and a
            // negative index selects nothing, so null is returned.
            String xPath="*[name()='Name']["+"${index}"+"+1]";
            xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
            XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(xPath);
            if (node==null)
            {
                return null;
            }
            IDom4jNodeObject object=(IDom4jNodeObject)new NameImpl();
            object.setDomNode(node);
            return (Name)object;
        }
        
        
        /**Returns the text of the Name child at the given position
          * @param index zero-based position
          * @return String the text, or null if none
         */
        public String getNameText(int index)
        {
            // Same zero-based rule as getName: index 2 becomes "Name[2+1]", the third Name child.
            String xPath="Name["+"${index}"+"+1]";
            xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            String value=node.getText();
            return (String)value;

        }
        
        
        /**Returns the texts of all Name children
          * @return List the texts
         */
        public List getNameTextList()
        {
            String xPath="*[name()='Name']";
            XPathBuilder.buildLocalPath(xPath);
            List nodeList=domNode.selectNodes(xPath);
            List resultList=new ArrayList();
            for(int i=0;i<nodeList.size();i++)
            {
                Node oneNode=(Node)nodeList.get(i);
                String value=oneNode.getText();
                resultList.add(value);
            }
            return (List)resultList;
        }
        /**Returns all Name children
          * @return List <Name> the children
         */

        public List getNameList()
        {
            String xPath="*[name()='Name']";
            XPathBuilder.buildLocalPath(xPath);
            List nodeList=(List)domNode.selectNodes(xPath);
            List resultList=new ArrayList();
            for(int i=0;i<nodeList.size();i++)
            {
                Node oneNode=(Node)nodeList.get(i);
                IDom4jNodeObject object=(IDom4jNodeObject)new NameImpl();
                object.setDomNode(oneNode);
                resultList.add(object);
            }
            return (List)resultList;
        }   
        
        /**Adds a Name child
          * @return Name the new child
         */

        public Name addName()
        {
            // addElement appends at the end of the content, so the new Name follows any existing
            // Description or Facet children, whatever order a schema expects.
            Element element=(Element)((Element)domNode).addElement("Name");
            IDom4jNodeObject object=(IDom4jNodeObject)new NameImpl();
            object.setDomNode(element);
            return (Name)object;
        }
        
        /**Adds a Name child of type NameComponentType
          * @return Name the new child
         */

        public Name addNameOfNameComponentType()
        {
            Element element=(Element)((Element)domNode).addElement("Name");
            // getType reads this same attribute name. The value written here is a name type, not
            // TopicUseMetaType or BaseTopicType.
            element.addAttribute("xsi:type","NameComponentType");
            IDom4jNodeObject object=(IDom4jNodeObject)new NameImpl();
            object.setDomNode(element);
            return (Name)object;
        }
        
        /**Adds a Name child of type LocalStringMetaType
          * @return Name the new child
         */

        public Name addNameOfLocalStringMetaType()
        {
            Element element=(Element)((Element)domNode).addElement("Name");
            element.addAttribute("xsi:type","LocalStringMetaType");
            IDom4jNodeObject object=(IDom4jNodeObject)new NameImpl();
            object.setDomNode(element);
            return (Name)object;
        }
        
        
        /**Adds a Name child with the given text
        * @param text the text
          * @return Name the new child
         */

        public Name addNameWithText(String text)
        {
            Element element=(Element)((Element)domNode).addElement("Name");
            element.addText(text==null?null:String.valueOf(text));
            IDom4jNodeObject object=(IDom4jNodeObject)new NameImpl();
            object.setDomNode(element); 
            return (Name)object;
        }
        
        /**Removes the Name child at the given position
          * @param index zero-based position
          */

        public void removeName(int index)
        {
             String xPath="*[name()='Name']["+"${index}"+"+1]";
            xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
            XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(xPath);
            if (node!=null)
            {
                // An index past the end, or a negative one, matches nothing and leaves the element
                // unchanged.
                node.detach();
            }
        }   
        
        /**Removes all Name children
          */

        public void removeAllName()
        {
            String xPath="*[name()='Name']";
            XPathBuilder.buildLocalPath(xPath);
            List nodes=(List)domNode.selectNodes(xPath);
            // selectNodes returns a list separate from the element's content, so detaching inside
            // the loop does not shift later indices.
            for(int i=0;i<nodes.size();i++)
            {
                Node node=(Node) nodes.get(i);
                node.detach();
            }
        }

        /**Removes the first Description child*/
        public void removeDescription()
        {
            String xPath="*[name()='Description']";
            XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(xPath);
            if (node!=null)
            {
                node.detach();
            }
        }
        
                
        /**Returns the Description child at the given position
          * @param index zero-based position
          * @return Description the child, or null if none
         */

        public Description getDescription(int index)
        {
            String xPath="*[name()='Description']["+"${index}"+"+1]";
            xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
            XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(xPath);
            if (node==null)
            {
                return null;
            }
            IDom4jNodeObject object=(IDom4jNodeObject)new DescriptionImpl();
            object.setDomNode(node);
            return (Description)object;
        }
        
        
        /**Returns the text of the Description child at the given position
          * @param index zero-based position
          * @return String the text, or null if none
         */
        public String getDescriptionText(int index)
        {
            String xPath="Description["+"${index}"+"+1]";
            xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
            String localPath=XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(localPath);
            if (node==null)
            {
                return null;
            }
            String value=node.getText();
            return (String)value;

        }
        
        
        /**Returns the texts of all Description children
          * @return List the texts
         */
        public List getDescriptionTextList()
        {
            String xPath="*[name()='Description']";
            XPathBuilder.buildLocalPath(xPath);
            List nodeList=domNode.selectNodes(xPath);
            List resultList=new ArrayList();
            for(int i=0;i<nodeList.size();i++)
            {
                Node oneNode=(Node)nodeList.get(i);
                String value=oneNode.getText();
                resultList.add(value);
            }
            return (List)resultList;
        }
        /**Returns all Description children
          * @return List <Description> the children
         */

        public List getDescriptionList()
        {
            String xPath="*[name()='Description']";
            XPathBuilder.buildLocalPath(xPath);
            List nodeList=(List)domNode.selectNodes(xPath);
            List resultList=new ArrayList();
            for(int i=0;i<nodeList.size();i++)
            {
                Node oneNode=(Node)nodeList.get(i);
                IDom4jNodeObject object=(IDom4jNodeObject)new DescriptionImpl();
                object.setDomNode(oneNode);
                resultList.add(object);
            }
            return (List)resultList;
        }   
        
        /**Adds a Description child
          * @return Description the new child
         */

        public Description addDescription()
        {
            Element element=(Element)((Element)domNode).addElement("Description");
            IDom4jNodeObject object=(IDom4jNodeObject)new DescriptionImpl();
            object.setDomNode(element);
            return (Description)object;
        }
        
        /**Adds a Description child of type NameComponentType
          * @return Description the new child
         */

        public Description addDescriptionOfNameComponentType()
        {
            Element element=(Element)((Element)domNode).addElement("Description");
            element.addAttribute("xsi:type","NameComponentType");
            IDom4jNodeObject object=(IDom4jNodeObject)new DescriptionImpl();
            object.setDomNode(element);
            return (Description)object;
        }
        
        /**Adds a Description child of type LocalStringMetaType
          * @return Description the new child
         */

        public Description addDescriptionOfLocalStringMetaType()
        {
            Element element=(Element)((Element)domNode).addElement("Description");
            element.addAttribute("xsi:type","LocalStringMetaType");
            IDom4jNodeObject object=(IDom4jNodeObject)new DescriptionImpl();
            object.setDomNode(element);
            return (Description)object;
        }
        
        
        /**Adds a Description child with the given text
        * @param text the text
          * @return Description the new child
         */

        public Description addDescriptionWithText(String text)
        {
            Element element=(Element)((Element)domNode).addElement("Description");
            element.addText(text==null?null:String.valueOf(text));
            IDom4jNodeObject object=(IDom4jNodeObject)new DescriptionImpl();
            object.setDomNode(element); 
            return (Description)object;
        }
        
        /**Removes the Description child at the given position
          * @param index zero-based position
          */

        public void removeDescription(int index)
        {
             String xPath="*[name()='Description']["+"${index}"+"+1]";
            xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
            XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(xPath);
            if (node!=null)
            {
                node.detach();
            }
        }   
        
        /**Removes all Description children
          */

        public void removeAllDescription()
        {
            String xPath="*[name()='Description']";
            XPathBuilder.buildLocalPath(xPath);
            List nodes=(List)domNode.selectNodes(xPath);
            for(int i=0;i<nodes.size();i++)
            {
                Node node=(Node) nodes.get(i);
                // Each Description is detached from this element, so it no longer appears in the
                // lists returned above.
                node.detach();
            }
        }
        
        
                /**Removes the first Facet child*/
        public void removeFacet()
        {
            String xPath="*[name()='Facet']";
            XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(xPath);
            if (node!=null)
            {
                node.detach();
            }
        }
        
                
        /**Returns the Facet child at the given position
          * @param index zero-based position
          * @return Facet the child, or null if none
         */

        public Facet getFacet(int index)
        {
            String xPath="*[name()='Facet']["+"${index}"+"+1]";
            xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
            XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(xPath);
            if (node==null)
            {
                return null;
            }
            IDom4jNodeObject object=(IDom4jNodeObject)new FacetImpl();
            object.setDomNode(node);
            return (Facet)object;
        }
        
        
        /**Returns all Facet children
          * @return List <Facet> the children
         */

        public List getFacetList()
        {
            String xPath="*[name()='Facet']";
            XPathBuilder.buildLocalPath(xPath);
            List nodeList=(List)domNode.selectNodes(xPath);
            List resultList=new ArrayList();
            for(int i=0;i<nodeList.size();i++)
            {
                Node oneNode=(Node)nodeList.get(i);
                IDom4jNodeObject object=(IDom4jNodeObject)new FacetImpl();
                object.setDomNode(oneNode);
                resultList.add(object);
            }
            return (List)resultList;
        }   
        
        /**Adds a Facet child
          * @return Facet the new child
         */

        public Facet addFacet()
        {
            Element element=(Element)((Element)domNode).addElement("Facet");
            IDom4jNodeObject object=(IDom4jNodeObject)new FacetImpl();
            object.setDomNode(element);
            return (Facet)object;
        }
        
        /**Removes the Facet child at the given position
          * @param index zero-based position
          */

        public void removeFacet(int index)
        {
             String xPath="*[name()='Facet']["+"${index}"+"+1]";
            xPath=StringUtil.replace(xPath,"${index}",String.valueOf(index));
            XPathBuilder.buildLocalPath(xPath);
            Node node=(Node)domNode.selectSingleNode(xPath);
            if (node!=null)
            {
                // Removing a Facet shifts later Facets down by one, so index i then refers to the
                // one that followed.
                node.detach();
            }
        }   
        
        /**Removes all Facet children
          */

        public void removeAllFacet()
        {
            String xPath="*[name()='Facet']";
            XPathBuilder.buildLocalPath(xPath);
            List nodes=(List)domNode.selectNodes(xPath);
            for(int i=0;i<nodes.size();i++)
            {
                Node node=(Node) nodes.get(i);
                node.detach();
            }
        }

/**Returns 0 for xsi:type TopicUseMetaType, 1 for BaseTopicType, -1 otherwise*/
public int getType()
{
    // The attribute is matched by its qualified name, so only the xsi prefix is recognized, and
    // the value is not trimmed: " BaseTopicType" gives -1.
    String xPath="@*[name()='xsi:type']";
    Node node=(Node)domNode.selectSingleNode(xPath);
    if (node==null)
    {
        return -1;
    }
            String value=node.getText();
            // The comparison ignores case, so "basetopictype" also gives 1 below.
            if (value.equalsIgnoreCase("TopicUseMetaType"))
            {
                return 0;
            }
            if (value.equalsIgnoreCase("BaseTopicType"))
            {
                return 1;
            }
            // 0 and 1 correspond to the views from getTopicUseMetaType and getBaseTopicType. Any
            // other xsi:type value, or none, gives -1.
            return -1;

}
        
}
