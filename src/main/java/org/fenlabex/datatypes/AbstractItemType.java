/*
 * Declares accessors for an item made of MetaInfo, Contents and Relations child elements. It also
 * declares two string attributes with chainable setters, three XPath queries and XML output, and
 * it extends DescriptionItemType.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;

public interface AbstractItemType extends IDom4jNodeObject, DescriptionItemType {

	String getIdAttr();
	AbstractItemType setIdAttr(String value);
	String getEidAttr();
	AbstractItemType setEidAttr(String value);
	
	Object getNodeByXPath(String xpath);
	List getNodesByXPath(String xpath);
	String getValueByXPath(String xpath);	
	
	//AbstractItemType element
	String asXML();
	
	//Access MetaInfo property
	MetaInfo getMetaInfo();
	/**
	 * MetaInfo has get and add but, unlike Contents and Relations, no remove method here.
	 */
	MetaInfo addMetaInfo();
	
	//Access Contents property
	Contents getContents();
	void removeContents() throws XMLException ;
	Contents addContents();
	
	//Access Relations property
	Relations getRelations();
	void removeRelations() throws XMLException ;
	Relations addRelations();
}
