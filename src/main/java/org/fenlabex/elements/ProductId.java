/*
 * Declares a ProductId node object with the same members as Priority and ProcessPriority: text,
 * CDATA and XML content; id, eid, scheme, topicRef and qNameRef attributes; repeated Name,
 * Description and Facet children; and getType. Setters return ProductId for chaining, and list
 * getters return raw Lists.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * ProductIdÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>eid : String ¿ÉÑ¡
 *   <li>id : String ¿ÉÑ¡
 *   <li>scheme : String ¿ÉÑ¡
 *   <li>topicRef : String ¿ÉÑ¡
 *   <li>qNameRef : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>Name[0..1]
 *   <li>Description[0..1]
 *   <li>Facet[0..1]
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºProductId
 */
public interface ProductId extends IDom4jNodeObject 
{
	//ÀàÐÍ»ùÀà±êÊ¶--------------------------------------
	public final int TOPICUSEMETATYPE = 0;
	//ÀàÐÍ×ÓÀà±êÊ¶--------------------------------------
	public final int BASETOPICTYPE = 1;
	/**
	 * setValueByXPath is the only XPath member declaring XMLException; the others return an
	 * Object, a raw List or a String.
	 */
	public Object getNodeByXPath(String relXPath);
	public List getNodesByXPath(String relXPath);
	public String getValueByXPath(String relXPath);
	public List getValuesByXPath(String relXPath);
	public String getXPath();
	public void setValueByXPath(String relXPath, String value)
			throws XMLException;
	public String asXML();
	
	/**
	 * setText works on plain text, and setContentCDATA and setContentXML work on markup. Of these,
	 * only setContentXML declares XMLException, as hasCDATA does.
	 */
	public String getText();
	public ProductId setText(String text);
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public ProductId setContentCDATA(String xml);
	public ProductId setContentXML(String xml) throws XMLException;

	//ÊôÐÔµÄ¾Ö²¿·½·¨--------------------------------------
	public String getIdAttr();
	public ProductId setIdAttr(String id);
	
	public String getEidAttr();
	public ProductId setEidAttr(String eid);
	
	public String getSchemeAttr();
	public ProductId setSchemeAttr(String scheme);
	
	public String getTopicRefAttr();
	public ProductId setTopicRefAttr(String topicRef);
	
	public String getQNameRefAttr();
	public ProductId setQNameRefAttr(String qNameRef);
	
	//×ÓÔªËØµÄ¾Ö²¿·½·¨--------------------------------------
	
	
	
	public void removeName();
	public Name getName(int index);
	public String getNameText(int index);
	public List getNameTextList();	
	public List getNameList();
	public Name addName();
	public Name addNameOfNameComponentType();
	public Name addNameOfLocalStringMetaType();
	/**
	 * Takes the text directly and returns a Name, unlike addName, which takes nothing; Description
	 * has the matching addDescriptionWithText.
	 */
	public Name addNameWithText(String text);
	/**
	 * removeName(int), removeName() and removeAllName are three distinct members, chosen by name
	 * and argument count.
	 */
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
	/**
	 * Facet has no text members, only an indexed getter, a raw List getter, addFacet and the three
	 * removal forms.
	 */
	public List getFacetList();
	public Facet addFacet();
	public void removeFacet(int index);
	public void removeAllFacet();
	
	
	
	//ÀàÐÍµÄÔªÊý¾Ý£ºmetatype£¬»ù±¾ÀàÐÍ
	public int getType();
	
	
}
