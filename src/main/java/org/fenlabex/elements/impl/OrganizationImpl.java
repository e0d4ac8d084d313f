/*
 * Wraps one dom4j node, which should be an element, and presents it as an Organization. Most
 * getters run an XPath query relative to that node and wrap each match in the element class for
 * that child. The add, create, set and remove methods edit the dom4j tree in place, so changes
 * show up at once in the owning document. setDomNode must be called before any other method,
 * because nearly all of them dereference the node. Three type views share the same node and are
 * bound to it lazily on first use; the add methods near the end delegate to the OrganizationType
 * view. Indexed child lookups take zero-based indexes and turn them into one-based XPath
 * positions.
 */
package org.fenlabex.elements.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.NodeNotFoundException;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.ComplexMetaType;
import org.fenlabex.datatypes.OrganizationType;
import org.fenlabex.datatypes.PartyType;
import org.fenlabex.datatypes.impl.ComplexMetaTypeImpl;
import org.fenlabex.datatypes.impl.OrganizationTypeImpl;
import org.fenlabex.datatypes.impl.PartyTypeImpl;
import org.fenlabex.elements.Address;
import org.fenlabex.elements.AddressRef;
import org.fenlabex.elements.Contact;
import org.fenlabex.elements.ContactRef;
import org.fenlabex.elements.ElectronicAddress;
import org.fenlabex.elements.Jurisdiction;
import org.fenlabex.elements.JurisdictionRef;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.NameTopic;
import org.fenlabex.elements.Organization;
import org.fenlabex.elements.Property;
import org.dom4j.CDATA;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class OrganizationImpl implements Organization, IDom4jNodeObject {
    /**
     * The wrapped node is null until setDomNode runs. The query and edit methods dereference it
     * and would then throw NullPointerException. The setters and add methods also cast it to
     * Element, so a non-element node makes them throw ClassCastException.
     */
    private Node domNode;

    public Node getDomNode() {
        return domNode;
    }

    public void setDomNode(Node domNode) {
        this.domNode = domNode;
    }
    /**
     * These type views are created empty. Each is bound to domNode the first time its getter, or a
     * delegating add method, finds it unbound. After that it keeps the node it was given, even if
     * setDomNode later points this wrapper at another node.
     */
    OrganizationTypeImpl organizationType = new OrganizationTypeImpl();
    PartyTypeImpl partyType = new PartyTypeImpl();
    ComplexMetaTypeImpl complexMetaType = new ComplexMetaTypeImpl();


    /**
     * Returns the shared OrganizationType view, binding it to this node on the first call. Edits
     * made through the view change the same element that this object wraps.
     */
    public OrganizationType getOrganizationType() {
        if (organizationType.getDomNode() == null) {
            organizationType.setDomNode(getDomNode());
        }
        return organizationType;
    }

    /**
     * Same lazy binding as getOrganizationType, for the PartyType view over the same node.
     */
    public PartyType getPartyType() {
        if (partyType.getDomNode() == null) {
            partyType.setDomNode(getDomNode());
        }
        return partyType;
    }

    public ComplexMetaType getComplexMetaType() {
        if (complexMetaType.getDomNode() == null) {
            complexMetaType.setDomNode(getDomNode());
        }
        return complexMetaType;
    }
    /**
     * Get node with the given xpath
     */
    public Object getNodeByXPath(String nodeXPath){
        // The substitution returns the argument unchanged, except that a null argument becomes the
        // text null before the local path is built.
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // Only the first match in document order is used; any further matches are ignored.
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String name = node.getName();
        // Nodes without a name, such as text nodes, cannot be mapped to a wrapper class, so they
        // give null.
        if (name == null){
            return null;
        }
        IDom4jNodeObject nodeObject = null;
        try {
            // The implementation class is derived from the node's own name: an element named
            // Contact gives org.fenlabex.elements.impl.ContactImpl. Any failure here returns null
            // instead of throwing, including a missing class of that name or a class that is not
            // an IDom4jNodeObject.
            nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
            nodeObject.setDomNode(node);
            return nodeObject;
        }catch(Exception ex){
            return null;
        }
    }
    /**
     * Get nodes with the given xpath
     */
    public List getNodesByXPath(String nodeXPath){
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        // The null check only guards the call; when nothing matches, the loop below simply
        // produces an empty list.
        List nodeList = this.domNode.selectNodes(localPath);
        if (nodeList == null){
            return null;
        }
        // Wrappers are added in the order the query returns the nodes, so list position follows
        // document order.
        List resultList = new ArrayList();
        for (int i=0; i<nodeList.size(); i++){
            Node node = (Node) nodeList.get(i);
            IDom4jNodeObject nodeObject = null;
            try {
                String name = node.getName();
                // Either every match gets a wrapper or the caller gets null. One unnamed node, or
                // one failed reflective lookup, discards the wrappers already built for earlier
                // matches.
                if (name != null){
                    // The class name comes from the node name, in the same way as in
                    // getNodeByXPath. For example, a mix of Name and Contact matches gives a mix
                    // of NameImpl and ContactImpl objects in one list.
                    nodeObject = (IDom4jNodeObject)Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                }else{
                    return null;
                }
                nodeObject.setDomNode(node);
                resultList.add(nodeObject);
            }catch(Exception ex){
                return null;
            }
        }
        return resultList;
    }

    /**
     * Get text value of the given xpath
     */
    public String getValueByXPath(String nodeXPath){
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        // For an element, getText returns its own text without the text of child elements. For an
        // attribute, it returns the value. An empty but present node gives an empty string, not
        // null.
        String value = node.getText();
        return value;
    }

    /**
     * Get text values of the given xpath
     */
    public List getValuesByXPath(String nodeXPath){
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(localPath);
        if (nodeList == null){
            return null;
        }
        List resultList = new ArrayList();
        // Texts are collected in query order, so index i of the result belongs to the i-th matched
        // node.
        for (int i=0; i<nodeList.size(); i++){
            Node oneNode = (Node) nodeList.get(i);
            try {
                // If reading any node's text throws, the whole result is dropped and null is
                // returned.
                String value = oneNode.getText();
                resultList.add(value);
            }catch(Exception ex){
                return null;
            }
        }
        return resultList;
    }

    /**
     * Get the xpath to locate current node in the xml document
     */
    public String getXPath() {
        // getUniquePath gives an absolute path from the document root, with positional predicates
        // where siblings share a name. It reflects the node's position at the time of the call, so
        // it changes when earlier siblings are added or removed.
        return this.domNode.getUniquePath();
    }
    /**
     * Set the given text to the node at the given xpath
     */
    public void setValueByXPath(String nodeXPath, String text) throws XMLException{
        String xPath = "${nodeXPath}";
        xPath = StringUtil.replace(xPath, "${nodeXPath}", String.valueOf(nodeXPath));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            // A missing target is an error here, unlike the getters, which return null for the
            // same situation.
            throw new NodeNotFoundException();
        }
        String name = node.getName();
        if (name == null){
            throw new NodeNotFoundException();
        }
        // The trimmed name is compared case-sensitively, so abstract in lowercase takes the plain
        // text branch.
        name = name.trim();
        // these elements keep their text as CDATA
        if (name.equals("Abstract") || name.equals("Comment") || name.equals("DataContent")
            || name.equals("LogContent")){
            // setContent replaces everything inside the element with the single CDATA section,
            // including earlier text and any child elements. The cast assumes the match is an
            // element, so an attribute with one of these four names would throw
            // ClassCastException.
            List contents = new ArrayList();
            CDATA contentNode = DocumentHelper.createCDATA(text == null ? null: String.valueOf(text));
            contents.add(contentNode);
            ((Element)node).setContent(contents);
        }else{
            // Other elements, and attributes, get the text through setText, with no CDATA section
            // added.
            node.setText(text);
        }
    }
    /**
     *  Get xml string of the current element.
     */
    public String asXML(){
        // The path refers to this node itself. The null branch only matters if the built local
        // path selects nothing.
        String xPath = ".";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }else{
            return node.asXML();
        }
    }
    /**
     * Get Did of this element
     */
    public String getDidAttr(){
        // A missing attribute gives null, while a present but empty one gives an empty string, so
        // callers can tell the two apart.
        String xPath = "@Did";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }
    /**
     * addAttribute replaces any existing Did value. A null argument removes the attribute instead
     * of writing an empty one. Returning this allows chaining, as in
     * setDidAttr("d1").setEidAttr("e1").
     */
    public Organization setDidAttr(String _did){
        ((Element)this.domNode).addAttribute("Did", _did == null ? null : String.valueOf(_did));
        return this;
    }
    /**
     * Get Eid of this element
     */
    public String getEidAttr(){
        String xPath = "@Eid";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }
    public Organization setEidAttr(String _eid){
        ((Element)this.domNode).addAttribute("Eid", _eid == null ? null : String.valueOf(_eid));
        return this;
    }
    /**
     * Get NormalName of this element
     */
    public String getNormalNameAttr(){
        String xPath = "@NormalName";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }
    /**
     * Like the other attribute setters, this one writes directly on the wrapped element, so the
     * cast fails if domNode is not an element.
     */
    public Organization setNormalNameAttr(String _normalName){
        ((Element)this.domNode).addAttribute("NormalName", _normalName == null ? null : String.valueOf(_normalName));
        return this;
    }
    /**
     * Get Glossary of this element
     */
    public String getGlossaryAttr(){
        String xPath = "@Glossary";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }
    public Organization setGlossaryAttr(String _glossary){
        ((Element)this.domNode).addAttribute("Glossary", _glossary == null ? null : String.valueOf(_glossary));
        return this;
    }
    /**
     * Get Scheme of this element
     */
    public String getSchemeAttr(){
        String xPath = "@Scheme";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }
    public Organization setSchemeAttr(String _scheme){
        ((Element)this.domNode).addAttribute("Scheme", _scheme == null ? null : String.valueOf(_scheme));
        return this;
    }
    /**
     * Get topicRef of this element
     */
    public String getTopicRefAttr(){
        String xPath = "@topicRef";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }
    /**
     * Attribute names are case-sensitive: topicRef, id and kind are written in lowercase, unlike
     * the capitalised ones above. Each getter and setter pair uses the same spelling, so they
     * always meet.
     */
    public Organization setTopicRefAttr(String _topicRef){
        ((Element)this.domNode).addAttribute("topicRef", _topicRef == null ? null : String.valueOf(_topicRef));
        return this;
    }
    /**
     * Get id of this element
     */
    public String getIdAttr(){
        String xPath = "@id";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }
    public Organization setIdAttr(String _id){
        ((Element)this.domNode).addAttribute("id", _id == null ? null : String.valueOf(_id));
        return this;
    }
    /**
     * Get kind of this element
     */
    public String getKindAttr(){
        String xPath = "@kind";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;
    }
    public Organization setKindAttr(String _kind){
        ((Element)this.domNode).addAttribute("kind", _kind == null ? null : String.valueOf(_kind));
        return this;
    }
    /**
     * Removes only the first Property child; any later ones stay. name() compares the qualified
     * name, so a prefixed element such as x:Property is not matched here or by the other Property
     * methods.
     */
    public void removeProperty() {
        String xPath = "*[name()='Property']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    public Property getProperty(int index) {

        // The index is zero-based. Index 2 yields *[name()='Property'][2+1], which XPath evaluates
        // to the third Property child. Index -1 yields position 0, which matches nothing, so
        // out-of-range indexes give null rather than an exception.
        String xPath = "*[name()='Property'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return null;
        }else{
            // A new wrapper is created on each call, so two calls with the same index return
            // different objects over the same node.
            IDom4jNodeObject nodeObject = new PropertyImpl();
            nodeObject.setDomNode(node);
            return (Property)nodeObject;
        }

    }

    public List getPropertyList() {

        // Returns an empty list, never null, when there are no Property children.
        String xPath = "*[name()='Property']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i=0; i<nodeList.size(); i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject nodeObject = new PropertyImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }

    public Property addProperty() {

        // addElement appends the new element as the last child. It therefore comes after every
        // existing child, including children with other names, and repeated calls keep call order.
        Element newElement = ((Element)this.domNode).addElement("Property");
        IDom4jNodeObject nodeObject = new PropertyImpl();
        nodeObject.setDomNode(newElement);
        return (Property)nodeObject;
    }

    /**
     * Uses the same zero-based index as getProperty. An index past the last Property does nothing.
     */
    public void removeProperty(int index) {

        String xPath = "*[name()='Property'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    /**
     * Each matched Property is detached from this element; children with other names are left in
     * place.
     */
    public void removeAllProperty() {

        String xPath = "*[name()='Property']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        int i=0;
        for (;i<nodeList.size(); i++){
            Node node = (Node)nodeList.get(i);
            node.detach();
        }
    }

    public void removeName() {
        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    /**
     * Indexed the same way as getProperty: index 0 is the first Name child, and a missing position
     * gives null.
     */
    public Name getName(int index) {

        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return null;
        }else{
            IDom4jNodeObject nodeObject = new NameImpl();
            nodeObject.setDomNode(node);
            return (Name)nodeObject;
        }

    }

    public String getNameText(int index) {

        // This form passes through the built local path and uses a plain Name step instead of the
        // name() test. Index 1 selects Name[1+1], the second Name child, and a missing one gives
        // null.
        String xPath = "Name[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;

    }

    /**
     * Collects the direct text of each Name child in document order, with one entry per element,
     * even when the text is empty.
     */
    public List getNameTextList() {

        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i=0; i<nodeList.size(); i++){
            Node oneNode = (Node) nodeList.get(i);
            String value = oneNode.getText();
            resultList.add(value);
        }
        return resultList;
    }

    public List getNameList() {

        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i=0; i<nodeList.size(); i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject nodeObject = new NameImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }

    public Name addName() {

        Element newElement = ((Element)this.domNode).addElement("Name");
        IDom4jNodeObject nodeObject = new NameImpl();
        nodeObject.setDomNode(newElement);
        return (Name)nodeObject;
    }

    public Name addNameOfNameComponentType() {

        Element newElement = ((Element)this.domNode).addElement("Name");
        // The new Name gets an xsi:type attribute written through addAttribute with the prefixed
        // name. The other Of...Type add methods work the same way with their own value.
        newElement.addAttribute("xsi:type", "NameComponentType");
        IDom4jNodeObject nodeObject = new NameImpl();
        nodeObject.setDomNode(newElement);
        return (Name)nodeObject;
    }

    public Name addNameOfLocalStringMetaType() {

        Element newElement = ((Element)this.domNode).addElement("Name");
        newElement.addAttribute("xsi:type", "LocalStringMetaType");
        IDom4jNodeObject nodeObject = new NameImpl();
        nodeObject.setDomNode(newElement);
        return (Name)nodeObject;
    }

    public Name addNameWithText(String text) {

        Element newElement = ((Element)this.domNode).addElement("Name");
        // Appends the element and its text in one step, so the caller does not need a separate
        // setter on the returned wrapper.
        newElement.addText(text == null ? null : String.valueOf(text));
        IDom4jNodeObject nodeObject = new NameImpl();
        nodeObject.setDomNode(newElement);
        return (Name)nodeObject;
    }

    public void removeName(int index) {

        String xPath = "*[name()='Name'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    /**
     * Clears every Name child, whatever its xsi:type, because the match is by element name only.
     */
    public void removeAllName() {

        String xPath = "*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        int i=0;
        for (;i<nodeList.size(); i++){
            Node node = (Node)nodeList.get(i);
            node.detach();
        }
    }

    public void removeNameTopic() {
        String xPath = "*[name()='NameTopic']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    /**
     * Zero-based like the other indexed getters: index 0 becomes position 1.
     */
    public NameTopic getNameTopic(int index) {

        String xPath = "*[name()='NameTopic'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return null;
        }else{
            IDom4jNodeObject nodeObject = new NameTopicImpl();
            nodeObject.setDomNode(node);
            return (NameTopic)nodeObject;
        }

    }

    public List getNameTopicList() {

        String xPath = "*[name()='NameTopic']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i=0; i<nodeList.size(); i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject nodeObject = new NameTopicImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }

    public NameTopic addNameTopic() {

        Element newElement = ((Element)this.domNode).addElement("NameTopic");
        IDom4jNodeObject nodeObject = new NameTopicImpl();
        nodeObject.setDomNode(newElement);
        return (NameTopic)nodeObject;
    }

    public NameTopic addNameTopicOfRelationType() {

        Element newElement = ((Element)this.domNode).addElement("NameTopic");
        // Marks the new NameTopic with xsi:type RelationType. The returned wrapper is still a
        // plain NameTopicImpl.
        newElement.addAttribute("xsi:type", "RelationType");
        IDom4jNodeObject nodeObject = new NameTopicImpl();
        nodeObject.setDomNode(newElement);
        return (NameTopic)nodeObject;
    }

    public void removeNameTopic(int index) {

        String xPath = "*[name()='NameTopic'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    public void removeAllNameTopic() {

        String xPath = "*[name()='NameTopic']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        int i=0;
        for (;i<nodeList.size(); i++){
            Node node = (Node)nodeList.get(i);
            node.detach();
        }
    }

    public void removeContact() {
        String xPath = "*[name()='Contact']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    public Contact getContact(int index) {

        String xPath = "*[name()='Contact'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return null;
        }else{
            IDom4jNodeObject nodeObject = new ContactImpl();
            nodeObject.setDomNode(node);
            return (Contact)nodeObject;
        }

    }

    public List getContactList() {

        String xPath = "*[name()='Contact']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i=0; i<nodeList.size(); i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject nodeObject = new ContactImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }

    public Contact addContact() {

        Element newElement = ((Element)this.domNode).addElement("Contact");
        IDom4jNodeObject nodeObject = new ContactImpl();
        nodeObject.setDomNode(newElement);
        return (Contact)nodeObject;
    }

    /**
     * The three typed Contact adds differ only in the xsi:type value they write: PersonGroupType,
     * PersonType or OrganizationType. Each returns a ContactImpl.
     */
    public Contact addContactOfPersonGroupType() {

        Element newElement = ((Element)this.domNode).addElement("Contact");
        newElement.addAttribute("xsi:type", "PersonGroupType");
        IDom4jNodeObject nodeObject = new ContactImpl();
        nodeObject.setDomNode(newElement);
        return (Contact)nodeObject;
    }

    public Contact addContactOfPersonType() {

        Element newElement = ((Element)this.domNode).addElement("Contact");
        newElement.addAttribute("xsi:type", "PersonType");
        IDom4jNodeObject nodeObject = new ContactImpl();
        nodeObject.setDomNode(newElement);
        return (Contact)nodeObject;
    }

    public Contact addContactOfOrganizationType() {

        Element newElement = ((Element)this.domNode).addElement("Contact");
        newElement.addAttribute("xsi:type", "OrganizationType");
        IDom4jNodeObject nodeObject = new ContactImpl();
        nodeObject.setDomNode(newElement);
        return (Contact)nodeObject;
    }

    public void removeContact(int index) {

        String xPath = "*[name()='Contact'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    public void removeAllContact() {

        String xPath = "*[name()='Contact']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        int i=0;
        for (;i<nodeList.size(); i++){
            Node node = (Node)nodeList.get(i);
            node.detach();
        }
    }

    public void removeContactRef() {
        String xPath = "*[name()='ContactRef']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    public ContactRef getContactRef(int index) {

        String xPath = "*[name()='ContactRef'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return null;
        }else{
            IDom4jNodeObject nodeObject = new ContactRefImpl();
            nodeObject.setDomNode(node);
            return (ContactRef)nodeObject;
        }

    }

    public String getContactRefText(int index) {

        // Same scheme as getNameText: index 0 reads the first ContactRef's text, and a missing
        // position gives null.
        String xPath = "ContactRef[${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;

    }

    /**
     * One text per ContactRef, in document order. The list is empty when there are none.
     */
    public List getContactRefTextList() {

        String xPath = "*[name()='ContactRef']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i=0; i<nodeList.size(); i++){
            Node oneNode = (Node) nodeList.get(i);
            String value = oneNode.getText();
            resultList.add(value);
        }
        return resultList;
    }

    public List getContactRefList() {

        String xPath = "*[name()='ContactRef']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        List resultList = new ArrayList();
        for (int i=0; i<nodeList.size(); i++){
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject nodeObject = new ContactRefImpl();
            nodeObject.setDomNode(oneNode);
            resultList.add(nodeObject);
        }
        return resultList;
    }

    public ContactRef addContactRef() {

        Element newElement = ((Element)this.domNode).addElement("ContactRef");
        IDom4jNodeObject nodeObject = new ContactRefImpl();
        nodeObject.setDomNode(newElement);
        return (ContactRef)nodeObject;
    }

    public ContactRef addContactRefWithText(String text) {

        Element newElement = ((Element)this.domNode).addElement("ContactRef");
        newElement.addText(text == null ? null : String.valueOf(text));
        IDom4jNodeObject nodeObject = new ContactRefImpl();
        nodeObject.setDomNode(newElement);
        return (ContactRef)nodeObject;
    }

    public void removeContactRef(int index) {

        String xPath = "*[name()='ContactRef'][${index}+1]";
        xPath = StringUtil.replace(xPath, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    public void removeAllContactRef() {

        String xPath = "*[name()='ContactRef']";
        XPathBuilder.buildLocalPath(xPath);
        List nodeList = this.domNode.selectNodes(xPath);
        int i=0;
        for (;i<nodeList.size(); i++){
            Node node = (Node)nodeList.get(i);
            node.detach();
        }
    }

    /**
     * Jurisdiction is treated as single-valued. If several exist, only the first is returned.
     */
    public Jurisdiction getJurisdiction() {

        String xPath = "*[name()='Jurisdiction']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return null;
        }else{
            IDom4jNodeObject nodeObject = new JurisdictionImpl();
            nodeObject.setDomNode(node);
            return (Jurisdiction)nodeObject;
        }

    }

    /**
     * Always appends, even when a Jurisdiction already exists. Two calls leave two elements, and
     * getJurisdiction keeps returning the first.
     */
    public Jurisdiction createJurisdiction() {

        Element newElement = ((Element)this.domNode).addElement("Jurisdiction");
        IDom4jNodeObject nodeObject = new JurisdictionImpl();
        nodeObject.setDomNode(newElement);
        return (Jurisdiction)nodeObject;
    }

    /**
     * Detaches only the first Jurisdiction if there are several.
     */
    public void removeJurisdiction() {
        String xPath = "*[name()='Jurisdiction']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    public JurisdictionRef getJurisdictionRef() {

        String xPath = "*[name()='JurisdictionRef']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return null;
        }else{
            IDom4jNodeObject nodeObject = new JurisdictionRefImpl();
            nodeObject.setDomNode(node);
            return (JurisdictionRef)nodeObject;
        }

    }

    /**
     * Reads the text of the first JurisdictionRef, or returns null if there is none.
     */
    public String getJurisdictionRefText() {

        String xPath = "*[name()='JurisdictionRef']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;

    }

    public JurisdictionRef createJurisdictionRef() {

        Element newElement = ((Element)this.domNode).addElement("JurisdictionRef");
        IDom4jNodeObject nodeObject = new JurisdictionRefImpl();
        nodeObject.setDomNode(newElement);
        return (JurisdictionRef)nodeObject;
    }

    public JurisdictionRef createJurisdictionRefWithText(String _jurisdictionRef) {

        Element newElement = ((Element)this.domNode).addElement("JurisdictionRef");
        newElement.addText(_jurisdictionRef == null ? null : String.valueOf(_jurisdictionRef));
        IDom4jNodeObject nodeObject = new JurisdictionRefImpl();
        nodeObject.setDomNode(newElement);
        return (JurisdictionRef)nodeObject;
    }

    /**
     * Overwrites the text of the first existing JurisdictionRef, or appends one if there is none.
     * Repeated calls therefore never add more than one element, unlike
     * createJurisdictionRefWithText, which always appends.
     */
    public Organization setJurisdictionRefText(String _jurisdictionRef) {

        Node node = this.domNode.selectSingleNode("*[name()='JurisdictionRef']");
        if (node == null){
            Element newElement = ((Element)this.domNode).addElement("JurisdictionRef");
            newElement.setText(_jurisdictionRef == null ? null : String.valueOf(_jurisdictionRef));
        }else{
            node.setText(_jurisdictionRef == null ? null : String.valueOf(_jurisdictionRef));
        }
        return this;
    }

    public void removeJurisdictionRef() {
        String xPath = "*[name()='JurisdictionRef']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    /**
     * Single-valued like getJurisdiction: the first Address child, or null.
     */
    public Address getAddress() {

        String xPath = "*[name()='Address']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return null;
        }else{
            IDom4jNodeObject nodeObject = new AddressImpl();
            nodeObject.setDomNode(node);
            return (Address)nodeObject;
        }

    }

    /**
     * Always appends another Address; getAddress still returns the first one.
     */
    public Address createAddress() {

        Element newElement = ((Element)this.domNode).addElement("Address");
        IDom4jNodeObject nodeObject = new AddressImpl();
        nodeObject.setDomNode(newElement);
        return (Address)nodeObject;
    }

    public void removeAddress() {
        String xPath = "*[name()='Address']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    public AddressRef getAddressRef() {

        String xPath = "*[name()='AddressRef']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return null;
        }else{
            IDom4jNodeObject nodeObject = new AddressRefImpl();
            nodeObject.setDomNode(node);
            return (AddressRef)nodeObject;
        }

    }

    public String getAddressRefText() {

        String xPath = "*[name()='AddressRef']";
        String localPath = XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(localPath);
        if (node == null){
            return null;
        }
        String value = node.getText();
        return value;

    }

    public AddressRef createAddressRef() {

        Element newElement = ((Element)this.domNode).addElement("AddressRef");
        IDom4jNodeObject nodeObject = new AddressRefImpl();
        nodeObject.setDomNode(newElement);
        return (AddressRef)nodeObject;
    }

    public AddressRef createAddressRefWithText(String _addressRef) {

        Element newElement = ((Element)this.domNode).addElement("AddressRef");
        newElement.addText(_addressRef == null ? null : String.valueOf(_addressRef));
        IDom4jNodeObject nodeObject = new AddressRefImpl();
        nodeObject.setDomNode(newElement);
        return (AddressRef)nodeObject;
    }

    /**
     * Same update-or-append rule as setJurisdictionRefText, applied to the first AddressRef.
     */
    public Organization setAddressRefText(String _addressRef) {

        Node node = this.domNode.selectSingleNode("*[name()='AddressRef']");
        if (node == null){
            Element newElement = ((Element)this.domNode).addElement("AddressRef");
            newElement.setText(_addressRef == null ? null : String.valueOf(_addressRef));
        }else{
            node.setText(_addressRef == null ? null : String.valueOf(_addressRef));
        }
        return this;
    }

    public void removeAddressRef() {
        String xPath = "*[name()='AddressRef']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    /**
     * Returns the first ElectronicAddress child wrapped, or null when there is none.
     */
    public ElectronicAddress getElectronicAddress() {

        String xPath = "*[name()='ElectronicAddress']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return null;
        }else{
            IDom4jNodeObject nodeObject = new ElectronicAddressImpl();
            nodeObject.setDomNode(node);
            return (ElectronicAddress)nodeObject;
        }

    }

    public ElectronicAddress createElectronicAddress() {

        // Appends a new ElectronicAddress after all existing children, even if one is already
        // present.
        Element newElement = ((Element)this.domNode).addElement("ElectronicAddress");
        IDom4jNodeObject nodeObject = new ElectronicAddressImpl();
        nodeObject.setDomNode(newElement);
        return (ElectronicAddress)nodeObject;
    }

    public void removeElectronicAddress() {
        String xPath = "*[name()='ElectronicAddress']";
        XPathBuilder.buildLocalPath(xPath);
        Node node = this.domNode.selectSingleNode(xPath);
        if (node != null)node.detach();
    }

    /**
     * Binds the OrganizationType view to this node if it has none yet, with the same check
     * getOrganizationType makes, then lets the view create the child. The new element goes under
     * whichever node the view holds.
     */
    public Jurisdiction addJurisdictionOfPlaceType(){

        if(organizationType.getDomNode() == null){
            organizationType.setDomNode(this.getDomNode());
        }
        return organizationType.addJurisdictionOfPlaceType();
    }

    /**
     * Same delegation; the view, not this class, decides how the Jurisdiction is built.
     */
    public Jurisdiction addJurisdiction(){

        if(organizationType.getDomNode() == null){
            organizationType.setDomNode(this.getDomNode());
        }
        return organizationType.addJurisdiction();
    }

    public JurisdictionRef addJurisdictionRefOfReferenceType(){

        if(organizationType.getDomNode() == null){
            organizationType.setDomNode(this.getDomNode());
        }
        return organizationType.addJurisdictionRefOfReferenceType();
    }

    public JurisdictionRef addJurisdictionRef(){

        if(organizationType.getDomNode() == null){
            organizationType.setDomNode(this.getDomNode());
        }
        return organizationType.addJurisdictionRef();
    }

    /**
     * Like addJurisdictionOfPlaceType, but for an Address with the place type.
     */
    public Address addAddressOfPlaceType(){

        if(organizationType.getDomNode() == null){
            organizationType.setDomNode(this.getDomNode());
        }
        return organizationType.addAddressOfPlaceType();
    }

    public Address addAddress(){

        if(organizationType.getDomNode() == null){
            organizationType.setDomNode(this.getDomNode());
        }
        return organizationType.addAddress();
    }

    public AddressRef addAddressRefOfReferenceType(){

        if(organizationType.getDomNode() == null){
            organizationType.setDomNode(this.getDomNode());
        }
        return organizationType.addAddressRefOfReferenceType();
    }

    public AddressRef addAddressRef(){

        if(organizationType.getDomNode() == null){
            organizationType.setDomNode(this.getDomNode());
        }
        return organizationType.addAddressRef();
    }

    /**
     * Last of the delegating adds; if the view was bound to an earlier node, the ElectronicAddress
     * goes there.
     */
    public ElectronicAddress addElectronicAddress(){

        if(organizationType.getDomNode() == null){
            organizationType.setDomNode(this.getDomNode());
        }
        return organizationType.addElectronicAddress();
    }
    /**
     *  Get the current type of this element: 0 for OrganizationType, 1 for PartyType,
     *  2 for ComplexMetaType, -1 otherwise.
     */
    public int getType(){
        // The attribute is matched by qualified name, so it must be written with the xsi prefix. A
        // different prefix bound to the same namespace gives -1.
        String xPath = "@*[name()='xsi:type']";
        Node node = this.domNode.selectSingleNode(xPath);
        if (node == null){
            return -1;
        }
        String value = node.getText();
        // The comparison ignores case, so a value of partytype still gives 1. An unknown value
        // gives -1, the same result as a missing attribute.
        if (value.equalsIgnoreCase("OrganizationType")) {
            return 0;
        }else if (value.equalsIgnoreCase("PartyType")) {
            return 1;
        }else if (value.equalsIgnoreCase("ComplexMetaType")) {
            return 2;
        }else{
            return -1;
        }
    }

}
