/*
 * Describes the element that holds an indexed list of Catalog children and one accessor slot each
 * for Envelop, Items and Relations, plus schema-version, template and template-version attributes.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface CNML extends IDom4jNodeObject
{
     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getSchemaVersionAttr();
     CNML setSchemaVersionAttr(String arg);
    String getTemplateAttr();
     CNML setTemplateAttr(String arg);
    String getTemplateVersionAttr();
     CNML setTemplateVersionAttr(String arg);

   void removeCatalog();

   Catalog getCatalog(int index);

   List getCatalogList();

   Catalog addCatalog();

   void removeCatalog(int index);

   void removeAllCatalog();

   /**
    * Envelop, Items and Relations use get, create and remove without an index, unlike the indexed
    * Catalog list above.
    */
   Envelop getEnvelop();

   Envelop createEnvelop();

   void removeEnvelop();

   Items getItems();

   Items createItems();

   void removeItems();

   Relations getRelations();

   Relations createRelations();

   void removeRelations();

}
