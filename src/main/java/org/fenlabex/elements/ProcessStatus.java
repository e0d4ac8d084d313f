package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * ProcessStatusÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>confidence : String ¿ÉÑ¡
 *   <li>dateTime : String ¿ÉÑ¡
 *   <li>did : String ¿ÉÑ¡
 *   <li>eid : String ¿ÉÑ¡
 *   <li>glossary : String ¿ÉÑ¡
 *   <li>howPresent : String ¿ÉÑ¡
 *   <li>importance : String ¿ÉÑ¡
 *   <li>normalName : String ¿ÉÑ¡
 *   <li>scheme : String ¿ÉÑ¡
 *   <li>specifiedBy : String ¿ÉÑ¡
 *   <li>topicRef : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>ÎÞ
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºProcessStatus
 */
public interface ProcessStatus extends IDom4jNodeObject 
{ 
	/**
	 * This interface declares no child elements, no text methods and no type constant. All of its
	 * state is the string attributes below.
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
	 * Every attribute setter returns ProcessStatus, so calls can be chained on the result.
	 */
	public ProcessStatus setConfidenceAttr(String confidence);
	
	
	public String getDateTimeAttr();
	/**
	 * dateTime is a plain string, so this signature enforces no date format.
	 */
	public ProcessStatus setDateTimeAttr(String dateTime);
	
	public String getDidAttr();
	public ProcessStatus setDidAttr(String did);
	
	public String getEidAttr();
	public ProcessStatus setEidAttr(String eid);
	
	public String getGlossaryAttr();
	public ProcessStatus setGlossaryAttr(String glossary);
	
	
	public String getHowPresentAttr();
	public ProcessStatus setHowPresentAttr(String howPresent);
	
	public String getImportanceAttr();
	public ProcessStatus setImportanceAttr(String importance);
	
	public String getNormalNameAttr();
	public ProcessStatus setNormalNameAttr(String normalName);
	
	public String getSchemeAttr();
	/**
	 * scheme and topicRef are plain strings, so the interface checks no link between them.
	 */
	public ProcessStatus setSchemeAttr(String scheme);
	
	public String getSpecifiedByAttr();
	public ProcessStatus setSpecifiedByAttr(String specifiedBy);
	
	public String getTopicRefAttr();
	public ProcessStatus setTopicRefAttr(String topicRef);
	
	
	
}
