/*
 * Describes a content item that groups others. It has the same four attributes and optional
 * MetaInfo as the other content-item types, plus a GroupCI child and a ContentItemRef child. It
 * extends BaseContentItemType rather than ContentItemType.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.ContentItemRef;
import org.fenlabex.elements.GroupCI;
import org.fenlabex.elements.MetaInfo;

public interface GroupCIType extends IDom4jNodeObject, BaseContentItemType{
  public String getIdAttr();
  
  public GroupCIType setIdAttr(String param);
  
  public String getEidAttr();
  
  public GroupCIType setEidAttr(String param);
  
  public String getHrefAttr();
  
  public GroupCIType setHrefAttr(String param);
  
  public String getIsEssentialAttr();
  
  public GroupCIType setIsEssentialAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public MetaInfo getMetaInfo();
  
  public void removeMetaInfo() throws XMLException;
  
  public MetaInfo addMetaInfo();
  
  public GroupCI getGroupCI();
  
  /**
   * The GroupCI add variants differ only in the content type named in their suffix. None of the
   * GroupCI or ContentItemRef methods offers removal.
   */
  public GroupCI addGroupCIOfGroupCIType();
  
  public GroupCI addGroupCI();
  
  public GroupCI addGroupCIOfXinhuaGroupCIType();
  
  public ContentItemRef getContentItemRef();
  
  public ContentItemRef addContentItemRef();
}
