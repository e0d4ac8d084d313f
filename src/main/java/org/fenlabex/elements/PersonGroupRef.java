/*
 * Declares a PersonGroupRef element object with text access in plain, CDATA or XML form, XPath
 * queries and updates, and three string attributes, idref, xpath and href. Each attribute setter
 * returns the PersonGroupRef, so they can be chained.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface PersonGroupRef extends IDom4jNodeObject
{	
  	public static final int REFERENCETYPE = 0 ;
  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    public String getText( );

    public PersonGroupRef setText( String s );

    public boolean hasCDATA( ) throws XMLException;
    
    public String getXML( );

    public String getXMLText( );
    
    public PersonGroupRef setContentCDATA( String s );
  
    public PersonGroupRef setContentXML( String s ) throws XMLException;
    
    // attribute accessor
      
    public String getIdrefAttr();
	
    public PersonGroupRef setIdrefAttr( String s );
	
    /**
     * This is a different method from getXPath above: the two names differ only in the case of the
     * P, and a mistyped call compiles against the other one.
     */
    public String getXpathAttr();
	
    public PersonGroupRef setXpathAttr( String s );
	
    public String getHrefAttr();
	
    public PersonGroupRef setHrefAttr( String s );
    
}
