/*
 * Declares an Operation element object that has no text accessors. It offers only XPath queries
 * and updates, asXML, and getter and setter pairs for eleven string attributes. Each setter
 * returns the Operation, so attributes can be set in one chained expression, for example
 * op.setEidAttr(a).setImportanceAttr(b).
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Operation extends IDom4jNodeObject
{	
  	  
	public Object getNodeByXPath( String xpath );
	
	public List getNodesByXPath( String xpath );
  
    // content value of return the first node and attrValue of the first attr node
    public String getValueByXPath( String xpath );
	    
	public List getValuesByXPath( String xpath );
  
	public String getXPath( );
	
	public void setValueByXPath( String xpath, String value ) throws XMLException;
	  
    public String asXML();		    
	
    
    // attribute accessor
      
    public String getDidAttr();
	
    public Operation setDidAttr( String s );
	
    public String getEidAttr();
	
    public Operation setEidAttr( String s );
	
    public String getNormalNameAttr();
	
    public Operation setNormalNameAttr( String s );
	
    public String getGlossaryAttr();
	
    public Operation setGlossaryAttr( String s );
	
    public String getSchemeAttr();
	
    public Operation setSchemeAttr( String s );
	
    public String getTopicRefAttr();
	
    public Operation setTopicRefAttr( String s );
	
    public String getSpecifiedByAttr();
	
    public Operation setSpecifiedByAttr( String s );
	
    public String getImportanceAttr();
	
    public Operation setImportanceAttr( String s );
	
    public String getConfidenceAttr();
	
    public Operation setConfidenceAttr( String s );
	
    public String getHowPresentAttr();
	
    public Operation setHowPresentAttr( String s );
	
    /**
     * The date-time attribute is passed and returned as a plain String; this signature imposes no
     * format, so any parsing is left to the caller.
     */
    public String getDateTimeAttr();
	
    public Operation setDateTimeAttr( String s );
    
}
