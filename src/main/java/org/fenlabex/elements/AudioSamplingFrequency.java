/*
 * Declares the wrapper for an audio sampling frequency node, with the same member set as
 * AudioQuality: XPath reads and writes, XML output, text, CDATA or XML content, five string
 * attributes, repeated Name, Description and Facet children, and an int type code. Setters return
 * an AudioSamplingFrequency for chaining.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AudioSamplingFrequency extends IDom4jNodeObject{
	/**
	 * Interface fields are implicitly public static final, so TOPICUSEMETATYPE (0) and
	 * BASETOPICTYPE (1) are constants shared by every implementation and are the codes to compare
	 * with getType.
	 */
	int TOPICUSEMETATYPE = 0;
	int BASETOPICTYPE = 1;

	/**
	 * The XPath readers come in pairs: the single forms return one Object or String, and the
	 * plural forms return a raw List whose elements the caller must cast.
	 */
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getText();
    public AudioSamplingFrequency setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public AudioSamplingFrequency setContentCDATA(String str);
	public AudioSamplingFrequency setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public AudioSamplingFrequency setIdAttr(String str);
	public String getEidAttr();
	public AudioSamplingFrequency setEidAttr(String str);
	public String getSchemeAttr();
	public AudioSamplingFrequency setSchemeAttr(String str);
	public String getTopicRefAttr();
	public AudioSamplingFrequency setTopicRefAttr(String str);
	public String getQNameRefAttr();
	public AudioSamplingFrequency setQNameRefAttr(String str);

	//@description Information about the Audio Sampling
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
	//@description Information about the Audio Sampling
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
	//@description Allows detailed information about the 
	//audio sampling rate with specific set of properties. 
	public void removeFacet();
	public Facet getFacet(int index);
	/**
	 * getFacetList returns a raw List; unlike Name and Description, Facet children have no text
	 * list, no text getter and only one add method.
	 */
	public List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();

	
	public int getType();
}
