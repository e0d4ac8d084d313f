/*
 * Declares what a PixelWidth node object offers beyond IDom4jNodeObject: relXPath-based queries
 * returning one node, a List of nodes, one string or a List of strings, eid and id attribute
 * accessors, and text, CDATA and XML content access. Its members match PixelHeight's one for one,
 * with each setter returning PixelWidth so calls can chain.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * PixelWidthÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>eid : String ¿ÉÑ¡
 *   <li>id : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>ÎÞ
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºPixelWidth
 */
public interface PixelWidth extends IDom4jNodeObject 
{
	public final int NONNEGATIVEINTEGERMETATYPE = 0;
	
	public Object getNodeByXPath(String relXPath);
	public List getNodesByXPath(String relXPath);
	public String getValueByXPath(String relXPath);
	public List getValuesByXPath(String relXPath);
	public String getXPath();
	public void setValueByXPath(String relXPath, String value)
			throws XMLException;
	
	//ÊôÐÔµÄ¾Ö²¿·½·¨--------------------------------------
	public String asXML();
	public String getEidAttr();
	public PixelWidth setEidAttr(String eid);
	public String getIdAttr();
	public PixelWidth setIdAttr(String id);
	
	//ÀàÐÍµÄÔªÊý¾Ý·½·¨--------------------------------------
	public boolean validateType();
	/**
	 * ½«Ö¸¶¨µÄÐÎÈçµÄ×Ö·û´®£¬Éèµ½DOMÌåÖÐÈ¥¡£ÕâÀïµÄÐÎÈçµÄ×Ö·û´®ÊÇÒÑ¾­°üº¬CDATA¶ÎÁË¡£
	 * xml½Ó¿ÚµÄºó·½¡£
	*/
	public PixelWidth setContentCDATA(String xml);
	public PixelWidth setContentXML(String xml) throws XMLException;
	public String getText();
	public PixelWidth setText(String text);
	public String getXML();
	/**
	 * hasCDATA, setContentXML and setValueByXPath are the three members here that declare
	 * XMLException, so callers of any of them must be ready for it.
	 */
	public boolean hasCDATA() throws XMLException;
	public String getXMLText();
	
	
}
