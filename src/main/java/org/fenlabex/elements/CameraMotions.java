/*
 * Describes a list container for CameraMotion entries with id and eid attributes: indexed get, a
 * raw list, a plain add and a relation-type add, and single or full removal.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface CameraMotions extends IDom4jNodeObject
{
     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getIdAttr();
     CameraMotions setIdAttr(String arg);
    String getEidAttr();
     CameraMotions setEidAttr(String arg);

   void removeCameraMotion();

   CameraMotion getCameraMotion(int index);

   List getCameraMotionList();

   CameraMotion addCameraMotion();

   /**
    * Beside the plain add, this variant is named for a relation type.
    */
   CameraMotion addCameraMotionOfRelationType();

   void removeCameraMotion(int index);

   void removeAllCameraMotion();

}
