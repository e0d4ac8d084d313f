/*
 * Declares the wrapper for an audio channel format node, with the same member set as Audience:
 * XPath reads and writes, XML output, text, CDATA or XML content, five string attributes, repeated
 * Name, Description and Facet children, and an int type code from getType. Setters return an
 * AudioChannelFormat so they can be chained, and add methods return the new child.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface AudioChannelFormat extends IDom4jNodeObject{
	/**
	 * TOPICUSEMETATYPE (0) and BASETOPICTYPE (1) are implicitly public static final and are the
	 * only type codes the interface names, for comparison with getType's int result.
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
    public AudioChannelFormat setText(String str);
    public boolean hasCDATA() throws XMLException;
    public String getXML();
    public String getXMLText();
    /**
     * Content can be set three ways, through setText, setContentCDATA and setContentXML, and of
     * these only setContentXML declares XMLException.
     */
    public AudioChannelFormat setContentCDATA(String str);
	public AudioChannelFormat setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public AudioChannelFormat setIdAttr(String str);
	public String getEidAttr();
	public AudioChannelFormat setEidAttr(String str);
	public String getSchemeAttr();
	public AudioChannelFormat setSchemeAttr(String str);
	public String getTopicRefAttr();
	public AudioChannelFormat setTopicRefAttr(String str);
	public String getQNameRefAttr();
	public AudioChannelFormat setQNameRefAttr(String str);

	//@description Information about the audio channel/stream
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
	//@description Information about the audio channel/stream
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
	//@description Allows detailed information about the audio channel/stream
	//with specific set of properties. 
	public void removeFacet();
	public Facet getFacet(int index);
	public List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();

	
	public int getType();
}
