/*
 * Declares a ProcessMetadata node object: XPath access, seven string attributes (confidence,
 * dateTime, did, eid, howPresent, importance, specifiedBy), a repeated Property child, and single
 * ProcessStatus and ProcessRecord children. Every attribute setter returns ProcessMetadata so
 * updates can chain, while child members return the child's own type.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * ProcessMetadataÔªËØ½Ó¿ÚŒÄµµ¡£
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
 *   <li>ProcessStatus ¿ÉÑ¡
 *   <li>ProcessRecord ¿ÉÑ¡
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºProcessMetadata
 */
public interface ProcessMetadata extends IDom4jNodeObject 
{
	/**
	 * Implicitly public static final, with value 0; this interface declares no getType to pair it
	 * with.
	 */
	public final int PROCESSMETADATATYPE = 0;
	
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
	public ProcessMetadata setConfidenceAttr(String confidence);
	
	
	public String getDateTimeAttr();
	public ProcessMetadata setDateTimeAttr(String dateTime);
	
	public String getDidAttr();
	public ProcessMetadata setDidAttr(String did);
	
	public String getEidAttr();
	public ProcessMetadata setEidAttr(String eid);
	
	public String getHowPresentAttr();
	public ProcessMetadata setHowPresentAttr(String howPresent);
	
	
	public String getImportanceAttr();
	public ProcessMetadata setImportanceAttr(String importance);
	
	public String getSpecifiedByAttr();
	public ProcessMetadata setSpecifiedByAttr(String specifiedBy);
	
	//×ÓÔªËØµÄ¾Ö²¿·½·¨--------------------------------------
	
	
	public ProcessStatus getProcessStatus();
	/**
	 * ProcessStatus has both createProcessStatus and addProcessStatus, and ProcessRecord has
	 * createProcessRecord and addProcessRecord. Each pair takes no arguments and returns the same
	 * type.
	 */
	public ProcessStatus createProcessStatus();
	public void removeProcessStatus();	
	public ProcessRecord getProcessRecord();
	public ProcessRecord createProcessRecord();
	public void removeProcessRecord();
	
	
	//ÀàÐÍµÄÔªÊý¾Ý·½·¨--------------------------------------
	public void removeProperty();
	/**
	 * getPropertyList returns a raw List of Objects to be cast. Removal comes in three forms:
	 * removeProperty(), removeProperty(int) and removeAllProperty.
	 */
	public Property getProperty(int index);
	
	public List getPropertyList();
	public Property addProperty();
	
	public void removeProperty(int index);
	
	public void removeAllProperty();
	
	public ProcessStatus addProcessStatus();
	public ProcessRecord addProcessRecord();
}
