package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Inside org.fenlabex.elements this type shadows java.lang.Character. Code in this package must write
 * java.lang.Character in full to reach the standard class.
 */
public interface Character extends IDom4jNodeObject
{
     Object getNodeByXPath(String xpath);
     List getNodesByXPath(String xpath);
     String getValueByXPath(String xpath);
     List getValuesByXPath(String xpath);
     String getXPath();
     void setValueByXPath(String xpath,String value) throws XMLException;

    String asXML();
    String getText();

     Character setText(String arg); 
    boolean hasCDATA() throws  XMLException;
    String getXML();
    String getXMLText(); 
    Character setContentCDATA(String value);
    Character setContentXML(String value) throws  XMLException;

    String getIdAttr();
     Character setIdAttr(String arg);
    String getEidAttr();
     Character setEidAttr(String arg);
    boolean validateType();
     /**
      * The only type code declared here is 0, STRINGMETATYPE.
      */
     int STRINGMETATYPE=0;
}
