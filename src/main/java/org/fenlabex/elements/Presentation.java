/*
 * Declares a Presentation node object: XPath access through relXPath arguments, a presentationType
 * attribute, and reading or replacing text, CDATA and XML content. Unlike PixelHeight or
 * PostingIdentifier, it declares no validateType and no int constants.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * PresentationÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>presentationType : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>ÎÞ
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºPresentation
 */
public interface Presentation extends IDom4jNodeObject 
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
	public String getPresentationTypeAttr();
	/**
	 * Returns Presentation, as setText, setContentCDATA and setContentXML do, so attribute and
	 * content updates can be chained.
	 */
	public Presentation setPresentationTypeAttr(String presentationType);
	
	//ÀàÐÍµÄÔªÊý¾Ý·½·¨--------------------------------------
	/**
	 * ½«Ö¸¶¨µÄÐÎÈçµÄ×Ö·û´®£¬Éèµ½DOMÌåÖÐÈ¥¡£ÕâÀïµÄÐÎÈçµÄ×Ö·û´®ÊÇÒÑ¾­°üº¬CDATA¶ÎÁË¡£
	 * xml½Ó¿ÚµÄºó·½¡£
	*/
	public Presentation setContentCDATA(String xml);
	public Presentation setContentXML(String xml) throws XMLException;
	public String getText();
	public Presentation setText(String text);
	public String getXML();
	/**
	 * Declares XMLException, unlike getText and getXML, so a caller checking for CDATA must be
	 * ready for it.
	 */
	public boolean hasCDATA() throws XMLException;
	public String getXMLText();
	
	
}
