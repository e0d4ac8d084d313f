package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface RightsMetaGroup extends IDom4jNodeObject {
    public Object getNodeByXPath(String xpath);
    public List getNodesByXPath(String xpath);
    public String getValueByXPath(String xpath);
    public List getValuesByXPath(String xpath);
    public String getXPath();
    public void setValueByXPath(String xpath, String value) throws XMLException;
    public String asXML();
    public String getText();
    public RightsMetaGroup setText(String value);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public RightsMetaGroup setContentCDATA(String value);
    public RightsMetaGroup setContentXML(String xmlValue) throws XMLException;
    public String getIdAttr();
    public RightsMetaGroup setIdAttr(String idAttr);
    public String getEidAttr();
    public RightsMetaGroup setEidAttr(String eidAttr);
    public MetaItemNotes getMetaItemNotes();
    public MetaItemNotes createMetaItemNotes();
    public void removeMetaItemNotes();
    public CopyrightHolder getCopyrightHolder();
    public CopyrightHolder createCopyrightHolder();
    public void removeCopyrightHolder();
    public CopyrightLevel getCopyrightLevel();
    public CopyrightLevel createCopyrightLevel();
    public CopyrightLevel addCopyrightLevelOfRelationType();
    public void removeCopyrightLevel();
    public CopyrightDeclaration getCopyrightDeclaration();
    /**
     * The declaration text can be read or written without handling the child:
     * createCopyrightDeclarationWithText builds the child with its text in one step, and
     * setCopyrightDeclarationText returns the group so calls can be chained.
     */
    public String getCopyrightDeclarationText();
    public CopyrightDeclaration createCopyrightDeclaration();
    public CopyrightDeclaration createCopyrightDeclarationWithText(String _textValue);
    public RightsMetaGroup setCopyrightDeclarationText( String textValue );
    public CopyrightDeclaration addCopyrightDeclarationOfNameComponentType();
    public CopyrightDeclaration addCopyrightDeclarationOfLocalStringMetaType();
    public void removeCopyrightDeclaration();
    public AuthorizedUsageInfo getAuthorizedUsageInfo();
    public AuthorizedUsageInfo createAuthorizedUsageInfo();
    public void removeAuthorizedUsageInfo();
    public MetaItemNotes addMetaItemNotes();
    public CopyrightHolder addCopyrightHolder();
    public CopyrightLevel addCopyrightLevel();
    public CopyrightDeclaration addCopyrightDeclaration();
    public AuthorizedUsageInfo addAuthorizedUsageInfo();

    /** concrete type constants */    
	public final static int RIGHTSMETAGROUPTYPE = 0;
	/**
	 * RIGHTSMETAGROUPTYPE is 0 and BASEMETAGROUPTYPE is 1, so a getType result can be compared
	 * with == or used as a switch label.
	 */
	public final static int BASEMETAGROUPTYPE = 1;
	
	
	/**
	 * Polymorphism type to identify concrete type. 
	 * @return Corresponding constant from RIGHTSMETAGROUPTYPE, BASEMETAGROUPTYPE
	 */
	public int getType();

}
