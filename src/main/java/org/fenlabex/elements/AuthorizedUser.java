/*
 * Describes an authorized-user XML element as a node object with XPath reads and writes, asXML
 * output, id and eid attributes, and an indexed list of Principal children that can be added to,
 * read and trimmed.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AuthorizedUser extends IDom4jNodeObject
{
     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getIdAttr();
    AuthorizedUser setIdAttr(String arg);
    String getEidAttr();
    AuthorizedUser setEidAttr(String arg);

   void removePrincipal();

   Principal getPrincipal(int index);

   List getPrincipalList();

   Principal addPrincipal();

   /**
    * Besides the plain addPrincipal, three add methods are named for the person-group, person and
    * organization types of the new Principal.
    */
   Principal addPrincipalOfPersonGroupType();

   Principal addPrincipalOfPersonType();

   Principal addPrincipalOfOrganizationType();

   void removePrincipal(int index);

   void removeAllPrincipal();

}
