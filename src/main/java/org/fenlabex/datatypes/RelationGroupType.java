/*
 * Declares a relation-group element with id and eid attributes, whose setters return
 * RelationGroupType, plus XPath lookups and XML output. Its relation children repeat and are
 * reached through a raw List with index-based get, remove and add.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a relation-group element.
 *
 */
public interface RelationGroupType extends IDom4jNodeObject {

    public String getIdAttr();

    public RelationGroupType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public RelationGroupType setEidAttr(String eidAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    List getRelationList();

    org.fenlabex.elements.Relation getRelation( int index );

    void removeRelation( int index );

    org.fenlabex.elements.Relation addRelation();

}
