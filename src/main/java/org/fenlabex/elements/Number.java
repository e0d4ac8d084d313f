package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Its simple name shadows java.lang.Number inside this package, so other code needs the full name
 * when both are in scope.
 */
public interface Number extends IDom4jNodeObject
{	
  	/**
  	 * The only kind code, numbered 0.
  	 */
  	public static final int NONNEGATIVEINTEGERMETATYPE = 0 ;
  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    public String getText( );

    public Number setText( String s );

    public boolean hasCDATA( ) throws XMLException;
    
    public String getXML( );

    public String getXMLText( );
    
    public Number setContentCDATA( String s );
  
    /**
     * Declares the checked XMLException, which setText does not.
     */
    public Number setContentXML( String s ) throws XMLException;
    
    // attribute accessor
      
    public String getIdAttr();
	
    public Number setIdAttr( String s );
	
    public String getEidAttr();
	
    public Number setEidAttr( String s );
	
    // validate methods
    
    /**
    *    
    *    Validates the content against its lexical type.
    * 
    */
    public boolean validateType(  );
    
}
