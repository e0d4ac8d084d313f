/*
 * Declares an Orientation element object with text access in plain, CDATA or XML form, XPath
 * queries and updates, id and eid attributes, and a validateType check of the content. It also
 * holds three string constants.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.StringMetaType;

public interface Orientation extends IDom4jNodeObject
{	
  	/**
  	 * Compile-time String constants are inlined into calling classes, so changing these values
  	 * requires rebuilding the code that uses them.
  	 */
  	public static final String ENUM_0 = "Landscape" ;
	public static final String ENUM_1 = "Portrait" ;
	public static final String ENUM_2 = "Square" ;
	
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

    public Orientation setText( String s );

    public boolean hasCDATA( ) throws XMLException;
    
    public String getXML( );

    public String getXMLText( );
    
    /**
     * Returns the Orientation, so content and text setters can be chained on this element.
     */
    public Orientation setContentCDATA( String s );
  
    public Orientation setContentXML( String s ) throws XMLException;
    
    // attribute accessor
      
    public String getIdAttr();
	
    /**
     * Returns a StringMetaType rather than an Orientation, so a chained call after it sees only
     * StringMetaType's methods; setEidAttr below does the same.
     */
    public StringMetaType setIdAttr( String s );
	
    public String getEidAttr();
	
    public StringMetaType setEidAttr( String s );
	
    // validate methods
    
    /**
    *    
    *    Validates the content against its lexical type.
    * 
    */
    public boolean validateType(  );
    
}
