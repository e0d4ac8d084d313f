/*
 * Declares a ProcessRecordItem node object: XPath access, the same seven string attributes as
 * ProcessMetadata and Processor, single Processor, Operation and DateTime children, and a repeated
 * Property child. Single children have get, create and remove members, DateTime also has text
 * getters and setters, and Property is reached by index or as a raw List.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * ProcessRecordItemÔªËØ½Ó¿ÚŒÄµµ¡£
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
 *   <li>Property[0..*]
 *   <li>Processor ¿ÉÑ¡
 *   <li>Operation ¿ÉÑ¡
 *   <li>DateTime ¿ÉÑ¡
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºProcessRecordItem
 */
public interface ProcessRecordItem extends IDom4jNodeObject 
{
	public Object getNodeByXPath(String relXPath);
	public List getNodesByXPath(String relXPath);
	public String getValueByXPath(String relXPath);
	public List getValuesByXPath(String relXPath);
	public String getXPath();
	public void setValueByXPath(String relXPath, String value)
			throws XMLException;
	public String asXML();


	//ÊôÐÔµÄ¾Ö²¿·½·¨--------------------------------------
	public String getConfidenceAttr();
	public ProcessRecordItem setConfidenceAttr(String confidence);
	
	
	/**
	 * Reads the dateTime attribute; the DateTime child has its own getDateTimeText and
	 * setDateTimeText, so the two are separate members with separate setters.
	 */
	public String getDateTimeAttr();
	public ProcessRecordItem setDateTimeAttr(String dateTime);
	
	public String getDidAttr();
	public ProcessRecordItem setDidAttr(String did);
	
	public String getEidAttr();
	public ProcessRecordItem setEidAttr(String eid);
	
	public ProcessRecordItem setHowPresentAttr(String howPresent);
	public String getHowPresentAttr();
	
	public String getImportanceAttr();
	public ProcessRecordItem setImportanceAttr(String importance);
	
	public String getSpecifiedByAttr();
	public ProcessRecordItem setSpecifiedByAttr(String specifiedBy);
	
	
	//×ÓÔªËØµÄ¾Ö²¿·½·¨--------------------------------------
	
	
	public Processor getProcessor();
	public Processor createProcessor();
	public void removeProcessor();	
	public Operation getOperation();
	public Operation createOperation();
	public void removeOperation();
	
	public DateTime getDateTime();
	public String getDateTimeText();
	public DateTime createDateTime();
	public DateTime createDateTimeWithText(String text);
	/**
	 * Returns ProcessRecordItem rather than DateTime, so it chains with the attribute setters,
	 * while createDateTimeWithText returns a DateTime.
	 */
	public ProcessRecordItem setDateTimeText(String text);
	public void removeDateTime();
	
	
	/**
	 * Three removal forms exist: removeProperty(), removeProperty(int) and removeAllProperty.
	 * getPropertyList returns a raw List whose elements are cast from Object.
	 */
	public void removeProperty();
	public Property getProperty(int index);
	
	public List getPropertyList();
	public Property addProperty();
	
	public void removeProperty(int index);
	public void removeAllProperty();
	
	
}
