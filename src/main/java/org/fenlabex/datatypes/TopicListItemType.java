/*
 * Declares a topic list item as a management item node with a MetaInfo child and a Contents child,
 * XPath lookups and XML output. Several add methods create Contents.
 */
package org.fenlabex.datatypes;

import java.util.List;

/**
 * Define the management item structure for a topic list item
 */
public interface TopicListItemType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.ManagementItemType {

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public org.fenlabex.elements.MetaInfo getMetaInfo();

    public org.fenlabex.elements.MetaInfo addMetaInfo();

    public org.fenlabex.elements.Contents getContents();

    /**
     * Each suffixed variant names a contents datatype, yet all, like addContents, return
     * org.fenlabex.elements.Contents.
     */
    public org.fenlabex.elements.Contents addContentsOfContentsType();

    public org.fenlabex.elements.Contents addContents();

    public org.fenlabex.elements.Contents addContentsOfEntityItemContentsType();

    public org.fenlabex.elements.Contents addContentsOfTopicListItemContentsType();

    public org.fenlabex.elements.Contents addContentsOfSignatureContentsType();

    public org.fenlabex.elements.Contents addContentsOfReferenceItemContentsType();

    public String getIdAttr();

    /**
     * Returns ManagementItemType, not TopicListItemType, so a call chained after it sees only
     * ManagementItemType methods.
     */
    public ManagementItemType setIdAttr(String value);

    public String getEidAttr();

    public ManagementItemType setEidAttr(String value);


}
