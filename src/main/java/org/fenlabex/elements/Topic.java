/*
 * Declares a topic element object that can be one of four content types, coded by the constants.
 * Beyond XPath access, XML output, text content and the topicId, deleteFlag, id and eid
 * attributes, it manages repeated name, description, facet, notes and nested topic children, plus
 * single source and target children. Several attribute setters return the datatype interface of
 * one variant rather than Topic.
 */
package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;
import org.fenlabex.datatypes.RelationType;
import org.fenlabex.datatypes.TopicUseMetaType;

/**
 * Interface for element topic
 * 
 */
public interface Topic extends IDom4jNodeObject {
	
	/**
	 * Codes 0 to 3 for the four content types; getType returns an int to compare against them.
	 */
	public static final int
		TOPICTYPE = 0,
		BASETOPICTYPE = 1,
		TOPICUSEMETATYPE = 2,
		RELATIONTYPE = 3;
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element topic
	public String getText();
	public Topic setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public Topic setContentCDATA(String text);
	public Topic setContentXML(String xml) throws XMLException;

	
	// Getter Setter for Attribute topicId
	public String getTopicIdAttr();
	public Topic setTopicIdAttr(String topicId);
	
	
	// Getter Setter for Attribute deleteFlag
	public String getDeleteFlagAttr();
	public Topic setDeleteFlagAttr(String deleteFlag);
	
	
	// Getter Setter for Attribute id
	public String getIdAttr();
	public Topic setIdAttr(String id);
	
	
	// Getter Setter for Attribute eid
	public String getEidAttr();
	public Topic setEidAttr(String eid);
	
	
	// Getter Setter for Element name
	
	public void removeName();
	
	public Name getName(int index);
	public String getNameText(int index);
	public java.util.List getNameTextList();
	public java.util.List getNameList();
	public Name addName();
	public Name addNameOfNameComponentType();
	public Name addNameOfLocalStringMetaType();
	public Name addNameWithText(String text);
	public void removeName(int index);
	public void removeAllName();
	
	// Getter Setter for Element description
	
	public void removeDescription();
	
	public Description getDescription(int index);
	public String getDescriptionText(int index);
	public java.util.List getDescriptionTextList();
	public java.util.List getDescriptionList();
	public Description addDescription();
	public Description addDescriptionOfNameComponentType();
	public Description addDescriptionOfLocalStringMetaType();
	public Description addDescriptionWithText(String text);
	public void removeDescription(int index);
	public void removeAllDescription();
	
	// Getter Setter for Element facet
	
	public void removeFacet();
	
	public Facet getFacet(int index);
	public java.util.List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();
	
	// Getter Setter for Element topic
	
	public void removeTopic();
	
	/**
	 * Nested children use this same interface, so topics can form a tree; addTopicOfTopicType,
	 * addTopicOfTopicUseMetaType and addTopicOfRelationType choose the child's content type when
	 * it is created.
	 */
	public Topic getTopic(int index);
	public java.util.List getTopicList();
	public Topic addTopic();
	public Topic addTopicOfTopicType();
	public Topic addTopicOfTopicUseMetaType();
	public Topic addTopicOfRelationType();
	public void removeTopic(int index);
	public void removeAllTopic();
	
	public int getType();
	
	public String getSchemeAttr();
	/**
	 * setSchemeAttr, setTopicRefAttr and setQNameRefAttr return a TopicUseMetaType, so a chained
	 * call continues on that type, not on Topic.
	 */
	public TopicUseMetaType setSchemeAttr(String scheme);

	public String getTopicRefAttr();
	public TopicUseMetaType setTopicRefAttr(String topicRef);

	public String getQNameRefAttr();
	public TopicUseMetaType setQNameRefAttr(String qNameRef);

	public String getNameAttr();
	/**
	 * setNameAttr likewise returns a RelationType.
	 */
	public RelationType setNameAttr(String name);

	/**
	 * Notes children are reached by index or as one list, and added or removed one at a time.
	 */
	public java.util.List getNotesList();

	public Notes getNotes(int index);

	public void removeNotes(int index);

	public Notes addNotes();

	/**
	 * addSourceOfRelationNodeType and addTargetOfRelationNodeType name a content type for the new
	 * child, while addSource and addTarget do not.
	 */
	public Source getSource();
	public Source addSourceOfRelationNodeType();
	public Source addSource();
	public Target getTarget();
	public Target addTargetOfRelationNodeType();
	public Target addTarget();
}
