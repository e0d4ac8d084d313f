/*
 * Declares a PostalAddress node object: XPath access through relXPath arguments, a lang attribute,
 * a repeated AddressLine child reached by int index or as Lists, and a single PostingIdentifier
 * child with get, create, add and remove members. The attribute setter and
 * setPostingIdentifierText return PostalAddress, so they chain.
 */
package org.fenlabex.elements;

import java.util.List;

import org.fenlabex.IDom4jNodeObject;
import org.fenlabex.XMLException;

/**
 * PostalAddressÔªËØ½Ó¿ÚŒÄµµ¡£
 * <p> 
 * -------- ÊôÐÔÁÐ±í --------<br> 
 * <ol>
 *   <li>lang : String ¿ÉÑ¡
 * </ol>
 * <p> 
 * -------- ÆäËüÔªËØ --------<br> 
 * <ol>
 *   <li>AddressLine[1..*]
 *   <li>PostingIdentifier[0..1]
 * </ol>
 * <p> 
 * <p>XML½áµãÃû£ºPostalAddress
 */
public interface PostalAddress extends IDom4jNodeObject 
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
	public String getLangAttr();
	public PostalAddress setLangAttr(String lang);
	
	
	//ÀàÐÍµÄÔªÊý¾Ý·½·¨--------------------------------------
	
	public AddressLine getAddressLine(int index);
	public String getAddressLineText(int index);
	/**
	 * Both lists are raw java.util.List, so their elements come back as Object and the caller must
	 * cast them.
	 */
	public List getAddressLineTextList();
	public List getAddressLineList();
	
	
	
	
	/**
	 * Three removal members exist: this no-argument form, removeAddressLine(int index) and
	 * removeAllAddressLine. The compiler picks between the first two by argument count alone.
	 */
	public void removeAddressLine();
	
	public AddressLine addAddressLine();
	public AddressLine addAddressLineOfNameComponentType();
	public AddressLine addAddressLineOfLocalStringMetaType();
	
	public AddressLine addAddressLineWithText(String text);
	public void removeAddressLine(int index);
	public void removeAllAddressLine();
	
	public PostingIdentifier getPostingIdentifier();
	public String getPostingIdentifierText();
	public PostingIdentifier createPostingIdentifier();
	public PostingIdentifier createPostingIdentifierWithText(String text);
	
	public PostalAddress setPostingIdentifierText(String text);
	public PostingIdentifier addPostingIdentifierOfNameComponentType();
	public PostingIdentifier addPostingIdentifierOfLocalStringMetaType();
	public void removePostingIdentifier();
	
	
}
