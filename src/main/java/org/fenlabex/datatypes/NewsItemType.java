/*
 * Describes a news item with a MetaInfo child and optional Contents and Relations children,
 * extending EntityItemType.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Contents;
import org.fenlabex.elements.MetaInfo;
import org.fenlabex.elements.Relations;

public interface NewsItemType extends IDom4jNodeObject, EntityItemType{
  /**
   * No id or eid accessors are declared here, unlike ManagementItemType, and only MetaInfo lacks a
   * remove method.
   */
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public MetaInfo getMetaInfo();
  
  public MetaInfo addMetaInfo();
  
  public Contents getContents();
  
  public void removeContents() throws XMLException;
  
  public Contents addContents();
  
  public Relations getRelations();
  
  public void removeRelations() throws XMLException;
  
  public Relations addRelations();
}
