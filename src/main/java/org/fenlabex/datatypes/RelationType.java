/*
 * Declares a relation element over TopicUseMetaType with six attributes (id, eid, scheme,
 * topicRef, qNameRef and name), whose setters return RelationType. Names, descriptions, facets and
 * notes repeat, each reached through a raw List with index-based get and remove. Source and target
 * are single children, each with a plain add and an add suffixed RelationNodeType, and neither has
 * a remove.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a relation element.
 *
 */
public interface RelationType extends IDom4jNodeObject,TopicUseMetaType {

    public String getIdAttr();

    public RelationType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public RelationType setEidAttr(String eidAttrValue);

    public String getSchemeAttr();

    public RelationType setSchemeAttr(String schemeAttrValue);

    public String getTopicRefAttr();

    public RelationType setTopicRefAttr(String topicRefAttrValue);

    public String getQNameRefAttr();

    public RelationType setQNameRefAttr(String qNameRefAttrValue);

    public String getNameAttr();

    public RelationType setNameAttr(String nameAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    List getNameList();

    org.fenlabex.elements.Name getName( int index );

    void removeName( int index );

    org.fenlabex.elements.Name addName();

    org.fenlabex.elements.Name addNameOfNameComponentType();

    org.fenlabex.elements.Name addNameOfLocalStringMetaType();

    List getDescriptionList();

    org.fenlabex.elements.Description getDescription( int index );

    void removeDescription( int index );

    org.fenlabex.elements.Description addDescription();

    /**
     * Descriptions offer the same NameComponentType and LocalStringMetaType add variants as names,
     * so either content type can be chosen for each new description.
     */
    org.fenlabex.elements.Description addDescriptionOfNameComponentType();

    org.fenlabex.elements.Description addDescriptionOfLocalStringMetaType();

    List getFacetList();

    org.fenlabex.elements.Facet getFacet( int index );

    void removeFacet( int index );

    org.fenlabex.elements.Facet addFacet();

    List getNotesList();

    org.fenlabex.elements.Notes getNotes( int index );

    void removeNotes( int index );

    org.fenlabex.elements.Notes addNotes();

    /**
     * Source is single-valued, unlike the lists above, and no removeSource is declared, so an
     * added source cannot be dropped through this interface.
     */
    org.fenlabex.elements.Source getSource();

    org.fenlabex.elements.Source addSourceOfRelationNodeType();

    org.fenlabex.elements.Source addSource();

    org.fenlabex.elements.Target getTarget();

    org.fenlabex.elements.Target addTargetOfRelationNodeType();

    org.fenlabex.elements.Target addTarget();

}
