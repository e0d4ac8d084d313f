/*
 * Describes a text node with a lang attribute. The text is read and set as a String, and
 * validateType gives a boolean check. LocalStringMetaType and NameComponentType both extend this
 * interface.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

public interface LocalStringType extends IDom4jNodeObject{
  public String getLangAttr();
  
  public LocalStringType setLangAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public String getText();
  
  public LocalStringType setText(String param);
  
  public boolean validateType();
}
