/*
 * Declares a statistic-item element over ManagementItemType, with setters narrowed to return
 * StatisticItemType, plus XPath lookups and XML output. It has a meta-info child with get and add.
 * Its contents and relations children each have get, add and a remove that declares XMLException.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Wrapper interface for a statistic-item element.
 *
 */
public interface StatisticItemType extends IDom4jNodeObject,ManagementItemType {

    public String getIdAttr();

    /**
     * This covariant override narrows ManagementItemType's setter, unlike SignatureItemType, whose
     * setIdAttr still returns ManagementItemType.
     */
    public StatisticItemType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public StatisticItemType setEidAttr(String eidAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    org.fenlabex.elements.MetaInfo getMetaInfo();

    org.fenlabex.elements.MetaInfo addMetaInfo();

    org.fenlabex.elements.Contents getContents();

    void removeContents() throws XMLException;

    org.fenlabex.elements.Contents addContents();

    org.fenlabex.elements.Relations getRelations();

    void removeRelations() throws XMLException;

    org.fenlabex.elements.Relations addRelations();

}
