package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Element with complex type nameType.
 */
public interface Name extends IDom4jNodeObject
{
    /**
     * The physical type id of this element.
     */
    static final int LOCALSTRINGTYPE = 0;

    /**
     * The physical type id of this element.
     */
    static final int LOCALSTRINGMETATYPE = 1;

    /**
     * The physical type id of this element.
     */
    static final int PERSONNAMETYPE = 2;

    /**
     * Get the node by XPath.
     */
    Object getNodeByXPath(String xpath);

    /**
     * Get the node list by XPath.
     */
    java.util.List getNodesByXPath(String xpath);

    /**
     * Get the value by XPath.
     */
    String getValueByXPath(String xpath);

    /**
     * Get the values by XPath.
     */
    java.util.List getValuesByXPath(String xpath);

    /**
     * Get the XPath.
     */
    String getXPath();

    /**
     * Set the value by XPath.
     */
    void setValueByXPath(String xpath, String value) throws XMLException;

    /**
     * Get as XML string.
     */
    String asXML();

    /**
     * Get the text of this element, represents the &lt;![CDATA[TEXT]]&gt; node.
     *
     * @return the text of this element.
     */
    String getText();

    /**
     * Set the text of this element, represents the &lt;![CDATA[TEXT]]&gt; node.
     *
     * @param text the text string to be set
     * @return the element itself.
     */
    Name setText(String text);

    /**
     * Whether the content in that element has CDATA section.
     *
     * @return true if the content has CDATA section, otherwise false.
     */
    boolean hasCDATA() throws XMLException;

    /**
     * Get the xml string of content in that element, including the
     * information of subelements.
     *
     * @return the xml string of this element.
     */
    String getXML();

    /**
     * Get the unescaped xml string of content in that element, including the
     * information of subelements.
     *
     * @return the xml string of this element.
     */
    String getXMLText();

    /**
     * Set the CDATA section to this element.
     *
     * @param content the text to be contained in the CDATA section to set to this element
     * @return the element itself.
     */
    Name setContentCDATA(String content);

    /**
     * Set the xml content of this element.
     *
     * @param xml the xml string to be set
     * @return the element itself.
     */
    Name setContentXML(String xml) throws XMLException;

    /**
     * Get value of attribute lang
     *
     * @return value of attribute lang
     */
    String getLangAttr();

    /**
     * Set value for attribute lang
     *
     * @param lang value of attribute lang
     * @return the element itself.
     */
    Name setLangAttr(String lang);

    /**
     * Get value of attribute isPreferred
     *
     * @return value of attribute isPreferred
     */
    String getIsPreferredAttr();

    /**
     * Set value for attribute isPreferred
     *
     * @param isPreferred value of attribute isPreferred
     * @return the element itself.
     */
    Name setIsPreferredAttr(String isPreferred);

    /**
     * Get value of attribute id
     *
     * @return value of attribute id
     */
    String getIdAttr();

    /**
     * Set value for attribute id
     *
     * @param id value of attribute id
     * @return the element itself.
     */
    Name setIdAttr(String id);

    /**
     * Get value of attribute eid
     *
     * @return value of attribute eid
     */
    String getEidAttr();

    /**
     * Set value for attribute eid
     *
     * @param eid value of attribute eid
     * @return the element itself.
     */
    Name setEidAttr(String eid);

    /**
     * Get value of attribute kind
     *
     * @return value of attribute kind
     */
    String getKindAttr();

    /**
     * Set value for attribute kind
     *
     * @param kind value of attribute kind
     * @return the element itself.
     */
    Name setKindAttr(String kind);

    /**
     * Get value of attribute dateFrom
     *
     * @return value of attribute dateFrom
     */
    String getDateFromAttr();

    /**
     * Set value for attribute dateFrom
     *
     * @param dateFrom value of attribute dateFrom
     * @return the element itself.
     */
    Name setDateFromAttr(String dateFrom);

    /**
     * Get value of attribute dateTo
     *
     * @return value of attribute dateTo
     */
    String getDateToAttr();

    /**
     * Set value for attribute dateTo
     *
     * @param dateTo value of attribute dateTo
     * @return the element itself.
     */
    Name setDateToAttr(String dateTo);

    /**
     * Remove element nameTitle
     */
    void removeNameTitle();

    /**
     * Get specified element nameTitle
     *
     * @return specified element nameTitle
     */
    NameTitle getNameTitle(int index);

    /**
     * Get specified element nameTitle text
     *
     * @return specified element nameTitle text
     */
    String getNameTitleText(int index);

    /**
     * Get element nameTitle text&lt;String&gt; list
     *
     * @return element nameTitle text&lt;String&gt; list
     */
    java.util.List getNameTitleTextList();

    /**
     * Get element nameTitle list
     *
     * @return element nameTitle list
     */
    java.util.List getNameTitleList();

    /**
     * Add element nameTitle
     *
     * @return element nameTitle
     */
    NameTitle addNameTitle();

    /**
     * Add element nameTitle with type NameComponentType
     */
    NameTitle addNameTitleOfNameComponentType();

    /**
     * Add element nameTitle with type LocalStringMetaType
     */
    NameTitle addNameTitleOfLocalStringMetaType();

    /**
     * Add element nameTitle with text
     *
     * @return element nameTitle
     */
    NameTitle addNameTitleWithText(String text);

    /**
     * Remove specified element nameTitle.
     */
    void removeNameTitle(int index);

    /**
     * Remove all element nameTitle
     */
    void removeAllNameTitle();

    /**
     * Remove element fullName
     */
    void removeFullName();

    /**
     * Get specified element fullName
     *
     * @return specified element fullName
     */
    FullName getFullName(int index);

    /**
     * Get specified element fullName text
     *
     * @return specified element fullName text
     */
    String getFullNameText(int index);

    /**
     * Get element fullName text&lt;String&gt; list
     *
     * @return element fullName text&lt;String&gt; list
     */
    java.util.List getFullNameTextList();

    /**
     * Get element fullName list
     *
     * @return element fullName list
     */
    java.util.List getFullNameList();

    /**
     * Add element fullName
     *
     * @return element fullName
     */
    FullName addFullName();

    /**
     * Add element fullName with type NameComponentType
     */
    FullName addFullNameOfNameComponentType();

    /**
     * Add element fullName with type LocalStringMetaType
     */
    FullName addFullNameOfLocalStringMetaType();

    /**
     * Add element fullName with text
     *
     * @return element fullName
     */
    FullName addFullNameWithText(String text);

    /**
     * Remove specified element fullName.
     */
    void removeFullName(int index);

    /**
     * Remove all element fullName
     */
    void removeAllFullName();

    /**
     * Remove element givenName
     */
    void removeGivenName();

    /**
     * Get specified element givenName
     *
     * @return specified element givenName
     */
    GivenName getGivenName(int index);

    /**
     * Get specified element givenName text
     *
     * @return specified element givenName text
     */
    String getGivenNameText(int index);

    /**
     * Get element givenName text&lt;String&gt; list
     *
     * @return element givenName text&lt;String&gt; list
     */
    java.util.List getGivenNameTextList();

    /**
     * Get element givenName list
     *
     * @return element givenName list
     */
    java.util.List getGivenNameList();

    /**
     * Add element givenName
     *
     * @return element givenName
     */
    GivenName addGivenName();

    /**
     * Add element givenName with type NameComponentType
     */
    GivenName addGivenNameOfNameComponentType();

    /**
     * Add element givenName with type LocalStringMetaType
     */
    GivenName addGivenNameOfLocalStringMetaType();

    /**
     * Add element givenName with text
     *
     * @return element givenName
     */
    GivenName addGivenNameWithText(String text);

    /**
     * Remove specified element givenName.
     */
    void removeGivenName(int index);

    /**
     * Remove all element givenName
     */
    void removeAllGivenName();

    /**
     * Remove element familyName
     */
    void removeFamilyName();

    /**
     * Get specified element familyName
     *
     * @return specified element familyName
     */
    FamilyName getFamilyName(int index);

    /**
     * Get specified element familyName text
     *
     * @return specified element familyName text
     */
    String getFamilyNameText(int index);

    /**
     * Get element familyName text&lt;String&gt; list
     *
     * @return element familyName text&lt;String&gt; list
     */
    java.util.List getFamilyNameTextList();

    /**
     * Get element familyName list
     *
     * @return element familyName list
     */
    java.util.List getFamilyNameList();

    /**
     * Add element familyName
     *
     * @return element familyName
     */
    FamilyName addFamilyName();

    /**
     * Add element familyName with type NameComponentType
     */
    FamilyName addFamilyNameOfNameComponentType();

    /**
     * Add element familyName with type LocalStringMetaType
     */
    FamilyName addFamilyNameOfLocalStringMetaType();

    /**
     * Add element familyName with text
     *
     * @return element familyName
     */
    FamilyName addFamilyNameWithText(String text);

    /**
     * Remove specified element familyName.
     */
    void removeFamilyName(int index);

    /**
     * Remove all element familyName
     */
    void removeAllFamilyName();

    /**
     * Remove element numeration
     */
    void removeNumeration();

    /**
     * Get specified element numeration
     *
     * @return specified element numeration
     */
    Numeration getNumeration(int index);

    /**
     * Get element numeration list
     *
     * @return element numeration list
     */
    java.util.List getNumerationList();

    /**
     * Add element numeration
     *
     * @return element numeration
     */
    Numeration addNumeration();

    /**
     * Remove specified element numeration.
     */
    void removeNumeration(int index);

    /**
     * Remove all element numeration
     */
    void removeAllNumeration();

    /**
     * Validate physical type of this element without any parameters.
     */
    boolean validateType();

    /**
     * Get the physical type id of this element
     *
     * @return the physical type id of this element
     */
    int getType();
}
