/*
 * Declares a container of Character elements with id and eid attributes; entries can be read as
 * objects or as text, by index or as raw Lists, added empty or with text, and removed singly or
 * all at once.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Holds an indexed list of Character entries. Character here is org.fenlabex.elements.Character,
 * because a same-package type takes precedence over java.lang.
 */
public interface Characters extends IDom4jNodeObject
{
     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getIdAttr();
     Characters setIdAttr(String arg);
    String getEidAttr();
     Characters setEidAttr(String arg);

   void removeCharacter();

   Character getCharacter(int index);

   String getCharacterText(int index);

   List getCharacterTextList();

   List getCharacterList();

   Character addCharacter();

   /**
    * addCharacterWithText takes the entry's text as its argument, unlike the plain addCharacter.
    */
   Character addCharacterWithText(String text);

   void removeCharacter(int index);

   void removeAllCharacter();

}
