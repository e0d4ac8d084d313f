/*
 * Declares what an Audience node wrapper offers on top of IDom4jNodeObject: XPath reads and
 * writes, XML output, text, CDATA or XML content, five string attributes, three repeated child
 * kinds (Name, Description, Facet) and an int type code. Attribute and content setters return an
 * Audience, so calls can be chained. Add methods return the new child for further editing.
 * Children are reached by an int position. The list getters return raw Lists, whose elements come
 * back as Object and must be cast by the caller.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface Audience extends IDom4jNodeObject{
	/**
	 * Interface fields are implicitly public static final, so these two codes, 0 and 1, are
	 * constants shared by every implementation and are the only int codes named next to getType.
	 */
	int TOPICUSEMETATYPE = 0;
	int BASETOPICTYPE = 1;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	/**
	 * Writing through an XPath, like setting XML content, declares XMLException, which the caller
	 * has to be ready for.
	 */
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getText();
    public Audience setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public Audience setContentCDATA(String str);
	public Audience setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public Audience setIdAttr(String str);
	public String getEidAttr();
	public Audience setEidAttr(String str);
	public String getSchemeAttr();
	public Audience setSchemeAttr(String str);
	public String getTopicRefAttr();
	public Audience setTopicRefAttr(String str);
	public String getQNameRefAttr();
	public Audience setQNameRefAttr(String str);

	//@description Information about the conditions of use and type of audience. 
	public void removeName();
	public Name getName(int index);
	public String getNameText(int index);
	public List getNameTextList();
	public List getNameList();
	public Name addName();
	public Name addNameOfNameComponentType();
	public Name addNameOfLocalStringMetaType();
	public Name addNameWithText(String str);
	public void removeName(int index);
	public void removeAllName();
	//@description Information about the conditions of use and type of audience. 
	public void removeDescription();
	public Description getDescription(int index);
	public String getDescriptionText(int index);
	public List getDescriptionTextList();
	public List getDescriptionList();
	public Description addDescription();
	public Description addDescriptionOfNameComponentType();
	public Description addDescriptionOfLocalStringMetaType();
	public Description addDescriptionWithText(String str);
	public void removeDescription(int index);
	public void removeAllDescription();
	//@description Allows grouping of types of audience. 
	public void removeFacet();
	public Facet getFacet(int index);
	public List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();

	
	public int getType();
}
