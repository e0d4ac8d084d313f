/*
 * Declares a place element over ComplexMetaType with id, eid, lang and kind attributes, whose
 * setters return PlaceType. Names, name topics, astronomical bodies, countries, regions and
 * administrative units repeat and are reached through a raw List and an index. Geographic position
 * and postal address are single-valued, with get, add and a remove that declares XMLException.
 * Names, name topics, countries and regions also have add variants whose suffix names the content
 * type to create.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Wrapper interface for a place element.
 *
 */
public interface PlaceType extends IDom4jNodeObject,ComplexMetaType {

    public String getIdAttr();

    public PlaceType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public PlaceType setEidAttr(String eidAttrValue);

    public String getLangAttr();

    public PlaceType setLangAttr(String langAttrValue);

    public String getKindAttr();

    public PlaceType setKindAttr(String kindAttrValue);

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

    List getNameTopicList();

    org.fenlabex.elements.NameTopic getNameTopic( int index );

    void removeNameTopic( int index );

    org.fenlabex.elements.NameTopic addNameTopic();

    org.fenlabex.elements.NameTopic addNameTopicOfRelationType();

    org.fenlabex.elements.GeographicPosition getGeographicPosition();

    /**
     * Declares the checked XMLException, so callers must catch or propagate it; the indexed
     * removes such as removeCountry declare none.
     */
    void removeGeographicPosition() throws XMLException;

    org.fenlabex.elements.GeographicPosition addGeographicPosition();

    /**
     * The List is raw, so its elements arrive as Object, while getAstronomicalBody(int) returns
     * the typed element at the given index.
     */
    List getAstronomicalBodyList();

    org.fenlabex.elements.AstronomicalBody getAstronomicalBody( int index );

    void removeAstronomicalBody( int index );

    org.fenlabex.elements.AstronomicalBody addAstronomicalBody();

    List getCountryList();

    org.fenlabex.elements.Country getCountry( int index );

    void removeCountry( int index );

    org.fenlabex.elements.Country addCountry();

    org.fenlabex.elements.Country addCountryOfRelationType();

    List getRegionList();

    org.fenlabex.elements.Region getRegion( int index );

    void removeRegion( int index );

    org.fenlabex.elements.Region addRegion();

    org.fenlabex.elements.Region addRegionOfRelationType();

    List getAdministrativeUnitList();

    org.fenlabex.elements.AdministrativeUnit getAdministrativeUnit( int index );

    void removeAdministrativeUnit( int index );

    org.fenlabex.elements.AdministrativeUnit addAdministrativeUnit();

    org.fenlabex.elements.PostalAddress getPostalAddress();

    void removePostalAddress() throws XMLException;

    org.fenlabex.elements.PostalAddress addPostalAddress();

}
