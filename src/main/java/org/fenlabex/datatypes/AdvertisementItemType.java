/*
 * Declares accessors for an advertisement item: XPath queries, XML output, and MetaInfo, Contents
 * and Relations child elements, extending EntityItemType. Unlike AbstractItemType it declares no
 * id or eid attribute accessors of its own, and again MetaInfo has no remove method.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;

public interface AdvertisementItemType extends  IDom4jNodeObject, EntityItemType {

	
	Object getNodeByXPath(String xpath);
	List getNodesByXPath(String xpath);
	String getValueByXPath(String xpath);	
	
	//AdvertisementItemType element
	String asXML();
	
	//Access MetaInfo property
	MetaInfo getMetaInfo();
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
