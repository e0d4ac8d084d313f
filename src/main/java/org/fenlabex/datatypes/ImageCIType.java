/*
 * Describes an image content item that can be used wherever ContentItemType is expected. Its
 * members match GraphCIType one for one, differing only in the setters' return type.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;

public interface ImageCIType extends IDom4jNodeObject, ContentItemType{
  public String getIdAttr();
  
  public ImageCIType setIdAttr(String param);
  
  public String getEidAttr();
  
  public ImageCIType setEidAttr(String param);
  
  /**
   * href and isEssential are plain String attributes whose setters return ImageCIType for
   * chaining.
   */
  public String getHrefAttr();
  
  public ImageCIType setHrefAttr(String param);
  
  public String getIsEssentialAttr();
  
  public ImageCIType setIsEssentialAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  /**
   * MetaInfo is optional and removable, while DataContent can only be read or added.
   */
  public MetaInfo getMetaInfo();
  
  public void removeMetaInfo() throws XMLException;
  
  public MetaInfo addMetaInfo();
  
  public DataContent getDataContent();
  
  public DataContent addDataContent();
}
