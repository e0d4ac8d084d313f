/*
 * Describes a camera-angle element whose content is text, CDATA or XML, with id, eid, scheme,
 * topicRef and qNameRef attributes and repeatable Name, Description and Facet children. Name and
 * Description can also be read as text, by index or as a list, and added with text in one call,
 * while Facet has no text shortcuts.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface CameraAngle extends IDom4jNodeObject
{

     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getText();

     /**
      * Setters return the CameraAngle, so calls can be chained; setContentXML declares
      * XMLException and needs a catch or throws clause.
      */
     CameraAngle setText(String arg); 
    boolean hasCDATA() throws  XMLException;
    String getXML();
    String getXMLText(); 
    CameraAngle setContentCDATA(String value);
    CameraAngle setContentXML(String value) throws  XMLException;

    String getIdAttr();
     CameraAngle setIdAttr(String arg);
    String getEidAttr();
     CameraAngle setEidAttr(String arg);
    String getSchemeAttr();
     CameraAngle setSchemeAttr(String arg);
    String getTopicRefAttr();
     CameraAngle setTopicRefAttr(String arg);
    String getQNameRefAttr();
     CameraAngle setQNameRefAttr(String arg);

   void removeName();

   Name getName(int index);

   String getNameText(int index);

   List getNameTextList();

   List getNameList();

   Name addName();

   Name addNameOfNameComponentType();

   Name addNameOfLocalStringMetaType();

   Name addNameWithText(String text);

   void removeName(int index);

   void removeAllName();

   /**
    * Description entries can be removed three ways: the no-argument removeDescription,
    * removeDescription with an index, and removeAllDescription.
    */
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
      * Type codes 0 and 1 are declared for comparing with the int from getType.
      */
     int TOPICUSEMETATYPE=0;
     int BASETOPICTYPE=1;
    int getType();
}
