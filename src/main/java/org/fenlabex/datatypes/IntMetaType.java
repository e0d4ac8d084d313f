/*
 * Describes a text-valued node with id and eid attributes. The text is read and written as a
 * String, not an int, and validateType returns a boolean check of it.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

public interface IntMetaType extends IDom4jNodeObject{
  public String getIdAttr();
  
  public IntMetaType setIdAttr(String param);
  
  public String getEidAttr();
  
  public IntMetaType setEidAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public String getText();
  
  public IntMetaType setText(String param);
  
  public boolean validateType();
}
