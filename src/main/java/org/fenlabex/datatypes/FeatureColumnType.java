/*
 * Describes a node holding a Name, an optional Description and an indexed, repeatable list of
 * FeatureColumn children, plus id and eid string attributes. Its setters return FeatureColumnType,
 * so attribute updates can be chained.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Description;
import org.fenlabex.elements.FeatureColumn;
import org.fenlabex.elements.Name;

public interface FeatureColumnType extends IDom4jNodeObject, BaseFeatureColumnType{
  public String getIdAttr();
  
  public FeatureColumnType setIdAttr(String param);
  
  public String getEidAttr();
  
  public FeatureColumnType setEidAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public Name getName();
  
  /**
   * Each addName variant adds the Name child; the suffix names the content type the new Name is
   * built as, and the plain addName makes no such choice.
   */
  public Name addNameOfstring();
  
  public Name addName();
  
  public Name addNameOfLocalStringType();
  
  public Name addNameOfNameComponentType();
  
  public Name addNameOfLocalStringMetaType();
  
  public Name addNameOfPersonNameType();
  
  public Description getDescription();
  
  public void removeDescription() throws XMLException;
  
  public Description addDescription();
  
  public java.util.List getFeatureColumnList();
  
  /**
   * The int index is a position in the list returned by getFeatureColumnList, and
   * removeFeatureColumn takes the same kind of position.
   */
  public FeatureColumn getFeatureColumn(int param);
  
  public void removeFeatureColumn(int param);
  
  public FeatureColumn addFeatureColumn();
  
  public FeatureColumn addFeatureColumnOfFeatureColumnType();
}
