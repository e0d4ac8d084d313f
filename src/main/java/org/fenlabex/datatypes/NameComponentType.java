/*
 * Describes one language-tagged part of a name, extending LocalStringType with initial and abbrev
 * attributes held as Strings.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

public interface NameComponentType extends IDom4jNodeObject, LocalStringType{
  public String getLangAttr();
  
  public NameComponentType setLangAttr(String param);
  
  public String getInitialAttr();
  
  public NameComponentType setInitialAttr(String param);
  
  public String getAbbrevAttr();
  
  public NameComponentType setAbbrevAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public String getText();
  
  /**
   * setText returns LocalStringType, not NameComponentType, so a call chained after it loses the
   * initial and abbrev setters.
   */
  public LocalStringType setText(String param);
  
  public boolean validateType();
}
