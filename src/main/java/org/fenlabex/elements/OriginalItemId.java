package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Text element with id and eid attributes.
 */
public interface OriginalItemId extends IDom4jNodeObject
{	
  	/**
  	 * The only kind code, numbered 0. No getType() reads it here.
  	 */
  	public static final int STRINGMETATYPE = 0 ;
  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    public String getText( );

    public OriginalItemId setText( String s );

    public boolean hasCDATA( ) throws XMLException;
    
    public String getXML( );

    public String getXMLText( );
    
    public OriginalItemId setContentCDATA( String s );
  
    /**
     * Checked XMLException. It is the only content setter here that declares it.
     */
    public OriginalItemId setContentXML( String s ) throws XMLException;
    
    // attribute accessor
      
    public String getIdAttr();
	
    /**
     * Setters return OriginalItemId for chaining.
     */
    public OriginalItemId setIdAttr( String s );
	
    public String getEidAttr();
	
    public OriginalItemId setEidAttr( String s );
	
    // validate methods
    
    /**
    *    
    *    Validates the content against its lexical type.
    * 
    */
    public boolean validateType(  );
    
}
