/*
 * Describes a graphic content item with id, eid, href and isEssential attributes, an optional
 * MetaInfo child and a DataContent child. It can be used wherever ContentItemType is expected.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.DataContent;
import org.fenlabex.elements.MetaInfo;

public interface GraphCIType extends IDom4jNodeObject, ContentItemType{
  public String getIdAttr();
  
  public GraphCIType setIdAttr(String param);
  
  public String getEidAttr();
  
  public GraphCIType setEidAttr(String param);
  
  public String getHrefAttr();
  
  public GraphCIType setHrefAttr(String param);
  
  /**
   * isEssential is typed as a String, not a boolean.
   */
  public String getIsEssentialAttr();
  
  public GraphCIType setIsEssentialAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public MetaInfo getMetaInfo();
  
  public void removeMetaInfo() throws XMLException;
  
  public MetaInfo addMetaInfo();
  
  /**
   * DataContent has a getter and an adder but no remove method, unlike MetaInfo.
   */
  public DataContent getDataContent();
  
  public DataContent addDataContent();
}
