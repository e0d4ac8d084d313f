/*
 * Declares a person-name element with date-from, date-to, kind and lang attributes, whose setters
 * return PersonNameType for chaining. Unlike the party types, it extends only IDom4jNodeObject. It
 * has five repeating child groups: name titles, full names, given names, family names and
 * numerations. Each group has a raw List, index-based get and remove, and an add method. The first
 * four groups also offer add variants suffixed NameComponentType or LocalStringMetaType;
 * numerations have only the plain add.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a person-name element.
 *
 */
public interface PersonNameType extends IDom4jNodeObject {

    public String getDateFromAttr();

    /**
     * Every setter returns PersonNameType, so setDateFromAttr(a).setDateToAttr(b).setLangAttr(c)
     * sets three attributes in one expression.
     */
    public PersonNameType setDateFromAttr(String dateFromAttrValue);

    public String getDateToAttr();

    public PersonNameType setDateToAttr(String dateToAttrValue);

    public String getKindAttr();

    public PersonNameType setKindAttr(String kindAttrValue);

    public String getLangAttr();

    public PersonNameType setLangAttr(String langAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    List getNameTitleList();

    org.fenlabex.elements.NameTitle getNameTitle( int index );

    void removeNameTitle( int index );

    org.fenlabex.elements.NameTitle addNameTitle();

    org.fenlabex.elements.NameTitle addNameTitleOfNameComponentType();

    org.fenlabex.elements.NameTitle addNameTitleOfLocalStringMetaType();

    List getFullNameList();

    org.fenlabex.elements.FullName getFullName( int index );

    void removeFullName( int index );

    org.fenlabex.elements.FullName addFullName();

    org.fenlabex.elements.FullName addFullNameOfNameComponentType();

    org.fenlabex.elements.FullName addFullNameOfLocalStringMetaType();

    List getGivenNameList();

    org.fenlabex.elements.GivenName getGivenName( int index );

    void removeGivenName( int index );

    org.fenlabex.elements.GivenName addGivenName();

    org.fenlabex.elements.GivenName addGivenNameOfNameComponentType();

    org.fenlabex.elements.GivenName addGivenNameOfLocalStringMetaType();

    List getFamilyNameList();

    org.fenlabex.elements.FamilyName getFamilyName( int index );

    void removeFamilyName( int index );

    org.fenlabex.elements.FamilyName addFamilyName();

    org.fenlabex.elements.FamilyName addFamilyNameOfNameComponentType();

    org.fenlabex.elements.FamilyName addFamilyNameOfLocalStringMetaType();

    List getNumerationList();

    org.fenlabex.elements.Numeration getNumeration( int index );

    void removeNumeration( int index );

    org.fenlabex.elements.Numeration addNumeration();

}
