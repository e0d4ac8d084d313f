/*
 * Declares a titles container element that declares no text accessors of its own but groups
 * repeated kicker, headLine and subHeadLine children and a single extendedTitles child reached by
 * get, create and remove. Each repeated child kind follows the same pattern: indexed get and
 * remove, lists of child objects or of their text, and add methods that create a child, optionally
 * with a particular content type or with initial text.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element titles
 * 
 */
public interface Titles extends IDom4jNodeObject {
	
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Getter Setter for Attribute id
	public String getIdAttr();
	public Titles setIdAttr(String id);
	
	
	// Getter Setter for Attribute eid
	public String getEidAttr();
	public Titles setEidAttr(String eid);
	
	
	// Getter Setter for Element kicker
	
	public void removeKicker();
	
	/**
	 * getKickerTextList returns the text of each kicker while getKickerList returns the Kicker
	 * objects; addKickerOfNameComponentType and addKickerOfLocalStringMetaType pick the child's
	 * content type when creating it.
	 */
	public Kicker getKicker(int index);
	public String getKickerText(int index);
	public java.util.List getKickerTextList();
	public java.util.List getKickerList();
	public Kicker addKicker();
	public Kicker addKickerOfNameComponentType();
	public Kicker addKickerOfLocalStringMetaType();
	/**
	 * addKickerWithText creates a kicker and sets its text in one call.
	 */
	public Kicker addKickerWithText(String text);
	public void removeKicker(int index);
	public void removeAllKicker();
	
	// Getter Setter for Element headLine
	
	public void removeHeadLine();
	
	public HeadLine getHeadLine(int index);
	public String getHeadLineText(int index);
	public java.util.List getHeadLineTextList();
	public java.util.List getHeadLineList();
	public HeadLine addHeadLine();
	public HeadLine addHeadLineOfNameComponentType();
	public HeadLine addHeadLineOfLocalStringMetaType();
	public HeadLine addHeadLineWithText(String text);
	public void removeHeadLine(int index);
	public void removeAllHeadLine();
	
	// Getter Setter for Element subHeadLine
	
	public void removeSubHeadLine();
	
	public SubHeadLine getSubHeadLine(int index);
	public String getSubHeadLineText(int index);
	public java.util.List getSubHeadLineTextList();
	public java.util.List getSubHeadLineList();
	public SubHeadLine addSubHeadLine();
	public SubHeadLine addSubHeadLineOfNameComponentType();
	public SubHeadLine addSubHeadLineOfLocalStringMetaType();
	public SubHeadLine addSubHeadLineWithText(String text);
	public void removeSubHeadLine(int index);
	public void removeAllSubHeadLine();
	
	// Getter Setter for Element extendedTitles
	
	public ExtendedTitles getExtendedTitles();
	/**
	 * createExtendedTitles adds the child, while getExtendedTitles returns a single ExtendedTitles
	 * rather than an indexed one.
	 */
	public ExtendedTitles createExtendedTitles();
	public void removeExtendedTitles();
}
