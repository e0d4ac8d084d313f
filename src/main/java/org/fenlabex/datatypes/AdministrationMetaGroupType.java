/*
 * Declares accessors for an administrative metadata group: id and eid attributes, XPath queries,
 * XML output, and per-element accessors for notes, identifiers, status, provider, times, priority,
 * urgency, importance, confidentiality and revision records. Most element types have a get, remove
 * and add method. Id and Status have no remove method and instead carry extra add methods named
 * after a second type.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.ConfidentialLevel;
import org.fenlabex.elements.CurrentRevisionTime;
import org.fenlabex.elements.FirstCreateTime;
import org.fenlabex.elements.Id;
import org.fenlabex.elements.Importance;
import org.fenlabex.elements.InvalidTime;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.ProcessPriority;
import org.fenlabex.elements.Provider;
import org.fenlabex.elements.RevisionRecords;
import org.fenlabex.elements.Status;
import org.fenlabex.elements.Urgency;
import org.fenlabex.elements.ValidTime;

public interface AdministrationMetaGroupType extends  IDom4jNodeObject, BaseMetaGroupType {

	String getIdAttr();
	/**
	 * Returns AdministrationMetaGroupType, letting setIdAttr and setEidAttr calls be chained on
	 * the same group.
	 */
	AdministrationMetaGroupType setIdAttr(String value);
	String getEidAttr();
	AdministrationMetaGroupType setEidAttr(String value);
	
	Object getNodeByXPath(String xpath);
	List getNodesByXPath(String xpath);
	String getValueByXPath(String xpath);	
	
	//AdministrationMetaGroupType element
	String asXML();
	
	//Access MetaItemNotes property
	MetaItemNotes getMetaItemNotes();
	void removeMetaItemNotes() throws XMLException ;
	MetaItemNotes addMetaItemNotes();
	
	//Access Id property
	Id getId();
	/**
	 * Id has get and add but no remove here. The two add variants below, suffixed OfStringMetaType
	 * and Ofstring, also return Id, and in this interface their names are all that tells them
	 * apart.
	 */
	Id addId();
	
	//Access Id property array
	Id addIdOfStringMetaType();
	
	//Access Id property array
	Id addIdOfstring();
	
	//Access Status property
	Status getStatus();
	/**
	 * Status, like Id, has no remove method, and its extra add variant also returns Status.
	 */
	Status addStatus();
	
	//Access Status property array
	Status addStatusOfStringMetaType();
	
	//Access Provider property
	Provider getProvider();
	/**
	 * From Provider on, each element type has the full get, remove and add triple, with only
	 * remove declaring XMLException.
	 */
	void removeProvider() throws XMLException ;
	Provider addProvider();
	
	//Access FirstCreateTime property
	FirstCreateTime getFirstCreateTime();
	void removeFirstCreateTime() throws XMLException ;
	FirstCreateTime addFirstCreateTime();
	
	//Access CurrentRevisionTime property
	CurrentRevisionTime getCurrentRevisionTime();
	void removeCurrentRevisionTime() throws XMLException ;
	CurrentRevisionTime addCurrentRevisionTime();
	
	//Access ProcessPriority property
	ProcessPriority getProcessPriority();
	void removeProcessPriority() throws XMLException ;
	ProcessPriority addProcessPriority();
	
	//Access Urgency property
	Urgency getUrgency();
	void removeUrgency() throws XMLException ;
	Urgency addUrgency();
	
	//Access Importance property
	Importance getImportance();
	void removeImportance() throws XMLException ;
	Importance addImportance();
	
	//Access ConfidentialLevel property
	ConfidentialLevel getConfidentialLevel();
	void removeConfidentialLevel() throws XMLException ;
	ConfidentialLevel addConfidentialLevel();
	
	//Access ValidTime property
	ValidTime getValidTime();
	void removeValidTime() throws XMLException ;
	ValidTime addValidTime();
	
	//Access InvalidTime property
	InvalidTime getInvalidTime();
	void removeInvalidTime() throws XMLException ;
	InvalidTime addInvalidTime();
	
	//Access RevisionRecords property
	RevisionRecords getRevisionRecords();
	void removeRevisionRecords() throws XMLException ;
	RevisionRecords addRevisionRecords();
}
