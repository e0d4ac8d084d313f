/*
 * Declares a container element for Keyword children, with id and eid attributes. Keywords are read
 * by int position, either as Keyword objects or as their text, or as raw Lists of either. They are
 * added through addKeyword or addKeywordWithText, and can be removed with no argument, by
 * position, or all at once.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Keywords extends IDom4jNodeObject {
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getIdAttr();
	
	public Keywords setIdAttr(String value);
	
	public String getEidAttr();
	
	public Keywords setEidAttr(String value);
	
	public void removeKeyword();
	
	public Keyword getKeyword(int pos);
	
	public String getKeywordText(int pos);
	
	public List getKeywordTextList();
	
	public List getKeywordList();
	
	public Keyword addKeyword();
	
	public Keyword addKeywordWithText(String elementText);
	
	public void removeKeyword(int pos);
	
	public void removeAllKeyword();
}
