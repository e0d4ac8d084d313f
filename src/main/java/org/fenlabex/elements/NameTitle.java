package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Element with complex type nameTitleType.
 */
public interface NameTitle extends IDom4jNodeObject
{
    /**
     * The physical type id of this element.
     */
    static final int NAMECOMPONENTTYPE = 0;

    /**
     * The physical type id of this element.
     */
    static final int LOCALSTRINGTYPE = 1;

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
    NameTitle setText(String text);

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
    NameTitle setContentCDATA(String content);

    /**
     * Set the xml content of this element.
     *
     * @param xml the xml string to be set
     * @return the element itself.
     */
    NameTitle setContentXML(String xml) throws XMLException;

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
    NameTitle setLangAttr(String lang);

    /**
     * Get value of attribute initial
     *
     * @return value of attribute initial
     */
    String getInitialAttr();

    /**
     * Set value for attribute initial
     *
     * @param initial value of attribute initial
     * @return the element itself.
     */
    NameTitle setInitialAttr(String initial);

    /**
     * Get value of attribute abbrev
     *
     * @return value of attribute abbrev
     */
    String getAbbrevAttr();

    /**
     * Set value for attribute abbrev
     *
     * @param abbrev value of attribute abbrev
     * @return the element itself.
     */
    NameTitle setAbbrevAttr(String abbrev);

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
