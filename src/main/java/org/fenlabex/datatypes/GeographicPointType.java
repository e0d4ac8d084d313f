/*
 * Describes a point node that keeps longitude, latitude and altitude as three separate String
 * attributes. Each has a getter and a setter returning GeographicPointType, alongside the shared
 * query and asXML methods.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;

public interface GeographicPointType extends IDom4jNodeObject{
  public String getLongitudeAttr();
  
  public GeographicPointType setLongitudeAttr(String param);
  
  public String getLatitudeAttr();
  
  public GeographicPointType setLatitudeAttr(String param);
  
  public String getAltitudeAttr();
  
  public GeographicPointType setAltitudeAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
}
