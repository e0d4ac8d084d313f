/*
 * Declares a Processor node object: XPath access, seven string attributes with chaining setters,
 * and repeated Organization and Person children. Both child groups have the same members: an
 * indexed getter, a raw List getter, one add and three removal forms.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * ProcessorÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>confidence : String ¿ÉÑ¡
 *   <li>dateTime : String ¿ÉÑ¡
 *   <li>did : String ¿ÉÑ¡
 *   <li>eid : String ¿ÉÑ¡
 *   <li>howPresent : String ¿ÉÑ¡
 *   <li>importance : String ¿ÉÑ¡
 *   <li>specifiedBy : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>Organization[0..*]
 *   <li>Person[0..*]
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºProcessor
 */
public interface Processor extends IDom4jNodeObject 
{
	/**
	 * These XPath members take a relXPath string, and setValueByXPath alone among them declares
	 * XMLException.
	 */
	public Object getNodeByXPath(String relXPath);
	public List getNodesByXPath(String relXPath);
	public String getValueByXPath(String relXPath);
	public List getValuesByXPath(String relXPath);
	public String getXPath();
	public void setValueByXPath(String relXPath, String value)
			throws XMLException;
	public String asXML();


	//ÊôÐÔµÄ¾Ö²¿·½·¨--------------------------------------
	public String getDidAttr();
	public Processor setDidAttr(String did);
	
	public String getEidAttr();
	public Processor setEidAttr(String eid);
	
	
	
	public String getSpecifiedByAttr();
	public Processor setSpecifiedByAttr(String specifiedBy);
	
	
	public String getImportanceAttr();
	public Processor setImportanceAttr(String importance);
	
	
	public String getConfidenceAttr();
	public Processor setConfidenceAttr(String confidence);
	public String getDateTimeAttr();
	public Processor setDateTimeAttr(String dateTime);
	
	
	public String getHowPresentAttr();
	public Processor setHowPresentAttr(String howPresent);
	
	//×ÓÔªËØµÄ¾Ö²¿·½·¨--------------------------------------
	public void removeOrganization();
	public Organization getOrganization(int index);
	
	/**
	 * Raw List, so each element comes back as Object and must be cast before use as an
	 * Organization.
	 */
	public List getOrganizationList();
	public Organization addOrganization();
	
	/**
	 * removeOrganization(int) and removeAllOrganization sit beside the no-argument
	 * removeOrganization(), and the compiler picks among them by name and argument count only.
	 */
	public void removeOrganization(int index);
	public void removeAllOrganization();
	
	
	public void removePerson();
	public Person getPerson(int index);
	
	/**
	 * Same pattern as the Organization group: a raw List getter and a single add member.
	 */
	public List getPersonList();
	public Person addPerson();
	
	public void removePerson(int index);
	public void removeAllPerson();
}
