/*
 * Describes the metadata group for a key frame. It extends ImageCIMetaGroupType and redeclares the
 * inherited members, and only the id and eid setters change their return type, to
 * KeyFrameMetaGroupType. It keeps the same fourteen optional children, each with get, remove and
 * add, and adds TimeCodes and FrameFilePath in the same pattern.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.ColorType;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.FilmNumber;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.FrameFilePath;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Orientation;
import org.fenlabex.elements.PixelHeight;
import org.fenlabex.elements.PixelWidth;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.Resolution;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.TimeCodes;
import org.fenlabex.elements.WordCount;

/**
 * Because this extends ImageCIMetaGroupType, an instance can be passed anywhere an image metadata
 * group is expected, and through that interface also where CharacteristicMetaGroupType is.
 */
public interface KeyFrameMetaGroupType extends IDom4jNodeObject, ImageCIMetaGroupType{
  public String getIdAttr();
  
  /**
   * This override narrows the return type from ImageCIMetaGroupType, which Java permits as a
   * covariant return; setEidAttr does the same.
   */
  public KeyFrameMetaGroupType setIdAttr(String param);
  
  public String getEidAttr();
  
  public KeyFrameMetaGroupType setEidAttr(String param);
  
  /**
   * The query and serialisation members repeat the parent's signatures unchanged.
   */
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  /**
   * Each remove method below declares XMLException, so callers must catch it or declare it
   * themselves.
   */
  public MetaItemNotes getMetaItemNotes();
  
  public void removeMetaItemNotes() throws XMLException;
  
  public MetaItemNotes addMetaItemNotes();
  
  public Format getFormat();
  
  public void removeFormat() throws XMLException;
  
  public Format addFormat();
  
  public Rendition getRendition();
  
  public void removeRendition() throws XMLException;
  
  public Rendition addRendition();
  
  public MediaType getMediaType();
  
  public void removeMediaType() throws XMLException;
  
  public MediaType addMediaType();
  
  public WordCount getWordCount();
  
  public void removeWordCount() throws XMLException;
  
  public WordCount addWordCount();
  
  public SizeInBytes getSizeInBytes();
  
  public void removeSizeInBytes() throws XMLException;
  
  public SizeInBytes addSizeInBytes();
  
  public Encoding getEncoding();
  
  public void removeEncoding() throws XMLException;
  
  public Encoding addEncoding();
  
  public MIMEType getMIMEType();
  
  public void removeMIMEType() throws XMLException;
  
  public MIMEType addMIMEType();
  
  public ColorType getColorType();
  
  public void removeColorType() throws XMLException;
  
  public ColorType addColorType();
  
  public Orientation getOrientation();
  
  public void removeOrientation() throws XMLException;
  
  public Orientation addOrientation();
  
  public PixelWidth getPixelWidth();
  
  public void removePixelWidth() throws XMLException;
  
  public PixelWidth addPixelWidth();
  
  public PixelHeight getPixelHeight();
  
  public void removePixelHeight() throws XMLException;
  
  public PixelHeight addPixelHeight();
  
  public Resolution getResolution();
  
  public void removeResolution() throws XMLException;
  
  public Resolution addResolution();
  
  public FilmNumber getFilmNumber();
  
  public void removeFilmNumber() throws XMLException;
  
  public FilmNumber addFilmNumber();
  
  /**
   * TimeCodes and FrameFilePath are the two children not found in ImageCIMetaGroupType, and they
   * follow the same get, remove and add pattern.
   */
  public TimeCodes getTimeCodes();
  
  public void removeTimeCodes() throws XMLException;
  
  public TimeCodes addTimeCodes();
  
  public FrameFilePath getFrameFilePath();
  
  public void removeFrameFilePath() throws XMLException;
  
  public FrameFilePath addFrameFilePath();
}
