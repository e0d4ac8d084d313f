/*
 * Describes a catalog element with version, href and release-date attributes, one Documentation
 * child reached by get, create and remove, and an indexed list of Scheme children.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Catalog extends IDom4jNodeObject
{

     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getVersionAttr();
     Catalog setVersionAttr(String arg);
    String getHrefAttr();
     Catalog setHrefAttr(String arg);
    String getReleaseDateAttr();
     Catalog setReleaseDateAttr(String arg);

   Documentation getDocumentation();

   Documentation createDocumentation();

   void removeDocumentation();

   /**
    * Scheme removal comes in three forms: no argument, by index, and all.
    */
   void removeScheme();

   Scheme getScheme(int index);

   List getSchemeList();

   Scheme addScheme();

   void removeScheme(int index);

   void removeAllScheme();

}
