/*
 * Wraps one dom4j node as a Location and reads and edits the XML around it through XPath
 * expressions evaluated relative to that node. Child elements such as Name, NameTopic,
 * AstronomicalBody, Country, Region, AdministrativeUnit, GeographicPosition and PostalAddress come
 * back as new wrapper objects pointing at the same DOM nodes, so changes made through a wrapper
 * land in the same tree. Index-based accessors take zero-based indexes and add one to reach
 * XPath's one-based positions. setDomNode must be called before the query and edit methods, since
 * they all start from domNode. Two helper type objects are bound lazily to that same node on first
 * use.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.impl.ComplexMetaTypeImpl;
import org.fenlabex.datatypes.impl.PlaceTypeImpl;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Holds no state besides the wrapped node and the two helper objects, so building a wrapper is
 * cheap and several wrappers may point at the same node at once.
 */
public class LocationImpl
implements org.fenlabex.elements.Location,IDom4jNodeObject {

    /**
     * Leaves domNode null; until setDomNode is called, the XPath methods fail with a
     * NullPointerException rather than returning null.
     */
    public LocationImpl(){
    }


    /**
     * The node everything is read from and written to. The add, create and attribute setter
     * methods cast it to Element, so for those it must be an element node.
     */
    private Node domNode ;
    public Node getDomNode(){
        return this. domNode ;
    }
    public void setDomNode(Node node){
        this. domNode = node;
    }
    /**
     * Helper objects that start unbound and take this wrapper's node the first time they are
     * needed; once bound, a later setDomNode on this wrapper does not rebind them.
     */
    PlaceTypeImpl placeType = new PlaceTypeImpl();
    ComplexMetaTypeImpl complexMetaType = new ComplexMetaTypeImpl();
    public org.fenlabex.datatypes.PlaceType getPlaceType(){
        // Binding happens only while the helper has no node, so the first call fixes which node it
        // works on.
        if(placeType.getDomNode()==null){
            placeType.setDomNode(this.getDomNode());
        }
        return placeType;
    }

    /**
     * Same lazy binding as getPlaceType, applied to the ComplexMetaType helper.
     */
    public org.fenlabex.datatypes.ComplexMetaType getComplexMetaType(){
        if(complexMetaType.getDomNode()==null){
            complexMetaType.setDomNode(this.getDomNode());
        }
        return complexMetaType;
    }


    /**
     * Selects the first match and wraps it in the class named after the element. For example, an
     * element called Country becomes org.fenlabex.elements.impl.CountryImpl. Returns null if nothing
     * matches, if the node has no name, or if that class cannot be loaded, created or cast.
     */
    public java.lang.Object getNodeByXPath(java.lang.String nodeXPath) {
        // The caller's expression goes into a one-placeholder template; String.valueOf turns a
        // null argument into the text "null", so a null expression is queried as a path named null
        // instead of raising an exception.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        // The converted local path, not the raw expression, is what gets run against domNode.
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(localPath);
        if(node==null) {
            return null;
        }
        // A match with no name cannot be mapped to a wrapper class, so it is reported the same way
        // as no match.
        String name = node.getName();
        if(name==null){
            return null;
        }
        IDom4jNodeObject object;
        try{
            // The class is chosen by reflection from the node's name and must have a public
            // no-argument constructor and implement IDom4jNodeObject; a missing class, a failed
            // construction or a failed cast all land in the catch below.
            object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
            object.setDomNode(node);
            return object;
        }
        catch (Exception ex){
            return null;
        }

    }

    /**
     * Works like getNodeByXPath but wraps every match, keeping document order.
     */
    public java.util.List getNodesByXPath(java.lang.String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode .selectNodes(localPath);
        if(nodes==null) {
            return null;
        }
        // Results are gathered in a new list, so the caller gets one wrapper per matched node.
        List resultList = new ArrayList();
        for(int i=0;i<nodes.size();i++){
            Node node = (Node) nodes.get(i);
            IDom4jNodeObject object=null;

            try{
                String name = node.getName();
                // One nameless match makes the whole call return null; the wrappers already built
                // are discarded.
                if(name==null){
                    return null;
                }
                object = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                object.setDomNode(node);
                resultList.add(object);
            }
            catch (Exception ex){
                // Likewise, one match whose class cannot be loaded, created or cast discards the
                // whole result.
                return null;
            }

        }
        return resultList;
    }

    /**
     * Returns the text of the first match, or null when nothing matches; the text may be empty but
     * is not null when a node is found.
     */
    public java.lang.String getValueByXPath(java.lang.String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(localPath);
        //no node ,return null
        if(node==null) {
            return null;
        }
        // For an attribute match this is the attribute value; for an element it is the element's
        // own text, not that of its descendants.
        String value = node.getText();

        return value;
    }

    /**
     * Collects the text of each match in document order; an expression matching nothing yields an
     * empty list.
     */
    public java.util.List getValuesByXPath(java.lang.String nodeXPath) {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode .selectNodes(localPath);
        if(nodes==null) {
            return null;
        }
        List resultList = new ArrayList();
        for(int i=0;i<nodes.size();i++){
            Node oneNode = (Node) nodes.get(i);
            String value;
            try{
                value = oneNode.getText();
                resultList.add(value);
            }
            catch (Exception ex){
                // Any exception while reading one node's text makes the whole call return null.
                return null;
            }

        }
        return resultList;
    }

    /**
     * Gives a path from the document root with positional predicates where siblings share a name,
     * so it can find this exact node again later.
     */
    public java.lang.String getXPath() {
        return this.domNode.getUniquePath();
    }

    /**
     * Replaces the text of the first node matched by the expression. Throws NodeNotFoundException
     * when nothing matches or the match has no name, so callers can tell a failed write from a
     * successful one.
     */
    public void setValueByXPath(java.lang.String nodeXPath, java.lang.String text)throws XMLException {
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(localPath);
        if(node==null) {
            throw new NodeNotFoundException();
        }
        String name = node.getName();
        if(name==null){
            throw new NodeNotFoundException();
        }
        // Trimming means a name padded with whitespace still counts as one of the four CDATA
        // element names below.
        name = name.trim();
        // These four element names have their whole content replaced by a single CDATA section, so
        // markup characters in the text are kept as written, not escaped. Any child elements they
        // held are removed too.
        if(name.equals("Abstract")||
           name.equals("Comment")||
           name.equals("DataContent")||
           name.equals("LogContent")){
            List contents = new ArrayList();
            // The content list holds only this CDATA node, so setContent drops every earlier
            // child.
            CDATA contentNode = DocumentHelper.createCDATA( text == null ? null : String.valueOf(text) );
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        }
        else{
            // Every other name gets its text set directly; for an attribute match this sets the
            // attribute value.
            node.setText( text == null ? null : String.valueOf(text) );
        }
    }

    /**
     * The "." path selects the wrapped node itself, so this serialises the node together with its
     * attributes and children.
     */
    public java.lang.String asXML() {
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(localPath);
        if(node==null) {
            return null;
        }
        return node.asXML();
    }
    /**
     * The attribute getters all follow one pattern: select the attribute relative to domNode and
     * return its value, or null when the attribute is absent.
     */
    public java.lang.String getIdAttr() {
        String xPath = "@id";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode . selectSingleNode(localPath);

        //no node ,return null
        if(node==null) {
            return null;
        }
        String value = node.getText();

        return value;

    }
    /**
     * addAttribute overwrites an existing id or creates it; passing null removes the attribute in
     * dom4j. Returns this so several setters can be chained.
     */
    public org.fenlabex.elements.Location setIdAttr(java.lang.String _id) {
        ((Element) domNode ).addAttribute("id", _id == null ? null : String.valueOf(_id) );
        return this ;
    }
    public java.lang.String getEidAttr() {
        String xPath = "@eid";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode . selectSingleNode(localPath);

        //no node ,return null
        if(node==null) {
            return null;
        }
        String value = node.getText();

        return value;

    }
    /**
     * Same overwrite-or-create behaviour as setIdAttr, for the eid attribute.
     */
    public org.fenlabex.elements.Location setEidAttr(java.lang.String _eid) {
        ((Element) domNode ).addAttribute("eid", _eid == null ? null : String.valueOf(_eid) );
        return this ;
    }
    public java.lang.String getLangAttr() {
        String xPath = "@xml:lang";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode . selectSingleNode(localPath);

        //no node ,return null
        if(node==null) {
            return null;
        }
        String value = node.getText();

        return value;

    }
    /**
     * Looks up the attribute with the raw expression and, only if it is missing, adds an attribute
     * named xml:lang; when one exists its value is changed in place, which keeps its position and
     * namespace as they are.
     */
    public org.fenlabex.elements.Location setLangAttr(java.lang.String _lang) {
        Node node = domNode . selectSingleNode("@xml:lang");
        if(node==null) {
            ((Element) domNode ).addAttribute("xml:lang", _lang == null ? null : String.valueOf(_lang) );
        }
        else{
            node.setText( _lang == null ? null : String.valueOf(_lang) );
        }
        return this ;
    }
    public java.lang.String getKindAttr() {
        String xPath = "@kind";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode . selectSingleNode(localPath);

        //no node ,return null
        if(node==null) {
            return null;
        }
        String value = node.getText();

        return value;

    }
    /**
     * Same overwrite-or-create behaviour as setIdAttr, for the kind attribute.
     */
    public org.fenlabex.elements.Location setKindAttr(java.lang.String _kind) {
        ((Element) domNode ).addAttribute("kind", _kind == null ? null : String.valueOf(_kind) );
        return this ;
    }

    /**
     * Without an index, removes only the first Name child; removeAllName clears them all.
     */
    public void removeName() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }




    /**
     * The predicate adds one to the zero-based index: index 0 becomes [0+1] and selects the first
     * Name child, index 2 the third. A negative or too-large index selects nothing and returns
     * null.
     */
    public org.fenlabex.elements.Name getName(int index) {
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node==null) {
            return null ;
        }
        IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
        ((IDom4jNodeObject)object).setDomNode(node);
        return (org.fenlabex.elements.Name )object;
    }

    /**
     * Reads the text of the Name child at a zero-based position, using the converted local path;
     * returns null when that position does not exist.
     */
    public java.lang.String getNameText(int index) {
        String xPath = "Name[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(localPath);
        //no node ,return null
        if(node==null) {
            return null;
        }
        String value = node.getText();

        return value;

    }



    /**
     * Returns the text of each Name child in document order, or an empty list when there are none.
     */
    public java.util.List getNameTextList() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode .selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode = (Node) nodeList.get(i);
            String value = oneNode.getText();
            resultList.add(value);
        }
        return resultList;
    }







    
    /**
     * Builds a new NameImpl around each Name child; the list is empty, never null, when there are
     * none.
     */
    public java.util.List getNameList() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode .selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
            ((IDom4jNodeObject)object).setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }
    /**
     * addElement appends the new child after the existing children, so it becomes the last Name:
     * with two Names already present, the new one is reached with index 2.
     */
    public org.fenlabex.elements.Name addName() {
        Element element = ((Element) domNode ).addElement("Name");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.Name) object;
    }

    /**
     * Same as addName, but also marks the new element with an xsi:type attribute of
     * NameComponentType.
     */
    public org.fenlabex.elements.Name addNameOfNameComponentType() {
        Element element = ((Element) domNode ).addElement("Name");
        element.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.Name) object;
    }
    /**
     * Same as addName, but marks the new element with an xsi:type attribute of
     * LocalStringMetaType.
     */
    public org.fenlabex.elements.Name addNameOfLocalStringMetaType() {
        Element element = ((Element) domNode ).addElement("Name");
        element.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.Name) object;
    }

    /**
     * Appends the Name and its text in one step; the wrapper returned points at the new element.
     */
    public org.fenlabex.elements.Name addNameWithText(java.lang.String text) {
        Element element = ((Element) domNode ).addElement("Name");
        element.addText(text == null ? null : String.valueOf(text) );
        IDom4jNodeObject object = new org.fenlabex.elements.impl.NameImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.Name) object;
    }
    
    /**
     * Removes the Name at the zero-based index; an index with no matching child does nothing and
     * raises no error.
     */
    public void removeName(int index) {
        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * The matching children are collected into a list before any detach, so removing them one by
     * one does not shift the positions being iterated.
     */
    public void removeAllName() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode .selectNodes(xPath);
        for(int i=0;i<nodes.size();i++){
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    /**
     * Removes only the first NameTopic child; removeAllNameTopic clears them all.
     */
    public void removeNameTopic() {
        String xPath = "*[name()='NameTopic']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Zero-based index converted to XPath's one-based position, as in getName; returns null when
     * there is no child there.
     */
    public org.fenlabex.elements.NameTopic getNameTopic(int index) {
        String xPath = "*[name()='NameTopic'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node==null) {
            return null ;
        }
        IDom4jNodeObject object = new org.fenlabex.elements.impl.NameTopicImpl();
        ((IDom4jNodeObject)object).setDomNode(node);
        return (org.fenlabex.elements.NameTopic )object;
    }
    
    /**
     * One NameTopicImpl per NameTopic child in document order; empty when none exist.
     */
    public java.util.List getNameTopicList() {
        String xPath = "*[name()='NameTopic']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode .selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new org.fenlabex.elements.impl.NameTopicImpl();
            ((IDom4jNodeObject)object).setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }
    /**
     * Appends a new NameTopic as the last child and wraps it.
     */
    public org.fenlabex.elements.NameTopic addNameTopic() {
        Element element = ((Element) domNode ).addElement("NameTopic");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.NameTopicImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.NameTopic) object;
    }

    /**
     * Like addNameTopic, plus an xsi:type attribute of RelationType on the new element.
     */
    public org.fenlabex.elements.NameTopic addNameTopicOfRelationType() {
        Element element = ((Element) domNode ).addElement("NameTopic");
        element.addAttribute("xsi:type", "RelationType");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.NameTopicImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.NameTopic) object;
    }

    /**
     * Removes the NameTopic at the zero-based index if present; otherwise nothing changes.
     */
    public void removeNameTopic(int index) {
        String xPath = "*[name()='NameTopic'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Collects the NameTopic children first, then detaches each one.
     */
    public void removeAllNameTopic() {
        String xPath = "*[name()='NameTopic']";
        XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode .selectNodes(xPath);
        for(int i=0;i<nodes.size();i++){
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    /**
     * Returns only the first GeographicPosition child, or null if there is none.
     */
    public org.fenlabex.elements.GeographicPosition getGeographicPosition() {
        String xPath = "*[name()='GeographicPosition']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node==null) {
            return null ;
        }
        IDom4jNodeObject object = new org.fenlabex.elements.impl.GeographicPositionImpl();
        ((IDom4jNodeObject)object).setDomNode(node);
        return (org.fenlabex.elements.GeographicPosition )object;
    }
    /**
     * Appends a GeographicPosition directly under this node, without going through the PlaceType
     * helper used by addGeographicPosition.
     */
    public org.fenlabex.elements.GeographicPosition createGeographicPosition() {
        Element element = ((Element) domNode ).addElement("GeographicPosition");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.GeographicPositionImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.GeographicPosition) object;
    }
    /**
     * Detaches the first GeographicPosition child, if any.
     */
    public void removeGeographicPosition() {
        String xPath = "*[name()='GeographicPosition']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Removes only the first AstronomicalBody child; removeAllAstronomicalBody clears them all.
     */
    public void removeAstronomicalBody() {
        String xPath = "*[name()='AstronomicalBody']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Index 0 selects the first AstronomicalBody child; returns null for a position with no child.
     */
    public org.fenlabex.elements.AstronomicalBody getAstronomicalBody(int index) {
        String xPath = "*[name()='AstronomicalBody'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node==null) {
            return null ;
        }
        IDom4jNodeObject object = new org.fenlabex.elements.impl.AstronomicalBodyImpl();
        ((IDom4jNodeObject)object).setDomNode(node);
        return (org.fenlabex.elements.AstronomicalBody )object;
    }

    /**
     * Reads the text of the AstronomicalBody at the zero-based position through the converted
     * local path, or null if absent.
     */
    public java.lang.String getAstronomicalBodyText(int index) {
        String xPath = "AstronomicalBody[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(localPath);
        //no node ,return null
        if(node==null) {
            return null;
        }
        String value = node.getText();

        return value;

    }



    /**
     * Text of each AstronomicalBody child in document order; empty list when none.
     */
    public java.util.List getAstronomicalBodyTextList() {
        String xPath = "*[name()='AstronomicalBody']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode .selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode = (Node) nodeList.get(i);
            String value = oneNode.getText();
            resultList.add(value);
        }
        return resultList;
    }







    
    /**
     * Wraps each AstronomicalBody child in a new AstronomicalBodyImpl.
     */
    public java.util.List getAstronomicalBodyList() {
        String xPath = "*[name()='AstronomicalBody']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode .selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new org.fenlabex.elements.impl.AstronomicalBodyImpl();
            ((IDom4jNodeObject)object).setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }
    /**
     * Appends a new AstronomicalBody as the last child.
     */
    public org.fenlabex.elements.AstronomicalBody addAstronomicalBody() {
        Element element = ((Element) domNode ).addElement("AstronomicalBody");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.AstronomicalBodyImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.AstronomicalBody) object;
    }
    
    /**
     * Appends the child and gives it the text in one step.
     */
    public org.fenlabex.elements.AstronomicalBody addAstronomicalBodyWithText(java.lang.String text) {
        Element element = ((Element) domNode ).addElement("AstronomicalBody");
        element.addText(text == null ? null : String.valueOf(text) );
        IDom4jNodeObject object = new org.fenlabex.elements.impl.AstronomicalBodyImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.AstronomicalBody) object;
    }
    
    /**
     * Detaches the AstronomicalBody at the zero-based index, if present.
     */
    public void removeAstronomicalBody(int index) {
        String xPath = "*[name()='AstronomicalBody'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Collects all AstronomicalBody children first, then detaches them.
     */
    public void removeAllAstronomicalBody() {
        String xPath = "*[name()='AstronomicalBody']";
        XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode .selectNodes(xPath);
        for(int i=0;i<nodes.size();i++){
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    /**
     * Removes only the first Country child; removeAllCountry clears them all.
     */
    public void removeCountry() {
        String xPath = "*[name()='Country']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Zero-based index converted to a one-based position; null when there is no child there.
     */
    public org.fenlabex.elements.Country getCountry(int index) {
        String xPath = "*[name()='Country'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node==null) {
            return null ;
        }
        IDom4jNodeObject object = new org.fenlabex.elements.impl.CountryImpl();
        ((IDom4jNodeObject)object).setDomNode(node);
        return (org.fenlabex.elements.Country )object;
    }
    
    /**
     * Wraps each Country child in a new CountryImpl, in document order.
     */
    public java.util.List getCountryList() {
        String xPath = "*[name()='Country']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode .selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new org.fenlabex.elements.impl.CountryImpl();
            ((IDom4jNodeObject)object).setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }
    /**
     * Appends a new Country as the last child.
     */
    public org.fenlabex.elements.Country addCountry() {
        Element element = ((Element) domNode ).addElement("Country");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.CountryImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.Country) object;
    }

    /**
     * Like addCountry, plus an xsi:type attribute of RelationType.
     */
    public org.fenlabex.elements.Country addCountryOfRelationType() {
        Element element = ((Element) domNode ).addElement("Country");
        element.addAttribute("xsi:type", "RelationType");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.CountryImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.Country) object;
    }

    /**
     * Detaches the Country at the zero-based index, if present.
     */
    public void removeCountry(int index) {
        String xPath = "*[name()='Country'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Collects all Country children first, then detaches them.
     */
    public void removeAllCountry() {
        String xPath = "*[name()='Country']";
        XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode .selectNodes(xPath);
        for(int i=0;i<nodes.size();i++){
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    /**
     * Removes only the first Region child; removeAllRegion clears them all.
     */
    public void removeRegion() {
        String xPath = "*[name()='Region']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Zero-based index converted to a one-based position; null when there is no child there.
     */
    public org.fenlabex.elements.Region getRegion(int index) {
        String xPath = "*[name()='Region'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node==null) {
            return null ;
        }
        IDom4jNodeObject object = new org.fenlabex.elements.impl.RegionImpl();
        ((IDom4jNodeObject)object).setDomNode(node);
        return (org.fenlabex.elements.Region )object;
    }
    
    /**
     * Wraps each Region child in a new RegionImpl, in document order.
     */
    public java.util.List getRegionList() {
        String xPath = "*[name()='Region']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode .selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new org.fenlabex.elements.impl.RegionImpl();
            ((IDom4jNodeObject)object).setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }
    /**
     * Appends a new Region as the last child.
     */
    public org.fenlabex.elements.Region addRegion() {
        Element element = ((Element) domNode ).addElement("Region");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.RegionImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.Region) object;
    }

    /**
     * Like addRegion, plus an xsi:type attribute of RelationType.
     */
    public org.fenlabex.elements.Region addRegionOfRelationType() {
        Element element = ((Element) domNode ).addElement("Region");
        element.addAttribute("xsi:type", "RelationType");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.RegionImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.Region) object;
    }

    /**
     * Detaches the Region at the zero-based index, if present.
     */
    public void removeRegion(int index) {
        String xPath = "*[name()='Region'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Collects all Region children first, then detaches them.
     */
    public void removeAllRegion() {
        String xPath = "*[name()='Region']";
        XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode .selectNodes(xPath);
        for(int i=0;i<nodes.size();i++){
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    /**
     * Removes only the first AdministrativeUnit child; removeAllAdministrativeUnit clears them
     * all.
     */
    public void removeAdministrativeUnit() {
        String xPath = "*[name()='AdministrativeUnit']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Zero-based index converted to a one-based position; null when there is no child there.
     */
    public org.fenlabex.elements.AdministrativeUnit getAdministrativeUnit(int index) {
        String xPath = "*[name()='AdministrativeUnit'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node==null) {
            return null ;
        }
        IDom4jNodeObject object = new org.fenlabex.elements.impl.AdministrativeUnitImpl();
        ((IDom4jNodeObject)object).setDomNode(node);
        return (org.fenlabex.elements.AdministrativeUnit )object;
    }

    /**
     * Reads the text of the AdministrativeUnit at the zero-based position through the converted
     * local path, or null if absent.
     */
    public java.lang.String getAdministrativeUnitText(int index) {
        String xPath = "AdministrativeUnit[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(localPath);
        //no node ,return null
        if(node==null) {
            return null;
        }
        String value = node.getText();

        return value;

    }



    /**
     * Text of each AdministrativeUnit child in document order; empty list when none.
     */
    public java.util.List getAdministrativeUnitTextList() {
        String xPath = "*[name()='AdministrativeUnit']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode .selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode = (Node) nodeList.get(i);
            String value = oneNode.getText();
            resultList.add(value);
        }
        return resultList;
    }







    
    /**
     * Wraps each AdministrativeUnit child in a new AdministrativeUnitImpl.
     */
    public java.util.List getAdministrativeUnitList() {
        String xPath = "*[name()='AdministrativeUnit']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = domNode .selectNodes(xPath);
        List resultList = new ArrayList();
        for(int i=0;i<nodeList.size();i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject object = new org.fenlabex.elements.impl.AdministrativeUnitImpl();
            ((IDom4jNodeObject)object).setDomNode(oneNode);
            resultList.add(object);
        }
        return resultList;
    }
    /**
     * Appends a new AdministrativeUnit as the last child.
     */
    public org.fenlabex.elements.AdministrativeUnit addAdministrativeUnit() {
        Element element = ((Element) domNode ).addElement("AdministrativeUnit");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.AdministrativeUnitImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.AdministrativeUnit) object;
    }
    
    /**
     * Appends the child and gives it the text in one step.
     */
    public org.fenlabex.elements.AdministrativeUnit addAdministrativeUnitWithText(java.lang.String text) {
        Element element = ((Element) domNode ).addElement("AdministrativeUnit");
        element.addText(text == null ? null : String.valueOf(text) );
        IDom4jNodeObject object = new org.fenlabex.elements.impl.AdministrativeUnitImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.AdministrativeUnit) object;
    }
    
    /**
     * Detaches the AdministrativeUnit at the zero-based index, if present.
     */
    public void removeAdministrativeUnit(int index) {
        String xPath = "*[name()='AdministrativeUnit'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }
    /**
     * Collects all AdministrativeUnit children first, then detaches them.
     */
    public void removeAllAdministrativeUnit() {
        String xPath = "*[name()='AdministrativeUnit']";
        XPathBuilder.buildLocalPath(xPath);
        List nodes = domNode .selectNodes(xPath);
        for(int i=0;i<nodes.size();i++){
            Node node = (Node) nodes.get(i);
            node.detach();
        }
    }

    /**
     * Returns only the first PostalAddress child, or null if there is none.
     */
    public org.fenlabex.elements.PostalAddress getPostalAddress() {
        String xPath = "*[name()='PostalAddress']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node==null) {
            return null ;
        }
        IDom4jNodeObject object = new org.fenlabex.elements.impl.PostalAddressImpl();
        ((IDom4jNodeObject)object).setDomNode(node);
        return (org.fenlabex.elements.PostalAddress )object;
    }
    /**
     * Appends a PostalAddress directly under this node, without going through the PlaceType helper
     * used by addPostalAddress.
     */
    public org.fenlabex.elements.PostalAddress createPostalAddress() {
        Element element = ((Element) domNode ).addElement("PostalAddress");
        IDom4jNodeObject object = new org.fenlabex.elements.impl.PostalAddressImpl();
        ((IDom4jNodeObject)object).setDomNode(element);
        return (org.fenlabex.elements.PostalAddress) object;
    }
    /**
     * Detaches the first PostalAddress child, if any.
     */
    public void removePostalAddress() {
        String xPath = "*[name()='PostalAddress']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = domNode .selectSingleNode(xPath);
        if(node!=null) {
            node.detach();
        }
    }

    /**
     * Hands the work to the PlaceType helper, binding it to this node first if it is still
     * unbound, so the result depends on how that helper adds the element.
     */
    public org.fenlabex.elements.GeographicPosition addGeographicPosition() {
        if(placeType.getDomNode()==null){
            placeType.setDomNode(this.getDomNode());
        }
        return placeType.addGeographicPosition();
    }

    /**
     * Same delegation as addGeographicPosition, for PostalAddress.
     */
    public org.fenlabex.elements.PostalAddress addPostalAddress() {
        if(placeType.getDomNode()==null){
            placeType.setDomNode(this.getDomNode());
        }
        return placeType.addPostalAddress();
    }

    /**
     * Returns 0 when xsi:type names PlaceType, 1 when it names ComplexMetaType, and -1 when the
     * attribute is missing or holds any other value. The attribute is matched by its qualified
     * name, so it must carry exactly the xsi prefix.
     */
    public int getType() {
        //PlaceType = 0;
        //ComplexMetaType = 1;
        String xPath = "@*[name()='xsi:type']";

        Node node = domNode .selectSingleNode(xPath);

        //no node ,return -1
        if(node==null) {
            return -1;
        }

        String value = node.getText();
        // The comparison ignores case, so placetype also yields 0; it does not trim, so a value
        // with spaces around it yields -1.
        if(value.equalsIgnoreCase("PlaceType"))
            return 0;
        else if(value.equalsIgnoreCase("ComplexMetaType"))
            return 1;
        else
            return -1;
    }
}
