/*
 * Wraps one dom4j node as a PersonGroupRef element and reads or edits the XML beneath it through
 * XPath expressions evaluated relative to that node. Callers must call setDomNode before any other
 * method, because every lookup and edit goes through the stored node. Matched child nodes that are
 * returned as objects are wrapped by reflection in the impl class named after the element, so a
 * result of getNodeByXPath can be navigated the same way. The idref, xpath and href attributes are
 * read with attribute paths and written directly on the element.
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
import org.fenlabex.elements.PersonGroupRef;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/*********************************************************************
 * PersonGroupRef
 *********************************************************************/
public class PersonGroupRefImpl implements PersonGroupRef,IDom4jNodeObject { 
    /**
     * The wrapped node. It is null until setDomNode is called, and most methods dereference it
     * without a check, so they fail with NullPointerException before then; the content and
     * attribute setters also cast it to Element.
     */
    private Node domNode;

    public PersonGroupRefImpl(){ 
        super();
    }

    public Node getDomNode(){ 
        return domNode;
    }

    public void setDomNode(Node domNode){ 
        this.domNode=domNode;
    }

    /**
     * Helper for the reference-type view, created with no node and bound lazily in
     * getReferenceType.
     */
    ReferenceTypeImpl referenceType=new ReferenceTypeImpl();

    public ReferenceType getReferenceType(){ 
        // Binds the helper to this element's node on the first call where the helper has none.
        // Once bound it keeps that node, so a later setDomNode with another node does not move it;
        // if this element's node is still null here, binding is simply retried on the next call.
        if(referenceType.getDomNode()==null){ 
            referenceType.setDomNode(getDomNode());
        }
        return referenceType;
    }

    /**
     * 获取符合节点的第一个实例
     */
    public Object getNodeByXPath(String nodeXPath){ 
        // The argument is turned into text with String.valueOf, so a null argument becomes the
        // text "null" and is evaluated as a path instead of being rejected.
        String xPath="${nodeXPath}";
        xPath=StringUtil.replace(xPath,"${nodeXPath}",String.valueOf(nodeXPath));

        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // nodePath 是指CNML元素类的相对名字
        Node node=domNode.selectSingleNode(localPath);
        // No match, or a matched node with no name, yields null rather than an exception.
        if(node==null){ 
            return null;
        }
        String name=node.getName();
        if(name==null){ 
            return null;
        }
        IDom4jNodeObject object=null;
        try{ 
            // The wrapper class is derived from the element name: an element "Name" yields
            // org.fenlabex.elements.impl.NameImpl. A missing class, a failed construction or a class
            // not implementing IDom4jNodeObject all give null instead of an exception.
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
        // No matches give an empty list. A single node that has no name or whose wrapper cannot be
        // built makes the whole call return null, discarding the wrappers already collected.
        for(int i=0;i<nodeList.size();i++){ 
            Node node=(Node)nodeList.get(i);
            try{ 
                String name=node.getName();
                if(name==null){ 
                    return null;
                }
                // Same reflective lookup as getNodeByXPath, done per node, so matches with
                // different element names give a list of different impl types.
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
        // For an attribute path such as "@href" this is the attribute value; for an element dom4j
        // returns only its own text, not text inside child elements.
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

        // One entry per matched node, in the order dom4j returns them; nested child-element text
        // is not included for element matches.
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

        // dom4j builds an absolute path from the document root, adding positional indices where
        // siblings share a name.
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
        // Unlike the read methods, a missing target is an error here, signalled with
        // NodeNotFoundException.
        if(node==null){ 
            throw new NodeNotFoundException();
        }

        String name=node.getName();
        if(name==null){ 
            throw new NodeNotFoundException();
        }
        // The trimmed name selects the write mode: for Abstract, Comment, DataContent or
        // LogContent the whole content is replaced by one CDATA section, so markup characters are
        // stored unescaped; any other node gets plain setText. Example: a path matching
        // <Comment>old</Comment> with text "a<b" leaves <Comment><![CDATA[a<b]]></Comment>.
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
        // "." selects the wrapped node itself, so the output is this element with its own tags and
        // all descendants.
        String xPath=".";

        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        return node.asXML();
    }

    /**
     * 该元素的内容
     */
    public java.lang.String getText(){ 
        String xPath=".";
        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        String text=node.getText();
        return text;
    }
    public PersonGroupRef setText(String text){ 
        String xPath=".";
        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
        }else{ 
            // A missing node is ignored without error, and the element is returned either way so
            // calls can be chained.
            node.setText(text==null?null:String.valueOf(text));
        }
        return this;
    }
    /**
     * 若该元素的子元素中存在CDATA值，则返回true。
     */
    public boolean hasCDATA() throws XMLException{ 
        // Only the direct content list is scanned, so a CDATA section inside a nested child
        // element is not found. The node must be an Element, otherwise the cast throws
        // ClassCastException.
        Element element=(Element)domNode;
        List contents=element.content();
        for(int i=0;i<contents.size();i++){ 
            Node child=(Node)contents.get(i);
            if(child.getNodeType()==Node.CDATA_SECTION_NODE){ 
                return true;
            }
        }
        return false;
    }
    /**
     * 获取元素内容 返回去掉成对标签后的格式。 ＜aa＞＜bbb＞</aa＞</bb＞将获取到＜bbb＞
     * 包含全部子节点
     */
    public String getXML(){ 

        String xPath=".";

        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        return StringUtil.removeOutsideTag(node.asXML());
    }

    /**
     * 获取元素内容 返回去掉所有标签后的格式。＜aa＞＜bbb＞</aa＞</bb＞将获取到空字符串
     * 包含全部子节点
     */
    public String getXMLText(){ 

        String xPath=".";

        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        // The full serialization of this element, as in asXML, is passed to
        // StringUtil.filterAllTag.
        return StringUtil.filterAllTag(node.asXML());
    }

    /**
     * 以CDATA段方式设置该元素的内容
     */
    public PersonGroupRef setContentCDATA(String content){ 

        // Every existing child, elements included, is dropped: setContent swaps the whole content
        // list for the single CDATA section.
        List contents=new ArrayList();
        CDATA contentNode=DocumentHelper.createCDATA(content==null?null:String.valueOf(content));
        contents.add(contentNode);
        ((Element)domNode).setContent(contents);
        return this;
    }

    /**
     * 以XML片段方式设置该元素的内容
     */
    public PersonGroupRef setContentXML(String domXML) throws XMLException{ 
        List contents=new ArrayList();
        Document doc=null;
        // Null input is rejected up front with the same message as a parse failure.
        if(domXML==null){ 
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        try{ 
            // Wrapping in a temporary root lets the input hold several top-level nodes or bare
            // text, which would not parse alone; for example "<a/>text<b/>" parses into a fragment
            // with three content nodes. Malformed input is reported as XMLException.
            String frag="<fragment>"+domXML+"</fragment>";
            doc=DocumentHelper.parseText(frag);
        }catch(Exception ex){ 
            throw new XMLException("输入的字符串不是合法的XML片段");
        }
        Node contentNode=doc.getRootElement();
        // All child nodes are carried over. Text, comments and CDATA lying between them in the
        // input are kept, and the element's previous content is replaced.
        List elements=((Element)contentNode).content();
        for(int i=0;i<elements.size();i++){ 
            contents.add(elements.get(i));
        }
        ((Element)domNode).setContent(contents);
        return this;
    }


    // Attrs
    /** getIdrefAttr 获取节点的属性值 */
    public String getIdrefAttr(){ 
        String xPath="@idref";
        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // The attribute path selects the attribute node itself; an absent attribute gives null,
        // while a present but empty one gives an empty string.
        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        String text=node.getText();
        return text;
    }

    /** setIdrefAttr 设定属性值，如果不存在就创建并设定值 */
    public PersonGroupRef setIdrefAttr(String idref){ 
        ((Element)domNode).addAttribute("idref",idref==null?null:String.valueOf(idref));
        // dom4j's addAttribute overwrites an existing idref value, and a null argument removes the
        // attribute instead of setting it.
        return this;
    }

    /** getXpathAttr 获取节点的属性值 */
    public String getXpathAttr(){ 
        String xPath="@xpath";
        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // Returns null when the element has no xpath attribute.
        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        String text=node.getText();
        return text;
    }

    /** setXpathAttr 设定属性值，如果不存在就创建并设定值 */
    public PersonGroupRef setXpathAttr(String xpath){ 
        ((Element)domNode).addAttribute("xpath",xpath==null?null:String.valueOf(xpath));
        // Existing xpath values are overwritten; null removes the attribute.
        return this;
    }

    /** getHrefAttr 获取节点的属性值 */
    public String getHrefAttr(){ 
        String xPath="@href";
        // 将xPath转换为适合dom4j用的方式
        String localPath=XPathBuilder.buildLocalPath(xPath);

        // Returns null when the element has no href attribute.
        Node node=domNode.selectSingleNode(localPath);
        if(node==null){ 
            return null;
        }
        String text=node.getText();
        return text;
    }

    /** setHrefAttr 设定属性值，如果不存在就创建并设定值 */
    public PersonGroupRef setHrefAttr(String href){ 
        ((Element)domNode).addAttribute("href",href==null?null:String.valueOf(href));
        // Existing href values are overwritten; null removes the attribute.
        return this;
    }
}
