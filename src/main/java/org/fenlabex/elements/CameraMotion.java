/*
 * Describes a camera-motion element holding text, CDATA or XML content, id, eid, scheme, topicRef
 * and qNameRef attributes, and lists of Name, Description and Facet children. Each list is handled
 * by index, with add, remove-by-index and remove-all operations; Facet has no text shortcuts.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface CameraMotion extends IDom4jNodeObject
{

     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     /**
      * setValueByXPath declares the checked XMLException, unlike the XPath readers above it.
      */
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getText();

     CameraMotion setText(String arg); 
    boolean hasCDATA() throws  XMLException;
    String getXML();
    String getXMLText(); 
    CameraMotion setContentCDATA(String value);
    CameraMotion setContentXML(String value) throws  XMLException;

    String getIdAttr();
     CameraMotion setIdAttr(String arg);
    String getEidAttr();
     CameraMotion setEidAttr(String arg);
    String getSchemeAttr();
     CameraMotion setSchemeAttr(String arg);
    String getTopicRefAttr();
     CameraMotion setTopicRefAttr(String arg);
    String getQNameRefAttr();
     CameraMotion setQNameRefAttr(String arg);

   void removeName();

   Name getName(int index);

   String getNameText(int index);

   /**
    * getNameTextList and getNameList return raw Lists, so callers cast each element.
    */
   List getNameTextList();

   List getNameList();

   Name addName();

   Name addNameOfNameComponentType();

   Name addNameOfLocalStringMetaType();

   /**
    * addNameWithText takes the text as its argument and returns a Name; the two type-suffixed adds
    * are named for the component and local-string kinds.
    */
   Name addNameWithText(String text);

   void removeName(int index);

   void removeAllName();

   void removeDescription();

   Description getDescription(int index);

   String getDescriptionText(int index);

   List getDescriptionTextList();

   List getDescriptionList();

   Description addDescription();

   Description addDescriptionOfNameComponentType();

   Description addDescriptionOfLocalStringMetaType();

   Description addDescriptionWithText(String text);

   void removeDescription(int index);

   void removeAllDescription();

   void removeFacet();

   Facet getFacet(int index);

   List getFacetList();

   Facet addFacet();

   void removeFacet(int index);

   void removeAllFacet();
     /**
      * getType's int result can be compared with the codes 0 and 1 declared here.
      */
     int TOPICUSEMETATYPE=0;
     int BASETOPICTYPE=1;
    int getType();
}
