/*
 * Declares a topic-typed element wrapper: XPath access, text and content accessors, five string
 * attributes, and Name, Description and Facet child lists, with setters returning System for
 * chaining. Inside org.fenlabex.elements this interface shadows java.lang.System, so code in that
 * package must write java.lang.System in full to reach the standard streams.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * System element: the system topic, with scheme and topic-reference attributes and repeatable
 * Name, Description and Facet children.
 */
public interface System extends IDom4jNodeObject{
	/**
	 * The type codes 0 and 1 sit beside getType, giving its int result names to compare against.
	 */
	int TOPICUSEMETATYPE = 0;
	int BASETOPICTYPE = 1;

	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	/**
	 * Of the XPath members, only setValueByXPath declares XMLException.
	 */
	public void setValueByXPath(String xpath, String value) throws XMLException;
	public String asXML();
	public String getText();
	public System setText(String str);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public System setContentCDATA(String str);
	public System setContentXML(String str) throws XMLException;

	public String getIdAttr();
	public System setIdAttr(String str);
	public String getEidAttr();
	public System setEidAttr(String str);
	public String getSchemeAttr();
	public System setSchemeAttr(String str);
	public String getTopicRefAttr();
	public System setTopicRefAttr(String str);
	public String getQNameRefAttr();
	public System setQNameRefAttr(String str);

	/**
	 * Name, Description and Facet share one shape: get by int index, the whole List, add forms
	 * returning the new child, and removal without argument, by index, or of all. Only Name and
	 * Description add text views and add-with-text.
	 */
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

	public void removeFacet();
	public Facet getFacet(int index);
	public List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();

	public int getType();
}
