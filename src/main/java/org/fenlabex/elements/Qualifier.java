/*
 * Declares a named element over a Dom4j node with text and content methods and id, eid, scheme,
 * topicRef and qNameRef attributes. It also has indexed Name, Description and Facet collections.
 * Attribute and text setters return Qualifier so they chain, while collection adds return the new
 * child. Each collection has get and remove by int index, a raw List, and a removeAll form. An int
 * type code comes from getType, next to two constants.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Qualifier 加上了Dom4j节点属性 </p>
 */
public interface Qualifier extends IDom4jNodeObject {

    /**
     * Two distinct int codes, 0 and 1, and getType below is the only member that returns an int.
     */
    public final static int TOPICUSEMETATYPE = 0;

    public final static int BASETOPICTYPE = 1;

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public List getValuesByXPath(String xpath);

    public String getXPath();

    public void setValueByXPath(String xpath, String value) throws
            org.fenlabex.XMLException;

    public String asXML();

    public String getText();

    public Qualifier setText(String text);

    public boolean hasCDATA() throws org.fenlabex.XMLException;

    public String getXML();

    public String getXMLText();

    public Qualifier setContentCDATA(String content);

    /**
     * Takes an XML string and declares the checked XMLException, unlike setContentCDATA, which
     * declares none.
     */
    public Qualifier setContentXML(String xml) throws org.fenlabex.XMLException;

    public String getIdAttr();

    public Qualifier setIdAttr(String id);

    public String getEidAttr();

    public Qualifier setEidAttr(String eid);

    public String getSchemeAttr();

    public Qualifier setSchemeAttr(String scheme);

    public String getTopicRefAttr();

    public Qualifier setTopicRefAttr(String topicRef);

    public String getQNameRefAttr();

    public Qualifier setQNameRefAttr(String qNameRef);

    public void removeName();

    public Name getName(int index);

    public String getNameText(int index);

    public List getNameTextList();

    public List getNameList();

    public Name addName();

    public Name addNameOfNameComponentType();

    public Name addNameOfLocalStringMetaType();

    /**
     * Returns the new Name, not Qualifier, so any chained call afterwards acts on the child.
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

    public int getType();

}
