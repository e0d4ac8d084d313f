/*
 * Describes a container of MetaGroup children kept as an indexed list. Besides the shared query
 * and asXML methods, it only reads groups, removes them by index and appends them.
 */
package org.fenlabex.datatypes;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.elements.MetaGroup;

public interface MetaInfoType extends IDom4jNodeObject{
  public Object getNodeByXPath(String param);
  
  public List getNodesByXPath(String param);
  
  public String getValueByXPath(String param);
  
  public String asXML();
  
  public java.util.List getMetaGroupList();
  
  /**
   * The int index is a position in the list returned by getMetaGroupList.
   */
  public MetaGroup getMetaGroup(int param);
  
  public void removeMetaGroup(int param);
  
  public MetaGroup addMetaGroup();
  
  /**
   * Each addMetaGroupOf variant adds a MetaGroup built as the metadata-group type named in its
   * suffix, such as ImageCIMetaGroupType or KeyFrameMetaGroupType. The plain addMetaGroup makes no
   * type choice.
   */
  public MetaGroup addMetaGroupOfAdministrationMetaGroupType();
  
  public MetaGroup addMetaGroupOfXinhuaAdminstrativeMetaGroupType();
  
  public MetaGroup addMetaGroupOfDescriptionMetaGroupType();
  
  public MetaGroup addMetaGroupOfRightsMetaGroupType();
  
  public MetaGroup addMetaGroupOfTextCIMetaGroupType();
  
  public MetaGroup addMetaGroupOfImageCIMetaGroupType();
  
  public MetaGroup addMetaGroupOfKeyFrameMetaGroupType();
  
  public MetaGroup addMetaGroupOfGraphCIMetaGroupType();
  
  public MetaGroup addMetaGroupOfMultimediaCIMetaGroupType();
  
  public MetaGroup addMetaGroupOfAudioCIMetaGroupType();
  
  public MetaGroup addMetaGroupOfAVCIMetaGroupType();
  
  public MetaGroup addMetaGroupOfVideoCIMetaGroupType();
  
  public MetaGroup addMetaGroupOfAppCIMetaGroupType();
  
  public MetaGroup addMetaGroupOfXinhuaCharacteristicMetaGroupType();
}
