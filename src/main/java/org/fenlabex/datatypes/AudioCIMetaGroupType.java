/*
 * Declares accessors for a characteristic metadata group of audio content: id and eid attributes
 * whose setters return this type for chaining, three XPath queries, XML output, and a get, remove
 * and add method for each of twenty-one child element types. The first eight, MetaItemNotes to
 * MIMEType, are the same types AppCIMetaGroupType uses. The rest cover media number, medium,
 * timing, sampling, bit depth, data rate, quality, channels and logging. AVCIMetaGroupType extends
 * this interface and redeclares all of it.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.AudioChannelContents;
import org.fenlabex.elements.AudioChannelFormat;
import org.fenlabex.elements.AudioChannelNumber;
import org.fenlabex.elements.AudioDuration;
import org.fenlabex.elements.AudioQuality;
import org.fenlabex.elements.AudioSamplingFrequency;
import org.fenlabex.elements.AudioStartingPoint;
import org.fenlabex.elements.BitDepth;
import org.fenlabex.elements.DataRate;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.LogContent;
import org.fenlabex.elements.LogTimePoint;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaNumber;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.Medium;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;

public interface AudioCIMetaGroupType extends  IDom4jNodeObject, CharacteristicMetaGroupType {

	String getIdAttr();
	/**
	 * AVCIMetaGroupType redeclares this setter returning AVCIMetaGroupType, so this return type
	 * must stay a supertype of that one, or that interface stops compiling.
	 */
	AudioCIMetaGroupType setIdAttr(String value);
	String getEidAttr();
	AudioCIMetaGroupType setEidAttr(String value);
	
	/**
	 * Returns a single match as Object; the raw List from getNodesByXPath likewise yields Object
	 * elements, so both need casts at the call site.
	 */
	Object getNodeByXPath(String xpath);
	List getNodesByXPath(String xpath);
	String getValueByXPath(String xpath);	
	
	//AudioCIMetaGroupType element
	String asXML();
	
	//Access MetaItemNotes property
	MetaItemNotes getMetaItemNotes();
	/**
	 * Every element type here follows this triple; only remove declares XMLException, so get and
	 * add calls carry no declared exception.
	 */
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
	
	//Access MediaNumber property
	MediaNumber getMediaNumber();
	/**
	 * MediaNumber starts the element types that AppCIMetaGroupType does not declare.
	 * AVCIMetaGroupType repeats all these signatures, so a changed return type here must stay a
	 * supertype of the one declared there.
	 */
	void removeMediaNumber() throws XMLException ;
	MediaNumber addMediaNumber();
	
	//Access AudioStartingPoint property
	AudioStartingPoint getAudioStartingPoint();
	void removeAudioStartingPoint() throws XMLException ;
	AudioStartingPoint addAudioStartingPoint();
	
	//Access AudioDuration property
	AudioDuration getAudioDuration();
	void removeAudioDuration() throws XMLException ;
	AudioDuration addAudioDuration();
	
	//Access Medium property
	Medium getMedium();
	void removeMedium() throws XMLException ;
	Medium addMedium();
	
	//Access AudioSamplingFrequency property
	AudioSamplingFrequency getAudioSamplingFrequency();
	void removeAudioSamplingFrequency() throws XMLException ;
	AudioSamplingFrequency addAudioSamplingFrequency();
	
	//Access BitDepth property
	BitDepth getBitDepth();
	void removeBitDepth() throws XMLException ;
	BitDepth addBitDepth();
	
	//Access DataRate property
	DataRate getDataRate();
	void removeDataRate() throws XMLException ;
	DataRate addDataRate();
	
	//Access AudioQuality property
	AudioQuality getAudioQuality();
	void removeAudioQuality() throws XMLException ;
	AudioQuality addAudioQuality();
	
	//Access AudioChannelNumber property
	AudioChannelNumber getAudioChannelNumber();
	void removeAudioChannelNumber() throws XMLException ;
	AudioChannelNumber addAudioChannelNumber();
	
	//Access AudioChannelFormat property
	AudioChannelFormat getAudioChannelFormat();
	void removeAudioChannelFormat() throws XMLException ;
	AudioChannelFormat addAudioChannelFormat();
	
	//Access AudioChannelContents property
	AudioChannelContents getAudioChannelContents();
	void removeAudioChannelContents() throws XMLException ;
	AudioChannelContents addAudioChannelContents();
	
	//Access LogContent property
	LogContent getLogContent();
	void removeLogContent() throws XMLException ;
	LogContent addLogContent();
	
	//Access LogTimePoint property
	LogTimePoint getLogTimePoint();
	void removeLogTimePoint() throws XMLException ;
	/**
	 * LogTimePoint is the last element type here; AVCIMetaGroupType continues the list with its
	 * video types.
	 */
	LogTimePoint addLogTimePoint();
}
