/*
 * Declares a topic as a node object with topicId, deleteFlag, id and eid attributes and indexed
 * lists of Name, Description, Facet and Topic children. A topic holds Topic children, so topics
 * can nest into a tree, and every level is edited through the same list, index and add methods.
 * Several add methods return the same element class and differ only by the datatype named in their
 * suffix.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.elements.Description;
import org.fenlabex.elements.Facet;
import org.fenlabex.elements.Name;
import org.fenlabex.elements.Topic;

/**
 * Define topic structure, which may contain child topics
 */
public interface TopicType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.BaseTopicType {

    public String getTopicIdAttr();

    public TopicType setTopicIdAttr(String value);

    public String getDeleteFlagAttr();

    public TopicType setDeleteFlagAttr(String value);

    public String getIdAttr();

    public TopicType setIdAttr(String value);

    public String getEidAttr();

    public TopicType setEidAttr(String value);

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public List getNameList();

    /**
     * Index i is a position in the list returned by getNameList, and removeName takes the same
     * index.
     */
    public Name getName(int i);

    public void removeName(int i);

    public org.fenlabex.elements.Name addName();

    public org.fenlabex.elements.Name addNameOfNameComponentType();

    public org.fenlabex.elements.Name addNameOfLocalStringMetaType();

    public List getDescriptionList();

    public Description getDescription(int i);

    public void removeDescription(int i);

    public org.fenlabex.elements.Description addDescription();

    public org.fenlabex.elements.Description addDescriptionOfNameComponentType();

    public org.fenlabex.elements.Description addDescriptionOfLocalStringMetaType();

    public List getFacetList();

    public Facet getFacet(int i);

    public void removeFacet(int i);

    public org.fenlabex.elements.Facet addFacet();

    public List getTopicList();

    public Topic getTopic(int i);

    public void removeTopic(int i);

    public org.fenlabex.elements.Topic addTopic();

    /**
     * All three suffixed variants, like addTopic, return org.fenlabex.elements.Topic.
     */
    public org.fenlabex.elements.Topic addTopicOfTopicType();

    public org.fenlabex.elements.Topic addTopicOfTopicUseMetaType();

    public org.fenlabex.elements.Topic addTopicOfRelationType();


}
