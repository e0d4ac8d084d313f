/*
 * Declares administrative metadata: notes, id, status, provider, creation and revision times,
 * priority, urgency, importance, confidentiality, validity window and revision records. Each item
 * has a getter, create and add methods and a remove method. Text-valued items also have a Text
 * getter, a create-with-text method and a setText that returns the group for chaining. The
 * Of...Type adders create an item of a specific variant, for example a provider as a person,
 * person group or organization.
 */
package org.fenlabex.elements;

public interface AdministrationMetaGroup extends org.fenlabex.IDom4jNodeObject{
	/**
	 * These are the two values getType can be matched against for this group; the codes overlap
	 * with other interfaces.
	 */
	public static final int ADMINISTRATIONMETAGROUPTYPE = 0;
	public static final int BASEMETAGROUPTYPE = 1;

	public java.lang.Object getNodeByXPath(java.lang.String nodeXPath);
	public java.util.List getNodesByXPath(java.lang.String nodeXPath);
	public java.lang.String getValueByXPath(java.lang.String nodeXPath);	
	public java.util.List getValuesByXPath(java.lang.String nodeXPath);	
	
	public java.lang.String getXPath();
	public void setValueByXPath(java.lang.String nodeXPath, java.lang.String nodeValue) throws org.fenlabex.XMLException; 
	public java.lang.String asXML();
	public java.lang.String getText();
	public AdministrationMetaGroup setText(java.lang.String text);
	public boolean hasCDATA() throws org.fenlabex.XMLException;
	public java.lang.String getXML();
	public java.lang.String getXMLText();
	public AdministrationMetaGroup setContentCDATA(java.lang.String cdata);
	public AdministrationMetaGroup setContentXML(java.lang.String xml) throws org.fenlabex.XMLException;
	public java.lang.String getIdAttr();
	public AdministrationMetaGroup setIdAttr(java.lang.String id);
	public java.lang.String getEidAttr();
	public AdministrationMetaGroup setEidAttr(java.lang.String eid);
	public MetaItemNotes getMetaItemNotes();
	public MetaItemNotes createMetaItemNotes();
	public void removeMetaItemNotes();
	/**
	 * Id offers four ways to write: create, createIdWithText, setIdText and the add variants;
	 * getIdText reads the text alone without wrapping it.
	 */
	public Id getId();
	public java.lang.String getIdText();
	public Id createId();
	public Id createIdWithText(java.lang.String idText);
	public AdministrationMetaGroup setIdText(java.lang.String idText);
	public void removeId();
	public Status getStatus();
	public java.lang.String getStatusText();
	public Status createStatus();
	public Status createStatusWithText(java.lang.String statusText);
	public AdministrationMetaGroup setStatusText(java.lang.String statusText);
	public void removeStatus();
	public Provider getProvider();
	public Provider createProvider();
	/**
	 * Only one Provider is reachable through getProvider, so each of these adders gives the
	 * provider a different variant rather than adding a second provider slot.
	 */
	public Provider addProviderOfPersonGroupType();
	public Provider addProviderOfPersonType();
	public Provider addProviderOfOrganizationType();
	public void removeProvider();
	public FirstCreateTime getFirstCreateTime();
	public java.lang.String getFirstCreateTimeText();
	public FirstCreateTime createFirstCreateTime();
	public FirstCreateTime createFirstCreateTimeWithText(java.lang.String firstCreateTimeText);
	public AdministrationMetaGroup setFirstCreateTimeText(java.lang.String firstCreateTimeText);
	/**
	 * The time items each have two variant adders, DatetimeMetaType and DateTimeType, as well as
	 * the plain add and create.
	 */
	public FirstCreateTime addFirstCreateTimeOfDatetimeMetaType();
	public FirstCreateTime addFirstCreateTimeOfDateTimeType();
	public void removeFirstCreateTime();
	public CurrentRevisionTime getCurrentRevisionTime();
	public java.lang.String getCurrentRevisionTimeText();
	public CurrentRevisionTime createCurrentRevisionTime();
	public CurrentRevisionTime createCurrentRevisionTimeWithText(java.lang.String currentRevisionTimeText);
	public AdministrationMetaGroup setCurrentRevisionTimeText(java.lang.String currentRevisionTimeText);
	public CurrentRevisionTime addCurrentRevisionTimeOfDatetimeMetaType();
	public CurrentRevisionTime addCurrentRevisionTimeOfDateTimeType();
	public void removeCurrentRevisionTime();
	public ProcessPriority getProcessPriority();
	public ProcessPriority createProcessPriority();
	public ProcessPriority addProcessPriorityOfRelationType();
	public void removeProcessPriority();
	public Urgency getUrgency();
	public Urgency createUrgency();
	public Urgency addUrgencyOfRelationType();
	public void removeUrgency();
	public Importance getImportance();
	public Importance createImportance();
	public Importance addImportanceOfRelationType();
	public void removeImportance();
	public ConfidentialLevel getConfidentialLevel();
	public ConfidentialLevel createConfidentialLevel();
	public ConfidentialLevel addConfidentialLevelOfRelationType();
	public void removeConfidentialLevel();
	public ValidTime getValidTime();
	public java.lang.String getValidTimeText();
	public ValidTime createValidTime();
	public ValidTime createValidTimeWithText(java.lang.String validTimeText);
	public AdministrationMetaGroup setValidTimeText(java.lang.String validTimeText);
	public ValidTime addValidTimeOfDatetimeMetaType();
	public ValidTime addValidTimeOfDateTimeType();
	public void removeValidTime();
	public InvalidTime getInvalidTime();
	public java.lang.String getInvalidTimeText();
	public InvalidTime createInvalidTime();
	public InvalidTime createInvalidTimeWithText(java.lang.String invalidTimeText);
	public AdministrationMetaGroup setInvalidTimeText(java.lang.String invalidTimeText);
	public InvalidTime addInvalidTimeOfDatetimeMetaType();
	public InvalidTime addInvalidTimeOfDateTimeType();
	public void removeInvalidTime();
	public RevisionRecords getRevisionRecords();
	public RevisionRecords createRevisionRecords();
	public void removeRevisionRecords();
	/**
	 * Plain add methods for every item, declared apart from the create methods; addIdOfstring
	 * keeps its lowercase name as declared.
	 */
	public MetaItemNotes addMetaItemNotes();
	public Id addId();
	public Id addIdOfStringMetaType();
	public Id addIdOfstring();
	public Status addStatus();
	public Status addStatusOfStringMetaType();
	public Provider addProvider();
	public FirstCreateTime addFirstCreateTime();
	public CurrentRevisionTime addCurrentRevisionTime();
	public ProcessPriority addProcessPriority();
	public Urgency addUrgency();
	public Importance addImportance();
	public ConfidentialLevel addConfidentialLevel();
	public ValidTime addValidTime();
	public InvalidTime addInvalidTime();
	public RevisionRecords addRevisionRecords();
	public int getType();
}
