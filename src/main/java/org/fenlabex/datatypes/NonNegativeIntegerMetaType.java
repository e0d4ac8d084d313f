/*
 * Describes a text-valued node with id and eid attributes whose value is read and set as a String.
 * validateType returns a boolean check of that text, and the setters return
 * NonNegativeIntegerMetaType for chaining.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

public interface NonNegativeIntegerMetaType extends IDom4jNodeObject{
  public String getIdAttr();
  
  public NonNegativeIntegerMetaType setIdAttr(String param);
  
  public String getEidAttr();
  
  public NonNegativeIntegerMetaType setEidAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public String getText();
  
  public NonNegativeIntegerMetaType setText(String param);
  
  public boolean validateType();
}
