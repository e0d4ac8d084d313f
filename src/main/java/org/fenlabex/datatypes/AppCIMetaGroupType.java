/*
 * Declares accessors for a characteristic metadata group of application content: id and eid
 * attributes with chainable setters, XPath queries, XML output, and a get, remove and add method
 * for each of nine child element types from MetaItemNotes to CreateTool. Its first eight element
 * types match those of AudioCIMetaGroupType, but both extend CharacteristicMetaGroupType directly
 * and neither extends the other.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.CreateTool;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;

public interface AppCIMetaGroupType extends  IDom4jNodeObject, CharacteristicMetaGroupType {

	String getIdAttr();
	/**
	 * Returns AppCIMetaGroupType so chained setter calls keep this type.
	 */
	AppCIMetaGroupType setIdAttr(String value);
	String getEidAttr();
	AppCIMetaGroupType setEidAttr(String value);
	
	Object getNodeByXPath(String xpath);
	List getNodesByXPath(String xpath);
	String getValueByXPath(String xpath);	
	
	//AppCIMetaGroupType element
	String asXML();
	
	//Access MetaItemNotes property
	MetaItemNotes getMetaItemNotes();
	void removeMetaItemNotes() throws XMLException ;
	MetaItemNotes addMetaItemNotes();
	
	//Access Format property
	Format getFormat();
	void removeFormat() throws XMLException ;
	Format addFormat();
	
	//Access Rendition property
	Rendition getRendition();
	void removeRendition() throws XMLException ;
	Rendition addRendition();
	
	//Access MediaType property
	MediaType getMediaType();
	void removeMediaType() throws XMLException ;
	MediaType addMediaType();
	
	//Access WordCount property
	WordCount getWordCount();
	void removeWordCount() throws XMLException ;
	WordCount addWordCount();
	
	//Access SizeInBytes property
	SizeInBytes getSizeInBytes();
	void removeSizeInBytes() throws XMLException ;
	SizeInBytes addSizeInBytes();
	
	//Access Encoding property
	Encoding getEncoding();
	void removeEncoding() throws XMLException ;
	Encoding addEncoding();
	
	//Access MIMEType property
	MIMEType getMIMEType();
	void removeMIMEType() throws XMLException ;
	MIMEType addMIMEType();
	
	//Access CreateTool property
	CreateTool getCreateTool();
	/**
	 * CreateTool is the one element type here that AudioCIMetaGroupType lacks; as with the others,
	 * only its remove method declares XMLException.
	 */
	void removeCreateTool() throws XMLException ;
	CreateTool addCreateTool();
}
