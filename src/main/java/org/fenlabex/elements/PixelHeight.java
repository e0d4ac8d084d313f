/*
 * Declares what a PixelHeight node object offers on top of IDom4jNodeObject: XPath lookups and
 * writes that take a relXPath argument, get and set pairs for the eid and id attributes, and
 * reading or replacing the element's text, CDATA or XML content. Every setter here returns
 * PixelHeight, so several updates can be chained in one expression.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * PixelHeightÔªËØ½Ó¿ÚŒÄµµ¡£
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
 * <p>XML½áµãÃû£ºPixelHeight
 */
public interface PixelHeight extends IDom4jNodeObject 
{
	/**
	 * Interface fields are implicitly public static final, so this 0 is read as
	 * PixelHeight.NONNEGATIVEINTEGERMETATYPE without needing an instance.
	 */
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
	public PixelHeight setEidAttr(String eid);
	public String getIdAttr();
	public PixelHeight setIdAttr(String id);
	
	//ÀàÐÍµÄÔªÊý¾Ý·½·¨--------------------------------------
	public boolean validateType();
	/**
	 * ½«Ö¸¶¨µÄÐÎÈçµÄ×Ö·û´®£¬Éèµ½DOMÌåÖÐÈ¥¡£ÕâÀïµÄÐÎÈçµÄ×Ö·û´®ÊÇÒÑ¾­°üº¬CDATA¶ÎÁË¡£
	 * xml½Ó¿ÚµÄºó·½¡£
	*/
	public PixelHeight setContentCDATA(String xml);
	public PixelHeight setContentXML(String xml) throws XMLException;
	public String getText();
	public PixelHeight setText(String text);
	public String getXML();
	public boolean hasCDATA() throws XMLException;
	public String getXMLText();
	
	
}
