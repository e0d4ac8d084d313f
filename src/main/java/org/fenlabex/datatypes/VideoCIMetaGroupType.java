/*
 * Declares the meta group of a video content item as a node object with id and eid attributes,
 * XPath queries and XML output, plus a get, remove and add method for each of its twenty-seven
 * child elements. A caller reads a child with get, drops it with remove, which declares
 * XMLException, and creates it with add, which returns an object of the child's element class. No
 * child is held as an indexed list.
 */
package org.fenlabex.datatypes;

import java.util.List;

/**
 * Define meta group for video content item
 */
public interface VideoCIMetaGroupType extends org.fenlabex.IDom4jNodeObject, org.fenlabex.datatypes.CharacteristicMetaGroupType {

    public String getIdAttr();

    /**
     * Setters return VideoCIMetaGroupType instead of void, so setIdAttr and setEidAttr can be
     * chained in one expression.
     */
    public VideoCIMetaGroupType setIdAttr(String value);

    public String getEidAttr();

    public VideoCIMetaGroupType setEidAttr(String value);

    /**
     * The result is typed Object, so callers cast it to whatever node type their XPath expression
     * selects.
     */
    public Object getNodeByXPath(String xpath);

    /**
     * A raw List whose items need the same cast as a getNodeByXPath result.
     */
    public List getNodesByXPath(String xpath);

    public String getValueByXPath(String xpath);

    public String asXML();

    /**
     * The first eight children, MetaItemNotes through MIMEType, use the same element classes, in
     * the same order, as TextCIMetaGroupType.
     */
    public org.fenlabex.elements.MetaItemNotes getMetaItemNotes();

    /**
     * Like every remove method in this group, this declares the checked XMLException, which the
     * caller must catch or propagate.
     */
    public void removeMetaItemNotes() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MetaItemNotes addMetaItemNotes();

    public org.fenlabex.elements.Format getFormat();

    public void removeFormat() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.Format addFormat();

    public org.fenlabex.elements.Rendition getRendition();

    public void removeRendition() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.Rendition addRendition();

    public org.fenlabex.elements.MediaType getMediaType();

    public void removeMediaType() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MediaType addMediaType();

    public org.fenlabex.elements.WordCount getWordCount();

    public void removeWordCount() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.WordCount addWordCount();

    public org.fenlabex.elements.SizeInBytes getSizeInBytes();

    public void removeSizeInBytes() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.SizeInBytes addSizeInBytes();

    public org.fenlabex.elements.Encoding getEncoding();

    public void removeEncoding() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.Encoding addEncoding();

    public org.fenlabex.elements.MIMEType getMIMEType();

    public void removeMIMEType() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MIMEType addMIMEType();

    /**
     * From MediaNumber on, the children are specific to this video group and do not appear in
     * TextCIMetaGroupType.
     */
    public org.fenlabex.elements.MediaNumber getMediaNumber();

    public void removeMediaNumber() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.MediaNumber addMediaNumber();

    /**
     * VideoStartingPoint and VideoDuration are separate element classes, each with its own get,
     * remove and add, so the interface lets each be handled apart from the other.
     */
    public org.fenlabex.elements.VideoStartingPoint getVideoStartingPoint();

    public void removeVideoStartingPoint() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.VideoStartingPoint addVideoStartingPoint();

    public org.fenlabex.elements.VideoDuration getVideoDuration();

    public void removeVideoDuration() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.VideoDuration addVideoDuration();

    public org.fenlabex.elements.Medium getMedium();

    public void removeMedium() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.Medium addMedium();

    public org.fenlabex.elements.BitRate getBitRate();

    public void removeBitRate() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.BitRate addBitRate();

    /**
     * FrameWidth and FrameHeight are likewise two distinct children rather than one combined
     * element.
     */
    public org.fenlabex.elements.FrameWidth getFrameWidth();

    public void removeFrameWidth() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.FrameWidth addFrameWidth();

    public org.fenlabex.elements.FrameHeight getFrameHeight();

    public void removeFrameHeight() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.FrameHeight addFrameHeight();

    public org.fenlabex.elements.ColorType getColorType();

    public void removeColorType() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.ColorType addColorType();

    public org.fenlabex.elements.VideoAspectRatio getVideoAspectRatio();

    public void removeVideoAspectRatio() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.VideoAspectRatio addVideoAspectRatio();

    public org.fenlabex.elements.VideoQuality getVideoQuality();

    public void removeVideoQuality() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.VideoQuality addVideoQuality();

    public org.fenlabex.elements.VideoSamplingFormat getVideoSamplingFormat();

    public void removeVideoSamplingFormat() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.VideoSamplingFormat addVideoSamplingFormat();

    /**
     * LogContent and LogTimePoint are declared as two separate children, each reached through its
     * own get method.
     */
    public org.fenlabex.elements.LogContent getLogContent();

    public void removeLogContent() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.LogContent addLogContent();

    public org.fenlabex.elements.LogTimePoint getLogTimePoint();

    public void removeLogTimePoint() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.LogTimePoint addLogTimePoint();

    /**
     * The return type is org.fenlabex.elements.System, fully qualified so it is never confused with
     * java.lang.System.
     */
    public org.fenlabex.elements.System getSystem();

    /**
     * removeSystem and addSystem use the same fully qualified org.fenlabex.elements.System type as
     * getSystem.
     */
    public void removeSystem() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.System addSystem();

    public org.fenlabex.elements.StandardRate getStandardRate();

    public void removeStandardRate() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.StandardRate addStandardRate();

    /**
     * CameraMotions, SceneRanges and CameraAngles are each reached as a single element through
     * get, not as an indexed list like the children in TopicType.
     */
    public org.fenlabex.elements.CameraMotions getCameraMotions();

    public void removeCameraMotions() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.CameraMotions addCameraMotions();

    public org.fenlabex.elements.SceneRanges getSceneRanges();

    public void removeSceneRanges() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.SceneRanges addSceneRanges();

    public org.fenlabex.elements.CameraAngles getCameraAngles();

    public void removeCameraAngles() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.CameraAngles addCameraAngles();

    /**
     * NatureSound is the last child declared, and like every child in this group it has exactly
     * one get, one remove and one add method.
     */
    public org.fenlabex.elements.NatureSound getNatureSound();

    public void removeNatureSound() throws org.fenlabex.XMLException;

    public org.fenlabex.elements.NatureSound addNatureSound();


}
