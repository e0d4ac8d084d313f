/*
 * Describes a characteristic meta-group element: text, CDATA or XML content, id and eid
 * attributes, and a large set of single children, each reached without an index. The first
 * children, MetaItemNotes through MIMEType, use get, create and remove methods that declare no
 * exception; some add a relation-type add, and Rendition, WordCount and SizeInBytes add text
 * shortcuts. Each child from ParaMode on uses get, add and a remove that declares XMLException.
 * Ten type codes, 0 to 9, are declared for comparing with getType.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface CharacteristicMetaGroup extends IDom4jNodeObject
{
     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     /**
      * setValueByXPath, hasCDATA and setContentXML are the content methods that declare
      * XMLException.
      */
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getText();

     /**
      * Content setters return the CharacteristicMetaGroup, so calls can be chained.
      */
     CharacteristicMetaGroup setText(String arg); 
    boolean hasCDATA() throws  XMLException;
    String getXML();
    String getXMLText(); 
    CharacteristicMetaGroup setContentCDATA(String value);
    CharacteristicMetaGroup setContentXML(String value) throws  XMLException;

    String getIdAttr();
     CharacteristicMetaGroup setIdAttr(String arg);
    String getEidAttr();
     CharacteristicMetaGroup setEidAttr(String arg);

   /**
    * MetaItemNotes has both createMetaItemNotes and addMetaItemNotes, the latter declared further
    * down with the other plain add methods; the interface does not say how the two differ.
    */
   MetaItemNotes getMetaItemNotes();

   MetaItemNotes createMetaItemNotes();

   void removeMetaItemNotes();

   /**
    * getFormat and createFormat take no index, so this interface exposes one Format per group.
    */
   Format getFormat();

   Format createFormat();

   /**
    * Format, MediaType, Encoding and MIMEType each have an extra add named for a relation type,
    * next to their create and plain add.
    */
   Format addFormatOfRelationType();

   void removeFormat();

   Rendition getRendition();
   /**
    * Rendition, WordCount and SizeInBytes add text shortcuts: a text getter, a create that takes
    * the text, and a setter that returns the group, so it chains with the group's other setters.
    */
   String getRenditionText();

   Rendition createRendition();
   Rendition createRenditionWithText(String text);
   CharacteristicMetaGroup setRenditionText(String text);

   void removeRendition();

   MediaType getMediaType();

   MediaType createMediaType();

   MediaType addMediaTypeOfRelationType();

   void removeMediaType();

   WordCount getWordCount();
   String getWordCountText();

   WordCount createWordCount();
   WordCount createWordCountWithText(String text);
   CharacteristicMetaGroup setWordCountText(String text);

   void removeWordCount();

   SizeInBytes getSizeInBytes();
   String getSizeInBytesText();

   SizeInBytes createSizeInBytes();
   SizeInBytes createSizeInBytesWithText(String text);
   CharacteristicMetaGroup setSizeInBytesText(String text);

   void removeSizeInBytes();

   Encoding getEncoding();

   Encoding createEncoding();

   Encoding addEncodingOfRelationType();

   void removeEncoding();

   MIMEType getMIMEType();

   MIMEType createMIMEType();

   MIMEType addMIMETypeOfRelationType();

   void removeMIMEType();

   /**
    * Plain add methods for the first eight children, each returning the child type; they sit apart
    * from the create methods declared above.
    */
   MetaItemNotes addMetaItemNotes();

   Format addFormat();

   Rendition addRendition();

   MediaType addMediaType();

   WordCount addWordCount();

   SizeInBytes addSizeInBytes();

   Encoding addEncoding();

   MIMEType addMIMEType();

   /**
    * From here on each child has a getter, a remove that declares the checked XMLException, and an
    * add; none has a create method or text shortcut.
    */
   ParaMode getParaMode();

   void removeParaMode() throws  XMLException;

   ParaMode addParaMode();

   MaxWordsOfLine getMaxWordsOfLine();

   void removeMaxWordsOfLine() throws  XMLException;

   MaxWordsOfLine addMaxWordsOfLine();

   LineCount getLineCount();

   void removeLineCount() throws  XMLException;

   LineCount addLineCount();

   IsCDATA getIsCDATA();

   void removeIsCDATA() throws  XMLException;

   IsCDATA addIsCDATA();

   IsMonospaced getIsMonospaced();

   void removeIsMonospaced() throws  XMLException;

   IsMonospaced addIsMonospaced();

   /**
    * ColorType's own interface declares three string constants for its values: Color,
    * BlackAndWhite and Red.
    */
   ColorType getColorType();

   void removeColorType() throws  XMLException;

   ColorType addColorType();

   Orientation getOrientation();

   void removeOrientation() throws  XMLException;

   Orientation addOrientation();

   PixelWidth getPixelWidth();

   void removePixelWidth() throws  XMLException;

   PixelWidth addPixelWidth();

   PixelHeight getPixelHeight();

   void removePixelHeight() throws  XMLException;

   PixelHeight addPixelHeight();

   Resolution getResolution();

   void removeResolution() throws  XMLException;

   Resolution addResolution();

   FilmNumber getFilmNumber();

   void removeFilmNumber() throws  XMLException;

   FilmNumber addFilmNumber();

   TimeCodes getTimeCodes();

   void removeTimeCodes() throws  XMLException;

   TimeCodes addTimeCodes();

   FrameFilePath getFrameFilePath();

   void removeFrameFilePath() throws  XMLException;

   FrameFilePath addFrameFilePath();

   Ratio getRatio();

   void removeRatio() throws  XMLException;

   Ratio addRatio();

   MediaFlag getMediaFlag();

   void removeMediaFlag() throws  XMLException;

   MediaFlag addMediaFlag();

   MediaNumber getMediaNumber();

   void removeMediaNumber() throws  XMLException;

   MediaNumber addMediaNumber();

   /**
    * The audio children run from AudioStartingPoint through AudioChannelContents; the video
    * children start at VideoStartingPoint.
    */
   AudioStartingPoint getAudioStartingPoint();

   void removeAudioStartingPoint() throws  XMLException;

   AudioStartingPoint addAudioStartingPoint();

   AudioDuration getAudioDuration();

   void removeAudioDuration() throws  XMLException;

   AudioDuration addAudioDuration();

   Medium getMedium();

   void removeMedium() throws  XMLException;

   Medium addMedium();

   AudioSamplingFrequency getAudioSamplingFrequency();

   void removeAudioSamplingFrequency() throws  XMLException;

   AudioSamplingFrequency addAudioSamplingFrequency();

   BitDepth getBitDepth();

   void removeBitDepth() throws  XMLException;

   BitDepth addBitDepth();

   DataRate getDataRate();

   void removeDataRate() throws  XMLException;

   DataRate addDataRate();

   AudioQuality getAudioQuality();

   void removeAudioQuality() throws  XMLException;

   AudioQuality addAudioQuality();

   AudioChannelNumber getAudioChannelNumber();

   void removeAudioChannelNumber() throws  XMLException;

   AudioChannelNumber addAudioChannelNumber();

   AudioChannelFormat getAudioChannelFormat();

   void removeAudioChannelFormat() throws  XMLException;

   AudioChannelFormat addAudioChannelFormat();

   AudioChannelContents getAudioChannelContents();

   void removeAudioChannelContents() throws  XMLException;

   AudioChannelContents addAudioChannelContents();

   LogContent getLogContent();

   void removeLogContent() throws  XMLException;

   LogContent addLogContent();

   LogTimePoint getLogTimePoint();

   void removeLogTimePoint() throws  XMLException;

   LogTimePoint addLogTimePoint();

   VideoStartingPoint getVideoStartingPoint();

   void removeVideoStartingPoint() throws  XMLException;

   VideoStartingPoint addVideoStartingPoint();

   VideoDuration getVideoDuration();

   void removeVideoDuration() throws  XMLException;

   VideoDuration addVideoDuration();

   BitRate getBitRate();

   void removeBitRate() throws  XMLException;

   BitRate addBitRate();

   FrameWidth getFrameWidth();

   void removeFrameWidth() throws  XMLException;

   FrameWidth addFrameWidth();

   FrameHeight getFrameHeight();

   void removeFrameHeight() throws  XMLException;

   FrameHeight addFrameHeight();

   VideoAspectRatio getVideoAspectRatio();

   void removeVideoAspectRatio() throws  XMLException;

   VideoAspectRatio addVideoAspectRatio();

   VideoQuality getVideoQuality();

   void removeVideoQuality() throws  XMLException;

   VideoQuality addVideoQuality();

   VideoSamplingFormat getVideoSamplingFormat();

   void removeVideoSamplingFormat() throws  XMLException;

   VideoSamplingFormat addVideoSamplingFormat();

   /**
    * Here System is org.fenlabex.elements.System. Inside this package it shadows java.lang.System, so
    * calls such as System.out need the full java.lang name.
    */
   System getSystem();

   void removeSystem() throws  XMLException;

   System addSystem();

   StandardRate getStandardRate();

   void removeStandardRate() throws  XMLException;

   StandardRate addStandardRate();

   /**
    * CameraMotions and CameraAngles return the list containers declared by those types, so entries
    * are added on the returned object rather than here.
    */
   CameraMotions getCameraMotions();

   void removeCameraMotions() throws  XMLException;

   CameraMotions addCameraMotions();

   SceneRanges getSceneRanges();

   void removeSceneRanges() throws  XMLException;

   SceneRanges addSceneRanges();

   CameraAngles getCameraAngles();

   void removeCameraAngles() throws  XMLException;

   CameraAngles addCameraAngles();

   NatureSound getNatureSound();

   void removeNatureSound() throws  XMLException;

   NatureSound addNatureSound();

   CreateTool getCreateTool();

   void removeCreateTool() throws  XMLException;

   CreateTool addCreateTool();

    /**
     * The ten codes run from 0 to 9 with no gaps, so a switch on getType can list each one as a
     * case.
     */
    int CHARACTERISTICMETAGROUPTYPE=0;
    int TEXTCIMETAGROUPTYPE=1;
    int IMAGECIMETAGROUPTYPE=2;
    int KEYFRAMEMETAGROUPTYPE=3;
    int GRAPHCIMETAGROUPTYPE=4;
    int MULTIMEDIACIMETAGROUPTYPE=5;
    int AUDIOCIMETAGROUPTYPE=6;
    int AVCIMETAGROUPTYPE=7;
    int VIDEOCIMETAGROUPTYPE=8;
    int APPCIMETAGROUPTYPE=9;
    /**
     * getType returns a plain int, so any value compiles; a switch over the codes above needs a
     * default branch for values outside 0 to 9.
     */
    int getType();
}
