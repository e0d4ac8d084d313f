/*
 * Describes a language-tagged text node that also carries id and eid attributes, extending
 * LocalStringType.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

public interface LocalStringMetaType extends IDom4jNodeObject, LocalStringType{
  public String getLangAttr();
  
  public LocalStringMetaType setLangAttr(String param);
  
  public String getIdAttr();
  
  public LocalStringMetaType setIdAttr(String param);
  
  public String getEidAttr();
  
  public LocalStringMetaType setEidAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public String getText();
  
  /**
   * setText still returns LocalStringType rather than LocalStringMetaType, so a call chained after
   * it sees only the parent's members.
   */
  public LocalStringType setText(String param);
  
  public boolean validateType();
}
