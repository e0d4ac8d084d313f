/*
 * Declares a Numeration element object with only XPath queries and updates, output through asXML,
 * getXML and getXMLText, and text access in plain, CDATA or XML form; it has no attribute
 * accessors and no int constants.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Numeration extends IDom4jNodeObject
{	
  	  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    public String getText( );

    public Numeration setText( String s );

    /**
     * hasCDATA declares the checked XMLException, so even this read must sit inside a try block or
     * a method that declares the exception.
     */
    public boolean hasCDATA( ) throws XMLException;
    
    public String getXML( );

    public String getXMLText( );
    
    public Numeration setContentCDATA( String s );
  
    public Numeration setContentXML( String s ) throws XMLException;
    
}
