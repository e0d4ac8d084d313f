/*
 * Describes a bit-depth element whose content is text that can also be set as CDATA or as XML,
 * with id, eid, scheme, topicRef and qNameRef attributes. Its Name, Description and Facet child
 * lists share one shape: get by index, read as a list, add, remove by index and remove all. Name
 * and Description also expose entry text by index or as a list.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface BitDepth extends IDom4jNodeObject
{

     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     /**
      * Only the XPath write, the CDATA check and the XML content setter declare the checked
      * XMLException, so only those calls need a catch or throws clause.
      */
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getText();

     BitDepth setText(String arg); 
    boolean hasCDATA() throws  XMLException;
    String getXML();
    String getXMLText(); 
    BitDepth setContentCDATA(String value);
    BitDepth setContentXML(String value) throws  XMLException;

    String getIdAttr();
     BitDepth setIdAttr(String arg);
    String getEidAttr();
     BitDepth setEidAttr(String arg);
    String getSchemeAttr();
     BitDepth setSchemeAttr(String arg);
    String getTopicRefAttr();
     BitDepth setTopicRefAttr(String arg);
    String getQNameRefAttr();
     BitDepth setQNameRefAttr(String arg);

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
      * Two type codes, 0 and 1, are declared beside getType for comparing with its int result.
      */
     int TOPICUSEMETATYPE=0;
     int BASETOPICTYPE=1;
    int getType();
}
