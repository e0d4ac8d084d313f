package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.FeatureColumnType;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.FeatureColumn;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.impl.DescriptionImpl;
import org.fenlabex.elements.impl.FeatureColumnImpl;
import org.fenlabex.elements.impl.NameImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Java content class for FeatureColumnType complex type.
 */
public class FeatureColumnTypeImpl extends BaseFeatureColumnTypeImpl implements FeatureColumnType, IDom4jNodeObject {

    /**
     * Every accessor reads or edits this node, so setDomNode must be called first. The setters and
     * add methods also cast it to Element.
     */
    private Node domNode;

    @Override
    public Node getDomNode() { 
        return domNode;
    }

    @Override
    public void setDomNode( Node domNode ){

        this.domNode=domNode;

    }
    /**
     * Getter for the id attribute. 
     * use @id 
     * @return the attribute text, or null if the attribute is absent
     */
    @Override
    public String getIdAttr() {
        String xPath ="@id";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode == null) return null;
        final String castResultValue = resultobjectSingleNode.getText();
        return castResultValue;

    }

    /**
     * Setter for the id attribute.
     * use @id 
     * @param id 
     */
    @Override
    public FeatureColumnType setIdAttr( String id ) {

        ( ( Element ) domNode ).addAttribute( "id", (id == null ? null : String.valueOf( id )) );        return this;
    }

    /**
     * Getter for the eid attribute. 
     * use @eid 
     * @return the attribute text, or null if the attribute is absent
     */
    @Override
    public String getEidAttr() {
        String xPath ="@eid";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode == null) return null;
        final String castResultValue = resultobjectSingleNode.getText();
        return castResultValue;

    }

    /**
     * Setter for the eid attribute.
     * use @eid 
     * @param eid 
     */
    @Override
    public FeatureColumnType setEidAttr( String eid ) {

        ( ( Element ) domNode ).addAttribute( "eid", (eid == null ? null : String.valueOf( eid )) );        return this;
    }

    /**
     * Wraps the first node matching the path in the element class named after the node,
     * or returns null if there is none or it cannot be wrapped.
     * @param nodeXPath
     */
    @Override
    public Object getNodeByXPath(final String nodeXPath) {

        String xPath2="${nodeXPath}" ;
        // The template holds only the placeholder, so the path used is the argument's text. A null
        // argument becomes the text "null".
        xPath2=StringUtil.replace(xPath2, "${nodeXPath}", String.valueOf(nodeXPath));
        final String nodePath= XPathBuilder.buildLocalPath( xPath2);
        final Node resultobjectSingleNode = domNode.selectSingleNode( nodePath );
        if (resultobjectSingleNode == null) return null;
        final String name = resultobjectSingleNode.getName();
        // A node without a name cannot be mapped to a class.
        if (name == null) return null;

        IDom4jNodeObject resultobject = null;
        try {
            // The wrapper class is looked up from the node's name, so a node named Name loads
            // org.fenlabex.elements.impl.NameImpl. A class that cannot be found or instantiated, or
            // one that does not implement IDom4jNodeObject, ends in the catch, and the caller only
            // sees null.
            resultobject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
            resultobject.setDomNode( resultobjectSingleNode );
        } 
        catch(Exception e){
            return null;
        }

        return resultobject;
    }

    /**
     * Wraps every node matching the path in the element class named after the node;
     * returns null if any of them cannot be wrapped.
     * @param nodeXPath
     */
    @Override
    public List getNodesByXPath(final String nodeXPath) {

        String xPath2="${nodeXPath}" ;
        xPath2=StringUtil.replace(xPath2, "${nodeXPath}", String.valueOf(nodeXPath));
        final String nodePath= XPathBuilder.buildLocalPath( xPath2);
        final List resultobjectSelectNodes = domNode.selectNodes( nodePath );
        if (resultobjectSelectNodes == null) return null;

        // A path that matches nothing yields an empty list, not null.
        final List resultobjectList = new ArrayList();

        for (int resultobjectIndex = 0 ;  resultobjectIndex< resultobjectSelectNodes.size(); resultobjectIndex++) {

            final Node resultobjectSelectNode = ( Node ) resultobjectSelectNodes.get( resultobjectIndex );
            IDom4jNodeObject resultobject = null;
            try {
                final String name = resultobjectSelectNode.getName();
                if (name == null) return null;
                // One node that cannot be wrapped throws away the nodes already wrapped. The
                // caller then gets null, never a partial list.
                resultobject = (IDom4jNodeObject) Class.forName("org.fenlabex.elements.impl."+name+"Impl").newInstance();
                resultobject.setDomNode( resultobjectSelectNode );
                resultobjectList.add(resultobject);
            }
            catch(Exception e){
                return null;
            }

        }

        return resultobjectList;
    }

    /**
     * Returns the text of the first node matching the path, or null if there is none.
     * @param nodeXPath
     */
    @Override
    public String getValueByXPath(final String nodeXPath) {

        String xPath2="${nodeXPath}" ;
        xPath2=StringUtil.replace(xPath2, "${nodeXPath}", String.valueOf(nodeXPath));
        final String nodePath= XPathBuilder.buildLocalPath( xPath2);
        final Node resultobjectSingleNode = domNode.selectSingleNode( nodePath );
        if (resultobjectSingleNode == null) return null;
        final String castResultValue = resultobjectSingleNode.getText();
        return castResultValue;

    }

    /**
     * Serializes the wrapped node as XML.
     */
    @Override
    public String asXML() {

        String xPath2="." ;
        final String nodePath= XPathBuilder.buildLocalPath( xPath2);
        // "." selects the node itself, so the result is its own markup including all of its
        // children.
        final Node resultobjectSingleNode = domNode.selectSingleNode( nodePath );
        if (resultobjectSingleNode == null) return null;
        return resultobjectSingleNode.asXML();

    }

    /**
     * Gets the value of the 'Name' field.
     * 
     * @return
     *     'Name' field data object, or null if none is present.
     */
    @Override
    public Name getName() {

        // name() compares the qualified name, so a prefixed child such as x:Name is not matched.
        // When several children match, only the first is wrapped.
        String xPath ="*[name()='Name']";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode == null) return null;
        IDom4jNodeObject resultobject = new NameImpl();
        resultobject.setDomNode( resultobjectSingleNode );

        return (Name) resultobject;
    }

    /**
     * use the factory method add to add a new  Name
     * @return the new Name
     */
    @Override
    public Name addNameOfstring( ) {

        // The element is appended after any existing Name children and nothing is replaced, so
        // getName keeps returning the first one. The add variants differ only in the xsi:type
        // value they write.
        final Element  n = ( ( Element ) domNode ).addElement( "Name" );
        n.addAttribute("xsi:type", "string");

        IDom4jNodeObject resultobject = new NameImpl();
        resultobject.setDomNode( n );
        return (Name) resultobject;

    }

    /**
     * use the factory method add to add a new  Name
     * @return the new Name
     */
    @Override
    public Name addName( ) {

        // Unlike the other Name factories, this one writes no xsi:type attribute.
        final Element  n = ( ( Element ) domNode).addElement( "Name" );

        IDom4jNodeObject resultobject = new NameImpl();
        resultobject.setDomNode( n );
        return (Name) resultobject;

    }

    /**
     * use the factory method add to add a new  Name
     * @return the new Name
     */
    @Override
    public Name addNameOfLocalStringType( ) {

        final Element  n = ( ( Element ) domNode ).addElement( "Name" );
        n.addAttribute("xsi:type", "LocalStringType");

        IDom4jNodeObject resultobject = new NameImpl();
        resultobject.setDomNode( n );
        return (Name) resultobject;

    }

    /**
     * use the factory method add to add a new  Name
     * @return the new Name
     */
    @Override
    public Name addNameOfNameComponentType( ) {

        final Element  n = ( ( Element ) domNode ).addElement( "Name" );
        n.addAttribute("xsi:type", "NameComponentType");

        IDom4jNodeObject resultobject = new NameImpl();
        resultobject.setDomNode( n );
        return (Name) resultobject;

    }

    /**
     * use the factory method add to add a new  Name
     * @return the new Name
     */
    @Override
    public Name addNameOfLocalStringMetaType( ) {

        final Element  n = ( ( Element ) domNode ).addElement( "Name" );
        n.addAttribute("xsi:type", "LocalStringMetaType");

        IDom4jNodeObject resultobject = new NameImpl();
        resultobject.setDomNode( n );
        return (Name) resultobject;

    }

    /**
     * use the factory method add to add a new  Name
     * @return the new Name
     */
    @Override
    public Name addNameOfPersonNameType( ) {

        final Element  n = ( ( Element ) domNode ).addElement( "Name" );
        n.addAttribute("xsi:type", "PersonNameType");

        IDom4jNodeObject resultobject = new NameImpl();
        resultobject.setDomNode( n );
        return (Name) resultobject;

    }

    /**
     * Gets the value of the 'Description' field.
     * 
     * @return
     *     'Description' field data object, or null if none is present.
     */
    @Override
    public Description getDescription() {

        String xPath ="*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode == null) return null;
        IDom4jNodeObject resultobject = new DescriptionImpl();
        resultobject.setDomNode( resultobjectSingleNode );

        return (Description) resultobject;
    }

    /**
     * remove the wrapped element from the node
     */
    @Override
    public void removeDescription( ) throws XMLException {

        String xPath ="*[name()='Description']";
        XPathBuilder.buildLocalPath(xPath);
        // Only the first Description child is detached; when none exists this does nothing.
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode != null)resultobjectSingleNode.detach();

    }

    /**
     * use the factory method add to add a new  Description
     * @return the new Description
     */
    @Override
    public Description addDescription( ) {

        final Element  n = ( ( Element ) domNode).addElement( "Description" );

        IDom4jNodeObject resultobject = new DescriptionImpl();
        resultobject.setDomNode( n );
        return (Description) resultobject;

    }

    /**
     * Gets the values of the 'FeatureColumn' field.
     * 
     * @return
     *     list of 'FeatureColumn' field data objects, empty if none is present.
     */
    public List getFeatureColumnList() {

        String xPath ="*[name()='FeatureColumn']";
        XPathBuilder.buildLocalPath(xPath);
        final List nodeList = domNode.selectNodes( xPath );

        // Each call builds a new list of new wrappers. Editing the list does not touch the
        // document, but edits made through a wrapper do, because it shares the node.
        List result  = new ArrayList();
        for (int i=0; i<nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject resultobject = new FeatureColumnImpl();
            resultobject.setDomNode( oneNode );

            result.add(resultobject);
        }
        return result;

    }

    /**
     * get the Nth  FeatureColumn
     * @param index zero-based position
     * @return the FeatureColumn, or null if there is none at that position
     */
    public FeatureColumn getFeatureColumn( int index ) {

        // Positions in an XPath predicate count from 1, so the zero-based index is shifted inside
        // the path. Index 0 becomes [0+1] and picks the first FeatureColumn child, and index 2
        // becomes [2+1] and picks the third. A negative index such as -1 gives [0], which matches
        // nothing, so null is returned.
        String xPath2="*[name()='FeatureColumn'][${index}+1]" ;
        xPath2=StringUtil.replace(xPath2, "${index}", String.valueOf(index));

        XPathBuilder.buildLocalPath( xPath2 );
        final Node n  = domNode.selectSingleNode( xPath2 );

        if (n == null) return null;

        IDom4jNodeObject resultobject = new FeatureColumnImpl();
        resultobject.setDomNode( n );

        return (FeatureColumn) resultobject;
    }

    /**
     * remove the wrapped element from the node
     * @param index zero-based position
     */
    public void removeFeatureColumn( int  index ) {

        // The same 1-based shift as in getFeatureColumn applies, and an index past the last child
        // detaches nothing. After a removal every later FeatureColumn moves down one position, so
        // removing several by ascending index skips elements; removing from the highest index down
        // avoids that.
        String xPath2="*[name()='FeatureColumn'][${index}+1]" ;
        xPath2=StringUtil.replace(xPath2, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath( xPath2 );
        final Node n  = domNode.selectSingleNode( xPath2 );

        if (n != null)n.detach();

    }

    /**
     * use the factory method add to add a new  FeatureColumn
     * @return the new FeatureColumn
     */
    public FeatureColumn addFeatureColumn( ) {

        // The new child is appended last, so its index is getFeatureColumnList().size() - 1.
        final Element  n = ( ( Element ) domNode).addElement( "FeatureColumn" );

        IDom4jNodeObject resultobject = new FeatureColumnImpl();
        resultobject.setDomNode( n );
        return (FeatureColumn) resultobject;

    }

    /**
     * use the factory method add to add a new  FeatureColumn
     * @return the new FeatureColumn
     */
    public FeatureColumn addFeatureColumnOfFeatureColumnType( ) {

        final Element  n = ( ( Element ) domNode).addElement( "FeatureColumn" );
        n.addAttribute("xsi:type", "FeatureColumnType");

        IDom4jNodeObject resultobject = new FeatureColumnImpl();
        resultobject.setDomNode( n );
        return (FeatureColumn) resultobject;

    }

}
