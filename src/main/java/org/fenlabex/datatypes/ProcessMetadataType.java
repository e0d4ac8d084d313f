/*
 * Declares a process-metadata element with seven attributes (did, eid, specifiedBy, importance,
 * confidence, howPresent and dateTime), each with a setter returning ProcessMetadataType so calls
 * can chain. Process status and process record are single-valued children with get, add and a
 * remove that declares XMLException. Properties repeat and are reached through a raw List with
 * index-based get and remove.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Wrapper interface for a process-metadata element.
 *
 */
public interface ProcessMetadataType extends IDom4jNodeObject {

    public String getDidAttr();

    public ProcessMetadataType setDidAttr(String didAttrValue);

    public String getEidAttr();

    public ProcessMetadataType setEidAttr(String eidAttrValue);

    public String getSpecifiedByAttr();

    public ProcessMetadataType setSpecifiedByAttr(String specifiedByAttrValue);

    public String getImportanceAttr();

    public ProcessMetadataType setImportanceAttr(String importanceAttrValue);

    public String getConfidenceAttr();

    public ProcessMetadataType setConfidenceAttr(String confidenceAttrValue);

    public String getHowPresentAttr();

    public ProcessMetadataType setHowPresentAttr(String howPresentAttrValue);

    /**
     * The date and time are carried as a String, so this signature enforces no format and any
     * parsing is left to the caller.
     */
    public String getDateTimeAttr();

    public ProcessMetadataType setDateTimeAttr(String dateTimeAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    org.fenlabex.elements.ProcessStatus getProcessStatus();

    void removeProcessStatus() throws XMLException;

    org.fenlabex.elements.ProcessStatus addProcessStatus();

    org.fenlabex.elements.ProcessRecord getProcessRecord();

    void removeProcessRecord() throws XMLException;

    org.fenlabex.elements.ProcessRecord addProcessRecord();

    List getPropertyList();

    org.fenlabex.elements.Property getProperty( int index );

    void removeProperty( int index );

    org.fenlabex.elements.Property addProperty();

}
