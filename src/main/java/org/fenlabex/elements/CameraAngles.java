/*
 * Describes a container of CameraAngle entries with id and eid attributes; entries are read by
 * index or as a raw List, added plainly or through an add named for a relation type, and removed
 * singly or all at once.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface CameraAngles extends IDom4jNodeObject
{
     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getIdAttr();
     CameraAngles setIdAttr(String arg);
    String getEidAttr();
     CameraAngles setEidAttr(String arg);

   void removeCameraAngle();

   CameraAngle getCameraAngle(int index);

   List getCameraAngleList();

   CameraAngle addCameraAngle();

   CameraAngle addCameraAngleOfRelationType();

   void removeCameraAngle(int index);

   void removeAllCameraAngle();

}
