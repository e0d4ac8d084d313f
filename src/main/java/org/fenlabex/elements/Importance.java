/*
 * Describes an element wrapped as an IDom4jNodeObject with text content, five attributes and three
 * repeating child groups: Name, Description and Facet. Each group is read by int index or as a
 * whole List, added to, and emptied one entry or all entries at a time. Name and Description also
 * have text-only reads and typed add methods. Setters return Importance for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Importance extends IDom4jNodeObject {

	/**
	 * Distinct int codes 0 and 1, compared against the int that getType returns.
	 */
	public static final int TOPICUSEMETATYPE = 0;
	public static final int BASETOPICTYPE = 1;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public Importance setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public Importance setContentCDATA(String text);
	public Importance setContentXML(String text) throws XMLException;

	public String getIdAttr();
	public Importance setIdAttr(String value);

	public String getEidAttr();
	public Importance setEidAttr(String value);

	public String getSchemeAttr();
	public Importance setSchemeAttr(String value);

	public String getTopicRefAttr();
	public Importance setTopicRefAttr(String value);

	public String getQNameRefAttr();
	public Importance setQNameRefAttr(String value);

	/**
	 * Three removal forms per group: no argument, by int index, and all entries.
	 */
	public void removeName();
	public Name getName(int index);
	public String getNameText(int index);
	/**
	 * Returns String texts, whereas getNameList returns the Name objects.
	 */
	public List getNameTextList();
	public List getNameList();
	public Name addName();
	public Name addNameOfNameComponentType();
	/**
	 * The typed add forms return a Name, just as addName does.
	 */
	public Name addNameOfLocalStringMetaType();
	public Name addNameWithText(String text);
	public void removeName(int index);
	public void removeAllName();

	public void removeDescription();
	public Description getDescription(int index);
	public String getDescriptionText(int index);
	public List getDescriptionTextList();
	public List getDescriptionList();
	public Description addDescription();
	public Description addDescriptionOfNameComponentType();
	public Description addDescriptionOfLocalStringMetaType();
	public Description addDescriptionWithText(String text);
	public void removeDescription(int index);
	public void removeAllDescription();

	public void removeFacet();
	public Facet getFacet(int index);
	public List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();

	public int getType();
	
}
