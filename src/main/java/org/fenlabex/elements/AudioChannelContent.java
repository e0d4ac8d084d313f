/*
 * Declares the wrapper for an audio channel content node: XPath reads and writes, XML output,
 * text, CDATA or XML content, and seven string attributes, two more than Audience has (an audio
 * channel id and a language). Repeated Name, Description and Facet children are created with add
 * methods that return the new child. They are read or removed by int position, or cleared
 * together. Unlike Audience, AudioQuality and similar wrappers, it declares no type constants and
 * no getType.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AudioChannelContent extends IDom4jNodeObject{
	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath, String value) throws  XMLException;
	public String asXML();
	public String getText();
    public AudioChannelContent setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    public AudioChannelContent setContentCDATA(String str);
	public AudioChannelContent setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public AudioChannelContent setIdAttr(String str);
	public String getEidAttr();
	public AudioChannelContent setEidAttr(String str);
	public String getSchemeAttr();
	public AudioChannelContent setSchemeAttr(String str);
	public String getTopicRefAttr();
	public AudioChannelContent setTopicRefAttr(String str);
	public String getQNameRefAttr();
	public AudioChannelContent setQNameRefAttr(String str);
	/**
	 * Attribute pairs follow one pattern: the getter returns the value as a String, and the setter
	 * returns an AudioChannelContent, which lets calls chain as in
	 * setAudioChannelIdAttr(a).setLangAttr(b).
	 */
	public String getAudioChannelIdAttr();
	public AudioChannelContent setAudioChannelIdAttr(String str);
	public String getLangAttr();
	public AudioChannelContent setLangAttr(String str);

	//@description Information about the audio channel contents. 
	public void removeName();
	public Name getName(int index);
	public String getNameText(int index);
	public List getNameTextList();
	/**
	 * getNameList gives the child wrappers, while getNameTextList gives strings; both are raw
	 * Lists, so elements come back as Object and need a cast.
	 */
	public List getNameList();
	public Name addName();
	public Name addNameOfNameComponentType();
	public Name addNameOfLocalStringMetaType();
	public Name addNameWithText(String str);
	public void removeName(int index);
	public void removeAllName();
	//@description Information about the audio channel contents. 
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
	//@description Allows detailed information about the audio channel with specific set of properties. 
	public void removeFacet();
	public Facet getFacet(int index);
	public List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();


	
}
