/*
 * Declares a process-meta-group element with did and eid attributes, whose setters return
 * ProcessMetaGroupType, plus XPath lookups and XML output. It has a single ProcessMetadata child,
 * added either plainly or through the ProcessMetadataType-suffixed variant; no remove is declared
 * for it.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

/**
 * Wrapper interface for a process-meta-group element.
 *
 */
public interface ProcessMetaGroupType extends IDom4jNodeObject {

    public String getDidAttr();

    public ProcessMetaGroupType setDidAttr(String didAttrValue);

    public String getEidAttr();

    public ProcessMetaGroupType setEidAttr(String eidAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    org.fenlabex.elements.ProcessMetadata getProcessMetadata();

    org.fenlabex.elements.ProcessMetadata addProcessMetadataOfProcessMetadataType();

    org.fenlabex.elements.ProcessMetadata addProcessMetadata();

}
