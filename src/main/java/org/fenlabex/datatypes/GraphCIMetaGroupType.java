/*
 * Describes a metadata group for graphic content items; through CharacteristicMetaGroupType it can
 * stand wherever that broader type is expected. Apart from the id and eid attributes and the
 * shared query methods, every child here is optional. Each child is handled by the same three
 * calls: get, remove, which declares XMLException, and add.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.ColorType;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Orientation;
import org.fenlabex.elements.Ratio;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;

public interface GraphCIMetaGroupType extends IDom4jNodeObject, CharacteristicMetaGroupType{
  /**
   * setIdAttr and setEidAttr return GraphCIMetaGroupType, so attribute updates can be chained.
   */
  public String getIdAttr();
  
  public GraphCIMetaGroupType setIdAttr(String param);
  
  public String getEidAttr();
  
  public GraphCIMetaGroupType setEidAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  /**
   * Each child below follows one pattern: get reads the child, add creates one and returns it, and
   * remove deletes it and may throw XMLException.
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
  
  /**
   * Ratio is the only child here that ImageCIMetaGroupType lacks; every other child in this
   * interface also appears there.
   */
  public Ratio getRatio();
  
  public void removeRatio() throws XMLException;
  
  public Ratio addRatio();
}
