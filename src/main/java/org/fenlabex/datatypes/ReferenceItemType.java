/*
 * Declares a reference-item element over AbstractItemType with XPath lookups and XML output. It
 * has a meta-info child with get and add, and a contents child with get, add and a remove that
 * declares XMLException.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Wrapper interface for a reference-item element.
 *
 */
public interface ReferenceItemType extends IDom4jNodeObject,AbstractItemType {

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    org.fenlabex.elements.MetaInfo getMetaInfo();

    org.fenlabex.elements.MetaInfo addMetaInfo();

    org.fenlabex.elements.Contents getContents();

    void removeContents() throws XMLException;

    org.fenlabex.elements.Contents addContents();

    public String getIdAttr();

    /**
     * Returns AbstractItemType, not ReferenceItemType, so a chained call after it reaches only
     * what AbstractItemType declares.
     */
    public AbstractItemType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public AbstractItemType setEidAttr(String eidAttrValue);

}
