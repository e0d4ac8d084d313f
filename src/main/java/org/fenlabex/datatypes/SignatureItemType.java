/*
 * Declares a signature-item element over ManagementItemType with XPath lookups, XML output and a
 * meta-info child. It also has a contents child whose add variants name the contents type to
 * create, among them SignatureContentsType and ReferenceItemContentsType.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a signature-item element.
 *
 */
public interface SignatureItemType extends IDom4jNodeObject,ManagementItemType {

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    org.fenlabex.elements.MetaInfo getMetaInfo();

    org.fenlabex.elements.MetaInfo addMetaInfo();

    /**
     * No remove is declared for contents here, unlike in ReferenceItemType and StatisticItemType.
     */
    org.fenlabex.elements.Contents getContents();

    org.fenlabex.elements.Contents addContentsOfContentsType();

    org.fenlabex.elements.Contents addContents();

    org.fenlabex.elements.Contents addContentsOfEntityItemContentsType();

    org.fenlabex.elements.Contents addContentsOfTopicListItemContentsType();

    org.fenlabex.elements.Contents addContentsOfSignatureContentsType();

    org.fenlabex.elements.Contents addContentsOfReferenceItemContentsType();

    public String getIdAttr();

    /**
     * Returns ManagementItemType, not SignatureItemType, so chained calls reach only what
     * ManagementItemType declares.
     */
    public ManagementItemType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public ManagementItemType setEidAttr(String eidAttrValue);

}
