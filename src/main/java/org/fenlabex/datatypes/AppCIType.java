/*
 * Declares accessors for an application content item, extending ContentItemType. It has id, eid,
 * href and isEssential string attributes whose setters return this type for chaining, XPath
 * queries, XML output, and MetaInfo and DataContent child elements.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;

public interface AppCIType extends  IDom4jNodeObject, ContentItemType {

	String getIdAttr();
	AppCIType setIdAttr(String value);
	String getEidAttr();
	AppCIType setEidAttr(String value);
	String getHrefAttr();
	AppCIType setHrefAttr(String value);
	String getIsEssentialAttr();
	AppCIType setIsEssentialAttr(String value);
	
	Object getNodeByXPath(String xpath);
	List getNodesByXPath(String xpath);
	String getValueByXPath(String xpath);	
	
	//AppCIType element
	String asXML();
	
	//Access MetaInfo property
	MetaInfo getMetaInfo();
	void removeMetaInfo() throws XMLException ;
	MetaInfo addMetaInfo();
	
	//Access DataContent property
	DataContent getDataContent();
	/**
	 * DataContent has get and add but no remove method, while MetaInfo here has all three.
	 */
	DataContent addDataContent();
}
