/*
 * Wraps one dom4j node as a Person element, offering XPath-based reads and writes relative to that
 * node plus typed access to its Name children. setDomNode must be called first, since every method
 * works through the stored node. Name children are found by element name and wrapped in NameImpl.
 * getName, getNameText, setNameText and removeName act on the first Name child only, while
 * createName, createNameWithText and the addNameOf methods each append a new one, so repeated
 * calls produce several Name siblings.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.Person;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/*********************************************************************
 * Person
 *********************************************************************/
public class PersonImpl implements Person,IDom4jNodeObject { 
    /**
     * Wrapped node, null until setDomNode; the methods that add children or replace content cast
     * it to Element.
     */
    private Node domNode;

    public PersonImpl(){ 
        super();
    }

    public Node getDomNode(){ 
        return domNode;
    }

    public void setDomNode(Node domNode){ 
        this.domNode=domNode;
    }


    /**
     * 获取符合节点的第一个实例
     */
    public Object getNodeByXPath(String nodeXPath){ 
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // nodePath 是指CNML元素类的相对名字
        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        String name=node.getName();
        if(name==null){ 
            return null;
        }
        IDom4jNodeObject object=null;
        try{ 
            // The node name plus "Impl" picks a class in this package, so a matched <Name> becomes
            // a NameImpl; a missing class or any failure while building or binding it is reported
            // as null.
            object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
            object.setDomNode(node);
            return object;
        }catch(Exception ex){ 
            return null;
        }
    }

    /**
     * 获取符合节点的所有实例
     */
    public List getNodesByXPath(String nodeXPath){ 
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // nodePath 是指CNML元素类的相对名字
        List nodeList=domNode.selectNodes(localPath);
        if(nodeList==null){ 
            return null;
        }
        List resultList=new ArrayList();

        IDom4jNodeObject object=null;
        // No matches give an empty list; one nameless or unwrappable node turns the whole result
        // into null, even after earlier nodes were wrapped.
        for(int i=0;i<nodeList.size();i++){ 
            Node node=(Node)nodeList.get(i);
            try{ 
                String name=node.getName();
                if(name==null){ 
                    return null;
                }
                object=(IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                object.setDomNode(node);
                resultList.add(object);
            }catch(Exception ex){ 
                return null;
            }
        }
        return resultList;
    }


    /**
     * 获取对应节点的unbound结构数据
     */
    public String getValueByXPath(String nodeXPath){ 
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // nodePath 是指CNML元素类的相对名字
        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        // For an element only its direct text is returned, not text inside its child elements.
        String text=node.getText();
        return text;
    }

    /**
     * 获取对应节点的unbound结构数据（若是多个元素重名的unbound结构数据则返回多个结果集合）
     */
    public List getValuesByXPath(String nodeXPath){ 
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // nodePath 是指CNML元素类的相对名字
        List nodeList=domNode.selectNodes(localPath);
        if(nodeList==null){ 
            return null;
        }
        List resultList=new ArrayList();

        // Texts are gathered one per matched node, in the order dom4j returns them.
        for(int i=0;i<nodeList.size();i++){ 
            Node oneNode=(Node)nodeList.get(i);
            try{ 
                resultList.add(oneNode.getText());
            }catch(Exception ex){ 
                return null;
            }
        }
        return resultList;
    }

    /**
     * 获取对应当前类的XPath
     */
    public String getXPath(){ 

        // An absolute path from the document root, with positional indices where siblings share a
        // name.
        return domNode.getUniquePath();
    }

    /**
     * 根据给出的XPath设定节点的值
     */
    public void setValueByXPath(String nodeXPath,String text) throws XMLException{ 

        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // nodePath 是指CNML元素类的相对名字
        Node node=domNode.selectSingleNode(localPath);
        // A missing target is an error here, unlike the read methods, which return null.
        if(node==null){ 
            throw new NodeNotFoundException();
        }

        String name=node.getName();
        if(name==null){ 
            throw new NodeNotFoundException();
        }
        // Abstract, Comment, DataContent and LogContent are written as a single CDATA section that
        // replaces all their content; any other node gets setText. For example, a LogContent
        // target with text "x&y" ends up as <LogContent><![CDATA[x&y]]></LogContent>.
        name=name.trim();

        /** CDATA 类型的节点，以特殊方式处理 */
        if(name.equals("Abstract")||name.equals("Comment")||name.equals("DataContent")||name.equals("LogContent")){ 
            List contents=new ArrayList();
            CDATA contentNode=DocumentHelper.createCDATA(text==null?null:String.valueOf(text));
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        }else{ 
            node.setText(text);
        }
    }

    /**
     * 返回该元素的XML字符串，所有子节点均包括。
     */
    public String asXML(){ 
        String xPath=".";

        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // "." selects this node itself, so the output includes its own start and end tags.
        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        return node.asXML();
    }

    /**
     * 获取一个名字对象 由于是可选类型，如果不存在就返回null
     */
    public org.fenlabex.elements.Name getName(){ 
        // name()='Name' compares the qualified name, so a prefixed element such as ns:Name does
        // not match; only the first match is wrapped.
        String xPath="*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(xPath);
        if(node==null){ 
            return null;
        }
        IDom4jNodeObject object=null;
        object=new NameImpl();
        object.setDomNode(node);
        return (org.fenlabex.elements.Name) object;
    }

    /**
     * 获取名字对象的内容 如果元素不存在就返回null
     */
    public java.lang.String getNameText(){ 
        String xPath="*[name()='Name']";
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // Returns null when there is no Name child; otherwise only the first Name's own text.
        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        String text=node.getText();
        return text;
    }
    /**
     * 在该元素下创建一个名字对象的实例
     */
    public org.fenlabex.elements.Name createName(){ 


        // Appends unconditionally, leaving any existing Name child in place, so getName still
        // returns the earlier one.
        Element element=((Element)domNode).addElement("Name");

        IDom4jNodeObject object=null;
        object=new NameImpl();
        object.setDomNode(element);
        return (org.fenlabex.elements.Name) object;
    }
    /**
     * 在元素中创建一个名字对象 使用name创建Text
     */
    public org.fenlabex.elements.Name createNameWithText(String name){ 


        // The new Name is appended after any existing ones and gets the text as its content.
        Element element=((Element)domNode).addElement("Name");
        element.addText(name==null?null:String.valueOf(name));
        IDom4jNodeObject object=null;
        object=new NameImpl();
        object.setDomNode(element);
        return (org.fenlabex.elements.Name) object;
    }

    /**
     * 使用name设定名字对象 如果没有就创建，存在就只修改内容
     */
    public Person setNameText(String name){ 
        // 先看看是否有子元素，如果有就直接修改子元素的文本值

        String xPath="*[name()='Name']";
        // If a Name child exists, the first one gets the new text and no element is added; only
        // when there is none is a new Name appended, so repeated calls do not create duplicates.
        Node node=domNode.selectSingleNode(xPath);
        if(node==null){ 
            // 如果不存在就创建
            Element element=((Element)domNode).addElement("Name");
            element.setText(name==null?null:String.valueOf(name)); 
        }else{ 

            node.setText(name==null?null:String.valueOf(name));
        }
        return this;
    }

    /** addNameOfNameComponentType 创建NameComponentType类型的名字对象 */
    public org.fenlabex.elements.Name addNameOfNameComponentType(){ 
        Element element=((Element)domNode).addElement("Name");

        // The appended Name carries an xsi:type attribute set to NameComponentType; existing Name
        // children are kept.
        element.addAttribute("xsi:type","NameComponentType");
        IDom4jNodeObject object=null;
        object=new NameImpl();
        object.setDomNode(element);
        return (org.fenlabex.elements.Name)object;
    }


    /** addNameOfLocalStringMetaType 创建LocalStringMetaType类型的名字对象 */
    public org.fenlabex.elements.Name addNameOfLocalStringMetaType(){ 
        Element element=((Element)domNode).addElement("Name");

        // Same as addNameOfNameComponentType, but the xsi:type attribute is set to
        // LocalStringMetaType.
        element.addAttribute("xsi:type","LocalStringMetaType");
        IDom4jNodeObject object=null;
        object=new NameImpl();
        object.setDomNode(element);
        return (org.fenlabex.elements.Name)object;
    }


    /**
     * 删除名字对象 如果不存在不做任何动作
     */
    public void removeName(){ 

        String xPath="*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        Node node=domNode.selectSingleNode(xPath);
        // Only the first Name child is detached; any further Name siblings remain, so a repeated
        // call is needed to remove them all.
        if(node!=null){ 
            node.detach();
        }
    }

}
