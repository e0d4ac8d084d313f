/*
 * Declares the operations on an OriginalItemSource element object, with the same shape as
 * NameTopic. It offers XPath queries and updates, text in plain, CDATA or XML form, five string
 * attributes, and repeated Name, Description and Facet children. Those children are read by index
 * or as lists, appended and removed. Attribute and content setters return the object itself for
 * chaining, and getType returns an int declared beside two int constants.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface OriginalItemSource extends IDom4jNodeObject
{	
  	/**
  	 * Distinct int constants 0 and 1; as compile-time constants they are copied into callers, so
  	 * renumbering them requires rebuilding those callers.
  	 */
  	public static final int TOPICUSEMETATYPE = 0 ;
	public static final int BASETOPICTYPE = 1 ;
  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    public String getText( );

    public OriginalItemSource setText( String s );

    public boolean hasCDATA( ) throws XMLException;
    
    public String getXML( );

    public String getXMLText( );
    
    public OriginalItemSource setContentCDATA( String s );
  
    public OriginalItemSource setContentXML( String s ) throws XMLException;
    
    // attribute accessor
      
    public String getIdAttr();
	
    public OriginalItemSource setIdAttr( String s );
	
    public String getEidAttr();
	
    public OriginalItemSource setEidAttr( String s );
	
    public String getSchemeAttr();
	
    public OriginalItemSource setSchemeAttr( String s );
	
    public String getTopicRefAttr();
	
    public OriginalItemSource setTopicRefAttr( String s );
	
    public String getQNameRefAttr();
	
    public OriginalItemSource setQNameRefAttr( String s );
	
    // element accessor
    
    public void removeName( );

    /**
     * Overloaded with the no-argument removeName above and the indexed removeName below; passing
     * an int selects the indexed forms.
     */
    public Name getName( int index );

    public String getNameText( int index );
    
    public List getNameTextList( );					

    public List getNameList( );
    
	public Name addName( );
	
	public Name addNameOfNameComponentType( );
	
	public Name addNameOfLocalStringMetaType( );
	
	public Name addNameWithText( String s );
    
    public void removeName( int index );
    
    public void removeAllName( );
    
    public void removeDescription( );

    public Description getDescription( int index );

    public String getDescriptionText( int index );
    
    public List getDescriptionTextList( );					

    public List getDescriptionList( );
    
	public Description addDescription( );
	
	public Description addDescriptionOfNameComponentType( );
	
	public Description addDescriptionOfLocalStringMetaType( );
	
	public Description addDescriptionWithText( String s );
    
    public void removeDescription( int index );
    
    public void removeAllDescription( );
    
    public void removeFacet( );

    public Facet getFacet( int index );

    public List getFacetList( );
    
	/**
	 * addFacet is the only way to append a Facet here; unlike Name and Description, Facet has no
	 * typed or WithText add form and no text getters.
	 */
	public Facet addFacet( );
	    
    public void removeFacet( int index );
    
    public void removeAllFacet( );
	
	// type accessor
	
	public int getType();
    
}
