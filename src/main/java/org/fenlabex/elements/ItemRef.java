/*
 * Declares the operations on one XML element: XPath reads and writes, serialization, content set
 * as text, CDATA or XML, six string attributes, and title, creator, publish time and description
 * children. Attribute and text setters return ItemRef, so calls can be chained. Title, publish
 * time and description are reached without a position, while creators are reached by int position
 * or as a raw List.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

public interface ItemRef extends IDom4jNodeObject {
	/**
	 * Returns Object rather than a node type, so callers must cast the result. getNodesByXPath and
	 * getValuesByXPath return raw Lists whose element type is also undeclared.
	 */
	public Object getNodeByXPath(String xpath);
	
	public List getNodesByXPath(String xpath);
	
	public String getValueByXPath(String xpath);
	
	public List getValuesByXPath(String xpath);
	
	public String getXPath();
	
	/**
	 * Only this method, hasCDATA and setContentXML declare the checked XMLException, so only those
	 * calls must be caught or rethrown. setContentCDATA does not declare it.
	 */
	public void setValueByXPath(String xpath, String value) throws XMLException;
	
	public String asXML();
	
	public String getText();
	
	public ItemRef setText(String value);
	
	public boolean hasCDATA() throws XMLException;
	
	public String getXML();
	
	public String getXMLText();
	
	public ItemRef setContentCDATA(String value);
	
	public ItemRef setContentXML(String value) throws XMLException;
	
	public String getIdAttr();
	
	public ItemRef setIdAttr(String value);
	
	public String getEidAttr();
	
	public ItemRef setEidAttr(String value);
	
	public String getIdrefAttr();
	
	public ItemRef setIdrefAttr(String value);
	
	public String getXpathAttr();
	
	public ItemRef setXpathAttr(String value);
	
	public String getHrefAttr();
	
	public ItemRef setHrefAttr(String value);
	
	public String getRoleAttr();
	
	public ItemRef setRoleAttr(String value);
	
	/**
	 * Title can be reached through get, create, createWithText and two typed add methods.
	 * setTitleText returns ItemRef rather than Title, so a chain continues on this element, not on
	 * the title.
	 */
	public Title getTitle();
	
	public String getTitleText();
	
	public Title createTitle();
	
	public Title createTitleWithText(String elementText);
	
	public ItemRef setTitleText(String value);
	
	public Title addTitleOfNameComponentType();
	
	public Title addTitleOfLocalStringMetaType();
	
	public void removeTitle();
	
	public void removeCreator();
	
	public Creator getCreator(int pos);
	
	public List getCreatorList();
	
	public Creator addCreator();
	
	public Creator addCreatorOfPersonGroupType();
	
	public Creator addCreatorOfPersonType();
	
	public Creator addCreatorOfOrganizationType();
	
	public void removeCreator(int pos);
	
	public void removeAllCreator();
	
	public PublishTime getPublishTime();
	
	public String getPublishTimeText();
	
	public PublishTime createPublishTime();
	
	public PublishTime createPublishTimeWithText(String elementText);
	
	public ItemRef setPublishTimeText(String value);
	
	/**
	 * Publish time has datetime-meta and date-time add variants, while title and description have
	 * name-component and local-string-meta variants.
	 */
	public PublishTime addPublishTimeOfDatetimeMetaType();
	
	public PublishTime addPublishTimeOfDateTimeType();
	
	public void removePublishTime();
	
	public Description getDescription();
	
	public String getDescriptionText();
	
	public Description createDescription();
	
	public Description createDescriptionWithText(String elementText);
	
	public ItemRef setDescriptionText(String value);
	
	public Description addDescriptionOfNameComponentType();
	
	public Description addDescriptionOfLocalStringMetaType();
	
	public void removeDescription();
}
