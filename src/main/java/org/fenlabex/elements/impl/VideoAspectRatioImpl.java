/*
 * Wraps one dom4j element and exposes it through the VideoAspectRatio interface. It offers generic
 * XPath read and write helpers, accessors for text, CDATA and XML content, getters and setters for
 * five attributes, and add, get, list and remove methods for repeated Name, Description and Facet
 * children. Nearly every method reads domNode, so setDomNode must be called before any of them.
 * Child elements come back as new wrapper objects bound to the same underlying nodes, so edits
 * made through a wrapper change this document. Most setters return this so calls can be chained.
 */
package org.fenlabex.elements.impl;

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
import org.dom4j.DocumentHelper;
import org.dom4j.Node;

public class VideoAspectRatioImpl implements org.fenlabex.elements.VideoAspectRatio, IDom4jNodeObject{
	/**
	 * The wrapped node. It is null until setDomNode is called, and most methods cast it to
	 * org.dom4j.Element, so it is expected to be an element.
	 */
	private Node domNode;
	public Node getDomNode(){
		return domNode;
	}
	public void setDomNode(Node node){
		domNode = node;
	}

	/**
	 * Typed views that share this element. Each one is bound to domNode the first time its getter
	 * runs and stays bound to that node afterwards, even if setDomNode later points this wrapper
	 * elsewhere.
	 */
	TopicUseMetaTypeImpl topicUseMetaType = new TopicUseMetaTypeImpl();
	BaseTopicTypeImpl baseTopicType = new BaseTopicTypeImpl();

	public TopicUseMetaType getTopicUseMetaType(){

		// The view is only bound while it has no node yet. A getter called before setDomNode binds
		// nothing, and the next call tries again.
		if(topicUseMetaType.getDomNode() == null){
			topicUseMetaType.setDomNode(this.getDomNode());
		}
		return topicUseMetaType;
	}
	public BaseTopicType getBaseTopicType(){

		if(baseTopicType.getDomNode() == null){
			baseTopicType.setDomNode(this.getDomNode());
		}
		return baseTopicType;
	}

    /**
     * Returns a wrapper for the first node that matches the path. The wrapper class is built as
     * "org.fenlabex.elements.impl." plus the node name plus "Impl", so a matched Facet element
     * yields a FacetImpl. A null path becomes the literal text "null" through String.valueOf. No
     * match, a null name, a missing class, a missing no-argument constructor or a failed cast all
     * return null and never throw.
     */
    public Object getNodeByXPath(String comXPath) {
            String xPath = "${nodeXPath}";
            xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(comXPath));
			xPath = XPathBuilder.buildLocalPath(xPath);
            Node node = domNode.selectSingleNode(xPath);
			if (node == null)
				return null;
			String name = node.getName();
			if (name == null )
				return null;
			org.fenlabex.IDom4jNodeObject object;
			try{
				// the wrapper class is looked up from the element name
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(node);
			}
			catch(Exception ex){
				return null;
			}
            return object;
    }

    /**
     * Wraps every match in document order and returns an empty list when nothing matches. A single
     * node that cannot be wrapped turns the whole result into null, not a partial list, so callers
     * must treat null as failure for the entire path.
     */
    public List getNodesByXPath(String comXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(comXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);

        if (nodes == null) {
            return null;
        }

		List resultList = new java.util.ArrayList();
		for(int i = 0; i < nodes.size(); i++){
			Node node = (Node)nodes.get(i);
			org.fenlabex.IDom4jNodeObject object;
			try{
				String name = node.getName();
				if(name == null){
					return null;
				}
				object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl." + name + "Impl").newInstance();
				object.setDomNode(node);
			}
			catch(Exception ex){
				return null;
			}
			resultList.add(object);
		}

        return resultList;
    }

    /**
     * Reads the text of the first match only, or null when nothing matches. Later matches are
     * ignored.
     */
    public String getValueByXPath(String comXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(comXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);

        if (node == null) {
            return null;
        }
        String value = node.getText();

        return value;
    }

    /**
     * Collects the text of every match in document order. For example, two matched children
     * holding "4" and "3" yield ["4", "3"].
     */
    public List getValuesByXPath(String comXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(comXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);

        if (nodes == null) {
            return null;
        }

		List resultList = new java.util.ArrayList();
		for(int i = 0; i < nodes.size(); i++){
			Node oneNode = (Node)nodes.get(i);
			try{
				String value = oneNode.getText();
				resultList.add(value);
			}
			catch(Exception ex){
				return null;
			}
		}

        return resultList;
    }


    /**
     * dom4j builds an absolute path from the document root, with positional predicates where
     * siblings share a name.
     */
    public String getXPath() {
        return domNode.getUniquePath();
    }

    /**
     * Changes the text of the first matching node and throws NodeNotFoundException when nothing
     * matches or the match has no name. Four element names get CDATA content; every other node
     * goes through setText.
     */
    public void setValueByXPath(String comXPath, String text) throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(comXPath));
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);

        if (node == null) {
            throw new NodeNotFoundException();
        }
        String name = node.getName();
        if (name == null)
            throw new NodeNotFoundException();
        // The name is trimmed before it is compared, so the check below matches on the bare name.
        name = name.trim();

        // these elements keep their text as CDATA
        if (name.equals("Abstract") || name.equals("Comment") ||
            name.equals("DataContent") || name.equals("LogContent")) {
            List contents = new java.util.ArrayList();
            // The CDATA branch replaces all of the element's existing content, child elements
            // included, with one CDATA section. It casts to Element, so it expects the match to be
            // an element.
            Node contentNode = DocumentHelper.createCDATA(text == null?null:String.valueOf(text));
            contents.add(contentNode);
            ((org.dom4j.Element)node).setContent(contents);
        }
        else
            node.setText(text);
    }

    /**
     * Evaluates "." relative to domNode, which normally selects the node itself. The result is the
     * node's serialized form, including its own start and end tags.
     */
    public String asXML() {
        String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);

        if (node == null)
            return null;
        return node.asXML();
    }

    /**
     * Returns the node's text as dom4j reports it, or null if "." selects nothing.
     */
    public String getText() {
        String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);

        if (node == null) {
            return null;
        }
        String value = node.getText();
        return value;
    }

    /**
     * Does nothing when "." selects nothing, yet still returns this, so a chained call cannot
     * detect the skip.
     */
    public org.fenlabex.elements.VideoAspectRatio setText(String text) {
        String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if(node!=null)
            node.setText(text==null?null:String.valueOf(text));
        return this;
    }

    /**
     * Looks only at the element's direct content. A CDATA section nested inside a child element
     * does not count, so an element whose only CDATA sits in a child returns false.
     */
    public boolean hasCDATA() throws org.fenlabex.XMLException {
        org.dom4j.Element com = (org.dom4j.Element) domNode;
        List cons = com.content();
        for (int i = 0; i < cons.size(); i++) {
            org.dom4j.Node node = (org.dom4j.Node) cons.get(i);
            if (node.getNodeType() == org.dom4j.Node.CDATA_SECTION_NODE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serializes the element with its own tags and hands that string to
     * StringUtil.removeOutsideTag.
     */
    public String getXML() {
        String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);

        if (node == null) {
            return null;
        }
        String value = node.asXML();
		return StringUtil.removeOutsideTag(value);
    }

    /**
     * Serializes the element and passes the markup through StringUtil.filterAllTag, so the result
     * comes from the full serialized form, not from getText.
     */
    public String getXMLText() {
        String xPath = ".";
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        String value = node.asXML();
		return StringUtil.filterAllTag(value);
    }

    /**
     * Always replaces the whole content, child elements included, with one CDATA section, whatever
     * the text contains.
     */
    public org.fenlabex.elements.VideoAspectRatio setContentCDATA(String text) {
        List contents = new java.util.ArrayList();
        Node contentNode = DocumentHelper.createCDATA(text == null?null:String.valueOf(text));
        contents.add(contentNode);
        ((org.dom4j.Element)domNode).setContent(contents);
        return this;
    }

    /**
     * Replaces the element's content with the nodes parsed from an XML fragment. Null input and
     * text that does not parse both raise the same XMLException, so the message does not tell
     * which case occurred.
     */
    public org.fenlabex.elements.VideoAspectRatio setContentXML(String domXML) throws org.fenlabex.XMLException {
        List contents = new java.util.ArrayList();
        org.dom4j.Document doc = null;
        if (domXML == null)
            throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");

        try {
            // The fragment is wrapped in a single root so that bare text or several top-level
            // elements still form a well-formed document. For example, "a<b/>" becomes
            // "<fragment>a<b/></fragment>".
            domXML = "<fragment>" + domXML + "</fragment>";
            doc = DocumentHelper.parseText(domXML);
        } catch (Exception ex) {
            throw new org.fenlabex.XMLException("输入的字符串不是合法的XML片段");
        }

        Node contentNode = doc.getRootElement();
        // All child nodes of the wrapper are kept. Text between or around them is kept. For
        // example, "a<b/>c<d/>" sets the content to a, b, c and d.
        List eles = ((org.dom4j.Element)contentNode).content();
        for (int i = 0; i < eles.size(); i++) {
            contents.add(eles.get(i));
        }

        ((org.dom4j.Element)domNode).setContent(contents);
        return this;
    }

    public String getIdAttr() {
        String xPath = "@id";
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);

        if ( node==null )
            return null;
        String value = node.getText();
        return value;
    }

    /**
     * Passing null hands a null value to dom4j's addAttribute, which removes the attribute; any
     * other value creates the attribute or overwrites it.
     */
    public org.fenlabex.elements.VideoAspectRatio setIdAttr(String idAttr) {
        ((org.dom4j.Element)domNode).addAttribute("id", idAttr == null?null:String.valueOf(idAttr));
        return this;
    }

    /**
     * Follows the same pattern as getIdAttr, applied to the eid attribute.
     */
    public String getEidAttr() {
        String xPath = "@eid";
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);

        if ( node==null )
            return null;
        String value = node.getText();
        return value;
    }

    public org.fenlabex.elements.VideoAspectRatio setEidAttr(String eidAttr) {
        ((org.dom4j.Element)domNode).addAttribute("eid", eidAttr == null?null:String.valueOf(eidAttr));
        return this;
    }

    /**
     * Same pattern for the scheme attribute: returns null when it is absent.
     */
    public String getSchemeAttr() {
        String xPath = "@scheme";
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);

        if ( node==null )
            return null;
        String value = node.getText();
        return value;
    }

    public org.fenlabex.elements.VideoAspectRatio setSchemeAttr(String schemeAttr) {
        ((org.dom4j.Element)domNode).addAttribute("scheme", schemeAttr == null?null:String.valueOf(schemeAttr));
        return this;
    }

    /**
     * Same pattern for topicRef. The value is returned as stored; nothing checks that it refers to
     * an existing topic.
     */
    public String getTopicRefAttr() {
        String xPath = "@topicRef";
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);

        if ( node==null )
            return null;
        String value = node.getText();
        return value;
    }

    public org.fenlabex.elements.VideoAspectRatio setTopicRefAttr(String topicRefAttr) {
        ((org.dom4j.Element)domNode).addAttribute("topicRef", topicRefAttr == null?null:String.valueOf(topicRefAttr));
        return this;
    }

    /**
     * Same pattern for qNameRef, returned as raw text with no parsing into prefix and local name.
     */
    public String getQNameRefAttr() {
        String xPath = "@qNameRef";
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);

        if ( node==null )
            return null;
        String value = node.getText();
        return value;
    }

    /**
     * As with the other attribute setters, null removes qNameRef and any other value overwrites
     * it.
     */
    public org.fenlabex.elements.VideoAspectRatio setQNameRefAttr(String qNameRefAttr) {
        ((org.dom4j.Element)domNode).addAttribute("qNameRef", qNameRefAttr == null?null:String.valueOf(qNameRefAttr));
        return this;
    }

	
    /**
     * Detaches only the first Name child; any later Name children stay in place.
     */
    public void removeName() {
        // name() compares the qualified name, so only children whose qualified name is exactly
        // "Name" match.
        java.lang.String  xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node!=null)
        	node.detach();
    }

    /**
     * The index is zero-based. "${index}+1" turns it into XPath's one-based position, so number 2
     * gives "[2+1]" and selects the third Name child. A negative or too-large number selects
     * nothing and returns null.
     */
    public org.fenlabex.elements.Name getName(int number) {
        String xPath = "*[name()='Name'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", Integer.toString(number));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.NameImpl();
        wrapper.setDomNode(node);
        return (org.fenlabex.elements.Name)wrapper;
    }

	/**
	 * Uses the same zero-based index as getName, but the step here is a plain "Name" name test
	 * instead of the name() comparison. It returns only the text of that child.
	 */
	public String getNameText(int number) {
        java.lang.String  xPath = "Name[${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", Integer.toString(number));
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
			return null;
		String value = node.getText();
        return value;
    }

	/**
	 * Returns the text of each Name child in document order, or an empty list when there is none.
	 */
	public List getNameTextList(){
        java.lang.String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
		List resultList = new java.util.ArrayList();
		for(int i=0; i< nodeList.size(); i++){
			Node oneNode =(Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
        return resultList;
	}

    /**
     * Each call builds fresh NameImpl wrappers. Two calls give different wrapper objects over the
     * same nodes.
     */
    public java.util.List getNameList() {
        java.lang.String xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
		List resultList = new java.util.ArrayList();
		for(int i=0; i< nodeList.size(); i++){
			Node oneNode =(Node)nodeList.get(i);
			org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.NameImpl();
			wrapper.setDomNode(oneNode);
			resultList.add((org.fenlabex.elements.Name)wrapper);
		}
        return resultList;
    }

    /**
     * dom4j appends the new element after the existing content, so it becomes the highest index
     * for getName.
     */
    public org.fenlabex.elements.Name addName() {
        org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Name");
        org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.NameImpl();
        wrapper.setDomNode(newElement);
        return (org.fenlabex.elements.Name)wrapper;
    }

	/**
	 * Adds a Name child whose xsi:type attribute is set to NameComponentType. The returned wrapper
	 * is still a plain NameImpl; only the attribute records the type.
	 */
	public org.fenlabex.elements.Name addNameOfNameComponentType() {
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type", "NameComponentType");
		org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.NameImpl();
		wrapper.setDomNode(newElement);
		return (org.fenlabex.elements.Name)wrapper;
	};

	/**
	 * Same as above, except that xsi:type is set to LocalStringMetaType.
	 */
	public org.fenlabex.elements.Name addNameOfLocalStringMetaType() {
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Name");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.NameImpl();
		wrapper.setDomNode(newElement);
		return (org.fenlabex.elements.Name)wrapper;
	};
	
    /**
     * Creates and appends the Name child in one step. A null text is passed straight to addText.
     */
    public org.fenlabex.elements.Name addNameWithText(String text) {
        org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Name");
        newElement.addText(text==null?null:String.valueOf(text));
        org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.NameImpl();
        wrapper.setDomNode(newElement);
        return (org.fenlabex.elements.Name)wrapper;
    }

    /**
     * Uses the same zero-based index as getName. An index out of range leaves the document
     * unchanged.
     */
    public void removeName(int number) {
        String xPath = "*[name()='Name'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", Integer.toString(number));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
        	node.detach();
        }
    }

    /**
     * The selected list is collected before any node is detached, so removing nodes inside the
     * loop does not skip entries.
     */
    public void removeAllName() {
        java.lang.String  xPath = "*[name()='Name']";
		XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);
        for(int i=0;i<nodes.size();i++) {
            Node node = (Node)nodes.get(i);
            node.detach();
        }
    }

	
    /**
     * Mirrors removeName for Description: only the first Description child is detached.
     */
    public void removeDescription() {
        java.lang.String  xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node!=null)
        	node.detach();
    }

    /**
     * The index is zero-based, as in getName. Number 0 selects "[0+1]", the first Description
     * child.
     */
    public org.fenlabex.elements.Description getDescription(int number) {
        String xPath = "*[name()='Description'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", Integer.toString(number));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.DescriptionImpl();
        wrapper.setDomNode(node);
        return (org.fenlabex.elements.Description)wrapper;
    }

	/**
	 * Mirrors getNameText, using a plain "Description" name test and returning only the selected
	 * child's text.
	 */
	public String getDescriptionText(int number) {
        java.lang.String  xPath = "Description[${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", Integer.toString(number));
		xPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null)
			return null;
		String value = node.getText();
        return value;
    }

	/**
	 * Returns Description texts in document order, or an empty list when there are none.
	 */
	public List getDescriptionTextList(){
        java.lang.String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
		List resultList = new java.util.ArrayList();
		for(int i=0; i< nodeList.size(); i++){
			Node oneNode =(Node)nodeList.get(i);
			String value = oneNode.getText();
			resultList.add(value);
		}
        return resultList;
	}

    /**
     * Each Description child gets its own new DescriptionImpl wrapper, bound to the live node.
     */
    public java.util.List getDescriptionList() {
        java.lang.String xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
		List resultList = new java.util.ArrayList();
		for(int i=0; i< nodeList.size(); i++){
			Node oneNode =(Node)nodeList.get(i);
			org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.DescriptionImpl();
			wrapper.setDomNode(oneNode);
			resultList.add((org.fenlabex.elements.Description)wrapper);
		}
        return resultList;
    }

    /**
     * Appends an empty Description as the last child. Its index equals the count before the call.
     */
    public org.fenlabex.elements.Description addDescription() {
        org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Description");
        org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.DescriptionImpl();
        wrapper.setDomNode(newElement);
        return (org.fenlabex.elements.Description)wrapper;
    }

	/**
	 * The new Description gets xsi:type NameComponentType, mirroring addNameOfNameComponentType.
	 */
	public org.fenlabex.elements.Description addDescriptionOfNameComponentType() {
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type", "NameComponentType");
		org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.DescriptionImpl();
		wrapper.setDomNode(newElement);
		return (org.fenlabex.elements.Description)wrapper;
	};

	/**
	 * The new Description gets xsi:type LocalStringMetaType, and the wrapper class does not change
	 * with it.
	 */
	public org.fenlabex.elements.Description addDescriptionOfLocalStringMetaType() {
		org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Description");
		newElement.addAttribute("xsi:type", "LocalStringMetaType");
		org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.DescriptionImpl();
		wrapper.setDomNode(newElement);
		return (org.fenlabex.elements.Description)wrapper;
	};
	
    /**
     * Appends a Description that already holds the given text.
     */
    public org.fenlabex.elements.Description addDescriptionWithText(String text) {
        org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Description");
        newElement.addText(text==null?null:String.valueOf(text));
        org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.DescriptionImpl();
        wrapper.setDomNode(newElement);
        return (org.fenlabex.elements.Description)wrapper;
    }

    /**
     * Detaches the Description at the zero-based position; a missing position is a silent no-op.
     */
    public void removeDescription(int number) {
        String xPath = "*[name()='Description'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", Integer.toString(number));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
        	node.detach();
        }
    }

    /**
     * Collects every Description child first, then detaches each one, leaving other children
     * untouched.
     */
    public void removeAllDescription() {
        java.lang.String  xPath = "*[name()='Description']";
		XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);
        for(int i=0;i<nodes.size();i++) {
            Node node = (Node)nodes.get(i);
            node.detach();
        }
    }

	
    /**
     * Mirrors removeName for Facet children, detaching only the first.
     */
    public void removeFacet() {
        java.lang.String  xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node!=null)
        	node.detach();
    }

    /**
     * Facet is reached only as an element wrapper; it has no text-by-index accessor like Name and
     * Description. The index is zero-based.
     */
    public org.fenlabex.elements.Facet getFacet(int number) {
        String xPath = "*[name()='Facet'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", Integer.toString(number));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node == null) {
            return null;
        }
        org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.FacetImpl();
        wrapper.setDomNode(node);
        return (org.fenlabex.elements.Facet)wrapper;
    }

    /**
     * Wraps each Facet child in a new FacetImpl, in document order.
     */
    public java.util.List getFacetList() {
        java.lang.String xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode.selectNodes(xPath);
		List resultList = new java.util.ArrayList();
		for(int i=0; i< nodeList.size(); i++){
			Node oneNode =(Node)nodeList.get(i);
			org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.FacetImpl();
			wrapper.setDomNode(oneNode);
			resultList.add((org.fenlabex.elements.Facet)wrapper);
		}
        return resultList;
    }

    /**
     * Appends an empty Facet. Facet has no typed or with-text add methods.
     */
    public org.fenlabex.elements.Facet addFacet() {
        org.dom4j.Element newElement = ((org.dom4j.Element)domNode).addElement("Facet");
        org.fenlabex.IDom4jNodeObject wrapper = new org.fenlabex.elements.impl.FacetImpl();
        wrapper.setDomNode(newElement);
        return (org.fenlabex.elements.Facet)wrapper;
    }

    /**
     * Removes the Facet at a zero-based position if one exists.
     */
    public void removeFacet(int number) {
        String xPath = "*[name()='Facet'][${index}+1]";
		xPath = org.fenlabex.StringUtil.replace(xPath, "${index}", Integer.toString(number));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode.selectSingleNode(xPath);
        if (node != null) {
        	node.detach();
        }
    }

    /**
     * Detaches all Facet children, collected beforehand so the loop indexes stay stable.
     */
    public void removeAllFacet() {
        java.lang.String  xPath = "*[name()='Facet']";
		XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode.selectNodes(xPath);
        for(int i=0;i<nodes.size();i++) {
            Node node = (Node)nodes.get(i);
            node.detach();
        }
    }

    // 0 = TopicUseMetaType, 1 = BaseTopicType, -1 = missing or other xsi:type
    public int getType() {
        // The attribute is matched by its qualified name "xsi:type", so a type attribute written
        // with another prefix is not found and returns -1. The value is compared without regard to
        // case, so "basetopictype" also yields 1.
        String xPath = "@*[name()='xsi:type']";
        Node node = domNode.selectSingleNode(xPath);
        if (node==null)
        	return -1;
        else {
            String value = node.getText();
            if (value.equalsIgnoreCase("TopicUseMetaType"))
				return 0;
            else if(value.equalsIgnoreCase("BaseTopicType"))
				return 1;
            else
            	return -1; 		
        }
		
    }

}
