/*
 * Wraps one dom4j element as a NameTopic, reading and editing it in place through XPath queries
 * run relative to that element. Generic helpers turn a caller's path into a local path and select
 * nodes. They then either return the text or wrap each node reflectively in the matching ...Impl
 * class. Typed accessors do the same for Name, Description and Facet children and for the id, eid,
 * scheme, topicRef and qNameRef attributes. Every wrapper handed out shares the underlying node,
 * so edits through it land in the same tree. setDomNode must run before the other methods, since
 * nearly all of them dereference domNode.
 */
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
import org.fenlabex.elements.NameTopic;
import org.dom4j.CDATA;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class NameTopicImpl implements NameTopic, IDom4jNodeObject {

    /**
     * The element this object reads and writes; wrappers created here point at this node or at its
     * descendants.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }



    /**
     * Typed views over the same element, created up front but bound to a node only on first access
     * through their getters.
     */
    TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
    BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

    /**
     * Binds the view to this object's node only while the view's node is still null, so once bound
     * it keeps pointing at the node it first received.
     */
    public TopicUseMetaType getTopicUseMetaType() {
        if (topicUseMetaType.getDomNode() == null) {
            topicUseMetaType.setDomNode(this.getDomNode());
        }
        return topicUseMetaType;
    }

    public BaseTopicType getBaseTopicType() {
        if (baseTopicType.getDomNode() == null) {
            baseTopicType.setDomNode(this.getDomNode());
        }
        return baseTopicType;
    }


    /**
     * Resolves a caller path against this element and wraps the first match in the class named
     * after it; a node called Facet becomes org.fenlabex.elements.impl.FacetImpl.
     */
    public Object getNodeByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        // Substituting into a template that is only the placeholder yields the argument unchanged,
        // so "Name" stays "Name"; a null argument becomes the text "null".
        xPath =StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath;
        localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

         String name =node.getName();
        // Nodes without a name, such as text nodes in dom4j, cannot be mapped to a wrapper class
        // and give null.
        if (name  == null) {
             return null;
        }

         IDom4jNodeObject object = null;
         try {
            // Any failure here, from a missing class to one that is not an IDom4jNodeObject, falls
            // into the catch and yields null instead of an exception.
            object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
           object.setDomNode(node);
            return object;
         } catch (Exception ex) {
            return null;
         }
        

    }

    /**
     * Like getNodeByXPath but over every match, in document order, with each node wrapped in its
     * own ...Impl instance.
     */
    public List getNodesByXPath(String nodeXPath) {
        List resultList;
        String xPath = "${nodeXPath}";
        xPath =StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath;
        localPath = XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(localPath);
        if (nodeList == null) {
            return null;
        }
        resultList = new ArrayList();


        for (int i = 0; i < nodeList.size(); i++) {

            Node node = (Node) nodeList.get(i);

            IDom4jNodeObject object = null;
            try {
               String name =node.getName();
               if (name  == null) {
                   // A single unnamed node or failed instantiation discards the partial result and
                   // makes the whole call return null, so callers cannot tell an empty match from
                   // a failure only by size.
                   return null;
               }

               object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
               object.setDomNode(node);
               resultList.add(object);
            } catch (Exception ex) {
                return null;
            }

        }
        return resultList;
    }

    /**
     * Returns the text of the first match only; later matches are ignored and no match gives null.
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath =StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath;
        localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

 String value =node.getText();
        return value;
    }

    /**
     * Collects the text of every match in document order; an empty match gives an empty list, not
     * null.
     */
    public List getValuesByXPath(String nodeXPath) {
        List resultList;
        String xPath = "${nodeXPath}";
        xPath =StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));

        String localPath;
        localPath = XPathBuilder.buildLocalPath(xPath);

        List nodeList = domNode.selectNodes(localPath);
        if (nodeList == null) {
            return null;
        }
        resultList = new ArrayList();


        for (int i = 0; i < nodeList.size(); i++) {

            Node oneNode = (Node) nodeList.get(i);

            try {
                resultList.add(oneNode.getText());
            } catch (Exception ex) {
                return null;
            }

        }
        return resultList;

    }

    public String getXPath() {
        // dom4j builds an absolute path from the document root with positional predicates, so it
        // identifies this exact element in its tree.
        return domNode.getUniquePath();
    }




    /**
     * Writes text into the first node matched by the path, failing with NodeNotFoundException when
     * nothing matches or the match has no name.
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";
        xPath =StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));


        String localPath;
        localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            throw new NodeNotFoundException();
        }

        String name =node.getName();
        if (name == null) {
            throw new NodeNotFoundException();
        }
        // Trimming before the comparison lets a name with surrounding whitespace still select the
        // CDATA branch.
        name = name.trim();

        // For these four element names the whole content is replaced by one CDATA section, so
        // markup characters in text are kept literally; the cast assumes the match is an element.
        if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")|| name.equals("LogContent")) {
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null?null:String.valueOf(text));
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        } else  {
            // Every other node, including attributes, gets plain text, which dom4j escapes on
            // output.
            node.setText(text);
        }
    }



    //标签
    public String asXML() {
        // "." selects this element itself, so the result is its full serialization including its
        // own start and end tags.
        String xPath = ".";
        String localPath;
        localPath = XPathBuilder.buildLocalPath(xPath);

        Node node = domNode.selectSingleNode(localPath);
        if (node == null) {
            return null;
        }

 String value =node.asXML();
        return value;
    }


    /**标签间的文本字段

    */


    public String getText() {
    // Returns the text of this element as dom4j computes it.
    String xPath = ".";
    String localPath;
    localPath = XPathBuilder.buildLocalPath(xPath);

    Node node = domNode.selectSingleNode(localPath);
    if (node == null) {
        return null;
    }

     String value =node.getText();
    return value;

}



    public NameTopic setText(String _text) {
String xPath = ".";
String localPath;
localPath = XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(localPath);
// When the node cannot be found nothing is written, yet this object is still returned for
// chaining.
if (node != null) {
     node.setText(_text == null?null:String.valueOf(_text));
 }

return this;

}


        /**该元素内容是否含有<![CDATA[]]>节点

    */


    public boolean hasCDATA() throws XMLException {
        // Only direct children are checked, so a CDATA section nested inside a child element does
        // not count.
        Element element = (Element)domNode;
        List  contents = element.content();
        for (int i= 0; i<contents.size() ;i++) {
            Node child  = (Node)contents.get(i);
            if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
                return true;
            }
        }

        return false;

    }

    /**获得该元素的XML内容，并去掉最外面的一层标签

    */


    public String getXML() {
String xPath = ".";
String localPath;
localPath = XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(localPath);
if (node == null) {
    return null;
}

 // The serialization still includes this element's own tag when it is passed on, so the helper
 // receives the complete markup.
 String value =node.asXML();
value = StringUtil.removeOutsideTag(value);
return value;

}


        /**获得该元素的XML内容，并去掉最外面的一层标签，并将里面所有标签去除后获得纯文本

    */


    public String getXMLText() {
String xPath = ".";
String localPath;
localPath = XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(localPath);
if (node == null) {
    return null;
}

// Starts from the full serialization, including this element's tag, before the helper strips the
// markup.
String value =node.asXML();
value = StringUtil.filterAllTag(value);
return value;

}

            /**以CDATA为内容，替代元素内容

    */

    public NameTopic setContentCDATA(String content) {
        // Replaces all existing children, elements included, with one CDATA section holding the
        // given string.
        List contents = new ArrayList();
        CDATA contentNode = DocumentHelper.createCDATA(content == null? null : String.valueOf(content));
        contents.add(contentNode);
        ((Element)domNode).setContent(contents);
        return this;

    }

                /**以输入的XML字符串为内容，替代元素内容

    */

    public NameTopic setContentXML(String domXML) throws XMLException {
        List contents = new ArrayList();
        Document doc = null;
        // Null input is rejected with the same message as unparsable input, so both reach the
        // caller as one XMLException.
        if (domXML == null) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        try {
            // Wrapping in a single root lets a fragment with several top-level siblings, such as
            // "<a/><b/>", parse as one document.
            String str = "<fragment>" + domXML  + "</fragment>";
            doc = DocumentHelper.parseText(str);
        } catch (Exception ex) {
            throw new XMLException("输入的字符串不是合法的XML片段");
        }

        Node contentNode = doc.getRootElement();

        // All child nodes are kept. Text and comments between them are kept too, so
        // "x<a/>y<b/>" leaves the content as x, a, y and b.
        List elements =((Element)contentNode).content();

        for (int i = 0; i < elements.size(); i++) {
            contents.add(elements.get(i));
        }

        ((Element)domNode).setContent(contents);

        return this;

    }





    /**
     * Reads the id attribute through XPath; an absent attribute gives null.
     */
    public String getIdAttr() {
String xPath = "@id";
String localPath;
localPath = XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(localPath);
if (node == null) {
    return null;
}

 String value =node.getText();
return value;

}


    public NameTopic setIdAttr(String _id) {
        ((Element)domNode).addAttribute("id", _id == null? null : String.valueOf(_id));
        return this;

    }


    public String getEidAttr() {
String xPath = "@eid";
String localPath;
localPath = XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(localPath);
if (node == null) {
    return null;
}

 String value =node.getText();
return value;

}


    /**
     * Sets or, when given null, removes the eid attribute; the element cast assumes this wraps an
     * element.
     */
    public NameTopic setEidAttr(String _eid) {
        ((Element)domNode).addAttribute("eid", _eid == null? null : String.valueOf(_eid));
        return this;

    }


    /**
     * Reads the scheme attribute, giving null when it is absent.
     */
    public String getSchemeAttr() {
String xPath = "@scheme";
String localPath;
localPath = XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(localPath);
if (node == null) {
    return null;
}

 String value =node.getText();
return value;

}


    public NameTopic setSchemeAttr(String _scheme) {
        ((Element)domNode).addAttribute("scheme", _scheme == null? null : String.valueOf(_scheme));
        return this;

    }


    /**
     * Reads the topicRef attribute, giving null when it is absent.
     */
    public String getTopicRefAttr() {
String xPath = "@topicRef";
String localPath;
localPath = XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(localPath);
if (node == null) {
    return null;
}

 String value =node.getText();
return value;

}


    public NameTopic setTopicRefAttr(String _topicRef) {
        ((Element)domNode).addAttribute("topicRef", _topicRef == null? null : String.valueOf(_topicRef));
        return this;

    }


    /**
     * Reads the qNameRef attribute, giving null when it is absent.
     */
    public String getQNameRefAttr() {
String xPath = "@qNameRef";
String localPath;
localPath = XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(localPath);
if (node == null) {
    return null;
}

 String value =node.getText();
return value;

}


    public NameTopic setQNameRefAttr(String _qNameRef) {
        ((Element)domNode).addAttribute("qNameRef", _qNameRef == null? null : String.valueOf(_qNameRef));
        return this;

    }


    /**
     * Detaches only the first Name child; later Name children stay, and nothing happens when there
     * is none.
     */
    public void removeName() {
String xPath = "*[name()='Name']";
XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(xPath);
if (node != null) {
    node.detach();
}

}


 //Name
    public Name getName(int index) {
// The index is zero-based: index 0 becomes "*[name()='Name'][0+1]", which picks the first Name
// child; a negative index yields a position below 1 and so null.
String xPath = "*[name()='Name'][${index}+1]";
xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(xPath);
if (node == null) {
    return null;
}
IDom4jNodeObject object = new NameImpl();
object.setDomNode(node);
return (Name)object;

}


    /**
     * Also zero-based: index 1 becomes "Name[1+1]", the text of the second Name child, or null
     * when there are fewer.
     */
    public String getNameText(int index) {
String xPath = "Name[${index}+1]";
xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
String localPath;
localPath = XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(localPath);
if (node == null) {
    return null;
}

 String value =node.getText();
return value;

}


public List getNameTextList() {
List resultList;

// The name() predicate compares the qualified element name, so every child element called Name is
// collected in document order.
String xPath = "*[name()='Name']";
XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(xPath);
resultList = new ArrayList();
for (int i = 0; i < nodeList.size(); i++) {
    Node oneNode = (Node)nodeList.get(i);
    String value =oneNode.getText();
    resultList.add(value);
}

return resultList;

}


    /**
     * Each returned NameImpl shares its node with the tree, so edits through the list change this
     * element directly; no matches give an empty list.
     */
    public List getNameList() {
List resultList;

String xPath = "*[name()='Name']";
XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(xPath);
resultList = new ArrayList();
for (int i = 0; i < nodeList.size(); i++) {
    Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject object = new NameImpl();
            object.setDomNode(oneNode);
    resultList.add(object);
}

return resultList;

}


    public Name addName() {
        // addElement appends the new Name as the last child, after any existing children of any
        // type.
        Element newElement = ((Element)domNode).addElement("Name");
       IDom4jNodeObject object = new NameImpl();
       object.setDomNode(newElement);
       return (Name)object;

    }

    public Name addNameOfNameComponentType() {
        Element newElement = ((Element)domNode).addElement("Name");
        // The xsi:type attribute marks which schema type the new element uses; it is added as a
        // plain attribute name.
        newElement.addAttribute("xsi:type", "NameComponentType");
       IDom4jNodeObject object = new NameImpl();
       object.setDomNode(newElement);
       return (Name)object;

    }


    public Name addNameOfLocalStringMetaType() {
        Element newElement = ((Element)domNode).addElement("Name");
        newElement.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(newElement);
        return (Name)object;
    }

        /**
         * Appends a Name child already holding the given text; a null text adds no text node under
         * dom4j.
         */
        public Name addNameWithText(String text) {
        Element newElement = ((Element)domNode).addElement("Name");
        newElement.addText(text == null? null : String.valueOf(text));
        IDom4jNodeObject object = new NameImpl();
        object.setDomNode(newElement);
        return (Name)object;

    }

   /**
    * Detaches the zero-based indexed Name child; an out-of-range index leaves the element
    * unchanged.
    */
   public void removeName(int index) {
String xPath = "*[name()='Name'][${index}+1]";
xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(xPath);
if (node != null) {
    node.detach();
}

}


    public void removeAllName() {
String xPath = "*[name()='Name']";
XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(xPath);
// The list is collected before any detach, so removing nodes while looping does not skip entries.
for (int i = 0; i < nodeList.size(); i++) {
    Node node = (Node)nodeList.get(i);
    node.detach();
}
}


    /**
     * Detaches only the first Description child, if one exists.
     */
    public void removeDescription() {
String xPath = "*[name()='Description']";
XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(xPath);
if (node != null) {
    node.detach();
}

}


 //Description
    public Description getDescription(int index) {
// Zero-based lookup: index 2 becomes "[2+1]", the third Description child, or null when absent.
String xPath = "*[name()='Description'][${index}+1]";
xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(xPath);
if (node == null) {
    return null;
}
IDom4jNodeObject object = new DescriptionImpl();
object.setDomNode(node);
return (Description)object;

}


    /**
     * Returns the text of the zero-based indexed Description child, or null when that position is
     * empty.
     */
    public String getDescriptionText(int index) {
String xPath = "Description[${index}+1]";
xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
String localPath;
localPath = XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(localPath);
if (node == null) {
    return null;
}

 String value =node.getText();
return value;

}


/**
 * Collects the text of every Description child in document order; none gives an empty list.
 */
public List getDescriptionTextList() {
List resultList;

String xPath = "*[name()='Description']";
XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(xPath);
resultList = new ArrayList();
for (int i = 0; i < nodeList.size(); i++) {
    Node oneNode = (Node)nodeList.get(i);
    String value =oneNode.getText();
    resultList.add(value);
}

return resultList;

}


    /**
     * Wraps every Description child in a DescriptionImpl sharing its node; none gives an empty
     * list.
     */
    public List getDescriptionList() {
List resultList;

String xPath = "*[name()='Description']";
XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(xPath);
resultList = new ArrayList();
for (int i = 0; i < nodeList.size(); i++) {
    Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject object = new DescriptionImpl();
            object.setDomNode(oneNode);
    resultList.add(object);
}

return resultList;

}


    /**
     * Appends a new, empty Description element as the last child and returns a wrapper for it.
     */
    public Description addDescription() {
        Element newElement = ((Element)domNode).addElement("Description");
       IDom4jNodeObject object = new DescriptionImpl();
       object.setDomNode(newElement);
       return (Description)object;

    }

    /**
     * Appends a Description that carries the NameComponentType xsi:type attribute.
     */
    public Description addDescriptionOfNameComponentType() {
        Element newElement = ((Element)domNode).addElement("Description");
        newElement.addAttribute("xsi:type", "NameComponentType");
       IDom4jNodeObject object = new DescriptionImpl();
       object.setDomNode(newElement);
       return (Description)object;

    }


    /**
     * Appends a Description that carries the LocalStringMetaType xsi:type attribute.
     */
    public Description addDescriptionOfLocalStringMetaType() {
        Element newElement = ((Element)domNode).addElement("Description");
        newElement.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(newElement);
        return (Description)object;
    }

        /**
         * Appends a Description child that already holds the given text.
         */
        public Description addDescriptionWithText(String text) {
        Element newElement = ((Element)domNode).addElement("Description");
        newElement.addText(text == null? null : String.valueOf(text));
        IDom4jNodeObject object = new DescriptionImpl();
        object.setDomNode(newElement);
        return (Description)object;

    }

   /**
    * Detaches the zero-based indexed Description child; an out-of-range index changes nothing.
    */
   public void removeDescription(int index) {
String xPath = "*[name()='Description'][${index}+1]";
xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(xPath);
if (node != null) {
    node.detach();
}

}


    public void removeAllDescription() {
String xPath = "*[name()='Description']";
XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(xPath);
// Detaches every Description child collected by the query before the loop started.
for (int i = 0; i < nodeList.size(); i++) {
    Node node = (Node)nodeList.get(i);
    node.detach();
}
}


    /**
     * Detaches only the first Facet child, if one exists.
     */
    public void removeFacet() {
String xPath = "*[name()='Facet']";
XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(xPath);
if (node != null) {
    node.detach();
}

}


 //Facet
    public Facet getFacet(int index) {
// Zero-based lookup of a Facet child; index 0 gives the first, and a missing position gives null.
String xPath = "*[name()='Facet'][${index}+1]";
xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(xPath);
if (node == null) {
    return null;
}
IDom4jNodeObject object = new FacetImpl();
object.setDomNode(node);
return (Facet)object;

}


/**
 * Wraps every Facet child in a FacetImpl sharing its node; none gives an empty list.
 */
public List getFacetList() {
List resultList;

String xPath = "*[name()='Facet']";
XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(xPath);
resultList = new ArrayList();
for (int i = 0; i < nodeList.size(); i++) {
    Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject object = new FacetImpl();
            object.setDomNode(oneNode);
    resultList.add(object);
}

return resultList;

}


    /**
     * Appends a new, empty Facet as the last child and returns a wrapper for it.
     */
    public Facet addFacet() {
        Element newElement = ((Element)domNode).addElement("Facet");
       IDom4jNodeObject object = new FacetImpl();
       object.setDomNode(newElement);
       return (Facet)object;

    }

   /**
    * Detaches the zero-based indexed Facet child; an out-of-range index changes nothing.
    */
   public void removeFacet(int index) {
String xPath = "*[name()='Facet'][${index}+1]";
xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
XPathBuilder.buildLocalPath(xPath);

Node node = domNode.selectSingleNode(xPath);
if (node != null) {
    node.detach();
}

}


    public void removeAllFacet() {
String xPath = "*[name()='Facet']";
XPathBuilder.buildLocalPath(xPath);
List nodeList = domNode.selectNodes(xPath);
// Detaches every Facet child collected before the loop started.
for (int i = 0; i < nodeList.size(); i++) {
    Node node = (Node)nodeList.get(i);
    node.detach();
}
}


    /**
     * Maps this element's xsi:type attribute to a code, ignoring case: "TopicUseMetaType" gives 0
     * and "BaseTopicType" gives 1. A missing attribute or any other value, such as
     * "NameComponentType", gives -1.
     */
    public int getType() {
        String xPath = "@*[name()='xsi:type']";
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return -1;
        } else {
            String value = node.getText();
            if (value.equalsIgnoreCase("TopicUseMetaType")) {
                return 0;
            } else if (value.equalsIgnoreCase("BaseTopicType")) {
                return 1;
            } else {
                return -1;
            }
        }
    }


}
