/*
 * Declares a Person element object holding a single Name child reached without an index, alongside
 * XPath queries and updates and asXML; it has no attribute accessors.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Person extends IDom4jNodeObject
{	
  	  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    // element accessor
    
	public Name getName( );
	
	public String getNameText();
	
	public Name createName( );
	
	public Name createNameWithText( String s );
	
	/**
	 * Returns the Person rather than the Name, so a chained call continues on this element.
	 */
	public Person setNameText( String s );
	
	public Name addNameOfNameComponentType( );
	
	public Name addNameOfLocalStringMetaType( );
	
	public void removeName();
    
}
