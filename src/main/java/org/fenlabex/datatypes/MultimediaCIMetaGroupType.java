/*
 * Describes the metadata group for multimedia content items, usable where
 * CharacteristicMetaGroupType is expected. It carries id and eid attributes, the shared query
 * methods and nine optional children, each handled by get, remove and add.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Encoding;
import org.fenlabex.elements.Format;
import org.fenlabex.elements.MIMEType;
import org.fenlabex.elements.MediaFlag;
import org.fenlabex.elements.MediaType;
import org.fenlabex.elements.MetaItemNotes;
import org.fenlabex.elements.Rendition;
import org.fenlabex.elements.SizeInBytes;
import org.fenlabex.elements.WordCount;

public interface MultimediaCIMetaGroupType extends IDom4jNodeObject, CharacteristicMetaGroupType{
  /**
   * The attribute setters return MultimediaCIMetaGroupType, allowing chained calls.
   */
  public String getIdAttr();
  
  public MultimediaCIMetaGroupType setIdAttr(String param);
  
  public String getEidAttr();
  
  public MultimediaCIMetaGroupType setEidAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  /**
   * Every remove method declares XMLException, which callers must catch or declare.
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
  
  /**
   * Unlike the image and graphic groups, this one has no ColorType or Orientation children.
   */
  public Encoding getEncoding();
  
  public void removeEncoding() throws XMLException;
  
  public Encoding addEncoding();
  
  public MIMEType getMIMEType();
  
  public void removeMIMEType() throws XMLException;
  
  public MIMEType addMIMEType();
  
  /**
   * Among the metadata group interfaces here, only this one has MediaFlag; it follows the same
   * get, remove and add pattern.
   */
  public MediaFlag getMediaFlag();
  
  public void removeMediaFlag() throws XMLException;
  
  public MediaFlag addMediaFlag();
}
