package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * ProcessRecordÔªËØ½Ó¿ÚŒÄµµ¡£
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
 *   <li>ProcessRecordItem[0..*]
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºProcessRecord
 */
public interface ProcessRecord extends IDom4jNodeObject 
{
	/**
	 * This interface declares no type constant and no text methods. Its content is only attributes
	 * and ProcessRecordItem children.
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
	public String getConfidenceAttr();
	/**
	 * Attribute setters return ProcessRecord, so calls can be chained on the result.
	 */
	public ProcessRecord setConfidenceAttr(String confidence);
	
	
	public String getDateTimeAttr();
	/**
	 * dateTime is exchanged as a plain string, so this signature enforces no date format.
	 */
	public ProcessRecord setDateTimeAttr(String dateTime);
	
	public String getDidAttr();
	public ProcessRecord setDidAttr(String did);
	
	public String getEidAttr();
	public ProcessRecord setEidAttr(String eid);
	
	public String getHowPresentAttr();
	public ProcessRecord setHowPresentAttr(String howPresent);
	
	
	public String getImportanceAttr();
	public ProcessRecord setImportanceAttr(String importance);
	
	public String getSpecifiedByAttr();
	public ProcessRecord setSpecifiedByAttr(String specifiedBy);
	
	
	
	
	//×ÓÔªËØµÄ¾Ö²¿·½·¨--------------------------------------
	
	public void removeProcessRecordItem();
	public ProcessRecordItem getProcessRecordItem(int index);
	
	
	/**
	 * Raw List, so callers must cast each element to ProcessRecordItem.
	 */
	public List getProcessRecordItemList();
	public ProcessRecordItem addProcessRecordItem();
	
	/**
	 * The index and no-argument removes are separate overloads next to removeAllProcessRecordItem.
	 * Choose by intent.
	 */
	public void removeProcessRecordItem(int index);
	public void removeAllProcessRecordItem();
	
	
	
	
	
}
