/*
 * Declares the operations on one XML element: XPath access, serialization, content set as text,
 * CDATA or XML, and five string attributes. Names, descriptions and facets repeat and are reached
 * by int position or as raw Lists. Setters return Language so calls can be chained, and getType
 * returns an int.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Language extends IDom4jNodeObject {
	/**
	 * TOPICUSEMETATYPE is 0 and BASETOPICTYPE is 1, both int, the same type that getType returns.
	 */
	public final static int TOPICUSEMETATYPE = 0;
	public final static int BASETOPICTYPE = 1;
	/**
	 * Returns Object, and the list queries return raw List, so callers must cast the results.
	 */
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	/**
	 * Only this method, hasCDATA and setContentXML declare the checked XMLException.
	 */
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getText();
	
	public Language setText(String value);
	
	public boolean hasCDATA() throws XMLException;
	
	public String getXML();
	
	public String getXMLText();
	
	public Language setContentCDATA(String value);
	
	public Language setContentXML(String value) throws XMLException;
	
	public String getIdAttr();
	
	public Language setIdAttr(String value);
	
	public String getEidAttr();
	
	public Language setEidAttr(String value);
	
	public String getSchemeAttr();
	
	public Language setSchemeAttr(String value);
	
	public String getTopicRefAttr();
	
	public Language setTopicRefAttr(String value);
	
	public String getQNameRefAttr();
	
	public Language setQNameRefAttr(String value);
	
	/**
	 * Each repeated child kind has a no-argument remove, a positional remove and a removeAll.
	 * Names and descriptions add text getters, a text list and a WithText adder, which facets
	 * lack.
	 */
	public void removeName();
	
	public Name getName(int pos);
	
	public String getNameText(int pos);
	
	public List getNameTextList();
	
	public List getNameList();
	
	public Name addName();
	
	public Name addNameOfNameComponentType();
	
	public Name addNameOfLocalStringMetaType();
	
	public Name addNameWithText(String elementText);
	
	public void removeName(int pos);
	
	public void removeAllName();
	
	public void removeDescription();
	
	public Description getDescription(int pos);
	
	public String getDescriptionText(int pos);
	
	public List getDescriptionTextList();
	
	public List getDescriptionList();
	
	public Description addDescription();
	
	public Description addDescriptionOfNameComponentType();
	
	public Description addDescriptionOfLocalStringMetaType();
	
	public Description addDescriptionWithText(String elementText);
	
	public void removeDescription(int pos);
	
	public void removeAllDescription();
	
	public void removeFacet();
	
	public Facet getFacet(int pos);
	
	public List getFacetList();
	
	public Facet addFacet();
	
	public void removeFacet(int pos);
	
	public void removeAllFacet();
	
	public int getType();
}
