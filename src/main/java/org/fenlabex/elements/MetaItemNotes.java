package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Element with complex type metaItemNotesType.
 */
public interface MetaItemNotes extends IDom4jNodeObject
{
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
     * Remove element metaDescription
     */
    void removeMetaDescription();

    /**
     * Get specified element metaDescription
     *
     * @return specified element metaDescription
     */
    MetaDescription getMetaDescription(int index);

    /**
     * Get specified element metaDescription text
     *
     * @return specified element metaDescription text
     */
    String getMetaDescriptionText(int index);

    /**
     * Get element metaDescription text&lt;String&gt; list
     *
     * @return element metaDescription text&lt;String&gt; list
     */
    java.util.List getMetaDescriptionTextList();

    /**
     * Get element metaDescription list
     *
     * @return element metaDescription list
     */
    java.util.List getMetaDescriptionList();

    /**
     * Add element metaDescription
     *
     * @return element metaDescription
     */
    MetaDescription addMetaDescription();

    /**
     * Add element metaDescription with text
     *
     * @return element metaDescription
     */
    MetaDescription addMetaDescriptionWithText(String text);

    /**
     * Remove specified element metaDescription.
     */
    void removeMetaDescription(int index);

    /**
     * Remove all element metaDescription
     */
    void removeAllMetaDescription();
}
