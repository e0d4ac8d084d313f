/*
 * Declares the TopicUseMeta group as a node object with id, eid, scheme, topicRef and qNameRef
 * attributes, XPath lookups and XML output. It holds indexed lists of Name, Description and Facet
 * children, each with get by index, remove by index and add methods. It shares BaseTopicType with
 * TopicType but declares no Topic children of its own.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;

/**
 * Define structure for <TopicUseMeta> group
 */
public interface TopicUseMetaType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.BaseTopicType {

    public String getIdAttr();

    public TopicUseMetaType setIdAttr(String value);

    public String getEidAttr();

    public TopicUseMetaType setEidAttr(String value);

    public String getSchemeAttr();

    public TopicUseMetaType setSchemeAttr(String value);

    public String getTopicRefAttr();

    /**
     * Like the other setters, this returns TopicUseMetaType so attribute assignments can be
     * chained.
     */
    public TopicUseMetaType setTopicRefAttr(String value);

    public String getQNameRefAttr();

    public TopicUseMetaType setQNameRefAttr(String value);

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public List getNameList();

    public Name getName(int i);

    public void removeName(int i);

    public org.fenlabex.elements.Name addName();

    public org.fenlabex.elements.Name addNameOfNameComponentType();

    public org.fenlabex.elements.Name addNameOfLocalStringMetaType();

    public List getDescriptionList();

    public Description getDescription(int i);

    public void removeDescription(int i);

    /**
     * Description, like Name, has a plain add and two suffixed add variants, all returning the
     * same element class.
     */
    public org.fenlabex.elements.Description addDescription();

    public org.fenlabex.elements.Description addDescriptionOfNameComponentType();

    public org.fenlabex.elements.Description addDescriptionOfLocalStringMetaType();

    public List getFacetList();

    public Facet getFacet(int i);

    public void removeFacet(int i);

    public org.fenlabex.elements.Facet addFacet();


}
