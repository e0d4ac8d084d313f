/*
 * Declares a container of Note children, with XPath queries and updates plus indexed, list, add
 * and remove access to its Note elements. getNoteText and getNoteTextList return a Note's text as
 * Strings without the caller fetching the Note object. addNoteWithText takes the text as an
 * argument, unlike addNote.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Notes extends IDom4jNodeObject
{	
  	public static final int NOTESTYPE = 0 ;
  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    // element accessor
    
    public void removeNote( );

    public Note getNote( int index );

    public String getNoteText( int index );
    
    public List getNoteTextList( );					

    public List getNoteList( );
    
	public Note addNote( );
	
	public Note addNoteWithText( String s );
    
    public void removeNote( int index );
    
    public void removeAllNote( );
    
	
}
