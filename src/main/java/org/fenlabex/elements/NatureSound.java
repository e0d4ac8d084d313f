package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * One kind code is declared, but this interface has no getType(), so BOOLEANMETATYPE cannot be
 * read back through it.
 */
public interface NatureSound extends IDom4jNodeObject
{	
  	public static final int BOOLEANMETATYPE = 0 ;
  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	/**
	 * Checked XMLException. hasCDATA and setContentXML declare it too.
	 */
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    public String getText( );

    public NatureSound setText( String s );

    public boolean hasCDATA( ) throws XMLException;
    
    public String getXML( );

    public String getXMLText( );
    
    public NatureSound setContentCDATA( String s );
  
    public NatureSound setContentXML( String s ) throws XMLException;
    
    // attribute accessor
      
    public String getIdAttr();
	
    /**
     * Returns NatureSound, so attribute setters can be chained.
     */
    public NatureSound setIdAttr( String s );
	
    public String getEidAttr();
	
    public NatureSound setEidAttr( String s );
	
    // validate methods
    
    /**
    *    
    *    Validates the content against its lexical type.
    * 
    */
    public boolean validateType(  );
    
}
