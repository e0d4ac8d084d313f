/*
 * Declares a product element with a product-ID attribute, XPath lookups and XML output. Notes,
 * columns and send sequence are single children with get, add and a remove that declares
 * XMLException. Product name has only get and add.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Wrapper interface for a product element.
 *
 */
public interface ProductType extends IDom4jNodeObject {

    /**
     * This is the only attribute in this interface, and its setter returns ProductType for
     * chaining.
     */
    public String getProductIDAttr();

    public ProductType setProductIDAttr(String productIDAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    org.fenlabex.elements.Notes getNotes();

    void removeNotes() throws XMLException;

    org.fenlabex.elements.Notes addNotes();

    org.fenlabex.elements.ProductName getProductName();

    org.fenlabex.elements.ProductName addProductName();

    org.fenlabex.elements.Columns getColumns();

    void removeColumns() throws XMLException;

    org.fenlabex.elements.Columns addColumns();

    org.fenlabex.elements.SendSequence getSendSequence();

    void removeSendSequence() throws XMLException;

    org.fenlabex.elements.SendSequence addSendSequence();

}
