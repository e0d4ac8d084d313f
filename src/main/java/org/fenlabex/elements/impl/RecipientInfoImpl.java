/*
 * Wraps one dom4j node that stands for a RecipientInfo element and reads and edits its subtree
 * through XPath queries that run relative to that node. Generic lookups turn each matched node
 * into a wrapper object by loading the class named after the node plus "Impl" from the impl
 * package, then handing it the node through setDomNode. Typed methods read, append, update or
 * detach the Recipient and DailySequence children directly. The wrappers they return share the
 * same underlying nodes, so edits made through them change this tree. setDomNode must be called
 * first, because every other method reads the stored node.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.DailySequence;
import org.fenlabex.elements.Recipient;
import org.fenlabex.elements.RecipientInfo;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class RecipientInfoImpl implements RecipientInfo, IDom4jNodeObject {
    /**
     * The wrapped node; the create, add and CDATA paths cast it, or a match, to Element, so they
     * need an element here.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    /**
     * The argument passes through the ${nodeXPath} template and then buildLocalPath before
     * selectSingleNode runs against domNode; String.valueOf turns a null argument into the text
     * "null". The result is null when nothing matches, when the match has no name, or when its
     * wrapper cannot be built.
     */
    public Object getNodeByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(localPath);
        if (aNode == null)
            return null;
        String name = aNode.getName();
        if( name == null )
            return null;
        //根据不同的子节点，返回不同的对象引用
        IDom4jNodeObject nodeObject = null;
        try {
            //找到对应的类的java代码(节点名 + "Impl")
            String nodeObjectImplClass = new StringBuilder("org.fenlabex.elements.impl.").append(name)
                    .append("Impl").toString();
            nodeObject = (IDom4jNodeObject) Class.forName(nodeObjectImplClass).newInstance();
            nodeObject.setDomNode(aNode);
            return nodeObject;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Each matched node is wrapped in document order the same way getNodeByXPath does it. No match
     * gives an empty list, but one nameless node or one class that cannot be loaded makes the
     * whole call return null instead of a partial list.
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = (List) domNode.selectNodes(localPath);
        if (nodeList == null)
            return null;
        List resultList = new ArrayList();
        for (int i = 0; i < nodeList.size(); i++) {
            Node aNode = (Node) nodeList.get(i);
            //根据不同的子节点，返回不同的对象引用
            IDom4jNodeObject nodeObject = null;
            try {
                String name = aNode.getName();
                if (name == null)
                    return null;
                //找到对应的类的java代码(节点名 + "Impl")
                String nodeObjectImplClass = new StringBuilder("org.fenlabex.elements.impl.").append(name)
                        .append("Impl").toString();
                nodeObject = (IDom4jNodeObject) Class.forName(nodeObjectImplClass).newInstance();
                nodeObject.setDomNode(aNode);
                resultList.add(nodeObject);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * Returns the text of the first match only, or null when nothing matches.
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(localPath);
        if (aNode == null)
            return null;
        String text = aNode.getText();
        return text;
    }

    /**
     * Collects the text of every match in document order; no match yields an empty list.
     */
    public List getValuesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = (List) domNode.selectNodes(localPath);
        if (nodeList == null)
            return null;
        List resultList = new ArrayList();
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

    /**
     * 获取当前结点的XPath
     *
     * @return 当前节点的XPath
     */
    public String getXPath(){
        // dom4j's getUniquePath gives an absolute path from the document root that includes
        // position predicates where siblings share a name.
        return domNode.getUniquePath();
    }

    /**
     * Throws NodeNotFoundException when the path matches nothing or the match has no name, so
     * callers cannot create a node through this method.
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(localPath);
        if (aNode == null) {
            NodeNotFoundException nodeNotFoundException = new NodeNotFoundException();
            throw nodeNotFoundException;
        }
        String name = aNode.getName();
        if (name == null) {
            NodeNotFoundException nodeNotFoundException = new NodeNotFoundException();
            throw nodeNotFoundException;
        }
        name = name.trim();
        //如果是以下节点类型，则不能采用简单的setText,而应该用setContent
        if (name.equals("Abstract") || name.equals("Comment") ||
           name.equals("DataContent") || name.equals("LogContent")) {
            // These four element names get their content replaced by a single CDATA section, so
            // markup characters in the text stay literal instead of being escaped. The cast needs
            // the match to be an Element.
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
            contents.add(contentNode);
            ((Element)aNode).setContent(contents);
        } else {
            // Any other node simply takes the text through setText.
            aNode.setText(text);
        }
    }

    public String asXML() {
        // "." selects domNode itself, so this serializes the wrapped node together with its whole
        // subtree.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(localPath);
        if (aNode == null)
            return null;
        String xmlText = aNode.asXML();
        return xmlText;
    }

    public Recipient getRecipient() {
        // Matching on name() compares the full qualified name, so a prefixed element such as
        // x:Recipient would not match.
        String xPath = "*[name()='Recipient']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode == null)
            return null;
        // The wrapper shares the live node, so changes made through it edit this tree.
        IDom4jNodeObject recipientObject = new RecipientImpl();
        recipientObject.setDomNode(aNode);
        return (Recipient)recipientObject;
    }

    /**
     * Appends a new Recipient as the last child without removing any existing one, so several can
     * build up, and getRecipient then returns the first of them.
     */
    public Recipient createRecipient() {
        Element element = ((Element)domNode).addElement("Recipient");
        IDom4jNodeObject recipientObject = new RecipientImpl();
        recipientObject.setDomNode(element);
        return (Recipient)recipientObject;
    }

    public Recipient addRecipientOfPersonGroupType() {
        Element element = ((Element)domNode).addElement("Recipient");
        // The attribute is added under the literal name "xsi:type"; the next two methods differ
        // from this one only in the value they write.
        element.addAttribute("xsi:type", "PersonGroupType");
        IDom4jNodeObject recipientObject = new RecipientImpl();
        recipientObject.setDomNode(element);
        return (Recipient)recipientObject;
    }

    public Recipient addRecipientOfPersonType() {
        Element element = ((Element)domNode).addElement("Recipient");
        element.addAttribute("xsi:type", "PersonType");
        IDom4jNodeObject recipientObject = new RecipientImpl();
        recipientObject.setDomNode(element);
        return (Recipient)recipientObject;
    }

    public Recipient addRecipientOfOrganizationType() {
        Element element = ((Element)domNode).addElement("Recipient");
        element.addAttribute("xsi:type", "OrganizationType");
        IDom4jNodeObject recipientObject = new RecipientImpl();
        recipientObject.setDomNode(element);
        return (Recipient)recipientObject;
    }

    /**
     * Detaches only the first Recipient child; when there is none, it does nothing.
     */
    public void removeRecipient() {
        String xPath = "*[name()='Recipient']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode != null) {
            aNode.detach();
        }
    }

    public DailySequence getDailySequence() {
        // The lookup matches by name() and wraps the first DailySequence child, returning null
        // when there is none.
        String xPath = "*[name()='DailySequence']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode == null)
            return null;
        IDom4jNodeObject dailySequenceObject = new DailySequenceImpl();
        dailySequenceObject.setDomNode(aNode);
        return (DailySequence)dailySequenceObject;
    }

    /**
     * Returns null when the element is absent, and the empty string when it is present but empty.
     */
    public String getDailySequenceText() {
        String xPath = "*[name()='DailySequence']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(localPath);
        if (aNode == null)
            return null;
        String text = aNode.getText();
        return text;
    }

    public DailySequence createDailySequence() {
        Element element = ((Element)domNode).addElement("DailySequence");
        IDom4jNodeObject dailySequenceObject = new DailySequenceImpl();
        dailySequenceObject.setDomNode(element);
        return (DailySequence)dailySequenceObject;
    }

    /**
     * Appends a new DailySequence child even when one already exists; compare this with
     * setDailySequenceText, which updates one in place.
     */
    public DailySequence createDailySequenceWithText(String dailySequence) {
        Element element = ((Element)domNode).addElement("DailySequence");
        element.addText(dailySequence == null ? null : String.valueOf(dailySequence));
        IDom4jNodeObject dailySequenceObject = new DailySequenceImpl();
        dailySequenceObject.setDomNode(element);
        return (DailySequence)dailySequenceObject;
    }

    /**
     * Updates the first DailySequence child if there is one and creates it otherwise, so repeated
     * calls keep a single element. Returning this lets calls be chained.
     */
    public RecipientInfo setDailySequenceText(String dailySequence) {
        Node aNode = (Node) domNode.selectSingleNode("*[name()='DailySequence']");
        if( aNode == null ) {
            Element element = ((Element)domNode).addElement("DailySequence");
            element.setText(dailySequence == null ? null : String.valueOf(dailySequence));
        } else {
            aNode.setText(dailySequence == null ? null : String.valueOf(dailySequence));
        }
        return this;
    }

    /**
     * Removes the first DailySequence child when present; later ones added by the create methods
     * remain.
     */
    public void removeDailySequence() {
        String xPath = "*[name()='DailySequence']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = (Node) domNode.selectSingleNode(xPath);
        if (aNode != null) {
            aNode.detach();
        }
    }
}
