/*
 * Declares the operations on a NameTopic XML element object. It offers XPath queries and updates
 * relative to the element, its text in plain, CDATA or XML form, string attribute accessors, and
 * repeated Name, Description and Facet children. Those children can be read by index or as lists,
 * appended with add methods and removed. Attribute and content setters return the NameTopic
 * itself, so several can be chained in one expression, while the add methods return the child type
 * for further editing.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface NameTopic extends IDom4jNodeObject
{	
  	/**
  	 * Two distinct int constants, 0 and 1, declared beside getType, which also returns an int;
  	 * compile-time constants like these are copied into calling classes, so renumbering them
  	 * requires rebuilding those callers.
  	 */
  	public static final int TOPICUSEMETATYPE = 0 ;
	public static final int BASETOPICTYPE = 1 ;
  
	public Object getNodeByXPath( String xpath );
	
	/**
	 * Returns a raw List, so the caller must cast each element; this signature does not fix the
	 * element type.
	 */
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	/**
	 * XMLException is a checked exception here, so every caller must catch or declare it.
	 */
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    public String getText( );

    public NameTopic setText( String s );

    public boolean hasCDATA( ) throws XMLException;
    
    public String getXML( );

    public String getXMLText( );
    
    public NameTopic setContentCDATA( String s );
  
    /**
     * Unlike setContentCDATA, this setter declares XMLException, so code that passes XML text must
     * handle that failure.
     */
    public NameTopic setContentXML( String s ) throws XMLException;
    
    // attribute accessor
      
    public String getIdAttr();
	
    public NameTopic setIdAttr( String s );
	
    public String getEidAttr();
	
    public NameTopic setEidAttr( String s );
	
    public String getSchemeAttr();
	
    public NameTopic setSchemeAttr( String s );
	
    public String getTopicRefAttr();
	
    public NameTopic setTopicRefAttr( String s );
	
    public String getQNameRefAttr();
	
    public NameTopic setQNameRefAttr( String s );
	
    // element accessor
    
    public void removeName( );

    /**
     * getName(int) and removeName(int) overload the no-argument forms, and Java picks these
     * indexed versions whenever an int argument is given.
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
    
	public Facet addFacet( );
	    
    public void removeFacet( int index );
    
    public void removeAllFacet( );
	
	// type accessor
	
	public int getType();
    
}
