/*
 * Declares the wrapper for an audio quality node, whose members match AudioChannelFormat and
 * Audience one for one and differ only in the return type of the chained setters. It offers XPath
 * reads and writes, XML output, text, CDATA or XML content, five string attributes, repeated Name,
 * Description and Facet children, and an int type code.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AudioQuality extends IDom4jNodeObject{
	/**
	 * The two int codes, 0 and 1, are implicitly public static final and are the only values this
	 * interface names for comparison with getType.
	 */
	int TOPICUSEMETATYPE = 0;
	int BASETOPICTYPE = 1;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getText();
    public AudioQuality setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public AudioQuality setContentCDATA(String str);
	public AudioQuality setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public AudioQuality setIdAttr(String str);
	public String getEidAttr();
	public AudioQuality setEidAttr(String str);
	public String getSchemeAttr();
	public AudioQuality setSchemeAttr(String str);
	public String getTopicRefAttr();
	public AudioQuality setTopicRefAttr(String str);
	public String getQNameRefAttr();
	public AudioQuality setQNameRefAttr(String str);

	//@description Information about the audio quality
	public void removeName();
	public Name getName(int index);
	public String getNameText(int index);
	public List getNameTextList();
	public List getNameList();
	/**
	 * Add methods return the created Name so the caller can fill it in afterwards; addNameWithText
	 * takes its text in the same call.
	 */
	public Name addName();
	public Name addNameOfNameComponentType();
	public Name addNameOfLocalStringMetaType();
	public Name addNameWithText(String str);
	/**
	 * removeName(int) targets one child by position, while removeAllName targets all of them.
	 */
	public void removeName(int index);
	public void removeAllName();
	//@description Information about the audio quality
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
	//@description Allows detailed information about the audio quality
	//with specific set of properties. 
	public void removeFacet();
	public Facet getFacet(int index);
	public List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();

	
	public int getType();
}
