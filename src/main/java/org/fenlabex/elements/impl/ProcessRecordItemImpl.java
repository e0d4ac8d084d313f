/*
 * Wraps one dom4j node holding a process record item and reads or edits it in place, so every
 * change lands in the document that owns that node. The node is given through setDomNode and is
 * shared by all other methods. The generic XPath methods pick a wrapper class by reflection from
 * the matched element's name. The typed methods read and write attributes and the Processor,
 * Operation, DateTime and Property child elements, returning fixed wrapper types for the children.
 * The methods that return a reference to this class allow setter calls to be chained.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.elements.DateTime;
import org.fenlabex.elements.Operation;
import org.fenlabex.elements.ProcessRecordItem;
import org.fenlabex.elements.Processor;
import org.fenlabex.elements.Property;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class ProcessRecordItemImpl implements ProcessRecordItem, IDom4jNodeObject {
    /**
     * The wrapped node, which is read by every other method. It must be set before any other call,
     * and the setters, create and add methods also need it to be an Element, since they cast it to
     * one.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }

    public Object getNodeByXPath(String nodeXPath) {
        // The template holds only the placeholder, so after the replacement it carries the
        // argument's text. A null argument becomes the text null through String.valueOf.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // When several nodes match, only the first in document order is used. No match gives null
        // rather than an exception.
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        String name = aNode.getName();
        if (name == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = null;
        try {
            // The wrapper class comes from the matched element's name. For example, an element
            // named Property loads org.fenlabex.elements.impl.PropertyImpl. Any failure, such as no
            // such class or a class that is not an IDom4jNodeObject, gives null instead of an
            // exception.
            nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
            nodeObject.setDomNode(aNode);            
            return nodeObject;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Wraps every match the same way getNodeByXPath wraps one. If any single node has no name or
     * no loadable wrapper class, the whole call returns null, not a partial list. A path that
     * matches nothing gives an empty list.
     */
    public List getNodesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List aNodeList = domNode.selectNodes(localPath);
        if (aNodeList == null) {
            return null;
        }
        List resultList = new ArrayList();
        for (int i = 0; i < aNodeList.size(); i++) {
            Node aNode = (Node) aNodeList.get(i);
            IDom4jNodeObject nodeObject = null;
            try {
                String name = aNode.getName();
                if (name == null) {
                    return null;
                }                
                // The class is loaded by name and built through its no-argument constructor. A
                // wrapper class without a public one of these also ends in the null return below.
                nodeObject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
                nodeObject.setDomNode(aNode);
                resultList.add(nodeObject);
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * Returns the text of the first match, or null when nothing matches.
     */
    public String getValueByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        String text = aNode.getText();
        return text;
    }

    /**
     * Collects the text of each match in document order. A failure on any node drops the whole
     * result and returns null.
     */
    public List getValuesByXPath(String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List aNodeList = domNode.selectNodes(localPath);
        if (aNodeList == null) {
            return null;
        }
        List resultList = new ArrayList();
        for (int i = 0; i < aNodeList.size(); i++) {
            Node oneNode = (Node) aNodeList.get(i);
            try {
                resultList.add(oneNode.getText());
            } catch (Exception ex) {
                return null;
            }
        }
        return resultList;
    }

    /**
     * Uses dom4j's unique path, which adds position predicates where needed, so the path points
     * back to this exact node.
     */
    public String getXPath() {
        return domNode.getUniquePath();
    }

    /**
     * Unlike the getters, a missing node here is an error: both a failed match and a nameless
     * match throw NodeNotFoundException.
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null)
            throw new NodeNotFoundException();
        String name = aNode.getName();
        if (name == null) {
            throw new NodeNotFoundException();
        }
        name = name.trim();
        // For these four trimmed names, any existing content is replaced by one CDATA section, so
        // markup characters in the text are stored as written. Every other name gets plain text
        // through setText.
        if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")
            || name.equals("LogContent")) {
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null : String.valueOf(text));
            contents.add(contentNode);
            ((Element) aNode).setContent(contents);
        } else {
            aNode.setText(text);
        }
    }

    public String asXML() {
        // The path built from the current-node step serializes the wrapped node itself, with its
        // attributes and children.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        return aNode.asXML();
    }

    /**
     * Each attribute getter follows this pattern: select the attribute as a node and return its
     * text. An absent attribute gives null, not an empty string.
     */
    public String getDidAttr() {
        String xPath = "@Did";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        String text = aNode.getText();
        return text;
    }

    public ProcessRecordItem setDidAttr(String _did) {
        ((Element)domNode).addAttribute("Did", _did == null ? null : String.valueOf(_did));
        return this;
    }

    public String getEidAttr() {
        String xPath = "@Eid";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        String text = aNode.getText();
        return text;
    }

    public ProcessRecordItem setEidAttr(String _eid) {
        ((Element)domNode).addAttribute("Eid", _eid == null ? null : String.valueOf(_eid));
        return this;
    }
    
    public String getSpecifiedByAttr() {
        String xPath = "@SpecifiedBy";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        String text = aNode.getText();
        return text;
    }

    public ProcessRecordItem setSpecifiedByAttr(String _specifiedBy) {
        ((Element)domNode).addAttribute("SpecifiedBy", _specifiedBy == null ? null : String.valueOf(_specifiedBy));
        return this;
    }

    public String getImportanceAttr() {
        String xPath = "@Importance";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        String text = aNode.getText();
        return text;
    }

    public ProcessRecordItem setImportanceAttr(String _importance) {
        ((Element)domNode).addAttribute("Importance", _importance == null ? null : String.valueOf(_importance));
        return this;
    }

    public String getConfidenceAttr() {
        String xPath = "@Confidence";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        String text = aNode.getText();
        return text;    
    }

    public ProcessRecordItem setConfidenceAttr(String _confidence) {
        ((Element)domNode).addAttribute("Confidence", _confidence == null ? null : String.valueOf(_confidence));
        return this;
    }

    public String getHowPresentAttr() {
        String xPath = "@HowPresent";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        String text = aNode.getText();
        return text;
    }

    public ProcessRecordItem setHowPresentAttr(String _howPresent) {
        ((Element)domNode).addAttribute("HowPresent", _howPresent == null ? null : String.valueOf(_howPresent));
        return this;
    }

    public String getDateTimeAttr() {
        String xPath = "@DateTime";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        String text = aNode.getText();
        return text;
    }

    public ProcessRecordItem setDateTimeAttr(String _dateTime) {
        ((Element)domNode).addAttribute("DateTime", _dateTime == null ? null : String.valueOf(_dateTime));
        return this;
    }
    
    public Processor getProcessor() {
        // name() compares the full qualified name, so a prefixed element such as x:Processor does
        // not match.
        String xPath = "*[name()='Processor']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // Returns only the first Processor child wrapped as a ProcessorImpl, or null when there is
        // none.
        Node aNode = domNode.selectSingleNode(xPath);
        if (aNode == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = new ProcessorImpl();
        nodeObject.setDomNode(aNode);
        return (Processor)nodeObject;
    }

    public Processor createProcessor() {
        // Always appends a new Processor element, even if one exists. After two calls,
        // getProcessor still returns the first of the two. createOperation and createDateTime
        // behave the same way.
        Element newElement = ((Element)domNode).addElement("Processor");
        IDom4jNodeObject nodeObject = new ProcessorImpl();
        nodeObject.setDomNode(newElement);
        return (Processor)nodeObject;
    }

    public void removeProcessor() {
        String xPath = "*[name()='Processor']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // Only the first Processor child is detached. Any later duplicates stay in place.
        Node aNode = domNode.selectSingleNode(xPath);
        if (aNode != null) {
            aNode.detach();
        }
    }    

    public Operation getOperation() {
        String xPath = "*[name()='Operation']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(xPath);
        if (aNode == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = new OperationImpl();
        nodeObject.setDomNode(aNode);
        return (Operation)nodeObject;
    }

    public Operation createOperation() {
        Element newElement = ((Element)domNode).addElement("Operation");
        IDom4jNodeObject nodeObject = new OperationImpl();
        nodeObject.setDomNode(newElement);
        return (Operation)nodeObject;
    }

    public void removeOperation() {
        String xPath = "*[name()='Operation']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(xPath);
        if (aNode != null) {
            aNode.detach();
        }
    }    
    /**
     * The DateTime child element is separate from the DateTime attribute handled by
     * getDateTimeAttr and setDateTimeAttr. An item can carry both.
     */
    public DateTime getDateTime() {
        String xPath = "*[name()='DateTime']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(xPath);
        if (aNode == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = new DateTimeImpl();
        nodeObject.setDomNode(aNode);
        return (DateTime)nodeObject;
    }
    
    /**
     * Returns the first DateTime child's text rather than a wrapper, or null when the child is
     * absent.
     */
    public String getDateTimeText() {
        String xPath = "*[name()='DateTime']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(localPath);
        if (aNode == null) {
            return null;
        }
        String text = aNode.getText();
        return text;
    }
    
    public DateTime createDateTime() {
        Element newElement = ((Element)domNode).addElement("DateTime");
        IDom4jNodeObject nodeObject = new DateTimeImpl();
        nodeObject.setDomNode(newElement);
        return (DateTime)nodeObject;
    }
    
    public DateTime createDateTimeWithText(String _dateTime) {
        Element newElement = ((Element)domNode).addElement("DateTime");
        // The text is set on the new element before it is wrapped, so the returned object already
        // sees it.
        newElement.addText(_dateTime == null ? null : String.valueOf(_dateTime));
        IDom4jNodeObject nodeObject = new DateTimeImpl();
        nodeObject.setDomNode(newElement);
        return (DateTime)nodeObject;
    }
    
    /**
     * Updates the first DateTime child in place or, when there is none, creates one. Unlike
     * createDateTimeWithText, repeated calls leave a single element.
     */
    public ProcessRecordItem setDateTimeText(String _dateTime) {
        String xPath = "*[name()='DateTime']";
        Node aNode = domNode.selectSingleNode(xPath);
        if (aNode == null)
        {
            Element newElement = ((Element)domNode).addElement("DateTime");
            newElement.setText(_dateTime == null ? null : String.valueOf(_dateTime));            
        } else {
            aNode.setText(_dateTime == null ? null : String.valueOf(_dateTime));
        }
        return this;
    }
    
    public void removeDateTime() {
        String xPath = "*[name()='DateTime']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(xPath);
        if (aNode != null) {
            aNode.detach();
        }
    }    

    /**
     * Removes only the first Property child. Use removeAllProperty to clear them all.
     */
    public void removeProperty() {
        String xPath = "*[name()='Property']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(xPath);
        if (aNode != null) {
            aNode.detach();
        }
    }    

    public Property getProperty(int index) {
        // XPath positions start at 1, so the zero-based index is shifted inside the predicate. For
        // example, index 0 yields [0+1], the first Property, and index 2 yields the third. An
        // index of -1 yields position 0, which matches nothing, so the method returns null.
        String xPath = "*[name()='Property'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(xPath);
        if (aNode == null) {
            return null;
        }
        IDom4jNodeObject nodeObject = new PropertyImpl();
        nodeObject.setDomNode(aNode);
        return (Property)nodeObject;
    }
    
    /**
     * Wraps each Property child in document order. With no children, the result is an empty list,
     * never null.
     */
    public List getPropertyList() {
        String xPath = "*[name()='Property']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for ( int i = 0; i < nodeList.size(); i++) {
            Node oneNode = (Node)nodeList.get(i);
            IDom4jNodeObject nodeObject = new PropertyImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }
    
    public Property addProperty() {
        // New properties are appended after the existing children, so the new one takes the last
        // index in getProperty and getPropertyList.
        Element newElement = ((Element)domNode).addElement("Property");
        IDom4jNodeObject nodeObject = new PropertyImpl();
        nodeObject.setDomNode(newElement);
        return (Property)nodeObject;
    }
    
    public void removeProperty(int index) {
        // The index is shifted the same way as in getProperty. A missing position is ignored
        // without error.
        String xPath = "*[name()='Property'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node aNode = domNode.selectSingleNode(xPath);
        if (aNode != null) {
            aNode.detach();
        }
    }

    public void removeAllProperty() {
        String xPath = "*[name()='Property']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // The matches are gathered into a list before any detaching, so removing nodes inside the
        // loop does not skip entries.
        List aNodeList = domNode.selectNodes(xPath);
        for (int i = 0; i < aNodeList.size(); i++) {
            Node aNode = (Node)aNodeList.get(i);
            aNode.detach();
        }
    }

}
