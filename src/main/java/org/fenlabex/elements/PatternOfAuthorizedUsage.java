/*
 * Declares a PatternOfAuthorizedUsage element object with text access in plain, CDATA or XML form
 * and XPath queries and updates. It also has lang, id and eid string attributes, a validateType
 * check of the content, and a getType accessor declared beside two int constants.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface PatternOfAuthorizedUsage extends IDom4jNodeObject
{	
  	/**
  	 * Distinct int constants 0 and 1, declared beside getType, which also returns an int.
  	 */
  	public static final int LOCALSTRINGMETATYPE = 0 ;
	public static final int LOCALSTRINGTYPE = 1 ;
  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    public String getText( );

    public PatternOfAuthorizedUsage setText( String s );

    public boolean hasCDATA( ) throws XMLException;
    
    public String getXML( );

    public String getXMLText( );
    
    public PatternOfAuthorizedUsage setContentCDATA( String s );
  
    public PatternOfAuthorizedUsage setContentXML( String s ) throws XMLException;
    
    // attribute accessor
      
    public String getLangAttr();
	
    /**
     * Returns the same object, so setLangAttr, setIdAttr and setEidAttr can be chained; the
     * language value is a plain String with no format fixed by this signature.
     */
    public PatternOfAuthorizedUsage setLangAttr( String s );
	
    public String getIdAttr();
	
    public PatternOfAuthorizedUsage setIdAttr( String s );
	
    public String getEidAttr();
	
    public PatternOfAuthorizedUsage setEidAttr( String s );
	
    // validate methods
    
    /**
    *    
    *    Validates the content against its lexical type.
    * 
    */
    public boolean validateType(  );
	
	// type accessor
	
	public int getType();
    
}
