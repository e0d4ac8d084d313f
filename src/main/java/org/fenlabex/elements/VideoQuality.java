package org.fenlabex.elements;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * Interface for element videoQuality
 * 
 */
public interface VideoQuality extends IDom4jNodeObject {
	
	/**
	 * TOPICUSEMETATYPE is 0 and BASETOPICTYPE is 1 for this interface. Topic uses other values for
	 * the same names.
	 */
	public static final int
		TOPICUSEMETATYPE = 0,
		BASETOPICTYPE = 1;
	
	// XPath-Inspection methods
	public abstract Object getNodeByXPath(String xPath);
	public abstract java.util.List getNodesByXPath(String xPath);
	public abstract String getValueByXPath(String xPath);
	public abstract java.util.List getValuesByXPath(String xPath);
	public abstract String getXPath();
	public abstract void setValueByXPath(String xPath, String value) throws XMLException;	
	
	// Encoding methods
	public String asXML();

	
	// Default Getter Setter for element videoQuality
	public String getText();
	/**
	 * Setters return VideoQuality, so calls can be chained.
	 */
	public VideoQuality setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public VideoQuality setContentCDATA(String text);
	public VideoQuality setContentXML(String xml) throws XMLException;

	
	// Getter Setter for Attribute id
	public String getIdAttr();
	public VideoQuality setIdAttr(String id);
	
	
	// Getter Setter for Attribute eid
	public String getEidAttr();
	public VideoQuality setEidAttr(String eid);
	
	
	// Getter Setter for Attribute scheme
	public String getSchemeAttr();
	/**
	 * scheme, topicRef and qNameRef setters return this interface, keeping a chain on
	 * VideoQuality.
	 */
	public VideoQuality setSchemeAttr(String scheme);
	
	
	// Getter Setter for Attribute topicRef
	public String getTopicRefAttr();
	public VideoQuality setTopicRefAttr(String topicRef);
	
	
	// Getter Setter for Attribute qNameRef
	public String getQNameRefAttr();
	public VideoQuality setQNameRefAttr(String qNameRef);
	
	
	// Getter Setter for Element name
	
	public void removeName();
	
	/**
	 * The index picks one of the repeated name children. The no-argument removeName is a separate
	 * overload.
	 */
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
	
	/**
	 * description follows the same indexed pattern as name.
	 */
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
	
	/**
	 * facet has plain add, get and remove only.
	 */
	public Facet getFacet(int index);
	public java.util.List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();
	
	/**
	 * Returns a plain int for the two constants above. No validateType is declared here.
	 */
	public int getType();
}
