/*
 * Describes an element wrapped as an IDom4jNodeObject that combines text content and five
 * attributes with three repeating child groups (Name, Description, Facet) and two single children
 * (ProductId, DailySequence). The repeating groups are indexed by int and have list, add and
 * remove forms, while the single children have get, create and remove forms. Setters return
 * GroupRecipient, so they chain.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface GroupRecipient extends IDom4jNodeObject {


	public Object getNodeByXPath(String xpath);
	public List getNodesByXPath(String xpath);
	public String getValueByXPath(String xpath);
	public List getValuesByXPath(String xpath);
	public String getXPath();
	public void setValueByXPath(String xpath,String value) throws XMLException;
	public String asXML();

	public String getText();
	public GroupRecipient setText(String text);

	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();

	public GroupRecipient setContentCDATA(String text);
	public GroupRecipient setContentXML(String text) throws XMLException;

	public String getIdAttr();
	public GroupRecipient setIdAttr(String value);

	public String getEidAttr();
	public GroupRecipient setEidAttr(String value);

	public String getSchemeAttr();
	public GroupRecipient setSchemeAttr(String value);

	public String getTopicRefAttr();
	public GroupRecipient setTopicRefAttr(String value);

	public String getQNameRefAttr();
	public GroupRecipient setQNameRefAttr(String value);

	/**
	 * Each repeating group can be removed from in three ways: without an argument, by int index,
	 * and all entries at once.
	 */
	public void removeName();
	public Name getName(int index);
	/**
	 * Gives only the String text of the indexed Name, whereas getName returns the Name object.
	 */
	public String getNameText(int index);
	public List getNameTextList();
	public List getNameList();
	public Name addName();
	/**
	 * These typed add variants still return a Name, whatever type is chosen.
	 */
	public Name addNameOfNameComponentType();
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

	/**
	 * ProductId is a single child reached without an index, unlike the repeating groups above.
	 */
	public ProductId getProductId();
	public ProductId createProductId();
	public ProductId addProductIdOfRelationType();
	public void removeProductId();

	public DailySequence getDailySequence();
	public String getDailySequenceText();
	public DailySequence createDailySequence();
	/**
	 * Creates the DailySequence child and sets its text in one call, whereas setDailySequenceText
	 * returns the GroupRecipient instead.
	 */
	public DailySequence createDailySequenceWithText(String text);
	public GroupRecipient setDailySequenceText(String text);
	public void removeDailySequence();
	
}
