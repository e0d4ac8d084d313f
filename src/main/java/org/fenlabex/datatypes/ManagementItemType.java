/*
 * Describes an item with id and eid attributes, a MetaInfo child, and optional Contents and
 * Relations children; it extends BaseItemType.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;

public interface ManagementItemType extends IDom4jNodeObject, BaseItemType{
  public String getIdAttr();
  
  /**
   * The setters return ManagementItemType, so they can be chained.
   */
  public ManagementItemType setIdAttr(String param);
  
  public String getEidAttr();
  
  public ManagementItemType setEidAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  /**
   * MetaInfo has no remove method here, unlike Contents and Relations, whose removal declares
   * XMLException.
   */
  public MetaInfo getMetaInfo();
  
  public MetaInfo addMetaInfo();
  
  public Contents getContents();
  
  public void removeContents() throws XMLException;
  
  public Contents addContents();
  
  public Relations getRelations();
  
  public void removeRelations() throws XMLException;
  
  public Relations addRelations();
}
