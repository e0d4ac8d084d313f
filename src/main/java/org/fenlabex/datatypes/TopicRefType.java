package org.fenlabex.datatypes;

import java.util.List;

/**
 * TopicRef type holding a text reference to a topic
 */
public interface TopicRefType extends org.fenlabex.IDom4jNodeObject {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    /**
     * The text holds the topic reference. setText returns this node so calls can be chained.
     */
    public String getText();

    public TopicRefType setText(String value);


}
