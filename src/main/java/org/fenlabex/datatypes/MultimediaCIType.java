/*
 * Describes a multimedia content item usable wherever ContentItemType is expected. It has the same
 * members as GraphCIType and ImageCIType apart from the setters' return type.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;

public interface MultimediaCIType extends IDom4jNodeObject, ContentItemType{
  public String getIdAttr();
  
  public MultimediaCIType setIdAttr(String param);
  
  public String getEidAttr();
  
  public MultimediaCIType setEidAttr(String param);
  
  public String getHrefAttr();
  
  public MultimediaCIType setHrefAttr(String param);
  
  public String getIsEssentialAttr();
  
  public MultimediaCIType setIsEssentialAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public MetaInfo getMetaInfo();
  
  public void removeMetaInfo() throws XMLException;
  
  public MetaInfo addMetaInfo();
  
  /**
   * DataContent can be read or added but has no remove method, whereas removing MetaInfo may throw
   * XMLException.
   */
  public DataContent getDataContent();
  
  public DataContent addDataContent();
}
