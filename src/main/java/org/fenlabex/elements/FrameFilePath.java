/*
 * Declares a text-only element held as a dom4j node with no attributes or children. It is read and
 * written through the XPath and content methods, and its setters return this FrameFilePath so
 * calls can be chained.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @filePath
 * 
 *   
 */
public interface FrameFilePath extends IDom4jNodeObject
{
	
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    String getText();
    FrameFilePath setText( String aText );
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    FrameFilePath setContentCDATA(String aCDATA);
    /**
     * setContentXML and hasCDATA are the content methods that declare XMLException; setText and
     * setContentCDATA do not.
     */
    FrameFilePath setContentXML(String anXML) throws XMLException;
    
	
	
	
	
}
