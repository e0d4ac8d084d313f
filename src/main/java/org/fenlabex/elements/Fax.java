/*
 * Declares a text-only element held as a dom4j node with no attributes or children. It is read and
 * written through the XPath and content methods, and its setters return this Fax for chaining.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * @fax
 * 
 *   
 */
public interface Fax extends IDom4jNodeObject
{
	
	
	Object getNodeByXPath(String anPath);
	java.util.List getNodesByXPath(String anPath);
	String getValueByXPath(String anPath);
	java.util.List getValuesByXPath(String anPath);
	String getXPath();
	void setValueByXPath(String anPath, String aValue) throws XMLException;
	String asXML();
	
    String getText();
    Fax setText( String aText );
    boolean hasCDATA() throws XMLException;
    String getXML() ;
    String getXMLText() ;
    Fax setContentCDATA(String aCDATA);
    /**
     * Only this setter and hasCDATA declare XMLException among the content methods, so XML input
     * needs exception handling while plain text and CDATA do not.
     */
    Fax setContentXML(String anXML) throws XMLException;
    
	
	
	
	
}
