/*
 * Declares the contract for a named element wrapped around a Dom4j node. It covers XPath-based
 * reads and writes, text, CDATA and raw-XML content, and a set of string attributes. It also holds
 * three indexed child collections: Name, Description and Facet. Text, content and attribute
 * setters return ProductName, so a caller can chain several of them on one object. Each collection
 * offers get and remove by int index, a list of all entries, and add methods that return the new
 * child for further setup.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * ProductName 加上了Dom4j节点属性 </p>
 */
public interface ProductName extends IDom4jNodeObject {

    /**
     * Returns a plain Object, so the caller must cast it to whatever node type it expects.
     */
    public Object getNodeByXPath(String xpath);

    /**
     * The List is a raw type, so its elements come back as Object and each needs a cast.
     */
    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    /**
     * This setter declares the checked org.fenlabex.XMLException, so every caller must catch or
     * rethrow it, while the plain getters declare nothing.
     */
    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public String getText();

    public ProductName setText(String text);

    /**
     * Unlike getText, this check declares the checked XMLException, so callers must handle it.
     */
    public boolean hasCDATA() throws org.fenlabex.XMLException;

    public String getXML();

    public String getXMLText();

    public ProductName setContentCDATA(String content);

    public ProductName setContentXML(String xml) throws org.fenlabex.XMLException;

    public String getIdAttr();

    public ProductName setIdAttr(String id);

    public String getEidAttr();

    public ProductName setEidAttr(String eid);

    public String getSchemeAttr();

    public ProductName setSchemeAttr(String scheme);

    public String getTopicRefAttr();

    public ProductName setTopicRefAttr(String topicRef);

    public String getQNameRefAttr();

    public ProductName setQNameRefAttr(String qNameRef);

    public void removeName();

    public Name getName(int index);

    public String getNameText(int index);

    public List getNameTextList();

    public List getNameList();

    public Name addName();

    public Name addNameOfNameComponentType();

    public Name addNameOfLocalStringMetaType();

    /**
     * Returns the new Name rather than ProductName, so a chain started here continues on the
     * child, not the parent.
     */
    public Name addNameWithText(String text);

    public void removeName(int index);

    public void removeAllName();

    public void removeDescription();

    public Description getDescription(int index);

    public String getDescriptionText(int index);

    public List getDescriptionTextList();

    public List getDescriptionList();

    public Description addDescription();

    public Description addDescriptionOfNameComponentType();

    public Description addDescriptionOfLocalStringMetaType();

    public Description addDescriptionWithText(String text);

    public void removeDescription(int index);

    public void removeAllDescription();

    public void removeFacet();

    public Facet getFacet(int index);

    public List getFacetList();

    public Facet addFacet();

    public void removeFacet(int index);

    public void removeAllFacet();

}
