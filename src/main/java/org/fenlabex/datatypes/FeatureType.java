/*
 * Describes a feature node with a kind attribute and several children: an Id, a repeatable list of
 * Line entries addressed by index, and optional Number, Total, FeatureColumns and Comment
 * children. Each optional child has its own get, remove and add trio.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.elements.Comment;
import org.fenlabex.elements.FeatureColumns;
import org.fenlabex.elements.Id;
import org.fenlabex.elements.Line;
import org.fenlabex.elements.Total;

public interface FeatureType extends IDom4jNodeObject{
  public String getKindAttr();
  
  public FeatureType setKindAttr(String param);
  
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public Id getId();
  
  public Id addId();
  
  public Id addIdOfStringMetaType();
  
  public Id addIdOfstring();
  
  public java.util.List getLineList();
  
  public Line getLine(int param);
  
  public void removeLine(int param);
  
  public Line addLine();
  
  public Line addLineOfNameComponentType();
  
  public Line addLineOfLocalStringMetaType();
  
  /**
   * Number carries its full package because the bare name would not refer to
   * org.fenlabex.elements.Number without an import.
   */
  public org.fenlabex.elements.Number getNumber();
  
  /**
   * Removing an optional child declares the checked XMLException, which callers must catch or
   * declare.
   */
  public void removeNumber() throws XMLException;
  
  public org.fenlabex.elements.Number addNumber();
  
  public Total getTotal();
  
  public void removeTotal() throws XMLException;
  
  public Total addTotal();
  
  public FeatureColumns getFeatureColumns();
  
  public void removeFeatureColumns() throws XMLException;
  
  public FeatureColumns addFeatureColumns();
  
  public Comment getComment();
  
  public void removeComment() throws XMLException;
  
  public Comment addComment();
}
