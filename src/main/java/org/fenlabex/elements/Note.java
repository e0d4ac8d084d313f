/*
 * Declares the operations on a Note element object: XPath queries and updates, its text in plain,
 * CDATA or XML form, string id, eid and name attributes, and a validateType check of the content.
 * Its setters return the Note, so several can be chained in one expression.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Note extends IDom4jNodeObject
{	
  	/**
  	 * The only int constant declared here, 0; Note itself declares no getType method to compare it
  	 * with.
  	 */
  	public static final int CUSTOMIZEDSIMPLEMETATYPE = 0 ;
  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    public String getText( );

    public Note setText( String s );

    public boolean hasCDATA( ) throws XMLException;
    
    public String getXML( );

    public String getXMLText( );
    
    public Note setContentCDATA( String s );
  
    public Note setContentXML( String s ) throws XMLException;
    
    // attribute accessor
      
    public String getIdAttr();
	
    public Note setIdAttr( String s );
	
    public String getEidAttr();
	
    public Note setEidAttr( String s );
	
    public String getNameAttr();
	
    public Note setNameAttr( String s );
	
    // validate methods
    
    /**
    *    
    *    Validates the content against its lexical type.
    * 
    */
    public boolean validateType(  );
    
}
