/*
 * Declares a PostingIdentifier node object: relXPath-based reads and writes, a lang attribute, a
 * validateType check returning boolean, and access to the element's text, CDATA and XML content.
 * Each setter returns PostingIdentifier, so calls can chain.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * PostingIdentifierÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>lang : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>ÎÞ
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºPostingIdentifier
 */
public interface PostingIdentifier extends IDom4jNodeObject 
{
	/**
	 * Implicitly public static final; LOCALSTRINGTYPE is the only constant declared here and holds
	 * 0.
	 */
	public final int LOCALSTRINGTYPE = 0;
	
	
	public Object getNodeByXPath(String relXPath);
	public List getNodesByXPath(String relXPath);
	public String getValueByXPath(String relXPath);
	public List getValuesByXPath(String relXPath);
	public String getXPath();
	public void setValueByXPath(String relXPath, String value)
			throws XMLException;
	public String asXML();


	
	//ÊôÐÔµÄ¾Ö²¿·½·¨--------------------------------------
	public String getLangAttr();
	public PostingIdentifier setLangAttr(String lang);
	
	//ÀàÐÍµÄÔªÊý¾Ý·½·¨--------------------------------------
	public boolean validateType();
	/**
	 * ½«Ö¸¶¨µÄÐÎÈçµÄ×Ö·û´®£¬Éèµ½DOMÌåÖÐÈ¥¡£ÕâÀïµÄÐÎÈçµÄ×Ö·û´®ÊÇÒÑ¾­°üº¬CDATA¶ÎÁË¡£
	 * xml½Ó¿ÚµÄºó·½¡£
	*/
	public PostingIdentifier setContentCDATA(String xml);
	public PostingIdentifier setContentXML(String xml) throws XMLException;
	public String getText();
	public PostingIdentifier setText(String text);
	public String getXML();
	/**
	 * hasCDATA, setContentXML and setValueByXPath declare XMLException, while setContentCDATA and
	 * setText do not.
	 */
	public boolean hasCDATA() throws XMLException;
	public String getXMLText();
	
	
	
}
