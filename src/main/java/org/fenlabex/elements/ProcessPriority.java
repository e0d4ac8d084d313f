/*
 * Declares a ProcessPriority node object with the same shape as Priority: text, CDATA and XML
 * content; id, eid, scheme, topicRef and qNameRef attributes; and repeated Name, Description and
 * Facet children with indexed, List, add and remove members. Each setter returns ProcessPriority
 * so calls can chain, and getType returns an int beside the two constants.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * ProcessPriorityÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>Id : String ¿ÉÑ¡
 *   <li>eId : String ¿ÉÑ¡
 *   <li>scheme : String ¿ÉÑ¡
 *   <li>topicRef : String ¿ÉÑ¡
 *   <li>qnameRef : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>Name[0..1]
 *   <li>Description[0..*]
 *   <li>Facet[0..*]
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºProcessPriority
 */
public interface ProcessPriority extends IDom4jNodeObject 
{
	/**
	 * Both constants are implicitly static and final; TOPICUSEMETATYPE is 0 and BASETOPICTYPE is
	 * 1, the same values Priority and ProductId use.
	 */
	public final int TOPICUSEMETATYPE = 0;
	public final int BASETOPICTYPE = 1;
	public Object getNodeByXPath(String relXPath);
	public List getNodesByXPath(String relXPath);
	public String getValueByXPath(String relXPath);
	public List getValuesByXPath(String relXPath);
	public String getXPath();
	public void setValueByXPath(String relXPath, String value)
			throws XMLException;
	public String asXML();
	
	public String getText();
	public ProcessPriority setText(String text);
	/**
	 * Among these content members, only hasCDATA, setContentXML and setValueByXPath declare
	 * XMLException.
	 */
	public boolean hasCDATA() throws XMLException;
	public String getXML();
	public String getXMLText();
	public ProcessPriority setContentCDATA(String xml);
	public ProcessPriority setContentXML(String xml) throws XMLException;


	//ÊôÐÔµÄ¾Ö²¿·½·¨--------------------------------------
	public String getEidAttr();
	public ProcessPriority setEidAttr(String eid);
	
	public String getIdAttr();
	public ProcessPriority setIdAttr(String id);
	
	public String getQNameRefAttr();
	public ProcessPriority setQNameRefAttr(String qNameRef);
	
	public String getSchemeAttr();
	public ProcessPriority setSchemeAttr(String scheme);
	
	public String getTopicRefAttr();
	public ProcessPriority setTopicRefAttr(String topicRef);
	
	//×ÓÔªËØµÄ¾Ö²¿·½·¨--------------------------------------
	
	
	public void removeName();
	public Name getName(int index);
	
	/**
	 * getNameText takes an int index like getName, and getNameTextList and getNameList return raw
	 * Lists whose elements must be cast from Object.
	 */
	public String getNameText(int index);
	public List getNameTextList();
	
	public List getNameList();
	public Name addName();
	public Name addNameOfNameComponentType();
	public Name addNameOfLocalStringMetaType();
	
	public Name addNameWithText(String text);
	public void removeName(int index);
	public void removeAllName();
	
	
	public void removeDescription();
	public Description getDescription(int index);
	
	/**
	 * Description mirrors Name: indexed object and text getters, raw Lists, four add members, and
	 * three removal forms (removeDescription(), removeDescription(int) and removeAllDescription).
	 */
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
	
	
	//ÀàÐÍµÄÔªÊý¾Ý·½·¨--------------------------------------
	public int getType();
	
}
