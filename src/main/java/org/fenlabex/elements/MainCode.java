package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * <p>Mã chương trình. Gồm:</p>
 * 
 * <pre>
 * <b>MainCode </b>
 *    [@idref]?
 *    [@topicref]?
 *    [@qname-ref]?
 *    [@scheme]?
 *    [@id]?
 *    [@eid]?
 *    <b>Name </b>
 *    <b>Description </b>
 *    <b>Facet </b>
 *       [@map]?
 *       []+
 * </pre>
 */
public interface MainCode extends IDom4jNodeObject
{
	/**
	 * Type definition: TopicUseMetaType
	 */
	public static final int TOPICUSEMETATYPE = 0;
	/**
	 * Type definition: BaseTopicType
	 */
	public static final int BASETOPICTYPE = 1;
	/**
	 * Get a node by XPath
	 * @param xpath
	 * @return
	 */
	public Object getNodeByXPath(String xpath);
	/**
	 * Get a node list by XPath
	 * @param xpath
	 * @return
	 */
	public List getNodesByXPath(String xpath);
	/**
	 * Get a text value by XPath
	 * @param xpath
	 * @return
	 */
	public String getValueByXPath(java.lang.String xpath);
	/**
	 * Get a text value list by XPath
	 * @param xpath
	 * @return
	 */
	public List getValuesByXPath(String xpath);

	/**
	 * Takes no expression. Among the XPath methods of MainCode, only setValueByXPath declares
	 * XMLException.
	 */
	public String getXPath();
	/**
	 * Set a text value by XPath
	 * @param xpath
	 * @param value
	 * @throws XMLException
	 */
	public void setValueByXPath(String xpath, String value)throws XMLException;
	
	public String asXML();	
	
	public String getText();
	/**
	 * Returns MainCode, so text and attribute setters can be chained.
	 */
	public MainCode setText(String text);
	
	/**
	 * A read that can throw XMLException, unlike getText, getXML and getXMLText.
	 */
	public boolean hasCDATA()throws XMLException;

	public String getXML();

	public String getXMLText();	
	
	public MainCode setContentCDATA(String cdataContent);

	/**
	 * Declares XMLException, unlike setContentCDATA, so the xmlContent string can be refused.
	 */
	public MainCode setContentXML(String xmlContent)throws XMLException;	
	/**
	 * Attribute
	 * XML Name: @id
	 * @return Attribute Value
	 */
	public String getIdAttr();
	/**
	 * Set Attribute
	 * XML Name: @id
	 * @param value
	 */
	public MainCode setIdAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @eid
	 * @return Attribute Value
	 */
	public String getEidAttr();
	/**
	 * Set Attribute
	 * XML Name: @eid
	 * @param value
	 */
	public MainCode setEidAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @scheme
	 * @return Attribute Value
	 */
	public String getSchemeAttr();
	/**
	 * Set Attribute
	 * XML Name: @scheme
	 * @param value
	 */
	public MainCode setSchemeAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @topicref
	 * @return Attribute Value
	 */
	public String getTopicRefAttr();
	/**
	 * Set Attribute
	 * XML Name: @topicref
	 * @param value
	 */
	public MainCode setTopicRefAttr(java.lang.String value);
	/**
	 * Attribute
	 * XML Name: @qname-ref
	 * @return Attribute Value
	 */
	public String getQNameRefAttr();
	/**
	 * Set Attribute
	 * XML Name: @qname-ref
	 * @param value
	 */
	public MainCode setQNameRefAttr(java.lang.String value);
	/**
	 * Remove all child element(s): Name<br>
	 * 0..N
	 */
	public void removeName();
	/**
	 * Get child element(s) by index: Name<br>
	 * 0..N
	 * @param index
	 * @return Name Object
	 */
	public Name getName(int index);
	/**
	 * Get child element text(s) by index: Name<br>
	 * 0..N
	 * @param index
	 * @return TEXTNODE
	 */
	public String getNameText(int index);
	/**
	 * This raw List of Name texts pairs with getNameText(int). Name is 0..N, so a MainCode may
	 * have no Name children at all.
	 */
	public List getNameTextList();
	/**
	 * Name List<br>
	 * 0..N<br>
	 * @return List of child elements: Name
	 */
	public List getNameList();
	/**
	 * Name
	 * 0..N
	 * @return the new child object
	 */
	public Name addName();
	/**
	 * Create new Name object with specified type<br>
	 * 0..N
	 * @return the new child object
	 */
	public Name addNameOfNameComponentType();
	/**
	 * Create new Name object with specified type<br>
	 * 0..N
	 * @return the new child object
	 */
	public Name addNameOfLocalStringMetaType();
	/**
	 * Create new Name object with text content<br>
	 * 0..N
	 * @return the new child object
	 */
	public Name addNameWithText(String textNodeContent);
	/**
	 * Remove child element with specified index: Name<br>
	 * 0..N
	 * @param index
	 */
	public void removeName(int index);
	/**
	 * Remove all child element(s): Name<br>
	 * 0..N
	 */
	public void removeAllName();
	/**
	 * Remove all child element(s): Description<br>
	 * 0..1
	 */
	public void removeDescription();
	/**
	 * Get child element(s) by index: Description<br>
	 * 0..1
	 * @param index
	 * @return Description Object
	 */
	public Description getDescription(int index);
	/**
	 * Get child element text(s) by index: Description<br>
	 * 0..1
	 * @param index
	 * @return TEXTNODE
	 */
	public String getDescriptionText(int index);
	/**
	 * Description is documented 0..1, yet it is read by index and list. Under that count, the list
	 * holds at most one text, at index 0.
	 */
	public List getDescriptionTextList();
	/**
	 * Description List<br>
	 * 0..1<br>
	 * @return List of child elements: Description
	 */
	public List getDescriptionList();
	/**
	 * Description
	 * 0..1
	 * @return the new child object
	 */
	public Description addDescription();
	/**
	 * Create new Description object with specified type<br>
	 * 0..1
	 * @return the new child object
	 */
	public Description addDescriptionOfNameComponentType();
	/**
	 * Create new Description object with specified type<br>
	 * 0..1
	 * @return the new child object
	 */
	public Description addDescriptionOfLocalStringMetaType();
	/**
	 * Create new Description object with text content<br>
	 * 0..1
	 * @return the new child object
	 */
	public Description addDescriptionWithText(String textNodeContent);
	/**
	 * Remove child element with specified index: Description<br>
	 * 0..1
	 * @param index
	 */
	public void removeDescription(int index);
	/**
	 * Remove all child element(s): Description<br>
	 * 0..1
	 */
	public void removeAllDescription();
	/**
	 * Remove all child element(s): Facet<br>
	 * 0..N
	 */
	public void removeFacet();
	/**
	 * Get child element(s) by index: Facet<br>
	 * 0..N
	 * @param index
	 * @return Facet Object
	 */
	public Facet getFacet(int index);
	/**
	 * Facet List<br>
	 * 0..N<br>
	 * @return List of child elements: Facet
	 */
	public List getFacetList();
	/**
	 * Facet
	 * 0..N
	 * @return the new child object
	 */
	public Facet addFacet();
	/**
	 * Remove child element with specified index: Facet<br>
	 * 0..N
	 * @param index
	 */
	public void removeFacet(int index);
	/**
	 * Remove all child element(s): Facet<br>
	 * 0..N
	 */
	public void removeAllFacet();
	/**
	 * @return MainCode.TOPICUSEMETATYPE or MainCode.BASETOPICTYPE
	 */
	public int getType();
}
