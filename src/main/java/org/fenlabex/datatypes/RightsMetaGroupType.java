package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Wrapper interface for a rights-meta-group element.
 *
 */
public interface RightsMetaGroupType extends IDom4jNodeObject,BaseMetaGroupType {

    public String getIdAttr();

    public RightsMetaGroupType setIdAttr(String idAttrValue);

    public String getEidAttr();

    public RightsMetaGroupType setEidAttr(String eidAttrValue);

    Object getNodeByXPath( String xPath );
    List getNodesByXPath( String xPath );
    String getValueByXPath( String xPath );

    String asXML( );

    org.fenlabex.elements.MetaItemNotes getMetaItemNotes();

    /**
     * Like the other four removes, this declares the checked XMLException, so code that removes
     * several children in sequence can share one handler.
     */
    void removeMetaItemNotes() throws XMLException;

    org.fenlabex.elements.MetaItemNotes addMetaItemNotes();

    org.fenlabex.elements.CopyrightHolder getCopyrightHolder();

    void removeCopyrightHolder() throws XMLException;

    org.fenlabex.elements.CopyrightHolder addCopyrightHolder();

    org.fenlabex.elements.CopyrightLevel getCopyrightLevel();

    void removeCopyrightLevel() throws XMLException;

    org.fenlabex.elements.CopyrightLevel addCopyrightLevel();

    org.fenlabex.elements.CopyrightDeclaration getCopyrightDeclaration();

    void removeCopyrightDeclaration() throws XMLException;

    org.fenlabex.elements.CopyrightDeclaration addCopyrightDeclaration();

    org.fenlabex.elements.AuthorizedUsageInfo getAuthorizedUsageInfo();

    void removeAuthorizedUsageInfo() throws XMLException;

    org.fenlabex.elements.AuthorizedUsageInfo addAuthorizedUsageInfo();

}
