/*
 * Declares the accessors of a metadata group that covers both audio and video characteristics. It
 * has two string attributes with chainable setters, three queries that take an XPath string, XML
 * output, and a get, remove and add method for each child element type. It extends
 * AudioCIMetaGroupType, repeats every member declared there, and adds fifteen further element
 * types from VideoStartingPoint to NatureSound. Only the remove methods declare XMLException.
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
import org.fenlabex.elements.BitRate;
import org.fenlabex.elements.CameraAngles;
import org.fenlabex.elements.CameraMotions;
import org.fenlabex.elements.ColorType;
import org.fenlabex.elements.DataRate;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.FrameHeight;
import org.fenlabex.elements.FrameWidth;
import org.fenlabex.elements.LogContent;
import org.fenlabex.elements.LogTimePoint;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaNumber;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.Medium;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.NatureSound;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SceneRanges;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.StandardRate;
import org.fenlabex.elements.VideoAspectRatio;
import org.fenlabex.elements.VideoDuration;
import org.fenlabex.elements.VideoQuality;
import org.fenlabex.elements.VideoSamplingFormat;
import org.fenlabex.elements.VideoStartingPoint;
import org.fenlabex.elements.WordCount;

public interface AVCIMetaGroupType extends  IDom4jNodeObject, AudioCIMetaGroupType {

	String getIdAttr();
	/**
	 * Returns AVCIMetaGroupType rather than the AudioCIMetaGroupType that the parent's setter
	 * returns, a legal covariant narrowing, so chained calls such as setIdAttr(a).setEidAttr(b)
	 * keep the audio-video type. Any change here must stay a subtype of the parent's return type
	 * or the interface will not compile.
	 */
	AVCIMetaGroupType setIdAttr(String value);
	String getEidAttr();
	/**
	 * Same narrowing as setIdAttr, for the second string attribute.
	 */
	AVCIMetaGroupType setEidAttr(String value);
	
	/**
	 * Returns a single match typed as Object, so callers must cast to the node type they expect.
	 */
	Object getNodeByXPath(String xpath);
	/**
	 * Declared with the raw List type, so each element comes back as Object and needs a cast at
	 * the call site.
	 */
	List getNodesByXPath(String xpath);
	/**
	 * Returns the selected value as text, so callers avoid the cast that the two queries above
	 * need.
	 */
	String getValueByXPath(String xpath);	
	
	//AVCIMetaGroupType element
	String asXML();
	
	//Access MetaItemNotes property
	MetaItemNotes getMetaItemNotes();
	/**
	 * Each child element type follows the same get, remove and add triple; of the three, only
	 * remove declares XMLException.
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
	LogTimePoint addLogTimePoint();
	
	//Access VideoStartingPoint property
	VideoStartingPoint getVideoStartingPoint();
	/**
	 * VideoStartingPoint, whose getter is declared just above, begins the members that
	 * AVCIMetaGroupType adds. Every property before it repeats AudioCIMetaGroupType with an
	 * identical signature, so those repeated declarations add nothing that implementers would not
	 * already have to provide.
	 */
	void removeVideoStartingPoint() throws XMLException ;
	VideoStartingPoint addVideoStartingPoint();
	
	//Access VideoDuration property
	VideoDuration getVideoDuration();
	void removeVideoDuration() throws XMLException ;
	VideoDuration addVideoDuration();
	
	//Access BitRate property
	BitRate getBitRate();
	void removeBitRate() throws XMLException ;
	BitRate addBitRate();
	
	//Access FrameWidth property
	FrameWidth getFrameWidth();
	void removeFrameWidth() throws XMLException ;
	FrameWidth addFrameWidth();
	
	//Access FrameHeight property
	FrameHeight getFrameHeight();
	void removeFrameHeight() throws XMLException ;
	FrameHeight addFrameHeight();
	
	//Access ColorType property
	ColorType getColorType();
	void removeColorType() throws XMLException ;
	ColorType addColorType();
	
	//Access VideoAspectRatio property
	VideoAspectRatio getVideoAspectRatio();
	void removeVideoAspectRatio() throws XMLException ;
	VideoAspectRatio addVideoAspectRatio();
	
	//Access VideoQuality property
	VideoQuality getVideoQuality();
	void removeVideoQuality() throws XMLException ;
	VideoQuality addVideoQuality();
	
	//Access VideoSamplingFormat property
	VideoSamplingFormat getVideoSamplingFormat();
	void removeVideoSamplingFormat() throws XMLException ;
	VideoSamplingFormat addVideoSamplingFormat();
	
	//Access System property
	org.fenlabex.elements.System getSystem();
	/**
	 * The getter above is written fully qualified because the simple name System, with no import,
	 * resolves to java.lang.System.
	 */
	void removeSystem() throws XMLException ;
	org.fenlabex.elements.System addSystem();
	
	//Access StandardRate property
	StandardRate getStandardRate();
	void removeStandardRate() throws XMLException ;
	StandardRate addStandardRate();
	
	//Access CameraMotions property
	CameraMotions getCameraMotions();
	void removeCameraMotions() throws XMLException ;
	CameraMotions addCameraMotions();
	
	//Access SceneRanges property
	SceneRanges getSceneRanges();
	void removeSceneRanges() throws XMLException ;
	SceneRanges addSceneRanges();
	
	//Access CameraAngles property
	CameraAngles getCameraAngles();
	void removeCameraAngles() throws XMLException ;
	CameraAngles addCameraAngles();
	
	//Access NatureSound property
	NatureSound getNatureSound();
	void removeNatureSound() throws XMLException ;
	NatureSound addNatureSound();
}
