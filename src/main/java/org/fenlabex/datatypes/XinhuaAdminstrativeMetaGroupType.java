/*
 * Declares the administrative meta group as a node object with id and eid attributes, XPath
 * lookups and XML output. It holds three children, MetaItemNotes, IsDirectSend and DocumentType,
 * each with a get, a remove that declares XMLException, and an add.
 */
package org.fenlabex.datatypes;

import java.util.List;

/**
 * Definitions for administrative meta data.
 */
public interface XinhuaAdminstrativeMetaGroupType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.BaseMetaGroupType {

    public String getIdAttr();

    public XinhuaAdminstrativeMetaGroupType setIdAttr(String value);

    public String getEidAttr();

    public XinhuaAdminstrativeMetaGroupType setEidAttr(String value);

    public Object getNodeByXPath(String xpath);

    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    public org.fenlabex.elements.MetaItemNotes getMetaItemNotes();

    public void removeMetaItemNotes() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MetaItemNotes addMetaItemNotes();

    public org.fenlabex.elements.IsDirectSend getIsDirectSend();

    /**
     * Removing IsDirectSend can raise XMLException, which the caller must catch or propagate.
     */
    public void removeIsDirectSend() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.IsDirectSend addIsDirectSend();

    public org.fenlabex.elements.DocumentType getDocumentType();

    public void removeDocumentType() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.DocumentType addDocumentType();


}
