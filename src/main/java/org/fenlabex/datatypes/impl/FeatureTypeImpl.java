package org.fenlabex.datatypes.impl;

import java.util.ArrayList;
import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.StringUtil;
import org.fenlabex.XMLException;
import org.fenlabex.XPathBuilder;
import org.fenlabex.datatypes.FeatureType;
import org.fenlabex.elements.Comment;
import org.fenlabex.elements.FeatureColumns;
import org.fenlabex.elements.Id;
import org.fenlabex.elements.Line;
import org.fenlabex.elements.Total;
import org.fenlabex.elements.impl.CommentImpl;
import org.fenlabex.elements.impl.FeatureColumnsImpl;
import org.fenlabex.elements.impl.IdImpl;
import org.fenlabex.elements.impl.LineImpl;
import org.fenlabex.elements.impl.NumberImpl;
import org.fenlabex.elements.impl.TotalImpl;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Java content class for FeatureType complex type.
 */
public class FeatureTypeImpl implements FeatureType, IDom4jNodeObject {

    /**
     * All accessors work on this node, so setDomNode has to run before any of them. The setters
     * and add methods cast it to Element.
     */
    private Node domNode;

    public Node getDomNode() { 
        return domNode;
    }

    public void setDomNode( Node domNode ){

        this.domNode=domNode;

    }
    /**
     * Getter for the kind attribute. 
     * use @kind 
     * @return the attribute text, or null if the attribute is absent
     */
    public String getKindAttr() {
        String xPath ="@kind";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode == null) return null;
        final String castResultValue = resultobjectSingleNode.getText();
        return castResultValue;

    }

    /**
     * Setter for the kind attribute.
     * use @kind 
     * @param kind 
     */
    public FeatureType setKindAttr( String kind ) {

        ( ( Element ) domNode ).addAttribute( "kind", (kind == null ? null : String.valueOf( kind )) );        return this;
    }

    /**
     * Wraps the first node matching the path in the element class named after the node,
     * or returns null if there is none or it cannot be wrapped.
     * @param nodeXPath
     */
    public Object getNodeByXPath(final String nodeXPath) {

        String xPath2="${nodeXPath}" ;
        // The template is only the placeholder, so the path is the argument's text. A null
        // argument turns into the text "null".
        xPath2=StringUtil.replace(xPath2, "${nodeXPath}", String.valueOf(nodeXPath));
        final String nodePath= XPathBuilder.buildLocalPath( xPath2);
        final Node resultobjectSingleNode = domNode.selectSingleNode( nodePath );
        if (resultobjectSingleNode == null) return null;
        final String name = resultobjectSingleNode.getName();
        // Without a name there is no class to look up.
        if (name == null) return null;

        IDom4jNodeObject resultobject = null;
        try {
            // The class name is built from the node name, so a child named Total loads
            // org.fenlabex.elements.impl.TotalImpl. Any failure to find, construct or cast that class
            // is swallowed, and the caller receives null.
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
    public List getNodesByXPath(final String nodeXPath) {

        String xPath2="${nodeXPath}" ;
        xPath2=StringUtil.replace(xPath2, "${nodeXPath}", String.valueOf(nodeXPath));
        final String nodePath= XPathBuilder.buildLocalPath( xPath2);
        final List resultobjectSelectNodes = domNode.selectNodes( nodePath );
        if (resultobjectSelectNodes == null) return null;

        // No matches give an empty list, which is distinct from the null returned on a wrapping
        // failure.
        final List resultobjectList = new ArrayList();

        for (int resultobjectIndex = 0 ;  resultobjectIndex< resultobjectSelectNodes.size(); resultobjectIndex++) {

            final Node resultobjectSelectNode = ( Node ) resultobjectSelectNodes.get( resultobjectIndex );
            IDom4jNodeObject resultobject = null;
            try {
                final String name = resultobjectSelectNode.getName();
                if (name == null) return null;
                // A single node that cannot be wrapped makes the whole call return null, and the
                // wrappers built so far are dropped.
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
    public String getValueByXPath(final String nodeXPath) {

        String xPath2="${nodeXPath}" ;
        xPath2=StringUtil.replace(xPath2, "${nodeXPath}", String.valueOf(nodeXPath));
        final String nodePath= XPathBuilder.buildLocalPath( xPath2);
        // Only the first match is read, and any later matches are ignored.
        final Node resultobjectSingleNode = domNode.selectSingleNode( nodePath );
        if (resultobjectSingleNode == null) return null;
        final String castResultValue = resultobjectSingleNode.getText();
        return castResultValue;

    }

    /**
     * Serializes the wrapped node as XML.
     */
    public String asXML() {

        String xPath2="." ;
        final String nodePath= XPathBuilder.buildLocalPath( xPath2);
        // "." selects the wrapped node itself, so the markup covers it and all of its descendants.
        final Node resultobjectSingleNode = domNode.selectSingleNode( nodePath );
        if (resultobjectSingleNode == null) return null;
        return resultobjectSingleNode.asXML();

    }

    /**
     * Gets the value of the 'Id' field.
     * 
     * @return
     *     'Id' field data object, or null if none is present.
     */
    public Id getId() {

        // name() compares the qualified name, so a prefixed Id is not found. If several Id
        // children exist, only the first is wrapped.
        String xPath ="*[name()='Id']";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode == null) return null;
        IDom4jNodeObject resultobject = new IdImpl();
        resultobject.setDomNode( resultobjectSingleNode );

        return (Id) resultobject;
    }

    /**
     * use the factory method add to add a new  Id
     * @return the new Id
     */
    public Id addId( ) {

        // Every add method appends a new Id without removing an existing one, so calling it twice
        // leaves two Id children and getId still returns the first.
        final Element  n = ( ( Element ) domNode).addElement( "Id" );

        IDom4jNodeObject resultobject = new IdImpl();
        resultobject.setDomNode( n );
        return (Id) resultobject;

    }

    /**
     * use the factory method add to add a new  Id
     * @return the new Id
     */
    public Id addIdOfStringMetaType( ) {

        final Element  n = ( ( Element ) domNode ).addElement( "Id" );
        n.addAttribute("xsi:type", "StringMetaType");

        IDom4jNodeObject resultobject = new IdImpl();
        resultobject.setDomNode( n );
        return (Id) resultobject;

    }

    /**
     * use the factory method add to add a new  Id
     * @return the new Id
     */
    public Id addIdOfstring( ) {

        final Element  n = ( ( Element ) domNode ).addElement( "Id" );
        n.addAttribute("xsi:type", "string");

        IDom4jNodeObject resultobject = new IdImpl();
        resultobject.setDomNode( n );
        return (Id) resultobject;

    }

    /**
     * Gets the values of the 'Line' field.
     * 
     * @return
     *     list of 'Line' field data objects, empty if none is present.
     */
    public List getLineList() {

        String xPath ="*[name()='Line']";
        XPathBuilder.buildLocalPath(xPath);
        final List nodeList = domNode.selectNodes( xPath );

        // Every call returns a fresh list of fresh wrappers. Changing the list leaves the document
        // as it is, while changes made through a wrapper reach the shared node.
        List result  = new ArrayList();
        for (int i=0; i<nodeList.size(); i++) {
            Node oneNode = (Node) nodeList.get(i);
            IDom4jNodeObject resultobject = new LineImpl();
            resultobject.setDomNode( oneNode );

            result.add(resultobject);
        }
        return result;

    }

    /**
     * get the Nth  Line
     * @param index zero-based position
     * @return the Line, or null if there is none at that position
     */
    public Line getLine( int index ) {

        // XPath positions start at 1, so the zero-based index is shifted in the path. Index 0
        // gives [0+1], the first Line child, and index 3 gives [3+1], the fourth. An index of -1
        // gives [0], which never matches, so null comes back rather than an exception.
        String xPath2="*[name()='Line'][${index}+1]" ;
        xPath2=StringUtil.replace(xPath2, "${index}", String.valueOf(index));

        XPathBuilder.buildLocalPath( xPath2 );
        final Node n  = domNode.selectSingleNode( xPath2 );

        if (n == null) return null;

        IDom4jNodeObject resultobject = new LineImpl();
        resultobject.setDomNode( n );

        return (Line) resultobject;
    }

    /**
     * remove the wrapped element from the node
     * @param index zero-based position
     */
    public void removeLine( int  index ) {

        // The shift is the same as in getLine, and an index beyond the last Line is a no-op. Each
        // removal moves the following Line children down one position, so to remove several, go
        // from the highest index to the lowest.
        String xPath2="*[name()='Line'][${index}+1]" ;
        xPath2=StringUtil.replace(xPath2, "${index}", String.valueOf(index));
        XPathBuilder.buildLocalPath( xPath2 );
        final Node n  = domNode.selectSingleNode( xPath2 );

        if (n != null)n.detach();

    }

    /**
     * use the factory method add to add a new  Line
     * @return the new Line
     */
    public Line addLine( ) {

        // The Line is appended last, so it takes index getLineList().size() - 1.
        final Element  n = ( ( Element ) domNode ).addElement( "Line" );

        IDom4jNodeObject resultobject = new LineImpl();
        resultobject.setDomNode( n );
        return (Line) resultobject;

    }

    /**
     * use the factory method add to add a new  Line
     * @return the new Line
     */
    public Line addLineOfNameComponentType( ) {

        // This differs from addLine only by the xsi:type attribute it writes.
        final Element  n = ( ( Element ) domNode ).addElement( "Line" );
        n.addAttribute("xsi:type", "NameComponentType");

        IDom4jNodeObject resultobject = new LineImpl();
        resultobject.setDomNode( n );
        return (Line) resultobject;

    }

    /**
     * use the factory method add to add a new  Line
     * @return the new Line
     */
    public Line addLineOfLocalStringMetaType( ) {

        final Element  n = ( ( Element ) domNode ).addElement( "Line" );
        n.addAttribute("xsi:type", "LocalStringMetaType");

        IDom4jNodeObject resultobject = new LineImpl();
        resultobject.setDomNode( n );
        return (Line) resultobject;

    }

    /**
     * Gets the value of the 'Number' field.
     * 
     * @return
     *     'Number' field data object, or null if none is present.
     */
    public org.fenlabex.elements.Number getNumber() {

        String xPath ="*[name()='Number']";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode == null) return null;
        // NumberImpl is imported, but the Number type is written in full because the bare name
        // would resolve to java.lang.Number.
        IDom4jNodeObject resultobject = new NumberImpl();
        resultobject.setDomNode( resultobjectSingleNode );

        return (org.fenlabex.elements.Number) resultobject;
    }

    /**
     * remove the wrapper element from the node
     */
    public void removeNumber( ) throws XMLException {

        String xPath ="*[name()='Number']";
        XPathBuilder.buildLocalPath(xPath);
        // This detaches only the first Number child and does nothing when there is none.
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode != null)resultobjectSingleNode.detach();

    }

    /**
     * use the factory method add to add a new  Number
     * @return the new Number
     */
    public org.fenlabex.elements.Number addNumber( ) {

        final Element  n = ( ( Element ) domNode).addElement( "Number" );

        IDom4jNodeObject resultobject = new NumberImpl();
        resultobject.setDomNode( n );
        return (org.fenlabex.elements.Number) resultobject;

    }

    /**
     * Gets the value of the 'Total' field.
     * 
     * @return
     *     'Total' field data object, or null if none is present.
     */
    public Total getTotal() {

        String xPath ="*[name()='Total']";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode == null) return null;
        IDom4jNodeObject resultobject = new TotalImpl();
        resultobject.setDomNode( resultobjectSingleNode );

        return (Total) resultobject;
    }

    /**
     * remove the wrapper element from the node
     */
    public void removeTotal( ) throws XMLException {

        String xPath ="*[name()='Total']";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode != null)resultobjectSingleNode.detach();

    }

    /**
     * use the factory method add to add a new  Total
     * @return the new Total
     */
    public Total addTotal( ) {

        final Element  n = ( ( Element ) domNode ).addElement( "Total" );

        IDom4jNodeObject resultobject = new TotalImpl();
        resultobject.setDomNode( n );
        return (Total) resultobject;

    }

    /**
     * Gets the value of the 'FeatureColumns' field.
     * 
     * @return
     *     'FeatureColumns' field data object, or null if none is present.
     */
    public FeatureColumns getFeatureColumns() {

        String xPath ="*[name()='FeatureColumns']";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode == null) return null;
        IDom4jNodeObject resultobject = new FeatureColumnsImpl();
        resultobject.setDomNode( resultobjectSingleNode );

        return (FeatureColumns) resultobject;
    }

    /**
     * remove the wrapped element from the node
     */
    public void removeFeatureColumns( ) throws XMLException {

        String xPath ="*[name()='FeatureColumns']";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode != null)resultobjectSingleNode.detach();

    }

    /**
     * use the factory method add to add a new  FeatureColumns
     * @return the new FeatureColumns
     */
    public FeatureColumns addFeatureColumns( ) {

        final Element  n = ( ( Element ) domNode ).addElement( "FeatureColumns" );

        IDom4jNodeObject resultobject = new FeatureColumnsImpl();
        resultobject.setDomNode( n );
        return (FeatureColumns) resultobject;

    }

    /**
     * Gets the value of the 'Comment' field.
     * 
     * @return
     *     'Comment' field data object, or null if none is present.
     */
    public Comment getComment() {

        String xPath ="*[name()='Comment']";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode == null) return null;
        IDom4jNodeObject resultobject = new CommentImpl();
        resultobject.setDomNode( resultobjectSingleNode );

        return (Comment) resultobject;
    }

    /**
     * remove the wrapped element from the node
     */
    public void removeComment( ) throws XMLException {

        String xPath ="*[name()='Comment']";
        XPathBuilder.buildLocalPath(xPath);
        final Node resultobjectSingleNode = domNode.selectSingleNode( xPath );
        if (resultobjectSingleNode != null)resultobjectSingleNode.detach();

    }

    /**
     * use the factory method add to add a new  Comment
     * @return the new Comment
     */
    public Comment addComment( ) {

        final Element  n = ( ( Element ) domNode ).addElement( "Comment" );

        IDom4jNodeObject resultobject = new CommentImpl();
        resultobject.setDomNode( n );
        return (Comment) resultobject;

    }

}
