package org.fenlabex.datatypes;

import java.util.List;

/**
 * Define the Contents structure of a topic list item, holding a topic list
 *
 */
public interface TopicListItemContentsType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.ContentsType {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public org.fenlabex.elements.TopicList getTopicList();

    /**
     * Both adders return the same TopicList class, so only the method called tells which variant
     * was created.
     */
    public org.fenlabex.elements.TopicList addTopicListOfTopicListType();

    public org.fenlabex.elements.TopicList addTopicList();


}
