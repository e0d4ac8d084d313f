/*
 * Declares a named element over a Dom4j node with text, CDATA and XML content and id, eid, scheme,
 * topicRef and qNameRef attributes. It has indexed Name, Description and Facet collections.
 * Setters return Region so they chain, and collection adds return the new child for further setup.
 * Children are fetched or removed by int index, listed as raw Lists, or cleared with a removeAll
 * form. getType returns an int next to the two codes declared here.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Region 加上了Dom4j节点属性 </p>
 */
public interface Region extends IDom4jNodeObject {

    /**
     * Two distinct int codes, 0 and 1, declared beside getType, which returns an int.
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

    public Region setText(String text);

    public boolean hasCDATA() throws org.fenlabex.XMLException;

    public String getXML();

    public String getXMLText();

    public Region setContentCDATA(String content);

    /**
     * Declares the checked XMLException, while setText and setContentCDATA declare none.
     */
    public Region setContentXML(String xml) throws org.fenlabex.XMLException;

    public String getIdAttr();

    public Region setIdAttr(String id);

    public String getEidAttr();

    public Region setEidAttr(String eid);

    public String getSchemeAttr();

    public Region setSchemeAttr(String scheme);

    public String getTopicRefAttr();

    public Region setTopicRefAttr(String topicRef);

    public String getQNameRefAttr();

    public Region setQNameRefAttr(String qNameRef);

    public void removeName();

    public Name getName(int index);

    public String getNameText(int index);

    public List getNameTextList();

    public List getNameList();

    public Name addName();

    public Name addNameOfNameComponentType();

    public Name addNameOfLocalStringMetaType();

    /**
     * Returns the new Name, not Region, so further chained calls work on the child.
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
